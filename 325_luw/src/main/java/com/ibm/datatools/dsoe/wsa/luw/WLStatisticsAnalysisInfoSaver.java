/*
 * Serializes an analyzed table, with its columns, column groups, indexes, conflicts and
 * recommendation text, into an XML fragment appended to a StringBuffer the caller supplies.
 * Nothing is returned. toXML is the only public entry. It writes the Table element's own
 * attributes and a self-closing Statistics element, then calls the section helpers in a fixed
 * order, and each helper wraps its items in a container element. Every helper only appends to the
 * shared buffer, so element order in the output is exactly the call order. The class keeps no
 * per-call state and cannot be instantiated.
 */
package com.ibm.datatools.dsoe.wsa.luw;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.sa.luw.util.XMLUtil;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.util.Iterator;

/**
 * Save table statistics analysis info, serialize the WSATable object into XML
 * format in a String Buffer.
 * 
 */
public class WLStatisticsAnalysisInfoSaver {
    /**
     * Passed as the class identifier to every trace entry and exit call in this class, under both
     * WSATraceLogger and Tracer.
     */
    private static String CLASS_NAME = WLStatisticsAnalysisInfoSaver.class.getName();

    // the private constructor to prevent the class from being instantiated
    private WLStatisticsAnalysisInfoSaver() {}

