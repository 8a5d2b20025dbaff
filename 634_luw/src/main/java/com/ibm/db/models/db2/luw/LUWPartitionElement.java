package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LUWPartitionElement</b></em>'.
 * @model
 * @generated
 */
public interface LUWPartitionElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Starting</b></em>' attribute.
	 * @generated
	 */
	String getStarting();

	/**
	 * Sets the value of the '{@link #getStarting() <em>Starting</em>}' attribute.
	 * @generated
	 */
	void setStarting(String value);

	/**
	 * Returns the value of the '<em><b>Ending</b></em>' attribute.
	 * @generated
	 */
	String getEnding();

	/**
	 * Sets the value of the '{@link #getEnding() <em>Ending</em>}' attribute.
	 * @generated
	 */
	void setEnding(String value);

	/**
	 * Returns the value of the '<em><b>LUWPartitionExpression</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWPartitionExpression#getPartitionElements() <em>PartitionElements</em>}'.
	 * @generated
	 */
	LUWPartitionExpression getLUWPartitionExpression();

	/**
	 * Sets the value of the '{@link #getLUWPartitionExpression() <em>LUWPartitionExpression</em>}' reference.
	 * @generated
	 */
	void setLUWPartitionExpression(LUWPartitionExpression value);

	/**
	 * Returns the value of the '<em><b>Partition</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDataPartition#getPartitionElements() <em>PartitionElements</em>}'.
	 * @generated
	 */
	LUWDataPartition getPartition();

	/**
	 * Sets the value of the '{@link #getPartition() <em>Partition</em>}' reference.
	 * @generated
	 */
	void setPartition(LUWDataPartition value);
} // LUWPartitionElement
