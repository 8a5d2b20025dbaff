/*
 * Builds two user mappings of local id U1 on server SRV that differ only in their options, and
 * checks the ALTER USER MAPPING text the template generates from the before and after pair.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

class LuwAlterUserMappingTmplTest {

	/** A changed value is SET even when a new option of another name holds the old value. */
	@Test
	void aChangedOptionIsSetWhenAnotherOptionHoldsItsOldValue() {
		LUWUserMapping before = mapping(option("A", "1"));
		// B is new with A's old value 1, and A changes to 2; the expected text puts the SET for A
		// before the ADD for B, though B comes first in this list.
		LUWUserMapping after = mapping(option("B", "1"), option("A", "2"));
		String ddl = LuwAlterUserMappingTmpl.create("\n").generate(new Object[] { null, new CompareItemWrapper(before, after) });
		assertEquals("ALTER USER MAPPING FOR U1 SERVER SRV  OPTIONS (  SET  A '2' , ADD  B '1'  )", ddl);
	}

	private static LUWUserMapping mapping(LUWOption... options) {
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		server.setName("SRV");
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		mapping.setLocalAuthId("U1");
		mapping.setServer(server);
		for (LUWOption option : options)
			mapping.getOptions().add(option);
		return mapping;
	}

	private static LUWOption option(String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}
}
