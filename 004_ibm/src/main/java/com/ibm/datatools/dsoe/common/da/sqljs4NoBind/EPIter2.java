/*
 * Wraps one query result as twenty-two typed accessors. Most of their names start with B;
 * SPARTITIONS is the exception. Each constructor resolves every name to a column index before any
 * row is read. The accessors then read the current row by those indexes, so each one is valid only
 * after next() has returned true. Values map to String, Timestamp, primitive int or primitive
 * double. The primitive types are read with the NoNull readers, since they have no null form.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named SQLJ iterator; column indexes are looked up by name once, when the iterator is created.
 */
class EPIter2 extends ResultSetIterImpl implements NamedIterator
{
	/**
	 * Declares the iterator holdable, the SQLJ with-clause setting under which its cursor stays
	 * open across a commit.
	 */
	static final public boolean holdability = true;
	
	
	private int BCREATEDBYNdx;
	private int SPARTITIONSNdx;
	private int BNUM_DEP_MQTSNdx;
	private int BAVGROWLENNdx;
	private int BSPACEFNdx;
	private int BENCODING_SCHEMENdx;
	private int BPCTROWCOMPNdx;
	private int BSTATUSNdx;
	private int BKEYCOLUMNSNdx;
	private int BPCTPAGESNdx;
	private int BEDPROCNdx;
	private int BCOLCOUNTNdx;
	private int BALTEREDTSNdx;
	private int BSPLIT_ROWSNdx;
	private int BDBNAMENdx;
	private int BTSNAMENdx;
	private int BSTATSTIMENdx;
	private int BCARDFNdx;
	private int BNPAGESNdx;
	private int BPARTKEYCOLNUMNdx;
	private int BRECLENGTHNdx;
	private int BTYPENdx;
	public EPIter2(RTResultSet profile) throws SQLException{
		super(profile);
		// Each name must match a label in the query's select list exactly. The index cached here
		// is the only way the accessors find their column, so the query and these lookups must
		// change together.
		BTYPENdx = findColumn("BTYPE");
		BRECLENGTHNdx = findColumn("BRECLENGTH");
		BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
		BNPAGESNdx = findColumn("BNPAGES");
		BCARDFNdx = findColumn("BCARDF");
		BSTATSTIMENdx = findColumn("BSTATSTIME");
		BTSNAMENdx = findColumn("BTSNAME");
		BDBNAMENdx = findColumn("BDBNAME");
		BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
		BALTEREDTSNdx = findColumn("BALTEREDTS");
		BCOLCOUNTNdx = findColumn("BCOLCOUNT");
		BEDPROCNdx = findColumn("BEDPROC");
		BPCTPAGESNdx = findColumn("BPCTPAGES");
		BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
		BSTATUSNdx = findColumn("BSTATUS");
		BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
		BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
		BSPACEFNdx = findColumn("BSPACEF");
		BAVGROWLENNdx = findColumn("BAVGROWLEN");
		BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
		// This name lacks the B prefix the other lookups share. It is matched exactly as written,
		// so the query's column must carry this same label.
		SPARTITIONSNdx = findColumn("SPARTITIONS");
		BCREATEDBYNdx = findColumn("BCREATEDBY");
	}
	public EPIter2(RTResultSet profile, int fetchSize, int maxRows) throws SQLException
	{
		// The fetch size and maximum row count go to the base class first. Then the same
		// twenty-two lookups run in the same order as in the other constructor, which they must
		// keep matching.
		super(profile, fetchSize, maxRows);
		BTYPENdx = findColumn("BTYPE");
		BRECLENGTHNdx = findColumn("BRECLENGTH");
		BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
		BNPAGESNdx = findColumn("BNPAGES");
		BCARDFNdx = findColumn("BCARDF");
		BSTATSTIMENdx = findColumn("BSTATSTIME");
		BTSNAMENdx = findColumn("BTSNAME");
		BDBNAMENdx = findColumn("BDBNAME");
		BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
		BALTEREDTSNdx = findColumn("BALTEREDTS");
		BCOLCOUNTNdx = findColumn("BCOLCOUNT");
		BEDPROCNdx = findColumn("BEDPROC");
		BPCTPAGESNdx = findColumn("BPCTPAGES");
		BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
		BSTATUSNdx = findColumn("BSTATUS");
		BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
		BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
		BSPACEFNdx = findColumn("BSPACEF");
		BAVGROWLENNdx = findColumn("BAVGROWLEN");
		BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
		SPARTITIONSNdx = findColumn("SPARTITIONS");
		BCREATEDBYNdx = findColumn("BCREATEDBY");
	}
	
	
	public String BTYPE() throws SQLException
	{
		return this.resultSet.getString(BTYPENdx);
	}
	
