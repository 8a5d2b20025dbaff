/*
 * Holds one candidate key column's attributes, either read from a result-set row or copied from
 * another key. compareTo ranks keys by weight, then filter factor, then cardinality descending,
 * then column number.
 */
package com.ibm.datatools.dsoe.wia.cie;

import com.ibm.datatools.dsoe.wia.util.MathUtil;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CIEKey implements Comparable<CIEKey>
{

    /**
     * Position inside the owning index; CIEIndex orders its key set by this value alone.
     */
    private int sequence;
    private int columnID;
    private int colNo;
    private int colLength;
    private String order;
    private String nullable;
    private String isVaryLength;
    /**
     * Weight, filter factor and card drive compareTo; only card is read from the result set.
     */
    private double weight;
    private double filterFactor;
    private double card;

    int getColumnID()
    {
        return columnID;
    }

    int getSequence()
    {
        return sequence;
    }

    void setSequence(int sequence)
    {
        this.sequence = sequence;
    }

    int getColNo()
    {
        return colNo;
    }

    int getColLength()
    {
        return colLength;
    }

    String getOrder()
    {
        return order;
    }

    void setOrder(String order)
    {
        this.order = order;
    }

    void setIsVaryLength(String isVaryLength)
    {
        this.isVaryLength = isVaryLength;
    }

    String getIsVaryLength()
    {
        return isVaryLength;
    }

    String getNullable()
    {
        return nullable;
    }

    void setWeight(double weight)
    {
        this.weight = weight;
    }

    void setFilterFactor(double filterFactor)
    {
        this.filterFactor = filterFactor;
    }

    double getFilterFactor()
    {
        return filterFactor;
    }

    /**
     * Ascending weight and filter factor come first; with both equal, card 100 sorts before card
     * 50 because the operands are swapped.
     */
    public int compareTo(CIEKey other)
    {
        if (this.weight != other.weight)
        {
            return Double.compare(this.weight, other.weight);
        }
        else if (this.filterFactor != other.filterFactor)
        {
            return Double.compare(this.filterFactor, other.filterFactor);
        }
        else if (this.card != other.card)
        {
            return Double.compare(other.card, this.card);
        }

        // Final tie-break on column number gives a total order for distinct columns.
        return this.colNo - other.colNo;
    }

    /**
     * Copies every field, including sequence; CIEIndex.appendKeys sets a new sequence on the copy
     * before adding it.
     */
    CIEKey(CIEKey source)
    {
        this.sequence = source.sequence;
        this.columnID = source.columnID;
        this.colNo = source.colNo;
        this.colLength = source.colLength;
        this.order = source.order;
        this.nullable = source.nullable;
        this.isVaryLength = source.isVaryLength;
        this.weight = source.weight;
        this.filterFactor = source.filterFactor;
        this.card = source.card;
    }

    /**
     * Reads only six columns; sequence, order, weight and filter factor keep their defaults (0,
     * null, 0.0) until set.
     */
    CIEKey(ResultSet rs) throws SQLException
    {
        colLength = rs.getInt("KEY_LENGTH");
        colNo = rs.getInt("KEY_COL_NO");
        nullable = rs.getString("KEY_NULLABLE");
        isVaryLength = rs.getString("KEY_IS_VARY_LENGTH");
        columnID = rs.getInt("KEY_COLUMN_ID");
        card = rs.getDouble("KEY_CARD");
    }

    public void setCard(double card)
    {
        this.card = card;
    }

    public double getCard()
    {
        return card;
    }

    public String toString()
    {
        // Identifies the key by its column number only, formatted through MathUtil.
        return MathUtil.toHexStringWithLeadingZeros(colNo);
    }
}
