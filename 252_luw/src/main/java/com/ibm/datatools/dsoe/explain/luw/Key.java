package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;

/**
 * Keys information
 * 
 */
public interface Key {
	/**
	 * Position of this key column within the index key.
	 */
	public int getSequence();

	public String getNullsFirst();

	public OrderType getOrding();

	public Column getColumn();

	/**
	 * Kind of this key part: a column or an expression.
	 */
	public KeyType getKeyType();

	/**
	 * Text of the expression of an expression-based key part, null for a column.
	 */
	public String getKeyExpression();
}
