/*
 * Popup action that opens the multi-page object editor in privilege mode for one selected catalog
 * object. Selection changes update enablement. run first turns a selected connection profile into
 * its shared database, then asks isActionOK, which fills a caller-supplied list with related open
 * objects. If the check fails, a warning is shown whose text depends on whether the object is a
 * system generated index, has related open objects, or is not a model object at all. Otherwise a
 * configured editor input is opened, and any failure while opening is logged.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class AlterPrivilegesAction extends AbstractAction {

  private static final String TEXT = SchemaManagerMessages.Privileges_Action;
  private static final String DBObject_Editor = "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";

  public AlterPrivilegesAction() {
  }

  public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  /**
   * Enabled only for exactly one selected element whose containment parent is not of the EClass
   * named LUWGenericNickname; a selection that is not structured leaves the action enabled.
   */
  public void selectionChanged(final SelectionChangedEvent event) {
    super.selectionChanged(event);
	boolean enablement = true;
	ISelection selection = event.getSelection();
//	The action is disabled for multiple selections and for objects inside a generic nickname
	if (selection instanceof IStructuredSelection) {
		if (((IStructuredSelection) selection).size() != 1) {
			enablement = false;
		} else {
			Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
			if (selectedObj instanceof EObject) {
				EObject container = ContainmentServiceImpl.INSTANCE.getContainer((EObject)selectedObj);
				if (container != null && "LUWGenericNickname".equals(container.eClass().getName())) {
					enablement = false;
				}
			}
		}
	}
	setEnabled(enablement);	
}
  
  public void run() {
	  // Filled by isActionOK with the objects that block the alter, then listed in the warning
	  // text.
	  ArrayList relatedOpenObjects = new ArrayList(4);
	  IStructuredSelection selection = (IStructuredSelection) event.getSelection();
	  // resolve a selected connection profile to its database
	  Object selObj = selection.getFirstElement();
	  // The profile is swapped for its shared database only when its managed connection yields a
	  // ConnectionInfo; otherwise the profile itself stays selected and isActionOK rejects it as
	  // not being an EObject.
	  if (selObj != null && selObj instanceof IConnectionProfile) {
		  ConnectionInfo connInfo = null;	
		  IManagedConnection managedConnection = ((IConnectionProfile) selObj).getManagedConnection(ConnectionInfo.class.getName());
		  if (managedConnection != null) {
			  IConnection iconnection = managedConnection.getConnection();
			  if (iconnection != null) {
				  connInfo = (ConnectionInfo) iconnection.getRawConnection();   	
			  }
			  if (connInfo != null) {
				  selObj = connInfo.getSharedDatabase();
			  }
			  selection = new StructuredSelection(selObj);
		  }
	  }
	  
    if (!isActionOK(selection, relatedOpenObjects)) {
      Object eobj = selection.getFirstElement();
      String message = "";
      // Three message cases: a system generated index gets a reason naming it, any other SQL
      // object lists its related open objects, and anything else gets the generic cannot-perform
      // text.
      if (eobj != null && eobj instanceof SQLObject) {
          String objname = ((SQLObject)eobj).getName();
          // explain why a system generated index cannot be altered
          if (eobj instanceof Index && ((Index) eobj).isSystemGenerated()) {
            String reason = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1, 
            		objname);
            message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2,
            		new Object[]{SchemaManagerMessages.Alter_Action, reason});
          } else {
            message = getMessage(objname, relatedOpenObjects);
          }
      } else {
      message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
                   new Object[]{SchemaManagerMessages.Alter_Action});
      }
      MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
          SchemaManagerMessages.Alter_Title, message);
      return;
    }

    // Gets object from selection.
    EObject objForEdit = (EObject) selection.getFirstElement();
    // The editor input is built around a fresh configuration; if initializing that configuration
    // for the object fails, the action returns without opening anything or showing a message.
    DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
    DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, objForEdit, true); 
    if (!input.initializeDboPropertyConfiguration(objForEdit))
      return;
    input.setPrivilegeEditor(true);
    try {
      // The editor is looked up by the DBObject_Editor id; any exception from opening it is logged
      // at error level instead of being shown to the user.
      ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(
          input, DBObject_Editor);
    } catch (Exception ex) {
      ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    }

  }

  /**
   * Builds one tab-indented, newline-terminated fully qualified name per related object, so two
   * objects yield "\t<name1>\n\t<name2>\n", which fills the second argument of the cannot-perform
   * text.
   */
  private String getMessage(String objname, ArrayList relatedOpenObjects) {
    StringBuffer buf = new StringBuffer(40);
    for (int index = 0; index < relatedOpenObjects.size(); index++) {
      buf.append('\t');
      buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject) relatedOpenObjects.get(index)))
          .append('\n');
    }
    String reasons = buf.toString();
    String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
                      new Object[]{SchemaManagerMessages.Alter_Action, reasons});
    return message;
  }

  /**
   * Returns true for a selection that is not structured. For a structured one, an empty selection
   * or a non-EObject first element fails, and a system generated index fails. A non-index object
   * fails when EMFUtilities reports related open objects, which are then appended to
   * relatedOpenObjects. Related objects are never collected for indexes.
   */
  protected static boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {

    boolean ok = true;

    if (selection instanceof IStructuredSelection) {
      // A non-EObject element reaches the else branch.
      Object selected = ((IStructuredSelection) selection).getFirstElement();
      if (selected != null && selected instanceof EObject) {
        if (selected instanceof Index) {
          // a system generated index cannot be altered
          if (((Index) selected).isSystemGenerated()) {
            ok = false;
          }
        } else {
          ArrayList related = EMFUtilities.getRelatedOpenObjects((EObject) selected);
          if (related.size() > 0) {
            relatedOpenObjects.addAll(related);
            ok = false;
          }
        }
      } else {
        ok = false;
      }
    }
    return ok;
  }

}
