package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ScopeRelationship</b></em>'.
 * @model
 * @generated
 */
public interface ScopeRelationship extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getScopeRelationship() <em>ScopeRelationship</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>Left</b></em>' containment reference.
	 * @generated
	 */
	RelationshipEnd getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 */
	void setLeft(RelationshipEnd value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' containment reference.
	 * @generated
	 */
	RelationshipEnd getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 */
	void setRight(RelationshipEnd value);

	/**
	 * Returns the value of the '<em><b>LeftColumn</b></em>' attribute.
	 * @generated
	 */
	String getLeftColumn();

	/**
	 * Sets the value of the '{@link #getLeftColumn() <em>LeftColumn</em>}' attribute.
	 * @generated
	 */
	void setLeftColumn(String value);

	/**
	 * Returns the value of the '<em><b>RightColumn</b></em>' attribute.
	 * @generated
	 */
	String getRightColumn();

	/**
	 * Sets the value of the '{@link #getRightColumn() <em>RightColumn</em>}' attribute.
	 * @generated
	 */
	void setRightColumn(String value);

	/**
	 * Returns the value of the '<em><b>Scope</b></em>' containment reference list.
	 * @generated
	 */
	EList<Scope> getScope();
} // ScopeRelationship
