/*
 * Renders each partition row column by column. The check image is worked out again on every call
 * by scanning the list held here, so it follows later changes to that list once the viewer
 * refreshes the row.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of the partition table: whether the partition is chosen (a check box image; the
 * chosen partitions are matched by number), its number (with the catalog partition's image),
 * host name, port number and switch name.
 */
public class LUWPartitionCompositeWidgetLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Held by reference, not copied, so adds and removes on the caller's list show on the next
	 * repaint. It may be null, which isChosen treats as nothing chosen.
	 */
	private final List<LUWDatabasePartition> chosenPartitions;

	public LUWPartitionCompositeWidgetLabelProvider(List<LUWDatabasePartition> chosenPartitions) {
		this.chosenPartitions = chosenPartitions;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if (!(element instanceof LUWDatabasePartition)) {
			return null;
		}
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		switch (columnIndex) {
		case 0:
			// Column 0 has no text, because getColumnText falls to its default for it, so this
			// image is the cell's whole content.
			return IconManager.getImage(isChosen(partition) ? IconManager.CHECKED_ICON : IconManager.UNCHECKED_ICON);
		case 1:
			return partition.isCatalogPartition() ? IconManager.getImage(IconManager.CATALOG_PART_ICON) : null;
		default:
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof LUWDatabasePartition)) {
			return ""; //$NON-NLS-1$
		}
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		switch (columnIndex) {
		case 1:
			return Integer.toString(partition.getNumber());
		case 2:
			// Null host or switch names become empty strings, so the table never receives null
			// text.
			return partition.getHostName() == null ? "" : partition.getHostName(); //$NON-NLS-1$
		case 3:
			return Integer.toString(partition.getPortNumber());
		case 4:
			return partition.getSwitchName() == null ? "" : partition.getSwitchName(); //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	private boolean isChosen(LUWDatabasePartition partition) {
		if (chosenPartitions != null) {
			for (LUWDatabasePartition chosen : chosenPartitions) {
				// Matching by number, not identity, lets a separately loaded partition object
				// still show as checked; e.g. if the list holds partition 3, a displayed row
				// numbered 3 gets the checked image.
				if (chosen.getNumber() == partition.getNumber()) {
					return true;
				}
			}
		}
		return false;
	}
}
