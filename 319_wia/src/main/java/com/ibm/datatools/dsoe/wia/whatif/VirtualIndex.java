/*
 * Holds the definition and statistics of one index that a what-if explain treats as existing,
 * whether it is a candidate or an existing index to drop or modify, and renders it as CREATE INDEX
 * text. Callers fill it through the setters and then call validateInput, which requires the table,
 * the name and at least one named key. getSize returns a size set by the caller or else recomputes
 * one on each call from the length, cardinality and free-space fields through VirtualIndexUtils.
 * getDDL builds the statement from the creator, name, table, ordered key list and include keys.
 */
package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * An index the what-if analysis explains the workload with as if it existed: a candidate, a
 * user's index, or an existing index to modify or drop, with its statistics.
 */
public class VirtualIndex {
	private String creator;

	private String name;

	private String tableCreator;

	private String tableName;

	private String type;

	private String indexType;

	private boolean unique;

	private boolean clustering;

	/**
	 * Starts true, so an index allows null keys unless setNullKeys(false) is called.
	 */
	private boolean nullKeys = true;

	private boolean drop;

	private boolean modify;

	/**
	 * Starts true; only setRecommend changes it.
	 */
	private boolean recommend = true;

	private int length;

	private int includeColumnLength;

	private int pageSize;

	/**
	 * Stays -1 until set; getSize passes it unchanged to VirtualIndexUtils, and freepage does the
	 * same.
	 */
	private int pctfree = -1;

	private int freepage = -1;

	private int leafPages;

	private int levels;

	private int clusterRatio;

	/**
	 * Stays -1 until setDRF is called.
	 */
	private float DRF = -1;

	private double tableCard;

	private double firstKeyCard;

	private double first2KeyCard;

	private double first3KeyCard;

	private double first4KeyCard;

	private double fullKeyCard;

	private int minPctUsed;

	private int sequentialPages;

	private int density;

	private String reverseScans;

	/**
	 * List order is key order: getDDL writes the columns in this order, so appendKey and setKeys
	 * decide the column sequence.
	 */
	private List<VirtualIndexKey> keys = new ArrayList<VirtualIndexKey>();

	private List<VirtualIndexKey> includeKeys = new ArrayList<VirtualIndexKey>();

	/**
	 * A LinkedHashSet keeps reasons in the order they were added and ignores a reason added twice.
	 */
	private Collection<WIAIndexRecommendReason> reasons = new LinkedHashSet<WIAIndexRecommendReason>();

