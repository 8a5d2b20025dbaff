/*
 * Builds a statistics profile as XML text by appending markup to one StringBuffer in a fixed
 * nesting order. Both public entry points open the document with preprocessing and close it with
 * postprocessing. save writes the whole tablespace with every table, while saveTable writes a
 * single given table inside the same tablespace and tables wrappers. Each table is walked
 * top-down: its parts, then its column groups with their columns, then its indexes with their
 * frequency and histogram entries. Output order is exactly call order, and every method but the
 * constructor brackets its work with trace entry and exit calls when tracing is enabled.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * Writes a statistics profile as XML: a statsprofile element holding a
 * tablespace with its tables, and for each table its parts, column groups
 * and indexes.
 */

public final class StatsProfileSaver {

	/**
	 * Source class name passed to every Tracer entry and exit call.
	 */
	private static String className = StatsProfileSaver.class.getName();

	public StatsProfileSaver() {
	}

	/**
	 * Returns a new buffer holding a complete document; the three steps must run in this order
	 * because preprocessing leaves the statsprofile start tag open and postprocessing closes it. A
	 * null ts fails inside processTablespace when its database name is read.
	 */
	public StringBuffer save(SPTablespace ts, SAParameters parameters, String dbversion) {
		String methodName = "save";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		StringBuffer xmlContent = new StringBuffer();
		preprocessing(xmlContent, parameters, dbversion);
		processTablespace(xmlContent, ts, parameters);
		postprocessing(xmlContent);
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
		return xmlContent;
	}

	/**
	 * Writes the tablespace and tables tags inline instead of calling processTablespace, so only
	 * the given table appears rather than every table held by ts.
	 */
	public StringBuffer saveTable(SPTablespace ts, SPTable table,
			SAParameters parameters, String dbversion) {
		String methodName = "saveTable";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		StringBuffer xmlContent = new StringBuffer();
		preprocessing(xmlContent, parameters, dbversion);

		xmlContent.append("<tablespace database=\"");
		xmlContent.append(ts.getDatabaseName() + "\" ");
		xmlContent.append("tablespace=\"" + ts.getTablespaceName());
		xmlContent.append("\" " + ">\n");
		xmlContent.append("<tables>\n");

		processTable(xmlContent, table, parameters);

		xmlContent.append("</tables>\n");
		xmlContent.append("</tablespace>\n");

		postprocessing(xmlContent);
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
		return xmlContent;
	}

