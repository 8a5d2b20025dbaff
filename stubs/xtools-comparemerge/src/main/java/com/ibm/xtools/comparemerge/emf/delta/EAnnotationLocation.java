// Stand-in for com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation of the compare-merge framework (another
// product, not served): a place inside an annotation of an element (its details or contents): the annotation's source
// and matching id, and the matching id of the element it annotates.
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EAnnotationLocation extends EObjectLocation {

	private final EAnnotation annotation;
	private final String annotationMatchingId;
	private final String modelElementMatchingId;

	public EAnnotationLocation(EObject object, String objectMatchingId, EStructuralFeature feature, int index,
			String valueMatchingId, EAnnotation annotation, String annotationMatchingId, String modelElementMatchingId) {
		super(object, objectMatchingId, feature, index, valueMatchingId);
		this.annotation = annotation;
		this.annotationMatchingId = annotationMatchingId;
		this.modelElementMatchingId = modelElementMatchingId;
	}

	public LocationType getType() {
		return LocationType.EANNOTATION_LOCATION_LITERAL;
	}

	public String getSource() {
		return annotation.getSource();
	}

	public String getEAnnotationMatchingID() {
		return annotationMatchingId;
	}

	public String getEModelElementMatchingID() {
		return modelElementMatchingId;
	}
}
