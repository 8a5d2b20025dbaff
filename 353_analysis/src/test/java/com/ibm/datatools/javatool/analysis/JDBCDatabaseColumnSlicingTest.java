/*
 * Parses a Shop class holding two JDBC paths and checks the slices JDBCDatabaseColumnSlicing
 * builds from a query call. The first path runs a string query through Statement.executeQuery and
 * reads columns by name. The second prepares a statement, hands it to run() to execute, and reads
 * the result by position. Helpers find the first call of a name, flatten node sets into text and
 * find a method among the slice's subslice points. The last test checks SQLStatementAnalyzer's
 * column extraction on three statements.
 */
package com.ibm.datatools.javatool.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.junit.jupiter.api.Test;

/**
 * A column followed through JDBC code: from the query naming it to the result set getters reading
 * it (by name or position), the variables holding the value and the calls using them, into methods
 * of the same class; other columns stay out.
 */
class JDBCDatabaseColumnSlicingTest {

	/**
	 * list reads both id and name, but only name's value should be followed. The getInt call and
	 * count(i) are the checks that the other column stays out, and show receives only name's
	 * value.
	 */
	private static final String SOURCE = String.join("\n",
			"import java.sql.*;",
			"class Shop {",
			"  void list(Connection con) throws SQLException {",
			"    Statement st = con.createStatement();",
			"    ResultSet rs = st.executeQuery(\"select id, name from customer\");",
			"    while (rs.next()) {",
			"      String n = rs.getString(\"name\");",
			"      int i = rs.getInt(\"id\");",
			"      show(n.trim());",
			"      count(i);",
			"    }",
			"  }",
			"  void show(String text) { System.out.println(\"Customer: \" + text); }",
			"  void count(int i) { System.out.println(i); }",
			"  void prepared(Connection con) throws SQLException {",
			"    PreparedStatement ps = con.prepareStatement(\"select name from customer where id = ?\");",
			"    ps.setInt(1, 7);",
			"    ResultSet rs = run(ps);",
			"    String first = rs.getString(1);",
			"    show(first);",
			"  }",
			"  ResultSet run(PreparedStatement p) throws SQLException { return p.executeQuery(); }",
			"}");

	private static CompilationUnit parse() {
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setEnvironment(new String[0], new String[0], null, true);
		parser.setUnitName("/Shop.java");
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setResolveBindings(true);
		parser.setSource(SOURCE.toCharArray());
		return (CompilationUnit) parser.createAST(null);
	}

	/**
	 * The visitor returns true so calls nested in arguments are found too. Hits come in source
	 * order, so "executeQuery" gives st.executeQuery in list before p.executeQuery in run. get(0)
	 * throws IndexOutOfBoundsException when no call has the name.
	 */
	private static MethodInvocation call(CompilationUnit cu, String name) {
		List<MethodInvocation> found = new ArrayList<MethodInvocation>();
		cu.accept(new ASTVisitor() {
			@Override
			public boolean visit(MethodInvocation node) {
				if (node.getName().getIdentifier().equals(name)) {
					found.add(node);
				}
				return true;
			}
		});
		return found.get(0);
	}

	private static String texts(Set<ASTNode> nodes) {
		StringBuilder sb = new StringBuilder();
		for (ASTNode n : nodes) {
			sb.append(n.toString().trim()).append(" | ");
		}
		return sb.toString();
	}

	/**
	 * A null result means the slice never reached that method, which the tests use to show a
	 * method is left out.
	 */
	private static MethodDeclaration method(DatabaseColumnSlicing.Slice slice, String name) {
		for (ASTNode point : slice.getSubslicePoints()) {
			if (point instanceof MethodDeclaration && ((MethodDeclaration) point).getName().getIdentifier().equals(name)) {
				return (MethodDeclaration) point;
			}
		}
		return null;
	}

	@Test
	void columnFollowedFromQueryToItsUses() {
		CompilationUnit cu = parse();
		DatabaseColumnSlicing.Slice slice = JDBCDatabaseColumnSlicing.analyze(call(cu, "executeQuery"), "name", 0);

		String list = texts(slice.getSubslice(method(slice, "list")));
		assertTrue(list.contains("st.executeQuery(\"select id, name from customer\")"), list);
		assertTrue(list.contains("n=rs.getString(\"name\")"), list);
		assertTrue(list.contains("show(n.trim())"), list);
		// No getInt: the id column's getter is outside the slice, and so is count(i), fed from it.
		assertTrue(!list.contains("getInt"), list);
		assertTrue(!list.contains("count(i)"), list);
		// into the called method: its parameter's use
		String show = texts(slice.getSubslice(method(slice, "show")));
		assertTrue(show.contains("System.out.println(\"Customer: \" + text)"), show);
		// count only receives id's value, so it is no subslice point at all.
		assertEquals(null, method(slice, "count"));
		// the other method's query is outside the slice's start
		assertEquals(null, method(slice, "prepared"));
	}

	@Test
	void preparedStatementPassedToAMethod() {
		CompilationUnit cu = parse();
		// The start is the prepareStatement call, whose query names the single column name.
		DatabaseColumnSlicing.Slice slice = JDBCDatabaseColumnSlicing.analyze(call(cu, "prepareStatement"), "name", 1);

		// the statement prepared here is run in run(): its result is the column's, read by position
		String run = texts(slice.getSubslice(method(slice, "run")));
		// The slice follows the statement into run(), where it is executed.
		assertTrue(run.contains("p.executeQuery()"), run);
		String prepared = texts(slice.getSubslice(method(slice, "prepared")));
		assertTrue(prepared.contains("con.prepareStatement("), prepared);
		assertTrue(prepared.contains("rs=run(ps)"), prepared);
		// The getter reads by position 1, the first select list item, which is name.
		assertTrue(prepared.contains("first=rs.getString(1)"), prepared);
		assertTrue(prepared.contains("show(first)"), prepared);
	}

	@Test
	void columnsOfStatements() {
		// Traced: c before "." is a qualifier and skipped, giving id. The quoted "NAME" is
		// unquoted to name, and the alias n counts as a column. FROM makes app.customer a table
		// and c its correlation name. The comma is inside the FROM list, so orders is a table too.
		// :id becomes a "?" token and 'x' a "'" token, so neither is added.
		assertEquals(Set.of("id", "name", "n"), SQLStatementAnalyzer.extractColumnUses(
				"SELECT c.ID, c.\"NAME\" AS n FROM app.customer c, orders WHERE c.id = :id AND 'x' = ?"));
		// The "*" follows select, so it stands for all columns and is no product.
		assertEquals(Set.of("*"), SQLStatementAnalyzer.extractColumnUses("select * from customer"));
		// UPDATE makes customer a table, and set is a keyword ending it; name and id follow as
		// columns.
		assertEquals(Set.of("name", "id"), SQLStatementAnalyzer.extractColumnUses("update customer set name = ? where id = ?"));
	}
}
