// Stand-in for com.ibm.db2.common.xmlutils.xdr.XdrXMLParserImpl of the database's client tools (no registry serves it).
package com.ibm.db2.common.xmlutils.xdr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a primary XML schema or DTD and, one by one, the documents it depends on: the schemas its
 * include, import and redefine elements locate, or the external parameter entities of a DTD.
 * Every document read is in the artifact map, keyed by its URL; a location that cannot be read
 * goes into the unresolved list of the document that names it.
 */
public class XdrXMLParserImpl {
	private static final Pattern EXTERNAL_ENTITY = Pattern.compile(
			"<!ENTITY\\s+%\\s*\\S+\\s+(?:PUBLIC\\s+(\"[^\"]*\"|'[^']*')\\s+|SYSTEM\\s+)(\"[^\"]*\"|'[^']*')"); //$NON-NLS-1$

	private final XdrType xdrType;
	private final Map<String, XdrObject> artifacts = new LinkedHashMap<String, XdrObject>();
	private final XdrObject primary;

	public XdrXMLParserImpl(URL url, XdrType xdrType) throws XdrFileTypeException {
		this.xdrType = xdrType;
		try {
			primary = read(url, null, null);
		} catch (IOException e) {
			throw new XdrFileTypeException(url + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public XdrObject getXdrObject() {
		return primary;
	}

	/** Every document read, the primary first, keyed by URL. */
	public Map<String, XdrObject> getXMLArtifactMap() {
		return artifacts;
	}

	private XdrObject read(URL url, String location, String publicId) throws IOException, XdrFileTypeException {
		XdrObject object = new XdrObject(url, directory(url), xdrType);
		if (location != null) {
			object.setSchemaLocation(location);
		}
		object.setPublicId(publicId);
		byte[] content;
		try (InputStream in = url.openStream()) {
			content = in.readAllBytes();
		}
		artifacts.put(url.toString(), object);
		if (xdrType == XdrType.WXS) {
			readSchema(object, content);
		} else {
			readDTD(object, new String(content, StandardCharsets.UTF_8));
		}
		return object;
	}

	private void readSchema(XdrObject object, byte[] content) throws XdrFileTypeException {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			root = builder.parse(new java.io.ByteArrayInputStream(content)).getDocumentElement();
		} catch (Exception e) {
			throw new XdrFileTypeException(object.getURL() + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
		if (!XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(root.getNamespaceURI()) || !"schema".equals(root.getLocalName())) { //$NON-NLS-1$
			throw new XdrFileTypeException(object.getURL() + " is no XML schema", null); //$NON-NLS-1$
		}
		if (root.hasAttribute("targetNamespace")) { //$NON-NLS-1$
			object.setTargetNamespace(root.getAttribute("targetNamespace")); //$NON-NLS-1$
		}
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(child.getNamespaceURI())) {
				String name = child.getLocalName();
				Element reference = (Element) child;
				if (("include".equals(name) || "import".equals(name) || "redefine".equals(name)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						&& reference.hasAttribute("schemaLocation")) { //$NON-NLS-1$
					follow(object, reference.getAttribute("schemaLocation"), null); //$NON-NLS-1$
				}
			}
		}
	}

	private void readDTD(XdrObject object, String content) throws XdrFileTypeException {
		Matcher m = EXTERNAL_ENTITY.matcher(content);
		while (m.find()) {
			String publicId = m.group(1) == null ? null : m.group(1).substring(1, m.group(1).length() - 1);
			follow(object, m.group(2).substring(1, m.group(2).length() - 1), publicId);
		}
	}

	/** Reads the document at a location relative to the referring one, once; else notes it unresolved. */
	private void follow(XdrObject from, String location, String publicId) throws XdrFileTypeException {
		URL url;
		try {
			url = new URL(from.getURL(), location);
		} catch (MalformedURLException e) {
			from.getUnresolvedArtifactList().add(location);
			return;
		}
		if (artifacts.containsKey(url.toString())) {
			return;
		}
		try {
			read(url, location, publicId);
		} catch (IOException e) {
			artifacts.remove(url.toString());
			from.getUnresolvedArtifactList().add(location);
		}
	}

	private static String directory(URL url) {
		File file = new XdrObject(url, null, null).getFile().getAbsoluteFile();
		return file.getParent();
	}
}
