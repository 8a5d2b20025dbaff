package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMIndexCommon;
import com.ibm.datatools.dsoe.tam.luw.TAMIndexLUW;

import java.sql.Timestamp;

/**
 * This class represents an index in a table
 * @see com.ibm.datatools.dsoe.tam.common.TAMIndex
 */
public class TAMIndexImpl extends TAMIndexCommon implements TAMIndexLUW{
	
	static final String className = TAMIndexImpl.class.getName();
	
	private double first2KeyCard;
	private double first3KeyCard;
	private double first4KeyCard;
	   
	private boolean alreadyDisposed = false;


	/* (non-Javadoc)
	* @see com.ibm.datatools.dsoe.tam.luw.TAMIndexLUW#getFirst2KeyCard()
	*/
	public double getFirst2KeyCard() {
		return first2KeyCard;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tam.luw.TAMIndexLUW#getFirst3KeyCard()
	 */
	public double getFirst3KeyCard() {
		return first3KeyCard;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tam.luw.TAMIndexLUW#getFirst4Keycard()
	 */
	public double getFirst4Keycard() {
		return first4KeyCard;
	}
	
	
	/**
	 * @param first2KeyCard The first2KeyCard to set.
	 */
	public void setFirst2KeyCard(double first2KeyCard) {
		this.first2KeyCard = first2KeyCard;
	}
	/**
	 * @param first3KeyCard The first3KeyCard to set.
	 */
	public void setFirst3KeyCard(double first3KeyCard) {
		this.first3KeyCard = first3KeyCard;
	}
	/**
	 * @param first4KeyCard The first4KeyCard to set.
	 */
	public void setFirst4KeyCard(double first4KeyCard) {
		this.first4KeyCard = first4KeyCard;
	}


	/**
	 * The superclass dispose is called on every invocation, and only the local fields reset just
	 * once.
	 */
	public void dispose(){
		super.dispose();
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;
		
		// -1 marks the key cardinalities as cleared after dispose.
		first2KeyCard = -1;
		first3KeyCard = -1;
		first4KeyCard = -1;

		
	}
	/**
	 * This always returns null, as does getStatsTime, so callers must handle null results.
	 */
	public String print(String indent) {
		return null;
	}
	public Timestamp getStatsTime() {
		return null;
	}
	
}
