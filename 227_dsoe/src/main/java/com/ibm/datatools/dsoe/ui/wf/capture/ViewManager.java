/*
 * Keeps user views as XML files at VIEW_PATH/<source type>/<name>.xml, and keeps each view's
 * stored filters in step through FilterManager as views are listed, deleted, loaded, saved and
 * copied. Loading parses the file into a View in one of three ways. Cache, catalog, QMF, QMFHPO
 * and LUW package views name filter files whose conditions are merged. Plan, statement and
 * function table views hold inline filter elements, and workload statement views hold inline
 * lhs/op/rhs conditions; every kind then has sort and column sections. Saving builds the DOM in
 * getXMLDocument, writes it with a Transformer and then saves the view's filters under the view
 * name. A separate lazily built cache maps template column names to data types and comments, read
 * from read-only template XML files.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.FilterNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.InvalidFilterTypeException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * The class is used to manager all views created by users.
 */
public class ViewManager {

	/**
	 * Passed as the class argument of every log and trace call in this class.
	 */
	private static final String CLASS_NAME = ViewManager.class.getName();

	/**
	 * The path which holds all views.
	 */
	public static final String VIEW_PATH = DSOEConstants.INPUT_PATH + File.separator
			+ "views";

	/**
	 * Column name to data type text from the PLANTABLE template; null until initialize runs, and
	 * values are cast to String when read.
	 */
	private static HashMap PLANTABLE_DATATYPE_MAP;

	/**
	 * Column name to data type text from the STMTTABLE template, filled by initialize.
	 */
	private static HashMap STMTTABLE_DATATYPE_MAP;

	/**
	 * Column name to data type text from the FUNCTABLE template, filled by initialize.
	 */
	private static HashMap FUNCTABLE_DATATYPE_MAP;

	/**
	 * Column name to comment for PLANTABLE; each comment is the template's key resolved through
	 * getResourceString, or the key itself when it cannot be resolved.
	 */
	private static HashMap PLANTABLE_COMMENT_MAP;

	/**
	 * Column name to resolved comment for STMTTABLE, filled together with the data type maps.
	 */
	private static HashMap STMTTABLE_COMMENT_MAP;

	/**
	 * Column name to resolved comment for FUNCTABLE, filled together with the data type maps.
	 */
	private static HashMap FUNCTABLE_COMMENT_MAP;

	/**
	 * Set by initialize; stays null when the bundle is missing, and getResourceString then returns
	 * every key unchanged.
	 */
	private static ResourceBundle bundle;

