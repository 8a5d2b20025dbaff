package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.quiesce.QuiesceDatabaseTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Provide the action for making a database quiesce.
 * 
 */
public class QuiesceDatabaseAction extends Action {
  /**
   * Action that opens the quiesce database task assistant for the selected EObject.
   */
  private static final String TEXT = IAManager.QuiesceDatabaseAction_Quiesce;
  
  protected CommonViewer viewer;
  protected SelectionChangedEvent event;
  

  /**
   * Constructs an instance of this class.
   */
  public QuiesceDatabaseAction() {
    super();
    setText(TEXT);
    setToolTipText(TEXT);
    setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/quiesce.gif"));
  }
  
  /**
   * Sets the viewer the action works on.
   * 
   * @param viewer
   */
  public void setCommonViewer(CommonViewer viewer) {
    this.viewer = viewer;
  }
  
  /**
   * Remembers the selection event used when the action is run.
   * 
   * @param event 
   */
  public void selectionChanged(SelectionChangedEvent event) {
    this.event = event;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  }

  /**
   * Opens the quiesce database task assistant for the selected object.
   */
  public void run() {
    // Any failure, such as a null event or a selection that is not an EObject, is caught,
    // printed and shown to the user; no task assistant opens.
    try {
      QuiesceDatabaseTAInput input = new QuiesceDatabaseTAInput
      ((EObject)((IStructuredSelection)event.getSelection()).getFirstElement(), 
      "com.ibm.datatools.database.quiesce");
      
      new TaskAssistantHelper().startTaskAssistant((EObject)((IStructuredSelection)event.getSelection()).getFirstElement(),
      "datatools.adm.db2.luw.ui.QuiesceDatabaseEditor",
      "com.ibm.datatools.database.quiesce", input);
    } catch (Exception e) {
      e.printStackTrace();
      MessageDialog.openError(null, TEXT, e.toString());
    }
  }

}
