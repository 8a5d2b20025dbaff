package com.ibm.datatools.xtools.compare.ui.internal.strategy;

/**
 * Define constants for custom strategies
 * 
 *
 */
public class DataStrategyConstants {

	// Custom object map that will keep a map of container eobjects and
	// a list of deltas that belong to the package.
	public static final String PackageDeltaContainerMap = "PackageDeltaContainerMap";
}
