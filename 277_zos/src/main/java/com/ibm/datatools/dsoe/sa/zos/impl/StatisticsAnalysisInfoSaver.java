/*
 * Turns a StatisticsAnalysisInfo result into an XML document by appending hand-built markup to one
 * StringBuffer. save is the only public entry point. It opens the root element with run-level
 * attributes and then writes five sections in a fixed order: repair, complete (built from the
 * consolidate recommendation), saved, explanation and conflicts. After that it closes the root.
 * Each private helper appends one element and calls the helpers for its children, so the buffer is
 * the only shared state and the call order sets the element order; the explanation nests tables,
 * then indexes with key-target groups, then column groups. Most helpers are wrapped in Tracer
 * entry and exit calls that run only when SAConst reports tracing enabled.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.Conflict;
import com.ibm.datatools.dsoe.sa.zos.ConflictIterator;
import com.ibm.datatools.dsoe.sa.zos.Conflicts;
import com.ibm.datatools.dsoe.sa.zos.Explanation;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.SAColgroup;
import com.ibm.datatools.dsoe.sa.zos.SAColgroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SAColgroups;
import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAIndexIterator;
import com.ibm.datatools.dsoe.sa.zos.SAIndexes;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroup;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroups;
import com.ibm.datatools.dsoe.sa.zos.SATable;
import com.ibm.datatools.dsoe.sa.zos.SATableIterator;
import com.ibm.datatools.dsoe.sa.zos.SATables;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;

import java.util.Iterator;

/**
 * A static-only utility. Callers use save and never hold an instance, and no helper keeps state
 * between calls.
 */
public final class StatisticsAnalysisInfoSaver {

	/**
	 * Written into the correlation, skew and rangeskew attributes when the column group's matching
	 * flag is false. When the flag is true, the reason text takes its place.
	 */
	private final static String NO = "N";

	/**
	 * The source class name passed to every Tracer entry and exit call in this class.
	 */
	private static String className = StatisticsAnalysisInfoSaver.class.getName();

	/**
	 * The private constructor blocks instantiation, since every member is static.
	 */
	private StatisticsAnalysisInfoSaver() {
	}

	/**
	 * Writes the XML declaration and the opening root start tag. The run's begin and end time,
	 * status, health status and priority are concatenated in their string form and are not passed
	 * through XMLUtil, unlike the names written elsewhere. Their text must not contain quotes or
	 * ampersands, or the root start tag is no longer well formed.
	 */
	private static void preprocessing(StringBuffer xmlContent, StatisticsAnalysisInfo saInfo) {

		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "preprocessing", null);

		// The declaration names UTF-8, but this method only fills a character buffer. Whatever
		// code later turns the buffer into bytes decides the real encoding.
		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xmlContent.append("<statisticsanalysisinfo appname=\"Statistics Advisor\" ");
		xmlContent.append("version=\"2011-1Q\" ");
		xmlContent.append("db2platform=\"db2zos\" ");
		xmlContent.append("begintime=\"" + saInfo.getBeginTime() + "\" ");
		xmlContent.append("endtime=\"" + saInfo.getEndTime() + "\" ");
		xmlContent.append("status=\"" + saInfo.getStatus() + "\" ");
		xmlContent.append("healthstatus=\"" + saInfo.getHealthStatus() + "\" ");
		// The root start tag ends here. postprocessing must later add the matching end tag after
		// every section has been appended.
		xmlContent.append("priority=\"" + saInfo.getPriority() + "\">\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "preprocessing", null);

	}

