package com.ibm.datatools.dse.db2.zseries.ui.internal.util;

import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.CreateUtilities;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Extends CreateUtilities to add methods specific to DSE's create wizards
 */
public class ZSeriesCreateUtilities extends CreateUtilities {

	/**
	 * Prompt the user for the database instance on which
	 * some object will be created. 
	 * 
	 * @param db the catalog
	 * @return ZSeriesDatabaseInstance selected from the user
	 */

	public static ZSeriesDatabaseInstance promptDatabaseInstance(
		final Database db) {

		ZSeriesDatabaseInstance instance = null;

		ElementTreeSelectionDialog dlg =
			new ElementTreeSelectionDialog(
				Display.getCurrent().getActiveShell(),
				new DatabaseInstancePickerLabelProvider(),
				new DatabaseInstancePickerContentProvider());

		// Use the database as the top of the selection tree
		dlg.setInput(db);
		// OK is returned only for exactly one selected instance. An empty selection, a multiple
		// selection or any non-instance element gives an error with the prompt message, so OK
		// cannot be pressed on those.
		dlg.setValidator(new ISelectionStatusValidator() {

			/* (non-Javadoc)
			 * @see org.eclipse.ui.dialogs.ISelectionStatusValidator#validate(java.lang.Object[])
			 */
			public IStatus validate(Object[] selection) {
				if (selection.length == 1
					&& selection[0] instanceof ZSeriesDatabaseInstance) {
					return new Status(
						IStatus.OK,
						PlatformUI.PLUGIN_ID,
						4,
						"",
						null);
				}
				return new Status(
					IStatus.ERROR,
					PlatformUI.PLUGIN_ID,
					0,
					IAManager.SELECT_DATABASE_INSTANCE_ERROR,
					null);
			}

		});
		// Every element in the tree must be an SQLObject with a non-null name. Otherwise the cast
		// or the compare throws.
		dlg.setComparator(new ViewerComparator() {
			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
			 */
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Sorting ignores case, so "abc" sorts before "ABD".
				return ((SQLObject) e1)
					.getName()
					.compareToIgnoreCase(((SQLObject) e2).getName());
			}
		});
		dlg.setTitle(IAManager.SELECT_DATABASE_INSTANCE_TITLE);
		dlg.setAllowMultiple(false);
		dlg.open();

		// If the dialog is cancelled or closed, instance stays null and the method returns null.
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			// The validator allows OK only for a single instance, so results[0] exists here. The
			// instanceof check is a second guard on that.
			if (results[0] instanceof ZSeriesDatabaseInstance) {
				instance = (ZSeriesDatabaseInstance) results[0];
			}
		}
		return instance;
	}

	/**
	* Full copyright statement
	* @return String
	*/
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
