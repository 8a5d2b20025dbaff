package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SupportedLocales</b></em>'.
 * @model
 * @generated
 */
public interface SupportedLocales extends EObject {
	/**
	 * Returns the value of the '<em><b>Locale</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getLocale();
} // SupportedLocales
