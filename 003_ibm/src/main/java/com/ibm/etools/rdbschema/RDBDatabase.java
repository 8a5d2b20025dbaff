package com.ibm.etools.rdbschema;

import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLRoutine;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBDatabase</b></em>'.
 * @model
 * @generated
 */
public interface RDBDatabase extends RDBDocumentRoot {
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
	 * Returns the value of the '<em><b>Statement</b></em>' reference list.
	 * @generated
	 */
	EList getStatement();

	/**
	 * Returns the value of the '<em><b>Schemata</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getSchemata();

	/**
	 * Returns the value of the '<em><b>TableGroup</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getTableGroup();

	/**
	 * Returns the value of the '<em><b>AliasGroup</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBAlias#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getAliasGroup();

	/**
	 * Returns the value of the '<em><b>TriggerGroup</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBTrigger#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getTriggerGroup();

	/**
	 * Returns the value of the '<em><b>StructuredTypeGroup</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBStructuredType#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getStructuredTypeGroup();

	/**
	 * Returns the value of the '<em><b>Connection</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBConnection#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getConnection();

	/**
	 * Returns the value of the '<em><b>Domain</b></em>' reference.
	 * @generated
	 */
	SQLVendor getDomain();

	/**
	 * Sets the value of the '{@link #getDomain() <em>Domain</em>}' reference.
	 * @generated
	 */
	void setDomain(SQLVendor value);

	/**
	 * Returns the value of the '<em><b>DataTypeSet</b></em>' reference.
	 * @generated
	 */
	SQLPrimitives getDataTypeSet();

	/**
	 * Sets the value of the '{@link #getDataTypeSet() <em>DataTypeSet</em>}' reference.
	 * @generated
	 */
	void setDataTypeSet(SQLPrimitives value);

	/**
	 * Returns the value of the '<em><b>RlCon</b></em>' reference.
	 * @generated
	 */
	RLDBConnection getRlCon();

	/**
	 * Sets the value of the '{@link #getRlCon() <em>RlCon</em>}' reference.
	 * @generated
	 */
	void setRlCon(RLDBConnection value);

	/**
	 * Returns the value of the '<em><b>DocFileName</b></em>' attribute.
	 * @generated
	 */
	String getDocFileName();

	/**
	 * Sets the value of the '{@link #getDocFileName() <em>DocFileName</em>}' attribute.
	 * @generated
	 */
	void setDocFileName(String value);

	/**
	 * Returns the value of the '<em><b>Routines</b></em>' reference list.
	 * @generated
	 */
	EList getRoutines();

	/**
	 * @model
	 * @generated NOT
	 */
	RDBSchema findSchema(String name);
} // RDBDatabase
