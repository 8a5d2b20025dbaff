/*
 * Records one index, identified by schema, table and index name. It holds the predicates applied
 * through the index, the INST IDs that use it, and how often it was used in matching,
 * non-matching, index-only and one-fetch access. Its statistics and definition are set by callers.
 * The class computes nothing: the four usage counters only rise by one per add call and have no
 * setter or reset, and every other value is stored as given.
 */
package com.ibm.datatools.dsoe.wce.zos.data;

import com.ibm.datatools.dsoe.tam.common.TAMPredicate;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The ReferencedIndex class.
 * 
 *
 */
public class ReferencedIndex {

    private String tableName;

    private String tableSchema;

    private String indexName;

    /**
     * Unlike PredicateColumn, predicates are appended without checking for repeats, so the same
     * predicate can appear more than once.
     */
    private List<TAMPredicate> predicates = new ArrayList<TAMPredicate>();

    /**
     * Null until the first addINSTID call.
     */
    private List<Integer> INSTIDs;

    private String indexType;

    /**
     * Held as text, exactly as the caller sets it, not as a boolean.
     */
    private String unique;

    private double clusterRatio;

    private boolean isClustering;

    /**
     * Starts at zero; this and the next three counters change only through their add methods.
     */
    private int nonMatchingIndexCount;

    private int matchingIndexCount;

    private int indexOnlyCount;

    private int oneFetchAccessCount;

    private boolean isIndexOnExpression;

    /**
     * Kept as a single string exactly as set; this class does not split it into columns.
     */
    private String indexColumns;

    private long nleaf;

    private int nlevels;

    /**
     * Null until setStatstime is called.
     */
    private Timestamp statstime;

    private double firstKeyCardf;

    private double fullKeycardf;

    private String includeColumns;

    private boolean excludeNullKey;

    /**
     * @return the excludeNullKey
     */
    public boolean isExcludeNullKey() {
        return excludeNullKey;
    }

    /**
     * @param excludeNullKey
     *            the excludeNullKey to set
     */
    public void setExcludeNullKey(boolean excludeNullKey) {
        this.excludeNullKey = excludeNullKey;
    }

    /**
     * @return the includeColumns
     */
    public String getIncludeColumns() {
        return includeColumns;
    }

    /**
     * @param includeColumns
     *            the includeColumns to set
     */
    public void setIncludeColumns(String includeColumns) {
        this.includeColumns = includeColumns;
    }

    public String getIndexColumns() {
        return indexColumns;
    }

    /**
     * Returns the list held by this object, so changes made by the caller show up here.
     */
    public List<TAMPredicate> getPredicates() {
        return predicates;
    }

    public void setIndexColumns(String indexColumns) {
        this.indexColumns = indexColumns;
    }

    public long getNleaf() {
        return nleaf;
    }

    public void setNleaf(long nleaf) {
        this.nleaf = nleaf;
    }

    public int getNlevels() {
        return nlevels;
    }

    public void setNlevels(int nlevels) {
        this.nlevels = nlevels;
    }

    public Timestamp getStatstime() {
        return statstime;
    }

    public void setStatstime(Timestamp statstime) {
        this.statstime = statstime;
    }

    public double getFirstKeyCardf() {
        return firstKeyCardf;
    }

    public void setFirstKeyCardf(double firstKeyCardf) {
        this.firstKeyCardf = firstKeyCardf;
    }

    public double getFullKeycardf() {
        return fullKeycardf;
    }

    public void setFullKeycardf(double fullKeycardf) {
        this.fullKeycardf = fullKeycardf;
    }

    /**
     * @return the isIndexOnExpression
     */
    public boolean isIndexOnExpression() {
        return isIndexOnExpression;
    }

    /**
     * @param isIndexOnExpression
     *            the isIndexOnExpression to set
     */
    public void setIndexOnExpression(boolean isIndexOnExpression) {
        this.isIndexOnExpression = isIndexOnExpression;
    }

    public void addNonMatchingIndexCount() {
        nonMatchingIndexCount++;
    }

    public void addMatchingIndexCount() {
        matchingIndexCount++;
    }

    public void addIndexOnlyCount() {
        indexOnlyCount++;
    }

    public void addOneFetchAccessCount() {
        oneFetchAccessCount++;
    }

    /**
     * @return the indexType
     */
    public String getIndexType() {
        return indexType;
    }

    /**
     * @param indexType
     *            the indexType to set
     */
    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    /**
     * @return the unique
     */
    public String getUnique() {
        return unique;
    }

    /**
     * @param unique
     *            the unique to set
     */
    public void setUnique(String unique) {
        this.unique = unique;
    }

    /**
     * @return the clusterRatio
     */
    public double getClusterRatio() {
        return clusterRatio;
    }

    /**
     * @param clusterRatio
     *            the clusterRatio to set
     */
    public void setClusterRatio(double clusterRatio) {
        this.clusterRatio = clusterRatio;
    }

    /**
     * @return the isClustering
     */
    public boolean isClustering() {
        return isClustering;
    }

    /**
     * @param isClustering
     *            the isClustering to set
     */
    public void setClustering(boolean isClustering) {
        this.isClustering = isClustering;
    }

    public int getNonMatchingIndexCount() {
        return nonMatchingIndexCount;
    }

    public int getMatchingIndexCount() {
        return matchingIndexCount;
    }

    public int getIndexOnlyCount() {
        return indexOnlyCount;
    }

    public int getOneFetchAccessCount() {
        return oneFetchAccessCount;
    }

    /**
     * Appends every element in array order. An empty array adds nothing, and a null array throws
     * NullPointerException in the loop.
     */
    public void addPredicates(TAMPredicate[] preds) {
        for (TAMPredicate pred : preds) {
            predicates.add(pred);
        }
    }

    /**
     * Sets only the identity. Numbers start at zero and flags at false, while the other strings,
     * the timestamp and the INST ID list start at null.
     */
    public ReferencedIndex(String tableSchema, String tableName, String indexName) {
        this.tableSchema = tableSchema;
        this.tableName = tableName;
        this.indexName = indexName;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Returns null if addINSTID was never called, otherwise the live list.
     */
    public List<Integer> getINSTIDs() {
        return INSTIDs;
    }

    /**
     * Creates the list on first use and keeps duplicate ids.
     */
    public void addINSTID(int id) {
        if (INSTIDs == null) {
            INSTIDs = new ArrayList<Integer>();
        }
        INSTIDs.add(id);
    }

    public String getTableSchema() {
        return tableSchema;
    }

    public String getIndexName() {
        return indexName;
    }
}
