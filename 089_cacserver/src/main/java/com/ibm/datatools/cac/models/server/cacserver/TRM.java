/*
 * Declares accessors for an int ID, an ApplyType, and links to a TSub, a TRO and an SRM. TRO and
 * TSub each expose a raw EList named after this type.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface TRM extends CACObject {
	

	
	public int getID();

	
	public void setID(int value);

	
	public ApplyType getApply();

	
	public void setApply(ApplyType value);

	
	public TSub getTSub();

	
	public void setTSub(TSub value);

	
	public TRO getTRO();

	
	public void setTRO(TRO value);

	
	public SRM getSRM();

	
	public void setSRM(SRM value);
}
