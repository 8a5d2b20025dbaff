/*
 * Loads one analysis session's stored results from the database into an in-memory object tree of
 * databases, tablespaces, tables, columns, indexes, keys, key targets, key target groups and
 * colgroups, and then links those objects to each other. The public read method drives everything:
 * readWorkload fills the tree level by level through numbered queries on the
 * StaticSQLExecutorProxy, each taking the session ID. Cross-table passes then copy index
 * statistics into colgroups and link key target groups. The session's rows are deleted last,
 * unless the parameters select Derby. Key targets and exclude-null-key flags come from maps shared
 * with an ObjectStorage, keyed by "creator.name" of the index.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSADatabaseIterator;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.ObjectStorage;
import com.ibm.datatools.dsoe.wsa.util.StaticSQLExecutorProxy;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * 
 * This class is responsible for reading workload statistics analysis related information from database server. After reading information, some validation
 * logics and computing logics will be invoked.
 * 
 * 
 */
public class DBInfoReader
{
	/**
	 * Runs every query and update in this class; each call passes a statement number with matching
	 * parameter type and value arrays.
	 */
	private StaticSQLExecutorProxy executor;

	// hold the key targets
	private HashMap<String, LinkedList<WSAKeyTarget>> keyTargetInMem = null;

	// hold indexes with excludeNULLkeys enabled
	private HashMap<String, Boolean> enkInMem = null;

	private static String className = DBInfoReader.class.getName();

	/**
	 * 
	 * Constructor.
	 * 
	 * @param executor
	 * @param store
	 */
	public DBInfoReader(StaticSQLExecutorProxy executor, ObjectStorage store) throws SQLException, StaticSQLExecutorException
	{
		// The two maps are taken by reference from the store, so entries the store holds when read
		// runs are what readIndexes and readKeytargets see.
		super();
		this.executor = executor;
		this.keyTargetInMem = store.keyTargetValue;
		this.enkInMem = store.enkInMem;
	}

