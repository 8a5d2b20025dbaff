package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class provides the display data for a row in the partition table.
 * 
 */
public class LUWPartitionLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Loaded once per class load through the shared registry, so every instance of this provider
	 * uses the same images.
	 */
	private static final Image CHECKED_ICON = IconManager
			.getImage(IconManager.CHECKED_ICON);
	
	private static final Image UNCHECKED_ICON = IconManager
	.getImage(IconManager.UNCHECKED_ICON); 

	private LUWGenericCommand adminCommand = null;

	
	/**
	 * Creates an instance of LUWPartitionLabelProvider.
	 * 
	 * @param adminCommand
	 *            - The <code>LUWGenericCommand</code> instance that contains the selected partitions.
	 */
	public LUWPartitionLabelProvider(LUWGenericCommand adminCommand) {
		this.adminCommand = adminCommand;
	}


	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		switch (columnIndex) {
		case 0:
			// Column 0 shows a checkbox image that reflects whether the partition is in the
			// command's selection.
			if(isPartitionSetInModel(partition))
			{
				return CHECKED_ICON;
			}
			return UNCHECKED_ICON; 
		case 1:
			// If the partition is a catalog partition, set the image to the
			// catalog icon
			if (partition.isCatalogPartition()) {
				return IconManager.getImage(IconManager.CATALOG_PART_ICON);
			}
			// Non-catalog partitions show no image in the number column.
			return null;
		default:
			return null;
		}
	}

	/**
	 * Columns 0 to 4 are handled; any other index throws.
	 */
	public String getColumnText(Object element, int columnIndex) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		switch (columnIndex) {
		case 0:
			// since the image is non-null for this column, the column text must be non-null, hence the empty string
			return "";
		case 1:
			// Partition Number
			return Integer.toString(partition.getNumber());
		case 2:
			// Partition Host Name
			return partition.getHostName();
		case 3:
			// Partition Port Number
			return Integer.toString(partition.getPortNumber());
		case 4: 
			// Switch Name
			return partition.getSwitchName(); 
		default:
			throw new RuntimeException("Error retrieving partition information");
		}
	}
	/**
	 * Membership is decided by partition number, not object identity, so an equal-numbered copy
	 * counts as selected.
	 */
	private boolean isPartitionSetInModel(LUWDatabasePartition targetPartition)
	{
		Iterator<LUWDatabasePartition> iterator = adminCommand.getPartitions().iterator();
		while (iterator.hasNext())
		{
			LUWDatabasePartition partitionInModel = iterator.next() ; 
			if(targetPartition.getNumber() == partitionInModel.getNumber())
			{
				return true; 
			}
		}
		return false; 
	}

	public static String copyright() {
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2009. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	}
}
