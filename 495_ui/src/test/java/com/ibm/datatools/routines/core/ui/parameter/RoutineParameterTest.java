package com.ibm.datatools.routines.core.ui.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.junit.jupiter.api.Test;

/**
 * An XML parameter passed as a CLOB: its length is entered as a count of the chosen unit and kept in
 * bytes for the type string.
 */
class RoutineParameterTest {

	@Test
	void choosingTheUnitAgainScalesTheEnteredLengthOnce() {
		RoutineParameter xml = new RoutineParameter((DatabaseDefinition) null);
		xml.init(SQLDataTypesFactory.eINSTANCE.createXMLDataType());
		xml.setXMLAsClobLength(4);
		xml.setXMLAsClobUnit("K"); //$NON-NLS-1$
		xml.setLengthWithMultiplier();
		xml.setLengthWithMultiplier();

		assertEquals(4 * 1024, xml.getXMLAsClobLength());
	}
}
