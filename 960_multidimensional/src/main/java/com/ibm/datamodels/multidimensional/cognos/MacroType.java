package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>MacroType</b></em>'.
 * @model
 * @generated
 */
public interface MacroType extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * @generated
	 */
	FeatureMap getMixed();
} // MacroType
