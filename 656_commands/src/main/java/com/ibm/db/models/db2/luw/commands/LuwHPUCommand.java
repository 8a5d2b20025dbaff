package com.ibm.db.models.db2.luw.commands;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwHPUCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwHPUCommand extends LuwCommand {
	/**
	 * Returns the value of the '<em><b>SelectStatement</b></em>' containment reference.
	 * @generated
	 */
	EObject getSelectStatement();

	/**
	 * Sets the value of the '{@link #getSelectStatement() <em>SelectStatement</em>}' reference.
	 * @generated
	 */
	void setSelectStatement(EObject value);

	/**
	 * Returns the value of the '<em><b>IsUnixOS</b></em>' attribute.
	 * @generated
	 */
	boolean isIsUnixOS();

	/**
	 * Sets the value of the '{@link #isIsUnixOS() <em>IsUnixOS</em>}' attribute.
	 * @generated
	 */
	void setIsUnixOS(boolean value);

	/**
	 * Returns the value of the '<em><b>Filename</b></em>' attribute.
	 * @generated
	 */
	String getFilename();

	/**
	 * Sets the value of the '{@link #getFilename() <em>Filename</em>}' attribute.
	 * @generated
	 */
	void setFilename(String value);
} // LuwHPUCommand
