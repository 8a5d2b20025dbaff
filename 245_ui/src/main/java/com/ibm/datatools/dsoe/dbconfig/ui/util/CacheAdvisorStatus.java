/*
 * Turns a database's cached configuration status into a table of advisor names mapped to Boolean
 * availability. getAdvisorStatusZOS decides from package, query-table and explain-table statuses.
 * getAdvisorStatusLUW decides from explain tables and stored procedures. In both methods the
 * license string chooses which advisors are considered. Both store their arguments in instance
 * fields, catch exceptions raised inside their decision steps, trace the outcome and return
 * whatever map they have built by then.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigComponent;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigExplainTable;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigPackage;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigProcedure;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigQTTable;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Computes which advisors are usable from the cached database configuration status.
 */
public class CacheAdvisorStatus
{

	/**
	 * Passed to Tracer with every exception and status trace in both methods.
	 */
	String className = CacheAdvisorStatus.class.getName();

	/**
	 * Overwritten at the start of each public method, so the license checks that read
	 * this.dbstatus see the latest call's argument.
	 */
	DBConfigInfo dbstatus = null;
	String dbrel = null;

	ConnectionInfo coninfo = null;
	DBConfigCacheManager.configStatusType dbSummaryStatus = DBConfigCacheManager.configStatusType.unknown;

