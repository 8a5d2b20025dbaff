/*
 * Parses a statement file into a PDQXml model and turns its statements into runtime statement
 * descriptors. parseStream builds a DOM with doctype declarations refused. It then walks the
 * origin, each statementSet with its package, and the statement elements inside statements,
 * through the static read helpers. Those helpers find elements only among direct children, by
 * exact name. getStatementDescriptorsForRuntime reads whatever model the last parse left and loads
 * handler classes through the class loader set beforehand.
 */
package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.generator.ParameterHandler;
import com.ibm.pdq.runtime.handlers.CallHandlerWithParameters;
import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a statement file as {@link PDQXmlWriter} writes it (origin, statement sets with their
 * package and statements) and makes the runtime's statement descriptors of its statements, their
 * handlers loaded by the class loader given.
 */
public class PDQXmlReader {
	private PDQXml pdqXml_;
	/**
	 * Defaults to the loader of this class; setClassLoader takes effect only for descriptors made
	 * after it is called.
	 */
	private ClassLoader classLoader_ = PDQXmlReader.class.getClassLoader();

	public void setClassLoader(ClassLoader loader) {
		classLoader_ = loader;
	}

	public PDQXml getPDQXml() {
		return pdqXml_;
	}

	/** reads the statement file of the stream */
	public void parseStream(InputStream in) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// Entity references are not expanded and any DOCTYPE makes the parse fail. The feature
			// must be known to the parser, or setFeature throws and the stream is reported as not
			// a statement file.
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
			// A new model replaces the earlier one only once the document has parsed; if a later
			// read step throws, getPDQXml returns the part read up to that point.
			pdqXml_ = new PDQXml();
			// With several origin elements the last one wins, since each setOrigin replaces the
			// one before; the same holds for repeated package elements in a set.
			for (Element e : children(root, "origin")) {
				pdqXml_.setOrigin(readOrigin(e));
			}
			for (Element setElem : children(root, "statementSet")) {
				PDQXmlStatementSet set = new PDQXmlStatementSet();
				for (Element p : children(setElem, "package")) {
					set.setPackage(readPackage(p));
				}
				// Statements under every statements element of the set are added in document
				// order.
				for (Element stmts : children(setElem, "statements")) {
					for (Element s : children(stmts, "statement")) {
						set.addStatement(readStatement(s));
					}
				}
				pdqXml_.addStatementSet(set);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("not a statement file: " + e.getMessage(), e);
		}
	}

	/** the runtime statement descriptors of all statements read */
	public List<StatementDescriptor> getStatementDescriptorsForRuntime() {
		List<StatementDescriptor> result = new ArrayList<StatementDescriptor>();
		// Before any parse the result is an empty list rather than an error.
		if (pdqXml_ != null) {
			for (PDQXmlStatementSet set : pdqXml_.getStatementSets()) {
				for (PDQXmlStatement s : set.getStatements()) {
					// Gives one descriptor per statement, in set order and then statement order.
					result.add(createStatementDescriptorForRuntime(s.getPDQXmlStatementDescriptor()));
				}
			}
		}
		return result;
	}

	/** the runtime statement descriptor of one statement read: its handlers made by class name */
	public StatementDescriptor createStatementDescriptorForRuntime(PDQXmlStatementDescriptor d) {
		// Falls back to OTHER when the file has no statementType or has a name that is no constant
		// of SqlStatementType; valueOf needs the exact constant name, case included.
		SqlStatementType type = SqlStatementType.OTHER;
		if (d.getStatementType() != null) {
			try {
				type = SqlStatementType.valueOf(d.getStatementType());
			} catch (IllegalArgumentException ex) {
				type = SqlStatementType.OTHER;
			}
		}
		// The processed SQL, when present, is used instead of the prepare SQL.
		String sql = d.getProcessedSql() != null ? d.getProcessedSql() : d.getSql();
		// The casts throw ClassCastException when a named class does not implement the expected
		// handler type.
		return new StatementDescriptorImpl(sql, type,
				PDQXmlStatementAttributes.createStatementAttributesArray(d.getStatementAttributes()),
				(ParameterHandler) newHandler(d.getParameterHandlerName()),
				(CallHandlerWithParameters<?>) newHandler(d.getCallHandlerName()));
	}

	/**
	 * Makes an instance of the named class with its no-argument constructor, initialising the
	 * class through classLoader_. A null or zero-length name means no handler. A class that cannot
	 * be found or built gives IllegalStateException.
	 */
	private Object newHandler(String className) {
		if (className == null || className.length() == 0) {
			return null;
		}
		try {
			return Class.forName(className, true, classLoader_).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("handler " + className + " cannot be made", e);
		}
	}

	/**
	 * With repeated originEnvironment, driver, database or connection elements, each one read
	 * replaces the one before.
	 */
	private static PDQXmlOrigin readOrigin(Element e) {
		PDQXmlOrigin origin = new PDQXmlOrigin();
		origin.setOriginType(attr(e, "originType"));
		for (Element envElem : children(e, "originEnvironment")) {
			PDQXmlOriginEnvironment env = new PDQXmlOriginEnvironment();
			for (Element d : children(envElem, "driver")) {
				PDQXmlDriver driver = new PDQXmlDriver();
				driver.setName(attr(d, "name"));
				driver.setVersion(attr(d, "version"));
				env.setPDQXmlDriver(driver);
			}
			for (Element d : children(envElem, "database")) {
				PDQXmlDatabase db = new PDQXmlDatabase();
				db.setProductName(attr(d, "productName"));
				db.setProductVersion(attr(d, "productVersion"));
				env.setPDQXmlDatabase(db);
			}
			for (Element c : children(envElem, "connection")) {
				PDQXmlConnection conn = new PDQXmlConnection();
				conn.setUrl(attr(c, "url"));
				conn.setUserName(attr(c, "userName"));
				env.setPDQXmlConnection(conn);
			}
			origin.setPDQXmlOriginEnvironment(env);
		}
		return origin;
	}

	/**
	 * consistencyToken is turned into a timestamp by StatementDescriptorImpl. consistencyToken and
	 * isBindable are set only when present, so an absent attribute leaves the package's own
	 * default.
	 */
	private static PDQXmlPackage readPackage(Element e) {
		PDQXmlPackage p = new PDQXmlPackage();
		p.setPackageName(attr(e, "name"));
		p.setCollectionName(attr(e, "collection"));
		p.setPackageVersion(attr(e, "version"));
		p.setBindOptions(attr(e, "bindOptions"));
		if (attr(e, "consistencyToken") != null) {
			p.setConsistencyToken(StatementDescriptorImpl.getTimestampFromString(attr(e, "consistencyToken")));
		}
		// Boolean.parseBoolean gives true only for the text true in any letter case; any other
		// text, such as yes, gives false.
		if (attr(e, "isBindable") != null) {
			p.setBindable(Boolean.parseBoolean(attr(e, "isBindable")));
		}
		return p;
	}

	private static PDQXmlStatement readStatement(Element e) {
		PDQXmlStatement s = new PDQXmlStatement();
		s.setId(attr(e, "id"));
		// numReservedSections must be a plain integer: text with surrounding spaces throws
		// NumberFormatException, which parseStream reports as not a statement file.
		if (attr(e, "numReservedSections") != null) {
			s.setNumReservedSections(Integer.parseInt(attr(e, "numReservedSections")));
		}
		for (Element de : children(e, "statementDescriptor")) {
			PDQXmlStatementDescriptor d = new PDQXmlStatementDescriptor();
			// The SQL is read from the prepareSql element, the name PDQXmlStatementDescriptor
			// writes it under.
			d.setSql(text(de, "prepareSql"));
			d.setProcessedSql(text(de, "processedSql"));
			d.setStatementType(text(de, "statementType"));
			d.setParameterHandlerName(text(de, "parameterHandler"));
			d.setCallHandlerName(text(de, "callHandler"));
			d.setResultHandlerName(text(de, "resultHandler"));
			d.setRowHandlerName(text(de, "rowHandler"));
			// Unlike the numeric attribute, the element text is trimmed first, so a section number
			// with surrounding line breaks still parses.
			if (text(de, "sectionNumber") != null) {
				d.setSectionNumber(Integer.parseInt(text(de, "sectionNumber").trim()));
			}
			for (Element a : children(de, "statementAttributes")) {
				PDQXmlStatementAttributes attrs = new PDQXmlStatementAttributes();
				// XmlTags maps each cursor attribute back from its written name or number; an
				// absent one takes that kind's default.
				attrs.setConcurrency(XmlTags.getConcurrencyValue(attr(a, "resultSetConcurrency")));
				attrs.setHoldability(XmlTags.getHoldabilityValue(attr(a, "resultSetHoldability")));
				attrs.setType(XmlTags.getCursorTypeValue(attr(a, "resultSetType")));
				attrs.setRowType(XmlTags.getStatementAttributesRowTypeValue(attr(a, "rowType")));
				attrs.setParameterType(XmlTags.getStatementAttributesParameterTypeValue(attr(a, "parameterType")));
				attrs.setCursorName(attr(a, "cursorName"));
				attrs.setPositionedCursorName(attr(a, "positionedUpdateCursor"));
				attrs.setPrepareOptions(attr(a, "prepareOptions"));
				if (attr(a, "isBindable") != null) {
					attrs.setBindable(Boolean.parseBoolean(attr(a, "isBindable")));
				}
				if (attr(a, "allowStaticRowsetCursors") != null) {
					attrs.setAllowStaticRowsetCursors(Boolean.parseBoolean(attr(a, "allowStaticRowsetCursors")));
				}
				d.setStatementAttributes(attrs);
			}
			s.setPDQXmlStatementDescriptor(d);
		}
		return s;
	}

	/**
	 * Returns null for an absent attribute, because getAttribute alone would not tell an absent
	 * attribute from one with no text.
	 */
	private static String attr(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	/**
	 * Returns the text of the first direct child with that name, including the text of its nested
	 * elements, or null when there is no such child.
	 */
	private static String text(Element parent, String name) {
		List<Element> l = children(parent, name);
		return l.isEmpty() ? null : l.get(0).getTextContent();
	}

	/**
	 * Returns only direct element children whose node name equals name exactly, in document order;
	 * deeper elements and prefixed names do not match.
	 */
	private static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
				result.add((Element) n);
			}
		}
		return result;
	}
}
