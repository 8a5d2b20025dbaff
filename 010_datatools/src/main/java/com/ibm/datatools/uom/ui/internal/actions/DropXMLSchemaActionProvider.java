package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.server.xml.schema.drop.DropXMLSchemaAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Provides DropXMLSchemaAction object for "Drop XML Schema Document"
 * 
 */
public class DropXMLSchemaActionProvider implements ObjectListActionProvider
{

  /**
   * returns "DropXMLSchemaAction" object or "null" based on the selected object.
   */
  public Action getAction(ISelection selection)
  {
    /*
     * if selection is not available or of an unexpected type, no need to bother. We should immediately
     * return null.
     */
    if (!(selection instanceof StructuredSelection)) return null;

    // Only a single selected element yields an action; an empty or multiple selection returns
    // null.
    IStructuredSelection originalStructuredSelection = (StructuredSelection) selection;
    if(originalStructuredSelection.size() != 1) return null;
    
    DropXMLSchemaAction action = new DropXMLSchemaAction();
    action.selectionChanged(originalStructuredSelection);
    // Enabled outright once the selection is passed in; the action is not asked whether this
    // element can be dropped.
    action.setEnabled(true);
    return action;
  }

  public static String copyright() { 
      return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$ 
      "\uFFFD Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
  } 

}
