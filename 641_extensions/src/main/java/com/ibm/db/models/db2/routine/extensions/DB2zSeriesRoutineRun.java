package com.ibm.db.models.db2.routine.extensions;

/**
 * A representation of the model object '<em><b>DB2zSeriesRoutineRun</b></em>'.
 * @model
 * @generated
 */
public interface DB2zSeriesRoutineRun extends DB2RoutineRun {
	/**
	 * Returns the value of the '<em><b>CollectionId</b></em>' attribute.
	 * @generated
	 */
	String getCollectionId();

	/**
	 * Sets the value of the '{@link #getCollectionId() <em>CollectionId</em>}' attribute.
	 * @generated
	 */
	void setCollectionId(String value);
} // DB2zSeriesRoutineRun
