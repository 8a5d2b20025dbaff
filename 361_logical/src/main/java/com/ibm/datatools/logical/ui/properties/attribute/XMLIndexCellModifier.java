/*
 * Lets a JFace table edit the rows of an XMLIndexTable, where each row is a DataTypeIndex. Columns
 * are identified by comparing the property with localized header strings for name, data type,
 * length and pattern. getValue turns a row into editor values: the name, the data type's position
 * in the table's choices, a length or precision string ("MAX" for -1), and the pattern. modify
 * receives the TableItem and converts the edited value back. If the value differs from the current
 * one, it runs a set command through the plugin's command manager and asks the table to refresh
 * that column. canModify closes every column on a read-only table and opens the length column only
 * for types with a length or precision.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * The table is asked for the data type choices and whether it may be edited. It is also refreshed
 * after each change.
 */
public class XMLIndexCellModifier implements ICellModifier {

	/** The parent is used for determining the available DataType choices
	 *
	 */
	private XMLIndexTable xmlIndexTable = null;
	
	/**
	 * Constructor
	 * 
	 * @param xmlIndexTable
	 *            the XML index table
	 */
	public XMLIndexCellModifier(XMLIndexTable xmlIndexTable) {
		this.xmlIndexTable = xmlIndexTable;
	}

    
    protected static ResourceLoader resourceLoader  = ResourceLoader.getResourceLoader();

    /**
     * Returns the cell value of the given XML index for the given column
     * @see ICellModifier#getValue(Object, String)
     */
    public Object getValue(Object element, String property) {
    	Object value = null;

		// Here the element is the DataTypeIndex itself, while modify receives the TableItem that
		// holds it.
		DataTypeIndex xmlIndex = (DataTypeIndex) element;
        
        // name
        if (property.equals(resourceLoader.queryString("XML_INDEX_NAME"))) //$NON-NLS-1$
            value = xmlIndex.getName();
       
        // dataType
        if (property.equals(resourceLoader.queryString("XML_INDEX_DATA_TYPE"))) //$NON-NLS-1$
        {
		    String dtName = ""; //$NON-NLS-1$
			String dt = xmlIndex.getDataType();
			// Only the type name taken from the stored data type string is compared against the
			// choice names.
			dtName = DataTypeInstanceHelper.getDefault().extractTypeName(dt);
			
			
			// The data type cell holds the position of the type name in the table's choices, which
			// is what a combo cell editor works with. An unlisted name returns -1, which leaves the
			// combo without a selection.
			value = new Integer(-1);
			// The choices come from the table for this same column property, so the returned index
			// matches the combo's item order.
			String[] dataTypes = xmlIndexTable.getChoices(property);
			for (int i=0; i < dataTypes.length; i++) {
			    if (dtName.equals(dataTypes[i])) 
			    {
			    	value = new Integer(i);
			    	break; // done
			    }
			}
            // This branch returns an Integer directly and never reaches the empty-string
            // substitution below.
            return value;
        }

        // length
        if (property.equals(resourceLoader.queryString("XML_INDEX_LENGTH")))
        {
			String dataType = xmlIndex.getDataType();
			String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);

			// Non-primitive type names leave value null. This branch returns that null directly
			// instead of converting it to an empty string.
			if (DataTypeHelper.getInstance().isPrimitive(dataTypeName)) {
			    if (DataTypeInstanceHelper.getDefault().supportsLength(dataTypeName)) 
			    {
				    String length = ""; //$NON-NLS-1$
					try {
						// A failed extraction is swallowed and leaves length as the empty string.
						length = DataTypeInstanceHelper.getDefault().extractLength(dataType);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
					}
			        
			        int len = 0;
			        try {
			        	// Integer.valueOf("") throws, so len stays 0 and the empty length string
			        	// is returned as the value.
			        	len = Integer.valueOf(length);
			        }
			        catch (NumberFormatException e) 
			        {
			            // nothing to do. len remains 0
			        }
			        
				    // For example, a stored length of "-1" shows as "MAX", while "20" is returned
				    // unchanged as "20".
				    if (len == -1) 
				    {
				        value = "MAX"; //$NON-NLS-1$
		            }
				    
				    else 
				    {
				        value = length;
				    }					    			        
			    }  // supports length
			    else if (DataTypeInstanceHelper.getDefault().supportsPrecision(dataTypeName)) 
			    {
					String precision = ""; //$NON-NLS-1$
					try {
						// Precision is only consulted for types without a length, and its string
						// is returned as extracted.
						precision = DataTypeInstanceHelper.getDefault().extractPrecision(dataType);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
					}
			    	value = precision;		    	
			    }	// supports precision			  
			}	// is primitive
			
            return value;
        }
        
        // pattern
        if (property.equals(resourceLoader.queryString("XML_INDEX_PATTERN"))) //$NON-NLS-1$
            value = xmlIndex.getPattern();
    	
