/*
 * Context-menu action that opens the start-database task assistant for the selected element.
 * Providers give it the viewer and a selection event. run resolves the first selected element to
 * its connection profile through ModelHelper and builds a StartDatabaseTAInput from that profile.
 * It then opens the editor through TaskAssistantHelper, passing the raw element as the editor's
 * object. shouldBeEnabled lets callers gate the action on the element's profile.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase.StartDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class StartDatabaseAction extends Action {

  private static final String TEXT = IAManager.StartDatabaseAction_Start;
  /**
   * Must be set through selectionChanged before run is called, because run dereferences it.
   */
  protected SelectionChangedEvent event;
  protected CommonViewer viewer;

  public StartDatabaseAction() {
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
  
  /**
   * Returns false when no profile resolves for the element; otherwise returns the result of
   * isDB2UDB. Unlike the rollforward action, it applies no version condition.
   */
  public boolean shouldBeEnabled(Object o) {
    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
    if (cp == null) {	
    	return false;
	}
    ModelHelper modelHelper = new ModelHelper(cp);	

    return modelHelper.isDB2UDB();	
  }
  
  public void run() {
    Object o = ((IStructuredSelection)event.getSelection()).getFirstElement();    
    // The input receives the resolved profile, while startTaskAssistant receives the selected
    // element itself.
    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);  	
    StartDatabaseTAInput input = new StartDatabaseTAInput(cp, "com.ibm.datatools.database.startdatabase");
    (new TaskAssistantHelper()).startTaskAssistant(((IStructuredSelection)event.getSelection()).getFirstElement(), "datatools.adm.db2.luw.ui.StartDatabaseEditor", "com.ibm.datatools.database.startdatabase", input);

  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
}
