package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SupportedLocalesType</b></em>'.
 * @model
 * @generated
 */
public interface SupportedLocalesType extends EObject {
	/**
	 * Returns the value of the '<em><b>Locale</b></em>' containment reference list.
	 * @generated
	 */
	EList<LocaleType> getLocale();
} // SupportedLocalesType
