/*
 * Converts the analysis model of one tablespace (WSATablespace and its tables, indexes, keys, key
 * target groups, column groups and columns) into the RC* objects used to build recommendations.
 * transform walks the tree depth-first and keeps "current" cursor fields, so each add helper
 * attaches its new element to the parent created just before it. Indexes of a table are converted
 * before its column groups, because column groups look up their qualifying indexes in the current
 * table by name. Staleness is judged against one cutoff time computed from the parameters in the
 * constructor.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespace;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/** 
 * This is used to generate recommendations.
 */
public class RCTransformer 
{
	/**
	 * Cursor fields shared by the helpers; they are valid only during a transform call, which
	 * resets them first.
	 */
	private RCTablespace currentTablespace;
	private RCTable currentTable;
	private RCIndex currentIndex;
	private RCColgroup currentColgroup;
	private RCColumn currentColumn;
	private RCKeyTargetGroup currentKeyTargetGroup;
	private WSAParameters parameters;
	
	/**
	 * Cutoff in milliseconds: statistics collected at or after this moment count as recent enough
	 * to tolerate.
	 */
	private long tolerantTime = 0;
	
	public RCTransformer(WSAParameters parameters) {
		this.parameters = parameters;
		// 8.64E07 is the number of milliseconds in a day; for example, 3 tolerant days place the
		// cutoff 259,200,000 ms before the server time.
		this.tolerantTime = (long)(parameters.serverTimestamp.getTime()-8.64E07*parameters.getDaysOfTolerantPeriod());
	}
	
	/**
	 * Each call builds a fresh RCTablespace from the factory and returns it.
	 */
	public RCTablespace transform(WSATablespace tablespace)
	{
		clear();
		transformTablespace(tablespace);
		return currentTablespace;
	}
	
	private void clear()
	{
		currentTablespace = null;
		currentTable = null;
		currentIndex = null;
		currentColgroup = null;
		currentKeyTargetGroup = null;
		currentColumn = null;
	}
	
	private void transformTablespace(WSATablespace tablespace)
	{
		String name = null;
		String dbname = null;
		dbname = tablespace.getDatabase().getName();
		name = tablespace.getName();
		addTablespace(dbname, name);
		WSATableIterator it = tablespace.getReferencedTables().iterator();
		while(it.hasNext())
		{
			WSATable table =it.next();
			transformTable((WSATableImpl)table);
		}
	}
	
	
	private void transformTable(WSATableImpl table)
	{
		String name = null;
		String creator = null;
		boolean sample = false;
		
		TreeSet<Integer> parts = table.getPartsToCollect();
		
		// Only these four table types are converted; a table of any other type is skipped and adds
		// nothing to the tablespace.
		if (TableType.TABLE==table.getType()||TableType.MQT==table.getType()||
				TableType.XML==table.getType()|| TableType.HISTORY==table.getType())
		{
			creator = table.getCreator();
			name = table.getName();
			// Sampling requires sampling to be enabled, the table to exist in the catalog and its
			// cardinality to exceed the threshold strictly; equal to the threshold means no
			// sampling.
			if (parameters.isEnableSampling() 
					&& !table.getMissing() 
					&& table.getCardinality() > parameters.getSamplingThreshold() 
					 )
			sample = true;
			else
			sample = false;
			
			addTable(creator, name, sample, parts);
				
			//set the WSATable and the table status
			currentTable.setStatus(table.getMissing(), table.getConflicting() && !table.getConflictTolerant(), table.getObsolete(), table.getNoRow());
			boolean tolerant = isTimeTolerant(table.getStatsTime());
			currentTable.setTimeTolerant(tolerant);
			currentTable.setWsaTable(table);
			// Indexes come first so addQualifyingIndex can resolve them while the column groups
			// are converted.
			WSAIndexes indexes = table.getIndexes();
			if (indexes!=null)
			{
    			WSAIndexIterator idxIt = indexes.iterator();
    			while(idxIt.hasNext())
    			{
    				WSAIndex index = idxIt.next();
    				transformIndex((WSAIndexImpl)index); //including adding indexes to the table
    			}
			}
				
			 
			WSAColgroupIterator it = table.getColgroups().iterator();
			while(it.hasNext())
			{
				WSAColgroup colgroup = it.next();
				transformColgroup((WSAColgroupImpl)colgroup);
			}
			
			// Run after all column groups are attached, so every same-name group is visible.
			connectRCColgroups();
		}
		else
		return;
	}
	
