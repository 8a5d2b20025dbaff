package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityDefinitionSet</b></em>'.
 * @model
 * @generated
 */
public interface SecurityDefinitionSet extends EObject {
	/**
	 * Returns the value of the '<em><b>IncludeRule</b></em>' attribute.
	 * @generated
	 */
	IncludeRuleType getIncludeRule();

	/**
	 * Sets the value of the '{@link #getIncludeRule() <em>IncludeRule</em>}' attribute.
	 * @generated
	 */
	void setIncludeRule(IncludeRuleType value);

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRefobj();

	/**
	 * Returns the value of the '<em><b>Viewref</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getViewref();
} // SecurityDefinitionSet
