// Stand-in for com.ibm.db2pm.server.config.PECrypt of the product maker's performance monitor libraries: user IDs and
// passwords kept encrypted in the repository tables (AES on javax.crypto with this stand-in's own key; the maker's
// cipher and key are not reproduced, so only values written through it are read back).
package com.ibm.db2pm.server.config;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PECrypt {

	private PECrypt() {
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest( //$NON-NLS-1$
				"performance repository stand-in".getBytes(StandardCharsets.UTF_8)), 16); //$NON-NLS-1$
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); //$NON-NLS-1$
		cipher.init(mode, new SecretKeySpec(key, "AES")); //$NON-NLS-1$
		return cipher;
	}

	public static byte[] crypt(String value) {
		if (value == null) {
			return null;
		}
		try {
			return cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @throws IllegalArgumentException where the bytes were not encrypted here */
	public static String decrypt(byte[] encrypted) {
		if (encrypted == null) {
			return null;
		}
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("Value not encrypted by the repository", e); //$NON-NLS-1$
		}
	}
}