        // if null, return empty string
        if (value == null)
        	return ""; //$NON-NLS-1$
        else
        	return value;

    }

    /**
     * The value is a String for the text columns and an Integer choice index for the data type
     * column. Each branch returns right after its own update.
     */
    public void modify(Object element, String property, Object value) {
     
		try {
			if (element == null)
				return;
			
			TableItem item = (TableItem)element;
			DataTypeIndex xmlIndex = (DataTypeIndex) item.getData();
			
	        // name
	        if (property.equals(resourceLoader.queryString("XML_INDEX_NAME"))) //$NON-NLS-1$
	            {
	            	// The rename is skipped only when the current name is non-empty and equals the
	            	// new text. An empty current name is always written.
	            	if (!xmlIndex.getName().isEmpty() && xmlIndex.getName().equals(value.toString())) {
	            		return;
	            	}
	            	EStructuralFeature feature = xmlIndex.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
	            	ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", xmlIndex, feature, value.toString());		//$NON-NLS-1$
	            	
	            	// create the command -- DataTypeIndex Name Change
	            	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    		// Only the edited column of this row is refreshed in the table.
		    		xmlIndexTable.update(xmlIndex, new String[]{property});
	           		return;
	            }
	       
	        // dataType
	        if (property.equals(resourceLoader.queryString("XML_INDEX_DATA_TYPE"))) //$NON-NLS-1$
	            {
	            	String xmlIndexDataType = DataTypeInstanceHelper.getDefault().extractTypeName(xmlIndex.getDataType());
	            	Object[] choices = xmlIndexTable.getChoices(property);
	            	// The combo index is mapped back to its choice name. For example, index 2
	            	// selects choices[2].
	            	String dataType = (String) choices[((Integer)value).intValue()];
	            	// The update is skipped when the current type name is non-empty and equals the
	            	// chosen one.
	            	if (!xmlIndexDataType.isEmpty() && xmlIndexDataType.equals(dataType)) {
	            		return;
	            	}
	            	EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getDataTypeIndex_DataType();
	            	// The bare choice name is written as the new data type value.
	            	ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", xmlIndex, feature, dataType.toString());		//$NON-NLS-1$
	            	
	            	// create the command -- DataTypeIndex dataType Change
	            	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    		xmlIndexTable.update(xmlIndex, new String[]{property});
	           		return;
	            }

	        // length
	        if (property.equals(resourceLoader.queryString("XML_INDEX_LENGTH"))) //$NON-NLS-1$
	        {
	        	// When the input does not parse, lengthPrecision stays 0 and the input is flagged
	        	// as non-numeric.
	        	int lengthPrecision = 0;
	        	boolean isNonNumeric = false;
	        	String datatype = "";		//$NON-NLS-1$
	        	try
	        	{
	            	lengthPrecision = Integer.parseInt((String) value);
	        	} 
	        	catch (NumberFormatException e)
	        	{
	        		isNonNumeric = true;
	        	}
	        	// Here the full stored data type string is passed to the support checks, while
	        	// getValue passes the extracted type name.
	        	if (DataTypeInstanceHelper.getDefault().supportsLength(xmlIndex.getDataType())) {
	        		if (isNonNumeric) {
	        			// "MAX" in any case becomes -1, and any other non-numeric text becomes 10.
	        			// For example, "max" gives -1, "abc" gives 10 and "32" gives 32.
	        			if (((String) value).equalsIgnoreCase("MAX")) { //$NON-NLS-1$
	        				lengthPrecision = -1;
	        			} else {
	        				lengthPrecision = 10;
	        			}
	        		}
	        		datatype = DataTypeInstanceHelper.getDefault().setLength(xmlIndex.getDataType(), lengthPrecision);
	        	}
	        	else if (DataTypeInstanceHelper.getDefault().supportsPrecision(xmlIndex.getDataType())) {
	        		// For precision types, non-numeric input keeps the 0 set at the start. For
	        		// example, "abc" sets precision 0.
	        		datatype = DataTypeInstanceHelper.getDefault().setPrecision(xmlIndex.getDataType(), lengthPrecision); 
	        	}

	        	// Set datatype
	        	EStructuralFeature feature = xmlIndex.eClass().getEStructuralFeature("dataType"); //$NON-NLS-1$
	            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("LENGTH_CHANGE"), //$NON-NLS-1$
	            		xmlIndex, feature, datatype);

	            // create the command -- DataTypeIndex length change
	            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    		xmlIndexTable.update(xmlIndex, new String[]{property});
	            return;
	        }
	        
	        // pattern
	        if (property.equals(resourceLoader.queryString("XML_INDEX_PATTERN"))) //$NON-NLS-1$
	        {
		    		// The pattern is only skipped when a non-empty current pattern equals the new
		    		// text. A null or empty pattern is always written.
		    		if (xmlIndex.getPattern() != null && !xmlIndex.getPattern().isEmpty()) {
		    			if (xmlIndex.getPattern().equals(value.toString())) 
		    			{
		    				return;
		    			}
		    		}
	        		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getDataTypeIndex_Pattern();
	        		ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", xmlIndex, feature, value.toString());			//$NON-NLS-1$
	        		
		            // create the command -- DataTypeIndex Pattern Change
	            	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    		xmlIndexTable.update(xmlIndex, new String[]{property});
	           		return;
		    }
        
		} catch (Exception e) {
			// Any failure is printed and leaves both the model and the table row as they were.
			e.printStackTrace();
		}
    
    }

    /**
     * @see ICellModifier#canModify(Object, String)
     */
    public boolean canModify(Object element, String property) {

        // A read-only table vetoes every column; otherwise every column except length is editable.
        if (!xmlIndexTable.canModify())
            return false;
        boolean canModify = true;
        
		// Only the length column needs the row, because its editability depends on the stored data
		// type.
		DataTypeIndex xmlIndex = (DataTypeIndex) element;

        // length
        if (property.equals(resourceLoader.queryString("XML_INDEX_LENGTH")))
        {
		    	// Length and precision types both allow editing. Every other type locks the
		    	// column.
		    	if (DataTypeInstanceHelper.getDefault().supportsLength(xmlIndex.getDataType())) {
		    		canModify = true;
		    	}
		    	else if (DataTypeInstanceHelper.getDefault().supportsPrecision(xmlIndex.getDataType())) {
		    		canModify = true;
		    	}
		    	else {
		    		canModify = false;
		    	}
        }
        
        return canModify;
        
    }
}
