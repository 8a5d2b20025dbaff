/*
 * Rebuilds an RCTablespace from a statistics profile DOM: RUNSTATS options come from the root's
 * attributes, the names from its first tablespace child, and each table from loadTable. Tables,
 * colgroups, columns and indexes are made by WSAElementFactory from a class name and cast, and
 * each colgroup and index is marked as coming from the profile. All lookups go through first and
 * next, which look only at direct children by tag name, so a missing container just yields no
 * entries.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a statistics profile as StatsProfileSaver writes it (statsprofile with its RUNSTATS
 * options, a tablespace with its tables, their parts, colgroups and indexes) back into an
 * RCTablespace whose tables, colgroups and indexes are marked as coming from the profile.
 */
final class StatsProfileLoader {

	/**
	 * Identifies this class in the trace entry and exit records.
	 */
	private static String className = StatsProfileLoader.class.getName();

	private StatsProfileLoader() {
	}

	/** the table space of the profile; null when the document holds none */
	static RCTablespace load(Document doc) {
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "load", null);
		Element root = doc.getDocumentElement();
		Element tsElement = first(root, "tablespace");
		// Only a direct child of the root counts, as found by first.
		if (tsElement == null)
			return null;
		RCTablespace ts = (RCTablespace) WSAElementFactory.generate(RCTablespace.class.getName());
		// DOM getAttribute gives an empty string for an absent attribute, so report, shrlevel,
		// update and history become empty when missing; sortdevt and sortnum are set only when
		// present, and a non-numeric sortnum throws NumberFormatException.
		ts.setRunstatsReport(root.getAttribute("report"));
		if (root.hasAttribute("sortdevt"))
			ts.setRunstatsSortdevt(root.getAttribute("sortdevt"));
		if (root.hasAttribute("sortnum"))
			ts.setRunstatsSortnum(Integer.parseInt(root.getAttribute("sortnum")));
		ts.setRunstatsShareLevel(root.getAttribute("shrlevel"));
		ts.setRunstatsUpdate(root.getAttribute("update"));
		ts.setRunstatsHistory(root.getAttribute("history"));
		ts.setDBName(tsElement.getAttribute("database"));
		ts.setName(tsElement.getAttribute("tablespace"));
		Element tables = first(tsElement, "tables");
		// With no tables element first returns null, so the table space comes back without tables.
		for (Element t = first(tables, "table"); t != null; t = next(t, "table"))
			ts.addTable(loadTable(t));
		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "load", null);
		return ts;
	}

	private static RCTable loadTable(Element t) {
		RCTable table = (RCTable) WSAElementFactory.generate(RCTable.class.getName());
		table.setCreator(XMLUtil.replaceXMLStringToString(t.getAttribute("creator")));
		table.setName(XMLUtil.replaceXMLStringToString(t.getAttribute("name")));
		// Boolean.parseBoolean is true only for "true" in any case, so an absent collect attribute
		// means false.
		table.setCollect(Boolean.parseBoolean(t.getAttribute("collect")));
		// The presence of samplerate alone turns sampling on.
		if (t.hasAttribute("samplerate")) {
			table.setSample(true);
			table.setSampleRate(Integer.parseInt(t.getAttribute("samplerate")));
		}
		Element parts = first(t, "parts");
		if (parts != null) {
			// The TreeSet sorts part numbers and drops repeats: parts 3, 1, 3 give [1, 3]; a part
			// without a number attribute parses "" and throws NumberFormatException.
			TreeSet<Integer> numbers = new TreeSet<Integer>();
			for (Element p = first(parts, "part"); p != null; p = next(p, "part"))
				numbers.add(Integer.valueOf(p.getAttribute("number")));
			table.setPartsToCollect(numbers);
		}
		Element colgroups = first(t, "colgroups");
		for (Element c = first(colgroups, "colgroup"); c != null; c = next(c, "colgroup")) {
			RCColgroup colgroup = (RCColgroup) WSAElementFactory.generate(RCColgroup.class.getName());
			// Frequency and histogram collection are switched on only for the attributes present,
			// each with the count the attribute holds.
			colgroup.setFromProfile();
			if (c.hasAttribute("numfreqvalues"))
				colgroup.setCollectFrequency(true, Integer.parseInt(c.getAttribute("numfreqvalues")));
			if (c.hasAttribute("numquantiles"))
				colgroup.setCollectHistogram(true, Integer.parseInt(c.getAttribute("numquantiles")));
			for (Element col = first(c, "column"); col != null; col = next(col, "column")) {
				RCColumn column = (RCColumn) WSAElementFactory.generate(RCColumn.class.getName());
				column.setName(XMLUtil.replaceXMLStringToString(col.getAttribute("name")));
				colgroup.addColumn(column);
			}
			table.addColgroup(colgroup);
		}
		Element indexes = first(t, "indexes");
		for (Element i = first(indexes, "index"); i != null; i = next(i, "index")) {
			RCIndex index = (RCIndex) WSAElementFactory.generate(RCIndex.class.getName());
			index.setFromProfile();
			index.setCreator(XMLUtil.replaceXMLStringToString(i.getAttribute("creator")));
			index.setName(XMLUtil.replaceXMLStringToString(i.getAttribute("name")));
			index.setKeycard(Boolean.parseBoolean(i.getAttribute("keycard")));
			// Each frequency or histogram child adds one pair, in document order.
			for (Element f = first(i, "frequency"); f != null; f = next(f, "frequency"))
				index.addFrequencyPair(Integer.parseInt(f.getAttribute("numcols")), Integer.parseInt(f.getAttribute("numfreqvalues")));
			for (Element h = first(i, "histogram"); h != null; h = next(h, "histogram"))
				index.addHistogramPair(Integer.parseInt(h.getAttribute("numcols")), Integer.parseInt(h.getAttribute("numquantiles")));
			table.addIndex(index);
		}
		return table;
	}

	/**
	 * Scans direct children only, skipping text and comment nodes; a null parent gives null, which
	 * lets callers chain through missing containers.
	 */
	private static Element first(Element parent, String name) {
		if (parent == null)
			return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(name))
				return (Element) n;
		return null;
	}

	/**
	 * Searches only the siblings after e; e must not be null.
	 */
	private static Element next(Element e, String name) {
		for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(name))
				return (Element) n;
		return null;
	}
}
