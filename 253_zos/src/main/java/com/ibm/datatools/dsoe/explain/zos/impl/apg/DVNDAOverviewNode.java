/*
 * A diagram node that renders as an overviewnode element pointing at a node in another diagram,
 * instead of a full node element with labels and links.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDAOverviewNode extends DVNDANode{
	
	//constructor
	private String diagramID;
	DVNDAOverviewNode(String diagramID, String nodeID){
		this.diagramID = diagramID;
		// The given node ID replaces the inherited "n" prefix outright instead of being appended
		// by setID.
		this.ID = nodeID;
	}
	
	//generate xml
	//beginNode<overviewnode ...>
	@Override
	String genXMLString(){
		
		StringBuffer xml = new StringBuffer("");
		
		xml.append("<!-- Start of overviewnode \"" + ID + "\" -->\n");
		xml.append("<overviewnode"+
				" diagramid=\"" + diagramID + "\"" +
				" nodeid=\""+ID+"\""+
				" alignment=\""+alignment+"\"");
		xml.append(">\n");
		
		return xml.toString();
	}
	
	
	//end string "</overviewnode>"
	@Override
	String genXMLEndString(){
		StringBuffer xml = new StringBuffer("");
		
		xml.append("<!-- End of node \"" + ID + "\" -->\n");
		xml.append("</overviewnode>\n");
		
		return xml.toString();
	}
	
}