	// 1. Read workload information
	public void read(int sessionID, WLStatisticsAnalysisInfoImpl wsaInfo, WSAParameters para, String statclus) throws ConnectionFailException, OSCSQLException,
			SQLException
	{
		// The steps below must stay in this order. The cross-table passes need the tree that
		// readWorkload builds, including each colgroup's qualifying indexes, and the delete must
		// come after all reads because every query selects by the same session ID.
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "read", "Session ID:" + sessionID);
		}

		// Read workload info
		this.readWorkload(sessionID, wsaInfo, para, statclus);

		// attach index matching colgroups' statistics that are NULL
		attachIndexStatisticsToColgroupsForTables(wsaInfo.getExplanation());

		// connect key targets to key target groups for the same index for tables
		connectKeyTargetsToKeyTargetGroupsForTables(wsaInfo.getExplanation());

		// connect parent key target groups that contain the same set of single key target groups for the same index for tables
		connectKeyTargetGroupsForTables(wsaInfo.getExplanation());

		// With Derby selected the session rows are left in place, so the same session can be read
		// again.
		if (!para.getIsUseDerby())
		{
			// delete the data of this session
			this.delete(sessionID);
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "read", "Session ID:" + sessionID);
		}
	}

	// After reading, delete the data of this session
	private void delete(int sessionID) throws ConnectionFailException, OSCSQLException
	{
		// Runs updates 38 through 52 inclusive, which is fifteen statements, each with the session
		// ID as its only parameter.
		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { new Integer(sessionID) };

		// delete all information for this session id
		for (int i = 38; i <= 52; i++)
		{
			int index = i;

			executor.executeUpdate(index, paraType, paraData);
		}
	}

	// Read workload info
	private void readWorkload(int sessionID, WLStatisticsAnalysisInfoImpl wsaInfo, WSAParameters para, String statclus) throws ConnectionFailException,
			OSCSQLException, SQLException
	{
		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { new Integer(sessionID) };
		// Expects query 14 to return at least one row for the session; only the first row's begin
		// and end timestamps are used.
		ResultSet rs = executor.executeQuery(14, paraType, paraData);
		rs.next();
		Timestamp beginTime = rs.getTimestamp("BEGINTIME");
		Timestamp endTime = rs.getTimestamp("ENDTIME");
		rs.close();
		wsaInfo.setBeginTime(beginTime);
		wsaInfo.setEndTime(endTime);

		// The explanation is cast to the implementation type because the read methods below add
		// databases through that class.
		this.readDatabases(sessionID, (WSAExplanationImpl) wsaInfo.getExplanation(), para, statclus);
	}

	// Read referenced databases in workload
	private void readDatabases(int sessionID, WSAExplanationImpl explanation, WSAParameters para, String statclus) throws ConnectionFailException,
			OSCSQLException, SQLException
	{
		// Builds the tree in two phases. First it reads every database, its tablespaces and their
		// tables, collecting all tables into one sorted set. Then it walks that set and reads
		// columns, indexes and colgroups for each table in order.
		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { new Integer(sessionID) };
		ResultSet rs = executor.executeQuery(15, paraType, paraData);
		while (rs.next())
		{
			WSADatabaseImpl database;
			database = (WSADatabaseImpl) WSAElementFactory.generate(WSADatabaseImpl.class.getName());
			database.setName(rs.getString("NAME").trim());
			explanation.addDatabase(database);
		}
		rs.close();

		// Orders tables by weighted reference count descending, then reference count descending,
		// then "creator.name" descending. For example, weights 2.5 and 2.5 with counts 3 and 7 put
		// the count-7 table first. A table that compares equal to one already in the set is not
		// added, because a TreeSet treats a zero result as a duplicate.
		TreeSet<WSATableImpl> tbList = new TreeSet<WSATableImpl>(new Comparator<WSATableImpl>() {
			public int compare(WSATableImpl object1, WSATableImpl object2)
			{
				float w1 = object1.getWeightedReferenceCount();
				float w2 = object2.getWeightedReferenceCount();
				int compare1 = Float.compare(w2, w1);
				if (compare1 != 0)
					return compare1;

				int ref1 = object1.getReferenceCount();
				int ref2 = object2.getReferenceCount();
				if (ref1 != ref2)
					return ref2 - ref1;

				String name1 = object1.getCreator() + '.' + object1.getName();
				String name2 = object2.getCreator() + '.' + object2.getName();
				return name2.compareTo(name1);
			}
		});

		// Reading tables per tablespace only fills tbList. Tables are attached to their tablespace
		// later, in the loop below, so only the tables that get processed become referenced.
		WSADatabaseIterator it = explanation.getDatabases().iterator();
		while (it.hasNext())
		{
			WSADatabaseImpl database = (WSADatabaseImpl) it.next();
			this.readTablespaces(sessionID, database);
			WSATablespaceIterator tsIt = database.getReferencedTablespaces().iterator();
			while (tsIt.hasNext())
			{
				WSATablespaceImpl tablespace = (WSATablespaceImpl) tsIt.next();
				this.readTables(sessionID, tablespace, tbList);
			}
		}
		PerformanceTracer.loopJobEnd("WSA_ZOS_SORT_TABLE");

		// At most 500 tables are processed, and they are the first 500 in the sort order above.
		// Any further tables are never added to a tablespace and get no columns, indexes or
		// colgroups.
		int tbCnt = 0;
		for (WSATableImpl table : tbList)
		{
			table.getTablespace().addReferencedTable(table);
			readColumns(sessionID, table);
			// Indexes must be read before colgroups, because readColgroups matches colgroups
			// against the table's indexes and their keys.
			readIndexes(sessionID, table, para, statclus);
			readColgroups(sessionID, table);
			if (++tbCnt >= 500)
				break;
		}
	}

	// Read referenced tablespaces in database
	private void readTablespaces(int sessionID, WSADatabaseImpl database) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Adds one tablespace per row returned for this session and database name, each linked
		// back to its database.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), database.getName() };
		ResultSet rs = executor.executeQuery(16, paraType, paraData);
		while (rs.next())
		{
			WSATablespaceImpl tablespace = (WSATablespaceImpl) WSAElementFactory.generate(WSATablespaceImpl.class.getName());
			tablespace.setName(rs.getString("NAME").trim());
			tablespace.setDatabase(database);
			database.addReferencedTablespace(tablespace);
		}
		rs.close();
	}

	// Read referenced tables in tablespace

	private void readTables(int sessionID, WSATablespaceImpl tablespace, TreeSet<WSATableImpl> tbList) throws ConnectionFailException, OSCSQLException,
			SQLException
	{
		// Reads the tables of one tablespace and adds them to the shared sorted set. The
		// tablespace is recorded on each table but is not yet told about the table.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), tablespace.getDatabase().getName(), tablespace.getName() };
		ResultSet rs = executor.executeQuery(17, paraType, paraData);
		while (rs.next())
		{
			WSATableImpl table = (WSATableImpl) WSAElementFactory.generate(WSATableImpl.class.getName());

			table.setCreator(rs.getString("CREATOR").trim());
			table.setName(rs.getString("NAME").trim());
			table.setCardinality(rs.getDouble("CARDINALITY"));
			table.setPages(rs.getDouble("PAGES"));
			table.setStatsTime(rs.getTimestamp("STATSTIME"));
			table.setReferenceCount(rs.getInt("REFCOUNT"));
			table.setWeightedReferenceCount(rs.getFloat("WEIGHTEDREFCOUNT"));
			// PARTITIONS is a bit mask of the partitions to collect, decoded by convert into
			// partition numbers.
			byte[] parts = rs.getBytes("PARTITIONS");
			table.setPartsToCollect(this.convert(parts));
			table.setType(TableType.getType(rs.getString("TYPE")));

			table.setTablespace(tablespace);

			// These tracer calls time only the sorted insertion; readDatabases ends the timed job
			// after all tablespaces are done.
			PerformanceTracer.loopJobStart("WSA_ZOS_SORT_TABLE");
			tbList.add(table);
			PerformanceTracer.loopJobAddTime("WSA_ZOS_SORT_TABLE");
		}
		rs.close();
	}

	/**
	 * Turns the partition bit mask into a sorted set of 1-based partition numbers, and returns an
	 * empty set for null. For example, bytes {0x05, (byte)0x80} give partitions 1 and 3 from byte
	 * 0, and 16 from byte 1 bit 7 (1*8+7+1).
	 */
	private TreeSet<Integer> convert(byte[] parts)
	{
		TreeSet<Integer> ts = new TreeSet<Integer>();
		// the value in byte(s) contains all the partitions of the table
		// -- those partitions need statistics collection
		// -- those partitions are set to one in the key, otherwise zero.
		// Bit j of byte i stands for partition i * 8 + j + 1.

		if (parts != null)
		{
			for (int i = 0; i < parts.length; i++)
			{
				byte b = parts[i];
				// convert the byte to one integer
				for (int j = 0; j < 8; ++j)
				{
					if ((b & (1 << j)) != 0)
					{
						Integer part = new Integer(i * 8 + j + 1);
						ts.add(part);
					}
				}
			}
			return ts;
		}
		else
			return ts;
	}

	// Read referenced columns in Table
	private void readColumns(int sessionID, WSATableImpl table) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Adds every referenced column of the table with its type, size, scale and CCSID. A NULLS
		// value of "Y" marks the column nullable; any other value marks it not nullable.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), table.getCreator(), table.getName() };
		ResultSet rs = executor.executeQuery(29, paraType, paraData);
		while (rs.next())
		{
			WSAColumn column = (WSAColumn) WSAElementFactory.generate(WSAColumn.class.getName());
			column.setName(rs.getString("NAME").trim());
			column.setNo(rs.getInt("COLNO"));
			column.setType(TypeConstants.getColumType(rs.getString("COLTYPE")));
			column.setLength(rs.getInt("LENGTH"));
			column.setScale(rs.getInt("SCALE"));
			if (rs.getString("NULLS").equals("Y"))
				column.setNullable(true);
			else
				column.setNullable(false);
			column.setCCSID(rs.getInt("CCSID"));
			column.setTable(table);
			table.addColumn(column);
		}
		rs.close();
	}

	// Read referenced indexes in Table
	private void readIndexes(int sessionID, WSATableImpl table, WSAParameters para, String statclus) throws ConnectionFailException, OSCSQLException,
			SQLException
	{
		// This map keeps the XML column name of each XML index in the result set, keyed by
		// creator.name, for use when the keys are built below.
		HashMap<String, String> xmlColNames = new HashMap<String, String>();
		// Works in two passes. The first reads index rows and records each XML index's column
		// name. The second reads keys or key targets for each index and then builds the index's
		// comma-separated key text.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), table.getCreator(), table.getName() };
		ResultSet rs = executor.executeQuery(30, paraType, paraData);
		while (rs.next())
		{
			WSAIndexImpl index = (WSAIndexImpl) WSAElementFactory.generate(WSAIndexImpl.class.getName());
			index.setCreator(rs.getString("CREATOR"));
			index.setName(rs.getString("NAME").trim());
			index.setExtensionType(TypeConstants.getIndexExtensionType(rs.getString("EXTENSIONTYPE")));
			if (rs.getString("UNIQUERULE").equals("Y"))
				index.setUnique(true);
			else
				index.setUnique(false);
			index.setFirstKeyCard(rs.getDouble("FIRSTKEYCARD"));
			index.setFullKeyCard(rs.getDouble("FULLKEYCARD"));
			index.setDRF(rs.getDouble("DRF"));
			index.setStatsTime(rs.getTimestamp("STATSTIME"));

			if (rs.getString("CONFLICTING").equals("Y"))
				index.setInconsistentDRFInParts(true);
			else
				index.setInconsistentDRFInParts(false);
			// The XML column name is only available from this result set, so it is saved here for
			// the key text built after the result set is closed.
			if (index.getExtensionType() == IndexExtensionType.XML_INDEX)
				xmlColNames.put(index.getCreator() + '.' + index.getName(), rs.getString("XMLCOLNAME"));
			index.setTable(table);
			String name = index.getCreator() + '.' + index.getName();
			// Only indexes present in the shared map get a flag from it; others keep whatever
			// WSAIndexImpl sets by default.
			if (enkInMem.containsKey(name))
			{
				index.setExcludeNullKeys(enkInMem.get(name));
			}
			table.addIndex(index);
		}
		rs.close();

		// The version, DRF setting and statclus value are applied to every index of the table
		// before its keys are read.
		WSAIndexIterator it = table.getIndexes().iterator();
		while (it.hasNext())
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			index.setStatclus(statclus);
			index.setVersion(para.db2Version);
			index.setDrfEnabled(para.isDRFEnabled());

			// Simple indexes get only their keys. Every other extension type also gets key
			// targets, then key target groups with their frequencies and histograms, and then
			// uniform statistics copied from the index. Key targets must come before groups,
			// because groups look up their members by key sequence.
			if (IndexExtensionType.SIMPLE_INDEX == index.getExtensionType())
				this.readKeys(sessionID, index);
			else
			{
				// Keys are read for non-simple indexes too, so that included columns are attached.
				this.readKeys(sessionID, index); // for including indexes
				this.readKeytargets(sessionID, index);
				this.readKeytargetgroups(sessionID, index);
				readUniformStatisticsFromIndex(index);
			}

			// Key text comes from a different source per type: expression indexes join the
			// DERIVEDFROM text of their key targets, XML indexes use the saved XML column name,
			// and all other types join their key column names. For example, keys on A and B give
			// "A,B".
			StringBuffer sb = new StringBuffer();
			if (index.getExtensionType() == IndexExtensionType.IDX_ON_EXPRESSION)
			{
				WSAKeyTargetIterator ktIt = index.getKeyTargets().iterator();
				while (ktIt.hasNext())
				{
					WSAKeyTarget keyTarget = (WSAKeyTarget) ktIt.next();
					sb.append(keyTarget.getDerivedFrom());
					if (ktIt.hasNext())
						sb.append(',');
				}
			}
			else if (index.getExtensionType() != IndexExtensionType.XML_INDEX)
			{
				WSAKeyIterator keyIt = index.getTheKeys().iterator();
				while (keyIt.hasNext())
				{
					WSAKey key = (WSAKey) keyIt.next();
					sb.append(key.getColumn().getName());
					if (keyIt.hasNext())
						sb.append(',');
				}
			}
			else
			{
				sb.append(xmlColNames.get(index.getCreator() + '.' + index.getName()));
			}
			index.setKeys(sb.toString());

		}

	}

	// Read referenced cols used in Index
	private void readKeys(int sessionID, WSAIndexImpl index) throws ConnectionFailException, OSCSQLException, SQLException
	{

		// Each key row is matched to the table's column with the same COLNO by a linear scan. If
		// no column has that number, the key's column is left unset.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), index.getCreator(), index.getName() };
		ResultSet rs = executor.executeQuery(31, paraType, paraData);

		while (rs.next())
		{
			WSAKey key = (WSAKey) WSAElementFactory.generate(WSAKey.class.getName());
			key.setKeySeq(rs.getInt("KEYSEQ"));
			int colNo = rs.getInt("COLNO");
			key.setColNo(colNo);
			// Columns must already be loaded, which readDatabases ensures by calling readColumns
			// before readIndexes.
			WSAColumns columns = ((WSATableImpl) index.getTable()).getColumns();
			WSAColumnIterator it = columns.iterator();

			while (it.hasNext())
			{
				WSAColumn column = (WSAColumn) it.next();
				if (column.getNo() == colNo)
				{
					key.setColumn(column);
					break;
				}
			}

			key.setIndex(index);
			index.addKey(key);
		}
		rs.close();

	}

	// Read referenced keyTargets used in Index
	private void readKeytargets(int sessionID, WSAIndexImpl index) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Adds key targets from the database first, then a fresh copy of each key target held in
		// the shared map for this "creator.name". Each copy is attached to this index, so the
		// shared objects themselves are never added to the index.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), index.getCreator(), index.getName() };
		ResultSet rs = executor.executeQuery(32, paraType, paraData);

		while (rs.next())
		{
			WSAKeyTarget keyTarget = (WSAKeyTarget) WSAElementFactory.generate(WSAKeyTarget.class.getName());
			keyTarget.setKeySeq(rs.getInt("KEYSEQ"));
			keyTarget.setDerivedFrom(rs.getString("DERIVEDFROM"));
			keyTarget.setType(TypeConstants.getColumType(rs.getString("COLTYPE")));
			keyTarget.setLength(rs.getInt("LENGTH"));
			keyTarget.setScale(rs.getInt("SCALE"));
			keyTarget.setNullable(rs.getString("NULLS").equals("Y"));
			keyTarget.setCCSID(rs.getInt("CCSID"));
			keyTarget.setIndex(index);
			index.addKeyTarget(keyTarget);
		}
		rs.close();

		// add copies of the key targets held in memory for this index
		String ixName = index.getCreator() + '.' + index.getName();
		// A missing map entry just means the database rows are the only key targets.
		if (this.keyTargetInMem.containsKey(ixName))
		{
			LinkedList<WSAKeyTarget> kts = this.keyTargetInMem.get(ixName);
			for (WSAKeyTarget kt : kts)
			{
				WSAKeyTarget keyTarget = (WSAKeyTarget) WSAElementFactory.generate(WSAKeyTarget.class.getName());
				keyTarget.setKeySeq(kt.getKeySeq());
				keyTarget.setDerivedFrom(kt.getDerivedFrom());
				keyTarget.setType(kt.getType());
				keyTarget.setLength(kt.getLength());
				keyTarget.setScale(kt.getScale());
				keyTarget.setNullable(kt.getNullable());
				keyTarget.setCCSID(kt.getCCSID());
				keyTarget.setIndex(index);
				index.addKeyTarget(keyTarget);
			}
		}

	}

	// Read referenced keyTargetGroups used in Index
	private void readKeytargetgroups(int sessionID, WSAIndexImpl index) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Each group row carries KEYGROUPKEYNO, one byte per key sequence. The group collects the
		// key targets with those sequences and is named by joining their DERIVEDFROM values with
		// commas.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), index.getCreator(), index.getName() };
		ResultSet rs = executor.executeQuery(33, paraType, paraData);

		while (rs.next())
		{
			WSAKeyTargetGroupImpl keytGroup = (WSAKeyTargetGroupImpl) WSAElementFactory.generate(WSAKeyTargetGroupImpl.class.getName());
			byte[] keygroupKeyno = rs.getBytes("KEYGROUPKEYNO");

			keytGroup.setKeygroupkeyno(keygroupKeyno);
			keytGroup.setCardinality(rs.getDouble("CARDINALITY"));
			keytGroup.setUniformStatsTime(rs.getTimestamp("UNIFORMSTATSTIME"));
			keytGroup.setFreqStatsTime(rs.getTimestamp("FREQSTATSTIME"));
			keytGroup.setHistStatsTime(rs.getTimestamp("HISTSTATSTIME"));
			keytGroup.setIndex(index);
			index.addKeyTargetGroup(keytGroup);

			// generate the name from the key targets of the group
			StringBuffer name = new StringBuffer();
			// A byte whose key sequence matches no key target adds nothing to the group or the
			// name.
			for (int i = 0; i < keygroupKeyno.length; i++)
			{
				// Bytes above 127 come back negative in Java, so 256 is added. For example, byte
				// -2 becomes key sequence 254.
				int keySeq = keygroupKeyno[i];
				if (keySeq < 0)
					keySeq += 256; // key sequence bytes are unsigned
				WSAKeyTargets keyTargets = index.getKeyTargets();
				WSAKeyTargetIterator it = keyTargets.iterator();

				while (it.hasNext())
				{
					WSAKeyTarget keyTarget = (WSAKeyTarget) it.next();
					if (keyTarget.getKeySeq() == keySeq)
					{
						keytGroup.addKeyTarget(keyTarget);
						name.append(keyTarget.getDerivedFrom());
						if (i < keygroupKeyno.length - 1)
							name.append(',');
						break;
					}
				}
			}
			keytGroup.setName(name.toString().trim());
		}
		rs.close();

		// Frequencies and histograms are fetched only after the group result set is closed, with
		// one pair of queries per group.
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		while (it.hasNext())
		{
			WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
			this.readFrequencies4KTG(sessionID, keyTargetGroup);
			this.readHistograms4KTG(sessionID, keyTargetGroup);
		}

	}

	// Read frequencies of the key target group
	private void readFrequencies4KTG(int sessionID, WSAKeyTargetGroupImpl keyTargetGroup) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Selects by session, index creator, index name and the group's raw key-number bytes. Each
		// value's bytes are turned into a hex string to serve as the frequency's key.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), keyTargetGroup.getIndex().getCreator(), keyTargetGroup.getIndex().getName(),
				keyTargetGroup.getKeygroupkeyno() };
		ResultSet rs = executor.executeQuery(34, paraType, paraData);
		while (rs.next())
		{
			keyTargetGroup.addFrequency(DataTypeCoding.bytesToHex(rs.getBytes("VALUE")), rs.getDouble("FREQUENCY"));
		}
		rs.close();
	}

	// Read histograms of the key target group
	private void readHistograms4KTG(int sessionID, WSAKeyTargetGroupImpl keyTargetGroup) throws ConnectionFailException, OSCSQLException, SQLException

	{
		// Adds one histogram quantile per row, with low and high values kept as raw bytes.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), keyTargetGroup.getIndex().getCreator(), keyTargetGroup.getIndex().getName(),
				keyTargetGroup.getKeygroupkeyno() };
		ResultSet rs = executor.executeQuery(35, paraType, paraData);
		while (rs.next())
		{
			keyTargetGroup.addHistogram(rs.getInt("QUANTILENO"), rs.getBytes("LOWVALUE"), rs.getBytes("HIGHVALUE"), rs.getDouble("FREQUENCY"),
					rs.getDouble("CARDINALITY"));
		}
		rs.close();
	}

	// Read referenced colgroups and colgroup statistics in Table
	private void readColgroups(int sessionID, WSATableImpl table) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Reads the colgroup rows, then their frequencies and histograms, then the literal count
		// for single-column colgroups. Linking must wait until all colgroups of the table exist,
		// because each link pass compares every colgroup with every other.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), table.getCreator(), table.getName() };
		ResultSet rs = executor.executeQuery(18, paraType, paraData);
		while (rs.next())
		{
			// A null result means generateCgFromDB dropped the colgroup, so it is not added to the
			// table.
			WSAColgroupImpl colgroup = this.generateCgFromDB(table, rs);
			if (colgroup != null)
			{
				colgroup.setTable(table);
				table.addColgroup(colgroup);
			}
		}
		rs.close();

		// Statistics are fetched after the colgroup result set is closed, with separate queries
		// for each colgroup.
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			this.readFrequencies4CG(sessionID, colgroup);
			this.readHistograms4CG(sessionID, colgroup);
			if (colgroup.isSingleColumn())
			{
				this.readLiterals(sessionID, colgroup);
			}
		}

		// Every collgroup with more than one column needs to be connected with single column colgroups
		this.connectColumnsToColgroups(table);

		// Table with colgroups requires that colgroup structures are constructed.
		this.connectColgroups(table);

		// Attach qualifying indexes
		this.connectIndexesToColgroups(table);
	}

	/**
	 * Builds one colgroup from the current row. It decodes three bit-flag columns into reason sets
	 * and COLGROUPCOLNO into the table's column objects.
	 */
	private WSAColgroupImpl generateCgFromDB(WSATableImpl table, ResultSet rs) throws SQLException
	{
		WSAColgroupImpl colgroup = (WSAColgroupImpl) WSAElementFactory.generate(WSAColgroupImpl.class.getName());
		byte[] colgroupColno = rs.getBytes("COLGROUPCOLNO");
		colgroup.setColgroupcolno(colgroupColno);
		colgroup.setName(rs.getString("NAME").trim());

		colgroup.setMediumConfRefCount(rs.getInt("MEDIUMCONFREFCOUNT"));
		colgroup.setHighConfRefCount(rs.getInt("HIGHCONFREFCOUNT"));
		colgroup.setHistConfRefCount(rs.getInt("HISTCONFREFCOUNT"));
		colgroup.setWeightedMediumConfRefCount(rs.getFloat("WMCONFREFCOUNT"));
		colgroup.setWeightedHighConfRefCount(rs.getFloat("WHIGHCONFREFCOUNT"));
		colgroup.setWeightedHistConfRefCount(rs.getFloat("WHISTCONFREFCOUNT"));
		colgroup.setCardinality(rs.getDouble("CARDINALITY"));
		colgroup.setUniformStatsTime(rs.getTimestamp("UNIFORMSTATSTIME"));
		colgroup.setFreqStatsTime(rs.getTimestamp("FREQSTATSTIME"));
		colgroup.setHistStatsTime(rs.getTimestamp("HISTSTATSTIME"));
		colgroup.setUnderflowed(rs.getString("UNDERFLOWED").equals("Y"));

		// Each bit adds one reason. For example, code 5 (bits 1 and 4) adds MULTI_TABLE_JOIN and
		// LOCAL_FILTERING_BY_INDEX.
		short corrReasonsCode = rs.getShort("CORRELATIONREASONS");
		if ((corrReasonsCode & 1) != 0)
			colgroup.addCorrReason(CorrelationReason.MULTI_TABLE_JOIN);
		if ((corrReasonsCode & 2) != 0)
			colgroup.addCorrReason(CorrelationReason.HIGH_COLCARD_LOCAL);
		if ((corrReasonsCode & 4) != 0)
			colgroup.addCorrReason(CorrelationReason.LOCAL_FILTERING_BY_INDEX);
		if ((corrReasonsCode & 8) != 0)
			colgroup.addCorrReason(CorrelationReason.LOCAL_FILTERING_FOR_JOIN);

		// For example, code 18 (bits 2 and 16) adds COL_IS_NULL and FREQ_STATS.
		short pointSkewReasonsCode = rs.getShort("POINTSKEWREASONS");
		if ((pointSkewReasonsCode & 1) != 0)
			colgroup.addPointSkewReason(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD);
		if ((pointSkewReasonsCode & 2) != 0)
			colgroup.addPointSkewReason(PointSkewReason.COL_IS_NULL);
		if ((pointSkewReasonsCode & 4) != 0)
			colgroup.addPointSkewReason(PointSkewReason.COL_OP_DEFAULT_VALUE);
		if ((pointSkewReasonsCode & 8) != 0)
			colgroup.addPointSkewReason(PointSkewReason.COL_OP_BLANKS);
		if ((pointSkewReasonsCode & 16) != 0)
			colgroup.addPointSkewReason(PointSkewReason.FREQ_STATS);

		// Only bits 1 and 2 are read here; other bits set in this code are ignored.
		short rangeSkewReasonsCode = rs.getShort("RANGESKEWREASONS");
		if ((rangeSkewReasonsCode & 1) != 0)
			colgroup.addRangeSkewReason(RangeSkewReason.LIKE_PREDICATE);
		if ((rangeSkewReasonsCode & 2) != 0)
			colgroup.addRangeSkewReason(RangeSkewReason.RANGE_PREDICATE);

		// each column number is stored in two unsigned bytes, high byte first
		for (int i = 0; i < colgroupColno.length;)
		{
			// Reads two bytes per step, so the array is expected to have an even length. For
			// example, bytes 0x01 0x02 give column 1*256+2 = 258. Numbers that match no column of
			// the table are skipped.
			int colNo = (colgroupColno[i] & 0xFF) * 256 + (colgroupColno[i + 1] & 0xFF);
			i += 2;

			WSAColumns columns = table.getColumns();
			WSAColumnIterator it = columns.iterator();

			while (it.hasNext())
			{
				WSAColumn column = (WSAColumn) it.next();
				if (column.getNo() == colNo)
				{
					colgroup.addColumn(column);
					break;
				}
			}
		}

		// A negative column count drops the element from the factory and returns null, which
		// readColgroups skips.
		if (colgroup.getColCount() >= 0)
		{
			return colgroup;
		}
		else
		{
			WSAElementFactory.drop(colgroup);
			return null;
		}
	}

	/**
	 * 
	 * This method is to find column object in column array.
	 * 
	 * @param table
	 *            host table
	 * @param cgName
	 *            colgroup name
	 * @param index
	 *            current processing location
	 * @param colNo
	 *            column number
	 * @return the matching column, or null if none matches
	 */
	private WSAColumn findColumn(WSATableImpl table, String cgName, int index, int colNo)
	{
		// Returns the first column in table order whose name appears in cgName at the given offset
		// and whose number equals colNo. Both must hold, otherwise null is returned.
		WSAColumns columns = table.getColumns();
		WSAColumnIterator it = columns.iterator();
		while (it.hasNext())
		{
			WSAColumn column = (WSAColumn) it.next();
			String colName = column.getName();
			boolean nameEqual = cgName.startsWith(colName, index);
			boolean noEqual = column.getNo() == colNo;
			if (nameEqual && noEqual)
			{
				index += colName.length();
				return column;
			}
		}
		// return null if not found the column object
		return null;
	}

	// Read frequencies of the colgroup
	private void readFrequencies4CG(int sessionID, WSAColgroupImpl colgroup) throws ConnectionFailException, OSCSQLException, SQLException

	{
		// Mirrors the key-target-group version, selecting by the table and the colgroup's raw
		// column-number bytes instead of the index.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), colgroup.getTable().getCreator(), colgroup.getTable().getName(), colgroup.getColgroupcolno() };
		ResultSet rs = executor.executeQuery(36, paraType, paraData);
		while (rs.next())
		{
			colgroup.addFrequency(DataTypeCoding.bytesToHex(rs.getBytes("VALUE")), rs.getDouble("FREQUENCY"));
		}
		rs.close();
	}

	// Read histograms of the colgroup
	private void readHistograms4CG(int sessionID, WSAColgroupImpl colgroup) throws ConnectionFailException, OSCSQLException, SQLException

	{
		// Adds one histogram quantile per row, with the row's frequency and cardinality.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { new Integer(sessionID), colgroup.getTable().getCreator(), colgroup.getTable().getName(), colgroup.getColgroupcolno() };
		ResultSet rs = executor.executeQuery(37, paraType, paraData);
		while (rs.next())
		{
			colgroup.addHistogram(rs.getInt("QUANTILENO"), rs.getBytes("LOWVALUE"), rs.getBytes("HIGHVALUE"), rs.getDouble("FREQUENCY"), rs
					.getDouble("CARDINALITY"));
		}
		rs.close();
	}

	// Read the maximum literal count
	// Notice: literals are read only for single column colgroups
	private void readLiterals(int sessionID, WSAColgroupImpl colgroup) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// The column number of the colgroup's first column is the fourth parameter, so this only
		// makes sense for single-column colgroups.
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER };
		Object[] paraData = { new Integer(sessionID), colgroup.getTable().getCreator(), colgroup.getTable().getName(),
				new Integer(colgroup.getColumns().iterator().next().getNo()) };

		ResultSet rs = executor.executeQuery(19, paraType, paraData);
		// When no row is returned, the count is set to 0, so every single-column colgroup ends up
		// with a value.
		if (rs.next())
			colgroup.setMaxLiteralCount(rs.getShort("MAXREFCOUNT"));
		else
			colgroup.setMaxLiteralCount((short) 0);
		rs.close();
	}

	// Every collgroup with more than one column needs to be connected with its embedded single column colgroups
	private void connectColumnsToColgroups(WSATableImpl table)
	{
		// Each multi-column colgroup gets every single-column colgroup of the table for which
		// contains returns true. Single-column colgroups are skipped as containers.
		WSAColgroupIterator cgIt = table.getColgroups().iterator();
		while (cgIt.hasNext())
		{
			WSAColgroupImpl curr = (WSAColgroupImpl) cgIt.next();
			if (curr.isSingleColumn())
			{
				continue;
			}

			// attach some single column colgroups
			WSAColgroupIterator colIt = table.getColgroups().iterator();
			while (colIt.hasNext())
			{
				WSAColgroupImpl col = (WSAColgroupImpl) colIt.next();
				if (col.isSingleColumn() && curr.contains(col))
					curr.addSingleColgroup(col);
			}
		}
	}

	// Table with colgroups requires that colgroup sturctures are constructed.
	private void connectColgroups(WSATableImpl table)
	{
		// Compares every pair of colgroups on the table. Each colgroup gets as parents all
		// colgroups with strictly more columns that contain it. For example, with (A), (A,B) and
		// (A,B,C), (A) gets two parents and (A,B) gets one.
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl curr = (WSAColgroupImpl) it.next();

			WSAColgroupIterator iter = table.getColgroups().iterator();
			while (iter.hasNext())
			{
				WSAColgroupImpl other = (WSAColgroupImpl) iter.next();
				// The strict column-count test keeps a colgroup from becoming its own parent, and
				// keeps two equal-sized colgroups from becoming parents of each other.
				if (curr.getColCount() > other.getColCount() && curr.contains(other))
					other.addParent(curr);
			}
		}
	}

	// Find indexes qualifying for each colgroup.
	private void connectIndexesToColgroups(WSATableImpl table)
	{
		// A table without indexes leaves every colgroup with no qualifying index.
		WSAIndexes indexes = table.getIndexes();
		if (indexes == null || indexes.size() == 0)
			return;

		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			WSAIndexIterator iter = indexes.iterator();
			while (iter.hasNext())
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				// only simple indexes are considered
				if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX)
					continue;

				// An index with fewer keys than the colgroup has columns cannot cover it, so it is
				// skipped before the fuller checks.
				if (index.getKeyCount() < colgroup.getColCount())
					continue;

				// Check if the current index is qualifying for the colgroup.
				if (this.isQualifying(index, colgroup))
				{
					colgroup.addQualifyingIndex(index);
					if (this.isKeySeqQualifying(index, colgroup))
					{
						colgroup.addKeySeqQualifyingIndex(index);
					}
				}
			}
		}
	}

	/**
	 * Checks the index's first colCount keys, where colCount is the colgroup's column count. Each
	 * of those keys' columns must be among the colgroup's columns, compared by column number, in
	 * any order. For example, colgroup (A,B) qualifies index keys (B,A,C), but not (A,C,B).
	 */
	private boolean isQualifying(WSAIndexImpl index, WSAColgroupImpl colgroup)
	{
		boolean valid = true;

		WSAColumns columns = colgroup.getColumns();
		if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX || index.getKeyCount() < colgroup.getColCount())
		{
			valid = false;
			return valid;
		}

		WSAKeys keys = index.getTheKeys();
		WSAKeyIterator it = keys.iterator();

		int i = 0;
		while (it.hasNext() && i < columns.size())
		{
			WSAKey key = (WSAKey) it.next();
			WSAColumn column = key.getColumn();
			if (!this.isContaining(columns, column))
			{
				valid = false;
				return valid;
			}
			i++;
		}

		return valid;
	}

	// check for key sequence
	private boolean isKeySeqQualifying(WSAIndexImpl index, WSAColgroupImpl colgroup)
	{
		// Stricter than isQualifying: the i-th key's column name must equal the i-th colgroup
		// column name, for each colgroup column. For example, colgroup (A,B) accepts index (A,B,C)
		// but not (B,A,C).
		boolean valid = true;

		WSAColumns columns = colgroup.getColumns();
		if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX || index.getKeyCount() < colgroup.getColCount())
		{
			valid = false;
			return valid;
		}

		WSAKeys keys = index.getTheKeys();
		WSAKeyIterator it = keys.iterator();
		WSAColumnIterator colIt = columns.iterator();
		int i = 0;
		while (it.hasNext() && i < columns.size())
		{
			WSAKey key = (WSAKey) it.next();
			WSAColumn column = (WSAColumn) colIt.next();
			// Compares by name, while isQualifying compares by column number.
			if (!column.getName().equals(key.getColumn().getName()))
			{
				valid = false;
				return valid;
			}
			i++;
		}

		return valid;
	}

	/**
	 * Membership test by column number, so two distinct column objects with the same number count
	 * as the same column.
	 */
	private boolean isContaining(WSAColumns columns, WSAColumn column)
	{
		WSAColumnIterator it = columns.iterator();
		while (it.hasNext())
		{
			WSAColumn col = (WSAColumn) it.next();
			if (col.getNo() == column.getNo())
				return true;
		}
		return false;
	}

	// attach index statistics to qualifying colgroups for tables
	private void attachIndexStatisticsToColgroupsForTables(WSAExplanation explanation)
	{
		// Runs once for the whole explanation after reading, when qualifying indexes have been
		// attached to each colgroup.
		WSATableIterator it = explanation.getTables().iterator();
		while (it.hasNext())
		{
			WSATable table = (WSATable) it.next();
			this.attachIndexStatisticsToColgroups(table);
		}
	}

	// attach index matching colgroups' statistics that are NULL
	private void attachIndexStatisticsToColgroups(WSATable table)
	{
		// For a colgroup missing uniform statistics, takes the full key cardinality and statistics
		// time from the first qualifying index that has exactly as many keys as the colgroup has
		// columns and is not missing statistics.
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.getMissingUniformStats())
			{
				// -1 marks that no index was found. If the chosen index's own full key cardinality
				// is -1, the colgroup is also left unchanged.
				double fullKeyCard = -1;
				Timestamp time = null;
				Iterator<WSAIndexImpl> iter = colgroup.getQualifyingIndexes().iterator();
				while (iter.hasNext())
				{
					final WSAIndexImpl index = iter.next();

					// Ignore the indexes which are missing statistics.
					if (index.getTheKeys().size() == colgroup.getColCount() && !index.getMissing())
					{
						// The loop stops at the first match, so the order of qualifying indexes
						// decides which index supplies the value.
						fullKeyCard = index.getFullKeyCard();
						time = index.getStatsTime();
						break;
					}
				}

				if (fullKeyCard != -1)
				{
					colgroup.setCardinalityByIndex(fullKeyCard);
					colgroup.setUniformStatsTime(time);
				}
			}
		}
	}

	// connect key targets to key target groups for the same index
	private static void connectKeyTargetsToKeyTargetGroupsForTables(WSAExplanation explanation)
	{
		// Visits every index of every table in the explanation, including simple indexes, which
		// have no groups to link.
		WSATableIterator it = explanation.getTables().iterator();
		while (it.hasNext())
		{
			WSATable table = (WSATable) it.next();
			WSAIndexIterator idxIt = table.getIndexes().iterator();
			while (idxIt.hasNext())
			{
				WSAIndex index = (WSAIndex) idxIt.next();
				connectKeyTargetsToKeyTargetGroups(index);
			}
		}
	}

	// connect key targets to key target groups for the same index
	private static void connectKeyTargetsToKeyTargetGroups(WSAIndex index)
	{
		// Each multi-target group gets every single-target group of the same index for which
		// contains returns true. Groups with one key target are skipped as containers.
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		while (it.hasNext())
		{
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();
			if (curr.getKeyTargets().size() == 1)
				continue;

			WSAKeyTargetGroupIterator iter = index.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) iter.next();
				if (keyTargetGroup.getKeyTargets().size() == 1 && curr.contains(keyTargetGroup))
					curr.addSingleKeyTargetGroup(keyTargetGroup);
			}
		}
	}

	// connect parent key target groups that contain the same set of single key target groups
	private static void connectKeyTargetGroupsForTables(WSAExplanation explanation)
	{
		// Runs after connectKeyTargetsToKeyTargetGroupsForTables in read, over the same tables and
		// indexes.
		WSATableIterator it = explanation.getTables().iterator();
		while (it.hasNext())
		{
			WSATable table = (WSATable) it.next();
			WSAIndexIterator idxIt = table.getIndexes().iterator();
			while (idxIt.hasNext())
			{
				WSAIndex index = (WSAIndex) idxIt.next();
				connectKeyTargetGroups(index);
			}
		}
	}

	// connect parent key target groups that contain the same set of single key target groups
	private static void connectKeyTargetGroups(WSAIndex index)
	{
		// Each group gets as parents all groups of the index with strictly more key targets that
		// contain it. This is the same pairwise rule connectColgroups uses for colgroups.
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		while (it.hasNext())
		{
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();

			WSAKeyTargetGroupIterator iter = index.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				WSAKeyTargetGroupImpl other = (WSAKeyTargetGroupImpl) iter.next();
				if (curr.getKeyTargets().size() > other.getKeyTargets().size() && curr.contains(other))
					other.addParent(curr);
			}
		}
	}

	/**
	 * 
	 * This method will copy key target group's uniform statistics from index.
	 * 
	 * @param index
	 *            index object
	 */
	private static void readUniformStatisticsFromIndex(WSAIndexImpl index)
	{
		// An index that is missing its own statistics has nothing to copy, so its groups stay as
		// read.
		if (index.getMissing())
			return;

		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		while (it.hasNext())
		{
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();

			if (!curr.getMissingUniformStats())
				continue;

			// Only a group covering as many key targets as the index has receives the index's full
			// key cardinality and statistics time. That count includes the copies readKeytargets
			// added from the shared map.
			if (curr.getKeyTargets().size() != index.getKeyTargets().size())
				continue;

			curr.setCardinality(index.getFullKeyCard());
			curr.setUniformStatsTime(index.getStatsTime());
		}
	}
}
