// Stand-in for com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil of the compare-merge framework (another
// product, not served): what a location's feature is.
package com.ibm.xtools.comparemerge.emf.delta.util;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;

import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.LocationType;

public class LocationUtil {

	public static boolean isResource(Location location) {
		return location != null && location.getType() == LocationType.RESOURCE_LOCATION_LITERAL;
	}

	public static boolean isEAnnotation(Location location) {
		return location != null && location.getType() == LocationType.EANNOTATION_LOCATION_LITERAL;
	}

	public static boolean isAttribute(Location location) {
		return location != null && location.getFeature() instanceof EAttribute;
	}

	public static boolean isReference(Location location) {
		return location != null && location.getFeature() instanceof EReference;
	}

	public static boolean isContainmentReference(Location location) {
		return isReference(location) && ((EReference) location.getFeature()).isContainment();
	}
}
