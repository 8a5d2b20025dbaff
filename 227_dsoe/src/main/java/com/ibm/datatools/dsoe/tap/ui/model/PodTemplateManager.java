/*
 * Loads pod UI templates from XML resources in the templates package and caches them by name. On a
 * cache miss getTemplateByName reads templates/<name>.xml and falls back to the Default template
 * when that read yields nothing; the result is stored under the requested name. The accessor and
 * the lookup are both synchronized, so concurrent callers share one instance and one cache.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This manager is to manage the pod UI template.
 */
public class PodTemplateManager {

	/**
	 * Singleton.
	 */
	private static PodTemplateManager instance_ = null;

	/**
	 * It maps each setting Template of Pod to its name.
	 */
	private Map<String, PodTemplateUIInfo> templates = null;

	private PodTemplateManager() {
		this.templates = new Hashtable<String, PodTemplateUIInfo>();
	}

	public static synchronized PodTemplateManager getInstance() {
		if (instance_ == null) {
			instance_ = new PodTemplateManager();
		}
		return instance_;
	}

	public synchronized PodTemplateUIInfo getTemplateByName(String name) {
		// Empty names return null and are neither loaded nor cached.
		if (Utility.isEmptyString(name)) {
			return null;
		}
		PodTemplateUIInfo template = this.templates.get(name);
		if (template == null) {
			template = this.loadTemplate(name);
			if (template == null) {
				// Example: a request for "Foo" with no Foo.xml loads Default.xml and caches it as
				// "Foo", so later "Foo" lookups skip both reads.
				template = this.loadTemplate("Default");
			}
			this.templates.put(name, template);
		}
		return template;
	}

	private PodTemplateUIInfo loadTemplate(String name) {
		try {
			PodTemplateUIInfo model = new PodTemplateUIInfo();

			InputStream in = PodTemplateManager.class
					.getResourceAsStream("/com/ibm/datatools/dsoe/tap/ui/templates/" + name + ".xml");
			if (in == null) {
				return null;
			}

			Document doc;
			try {
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				doc = builder.parse(in);
			} finally {
				in.close();
			}
			Element root = doc.getDocumentElement();
			model.setType(root.getAttribute("type"));
			model.setTitle(root.getAttribute("title")); 
			model.setTooltip(root.getAttribute("tooltip"));
			
			// getAttribute returns an empty string for an absent attribute, so only a non-empty
			// value overrides the model's default.
			String sizeAutoMaintained = root.getAttribute("sizeAutoMaintained");
			if(!Utility.isEmptyString(sizeAutoMaintained)){
				model.setSizeAutoMaintained(Boolean.parseBoolean(sizeAutoMaintained));
			}
			// getChildNodes lists only direct children of the root, so a Section nested deeper is
			// not found.
			NodeList nodes = root.getChildNodes();
			if (nodes != null && nodes.getLength() > 0) {
				// only the first Section element is loaded
				int count = nodes.getLength();
				for (int i = 0; i < count; i++) {
					Node node = nodes.item(i);
					if (node != null && node.getNodeType() == Node.ELEMENT_NODE
							&& node.getNodeName().equals("Section")) {
						Element sectionElement = (Element) node;
						SectionInfo section = new SectionInfo();
						section.load(sectionElement);
						model.setSection(section);
						break;
					}
				}
			}

			in.close();

			return model;
		}
		catch (Throwable e) {
			System.err.println("Failed to load template: " + name);
			e.printStackTrace();
			return null;
		}
	}
}
