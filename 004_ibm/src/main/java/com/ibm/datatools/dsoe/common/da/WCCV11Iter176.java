/*
 * Wraps a SQLJ runtime result set as a named iterator over rows that combine statement text,
 * package and bind settings, timestamps and many execution counters, with one typed accessor per
 * column. Each constructor first passes the result set to ResultSetIterImpl. It then resolves
 * every expected column name to a position once, through findColumn, and keeps that position in a
 * matching index field. Each accessor reads its column from the current row through the inherited
 * resultSet and the stored index. Callers must therefore advance the iterator with next before
 * calling any accessor, and must not rely on values after the iterator moves on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Package-private, so only classes in this package can build or read it. ResultSetIterImpl
 * supplies the wrapped resultSet, the row cursor and findColumn. NamedIterator marks the columns
 * as matched by name, not by position. The select list feeding it may therefore order these
 * columns freely, as long as every name looked up below is present.
 */
class WCCV11Iter176 extends ResultSetIterImpl implements NamedIterator {
    /**
     * A public static final constant of this exact name is how a SQLJ iterator class tells the
     * runtime about cursor holdability. A value of true asks for a cursor that stays open across
     * commits, in the JDBC sense of holdable cursors. Changing it changes how the cursor behaves
     * at a commit, not how the accessors read columns.
     */
    public static final boolean holdability = true;
    /**
     * Each Ndx field holds the 1-based result set position of the column whose name it carries.
     * Each is written exactly once, in whichever constructor runs, and only read afterwards. For
     * example, if the query lists SRCTYPE third, SRCTYPENdx holds 3 and SRCTYPE() reads position 3
     * of the current row.
     */
    private int SRCTYPENdx;
    private int QUALIFIERNdx;
    private int TEXTNdx;
    private int STMT_TEXT_LONGNdx;
    private int LITERALSNdx;
    private int PLANNAMENdx;
    private int COLLIDNdx;
    private int PKGNAMENdx;
    private int VERSIONNdx;
    private int SECTNOINdx;
    private int REOPTNdx;
    private int PRIMAUTHNdx;
    private int CURSQLIDNdx;
    private int BIND_ISONdx;
    private int BIND_CDATANdx;
    private int BIND_DYNRLNdx;
    private int BIND_DEGRENdx;
    private int BIND_SQLRLNdx;
    private int BIND_CHOLDNdx;
    private int CACHED_TSNdx;
    private int LAST_UPDATE_TSNdx;
    private int LAST_EXPLAIN_TSNdx;
    private int BIND_TIMENdx;
    private int QUERYNONdx;
    private int BIND_OWNERNdx;
    private int BIND_EXPLAIN_OPTIONNdx;
    private int STAT_EXECNdx;
    private int STAT_GPAGNdx;
    private int STAT_SYNRNdx;
    private int STAT_WRITNdx;
    private int STAT_EROWNdx;
    private int STAT_PROWNdx;
    private int STAT_SORTNdx;
    private int STAT_INDXNdx;
    private int STAT_RSCNNdx;
    private int STAT_PGRPNdx;
    private int STAT_ELAPNdx;
    private int STAT_CPUNdx;
    private int STAT_SUS_SYNIONdx;
    private int STAT_SUS_LOCKNdx;
    private int STAT_SUS_SWITNdx;
    private int STAT_SUS_GLCKNdx;
    private int STAT_SUS_OTHRNdx;
    private int STAT_SUS_OTHWNdx;
    private int STAT_RIDLIMTNdx;
    private int STAT_RIDSTORNdx;
    /**
     * The AVG_ index fields mirror the STAT_ fields above them name for name. Their accessors
     * below read these columns as float instead of int.
     */
    private int AVG_STAT_GPAGNdx;
    private int AVG_STAT_SYNRNdx;
    private int AVG_STAT_WRITNdx;
    private int AVG_STAT_EROWNdx;
    private int AVG_STAT_PROWNdx;
    private int AVG_STAT_SORTNdx;
    private int AVG_STAT_INDXNdx;
    private int AVG_STAT_RSCNNdx;
    private int AVG_STAT_PGRPNdx;
    private int AVG_STAT_ELAPNdx;
    private int AVG_STAT_CPUNdx;
    private int AVG_STAT_SUS_SYNIONdx;
    private int AVG_STAT_SUS_LOCKNdx;
    private int AVG_STAT_SUS_SWITNdx;
    private int AVG_STAT_SUS_GLCKNdx;
    private int AVG_STAT_SUS_OTHRNdx;
    private int AVG_STAT_SUS_OTHWNdx;
    private int AVG_STAT_RIDLIMTNdx;
    private int AVG_STAT_RIDSTORNdx;
    private int SRCNAMENdx;
    private int INSTIDNdx;
    private int EXPLAIN_STATUSNdx;
    private int STMT_TOKENNdx;
    private int GROUP_MEMBERNdx;
    private int LITERAL_REPLNdx;
    /**
     * The B-suffixed index fields pair with the STAT_ counters of the same stem. Their accessors
     * read as long, not int, so a value above 2147483647, the int ceiling, can still be returned
     * whole.
     */
    private int STAT_EXECBNdx;
    private int STAT_GPAGBNdx;
    private int STAT_SYNRBNdx;
    private int STAT_WRITBNdx;
    private int STAT_EROWBNdx;
    private int STAT_PROWBNdx;
    private int STAT_SORTBNdx;
    private int STAT_INDXBNdx;
    private int STAT_RSCNBNdx;
    private int STAT_PGRPBNdx;
    private int STAT_RIDLIMTBNdx;
    private int STAT_RIDSTORBNdx;
    /**
     * These five suspension columns sit outside the first STAT_SUS_ group. Their accessors still
     * read them with getFloatNoNull, like the other suspension values.
     */
    private int STAT_SUS_LATCHNdx;
    private int STAT_SUS_PLATCHNdx;
    private int STAT_SUS_DRAINNdx;
    private int STAT_SUS_CLAIMNdx;
    private int STAT_SUS_LOGNdx;
    private int EXPANSION_REASONNdx;
    private int STMTNONdx;
    private int STMTNOINdx;

