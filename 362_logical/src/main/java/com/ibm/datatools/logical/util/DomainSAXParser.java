package com.ibm.datatools.logical.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Finds whether a logical or domain model file holds a domain, without loading the model: the
 * file is read as XML and its elements of a domain class are matched by qualified name (see
 * {@link NamespaceHelper}), or by name where the name asked for has no "/".
 */
public class DomainSAXParser {

	private static final Collection<String> DOMAIN_CLASSES = Arrays.asList("AtomicDomain", "ListDomain", "UnionDomain"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** Whether the model read from the stream holds the domain; the stream is closed. */
	public static boolean search(String domainName, InputStream contents) throws Exception {
		return search(domainName, contents, DOMAIN_CLASSES);
	}

	/**
	 * Whether the model read from the stream holds an element of one of the classes with the
	 * qualified name, or the name where the name has no "/". The model's objects are its
	 * document's top elements (a package's contents are not held by it): a package content names
	 * its package, a package its parent, by position ("/1") or by id.
	 */
	static boolean search(String qualifiedName, InputStream contents, Collection<String> classes) throws Exception {
		final List<Map<String, String>> objects = new ArrayList<Map<String, String>>();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(contents, new DefaultHandler() {
				private int depth;

				private boolean wrapped;

				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					depth++;
					if (depth == 1 && "XMI".equals(localName)) { //$NON-NLS-1$
						wrapped = true;
					} else if (depth == (wrapped ? 2 : 1)) {
						Map<String, String> object = new HashMap<String, String>();
						for (int i = 0; i < attributes.getLength(); i++) {
							object.put(attributes.getLocalName(i), attributes.getValue(i));
						}
						String type = attributes.getValue("http://www.w3.org/2001/XMLSchema-instance", "type"); //$NON-NLS-1$ //$NON-NLS-2$
						object.put("#class", type != null ? type.substring(type.indexOf(':') + 1) : localName); //$NON-NLS-1$
						objects.add(object);
					}
				}

				public void endElement(String uri, String localName, String qName) {
					depth--;
				}
			});
		} finally {
			contents.close();
		}
		boolean byName = qualifiedName.indexOf('/') < 0;
		for (Map<String, String> object : objects) {
			if (!classes.contains(object.get("#class"))) { //$NON-NLS-1$
				continue;
			}
			String found = byName ? object.get("name") : qualifiedName(object, objects, 0); //$NON-NLS-1$
			if (qualifiedName.equals(found)) {
				return true;
			}
		}
		return false;
	}

	private static String qualifiedName(Map<String, String> object, List<Map<String, String>> objects, int depth) {
		String name = object.get("name"); //$NON-NLS-1$
		String namespace = object.get("namespace"); //$NON-NLS-1$
		if (namespace != null && namespace.length() > 0) {
			return (namespace.endsWith("/") ? namespace : namespace + "/") + name; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String ownerRef = object.get("Package".equals(object.get("#class")) ? "parent" : "package"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Map<String, String> owner = ownerRef == null || depth > objects.size() ? null : find(ownerRef, objects);
		return owner == null ? name : qualifiedName(owner, objects, depth + 1) + "/" + name; //$NON-NLS-1$
	}

	private static Map<String, String> find(String ref, List<Map<String, String>> objects) {
		String key = ref.startsWith("#") ? ref.substring(1) : ref; //$NON-NLS-1$
		if (key.startsWith("/")) { //$NON-NLS-1$
			try {
				int index = Integer.parseInt(key.substring(1));
				return index < objects.size() ? objects.get(index) : null;
			} catch (NumberFormatException e) {
				return null;
			}
		}
		for (Map<String, String> object : objects) {
			if (key.equals(object.get("id"))) { //$NON-NLS-1$
				return object;
			}
		}
		return null;
	}
}
