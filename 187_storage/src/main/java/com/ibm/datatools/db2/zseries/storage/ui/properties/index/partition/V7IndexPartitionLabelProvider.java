/*
 * Supplies the cell text and images for a table whose rows are ZSeriesPartition objects, with one
 * case per column index from 0 to 7. Each column reads one partition property and turns it into
 * display text. Null or sentinel values become an empty string. The storage-group columns fall
 * back to the vcat name, or stay blank when the partition has no storage group.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class V7IndexPartitionLabelProvider extends LabelProvider implements ITableLabelProvider
{
 	/**
 	 * Images are fetched once from the resource registry when the class loads, and every instance
 	 * shares them.
 	 */
 	public static final Image CHECKED_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("checkboxcleared.gif"); //$NON-NLS-1$	
	public static final Image TRANSPARENT_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("trans.gif"); //$NON-NLS-1$
	private static String GBPCACHE_ALL_OPTION	= "ALL";
	private static String GBPCACHE_NONE_OPTION	= "NONE";
	private static String GBPCACHE_CHANGED_OPTION	= "CHANGED" ;

	/**
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) 
	{
		// The element is assumed to be a ZSeriesPartition; any other row type fails with a
		// ClassCastException here.
		ZSeriesPartition partition = (ZSeriesPartition)element;
		switch (columnIndex)
		{
			case 0 : //partition #
				return String.valueOf(partition.getNumber());
			
			case 1 : //limit key
				if (partition != null)
				{
					String endLimits = partition.getLimitKey();
					if(endLimits == null)
						endLimits = "";//$NON-NLS-1$
					return endLimits;
				}
				return "";
			case 2 : //storage group or vcat
				// A storage group takes precedence over a vcat; when a partition has neither, the
				// cell is empty.
				if (partition.getStorageGroup() != null)
					return partition.getStorageGroup().getName();
				else if (partition.getVcat() != null)
					return partition.getVcat().getName();
				return "";
				
			case 3 : //primary quantity
				// Quantities are only meaningful with a storage group, so a vcat-only partition
				// shows an empty cell.
				if(((ZSeriesPartition)element).getStorageGroup() != null)
						return String.valueOf(((ZSeriesPartition)element).getPrimaryQuantity());
			return "";
			
			case 4 : //secondary quantity
				if(((ZSeriesPartition)element).getStorageGroup() != null)
				{
					// A secondary quantity of -1 is shown as an empty cell, so -1 gives "" while
					// 12 gives "12".
					if(((ZSeriesPartition)element).getSecondaryQuantity() == -1)
						return "";
					else
						return String.valueOf(((ZSeriesPartition)element).getSecondaryQuantity());
					
				}
			return "";
			
			case 5 : //free page
				return String.valueOf(partition.getFreePage());
				
			case 6 : //PCTFREE
				return String.valueOf(partition.getPctFree());
				
			case 7 : //GBPCACHE
				GBPCacheType gbpCacheVal = ((ZSeriesPartition)element).getGPBCache();
				// CHANGED is the default text when the value matches none of the three literals
				// checked below.
				String val = GBPCACHE_CHANGED_OPTION;
				if(gbpCacheVal.equals(GBPCacheType.ALL_LITERAL))				
					val = GBPCACHE_ALL_OPTION;
				else if(gbpCacheVal.equals(GBPCacheType.CHANGED_LITERAL))
					val = GBPCACHE_CHANGED_OPTION;
				else if(gbpCacheVal.equals(GBPCacheType.NONE_LITERAL))
					val = GBPCACHE_NONE_OPTION;
				return val;	

				
			default :
		}
		return "";
	}

	/**
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		//show transparent icon at the first column
		if ( columnIndex == 0 )
		{
			// Column 0 always gets the transparent image; every other column gets no image.
			return TRANSPARENT_ICON;
		}
		
		return null;
	}
	
}
