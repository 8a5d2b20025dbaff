/*
 * Context-menu action that opens the start-instance task assistant. run takes the first element of
 * the selection stored by selectionChanged. For an Instance, it first shows a
 * ConnectionProfileSelectionDialog on the active shell and stops unless the dialog returns 0, the
 * JFace Window.OK code. Any element, Instance or not, is then wrapped in a StartInstanceTAInput
 * and passed to TaskAssistantHelper with the startinstance editor and task ids.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.startinstance.StartInstanceTAInput;
import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

public class StartInstanceAction extends Action {

  private static final String TEXT = IAManager.StartInstanceAction_StartInstance;
  /**
   * Set by selectionChanged; run dereferences it, so it must be set before run.
   */
  protected SelectionChangedEvent event;
  protected CommonViewer viewer;

  
  public StartInstanceAction() {
    super();
    this.setText(TEXT);
    this.setToolTipText(TEXT);
    this.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/start.gif"));
  }
  
  public void setCommonViewer(CommonViewer viewer) {
    this.viewer = viewer;
  }
  
  public void selectionChanged(SelectionChangedEvent event) {
    this.event = event;
  }
  
  public void run() {
    Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
	if (obj instanceof Instance) {
		ConnectionProfileSelectionDialog dialog = 
			new ConnectionProfileSelectionDialog(Display.getDefault().getActiveShell(),
				(Instance)obj);
	
		int status = dialog.open();
		// Cancel, or any other non-OK code, ends run without starting the assistant. Elements that
		// are not Instances skip the dialog entirely.
		if (status != 0) {
			return;
		}
	}
    // run passes on the original selected object, not anything read back from the dialog.
    StartInstanceTAInput input = new StartInstanceTAInput(obj, "com.ibm.datatools.instance.startinstance");
    (new TaskAssistantHelper()).startTaskAssistant(obj, "datatools.adm.db2.luw.ui.StartInstanceEditor", "com.ibm.datatools.instance.startinstance", input);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
}
