/*
 * Builds one navigation model from the configuration.xml resource beside this class and gives
 * callers the result of its getCopy. The constructor parses the XML once. It reads the root title
 * and icon, then registers each View and each EventHandler, then walks each FolderTab recursively
 * into menu categories, submenus and menu items. Any attribute text that starts with "%" is looked
 * up through Messages as a localized key. A failure anywhere in loading is caught and only traced,
 * so the model can end up partly filled.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.io.InputStream;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavigationModelManager
{
	/**
	 * Identifies this class in trace output.
	 */
	private static String CLASSNAME = NavigationModelManager.class.getName();
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static NavigationModelManager instance = null;

	/**
	 * Assigned an empty model before parsing starts, so a load that fails later leaves a partial
	 * model here rather than null.
	 */
	private NavigationModel model = null;

	/**
	 * Private constructor
	 */
	private NavigationModelManager()
	{
		// Parsing runs under the getInstance lock, once for the one instance.
		loadConfiguration();
	}

	/**
	 * Get the singleton instance of NavigationModelManager
	 * 
	 * @return the singleton instance of NavigationModelManager
	 */
	public static synchronized NavigationModelManager getInstance()
	{
		// The method is synchronized, so concurrent first calls cannot build two instances or
		// parse the file twice.
		if (instance == null)
		{
			instance = new NavigationModelManager();
		}

		return instance;
	}

	/**
	 * Get a copy of the navigation model
	 * 
	 * @return the copy of navigation model
	 */
	public NavigationModel getNavigationModelCopy()
	{
		if (model == null)
		{
			return null;
		}

		// Callers get the result of getCopy, never the cached field itself.
		return model.getCopy();
	}

	/**
	 * Load the configuration.xml and cache the data in memory
	 * 
	 */
	private void loadConfiguration()
	{
		String methodName = "private void loadConfiguration() ";
		try
		{
			model = new NavigationModel();

			// The name is resolved relative to this class's package. A missing resource gives
			// null, and parse then throws IllegalArgumentException, which the outer catch absorbs.
			InputStream in = NavigationModelManager.class.getResourceAsStream("configuration.xml");

			Document doc;
			try
			{
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			finally
			{
				// The stream is closed whether parsing succeeds or throws. The null check avoids a
				// second exception when the resource was missing.
				if (in != null)
				{
					in.close();
				}
			}

			Element root = doc.getDocumentElement();

			// set the Workflow title
			model.setTitle(getMessage(root.getAttribute("title")));

			// set the Workflow icon
			model.setImage(Utility.getImage(root.getAttribute("icon")));

			// get the "Views" element
			NodeList viewsNodes = root.getElementsByTagName("Views");

			// Only the first Views element is used. getElementsByTagName matches View descendants
			// at any depth below it, in document order.
			if ((viewsNodes != null) && (viewsNodes.getLength() > 0))
			{
				Element viewsElement = (Element) viewsNodes.item(0);

				NodeList viewNodes = viewsElement.getElementsByTagName("View");

				if ((viewNodes != null) && (viewNodes.getLength() > 0))
				{
					int count = viewNodes.getLength();

					for (int i = 0; i < count; i++)
					{
						Element viewElement = (Element) viewNodes.item(i);

						TuningFunctionViewRegisterInfo info = new TuningFunctionViewRegisterInfo();

						info.setId(viewElement.getAttribute("id"));
						info.setName(getMessage(viewElement.getAttribute("name")));
						info.setContextHelpId(viewElement.getAttribute("contextHelpId"));
						info.setClassName(viewElement.getAttribute("className"));
						info.setImage(viewElement.getAttribute("icon"));

						NodeList descElements = viewElement.getElementsByTagName("Description");
						// item(0) is null when a View has no Description element, and that null
						// goes on to Utility.getTextFromElement.
						Element descElement = (Element) descElements.item(0);
						info.setDescription(getMessage(Utility.getTextFromElement(descElement)));

						String minimumWidth = viewElement.getAttribute("minimumWidth");

						// DOM getAttribute returns an empty string for an absent attribute, and -1
						// marks the size as unset. For example, minimumWidth=" 300 " is trimmed
						// and parsed to 300. A non-numeric value throws NumberFormatException,
						// which ends the whole load here, so later views, handlers and tabs are
						// not registered.
						if (Utility.isEmptyString(minimumWidth))
						{
							info.setMinimumWidth(-1);
						}
						else
						{
							info.setMinimumWidth(Integer.parseInt(minimumWidth.trim()));
						}
						
						// High-contrast width and both heights follow the same rule, with -1 when
						// the attribute is absent.
						String minimumHighContrastWidth = viewElement.getAttribute("minimumHighContrastWidth");
						
						if (Utility.isEmptyString(minimumHighContrastWidth))
						{
							info.setMinimumHighContrastWidth(-1);
						}
						else
						{
							info.setMinimumHighContrastWidth(Integer.parseInt(minimumHighContrastWidth.trim()));
						}
						
						String minimumHeight = viewElement.getAttribute("minimumHeight");
						
						if (Utility.isEmptyString(minimumHeight))
						{
							info.setMinimumHeight(-1);
						}
						else
						{
							info.setMinimumHeight(Integer.parseInt(minimumHeight.trim()));
						}
						
						String minimumHighContrastHeight = viewElement.getAttribute("minimumHighContrastHeight");
						
						if (Utility.isEmptyString(minimumHighContrastHeight))
						{
							info.setMinimumHighContrastHeight(-1);
						}
						else
						{
							info.setMinimumHighContrastHeight(Integer.parseInt(minimumHighContrastHeight.trim()));
						}

						// Views are registered in document order.
						model.registerTuningFunctionView(info);
					}
				}
			}

			// get the "EventHandler" element
			NodeList handlersNodes = root.getElementsByTagName("EventHandlers");

			// As with Views, only the first EventHandlers element counts, and nested EventHandler
			// elements are found at any depth.
			if ((handlersNodes != null) && (handlersNodes.getLength() > 0))
			{
				Element handlersElement = (Element) handlersNodes.item(0);

				NodeList handlerNodes = handlersElement.getElementsByTagName("EventHandler");

				if ((handlerNodes != null) && (handlerNodes.getLength() > 0))
				{
					int count = handlerNodes.getLength();

					for (int i = 0; i < count; i++)
					{
						Element handlerElement = (Element) handlerNodes.item(i);

						EventHandlerRegisterInfo info = new EventHandlerRegisterInfo();

						info.setName(getMessage(handlerElement.getAttribute("name")));

						NodeList descElements = handlerElement.getElementsByTagName("Description");

						Element descElement = (Element) descElements.item(0);

						info.setDescription(getMessage(Utility.getTextFromElement(descElement)));

						info.setClassName(handlerElement.getAttribute("className"));

						String eventTypes = handlerElement.getAttribute("eventNameToHandle");

						if (!Utility.isEmptyString(eventTypes))
						{
							// StringTokenizer skips empty fields, so "a,,b" yields "a" and "b".
							// Each token is trimmed, so "open, close" gives "open" and "close".
							StringTokenizer tokens = new StringTokenizer(eventTypes.trim(), ",");

							while (tokens.hasMoreTokens())
							{
								String type = tokens.nextToken();

								if (!Utility.isEmptyString(type))
								{
									info.getEventTypesToHandle().add(type.trim());
								}
							}
						}

						// Registered even when no event names were listed.
						model.registerEventHandlerRegisterInfo(info);
					}
				}
			}

			// get the "Tabs" elements
			NodeList tabsNodes = root.getElementsByTagName("Tabs");

			// Only the first Tabs element is read. FolderTab elements at any depth below it are
			// added in document order.
			if ((tabsNodes != null) && (tabsNodes.getLength() > 0))
			{
				Element tabsElement = (Element) tabsNodes.item(0);

				NodeList folderTabNodes = tabsElement.getElementsByTagName("FolderTab");

				if ((folderTabNodes != null) && (folderTabNodes.getLength() > 0))
				{
					int count = folderTabNodes.getLength();

					for (int i = 0; i < count; i++)
					{
						Element folderTabElement = (Element) folderTabNodes.item(i);

						FolderTab info = loadFolderTabInfo(folderTabElement);

						if (info != null)
						{
							model.getAllFolderTabs().add(info);
						}
					}
				}
			}
		}
		catch (Throwable e)
		{
			// Every Throwable, including errors from the XML parser or a bad number, is swallowed.
			// Appending "" turns a null message into the text "null".
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + "");
			}
		}
	}

	/**
	 * load the information of the folder tab node in configuration.xml file
	 * 
	 * @param element
	 *            the Element of folderTab node in configuration.xml file
	 * @return FolderTab object
	 */
	private FolderTab loadFolderTabInfo(Element element)
	{
		// Unlike the Views and EventHandlers sections, only direct child nodes are examined here.
		// Text, comment and unrecognised elements are skipped, and the children are added in
		// document order.
		if (element == null)
		{
			return null;
		}

		FolderTab info = new FolderTab();

		info.setId(element.getAttribute("id"));
		info.setName(getMessage(element.getAttribute("name")));
		// The tooltip attribute is stored as the description.
		info.setDescription(getMessage(element.getAttribute("tooltip")));
		info.setDefaultActiveMenuItemId(element.getAttribute("defaultActiveMenuItem"));

		NodeList nodes = element.getChildNodes();

		if ((nodes != null) && (nodes.getLength() > 0))
		{
			int count = nodes.getLength();

			for (int i = 0; i < count; i++)
			{
				Node node = nodes.item(i);

				if ((node.getNodeType() == Node.ELEMENT_NODE) && (node.getNodeName().equals("MenuCategory")))
				{
					Element childElement = (Element) node;

					MenuCategory item = loadMenuCategory(childElement);

					if (item != null)
					{
						info.add(item);
					}
				}
				else if ((node.getNodeType() == Node.ELEMENT_NODE) && (node.getNodeName().equals("MenuItem")))
				{
					Element childElement = (Element) node;

					// The folder tab is passed as the parent, so top-level items point back to it.
					MenuItem item = loadMenuItem(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}
				else if ((node.getNodeType() == Node.ELEMENT_NODE) && (node.getNodeName().equals("Submenu")))
				{
					Element childElement = (Element) node;

					// Submenus recurse through loadSubmen, so any nesting depth in the XML is
					// kept.
					Submenu item = loadSubmen(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}
			}
		}

		return info;
	}

	/**
	 * load the information of the menuCategory node in configuration.xml file
	 * 
	 * @param element
	 *            the Element of the menuCategory in the configuration.xml
	 * @return the MenuCategory object
	 */
	private MenuCategory loadMenuCategory(Element element)
	{
		// Only MenuItem and Submenu children are accepted, so a MenuCategory nested inside a
		// category is ignored. No parent is set on the category itself.
		if (element == null)
		{
			return null;
		}

		String id = element.getAttribute("id");
		String name = getMessage(element.getAttribute("name"));
		String tooltip = getMessage(element.getAttribute("tooltip"));
		String icon = element.getAttribute("icon");

		// Menu icons go through Utility.getIcon, while the root uses Utility.getImage and views
		// keep the raw icon string.
		Image image = Utility.getIcon(icon);

		MenuCategory info = new MenuCategory(id, name, tooltip, image);

		NodeList childNodes = element.getChildNodes();

		if ((childNodes != null) && (childNodes.getLength() > 0))
		{
			int childCount = childNodes.getLength();

			for (int i = 0; i < childCount; i++)
			{
				Node childNode = childNodes.item(i);

				if ((childNode.getNodeType() == Node.ELEMENT_NODE) && childNode.getNodeName().equals("MenuItem"))
				{
					Element childElement = (Element) childNode;

					MenuItem item = loadMenuItem(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}
				else if ((childNode.getNodeType() == Node.ELEMENT_NODE) && childNode.getNodeName().equals("Submenu"))
				{
					Element childElement = (Element) childNode;

					Submenu item = loadSubmen(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}

			}
		}

		return info;
	}

	/**
	 * load the information of submenu node in configuration.xml file
	 * 
	 * @param element
	 *            the submenu Element in configuration.xml file
	 * @return the submenu object
	 */
	private Submenu loadSubmen(Element element, AbstractContainer parent)
	{
		if (element == null)
		{
			return null;
		}

		String id = element.getAttribute("id");
		String name = getMessage(element.getAttribute("name"));
		String tooltip = getMessage(element.getAttribute("tooltip"));
		String icon = element.getAttribute("icon");

		Image image = Utility.getIcon(icon);

		Submenu info = new Submenu(id, name, tooltip, image);

		String closable = element.getAttribute("closable");

		// Boolean.parseBoolean is true only for "true" in any letter case, so "yes" gives false.
		// An absent attribute leaves the Submenu default, false.
		if (!Utility.isEmptyString(closable))
		{
			boolean closableValue = Boolean.parseBoolean(closable.trim());

			info.setClosable(closableValue);
		}

		// The parent link is set before the children are loaded, and each child receives this
		// submenu as its own parent.
		info.setParent(parent);

		NodeList childNodes = element.getChildNodes();

		if ((childNodes != null) && (childNodes.getLength() > 0))
		{
			int childCount = childNodes.getLength();

			for (int i = 0; i < childCount; i++)
			{
				Node childNode = childNodes.item(i);

				if ((childNode.getNodeType() == Node.ELEMENT_NODE) && childNode.getNodeName().equals("MenuItem"))
				{
					Element childElement = (Element) childNode;

					MenuItem item = loadMenuItem(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}
				else if ((childNode.getNodeType() == Node.ELEMENT_NODE) && childNode.getNodeName().equals("Submenu"))
				{
					Element childElement = (Element) childNode;

					Submenu item = loadSubmen(childElement, info);

					if (item != null)
					{
						info.add(item);
					}
				}

			}
		}

		return info;
	}

	/**
	 * load the information of the MenuItem node in configuration.xml file
	 * 
	 * @param element
	 *            the menuItem Element in configuration.xml file
	 * @return the menuItem object
	 */
	private MenuItem loadMenuItem(Element element, AbstractContainer parent)
	{
		if (element == null)
		{
			return null;
		}

		String id = element.getAttribute("id");
		String name = getMessage(element.getAttribute("name"));
		String tooltip = getMessage(element.getAttribute("tooltip"));
		String icon = element.getAttribute("icon");
		String closable = element.getAttribute("closable");

		Image image = Utility.getIcon(icon);

		MenuItem info = new MenuItem(id, name, tooltip, image);

		info.setActionClassName(element.getAttribute("actionClassName"));
		info.setViewId(element.getAttribute("viewId"));
		info.setParent(parent);

		// Here the closable value is parsed without trimming, so " true" gives false.
		if (!Utility.isEmptyString(closable))
		{
			info.setClosable(Boolean.parseBoolean(closable));
		}

		return info;
	}

	/**
	 * Get the value of the language property
	 * 
	 * @param msg
	 *            the key of the language property
	 * @return the value of the language property
	 */
	private String getMessage(String msg)
	{
		// A null key becomes an empty string, and any other empty value is returned unchanged.
		if (Utility.isEmptyString(msg))
		{
			return (msg == null) ? "" : msg;
		}

		// Trimming applies only to the lookup key. The fallbacks below return the original
		// untrimmed text.
		String key = msg.trim();

		if (key.startsWith("%"))
		{
			// For example, "%view.title" is looked up as "view.title".
			key = key.substring(1, key.length());

			String message = Messages.getString(key);

			if (!Utility.isEmptyString(message))
			{
				return message;
			}
			else
			{
				// When the lookup yields nothing, the original text comes back with its "%" still
				// in place, for example "%view.title".
				return msg;
			}
		}
		else
		{
			// Text without a leading "%" is literal and is returned untouched, including any
			// surrounding spaces.
			return msg;
		}
	}
}
