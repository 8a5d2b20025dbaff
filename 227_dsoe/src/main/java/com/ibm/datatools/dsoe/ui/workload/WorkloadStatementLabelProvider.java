/*
 * Produces the text for each cell of the workload statement table, choosing the formatting by the
 * column name found at the given index. Binary ids become hex, timestamps lose fractional seconds,
 * decimal columns are rounded, and missing values show as "-". No images are provided, and
 * listeners are ignored.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;

import java.sql.Timestamp;
import java.text.NumberFormat;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class WorkloadStatementLabelProvider implements ITableLabelProvider {

	private NumberFormat nf = NumberFormat.getNumberInstance();
	/* table columns for display */
	private String[] columns;
	/**
	 * Decimal places for most decimal columns, read once at construction from the int preference
	 * stored under key "6"; later preference changes do not affect an existing provider.
	 */
	int scale;
	public WorkloadStatementLabelProvider(String[] columns) {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		scale= store.getInt("6");
		this.columns = columns;
	}

	public void removeListener(ILabelProviderListener listener) {

	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void dispose() {

	}

	public void addListener(ILabelProviderListener listener) {

	}

	/**
	 * columnIndex must fall within the columns array; elements that are not SQL get an empty
	 * string.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof SQL) {
			SQL sql = (SQL) element;

			if ("PKGNAME".equals(columns[columnIndex])) {
				String pkgname = SQLUtil.getAttrInString(sql, "NAME");

				// The package name is taken from NAME, falling back to PKGNAME when NAME is the
				// text "NULL" or empty.
				if (pkgname.equals("NULL") || pkgname.length()<1) {
					pkgname = SQLUtil.getAttrInString(sql, "PKGNAME");
				}

				return pkgname;
			} else if ("EXPLAINED".equals(columns[columnIndex])) { //$NON-NLS-1$
				Object type = (sql.getAttr("EXPLAIN_STATUS")); //$NON-NLS-1$
				if (type == null) {
					type = (sql.getAttr("EXPLAINED")); //$NON-NLS-1$
				}
				
				// The status may be stored as text or in integer form, so both forms of FULL are
				// compared; anything else, including a missing attribute, shows "No".
				if (ExplainStatusType.FULL.toString().equals(type) || ExplainStatusType.FULL.toInt().equals(type)) {
					return "Yes"; //$NON-NLS-1$
				} else {
					return "No";
				}
			} else if ("STMT_TEXT".equals(columns[columnIndex])) { //$NON-NLS-1$

				String sqlText = SQLUtil.getAttrInString(sql, "STMT_TEXT");
				
				// Line breaks and tabs become spaces so the statement fits on one table row; a
				// statement split over two lines shows with a space where the break was.
				sqlText=sqlText.replaceAll("\n", " ");
				sqlText=sqlText.replaceAll("\t", " ");
				sqlText=sqlText.replaceAll("\r", " ");
				
				return sqlText;

			} else if ("UNIQUE_ID".equals(columns[columnIndex])) {
				
				if(sql.getAttr("UNIQUE_ID")==null){
					return "-";
				}
				
				// The id is stored as bytes and shown as a hex string.
				return XMLUtil.bytesToHexString((byte[]) sql.getAttr("UNIQUE_ID"));

			} else if ("EXECUTABLE_ID".equals(columns[columnIndex])) {
				
				if(sql.getAttr("EXECUTABLE_ID")==null){
					return "-";
				}
				
				return XMLUtil.bytesToHexString((byte[]) sql.getAttr("EXECUTABLE_ID"));

			} else if (SQLUtil.getAttr(sql, columns[columnIndex]) instanceof Timestamp) {

				Timestamp ts = (Timestamp) SQLUtil.getAttr(sql, columns[columnIndex]);
				// show the time without fractional seconds
				if(ts==null)
					return "-";
				
				// Timestamp.toString gives yyyy-mm-dd hh:mm:ss followed by fractional seconds; the
				// first 19 characters keep everything up to the whole seconds.
				return ts.toString().substring(0, 19);
			} else {

				String columnValue = SQLUtil.getAttrInString(sql, columns[columnIndex]);
				
				// Columns in either decimal list are rounded, parsed with the default-locale
				// number format. A value of "0" is returned as given, the 2-digit z columns get 2
				// decimals, and the others use the preference scale; with scale 3, for example, a
				// value is formatted to 3 decimal places.
				if(WorkloadStatementTablePanelConst.decimalList_ZOS_List.contains((columns[columnIndex]))
									||WorkloadStatementTablePanelConst.decimalList_LUW_List.contains((columns[columnIndex]))){
					if (columnValue != null && columnValue.length() >= 1) {
						if (columnValue.trim().equalsIgnoreCase("0")) {
							return columnValue;
						}
						if(WorkloadStatementTablePanelConst.decimalList_2digits_ZOS_List.contains(columns[columnIndex])){
							return StringUtils.format(GUIUtil.parseStringToDouble(columnValue, nf), 2);
						}else{
							return StringUtils.format(GUIUtil.parseStringToDouble(columnValue, nf), scale);
						}
					}else
						return "-";
					
				}else{
					if (columnValue != null && columnValue.length() >= 1) {
						return columnValue;
					}else
						return "-";
				}
			}
		}
		return "";
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
