/*
 * Wraps a TAMTableAccessMethodType created in the constructor and answers questions about how a
 * table is accessed by passing each one to it. Two answers, index ORing and insert/update/delete
 * target, are derived from several of its flags. Only code within this package can set the integer
 * access method code.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccessMethod;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableAccessMethodType;

public class TAMTableAccessMethodImpl implements TAMTableAccessMethod {
	private TAMTableAccessMethodType accessMethod = null;	

	public TAMTableAccessMethodImpl() {
		accessMethod = new TAMTableAccessMethodType();
	}

	/**
	 * The integer code is passed straight to the held type object, which supplies every flag the
	 * queries below report.
	 */
	void setAccessMethodIntValue(int accessMethod) {
		this.accessMethod.setAccessMethodType(accessMethod);
		return;
	}

	public String getAccessMethod() {
		return accessMethod.getAccessMethodTypeName();
	}

	public boolean isIndexAnding(){
		return accessMethod.isIndexAnding();
	}
	
	public boolean isIndexOnly(){
		return accessMethod.isIndexOnly();
	}
	
	public boolean isIndexScan(){
		return accessMethod.isIndexScan();
	}
	
	public boolean isListPrefetch(){
		return accessMethod.isListPrefetch();
	}
	
	// multiple index access with list prefetch but no ANDing
	public boolean isIndexORing(){
		// For example, multiple index with list prefetch and no ANDing gives true, while the same
		// with ANDing gives false.
		if(accessMethod.isMultipleIndex() && !accessMethod.isIndexAnding() && accessMethod.isListPrefetch() ){
			return true;
		}
		return false;
	}
	
	public boolean isMultipleIndex(){
		 return accessMethod.isMultipleIndex();
	}
	
	public boolean isNonMatchingIndex(){
		return accessMethod.isNonMatchingIndex();
	}
	
	public boolean isSequentialFetch(){
		 return accessMethod.isSequentialFetch();
	}
	
	public boolean isTableScan(){
		 return accessMethod.isTableScan();
	}
	
	public boolean isXMLScan(){
		return accessMethod.isXMLScan();
	}
	
	private boolean alreadyDisposed = false; 
	
	public void dispose()
	{
		if (this.alreadyDisposed)
			return;
    	this.alreadyDisposed = true;
    
    	// After dispose the held type is gone, so no query or print may be called on this object
    	// again.
    	accessMethod = null;
	}

	@Override
	public String print(String indent)
	{
		String newLine = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append(indent + "Table Access Method : " + this.getAccessMethod());
		sb.append(newLine);
		return sb.toString();
	}

	public boolean isUpdateTarget() {
		return accessMethod.isUpdateTarget();
	}

	public boolean isInsertTarget() {
		return accessMethod.isInsertTarget();
	}

	public boolean isDeleteTarget() {
		return accessMethod.isDeleteTarget();
	}

	public boolean isIUDTarget() {
		// True when any one of the three target flags is set.
		if(isUpdateTarget() || isInsertTarget() || isDeleteTarget())
			return true;
		return false;
	}

	public boolean isWorkFileScan() {
			return accessMethod.isWorkFileScan();
	}

	public boolean isSentToAccelerator() {
		return accessMethod.isSentToAccelerator();
	}

	public boolean isDirectRowFetch() {
		return accessMethod.isDirectRowFetch();
	}

	public boolean isOneFetch() {
		return accessMethod.isOneFetch();
	}

	public boolean isINMemoryIndexAccess() {
		return accessMethod.isINMemoryIndexAccess();
	}

	public boolean isINIndexScan() {
		return accessMethod.isINIndexScan();
	}

	public boolean isXMLIndexScan() {
		return accessMethod.isXMLIndexScan();
	}

	public boolean isRangeListAccess() {
		return accessMethod.isRangeListAccess();
	}

	/**
	 * Returns the held object itself, so changes made through it show up in every query here.
	 */
	public TAMTableAccessMethodType getAccessMethodType() {
		return accessMethod;
	}
}
