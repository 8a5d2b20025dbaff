package com.ibm.datatools.modeler.common.utilities.markers;

/**
 * Carries no methods; implementing it only tags a type's role.
 */
public interface ICompositeMarker {

	// Marker interface for composite programming roles

}
