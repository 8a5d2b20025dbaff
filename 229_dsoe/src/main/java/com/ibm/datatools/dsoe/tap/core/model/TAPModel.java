/*
 * Holds a plan tree of TAPRowData rows, the query texts and the UI metadata, and moves them to and
 * from XML. load(String) parses a file with DOCTYPE declarations refused and passes the root
 * element to load(Element), which fills the metadata, the query texts and the rows. save writes a
 * Tapinfo root with optional query texts, a Metadata block limited to operators present in the
 * rows, and each row's own XML. The last entry of the row list is treated as the tree root:
 * getTreeData, getListData and the metadata filter all start from it.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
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
import org.xml.sax.SAXException;

public class TAPModel extends TAPData {

	private static final String className = TAPModel.class.getName();

	/**
	 * Rows in the order they were loaded; getTreeData and getListData take the last entry as the
	 * root whose children reach the other rows.
	 */
	private List<TAPRowData> data = null;

	/**
	 * Column and operator display configuration. It is null after the no-argument constructor
	 * until load meets a Metadata element, so getColumns and getOperatorConfigurationInfos throw
	 * NullPointerException before then, while save just leaves out the Metadata block.
	 */
	private UIConfigurationRegister.Metadata metadata = null;
	private String dbplatform = "";

	private String optimizedText;
	private String originalText;
	private String explainedSQLText;
	/**
	 * Formatted query as separate lines: load splits the "P" query text on newlines, and save
	 * joins the lines back with a newline after each.
	 */
	private String[] optimizedFormattedText;

	/**
	 * @param data the data to set
	 */
	public void setData(List<TAPRowData> data)
	{
		this.data = data;
	}

	/**
	 * Leaves metadata null and dbplatform empty until load or the setters fill them.
	 */
	public TAPModel()
	{
		super(null);
		data = new ArrayList<TAPRowData>();
	}

	public UIConfigurationRegister.Metadata getMetadata()
	{
		return metadata;
	}

	public String getDbplatform() {
		return dbplatform;
	}

	public void setDbplatform(String dbplatform) {
		this.dbplatform = dbplatform;
	}

	public String getOptimizedText() {
		return optimizedText;
	}

	public void setOptimizedText(String optimizedText) {
		this.optimizedText = optimizedText;
	}

	public String getOriginalText() {
		return originalText;
	}

	public void setOriginalText(String originalText) {
		this.originalText = originalText;


	}

	public String getExplainedSQLText() {
		return explainedSQLText;
	}

	public void setExplainedSQLText(String explainedSQLText) {
		this.explainedSQLText = explainedSQLText;
	}

	public String[] getOptimizedFormattedText() {
		return optimizedFormattedText;
	}

	public void setOptimizedFormattedText(String[] optimizedFormattedText) {
		this.optimizedFormattedText = optimizedFormattedText;
	}

	public TAPModel(String confFileName)
	{
		super(null);
		// Metadata is taken from the shared register, looked up by configuration file name.
		metadata = UIConfigurationRegister.getInstance().getMetadata(confFileName);
		data = new ArrayList<TAPRowData>();
	}

	public TAPModel(String dbPlatform, String dbVersion)
	{
		super(null);
		this.dbplatform = dbPlatform;
		// Metadata is chosen by platform and version; the platform is also kept, so getDbplatform
		// works without a load.
		metadata = UIConfigurationRegister.getInstance().getMetadata(dbPlatform, dbVersion);
		data = new ArrayList<TAPRowData>();
	}

	public List<TAPColumnInfo> getColumns()
	{
		return metadata.getColumnInfos();
	}

	public Map<String, UIConfigurationRegister.OperatorConfigurationInfo> getOperatorConfigurationInfos()
	{
		return metadata.getOperatorConfigurationInfos();
	}

	public List<TAPRowData> getData()
	{
		return data;
	}

	/**
	 * With exactly one row the backing list itself is returned, so changes to the result change
	 * the model; otherwise a new one-element list holds only the last row, the root.
	 */
	public List<TAPRowData> getTreeData()
	{
		if (data.size() == 1)
			return data;
		List<TAPRowData> root = new ArrayList<TAPRowData>();
		root.add(data.get(data.size() - 1));
		return root;
	}

	/**
	 * Flattens the tree under the last row in post order, children before parents, so the root
	 * comes last. Example: root R with children A (which has child A1) and B gives A1, A, B, R.
	 * Rows not reachable from the last row are left out, and an empty model gives an empty list.
	 */
	public List<TAPRowData> getListData()
	{
		List<TAPRowData> dataList = new ArrayList<TAPRowData>();
		if (data.size() == 0)
			return dataList;

		TAPRowData root = data.get(data.size() - 1);
		postOrderTranverseDataTree(root, dataList);
		return dataList;
	}

	public boolean load(Element element)
	{
		String methodName = "load from element"; //$NON-NLS-1$
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to load from element ");

		// Rows are cleared before the null check, so a null element still empties the rows while
		// keeping the previous metadata, platform and texts.
		data.clear();

		// check the input is not null object
		if (element == null) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, "element is null");
			return false;
		}

		//get the db platform attribute value

		dbplatform = element.getAttribute("dbplatform");
		// An absent dbplatform attribute yields an empty string from getAttribute, overwriting any
		// platform set before.
		NodeList nodes = element.getChildNodes();

		if (nodes != null && nodes.getLength() > 0) {

			int count = nodes.getLength();

			// Only direct children are examined; non-element nodes and elements with other names
			// are skipped. If several Metadata elements appear, the last one wins.
			for (int i = 0; i < count; i++) {
				Node node = nodes.item(i);
				// get Metadata information

				if ((node != null) && node.getNodeType() == Node.ELEMENT_NODE
						&& node.getNodeName().equals("Metadata")) {
					Element elem = (Element) node;
					metadata = UIConfigurationRegister.getInstance().getMetadata(elem);
					continue;
				}
				// get the query texts
				else if ((node != null) && node.getNodeType() == Node.ELEMENT_NODE
						&& node.getNodeName().equals("Querys")) {

					// getElementsByTagName searches all descendants of Querys, not only its direct
					// children.
					NodeList queryNodes = ((Element) node).getElementsByTagName("Query");
					int size = queryNodes.getLength();

					for (int j = 0; j < size; j++) {
						Element qe = (Element) queryNodes.item(j);

						// Type codes match case-insensitively and unknown types are ignored. The
						// "E" text lands in optimizedText here, while save writes explainedSQLText
						// under "E".
						String t = qe.getAttribute("type");
						if ("O".equalsIgnoreCase(t)) {
							originalText = TAPUtil.getTextFromElement(qe); 

						} else if ("E".equalsIgnoreCase(t)) {
							optimizedText = TAPUtil.getTextFromElement(qe); 
						} else if ("P".equalsIgnoreCase(t)) {
							String txt = TAPUtil.getTextFromElement(qe);
							txt = txt == null ? "" : txt;
							// StringTokenizer drops empty tokens, so blank lines vanish: "a\n\nb"
							// gives ["a", "b"]. A missing text gives an empty array.
							StringTokenizer token = new StringTokenizer(txt, "\n");
							List<String> pieces = new ArrayList<String>();
							while (token.hasMoreElements()) {
								pieces.add((String) token.nextElement());
							}
							optimizedFormattedText = pieces.toArray(new String[0]);
						}
					}
					continue;
				}
				// gurantee it is TAPRowData element

				else if ((node != null) && node.getNodeType() == Node.ELEMENT_NODE
						&& node.getNodeName().equals("TAPRowData")) {
					Element e = (Element) node;

					// Each row is given this model and parses its own element. Rows are appended
					// in document order, so the last TAPRowData element becomes the root.
					TAPRowData row = new TAPRowData(this);
					row.load(e);
					// add loaded RowData to data list

					data.add(row);
				}
			}
		}

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "load from element successfully");
		return true;
	}

	public boolean load(String xmlFileName)
	{
		String methodName = "load from xml file"; //$NON-NLS-1$
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to load from xml file "
					+ xmlFileName);
		// check the file exists
		File xmlFile = new File(xmlFileName);

		// A missing file returns false before anything is cleared, so the current rows survive.
		if (!xmlFile.exists()) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, "xmlFileName is null ");
			return false;
		}

		data.clear();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);

		try {
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();

			Document doc = builder.parse(xmlFile);

			// Parse errors arrive as SAXException; this check only covers a null document.
			if (doc == null)
				throw new XMLParserFailException(null, new OSCMessage(
						"01010501", xmlFile.toString()));

			Element root = doc.getDocumentElement();

			// parse XML content to java objects

			load(root);
		} catch (SAXException saxe) {
			saxe.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, saxe.getMessage());
			return false;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, ioe.getMessage());
			return false;
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, pce.getMessage());
			return false;
		} catch (XMLParserFailException se) {
			se.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, se.getMessage());
			return false;
		}

		return true;
	}

	public boolean save(String xmlFileName)
	{
		String methodName = "save(String xmlFileName)"; //$NON-NLS-1$
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Starts to save the XML content to a XML file: " + xmlFileName);
		}

		if (xmlFileName == null) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, "xmlFileName is null");
			return false;
		}
		try {
			// Passing no TAPInfo writes only Metadata and rows, with no query texts or root
			// attributes. Checked exceptions become false, but
			// TransformerFactoryConfigurationError is an Error and still propagates.
			this.save(xmlFileName, null);
		} catch (ParserConfigurationException e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, "can not save tap model");
			return false;
		} catch (TransformerException e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, "can not save tap model");
			return false;
		} catch (IOException e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, "can not save tap model");
			return false;
		}
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.exitTraceOnly(className, methodName,
					"End of saving  the XML content to a XML file: " + xmlFileName
							+ " successfully");
		}
		return true;
	}

	public boolean save(String fileName, TAPInfo tapInfo) throws ParserConfigurationException,
			TransformerException, IOException
	{
		String methodName = " save(String fileName, TAPInfo tapInfo)";
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Starts to save tap model with tapinfo");
		DocumentBuilder builder = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e1, className, methodName, "Can not get xml builder");
			throw e1;
		}
		Document doc = builder.newDocument();
		// create a new element with name Tapinfo

		Element root = doc.createElement("Tapinfo");

		doc.appendChild(root);
		// Root attributes and query texts are written only when tapInfo is given. Numbers become
		// strings by appending "".
		if (tapInfo != null) {
			root.setAttribute("status", tapInfo.getStatus() + "");
			root.setAttribute("healthStatus", tapInfo.getHealthStatus() + "");
			root.setAttribute("priority", tapInfo.getPriority() + "");
			root.setAttribute("version", tapInfo.getProductVersion());
			root.setAttribute("beginTime", tapInfo.getBeginTime() + "");
			root.setAttribute("endTime", tapInfo.getEndTime() + "");

			root.setAttribute("dbversion", tapInfo.getDbversion());
			root.setAttribute("dbplatform", tapInfo.getDbplatform());
			// Both "version" and "productVersion" take the same getProductVersion value.
			root.setAttribute("productVersion", tapInfo.getProductVersion());

			{
				Element queryElements = doc.createElement("Querys");
				// create a query Element

				Element queryElement_o = doc.createElement("Query");
				// add 'type' attribute, original query text

				queryElement_o.setAttribute("type", "O");
				// Null texts become empty CDATA sections, so all three Query elements are always
				// written.
				Node txtNode_o = doc.createCDATASection(originalText == null ? "" : originalText);
				queryElement_o.appendChild(txtNode_o);

				queryElements.appendChild(queryElement_o);

				Element queryElement_e = doc.createElement("Query");
				// add 'type' attribute, explained query text

				queryElement_e.setAttribute("type", "E");
				Node txtNode_e = explainedSQLText == null ? doc.createCDATASection("") : doc
						.createCDATASection(explainedSQLText);
				queryElement_e.appendChild(txtNode_e);

				queryElements.appendChild(queryElement_e);

				Element queryElement_p = doc.createElement("Query");
				queryElement_p.setAttribute("type", "P");
				
				// The formatted lines are preferred; when they are null or empty, optimizedText is
				// written under "P" instead.
				if(optimizedFormattedText==null || optimizedFormattedText.length<1){
					// use optimizedText if the optimizedFormattedText is not available
					Node txtNode_p = doc.createCDATASection(optimizedText == null ? "" : optimizedText);
					queryElement_p.appendChild(txtNode_p);
					queryElements.appendChild(queryElement_p);
				}else{
					String ftxt = "";
					// Every line gets a trailing newline: ["SELECT *", "FROM T"] gives "SELECT
					// *\nFROM T\n", which load splits back into the same two lines.
					for(String s : optimizedFormattedText){
						ftxt += s + "\n";
					}
					Node txtNode_p = doc.createCDATASection(ftxt);
					queryElement_p.appendChild(txtNode_p);
					queryElements.appendChild(queryElement_p);
					
				}

				root.appendChild(queryElements);

			}

		}
		// xmlMetadata reads metadata directly, so it must only run when metadata is set.
		if (metadata != null)
			root.appendChild(xmlMetadata(doc));

		if (data != null) {
			for (TAPRowData rowdata : data) {
				root.appendChild(rowdata.toXML(doc));
			}
		}

		// The document is turned into a string before the file is opened, so a transform failure
		// never creates or truncates the target file.
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();

			Source input = new DOMSource(doc);
			Result output = new StreamResult(sw);
			t.transform(input, output);

			// Opening the stream creates or truncates the file; the inner finally closes it even
			// when the write fails.
			FileOutputStream fos = new FileOutputStream(fileName);
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, sw.toString());

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, sw.toString());

			try {
				// The string is encoded as UTF-8 before writing.
				fos.write(sw.toString().getBytes("UTF-8"));

				fos.flush();
			} finally {
				fos.close();
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
			throw e;
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
			throw e;
		} catch (TransformerException e) {
			e.printStackTrace();
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
			throw e;
		} catch (FileNotFoundException e) {

			OSCMessage msg = new OSCMessage("01010603", new String[] { fileName });
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw e;

		} catch (IOException e) {
			OSCMessage msg = new OSCMessage("01010603", new String[] { fileName });
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw e;

		}
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.exitTraceOnly(className, methodName, "Finishes to add the TAPInfo to XML.");
		return true;
	}

	/**
	 * Only the rows are removed; metadata, platform and query texts stay.
	 */
	public boolean clear()
	{
		data.clear();
		return true;
	}

	/**
	 * Collects the type of every row reachable from the root, in post order and with duplicates,
	 * to serve as the operator filter in xmlMetadata.
	 */
	private List<String> getOperators()
	{
		List<String> operatorList = new ArrayList<String>();
		if (data.size() == 0)
			return operatorList;
		List<TAPRowData> dataList = this.getListData();
		for (TAPRowData row : dataList) {
			operatorList.add(row.getType());
		}
		return operatorList;
	}

	/**
	 * Writes every column info under Table, but only the operator configurations whose type occurs
	 * among the rows.
	 */
	private Node xmlMetadata(Document doc)
	{
		Element rootElement = doc.createElement("Metadata");

		// table element

		Element tableElement = doc.createElement("Table");
		rootElement.appendChild(tableElement);

		// column element

		List<TAPColumnInfo> columnInfos = metadata.getColumnInfos();

		for (TAPColumnInfo c : columnInfos) {
			// column element

			tableElement.appendChild(c.toXML(doc));
		}
		// read operator information from the metadata

		Map<String, UIConfigurationRegister.OperatorConfigurationInfo> operatorConfigurationInfos = metadata
				.getOperatorConfigurationInfos();

		// operator element

		Element operatorsElement = doc.createElement("Operators");
		rootElement.appendChild(operatorsElement);
		// iterate over all operator configurations
		Set keys = operatorConfigurationInfos.keySet();
		Iterator itr = keys.iterator();

		// Example: if the rows have only the types X and Y, a configuration of type Z is left out
		// of the XML.
		List<String> filter = getOperators();
		while (itr.hasNext()) {
			// Each key is turned into a string with toString and looked up again in the same map.
			UIConfigurationRegister.OperatorConfigurationInfo oConf = operatorConfigurationInfos.get(itr.next().toString());

			// tablemodel only contains metadata for nodes in plan table, data

			// in the metadata for nodes not in this plan should not be exposed

			// in xml

			if (!filter.contains(oConf.getType()))
				continue;
			operatorsElement.appendChild(oConf.toXML(doc));
		}

		// operatorsElement is already a child; DOM appendChild moves an existing child to the end
		// instead of adding a copy, so Metadata keeps a single Operators element after Table.
		rootElement.appendChild(operatorsElement);

		return rootElement;
	}

	/**
	 * Recursion depth equals the tree depth. Children are visited in list order, each subtree in
	 * full, before the node itself is added.
	 */
	private void postOrderTranverseDataTree(TAPRowData root, List<TAPRowData> dataList)
	{
		if (root.getChildren().size() > 0) {
			List<TAPRowData> children = root.getChildren();

			for (int i = 0; i < children.size(); i++) {

				postOrderTranverseDataTree(children.get(i), dataList);
			}
			children = null;
		}

		dataList.add(root);
	}
}
