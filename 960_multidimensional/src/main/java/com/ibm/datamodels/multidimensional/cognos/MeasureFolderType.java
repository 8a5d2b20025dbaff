package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MeasureFolderType</b></em>'.
 * @model
 * @generated
 */
public interface MeasureFolderType extends ReportObjectType {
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
	EList<MeasureType> getMeasure();

	/**
	 * Returns the value of the '<em><b>MeasureFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureFolderType> getMeasureFolder();
} // MeasureFolderType
