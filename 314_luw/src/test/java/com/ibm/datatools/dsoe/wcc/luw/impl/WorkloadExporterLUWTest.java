/*
 * Two tests, each on its own named in-memory H2 database that is opened in try-with-resources and
 * so dropped when it closes. The first creates the explain info and dependent object tables under
 * SYSTOOLS, inserts one explain row to export next to rows that must be skipped, and exports
 * INSTID 42 into a temporary directory. The second parses the output of transfertoXML for a row
 * whose values contain markup characters.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The export of a workload statement's explain information (the control center's explain info and
 * dependent object tables, on H2): one element per explain with its costs and counts, its detail
 * written to a file beside the export, the tables and indexes it depends on as child elements; a
 * row's values written as escaped attributes.
 */
class WorkloadExporterLUWTest {

	/**
	 * JUnit creates and later deletes this directory; the export writes each detail file into it,
	 * and the test finds the file by the name in the detail attribute.
	 */
	@TempDir
	Path dir;

	@Test
	void aStatementsExplainInfoIsExportedWithItsDetailAndDependentObjects() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wccexport"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			// The cost columns come first; the loop adds each operator count as INT.
			StringBuilder cols = new StringBuilder("EXPLAIN_INFO_ID INT, TASKID INT, INSTID INT, TYPE INT, SEQNO INT,"
					+ " EXPLAIN_TIME TIMESTAMP, EXPLAIN_SCHEMA VARCHAR(30), DETAIL BLOB, COMPACT_DETAILS BLOB, HASHKEY INT,"
					+ " TOTAL_COST DOUBLE, TOTAL_IO_COST DOUBLE, TOTAL_CPU_COST DOUBLE");
			for (String n : new String[] { "TOTAL_OPERATORS", "NUM_TABLE_SCAN", "NUM_IX0_LIST_PREFETCH", "NUM_NONMATCH_INDEX",
					"NUM_INDEX_ONLY", "NUM_MSJOIN", "NUM_HSJOIN", "NUM_ZZJOIN", "NUM_GRPBY", "NUM_IXAND", "NUM_XANDOR", "NUM_XISCAN",
					"NUM_XSCAN", "NUM_TEMP", "NUM_OUTER_JOIN", "NUM_FULL_JOIN", "NUM_STAR_JOIN", "NUM_CARTESIAN_JOIN" })
				cols.append(", ").append(n).append(" INT");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (" + cols + ")");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_DEPENDENT_OBJECT (EXPLAIN_INFO_ID INT, INSTID INT, TYPE INT,"
					+ " TABSCHEMA VARCHAR(30), TABNAME VARCHAR(30), INDSCHEMA VARCHAR(30), INDNAME VARCHAR(30))");
			// The one row to be exported, INSTID 42 with TYPE 1; DETAIL is bound as UTF-8 bytes so
			// the exported file can be compared with the exact text, and counts such as NUM_HSJOIN
			// stay null.
			try (PreparedStatement p = c.prepareStatement("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (EXPLAIN_INFO_ID, TASKID,"
					+ " INSTID, TYPE, SEQNO, EXPLAIN_TIME, EXPLAIN_SCHEMA, DETAIL, TOTAL_COST, NUM_TABLE_SCAN)"
					+ " VALUES (7, 3, 42, 1, 1, TIMESTAMP '2026-03-01 10:15:00', 'SYSTOOLS', ?, 125.5, 2)")) {
				p.setBytes(1, "<plan/>".getBytes("UTF-8"));
				p.executeUpdate();
			}
			// another statement's explain and a type other than 1: not exported
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (EXPLAIN_INFO_ID, INSTID, TYPE, SEQNO) VALUES (8, 43, 1, 1)");
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (EXPLAIN_INFO_ID, INSTID, TYPE, SEQNO) VALUES (9, 42, 2, 1)");
			// Both dependent objects belong to explain 7: the table itself (type 1) and an index
			// on it (type 2).
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_DEPENDENT_OBJECT VALUES (7, 42, 1, 'DW', 'SALES', NULL, NULL)");
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_DEPENDENT_OBJECT VALUES (7, 42, 2, 'DW', 'SALES', 'DW', 'SALESIX')");

			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			List<Element> infos = WorkloadExporterLUW.exportSTMTExplainInfo(c, doc, 42, dir.toString());

			assertEquals(1, infos.size());
			Element info = infos.get(0);
			assertEquals("7", info.getAttribute("explain_info_id"));
			assertEquals("125.5", info.getAttribute("total_cost"));
			assertEquals("2", info.getAttribute("num_table_scan"));
			// A null column is written as the text "null" rather than left out.
			assertEquals("null", info.getAttribute("num_hsjoin"));
			// The detail attribute is a file name relative to the export directory, and the file
			// holds the blob's bytes unchanged.
			File detail = new File(dir.toFile(), info.getAttribute("detail"));
			assertEquals("<plan/>", Files.readString(detail.toPath()));
			assertEquals(2, info.getElementsByTagName("dependent_object").getLength());
			// The assertion expects the index row second, the order in which the rows were
			// inserted.
			assertEquals("SALESIX", ((Element) info.getElementsByTagName("dependent_object").item(1)).getAttribute("indname"));
		}
	}

	/** a source name with an apostrophe, an ampersand and a '<' is written as a well-formed attribute */
	@Test
	void aSourceNameWithMarkupCharactersIsWrittenEscaped() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wccexport2"); Statement s = c.createStatement()) {
			s.execute("CREATE TABLE SOURCE (NAME VARCHAR(128), DESCRIPTION VARCHAR(254))");
			// The SQL doubles the apostrophe, so the stored name is Ann's R&D <daily>.
			s.execute("INSERT INTO SOURCE VALUES ('Ann''s R&D <daily>', NULL)");
			try (var rs = s.executeQuery("SELECT NAME, DESCRIPTION FROM SOURCE")) {
				rs.next();
				// The returned text is an open start tag that a caller can add children to; the
				// test closes it so the text parses.
				String xml = WorkloadExporterLUW.transfertoXML(rs, "source") + "</source>";
				Element source = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
				// Parsing succeeds only if the ampersand, the '<' and the apostrophe were escaped,
				// and getting the raw name back shows that they decode.
				assertEquals("Ann's R&D <daily>", source.getAttribute("name"));
				assertEquals("null", source.getAttribute("description"));
			}
		}
	}
}
