/*
 * Contract for turning a connection descriptor into display text, with a settable name that
 * identifies the strategy.
 */
package com.ibm.datatools.core.connection.information.display.strategy;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

public interface IConnectionDisplayNameStrategy {

	public void setStrategyName(String strategyName);
	
	public String getStrategyName();
	
	public String getConnectionDisplayNameText(IConnectionDescriptor connectionDescriptor);
}
