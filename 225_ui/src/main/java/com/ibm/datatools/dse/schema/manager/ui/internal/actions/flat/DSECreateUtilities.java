package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.dse.schema.manager.ui.internal.i18n.IAManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Utility methods that prompt the user to select a schema or a table of a
 * database.
 *
 */
public class DSECreateUtilities {

	/**
	 * The copyright information follows.
	 * 
	 * @return copyright information
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Popup an element tree selection dialog, prompting the user to select a
	 * schema.
	 * 
	 * @param db
	 *            the database for which to prompt for a schema
	 * @return selectedSchema or null.
	 */
	public static Schema promptSchema(Database db) {
		// Create Dialog
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				Display.getCurrent().getActiveShell(),
				new SchemaPickerLabelProvider(), new SchemaPickerContentProvider());
		// Must be called on the UI thread, since Display.getCurrent() is null on any other thread.
		dlg.setInput(db);
		// Schemas are the selectable object type
		dlg.setValidator(new ISelectionStatusValidator() {
			// Handles the user selection validation as required
			// by the dialog
			public IStatus validate(Object[] selection) {
				// OK only for exactly one selected Schema. Anything else, including an empty
				// selection, disables OK with the schema error text.
				return (selection.length == 1) && (selection[0] instanceof Schema) ? new Status(
						IStatus.OK, "org.eclipse.ui", 4, "", null) //$NON-NLS-1$ //$NON-NLS-2$
						: new Status(IStatus.ERROR, "org.eclipse.ui", 0, //$NON-NLS-1$
								IAManager.SELECT_SCHEMA_ERROR, null);
			} // return selection validation status
		});
		dlg.setComparator(new ViewerComparator() {
			// Sorts the elements by name, ignoring case
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Every element must be an SQLObject with a non-null name, or sorting fails.
				return ((SQLObject) e1).getName().compareToIgnoreCase(
						((SQLObject) e2).getName());
			} // return the comparison
		});

		// Set dialog properties
		dlg.setTitle(IAManager.SELECT_SCHEMA_TITLE);
		// Single selection, so the first result is the only one.
		dlg.setAllowMultiple(false);
		// Open and process dialog
		dlg.open();
		// If user didn 't cancel
		if (dlg.getReturnCode() == Window.OK) {
			// Get user selected schema
			Object[] results = dlg.getResult();
			// With OK enabled only by the validator, the result on OK is a single Schema. The
			// check still guards the cast.
			if (results[0] instanceof Schema) {
				return (Schema) results[0];
			}
		}
		// Cancelled or no schema selected - return null
		return null;
	}

	/**
	 * Popup a selection dialog with tables and all schemas as elements.
	 * 
	 * @param db
	 *            the database in which to prompt for a table.
	 * @return the selected base table or null.
	 */
	public static BaseTable promptTable(Database db) {
		// Create Dialog
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				Display.getCurrent().getActiveShell(),
				new TablePickerLabelProvider(), new TablePickerContentProvider(
						db));
		// Must be called on the UI thread. The same database is passed to the content provider and
		// used as the input.
		dlg.setInput(db);
		// BaseTables are selected from the final dialog
		dlg.setValidator(new ISelectionStatusValidator() {
			// Handles the user selection validation as required by the
			// dialog
			public IStatus validate(Object[] selection) {
				// Only one BaseTable enables OK; schemas can be expanded but not chosen.
				return (selection.length == 1) && (selection[0] instanceof BaseTable) ? new Status(
						IStatus.OK, "org.eclipse.ui", 4, "", null) //$NON-NLS-1$ //$NON-NLS-2$
						: new Status(IStatus.ERROR, "org.eclipse.ui", 0, //$NON-NLS-1$
								IAManager.SELECT_TABLE_ERROR, null);
			} // return selection validation status
		});

		dlg.setComparator(new ViewerComparator() {
			// Sorts the elements by name, ignoring case
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Schemas and tables are sorted together by name, ignoring case; a null name makes
				// sorting fail.
				return ((SQLObject) e1).getName().compareToIgnoreCase(
						((SQLObject) e2).getName());
			} // return the comparison
		});

		// Set dialog properties
		dlg.setTitle(IAManager.SELECT_TABLE_TITLE);
		// Single selection, so only the first result is read.
		dlg.setAllowMultiple(false);
		// Open and process dialog
		dlg.open();

		// If user didn 't cancel
		if (dlg.getReturnCode() == Window.OK) {
			// Get user selected table
			Object[] results = dlg.getResult();
			// The check guards the cast if the dialog returns anything other than a table.
			if (results[0] instanceof BaseTable) {
				return (BaseTable) results[0];
			}
		}
		// Cancelled or no table selected - return null
		return null;
	}
}
