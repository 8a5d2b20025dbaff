package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndexKey;

/**
 * One key column of a WIFAIndex: the column name, its ordering, and the catalog number,
 * cardinality and length.
 */
public class WIFAIndexKey {
	/** Name */
	private String colName;

	/** Ordering */
	private IAKeyOrder ordering;

	/** Column No */
	private int colNo;

	/** Column Cardinality */
	private double colCard;

	/** Column length */
	private int length;

	/**
	 * @return Returns the colName.
	 */
	public String getColName() {
		return colName;
	}

	/**
	 * @param colName
	 *            The colName to set.
	 */
	public void setColName(String colName) {
		this.colName = colName;
	}

	/**
	 * @return Returns the colno.
	 */
	public int getColNo() {
		return colNo;
	}

	/**
	 * @param colno
	 *            The colno to set.
	 */
	public void setColNo(int colno) {
		this.colNo = colno;
	}

	/**
	 * @return Returns the ordering.
	 */
	public IAKeyOrder getOrdering() {
		return ordering;
	}

	/**
	 * @param ordering
	 *            The ordering to set.
	 */
	public void setOrdering(IAKeyOrder ordering) {
		this.ordering = ordering;
	}

	/**
	 * dispose.
	 */
	public void dispsoe() {
		// All fields are reset before the object goes back to WIAObjectFactory, so a reused
		// instance starts empty.
		colName = null;
		ordering = null;
		colNo = 0;
		colCard = 0d;
		length = 0;
		WIAObjectFactory.drop(this);
	}

	/**
	 * @return double
	 */
	public double getColCard() {
		return colCard;
	}

	/**
	 * @param colCard
	 */
	public void setColCard(double colCard) {
		this.colCard = colCard;
	}

	/**
	 * @return int
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @param _length
	 */
	public void setLength(int _length) {
		length = _length;
	}

	/**
	 * Initialize from another VirtualIndexKey object.
	 * 
	 * @param key
	 */
	public void inialize(VirtualIndexKey key) {
		this.colName = key.getColumnName();
		this.ordering = key.getOrdering();
		// A virtual key supplies only the name and ordering. The numeric fields stay 0 until they
		// are set separately.
		this.colNo = 0;
		this.colCard = 0d;
		this.length = 0;
	}

	/** Initialize from an existing Key object. */
	public void inialize(Key key) {
		this.colName = key.getColumn().getName();
		// Any ordering other than DESCENDING, including null, becomes ASC.
		this.ordering = (OrderType.DESCENDING.equals(key.getOrdering())) ? IAKeyOrder.DESC : IAKeyOrder.ASC;
		this.colNo = key.getColumn().getNo();
		this.colCard = key.getColumn().getCardinality();
		this.length = key.getColumn().getLength();
	}
}
