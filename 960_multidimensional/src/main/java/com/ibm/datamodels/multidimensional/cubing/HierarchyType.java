package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HierarchyType</b></em>'.
 * @model
 * @generated
 */
public interface HierarchyType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType3 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType3 value);

	/**
	 * Returns the value of the '<em><b>HasAllLevel</b></em>' attribute.
	 * @generated
	 */
	YesNoType getHasAllLevel();

	/**
	 * Sets the value of the '{@link #getHasAllLevel() <em>HasAllLevel</em>}' attribute.
	 * @generated
	 */
	void setHasAllLevel(YesNoType value);

	/**
	 * Returns the value of the '<em><b>AllMemberName</b></em>' attribute.
	 * @generated
	 */
	String getAllMemberName();

	/**
	 * Sets the value of the '{@link #getAllMemberName() <em>AllMemberName</em>}' attribute.
	 * @generated
	 */
	void setAllMemberName(String value);

	/**
	 * Returns the value of the '<em><b>ShowMembers</b></em>' attribute.
	 * @generated
	 */
	YesNoType getShowMembers();

	/**
	 * Sets the value of the '{@link #getShowMembers() <em>ShowMembers</em>}' attribute.
	 * @generated
	 */
	void setShowMembers(YesNoType value);

	/**
	 * Returns the value of the '<em><b>LevelRef</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectRefType> getLevelRef();
} // HierarchyType
