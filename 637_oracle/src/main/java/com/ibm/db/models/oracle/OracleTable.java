package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 * A representation of the model object '<em><b>OracleTable</b></em>'.
 * @model
 * @generated
 */
public interface OracleTable extends PersistentTable, OraclePartitionableTable, OracleStorageElement {
	/**
	 * Returns the value of the '<em><b>Including</b></em>' attribute.
	 * @generated
	 */
	String getIncluding();

	/**
	 * Sets the value of the '{@link #getIncluding() <em>Including</em>}' attribute.
	 * @generated
	 */
	void setIncluding(String value);

	/**
	 * Returns the value of the '<em><b>Organization</b></em>' attribute.
	 * @generated
	 */
	OracleTableOrganization getOrganization();

	/**
	 * Sets the value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * @generated
	 */
	void setOrganization(OracleTableOrganization value);

	/**
	 * Returns the value of the '<em><b>UsesMappingTable</b></em>' attribute.
	 * @generated
	 */
	boolean isUsesMappingTable();

	/**
	 * Sets the value of the '{@link #isUsesMappingTable() <em>UsesMappingTable</em>}' attribute.
	 * @generated
	 */
	void setUsesMappingTable(boolean value);

	/**
	 * Returns the value of the '<em><b>Parallel</b></em>' attribute.
	 * @generated
	 */
	boolean isParallel();

	/**
	 * Sets the value of the '{@link #isParallel() <em>Parallel</em>}' attribute.
	 * @generated
	 */
	void setParallel(boolean value);

	/**
	 * Returns the value of the '<em><b>DegreeOfParallelism</b></em>' attribute.
	 * @generated
	 */
	int getDegreeOfParallelism();

	/**
	 * Sets the value of the '{@link #getDegreeOfParallelism() <em>DegreeOfParallelism</em>}' attribute.
	 * @generated
	 */
	void setDegreeOfParallelism(int value);

	/**
	 * Returns the value of the '<em><b>EnableRowMovement</b></em>' attribute.
	 * @generated
	 */
	boolean isEnableRowMovement();

	/**
	 * Sets the value of the '{@link #isEnableRowMovement() <em>EnableRowMovement</em>}' attribute.
	 * @generated
	 */
	void setEnableRowMovement(boolean value);
} // OracleTable
