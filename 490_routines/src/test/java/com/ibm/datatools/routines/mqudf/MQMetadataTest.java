/*
 * Reads the DB2 UDB V9.1 definition and asks MQMetadata for its metadata columns. It checks the
 * name, length, type prefix and metadata flag of each column in order, then renders one through
 * ColumnTableLabelProvider with and without values.
 */
package com.ibm.datatools.routines.mqudf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.mqudf.table.ColumnTableElement;
import com.ibm.datatools.routines.mqudf.table.ColumnTableLabelProvider;

/**
 * The metadata columns the MQ receive table function wizard adds to the table it returns, typed
 * from the DB2 LUW database definition, as its column tables show them.
 */
class MQMetadataTest {

	@Test
	void receiveTableGetsTheFiveMessageColumns() throws Exception {
		DefinitionRegistryStandIn.install();
		// The plug-in is constructed only when no default instance exists yet, so it is not
		// created twice in one JVM.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.1"); //$NON-NLS-1$ //$NON-NLS-2$

		Vector cols = MQMetadata.getMQUDFMetadataColumns(dbDef);

		String[] names = { "CORRELID", "TOPIC", "QNAME", "MSGID", "MSGFORMAT" };
		String[] types = { "CHARACTER", "VARCHAR", "VARCHAR", "CHARACTER", "VARCHAR" };
		int[] lengths = { 24, 40, 48, 24, 8 };
		assertEquals(5, cols.size());
		for (int i = 0; i < 5; i++) {
			RoutineParameter rp = (RoutineParameter) cols.get(i);
			assertEquals(names[i], rp.getSqlName());
			assertEquals(lengths[i], rp.getLength());
			// Only the first four letters are compared, case-insensitively: CHARACTER needs a type
			// name starting with CHAR, and VARCHAR one starting with VARC.
			assertTrue(rp.getSqlTypeName().toUpperCase().startsWith(types[i].substring(0, 4)), rp.getSqlTypeName());
			assertTrue(rp.getMetadata());
		}

		ColumnTableElement topic = new ColumnTableElement((RoutineParameter) cols.get(1));
		topic.addValue("orders"); //$NON-NLS-1$
		// Built with true, the provider shows the element's value in column 2; the no-argument
		// provider leaves that column empty.
		ColumnTableLabelProvider withValue = new ColumnTableLabelProvider(true);
		assertEquals("TOPIC", withValue.getColumnText(topic, 0)); //$NON-NLS-1$
		// Spaces are removed so that both VARCHAR (40) and VARCHAR(40) pass.
		assertEquals("VARCHAR(40)", withValue.getColumnText(topic, 1).replace(" ", "")); //$NON-NLS-1$
		assertEquals("orders", withValue.getColumnText(topic, 2)); //$NON-NLS-1$
		assertEquals("", new ColumnTableLabelProvider().getColumnText(topic, 2)); //$NON-NLS-1$
	}
}
