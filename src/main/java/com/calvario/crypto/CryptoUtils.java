/*
 * Byte-array helpers for gzip decompression and AES encryption; asset data is decrypted first and
 * decompressed after.
 */
package com.calvario.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
	
	/**
	 * Reads the gzip stream to its end in 1 KB chunks into a buffer that starts at the compressed
	 * size and grows; malformed input throws IOException.
	 */
	public static byte[] decompress(byte[] compressed) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressed.length);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(compressed);
		GZIPInputStream zipIn = new GZIPInputStream(inputStream);
		byte[] buf = new byte[1024];
		while (true) {
			int count = zipIn.read(buf);
			if (count < 0) break;
			outputStream.write(buf, 0, count);
		}
		zipIn.close();
		inputStream.close();
		byte[] bytes = outputStream.toByteArray();
		outputStream.close();
		return bytes;
	}

	/**
	 * Returns null instead of throwing when the key or data are rejected; the error is only
	 * printed.
	 */
	public static byte[] encrypt(byte[] contentBytes , String keyBytes){
        byte[] encryptedText = null;
        try {
        	// The key is the string's bytes in the default charset, so its byte length must be a
        	// valid AES key size (16, 24 or 32); otherwise init throws and null is returned.
        	SecretKeySpec key = new SecretKeySpec((keyBytes).getBytes(), "AES");
        	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        	cipher.init(Cipher.ENCRYPT_MODE, key);
        	encryptedText = cipher.doFinal(contentBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }
	
	/**
	 * Returns null instead of throwing on a bad key, bad padding or wrong input length; callers
	 * pass the result straight on.
	 */
	public static byte[] decrypt(byte[] encryptedText, String keyBytes){
        byte[] cleartext = null;
        try {
            SecretKeySpec key = new SecretKeySpec((keyBytes).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            cleartext = cipher.doFinal(encryptedText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cleartext;
    }
}
