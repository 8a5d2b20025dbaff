package com.ibm.db.models.dimensional;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LevelAttribute</b></em>'.
 * @model
 * @generated
 */
public interface LevelAttribute extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>Roles</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRoles();

	/**
	 * Returns the value of the '<em><b>Level</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Level#getAttributes() <em>Attributes</em>}'.
	 * @generated
	 */
	Level getLevel();

	/**
	 * Sets the value of the '{@link #getLevel() <em>Level</em>}' reference.
	 * @generated
	 */
	void setLevel(Level value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasRole(String role);
} // LevelAttribute
