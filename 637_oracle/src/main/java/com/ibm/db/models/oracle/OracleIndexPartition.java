package com.ibm.db.models.oracle;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleIndexPartition</b></em>'.
 * @model
 * @generated
 */
public interface OracleIndexPartition extends OracleStorageElement {
	/**
	 * Returns the value of the '<em><b>Elements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OraclePartitionElement#getIndexPartition() <em>IndexPartition</em>}'.
	 * @generated
	 */
	EList getElements();

	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleIndex#getIndexPartition() <em>IndexPartition</em>}'.
	 * @generated
	 */
	OracleIndex getIndex();

	/**
	 * Sets the value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * @generated
	 */
	void setIndex(OracleIndex value);

	/**
	 * Returns the value of the '<em><b>Subpartition</b></em>' containment reference list.
	 * @generated
	 */
	EList getSubpartition();

	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(OracleTablespace value);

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
} // OracleIndexPartition
