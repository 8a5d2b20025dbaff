/*
 * Cell modifier for the column grid of Adabas tables. getValue handles the Adabas-specific
 * properties (field name, FDT format and option, redefinition, and date and time formats) and
 * hands every other property to the base class. Editing is left entirely to the base modify.
 * canModify locks the Adabas name column and defers to the base rules for all other properties.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACAdabasColumn;

public class AdabasColumnCellModifier extends AbstractColumnCellModifier {

	/**
	 * @param columnTable -
	 *            the main table
	 */
	public AdabasColumnCellModifier(AdabasColumnTable columnTable) {
		super(columnTable);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		// The element must be a CACAdabasColumn. This method does not catch, so any other type
		// throws ClassCastException.
		CACAdabasColumn col = (CACAdabasColumn) element;

		if (property.equals(Messages.COL_ADABASFIELDNAME_TEXT)) {
			value = col.getFieldName();
			if(value == null) value = "";

		} else	if (property.equals(Messages.COL_ADABASTYPE_TEXT)) {
			value = col.getFdtFormat();
			if(value == null) value = "";

		} else	if (property.equals(Messages.COL_ADABASFDTOPTION_TEXT)) {
			value = col.getFdtOption();
			if(value == null) value = "";

		} else	if (property.equals(Messages.COL_ADABASREDEFINES_TEXT)) {
			if(col.getReferencedType() != null){
				value = col.getReferencedType().getName();
			} else
				value = "";

		} else	if (property.equals(Messages.COL_ADABASREDOFFSET_TEXT)) {
			// The redefines offset is turned into its decimal string, so 12 becomes "12" and this
			// cell never yields null.
			value = new Integer(col.getRedefinesOffset()).toString();
			if(value == null) value = "";

		} else	if (property.equals(Messages.COL_ADABASDATEFIELD_TEXT)) {
			// The date and time field flags get no text value here; the Adabas label provider
			// shows such flags as check-box images.
			value = "";

		} else	if (property.equals(Messages.COL_ADABASDATEFORMAT_TEXT)) {
			value = col.getDateFormat();
			if(value == null) value = "";

		} else	if (property.equals(Messages.COL_ADABASTIMEFIELD_TEXT)) {
			value = "";

		} else	if (property.equals(Messages.COL_ADABASTIMEFORMAT_TEXT)) {
			value = col.getTimeFormat();
			if(value == null) value = "";

			// Pass to super class for others
		} else
			value = super.getValue(element, property);

		// A result from the base class can still be null, for example an unmatched data type
		// index, so it is turned into an empty string here as well.
		if(value == null) return "";

		return value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// Pass to super
		super.modify(element, property, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// This table-level check runs before the Adabas rule, and the base canModify repeats it.
		if (columnTable.canModify() == false) {
			return false;
		}
		try {
			// Make ADABAS Name column as non-editable
			if (property.equals(Messages.COL_ADABASNAME_TEXT)) {

				canModify = false ;

			} else {
				// Pass to super
				canModify = super.canModify(element, property);
			}		

		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return canModify;
	}
}
