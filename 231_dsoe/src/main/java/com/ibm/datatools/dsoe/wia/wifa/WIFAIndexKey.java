/*
 * Holds one column of an index key: its name, ordering, column number, cardinality and length. The
 * fields are filled from either a virtual key or an explain-table key by the two inialize
 * overloads. WIFAIndex reads colNo, length, ordering and name from these objects to derive its
 * column lists, total length and DDL.
 */
package com.ibm.datatools.dsoe.wia.wifa;

import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

/**
 * Key of a WIFA index
 *
 */
public class WIFAIndexKey
{

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Field definitions
	///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * colname
	 */
	private String colName;

	/**
	 * orderings
	 */
	private WIAKeyOrder ordering;
	/**
	 * colno
	 */
	private int colNo;
	/**
	 * colcard
	 */
	private double colCard;
	/**
	 * length
	 */
	private int length;

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Method definitions
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String getColName()
	{
		return colName;
	}

	public void setColName(String colName)
	{
		this.colName = colName;
	}

	public int getColNo()
	{
		return colNo;
	}

	public void setColNo(int colNo)
	{
		this.colNo = colNo;
	}

	public WIAKeyOrder getOrdering()
	{
		return ordering;
	}

	public void setOrdering(WIAKeyOrder ordering)
	{
		this.ordering = ordering;
	}

	public double getColCard() {
		return colCard;
	}

	public void setColCard(double colCard) {
		this.colCard = colCard;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	/**
	 * A virtual key supplies only the name and the ordering, and number, cardinality and length
	 * are zeroed, so WIFAIndex.getLength sums to 0 for such keys.
	 */
	public void inialize(VirtualIndexKey key)
	{
		this.colName = key.getColumnName();
		this.ordering = key.getOrdering();
		this.colNo = 0;
		this.colCard = 0;
		this.length = 0;
	}

	public void inialize(Key key)
	{
		this.colName = key.getColumn().getName();
		// Only DESCENDING maps to DESC, and any other order type becomes ASC, so keys from an
		// existing index are never INCLUDE.
		this.ordering = OrderType.DESCENDING.equals(key.getOrdering()) ? WIAKeyOrder.DESC : WIAKeyOrder.ASC;
		this.colNo = key.getColumn().getNo();
		this.colCard = key.getColumn().getCardinality();
		this.length = key.getColumn().getLength();
	}
}
