package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>DB2UniqueConstraintExtension</b></em>'.
 * @model
 * @generated
 */
public interface DB2UniqueConstraintExtension extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>BusPeriodWithoutOverlap</b></em>' attribute.
	 * @generated
	 */
	boolean isBusPeriodWithoutOverlap();

	/**
	 * Sets the value of the '{@link #isBusPeriodWithoutOverlap() <em>BusPeriodWithoutOverlap</em>}' attribute.
	 * @generated
	 */
	void setBusPeriodWithoutOverlap(boolean value);
} // DB2UniqueConstraintExtension
