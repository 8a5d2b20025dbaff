package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

/** 
 * the class means a DataView in the whole descriptor
 * a DataView can show data mapping of a given descriptor, the mapping consists of a group of mapping relation between the data item ID and it display attr squeue(the data item's attr "order")
 */
class DVNDADescView extends DVNDADescBase
{
	DVNDADescView(String viewName)
	{
		this.viewName = viewName;
	}
	
	/**
	 * The copy constructor deep copies the view attributes and keeps the view name, but the ID
	 * starts again at "v".
	 */
	DVNDADescView(DVNDADescView oldDescView)
	{
		this.viewName = oldDescView.viewName;
		for (int i = 0; i < oldDescView.attrseqVec.size(); i++)
		{
			DVNDAViewAttr oldViewAttr = (DVNDAViewAttr) oldDescView.attrseqVec.elementAt(i);
			DVNDAViewAttr newViewAttr= new DVNDAViewAttr(oldViewAttr); 
			attrseqVec.add(newViewAttr);
		}
	}
	
	String getViewID()
	{
		return ID;
	}
	
	/**
	 * The number is appended as text, so calling this twice gives, for example, "v3" then "v34".
	 */
	void setViewID(int num)
	{
		ID += num;
	}
	
	/**
     * add view attr to the view, it does not care about order adjusting.
     * @param attrseq
     */
	void addAttrseq(DVNDAViewAttr attrseq)
	{
		attrseqVec.add(attrseq);
	}
	
	//DataView mapping changing by added new attr in the descriptor
	void insertViewAttr(DVNDADescAttr[] newDescAttrs, int oldDescAttrID){
		int oldViewAttrIndex = 0;
		int newViewAttrIndex = 0;
		for(oldViewAttrIndex = 0; oldViewAttrIndex<attrseqVec.size(); oldViewAttrIndex++){
			DVNDAViewAttr viewAttr = (DVNDAViewAttr)attrseqVec.elementAt(oldViewAttrIndex);
			newViewAttrIndex = Integer.parseInt(viewAttr.getOrder());
			if(viewAttr.getAttrID().equals(Integer.toString(oldDescAttrID)))
				break;
		}
		for(int i=0; i<newDescAttrs.length; i++){
			DVNDAViewAttr newViewAttr = new DVNDAViewAttr(Integer.toString(newDescAttrs[i].getAttrID()), Integer.toString(newViewAttrIndex+i));
			attrseqVec.add(oldViewAttrIndex+i, newViewAttr); //insert new view attr before old view attr
		}
		// Skips past the newly inserted entries so that only the old entry and those after it are
		// shifted.
		oldViewAttrIndex+=newDescAttrs.length;
		//set following view attr order index
		for(; oldViewAttrIndex<attrseqVec.size(); oldViewAttrIndex++){
			DVNDAViewAttr viewAttr = (DVNDAViewAttr)attrseqVec.elementAt(oldViewAttrIndex);
			int order = Integer.parseInt(viewAttr.getOrder());
			int orderNew = order+newDescAttrs.length;
			viewAttr.setOrder(Integer.toString(orderNew));
		}
	}
	
	void print()
	{
		for (int i = 0; i < attrseqVec.size(); i++)
		{
			DVNDAViewAttr attr = (DVNDAViewAttr) attrseqVec.elementAt(i);
			System.out.println(attr.getAttrID() + " " + attr.getOrder());
		}
	}
	
	String genXMLString()
	{
		// Only IDs are written, in list order; order values are not written out.
		StringBuffer buf = new StringBuffer("<dataview id=\"" + ID + "\" type=\"" + viewName + "\">" + "\n");
		for (int i = 0; i < attrseqVec.size(); i++)
		{
			DVNDAViewAttr attr = (DVNDAViewAttr) attrseqVec.elementAt(i);
			buf.append("<dataseq dataid=\"" + attr.getAttrID() + "\"/>" + "\n");
		}
		buf.append("</dataview>" + "\n");
		
		return buf.toString();
	}
	
	void clean()
	{
		if (attrseqVec == null)
			return;
		attrseqVec = null;
		viewName = null;
	}
	
	private String ID = "v"; //view's ID starts with v, followed by the number given in setViewID
	private String viewName = new String();
	private Vector attrseqVec = new Vector(); // DVNDAViewAttr[]

}
