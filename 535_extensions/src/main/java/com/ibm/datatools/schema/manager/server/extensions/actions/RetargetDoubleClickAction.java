/*
 * Opens the database object editor for a single selected model object through DBEditorHelper, as
 * the alter action, or warns why it cannot. selectionChanged records the event through the
 * superclass and enables the action only for a one-element selection whose container is not an
 * LUWGenericNickname. run later reads the selection back from that stored event, so it must follow
 * a selectionChanged call. The checks and messages mirror PrivilegesAction but use alter wording,
 * and isActionOK treats a first element that is not an EObject as a failure.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.admin.ui.DBEditorHelper;
import com.ibm.datatools.schema.manager.server.extensions.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class RetargetDoubleClickAction extends AbstractAction
{
	/**
	 * The menu text and tooltip both come from this plugin resource bundle key, which is looked up
	 * once when the class loads.
	 */
	private static final String TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString("UI_MENU_ALTER");//$NON-NLS-1$
	
	public void initialize()
	{
		ImageDescriptor descriptor=  ImageDescription.getOpenDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// The superclass call stores the event that run later reads the selection from.
		super.selectionChanged(event);
		// Enabled by default, so a null or non-structured selection leaves the action enabled.
		boolean enablement = true;
		
		// only enable action if a single selection is made
		ISelection selection = event.getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			if (((IStructuredSelection) selection).size() != 1) {
				enablement = false;
			} else {
				// disable the action for objects contained in an LUWGenericNickname
				Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
				if (selectedObj instanceof EObject) {
					EObject container = ContainmentServiceImpl.INSTANCE.getContainer((EObject)selectedObj);
					// Matches the container's EClass name exactly as a string, so subclasses with
					// other names are not caught.
					if (container != null && "LUWGenericNickname".equals(container.eClass().getName())) {//$NON-NLS-1$
							enablement = false;
					}
				}
			}
		}
		
		setEnabled(enablement);
	}

	public void run()
	{
		ArrayList relatedOpenObjects = new ArrayList(4);
		// Reads the selection from the event recorded in selectionChanged, not from a field of
		// this class.
		if (!isActionOK(event.getSelection(), relatedOpenObjects))
		{
			// isActionOK returns false only for a structured selection, so this cast matches what
			// it already checked.
			Object eobj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			String message = "";//$NON-NLS-1$
			if ( (eobj != null) && (eobj instanceof SQLObject))
			{
				String objname = ((SQLObject) eobj).getName();
				// For a system-generated index, the reason names the index rather than listing
				// open objects.
				if ((eobj instanceof Index) && ((Index) eobj).isSystemGenerated())
				{
					String reason = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1,
							new Object[]{objname});
					message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2,
							new Object[]{SchemaManagerMessages.Alter_Action, reason});
				}
				else
				{
					message = getMessage(objname, relatedOpenObjects);
				}
			}
			else
			{
				// Used when the first element is null or not an SQLObject, so the message has no
				// object name.
				message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
						new Object[]{SchemaManagerMessages.Alter_Action});
			}
			MessageDialog.openWarning(
					DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
					SchemaManagerMessages.Alter_Title, message);
			return;
		}
		
		DBEditorHelper helper = new DBEditorHelper();
		// Reached only when the checks pass, and the selected object is handed to
		// DBEditorHelper.startDBEditor.
		helper.startDBEditor((EObject)((IStructuredSelection)event.getSelection()).getFirstElement());
	}

	/**
	 * Produces one tab-indented line per related open object and formats the block after the alter
	 * action name. For example, tables A and B give two lines.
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
				new Object[]{SchemaManagerMessages.Alter_Action, reasons});
		return message;
	}

	protected static boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects)
	{
		boolean ok = true;
		if (selection instanceof IStructuredSelection)
		{
			// A first element that is not an EObject is taken as null and fails the check below.
			Object first = ((IStructuredSelection) selection).getFirstElement();
			EObject selected = (first instanceof EObject) ? (EObject) first : null;
			if ( (selected != null) && (selected instanceof EObject))
			{
				// Indexes bypass the related-open-objects lookup, and only system-generated ones
				// fail.
				if (selected instanceof Index)
				{
					if (((Index) selected).isSystemGenerated())
					{
						ok = false;
					}
				}
				else
				{
					ArrayList related = EMFUtilities.getRelatedOpenObjects(selected);
					// Any related open object fails the check and is copied into the caller's list
					// for the warning text.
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
		
		// A non-structured selection is reported as OK.
		return ok;
	}
}
