/*
 * Groups the explain table records of one query block, keyed by its number. Equality, hash and
 * ordering all use only the number. AccessPathResult keeps blocks in a TreeSet that orders them by
 * compareTo, so a second block with an existing number is not added. That set supplies the
 * first-block fallback in its per-block getters.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The information for query block in which there're some changes to the explain table.
 * 
 *
 */
public class StatementQueryBlock implements Comparable<StatementQueryBlock>
{
    private int number;
    private List<ExplainTableRecord> explainTableRecordList;

    public StatementQueryBlock(int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public List<ExplainTableRecord> getExplainTableRecordList()
    {
        return explainTableRecordList;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

    public void setExplainTableRecordList(List<ExplainTableRecord> explainTableRecordChangeList)
    {
        this.explainTableRecordList = explainTableRecordChangeList;
    }

    /**
     * The record list is created lazily here. Until the first add or setExplainTableRecordList
     * call, the getter returns null.
     */
    public void addExplainTableRecordChangeList(ExplainTableRecord explainTableRecord)
    {
        if (explainTableRecordList == null)
            explainTableRecordList = new ArrayList<ExplainTableRecord>();
        explainTableRecordList.add(explainTableRecord);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + number;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof StatementQueryBlock))
            return false;
        StatementQueryBlock other = (StatementQueryBlock) obj;
        if (number != other.number)
            return false;
        return true;
    }

    /**
     * Sorts in ascending order of number: comparing block 3 with block 1 gives 3 - 1 = 2, so block
     * 1 comes first.
     */
    public int compareTo(StatementQueryBlock o)
    {
        return this.number - o.number;
    }
}
