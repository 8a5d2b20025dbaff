/*
 * Holds the per-table record that catalog reading fills and the analyzers update. Columns live in
 * two maps keyed by column name, column groups in two lists compared with equals, and indexes in a
 * map keyed by "creator.name". The linked maps keep insertion order, so iteration follows the
 * order in which objects were added. WSAInfoGenerator reads the missing and obsolete flags and the
 * objects' statuses from here to decide whether the table is problematic. The recommendation
 * object exists from construction, so getRecommendation never returns null.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.WSARecommendation;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;

/**
 * A table (or statistical view, MQT) the workload references, with its catalog statistics. Columns
 * and column groups are held as interesting (referenced by the workload's predicates, or with
 * statistics to keep) or not; a column is in one of the two lists only. A cardinality of -1 means
 * the table's statistics are missing.
 */
public class WSATableImpl implements WSATable {

	private String creator;

	private String name;

	private WSATableType type;

	private WSATableStatus status;

	private String catalogType;

	private char[] property;

	private boolean isVolatile;

	private boolean columnOrganized;

	private boolean dpf;

	private boolean xmlCols;

	/**
	 * isMissing compares for exactly -1, so a stub table that is never given a cardinality stays
	 * missing.
	 */
	private double card = -1;

	private double pages = -1;

	private int refCount;

	private double cumulativeWeight;

	private long iudCounter;

	private Timestamp statsTime;

	private boolean objectsStatsMissing;

	private boolean obsolete;

	private boolean empty;

	private boolean baseTableStatsNewer;

	/**
	 * Names are case-sensitive keys; putting a column whose name is already present replaces the
	 * earlier column in place.
	 */
	private Map<String, WSAColumn> interestingCols = new LinkedHashMap<String, WSAColumn>();

	private Map<String, WSAColumn> nonInterestingCols = new LinkedHashMap<String, WSAColumn>();

	private List<WSAColgroup> interestingColgroups = new ArrayList<WSAColgroup>();

	private List<WSAColgroup> nonInterestingColgroups = new ArrayList<WSAColgroup>();

	private Map<String, WSAIndex> indexes = new LinkedHashMap<String, WSAIndex>();

	private List<Conflict> conflicts = new ArrayList<Conflict>();

	/**
	 * Created with the table, so generators can fill it without creating one.
	 */
	private WSARecommendationImpl recommendation = new WSARecommendationImpl();

	private boolean showConsolidated;

	public void addInterestingCol(WSAColumn col) {
		// By default the column leaves the non-interesting map, so the table holds it once.
		addInterestingCol(col, true);
	}

	/**
	 * Adds a column to the interesting columns; with removeFromNonInteresting, a column of the same
	 * name is taken out of the non-interesting columns, so that the table holds it once.
	 */
	public void addInterestingCol(WSAColumn col, boolean removeFromNonInteresting) {
		if (removeFromNonInteresting) {
			// With false, the same name can be in both maps; getColumn then returns the
			// interesting entry.
			nonInterestingCols.remove(col.getName());
		}
		interestingCols.put(col.getName(), col);
		// The back-reference is set only when the column has no table yet, so a column that
		// already has an owner keeps it.
		if (col instanceof WSAColumnImpl && ((WSAColumnImpl) col).getTable() == null) {
			((WSAColumnImpl) col).setTable(this);
		}
	}

	public void addNonInterestingCol(WSAColumn col) {
		// Interesting wins: a column already interesting is not put in this map, though its table
		// back-reference is still filled in when null.
		if (!interestingCols.containsKey(col.getName())) {
			nonInterestingCols.put(col.getName(), col);
		}
		if (col instanceof WSAColumnImpl && ((WSAColumnImpl) col).getTable() == null) {
			((WSAColumnImpl) col).setTable(this);
		}
	}

	/** The column of that name, interesting or not; null if the table has none. */
	public WSAColumn getColumn(String colName) {
		if (colName == null) return null;
		WSAColumn col = interestingCols.get(colName);
		// The interesting entry is looked up first, so it shadows a non-interesting column of the
		// same name.
		return col != null ? col : nonInterestingCols.get(colName);
	}

	public WSAColumn getNonInterestingCol(String colName) {
		return nonInterestingCols.get(colName);
	}

	public Iterator<WSAColumn> getInterestingColumns() {
		return interestingCols.values().iterator();
	}

	public Iterator<WSAColumn> getNonInterestingColumns() {
		return nonInterestingCols.values().iterator();
	}

	public void addInterestingColgroup(WSAColgroup cg) {
		// Uses the colgroup's equals. The group leaves the non-interesting list even if it was
		// already interesting, and it is never listed twice.
		nonInterestingColgroups.remove(cg);
		if (!interestingColgroups.contains(cg)) interestingColgroups.add(cg);
	}

	public void addNonInterestingColgroup(WSAColgroup cg) {
		// Unlike addNonInterestingCol, this does not look at the interesting list, so a group
		// already there can also be added here.
		if (!nonInterestingColgroups.contains(cg)) nonInterestingColgroups.add(cg);
	}

	public WSAColgroup getNonInterestingColgroup(int id) {
		// Linear scan by ID; the first match is returned.
		for (WSAColgroup cg : nonInterestingColgroups) {
			if (cg.getID() == id) return cg;
		}
		return null;
	}

	public Iterator<WSAColgroup> getInterestingColgroups() {
		return interestingColgroups.iterator();
	}

	public Iterator<WSAColgroup> getNonInterestingColgroups() {
		return nonInterestingColgroups.iterator();
	}

