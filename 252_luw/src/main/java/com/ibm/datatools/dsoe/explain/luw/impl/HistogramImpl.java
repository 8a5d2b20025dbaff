/*
 * Holds one histogram statistic row: a column value with its distinct count, sequence number and
 * value count. It is filled either from a JDBC result row by loadData or field by field through
 * the package-private setters, and read through the Histogram getters. clone copies all four
 * fields into an instance obtained from EPElementFactory rather than calling Object.clone.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Histogram;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class represent histogram information.
 * 
 */
public class HistogramImpl extends CatalogTableElement implements Histogram {

	private String colValue;
	private int distCount;
	private int seqNo;
	private int valCount;
	

	/**
	 * Only the string is cleared; the three counts keep their values until the next load or set.
	 */
	void dispose() {
		colValue = null;
	}
	
	/**
	 * @see CatalogTableElement
	 *
	 * {@inheritDoc}
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		
		// A failure reading COLVALUE falls back to COLVALUE_HEX; a second failure is not caught
		// and leaves all three counts as they were before the call.
		try{
			colValue = data.getString("COLVALUE"); //$NON-NLS-1$
		}catch(SQLException e){
			colValue = data.getString("COLVALUE_HEX"); //$NON-NLS-1$
		}
		
		distCount = data.getInt("DISTCOUNT"); //$NON-NLS-1$

		seqNo = data.getInt("SEQNO"); //$NON-NLS-1$
		
		valCount = data.getInt("VALCOUNT"); //$NON-NLS-1$
		
		// Always reports success; any read error surfaces as an SQLException instead.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.luw.Histogram#getColValue()
	 */
	public String getColValue() {
		return colValue;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.luw.Histogram#getDistCount()
	 */
	public int getDistCount() {
		return distCount;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.luw.Histogram#getSEQNO()
	 */
	public int getSEQNO() {
		return seqNo;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.luw.Histogram#getValCount()
	 */
	public int getValCount() {
		return valCount;
	}

	/**
	 * @param colValue
	 */
	void setColValue(String colValue) {
		this.colValue = colValue;
	}

	/**
	 * @param distCount
	 */
	void setDistCount(int distCount) {
		this.distCount = distCount;
	}

	/**
	 * @param seqNo
	 */
	void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * @param valCount
	 */
	void setValCount(int valCount) {
		this.valCount = valCount;
	}

	/**
	 * @see Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException{
		HistogramImpl newObj = null;
		newObj = (HistogramImpl)EPElementFactory.generate(HistogramImpl.class.getName());

		newObj.colValue = this.colValue;
		newObj.distCount = this.distCount;
		newObj.seqNo = this.seqNo;
		newObj.valCount=this.valCount;
		
		return newObj;
	}
}
