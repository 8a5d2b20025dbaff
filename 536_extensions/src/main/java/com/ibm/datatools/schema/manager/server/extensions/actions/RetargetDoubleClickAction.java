/*
 * Provides the alter action for one selected database object in the model explorer. initialize
 * sets the icon and the label, and selectionChanged turns the action on or off for the current
 * selection. run checks the selection again through isActionOK, which also collects any related
 * objects that are open in editors. If the check fails, run shows a warning built from those
 * objects or from the reason. Otherwise it opens the database object editor on the first selected
 * element, which run reads from the inherited event field.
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
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action to perform for redefining a db6 schema manager database object
 **/
public class RetargetDoubleClickAction extends AbstractAction {
	
	
	/**
	 * Read once, when the class loads, from the plugin resource bundle key UI_MENU_ALTER; it is
	 * used as both the label and the tooltip.
	 */
	private static final String TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString("UI_MENU_ALTER");

	public RetargetDoubleClickAction() {
		super();
	}
	
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
		// The same descriptor and the same text are each passed twice to initializeAction.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	public void selectionChanged(final SelectionChangedEvent event) {
		super.selectionChanged(event);
		boolean enablement = true;
		
		ISelection selection = event.getSelection();
		
		// A null selection or one that is not structured leaves the action enabled; a structured
		// selection with two or more elements, or none, disables it.
		if ((null != selection) && (selection instanceof IStructuredSelection)) {
			if(((IStructuredSelection)selection).size() != 1)
				enablement = false;
			else {
				Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
				if(selectedObj instanceof EObject){
					// An element whose container's EClass is named LUWGenericNickname cannot be
					// altered here.
					EObject container= ContainmentServiceImpl.INSTANCE.getContainer(((EObject)selectedObj));
					if(container != null && "LUWGenericNickname".equals(container.eClass().getName())){
						enablement = false;
					}
					else if(selectedObj instanceof DB2Column){
						// A column is disabled only when its table is a DB2Table that has a
						// temporal table set.
						if (((DB2Column)selectedObj).getTable() instanceof DB2Table) {
							DB2Table table = (DB2Table)((DB2Column)selectedObj).getTable();
							if(table.getTemporalTable() != null)
								enablement = false;
						}
					}
				}
				// Checked apart from the EObject branch, so a selected connection profile always
				// disables the action.
				if (selectedObj instanceof IConnectionProfile) {
					enablement = false;
				}
			}
		}
		
		setEnabled(enablement);
	}

	public void run() {
		
		ArrayList relatedOpenObjects = new ArrayList(4);
		
		// A failed check may have filled relatedOpenObjects, and getMessage lists them.
		if (!isActionOK(event.getSelection(), relatedOpenObjects)) {
			// show message explaining why
			
			Object eobj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			String message = "";
			if (eobj != null && eobj instanceof SQLObject) {
					String objname = ((SQLObject)eobj).getName();
					
					// A system-generated index gets a reason message; isActionOK rejects such an
					// index without looking for related open objects.
					if (eobj instanceof Index && ((Index)eobj).isSystemGenerated()) {
						String reason = 
								MessageFormat.format(
										ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1, 
										objname);
								message = 
								MessageFormat.format(
										ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2, 
										SchemaManagerMessages.Alter_Action, reason);
					}
					else
						message = getMessage(objname, relatedOpenObjects);
			} else {
				// First elements that are not SQLObjects get the generic cannot-perform message.
				message = 
					MessageFormat.format(
							ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
							SchemaManagerMessages.Alter_Action);				
			}
		
			MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell(),
					SchemaManagerMessages.Alter_Title,
					message);
			
			return;
		}
		
		new DBEditorHelper().startDBEditor((EObject)((IStructuredSelection) event.getSelection()).getFirstElement());
	}
	
	/**
	 * Puts one tab-indented, newline-ended, fully qualified name per related open object into the
	 * second argument of the message; with two objects the reasons string has two lines, and an
	 * empty list gives an empty string.
	 */
	private String getMessage(String objname, ArrayList relatedOpenObjects) {
		StringBuffer buf = new StringBuffer(40);
		
		for (int index = 0; index < relatedOpenObjects.size(); index++) {
			buf.append('\t');
			buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index)))
					.append('\n');
		}
		
		String reasons = buf.toString();
		String message = 
			MessageFormat.format(
					ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
					SchemaManagerMessages.Alter_Action, reasons);
		
		return message;
	}
	
	/**
	 * Returns true for a selection that is not structured. It returns false when the first element
	 * is missing or is not an EObject, or when it is a system-generated Index. For any object
	 * other than an Index, it also returns false when EMFUtilities reports related open objects,
	 * after adding them to relatedOpenObjects. An Index that is not system-generated passes
	 * without the related-objects check.
	 */
	protected static boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {
		if (selection instanceof IStructuredSelection) {
			// A first element that is not an EObject is taken as null and fails the check below.
			Object first = ((IStructuredSelection) selection).getFirstElement();
			EObject selected = (first instanceof EObject) ? (EObject) first : null;
			
			if (selected == null)
				return false;
			
			if (!(selected instanceof EObject))
				return false;
			
			if (selected instanceof Index) {
				if (((Index)selected).isSystemGenerated())
					return false;
			} else {
				ArrayList list = EMFUtilities.getRelatedOpenObjects(selected);
				if (list.size() > 0) {
					relatedOpenObjects.addAll(list);
					return false;
				}
			}
		}
		
		return true;
	}
}
