package com.ibm.datatools.modeler.properties.column;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Cell editor control to edit schema identifier location
 */

public class SchemaIdentifierLocationCellEditor extends MultiButtonCellEditor{

	public SchemaIdentifierLocationCellEditor(Composite comp, int style) {
		super(comp, style);
	}

	/* Implementation of the abstract 'initButtons' method. It adds a " ... " button
	* to invoke a dialog where user can choose path for file.
	*/

    protected void initButtons() {
        IPropertyAction setAction = new IPropertyAction() {
			public Object execute(Control owner) {
				return openDialogBox(owner);
			}
        };        
		// The button opens the file chooser; the chosen path becomes the cell value.
		addButton("...", setAction);   //$NON-NLS-1$
	}

	/**
	 * Creates and opens a dialog wherein the path and name of the file can be specified.
	 * @param cellEditorWindow
	 * @return the path and name of the file if successful, otherwise an empty string.
	 */
	protected Object openDialogBox(Control cellEditorWindow) { 
		String value = "";
		getControl().getShell();
		
		// Open the resource chooser dialog
	    ResourceChooserDialog dialog = new ResourceChooserDialog(
	    		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
	    		ResourcesPlugin.getWorkspace().getRoot(), false, null, true);

		dialog.showClosedProjects(false);
		
		// Only .xsd files in projects with the database design nature can be chosen.
		dialog.setFileFilter(new String[] {"xsd"}); //$NON-NLS-1$
		dialog.setProjectNatureFilter(new String[] {"com.ibm.datatools.core.ui.DatabaseDesignNature"}); //$NON-NLS-1$
		
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// Only the first element of the first result is used.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			String pathName = ((IResource)selection.getFirstElement()).getFullPath().toString();
			value = pathName;
		}
		// Cancelling returns an empty string, not null.
		return value;
	}	

}
