package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.luw.impl.WCCFilterImpl;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The filters of LUW workload sources as their CONDITION text in the source filter table: a
 * FILTER element holding one CONDITION element (LHS, OP, RHS) a condition, the form the filter
 * manager saves named filters in.
 */
public class WCCFilterManager {

	private static final String className = WCCFilterManager.class.getName();

	/**
	 * The filter of a source of this type named and described as given, with the conditions of its
	 * stored text (none when the text is null). A type the filter manager knows gets its filter;
	 * the others (workload, explain and event monitor tables ...) a WCC filter.
	 */
	public static Filter createFilter(String name, String description, SourceType sourceType, String xml) {
		List<Condition> conditions = readConditions(xml);
		FilterType filterType = SourceType.getFilterType(sourceType.toInt().intValue());
		Filter filter;
		if (filterType != null) {
			try {
				filter = FilterManager.createFilter(filterType, conditions);
			} catch (FilterCreateFailException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "createFilter", "fail to create the filter " + name);
				throw new IllegalArgumentException(e);
			}
		} else {
			filter = new WCCFilterImpl(conditions, sourceType);
		}
		filter.setName(name);
		filter.setDescription(description);
		return filter;
	}

	/** The text of the filter's conditions as createFilter reads it. */
	public static String toXML(Filter filter) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("FILTER");
			doc.appendChild(root);
			if (filter != null && filter.getConditions() != null) {
				for (Object o : filter.getConditions()) {
					Condition c = (Condition) o;
					Element e = doc.createElement("CONDITION");
					e.setAttribute("LHS", c.getLhs() == null ? "" : c.getLhs());
					e.setAttribute("OP", c.getOp() == null ? "" : c.getOp());
					e.setAttribute("RHS", c.getRhs() == null ? "" : c.getRhs());
					root.appendChild(e);
				}
			}
			StringWriter out = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Condition> readConditions(String xml) {
		List<Condition> conditions = new ArrayList<Condition>();
		if (xml == null || xml.trim().length() == 0) {
			return conditions;
		}
		try {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getElementsByTagName("CONDITION");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				conditions.add(new Condition(e.getAttribute("LHS"), e.getAttribute("OP"), e.getAttribute("RHS")));
			}
		} catch (Exception e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, "readConditions", "fail to read the filter conditions");
			throw new IllegalArgumentException(e);
		}
		return conditions;
	}
}
