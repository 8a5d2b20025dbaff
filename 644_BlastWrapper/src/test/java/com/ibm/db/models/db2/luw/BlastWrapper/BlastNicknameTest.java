/*
 * Checks that a nickname from the BlastWrapper factory behaves as an LUW nickname: after setting
 * its server it appears in that server's nicknames, and its EClass is named BlastNickname.
 */
package com.ibm.db.models.db2.luw.BlastWrapper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWServer;

class BlastNicknameTest {

	@Test
	void nicknameIsAnLuwNicknameOfItsServer() {
		BlastNickname nickname = BlastWrapperFactory.eINSTANCE.createBlastNickname();
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		nickname.setServer(server);
		assertTrue(server.getNicknames().contains(nickname));
		assertEquals("BlastNickname", nickname.eClass().getName());
	}
}
