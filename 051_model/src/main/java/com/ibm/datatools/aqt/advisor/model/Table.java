package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 * @model
 * @generated
 */
public interface Table extends EObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' attribute.
	 * @generated
	 */
	String getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * @generated
	 */
	void setSchema(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>JoinsLeft</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link Join#getLeftTable() <em>LeftTable</em>}'.
	 * @generated
	 */
	EList<Join> getJoinsLeft();

	/**
	 * Returns the value of the '<em><b>JoinsRight</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link Join#getRightTable() <em>RightTable</em>}'.
	 * @generated
	 */
	EList<Join> getJoinsRight();

	/**
	 * Returns the value of the '<em><b>Indexes</b></em>' containment reference list.
	 * @generated
	 */
	EList<UniqueIndex> getIndexes();

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	double getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(double value);

	/**
	 * Returns the value of the '<em><b>Blocks</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link Block#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	EList<Block> getBlocks();

	/**
	 * Returns the value of the '<em><b>DefaultSize</b></em>' attribute.
	 * @generated
	 */
	double getDefaultSize();

	/**
	 * Sets the value of the '{@link #getDefaultSize() <em>DefaultSize</em>}' attribute.
	 * @generated
	 */
	void setDefaultSize(double value);

	/**
	 * Returns the value of the '<em><b>Queries</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link Query#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	EList<Query> getQueries();

	/**
	 * Returns the value of the '<em><b>DependentTables</b></em>' reference list.
	 * @generated
	 */
	EList<Table> getDependentTables();

	/**
	 * Returns the value of the '<em><b>DependentTablesCalculated</b></em>' attribute.
	 * @generated
	 */
	boolean isDependentTablesCalculated();

	/**
	 * Sets the value of the '{@link #isDependentTablesCalculated() <em>DependentTablesCalculated</em>}' attribute.
	 * @generated
	 */
	void setDependentTablesCalculated(boolean value);

	/**
	 * Returns the value of the '<em><b>DeltaSize</b></em>' attribute.
	 * @generated
	 */
	double getDeltaSize();

	/**
	 * Sets the value of the '{@link #getDeltaSize() <em>DeltaSize</em>}' attribute.
	 * @generated
	 */
	void setDeltaSize(double value);
} // Table
