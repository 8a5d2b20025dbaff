/*
 * Supplies cell text and images for the segment table. Columns 0 and 1 show the segment name and
 * its length as text, while columns 2 and 3 show checkbox icons for the system-key and
 * variable-length flags.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACIMSSegment;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of segment table 
 *
 */
public class SegmentTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	TableViewer columnTable = null;

	/**
	 * The icons are loaded once when the class initializes and are shared by every instance.
	 */
	public static final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$

	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

	public Image getColumnImage(Object element, int columnIndex) {

		// Each element must be a CACIMSSegment, or the cast throws.
		CACIMSSegment segment = (CACIMSSegment) element;

		if (columnIndex == 2) {
			return segment.isSegSystemKey() ? CHECKED_ICON : UNCHECKED_ICON;
		} else if (columnIndex == 3) {
			return segment.isSegVarLength() ? CHECKED_ICON : UNCHECKED_ICON;
		} else {
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {
		CACIMSSegment segment = (CACIMSSegment) element;

		String text = null;

		if (columnIndex == 0) {
			text = segment.getName();
		} else if (columnIndex == 1) {
			text = Integer.toString(segment.getSegLength());
		}

		// Image columns and a null name get an empty string; a length of 12 shows as "12".
		return text == null ? "" : text;
	}

}
