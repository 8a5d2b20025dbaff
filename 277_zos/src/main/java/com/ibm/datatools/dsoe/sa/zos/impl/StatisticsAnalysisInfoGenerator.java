/*
 * generate is the only entry point and runs the stages in a fixed order on one CSQuery, writing
 * the results into the StatisticsAnalysisInfoImpl passed in. Statistics objects are built first,
 * and each one is recorded on its source critical-statistics object before any analysis stage
 * runs. Between stages the cancel flag is polled. The run ends with the end time set and the
 * status set to either CANCELLED or COMPLETED, unless a stage throws.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Iterator;

/**
 * Turns the critical statistics of a statement (its CSQuery, built and read by the
 * CriticalStatisticsBuilder) into its statistics analysis: the statistics objects of each table
 * (table, indexes with their key-target groups, colgroups), then the data analysis (correlation,
 * skew, no rows, underflow), the obsolete statistics, the conflicts, the predicates for which
 * REOPT is suggested, and the repair and consolidate RUNSTATS recommendations.
 */
public final class StatisticsAnalysisInfoGenerator {

	private static String className = StatisticsAnalysisInfoGenerator.class.getName();

	private StatisticsAnalysisInfoGenerator() {
	}

	public static void generate(StatisticsAnalysisInfoImpl saInfo, CSQuery query, SAParameters parameters, Connection conn)
			throws DSOEException {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generate", null);

		// The explanation is filled in place. Only TABLE and MQT entries of the access path get
		// statistics objects; other types are skipped.
		ExplanationImpl explanation = saInfo.getExplanation();
		for (CSTable table : query.getTables().values()) {
			if (table.getType() == TabTypeInAccessPath.TABLE || table.getType() == TabTypeInAccessPath.MQT)
				explanation.addTable(statisticsObjects(table, query));
		}
		// Cancellation is only noticed between stages, so a cancel requested mid-stage takes
		// effect after that stage. The return keeps whatever has been written to saInfo so far.
		if (cancelled(saInfo))
			return;

		DataAnalyzer.analyze(query, parameters);

		// The obsolete check needs the server time, so it is skipped without a connection even
		// when the parameters ask for it; an SQLException from this block is rethrown wrapped in
		// DSOEException.
		if (parameters.isObsoleteStatisticsChecked() && conn != null) {
			try {
				ObsoleteStatsChecker.check(query, SAConst.getServerTime(conn), parameters.getDaysOfObsoleteStatistics());
			} catch (java.sql.SQLException e) {
				throw new DSOEException(e);
			}
		}
		if (cancelled(saInfo))
			return;

		// Conflicts go into the ConflictsImpl held by saInfo.
		new ConflictsGenerator().generate(query, parameters, saInfo.getConflicts());

		String[] predicates = ReoptAnalyzer.analyze(query);
		// A null or empty array means REOPT is not suggested; the array is stored as returned,
		// null included.
		explanation.setReoptVarSuggested(predicates != null && predicates.length > 0);
		explanation.setPredicatesForReoptVar(predicates);
		if (cancelled(saInfo))
			return;

		// Repair runs before consolidate, each filling its own recommendation object in saInfo. No
		// cancellation check follows, so a run that gets here without an exception ends COMPLETED.
		RecommendationGenerator.generate(query, RecommendationType.REPAIR, parameters, saInfo.getRepairRecommendation(), conn);
		RecommendationGenerator.generate(query, RecommendationType.COMPLETE, parameters, saInfo.getConsolidateRecommendation(), conn);

		// Reached only when no stage was cancelled and none threw; after an exception neither the
		// end time nor the status is set here.
		saInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
		saInfo.setStatus(SQLInfoStatus.COMPLETED);
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generate", null);
	}

	/**
	 * Has side effects: when cancellation is pending it stamps the end time and sets CANCELLED
	 * before returning true, so callers only need to return.
	 */
	private static boolean cancelled(StatisticsAnalysisInfoImpl saInfo) {
		if (!saInfo.isCanceling())
			return false;
		saInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
		saInfo.setStatus(SQLInfoStatus.CANCELLED);
		return true;
	}

