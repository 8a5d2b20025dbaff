package com.ibm.datatools.appmgmt.explain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.TestRepository;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;

/**
 * Get Explain Data explains the statements of a project that have no cost yet: a loaded statement is selected (host
 * variables as parameter markers, with its default schema), one of another project or already explained is not.
 */
class SQLSelectorTest {

	static final String CAPTURED = "<programSet><statementSet><statements>"
			+ "<statement id=\"1\" sectionNumber=\"1\"><statementAttributes isBindable=\"true\"/>"
			+ "<statementDescriptor><prepareSql>select NAME from EMP where ID = ?</prepareSql></statementDescriptor>"
			+ "</statement></statements></statementSet></programSet>";

	@TempDir
	Path dir;

	@Test
	void statementsWithoutCostSelectedForExplain() throws Exception {
		try {
			Connection con = TestRepository.withProject(dir, "Billing", CAPTURED);

			List<ExplainSQLInfo> selected = new ArrayList<ExplainSQLInfo>();
			assertFalse(new SQLSelector("Billing", con, null).selectSQL("IBMPDQ", 10, selected));
			assertEquals(1, selected.size());
			assertEquals("select NAME from EMP where ID = ?", selected.get(0).getSql());

			List<ExplainSQLInfo> other = new ArrayList<ExplainSQLInfo>();
			new SQLSelector("Payroll", con, null).selectSQL("IBMPDQ", 10, other);
			assertTrue(other.isEmpty());

			try (Statement s = con.createStatement()) {
				s.executeUpdate("update IBMPDQ.STMT_T set TOTALCOST = 12.5");
			}
			List<ExplainSQLInfo> again = new ArrayList<ExplainSQLInfo>();
			new SQLSelector("Billing", con, null).selectSQL("IBMPDQ", 10, again);
			assertTrue(again.isEmpty());
		} finally {
			Utility.closeDefaultConnection();
		}
	}

	@Test
	void hostVariablesSeparatedOnlyByCommasEachBecomeAMarker() throws Exception {
		try {
			Connection con = TestRepository.withProject(dir, "Billing", CAPTURED);
			try (Statement s = con.createStatement()) {
				s.executeUpdate("update IBMPDQ.STMT_T set QUERYTEXT = 'insert into EMP values(:id,:name)'");
			}
			List<ExplainSQLInfo> selected = new ArrayList<ExplainSQLInfo>();
			new SQLSelector("Billing", con, null).selectSQL("IBMPDQ", 10, selected);
			assertEquals("insert into EMP values(?,?)", selected.get(0).getSql());
		} finally {
			Utility.closeDefaultConnection();
		}
	}
}
