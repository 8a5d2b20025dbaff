/*
 * Checks the system privileges table of an authorization ID against a catalog built in an
 * in-memory H2 database. The first test sets up the extension registry and the data tools plug-in,
 * then loads the catalog database and finds the ID in it. It then fills the table for the ID and
 * checks its rows, its column title, two cell states and two tool tips. The second test checks
 * that the shared cell icons load once the display and both activators exist.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.database.accesscontrol.privileges.ui.Activator;
import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegeOffOnGrantable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database.AuthorityPrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The System Privileges tab of an authorization ID loaded from the LUW catalog stand-in (SYSCAT
 * views in an in-memory H2 database, shaped as in 654_load's tests): one row for each authority of
 * the database, the ID's held ones shown checked with their grantor in the tool tip.
 */
class AuthSystemPrivilegesTableTest {

	/**
	 * These run in array order: schema, tables, then the row. The row gives the ID 'Y' only for
	 * CREATETAB and CONNECT and 'N' for DBADM, BINDADD, NOFENCE, IMPLSCHEMA and LOAD, which are
	 * the values the assertions below expect.
	 */
	private static final String[] CATALOG = {
			"CREATE SCHEMA SYSCAT",
			"CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.DBAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), DBADMAUTH CHAR(1), CREATETABAUTH CHAR(1), BINDADDAUTH CHAR(1), CONNECTAUTH CHAR(1), NOFENCEAUTH CHAR(1), IMPLSCHEMAAUTH CHAR(1), LOADAUTH CHAR(1))",
			"INSERT INTO SYSCAT.DBAUTH VALUES ('SYSIBM', 'ANN', 'U', 'N', 'Y', 'N', 'Y', 'N', 'N', 'N')" };

	@Test
	void showsTheAuthoritiesTheIdHolds() throws Exception {
		// This is installed first, because the contribution below is made with its TOKEN.
		DefinitionRegistryStandIn.install();
		// the definitions' meta data extensions (none here) are read when their privileges are
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.metaDataExtension") == null)
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(
					"<plugin><extension-point id=\"metaDataExtension\" name=\"metaDataExtension\"/></plugin>".getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null,
					DefinitionRegistryStandIn.TOKEN);
		// A plug-in is made only when getDefault() is null, so a later run in the same JVM reuses
		// the existing one.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// Because of DB_CLOSE_DELAY=-1, the named in-memory database stays open until the JVM
		// ends, not just until this connection closes.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:authorities;DB_CLOSE_DELAY=-1", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			for (String sql : CATALOG)
				s.execute(sql);
		}
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
		// The ID is picked by name from the IDs the catalog database reads; assertNotNull fails
		// here if the DBAUTH row yielded none.
		AuthorizationIdentifier ann = null;
		for (Object id : database.getAuthorizationIds())
			if ("ANN".equals(((AuthorizationIdentifier) id).getName()))
				ann = (AuthorizationIdentifier) id;
		assertNotNull(ann);

		// Closing in the finally block means the shell's widgets and the connection are released
		// even when an assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			new Activator();
			// Constructing this activator sets its static plugin, so getDefault() returns it
			// without an OSGi start.
			new com.ibm.datatools.database.accesscontrol.ui.Activator();
			Composite composite = new Composite(shell, 0);
			composite.setLayout(new FormLayout());
			AuthSystemPrivilegesTable table = new AuthSystemPrivilegesTable(composite, new TabbedPropertySheetWidgetFactory());
			// Each row's item data is an authority name, which the next loop collects.
			table.update(ann, false);

			List<Object> rows = new ArrayList<Object>();
			for (TableItem item : table.getTable().getItems())
				rows.add(item.getData());
			assertTrue(rows.contains("CONNECT") && rows.contains("DBADM"), rows.toString());
			// Column 1 is titled with the ID's name.
			assertEquals("ANN", table.getTable().getColumn(1).getText());
			AuthSystemPrivilegesCellModifier modifier = new AuthSystemPrivilegesCellModifier(table);
			// CONNECTAUTH is 'Y', and no grant option is recorded, so the cell is ON rather than
			// GRANTABLE; DBADMAUTH is 'N', so it is OFF.
			assertEquals(PrivilegeOffOnGrantable.ON, modifier.getValue("CONNECT", ResourceLoader.PRIV_GRANTABLE_TEXT));
			assertEquals(PrivilegeOffOnGrantable.OFF, modifier.getValue("DBADM", ResourceLoader.PRIV_GRANTABLE_TEXT));

			// The provider reads its states through the same modifier. For CREATETAB ('Y') the tip
			// reads TRUE and names the row's grantor.
			AuthSystemPrivilegesCellLabelProvider state = new AuthSystemPrivilegesCellLabelProvider(ResourceLoader.PRIV_GRANTABLE_TEXT, modifier);
			String tip = state.getToolTipText("CREATETAB");
			assertTrue(tip.contains(ResourceLoader.TRUE) && tip.contains("SYSIBM"), tip);
			// LOADAUTH is 'N', so the tip reads FALSE.
			assertTrue(state.getToolTipText("LOAD").contains(ResourceLoader.FALSE));
		} finally {
			shell.dispose();
			connection.close();
		}
	}

	@Test
	void privilegeCellsHaveTheirMarks() {
		// Reading DOUBLE_CHECKED_ICON loads its images when that class is first initialized, so
		// the display and activators are made first.
		Display.getDefault();
		new Activator();
		new com.ibm.datatools.database.accesscontrol.ui.Activator();
		assertNotNull(AuthorityPrivilegeCellLabelProvider.DOUBLE_CHECKED_ICON);
		assertNotNull(PrivilegeCellLabelProvider.CHECKMARK_ICON);
	}
}
