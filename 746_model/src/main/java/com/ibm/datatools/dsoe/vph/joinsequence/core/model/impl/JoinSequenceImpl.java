/*
 * Keeps a join sequence's platform and query blocks and writes them as a DOM tree to a stream or
 * rebuilds them from one. Each node becomes a queryBlock, table or operator element carrying its
 * id. Its property and set elements come first, then its child nodes, and sets nest recursively.
 * Loading tells properties from child nodes by tag name alone.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequencePersistenceException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A join sequence; saved as XML (joinSequence > queryBlock, operator and table nodes holding their
 * properties and property sets, then their children) and loaded from it.
 */
public class JoinSequenceImpl implements IJoinSequence {
	/**
	 * Not final: it stays null after the no-argument constructor until load sets it.
	 */
	private DBPlatform platform;
	private final List<IQueryBlock> queryBlocks = new ArrayList<IQueryBlock>();

	public JoinSequenceImpl(DBPlatform platform) {
		this.platform = platform;
	}

	/** an empty join sequence, to be filled by load */
	public JoinSequenceImpl() {
	}

	public DBPlatform getDBPlatform() {
		return platform;
	}

	public List<IQueryBlock> getQueryBlocks() {
		return queryBlocks;
	}

	public void save(OutputStream os) throws JoinSequencePersistenceException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("joinSequence");
			// A null platform writes no attribute, and load reads that back as null.
			if (platform != null)
				root.setAttribute("platform", platform.name());
			doc.appendChild(root);
			for (IQueryBlock qb : queryBlocks)
				root.appendChild(write(doc, qb));
			// An identity transform writes the document with the default output settings; any
			// parser or transform failure is wrapped in the persistence exception.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(os));
		} catch (Exception e) {
			throw new JoinSequencePersistenceException(e);
		}
	}

	/** replaces this join sequence's platform and query blocks by those read from the stream */
	public void load(InputStream is) throws JoinSequencePersistenceException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External entities, external DTD loading and XInclude are turned off; a parser
			// lacking one of these features throws, and the failure is wrapped like any other.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			Element root = factory.newDocumentBuilder().parse(is).getDocumentElement();
			// An unknown platform name makes valueOf throw, which is wrapped. The platform is set
			// before the blocks are read.
			platform = root.hasAttribute("platform") ? DBPlatform.valueOf(root.getAttribute("platform")) : null;
			// The old blocks are dropped before reading, so a failure after this point leaves only
			// the blocks already read.
			queryBlocks.clear();
			// Each element under the root is cast to a query block; a top-level table or operator
			// element fails the cast and ends the load with the wrapped exception.
			for (Element e : elements(root))
				queryBlocks.add((IQueryBlock) read(e));
		} catch (Exception e) {
			throw new JoinSequencePersistenceException(e);
		}
	}

	private static Element write(Document doc, IJoinSequenceNode node) {
		Element e = doc.createElement(node instanceof IQueryBlock ? "queryBlock"
				: node instanceof ITableReferenceNode ? "table" : "operator");
		e.setAttribute("id", node.getId());
		// Only nodes of this base class have their properties written; other node kinds keep just
		// their id and children.
		if (node instanceof JoinSequenceNodeImpl)
			for (IProperty p : ((JoinSequenceNodeImpl) node).getProperties())
				e.appendChild(write(doc, p));
		for (IJoinSequenceNode child : node.getChildren())
			e.appendChild(write(doc, child));
		return e;
	}

	private static Element write(Document doc, IProperty p) {
		Element e;
		if (p instanceof IPropertySet) {
			e = doc.createElement("set");
			for (IProperty member : ((IPropertySet) p).getProperties())
				e.appendChild(write(doc, member));
		} else {
			e = doc.createElement("property");
			String value = ((IAtomicProperty) p).getValue();
			// A null value leaves out the attribute, so readProperty can give back null rather
			// than an empty string.
			if (value != null)
				e.setAttribute("value", value);
		}
		e.setAttribute("name", p.getName());
		return e;
	}

	private static IJoinSequenceNode read(Element e) {
		String id = e.getAttribute("id");
		// Any tag other than queryBlock or table is read as an operator node.
		JoinSequenceNodeImpl node = "queryBlock".equals(e.getTagName()) ? new QueryBlockImpl(id)
				: "table".equals(e.getTagName()) ? new TableReferenceNodeImpl(id) : new OperatorNodeImpl(id);
		for (Element c : elements(e)) {
			// Adding through getChildren sets each read child's parent to this node.
			if ("set".equals(c.getTagName()) || "property".equals(c.getTagName()))
				node.getProperties().add(readProperty(c));
			else
				node.getChildren().add(read(c));
		}
		return node;
	}

	private static IProperty readProperty(Element e) {
		if ("property".equals(e.getTagName()))
			return new AtomicPropertyImpl(e.getAttribute("name"), e.hasAttribute("value") ? e.getAttribute("value") : null);
		PropertySetImpl set = new PropertySetImpl(e.getAttribute("name"));
		for (Element c : elements(e))
			set.getProperties().add(readProperty(c));
		return set;
	}

	private static List<Element> elements(Element parent) {
		List<Element> list = new ArrayList<Element>();
		// Text and whitespace between elements are skipped, so indentation in the file does not
		// matter.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}
}