    /**
     * Builds the iterator with the runtime's default fetch size and row limit. Every findColumn
     * call here must succeed, so the result set must expose all ninety-one names looked up below.
     * This list has to stay identical to the one in the three-argument constructor, or one path
     * would leave an index at its default of 0.
     */
    public WCCV11Iter176(RTResultSet resultSet) throws SQLException {
        // Must run first, because findColumn below resolves names against the result set this call
        // hands to the superclass.
        super(resultSet);
        // Resolving names here, instead of in each accessor, turns every later read into a plain
        // indexed get. Any name that cannot be matched surfaces through the SQLException the
        // constructor declares, before any row is read.
        this.SRCTYPENdx = this.findColumn("SRCTYPE");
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
        this.BIND_TIMENdx = this.findColumn("BIND_TIME");
        this.QUERYNONdx = this.findColumn("QUERYNO");
        this.BIND_OWNERNdx = this.findColumn("BIND_OWNER");
        this.BIND_EXPLAIN_OPTIONNdx = this.findColumn("BIND_EXPLAIN_OPTION");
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
        this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
        this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
        this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
        this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
        this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
        this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
        this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
        this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
        this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
        this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
        this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
        this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
        this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
        this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
        this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
        this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
        this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
        this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
        this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
        this.SRCNAMENdx = this.findColumn("SRCNAME");
        this.INSTIDNdx = this.findColumn("INSTID");
        this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
        this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
        this.GROUP_MEMBERNdx = this.findColumn("GROUP_MEMBER");
        this.LITERAL_REPLNdx = this.findColumn("LITERAL_REPL");
        this.STAT_EXECBNdx = this.findColumn("STAT_EXECB");
        this.STAT_GPAGBNdx = this.findColumn("STAT_GPAGB");
        this.STAT_SYNRBNdx = this.findColumn("STAT_SYNRB");
        this.STAT_WRITBNdx = this.findColumn("STAT_WRITB");
        this.STAT_EROWBNdx = this.findColumn("STAT_EROWB");
        this.STAT_PROWBNdx = this.findColumn("STAT_PROWB");
        this.STAT_SORTBNdx = this.findColumn("STAT_SORTB");
        this.STAT_INDXBNdx = this.findColumn("STAT_INDXB");
        this.STAT_RSCNBNdx = this.findColumn("STAT_RSCNB");
        this.STAT_PGRPBNdx = this.findColumn("STAT_PGRPB");
        this.STAT_RIDLIMTBNdx = this.findColumn("STAT_RIDLIMTB");
        this.STAT_RIDSTORBNdx = this.findColumn("STAT_RIDSTORB");
        this.STAT_SUS_LATCHNdx = this.findColumn("STAT_SUS_LATCH");
        this.STAT_SUS_PLATCHNdx = this.findColumn("STAT_SUS_PLATCH");
        this.STAT_SUS_DRAINNdx = this.findColumn("STAT_SUS_DRAIN");
        this.STAT_SUS_CLAIMNdx = this.findColumn("STAT_SUS_CLAIM");
        this.STAT_SUS_LOGNdx = this.findColumn("STAT_SUS_LOG");
        this.EXPANSION_REASONNdx = this.findColumn("EXPANSION_REASON");
        this.STMTNONdx = this.findColumn("STMTNO");
        // STMTNOI is looked up separately from STMTNO, so the two names must both exist as
        // distinct columns in the result set.
        this.STMTNOINdx = this.findColumn("STMTNOI");
    }

