/*
 * Holds the statistics of one index partition and keeps a string copy of each value for lookup by
 * attribute name. Each setter except setIndexOwner stores its field and also writes the value as
 * text into infoMap, under the key at a fixed position in mapConstants. getAttrValue then answers
 * from that map alone, so a value is only visible there after its setter has run.
 */
package com.ibm.datatools.visualexplain.oracle;

import java.util.Date;
import java.util.HashMap;

public class IndexPartition {

    private String indexName;
    private String indexOwner;
    private String partitionName;
    private int pctFree;
    private int numRows;
    private int bLevel;
    private int leafBlocks;
    private Date lastAnalyzed;
    private String highValue;
    /**
     * Filled only by the setters; keys come from mapConstants and values are the text form of the
     * field.
     */
    private HashMap<String, String> infoMap;
    /**
     * Setters refer to these keys by position, so reordering this array changes which key each
     * setter writes.
     */
    private String mapConstants[] = { "NAME", "PARTITION_NAME", "PCT_FREE", "NUM_ROWS", "BLEVEL", "LEAF_BLOCKS", "LAST_ANALYZED", "HIGH_VALUE" };

    public IndexPartition() {
        infoMap = new HashMap<String, String>();
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
        infoMap.put(mapConstants[0], this.indexName);
    }

    public String getIndexOwner() {
        return indexOwner;
    }

    public void setIndexOwner(String indexOwner) {
        // The owner is not written to infoMap, so getAttrValue has no key for it.
        this.indexOwner = indexOwner;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
        infoMap.put(mapConstants[1], this.partitionName);
    }

    public int getPctFree() {
        return pctFree;
    }

    public void setPctFree(int pctFree) {
        this.pctFree = pctFree;
        // Numbers are stored as decimal text, for example 10 becomes "10".
        infoMap.put(mapConstants[2], new String(this.pctFree + ""));
    }

    public int getNumRows() {
        return numRows;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        infoMap.put(mapConstants[3], new String(this.numRows + ""));
    }

    public int getBLevel() {
        return bLevel;
    }

    public void setBLevel(int level) {
        bLevel = level;
        infoMap.put(mapConstants[4], new String(bLevel + ""));
    }

    public int getLeafBlocks() {
        return leafBlocks;
    }

    public void setLeafBlocks(int leafBlocks) {
        this.leafBlocks = leafBlocks;
        infoMap.put(mapConstants[5], new String(this.leafBlocks + ""));
    }

    public Date getLastAnalyzed() {
        return lastAnalyzed;
    }

    public void setLastAnalyzed(Date lastAnalyzed) {
        this.lastAnalyzed = lastAnalyzed;
        // A null date is stored as a single space, so lookup returns " " rather than null once
        // this setter has run.
        if (this.lastAnalyzed == null)
            infoMap.put(mapConstants[6], " ");
        else
            infoMap.put(mapConstants[6], this.lastAnalyzed.toString());
    }

    public String getHighValue() {
        return highValue;
    }

    public void setHighValue(String highValue) {
        this.highValue = highValue;
        infoMap.put(mapConstants[7], this.highValue);
    }

    // get the attribute value from hashMap and pass back to the descriptors
    public String  getAttrValue(String inputAttribute){
        // Returns null for a key not in mapConstants or one whose setter was never called, such as
        // "HIGH_VALUE" before setHighValue.
        return infoMap.get(inputAttribute);
    }
}
