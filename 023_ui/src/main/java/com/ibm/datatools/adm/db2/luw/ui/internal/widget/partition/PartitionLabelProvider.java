package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider that is column-aware. 
 */
public class PartitionLabelProvider extends ColumnLabelProvider {

	private int column;
	
	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

    /**
     * The column index picks which Partition field this provider shows. Indexes 0 to 5 match the
     * sorter's columns; any other index shows empty text.
     */
    public PartitionLabelProvider(int column) {
        super();
        this.column = column;
    }

	public String getText(Object element) { 
    	if(element instanceof Partition) {
    		Partition part = (Partition) element;
    		switch(column){
    		
    		// An order of -1 means the user has not reordered anything. In that case control falls
    		// through to case 1 and the cell is empty.
    		case 0:    // Order should have no value in the column unless the user has 
    			       // reordered the partitions. In this case, the value reflects the 
    			       // position in the new order. 
    			if(part.getOrder()!= -1) {
    				// For example, an order of 3 is shown as "3".
    				return new StringBuilder(String.valueOf(part.getOrder())).toString();
    			}
    			
    		case 1:    // Selection 
    			return "";
    			
    		case 2:  //partition number 
    			return part.getPartitionNum(); 
    			
    		case 3:  //hostname 
    			return part.getHostname();
                
            case 4:  //port
            	return part.getPort();
                
            case 5:  //switch name 
            	return part.getSwitchName();
            	    	            	
            
    		default: return "";
    		}
    	}
    	else return "";       
    	
    }

	public Image getImage(Object element){
		if(element instanceof Partition) {
    		Partition part = (Partition) element;
			// Only the partition number column shows the catalog icon, and only for the catalog
			// partition. Every other cell has no image.
			if(column == 2 && part.isCatalogPartition()){
				return PartitionWidget.CATALOG_PART_ICON;
			}
		}
		return null;
	}
}
