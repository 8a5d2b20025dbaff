/*
 * Context-menu action that opens the rollforward task assistant editor for the element selected in
 * a navigator view. A provider hands it the viewer and a selection event before the menu shows.
 * run later reads the first element from that stored event, wraps it in a RollforwardTAInput and
 * passes both to TaskAssistantHelper with the editor and task ids. shouldBeEnabled is a separate
 * check that callers can use to gate the action on the element's connection profile.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RollforwardDatabaseAction extends Action {

  private static final String TEXT = IAManager.RollforwardAction_Label;
  protected CommonViewer viewer;
  /**
   * Last selection handed in by selectionChanged. run dereferences it, so selectionChanged must be
   * called before run or run throws a NullPointerException.
   */
  protected SelectionChangedEvent event;

  public RollforwardDatabaseAction() {
    super();

    this.setText(TEXT);
    this.setToolTipText(TEXT);
    this.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/rollForward.gif"));
  }
  
  public void setCommonViewer(CommonViewer viewer) {
    this.viewer = viewer;
  }
  
  public void selectionChanged(SelectionChangedEvent event) {
    this.event = event;
  }

  /**
   * Returns true only when a connection profile resolves for the element and ModelHelper reports
   * both isDB2UDB and a version greater than V8.2. A null profile returns false before any
   * ModelHelper is built.
   */
  public boolean shouldBeEnabled(Object o) {
    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
    if (cp == null) {
        return false;
    }
    ModelHelper mh = new ModelHelper(cp);
    
    if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) {
        return true;
    }
    
    return false;
  }

  public void run() {
    Object sel = ((IStructuredSelection)event.getSelection()).getFirstElement();
    RollforwardTAInput input = new RollforwardTAInput(sel, "com.ibm.datatools.databaseortablespace.rollforward");
    (new TaskAssistantHelper()).startTaskAssistant(((IStructuredSelection)event.getSelection()).getFirstElement(), "datatools.adm.db2.luw.ui.RollforwardEditor", "com.ibm.datatools.databaseortablespace.rollforward", input);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
}
