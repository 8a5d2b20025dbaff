/*
 * Contract for building an object list action from the current workbench selection.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

public interface ObjectListActionProvider
{
  public String			IBM_COPYRIGHT					= "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
  "\ufffd Copyright IBM Corp. 2005, 2010. " + //$NON-NLS-1$
	"All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
	"Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Implementations may return null when no action applies, as ShowIndexTableSubsetActionProvider
   * does for selections outside an LUW database.
   */
  public Action getAction(ISelection sel);
}