    /**
     * Save WSATable object as XML format in the String Buffer.
     */
    public static void toXML(WSATable table, StringBuffer xmlContent) {
        // Pairs with CLASS_NAME in the entry and exit trace records, so the method can be
        // identified in trace output.
        final String METHOD_NAME = "toXML";
        // The isTraceEnabled guard means no trace call is made when tracing is off. The same guard
        // brackets the start and end of every WSATraceLogger-traced helper below.
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger.traceEntry(
                    CLASS_NAME,
                    METHOD_NAME,
                    "Starting to save the WSATable object into XML format in the String Buffer");
        // Every attribute is appended followed by a trailing space, so the tag closes as, for
        // example, `QueryWeight="3.5" >`. Attributes are written in a fixed order before the
        // closing ">".
        xmlContent.append("<Table ");
        // Only the text fields Creator and Name go through replaceStringToXMLString. Type, Status
        // and the counters are joined by string concatenation, so an enum or object shows its
        // toString form, a number its decimal form, and a null reference the literal text null.
        xmlContent.append("Creator=\"" + XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
        xmlContent.append("Name=\"" + XMLUtil.replaceStringToXMLString(table.getName()) + "\" ");
        xmlContent.append("Type=\"" + table.getType() + "\" ");
        xmlContent.append("Status=\"" + table.getStatus() + "\" ");
        // RefCount takes getQueryRefCount and QueryWeight takes getCumulativeQueryWeight. The
        // attribute names, not the getter names, set the output format.
        xmlContent.append("RefCount=\"" + table.getQueryRefCount() + "\" ");
        xmlContent.append("QueryWeight=\"" + table.getCumulativeQueryWeight() + "\" ");
        xmlContent.append(">\n");
        // The self-closing Statistics element is always the first child of Table, written before
        // any of the collection sections.
        xmlContent.append("<Statistics ");
        xmlContent.append("Cardinality=\"" + table.getCardinality() + "\" ");
        // The attribute is named IUDMCounter but holds getIUDCounter. Likewise, Missing below
        // holds isObjectsStatsMissing, so attribute and getter names cannot be matched one to one.
        xmlContent.append("IUDMCounter=\"" + table.getIUDCounter() + "\" ");
        xmlContent.append("StatsTime=\"" + table.getStatsTime() + "\" ");
        xmlContent.append("Missing=\"" + table.isObjectsStatsMissing() + "\" ");
        xmlContent.append("Obsolete=\"" + table.isObsolete() + "\" ");
        xmlContent.append("Empty=\"" + table.isEmpty() + "\" ");
        // The boolean flags are written by concatenation, so each appears as true or false.
        xmlContent.append("BaseTableStatsNewer=\"" + table.isBaseTableStatsNewer() + "\" ");
        xmlContent.append("/>\n");
        // Fixed section order: Columns, Colgroups, Indexes, Conflicts, Recommendation. Each helper
        // appends a complete, balanced element, so the closing Table tag must come only after all
        // five have run.
        processColumns(table, xmlContent);
        processColgroups(table, xmlContent);
        processIndexes(table, xmlContent);
        processConflicts(table, xmlContent);
        processCompleteRecommendation(table, xmlContent);
        // Closes the Table element opened at the start. Without it the fragment would be
        // unbalanced for whatever parses the buffer.
        xmlContent.append("</Table>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving the WSATable object into XML format in the String Buffer");
    }

    /**
     * Save the columns of WSATable object as XML format in the String Buffer.
     */
    private static void processColumns(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processColumns";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save the columns of WSATable object into XML format in the String Buffer");
        // Columns always holds exactly two children, InterestingColumns then
        // NonInterestingColumns, even when both are empty.
        xmlContent.append("<Columns>\n");
        // Interesting columns come first. Both sub-lists share processColumn, so a Column element
        // has the same shape in either list.
        processInterestingColumns(table, xmlContent);
        processNonInterestingColumns(table, xmlContent);
        xmlContent.append("</Columns>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving the columns of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save the interesting columns of WSATable object as XML format in the String Buffer.
     */
    private static void processInterestingColumns(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processInterestingColumns";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save the interesting columns of WSATable object into XML format in the String Buffer");
        // The container tags are written even when the iterator is empty, which yields an empty
        // InterestingColumns element rather than no element.
        xmlContent.append("<InterestingColumns>\n");
        // Every interesting column is written whatever its statistics status. Only the
        // non-interesting list is filtered.
        Iterator<WSAColumn> it = table.getInterestingColumns();
        while (it.hasNext()) {
            WSAColumn column = (WSAColumn) it.next();
            processColumn(column, xmlContent);
        }
        xmlContent.append("</InterestingColumns>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving the interesting columns of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save the non-interesting columns of WSATable object as XML format in the String Buffer.
     */
    private static void processNonInterestingColumns(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processNonInterestingColumns";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save the non-interesting columns of WSATable object into XML format in the String Buffer");
        // Same container pattern as the interesting list, but entries are filtered before they are
        // written.
        xmlContent.append("<NonInterestingColumns>\n");
        // Iterates the table's non-interesting columns in the order the iterator supplies.
        Iterator<WSAColumn> it = table.getNonInterestingColumns();
        while (it.hasNext()) {
            // A column is skipped only when its uniform status is MISSING; frequency and quantile
            // status are not consulted. For example, four non-interesting columns with one MISSING
            // produce three Column elements.
            WSAColumn column = (WSAColumn) it.next();
            // don't save the columns those don't have statistics
            if (column.getUniformStatus() != WSATableObjectStatus.MISSING)
                processColumn(column, xmlContent);
        }
        xmlContent.append("</NonInterestingColumns>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving the non-interesting columns of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save WSAColumn of WSATable object as XML format in the String Buffer.
     */
    private static void processColumn(WSAColumn col, StringBuffer xmlContent) {
        final String METHOD_NAME = "processColumn";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to save WSAColumn of WSATable object into XML format in the String Buffer");
        // Unlike Frequency and Quantile, Column is a non-empty element: attributes, then
        // Frequencies and Quantiles children, then the closing tag.
        xmlContent.append("<Column ");
        xmlContent.append("Name=\"" + XMLUtil.replaceStringToXMLString(col.getName()) + "\" ");
        xmlContent.append("ColNo=\"" + col.getColNo() + "\" ");
        xmlContent.append("Cardinality=\"" + col.getCardinality() + "\" ");
        // The high and low key values are strings and pass through replaceStringToXMLString, as
        // Name does. ColNo and Cardinality are numeric and are concatenated directly.
        xmlContent.append("High2Key=\"" + XMLUtil.replaceStringToXMLString(col.getHigh2Key()) + "\" ");
        xmlContent.append("Low2Key=\"" + XMLUtil.replaceStringToXMLString(col.getLow2Key()) + "\" ");
        // The three status attributes and the recommendation fields are concatenated, so their
        // toString forms appear, and a null reference is written as null.
        xmlContent.append("UniformStatus=\"" + col.getUniformStatus() + "\" ");
        xmlContent.append("FrequencyStatus=\"" + col.getFrequencyStatus() + "\" ");
        xmlContent.append("QuantileStatus=\"" + col.getQuantileStatus() + "\" ");
        xmlContent.append("RecommendedStatistics=\"" + col.getRequiredStats() + "\" ");
        xmlContent.append("RecommendedStatisticsReason=\"" + col.getReason() + "\" ");
        xmlContent.append(">\n");
        // Frequencies is always written before Quantiles, and both containers appear even when a
        // column has no records.
        processFrequencies(col, xmlContent);
        processQuantiles(col, xmlContent);
        xmlContent.append("</Column>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished saving WSAColumn of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save Frequencies records of WSAColumn as XML format in the String Buffer.
     */
    private static void processFrequencies(WSAColumn col, StringBuffer xmlContent) {
        final String METHOD_NAME = "processFrequencies";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save frquency records of WSAColumn object into XML format in the String Buffer");
        // Frequencies stays an empty element when the column has no frequency records.
        xmlContent.append("<Frequencies>\n");
        // Each frequency record becomes one self-closing Frequency element, in iterator order.
        Iterator<WSAFrequency> it = col.getFrequencies();
        while (it.hasNext()) {
            WSAFrequency frequency = it.next();
            processFrequency(frequency, xmlContent);
        }
        xmlContent.append("</Frequencies>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving frquency records of WSAColumn object into XML format in the String Buffer");
    }

    /**
     * Save WSAFrequency of WSAColumn as XML format in the String Buffer.
     */
    private static void processFrequency(WSAFrequency freq, StringBuffer xmlContent) {
        final String METHOD_NAME = "processFrequency";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save WSAFrequency of WSAColumn object into XML format in the String Buffer");
        // Frequency is self-closing and carries only sequence number, count and value.
        xmlContent.append("<Frequency ");
        // SeqNo and ValCount are concatenated. Only ColValue, the free-text column value, passes
        // through replaceStringToXMLString.
        xmlContent.append("SeqNo=\"" + freq.getSEQNO() + "\" ");
        xmlContent.append("ValCount=\"" + freq.getValCount() + "\" ");
        xmlContent.append("ColValue=\"" + XMLUtil.replaceStringToXMLString(freq.getColValue())
                + "\" ");
        xmlContent.append("/>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving WSAFrequency of WSAColumn object into XML format in the String Buffer");
    }

    /**
     * Save Quantile records of WSAColumn as XML format in the String Buffer.
     */
    private static void processQuantiles(WSAColumn col, StringBuffer xmlContent) {
        final String METHOD_NAME = "processQuantiles";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save quantile records of WSAColumn object into XML format in the String Buffer");
        // The Quantiles container holds one Quantile per histogram entry, so the element names
        // differ from the WSAHistogram type they come from.
        xmlContent.append("<Quantiles>\n");
        // Histograms are taken in iterator order, and each is written by processQuantile.
        Iterator<WSAHistogram> it = col.getHistograms();
        while (it.hasNext()) {
            WSAHistogram hist = (WSAHistogram) it.next();
            processQuantile(hist, xmlContent);
        }
        xmlContent.append("</Quantiles>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving quantile records of WSAColumn object into XML format in the String Buffer");
    }

    /**
     * Save WSAHistogram as XML format in the String Buffer.
     */
    private static void processQuantile(WSAHistogram hist, StringBuffer xmlContent) {
        final String METHOD_NAME = "processQuantile";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save WSAHistogram object into XML format in the String Buffer");
        // Quantile has the same shape as Frequency plus a distinct-count attribute.
        xmlContent.append("<Quantile ");
        xmlContent.append("SeqNo=\"" + hist.getSEQNO() + "\" ");
        xmlContent.append("ValCount=\"" + hist.getValCount() + "\" ");
        // The attribute name DistCounr is written exactly as spelled, and it carries getDistCount,
        // so anything reading this output must use that name.
        xmlContent.append("DistCounr=\"" + hist.getDistCount() + "\" ");
        // As with frequencies, only the column value passes through replaceStringToXMLString.
        xmlContent.append("ColValue=\"" + XMLUtil.replaceStringToXMLString(hist.getColValue())
                + "\" ");
        xmlContent.append("/>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving WSAHistogram object into XML format in the String Buffer");
    }

    /**
     * Save the column groups of WSATable object as XML format in the String Buffer.
     */
    private static void processColgroups(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processColgroups";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save column groups of WSATable object into XML format in the String Buffer");
        // Colgroups mirrors Columns, with interesting groups first and then non-interesting
        // groups, each in its own container.
        xmlContent.append("<Colgroups>\n");
        processInterestingColgroups(table, xmlContent);
        processNonInterestingColgroups(table, xmlContent);
        xmlContent.append("</Colgroups>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving column groups of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save the interesting column groups of WSATable object as XML format in the String Buffer.
     */
    private static void processInterestingColgroups(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processInterestingColgroups";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save interesting column groups of WSATable object into XML format in the String Buffer");
        xmlContent.append("<InterestingColgroups>\n");
        // All interesting column groups are written, in iterator order.
        Iterator<WSAColgroup> it = table.getInterestingColgroups();
        while (it.hasNext()) {
            WSAColgroup colgroup = it.next();
            processColgroup(colgroup, xmlContent);
        }
        xmlContent.append("</InterestingColgroups>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Finished saving interesting column groups of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save the non-interesting column groups of WSATable object as XML format in the String Buffer.
     */
    private static void processNonInterestingColgroups(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processNonInterestingColgroups";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save non-interesting column groups of WSATable object into XML format in the String Buffer");
        xmlContent.append("<NonInterestingColgroups>\n");
        // Unlike non-interesting columns, non-interesting column groups are not filtered by
        // status. Every group the iterator returns is written.
        Iterator<WSAColgroup> it = table.getNonInterestingColgroups();
        while (it.hasNext()) {
            WSAColgroup colgroup = it.next();
            processColgroup(colgroup, xmlContent);
        }
        xmlContent.append("</NonInterestingColgroups>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starting to save non-interesting column groups of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save WSAColgroup object as XML format in the String Buffer.
     */
    private static void processColgroup(WSAColgroup colgroup, StringBuffer xmlContent) {
        final String METHOD_NAME = "processColgroup";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save WSAColgroup object into XML format in the String Buffer");
        // Colgroup is written as an open tag immediately followed by its closing tag, so it has
        // attributes but no children.
        xmlContent.append("<Colgroup ");
        // ID, Cardinality and Status are concatenated. Only Name passes through
        // replaceStringToXMLString.
        xmlContent.append("ID=\"" + colgroup.getID() + "\" ");
        xmlContent.append("Name=\"" + XMLUtil.replaceStringToXMLString(colgroup.getName()) + "\" ");
        xmlContent.append("Cardinality=\"" + colgroup.getCardinality() + "\" ");
        xmlContent.append("Status=\"" + colgroup.getStatus() + "\" ");
        // isNew() is dereferenced with toString(), so it must return a non-null object. A null
        // would throw a NullPointerException and leave the buffer holding a partly written
        // Colgroup tag.
        xmlContent.append("New=\"" + XMLUtil.replaceStringToXMLString(colgroup.isNew().toString())
                + "\" ");
        xmlContent.append(">\n");
        xmlContent.append("</Colgroup>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished saving WSAColgroup object into XML format in the String Buffer");
    }

    /**
     * Save the indexes of WSATable object as XML format in the String Buffer.
     */
    private static void processIndexes(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processIndexes";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save indexes of WSATable object into XML format in the String Buffer");
        // Indexes is a single flat list, with no interesting/non-interesting split.
        xmlContent.append("<Indexes>\n");
        // Every index the table returns is written, in iterator order, with no filtering.
        Iterator<WSAIndex> idxIterator = table.getIndexes();
        while (idxIterator.hasNext()) {
            WSAIndex index = idxIterator.next();
            processIndex(index, xmlContent);
        }
        xmlContent.append("</Indexes>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving indexes of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save WSAIndex object as XML format in the String Buffer.
     */
    private static void processIndex(WSAIndex index, StringBuffer xmlContent) {
        final String METHOD_NAME = "processIndex";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to save WSAIndex object into XML format in the String Buffer");
        // Index is an attribute-only element written as an open and close tag pair, like Colgroup.
        xmlContent.append("<Index ");
        // Creator, Name and Keys are text and pass through replaceStringToXMLString. The key list
        // comes pre-formatted from getKeyNamesWithOrdering.
        xmlContent.append("Creator=\"" + XMLUtil.replaceStringToXMLString(index.getCreator())
                + "\" ");
        xmlContent.append("Name=\"" + XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
        xmlContent.append("Keys=\"" + XMLUtil.replaceStringToXMLString(index.getKeyNamesWithOrdering())
                + "\" ");
        // The key cardinalities, page and level counts, the DetailedStats flag and the status are
        // concatenated in their string forms.
        xmlContent.append("FirstKeycard=\"" + index.getFirstKeyCard() + "\" ");
        xmlContent.append("FullKeycard=\"" + index.getFullKeyCard() + "\" ");
        xmlContent.append("DetailedStats=\"" + index.isDetailedStats() + "\" ");
        xmlContent.append("Status=\"" + index.getStatus() + "\" ");
        xmlContent.append("LeafPages=\"" + index.getLeafPages() + "\" ");
        xmlContent.append("Levels=\"" + index.getLevels() + "\" ");
        // The statistics time is concatenated, so it appears in its toString form, or as null when
        // unset.
        xmlContent.append("StatisticsTimestamp=\"" + index.getStatsTime() + "\" ");
        xmlContent.append(">\n");
        xmlContent.append("</Index>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving WSAIndex object into XML format in the String Buffer");
    }

    /**
     * Save the conflicts of WSATable object as XML format in the String Buffer.
     */
    private static void processConflicts(WSATable table, StringBuffer xmlContent) {
        final String METHOD_NAME = "processConflicts";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save conflicts of WSATable object into XML format in the String Buffer");
        // Conflicts is written even when the table reports none, and then it is empty.
        xmlContent.append("<Conflicts>\n");
        // Conflicts come from the statistics-analysis Conflict type rather than a WSA-specific
        // class, and are written in iterator order.
        Iterator<Conflict> conIterator = table.getConflicts();
        while (conIterator.hasNext()) {
            Conflict conflict = conIterator.next();
            processConflict(conflict, xmlContent);
        }
        xmlContent.append("</Conflicts>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving conflicts of WSATable object into XML format in the String Buffer");
    }

    /**
     * Save WSAConflict object as XML format in the String Buffer.
     */
    private static void processConflict(Conflict conflict, StringBuffer xmlContent) {
        final String METHOD_NAME = "processConflict";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save WSAConflict object into XML format in the String Buffer");
        xmlContent.append("<Conflict ");
        // The reason is read once and then branched on. A non-null reason is written as its
        // toString passed through replaceStringToXMLString.
        ConflictReason reason = conflict.getReason();
        // When reason is null, the else branch concatenates the null reference, so the attribute
        // reads Reason="null" rather than being left out.
        if (reason != null)
            xmlContent.append("Reason=\""
                    + XMLUtil.replaceStringToXMLString(reason.toString()) + "\" ");
        else
            xmlContent.append("Reason=\"" + reason + "\" ");
        xmlContent.append(">\n");
        // A null details array writes a Conflict with no Detail children. Otherwise each array
        // entry yields one Detail, in array order.
        String[] details = conflict.getDetails();
        if (details != null)
            for (int i = 0; i < details.length; i++) {
                String detail = details[i];
                processConflictDetail(detail, xmlContent);
            }
        xmlContent.append("</Conflict>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving WSAConflict object into XML format in the String Buffer");
    }

    /**
     * Save conflict text of WSAConflict object as XML format in the String Buffer.
     */
    private static void processConflictDetail(String detail, StringBuffer xmlContent) {
        final String METHOD_NAME = "processConflictDetail";
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceEntry(CLASS_NAME, METHOD_NAME,
                            "Starting to save conflict text of WSAConflict object into XML format in the String Buffer");
        // Detail is self-closing and carries only the Text attribute.
        xmlContent.append("<Detail ");
        // A null detail becomes Text="", not Text="null", which differs from how a null Reason is
        // written.
        if (detail != null)
            xmlContent.append("Text=\"" + XMLUtil.replaceStringToXMLString(detail) + "\" ");
        else
            xmlContent.append("Text=\"\" ");
        xmlContent.append("/>\n");
        if (WSATraceLogger.isTraceEnabled())
            WSATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finished saving conflict text of WSAConflict object into XML format in the String Buffer");
    }

    /**
     * Save recommendation information as XML format in the String Buffer.
     */
    private static void processCompleteRecommendation(WSATable table, StringBuffer xmlContent) {
        // This method and processRunstats trace through Tracer with a fixed level argument instead
        // of WSATraceLogger.
        if (Tracer.isEnabled()) {
            Tracer.entry(19, CLASS_NAME, "processCompleteRecommendation", null);
        }
        xmlContent.append("<Recommendation>\n");
        // The recommendation is dereferenced inside processRunstats, so getRecommendation must
        // return non-null. A null would throw a NullPointerException after the opening
        // Recommendation tag has been appended.
        WSARecommendation reco = table.getRecommendation();
        // Recommendation has exactly one content source, the block of text elements written by
        // processRunstats.
        processRunstats(reco, xmlContent);
        xmlContent.append("</Recommendation>\n");
        if (Tracer.isEnabled()) {
            Tracer.exit(19, CLASS_NAME, "processCompleteRecommendation", null);
        }
    }

    /**
     * Save runstats section as XML format in the String Buffer.
     */
    private static void processRunstats(WSARecommendation reco, StringBuffer xmlContent) {
        // Trace entry and exit for this method are recorded under the name processRunInfo, so
        // trace output for it must be searched under that name.
        if (Tracer.isEnabled()) {
            Tracer.entry(19, CLASS_NAME, "processRunInfo", null);
        }
        // Seven text elements follow with no newlines between them. Each value passes through
        // replaceStringToXMLString and is then placed inside a CDATA section within its own
        // element.
        xmlContent.append("<storedProfileInServer>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getStoredProfileInServer()) + "]]>");
        xmlContent.append("</storedProfileInServer>");

        // The consolidated group comes first, in the order run, run-and-save, save.
        xmlContent.append("<consolidatedRunRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getConsolidatedRunRecommendation())
                + "]]>");
        xmlContent.append("</consolidatedRunRecommendation>");

        // Second of the three consolidated elements. It follows the same tag, CDATA and value
        // pattern as the others.
        xmlContent.append("<consolidatedRunSaveRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getConsolidatedRunSaveRecommendation())
                + "]]>");
        xmlContent.append("</consolidatedRunSaveRecommendation>");
        // Last of the consolidated group. The save-only text comes after run and run-and-save.
        xmlContent.append("<consolidatedSaveRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getConsolidatedSaveRecommendation())
                + "]]>");
        xmlContent.append("</consolidatedSaveRecommendation>");

        // The non-consolidated group follows, in the same run, run-and-save, save order as the
        // consolidated group.
        xmlContent.append("<nonConsolidatedRunRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getNonConsolidatedRunRecommendation())
                + "]]>");
        xmlContent.append("</nonConsolidatedRunRecommendation>");

        // Second non-consolidated element, with the same pattern as its consolidated counterpart.
        xmlContent.append("<nonConsolidatedRunSaveRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getNonConsolidatedRunSaveRecommendation())
                + "]]>");
        xmlContent.append("</nonConsolidatedRunSaveRecommendation>");
        // Final element of the Recommendation block. After it the caller appends the closing
        // Recommendation and Table tags.
        xmlContent.append("<nonConsolidatedSaveRecommendation>");
        xmlContent.append("<![CDATA["
                + XMLUtil.replaceStringToXMLString(reco.getNonConsolidatedSaveRecommendation())
                + "]]>");
        xmlContent.append("</nonConsolidatedSaveRecommendation>");
        // Closes the Tracer entry opened at the start, under the same processRunInfo name.
        if (Tracer.isEnabled()) {
            Tracer.exit(19, CLASS_NAME, "processRunInfo", null);
        }
    }

}
