/*
 * Supplies the cell text for IDMS column rows. Each column index is mapped to its header text, and
 * the record name, calc-key flag and element name are read from the CACIDMSColumn. Every other
 * column is left to AbstractColumnLabelProvider.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

import org.eclipse.swt.graphics.Image;

public class IDMSColumnLabelProvider extends AbstractColumnLabelProvider {

    public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    /**
     * Loaded once, when the class is initialised, through the shared resource loader.
     */
    public static final Image CHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
    public static final Image UNCHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
	
	public IDMSColumnLabelProvider(IDMSColumnTable columnTable) {
		super(columnTable);
	}
	
	
	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String label = "";
		// The header at this index decides the branch, so labels follow the order set in
		// IDMSColumnTable.setColumnNames.
		String property = (String)columnTable.getColumnNames().get(columnIndex);
		try {
			CACIDMSColumn col = (CACIDMSColumn)element;
			if( property.equals(Messages.COL_IDMSRECORD_TEXT) ) {
				String temp = col.getRecord().getRecordName();
				if( temp != null ) label = temp;
			} else if( property.equals(Messages.COL_IDMSCALCKEY_TEXT) ) {
				if(col.isCalcKey())
					label = "Y";
				else
					label = "N";
			}  else if( property.equals(Messages.COL_IDMSELEMENT_TEXT) ) {
				String temp = col.getElementName();
				if( temp != null ) label = temp;
			}  
			else {
				label = super.getColumnText(element, columnIndex);
			}
			
		} catch( Exception e ) {
			// Any failure, such as a wrong element type or a missing record, yields an empty cell
			// instead of an exception.
			label = "";
		}
		return label;
	}
}