	/**
	 * - Column groups with the same full name are connected by a shared AUX list.
	 */
	private void connectRCColgroups()
	{
		// Each pass builds a new list of every group sharing this full name and assigns it to all
		// of them, so every member ends up holding the list from the last member visited, which
		// contains the whole set. A group with a unique name gets a one-element list holding
		// itself. The nested loops cost quadratic time in the number of groups.
		for(RCColgroup colgroup : currentTable.getColgroups().values())
		{
			LinkedList<RCColgroup> auxs = new LinkedList<RCColgroup>();
			for(RCColgroup another : currentTable.getColgroups().values())
			{
				if (colgroup.getFullName().equals(another.getFullName())) 
				{
					auxs.add(another);
					another.setAuxs(auxs);
				}
			}
		}
	}
	
	private void transformIndex(WSAIndexImpl index)
	{
		String name = null;
		String creator = null;
		creator = index.getCreator();
		name = index.getName();
		
		addIndex(creator, name);
		
		//set the WSAIndex and the index status
		currentIndex.setStatus(index.getMissing(), index.getConflicting() && !index.getConflictTolerant(), index.getObsolete(), index.isUnique());
		boolean tolerant = isTimeTolerant(index.getStatsTime());
		currentIndex.setTimeTolerant(tolerant);
		currentIndex.setWsaIndex(index);
		IndexExtensionType extensionType = index.getExtensionType();
		// Simple indexes are described by key columns; every other extension type is described by
		// key target groups.
		if (IndexExtensionType.SIMPLE_INDEX == extensionType)
		{
			WSAKeyIterator it = index.getTheKeys().iterator();
			while(it.hasNext())
			{
				WSAKey key = it.next();
				transformKey(key);
			}
		}
		else
		{
			WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while(it.hasNext())
			{
				WSAKeyTargetGroup keyTargetGroup = it.next();
				transformKeyTargetGroup(keyTargetGroup);
			}
			
			// The count is taken from all key targets of the index, not from one group.
			setKeyTargetCount(index.getKeyTargets().size());
			
		}	
	}
	
	private void transformKey(WSAKey key)
	{
		Integer seq = null;
		String colname = null;
		seq = new Integer(key.getKeySeq());
		colname = key.getColumn().getName();
		addKey(seq, colname);
	}
	
