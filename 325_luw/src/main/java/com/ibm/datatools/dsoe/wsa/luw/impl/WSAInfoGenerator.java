/*
 * Walks every table in the workload's access model and classifies each one as problematic or not,
 * collecting the results in wsaInfo. For each table it reads the catalog statistics, or builds a
 * stub for a table that has none. It then runs the predicate and column-group analysis, sets the
 * statistics each interesting column requires, and checks for obsolete and conflicting statistics.
 * isProblematic reads the statuses those earlier steps leave on the table, so classification comes
 * last. The caller is notified once, with FINISHED, or with CANCELLED when the run stops early.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.sa.luw.util.GetCurrentTimestampFromServer;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsTypeReason;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.utility.CatalogStatsUtility;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;

/**
 * Generates the workload statistics analysis: for each table the workload's access model
 * references, reads its catalog statistics, marks the columns and column groups the workload's
 * predicates use, checks for missing, obsolete and conflicting statistics, and recommends
 * RUNSTATS for the tables found problematic.
 */
public class WSAInfoGenerator {

	private static final String className = WSAInfoGenerator.class.getName();

	/**
	 * Equals 86,400,000. Because it is a double, a fractional number of obsolete days works;
	 * 0.0001 days is 8,640 ms.
	 */
	private static final double MILLIS_PER_DAY = 24d * 60 * 60 * 1000;

	public void generate(Connection monDBConn, WLStatisticsAnalysisInfoImpl wsaInfo, TAMInfo tamInfo,
			WSAConfiguration config, Notifiable caller) throws DSOEException {
		final String METHOD_NAME = "generate";
		if (WSATraceLogger.isTraceEnabled())
			WSATraceLogger.traceEntry(className, METHOD_NAME, "Begin to analyze the workload statistics");

		// Uses the server's clock so the age check compares like with like against the catalog's
		// STATS_TIME. The local clock is used only if the server gives no time.
		Timestamp now = GetCurrentTimestampFromServer.execute(monDBConn);
		if (now == null)
			now = new Timestamp(System.currentTimeMillis());

		for (TAMTable tamTable : tamInfo.getTAMTables()) {
			// Cancellation is checked before each table. Tables already classified stay in
			// wsaInfo, and the end timestamp is not set on this path.
			if (wsaInfo.isCancelling()) {
				wsaInfo.setStatus(EventStatusType.CANCELLED);
				notify(caller, wsaInfo, EventStatusType.CANCELLED);
				return;
			}
			if (!isAnalyzed(tamTable))
				continue;

			WSATableImpl table;
			try {
				table = CatalogStatsUtility.getTableStats(monDBConn, tamTable.getSchema(), tamTable.getName(), false);
			} catch (SQLException e) {
				// SQL failures surface as DSOEException and stop the whole run, with no
				// notification sent.
				throw new DSOEException(e);
			}
			if (table == null) {
				// no catalog row: the table's statistics are missing
				table = new WSATableImpl();
				table.setCreator(tamTable.getSchema());
				table.setName(tamTable.getName());
				// A new table keeps its card of -1, so isMissing reports it as missing and
				// isProblematic marks it problematic.
				table.setType(tamTable.isMQT() ? WSATableType.MQT : WSATableType.TABLE);
			}
			// A skipped volatile table is added to neither result list.
			if (table.getType() == WSATableType.VOLATILE && !config.isVolatileEnabled())
				continue;

			PredicateAnalyzer.analyze(table, tamInfo);
			new ColGroupGenerator().check(table, config, tamInfo);
			for (Iterator<WSAColumn> it = table.getInterestingColumns(); it.hasNext();) {
				WSAColumn col = it.next();
				// Only WSAColumnImpl columns get a required statistics type; other column
				// implementations are left unchanged.
				if (col instanceof WSAColumnImpl)
					requireStats((WSAColumnImpl) col);
			}

			// The comparison is strictly greater than. Example: with 30 obsolete days the limit is
			// 2,592,000,000 ms, so statistics 31 days old are obsolete. A null stats time is never
			// obsolete here.
			if (config.isCheckObsoleteStats() && table.getStatsTime() != null
					&& now.getTime() - table.getStatsTime().getTime() > config.getObsoleteDays() * MILLIS_PER_DAY)
				table.setObsolete(true);

			ConflictsGenerator.checkConflicts(table);

			if (isProblematic(table)) {
				table.setStatus(WSATableStatus.PROBLEMATIC);
				// Only problematic tables get RUNSTATS commands generated.
				RecommendationGenerator.generate(table, monDBConn, config, false, false);
				wsaInfo.addToProblematicTableList(table);
			} else {
				table.setStatus(WSATableStatus.OK);
				wsaInfo.addToNonProblematicTableList(table);
			}
		}

		// The end time comes from the local clock, not the server time fetched at the start.
		wsaInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
		wsaInfo.setStatus(EventStatusType.FINISHED);
		notify(caller, wsaInfo, EventStatusType.FINISHED);

		if (WSATraceLogger.isTraceEnabled())
			WSATraceLogger.traceExit(className, METHOD_NAME, "Finish analyzing the workload statistics");
	}

