/*
 * Describes one table column (key, display name, type, sortability, width and alignment) and a
 * list of Segment entries, each of which may carry a FontInfo. toXML writes a ColumnInfo element
 * with Segment children and an optional nested Font, and load reads that same layout back. Neither
 * method writes or reads width.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TAPColumnInfo
{
	public String key = "";

	public String name = "";

	public String type = "";

	public boolean sortable = false;

	/**
	 * Defaults to 100; neither toXML nor load changes it.
	 */
	public int width = 100;

	public String alignment = "left"; //$NON-NLS-1$ 

	/**
	 * The constructor sets this to an empty list; load appends without clearing, so loading twice
	 * duplicates segments.
	 */
	public List<Segment> segments = null;

	public TAPColumnInfo()
	{
		segments = new ArrayList<Segment>();
	}

	/**
	 * Key, name, type, sortable and alignment are always written. Segment attributes are skipped
	 * only when null, so their empty-string defaults are still written.
	 */
	public Node toXML(Document doc)
	{
		Element columnElement = doc.createElement("ColumnInfo");
		columnElement.setAttribute("key", key);
		columnElement.setAttribute("name", name);
		columnElement.setAttribute("type", String.valueOf(type));
		columnElement.setAttribute("sortable", String.valueOf(sortable));
		columnElement.setAttribute("alignment", this.alignment);

		for (Segment segment : segments)
		{
			Element segmentElement = doc.createElement("Segment");
			if (segment.fgColor != null)
			{
				segmentElement.setAttribute("foreground", segment.fgColor);
			}
			if (segment.bgColor != null)
			{
				segmentElement.setAttribute("background", segment.bgColor);
			}
			if (segment.rise != null)
			{
				segmentElement.setAttribute("rise", segment.rise);
			}
			if (segment.separator != null)
			{
				segmentElement.setAttribute("separator", segment.separator);
			}
			if (segment.key != null)
			{
				segmentElement.setAttribute("key", segment.key);
			}

			if (segment.font != null)
			{
				Element fontElement = doc.createElement("Font");

				if (segment.font.name != null)
				{
					fontElement.setAttribute("name", segment.font.name);
				}	
				if (segment.font.style != null)
				{
					fontElement.setAttribute("style", segment.font.style);
				}	
				// Size is always written, and is -1 when unset.
				fontElement.setAttribute("size",segment.font.size+"");

				segmentElement.appendChild(fontElement);
			}
			columnElement.appendChild(segmentElement);
		}

		return columnElement;
	}

	/**
	 * A null root does nothing. Name, type and sortable are overwritten even when absent, giving
	 * "" or false, while key and alignment change only when present.
	 */
	public void load(Element root)
	{
		if (root == null)
		{
			return;
		}
		if (root.hasAttribute("key"))
		{
			key = root.getAttribute("key");
		}
		name = root.getAttribute("name");
		type = root.getAttribute("type");
		sortable = Boolean.parseBoolean(root.getAttribute("sortable"));
		if (root.hasAttribute("alignment"))
		{
			alignment = root.getAttribute("alignment");
		}

		// getElementsByTagName searches all descendants, so Segment elements nested at any depth
		// are collected in document order.
		NodeList segNodes = root.getElementsByTagName("Segment");
		NodeList fontNodes = null;
		if (segNodes != null && segNodes.getLength() > 0)
		{
			int count = segNodes.getLength();
			for (int i = 0; i < count; i++)
			{

				// Missing attributes come back as "" rather than null, so a later toXML writes
				// them as empty attributes.
				Element e = (Element) segNodes.item(i);
				Segment seg = new Segment();
				seg.key = e.getAttribute("key");
				seg.fgColor = e.getAttribute("foreground");
				seg.bgColor = e.getAttribute("background");
				seg.rise = e.getAttribute("rise");
				seg.separator = e.getAttribute("separator");
				// Only the first Font found under each segment is used.
				fontNodes = e.getElementsByTagName("Font");
				if (fontNodes != null && fontNodes.getLength() > 0)
				{
					Element fe = (Element) fontNodes.item(0);
					FontInfo finfo = new FontInfo();
					finfo.name = fe.getAttribute("name");
					finfo.style = fe.getAttribute("style");
					// Size stays -1 when the attribute is absent or TAPUtil.isInteger rejects it.
					if (fe.hasAttribute("size"))
					{
						String size = fe.getAttribute("size");
						if (TAPUtil.isInteger(size))
							finfo.size = Integer.parseInt(size);
					}

					seg.font = finfo;
				}
				this.segments.add(seg);
			}
		}
	}

	/**
	 * Every field defaults to an empty string except font, which stays null unless load finds a
	 * Font element.
	 */
	public static class Segment
	{
		public String key = "";

		public String fgColor = "";

		public String bgColor = "";

		public FontInfo font = null;

		public String rise = "";

		public String separator = "";
	}

	public static class FontInfo
	{
		public String name = "";

		public String style = "";

		/**
		 * Here -1 marks a size that was not given.
		 */
		public int size = -1;
	}
}
