package com.ibm.datatools.dsoe.apg.zos;

class OverviewNode extends Node
{
	private String diagramID;
	private static String className = OverviewNode.class.getName();

	OverviewNode(String diagramID, String nodeID, AccessPlanGraphGenerationContext context)
	{
		super(context);
		this.diagramID = diagramID;
		// Replaces the default "n" prefix with the given node ID in full.
		this.ID = nodeID;
	}

	/**
	 * Generate the XML string to represent this node.
	 * <br>
	 * <b>Input:</b><br>
	 * <br>
	 * <b>Output:</b><br>
	 * Generated XML string.<br>
	 */
	@Override
	String genXMLString()
	{
		final String methodName = "String genXMLString()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Began to generate the XML string for the OverviewNode node.");

		StringBuffer xml = new StringBuffer("");
		xml.append("<!-- Start of overviewnode \"" + ID + "\" -->\n");
		// Writes no labels or descriptor link, unlike Node, and the element stays open until
		// genXMLEndString.
		xml.append("<overviewnode diagramid=\"" + diagramID + "\" nodeid=\"" + ID + "\" alignment=\"" + alignment
				+ "\"");
		if (seqno > 0)
		{
			xml.append(" seqno=\"" + seqno + "\"");
		}
		xml.append(">\n");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "The generated XML:\n" + xml);
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Successed to generate the XML string for the OverviewNode node.");
		return xml.toString();
	}

	// Generate the end of XML string to represent this node.
	/**
	 * Generate the end of XML string to represent this node.
	 * <br>
	 * <b>Input:</b><br>
	 * <br>
	 * <b>Output:</b><br>
	 * Generated XML string.<br>
	 */
	@Override
	String genXMLEndString()
	{
		StringBuffer xml = new StringBuffer("");

		xml.append("<!-- End of node \"" + ID + "\" -->\n");
		xml.append("</overviewnode>\n");

		return xml.toString();
	}
}
