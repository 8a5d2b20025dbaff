package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Group</b></em>'.
 * @model
 * @generated
 */
public interface Group extends SectionObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);
} // Group
