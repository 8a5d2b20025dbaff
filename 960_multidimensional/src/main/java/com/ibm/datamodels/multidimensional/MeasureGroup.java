package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MeasureGroup</b></em>'.
 * @model
 * @generated
 */
public interface MeasureGroup extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Child</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureGroup> getChild();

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
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * @generated
	 */
	EList<Measure> getMeasure();
} // MeasureGroup
