/*
 * Turns a message that holds a small XML markup into plain text plus styled ranges, and applies
 * those ranges to an SWT TextLayout. parse wraps the message in a RICH root, collects the text of
 * each top-level node and records a Range for each element from its bold, color and sup
 * attributes. The render overload that takes a String calls parse and then passes the resulting
 * RichTextModel to the model overload. That overload sets the font and text on the layout and then
 * adds one TextStyle for each range.
 */
package com.ibm.datatools.dsoe.vph.luw.ui;

import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class to support font customization in text 
 *
 */
public class RichTextHelper {

	
	static final String CLASSNAME = RichTextHelper.class.getName();
	
	
	/**
	 * Render  rich text
	 * @param textLayout
	 * @param model
	 * @param selected
	 */
	public static void render(TextLayout textLayout,
			RichTextModel model,
			boolean selected)
	{
		if(textLayout == null||
				model == null)
		{
			return ;
		}
		
		// The font has to be set before the text and styles; a model without a font also gets no
		// bold or superscript styling below.
		if(model.getFont() != null)
		{
			textLayout.setFont(model.getFont());
		}

		// Text is set before any style, because setStyle offsets refer to the text the layout
		// currently holds.
		textLayout.setText(model.getText());
		List<Range> ranges = model.getRanges();
		
		for(Iterator<Range> iterator = ranges.iterator(); iterator.hasNext(); )
		{
			Range r = iterator.next();
			
			TextStyle style = new TextStyle();
			if(r.bold &&
					model.getFont() != null)
			{
				style.font = UIConstants.getFont(model.getFont(), SWT.BOLD);
			}
			
			// Range colours are left off while the item is selected, so the layout keeps its
			// default foreground there.
			if(!Utility.isEmptyString(r.color) && 
					!selected)
			{
				style.foreground=UIConstants.genColor(r.color) ;
			}
			
			// superscript: smaller font raised so its baseline sits above the normal one
			if(r.sup && 
					model.getFont() != null)
			{
				Font smallFont = UIConstants.genSmallFont(model.getFont(), 2);
				// A temporary GC on the default display measures both fonts and is disposed before
				// the style is used. If the normal font's ascent plus leading is 13 and the small
				// font's is 10, the rise is 3 pixels. A range that is both bold and superscript
				// ends up with the small font, since it is assigned after the bold one.
				GC gc = new GC(Display.getDefault());
				gc.setFont(smallFont);
				FontMetrics smallMetrics = gc.getFontMetrics();
				int smallBaseline = smallMetrics.getAscent() + smallMetrics.getLeading();
				gc.setFont(model.getFont());
				FontMetrics metrics = gc.getFontMetrics();
				int baseline = metrics.getAscent() + metrics.getLeading();
				gc.dispose();
				style.font =smallFont ;
				style.rise = baseline - smallBaseline;
			}
				
			// parse sets the range end to start plus the text length, while the layout's end is
			// inclusive, so the last styled character is one before it.
			textLayout.setStyle(style,r.start,r.end - 1);	
		}
	}
	
