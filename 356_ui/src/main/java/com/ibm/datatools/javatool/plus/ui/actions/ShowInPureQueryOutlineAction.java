/*
 * Shows the database objects behind the SQL string at the editor cursor in the pureQuery outline
 * view. run opens the outline view, reconnects the project's connection profile and parses the
 * editor's compilation unit. It then rebuilds the full SQL from the concatenated string literals
 * and converts the cursor into an index in that SQL. Non-ALTER statements are resolved through the
 * connection into columns, tables and procedures. ALTER TABLE ADD, DROP COLUMN and RENAME COLUMN
 * statements are parsed directly into a schema, table and optional column, and whatever was
 * collected is handed to the outline.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.id.TableID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.actions.AbstractD0AssistAction;
import com.ibm.datatools.javatool.ui.actions.SQLAnalyzer;
import com.ibm.datatools.javatool.ui.parser.ParserUtil;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * Action goes to the PDQ Outline View, takes the SQL string at the cursor and inspects it for
 * tables, columns or procedures, which are then shown in the PDQ Outline View.
 * 
 *
 */
public class ShowInPureQueryOutlineAction extends AbstractD0AssistAction {

	/**
	 * Set at the start of each run from the target editor part; read again when connection
	 * settings are derived from the compilation unit.
	 */
	protected ICompilationUnit cu; 
	/**
	 * Assigned only when showView succeeds, so after a failed open it keeps whatever view an
	 * earlier run stored.
	 */
	ProfileView pdqOutline;
	
	/**
	 * Opens the pureQuery outline view and populates it with the
	 * database objects referenced by the SQL string at the cursor.
	 * @param action the pureQuery action
	 */

	public void run(IAction action) {

        // The connection profile comes from the enclosing project; with no live connection, run
        // stops at the check after the view is opened.
        conProfile = ProjectHelper.getConnectionProfile(project, true);
        ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);
        
        IWorkbenchWindow window = PlusUIPlugin.getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();  

        try {
        	// The view is opened before the connection check, so it comes up even when run then
        	// returns because no connection could be made.
        	pdqOutline = (ProfileView) page.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");          
        } catch (PartInitException e1) {
            PlusUIPlugin.writeLog(IStatus.ERROR, Status.OK,"###Error...ShowInPureQueryOutlineAction:run()",e1); 
        } 
        if (conInfo == null) {
            return;
        }

        //Get the compilation unit and parse it to an ast
        this.cu = EditorHelper.getCompilationUnit(fTargetPart);
        // The AST is needed so the SQL analyzer can find the string literal that contains the
        // cursor.
        CompilationUnit astCu = CoreUtils.parseCompilationUnit(this.cu, true);

