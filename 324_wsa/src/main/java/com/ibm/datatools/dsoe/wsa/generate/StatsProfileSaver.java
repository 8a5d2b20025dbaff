/*
 * Builds a statistics-profile XML document as text in a StringBuffer from a tablespace's per-table
 * collection plan and the run options in WSAParameters. Both public entry points wrap their body
 * between preprocessing, which writes the XML declaration and the opening statsprofile element,
 * and postprocessing, which closes it. Below that the helpers descend tablespace, tables, table,
 * then parts, colgroups and indexes, each appending its own opening and closing tags, so the order
 * of calls is the element order in the output. The buffer passed down is the only shared state.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.generate.RCIndex.FrequencyPair;
import com.ibm.datatools.dsoe.wsa.generate.RCIndex.HistogramPair;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

public final class StatsProfileSaver {
	private static String className = StatsProfileSaver.class.getName();

	/**
	 * Writes every table of the tablespace and returns the newly built buffer.
	 */
	public static StringBuffer save(RCTablespace ts, WSAParameters parameters, String dbversion) {
		StringBuffer xmlContent = new StringBuffer();
		
		// preprocessing
		preprocessing(xmlContent, parameters, dbversion);

		// save tablespace
		processTablespace(xmlContent, ts, parameters);
        
		// postprocessing
		postprocessing(xmlContent);
        
		return xmlContent;
	}
	
	/**
	 * Writes only the given table, so it emits the tablespace and tables wrappers inline instead
	 * of calling processTablespace, which would loop over all tables; database and tablespace
	 * names are appended without escaping, as in processTablespace.
	 */
	public static StringBuffer saveTable(RCTablespace ts, RCTable tbl, WSAParameters parameters, String dbversion) {
		StringBuffer xmlContent = new StringBuffer();
		
		// preprocessing
		preprocessing(xmlContent, parameters, dbversion);

		// save tablespace
		xmlContent.append("<tablespace database=\"");
		xmlContent.append(ts.getDatabaseName() + "\" ");
		xmlContent.append("tablespace=\"" + ts.getTablespaceName());
		xmlContent.append("\" >\n");
		
		xmlContent.append("<tables>\n");
		processTable(xmlContent, tbl, parameters);
		xmlContent.append("</tables>\n");
		
		xmlContent.append("</tablespace>\n");
		
		
		// postprocessing
		postprocessing(xmlContent);
        
		return xmlContent;
	}
	
	/**
	 * The time attribute comes from the current clock, so two calls never need produce identical
	 * text; string concatenation turns a null dbversion into the text null, and the report flag
	 * becomes yes or no.
	 */
	private static void preprocessing(StringBuffer xmlContent, WSAParameters parameters, String dbversion) {
		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xmlContent.append("<statsprofile appname=\"Statistics Advisor\" ");
		xmlContent.append("version=");
		xmlContent.append("\"4.1.2\"");
		xmlContent.append(" db2platform=\"db2zos\" ");     
		xmlContent.append("time=\"" + new Timestamp(System.currentTimeMillis()) + "\" ");
		xmlContent.append("database=\"DB2 for z/OS\" ");
		xmlContent.append("dbversion=\"" + dbversion + "\" ");
		xmlContent.append("report=\"" + (parameters.getRunstatsReport() ? "yes" : "no") + "\" ");
		xmlContent.append("sortdevt=\"" + parameters.getSortDevt() + "\" ");
		xmlContent.append("sortnum=\"" + parameters.getSortNumber() + "\" ");
		xmlContent.append("shrlevel=\"" + parameters.getShareLevel() + "\" ");
		xmlContent.append("update=\"" + parameters.getUpdate() + "\" ");
		xmlContent.append("history=\"" + parameters.getHistory() + "\" >\n");
	}
	
	private static void postprocessing(StringBuffer xmlContent) {
		xmlContent.append("</statsprofile>\n");
	}
	
	private static void processTablespace(StringBuffer xmlContent, RCTablespace ts, WSAParameters parameters) {
		xmlContent.append("<tablespace database=\"");
		xmlContent.append(ts.getDatabaseName() + "\" ");
		xmlContent.append("tablespace=\"" + ts.getTablespaceName());
		xmlContent.append("\" >\n");
		
		processTables(xmlContent, ts, parameters);
		xmlContent.append("</tablespace>\n");
	}
	
	private static void processTables(StringBuffer xmlContent, RCTablespace ts, WSAParameters parameters) {
		xmlContent.append("<tables>\n");
		HashMap<String, RCTable> tables = ts.getTables();
		// Tables come out in HashMap iteration order, so their order in the XML is not tied to
		// insertion or name order.
		for (Iterator<RCTable> it = tables.values().iterator(); it.hasNext();) {
			RCTable table = it.next();
			processTable(xmlContent, table, parameters);
		}
		xmlContent.append("</tables>\n");
	}
	
	private static void processTable(StringBuffer xmlContent, RCTable tbl, WSAParameters parameters) {
		// Creator and name pass through XMLUtil escaping so special characters cannot break the
		// attribute quoting.
		xmlContent.append("<table creator=\"" + XMLUtil.replaceStringToXMLString(tbl.getCreator()) + "\" ");
		xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(tbl.getName()) + "\" ");
		xmlContent.append("collect=\"" + tbl.getCollect() + "\" ");
		// samplerate appears only for sampled tables, and its value is the run-wide sampling rate,
		// not a per-table one.
		if(tbl.isSampling()){
			xmlContent.append("samplerate=\"" + String.valueOf(parameters.getSamplingRate()) + "\"");
		}
		xmlContent.append(">\n");
		processParts(xmlContent, tbl);
		processColgroups(xmlContent, tbl, parameters);
		processIndexes(xmlContent, tbl, parameters);
		xmlContent.append("</table>\n");
	}

	private static void processParts(StringBuffer xmlContent, RCTable tbl) {
		xmlContent.append("<parts>\n");
		TreeSet<Integer> parts = tbl.getPartsToCollect();
		// A null parts set still yields an empty parts element; otherwise the TreeSet gives part
		// numbers in ascending order.
		if (parts != null) {
			for (Iterator<Integer> it = parts.iterator(); it.hasNext();) {
				Integer part = it.next();
				processPart(xmlContent, part);
			}
		}
		xmlContent.append("</parts>\n");
	}

	private static void processPart(StringBuffer xmlContent, int part) {
		xmlContent.append("<part number=\"" + String.valueOf(part) + "\" />\n");
	}
	
	private static void processColgroups(StringBuffer xmlContent, RCTable tbl, WSAParameters parameters) {
		xmlContent.append("<colgroups>\n");
		for (RCColgroup colgroup : tbl.getColgroups().values()) {
			processColgroup(xmlContent, colgroup, parameters);
		}
		xmlContent.append("</colgroups>\n");
	}

	private static void processColgroup(StringBuffer xmlContent, RCColgroup colgroup, WSAParameters parameters) {
		// A colgroup that needs no cardinality, frequency or histogram is omitted entirely; one
		// needing only cardinality is written with no count attributes.
		boolean card = colgroup.isCardNeed();
		boolean freq = colgroup.isFreqNeed();
		boolean hist = colgroup.isHistNeed();
		
		if(!card && !freq && !hist){
			return;
		}
		
		xmlContent.append("<colgroup");
		if(freq) {
			xmlContent.append(" numfreqvalues=\"");
			int freqVal = colgroup.getCollectFreqCount();
			// A non-positive per-colgroup count falls back to the run default: a collect count of
			// 0 with a default of 10 writes numfreqvalues="10".
			if (freqVal <= 0) {
				freqVal = parameters.getFrequencyValueCount();
			}
			xmlContent.append(freqVal);		
			xmlContent.append("\"");
		}
    	if(hist) {
    		xmlContent.append(" numquantiles=\"");
			int quantileVal = colgroup.getCollectQuantileCount();
			// Same fallback for quantiles: a count of -1 takes parameters.getQuantileCount().
			if (quantileVal <= 0) {
				quantileVal = parameters.getQuantileCount();
			}
			xmlContent.append(quantileVal);		
			xmlContent.append("\"");
    	}
    	
    	xmlContent.append(" >\n");
		LinkedList<RCColumn> columns = colgroup.getColumns();
		// Columns are written in the colgroup's list order, which fixes their order inside the
		// colgroup element.
		for (Iterator<RCColumn> it = columns.iterator(); it.hasNext();) {
			RCColumn column = it.next();
			processColumn(xmlContent, column, parameters);
		}
		xmlContent.append("</colgroup>\n");
	}

	private static void processColumn(StringBuffer xmlContent, RCColumn column, WSAParameters parameters) {
		xmlContent.append("<column name=\"" + XMLUtil.replaceStringToXMLString(column.getName()) + "\" />\n");
	}
	
	private static void processIndexes(StringBuffer xmlContent, RCTable tbl, WSAParameters parameters) {
		xmlContent.append("<indexes>\n");
		for (RCIndex index : tbl.getIndexes().values()) {
			//filter out indexes not being collected and spatial indexes
			if(!index.isCollecting() || index.getWsaIndex().getExtensionType() == IndexExtensionType.SPATIAL_INDEX){
				continue;
			}
			processIndex(xmlContent, index, parameters);
		}
		xmlContent.append("</indexes>\n");
	}

	private static void processIndex(StringBuffer xmlContent, RCIndex index, WSAParameters parameters) {
		xmlContent.append("<index creator=\"" + XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
		xmlContent.append("name=\"" + XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
		// keycard is written as the boolean text true or false.
		xmlContent.append("keycard=\"" + index.isKeycard() + "\" >\n");

		// All frequency elements are written before any histogram element, each in its list's
		// order.
		LinkedList<FrequencyPair> frequencyPairs = index.getFrequencyPairs();
		for (Iterator<FrequencyPair> it = frequencyPairs.iterator(); it.hasNext();) {
			FrequencyPair frequency = it.next();
			processFrequency(xmlContent, frequency, parameters);
		}

		LinkedList<HistogramPair> histogramPairs = index.getHistogramPairs();
		for (Iterator<HistogramPair> it = histogramPairs.iterator(); it.hasNext();) {
			HistogramPair histogram = it.next();
			processHistogram(xmlContent, histogram, parameters);
		}

		xmlContent.append("</index>\n");

	}

	private static void processFrequency(StringBuffer xmlContent,
			FrequencyPair frequency, WSAParameters parameters) {
		xmlContent.append("<frequency numcols=\"" + frequency.numCols);
		xmlContent.append("\" numfreqvalues=\"");	
    	// A non-positive count on the pair falls back to the run's frequency-value count, as for
    	// colgroups.
    	int freqVal = frequency.count;
		if (freqVal <= 0) {
			freqVal = parameters.getFrequencyValueCount();
		}
		xmlContent.append(freqVal);		
		xmlContent.append("\" />\n");		
	}

	private static void processHistogram(StringBuffer xmlContent,
			HistogramPair histogram, WSAParameters parameters) {
		xmlContent.append("<histogram numcols=\"" + histogram.numCols);
		xmlContent.append("\" numquantiles=\"");	
    	// A non-positive quantile count on the pair is replaced by the run's quantile count before
    	// it is written.
    	int quantileVal = histogram.count;
		if (quantileVal <= 0) {
			quantileVal = parameters.getQuantileCount();
		}
		xmlContent.append(quantileVal);		
		xmlContent.append("\" />\n");		
	}
}
