package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SectionObject</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SectionObject extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Namespace#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Namespace> getNamespace();

	/**
	 * Returns the value of the '<em><b>Group</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Group#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Group> getGroup();

	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Dimension#getOwnSectionobject() <em>OwnSectionobject</em>}'.
	 * @generated
	 */
	EList<Dimension> getDimension();

	/**
	 * Returns the value of the '<em><b>Entity</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Entity#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Entity> getEntity();

	/**
	 * Returns the value of the '<em><b>Relationship</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Relationship#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Relationship> getRelationship();

	/**
	 * Returns the value of the '<em><b>ScopeRelationship</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ScopeRelationship#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<ScopeRelationship> getScopeRelationship();

	/**
	 * Returns the value of the '<em><b>Calculation</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Calculation#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Calculation> getCalculation();

	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Filter#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Filter> getFilter();

	/**
	 * Returns the value of the '<em><b>Object</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Object#getSectionobject() <em>Sectionobject</em>}'.
	 * @generated
	 */
	EList<Object> getObject();

	/**
	 * Returns the value of the '<em><b>Function</b></em>' containment reference list.
	 * @generated
	 */
	EList<Function> getFunction();

	/**
	 * Returns the value of the '<em><b>RelationshipShortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<RelationshipShortcut> getRelationshipShortcut();

	/**
	 * Returns the value of the '<em><b>Shortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<Shortcut> getShortcut();
} // SectionObject
