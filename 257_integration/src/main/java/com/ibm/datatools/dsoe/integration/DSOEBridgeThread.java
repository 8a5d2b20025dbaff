/*
 * Takes a key/value request from a calling tool, identified by its "sid" entry, and opens a query
 * tuning workflow editor for one statement or for a workload. run checks the request with
 * checkInputCommon and checkInputSpecial and brings the tuning perspective forward. It then
 * derives the product name, database type and tuning type, and hands off to tuneQuery4OPM,
 * tuneWorkload or tune on the UI thread through syncExec. Those steps share state in fields: the
 * request map, to which they add PRODUCT_NAME and ALIAS, the connection info, the JDBC connection,
 * the extracted SQL and the name of any profile created during this run. A connection profile is
 * either found by matching host, port and database against existing profile URLs, or built from a
 * DB2 driver template.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.OPM2WCCAttrMap;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class DSOEBridgeThread extends Thread
{
	private static final String CLASS_NAME = DSOEBridgeThread.class.getName();

	/**
	 * ZOS/LUW and SQL/WORKLOAD reuse the values 0 and 1 but belong to separate fields, DB_TYPE and
	 * TUNING_TYPE, so they are only compared within their own pair.
	 */
	public static final int ZOS = 0;
	public static final int LUW = 1;
	public static final int SQL = 0;
	public static final int WORKLOAD = 1;

	/**
	 * The request map is read by every step and also written: run adds PRODUCT_NAME, and the
	 * tuning methods add or overwrite ALIAS with the name of the profile they used.
	 */
	private Map<String, String> data;

	/**
	 * Set to true only inside the UI runnable of showPerpective once the perspective opens; run
	 * stops when it is still false. syncExec waits for the runnable, so the write is done before
	 * run reads it.
	 */
	private boolean activated = false;
	private String PROJECT_PREFIX = "";
	private String STMTGROUP_PREFIX = "";
	private String STMT_PREFIX = "";
	/**
	 * Set by run before any tuning step; getProfileProperties and newConnectionProfile read it to
	 * pick the z/OS or LUW driver template and profile type.
	 */
	private int DB_TYPE = ZOS;
	private int TUNING_TYPE = SQL;

	private ConnectionInfo info;
	/**
	 * Filled by tune and read by ExtractSQLThread, so it must be built before extractSQL schedules
	 * that job.
	 */
	private Connection conn;
	/**
	 * Holds the statement to tune; written by extractSQL or the background job, and read by
	 * createTuneQueryProject.
	 */
	private SQL sql = null;
	/**
	 * Non-null only when getConnectionProfile created a profile during this run; this decides
	 * whether the user is told about it and whether it is deleted after a failed connection.
	 */
	private String newConnName = null;

	public DSOEBridgeThread(Map<String, String> data)
	{
		this.data = data;
	}

	/**
	 * Get Display
	 * 
	 * @return the display
	 */
	private Display getDisplay()
	{
		// Returns null when no workbench exists, so callers must handle a null display.
		if (PlatformUI.getWorkbench() == null)
			return null;
		return PlatformUI.getWorkbench().getDisplay();
	}

	/**
	 * Get shell
	 * 
	 * @return the shell
	 */
	private Shell getShell()
	{
		Display display = getDisplay();
		if (display == null)
			return null;
		// The first shell of the display is used as the dialog parent; with no shells the result
		// is null.
		Shell[] shells = display.getShells();
		if (shells.length >= 1)
		{
			return shells[0];
		}
		return null;
	}

	public void run()
	{
		if (IntUtil.isTraceEnabled())
		{
			IntUtil.entryTraceOnly(CLASS_NAME, "run", "Begin to process for query or workload tuning.");

			// Trace-only dump of the request as name=value; pairs.
			Iterator<String> iter = data.keySet()
			                            .iterator();
			StringBuffer sb = new StringBuffer();
			while (iter.hasNext())
			{
				String name = iter.next();
				// The PASSWORD entry is skipped so it never reaches the trace.
				if ("PASSWORD".equals(name))
					continue;
				String value = data.get(name);
				sb.append(name);
				sb.append("=");
				sb.append(value);
				sb.append(";");
			}
			IntUtil.traceOnly(CLASS_NAME,"run", sb.toString());
		}
		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "run", "Begin to check the input parameters.");
		// Both checks must pass; checkInputSpecial runs only after checkInputCommon succeeds.
		if (!checkInputCommon())
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "run", "The input parameter is invalid.");
			return;
		} else if (!checkInputSpecial())
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "run", "The input parameter is invalid.");
			return;
		}
		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "run", "Begin to show the data perspective.");
		showPerpective();

		// No tuning is done when the perspective could not be shown, for example when there is no
		// workbench window.
		if (!activated)
			return;

		String sid = data.get("sid");

		// A caller-supplied PRODUCT_NAME is kept; otherwise one of four known sids maps to a short
		// name, and any other sid is used as the name itself.
		if (!data.containsKey("PRODUCT_NAME"))
		{
			if ("com.ibm.datatools.ompe".equals(sid))
				data.put("PRODUCT_NAME", "OMPE");
			else if ("com.ibm.datatools.qmon".equals(sid))
				data.put("PRODUCT_NAME", "QMON");
			else if ("com.ibm.datatools.opm".equals(sid))
				data.put("PRODUCT_NAME", "OPM");
			else if ("com.ibm.datatools.dsd".equals(sid))
				data.put("PRODUCT_NAME", "DSD");
			else
				data.put("PRODUCT_NAME", sid);
		}

		String productName = data.get("PRODUCT_NAME");

		PROJECT_PREFIX = productName + "_Project_";
		STMTGROUP_PREFIX = productName + "MonitoringSQLs";
		STMT_PREFIX = productName + "_SQL";

		String db_type = data.get("DB_TYPE");
		// Only null, a trimmed "ZOS" matched exactly, or "DB2_ZOS" in any case select z/OS. For
		// example "db2_zos" gives ZOS, while "zos" and "LUW" both give LUW.
		if ((db_type == null) || (db_type.trim().equals("ZOS")) || (db_type.trim().toUpperCase().equals("DB2_ZOS")))
			DB_TYPE = ZOS;
		else
			DB_TYPE = LUW;

		String tuning_type = data.get("TUNING_TYPE");
		// Only a trimmed, case-insensitive "WORKLOAD" selects workload tuning; null or any other
		// value means single-statement tuning.
		if ((tuning_type == null) || (!tuning_type.trim().toUpperCase().equals("WORKLOAD")))
			TUNING_TYPE = SQL;
		else
			TUNING_TYPE = WORKLOAD;

		// Requests from OPM exit quietly when the input for the chosen mode is missing: blank SQL
		// text for a single statement, or an empty INDEX list for a workload.
		if (productName.equals("OPM"))
		{
			if (TUNING_TYPE == SQL)
			{
				if ((data.get("SQL") == null) || (data.get("SQL").trim().equals("")))
					return;
			} else if (TUNING_TYPE == WORKLOAD)
			{
				if ((data.get("INDEX") == null) || data.get("INDEX").equals(""))
					return;
			}

			if (TUNING_TYPE == SQL)
			{
				// The tuning methods open dialogs and editors, so they run on the UI thread;
				// syncExec makes this bridge thread wait until they finish.
				getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						tuneQuery4OPM();
					}
				});
			} else if (TUNING_TYPE == WORKLOAD)
			{
				getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						tuneWorkload();
					}
				});
			}

		} else
		{
			// Other products use tuneWorkload for workload requests and tune, which looks up the
			// SQL by source, for everything else.
			if (TUNING_TYPE == WORKLOAD)
			{
				getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						tuneWorkload();
					}
				});
			}else
			{
			getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					tune();
				}
			});
		}
		}

		if (IntUtil.isTraceEnabled())
			IntUtil.exitTraceOnly(CLASS_NAME, "run", "Succeeded to tune query.");
	}

	/**
	 * Workload path: get connection info, check the product license, build one SQL per indexed
	 * statement, and open the workflow editor with TYPE=WORKLOAD.
	 */
	private void tuneWorkload()
	{

		if (IntUtil.isTraceEnabled())
			IntUtil.entryTraceOnly(CLASS_NAME, "tuneWorkload4OPM", "Begin to prepare connection, workload, project for workload tuning.");
		// An ALIAS with no SERVER_NAME is used directly with USERID and PASSWORD; when SERVER_NAME
		// is present, the profile is always looked up or created from host, port and database.
		if ((data.containsKey("ALIAS")) && !(data.containsKey("SERVER_NAME")))
		{
			info = IntUtil.getConnectionInfo(data.get("ALIAS"), data.get("USERID"), data.get("PASSWORD"));
		} else
		{
			String server_name = data.get("SERVER_NAME");
			String port = data.get("PORT");
			String db_name = data.get("DB_NAME");

			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Begin to get the connection profile.");
			IConnectionProfile connProfile = getConnectionProfile(server_name, port, db_name);
			if (connProfile == null)
			{
				if (IntUtil.isTraceEnabled())
					IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Fail to create connection profile.");
				return;
			}
			// Tells the user about a newly created profile before connecting, so they know it
			// exists even when the connection later fails.
			promptForNewConnection(connProfile);

			// ALIAS is overwritten with the profile actually used, which may differ from any alias
			// the caller sent.
			data.put("ALIAS", connProfile.getName());

			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Begin to build connection.");
			info = ConnUtil.getConnectionInfo(connProfile);
			if (info == null)
			{
				if (IntUtil.isTraceEnabled())
					IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Fail to build data studio connection.");

				// Only a profile created in this run is deleted; a matching profile the user
				// already had is left in place.
				if (newConnName != null)
				{
					try
					{
						ProfileManager.getInstance()
						              .deleteProfile(connProfile);
					} catch (ConnectionProfileException e)
					{
						if (IntUtil.isTraceEnabled())
							IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Fail to delete connection profile.");
					}
				}
				return;
			}
		}

		// This local variable is separate from the conn field, which only tune fills.
		Connection conn = info.getSharedConnection();
		if (conn == null)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Fail to get JDBC connection.");
			return;
		}

		ProductLicense license = null;
		ProductType type = ProductType.NONE;
		try
		{
			// Any failure to read the license ends the method without a dialog; OSCSQLException is
			// traced only when tracing is on, ConnectionFailException always.
			license = LicenseManager.checkLicense(conn);
			type = license.getType();
		} catch (OSCSQLException e)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tuneWorkload4OPM", "Fail to get license type.");
			return;
		} catch (ConnectionFailException e)
		{
			IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tuneWorkload4OPM", "Fail to get license type.");
			return;
		}

		boolean canPass = false;
		String errorMessage = null;
		// Only QWT and TRIAL licenses let the workload proceed; every other type, including a type
		// matched by none of these branches, shows a warning and returns.
		if (type == ProductType.NONE || type == ProductType.BASE)
		{
			errorMessage = OSCUIMessages.NO_LICENSE_UPGRADE_OQWT;
		} else if (type == ProductType.QT)
		{
			errorMessage = OSCUIMessages.OQT_UPGRADE_OQWT;
		} else if (type == ProductType.EXPIRED)
		{
			errorMessage = GUIUtil.getOSCMessage("99040104", new String[] { String.valueOf(license.getInfo()) });
		} else if (type == ProductType.QWT || type == ProductType.TRIAL)
		{
			canPass = true;
		}
		if (!canPass)
		{
			MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING, errorMessage);
			return;
		}

		// The result chooses which attribute map addStatementParameter uses and which
		// execution-count attribute feeds STAT_ELAP.
		boolean isDB2zXV = GUIUtil.isDB2zVXNFM(info);

		ArrayList<SQL> sqls = new ArrayList<SQL>();
		String indexes = data.get("INDEX");
		if ((null != indexes) && !(indexes.equals("")))
		{
			// INDEX is a ;-separated list of keys; each key is itself a request entry whose value
			// is the statement text, and getIndex takes the statement number from it.
			String keys[] = indexes.split(";");

			for (String key : keys)
			{
				// Keys with no matching entry are skipped, so the workload holds only the
				// statements that were found.
				String stmt = data.get(key);
				if (null != stmt)
				{
					HashMap<String, String> attrs = new HashMap<String, String>();
					attrs.put("STMT_TEXT", stmt);
					addStatementParameter(attrs, getIndex(key), isDB2zXV);

					sql = SQLManager.create(stmt, attrs);

					sqls.add(sql);
				}
			}

			// No editor is opened when no listed key resolved to a statement.
			if (sqls.size() == 0)
			{
				return;
			}

			Properties props = new Properties();
			props.setProperty("TYPE", "WORKLOAD");

			WorkflowEditorEntryPoint.openEditor(info, "OPM", sqls, props);

			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneWorkload4OPM", "Succeeded to create tune query project.");

			if (IntUtil.isTraceEnabled())
				IntUtil.exitTraceOnly(CLASS_NAME, "tuneWorkload4OPM", "Succeeded to prepare connection, SQL, project for query tuning.");
		}
	}

	/**
	 * Shows an information dialog naming the new profile and the DB_NAME, SERVER_NAME and PORT it
	 * was built from; it does nothing when an existing profile was reused.
	 */
	private void promptForNewConnection(IConnectionProfile connProfile)
	{
		if (newConnName != null)
		{
			MessageDialog.openInformation(getShell(), OSCUIMessages.INFORMATION_DIALOG_TITLE, IntUtil.getOSCMessage("99040105",
			                                                                                                        new String[] { newConnName,
			                                                                                                                       data.get("DB_NAME"),
			                                                                                                                       data.get("SERVER_NAME"),
			                                                                                                                       data.get("PORT") }));
		}
	}

	/**
	 * The first 25 characters are dropped and every "]" removed, so a key of 25 prefix characters
	 * followed by "3]" gives 3; a key shorter than 25 characters or with a non-numeric rest
	 * throws.
	 */
	private int getIndex(String key)
	{
		String value = key.substring(25) // remove the fixed-length key prefix
		                  .replaceAll("]", ""); // remove "]"
		return Integer.parseInt(value);
	}

	/**
	 * Fills attrs for statement i from request entries named key[i], for example "X[3]" when i is
	 * 3, where X is a key of the chosen attribute map.
	 */
	private void addStatementParameter(HashMap<String, String> attrs, int i, boolean isDB2zXV)
	{
		// The map keys are request attribute names and the map values are the attribute names
		// stored on the SQL.
		Map<String, String> map = isDB2zXV ? OPM2WCCAttrMap.OPM4OQT_VX : OPM2WCCAttrMap.OPM4OQT;
		Set<String> keys = map.keySet();

		for (String key : keys)
		{
			// Absent entries are skipped, so attrs holds only what the request supplied.
			if (null != data.get(key + "[" + i + "]"))
				attrs.put(map.get(key), data.get(key + "[" + i + "]"));
		}

		keys = OPM2WCCAttrMap.OPM_STAT.keySet();
		// ms to second
		boolean isOPM = "OPM".equals(data.get("PRODUCT_NAME"));
		for (String key : keys)
		{
			if (null != data.get(key + "[" + i + "]"))
			{
				String value = data.get(key + "[" + i + "]");
				Double temp = null;
				// A value that does not parse as a number is silently dropped rather than stopping
				// the statement.
				try
				{
					temp = Double.parseDouble(value);
				} catch (Exception e)
				{
				}
				// For OPM, "2500" becomes "2.5"; for other products it is stored as "2500.0",
				// because String.valueOf(Double) always writes a decimal point.
				if (null != temp)
					attrs.put(OPM2WCCAttrMap.OPM_STAT.get(key), isOPM ? String.valueOf((temp / 1000)) : String.valueOf(temp));
			}
		}

		// STAT_ELAP is average elapsed time times execution count, e.g. AVG_ELAP 0.5 and a count
		// of 40 give 20.0. The guard and the parse both use the count attribute matching isDB2zXV.
		if ((attrs.get("AVG_ELAP") != null) && (attrs.get(isDB2zXV ? "STAT_EXECB" : "STAT_EXEC") != null))
		{
			double AVG_ELAP = Double.parseDouble(attrs.get("AVG_ELAP"));
			double STAT_EXEC = Double.parseDouble(isDB2zXV ? attrs.get("STAT_EXECB") : attrs.get("STAT_EXEC"));
			attrs.put("STAT_ELAP", String.valueOf((AVG_ELAP * STAT_EXEC)));
		}
	}

	/**
	 * Tune a single query sent by OPM
	 */
	protected void tuneQuery4OPM()
	{
		// Single-statement OPM path: always finds or creates a profile from SERVER_NAME, PORT and
		// DB_NAME, then extracts the SQL and opens the editor; unlike tuneWorkload it does no
		// license check.
		if (IntUtil.isTraceEnabled())
			IntUtil.entryTraceOnly(CLASS_NAME, "tuneQuery4OPM", "Begin to prepare connection, SQL, project for query tuning.");
		String server_name = data.get("SERVER_NAME");
		String port = data.get("PORT");
		String db_name = data.get("DB_NAME");

		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Begin to get the connection profile.");
		IConnectionProfile connProfile = getConnectionProfile(server_name, port, db_name);
		if (connProfile == null)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Fail to create connection profile.");
			return;
		}
		promptForNewConnection(connProfile);
		data.put("ALIAS", connProfile.getName());

		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Begin to build connection.");
		info = ConnUtil.getConnectionInfo(connProfile);
		if (info == null)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Fail to build connection.");

			// As in tuneWorkload, only a profile created during this run is removed after a failed
			// connection.
			if (newConnName != null)
			{
				try
				{
					ProfileManager.getInstance()
					              .deleteProfile(connProfile);
				} catch (ConnectionProfileException e)
				{
					if (IntUtil.isTraceEnabled())
						IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Fail to delete connection profile.");
				}
			}

			return;
		}

		// For the OPM sid this fills the sql field directly from the SQL entry and returns no job,
		// so nothing needs to be joined.
		extractSQL();

		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Begin to create tune query project.");
		createTuneQueryProject();
		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "tuneQuery4OPM", "Succeeded to create tune query project.");

		if (IntUtil.isTraceEnabled())
			IntUtil.exitTraceOnly(CLASS_NAME, "tuneQuery4OPM", "Succeeded to prepare connection, SQL, project for query tuning.");
	}

	/**
	 * Returns the first existing profile whose URL matches host, port and database; otherwise
	 * creates one and records its name in newConnName.
	 */
	private IConnectionProfile getConnectionProfile(String server_name, String port, String db_name)
	{
		ProfileManager profileManager = ProfileManager.getInstance();

		//search existing connection profile
		IConnectionProfile[] profiles = profileManager.getProfiles();
		String[] urlParsed = null;
		for (IConnectionProfile profile : profiles)
		{
			// Profiles whose URL cannot be parsed are skipped; parsed elements 2, 3 and 4 are
			// compared with host, port and database.
			urlParsed = ConnectionProfileUtility.parseURL(ConnectionProfileUtility.getURL(profile));
			if (urlParsed == null)
				continue;

			boolean isLocalhost = (server_name.equals("127.0.0.1") || server_name.equals("localhost")) && (urlParsed[2].equals("127.0.0.1") || urlParsed[2].equals("localhost"));

			if ((isLocalhost || server_name.equals(urlParsed[2])) && port.equals(urlParsed[3]) && db_name.equals(urlParsed[4]))
				return profile;
		}

		//create an new connection profile.
		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "getConnectionProfile(String server_name,String port, String db_name) ", "Begin to create a new connection profile.");
		// Port and database are compared as exact strings, so "50000" does not match " 50000" and
		// a new profile is created instead.
		newConnName = newConnectionProfile();
		return profileManager.getProfileByName(newConnName);
	}

	/**
	 * Check the parameters common to all sources
	 */
	private boolean checkInputCommon()
	{
		boolean b1 = data.containsKey("ALIAS");
		boolean b2 = data.containsKey("sid");
		boolean b3 = data.containsKey("SERVER_NAME") && data.containsKey("PORT") && data.containsKey("DB_NAME");
		// The request must carry sid and either an ALIAS or all three of SERVER_NAME, PORT and
		// DB_NAME.
		if (b2 && (b1 || b3))
		{
			return true;
		}
		else
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "checkInputCommon", "Missing one or some of the parameters: ALIAS, sid");
			return false;
		}
	}

	/**
	 * Check the parameters specific to the source
	 */
	private boolean checkInputSpecial()
	{
		String sid = data.get("sid");
		if (IntUtil.isTraceEnabled())
			IntUtil.traceOnly(CLASS_NAME, "checkInputSpecial", "The source id is " + sid);
		// The two sources share one rule set: USERID and PASSWORD are required, and then either
		// TUNINGTYPE with its keys or TUNING_TYPE.
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid))
		{
			if ((data.containsKey("USERID")) && (data.containsKey("PASSWORD")))
			{
				// TUNINGTYPE is upper-cased before the comparison, so "dynamic" is accepted as
				// DYNAMIC.
				if (data.containsKey("TUNINGTYPE"))
				{
					String type = data.get("TUNINGTYPE")
					                  .toUpperCase();
					// Since && binds tighter than ||, this is three alternatives: DYNAMIC needs
					// SQLID and SQL, STATICPLAN needs DBRM_NAME, PLNAME and STMTNO, and
					// STATICPACKAGE needs COLLID, PKGNAME, CONTOKEN and STMTNO.
					if (("DYNAMIC".equals(type)) && ((data.containsKey("SQLID")) && (data.containsKey("SQL"))) ||
					    ("STATICPLAN".equals(type)) &&
					    ((data.containsKey("DBRM_NAME")) && (data.containsKey("PLNAME")) && (data.containsKey("STMTNO"))) ||
					    ("STATICPACKAGE".equals(type)) &&
					    ((data.containsKey("COLLID")) && (data.containsKey("PKGNAME")) && (data.containsKey("CONTOKEN")) && (data.containsKey("STMTNO"))))
					{
						return true;
					}
				} else if (data.containsKey("TUNING_TYPE"))
				{
					// Without TUNINGTYPE, the mere presence of TUNING_TYPE passes; its value is
					// read later by run.
					return true;
				}
			}
		} else if ("com.ibm.datatools.opm".equals(sid))
		{
			// OPM needs only DB_TYPE here; its SQL or INDEX content is checked in run.
			if (data.containsKey("DB_TYPE"))
				return true;
		} else if ("com.ibm.datatools.dsd".equals(sid))
		{
			if (data.containsKey("SQL"))
				return true;
		}

		// Unknown sids, and known ones missing their keys, are rejected.
		return false;
	}

	/**
	 * Names the profile after DB_NAME, or the product name when DB_NAME is absent, adding the
	 * first free numeric suffix.
	 */
	private String getProfileName()
	{
		String productName = data.get("PRODUCT_NAME");
		String prefix = data.get("DB_NAME") == null ? productName : data.get("DB_NAME");
		int i = 0;
		String name = prefix;
		while (ProfileManager.getInstance()
		                     .getProfileByName(name) != null)
		{
			// Pre-increment makes the first suffix 1: with "SAMPLE" and "SAMPLE_1" taken, the
			// result is "SAMPLE_2".
			name = prefix + "_" + ++i;
		}
		return name;
	}

	/**
	 * Copies each entry into a new Properties, so the settings added later do not change the
	 * driver's own property set; keys() lists only direct entries, not defaults.
	 */
	private Properties copyProperties(Properties properties)
	{
		final Properties copy = new Properties();
		Enumeration propertyKeys = properties.keys();
		while (propertyKeys.hasMoreElements())
		{
			Object key = propertyKeys.nextElement();
			copy.put(key, properties.get(key));
		}
		return copy;
	}

	private Properties getProfileProperties()
	{
		DriverInstance[] allDriverInstances;
		Properties properties = null;
		String driverId = DB_TYPE == ZOS ? "DriverDefn.org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate." : "DriverDefn.org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate.";
		boolean match = false;
		// The first driver instance whose id starts with the template prefix for the database
		// type, and whose id does not contain "4.0", supplies the base properties.
		for (DriverInstance instance : allDriverInstances = DriverManager.getInstance()
		                                                                 .getAllDriverInstances())
		{
			if (instance.getId()
			            .startsWith(driverId) && !instance.getId()
			                                              .contains("4.0"))
			{
				try
				{
					properties = copyProperties(instance.getPropertySet()
					                                    .getBaseProperties());
					properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", instance.getId());
					match = true;
				} catch (Throwable t)
				{
					if (IntUtil.isTraceEnabled())
						IntUtil.exceptionTraceOnly(t, CLASS_NAME, "getProfileProperties()", "Failed to load the driver properties.");
					return null;
				}
				break;
			}
		}
		// With no matching driver, null is returned and newConnectionProfile creates nothing.
		if (!match)
			return null;
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", data.get("DB_NAME"));
		String url = "jdbc:db2://" + data.get("SERVER_NAME") + ":" + data.get("PORT") + "/" + data.get("DB_NAME");
		//if zos: emulateParameterMetaDataForZCalls=1;
		if (DB_TYPE == ZOS)
		{
			// For z/OS, two driver properties are appended using the URL's colon-then-semicolon
			// property syntax.
			url += ":retrieveMessagesFromServerOnGetMessage=true;emulateParameterMetaDataForZCalls=1;";
		}

		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		return properties;
	}

	/**
	 * Create connection profile
	 * 
	 * @return the new connection name
	 */
	private String newConnectionProfile()
	{
		// The profile type id follows DB_TYPE, so run must have set DB_TYPE before this is called.
		String id = DB_TYPE == ZOS ? "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile" : "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
		String name = getProfileName();
		Properties props = getProfileProperties();
		// Returns null instead of creating a profile when no driver template matched; creation
		// errors are traced and also give null.
		if ((name == null) || (props == null))
			return null;
		try
		{
			ProfileManager.getInstance()
			              .createProfile(name, "", id, props);
			return name;
		} catch (ConnectionProfileException e)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "newConnectionProfile()", "Failed to create a new connection profile.");
		}
		return null;
	}

	/**
	 * Build the connection and tune the query
	 */
	private void tune()
	{
		// Statement path for non-OPM sources: connect through ALIAS, set the current SQLID,
		// extract the SQL, possibly in a background job, and open the editor.
		if (IntUtil.isTraceEnabled())
			IntUtil.entryTraceOnly(CLASS_NAME, "tune", "Begin to prepare connection, SQL, project for query tuning.");
		try
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "Begin to build connection.");
			// When no ALIAS was sent, a profile is created from SERVER_NAME, PORT and DB_NAME,
			// which checkInputCommon then guarantees.
			if (!(data.containsKey("ALIAS")))
			{
				String alias = newConnectionProfile();
				if (alias != null)
					data.put("ALIAS", alias);
				else if (IntUtil.isTraceEnabled())
					IntUtil.traceOnly(CLASS_NAME, "tune", "Failed to create a new connection profile.");
			}
			info = IntUtil.getConnectionInfo(data.get("ALIAS"), data.get("USERID"), data.get("PASSWORD"));
			if (IntUtil.isTraceEnabled())
				if (info != null)
					IntUtil.traceOnly(CLASS_NAME, "tune", "Succeeded to build data studio connection.");
				else
					IntUtil.traceOnly(CLASS_NAME, "tune", "Failed to build data studio connection.");
			if (info == null)
				return;

			// The conn field must be set before extractSQL, because the static extraction job
			// reads it.
			conn = ConnectionFactory.buildConnection(info);

			String sqlid = data.get("SQLID");
			// An SQLID from the request is set as the current SQLID on the new connection before
			// any catalog read.
			if (sqlid != null)
				TableManager.setCurrentSQLID(conn, sqlid);

			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "Begin to extract SQL.");
			// Static statements are extracted in a job; join waits for it so the sql field is
			// filled before it is checked.
			OSCJobHandler job = extractSQL();
			if (job != null)
				job.join();
			// Stops without opening an editor when no statement was found.
			if (sql == null)
				return;
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "Succeeded to extract SQL.");

			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "Begin to create tune query project.");
			createTuneQueryProject();
			if (IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "Succeeded to create tune query project.");

			if (IntUtil.isTraceEnabled())
				IntUtil.exitTraceOnly(CLASS_NAME, "tune", "Succeeded to prepare connection, SQL, project for query tuning.");
		} catch (DSOEException e)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tune", "Failed to build a connection.");
		} catch (InterruptedException e)
		{
			if (IntUtil.isTraceEnabled())
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tune", "Failed to extract SQL statement.");
		}
	}

	/**
	 * Retrieve SQL
	 **/
	private OSCJobHandler extractSQL()
	{
		// Sets the sql field and returns a job only when the work was scheduled in the background;
		// for an unknown sid it returns null and leaves sql unchanged.
		String sid = data.get("sid");
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid))
		{
			String type = data.get("TUNINGTYPE");
			// TUNINGTYPE is compared ignoring case, as in the check in checkInputSpecial.
			if ("DYNAMIC".equalsIgnoreCase(type))
			{
				sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
				return null;
			}
			// static statements are read from the catalog in a background job
			OSCUserThread thread = new ExtractSQLThread();
			// The job cannot be cancelled and is shown as a user job; the empty list and the
			// progress message are passed to the handler.
			OSCJobHandler job = new OSCJobHandler(new ArrayList<>(), OSCUIMessages.PROGRESS_RFCATALOG_RETRIEVESQL, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
			return job;
		} else if ("com.ibm.datatools.opm".equals(sid))
		{
			sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
			return null;
		} else if ("com.ibm.datatools.dsd".equals(sid))
		{
			sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
			return null;
		}
		return null;
	}

	/**
	 * Background catalog read for static statements; it uses the conn field and the request's plan
	 * or package keys.
	 */
	private class ExtractSQLThread extends OSCUserThread
	{
		public void run()
		{
			String type = data.get("TUNINGTYPE");
			// The helper built is the newer one: it gives the statements found as a list (a statement id of 0
			// keeps them all); the first is the statement tuned.
			List<SQL> sqls;
			// STATICPLAN reads by DBRM and plan; every other type, including STATICPACKAGE, reads
			// by collection, package and consistency token.
			if ("STATICPLAN".equals(type))
			{
				sqls = StaticSQLInfoExtractionHelper.extractStaticInfo(conn, data.get("DBRM_NAME"), data.get("PLNAME"), Integer.valueOf(data.get("STMTNO")));
			} else
			{
				sqls = StaticSQLInfoExtractionHelper.extractStaticInfo(conn, data.get("COLLID"), data.get("PKGNAME"), data.get("CONTOKEN"), Integer.valueOf(data.get("STMTNO")), 0);
			}
			sql = sqls == null || sqls.isEmpty() ? null : sqls.get(0);
			// Notifies the caller once sql has been set, whether or not a statement was found.
			getCaller().notify(new Notification());
		}
	}

	/**
	 * Opens the workflow editor for the single statement in the sql field, with context options
	 * built by initContext.
	 */
	private void createTuneQueryProject()
	{
		ArrayList<SQL> sqls = new ArrayList<SQL>();
		sqls.add(sql);
		WorkflowEditorEntryPoint.openEditor(info, "OPM", sqls, initContext(null, sqls.get(0)));
	}

	/**
	 * Init context option
	 * 
	 * @param statement
	 *            the statement
	 * @param sql
	 *            the sql
	 * @return the properties including context information
	 */
	private Properties initContext(IStatement statement, SQL sql)
	{
		// With a null statement, as createTuneQueryProject passes, the options start from an empty
		// Properties.
		Properties props = null;
		if (statement != null)
			props = statement.getContextOptions();
		else
			props = new Properties();
		String sid = data.get("sid");
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid))
		{
			String type = data.get("TUNINGTYPE");
			if ("DYNAMIC".equalsIgnoreCase(type))
			{
				props.put("SQLID", data.get("SQLID"));
				// SCHEMA falls back to SQLID when none is given; checkInputSpecial ensures SQLID
				// exists for DYNAMIC.
				if (data.get("SCHEMA") != null)
				{
					props.put("SCHEMA", data.get("SCHEMA"));
				}else
				{
					props.put("SCHEMA", data.get("SQLID"));
				}
			} else if ("STATICPLAN".equals(type) || "STATICPACKAGE".equals(type))
			{
				// QUERYNO comes from the statement's QUERYNO attribute, or from STMT_ID when that
				// is absent; with neither, it is not set.
				Object obj = sql.getAttr("QUERYNO");
				if (obj != null)
				{
					props.put("QUERYNO", obj);
				}
				else
				{
					obj = sql.getAttr("STMT_ID");
					if (obj != null)
						props.put("QUERYNO", obj);
				}
				String qualifier = (String) sql.getAttr("QUALIFIER");
				if (qualifier !=null)
					props.setProperty("SCHEMA", qualifier);
				// Static statements are tuned with REEXPLAIN set to NO and EXPLAIN_MODE set to
				// "1".
				props.setProperty("REEXPLAIN", "NO");
				props.setProperty("EXPLAIN_MODE", String.valueOf(1));
			}
		} else if ("com.ibm.datatools.opm".equals(sid))
		{
			if (data.containsKey("SQLID"))
				props.put("SQLID", data.get("SQLID"));
			if (data.containsKey("SCHEMA"))
				props.put("SCHEMA", data.get("SCHEMA"));
			// EXECUTABLE_ID is stored on the SQL object itself, not in the options, together with
			// a YES flag.
			if (data.containsKey("EXECUTABLE_ID"))
			{
				sql.setAttr("EXECUTABLE_ID", data.get("EXECUTABLE_ID"));

				sql.setAttr("IS_USE_EXECUTABLE_ID", "YES");
			}

		} else if ("com.ibm.datatools.dsd".equals(sid))
		{
			// SQLID sets both SQLID and SCHEMA; an explicit SCHEMA is put afterwards, so it
			// overrides that default.
			if (data.containsKey("SQLID"))
			{
				props.put("SQLID", data.get("SQLID"));
				props.put("SCHEMA", data.get("SQLID"));
			}
			if (data.containsKey("SCHEMA"))
				props.put("SCHEMA", data.get("SCHEMA"));
		}
		return props;
	}

	/**
	 * Show the data perspective
	 */
	private void showPerpective()
	{
		// Does nothing without a workbench or an open window, leaving activated false so run
		// stops.
		if (PlatformUI.getWorkbench() == null)
			return;
		if (PlatformUI.getWorkbench().getWorkbenchWindowCount() <= 0)
			return;
		PlatformUI.getWorkbench()
		          .getDisplay()
		          .syncExec(new Runnable()
		          {
			          public void run()
			          {
				          try
				          {
					          // The first shell is made visible and forced active so the
					          // perspective appears in front of the user.
					          Shell shell = getShell();
					          if (shell != null)
					          {
						          shell.setVisible(true);
						          shell.forceActive();
					          }

					          PlatformUI.getWorkbench()
					                    .showPerspective("com.ibm.datatools.querytuner.perspective.id",
					                                     PlatformUI.getWorkbench().getWorkbenchWindows()[0]);
					          // Reached only when showPerspective did not throw; a
					          // WorkbenchException leaves activated false.
					          activated = true;
				          } catch (WorkbenchException e)
				          {
					          if (IntUtil.isTraceEnabled())
					          {
						          IntUtil.exceptionTraceOnly(e, CLASS_NAME, "showPerpective", "Failed to show perspective com.ibm.datatools.querytuner.perspective.id");
					          }
				          }
			          }
		          });
	}
}
