/*
 * Gives a z/OS catalog XML schema a database whose connection is an H2 in-memory database holding
 * a copy of SYSIBM.XSROBJECTS. The copy has two rows. The link is made by a proxy ConnectionInfo
 * put into the connection registry through its private register method, so the Comment property
 * finds the H2 connection through the schema's database. The text field is then driven by hand
 * with DefaultSelection and FocusOut events, and REMARKS is read back after each one.
 */
package com.ibm.datatools.server.xml.schema.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;

/**
 * The comment of an XML schema registered in a DB2 for z/OS server, edited in its properties (under
 * Xvfb): on leaving the field it is written to the XSR catalog (SYSIBM.XSROBJECTS in an in-memory H2
 * database shaped like it), quotes doubled, and kept as the schema's description; leaving it unchanged
 * writes nothing.
 */
class CommentTest {

	@Test
	void commentIsSavedToTheCatalog() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
		// closes, for as long as the JVM runs.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:xsr;DB_CLOSE_DELAY=-1"); //$NON-NLS-1$
		try (Statement s = con.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.XSROBJECTS (XSROBJECTNAME VARCHAR(128), REMARKS VARCHAR(762))"); //$NON-NLS-1$
			// The second row shows that the write reaches only the edited schema's row.
			s.execute("INSERT INTO SYSIBM.XSROBJECTS VALUES ('ORDERSXSD', NULL), ('OTHERXSD', NULL)"); //$NON-NLS-1$
		}
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		// The schema is named SYSXSR, the name the XML schema sits under here.
		schema.setName("SYSXSR"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		ZSeriesCatalogXmlSchema xsd = new ZSeriesCatalogXmlSchema();
		xsd.setName("ORDERSXSD"); //$NON-NLS-1$
		xsd.setSchema(schema);
		// hashCode and equals go by identity so that the proxy acts as a single, stable registry
		// key. Boolean methods answer false because a proxy returning null for a primitive return
		// type throws a NullPointerException. Every other method returns null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getSharedConnection".equals(m.getName()) ? con //$NON-NLS-1$
						: "hashCode".equals(m.getName()) ? Integer.valueOf(System.identityHashCode(p)) //$NON-NLS-1$
						: "equals".equals(m.getName()) ? Boolean.valueOf(p == a[0]) //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The register method is private, so it is made accessible and invoked on the registry's
		// singleton.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);

		Shell shell = new Shell(Display.getDefault());
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			composite.setLayout(new FormLayout());
			Comment comment = new Comment(composite, new TabbedPropertySheetWidgetFactory(), null);
			comment.update(xsd, false);
			// setText alone fires no save; the DefaultSelection event on the next line stands in
			// for the user pressing Enter.
			comment.m_propertyNameText.setText("Orders of the shop's web service"); //$NON-NLS-1$
			comment.m_propertyNameText.notifyListeners(SWT.DefaultSelection, null);
			// The apostrophe in the text would end an SQL string literal, so reading back the
			// exact text shows it was escaped on the way in.
			assertEquals("Orders of the shop's web service", remarks(con, "ORDERSXSD")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("Orders of the shop's web service", xsd.getDescription()); //$NON-NLS-1$
			assertEquals(null, remarks(con, "OTHERXSD")); //$NON-NLS-1$

			try (Statement s = con.createStatement()) {
				// Changes both rows without the field, so the field's text no longer matches the
				// catalog.
				s.execute("UPDATE SYSIBM.XSROBJECTS SET REMARKS = 'changed elsewhere'"); //$NON-NLS-1$
			}
			// Leaving the field with its text unchanged since the last save must not write, so the
			// outside value stays.
			comment.m_propertyNameText.notifyListeners(SWT.FocusOut, null);
			assertEquals("changed elsewhere", remarks(con, "ORDERSXSD")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
			con.close();
		}
	}

	/**
	 * rs.next() is not checked, so a name with no row makes getString throw rather than return
	 * null.
	 */
	private static String remarks(Connection con, String name) throws Exception {
		try (Statement s = con.createStatement();
				ResultSet rs = s.executeQuery("SELECT REMARKS FROM SYSIBM.XSROBJECTS WHERE XSROBJECTNAME = '" + name + "'")) { //$NON-NLS-1$ //$NON-NLS-2$
			rs.next();
			return rs.getString(1);
		}
	}
}
