// Stands in for com.ibm.ccl.erf.core.internal.ReportManifestInfo of another product's report framework (not
// served): one report of a report manifest, its properties by name (the kinds of file it applies to ...). A
// manifest is an XML file of report elements, each report's properties its attributes.
package com.ibm.ccl.erf.core.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class ReportManifestInfo {

	private final Properties properties;

	public ReportManifestInfo(Properties properties) {
		this.properties = properties;
	}

	/** The manifests (XML files) of a folder; none for a folder that does not exist. */
	public static File[] getManifestFiles(File folder) {
		File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.endsWith(".xml")); //$NON-NLS-1$
		return files == null ? new File[0] : files;
	}

	/** The reports of a manifest. */
	public static Collection getManifests(File manifest) throws Exception {
		Collection<ReportManifestInfo> reports = new ArrayList<ReportManifestInfo>();
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest)
				.getElementsByTagName("report"); //$NON-NLS-1$
		for (int i = 0; i < elements.getLength(); i++) {
			NamedNodeMap attributes = ((Element) elements.item(i)).getAttributes();
			Properties p = new Properties();
			for (int a = 0; a < attributes.getLength(); a++)
				p.setProperty(attributes.item(a).getNodeName(), attributes.item(a).getNodeValue());
			p.setProperty("manifestLocation", manifest.getParent()); //$NON-NLS-1$
			reports.add(new ReportManifestInfo(p));
		}
		return reports;
	}

	/** A property of the report, or null where the manifest does not set it. */
	public String getPropertyValue(String name) {
		return properties.getProperty(name);
	}
}
