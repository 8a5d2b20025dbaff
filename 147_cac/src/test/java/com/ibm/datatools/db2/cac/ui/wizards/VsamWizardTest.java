package com.ibm.datatools.db2.cac.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.cac.NameType;

import java.lang.reflect.Field;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** New > Classic VSAM table: the VSAM page makes a native VSAM table over its data set, used as the first page says. */
class VsamWizardTest {

	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	void theVsamPageMapsANativeVsamTableOverItsDataSet() throws Exception {
		PropertiesPlatform.install();
		new com.ibm.datatools.cac.CDAPlugin(); // the image registry of the pages' field decorations
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		CACDatabase database = CACModelFactory.eINSTANCE.createCACDatabase();
		database.setVendor("Classic Integration");
		database.setVersion("V9");
		CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
		schema.setName("CAC");
		database.getSchemas().add(schema);

		Shell shell = new Shell(Display.getDefault());
		VsamWizard wizard = new VsamWizard(null, StructuredSelection.EMPTY);
		try {
			// the pages as the wizard dialog makes them (its help, set on the workbench, left out)
			wizard.addPages();
			for (IWizardPage p : wizard.getPages())
				p.createControl(shell);
			TableCopybookWizardFirstPage first = wizard.getFirstPage();
			((Button) field(TableCopybookWizardFirstPage.class, first, "queryOnlyButton")).setSelection(false);
			((Button) field(TableCopybookWizardFirstPage.class, first, "queryUpdateButton")).setSelection(true);
			TableVSAMPage page = (TableVSAMPage) wizard.getPage("TableVSAMPage");
			page.setVisible(true);
			page.getTableText().setText("ORDERS");
			((Text) field(TableSeqPage.class, page, "dsText")).setText("cac.orders-ksds");

			DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database)
					.getDataModelElementFactory();
			DataToolsCompositeTransactionalCommand cmd = page.performFinish(new DataToolsCompositeTransactionalCommand("new table"),
					factory, database, schema);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			CACNativeVSAMTable table = (CACNativeVSAMTable) page.getTable();
			assertSame(schema, table.getSchema());
			assertEquals("ORDERS", table.getName());
			assertEquals(DBMSType.VSAM_LITERAL, table.getDbmsType());
			// the data set name as typed is upper-cased and its hyphens dropped
			assertEquals("CAC.ORDERSKSDS", table.getDataSetName());
			assertEquals(NameType.DS_LITERAL, table.getNameType());
			assertEquals(MappingUsageType.UPDATE_LITERAL, table.getMappingUsage());
		} finally {
			shell.dispose();
			// the other tests of this run parse copybooks with no classic plug-in (default mappings)
			Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, null);
		}
	}
}
