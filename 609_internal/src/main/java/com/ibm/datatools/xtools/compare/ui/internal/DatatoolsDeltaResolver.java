package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * This subclass of DeltaResolver changes only how destination containers are added; everything
 * else is inherited unchanged.
 */
public class DatatoolsDeltaResolver extends DeltaResolver{
	@Override
	protected void addDestinationContainer(Resource destination, Location destinationContainerLocation, Delta delta) {
		// Look up the destination container in the resource before the default handling; the result is not used
		matcher.find(destination, destinationContainerLocation.getId());
		// The base resolver's container handling always runs after the lookup, with the same
		// destination, location and delta it was given.
		super.addDestinationContainer(destination, destinationContainerLocation, delta);
	} 
}
