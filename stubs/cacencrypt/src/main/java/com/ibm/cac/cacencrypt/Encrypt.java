/*
 * Stand-in for com.ibm.cac.cacencrypt.Encrypt of the classic data server's client library (not served):
 * the password block of the driver's bind header is DES encrypted (ECB, no padding) under the 8-byte key
 * the header carries after it; the JDK's javax.crypto does the work.
 */
package com.ibm.cac.cacencrypt;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Encrypt {

	/** Encrypts the first length bytes of data (a multiple of 8) under key. */
	public byte[] EncryptData(String key, byte[] data, short length) {
		return run(Cipher.ENCRYPT_MODE, key, data, length);
	}

	/** Decrypts the first length bytes of data (a multiple of 8) under key. */
	public byte[] DecryptData(String key, byte[] data, short length) {
		return run(Cipher.DECRYPT_MODE, key, data, length);
	}

	private static byte[] run(int mode, String key, byte[] data, int length) {
		try {
			byte[] k = new byte[8];
			byte[] kb = key.getBytes("US-ASCII");
			System.arraycopy(kb, 0, k, 0, Math.min(8, kb.length));
			Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
			c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
			return c.doFinal(data, 0, length);
		} catch (Exception e) {
			throw new IllegalStateException("DES not available: " + e.getMessage(), e);
		}
	}
}