	/**
	 * Checks that the index names its table, its own name and at least one key; throws otherwise.
	 */
	public void validateInput() throws InvalidConfigurationException {
		// Blank means null or whitespace only, so "" and "  " both fail. The creator is not
		// checked, and a null creator shows as "null" in the message.
		if (isBlank(tableCreator) || isBlank(tableName) || isBlank(name) || keys.isEmpty()) {
			throw new InvalidConfigurationException(new IllegalArgumentException("virtual index "
					+ creator + "." + name + " on " + tableCreator + "." + tableName + " needs its table, name and keys"), null);
		}
		// Each key must have a column name; the loop stops at the first key whose name is blank.
		for (VirtualIndexKey key : keys) {
			if (isBlank(key.getColumnName())) {
				throw new InvalidConfigurationException(new IllegalArgumentException("virtual index "
						+ creator + "." + name + " has a key without a column name"), null);
			}
		}
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** The size in KB given by the caller (an advisor's estimate), or -1 when none was given. */
	private double size = -1;

	/**
	 * The estimated size of the index in KB: the size given by setSize, else from its key lengths
	 * and statistics.
	 */
	public double getSize() {
		// The test is >= 0, so a size of 0 given through setSize is returned as it is; only a
		// negative value, such as the initial -1, falls through to the computation.
		if (size >= 0)
			return size;
		// Computed afresh on each call, so later changes to statistics take effect. Passes true
		// for pageSize above 4096 (for example 8192) and false for 4096 or an unset 0.
		return VirtualIndexUtils.calculateIndexSizeInKB(length, includeColumnLength, tableCard, pctfree, freepage, 4,
				fullKeyCard, unique, leafPages, pageSize > 4096);
	}

	public void setSize(double size) {
		this.size = size;
	}

	public VirtualIndexKey[] getKeys() {
		// Each call returns a new array holding the same key objects, so reordering the array
		// leaves the index unchanged, while changing a key object does change it.
		return keys.toArray(new VirtualIndexKey[keys.size()]);
	}

	public void setKeys(VirtualIndexKey[] keyArray) {
		// The list is cleared before the copy, so a null array empties the keys and then throws
		// NullPointerException. The array itself is not kept.
		keys.clear();
		for (VirtualIndexKey key : keyArray) {
			keys.add(key);
		}
	}

	/** Adds a key after the others. */
	public void appendKey(VirtualIndexKey key) {
		// The key goes last, so it becomes the final column in the DDL.
		keys.add(key);
	}

	public VirtualIndexKey[] getIncludeKeys() {
		return includeKeys.toArray(new VirtualIndexKey[includeKeys.size()]);
	}

	public void setIncludeKeys(VirtualIndexKey[] keyArray) {
		includeKeys.clear();
		for (VirtualIndexKey key : keyArray) {
			includeKeys.add(key);
		}
	}

	/** Why the index is a candidate. */
	public Collection<WIAIndexRecommendReason> getReasons() {
		// Returns the live set, so callers add reasons to it directly.
		return reasons;
	}

	public String getCreator() {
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

	public String getTableCreator() {
		return tableCreator;
	}

	public void setTableCreator(String tableCreator) {
		this.tableCreator = tableCreator;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isClustering() {
		return clustering;
	}

	public void setClustering(boolean clustering) {
		this.clustering = clustering;
	}

	public boolean isNullKeys() {
		return nullKeys;
	}

	public void setNullKeys(boolean nullKeys) {
		this.nullKeys = nullKeys;
	}

	public boolean isDrop() {
		return drop;
	}

	public void setDrop(boolean drop) {
		this.drop = drop;
	}

	public boolean isModify() {
		return modify;
	}

	public void setModify(boolean modify) {
		this.modify = modify;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getIncludeColumnLength() {
		return includeColumnLength;
	}

	public void setIncludeColumnLength(int includeColumnLength) {
		this.includeColumnLength = includeColumnLength;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPctfree() {
		return pctfree;
	}

	public void setPctfree(int pctfree) {
		this.pctfree = pctfree;
	}

	public int getFreepage() {
		return freepage;
	}

	public void setFreepage(int freepage) {
		this.freepage = freepage;
	}

	public int getLeafPages() {
		return leafPages;
	}

	public void setLeafPages(int leafPages) {
		this.leafPages = leafPages;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public int getClusterRatio() {
		return clusterRatio;
	}

	public void setClusterRatio(int clusterRatio) {
		this.clusterRatio = clusterRatio;
	}

	public float getDRF() {
		return DRF;
	}

	public void setDRF(float DRF) {
		this.DRF = DRF;
	}

	public double getTableCard() {
		return tableCard;
	}

	public void setTableCard(double tableCard) {
		this.tableCard = tableCard;
	}

	public double getFirstKeyCard() {
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard) {
		this.firstKeyCard = firstKeyCard;
	}

	public double getFirst2KeyCard() {
		return first2KeyCard;
	}

	public void setFirst2KeyCard(double first2KeyCard) {
		this.first2KeyCard = first2KeyCard;
	}

	public double getFirst3KeyCard() {
		return first3KeyCard;
	}

	public void setFirst3KeyCard(double first3KeyCard) {
		this.first3KeyCard = first3KeyCard;
	}

	public double getFirst4KeyCard() {
		return first4KeyCard;
	}

	public void setFirst4KeyCard(double first4KeyCard) {
		this.first4KeyCard = first4KeyCard;
	}

	public double getFullKeyCard() {
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	public int getMinPctUsed() {
		return minPctUsed;
	}

	public void setMinPctUsed(int minPctUsed) {
		this.minPctUsed = minPctUsed;
	}

	public int getSequentialPages() {
		return sequentialPages;
	}

	public void setSequentialPages(int sequentialPages) {
		this.sequentialPages = sequentialPages;
	}

	public int getDensity() {
		return density;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	public String getReverseScans() {
		return reverseScans;
	}

	public void setReverseScans(String reverseScans) {
		this.reverseScans = reverseScans;
	}

	/**
	 * The CREATE INDEX statement of the virtual index on its table, as the index advisor writes
	 * its recommended indexes: UNIQUE if it is, its key columns with their orderings, its include
	 * columns.
	 */
	public String getDDL() {
		// For creator APP, name IX1, table APP.ORDERS and keys CUST and DAY, this yields CREATE
		// INDEX "APP"."IX1" ON "APP"."ORDERS" ( "CUST" ..., "DAY" ... ), with each ordering's text
		// after its column.
		StringBuilder ddl = new StringBuilder(unique ? "CREATE UNIQUE INDEX " : "CREATE INDEX ");
		ddl.append('"').append(creator).append("\".\"").append(name).append('"');
		ddl.append(" ON \"").append(tableCreator).append("\".\"").append(tableName).append("\" (");
		// The first column gets a leading space and each later column gets ", ", which gives the
		// "( A, B )" layout.
		boolean first = true;
		for (VirtualIndexKey key : keys) {
			ddl.append(first ? " " : ", ").append('"').append(key.getColumnName()).append('"');
			// Only ASC and DESC are written; any other ordering, or null, leaves the column
			// without one.
			if (key.getOrdering() == WIAKeyOrder.ASC || key.getOrdering() == WIAKeyOrder.DESC)
				ddl.append(' ').append(key.getOrdering());
			first = false;
		}
		ddl.append(" )");
		// The INCLUDE clause appears only when there are include keys, and its columns never carry
		// an ordering.
		if (!includeKeys.isEmpty()) {
			ddl.append(" INCLUDE (");
			first = true;
			for (VirtualIndexKey key : includeKeys) {
				ddl.append(first ? " " : ", ").append('"').append(key.getColumnName()).append('"');
				first = false;
			}
			ddl.append(" )");
		}
		return ddl.toString();
	}
}