	/**
	 * Render rich text 
	 * @param textLayout
	 * @param message
	 * @param font
	 * @param selected
	 */
	public static void render(TextLayout textLayout,
			String message,
			Font font,
			boolean selected)
	{
		if(textLayout == null||
				message == null)
		{
			return ;
		}
		// An empty message or one that fails to parse yields null, which the model overload
		// ignores, so nothing is drawn.
		RichTextModel model = parse(message, font);
		render(textLayout, model, selected);
	}
	
	
	/**
	 * Parse the message to rich text
	 * @param message
	 * @param font
	 */
	public static RichTextModel parse(String message, Font font)
	{
		final String METHODNAME = "static public RichTextModel parse(...)";//$NON-NLS-1$
		if(Utility.isEmptyString(message))
		{
			return null;
		}
		
		RichTextModel model = null;
		StringBuffer buf = new StringBuffer();
		List<Range> ranges = new ArrayList<Range>();
		// The root element lets plain text and several sibling tags form one well-formed document;
		// a message that is not valid XML, such as one with a bare "<", makes parsing fail.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<RICH>" + message + "</RICH>";//$NON-NLS-1$ //$NON-NLS-2$
		
		try
		{
			// index always equals the length of buf, so each range's offsets point into the final
			// plain text. For example, "a<b bold=\"true\">xy</b>z" gives the text "axyz" and a
			// range from 1 to 3, which render styles as characters 1 through 2.
			int index = 0;
			Document doc = VPHXMLParser.parseFromString(xml);
			Element root = doc.getDocumentElement();
			NodeList nodes = root.getChildNodes();
			int count = nodes.getLength();
			for(int i = 0; i < count; i++)
			{
				// Only direct children of the root are read; nodes other than text and elements
				// add nothing to the text.
				Node node = nodes.item(i);
				
				if(node.getNodeType() == Node.TEXT_NODE) {
					String value = node.getNodeValue();
					buf.append(value);
					index+=value.length();
				}
				else if(node.getNodeType() == Node.ELEMENT_NODE)
				{
					Element element = (Element)node;
					String value = getTextFromElement(element);
					buf.append(value);
					Range range = new Range();
					range.start = index;
					range.end = index + value.length();
					index += value.length();
					
					if(element.hasAttribute("bold"))//$NON-NLS-1$
					{
						// parseBoolean accepts "true" in any case; every other value, including an
						// empty one, leaves the range unbolded.
						range.bold =Boolean.parseBoolean(element.getAttribute("bold"));//$NON-NLS-1$
					}
					
					if(element.hasAttribute("color"))//$NON-NLS-1$
					{
						range.color =element.getAttribute("color");//$NON-NLS-1$
					}
					
					if(element.hasAttribute("sup"))//$NON-NLS-1$
					{
						range.sup =Boolean.parseBoolean(element.getAttribute("sup"));//$NON-NLS-1$
					}
					ranges.add(range);
				}
			}
			model = new RichTextModel(font, buf.toString());
			model.getRanges().addAll(ranges);
			return model;
		}
		catch(Throwable e)
		{	
			if(VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, CLASSNAME, METHODNAME, e.getMessage() + "");//$NON-NLS-1$
			}
			return null;	
		}
	}
	
	/**
	 * Get the element's text and CDATA content
	 * @param element
	 */
	public static String getTextFromElement(Element element)
	{
		if(element == null)
		{
			return "";//$NON-NLS-1$
		}
		
		StringBuffer buffer = new StringBuffer();
		NodeList txts = element.getChildNodes();
		int txtCount = txts.getLength();
		for(int j = 0; j < txtCount; j++)
		{
			Node txt = txts.item(j);
			if(txt.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				buffer.append(txt.getNodeValue() + "");//$NON-NLS-1$
			}
			else if(txt.getNodeType() == Node.TEXT_NODE)
			{
				buffer.append(txt.getNodeValue() + "");//$NON-NLS-1$
			}
		}
		return buffer.toString();
	}
	
	
	/**
	 * Holds the font, the plain text and its styled ranges; getRanges returns the list itself,
	 * which is how parse fills it after construction.
	 */
	public static class RichTextModel
	{
		private Font font = null;
		private String text;
		private List<Range> ranges = null;
		
		public RichTextModel(Font font, String text)
		{
			this.font = font;
			this.text = text;
			
			ranges = new ArrayList<Range>();
		}
		
		
		public Font getFont() {
			return font;
		}

		public void setFont(Font font) {
			this.font = font;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public List<Range> getRanges() {
			return ranges;
		}
	}
	
	
	/**
	 * start is inclusive and end exclusive, both character offsets into the model's text; color is
	 * a string passed to UIConstants.genColor.
	 */
	public static class Range
	{
		public boolean bold = false;
		public String color = null;
		public boolean sup = false;
		public int start;
		public int end;
	}
	
}
