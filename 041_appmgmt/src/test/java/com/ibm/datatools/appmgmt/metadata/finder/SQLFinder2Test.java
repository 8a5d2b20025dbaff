package com.ibm.datatools.appmgmt.metadata.finder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;

/**
 * Captured SQL of an application loaded into the repository (an in-memory Derby database): each
 * statement parsed, its tables and columns written as dependencies; then the SQL that uses a
 * column, or a table, found with the source location of its calls.
 */
class SQLFinder2Test {

	static final String CAPTURED = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
			+ statement(1, "select NAME from EMP where ID = ?", trace("com.acme", "Dao", "find", 42))
			+ statement(2, "update EMP set SALARY = ? where ID = ?", trace("com.acme", "Dao", "raise", 50))
			+ statement(3, "select TOTAL from ORDERS", trace("com.acme", "Orders", "sum", 9))
			+ "</statements></statementSet></programSet>";

	static String statement(int section, String sql, String traceEntries) {
		return "<statement id=\"" + section + "\" sectionNumber=\"" + section + "\"><statementAttributes isBindable=\"true\"/>"
				+ "<statementDescriptor><prepareSql>" + sql + "</prepareSql></statementDescriptor>"
				+ "<statementMetadata><traceInfo><sqlExecutionStackTraces><trace>" + traceEntries
				+ "</trace></sqlExecutionStackTraces></traceInfo></statementMetadata></statement>";
	}

	static String trace(String pkg, String cls, String method, int line) {
		return "<traceEntry containingPkg=\"" + pkg + "\" classFile=\"" + cls + "\" method=\"" + method
				+ "\" fileName=\"" + cls + ".java\" lineNo=\"" + line + "\"/>";
	}

	@TempDir
	Path dir;
	Connection c;

	private Connection repository() throws Exception {
		// as the plug-in's start does: its messages handed to the repository code, the shipped scripts
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration config = RepositoryConfiguration.getInstance();
		config.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		config.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		// the workbench's Derby registers its driver when loaded (as the repository's connection factory loads it)
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
		c = DriverManager.getConnection("jdbc:derby:memory:" + dir.toAbsolutePath() + ";create=true");
		c.setAutoCommit(false);
		ManagerFactory.getRepositorySetupManager(c).createRepository("IBMPDQ", false);
		c.commit();
		return c;
	}

	@AfterEach
	void drop() {
		try {
			if (c != null) {
				c.close();
			}
			DriverManager.getConnection("jdbc:derby:memory:" + dir.toAbsolutePath() + ";drop=true");
		} catch (SQLException expected) {
			// a dropped database is reported with an exception
		}
	}

	private static Set<String> sql(Collection<MethodCall> calls) {
		Set<String> texts = new TreeSet<String>();
		for (MethodCall call : calls) {
			for (SQLInfo info : call.getSql()) {
				SourceInfo frame = call.getLocation().get(0);
				texts.add(info.getSQLForDisplay() + " @" + frame.getClassName() + "." + frame.getMethodName() + ":" + frame.getLineNumber());
			}
		}
		return texts;
	}

	@Test
	void loadedSQLFoundByColumnAndTable() throws Exception {
		Connection c = repository();
		MetadataLoaderImpl loader = new MetadataLoaderImpl(c, null, "IBMPDQ", "Billing", "1.0", "P1");
		loader.load(new ByteArrayInputStream(CAPTURED.getBytes(StandardCharsets.UTF_8)), "billing.pdqxml", null, null);
		assertEquals(List.of(), loader.getLoaderInfo().getErrors().stream().map(e -> String.valueOf(e.getError())).toList());
		assertTrue(loader.getParseErrors().isEmpty(), loader.getParseErrors().toString());

		// each statement's tables and columns are its dependencies
		List<String> deps = new ArrayList<String>();
		try (Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("select S.QUERYTEXT, D.TABLENAME, D.COLUMNNAME, S.STATEMENTTYPE from IBMPDQ.DEPTAB D join IBMPDQ.STMT S on S.STMT_KEY = D.STMT_KEY")) {
			while (rs.next()) {
				deps.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4));
			}
		}
		assertTrue(deps.contains("select NAME from EMP where ID = ?|EMP|NAME|SELECT"), deps.toString());
		assertTrue(deps.contains("update EMP set SALARY = ? where ID = ?|EMP|SALARY|UPDATE"), deps.toString());

		SQLFinder2 finder = new SQLFinder2(c, "IBMPDQ");
		List<ColumnInfo> name = new ArrayList<ColumnInfo>(List.of(new ColumnInfo(null, "EMP", "NAME")));
		assertEquals(Set.of("select NAME from EMP where ID = ? @Dao.find:42"), sql(finder.getSQL(List.of("P1"), name, null, null)));

		List<ColumnInfo> emp = new ArrayList<ColumnInfo>(List.of(new ColumnInfo(null, "EMP", null)));
		assertEquals(Set.of("select NAME from EMP where ID = ? @Dao.find:42", "update EMP set SALARY = ? where ID = ? @Dao.raise:50"),
				sql(finder.getSQL(List.of("P1"), emp, null, null)));
		// another project has none
		assertTrue(finder.getSQL(List.of("P2"), emp, null, null).isEmpty());
	}
}
