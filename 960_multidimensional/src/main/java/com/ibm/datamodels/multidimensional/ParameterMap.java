package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ParameterMap</b></em>'.
 * @model
 * @generated
 */
public interface ParameterMap extends ModelObject {
	/**
	 * Returns the value of the '<em><b>AttributeMap</b></em>' containment reference.
	 * @generated
	 */
	AttributeMap getAttributeMap();

	/**
	 * Sets the value of the '{@link #getAttributeMap() <em>AttributeMap</em>}' reference.
	 * @generated
	 */
	void setAttributeMap(AttributeMap value);

	/**
	 * Returns the value of the '<em><b>DefaultValue</b></em>' attribute.
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>ParameterMapEntry</b></em>' containment reference list.
	 * @generated
	 */
	EList<ParameterMapEntry> getParameterMapEntry();
} // ParameterMap
