/*
 * Builds two nicknames S.N that differ only in their option lists, wraps them as a before and
 * after pair, and compares the ALTER NICKNAME text the template generates with the expected one,
 * spacing included.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

class LuwAlterNicknameTmplTest {

	/** A removed option is dropped even when a remaining option of another name has the same value. */
	@Test
	void aRemovedOptionIsDroppedWhenAnotherOptionHasItsValue() {
		// A and B both hold Y, so the only change is that A is gone, and B must yield no clause.
		LUWNickname before = nickname(option("A", "Y"), option("B", "Y"));
		LUWNickname after = nickname(option("B", "Y"));
		// The pair goes in the second slot of the argument array; the first slot is left null.
		String ddl = LuwAlterNicknameTmpl.create("\n").generate(new Object[] { null, new CompareItemWrapper(before, after) });
		assertEquals("ALTER NICKNAME S.N  OPTIONS (  DROP  A  )", ddl);
	}

	private static LUWNickname nickname(LUWOption... options) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setName("N");
		nickname.setSchema(schema);
		for (LUWOption option : options)
			nickname.getOptions().add(option);
		return nickname;
	}

	private static LUWOption option(String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}
}
