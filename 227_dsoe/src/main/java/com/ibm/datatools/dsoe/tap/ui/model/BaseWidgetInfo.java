/*
 * Holds the display settings of one widget as read from an XML element: source, convertor,
 * tooltip, style, colors, enabled flag, layout data, font and free-form name/value properties.
 * load first copies the element's attributes. It then walks the element's children, building a
 * LayoutDataInfo from LayoutData, a FontInfo from Font and map entries from Properties. Only load
 * fills the property map, and getPropertyByName reads from it.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.Hashtable;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseWidgetInfo
{
	private String source = "";
	private String convertor = "";
	private String tooltip = "";
	private String backgroundColor = "";
	private String forgroundColor = "";
	private String style = "";
	private LayoutDataInfo layoutData = null;
	private FontInfo font = null;

	private String className = "";

	/**
	 * A widget stays enabled unless load reads a non-empty enabled attribute.
	 */
	private boolean enabled = true;

	private Map<String, String> properties = null;

	public BaseWidgetInfo()
	{
		this.properties = new Hashtable<String, String>();
	}

	public String getPropertyByName(String name)
	{
		// Hashtable cannot look up a null key, so a null name returns null here instead of
		// reaching get.
		if (name == null)
			return null;
		return (String) this.properties.get(name);
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getTooltip()
	{
		return this.tooltip;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public LayoutDataInfo getLayoutData()
	{
		return this.layoutData;
	}

	public void setLayoutData(LayoutDataInfo layoutData)
	{
		this.layoutData = layoutData;
	}

	public String getClassName()
	{
		return this.className;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}

	public String getBackgroundColor()
	{
		return this.backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	public String getForgroundColor()
	{
		return this.forgroundColor;
	}

	public void setForgroundColor(String forgroundColor)
	{
		this.forgroundColor = forgroundColor;
	}

	public String getStyle()
	{
		return this.style;
	}

	public void setStyle(String style)
	{
		this.style = style;
	}

	public FontInfo getFont()
	{
		return this.font;
	}

	public void setFont(FontInfo font)
	{
		this.font = font;
	}

	public String getSource()
	{
		return this.source;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public String getConvertor()
	{
		return this.convertor;
	}

	public void setConvertor(String convertor)
	{
		this.convertor = convertor;
	}

	public void load(Element element)
	{
		if (element == null)
			return;
		// getAttribute returns an empty string for a missing attribute, so each absent attribute
		// sets its field to "" rather than to null.
		setSource(element.getAttribute("source"));
		setConvertor(element.getAttribute("convertor"));
		setTooltip(element.getAttribute("tooltip"));
		setStyle(element.getAttribute("style"));
		setBackgroundColor(element.getAttribute("backgroundColor"));
		setForgroundColor(element.getAttribute("foregroundColor"));
		String enabled = element.getAttribute("enabled");
		if (!Utility.isEmptyString(enabled))
		{
			// parseBoolean is true only for "true" in any letter case, so any other non-empty
			// value, such as "yes", disables the widget.
			this.enabled = Boolean.parseBoolean(enabled);
		}
		NodeList nodes = element.getChildNodes();
		if ((nodes == null) || (nodes.getLength() <= 0))
			return;
		int count = nodes.getLength();
		for (int i = 0; i < count; i++)
		{
			Node node = nodes.item(i);
			// Node type 1 is Node.ELEMENT_NODE, so text and comment nodes are skipped. The nested
			// tests send each element child to its handler by name. If several LayoutData or Font
			// children appear, the last one wins.
			if ((node == null) || (node.getNodeType() != 1) || (!node.getNodeName().equals("LayoutData")))
			{
				if ((node == null) || (node.getNodeType() != 1) || (!node.getNodeName().equals("Font")))
				{
					if ((node == null) || (node.getNodeType() != 1) || (!node.getNodeName().equals("Properties")))
						continue;
					Element e = (Element) node;
					// getElementsByTagName matches Property elements at any depth below
					// Properties, not only direct children, and every Properties element adds to
					// the same map.
					NodeList propNodes = e.getElementsByTagName("Property");
					if ((propNodes == null) || (propNodes.getLength() <= 0))
						continue;
					int len = propNodes.getLength();
					for (int j = 0; j < len; j++)
					{
						Element propElement = (Element) propNodes.item(j);
						String name = propElement.getAttribute("name");
						String value = propElement.getAttribute("value");
						// The value attribute comes first and the element's text is the fallback,
						// so <Property name="a">x</Property> stores a=x. A repeated name keeps the
						// later value.
						if (Utility.isEmptyString(value))
						{
							value = Utility.getTextFromElement(propElement);
						}

						this.properties.put(name, value);
					}
					continue;
				}
				Element e = (Element) node;
				FontInfo font = new FontInfo();
				font.load(e);
				setFont(font);
				continue;
			}

			Element e = (Element) node;
			LayoutDataInfo gd = new LayoutDataInfo();
			gd.load(e);
			setLayoutData(gd);
		}
	}
}
