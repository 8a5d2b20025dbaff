package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PreviewFiltersType</b></em>'.
 * @model
 * @generated
 */
public interface PreviewFiltersType extends EObject {
	/**
	 * Returns the value of the '<em><b>PreviewFilter</b></em>' containment reference list.
	 * @generated
	 */
	EList<PreviewFilterType> getPreviewFilter();
} // PreviewFiltersType
