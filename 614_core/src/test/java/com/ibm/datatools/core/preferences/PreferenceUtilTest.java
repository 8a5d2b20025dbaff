/*
 * Checks PreferenceUtil's naming patterns, expanded with the names of tables, columns and
 * triggers. It also checks that replacement text is inserted literally and that a missing project
 * yields no glossary models. The expected strings fix the expanded result of each pattern.
 */
package com.ibm.datatools.core.preferences;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.junit.jupiter.api.Test;

class PreferenceUtilTest {

	@Test
	void namingPatternsAreExpandedWithTheModelsNames() {
		SQLTablesFactory f = SQLTablesFactory.eINSTANCE;
		PersistentTable orders = f.createPersistentTable();
		orders.setName("ORDERS");
		PersistentTable customer = f.createPersistentTable();
		customer.setName("CUSTOMER");
		Column id = f.createColumn();
		id.setName("ID");

		assertEquals("ORDERS_PK", PreferenceUtil.getExpandedPKString(orders));
		assertEquals("ORDERS_CUSTOMER_FK", PreferenceUtil.getExpandedFKString(orders, customer));
		// With a limit of 10, "ORDERS_CUSTOMER_FK" is cut to its first ten characters,
		// "ORDERS_CUS".
		assertEquals("ORDERS_CUS", PreferenceUtil.getExpandedFKString(orders, customer, 10));
		assertEquals("ORDERS_ID_IDX", PreferenceUtil.getExpandedIndexString(orders, id));
		// With a null column the column part and its separator drop out: "ORDERS_IDX" rather than
		// "ORDERS_ID_IDX".
		assertEquals("ORDERS_IDX", PreferenceUtil.getExpandedIndexString(orders, null), "without a column its place is left out");
		Trigger t = f.createTrigger();
		// An update trigger puts "UPDATE" in the pattern's trigger-kind place, giving
		// "ORDERS_UPDATE".
		t.setUpdateType(true);
		assertEquals("ORDERS_UPDATE", PreferenceUtil.getExpandedString("trigger_key", orders, t));
	}

	@Test
	void replacementsAreTakenAsPlainText() {
		// With String.replaceAll, "$1" would be a group reference and the backslash an escape.
		// Here both appear as typed, so the result is A$1\B_PK.
		assertEquals("A$1\\B_PK", PreferenceUtil.replaceAllNoExpression("{table}_PK", "\\{table\\}", "A$1\\B"));
	}

	@Test
	void objectsWithoutAProjectHaveNoGlossaryModels() {
		// Analyze Model on a table of a connection, which is in no project
		assertEquals(0, PreferenceUtil.getGlossaryModelStrings((org.eclipse.core.resources.IProject) null).length);
	}
}
