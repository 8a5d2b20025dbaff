/*
 * Supplies cell text for IMS column rows. Each column index is mapped to its header text, and the
 * IMS field name, field type and segment name are read from the CACIMSColumn. Other columns fall
 * back to AbstractColumnLabelProvider, which also supplies every image.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACIMSColumn;

import org.eclipse.swt.graphics.Image;

public class IMSColumnLabelProvider extends AbstractColumnLabelProvider {

	public IMSColumnLabelProvider(IMSColumnTable columnTable) {
		super(columnTable);
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String label = "";
		// The header at this index picks the branch, so labels follow the order in
		// IMSColumnTable.setColumnNames.
		String property = (String)columnTable.getColumnNames().get(columnIndex);
		try {
			CACIMSColumn col = (CACIMSColumn)element;
			if( property.equals(Messages.COL_IMSFIELD_TEXT) ) {
				String temp = col.getImsFieldName();
				if( temp != null ) label = temp;
			} else if( property.equals(Messages.COL_IMSFIELDTYPE_TEXT) ) {
                String temp = col.getImsFieldType();
                if( temp != null ) label = temp;
            } else if( property.equals(Messages.COL_IMSSEGMENT_TEXT) ) {
                String temp = col.getSegment().getName();
                if( temp != null ) label = temp;
            }
			else {
				label = super.getColumnText(element, columnIndex);
			}
			
		} catch( Exception e ) {
			// Any failure, such as a wrong element type or a missing segment, leaves the cell
			// empty.
			label = "";
		}
		return label;
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		return super.getColumnImage(element, columnIndex);
	}
}
