package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Dimension</b></em>'.
 * @model
 * @generated
 */
public interface Dimension extends Entity {
	/**
	 * Returns the value of the '<em><b>OwnSectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	SectionObject getOwnSectionobject();

	/**
	 * Sets the value of the '{@link #getOwnSectionobject() <em>OwnSectionobject</em>}' reference.
	 * @generated
	 */
	void setOwnSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	DimensionType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(DimensionType value);

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Hierarchy#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	EList<Hierarchy> getHierarchy();

	/**
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Measure#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	EList<Measure> getMeasure();
} // Dimension