	public int BRECLENGTH() throws SQLException
	{
		return this.resultSet.getIntNoNull(BRECLENGTHNdx);
	}
	
	public int BPARTKEYCOLNUM() throws SQLException
	{
		return this.resultSet.getIntNoNull(BPARTKEYCOLNUMNdx);
	}
	
	public double BNPAGES() throws SQLException
	{
		// BNPAGES is read as a double rather than an int, using the NoNull reader because the
		// return type is primitive.
		return this.resultSet.getDoubleNoNull(BNPAGESNdx);
	}
	
	public double BCARDF() throws SQLException
	{
		return this.resultSet.getDoubleNoNull(BCARDFNdx);
	}
	
	public Timestamp BSTATSTIME() throws SQLException
	{
		return this.resultSet.getTimestamp(BSTATSTIMENdx);
	}
	
	public String BTSNAME() throws SQLException
	{
		return this.resultSet.getString(BTSNAMENdx);
	}
	
	public String BDBNAME() throws SQLException
	{
		return this.resultSet.getString(BDBNAMENdx);
	}
	
	public String BSPLIT_ROWS() throws SQLException
	{
		return this.resultSet.getString(BSPLIT_ROWSNdx);
	}
	
	public Timestamp BALTEREDTS() throws SQLException
	{
		// This is the second Timestamp column. Like BSTATSTIME, it is returned through the plain
		// reader, so the reference it yields can be null.
		return this.resultSet.getTimestamp(BALTEREDTSNdx);
	}
	
	public int BCOLCOUNT() throws SQLException
	{
		return this.resultSet.getIntNoNull(BCOLCOUNTNdx);
	}
	
	public String BEDPROC() throws SQLException
	{
		return this.resultSet.getString(BEDPROCNdx);
	}
	
	public int BPCTPAGES() throws SQLException
	{
		return this.resultSet.getIntNoNull(BPCTPAGESNdx);
	}
	
	public int BKEYCOLUMNS() throws SQLException
	{
		return this.resultSet.getIntNoNull(BKEYCOLUMNSNdx);
	}
	
	public String BSTATUS() throws SQLException
	{
		return this.resultSet.getString(BSTATUSNdx);
	}
	
	public int BPCTROWCOMP() throws SQLException
	{
		return this.resultSet.getIntNoNull(BPCTROWCOMPNdx);
	}
	
	public String BENCODING_SCHEME() throws SQLException
	{
		return this.resultSet.getString(BENCODING_SCHEMENdx);
	}
	
	public double BSPACEF() throws SQLException
	{
		return this.resultSet.getDoubleNoNull(BSPACEFNdx);
	}
	
	public int BAVGROWLEN() throws SQLException
	{
		return this.resultSet.getIntNoNull(BAVGROWLENNdx);
	}
	
	public int BNUM_DEP_MQTS() throws SQLException
	{
		return this.resultSet.getIntNoNull(BNUM_DEP_MQTSNdx);
	}
	
	public int SPARTITIONS() throws SQLException
	{
		// Reads the column cached under SPARTITIONSNdx. The value comes back as a primitive int
		// through the NoNull reader, like the other int columns.
		return this.resultSet.getIntNoNull(SPARTITIONSNdx);
	}
	
	public String BCREATEDBY() throws SQLException
	{
		return this.resultSet.getString(BCREATEDBYNdx);
	}
	

}
