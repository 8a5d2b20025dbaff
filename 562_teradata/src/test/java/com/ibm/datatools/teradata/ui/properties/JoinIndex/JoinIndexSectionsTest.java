/*
 * Runs the two join index detail sections against a model held by the data tools command manager.
 * First the test sets up enough of the plug-in environment outside a running platform. It installs
 * DefinitionRegistryStandIn, contributes the plugin.xml of three plug-ins to the extension
 * registry, makes sure a DataToolsPlugin exists, and gives DMPlugin a Bundle through started. It
 * then builds a database, schema and join index, and adds them to a resource through the command
 * manager. Finally it edits the SQL through SQLExpression and lists the columns through
 * ColumnsPage.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.TeradataJoinIndex;
import com.ibm.db.models.teradata.TeradataModelFactory;

/**
 * The Details of a Teradata join index: its SQL, edited in place through the command manager, and
 * the columns it selects.
 */
class JoinIndexSectionsTest {

	@Test
	@SuppressWarnings("unchecked")
	void theSqlIsEditedAndTheColumnsListed() throws Exception {
		DefinitionRegistryStandIn.install();
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
		contribute(DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID);
		contribute(DMPlugin.class, "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		// The plug-in is constructed only when no default exists, because the getDefault calls
		// below need one.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$

		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		// SQLExpression creates the new expression from this database's definition, so the vendor
		// and version must name a definition the registry holds.
		db.setVendor("Generic JDBC"); //$NON-NLS-1$
		db.setVersion("1.0"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		TeradataJoinIndex joinIndex = TeradataModelFactory.eINSTANCE.createTeradataJoinIndex();
		joinIndex.setName("ORDER_CUST"); //$NON-NLS-1$
		for (String name : new String[] { "ORDER_ID", "CUST_NAME" }) { //$NON-NLS-1$ //$NON-NLS-2$
			TeradataColumn column = TeradataModelFactory.eINSTANCE.createTeradataColumn();
			column.setName(name);
			joinIndex.getColumns().add(column);
		}
		QueryExpressionDefault sql = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		sql.setSQL("SELECT O.ID FROM ORDERS O"); //$NON-NLS-1$
		joinIndex.setQueryExpression(sql);
		// The join index must sit in a schema of the database, or SQLExpression cannot reach the
		// definition.
		schema.getTables().add(joinIndex);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/teradata.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		// The database goes into the resource through the command manager, the same manager that
		// later runs the set command when the text loses focus.
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, db);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite tab = new Composite(shell, SWT.NONE);
			tab.setLayout(new FormLayout());
			SQLExpression expression = new SQLExpression(tab, factory, null);
			// The section is not read-only, so leaving the text can commit the edit.
			expression.update(joinIndex, false);
			Text text = (Text) expression.getAttachedControl();
			assertEquals("SELECT O.ID FROM ORDERS O", text.getText()); //$NON-NLS-1$
			text.setText("SELECT O.ID, C.NAME FROM ORDERS O, CUSTOMERS C"); //$NON-NLS-1$
			// Fires the focus-out listener directly, in place of the user leaving the text.
			text.notifyListeners(SWT.FocusOut, new Event());
			assertEquals("SELECT O.ID, C.NAME FROM ORDERS O, CUSTOMERS C", joinIndex.getQueryExpression().getSQL()); //$NON-NLS-1$

			Composite tab2 = new Composite(shell, SWT.NONE);
			tab2.setLayout(new FormLayout());
			ColumnsPage columns = new ColumnsPage(tab2, factory);
			columns.update(joinIndex, true);
			Table table = (Table) columns.getAttachedControl();
			// There is one row per column, in list order, so row 1 holds CUST_NAME.
			assertEquals(2, table.getItemCount());
			assertEquals("CUST_NAME", table.getItem(1).getText(columns.COLUMNS_NAME_COLUMN_INDEX)); //$NON-NLS-1$
		} finally {
			// Disposing the shell also disposes both tabs and their controls.
			factory.dispose();
			shell.dispose();
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// This is the directory or jar the plug-in's classes were loaded from.
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// Builds a dynamic Bundle. getEntry returns that location whatever path is asked for, and
		// getSymbolicName returns the given name. Boolean, int and long results get false or zero,
		// because a proxy handler that returns null for a primitive return type makes the call
		// throw NullPointerException.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry": //$NON-NLS-1$
						return location;
					case "getSymbolicName": //$NON-NLS-1$
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Sets Plugin's declared field bundle by reflection, bypassing access checks.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	private static void contribute(Class<?> of, String bundle) throws Exception {
		// This is where the class was loaded from: a jar file or a classes directory.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar, the manifest is read through a jar: URL, for example
		// jar:file:/p/x.jar!/plugin.xml. Otherwise plugin.xml is resolved against the directory
		// URL.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String text;
		try (InputStream in = xml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Removes any self-closing declaration of the databaseDefinition extension point from the
		// text before it is contributed.
		text = text.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// The contribution is not persisted and has no name or translation bundle. An Eclipse
		// registry rejects an addContribution whose token does not match its own, and the token
		// passed here is DefinitionRegistryStandIn.TOKEN.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}
}
