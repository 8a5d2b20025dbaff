/*
 * Simplest display-name strategy: the display text is just the descriptor's connection name,
 * unchanged.
 */
package com.ibm.datatools.core.connection.information.display.strategy;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

public class DefaultConnectionDisplayNameStrategy extends
		AbstractConnectionDisplayNameStrategy implements
		IConnectionDisplayNameStrategy {

	/**
	 * The strategy name is not set here, so getStrategyName returns null until a caller sets it.
	 */
	public DefaultConnectionDisplayNameStrategy() {
		super();
	}
	
	/*
	 * 
	 * This strategy will return the connection name as the display text. 
	 * 
	 * 
	 * @see com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy#getConnectionDisplayNameText(com.ibm.datatools.core.
	 * connection.information.IConnectionDescriptor)
	 */
	public String getConnectionDisplayNameText(
			IConnectionDescriptor connectionDescriptor) {
		// There is no null check, so a null descriptor throws NullPointerException, and a null
		// connection name is passed straight through.
		return connectionDescriptor.getConnectionName();
	}

}