    /**
     * Same name-to-index setup as the one-argument constructor. The only difference is that
     * fetchSize and maxRows are handed to the superclass, which controls how rows are fetched and
     * capped. Any column added to or removed from this class must be edited in both constructors.
     */
    public WCCV11Iter176(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        // The fetch and row limits are fixed before any column lookup. The lookups depend only on
        // the result set's column names, not on its rows.
        super(resultSet, fetchSize, maxRows);
        this.SRCTYPENdx = this.findColumn("SRCTYPE");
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
        this.BIND_TIMENdx = this.findColumn("BIND_TIME");
        this.QUERYNONdx = this.findColumn("QUERYNO");
        this.BIND_OWNERNdx = this.findColumn("BIND_OWNER");
        this.BIND_EXPLAIN_OPTIONNdx = this.findColumn("BIND_EXPLAIN_OPTION");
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
        this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
        this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
        this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
        this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
        this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
        this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
        this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
        this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
        this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
        this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
        this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
        this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
        this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
        this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
        this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
        this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
        this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
        this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
        this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
        this.SRCNAMENdx = this.findColumn("SRCNAME");
        this.INSTIDNdx = this.findColumn("INSTID");
        this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
        this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
        this.GROUP_MEMBERNdx = this.findColumn("GROUP_MEMBER");
        this.LITERAL_REPLNdx = this.findColumn("LITERAL_REPL");
        this.STAT_EXECBNdx = this.findColumn("STAT_EXECB");
        this.STAT_GPAGBNdx = this.findColumn("STAT_GPAGB");
        this.STAT_SYNRBNdx = this.findColumn("STAT_SYNRB");
        this.STAT_WRITBNdx = this.findColumn("STAT_WRITB");
        this.STAT_EROWBNdx = this.findColumn("STAT_EROWB");
        this.STAT_PROWBNdx = this.findColumn("STAT_PROWB");
        this.STAT_SORTBNdx = this.findColumn("STAT_SORTB");
        this.STAT_INDXBNdx = this.findColumn("STAT_INDXB");
        this.STAT_RSCNBNdx = this.findColumn("STAT_RSCNB");
        this.STAT_PGRPBNdx = this.findColumn("STAT_PGRPB");
        this.STAT_RIDLIMTBNdx = this.findColumn("STAT_RIDLIMTB");
        this.STAT_RIDSTORBNdx = this.findColumn("STAT_RIDSTORB");
        this.STAT_SUS_LATCHNdx = this.findColumn("STAT_SUS_LATCH");
        this.STAT_SUS_PLATCHNdx = this.findColumn("STAT_SUS_PLATCH");
        this.STAT_SUS_DRAINNdx = this.findColumn("STAT_SUS_DRAIN");
        this.STAT_SUS_CLAIMNdx = this.findColumn("STAT_SUS_CLAIM");
        this.STAT_SUS_LOGNdx = this.findColumn("STAT_SUS_LOG");
        this.EXPANSION_REASONNdx = this.findColumn("EXPANSION_REASON");
        this.STMTNONdx = this.findColumn("STMTNO");
        this.STMTNOINdx = this.findColumn("STMTNOI");
    }

