package com.ibm.datatools.dsoe.ss.zos;
import com.ibm.datatools.dsoe.common.input.Processor;
import java.sql.Connection;
import java.util.Iterator;

/**
 * Builds the statistics update text and the JCL job header for the captured environment.
 */
public class ServiceSQL implements Processor
{

	private Connection connection;

	private ServiceSQLDataList dataLists;

	private String parallelism;

	/**
	 * Stays null when no PMR number is given, and then the header has no PMR line.
	 */
	private String[] pmrNumber_parts = null;

	/**
	 * Current version number of the DB2
	 * 
	 */
	private int currentVersion;

	/**
	 * Real version of the DB2
	 * 
	 */
	private int realVersion;

	/**
	 * Indicate if current version is at NFM
	 * 
	 */
	private boolean currentNewFunctionMode = false;

	/**
	 * Indicate host format is needed
	 * 
	 */
	private boolean hostFormat = true;

	/**
	 * Statistics update string
	 * 
	 */
	private String statsStr = "";

	/**
	 * Collects SYSCOLSTATS updates, filled only when parallelism is "YES".
	 */
	private String colstatsStr = "";

	/**
	 * Class name
	 * 
	 */
	private String className = this.getClass().getName();

	/**
	 * Put statistics update string for all base tables into a string
	 */
	private void outputBaseTableStats()
	{
		String methodName = "outputBaseTableStats";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		// 1.output systables
		this.statsStr += SSRoutine.getComment("Update Systables", hostFormat);

		// The count is read once, so the base table list must not change while this method runs.
		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystablesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systables str.\n");
		}
		// 2.output systabstats
		this.statsStr += SSRoutine.getComment("Update Systabstats", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystabstatsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systabstats str.\n");
		}
		// 3.output systablespace
		this.statsStr += SSRoutine.getComment("Update SystableSpace", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystableSpaceStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systablespace str.\n");
		}

		// 4.output sysindexes
		this.statsStr += SSRoutine.getComment("Update Sysindexes", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysIndexesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str.\n");
		}

		this.statsStr += SSRoutine.getComment("Update Syscolumns", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysColumnsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str.\n");
		}

