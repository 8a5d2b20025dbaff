/*
 * Runs MethodMatchingAnalysis over a parsed App class with a MethodMap naming Pool.getConnection
 * and Connection.close, starting at each getConnection call in turn. The result map is rendered
 * into one string per test for an exact comparison, so the expected text depends on the order
 * getResults yields its entries. The three starts cover three cases: a connection closed through
 * an alias on differing paths, one returned without a close, and a close chained on the opening
 * call.
 */
package com.ibm.datatools.javatool.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.junit.jupiter.api.Test;

/** The calls closing a connection a call opened: definite, possible (on some paths only), duplicate; a method leaving it open. */
class MethodMatchingAnalysisTest {

	/**
	 * In use, same aliases c. The close under the if runs on some paths only, same.close() runs on
	 * every path, and the last c.close() repeats it. The expected kinds are possible, match and
	 * duplicate.
	 */
	private static final String SOURCE = String.join("\n",
			"import java.sql.*;",
			"class Pool { static Connection getConnection() { return null; } }",
			"class App {",
			"  void use(boolean again) throws SQLException {",
			"    Connection c = Pool.getConnection();",
			"    Connection same = c;",
			"    if (again) { c.close(); }",
			"    same.close();",
			"    c.close();",
			"  }",
			"  Connection leak() {",
			"    Connection c = Pool.getConnection();",
			"    return c;",
			"  }",
			"  void chained() throws SQLException {",
			"    Pool.getConnection().close();",
			"  }",
			"}");

	private static CompilationUnit parse() {
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setEnvironment(new String[0], new String[0], null, true);
		parser.setUnitName("/App.java");
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setResolveBindings(true);
		parser.setSource(SOURCE.toCharArray());
		return (CompilationUnit) parser.createAST(null);
	}

	private static List<MethodInvocation> calls(CompilationUnit cu, String name) {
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
		return found;
	}

	/**
	 * The analysis is a visitor: it is built with the start call and the mapping, then accepted on
	 * the whole unit before getResults is read.
	 */
	private static Map<ASTNode, MethodMatchingAnalysis.MethodMatchInfo> analyze(CompilationUnit cu, MethodInvocation start) {
		MethodMap matcher = new MethodMap();
		matcher.addMapping("Pool", "getConnection", "java.sql.Connection", "close");
		MethodMatchingAnalysis mma = new MethodMatchingAnalysis(start, matcher);
		cu.accept(mma);
		return mma.getResults();
	}

	/**
	 * An invocation is "match" when it is in its entry's definite set, "possible" when it is in
	 * the maybe set, else "duplicate". A method declaration reads "end", a return reads "return".
	 * A non-invocation with an empty definite set gets " unmatched". Example: in leak, both the
	 * return and the method end have none, giving "return unmatched; end unmatched; ".
	 */
	private static String classify(Map<ASTNode, MethodMatchingAnalysis.MethodMatchInfo> results) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<ASTNode, MethodMatchingAnalysis.MethodMatchInfo> e : results.entrySet()) {
			ASTNode n = e.getKey();
			String kind = n instanceof MethodInvocation
					? (e.getValue().getDefinite().contains(n) ? "match" : e.getValue().getMaybe().contains(n) ? "possible" : "duplicate")
					: n instanceof MethodDeclaration ? "end" : n instanceof ReturnStatement ? "return" : "?";
			sb.append(kind).append(n instanceof MethodInvocation ? " " + n : e.getValue().getDefinite().isEmpty() ? " unmatched" : "").append("; ");
		}
		return sb.toString();
	}

	@Test
	void closesOfTheOpenedConnectionAreFound() {
		CompilationUnit cu = parse();
		// Calls are collected in source order: index 0 is in use, 1 in leak and 2 in chained; the
		// declaration in Pool is no invocation.
		MethodInvocation start = calls(cu, "getConnection").get(0);
		assertEquals("possible c.close(); match same.close(); duplicate c.close(); end; ", classify(analyze(cu, start)));
	}

	@Test
	void aConnectionReturnedUnclosedIsReported() {
		CompilationUnit cu = parse();
		MethodInvocation start = calls(cu, "getConnection").get(1);
		assertEquals("return unmatched; end unmatched; ", classify(analyze(cu, start)));
	}

	@Test
	void aCloseChainedOnTheOpeningCallMatches() {
		CompilationUnit cu = parse();
		MethodInvocation start = calls(cu, "getConnection").get(2);
		// The close is invoked directly on the opening call's result, with no variable between.
		assertEquals("match Pool.getConnection().close(); end; ", classify(analyze(cu, start)));
	}
}