	/**
	 * The new group starts with every collection flag false; only its status flags come from the
	 * analysis object.
	 */
	private void transformKeyTargetGroup(WSAKeyTargetGroup keyTargetGroup)
	{
		boolean cardinality = false;
		boolean frequency = false;
		boolean histogram = false;
		addKeyTargetGroup(cardinality, frequency, histogram);
		currentKeyTargetGroup.setStatus(keyTargetGroup.getMissingUniformStats(),
				keyTargetGroup.getMissingFreqStats(),
				keyTargetGroup.getMissingHistStats(),
				keyTargetGroup.getConflictingUniformStats(),
				keyTargetGroup.getConflictingFreqStats(),
				keyTargetGroup.getConflictingHistStats(), 
				keyTargetGroup.getObsoleteUniformStats(), 
				keyTargetGroup.getObsoleteFreqStats(), 
				keyTargetGroup.getObsoleteHistStats(), 
				keyTargetGroup.getInvalidFreqStats(), 
				keyTargetGroup.getInvalidHistStats());
		// The cast requires the group to be a WSAKeyTargetGroupImpl.
		currentKeyTargetGroup.setKeyTargetCount(((WSAKeyTargetGroupImpl)keyTargetGroup).getKeyTargets().size());
		//set the index
		currentKeyTargetGroup.setIndex(currentIndex);
		
		completeCurrentKeyTargetGroup();
	}
	
	
	private void transformColgroup(WSAColgroupImpl colgroup)
	{
		boolean cardinality = false;
		boolean frequency = false;
		boolean histogram = false;
		
		int mediumConfRefCount=colgroup.getMediumConfRefCount();
		int highConfRefCount=colgroup.getHighConfRefCount();
		float weightedMediumConfRefCount = colgroup.getWeightedMediumConfRefCount();
		float weightedHighConfRefCount = colgroup.getWeightedHighConfRefCount();
		
		// Cardinality statistics are requested when any reference count, plain or weighted, is
		// positive.
		if (mediumConfRefCount<=0 && highConfRefCount<=0 &&
			!(weightedMediumConfRefCount>0) && !(weightedHighConfRefCount>0))
		cardinality = false;
		else
		cardinality = true;
		
		// Frequency statistics are requested only for a single-column group with high-confidence
		// references.
		if (colgroup.isSingleColumn()&&
			(highConfRefCount>0 || weightedHighConfRefCount>0 ))
		frequency = true;
		else
		frequency = false;
		
		histogram = true;
		
		// The group is created here but attached to the table only in completeCurrentColgroup,
		// after its columns and indexes are set.
		addColgroup(colgroup.getName(),cardinality, frequency,histogram,
				colgroup.isUniformThresholdReached(),colgroup.isNonuniformThresholdReached(),
				colgroup.isHistThresholdReached());
		
		//set the WSAColgroup and the colgroup status
		currentColgroup.setStatus(colgroup.getMissingUniformStats(),
				colgroup.getMissingFreqStats(), 
				colgroup.getMissingHistStats(), 
				colgroup.getConflictingUniformStats() && !colgroup.getConflictingUniformStatisticsTolerant(), 
				colgroup.getConflictingFreqStats() && !colgroup.getConflictingFrequencyStatisticsTolerant(), 
				colgroup.getConflictingHistStats() && !colgroup.getConflictingHistogramStatisticsTolerant(),
				colgroup.getObsoleteUniformStats(), 
				colgroup.getObsoleteFreqStats(), 
				colgroup.getObsoleteHistStats(), 
				colgroup.getInvalidFreqStats(), 
				colgroup.getInvalidHistStats(), 
				colgroup.getCorrelated(),
				colgroup.getPointSkew(),
				colgroup.getRangeSkew(),
				colgroup.getSkewOnDefault(),
				colgroup.getUnderflowed(),
				colgroup.getMaxLiteralCount(),
				colgroup.isCardFromIndex());
		currentColgroup.setWsaColgroup(colgroup);
		
		// Each kind of statistics has its own collection time, so tolerance is judged separately
		// for uniform, frequency and histogram statistics.
		boolean u = isTimeTolerant(colgroup.getUniformStatsTime());
		boolean f = isTimeTolerant(colgroup.getFreqStatsTime());
		boolean h = isTimeTolerant(colgroup.getHistStatsTime());
		currentColgroup.setTimeTolerant(u, f, h);
		WSAColumnIterator colIt = colgroup.getColumns().iterator();
		while(colIt.hasNext())
		{
			WSAColumn column = colIt.next();
			transformColumn(column);
		}
		
		Iterator<WSAIndexImpl> it = colgroup.getQualifyingIndexes().iterator();
		while(it.hasNext())
		{
			WSAIndex index = it.next();
			transformQualifyingIndex(index);
		}
		
		it = colgroup.getKeySeqQualifyingIndexes().iterator();
		while(it.hasNext())
		{
			WSAIndex index = it.next();
			transformKeySeqQualifyingIndex(index);
		}
		completeCurrentColgroup();
	}

	private boolean isTimeTolerant(Timestamp t1) {
		// With tolerance disabled, no statistics are ever treated as tolerably old.
		if (!this.parameters.istoleranceEnabled()) {
			return false;
		}
		if (t1==null) {
			return false;//means already missing stats
		}

		long d1 = t1.getTime();
		// A time exactly at the cutoff counts as tolerant; only strictly earlier times fail.
		if (d1 - this.tolerantTime < 0) {
			return false;
		}
		return true;		
	}
	
	private void transformColumn(WSAColumn column)
	{
		String name = null;
		ColumnType type = null;
		int colno =0;
		int length = 0;
		boolean nullable = false;
		name = column.getName();
		colno = column.getNo();
		type = column.getType();
		length = column.getLength();
		nullable = column.getNullable();
		
		addColumn(name, colno, type, length, nullable);
	}
	
