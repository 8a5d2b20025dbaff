/*
 * Cell editing rules for the V7 index partition table. getValue turns a ZSeriesPartition into the
 * text or index shown in each column, canModify decides which cells may be edited, and modify
 * parses the edited value, clamps it and applies it as a set command through the plugin's command
 * manager. Columns are identified by property strings such as "property-primary". The group buffer
 * pool cache column works through indexes into the option list from the owning
 * V7IndexPartitionTable, so getValue and modify depend on that list's order and spelling.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class V7IndexPartitionCellModifier implements ICellModifier{
	/**
	 * Gate for all editing. It is false until setModify(true) is called, so a new modifier is
	 * read-only.
	 */
	private boolean fCanModify = false;
	
    /**
     * Option spellings looked up in the table's GBP cache list; modify compares them ignoring
     * case, while getValue uses an exact indexOf.
     */
    private static String GBPCACHE_ALL_OPTION = "ALL"; //$NON-NLS-1$
    private static String GBPCACHE_NONE_OPTION = "NONE"; //$NON-NLS-1$
    private static String GBPCACHE_CHANGED_OPTION = "CHANGED"; //$NON-NLS-1$

	
	/**
	 * Supplies the GBP cache option list used by both getValue and modify.
	 */
	private V7IndexPartitionTable partitionTable = null;

	public V7IndexPartitionCellModifier(V7IndexPartitionTable partitionTable){
		this.partitionTable = partitionTable;
	}

	/**
	 * Returns a String for every column except property-gbpcache, which returns an Integer index;
	 * unknown properties give an empty string.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		if ("property-index".equals(property))			{ //$NON-NLS-1$
			value = String.valueOf(((ZSeriesPartition)element).getNumber());
		}
		else if ("property-primary".equals(property)){ //$NON-NLS-1$
			// Space quantities show only for partitions that use a storage group; VCAT partitions
			// show an empty cell, which matches canModify blocking edits there.
			if (((ZSeriesPartition)element).getStorageGroup()!= null)
				value = String.valueOf(((ZSeriesPartition)element).getPrimaryQuantity());
			else
				value = ""; //$NON-NLS-1$
		}
		else if ("property-secondary".equals(property)){ //$NON-NLS-1$
			// -1 means no secondary quantity and is shown empty; any other value, including 0, is
			// shown as its number.
			if (((ZSeriesPartition)element).getStorageGroup()!=null)
				value = ((ZSeriesPartition)element).getSecondaryQuantity() == -1 ? "" : String.valueOf(((ZSeriesPartition)element).getSecondaryQuantity()); //$NON-NLS-1$
			else
				value = ""; //$NON-NLS-1$
		}
		else if ("property-freepage".equals(property)) //$NON-NLS-1$
			value = String.valueOf(((ZSeriesPartition)element).getFreePage());	
		else if ("property-pctfree".equals(property)) //$NON-NLS-1$
			value = String.valueOf(((ZSeriesPartition)element).getPctFree());
		else if ("property-storage".equals(property)){ //$NON-NLS-1$
	       // Shows the storage group name, else the VCAT name, else empty; this return skips the
	       // null check at the end.
	       ZSeriesPartition partition = ((ZSeriesPartition)element);
	       if (partition.getStorageGroup()!=null)
	    	   return partition.getStorageGroup().getName();
	       else if (partition.getVcat()!= null)
	    	   return partition.getVcat().getName();
	       else
	    	   return ""; //$NON-NLS-1$
		}
		else if ("property-gbpcache".equals(property)) { //$NON-NLS-1$
		    GBPCacheType gbpCacheVal = ((ZSeriesPartition) element).getGPBCache();
		    List gbpCacheValues = partitionTable.getGBPCacheValues();
		    // i starts at 0, so a cache type other than the three listed selects the first option;
		    // indexOf gives -1 when a spelling is missing from the list.
		    int i = 0;
		    if (gbpCacheVal.equals(GBPCacheType.ALL_LITERAL)) {
				i = gbpCacheValues.indexOf(GBPCACHE_ALL_OPTION);
			}
			else if(gbpCacheVal.equals(GBPCacheType.CHANGED_LITERAL)) {
		    i = gbpCacheValues.indexOf(GBPCACHE_CHANGED_OPTION);
			}
			else if (gbpCacheVal.equals(GBPCacheType.NONE_LITERAL)) {
				i = gbpCacheValues.indexOf(GBPCACHE_NONE_OPTION);
			}
		 return i;
		}
		
		if (value == null)
			return ""; //$NON-NLS-1$
		else
			return value;
	}

	/**
	 * element is the TableItem being edited, and its data is the partition. Values arrive as text,
	 * except for property-gbpcache, which arrives as an Integer option index.
	 */
	public void modify(Object element, String property, Object value) {
        try {
        	TableItem item = (TableItem) element;
    		ICommand cmd = null;
            if ("property-index".equals(property)){ //$NON-NLS-1$
            	ZSeriesPartition partition = (ZSeriesPartition) item.getData();
            	int number = Integer.parseInt((String)value);
            	EObject obj = partition.eContainer();
            	List partitions = null;
            	if(obj instanceof ZSeriesTableSpace ) {
            		partitions = ((ZSeriesTableSpace)obj).getPartitions();
            	} else if(obj instanceof ZSeriesIndex) {
            		partitions = ((ZSeriesIndex)obj).getPartitions();
            	}
            	
            	// A number already used by any partition in the same table space or index is
            	// rejected silently: the method returns without building a command.
            	Iterator iter = partitions.iterator();
        		while(iter.hasNext()){
        			if(number==((ZSeriesPartition)iter.next()).getNumber())
        				return;
        		}
        		// Clamped to the range 1..4096, so 0 becomes 1 and 5000 becomes 4096.
        		number = Math.min(4096, Math.max(1, number));
        		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_NUMBER"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Number(), new Integer(number)); //$NON-NLS-1$
            }
            else if("property-freepage".equals(property)){ //$NON-NLS-1$
            	ZSeriesPartition partition = (ZSeriesPartition) item.getData();
            	int number = Integer.parseInt((String)value);
            	// Negative input becomes 0, for example -3 gives 0; PctFree below uses the same
            	// floor.
            	number = Math.max(0, number);
            	
            	cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_FreePage(), new Integer(number)); //$NON-NLS-1$
            }
            else if("property-pctfree".equals(property)){ //$NON-NLS-1$
            	ZSeriesPartition partition = (ZSeriesPartition) item.getData();
            	int number = Integer.parseInt((String)value);
            	number = Math.max(0, number);
            	
            	cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PctFree(), new Integer(number)); //$NON-NLS-1$
            }
            else if("property-primary".equals(property)){ //$NON-NLS-1$
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                int number = Integer.parseInt((String)value);
            	// -1 is the lowest accepted primary quantity, so -5 becomes -1.
            	number = Math.max(-1, number);            	
            	cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PrimaryQuantity(), new Integer(number)); //$NON-NLS-1$
            }
            else if("property-secondary".equals(property)){ //$NON-NLS-1$
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                int number = Integer.parseInt((String)value);
            	// Same floor of -1 as the primary quantity; getValue shows -1 as an empty cell.
            	number = Math.max(-1, number);            	
            	cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_SecondaryQuantity(), new Integer(number)); //$NON-NLS-1$
            } 
            else if("property-gbpcache".equals(property)){ //$NON-NLS-1$
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                
                int result = ((Integer) value).intValue();
                List gbpCacheValues = partitionTable.getGBPCacheValues();
                // CHANGED is the fallback when the chosen text matches none of the three options;
                // the checks below ignore case.
                GBPCacheType resultGBPCache = GBPCacheType.CHANGED_LITERAL;
                String gbpCacheVal = (String) gbpCacheValues.get(result);
                if(gbpCacheVal.equalsIgnoreCase(GBPCACHE_ALL_OPTION)) resultGBPCache = GBPCacheType.ALL_LITERAL;
                if(gbpCacheVal.equalsIgnoreCase(GBPCACHE_NONE_OPTION)) resultGBPCache= GBPCacheType.NONE_LITERAL;
                if(gbpCacheVal.equalsIgnoreCase(GBPCACHE_CHANGED_OPTION)) resultGBPCache= GBPCacheType.CHANGED_LITERAL;

                cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_INDEX_GBPCACHE"), partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_GPBCache(), resultGBPCache); //$NON-NLS-1$
            } 
            // cmd stays null for columns with no branch here, such as property-storage, so nothing
            // runs.
            if (cmd != null)
            	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
        catch (NumberFormatException e) {}
        catch (Exception e){
        	e.printStackTrace();
        }
	}

	/**
	 * Checked per cell: the global flag first, then the storage-group rule for the two quantity
	 * columns. Every other column is editable once the flag is on.
	 */
	public boolean canModify(Object element, String property) {
	    if (!fCanModify)
        	return false;
        	
        // primary and secondary quantities are only editable for partitions using a storage group
        if ("property-primary".equals(property)){ //$NON-NLS-1$
        	if (((ZSeriesPartition)element).getStorageGroup() == null)
        		return false;
        }
        else if("property-secondary".equals(property)){ //$NON-NLS-1$
        	if (((ZSeriesPartition)element).getStorageGroup() == null)
        		return false;
        }
	    return true;
	}

	/**
	 * Switches editing on or off for every cell at once.
	 */
	public void setModify(boolean canModify){
		this.fCanModify = canModify;
	}
}
