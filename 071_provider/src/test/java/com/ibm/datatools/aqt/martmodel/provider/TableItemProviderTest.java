/*
 * Checks the Table item provider's labels and descriptors against the plugin's labels. A bare
 * table reads "Table", and one with schema S and name SALES reads "Table S.SALES". One property is
 * displayed as "Is Fact Table", and exactly four new-child descriptors are offered.
 */
package com.ibm.datatools.aqt.martmodel.provider;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.Table;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;

class TableItemProviderTest {

	@Test
	void tableLabelAndPropertiesFromThePluginsLabels() {
		TableItemProvider provider = new TableItemProvider(new ComposedAdapterFactory());
		Table table = MartFactory.eINSTANCE.createTable();
		assertEquals("Table", provider.getText(table));
		table.setSchema("S");
		table.setName("SALES");
		assertEquals("Table S.SALES", provider.getText(table));
		assertTrue(provider.getPropertyDescriptors(table).stream()
				.anyMatch(d -> "Is Fact Table".equals(d.getDisplayName(table))));
		assertEquals(4, provider.getNewChildDescriptors(table, null, null).size());
	}
}
