/*
 * Reads the partitioning layout of one DB2 for z/OS table from the catalog into a
 * PartitionedTable. readPartition runs its steps on one statement. It finds the table's database
 * and table space in SYSTABLES and reads partition count and type from SYSTABLESPACE. It adds one
 * partition per SYSTABLEPART row in logical order, then adds the key columns from either
 * SYSCOLUMNS or the partitioning index's SYSKEYS. Null comes back when a lookup finds no row or
 * the table is not partitioned, and every value spliced into SQL first passes through daa, which
 * doubles single quotes.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTable;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTableUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Utility class to work with multi-partition tables
 */
public class DB2PartitionedTableUtil implements PartitionedTableUtils {

	/**
	 * NLS.bind patterns: each '' turns into one quote after binding, so ''{0}'' becomes a quoted
	 * SQL literal holding a value already escaped by daa.
	 */
	private static final String SEL_SYS_TABLES = "select DBNAME, TSNAME "
			+ " from SYSIBM.SYSTABLES "
			+ " where CREATOR = ''{0}''"
			+ "    and NAME = ''{1}''";
	private static final String SEL_SYS_TABLE_SPACE = "select PARTITIONS, TYPE "
			+ " from SYSIBM.SYSTABLESPACE "
			+ " where DBNAME = ''{0}''"
			+ "    and NAME = ''{1}''";
	private static final String SEL_SYS_TABLE_PART = "select PARTITION, LOGICAL_PART, LIMITKEY, IXNAME, IXCREATOR, "
			+ "      CARDF, AVGROWLEN, CREATEDTS, ALTEREDTS "
			+ " from SYSIBM.SYSTABLEPART "
			+ " where DBNAME = ''{0}''"
			+ "    and TSNAME = ''{1}''"
			+ "  order by LOGICAL_PART";
	private static final String SEL_SYS_COLUMNS = "select NAME, PARTKEY_COLSEQ, PARTKEY_ORDERING "
			+ " from SYSIBM.SYSCOLUMNS "
			+ " where PARTKEY_COLSEQ > 0"
			+ "    and PARTKEY_ORDERING in ( ''A'', ''D'' )"
			+ "    and TBCREATOR = ''{0}''"
			+ "    and TBNAME = ''{1}''"
			+ "  order by PARTKEY_COLSEQ";
	private static final String SEL_SYS_KEYS = "select COLNAME, COLSEQ, ORDERING "
			+ " from SYSIBM.SYSKEYS "
			+ " where ORDERING in ( ''A'', ''D'' )"
			+ "    and IXCREATOR = ''{0}''"
			+ "    and IXNAME = ''{1}''"
			+ "  order by COLSEQ";

	private static DB2PartitionedTableUtil cSingleton;

	/**
	 * Synchronized so that concurrent first calls still create just one shared instance.
	 */
	public static synchronized DB2PartitionedTableUtil getInstance() {
		if (null == cSingleton) {
			cSingleton = new DB2PartitionedTableUtil();
		}

		return cSingleton;
	}

	private DB2PartitionedTableUtil() {
	}

