package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Calculation</b></em>'.
 * @model
 * @generated
 */
public interface Calculation extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getCalculation() <em>Calculation</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);
} // Calculation
