/*
 * Supplies the text and icons for each column of the group attribute table, finding a column's
 * property through the table's column list by index and matching it against the same localized
 * texts the cell modifier uses. Values come from the attribute's dataType string as in the editor,
 * so a cell shows what editing starts from; for example a length of -1 reads as "MAX" in both.
 */
package com.ibm.datatools.logical.ui.properties.attributeGroup;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.GroupAttribute;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class GroupAttributeLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	GroupAttributeTable attributeTable = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Loaded once, when the class is initialised, from the shared resource loader.
	 */
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/trans.gif"); //$NON-NLS-1$
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
	
	public GroupAttributeLabelProvider(GroupAttributeTable attributeTable) {
		this.attributeTable = attributeTable;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		String label = ""; //$NON-NLS-1$

		// This lookup sits outside the try, so a bad column index reaches the caller instead of
		// being printed.
		String property = (String)(attributeTable.getColumnNames()).get(columnIndex);

		try {
			GroupAttribute attribute = (GroupAttribute) element;
			
			if(property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"))) {
				String temp = attribute.getName();
				if(temp != null)
					label = temp;
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"))) {
				
				// Domain types are shown decorated, as in the cell modifier's type column.
				label = DataTypeInstanceHelper.getDefault().extractTypeName( attribute.getDataType() ) ;
				
				if(!DataTypeHelper.getInstance().isPrimitive(label))
					label = LogicalUIPlugin.getDefault().decorateDomain(
							attribute.getAttributeGroup(), attribute.getDataType());
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"))) {
				try {
					// Length wins over precision; a parse failure leaves whatever label already
					// holds.
					if(DataTypeInstanceHelper.getDefault().supportsLength(attribute.getDataType())){		
						label =  DataTypeInstanceHelper.getDefault().extractLength(attribute.getDataType()) ;
						if(Integer.valueOf(label).intValue() == -1)
							label = "MAX"; //$NON-NLS-1$
					}
					else if(DataTypeInstanceHelper.getDefault().supportsPrecision(attribute.getDataType()))
						label = DataTypeInstanceHelper.getDefault().extractPrecision(attribute.getDataType()) ;
				}
				catch(Exception e) {}
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"))) {
				try {
					if(DataTypeInstanceHelper.getDefault().supportsScale(attribute.getDataType())){
						label = DataTypeInstanceHelper.getDefault().extractScale(attribute.getDataType()) ;
					}
				}
				catch(Exception e) {}
			}
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"))) {
				String temp;
				// The column shows the default value or, for a derived attribute, its derivation
				// expression.
				if (!attribute.isDerived()) {
					// A null default value leaves the cell empty.
					temp = attribute.getDefaultValue() == null ? null : attribute.getDefaultValue().toString();
				}
				else
					temp = attribute.getDerivationExpression();
				if(temp != null)
					label = temp;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
				
		return label;
	}

	/**
	 * The name column gets a transparent icon; column 4 is found by position, not by property
	 * name, so it shows the derived checkbox only while that column stays fifth. Other columns get
	 * no image.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		GroupAttribute attribute = (GroupAttribute) element;
			
		String property = (String)(attributeTable.getColumnNames()).get(columnIndex);
		if(property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT")))
			return TRANSPARENT_ICON;
	    else if(columnIndex == 4) { 
	        if(attribute.isDerived())
	            return CHECKED_ICON;
	        else
	            return UNCHECKED_ICON;	
		}
	            
		return null;
	}
}
