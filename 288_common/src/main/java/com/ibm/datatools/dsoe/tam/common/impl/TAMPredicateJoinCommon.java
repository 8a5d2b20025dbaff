/*
 * Describes a join predicate by pairing a table access and a column access on each side, LHS and
 * RHS, with the common predicate fields from the base class. print and toTAMString both handle the
 * LHS first and then the RHS, and both dereference all four accesses, so every one must be set
 * before either is called. The static header and toTAMString must stay in step field for field.
 * loadData restores the base fields, then looks up each side's table access in the given query
 * block by correlation name, schema and table name.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.Properties;

/**
 * The concrete predicate join implementation for TAM
 * 
 *
 */
public abstract class TAMPredicateJoinCommon extends TAMPredicateCommon implements TAMPredicateJoin
{

    //LHS table access info
    protected TAMTableAccess lhsTableAccess;
    //LHS column access info
    protected TAMColumnAccess lhsColumnAccess;
    //RHS table access info
    protected TAMTableAccess rhsTableAccess;
    //RHS column access info
    protected TAMColumnAccess rhsColumnAccess;

    protected boolean alreadyDisposed = false;

    /**Print the content, for debug purpose only
     * 
     * @param offset, String for the indentation to give this format to the return
     * @return a String that concatenates all the PredicateJoin's content
     */
    public String print(String offset)
    { 
        // Nested column-access details and the common block are indented four spaces beyond
        // offset.
        String offset2="    " + offset;
        String lineSeparator=System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();

        // colAccess is reassigned to the RHS column access below, so both sides print through the
        // same sequence of calls.
        TAMColumnAccess colAccess = lhsColumnAccess;
        // The column is shown qualified as schema.table.column, for example S1.T1.C1.
        sb.append(offset+"LHS Column  : "+lhsTableAccess.getTAMTable().getSchema()+"."+
                lhsTableAccess.getTAMTable().getName()+"."+colAccess.getTAMColumn().getName());
        sb.append(lineSeparator);
        sb.append(offset+"LHS column access  : ");
        sb.append(lineSeparator);
        sb.append(colAccess.print(offset2));

        colAccess = rhsColumnAccess;
        sb.append(offset+"RHS Column   : "+rhsTableAccess.getTAMTable().getSchema()+"."+
                rhsTableAccess.getTAMTable().getName()+"."+colAccess.getTAMColumn().getName()); 
        sb.append(lineSeparator);
        sb.append(offset+"RHS column access  : ");
        sb.append(lineSeparator);
        sb.append(colAccess.print(offset2));

        //print the common information for all kind of predicates
        sb.append(super.print(offset2));

        return sb.toString();
    }

    public void setLhsColumnAccess(TAMColumnAccess lhsColumnAccess)
    {
        this.lhsColumnAccess = lhsColumnAccess;
    }

    public void setLhsTableAccess(TAMTableAccess lhsTableAccess)
    {
        this.lhsTableAccess = lhsTableAccess;
    }

    public void setRhsColumnAccess(TAMColumnAccess rhsColumnAccess)
    {
        this.rhsColumnAccess = rhsColumnAccess;
    }

    public void setRhsTableAccess(TAMTableAccess rhsTableAccess)
    {
        this.rhsTableAccess = rhsTableAccess;
    }

    public TAMTableAccess getLHSTableAccess()
    {
        return lhsTableAccess;
    }

    public TAMColumnAccess getLHSColumnAccess()
    {
        return this.lhsColumnAccess;
    }

    public TAMTableAccess getRHSTableAccess()
    {
        return rhsTableAccess;
    }

    public TAMColumnAccess getRHSColumnAccess()
    {
        return this.rhsColumnAccess;
    }

    public static StringBuffer getMetaData4TAMString()
    {
        // Extends the seven base columns with five LHS columns and then five RHS columns,
        // seventeen in all; toTAMString must append its values in exactly this order.
        StringBuffer sb = TAMPredicateCommon.getMetaData4TAMString();
        sb.append(",\"lhsTabSchema\"");
        sb.append(",\"lhsTabName\"");
        sb.append(",\"lhsColName\"");
        sb.append(",\"lhsColAccessType\"");
        sb.append(",\"lhsTableCorrName\"");

        sb.append(",\"rhsTabSchema\"");
        sb.append(",\"rhsTabName\"");
        sb.append(",\"rhsColName\"");
        sb.append(",\"rhsColAccessType\"");
        sb.append(",\"rhsTableCorrName\"");

        return sb;
    }

    public StringBuffer toTAMString() 
    {
        // The base row ends with a closing quote and no trailing comma, so each added field begins
        // with a comma and an opening quote.
        StringBuffer sb = super.toTAMString();
        sb.append(",\"");
        sb.append(this.lhsTableAccess.getTAMTable().getSchema());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.lhsTableAccess.getTAMTable().getName());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.lhsColumnAccess.getTAMColumn().getName());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.lhsColumnAccess.getColumnAccessType().getColumnAccessType());
        sb.append("\"");
        sb.append(",\"");
        // A null or empty correlation name yields an empty quoted field, so the row still has
        // seventeen fields.
        if (this.lhsTableAccess
                .getCorrelateName() != null && this.lhsTableAccess.getCorrelateName().length() > 0) {
            sb.append(this.lhsTableAccess.getCorrelateName());
        }
        sb.append("\"");
        

        sb.append(",\"");
        sb.append(this.rhsTableAccess.getTAMTable().getSchema());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.rhsTableAccess.getTAMTable().getName());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.rhsColumnAccess.getTAMColumn().getName());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.rhsColumnAccess.getColumnAccessType().getColumnAccessType());
        sb.append("\"");
        
        sb.append(",\"");
        // Same rule as the LHS: a missing correlation name still writes an empty quoted field.
        if (this.rhsTableAccess
                .getCorrelateName() != null && this.rhsTableAccess.getCorrelateName().length() > 0) {
            sb.append(this.rhsTableAccess.getCorrelateName());
        }
        sb.append("\"");
        
        return sb;
    }

    public void loadData(Properties data, TAMQueryBlock tamQueryBlock)
    {
        super.loadData(data, tamQueryBlock);

        String lhsTabSchema = data.getProperty("lhsTabSchema");
        String lhsTabName = data.getProperty("lhsTabName");
        String lhsTableCorrName = data.getProperty("lhsTableCorrName");
        // The table access is not rebuilt from the row; it is resolved in tamQueryBlock by
        // correlation name, schema and table name.
        TAMTableAccess lhsTableAccess = TAMCommonUtil.getTAMTableAccess(tamQueryBlock , lhsTableCorrName, lhsTabSchema, lhsTabName);
        this.setLhsTableAccess(lhsTableAccess);


        String rhsTabSchema = data.getProperty("rhsTabSchema");
        String rhsTabName = data.getProperty("rhsTabName");
        String rhsTableCorrName = data.getProperty("rhsTableCorrName");
        // The RHS is resolved the same way, from its own three properties.
        TAMTableAccess rhsTableAccess = TAMCommonUtil.getTAMTableAccess(tamQueryBlock , rhsTableCorrName, rhsTabSchema, rhsTabName);
        this.setRhsTableAccess(rhsTableAccess);
    }

}
