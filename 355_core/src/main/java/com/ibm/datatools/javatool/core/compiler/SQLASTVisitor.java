/*
 * Walks the parsed tree of one Java source, picks out string literals whose position marks them as
 * SQL, and turns parse and validation failures into build problems. The constructor reads the
 * project settings once and fixes the severity, database-validation switches and connection
 * settings used for the whole walk. visit(StringLiteral) filters each literal through the static
 * isPureQuerySQLStatement. It then either validates the literal with processSQL or, when there is
 * no connection, adds a single warning. Problems accumulate in errorList, which the caller reads
 * with getErrorList after the walk.
 */
package com.ibm.datatools.javatool.core.compiler;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.ResourceLoader;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.core.util.parser.SQLParser;
import com.ibm.db.parsers.util.ParseError;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.compiler.CategorizedProblem;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

/**
 * Finds SQL string literals in a compilation unit, validates them and collects the resulting problems.
 */
public class SQLASTVisitor extends ASTVisitor {

	protected IProject project;
	/**
	 * Shared by every literal of the walk; each entry carries character offsets in the source and
	 * a line number taken from astCu.
	 */
	protected ArrayList<CategorizedProblem> errorList = new ArrayList<CategorizedProblem>();
	protected ConnectionInfo conInfo;
	protected char[] fileName;
	protected CompilationUnit astCu;
	protected ICompilationUnit cu;
	/**
	 * Reset at the start of each visited literal, so it reflects only the most recent one.
	 */
	protected boolean sqlStatementFound = false;

	protected int sqlProblemSeverity;
	protected int sqlErrorSeverity;
	protected boolean validateSQLSemantics;
	/**
	 * These two flags keep the no-connection warning and the not-validated-against-database
	 * warning to at most one each per visitor.
	 */
	protected boolean warningMessageIssued;
	protected boolean validateWarningMessageIssued;
	protected boolean formatOnly = false;
	protected boolean validateSQLErrorsAgainstDatabase = false;
	/**
	 * True only when a connection exists, database validation is switched on and the profile
	 * supports metadata; sqlParser is created only in that case and stays null otherwise.
	 */
	protected boolean canValidateAgainstDatabase = false;

	protected ConnectionSettings conSettings;

	protected SQLParser sqlParser;

	public SQLASTVisitor(IProject project, ConnectionInfo conInfo, char[] fileName, CompilationUnit astCu,
			ICompilationUnit cu) {
		this.project = project;
		this.conInfo = conInfo;
		this.fileName = fileName;
		this.astCu = astCu;
		this.cu = cu;

		warningMessageIssued = false;
		validateWarningMessageIssued = false;

		sqlErrorSeverity = ProjectPropertiesHelper.getSQLErrorSeverity(project);
		// map the project's SQL error setting to the severity of reported problems
		switch (sqlErrorSeverity) {
		case 0:
			sqlProblemSeverity = 1;
			break;
		case 1:
			sqlProblemSeverity = 0;
			break;
		case 2:
			sqlProblemSeverity = 2;
			break;
		}
		validateSQLSemantics = ProjectPropertiesHelper.isValidateSQLSemantics(project);
		validateSQLErrorsAgainstDatabase = ProjectPropertiesHelper.isValidateSQLErrorsAgainstDatabase(project);
		if (conInfo != null && validateSQLErrorsAgainstDatabase) {
			canValidateAgainstDatabase = CoreUtils.isConnectionSupportsMetaData(conInfo.getConnectionProfile());
			if (canValidateAgainstDatabase) {
				sqlParser = new SQLParser(conInfo);
			}
		}

		conSettings = CoreUtils.obtainConnectionSettingsFromCU(cu, project);
	}

	@Override
	public boolean visit(StringLiteral node) {
		sqlStatementFound = false;
		ASTNode parent = node.getParent();
		// Within a + concatenation only the left operand goes on; the other pieces return early so
		// one concatenation is not checked once per piece.
		if (parent instanceof InfixExpression
				&& ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
			if (!((InfixExpression) parent).getLeftOperand().equals(node)) {
				return true;
			}
		}
		// The formatOnly flag only matters when the called method's binding cannot be resolved.
		sqlStatementFound = isPureQuerySQLStatement(node, formatOnly);
		if (sqlStatementFound) {
			if (conInfo != null) {
				processSQL(node);
			} else if (!warningMessageIssued && sqlErrorSeverity != 2) {
				errorList.add(new SQLProblem(ResourceLoader.DataCompilationParticipant_NeedConnection,
						0, fileName, 0, 0, 1, 0, new String[0]));
				warningMessageIssued = true;
			}
		}
		return true;
	}

	/**
	 * Same test with call methods and the sql member of the call annotation accepted.
	 */
	public static boolean isPureQuerySQLStatement(StringLiteral node, boolean formatOnly) {
		return isPureQuerySQLStatement(node, formatOnly, true);
	}

