package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class implements API to get a list of accelerators defined on a DB.
 */
public class AccelList {

	private final static String CLASS_NAME = AccelList.class.getName();

	/**
	 * Null until the first build and again after resetList; callers of getAccelHash can receive
	 * null if no build has succeeded.
	 */
	private Hashtable<String, AccelInfo> accelHash;
	/**
	 * Gates every rebuild: while true, reads use the cached table unless refresh is requested.
	 */
	private boolean accelInfoBuilt;

	/**
	 * Returns a Hashtable with key=accel name, value=AccelInfo of all accelerators defined on a DB.
	 * Data is refreshed from the DB only if the "refresh" parameter is set to true, or if the accelerator list has not been built yet. 
	 * Otherwise, the cached accelerator list is returned. Note: the accelerator list caching is on client side. 
	 * 
	 * @param conn
	 * @param refresh (set to true if data needs to be refreshed from the server side) 
	 * @return Hashtable of AccelInfo, keyed by accelerator name, for all accelerators associated with the connection
	 */
	public Hashtable<String, AccelInfo> getAccelHash(Connection conn,
			boolean refresh) {

		// A failed build is printed and swallowed, so the caller gets the previous table, or null
		// if none was ever built.
		try {
			if (refresh || !accelInfoBuilt) {
				buildAccelInfo(conn);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return accelHash;

	}

	/**
	 * Returns the REAL accelerator that is defined on a DB. Note: no accelerator, or more than one REAL accelerator exist on a DB is invalid.
	 * Data is refreshed from the DB only if the "refresh" parameter is set to true, or if the accelerator list has not been built yet. 
	 * Otherwise, the cached accelerator list is returned. Note: the accelerator list caching is on client side. 
	 * 
	 * @param conn
	 * @param refresh (set to true if data needs to be refreshed from the server side)
	 * @return AccelInfo which has details (eg. name, virtual, status, etc.) for the REAL accelerator on a DB
	 */
	public AccelInfo getRealAccelerator(Connection conn,
			boolean refresh) {
		
		AccelInfo realAccel = null;
		
		final String METHOD_NAME = "getAcceleratorsFromView";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to get REAL accelerator information");

		try {
			if (refresh || !accelInfoBuilt) {
				buildAccelInfo(conn);
			}

			
			// get the REAL accelerator
			if (accelHash != null) {
				
				// The first non-virtual entry wins. Hashtable order is unspecified, so if several
				// real accelerators exist, which one is returned is not fixed.
				for (Map.Entry<String,AccelInfo> entry : accelHash.entrySet()) {
					AccelInfo aInfo = entry.getValue();
					if (!aInfo.isVirtual()) {
						realAccel = aInfo;
						break;
					}
				}
			}
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finished getting REAL accelerator information:" + realAccel);

		return realAccel;

	}
	
	/**
	 * Returns all active accelerators defined on a DB. Active accelerators have STARTED or STARTING status.
	 * Data is refreshed from the DB only if the "refresh" parameter is set to true, or if the accelerator list has not been built yet. 
	 * Otherwise, the cached accelerator list is returned. Note: the accelerator list caching is on client side. 
	 * 
	 * @param conn
	 * @param refresh (set to true if data needs to be refreshed from the server side)
	 * @return LinkedList<AccelInfo>, a list of AccelInfo for all ACTIVE accelerators defined on a DB.
	 */
	public LinkedList<AccelInfo> getActiveAccelerators(Connection conn,
			boolean refresh) {
		
		LinkedList<AccelInfo> acList = new LinkedList<AccelInfo>();
		
		final String METHOD_NAME = "getActiveAccelerators";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to get ACTIVE accelerator information");

		try {
			if (refresh || !accelInfoBuilt) {
				buildAccelInfo(conn);
			}
			
			// get all ACTIVE accelerators
			if (accelHash != null) {
				
				for (Map.Entry<String,AccelInfo> entry : accelHash.entrySet()) {
					AccelInfo aInfo = entry.getValue();
					// Entries without a status are skipped; only STARTED and STARTING count as
					// active.
					if (aInfo.getStatus() != null) {
						if (aInfo.getStatus().equals(DWAStatus.STARTED) || aInfo.getStatus().equals(DWAStatus.STARTING)) {
							// ACTIVE accelerator
							acList.add(aInfo);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"ACTIVE accelerator:" + aInfo.toString());
						}
					}
				}
			}
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finished getting ACTIVE accelerator information");

		return acList;

	}

	/**
	 * Built a Hashtable with key=accel name, value=AccelInfo
	 * 
	 * @throws SQLException
	 */
	public void buildAccelInfo(Connection conn) throws SQLException {

		// With acceleration disabled the table is empty rather than null, so callers see no
		// accelerators and the flag still marks the list as built.
		boolean accelEnabled = DWAUtility.isAccelerationEnabled(conn);

		if (accelEnabled) {
			accelHash = DWAUtility.getAccelerators(conn);
		} else {
			accelHash = new Hashtable<String, AccelInfo>();
		}

		// Set only after accelHash has been assigned; if either query throws, this stays false and
		// the next request retries the build.
		accelInfoBuilt = true;
	}

	/**
	 * Reset the accel Hashtable. When called, forces the accelerator list to be
	 * re-built the next time it is requested.
	 */
	public void resetList() {
		accelHash = null;
		accelInfoBuilt = false;
	}

	/**
	 * Return an accelerator name that is NOT being used;
	 * 
	 * @param conn
	 * @return the first name of the form OQTV<n> not defined on the DB
	 */
	public String getUniqueVirtualAcceleratorName(Connection conn) {
		String prefix = "OQTV";
		String name = "";
		int i = 0;
		boolean match = true;
		
		
		// Refreshes first so names created since the last build are not handed out again.
		Hashtable<String, AccelInfo> accelHash = getAccelHash(conn,true);
		// Tries OQTV0, OQTV1, ... and returns the first name absent from the table; e.g. with
		// OQTV0 and OQTV1 defined the result is OQTV2.
		while (match) {
			name = prefix + i;
			AccelInfo aInfo = (accelHash == null) ? null : accelHash.get(name);
			if (aInfo == null) {
				match = false;
				break;
			}
			i++;
			name="";
		}
		return name;
	}

	private Connection makeDBConnection() throws ClassNotFoundException,
			SQLException {

		// Create the connection using the IBM Data server driver
		String url = "jdbc:db2://db2host.example:446/SAMPLEDB";
		// Loading the driver class registers it with DriverManager before the connection is
		// requested.
		Class.forName("com.ibm.db2.jcc.DB2Driver");
		Connection conn = DriverManager.getConnection(url, "SYSADM", "<PASSWORD>");
		return conn;

	}

	/**
	 * @param args
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */
	public static void main(String[] args) throws SQLException,
			ClassNotFoundException {

		AccelList acList = new AccelList();
		
		Connection conn = acList.makeDBConnection();
		System.out.println("Connection established..");
		
		AccelInfo realAccel = acList.getRealAccelerator(conn, true);
		if (realAccel != null) {
			System.out.println("*** REAL ACCELERATOR=" + realAccel.toString());
			realAccel=null;
		}
		
		// Passes no connection and no refresh, so it relies on the table cached by
		// getRealAccelerator above.
		LinkedList<AccelInfo> list = acList.getActiveAccelerators(null, false);
		if (list != null) {
		System.out.println("*** LIST OF ACTIVE ACCELERATORS ***");
		for (AccelInfo ac : list) {
			System.out.println(ac.toString());
		}
		list = null;
		}
		conn.close();

	}

}
