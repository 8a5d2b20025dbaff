/*
 * Renames the selected schema through a dialog and can also rewrite the SQL of views in the same
 * database whose FROM clauses qualify tables with the old schema name. run opens
 * RenameSchemaDialog, then builds one composite command that sets the new name on the schema. If
 * the checkbox is ticked, it adds a command from updateViewReferences, which parses each view with
 * parseSQL and splices new schema prefixes into the view text. The checkbox state is kept across
 * runs in a static preference node that the dialog reads and writes.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.Preferences;

/**
 * Rename a schema and optionally update view definitions
 */
public class SchemaRefactorAction extends AbstractAction {

  /**
   * Shared by every dialog instance: the checkbox is seeded from this node and written back on OK,
   * so the last choice carries over to the next rename.
   */
  protected static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
  protected static final String DIALOG_UPDATE_REFS_KEY = "project.ui.SchemaRefactorAction.dialog.updateRefs"; //$NON-NLS-1$
  private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_SCHEMA;
  private static final String LABEL = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_SCHEMA_LABEL;

  /**
   * Passes TEXT for both text arguments and null for the other two.
   */
  protected void initialize() {
    initializeAction(null, null, TEXT, TEXT);
  }

  /**
   * Create a composite command to update the SELECT statement in the
   * SELECT_STATEMENT properties of the views within the database referencing
   * columns with the old schema name.
   *
   * @param renamedSchema
   * @param oldName
   * @param newName
   * @return ICommand
   */
  private ICommand updateViewReferences(Schema renamedSchema, String oldName, String newName) {
    // The result may hold no commands. A view whose SQL fails to parse or rewrite is printed and
    // skipped, and the other views are still updated; run checks canExecute before using it.
    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
    try {
      // Every schema of the renamed schema's database is scanned, not only the renamed one,
      // because a view in any schema may qualify tables with the old name.
      Database db = ModelHelper.getDatabase(renamedSchema);
      for (Iterator schemasItor = db.getSchemas().iterator(); schemasItor.hasNext();) {
        Schema schema = (Schema) schemasItor.next();
        for (Iterator tablesItor = schema.getTables().iterator(); tablesItor.hasNext();) {
          Object tableObj = tablesItor.next();
          if (tableObj instanceof ViewTable) {
            ViewTable viewTable = (ViewTable) tableObj;
            try {
            String viewSqlStr = viewTable.getQueryExpression().getSQL();
            if (viewSqlStr != null && viewSqlStr.length() > 0) {
              // The old schema name goes to the table resolver and to the omit-schema setting of
              // the source format.
              SQLQueryParseResult parseResult = parseSQL(oldName, ModelHelper.getDatabase(schema), viewSqlStr);
              QueryStatement qs = parseResult.getQueryStatement();
              // qsSource starts as the parser's copy of the text; only a top-level QuerySelect
              // body replaces it with rewritten SQL, so other statement shapes reach the
              // comparison below with this snippet.
              String qsSource = qs.getSourceInfo().getSourceSnippet();
              assert viewSqlStr.equalsIgnoreCase(qsSource);

              if (qs != null && qs instanceof QuerySelectStatement) {
                QuerySelectStatement qss = (QuerySelectStatement) qs;
                QueryExpressionRoot qer = qss.getQueryExpr();
                QueryExpressionBody body = qer.getQuery();

                // TODO: only handles queryselect
                if (body instanceof QuerySelect) {
                  QuerySelect qsel = (QuerySelect) body;
                  qsSource = handleQuerySelectFullyQualifiedTableExpression(qsel, viewSqlStr, oldName, newName);
                }
              }

              // A set command is added only when the text changed, so views that do not mention
              // the old schema contribute nothing.
              if (!viewSqlStr.equals(qsSource)) {
                // The replacement expression is created by the factory of the definition
                // registered for this database, then given the rewritten SQL as its text.
                DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema)).getDataModelElementFactory();
                QueryExpressionDefault newExp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
                newExp.setSQL(qsSource);

                // The view's queryExpression feature is looked up by name and replaced with the
                // new expression object rather than edited in place.
                EStructuralFeature feature = viewTable.eClass().getEStructuralFeature("queryExpression"); //$NON-NLS-1$
                cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, viewTable, feature, newExp));
              }
            }
            } catch (Exception ex) {
              // This catch is per view, so one failing view does not stop the rest of the loop;
              // the outer catch only covers failures outside a single view.
              ex.printStackTrace();
            }
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cmd;
  }

