package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBTable</b></em>'.
 * @model
 * @generated
 */
public interface RDBTable extends RDBAbstractTable {
	/**
	 * Returns the value of the '<em><b>RDBAlias</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBAlias#getIdentifies() <em>Identifies</em>}'.
	 * @generated
	 */
	RDBAlias getRDBAlias();

	/**
	 * Sets the value of the '{@link #getRDBAlias() <em>RDBAlias</em>}' reference.
	 * @generated
	 */
	void setRDBAlias(RDBAlias value);

	/**
	 * Returns the value of the '<em><b>Identifies</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBQueryIdentifier#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getIdentifies();

	/**
	 * Returns the value of the '<em><b>SelfReferenceColumn</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBColumn#getSelfReferenceTable() <em>SelfReferenceTable</em>}'.
	 * @generated
	 */
	RDBColumn getSelfReferenceColumn();

	/**
	 * Sets the value of the '{@link #getSelfReferenceColumn() <em>SelfReferenceColumn</em>}' reference.
	 * @generated
	 */
	void setSelfReferenceColumn(RDBColumn value);

	/**
	 * Returns the value of the '<em><b>NamedGroup</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RDBNamedGroup#getOwningTable() <em>OwningTable</em>}'.
	 * @generated
	 */
	EList getNamedGroup();

	/**
	 * Returns the value of the '<em><b>PrimaryKey</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLReference#getTable() <em>Table</em>}'.
	 * @generated
	 */
	SQLReference getPrimaryKey();

	/**
	 * Sets the value of the '{@link #getPrimaryKey() <em>PrimaryKey</em>}' reference.
	 * @generated
	 */
	void setPrimaryKey(SQLReference value);

	/**
	 * Returns the value of the '<em><b>Triggers</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBTrigger#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getTriggers();

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBIndex#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getIndex();
} // RDBTable