	/**
	 * Result keys are pkgGroup names plus "APC" and "WQA". Most advisors whose preconditions fail
	 * are left out rather than stored as false, so a missing key reads as unavailable. The map is
	 * returned even after a caught exception, holding only the entries decided before it.
	 */
	public Hashtable<String, Boolean> getAdvisorStatusZOS(DBConfigInfo dbstatus, String dbrel)
	{

		// Both methods trace under this same method name.
		String methodName = "getAdvisorStatus()";
		this.dbstatus = dbstatus;
		this.dbrel = dbrel;

		ArrayList<DBConfigPackage> pkglist = dbstatus.getPackages();

		ArrayList<DBConfigQTTable> qtTablelist = dbstatus.getQtTables();
		ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();

		// Cleared when any package other than WCC_SP is not "correct", or when any query or
		// explain table has a status other than "disabled".
		Boolean basicConfigEnabled = true;
		String compStatus = "";

		Hashtable<String, String> pkgHashtable = null;
		Hashtable<String, String> qtTable = null;
		Hashtable<String, String> explainTable = null;
		Hashtable<String, Boolean> advisorStatus = new Hashtable<String, Boolean>();
		Hashtable<String, String> explainEnabled = new Hashtable<String, String>();

		boolean tableMissing = false;
		boolean isBasicOK = false;

		if (pkgHashtable == null)
		{
			pkgHashtable = new Hashtable<String, String>();
		}

		// With no package list the map stays empty, and every advisor gated on a package status is
		// then left out of the result.
		if (pkglist != null)
		{
			for (int i = 0; i < pkglist.size(); i++)
			{
				DBConfigComponent anItem = pkglist.get(i);

				// Hashtable rejects null keys and values, so a component with a null id or status
				// throws here, before the try. With duplicate ids, the last status wins.
				pkgHashtable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());

				if (basicConfigEnabled)
				{
					// Example: a WCC_SP package in any status leaves the flag alone, while a BASIC
					// package with status "enabled" clears it.
					if (!anItem.getCOMP_ID().equals(AccessConfigInfoFromDB.pkgGroup.WCC_SP.name())
							&& !anItem.getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.correct.name()))
					{
						basicConfigEnabled = false;
					}
				}
			}
		}

		if (qtTable == null)
		{
			qtTable = new Hashtable<String, String>();
		}
		if (qtTable != null)
		{
			// Unlike pkglist, this list is not null-checked, and the loop runs before the try, so
			// a null list throws to the caller.
			for (int i = 0; i < qtTablelist.size(); i++)
			{
				DBConfigComponent anItem = qtTablelist.get(i);
				qtTable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());
				if (basicConfigEnabled)
				{
					if (!anItem.getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.disabled.name()))
					{
						basicConfigEnabled = false;
					}
				}
			}
		}

		ArrayList<DBConfigExplainTable> explainTableList = dbstatus.getExplainTables();
		if (explainTable == null)
		{
			explainTable = new Hashtable<String, String>();
		}
		if (explainTable != null)
		{
			for (int i = 0; i < explainTableList.size(); i++)
			{
				DBConfigComponent anItem = explainTableList.get(i);
				explainTable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());
				if (basicConfigEnabled)
				{
					if (!anItem.getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.disabled.name()))
					{
						basicConfigEnabled = false;
					}
				}
			}
		}

		String tmpString = null;
		try
		{
			// The name part after the first hyphen is compared with DB_SQLID. For example, "A-B"
			// gives "B". With no hyphen, indexOf returns -1, so substring starts at 0 and the
			// whole name is used.
			for (int i = 0; i < explainTables.size(); i++)
			{
				DBConfigComponent expl = explainTables.get(i);
				String explainTableStatus = expl.getCOMP_STATUS();
				tmpString = expl.getCOMP_NAME();
				int startidx = tmpString.indexOf("-");
				String explainTableName = tmpString.substring(startidx + 1, tmpString.length());
				if (explainTableStatus.equals(DBConfigCacheManager.configStatusType.enabled.name())
						&& explainTableName.equals(dbstatus.getDB_SQLID()))
				{
					explainEnabled.put(explainTableName, DBConfigCacheManager.configStatusType.enabled.name());

				}
			}

			if (pkgHashtable != null)
			{
				// A BASIC package in status "correct" is the gate for every later advisor except
				// the WCC-dependent WIA, WQA and WSA entries. With BASIC missing or in any other
				// status, the BASIC key is left out.
				compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.BASIC.name());
				if (compStatus != null)
				{
					if (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name()))
					{
						isBasicOK = true;
					}
				}

				if (isBasicOK)
				{
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.BASIC.name(), true);
				}

				//Basic & SA

				compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.SA.name());
				// SA needs both its package "correct" and its query table "enabled". A correct
				// package whose table is disabled leaves SA out.
				String SATableStatus = qtTable.get(AccessConfigInfoFromDB.pkgGroup.SA.name());
				if (isBasicOK
						&& compStatus != null
						&& compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())
						&& (SATableStatus != null && SATableStatus
								.equals(DBConfigCacheManager.configStatusType.enabled.name())))
				{
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.SA.name(), true);
				}

				// A null DB_LICENSE throws NullPointerException here. The catch below handles it,
				// so the returned map holds at most the BASIC and SA entries.
				if (this.dbstatus.getDB_LICENSE().equals(ProductType.QT.name())
						|| (this.dbstatus.getDB_LICENSE().equals(ProductType.QWT.name()))
						|| (this.dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())))
				{

					// The WIA package status decides the entry stored under the QIA key. Because
					// compStatus is already "correct" inside the branch, the stored value reduces
					// to whether the WIA query table is "enabled", so it can be false.
					compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.WIA.name());
					if (isBasicOK
							&& compStatus != null
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						//check table status
						if ((qtTable.get(AccessConfigInfoFromDB.pkgGroup.WIA.name()) != null)
								&& (qtTable.get(AccessConfigInfoFromDB.pkgGroup.WIA.name()).equals(DBConfigCacheManager.configStatusType.enabled
										.name())))
						{
							tableMissing = false;
						}
						else
						{
							tableMissing = true;
						}

						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QIA.name(),
								(!tableMissing && compStatus
										.equals(DBConfigCacheManager.configStatusType.correct.name())));
					}

					//QF
					compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.QF.name());
					// The stored value repeats the branch test, so QF is only ever stored as true.
					if (isBasicOK
							&& compStatus != null
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QF.name(),
								(compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())));
					}

					//APC (APC and WQA are package groups of the older configuration, read by name: the newer
					// pkgGroup has none, so no status is found for them there)
					compStatus = pkgHashtable.get("APC");
					// APC is read by literal name. Once its package is correct, the value is true
					// only when the APC query table is "enabled", otherwise false.
					if (isBasicOK
							&& (compStatus != null)
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						//check table status
						if ((qtTable.get("APC") != null)
								&& (qtTable.get("APC").equals(DBConfigCacheManager.configStatusType.enabled
										.name())))
						{
							tableMissing = false;
						}
						else
						{
							tableMissing = true;
						}

						advisorStatus.put("APC",
								(!tableMissing && compStatus
										.equals(DBConfigCacheManager.configStatusType.correct.name())));
					}

					//QA
					compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.QA.name());
					// As with QF, QA is only ever stored as true.
					if (isBasicOK
							&& compStatus != null
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QA.name(),
								(compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())));
					}

					//QF
					compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.QF.name());
					if (isBasicOK
							&& compStatus != null
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QF.name(),
								(compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())));
					}

				}//QT, QWT and TRIAL

				// Only QWT and TRIAL reach this block; a QT license stops after the advisors
				// above.
				if ((this.dbstatus.getDB_LICENSE().equals(ProductType.QWT.name()))
						|| (this.dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())))
				{
					//WIA, WQA, WSA depend on the WCC package and their own table status
					compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name());
					if (isBasicOK
							&& compStatus != null
							&& (compStatus.equals(DBConfigCacheManager.configStatusType.correct.name())))
					{
						//check table status
						if (this.dbrel.startsWith("v9nfm"))
						{
							advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.WCC.name(),
									qtTable.get("MONITOR-SYSIBM") != null
											&& qtTable.get("MONITOR-DB2OSC") != null
											&& qtTable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()) != null
											&& qtTable.get("MONITOR-SYSIBM").equals(
													DBConfigCacheManager.configStatusType.enabled.name())
											&& qtTable.get("MONITOR-DB2OSC").equals(
													DBConfigCacheManager.configStatusType.enabled.name())
											&& qtTable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()).equals(
													DBConfigCacheManager.configStatusType.enabled.name()));
						}
						else
						{
							// For other releases, only the WCC query table's status counts.
							advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.WCC.name(), (qtTable
									.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()) != null
									&& qtTable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()).equals(
											DBConfigCacheManager.configStatusType.enabled.name())));
						}
					}

					// This check does not use isBasicOK. A WCC package in status "correct" yields
					// WIA, WQA and WSA entries even when BASIC failed. Each entry is true only
					// when its own query table is "enabled".
					if ((pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()) != null)
							&& (pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name()).equals(DBConfigCacheManager.configStatusType.correct
									.name())))
					{

						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.WIA.name(),
								(qtTable.get(AccessConfigInfoFromDB.pkgGroup.WIA.name()) != null && qtTable.get(
										AccessConfigInfoFromDB.pkgGroup.WIA.name()).equals(
										DBConfigCacheManager.configStatusType.enabled.name())));

						advisorStatus.put("WQA",
								(qtTable.get("WQA") != null && qtTable.get(
										"WQA").equals(
										DBConfigCacheManager.configStatusType.enabled.name())));

						advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.WSA.name(),
								(qtTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name()) != null && qtTable.get(
										AccessConfigInfoFromDB.pkgGroup.WSA.name()).equals(
										DBConfigCacheManager.configStatusType.enabled.name())));

					}
				} //QWT and TRIAL

			}
		}
		catch (Exception e)
		{
			// Any exception in the decision steps is printed and traced. The partly filled map is
			// still returned.
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		}

		//trace the status
		if (Tracer.isEnabled())
			Tracer.trace(0, className, methodName, "Advisor status = "
					+ (advisorStatus != null ? advisorStatus.toString() : "null"));

		return advisorStatus;
	}//getAdvisorStatusZOS

	/**
	 * Unlike getAdvisorStatusZOS, every advisor it decides is stored explicitly as true or false.
	 * The five keys are BASIC, SA, QF, QA and QIA. Package and query-table statuses are not
	 * consulted.
	 */
	public Hashtable<String, Boolean> getAdvisorStatusLUW(DBConfigInfo dbstatus, String dbrel)
	{

		String methodName = "getAdvisorStatus()";
		this.dbstatus = dbstatus;
		this.dbrel = dbrel;

		// Set when any explain table has COMP_ID "EXPLAIN" and status "enabled". Tables with other
		// ids are ignored.
		Boolean explainTableEnabled = false;

		Hashtable<String, String> procHashtable = null;
		Hashtable<String, Boolean> advisorStatus = new Hashtable<String, Boolean>();

		try
		{
			// A null explain-table list throws inside the try, so an empty map is returned.
			ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
			for (int i = 0; i < explainTables.size(); i++)
			{
				DBConfigExplainTable explainTbl = explainTables.get(i);
				if (explainTbl.getCOMP_ID().equals("EXPLAIN")
						&& explainTbl.getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.enabled.name()))
				{
					explainTableEnabled = true;
				}
			}

			//Basic = explain table ENABLE
			if (explainTableEnabled)
			{
				// BASIC and SA depend only on the EXPLAIN table.
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.BASIC.name(), true);

				//SA = basic
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.SA.name(), true);

				// Only QT and TRIAL licenses qualify, so QWT takes the else branch with QF, QA and
				// QIA false. A null license throws after BASIC and SA are already stored.
				if (dbstatus.getDB_LICENSE().equals(ProductType.QT.name())
						|| dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name()))
				{
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QF.name(), true);
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QA.name(), true);

					ArrayList<DBConfigProcedure> splist = dbstatus.getStoredProcedures();

					if (procHashtable == null)
					{
						procHashtable = new Hashtable<String, String>();
					}
					if (splist != null)
					{
						for (int i = 0; i < splist.size(); i++)
						{
							DBConfigProcedure anItem = splist.get(i);
							procHashtable.put(anItem.getCOMP_ID(), anItem.getCOMP_STATUS());
						}
					}

					// QIA is true only when the stored procedure with id "IA" has status
					// "enabled". A missing entry gives false.
					String spState = procHashtable.get("IA");

					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QIA.name(),
							spState != null && spState.equals(DBConfigCacheManager.configStatusType.enabled.name()));
				}
				else
				{
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QF.name(), false);
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QA.name(), false);
					advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QIA.name(), false);
				}
			}
			else
			{
				// Without an enabled EXPLAIN table, all five advisors are stored as false.
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.BASIC.name(), false);
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QF.name(), false);
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.SA.name(), false);
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QA.name(), false);
				advisorStatus.put(AccessConfigInfoFromDB.pkgGroup.QIA.name(), false);
			}

		}
		catch (Exception e)
		{
			// The returned map may be empty or partly filled, depending on where the exception was
			// raised.
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		}

		//trace the status
		if (Tracer.isEnabled())
			Tracer.trace(0, className, methodName, "Advisor status = "
					+ (advisorStatus != null ? advisorStatus.toString() : "null"));

		return advisorStatus;
	}//getAdvisorStatusLUW

}
