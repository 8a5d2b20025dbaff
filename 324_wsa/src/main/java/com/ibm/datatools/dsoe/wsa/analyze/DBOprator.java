/*
 * Turns workload analysis objects (tables, column groups, literal values, columns and column-group
 * frequency values) into parameter rows for five caches, each wired to its own batch statements on
 * the shared executor. The public insert methods build a key from the table's full name plus
 * column or value details. They add an insert row only when the key is new; for tables, column
 * groups and literals they then add an update row carrying counts from the current call. Per-key
 * state kept beside a cached row (reason bits for column groups, a partition bitmap for tables) is
 * read back and merged on later calls. Calls that add rows may trigger a flush of every cache, and
 * close must come last so the remaining rows are written before the executor closes.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.PageRange;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TablePart;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.PageRangeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;
import com.ibm.datatools.dsoe.explain.zos.list.TablePartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.wsa.util.StaticSQLExecutorProxy;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * Buffers the analysis rows for five tables (tables, column groups, literals, columns and column
 * group frequencies) and writes them in batches through the writer's executor. It flushes all caches
 * when any one cache holds more than 2000 values, and again on close. Each table's cache also
 * remembers which keys have already been inserted in this session.
 */
public class DBOprator 
{
	/**
	 * Name reported by every Tracer entry and exit call in this class.
	 */
	private static String className = DBInfoWriter.class.getName();
	
	private DBTableCache<String> groupsTable;
	
	private DBTableCache<String> literalsTable;
	
	private DBTableCache<String> tablesTable;

	private DBTableCache<String> columnsTable;

	private DBTableCache<String> cgfreqsTable;
	
	/**
	 * Holds the five caches in the order used by both full flushes.
	 */
	private LinkedList<DBTableCache> cacheSet;
	
	private StaticSQLExecutorProxy executor;
	
	public DBOprator(StaticSQLExecutorProxy executor)
	{
		this.executor = executor;
		// In each cache below, the first argument to executeBatchUpdate selects the executor's
		// statement, and the ParaType array must list one type per value, in the same order as the
		// paraData built by the matching insert or update method.
		groupsTable = new DBTableCache<String>()
		{
			protected void insertDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.TIMESTAMP,
						ParaType.TIMESTAMP, ParaType.TIMESTAMP };
				// Nine types for the nine values built in insertColgroupRecord: session, creator,
				// table name, column-number bytes, group name, cardinality and three collection
				// times.
				executor.executeBatchUpdate(9, paraType, paraData);
			}
			