	/**
	 * Writes the XML declaration and the statsprofile start tag, leaving the element open for
	 * postprocessing to close. The version attribute is a fixed string, while the sortdevt and
	 * sortnum attributes appear only when their enable flags are set.
	 */
	private static void preprocessing(StringBuffer xmlContent,
			SAParameters parameters, String dbversion) {
		String methodName = "preprocessing";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xmlContent.append("<statsprofile appname=\"Statistics Advisor\" ");
		xmlContent.append("version=");
		xmlContent.append("\"2011-1Q\"");
		xmlContent.append(" db2platform=\"db2zos\" ");
		// Timestamp.toString renders the current time in the JVM's default zone as yyyy-mm-dd
		// hh:mm:ss.fffffffff, so each call stamps a different time.
		xmlContent.append("time=\"" + new Timestamp(System.currentTimeMillis())
				+ "\" ");
		xmlContent.append("database=\"DB2 for z/OS\" ");
		xmlContent.append("dbversion=\"" + dbversion + "\" ");
		// The runstats report flag becomes the literal yes or no.
		xmlContent.append("report=\""
				+ (parameters.getRunstatsReport() ? "yes" : "no") + "\" ");
		// Omitted attributes leave no trace in the tag, so a reader must treat a missing sortdevt
		// or sortnum as not set.
		if (parameters.isEnableSortDevt()) {
			xmlContent.append("sortdevt=\"" + parameters.getSortDevt() + "\" ");
		}
		if (parameters.isEnableSortNum()) {
			xmlContent.append("sortnum=\"" + parameters.getSortNumber()
					+ "\" ");
		}
		xmlContent.append("shrlevel=\"" + parameters.getShareLevel() + "\" ");
		xmlContent.append("update=\"" + parameters.getUpdate() + "\" ");
		// The trailing ">" ends the start tag only; nothing here writes the matching end tag.
		xmlContent.append("history=\"" + parameters.getHistory() + "\" "
				+ ">\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	/**
	 * Must be the last append, since it closes the element opened by preprocessing.
	 */
	private static void postprocessing(StringBuffer xmlContent) {
		String methodName = "postprocessing";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("</statsprofile>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processTablespace(StringBuffer xmlContent,
			SPTablespace ts, SAParameters parameters) {
		String methodName = "processTablespace";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<tablespace database=\"");
		xmlContent.append(ts.getDatabaseName() + "\" ");

		xmlContent.append("tablespace=\"" + ts.getTablespaceName());
		xmlContent.append("\" " + ">\n");

		processTables(xmlContent, ts, parameters);

		xmlContent.append("</tablespace>\n");

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	// <tables>
	private static void processTables(StringBuffer xmlContent,
			SPTablespace ts, SAParameters parameters) {
		String methodName = "processTables";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<tables>\n");

		// HashMap iteration order is unspecified, so tables may be written in a different order
		// from the one they were added in; the column group and index loops below behave the same
		// way.
		HashMap<String, SPTable> tables = ts.getTables();
		Iterator<SPTable> it = tables.values().iterator();
		SPTable table;
		while (it.hasNext()) {
			table = it.next();
			processTable(xmlContent, table, parameters);
		}

		xmlContent.append("</tables>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processTable(StringBuffer xmlContent, SPTable table,
			SAParameters parameters) {
		String methodName = "processTable";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// Creator and name pass through XMLUtil.replaceStringToXMLString before being placed
		// between attribute quotes.
		xmlContent.append("<table creator=\""
				+ XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
		xmlContent.append("name=\""
				+ XMLUtil.replaceStringToXMLString(table.getName()) + "\" ");
		xmlContent.append("collect=\"" + table.getCollect() + "\" ");
		// samplerate is written only for sampled tables; otherwise the tag carries just creator,
		// name and collect.
		if (table.isSampling()) {
			xmlContent.append("samplerate=\"" + (table.getSampleRate()) + "\"");
		}
		xmlContent.append(">\n");
		// Children always come in this order: parts, then colgroups, then indexes, each wrapper
		// written even when empty.
		processParts(xmlContent, table);
		processColgroups(xmlContent, table, parameters);
		processIndexes(xmlContent, table, parameters);
		xmlContent.append("</table>\n");

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processParts(StringBuffer xmlContent, SPTable table) {
		String methodName = "processParts";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<parts>\n");

		// A TreeSet iterates in ascending order, so parts added as 3, 1, 2 are written as 1, 2, 3.
		// When the set is null, an empty parts element is still written.
		TreeSet<Integer> parts = table.getPartsToCollect();
		if (parts != null) {
			Iterator<Integer> it2 = parts.iterator();
			Integer part;
			while (it2.hasNext()) {
				part = it2.next();
				processPart(xmlContent, part);
			}
		}
		xmlContent.append("</parts>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	/**
	 * For part 4 this appends <part number="4" /> on its own line.
	 */
	private static void processPart(StringBuffer xmlContent, int part) {
		String methodName = "processPart";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<part number=\"" + String.valueOf(part) + "\" />\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processColgroups(StringBuffer xmlContent, SPTable table,
			SAParameters parameters) {
		String methodName = "processColgroups";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<colgroups>\n");

		// Every column group is written, even one whose tag then carries neither count attribute.
		HashMap<String, SPColgroup> colgroups = table.getColgroups();
		Iterator<SPColgroup> it = colgroups.values().iterator();
		SPColgroup colgroup;
		while (it.hasNext()) {
			colgroup = it.next();
			processColgroup(xmlContent, colgroup, parameters);
		}

		xmlContent.append("</colgroups>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processColgroup(StringBuffer xmlContent,
			SPColgroup colgroup, SAParameters parameters) {
		String methodName = "processColgroup";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// Each count attribute depends on its own flag; with frequency on and a count of 10 and
		// histogram off, the tag reads <colgroup numfreqvalues="10" >.
		xmlContent.append("<colgroup");
		if (colgroup.isCollectingFrequency()) {
			xmlContent.append(" numfreqvalues=\"");
			xmlContent.append(String.valueOf(colgroup.getCollectFreqCount()));
			xmlContent.append("\"");
		}
		if (colgroup.isCollectingHistogram()) {
			xmlContent.append(" numquantiles=\"");
			xmlContent.append(String.valueOf(colgroup.getCollectQuantileCount()));
			xmlContent.append("\"");
		}
		xmlContent.append(" >\n");

		// The LinkedList keeps column order as stored, so the columns of a group appear in that
		// sequence.
		LinkedList<SPColumn> columns = colgroup.getColumns();
		Iterator<SPColumn> it = columns.iterator();
		SPColumn column;
		while (it.hasNext()) {
			column = it.next();
			processColumn(xmlContent, column, parameters);
		}
		xmlContent.append("</colgroup>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processColumn(StringBuffer xmlContent, SPColumn column,
			SAParameters parameters) {
		String methodName = "processColumn";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// Column names are escaped the same way as table and index names.
		xmlContent.append("<column name=\""
				+ XMLUtil.replaceStringToXMLString(column.getName()) + "\" />\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processIndexes(StringBuffer xmlContent, SPTable table,
			SAParameters parameters) {
		String methodName = "processIndexes";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		xmlContent.append("<indexes>\n");

		HashMap<String, SPIndex> indexes = table.getIndexes();
		Iterator<SPIndex> it = indexes.values().iterator();
		SPIndex index;
		while (it.hasNext()) {
			index = it.next();
			processIndex(xmlContent, index, parameters);
		}

		xmlContent.append("</indexes>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processIndex(StringBuffer xmlContent, SPIndex index,
			SAParameters parameters) {
		String methodName = "processIndex";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// Creator and name are escaped; keycard is appended as its string form without escaping.
		xmlContent.append("<index creator=\""
				+ XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
		xmlContent.append("name=\""
				+ XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
		xmlContent.append("keycard=\"" + index.getKeycard() + "\" " + ">\n");

		// All frequency entries are written before any histogram entry, each list in its own
		// stored order.
		LinkedList<SPIndex.FrequencyPair> frequencyPairs = index.getFrequencyPairs();
		Iterator<SPIndex.FrequencyPair> it1 = frequencyPairs.iterator();
		SPIndex.FrequencyPair frequency;
		while (it1.hasNext()) {
			frequency = it1.next();
			processFrequency(xmlContent, frequency, parameters);
		}

		LinkedList<SPIndex.HistogramPair> histogramPairs = index.getHistogramPairs();
		Iterator<SPIndex.HistogramPair> it2 = histogramPairs.iterator();
		SPIndex.HistogramPair histogram;
		while (it2.hasNext()) {
			histogram = it2.next();
			processHistogram(xmlContent, histogram, parameters);
		}

		xmlContent.append("</index>\n");

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processFrequency(StringBuffer xmlContent,
			SPIndex.FrequencyPair frequency, SAParameters parameters) {
		String methodName = "processFrequency";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// For numCols 2 and count 10 the line reads <frequency numcols="2" numfreqvalues="10" />.
		xmlContent.append("<frequency numcols=\"" + frequency.numCols);
		xmlContent.append("\" numfreqvalues=\"" + frequency.count);
		xmlContent.append("\" " + "/>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

	private static void processHistogram(StringBuffer xmlContent,
			SPIndex.HistogramPair histogram, SAParameters parameters) {
		String methodName = "processHistogram";
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, methodName,
					null);
		}
		// Same shape as the frequency entry, with the count written as numquantiles; numCols 3 and
		// count 20 give <histogram numcols="3" numquantiles="20" />.
		xmlContent.append("<histogram numcols=\"" + histogram.numCols);
		xmlContent.append("\" numquantiles=\"" + histogram.count);
		xmlContent.append("\" " + "/>\n");
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, methodName,
					null);
		}
	}

}
