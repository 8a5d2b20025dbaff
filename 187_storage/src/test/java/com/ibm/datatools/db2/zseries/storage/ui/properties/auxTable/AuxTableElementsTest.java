/*
 * Builds a z/OS database with schema HR, an instance holding a LOB and a large table space, and
 * table EMP with column PHOTO. Auxiliary table EMP_PHOTO stores PHOTO in the LOB space. It lays
 * out AuxTableElements on a shell, updates it from the auxiliary table, and reads back the table
 * space combo and the column text. It then checks that the column validator accepts only a single
 * column.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;

/**
 * The details of a z/OS auxiliary table: its table space chosen among the LOB table spaces of the
 * database, its column shown as table.column; the column chooser accepts one column only.
 */
class AuxTableElementsTest {

	@Test
	@SuppressWarnings("unchecked")
	void offersLobTableSpacesAndShowsTheColumn() {
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		db.getDatabaseInstances().add(instance);
		ZSeriesTableSpace lob = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		lob.setName("LOBTS"); //$NON-NLS-1$
		// The LOB table space is the one an auxiliary table may use.
		lob.setTablespaceType(ZSeriesTableSpaceType.LOB_LITERAL);
		ZSeriesTableSpace plain = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		plain.setName("DATATS"); //$NON-NLS-1$
		// A large table space, which the combo must leave out.
		plain.setTablespaceType(ZSeriesTableSpaceType.LARGE_LITERAL);
		instance.getTablespaces().add(lob);
		instance.getTablespaces().add(plain);
		ZSeriesTable emp = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		emp.setName("EMP"); //$NON-NLS-1$
		ZSeriesColumn photo = ZSeriesFactory.eINSTANCE.createZSeriesColumn();
		photo.setName("PHOTO"); //$NON-NLS-1$
		emp.getColumns().add(photo);
		schema.getTables().add(emp);
		ZSeriesAuxiliaryTable aux = ZSeriesFactory.eINSTANCE.createZSeriesAuxiliaryTable();
		aux.setName("EMP_PHOTO"); //$NON-NLS-1$
		schema.getTables().add(aux);
		aux.setTableSpace(lob);
		// The auxiliary table's column is the one the text must show.
		aux.setColumn(photo);

		Shell shell = new Shell(Display.getDefault());
		// Disposed together with the shell in the finally block, so widgets are released even when
		// an assertion fails.
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite tab = new Composite(shell, SWT.NONE);
			tab.setLayout(new FormLayout());
			// No third argument is needed for update; false is passed as update's second argument.
			new AuxTableElements(tab, factory, null).update(aux, false);
			CCombo tableSpaces = null;
			Text column = null;
			// The combo and text are found by type among the tab's direct children; if several of
			// one type existed, the last would win.
			for (Control c : tab.getChildren()) {
				if (c instanceof CCombo)
					tableSpaces = (CCombo) c;
				else if (c instanceof Text)
					column = (Text) c;
			}
			// Of the two table spaces, only the LOB one is offered, and it is selected.
			assertArrayEquals(new String[] { "LOBTS" }, tableSpaces.getItems()); //$NON-NLS-1$
			assertEquals("LOBTS", tableSpaces.getText()); //$NON-NLS-1$
			// The column is shown as table name, a dot and column name: EMP and PHOTO give
			// EMP.PHOTO.
			assertEquals("EMP.PHOTO", column.getText()); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}

		AuxTableColumnSelectionValidator validator = new AuxTableColumnSelectionValidator();
		// One column selected is OK; a table, or an empty selection, is an error that keeps OK
		// disabled.
		assertEquals(IStatus.OK, validator.validate(new Object[] { photo }).getSeverity());
		assertEquals(IStatus.ERROR, validator.validate(new Object[] { emp }).getSeverity());
		assertEquals(IStatus.ERROR, validator.validate(new Object[0]).getSeverity());
	}
}
