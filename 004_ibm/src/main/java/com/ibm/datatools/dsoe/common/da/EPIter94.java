/*
 * Wraps a database result set as a named iterator over twenty-nine columns holding text, int,
 * double and timestamp values. Either constructor first hands the result set to the base iterator,
 * then resolves every column name to its position once and stores it in a private index field.
 * Each accessor reads the current row's value at its stored position. Callers move between rows
 * through the base class and call accessors for the row they are on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/*
 * Class for SQLJ iterator definition EPIter94
 */

@SuppressWarnings({ "unused", "rawtypes" })
class EPIter94 extends ResultSetIterImpl implements NamedIterator
{
	// Class constant that marks the iterator holdable, the JDBC term for a cursor that stays open
	// after a commit; it applies to the class, not to any one instance.
	public static final boolean holdability = true;

	// Default constructor
	public EPIter94(RTResultSet rs) throws SQLException 
	{
		// The base class must own the result set before findColumn can search it, so super has to
		// come first; resolving each name to a position here spares the accessors a name lookup on
		// every row.
		super(rs);
		// A name missing from the result set makes the lookup throw SQLException, and no iterator
		// is built; a column added to the query needs a line in both constructors plus a matching
		// field and accessor.
		inameIndex = findColumn("INAME");
		icreatorIndex = findColumn("ICREATOR");
		iuniqueruleIndex = findColumn("IUNIQUERULE");
		icolcountIndex = findColumn("ICOLCOUNT");
		iclusteringIndex = findColumn("ICLUSTERING");
		iclusteredIndex = findColumn("ICLUSTERED");
		inleafIndex = findColumn("INLEAF");
		inlevelsIndex = findColumn("INLEVELS");
		istatstimeIndex = findColumn("ISTATSTIME");
		iindextypeIndex = findColumn("IINDEXTYPE");
		ifirstkeycardfIndex = findColumn("IFIRSTKEYCARDF");
		ifullkeycardfIndex = findColumn("IFULLKEYCARDF");
		iclusterratiofIndex = findColumn("ICLUSTERRATIOF");
		ipaddedIndex = findColumn("IPADDED");
		iindexspaceIndex = findColumn("IINDEXSPACE");
		ibpoolIndex = findColumn("IBPOOL");
		ipgsizeIndex = findColumn("IPGSIZE");
		ieraseruleIndex = findColumn("IERASERULE");
		iclosseruleIndex = findColumn("ICLOSERULE");
		ispaceIndex = findColumn("ISPACE");
		ipiecesizeIndex = findColumn("IPIECESIZE");
		idatarepeatfactorfIndex = findColumn("IDATAREPEATFACTORF");
		ikeytargetCountIndex = findColumn("IKEYTARGET_COUNT");
		iuniqueCountIndex = findColumn("IUNIQUE_COUNT");
		iixExtensionTypeIndex = findColumn("IIX_EXTENSION_TYPE");
		icompressIndex = findColumn("ICOMPRESS");
		kcolnameIndex = findColumn("KCOLNAME");
		kcolseqIndex = findColumn("KCOLSEQ");
		korderingIndex = findColumn("KORDERING");
	}

	// Constructor permitting iterator options
	public EPIter94(RTResultSet rs, int fetchSize, int maxRows) throws SQLException
	{
		// Runs the same lookups as the default constructor; the fetch size and maximum row count
		// go only to the base class and do not change which columns are resolved.
		super(rs, fetchSize, maxRows);
		inameIndex = findColumn("INAME");
		icreatorIndex = findColumn("ICREATOR");
		iuniqueruleIndex = findColumn("IUNIQUERULE");
		icolcountIndex = findColumn("ICOLCOUNT");
		iclusteringIndex = findColumn("ICLUSTERING");
		iclusteredIndex = findColumn("ICLUSTERED");
		inleafIndex = findColumn("INLEAF");
		inlevelsIndex = findColumn("INLEVELS");
		istatstimeIndex = findColumn("ISTATSTIME");
		iindextypeIndex = findColumn("IINDEXTYPE");
		ifirstkeycardfIndex = findColumn("IFIRSTKEYCARDF");
		ifullkeycardfIndex = findColumn("IFULLKEYCARDF");
		iclusterratiofIndex = findColumn("ICLUSTERRATIOF");
		ipaddedIndex = findColumn("IPADDED");
		iindexspaceIndex = findColumn("IINDEXSPACE");
		ibpoolIndex = findColumn("IBPOOL");
		ipgsizeIndex = findColumn("IPGSIZE");
		ieraseruleIndex = findColumn("IERASERULE");
		iclosseruleIndex = findColumn("ICLOSERULE");
		ispaceIndex = findColumn("ISPACE");
		ipiecesizeIndex = findColumn("IPIECESIZE");
		idatarepeatfactorfIndex = findColumn("IDATAREPEATFACTORF");
		ikeytargetCountIndex = findColumn("IKEYTARGET_COUNT");
		iuniqueCountIndex = findColumn("IUNIQUE_COUNT");
		iixExtensionTypeIndex = findColumn("IIX_EXTENSION_TYPE");
		icompressIndex = findColumn("ICOMPRESS");
		kcolnameIndex = findColumn("KCOLNAME");
		kcolseqIndex = findColumn("KCOLSEQ");
		korderingIndex = findColumn("KORDERING");
	}

