// Stand-in for the data access runtime's repository report generator com.ibm.pdq.tools.internal.repository
// .HTMLReportGenerator (the database maker's, not to be used): an HTML page of what a repository holds for the
// runtime, read over plain JDBC from its METADATAGROUP_T, CONTACT_T, METADATAGROUPMEMBERS_T and CAPTUREDATA_T tables.
package com.ibm.pdq.tools.internal.repository;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class HTMLReportGenerator {

	/** Writes the report of the repository in the schema to the file: its runtime groups, their versions and captures. */
	public void generateReport(Connection con, String schema, String fileName) throws Exception {
		try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8))) {
			out.println("<html><head><meta charset=\"UTF-8\"><title>" + escape(schema) + "</title></head><body>"); //$NON-NLS-1$ //$NON-NLS-2$
			out.println("<h1>" + escape(schema) + "</h1>"); //$NON-NLS-1$ //$NON-NLS-2$
			out.println("<table border=\"1\"><tr><th>Runtime group</th><th>Version</th><th>Active</th><th>Contact</th><th>Files</th></tr>"); //$NON-NLS-1$
			try (PreparedStatement s = con.prepareStatement("select G.NAME, G.VERSION, G.ACTIVE, C.CONTACT, (select count(*) from " + schema //$NON-NLS-1$
					+ ".METADATAGROUPMEMBERS_T M where M.METADATAGROUP_KEY = G.METADATAGROUP_KEY) from " + schema //$NON-NLS-1$
					+ ".METADATAGROUP_T G left outer join " + schema + ".CONTACT_T C on C.CONTACT_KEY = G.CONTACT_KEY" //$NON-NLS-1$ //$NON-NLS-2$
					+ " where G.TYPE_ = ? order by G.NAME, G.VERSION")) { //$NON-NLS-1$
				s.setString(1, "R"); //$NON-NLS-1$
				try (ResultSet rs = s.executeQuery()) {
					while (rs.next()) {
						out.println("<tr><td>" + escape(rs.getString(1)) + "</td><td>" + escape(rs.getString(2)) + "</td><td>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ ("Y".equals(rs.getString(3)) ? "yes" : "no") + "</td><td>" + escape(rs.getString(4)) + "</td><td>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
								+ rs.getInt(5) + "</td></tr>"); //$NON-NLS-1$
					}
				}
			}
			out.println("</table>"); //$NON-NLS-1$
			out.println("<table border=\"1\"><tr><th>Runtime group</th><th>Incremental captures</th><th>Processed</th></tr>"); //$NON-NLS-1$
			try (PreparedStatement s = con.prepareStatement("select GROUP_NAME, count(*), sum(case when STATE = ? then 1 else 0 end) from " //$NON-NLS-1$
					+ schema + ".CAPTUREDATA_T group by GROUP_NAME order by GROUP_NAME")) { //$NON-NLS-1$
				s.setString(1, "P"); //$NON-NLS-1$
				try (ResultSet rs = s.executeQuery()) {
					while (rs.next()) {
						out.println("<tr><td>" + escape(rs.getString(1)) + "</td><td>" + rs.getInt(2) + "</td><td>" + rs.getInt(3) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ "</td></tr>"); //$NON-NLS-1$
					}
				}
			}
			out.println("</table></body></html>"); //$NON-NLS-1$
		}
	}

	private static String escape(String text) {
		if (text == null)
			return ""; //$NON-NLS-1$
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
