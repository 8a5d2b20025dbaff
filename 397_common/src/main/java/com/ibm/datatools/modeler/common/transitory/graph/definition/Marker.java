package com.ibm.datatools.modeler.common.transitory.graph.definition;

class Marker implements IMarker {
	/**
	 * Used as a bit index by MarkerSet, so it must not be negative.
	 */
	private int value;  // Unique key identifier of this marker
	Marker(int value) {
		this.value = value;
	}
	
    public int getValue() {
        return value;
    }
}
