package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Written (no part held it): the HTML table the explorer's pods show localized properties in (the
 * explain options, a node's or a table's properties): one row a property, its name and its value
 * aligned as the property says. Properties without a group come first; each group follows under a
 * title row (message GROUP_GROUP_NAME for group "group").
 */
public class PropertiesTransformer
{
	/**
	 * @param sorted orders the rows of each group by the properties' index (the explain options'
	 *            platform, version and explain time come first by theirs)
	 */
	public static String generateHTML(List<WProperty> props, Locale locale, boolean sorted)
	{
		Map<String, List<WProperty>> groups = new LinkedHashMap<String, List<WProperty>>();
		groups.put("", new ArrayList<WProperty>());
		if (props != null)
		{
			for (WProperty p : props)
			{
				String group = p.getGroup() == null ? "" : p.getGroup().trim();
				if (!groups.containsKey(group))
					groups.put(group, new ArrayList<WProperty>());
				groups.get(group).add(p);
			}
		}

		StringBuffer html = new StringBuffer();
		html.append("<table style='width:95%;' class='podTable' cellspacing='0' cellpadding='5'>");
		for (Map.Entry<String, List<WProperty>> group : groups.entrySet())
		{
			List<WProperty> rows = group.getValue();
			if (rows.isEmpty())
				continue;
			if (sorted)
				sortByIndex(rows);
			if (group.getKey().length() > 0)
			{
				html.append("<tr><td class='headerInline' colspan='2'>");
				html.append(PropMessages.getMessage(group.getKey().toUpperCase(Locale.US) + "_GROUP_NAME", locale));
				html.append("</td></tr>");
			}
			appendRows(html, rows);
		}
		html.append("</table>");
		return html.toString();
	}

	/**
	 * The same table without group titles (a column's attributes): the properties in the order
	 * given, or by their index when sorted.
	 */
	public static String generateHTMLNoGrouping(List<WProperty> props, Locale locale, boolean sorted)
	{
		List<WProperty> rows = props == null ? new ArrayList<WProperty>() : new ArrayList<WProperty>(props);
		if (sorted)
			sortByIndex(rows);
		StringBuffer html = new StringBuffer();
		html.append("<table style='width:95%;' class='podTable' cellspacing='0' cellpadding='5'>");
		appendRows(html, rows);
		html.append("</table>");
		return html.toString();
	}

	private static void sortByIndex(List<WProperty> rows)
	{
		Collections.sort(rows, new Comparator<WProperty>()
		{
			public int compare(WProperty p1, WProperty p2)
			{
				return p1.getIndex() - p2.getIndex();
			}
		});
	}

	private static void appendRows(StringBuffer html, List<WProperty> rows)
	{
		for (WProperty p : rows)
		{
			if (p == null)
				continue;
			html.append("<tr>");
			html.append("<td width='180' nowrap='nowrap' title='").append(p.getTooltip() == null ? "" : p.getTooltip().replace("'", "&#39;")).append("'>");
			html.append(Utility.getHTMLValue(p.getName())).append("</td>");
			html.append("<td align='").append(Utility.isEmptyString(p.getAlignment()) ? "left" : p.getAlignment()).append("'>");
			html.append(Utility.getHTMLValue(p.getValue()));
			html.append("</td>");
			html.append("</tr>");
		}
	}
}
