/*
 * Turns string and model descriptions into SWT objects: a pod widget loaded by class name,
 * GridData and GridLayout copied field by field from layout models, a style bit mask parsed from a
 * '|'-separated list of SWT constant names, fonts derived from an existing font, and colors from a
 * '#'-prefixed value or a system color name. All methods are static and share no state. Both
 * public font methods start from getFontInfo, which reads the first named FontData of a font, then
 * change its name, size or style before asking Utility.getFont for the result. Empty or unknown
 * input to the class, layout, style and color methods falls back to null, SWT.NONE or a
 * default-valued SWT object.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.LayoutDataInfo;
import com.ibm.datatools.dsoe.tap.ui.model.LayoutInfo;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class PodWidgetFactory
{

	/**
	 * Generates an instance of the given IPodWidget class
	 * @param className the fully qualified class name 
	 * @return an instance of the given IPodWidget class
	 */
	public static IPodWidget genPodWidget(String className)
	{

		// An empty class name gives null without trying to load anything.
		if (Utility.isEmptyString(className))
			return null;

		// Any failure is caught as Throwable, printed and turned into null: class not found, no
		// usable no-argument constructor, or a class that is not an IPodWidget (the cast then
		// throws). Callers must check for null.
		try
		{
			Class cls = Class.forName(className);
			if (cls == null)
				return null;
			// newInstance runs the no-argument constructor, so each call yields a new widget
			// object.
			return (IPodWidget) cls.newInstance();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Generates the given SWT GridData instance
	 * @param model the data model
	 * @return the given SWT GridData instance
	 */
	public static GridData genGridData(LayoutDataInfo model)
	{

		/* Build the GridData */
		GridData gd = new GridData();
		// A null model yields a GridData with SWT's default values rather than null, so the result
		// can be set on a control without a check.
		if (model == null)
			return gd;

		// Values are copied as they are, with no range checks; GridData fields not copied here,
		// such as minimumWidth or exclude, keep their defaults.
		gd.grabExcessHorizontalSpace = model.grabExcessHorizontalSpace;
		gd.grabExcessVerticalSpace = model.grabExcessVerticalSpace;
		gd.widthHint = model.widthHint;
		gd.heightHint = model.heightHint;
		gd.horizontalAlignment = model.horizontalAlignment;
		gd.verticalAlignment = model.verticalAlignment;
		gd.horizontalIndent = model.horizontalIndent;
		gd.verticalIndent = model.verticalIndent;
		gd.horizontalSpan = model.horizontalSpan;
		gd.verticalSpan = model.verticalSpan;

		return gd;
	}

	/**
	 * Generates the given SWT GridLayout instance
	 * @param model the data model
	 * @return the given SWT GridLayout instance
	 */
	public static GridLayout genLayout(LayoutInfo model)
	{
		GridLayout layout = new GridLayout();
		// As in genGridData, a null model gives a default GridLayout, never null.
		if (model == null)
			return layout;

		// Margins and spacings are copied unchanged; numColumns from the model replaces the
		// GridLayout default of one column.
		layout.horizontalSpacing = model.horizontalSpacing;
		layout.makeColumnsEqualWidth = model.makeColumnsEqualWidth;
		layout.marginBottom = model.marginBottom;
		layout.marginHeight = model.marginHeight;
		layout.marginLeft = model.marginLeft;
		layout.marginRight = model.marginRight;
		layout.marginTop = model.marginTop;
		layout.marginWidth = model.marginWidth;
		layout.numColumns = model.numColumns;
		layout.verticalSpacing = model.verticalSpacing;

		return layout;
	}

	/**
	 * Generates the given SWT control style instance
	 * @param styleString the style defination
	 * @return the given SWT contol style instance
	 */
	public static int genControlStyle(String styleString)
	{
		// Empty input means no style bits at all.
		if (Utility.isEmptyString(styleString))
			return SWT.NONE;

		styleString = styleString.trim();
		// Tokens are split on '|' and trimmed, so " BORDER | V_SCROLL " is read as BORDER and
		// V_SCROLL and returns SWT.BORDER | SWT.V_SCROLL.
		StringTokenizer tokenizer = new StringTokenizer(styleString, "|");

		int style = SWT.NONE;

		while (tokenizer.hasMoreTokens())
		{
			String sItem = tokenizer.nextToken();
			sItem = sItem.trim();
			// A token must equal the SWT constant name exactly, case included; unrecognised tokens
			// are skipped, and a repeated token just sets the same bit again.
			if ("SINGLE".equals(sItem))
				style |= SWT.SINGLE;
			else if ("MULTI".equals(sItem))
				style |= SWT.MULTI;
			else if ("READ_ONLY".equals(sItem))
				style |= SWT.READ_ONLY;
			else if ("WRAP".equals(sItem))
				style |= SWT.WRAP;
			else if ("BORDER".equals(sItem))
				style |= SWT.BORDER;
			else if ("FLAT".equals(sItem))
				style |= SWT.FLAT;
			else if ("PASSWORD".equals(sItem))
				style |= SWT.PASSWORD;
			else if ("H_SCROLL".equals(sItem))
				style |= SWT.H_SCROLL;
			else if ("V_SCROLL".equals(sItem))
				style |= SWT.V_SCROLL;
			else if ("NO_BACKGROUND".equals(sItem))
				style |= SWT.NO_BACKGROUND;
			else if ("NO_FOCUS".equals(sItem))
				style |= SWT.NO_FOCUS;
			else if ("CHECK".equals(sItem))
				style |= SWT.CHECK;
			else if ("FULL_SELECTION".equals(sItem))
				style |= SWT.FULL_SELECTION;
			else if ("HIDE_SELECTION".equals(sItem))
				style |= SWT.HIDE_SELECTION;
			else if ("VIRTUAL".equals(sItem))
				style |= SWT.VIRTUAL;
			else if ("CLOSE".equals(sItem))
				style |= SWT.CLOSE;
			else if ("TOP".equals(sItem))
				style |= SWT.TOP;
			else if ("BOTTOM".equals(sItem))
				style |= SWT.BOTTOM;
			else if ("HORIZONTAL".equals(sItem))
				style |= SWT.HORIZONTAL;
			else if ("VERTICAL".equals(sItem))
				style |= SWT.VERTICAL;
			else if ("RADIO".equals(sItem))
				style |= SWT.RADIO;
			else if ("LEFT".equals(sItem))
				style |= SWT.LEFT;
			else if ("RIGHT".equals(sItem))
				style |= SWT.RIGHT;
			else if ("CENTER".equals(sItem))
				style |= SWT.CENTER;
		}
		// If no token matched, the result is still SWT.NONE.
		return style;
	}

	/**
	 * Gets the font information(name,type,size) from the given font
	 * @param font the specified font
	 * @return the font information instance
	 */
	private static FontInfo getFontInfo(Font font)
	{
		// A null font or a null FontData array gives null.
		if (font == null)
			return null;
		FontData[] datas = font.getFontData();
		if (datas == null)
			return null;
		// Only the first FontData with a non-null name is used: its height in points becomes size
		// and its style bits become style_; any later entries are ignored.
		for (int i = 0; i < datas.length; i++)
		{
			FontData next = datas[i];
			if (next.getName() != null)
			{
				FontInfo info = new FontInfo();
				info.name = next.getName();
				info.size = next.getHeight();
				info.style_ = next.getStyle();
				return info;
			}
		}
		// No named entry, an empty array included, also gives null.
		return null;
	}

	/**
	 * Generates a smaller font from the given base font or, if none, from the control's font
	 * @param control a widget
	 * @param baseFont base font
	 * @param dif the amount the size is reduced by
	 * @return a standard font
	 */
	public static Font genSmallFont(Control control, Font baseFont, int dif)
	{
		FontInfo old = null;
		// A given baseFont takes precedence; the control's current font is read only when baseFont
		// is null, so control is needed only in that case.
		if (baseFont == null)
			old = getFontInfo(control.getFont());
		else
			old = getFontInfo(baseFont);
		// dif is subtracted from the point size with no lower bound; a 9-point base with dif 2
		// gives a 7-point font of the same name and style.
		return Utility.getFont(old.name, old.size - dif, old.style_);
	}

	/**
	 * Generates the given SWT Font instance
	 * @param control the specified control
	 * @param model the font information model
	 * @return the given SWT Font instance
	 */
	public static Font genFont(Control control, FontInfo model)
	{
		// A null control gives null, and a null model returns the control's own font unchanged.
		if (control == null)
			return null;
		if (model == null)
			return control.getFont();
		// The control's current font is the base; each model field that is set overrides only that
		// part.
		FontInfo old = getFontInfo(control.getFont());

		// An empty model name keeps the base font's name.
		if (!Utility.isEmptyString(model.name))
			old.name = model.name;
		// model.style is a '|'-separated list of NORMAL, BOLD and ITALIC; "BOLD | ITALIC" sets
		// style_ to SWT.BOLD | SWT.ITALIC. A non-empty string with no known token sets style_ to
		// SWT.NONE, that is plain, and does not keep the base style.
		if (!Utility.isEmptyString(model.style))
		{
			String styleString = model.style.trim();
			StringTokenizer tokenizer = new StringTokenizer(styleString, "|");

			int style = SWT.NONE;

			while (tokenizer.hasMoreTokens())
			{
				String sItem = tokenizer.nextToken();
				sItem = sItem.trim();
				if ("NORMAL".equals(sItem))
					style |= SWT.NORMAL;
				else if ("BOLD".equals(sItem))
					style |= SWT.BOLD;
				else if ("ITALIC".equals(sItem))
					style |= SWT.ITALIC;
			}
			old.style_ = style;
		}
		// A size of zero or less keeps the base size, so 0 acts as unset.
		if (model.size > 0)
			old.size = model.size;

		// Merges the parts into one font: a 9-point bold base with a model giving only size 12
		// yields the same face, still bold, at 12 points.
		return Utility.getFont(old.name, old.size, old.style_);
	}

	/**
	 * Generates the given SWT Color instance
	 * @param colorString the color represents by a string format
	 * @return the given SWT Color instance
	 */
	public static Color genColor(String colorString)
	{
		// An empty color string gives null.
		if (Utility.isEmptyString(colorString))
			return null;
		String c = colorString.trim();
		// A leading '#' marks a literal color value; the text after it is passed unchanged to
		// Utility.getColor, whose format rules then apply.
		if (c.startsWith("#"))
		{
			String c_ = c.substring(1, c.length());
			return Utility.getColor(c_);
		}

		// Any other string must name an SWT system color constant, compared ignoring case, so
		// "color_white" and "COLOR_WHITE" both match.
		if (c.equalsIgnoreCase("COLOR_WHITE"))
		{
			// System colors come from the default Display and belong to it, so the returned Color
			// must not be disposed by callers.
			return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		}

		if (c.equalsIgnoreCase("COLOR_BLACK"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		}

		if (c.equalsIgnoreCase("COLOR_RED"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_RED);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_RED"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		}

		if (c.equalsIgnoreCase("COLOR_GREEN"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_GREEN);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_GREEN"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		}

		if (c.equalsIgnoreCase("COLOR_YELLOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_YELLOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
		}

		if (c.equalsIgnoreCase("COLOR_BLUE"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_BLUE"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE);
		}

		if (c.equalsIgnoreCase("COLOR_MAGENTA"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_MAGENTA);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_MAGENTA"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_MAGENTA);
		}

		if (c.equalsIgnoreCase("COLOR_CYAN"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_CYAN);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_CYAN"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_CYAN);
		}

		if (c.equalsIgnoreCase("COLOR_GRAY"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
		}

		if (c.equalsIgnoreCase("COLOR_DARK_GRAY"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_DARK_SHADOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_NORMAL_SHADOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_LIGHT_SHADOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_HIGHLIGHT_SHADOW"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_FOREGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_BACKGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_WIDGET_BORDER"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BORDER);
		}

		if (c.equalsIgnoreCase("COLOR_LIST_FOREGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_LIST_BACKGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_LIST_SELECTION"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
		}

		if (c.equalsIgnoreCase("COLOR_LIST_SELECTION_TEXT"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		}

		if (c.equalsIgnoreCase("COLOR_INFO_FOREGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_INFO_FOREGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_INFO_BACKGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_FOREGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_FOREGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND_GRADIENT"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_FOREGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND);
		}

		if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT"))
		{
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT);
		}

		// An unknown name gives null, which callers must treat as no color.
		return null;
	}
}
