package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>LUWHadoopTableConstraintExtension</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopTableConstraintExtension extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>QueryOptimizationEnabled</b></em>' attribute.
	 * @generated
	 */
	Boolean getQueryOptimizationEnabled();

	/**
	 * Sets the value of the '{@link #getQueryOptimizationEnabled() <em>QueryOptimizationEnabled</em>}' attribute.
	 * @generated
	 */
	void setQueryOptimizationEnabled(Boolean value);

	/**
	 * Returns the value of the '<em><b>Trusted</b></em>' attribute.
	 * @generated
	 */
	Boolean getTrusted();

	/**
	 * Sets the value of the '{@link #getTrusted() <em>Trusted</em>}' attribute.
	 * @generated
	 */
	void setTrusted(Boolean value);
} // LUWHadoopTableConstraintExtension
