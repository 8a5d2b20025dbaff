/*
 * Lets the index partition table edit ZSeriesPartition values cell by cell, mapping each column
 * property string to a model feature. getValue turns a partition's feature into the text, Boolean
 * or list position that the cell editor shows. modify parses the edited value back, drops
 * unchanged or rejected input, and applies the change by running a set command through the
 * plugin's command manager. canModify decides per cell whether editing is allowed, and nothing is
 * editable until setModify(true) has been called. The GBP cache column is translated through the
 * option list supplied by the owning IndexPartitionTable.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class IndexPartitionCellModifier implements ICellModifier {
	
    /**
     * Switch that canModify checks first; it stays false until setModify turns it on.
     */
    private boolean fCanModify = false;
    
    /**
     * Owning table, used only to get the list of GBP cache options that the combo cell indexes
     * into.
     */
    private IndexPartitionTable partitionTable = null;
    
	/**
	 * Option strings matched against entries of the table's GBP cache list: getValue matches them
	 * case-sensitively, while modify ignores case.
	 */
	private static String GBPCACHE_ALL_OPTION="ALL";
	private static String GBPCACHE_NONE_OPTION="NONE";
	private static String GBPCACHE_CHANGED_OPTION="CHANGED";
	
    public IndexPartitionCellModifier(IndexPartitionTable partitionTable) {
        super();
        this.partitionTable = partitionTable;        
    }

    /**
     * Receives the ZSeriesPartition itself, not the TableItem. Returns text for text columns, a
     * Boolean for the inclusive column and an Integer list position for the GBP cache column;
     * unknown properties yield an empty string.
     */
    public Object getValue(Object element, String property) {

        Object value = null;
        
        if ("property-index".equals(property)) {
            value = String.valueOf(((ZSeriesPartition)element).getNumber());
        }
		else if ("property-inclusive".equals(property)) {
			if ( ((ZSeriesPartition)element).isInclusive() ) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}        
        else if ("property-primary".equals(property)) {
            // Space quantities only have meaning with a storage group, so without one the cell is
            // blank; this matches canModify, which blocks editing in that case.
            if (((ZSeriesPartition)element).getStorageGroup() != null)
                value = String.valueOf(((ZSeriesPartition)element).getPrimaryQuantity());
            else
                value = "";
        }
        else if ("property-secondary".equals(property)) {
            // A secondary quantity of -1 is shown as an empty cell, e.g. -1 gives "" while 40
            // gives "40".
            if (((ZSeriesPartition)element).getStorageGroup() != null)
                value = (((ZSeriesPartition)element).getSecondaryQuantity() == -1) ? "" : String.valueOf(((ZSeriesPartition)element).getSecondaryQuantity());
            else
                value = "";
        }
        else if ("property-pctfree".equals(property)){
            value = String.valueOf(((ZSeriesPartition)element).getPctFree());
        }
        else if ("property-freepage".equals(property)) {
            value = String.valueOf(((ZSeriesPartition)element).getFreePage());
        }
        else if ("property-storage".equals(property)) {
            ZSeriesPartition partition = (ZSeriesPartition)element;
            // A storage group name wins over a VCAT name when both are set.
            if (partition.getStorageGroup() != null)
                return partition.getStorageGroup().getName();
            else if (partition.getVcat() != null)
                return partition.getVcat().getName();
            else
                return "";
        }
        else if ("property-gbpcache".equals(property)) {
    		GBPCacheType gbpCacheVal = ((ZSeriesPartition)element).getGPBCache();    	
    		List gbpCacheValues=partitionTable.getGBPCacheValues();
    		int i=0;        
            // Converts the enum value to its position in the table's option list. If the matching
            // string is missing from the list, indexOf gives -1; an enum value other than the
            // three leaves position 0.
            if ( gbpCacheVal.equals(GBPCacheType.ALL_LITERAL) )
            	i=gbpCacheValues.indexOf(GBPCACHE_ALL_OPTION);
    		else if (gbpCacheVal.equals(GBPCacheType.CHANGED_LITERAL) )
            	i=gbpCacheValues.indexOf(GBPCACHE_CHANGED_OPTION);
            else if (gbpCacheVal.equals(GBPCacheType.NONE_LITERAL) )
            	i=gbpCacheValues.indexOf(GBPCACHE_NONE_OPTION);
            return i;
        }        
        
        if(value == null)
            return "";
        else
            return value;
    }

    /**
     * Here element is the TableItem of the edited row, so the partition is taken from its data.
     * Each branch either returns early for unchanged or duplicate input or builds one set command,
     * and only a built command is executed.
     */
    public void modify(Object element, String property, Object value) {
        try{
        	TableItem item = (TableItem) element;
        	ICommand cmd = null;
        	if ("property-index".equals(property)) {
    			ZSeriesPartition partition = (ZSeriesPartition) item.getData();
    			// A non-numeric entry throws NumberFormatException, which the catch below
    			// swallows, so the model stays unchanged.
    			int number = Integer.parseInt((String) value);
    			// Partitions may belong to a table space or an index, so the sibling list comes
    			// from whichever container holds this one.
    			EObject obj = partition.eContainer();
    			List partitions = null;
    			if (obj instanceof ZSeriesTableSpace) {
    				partitions = ((ZSeriesTableSpace) obj).getPartitions();
    			} else if (obj instanceof ZSeriesIndex) {
    				partitions = ((ZSeriesIndex) obj).getPartitions();
    			}
    			// a number already used by another partition is rejected
    			Iterator iter = partitions.iterator();
    			// Any match returns, including the partition's own current number, so re-entering
    			// the same value does nothing.
    			while (iter.hasNext()) {
    				if (((ZSeriesPartition) iter.next()).getNumber() == number) {
    					return;
    				}
    			}
    			// Clamped to the range 1..4096, e.g. 0 becomes 1 and 5000 becomes 4096.
    			number = Math.min(4096, Math.max(1, number));
    			// The ResourceLoader string labels the command; the model changes only when the
    			// command is executed at the end of the method.
    			cmd = CommandFactory.INSTANCE.createSetCommand(
    				ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_NUMBER"), partition ,
    				ZSeriesPackage.eINSTANCE.getZSeriesPartition_Number(), new Integer(number)	);
    		}        
    		else if ("property-freepage".equals(property)) {
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                int number = Integer.parseInt((String) value);
    			// An unchanged value returns early so no command is issued; a negative value is
    			// raised to 0.
    			if (partition.getFreePage() == number)
    				return;
    			number = Math.max(0, number);
                cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE"), partition ,
                    ZSeriesPackage.eINSTANCE.getZSeriesPartition_FreePage(), new Integer(number)	);
            }
            else if ("property-pctfree".equals(property)){
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                int number = Integer.parseInt((String) value);
                if (partition.getPctFree() == number)
                	return;
                	number = Math.max(0, number);
    			cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE"), partition ,
                    ZSeriesPackage.eINSTANCE.getZSeriesPartition_PctFree(), new Integer(number)	);
            }
            else if ("property-primary".equals(property)) {
                ZSeriesPartition partition = (ZSeriesPartition) item.getData();
                int number = Integer.parseInt((String) value);
                // Primary and secondary are floored at -1 rather than 0, e.g. -7 is stored as -1;
                // a secondary of -1 is later shown blank.
                if (partition.getPrimaryQuantity() == number)
                	return;
                	number = Math.max(-1, number);
                	cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY"), partition ,
                    ZSeriesPackage.eINSTANCE.getZSeriesPartition_PrimaryQuantity(), new Integer(number)	);
            }
    		else if ("property-secondary".equals(property)) {
        		ZSeriesPartition partition = (ZSeriesPartition) item.getData();
        		int number = Integer.parseInt((String) value);
        		if (partition.getSecondaryQuantity() == number)
        			return;
        		number = Math.max(-1, number);
        		cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY"), partition ,
                    ZSeriesPackage.eINSTANCE.getZSeriesPartition_SecondaryQuantity(), new Integer(number)	);
        	}
    		else if ("property-inclusive".equals(property)) {
				ZSeriesPartition partition = (ZSeriesPartition) item.getData();
				// The checkbox editor delivers a Boolean, which is passed to the command as is.
				Boolean result = (Boolean) value;
				if (partition.isInclusive() == result.booleanValue())
					return;
				cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_INDEX_INCLUSIVE"), partition,
					ZSeriesPackage.eINSTANCE.getZSeriesPartition_Inclusive(), result);
			}            
    		else if ("property-gbpcache".equals(property)) {
        		ZSeriesPartition partition = (ZSeriesPartition) item.getData();
        		// The combo editor delivers the selected position in the table's option list.
        		int result = ( (Integer) value ).intValue();
        		if (partition.getGPBCache().getValue() == result)
        			return;
        		List gbpCacheValues=partitionTable.getGBPCacheValues();
        		// The option string at that position picks the enum literal, and CHANGED is kept
        		// when it matches none of the three strings; e.g. the position of "NONE" yields
        		// NONE_LITERAL.
        		GBPCacheType resultGBPCache = GBPCacheType.CHANGED_LITERAL;
        		String gbpCacheVal=(String) gbpCacheValues.get(result);
        		if (gbpCacheVal.equalsIgnoreCase(GBPCACHE_ALL_OPTION)) 
        			resultGBPCache = GBPCacheType.ALL_LITERAL;        		
        		if (gbpCacheVal.equalsIgnoreCase(GBPCACHE_NONE_OPTION)) 
        			resultGBPCache = GBPCacheType.NONE_LITERAL;
        		if (gbpCacheVal.equalsIgnoreCase(GBPCACHE_CHANGED_OPTION)) 
        			resultGBPCache = GBPCacheType.CHANGED_LITERAL;
        		cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_INDEX_GBPCACHE"), partition,
                    ZSeriesPackage.eINSTANCE.getZSeriesPartition_GPBCache(), resultGBPCache);
        	}                    
        	// Properties with no branch here, such as the ending limits column, leave cmd null and
        	// change nothing.
        	if (cmd != null)
        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
        catch ( NumberFormatException nfex) { //Ignore the exception
    }
        catch ( Exception ex ){
            // Other failures, such as a bad cast, are printed and the edit is dropped.
            ex.printStackTrace();
        }
    }

    /**
     * Receives the partition itself. Returns false for every cell while the switch is off.
     * Otherwise primary and secondary need a storage group, and ending limits are editable only
     * when the index's table has no partition key columns.
     */
    public boolean canModify(Object element, String property) {
        if(!fCanModify) 
            return false;
        if ("property-primary".equals(property)) {
            if (((ZSeriesPartition)element).getStorageGroup() == null)
                return false;
        }
        else if ("property-secondary".equals(property)) {
            if (((ZSeriesPartition)element).getStorageGroup() == null)
                return false;
        }
        else if("property-ending-limits".equals(property)){
            // The index's table is cast to ZSeriesTable to read its partition key; a key with zero
            // data members counts the same as no key.
            ZSeriesTable table = (ZSeriesTable)((ZSeriesPartition)element).getIndex().getTable();
            int tablePartitionSize = 0;
            ZSeriesPartitionKey partitionKey = table.getPartitionKey();
            if(partitionKey != null){
                EList dataMembers = partitionKey.getDataMembers();
                tablePartitionSize = dataMembers.size();
            }
            if(tablePartitionSize != 0){
                return false;
            }
        }
        return true;
    }
    
    /**
     * @param canModify The canModify to set.
     */
    public void setModify(boolean canModify) {
        fCanModify = canModify;
    }

}
