/*
 * Label provider for the Adabas column grid. Adabas-specific headings are rendered from
 * CACAdabasColumn attributes, and every other heading falls back to the base provider. The date
 * and time field flags are drawn as checked or unchecked images instead of text.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACAdabasColumn;

import org.eclipse.swt.graphics.Image;

public class AdabasColumnLabelProvider extends AbstractColumnLabelProvider {

	/**
	 * @param columnTable -
	 *            the main table
	 */
	public AdabasColumnLabelProvider(AdabasColumnTable columnTable) {
		super(columnTable);
	}

	public String getColumnText(Object element, int columnIndex) {
		String label = "";
		String property = (String) columnTable.getColumnNames().get(columnIndex);
		try {

			// An element that is not a CACAdabasColumn gets an empty cell and is not passed to the
			// base class.
			if (element instanceof CACAdabasColumn) {
				CACAdabasColumn col = (CACAdabasColumn) element;
				
				if (property.equals(Messages.COL_ADABASFIELDNAME_TEXT)) {
					label = col.getFieldName();
					if(label == null) label = "";

				} else	if (property.equals(Messages.COL_ADABASTYPE_TEXT)) {
					label = col.getFdtFormat();
					if(label == null) label = "";

				} else	if (property.equals(Messages.COL_ADABASFDTOPTION_TEXT)) {
					label = col.getFdtOption();
					if(label == null) label = "";

				} else	if (property.equals(Messages.COL_ADABASREDEFINES_TEXT)) {
					if(col.getReferencedType() != null){
						label = col.getReferencedType().getName();
					} else
						label = "";

				} else	if (property.equals(Messages.COL_ADABASREDOFFSET_TEXT)) {
					label = new Integer(col.getRedefinesOffset()).toString();
					if(label == null) label = "";

				} else	if (property.equals(Messages.COL_ADABASDATEFIELD_TEXT)) {
                	// shown as a check box image by getColumnImage
					label = "";

				} else	if (property.equals(Messages.COL_ADABASDATEFORMAT_TEXT)) {
					label = col.getDateFormat();
					if(label == null) label = "";

				} else	if (property.equals(Messages.COL_ADABASTIMEFIELD_TEXT)) {
                	// shown as a check box image by getColumnImage
					label = "";

				} else	if (property.equals(Messages.COL_ADABASTIMEFORMAT_TEXT)) {
					label = col.getTimeFormat();
					if(label == null) label = "";

					// Pass to super class for others
				}
				else label = super.getColumnText(element, columnIndex);
			}

		} catch (Exception ex) {
			// The exception is logged, and the cell shows whatever value label held when the
			// failure happened.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof CACAdabasColumn) {
			CACAdabasColumn col = (CACAdabasColumn) element;
			
			// Grid column indexes 8 and 10 get check-box images that reflect isDateField and
			// isTimeField. Any other column, or any other element type, gets the base class
			// result, which is no image.
			if(columnIndex == 8)
	                      return col.isDateField() ? CHECKED_ICON : UNCHECKED_ICON;
	                if(columnIndex == 10)
	                	return col.isTimeField() ? CHECKED_ICON : UNCHECKED_ICON;
		}
		return super.getColumnImage(element, columnIndex);
	}
}
