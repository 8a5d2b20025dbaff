/*
 * Tree node contract: parent link, display name and whether children exist.
 */
package com.ibm.datatools.aqt.dse;

import org.eclipse.core.runtime.IAdaptable;

public interface IAqtDseNode extends IAdaptable 
{
  public IAqtDseNode getParentAqtNode();
  public String getName();
  public boolean hasChildren();
}
