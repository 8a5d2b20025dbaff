/*
 * Supplies the object-list action that shows a schema's aliases as a flat subset, offered only
 * when the first selected element is a schema whose database is a z/OS database. getAction checks
 * the selection and, when it qualifies, builds a fresh inner action carrying the alias icon. That
 * action supplies a ZSeriesAliasSubset through createFolder. Any other selection gets a null
 * action.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesAliasSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/** 
 * Show alias provider that returns a show alias subset action
 * if the selection is a schema of a z/OS database. Otherwise
 * the method returns a null reference.
 * 
 */
public class ShowAliasSubsetActionProvider implements ObjectListActionProvider {

  public ShowAliasSubsetActionProvider() {
    super();
  }

  /**
   * A new action is built on each qualifying call, so no action state is shared between
   * selections.
   */
  public Action getAction(ISelection sel) {
    // For alias subset, the only supported selection is a schema.
    Action action = null;

    // The cast requires a structured selection. On an empty one getFirstElement yields null, which
    // fails the instanceof test and so produces a null result.
    Object selObject = ((IStructuredSelection) sel).getFirstElement();
    // A schema with no database also fails, because instanceof is false for null.
    boolean isZSeries =
      selObject instanceof Schema
        && ((Schema) selObject).getDatabase() instanceof ZSeriesDatabase;
    if (isZSeries) {
      action = new ShowAliasSubsetAction();
    }
    return action;
  }

  /**
   * createFolder is this action's only hook here; it returns the z/OS alias folder for the name it
   * is given.
   */
  private class ShowAliasSubsetAction
    extends com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction {
    public ShowAliasSubsetAction() {
      super(IAManager.FlatFolder_aliases);
      setImageDescriptor(ImageDescription.getAliasDescriptor());
    }

    protected FlatFolder createFolder(String foldName) {
      return new ZSeriesAliasSubset(foldName);
    }
  }

  /**
   * Returns a fixed legal notice string that plays no part in the action logic.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
