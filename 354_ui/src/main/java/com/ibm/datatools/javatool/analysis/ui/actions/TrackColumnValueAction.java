/*
 * Runs an editor action that takes the SQL string, annotation value or method call under the
 * cursor, works out which database columns it names, and starts a background analysis of where
 * those column values flow in the Java code. run inspects the AST around the cursor and builds the
 * column list with extractColumns, which parses the SQL through SQLHelper and matches result
 * columns by their source span. It then checks privacy and passes ColumnSpec objects to
 * runColumnSlicingAnalysis. That method gets the progress action and the Analysis view through
 * getAction, then starts an AnalysisThread, or an AnalysisJDBCThread when per-column query
 * positions are known. The thread merges its slice into the shared sliceResult under a lock and,
 * unless stopped, posts a UI-thread task that fills the view's tree and stops the animated icon.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.core.internal.ui.util.ConnectionUtilities;
import com.ibm.datatools.javatool.analysis.ColumnSpec;
import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.JDBCDatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.SQLHelper;
import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.util.AnalyzerTreeHelper;
import com.ibm.datatools.javatool.analysis.ui.util.EditorHelper;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.actions.AbstractD0AssistAction;
import com.ibm.datatools.javatool.ui.actions.SQLAnalyzer;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;
import com.ibm.datatools.server.pdm.extensions.util.ModelUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.WithTableSpecification;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMemberValuePairBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Initializer;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Column slicing analysis - entry point
 */
public class TrackColumnValueAction extends AbstractD0AssistAction {

    /**
     * Set in run from the editor's file and read only when a thread is built, to pass the project
     * name; run must assign it before any runColumnSlicingAnalysis call.
     */
    protected IProject project; // project containing the compilation unit

    /**
     * Display of the plugin shell, taken when the action is constructed; the background threads
     * use it to post icon frames and tree updates onto the UI thread.
     */
    protected Display disp = AnalysisUIPlugin.getShell().getDisplay();

    /**
     * Accumulated analysis result and also the lock object shared with the threads: run clears it
     * before each analysis, a thread merges into it under its monitor, and stopAnalysis sets its
     * flag under the same monitor so no merge happens after a stop.
     */
    protected DatabaseColumnSlicing.Slice sliceResult = new DatabaseColumnSlicing.Slice();

    /**
     * Most recently created icon-animation runnable; it is static so stopAnalysis and the
     * finishing UI task can cancel its pending timer with timerExec(-1, spinner).
     */
    protected static Runnable spinner;

    /**
     * Assigned as a side effect of getAction when the view is shown; runColumnSlicingAnalysis and
     * the UI tasks rely on getAction having run first.
     */
    protected static AnalysisView analysisView;

    /**
     * Frame counter for the loading icons; the spinner advances it and wraps it so frames cycle 1,
     * 2, 3, 1.
     */
    private static int imgNum = 0;

    /**
     * Cleared to end the animation; the spinner only reschedules itself while this stays true.
     */
    private static boolean continueSpinning;

    /**
     * Recomputed at the start of every run from whether the acceptance file exists in the plugin
     * state location; the JDBC entry points are only analyzed when it is true.
     */
    private boolean JdbcLicense = false;

    /**
     * Columns of the current analysis, stored before the thread starts because getAction passes
     * them to the view as its description; null for the Column annotation path.
     */
    protected static SQLObject[] analyzedColumns = null;
    
    /**
     * Result of the last privacy check, passed on to the thread and from there to the tree
     * builder.
     */
    protected boolean isPrivate = false;
    
