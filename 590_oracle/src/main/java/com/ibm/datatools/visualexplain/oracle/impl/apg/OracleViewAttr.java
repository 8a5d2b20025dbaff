/*
 * Holds a view attribute's ID and order string; the copy constructor duplicates both fields into a
 * new instance.
 */
package com.ibm.datatools.visualexplain.oracle.impl.apg;

class OracleViewAttr {
	
	private String attrID;
	private String order;
	
	OracleViewAttr(String attrID, String order){
		this.attrID = attrID;
		
		this.order = order;
	}
	
	OracleViewAttr(OracleViewAttr dva){
		this.attrID = dva.attrID;
		
		this.order = dva.order;
	}
	
	String getAttrID(){
		return attrID;
	}
	
	
	String getOrder(){
		return order;
	}
	
	
	void setAttrID(String id){
		attrID = id;
	}


	void setOrder(String order){
		this.order = order;
	}
}
