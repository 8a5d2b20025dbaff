/*
 * Adds the shared rollforward database action to the submenu found at the backuprestoremenu path
 * of the navigator context menu. init captures the view's selection provider and viewer. Each
 * fillContextMenu resolves a connection profile from the first selected element and returns unless
 * ModelHelper reports a version greater than V8.2. Otherwise it hands the viewer and current
 * selection to the action and inserts it before the submenu's slot2 entry. The action is static,
 * so every provider instance shares one action object, and the most recent fill decides its viewer
 * and selection.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RollforwardDatabaseActionProvider extends CommonActionProvider {

  
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
  /**
   * Created once when the class loads; its viewer and event fields are overwritten on every menu
   * fill by any instance of this provider.
   */
  private static final RollforwardDatabaseAction action = new RollforwardDatabaseAction();
  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;
  protected ActionContributionItem ITEM;

  public void init(ICommonActionExtensionSite aSite) {
    super.init(aSite);

    // fillContextMenu builds its selection events from this provider and passes on this viewer, so
    // init must run first. The cast assumes the site's structured viewer is a CommonViewer.
    this.selectionProvider=aSite.getViewSite().getSelectionProvider();
    this.viewer = (CommonViewer) aSite.getStructuredViewer();

    this.initActionContributionItem();
  }

  
  public void fillContextMenu(IMenuManager menu) {
    Object selectedObject = ((IStructuredSelection) getContext().getSelection()).getFirstElement();
    Database db = null;
    IConnectionProfile cp = null;
    // A Database takes its profile from its live connection info when one exists, and otherwise
    // from a ProfileManager lookup by the name ConnectionUtil gives. An IConnectionProfile
    // selection is used directly, and any other element leaves cp null when ModelHelper is built.
    if (selectedObject instanceof Database) {
        db = (Database) selectedObject;
        ConnectionInfo connectionInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject((EObject) selectedObject);
        if (connectionInfo == null) {
            cp = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName(db));
        } else {
            cp = connectionInfo.getConnectionProfile();
        }
    } else if (selectedObject instanceof IConnectionProfile) {
        cp = (IConnectionProfile) selectedObject;
    }
    
    ModelHelper mh = new ModelHelper(cp);
    if (!mh.versionGreaterThan("V8.2")) {
        return;
    }
    IMenuManager submenu = 
      menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");
    // Without this submenu the action is not added anywhere, even when the version test passed.
    if (submenu == null)
      return;
    
    action.setCommonViewer(this.viewer);
    action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

    submenu.insertBefore("slot2", action);
  }

  protected void initActionContributionItem() {
    ITEM = new ActionContributionItem(action);
  }
}
