/*
 * Parses one Java source once, with bindings, before any test runs, and shares the resulting tree
 * through a static field. Tests find nodes by type with a visitor. Each node is wrapped in a
 * SliceNode with no children, built without a constructor call. Each Analysis filter is then asked
 * whether it keeps that node. The tests check how filters judge data annotations that follow
 * another annotation, a declaration whose first variable has no value, and a call that does not
 * resolve.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.javatool.analysis.ui.nodes.Slice;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.pdq.annotation.Select;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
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
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.ViewerFilter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Analysis view's filters on the statements of a slice: data reads, data writes, declarations and calls. */
class AnalysisFiltersTest {

	private static final String SOURCE = String.join("\n",
			"import com.ibm.pdq.annotation.Select;",
			"import com.ibm.pdq.annotation.Update;",
			"interface Shop {",
			"  @Deprecated @Select(sql = \"select name from customer where id = ?\") String name(int id);",
			"  @Deprecated @Update(sql = \"update customer set name = ? where id = ?\") int rename(String name, int id);",
			"  @Deprecated String label(int id);",
			"}",
			"class Report {",
			"  void show(Shop shop) {",
			"    String title, name = shop.name(1);",
			"    archive(name);",
			"  }",
			"}");

	/**
	 * Set once by parse; nodes and method read it, so parse must have run first.
	 */
	private static CompilationUnit cu;

	@BeforeAll
	static void parse() throws Exception {
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		// The file system path of the archive or folder that holds Select, put on the classpath so
		// the annotation types in the source can resolve.
		String annotations = new File(Select.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// No source path and default encodings; the final true adds the running JVM's boot
		// classpath so types such as String resolve.
		parser.setEnvironment(new String[] { annotations }, new String[0], null, true);
		// A unit name is needed for bindings to resolve when the source is given as characters.
		parser.setUnitName("/Report.java");
		Map<String, String> options = JavaCore.getOptions();
		// Java 17 compliance levels, set on the options before the parser takes them.
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setResolveBindings(true);
		parser.setSource(SOURCE.toCharArray());
		cu = (CompilationUnit) parser.createAST(null);
	}

	/**
	 * Collects every node of the type in visit order, parents before children and in source order,
	 * so index 0 is the first one in the text.
	 */
	private static <T extends ASTNode> List<T> nodes(Class<T> type) {
		List<T> found = new ArrayList<T>();
		cu.accept(new ASTVisitor() {
			@Override
			public void preVisit(ASTNode node) {
				if (type.isInstance(node))
					found.add(type.cast(node));
			}
		});
		return found;
	}

	private static MethodDeclaration method(String name) {
		for (MethodDeclaration m : nodes(MethodDeclaration.class)) {
			if (m.getName().getIdentifier().equals(name))
				return m;
		}
		// An unknown name fails the test, with the name as the message.
		throw new AssertionError(name);
	}

	/**
	 * A slice node without children, as the view shows the statements of a slice. Its constructor
	 * wants the Java project of the compilation unit, so it is made without it.
	 */
	private static SliceNode leaf(ASTNode node) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		// allocateInstance makes the SliceNode without running any constructor, so its fields keep
		// default values until they are set below.
		SliceNode slice = (SliceNode) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SliceNode.class);
		// Both fields are declared on Slice, so they are looked up there. The node and an empty
		// child list are the only fields given values.
		Field astNode = Slice.class.getDeclaredField("astNode");
		astNode.setAccessible(true);
		astNode.set(slice, node);
		Field subNodes = Slice.class.getDeclaredField("subNodes");
		subNodes.setAccessible(true);
		subNodes.set(slice, new LinkedList<SliceNode>());
		return slice;
	}

	private static boolean keeps(ViewerFilter filter, ASTNode node) throws Exception {
		// The filter gets no viewer and no parent, so it must judge from the element alone.
		return filter.select(null, null, leaf(node));
	}

	/** A method is a data read or write by its select or update annotation, whatever annotation comes before it. */
	@Test
	void aMethodIsJudgedByItsDataAnnotation() throws Exception {
		// name carries @Select, rename @Update and label neither; each annotation follows
		// @Deprecated.
		MethodDeclaration read = method("name");
		MethodDeclaration write = method("rename");
		MethodDeclaration other = method("label");
		assertTrue(keeps(new AnalysisDBOutFilter(true), read));
		assertTrue(keeps(new AnalysisPrintDBOutFilter(true), read));
		assertTrue(keeps(new AnalysisAssignDBOutFilter(true), read));
		assertTrue(keeps(new AnalysisPrintAssignDBOutFilter(true), read));
		assertTrue(keeps(new AnalysisDBInFilter(true), write));
		assertTrue(keeps(new AnalysisPrintDBInFilter(true), write));
		assertTrue(keeps(new AnalysisAssignDBInFilter(true), write));
		assertFalse(keeps(new AnalysisDBInFilter(true), read));
		assertFalse(keeps(new AnalysisAssignDBInFilter(true), read));
		assertFalse(keeps(new AnalysisMethodCallFilter(true), read));
		assertFalse(keeps(new AnalysisAssignDBOutInFilter(true), other));
		assertFalse(keeps(new AnalysisPrintDBOutInFilter(true), other));
		assertFalse(keeps(new AnalysisAllFilter(true), other));
		assertFalse(keeps(new AnalysisPrintDBInFilter(true), other));
	}

	/** A declaration of several variables, the first without a value, is judged by the value of the next. */
	@Test
	void aDeclarationWithoutAValueIsJudgedByTheNext() throws Exception {
		// The only such statement in the source, the one in show.
		VariableDeclarationStatement declaration = nodes(VariableDeclarationStatement.class).get(0);
		// Checks the shape the asserts below rely on: title comes first and has no initializer.
		assertEquals("String title, name=shop.name(1);", declaration.toString().trim());
		assertTrue(keeps(new AnalysisAllFilter(true), declaration));
		assertTrue(keeps(new AnalysisAssignDBOutFilter(true), declaration));
		assertTrue(keeps(new AnalysisPrintAssignDBOutFilter(true), declaration));
		assertTrue(keeps(new AnalysisPrintAssignFilter(true), declaration));
		assertFalse(keeps(new AnalysisAssignDBInFilter(true), declaration));
		assertFalse(keeps(new AnalysisPrintDBInFilter(true), declaration));
		assertFalse(keeps(new AnalysisMethodCallFilter(true), declaration));
	}

	/** A call of a method the source does not declare reads and writes no data. */
	@Test
	void aCallThatDoesNotResolveIsNoDataCall() throws Exception {
		MethodInvocation call = null;
		for (MethodInvocation m : nodes(MethodInvocation.class)) {
			if (m.getName().getIdentifier().equals("archive"))
				call = m;
		}
		// The premise of the test: archive has no declaration, so it has no binding.
		assertEquals(null, call.resolveMethodBinding());
		ViewerFilter[] filters = { new AnalysisAllFilter(true), new AnalysisDBOutFilter(true), new AnalysisDBInFilter(true),
				new AnalysisAssignDBOutInFilter(true), new AnalysisAssignDBOutFilter(true), new AnalysisAssignDBInFilter(true),
				new AnalysisPrintDBOutFilter(true), new AnalysisPrintDBInFilter(true), new AnalysisPrintDBOutInFilter(true),
				new AnalysisPrintAssignDBOutFilter(true) };
		for (ViewerFilter filter : filters) {
			// The filter's class name is the failure message, naming the one that kept the call.
			assertFalse(keeps(filter, call), filter.getClass().getSimpleName());
		}
	}
}
