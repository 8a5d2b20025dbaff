/*
 * Holds one index's catalog statistics and its key columns for an analysed table. addKey keeps the
 * key list in ascending seqno order, and the name methods build their strings from those keys.
 * When no keys are loaded, the name methods read the stored keyNamesWithOrdering string instead.
 * Every numeric statistic starts at -1 and keeps that value until its setter is called.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.WSAKey;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAKeyOrderType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

/**
 * An index of an analysed table, filled from the catalog's index and index column rows or from a
 * saved analysis. Its keys are held in key sequence; the key names with ordering follow the
 * catalog's COLNAMES form (+COL for ascending, -COL for descending) unless a saved value was set.
 */
public class WSAIndexImpl implements WSAIndex {

	private WSATableImpl table;

	private String creator;

	private String name;

	private WSATableObjectStatus status;

	private boolean unique;

	private boolean excludeNullKeys;

	private boolean detailedStats;

	private int unique_colcount;

	private double firstKeyCard = -1;

	private double first2KeyCard = -1;

	private double first3KeyCard = -1;

	private double first4KeyCard = -1;

	private double fullKeyCard = -1;

	private double clusterFactor = -1;

	private double clusterRatio = -1;

	private long leafPages = -1;

	private int levels = -1;

	private Timestamp stats_time;

	private String pageFetchPairs;

	/**
	 * When this string is set, getKeyNamesWithOrdering returns it even if keys exist. When the key
	 * list is empty, getColCount and getKeyNames take the names from it.
	 */
	private String keyNamesWithOrdering;

	/**
	 * Kept sorted by seqno only when keys arrive through addKey; getKeysList hands out this same
	 * list, so anything added to it directly is not reordered.
	 */
	private List<WSAKey> keys = new ArrayList<WSAKey>();

	/**
	 * Walks back from the end past keys with a larger seqno, then inserts, so a key with an equal
	 * seqno lands after the existing ones. Example: seqnos [1,3] plus 2 gives i=2, then
	 * keys[1]=3>2 so i=1, then keys[0]=1 stops the walk, giving [1,2,3]. Keys that arrive in order
	 * are appended without moving anything.
	 */
	public void addKey(WSAKey key) {
		int i = keys.size();
		while (i > 0 && keys.get(i - 1).getSeqno() > key.getSeqno()) {
			i--;
		}
		keys.add(i, key);
	}

	public Iterator<WSAKey> getKeys() {
		return keys.iterator();
	}

	public List<WSAKey> getKeysList() {
		return keys;
	}

	public WSAKey[] getKeysArray() {
		// Returns a new array, so later addKey calls do not change it.
		return keys.toArray(new WSAKey[keys.size()]);
	}

	/**
	 * The number of key columns; for an index loaded from a saved analysis, which holds only the
	 * key names, the number of names.
	 */
	public int getColCount() {
		// The trim check makes a blank saved string count as no names, so the count falls back to
		// keys.size(), which is 0.
		if (keys.isEmpty() && keyNamesWithOrdering != null && keyNamesWithOrdering.trim().length() > 0) {
			return splitKeyNames(keyNamesWithOrdering).size();
		}
		return keys.size();
	}

	public String getKeyNames() {
		StringBuffer sb = new StringBuffer();
		// A blank saved string gives an empty result here because splitKeyNames drops blank parts.
		// Example: "+A-B" gives "A,B".
		if (keys.isEmpty() && keyNamesWithOrdering != null) {
			for (String n : splitKeyNames(keyNamesWithOrdering)) {
				if (sb.length() > 0) sb.append(",");
				sb.append(n);
			}
			return sb.toString();
		}
		for (WSAKey key : keys) {
			if (sb.length() > 0) sb.append(",");
			// A key without a column still adds its comma, so a name's position matches its key's
			// position.
			sb.append(key.getColumn() == null ? "" : key.getColumn().getName());
		}
		return sb.toString();
	}

