/*
 * Supplies the object-list action that lists the aliases referring to a table or view. isZSeries
 * accepts the first selected element when it is a z/OS table, or a DB2 view whose schema belongs
 * to a z/OS database. getAction turns that test into a fresh inner action or null. The action
 * reuses the alias label and icon and returns a ZSeriesReferencingAliasSubset from createFolder.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesReferencingAliasSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/** 
 * Provider that returns a show referencing alias subset action
 * if the selection is a z/OS table or a view of a z/OS database.
 * Otherwise the method returns a null reference.
 * 
 */
public class ShowReferencingAliasSubsetActionProvider implements ObjectListActionProvider {

  public ShowReferencingAliasSubsetActionProvider() {
    super();
  }

  public Action getAction(ISelection sel) {
    return isZSeries(sel) ? new ShowReferencingAliasSubsetAction() : null;
  }

  /**
   * Static because it reads only the selection. The cast requires a structured selection; an empty
   * one gives a null element, which fails both branches and returns false.
   */
  private static boolean isZSeries(ISelection sel) {
    Object selObject = ((IStructuredSelection) sel).getFirstElement();
    
    // A z/OS table qualifies by its type alone, with no look at its schema or database.
    if (selObject instanceof ZSeriesTable) {
    	return true;
    }
    
    // A view must have a non-null schema before getDatabase is called; a view with no schema, or
    // one in a non-z/OS database, falls through to false.
    if (selObject instanceof DB2View
    	&& ((DB2View) selObject).getSchema() != null
    	&& ((DB2View) selObject).getSchema().getDatabase() instanceof ZSeriesDatabase) {
    	return true;
    }
    
    return false;
  }

  private class ShowReferencingAliasSubsetAction
    extends com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction {
    public ShowReferencingAliasSubsetAction() {
      // The label is the general alias text, so this action and the schema alias action can show
      // the same caption.
      super(IAManager.ShowAliasSubsetAction_ShowAlias);
      setImageDescriptor(IconManager.getImageDescriptor(IconManager.ALIAS));
    }

    protected FlatFolder createFolder(String foldName) {
      return new ZSeriesReferencingAliasSubset(foldName);
    }
  }

  /**
   * Returns a fixed legal notice string that plays no part in the action logic.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
