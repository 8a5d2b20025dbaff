package com.ibm.datatools.dsoe.tap.ui.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A section of a pod template: a widget setting whose class attribute names the section widget
 * PodWidgetFactory creates, with its grid Layout and, in document order, the Widget and nested
 * Section elements it holds (each naming its widget class by its class attribute).
 */
public class SectionInfo extends BaseWidgetInfo
{
	private LayoutInfo layout = null;

	private List<BaseWidgetInfo> widgets = new ArrayList<BaseWidgetInfo>();

	public LayoutInfo getLayout()
	{
		return this.layout;
	}

	public List<BaseWidgetInfo> getWidgets()
	{
		return this.widgets;
	}

	public void load(Element element)
	{
		if (element == null)
			return;
		super.load(element);
		setClassName(element.getAttribute("class"));
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element e = (Element) node;
			if (e.getNodeName().equals("Layout"))
			{
				this.layout = new LayoutInfo();
				this.layout.load(e);
			}
			else if (e.getNodeName().equals("Section"))
			{
				SectionInfo section = new SectionInfo();
				section.load(e);
				this.widgets.add(section);
			}
			else if (e.getNodeName().equals("Widget"))
			{
				BaseWidgetInfo widget = new BaseWidgetInfo();
				widget.load(e);
				widget.setClassName(e.getAttribute("class"));
				this.widgets.add(widget);
			}
		}
	}
}
