package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.sqlj.SQLJPlugin;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * <p>LabelProvider for DatabaseData in the JFace TableViewer</p>
 */
public class DatabaseLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	/**
	 * <p>Get the text for a specific column</p>
	 * @param obj the object from which to get the text
	 * @param index the 0-based column number
	 * @return the text for the column in the specified object
	 */
	public String getColumnText(Object obj, int index){
		// Elements are cast to DatabaseData without a check, so the viewer's input must hold only
		// DatabaseData objects.
		if (index == 0) {
			return ((DatabaseData) obj).getName();			

		} else if (index == 1) {
			return ((DatabaseData) obj).getUrl(); 

		} else if (index == 2) {
			return ((DatabaseData) obj).getUser(); 

		} else if (index == 3) {
			return ((DatabaseData) obj).getPwd(); 

		} else {
			return "";	
		}
	} 
	
	/**
	 * <p>Get the image for a specific column</p>
	 * @param obj the object from which to get the image
	 * @param index the 0-based column number
	 * @return the image for the column in the specified object
	 */	
	public Image getColumnImage(Object obj, int index){
		if (index == 0) { 
			DatabaseData db = (DatabaseData) obj;
			// The error icon appears only for a database referenced at least once that lacks a
			// URL, user or password; unreferenced incomplete entries keep the normal icon.
			if ((db.getReferenceCount() > 0) && 
					(db.getUrl().equals("") || db.getUser().equals("") || db.getPwd().equals(""))) {
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
			}
			return SQLJPlugin.getDefault().getImage("customize/database");
		} else {
			// Only the first column carries an image.
			return null;
		}
	}
}