		// This depends only on currentVersion, not on currentNewFunctionMode, so a version 9
		// system in CM also gets these sections.
		if (this.currentVersion >= 9)
		{
			this.statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.statsStr += table.getSysKeyTargetsStr();
			}
			this.statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.statsStr += table.getSysKeyTgtDistStr();
			}
		}

		// parallelism must not be null. The match is case-sensitive after trimming. Column stats
		// go to colstatsStr, not statsStr, so they stay out of the main statistics text.
		if (parallelism.trim().equals("YES"))
		{
			this.colstatsStr += SSRoutine.getComment("Update Syscolstats", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.colstatsStr += table.getSysColStatsStr();
			}
			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str.\n");
			}
		}

		this.statsStr += SSRoutine.getComment("Update Syscoldist", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysColDistStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str.\n");
		}
	}

	/**
	 * This method add MQT statistic information to statsStr
	 * 
	 */
	private void outputMqtStats()
	{
		String methodName = "outputMqtStats";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		this.statsStr += SSRoutine.getComment("Update Systables(MQT)", hostFormat);
		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystablesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systables str(MQT).\n");
		}
		// 2.output systabstats
		this.statsStr += SSRoutine.getComment("Update Systabstats(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystabstatsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systabstats str(MQT).\n");
		}
		// 3.output systablespace
		this.statsStr += SSRoutine.getComment("Update SystableSpace(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystableSpaceStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systablespace str(MQT).\n");
		}

		// 4.output sysindexes
		this.statsStr += SSRoutine.getComment("Update Sysindexes(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysIndexesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str(MQT).\n");
		}

		this.statsStr += SSRoutine.getComment("Update Syscolumns(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysColumnsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str(MQT).\n");
		}

		if (this.currentVersion >= 9)
		{
			this.statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.statsStr += table.getSysKeyTargetsStr();
			}
			this.statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)(MQT)",
			                                      hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.statsStr += table.getSysKeyTgtDistStr();
			}
		}

		if (parallelism.trim().equals("YES"))
		{
			this.colstatsStr += SSRoutine.getComment("Update Syscolstats(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.colstatsStr += table.getSysColStatsStr();
			}
			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str(MQT).\n");
			}
		}

		this.statsStr += SSRoutine.getComment("Update Syscoldist(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysColDistStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str(MQT).\n");
		}

	}

	/**
	 * Get JCL header string
	 * 
	 * @param isForDDL
	 *            true if the header is for DDL, which needs to alter the
	 *            buffer pools.
	 * @return String for JCL header
	 */
	private String getJCLHeader(boolean isForDDL)
	{
		String methodName = "getJCLHeader";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		String header = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
			+ "//             PASSWORD=PASSWORD                            \r\n"
			+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
			+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
			+ "//FT06F001 DD SYSOUT=A                                      \r\n"
			+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
			+ "//SYSTSIN DD *                                              \r\n"
			+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
			+ " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
			+ currentVersion
			+ "1) PARM(/'NOMIXED')        \r\n"
			+ " END                                                        \r\n"
			+ "/*                                                          \r\n" + "//SYSIN    DD *                                             \r\n";

		if (isForDDL)
		{
			//Add DISPLAY BUFFERPOOL AND COMMAND.
			String alterBufferpool = "";
			String displayBufferpool = "";
			String bpNameStr;
			int vpSize;
			// An empty buffer pool list leaves both the ALTER and DISPLAY lines empty, but the DDL
			// header is still used.
			if (dataLists.getListOfBufferpool().size() > 0)
			{
				for (Iterator i = dataLists.getListOfBufferpool().iterator(); i.hasNext();)
				{
					bpNameStr = (String) i.next();
					// Pads each generated command line to a fixed width. The 11 blanks lose
					// length-1 characters, so "BP0" (3 chars) keeps 9 and "BP32K" (5 chars) keeps
					// 7. Names of 1 character keep all 11. Names longer than 12 characters make
					// substring throw.
					String 	blank = "           ";
					if (bpNameStr.length() > 1)
					{
						blank = blank.substring(bpNameStr.length() - 1);
					}
			    	
					alterBufferpool += " -ALTER BUFFERPOOL (" + bpNameStr + ") VPSIZE(&VPSIZE)" + blank + "\r\n";
					
					vpSize = DB2Command.getVPSize(connection, bpNameStr,"NO",currentVersion);
					if (vpSize >= 0)
					{
						// replaceAll runs over the whole accumulated ALTER text, so it fills every
						// &VPSIZE still present, including ones left by earlier pools. A negative
						// size leaves the placeholder in place, and one valid size is enough to
						// set the valid flag.
						alterBufferpool = alterBufferpool.replaceAll("&VPSIZE", new Integer(vpSize).toString());
			    		dataLists.setValidVPSize(true);
					}
			    
			    
					displayBufferpool += "//*-DISPLAY BUFFERPOOL ( " + bpNameStr + " )        " + blank + "  \r\n";
					
				}
			}

			// The DDL header fully replaces the one built above, adding the DISPLAY comment lines
			// and putting the ALTER commands before RUN PROGRAM.
			header = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
				+ "//             PASSWORD=PASSWORD                            \r\n"
				+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
				+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
				+ "//FT06F001 DD SYSOUT=A                                      \r\n"
				+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
				+ "//*FOR THE DDL TO EXECUTE PROPERLY THE BUFFERPOOLS ON THE EC\r\n"
				+ "//*WILL HAVE TO BE SET. IF THE VPSIZE IS NOT VALID, IT MEANS\r\n"
				+ "//*THE STORED PROCEDURE DSNACCMD DOESN'T BE INSTALLED.      \r\n"
				+ "//*PLEASE RUN THE FOLLOWING DB2 COMMANDS MANUALLY:          \r\n"
				+ displayBufferpool 
				+ "//*PLEASE MAKE SURE THE CORRECT SETTINGS SHOULD REPLACE     \r\n"
				+ "//*THE $VPSIZE.                                             \r\n"
				+ "//SYSTSIN DD *                                              \r\n"
				+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
				+ 
				alterBufferpool 
				+ " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
				+ currentVersion
				+ "1) PARM(/'NOMIXED')        \r\n"
				+ " END                                                        \r\n"
				+ "/*                                                          \r\n" + "//SYSIN    DD *                                             \r\n";

		}

		String versionText = "DB2 Version ";

		// Only versions 8 and 9 report the real version with NFM or CM. Versions 7 and 6 print a
		// fixed digit. Any other version leaves the text as "DB2 Version " with nothing after it.
		if (currentVersion == 9 && this.currentNewFunctionMode)
		{
			versionText += realVersion + " NFM";
		}
		else if (currentVersion == 9 && this.currentNewFunctionMode == false)
		{
			versionText += realVersion + " CM";
		}
		else if (currentVersion == 8 && this.currentNewFunctionMode)
		{
			versionText += realVersion + " NFM";
		}
		else if (currentVersion == 8 && this.currentNewFunctionMode == false)
		{
			versionText += realVersion + " CM";
		}
		else if (currentVersion == 7)
		{
			versionText += "7";
		}
		else if (currentVersion == 6)
		{
			versionText += "6";
		}

    	String headText="From Query Tuner Query Environment Capture \r\n"
    		           + versionText;

    	header += SSRoutine.getComment(headText,hostFormat);

		// Add the PMR number into the program header
		if(pmrNumber_parts != null)
		{
			headText = "PMR number :"
						+ pmrNumber_parts[0].trim()
						+ ","
						+ pmrNumber_parts[1].trim()
						+ ","
						+ pmrNumber_parts[2].trim()
						+ "   Documentation ID: "
						+ pmrNumber_parts[3].trim();
		
			header += SSRoutine.getComment(headText,hostFormat);
		}
		if (dataLists.getListOfNonExistTable() != null
				&& dataLists.getListOfNonExistTable().size() > 0){
			headText = "The following objects can not be " +
						"found on user's system,it may " +
								"need some attention\r\n";
			String[] tableAndCreator;
			for(int i=0; i<dataLists.getListOfNonExistTable().size(); i++ )
			{
				// Each entry is a String array with the creator at index 0 and the object name at
				// index 1.
				tableAndCreator = (String[]) dataLists.getListOfNonExistTable().get(i);
				headText += "Object Creator:"
							+ tableAndCreator[0]
							+ "   Object Name:"
							+ tableAndCreator[1]
							+ "\r\n";			
			}
			
			header += SSRoutine.getComment(headText,hostFormat);

			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, headText);
			}
		}
		
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return header;
	}

}
