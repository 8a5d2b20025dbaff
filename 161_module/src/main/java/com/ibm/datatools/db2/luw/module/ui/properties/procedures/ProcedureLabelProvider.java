/*
 * Gives text and icons for the procedure table: column 0 shows the name with a stored procedure
 * icon, column 1 the source body, and column 2 a checked or unchecked icon for the published flag.
 * The procedure icon belongs to each provider and is released in dispose; the two check icons are
 * static and shared by all providers.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.procedures;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;

public class ProcedureLabelProvider  extends LabelProvider implements ITableLabelProvider {
	
	private Table m_table;
	private Image m_procImage;
	/**
	 * Created once when the class loads; dispose does not release these shared images.
	 */
	public static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
	public static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();

	ProcedureLabelProvider(Table procTable) {
	
		m_table = procTable;
	}
	
	public String getColumnText(Object element, int colIndex) {
		LUWModuleProcedure proc = (LUWModuleProcedure) element;

		String columnText = ""; //$NON-NLS-1$
		if (colIndex == 0) {
			columnText = proc.getName();
		}
		else if (colIndex == 1) {
			// A procedure with no source shows an empty body cell; column 2 and any higher index
			// get no text.
			if (proc.getSource() != null)
				columnText = proc.getSource().getBody();
		}
	
		return columnText;
	}
	
	public Image getColumnImage(Object element, int colIndex) {
		
		Image image = null;
	
		if (colIndex == 0) {
			// The image is created once and cached until the provider is disposed.
			if (m_procImage == null)
				m_procImage = ImageDescription.getStoredProcedureDescriptor().createImage();
			image = m_procImage;
		} else if (colIndex == 2) {
			LUWModuleProcedure proc = (LUWModuleProcedure) element;
			// The published column is drawn only by icon, matching the Boolean that the cell
			// modifier returns for it.
			if (proc.isPublished())
				return CHECKED_ICON;
			else
				return UNCHECKED_ICON;
		}
		// Null for column 1 and any column other than 0 or 2, so those cells have no icon.
		return image;
	}

	public void dispose() {
		if (m_procImage != null) {
			m_procImage.dispose();
			m_procImage = null;
		}
		// The base provider's dispose still runs so its own cleanup happens after the cached image
		// is released.
		super.dispose();
	}

}
