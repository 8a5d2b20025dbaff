/*
 * Provides a table cell editor with one "..." button that opens a workspace resource chooser. The
 * chooser is limited to .xsd files in open projects that carry the database design nature. The
 * chosen file's full workspace path is returned as the value, and cancelling returns an empty
 * string.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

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

public class SchemaIdentifierLocationCellEditor extends MultiButtonCellEditor {

	public SchemaIdentifierLocationCellEditor(Composite aComposite, int aStyle) {
		super(aComposite, aStyle);
	}

	protected void initButtons()
	{
		IPropertyAction setAction = new IPropertyAction()
		{
			public Object execute(Control owner)
			{
				return openDialogBox(owner);
			}
		};
			
		// The action hands the result of openDialogBox back to the multi-button editor.
		addButton("...", setAction); //$NON-NLS-1$

	}

	
	protected Object openDialogBox(Control cellEditorWindow) {
		String value = ""; //$NON-NLS-1$
		ResourceChooserDialog dialog = new ResourceChooserDialog(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, null, true);

		dialog.showClosedProjects(false);

		dialog.setFileFilter(new String[] { "xsd" }); //$NON-NLS-1$

		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" }); //$NON-NLS-1$

		// If cancel, do nothing
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// Only the first result entry is read; it is cast to a structured selection, and that
			// selection's first element is taken as the chosen resource.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			String pathName = ((IResource) selection.getFirstElement())
					.getFullPath().toString();
			value = pathName;
		}
		return value;
	}
}