    /**
     * This and every other int, long and float accessor use the NoNull getters. In SQLJ these
     * raise an SQLException when the column holds SQL NULL, instead of quietly returning 0 as a
     * primitive JDBC getter would. A nullable column read through these accessors therefore fails
     * the call rather than producing a zero.
     */
    public int SRCTYPE() throws SQLException {
        return this.resultSet.getIntNoNull(this.SRCTYPENdx);
    }

    /**
     * String accessors use the plain getString. Like a JDBC getter for an object type, it returns
     * null when the column is SQL NULL, so callers must handle a null result.
     */
    public String QUALIFIER() throws SQLException {
        return this.resultSet.getString(this.QUALIFIERNdx);
    }

    public String TEXT() throws SQLException {
        return this.resultSet.getString(this.TEXTNdx);
    }

    /**
     * Returns the column as a Clob handle rather than a String. Text longer than what TEXT()
     * returns has to be read through the Clob's own methods, and the handle follows the Clob rules
     * of the underlying driver.
     */
    public Clob STMT_TEXT_LONG() throws SQLException {
        return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
    }

    public String LITERALS() throws SQLException {
        return this.resultSet.getString(this.LITERALSNdx);
    }

    public String PLANNAME() throws SQLException {
        return this.resultSet.getString(this.PLANNAMENdx);
    }

    public String COLLID() throws SQLException {
        return this.resultSet.getString(this.COLLIDNdx);
    }

    public String PKGNAME() throws SQLException {
        return this.resultSet.getString(this.PKGNAMENdx);
    }

    public String VERSION() throws SQLException {
        return this.resultSet.getString(this.VERSIONNdx);
    }

    /**
     * SECTNOI and QUERYNO are both read with getIntNoNull, so a NULL in either column raises an
     * SQLException rather than yielding 0.
     */
    public int SECTNOI() throws SQLException {
        return this.resultSet.getIntNoNull(this.SECTNOINdx);
    }

    public String REOPT() throws SQLException {
        return this.resultSet.getString(this.REOPTNdx);
    }

    public String PRIMAUTH() throws SQLException {
        return this.resultSet.getString(this.PRIMAUTHNdx);
    }

    public String CURSQLID() throws SQLException {
        return this.resultSet.getString(this.CURSQLIDNdx);
    }

    public String BIND_ISO() throws SQLException {
        return this.resultSet.getString(this.BIND_ISONdx);
    }

    public String BIND_CDATA() throws SQLException {
        return this.resultSet.getString(this.BIND_CDATANdx);
    }

    public String BIND_DYNRL() throws SQLException {
        return this.resultSet.getString(this.BIND_DYNRLNdx);
    }

    public String BIND_DEGRE() throws SQLException {
        return this.resultSet.getString(this.BIND_DEGRENdx);
    }

    public String BIND_SQLRL() throws SQLException {
        return this.resultSet.getString(this.BIND_SQLRLNdx);
    }

    public String BIND_CHOLD() throws SQLException {
        return this.resultSet.getString(this.BIND_CHOLDNdx);
    }

