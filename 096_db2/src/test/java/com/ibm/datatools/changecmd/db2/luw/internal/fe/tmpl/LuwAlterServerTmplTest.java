/*
 * Builds two servers named SRV that differ only in their options, and checks the ALTER SERVER text
 * the template generates from the before and after pair, spacing included.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

class LuwAlterServerTmplTest {

	/** A removed option is dropped even when a remaining option of another name has the same value. */
	@Test
	void aRemovedOptionIsDroppedWhenAnotherOptionHasItsValue() {
		// B keeps name and value Y on both sides, so the expected text holds one DROP, for A only.
		LUWServer before = server(option("A", "Y"), option("B", "Y"));
		LUWServer after = server(option("B", "Y"));
		// The template takes the pair from the second array slot; the first stays null.
		String ddl = LuwAlterServerTmpl.create("\n").generate(new Object[] { null, new CompareItemWrapper(before, after) });
		assertEquals("ALTER SERVER  SRV  OPTIONS (  DROP  A  )", ddl);
	}

	private static LUWServer server(LUWOption... options) {
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		server.setName("SRV");
		for (LUWOption option : options)
			server.getOptions().add(option);
		return server;
	}

	private static LUWOption option(String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}
}
