package com.ibm.datatools.dsoe.sa.luw;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.impl.CSColGroup;
import com.ibm.datatools.dsoe.sa.luw.impl.CSColumn;
import com.ibm.datatools.dsoe.sa.luw.impl.CSExplainStatement;
import com.ibm.datatools.dsoe.sa.luw.impl.CSIndex;
import com.ibm.datatools.dsoe.sa.luw.impl.CSTable;
import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.sa.luw.impl.StatisticsAnalysisInfoImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Pattern;

/**
 * SAReportGenerator generates the report for StatisticsAnalysisInfo.
 */
public class SAReportGenerator {
	
	/**
	 * the class name
	 */
	private static final String className = SAReportGenerator.class.getName();
	
	/**
	 * The type of object to report
	 */
	private static ObjectType objType = ObjectType.ANY;
	
	/**
	 * The pattern to report
	 */
	private static Pattern pattern = null;

	/**
	 * a flag to indicate if the current table itself matches the pattern rule
	 */
	private static boolean tableMatched = false;

	/**
	 * The detail Report message
	 */
	private static String DETAIL_REPORT_TITLE;

	/**
	 * The summary Report message
	 */
	private static String SUMMARY_REPORT_TITLE;

	/**
	 * The begin time of collecting stats message
	 */
	private static String BEGIN_TIME;

	/**
	 * The end time of collecting stats message
	 */
	private static String END_TIME;

	/**
	 * The table message
	 */
	private static String TABLE;

	/**
	 * The table card message
	 */
	private static String TABLE_CARDINALITY;

	/**
	 * The iud counter message
	 */
	private static String IUD_COUNTER;

	/**
	 * The table collection time
	 */
	private static String TABLE_COLLECTION_TIME;

	/**
	 * The table statact status message
	 */
	private static String TABLE_STATS_STATUS;

	/**
	 * The missing message
	 */
	private static String MISSING;

	/**
	 * The missing distribution statistics message
	 */
	private static String MISSING_DISTRIBUTION;


	/**
	 * The missing distribution message
	 */
	private static String MISSING_DISTRIBUTION_MSG;

	/**
	 * The missing sampled detailed statistics message
	 */
	private static String MISSING_SAMPLED_DETAILED_STATS;

	/**
	 * The missing collection time of statistics
	 */
	private static String MISSING_COLLECTION_TIMESTAMP;

	/**
	 * The conflicting message
	 */
	private static String CONFLICTING;

	/**
	 * The obsolete message
	 */
	private static String OBSOLETE;
	
	/**
	 * The statsview is older than basetable
	 */
	private static String SV_STATS_OLDER_THAN_BASETABLE_STATS;

	/**
	 * The no-row recommendation message
	 */
	private static String NOROW;

	/**
	 * The OK message
	 */
	private static String OK;

	/**
	 * The indexes message
	 */
	private static String INDEXES;

	/**
	 * The first key card message
	 */
	private static String FIRSTKEY_CARD;

	/**
	 * the full key card message
	 */
	private static String FULLKEY_CARD;

	/**
	 * the index collection time message
	 */
	private static String INDEX_COLLECTION_TIME;

	/**
	 * The index statact status message
	 */
	private static String INDEX_STATS_STATUS;

	/**
	 * The cg card message
	 */
	private static String CG_CARDINALITY;

	/**
	 * the uniform stats collection time
	 */
	private static String UNIFORM_COLLECTION_TIME;

	/**
	 * The uniform stats status message
	 */
	private static String UNIFORM_STATUS;

	/**
	 * The FREQ stats collection time message
	 */
	private static String FREQ_COLLECTION_TIME;

	/**
	 * The FREQ stats status message
	 */
	private static String FREQ_STATUS;

	/**
	 * The HIST stats status message
	 */
	private static String HIST_STATUS;

	/**
	 * the COLUMNS message
	 */
	private static String COLUMNS;

	/**
	 * the POINT SKEWED message
	 */
	private static String POINT_SKEWED;

	/**
	 * The YES message
	 */
	private static String YES;

	/**
	 * The NO message
	 */
	private static String NO;

	/**
	 * the skew symptom message
	 */
	private static String SKEW_SMPTOM;

	/**
	 * the ps colcard less than tabcard message
	 */
	private static String PS_COLCARD_FAR_LESS_THAN_TABCARD;

	/**
	 * The ps col is null message
	 */
	private static String PS_COL_IS_NULL;

	/**
	 * the ps col op default value message
	 */
	private static String PS_COL_OP_DEFAULT_VALUE;

	/**
	 * the ps col op blanks message
	 */
	private static String PS_COL_OP_BLANKS;

	/**
	 * the ps freq stats message
	 */
	private static String PS_FREQ_STATS;

	/**
	 * The column = literal message
	 */
	private static String PS_COL_EQUAL_LITERAL;

	/**
	 * The column IN literal message
	 */
	private static String PS_COL_IN_LITERAL;

	/**
	 * The column = column message
	 */
	private static String PS_COL_EQUAL_COL;

	/**
	 * the RANGE SKEWED message
	 */
	private static String RANGE_SKEWED;

	/**
	 * the LIKE predicate message
	 */
	private static String RS_LIKE_PREDICATE;
	
	/**
	 * LIKE predicate starts with percent
	 */
	private static String RS_LIKE_PREDICATE_START_WITH_PERCENT;

	/**
	 * LIKE predicate not starts with percent
	 */
	private static String RS_LIKE_PREDICATE_NOT_START_WITH_PERCENT;

	/**
	 * BETWEEN predicate message
	 */
	private static String RS_BETWEEN_PREDICATE;

	/**
	 * the range predicate message
	 */
	private static String RS_RANGE_PREDICATE;

	/**
	 * the COLGROUPS message
	 */
	private static String COLGROUPS;

	/**
	 * The table type message
	 */
	private static String TABLE_TYPE;

	/**
	 * The type of table message
	 */
	private static String TYPE_TABLE;

	/**
	 * The type of mqt message
	 */
	private static String TYPE_MQT;

	/**
	 * The type of stats view message
	 */
	private static String TYPE_STATSVIEW;

	/**
	 * The type of xml message
	 */
	private static String TYPE_XML;

	/**
	 * The volatile table message
	 */
	private static String VOLATILE_TABLE;
	
