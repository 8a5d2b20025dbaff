package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores already created {@link MetricResultTable} objects in a 
 * way that access can be done based on the included column definitions
 * and based on the descriptor object contained within the {@link MetricResultTable}s.
 */
public class MetricResultTableStore {
	/**
	 * Keyed by the whole set of column definitions, so lookups depend on that set's equals and
	 * hashCode; a table whose column set changes after adding can no longer be found here.
	 */
	private Map/*<Collection<IMetricDefinitionForMonitoringType>, Collection<MetricResultTable>>*/ tableStore = new LinkedHashMap();
	/**
	 * Secondary index: each column definition maps to every table that contains it.
	 */
	private Map/*<IMetricDefinitionForMonitoringType, Collection<MetricResultTable>>*/ accessMap = new LinkedHashMap();
	
	public MetricResultTableStore() {
		
	}
	
	
	public void addResultMetricTable(MetricResultTable table) {
		Set/*<IMetricDefinitionForMonitoringType> */defs = table.getColumnDescriptors();
		// Tables with no columns are silently not stored.
		if(defs.size()>0) {
			//try to get collection by defs from tableStore
			Collection/*<MetricResultTable>*/ storeTables = (Collection/*<MetricResultTable>*/)tableStore.get(defs);
			if(null == storeTables) {
				//create and register new set if there is none
				storeTables = new LinkedHashSet();
				tableStore.put(defs, storeTables);
			}
			storeTables.add(table);
			
			//2. Access by column metric definition
			Iterator defIter = defs.iterator();
			while(defIter.hasNext()) {
				IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType)defIter.next();
				Collection/*<MetricResultTable>*/ accessTables = (Collection/*<MetricResultTable>*/)accessMap.get(def);
				if(null == accessTables) {
					accessTables = new LinkedHashSet();
					accessMap.put(def, accessTables);
				}
				accessTables.add(table);
			}
		}
	}
	
	public void removeResultMetricTable(MetricResultTable table) {
		Set/*<IMetricDefinitionForMonitoringType>*/ colDescs = table.getColumnDescriptors();
		//1. Intial access by column description in tableStore
		Collection/*<MetricResultTable>*/ storeTables = (Collection/*<MetricResultTable>*/)tableStore.get(colDescs);
		if(null != storeTables) {
			// Emptied sets are kept, so their keys still appear in getMetricDefinitionSetIterator.
			storeTables.remove(table);
		}
				
		//2. Access by column metric definition
		Iterator/*<IMetricDefinitionForMonitoringType>*/ defIter = colDescs.iterator();
		while(defIter.hasNext()) {
			IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType)defIter.next();
			Collection/*<MetricResultTable>*/ accessTables = (Collection/*<MetricResultTable>*/)accessMap.get(def);
			if(null != accessTables) {
				accessTables.remove(table);
			}
		}
	}
	
	/**
	 * Returns null when no table was ever stored for exactly this set of definitions.
	 */
	public Collection<MetricResultTable> getResultMetricTables(Collection<IMetricDefinitionForMonitoringType> defs) {
		return (Collection)tableStore.get(defs);
	}
	
	public Collection<MetricResultTable> getResultMetricTables(IMetricDefinitionForMonitoringType def) {
		return (Collection)this.accessMap.get(def);
	}
	
	public Iterator<Collection<IMetricDefinitionForMonitoringType>> getMetricDefinitionSetIterator() {
		return tableStore.keySet().iterator();
	}
	
	/**
	 * Builds a fresh snapshot, so callers may add or remove tables while iterating it.
	 */
	public Iterator<MetricResultTable> getResultMetricTableIterator() {
		Set/*<MetricResultTable>*/ allTables = new LinkedHashSet();
		Iterator/*<Collection<MetricResultTable>*/ it = tableStore.values().iterator();
		while(it.hasNext()) {
			Collection/*<MetricResultTable>*/ tables = (Collection)it.next();
			allTables.addAll(tables);
		}
		return allTables.iterator();
	}
	
	public String toString() {
		StringBuffer output = new StringBuffer();
		output.append("TABLE STORE:\n");
		Iterator it = tableStore.keySet().iterator();
		while(it.hasNext()) {
			Collection defs = (Collection)it.next();
			output.append("* ENTRY: \n");
			output.append("  Defs: "+defs+"\n");
			Iterator it2 = ((Collection)tableStore.get(defs)).iterator();
			while(it2.hasNext()) {
				MetricResultTable table = (MetricResultTable)it2.next();
				output.append(table+"\n");
				// Depends on the outer iterator, so the separator follows every table except those
				// of the last entry.
				if (it.hasNext())
					output.append("-----\n");
				
			}
		}
		return output.toString();
	}
}