        try {
            SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart, astCu);
            if (analyzer.isInStringLiteral()) {
                StringLiteral stringLiteral = analyzer.getStringLiteral();
                List<StringLiteral> sList = new LinkedList<StringLiteral>();
                // Joins every literal of a concatenated expression into one SQL statement and
                // fills sList with those literals in order. A null result means the complete
                // string could not be built.
                String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral, false, sList);
                Iterator<StringLiteral> sListIterator = sList.iterator();
                //determine index position from the string literals before the selected one
                int lead = 0;
                // Adds up the value lengths of the literals before the selected one. For literals
                // A, B, C with B selected, literal goes null, then A (its length is added), then
                // B, where the loop stops, so lead is len(A). For the first or only literal, lead
                // stays 0.
                for (StringLiteral literal = null; sListIterator.hasNext() && stringLiteral != literal; literal = sListIterator.next()) {
                    if (literal != null)
                        lead += literal.getLiteralValue().length();
                }
                if (sqlStmt != null) {

                    ITextSelection sel = EditorHelper.getSelection(fTargetPart);

                    // Cursor position inside the literal's source text, counted from the opening
                    // quote; a cursor just before the first character gives 1.
                    int offset = sel.getOffset() - stringLiteral.getStartPosition();

                    // Source text holds escapes such as \t that stand for one value character, so
                    // the offset is shifted back one for each escape ahead of the cursor.
                    offset = adjustForBackslash(stringLiteral.getEscapedValue(), offset);
                    //offset is zero based
                    offset = lead + offset - 1;
                    
                    // Columns, tables (column null) and procedures all go into this list; the
                    // outline is filled only if at least one entry is added.
                    List<ColumnInfo> dbObjects = new ArrayList<ColumnInfo>();
                    String schemaName = null;
                    String columnName = null;
                    String tableName = null;

                    ConnectionSettings conSettings = CoreUtils
                    		.obtainConnectionSettingsFromCU(this.cu,this.project);
                    
                    // Only non-ALTER statements are analyzed against the database; ALTER
                    // statements name objects that may not yet exist or are being renamed or
                    // dropped, so they are parsed as text instead.
                    if (!ParserUtil.isAlterStmt(sqlStmt))
                    {
	                    // Resolves the objects the statement references near the cursor offset,
	                    // using the live connection and the settings taken from the compilation
	                    // unit.
	                    List<SQLObject> sqlObjectList = SQLHelper.getReferencedSQLObjects(sqlStmt, offset, conInfo,conSettings);
	                    
	                    
	                    for (SQLObject sqlObject : sqlObjectList) {
	                        if (sqlObject instanceof Column) {
	                            Column column = (Column) sqlObject;
	                            columnName = column.getName();
	                            tableName = column.getTable().getName();
	                            // An object whose model has no schema falls back to the default
	                            // schema in the connection settings; the table and procedure
	                            // branches below do the same.
	                            Schema schema = ((Column) sqlObject).getTable().getSchema();
	                            if (schema != null) {
	                                schemaName = schema.getName();
	                            } else {
	                                schemaName = conSettings.getSchema();
	                            }
	                            dbObjects.add(new ColumnInfo(schemaName, tableName, columnName));
	                        } else if (sqlObject instanceof Table){
	                            Table table = (Table) sqlObject;
	                            tableName = table.getName();
	                            Schema schema = ((Table) sqlObject).getSchema();
	                            if (schema != null) {
	                                schemaName = schema.getName();
	                            } else {
	                                schemaName = conSettings.getSchema();
	                            }
	                            dbObjects.add(new ColumnInfo(schemaName, tableName, null));
	
	                        } else if (sqlObject instanceof Procedure){
	                        	Procedure proc = (Procedure) sqlObject;
	                            // tableName is reused to carry the procedure name into the
	                            // ProcedureInfo.
	                            tableName = proc.getName();
	                            Schema schema = ((Procedure) sqlObject).getSchema();
	                            if (schema != null) {
	                                schemaName = schema.getName();
	                            } else {
	                                schemaName = conSettings.getSchema();
	                            }
	                            // ProcedureInfo goes into the ColumnInfo list, and it records the
	                            // procedure's parameter count.
	                            dbObjects.add(new ProcedureInfo(schemaName, tableName, proc.getParameters().size()));
	                        }
	                    }
                    }
                    // Takes care of ALTER TABLE ADD here
                    else if (ParserUtil.isAlterStmt(sqlStmt) && ParserUtil.isAddStmt(sqlStmt)) {
                    	
                    	// The schema-qualified table name is taken from the statement text, since
                    	// this ALTER form is not resolved through the connection.
                    	String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStmt);
                    	
                        // A profile is looked up again here when the one from the start of run is
                        // null, because the database definition needs one.
                        if (this.conProfile == null)
                            this.conProfile = ProjectHelper.getConnectionProfile(this.project);
                        
                        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.conProfile);

