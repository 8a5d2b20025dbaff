/*
 * Checks the unpaired map that SynchronizationInfo builds by walking a hand-made compare tree: a
 * schema pair at the root, a table present only on the left below it, and that table's name
 * attribute below the table.
 */
package com.ibm.datatools.core.internal.ui.command.compare;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EClassItemDescriptor;
import com.ibm.datatools.internal.compare.FeatureItemDescriptor;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

/** The maps a synchronization looks its objects up in, built from the comparison. */
class SynchronizationCommandFactoryTest {

	/**
	 * Links both ways, the child list and the parent pointer, as the items of a built comparison
	 * are linked.
	 */
	private static void add(CompareItem parent, CompareItem child) {
		parent.getChildren().add(child);
		child.setParent(parent);
	}

	/** A table on the source side only maps to its own item, not to the item of its name under it. */
	@Test
	void aSourceOnlyTableMapsToItsItem() {
		Schema left = SQLSchemaFactory.eINSTANCE.createSchema();
		Schema right = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		left.getTables().add(table);
		EClassCompareItem root = new EClassCompareItem(new EClassItemDescriptor(left.eClass()), left, right, null);
		// The right side is null: the table exists on the left only.
		EClassCompareItem added = new EClassCompareItem(new EClassItemDescriptor(table.eClass()), table, null, null);
		add(root, added);
		// This attribute item also carries the table as its left object, so it shares the map key;
		// the assertion needs the class item to hold it.
		add(added, new EAttributeCompareItem(new FeatureItemDescriptor(EcorePackage.eINSTANCE.getENamedElement_Name()), table, null, null));

		SynchronizationCommandFactory.SynchronizationInfo info = new SynchronizationCommandFactory.SynchronizationInfo(root, true, false);

		assertSame(added, info.getUnpairedMap().get(table));
	}
}
