/*
 * Builds plain-text reports from a workload statistics analysis: a detail report of each table's
 * indexes, key-target groups, columns and column groups, a summary report limited to problematic
 * objects, a validation report with an overall status line, and a conflict report grouped by
 * table. Each public entry point first loads localized labels into static fields. It then sets the
 * static object-type filter and regex that the pattern-matching helpers read while the render
 * methods walk the iterators and append to one StringBuffer. The render methods leave tableMatched
 * and indexMatched in static fields so child sections can print every child of a matched parent.
 */
package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.wsa.generate.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * wsa report generator
 */
public class WSAReportGenerator {
	private static final String className = WSAReportGenerator.class.getName();
	/**
	 * Object-type filter read by every isPatternMatchedSelf, Col and Cg check; ANY lets every
	 * object kind be tested by name. The two-argument generateReport and generateValidationReport
	 * reset it to ANY, so a filter set by the four-argument overload does not carry over into
	 * those calls.
	 */
	private static ObjectType objType = ObjectType.ANY;
	/**
	 * Applied with matches(), so it must cover the whole name, not a substring: "ADMIN\\..*"
	 * matches table "ADMIN.ORDERS", but "ORDERS" does not. It is set at the start of each report
	 * call except generateConflistReport, which never consults it.
	 */
	private static Pattern pattern = null;
	/**
	 * Set by detailTable and summaryTable before their child sections run. While true, the index,
	 * key-target group, column and column group sections print every child without testing it
	 * against the pattern.
	 */
	private static boolean tableMatched = false;
	/**
	 * Set per index inside detailIndexes and summaryIndexes just before that index's key-target
	 * section runs, so a matched index prints all of its key-target groups.
	 */
	private static boolean indexMatched = false;

	/**
	 * Localized labels filled lazily by initializeMessages; each stays null until the first report
	 * call and is then reused by all later calls.
	 */
	private static String DETAIL_REPORT_TITLE;
	private static String SUMMARY_REPORT_TITLE;
	private static String BEGIN_TIME;
	private static String END_TIME;
	private static String PREDICATE_REPORT_TITLE;
	private static String PREDICATE_PROBLEM;
	private static String PREDICATE_RECOMMEND;
	private static String PREDICATE_OK;
	private static String TABLE;
	private static String TABLE_CARDINALITY;
	private static String TABLE_COLLECTION_TIME;
	private static String TABLE_STATS_STATUS;
	private static String MISSING;
	private static String CONFLICTING;
	private static String OBSOLETE;
	private static String INVALID;
	private static String NOROW;
	private static String OK;
	private static String INDEXES;
	private static String EXTENSION_TYPE;
	private static String FIRSTKEY_CARD;
	private static String FULLKEY_CARD;
	private static String DRF;
	private static String INDEX_COLLECTION_TIME;
	private static String INDEX_STATS_STATUS;
	private static String KEYTARGET_GROUPS;
	private static String CG_CARDINALITY;
	private static String UNIFORM_COLLECTION_TIME;
	private static String UNIFORM_STATUS;
	private static String FREQ_COLLECTION_TIME;
	private static String FREQ_STATUS;
	private static String HIST_COLLECTION_TIME;
	private static String HIST_STATUS;
	private static String COLUMNS;
	private static String UNDERFLOW;
	private static String POINT_SKEWED;
	private static String YES;
	private static String NO;
	private static String SKEW_SMPTOM;
	// point skewness
	private static String PS_COLCARD_FAR_LESS_THAN_TABCARD;
	private static String PS_COL_IS_NULL;
	private static String PS_COL_OP_DEFAULT_VALUE;
	private static String PS_COL_OP_BLANKS;
	private static String PS_FREQ_STATS;
	// range skewness
	private static String RANGE_SKEWED;
	private static String RS_LIKE_PREDICATE;
	private static String RS_RANGE_PREDICATE;

	private static String COLGROUPS;

	// table types
	private static String TABLE_TYPE;
	private static String TYPE_TABLE;
	private static String TYPE_MQT;
	private static String TYPE_CGTT;
	private static String TYPE_XML;

	// statistics validation report
	private static String VALIDATION_REPORT_TITLE;
	private static String VALIDATION_CURRENT_STATUS;
	private static String VALIDATION_MISSING;
	private static String VALIDATION_CONFLICTING;

	/**
	 * Ends the current line and leaves one empty line; used to separate sections and entries.
	 */
	private final static String DOUBLE_LINE_SEPARATOR = SAConst.LINE_SEPARATOR + SAConst.LINE_SEPARATOR;

