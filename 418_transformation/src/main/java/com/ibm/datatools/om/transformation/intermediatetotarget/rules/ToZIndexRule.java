package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * Transformation rules for intermediate to Z target mapping
 *
 */
public class ToZIndexRule extends IndexInterModelRule {
	
    /**
     * Shared instance. The constructor is protected, so subclasses can still create their own.
     */
    private static ToZIndexRule _INSTANCE = null;
    
    /** No-arg constructor */
    protected ToZIndexRule() {}
    
    /**
     * Get the singleton instance
     * 
     * @return The singleton index rule for the Z target
     */
    public static ToZIndexRule getSharedInstance(){
    	if (_INSTANCE == null){
    		_INSTANCE = new ToZIndexRule();
    	}
    	return _INSTANCE;
    }
    
    /**
     * Set the generate name indicator. Does nothing for the Z target.
     * 
     * @param index
     * @param value
     */
    @Override
    protected void setSystemGenerated(Index index, boolean value){
    }

	/**
	 * Set the storage group name on every partition of the index that has a
	 * storage group
	 * 
	 * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.IndexInterModelRule#setStoGroupName(org.eclipse.datatools.modelbase.sql.constraints.Index, java.lang.String)
	 */
	@Override
	protected void setStoGroupName(Index index, String value){
		ZSeriesIndex zIndex = (ZSeriesIndex)index;
		// Set the name of the storage group
		Iterator<?> it = zIndex.getPartitions().iterator();
		while (it.hasNext()){
			ZSeriesPartition partition = (ZSeriesPartition)it.next();
			// Partitions without a storage group are skipped and none is created. An index with no
			// partitions is left unchanged.
			if (partition.getStorageGroup() != null){
				partition.getStorageGroup().setName(value);
			}
		}
	}
    
    /**
     * 
     * @return The singleton
     */
    public static IndexInterModelRule getInstance() {
    	return getSharedInstance();
    }

}