	/**
	 * list the view names by giving an input source type. The views are the XML files under
	 * VIEW_PATH\<source type>; the filter directories for the source type are created if needed.
	 * 
	 * @param sourceType
	 *            The input source type.
	 * @return The list of view names for the source type
	 */
	public static String[] listViewNames(ViewType sourceType) {
		final String METHOD_NAME = "listViewNames";
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.entryLogTrace(CLASS_NAME, METHOD_NAME,
					"Begin to list the view names for the type "
							+ sourceType.toString());
		}
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(
					CLASS_NAME,
					METHOD_NAME,
					"Try to list filter name in order to create needed directory to hold filter.");
		}

		// A CATALOG view owns two filters, a package one and a plan one, so both filter
		// directories are listed; the listed names are discarded, because the calls are made only
		// to have the directories created. A missing directory ends the method with an empty
		// array.
		if (sourceType == ViewType.CATALOG) {
			try {
				FilterManager.listFilterNames(FilterType.PACKAGE);
				FilterManager.listFilterNames(FilterType.PLAN);
			} catch (FilterDirectoryMissingException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME,
							"Failed to list filter names.");
				}

				return new String[0];
			}
		} else if (sourceType.getFilterType() != null) {
			try {
				FilterManager.listFilterNames(sourceType.getFilterType());
			} catch (FilterDirectoryMissingException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME,
							"Failed to list filter names.");
				}

				return new String[0];
			}
		}

		File viewDir = new File(VIEW_PATH + File.separator + sourceType.toString());

		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
					"Try to get the files under " + viewDir.toString());
		}

		// The view directory is created on first use; if mkdirs fails the caller gets an empty
		// array rather than an exception.
		if (!viewDir.exists()) {
			boolean dirCreated = false;

			dirCreated = viewDir.mkdirs();
			if (!dirCreated) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exitLogTrace(CLASS_NAME, METHOD_NAME,
							"The directory for the type of view is missing and can not be created");
				}
				return new String[0];
			}
		}

		XMLFileFilter cateFilter = new XMLFileFilter("xml");

		String[] viewFiles = viewDir.list(cateFilter);

		String[] viewNames = new String[viewFiles.length];
		for (int i = 0, n = viewNames.length; i < n; i++) {
			// Cuts the name at the last dot, so "Default.xml" becomes "Default" and "a.b.xml"
			// becomes "a.b".
			viewNames[i] = viewFiles[i].substring(0, viewFiles[i].lastIndexOf("."));
		}
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.exitLogTrace(CLASS_NAME, METHOD_NAME,
					"Succeeded to list the view names for the type "
							+ sourceType.toString());
		}

		return viewNames;
	}

	/**
	 * delete a view with given name and source type.
	 * 
	 * @param sourceType
	 *            The source type of the view
	 * @param name
	 *            The name of the view to be deleted.
	 * @return true if view deleted successfully, false otherwise.
	 */
	public static boolean deleteView(ViewType sourceType, String name) {
		final String METHOD_NAME = "deleteView";

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.entryLogTrace(CLASS_NAME, METHOD_NAME,
					"Begin to delete the view " + name + " with source type "
							+ sourceType.toString());
		}
		// Same VIEW_PATH/<type>/<name>.xml layout that loadView and saveView use.
		File viewToBeDeleted = new File(VIEW_PATH + File.separator
				+ sourceType.toString() + File.separator + name + ".xml");

		// Filters are only touched after the view file is gone; a missing file makes delete return
		// false, and then no filter is deleted.
		if (viewToBeDeleted.delete()) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME,
						"Succeeded to delete the view file, continue to delete its related filters.");
			}

			FilterType filterType = sourceType.getFilterType();
			if (sourceType == ViewType.CATALOG) {
				// Both deletions run before the result is checked, so a failed plan filter delete
				// still lets the package filter be deleted; the method returns true only when both
				// succeed.
				boolean del1 = FilterManager.deleteFilter(FilterType.PLAN, name);
				boolean del2 = FilterManager.deleteFilter(FilterType.PACKAGE, name);
				if (del1 && del2) {
					return true;
				} else {
					return false;
				}
			} else if (filterType != null) {
				// For single-filter types the result is exactly the filter deletion result.
				return FilterManager.deleteFilter(filterType, name);
			}
			// A type with no filter type needs only its file removed.
			return true;
		} else {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exitLogTrace(CLASS_NAME, METHOD_NAME,
						"Failed to delete the view");
			}
			return false;
		}
	}

	/**
	 * A new view of the source at the DB2 version, not yet saved: the source's initial conditions
	 * and statement list columns at that version, no sort (a workload's new statement filter).
	 */
	public static View createView(ViewType type, int db2Version) {
		// The sort array is empty rather than null, because getXMLDocument loops over sortColumns
		// directly.
		View view = new View(type, type.getInitCondtions(db2Version), new SortColumn[0],
				type.getViewColumns(db2Version));
		view.db2Version = db2Version;
		return view;
	}

	/**
	 * load a view by giving the source type and view name.
	 * 
	 * @param type
	 *            The view type.
	 * @param name
	 *            The name of the view
	 * @return The corresponding view object
	 */
	public static View loadView(ViewType type, String name) {

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.entryLogTrace(CLASS_NAME, "loadView",
					"Begin to load view with given name " + name
							+ " and source type " + type.toString());
		}
		File file = new File(VIEW_PATH + File.separator + type.toString()
				+ File.separator + name + ".xml");
		// A missing file and a file that fails to parse both end in the null return below.
		if (file.exists()) {
			View view = parseViewXMLFile(type, file);
			if (view != null) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exitLogTrace(CLASS_NAME, "loadView",
							"Succeeded to load view with given name " + name
									+ " and source type " + type.toString());
				}

				// Filters are built from the parsed view before the optional resave below.
				view.makeFilters();

				// modified is set by parseViewXMLFile when a CATALOG column named EXPLAIN is
				// renamed to EXPLAINABLE. It is cleared and the file saved again so the stored
				// name is rewritten. A failed save is only logged, and the loaded view is still
				// returned.
				if (view.modified) {
					view.modified = false;
					try {
						saveView(view);
					} catch (OSCIOException e) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionLogTrace(e, CLASS_NAME, "loadView",
									"");
						}
					}
				}

				return view;
			}
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.exitLogTrace(CLASS_NAME, "loadView",
					"Failed to load view with given name " + name
							+ " and source type " + type.toString());
		}
		return null;

	}

	/**
	 * Returns the data of the first CDATA child of the first descendant element with that tag,
	 * searching all depths. It returns "" when e is null, the tag is absent or the element has no
	 * CDATA child; plain text children are ignored. For example, <op><![CDATA[=]]></op> gives "=",
	 * and <op>=</op> gives "". getXMLDocument writes every inline value as CDATA for this reason.
	 */
	private static String getText(Element e, String name) {
		if (e == null) {
			return "";
		}
		NodeList nodes = e.getElementsByTagName(name);
		if (nodes != null && nodes.getLength() > 0) {
			Element el = (Element) nodes.item(0);
			NodeList nl = el.getChildNodes();
			if (nl != null) {
				int nlLength = nl.getLength();
				for (int i = 0; i < nlLength; i++) {
					if (nl.item(i).getNodeType() == Node.CDATA_SECTION_NODE) {
						return ((Text) nl.item(i)).getData();
					}
				}
				return "";
			}
		}
		return "";
	}

	/*
	 * Creates a document builder factory which does not resolve external entities or DTDs.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		try {
			// The three features share one try block, so a parser that rejects the first feature
			// skips the other two as well.
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features, keep its defaults
		}
		return builderFactory;
	}

	/**
	 * Builds a View from one view file and returns null after logging any parse, I/O or parser
	 * configuration failure. Filter references are resolved through FilterManager as it goes.
	 */
	private static View parseViewXMLFile(ViewType type, File file) {

		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.entryTraceOnly(CLASS_NAME, "parseViewXMLFile",
					"Begin to parse the view XML file " + file.getAbsolutePath());
		}
		try {
			DocumentBuilderFactory builderFactory = newDocumentBuilderFactory();
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document document = builder.parse(file);
			Element root = document.getDocumentElement();

			View view = new View(type);
			view.name = root.getAttribute("name");
			view.qualifier = root.getAttribute("qualifier");
			try {
				// A missing or non-numeric limit throws NumberFormatException (an absent attribute
				// reads as ""), which leaves the limit the View already had.
				view.limit = Integer.parseInt(root.getAttribute("limit"));
			} catch (NumberFormatException e) {
			}
			// parseBoolean("") is false, so a missing sp or default attribute reads as false.
			view.useSP = Boolean.parseBoolean(root.getAttribute("sp"));
			view.predefined = Boolean.parseBoolean(root.getAttribute("default"));
			// These types store only references to filter files; their conditions come from
			// loading each named filter.
			if (type == ViewType.CACHE || type == ViewType.CATALOG
					|| type == ViewType.QMF || type == ViewType.QMFHPO
					|| type == ViewType.LUWPACKAGE) {
				// parse the filter element
				NodeList nodes = root.getElementsByTagName("filter");
				List<Condition> list = new ArrayList<Condition>();
				List<String> names = new ArrayList<String>();
				for (int i = 0; i < nodes.getLength(); i++) {
					Element node = (Element) nodes.item(i);
					String filterType = node.getAttribute("type");
					String filterName = node.getAttribute("name");
					// The type attribute is matched against FilterType names; an unmatched type
					// leaves filter null and the entry adds nothing.
					try {
						Filter filter = null;

						if (FilterType.CACHE.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.CACHE, filterName);
						} else if (FilterType.QMF.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.QMF, filterName);
						} else if (FilterType.QMFHPO.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.QMFHPO, filterName);
						} else if (FilterType.PACKAGE.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.PACKAGE, filterName);
						} else if (FilterType.PLAN.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.PLAN, filterName);
						} else if (FilterType.LUWPACKAGE.toString().equals(filterType)) {
							filter = FilterManager.loadFilter(FilterType.LUWPACKAGE, filterName);
						}
						if (filter != null) {
							List conds = filter.getConditions();
							for (int j = 0; j < conds.size(); j++) {
								Condition cond = (Condition) conds.get(j);
								// An lhs of MEETALLANDDEP is renamed by filter type, to
								// MEETPACKDEPALL for a package filter and MEETPLANDEPALL for any
								// other, before the duplicate check below.
								if ("MEETALLANDDEP".equalsIgnoreCase(cond.getLhs())) {
									if (filter.getType() == FilterType.PACKAGE) {
										cond.setLhs("MEETPACKDEPALL");
									} else {
										cond.setLhs("MEETPLANDEPALL");
									}
								}
								// Conditions are de-duplicated by lhs across all referenced
								// filters, and the first one met in document order wins. If plan
								// and package filters both hold lhs "OWNER" and the plan filter is
								// listed first, only its condition is kept.
								if (!names.contains(cond.getLhs())) {
									list.add(cond);
									names.add(cond.getLhs());
								}
							}
						}
					} catch (FilterNotFoundException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "parseViewXMLFile",
									"");
						}
						continue;
					} catch (XMLParserFailException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "parseViewXMLFile",
									"");
						}
						continue;
					} catch (InvalidFilterTypeException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "parseViewXMLFile",
									"");
						}
						continue;
					} catch (FilterCreateFailException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "parseViewXMLFile",
									"");
						}
						continue;
					}
				}
				// The merged conditions replace view.conditions; with no usable filter this is an
				// empty array.
				view.conditions = list.toArray(new Condition[list.size()]);
			} else if (type == ViewType.PLANTABLE || type == ViewType.STMTTABLE
					|| type == ViewType.FUNCTABLE) {
				// parse the filter element
				NodeList nodes = root.getElementsByTagName("filter");
				List<PlanTableFilterElement> list = new ArrayList<PlanTableFilterElement>();
				// Inline elements are read only when there is exactly one filter element; none or
				// several give an empty elements array.
				if (nodes.getLength() == 1) {
					Element filter = (Element) nodes.item(0);
					nodes = filter.getElementsByTagName("element");
					for (int i = 0; i < nodes.getLength(); i++) {
						Element el = (Element) nodes.item(i);

						// Missing child tags come back as "" from getText, and an empty data type
						// falls back to VARCHAR in getDataType.
						PlanTableFilterElement ptfe = new PlanTableFilterElement(
								getText(el, "name"), getText(el, "colname"),
								getDataType(getText(el, "datatype")));
						ptfe.setOperator(getText(el, "op"));
						ptfe.setValue(getText(el, "value"));
						ptfe.setLogicalOperator(getText(el, "lop"));

						list
								.add(ptfe);
					}
				}
				view.elements = list.toArray(new PlanTableFilterElement[list.size()]);
			} else if (type == ViewType.WORKLOAD_STMT) {
				NodeList nodes = root.getElementsByTagName("filter");
				List<Condition> list = new ArrayList<Condition>();
				// The same single-filter rule applies; each element becomes a Condition from its
				// lhs, op and rhs CDATA text.
				if (nodes.getLength() == 1) {
					Element filter = (Element) nodes.item(0);
					nodes = filter.getElementsByTagName("element");
					for (int i = 0; i < nodes.getLength(); i++) {
						Element el = (Element) nodes.item(i);

						Condition cond = new Condition(getText(el, "lhs"),
								getText(el, "op"), getText(el, "rhs"));
						list.add(cond);
					}
				}
				view.conditions = list.toArray(new Condition[list.size()]);
			}

			// parse the sort elements
			NodeList nodes = ((Element) root.getElementsByTagName("sort").item(0))
					.getElementsByTagName("column");
			// The root must contain a sort element and a columns element. Without them item(0) is
			// null and the chained call above throws a NullPointerException, which none of the
			// catch clauses below handle.
			List list = new ArrayList();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);

				String name = node.getAttribute("name");
				String direction = node.getAttribute("direction");
				// Only the exact text "ASC" means ascending; "asc", "DESC" or a missing attribute
				// all give a descending column.
				if ("ASC".equals(direction)) {
					list.add(new SortColumn(name, true));
				} else {
					list.add(new SortColumn(name, false));
				}
			}
			view.sortColumns = (SortColumn[]) list.toArray(new SortColumn[list.size()]);
			// parse the view columns elements
			nodes = ((Element) root.getElementsByTagName("columns").item(0))
					.getElementsByTagName("column");

			list = new ArrayList();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				String name = node.getAttribute("name");
				// A CATALOG column named EXPLAIN, in any case, is stored as EXPLAINABLE; modified
				// makes loadView write the corrected file back.
				if (type == ViewType.CATALOG && "EXPLAIN".equalsIgnoreCase(name)) {
					name = "EXPLAINABLE";
					view.modified = true;
				}
				list.add(name);
				// parse the width of column
				String width = node.getAttribute("width");
				// getAttribute returns "" rather than null for a missing width, so the null check
				// lets it through. parseInt("") then throws and is caught, leaving -1; "120"
				// stores 120. The width is keyed by the possibly renamed column name.
				int value = -1;
				if (width != null) {
					try {
						value = Integer.parseInt(width);
					} catch (NumberFormatException e) {

					}
				}
				view.setColumnWidth(name, value);
			}
			view.viewColumns = (String[]) list.toArray(new String[list.size()]);

			return view;
		} catch (SAXException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "parseViewXMLFile",
						"Failed to parse the view XML file "
								+ file.getAbsolutePath());
			}
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "parseViewXMLFile",
						"Failed to parse the view XML file "
								+ file.getAbsolutePath());
			}
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "parseViewXMLFile",
						"Failed to parse the view XML file "
								+ file.getAbsolutePath());
			}
		} catch (FactoryConfigurationError e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "parseViewXMLFile",
						"Failed to parse the view XML file "
								+ file.getAbsolutePath());
			}
		}

		return null;
	}

	/**
	 * Matches the text against each constant's toString, so text written by getXMLDocument from
	 * getDataType().toString() maps back to the same constant. Unknown text, "" or null gives
	 * VARCHAR.
	 */
	private static ParaType getDataType(String type) {
		if (ParaType.BIGDECIMAL.toString().equals(type)) {
			return ParaType.BIGDECIMAL;
		}
		if (ParaType.BLOB.toString().equals(type)) {
			return ParaType.BLOB;
		}
		if (ParaType.BOOLEAN.toString().equals(type)) {
			return ParaType.BOOLEAN;
		}
		if (ParaType.CHAR.toString().equals(type)) {
			return ParaType.CHAR;
		}
		if (ParaType.CLOB.toString().equals(type)) {
			return ParaType.CLOB;
		}
		if (ParaType.DATE.toString().equals(type)) {
			return ParaType.DATE;
		}
		if (ParaType.DOUBLE.toString().equals(type)) {
			return ParaType.DOUBLE;
		}
		if (ParaType.FLOAT.toString().equals(type)) {
			return ParaType.FLOAT;
		}
		if (ParaType.INTEGER.toString().equals(type)) {
			return ParaType.INTEGER;
		}
		if (ParaType.LONG.toString().equals(type)) {
			return ParaType.LONG;
		}
		if (ParaType.SHORT.toString().equals(type)) {
			return ParaType.SHORT;
		}
		if (ParaType.STRING_ARRAY.toString().equals(type)) {
			return ParaType.STRING_ARRAY;
		}
		if (ParaType.TIME.toString().equals(type)) {
			return ParaType.TIME;
		}
		if (ParaType.TIMESTAMP.toString().equals(type)) {
			return ParaType.TIMESTAMP;
		}
		if (ParaType.VARCHAR.toString().equals(type)) {
			return ParaType.VARCHAR;
		}
		return ParaType.VARCHAR;
	}

	/**
	 * save the view to the path under VIEW_PATH\<type> and save its filters.
	 * 
	 * @param view
	 *            The view to be saved
	 * @throws OSCIOException
	 */
	public static void saveView(View view) throws OSCIOException {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.entryLogTrace(CLASS_NAME, "saveView",
					"Begin to save the view named " + view.name);
		}
		// getXMLDocument returns null when no document builder can be made; then nothing is
		// written and no exception is thrown.
		Document document = getXMLDocument(view);

		File file = new File(VIEW_PATH + File.separator + view.type.toString()
				+ File.separator + view.name + ".xml");

		// The type directory is created before writing, so the first save of a new type has
		// somewhere to go.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		if (document != null) {
			try {
				javax.xml.transform.TransformerFactory transformerFactory = TransformerFactory
						.newInstance();
				javax.xml.transform.Transformer transformer = transformerFactory
						.newTransformer();
				// Indented output keeps the file readable; the parser reads it the same way either
				// way.
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				javax.xml.transform.dom.DOMSource domSource = new DOMSource(document);
				javax.xml.transform.stream.StreamResult streamResult = new StreamResult(
						file);
				transformer.transform(domSource, streamResult);
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASS_NAME, "saveView",
							"Succeeded to save the view into file " + file.getAbsolutePath());
				}

				// Filters are saved only after the view file has been written. The first failing
				// filter is rethrown, leaving later filters unsaved while the new view file stays
				// on disk.
				List filters = view.getFilters();

				for (int i = 0; i < filters.size(); i++) {
					Filter filter = (Filter) filters.get(i);
					try {
						FilterManager.saveFilter(filter, view.name);
					} catch (OSCIOException e) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveView",
									"Failed to save filter");
						}
						throw e;
					}
				}
			} catch (TransformerConfigurationException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveView",
							"Failed to save the view");
				}
				throw new OSCIOException(e, new OSCMessage("01010603",
						view.name + ".xml"));
			} catch (TransformerException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveView",
							"Failed to save the view");
				}
				throw new OSCIOException(e, new OSCMessage("01010603",
						view.name + ".xml"));
			} catch (TransformerFactoryConfigurationError e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveView",
							"Failed to save the view");
				}
				throw new OSCIOException(e, new OSCMessage("01010603",
						view.name + ".xml"));
			}
		}
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.exitLogTrace(CLASS_NAME, "saveView", "Failed to save the view");
		}

	}

	/**
	 * Save the view to another one. By performing the save as operation, the new view name will be
	 * created and so do the filters.
	 * 
	 * @param view
	 *            The view to be saved as another one.
	 * @param name
	 *            The new view name
	 * @return The new view if saveAs succeed, null otherwise.
	 * @throws OSCIOException
	 */
	public static View saveAsView(View view, String name) throws OSCIOException {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.entryLogTrace(CLASS_NAME, "saveAsView",
					"Begin to save as the view with name "
							+ view.name
							+ " to another view with new name " + name);
		}

		// Names are compared ignoring case, so saving "MyView" as "myview" returns null and writes
		// nothing.
		if (view.name.equalsIgnoreCase(name)) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exitLogTrace(CLASS_NAME, "saveAsView",
						"Failed to save the view as a new one because the new name is same as the old one.");
			}
			return null;
		}

		View copiedView = new View(view.type, view.conditions, view.sortColumns,
				view.viewColumns);
		copiedView.name = name;
		copiedView.limit = view.limit;
		copiedView.qualifier = view.qualifier;
		// elements is assigned by reference, so the copy and the original share the same array.
		copiedView.elements = view.elements;
		copiedView.useSP = view.useSP;
		// A copy is never marked as a default view, whatever the original was.
		copiedView.predefined = false;

		// Writes the copy's file and the copy's own filters before the original's filters are
		// stored under the new name.
		saveView(copiedView);

		List filters = view.getFilters();

		for (int i = 0; i < filters.size(); i++) {
			Filter filter = (Filter) filters.get(i);
			try {
				// the filter saved under the copy's name (saveAsFilter of another version)
				FilterManager.saveFilter(filter, name);
			} catch (OSCIOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveAsView",
							"Failed to save as the view's filters");
				}
			}
		}

		return copiedView;
	}

	/*
	 * Get the XML document which representing the view object.
	 * 
	 * @param view the view object.
	 * 
	 * @return The XML document instance.
	 */
	private static Document getXMLDocument(View view) {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.entryTraceOnly(CLASS_NAME, "getXMLDocument",
					"Begin to construct the XML document for the view "
							+ view.name);
		}
		// Stays null when the builder cannot be created, which saveView treats as nothing to
		// write.
		Document document = null;
		try {
			DocumentBuilderFactory documentFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
			document = documentBuilder.newDocument();
			Element root = document.createElement("view");
			document.appendChild(root);
			root.setAttribute("name", view.name);
			root.setAttribute("limit", String.valueOf(view.limit));
			// A null qualifier is left out; parseViewXMLFile then reads it back as "", not null.
			if (view.qualifier != null) {
				root.setAttribute("qualifier", view.qualifier);
			}
			root.setAttribute("sp", String.valueOf(view.useSP));
			root.setAttribute("default", String.valueOf(view.predefined));
			ViewType type = view.type;
			if (type == ViewType.CACHE || type == ViewType.CATALOG
					|| type == ViewType.QMF || type == ViewType.QMFHPO
					|| type == ViewType.LUWPACKAGE) {
				// Only each filter's name and type are written; the conditions live in the filter
				// files that FilterManager saves.
				List filters = view.getFilters();
				for (int i = 0; i < filters.size(); i++) {
					Filter filter = (Filter) filters.get(i);
					Element filterElement = document.createElement("filter");

					filterElement.setAttribute("name", filter.getName());
					filterElement.setAttribute("type", filter.getType().toString());
					root.appendChild(filterElement);
				}
			} else if (type == ViewType.PLANTABLE || type == ViewType.STMTTABLE
					|| type == ViewType.FUNCTABLE) {
				Element filterElement = document.createElement("filter");
				root.appendChild(filterElement);
				// Each inline element gets six CDATA children in the fixed order name, colname,
				// datatype, op, value, lop, which is what parseViewXMLFile reads back through
				// getText.
				for (int i = 0; i < view.elements.length; i++) {
					PlanTableFilterElement ptfe = (PlanTableFilterElement) view.elements[i];
					Element element = document.createElement("element");
					filterElement.appendChild(element);
					Element name = document.createElement("name");
					Element colname = document.createElement("colname");
					Element datatype = document.createElement("datatype");
					Element op = document.createElement("op");
					Element value = document.createElement("value");
					Element lop = document.createElement("lop");
					element.appendChild(name);
					element.appendChild(colname);
					element.appendChild(datatype);
					element.appendChild(op);
					element.appendChild(value);
					element.appendChild(lop);

					name.appendChild(document.createCDATASection(ptfe.getName()));
					colname.appendChild(document.createCDATASection(ptfe.getColName()));
					datatype.appendChild(document.createCDATASection(ptfe.getDataType()
							.toString()));
					op.appendChild(document.createCDATASection(ptfe.getOperator()));
					value.appendChild(document.createCDATASection(ptfe.getValue()));
					lop.appendChild(document.createCDATASection(ptfe.getLogicalOperator()));
				}
			} else if (ViewType.WORKLOAD_STMT == type) {
				// Workload statement conditions are stored inline as lhs, op and rhs CDATA
				// children.
				Element filterElement = document.createElement("filter");
				root.appendChild(filterElement);
				for (int i = 0; i < view.conditions.length; i++) {
					Condition ptfe = (Condition) view.conditions[i];
					Element element = document.createElement("element");
					filterElement.appendChild(element);
					Element name = document.createElement("lhs");
					Element op = document.createElement("op");
					Element value = document.createElement("rhs");
					element.appendChild(name);
					element.appendChild(op);
					element.appendChild(value);

					name.appendChild(document.createCDATASection(ptfe.getLhs()));
					op.appendChild(document.createCDATASection(ptfe.getOp()));
					value.appendChild(document.createCDATASection(ptfe.getRhs()));
				}
			}

			// The sort element is always written, even when empty, because parseViewXMLFile
			// requires it.
			Element sortElement = document.createElement("sort");
			root.appendChild(sortElement);
			for (SortColumn column : view.sortColumns) {
				Element columnElement = document.createElement("column");
				columnElement.setAttribute("name", column.name);
				if (column.asc) {
					columnElement.setAttribute("direction", "ASC");
				} else {
					columnElement.setAttribute("direction", "DESC");
				}
				sortElement.appendChild(columnElement);
			}

			// Each view column carries its width from getColumnWidth, which parseViewXMLFile
			// restores through setColumnWidth.
			Element viewElement = document.createElement("columns");
			root.appendChild(viewElement);
			for (String viewColumn : view.viewColumns) {
				Element columnElement = document.createElement("column");
				columnElement.setAttribute("name", viewColumn);
				columnElement.setAttribute("width", String.valueOf(view
						.getColumnWidth(viewColumn)));
				viewElement.appendChild(columnElement);
			}
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exitTraceOnly(CLASS_NAME, "getXMLDocument",
						"Succeeded to construct the XML document for the view "
								+ view.name);
			}
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getXMLDocument",
						"Failed to construct the XML document for the view "
								+ view.name);
			}
		} catch (FactoryConfigurationError e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getXMLDocument",
						"Failed to construct the XML document for the view "
								+ view.name);
			}
		}

		return document;

	}

	/**
	 * Returns the key itself when the bundle is null or lacks the key, so a template comment
	 * "COL_COMMENT" with no bundle entry is shown as "COL_COMMENT".
	 */
	private static String getResourceString(String key) {
		try {
			return bundle != null ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Loads the bundle first, so comments can be resolved, and then each template in turn,
	 * replacing all six maps. Every map is assigned a new HashMap even when its template is empty,
	 * so once this has run none is null and the getters do not call it again.
	 */
	private static void initialize() {
		try {
			// A missing bundle is not an error; comments then stay as their raw keys.
			bundle = ResourceBundle.getBundle("com.ibm.datatools.dsoe.resource.PLAN");
		} catch (MissingResourceException e) {
			bundle = null;
		}

		PlanTableFilterTemplate[] templates = load(ViewType.PLANTABLE);
		PLANTABLE_DATATYPE_MAP = new HashMap();
		PLANTABLE_COMMENT_MAP = new HashMap();

		// A column name listed twice in a template keeps the later entry's data type and comment.
		for (int i = 0; i < templates.length; i++) {
			PLANTABLE_DATATYPE_MAP
					.put(templates[i].getColname(), templates[i].getDatatype());
			PLANTABLE_COMMENT_MAP.put(templates[i].getColname(),
					getResourceString(templates[i].getComment()));
		}

		templates = load(ViewType.STMTTABLE);
		STMTTABLE_DATATYPE_MAP = new HashMap();
		STMTTABLE_COMMENT_MAP = new HashMap();
		for (int i = 0; i < templates.length; i++) {
			STMTTABLE_DATATYPE_MAP
					.put(templates[i].getColname(), templates[i].getDatatype());

			STMTTABLE_COMMENT_MAP.put(templates[i].getColname(),
					getResourceString(templates[i].getComment()));
		}

		templates = load(ViewType.FUNCTABLE);
		FUNCTABLE_DATATYPE_MAP = new HashMap();
		FUNCTABLE_COMMENT_MAP = new HashMap();
		for (int i = 0; i < templates.length; i++) {
			FUNCTABLE_DATATYPE_MAP
					.put(templates[i].getColname(), templates[i].getDatatype());
			FUNCTABLE_COMMENT_MAP.put(templates[i].getColname(),
					getResourceString(templates[i].getComment()));
		}
	}

	/**
	 * Reads <type>.xml from the Template folder under CONFIG_PATH_READONLY, which must end with a
	 * separator since "Input" is appended directly. A missing file or any parse failure gives an
	 * empty array, so the maps end up empty rather than null.
	 */
	private static PlanTableFilterTemplate[] load(ViewType type) {
		String path = DSOEConstants.CONFIG_PATH_READONLY + "Input" + File.separator
				+ "views" + File.separator + "Template" + File.separator
				+ type.toString() + ".xml";
		File file = new File(path);
		if (!file.exists()) {
			return new PlanTableFilterTemplate[0];
		}
		try {
			List<PlanTableFilterTemplate> list = new ArrayList<PlanTableFilterTemplate>();
			DocumentBuilderFactory builderFactory = newDocumentBuilderFactory();
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document document = builder.parse(file);
			Element root = document.getDocumentElement();
			// Takes every element descendant of the root, at any depth, and reads its colname,
			// datatype and comment CDATA.
			NodeList nodes = root.getElementsByTagName("element");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element el = (Element) nodes.item(i);
				list.add(new PlanTableFilterTemplate(getText(el, "colname"),
						getText(el, "datatype"), getText(el, "comment")));
			}
			return list
					.toArray(new PlanTableFilterTemplate[list.size()]);
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "load",
						"Failed to load the template xml file for "
								+ type.toString());
			}
		} catch (FactoryConfigurationError e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "load",
						"Failed to load the template xml file for "
								+ type.toString());
			}
		} catch (SAXException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "load",
						"Failed to load the template xml file for "
								+ type.toString());
			}
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "load",
						"Failed to load the template xml file for "
								+ type.toString());
			}
		}
		return new PlanTableFilterTemplate[0];
	}

	/**
	 * Get the data type for special column in table.
	 * 
	 * @param type
	 *            the view source type
	 * @param lhs
	 *            the column name.
	 * @return the data type of the column as defined in the table xml file in template folder.
	 */
	public static String getColumnDataType(ViewType type, String lhs) {
		// The first lookup builds all six maps through initialize.
		if (PLANTABLE_DATATYPE_MAP == null || STMTTABLE_DATATYPE_MAP == null
				|| FUNCTABLE_DATATYPE_MAP == null) {
			initialize();
		}
		// A column absent from the map returns null from HashMap.get, while a type other than the
		// three table types returns ""; for example, a CACHE type always gives "".
		if (type == ViewType.PLANTABLE) {
			if (PLANTABLE_DATATYPE_MAP == null) {
				return "";
			}
			return (String) PLANTABLE_DATATYPE_MAP.get(lhs);
		} else if (type == ViewType.STMTTABLE) {
			if (STMTTABLE_DATATYPE_MAP == null) {
				return "";
			}
			return (String) STMTTABLE_DATATYPE_MAP.get(lhs);
		} else if (type == ViewType.FUNCTABLE) {
			if (FUNCTABLE_DATATYPE_MAP == null) {
				return "";
			}
			return (String) FUNCTABLE_DATATYPE_MAP.get(lhs);
		}
		return "";
	}

	/**
	 * getting the column comment defined in table xml file in template folder.
	 * 
	 * @param type
	 *            the view source type
	 * @param lhs
	 *            the column name in the xml
	 * @return the comment related to the lhs property.
	 */
	public static String getColumnComment(ViewType type, String lhs) {
		// Shares initialize with getColumnDataType, so a call to either builds both the data type
		// maps and the comment maps.
		if (PLANTABLE_COMMENT_MAP == null || STMTTABLE_COMMENT_MAP == null
				|| FUNCTABLE_COMMENT_MAP == null) {
			initialize();
		}
		// As with data types, an unknown column name gives null and a non-table type gives "".
		if (type == ViewType.PLANTABLE) {
			if (PLANTABLE_COMMENT_MAP == null) {
				return "";
			}
			return (String) PLANTABLE_COMMENT_MAP.get(lhs);
		} else if (type == ViewType.STMTTABLE) {
			if (STMTTABLE_COMMENT_MAP == null) {
				return "";
			}
			return (String) STMTTABLE_COMMENT_MAP.get(lhs);
		} else if (type == ViewType.FUNCTABLE) {
			if (FUNCTABLE_COMMENT_MAP == null) {
				return "";
			}
			return (String) FUNCTABLE_COMMENT_MAP.get(lhs);
		}
		return "";
	}
}
