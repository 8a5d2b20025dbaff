/*
 * Declares the join sequence graph of a statement as a graph of the common VPH kind, holding one
 * diagram per query block. Each block model carries its query block number and the root nodes of
 * its join trees, and it appends itself to an XML document. toXML turns the whole model into one
 * XML text.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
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
 * The join sequence graph of a statement: a diagram per query block.
 */
public interface IJoinSequenceModel extends IVPHGraph
{
	/**
	 * One entry per query block, in the order they were added.
	 */
	public List<IJoinSequenceQueryBlockModel> getQblocks();
	/**
	 * Declared to throw VPHCoreException, so callers must handle a failed conversion.
	 */
	public String toXML() throws VPHCoreException;
}
