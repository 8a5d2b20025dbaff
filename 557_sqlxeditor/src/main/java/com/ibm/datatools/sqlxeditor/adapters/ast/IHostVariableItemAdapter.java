/*
 * Tests a parse node, then exposes the last matched variable's name and offset.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import lpg.runtime.IAst;

public interface IHostVariableItemAdapter 
{
	public boolean isHostVariable(IAst node);
	public boolean isDynamicParameter(IAst node);
	public int 		getLocation();
	public String 	getName();

}
