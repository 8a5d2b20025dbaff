/*
 * Describes how the join of one table changed within one query block, as a list of entries holding
 * old and new access paths. AccessPathResult.addJoinChange relies on equals to drop duplicates,
 * and its per-block getter filters on the query block number. hashCode uses a subset of what
 * equals compares, so equal objects always hash alike.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.model;

import java.util.List;

/**
 * The change for join type.It stores additional information about the join changes.
 * 
 *
 */
public class JoinChange
{
    // query block No
    private int queryBlockNo;

    // join table name
    private String tableName;

    // change list
    private List<JoinChangeEntry> changeList;

    public List<JoinChangeEntry> getChangeList()
    {
        return changeList;
    }

    public void setChangeList(List<JoinChangeEntry> changeList)
    {
        this.changeList = changeList;
    }

    public int getQueryBlockNo()
    {
        return queryBlockNo;
    }

    public void setQueryBlockNo(int queryBlockNo)
    {
        this.queryBlockNo = queryBlockNo;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    /**
     * hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // the query block number is not part of the hash
        result = prime * result + ((tableName == null) ? 0 : tableName.hashCode());
        // Each entry adds its new and then its old access path, so entry order changes the hash;
        // with a null list only the name counts, e.g. name hash h gives 31 + h.
        if (changeList != null)
        {
            for (int i = 0; i < changeList.size(); i++)
            {
                JoinChangeEntry entry = changeList.get(i);

                String newAP = entry.getNewAccessPath();
                result = prime * result + ((newAP == null) ? 0 : newAP.hashCode());

                String oldAP = entry.getOldAccessPath();
                result = prime * result + ((oldAP == null) ? 0 : oldAP.hashCode());
            }
        }

        return result;
    }

    /**
     * equals
     */
    @Override
    public boolean equals(Object obj)
    {
        // Equality rests on the query block number, the table name and the old and new access paths
        // of each entry in the change list, in list order.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof JoinChange))
            return false;
        JoinChange other = (JoinChange) obj;
        // Changes with the same table and paths but different block numbers are unequal, so both
        // survive deduplication in AccessPathResult.
        if (queryBlockNo != other.queryBlockNo)
            return false;
        if (tableName == null)
        {
            if (other.tableName != null)
                return false;
        } else if (!tableName.equals(other.tableName))
            return false;
        if (changeList == null)
        {
            if (other.changeList != null)
                return false;
        } else if (!entriesEqual(changeList, other.changeList))
            return false;
   if (changeList == null){
            if (other.changeList != null)
                return false;
        } else if (!entriesEqual(changeList, other.changeList))
            return false;
        return true;
    }

    /**
     * Compares entries position by position. A null second list or a size mismatch gives false,
     * the same reference on both sides is skipped, and a null on only one side gives false. Item,
     * key difference and annotation flag are ignored.
     */
    private static boolean entriesEqual(List<JoinChangeEntry> a, List<JoinChangeEntry> b)
    {
        if (b == null || a.size() != b.size())
            return false;
        for (int i = 0; i < a.size(); i++)
        {
            JoinChangeEntry x = a.get(i);
            JoinChangeEntry y = b.get(i);
            if (x == y)
                continue;
            if (x == null || y == null)
                return false;
            if (!stringsEqual(x.getNewAccessPath(), y.getNewAccessPath())
                    || !stringsEqual(x.getOldAccessPath(), y.getOldAccessPath()))
                return false;
        }
        return true;
    }

    /**
     * Null-safe string equality: two nulls count as equal, and one null against a non-null does
     * not.
     */
    private static boolean stringsEqual(String s, String t)
    {
        return (s == null) ? t == null : s.equals(t);
    }

}
