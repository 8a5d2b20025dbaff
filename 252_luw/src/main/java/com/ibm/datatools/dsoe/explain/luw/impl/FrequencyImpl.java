/*
 * Holds one frequency statistic row: a column value with its sequence number and value count.
 * loadData fills it from a JDBC result row, and the Frequency getters expose it read-only. clone
 * copies the three fields into an instance obtained from EPElementFactory, and dispose releases
 * only the string value.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Frequency;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class represent frequency information.
 * 
 */
public class FrequencyImpl extends CatalogTableElement implements Frequency {

	private String colValue;
	private int seqNo;
	private int valCount;
	

	void dispose() {
		colValue = null;
	}
	
	/**
	 * @see CatalogTableElement
	 *
	 * {@inheritDoc}
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		
		// If reading COLVALUE throws, the value is taken from the COLVALUE_HEX column instead; a
		// failure there propagates to the caller.
		try{
			colValue = data.getString("COLVALUE"); //$NON-NLS-1$
		}catch(SQLException e){
			colValue = data.getString("COLVALUE_HEX"); //$NON-NLS-1$
		}
		
		seqNo = data.getInt("SEQNO"); //$NON-NLS-1$
	
		valCount = data.getInt("VALCOUNT"); //$NON-NLS-1$
	
		return true;
	}	

	/**
	 * @see Frequency
	 *
	 * {@inheritDoc}
	 */
	public String getColValue() {
		return colValue;
	}

	/**
	 * @see Frequency
	 *
	 * {@inheritDoc}
	 */
	public int getSEQNO() {
		return seqNo;
	}

	/**
	 * @see Frequency
	 *
	 * {@inheritDoc}
	 */
	public int getValCount() {
		return valCount;
	}

	/**
	 * @see Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException{
		FrequencyImpl newObj = null;
		newObj = (FrequencyImpl)EPElementFactory.generate(FrequencyImpl.class.getName());

		newObj.colValue = this.colValue;
		newObj.seqNo = this.seqNo;
		newObj.valCount=this.valCount;
		
		return newObj;
	}
}