	// Column Accessor methods
	public String INAME() throws SQLException
	{
		// String accessors pass JDBC getString results straight through, so a NULL column comes
		// back as null.
		return		resultSet.getString(inameIndex)	;
	}

	public String ICREATOR() throws SQLException
	{
		return		resultSet.getString(icreatorIndex)	;
	}

	public String IUNIQUERULE() throws SQLException
	{
		return		resultSet.getString(iuniqueruleIndex)	;
	}

	public int ICOLCOUNT() throws SQLException
	{
		// A primitive int cannot hold SQL NULL, so the NoNull getter is used; a NULL here surfaces
		// as an SQLException rather than as 0.
		return		resultSet.getIntNoNull(icolcountIndex)	;
	}

	public String ICLUSTERING() throws SQLException
	{
		return		resultSet.getString(iclusteringIndex)	;
	}

	public String ICLUSTERED() throws SQLException
	{
		return		resultSet.getString(iclusteredIndex)	;
	}

	public int INLEAF() throws SQLException
	{
		return		resultSet.getIntNoNull(inleafIndex)	;
	}

	public int INLEVELS() throws SQLException
	{
		return		resultSet.getIntNoNull(inlevelsIndex)	;
	}

	public Timestamp ISTATSTIME() throws SQLException
	{
		// Unlike the int and double accessors, this Timestamp may be null when the column is NULL.
		return		resultSet.getTimestamp(istatstimeIndex)	;
	}

	public String IINDEXTYPE() throws SQLException
	{
		return		resultSet.getString(iindextypeIndex)	;
	}

	public double IFIRSTKEYCARDF() throws SQLException
	{
		// Double columns follow the same rule as the int ones: a NULL value does not come back as
		// 0.0 but as an SQLException.
		return		resultSet.getDoubleNoNull(ifirstkeycardfIndex)	;
	}

	public double IFULLKEYCARDF() throws SQLException
	{
		return		resultSet.getDoubleNoNull(ifullkeycardfIndex)	;
	}

	public double ICLUSTERRATIOF() throws SQLException
	{
		return		resultSet.getDoubleNoNull(iclusterratiofIndex)	;
	}

	public String IPADDED() throws SQLException
	{
		return		resultSet.getString(ipaddedIndex)	;
	}

	public String IINDEXSPACE() throws SQLException
	{
		return		resultSet.getString(iindexspaceIndex)	;
	}

	public String IBPOOL() throws SQLException
	{
		return		resultSet.getString(ibpoolIndex)	;
	}

	public int IPGSIZE() throws SQLException
	{
		return		resultSet.getIntNoNull(ipgsizeIndex)	;
	}

	public String IERASERULE() throws SQLException
	{
		return		resultSet.getString(ieraseruleIndex)	;
	}

	public String ICLOSERULE() throws SQLException
	{
		// Reads the position that both constructors stored from column ICLOSERULE into the field
		// iclosseruleIndex; renaming the field or the column must keep that pairing intact.
		return		resultSet.getString(iclosseruleIndex)	;
	}

	public int ISPACE() throws SQLException
	{
		return		resultSet.getIntNoNull(ispaceIndex)	;
	}

	public int IPIECESIZE() throws SQLException
	{
		return		resultSet.getIntNoNull(ipiecesizeIndex)	;
	}

	public double IDATAREPEATFACTORF() throws SQLException
	{
		return		resultSet.getDoubleNoNull(idatarepeatfactorfIndex)	;
	}

	public int IKEYTARGET_COUNT() throws SQLException
	{
		return		resultSet.getIntNoNull(ikeytargetCountIndex)	;
	}

	public int IUNIQUE_COUNT() throws SQLException
	{
		return		resultSet.getIntNoNull(iuniqueCountIndex)	;
	}

	public String IIX_EXTENSION_TYPE() throws SQLException
	{
		return		resultSet.getString(iixExtensionTypeIndex)	;
	}

	public String ICOMPRESS() throws SQLException
	{
		return		resultSet.getString(icompressIndex)	;
	}

	public String KCOLNAME() throws SQLException
	{
		return		resultSet.getString(kcolnameIndex)	;
	}

	public int KCOLSEQ() throws SQLException
	{
		return		resultSet.getIntNoNull(kcolseqIndex)	;
	}

	public String KORDERING() throws SQLException
	{
		return		resultSet.getString(korderingIndex)	;
	}

	// Private data members
	private int inameIndex;
	// Each position is set once in a constructor and never reassigned, so one iterator always
	// reads the same column layout; an unassigned field would stay 0, which is not a valid JDBC
	// column position.
	private int icreatorIndex;
	private int iuniqueruleIndex;
	private int icolcountIndex;
	private int iclusteringIndex;
	private int iclusteredIndex;
	private int inleafIndex;
	private int inlevelsIndex;
	private int istatstimeIndex;
	private int iindextypeIndex;
	private int ifirstkeycardfIndex;
	private int ifullkeycardfIndex;
	private int iclusterratiofIndex;
	private int ipaddedIndex;
	private int iindexspaceIndex;
	private int ibpoolIndex;
	private int ipgsizeIndex;
	private int ieraseruleIndex;
	private int iclosseruleIndex;
	private int ispaceIndex;
	private int ipiecesizeIndex;
	private int idatarepeatfactorfIndex;
	private int ikeytargetCountIndex;
	private int iuniqueCountIndex;
	private int iixExtensionTypeIndex;
	private int icompressIndex;
	private int kcolnameIndex;
	private int kcolseqIndex;
	private int korderingIndex;
}
