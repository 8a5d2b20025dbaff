/*
 * Supplies the text shown in each column of an XMLIndexTable row, where each row is a
 * DataTypeIndex. The column index is turned into a header string through the table's column names.
 * That string is matched against the localized names for name, data type, length and pattern. A
 * length of -1 is shown as "MAX", and types without a length fall back to their precision. No
 * column gets an image, and any failure is printed and leaves the text built so far.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.DataTypeIndex;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class XMLIndexLabelProvider extends LabelProvider 
implements ITableLabelProvider
{
	/**
	 * The table supplies the ordered column names that getColumnText uses to turn an index into a
	 * property.
	 */
	XMLIndexTable xmlIndexIdentifier = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * These shared images are loaded once, when the class is first initialized.
	 */
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/trans.gif"); //$NON-NLS-1$
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
	/**
	 * Constructor
	 * 
	 * @param attributeTable
	 *            the XML index table
	 */
	public XMLIndexLabelProvider(XMLIndexTable attributeTable) {
		super();
		xmlIndexIdentifier = attributeTable;
	}

	

	/**
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		String label = ""; //$NON-NLS-1$
		// This lookup happens outside the try, so a bad column index is not caught here.
		String property = (String) xmlIndexIdentifier.getColumnNames().get(columnIndex);
		try {
			
			DataTypeIndex xmlIndex = (DataTypeIndex) element;
	        // name
	        if (property.equals(resourceLoader.queryString("XML_INDEX_NAME")))
	        {
	        	String temp = xmlIndex.getName();
           		if (temp != null) {
           			label = temp;
           		}
	        }
		       
	        // dataType
	        if (property.equals(resourceLoader.queryString("XML_INDEX_DATA_TYPE")))
	        {
	        	String dt = xmlIndex.getDataType();
	        	// The cell shows only the type name extracted from the stored data type string.
	        	String temp = DataTypeInstanceHelper.getDefault().extractTypeName(dt);
	        	if (temp != null) {
	        		label = temp;
	        	}
	        }
	        
	        // length
	        if (property.equals(resourceLoader.queryString("XML_INDEX_LENGTH")))
	        {
		    		if (DataTypeInstanceHelper.getDefault().supportsLength(xmlIndex.getDataType())) {
		    			String length = DataTypeInstanceHelper.getDefault().extractLength(xmlIndex.getDataType());
		    			// An empty length leaves the label empty.
		    			if ((length != null) && (length.length() > 0)) {
		    				label = length;
		    				// For example, "-1" is shown as "MAX". A non-numeric length is already
		    				// in label when valueOf throws, and the catch below keeps it.
		    				if ((Integer.valueOf(length)).intValue() == -1) {
		    					label = "MAX"; //$NON-NLS-1$
		    				}
		    			}
		    		}
		    		else if (DataTypeInstanceHelper.getDefault().supportsPrecision(xmlIndex.getDataType())) {
		    			// Types without a length show their precision, for example "10", when it
		    			// is non-empty.
		    			String precision = DataTypeInstanceHelper.getDefault().extractPrecision(xmlIndex.getDataType());
		    			if ((precision != null) && (precision.length() > 0)) {
		    				label = precision;
		    			}
		    		}
	        }	        
	        // pattern 
	        if (property.equals(resourceLoader.queryString("XML_INDEX_PATTERN")))
	        {
	        	String temp = xmlIndex.getPattern();
           		if (temp != null) {
           			label = temp;
           		}
	        }
		} catch (Exception e) {
			// The label built before the failure is still returned, or "" if nothing was set.
			e.printStackTrace();
		}
		return label;

	}


	/**
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
    		// No column shows an image.
    		return null;
	}
	
}