	/**
	 * Get the report of the given type.
	 *
	 * @param info the statistics analysis info
	 * @param type the type of report
	 * @return the report content
	 */
	public final static String generateReport(StatisticsAnalysisInfo info, ReportType type) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "generateReport",
				"Begin to generate report " + ((type == null) ? "" : type.toString()));
		initializeMessages();
		// The filter fields are static and are reset on each call. Without this reset, a later
		// unfiltered report would keep the type and pattern from an earlier filtered call.
		objType = ObjectType.ANY;
		pattern = Pattern.compile(".*");
		CSExplainStatement csExpStmt = ((StatisticsAnalysisInfoImpl) info).getCsexpStmt();
		String report = null;
		if (ReportType.SUMMARY == type)
			report = summaryReport(info, csExpStmt);
		else if (ReportType.DETAIL == type)
			report = detailReport(info, csExpStmt);
		else {
			if (Tracer.isEnabled())
				Tracer.trace(7, className, "generateReport",
					"Unknown report type:" + ((type == null) ? "" : type.toString()));
		}
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "generateReport",
				"Exit after generating report " + ((type == null) ? "" : type.toString()));
		return report;
	}

	/**
	 * Get the report of the given type, filtered by object type and name pattern.
	 *
	 * @param info the statistics analysis info
	 * @param reportType the type of report
	 * @param objectType the type of object to report
	 * @param pat the pattern of object names as predicate to filter the objects to report
	 * @return the report content
	 */
	public final static String generateReport(StatisticsAnalysisInfo info, ReportType reportType,
			ObjectType objectType, Pattern pat) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
				"generateReport(StatisticsAnalysisInfo, ReportType, ObjectType, Pattern)",
				"Begin to generate report " + ((reportType == null) ? "" : reportType.toString()));
		initializeMessages();
		// The pattern is used with matcher().matches() in every name test. A null pattern would
		// fail as soon as any name is tested, and a partial pattern must cover the whole qualified
		// name, for example "SCHEMA.TAB.*".
		objType = objectType;
		pattern = pat;
		String report = null;
		CSExplainStatement csExpStmt = ((StatisticsAnalysisInfoImpl) info).getCsexpStmt();
		if (ReportType.SUMMARY == reportType)
			report = summaryReport(info, csExpStmt);
		else if (ReportType.DETAIL == reportType)
			report = detailReport(info, csExpStmt);
		else {
			if (Tracer.isEnabled())
				Tracer.trace(7, className, "generateReport", "Unknown report type:"
						+ ((reportType == null) ? "" : reportType.toString()));
		}
		// An empty report is turned into null only when the pattern is exactly ".*", meaning
		// nothing was filtered out. With any narrower pattern, an empty string is returned,
		// meaning nothing matched the filter.
		if (report != null && report.equals("") && pat.pattern().equals(".*"))
			report = null;
		if (Tracer.isEnabled())
			Tracer.exit(7, className,
				"generateReport(StatisticsAnalysisInfo, ReportType, ObjectType, Pattern)",
				"Exit after generating report " + ((reportType == null) ? "" : reportType.toString()));
		return report;
	}

	/**
	 * initialize the static Strings to be used in report
	 */
	private static void initializeMessages() {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "initializeMessages",
				"Begin to initialize messages");

		// Each message is looked up once and then cached in a static field for later calls. A
		// failed lookup stores "" rather than null, so a failed message is not retried later.
		if (null == DETAIL_REPORT_TITLE)
			DETAIL_REPORT_TITLE = getOSCMessage("07020101", null);

		if (null == SUMMARY_REPORT_TITLE)
			SUMMARY_REPORT_TITLE = getOSCMessage("07020102", null);

		if (null == BEGIN_TIME)
			BEGIN_TIME = getOSCMessage("07020103", null);

		if (null == END_TIME)
			END_TIME = getOSCMessage("07020104", null);

		if (null == TABLE)
			TABLE = getOSCMessage("07020109", null);

		if (null == TABLE_CARDINALITY)
			TABLE_CARDINALITY = getOSCMessage("07020110", null);

		if (null == IUD_COUNTER)
			IUD_COUNTER = getOSCMessage("07020171", null);
		
		if (null == TABLE_COLLECTION_TIME)
			TABLE_COLLECTION_TIME = getOSCMessage("07020111", null);

		if (null == TABLE_STATS_STATUS)
			TABLE_STATS_STATUS = getOSCMessage("07020112", null);

		if (null == MISSING)
			MISSING = getOSCMessage("07020113", null);

		if (null == CONFLICTING)
			CONFLICTING = getOSCMessage("07020114", null);

		if (null == OBSOLETE)
			OBSOLETE = getOSCMessage("07020115", null);
			
		if (null == SV_STATS_OLDER_THAN_BASETABLE_STATS)
			SV_STATS_OLDER_THAN_BASETABLE_STATS = getOSCMessage("07020169", null);
			
		if (null == NOROW)
			NOROW = getOSCMessage("07020116", null);

		if (null == OK)
			OK = getOSCMessage("07020117", null);

		if (null == INDEXES)
			INDEXES = getOSCMessage("07020118", null);

		if (null == FIRSTKEY_CARD)
			FIRSTKEY_CARD = getOSCMessage("07020120", null);

		if (null == FULLKEY_CARD)
			FULLKEY_CARD = getOSCMessage("07020121", null);

		if (null == INDEX_COLLECTION_TIME)
			INDEX_COLLECTION_TIME = getOSCMessage("07020123", null);

		if (null == INDEX_STATS_STATUS)
			INDEX_STATS_STATUS = getOSCMessage("07020124", null);

		if (null == CG_CARDINALITY)
			CG_CARDINALITY = getOSCMessage("07020126", null);

		if (null == UNIFORM_COLLECTION_TIME)
			UNIFORM_COLLECTION_TIME = getOSCMessage("07020127", null);

		if (null == UNIFORM_STATUS)
			UNIFORM_STATUS = getOSCMessage("07020128", null);

		if (null == FREQ_COLLECTION_TIME)
			FREQ_COLLECTION_TIME = getOSCMessage("07020129", null);

		if (null == FREQ_STATUS)
			FREQ_STATUS = getOSCMessage("07020130", null);

		if (null == HIST_STATUS)
			HIST_STATUS = getOSCMessage("07020132", null);

		if (null == COLUMNS)
			COLUMNS = getOSCMessage("07020133", null);

		if (null == POINT_SKEWED)
			POINT_SKEWED = getOSCMessage("07020135", null);

		if (null == YES)
			YES = getOSCMessage("07020136", null);

		if (null == NO)
			NO = getOSCMessage("07020137", null);

		if (null == SKEW_SMPTOM)
			SKEW_SMPTOM = getOSCMessage("07020138", null);

		if (null == PS_COLCARD_FAR_LESS_THAN_TABCARD)
			PS_COLCARD_FAR_LESS_THAN_TABCARD = getOSCMessage("07020139", null);

		if (null == PS_COL_IS_NULL)
			PS_COL_IS_NULL = getOSCMessage("07020140", null);

		if (null == PS_COL_OP_DEFAULT_VALUE)
			PS_COL_OP_DEFAULT_VALUE = getOSCMessage("07020141", null);

		if (null == PS_COL_OP_BLANKS)
			PS_COL_OP_BLANKS = getOSCMessage("07020142", null);

		if (null == PS_FREQ_STATS)
			PS_FREQ_STATS = getOSCMessage("07020143", null);

		if (null == PS_COL_EQUAL_LITERAL)
			PS_COL_EQUAL_LITERAL = getOSCMessage("07020154", null);

		if (null == PS_COL_IN_LITERAL)
			PS_COL_IN_LITERAL = getOSCMessage("07020155", null);

		if (null == PS_COL_EQUAL_COL)
			PS_COL_EQUAL_COL = getOSCMessage("07020156", null);

		if (null == RANGE_SKEWED)
			RANGE_SKEWED = getOSCMessage("07020144", null);

		if (null == RS_LIKE_PREDICATE)
			RS_LIKE_PREDICATE = getOSCMessage("07020145", null);
		
		if (null == RS_LIKE_PREDICATE_START_WITH_PERCENT)
			RS_LIKE_PREDICATE_START_WITH_PERCENT = getOSCMessage("07020164", null);
		
		if (null == RS_LIKE_PREDICATE_NOT_START_WITH_PERCENT)
			RS_LIKE_PREDICATE_NOT_START_WITH_PERCENT = getOSCMessage("07020157", null);

		if (null == RS_BETWEEN_PREDICATE)
			RS_BETWEEN_PREDICATE = getOSCMessage("07020158", null);

		if (null == RS_RANGE_PREDICATE)
			RS_RANGE_PREDICATE = getOSCMessage("07020146", null);

		if (null == COLGROUPS)
			COLGROUPS = getOSCMessage("07020147", null);

		if (null == TABLE_TYPE)
			TABLE_TYPE = getOSCMessage("07020149", null);

		if (null == TYPE_TABLE)
			TYPE_TABLE = getOSCMessage("07020150", null);

		if (null == TYPE_MQT)
			TYPE_MQT = getOSCMessage("07020151", null);

		if (null == TYPE_STATSVIEW)
			TYPE_STATSVIEW = getOSCMessage("07020159", null);

		if (null == TYPE_XML)
			TYPE_XML = getOSCMessage("07020153", null);
		
		if (null == MISSING_DISTRIBUTION)
			MISSING_DISTRIBUTION = getOSCMessage("07020165", null);
		
		if (null == MISSING_DISTRIBUTION_MSG)
			MISSING_DISTRIBUTION_MSG = getOSCMessage("07020166", null);
		
		if (null == MISSING_SAMPLED_DETAILED_STATS)
			MISSING_SAMPLED_DETAILED_STATS = getOSCMessage("07020167", null);
		
		if (null == MISSING_COLLECTION_TIMESTAMP)
			MISSING_COLLECTION_TIMESTAMP = getOSCMessage("07020168", null);
		
		if (null == VOLATILE_TABLE)
			VOLATILE_TABLE = getOSCMessage("07020170", null);

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "initializeMessages",
				"Exit after initializing messages");
	}

	/**
	 * Report the whole StatisticsAnalysisInfo object in Detail.
	 *
	 * @param info the StatisticsAnalysisInfo
	 * @param csExpStmt the CSExplainStatement object
	 * @return the report content
	 */
	private static String detailReport(StatisticsAnalysisInfo info, CSExplainStatement csExpStmt) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "detailReport",
				"Begin to generate the detail report");

		StringBuffer sb = new StringBuffer();
		boolean isObsoleteRuleUsingIUD = info.isObsoleteRuleUsingIUD();
		// if no tables are filtered by pattern, the report will be empty
		if (isPatternMatchedTables(csExpStmt.getCSTableList().iterator(), false)) {
			sb.append(DETAIL_REPORT_TITLE);
			sb.append("\r\n");
			sb.append(BEGIN_TIME);
			sb.append(String.valueOf(info.getBeginTime()));
			sb.append("\r\n");
			sb.append(END_TIME);
			sb.append(String.valueOf(info.getEndTime()));
			sb.append("\r\n\r\n");
			sb.append("======================================================");
			sb.append("======================================================\r\n\r\n");
			
			RunInfo runinfo = info.getRunInfo();
			
			String autostats = runinfo.getAutoStats();
			
			sb.append("Automatic Statistics Collection   : " + autostats);
			sb.append("\r\n\n");
			
			// A null autostats value prints "null" in the line above and skips this advice. Any
			// value other than "ON", compared after trimming and ignoring case, adds the setup
			// advice.
			if (autostats != null && !autostats.trim().equalsIgnoreCase("ON")) {
				sb.append("It is recommended that you set up your database for automatic statistics collection.\n\n");
				sb.append("With automatic statistics collection, you can let DB2 determine whether database statistics need to be updated.\n\n");
				sb.append("If this feature is enabled, DB2 will automatically run the RUNSTATS utility in the background to ensure the most current database statistics are available.\n\n");	
				sb.append("To enable this feature, issue the following command from a Command Line Processor (CLP):\n\n");
				
				sb.append("UPDATE DB CONFIG USING AUTO_MAINT ON AUTO_TBL_MAINT ON AUTO_RUNSTATS ON\n\n");
				sb.append("NOTES:\n\n");
				sb.append("Make sure that you are connected to the target server before you issue this command.\n\n");
				sb.append("The following authorization is required for running this command:\n\n");
				sb.append("\t(a) sysadm\n");
				sb.append("\t(b) sysctrl\n");
				sb.append("\t(c) sysmaint\n\n");
			}
			
			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------\r\n\r\n");

			sb.append("\r\n");
			sb.append("The following rules were checked to generate the recommendation   :");
			sb.append("\r\n\n");
			sb.append("\tBasic Rules");
			sb.append("\r\n");
			
			
			if(runinfo.isVolatileTableCheckEnabled()){
				sb.append("\tCheck for volatile tables");			
				sb.append("\r\n");
			}			
			if(runinfo.isXMLCheckEnabled()){
				sb.append("\tCheck for XML columns");			
				sb.append("\r\n");
			}			
			if(runinfo.isSampledDetailedIndexCheckEnabled()){
				sb.append("\tCheck for sampled detailed statistics for Indexes");			
				sb.append("\r\n");
			}			
			if (runinfo.isInconsistentCheckEnabled()) {
				sb.append("\tCheck for inconsistent statistics");			
				sb.append("\r\n");
			}			
			if (runinfo.isNewColumnGroupCheckEnabled()) {
				sb.append("\tCheck for new column groups");			
				sb.append("\r\n");
			}			
			if (runinfo.isStatsViewCheckEnabled()) {
				sb.append("\tCheck for Statistical Views");			
				sb.append("\r\n");
			}			
			if (runinfo.isObsoleteStatsCheckEnabled()) {
				sb.append("\tCheck for obsolete statistics");			
				sb.append("\r\n");
			}						
			
			sb.append("\r\n");
			sb.append("The following rules were NOT checked to generate the recommendation   :");
			sb.append("\r\n\n");
			
			if(!runinfo.isVolatileTableCheckEnabled()){
				sb.append("\tCheck for volatile tables");			
				sb.append("\r\n");
			}			
			if(!runinfo.isXMLCheckEnabled()){
				sb.append("\tCheck for XML columns");			
				sb.append("\r\n");
			}			
			if(!runinfo.isSampledDetailedIndexCheckEnabled()){
				sb.append("\tCheck for sampled detailed statistics for Indexes");			
				sb.append("\r\n");
			}						
			if (!runinfo.isInconsistentCheckEnabled()) {
				sb.append("\tCheck for inconsistent statistics");			
				sb.append("\r\n");
			}			
			if (!runinfo.isNewColumnGroupCheckEnabled()) {
				sb.append("\tCheck for new column groups");			
				sb.append("\r\n");
			}
			if (!runinfo.isStatsViewCheckEnabled()) {
				sb.append("\tCheck for Statistical Views");			
				sb.append("\r\n");
			}	
			if (!runinfo.isObsoleteStatsCheckEnabled()) {
				sb.append("\tCheck for obsolete statistics");			
				sb.append("\r\n");
			}				
			
			
			sb.append("\r\n");
			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------\r\n\r\n");
			// report on each table
			Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
			while (it.hasNext()) {
				CSTable table = it.next();
				detailTable(table, sb, isObsoleteRuleUsingIUD);
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "detailReport",
				"Exit after generating the detail report");
		return sb.toString();
	}

	/**
	 * Report the whole StatisticsAnalysisInfo object in summary.
	 *
	 * @param info the StatisticsAnalysisInfo
	 * @param csExpStmt the CSExplainStatement object
	 * @return the report content
	 */
	private static String summaryReport(StatisticsAnalysisInfo info, CSExplainStatement csExpStmt) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "summaryReport",
				"Begin to generate the summary report");
		StringBuffer sb = new StringBuffer();
		boolean isObsoleteRuleUsingIUD = info.isObsoleteRuleUsingIUD();
		// if no tables are filtered by pattern, the report will be empty
		if (isPatternMatchedTables(csExpStmt.getCSTableList().iterator(), true)) {
			sb.append(SUMMARY_REPORT_TITLE);
			sb.append("\r\n");
			sb.append(BEGIN_TIME);
			sb.append(String.valueOf(info.getBeginTime()));
			sb.append("\r\n");
			sb.append(END_TIME);
			sb.append(String.valueOf(info.getEndTime()));
			sb.append("\r\n\r\n");
			sb.append("======================================================");
			sb.append("======================================================\r\n\r\n");
			// report on each table
			Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
			while (it.hasNext()) {
				CSTable table = it.next();
				// Non-problematic tables are skipped before filtering. The flag set in
				// summaryTable therefore only ever describes problematic tables.
				if (table.isProblematic())
					summaryTable(table, sb, isObsoleteRuleUsingIUD);
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "summaryReport",
				"Exit after generating the summary report");
		return sb.toString();
	}

	/**
	 * report the table in Detail
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 * @param isObsoleteRuleUsingIUD whether the IUD counter is reported
	 */
	private static void detailTable(CSTable table, StringBuffer sb, boolean isObsoleteRuleUsingIUD)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "detailTable",
				"Begin to report table in detail");
		// tableMatched must be set before the index, column and column-group helpers run, because
		// they read it. When the table name itself matches, every child object is listed whatever
		// its own name. The flag is static, so it holds the last table reported.
		tableMatched = isPatternMatchedSelfTable(table, false);
		if (isPatternMatchedTable(table, false)) {
			sb.append(TABLE + " ");
			sb.append(table.getSchema() + "." + table.getName());
			sb.append("\r\n    " + TABLE_TYPE);
			if (table.isVolatileTable()){
				sb.append(VOLATILE_TABLE);
			}			
			else
				sb.append(getTableTypeDesc(table.getType()));
			sb.append("\r\n    " + TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			// The IUD counter is left out for views, even when the obsolete rule uses it.
			if (isObsoleteRuleUsingIUD && table.getType() != TableType.VIEW) {
				sb.append("\r\n    " + IUD_COUNTER);
				sb.append(table.getIUDCounter());
			}
			sb.append("\r\n    " + TABLE_COLLECTION_TIME);
			if (table.getStatsTime() != null)
				sb.append(table.getStatsTime());
			else
				sb.append(MISSING_COLLECTION_TIMESTAMP);
			sb.append("\r\n    " + TABLE_STATS_STATUS);
			// Only the first matching state is shown, in this order: missing, obsolete, stats view
			// older than base table, conflicting, no-row recommendation. A table with several
			// problems shows only the earliest one.
			if (table.isMissing())
				sb.append(MISSING);
			else if (table.isObsolete())
				sb.append(OBSOLETE);
			else if (table.isSVStatsOlderThanBaseTableStats())
				sb.append(SV_STATS_OLDER_THAN_BASETABLE_STATS);
			else if (table.isConflicting())
				sb.append(CONFLICTING);
			else if (table.isRecommendNoRow())
				sb.append(NOROW);
			else
				sb.append(OK);

			sb.append("\r\n\r\n");
			detailIndexes(table, sb);
			detailColumns(table, sb);
			detailColgroups(table, sb);
			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------\r\n\r\n");
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "detailTable",
				"Exit after reporting table in detail");
	}

	/**
	 * report the indexes of the table in Detail
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void detailIndexes(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "detailIndexes",
				"Begin to report indexes in detail");

		// The section header appears if the table matched by name or any index matched. Inside the
		// loop, the same test decides which indexes are listed.
		if (tableMatched || isPatternMatchedIndexes(table, false)) {
			sb.append("\r\n" + INDEXES + "\r\n\r\n");
			Iterator<CSIndex> itIdx = table.getIndexes().iterator();
			while (itIdx.hasNext()) {
				CSIndex idx = itIdx.next();
				if (tableMatched || isPatternMatchedIndex(table, idx, false)) {
					sb.append(idx.getCreator() + "." + idx.getName());
					sb.append(" (");
					sb.append(idx.getKeys());
					sb.append(")  ");
					sb.append("\r\n    " + FIRSTKEY_CARD);
					sb.append(idx.getFirstKeyCard());
					sb.append("\r\n    " + FULLKEY_CARD);
					sb.append(idx.getFullKeyCard());
					sb.append("\r\n    " + INDEX_COLLECTION_TIME);
					if (idx.getStatsTime() != null)
						sb.append(idx.getStatsTime());
					else
						sb.append(MISSING_COLLECTION_TIMESTAMP);
					sb.append("\r\n    " + INDEX_STATS_STATUS);
					// First match wins. Missing statistics hide conflicts, and conflicts hide the
					// sampled-detailed notice.
					if (idx.isStatsMissing())
						sb.append(MISSING);
					else if (idx.isConflicting())
						sb.append(CONFLICTING);
					else if (idx.isSampleDetailedStats())
						sb.append(MISSING_SAMPLED_DETAILED_STATS);
					else
						sb.append(OK);

					sb.append("\r\n\r\n");
				}
			}

		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "detailIndexes",
				"Exit after reporting indexes in detail");
	}

	/**
	 * report the columns of the table in Detail
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void detailColumns(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "detailColumns",
				"Begin to report columns in detail");
		// Columns follow the same two-level rule as indexes: the header is decided by any match,
		// and each row by its own match or by the table flag.
		if (tableMatched || isPatternMatchedCols(table.getCSColumnList().iterator(), false)) {
			sb.append("\r\n" + COLUMNS + "\r\n\r\n");
			Iterator<CSColumn> colIt = table.getCSColumnList().iterator();
			while (colIt.hasNext()) {
				CSColumn column = colIt.next();
				if (tableMatched || isPatternMatchedCol(column, false)) {
					sb.append(column.getColname());
					sb.append("\r\n    " + CG_CARDINALITY);
					sb.append(column.getCardinality());
					sb.append("\r\n    " + UNIFORM_STATUS);
					sb.append(column.isUniformStatsMissing() ? MISSING
							: (column.isConflicting() ? CONFLICTING : OK));
					sb.append("\r\n    " + FREQ_STATUS);
					sb.append(column.isFreqStatsAvailable() ? (column.isFreqConflicting() ? CONFLICTING
							: OK)
							: MISSING_DISTRIBUTION);
					sb.append("\r\n    " + HIST_STATUS);
					sb.append(column.isHistStatsAvailable() ? (column.isHistConflicting() ? CONFLICTING
							: OK)
							: MISSING_DISTRIBUTION);
					sb.append("\r\n    " + POINT_SKEWED);
					sb.append(column.isPointSkew() ? YES : NO);
					if (column.isPointSkew()) {
						sb.append("\r\n    " + SKEW_SMPTOM);
						// Reasons 1 to 8 map to fixed messages. Any other value leaves the symptom
						// label with no text after it.
						int pointSkewReason = column.getPointSkewReason();
						if (1 == pointSkewReason)// PS_COLCARD_LESS_THAN_TABCARD
							sb.append(PS_COLCARD_FAR_LESS_THAN_TABCARD);
						else if (2 == pointSkewReason)// PS_COL_IS_NULL
							sb.append(PS_COL_IS_NULL);
						else if (3 == pointSkewReason)// PS_COL_OP_DEFAULT_VALUE
							sb.append(PS_COL_OP_DEFAULT_VALUE);
						else if (4 == pointSkewReason)// PS_COL_OP_BLANKS
							sb.append(PS_COL_OP_BLANKS);
						else if (5 == pointSkewReason)// PS_FREQ_STATS
							sb.append(PS_FREQ_STATS);
						else if (6 == pointSkewReason)// PS_COL_EQUAL_LITERAL
							sb.append(PS_COL_EQUAL_LITERAL);
						else if (7 == pointSkewReason)// PS_COL_IN_LITERAL
							sb.append(PS_COL_IN_LITERAL);
						else if (8 == pointSkewReason)// PS_COL_EQUAL_COL
							sb.append(PS_COL_EQUAL_COL);
					}
					// a LIKE predicate starting with a percent sign is not reported as range skew,
					// only its symptom is shown
					int rangeSkewReason = column.getRangeSkewReason();
					// A LIKE predicate starting with a percent sign (reason 1) is kept out of the
					// range-skew answer, so the column prints NO here even when isRangeSkew() is
					// true; its symptom is printed on its own below.
					boolean isRangeSkew = column.isRangeSkew() && (rangeSkewReason != 1);
					sb.append("\r\n    " + RANGE_SKEWED);
					sb.append(isRangeSkew ? YES : NO);
					if (isRangeSkew) {
						sb.append("\r\n    " + SKEW_SMPTOM);
						// Only reasons 2 to 4 get text here. Reason 1 never reaches this branch,
						// and unknown values leave the label empty.
						if (2 == rangeSkewReason)
							sb.append(RS_LIKE_PREDICATE_NOT_START_WITH_PERCENT);
						else if (3 == rangeSkewReason)
							sb.append(RS_BETWEEN_PREDICATE);
						else if (4 == rangeSkewReason)
							sb.append(RS_RANGE_PREDICATE);
					}
					// This is the counterpart of the check above. Reason 1 still gets a symptom
					// line, but it follows a NO for range skew.
					if(column.isRangeSkew() && (rangeSkewReason == 1)){
						sb.append("\r\n    " + SKEW_SMPTOM);
						sb.append(RS_LIKE_PREDICATE_START_WITH_PERCENT);
					}
					// The note is added if either frequency or histogram statistics are absent,
					// not only when both are.
					if(!column.isFreqStatsAvailable()|| !column.isHistStatsAvailable())
						sb.append("\r\n    " + MISSING_DISTRIBUTION_MSG);
					sb.append("\r\n\r\n");
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "detailColumns",
				"Exit after reporting columns in detail");
	}

	/**
	 * report the column groups of the table in Detail
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void detailColgroups(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "detailColgroups",
				"Begin to report column groups in detail");

		// Only qualifying column groups are filtered and listed.
		if (tableMatched
				|| isPatternMatchedColGroups(table.getQualifyingColgroups().iterator(), false)) {
			sb.append("\r\n" + COLGROUPS + "\r\n\r\n");

			Iterator<CSColGroup> colGroupIt = table.getQualifyingColgroups().iterator();
			while (colGroupIt.hasNext()) {
				CSColGroup colGroup = colGroupIt.next();
				if (tableMatched || isPatternMatchedColGroup(colGroup, false)) {
					sb.append("(");
					sb.append(colGroup.getColGroupName());
					sb.append(")    ");
					sb.append("\r\n    " + CG_CARDINALITY);
					sb.append(colGroup.getCardinality());
					sb.append("\r\n    " + UNIFORM_STATUS);
					sb.append(colGroup.isUniformStatsMissing() ? MISSING : (colGroup.isConflicting() ? CONFLICTING
							: OK));

					sb.append("\r\n\r\n");
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "detailColgroups",
				"Exit after reporting column groups in detail");
	}

	/**
	 * report the table in SUMMARY
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 * @param isObsoleteRuleUsingIUD whether the IUD counter is reported
	 */
	private static void summaryTable(CSTable table, StringBuffer sb, boolean isObsoleteRuleUsingIUD)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "summaryTable",
				"Begin to report table in summary");
		// Summary form of the same flag: the table matches by name only if it is also problematic.
		// In that case its problematic children are listed without their own names being checked.
		tableMatched = isPatternMatchedSelfTable(table, true);

		if (isPatternMatchedTable(table, true)) {
			sb.append(TABLE + " ");
			sb.append(table.getSchema() + "." + table.getName());
			sb.append("\r\n    " + TABLE_TYPE);
			if (table.isVolatileTable())
				sb.append(VOLATILE_TABLE);
			else
				sb.append(getTableTypeDesc(table.getType()));
			sb.append("\r\n    " + TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			if (isObsoleteRuleUsingIUD && table.getType() != TableType.VIEW) {
				sb.append("\r\n    " + IUD_COUNTER);
				sb.append(table.getIUDCounter());
			}
			sb.append("\r\n    " + TABLE_COLLECTION_TIME);
			if (table.getStatsTime() != null)
				sb.append(table.getStatsTime());
			else
				sb.append(MISSING_COLLECTION_TIMESTAMP);
			sb.append("\r\n    " + TABLE_STATS_STATUS);
			// Same state order as the detail report, so the two reports agree on a table's status.
			if (table.isMissing())
				sb.append(MISSING);
			else if (table.isObsolete())
				sb.append(OBSOLETE);
			else if (table.isSVStatsOlderThanBaseTableStats())
				sb.append(SV_STATS_OLDER_THAN_BASETABLE_STATS);
			else if (table.isConflicting())
				sb.append(CONFLICTING);
			else if (table.isRecommendNoRow())
				sb.append(NOROW);
			else
				sb.append(OK);

			sb.append("\r\n\r\n");

			// Each section is printed only when that kind of child has problems. Inside each
			// section, the pattern filter then decides which children appear.
			if (table.areIndexesProblematic())
				summaryIndexes(table, sb);

			if (isColumnsProblematic(table))
				summaryColumns(table, sb);

			if (isColGroupsProblematic(table))
				summaryColgroups(table, sb);

			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------\r\n\r\n");

		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "summaryTable",
				"Exit after reporting table in summary");
	}

	/**
	 * report the indexes of the table in SUMMARY
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void summaryIndexes(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "summaryIndexes",
				"Begin to report indexes in summary");

		if (tableMatched || isPatternMatchedIndexes(table, true)) {
			sb.append("\r\n" + INDEXES + "\r\n\r\n");

			Iterator<CSIndex> itIdx = table.getIndexes().iterator();
			while (itIdx.hasNext()) {
				CSIndex idx = itIdx.next();
				// isProblematic() is tested first, so the pattern is matched only against
				// problematic indexes.
				if (idx.isProblematic()
						&& (tableMatched || isPatternMatchedIndex(table, idx, true))) {
					sb.append(idx.getCreator() + "." + idx.getName());
					sb.append(" (");
					sb.append(idx.getKeys());
					sb.append(")  ");
					sb.append("\r\n    " + FIRSTKEY_CARD);
					sb.append(idx.getFirstKeyCard());
					sb.append("\r\n    " + FULLKEY_CARD);
					sb.append(idx.getFullKeyCard());
					sb.append("\r\n    " + INDEX_COLLECTION_TIME);
					// A null statistics time is replaced by the missing-timestamp message. This
					// keeps the line from printing "null".
					if (idx.getStatsTime() != null)
						sb.append(idx.getStatsTime());
					else
						sb.append(MISSING_COLLECTION_TIMESTAMP);
					sb.append("\r\n    " + INDEX_STATS_STATUS);
					if (idx.isStatsMissing())
						sb.append(MISSING);
					else if (idx.isConflicting())
						sb.append(CONFLICTING);
					else if (idx.isSampleDetailedStats())
						sb.append(MISSING_SAMPLED_DETAILED_STATS);
					else
						sb.append(OK);

					sb.append("\r\n\r\n");

				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "summaryIndexes",
				"Exit after reporting indexes in summary");
	}

	/**
	 * check if there are problematic columns of the table
	 *
	 * @param table the CSTable object
	 * @return true - there are problematic columns of the table. false - there are no problematic
	 *         columns of the table.
	 */
	public static boolean isColumnsProblematic(CSTable table) {
		// Returns at the first problematic column. A table with no columns gives false.
		Iterator<CSColumn> it = table.getCSColumnList().iterator();
		while (it.hasNext()) {
			CSColumn column = it.next();
			if (isColumnProblematic(column))
				return true;
		}
		return false;
	}

	/**
	 * check if the column is problematic
	 *
	 * @param column the CSColumn object
	 * @return true - the column is problematic false - the column is not problematic
	 */
	private static boolean isColumnProblematic(CSColumn column) {
		if (column.isProblematic())
			return true;
		return false;
	}

	/**
	 * report the columns of the table in SUMMARY
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void summaryColumns(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "summaryColumns",
				"Begin to report columns in summary");
		// Without a table-name match, the header can appear because some problematic column
		// matches the pattern.
		if (tableMatched || isPatternMatchedCols(table.getCSColumnList().iterator(), true)) {
			sb.append("\r\n" + COLUMNS + "\r\n\r\n");
			Iterator<CSColumn> colIt = table.getCSColumnList().iterator();
			while (colIt.hasNext()) {
				CSColumn column = colIt.next();
				if (column.isProblematic()
						&& (tableMatched || isPatternMatchedCol(column, true))) {
					sb.append(column.getColname());
					sb.append("\r\n    " + CG_CARDINALITY);
					sb.append(column.getCardinality());
					sb.append("\r\n    " + UNIFORM_STATUS);
					sb.append(column.isUniformStatsMissing() ? MISSING
							: (column.isConflicting() ? CONFLICTING : OK));
					sb.append("\r\n    " + FREQ_STATUS);
					sb.append(column.isFreqStatsAvailable() ? (column.isFreqConflicting() ? CONFLICTING
							: OK)
							: MISSING_DISTRIBUTION);
					sb.append("\r\n    " + HIST_STATUS);
					sb.append(column.isHistStatsAvailable() ? (column.isHistConflicting() ? CONFLICTING
							: OK)
							: MISSING_DISTRIBUTION);
					sb.append("\r\n    " + POINT_SKEWED);
					sb.append(column.isPointSkew() ? YES : NO);
					sb.append("\r\n    " + RANGE_SKEWED);
					// Unlike the detail report, this uses isRangeSkew() directly, so a LIKE
					// predicate starting with a percent sign shows YES here and no symptom is
					// printed.
					sb.append(column.isRangeSkew() ? YES : NO);
					if(!column.isFreqStatsAvailable()|| !column.isHistStatsAvailable())
						sb.append("\r\n    " + MISSING_DISTRIBUTION_MSG);
					sb.append("\r\n\r\n");

				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "summaryColumns",
				"Exit after reporting columns in summary");
	}

	/**
	 * check if there are problematic column groups of the table
	 *
	 * @param table the CSTable object
	 * @return true - there are problematic column groups of the table. false - there are no
	 *         problematic column groups of the table.
	 */
	public static boolean isColGroupsProblematic(CSTable table) {
		// Only qualifying column groups are considered, the same set the report lists.
		Iterator<CSColGroup> it = table.getQualifyingColgroups().iterator();
		while (it.hasNext()) {
			CSColGroup colGroup = it.next();
			if (isColGroupProblematic(colGroup))
				return true;
		}
		return false;
	}

	/**
	 * check if the column group is problematic
	 *
	 * @param colGroup the CSColGroup object
	 * @return true - the column group is problematic false - the column group is not problematic
	 */
	private static boolean isColGroupProblematic(CSColGroup colGroup) {
		if (colGroup.isProblematic())
			return true;

		return false;
	}

	/**
	 * report the column groups of the table in SUMMARY
	 *
	 * @param table the CSTable object
	 * @param sb the string buffer to fill
	 */
	private static void summaryColgroups(CSTable table, StringBuffer sb) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "summaryColgroups",
				"Begin to report column groups in summary");

		// The header depends on the filter, while each row also requires the group to be
		// problematic.
		if (tableMatched
				|| isPatternMatchedColGroups(table.getQualifyingColgroups().iterator(), true)) {
			sb.append("\r\n" + COLGROUPS + "\r\n\r\n");

			Iterator<CSColGroup> colGroupIt = table.getQualifyingColgroups().iterator();
			while (colGroupIt.hasNext()) {
				CSColGroup colGroup = colGroupIt.next();
				if (colGroup.isProblematic()
						&& (tableMatched || isPatternMatchedColGroup(colGroup, true))) {
					sb.append("(");
					sb.append(colGroup.getColGroupName());
					sb.append(")    ");
					sb.append("\r\n    " + CG_CARDINALITY);
					sb.append(colGroup.getCardinality());
					sb.append("\r\n    " + UNIFORM_STATUS);
					sb.append(colGroup.isUniformStatsMissing() ? MISSING : (colGroup.isConflicting() ? CONFLICTING
							: OK));
					sb.append("\r\n\r\n");
				}
			}

		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "summaryColgroups",
				"Exit after reporting column groups in summary");
	}

	/**
	 * get the description message of table type
	 *
	 * @param type the type of the table
	 * @return the description message
	 */
	private static String getTableTypeDesc(TableType type) {
		// Table types other than these three give an empty description.
		String desc = "";
		if (TableType.UNTYPED_TABLE == type)
			desc = TYPE_TABLE;
		else if (TableType.MQT == type)
			desc = TYPE_MQT;
		else if (TableType.VIEW == type)
			desc = TYPE_STATSVIEW;

		return desc;
	}

	/**
	 * turn a OSCMessage to a NLS string
	 *
	 * @return msgString String message
	 */
	public static String getOSCMessage(String id, String[] tokens) {
		// A ResourceReaderException is traced and swallowed. The caller gets "" instead of an
		// exception, so a missing resource shows up as blank text in the report.
		OSCMessage message = new OSCMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "getOSCMessage", ex);
		}

		return msg;
	}

	/**
	 * Get the message of conflicting statistics.
	 *
	 * @param info the statistics analysis info
	 * @return the report content
	 */
	public static String generateConflictReport(StatisticsAnalysisInfo info) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "generateConflictReport",
				"Begin to generate conflict report");
		initializeMessages();
		StringBuffer result = new StringBuffer();
		// Output is keyed by bare table name, without schema, so tables with the same name in
		// different schemas are merged into one block. The HashMap gives no fixed order of tables
		// in the result.
		HashMap<String, StringBuffer> hashMap = new HashMap<String, StringBuffer>();
		CSExplainStatement csExpStmt = ((StatisticsAnalysisInfoImpl) info).getCsexpStmt();
		Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
		// traverse the tables
		while (it.hasNext()) {
			CSTable table = it.next();
			String tableName = table.getName();
			LinkedList<CSIndex> indexList = table.getConflictingIndexes();
			// if the table has problematic indexes
			if (indexList != null && !indexList.isEmpty()) {
				StringBuffer sb = hashMap.get(tableName);
				if (sb == null) {
					sb = new StringBuffer();
					sb.append(TABLE);
					sb.append(" ");
					if (tableName != null)
						sb.append(tableName);
					sb.append("\r\n");
				}

				Iterator<CSIndex> iter = indexList.iterator();
				// traverse their problematic indexes
				while (iter.hasNext()) {
					CSIndex index = iter.next();
					sb.append(processConflict(index.getConflictList()));
				}

				sb.append("\r\n\r\n");
				hashMap.put(tableName, sb);
			}
			// if the table has problematic columns
			LinkedList<CSColumn> colList = table.getConflictingColumns();
			if (colList != null && !colList.isEmpty()) {
				StringBuffer sb = hashMap.get(tableName);
				if (sb == null) {
					sb = new StringBuffer();
					sb.append(TABLE);
					sb.append(" ");
					if (tableName != null)
						sb.append(tableName);
					sb.append("\r\n");
				}

				Iterator<CSColumn> iter = colList.iterator();
				// traverse their problematic columns
				while (iter.hasNext()) {
					CSColumn col = iter.next();
					sb.append(processConflict(col.getConflictList()));
				}
				sb.append("\r\n\r\n");
				hashMap.put(tableName, sb);
			}
			// if the table has problematic column groups
			LinkedList<CSColGroup> cgList = table.getConflictingColumnGroups();
			if (cgList != null && !cgList.isEmpty()) {
				StringBuffer sb = hashMap.get(tableName);
				if (sb == null) {
					sb = new StringBuffer();
					sb.append(TABLE);
					sb.append(" ");
					if (tableName != null)
						sb.append(tableName);
					sb.append("\r\n");
				}

				Iterator<CSColGroup> iter = cgList.iterator();
				// traverse their problematic column groups
				while (iter.hasNext()) {
					CSColGroup cg = iter.next();
					sb.append(processConflict(cg.getConflictList()));
				}
				sb.append("\r\n\r\n");
				hashMap.put(tableName, sb);
			}
		}

		Collection<StringBuffer> sbs = hashMap.values();
		Iterator<StringBuffer> sbsIt = sbs.iterator();
		while (sbsIt.hasNext()) {
			StringBuffer sb = sbsIt.next();
			result.append("\r\n");
			result.append(sb);
		}
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "generateConflictReport",
				"Exit after generating conflict report");
		return result.toString();
	}

	/**
	 * get the corresponding OSC message of conflict reason
	 *
	 * @param conflictList conflict list
	 * @return the OSC message
	 */
	private static String processConflict(LinkedList<Conflict> conflictList) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "processConflict",
				"Begin to process conflict");
		StringBuffer buffer = new StringBuffer();

		// An empty conflict list returns "". A null list would throw here.
		Iterator<Conflict> iter = conflictList.iterator();
		while (iter.hasNext()) {
			Conflict conflict = iter.next();
			ConflictReason reason = conflict.getReason();
			String[] details = conflict.getDetails();

			// An unknown reason leaves the message null, so an empty line is still appended for
			// that conflict.
			OSCMessage message = null;
			if (ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD == reason)
				message = new OSCMessage("07030103", details);
			else if (ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD == reason)
				message = new OSCMessage("07030104", details);
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD == reason)
				message = new OSCMessage("07030105", details);
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD == reason)
				message = new OSCMessage("07030106", details);
			else if (ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD == reason)
				message = new OSCMessage("07030107", details);

			else if (ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD == reason)
				message = new OSCMessage("07030150", details);
			else if (ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD == reason)
				message = new OSCMessage("07030151", details);
			else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD == reason)
				message = new OSCMessage("07030152", details);
			else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEX == reason)
				message = new OSCMessage("07030131", details);
			else if (ConflictReason.DIFFERENT_FULLKEY_CARD_FROM_INDEXES == reason)
				message = new OSCMessage("07030132", details);
			else if (ConflictReason.DIFFERENT_FIRSTKEY_CARD_FROM_INDEXES == reason)
				message = new OSCMessage("07030133", details);
			else if (ConflictReason.DIFFERENT_FIRST2KEY_CARD_FROM_INDEXES == reason)
				message = new OSCMessage("07030134", details);
			else if (ConflictReason.DIFFERENT_FIRST3KEY_CARD_FROM_INDEXES == reason)
				message = new OSCMessage("07030135", details);
			else if (ConflictReason.DIFFERENT_FIRST4KEY_CARD_FROM_INDEXES == reason)
				message = new OSCMessage("07030136", details);
			else if (ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_GREATER_THAN_TABCARD == reason)
				message = new OSCMessage("07030137", details);
			else if (ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_LESS_THAN_NPAGES == reason)
				message = new OSCMessage("07030138", details);
			else if (ConflictReason.INCONSISTENT_INDEX_STATS_LEVEL == reason)
				message = new OSCMessage("07030139", details);
			else if (ConflictReason.DIFFERENT_SINGLE_COL_CARD_FROM_INDEX_FIRSTKEY_CARD == reason)
				message = new OSCMessage("07030140", details);	
			else if (ConflictReason.RATIO_OF_MAXIMUM_FREQUENCY_TO_SUM_OF_FREQUENCY_RECORDS_LESS_THAN_RECIPROCAL_OF_COL_CARD == reason)
				message = new OSCMessage("07030141", details);
			else if (ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COL_CARD == reason)
				message = new OSCMessage("07030142", details);
			else if (ConflictReason.QUANTILE_VALCOUNT_LESS_THAN_DISTCOUNT == reason)
				message = new OSCMessage("07030143", details);
			else if (ConflictReason.QUANTILE_DISTCOUNT_GREATER_THAN_NEXT_QUANTILE_DISTCOUNT == reason)
				message = new OSCMessage("07030144", details);
			else if (ConflictReason.QUANTILE_VALCOUNT_GREATER_THAN_NEXT_QUANTILE_VALCOUNT == reason)
				message = new OSCMessage("07030145", details);
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST2KEYCARD == reason)
				message = new OSCMessage("07030146", details);
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST3KEYCARD == reason)
				message = new OSCMessage("07030147", details);
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST4KEYCARD == reason)
				message = new OSCMessage("07030148", details);
			else {
				if (Tracer.isEnabled())
					Tracer.trace(7, className, "processConflict", "an unknown conflict");
			}

			String msg = "";
			try {
				if (message != null)
					msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "processConflict", ex);
			}
			buffer.append("\r\n");
			buffer.append(msg);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "processConflict", "Exit after processing conflict");
		return buffer.toString();
	}

	/**
	 * Test if there are one or more tables matching the pattern rule
	 *
	 * @param it - tables
	 * @param summary - if to report the results as summary
	 * @return true - at least one table matched the pattern rule. false - no table matched the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedTables(Iterator<CSTable> it, boolean summary) {
		boolean matched = false;
		while (it.hasNext()) {
			CSTable table = it.next();
			// No early exit, so every table is tested. The result is true if at least one table
			// matches, and false for an empty list.
			if (isPatternMatchedTable(table, summary))
				matched = true;
		}
		return matched;
	}

	/**
	 * Test if the table matches the pattern rule
	 *
	 * @param table - the table
	 * @param summary - if to report the results as summary
	 * @return true - the table matches the pattern rule. false - the table does not match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedTable(CSTable table, boolean summary) {
		// A table counts as matched if it matches itself, or if any qualifying column group,
		// column or index matches. This way a table is printed as the parent of a matching child
		// even when its own name does not fit the pattern.
		boolean matched = false;
		if (isPatternMatchedSelfTable(table, summary)) {
			matched = true;
		} else {
			Iterator<CSColGroup> colGroupIt = table.getQualifyingColgroups().iterator();
			if (isPatternMatchedColGroups(colGroupIt, summary)) {
				matched = true;
			} else {
				Iterator<CSColumn> colIt = table.getCSColumnList().iterator();
				if (isPatternMatchedCols(colIt, summary)) {
					matched = true;
				} else {
					Iterator<CSIndex> itIdx = table.getIndexes().iterator();
					while (itIdx.hasNext()) {
						CSIndex idx = itIdx.next();
						if (isPatternMatchedIndex(table, idx, summary)) {
							matched = true;
						}
					}
				}
			}
		}

		return matched;
	}

	/**
	 * Test if the table itself matches the pattern rule
	 *
	 * @param table - the table
	 * @param summary - if to report the results as summary
	 * @return true - the table matches the pattern rule. false - the table does not match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedSelfTable(CSTable table, boolean summary) {
		boolean matched = false;
		String name = table.getSchema() + "." + table.getName();
		// In summary mode, only problematic tables count as matches. In detail mode, any table
		// whose "schema.name" fully matches the pattern counts, provided the object type is ANY or
		// TABLE.
		if ((!summary || table.isProblematic())
				&& (ObjectType.ANY == objType || ObjectType.TABLE == objType)
				&& pattern.matcher(name).matches()) {
			matched = true;
		}
		
		return matched;
	}

	/**
	 * Test if the index matches the pattern rule
	 *
	 * @param table - the table of the index
	 * @param index - the index
	 * @param summary - if to report the results as summary
	 * @return true - the index matches the pattern rule. false - the index does not match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedIndex(CSTable table, CSIndex index, boolean summary) {
		// Index matching depends only on the index itself. The table argument is passed along but
		// does not affect the result.
		boolean matched = false;
		if (isPatternMatchedSelfIndex(table, index, summary)) {
			matched = true;
		}

		return matched;
	}

	/**
	 * Test if there are indexes matching the pattern rule
	 *
	 * @param table - the table
	 * @param summary - if to report the results as summary
	 * @return true - the indexes matches the pattern rule. false - the indexes does not match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedIndexes(CSTable table, boolean summary) {
		boolean matched = false;
		// Every index is tested, with no early exit. The result is false when the table has no
		// indexes.
		Iterator<CSIndex> it = table.getIndexes().iterator();
		while (it.hasNext()) {
			CSIndex index = it.next();
			if (isPatternMatchedIndex(table, index, summary))
				matched = true;
		}
		return matched;
	}

	/**
	 * Test if the index itself matches the pattern rule
	 *
	 * @param table - the table of the index
	 * @param index - the index
	 * @param summary - if to report the results as summary
	 * @return true - the index itself matches the pattern rule. false - the index itself does not
	 *         match the pattern rule.
	 */
	private static boolean isPatternMatchedSelfIndex(CSTable table, CSIndex index, boolean summary) {
		boolean matched = false;
		// Indexes are matched on "creator.name", while columns and column groups are matched on
		// their bare names.
		String name = index.getCreator() + "." + index.getName();
		if ((!summary || index.isProblematic())
				&& (ObjectType.ANY == objType || ObjectType.INDEX == objType)
				&& pattern.matcher(name).matches()) {
			matched = true;
		}

		return matched;
	}

	/**
	 * Test if there are one or more columns matching the pattern rule
	 *
	 * @param colIt - the iterator of columns
	 * @param summary - if to report the results as summary
	 * @return true - at least one column matches the pattern rule. false - no columns match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedCols(Iterator<CSColumn> colIt, boolean summary) {
		boolean matched = false;
		while (colIt.hasNext()) {
			CSColumn column = colIt.next();
			if (isPatternMatchedCol(column, summary))
				matched = true;
		}
		
		return matched;
	}

	/**
	 * Test if the column matches the pattern rule
	 *
	 * @param column - the column
	 * @param summary - if to report the results as summary
	 * @return true - the column matches the pattern rule. false - the column does not match the
	 *         pattern rule.
	 */
	private static boolean isPatternMatchedCol(CSColumn column, boolean summary) {
		boolean matched = false;
		String name = column.getColname();
		if ((!summary || column.isProblematic())
				&& (ObjectType.ANY == objType || ObjectType.COLUMN == objType)
				&& pattern.matcher(name).matches()) {
			matched = true;
		}
		
		return matched;
	}

	/**
	 * Test if there are one or more column groups matching the pattern rule
	 *
	 * @param colGroupIt - the iterator of column groups
	 * @param summary - if to report the results as summary
	 * @return true - at least one column group matches the pattern rule. false - no column groups
	 *         match the pattern rule.
	 */
	private static boolean isPatternMatchedColGroups(Iterator<CSColGroup> colGroupIt,
			boolean summary) {
		boolean matched = false;
		while (colGroupIt.hasNext()) {
			CSColGroup colGroup = colGroupIt.next();
			if (isPatternMatchedColGroup(colGroup, summary))
				matched = true;
		}

		return matched;
	}

	/**
	 * Test if the column group matches the pattern rule
	 *
	 * @param colGroup - the column group
	 * @param summary - if to report the results as summary
	 * @return true - the column group matches the pattern rule. false - the column group does not
	 *         match the pattern rule.
	 */
	private static boolean isPatternMatchedColGroup(CSColGroup colGroup, boolean summary) {
		boolean matched = false;
		String name = colGroup.getColGroupName();
		if ((!summary || colGroup.isProblematic())
				&& (ObjectType.ANY == objType || ObjectType.COLGROUP == objType)
				&& pattern.matcher(name).matches()) {
			matched = true;
		}
		
		return matched;
	}
}