                        // TableID splits the qualified name using the database definition's rules;
                        // getAsCatalog then gives each part in catalog form.
                        TableID tableID = new TableID(schemaTable, 0, dbDef);
                        if (tableID != null) {
                            String tableNameForCatalogOrModel = tableID.getAsCatalog();
                            tableName = tableNameForCatalogOrModel;
                            
                            SchemaID schemaID = tableID.getSchemaID();
                            if (schemaID != null) {
                                String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
                                schemaName = schemaNameForCatalogOrModel;
                            } else {
                                schemaName = conSettings.getSchema();
                            }
                        }
                        // ALTER TABLE ADD yields only a table entry with no column.
                        dbObjects.add(new ColumnInfo(schemaName, tableName, null));
                    }
                    // Takes care of ALTER TABLE DROP COLUMN here
                    else if (ParserUtil.isAlterStmt(sqlStmt) && ParserUtil.isDropStmt(sqlStmt)) {
                    	
                    	String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStmt);
                    	// The dropped column's name is read from the statement and formatted with
                    	// ParserUtil.formatEntry before it is stored.
                    	columnName = ParserUtil.getColumnFromDropStmt(sqlStmt);
                    	
                        if (this.conProfile == null)
                            this.conProfile = ProjectHelper.getConnectionProfile(this.project);
                        
                        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.conProfile);

                        TableID tableID = new TableID(schemaTable, 0, dbDef);
                        if (tableID != null) {
                            String tableNameForCatalogOrModel = tableID.getAsCatalog();
                            tableName = tableNameForCatalogOrModel;
                            
                            SchemaID schemaID = tableID.getSchemaID();
                            if (schemaID != null) {
                                String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
                                schemaName = schemaNameForCatalogOrModel;
                            } else {
                                schemaName = conSettings.getSchema();
                            }
                        }

                        dbObjects.add(new ColumnInfo(schemaName, tableName, ParserUtil.formatEntry(columnName)));
                        
                    }
                    // Takes care of ALTER TABLE RENAME COLUMN
                    else if (ParserUtil.isAlterStmt(sqlStmt) && ParserUtil.isRenameStmt(sqlStmt)) {
                    	
                    	String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStmt);
                    	// For RENAME the column comes from getColumnFromRenameStmt; the schema and
                    	// table are resolved exactly as in the DROP branch.
                    	columnName = ParserUtil.getColumnFromRenameStmt(sqlStmt);
                    	
                    	if (this.conProfile == null)
                    		this.conProfile = ProjectHelper.getConnectionProfile(this.project);
                    	
                    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.conProfile);
                    	
                    	TableID tableID = new TableID(schemaTable, 0, dbDef);
                    	if (tableID != null) {
                    		String tableNameForCatalogOrModel = tableID.getAsCatalog();
                    		tableName = tableNameForCatalogOrModel;
                    		
                    		SchemaID schemaID = tableID.getSchemaID();
                    		if (schemaID != null) {
                    			String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
                    			schemaName = schemaNameForCatalogOrModel;
                    		} else {
                    			schemaName = conSettings.getSchema();
                    		}
                    	}
                    	
                    	dbObjects.add(new ColumnInfo(schemaName, tableName, ParserUtil.formatEntry(columnName)));
                    	
                    }
                    
                    // ALTER statements other than ADD, DROP and RENAME add no entries, so in that
                    // case the outline is left unchanged.
                    if (dbObjects != null && !dbObjects.isEmpty())
                    	PureQueryOutlineHelper.populateOutline(this.pdqOutline,null,dbObjects);
                            
                } else {
                    // Reached when the literals could not be joined into one complete SQL string.
                    Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                          PlusResourceLoader.ShowInPureQueryOutlineAction_NotAllStringLiterals);
                }
            } else {
                // Reached when the cursor is not inside a string literal.
                Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
                                      PlusResourceLoader.ShowInPureQueryOutlineAction_NotInStringLiteral);
            }
        } catch (CoreException e) {
            DataUIPlugin.writeLog(e);
        }
	}
    
   
    /**
     * Converts a cursor offset in escaped source text into an offset in the literal's value. Each
     * backslash counts with the character after it as one value character, so the offset drops by
     * one and that next character is skipped. The scan is bounded by the original offset, not the
     * reduced one. For "a\\b" with offset 5, one backslash at index 2 gives 4.
     */
    private int adjustForBackslash(String selectedText, int offset) {
        // offset is zero based
        int end = offset;
        for (int i = 0; i < selectedText.length() && i < end; i++) {
            if (selectedText.charAt(i) == '\\') {
                offset--;
                // skip over next character
                i++;
            }
        }
        return offset;
    }	
}
