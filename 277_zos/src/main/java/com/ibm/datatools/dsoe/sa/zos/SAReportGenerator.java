/*
 * Turns statistics-analysis results into plain-text reports. generateReport stores an object-type
 * filter and a regex in static fields. It then walks the tables and, for each table that passes,
 * writes its status, then sections for indexes (with key-target groups for non-simple indexes),
 * single columns and multi-column groups, and finally the predicate list. The summary variant
 * keeps only objects flagged as problematic. tableMatched and indexMatched are set before a
 * parent's child sections, so a parent whose own name matched shows all its children.
 * generateConflistReport renders each Conflict by message id, grouped by owning table. Every
 * public entry first loads the cached labels.
 */
package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * This class generates reports of <code>StatisticsAnalysisInfo</code>.
 *
 */
public class SAReportGenerator
{

	/**
	 * Ends a block and leaves one empty line before the next block.
	 */
	private static final String DOUBLE_LINE_SEPARATOR = SAConst.LINE_SEPARATOR + SAConst.LINE_SEPARATOR;

	/**
	 * Starts a new line indented by four spaces, so appending INDENT plus a label and then a value
	 * gives one indented label-value line under the object's name.
	 */
	private static final String INDENT = SAConst.LINE_SEPARATOR + "    ";

	private static final String className = SAReportGenerator.class.getName();

	/**
	 * Object-type filter read by every isPatternMatched* helper. With ANY, tables, indexes,
	 * key-target groups, columns and column groups are all compared with the pattern; any other
	 * constant limits the comparison to that one kind. Each generateReport call overwrites it, and
	 * it keeps that value until the next call.
	 */
	private static ObjectType objType = ObjectType.ANY;

	/**
	 * Regex that an object name must match in full, because the helpers use Matcher.matches rather
	 * than find. It stays null until a generateReport call assigns it, so the matching helpers are
	 * only meaningful while one of those calls is running.
	 */
	private static Pattern pattern = null;

	/**
	 * Set by detailTable and summaryTable to whether the current table's own name matched. While
	 * it is true, the index, key-target-group, column and column-group sections print every member
	 * instead of testing each one against the pattern.
	 */
	private static boolean tableMatched = false;

	/**
	 * Set per index, just before that index's key-target-group section, to whether the index
	 * itself matched. When it is true, all groups of that index are listed.
	 */
	private static boolean indexMatched = false;

	//the variables represents the UI strings
	private static String DETAIL_REPORT_TITLE;

	/**
	 * These label fields stay null until initializeMessages fills them from message ids, and every
	 * later report reuses them. getOSCMessage returns "" when a read fails, and because "" is not
	 * null that label is not looked up again.
	 */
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

	private static String PS_COLCARD_FAR_LESS_THAN_TABCARD;

	private static String PS_COL_IS_NULL;

	private static String PS_COL_OP_DEFAULT_VALUE;

	private static String PS_COL_OP_BLANKS;

	private static String PS_FREQ_STATS;

	private static String RANGE_SKEWED;

	private static String RS_LIKE_PREDICATE;

	private static String RS_RANGE_PREDICATE;

	private static String COLGROUPS;

	private static String TABLE_TYPE;

	private static String TYPE_TABLE;

	private static String TYPE_MQT;

	private static String TYPE_CGTT;

	private static String TYPE_XML;

	/**
	 * True until the first INCONSISTENT_DRF conflict of a generateConflistReport call is rendered.
	 * processConflict then clears it, so later conflicts with that reason are dropped.
	 * generateConflistReport sets it back to true at the start of each call.
	 */
	private static boolean notShowInconsistentDRF = true;

