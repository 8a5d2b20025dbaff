package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.PageRange;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TablePart;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.list.PageRangeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;
import com.ibm.datatools.dsoe.explain.zos.list.TablePartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 *         This class transforms a CSQuery to RCTablespaces.
 * 
 */
public class RCTransformer {
	/**
	 * the current RCTablespace
	 */
	private RCTablespace currentTablespace;

	/**
	 * the current RCTable
	 */
	private RCTable currentTable;

	/**
	 * the current RCIndex
	 */
	private RCIndex currentIndex;

	/**
	 * the current RCColgroup
	 */
	private RCColgroup currentColgroup;

	/**
	 * the current RCColumn
	 */
	private RCColumn currentColumn;

	/**
	 * the current RCKeyTargetGroup
	 */
	private RCKeyTargetGroup currentKeyTargetGroup;

	/**
	 * the list of auxiliaries of current RCColgroup
	 */
	private LinkedList<RCColgroup> currentAuxs;

	/**
	 * the hash map of RCTablespaces
	 */
	private HashMap<String, RCTablespace> tablespaces = new HashMap<String, RCTablespace>();

	/**
	 * the SA parameters
	 */
	private SAParameters parameters;

	/**
	 * for trace
	 */
	private static String className = RCTransformer.class.getName();

	/**
	 * This method transforms a CSQuery to RCTablespaces. Note that this method is not re-entrant, it should be
	 * used only under single thread environment
	 * 
	 * @param csQuery
	 *            the CSQuery
	 * @param parameters
	 *            the SAParameters
	 * @return the hash map of RCTablespaces
	 */
	public HashMap<String, RCTablespace> transform(CSQuery csQuery, SAParameters parameters) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transform", null);

		// Parameters must be set before any transformation, because the sampling and tolerance
		// checks read them.
		this.parameters = parameters;
		// The same map instance is cleared and returned on every call, so a result held from an
		// earlier call is emptied by the next one.
		clear();

		// Assuming csQuery is not null
		Iterator<CSTablespace> it = csQuery.getTablespaces().values().iterator();
		while (it.hasNext()) {
			CSTablespace csTablespace = it.next();
			transformTablespace(csTablespace);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transform", null);
		// The map is keyed by the tablespace full name. A tablespace whose full name repeats
		// replaces the earlier entry.
		return tablespaces;

	}

	/**
	 * This method prepares this transformer for next query
	 */
	private void clear() {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "clear", null);

		currentTablespace = null;
		currentTable = null;
		currentIndex = null;
		currentColgroup = null;
		currentKeyTargetGroup = null;
		currentColumn = null;

