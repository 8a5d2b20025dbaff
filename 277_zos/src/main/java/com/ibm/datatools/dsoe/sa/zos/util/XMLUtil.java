package com.ibm.datatools.dsoe.sa.zos.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The XML helpers of the statistics advisor: escaping text, reading and writing documents and parameters. */
public class XMLUtil {

	/** the text with the characters XML does not allow removed and &lt; &gt; &amp; ' " escaped */
	public static String replaceStringToXMLString(String str) {
		if (str == null)
			return null;
		String valid = com.ibm.datatools.dsoe.common.XMLUtil.removeInvalidXMLCharacters(str);
		if (valid == null)
			return null;
		StringBuilder sb = new StringBuilder(valid.length());
		for (char c : valid.toCharArray()) {
			switch (c) {
			case '>': sb.append("&gt;"); break;
			case '<': sb.append("&lt;"); break;
			case '\'': sb.append("&apos;"); break;
			case '"': sb.append("&quot;"); break;
			case '&': sb.append("&amp;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** undoes replaceStringToXMLString (&amp;amp; last, so an escaped entity stays one) */
	public static String replaceXMLStringToString(String str) {
		if (str == null)
			return null;
		return str.replace("&gt;", ">").replace("&lt;", "<").replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&");
	}

	/** the text of the element (its text and CDATA children); "" for none */
	public static String getText(Element e) {
		if (e == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
				sb.append(n.getNodeValue());
		return sb.toString();
	}

	/** the document as XML text, without an XML declaration */
	public static String getText(Document doc) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}

	/** the document of the XML text */
	public static Document getDocument(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	public static void saveParametersToXML(Properties param, StringBuffer xml, String comment) throws IOException {
		com.ibm.datatools.dsoe.common.XMLUtil.saveParametersToXML(param, xml, comment);
	}

	public static Properties loadParametersFromXML(Node parametersNode) throws InvalidPropertiesFormatException, IOException {
		return com.ibm.datatools.dsoe.common.XMLUtil.loadParametersFromXML(parametersNode);
	}
}
