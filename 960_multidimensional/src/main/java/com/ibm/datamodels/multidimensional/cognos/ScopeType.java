package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ScopeType</b></em>'.
 * @model
 * @generated
 */
public interface ScopeType extends EObject {
	/**
	 * Returns the value of the '<em><b>LevelRef</b></em>' attribute.
	 * @generated
	 */
	String getLevelRef();

	/**
	 * Sets the value of the '{@link #getLevelRef() <em>LevelRef</em>}' attribute.
	 * @generated
	 */
	void setLevelRef(String value);

	/**
	 * Returns the value of the '<em><b>MeasureScope</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureScopeType> getMeasureScope();
} // ScopeType
