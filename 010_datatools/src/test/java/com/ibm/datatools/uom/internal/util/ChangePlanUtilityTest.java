package com.ibm.datatools.uom.internal.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** The change plan's impact markers: which altered objects count as an important impact. */
class ChangePlanUtilityTest {

	private static Column column(String name, SQLDataType type) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		column.setContainedType(type);
		return column;
	}

	/** An alter of a column from a character type to an integer is an important impact. */
	@Test
	void columnTypeChangedFromCharacterToIntegerIsAnImpact() {
		UserChange change = new UserChange(UserChangeAction.ALTER,
				column("QTY", SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType()), //$NON-NLS-1$
				column("QTY", SQLDataTypesFactory.eINSTANCE.createIntegerDataType())); //$NON-NLS-1$
		assertTrue(ChangePlanUtility.isImportImpact(change));
	}
}
