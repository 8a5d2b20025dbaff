/*
 * Renders partition rows as text and images. Columns 0 to 5 hold number, storage name, primary,
 * secondary, free page and percent free, using the same empty-cell rules as the cell modifier's
 * getValue. Column 6 is image-only and shows the compress flag as a checkbox icon.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This is a label provider that provides support for showing images in the
 * Partitions table
 * 
 * 
 */
public class PartitionLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	
    /**
     * The three icons are loaded once, when the class is initialised, and shared by all instances.
     */
    public static final Image CHECKED_ICON = ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
    public static final Image UNCHECKED_ICON = ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
    public static final Image TRANSPARENT_ICON = ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif"); //$NON-NLS-1$
	
	
	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		ZSeriesPartition partition = (ZSeriesPartition) element;
		switch (columnIndex) {
		case 0:
			return String.valueOf(partition.getNumber());
		case 1: {
			// Storage group name wins over the VCAT name; with neither, the cell is empty.
			if (partition.getStorageGroup() != null)
				return partition.getStorageGroup().getName();
			if (partition.getVcat() != null)
				return partition.getVcat().getName();
			return "";
		}
		case 2: {
			if (((ZSeriesPartition) element).getStorageGroup() != null)
				return String.valueOf(((ZSeriesPartition) element)
						.getPrimaryQuantity());
			else
				return "";
		}
		case 3: {
			if (((ZSeriesPartition) element).getStorageGroup() != null)
				return (((ZSeriesPartition) element).getSecondaryQuantity() == -1) ? ""
						: String
								.valueOf(((ZSeriesPartition) element)
										.getSecondaryQuantity());
			else
				return "";
		}
		case 4:
			return String.valueOf(partition.getFreePage());
		case 5:
			return String.valueOf(partition.getPctFree());
		}
		// Any column index not handled above, including 6, gets empty text.
		return "";
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 0) {
			// Column 0 gets a transparent image, not a null one.
			return TRANSPARENT_ICON;
		} else if (columnIndex == 6) {
			// Index partitions get no compress image, in line with the cell modifier refusing to
			// edit compress for them.
			if (((ZSeriesPartition) element).eContainer() instanceof ZSeriesIndex)
				return null;
			if (((ZSeriesPartition) element).isCompress())
				return CHECKED_ICON;
			else
				return UNCHECKED_ICON;
		}
		return null;
	}

}
