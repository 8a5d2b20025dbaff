package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SectionType</b></em>'.
 * @model
 * @generated
 */
public interface SectionType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Calculation</b></em>' containment reference list.
	 * @generated
	 */
	EList<CalculationType> getCalculation();

	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' containment reference list.
	 * @generated
	 */
	EList<DimensionType> getDimension();

	/**
	 * Returns the value of the '<em><b>QuerySubject</b></em>' containment reference list.
	 * @generated
	 */
	EList<QuerySubjectType> getQuerySubject();

	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * @generated
	 */
	EList<FilterType> getFilter();

	/**
	 * Returns the value of the '<em><b>Folder</b></em>' containment reference list.
	 * @generated
	 */
	EList<SectionType> getFolder();

	/**
	 * Returns the value of the '<em><b>Function</b></em>' containment reference list.
	 * @generated
	 */
	EList<FunctionType> getFunction();

	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' containment reference list.
	 * @generated
	 */
	EList<NamespaceType> getNamespace();

	/**
	 * Returns the value of the '<em><b>Object</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectType> getObject();

	/**
	 * Returns the value of the '<em><b>Relationship</b></em>' containment reference list.
	 * @generated
	 */
	EList<RelationshipType> getRelationship();

	/**
	 * Returns the value of the '<em><b>RelationshipShortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<RelationshipShortcutType> getRelationshipShortcut();

	/**
	 * Returns the value of the '<em><b>ScopeRelationship</b></em>' containment reference list.
	 * @generated
	 */
	EList<ScopeRelationshipType> getScopeRelationship();

	/**
	 * Returns the value of the '<em><b>Shortcut</b></em>' containment reference list.
	 * @generated
	 */
	EList<ShortcutType> getShortcut();
} // SectionType
