/*
 * The factory falls back to this host-variable adapter for LUW and unmatched databases. Both tests
 * return false for every node, so getName stays null and getLocation stays 0.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import lpg.runtime.IAst;

public class LUWHostVariableItemAdapter implements IHostVariableItemAdapter 
{
	String 	varName; 
	int		varLocation; 
	
	public int getLocation() {
		return varLocation;
	}

	public String getName() {
		return varName;
	}

	public boolean isDynamicParameter(IAst node) 
	{
		boolean retValue = false;
		return retValue;
	}
	
	public boolean isHostVariable(IAst node) {
		boolean retValue = false;
		return retValue;
	}

}
