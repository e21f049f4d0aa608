/*
 * Runs the English letter keyboard inside layout_en_keyboard for BattleActivity. Each of 26
 * letter-key IDs maps to its uppercase letter, and taps go to activity.inputChar. Delete calls
 * deleteChar. The iv_input_type key hides this panel, shows activity.cnKeyboardPanel and stores
 * inputType 2 in AppPrefs. Unlike the Chinese panel, switching shows no prompt.
 */
package com.lorsalor.play.crossword;

import android.util.SparseArray;
import android.view.View;

import com.lorsalor.play.crossword.R;
import com.calvario.prefs.AppPrefs;

final class EnKeyboardHandler implements View.OnClickListener
{
	final BattleActivity activity;
	SparseArray<Character> keyMap;
	private View layout;

	public EnKeyboardHandler(BattleActivity activity)
	{
		this.activity = activity;
		// The key IDs below are the same ones CnKeyboardHandler uses. Searching inside this layout
		// finds this panel's keys and not the other's.
		layout = activity.viewFinder.findChildView(R.id.layout_en_keyboard);
		keyMap = new SparseArray<Character>();
		keyMap.put(R.id.tv_char_a, 'A');
		keyMap.put(R.id.tv_char_b, 'B');
		keyMap.put(R.id.tv_char_c, 'C');
		keyMap.put(R.id.tv_char_d, 'D');
		keyMap.put(R.id.tv_char_e, 'E');
		keyMap.put(R.id.tv_char_f, 'F');
		keyMap.put(R.id.tv_char_g, 'G');
		keyMap.put(R.id.tv_char_h, 'H');
		keyMap.put(R.id.tv_char_i, 'I');
		keyMap.put(R.id.tv_char_j, 'J');
		keyMap.put(R.id.tv_char_k, 'K');
		keyMap.put(R.id.tv_char_l, 'L');
		keyMap.put(R.id.tv_char_m, 'M');
		keyMap.put(R.id.tv_char_n, 'N');
		keyMap.put(R.id.tv_char_o, 'O');
		keyMap.put(R.id.tv_char_p, 'P');
		keyMap.put(R.id.tv_char_q, 'Q');
		keyMap.put(R.id.tv_char_r, 'R');
		keyMap.put(R.id.tv_char_s, 'S');
		keyMap.put(R.id.tv_char_t, 'T');
		keyMap.put(R.id.tv_char_u, 'U');
		keyMap.put(R.id.tv_char_v, 'V');
		keyMap.put(R.id.tv_char_w, 'W');
		keyMap.put(R.id.tv_char_x, 'X');
		keyMap.put(R.id.tv_char_y, 'Y');
		keyMap.put(R.id.tv_char_z, 'Z');

		// The loop must run after keyMap is filled. A key ID missing from the layout makes
		// findViewById return null, and the wiring then throws.
		for (int i = 0, size = keyMap.size(); i < size; i++)
			layout.findViewById(keyMap.keyAt(i)).setOnClickListener(this);

		layout.findViewById(R.id.tv_char_delete).setOnClickListener(this);
		layout.findViewById(R.id.iv_input_type).setOnClickListener(this);
	}

	public final void setVisibility(int visibility)
	{
		layout.setVisibility(visibility);
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tv_char_delete)
			activity.deleteChar();
		else if (id == R.id.iv_input_type)
		{
			setVisibility(View.GONE);
			activity.cnKeyboardPanel.setVisibility(View.VISIBLE);
			// The Chinese handler writes inputType 1 when it switches back, so this value records
			// which keyboard was last chosen.
			AppPrefs.get(v.getContext()).inputType = 2;
		}
		else
			activity.inputChar(keyMap.get(id));
	}
}
