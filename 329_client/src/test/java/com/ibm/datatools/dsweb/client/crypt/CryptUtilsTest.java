/*
 * Checks CryptUtils' string encryption. main prints the encrypted form of its argument, and
 * encryptString leaves already encrypted input alone while giving a different output on each call.
 * decryptString rejects altered or non-hex input with IOException.
 */
package com.ibm.datatools.dsweb.client.crypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsweb.client.StandIn;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class CryptUtilsTest {

	@Test
	void mainEncryptsAPasswordThatDecryptsBack() throws Exception {
		String out = StandIn.output(() -> CryptUtils.main(new String[] { "s3cret pw" }))[0].trim();
		assertTrue(out.startsWith("wtiv2_"), out);
		assertEquals("s3cret pw", CryptUtils.decryptString(out));
	}

	@Test
	void encryptedFormIsNotEncryptedTwiceAndDiffersEachTime() {
		String once = CryptUtils.encryptString("pw");
		// Encrypting an encrypted value returns it unchanged. Two encryptions of the same text
		// differ, so equal plain texts cannot be found by comparing encrypted forms.
		assertEquals(once, CryptUtils.encryptString(once));
		assertNotEquals(once, CryptUtils.encryptString("pw"));
	}

	@Test
	void damagedValuesFailToDecrypt() {
		String enc = CryptUtils.encryptString("pw");
		// Replaces the last two characters with AA, or with BA when they already are AA, so the
		// value always changes.
		String damaged = enc.substring(0, enc.length() - 2) + (enc.endsWith("AA") ? "BA" : "AA");
		assertThrows(IOException.class, () -> CryptUtils.decryptString(damaged));
		assertThrows(IOException.class, () -> CryptUtils.decryptString("not hex"));
	}
}
