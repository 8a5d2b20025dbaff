package com.ibm.datatools.dsoe.serv;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DBInfoNotUsedTest {

	/** A database is described enough to connect with its server, name, port, user and password; none may be empty. */
	@Test
	void needsWhatConnects() {
		DBInfoNotUsed info = new DBInfoNotUsed();
		info.server = "dbhost";
		info.name = "SAMPLE";
		info.port = "50000";
		info.userID = "db2inst1";
		info.password = "pw";
		assertTrue(info.isValid());

		info.port = "";
		assertFalse(info.isValid());
		info.port = "50000";
		info.password = null;
		assertFalse(info.isValid());
	}
}