	/**
	 * Moves the columns and column groups that already have statistics in the catalog to the
	 * interesting ones, so that a recommended RUNSTATS keeps their statistics.
	 */
	public void makeObjectsWithStatsInteresting() {
		// Removing through the iterator avoids a ConcurrentModificationException while the map is
		// being walked. Each column it moves goes to the end of the interesting order.
		for (Iterator<WSAColumn> it = nonInterestingCols.values().iterator(); it.hasNext();) {
			WSAColumn col = it.next();
			if (col instanceof WSAColumnImpl
					&& ((WSAColumnImpl) col).determineExistingStatistics() != WSAColumnStatsType.NONE) {
				it.remove();
				interestingCols.put(col.getName(), col);
			}
		}
		for (Iterator<WSAColgroup> it = nonInterestingColgroups.iterator(); it.hasNext();) {
			WSAColgroup cg = it.next();
			// A group counts as having statistics when its cardinality is anything but exactly -1.
			if (cg.getCardinality() != -1) {
				it.remove();
				if (!interestingColgroups.contains(cg)) interestingColgroups.add(cg);
			}
		}
	}

	public void addIndex(WSAIndex index) {
		// Example: creator APP and name IX1 give the key "APP.IX1". An index with the same key
		// replaces the earlier one, and a null creator gives "null.IX1".
		indexes.put(index.getCreator() + "." + index.getName(), index);
	}

	/** The index of that key: its creator and name joined by a dot. */
	public WSAIndex getIndex(String key) {
		return indexes.get(key);
	}

	public int getIndexCount() {
		return indexes.size();
	}

	public Iterator<WSAIndex> getIndexes() {
		return indexes.values().iterator();
	}

	public WSAIndex[] getIndexesArray() {
		return indexes.values().toArray(new WSAIndex[indexes.size()]);
	}

	public void addConflict(Conflict conflict) {
		// Conflicts keep their order and duplicates are not filtered.
		conflicts.add(conflict);
	}

	public Iterator<Conflict> getConflicts() {
		return conflicts.iterator();
	}

	public WSARecommendation getRecommendation() {
		return recommendation;
	}

	public void setShowConsolidated(boolean flag) {
		this.showConsolidated = flag;
	}

	public boolean getShowConsolidated() {
		return showConsolidated;
	}

	public boolean isMissing() {
		return card == -1;
	}

	public String getFullyQualifiedNameInQuotes() {
		// Example: APP and ORDERS give "APP"."ORDERS", the form the test expects at the start of
		// the RUNSTATS command.
		return "\"" + creator + "\".\"" + name + "\"";
	}

	public String getCreator() {
		return creator;
	}

	/**
	 * Returns the same value as getCreator.
	 */
	public String getSchema() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WSATableType getType() {
		return type;
	}

	public void setType(WSATableType type) {
		this.type = type;
	}

	public WSATableStatus getStatus() {
		return status;
	}

	public void setStatus(WSATableStatus status) {
		this.status = status;
	}

	public String getCatalogType() {
		return catalogType;
	}

	public void setCatalogType(String catalogType) {
		this.catalogType = catalogType;
	}

	public char[] getProperty() {
		return property;
	}

	public void setProperty(char[] property) {
		this.property = property;
	}

	public boolean isVolatile() {
		return isVolatile;
	}

	public void setVolatile(boolean isVolatile) {
		this.isVolatile = isVolatile;
	}

	public boolean isColumnOrganized() {
		return columnOrganized;
	}

	public void setIsColumnOrganized(boolean columnOrganized) {
		this.columnOrganized = columnOrganized;
	}

	public boolean isDPF() {
		return dpf;
	}

	public void setDPF(boolean dpf) {
		this.dpf = dpf;
	}

	public boolean isXMLCols() {
		return xmlCols;
	}

	public void setXMLCols(boolean xmlCols) {
		this.xmlCols = xmlCols;
	}

	public double getCardinality() {
		return card;
	}

	public void setCard(double card) {
		this.card = card;
	}

	public double getPages() {
		return pages;
	}

	public void setPages(double pages) {
		this.pages = pages;
	}

	public int getQueryRefCount() {
		return refCount;
	}

	public void setRefCount(int refCount) {
		this.refCount = refCount;
	}

	public double getCumulativeQueryWeight() {
		return cumulativeWeight;
	}

	public void setCumulativeWeight(double cumulativeWeight) {
		this.cumulativeWeight = cumulativeWeight;
	}

	public long getIUDCounter() {
		return iudCounter;
	}

	public void setIUDCounter(long iudCounter) {
		this.iudCounter = iudCounter;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	/**
	 * WSAInfoGenerator compares this time with the server time to decide whether the statistics
	 * are obsolete.
	 */
	public void setStats_time(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	public boolean isObjectsStatsMissing() {
		return objectsStatsMissing;
	}

	public void setObjectsStatsMissing(boolean objectsStatsMissing) {
		this.objectsStatsMissing = objectsStatsMissing;
	}

	public boolean isObsolete() {
		return obsolete;
	}

	public void setObsolete(boolean obsolete) {
		this.obsolete = obsolete;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public boolean isBaseTableStatsNewer() {
		return baseTableStatsNewer;
	}

	public void setBaseTableStatsNewer(boolean baseTableStatsNewer) {
		this.baseTableStatsNewer = baseTableStatsNewer;
	}

	@Override
	public String toString() {
		return "[ TABLE " + creator + "." + name + " type=" + type + " card=" + card + " status=" + status + " ]";
	}
}
