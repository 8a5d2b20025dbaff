package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Converts an explain version comparison result of the older format, whose result.xml holds every
 * statement entry with its query blocks, into the format ExpCompResultWriter writes: each statement
 * entry ("se") in a file of its own beside result.xml, named by its statement ID, and result.xml
 * keeping the entries without their query blocks ("qbls").
 */
public class ExpCompResultConverter {
	private static final String CLASS_NAME = ExpCompResultConverter.class.getName();

	private final File summaryFile;

	private Document summary;

	public ExpCompResultConverter(String filePath) {
		this.summaryFile = new File(filePath);
	}

	/**
	 * Failures are traced; the result is then left as it was.
	 */
	public void convert() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			summary = builder.parse(summaryFile);
			List<Element> entries = new ArrayList<Element>();
			NodeList lists = summary.getElementsByTagName("sel");
			for (int i = 0; i < lists.getLength(); i++) {
				for (Node n = lists.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("se")) {
						entries.add((Element) n);
					}
				}
			}
			for (Element se : entries) {
				Document entryDoc = builder.newDocument();
				entryDoc.appendChild(entryDoc.importNode(se, true));
				write(entryDoc, new File(summaryFile.getParentFile(), se.getAttribute("sid")));
				for (Node n = se.getFirstChild(); n != null;) {
					Node next = n.getNextSibling();
					if (n.getNodeName().equals("qbls")) {
						se.removeChild(n);
					}
					n = next;
				}
			}
			write(summary, summaryFile);
		} catch (Exception e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "convert()", "Failed to convert the comparison result.");
		}
	}

	private static void write(Document doc, File file) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "no");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.transform(new DOMSource(doc), new StreamResult(file));
	}

	public void release() {
		summary = null;
	}
}
