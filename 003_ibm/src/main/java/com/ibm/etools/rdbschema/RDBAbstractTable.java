package com.ibm.etools.rdbschema;

import com.ibm.etools.sqlquery.RDBView;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBAbstractTable</b></em>'.
 * @model
 * @generated
 */
public interface RDBAbstractTable extends RDBDocumentRoot {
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
	 * Returns the value of the '<em><b>Comments</b></em>' attribute.
	 * @generated
	 */
	String getComments();

	/**
	 * Sets the value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * @generated
	 */
	void setComments(String value);

	/**
	 * Returns the value of the '<em><b>TableType</b></em>' attribute.
	 * @generated
	 */
	RDBTableType getTableType();

	/**
	 * Sets the value of the '{@link #getTableType() <em>TableType</em>}' attribute.
	 * @generated
	 */
	void setTableType(RDBTableType value);

	/**
	 * Returns the value of the '<em><b>Definer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDefiner#getTable() <em>Table</em>}'.
	 * @generated
	 */
	RDBDefiner getDefiner();

	/**
	 * Sets the value of the '{@link #getDefiner() <em>Definer</em>}' reference.
	 * @generated
	 */
	void setDefiner(RDBDefiner value);

	/**
	 * Returns the value of the '<em><b>IsA</b></em>' reference.
	 * @generated
	 */
	RDBAbstractTable getIsA();

	/**
	 * Sets the value of the '{@link #getIsA() <em>IsA</em>}' reference.
	 * @generated
	 */
	void setIsA(RDBAbstractTable value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getTableGroup() <em>TableGroup</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * @generated
	 */
	RDBAbstractTable getParent();

	/**
	 * Sets the value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @generated
	 */
	void setParent(RDBAbstractTable value);

	/**
	 * Returns the value of the '<em><b>RDBStructuredType</b></em>' reference.
	 * @generated
	 */
	RDBStructuredType getRDBStructuredType();

	/**
	 * Sets the value of the '{@link #getRDBStructuredType() <em>RDBStructuredType</em>}' reference.
	 * @generated
	 */
	void setRDBStructuredType(RDBStructuredType value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RDBAbstractColumn#getOwningTable() <em>OwningTable</em>}'.
	 * @generated
	 */
	EList getColumns();

	/**
	 * Returns the value of the '<em><b>TypeStructure</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBStructuredType#getTypeTable() <em>TypeTable</em>}'.
	 * @generated
	 */
	RDBStructuredType getTypeStructure();

	/**
	 * Sets the value of the '{@link #getTypeStructure() <em>TypeStructure</em>}' reference.
	 * @generated
	 */
	void setTypeStructure(RDBStructuredType value);

	/**
	 * Returns the value of the '<em><b>RDBView</b></em>' reference list.
	 * @generated
	 */
	EList getRDBView();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isATable();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isAView();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isAGlobalTemporaryTable();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isALocalTemporaryTable();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isANickName();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isAnAlias();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean isASynonym();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasSchema();

	/**
	 * @model
	 * @generated NOT
	 */
	String getQualifiedName();
} // RDBAbstractTable