	/**
	 * Judges from the literal's parent node and resolved bindings whether it holds SQL; a literal
	 * that is the left operand of a + concatenation is judged as the whole concatenation. It
	 * accepts first arguments of known query, prepare, execute, native-query and createSQLQuery
	 * methods, the sql, value or query member of matching annotations, single-member select or
	 * update annotations, and values given to a variable carrying the SQL annotation.
	 */
	@SuppressWarnings("rawtypes")
	public static boolean isPureQuerySQLStatement(StringLiteral node, boolean formatOnly, boolean supportCall) {
		ASTNode parent = node.getParent();
		ASTNode arg = node;
		InfixExpression infixExpr = null;
		if (parent instanceof InfixExpression
				&& ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
			infixExpr = (InfixExpression) parent;
			parent = parent.getParent();
			arg = infixExpr;
		}
		if (parent instanceof MethodInvocation) {
			MethodInvocation methodNode = (MethodInvocation) parent;
			IMethodBinding mBinding = methodNode.resolveMethodBinding();
			List args = methodNode.arguments();
			if (mBinding != null) {
				String methodName = mBinding.getName();
				ITypeBinding type = mBinding.getDeclaringClass();
				if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)) {
					if (methodName.startsWith("query") || methodName.startsWith("update") //$NON-NLS-1$ //$NON-NLS-2$
							|| (supportCall && methodName.startsWith("call"))) { //$NON-NLS-1$
						// This is an identity comparison, so the literal or its concatenation must
						// be the very first argument node; in query(p, "SELECT 1") it is second
						// and is rejected.
						if (!args.isEmpty() && arg == args.get(0)) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else if (type.getQualifiedName().equals(Connection.class.getName())) {
					if (methodName.startsWith("prepare")) { //$NON-NLS-1$
						if (!args.isEmpty() && arg == args.get(0)) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else if (type.getQualifiedName().equals(Statement.class.getName())
						|| type.getQualifiedName().equals(PreparedStatement.class.getName())) {
					if (methodName.startsWith("execute") || methodName.startsWith("addBatch")) { //$NON-NLS-1$ //$NON-NLS-2$
						if (!args.isEmpty() && arg == args.get(0)) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else if (type.getQualifiedName().equals("javax.persistence.EntityManager")) { //$NON-NLS-1$
					if (methodName.startsWith("createNativeQuery")) { //$NON-NLS-1$
						if (!args.isEmpty() && arg == args.get(0)) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else if (type.getQualifiedName().equals("org.hibernate.Session") //$NON-NLS-1$
						|| type.getQualifiedName().equals("org.hibernate.StatelessSession")) { //$NON-NLS-1$
					if (methodName.startsWith("createSQLQuery")) { //$NON-NLS-1$
						if (!args.isEmpty() && arg == args.get(0)) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				// Without a binding the declaring type is unknown, so only the method name is
				// checked, and only in formatOnly mode.
				if (formatOnly && methodNode.getName().getFullyQualifiedName().startsWith("query")) { //$NON-NLS-1$
					if (!args.isEmpty() && arg == args.get(0)) {
						return true;
					} else {
						return false;
					}
				}
				return false;
			}
		} else if (parent instanceof MemberValuePair) { // annotation
			MemberValuePair pair = (MemberValuePair) parent;
			String attributeName = pair.getName().getFullyQualifiedName();
			if (pair.getParent() instanceof NormalAnnotation
					&& (attributeName.equals("sql") || attributeName.equals("value") || attributeName.equals("query"))) {
				NormalAnnotation anno = (NormalAnnotation) pair.getParent();
				IAnnotationBinding annoBinding = anno.resolveAnnotationBinding();
				if (annoBinding == null) {
					return false;
				}

				String aName = annoBinding.getAnnotationType().getQualifiedName();

				if (attributeName.equals("sql") || attributeName.equals("value")) {
					if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)
							|| aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)
							|| (aName.equals(DataCorePlugin.CALL_ANNOTATION_NAME) && supportCall
									&& attributeName.equals("sql"))) {
						return true;
					} else {
						return false;
					}
				} else if (attributeName.equals("query")) {
					if (aName.equals("javax.persistence.NamedNativeQuery")
							|| aName.equals("org.hibernate.annotations.NamedNativeQuery")) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else if (parent instanceof Assignment) { // assignment
			boolean sqlAnnotationFound = false;
			Assignment assignment = (Assignment) parent;
			Expression lhs = assignment.getLeftHandSide();
			// Only a plain variable name on the left is checked; any other left-hand side, such as
			// a field access, leaves the flag false and the method returns false.
			if (lhs instanceof SimpleName) {
				SimpleName name = (SimpleName) lhs;
				IBinding binding = name.resolveBinding();
				if (binding != null) {
					IAnnotationBinding annos[] = binding.getAnnotations();
					for (int k = 0; k < annos.length; k++) {
						IAnnotationBinding annoBinding = annos[k];
						String aName = annoBinding.getAnnotationType().getQualifiedName();
						if (aName.equals(DataCorePlugin.SQL_ANNOTATION_NAME)) {
							sqlAnnotationFound = true;
							break;
						}
					}
				}
			}
			// When the variable carries the SQL annotation, control falls through to the final
			// return true.
			if (!sqlAnnotationFound) {
				return false;
			}
		} else if (parent instanceof VariableDeclarationFragment) {
			boolean sqlAnnotationFound = false;
			VariableDeclarationFragment frag = (VariableDeclarationFragment) parent;
			IVariableBinding varBinding = frag.resolveBinding();
			if (varBinding != null) {
				IAnnotationBinding annos[] = varBinding.getAnnotations();
				for (int k = 0; k < annos.length; k++) {
					IAnnotationBinding annoBinding = annos[k];
					String aName = annoBinding.getAnnotationType().getQualifiedName();
					if (aName.equals(DataCorePlugin.SQL_ANNOTATION_NAME)) {
						sqlAnnotationFound = true;
						break;
					}
				}
			}
			if (!sqlAnnotationFound) {
				return false;
			}
		} else if (parent instanceof SingleMemberAnnotation) {
			SingleMemberAnnotation singleMemeber = (SingleMemberAnnotation) parent;
			IAnnotationBinding annoBinding = singleMemeber.resolveAnnotationBinding();
			if (annoBinding == null) {
				return false;
			}

			String aName = annoBinding.getAnnotationType().getQualifiedName();
			// A single-member call annotation is rejected here whatever supportCall is.
			if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)
					|| aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Validates one accepted literal: it gathers its string pieces, parses the full statement,
	 * optionally checks the errors against the database, then maps each error back to a source
	 * range.
	 */
	public void processSQL(StringLiteral node) {
		if (sqlErrorSeverity == 2) {
			return;
		}
		List<Object[]> sList = StringLiteralHelper.getStringInfo(node);
		Object o;
		int start, end, line;
		// When the pieces cannot be gathered, one cantValidate problem covers the literal or its
		// enclosing concatenation; the end offset is inclusive, so a node at 100 with length 20
		// spans 100 to 119.
		if (sList == null) {
			o = node;
			if (node.getParent() instanceof InfixExpression) {
				o = node.getParent();
			}
			start = ((ASTNode) o).getStartPosition();
			end = start + ((ASTNode) o).getLength() - 1;
			line = astCu.getLineNumber(start);
			errorList.add(new SQLProblem(ResourceLoader.DataCompilationParticipant_cantValidate,
					0, fileName, start, end, line, 0, new String[0]));
			return;
		}
		List<Object[]> errList = SQLHelper.parseStmt(StringLiteralHelper.getCompleteString(sList), conInfo, conSettings,
				validateSQLSemantics);
		List<Object[]> dbList = null;
		// If the database check returns nothing, all parser errors are dropped by replacing
		// errList; if it returns errors, they are appended after the parser's own.
		if (!errList.isEmpty()) {
			if (canValidateAgainstDatabase) {
				dbList = CoreUtils.validateErrorsAgainstDatabase(StringLiteralHelper.getCompleteString(sList), conInfo,
						conSettings, sqlParser);
				if (!dbList.isEmpty()) {
					for (Iterator<Object[]> iterator = dbList.iterator(); iterator.hasNext();) {
						Object[] objects = iterator.next();
						errList.add(objects);
					}
				} else {
					errList = new ArrayList<Object[]>();
				}
			} else if (validateSQLErrorsAgainstDatabase && !validateWarningMessageIssued) {
				errorList.add(new SQLProblem(ResourceLoader.SQLASTVisitor_SQLErrorsNotValidated,
						0, fileName, 0, 0, 1, 0, new String[0]));
				validateWarningMessageIssued = true;
			}
		}

		for (Iterator<Object[]> errors = errList.iterator(); errors != null && errors.hasNext();) {
			Object[] errorStruc = errors.next();
			ParseError error = (ParseError) errorStruc[0];
			String formattedMessage = (String) errorStruc[1];
			// Offsets are mapped through the pieces in sList, so an error inside a later
			// concatenated piece points at that piece in the source.
			int[] errLocation = StringLiteralHelper.determineErrorLocation(sList, error);
			int eStart = errLocation[0];
			int eEnd = errLocation[1];
			// Each problem is reported on the line where its error lies, which may be a later
			// piece of a concatenation.
			line = astCu.getLineNumber(eStart);
			int errorCode = error.getErrorCode();
			String[] errArgs = new String[0];
			// Only error code 5 passes an argument, namely the first message token when there is
			// one; every other code gets an empty array.
			switch (errorCode) {
			case 5:
				String[] tokens = error.getErrorMessageTokens();
				if (tokens.length > 0) {
					errArgs = new String[] { tokens[0] };
				}
				break;
			}
			String message = formattedMessage;
			errorList.add(new SQLProblem(message, sqlProblemSeverity, fileName, eStart, eEnd, line, errorCode, errArgs));
		}
	}

	/**
	 * Returns the live list rather than a copy; the participant turns it into an array after the
	 * walk.
	 */
	public ArrayList<CategorizedProblem> getErrorList() {
		return errorList;
	}

	public boolean isSqlStatementFound() {
		return sqlStatementFound;
	}

	public boolean isFormatOnly() {
		return formatOnly;
	}

	/**
	 * Must be set before the walk to have any effect on calls whose method cannot be resolved.
	 */
	public void setFormatOnly(boolean formatOnly) {
		this.formatOnly = formatOnly;
	}
}