    /**
     * Timestamp accessors return null for an SQL NULL column, unlike the numeric accessors, so a
     * missing time shows up as null instead of an exception.
     */
    public Timestamp CACHED_TS() throws SQLException {
        return this.resultSet.getTimestamp(this.CACHED_TSNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
    }

    public Timestamp LAST_EXPLAIN_TS() throws SQLException {
        return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
    }

    public Timestamp BIND_TIME() throws SQLException {
        return this.resultSet.getTimestamp(this.BIND_TIMENdx);
    }

    /**
     * Read as int, so the column's values must fit in 32 bits for the result to be exact.
     */
    public int QUERYNO() throws SQLException {
        return this.resultSet.getIntNoNull(this.QUERYNONdx);
    }

    public String BIND_OWNER() throws SQLException {
        return this.resultSet.getString(this.BIND_OWNERNdx);
    }

    public String BIND_EXPLAIN_OPTION() throws SQLException {
        return this.resultSet.getString(this.BIND_EXPLAIN_OPTIONNdx);
    }

    /**
     * The STAT_ integer counters are read as int. The same stems with a B suffix, further down,
     * are read as long, so the two families differ in range: int tops out at 2147483647, while
     * long reaches 9223372036854775807.
     */
    public int STAT_EXEC() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
    }

