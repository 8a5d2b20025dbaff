/*
 * Builds a per-platform UI configuration from the UIConfiguration.xml classpath resource. The
 * Platform element whose name matches the requested platform supplies a description, an optional
 * platform handler and layout handler, and a list of views and actions, each created reflectively
 * from a class name in the XML. getInstance hands out one shared manager and
 * getPlatformConfiguration screens out null. load re-parses the resource on every call, so each
 * request builds fresh objects rather than returning a cached configuration. Any failure while
 * reading, parsing or instantiating is logged and yields null, and so does a platform with no
 * matching element.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This manager is to mange the platform properties for UI.
 */
public class PlatformUIConfigurationManager {

	private static String CLASSNAME = PlatformUIConfigurationManager.class.getName();

	/**
	 * Singleton.
	 */
	private static PlatformUIConfigurationManager instance_ = null;

	private PlatformUIConfigurationManager() {
	}

	/**
	 * Creates the shared instance on first use and returns that same object afterwards.
	 */
	public static final PlatformUIConfigurationManager getInstance() {
		if (instance_ == null) {
			instance_ = new PlatformUIConfigurationManager();
		}
		return instance_;
	}

	/**
	 * A null platform returns null without reading the resource; otherwise the XML is read and
	 * parsed again on each call.
	 */
	public PlatformUIConfiguration getPlatformConfiguration(DBPlatformConstant platform) {
		if (platform == null) {
			return null;
		}
		return this.load(platform);
	}

	private PlatformUIConfiguration load(DBPlatformConstant platform) {
		final String METHODNAME = "load()";
		try {
			// With a leading slash the name resolves from the classpath root rather than relative
			// to the class's package.
			InputStream in = PodTemplateManager.class
					.getResourceAsStream("/com/ibm/datatools/dsoe/tap/ui/model/UIConfiguration.xml"); //$NON-NLS-1$
			if (in == null) {
				if (Utility.isTraceEnabled()) {
					Utility.warningLogTrace(CLASSNAME, METHODNAME, "Failed to load UI conf."); //$NON-NLS-1$
				}
				return null;
			}

			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc;
			// The stream is closed whether or not parsing succeeds; a parse error propagates to
			// the outer catch, and the method returns null.
			try {
				doc = builder.parse(in);
			}
			finally {
				in.close();
			}
			Element root = doc.getDocumentElement();
			// getElementsByTagName matches Platform elements at any depth, in document order.
			NodeList nodes = root.getElementsByTagName("Platform");
			int count = nodes.getLength();
			for (int i = 0; i < count; i++) {
				Element element = (Element) nodes.item(i);
				String name = element.getAttribute("name");

				// The first Platform whose name maps to the requested constant wins; the return
				// below means later duplicates are never examined.
				if (DBPlatformConstant.toType(name) == platform) {
					PlatformUIConfiguration conf = new PlatformUIConfiguration(name);
					conf.setDescription(Messages.getMessage(element.getAttribute("description")));
					// The adaptor class needs a no-argument constructor and must extend
					// AbstractPlatformHandler; a missing class or wrong type throws, and the whole
					// load returns null. The handler and configuration end up referencing each
					// other.
					if (element.hasAttribute("adaptor")) {
						String adaptor = element.getAttribute("adaptor");
						AbstractPlatformHandler handler = (AbstractPlatformHandler) Class.forName(adaptor)
								.newInstance();
						handler.setConfiguration(conf);
						conf.setHandler(handler);
					}

					// Same reflective pattern as the adaptor, but the class must extend
					// AbstractPodLayoutDefaultHandler.
					if (element.hasAttribute("layoutHandler")) {
						String adaptor = element.getAttribute("layoutHandler");
						AbstractPodLayoutDefaultHandler handler = (AbstractPodLayoutDefaultHandler) Class
								.forName(adaptor).newInstance();
						handler.setConfiguration(conf);
						conf.setPodLayoutHandler(handler);
					}

					// Only the first Views element is read; each View beneath it becomes a view
					// instance, added in document order.
					NodeList viewsElements = element.getElementsByTagName("Views");
					if (viewsElements == null || viewsElements.getLength() > 0) {
						Element ele = (Element) viewsElements.item(0);
						NodeList viewElements = ele.getElementsByTagName("View");
						int n = viewElements.getLength();
						for (int j = 0; j < n; j++) {
							Element viewElement = (Element) viewElements.item(j);
							String adaptor = viewElement.getAttribute("adaptor");
							AbstractTAPView view = (AbstractTAPView) Class.forName(adaptor).newInstance();
							view.setType(ViewTypeConstant.toType(viewElement.getAttribute("type")));
							view.setName(Messages.getMessage(viewElement.getAttribute("name")));
							if (viewElement.hasAttribute("default")) {
								view.setDefault(Boolean.parseBoolean(viewElement.getAttribute("default")));
							}
							// Views and actions receive conf.getHandler(), which is why the
							// adaptor handler is set before they are built.
							view.setPlatformHandler(conf.getHandler());
							conf.getViews().add(view);
						}
					}

					NodeList actionsElements = element.getElementsByTagName("Actions");
					if (actionsElements == null || actionsElements.getLength() > 0) {
						Element ele = (Element) actionsElements.item(0);
						NodeList actionElements = ele.getElementsByTagName("Action");
						int n = actionElements.getLength();
						for (int j = 0; j < n; j++) {
							Element actionElement = (Element) actionElements.item(j);
							boolean isSeperator = false;
							// A separator value of "true" in any case makes a placeholder action
							// and ignores the element's other attributes; any other value, or no
							// attribute, makes a normal action.
							if (actionElement.hasAttribute("seperator")) {
								isSeperator = Boolean.parseBoolean(actionElement
										.getAttribute("seperator"));
							}
							else {
								isSeperator = false;
							}

							if (isSeperator) {
								SeperatorTAPAction action = new SeperatorTAPAction();
								action.setSeperator(true);
								conf.getActions().add(action);
							}
							else {
								AbstractTAPAction action = null;
								String adaptor = actionElement.getAttribute("adaptor");
								action = (AbstractTAPAction) Class.forName(adaptor).newInstance();
								action.setSeperator(false);
								// checkable and showTitle are set only when present, so otherwise
								// the action keeps its own defaults.
								if (actionElement.hasAttribute("checkable")) {
									action.setCheckable(Boolean.parseBoolean(actionElement
											.getAttribute("checkable")));
								}
								if (actionElement.hasAttribute("showTitle")) {
									action.setShowTitle(Boolean.parseBoolean(actionElement
											.getAttribute("showTitle")));
								}
								action.setId(actionElement.getAttribute("id"));
								action.setTitle(Messages.getMessage(actionElement
										.getAttribute("title")));
								action.setTooltip(Messages.getMessage(actionElement
										.getAttribute("tooltip")));
								action.setPlatformHandler(conf.getHandler());
								conf.getActions().add(action);
							}
						}
					}
					// Returning here means only the matching Platform element is ever turned into
					// objects.
					return conf;
				}
			}

			in.close();
		}
		catch (Throwable e) {
			e.printStackTrace();
			if (Utility.isTraceEnabled()) {
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
		}

		return null;
	}
}