    public void run(IAction action) {

        // Check if the JDBC license file has been accepted
        IPath path = AnalysisUIPlugin.getDefault().getStateLocation();
        // The license flag rests only on this file existing; its contents are not read.
        String filePath = path.append("JDBC_license_accepted.txt").toOSString(); //$NON-NLS-1$
        File licensefile = new File(filePath);
        if (licensefile.exists()) {
            JdbcLicense = true;
        } else {
            JdbcLicense = false;
        }
            
        ICompilationUnit compilationUnit = EditorHelper.getCompilationUnit(fTargetPart);
        CompilationUnit rootNode = CoreUtils.parseCompilationUnit(compilationUnit, true);
        SQLAnalyzer analyzer;

        assert compilationUnit != null;

        try {
            // Locates the cursor position in the editor and reports whether it is inside a string
            // literal, a method invocation or a field declaration.
            analyzer = EditorHelper.determineInsertPosition(fTargetPart, rootNode);
            project = ((FileEditorInput) fTargetPart.getEditorInput()).getFile().getProject();
            ConnectionSettings conSettings = CoreUtils.obtainConnectionSettingsFromCU(compilationUnit, project);
            // The connection is needed because the SQL is parsed and columns resolved against the
            // database model.
            ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);

            if (analyzer.isInStringLiteral()) {

                StringLiteral stringLiteral = (StringLiteral) analyzer.getStringLiteral();
                ASTNode parent = (ASTNode) analyzer.getStringLiteral().getParent();

                // Handle string concatenation
                if (parent instanceof InfixExpression) {
                    // When the literal is one operand of a string concatenation, step up one level
                    // so the enclosing annotation pair, call or declaration is examined instead of
                    // the InfixExpression.
                    parent = parent.getParent();
                }

                if (parent instanceof MemberValuePair && parent.getParent() instanceof NormalAnnotation) {

                    NormalAnnotation anno = (NormalAnnotation) parent.getParent();
                    String annoName = anno.getTypeName().getFullyQualifiedName();

                    // The short name is compared first and the resolved binding afterwards, so
                    // only the real Table annotation type produces the "not a column" message; an
                    // unresolved binding does nothing.
                    if (annoName.equals("Table")) { //$NON-NLS-1$
                        // string literal is a Table annotation value
                        IAnnotationBinding binding = anno.resolveAnnotationBinding();
                        if (binding != null) {
                            String aName = binding.getAnnotationType().getQualifiedName();
                            if (aName.equals(DataCorePlugin.TABLE_ANNOTATION_NAME)) {
                                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                        ResourceLoader.ColumnSlicing_NotAColumn);
                            }
                        }

                    } else if (annoName.equals("Column")) { //$NON-NLS-1$
                        // string literal is a Column annotation value
                        IAnnotationBinding binding = anno.resolveAnnotationBinding();

                        if (binding != null) {
                            String aName = binding.getAnnotationType().getQualifiedName();
                            if (aName.equals(DataCorePlugin.COLUMN_ANNOTATION_NAME)) {
                                // Only the name member of a Column annotation on a field or method
                                // starts an analysis; the literal's full text becomes the single
                                // column specification, with privacy off.
                                if (((MemberValuePair) parent).getName().getFullyQualifiedName().equals("name")) { //$NON-NLS-1$
                                    if ((anno.getParent() instanceof FieldDeclaration)
                                        || (anno.getParent() instanceof MethodDeclaration)) {

                                        // run static analysis
                                        sliceResult.clear();
                                        // This path never calls extractColumns, so the view
                                        // description is cleared instead of showing a stale column
                                        // list.
                                        analyzedColumns = null;
                                        runColumnSlicingAnalysis(anno, new ColumnSpec[] { new ColumnSpec(StringLiteralHelper.getCompleteString(stringLiteral))}, false, conInfo,
                                                                 conSettings);
                                    }
                                }
                            }
                        }

                    } else { // string literal is an annotation value
                        // Any other annotation is accepted only for its sql member, and only when
                        // it resolves to the Select annotation type; other statement annotations
                        // get the invalid statement type message.
                        if (((MemberValuePair) parent).getName().getFullyQualifiedName().equals("sql")) { //$NON-NLS-1$

                            IAnnotationBinding binding = anno.resolveAnnotationBinding();

                            if (binding != null) {

                                String aName = binding.getAnnotationType().getQualifiedName();
                                if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {

                                    sliceResult.clear();
                                    // extractColumns uses the cursor offset inside the literal to
                                    // decide whether one column, a table's columns or a result
                                    // column is meant; a null result means an error or beep was
                                    // already given.
                                    SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                                    analyzedColumns = columns;
                                    if (columns != null) {
                                        isPrivate = isPrivacyApplied(columns);
                                        runColumnSlicingAnalysis(anno, getColumnSpecs(columns), isPrivate, conInfo, conSettings);
                                    }

                                } else {
                                    Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                          ResourceLoader.TrackColumnValueAction_InvalidStmtType);
                                }
                            }
                        } else {
                            Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                  ResourceLoader.ColumnSlicing_NotAColumn);
                        }
                    }
                } else if (parent instanceof MethodInvocation) { // not an annotation value
                    // if SQL entry point a method such as D0Data.queryXXX(), then Analyze column slicing

                    IMethodBinding methodBinding = ((MethodInvocation) parent).resolveMethodBinding();
                    if (methodBinding != null) {
                        String methodName = methodBinding.getName();
                        ITypeBinding type = methodBinding.getDeclaringClass();

                        // Calls to the query methods of the D0Data class are analyzed with the
                        // general thread, without column positions.
                        if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) // from D0Data class
                        && (methodName.startsWith("query"))) { //$NON-NLS-1$
                            sliceResult.clear();
                            SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                            analyzedColumns = columns;
                            if (columns != null) {
                                isPrivate = isPrivacyApplied(columns);
                                runColumnSlicingAnalysis(parent, getColumnSpecs(columns), isPrivate, conInfo, conSettings);
                            }
                        }

                        else if (type.getQualifiedName().equals("java.sql.Statement") //$NON-NLS-1$
                        && (methodName.startsWith("execute"))) { //$NON-NLS-1$
                            // JDBC entry points need the accepted license file; without it the
                            // user sees the invalid entry point message.
                            if (JdbcLicense) {
                                String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
                                sliceResult.clear();
                                SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                                analyzedColumns = columns;
                                if (columns != null) {
                                    isPrivate = isPrivacyApplied(columns);
                                    // Each column's position in the select list is computed from
                                    // the complete SQL text, so the JDBC analysis can map result
                                    // set access by index back to the column.
                                    int[] columnOrder = getColumnOrder(columns, sqlStmt, conInfo, conSettings);
                                    runColumnSlicingAnalysis(parent,
                                                             getColumnSpecs(columns),
                                                             columnOrder, isPrivate, conInfo, conSettings);
                                }
                            } else {
                                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                      ResourceLoader.TrackColumnValueAction_InvalidEntryPoint);
                            }
                        }

                        else if (type.getQualifiedName().equals("java.sql.Statement") //$NON-NLS-1$
                        && (methodName.startsWith("executeQuery"))) { //$NON-NLS-1$
                            if (JdbcLicense) {
                                String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
                                sliceResult.clear();
                                SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                                analyzedColumns = columns;
                                if (columns != null) {
                                    isPrivate = isPrivacyApplied(columns);
                                    int[] columnOrder = getColumnOrder(columns, sqlStmt, conInfo, conSettings);
                                    runColumnSlicingAnalysis(parent,
                                                             getColumnSpecs(columns),
                                                             columnOrder, isPrivate, conInfo, conSettings);
                                }
                            } else {
                                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                      ResourceLoader.TrackColumnValueAction_InvalidEntryPoint);
                            }
                        }

                        else if (type.getQualifiedName().equals("java.sql.Connection") && (methodName.startsWith("prepareStatement"))) { //$NON-NLS-1$ //$NON-NLS-2$
                            if (JdbcLicense) {
                                String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
                                sliceResult.clear();
                                SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                                analyzedColumns = columns;
                                if (columns != null) {
                                    isPrivate = isPrivacyApplied(columns);
                                    int[] columnOrder = getColumnOrder(columns, sqlStmt, conInfo, conSettings);
                                    runColumnSlicingAnalysis(parent,
                                                             getColumnSpecs(columns),
                                                             columnOrder, isPrivate, conInfo, conSettings);
                                }
                            } else {
                                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                      ResourceLoader.TrackColumnValueAction_InvalidEntryPoint);
                            }
                        }

                        else {
                            // Any other method receiving the literal is rejected as an unsupported
                            // statement type.
                            Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                  ResourceLoader.TrackColumnValueAction_InvalidStmtType);

                        }

                    }
                }

                else if (parent instanceof VariableDeclarationFragment) {
                    VariableDeclarationFragment varDecl = (VariableDeclarationFragment) parent;
                    ASTNode dParent = (ASTNode) varDecl.getParent();
                    IVariableBinding binding = varDecl.resolveBinding();
                    // A string variable qualifies only when it is final and carries the SQL
                    // annotation, and only as a local variable or field whose text parses as a
                    // SELECT.
                    if (isSQL(binding)) {
                        if ((dParent instanceof VariableDeclarationStatement)
                            || (dParent instanceof FieldDeclaration)) {

                            if (isSelectStatement(StringLiteralHelper.getCompleteString(stringLiteral), conInfo, conSettings)) {
                                sliceResult.clear();
                                SQLObject[] columns = extractColumns(stringLiteral, conInfo, conSettings);
                                analyzedColumns = columns;
                                if (columns != null) {
                                    isPrivate = isPrivacyApplied(columns);
                                    runColumnSlicingAnalysis(parent, getColumnSpecs(columns), isPrivate, conInfo, conSettings);
                                }
                                
                            } else {
                                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                                      ResourceLoader.TrackColumnValueAction_InvalidStmtType);
                            }
                        }

                    }
                }
            }

            else if (analyzer.isInMethodInvocation()) { // cursor within a method invocation
                ASTNode parent = analyzer.getMethodInvocation();
                MethodInvocation methodInvocation = analyzer.getMethodInvocation();
                // Uses the method's declaration binding so that the Select annotation on the
                // declared method is found, whatever the generic instantiation at the call site.
                IMethodBinding methodBinding = methodInvocation.resolveMethodBinding().getMethodDeclaration();

                String sqlStmt = getSelectAnnotationValue(methodBinding);
                if (isSelectStatement(sqlStmt, conInfo, conSettings)) {
                    sliceResult.clear();
                    // The SQL comes from the annotation value rather than from a literal in the
                    // editor, so there is no cursor position inside it and -1 is passed as the
                    // offset.
                    SQLObject[] columns = extractColumns(sqlStmt, -1, conInfo, conSettings);
                    analyzedColumns = columns;
                    if (columns != null) {
                        isPrivate = isPrivacyApplied(columns);
                        runColumnSlicingAnalysis(parent, getColumnSpecs(columns), isPrivate, conInfo, conSettings);
                    }
                } else {
                    Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                          ResourceLoader.TrackColumnValueAction_InvalidMethodCallEntryPoint);
                }

            } else {

                // Cursor is neither in a string nor in a call: with a primary type an error
                // message is shown, otherwise the action only beeps.
                IType type = compilationUnit.findPrimaryType();
                if (type != null) {
                    if (analyzer.isFieldDeclaration()) {
                        Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                              ResourceLoader.TrackColumnValueAction_InvalidEntryPoint);
                    } else {
                        Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                              ResourceLoader.TrackColumnValueAction_InvalidEntryPoint);
                    }

                } else {
                    Utils.beep();
                }
            }
        } catch (Exception e) {
            // Any failure, including parse or connection problems, is written to the log without a
            // message to the user.
            DataUIPlugin.writeLog(e);
        }
    }

    /**
     * Only Column and ResultColumn are produced by extractColumns; anything that is not a Column
     * is cast to ResultColumn.
     */
    private ColumnSpec getColumnSpec(SQLObject obj) {
        if (obj instanceof Column) {
            return new ColumnSpec((Column) obj);
        }
        else {
            return new ColumnSpec((ResultColumn) obj);
        }
    }
    
    /**
     * Keeps the input order, so index i of the result matches index i of getColumnOrder for the
     * JDBC thread.
     */
    private ColumnSpec[] getColumnSpecs(SQLObject[] obj) {
        ColumnSpec[] res = new ColumnSpec[obj.length];
        for (int i = 0; i < obj.length; i++) {
            res[i] = getColumnSpec(obj[i]);
        }
        return res;
    }
    
    /**
     * For each column name, asks SQLHelper for its position in the query; the array is parallel to
     * the column array.
     */
    private int[] getColumnOrder(SQLObject[] obj, String sqlStmt, ConnectionInfo conInfo, ConnectionSettings conSettings) {
        int[] res = new int[obj.length];
        for (int i = 0; i < obj.length; i++) {
            res[i] = SQLHelper.getColumnNumberInQuery(sqlStmt, obj[i].getName(), conInfo, conSettings);
        }
        return res;
    }

    /**
     * Returns the sql member of the first Select annotation on the method, as the value's string
     * form, or null when the binding is null or no such member exists.
     */
    protected String getSelectAnnotationValue(IMethodBinding methodBinding) {
        if (methodBinding == null) {
            return null;
        }

        IAnnotationBinding[] annotations = methodBinding.getAnnotations();
        for (int j = 0; j < annotations.length; j++) {
            String name = annotations[j].getAnnotationType().getQualifiedName();
            if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
                IMemberValuePairBinding[] values = annotations[j].getAllMemberValuePairs();
                for (int k = 0; k < values.length; k++) {
                    assert (values[k].getKind() == 6);
                    if (values[k].getName().equals("sql")) {
                        return values[k].getValue().toString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the statement with the given connection settings; a null string or any non-SELECT
     * statement yields false.
     */
    protected boolean isSelectStatement(String sqlStmt, ConnectionInfo conInfo, ConnectionSettings conSettings) {
        if (sqlStmt == null) {
            return false;
        }

        QueryStatement query = SQLHelper.getQueryStatement(sqlStmt, conInfo, conSettings);

        return (query instanceof QuerySelectStatement);
    }

    /**
     * A variable counts as SQL only when it is declared final and annotated with the SQL
     * annotation; a null binding yields false.
     */
    protected boolean isSQL(IVariableBinding binding) {
        if (binding == null) {
            return false;
        }

        if (!Modifier.isFinal(binding.getModifiers())) {
            return false;
        }

        IAnnotationBinding[] annotations = binding.getAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            String name = annotations[i].getAnnotationType().getQualifiedName();
            if (name.equals(DataCorePlugin.SQL_ANNOTATION_NAME)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts the editor caret offset into an offset within the complete (possibly concatenated)
     * string, then delegates to the string-based overload.
     */
    protected SQLObject[] extractColumns(StringLiteral stringLiteral, ConnectionInfo conInfo,
            ConnectionSettings conSettings) {
        String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
        ITextSelection sel = EditorHelper.getSelection(fTargetPart);
        int offset = ASTHelper.getOffsetInCompleteString(stringLiteral, StringLiteralHelper
                .getStringInfo(stringLiteral), sel.getOffset());

        return extractColumns(sqlStmt, offset, conInfo, conSettings);
    }

    /**
     * Returns the columns to analyze, or null after showing an error or beeping. Order of checks:
     * a select-list entry at the offset wins; otherwise the column or tables referenced at the
     * offset are looked up and matched against the result columns.
     */
    protected SQLObject[] extractColumns(String sqlStmt, int offset, ConnectionInfo conInfo,
            ConnectionSettings conSettings) {
        SQLObject[] columns = null;

        if (sqlStmt != null) { // static string literal

            // A hit here means the cursor is on a select-list item, which yields either its
            // underlying Column or the ResultColumn itself.
            SQLObject col = getEntityAtOffset(sqlStmt, offset, conInfo, conSettings);
            List<SQLObject> sqlObjectList = new ArrayList<SQLObject>();

            if (col == null) {
                // not in the select clause: look up the referenced column or table
                sqlObjectList.addAll(SQLHelper.getReferencedColTable(sqlStmt, offset, conInfo, conSettings));
            }

            if (col == null) {
                // All result columns, including those of WITH clause queries, used to check which
                // referenced columns actually reach the result set.
                List<SQLQueryObject> results = getAllResultColumns(sqlStmt, conInfo, conSettings);
                List<ResultColumn> resultColumns = new ArrayList<ResultColumn> ();
                for (SQLQueryObject queryObject : results) {
                    ResultColumn rc = (ResultColumn) queryObject;
                    resultColumns.add(rc);                    
                }
                    
                // Only the first referenced object decides the mode: a Column means a
                // single-column analysis, anything else is treated as a list of tables.
                if (!sqlObjectList.isEmpty() && sqlObjectList.get(0) instanceof Column) {
                    // if a table and a column are selected, only display results for the selected column
                    assert (sqlObjectList.get(0) instanceof Column);
                    Column column = (Column) sqlObjectList.get(0);
                    
                    for (ResultColumn rc : resultColumns) {
                        if (!(rc.getValueExpr() instanceof ValueExpressionColumn)) {
                            continue;
                        }
                        // A result column matches only when it is a plain column reference that
                        // resolves to the same model column; computed expressions are skipped.
                        Column rsColumn = SQLHelper.findColumn((ValueExpressionColumn) rc.getValueExpr());
                        if (rsColumn != null && rsColumn.equals(column)) {
                            columns = new Column[] {column};
                            break;
                        }
                    }
                    
                    if (columns == null) {
                        // The column is referenced in the statement but not selected, so there is
                        // no value to track; the error is shown and null returned.
                        Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                              ResourceLoader.TrackColumnValueAction_ColumnNotInResultSet);
                    }

                    return columns;

                } else {

                    // if only a table is selected, display all columns in the table along the code path
                    Set<Column> res = new LinkedHashSet<Column> ();
                    if (!sqlObjectList.isEmpty()) {
                        for (SQLObject object : sqlObjectList) {
                            if (object == null) {
                                continue;
                            }

                            assert object instanceof Table;
                            Table table = (Table)object;
                            
                            for (ResultColumn rc : resultColumns) {
                                if (rc.getValueExpr() instanceof ValueExpressionColumn) {
                                    Column column = SQLHelper.findColumn((ValueExpressionColumn) rc.getValueExpr());
                                    // Collects every selected column belonging to any of the
                                    // referenced tables; if none match, the result is an empty
                                    // array rather than null, and the analysis still runs.
                                    if (column != null && column.getTable().equals(table)) {
                                        res.add(column);
                                    }
                                }
                            }
                            
                        }

                        columns = res.toArray(new Column[res.size()]);
                        return columns;

                    } else {
                        // Nothing at the offset refers to a column or table, so the action only
                        // beeps.
                        Utils.beep();
                        return columns;
                    }
                }
            } else { // column specification

                if (col instanceof Column) {
                    Column column = (Column) col;
                    columns = new Column[] { column};
                } else if (col instanceof ResultColumn) {
                    columns = new SQLObject[] { col};
                }
            }

        } else {
            // A null statement is reported as the SQL not being built entirely from string
            // literals.
            Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                  ResourceLoader.ColumnSlicing_NotAllStringLiterals);
        }

        return columns;
    }


    /**
     * Finds the select-list item whose source span contains the offset. An unnamed item that is a
     * plain column reference is returned as its model Column; a named or computed item is returned
     * as the ResultColumn.
     */
    public static SQLObject getEntityAtOffset(String sqlStmt, int offset, ConnectionInfo conInfo,
            ConnectionSettings conSettings) {
        // returns the underlying column of an unnamed result column, otherwise the result column itself
        List<SQLQueryObject> results = getAllResultColumns(sqlStmt, conInfo, conSettings);
        // span offsets are relative to the trimmed statement
        int lead = sqlStmt.indexOf(sqlStmt.trim());
        for (SQLQueryObject queryObject : results) {
            if (isInsertPoint(queryObject, offset - lead)) {
                ResultColumn rc = (ResultColumn) queryObject;
                if (rc.getName() == null) {
                    if (rc.getValueExpr() instanceof ValueExpressionColumn) {
                        Column column = SQLHelper.findColumn((ValueExpressionColumn) rc.getValueExpr());
                        if (column != null) {
                            return column;
                        }
                    }
                }
                return (SQLObject) rc;
            }
        }

        return null;
    }

    public static List<SQLQueryObject> getAllResultColumns(String sqlStmt, ConnectionInfo conInfo,
            ConnectionSettings conSettings) {
        // Lowercased and trimmed before parsing; source spans therefore refer to the trimmed text,
        // which getEntityAtOffset compensates for.
        sqlStmt = sqlStmt.toLowerCase().trim();

        QueryStatement queryStmt = SQLHelper.getQueryStatement(sqlStmt, conInfo, conSettings);

        assert queryStmt instanceof QuerySelectStatement;
        QuerySelectStatement querySelectStmt = (QuerySelectStatement) queryStmt;

        // Only the outer query's select clause is collected here; set operations or nested
        // expressions in the main body are not walked.
        QueryExpressionBody exprBody = querySelectStmt.getQueryExpr().getQuery();

        assert exprBody instanceof QuerySelect;
        List<SQLQueryObject> results = new ArrayList<SQLQueryObject> ();
        results.addAll(((QuerySelect) exprBody).getSelectClause());

        List<WithTableSpecification> withClauses = querySelectStmt.getQueryExpr().getWithClause();
        // Select lists of common table expressions are appended after the main select list, so
        // their items can also be matched by offset.
        for (WithTableSpecification clause : withClauses) {
            QueryExpressionBody nested = clause.getWithTableQueryExpr();
            if (nested instanceof QuerySelect) {
                results.addAll(((QuerySelect) nested).getSelectClause());
            }
        }

        return results;
    }

    /**
     * Inclusive on both ends, so a caret just after the last character of an item still selects
     * it; e.g. span 7..8 matches offsets 7 and 8.
     */
    protected static boolean isInsertPoint(SQLQueryObject queryObject, int offset) {
        int start = queryObject.getSourceInfo().getSpanStartOffset();
        int end = queryObject.getSourceInfo().getSpanEndOffset();
        if (start <= offset && end >= offset) {
            return true;
        }

        return false;
    }


    protected void runColumnSlicingAnalysis(ASTNode node, ColumnSpec[] column, boolean privacy, ConnectionInfo conInfo, ConnectionSettings conSettings) {
        // getAction also shows the Analysis view and sets the static analysisView, which the next
        // lines and the thread rely on.
        IAction action = getAction(); // obtain progress icon
        // Disabled until the thread finishes or is stopped; both paths re-enable it.
        action.setEnabled(false); // disable refresh button while working on a job

        AnalysisThread thread = new AnalysisThread(project.getProject().getName(), node, column, action, privacy, conInfo, conSettings);
        thread.start();
        // Registers the thread with the view, presumably so the view can stop it.
        analysisView.setBackgroundThread(thread);

    }
    
    /**
     * Shows the Analysis view, finds the progress action in its toolbar, clears the old tree and
     * sets the description from analyzedColumns. Returns null when the view cannot be opened, in
     * which case the caller's setEnabled call throws.
     */
    public static IAction getAction() {
        IWorkbenchWindow window = AnalysisUIPlugin.getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();

        IAction action = null;

        try {
            analysisView = (AnalysisView) page.showView("com.ibm.datatools.javatool.analysis.ui.views.AnalysisView"); //$NON-NLS-1$
            if (analysisView != null) {
                
                IActionBars bars = analysisView.getViewSite().getActionBars();
                IToolBarManager toolbarMgr = bars.getToolBarManager();
                IContributionItem item = toolbarMgr
                        .find("com.ibm.datatools.javatool.analysis.ui.actions.AnalysisProgressAction"); //$NON-NLS-1$
                // The toolbar item is expected to be an ActionContributionItem with this id; the
                // cast relies on the view's toolbar setup.
                action = ((ActionContributionItem)item).getAction();
                analysisView.clearTree();
                analysisView.setViewDescription(analyzedColumns);
                analysisView.setTabDescription("");
            }
        } catch (PartInitException e) {
            DataUIPlugin.writeLog(e);
        }

        return action;


    }
    
    /**
     * Same as the other overload but starts the JDBC thread, which also receives each column's
     * position in the select list.
     */
    protected void runColumnSlicingAnalysis(ASTNode node, ColumnSpec[] column, int[] columnOrder, boolean privacy, ConnectionInfo conInfo, ConnectionSettings conSettings) {

        IAction action = getAction();
        action.setEnabled(false); // disable refresh button while working on a job


        AnalysisJDBCThread thread = new AnalysisJDBCThread(project.getProject().getName(), node, column, action, columnOrder, privacy, conInfo, conSettings);
        thread.start();
        analysisView.setBackgroundThread(thread);

    }

    /**
     * Called on the UI thread after an analysis; clears the tree input and adds one entry per
     * top-level slice point, each a method, field or initializer.
     */
    protected void processTopLevelSlice(ColumnSpec[] columns, DatabaseColumnSlicing.Slice slice, ASTNode orgNode, boolean privacy) {
        analysisView.getAnalysisViewer().getTreeViewer().setInput(null);
        
        // populate the tree with top-level slice points
        for (ASTNode n : slice.getSubslicePoints()) {
            assert n instanceof MethodDeclaration || n instanceof FieldDeclaration
                    || n instanceof Initializer;
            assert slice.hasSubslice(n);

            handleTopLevelNode(n, slice, orgNode, privacy);
        }

    }

    /**
     * Delegates tree construction for one top-level declaration to the tree helper.
     */
    protected void handleTopLevelNode(ASTNode n, DatabaseColumnSlicing.Slice slice, ASTNode orgNode, boolean privacy) {
    
        AnalyzerTreeHelper.populateSliceTree(n, slice, orgNode, privacy);

       
    }

    /**
     * Thread to do column slicing analysis in background
     */
    public class AnalysisThread extends Thread {
        /**
         * Holds the inputs of one analysis run; the thread reads them from run and its UI task,
         * and stopAnalysis only touches flags and the action.
         */
        String projectName=""; //$NON-NLS-1$

        ASTNode node = null;

        ColumnSpec[] columns = null;

        IAction action = null;

        /**
         * Read in the finally block to decide whether to post the UI update; set only by
         * stopAnalysis.
         */
        boolean stopRequested = false;
        
        boolean privacy = false;
        private final ConnectionInfo conInfo;
        private final ConnectionSettings conSettings;

        public AnalysisThread(String projectName, ASTNode node, ColumnSpec[] columns, IAction action, boolean privacy, ConnectionInfo conInfo2, ConnectionSettings conSettings2) {
            this.projectName = projectName;
            this.node = node;
            this.columns = columns;
            this.action = action;
            this.privacy = privacy;
            conInfo = conInfo2;
            conSettings = conSettings2;
        }

        /**
         * Runs the analysis while animating the Analysis Progress action icon.
         * 
         * @see java.lang.Runnable#run()
         */

        public void run() {
            // Starts the icon animation before the long analysis: the spinner runs on the UI
            // thread, advances imgNum, and reschedules itself every 600 ms while continueSpinning
            // is true.
            continueSpinning = true;
            spinner = new Runnable() {
                public void run() {
                    imgNum++;
                    imgNum = (imgNum >= 4) ? 1 : imgNum;
                    
                    action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/loading" + imgNum + ".gif"));  //$NON-NLS-1$  //$NON-NLS-2$ 
                    if (continueSpinning) {
                        disp.timerExec(600, this);
                    }
                }
            };

            disp.asyncExec(spinner);

            try {
                // Runs the full slicing analysis on this background thread, using the connection
                // to resolve columns.
                DatabaseColumnSlicing.Slice slice = DatabaseColumnSlicing.analyze(node, columns, conInfo, conSettings);
                // Merging under the sliceResult monitor means a concurrent stopAnalysis either
                // comes before the merge and blocks it, or after it.
                synchronized (sliceResult) {
                    if (!stopRequested) {
                        sliceResult.merge(slice);
                    }
                }
            } catch (Exception e) {
                AnalysisUIPlugin.writeLog(e);
                // The return still passes through finally, so after a failure the tree is
                // refreshed from sliceResult and the icon and action are restored unless a stop
                // was requested.
                return;
            } finally {
                if (!stopRequested) {
                    // run with asyncExec so the update occurs in the UI thread
                    disp.asyncExec(new Runnable() {
                        public void run() {

                            // Runs on the UI thread: fills the tree, cancels the pending spinner
                            // timer, restores the refresh icon and re-enables the action.
                            processTopLevelSlice(columns, sliceResult, node, privacy);
                            continueSpinning = false;
                            disp.timerExec(-1, spinner);

                            // revert to resume icon once job ends
                            action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/refresh.gif")); //$NON-NLS-1$
                            action.setEnabled(true);
                            
                            analysisView.setTabDescription("");
                        }
                    });
                }
            }

        }

        /**
         * Only sets flags and restores the action. The analysis call in run keeps going until it
         * returns; its result is then discarded.
         */
        public void stopAnalysis() {
            // The analysis call in run is not interrupted; setting the flag under the lock only
            // prevents its result from being merged and shown.
            synchronized (sliceResult) {
                stopRequested = true;
            }
            continueSpinning = false;
            disp.timerExec(-1, spinner);

            // revert to resume icon once job ends
            action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/refresh.gif")); //$NON-NLS-1$
            action.setEnabled(true);

        }

    }
    

    /**
     * Thread to do column slicing analysis using statement/resultset mapping in background
     */
    public class AnalysisJDBCThread extends AnalysisThread {

        /**
         * Position of each column in the select list, parallel to the columns array.
         */
        int[] columnOrder = null;

    
        /**
         * This class's run and stopAnalysis both use this field, so stopping a JDBC thread works
         * through it rather than through the one in AnalysisThread.
         */
        boolean stopRequested = false;

        public AnalysisJDBCThread(String projectName, ASTNode node,
                ColumnSpec[] columns, IAction action, int[] columnOrder, boolean privacy, ConnectionInfo conInfo, ConnectionSettings conSettings) {
            super(projectName, node, columns, action, privacy, conInfo, conSettings);
            this.columnOrder = columnOrder;
        }

        /**
         * Runs the analysis while animating the Analysis Progress action icon.
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
           
            // Same animation and completion handling as AnalysisThread; only the analysis call
            // differs.
            continueSpinning = true;
            spinner = new Runnable() {
                public void run() {
                    imgNum++;
                    imgNum = (imgNum >= 4) ? 1 : imgNum;
                    
                    action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/loading" + imgNum + ".gif"));  //$NON-NLS-1$  //$NON-NLS-2$ 
                    if (continueSpinning) {
                        disp.timerExec(600, this);
                    }
                }
            };

            disp.asyncExec(spinner);

            try {

                // The JDBC analysis uses column positions to follow values read from result sets
                // by index and takes no connection arguments.
                DatabaseColumnSlicing.Slice slice = JDBCDatabaseColumnSlicing.analyze(node, columns, columnOrder);
                synchronized (sliceResult) {
                    if (!stopRequested) {
                        sliceResult.merge(slice);
                    }
                }

            } catch (Exception e) {
                AnalysisUIPlugin.writeLog(e);
                // As in the base class, finally still posts the UI update after a failure unless
                // stopped.
                return;
            } finally {
                if (!stopRequested) {
                    // run with asyncExec so the update occurs in the UI thread
                    disp.asyncExec(new Runnable() {
                        public void run() {

                            processTopLevelSlice(columns, sliceResult, node, privacy);
                            continueSpinning = false;
                            disp.timerExec(-1, spinner);

                            // revert to resume icon once job ends
                            action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/refresh.gif")); //$NON-NLS-1$
                            action.setEnabled(true);
                            
                            analysisView.setTabDescription("");
                        }
                    });
                }
            }
        }

        /**
         * Sets this class's flag under the sliceResult lock, then stops the animation and restores
         * the action immediately on the calling thread.
         */
        public void stopAnalysis() {
            synchronized (sliceResult) {
                stopRequested = true;
            }
            continueSpinning = false;
            disp.timerExec(-1, spinner);

            // revert to resume icon once job ends
            action.setImageDescriptor(AnalysisUIPlugin.getImageDescriptor("icons/refresh.gif")); //$NON-NLS-1$
            action.setEnabled(true);

        }
    }
    
    /**
     * Checks whether there are any columns contain in "columns" for which its privacy is applied
     */
    public boolean isPrivacyApplied(SQLObject[] columns)
    {
        // Only model Columns are checked; ResultColumn entries never count, and an empty array
        // yields false.
        for (SQLObject column : columns) {
            if ((column instanceof Column) && isColumnPrivacyApplied((Column)column)) {
                return true;
            }
        }

        return false;
    }

    private boolean isColumnPrivacyApplied(Column column)
    {
        // Walks from the column up through its table and schema to the database that owns it.
        Table table = column.getTable();
        Schema schema = table.getSchema();
        Database db = schema.getDatabase();

        Database dbModel = null;

        IConnectionProfile connectionProfile = null;

        // Finds the connection the database model came from, so the privacy settings can be read
        // from that connection's model.
        ConnectionInfo connectionInfo = ConnectionUtilities.instance.getConnectionInfoForEObjectWithSource(db);
        if (connectionInfo != null) {
            connectionProfile = connectionInfo.getConnectionProfile();
        }

        if (connectionProfile != null) {
            try {
                // Loads the model root database for the profile; when it fails to open, the error
                // is logged and the column's own database is used.
                dbModel = ModelProvider.getInstance().getModelRootDatabase(connectionProfile);
            } catch (ModelProvider.ModelOpenException e) {
                DataUIPlugin.writeLog(e);
            }
        }

        if (dbModel == null) {
            dbModel = db;
        }

        String schemaName = schema.getName();
        String tableName = table.getName();
        String columnName = column.getName();

        // Looks up privacy by schema, table and column names, so the check works against whichever
        // database model was chosen above.
        return ModelUtility.getInstance().isColumnPrivacyApplied(dbModel, schemaName, tableName, columnName);
    }

}
