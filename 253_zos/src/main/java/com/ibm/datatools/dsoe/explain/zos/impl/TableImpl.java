/*
 * Holds the catalog description of one table, view, materialized query table, XML table or table
 * function that appears in an explained access path. loadData reads one catalog result-set row,
 * and it chooses which columns to read from the type already set on the object. Setters called
 * from elsewhere in the package attach the columns, indexes, column groups, partition keys,
 * constraints and tablespace. cloneCatalogInfo deep-copies that graph, points every copied child
 * at the copied columns, indexes and table, and registers the copies in the query's lookup maps.
 * dispose tears the graph down by handing each child back to EPElementFactory and clearing the
 * fields.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.Tablespace;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.constants.EncodingScheme;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TablePartitionedType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.Constraints;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.TablePartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ColGroupsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ColumnsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ConstraintsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.IndexesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeysImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public class TableImpl extends CatalogTableElement implements Table
{
	/**
	 * Class name passed to EPLogTracer so that trace lines from this class can be told apart.
	 */
	static final String className = TableImpl.class.getSimpleName();
	private String name;
	private String creator;
	private String createdBy;
	private TableType type;
	private int reclength;
	private int partKeyColNum;
	private double pages;
	private double cardinality;
	private Timestamp statstime;
	/**
	 * Derived in loadData from BPARTKEYCOLNUM and SPARTITIONS. isPartitionedByIndex and
	 * isPartitionedByTable overwrite it with BY_GROWTH whenever the tablespace type is BY_GROWTH.
	 */
	private TablePartitionedType partitionType;
	/**
	 * Raw BSPLIT_ROWS value; getVolatile reports true only for an exact "Y".
	 */
	private String split_rows;
	private Timestamp alteredTs;

	/**
	 * Raw BAPPEND value, read only when the result set has that column; isAppended trims it and
	 * compares it without regard to case.
	 */
	private String append;

	private IndexImpl[] indexes;
	/**
	 * Virtual indexes are kept apart from indexes, so getPrimaryIndex, containIndex and
	 * cloneCatalogInfo never see them.
	 */
	private IndexImpl[] vIndexes;
	private ColumnImpl[] columns;
	private TablespaceImpl tablespace;
	private ColGroupImpl[] colGroups;
	private KeyImpl[] partKeys;
	/**
	 * Created eagerly here, nulled by dispose, and recreated on demand by getXmlTableNames.
	 */
	private ArrayList xmlTableNames = new ArrayList();
	/**
	 * Stored, copied by clone and reset by dispose; nothing else in this class reads it.
	 */
	private Timestamp recentTimeUsedInCahce;
	private EPResultSet epData;
	/**
	 * Package-visible and created lazily by getWFNameColumnMap; dispose clears it and then drops
	 * it.
	 */
	Hashtable wfNameColumnMap;

	private String edproc;
	private int pctpages;
	private int parents;
	private int children;
	private int keycolumns;
	private TableStatus status;
	private int pctrowcomp;
	private EncodingScheme encoding_scheme;
	private double spacef;
	private double avgrowlen;
	private int num_dep_mqts;
	private Index partitionIndex;
	/**
	 * Lazily found by getPrimaryIndex and then cached; cloneCatalogInfo resets it on the copy so
	 * that the copy looks it up again among its own cloned indexes.
	 */
	private Index primaryIndex;

	private int routineid;
	private String specificname;
	private String schema;
	/**
	 * Result-column count, meaningful only for table functions; getColCount returns it instead of
	 * the column array length in that case.
	 */
	private int colCount;

	private ConstraintImpl[] constraints;
	
	private String versioningSchema;
	private String versioningTable;

	/**
	 * The branch is chosen by the type set before the call, and a null type is read as a plain
	 * table. Numeric statistics that arrive as SQL NULL become -1 through the "-1" fallback
	 * string. For example, a null BCARDF gives cardinality -1.0, while a BCARDF of "1500" gives
	 * 1500.0. Integer columns read through getInt give 0 on SQL NULL, which is standard JDBC
	 * behaviour. The method always returns true.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		// Lists the columns that the result set actually carries, so that optional columns
		// (BAPPEND, the versioning columns, BCREATEDBY) are read only when the catalog query
		// supplied them. If a column is absent, its field keeps its previous value.
		HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);

		// TableType and TabTypeInAccessPath constants are both accepted, because the type may have
		// been set from either enumeration before this call.
		if (type == null || TableType.TABLE.equals(type) || TableType.MQT.equals(type)
				|| TabTypeInAccessPath.TABLE.equals(type)
				|| TabTypeInAccessPath.MQT.equals(type) || TableType.XML.equals(type))
		{
			alteredTs = data.getTimestamp("BALTEREDTS");
			cardinality = Double.parseDouble(data.getString("BCARDF") != null ? data
					.getString("BCARDF") : "-1");
			pages = Double.parseDouble(data.getString("BNPAGES") != null ? data.getString("BNPAGES")
					: "-1");
			partKeyColNum = data.getInt("BPARTKEYCOLNUM");
			int tInt = data.getInt("SPARTITIONS");
			// Example: BPARTKEYCOLNUM 3 gives BY_TABLE. BPARTKEYCOLNUM 0 with SPARTITIONS 4 gives
			// BY_INDEX. Zero for both leaves the table unpartitioned (null).
			if (partKeyColNum > 0)
			{
				partitionType = TablePartitionedType.BY_TABLE;
			}
			else if (partKeyColNum == 0 && tInt > 0)
			{
				partitionType = TablePartitionedType.BY_INDEX;
			}
			else
			{
				partitionType = null;
			}
			reclength = data.getInt("BRECLENGTH");
			split_rows = data.getString("BSPLIT_ROWS");
			statstime = ExplainUtil.getValidTimestampFromResultset(data, "BSTATSTIME");
			// Type is replaced by the catalog BTYPE here, after the branch has already been chosen
			// from the old value. An unknown code leaves type null, and a warning is recorded
			// instead of an exception being thrown.
			type = TableType.getType(data.getString("BTYPE"));
			if (type == null)
			{
				String[] tokens = new String[] { "TYPE", "SYSIBM.SYSTABLES" };
				OSCMessage msg = new OSCMessage("03010303", tokens);
				epInfo.addWarnings(msg);
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.toString());
				}//if
			}//if
			avgrowlen = Double.parseDouble(data.getString("BAVGROWLEN") != null ? data
					.getString("BAVGROWLEN") : "-1");
			children = data.getInt("BCHILDREN");
			edproc = data.getString("BEDPROC");
			// Same pattern as type: an unrecognised code yields null and adds a warning that names
			// the column and SYSIBM.SYSTABLES, so loading continues.
			encoding_scheme = EncodingScheme.getType(data.getString("BENCODING_SCHEME"));
			if (encoding_scheme == null)
			{
				String[] tokens = new String[] { "ENCODING_SCHEME", "SYSIBM.SYSTABLES" };
				OSCMessage msg = new OSCMessage("03010303", tokens);
				epInfo.addWarnings(msg);
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.toString());
				}//if
			}//if
			keycolumns = data.getInt("BKEYCOLUMNS");
			num_dep_mqts = data.getInt("BNUM_DEP_MQTS");
			parents = data.getInt("BPARENTS");
			pctpages = data.getInt("BPCTPAGES");
			pctrowcomp = data.getInt("BPCTROWCOMP");
			spacef = Double.parseDouble(data.getString("BSPACEF") != null ? data
					.getString("BSPACEF") : "-1");
			// An unrecognised status code is handled the same way, with a warning and a null
			// status.
			status = TableStatus.getType(data.getString("BSTATUS"));
			if (status == null)
			{
				String[] tokens = new String[] { "STATUS", "SYSIBM.SYSTABLES" };
				OSCMessage msg = new OSCMessage("03010303", tokens);
				epInfo.addWarnings(msg);
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.toString());
				}//if
			}//if

			if (colNamesMap.contains("BAPPEND"))
			{
				append = data.getString("BAPPEND");
			}

			if (colNamesMap.contains("BVERSIONING_SCHEMA")) {
				this.versioningSchema = data.getString("BVERSIONING_SCHEMA");
			}
			if (colNamesMap.contains("BVERSIONING_TABLE")) {
				this.versioningTable = data.getString("BVERSIONING_TABLE");
			}
		}
		else if (TableType.VIEW.equals(type) || TabTypeInAccessPath.VIEW.equals(type))
		{//TableType == V
			// For views only the qualified name is read; no statistics are loaded.
			creator = data.getString("CREATOR");
			name = data.getString("NAME");
		}
		else if (TabTypeInAccessPath.TABLE_FUNCTION.equals(type))
		{ //TableType == F
			// Table functions get their identity and result shape from routine columns.
			// Cardinality uses the same -1 fallback as the table branch.
			routineid = data.getInt("ROUTINEID");
			schema = data.getString("SCHEMA");
			specificname = data.getString("SPECIFICNAME");
			cardinality = Double.parseDouble(data.getString("CARDINALITY") != null ? data
					.getString("CARDINALITY") : "-1");
			colCount = data.getInt("RESULT_COLS");
			// Table functions have no catalog columns, so an empty array is set; getColCount
			// therefore relies on colCount for this type.
			columns = new ColumnImpl[0];
		}
		// Read for every type, but only when the result set has the column.
		if (colNamesMap.contains("BCREATEDBY"))
		{
			createdBy = data.getString("BCREATEDBY");
		}
		return true;
	}//method

	public boolean isPartitionedByRange() {
		// True only when a tablespace is attached and its type's string form matches
		// RANGE_PARTITIONED; otherwise false, including when no tablespace is set.
		if (tablespace != null && tablespace.getType().toString() == TablespaceType.RANGE_PARTITIONED.toString()) {
			return true;
		} else {
			return false;
		}
	}

	public String getName() // returns table name information
	{
		return name;
	}//method

	public String getCreator() // returns creator information
	{
		return creator;
	}//method

	public TableType getType() // returns table type
	{
		return type;
	}//method

	public Tablespace getTablespace()
	{
		return tablespace;
	}//method

	public int getRecordLength()
	{
		return reclength;
	}//method

	public double getNPagesf()
	{
		return pages;
	}//method

	public double getCardinality()
	{
		return cardinality;
	}//method

	public Timestamp getStatsTime()
	{
		return statstime;
	}//method

	/**
	 * Wraps the current array in a new IndexesImpl on every call; repeated calls build new
	 * wrappers rather than returning one cached list.
	 */
	public Indexes getIndexes()
	{
		return new IndexesImpl(indexes);
	}//method

	public Indexes getVirtualIndexes()
	{
		return new IndexesImpl(vIndexes);
	}//method

	public Columns getColumns()
	{
		return new ColumnsImpl(columns);
	}//method

	/**
	 * Package-visible access to the raw array, used where the list wrapper is not wanted. Callers
	 * share the array itself, not a copy.
	 */
	ColumnImpl[] getColumnsArray()
	{
		return columns;
	}

	public boolean isPartitionedByIndex()
	{
		// Side effect: a BY_GROWTH tablespace overwrites the partitionType set by loadData, so
		// after this call isPartitionedByTable also returns false for that table.
		if (tablespace != null && tablespace.getType() == TablespaceType.BY_GROWTH)
		{
			partitionType = TablePartitionedType.BY_GROWTH;
		}
		if (partitionType != null && partitionType.equals(TablePartitionedType.BY_INDEX))
		{
			return true;
		}
		return false;
	}//method

	public boolean isPartitionedByTable()
	{
		// Same BY_GROWTH override as in isPartitionedByIndex; whichever of the two is called first
		// applies it.
		if (tablespace != null && tablespace.getType() == TablespaceType.BY_GROWTH)
		{
			partitionType = TablePartitionedType.BY_GROWTH;
		}
		if (partitionType != null && partitionType.equals(TablePartitionedType.BY_TABLE))
		{
			return true;
		}
		return false;
	}//method	

	public boolean isPartitionedByGrowth()
	{
		// Looks only at the tablespace type and ignores partitionType, so it does not depend on an
		// earlier call to the other partition checks.
		if (tablespace != null && tablespace.getType() == TablespaceType.BY_GROWTH)
		{
			return true;
		}
		return false;
	}

	public Keys getPartKeys()
	{
		return new KeysImpl(partKeys);
	}//method

	public ColGroups getColGroups()
	{
		return new ColGroupsImpl(colGroups);
	}//method

	public boolean getVolatile()
	{
		// Exact, case-sensitive match, with no trimming. A null or lower-case "y" returns false.
		if ("Y".equals(split_rows))
			return true;
		return false;
	}//method

	public String getEditProc()
	{
		return edproc;
	}

	public int getPctPages()
	{
		return pctpages;
	}//method

	public Index getPrimaryIndex()
	{
		// Scans only while nothing is cached. The first index whose unique rule is UNIQUE_PRIMARY
		// wins. If none matches, null is returned and the scan runs again on the next call.
		if (primaryIndex == null)
		{
			int len = (indexes != null) ? indexes.length : 0;
			for (int i = 0; i < len; i++)
			{
				if (IndexUniqueRule.UNIQUE_PRIMARY.equals(indexes[i].getUniqueRule()))
				{
					primaryIndex = indexes[i];
					break;
				}
			}
		}
		return primaryIndex;
	}//method

	public TableStatus getStatus()
	{
		return status;
	}//method

	public int getPctCompressRows()
	{
		return pctrowcomp;
	}//method

	public EncodingScheme getEncodingScheme()
	{
		return encoding_scheme;
	}//method

	public double getSpace()
	{
		return spacef;
	}//method

	public double getAvgLength()
	{
		return avgrowlen;
	}//method

	public int getMQTs()
	{
		return num_dep_mqts;
	}//method

	public int getParents()
	{
		return parents;
	}//method

	public int getChildren()
	{
		return children;
	}//method

	public int getRoutineID()
	{
		return routineid;
	}//method

	public String getRoutineSchema()
	{
		return schema;
	}//method

	public String getRoutineSpecificName()
	{
		return specificname;
	}//method

	public Index getPartitionIndex()
	{
		return partitionIndex;
	}//method

	public boolean isAppended()
	{
		// Trims the value and ignores case, so " y " counts as appended; a null value gives false.
		if (append != null && append.trim().equalsIgnoreCase("Y"))
		{
			return true;
		}
		return false;
	}//method

	public Timestamp getAlteredTs()
	{
		return alteredTs;
	}//method

	void setColGroups(ColGroupImpl[] colGroups)
	{
		this.colGroups = colGroups;
	}//method

	/**
	 * Appends rather than replaces, keeping existing groups first. Example: 2 existing groups plus
	 * 3 new ones give an array of 5, with the new ones at indexes 2 to 4. The argument must be
	 * non-null, because its length is read directly.
	 */
	void addColGroups(ColGroupImpl[] colGroups)
	{
		int length = this.colGroups != null ? this.colGroups.length : 0;
		ColGroupImpl[] tColGroups = new ColGroupImpl[colGroups.length + length];
		if (length > 0)
		{
			System.arraycopy(this.colGroups, 0, tColGroups, 0, length);
		}
		System.arraycopy(colGroups, 0, tColGroups, length, colGroups.length);
		this.colGroups = tColGroups;
	}

	void setColumns(ColumnImpl[] columns)
	{
		this.columns = columns;
	}//method

	void setCreator(String creator)
	{
		this.creator = creator;
	}//method

	void setIndexes(IndexImpl[] indexes)
	{
		this.indexes = indexes;
	}//method

	void setVirtualIndexes(IndexImpl[] vIndexes)
	{
		this.vIndexes = vIndexes;
	}//method

	void setName(String name)
	{
		this.name = name;
	}//method

	void setPartKeys(KeyImpl[] partKeys)
	{
		this.partKeys = partKeys;
	}//method

	void setTablespace(TablespaceImpl tablespace)
	{
		this.tablespace = tablespace;
	}//method	

	/**
	 * Produces a deep copy in which every column, column group, index, key, key target, key-target
	 * group, partition key, constraint and table part refers to the copied table and the copied
	 * columns, never to this table's objects. When withFreqHist is true, frequency and histogram
	 * arrays are copied too. When epInfo is non-null, its query must be a QueryImpl whose lookup
	 * maps exist, because the copies are put into them.
	 */
	TableImpl cloneCatalogInfo(ExplainInfoImpl epInfo, boolean withFreqHist)
			throws ExtractExplainDataException
	{
		String methodName = "cloneCatalogInfo(ExplainInfoImpl epInfo)";

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to clone the table and related catalog information. Table object: "
							+ this.toString());
		}
		TableImpl newTable = null;

		QueryImpl query = null;
		HashMap fullNameIndexMap = null;
		HashMap fullNameColumnMap = null;
		HashMap fullColNoColumnMap = null;
		HashMap fullColNameColGroupsMap = null;
		HashMap fullColNosColGroupMap = null;

		FrequencyImpl oldFreq = null;
		HistogramImpl oldHisto = null;

		// With no epInfo the lookup maps stay null, and every later put is guarded by an epInfo
		// check.
		if (epInfo != null)
		{
			query = (QueryImpl) epInfo.getQuery();
			fullNameIndexMap = query.getFullNameIndexMap();
			fullNameColumnMap = query.getFullNameColumnMap();
			fullColNoColumnMap = query.getFullColNoColumnMap();
			fullColNameColGroupsMap = query.getFullColNameColGroupsMap();
			fullColNosColGroupMap = query.getFullColNosColGroupMap();
		}

		// Prefix for the map keys. For creator U1 and table T1, column ID is stored as "U1.T1.ID",
		// and index U1.IX1 is stored as "U1.T1.U1.IX1".
		String tabPre = creator + "." + name + ".";

		try
		{
			// clone copies only the scalar fields; each reference-valued member is rebuilt below
			// and set on the copy.
			newTable = (TableImpl) this.clone();

			//clone columns
			int length = columns != null ? columns.length : 0;
			ColumnImpl[] newColumns = new ColumnImpl[length];
			for (int i = 0; i < length; i++)
			{
				newColumns[i] = (ColumnImpl) columns[i].clone();
				//for xml column attached table is cloned here
				if (newColumns[i].getType() == ColumnType.XML)
				{
					//don't need to clone frequencies for xml table
					TableImpl newXmlTable = ((TableImpl) columns[i].getXMLTable())
							.cloneCatalogInfo(epInfo, false);
					newColumns[i].setXMLTable(newXmlTable);
				}

				if (withFreqHist)
				{
					//clone frequencies for each column
					FrequencyImpl[] oldFreqs = columns[i].getFrequenciesArray();
					int size = oldFreqs != null ? oldFreqs.length : 0;
					FrequencyImpl[] newFreqs = new FrequencyImpl[size];
					for (int j = 0; j < size; j++)
					{
						oldFreq = oldFreqs[j];
						newFreqs[j] = (FrequencyImpl) oldFreq.clone();
					}
					newColumns[i].setFrequencies(newFreqs);

					//clone histograms for each column
					HistogramImpl[] oldHistos = columns[i].getHistogramsArray();
					size = oldHistos != null ? oldHistos.length : 0;
					HistogramImpl[] newHistos = new HistogramImpl[size];
					for (int j = 0; j < size; j++)
					{
						oldHisto = oldHistos[j];
						newHistos[j] = (HistogramImpl) oldHisto.clone();
					}
					newColumns[i].setHistograms(newHistos);
				}

				// Re-parents the cloned column so that it points at the new table.
				newColumns[i].setTable(newTable);

				if (epInfo != null)
				{
					// Registers the clone under both its name and its column number, so later
					// lookups in the query find the copy.
					fullNameColumnMap.put(tabPre + newColumns[i].getName(), newColumns[i]);
					fullColNoColumnMap.put(tabPre + String.valueOf(newColumns[i].getNo()),
							newColumns[i]);

				}
			}
			newTable.setColumns(newColumns);

			//clone column group
			length = colGroups != null ? colGroups.length : 0;
			ArrayList newColGroups = new ArrayList(length);
			for (int i = 0; i < length; i++)
			{
				//with statistics requested, only column groups that carry frequencies or histograms are cloned
				if (!withFreqHist
						|| colGroups[i].getFrequencies().size() > 0
						|| colGroups[i].getHistograms().size() > 0)
				{
					ColGroupImpl newColGroup = (ColGroupImpl) colGroups[i].clone();
					newColGroups.add(newColGroup);

					// Group members are looked up by full name in the query map, or by name among
					// the cloned columns when there is no map, so they resolve to the clones from
					// the column loop above.
					ColumnImpl[] colGroupColumns = new ColumnImpl[colGroups[i].getColumns().size()];
					ColumnIterator oldColGroupColumns = colGroups[i].getColumns().iterator();
					for (int temp1 = 0; oldColGroupColumns.hasNext(); temp1++)
					{
						String colGroupColName = oldColGroupColumns.next().getName();
						colGroupColumns[temp1] = fullNameColumnMap != null ? (ColumnImpl) fullNameColumnMap
								.get(tabPre + colGroupColName) : findColumnByName(newColumns, colGroupColName);
					}
					newColGroup.setColumns(colGroupColumns);

					if (withFreqHist
							&& (colGroups[i].getFrequencies().size() > 0 || colGroups[i]
									.getHistograms().size() > 0))
					{
						int size = colGroups[i].getFrequencies().size();
						FrequencyImpl[] newFreqs = new FrequencyImpl[size];
						FrequencyImpl[] oldFreqs = colGroups[i].getFrequenciesArray();
						for (int j = 0; j < size; j++)
						{
							newFreqs[j] = (FrequencyImpl) oldFreqs[j].clone();
						}
						newColGroup.setFrequencies(newFreqs);

						size = colGroups[i].getHistograms().size();
						HistogramImpl[] newHistos = new HistogramImpl[size];
						HistogramImpl[] oldHistos = colGroups[i].getHistogramsArray();
						for (int j = 0; j < size; j++)
						{
							newHistos[j] = (HistogramImpl) oldHistos[j].clone();
						}
						newColGroup.setHistograms(newHistos);

						// Groups are indexed by the name of their first column. The list for a key
						// is created the first time it is needed, and then each group with
						// statistics is added to it.
						if (epInfo != null && fullColNameColGroupsMap
								.get(tabPre + newColGroup.getFirstColName()) == null)
						{
							fullColNameColGroupsMap.put(tabPre + newColGroup.getFirstColName(),
									new ArrayList());
						}
						if (epInfo != null)
						{
							((ArrayList) fullColNameColGroupsMap.get(tabPre
									+ newColGroup.getFirstColName())).add(newColGroup);
						}

					}
					newColGroup.setTable(newTable);

					// Also registered by the group's column-number string, whether or not the
					// group has statistics.
					if (epInfo != null)
					{
						fullColNosColGroupMap.put(
								tabPre + newColGroup.getColgroupcolno(), newColGroup);
					}
				}
			}
			// The array is sized by the number of groups kept, which can be smaller than the
			// original count when withFreqHist filters out groups.
			newTable.setColGroups((ColGroupImpl[]) newColGroups.toArray(new ColGroupImpl[newColGroups.size()]));

			//clone indexes
			length = indexes != null ? indexes.length : 0;
			IndexImpl[] newIndexes = new IndexImpl[length];
			KeyImpl oldKey;
			KeyImpl[] newKeys;

			int size = 0;
			KeyIterator keyIter;

			KeyTargetImpl oldKeyTarget;
			KeyTargetImpl[] newKeyTargets;
			KeyTargetIterator keyTargetItr;

			KeyTargetGroupImpl oldKeytgtGroup;
			KeyTargetGroupImpl[] newKeytgtGroups;
			KeyTargetGroupIterator keytgtGroupItr;

			int statsSize = 0;

			for (int i = 0; i < length; i++)
			{
				newIndexes[i] = (IndexImpl) indexes[i].clone();

				//clone index - keys
				size = (indexes[i].getKeys()).size();
				newKeys = new KeyImpl[size];

				keyIter = (indexes[i].getKeys()).iterator();
				for (int j = 0; j < size; j++)
				{
					oldKey = (KeyImpl) keyIter.next();
					newKeys[j] = (KeyImpl) oldKey.clone();
					// Keys are re-pointed by matching column names against the cloned columns. If
					// no name matches, setColumn is not called, and the cloned key keeps whatever
					// column its clone carried.
					for (int k = 0; k < newColumns.length; k++)
					{
						if (newColumns[k].getName().equals(((oldKey).getColumn()).getName()))
						{
							newKeys[j].setColumn(newColumns[k]);
							break;
						}
					}
				}

				//clone index - keytargets
				size = indexes[i].getKeyTargets().size();
				newKeyTargets = new KeyTargetImpl[size];
				keyTargetItr = indexes[i].getKeyTargets().iterator();
				for (int j = 0; j < size; j++)
				{
					oldKeyTarget = (KeyTargetImpl) keyTargetItr.next();
					newKeyTargets[j] = (KeyTargetImpl) oldKeyTarget.clone();

					FrequencyImpl[] oldFreqs = null;
					FrequencyImpl[] newFreqs = null;
					HistogramImpl[] oldHistos = null;
					HistogramImpl[] newHistos = null;
					if (withFreqHist)
					{
						statsSize = ((oldKeyTarget).getFrequencies()).size();
						oldFreqs = oldKeyTarget.getFrequenciesArray();
						newFreqs = new FrequencyImpl[statsSize];
						for (int k = 0; k < statsSize; k++)
						{
							newFreqs[k] = (FrequencyImpl) oldFreqs[k].clone();
						}

						statsSize = (oldKeyTarget.getHistograms()).size();
						oldHistos = oldKeyTarget.getHistogramsArray();
						newHistos = new HistogramImpl[statsSize];
						for (int k = 0; k < statsSize; k++)
						{
							newHistos[k] = (HistogramImpl) oldHistos[k].clone();
						}

						newKeyTargets[j].setFrequencies(newFreqs);
						newKeyTargets[j].setHistograms(newHistos);
					}

					// A key target may have no column; only targets that have one are re-pointed
					// by name.
					if (oldKeyTarget.getColumn() != null)
					{
						for (int k = 0; k < newColumns.length; k++)
						{
							if (((newColumns[k]).getName()).equals(oldKeyTarget.getColumn()
									.getName()))
							{
								newKeyTargets[j].setColumn(newColumns[k]);
								break;
							}
						}
					}
					newKeyTargets[j].setTable(newTable);
				}

				//clone index - key target groups
				size = indexes[i].getKeyTargetGroups().size();
				newKeytgtGroups = new KeyTargetGroupImpl[size];

				keytgtGroupItr = indexes[i].getKeyTargetGroups().iterator();
				for (int j = 0; j < size; j++)
				{
					oldKeytgtGroup = (KeyTargetGroupImpl) keytgtGroupItr.next();
					newKeytgtGroups[j] = (KeyTargetGroupImpl) oldKeytgtGroup.clone();

					FrequencyImpl[] oldFreqs = null;
					FrequencyImpl[] newFreqs = null;
					HistogramImpl[] oldHistos = null;
					HistogramImpl[] newHistos = null;
					if (withFreqHist)
					{
						statsSize = ((oldKeytgtGroup).getFrequencies()).size();
						oldFreqs = oldKeytgtGroup.getFrequenciesArray();
						newFreqs = new FrequencyImpl[statsSize];
						for (int k = 0; k < statsSize; k++)
						{
							newFreqs[k] = (FrequencyImpl) oldFreqs[k].clone();
						}

						statsSize = (oldKeytgtGroup.getHistograms()).size();
						oldHistos = oldKeytgtGroup.getHistogramsArray();
						newHistos = new HistogramImpl[statsSize];
						for (int k = 0; k < statsSize; k++)
						{
							newHistos[k] = (HistogramImpl) oldHistos[k].clone();
						}

						newKeytgtGroups[j].setFrequencies(newFreqs);
						newKeytgtGroups[j].setHistograms(newHistos);
					}

					// Key-target groups are re-parented to the cloned index, not to the table.
					newKeytgtGroups[j].setIndex(newIndexes[i]);
				}

				newIndexes[i].setKeys(newKeys);
				newIndexes[i].setKeytargets(newKeyTargets);
				newIndexes[i].setKeytargetGroups(newKeytgtGroups);
				newIndexes[i].setTable(newTable);
				if (epInfo != null)
				{
					// Registered under table prefix, index creator and index name, so two indexes
					// with the same name but different creators stay apart.
					fullNameIndexMap.put(tabPre + newIndexes[i].getCreator() + "."
							+ newIndexes[i].getName(), newIndexes[i]);
				}
			}
			newTable.setIndexes(newIndexes);

			//clone partitionKeys, all KeyImpl type in table in this method
			length = (partKeys != null) ? partKeys.length : 0;
			newKeys = new KeyImpl[length];
			keyIter = null;
			size = 0;
			oldKey = null;

			for (int i = 0; i < length; i++)
			{
				oldKey = partKeys[i];
				newKeys[i] = (KeyImpl) oldKey.clone();
				for (int k = 0; k < newColumns.length; k++)
				{
					if (((newColumns[k]).getName()).equals((oldKey.getColumn()).getName()))
					{
						newKeys[i].setColumn(newColumns[k]);
						break;
					}
				}
			}
			newTable.setPartKeys(newKeys);
			// Cleared so that getPrimaryIndex on the copy rescans the cloned indexes instead of
			// returning an index that belongs to this table.
			newTable.setPrimaryIndex(null);

			//clone partitionIndex
			IndexImpl newPartIndex = null;
			if (partitionIndex != null)
			{
				// Matches the partitioning index by creator and name among the cloned indexes; if
				// several match, the last one wins.
				for (int i = 0; i < newIndexes.length; i++)
				{
					if (partitionIndex.getCreator().equals(newIndexes[i].getCreator())
							&& partitionIndex.getName().equals(newIndexes[i].getName()))
					{
						newPartIndex = newIndexes[i];
					}
				}
				// When nothing matches, the copy's partition index is set to null; the miss is
				// only traced, and no exception is raised.
				if (newPartIndex == null && EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName,
							"Failed to get partition index " + partitionIndex.getCreator() + "."
									+ partitionIndex.getName());
				}

				newTable.setPartitionIndex(newPartIndex);
			}

			//clone tablespace and related table parts
			if (tablespace != null)
			{
				TablespaceImpl newTableSpace = (TablespaceImpl) tablespace.clone();
				length = tablespace.getPartitions().size();
				TablePartImpl[] newTabParts = new TablePartImpl[length];
				TablePartImpl oldTabPart;
				TablePartIterator oldTabPartIter = tablespace.getPartitions().iterator();
				for (int i = 0; i < length; i++)
				{
					oldTabPart = (TablePartImpl) oldTabPartIter.next();
					newTabParts[i] = (TablePartImpl) oldTabPart.clone();
				}
				newTableSpace.setTableParts(newTabParts);
				// The cloned tablespace is given no table list, so it does not refer back to any
				// table object.
				newTableSpace.setTables(null);
				newTable.setTablespace(newTableSpace);
			}

			//clone constraints
			length = (constraints) != null ? constraints.length : 0;
			ConstraintImpl[] newConstraints = new ConstraintImpl[length];
			size = 0;
			for (int i = 0; i < length; i++)
			{
				//NOTE::NEED TO CHECK ANY OTHER ATTRIBUTES THAT SHOULD BE UPDATED TO NEW LINKS
				newConstraints[i] = (ConstraintImpl) constraints[i].clone();
				// Foreign-key constraints get their own cloned keys, re-pointed to the cloned
				// columns by name.
				if (constraints[i].getType().equals(ConstraintType.FOREIGN_KEY))
				{
					size = constraints[i].getKeys().size();
					KeyImpl[] newConstrKeys = new KeyImpl[size];
					KeyImpl oldConstrKey;
					KeyIterator constrkeyIter = constraints[i].getKeys().iterator();
					for (int j = 0; j < size; j++)
					{
						oldConstrKey = (KeyImpl) constrkeyIter.next();
						newConstrKeys[j] = (KeyImpl) oldConstrKey.clone();
						for (int k = 0; k < newColumns.length; k++)
						{
							if (((newColumns[k]).getName()).equals((oldConstrKey.getColumn())
									.getName()))
							{
								newConstrKeys[j].setColumn(newColumns[k]);
								break;
							}
						}

						newConstraints[i].setKeys(newConstrKeys);
					}
				}
				else
				{
					// Any other constraint is tied to the cloned index whose creator and name
					// equal the constraint's index owner and name. It takes that index's key
					// objects directly, without cloning them, so constraint and index share the
					// keys.
					for (int temp = 0; temp < newIndexes.length; temp++)
					{
						if (newIndexes[temp].getCreator().equals(newConstraints[i].getIndexOwner())
								&& newIndexes[temp].getName().equals(
										newConstraints[i].getIndexName()))
						{
							newConstraints[i].setIndex(newIndexes[temp]);

							int sizeTemp = (newIndexes[temp].getKeys()).size();
							KeyImpl[] constraintKeys = new KeyImpl[sizeTemp];
							KeyIterator idxKeyIter = newIndexes[temp].getKeys().iterator();
							for (int j = 0; j < sizeTemp; j++)
							{
								constraintKeys[j] = (KeyImpl) idxKeyIter.next();
							}

							newConstraints[i].setKeys(constraintKeys);
						}

					}
				}
				newConstraints[i].setTable(newTable);

				if (constraints[i].getType().equals(ConstraintType.FOREIGN_KEY))
				{
					// Only the keys of the column-pair map are swapped for the cloned columns with
					// the same name; the mapped values are carried over unchanged.
					HashMap oldColPairs = constraints[i].getColumnPairs();
					HashMap newColPairs = new HashMap();
					Iterator oldColPairsKeyIt = oldColPairs.keySet().iterator();
					ColumnImpl oldCol;
					while (oldColPairsKeyIt.hasNext())
					{
						oldCol = (ColumnImpl) oldColPairsKeyIt.next();
						for (int k = 0; k < newColumns.length; k++)
						{
							if (((newColumns[k]).getName()).equals(oldCol.getName()))
							{
								newColPairs.put(newColumns[k], oldColPairs.get(oldCol));
								break;
							}

						}
					}
					newConstraints[i].setColumnPairs(newColPairs);
				}

			}
			newTable.setConstraints(newConstraints);

			if (epData != null)
			{
				newTable.setEpData((EPResultSet) epData.clone());
			}
		}
		catch (CloneNotSupportedException e)
		{
			OSCMessage msg = new OSCMessage("03010604");
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer
						.exceptionTraceOnly(e, className, methodName, msg.toString()
								+ "In table object: " + this.toString());
			}
			throw new ExtractExplainDataException(e, msg);
		}
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to clone the table and related catalog information. Table object: "
							+ this.toString());
		}
		return newTable;
	}//method

	public int getPartKeyColNum()
	{
		return this.partKeyColNum;
	}//method

	Timestamp getRecentTimeUsedInCahce()
	{
		return recentTimeUsedInCahce;
	}//method

	void setRecentTimeUsedInCahce(Timestamp recentTimeUsedInCahce)
	{
		this.recentTimeUsedInCahce = recentTimeUsedInCahce;
	}//method

	/**
	 * Children are disposed and handed to EPElementFactory before the references are cleared. The
	 * object is then left with empty fields and should not be used as a live table again.
	 */
	void dispose()
	{

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		}

		if (this.columns != null)
		{
			for (int i = 0; i < columns.length; i++)
			{
				columns[i].dispose();
				EPElementFactory.drop(columns[i]);
				columns[i] = null;
			}
			columns = null;
		}

		if (this.colGroups != null)
		{
			for (int i = 0; i < colGroups.length; i++)
			{
				colGroups[i].dispose();
				EPElementFactory.drop(colGroups[i]);
				colGroups[i] = null;
			}
			colGroups = null;
		}

		if (this.indexes != null)
		{
			for (int i = 0; i < indexes.length; i++)
			{
				indexes[i].dispose();
				EPElementFactory.drop(indexes[i]);
				indexes[i] = null;
			}
			indexes = null;
		}

		if (this.partKeys != null)
		{
			for (int i = 0; i < partKeys.length; i++)
			{
				partKeys[i].dispose();
				EPElementFactory.drop(partKeys[i]);
				partKeys[i] = null;
			}
			partKeys = null;
		}

		if (this.tablespace != null)
		{
			this.tablespace.dispose();
			EPElementFactory.drop(tablespace);
			tablespace = null;
		}

		if (this.constraints != null)
		{
			for (int i = 0; i < constraints.length; i++)
			{
				constraints[i].dispose();
				EPElementFactory.drop(constraints[i]);
				constraints[i] = null;
			}
			constraints = null;
		}

		epData = null;
		type = null;
		primaryIndex = null;
		partitionIndex = null;

		name = null;
		creator = null;

		reclength = 0;
		partKeyColNum = 0;
		pages = 0;
		cardinality = 0;
		statstime = null;
		partitionType = null;
		split_rows = null;

		alteredTs = null;

		recentTimeUsedInCahce = null;

		edproc = null;
		pctpages = 0;
		parents = 0;
		children = 0;
		status = null;
		pctrowcomp = 0;
		encoding_scheme = null;
		spacef = 0;
		avgrowlen = 0;
		num_dep_mqts = 0;

		routineid = 0;
		specificname = null;
		schema = null;
		colCount = 0;

		// The list is cleared before it is dropped, so any other holder of the same list also sees
		// it empty; getXmlTableNames recreates a fresh list later.
		if (xmlTableNames != null)
		{
			xmlTableNames.clear();
			xmlTableNames = null;
		}

		append = null;
		versioningSchema = null;
		versioningTable = null;

		// Cleared before nulling for the same reason; getWFNameColumnMap creates a new map on its
		// next call.
		if (wfNameColumnMap != null)
		{
			wfNameColumnMap.clear();
		}
		wfNameColumnMap = null;
	}//method

	EPResultSet getEpData()
	{
		return epData;
	}//method

	/**
	 * Never returns null: a list removed by dispose is replaced with a new empty one.
	 */
	ArrayList getXmlTableNames()
	{
		if (xmlTableNames == null)
		{
			xmlTableNames = new ArrayList();
		}
		return xmlTableNames;
	}//method

	void setEpData(EPResultSet epData)
	{
		this.epData = epData;
	}//method	

	void setAlteredTs(Timestamp alteredTs)
	{
		this.alteredTs = alteredTs;
	}//method

	/**
	 * Takes a fresh instance from EPElementFactory and copies only the scalar fields and string
	 * references. The timestamps are cloned so that the copies do not share mutable Timestamp
	 * objects. Reference-valued members such as columns, indexes, tablespace, constraints and
	 * epData are not assigned here; cloneCatalogInfo sets them on the copy.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		TableImpl newObj = null;
		newObj = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());

		if (statstime != null)
		{
			newObj.statstime = (Timestamp) statstime.clone();
		}
		if (alteredTs != null)
		{
			newObj.alteredTs = (Timestamp) alteredTs.clone();
		}
		if (recentTimeUsedInCahce != null)
		{
			newObj.recentTimeUsedInCahce = (Timestamp) recentTimeUsedInCahce.clone();
		}

		newObj.name = name;
		newObj.creator = creator;
		newObj.createdBy = createdBy;

		newObj.type = type;
		newObj.reclength = reclength;
		newObj.partKeyColNum = partKeyColNum;
		newObj.pages = pages;
		newObj.cardinality = cardinality;

		newObj.partitionType = partitionType;
		newObj.split_rows = split_rows;

		newObj.append = append;
		newObj.edproc = edproc;
		newObj.pctpages = pctpages;
		newObj.parents = parents;
		newObj.children = children;
		newObj.keycolumns = keycolumns;
		newObj.status = status;
		newObj.pctrowcomp = pctrowcomp;
		newObj.encoding_scheme = encoding_scheme;
		newObj.spacef = spacef;
		newObj.avgrowlen = avgrowlen;
		newObj.num_dep_mqts = num_dep_mqts;

		newObj.routineid = routineid;
		newObj.specificname = specificname;
		newObj.schema = schema;
		newObj.colCount = colCount;

		newObj.versioningSchema = versioningSchema;
		newObj.versioningTable = versioningTable;
		
		return newObj;
	}//method

	void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}//method

	void setType(TableType type)
	{
		this.type = type;
	}//method

	Hashtable getWFNameColumnMap()
	{
		if (wfNameColumnMap == null)
		{
			wfNameColumnMap = new Hashtable();
		}
		return wfNameColumnMap;
	}

	void setPartitionIndex(Index partitionIndex)
	{
		this.partitionIndex = partitionIndex;
	}//method

	void setPrimaryIndex(Index primaryIndex)
	{
		this.primaryIndex = primaryIndex;
	}//method

	void setRoutineid(int routineid)
	{
		this.routineid = routineid;
	}//method

	void setSchema(String schema)
	{
		this.schema = schema;
	}//method

	void setSpecificname(String specificname)
	{
		this.specificname = specificname;
	}//method

	public int getKeyColumns()
	{
		return keycolumns;
	}//method

	/**
	 * For a table function the count loaded from RESULT_COLS is returned. Otherwise the result is
	 * the length of the column array, or 0 when no columns are attached.
	 */
	public int getColCount()
	{
		if (TabTypeInAccessPath.TABLE_FUNCTION.equals(type))
		{
			return colCount;
		}
		if (columns == null)
			return 0;
		return columns.length;
	}//method

	public Constraints getConstraints()
	{
		return new ConstraintsImpl(constraints);
	}//method

	void setConstraints(ConstraintImpl[] constraints)
	{
		this.constraints = constraints;
	}//method
	
	/**
	 * Exact, case-sensitive match on both creator and name, searching real indexes only and not
	 * virtual ones.
	 */
	boolean containIndex(String idxCreator, String idxName) {
		IndexIterator idxIT = this.getIndexes().iterator();
		while (idxIT.hasNext()) {
			Index index = idxIT.next();
			if (index.getCreator().equals(idxCreator) && index.getName().equals(idxName)) {
				return true;
			}
		}
		return false;
	}

	public String getVersioningSchema() {
		return versioningSchema;
	}//method
	
	void setVersioningSchema(String versioningSchema)
	{
		this.versioningSchema = versioningSchema;
	}//method

	public String getVersioningTable() {
		return versioningTable;
	}//method

	void setVersioningTable(String versioningTable)
	{
		this.versioningTable = versioningTable;
	}//method

	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * Linear scan that returns the first column with exactly this name, or null when none matches.
	 */
	private static ColumnImpl findColumnByName(ColumnImpl[] cols, String colName)
	{
		for (int k = 0; k < cols.length; k++)
		{
			if (cols[k].getName().equals(colName))
			{
				return cols[k];
			}
		}
		return null;
	}
}//class
