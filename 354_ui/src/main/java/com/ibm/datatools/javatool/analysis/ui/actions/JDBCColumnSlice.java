/*
 * Runs program slicing for the database column chosen in the active Java editor. If the cursor is
 * inside a string literal passed to a `java.sql.Statement` `executeQuery*` call, it resolves the
 * referenced column from the complete SQL text at the cursor. It also looks up that column's
 * number in the query, then slices from the invocation. Otherwise, if the cursor is on a field
 * declaration and the unit has a primary type, it slices on the column name derived from the
 * field. `runColumnSlicingAnalysis` computes the slice and prints it to the static analysis
 * console, and `printTopLevelSlice` adds the slice's string form after the superclass output.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ColumnSpec;
import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.JDBCDatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.SQLHelper;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.util.EditorHelper;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.actions.SQLAnalyzer;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Action handler for program slicing wrt. selected string literal query.
 */
public class JDBCColumnSlice extends D0ColumnSlice {
	private static final boolean DEBUG = false;

	public void run(IAction action) {
		ICompilationUnit compilationUnit =
			EditorHelper.getCompilationUnit(this.fTargetPart);
		// The AST is built with bindings requested because `resolveMethodBinding` below needs them
		// to find the declaring class of the called method.
		CompilationUnit rootNode = CoreUtils.parseCompilationUnit(compilationUnit, true);
		assert compilationUnit != null;

		try {
			SQLAnalyzer analyzer =
				EditorHelper.determineInsertPosition(this.fTargetPart, rootNode);
			// `project` must be set here, before `CoreUtils.obtainConnectionSettingsFromCU` reads
			// it in the string literal branch.
			project = ((FileEditorInput)this.fTargetPart.getEditorInput()).getFile().getProject();
			// The connection is reestablished up front because both `SQLHelper` lookups below need
			// it to resolve names against the database.
			ConnectionInfo conInfo = Utils.reestablishConnection(this.conProfile, false, true);
			if (analyzer.isInStringLiteral()) {
				StringLiteral stringLiteral = analyzer.getStringLiteral();
				ASTNode parent = analyzer.getStringLiteral().getParent();
				// For a concatenated query such as `"SELECT A " + "FROM T"`, the literal's parent
				// is the `InfixExpression`, so the code steps up one level to reach the call it is
				// an argument of; only one level is skipped.
				if (parent instanceof InfixExpression) {
					parent = parent.getParent();
				}
				if (parent instanceof MethodInvocation) {
					IMethodBinding methodBinding = ((MethodInvocation)parent).resolveMethodBinding();
					String methodName = methodBinding.getName();
					ITypeBinding type = methodBinding.getDeclaringClass();
					// Only calls whose binding is declared on `java.sql.Statement` and whose name
					// starts with `executeQuery` are handled; any other call does nothing and
					// shows no message.
					if (type.getQualifiedName().equals("java.sql.Statement") &&
						methodName.startsWith("executeQuery")) {

						// A null complete string leads to the "not all string literals" error
						// below instead of an analysis.
						String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
						if (sqlStmt != null) {
							ConnectionSettings conSettings =
								CoreUtils.obtainConnectionSettingsFromCU(compilationUnit, project);
							// Obtain the position of the selected cursor
							ITextSelection sel = EditorHelper.getSelection(this.fTargetPart);
							// The selection offset is relative to the document, so it is mapped
							// into an offset within the joined SQL text; this lets a query split
							// across several literals still find the token under the cursor.
							int offset =
								ASTHelper.getOffsetInCompleteString(
									stringLiteral,
									StringLiteralHelper.getStringInfo(stringLiteral),
									sel.getOffset());

							List<SQLObject> sqlObjectList =
								SQLHelper.getReferencedColTable(
									sqlStmt,
									offset,
									conInfo,
									conSettings);

							// Only the first referenced object is used: a column starts slicing, a
							// table or other object shows an error, and an empty list just beeps.
							if (!sqlObjectList.isEmpty()) {
								if (sqlObjectList.get(0) instanceof Column) {
									ColumnSpec column = new ColumnSpec((Column) sqlObjectList.get(0));
									// The column number is computed from the whole statement and
									// passed with the invocation node so the slicer can follow
									// that column in the result.
									int columnOrder =
										SQLHelper.getColumnNumberInQuery(
											sqlStmt,
											column.name(),
											conInfo,
											conSettings);
									this.runColumnSlicingAnalysis(parent, column, columnOrder);
								} else {
									Utils.displayErrorMsg(
										this.fTargetPart.getSite().getShell(),
										ResourceLoader.ColumnSlicing_NotAColumn);
								}
							} else {
								Utils.beep();
							}
						} else {
							Utils.displayErrorMsg(
								this.fTargetPart.getSite().getShell(),
								ResourceLoader.ColumnSlicing_NotAllStringLiterals);
						}
					}
				}
			} else {

				// The field path needs a primary type; a unit without one only beeps.
				IType type = compilationUnit.findPrimaryType();
				if (type != null) {
					if (analyzer.isFieldDeclaration()) {
						FieldDeclaration field = analyzer.getFieldDeclaration();

						String fieldName = ASTHelper.getDbColumnName(field);
						this.runColumnSlicingAnalysis(
							null /* no MethodInvocation */,
							new ColumnSpec(fieldName),
							0 /* no column number */);
					} else {
						Utils.displayErrorMsg(
							this.fTargetPart.getSite().getShell(),
							ResourceLoader.ColumnSlicing_NotInStringLiteral);
					}
				} else {
					// Type is not declared
					Utils.beep();
				}
			}
		} catch (Exception e) {
			// Any failure in parsing, connecting or analysing is only written to the log; the user
			// sees no dialog.
			DataUIPlugin.writeLog(e);
		}
	}

	protected void runColumnSlicingAnalysis(
			ASTNode node,
			ColumnSpec column,
			int columnOrder) {
		// `node` is either the `executeQuery` invocation or null for the field path, with
		// `columnOrder` 0 in the latter case.
		DatabaseColumnSlicing.Slice slice = JDBCDatabaseColumnSlicing.analyze(node, column, columnOrder);

		MessageConsole myConsole =
			PluginUtil.findConsole(ResourceLoader.PluginUtil_StaticAnalysisConsole);
		// `lastTracker` is shared across runs; the previous run's tracker is removed so the
		// console keeps only one listener tied to the current editor and node.
		if (lastTracker != null) {
			myConsole.removePatternMatchListener(lastTracker);
		}
		lastTracker = new SlicingConsoleTracker(this.fTargetPart, node);
		myConsole.addPatternMatchListener(lastTracker);
		MessageConsoleStream out = myConsole.newMessageStream();
		out.println(
			"Static program slice with respect to column '" + column + "':");
		// The top-level slice is printed with an empty indent.
		this.printTopLevelSlice(out, "", slice);
	}

	protected void printTopLevelSlice(
			MessageConsoleStream out,
			String indent,
			DatabaseColumnSlicing.Slice slice) {
		// The superclass output comes first, then the whole slice's `toString` in brackets.
		super.printTopLevelSlice(out, indent, slice);
		out.println("Slice to String: [" + slice.toString() + "]");
	}
}
