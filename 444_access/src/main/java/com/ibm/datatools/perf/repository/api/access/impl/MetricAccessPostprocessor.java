/*
 * Swaps each stored result table that has a column with a processing hook for the table that hook
 * returns. The store-level method collects the affected tables and their replacements, then
 * registers every replacement before unregistering every original. The per-definition method runs
 * one definition's hook on one table.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.impl.IMetricPostProcessingHook;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricProcessingHook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class is responsible for doing the metric post-processing. It does the 
 * processing for all metrics where a processing hook has been specified.
 */
public class MetricAccessPostprocessor {

	private final static String COPYRIGHT =  
		"Licensed Materials - Property of Example Corp\n" +
		"5724-Y94\n" +
		" Copyright Example Corp. 2010 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Example Corp.";

	/**
	 * Default constructor.
	 */
	public MetricAccessPostprocessor() {
    }
    

    /**
     * Goes through all added metrics and does the post-processing where a 
     * processing hook has been specified. Replaces the formerly created {@link
     * MetricResultTable}s appropriately.
     * 
     * @param tableStore  The store to access the metrics.
     */
    public static void doPostprocessing(MetricResultTableStore tableStore) {
    	// Hash sets keep each affected table once even when several of its columns carry hooks,
    	// while each hooked column adds its own result table to newTables.
    	Collection affectedTables = new HashSet();
    	Collection newTables = new HashSet();
    	
    	// The store's iterator walks a fresh set built from its entries, and the store is only
    	// changed after this loop ends.
    	Iterator tableIter = tableStore.getResultMetricTableIterator();
    	while(tableIter.hasNext()){
    		MetricResultTable table = (MetricResultTable)tableIter.next();
    		Iterator defIter = table.getColumnDescriptors().iterator();
    		while(defIter.hasNext()){
    			IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType)defIter.next();
    			// Any hook marks the table as affected, but only post-processing hooks produce a
    			// new table; other hook types hand back the same table object.
    			if(null != def.getProcessingHook()) {
    				affectedTables.add(table);
					newTables.add(doPostprocessing(def, table));
    			}
    		}
    	}
    	
    	Iterator newTableIter = newTables.iterator();
    	while(newTableIter.hasNext()){
    		MetricResultTable newTable = (MetricResultTable)newTableIter.next();
    		tableStore.addResultMetricTable(newTable);
    	}
    	
    	// Removal runs after all additions, so a returned table that is the original object is
    	// added and then removed again.
    	Iterator affectedTableIter = affectedTables.iterator();
    	while(affectedTableIter.hasNext()) {
    		MetricResultTable affectedTable = (MetricResultTable)affectedTableIter.next();
    		tableStore.removeResultMetricTable(affectedTable);
    	}
    }
    
    
    
    /**
     * Returns the input table unchanged when the definition has no hook or its hook is not an
     * IMetricPostProcessingHook.
     */
    public static MetricResultTable doPostprocessing(IMetricDefinitionForMonitoringType def, MetricResultTable resultTable) {
    	MetricResultTable returnedResultTable = resultTable;
    	    	
		IMetricProcessingHook processingHook = def.getProcessingHook();
		if(null != processingHook
				&& processingHook instanceof IMetricPostProcessingHook){
			IMetricPostProcessingHook postprocessingHook = (IMetricPostProcessingHook)processingHook;
			returnedResultTable = postprocessingHook.doPostProcessing(def, resultTable);
		}
    	
    	return returnedResultTable;
    }
}
