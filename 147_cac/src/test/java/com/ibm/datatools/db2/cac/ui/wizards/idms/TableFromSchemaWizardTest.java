package com.ibm.datatools.db2.cac.ui.wizards.idms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;

import java.lang.reflect.Field;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * New > Classic CA-IDMS Table: the schema parsed from the project's reports gives the second page
 * the subschema, schema and version the table reads; the table is mapped for query only until
 * another usage is chosen.
 */
class TableFromSchemaWizardTest {

	@Test
	void theParsedSchemaNamesTheTablesSubschemaSchemaAndVersion() throws Exception {
		PropertiesPlatform.install();
		new com.ibm.datatools.cac.CDAPlugin(); // the image registry of the pages' field decorations
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		try {
			TableFromSchemaWizard wizard = new TableFromSchemaWizard(null, StructuredSelection.EMPTY);
			wizard.addPages();
			TableIDMSWizardSecondPage second = wizard.getSecondPage();
			second.createControl(shell);

			CACidmsSchema schema = ClassicIDMSFactory.eINSTANCE.createCACidmsSchema();
			schema.setName("EMPSCHM");
			schema.setSubschemaName("EMPSS01");
			schema.setVersion("100");
			second.initIDMSControl(schema);

			assertEquals("EMPSS01", second.getSubschemaNameText().getText());
			assertEquals("EMPSCHM", second.getSchemaNameText().getText());
			assertEquals("100", second.getSchemaVersionText().getText());
			assertTrue(second.isQueryOnly());
			assertEquals(0, second.getMappingUsageType());
			insertOnly(shell).setSelection(true);
			second.initMappingUsageType();
			assertTrue(second.isInsertOnly());
			assertEquals(2, second.getMappingUsageType());
		} finally {
			shell.dispose();
			// the other tests of this run parse copybooks with no classic plug-in (default mappings)
			Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, null);
		}
	}

	private static Button insertOnly(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && Messages.ModifyIDMSTableWizardSecondPage_11.equals(((Button) child).getText()))
				return (Button) child;
			if (child instanceof Composite && insertOnly((Composite) child) != null)
				return insertOnly((Composite) child);
		}
		return null;
	}
}