	/**
	 * The statistics a column needs from what the workload's predicates found: point skew asks for
	 * frequent values, range skew for quantiles, LIKE predicates for sub-element statistics, other
	 * uses for uniform statistics (merged with what the column already requires).
	 */
	static void requireStats(WSAColumnImpl col) {
		// Example: point skew with LIKE but no range skew gives FREQUENCY_AND_LIKE with reason
		// POINT_SKEW_AND_LIKE.
		boolean freq = col.isPointSkew(), quant = col.isRangeSkew(), like = col.isLike();
		WSAColumnStatsType type;
		WSAColumnStatsTypeReason reason;
		if (freq && quant) {
			type = like ? WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE : WSAColumnStatsType.FREQ_AND_QUANTILE;
			reason = like ? WSAColumnStatsTypeReason.POINT_AND_RANGE_SKEW_AND_LIKE : WSAColumnStatsTypeReason.POINT_AND_RANGE_SKEW;
		} else if (freq) {
			type = like ? WSAColumnStatsType.FREQUENCY_AND_LIKE : WSAColumnStatsType.FREQUENCY;
			reason = like ? WSAColumnStatsTypeReason.POINT_SKEW_AND_LIKE : WSAColumnStatsTypeReason.POINT_SKEW;
		} else if (quant) {
			type = like ? WSAColumnStatsType.QUANTILE_AND_LIKE : WSAColumnStatsType.QUANTILE;
			reason = like ? WSAColumnStatsTypeReason.RANGE_SKEW_AND_LIKE : WSAColumnStatsTypeReason.RANGE_SKEW;
		} else if (like) {
			type = WSAColumnStatsType.LIKE;
			reason = WSAColumnStatsTypeReason.NO_SKEW;
		} else {
			type = WSAColumnStatsType.UNIFORM;
			reason = WSAColumnStatsTypeReason.NO_SKEW;
		}
		// The reason is updated only when the merge reports true or the column already requires
		// exactly this type; otherwise the earlier reason stays.
		if (StatisticalViewUtility.mergeColumnStatus(col, type) || col.getRequiredStats() == type)
			col.setRequiredStatsReason(reason);
	}

	/** Tables, MQTs and typed or hierarchy tables carry catalog statistics; views, aliases,
	 *  nicknames and declared temporary tables do not. */
	private static boolean isAnalyzed(TAMTable tamTable) {
		TAMTableType type = tamTable.getType();
		// A table with no type is treated as analysed.
		return type == null || type == TAMTableType.UNTYPED_TABLE || type == TAMTableType.TYPED_TABLE
				|| type == TAMTableType.HIERARCHY_TABLE || type == TAMTableType.MQT;
	}

	/**
	 * A table is problematic when its own statistics are missing or obsolete, or when a column,
	 * column group or index the workload needs has missing or conflicting statistics.
	 */
	static boolean isProblematic(WSATableImpl table) {
		if (table.isMissing() || table.isObsolete())
			return true;
		for (Iterator<WSAColumn> it = table.getInterestingColumns(); it.hasNext();) {
			WSAColumn col = it.next();
			// The uniform status is checked for every interesting column, whatever type it
			// requires.
			if (bad(col.getUniformStatus()))
				return true;
			WSAColumnStatsType required = col instanceof WSAColumnImpl ? ((WSAColumnImpl) col).getRequiredStats() : null;
			// Requirements are matched by substring of the enum name, so FREQ_AND_QUANTILE
			// triggers both the frequency and quantile checks. The cast on the LIKE check is
			// reached only for WSAColumnImpl columns, because required is null for any other
			// column.
			if (required != null && required.name().contains("FREQ") && bad(col.getFrequencyStatus()))
				return true;
			if (required != null && required.name().contains("QUANTILE") && bad(col.getQuantileStatus()))
				return true;
			// A LIKE requirement is met only by a positive sub count; -1 or 0 fails it.
			if (required != null && required.name().contains("LIKE") && ((WSAColumnImpl) col).getSubCount() <= 0)
				return true;
		}
		for (Iterator<WSAColgroup> it = table.getInterestingColgroups(); it.hasNext();) {
			if (bad(it.next().getStatus()))
				return true;
		}
		for (Iterator<WSAIndex> it = table.getIndexes(); it.hasNext();) {
			if (bad(it.next().getStatus()))
				return true;
		}
		return false;
	}

	private static boolean bad(WSATableObjectStatus status) {
		// Any other status, null included, counts as fine.
		return status == WSATableObjectStatus.MISSING || status == WSATableObjectStatus.CONFLICTING
				|| status == WSATableObjectStatus.OBSOLETE || status == WSATableObjectStatus.NOROW
				|| status == WSATableObjectStatus.MISSING_EXTENDED_STATS;
	}

	private void notify(Notifiable caller, WLStatisticsAnalysisInfoImpl wsaInfo, EventStatusType status) {
		// With no caller, the status is still set on wsaInfo; only the notification is skipped.
		if (caller == null)
			return;
		Notification notification = new Notification();
		notification.sender = this;
		notification.message = status;
		notification.data = wsaInfo;
		caller.notify(notification);
	}
}
