/*
 * Static helpers for the web layer: string tests, request context path, choosing the adaptor for a
 * cached plan model, turning adaptor properties into localized WProperty objects, and sizing and
 * placing a node's labels for diagram layout. getNodeDimension builds a node box from label widths
 * and font heights supplied by LayoutContext. caculateLabelPositions then centers the same labels
 * inside the node's bounding rectangle, so the two must agree on which labels are drawn. One
 * static cache, the OSGi URL prefix, is filled on first use and reused after.
 */
package com.ibm.datatools.dsoe.ape.web.util;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.graph.layout.INode;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Point;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Rectangle;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Size;
import com.ibm.datatools.dsoe.ape.web.handlers.PropMessages;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;

public class Utility {
	/**
	 * Padding added to every node's height (VOffset) and width (HOffset) in getNodeDimension.
	 */
	private static int VOffset = 8; 
	private static int HOffset = 8;
	/**
	 * Filled by the first getOSGiURLPrefix call; the first request's context path is returned for
	 * every later request.
	 */
	private static String osgiURLPrefix = null;

	public static boolean isEmptyString(String value) {
		if (value == null || value.length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check whether the given string is an integer
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isInteger(String value) {
		// Any Throwable counts as not an integer. So null, empty, non-digit and out-of-range input
		// such as "2147483648" give false, while "-5" gives true.
		try {
			Integer.parseInt(value);
		} catch (Throwable e) {
			return false;
		}

		return true;
	}

	public static String getOSGiURLPrefix(HttpServletRequest request) {
		if (osgiURLPrefix == null) {
			osgiURLPrefix = getContextPath(request);
		}
		return osgiURLPrefix;
	}

	/**
	 * Get context path of the request
	 * 
	 * @param request
	 * @return
	 */
	public static String getContextPath(HttpServletRequest request) {
		String ctxPath = request.getContextPath();
		// Drops one trailing slash, so "/app/" becomes "/app" and "/" becomes empty.
		if (ctxPath != null && ctxPath.endsWith("/")) {
			ctxPath = ctxPath.substring(0, ctxPath.length() - 1);
		}
		return ctxPath;
	}

	/**
	 * Get the appropriate adaptor according to the model.
	 * 
	 * @param entry
	 * @param locale
	 * @return
	 */
	public static IAdaptor getAdaptor(CachedEntry entry, Locale locale)
			throws ServerRuntimeException {
		if (entry == null) {
			return null;
		}

		IAdaptor adaptor = null;

		// Checked in order APG, LUW, ZOS, so APG wins when several models are present. When none
		// is present a localized ServerRuntimeException is thrown, unlike the null returned for a
		// null entry.
		if (entry.isAPGModelAvailable()) {
			adaptor = APEAdaptorFinder.getInstance().getApgAdaptor();
		} else if (entry.isLUWAPEModelAvailable()) {
			adaptor = APEAdaptorFinder.getInstance().getLuwAPEAdaptor();
		} else if (entry.isZOSAPEModelAvailable()) {
			adaptor = APEAdaptorFinder.getInstance().getZosAPEAdaptor();
		} else {
			throw new ServerRuntimeException(PropMessages.getMessage(
					"NO_CACAHED_DATA_FOUND", locale));
		}

		return adaptor;
	}

	/**
	 * Get the node configuration provider of the APG adaptor, if the APG model
	 * is available.
	 * 
	 * @param entry
	 * @return
	 */
	public static INodeConfigurationProvider getNodeConfigurationProvider(
			CachedEntry entry) {
		if (entry == null) {
			return null;
		}

		// Only an APG model yields a provider; LUW and ZOS models give null.
		if (entry.isAPGModelAvailable()) {
			IAdaptor adaptor = APEAdaptorFinder.getInstance().getApgAdaptor();
			return adaptor.getNodeConfigurationProvider();
		} else {
			return null;
		}
	}

	/**
	 * Return &nbsp; for empty property value
	 * 
	 * @param value
	 * @return
	 */
	public static String getHTMLValue(String value) {
		// Whitespace-only values count as empty too, so each property cell gets the
		// non-breaking-space entity instead of blank text.
		if (value == null || value.trim().length() == 0) {
			return "&nbsp;";
		} else {
			return value;
		}
	}

	public static String trimKey(String key) {
		if (key == null) {
			return "";
		}
		// Only keys with these two prefixes are shortened to the text after the last dot, so
		// "db2zos.x.name" gives "name". A key that ends in a dot or has no dot is returned whole.
		if (key.startsWith("db2zos") || key.startsWith("db2luw")) {
			int index = key.lastIndexOf(".");
			if (index > 0 && index + 1 < key.length()) {
				return key.substring(key.lastIndexOf(".") + 1, key.length());
			} else {
				return key;
			}
		} else {
			return key;
		}
	}

	/**
	 * 
	 * @param prop
	 * @param database The database name, this is used for retrieving table
	 *                 message.
	 * @param messagePrefix
	 * @param locale
	 * @return
	 */
	public static WProperty convert(AtomicProperty prop, String database,
			String messagePrefix, Locale locale) {
		if (prop == null) {
			return null;
		}

		String key = prop.getName();
		String key_ = "";
		// Builds the message key, e.g. key "CARD", prefix "table", database "db2luw" gives
		// "table.CARD", then "db2luw.table.CARD". A key already starting with database is used
		// unchanged.
		if (Utility.isEmptyString(database)
				&& Utility.isEmptyString(messagePrefix)) {
			key_ = key;
		} else {
			if (!key.startsWith(database)) {
				key_ = messagePrefix.trim() + "." + key.trim();

				if (!key_.startsWith(database)) {
					key_ = database + "." + key_;
				}
			} else {
				key_ = key;
			}

		}

		WProperty p = new WProperty();
		// Both the name and the value are passed through the message bundle lookup, so property
		// values can be localized keys too.
		p.setName(PropMessages.getMessage(key_, locale));
		p.setValue(PropMessages.getMessage(prop.getValue(), locale));
		p.setAlignment(prop.getAlignment());
		p.setIndex(prop.getIndex());
		p.setGroup(prop.getGroup());

		return p;
	}

	/**
	 * Get the message from the message bundle for keys starting with "%". If
	 * the text cannot be found, returns the last token after the final ".".
	 * Other keys are returned unchanged.
	 * 
	 * @param key
	 * @param locale
	 * @return
	 */
	public static String getSubheadingMessage(String key, Locale locale) {
		if (Utility.isEmptyString(key)) {
			return "";
		}

		// "%a.b.scan" looks up "a.b.scan". If it is missing, "scan" is returned. A missing key
		// with no dot is returned as given, leading "%" included.
		if (key.startsWith("%")) {
			String key_ = key.substring(1, key.length());

			try {
				return PropMessages.getBundle(locale).getString(key_);
			} catch (MissingResourceException e) {
				if (key.indexOf(".") > -1) {
					return key.substring(key.lastIndexOf(".") + 1,
							key.length());
				}
			}

			return key;
		} else {
			return key;
		}
	}

	/**
	 * Example, with the name and subheading both present and not expanded: A 60, id 20, B 70 gives
	 * width max(80, 70) + 8 = 88. A label A font height of 12 gives height 2*12 + 8 = 32.
	 */
	public static Size getNodeDimension(Node node, LayoutContext context) {
		if (node == null) {
			return new Size(0, 0);
		}

		boolean expandedVersion = context.isExpandedVersion();

		String label_a = (node.getNameLabel() == null) ? "" : node
				.getNameLabel();
		String label_b = (node.getSubheadingLabel() == null) ? "" : Utility
				.getSubheadingMessage(node.getSubheadingLabel(),
						context.getLocale());
		String display_num = (node.getNumberLabel() == null) ? "" : node
				.getNumberLabel();

		// Total cost
		String label_c = Utility.getSubheadingMessage(
				node.getTotalCostLabel(), context.getLocale());
		// IO cost
		String label_d = Utility.getSubheadingMessage(node.getIoCostLabel(),
				context.getLocale());

		int A_Width = context.getLabelAWidth(label_a);
		int B_Width = context.getLabelBWidth(label_b);

		int C_Width = 0; 
		int D_Width = 0;

		if (expandedVersion) {
			if (!Utility.isEmptyString(label_c)) {
				C_Width = context.getLabelCWidth(label_c);
			}

			if (!Utility.isEmptyString(label_d)) {
				D_Width = context.getLabelDWidth(label_d);
			}
		}

		// The order number
		int ID_Width = context.getIdWidth("(" + display_num + ")");

		// Max width
		int node_width;

		// With no name the id sits beside the subheading, so their widths add. Otherwise the id
		// shares the name's line.
		if (label_a.length() == 0) {
			node_width = B_Width + ID_Width;
		} else {
			node_width = Math.max(A_Width + ID_Width, B_Width);
		}
		node_width = Math.max(node_width, C_Width);
		node_width = Math.max(node_width, D_Width);

		node_width += HOffset;

		int node_height;
		// One text line when either label is empty, two otherwise; both lines use label A's font
		// height here.
		if (label_a.length() == 0 || label_b.length() == 0) {
			node_height = context.getLabelAFontHeight() + VOffset;
		} else {
			node_height = 2 * context.getLabelAFontHeight() + VOffset;
		}

		// C_Width and D_Width stay 0 unless expanded with non-empty text, so each cost line adds
		// one id-font line only then.
		if (C_Width > 0) {
			node_height += context.getIdFontHeight();
		}

		if (D_Width > 0) {
			node_height += context.getIdFontHeight();
		}

		return new Size(node_width, node_height);
	}

	/**
	 * Returns five slots: 0 id, 1 name, 2 subheading, 3 total cost, 4 IO cost, each null when not
	 * drawn. Each y is a line's top plus its font height.
	 */
	public static Point[] caculateLabelPositions(INode model,
			LayoutContext context) {
		boolean expandedVersion = context.isExpandedVersion();
		Rectangle bds = model.getBoundingRectangle();

		Point[] points = new Point[5];

		int id_Height = context.getIdFontHeight();

		// The vertical offset
		int offsetY = 0; 

		int totalHeight = 0;

		if (!Utility.isEmptyString(model.getData().getNameLabel())) {
			totalHeight += (context.getLabelAFontHeight());
		}

		if (!Utility.isEmptyString(model.getData().getSubheadingLabel())) {
			totalHeight += (context.getLabelBFontHeight());
		}

		if (expandedVersion) {
			if (!Utility.isEmptyString(model.getData().getTotalCostLabel())) {
				totalHeight += (context.getIdFontHeight());
			}

			if (!Utility.isEmptyString(model.getData().getIoCostLabel())) {
				totalHeight += (context.getIdFontHeight());
			}
		}

		// Centers the text block vertically: bds.y 100, height 40, totalHeight 24 gives offsetY
		// 108.
		offsetY = bds.y + (bds.height - totalHeight) / 2;

		int GAP = 1;

		if (expandedVersion) {
			points[3] = null;
			points[4] = null;

			if (!Utility.isEmptyString(model.getData().getTotalCostLabel())) {
				int C_Width = context.getLabelCWidth(model.getData()
						.getTotalCostLabel());

				Point p = new Point();
				p.x = (bds.width - C_Width) / 2 + bds.x; 

				p.y = offsetY + context.getIdFontHeight();
				// Each cost line advances offsetY by its font height less GAP, pulling the next
				// line up by one.
				offsetY = offsetY + context.getIdFontHeight() - GAP;

				points[3] = p;
			}

			if (!Utility.isEmptyString(model.getData().getIoCostLabel())) {
				int D_Width = context.getLabelDWidth(model.getData()
						.getIoCostLabel());

				Point p = new Point();
				p.x = (bds.width - D_Width) / 2 + bds.x; 

				p.y = offsetY + context.getIdFontHeight();

				offsetY = offsetY + context.getIdFontHeight() - GAP;

				points[4] = p;
			}
		} else {
			points[3] = null;
			points[4] = null;
		}

		// Print Node Name
		if (model.getData().getNameLabel() != null
				&& !Utility.isEmptyString(model.getData().getNameLabel())) {
			int id_Width = context.getIdWidth("("
					+ model.getData().getNumberLabel() + ")");
			int A_Width = context.getLabelAWidth(model.getData()
					.getNameLabel());

			int A_Y = offsetY + context.getLabelAFontHeight();

			// The id is placed relative to the name's line: label B height 12 and id height 10 put
			// it 2 above the name's y.
			int id_Y = A_Y - (context.getLabelBFontHeight() - id_Height);
			// The id and name are centered together as one run; the name then starts after the
			// id's width. The id's width is reserved even when no id point is returned.
			int A_X = (bds.width - A_Width - id_Width) / 2 + bds.x;

			if (model.getData().getNumberLabel() != null
					&& model.getData().getNumberLabel().trim().length() > 0) {
				Point p = new Point();
				p.x = A_X;
				p.y = id_Y;
				points[0] = p;
			} else {
				points[0] = null;
			}

			A_X += id_Width;

			Point p = new Point();
			p.x = A_X;
			p.y = A_Y;
			points[1] = p;

			offsetY += context.getLabelAFontHeight();
		}

		// Print subheading
		if (model.getData().getSubheadingLabel() != null
				&& !Utility.isEmptyString(model.getData().getSubheadingLabel())) {
			// Width is measured on the localized subheading, the same text getNodeDimension sized,
			// so centering matches the box.
			int B_Width = context.getLabelBWidth(Utility
					.getSubheadingMessage(model.getData().getSubheadingLabel(),
							context.getLocale()));

			// Describe label B
			int B_X = (bds.width - B_Width) / 2 + bds.x;
			int B_Y = offsetY + context.getLabelBFontHeight();

			Point p = new Point();
			p.x = B_X;
			p.y = B_Y;
			points[2] = p;

		}

		return points;
	}
}
