/*
 * Base class for display-name strategies: it stores a strategy name, null until setStrategyName is
 * called, and leaves building the display text to subclasses.
 */
package com.ibm.datatools.core.connection.information.display.strategy;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

public abstract class AbstractConnectionDisplayNameStrategy implements
		IConnectionDisplayNameStrategy {
	
	private String strategyName = null;
	
	public void setStrategyName(String strategyName)
	{
		this.strategyName = strategyName;
	}
	
	public String getStrategyName()
	{
		return strategyName;
	}
	
		
	public abstract String getConnectionDisplayNameText(IConnectionDescriptor connectionDescriptor);

}
