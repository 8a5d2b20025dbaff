/*
 * Holds an attribute ID and an order string as a mutable pair. The copy constructor copies both
 * references, and setters on the copy leave the source unchanged.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDAViewAttr 
{
	DVNDAViewAttr( String attrID, String order)
	{
		this.attrID = attrID;
		this.order = order;
	}
	
	DVNDAViewAttr( DVNDAViewAttr other )
	{
		this.attrID = other.attrID;
		this.order = other.order;
	}
	
	String getAttrID() { return attrID; }
	String getOrder() { return order; }
	
	void setAttrID(String id) { attrID = id; }
	void setOrder(String order) { this.order = order; }
	
	private String attrID = null;
	private String order = null;
}
