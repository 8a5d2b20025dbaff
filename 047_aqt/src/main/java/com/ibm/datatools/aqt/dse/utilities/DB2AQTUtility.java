/*
 * Builds AQT objects for a DB2 subsystem by querying the catalog views SYSIBM.SYSVIEWS joined with
 * SYSIBM.SYSTABLES, limited to creator 'DSNAQT' and type 'M', over the connection kept by the base
 * class. createAQT looks up one view by name and attaches it to its mart node under the
 * AcceleratorRoot tree, while getAQTsForMart lists every such view for one mart's accelerator and
 * name. In both, a view's text is spread over several rows ordered by seqno, and those pieces are
 * concatenated into one statement. SQL failures are reported through the StatusManager and not
 * thrown, so callers get null instead of an exception.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.AQT;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The Class DB2AQTUtility.
 */
public class DB2AQTUtility extends AQTUtility {

	/**
	 * Instantiates a new dB2 aqt utility.
	 *
	 * @param con
	 *            the con
	 */
	public DB2AQTUtility(final Connection con) {
		super(con);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.datatools.aqt.dse.utilities.AQTUtility#createAQT(org.eclipse.datatools
	 * .modelbase.sql.schema.Database, java.lang.String, java.lang.String)
	 */
	@Override
	public AQT createAQT(final Database parent, final String martName, final String aqtName) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		AQT ret = null;
		try {
			final StringBuilder sqlquery = new StringBuilder();

			// The location column supplies the accelerator name and REMARKS the mart name;
			// together they choose the path to the mart node in AcceleratorRoot.
			sqlquery.append("select location as accelName,");
			sqlquery.append("        REMARKS as martName,");
			sqlquery.append("        v.text  "); // aqtCmd
			sqlquery.append(" from sysibm.sysviews v,");
			sqlquery.append("        sysibm.systables t");
			sqlquery.append("   where v.creator = t.creator and v.name = t.name and ");
			sqlquery.append("        v.creator = 'DSNAQT' and v.type='M'");
			sqlquery.append("   and t.name =?");
			sqlquery.append(" ");
			sqlquery.append(" ");
			// Ordering by seqno keeps the pieces of the view text in sequence, so appending them
			// in row order rebuilds the full statement.
			sqlquery.append(" order by v.name, v.creator, v.seqno;");
			stmt = con.prepareStatement(sqlquery.toString());
			stmt.setString(1, aqtName);
			stmt.executeQuery();
			rs = stmt.getResultSet();
			String accelName = "";
			String martNamechk = "";
			final StringBuilder aqtCmd = new StringBuilder();

			// Every row repeats the accelerator and mart, so the last row's values are kept, while
			// text from every row is appended; for example, rows with texts "SELECT A " and "FROM
			// T" give "SELECT A FROM T".
			while (rs.next()) {
				accelName = rs.getString(1);
				martNamechk = rs.getString(2);
				aqtCmd.append(rs.getString(3));
			}

			// When no row matches, all three values stay empty and null is returned.
			if (accelName.isEmpty() || martNamechk.isEmpty() || aqtCmd.length() <= 0) {
				return ret;
			}
			// Walks database, then accelerator, then mart children of the singleton root, using
			// the names read from the catalog.
			final DeployedMart mart = AcceleratorRoot.getInstance().getChild(parent).getChild(accelName)
					.getChild(martNamechk);
			ret = new AQT(aqtName, aqtCmd.toString(), mart);
		} catch (final SQLException e) {
			// Reported and not rethrown, so ret stays null for the caller.
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt",
					NLS.bind(AqtErrorMessages.AQT00054I, e.getLocalizedMessage()), e));
		} finally {
			// Null is passed for the connection, so only the result set and statement are released
			// and the connection held by this object stays open.
			ConnectionManager.close(rs, stmt, null);
		}
		return ret;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.datatools.aqt.dse.utilities.AQTUtility#getAQTsForMart(com.ibm.datatools
	 * .aqt.dse.DeployedMart)
	 */
	@Override
	public List<AQT> getAQTsForMart(final DeployedMart mart) {
		List<AQT> ret = new ArrayList<AQT>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			final String accelName = mart.getAccelerator().getName();
			final String martName = mart.getName();
			final StringBuilder sqlquery = new StringBuilder();
			// Matches on location and REMARKS, which hold the accelerator and mart names, and
			// returns each view's name with its text pieces.
			sqlquery.append(
					"select t.name as aqtName, v.text from sysibm.sysviews v, sysibm.systables t where v.creator = t.creator and v.name = t.name and ");
			sqlquery.append("v.creator = 'DSNAQT' and v.type='M' and ");
			sqlquery.append("location=? ");
			sqlquery.append("and REMARKS=? ");
			sqlquery.append("order by v.name, v.creator, v.seqno;");

			stmt = con.prepareStatement(sqlquery.toString());
			stmt.setString(1, accelName);
			stmt.setString(2, martName);
			stmt.executeQuery();

			rs = stmt.getResultSet();
			String curName = "";
			String curSql = "";
			String value;
			String name;
			// the view text of one AQT is spread over consecutive rows
			while (rs.next()) {
				name = rs.getString(1);
				value = rs.getString(2);
				// Ordering by v.name keeps the rows of one view together: a repeated name extends
				// the text, and a new name first adds the finished previous view. For example,
				// rows (A,"x"), (A,"y"), (B,"z") add A with "xy" when B is seen, and B with "z"
				// after the loop.
				if (name.equals(curName)) {
					curSql = curSql + value;
				} else {
					// curName is empty only before the first row, so nothing is added at that
					// point.
					if (!curName.isEmpty()) {
						ret.add(new AQT(curName, curSql, mart));
					}
					curName = name;
					curSql = value;
				}

			}
			// Adds the last group, which the loop never flushes; with no rows the list stays
			// empty.
			if (!curName.isEmpty()) {
				ret.add(new AQT(curName, curSql, mart));
			}

		} catch (final Exception e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt",
					NLS.bind(AqtErrorMessages.AQT00054I, e.getLocalizedMessage()), e));
			// Any failure, including one while reading the mart's names, returns null rather than
			// a partial list, so callers can tell an error from an empty mart.
			ret = null;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (final SQLException e) {
					// No need to consume these exceptions
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (final SQLException e) {
					// No need to consume these exceptions
				}
			}
		}
		return ret;
	}

}
