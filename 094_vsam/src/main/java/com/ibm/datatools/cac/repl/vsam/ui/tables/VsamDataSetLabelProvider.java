package com.ibm.datatools.cac.repl.vsam.ui.tables;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the text and images for the VSAM data set table.
 */
public class VsamDataSetLabelProvider extends LabelProvider implements ITableLabelProvider {
	public final static Image OK_ICON = ResourceLoader.INSTANCE.queryImage("success.gif");
	public final static Image ERROR_ICON = ResourceLoader.INSTANCE.queryImage("error.gif");
	public final static Image TRANSPARENT_ICON = ResourceLoader.INSTANCE.queryImage("trans.gif");
	/**
	 * Selects whether column 6 shows the FCT name or the target data set name.
	 */
	private boolean CICSinfo = false;
	
	public VsamDataSetLabelProvider(boolean cicsInfo) {
		this.CICSinfo = cicsInfo;
	}
	
	
	/**
	 * Gets the text to describe the item.
	 * 
	 * @param element
	 *            The object to get the text from.
	 * @param columnIndex
	 *            The column to get the element from.
	 * @return string The text of the item.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		try {
			// A non-row element or a failing getter leaves the cell empty instead of throwing.
			VsamDataSetObject vRow = (VsamDataSetObject) element;

			if (columnIndex == 1)
				result = vRow.getDsName();
			else
			if (columnIndex == 2)
				result = vRow.getXmURL();
			else
			if (columnIndex == 3)
				result = vRow.getLogSuffix();
			else
			if (columnIndex == 4)
				result = vRow.getTableName();
			else
			if (columnIndex == 5)
				result = vRow.getSubName();
			else
			if (columnIndex == 6){
				// Column 6 is shared: FCT name when CICS information is shown, target data set
				// name otherwise.
				if (CICSinfo)
					result = vRow.getFctName();
				else
					result = vRow.getDsTargetName();
			} else
			if (columnIndex == 7){
				result = vRow.getServerLuname();
			} else
			if (columnIndex == 8){
				result = vRow.getLuname();
			} else
				if (columnIndex == 9){
					result = vRow.getLogMode();
			} else
				if (columnIndex == 10){
					result = vRow.getTransID();
			}
		} catch (Exception ex){}

		return result;
	}
	

	/**
	 * Gets the image to display for the item. When a selected 
	 * the entry has not yet been validated, not even attempted 
	 * a transparent icon is displayed. After a validation attempt, 
	 * if the validation has errors, an error icon is displayed. 
	 * If validated with no errors, a success icon is displayed.
	 * 
	 * @param element
	 *            The object to get the image from.
	 * @param columnIndex
	 *            The column of the item.
	 * @return The image to paint for the item.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		VsamDataSetObject vRow = (VsamDataSetObject) element;

		// Unlike the subscription table, an attempted validation shows the error icon only when
		// errors were counted; zero errors without validation shows the transparent icon.
		if (columnIndex == 0) {
			if (vRow.isValidated())
				return OK_ICON;
			else 
			if (vRow.isValidationAttempted() && (vRow.getNumErrors() != 0)) {
				return ERROR_ICON;
			} else
				return TRANSPARENT_ICON;
		}
		return null;
	}

}
