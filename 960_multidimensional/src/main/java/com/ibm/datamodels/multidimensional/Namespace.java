package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Namespace</b></em>'.
 * @model
 * @generated
 */
public interface Namespace extends SectionObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getNamespace() <em>Namespace</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);
} // Namespace
