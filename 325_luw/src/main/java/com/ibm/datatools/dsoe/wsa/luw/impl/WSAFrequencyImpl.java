/*
 * Holds one frequency record: a column value, a sequence number and a count. WSAColumnImpl keeps
 * these in insertion order, sums valCount in getSumOfFrequencyRecords and appends each toString to
 * its own output.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;

public class WSAFrequencyImpl implements WSAFrequency
{
	private String colValue;

	private int seqno;

	private long valCount;

	public String getColValue()
	{
		return colValue;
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

	
	/**
	 * The bracketed, FREQUENCY-tagged form keeps records readable when WSAColumnImpl concatenates
	 * them with no separator.
	 */
	@Override
	public String toString()
	{
		StringBuffer sbf = new StringBuffer();
		sbf.append("[ FREQUENCY seqno=" + seqno + " ");
		sbf.append("Value=" + colValue + " ");
		sbf.append("ValCount=" + valCount + " ]");
		return sbf.toString();
	}	
}