  /*
   * This method accepts the input sql as input and returns the modified sql
   * based on the oldName and newName.
   */
  private String handleQuerySelectFullyQualifiedTableExpression(QuerySelect querySel, String sqlStr, String oldName, String newName) {

    // Builds the unquoted and double-quoted prefixes for both names, e.g. old S1 and new S2 give
    // S1. and "S1". to match, and S2. and "S2". to write.
    String oldSchemaRefStr1 = new StringBuilder(String.valueOf(oldName)).append(".").toString();
    String oldSchemaRefStr2 = new StringBuilder("\"").append(oldName).append("\"").append(".").toString();
    String newSchemaRefStr1 = new StringBuilder(String.valueOf(newName)).append(".").toString();
    String newSchemaRefStr2 = new StringBuilder("\"").append(newName).append("\"").append(".").toString();

    // modified SQL to return
    String newSqlStr = sqlStr;
    // if querySel contains a where clause with a subquery, call this
    // method going down the chain of subquerie(s)
    QuerySearchCondition qsCond = querySel.getWhereClause();
    // The WHERE subquery is rewritten first. Its result becomes the base text that the FROM
    // replacements below splice into, and the recursion itself works from the unmodified sqlStr
    // offsets.
    if (qsCond != null) {
      try {
        // Search conditions holding a subquery expose a getQueryExpr
        // method; look it up reflectively to reach the sub query statement

        Method getQueryExprMethod = qsCond.getClass().getMethod("getQueryExpr"); //$NON-NLS-1$

        // Search condition classes without a getQueryExpr method throw inside this try and are
        // silently passed over, leaving newSqlStr unchanged.
        if (getQueryExprMethod != null) {
          // call the method
          Object qeObj = getQueryExprMethod.invoke(qsCond);
          if (qeObj instanceof QueryExpression) {
            QueryExpression qe = (QueryExpression) qeObj;
            if (qe != null && qe instanceof QueryExpressionRoot) {
              // use the querybody of queryexpressionroot and call the
              // same method recursively
              QueryExpressionRoot qer = (QueryExpressionRoot) qe;
              QueryExpressionBody qeBody = qer.getQuery();
              if (qeBody instanceof QuerySelect) {
                QuerySelect qeSel = (QuerySelect) qeBody;
                newSqlStr = handleQuerySelectFullyQualifiedTableExpression(qeSel, sqlStr, oldName, newName);
              }
            }
          } else if (qeObj instanceof QuerySelect) {
            // use the query select directly and call the method
            // recursively
            newSqlStr = handleQuerySelectFullyQualifiedTableExpression((QuerySelect) qeObj, sqlStr, oldName, newName);
          }
        }
      } catch (Exception e) {
      }
    }

    // Only FROM entries that are TableExpression and whose source snippet starts with an old
    // prefix are rewritten; joins and other references are left as they are.
    List fromClause = querySel.getFromClause();
    int count = fromClause.size();
    for (int i = 0; i < count; i++) {
      TableReference tableRef = (TableReference) fromClause.get(i);
      if (tableRef instanceof TableExpression) {
        TableExpression tableExpr = (TableExpression) tableRef;
        SQLQuerySourceInfo srcInfo = tableExpr.getSourceInfo();
        String srcSnippet = srcInfo.getSourceSnippet();

        if (srcSnippet.startsWith(oldSchemaRefStr1) || srcSnippet.startsWith(oldSchemaRefStr2)) {
          int spanEnd = srcInfo.getSpanEndOffset();
          int spanStart = srcInfo.getSpanStartOffset();
          // The +1 treats the end offset as inclusive, so the substring covers the whole table
          // expression as written in the view.
          String oldTblExpStr = sqlStr.substring(spanStart, spanEnd + 1);
          String newTblExpStr = ""; //$NON-NLS-1$
          // Quoting is kept as found: a snippet "S1".T becomes "S2".T and S1.T becomes S2.T, with
          // the rest of the snippet copied unchanged.
          if (srcSnippet.startsWith(oldSchemaRefStr2)) {
            newTblExpStr = newSchemaRefStr2 + srcSnippet.substring(oldSchemaRefStr2.length());
          } else {
            newTblExpStr = newSchemaRefStr1 + srcSnippet.substring(oldSchemaRefStr1.length());
          }

          // If there are multiple occurences of the oldTblExpStr before
          // the word being replaced, the indexing of the word
          // to be replaced becomes important.
          // going through the SQL to count the occurences
          // before the word to be replaced
          int startPos = 0;
          int j = 0;
          int nextIndex = -1;

          // Counts how many copies of the old table text sit before this reference in the original
          // SQL. For example, with copies at offsets 20 and 50 and spanStart 50, the loop counts
          // the one at 20 and stops at 50, leaving j at 1.
          for (nextIndex = sqlStr.indexOf(oldTblExpStr, startPos); nextIndex > 0 && nextIndex < spanStart; nextIndex = sqlStr.indexOf(oldTblExpStr, nextIndex + 1)) {
            startPos = nextIndex;
            j = j + 1;
          }
          // With j earlier copies, the (j+1)th occurrence in newSqlStr is taken. It is found by
          // order rather than by offset because earlier replacements may have changed the length
          // of newSqlStr compared with sqlStr.
          if (j > 0) {
            // if there are earlier occurences, find out the index for the word
            // to be replaced in the SQL
            int jj = 0;
            nextIndex = -1;
            for (jj = 0; jj <= j; jj++) {
              nextIndex = newSqlStr.indexOf(oldTblExpStr, nextIndex + 1);
            }
          } else {
            nextIndex = newSqlStr.indexOf(oldTblExpStr);
          }
          // to eliminate the greedy matching for the tablename, update
          // the substring before and after the word to replace
          String tempStr = newSqlStr.substring(0, nextIndex);
          tempStr = tempStr.concat(newTblExpStr);
          tempStr = tempStr.concat(newSqlStr.substring(nextIndex + oldTblExpStr.length()));

          newSqlStr = tempStr;
        }
      }
    }
    return newSqlStr;
  }

