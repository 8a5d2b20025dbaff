/*
 * Opens the multi-page object editor, marked as a privilege edit, for the first selected model
 * object, or shows a warning that explains why it cannot. PrivilegesActionProvider calls
 * initializeMenu and selectionChanged before the action reaches the menu, and run reads that
 * stored selection. isActionOK rejects system-generated indexes and objects that have related open
 * objects. It collects those related objects so getMessage can list them by fully qualified name.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class PrivilegesAction extends Action
{   
	/**
	 * Holds the last structured selection given to selectionChanged, which run needs to be set
	 * first. Other selection types leave the previous value in place.
	 */
	private IStructuredSelection selection = null;
	/**
	 * This is the editor id that startEditor passes to the workbench page when it opens the input.
	 */
	private static final String DBObject_Editor = "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";//$NON-NLS-1$
	
	public void initializeMenu(ImageDescriptor imageDescriptor, String label)
	{
		setImageDescriptor(imageDescriptor);
		setText(label);
		setToolTipText(label);
	}
    
	public void selectionChanged(ISelection selection)
	{
		if (selection instanceof IStructuredSelection)
		{
			this.selection = (IStructuredSelection) selection;
		}
	}
	
	public void run()
	{
		ArrayList relatedOpenObjects = new ArrayList(4);
		EObject eobj = (EObject) selection.getFirstElement();
		// A false result also fills relatedOpenObjects, and the warning below lists those objects.
		if (!isActionOK(selection, relatedOpenObjects))
		{
		    String message = "";//$NON-NLS-1$
			if ( (eobj != null) && (eobj instanceof SQLObject))
			{
				String objname = ((SQLObject) eobj).getName();
				// For a system-generated index, the reason names the index instead of listing open
				// objects.
				if ((eobj instanceof Index) && ((Index) eobj).isSystemGenerated())
				{
					String reason = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1,
							new Object[]{objname});
					message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2,
							new Object[]{SchemaManagerMessages.Privileges_Action, reason});
				}
				else
				{
					message = getMessage(objname, relatedOpenObjects);
				}
			}
			else
			{
				// This branch runs when the first element is null or not an SQLObject, so the
				// message has no object name.
				message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
						new Object[]{SchemaManagerMessages.Privileges_Action});
			}
			MessageDialog.openWarning(
					DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
					SchemaManagerMessages.Privileges_Title, message);
			return;
		}
		
		startEditor( (SQLObject)eobj);
	}
	
	private void startEditor(SQLObject objForEdit ) {
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
		DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, objForEdit);
		//build required parameters of DboPropertyConfiguration for MultiPageDbObjectEditor.init() invocation
		if (!input.initializeDboPropertyConfiguration(objForEdit)) {
			// If the configuration cannot be built, the action ends with no warning and no log
			// entry.
			return;
		}
		input.setPrivilegeEditor(true);
		try { 
			ServerExtensionsPlugin.getDefault().getWorkbench().
				getActiveWorkbenchWindow().getActivePage().
    	        openEditor(input, DBObject_Editor);
    	} catch(Exception ex) {
	    	// Failures to open the editor are only written to the plugin log, so the user sees no
	    	// dialog.
	    	ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    	}
		
	}

	/**
	 * Builds one tab-indented, newline-terminated line per related open object and passes that
	 * block as the second format argument, after the action name. For example, two objects give
	 * two lines.
	 */
	private String getMessage(String objname, ArrayList relatedOpenObjects)
	{
		StringBuffer buf = new StringBuffer(40);
		for (int index = 0; index < relatedOpenObjects.size(); index++)
		{
			buf.append('\t').append(SchemaUtilities.GetFullyQualifiedName((SQLObject) relatedOpenObjects.get(index))).append('\n');
		}
		String reasons = buf.toString();
		String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
				new Object[]{SchemaManagerMessages.Privileges_Action, reasons});
		return message;
	}

	protected static boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects)
	{
		boolean ok = true;
		if (selection instanceof IStructuredSelection)
		{
			EObject selected = (EObject) ((IStructuredSelection) selection).getFirstElement();
			if ( (selected != null) && (selected instanceof EObject))
			{
			    // Indexes skip the related-open-objects check, and only a system-generated index
			    // is rejected.
			    if (selected instanceof Index)
				{
					if (((Index) selected).isSystemGenerated())
					{
						ok = false;
					}
				}
				else
				{
					// Any related open object blocks the action and is copied into the caller's
					// list for the warning.
					ArrayList related = EMFUtilities.getRelatedOpenObjects(selected);
					if (related.size() > 0)
					{
						relatedOpenObjects.addAll(related);
						ok = false;
					}
				}
			}
			else
			{
				ok = false;
			}
		}
		
		// A selection that is not structured falls through and counts as OK.
		return ok;
	}
}
