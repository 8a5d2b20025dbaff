/*
 * Checks that setting an Oracle nickname's server also lists the nickname among that server's
 * nicknames, and that its model class is named OracleNickname.
 */
package com.ibm.db.models.db2.luw.OracleWrapper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWServer;

class OracleNicknameTest {

	@Test
	void nicknameIsAnLuwNicknameOfItsServer() {
		OracleNickname nickname = OracleWrapperFactory.eINSTANCE.createOracleNickname();
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		nickname.setServer(server);
		assertTrue(server.getNicknames().contains(nickname));
		assertEquals("OracleNickname", nickname.eClass().getName());
	}
}
