/*
 * Builds a dimension with one hierarchy and a newly added level through the dimensional command
 * factory, then shows the level's General section in a shell. It toggles the section's check box
 * through SWT events. The box must start checked, and clearing it must set the level's
 * use-parent-key flag to false. The edit must also make the dimension user defined again after it
 * was set to false.
 */
package com.ibm.datatools.dimensional.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactoryTest;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The General tab of a hierarchy level: its "use parent key" check box shows and sets the level's flag (Xvfb). */
class LevelGeneralSectionTest {

	@BeforeAll
	static void platform() throws Exception {
		// Shares the command factory test's platform setup, which the commands and widgets here
		// run on.
		DimensionalCommandFactoryTest.platform();
	}

	@Test
	void theCheckBoxSetsWhetherTheLevelUsesItsParentsKey() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable product = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(product);
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
		// Each command is executed directly with both arguments null, outside any command stack.
		// This one classifies the table as a dimension, which is read back as extension 0 just
		// below.
		factory.createSetDimensionalUsageCommand("dimension", product, DimensionalCommandFactory.DIMENSION_USAGE_TYPE, Boolean.FALSE) //$NON-NLS-1$
				.execute(null, null);
		Dimension dimension = (Dimension) product.getExtensions().get(0);
		factory.createAddHierarchyCommand("hierarchy", dimension).execute(null, null); //$NON-NLS-1$
		Hierarchy hierarchy = (Hierarchy) dimension.getHierarchies().get(0);
		factory.createAddLevelCommand("level", hierarchy).execute(null, null); //$NON-NLS-1$
		// Taking the last entry picks the level just added, whatever else the hierarchy already
		// held.
		Level level = (Level) hierarchy.getLevels().get(hierarchy.getLevels().size() - 1);
		// Reset after the commands, so the last assertion can pass only if the check box edit
		// turns it back to true.
		dimension.setUserDefined(Boolean.FALSE);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		try {
			LevelGeneralSection section = new LevelGeneralSection(shell, widgets, null);
			section.update(level, false);
			Button useParentKey = null;
			// The check box is the last direct child of the shell that has the CHECK style. If
			// there is none, the assertion below fails on a null button.
			for (Control control : shell.getChildren()) {
				if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0) {
					useParentKey = (Button) control;
				}
			}
			assertTrue(useParentKey.getSelection(), "a new level uses its parent's key");

			useParentKey.setSelection(false);
			// SWT's setSelection sends no event, so the Selection notification is raised by hand
			// to reach the section's listener.
			useParentKey.notifyListeners(SWT.Selection, null);

			assertEquals(Boolean.FALSE, level.getUseParentKey());
			assertEquals(Boolean.TRUE, dimension.getUserDefined(), "a dimension edited by hand is user defined");
		} finally {
			// Disposed even when an assertion fails, with the widget factory before the shell.
			widgets.dispose();
			shell.dispose();
		}
	}
}