	/**
	 * Closes the root element that preprocessing opened. It must be the last append that save
	 * makes, or the section elements would fall outside the root.
	 */
	private static void postprocessing(StringBuffer xmlContent) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "postprocessing", null);

		xmlContent.append("</statisticsanalysisinfo>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "postprocessing", null);

	}

	/**
	 * Builds and returns a new buffer on each call. A null saInfo gives a zero-length buffer with
	 * no declaration and no root, not an empty document. Otherwise the recommendation, explanation
	 * and conflicts getters are used directly, so each must return a non-null object or a
	 * NullPointerException stops the write partway through.
	 */
	public static StringBuffer save(StatisticsAnalysisInfo saInfo) {

		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "save", null);

		StringBuffer xmlContent = new StringBuffer();

		// With a null saInfo only the trace calls run, and the buffer returned is empty.
		if (saInfo != null) {
			{
				preprocessing(xmlContent, saInfo);

				// These calls fix the order of the root's children: repairrecommendation,
				// completerecommendation, savedrecommendation, explanation, conflicts. Moving a
				// call moves its element in the output.
				processRepairRecommendation(xmlContent, saInfo.getRepairRecommendation());
				// The consolidate recommendation is written under the element name
				// completerecommendation, not under a name that matches its getter.
				processCompleteRecommendation(xmlContent, saInfo.getConsolidateRecommendation());
				processSavedRecommendation(xmlContent, saInfo.getSavedRecommendation());
				processExplanation(xmlContent, saInfo.getExplanation());
				processConflicts(xmlContent, saInfo.getConflicts());

				postprocessing(xmlContent);
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "save", null);

		return xmlContent;
	}

	/**
	 * Wraps each RUNSTATS command of the repair recommendation in one repairrecommendation
	 * element, in iterator order. An empty command list still gives an empty start and end tag
	 * pair. A null recommendation throws before any tag is appended.
	 */
	private static void processRepairRecommendation(StringBuffer xmlContent, Recommendation repairRecommendation) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processRepairRecommendation", null);

		RunstatsCommandsIterator it = repairRecommendation.getRunstatsCommands().iterator();
		xmlContent.append("<repairrecommendation>\n");
		while (it.hasNext()) {
			RunstatsCommand command = it.next();
			processRunstatsCommand(xmlContent, command);
		}
		xmlContent.append("</repairrecommendation>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processRepairRecommendation", null);
	}

	/**
	 * Same layout as the repair section, but for the consolidate recommendation under
	 * completerecommendation. The start tag is appended before the iterator is fetched, so a null
	 * recommendation leaves an unclosed start tag in the buffer when the exception is thrown.
	 */
	private static void processCompleteRecommendation(StringBuffer xmlContent, Recommendation completeRecommendation) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processCompleteRecommendation", null);

		xmlContent.append("<completerecommendation>\n");
		RunstatsCommandsIterator it = completeRecommendation.getRunstatsCommands().iterator();

		while (it.hasNext()) {
			RunstatsCommand command = it.next();
			processRunstatsCommand(xmlContent, command);
		}

		xmlContent.append("</completerecommendation>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processCompleteRecommendation", null);
	}

	/**
	 * Same layout as the other recommendation sections, for the saved recommendation under
	 * savedrecommendation. The start tag is likewise appended before the recommendation is used.
	 */
	private static void processSavedRecommendation(StringBuffer xmlContent, Recommendation savedRecommendation) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processSavedRecommendation", null);

		xmlContent.append("<savedrecommendation>\n");
		RunstatsCommandsIterator it = savedRecommendation.getRunstatsCommands().iterator();

		while (it.hasNext()) {
			RunstatsCommand command = it.next();
			processRunstatsCommand(xmlContent, command);
		}

		xmlContent.append("</savedrecommendation>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processSavedRecommendation", null);
	}

	/**
	 * Writes one command element. Its text goes inside a CDATA section after passing through
	 * XMLUtil.replaceStringToXMLString, and a table reference child follows for each table the
	 * command covers.
	 */
	private static void processRunstatsCommand(StringBuffer xmlContent, RunstatsCommand command) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processRunstatsCommand", null);

		// The CDATA section is closed before the table children are written, so those children are
		// parsed as real elements and not as command text.
		xmlContent.append("<command><![CDATA[");
		xmlContent.append(XMLUtil.replaceStringToXMLString(command.getText()));
		xmlContent.append("]]>\n");

		// Tables are listed as creator/name pairs
		Iterator<String> it = command.getTables().iterator();

		// Each pass takes two list entries, the first as creator and the second as name. The list
		// must hold an even count. For example, ["CR1","T1","CR2","T2"] gives two table elements,
		// CR1/T1 and CR2/T2. With three entries, the second next() on the last pass has nothing
		// left and throws NoSuchElementException.
		while (it.hasNext()) {
			processTableInCommand(xmlContent, it.next(), it.next());
		}

		xmlContent.append("</command>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processRunstatsCommand", null);
	}

	/**
	 * Writes a self-closing table reference with escaped creator and name. The trace calls get
	 * "creator.name" as their argument so the table shows up in the trace.
	 */
	private static void processTableInCommand(StringBuffer xmlContent, String creator, String name) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processTableInCommand", creator + "." + name);

		xmlContent.append("<table creator=\"" + XMLUtil.replaceStringToXMLString(creator) + "\" ");
		xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(name) + "\"/>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processTableInCommand", creator + "." + name);
	}

	/**
	 * Writes the explanation element. The reoptvarsuggested attribute comes from
	 * StringBuffer.append(boolean), which gives "true" or "false". The predicate list follows,
	 * then the analysed tables.
	 */
	private static void processExplanation(StringBuffer xmlContent, Explanation explanation) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processExplanation", null);

		xmlContent.append("<explanation reoptvarsuggested=\"");
		xmlContent.append(explanation.isReoptVarSuggested());
		xmlContent.append("\">\n");

		// predicate for reoptvar
		processPredicates(xmlContent, explanation);

		// tables
		processTables(xmlContent, explanation.getTables());

		xmlContent.append("</explanation>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processExplanation", null);
	}

	/**
	 * The predicatesforreoptvar element is written on every call. It has predicate children only
	 * when reopt var is suggested, and then the predicate array must be non-null. When the flag is
	 * false the array is never read, so a null array does no harm.
	 */
	private static void processPredicates(StringBuffer xmlContent, Explanation explanation) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processPredicates", null);

		xmlContent.append("<predicatesforreoptvar>\n");

		if (explanation.isReoptVarSuggested()) {
			int size = explanation.getPredicatesForReoptVar().length;

			// Each array entry becomes one self-closing predicate element with its escaped name.
			// The getter is called again on each pass, so it must keep returning an array at least
			// size long.
			for (int i = 0; i < size; i++) {
				xmlContent.append("<predicate name=\"");
				xmlContent.append(XMLUtil.replaceStringToXMLString(explanation.getPredicatesForReoptVar()[i]));
				xmlContent.append("\"/>\n");
			}
		}

		xmlContent.append("</predicatesforreoptvar>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processPredicates", null);
	}

	/**
	 * Writes the tables element with the collection's problematic flag, then one table element per
	 * SATable in iterator order. An empty collection gives an empty tables element.
	 */
	private static void processTables(StringBuffer xmlContent, SATables tables) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processTables", null);

		xmlContent.append("<tables problematic=\"");
		xmlContent.append(tables.isProblematic());
		xmlContent.append("\">\n");

		SATableIterator it = tables.iterator();

		while (it.hasNext()) {
			SATable table = it.next();
			processTable(xmlContent, table);
		}

		xmlContent.append("</tables>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processTables", null);
	}

	/**
	 * Writes one table element: identity and type attributes, a status child, repair and
	 * consolidate profile children, then the index and column group sections. The tolerant value
	 * and both profiles are read through a cast to SATableImpl, so any other SATable
	 * implementation throws ClassCastException here.
	 */
	private static void processTable(StringBuffer xmlContent, SATable table) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processTable", null);

		xmlContent.append("<table creator=\"" + XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
		xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(table.getName()) + "\" ");
		// The numeric table type is turned into text by TypeConstants.tableTypeToString and then
		// escaped like the names.
		xmlContent.append("type=\""
				+ XMLUtil.replaceStringToXMLString(TypeConstants.tableTypeToString(table.getType())) + "\" ");

		xmlContent.append("problematic=\"");
		xmlContent.append(table.isProblematic());
		xmlContent.append("\">\n");
		xmlContent.append("<status cardinality=\"");
		// Cardinality, stats time and pages are concatenated as their string form without
		// escaping. missing, conflicting, tolerant, obsolete and norow follow through the append
		// overload that matches their type.
		xmlContent.append(table.getCardinality() + "\" ");
		xmlContent.append("statstime=\"");
		xmlContent.append(table.getStatsTime() + "\" ");
		xmlContent.append("pages=\"");
		xmlContent.append(table.getPages() + "\" ");
		xmlContent.append("missing=\"");
		xmlContent.append(table.getMissing());
		xmlContent.append("\" ");
		xmlContent.append("conflicting=\"");
		xmlContent.append(table.getConflicting());
		xmlContent.append("\" ");
		xmlContent.append("tolerant=\"");
		xmlContent.append(((SATableImpl) table).getConflictTolerant());
		xmlContent.append("\" ");
		xmlContent.append("obsolete=\"");
		xmlContent.append(table.getObsolete());
		xmlContent.append("\" ");
		xmlContent.append("norow=\"");
		xmlContent.append(table.getNoRow());
		xmlContent.append("\"/>\n");

		// repair stats profile
		String statsProfile = ((SATableImpl) table).getRepairStatsProfile();
		processRepairStatsProfile(xmlContent, statsProfile);

		// consolidate stats profile
		statsProfile = ((SATableImpl) table).getConsolidateStatsProfile();
		// The same variable is reused for the consolidate profile once the repair profile has been
		// written, so the order of these two steps matters.
		processConsolidateStatsProfile(xmlContent, statsProfile);

		// process indexes
		processIndexes(xmlContent, table.getIndexes());

		// process columns groups
		processColgroups(xmlContent, table.getColgroups());

		xmlContent.append("</table>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processTable", null);
	}

	/**
	 * Escapes the repair profile and puts it in a CDATA section inside repairprofile. When the
	 * escaped value is null, an empty CDATA section is written, so the element is present for each
	 * table whether or not a profile exists.
	 */
	private static void processRepairStatsProfile(StringBuffer xmlContent, String statsProfile) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processRepairStatsProfile", null);

		String profile = XMLUtil.replaceStringToXMLString(statsProfile);
		xmlContent.append("<repairprofile><![CDATA[");
		xmlContent.append(profile != null ? profile : "");
		xmlContent.append("]]>");
		xmlContent.append("</repairprofile>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processRepairStatsProfile", null);

	}

	/**
	 * Same as the repair profile helper, writing the consolidate profile into consolidateprofile.
	 * A null escaped value gives an empty CDATA section.
	 */
	private static void processConsolidateStatsProfile(StringBuffer xmlContent, String statsProfile) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processConsolidateStatsProfile", null);

		String profile = XMLUtil.replaceStringToXMLString(statsProfile);
		xmlContent.append("<consolidateprofile><![CDATA[");
		xmlContent.append(profile != null ? profile : "");
		xmlContent.append("]]>");
		xmlContent.append("</consolidateprofile>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processConsolidateStatsProfile", null);

	}

	/**
	 * Writes the indexes element with its problematic flag, then one index element per SAIndex in
	 * iterator order. The argument must be non-null.
	 */
	private static void processIndexes(StringBuffer xmlContent, SAIndexes indexes) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processIndexes", null);

		xmlContent.append("<indexes problematic=\"");
		xmlContent.append(indexes.isProblematic());
		xmlContent.append("\">\n");

		SAIndexIterator it = indexes.iterator();

		while (it.hasNext()) {
			SAIndex index = it.next();
			processIndex(xmlContent, index);
		}

		xmlContent.append("</indexes>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processIndexes", null);
	}

	/**
	 * Writes one index element with creator, name and problematic flag, a self-closing status
	 * child, and then the index's key-target groups. statclus, version, drfdisabled and tolerant
	 * are read through a cast to SAIndexImpl, so the index must be that class.
	 */
	private static void processIndex(StringBuffer xmlContent, SAIndex index) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processIndex", null);

		xmlContent.append("<index creator=\"" + XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
		xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
		xmlContent.append("problematic=\"");
		xmlContent.append(index.isProblematic());
		xmlContent.append("\">\n");

		xmlContent.append("<status extensiontype=\"");
		xmlContent.append(index.getExtensionType() + "\" ");
		xmlContent.append("keys=\"");
		// Among the status values, only keys and statclus pass through XMLUtil. The rest are
		// appended as their plain string form.
		xmlContent.append(XMLUtil.replaceStringToXMLString(index.getKeys()) + "\" ");
		xmlContent.append("firstkeycardinality=\"");
		xmlContent.append(index.getFirstKeyCard() + "\" ");
		xmlContent.append("fullkeycardinality=\"");
		xmlContent.append(index.getFullKeyCard() + "\" ");
		xmlContent.append("drf=\"");
		xmlContent.append(index.getDRF() + "\" ");
		xmlContent.append("statclus=\"");
		xmlContent.append(XMLUtil.replaceStringToXMLString(((SAIndexImpl) index).getStatclus()) + "\" ");
		xmlContent.append("version=\"");
		xmlContent.append(((SAIndexImpl) index).getVersion() + "\" ");
		xmlContent.append("drfdisabled=\"");
		xmlContent.append(((SAIndexImpl) index).isDrfDisabled() + "\" ");

		xmlContent.append("statstime=\"");
		xmlContent.append(index.getStatsTime() + "\" ");
		xmlContent.append("missing=\"");
		xmlContent.append(index.getMissing());
		xmlContent.append("\" ");
		xmlContent.append("conflicting=\"");
		xmlContent.append(index.getConflicting());
		xmlContent.append("\" ");
		xmlContent.append("tolerant=\"");
		xmlContent.append(((SAIndexImpl) index).getConflictTolerant());
		xmlContent.append("\" ");
		xmlContent.append("obsolete=\"");
		xmlContent.append(index.getObsolete());
		xmlContent.append("\"/>\n");

		// The key-target groups are nested inside the index element after its status child and
		// before the index end tag.
		processKeytargetgroups(xmlContent, index.getKeyTargetGroups());

		xmlContent.append("</index>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processIndex", null);
	}

	/**
	 * Writes the keytargetgroups element with its problematic flag, then one keytargetgroup per
	 * entry in iterator order.
	 */
	private static void processKeytargetgroups(StringBuffer xmlContent, SAKeyTargetGroups keytargetgroups) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processKeytargetgroups", null);

		xmlContent.append("<keytargetgroups problematic=\"");
		xmlContent.append(keytargetgroups.isProblematic());
		xmlContent.append("\">\n");

		SAKeyTargetGroupIterator it = keytargetgroups.iterator();

		while (it.hasNext()) {
			SAKeyTargetGroup keytargetgroup = it.next();
			processKeytargetgroup(xmlContent, keytargetgroup);
		}

		xmlContent.append("</keytargetgroups>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processKeytargetgroups", null);
	}

	/**
	 * Writes one key-target group: a status child, then frequency children, then histogram
	 * children. Each conflicting flag is followed by its tolerant flag, and those tolerant flags,
	 * the frequencies and the histograms are read through a cast to SAKeyTargetGroupImpl. The
	 * group must be that class.
	 */
	private static void processKeytargetgroup(StringBuffer xmlContent, SAKeyTargetGroup ktgroup) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processKeytargetgroup", null);

		xmlContent.append("<keytargetgroup name=\"" + XMLUtil.replaceStringToXMLString(ktgroup.getName()) + "\" ");
		xmlContent.append("problematic=\"");
		xmlContent.append(ktgroup.isProblematic());
		xmlContent.append("\">\n");
		xmlContent.append("<status cardinality=\"");
		xmlContent.append(ktgroup.getCardinality() + "\" ");
		xmlContent.append("uniformstatstime=\"");
		xmlContent.append(ktgroup.getUniformStatsTime() + "\" ");
		xmlContent.append("freqstatstime=\"");
		xmlContent.append(ktgroup.getFreqStatsTime() + "\" ");
		xmlContent.append("histstatstime=\"");
		xmlContent.append(ktgroup.getHistStatsTime() + "\" ");
		xmlContent.append("missinguniformstats=\"");
		xmlContent.append(ktgroup.getMissingUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("missingfreqstats=\"");
		xmlContent.append(ktgroup.getMissingFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("missinghiststats=\"");
		xmlContent.append(ktgroup.getMissingHistStats());
		xmlContent.append("\" ");

		// Each conflicting attribute for uniform, frequency and histogram stats sits right before
		// its matching tolerant attribute, which comes from the implementation class.
		xmlContent.append("conflictinguniformstats=\"");
		xmlContent.append(ktgroup.getConflictingUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictinguniformstatstolerant=\"");
		xmlContent.append(((SAKeyTargetGroupImpl) ktgroup).getConflictingUniformStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstats=\"");
		xmlContent.append(ktgroup.getConflictingFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictingfreqstatstolerant=\"");
		xmlContent.append(((SAKeyTargetGroupImpl) ktgroup).getConflictingFrequencyStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststats=\"");
		xmlContent.append(ktgroup.getConflictingHistStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictinghiststatstolerant=\"");
		xmlContent.append(((SAKeyTargetGroupImpl) ktgroup).getConflictingHistogramStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsoleteuniformstats=\"");
		xmlContent.append(ktgroup.getObsoleteUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("obsoletefreqstats=\"");
		xmlContent.append(ktgroup.getObsoleteFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("obsoletehiststats=\"");
		xmlContent.append(ktgroup.getObsoleteHistStats());
		xmlContent.append("\" ");
		xmlContent.append("invalidfreqstats=\"");
		xmlContent.append(ktgroup.getInvalidFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("invalidhiststats=\"");
		xmlContent.append(ktgroup.getInvalidHistStats());
		xmlContent.append("\"/>\n");

		// All frequencies are written before any histogram, so inside a group element the
		// frequency children always come first.
		Iterator<SAKeyTargetGroupImpl.Frequency> freqIt = ((SAKeyTargetGroupImpl) ktgroup).getFrequencies().iterator();

		while (freqIt.hasNext()) {
			SAKeyTargetGroupImpl.Frequency frequency = freqIt.next();
			processFrequency(xmlContent, frequency);
		}

		Iterator<SAKeyTargetGroupImpl.Histogram> histIt = ((SAKeyTargetGroupImpl) ktgroup).getHistograms().iterator();

		while (histIt.hasNext()) {
			SAKeyTargetGroupImpl.Histogram histogram = histIt.next();
			processHistogram(xmlContent, histogram);
		}

		xmlContent.append("</keytargetgroup>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processKeytargetgroup", null);
	}

	/**
	 * Writes a frequency element with an escaped value and the frequency number, using a separate
	 * start and end tag around an empty body. Java picks this overload by the static type
	 * SAKeyTargetGroupImpl.Frequency. The column group overload further down produces the same
	 * markup.
	 */
	private static void processFrequency(StringBuffer xmlContent, SAKeyTargetGroupImpl.Frequency frequency) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processFrequency", null);

		xmlContent.append("<frequency value=\""
				+ XMLUtil.replaceStringToXMLString(frequency.getValue()) + "\" ");
		xmlContent.append("frequency=\"" + frequency.getFrequency() + "\">\n");
		xmlContent.append("</frequency>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processFrequency", null);
	}

	/**
	 * Writes a histogram element with its number, low and high bounds, frequency and cardinality.
	 * The bounds are byte arrays, turned into text through convertBytes and then escaped before
	 * being placed in the attributes.
	 */
	private static void processHistogram(StringBuffer xmlContent, SAKeyTargetGroupImpl.Histogram histogram) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processHistogram", null);

		xmlContent.append("<histogram no=\"" + histogram.getNo() + "\" ");
		// Both bounds go through the same conversion, so the low and high values are always in the
		// same text form.
		xmlContent.append("lowvalue=\""
				+ XMLUtil.replaceStringToXMLString(convertBytes(histogram.getLowValue())) + "\" ");
		xmlContent.append("highvalue=\""
				+ XMLUtil.replaceStringToXMLString(convertBytes(histogram.getHighValue()))
				+ "\" ");
		xmlContent.append("frequency=\"" + histogram.getFrequency() + "\" ");
		xmlContent.append("cardinality=\"" + histogram.getCardinality() + "\">\n");
		xmlContent.append("</histogram>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processHistogram", null);
	}

	/**
	 * Writes the columngroups element with its problematic flag, then one columngroup per entry in
	 * iterator order. An empty collection gives an empty element.
	 */
	private static void processColgroups(StringBuffer xmlContent, SAColgroups colgroups) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processColgroups", null);

		xmlContent.append("<columngroups problematic=\"");
		xmlContent.append(colgroups.isProblematic());
		xmlContent.append("\">\n");

		SAColgroupIterator it = colgroups.iterator();

		while (it.hasNext()) {
			SAColgroup colgroup = it.next();
			processColgroup(xmlContent, colgroup);
		}

		xmlContent.append("</columngroups>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processColgroups", null);

	}

	/**
	 * Writes one column group with the same status attributes as a key-target group, followed by
	 * highconfident, underflowed, correlation, skew and rangeskew. The tolerant flags,
	 * highconfident, frequencies and histograms are read through a cast to SAColgroupImpl.
	 */
	private static void processColgroup(StringBuffer xmlContent, SAColgroup colgroup) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processColgroup", null);

		xmlContent.append("<columngroup name=\"" + XMLUtil.replaceStringToXMLString(colgroup.getName())
				+ "\" ");
		xmlContent.append("problematic=\"");
		xmlContent.append(colgroup.isProblematic());
		xmlContent.append("\">\n");
		xmlContent.append("<status cardinality=\"");
		xmlContent.append(colgroup.getCardinality() + "\" ");
		xmlContent.append("uniformstatstime=\"");
		xmlContent.append(colgroup.getUniformStatsTime() + "\" ");
		xmlContent.append("freqstatstime=\"");
		xmlContent.append(colgroup.getFreqStatsTime() + "\" ");
		xmlContent.append("histstatstime=\"");
		xmlContent.append(colgroup.getHistStatsTime() + "\" ");
		xmlContent.append("missinguniformstats=\"");
		xmlContent.append(colgroup.getMissingUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("missingfreqstats=\"");
		xmlContent.append(colgroup.getMissingFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("missinghiststats=\"");
		xmlContent.append(colgroup.getMissingHistStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinguniformstats=\"");
		xmlContent.append(colgroup.getConflictingUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictinguniformstatstolerant=\"");
		xmlContent.append(((SAColgroupImpl) colgroup).getConflictingUniformStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstats=\"");
		xmlContent.append(colgroup.getConflictingFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictingfreqstatstolerant=\"");
		xmlContent.append(((SAColgroupImpl) colgroup).getConflictingFrequencyStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststats=\"");
		xmlContent.append(colgroup.getConflictingHistStats());
		xmlContent.append("\" ");
		xmlContent.append("conflictinghiststatstolerant=\"");
		xmlContent.append(((SAColgroupImpl) colgroup).getConflictingHistogramStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsoleteuniformstats=\"");
		xmlContent.append(colgroup.getObsoleteUniformStats());
		xmlContent.append("\" ");
		xmlContent.append("obsoletefreqstats=\"");
		xmlContent.append(colgroup.getObsoleteFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("obsoletehiststats=\"");
		xmlContent.append(colgroup.getObsoleteHistStats());
		xmlContent.append("\" ");
		xmlContent.append("invalidfreqstats=\"");
		xmlContent.append(colgroup.getInvalidFreqStats());
		xmlContent.append("\" ");
		xmlContent.append("invalidhiststats=\"");
		xmlContent.append(colgroup.getInvalidHistStats());
		xmlContent.append("\" ");
		xmlContent.append("highconfident=\"");
		xmlContent.append(((SAColgroupImpl) colgroup).getHighConfident());
		xmlContent.append("\" ");
		xmlContent.append("underflowed=\"");
		xmlContent.append(colgroup.getUnderflowed());
		xmlContent.append("\" ");

		// Correlation, skew and rangeskew each follow one rule. If the flag is true, the reason is
		// appended; otherwise NO is appended. For example, a correlated group with reason R gives
		// correlation="R", and an uncorrelated group gives correlation="N". The reason text is not
		// passed through XMLUtil.
		xmlContent.append("correlation=\"");
		if (colgroup.getCorrelated())
			xmlContent.append(colgroup.getCorrReason());
		else
			xmlContent.append(NO);
		xmlContent.append("\" ");
		xmlContent.append("skew=\"");
		if (colgroup.getPointSkew())
			xmlContent.append(colgroup.getPointSkewReason());
		else
			xmlContent.append(NO);
		xmlContent.append("\" ");

		xmlContent.append("rangeskew=\"");
		if (colgroup.getRangeSkew())
			xmlContent.append(colgroup.getRangeSkewReason());
		else
			xmlContent.append(NO);
		xmlContent.append("\"/>\n");

		// As with key-target groups, all frequencies are written before histograms, here using the
		// nested types of SAColgroupImpl.
		Iterator<SAColgroupImpl.Frequency> freqIt = ((SAColgroupImpl) colgroup).getFrequencies().iterator();

		while (freqIt.hasNext()) {
			SAColgroupImpl.Frequency frequency = freqIt.next();
			processFrequency(xmlContent, frequency);
		}

		Iterator<SAColgroupImpl.Histogram> histIt = ((SAColgroupImpl) colgroup).getHistograms().iterator();

		while (histIt.hasNext()) {
			SAColgroupImpl.Histogram histogram = histIt.next();
			processHistogram(xmlContent, histogram);
		}

		xmlContent.append("</columngroup>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processColgroup", null);

	}

	/**
	 * Column group overload of the frequency writer, chosen by the static parameter type. Its
	 * markup is the same as the key-target group version.
	 */
	private static void processFrequency(StringBuffer xmlContent, SAColgroupImpl.Frequency frequency) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processFrequency", null);

		xmlContent.append("<frequency value=\""
				+ XMLUtil.replaceStringToXMLString(frequency.getValue()) + "\" ");
		xmlContent.append("frequency=\"" + frequency.getFrequency() + "\">\n");
		xmlContent.append("</frequency>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processFrequency", null);
	}

	/**
	 * Column group overload of the histogram writer. It has the same attributes and byte-to-text
	 * conversion of the bounds as the key-target group version.
	 */
	private static void processHistogram(StringBuffer xmlContent, SAColgroupImpl.Histogram histogram) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processHistogram", null);

		xmlContent.append("<histogram no=\"" + histogram.getNo() + "\" ");
		xmlContent.append("lowvalue=\""
				+ XMLUtil.replaceStringToXMLString(convertBytes(histogram.getLowValue())) + "\" ");
		xmlContent.append("highvalue=\""
				+ XMLUtil.replaceStringToXMLString(convertBytes(histogram.getHighValue()))
				+ "\" ");
		xmlContent.append("frequency=\"" + histogram.getFrequency() + "\" ");
		xmlContent.append("cardinality=\"" + histogram.getCardinality() + "\">\n");
		xmlContent.append("</histogram>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processHistogram", null);
	}

	/**
	 * The conflicts element is written on every call, even when the collection is empty. A null
	 * collection throws after the start tag has been appended.
	 */
	private static void processConflicts(StringBuffer xmlContent, Conflicts conflicts) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processConflicts", null);

		xmlContent.append("<conflicts>\n");

		ConflictIterator it = conflicts.iterator();

		while (it.hasNext()) {
			Conflict conflict = it.next();
			processConflict(xmlContent, conflict);
		}

		xmlContent.append("</conflicts>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processConflicts", null);
	}

	/**
	 * Writes one conflict with reason, type, threshold and period-tolerant flag, then optional
	 * references to a table, an index, two column groups and two key-target groups. Each reference
	 * is written only when its getter returns non-null. One detail child per detail string comes
	 * last.
	 */
	private static void processConflict(StringBuffer xmlContent, Conflict conflict) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processConflict", null);

		// The reason is turned into text with toString() before escaping, so the reason must not
		// be null.
		xmlContent.append("<conflict reason=\""
				+ XMLUtil.replaceStringToXMLString(conflict.getReason().toString()) + "\" ");
		xmlContent.append("type=\"" + conflict.getType() + "\" ");
		xmlContent.append("threshold=\"" + conflict.getThreshold() + "\" ");
		xmlContent.append("tolerant=\"" + conflict.isPeriodTolerant() + "\">\n");

		SATable table = conflict.getTable();
		if (table != null) {
			xmlContent.append("<table creator=\""
					+ XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
			xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(table.getName())
					+ "\"/>\n");
		}

		SAIndex index = conflict.getIndex();
		if (index != null) {
			xmlContent.append("<index creator=\""
					+ XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
			xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(index.getName())
					+ "\"/>\n");
		}

		// A column group reference also names its owning table, read through getTable(). When the
		// group is set, that table must be non-null.
		SAColgroup colgroup1 = conflict.getColgroup1();
		if (colgroup1 != null) {
			xmlContent.append("<columngroup1 name=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup1.getName()) + "\" ");
			xmlContent.append("tablecreator=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup1.getTable().getCreator())
					+ "\" ");
			xmlContent.append("tablename=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup1.getTable().getName())
					+ "\"/>\n");
		}

		SAColgroup colgroup2 = conflict.getColgroup2();
		if (colgroup2 != null) {
			xmlContent.append("<columngroup2 name=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup2.getName()) + "\" ");
			xmlContent.append("tablecreator=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup2.getTable().getCreator())
					+ "\" ");
			xmlContent.append("tablename=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(colgroup2.getTable().getName())
					+ "\"/>\n");
		}

		// A key-target group reference names its owning index through getIndex(). When the group
		// is set, that index must be non-null.
		SAKeyTargetGroup ktgroup1 = conflict.getKeyTargetGroup1();
		if (ktgroup1 != null) {
			xmlContent.append("<keytargetgroup1 name=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup1.getName()) + "\" ");
			xmlContent.append("indexcreator=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup1.getIndex().getCreator())
					+ "\" ");
			xmlContent.append("indexname=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup1.getIndex().getName())
					+ "\"/>\n");
		}

		SAKeyTargetGroup ktgroup2 = conflict.getKeyTargetGroup2();
		if (ktgroup2 != null) {
			xmlContent.append("<keytargetgroup2 name=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup2.getName()) + "\" ");
			xmlContent.append("indexcreator=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup2.getIndex().getCreator())
					+ "\" ");
			xmlContent.append("indexname=\"");
			xmlContent.append(XMLUtil.replaceStringToXMLString(ktgroup2.getIndex().getName())
					+ "\"/>\n");
		}

		// A null details array gives no detail children. A null entry inside the array still gives
		// a detail element, with an empty text attribute.
		String[] details = conflict.getDetails();
		if (details != null) {
			for (int i = 0; i < details.length; i++) {
				String detail = details[i];
				processConflictDetail(xmlContent, detail);
			}
		}

		xmlContent.append("</conflict>\n");
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processConflict", null);
	}

	/**
	 * Writes one self-closing detail element. A null detail gives text="", and any other value is
	 * escaped first. The detail is also passed to the trace calls.
	 */
	private static void processConflictDetail(StringBuffer xmlContent, String detail) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "processConflictDetail", detail);

		xmlContent.append("<detail text=\"");
		xmlContent.append(detail == null ? "" : XMLUtil.replaceStringToXMLString(detail));
		xmlContent.append("\"/>\n");

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "processConflictDetail", detail);

	}

	/**
	 * Turns a histogram bound into text by passing the bytes to DataTypeCoding.bytesToHex and
	 * returning its result unchanged.
	 */
	private static String convertBytes(byte[] bytes) {
		String result = "";

		result = DataTypeCoding.bytesToHex(bytes);

		return result;
	}
}