	/** the statistics object of the table, with those of its indexes and colgroups, linked to their critical statistics */
	private static SATableImpl statisticsObjects(CSTable table, CSQuery query) {
		SATableImpl saTable = new SATableImpl();
		saTable.setCreator(table.getCreator());
		saTable.setName(table.getName());
		// The type comes from the underlying table, not from the access-path type tested in
		// generate.
		saTable.setType(table.getTable().getType());
		CSTable.Statistics stats = table.getStatistics();
		saTable.setCardinality(stats.getCardinality());
		saTable.setPages(stats.getPages());
		saTable.setStatsTime(stats.getCollectionTime());
		// The new object is recorded on its source table, as is done below for indexes, key-target
		// groups and colgroups.
		table.setSATable(saTable);

		for (CSIndex index : table.getIndexes()) {
			SAIndexImpl saIndex = new SAIndexImpl();
			saIndex.setCreator(index.getCreator());
			saIndex.setName(index.getName());
			saIndex.setExtensionType(index.getExtensionType());
			saIndex.setKeys(index.getKeyNames());
			CSIndex.Statistics indexStats = index.getStatistics();
			saIndex.setFirstKeyCard(indexStats.getFirstKeyCardinality());
			saIndex.setFullKeyCard(indexStats.getFullKeyCardinality());
			saIndex.setDRF(indexStats.getDRF());
			saIndex.setStatsTime(indexStats.getCollectionTime());
			saIndex.setDrfDisabled(indexStats.isDrfDisabled());
			saIndex.setStatclus(indexStats.getStatclus());
			// Every index gets the statement's version from the query.
			saIndex.setVersion(query.getVersion());
			saIndex.setTable(saTable);
			saTable.addIndex(saIndex);
			index.setSAIndex(saIndex);
			// Each key-target group is built by statisticsObject with its back link to saIndex.
			for (CSKeyTargetGroup group : index.getKeyTargetGroups())
				saIndex.addKeyTargetGroup(statisticsObject(group, saIndex));
		}

		// One SA colgroup is made per auxiliary of each interesting base colgroup. Confidence,
		// uniform and frequency statistics come from the base; histograms come from the auxiliary.
		// A base with two auxiliaries therefore yields two SA colgroups sharing the base's
		// cardinality and frequencies, and a base with none yields none.
		for (CSColgroup base : table.getInterestingColgroups().values()) {
			for (Iterator<CSColgroup> it = base.getAuxiliaries().iterator(); it.hasNext();) {
				CSColgroup aux = it.next();
				SAColgroupImpl saColgroup = new SAColgroupImpl();
				saColgroup.setName(aux.getName());
				saColgroup.setHighConfident(base.isHighConfidence());
				CSColgroup.UniformStatistics uniform = base.getUniformStatistics();
				// An absent statistics block is skipped, so the colgroup keeps its defaults for
				// it.
				if (uniform != null) {
					saColgroup.setCardinality(uniform.getCardinality());
					saColgroup.setUniformStatsTime(uniform.getCollectionTime());
				}
				CSColgroup.FrequencyStatistics frequencies = base.getFrequencyStatistics();
				if (frequencies != null) {
					saColgroup.setFreqStatsTime(frequencies.getCollectionTime());
					for (CSColgroup.Frequency f : frequencies.getFrequencies())
						saColgroup.addFrequency(f.getValue(), f.getFrequency());
				}
				CSColgroup.HistogramStatistics histograms = aux.getHistogramStatistics();
				if (histograms != null) {
					saColgroup.setHistStatsTime(histograms.getCollectionTime());
					for (CSColgroup.Histogram h : histograms.getHistograms())
						saColgroup.addHistogram(h.getNo(), h.getLowValue(), h.getHighValue(), h.getFrequency(), h.getCardinality());
				}
				saColgroup.setTable(saTable);
				saTable.addColgroup(saColgroup);
				// The auxiliary, not the base, is linked to the new SA colgroup.
				aux.setSAColgroup(saColgroup);
			}
		}
		return saTable;
	}

	/**
	 * Same mapping as for colgroups, but all three kinds of statistics come from the one group.
	 * With no uniform statistics the cardinality stays at -1, which SAKeyTargetGroupImpl reports
	 * as missing.
	 */
	private static SAKeyTargetGroupImpl statisticsObject(CSKeyTargetGroup group, SAIndexImpl saIndex) {
		SAKeyTargetGroupImpl saGroup = new SAKeyTargetGroupImpl();
		saGroup.setName(group.getName());
		CSKeyTargetGroup.UniformStatistics uniform = group.getUniformStatistics();
		if (uniform != null) {
			saGroup.setCardinality(uniform.getCardinality());
			saGroup.setUniformStatsTime(uniform.getCollectionTime());
		}
		CSKeyTargetGroup.FrequencyStatistics frequencies = group.getFrequencyStatistics();
		if (frequencies != null) {
			saGroup.setFreqStatsTime(frequencies.getCollectionTime());
			for (CSKeyTargetGroup.Frequency f : frequencies.getFrequencies())
				saGroup.addFrequency(f.getValue(), f.getFrequency());
		}
		CSKeyTargetGroup.HistogramStatistics histograms = group.getHistogramStatistics();
		if (histograms != null) {
			saGroup.setHistStatsTime(histograms.getCollectionTime());
			for (CSKeyTargetGroup.Histogram h : histograms.getHistograms())
				saGroup.addHistogram(h.getNo(), h.getLowValue(), h.getHighValue(), h.getFrequency(), h.getCardinality());
		}
		saGroup.setIndex(saIndex);
		// The group is linked to the new object so later stages working on the query can reach it.
		group.setSAKeyTargetGroup(saGroup);
		return saGroup;
	}
}