    public int STAT_GPAG() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
    }

    public int STAT_SYNR() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
    }

    public int STAT_WRIT() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
    }

    public int STAT_EROW() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
    }

    public int STAT_PROW() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
    }

    public int STAT_SORT() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
    }

    public int STAT_INDX() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
    }

    public int STAT_RSCN() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
    }

    public int STAT_PGRP() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
    }

    /**
     * Elapsed, CPU and suspension figures are read with getFloatNoNull, so any fractional part is
     * kept but precision is limited to float. For example, a stored 0.1234567891 comes back as
     * about 0.12345679, since a float carries roughly seven significant decimal digits.
     */
    public float STAT_ELAP() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
    }

    public float STAT_CPU() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
    }

    public float STAT_SUS_SYNIO() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
    }

    public float STAT_SUS_LOCK() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
    }

    public float STAT_SUS_SWIT() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
    }

    public float STAT_SUS_GLCK() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
    }

    public float STAT_SUS_OTHR() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
    }

    public float STAT_SUS_OTHW() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
    }

    /**
     * STAT_RIDLIMT and STAT_RIDSTOR are read as int here, while their B-suffixed counterparts
     * below are read as long.
     */
    public int STAT_RIDLIMT() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
    }

    public int STAT_RIDSTOR() throws SQLException {
        return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
    }

    /**
     * Every AVG_ accessor returns float, even where its STAT_ counterpart returns int. For
     * example, AVG_STAT_GPAG can return 12.5 where STAT_GPAG returns only whole numbers. No value
     * is computed here; each one is read straight from its own column.
     */
    public float AVG_STAT_GPAG() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_GPAGNdx);
    }

    public float AVG_STAT_SYNR() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SYNRNdx);
    }

    public float AVG_STAT_WRIT() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_WRITNdx);
    }

    public float AVG_STAT_EROW() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_EROWNdx);
    }

    public float AVG_STAT_PROW() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_PROWNdx);
    }

    public float AVG_STAT_SORT() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SORTNdx);
    }

    public float AVG_STAT_INDX() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_INDXNdx);
    }

    public float AVG_STAT_RSCN() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_RSCNNdx);
    }

    public float AVG_STAT_PGRP() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_PGRPNdx);
    }

    public float AVG_STAT_ELAP() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_ELAPNdx);
    }

    public float AVG_STAT_CPU() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_CPUNdx);
    }

    public float AVG_STAT_SUS_SYNIO() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SYNIONdx);
    }

    public float AVG_STAT_SUS_LOCK() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_LOCKNdx);
    }

    public float AVG_STAT_SUS_SWIT() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SWITNdx);
    }

    public float AVG_STAT_SUS_GLCK() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_GLCKNdx);
    }

    public float AVG_STAT_SUS_OTHR() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHRNdx);
    }

    public float AVG_STAT_SUS_OTHW() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHWNdx);
    }

    /**
     * AVG_STAT_RIDLIMT and AVG_STAT_RIDSTOR follow the same float rule as the other averages,
     * including the NULL-raises-exception behavior of getFloatNoNull.
     */
    public float AVG_STAT_RIDLIMT() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDLIMTNdx);
    }

    public float AVG_STAT_RIDSTOR() throws SQLException {
        return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDSTORNdx);
    }

    /**
     * Returns null for SQL NULL, since it uses getString.
     */
    public String SRCNAME() throws SQLException {
        return this.resultSet.getString(this.SRCNAMENdx);
    }

    /**
     * INSTID and EXPLAIN_STATUS are read as non-null ints, so a row with NULL in either column
     * fails the call.
     */
    public int INSTID() throws SQLException {
        return this.resultSet.getIntNoNull(this.INSTIDNdx);
    }

    public int EXPLAIN_STATUS() throws SQLException {
        return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
    }

    /**
     * STMT_TOKEN, GROUP_MEMBER and LITERAL_REPL are all plain getString reads, with null returned
     * for SQL NULL.
     */
    public String STMT_TOKEN() throws SQLException {
        return this.resultSet.getString(this.STMT_TOKENNdx);
    }

    public String GROUP_MEMBER() throws SQLException {
        return this.resultSet.getString(this.GROUP_MEMBERNdx);
    }

    public String LITERAL_REPL() throws SQLException {
        return this.resultSet.getString(this.LITERAL_REPLNdx);
    }

    /**
     * The B-suffixed counters use getLongNoNull. They share the exception-on-NULL rule with the
     * int counters, but can return values beyond 2147483647.
     */
    public long STAT_EXECB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_EXECBNdx);
    }

    public long STAT_GPAGB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_GPAGBNdx);
    }

    public long STAT_SYNRB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_SYNRBNdx);
    }

    public long STAT_WRITB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_WRITBNdx);
    }

    public long STAT_EROWB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_EROWBNdx);
    }

    public long STAT_PROWB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_PROWBNdx);
    }

    public long STAT_SORTB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_SORTBNdx);
    }

    public long STAT_INDXB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_INDXBNdx);
    }

    public long STAT_RSCNB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_RSCNBNdx);
    }

    public long STAT_PGRPB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_PGRPBNdx);
    }

    /**
     * STAT_RIDLIMTB and STAT_RIDSTORB are the long-ranged reads paired with STAT_RIDLIMT and
     * STAT_RIDSTOR.
     */
    public long STAT_RIDLIMTB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_RIDLIMTBNdx);
    }

    public long STAT_RIDSTORB() throws SQLException {
        return this.resultSet.getLongNoNull(this.STAT_RIDSTORBNdx);
    }

    /**
     * The last suspension figures are floats, like the earlier STAT_SUS_ accessors, and they raise
     * an SQLException on SQL NULL.
     */
    public float STAT_SUS_LATCH() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_LATCHNdx);
    }

    public float STAT_SUS_PLATCH() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_PLATCHNdx);
    }

    public float STAT_SUS_DRAIN() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_DRAINNdx);
    }

    public float STAT_SUS_CLAIM() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_CLAIMNdx);
    }

    public float STAT_SUS_LOG() throws SQLException {
        return this.resultSet.getFloatNoNull(this.STAT_SUS_LOGNdx);
    }

    /**
     * Plain getString read, so a NULL in this column returns null rather than failing.
     */
    public String EXPANSION_REASON() throws SQLException {
        return this.resultSet.getString(this.EXPANSION_REASONNdx);
    }

    /**
     * STMTNO and STMTNOI are separate columns with separate indexes. Both are read as non-null
     * ints, so a NULL in either raises an SQLException.
     */
    public int STMTNO() throws SQLException {
        return this.resultSet.getIntNoNull(this.STMTNONdx);
    }

    /**
     * As with every accessor, this reads the row the cursor currently rests on. Calling it before
     * the first next or after next has returned false does not yield a row value.
     */
    public int STMTNOI() throws SQLException {
        return this.resultSet.getIntNoNull(this.STMTNOINdx);
    }
}
