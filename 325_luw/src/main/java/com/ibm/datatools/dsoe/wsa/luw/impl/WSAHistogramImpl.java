/*
 * Holds one quantile record: a column value, a sequence number, a valCount and a distCount.
 * WSAColumnImpl stores these in addQuantileRecord order, and any non-empty list of them makes
 * determineExistingStatistics report quantile statistics as existing. Its toString is concatenated
 * after the frequency records.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAHistogram;

public class WSAHistogramImpl implements WSAHistogram
{
	private String colValue;

	private long distCount;

	private int seqno;

	private long valCount;

	public String getColValue()
	{
		return colValue;
	}

	public long getDistCount()
	{
		return distCount;
	}

	public int getSEQNO()
	{
		return seqno;
	}

	public long getValCount()
	{
		return valCount;
	}

	public void setColValue(String colValue)
	{
		this.colValue = colValue;
	}

	public void setSeqno(int seqno)
	{
		this.seqno = seqno;
	}

	public void setValCount(long valCount)
	{
		this.valCount = valCount;
	}

	public void setDistCount(long distCount)
	{
		this.distCount = distCount;
	}
	
	/**
	 * The QUANTILE tag and brackets keep these records distinct from the FREQUENCY records that
	 * precede them in WSAColumnImpl.toString.
	 */
	@Override
	public String toString()
	{
		StringBuffer sbf = new StringBuffer();
		sbf.append("[ QUANTILE seqno=" + seqno + " ");
		sbf.append("Value=" + colValue + " ");
		sbf.append("DistCount=" + distCount + " ");
		sbf.append("ValCount=" + valCount + " ]");
		return sbf.toString();
	}
}
