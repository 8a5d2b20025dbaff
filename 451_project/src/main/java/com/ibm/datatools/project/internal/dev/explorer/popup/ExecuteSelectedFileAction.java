/*
 * Runs the SQL file selected in Project Explorer against the project's database and sends the
 * results to the output view. A database is found first, and the project's connection is
 * re-established when needed. The script is then parsed with a parser chosen by database vendor
 * and version, using table and data type resolvers. Each parsed statement runs through
 * OutputViewAccess. If parsing throws SQLParserException, the document is split into raw statement
 * strings, and each one runs through QueryOutputHelper instead. The selectionChanged override can
 * only disable an action the superclass has already enabled.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.ConnectionHelper;
import com.ibm.datatools.sqlbuilder.views.execute.OutputViewAccess;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.wst.rdb.server.internal.ui.query.execute.QueryOutputHelper;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorDocumentSetupParticipant;
import org.eclipse.wst.rdb.sqleditor.internal.utils.SQLStatementSupport;

/**
 * This class is the action that is called by the execute menu item in Project
 * Explorer
 */
public class ExecuteSelectedFileAction extends SQLStatementActionForDevProject {
    
	/**
	 * This method disables the action when the project's shared database has
	 * no open connection.
	 */
	public void selectionChanged(IAction action, ISelection selection){
		super.selectionChanged(action, selection);
		
		if (selection != null){
		
			IDatabaseDevelopmentProject proj = null;
			// The cast assumes a structured selection, and only the first element is checked.
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			
			if (obj instanceof Query){
				proj = getProject(obj);
				
				if (proj != null){
					ConnectionInfo coninfo = getConnectionInfo(proj);
					
					// A project without connection info keeps the superclass enablement too.
					if (coninfo != null && coninfo.getSharedConnection() == null &&
							coninfo.getSharedDatabase() != null){
						// This is a connection info that knows its database but holds no shared
						// connection.
						action.setEnabled(false);
					}
				}
			}
		}
	}
	
	/**
	 * This method runs the action.
	 */
	public void run(IAction action) {
		
	    // The statement name is the last segment of the file's workspace path, so "/Proj/a.sql"
	    // gives "a.sql".
	    Object selectedObject = getSelectedObject(); 
	    IFile fileResource = getFileResource(selectedObject); 
	    String statementName = null;
	    
	    if (fileResource != null){
	    	IPath path = fileResource.getFullPath();
	    	
	    	if (path != null){
	    		File file = path.toFile();
	    		
	    		if (file != null){
	    			statementName = file.getName();
	    		}
	    	}
	    }
	    
	    IDatabaseDevelopmentProject devProject = getProject(selectedObject); 

        if (fileResource != null && devProject != null){
			String fileContent =
					WorkbenchUtility.readFileContentsToString(
							fileResource, true);

			ConnectionInfo connInfo = null;
			Database db = getDatabase(devProject);
			
			// As a fallback, the connection is re-established, and the shared database is taken
			// only if that succeeds.
			if (db == null){
				connInfo = getConnectionInfo(devProject);
				
				if (connInfo != null){
					boolean connectedOK = ConnectionHelper.reestablishConnection(connInfo);
					
					if (connectedOK){
						db = connInfo.getSharedDatabase();
					}
				}
			}
			
			IProject proj = devProject.getProject();
			// connInfo is non-null here only when the database came from the reconnect branch
			// above.
			String schemaName = ProjectHelper.getCurrentSchema(proj);
			
			if (schemaName != null && schemaName.length() > 0){
				schemaName = SQLIdentifier.toCatalogFormat(schemaName, connInfo);
			}

			// The resolvers run after parsing in list order: table references first, then data
			// types.
			TableReferenceResolver tableResolver = new TableReferenceResolver(db, schemaName);
			DataTypeResolver dataTypeResolver = new DataTypeResolver();
			List postParseProcessors = new ArrayList();
			postParseProcessors.add(0, tableResolver);
			postParseProcessors.add(1, dataTypeResolver);
			SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
			boolean generateSchema = ProjectHelper.isGenerateSchema(proj);
			// When the project does not generate schema names, the current schema is left out of
			// the formatted output.
			if (!generateSchema) {
				sourceFormat.setOmitSchema(schemaName);
			}

			// Without a database nothing can be parsed or run, so the action returns.
			if (db == null){
				return;
			}
			// The parser manager is selected by the database's vendor and version.
			SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(
	                db.getVendor(), db.getVersion());

			// The document is set up by the SQL editor participant before SQLStatementSupport
			// reads its terminator.
			IDocument doc = new Document(fileContent);
            SQLEditorDocumentSetupParticipant docSetupParticipant = new SQLEditorDocumentSetupParticipant();
			docSetupParticipant.setup(doc);
			
			SQLStatementSupport stmtSupport = new SQLStatementSupport(doc); 
			String stmtTerminator = stmtSupport.getStatementTerminator();
			// Only the first character of the terminator is used, so "@@" would configure '@'.
			if (stmtTerminator != null){
				sourceFormat.setStatementTerminator(stmtTerminator.charAt(0));
			}

			parserManager.configParser(sourceFormat, postParseProcessors);
			List parseResultList;
			
			try {
				// An empty result list runs nothing and leaves the output view closed.
				parseResultList = parserManager.parseScript(fileContent);
				
				if (parseResultList.size() > 0){

					// Open the output view before calling the input access object.

					try {
						// A failure to open the view is ignored, and execution still goes on.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(
						"org.eclipse.wst.rdb.internal.outputview.OutputView");
					} catch (PartInitException exc) {
					}
					
					// With no connection the action returns, and no statement runs.
					Connection conn =
							ConnectionHelper.getConnectionFromDatabase(db);

					if (conn != null){
						Iterator parseResultListIter = parseResultList.iterator();
	
						while (parseResultListIter.hasNext()){
							SQLQueryParseResult parseResult = (SQLQueryParseResult) parseResultListIter.next();
							QueryStatement queryStmt = parseResult.getQueryStatement();
	
							if (queryStmt != null){
								// Every statement from one file gets the same name, the file name.
								queryStmt.setName(statementName);
								OutputViewAccess outViewAccess = new OutputViewAccess(queryStmt, conn);
								outViewAccess.runQuery();
							}
						}
					} else return;
				}
			} catch (SQLParserException e) {
			    // Parsing failed. Iterate constructed statements and execute them as they are. 
		        SQLEditorDocumentSetupParticipant setupParticipant = new SQLEditorDocumentSetupParticipant();
		        // The same document is set up again with a new participant before it is split into
		        // raw statements.
		        setupParticipant.setup(doc);
		        List stmtList = stmtSupport.getSQLStatementList(); 
		        if (stmtList.size() > 0) {
		        	// lazily open the output view right before the first SQL statement is executed.
		            try {
		                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(
		                "org.eclipse.wst.rdb.internal.outputview.OutputView");
		            } catch (PartInitException exc) {
		            }	    	    
			        // The unparsed statements run one by one, in document order, on the same
			        // connection.
			        Connection conn = ConnectionHelper.getConnectionFromDatabase(db);
			        if (conn != null) {
					    Iterator stmtListIter = stmtList.iterator();
					    while (stmtListIter.hasNext()) {
						    String stmt = (String) stmtListIter.next();
						    QueryOutputHelper outputHelper = new QueryOutputHelper(stmt, conn);
						    outputHelper.runSQLScrapbookQuery(); 
					    }
			        } else return;
		        }
			}	
        }
	}

}
