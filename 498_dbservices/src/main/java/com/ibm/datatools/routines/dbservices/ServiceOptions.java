/*
 * Abstract base for the option sets passed to the routine services: a flag for running the work in
 * a separate thread, a vendor type, and the current schema and SQL ID. Subclasses add options for
 * each action.
 */
package com.ibm.datatools.routines.dbservices;

public abstract class ServiceOptions
{
	protected boolean myDoInThread = true;
	/**
	 * Stays -1 until setVendorType is called.
	 */
	protected int myVendorType = -1;
	
	protected String myCurrentSchema;
	protected String myCurrentSQLID;
	
	public boolean isDoInSeparateThread()
	{
		return myDoInThread;
	}
	/**
	 * The argument is stored as given and returned by isDoInSeparateThread.
	 */
	public void setDoInSeparateThread(final boolean inSameThread)
	{
		myDoInThread = inSameThread;
	}
	public int getVendorType() {
		return myVendorType;
	}
	public void setVendorType(final int t) {
		myVendorType = t;
	}
	
	public String getCurrentSchema() {
		return myCurrentSchema;
	}
	public void setCurrentSchema(String myCurrentSchema) {
		this.myCurrentSchema = myCurrentSchema;
	}
	public String getCurrentSQLID() {
		return myCurrentSQLID;
	}
	public void setCurrentSQLID(String myCurrentSQLID) {
		this.myCurrentSQLID = myCurrentSQLID;
	}

}
