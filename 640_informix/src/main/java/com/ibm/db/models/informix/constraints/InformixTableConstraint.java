package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;

/**
 * A representation of the model object '<em><b>InformixTableConstraint</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface InformixTableConstraint extends TableConstraint {
	/**
	 * Returns the value of the '<em><b>ConstraintMode</b></em>' attribute.
	 * @generated
	 */
	int getConstraintMode();

	/**
	 * Sets the value of the '{@link #getConstraintMode() <em>ConstraintMode</em>}' attribute.
	 * @generated
	 */
	void setConstraintMode(int value);
} // InformixTableConstraint