	/**
	 * Generates <code>String</code> report for <code>StatisticsAnalysisInfo</code>.
	 * 
	 * @param info
	 *            <code>StatisticsAnalysisInfo</code> that will be processed.
	 * @param type
	 *            <code>ReportType</code> of the report.
	 * @return <code>String</code> report for <code>StatisticsAnalysisInfo</code>.
	 */
	public static final String generateReport(StatisticsAnalysisInfo info, ReportType type)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "generateReport", type == null ? "" : type.toString());
		}

		// Labels must be loaded before anything is built, since the report code appends the static
		// fields directly. StringBuffer would write a still-null field as the text "null".
		initializeMessages();

		// Resets the filter that an earlier four-argument call may have left behind. With ANY and
		// ".*" every name matches, so this overload reports every object the summary or detail
		// rules allow.
		objType = ObjectType.ANY;

		pattern = Pattern.compile(".*");

		String report = null;

		// Report types are compared by identity. A null or any other type leaves report null and
		// only writes a trace line.
		if (ReportType.SUMMARY == type)
		{
			report = summaryReport(info);
		}
		else if (ReportType.DETAIL == type)
		{
			report = detailReport(info);
		}
		else
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.trace(7, className, "generateReport", "Unknown report type:" + (type == null ? "" : type.toString()));
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "generateReport", type == null ? "" : type.toString());
		}

		// Unlike the four-argument overload, this result is not passed through trimOffEqualSign,
		// so the separator runs keep the length they were built with.
		return report;

	}

	/**
	 * Generates <code>String</code> report for <code>StatisticsAnalysisInfo</code>.
	 * 
	 * @param info
	 *            <code>StatisticsAnalysisInfo</code> that will be processed.
	 * @param reportType
	 *            <code>ReportType</code> of the report.
	 * @param objectType
	 *            <code>ObjectType</code> of the object to select.
	 * @param pat
	 *            regular expression to select objects.
	 * @return <code>String</code> report for <code>StatisticsAnalysisInfo</code>.
	 */
	public static final String generateReport(StatisticsAnalysisInfo info, ReportType reportType, ObjectType objectType, Pattern pat)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "generateReport(StatisticsAnalysisInfo, ReportType, ObjectType, Pattern)", reportType == null ? "" : reportType.toString());
		}

		initializeMessages();

		// Stored for the matching helpers to read. A null objectType equals none of the constants,
		// so nothing matches and the built report is empty. A null pat throws NullPointerException
		// as soon as a name has to be compared.
		objType = objectType;

		pattern = pat;

		String report = null;

		if (ReportType.SUMMARY == reportType)
		{
			report = summaryReport(info);
		}
		else if (ReportType.DETAIL == reportType)
		{
			report = detailReport(info);
		}
		else
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.trace(7, className, "generateReport", "Unknown report type:" + (reportType == null ? "" : reportType.toString()));
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "generateReport(StatisticsAnalysisInfo, ReportType, ObjectType, Pattern)", reportType == null ? "" : reportType.toString());
		}

		// Shortens the long separator runs before the report is returned.
		return trimOffEqualSign(report);
	}

	private static void initializeMessages()
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "initializeMessages", null);
		}

		// Each label is read only while its field is null. The resource reads therefore happen on
		// the first report of the class's lifetime, and later calls find the fields filled.
		if (DETAIL_REPORT_TITLE == null)
		{
			DETAIL_REPORT_TITLE = getOSCMessage("07020101", null);
		}
		if (SUMMARY_REPORT_TITLE == null)
		{
			SUMMARY_REPORT_TITLE = getOSCMessage("07020102", null);
		}
		if (BEGIN_TIME == null)
		{
			BEGIN_TIME = getOSCMessage("07020103", null);
		}
		if (END_TIME == null)
		{
			END_TIME = getOSCMessage("07020104", null);
		}
		if (PREDICATE_REPORT_TITLE == null)
		{
			PREDICATE_REPORT_TITLE = getOSCMessage("07020105", null);
		}
		if (PREDICATE_PROBLEM == null)
		{
			PREDICATE_PROBLEM = getOSCMessage("07020106", null);
		}
		if (PREDICATE_RECOMMEND == null)
		{
			PREDICATE_RECOMMEND = getOSCMessage("07020107", null);
		}
		if (PREDICATE_OK == null)
		{
			PREDICATE_OK = getOSCMessage("07020108", null);
		}
		if (TABLE == null)
		{
			TABLE = getOSCMessage("07020109", null);
		}
		if (TABLE_CARDINALITY == null)
		{
			TABLE_CARDINALITY = getOSCMessage("07020110", null);
		}
		if (TABLE_COLLECTION_TIME == null)
		{
			TABLE_COLLECTION_TIME = getOSCMessage("07020111", null);
		}
		if (TABLE_STATS_STATUS == null)
		{
			TABLE_STATS_STATUS = getOSCMessage("07020112", null);
		}
		if (MISSING == null)
		{
			MISSING = getOSCMessage("07020113", null);
		}
		if (CONFLICTING == null)
		{
			CONFLICTING = getOSCMessage("07020114", null);
		}
		if (OBSOLETE == null)
		{
			OBSOLETE = getOSCMessage("07020115", null);
		}
		if (INVALID == null)
		{
			INVALID = getOSCMessage("07020148", null);
		}
		if (NOROW == null)
		{
			NOROW = getOSCMessage("07020116", null);
		}
		if (OK == null)
		{
			OK = getOSCMessage("07020117", null);
		}
		if (INDEXES == null)
		{
			INDEXES = getOSCMessage("07020118", null);
		}
		if (EXTENSION_TYPE == null)
		{
			EXTENSION_TYPE = getOSCMessage("07020119", null);
		}
		if (FIRSTKEY_CARD == null)
		{
			FIRSTKEY_CARD = getOSCMessage("07020120", null);
		}
		if (FULLKEY_CARD == null)
		{
			FULLKEY_CARD = getOSCMessage("07020121", null);
		}
		if (DRF == null)
		{
			DRF = getOSCMessage("07020122", null);
		}
		if (INDEX_COLLECTION_TIME == null)
		{
			INDEX_COLLECTION_TIME = getOSCMessage("07020123", null);
		}
		if (INDEX_STATS_STATUS == null)
		{
			INDEX_STATS_STATUS = getOSCMessage("07020124", null);
		}
		if (KEYTARGET_GROUPS == null)
		{
			KEYTARGET_GROUPS = getOSCMessage("07020125", null);
		}
		if (CG_CARDINALITY == null)
		{
			CG_CARDINALITY = getOSCMessage("07020126", null);
		}
		if (UNIFORM_COLLECTION_TIME == null)
		{
			UNIFORM_COLLECTION_TIME = getOSCMessage("07020127", null);
		}
		if (UNIFORM_STATUS == null)
		{
			UNIFORM_STATUS = getOSCMessage("07020128", null);
		}
		if (FREQ_COLLECTION_TIME == null)
		{
			FREQ_COLLECTION_TIME = getOSCMessage("07020129", null);
		}
		if (FREQ_STATUS == null)
		{
			FREQ_STATUS = getOSCMessage("07020130", null);
		}
		if (HIST_COLLECTION_TIME == null)
		{
			HIST_COLLECTION_TIME = getOSCMessage("07020131", null);
		}
		if (HIST_STATUS == null)
		{
			HIST_STATUS = getOSCMessage("07020132", null);
		}
		if (COLUMNS == null)
		{
			COLUMNS = getOSCMessage("07020133", null);
		}
		if (UNDERFLOW == null)
		{
			UNDERFLOW = getOSCMessage("07020134", null);
		}
		if (POINT_SKEWED == null)
		{
			POINT_SKEWED = getOSCMessage("07020135", null);
		}
		if (YES == null)
		{
			YES = getOSCMessage("07020136", null);
		}
		if (NO == null)
		{
			NO = getOSCMessage("07020137", null);
		}
		if (SKEW_SMPTOM == null)
		{
			SKEW_SMPTOM = getOSCMessage("07020138", null);
		}
		if (PS_COLCARD_FAR_LESS_THAN_TABCARD == null)
		{
			PS_COLCARD_FAR_LESS_THAN_TABCARD = getOSCMessage("07020139", null);
		}
		if (PS_COL_IS_NULL == null)
		{
			PS_COL_IS_NULL = getOSCMessage("07020140", null);
		}
		if (PS_COL_OP_DEFAULT_VALUE == null)
		{
			PS_COL_OP_DEFAULT_VALUE = getOSCMessage("07020141", null);
		}
		if (PS_COL_OP_BLANKS == null)
		{
			PS_COL_OP_BLANKS = getOSCMessage("07020142", null);
		}
		if (PS_FREQ_STATS == null)
		{
			PS_FREQ_STATS = getOSCMessage("07020143", null);
		}
		if (RANGE_SKEWED == null)
		{
			RANGE_SKEWED = getOSCMessage("07020144", null);
		}
		if (RS_LIKE_PREDICATE == null)
		{
			RS_LIKE_PREDICATE = getOSCMessage("07020145", null);
		}
		if (RS_RANGE_PREDICATE == null)
		{
			RS_RANGE_PREDICATE = getOSCMessage("07020146", null);
		}
		if (COLGROUPS == null)
		{
			COLGROUPS = getOSCMessage("07020147", null);
		}
		if (TABLE_TYPE == null)
		{
			TABLE_TYPE = getOSCMessage("07020149", null);
		}
		if (TYPE_TABLE == null)
		{
			TYPE_TABLE = getOSCMessage("07020150", null);
		}
		if (TYPE_MQT == null)
		{
			TYPE_MQT = getOSCMessage("07020151", null);
		}
		if (TYPE_CGTT == null)
		{
			TYPE_CGTT = getOSCMessage("07020152", null);
		}
		if (TYPE_XML == null)
		{
			TYPE_XML = getOSCMessage("07020153", null);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "initializeMessages", null);
		}
	}

	private static String detailReport(StatisticsAnalysisInfo info)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailReport", null);
		}

		StringBuffer sb = new StringBuffer();
		// The whole report, title and times included, is written only if some table, or one of its
		// indexes, key-target groups, columns or column groups, passes the filter. Otherwise the
		// method returns an empty string.
		if (isPatternMatched(info.getExplanation().getTables(), false))
		{
			sb.append(DETAIL_REPORT_TITLE);
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(BEGIN_TIME);
			sb.append(info.getBeginTime());
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(END_TIME);
			sb.append(info.getEndTime());
			// The two '=' literals that follow form one unbroken run, which trimOffEqualSign
			// treats as a single separator.
			sb.append(DOUBLE_LINE_SEPARATOR);
			sb.append("======================================================");
			sb.append("======================================================");
			sb.append(DOUBLE_LINE_SEPARATOR);

			// Every table is visited here; detailTable applies the filter to each one and writes
			// nothing for a table that does not match.
			SATableIterator it = info.getExplanation().getTables().iterator();
			while (it.hasNext())
			{
				SATable table = it.next();
				detailTable(table, sb);
			}

			// Once at least one table matched, the predicates are appended after all table
			// sections whenever the array is non-empty. The object filter does not select
			// predicates.
			String[] predicates = info.getExplanation().getPredicatesForReoptVar();
			if (predicates.length > 0)
			{
				predicatesReport(predicates, sb);
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailReport", null);
		}

		return sb.toString();
	}

	/**
	 * Both regexes are greedy. "====+" turns any run of four or more '=' into the fixed run, and
	 * "----------+" does the same for runs of ten or more '-'. The two literals appended back to
	 * back form one run and are cut to that single fixed length. Runs inside object names or
	 * predicate text are replaced too if they reach those lengths: "A====B" becomes "A", the fixed
	 * '=' run, then "B".
	 */
	private static String trimOffEqualSign(String string)
	{
		return string.replaceAll("====+", "=============================").replaceAll("----------+", "------------------------------------------------");
	}

	private static String summaryReport(StatisticsAnalysisInfo info)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryReport", null);
		}

		StringBuffer sb = new StringBuffer();
		// Passing true means only problematic objects count. A table passes only if it, or a child
		// of it, is problematic and matches the pattern.
		if (isPatternMatched(info.getExplanation().getTables(), true))
		{
			sb.append(SUMMARY_REPORT_TITLE);
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(BEGIN_TIME);
			sb.append(info.getBeginTime());
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(END_TIME);
			sb.append(info.getEndTime());
			sb.append(DOUBLE_LINE_SEPARATOR);
			sb.append("======================================================");
			sb.append("======================================================");
			sb.append(DOUBLE_LINE_SEPARATOR);

			SATableIterator it = info.getExplanation().getTables().iterator();
			while (it.hasNext())
			{
				SATable table = it.next();
				// Tables that are not problematic are skipped before summaryTable. Inside
				// summaryTable the table-level self match therefore reduces to a plain name match.
				if (isProblematic(table))
				{
					summaryTable(table, sb);
				}
			}

			// Predicates follow the same rule as in detailReport: listed whenever present, once
			// any table passed the filter.
			String[] predicates = info.getExplanation().getPredicatesForReoptVar();
			if (predicates.length > 0)
			{
				predicatesReport(predicates, sb);
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryReport", null);
		}

		return sb.toString();
	}

	private static void predicatesReport(String[] predicates, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "predicatesReport", null);
		}

		// Starts with a line break so the predicate title is set apart from the last table block
		// and its dashed separator.
		sb.append(SAConst.LINE_SEPARATOR);
		sb.append(PREDICATE_REPORT_TITLE);
		sb.append(DOUBLE_LINE_SEPARATOR);
		sb.append("======================================================");
		sb.append("======================================================");
		sb.append(DOUBLE_LINE_SEPARATOR);

		if (predicates.length > 0)
		{
			sb.append(PREDICATE_PROBLEM + DOUBLE_LINE_SEPARATOR);
			for (int i = 0; i < predicates.length; i++)
			{
				sb.append(predicates[i]);
				// A closing parenthesis is appended after each stored predicate string, and each
				// predicate gets its own line.
				sb.append(")" + SAConst.LINE_SEPARATOR);
			}
			sb.append(SAConst.LINE_SEPARATOR);
			sb.append(PREDICATE_RECOMMEND);
			sb.append(DOUBLE_LINE_SEPARATOR);
		}
		else
		{
			sb.append(PREDICATE_OK);
			sb.append(DOUBLE_LINE_SEPARATOR);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "predicatesReport", null);
		}
	}

	private static void detailTable(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailTable", null);
		}

		/**
		 * Prevent from display ALL indexes and colgroups for table matched
		 */
		tableMatched = isPatternMatchedSelf(table, false);

		// tableMatched is set from the self match just before this check. isPatternMatched(table)
		// also succeeds when only a child matched; in that case tableMatched stays false and each
		// child section filters its members one by one.
		if (isPatternMatched(table, false))
		{
			sb.append(TABLE + " ");
			sb.append(table.getCreator() + ".");
			sb.append(table.getName());
			sb.append(INDENT + TABLE_TYPE);
			sb.append(getTableTypeDesc(table.getType()));
			sb.append(INDENT + TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			sb.append(INDENT + TABLE_COLLECTION_TIME);
			sb.append(table.getStatsTime());
			sb.append(INDENT + TABLE_STATS_STATUS);
			// The first true flag decides the status, in this order: missing, conflicting,
			// obsolete, no rows, then OK. For example, a table flagged both missing and obsolete
			// shows only MISSING.
			if (table.getMissing())
			{
				sb.append(MISSING);
			}
			else if (table.getConflicting())
			{
				sb.append(CONFLICTING);
			}
			else if (table.getObsolete())
			{
				sb.append(OBSOLETE);
			}
			else if (table.getNoRow())
			{
				sb.append(NOROW);
			}
			else
			{
				sb.append(OK);
			}
			sb.append(DOUBLE_LINE_SEPARATOR);

			// The sections always come in this order: indexes, columns, column groups. Each
			// decides for itself whether to write its header.
			detailIndexes(table, sb);
			detailColumns(table, sb);
			detailColgroups(table, sb);

			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------");
			sb.append(DOUBLE_LINE_SEPARATOR);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailTable", null);
		}
	}

	private static void detailIndexes(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailIndexes", null);
		}

		// The INDEXES header is written when the table itself matched, or when any index matches
		// by name, by keys or through one of its key-target groups. Otherwise the section is left
		// out entirely.
		if (tableMatched || isPatternMatched(table.getIndexes(), false))
		{
			sb.append(SAConst.LINE_SEPARATOR + INDEXES + DOUBLE_LINE_SEPARATOR);
			SAIndexIterator it = table.getIndexes().iterator();
			while (it.hasNext())
			{
				SAIndex idx = it.next();

				/**
				 * Prevent from display ALL keytarget groups for indexes matched
				 */
				indexMatched = isPatternMatchedSelf(idx, false);

				// indexMatched is assigned just above, before this check, so the key-target-group
				// section below sees whether this index matched by itself rather than through a
				// group.
				if (tableMatched || isPatternMatched(idx, false))
				{

					sb.append(idx.getCreator() + ".");
					sb.append(idx.getName());
					sb.append(" (");
					sb.append(idx.getKeys());
					sb.append(")  ");
					sb.append(INDENT + FIRSTKEY_CARD);
					sb.append(idx.getFirstKeyCard());
					sb.append(INDENT + FULLKEY_CARD);
					sb.append(idx.getFullKeyCard());
					sb.append(INDENT + DRF);
					sb.append(idx.getDRF());
					sb.append(INDENT + INDEX_COLLECTION_TIME);
					sb.append(idx.getStatsTime());
					sb.append(INDENT + INDEX_STATS_STATUS);
					// Indexes have no no-row state. Priority is missing, conflicting, obsolete,
					// then OK.
					if (idx.getMissing())
					{
						sb.append(MISSING);
					}
					else if (idx.getConflicting())
					{
						sb.append(CONFLICTING);
					}
					else if (idx.getObsolete())
					{
						sb.append(OBSOLETE);
					}
					else
					{
						sb.append(OK);
					}
					sb.append(DOUBLE_LINE_SEPARATOR);

					// Key-target groups are listed only when the extension type is not
					// SIMPLE_INDEX. A simple index ends after its status line.
					if (IndexExtensionType.SIMPLE_INDEX != idx.getExtensionType())
					{
						detailKeyTargetGroups(idx, sb);
					}
				}

			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailIndexes", null);
		}
	}

	private static void detailKeyTargetGroups(SAIndex index, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailKeyTargetGroups", null);
		}

		// Any one of the three flags opens the section. A matched table or index lists all its
		// groups; otherwise only groups whose names match are written.
		if (tableMatched || indexMatched || isPatternMatched(index.getKeyTargetGroups(), false))
		{
			sb.append(SAConst.LINE_SEPARATOR + KEYTARGET_GROUPS + DOUBLE_LINE_SEPARATOR);
			SAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while (it.hasNext())
			{
				SAKeyTargetGroup ktg = it.next();
				if (tableMatched || indexMatched || isPatternMatched(ktg, false))
				{

					sb.append("(");
					sb.append(ktg.getName());
					sb.append(")    ");
					sb.append(INDENT + CG_CARDINALITY);
					sb.append(ktg.getCardinality());
					sb.append(INDENT + UNIFORM_COLLECTION_TIME);
					sb.append(ktg.getUniformStatsTime());
					sb.append(INDENT + UNIFORM_STATUS);
					// Uniform status has four states in priority order. The frequency and
					// histogram lines below add INVALID right after MISSING. For example,
					// frequency stats flagged both invalid and obsolete show INVALID.
					sb.append(ktg.getMissingUniformStats() ? MISSING : (ktg.getConflictingUniformStats() ? CONFLICTING
							: (ktg.getObsoleteUniformStats() ? OBSOLETE : OK)));
					sb.append(INDENT + FREQ_COLLECTION_TIME);
					sb.append(ktg.getFreqStatsTime());
					sb.append(INDENT + FREQ_STATUS);
					sb.append(ktg.getMissingFreqStats() ? MISSING : (ktg.getInvalidFreqStats() ? INVALID : (ktg.getConflictingFreqStats() ? CONFLICTING : (ktg.getObsoleteFreqStats() ? OBSOLETE : OK))));
					sb.append(INDENT + HIST_COLLECTION_TIME);
					sb.append(ktg.getHistStatsTime());
					sb.append(INDENT + HIST_STATUS);
					sb.append(ktg.getMissingHistStats() ? MISSING : (ktg.getInvalidHistStats() ? INVALID : (ktg.getConflictingHistStats() ? CONFLICTING : (ktg.getObsoleteHistStats() ? OBSOLETE : OK))));
					sb.append(DOUBLE_LINE_SEPARATOR);
				}

			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailKeyTargetGroups", null);
		}
	}

	private static void detailColumns(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailColumns", null);
		}

		// Columns and column groups come from the same getColgroups collection. This section keeps
		// only entries whose name contains no comma, as decided by isColumn.
		if (tableMatched || isPatternMatchedCols(table.getColgroups(), false))
		{
			sb.append(SAConst.LINE_SEPARATOR + COLUMNS + DOUBLE_LINE_SEPARATOR);
			SAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext())
			{
				SAColgroup cg = it.next();
				if (isColumn(cg))
				{
					if (tableMatched || isPatternMatchedCol(cg, false))
					{
						sb.append(cg.getName());
						sb.append(INDENT + CG_CARDINALITY);
						sb.append(cg.getCardinality());
						sb.append(INDENT + UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						sb.append(INDENT + UNIFORM_STATUS);
						// Single columns can show UNDERFLOW, but only for uniform and frequency
						// status, and only as the last state before OK. The histogram line has no
						// underflow state.
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING : (cg
								.getObsoleteUniformStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK))));
						sb.append(INDENT + FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						sb.append(INDENT + FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING : (cg
								.getObsoleteFreqStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK)))));
						sb.append(INDENT + HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						sb.append(INDENT + HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING : (cg
								.getObsoleteHistStats() ? OBSOLETE : OK))));
						sb.append(INDENT + POINT_SKEWED);
						sb.append(cg.getPointSkew() ? YES : NO);
						// The symptom label is added only when point skew is flagged. A reason
						// equal to none of the five constants leaves the label with no text after
						// it.
						if (cg.getPointSkew())
						{
							sb.append(INDENT + SKEW_SMPTOM);
							PointSkewReason skewReason = cg.getPointSkewReason();
							if (PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD == skewReason)
							{
								sb.append(PS_COLCARD_FAR_LESS_THAN_TABCARD);
							}
							else if (PointSkewReason.COL_IS_NULL == skewReason)
							{
								sb.append(PS_COL_IS_NULL);
							}
							else if (PointSkewReason.COL_OP_DEFAULT_VALUE == skewReason)
							{
								sb.append(PS_COL_OP_DEFAULT_VALUE);
							}
							else if (PointSkewReason.COL_OP_BLANKS == skewReason)
							{
								sb.append(PS_COL_OP_BLANKS);
							}
							else if (PointSkewReason.FREQ_STATS == skewReason)
							{
								sb.append(PS_FREQ_STATS);
							}
						}
						sb.append(INDENT + RANGE_SKEWED);
						sb.append(cg.getRangeSkew() ? YES : NO);
						// Range skew follows the same pattern with two possible reasons. An
						// unmatched reason again leaves the symptom label empty.
						if (cg.getRangeSkew())
						{
							sb.append(INDENT + SKEW_SMPTOM);
							RangeSkewReason rangeSkewReason = cg.getRangeSkewReason();
							if (RangeSkewReason.LIKE_PREDICATE == rangeSkewReason)
							{
								sb.append(RS_LIKE_PREDICATE);
							}
							else if (RangeSkewReason.RANGE_PREDICATE == rangeSkewReason)
							{
								sb.append(RS_RANGE_PREDICATE);
							}
						}
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailColumns", null);
		}
	}

	private static void detailColgroups(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "detailColgroups", null);
		}

		// This section keeps entries whose name contains a comma, that is, multi-column groups,
		// and writes each name in parentheses.
		if (tableMatched || isPatternMatchedCgs(table.getColgroups(), false))
		{
			sb.append(SAConst.LINE_SEPARATOR + COLGROUPS + DOUBLE_LINE_SEPARATOR);
			SAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext())
			{
				SAColgroup cg = it.next();
				if (!isColumn(cg))
				{
					if (tableMatched || isPatternMatchedCg(cg, false))
					{
						sb.append("(");
						sb.append(cg.getName());
						sb.append(")    ");
						sb.append(INDENT + CG_CARDINALITY);
						sb.append(cg.getCardinality());
						sb.append(INDENT + UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						sb.append(INDENT + UNIFORM_STATUS);
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING : (cg.getObsoleteUniformStats() ? OBSOLETE : OK)));
						sb.append(INDENT + FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						sb.append(INDENT + FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING
								: (cg.getObsoleteFreqStats() ? OBSOLETE : OK))));
						sb.append(INDENT + HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						sb.append(INDENT + HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING : (cg
								.getObsoleteHistStats() ? OBSOLETE : OK))));
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "detailColgroups", null);
		}
	}

	private static void summaryTable(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryTable", null);
		}

		/**
		 * Prevent from display ALL indexes and colgroups for table matched
		 */
		tableMatched = isPatternMatchedSelf(table, true);

		// Same shape as detailTable. The difference is that child sections open only when their
		// collection holds a problematic member, and members are filtered in summary mode.
		if (isPatternMatched(table, true))
		{

			sb.append(TABLE + " ");
			sb.append(table.getCreator() + ".");
			sb.append(table.getName());
			sb.append(INDENT + TABLE_TYPE);
			sb.append(getTableTypeDesc(table.getType()));
			sb.append(INDENT + TABLE_CARDINALITY);
			sb.append(table.getCardinality());
			sb.append(INDENT + TABLE_COLLECTION_TIME);
			sb.append(table.getStatsTime());
			sb.append(INDENT + TABLE_STATS_STATUS);
			if (table.getMissing())
			{
				sb.append(MISSING);
			}
			else if (table.getConflicting())
			{
				sb.append(CONFLICTING);
			}
			else if (table.getObsolete())
			{
				sb.append(OBSOLETE);
			}
			else if (table.getNoRow())
			{
				sb.append(NOROW);
			}
			else
			{
				sb.append(OK);
			}
			sb.append(DOUBLE_LINE_SEPARATOR);

			// Each section is called only when its collection holds at least one problematic
			// member. The section functions then test each member again, for problem flags and for
			// the pattern.
			if (isIndexesProblematic(table))
			{
				summaryIndexes(table, sb);
			}
			if (isColumnsProblematic(table))
			{
				summaryColumns(table, sb);
			}
			if (isColgroupsProblematic(table))
			{
				summaryColgroups(table, sb);
			}

			sb.append("------------------------------------------------------");
			sb.append("------------------------------------------------------");
			sb.append(DOUBLE_LINE_SEPARATOR);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryTable", null);
		}
	}

	private static void summaryIndexes(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryIndexes", null);
		}

		// In summary mode isPatternMatched(indexes) counts only problematic indexes, so a
		// problematic table with only healthy indexes gets no INDEXES header unless the table
		// itself matched.
		if (tableMatched || isPatternMatched(table.getIndexes(), true))
		{
			sb.append(SAConst.LINE_SEPARATOR + INDEXES + DOUBLE_LINE_SEPARATOR);
			SAIndexIterator it = table.getIndexes().iterator();
			while (it.hasNext())
			{
				SAIndex idx = it.next();
				// Indexes that are not problematic are skipped before indexMatched is computed, so
				// the flag always describes the index whose groups are printed next.
				if (!idx.isProblematic())
				{
					continue;
				}

				/**
				 * Prevent from display ALL keytarget groups for indexes matched
				 */
				indexMatched = isPatternMatchedSelf(idx, true);

				if (tableMatched || isPatternMatched(idx, true))
				{
					sb.append(idx.getCreator() + ".");
					sb.append(idx.getName());
					sb.append(" (");
					sb.append(idx.getKeys());
					sb.append(")  ");
					sb.append(INDENT + FIRSTKEY_CARD);
					sb.append(idx.getFirstKeyCard());
					sb.append(INDENT + FULLKEY_CARD);
					sb.append(idx.getFullKeyCard());
					sb.append(INDENT + DRF);
					sb.append(idx.getDRF());
					sb.append(INDENT + INDEX_COLLECTION_TIME);
					sb.append(idx.getStatsTime());
					sb.append(INDENT + INDEX_STATS_STATUS);
					if (idx.getMissing())
					{
						sb.append(MISSING);
					}
					else if (idx.getConflicting())
					{
						sb.append(CONFLICTING);
					}
					else if (idx.getObsolete())
					{
						sb.append(OBSOLETE);
					}
					else
					{
						sb.append(OK);
					}
					sb.append(DOUBLE_LINE_SEPARATOR);

					if (IndexExtensionType.SIMPLE_INDEX != idx.getExtensionType())
					{
						summaryKeyTargetGroups(idx, sb);
					}

				}

			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryIndexes", null);
		}
	}

	private static void summaryKeyTargetGroups(SAIndex index, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryKeyTargetGroups", null);
		}

		if (tableMatched || indexMatched || isPatternMatched(index.getKeyTargetGroups(), true))
		{
			sb.append(SAConst.LINE_SEPARATOR + KEYTARGET_GROUPS + DOUBLE_LINE_SEPARATOR);
			SAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while (it.hasNext())
			{
				SAKeyTargetGroup ktg = it.next();
				// Only problematic groups are considered. A matched table or index then lists all
				// of them; otherwise each must match by name.
				if (isProblematic(ktg))
				{
					if (tableMatched || indexMatched || isPatternMatched(ktg, true))
					{
						sb.append("(");
						sb.append(ktg.getName());
						sb.append(")    ");
						sb.append(INDENT + CG_CARDINALITY);
						sb.append(ktg.getCardinality());
						sb.append(INDENT + UNIFORM_COLLECTION_TIME);
						sb.append(ktg.getUniformStatsTime());
						sb.append(INDENT + UNIFORM_STATUS);
						sb.append(ktg.getMissingUniformStats() ? MISSING : (ktg.getConflictingUniformStats() ? CONFLICTING : (ktg.getObsoleteUniformStats() ? OBSOLETE
								: OK)));
						sb.append(INDENT + FREQ_COLLECTION_TIME);
						sb.append(ktg.getFreqStatsTime());
						sb.append(INDENT + FREQ_STATUS);
						sb.append(ktg.getMissingFreqStats() ? MISSING : (ktg.getInvalidFreqStats() ? INVALID : (ktg.getConflictingFreqStats() ? CONFLICTING : (ktg
								.getObsoleteFreqStats() ? OBSOLETE : OK))));
						sb.append(INDENT + HIST_COLLECTION_TIME);
						sb.append(ktg.getHistStatsTime());
						sb.append(INDENT + HIST_STATUS);
						sb.append(ktg.getMissingHistStats() ? MISSING : (ktg.getInvalidHistStats() ? INVALID : (ktg.getConflictingHistStats() ? CONFLICTING : (ktg
								.getObsoleteHistStats() ? OBSOLETE : OK))));
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}

			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryKeyTargetGroups", null);
		}
	}

	private static void summaryColumns(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryColumns", null);
		}

		if (tableMatched || isPatternMatchedCols(table.getColgroups(), true))
		{
			sb.append(SAConst.LINE_SEPARATOR + COLUMNS + DOUBLE_LINE_SEPARATOR);
			SAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext())
			{
				SAColgroup cg = it.next();
				// Both tests are needed: the shared collection also holds comma-named groups, and
				// healthy columns are left out of the summary.
				if (isColumn(cg) && isProblematic(cg))
				{
					if (tableMatched || isPatternMatchedCol(cg, true))
					{
						sb.append(cg.getName());
						sb.append(INDENT + CG_CARDINALITY);
						sb.append(cg.getCardinality());
						sb.append(INDENT + UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						sb.append(INDENT + UNIFORM_STATUS);
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING : (cg
								.getObsoleteUniformStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK))));
						sb.append(INDENT + FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						sb.append(INDENT + FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING : (cg
								.getObsoleteFreqStats() ? OBSOLETE : (cg.getUnderflowed() ? UNDERFLOW : OK)))));
						sb.append(INDENT + HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						sb.append(INDENT + HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING : (cg
								.getObsoleteHistStats() ? OBSOLETE : OK))));
						// The summary shows only yes or no for skew. The symptom text appears only
						// in the detail report.
						sb.append(INDENT + POINT_SKEWED);
						sb.append(cg.getPointSkew() ? YES : NO);
						sb.append(INDENT + RANGE_SKEWED);
						sb.append(cg.getRangeSkew() ? YES : NO);
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryColumns", null);
		}
	}

	private static void summaryColgroups(SATable table, StringBuffer sb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "summaryColgroups", null);
		}

		if (tableMatched || isPatternMatchedCgs(table.getColgroups(), true))
		{
			sb.append(SAConst.LINE_SEPARATOR + COLGROUPS + DOUBLE_LINE_SEPARATOR);
			SAColgroupIterator it = table.getColgroups().iterator();
			while (it.hasNext())
			{
				SAColgroup cg = it.next();
				// Mirrors summaryColumns for multi-column groups. Groups that are not problematic,
				// or have no comma in their name, are skipped.
				if (!isColumn(cg) && isProblematic(cg))
				{
					if (tableMatched || isPatternMatchedCg(cg, true))
					{
						sb.append("(");
						sb.append(cg.getName());
						sb.append(")    ");
						sb.append(INDENT + CG_CARDINALITY);
						sb.append(cg.getCardinality());
						sb.append(INDENT + UNIFORM_COLLECTION_TIME);
						sb.append(cg.getUniformStatsTime());
						sb.append(INDENT + UNIFORM_STATUS);
						sb.append(cg.getMissingUniformStats() ? MISSING : (cg.getConflictingUniformStats() ? CONFLICTING : (cg.getObsoleteUniformStats() ? OBSOLETE : OK)));
						sb.append(INDENT + FREQ_COLLECTION_TIME);
						sb.append(cg.getFreqStatsTime());
						sb.append(INDENT + FREQ_STATUS);
						sb.append(cg.getMissingFreqStats() ? MISSING : (cg.getInvalidFreqStats() ? INVALID : (cg.getConflictingFreqStats() ? CONFLICTING : (cg
								.getObsoleteFreqStats() ? OBSOLETE : OK))));
						sb.append(INDENT + HIST_COLLECTION_TIME);
						sb.append(cg.getHistStatsTime());
						sb.append(INDENT + HIST_STATUS);
						sb.append(cg.getMissingHistStats() ? MISSING : (cg.getInvalidHistStats() ? INVALID : (cg.getConflictingHistStats() ? CONFLICTING : (cg
								.getObsoleteHistStats() ? OBSOLETE : OK))));
						sb.append(DOUBLE_LINE_SEPARATOR);
					}
				}
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "summaryColgroups", null);
		}
	}

	/**
	 * Returns human-readable table type
	 * 
	 * @param type
	 *            <code>TableType</code> of the table.
	 * @return the localized description, or an empty string for other types.
	 */
	private static String getTableTypeDesc(TableType type)
	{
		// Types other than the four listed, including null, yield "", so the type label is
		// followed by nothing.
		String desc = "";

		if (TableType.TABLE == type)
		{
			desc = TYPE_TABLE;
		}
		else if (TableType.MQT == type)
		{
			desc = TYPE_MQT;
		}
		else if (TableType.GLOBAL_TEMP == type)
		{
			desc = TYPE_CGTT;
		}
		else if (TableType.XML == type)
		{
			desc = TYPE_XML;
		}

		return desc;
	}

	private static boolean isProblematic(SATable table)
	{
		return table.isProblematic();
	}

	private static boolean isProblematic(SAIndex index)
	{
		return index.isProblematic();
	}

	private static boolean isProblematic(SAKeyTargetGroup ktgroup)
	{
		return ktgroup.isProblematic();
	}

	private static boolean isProblematic(SAColgroup colgroup)
	{
		return colgroup.isProblematic();
	}

	private static boolean isIndexesProblematic(SATable table)
	{
		// Index problems are judged by the collection's own check. Columns and column groups are
		// judged below by splitting the shared collection with isColumn.
		return table.getIndexes().isProblematic();
	}

	private static boolean isColumnsProblematic(SATable table)
	{
		SAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			SAColgroup cg = it.next();
			// Stops at the first problematic single column; a table with none returns false.
			if (isColumn(cg) && cg.isProblematic())
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isColgroupsProblematic(SATable table)
	{
		SAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			SAColgroup cg = it.next();
			// The same scan as isColumnsProblematic, limited to comma-named groups.
			if (!isColumn(cg) && cg.isProblematic())
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isColumn(SAColgroup colgroup)
	{
		// A name with no comma counts as a single column: "C1" is a column, "C1,C2" is a group. An
		// empty name also counts as a column.
		if (colgroup.getName().indexOf(',') == -1)
		{
			return true;
		}
		return false;
	}

	/**
	 * Gets the OSC message specified by the message id
	 * 
	 * @param id
	 *            id of the message.
	 * @param tokens
	 *            tokens to fill into the message.
	 * @return the message text, or an empty string if it cannot be read.
	 */
	private static String getOSCMessage(String id, String[] tokens)
	{
		// All callers here pass null tokens. A failed read is traced and "" is returned, so
		// callers append an empty label instead of failing.
		OSCMessage message = new OSCMessage(id, tokens);
		String msg = "";
		try
		{
			msg = ResourceReader.getResource(message);
		}
		catch (ResourceReaderException ex)
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "getOSCMessage", ex);
			}
		}
		return msg;
	}

	/**
	 * Generates report for <code>Conflicts</code>, grouped by table.
	 * 
	 * @param conflicts
	 *            <code>Conflicts</code> that will be processed.
	 * @return <code>String</code> report for <code>Conflicts</code>.
	 */
	public static String generateConflistReport(Conflicts conflicts)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "generateConflistReport", null);
		}

		// Labels are loaded here because the TABLE heading of each group is taken from them.
		initializeMessages();

		StringBuffer result = new StringBuffer();
		// One buffer per key of the form CREATOR.NAME. Conflicts with no resolvable table,
		// including every INCONSISTENT_DRF conflict, share the null key, which HashMap accepts.
		HashMap<String, StringBuffer> hashMap = new HashMap<String, StringBuffer>();
		ConflictIterator it = conflicts.iterator();

		/**
		 * Only report the first conflict INCONSISTENT_DRF
		 */
		notShowInconsistentDRF = true;

		// notShowInconsistentDRF was reset just above, so each call again reports its first
		// INCONSISTENT_DRF conflict.
		while (it.hasNext())
		{
			Conflict conflict = it.next();

			String tableName = getTableName(conflict);

			StringBuffer sb = hashMap.get(tableName);
			if (sb == null)
			{
				// A new group starts with the TABLE label followed by the name. Under the null key
				// only the label is written.
				sb = new StringBuffer();
				sb.append(TABLE);
				sb.append(" ");
				if (tableName != null)
				{
					sb.append(tableName);
				}
				sb.append(SAConst.LINE_SEPARATOR);
			}
			String conflictStr = processConflict(conflict);
			// A buffer is stored only once a rendered conflict has been added. A table whose only
			// conflicts are dropped INCONSISTENT_DRF repeats therefore gets no heading. Later
			// conflicts append to the same stored object, so the repeated put changes nothing.
			if (conflictStr != null)
			{
				sb.append(conflictStr);
				sb.append(DOUBLE_LINE_SEPARATOR);
				hashMap.put(tableName, sb);
			}

		}
		// Groups are written in HashMap iteration order, not in the order the conflicts arrived,
		// each preceded by a line break.
		Collection<StringBuffer> sbs = hashMap.values();
		Iterator<StringBuffer> sbsIt = sbs.iterator();
		while (sbsIt.hasNext())
		{
			StringBuffer sb = sbsIt.next();
			result.append(SAConst.LINE_SEPARATOR);
			result.append(sb);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "generateConflistReport", null);
		}

		return result.toString();
	}

	private static String getTableName(Conflict conflict)
	{
		String name = null;
		SATable table = null;
		// INCONSISTENT_DRF conflicts always get a null name. Otherwise the first non-null source
		// wins: the table, then the index's table, then the first column group's table, then the
		// table of the first key-target group's index. For example, a conflict with both an index
		// and a column group uses the index's table. A key-target group with no index gives null.
		if (ConflictReason.INCONSISTENT_DRF == conflict.getReason())
		{
			name = null;
		}
		else
		{
			if (conflict.getTable() != null)
			{
				table = conflict.getTable();
			}
			else if (conflict.getIndex() != null)
			{
				table = conflict.getIndex().getTable();
			}
			else if (conflict.getColgroup1() != null)
			{
				table = conflict.getColgroup1().getTable();
			}
			else if (conflict.getKeyTargetGroup1() != null)
			{
				SAIndex index = conflict.getKeyTargetGroup1().getIndex();
				if (index != null)
				{
					table = index.getTable();
				}
			}

			if (table != null)
			{
				name = table.getCreator() + "." + table.getName();
			}
		}

		return name;
	}

	/**
	 * Generates report for <code>Conflicts</code>.
	 * @param conflict
	 * 		<code>Conflict</code> that will be processed.
	 * @return
	 * 		<code>String</code> report for <code>Conflicts</code>.
	 */
	private static String processConflict(Conflict conflict)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "processConflict", null);
		}

		StringBuffer buffer = new StringBuffer();

		ConflictReason reason = conflict.getReason();

		String[] details = conflict.getDetails();

		try
		{
			// The tolerance text is built for every reason, with the conflict threshold as its
			// only token.
			OSCMessage tolerance = new OSCMessage("07030201", new String[] { String.valueOf(conflict.getThreshold()) });

			OSCMessage message = null;

			// Each reason maps to its own message id, with the conflict details as tokens. An
			// unknown reason leaves message null, so only the indented tolerance line is produced.
			if (ConflictReason.TABCARD_LESS_THAN_COLCARD == reason)
			{
				message = new OSCMessage("07030101", details);
			}
			else if (ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030102", details);
			}
			else if (ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD == reason)
			{
				message = new OSCMessage("07030103", details);
			}
			else if (ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD == reason)
			{
				message = new OSCMessage("07030104", details);
			}
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD == reason)
			{
				message = new OSCMessage("07030105", details);
			}
			else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD == reason)
			{
				message = new OSCMessage("07030106", details);
			}
			else if (ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD == reason)
			{
				message = new OSCMessage("07030107", details);
			}
			else if (ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030108", details);
			}
			else if (ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE == reason)
			{
				message = new OSCMessage("07030109", details);
			}
			else if (ConflictReason.FREQUENCY_OUT_OF_RANGE == reason)
			{
				message = new OSCMessage("07030110", details);
			}
			else if (ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030111", details);
			}

			else if (ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030130", details);
			}
			else if (ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030112", details);
			}
			else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES == reason)
			{
				message = new OSCMessage("07030113", details);
			}
			else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX == reason)
			{
				message = new OSCMessage("07030114", details);
			}
			else if (ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES == reason)
			{
				message = new OSCMessage("07030115", details);
			}
			else if (ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX == reason)
			{
				message = new OSCMessage("07030116", details);
			}
			else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD == reason)
			{
				message = new OSCMessage("07030117", details);
			}
			else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030118", details);
			}
			else if (ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD == reason)
			{
				message = new OSCMessage("07030119", details);
			}
			else if (ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD == reason)
			{
				message = new OSCMessage("07030120", details);
			}
			else if (ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE == reason)
			{
				message = new OSCMessage("07030121", details);
			}
			else if (ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE == reason)
			{
				message = new OSCMessage("07030122", details);
			}
			else if (ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER == reason)
			{
				message = new OSCMessage("07030123", details);
			}
			else if (ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE == reason)
			{
				message = new OSCMessage("07030124", details);
			}
			else if (ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE == reason)
			{
				message = new OSCMessage("07030125", details);
			}
			else if (ConflictReason.INCONSISTENT_DRF == reason)
			{
				// Only the first INCONSISTENT_DRF conflict is rendered. Later ones return null,
				// which generateConflistReport discards.
				if (notShowInconsistentDRF)
				{
					message = new OSCMessage("07030126", details);
					notShowInconsistentDRF = false;
				}
				else
				{
					return null;
				}
			}
			else if (ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX == reason)
			{
				message = new OSCMessage("07030127", details);
			}
			else if (ConflictReason.DRF_LESS_THAN_NPAGES == reason)
			{
				message = new OSCMessage("07030128", details);
			}
			else if (ConflictReason.DRF_GREATER_THAN_TABCARD == reason)
			{
				message = new OSCMessage("07030129", details);
			}
			else
			{
				if (SAConst.isTraceEnabled())
				{
					Tracer.trace(7, className, "processConflict", "an unknown conflict");
				}
			}

			String msg = "";
			String msg2 = "";
			try
			{
				// Both reads share one try block. If the main message fails, the tolerance read is
				// skipped and both texts stay "".
				if (message != null)
				{
					msg = ResourceReader.getResource(message);
				}
				if (tolerance != null)
				{
					msg2 = ResourceReader.getResource(tolerance);
				}
			}
			catch (ResourceReaderException ex)
			{
				if (SAConst.isTraceEnabled())
				{
					Tracer.exception(7, className, "processConflict", ex);
				}
			}

			buffer.append("  ");
			buffer.append(msg);

			// Five reasons, the quantile-order ones and the DRF-consistency ones, get no tolerance
			// line. Every other reason shows the tolerance on a second line, indented like the
			// message.
			if (reason != ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER
					&& reason != ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE
					&& reason != ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE
					&& reason != ConflictReason.INCONSISTENT_DRF && reason != ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX)
			{
				buffer.append(SAConst.LINE_SEPARATOR);
				buffer.append("  ");
				buffer.append(msg2);
			}

		}
		catch (Exception e)
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "processConflict", e);
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "processConflict", null);
		}

		return buffer.toString();
	}

	/**
	 * Scans every table without stopping at the first match; the result is true if any table
	 * passes isPatternMatched.
	 */
	private static boolean isPatternMatched(SATables tables, boolean summary)
	{
		boolean matched = false;
		SATableIterator it = tables.iterator();
		while (it.hasNext())
		{
			SATable table = it.next();
			if (isPatternMatched(table, summary))
			{
				matched = true;
			}
		}
		return matched;
	}

	private static boolean isPatternMatched(SATable table, boolean summary)
	{
		// A table passes by its own name. Failing that, it passes if any column, column group or
		// index under it matches, and an index can match through its key-target groups. Children
		// are tested in the same summary mode.
		boolean matched = false;
		if (isPatternMatchedSelf(table, summary))
		{
			matched = true;
		}
		else
		{
			SAColgroups cgs = table.getColgroups();
			if (isPatternMatchedCols(cgs, summary) || isPatternMatchedCgs(cgs, summary))
			{
				matched = true;
			}

			SAIndexIterator idxIt = table.getIndexes().iterator();
			while (idxIt.hasNext())
			{
				SAIndex index = idxIt.next();
				if (isPatternMatched(index, summary))
				{
					matched = true;
				}
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedSelf(SATable table, boolean summary)
	{
		boolean matched = false;
		String name = table.getCreator() + "." + table.getName();
		// In summary mode only problematic tables are candidates, and objType must be ANY or
		// TABLE. Because matches() requires the whole string, the pattern "SALES\\..*" accepts
		// "SALES.ORDERS", but "ORD.*" does not.
		if (!summary || isProblematic(table))
		{
			if (ObjectType.ANY == objType || ObjectType.TABLE == objType)
			{
				if (pattern.matcher(name).matches())
				{
					matched = true;
				}
			}
		}
		return matched;
	}

	private static boolean isPatternMatchedCols(SAColgroups cgs, boolean summary)
	{
		boolean matched = false;
		SAColgroupIterator cgIt = cgs.iterator();
		while (cgIt.hasNext())
		{
			SAColgroup cg = cgIt.next();
			if (isPatternMatchedCol(cg, summary))
			{
				matched = true;
			}
		}
		return matched;
	}

	private static boolean isPatternMatchedCol(SAColgroup colgroup, boolean summary)
	{
		boolean matched = false;
		String name = colgroup.getName();
		if (!summary || isProblematic(colgroup))
		{
			if (ObjectType.ANY == objType || ObjectType.COLUMN == objType)
			{
				// A column name is compared by itself, without any table prefix. Comma-named
				// groups are excluded here so they are matched only under COLGROUP.
				if (isColumn(colgroup) && (pattern.matcher(name).matches()))
				{
					matched = true;
				}
			}
		}
		return matched;
	}

	private static boolean isPatternMatchedCgs(SAColgroups cgs, boolean summary)
	{
		boolean matched = false;
		SAColgroupIterator cgIt = cgs.iterator();
		while (cgIt.hasNext())
		{
			SAColgroup cg = cgIt.next();
			if (isPatternMatchedCg(cg, summary))
			{
				matched = true;
			}
		}
		return matched;
	}

	private static boolean isPatternMatchedCg(SAColgroup colgroup, boolean summary)
	{
		boolean matched = false;
		String name = colgroup.getName();
		if (!summary || isProblematic(colgroup))
		{
			if (ObjectType.ANY == objType || ObjectType.COLGROUP == objType)
			{
				// Only names containing a comma are candidates, and with objType COLUMN this
				// always returns false.
				if (!isColumn(colgroup) && pattern.matcher(name).matches())
				{
					matched = true;
				}
			}
		}
		return matched;
	}

	private static boolean isPatternMatched(SAIndexes indexes, boolean summary)
	{
		boolean matched = false;
		SAIndexIterator it = indexes.iterator();
		while (it.hasNext())
		{
			SAIndex index = it.next();
			if (isPatternMatched(index, summary))
			{
				matched = true;
			}
		}
		return matched;
	}

	private static boolean isPatternMatched(SAIndex index, boolean summary)
	{
		boolean matched = false;
		// An index matches by itself or through any of its key-target groups. In the latter case
		// isPatternMatchedSelf is false, so indexMatched stays false and the groups are filtered
		// individually.
		if (isPatternMatchedSelf(index, summary))
		{
			matched = true;
		}
		else
		{
			if (isPatternMatched(index.getKeyTargetGroups(), summary))
			{
				matched = true;
			}
		}

		return matched;
	}

	private static boolean isPatternMatchedSelf(SAIndex index, boolean summary)
	{
		boolean matched = false;
		String name = index.getCreator() + "." + index.getName();
		String keys = index.getKeys();
		if (!summary || isProblematic(index))
		{
			if (ObjectType.ANY == objType || ObjectType.INDEX == objType)
			{
				// An index matches on either its CREATOR.NAME or the key text returned by getKeys,
				// whichever matches the pattern in full.
				if (pattern.matcher(name).matches() || pattern.matcher(keys).matches())
				{
					matched = true;
				}
			}
		}
		return matched;
	}

	private static boolean isPatternMatched(SAKeyTargetGroups ktgs, boolean summary)
	{
		// Returns at the first matching group, unlike the other collection helpers, which scan
		// everything; the boolean result is the same either way.
		SAKeyTargetGroupIterator ktgIt = ktgs.iterator();
		while (ktgIt.hasNext())
		{
			SAKeyTargetGroup ktg = ktgIt.next();
			if (isPatternMatched(ktg, summary))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isPatternMatched(SAKeyTargetGroup ktg, boolean summary)
	{
		boolean matched = false;
		String name = ktg.getName();
		// In summary mode only problematic groups count, and objType must be ANY or
		// KEYTARGETGROUP; the bare group name is matched in full.
		if (!summary || isProblematic(ktg))
		{
			if (ObjectType.ANY == objType || ObjectType.KEYTARGETGROUP == objType)
			{
				if (pattern.matcher(name).matches())
				{
					matched = true;
				}
			}
		}
		return matched;
	}

}
