package com.ibm.datatools.attributesexplorer.utils;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Represents a point in the DataModel.
 */
public class DataPoint {
	private static final String ATTRIBUTES;
	private static final String CONSTRAINTS;
	private static final String CRITERION;
	private static final String CRITERIA;
	static {
		// The strings load once when the class loads, so the plugin must already be running.
		ResourceBundle bundle = AttributesExplorerPlugin.getDefault().getResourceBundle(); 
		ATTRIBUTES = bundle.getString("dataPoint.toolTip.attributes");
		CONSTRAINTS = bundle.getString("dataPoint.toolTip.constraints");
		CRITERION = bundle.getString("dataPoint.toolTip.criterion");
		CRITERIA = bundle.getString("dataPoint.toolTip.criteria");
	}
	
    // The index of the DataPoint within the DataModel.
    public int         index;
    
    // The values of the DataPoint for each attribute in the DataModel.
    public Object[]  attributeValues;
    
    // The count of constraints failed by this DataPoint.
    public int         constraintsFailed;
    
    // The flags corresponding to the attributes in the DataModel for which this data point satisfies the constraint. 
    public boolean[] constraintsSatisfied;
    
    // Cache of segment indices for this data point.  If indexed by attribute gives the index of the
    // corresponding segment into the corresponding segmentors getSegments() array.
    public int[]       segmentIndices;

	/**
	 * String representation in HTML format to be used for tooltips.
	 */
	public String toHTMLString(DataModel model, int selectedAttrIndex) {
		int nAttrs = model.getAttributeCount();
		
		// The buffer is sized at about 30 characters per attribute plus the header.
		StringBuffer sb = new StringBuffer(30 + (nAttrs*30));
		
		sb.append("<html><b><u>" + ATTRIBUTES + "</u></b><br>");
		for (int i = 0; i < nAttrs; i++) {
			boolean bAttrSelected = (i == selectedAttrIndex);
			Attribute attr = model.getAttribute(i);
			if (bAttrSelected) 
				sb.append("<i>");
			
			// Attributes whose constraint fails are shown in red.
			if (!constraintsSatisfied[i] )
				sb.append("<font color='red'>");
			
			sb.append("<b>");
			sb.append(attr.getName());
			sb.append("</b>=");
			sb.append(attributeValues[i]);
			
			if (!constraintsSatisfied[i] )
				sb.append("</font>");
			
			if (bAttrSelected)
				sb.append("</i>");
			
			// This uses attributeValues.length, not nAttrs, so a line break is left out only after
			// the last value.
			if (i != attributeValues.length-1)
				sb.append("<br>");
		}
		if (constraintsFailed > 0) {
			sb.append("<br>");
								
			// The count is passed as a string so MessageFormat does not apply number grouping, and
			// it picks the plural word when more than one constraint failed.
			sb.append(MessageFormat.format(CONSTRAINTS, new String[]{constraintsFailed+"", constraintsFailed > 1 ? CRITERIA : CRITERION}));
		}	
		sb.append("</html>");
		return sb.toString();
	}
	
	/**
	 * Plain text string representation.
	 */
	public String toString(DataModel model, int selectedAttrIndex) {
		int nAttrs = model.getAttributeCount();
		
		StringBuffer sb = new StringBuffer(30 + (nAttrs*30));
		
		sb.append(ATTRIBUTES + "\n");
		for (int i = 0; i < nAttrs; i++) {
			Attribute attr = model.getAttribute(i);
			
			sb.append("\n");
			sb.append(attr.getName());
			sb.append(" = ");
			sb.append(attributeValues[i]);
		}	
		return sb.toString();
	}
}
