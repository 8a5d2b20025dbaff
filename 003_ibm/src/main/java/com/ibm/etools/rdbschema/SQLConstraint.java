package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLConstraint</b></em>'.
 * @model
 * @generated
 */
public interface SQLConstraint extends EObject {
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
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>CheckTime</b></em>' attribute.
	 * @generated
	 */
	String getCheckTime();

	/**
	 * Sets the value of the '{@link #getCheckTime() <em>CheckTime</em>}' attribute.
	 * @generated
	 */
	void setCheckTime(String value);

	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute.
	 * @generated
	 */
	String getBody();

	/**
	 * Sets the value of the '{@link #getBody() <em>Body</em>}' attribute.
	 * @generated
	 */
	void setBody(String value);

	/**
	 * Returns the value of the '<em><b>Definer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDefiner#getConstraint() <em>Constraint</em>}'.
	 * @generated
	 */
	RDBDefiner getDefiner();

	/**
	 * Sets the value of the '{@link #getDefiner() <em>Definer</em>}' reference.
	 * @generated
	 */
	void setDefiner(RDBDefiner value);

	/**
	 * Returns the value of the '<em><b>ReferenceByKey</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBReferenceByKey#getConstraint() <em>Constraint</em>}'.
	 * @generated
	 */
	RDBReferenceByKey getReferenceByKey();

	/**
	 * Sets the value of the '{@link #getReferenceByKey() <em>ReferenceByKey</em>}' reference.
	 * @generated
	 */
	void setReferenceByKey(RDBReferenceByKey value);

	/**
	 * Returns the value of the '<em><b>Members</b></em>' reference list.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>PrimaryKey</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLReference#getConstraint() <em>Constraint</em>}'.
	 * @generated
	 */
	SQLReference getPrimaryKey();

	/**
	 * Sets the value of the '{@link #getPrimaryKey() <em>PrimaryKey</em>}' reference.
	 * @generated
	 */
	void setPrimaryKey(SQLReference value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getConstraints() <em>Constraints</em>}'.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBIndex#getContraint() <em>Contraint</em>}'.
	 * @generated
	 */
	RDBIndex getIndex();

	/**
	 * Sets the value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * @generated
	 */
	void setIndex(RDBIndex value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getConstraints() <em>Constraints</em>}'.
	 * @generated
	 */
	RDBTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBTable value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasPrimaryKey();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasReferenceByKey();
} // SQLConstraint
