/*
 * Supplies the text and icons for each column of the index partition table, reading straight from
 * a ZSeriesPartition. Text columns show the number, limit key, storage group or VCAT name, primary
 * and secondary quantities, free page, percent free and the GBP cache option. The inclusive column
 * is drawn only as a checked or cleared checkbox icon.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class IndexPartitionLabelProvider extends LabelProvider implements ITableLabelProvider{
	/**
	 * Images are fetched once, when the class loads, from the plugin's image registry and shared
	 * by every provider.
	 */
	public static final Image CHECKED_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("checkboxcleared.gif");//$NON-NLS-1$
	public static final Image TRANSPARENT_ICON = ResourceLoader.INSTANCE.queryImageFromRegistry("trans.gif");
	
	private static String GBPCACHE_ALL_OPTION="ALL";
	private static String GBPCACHE_NONE_OPTION="NONE";
	private static String GBPCACHE_CHANGED_OPTION="CHANGED";
	
    public IndexPartitionLabelProvider() {
        super();
       }

    public String getColumnText(Object element, int columnIndex) {
        ZSeriesPartition partition = (ZSeriesPartition)element;
        // Column 2 has no text case and falls to the default empty string, since getColumnImage
        // alone draws it.
        switch(columnIndex){
            case 0: return String.valueOf(partition.getNumber());
            case 1: 
                {
                	if (partition != null) {
                		// A partition without a limit key shows an empty cell.
                		String endLimits = partition.getLimitKey();
                		if (endLimits == null) {
                			endLimits = ""; //$NON-NLS-1$
                		}
						return endLimits;
                	}
                	return "";                	
                }
            // The storage group name is preferred over the VCAT name, as in the cell modifier.
            case 3: 
                if (partition.getStorageGroup() != null) 
                    return partition.getStorageGroup().getName();
                else if (partition.getVcat() != null )
                    return partition.getVcat().getName();
                else
                    return "";
            case 4: 
                if (((ZSeriesPartition)element).getStorageGroup() != null)
                    return String.valueOf(((ZSeriesPartition)element).getPrimaryQuantity());
                else
                    return "";
            case 5: 
                // A secondary quantity of -1 is shown blank, the same rule the cell modifier's
                // getValue applies.
                if (((ZSeriesPartition)element).getStorageGroup() != null)              
                    return (((ZSeriesPartition)element).getSecondaryQuantity() == -1) ? "" : String.valueOf(((ZSeriesPartition)element).getSecondaryQuantity());
                else
                    return "";
            case 6: return String.valueOf(partition.getFreePage());
            case 7: return String.valueOf(partition.getPctFree());            
            case 8: 
            		GBPCacheType gbpCacheVal = ((ZSeriesPartition)element).getGPBCache();
                	// Starts from CHANGED, so any GBP cache value outside the three literals is
                	// shown as CHANGED.
                	String val = GBPCACHE_CHANGED_OPTION;                	
                	if ( gbpCacheVal.equals(GBPCacheType.ALL_LITERAL) )
			    		val = GBPCACHE_ALL_OPTION;	    			
	    			else if (gbpCacheVal.equals(GBPCacheType.CHANGED_LITERAL) )
	            		val = GBPCACHE_CHANGED_OPTION;
			        else if (gbpCacheVal.equals(GBPCacheType.NONE_LITERAL) )
			            val = GBPCACHE_NONE_OPTION;
			        return val;            
            default: return "";
        }
    }

    public Image getColumnImage(Object element, int columnIndex) {
        // Column 0 gets a transparent image and only column 2 reflects data, checked when the
        // partition is inclusive; other columns have no image.
        if(columnIndex == 0) {
            return TRANSPARENT_ICON;
        } else if(columnIndex == 2) {
            if( ((ZSeriesPartition)element).isInclusive() ) {
                return CHECKED_ICON;
            } else {
                return UNCHECKED_ICON;
            }
        }
        return null;
    }
}
