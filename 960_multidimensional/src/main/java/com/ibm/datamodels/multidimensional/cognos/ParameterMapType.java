package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ParameterMapType</b></em>'.
 * @model
 * @generated
 */
public interface ParameterMapType extends ModelObjectType {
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
	 * Returns the value of the '<em><b>QueryItemMap</b></em>' containment reference.
	 * @generated
	 */
	QueryItemMapType getQueryItemMap();

	/**
	 * Sets the value of the '{@link #getQueryItemMap() <em>QueryItemMap</em>}' reference.
	 * @generated
	 */
	void setQueryItemMap(QueryItemMapType value);

	/**
	 * Returns the value of the '<em><b>ParameterMapEntry</b></em>' containment reference list.
	 * @generated
	 */
	EList<ParameterMapEntryType> getParameterMapEntry();
} // ParameterMapType
