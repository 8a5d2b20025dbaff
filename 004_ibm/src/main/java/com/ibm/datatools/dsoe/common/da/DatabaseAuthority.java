/*
 * Maps each feature component to an on/off flag for each kind of product license, and picks one of
 * those tables for a database connection. Five static maps are filled once in a static initializer
 * when the class loads. getAuthority then connects with the given connection information, asks the
 * license manager for the license, and switches on its type to choose a table. Each failure along
 * the way, and any license type the switch does not list, leaves the base table as the answer. The
 * result is the shared static map itself, not a copy.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * About: it is a class to define the
 * functionality authority based on the product license information.
 */
public class DatabaseAuthority
{
	/**
	 * Passed to the tracer as the class name when getAuthority records a license-check exception.
	 */
	public final static String CLASS_NAME = DatabaseAuthority.class.getName();

	/**
	 * Table used when no license can be read, and for a BASE license. Tuning report, APG, SQL
	 * capture, query formatter, query report, SA and SQL service are on; every other component is
	 * off.
	 */
	public static Map<COMPONENT, Boolean> OE_BASE = new HashMap<COMPONENT, Boolean>();

	/**
	 * Table for a QT license. It adds the single-query tools to the base set (annotation, APA,
	 * collected actuals, IA, QA, VPH, what-if, APC, EO). CAPTURE_WORKLOAD, MONITOR,
	 * SERVICE_WORKLOAD, WORKLOAD_REPORT and the other workload components such as WCC, WIA and WSA
	 * stay off.
	 */
	public static Map<COMPONENT, Boolean> OE_SINGLE_QUERY = new HashMap<COMPONENT, Boolean>();

	/**
	 * Table for a QWT license: every component put into it in the static block is on.
	 */
	public static Map<COMPONENT, Boolean> OE_WORKLOAD = new HashMap<COMPONENT, Boolean>();

	/**
	 * Table for a TRIAL license. Like the workload table, every component put into it is on, so a
	 * trial turns on the same features as QWT.
	 */
	public static Map<COMPONENT, Boolean> OE_TRIAL = new HashMap<COMPONENT, Boolean>();

	/**
	 * Table for an EXPIRED license. Its flags match the base table entry for entry, so an expired
	 * license falls back to base features. It is a separate map, so a change to one does not
	 * change the other.
	 */
	public static Map<COMPONENT, Boolean> OE_EXPIRED = new HashMap<COMPONENT, Boolean>();

	/**
	 * Fills the five tables once when the class loads, each with the same component keys. A
	 * component added to the enum has to be put into each map here. HashMap.get returns null, not
	 * false, for a key that was never put, and a caller that unboxes that result to boolean gets a
	 * NullPointerException.
	 */
	static
	{
		OE_BASE.put(COMPONENT.TUNING_REPORT, true);
		OE_BASE.put(COMPONENT.ANNOTATION, false);
		OE_BASE.put(COMPONENT.APA, false);
		OE_BASE.put(COMPONENT.APG, true);
		OE_BASE.put(COMPONENT.COLLECT_ACTUALS, false);
		OE_BASE.put(COMPONENT.CAPTURE_SQL, true);
		OE_BASE.put(COMPONENT.CAPTURE_WORKLOAD, false);
		OE_BASE.put(COMPONENT.IA, false);
		OE_BASE.put(COMPONENT.MONITOR, false);
		OE_BASE.put(COMPONENT.QA, false);
		OE_BASE.put(COMPONENT.QUERY_FORMATTER, true);
		OE_BASE.put(COMPONENT.QUERY_REPORT, true);
		OE_BASE.put(COMPONENT.SA, true);
		OE_BASE.put(COMPONENT.SERVICE_SQL, true);
		OE_BASE.put(COMPONENT.SERVICE_WORKLOAD, false);
		OE_BASE.put(COMPONENT.VPH, false);
		OE_BASE.put(COMPONENT.WHAT_IF, false);
		OE_BASE.put(COMPONENT.WCC, false);
		OE_BASE.put(COMPONENT.WIA, false);
		OE_BASE.put(COMPONENT.WORKLOAD_REPORT, false);
		OE_BASE.put(COMPONENT.WQA, false);
		OE_BASE.put(COMPONENT.WSA, false);
		OE_BASE.put(COMPONENT.APC, false);
		OE_BASE.put(COMPONENT.EO, false);
		OE_BASE.put(COMPONENT.WAPA, false);
		OE_BASE.put(COMPONENT.WCE, false);
		OE_BASE.put(COMPONENT.WDA, false);
		OE_BASE.put(COMPONENT.WMDC, false);
		OE_BASE.put(COMPONENT.WMQT, false);
		OE_BASE.put(COMPONENT.WSVA, false);
		OE_BASE.put(COMPONENT.WTAA, false);
		OE_BASE.put(COMPONENT.WTCI, false);
		OE_BASE.put(COMPONENT.WTCTA, false);
		OE_BASE.put(COMPONENT.WTCTO, false);
		OE_BASE.put(COMPONENT.WTP, false);
		OE_BASE.put(COMPONENT.WTSA, false);
		OE_BASE.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, false);
		OE_BASE.put(COMPONENT.WORKLOAD_TABLE_REPORT, false);