	public String getKeyNamesWithOrdering() {
		// With no keys and no saved string, this returns null rather than an empty string.
		if (keyNamesWithOrdering != null || keys.isEmpty()) {
			return keyNamesWithOrdering;
		}
		StringBuffer sb = new StringBuffer();
		for (WSAKey key : keys) {
			// Only DESCENDING gives "-"; any other order type, null included, gives "+". Example:
			// A ascending then B descending gives "+A-B".
			sb.append(key.getOrderType() == WSAKeyOrderType.DESCENDING ? "-" : "+");
			sb.append(key.getColumn() == null ? "" : key.getColumn().getName());
		}
		return sb.toString();
	}

	public void setKeyNamesWithOrdering(String keyNamesWithOrdering) {
		this.keyNamesWithOrdering = keyNamesWithOrdering;
	}

	private static List<String> splitKeyNames(String s) {
		List<String> names = new ArrayList<String>();
		// The zero-width lookahead splits before each sign and keeps the sign with its name, so
		// "+A-B" becomes "+A" and "-B". A leading part with no sign is kept whole.
		for (String part : s.trim().split("(?=[+-])")) {
			String n = part.startsWith("+") || part.startsWith("-") ? part.substring(1) : part;
			// Blank parts are skipped and names are trimmed, so "+A - B" still yields A and B.
			if (n.trim().length() > 0) names.add(n.trim());
		}
		return names;
	}

	/** Whether the column is one of the first n key columns. */
	public boolean isColumnInkey(WSAColumn col, int n) {
		return col != null && isColumnInkey(col.getName(), n);
	}

	public boolean isColumnInKey(WSAColumn col) {
		return col != null && isColumnInkey(col.getName());
	}

	public boolean isColumnInkey(String colName) {
		// Integer.MAX_VALUE lets the loop test every key.
		return isColumnInkey(colName, Integer.MAX_VALUE);
	}

	public boolean isColumnInkey(String colName, int n) {
		if (colName == null) return false;
		int i = 0;
		for (WSAKey key : keys) {
			// i counts the keys already looked at, so n <= 0 matches nothing. Example: with n=2
			// and keys A,B,C, asking for C breaks before the third key and returns false.
			if (i++ >= n) break;
			// Columns are matched by exact, case-sensitive name, not by column identity.
			if (key.getColumn() != null && colName.equals(key.getColumn().getName())) return true;
		}
		return false;
	}

	public WSATableImpl getTable() {
		return table;
	}

	public void setTable(WSATableImpl table) {
		this.table = table;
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

	public WSATableObjectStatus getStatus() {
		return status;
	}

	public void setStatus(WSATableObjectStatus status) {
		this.status = status;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isExcludeNullKeys() {
		return excludeNullKeys;
	}

	public void setExcludeNullKeys(boolean excludeNullKeys) {
		this.excludeNullKeys = excludeNullKeys;
	}

	public boolean isDetailedStats() {
		return detailedStats;
	}

	public void setDetailedStats(boolean detailedStats) {
		this.detailedStats = detailedStats;
	}

	public int getUnique_colcount() {
		return unique_colcount;
	}

	public void setUnique_colcount(int unique_colcount) {
		this.unique_colcount = unique_colcount;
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

	public double getClusterFactor() {
		return clusterFactor;
	}

	public void setClusterFactor(double clusterFactor) {
		this.clusterFactor = clusterFactor;
	}

	public double getClusterRatio() {
		return clusterRatio;
	}

	public void setClusterRatio(double clusterRatio) {
		this.clusterRatio = clusterRatio;
	}

	public long getLeafPages() {
		return leafPages;
	}

	public void setLeafPages(long leafPages) {
		this.leafPages = leafPages;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public Timestamp getStatsTime() {
		return stats_time;
	}

	public void setStats_time(Timestamp stats_time) {
		this.stats_time = stats_time;
	}

	public String getPageFetchPairs() {
		return pageFetchPairs;
	}

	public void setPageFetchPairs(String pageFetchPairs) {
		this.pageFetchPairs = pageFetchPairs;
	}

	@Override
	public String toString() {
		// Uses getKeyNames, so an index loaded with names only still prints its key names.
		return "[ INDEX " + creator + "." + name + " (" + getKeyNames() + ") status=" + status + " ]";
	}
}
