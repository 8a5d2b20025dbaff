package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>ExpressionType</b></em>'.
 * @model
 * @generated
 */
public interface ExpressionType extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>Functionref</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getFunctionref();

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRefobj();

	/**
	 * Returns the value of the '<em><b>RefobjViaShortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<RefobjViaShortcutType> getRefobjViaShortcut();
} // ExpressionType
