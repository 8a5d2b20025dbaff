/*
 * Builds AQT objects for an Informix server from the systables and sysviews catalogs over the
 * connection kept by the base class. createAQT finds a view by tabname, takes its accelerator from
 * site and its mart from dbname, and attaches it to the mart node in AcceleratorRoot with empty
 * text. getAQTsForMart lists the views whose dbname and site match the mart and fills in each
 * one's text with a separate getSQLText query. Failures in the first two methods are reported
 * through the StatusManager and give null.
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
 * The Class Informix.
 */
public class InformixAQTUtility extends AQTUtility {

	/**
	 * Instantiates a new Informix aqt utility.
	 *
	 * @param con
	 *            the con
	 */
	public InformixAQTUtility(final Connection con) {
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
	public AQT createAQT(final Database parent, final String aqtNameIgnored, final String aqtName) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		AQT ret = null;
		try {
			final StringBuilder sqlquery = new StringBuilder();

			// site holds the accelerator name and dbname the mart name; a non-null dbname limits
			// the match to views that belong to a mart.
			sqlquery.append("select site as accel_name,");
			sqlquery.append("dbname as mart_name ");
			sqlquery.append("from systables ");
			sqlquery.append("where tabtype='V' ");
			sqlquery.append("and dbname is not null ");
			sqlquery.append("and tabname=?");
			sqlquery.append(";");
			stmt = con.prepareStatement(sqlquery.toString());
			stmt.setString(1, aqtName);
			stmt.executeQuery();
			rs = stmt.getResultSet();

			// Only the first matching row is used; when no row matches, null is returned.
			if (!rs.next()) {
				return ret;
			}
			final String accelName = rs.getString(1);
			final String martName = rs.getString(2);

			final DeployedMart mart = AcceleratorRoot.getInstance().getChild(parent).getChild(accelName)
					.getChild(martName);
			// The text is left empty here; only getAQTsForMart fills it in through getSQLText.
			ret = new AQT(aqtName, "", mart);
		} catch (final SQLException e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt",
					NLS.bind(AqtErrorMessages.AQT00054I, e.getLocalizedMessage()), e));
		} finally {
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
			String aqtname = "";
			final StringBuilder sqlquery = new StringBuilder();

			sqlquery.append("select tabname as aqt_name ");
			sqlquery.append("from systables ");
			sqlquery.append("where tabtype='V' ");
			// The placeholders are bound as dbname = mart name and site = accelerator name, in the
			// same order as the setString calls below.
			sqlquery.append("and dbname=?");
			sqlquery.append(" and site=?");
			sqlquery.append(";");
			stmt = con.prepareStatement(sqlquery.toString());
			stmt.setString(1, martName);
			stmt.setString(2, accelName);
			stmt.executeQuery();
			rs = stmt.getResultSet();
			// Each listed view triggers one more query, so N views take N + 1 statements;
			// getSQLText opens and closes its own statement while this result set stays open on
			// the same connection.
			while (rs.next()) {
				aqtname = rs.getString(1);
				final String sql = getSQLText(aqtname);
				ret.add(new AQT(aqtname, sql, mart));
			}
		} catch (final Exception e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt",
					NLS.bind(AqtErrorMessages.AQT00054I, e.getLocalizedMessage()), e));
			// Any exception, including one while reading the mart's names, returns null in place
			// of a partial list.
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

	/**
	 * Joins all viewtext rows for the table name into one string, ordered by their sequence
	 * number.
	 */
	protected String getSQLText(final String aqtname) {
		final StringBuilder ret = new StringBuilder();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {

			final StringBuilder sqlquery = new StringBuilder();

			sqlquery.append("select viewtext ");
			sqlquery.append("from sysviews v, systables t ");
			sqlquery.append("where v.tabid = t.tabid ");
			sqlquery.append("and t.tabname = ?");
			// Ordering by seqno puts the text pieces in sequence, so rows "SELECT * " and "FROM t"
			// give "SELECT * FROM t".
			sqlquery.append(" order by v.seqno");
			sqlquery.append(";");
			stmt = con.prepareStatement(sqlquery.toString());
			stmt.setString(1, aqtname);
			stmt.executeQuery();
			rs = stmt.getResultSet();
			// When no row matches, the builder stays empty and the view gets "" as its text.
			while (rs.next()) {
				ret.append(rs.getString(1));
			}
		} catch (final Exception e) {
			// on failure the text is returned empty
			ret.setLength(0);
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
		return ret.toString();
	}

}