	/**
	 * Generates report.
	 * 
	 * @param info
	 * @param type
	 * @return Return the statistics report.
	 */
	public static final String generateReport(WLStatisticsAnalysisInfo info, ReportType type) {

		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "generateReport", type == null ? "" : type.toString());
		}

		// Labels must be loaded before rendering, because the render methods append the static
		// label fields directly.
		initializeMessages();

		// Resets the filter so that every object passes its name check: the detail report then
		// lists all objects, and the summary report lists all problematic ones.
		objType = ObjectType.ANY;
		pattern = Pattern.compile(".*");

		String report = null;

		// The type is compared by identity; a null or any other type only traces and returns null,
		// not an empty string.
		if (ReportType.SUMMARY == type) {
			report = summaryReport(info);
		} else if (ReportType.DETAIL == type) {
			report = detailReport(info);
		} else {
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "generateReport", "Unknown report type:" + (type == null ? "" : type.toString()));
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "generateReport", type == null ? "" : type.toString());
		}
		return report;
	}

	/**
	 * Generates report.
	 * 
	 * @param info
	 * @param type
	 * @param objectType
	 *            the type of object to be reported, including tables, indexes, columns, column groups, etc
	 * @param pat
	 *            the regex used to filter the objects matching its naming pattern.
	 * @return Return the statistics report.
	 */
	public static final String generateReport(WLStatisticsAnalysisInfo info, ReportType type, ObjectType objectType, Pattern pat) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "generateReport", type == null ? "" : type.toString());
		}

		initializeMessages();

		// Stores the caller's filter for the helpers. For example, objectType INDEX with ".*IX1"
		// keeps only indexes whose CREATOR.NAME or key list matches, plus the tables that own
		// them. Because tableMatched then stays false and COLUMN/COLGROUP checks fail, no column
		// or column group section is printed.
		objType = objectType;
		pattern = pat;

		String report = null;

		if (ReportType.SUMMARY == type) {
			report = summaryReport(info);
		} else if (ReportType.DETAIL == type) {
			report = detailReport(info);
		} else {
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "generateReport", "Unknown report type:" + (type == null ? "" : type.toString()));
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "generateReport", type == null ? "" : type.toString());
		}
		return report;
	}
	
	/**
	 * Generate the statistics validation report
	 * 
	 * @param info
	 * @param type
	 * @return Return the statistics validation report.
	 * */
	public static final String generateValidationReport(WLStatisticsAnalysisInfo info, ReportType type) {
		String methodName = "generateValidationReport";
		if (WSAConst.isTraceEnabled()) {			
			Tracer.entry(19, className, methodName, type ==null ? "" : type.toString());
		}
		// Labels must be present before the status line is built.
		initializeMessages();
		
		// Matches everything, so the per-table rendering at the end is not narrowed by a filter
		// left from an earlier call.
		objType = ObjectType.ANY;
		pattern = Pattern.compile(".*");
		
		StringBuffer sb = new StringBuffer();
		boolean conflicting = false;
		boolean missing = false;
		boolean invalid = false;
		// Conflicting is decided only by the workload's conflict collection, not by the per-object
		// conflicting flags shown in the table sections.
		if(info.getConflicts().size() > 0){
			conflicting = true;
		}
		
		// First pass looks for any missing statistics and stops at the first hit, so later tables
		// are not visited once one is found.
		WSATableIterator tbIt = info.getExplanation().getTables().iterator();
		
		while(tbIt.hasNext()){
			WSATable table = tbIt.next();
			// A table with missing statistics ends the search at once, without checking its groups
			// or indexes.
			if(table.getMissing()){
				missing = true;
				break;
			}
			
			WSAColgroupIterator cgIt = table.getColgroups().iterator();
			while(cgIt.hasNext()){
				WSAColgroupImpl cg = (WSAColgroupImpl)cgIt.next();
				// A group counts as missing when the statistic it needs is absent. That means
				// uniform stats for a single-column or correlated group, frequency stats for a
				// point-skewed group, or histogram stats for a range-skewed group. For example, a
				// range-skewed, uncorrelated two-column group with histogram stats present and
				// uniform stats absent does not count.
				if((cg.getColumns().size() == 1 && cg.getMissingUniformStats())
						|| (cg.getCorrelated() && cg.getMissingUniformStats())
						|| (cg.getPointSkew() && cg.getMissingFreqStats())
						|| (cg.getRangeSkew() && cg.getMissingHistStats())){
					missing = true;
					break;
				}
			}
			// The inner break only leaves the group loop, so this check is needed to stop the
			// table loop too.
			if(missing){
				break;
			}
			
			// Indexes are checked after the table's groups, using each index's own missing flag.
			WSAIndexIterator ixIt = table.getIndexes().iterator();
			while(ixIt.hasNext()){
				WSAIndex index = ixIt.next();
				if(index.getMissing()){
					missing = true;
					break;
				}
			}
			if(missing){
				break;
			}
		}
		
		// Second pass with a fresh iterator, since the first may have stopped early. It looks for
		// invalid frequency or histogram statistics on column groups and on the key-target groups
		// of each index, and also stops at the first hit.
		tbIt = info.getExplanation().getTables().iterator();
		
		while(tbIt.hasNext()){
			WSATable table = tbIt.next();
			WSAColgroupIterator cgIt = table.getColgroups().iterator();
			while(cgIt.hasNext()){
				WSAColgroupImpl cg = (WSAColgroupImpl)cgIt.next();
				if(cg.getInvalidFreqStats() || cg.getInvalidHistStats()){
					invalid = true;
					break;
				}
			}
			if(invalid){
				break;
			}
			
			WSAIndexIterator ixIt = table.getIndexes().iterator();
			while(ixIt.hasNext()){
				WSAIndex index = ixIt.next();
				WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator();
				while(ktgIt.hasNext()){
					WSAKeyTargetGroup ktg = ktgIt.next();
					if(ktg.getInvalidFreqStats() || ktg.getInvalidHistStats()){
						invalid = true;
						break;
					}
				}
				if(invalid){
					break;
				}
			}
			if(invalid){
				break;
			}
		}
		
		// The header carries the analysis begin and end timestamps, rendered with String.valueOf
		// so a null timestamp prints as "null".
		sb.append(VALIDATION_REPORT_TITLE);
		sb.append(WSAConst.LINE_SEPARATOR);
		
		sb.append(BEGIN_TIME);
		sb.append(String.valueOf(info.getBeginTS()));
		sb.append(WSAConst.LINE_SEPARATOR);
		
		sb.append(END_TIME);
		sb.append(String.valueOf(info.getEndTS()));
		sb.append(WSAConst.LINE_SEPARATOR);
		
		//title
		sb.append(VALIDATION_CURRENT_STATUS + " ");
		// Builds a comma-joined status. For example, conflicting and invalid but not missing gives
		// the conflicting label, ", " and the invalid label. With no flag set, only OK is written.
		// The invalid and OK words reuse the detail-report labels.
		if(conflicting){
			sb.append(VALIDATION_CONFLICTING);
		}
		if(missing){
			if(conflicting){
				sb.append(", ");
			}
			sb.append(VALIDATION_MISSING);
		}
		if(invalid){
			if(conflicting || missing){
				sb.append(", ");
			}
			sb.append(INVALID);
		}		
		if(!conflicting && !missing && !invalid){
			sb.append(OK);
		}
		sb.append(DOUBLE_LINE_SEPARATOR);
		
		sb.append("======================================================");
		sb.append("======================================================");
		sb.append(DOUBLE_LINE_SEPARATOR);
		
		// Each table is rendered through one of the two table renderers chosen by type. No overall
		// match test guards the header here. A null or unknown type skips every table, leaving
		// only the header and status line.
		WSATableIterator it = info.getExplanation().getTables().iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			if (ReportType.SUMMARY == type) {
				detailTable(table, sb);
			} else if (ReportType.DETAIL == type) {
				summaryTable(table, sb);
			} else {
				if (WSAConst.isTraceEnabled()) {
					Tracer.trace(19, className, methodName, "Unknown report type:" + (type == null ? "" : type.toString()));
				}
				continue;
			}
		}
		
		if (WSAConst.isTraceEnabled()) {			
			Tracer.exit(19, className, methodName, type ==null ? "" : type.toString());
		}
		return sb.toString();
	}

	/**
	 * Loads resource message strings from the locale sensitive resource bundle.
	 * */
	private static void initializeMessages() {
		// Each label is fetched only while still null. getOSCMessage returns an empty string on
		// failure, so a label that could not be read is cached as empty and not retried on later
		// calls.
		if (DETAIL_REPORT_TITLE == null) {
			DETAIL_REPORT_TITLE = getOSCMessage("07020101", null);
		}

		if (SUMMARY_REPORT_TITLE == null) {
			SUMMARY_REPORT_TITLE = getOSCMessage("07020102", null);
		}

		if (BEGIN_TIME == null) {
			BEGIN_TIME = getOSCMessage("07020103", null);
		}
		if (END_TIME == null) {
			END_TIME = getOSCMessage("07020104", null);
		}

		if (PREDICATE_REPORT_TITLE == null) {
			PREDICATE_REPORT_TITLE = getOSCMessage("07020105", null);
		}

		if (PREDICATE_PROBLEM == null) {
			PREDICATE_PROBLEM = getOSCMessage("07020106", null);
		}

		if (PREDICATE_RECOMMEND == null) {
			PREDICATE_RECOMMEND = getOSCMessage("07020107", null);
		}

		if (PREDICATE_OK == null) {
			PREDICATE_OK = getOSCMessage("07020108", null);
		}

		if (TABLE == null) {
			TABLE = getOSCMessage("07020109", null);
		}

		if (TABLE_CARDINALITY == null) {
			TABLE_CARDINALITY = getOSCMessage("07020110", null);
		}

		if (TABLE_COLLECTION_TIME == null) {
			TABLE_COLLECTION_TIME = getOSCMessage("07020111", null);
		}

		if (TABLE_STATS_STATUS == null) {
			TABLE_STATS_STATUS = getOSCMessage("07020112", null);
		}

		if (MISSING == null) {
			MISSING = getOSCMessage("07020113", null);
		}

		if (CONFLICTING == null) {
			CONFLICTING = getOSCMessage("07020114", null);
		}

		if (OBSOLETE == null) {
			OBSOLETE = getOSCMessage("07020115", null);
		}

		if (INVALID == null) {
			INVALID = getOSCMessage("07020148", null);
		}
		if (NOROW == null) {
			NOROW = getOSCMessage("07020116", null);
		}

		if (OK == null) {
			OK = getOSCMessage("07020117", null);
		}

		if (INDEXES == null) {
			INDEXES = getOSCMessage("07020118", null);
		}

		if (EXTENSION_TYPE == null) {
			EXTENSION_TYPE = getOSCMessage("07020119", null);
		}

		if (FIRSTKEY_CARD == null) {
			FIRSTKEY_CARD = getOSCMessage("07020120", null);
		}

		if (FULLKEY_CARD == null) {
			FULLKEY_CARD = getOSCMessage("07020121", null);
		}

		if (DRF == null) {
			DRF = getOSCMessage("07020122", null);
		}

		if (INDEX_COLLECTION_TIME == null) {
			INDEX_COLLECTION_TIME = getOSCMessage("07020123", null);
		}

		if (INDEX_STATS_STATUS == null) {
			INDEX_STATS_STATUS = getOSCMessage("07020124", null);
		}

		if (KEYTARGET_GROUPS == null) {
			KEYTARGET_GROUPS = getOSCMessage("07020125", null);
		}

		if (CG_CARDINALITY == null) {
			CG_CARDINALITY = getOSCMessage("07020126", null);
		}

		if (UNIFORM_COLLECTION_TIME == null) {
			UNIFORM_COLLECTION_TIME = getOSCMessage("07020127", null);
		}

		if (UNIFORM_STATUS == null) {
			UNIFORM_STATUS = getOSCMessage("07020128", null);
		}

		if (FREQ_COLLECTION_TIME == null) {
			FREQ_COLLECTION_TIME = getOSCMessage("07020129", null);
		}

		if (FREQ_STATUS == null) {
			FREQ_STATUS = getOSCMessage("07020130", null);
		}

		if (HIST_COLLECTION_TIME == null) {
			HIST_COLLECTION_TIME = getOSCMessage("07020131", null);
		}

		if (HIST_STATUS == null) {
			HIST_STATUS = getOSCMessage("07020132", null);
		}

		if (COLUMNS == null) {
			COLUMNS = getOSCMessage("07020133", null);
		}

		if (UNDERFLOW == null) {
			UNDERFLOW = getOSCMessage("07020134", null);
		}

		if (POINT_SKEWED == null) {
			POINT_SKEWED = getOSCMessage("07020135", null);
		}

		if (YES == null) {
			YES = getOSCMessage("07020136", null);
		}

		if (NO == null) {
			NO = getOSCMessage("07020137", null);
		}

		if (SKEW_SMPTOM == null) {
			SKEW_SMPTOM = getOSCMessage("07020138", null);
		}

		// point skewness
		if (PS_COLCARD_FAR_LESS_THAN_TABCARD == null) {
			PS_COLCARD_FAR_LESS_THAN_TABCARD = getOSCMessage("07020139", null);
		}

		if (PS_COL_IS_NULL == null) {
			PS_COL_IS_NULL = getOSCMessage("07020140", null);
		}

		if (PS_COL_OP_DEFAULT_VALUE == null) {
			PS_COL_OP_DEFAULT_VALUE = getOSCMessage("07020141", null);
		}

		if (PS_COL_OP_BLANKS == null) {
			PS_COL_OP_BLANKS = getOSCMessage("07020142", null);
		}

		if (PS_FREQ_STATS == null) {
			PS_FREQ_STATS = getOSCMessage("07020143", null);
		}

		// range skewness
		if (RANGE_SKEWED == null) {
			RANGE_SKEWED = getOSCMessage("07020144", null);
		}

		if (RS_LIKE_PREDICATE == null) {
			RS_LIKE_PREDICATE = getOSCMessage("07020145", null);
		}

		if (RS_RANGE_PREDICATE == null) {
			RS_RANGE_PREDICATE = getOSCMessage("07020146", null);
		}

		if (COLGROUPS == null) {
			COLGROUPS = getOSCMessage("07020147", null);
		}

		// table types
		if (TABLE_TYPE == null) {
			TABLE_TYPE = getOSCMessage("07020149", null);
		}

		if (TYPE_TABLE == null) {
			TYPE_TABLE = getOSCMessage("07020150", null);
		}

		if (TYPE_MQT == null) {
			TYPE_MQT = getOSCMessage("07020151", null);
		}

		if (TYPE_CGTT == null) {
			TYPE_CGTT = getOSCMessage("07020152", null);
		}

		if (TYPE_XML == null) {
			TYPE_XML = getOSCMessage("07020153", null);
		}
		
		//validation report 
		if (VALIDATION_REPORT_TITLE == null) {
			VALIDATION_REPORT_TITLE = getOSCMessage("19020101", null);
		}
		
		if (VALIDATION_CURRENT_STATUS == null) {
			VALIDATION_CURRENT_STATUS = getOSCMessage("19020102", null);
		}
		
		if (VALIDATION_MISSING == null) {
			VALIDATION_MISSING = getOSCMessage("19020103", null);
		}
		
		if (VALIDATION_CONFLICTING == null) {
			VALIDATION_CONFLICTING = getOSCMessage("19020104", null);
		}
	}

	private static String detailReport(WLStatisticsAnalysisInfo info) {
		StringBuffer sb = new StringBuffer();

		// When no table, index, key-target group, column or column group matches, not even the
		// title is written and an empty string is returned.
		if (isPatternMatched(info.getExplanation().getTables(), false)) {
			sb.append(DETAIL_REPORT_TITLE);
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(BEGIN_TIME);
			sb.append(String.valueOf(info.getBeginTS()));
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(END_TIME);
			sb.append(String.valueOf(info.getEndTS()));
			sb.append(DOUBLE_LINE_SEPARATOR);
			sb.append("======================================================");
			sb.append("======================================================");
			sb.append(DOUBLE_LINE_SEPARATOR);

			// Iterates all tables again; detailTable repeats the match test and skips tables that
			// fail it.
			WSATableIterator it = info.getExplanation().getTables().iterator();
			while (it.hasNext()) {
				WSATable table = it.next();
				detailTable(table, sb);
			}
		}

		return sb.toString();
	}

	private static String summaryReport(WLStatisticsAnalysisInfo info) {
		StringBuffer sb = new StringBuffer();

		// With summary true, only problematic objects can match, so a workload with no problem
		// anywhere yields an empty string.
		if (isPatternMatched(info.getExplanation().getTables(), true)) {
			sb.append(SUMMARY_REPORT_TITLE);
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(BEGIN_TIME);
			sb.append(String.valueOf(info.getBeginTS()));
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(END_TIME);
			sb.append(String.valueOf(info.getEndTS()));
			sb.append(DOUBLE_LINE_SEPARATOR);
			sb.append("======================================================");
			sb.append("======================================================");
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSATableIterator it = info.getExplanation().getTables().iterator();
			while (it.hasNext()) {
				WSATable table = it.next();
				// isProblematic prefilters tables; summaryTable still applies the pattern, which
				// for a table not matched by name passes only through its problematic children.
				if (isProblematic(table)) {
					summaryTable(table, sb);
				}
			}
		}

		return sb.toString();
	}

	private static void detailTable(WSATable table, StringBuffer sb) {
		// Must be computed before the child sections, which read tableMatched. A table matched by
		// its own CREATOR.NAME prints all its indexes, columns and groups. A table reached only
		// through a matching child prints just the matching children.
		tableMatched = isPatternMatchedSelf(table, false);

		// Passes when the table itself, or any column, column group, index or key-target group
		// under it, matches.
		if (isPatternMatched(table, false)) {
			sb.append(TABLE + " ");
			sb.append(table.getCreator() + "." + table.getName());
			indent(sb);
			sb.append(TABLE_TYPE);
			sb.append(getTableTypeDesc(table.getType()));

			indent(sb);
			sb.append(TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			indent(sb);
			sb.append(TABLE_COLLECTION_TIME);
			sb.append(table.getStatsTime());
			indent(sb);
			sb.append(TABLE_STATS_STATUS);
			// Status precedence is missing, then conflicting, then obsolete; OK only when none of
			// the three is set.
			if (table.getMissing()) {
				sb.append(MISSING);
			} else if (table.getConflicting()) {
				sb.append(CONFLICTING);
			} else if (table.getObsolete()) {
				sb.append(OBSOLETE);
			} else {
				sb.append(OK);
			}
			sb.append(DOUBLE_LINE_SEPARATOR);
			// Section order is fixed: indexes, then single columns, then multi-column groups, then
			// a dashed rule.
			detailIndexes(table, sb);
			detailColumns(table, sb);
			detailColgroups(table, sb);
			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------");
			sb.append(DOUBLE_LINE_SEPARATOR);
		}
	}

	private static void indent(StringBuffer sb) {
		// Starts a new line indented by four spaces, so each attribute after an object name
		// appears as an indented line below it.
		sb.append(WSAConst.LINE_SEPARATOR);
		sb.append("    ");
	}

	private static void detailIndexes(WSATable table, StringBuffer sb) {
		// The section header is written only if the table matched by itself, or at least one index
		// matches by name, keys or key-target group.
		if (tableMatched || isPatternMatched(table.getIndexes(), false)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(INDEXES);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAIndexIterator it = table.getIndexes().iterator();
			while (it.hasNext()) {
				WSAIndex idx = it.next();
				// Spatial indexes are left out of the listing, although the header test above
				// still counts them.
				if (idx.getExtensionType() == IndexExtensionType.SPATIAL_INDEX) continue;
				// Refreshed for each listed index before its match test, so the key-target section
				// below sees the value for the current index.
				indexMatched = isPatternMatchedSelf(idx, false);

				if (tableMatched || isPatternMatched(idx, false)) {
					sb.append(idx.getCreator() + "." + idx.getName());
					sb.append(" (");
					sb.append(idx.getKeys());
					sb.append(")  ");
					indent(sb);
					sb.append(FIRSTKEY_CARD);
					sb.append(idx.getFirstKeyCard());
					indent(sb);
					sb.append(FULLKEY_CARD);
					sb.append(idx.getFullKeyCard());
					indent(sb);
					sb.append(DRF);
					sb.append(idx.getDRF());
					indent(sb);
					sb.append(INDEX_COLLECTION_TIME);
					sb.append(idx.getStatsTime());
					indent(sb);
					sb.append(INDEX_STATS_STATUS);
					if (idx.getMissing()) {
						sb.append(MISSING);
					} else if (idx.getConflicting()) {
						sb.append(CONFLICTING);
					} else if (idx.getObsolete()) {
						sb.append(OBSOLETE);
					} else {
						sb.append(OK);
					}
					sb.append(DOUBLE_LINE_SEPARATOR);

					// Key-target groups are listed only for indexes whose extension type is not
					// simple.
					if (IndexExtensionType.SIMPLE_INDEX != idx.getExtensionType()) {
						detailKeyTargetGroups(idx, sb);
					}
				}
			}// end while
		}
	}

	private static void detailKeyTargetGroups(WSAIndex index, StringBuffer sb) {
		// A matched table or index prints all of its key-target groups; otherwise only groups
		// whose own name matches are printed.
		if (tableMatched || indexMatched || isPatternMatched(index.getKeyTargetGroups(), false)) {
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(KEYTARGET_GROUPS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while (it.hasNext()) {
				WSAKeyTargetGroup ktg = it.next();

				if (tableMatched || indexMatched || isPatternMatched(ktg, false)) {
					sb.append("(");
					sb.append(ktg.getName());
					sb.append(")    ");
					indent(sb);
					sb.append(CG_CARDINALITY);
					sb.append(ktg.getCardinality());
					indent(sb);
					sb.append(UNIFORM_COLLECTION_TIME);
					sb.append(ktg.getUniformStatsTime());
					indent(sb);
					sb.append(UNIFORM_STATUS);
					// Uniform precedence is missing, conflicting, obsolete, then OK. The frequency
					// and histogram lines below put invalid right after missing, so a group with
					// both invalid and conflicting frequency statistics shows the invalid label.
					sb.append(ktg.getMissingUniformStats() ? MISSING : (ktg.getConflictingUniformStats() ? CONFLICTING
							: (ktg.getObsoleteUniformStats() ? OBSOLETE : OK)));
					indent(sb);

					sb.append(FREQ_COLLECTION_TIME);
					sb.append(ktg.getFreqStatsTime());
					indent(sb);
					sb.append(FREQ_STATUS);
					sb.append(ktg.getMissingFreqStats() ? MISSING : (ktg.getInvalidFreqStats() ? INVALID : (ktg.getConflictingFreqStats() ? CONFLICTING
							: (ktg.getObsoleteFreqStats() ? OBSOLETE : OK))));
					indent(sb);

					sb.append(HIST_COLLECTION_TIME);
					sb.append(ktg.getHistStatsTime());
					indent(sb);
					sb.append(HIST_STATUS);
					sb.append(ktg.getMissingHistStats() ? MISSING : (ktg.getInvalidHistStats() ? INVALID : (ktg.getConflictingHistStats() ? CONFLICTING
							: (ktg.getObsoleteHistStats() ? OBSOLETE : OK))));
					sb.append(DOUBLE_LINE_SEPARATOR);
				}
			}// end while
		}
	}

	private static void detailColumns(WSATable table, StringBuffer sb) {
		// Only single columns, as told by isColumn, are handled here. The header appears when the
		// table matched by itself or at least one column name matches under the COLUMN or ANY
		// filter.
		if (tableMatched || isPatternMatchedCols(table.getColgroups(), false)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(COLUMNS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext()) {
				WSAColgroup cg = it.next();

				if (isColumn(cg)) {
					if (tableMatched || isPatternMatchedCol(cg, false)) {
						sb.append(cg.getName());
						indent(sb);
						sb.append(CG_CARDINALITY);
						sb.append(cg.getCardinality());
						indent(sb);
						sb.append(UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						indent(sb);
						sb.append(UNIFORM_STATUS);
						// For uniform and frequency statistics, underflow is the last check before
						// OK; the histogram line does not consult it. The obsolete checks are read
						// through the implementation class.
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING
								: (((WSAColgroupImpl) cg).getObsoleteUniformStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK))));
						indent(sb);
						sb.append(FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						indent(sb);
						sb.append(FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING
								: (((WSAColgroupImpl) cg).getObsoleteFreqStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK)))));
						indent(sb);
						sb.append(HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						indent(sb);
						sb.append(HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING
								: (((WSAColgroupImpl) cg).getObsoleteHistStats() ? OBSOLETE : OK))));
						indent(sb);
						sb.append(POINT_SKEWED);
						sb.append(cg.getPointSkew() ? YES : NO);
						// When point skew is set, the reason labels are appended back to back on
						// one line with no separator added here. Reasons outside the five handled
						// values add nothing.
						if (cg.getPointSkew()) {
							indent(sb);
							sb.append(SKEW_SMPTOM);
							PointSkewReason[] skewReasons = cg.getPointSkewReasons();
							for (int i = 0; i < skewReasons.length; i++) {
								PointSkewReason skewReason = skewReasons[i];
								if (PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD == skewReason) {
									sb.append(PS_COLCARD_FAR_LESS_THAN_TABCARD);
								} else if (PointSkewReason.COL_IS_NULL == skewReason) {
									sb.append(PS_COL_IS_NULL);
								} else if (PointSkewReason.COL_OP_DEFAULT_VALUE == skewReason) {
									sb.append(PS_COL_OP_DEFAULT_VALUE);
								} else if (PointSkewReason.COL_OP_BLANKS == skewReason) {
									sb.append(PS_COL_OP_BLANKS);
								} else if (PointSkewReason.FREQ_STATS == skewReason) {
									sb.append(PS_FREQ_STATS);
								}
							}
						}
						indent(sb);
						sb.append(RANGE_SKEWED);
						sb.append(cg.getRangeSkew() ? YES : NO);
						// Only like-predicate and range-predicate reasons produce text; others are
						// passed over silently.
						if (cg.getRangeSkew()) {
							indent(sb);
							sb.append(SKEW_SMPTOM);
							RangeSkewReason[] rangeSkewReasons = cg.getRangeSkewReasons();
							for (int i = 0; i < rangeSkewReasons.length; i++) {
								RangeSkewReason rangeSkewReason = rangeSkewReasons[i];
								if (RangeSkewReason.LIKE_PREDICATE == rangeSkewReason) {
									sb.append(RS_LIKE_PREDICATE);
								} else if (RangeSkewReason.RANGE_PREDICATE == rangeSkewReason) {
									sb.append(RS_RANGE_PREDICATE);
								}
							}
						}
						// Two line breaks close the column entry, giving the same spacing as the
						// double separator after other entries.
						sb.append(WSAConst.LINE_SEPARATOR);
						sb.append(WSAConst.LINE_SEPARATOR);
					}
				} // is column
			}// end while
		}
	}

	private static void detailColgroups(WSATable table, StringBuffer sb) {
		// Covers only multi-column groups, the complement of the columns section. Names are
		// printed in parentheses and no skew lines are shown.
		if (tableMatched || isPatternMatchedCgs(table.getColgroups(), false)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(COLGROUPS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext()) {
				WSAColgroup cg = it.next();

				if (!isColumn(cg)) {
					if (tableMatched || isPatternMatchedCg(cg, false)) {
						sb.append("(");
						sb.append(cg.getName());
						sb.append(")    ");
						indent(sb);
						sb.append(CG_CARDINALITY);
						sb.append(cg.getCardinality());
						indent(sb);
						sb.append(UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						indent(sb);
						sb.append(UNIFORM_STATUS);
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING
								: (cg.getObsoleteUniformStats() ? OBSOLETE : OK)));
						indent(sb);
						sb.append(FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						indent(sb);
						sb.append(FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING
								: (cg.getObsoleteFreqStats() ? OBSOLETE : OK))));
						indent(sb);
						sb.append(HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						indent(sb);
						sb.append(HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING
								: (cg.getObsoleteHistStats() ? OBSOLETE : OK))));
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				} // is colgroup
			}// end while
		}
	}

	private static void summaryTable(WSATable table, StringBuffer sb) {
		// In summary mode, a table matches by itself only if it is problematic and its name
		// matches.
		tableMatched = isPatternMatchedSelf(table, true);

		if (isPatternMatched(table, true)) {
			sb.append(TABLE + " ");
			sb.append(table.getCreator() + "." + table.getName());
			indent(sb);
			sb.append(TABLE_TYPE);
			sb.append(getTableTypeDesc(table.getType()));

			indent(sb);
			sb.append(TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			indent(sb);
			sb.append(TABLE_COLLECTION_TIME);
			sb.append(table.getStatsTime());
			indent(sb);
			sb.append(TABLE_STATS_STATUS);
			// The summary status adds a no-row case after obsolete, which the detail table status
			// does not test.
			if (table.getMissing()) {
				sb.append(MISSING);
			} else if (table.getConflicting()) {
				sb.append(CONFLICTING);
			} else if (table.getObsolete()) {
				sb.append(OBSOLETE);
			} else if (table.getNoRow()) {
				sb.append(NOROW);
			} else {
				sb.append(OK);
			}

			// Each child section is added only if that kind of child has at least one problematic
			// member. Indexes are judged by the collection's own flag; columns and groups are
			// scanned separately by isColumn.
			if (isIndexesProblematic(table)) {
				summaryIndexes(table, sb);
			}

			if (isColumnsProblematic(table)) {
				summaryColumns(table, sb);
			}

			if (isColgroupsProblematic(table)) {
				summaryColgroups(table, sb);
			}

			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------");
			sb.append(DOUBLE_LINE_SEPARATOR);
		}
	}

	private static void summaryIndexes(WSATable table, StringBuffer sb) {
		if (tableMatched || isPatternMatched(table.getIndexes(), true)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(INDEXES);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAIndexIterator it = table.getIndexes().iterator();
			while (it.hasNext()) {
				WSAIndex idx = it.next();
				// indexMatched is updated only for problematic indexes, which are the only ones
				// whose key-target groups are printed next.
				if (idx.isProblematic()) {
					indexMatched = isPatternMatchedSelf(idx, true);

					if (tableMatched || isPatternMatched(idx, true)) {
						sb.append(idx.getCreator() + "." + idx.getName());
						sb.append(" (");
						sb.append(idx.getKeys());
						sb.append(")  ");
						indent(sb);
						sb.append(FIRSTKEY_CARD);
						sb.append(idx.getFirstKeyCard());
						indent(sb);
						sb.append(FULLKEY_CARD);
						sb.append(idx.getFullKeyCard());
						indent(sb);
						sb.append(DRF);
						sb.append(idx.getDRF());
						indent(sb);
						sb.append(INDEX_COLLECTION_TIME);
						sb.append(idx.getStatsTime());
						indent(sb);
						sb.append(INDEX_STATS_STATUS);
						if (idx.getMissing()) {
							sb.append(MISSING);
						} else if (idx.getConflicting()) {
							sb.append(CONFLICTING);
						} else if (idx.getObsolete()) {
							sb.append(OBSOLETE);
						} else {
							sb.append(OK);
						}
						sb.append(DOUBLE_LINE_SEPARATOR);

						if (IndexExtensionType.SIMPLE_INDEX != idx.getExtensionType()) {
							summaryKeyTargetGroups(idx, sb);
						}
					}
				}
			}// end while
		}
	}

	private static void summaryKeyTargetGroups(WSAIndex index, StringBuffer sb) {
		if (tableMatched || indexMatched || isPatternMatched(index.getKeyTargetGroups(), true)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(KEYTARGET_GROUPS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while (it.hasNext()) {
				WSAKeyTargetGroup ktg = it.next();
				// Non-problematic key-target groups are skipped even when the table or index
				// matched.
				if (isProblematic(ktg)) {
					if (tableMatched || indexMatched || isPatternMatched(ktg, true)) {
						sb.append("(");
						sb.append(ktg.getName());
						sb.append(")    ");
						indent(sb);
						sb.append(CG_CARDINALITY);
						sb.append(ktg.getCardinality());
						indent(sb);
						sb.append(UNIFORM_COLLECTION_TIME);
						sb.append(ktg.getUniformStatsTime());
						indent(sb);
						sb.append(UNIFORM_STATUS);
						// These ladders stop at conflicting and have no obsolete step, so a group
						// whose only issue is obsolete statistics shows OK here.
						sb.append(ktg.getMissingUniformStats() ? MISSING : (ktg.getConflictingUniformStats() ? CONFLICTING : OK));
						indent(sb);

						sb.append(FREQ_COLLECTION_TIME);
						sb.append(ktg.getFreqStatsTime());
						indent(sb);
						sb.append(FREQ_STATUS);
						sb.append(ktg.getMissingFreqStats() ? MISSING : (ktg.getInvalidFreqStats() ? INVALID : (ktg.getConflictingFreqStats() ? CONFLICTING : OK)));
						indent(sb);

						sb.append(HIST_COLLECTION_TIME);
						sb.append(ktg.getHistStatsTime());
						indent(sb);
						sb.append(HIST_STATUS);
						sb.append(ktg.getMissingHistStats() ? MISSING : (ktg.getInvalidHistStats() ? INVALID : (ktg.getConflictingHistStats() ? CONFLICTING
								: OK)));
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}
			}// end while
		}
	}

	private static void summaryColumns(WSATable table, StringBuffer sb) {
		if (tableMatched || isPatternMatchedCols(table.getColgroups(), true)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(COLUMNS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext()) {
				WSAColgroup cg = it.next();
				if (isColumn(cg)) {
					// Three filters apply in order: it is a single column, it is problematic, then
					// it matches by table or by its own name.
					if (isProblematic(cg)) {
						if (tableMatched || isPatternMatchedCol(cg, true)) {
							sb.append(cg.getName());
							indent(sb);
							sb.append(CG_CARDINALITY);
							sb.append(cg.getCardinality());
							indent(sb);
							sb.append(UNIFORM_COLLECTION_TIME);
							sb.append(cg.getUniformStatsTime());
							indent(sb);
							sb.append(UNIFORM_STATUS);
							sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING
									: (cg.getObsoleteUniformStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK))));
							indent(sb);
							sb.append(FREQ_COLLECTION_TIME);
							sb.append(cg.getFreqStatsTime());
							indent(sb);
							sb.append(FREQ_STATUS);
							sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING
									: (cg.getObsoleteFreqStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK)))));
							indent(sb);
							sb.append(HIST_COLLECTION_TIME);
							sb.append(cg.getHistStatsTime());
							indent(sb);
							sb.append(HIST_STATUS);
							sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING
									: (cg.getObsoleteHistStats() ? OBSOLETE : OK))));
							// Skew appears only as yes or no; the reason lists are written by the
							// detail report alone.
							indent(sb);
							sb.append(POINT_SKEWED);
							sb.append(cg.getPointSkew() ? YES : NO);
							indent(sb);
							sb.append(RANGE_SKEWED);
							sb.append(cg.getRangeSkew() ? YES : NO);
							sb.append(DOUBLE_LINE_SEPARATOR);
						}
					}
				} // is column
			}// end while
		}
	}

	private static void summaryColgroups(WSATable table, StringBuffer sb) {
		if (tableMatched || isPatternMatchedCgs(table.getColgroups(), true)) {
			sb.append(WSAConst.LINE_SEPARATOR);
			sb.append(COLGROUPS);
			sb.append(DOUBLE_LINE_SEPARATOR);

			WSAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext()) {
				WSAColgroup cg = it.next();
				// Mirrors summaryColumns for multi-column groups, without the underflow step and
				// without skew lines.
				if (!isColumn(cg)) {
					if (isProblematic(cg)) {
						if (tableMatched || isPatternMatchedCg(cg, true)) {
							sb.append("(");
							sb.append(cg.getName());
							sb.append(")    ");
							indent(sb);
							sb.append(CG_CARDINALITY);
							sb.append(cg.getCardinality());
							indent(sb);
							sb.append(UNIFORM_COLLECTION_TIME);
							sb.append(cg.getUniformStatsTime());
							indent(sb);
							sb.append(UNIFORM_STATUS);
							sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING
									: (cg.getObsoleteUniformStats() ? OBSOLETE : OK)));
							indent(sb);
							sb.append(FREQ_COLLECTION_TIME);
							sb.append(cg.getFreqStatsTime());
							indent(sb);
							sb.append(FREQ_STATUS);
							sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING
									: (cg.getObsoleteFreqStats() ? OBSOLETE : OK))));
							indent(sb);
							sb.append(HIST_COLLECTION_TIME);
							sb.append(cg.getHistStatsTime());
							indent(sb);
							sb.append(HIST_STATUS);
							sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING
									: (cg.getObsoleteHistStats() ? OBSOLETE : OK))));
							sb.append(DOUBLE_LINE_SEPARATOR);
						}
					}
				} // is colgroup
			}// end while
		}
	}

	private static String getTableTypeDesc(TableType type) {
		// Types other than the four handled map to an empty string, leaving the table type line
		// blank after its label.
		String desc = "";

		if (TableType.TABLE == type) {
			desc = TYPE_TABLE;
		} else if (TableType.MQT == type) {
			desc = TYPE_MQT;
		} else if (TableType.GLOBAL_TEMP == type) {
			desc = TYPE_CGTT;
		} else if (TableType.XML == type) {
			desc = TYPE_XML;
		}

		return desc;
	}

	private static boolean isProblematic(WSATable table) {
		// The isProblematic overloads delegate to each object's own flag, so the matching helpers
		// can apply the same summary test to every object kind.
		return table.isProblematic();
	}

	private static boolean isProblematic(WSAIndex index) {
		return index.isProblematic();
	}

	private static boolean isProblematic(WSAKeyTargetGroup ktgroup) {
		return ktgroup.isProblematic();
	}

	private static boolean isProblematic(WSAColgroup colgroup) {
		return colgroup.isProblematic();
	}

	private static boolean isIndexesProblematic(WSATable table) {
		// Judged by the index collection as a whole, unlike columns and groups, which are scanned
		// member by member below.
		return table.getIndexes().isProblematic();
	}

	private static boolean isColumnsProblematic(WSATable table) {
		// Returns true at the first problematic single column; a table with no colgroups gives
		// false.
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext()) {
			WSAColgroup cg = it.next();
			if (isColumn(cg)) {
				if (cg.isProblematic()) {
					return true;
				}
			}
		}

		return false;
	}

	private static boolean isColgroupsProblematic(WSATable table) {
		// Same scan as isColumnsProblematic but over multi-column groups only.
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext()) {
			WSAColgroup cg = it.next();
			if (!isColumn(cg)) {
				if (cg.isProblematic()) {
					return true;
				}
			}
		}

		return false;
	}

	private static boolean isColumn(WSAColgroup colgroup) {
		// a single column's name contains no comma
		if (colgroup.getName().indexOf(',') == -1) {
			// For example, "C1" is treated as a column and "C1,C2" as a column group.
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method is called to get the String of OSC Message
	 * 
	 * @param id
	 * @param tokens
	 * @return the resolved message, or an empty string if it cannot be read
	 */
	private static String getOSCMessage(String id, String[] tokens) {
		// Resolves the id with optional substitution tokens. A ResourceReaderException is traced
		// and yields an empty string, so callers never receive null from here.
		OSCMessage message = new OSCMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exception(19, className, "getOSCMessage", ex);
			}
		}
		return msg;
	}

	public static String generateConflistReport(WSAConflicts conflicts) {
		// The table heading label must be loaded before buffers are built.
		initializeMessages();

		StringBuffer result = new StringBuffer();
		// One buffer per owning table name. Inconsistent DRF conflicts use the null key, which
		// HashMap accepts, so they share one heading with no table name.
		HashMap<String, StringBuffer> hashMap = new HashMap<String, StringBuffer>();

		WSAConflictIterator it = conflicts.iterator();
		// Reset so the first inconsistent DRF conflict of this call is printed and later ones are
		// dropped by processConflict.
		notShowInconsistentDRF = true;
		while (it.hasNext()) {
			WSAConflict conflict = it.next();
			String tableName = ConflictReason.INCONSISTENT_DRF == conflict.getReason() ? null : getTableName(conflict);
			StringBuffer sb = hashMap.get(tableName);
			// A new buffer gets a heading with the table label and name. It is stored in the map
			// only once a conflict's text is appended, so a table whose conflicts all return null
			// gets no section.
			if (sb == null) {
				sb = new StringBuffer();
				sb.append(TABLE);
				sb.append(" ");
				if (tableName != null)
					sb.append(tableName);
				sb.append(WSAConst.LINE_SEPARATOR);
			}

			String conflictStr = processConflict(conflict);
			if (conflictStr != null) {
				sb.append(conflictStr);
				sb.append(DOUBLE_LINE_SEPARATOR);
				hashMap.put(tableName, sb);
			}
		}

		// Sections come out in HashMap iteration order, not the order the conflicts were read,
		// each preceded by a line break.
		Collection<StringBuffer> sbs = hashMap.values();
		Iterator<StringBuffer> sbsIt = sbs.iterator();
		while (sbsIt.hasNext()) {
			StringBuffer sb = sbsIt.next();
			result.append(WSAConst.LINE_SEPARATOR);
			result.append(sb);
		}

		return result.toString();
	}

	public static String getTableName(WSAConflict conflict) {
		String name = null;
		// get table from the objects in conflict
		WSATable table = null;
		// The owner comes from the first non-null object, in this order: table, index, first
		// column group, then the first key-target group's index. A conflict holding only an index
		// on ADMIN.ORDERS yields "ADMIN.ORDERS". The result is null when none is set or the
		// key-target group has no index.
		if (conflict.getTable() != null) {
			table = conflict.getTable();
		} else if (conflict.getIndex() != null) {
			table = conflict.getIndex().getTable();
		} else if (conflict.getColgroup1() != null) {
			table = conflict.getColgroup1().getTable();
		} else if (conflict.getKeyTargetGroup1() != null) {
			WSAIndex index = conflict.getKeyTargetGroup1().getIndex();
			if (index != null)
				table = index.getTable();
		}
		if (table != null)
			name = table.getCreator() + "." + table.getName();
		return name;
	}

	/**
	 * Shared with processConflict; true means an inconsistent DRF conflict may still be printed.
	 * processConflict clears it after printing one, and only generateConflistReport sets it back.
	 */
	private static boolean notShowInconsistentDRF = true;

	/**
	 * This method is called to process conflict
	 * 
	 * @param conflict
	 * @return the conflict text, or null if an inconsistent DRF conflict was already reported
	 */
	public static String processConflict(WSAConflict conflict) {
		StringBuffer buffer = new StringBuffer();
		ConflictReason reason = conflict.getReason();
		String[] details = conflict.getDetails();

		try {
			// The tolerance line takes the conflict's threshold as its single token. It is built
			// for every reason, even those that do not print it.
			OSCMessage tolerance = new OSCMessage("07030201", new String[] { String.valueOf(conflict.getThreshold()) });
			OSCMessage message = null;
			// Each reason maps to one message id, with the conflict's details as substitution
			// tokens. An unrecognized reason leaves message null, so the first line is empty and
			// only the tolerance text follows it.
			if (ConflictReason.TABCARD_LESS_THAN_COLCARD == reason) {
				message = new OSCMessage("07030101", details);
			} else if (ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030102", details);
			} else if (ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD == reason) {
				message = new OSCMessage("07030103", details);
			} else if (ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD == reason) {
				message = new OSCMessage("07030104", details);
			} else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD == reason) {
				message = new OSCMessage("07030105", details);
			} else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD == reason) {
				message = new OSCMessage("07030106", details);
			} else if (ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD == reason) {
				message = new OSCMessage("07030107", details);
			} else if (ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030108", details);
			} else if (ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE == reason) {
				message = new OSCMessage("07030109", details);
			} else if (ConflictReason.FREQUENCY_OUT_OF_RANGE == reason) {
				message = new OSCMessage("07030110", details);
			} else if (ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030111", details);
			} else if (ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030130", details);
			} else if (ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030112", details);
			} else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES == reason) {
				message = new OSCMessage("07030113", details);
			} else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX == reason) {
				message = new OSCMessage("07030114", details);
			} else if (ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES == reason) {
				message = new OSCMessage("07030115", details);
			} else if (ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX == reason) {
				message = new OSCMessage("07030116", details);
			} else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD == reason) {

				message = new OSCMessage("07030117", details);
			} else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030118", details);
			} else if (ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD == reason) {
				message = new OSCMessage("07030119", details);
			} else if (ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD == reason) {
				message = new OSCMessage("07030120", details);
			} else if (ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE == reason) {
				message = new OSCMessage("07030121", details);
			} else if (ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE == reason) {
				message = new OSCMessage("07030122", details);
			} else if (ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER == reason) {
				message = new OSCMessage("07030123", details);
			} else if (ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE == reason) {
				message = new OSCMessage("07030124", details);
			} else if (ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE == reason) {
				message = new OSCMessage("07030125", details);
			} else if (ConflictReason.INCONSISTENT_DRF == reason) {
				// Second and later inconsistent DRF conflicts return null, which
				// generateConflistReport treats as nothing to add.
				if (!notShowInconsistentDRF)
					return null;

				message = new OSCMessage("07030126", details);
				notShowInconsistentDRF = false;
			} else if (ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX == reason) {
				message = new OSCMessage("07030127", details);
			} else if (ConflictReason.DRF_LESS_THAN_NPAGES == reason) {
				message = new OSCMessage("07030128", details);
			} else if (ConflictReason.DRF_GREATER_THAN_TABCARD == reason) {
				message = new OSCMessage("07030129", details);
			} else {
				if (WSAConst.isTraceEnabled()) {
					Tracer.trace(19, className, "processConflict", "an unknown conflict");
				}
			}

			String msg = "";
			String msg2 = "";
			// Both lookups share one catch, so a failure on the first also leaves the tolerance
			// text empty.
			try {
				if (message != null)
					msg = ResourceReader.getResource(message);

				if (tolerance != null)
					msg2 = ResourceReader.getResource(tolerance);
			} catch (ResourceReaderException ex) {
				if (WSAConst.isTraceEnabled()) {
					Tracer.exception(19, className, "processConflict", ex);
				}
			}

			buffer.append("  ");
			buffer.append(msg);
			// Five reasons omit the tolerance line: the three quantile numbering and ordering
			// checks and the two DRF consistency checks. Every other reason prints the tolerance
			// indented on a second line.
			if (reason != ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER && reason != ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE
					&& reason != ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE && reason != ConflictReason.INCONSISTENT_DRF
					&& reason != ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX) {
				buffer.append(WSAConst.LINE_SEPARATOR);
				buffer.append("  ");
				buffer.append(msg2);
			}
		} catch (Exception e) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exception(19, className, "processConflict", e);
			}
		}
		return buffer.toString();
	}

	private static boolean isPatternMatched(WSATables tables, boolean summary) {
		boolean matched = false;

		// Visits every table even after a match, unlike the key-target group version, which
		// returns at the first match.
		WSATableIterator it = tables.iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			if (isPatternMatched(table, summary)) {
				matched = true;
			}
		}

		return matched;
	}

	private static boolean isPatternMatched(WSATable table, boolean summary) {
		boolean matched = false;

		// A self match skips the child checks; otherwise columns, column groups and every index,
		// including its key-target groups, are tried.
		if (isPatternMatchedSelf(table, summary)) {
			matched = true;
		} else {
			WSAColgroups cgs = table.getColgroups();
			if (isPatternMatchedCols(cgs, summary) || isPatternMatchedCgs(cgs, summary)) {
				matched = true;
			}

			WSAIndexIterator idxIt = table.getIndexes().iterator();
			while (idxIt.hasNext()) {
				WSAIndex index = idxIt.next();
				if (isPatternMatched(index, summary)) {
					matched = true;
				}
			}

		}

		return matched;
	}

	private static boolean isPatternMatchedSelf(WSATable table, boolean summary) {
		boolean matched = false;

		// Matched against CREATOR.NAME, so a pattern written for the bare table name alone does
		// not match.
		String name = table.getCreator() + "." + table.getName();
		// In summary mode an object must be problematic before its name is tested; in detail mode
		// every object is tested. The column, column group, index and key-target group checks
		// follow the same two-step rule.
		if ((!summary || isProblematic(table))) {
			if ((ObjectType.ANY == objType || ObjectType.TABLE == objType)) {
				if (pattern.matcher(name).matches()) {
					matched = true;
				}
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedCols(WSAColgroups cgs, boolean summary) {
		boolean matched = false;

		// Scans all colgroups; isPatternMatchedCol rejects the multi-column ones itself.
		WSAColgroupIterator cgIt = cgs.iterator();
		while (cgIt.hasNext()) {
			WSAColgroup cg = cgIt.next();
			if (isPatternMatchedCol(cg, summary)) {
				matched = true;
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedCol(WSAColgroup colgroup, boolean summary) {
		boolean matched = false;

		String name = colgroup.getName();
		if ((!summary || isProblematic(colgroup))) {
			if ((ObjectType.ANY == objType || ObjectType.COLUMN == objType)) {
				// Only names without a comma are eligible, so a COLUMN filter never picks a
				// multi-column group.
				if (isColumn(colgroup)) {
					if (pattern.matcher(name).matches()) {
						matched = true;
					}
				}
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedCgs(WSAColgroups cgs, boolean summary) {
		boolean matched = false;

		// Scans all colgroups; isPatternMatchedCg rejects the single columns itself.
		WSAColgroupIterator cgIt = cgs.iterator();
		while (cgIt.hasNext()) {
			WSAColgroup cg = cgIt.next();
			if (isPatternMatchedCg(cg, summary)) {
				matched = true;
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedCg(WSAColgroup colgroup, boolean summary) {
		boolean matched = false;

		String name = colgroup.getName();
		if ((!summary || isProblematic(colgroup))) {
			if ((ObjectType.ANY == objType || ObjectType.COLGROUP == objType)) {
				// The complement of the column check: only names containing a comma are eligible
				// under COLGROUP or ANY.
				if (!isColumn(colgroup)) {
					if (pattern.matcher(name).matches()) {
						matched = true;
					}
				}
			}
		}

		return matched;
	}

	private static boolean isPatternMatched(WSAIndexes indexes, boolean summary) {
		boolean matched = false;

		// Any matching index, by name, keys or key-target group, makes the whole collection match.
		WSAIndexIterator it = indexes.iterator();
		while (it.hasNext()) {
			WSAIndex index = it.next();
			if (isPatternMatched(index, summary)) {
				matched = true;
			}
		}

		return matched;
	}

	private static boolean isPatternMatched(WSAIndex index, boolean summary) {
		boolean matched = false;

		// An index matches by itself or through any of its key-target groups.
		if (isPatternMatchedSelf(index, summary)) {
			matched = true;
		} else if (isPatternMatched(index.getKeyTargetGroups(), summary)) {
			matched = true;
		}

		return matched;
	}

	private static boolean isPatternMatchedSelf(WSAIndex index, boolean summary) {
		boolean matched = false;

		String name = index.getCreator() + "." + index.getName();
		String keys = index.getKeys();
		if ((!summary || isProblematic(index))) {
			if ((ObjectType.ANY == objType || ObjectType.INDEX == objType)) {
				// Either the qualified name or the key list string may satisfy the pattern. For
				// example, ".*COL1.*" matches an index whose key string contains COL1 even when
				// its name does not.
				if (pattern.matcher(name).matches() || pattern.matcher(keys).matches()) {
					matched = true;
				}
			}
		}
		return matched;
	}

	private static boolean isPatternMatched(WSAKeyTargetGroups ktgs, boolean summary) {
		// Returns at the first match; an index with no key-target groups gives false.
		WSAKeyTargetGroupIterator ktgIt = ktgs.iterator();
		while (ktgIt.hasNext()) {
			WSAKeyTargetGroup ktg = ktgIt.next();
			if (isPatternMatched(ktg, summary)) {
				return true;
			}
		}

		return false;
	}

	private static boolean isPatternMatched(WSAKeyTargetGroup ktg, boolean summary) {
		boolean matched = false;

		// Key-target groups are matched by their bare name, with no creator prefix.
		String name = ktg.getName();
		if ((!summary || isProblematic(ktg))) {
			if ((ObjectType.ANY == objType || ObjectType.KEYTARGETGROUP == objType)) {
				if (pattern.matcher(name).matches()) {
					matched = true;
				}
			}
		}

		return matched;
	}

}
