/*
 * Context-menu action that opens the set-integrity task assistant editor for the selected model
 * object. A provider stores the viewer and a selection event first. run then casts the first
 * selected element to an EObject and builds a SetTableIntegrityTAInput from it with the
 * setintegrity task id. It passes both to TaskAssistantHelper along with the editor id.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.SetTableIntegrityTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class SetTableIntegrityAction extends Action {

  private static final String TEXT = IAManager.SETINTEGRITY_ACTION_NAME;
  protected CommonViewer viewer;
  /**
   * Set by selectionChanged and read by run. A null event inside run raises a NullPointerException
   * within the try block, so it is caught and reported in the error dialog like any other
   * exception.
   */
  protected SelectionChangedEvent event;

  public SetTableIntegrityAction() {
    super();

    this.setText(TEXT);
    this.setToolTipText(TEXT);
    this.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/set_integrity.gif"));
  }
  
  public void setCommonViewer(CommonViewer viewer) {
    this.viewer = viewer;
  }
  
  public void selectionChanged(SelectionChangedEvent event) {
    this.event = event;
  }

  /**
   * Any exception, including a failed cast of a non-EObject selection, is printed and shown to the
   * user.
   */
  public void run() {

    try {
      SetTableIntegrityTAInput input = new SetTableIntegrityTAInput((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(), "com.ibm.datatools.database.setintegrity");

      (new TaskAssistantHelper()).startTaskAssistant((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(), "datatools.adm.ui.SetIntegrityEditor", "com.ibm.datatools.database.setintegrity", input);
      
    } catch (Exception e) {
      e.printStackTrace();
      // A null parent shell is passed. The dialog body is the exception's toString, which is the
      // class name followed by the message if there is one.
      MessageDialog.openError(null, TEXT, e.toString());
    }
   }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
}
