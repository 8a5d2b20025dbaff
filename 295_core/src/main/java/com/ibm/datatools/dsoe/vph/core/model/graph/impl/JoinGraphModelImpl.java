/*
 * Holds a join graph for one SQL statement: database platform, version, timestamp, statement text,
 * two flags for showing local and join predicates, and an ordered list of query block models.
 * toXML writes these into a JoinGraph document and the String constructor reads the same attribute
 * and element names back, so the two must change together to keep round trips working. Query
 * blocks serialize and restore themselves: toXML hands each one the document and root, and parsing
 * hands each Diagram element to the graph model factory.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHGraph;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Join graph model meta data holder.
 * 
 *
 */
public class JoinGraphModelImpl extends AbstractVPHGraph implements IJoinGraphModel
{

	/**
	 * Passed to the trace logger so logged exceptions name this class.
	 */
	private static String className = JoinGraphModelImpl.class.getName();
	
	private boolean showLocalPredicates = false,
	showJoinPredicates = false;
	/**
	 * Kept in list order, which is the order toXML writes the blocks and the order Diagram
	 * elements are read back.
	 */
	private List<IJoinGraphQueryBlockModel> qblocks = null;

	/**
	 * Create a new instance of join graph model.
	 */
	public JoinGraphModelImpl()
	{
		super();
		this.qblocks = new ArrayList<IJoinGraphQueryBlockModel>();
	}

	/**
	 * Restores the instance from an XML string.
	 * 
	 * @param xmldoc
	 * @throws DSOEException 
	 */
	public JoinGraphModelImpl(String xmldoc) throws DSOEException
	{
		// Used only as the method label in trace logs.
		String methodName = "public JoinGraphModelImpl(String xmldoc)";
		// Created before parsing so the Diagram loop below has a list to add to.
		this.qblocks = new ArrayList<IJoinGraphQueryBlockModel>();
		try
		{
			InputSource is = new InputSource(new StringReader(xmldoc));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder xmlb = factory.newDocumentBuilder();
			Document doc = xmlb.parse(is);
			Element root = doc.getDocumentElement();

			String dbplatform = root.getAttribute("dbplatform");
			if(dbplatform != null)
			{
				this.setPlatform(DBPlatform.toType(dbplatform));
			}

			String dbversion = root.getAttribute("dbversion");
			if(dbversion != null)
			{
				this.setVersion(DBVersion.toType(dbversion));
			}

			// The timestamp attribute must be in the form Timestamp.valueOf accepts, which is the
			// form Timestamp.toString writes in toXML.
			this.setTimestamp(Timestamp.valueOf(root.getAttribute("timestamp")));
			// parseBoolean yields true only for the text true in any letter case, so a missing or
			// any other value turns the flag off.
			this.showLocalPredicates = Boolean.parseBoolean(root.getAttribute("showLocalPredicate"));
			this.showJoinPredicates = Boolean.parseBoolean(root.getAttribute("showJoinPredicate"));

			// Only the first SQLStatement element is read; if none exists the statement text is
			// left unchanged.
			NodeList statementEles = root.getElementsByTagName("SQLStatement");

			if(statementEles != null && statementEles.getLength() > 0){
				Element statementEle = (Element) statementEles.item(0);
				StringBuffer buffer = new StringBuffer();
				NodeList txts = statementEle.getChildNodes();
				int txtCount = txts.getLength();
				// Concatenates every CDATA child in document order and skips plain text, comments
				// and other nodes, so whitespace around the CDATA section does not leak into the
				// statement text.
				for(int j = 0; j < txtCount; j++){
					Node txt = txts.item(j);

					int type = txt.getNodeType();
					if(type == org.w3c.dom.Node.CDATA_SECTION_NODE){
						buffer.append(""+txt.getNodeValue());
					}
				}

				this.setStatementText(buffer.toString());
			}

			// getElementsByTagName matches Diagram elements at any depth below the root, in
			// document order, and each becomes one query block.
			NodeList diagramEles = root.getElementsByTagName("Diagram");
			Element diagramEle = null;
			int count = diagramEles.getLength();
			IJoinGraphQueryBlockModel diagram = null;
			for(int i = 0; i < count; i++)
			{
				diagramEle = (Element) diagramEles.item(i);
				diagram = GraphModelFactory.newJoinGraphQueryBlockModelInstance(diagramEle);
				this.qblocks.add(diagram);
			}
		}
		catch(ParserConfigurationException e)
		{
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch(SAXException e)
		{
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch(IOException e)
		{
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch(NullPointerException e){
			// A NullPointerException during parsing is logged and wrapped like the parser
			// failures, so callers see a DSOEException.
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#getQblocks()
	 */
	@Override
	public List<IJoinGraphQueryBlockModel> getQblocks()
	{
		// Returns the live list, so blocks added by callers are written by the next toXML.
		return this.qblocks;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#isShowLocalPredicates()
	 */
	@Override
	public boolean isShowLocalPredicates()
	{
		return this.showLocalPredicates;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#setShowLocalPredicates(boolean)
	 */
	@Override
	public void setShowLocalPredicates(boolean showLocalPredicates)
	{
		this.showLocalPredicates = showLocalPredicates;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#isShowJoinPredicates()
	 */
	@Override
	public boolean isShowJoinPredicates()
	{
		return this.showJoinPredicates;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#setShowJoinPredicates(boolean)
	 */
	@Override
	public void setShowJoinPredicates(boolean showJoinPredicates)
	{
		this.showJoinPredicates = showJoinPredicates;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel#toXML()
	 */
	@Override
	public String toXML() throws VPHCoreException
	{
		String methodName = "public String toXML()";
		Document xmldoc = null;
		try
		{
			DocumentBuilder xmlb = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			xmldoc = xmlb.newDocument();
			// Attributes mirror what the String constructor reads: dbversion, dbplatform,
			// timestamp and the two show flags.
			Element root = xmldoc.createElementNS("http://tools.example/datatools/dsoe/vph/joingraph", "JoinGraph");
			root.setAttribute("dbversion", ""+this.getVersion().getType());
			root.setAttribute("dbplatform", ""+this.getPlatform().getType());
			root.setAttribute("timestamp", ""+this.getTimestamp());
			root.setAttribute("showLocalPredicate", ""+this.showLocalPredicates);
			root.setAttribute("showJoinPredicate", ""+this.showJoinPredicates);
			Element stmtEle = xmldoc.createElement("SQLStatement");
			// The statement text goes into a CDATA section, which the String constructor reads
			// back by collecting CDATA children.
			Node node = xmldoc.createCDATASection(""+this.getStatementText());
			stmtEle.appendChild(node);
			root.appendChild(stmtEle);
			int count = this.getQblocks().size();
			IJoinGraphQueryBlockModel diagram = null;
			for(int i = 0; i < count; i++)
			{
				// Each query block appends its own elements under the root; their order here sets
				// the order they are read back.
				diagram = (IJoinGraphQueryBlockModel)this.getQblocks().get(i);
				diagram.appendToXML(xmldoc, root);
			}
			xmldoc.appendChild(root);
		}
		catch(Throwable e)
		{
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new VPHCoreException(e);
		}
		try {
			StringWriter sw = new StringWriter();
			// The second stage serializes the finished DOM to a string with indentation; INDENT
			// alone may not set a width, so the processor-specific indent-amount property asks for
			// 2 spaces.
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");

			Source input = new DOMSource(xmldoc);
			Result output = new StreamResult(sw);

			t.transform(input, output);

			return sw.toString();
			} catch (TransformerException e) {
				if(VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
				}
				throw new VPHCoreException(e);
		}
	}
}
