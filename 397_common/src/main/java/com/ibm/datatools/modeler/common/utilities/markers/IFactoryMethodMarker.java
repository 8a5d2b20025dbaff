package com.ibm.datatools.modeler.common.utilities.markers;

/**
 * Has no methods; it only tags factory-method roles.
 */
public interface IFactoryMethodMarker {
	
	// Marker interface for factory method based programming
	
}
