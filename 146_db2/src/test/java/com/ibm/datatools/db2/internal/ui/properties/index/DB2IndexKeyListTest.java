/*
 * Runs two checks. The first builds an LUW table with one column and an index of two members: one
 * on that column ascending and one on an expression descending. It then reads the rows that the
 * key list puts into its SWT table. The second asks the static expression-support check about
 * several product and version pairs. Those database definitions are dynamic proxies that answer
 * getProduct and getVersion and return null for every other method.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexExpression;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The key columns section of a DB2 index lists its members (column or expression), their sort
 * orders and data types; expressions are offered where the database has them.
 */
class DB2IndexKeyListTest {

	@Test
	void listsMembersWithTheirOrders() throws Exception {
		// The platform is started before any model object or widget is made.
		Platform.start();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
			LUWColumn id = LUWFactory.eINSTANCE.createLUWColumn();
			id.setName("ID"); //$NON-NLS-1$
			table.getColumns().add(id);
			LUWIndex index = LUWFactory.eINSTANCE.createLUWIndex();
			// The index is tied to the table that owns the ID column its first member points at.
			index.setTable(table);
			IndexMember byId = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			byId.setColumn(id);
			byId.setIncrementType(IncrementType.ASC_LITERAL);
			IndexMember byName = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			// The second member has no column, only an expression, and its SQL text is what the
			// list shows in the key cell.
			IndexExpression upper = SQLConstraintsFactory.eINSTANCE.createIndexExpression();
			upper.setSql("UPPER(NAME)"); //$NON-NLS-1$
			byName.setExpression(upper);
			byName.setIncrementType(IncrementType.DESC_LITERAL);
			index.getMembers().add(byId);
			index.getMembers().add(byName);

			// There is no sibling control, so null is passed; update then fills the attached table
			// from the index's members.
			DB2IndexKeyList list = new DB2IndexKeyList(shell, factory, null);
			list.update(index, true);
			Table rows = (Table) list.getAttachedControl();
			// Rows follow member order, with ID first and the expression second. Cell 0 holds the
			// key, and cell 1 holds the name of the increment type.
			assertEquals(2, rows.getItemCount());
			TableItem first = rows.getItem(0);
			assertEquals("ID", first.getText(0)); //$NON-NLS-1$
			assertEquals(IncrementType.ASC_LITERAL.getName(), first.getText(1));
			assertEquals("UPPER(NAME)", rows.getItem(1).getText(0)); //$NON-NLS-1$
			assertEquals(IncrementType.DESC_LITERAL.getName(), rows.getItem(1).getText(1));
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}

	@Test
	void expressionsFromLuw105AndZos9() {
		// LUW is accepted from V10.5 on, so V11.1 passes and V9.7 does not. zSeries passes at V9
		// but not V8, and iSeries V6R1 is refused.
		assertTrue(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB", "V10.5"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB", "V11.1"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB", "V9.7"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB zSeries", "V9 (New-Function Mode)"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB zSeries", "V8 (New-Function Mode)"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(DB2IndexKeyList.supportsIndexExpressions(definition("DB2 UDB iSeries", "V6R1"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Makes a DatabaseDefinition without any registry: the handler picks its answer by method name
	 * alone and ignores the arguments.
	 */
	private static DatabaseDefinition definition(String product, String version) {
		return (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(), new Class[] { DatabaseDefinition.class },
				(proxy, method, args) -> "getProduct".equals(method.getName()) ? product //$NON-NLS-1$
						: "getVersion".equals(method.getName()) ? version : null); //$NON-NLS-1$
	}
}
