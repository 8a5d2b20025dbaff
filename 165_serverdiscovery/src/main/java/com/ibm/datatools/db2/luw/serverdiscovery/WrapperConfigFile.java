package com.ibm.datatools.db2.luw.serverdiscovery;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The configuration file of one wrapper, as the database client installs it in its cfg folder:
 *
 * <pre>
 * &lt;wrapper id="net8" library="libdb2net8.so" discoveryClass="...RelationalDiscovery"&gt;
 *   &lt;serverType name="ORACLE"&gt;&lt;version&gt;9i&lt;/version&gt;&lt;version&gt;10g&lt;/version&gt;&lt;/serverType&gt;
 *   &lt;serverOption name="NODE" required="true" default="" description="..." hint="..."&gt;&lt;value&gt;...&lt;/value&gt;&lt;/serverOption&gt;
 *   &lt;discoverOption name="..." value="..."/&gt; &lt;discoverServerOption .../&gt; &lt;discoverParm .../&gt;
 * &lt;/wrapper&gt;
 * </pre>
 *
 * The wrapper ID names the wrapper (drda, net8, ctlib, mssql3, odbc, informix, teradata), the library
 * its wrapper library, the discovery class the routine that finds its servers.
 */
public class WrapperConfigFile implements WrapperConfigData {

	/** The root element of a wrapper configuration file. */
	private static final String ROOT = "wrapper"; //$NON-NLS-1$

	private final String wrapperID;
	private final String libname;
	private final String discoverClassName;
	private final Map serverTypes = new LinkedHashMap();
	private final Vector serverOptions = new Vector();
	private final Hashtable discoverOptions = new Hashtable();
	private final Hashtable discoverServerOptions = new Hashtable();
	private final Hashtable discoverParms = new Hashtable();

	/**
	 * Reads a wrapper configuration file.
	 * @throws Exception when the file can't be read or its root is no wrapper element
	 */
	public WrapperConfigFile(File file) throws Exception {
		Element root = (Element) new ParseXMLFile(null, new InputSource(file.toURI().toString()), ROOT).getRootNode();
		wrapperID = root.getAttribute("id"); //$NON-NLS-1$
		libname = root.getAttribute("library"); //$NON-NLS-1$
		discoverClassName = root.getAttribute("discoveryClass"); //$NON-NLS-1$
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element) n;
			String kind = e.getNodeName();
			String name = e.getAttribute("name"); //$NON-NLS-1$
			if ("serverType".equals(kind)) { //$NON-NLS-1$
				serverTypes.put(name, texts(e, "version")); //$NON-NLS-1$
			} else if ("serverOption".equals(kind)) { //$NON-NLS-1$
				serverOptions.add(new GUIOption(name, texts(e, "value"), e.getAttribute("description"), //$NON-NLS-1$ //$NON-NLS-2$
						e.getAttribute("hint"), Boolean.parseBoolean(e.getAttribute("required")), e.getAttribute("default"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if ("discoverOption".equals(kind)) { //$NON-NLS-1$
				discoverOptions.put(name, e.getAttribute("value")); //$NON-NLS-1$
			} else if ("discoverServerOption".equals(kind)) { //$NON-NLS-1$
				discoverServerOptions.put(name, e.getAttribute("value")); //$NON-NLS-1$
			} else if ("discoverParm".equals(kind)) { //$NON-NLS-1$
				discoverParms.put(name, e.getAttribute("value")); //$NON-NLS-1$
			}
		}
	}

	private static Vector texts(Element parent, String childName) {
		Vector result = new Vector();
		NodeList list = parent.getElementsByTagName(childName);
		for (int i = 0; i < list.getLength(); i++) {
			result.add(list.item(i).getTextContent().trim());
		}
		return result;
	}

	public String getWrapperID() {
		return wrapperID;
	}

	public String getLibname() {
		return libname;
	}

	/** The class of the discovery routine (a DiscoveryInterface), or null when the file names none. */
	public String getDiscoverClassName() {
		return discoverClassName.length() == 0 ? null : discoverClassName;
	}

	/** The server types of the wrapper, in the file's order. */
	public Enumeration getServerTypes() {
		return new Vector(serverTypes.keySet()).elements();
	}

	/** The versions of a server type; empty for a type the file doesn't list. */
	public Vector getServerVersionsByType(String type) {
		Vector versions = (Vector) serverTypes.get(type);
		return versions == null ? new Vector() : new Vector(versions);
	}

	/** The server options (GUIOption), in the file's order. */
	public Vector getServerOptionsVector() {
		return serverOptions;
	}

	public Hashtable getDiscoverOptions() {
		return discoverOptions;
	}

	public Hashtable getDiscoverServerOptions() {
		return discoverServerOptions;
	}

	public Hashtable getDiscoverParms() {
		return discoverParms;
	}
}
