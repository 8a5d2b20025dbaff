/*
 * Stores a boolean against a node's ancestor and looks up ancestors in the parse tree.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import lpg.runtime.IAst;

public interface ISQLStatementParentMap 
{

	public boolean put(IAst node, boolean value);
	public Boolean get(IAst node);
	public IAst getAncestor(IAst node);
	public IAst getNearestDislayedAncestor(IAst node);
}