		tablespaces.clear();

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "clear", null);
	}

	/**
	 * This method transforms a CSTablespace to RCTablespace
	 * 
	 * @param csTablespace
	 *            the CSTablespace
	 */
	private void transformTablespace(CSTablespace csTablespace) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformTablespace", csTablespace.getDBName() + '.'
					+ csTablespace.getName());

		String name = null;
		String dbname = null;
		// Assuming csTablespace is not null
		dbname = csTablespace.getDBName();
		name = csTablespace.getName();
		addTablespace(dbname, name);

		// Assuming csTablespace.getTables() is not null
		Iterator<CSTable> it = csTablespace.getTables().iterator();
		while (it.hasNext()) {
			CSTable csTable = it.next();
			transformTable(csTable);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformTablespace", csTablespace.getDBName() + '.'
					+ csTablespace.getName());
	}

	/**
	 * This method transforms a CSTable to RCTable
	 * 
	 * @param csTable
	 *            the CSTable
	 */
	private void transformTable(CSTable csTable) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformTable", csTable.getFullName());

		String name = null;
		String creator = null;
		boolean sample = false;

		// Partitions are computed before the RCTable is created because they are passed to its
		// constructor.
		TreeSet<Integer> parts = getPartsToCollect(csTable);

		// Assuming csTable is not null
		creator = csTable.getCreator();
		name = csTable.getName();
		// Sampling is chosen only for a table that is present and whose cardinality is above the
		// threshold. getMissing() is checked before getStatistics(), so the statistics of a
		// missing table are not read here.
		if (parameters.isEnableSampling() && !csTable.getMissing()
				&& csTable.getStatistics().getCardinality() > parameters.getSamplingThreshold()) {
			sample = true;
		} else {
			sample = false;
		}
		addTable(creator, name, sample, parts);
		// Conflicting statistics are reported only when the conflict is not tolerated.
		currentTable.setStatus(csTable.getMissing(), csTable.getConflicting() && !csTable.getConflictTolerant(),
				csTable.isObsoleteStatistics(), csTable.hasNoRow());
		Timestamp statsTime = null;
		if (csTable.getStatistics() != null)
			statsTime = csTable.getStatistics().getCollectionTime();
		currentTable.setStatsTolerant(isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime));

		// Assuming csTable.getIndexes() is not null
		Iterator<CSIndex> it = csTable.getIndexes().iterator();
		while (it.hasNext()) {
			CSIndex csIndex = it.next();
			transformIndex(csIndex);
		}

		// Assuming csTable.getInterestingColgroups() is not null
		Iterator<CSColgroup> jt = csTable.getInterestingColgroups().values().iterator();
		while (jt.hasNext()) {
			CSColgroup csColgroup = jt.next();
			// Each interesting colgroup starts a new list, so its auxiliaries share one list and
			// never see the auxiliaries of another colgroup.
			currentAuxs = new LinkedList<RCColgroup>();

			// Assuming csColgroup.getAuxiliaries() is not null
			Iterator<CSColgroup> kt = csColgroup.getAuxiliaries().iterator();
			while (kt.hasNext()) {
				CSColgroup aux = kt.next();
				// Only the auxiliaries become RCColgroups; the interesting colgroup itself is used
				// only through each auxiliary's base.
				transformColgroup(aux);
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformTable", csTable.getFullName());
	}

	/**
	 * This method transforms a CSIndex to RCIndex
	 * 
	 * @param csIndex
	 *            the CSIndex
	 */
	private void transformIndex(CSIndex csIndex) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformIndex", csIndex.getFullName());

		String name = null;
		String creator = null;
		creator = csIndex.getCreator();
		name = csIndex.getName();

		addIndex(creator, name);
		currentIndex.setStatus(csIndex.isMissingStatistics(),
				csIndex.isConflictingStatistics() && !csIndex.isConflictingStatisticsTolerant(),
				csIndex.isObsoleteStatistics());
		Timestamp statsTime = null;
		if (csIndex.getStatistics() != null)
			statsTime = csIndex.getStatistics().getCollectionTime();
		currentIndex.setStatsTolerant(isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime));

		IndexExtensionType extensionType = csIndex.getExtensionType();
		// A simple index is described by its key columns; any other extension type is described by
		// key target groups together with an index level key target count.
		if (IndexExtensionType.SIMPLE_INDEX == extensionType) {
			// Assuming csIndex.getKeys() is not null
			Iterator<CSIndex.Key> it = csIndex.getKeys().iterator();
			// Key sequence numbers start at 1 and follow the order in which getKeys returns the
			// keys.
			int sequence = 1;
			while (it.hasNext()) {
				CSIndex.Key key = it.next();
				transformKey(key, sequence);
				sequence++;
			}
		} else {
			// Assuming csIndex.getKeyTargetGroups() is not null
			Iterator<CSKeyTargetGroup> it = csIndex.getKeyTargetGroups().iterator();
			int sequence = 1;
			while (it.hasNext()) {
				CSKeyTargetGroup keyTargetGroup = it.next();
				transformKeyTargetGroup(keyTargetGroup);
				sequence++;
			}
			setKeyTargetCount(csIndex.getIndex().getKeyTargetCount());
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformIndex", csIndex.getFullName());
	}

	/**
	 * This method transforms a CSIndex.Key to RCKey
	 * 
	 * @param key
	 *            the CSIndex.Key
	 */
	private void transformKey(CSIndex.Key key, int sequence) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformKey", key.getName());

		Integer seq = null;
		String colname = null;

		seq = new Integer(sequence);
		colname = key.getName();

		addKey(seq, colname);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformKey", key.getName());
	}

	/**
	 * This method transforms a CSKeyTargetGroup to RCKeyTargetGroup
	 * 
	 * @param keyTargetGroup
	 *            the CSKeyTargetGroup
	 */
	private void transformKeyTargetGroup(CSKeyTargetGroup keyTargetGroup) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformKeyTargetGroup", keyTargetGroup.getName());

		// Every key target group is created with all three request flags false. Only its status
		// and tolerance are carried over.
		boolean cardinality, frequency, histogram;
		cardinality = frequency = histogram = false;

		addKeyTargetGroup(cardinality, frequency, histogram);
		currentKeyTargetGroup.setStatus(keyTargetGroup.isMissingUniformStatistics(),
				keyTargetGroup.isMissingFrequencyStatistics(), keyTargetGroup.isMissingHistogramStatistics(),
				keyTargetGroup.isConflictingUniformStatistics()
						&& !keyTargetGroup.isConflictingUniformStatisticsTolerant(),
				keyTargetGroup.isConflictingFrequencyStatistics()
						&& !keyTargetGroup.isConflictingFrequencyStatisticsTolerant(),
				keyTargetGroup.isConflictingHistogramStatistics()
						&& !keyTargetGroup.isConflictingHistogramStatisticsTolerant(),
				keyTargetGroup.isObsoleteUniformStatistics(), keyTargetGroup.isObsoleteFrequencyStatistics(),
				keyTargetGroup.isObsoleteHistogramStatistics(), keyTargetGroup.isInvalidFrequencyStatistics(),
				keyTargetGroup.isInvalidHistogramStatistics());

		Timestamp statsTime = null;
		// statsTime is reset for each kind, so a missing statistic cannot inherit the time of the
		// previous kind.
		if (keyTargetGroup.getUniformStatistics() != null)
			statsTime = keyTargetGroup.getUniformStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean uniformTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);
		if (keyTargetGroup.getFrequencyStatistics() != null)
			statsTime = keyTargetGroup.getFrequencyStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean frequencyTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);
		if (keyTargetGroup.getHistogramStatistics() != null)
			statsTime = keyTargetGroup.getHistogramStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean histogramTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);

		currentKeyTargetGroup.setStatsTolerant(uniformTolerant, frequencyTolerant, histogramTolerant);
		currentKeyTargetGroup.setKeyTargetCount(keyTargetGroup.getKeyTargetCount());
		// The group is linked to the current index before it is added to that index.
		currentKeyTargetGroup.setIndex(currentIndex);
		completeCurrentKeyTargetGroup();
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformKeyTargetGroup", keyTargetGroup.getName());
	}

	/**
	 * This method transforms a CSColgroup to RCColgroup
	 * 
	 * @param aux
	 *            the CSColgroup
	 */
	private void transformColgroup(CSColgroup aux) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformColgroup", aux.getName());

		boolean cardinality = false;
		boolean frequency = false;
		boolean histogram = false;

		// Assuming aux.getBase() is not null
		CSColgroup base = aux.getBase();

		// Cardinality and histogram are always requested; frequency is requested only when the
		// base is high confidence.
		cardinality = true;

		if (base.isHighConfidence())
			frequency = true;
		else
			frequency = false;

		histogram = true;

		addColgroup(cardinality, frequency, histogram);

		// Uniform and frequency flags come from the base, histogram flags from the auxiliary. When
		// the base has no uniform statistics, the last flag is passed as true.
		currentColgroup.setStatus(base.isMissingUniformStatistics(), base.isMissingFrequencyStatistics(),
				aux.isMissingHistogramStatistics(),
				base.isConflictingUniformStatistics() && !base.isConflictingUniformStatisticsTolerant(),
				base.isConflictingFrequencyStatistics() && !base.isConflictingFrequencyStatisticsTolerant(),
				aux.isConflictingHistogramStatistics() && !aux.isConflictingHistogramStatisticsTolerant(),
				base.isObsoleteUniformStatistics(), base.isObsoleteFrequencyStatistics(),
				aux.isObsoleteHistogramStatistics(), base.isInvalidFrequencyStatistics(),
				aux.isInvalidHistogramStatistics(), base.isCorrelated(), base.isSkewed(), base.isRangeSkewed(),
				base.isSkewOnDefault(), base.isUnderflowed(),
				(base.getUniformStatistics() == null ? true : base.getUniformStatistics().isFromIndex()));
		Timestamp statsTime = null;
		// Like the histogram status above, histogram tolerance is taken from the auxiliary's
		// histogram statistics.
		if (base.getUniformStatistics() != null)
			statsTime = base.getUniformStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean uniformTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);
		if (base.getFrequencyStatistics() != null)
			statsTime = base.getFrequencyStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean frequencyTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);
		if (aux.getHistogramStatistics() != null)
			statsTime = aux.getHistogramStatistics().getCollectionTime();
		else
			statsTime = null;
		boolean histogramTolerant = isStatsTolerant(SAConst.getCurrentTimeStamp(), statsTime);
		currentColgroup.setStatsTolerant(uniformTolerant, frequencyTolerant, histogramTolerant);

		currentColgroup.setSaColgroup(aux.getSAColgroup());

		// Assuming aux.getColumns() is not null
		Iterator<CSColumn> it = aux.getColumns().iterator();
		// Columns are added after addColgroup, because addColumn writes into currentColgroup.
		while (it.hasNext()) {
			CSColumn csColumn = it.next();
			transformColumn(csColumn);
		}
		// Assuming aux.getQualifyingIndexes() is not null
		Iterator<CSIndex> jt = aux.getQualifyingIndexes().iterator();
		while (jt.hasNext()) {
			CSIndex csIndex = jt.next();
			transformQualifyingIndex(csIndex);
		}
		jt = aux.getKeySeqQualifyingIndexes().iterator();
		while (jt.hasNext()) {
			CSIndex csIndex = jt.next();
			transformKeySeqQualifyingIndex(csIndex);
		}

		// The qualifying indexes have already been attached above, which is the order
		// completeCurrentColgroup requires.
		completeCurrentColgroup();
		// All auxiliaries of one interesting colgroup hold the same list object. Each one is
		// appended after setAuxs, so later auxiliaries appear in the lists of earlier ones too.
		currentColgroup.setAuxs(currentAuxs);
		currentAuxs.add(currentColgroup);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformColgroup", aux.getName());
	}

	/**
	 * This method transforms a CSColumn to RCColumn
	 * 
	 * @param csColumn
	 *            the CSColumn
	 */
	private void transformColumn(CSColumn csColumn) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformColumn", csColumn.getName());

		String name = null;
		ColumnType type = null;
		int colno = 0;
		int length = 0;
		boolean nullable = false;

		// Assuming csColumn is not null
		name = csColumn.getName();
		colno = csColumn.getNo();
		type = csColumn.getType();
		length = csColumn.getLength();
		nullable = csColumn.isNullable();

		addColumn(name, colno, type, length, nullable);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformColumn", csColumn.getName());
	}

	/**
	 * This method transforms a CSIndex to a qualifying index of the current RCColgroup
	 * 
	 * @param csIndex
	 *            the CSIndex
	 */
	private void transformQualifyingIndex(CSIndex csIndex) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformQualifyingIndex", csIndex.getFullName());

		String fullname = null;

		fullname = csIndex.getFullName();

		addQualifyingIndex(fullname);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformQualifyingIndex", csIndex.getFullName());
	}

	/**
	 * This method transforms a CSIndex to a key sequence qualifying index of the current RCColgroup
	 * 
	 * @param csIndex
	 *            the CSIndex
	 */
	private void transformKeySeqQualifyingIndex(CSIndex csIndex) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformKeySeqQualifyingIndex", csIndex.getFullName());

		String fullname = null;

		fullname = csIndex.getFullName();

		addKeySeqQualifyingIndex(fullname);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformKeySeqQualifyingIndex", csIndex.getFullName());
	}

	/**
	 * This method adds a RCTablespace to the hash map of RCTablespace
	 * 
	 * @param dbName
	 *            the name of database
	 * @param tsName
	 *            the name of tablespace
	 */
	private void addTablespace(String dbName, String tsName) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addTablespace", dbName + '.' + tsName);

		currentTablespace = new RCTablespace(dbName, tsName);

		// A new RCTablespace is always created; an existing entry with the same full name is
		// overwritten, not merged.
		tablespaces.put(currentTablespace.getFullName(), currentTablespace);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addTablespace", dbName + '.' + tsName);
	}

	/**
	 * This method adds a RCTable to the current RCTablespace
	 * 
	 * @param creator
	 *            the creator of table
	 * @param name
	 *            the name of table
	 */
	private void addTable(String creator, String name, boolean sample, TreeSet<Integer> parts) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addTable", creator + '.' + name);
		currentTable = new RCTable(creator, name, sample, parts);
		currentTablespace.addTable(currentTable);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addTable", creator + '.' + name);
	}

	// Collects the partitions of all page range scans of the table
	@SuppressWarnings("deprecation")
	private TreeSet<Integer> getPartsToCollect(CSTable table) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "getPartsToCollect", null);
		TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
		LinkedList<CSTableRef> references = table.getReferences();
		Iterator<CSTableRef> refIt = references.iterator();
		while (refIt.hasNext()) {
			CSTableRef ref = refIt.next();
			TableRef tableRef = ref.getTableRef();
			// Only references that use a page range scan add partitions. An empty result leaves
			// the table with no partitions to collect.
			if (tableRef.getPageRangeScan()) {
				TreeSet<Integer> partsFromTabref = getPartsForTabref(ref);
				// Partitions from different references are merged. The TreeSet keeps them sorted
				// and without duplicates.
				partsToCollect.addAll(partsFromTabref);
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "getPartsToCollect", null);
		return partsToCollect;
	}

	// Returns the partitions in the page ranges of the reference, or none if any of them already has a cardinality
	private TreeSet<Integer> getPartsForTabref(CSTableRef ref) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "getPartsForTabref", null);
		TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
		boolean collect = true;
		Table table = ref.getTableRef().getTable();
		PageRanges pageRanges = ref.getTableRef().getPageRanges();
		PageRangeIterator it = pageRanges.iterator();
		while (it.hasNext()) {
			PageRange pageRange = it.next();
			// The first and last partition are both included; a range from 2 to 4 checks
			// partitions 2, 3 and 4.
			for (int j = pageRange.getFirstPart(); j <= pageRange.getLastPart(); j++) {
				TableParts partitions = table.getTablespace().getPartitions();
				TablePart partition = getPart(partitions, j);
				// A partition counts as needing statistics when it is not found or its cardinality
				// is -1 or 0. A single partition with a real cardinality stops the scan of this
				// reference.
				if (partition == null
						|| (partition != null && (partition.getCardinality() == -1 || partition.getCardinality() == 0))) {
					partsToCollect.add(new Integer(j));
				} else {
					collect = false;
					break;
				}
			}
			// The inner break only leaves the partition loop, so the outer page range loop must be
			// stopped here as well.
			if (!collect)
				break;
		}
		// All or nothing per reference: if any partition in its page ranges already has a
		// cardinality, none of this reference's partitions are returned, including those added
		// before the stop.
		if (!collect)
			partsToCollect.clear();
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "getPartsForTabref", null);
		return partsToCollect;
	}

	// Finds the partition with the given number, or null
	private TablePart getPart(TableParts parts, int partNo) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "getPart", String.valueOf(partNo));
		TablePartIterator it = parts.iterator();
		TablePart part = null;
		while (it.hasNext()) {
			TablePart temp = it.next();
			// Partitions are matched by their number rather than their position in the list. If
			// the number is absent, null is returned, and the caller treats that as a partition to
			// collect.
			if (temp.getNo() == partNo) {
				part = temp;
				break;
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "getPart", String.valueOf(partNo));
		return part;
	}

	/**
	 * This method adds a RCIndex to the current RCTable
	 * 
	 * @param creator
	 *            the creator of index
	 * @param name
	 *            the name of index
	 */
	private void addIndex(String creator, String name) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addIndex", creator + '.' + name);

		// The index is added to the table right away, so later qualifying index lookups by full
		// name can find it.
		currentIndex = new RCIndex(creator, name);
		currentTable.addIndex(currentIndex);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addIndex", creator + '.' + name);
	}

	/**
	 * This method set the keyTargetCount for index
	 * 
	 * @param count
	 */
	private void setKeyTargetCount(int count) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "setKeyTargetCount", null);
		currentIndex.setKeyTargetCount(count);
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "setKeyTargetCount", null);
	}

	/**
	 * This method adds a RCKey to the current RCIndex
	 * 
	 * @param sequence
	 *            the sequence
	 * @param colName
	 *            he name of column
	 */
	private void addKey(Integer sequence, String colName) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addKey", "sequence " + sequence.toString() + ", column name : "
					+ colName);

		currentIndex.addKey(sequence, colName);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addKey", "sequence " + sequence.toString()
					+ ", column name : " + colName);
	}

	/**
	 * This method creates a new current RCColgroup
	 * 
	 * @param cardinality
	 *            the status of cardinality
	 * @param frequency
	 *            the status of frequency
	 * @param histogram
	 *            the status of histogram
	 */
	private void addColgroup(boolean cardinality, boolean frequency, boolean histogram) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addColgroup", null);

		// The colgroup is only created here; it is attached to the table in
		// completeCurrentColgroup.
		currentColgroup = new RCColgroup(cardinality, frequency, histogram);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addColgroup", null);
	}

	/**
	 * This method adds a RCColumn to the current RCColgroup
	 * 
	 * @param colName
	 *            the name of column
	 */
	private void addColumn(String colName, int colno, ColumnType type, int length, boolean nullable) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addColumn", colName);

		currentColumn = new RCColumn(colName, colno, type, length, nullable);

		currentColgroup.addColumn(currentColumn);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addColumn", colName);
	}

	/**
	 * This method creates a new current RCKeyTargetGroup
	 * 
	 * @param cardinality
	 *            the status of cardinality
	 * @param frequency
	 *            the status of frequency
	 * @param histogram
	 *            the status of histogram
	 */
	private void addKeyTargetGroup(boolean cardinality, boolean frequency, boolean histogram) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addKeyTargetGroup", null);

		currentKeyTargetGroup = new RCKeyTargetGroup(cardinality, frequency, histogram);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addKeyTargetGroup", null);
	}

	/**
	 * This method adds the current RCColgroup to the current RCTable, it should be called after the qualifying
	 * indexes have been added
	 */
	private void completeCurrentColgroup() {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "completeCurrentColgroup", currentColgroup.getFullName());

		currentTable.addColgroup(currentColgroup);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "completeCurrentColgroup", currentColgroup.getFullName());
	}

	/**
	 * This method adds the current RCKeyTargetGroup to the current RCIndex
	 */
	private void completeCurrentKeyTargetGroup() {
		// The trace label reuses the colgroup method name, but this method adds a key target group
		// to the current index.
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "completeCurrentColgroup", String
					.valueOf(currentKeyTargetGroup.getColCount()));

		currentIndex.addKeyTargetGroup(currentKeyTargetGroup);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "completeCurrentColgroup", String
					.valueOf(currentKeyTargetGroup.getColCount()));
	}

	/**
	 * This method adds a qualifying index to the current RCColgroup
	 * 
	 * @param idxFullName
	 *            the full name of index
	 */
	private void addQualifyingIndex(String idxFullName) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addQualifyingIndex", idxFullName);

		// Only indexes already added to the current table can be linked. Index names that are not
		// found are dropped without notice, which is why indexes are transformed before colgroups.
		RCIndex idx = currentTable.getIndex(idxFullName);
		if (idx != null)
			currentColgroup.addQualifyingIndex(idx);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addQualifyingIndex", idxFullName);
	}

	/**
	 * This method adds a key sequence qualifying index to the current RCColgroup
	 * 
	 * @param idxFullName
	 *            the full name of index
	 */
	private void addKeySeqQualifyingIndex(String idxFullName) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addKeySeqQualifyingIndex", idxFullName);

		// As with qualifying indexes, names not found on the current table are skipped.
		RCIndex idx = currentTable.getIndex(idxFullName);
		if (idx != null)
			currentColgroup.addKeySeqQualifyingIndex(idx);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addKeySeqQualifyingIndex", idxFullName);
	}

	// Checks whether the statistics time lies within the tolerant period around the current time
	private boolean isStatsTolerant(Timestamp currentTime, Timestamp statsTime) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "isStatsTolerant", String.valueOf(currentTime) + ":"
					+ String.valueOf(statsTime));
		// 8.64E07 is the number of milliseconds in a day, so the period is in milliseconds; e.g. 3
		// days gives 259,200,000 ms. Computing in double avoids int overflow for large day counts.
		double tolerantPeriod = 8.64E07 * parameters.getDaysOfTolerantPeriod();
		boolean result = false;
		boolean periodToleranceDisabled = parameters.isPeriodToleranceDisabled();
		// When period tolerance is disabled, every object is reported as not tolerant, whatever
		// its collection time.
		if (periodToleranceDisabled)
			result = false;
		else
		if (currentTime == null || statsTime == null)
			result = false;
		else {
			double time1 = (double) currentTime.getTime();
			double time2 = (double) statsTime.getTime();
			// The check is symmetric: a collection time that lies after the current time by more
			// than the period is rejected just like one that lies before it. A difference exactly
			// equal to the period still counts as tolerant.
			if ((time1 - time2) > tolerantPeriod || (time2 - time1) > tolerantPeriod)
				result = false;
			else
				result = true;
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "isStatsTolerant", String.valueOf(result));
		return result;
	}

}
