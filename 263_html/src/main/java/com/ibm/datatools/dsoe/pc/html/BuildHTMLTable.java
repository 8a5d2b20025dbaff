package com.ibm.datatools.dsoe.pc.html;

/**
 * Builds an HTML table from a row of group headers, a row of column headers, the alignment of each
 * column and the rows. A group header "N%Label" spans N columns; any other group header spans one.
 */
public class BuildHTMLTable
{
	private String[] groupHeaders;
	private String[] headers;
	private String[] aligns;
	private String[][] rows;
	private String border;

	public BuildHTMLTable(String[] groupHeaders, String[] headers, String[] aligns, String[][] rows, String border)
	{
		this.groupHeaders = groupHeaders;
		this.headers = headers;
		this.aligns = aligns;
		this.rows = rows;
		this.border = border;
	}

	public String getHTMLStr()
	{
		StringBuilder sb = new StringBuilder("<table border=\"").append(border).append("\">");
		if (groupHeaders != null)
		{
			sb.append("<tr>");
			for (String group : groupHeaders)
			{
				int span = 1;
				String label = group;
				int pct = group.indexOf('%');
				if (pct > 0 && group.substring(0, pct).matches("[0-9]+"))
				{
					span = Integer.parseInt(group.substring(0, pct));
					label = group.substring(pct + 1);
				}
				sb.append("<th colspan=\"").append(span).append("\">").append(label).append("</th>");
			}
			sb.append("</tr>");
		}
		sb.append("<tr>");
		for (String header : headers)
			sb.append("<th>").append(header).append("</th>");
		sb.append("</tr>");
		if (rows != null)
		{
			for (String[] row : rows)
			{
				sb.append("<tr>");
				for (int j = 0; j < row.length; j++)
				{
					String cell = row[j] == null || row[j].length() == 0 ? "&nbsp;" : row[j];
					sb.append("<td align=\"").append(aligns[j]).append("\">").append(cell).append("</td>");
				}
				sb.append("</tr>");
			}
		}
		return sb.append("</table>").toString();
	}
}
