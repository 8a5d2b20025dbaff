/*
 * Registers a model database whose connection is an H2 in-memory database, through a proxy
 * ConnectionInfo and the registry's private register method. The database's schema holds an XML
 * schema with decomposition not enabled. The Decomposition checkbox is then switched on by
 * hand-fired Selection and FocusOut events. H2 refuses the server statement, and the test checks
 * that the checkbox, the state text and the model all end at not enabled.
 */
package com.ibm.datatools.server.xml.schema.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;

/**
 * Decomposition of an XML schema switched on in its properties (under Xvfb) on a server that refuses
 * it (an in-memory H2 database, which knows no ALTER XSROBJECT): the checkbox and the state shown go
 * back to the state that the server and the model keep.
 */
class DecompositionTest {

	@Test
	void refusedChangeShowsTheKeptState() throws Exception {
		// No DB_CLOSE_DELAY here, so this database lives only while this connection is open, until
		// the finally block. No tables are created because the statement is refused anyway.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:decomposition"); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		DB2XMLSchema xsd = DB2ModelFactory.eINSTANCE.createDB2XMLSchema();
		xsd.setName("ORDERSXSD"); //$NON-NLS-1$
		xsd.setSchema(schema);
		// The starting state that the refused change must leave in place.
		xsd.setDecomposition(DB2XMLSchemaDecomposition.NOT_ENABLED_LITERAL);
		// Same proxy as the comment test: identity hashCode and equals for a stable registry key,
		// false for boolean methods so no primitive return gets null, and null elsewhere.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getSharedConnection".equals(m.getName()) ? con //$NON-NLS-1$
						: "hashCode".equals(m.getName()) ? Integer.valueOf(System.identityHashCode(p)) //$NON-NLS-1$
						: "equals".equals(m.getName()) ? Boolean.valueOf(p == a[0]) //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);

		Shell shell = new Shell(Display.getDefault());
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			composite.setLayout(new FormLayout());
			// The text field Decomposition is given for showing the state; the test reads it at
			// the end.
			Text state = new Text(composite, SWT.NONE);
			Decomposition decomposition = new Decomposition(composite, new TabbedPropertySheetWidgetFactory(), state);
			decomposition.update(xsd, true);
			// Starts the state text at the model's value, the same text the assertion below
			// expects, so any change the update made would show as a mismatch.
			state.setText(xsd.getDecomposition().toString());
			// In SWT, setSelection fires no events, so Selection and then FocusOut are sent by
			// hand, in the order a click and then leaving the box produce.
			decomposition.m_propertyCheckbox.setSelection(true);
			decomposition.m_propertyCheckbox.notifyListeners(SWT.Selection, new Event());
			decomposition.m_propertyCheckbox.notifyListeners(SWT.FocusOut, new Event());
			// After the refusal the checkbox is unchecked again, although the test set it checked.
			assertFalse(decomposition.m_propertyCheckbox.getSelection());
			assertEquals("NOT_ENABLED", state.getText()); //$NON-NLS-1$
			// The model keeps the same literal it was given, with no change recorded.
			assertEquals(DB2XMLSchemaDecomposition.NOT_ENABLED_LITERAL, xsd.getDecomposition());
		} finally {
			// The shell goes first so its widgets are disposed before the connection, and with it
			// the in-memory database, is closed.
			shell.dispose();
			con.close();
		}
	}
}
