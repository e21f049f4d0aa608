/*
 * Loads the catalog data and single puzzles from app storage. getInstance builds one shared
 * repository on its first call and reads catalog.json, group.json and quest.json from assets
 * through readJsonAsset (read bytes, decrypt, gunzip, parse). The lists are linked by ids: groups
 * point to a catalog and quests to a group, and the lookup methods scan them in order. loadPuzzle
 * reads puzzles separately from puzzle.zip in the files directory, which refreshPuzzleZip must
 * first have copied there from assets.
 */
package com.calvario.catalog;

import android.content.Context;

import com.calvario.crypto.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public final class PuzzleRepository
{
  public CatalogList catalogs;
  public GroupList groups;
  public QuestList quests;
  private static PuzzleRepository instance = null;
  private static String puzzleZipName = "puzzle.zip";

  PuzzleRepository()
  {
  }
  
  /**
   * Reads the entry "<id>.json" from the zip, decrypts and gunzips it with the same key as the
   * assets, decodes it as UTF-8 and passes the JSON to Puzzle.fromJson. For id 42 the entry name
   * is "42.json".
   */
  public static Puzzle loadPuzzle(Context context, int id) throws IOException, JSONException {
	  File file = new File(context.getFilesDir(), PuzzleRepository.puzzleZipName);
	  ZipFile zipFile = new ZipFile(file);
	  byte[] content;
	  try {
		  ZipEntry entry = zipFile.getEntry(id+".json");
		  // 5120 is only the starting size; the buffer grows to hold the whole entry.
		  ByteArrayOutputStream baos = new ByteArrayOutputStream(5120);
		  InputStream is = zipFile.getInputStream(entry);
		  byte[] buf = new byte[1024];
			while (true) {
				int len = is.read(buf);
				if (len < 0)	break;
				baos.write(buf, 0, len);
			}
		  content = baos.toByteArray();
		  // Decrypting must come before decompressing, because the stored bytes are gzip data that
		  // was encrypted afterwards.
		  content = CryptoUtils.decompress(CryptoUtils.decrypt(content, "ASSET_KEY_16BYTE"));
		  is.close();
		  baos.close();
	  } finally {
		  // Closing the zip also closes its entry stream when a read or decode throws.
		  zipFile.close();
	  }
	  
	  String str = new String(content, "UTF-8");
	  JSONObject json = new JSONObject(str);
	  return Puzzle.fromJson(id, json);
  }

  /**
   * Only the first call reads assets; later calls return the same instance whatever context they
   * pass.
   */
  public static PuzzleRepository getInstance(Context context) {
      if (instance == null) {
    	  instance = new PuzzleRepository();
    	  instance.loadCatalogs(context);
    	  
      }
      return instance;
  }
  
  /**
   * Returns null when the asset cannot be read, because readAssetBytes swallows I/O errors;
   * decompression and parse errors are thrown to the caller.
   */
  private static JSONObject readJsonAsset(Context context, String name) throws IOException, JSONException {
	JSONObject jsonObject = null;
	byte[] content = readAssetBytes(context, name);
	if (content != null) {
		content = CryptoUtils.decompress(CryptoUtils.decrypt(content, "ASSET_KEY_16BYTE"));
		String str = new String(content, "UTF-8");
		jsonObject = new JSONObject(str);
	}
	return jsonObject;
  }
  
  /**
   * Replaces outFile with the asset's bytes. An I/O error ends the copy and is printed, and both
   * streams are closed on every path.
   */
  private static void copyAsset(Context context, String assetName, File outFile) {
	  FileOutputStream outStream = null;
	  InputStream inputStream = null;
	  try {
		  outFile.delete();
		  outFile.createNewFile();
		  outStream = new FileOutputStream(outFile);
		  inputStream = context.getAssets().open(assetName);
		  byte[] buf = new byte[1024];
			while (true) {
				int len = inputStream.read(buf);
				if (len < 0)	break;
				outStream.write(buf, 0, len);
			}
	  } catch (IOException e) {
		  e.printStackTrace();
	  } finally {
		  if (inputStream != null) {
			  try {
				inputStream.close();
			} catch (IOException e1) {
			} 
		  }
		  if (outStream != null) {
			  try {
				outStream.close();
			} catch (IOException e) {
			}
		  }
	  }
  }
  
  /**
   * Overwrites the files-directory copy of puzzle.zip with the bundled asset. ZipFile in
   * loadPuzzle needs a real file there, so this must run before any puzzle is loaded; a failed
   * copy is only printed.
   */
  public static void refreshPuzzleZip(Context context) {
	  String assetName = PuzzleRepository.puzzleZipName;
	  File outFile = new File(context.getFilesDir(), assetName);
	  outFile.delete();
	  copyAsset(context, assetName, outFile);
  }
  
  /**
   * Returns the whole asset, or null when opening or reading fails; the error is swallowed, so
   * callers must check for null.
   */
  private static byte[] readAssetBytes(Context context, String name) {
	  byte[] content = null;
	  InputStream inputStream = null;
	  try {
		  inputStream = context.getAssets().open(name);
		  ByteArrayOutputStream baos = new ByteArrayOutputStream(10240);
		  byte[] buf = new byte[1024];
			while (true) {
				int len = inputStream.read(buf);
				if (len < 0)	break;
				baos.write(buf, 0, len);
			}
			content = baos.toByteArray();
			baos.close();
	  } catch (IOException e) {
	  } finally {
		  if (inputStream != null) {
			  try {
				inputStream.close();
			} catch (IOException e1) {
			} 
		  }
	  }
	  return content;
  }
  
  /**
   * Each of the three files is read on its own: a failure leaves that list empty and does not stop
   * the others. The method always returns true.
   */
  private boolean loadCatalogs(Context context) {
		JSONObject jsonObject = null;
		try {
			jsonObject = readJsonAsset(context, "catalog.json");
		} catch (Exception ignored) {
		}
		catalogs = new CatalogList(jsonObject);

		jsonObject = null;
		try {
			jsonObject = readJsonAsset(context, "group.json");
		} catch (Exception ignored) {
		}
		groups = new GroupList(jsonObject);

		jsonObject = null;
		try {
			jsonObject = readJsonAsset(context, "quest.json");
		} catch (Exception ignored) {
		}
		quests = new QuestList(jsonObject);
		return true;
	}

  /**
   * Scans the catalogs in order and returns the first one with the id, or null.
   */
  public final Catalog findCatalog(int id) {
	  Iterator itr = catalogs.items.iterator();
	  Catalog catalog;
		while (true) {
			if (!itr.hasNext()) {
				catalog = null;
				break;
			}
			catalog = (Catalog)itr.next();
			if (catalog.id == id) {
				break;
			}
		}
		return catalog;
  }
  
  public final QuestList getQuests() {
		return this.quests;
	}
  
  /**
   * Returns a new list of the groups whose catalogId matches, in file order; its capacity is the
   * full group count, so it never has to grow.
   */
  public final List getGroupsByCatalog(int categoryId) {
		ArrayList<Group> list = new ArrayList<Group>(groups.items.size());
		Iterator itr = groups.items.iterator();
		while (true) {
			if (!itr.hasNext()) {
				break;
			}
			Group group = (Group)itr.next();
			if (group.catalogId == categoryId) {
				list.add(group);
			}
		}
		return list;
	}

	/**
	 * Returns a new list of the quests whose groupId matches, in file order.
	 */
	public final List getQuestsByGroup(int groupId) {
		ArrayList<Quest> list = new ArrayList<Quest>(quests.items.size());
		Iterator itr = quests.items.iterator();
		while (true) {
			if (!itr.hasNext()) {
				break;
			}
			Quest quest = (Quest)itr.next();
			if (quest.groupId == groupId) {
				list.add(quest);
			}
		}
		return list;
	}
	
	/**
	 * Resolves quest, then group, then catalog. Returns -1 when the quest is unknown, its group id
	 * is 0 or less, or no group has that id. For example, quest 7 in group 3, with group 3 in
	 * catalog 2, gives 2.
	 */
	public final int getCatalogIdForQuest(int questId)
	{
		Quest quest = quests.findById(questId);
		int groupId = -1;
		if (quest != null) {
			groupId = quest.groupId;
		}
		if (groupId > 0) {
			Iterator itr = groups.items.iterator();
			// The loop skips groups whose id differs and ends on the first match or when the
			// iterator runs out.
			while (true) {
				Group group;
				if (!itr.hasNext()) {
					group = null;
				} else {
					group = (Group) itr.next();
					if (group.id != groupId)
						continue;
				}
				if (group == null)
					return -1;
				return group.catalogId;
			}
		}
		return -1;
	}
}
