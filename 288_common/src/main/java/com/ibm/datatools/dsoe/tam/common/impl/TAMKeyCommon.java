package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.constants.TAMKeyType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;

/**
 * The base class implementation of TAMKey.
 */
public abstract class TAMKeyCommon implements TAMKey {
	/**
	 * Set to -1 by dispose.
	 */
	protected int sequence;

	protected TAMColumn tamColumn;

	protected TAMOrderType orderType;
	
	protected String keyExpression = null;
	
	protected TAMKeyType keyType = null;


	/**
	 * Stops dispose from disposing the column twice on repeated calls.
	 */
	protected boolean alreadyDisposed = false;

	/**
	 * 
	 * @param orderType
	 *            TAMOrderType
	 */
	public void setOrderType(TAMOrderType orderType) {
		this.orderType = orderType;
	}

	/**
	 * 
	 * @param sequence
	 *            int
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * 
	 * @param tamColumn
	 *            TAMColumn
	 */
	public void setTamColumn(TAMColumn tamColumn) {
		this.tamColumn = tamColumn;
	}

	/**
	 * Release allocated resources
	 */

	public void dispose() {
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		sequence = -1;
		orderType = null;
		// The key owns its column: disposing the key disposes the column, so the column must not
		// be shared with a live object.
		if (tamColumn != null)
			tamColumn.dispose();
		tamColumn = null;
	}

	/**
	 * Obtain the column metadata associated with the element
	 * 
	 * @return the TAMColumn object
	 */
	public TAMColumn getTAMColumn() {
		return tamColumn;
	}

	/**
	 * the element position in the collection
	 * 
	 * @return sequence number
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * to get a specific OrderType object
	 * 
	 * @return OrderType
	 */
	public TAMOrderType getOrderType() {
		return orderType;
	}

	public String getKeyExpression() {
		return keyExpression;
	}

	public void setKeyExpression(String keyExpression) {
		this.keyExpression = keyExpression;
	}

	public TAMKeyType getKeyType() {
		return keyType;
	}

	public void setKeyType(TAMKeyType keyType) {
		this.keyType = keyType;
	}

}
