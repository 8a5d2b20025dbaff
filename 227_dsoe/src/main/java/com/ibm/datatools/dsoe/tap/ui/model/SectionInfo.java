package com.ibm.datatools.dsoe.tap.ui.model;

import org.w3c.dom.Element;

/**
 * The top section of a pod template: a widget setting whose class attribute names the section
 * widget that PodWidgetFactory creates.
 */
public class SectionInfo extends BaseWidgetInfo
{
	public void load(Element element)
	{
		if (element == null)
			return;
		super.load(element);
		setClassName(element.getAttribute("class"));
	}
}
