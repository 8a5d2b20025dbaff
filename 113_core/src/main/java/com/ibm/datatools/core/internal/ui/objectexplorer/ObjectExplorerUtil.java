package com.ibm.datatools.core.internal.ui.objectexplorer;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Choosing another object of the models to compare a given object with.
 */
public class ObjectExplorerUtil {

	/**
	 * Opens, and returns once closed, a dialog of the objects of the open models that can be compared with the
	 * given one (sorted by name), of which one is chosen.
	 *
	 * @param chooseObjectMessage the error shown while no object is chosen
	 * @param notComparableMessage the error shown while the object chosen cannot be compared with the given one
	 */
	public static ElementTreeSelectionDialog openElementTreeSelectionDialog(final SQLObject selectedObject, String title,
			final String pluginId, String emptyListMessage, final String chooseObjectMessage, final String notComparableMessage) {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(DMPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell(), new ObjectSelectionLabelProvider(), new ObjectSelectionContentProvider());
		dlg.setTitle(title);
		dlg.setAllowMultiple(false);
		dlg.setInput(selectedObject);
		dlg.setComparator(new ViewerComparator() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 == null || e2 == null || ((SQLObject) e1).getName() == null || ((SQLObject) e2).getName() == null)
					return 0;
				return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2).getName());
			}
		});
		dlg.setEmptyListMessage(emptyListMessage);
		dlg.setValidator(new ISelectionStatusValidator() {
			public IStatus validate(Object[] selection) {
				if (selection.length < 1)
					return new Status(IStatus.ERROR, pluginId, IStatus.OK, chooseObjectMessage, null);
				if (CompareTester.INSTANCE.isComparable((SQLObject) selection[0], selectedObject))
					return new Status(IStatus.OK, pluginId, IStatus.OK, "", null); //$NON-NLS-1$
				return new Status(IStatus.ERROR, pluginId, IStatus.OK, notComparableMessage, null);
			}
		});
		dlg.open();
		return dlg;
	}
}