  public void run() {
    try {
      // The single selected element, cast to Schema; any failure here or later is caught and
      // printed, and nothing is executed.
      Schema schema = (Schema) getUniqueSelection(Schema.class);
      String oldName = schema.getName();
      RenameSchemaDialog dialog = new RenameSchemaDialog(Display.getCurrent().getActiveShell(), oldName);
      // create is called before open so the shell exists and its title can be set.
      dialog.create();
      dialog.getShell().setText(LABEL);

      // Open the dialog, and, if not canceled, execute the proposed changes
      // to the schema and the referencing views.
      dialog.open();
      // The return code is OK only through okPressed, which has already stored the new name and
      // the checkbox value read below.
      if (dialog.getReturnCode() == Dialog.OK) {
        String newName = dialog.getNewName();

        // Update Schema
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
        // The feature at index 1 of the schema's EClass receives the new name.
        EStructuralFeature feature = schema.eClass().getEStructuralFeature(1);
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, schema, feature, newName));

        // Update View Statements
        if (dialog.updateViewReferences()) {
          // The old name read before the dialog is passed in, since views still hold it in their
          // SQL.
          ICommand postCmd = updateViewReferences(schema, oldName, newName);
          // The view command is composed only when it reports that it can execute; otherwise the
          // schema rename still runs alone.
          if (postCmd.canExecute()) {
            cmd.compose(postCmd);
          }
        }

        // Schema and view changes go to a single execute call as one composite command.
        execute(cmd);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) throws Exception {
    // The resolver is given the database and the old schema name.
    TableReferenceResolver resolver = new TableReferenceResolver(db, schemaName);
    DataTypeResolver dataTypeResolver = new DataTypeResolver();

    List postParseProcessors = new ArrayList();
    // The list order puts table reference resolution before data type resolution.
    postParseProcessors.add(0, resolver);
    postParseProcessors.add(1, dataTypeResolver);

    SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
    sourceFormat.setOmitSchema(schemaName);

    String dbProduct = null;
    String dbVersion = null;
    // With no database, vendor and version stay null and are passed to the provider as such.
    if (db != null) {
      dbProduct = db.getVendor();
      dbVersion = db.getVersion();
    }

    SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(dbProduct, dbVersion);
    parserManager.setSourceFormat(sourceFormat);
    // The same format is set on the manager and passed to configParser along with the post-parse
    // processors.
    parserManager.configParser(sourceFormat, postParseProcessors);

    // Now use the setup parserManager to query
    return parserManager.parseQuery(sql);
  }

