/*
 * Opens the multi-page database object editor for a model object after building its property
 * configuration and editor input.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

public class DBEditorHelper {

	/**
	 * Starts the editor for db object.
	 * @param objForEdit : object used for db object editor
	 */
	public void startDBEditor (EObject objForEdit) 
	{
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();			
		DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, objForEdit);
		// If the configuration cannot be initialized for the object, no editor is opened.
		if(!input.initializeDboPropertyConfiguration(objForEdit)) return;
		try {
			// Any failure while opening the editor, including a missing active window or page, is
			// written to the plugin log instead of propagating to the caller.
			ServerExtensionsPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().openEditor(
							input,
							"com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor");
		} catch (Exception ex) {
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
			return;
		}
	}
}
