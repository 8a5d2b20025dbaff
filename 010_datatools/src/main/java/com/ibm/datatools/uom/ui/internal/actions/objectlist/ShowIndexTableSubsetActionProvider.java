/*
 * Chooses which show action fits a selection of objects in an LUW database. getAction first
 * rejects selections whose first element has no LUWDatabase ancestor. It then scans every element
 * and picks a table, view or table subset action from the kinds of objects it met.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.actions.objectlist.ShowViewSubsetAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Provide action to show all tables that the selected indexes target.
 * Show table action will be provided if the selection belongs to an LUW database.
 *
 */
public class ShowIndexTableSubsetActionProvider implements ObjectListActionProvider 
{
  private class ShowIndexTableSubsetAction extends AbstractShowSubsetAction
  {
    public ShowIndexTableSubsetAction() {
      super(IAManager.ListView_table);
      setImageDescriptor(ImageDescription.getTableDescriptor());
    }

    protected FlatFolder createFolder(String selectionLabel)
    {
      return new TableSubset(selectionLabel);
    }
  }
  
  /**
   * The selection is cast to IStructuredSelection, so callers must pass one. Only the first
   * element is checked for an LUW ancestor; later elements are not.
   */
  public Action getAction(ISelection sel) 
  {
    if (!isLUW(((IStructuredSelection) sel).getFirstElement()))
      return null;
    boolean justTables = true;
    boolean justViews = true;
    boolean justMQTs = false;
    // Each element clears flags: a view clears justTables, an MQT clears justTables and justViews,
    // and anything else clears justViews. For example, a view plus a plain table ends with both
    // flags false and yields ShowIndexTableSubsetAction.
    for (Iterator<Object> iter = ((IStructuredSelection) sel).iterator(); iter.hasNext();)
    {
      Object selobj = iter.next();
      if (selobj instanceof DB2View)
      {
        justMQTs = false;
        justTables = false;
      }
      else if (selobj instanceof DB2MaterializedQueryTable)
      {
        justViews = false;
        justTables = false;
      }
      else
      {
        justViews = false;
        justMQTs = false;
      }
    }
    // True only when no element was a view or an MQT.
    if (justTables)
    {
      return new ShowTableSubsetAction();
    }
    // Reached when every element was a DB2View; a selection holding only an MQT falls to the else
    // branch.
    if (justViews)
    {
      return new ShowViewSubsetAction();
    }
    else
    {
      return new ShowIndexTableSubsetAction();
    }
  }
  
  private static boolean isLUW(Object selobj)
  {
    LUWDatabase idb = (LUWDatabase) ObjectListUtility.getAncestorByType(selobj, LUWDatabase.class);
    if (idb != null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  public static String copyright()
  {
    return 
        "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
        "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
        "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
        "Schedule Contract with IBM Corp."; //$NON-NLS-1$
  } 
   
}
