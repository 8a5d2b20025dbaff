package com.ibm.datatools.core.connection.information;

import com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Provides a service for getting live connection information. 
 */
public interface IConnectionInformationService {
	
	/**
	 * Created when the interface is first initialized, so the extension registry is read once and
	 * every caller shares the same maps.
	 */
	public static ConnectionInformationService INSTANCE = new ConnectionInformationService();
		
	
	/**
	 * A profile base property naming a registered strategy, or "default". Any other name is
	 * ignored.
	 */
	public static final String PROP_DISPLAY_STRATEGY = "com.ibm.datatools.core.connection.information.displayStrategy";
	
	//Get connection information for a given connection profile
	IConnectionDescriptor getConnectionInformation(
			IConnectionProfile connectionProfile);
	
	//Get display strategy for a given connectionProfile
	IConnectionDisplayNameStrategy getDisplayStrategy(IConnectionInformationProvider helper, IConnectionProfile connectionProfile);
}
