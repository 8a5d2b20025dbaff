/*
 * Builds two wrappers named W that differ in their options, and checks the ALTER WRAPPER text the
 * template generates from the base and target pair.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

class LuwAlterWrapperTmplTest {

	/** A changed value is SET even when a target option of another name has the base value. */
	@Test
	void aChangedOptionIsSetWhenAnotherOptionSharesItsValue() {
		LUWWrapper base = wrapper(option("A", "Y"), option("B", "Y"));
		// B keeps Y while A goes from Y to N, and the target lists B first; a single SET for A and
		// nothing for B show that options are paired by name, not by position or value.
		LUWWrapper target = wrapper(option("B", "Y"), option("A", "N"));
		String ddl = LuwAlterWrapperTmpl.create("\n").generate(new Object[] { null, new CompareItemWrapper(base, target) });
		assertEquals("ALTER WRAPPER W  OPTIONS (  SET  A 'N'  )", ddl);
	}

	private static LUWWrapper wrapper(LUWOption... options) {
		LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		wrapper.setName("W");
		for (LUWOption option : options)
			wrapper.getOptions().add(option);
		return wrapper;
	}

	private static LUWOption option(String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}
}
