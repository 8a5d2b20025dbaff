package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Expression</b></em>'.
 * @model
 * @generated
 */
public interface Expression extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>FuncRef</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getFuncRef();

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRefobj();

	/**
	 * Returns the value of the '<em><b>RefobjViaShortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<RefobjViaShortcut> getRefobjViaShortcut();
} // Expression
