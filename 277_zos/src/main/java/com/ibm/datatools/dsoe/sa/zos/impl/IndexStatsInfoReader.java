/*
 * Copies index properties and catalog statistics from the explain model into CSIndex objects
 * attached to a CSTable. read walks the table's own indexes and skips XML indexes there. If the
 * table has an XML column, it also walks the indexes of that column's table and takes only the XML
 * indexes whose first key is that column. readIndex attaches each CSIndex to the table, fills its
 * flags and statistics, checks both key cardinalities, and then fills its keys. Simple indexes
 * take key names from their columns; other index types take them from their key targets and then
 * call KeyTargetGroupStatsInfoReader.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

public final class IndexStatsInfoReader {

	/**
	 * Only static methods are offered, so instances are never created.
	 */
	private IndexStatsInfoReader(){
	}
	
	private static String className = IndexStatsInfoReader.class.getName();
	
	static void read(CSTable table, SAParameters parameters, String statclus, int version) 
	throws InvalidExplainInfoException
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "read", null);
		
		Index index;
		IndexExtensionType extensionType;
		
		//Read in stats info for all indexes.
		Indexes indexes = table.getTable().getIndexes();
		IndexIterator iter = indexes.iterator();
		while (iter.hasNext()) {
			index = iter.next();
			extensionType = index.getExtensionType();
			// XML indexes are added only through the XML column branch below, so they are not read
			// twice.
			if (IndexExtensionType.XML_INDEX == extensionType) {
				continue;
			}
			readIndex(table, index, parameters, statclus,  version);
		}
		
		//For an XML table, also read in the XML indexes on its XML column.
		Column xmlCol =  table.getXMLColumn();
		if (xmlCol != null) {
			Indexes xmlIndexes = xmlCol.getTable().getIndexes();
			IndexIterator xmlIdxIt = xmlIndexes.iterator();
			while (xmlIdxIt.hasNext()) {
				index = xmlIdxIt.next();
				if (index.getExtensionType() == IndexExtensionType.XML_INDEX) {
					// Only the first key is checked, and it is compared by reference, so an XML
					// index matches only when its first key is the same Column object as the
					// table's XML column.
					if (index.getKeys().iterator().next().getColumn() == xmlCol)
						readIndex(table, index, parameters, statclus, version);
				}
			}
		}

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "read", null);
	}
	
	static void readIndex(CSTable table, Index index, SAParameters parameters, String statclus, int version) 
	throws InvalidExplainInfoException 
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "readIndex", null);
		
		CSIndex csIndex = new CSIndex(index);
		// The index is attached before validation, so if a cardinality check below throws, the
		// index stays on the table with its statistics partly set.
		table.addIndex(csIndex);

		// Read in the index properties.
		csIndex.setExtensionType(index.getExtensionType());
		csIndex.setUnique(index.isUnique());
		
		// isUnique is checked first, so getUniqueRule is compared only for unique indexes. A
		// non-unique index, or a unique one with any other rule, gets false.
		if (index.isUnique() && index.getUniqueRule().equals(IndexUniqueRule.UNIQUE_NOT_NULL)) {
			csIndex.setUniqueWhereNotNull(true);
		} else
			csIndex.setUniqueWhereNotNull(false);
	
		csIndex.setClustering(index.getClustering());

		//read in stats info.
		CSIndex.Statistics stats = csIndex.getStatistics();
		stats.setClusterRatio(index.getClusterRatio());
		stats.setDRF(index.getDRF());
		
		stats.setStatclus(statclus);
		stats.setVersion(version);
		stats.setDRFDisabled(parameters.isDRFDisabled());
		stats.setCollectionTime(index.getStatsTime());

		// Reject a negative first key card other than -1.0
		if (index.getFirstKeyCard() < 0 && index.getFirstKeyCard() != -1.0) {
			InvalidExplainInfoException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled()) Tracer.exception(7, className, "readIndex", e);
			throw e;
		}
		stats.setFirstKeyCardinality(index.getFirstKeyCard());

		// Reject a negative full key card other than -1.0
		if (index.getFullKeyCard() < 0 && index.getFullKeyCard() != -1.0) {
			InvalidExplainInfoException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled()) Tracer.exception(7, className, "readIndex", e);
			throw e;
		}
		stats.setFullKeyCardinality(index.getFullKeyCard());		
		
		stats.setNumberOfLeafPages(index.getLeafPages());
		stats.setNumberOfLevels(index.getLevels());

		//read in key info.
		if (IndexExtensionType.SIMPLE_INDEX == index.getExtensionType() ) {
			populateKeys(csIndex);
		} else {
			populateKeyTargetGroups(csIndex);
		}
	
		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "readIndex", null);
	}
	
	
	private static void populateKeys(CSIndex idx) {
		
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "populateKeys", null);
		
		Index index = idx.getIndex();
		Keys indexKeys = index.getKeys();
		
        KeyIterator iter = indexKeys.iterator();
        while (iter.hasNext())
        {
        	Key key = iter.next();
            String name = key.getColumn().getName();
            idx.addKey(name, key.getOrdering());
        }
        
        if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "populateKeys", null);
	}
	
	private static void populateKeyTargetGroups(CSIndex idx) throws InvalidExplainInfoException {
		
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "populateKeyTargetGroups", null);

		Index index = idx.getIndex();
		KeyTargets keyTargets = index.getKeyTargets();
		
        KeyTargetIterator iter = keyTargets.iterator();
        while (iter.hasNext())
        {
        	KeyTarget keyTarget = iter.next();
        	// The name comes from the key target's derived-from text rather than from a column
        	// name.
        	String name = keyTarget.getDerivedFrom();
            idx.addKey(name, keyTarget.getOrdering());
        }
        
        // The group statistics are read only after all key names have been added to the index.
        KeyTargetGroupStatsInfoReader.read(idx);
             
        if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "populateKeyTargetGroups", null);

	}
}
