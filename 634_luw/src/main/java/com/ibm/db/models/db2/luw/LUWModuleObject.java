package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LUWModuleObject</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWModuleObject extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Module</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWModule#getModuleObjects() <em>ModuleObjects</em>}'.
	 * @generated
	 */
	LUWModule getModule();

	/**
	 * Sets the value of the '{@link #getModule() <em>Module</em>}' reference.
	 * @generated
	 */
	void setModule(LUWModule value);

	/**
	 * Returns the value of the '<em><b>Published</b></em>' attribute.
	 * @generated
	 */
	boolean isPublished();

	/**
	 * Sets the value of the '{@link #isPublished() <em>Published</em>}' attribute.
	 * @generated
	 */
	void setPublished(boolean value);
} // LUWModuleObject
