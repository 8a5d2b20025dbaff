package com.ibm.datatools.dsoe.apg.zos;

/** describes a view attribute
 */
class ViewAttr {

	private String attrID;
	private String order;

	/**
	 * constructor
	 * 
	 * @param attrID id of the view attribute
	 * @param order order of the view attribute
	 */
	ViewAttr(String attrID, String order)
	{
		// No check is made, so either value may be null.
		this.attrID = attrID;
		this.order = order;
	}

	/**
	 * copy constructor
	 * 
	 * @param v original view attribute
	 */
	ViewAttr(ViewAttr v)
	{
		// Both fields are strings, which cannot change, so the copy never sees later setter calls
		// on the original.
		this.attrID = v.attrID;
		this.order = v.order;
	}

	/**
	 * get the id of the view attribute
	 * 
	 * @return attribute id 
	 */
	String getAttrID()
	{
		return attrID;
	}

	/**
	 * get the order of the view attribute
	 * 
	 * @return order of the view attribute
	 */
	String getOrder()
	{
		return order;
	}

	/**
	 * set the id of the view attribute
	 * 
	 * @param attrID id of the view attribute
	 */
	void setAttrID(String attrID)
	{
		this.attrID = attrID;
	}

	/**
	 * set the order of the view attribute
	 * 
	 * @param order order of the view attribute
	 */
	void setOrder(String order)
	{
		this.order = order;
	}

}
