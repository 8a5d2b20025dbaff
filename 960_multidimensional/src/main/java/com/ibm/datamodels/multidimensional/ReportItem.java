package com.ibm.datamodels.multidimensional;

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
} // ReportItem