	private void transformQualifyingIndex(WSAIndex index)
	{
		String fullname  = null;
		// The name is built as creator.name; an index missing from the current table is skipped in
		// addQualifyingIndex.
		fullname = new StringBuilder(String.valueOf(index.getCreator())).append(".").append(index.getName()).toString();
		addQualifyingIndex(fullname);
	}
	
	private void transformKeySeqQualifyingIndex(WSAIndex index)
	{
		String fullname = null;
		fullname = new StringBuilder(String.valueOf(index.getCreator())).append(".").append(index.getName()).toString();
		addKeySeqQualifyingIndex(fullname);
	}
	
	private void addTablespace(String dbName, String tsName)
	{
		// Sort number and sort device are copied here; the other RUNSTATS options stay null and
		// fall back to the parameters later.
		currentTablespace = (RCTablespace)WSAElementFactory.generate(RCTablespace.class.getName());
		currentTablespace.setDBName(dbName);
		currentTablespace.setName(tsName);
		
		//set the runstats parameters
		currentTablespace.setRunstatsSortnum(parameters.getSortNumber()); 
		currentTablespace.setRunstatsSortdevt(parameters.getSortDevt());
	}
	
	private void addTable(String creator, String name, boolean sample, TreeSet<Integer> parts)
	{
		// The table is attached to the tablespace at once, before its indexes and column groups
		// are filled in.
		currentTable = (RCTable)WSAElementFactory.generate(RCTable.class.getName());
		currentTable.setProperties(creator, name, sample,parts);
		currentTablespace.addTable(currentTable);
	}
	
	
	private void addIndex(String creator, String name)
	{
		currentIndex = (RCIndex)WSAElementFactory.generate(RCIndex.class.getName());
		currentIndex.setCreator(creator);
		currentIndex.setName(name);
		currentTable.addIndex(currentIndex);
	}
	
	private void setKeyTargetCount(int count)
	{
		currentIndex.setKeyTargetCount(count);
	}
	
	private void addKey(Integer sequence, String colName)
	{
		currentIndex.addKey(sequence, colName);
	}
	
	
	private void addColgroup(String name, boolean cardinality, boolean frequency, boolean histogram,
			boolean uniformThresholdReached,boolean nonuniformThresholdReached, boolean histThresholdReached)
	{
		currentColgroup = (RCColgroup)WSAElementFactory.generate(RCColgroup.class.getName());
		currentColgroup.setProperties(cardinality,frequency,histogram,
				uniformThresholdReached,nonuniformThresholdReached,histThresholdReached);
	}
	
	private void addColumn(String colName, int colno, ColumnType type, int length, boolean nullable)
	{
		// Requires currentColgroup to be set, which transformColgroup does before converting
		// columns.
		currentColumn = (RCColumn)WSAElementFactory.generate(RCColumn.class.getName());
		currentColumn.setProperties(colName, colno,type,length,nullable);
		currentColgroup.addColumn(currentColumn);
	}
	
	
	private void addKeyTargetGroup(boolean cardinality, boolean frequency, boolean histogram)
	{
		currentKeyTargetGroup = (RCKeyTargetGroup)WSAElementFactory.generate(RCKeyTargetGroup.class.getName());
		currentKeyTargetGroup.setProperties(cardinality,frequency,histogram);
	}
	
	private void completeCurrentColgroup()
	{
		currentTable.addColgroup(currentColgroup);
	}
	
	private void completeCurrentKeyTargetGroup()
	{
		currentIndex.addKeyTargetGroup(currentKeyTargetGroup);
	}
	
	
	private void addQualifyingIndex(String idxFullName)
	{
		// Lookups depend on the table's indexes having been added already; a name not found adds
		// nothing.
		RCIndex idx = currentTable.getIndex(idxFullName);
		if (idx!=null)
		currentColgroup.addQualifyingIndex(idx);
	}
	
	
	private void addKeySeqQualifyingIndex(String idxFullName)
	{
		RCIndex idx =  currentTable.getIndex(idxFullName);
		if (idx!=null)
		currentColgroup.addKeySeqQualifyingIndex(idx);
	}
	
}
