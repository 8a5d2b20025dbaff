package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ReportItem</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ReportItem extends DataItem {
	/**
	 * Returns the value of the '<em><b>RegularAggregate</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getRegularAggregate();

	/**
	 * Sets the value of the '{@link #getRegularAggregate() <em>RegularAggregate</em>}' attribute.
	 * @generated
	 */
	void setRegularAggregate(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' containment reference list.
	 * @generated
	 */
	EList<Role> getRole();

	/**
	 * Returns the value of the '<em><b>ConformanceRef</b></em>' attribute.
	 * @generated
	 */
	String getConformanceRef();

	/**
	 * Sets the value of the '{@link #getConformanceRef() <em>ConformanceRef</em>}' attribute.
	 * @generated
	 */
	void setConformanceRef(String value);

	/**
	 * Returns the value of the '<em><b>Currency</b></em>' attribute.
	 * @generated
	 */
	String getCurrency();

	/**
	 * Sets the value of the '{@link #getCurrency() <em>Currency</em>}' attribute.
	 * @generated
	 */
	void setCurrency(String value);

	/**
	 * Returns the value of the '<em><b>DisplayType</b></em>' attribute.
	 * @generated
	 */
	DisplayType getDisplayType();

	/**
	 * Sets the value of the '{@link #getDisplayType() <em>DisplayType</em>}' attribute.
	 * @generated
	 */
	void setDisplayType(DisplayType value);

	/**
	 * Returns the value of the '<em><b>Format</b></em>' attribute.
	 * @generated
	 */
	String getFormat();

	/**
	 * Sets the value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @generated
	 */
	void setFormat(String value);

	/**
	 * Returns the value of the '<em><b>MIMEType</b></em>' attribute.
	 * @generated
	 */
	String getMIMEType();

	/**
	 * Sets the value of the '{@link #getMIMEType() <em>MIMEType</em>}' attribute.
	 * @generated
	 */
	void setMIMEType(String value);

	/**
	 * Returns the value of the '<em><b>SemiAggregate</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getSemiAggregate();

	/**
	 * Sets the value of the '{@link #getSemiAggregate() <em>SemiAggregate</em>}' attribute.
	 * @generated
	 */
	void setSemiAggregate(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>SortOnRef</b></em>' attribute.
	 * @generated
	 */
	String getSortOnRef();

	/**
	 * Sets the value of the '{@link #getSortOnRef() <em>SortOnRef</em>}' attribute.
	 * @generated
	 */
	void setSortOnRef(String value);

	/**
	 * Returns the value of the '<em><b>UnSortable</b></em>' attribute.
	 * @generated
	 */
	boolean isUnSortable();

	/**
	 * Sets the value of the '{@link #isUnSortable() <em>UnSortable</em>}' attribute.
	 * @generated
	 */
	void setUnSortable(boolean value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * @generated
	 */
	UsageType getUsage();

	/**
	 * Sets the value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @generated
	 */
	void setUsage(UsageType value);

	/**
	 * Returns the value of the '<em><b>PromptInfo</b></em>' containment reference.
	 * @generated
	 */
	PromptInfo getPromptInfo();

	/**
	 * Sets the value of the '{@link #getPromptInfo() <em>PromptInfo</em>}' reference.
	 * @generated
	 */
	void setPromptInfo(PromptInfo value);
} // ReportItem
