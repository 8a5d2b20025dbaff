package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleIndex</b></em>'.
 * @model
 * @generated
 */
public interface OracleIndex extends Index, OracleStorageElement {
	/**
	 * Returns the value of the '<em><b>PartitionKey</b></em>' containment reference.
	 * @generated
	 */
	OracleIndexPartitionKey getPartitionKey();

	/**
	 * Sets the value of the '{@link #getPartitionKey() <em>PartitionKey</em>}' reference.
	 * @generated
	 */
	void setPartitionKey(OracleIndexPartitionKey value);

	/**
	 * Returns the value of the '<em><b>SubpartitionKey</b></em>' containment reference.
	 * @generated
	 */
	OracleIndexPartitionKey getSubpartitionKey();

	/**
	 * Sets the value of the '{@link #getSubpartitionKey() <em>SubpartitionKey</em>}' reference.
	 * @generated
	 */
	void setSubpartitionKey(OracleIndexPartitionKey value);

	/**
	 * Returns the value of the '<em><b>JoinConditions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleIndexJoinCondition#getIndex() <em>Index</em>}'.
	 * @generated
	 */
	EList getJoinConditions();

	/**
	 * Returns the value of the '<em><b>Join</b></em>' attribute.
	 * @generated
	 */
	boolean isJoin();

	/**
	 * Sets the value of the '{@link #isJoin() <em>Join</em>}' attribute.
	 * @generated
	 */
	void setJoin(boolean value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * @generated
	 */
	OracleStorageProperties getProperties();

	/**
	 * Sets the value of the '{@link #getProperties() <em>Properties</em>}' reference.
	 * @generated
	 */
	void setProperties(OracleStorageProperties value);

	/**
	 * Returns the value of the '<em><b>IndexPartition</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleIndexPartition#getIndex() <em>Index</em>}'.
	 * @generated
	 */
	EList getIndexPartition();

	/**
	 * Returns the value of the '<em><b>Bitmap</b></em>' attribute.
	 * @generated
	 */
	boolean isBitmap();

	/**
	 * Sets the value of the '{@link #isBitmap() <em>Bitmap</em>}' attribute.
	 * @generated
	 */
	void setBitmap(boolean value);

	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleTablespace#getIndexes() <em>Indexes</em>}'.
	 * @generated
	 */
	OracleTablespace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>Logging</b></em>' attribute.
	 * @generated
	 */
	boolean isLogging();

	/**
	 * Sets the value of the '{@link #isLogging() <em>Logging</em>}' attribute.
	 * @generated
	 */
	void setLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link #isCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(boolean value);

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
} // OracleIndex
