package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBDocumentRoot</b></em>'.
 * @model
 * @generated
 */
public interface RDBDocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Dirty</b></em>' attribute.
	 * @generated
	 */
	Boolean getDirty();

	/**
	 * Sets the value of the '{@link #getDirty() <em>Dirty</em>}' attribute.
	 * @generated
	 */
	void setDirty(Boolean value);

	/**
	 * Returns the value of the '<em><b>RelativePath</b></em>' attribute.
	 * @generated
	 */
	String getRelativePath();

	/**
	 * Sets the value of the '{@link #getRelativePath() <em>RelativePath</em>}' attribute.
	 * @generated
	 */
	void setRelativePath(String value);
} // RDBDocumentRoot
