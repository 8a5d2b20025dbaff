package com.ibm.db.models.dimensional;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Level</b></em>'.
 * @model
 * @generated
 */
public interface Level extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LevelAttribute#getLevel() <em>Level</em>}'.
	 * @generated
	 */
	EList<LevelAttribute> getAttributes();

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Hierarchy#getLevels() <em>Levels</em>}'.
	 * @generated
	 */
	Hierarchy getHierarchy();

	/**
	 * Sets the value of the '{@link #getHierarchy() <em>Hierarchy</em>}' reference.
	 * @generated
	 */
	void setHierarchy(Hierarchy value);

	/**
	 * Returns the value of the '<em><b>UseParentKey</b></em>' attribute.
	 * @generated
	 */
	Boolean getUseParentKey();

	/**
	 * Sets the value of the '{@link #getUseParentKey() <em>UseParentKey</em>}' attribute.
	 * @generated
	 */
	void setUseParentKey(Boolean value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' reference.
	 * @generated
	 */
	LevelAttribute getKey();

	/**
	 * Sets the value of the '{@link #getKey() <em>Key</em>}' reference.
	 * @generated
	 */
	void setKey(LevelAttribute value);

	/**
	 * Returns the value of the '<em><b>Caption</b></em>' reference.
	 * @generated
	 */
	LevelAttribute getCaption();

	/**
	 * Sets the value of the '{@link #getCaption() <em>Caption</em>}' reference.
	 * @generated
	 */
	void setCaption(LevelAttribute value);
} // Level