		OE_SINGLE_QUERY.put(COMPONENT.TUNING_REPORT, true);
		OE_SINGLE_QUERY.put(COMPONENT.ANNOTATION, true);
		OE_SINGLE_QUERY.put(COMPONENT.APA, true);
		OE_SINGLE_QUERY.put(COMPONENT.APG, true);
		OE_SINGLE_QUERY.put(COMPONENT.COLLECT_ACTUALS, true);
		OE_SINGLE_QUERY.put(COMPONENT.CAPTURE_SQL, true);
		OE_SINGLE_QUERY.put(COMPONENT.CAPTURE_WORKLOAD, false);
		OE_SINGLE_QUERY.put(COMPONENT.IA, true);
		OE_SINGLE_QUERY.put(COMPONENT.MONITOR, false);
		OE_SINGLE_QUERY.put(COMPONENT.QA, true);
		OE_SINGLE_QUERY.put(COMPONENT.QUERY_FORMATTER, true);
		OE_SINGLE_QUERY.put(COMPONENT.QUERY_REPORT, true);
		OE_SINGLE_QUERY.put(COMPONENT.SA, true);
		OE_SINGLE_QUERY.put(COMPONENT.SERVICE_SQL, true);
		OE_SINGLE_QUERY.put(COMPONENT.SERVICE_WORKLOAD, false);
		OE_SINGLE_QUERY.put(COMPONENT.VPH, true);
		OE_SINGLE_QUERY.put(COMPONENT.WHAT_IF, true);
		OE_SINGLE_QUERY.put(COMPONENT.WCC, false);
		OE_SINGLE_QUERY.put(COMPONENT.WIA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WORKLOAD_REPORT, false);
		OE_SINGLE_QUERY.put(COMPONENT.WQA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WSA, false);
		OE_SINGLE_QUERY.put(COMPONENT.APC, true);
		OE_SINGLE_QUERY.put(COMPONENT.EO, true);
		OE_SINGLE_QUERY.put(COMPONENT.WAPA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WCE, false);
		OE_SINGLE_QUERY.put(COMPONENT.WDA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WMDC, false);
		OE_SINGLE_QUERY.put(COMPONENT.WMQT, false);
		OE_SINGLE_QUERY.put(COMPONENT.WSVA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTAA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTCI, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTCTA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTCTO, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTP, false);
		OE_SINGLE_QUERY.put(COMPONENT.WTSA, false);
		OE_SINGLE_QUERY.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, false);
		OE_SINGLE_QUERY.put(COMPONENT.WORKLOAD_TABLE_REPORT, false);

		OE_WORKLOAD.put(COMPONENT.TUNING_REPORT, true);
		OE_WORKLOAD.put(COMPONENT.ANNOTATION, true);
		OE_WORKLOAD.put(COMPONENT.APA, true);
		OE_WORKLOAD.put(COMPONENT.APG, true);
		OE_WORKLOAD.put(COMPONENT.COLLECT_ACTUALS, true);
		OE_WORKLOAD.put(COMPONENT.CAPTURE_SQL, true);
		OE_WORKLOAD.put(COMPONENT.CAPTURE_WORKLOAD, true);
		OE_WORKLOAD.put(COMPONENT.IA, true);
		OE_WORKLOAD.put(COMPONENT.MONITOR, true);
		OE_WORKLOAD.put(COMPONENT.QA, true);
		OE_WORKLOAD.put(COMPONENT.QUERY_FORMATTER, true);
		OE_WORKLOAD.put(COMPONENT.QUERY_REPORT, true);
		OE_WORKLOAD.put(COMPONENT.SA, true);
		OE_WORKLOAD.put(COMPONENT.SERVICE_SQL, true);
		OE_WORKLOAD.put(COMPONENT.SERVICE_WORKLOAD, true);
		OE_WORKLOAD.put(COMPONENT.VPH, true);
		OE_WORKLOAD.put(COMPONENT.WHAT_IF, true);
		OE_WORKLOAD.put(COMPONENT.WCC, true);
		OE_WORKLOAD.put(COMPONENT.WIA, true);
		OE_WORKLOAD.put(COMPONENT.WORKLOAD_REPORT, true);
		OE_WORKLOAD.put(COMPONENT.WQA, true);
		OE_WORKLOAD.put(COMPONENT.WSA, true);
		OE_WORKLOAD.put(COMPONENT.APC, true);
		OE_WORKLOAD.put(COMPONENT.EO, true);
		OE_WORKLOAD.put(COMPONENT.WAPA, true);
		OE_WORKLOAD.put(COMPONENT.WCE, true);
		OE_WORKLOAD.put(COMPONENT.WDA, true);
		OE_WORKLOAD.put(COMPONENT.WMDC, true);
		OE_WORKLOAD.put(COMPONENT.WMQT, true);
		OE_WORKLOAD.put(COMPONENT.WSVA, true);
		OE_WORKLOAD.put(COMPONENT.WTAA, true);
		OE_WORKLOAD.put(COMPONENT.WTCI, true);
		OE_WORKLOAD.put(COMPONENT.WTCTA, true);
		OE_WORKLOAD.put(COMPONENT.WTCTO, true);
		OE_WORKLOAD.put(COMPONENT.WTP, true);
		OE_WORKLOAD.put(COMPONENT.WTSA, true);
		OE_WORKLOAD.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, true);
		OE_WORKLOAD.put(COMPONENT.WORKLOAD_TABLE_REPORT, true);

		OE_TRIAL.put(COMPONENT.TUNING_REPORT, true);
		OE_TRIAL.put(COMPONENT.ANNOTATION, true);
		OE_TRIAL.put(COMPONENT.APA, true);
		OE_TRIAL.put(COMPONENT.APG, true);
		OE_TRIAL.put(COMPONENT.COLLECT_ACTUALS, true);
		OE_TRIAL.put(COMPONENT.CAPTURE_SQL, true);
		OE_TRIAL.put(COMPONENT.CAPTURE_WORKLOAD, true);
		OE_TRIAL.put(COMPONENT.IA, true);
		OE_TRIAL.put(COMPONENT.MONITOR, true);
		OE_TRIAL.put(COMPONENT.QA, true);
		OE_TRIAL.put(COMPONENT.QUERY_FORMATTER, true);
		OE_TRIAL.put(COMPONENT.QUERY_REPORT, true);
		OE_TRIAL.put(COMPONENT.SA, true);
		OE_TRIAL.put(COMPONENT.SERVICE_SQL, true);
		OE_TRIAL.put(COMPONENT.SERVICE_WORKLOAD, true);
		OE_TRIAL.put(COMPONENT.VPH, true);
		OE_TRIAL.put(COMPONENT.WHAT_IF, true);
		OE_TRIAL.put(COMPONENT.WCC, true);
		OE_TRIAL.put(COMPONENT.WIA, true);
		OE_TRIAL.put(COMPONENT.WORKLOAD_REPORT, true);
		OE_TRIAL.put(COMPONENT.WQA, true);
		OE_TRIAL.put(COMPONENT.WSA, true);
		OE_TRIAL.put(COMPONENT.APC, true);
		OE_TRIAL.put(COMPONENT.EO, true);
		OE_TRIAL.put(COMPONENT.WAPA, true);
		OE_TRIAL.put(COMPONENT.WCE, true);
		OE_TRIAL.put(COMPONENT.WDA, true);
		OE_TRIAL.put(COMPONENT.WMDC, true);
		OE_TRIAL.put(COMPONENT.WMQT, true);
		OE_TRIAL.put(COMPONENT.WSVA, true);
		OE_TRIAL.put(COMPONENT.WTAA, true);
		OE_TRIAL.put(COMPONENT.WTCI, true);
		OE_TRIAL.put(COMPONENT.WTCTA, true);
		OE_TRIAL.put(COMPONENT.WTCTO, true);
		OE_TRIAL.put(COMPONENT.WTP, true);
		OE_TRIAL.put(COMPONENT.WTSA, true);
		OE_TRIAL.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, true);
		OE_TRIAL.put(COMPONENT.WORKLOAD_TABLE_REPORT, true);

		OE_EXPIRED.put(COMPONENT.TUNING_REPORT, true);
		OE_EXPIRED.put(COMPONENT.ANNOTATION, false);
		OE_EXPIRED.put(COMPONENT.APA, false);
		OE_EXPIRED.put(COMPONENT.APG, true);
		OE_EXPIRED.put(COMPONENT.COLLECT_ACTUALS, false);
		OE_EXPIRED.put(COMPONENT.CAPTURE_SQL, true);
		OE_EXPIRED.put(COMPONENT.CAPTURE_WORKLOAD, false);
		OE_EXPIRED.put(COMPONENT.IA, false);
		OE_EXPIRED.put(COMPONENT.MONITOR, false);
		OE_EXPIRED.put(COMPONENT.QA, false);
		OE_EXPIRED.put(COMPONENT.QUERY_FORMATTER, true);
		OE_EXPIRED.put(COMPONENT.QUERY_REPORT, true);
		OE_EXPIRED.put(COMPONENT.SA, true);
		OE_EXPIRED.put(COMPONENT.SERVICE_SQL, true);
		OE_EXPIRED.put(COMPONENT.SERVICE_WORKLOAD, false);
		OE_EXPIRED.put(COMPONENT.VPH, false);
		OE_EXPIRED.put(COMPONENT.WHAT_IF, false);
		OE_EXPIRED.put(COMPONENT.WCC, false);
		OE_EXPIRED.put(COMPONENT.WIA, false);
		OE_EXPIRED.put(COMPONENT.WORKLOAD_REPORT, false);
		OE_EXPIRED.put(COMPONENT.WQA, false);
		OE_EXPIRED.put(COMPONENT.WSA, false);
		OE_EXPIRED.put(COMPONENT.APC, false);
		OE_EXPIRED.put(COMPONENT.EO, false);
		OE_EXPIRED.put(COMPONENT.WAPA, false);
		OE_EXPIRED.put(COMPONENT.WCE, false);
		OE_EXPIRED.put(COMPONENT.WDA, false);
		OE_EXPIRED.put(COMPONENT.WMDC, false);
		OE_EXPIRED.put(COMPONENT.WMQT, false);
		OE_EXPIRED.put(COMPONENT.WSVA, false);
		OE_EXPIRED.put(COMPONENT.WTAA, false);
		OE_EXPIRED.put(COMPONENT.WTCI, false);
		OE_EXPIRED.put(COMPONENT.WTCTA, false);
		OE_EXPIRED.put(COMPONENT.WTCTO, false);
		OE_EXPIRED.put(COMPONENT.WTP, false);
		OE_EXPIRED.put(COMPONENT.WTSA, false);
		OE_EXPIRED.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, false);
		OE_EXPIRED.put(COMPONENT.WORKLOAD_TABLE_REPORT, false);
	}

	/**
	 * Get user authority based on the product license information.
	 * 
	 * @param info
	 *            connection information of the database
	 * @return the component authority map for the license type
	 */
	public static Map<COMPONENT, Boolean> getAuthority(ConnectionInfo info)
	{
		// Starts from the base table so that every early exit and failure path below returns it.
		// Example: a connection that cannot be built leaves authority as OE_BASE, so only the base
		// components are on.
		Map<COMPONENT, Boolean> authority = OE_BASE;

		// With no connection information, or when the product flag in DSOEConstants is off, no
		// connection is attempted and the base table is returned at once.
		if (info == null || !DSOEConstants.isOQTProduct)
		{
			return authority;
		}

		Connection conn = null;

		// A failed connection is swallowed rather than thrown. conn stays null, the license lookup
		// is skipped, and the result is the base table.
		try
		{
			conn = ConnectionFactory.buildConnection(info);
		}
		catch (ConnectionFailException e)
		{
			conn = null;
		}

		// Stays null if checkLicense throws, which makes the switch below be skipped.
		ProductLicense license = null;
		if (conn != null)
		{
			try
			{
				// Both exception types thrown here are written to the tracer only when tracing is
				// enabled, and neither is rethrown. The caller therefore cannot tell a failed
				// check from a base license.
				license = LicenseManager.checkLicense(conn);
			}
			catch (OSCSQLException e)
			{
				if (Tracer.isEnabled())
					Tracer.exception(0, CLASS_NAME, "getAuthority", e);
			}
			catch (ConnectionFailException e)
			{
				if (Tracer.isEnabled())
					Tracer.exception(0, CLASS_NAME, "getAuthority", e);
			}

			if (license != null)
			{
				// Chooses the table by license type. Example: a QT license yields OE_SINGLE_QUERY,
				// where APA is true but WSA is false, while TRIAL yields OE_TRIAL with both true.
				switch (license.getType())
				{
					case BASE:
						authority = OE_BASE;
						break;
					case QT:
						authority = OE_SINGLE_QUERY;
						break;
					case QWT:
						authority = OE_WORKLOAD;
						break;
					case TRIAL:
						authority = OE_TRIAL;
						break;
					case EXPIRED:
						authority = OE_EXPIRED;
						break;
					// Any other license type keeps the base table chosen at the start.
					default:
						break;
				}
			}
		}

		// Returns the chosen static map itself. A put through this reference changes the flags
		// seen by every later call that resolves to the same license type.
		return authority;
	}
}
