package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * An attribute view holding the ordered sequence of attribute IDs.
 *
 */
class DescView extends DescBase {
	private static String className = DescView.class.getName();
	/**
	 * Constructor
	 * 
	 * @param viewName
	 */
	DescView(String viewName) {
		this.viewName = viewName;
	}
	
	/**
	 * Copies each ViewAttr, so changing an order in the copy leaves the original unchanged. The ID
	 * is not copied and goes back to "v".
	 */
	DescView(DescView other)
	{
	    viewName = other.viewName;
	    for(int i = 0; i < other.attrseqVec.size(); i ++)
	    {
	        ViewAttr viewAttr = (ViewAttr)other.attrseqVec.elementAt(i);
	        attrseqVec.add(new ViewAttr(viewAttr));
	    }
	}

	/**
	 * To get the ID of this view instance.
	 * 
	 * @return the ID of this view instance.
	 */
	String getViewID() {
		return ID;

	}

	/**
	 * Set this view's ID
	 * 
	 * @param ID
	 */
	void setViewID(int ID) {
		// Appends to the current ID rather than replacing it. From "v", setViewID(3) gives "v3",
		// and a second setViewID(3) gives "v33".
		this.ID = this.ID + ID;

	}

	/**
	 * Add ViewAttr to this view
	 * 
	 * @param attrseq
	 */
	void addAttrseq(ViewAttr attrseq) {
		attrseqVec.add(attrseq);

	}
	
	/**
	 * Inserts view attributes for the given attributes at the position of the
	 * view attribute with the given ID and shifts the order of the view
	 * attributes following them.
	 */
	void insertViewAttr(DescAttr[] insertedAttr, int attrID) {
		String methodName = "void insertViewAttr(DescAttr[] insertedAttr, int attrID)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Began to insert view attribute.");
		int i = 0;
		int order = 0;
		for (; i < attrseqVec.size(); i++) {
			ViewAttr viewAttr = (ViewAttr) attrseqVec.elementAt(i);
			// The order is read before the match test, so on a match it holds the target's order
			// number.
			order = Integer.parseInt(viewAttr.getOrder());
			if (viewAttr.getAttrID().equals(Integer.toString(attrID)))
				break;
		}

		for (int j = 0; j < insertedAttr.length; j++) {
			ViewAttr insertedViewAttr = new ViewAttr(Integer
					.toString(insertedAttr[j].getAttrID()), Integer
					.toString(order + j));
			// The target and later entries shift right, so index i + insertedAttr.length is the
			// old target.
			attrseqVec.add(i + j, insertedViewAttr);
		}

		// Renumbers only the entries after the inserted block. Entries before the target keep
		// their order.
		for (i = i + insertedAttr.length; i < attrseqVec.size(); i++) {
			ViewAttr viewAttr = (ViewAttr) attrseqVec.elementAt(i);
			int newOrder = Integer.parseInt(viewAttr.getOrder())
					+ insertedAttr.length;
			viewAttr.setOrder(Integer.toString(newOrder));
		}

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Inserted view attribute successfully.");
	}

	void print() {
		for (int i = 0; i < attrseqVec.size(); i++) {
			ViewAttr attr = (ViewAttr) attrseqVec.elementAt(i);
			System.out.println(attr.getAttrID() + " " + attr.getOrder());
		}
	}

	/**
	 * Generate the formatted XML presentation of this view instance.
	 * 
	 * @return the formatted XML presentation of this view instance.
	 */
	String genXMLString() {
		String methodName = "String genXMLString()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Began to generate XML.");
		// Order values are written as they are stored. The XML does not sort by order.
		StringBuffer xml = new StringBuffer("<attrview id=\"" + ID + "\" type=\""
				+ viewName + "\">\n");

		for (int i = 0; i < attrseqVec.size(); i++) {
			ViewAttr attr = (ViewAttr) attrseqVec.elementAt(i);
			xml.append("<attrseq attrid=\"" + attr.getAttrID() + "\" order=\""
					+ attr.getOrder() + "\"/>\n");
		}
		xml.append("</attrview>\n");
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName,
					"The generated XML:\n " + xml.toString());
		return xml.toString();
	}

	void clean() {
		String methodName = "void clean()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Began to clean.");
		if (attrseqVec == null) {
			if (InputConst.isTraceEnabled())
				InputConst.exitTraceOnly(className, methodName,
						"attrseqVec was null and returned.");
			return;
		}
		// After clean(), calls that use attrseqVec throw NullPointerException. A second clean()
		// returns early.
		attrseqVec = null;
		viewName = null;
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName,
					"Cleaned successfully.");

	}

	private String ID = "v";//$NON-NLS-1$

	private String viewName = new String();

	private Vector attrseqVec = new Vector();

}
