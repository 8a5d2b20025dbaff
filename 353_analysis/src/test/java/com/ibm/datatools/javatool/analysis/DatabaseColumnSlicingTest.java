/*
 * Parses a small in-memory source with bindings resolved, runs DatabaseColumnSlicing from Dao.use
 * and checks which statements land in the subslices of the methods it reaches. In the source, a
 * query method's result is stored in a local, passed to a Customer constructor and read back
 * through a getter. So a slice has to pass from the query into the caller, then into the object's
 * field and the method reading it. Each test parses afresh, finds declarations by simple name and
 * flattens a subslice into text for substring checks.
 */
package com.ibm.datatools.javatool.analysis;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.junit.jupiter.api.Test;

/**
 * Columns followed from a data method's query: a query of any of the columns starts the slice, and
 * an object holding their data carries it into the methods called on it.
 */
class DatabaseColumnSlicingTest {

	/**
	 * The Select annotation carries the query text; name() only returns null, and the tests look
	 * at its query and its callers, not its result.
	 */
	private static final String SOURCE = String.join("\n",
			"@interface Select { String sql(); }",
			"class Customer {",
			"  String name;",
			"  Customer(String name) { this.name = name; }",
			"  String getName() { return name; }",
			"}",
			"class Dao {",
			"  @Select(sql = \"select name from customer\")",
			"  String name() { return null; }",
			"  void use() {",
			"    String n = name();",
			"    Customer c = new Customer(n);",
			"    System.out.println(c.getName());",
			"  }",
			"}");

	private static CompilationUnit parse() {
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		// Empty classpath and source path, with the running VM's boot classpath included, so
		// String and System resolve without a project.
		parser.setEnvironment(new String[0], new String[0], null, true);
		// A unit name is needed for bindings to be resolved when the source is given as
		// characters.
		parser.setUnitName("/Dao.java");
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setResolveBindings(true);
		parser.setSource(SOURCE.toCharArray());
		// The cast holds because the kind is K_COMPILATION_UNIT; no progress monitor is passed.
		return (CompilationUnit) parser.createAST(null);
	}

	/**
	 * Returns the first method of that name in the top-level type of that name, in declaration
	 * order; null when either is absent.
	 */
	private static MethodDeclaration declaration(CompilationUnit cu, String type, String name) {
		for (Object t : cu.types()) {
			if (t instanceof TypeDeclaration && ((TypeDeclaration) t).getName().getIdentifier().equals(type)) {
				for (MethodDeclaration m : ((TypeDeclaration) t).getMethods()) {
					if (m.getName().getIdentifier().equals(name)) {
						return m;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Each node of the member's subslice is trimmed and followed by " | ". Example: "n=name() |"
	 * for the declaration of n, since DOM toString prints no spaces around "=". A member without a
	 * subslice yields "", so a contains check fails with empty text.
	 */
	private static String texts(DatabaseColumnSlicing.Slice slice, MethodDeclaration member) {
		StringBuilder sb = new StringBuilder();
		if (slice.hasSubslice(member)) {
			for (ASTNode n : slice.getSubslice(member)) {
				sb.append(n.toString().trim()).append(" | ");
			}
		}
		return sb.toString();
	}

	@Test
	void aQueryOfTheSecondColumnStartsTheSlice() {
		CompilationUnit cu = parse();
		// The query names only the second of the two columns, yet the slice starts.
		DatabaseColumnSlicing.Slice slice = DatabaseColumnSlicing.analyze(declaration(cu, "Dao", "use"), new String[] { "id", "name" });

		String use = texts(slice, declaration(cu, "Dao", "use"));
		// The text itself is the assertion message, so a failure shows the whole subslice.
		assertTrue(use.contains("n=name()"), use);
		assertTrue(use.contains("c=new Customer(n)"), use);
	}

	@Test
	void theDataFlowsThroughTheReceiverIntoItsFields() {
		CompilationUnit cu = parse();
		DatabaseColumnSlicing.Slice slice = DatabaseColumnSlicing.analyze(declaration(cu, "Dao", "use"), new String[] { "name" });

		String getName = texts(slice, declaration(cu, "Customer", "getName"));
		// The getter's return of the field is reached through the Customer object built from the
		// column's value.
		assertTrue(getName.contains("return name;"), getName);
	}
}
