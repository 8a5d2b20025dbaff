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
        // Only the table name and the old and new access paths of each entry go into the hash, in
        // list order, so entries in a different order hash differently.
        final int prime = 31;
        int result = 1;
        // the query block number is not part of the hash
        result = prime * result + ((tableName == null) ? 0 : tableName.hashCode());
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
        // Equality rests on the table name and the change list, which relies on
        // JoinChangeEntry.equals; two changes in different query blocks can therefore be equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof JoinChange))
            return false;
        JoinChange other = (JoinChange) obj;
        // the query block number is not compared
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
        } else if (!changeList.equals(other.changeList))
            return false;
   // This repeats the change list comparison above and cannot change the outcome.
   if (changeList == null){
            if (other.changeList != null)
                return false;
        } else if (!changeList.equals(other.changeList))
            return false;
        return true;
    }

}
