package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.input.Processor;
import java.sql.Connection;
import java.util.Iterator;

/**
 * Builds the service SQL: the statistics output for base tables and MQTs, and the JCL header
 * that is placed ahead of the generated SQL.
 */
public class ServiceSQL implements Processor
{
	// Connection for the database
	private Connection connection;

	private ServiceSQLDataList dataLists;

	private String parallelism;

	private String[] pmrNumber_parts = null; // Parts from the user input PMR

	private int currentVersion;

	private boolean currentNewFunctionMode = false;

	private boolean hostFormat = true;

	/**
	 * Accumulated output; statistics and column statistics are kept apart so they can be emitted
	 * separately.
	 */
	private String statsStr = "", colstatsStr = "";

	private String className = this.getClass().getName();

	/**
	 * Appends base-table statistics to statsStr, one catalog section at a time. Each section
	 * writes a heading comment and then that table's output for every base table in list order, so
	 * all tables appear under each section before the next one starts. The method only appends and
	 * never resets the fields, so calling it twice duplicates the output.
	 */
	private void outputBaseTableStats()
	{
		final String methodName = "outputBaseTableStats";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		statsStr += SSRoutine.getComment("Update Systables", hostFormat);

		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSystablesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systables str.\n");

		statsStr += SSRoutine.getComment("Update Systabstats", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSystabstatsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systabstats str.\n");

		statsStr += SSRoutine.getComment("Update SystableSpace", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
			        .getSystableSpaceStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systablespace str.\n");

		statsStr += SSRoutine.getComment("Update Sysindexes", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSysIndexesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str.\n");

		statsStr += SSRoutine.getComment("Update Syscolumns", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
			        .getSysColumnsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str.\n");

		//Add SYSKEYTARGETS and SYSKEYTGTDIST if DB2 version is 9 or later
		if (currentVersion >= 9)
		{
			statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
				statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysKeyTargetsStr();

			statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
				statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysKeyTgtDistStr();
		}

		// Column statistics go into the separate colstatsStr, not statsStr, so they are only
		// produced when parallelism is exactly "YES" after trimming. A null parallelism throws
		// here.
		if (parallelism.trim().equals("YES"))
		{
			// Don't output syscolstats if this is not parallel environment
			colstatsStr += SSRoutine.getComment("Update Syscolstats", hostFormat);
			for (int i = 0; i < btCount; i++)
				colstatsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysColStatsStr();

			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str.\n");
		}

		statsStr += SSRoutine.getComment("Update Syscoldist", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			statsStr += table.getSysColDistStr();
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str.\n");

	}

	/**
	 * Same section layout and order as the base-table output, but for the MQT list. Every heading
	 * is tagged "(MQT)" so the two groups can be told apart in the combined output.
	 */
	private void outputMqtStats()
	{
		final String methodName = "outputMqtStats";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		statsStr += SSRoutine.getComment("Update Systables(MQT)", hostFormat);

		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSystablesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systables str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Systabstats(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSystabstatsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systabstats str(MQT).\n");

		statsStr += SSRoutine.getComment("Update SystableSpace(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i)))
			        .getSystableSpaceStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systablespace str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Sysindexes(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSysIndexesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Syscolumns(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSysColumnsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str(MQT).\n");

		// Add SYSKEYTARGETS and SYSKEYTGTDIST if DB2 version is 9 or later
		if (currentVersion >= 9)
		{
			statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)(MQT)",
			        hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				statsStr += table.getSysKeyTargetsStr();
			}

			statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)(MQT)",
			        hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				statsStr += table.getSysKeyTgtDistStr();
			}
		}

		if (parallelism.trim().equals("YES"))
		{
			// Don't output syscolstats if this is not parallel environment
			colstatsStr += SSRoutine
			        .getComment("Update Syscolstats(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
				colstatsStr += ((Table) (dataLists.getListOfMQT().get(i)))
				        .getSysColStatsStr();
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str(MQT).\n");
		}

		statsStr += SSRoutine.getComment("Update Syscoldist(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			statsStr += table.getSysColDistStr();
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str(MQT).\n");

	}

	/**
	 * Returns the JCL job card and the DSNTEP2 invocation that go ahead of the generated SQL. This
	 * is followed by header comments giving the version, the optional PMR and the objects that are
	 * missing on the user's system.
	 */
	private String getJCLHeader(boolean isForDDL)
	{
		final String methodName = "getJCLHeader";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		String str_head1 = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
		        + "//             PASSWORD=PASSWORD                            \r\n"
		        + "/*ROUTE PRINT PRTNODE.USERID                                \r\n"
		        + "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
		        + "//FT06F001 DD SYSOUT=A                                      \r\n"
		        + "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
		        + "//SYSTSIN DD *                                              \r\n"
		        + " DSN S(SSTR) R(1) T(1)                                      \r\n"
		        + " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
		        + currentVersion
		        + "1) PARM(/'NOMIXED')        \r\n"
		        + " END                                                        \r\n"
		        + "/*                                                          \r\n"
		        + "//SYSIN    DD *                                             \r\n";

		String str = str_head1;

		// Alter buffer pool(s) before the DDL runs
		if (isForDDL)
		{
			String alter_bufferpool = "";
			String display_bufferpool = "";
			if (dataLists.getListOfBufferpool().size() > 0)
			{
				Iterator bpIter = dataLists.getListOfBufferpool().iterator();
				while (bpIter.hasNext())
				{
					String bpNameStr = (String) bpIter.next();
					String blank = "           ";
					if (bpNameStr.length() > 1)
					{
						// Pads each ALTER line to a fixed width: the 11-space filler loses one
						// space per name character beyond the first. For a 3-character name such
						// as "BP0", 2 spaces are dropped and 9 remain. A name longer than 12
						// characters makes substring throw.
						blank = blank.substring(bpNameStr.length() - 1);
					}
					String alterLine = " -ALTER BUFFERPOOL (" + bpNameStr
					        + ") VPSIZE(&VPSIZE)" + blank + "\r\n";
					int vpSize = DB2Command.getVPSize(connection, bpNameStr, "NO",
					        currentVersion);
					// A negative size leaves the literal &VPSIZE placeholder in the line, so the
					// user has to set the value by hand, as the header text asks. A single valid
					// size is enough to mark the data lists as having a valid VP size.
					if (vpSize >= 0)
					{
						alterLine = alterLine.replaceAll("&VPSIZE",
						        new Integer(vpSize).toString());
						dataLists.setValidVPSize(true);
					}
					alter_bufferpool = alter_bufferpool + alterLine;

					display_bufferpool = display_bufferpool + "//*-DISPLAY BUFFERPOOL ( "
					        + bpNameStr + " )        " + blank + "  \r\n";
				}

			}

			// For DDL this replaces the plain header built above. It adds the DISPLAY lines as JCL
			// comments and puts the ALTER commands under SYSTSIN, ahead of RUN PROGRAM, so the
			// buffer pools are changed before the SQL in SYSIN runs.
			str = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
			        + "//             PASSWORD=PASSWORD                            \r\n"
			        + "/*ROUTE PRINT PRTNODE.USERID                                \r\n"
			        + "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
			        + "//FT06F001 DD SYSOUT=A                                      \r\n"
			        + "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
			        + "//*FOR THE DDL TO EXECUTE PROPERLY THE BUFFERPOOLS ON THE EC\r\n"
			        + "//*WILL HAVE TO BE SET. IF THE VPSIZE IS NOT VALID, IT MEANS\r\n"
			        + "//*THE STORED PROCEDURE DSNACCMD DOESN'T BE INSTALLED.      \r\n"
			        + "//*PLEASE RUN THE FOLLOWING DB2 COMMANDS MANUALLY:          \r\n"
			        + display_bufferpool
			        + "//*PLEASE MAKE SURE THE CORRECT SETTINGS SHOULD REPLACE     \r\n"
			        + "//*THE $VPSIZE.                                             \r\n"
			        + "//SYSTSIN DD *                                              \r\n"
			        + " DSN S(SSTR) R(1) T(1)                                      \r\n"
			        + alter_bufferpool
			        + " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
			        + currentVersion
			        + "1) PARM(/'NOMIXED')        \r\n"
			        + " END                                                        \r\n"
			        + "/*                                                          \r\n"
			        + "//SYSIN    DD *                                             \r\n";
		}

		String str2 = "DB2 Version ";
		// Only versions 6 to 9 get a label; any other version leaves just "DB2 Version " in the
		// header comment. The NFM and CM suffixes are only given for versions 8 and 9.
		if ((currentVersion == 9) && currentNewFunctionMode)
			str2 += "9 NFM";
		else if ((currentVersion == 9) && !currentNewFunctionMode)
			str2 += "9 CM";
		else if ((currentVersion == 8) && currentNewFunctionMode)
			str2 += "8 NFM";
		else if ((currentVersion == 8) && !currentNewFunctionMode)
			str2 += "8 CM";
		else if (currentVersion == 7)
			str2 += "7";
		else if (currentVersion == 6)
			str2 += "6";

		str += SSRoutine.getComment("From Query Tuner Query Environment Capture \r\n"
		        + str2, hostFormat);

		// When the PMR parts are present, they must hold at least four entries, or indexing
		// throws. Indexes 0 to 2 form the PMR number and index 3 is the documentation ID.
		if (pmrNumber_parts != null)
			str += SSRoutine.getComment("PMR number :" + pmrNumber_parts[0].trim() + ","
			        + pmrNumber_parts[1].trim() + "," + pmrNumber_parts[2].trim()
			        + "   Documentation ID: " + pmrNumber_parts[3].trim(), hostFormat);

		// Each entry in the non-existent table list is expected to be a String array holding the
		// creator at index 0 and the name at index 1.
		if (dataLists.getListOfNonExistTable() != null
		        && dataLists.getListOfNonExistTable().size() > 0)
		{
			String strOfNonExistTables = "The following objects can not be found on user's system,it may need some attention\r\n";
			for (int i = 0; i < dataLists.getListOfNonExistTable().size(); i++)
			{
				String[] tablePair = (String[]) dataLists.getListOfNonExistTable().get(i);
				strOfNonExistTables += "Object Creator:" + tablePair[0]
				        + "   Object Name:" + tablePair[1] + "\r\n";
			}

			str += SSRoutine.getComment(strOfNonExistTables, hostFormat);
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, strOfNonExistTables);
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		return str;
	}
}
