/*
 * Reads an XML file of captured SQL statements on a background thread and turns each statement
 * element into an SQL object. The constructor parses the file at once. run walks every source
 * element, resolves its numeric type attribute to a source-type name, and hands each statement
 * under it to buildSQL, adding non-null results to a shared list. Another thread polls isDone,
 * reads getResult and getMessage, and may call cancel, which run checks before each source and
 * each statement.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class implements the functionality of capturing xml file sql text.
 *
 */
public class XMLFileSQLCapture implements Runnable {

	/**
	 * Null when the file is missing or could not be parsed; run then only records an error
	 * message.
	 */
	private Document document;

	/*
	 * hold all the SQLs captured from xml file.
	 */
	private List<SQL> result = Collections.synchronizedList(new ArrayList<SQL>());

	/**
	 * Volatile so that a cancel call from another thread is seen by the running loop. done is set
	 * only when run finishes without being cancelled, so after a cancel isDone stays false.
	 */
	private volatile boolean cancel = false;
	private volatile boolean done = false;

	/**
	 * Written before done is set true, so a reader that sees isDone true through the volatile flag
	 * also sees this message.
	 */
	private String message = null;
	
	public static final String CLASS_NAME = XMLFileSQLCapture.class.getName();

	/**
	 * Constructor.
	 * 
	 * @param fileName
	 */
	public XMLFileSQLCapture(String fileName) {
		document = getDocument(fileName);
	}

	public void run() {
		if(document!=null)
		{
			// Selects every source element anywhere in the document, in document order.
			NodeList  sources = (NodeList) ConfigFileUtility.getXmlContent(document, "//source",
					XPathConstants.NODESET);

			int length = sources.getLength();
			for (int j = 0; j < length; j++) {
				if (cancel)
					return;

				Node source = sources.item(j);
				if (source.hasAttributes()) {
					NamedNodeMap map = source.getAttributes();
					Node typeNode = map.getNamedItem("type");
					String type = "";
					// A source without a type attribute gets the name SourceType gives for -1.
					if (typeNode == null) {
						type = SourceType.getSourceType(-1).toString();
					} else {
						try {
							type = SourceType.getSourceType(
									Integer.parseInt(typeNode.getNodeValue()))
									.toString();
						} catch (Exception e) {
						}
					}

					NodeList statements = (NodeList) ConfigFileUtility.getXmlContent(source,
							"statement", XPathConstants.NODESET);
					int stmlength = statements.getLength();
					for (int i = 0; i < stmlength; i++) {
						if (cancel)
							return;
	
						// The index passed is the statement's position within this source, so the
						// default INSTID restarts at 0 for each source.
						SQL sql = buildSQL(statements.item(i), type, i);
						if (sql != null)
							result.add(sql);
					}
				}
			}
			done = true;
		}else
		{
			message = OSCUIMessages.CAPTURE_SQL_CANNOT_PARSE_ERROR_MESSAGE;
			done = true;
		}
	}

	/**
	 * This method is used to build a sql with all properties.
	 * 
	 * @param stmtNode
	 * @param type
	 * @param index
	 */
	private SQL buildSQL(Node stmtNode, String type, int index) {
		SQL sql = null;
		
		HashMap<String, Object> props = new HashMap<String, Object>();
		if (stmtNode.hasAttributes()) {
			NamedNodeMap map = stmtNode.getAttributes();
			Node node = null;
			int len = map.getLength();
			for (int i = 0; i < len; i++) {
				node = map.item(i);
				// Keys are upper-cased attribute names, so an attribute stat_exec is read back
				// later as STAT_EXEC.
				props.put(node.getNodeName().toUpperCase(), node.getNodeValue());
			}
		}
		props.put("SOURCE",type);
		
		//a hook to get the runtime statistics
		Node runtime = (Node)ConfigFileUtility.getXmlContent(stmtNode, "statement_runtime", XPathConstants.NODE);
		if(runtime!=null && "statement_runtime".equals(runtime.getNodeName()))
		{
			if(runtime.hasAttributes())
			{
				NamedNodeMap map = runtime.getAttributes();
				Node node = null;
				int len = map.getLength();
				for (int i = 0; i < len; i++) {
					node = map.item(i);
					// Runtime attributes are added after the statement's own attributes and
					// SOURCE, so a runtime attribute with the same upper-cased name replaces the
					// earlier value.
					props.put(node.getNodeName().toUpperCase(), node.getNodeValue());
				}
			}
		}
		
		//get sql statement text.
		Node stmt = (Node)ConfigFileUtility.getXmlContent(stmtNode, "statement_text", XPathConstants.NODE);
		if(stmt!=null && "statement_text".equals(stmt.getNodeName()))
		{
			String sqlText = stmt.getTextContent().trim();
			sql = SQLManager.create(sqlText, props); 
		}
		
		// a statement without text yields no sql
		if(sql == null)
			return null;
		
		//set avg_cpu,avg_elap. 
		if(sql.getAttr("STAT_EXEC")!=null)
		{
			String s_stat_exec = (String)sql.getAttr("STAT_EXEC");
			int i_stat_exec = 0;
			try {
				i_stat_exec = Integer.parseInt(s_stat_exec);
			} catch (NumberFormatException e) {
				// not a plain count: no averages are stored
			}
			// Averages are stored only for a positive execution count. For example, STAT_EXEC 4
			// and STAT_CPU 10 give AVG_CPU 2.5, while a count of 0 or a non-numeric count leaves
			// both averages unset and avoids dividing by zero.
			if(i_stat_exec>0)
			{
				if(sql.getAttr("STAT_CPU")!=null)
				{
					String s_stat_cpu = (String)sql.getAttr("STAT_CPU");
					double d_stat_cpu = Double.parseDouble(s_stat_cpu);
					sql.setAttr("AVG_CPU", String.valueOf(d_stat_cpu/i_stat_exec)); 
				}
				if(sql.getAttr("STAT_ELAP")!=null)
				{
					String s_stat_elap = (String)sql.getAttr("STAT_ELAP");
					double d_stat_elap = Double.parseDouble(s_stat_elap);
					sql.setAttr("AVG_ELAP", String.valueOf(d_stat_elap/i_stat_exec)); 
				}
			}
		}
		
		
		// A statement with no INSTID of its own falls back to its position within its source; the
		// third statement gets 2.
		if(sql.getAttr("INSTID")==null)
		{
			sql.setAttr("INSTID", String.valueOf(index)); 
		}
		return sql;
	}


	private static Document getDocument(String fileName) {
		File xmlFile = new File(fileName);
		if (!xmlFile.exists())
			return null;
		Document document = null;
		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			fac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = fac.newDocumentBuilder();
			document = builder.parse(xmlFile);
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(CLASS_NAME, "getDocument(String fileName)", "Failed to build up DocumentParser");
			}
		} catch (SAXException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(CLASS_NAME, "getDocument(String fileName)", "Failed to parse xml file:" + fileName);
			}
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(CLASS_NAME, "getDocument(String fileName)", "Failed to access xml file:" + fileName);
			}
		}
		return document;
	}

	public void cancel() {
		cancel = true;
	}


	public boolean isDone() {
		return done;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * @return the result
	 */
	public List<SQL> getResult() {
		// Returns the live synchronized list itself, so a caller reading it while run is still
		// going sees it grow. Iterating it needs the caller to synchronize on the list.
		return result;
	}
}
