/*
 * Holds a join sequence diagram for one SQL statement: platform, version, timestamp, statement
 * text and an ordered list of query block models. toXML writes a JoinSequence document and the
 * String constructor reads back the same attribute and element names, so both sides must change
 * together. Unlike the join graph model there are no predicate display flags; each query block
 * writes its own content during toXML and is rebuilt from a Diagram element by the graph model
 * factory during parsing.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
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
 * The join sequence diagram meta model.
 * 
 *
 */
public class JoinSequenceDiagramModelImpl extends AbstractVPHGraph implements IJoinSequenceModel
{

	/**
	 * Passed to the trace logger so logged exceptions name this class.
	 */
	private static String className = JoinSequenceDiagramModelImpl.class.getName();

	private List<IJoinSequenceQueryBlockModel> qblocks = null;

	/**
	 * Create a new graph meta.
	 */
	public JoinSequenceDiagramModelImpl()
	{
		super();
		this.qblocks = new ArrayList<IJoinSequenceQueryBlockModel>();
	}

	public JoinSequenceDiagramModelImpl(String xmldoc) throws DSOEException
	{
		String methodName = "public JoinSequenceDiagramModelImpl(String xmldoc)";
		// Set before parsing because the Diagram loop adds through getQblocks.
		this.qblocks = new ArrayList<IJoinSequenceQueryBlockModel>();

		try
		{
			InputSource is = new InputSource(new StringReader(xmldoc));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder xmlb = factory.newDocumentBuilder();
			// The whole document is parsed before any attribute is read, so a malformed document
			// fails before platform, version or timestamp are set.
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

			// Needs the Timestamp.valueOf form, which matches Timestamp.toString as written by
			// toXML.
			this.setTimestamp(Timestamp.valueOf(root.getAttribute("timestamp")));

			NodeList statementEles = root.getElementsByTagName("SQLStatement");

			// Only the first SQLStatement element is used; without one the statement text keeps
			// its earlier value.
			if(statementEles != null && statementEles.getLength() > 0){
				Element statementEle = (Element) statementEles.item(0);
				StringBuffer buffer = new StringBuffer();
				NodeList txts = statementEle.getChildNodes();
				int txtCount = txts.getLength();
				// Joins all CDATA children in document order and ignores other child nodes such as
				// surrounding whitespace text.
				for(int j = 0; j < txtCount; j++){
					Node txt = txts.item(j);
					int type = txt.getNodeType();
					if(type == org.w3c.dom.Node.CDATA_SECTION_NODE){
						buffer.append(""+txt.getNodeValue());
					}
				}

				this.setStatementText(buffer.toString());
			}

			// Matches Diagram elements at any depth under the root in document order; each one
			// yields one query block.
			NodeList diagramEles = root.getElementsByTagName("Diagram");
			Element diagramEle = null;
			int count = diagramEles.getLength();
			IJoinSequenceQueryBlockModel diagram = null;
			for(int i = 0; i < count; i++)
			{
				diagramEle = (Element) diagramEles.item(i);
				diagram = GraphModelFactory.newJoinSequenceQueryBlockModelInstance(diagramEle);
				this.getQblocks().add(diagram);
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
			// A NullPointerException while reading the document is wrapped in DSOEException just
			// like the parser and IO failures.
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
	}

	@Override
	public List<IJoinSequenceQueryBlockModel> getQblocks()
	{
		// Live list: blocks added by callers appear in the next toXML.
		return qblocks;
	}

	/**
	 * Get the XML string of the model data.
	 */
	@Override
	public String toXML() throws VPHCoreException {
		String methodName = "public String toXML()";
		Document xmldoc = null;
		try
		{
			DocumentBuilder xmlb = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			xmldoc = xmlb.newDocument();
			Element root = xmldoc.createElementNS("http://tools.example/datatools/dsoe/vph/joinsequence", "JoinSequence");
			root.setAttribute("dbversion", ""+this.getVersion().getType());
			root.setAttribute("dbplatform", ""+this.getPlatform().getType());
			// Timestamp.toString output, which the String constructor parses back with
			// Timestamp.valueOf.
			root.setAttribute("timestamp", ""+this.getTimestamp());

			Element stmtEle = xmldoc.createElement("SQLStatement");
			// CDATA keeps the statement text as one unit; the String constructor recovers it by
			// collecting CDATA children.
			Node node = xmldoc.createCDATASection(""+this.getStatementText());
			stmtEle.appendChild(node);
			root.appendChild(stmtEle);

			int count = this.getQblocks().size();
			IJoinSequenceQueryBlockModel diagram = null;
			for(int i = 0; i < count; i++)
			{
				// Query blocks are written in list order, which is the order they are read back.
				diagram = (IJoinSequenceQueryBlockModel)this.getQblocks().get(i);
				diagram.appendToXML(xmldoc, root);
			}
			xmldoc.appendChild(root);
		}
		catch(Throwable e)
		{
			// Any failure while building, including one from a query block's appendToXML or a null
			// version or platform, is logged when tracing is on and rethrown as VPHCoreException.
			if(VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new VPHCoreException(e);
		}
		try {
			StringWriter sw = new StringWriter();
			// Serializes the DOM with indentation; the processor-specific indent-amount property
			// sets 2 spaces per level.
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
