/*
 * Opens the database object editor for one selected model object, or shows a warning when the
 * object cannot be altered. selectionChanged enables the action only for a one-element selection
 * whose container is not a LUWGenericNickname model element. run asks isActionOK whether the
 * object is a system-generated index or has related objects already open, and getMessage turns
 * those collected objects into the warning text. run reads the selection from the event held by
 * the action, so selectionChanged must have been called before run.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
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

/**
 * This action class sets the action image, text and handler for
 * opening db editor for a db object is enabled when it support
 * editing(GUI)
 *
 */
public class RetargetDoubleClickAction extends AbstractAction {
	private static final String TEXT = ResourceLoader.UI_MENU_ALTER;

	
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
		// The same open image is passed as both image arguments and the alter label as both text
		// arguments.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// Enabled is the default, so a null or non-structured selection leaves the action enabled;
		// only a selection of other than one element, or a child of a nickname, disables it.
		boolean enablement = true;
		ISelection selection = event.getSelection();
		if (selection != null && (selection instanceof IStructuredSelection)) {
			if (((IStructuredSelection) selection).size() != 1) {
				enablement = false;
			}
			else {
				Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
				if (selectedObj instanceof EObject) {
					// The test is on the container's EClass name rather than a Java type, and the
					// selected object's own class is never checked here.
					EObject container = ContainmentServiceImpl.INSTANCE.getContainer((EObject) selectedObj);
					if ((container != null) && "LUWGenericNickname".equals(container
									.eClass().getName())) {
						enablement = false;
					}
				}
			}
		}
		setEnabled(enablement);
	}
	
	public void run() {
		// isActionOK fills this list only when related open objects block the edit; it stays empty
		// for a system-generated index.
		ArrayList relatedOpenObjects = new ArrayList(4);
		if (isActionOK(event.getSelection(), relatedOpenObjects) == false) {
			// handle if the object is a system generated PK index
			Object eobj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			// Three message cases: a system-generated index gets a reason naming it, any other
			// SQLObject gets the list of related open objects, and anything else gets the generic
			// cannot-perform text.
			String message = new String();
			if ((eobj != null) && (eobj instanceof SQLObject)) {
				String objname = ((SQLObject) eobj).getName();
				if (eobj instanceof Index && ((Index) eobj).isSystemGenerated()) {
					String reason =
						MessageFormat.format(
							com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1,
							new Object[] { objname });
					message =
						MessageFormat.format(
							com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2,
							new Object[] { SchemaManagerMessages.Alter_Action, reason });
				}
				else {
					message = getMessage(objname, relatedOpenObjects);
				}
			}
			else {
				message =
					MessageFormat.format(
						com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
						new Object[] { SchemaManagerMessages.Alter_Action });
			}
			MessageDialog.openWarning(
				DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
				SchemaManagerMessages.Alter_Title,
				message);
		}
		else {
			// For a structured selection, isActionOK returning true means the first element is an
			// EObject, so the cast holds there.
			new DBEditorHelper().startDBEditor((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement());
		}
	}

	/**
	 * Each related object becomes one tab-indented, newline-ended line of its fully qualified
	 * name. For example, two objects give "\t<name1>\n\t<name2>\n". That block fills the second
	 * argument of the CANNOT_PERFORM_1 pattern, after the alter action name.
	 */
	private String getMessage(String objname, ArrayList relatedOpenObjects) {
		StringBuffer buf = new StringBuffer(40);
		for (int index = 0; index < relatedOpenObjects.size(); index++) {
			buf.append('\t');
			buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject) relatedOpenObjects.get(index))).append('\n');
		}
		String reasons = buf.toString();
		String message =
			MessageFormat.format(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, new Object[] { SchemaManagerMessages.Alter_Action, reasons });
		return message;
	}

	/**
	 * Returns false for a system-generated index, or for any other EObject that has related open
	 * objects, which are appended to relatedOpenObjects. Indexes are never checked for open
	 * related objects. A selection that is not an IStructuredSelection returns true.
	 */
	protected static boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {
		boolean ok = true;
		if (selection instanceof IStructuredSelection) {
			// A null or non-EObject first element returns false.
			Object firstElement = ((IStructuredSelection) selection).getFirstElement();
			if (firstElement instanceof EObject) {
				EObject selected = (EObject) firstElement;
				if (selected instanceof Index) {
					if (((Index) selected).isSystemGenerated()) {
						ok = false;
					}
				}
				else {
					ArrayList related = EMFUtilities.getRelatedOpenObjects(selected);
					if (related.size() > 0) {
						relatedOpenObjects.addAll(related);
						ok = false;
					}
				}
			}	
			else {
				ok = false;
			}
		}
		return ok;
	}
}
