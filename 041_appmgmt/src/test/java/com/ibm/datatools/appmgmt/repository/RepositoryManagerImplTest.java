/*
 * Checks, against a temporary repository, that a project loaded from a capture file is listed by
 * name, and that exporting it writes a runtime group to the repository and a zip archive to the
 * stream. The test builds the project through TestRepository and exports it with a bind properties
 * stream. It then reads the group and its members back by joining METADATAGROUP_T,
 * METADATAGROUPMEMBERS_T and METADATASOURCE_T, and lists the archive's entries. The default
 * connection is closed whether the assertions pass or fail.
 */
package com.ibm.datatools.appmgmt.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.TestRepository;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.finder.ProjectFinder;

/**
 * A project's capture file loaded into the default repository (as the SQL outline's synchronization does), the project
 * then listed, and exported as a runtime group: the group, its members (the capture file, the bind options saved with
 * it) and the archive of its tables.
 */
class RepositoryManagerImplTest {

	/**
	 * The capture loaded into the project holds one bindable statement in section 1, with one
	 * stack trace entry naming its caller.
	 */
	static final String CAPTURED = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
			+ "<statement id=\"1\" sectionNumber=\"1\"><statementAttributes isBindable=\"true\"/>"
			+ "<statementDescriptor><prepareSql>select NAME from EMP where ID = ?</prepareSql></statementDescriptor>"
			+ "<statementMetadata><traceInfo><sqlExecutionStackTraces><trace><traceEntry containingPkg=\"com.acme\" classFile=\"Dao\""
			+ " method=\"find\" fileName=\"Dao.java\" lineNo=\"42\"/></trace></sqlExecutionStackTraces></traceInfo></statementMetadata>"
			+ "</statement></statements></statementSet></programSet>";

	@TempDir
	Path dir;

	@Test
	void projectLoadedListedAndExportedAsRuntimeGroup() throws Exception {
		try {
			Connection con = TestRepository.withProject(dir, "Billing", CAPTURED);
			RepositoryManagerImpl manager = RepositoryManagerImpl.getDefaultInstance();
			assertEquals(List.of("Billing"), new ProjectFinder().getProjectNames());

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] bindProps = "defaultOptions=-isolationLevel CS".getBytes(StandardCharsets.UTF_8);
			// Exports the project with the bind properties stored under the name
			// Default.bindProps; the remaining four arguments are left null.
			manager.export("Billing", out, "Default.bindProps", new ByteArrayInputStream(bindProps), null, null, null, null);

			List<String> members = new ArrayList<String>();
			try (Statement s = con.createStatement();
					ResultSet rs = s.executeQuery("select G.NAME, G.VERSION, G.ACTIVE, G.TYPE_, M.MEMBER_TYPE, S.SOURCEFILE, S.CONTENT_LENGTH"
							+ " from METADATAGROUP_T G join METADATAGROUPMEMBERS_T M on M.METADATAGROUP_KEY = G.METADATAGROUP_KEY"
							+ " join METADATASOURCE_T S on S.METADATASRC_KEY = M.METADATASRC_KEY order by M.MEMBER_TYPE")) {
				while (rs.next()) {
					// Example: the bind member reads "Billing 1 NR B Default.bindProps 33". ACTIVE
					// and TYPE_ are joined with no space, so 'N' and 'R' read "NR", and only a
					// member of type B gets its content length appended.
					members.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + rs.getString(4) + " " + rs.getString(5) + " "
							+ rs.getString(6) + (rs.getString(5).equals("B") ? " " + rs.getLong(7) : ""));
				}
			}
			// Ordering by MEMBER_TYPE puts the bind member B before the capture file O, and the
			// stored length must equal the bytes handed in.
			assertEquals(List.of("Billing 1 NR B Default.bindProps " + bindProps.length, "Billing 1 NR O billing.pdqxml"), members);
			// the export: an archive of the project's repository tables
			List<String> entries = new ArrayList<String>();
			try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
				for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
					entries.add(e.getName());
				}
			}
			// Entries are named project/table. containsAll lets the archive hold further tables,
			// and the entry list is printed when the assertion fails.
			assertTrue(entries.containsAll(List.of("Billing/PROJECT_T", "Billing/METADATASOURCE_T", "Billing/STMT_T")), entries.toString());
		} finally {
			Utility.closeDefaultConnection();
		}
	}
}
