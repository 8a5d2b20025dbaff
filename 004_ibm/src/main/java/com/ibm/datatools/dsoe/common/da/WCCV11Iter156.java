/*
 * Typed, row-by-row read access to a query result that carries statement text, bind settings,
 * timestamps and runtime statistics. Each constructor wraps an RTResultSet and resolves every
 * column name to its position once, storing the position in an index field. Each accessor then
 * reads the current row by that stored position. Callers must advance the inherited cursor onto a
 * row before calling any accessor. The same positions are reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * A named iterator: columns are matched by name, not by their order in the select list, so the
 * query may list them in any order as long as every looked-up name is present.
 */
class WCCV11Iter156 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Marks the iterator as holdable for the SQLJ runtime, so the cursor behind it can stay open
     * across a commit while rows are still being read.
     */
    public static final boolean holdability = true;
    /**
     * Each Ndx field holds the position of one column in the wrapped result set, set once in a
     * constructor and read by the matching accessor; the declaration order is unrelated to the
     * lookup order in the constructors and to the result-set order.
     */
    private int INSTIDNdx;
    private int QUALIFIERNdx;
    private int EXPLAIN_STATUSNdx;
    private int LAST_EXPLAIN_TSNdx;
    private int CACHED_TSNdx;
    private int LAST_UPDATE_TSNdx;
    private int BIND_CHOLDNdx;
    private int BIND_SQLRLNdx;
    private int BIND_DEGRENdx;
    private int BIND_DYNRLNdx;
    private int BIND_CDATANdx;
    private int BIND_ISONdx;
    private int CURSQLIDNdx;
    private int PRIMAUTHNdx;
    private int REOPTNdx;
    private int SECTNOINdx;
    private int VERSIONNdx;
    private int PKGNAMENdx;
    private int COLLIDNdx;
    private int PLANNAMENdx;
    private int LITERALSNdx;
    private int STMT_TEXT_LONGNdx;
    private int TEXTNdx;
    private int PERMANENTNdx;
    private int EXCEPTION_COUNTNdx;
    private int STAT_RIDSTORNdx;
    private int STAT_RIDLIMTNdx;
    private int STAT_SUS_OTHWNdx;
    private int STAT_SUS_OTHRNdx;
    private int STAT_SUS_GLCKNdx;
    private int STAT_SUS_SWITNdx;
    private int STAT_SUS_LOCKNdx;
    private int STAT_SUS_SYNIONdx;
    private int STAT_CPUNdx;
    private int STAT_ELAPNdx;
    private int STAT_PGRPNdx;
    private int STAT_RSCNNdx;
    private int STAT_INDXNdx;
    private int STAT_SORTNdx;
    private int STAT_PROWNdx;
    private int STAT_EROWNdx;
    private int STAT_WRITNdx;
    private int STAT_SYNRNdx;
    private int STAT_GPAGNdx;
    private int STAT_EXECNdx;
    private int SRCTYPENdx;
    private int SRCNAMENdx;
    
    /**
     * Reads through the NoNull getter, so a SQL NULL in this column is raised as an SQLException
     * instead of being turned into 0; the query must supply a value for every row.
     */
    public int INSTID()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.INSTIDNdx);
    }
    
    /**
     * String columns are read with plain getString, so SQL NULL comes back as a Java null and
     * callers must allow for it.
     */
    public String QUALIFIER()
        throws SQLException
    {
        return this.resultSet.getString(this.QUALIFIERNdx);
    }
    
    public String TEXT()
        throws SQLException
    {
        return this.resultSet.getString(this.TEXTNdx);
    }
    
    /**
     * Returns the column as a JDBC Clob handle rather than a String, so large text is read through
     * the Clob, separately from the short TEXT column.
     */
    public Clob STMT_TEXT_LONG()
        throws SQLException
    {
        return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
    }
    
    public String LITERALS()
        throws SQLException
    {
        return this.resultSet.getString(this.LITERALSNdx);
    }
    
    public String PLANNAME()
        throws SQLException
    {
        return this.resultSet.getString(this.PLANNAMENdx);
    }
    
    public String COLLID()
        throws SQLException
    {
        return this.resultSet.getString(this.COLLIDNdx);
    }
    
    public String PKGNAME()
        throws SQLException
    {
        return this.resultSet.getString(this.PKGNAMENdx);
    }
    
    public String VERSION()
        throws SQLException
    {
        return this.resultSet.getString(this.VERSIONNdx);
    }
    
    /**
     * Like INSTID, read through the NoNull getter, so a NULL here fails the read instead of
     * yielding 0.
     */
    public int SECTNOI()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.SECTNOINdx);
    }
    
    public String REOPT()
        throws SQLException
    {
        return this.resultSet.getString(this.REOPTNdx);
    }
    
    public String PRIMAUTH()
        throws SQLException
    {
        return this.resultSet.getString(this.PRIMAUTHNdx);
    }
    
    public String CURSQLID()
        throws SQLException
    {
        return this.resultSet.getString(this.CURSQLIDNdx);
    }
    
    public String BIND_ISO()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_ISONdx);
    }
    
    public String BIND_CDATA()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_CDATANdx);
    }
    
    public String BIND_DYNRL()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_DYNRLNdx);
    }
    
    public String BIND_DEGRE()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_DEGRENdx);
    }
    
    public String BIND_SQLRL()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_SQLRLNdx);
    }
    
    public String BIND_CHOLD()
        throws SQLException
    {
        return this.resultSet.getString(this.BIND_CHOLDNdx);
    }
    
    /**
     * Timestamp columns use plain getTimestamp, so a missing time comes back as null rather than
     * failing.
     */
    public Timestamp CACHED_TS()
        throws SQLException
    {
        return this.resultSet.getTimestamp(this.CACHED_TSNdx);
    }
    
    public Timestamp LAST_UPDATE_TS()
        throws SQLException
    {
        return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
    }
    
    public Timestamp LAST_EXPLAIN_TS()
        throws SQLException
    {
        return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
    }
    
    /**
     * The int STAT_ counters from here down all use getIntNoNull: a NULL statistic raises an
     * SQLException, so the query must supply a value for each of them.
     */
    public int STAT_EXEC()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
    }
    
    public int STAT_GPAG()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
    }
    
    public int STAT_SYNR()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
    }
    
    public int STAT_WRIT()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
    }
    
    public int STAT_EROW()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
    }
    
    public int STAT_PROW()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
    }
    
    public int STAT_SORT()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
    }
    
    public int STAT_INDX()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
    }
    
    public int STAT_RSCN()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
    }
    
    public int STAT_PGRP()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
    }
    
    /**
     * Float statistics use getFloatNoNull, with the same rule as the int counters: NULL is
     * rejected, not mapped to 0.0.
     */
    public float STAT_ELAP()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
    }
    
    public float STAT_CPU()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
    }
    
    public float STAT_SUS_SYNIO()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
    }
    
    public float STAT_SUS_LOCK()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
    }
    
    public float STAT_SUS_SWIT()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
    }
    
    public float STAT_SUS_GLCK()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
    }
    
    public float STAT_SUS_OTHR()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
    }
    
    public float STAT_SUS_OTHW()
        throws SQLException
    {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
    }
    
    public int STAT_RIDLIMT()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
    }
    
    public int STAT_RIDSTOR()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
    }
    
    /**
     * An int read with the NoNull getter, so a NULL count fails the read rather than counting as
     * zero.
     */
    public int EXCEPTION_COUNT()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.EXCEPTION_COUNTNdx);
    }
    
    /**
     * PERMANENT and SRCNAME are plain strings and may return null.
     */
    public String PERMANENT()
        throws SQLException
    {
        return this.resultSet.getString(this.PERMANENTNdx);
    }
    
    public String SRCNAME()
        throws SQLException
    {
        return this.resultSet.getString(this.SRCNAMENdx);
    }
    
    /**
     * SRCTYPE and EXPLAIN_STATUS are ints read with the NoNull getter, so NULL in either column
     * raises an SQLException.
     */
    public int SRCTYPE()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.SRCTYPENdx);
    }
    
    public int EXPLAIN_STATUS()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
    }
    
    /**
     * Builds the iterator over an already executed result set and resolves every column position
     * before any row is read, so a missing column fails here rather than later in an accessor.
     */
    public WCCV11Iter156(final RTResultSet resultSet) throws SQLException {
        // Must run first, because findColumn looks up names in the result set that the superclass
        // holds.
        super(resultSet);
        // findColumn returns the column's position in the wrapped result set; a name that the
        // query did not return raises an SQLException and the constructor fails.
        this.INSTIDNdx = this.findColumn("INSTID");
        this.QUALIFIERNdx = this.findColumn("QUALIFIER");
        this.TEXTNdx = this.findColumn("TEXT");
        this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
        this.LITERALSNdx = this.findColumn("LITERALS");
        this.PLANNAMENdx = this.findColumn("PLANNAME");
        this.COLLIDNdx = this.findColumn("COLLID");
        this.PKGNAMENdx = this.findColumn("PKGNAME");
        this.VERSIONNdx = this.findColumn("VERSION");
        this.SECTNOINdx = this.findColumn("SECTNOI");
        this.REOPTNdx = this.findColumn("REOPT");
        this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
        this.CURSQLIDNdx = this.findColumn("CURSQLID");
        this.BIND_ISONdx = this.findColumn("BIND_ISO");
        this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
        this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
        this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
        this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
        this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
        this.CACHED_TSNdx = this.findColumn("CACHED_TS");
        this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
        this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
        this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
        this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
        this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
        this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
        this.STAT_EROWNdx = this.findColumn("STAT_EROW");
        this.STAT_PROWNdx = this.findColumn("STAT_PROW");
        this.STAT_SORTNdx = this.findColumn("STAT_SORT");
        this.STAT_INDXNdx = this.findColumn("STAT_INDX");
        this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
        this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
        this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
        this.STAT_CPUNdx = this.findColumn("STAT_CPU");
        this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
        this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
        this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
        this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
        this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
        this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
        this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
        this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
        this.EXCEPTION_COUNTNdx = this.findColumn("EXCEPTION_COUNT");
        this.PERMANENTNdx = this.findColumn("PERMANENT");
        this.SRCNAMENdx = this.findColumn("SRCNAME");
        this.SRCTYPENdx = this.findColumn("SRCTYPE");
        // After the last lookup every index field is set, which every accessor relies on.
        this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
    }
    
    /**
     * Same column resolution as the one-argument constructor, but also passes a fetch size and a
     * row limit to the superclass; the lookup list is kept identical, so a column added to one
     * constructor must be added to the other too.
     */
    public WCCV11Iter156(final RTResultSet resultSet, final int fetchSize, final int maxRows) throws SQLException {
        // Called first so that the result set, fetch size and row limit are in place before any
        // findColumn lookup.
        super(resultSet, fetchSize, maxRows);
        // The lookups below match the first constructor name for name; leaving one out would leave
        // that index at 0.
        this.INSTIDNdx = this.findColumn("INSTID");
        this.QUALIFIERNdx = this.findColumn("QUALIFIER");
        this.TEXTNdx = this.findColumn("TEXT");
        this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
        this.LITERALSNdx = this.findColumn("LITERALS");
        this.PLANNAMENdx = this.findColumn("PLANNAME");
        this.COLLIDNdx = this.findColumn("COLLID");
        this.PKGNAMENdx = this.findColumn("PKGNAME");
        this.VERSIONNdx = this.findColumn("VERSION");
        this.SECTNOINdx = this.findColumn("SECTNOI");
        this.REOPTNdx = this.findColumn("REOPT");
        this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
        this.CURSQLIDNdx = this.findColumn("CURSQLID");
        this.BIND_ISONdx = this.findColumn("BIND_ISO");
        this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
        this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
        this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
        this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
        this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
        this.CACHED_TSNdx = this.findColumn("CACHED_TS");
        this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
        this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
        this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
        this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
        this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
        this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
        this.STAT_EROWNdx = this.findColumn("STAT_EROW");
        this.STAT_PROWNdx = this.findColumn("STAT_PROW");
        this.STAT_SORTNdx = this.findColumn("STAT_SORT");
        this.STAT_INDXNdx = this.findColumn("STAT_INDX");
        this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
        this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
        this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
        this.STAT_CPUNdx = this.findColumn("STAT_CPU");
        this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
        this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
        this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
        this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
        this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
        this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
        this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
        this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
        this.EXCEPTION_COUNTNdx = this.findColumn("EXCEPTION_COUNT");
        this.PERMANENTNdx = this.findColumn("PERMANENT");
        this.SRCNAMENdx = this.findColumn("SRCNAME");
        this.SRCTYPENdx = this.findColumn("SRCTYPE");
        // The last lookup, matching the end of the first constructor's list.
        this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
    }
}