			protected void updateDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.SHORT,
						ParaType.SHORT, ParaType.SHORT, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES };
				// Fourteen types matching updateColgroup's row: three counts, three weighted
				// times, three reason codes, the underflow flag, then the session, creator, name
				// and column-number bytes that identify the row.
				executor.executeBatchUpdate(10, paraType, paraData);
			}
			
		};
		
		literalsTable = new DBTableCache<String>()
		{
			protected void insertDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
				// Six types matching the insert row in insertLiteralRecord, with the column number
				// as an INTEGER.
				executor.executeBatchUpdate(12, paraType, paraData);
			}
			
			protected void updateDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.SHORT, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR };
				// The leading SHORT is the constant 1 that insertLiteralRecord places first in
				// every update row.
				executor.executeBatchUpdate(13, paraType, paraData);
			}		
		};
		
		tablesTable = new DBTableCache<String>()
		{
			protected void insertDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.DOUBLE,
						ParaType.TIMESTAMP, ParaType.CHAR };
				// Nine types matching insertTableRecord: session, database and tablespace names,
				// creator, table name, cardinality, pages, collection time and a one-character
				// table type.
				executor.executeBatchUpdate(6, paraType, paraData);
			}			
			
			protected void updateDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.DOUBLE, ParaType.BYTES, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
				// Six types matching updateTable's row; the BYTES slot carries the partition
				// bitmap, which is null for non-partitioned tables.
				executor.executeBatchUpdate(7, paraType, paraData);
			}			
		};
		
		columnsTable = new DBTableCache<String>()
		{
			protected void insertDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.INTEGER };
				// The types match the 10 values built in insertColumnsRecord.
				executor.executeBatchUpdate(20, paraType, paraData);
			}

			protected void updateDB(Object[] paraData)
			{
				// column records are only inserted
			}
		};
		cgfreqsTable = new DBTableCache<String>()
		{
			protected void insertDB(Object[] paraData) throws ConnectionFailException, OSCSQLException
			{
				ParaType[] paraType =
				{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.BYTES, ParaType.DOUBLE };
				// The types match the 6 values built in insertCgfreqsRecord.
				executor.executeBatchUpdate(27, paraType, paraData);
			}

			protected void updateDB(Object[] paraData)
			{
				// frequency records are only inserted
			}
		};
		cacheSet = new LinkedList<DBTableCache>();
		// The list order sets flush order: tables, then column groups, literals, columns and
		// frequencies (after the column groups they belong to).
		cacheSet.add(tablesTable);
		cacheSet.add(groupsTable);
		cacheSet.add(literalsTable);
		cacheSet.add(columnsTable);
		cacheSet.add(cgfreqsTable);
	}
	
	public void close() throws ConnectionFailException, OSCSQLException
	{
		// The executor is closed in finally, so it is released even when the last flush throws.
		try
		{
			flushToDB();
		}
		finally
		{
			executor.close();
		}
	}	
	
	private void flushToDB() throws ConnectionFailException, OSCSQLException
	{
		// Flushes run in cacheSet order; an exception from one cache stops the caches after it.
		for(DBTableCache<String> cache: cacheSet)
		{
			cache.flushToDB();
		}
	}
	
	private void flushWhenNeeded() throws ConnectionFailException, OSCSQLException
	{
		for(DBTableCache<String> cache: cacheSet)
		{
			// One cache over 2000 values is enough to flush all five, which keeps the flush order
			// across tables; the break ends the scan once that happens.
			if(cache.totalSizeInCache() > 2000)
			{
				flushToDB();
				break;
			}
		}
	}
	
	public void insertColgroupRecord(int sessionID, WLCSColgroup aux, WLCSTable table, int execCount, float time, int version) 
		throws ConnectionFailException, OSCSQLException
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "insertColgroupRecord", null);
		
		// The key joins the table's full name with the column-number bytes turned into a String,
		// so the same columns of the same table share one cache entry and one inserted row.
		String key = table.getFullName() + "." + new String(aux.getColNoByByte());
		
		//first check whether the cache contains the colgroup,
		//insert one record if doesn't exist
		if(!groupsTable.isExist(key))
		{
			WLCSColgroup base = aux.getBase();
			WLCSColgroup.UniformStatistics uniformStats = base.getUniformStatistics();
			WLCSColgroup.FrequencyStatistics freqStats = base.getFrequencyStatistics();
			WLCSColgroup.HistogramStatistics histStats = aux.getHistogramStatistics();
			
			// With no uniform statistics the cardinality is stored as -1; each collection time is
			// null when its statistics object or its time is null.
			Object[] paraData =
			{
				new Integer(sessionID),
				table.getCreator(),
				table.getName(),
				aux.getColNoByByte(),
				aux.getName(),
				new Double(uniformStats == null ? -1 : uniformStats.getCardinality()),
				uniformStats == null ? null : uniformStats.getCollectionTime() == null ? null : uniformStats.getCollectionTime(),
				freqStats == null ? null : freqStats.getCollectionTime() == null ? null : freqStats.getCollectionTime(),
				histStats == null ? null : histStats.getCollectionTime() == null ? null : histStats.getCollectionTime()};
			
			// The three zeros start the point-skew, range-skew and correlation bit sets that
			// updateColgroup merges into on every call.
			groupsTable.insert(key, paraData, new Integer[]{0, 0, 0});
		}
		
		/**
		 * update the related information from both the base colgroup and
		 * the given colgroup
		 */
		updateColgroup(sessionID, execCount, time, version, table, aux, key);
		flushWhenNeeded();
		
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "insertColgroupRecord", null);
	}

	private void updateColgroup(int sessionID, int execCount, float time, int version, WLCSTable table,
			WLCSColgroup colgroup, String key) throws ConnectionFailException, OSCSQLException
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "updateColgroup", "session ID:" + sessionID);
		
		WLCSColgroup base = colgroup.getBase();		
		// Histogram counts and times are kept only for version 9 and above; below that both stay
		// 0.
		boolean isV9orAbove = 9 <= version;
		int cgHighConfRefCount = base.getHighConfRefCount();
		int cgHistConfRefCount = colgroup.getHistConfRefCount();
		int cgMediumConfRefCount = base.getMediumConfRefCount();
		// Reference counts are scaled by execCount, e.g. 2 high-confidence references and 5
		// executions give 10.
		int highConfRefCount = cgHighConfRefCount * execCount;
		int mediumConfRefCount = cgMediumConfRefCount * execCount;
		int histConfRefCount = isV9orAbove ? cgHistConfRefCount * execCount : 0;
		// Each weighted value is the call's full time when its count is positive and 0 otherwise;
		// e.g. time 1.5 with 3 medium references gives 1.5, not 4.5.
		double wMConfRefCount = cgMediumConfRefCount > 0 ? time : 0;
		double wHighConfRefCount = cgHighConfRefCount > 0 ? time : 0;
		double wHistConfRefCount = cgHistConfRefCount > 0 && isV9orAbove ? time : 0;		
		
		//use bit or to code and merge the skew/correlation reasons
		Integer[] reasons = (Integer[])groupsTable.getOtherData(key);
		// Reasons are ORed into the stored array, so bits gathered on earlier calls for this key
		// stay set; the int result is boxed back into the Integer slot.
		reasons[0] = (reasons[0]) | codePointSkewReasons(base.getPointSkewReasons());
		reasons[1] = (reasons[1]) | codeRangeSkewReasons(base.getRangeSkewReasons());
		reasons[2] = (reasons[2]) | codeCorrelationReasons(base.getCorrelationReasons());
		
		// The shortValue calls keep the whole code, since the largest code built below is 31.
		Object[] paraData =
		{
			mediumConfRefCount,
			highConfRefCount,
			histConfRefCount,
			wMConfRefCount,
			wHighConfRefCount,
			wHistConfRefCount,
			(reasons[0]).shortValue(),
			(reasons[1]).shortValue(),
			(reasons[2]).shortValue(),
			base.isUnderflowed()?"Y":"N",
			sessionID,
			table.getCreator(), 
			table.getName(),
			colgroup.getColNoByByte()};
		
		groupsTable.update(key, paraData);
		
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "updateColgroup", "session ID:" + sessionID);
	}
	
	/**
	 * Maps each known point-skew reason to its own bit and ORs them together; e.g. COL_IS_NULL
	 * plus FREQ_STATS gives 2 | 16 = 18. Unlisted reasons add nothing, an empty array gives 0, and
	 * a null array throws NullPointerException.
	 */
	private short codePointSkewReasons(PointSkewReason[] reasons) 
	{
		short code = 0;
		for(int i = 0; i < reasons.length; i++)
		{
			if(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD == reasons[i])
				code |= 1;
			else if(PointSkewReason.COL_IS_NULL == reasons[i])
				code |= 2;
			else if(PointSkewReason.COL_OP_DEFAULT_VALUE == reasons[i])
				code |= 4;
			else if(PointSkewReason.COL_OP_BLANKS == reasons[i])
				code |= 8;
			else if(PointSkewReason.FREQ_STATS == reasons[i])
				code |= 16;
		}
		
		return code;
	}	
	
	/**
	 * LIKE_PREDICATE sets bit value 1 and RANGE_PREDICATE sets 2, so both together give 3.
	 */
	private short codeRangeSkewReasons(RangeSkewReason[] reasons)
	{
		short code = 0;
		for(int i = 0; i < reasons.length; i++)
		{
			if(RangeSkewReason.LIKE_PREDICATE == reasons[i])
				code |= 1;
			else if(RangeSkewReason.RANGE_PREDICATE == reasons[i])
				code |= 2;
		}

		return code;
	}

	/**
	 * Four correlation reasons map to bit values 1, 2, 4 and 8; e.g. MULTI_TABLE_JOIN with
	 * LOCAL_FILTERING_FOR_JOIN gives 9.
	 */
	private short codeCorrelationReasons(CorrelationReason[] reasons)
	{
		short code = 0;
		for(int i = 0; i < reasons.length; i++)
		{
			if(CorrelationReason.MULTI_TABLE_JOIN == reasons[i])
				code |= 1;
			else if(CorrelationReason.HIGH_COLCARD_LOCAL == reasons[i])
				code |= 2;
			else if(CorrelationReason.LOCAL_FILTERING_BY_INDEX == reasons[i])
				code |= 4;
			else if(CorrelationReason.LOCAL_FILTERING_FOR_JOIN == reasons[i])
				code |= 8;
		}

		return code;
	}	
	
	public void insertLiteralRecord(int sessionID, WLCSTable table, WLCSColgroup colgroup, String convertedValue)
		throws ConnectionFailException, OSCSQLException
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "insertLiteralRecord", null);
		
		// Only the column returned by getColumn(1) is used, both for the key and for the stored
		// column number and name.
		int colNo = colgroup.getColumn(1).getNo();
		// The key adds the column number and converted value, so each distinct value of a column
		// gets one inserted row.
		String key = table.getFullName() + "." + colNo + "." + convertedValue;
		if(!literalsTable.isExist(key))
		{
			Object[] paraData =
			{
				new Integer(sessionID),
				table.getCreator(),
				table.getName(),
				colNo,
				colgroup.getColumn(1).getName(),
				convertedValue};

			// No per-key state is kept for literals, so null is passed as the extra data.
			literalsTable.insert(key, paraData, null);
		}
		
		// An update row is added on every call, even the one that inserted the key.
		Object[] paraData =
		{
			(short) 1,
			sessionID,
			table.getCreator(), 
			table.getName(),
			colNo,
			convertedValue};
		
		literalsTable.update(key, paraData);
		flushWhenNeeded();

		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "insertLiteralRecord", null);
	}

	/**
	 * Records a column of a table once a session.
	 */
	public void insertColumnsRecord(int sessionID, WLCSTable table, Column column)
		throws ConnectionFailException, OSCSQLException
	{
		String key = table.getFullName() + "." + column.getNo();
		// The size check runs only when a new row is added, since existing keys add nothing to the
		// cache.
		if(!columnsTable.isExist(key))
		{
			// A null column type is stored as null; the nullable flag becomes "Y" or "N".
			Object[] paraData =
			{
				new Integer(sessionID),
				table.getCreator(),
				table.getName(),
				new Integer(column.getNo()),
				column.getName(),
				column.getType() == null ? null : column.getType().toString(),
				new Integer(column.getLength()),
				new Integer(column.getScale()),
				column.getNullable() ? "Y" : "N",
				new Integer(column.getCCSID())};
			columnsTable.insert(key, paraData, null);
			flushWhenNeeded();
		}
	}

	/**
	 * Records a frequency value of a column group (its value given in hex) once a session.
	 */
	public void insertCgfreqsRecord(int sessionID, WLCSColgroup colgroup, WLCSTable table, WLCSColgroup.Frequency freq)
		throws ConnectionFailException, OSCSQLException
	{
		// The key uses the frequency value in its hex text form, while the stored row holds the
		// bytes decoded from that hex.
		String key = table.getFullName() + "." + new String(colgroup.getColNoByByte()) + "." + freq.getValue();
		if(!cgfreqsTable.isExist(key))
		{
			Object[] paraData =
			{
				new Integer(sessionID),
				table.getCreator(),
				table.getName(),
				colgroup.getColNoByByte(),
				DataTypeCoding.hexToBytes(freq.getValue()),
				new Double(freq.getFrequency())};
			cgfreqsTable.insert(key, paraData, null);
			flushWhenNeeded();
		}
	}

	public boolean insertTableRecord(int sessionID, WLCSTable table, int execCount, float time) 
	throws DSOEException
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "insertTableRecord", null);
		
		// Returns true only for the call that first adds this table's key to the cache.
		String key = table.getFullName();
		String creator = table.getCreator();
		String tbname = table.getName();
		
		boolean newRecord = !tablesTable.isExist(key);
		
		byte[] partitions = null;
		if(newRecord)
		{//insert the new table record into the cache
			 
			WLCSTable.Statistics stats = table.getStatistics();
			boolean nullStats = stats == null;
			// Missing statistics store -1 for both cardinality and pages; the table type is
			// reduced to the first character of its string form.
			Object[] paraData =
			{
				sessionID,
				table.getTablespace().getDBName(),
				table.getTablespace().getName(),
				creator, 
				tbname,
				nullStats ? new Double(-1).doubleValue() : stats.getCardinality(),
				nullStats ? new Double(-1).doubleValue() : stats.getPages(),
				nullStats ? null : stats.getCollectionTime() == null ? null : stats.getCollectionTime(),
				TypeConstants.tableTypeToString(table.getTable().getType()).substring(0, 1)};
			
			// The one-element array is the slot where updateTable keeps the partition bitmap
			// between calls.
			tablesTable.insert(key, paraData, new Object[1]);
		}
		else
		{
			/**
			 * the table record was inserted before, so get the byte array
			 * which keeps the parts to collect statistics from the cache,
			 * the following update will update this byte array
			 */
			partitions = (byte[])tablesTable.getOtherData(key)[0];
		}
		
		updateTable(sessionID, execCount, time, partitions, table, key);
		flushWhenNeeded();
		
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "insertTableRecord", null);
		
		return newRecord;
	}
	
	private void updateTable(int sessionID, int execCount, float time, byte[] partitions, WLCSTable table,
			String key) throws ConnectionFailException, OSCSQLException 
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "updateTable", "session ID:" + sessionID);
		
		//no need to update partitions of a non-partitioned table
		Table eT = table.getTable();
		// Any of the three partitioning kinds makes the table keep a bitmap; otherwise null is
		// stored and sent.
		boolean doParts = eT.isPartitionedByGrowth() || eT.isPartitionedByIndex() || eT.isPartitionedByTable();
		if(doParts)
		{
			if(partitions == null)
			{
				//create a new partition bit map for the partitioned table
				partitions = new byte[512];
				for(int i = 0; i < partitions.length; i++)
					partitions[i] = 0;
			}
			
			TreeSet<Integer> parts = getPartsToCollect(table);
			
			// Marks the parts found in this call in the same array, so a cached bitmap collects
			// parts across calls for the table.
			combine(partitions, parts);
		}
		else
			partitions = null;

		/**
		 * keep the partition bit map in the cached record
		 */
		Object[] data = (Object[])tablesTable.getOtherData(key);
		// Writes the bitmap back so the next insertTableRecord call for this key receives it.
		data[0] = partitions;
		
		Object[] paraData =
		{
			new Integer(table.getRefCount() * execCount),
			table.getRefCount() > 0 ? new Double(time) : new Double(0),
			partitions,
			new Integer(sessionID),
			table.getCreator(), 
			table.getName()};
		
		tablesTable.update(key, paraData);
		
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "updateTable", "session ID:" + sessionID);
	}

	private void combine(byte[] partitions, TreeSet<Integer> parts) 
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "getPartsToCollect", null);
		
		Iterator<Integer> it = parts.iterator();
		while(it.hasNext())
		{
			int part = it.next().intValue();
			// Partition numbers must not exceed 4096, or the byte index runs past the 512-byte map.
			// For example, part 3 sets byte 0, bit 2 (value 4).
			partitions[(part - 1) / 8] |= 1 << (part - 1) % 8;
		}

		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "getPartsToCollect", null);
	}

	private TreeSet<Integer> getPartsToCollect(WLCSTable table) 
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "getPartsToCollect", null);
		
		TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
		//loop through all the references, only references with a
		//page range scan are checked for partitions to collect
		LinkedList<WLCSTableRef> references = table.getReferences();
		Iterator<WLCSTableRef> refIt = references.iterator();
		while(refIt.hasNext())
		{
			WLCSTableRef ref = refIt.next();
			TableRef tableRef = ref.getTableRef();
			if(tableRef.getPageRangeScan())
			{
				TreeSet<Integer> partsFromTabref = getPartsForTabref(ref);
				partsToCollect.addAll(partsFromTabref);
			}
		}

		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "getPartsToCollect", null);
		
		return partsToCollect;
	}

	private TreeSet<Integer> getPartsForTabref(WLCSTableRef ref) 
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "getPartsForTabref", null);
		
		TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
		// Becomes false as soon as a partition in any page range already has a cardinality other
		// than -1 or 0; the labelled break then leaves both loops.
		boolean collect = true;
		
		Table table = ref.getTableRef().getTable();
		PageRanges pageRanges = ref.getTableRef().getPageRanges();
		
		PageRangeIterator it = pageRanges.iterator();
		loop:while(it.hasNext())
		{
			PageRange pageRange = it.next();
			for(int j = pageRange.getFirstPart(); j <= pageRange.getLastPart(); j++)
			{
				TableParts partitions = table.getTablespace().getPartitions();
				TablePart partition = getPart(partitions, j);
				// A partition that is missing, or has cardinality -1 or 0, is added; e.g. page
				// range parts 1 to 3 with part 2 at cardinality 500 adds part 1 and then stops,
				// and the set is emptied below.
				if(partition != null && partition.getCardinality() != -1 && partition.getCardinality() != 0f)
				{
					collect = false;
					break loop;
				}
				else
					partsToCollect.add(new Integer(j));
			}
		}
		if(!collect)
		{
			//currently cannot collect the partition-grained statistics when partially scan
			partsToCollect.clear();
		}
		
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "getPartsForTabref", null);
		
		return partsToCollect;
	}

	/**
	 * Scans the parts in order and returns the first one whose number equals partNo, or null if
	 * none matches.
	 */
	private TablePart getPart(TableParts parts, int partNo) 
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "getPart", String.valueOf(partNo));
		
		TablePartIterator it = parts.iterator();
		TablePart part = null;
		while(it.hasNext())
		{
			TablePart temp = it.next();
			if(temp.getNo() == partNo)
			{
				part = temp;
				break;
			}
		}

		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "getPart", String.valueOf(partNo));
		
		return part;
	}
	
}
