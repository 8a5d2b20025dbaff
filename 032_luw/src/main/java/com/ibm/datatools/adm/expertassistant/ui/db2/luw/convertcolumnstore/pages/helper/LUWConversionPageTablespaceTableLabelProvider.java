/*
 * Supplies the text for the five columns of the tablespace table from each row's info object; no
 * column shows an image.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper;

import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LUWConversionPageTablespaceTableLabelProvider extends LabelProvider implements ITableLabelProvider
{

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Columns 0 to 4 are table name, schema, then the regular, index and LOB tablespaces. Any
	 * other index, or a row that is not an info object, gives null.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String newText = null;
		if (element instanceof LUWConvertTableColumnOrganizationInfo) {
			LUWConvertTableColumnOrganizationInfo infoObj = (LUWConvertTableColumnOrganizationInfo) element;
			switch (columnIndex) {
			case 0:
				newText = infoObj.getTableName();
				break;
			case 1:
				newText = infoObj.getSchemaName();
				break;
			case 2:
				newText = infoObj.getRegularTablespaceName();
				break;
			case 3:
				newText = infoObj.getIndexTablespaceName();
				break;
			case 4:
				newText = infoObj.getLobTablespaceName();
				break;
			}
		}
		return newText;
	}

}