	@Override
	public PartitionedTable readPartition(String creator, String name, Connection sqlConn, IProgressMonitor monitor) throws SQLException {
		PartitionedTable table = null;
		Statement stmt = null;
		ResultSet rset = null;
		int partCount;
		String dbName;
		String tsName;
		String tsType;

		try {
			// Five units of work, one for each worked(1) below; an early return skips the rest,
			// but done is still called in finally.
			monitor.beginTask(Messages.PartitionedTableUtilsForDB2_MonitorPartitionReadingText, 5);

			// now read in the partitioning info

			stmt = sqlConn.createStatement();
			monitor.worked(1);

			// get the DBNAME and TSNAME for this base table

			rset = stmt.executeQuery(NLS.bind(SEL_SYS_TABLES, daa(creator), daa(name)));
			// No catalog row for this creator and name ends the read with null; the finally block
			// still closes the statement.
			if ( false == rset.next() ) {
				// expected results not returned
				return null;
			}
			dbName = rset.getString( 1 );
			tsName = rset.getString( 2 );
			rset.close();
			monitor.worked(1);

			// lookup the tablespace for the partition count and type

			rset = stmt.executeQuery(NLS.bind(SEL_SYS_TABLE_SPACE, daa(dbName), daa(tsName)));
			if ( false == rset.next() ) {
				// expected results not returned
				return null;
			}
			partCount = rset.getInt( 1 );
			tsType = rset.getString( 2 );
			rset.close();
			monitor.worked(1);

			// table must be partitioned and its tablespace not of type G
			if ( 0 == partCount || "G".equals( tsType ) ) {
				// not partitioned
				return null;
			}

			table = new PartitionedTable(creator, name);

			// build up the partitioning key

			boolean doGetColumns = true;
			String ixCreator = null, ixName = null;

			rset = stmt.executeQuery(NLS.bind(SEL_SYS_TABLE_PART, daa(dbName), daa(tsName)));
			while(rset.next()) {
				int part = rset.getInt( 1 );
				int logPart = rset.getInt( 2 );
				String limitKey = rset.getString( 3 );
				double partCardF = rset.getDouble( 6 );
				int partAvgRowLen = rset.getInt( 7 );
				Timestamp createdTs = rset.getTimestamp( 8 );
				Timestamp alteredTs = rset.getTimestamp( 9 );
				// Keeps the later of the creation and alteration times as the partition's last
				// update; for example, created at 10:00 and altered at 12:00 gives 12:00.
				Timestamp lastUpdateTs = ( createdTs.compareTo( alteredTs ) < 0 ) ? alteredTs : createdTs;
				table.addPartition(part, logPart, limitKey, partCardF, partAvgRowLen, lastUpdateTs);

				// Index creator and name come only from the first row, which is the lowest
				// LOGICAL_PART because of the query's ordering.
				if ( doGetColumns ) {
					ixName = rset.getString( 4 );
					ixCreator = rset.getString( 5 );
					doGetColumns = false;
				}
			}
			rset.close();
			// Empty index name and creator send the key lookup to SYSCOLUMNS, ordered by
			// PARTKEY_COLSEQ; otherwise the columns come from that index's SYSKEYS, ordered by
			// COLSEQ.
			monitor.worked(1);

			// get all of the columns that comprise the partitioning key

			if ( 0 == ixName.length() && 0 == ixCreator.length() ) {
				// + read the columns from syscolumns
				rset = stmt.executeQuery(NLS.bind(SEL_SYS_COLUMNS, daa(creator), daa(name)));
				while( rset.next() ) {
					// Ordering D maps to DESC and any other value to ASC; both queries return only
					// rows ordered A or D.
					table.addColumn(rset.getString( 1 ), (( "D".equals( rset.getString( 3 ) ) ) ? PartitionedTable.SortOrder.DESC : PartitionedTable.SortOrder.ASC ));
				}
				rset.close();
			}
			else {
				// + read the columns from syskeys
				rset = stmt.executeQuery(NLS.bind(SEL_SYS_KEYS, daa(ixCreator), daa(ixName)));
				while( rset.next() ) {
					table.addColumn(rset.getString( 1 ), (( "D".equals( rset.getString( 3 ) ) ) ? PartitionedTable.SortOrder.DESC : PartitionedTable.SortOrder.ASC ));
				}
				rset.close();
			}
			monitor.worked(1);

		} finally {
			// Closes whichever result set is still open; result sets from earlier steps were
			// already closed after use.
			ConnectionManager.close(rset, stmt, null);

			monitor.done();
		}

		return table;
	}

	/**
	 * Escape single quotes.
	 */
	public static String daa(String s) {
		// Counts the quotes first so the output array can be sized exactly; for example, A'B has
		// one quote and becomes the 4-character A''B. With no quote, the input itself is returned.
		int quoteCount = 0;
		char[] buffer;
		char c;

		for ( int index = 0, slen = s.length(); index < slen; index++ ) {
			if ( s.charAt( index ) == '\'' ) {
				quoteCount++;
			}
		}

		if ( 0 == quoteCount ) {
			return s;
		}

		buffer = new char[ quoteCount + s.length() ];
		// destIndex takes one extra step after each quote, so the doubled quote lands directly
		// after the original.
		for ( int srcIndex = 0, destIndex = 0, slen = s.length(); srcIndex < slen; srcIndex++, destIndex++ ) {
			c = s.charAt( srcIndex );
			buffer[ destIndex ] = c;
			if ( '\'' == c ) {
				destIndex++;
				buffer[ destIndex ] = '\'';
			}
		}

		return new String( buffer );
	}
}
