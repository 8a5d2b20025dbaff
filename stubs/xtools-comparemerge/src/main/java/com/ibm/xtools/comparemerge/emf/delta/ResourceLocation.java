// Stand-in for com.ibm.xtools.comparemerge.emf.delta.ResourceLocation of the compare-merge framework (another
// product, not served): a place among a resource's top elements.
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.resource.Resource;

public class ResourceLocation extends Location {

	private final Resource resource;

	public ResourceLocation(Resource resource, int index, String valueMatchingId) {
		super(null, "", null, index, valueMatchingId); //$NON-NLS-1$
		this.resource = resource;
	}

	public LocationType getType() {
		return LocationType.RESOURCE_LOCATION_LITERAL;
	}

	/** The resource the place is in. */
	public Resource getPhysicalResource() {
		return resource;
	}
}
