package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Filter</b></em>'.
 * @model
 * @generated
 */
public interface Filter extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getFilter() <em>Filter</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);
} // Filter