  /**
   * The name and flag are copied into fields at OK so run can read them after open returns and the
   * dialog closes.
   */
  class RenameSchemaDialog extends Dialog {
    private Text fTextField;
    private Button fCheckboxField;
    private String newNameText;
    private boolean updateViewRefs;
    private String oldSchemaName;

    public RenameSchemaDialog(final Shell shell, final String schemaName) {
      super(shell);
      oldSchemaName = schemaName;
    }

    /*
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(final Composite parent) {
      Composite composite = new Composite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.marginHeight = 10;
      layout.marginWidth = 10;
      composite.setLayout(layout);
      GridData gd = new GridData(GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
      gd.heightHint = 100;
      gd.widthHint = 300;
      composite.setLayoutData(gd);

      initializeDialogUnits(composite);

      Label label = new Label(composite, SWT.NONE);
      label.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_NEW_SCHEMA_LABEL);
      fTextField = new Text(composite, SWT.BORDER);
      // Prefilled with the old name and fully selected so typing replaces it. The listener is
      // added after setText, and before the button bar exists, so this initial text fires no
      // check.
      fTextField.setText(oldSchemaName);
      fTextField.selectAll();
      fTextField.addModifyListener(new ModifyListener() {
        public void modifyText(final ModifyEvent e) {
          textModified();
        }
      });
      fTextField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      fCheckboxField = new Button(composite, SWT.CHECK);
      fCheckboxField.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_UPDATE_VIEW_REFERENCES_LABEL);
      gd = new GridData(GridData.FILL_HORIZONTAL);
      gd.horizontalSpan = 2;
      fCheckboxField.setLayoutData(gd);
      // Defaults to checked when no value has been stored yet.
      fCheckboxField.setSelection(instanceNode.getBoolean(DIALOG_UPDATE_REFS_KEY, true));

      return composite;
    }

    /*
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(final Composite parent) {
      // create OK and Cancel buttons by default
      super.createButtonsForButtonBar(parent);
      // OK starts disabled; textModified enables it once the text differs from the old name.
      getOKButton().setEnabled(false);
    }

    protected void textModified() {
      String newName = fTextField.getText();
      // Example with old name S1: an empty field or S1 keeps OK disabled, while S2 or s1 enables
      // it, since the comparison is case-sensitive.
      if (newName.length() > 0 && !newName.equals(oldSchemaName)) {
        getOKButton().setEnabled(true);
      } else {
        getOKButton().setEnabled(false);
      }
    }

    /*
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
      newNameText = fTextField.getText();
      updateViewRefs = fCheckboxField.getSelection();
      // Stored so the next rename dialog opens with the same checkbox state.
      instanceNode.putBoolean(DIALOG_UPDATE_REFS_KEY, updateViewRefs);
      // Called last: the base method sets the OK return code and closes the dialog, disposing the
      // widgets read above.
      super.okPressed();
    }

    String getNewName() {
      return newNameText;
    }

    boolean updateViewReferences() {
      return updateViewRefs;
    }
  }
}
