/*
 * Shared support for SQL statement actions in a database development project. It turns a statement
 * file into an editor input carrying the project's connection, database and default schema, maps
 * action ids to editor types and editor ids, and checks whether a file's content suits the
 * requested editor. Most lookups start from the file's IProject, find its dev project node through
 * ProjectHelper, and then read the connection info by project name. getDatabase reuses
 * getConnectionInfo, so a project without connection info gets neither a connection nor a
 * database. Most methods return null for a null argument instead of throwing, while
 * getExistingStatementNameList returns an empty list.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.sqlbuilder.Messages;
import com.ibm.datatools.sqlbuilder.actions.SQLStatementAction;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorInput;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * Base class for SQL statement actions in a database development project.
 */
public abstract class SQLStatementActionForDevProject extends SQLStatementAction {
	
	// action ids
	public static final String DEV_PROJ_NEW_SQL_STATEMENT_ACTION =
	  "com.ibm.datatools.project.dev.sqlstatement.actions.newSQLStatement";
	
	public static final String DEV_PROJ_OPEN_WITH_SQL_EDITOR_ACTION =
	  "com.ibm.datatools.project.dev.sqlstatement.actions.openWithSQLEditor";

	public static final String DEV_PROJ_OPEN_WITH_SQL_BUILDER_ACTION =
	  "com.ibm.datatools.project.dev.sqlstatement.actions.openWithSQLBuilder";
	
	// editor ids
	public static final String DEV_PROJ_SQL_EDITOR_ID =
	  "com.ibm.datatools.sqlxeditor.extensions.SQLXEditorForDevProject";

	public static final String DEV_PROJ_SQL_BUILDER_ID =
	  "com.ibm.datatools.project.dev.sqlstatement.editor.SQLBuilderForDevProject";

	public static final String DESIGN_PROJ_SQL_BUILDER_ID =
	  "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLBuilderForDesignProject";
	
	/**
	 * Create the editor input for the expected SQL editor. 
	 * @param fileResource
	 * @return
	 */
	public SQLEditorFileEditorInput createFileEditorInput(IFile fileResource) {
		// Null when the file is null or its project has no dev project node; otherwise the input
		// is created even if the connection, database or schema found below is null, and those
		// nulls are set on it as they are.
		SQLEditorFileEditorInput editorInput = null;
		
		if (fileResource != null) {
			
			IProject proj = fileResource.getProject();
			IDatabaseDevelopmentProject devProject = ProjectHelper.getProjectNode(proj);
			
			if (devProject != null) {
				editorInput = new SQLEditorFileEditorInput(fileResource);
				ConnectionInfo connInfo = getConnectionInfo(devProject);
				editorInput.setConnectionInfo(connInfo);
				// getDatabase looks up the connection info a second time through getConnectionInfo
				// rather than using connInfo.
				Database db = getDatabase(devProject);
				editorInput.setDatabase(db);
		
				String schemaName = getDefaultSchemaName(devProject);
				editorInput.setDefaultSchemaName(schemaName);
			}
		}
		
		return editorInput;
	}
	
	/**
	 * Create the editor input for the expected SQL editor. 
	 * @param fileResource
	 * @return
	 */
	public IEditorInput createSQLXEditorInput(IFile fileResource) {
		// Same steps as createFileEditorInput, but it builds an SQLX editor input and returns it
		// through the IEditorInput type.
		SQLXEditorFileEditorInput editorInput = null;
		
		if (fileResource != null) {
			
			IProject proj = fileResource.getProject();
			IDatabaseDevelopmentProject devProject = ProjectHelper.getProjectNode(proj);
			
			if (devProject != null) {
				editorInput = new SQLXEditorFileEditorInput(fileResource);
				ConnectionInfo connInfo = getConnectionInfo(devProject);
				editorInput.setConnectionInfo(connInfo);
				Database db = getDatabase(devProject);
				editorInput.setDatabase(db);
		
				String schemaName = getDefaultSchemaName(devProject);
				editorInput.setDefaultSchemaName(schemaName);
			}
		}
		
		return editorInput;
	}
	
	/**
	 * Return the ConnectionInfo of a dev project.
	 * @param devProject
	 * @return
	 */
	public ConnectionInfo getConnectionInfo(IDatabaseDevelopmentProject devProject) {
		ConnectionInfo connInfo = null;
		
		if (devProject != null) {
			
			// The lookup is by name, and getProjectName gives a name only for the
			// DatabaseDevelopmentProject class, so other implementations pass a null name to
			// ProjectHelper.
			String projName = getProjectName(devProject);
			connInfo = ProjectHelper.getConnectionInfo(projName);
		}
		
		return connInfo;
	}
	
	/**
	 * Return the Database of a dev project.
	 * @param devProject
	 * @return
	 */
	public Database getDatabase(IDatabaseDevelopmentProject devProject) {
		Database db = null;
		
		if (devProject != null) {
			
			ConnectionInfo connInfo = getConnectionInfo(devProject);
			
			if (connInfo != null) {
				
				// The database is the connection info's shared database, so it is null whenever no
				// connection info is found for the project name.
				db = connInfo.getSharedDatabase();
			}
		}
		
		return db;
	}
	
	/**
	 * Return the default schema name of a dev project's connection.
	 * @param devProject
	 * @return
	 */
	public String getDefaultSchemaName(IDatabaseDevelopmentProject devProject) {
		String schemaName = null;
		
		if (devProject != null) {
			
			IProject proj = devProject.getProject();
			
			if (proj != null) {
				
				// Unlike the connection lookups, the schema is read from the IProject itself, so
				// it does not depend on getProjectName.
				schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
			}
		}
		
		return schemaName;
	}
	
	/**
	 * Return the expected editor ID for the action ID and editor type.
	 * @param actionID
	 * @param editorType
	 * @return
	 */
	protected String getEditorID(String actionID, String editorType) {
		// Both arguments must be non-null and match the constants exactly, or the result is null.
		// The new-statement and open-with-builder actions accept both editor types, while the
		// open-with-editor action maps only the SQL editor type; for example, that action with the
		// builder type returns null. The SQL editor type maps to the SQLX editor id for dev
		// projects, not to the type string itself.
		String editorID = null;
		
		if ((actionID != null) && (editorType != null)) {
			
			if (actionID.equals(DEV_PROJ_NEW_SQL_STATEMENT_ACTION)) {
				
				if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
					editorID = DEV_PROJ_SQL_EDITOR_ID;
				}
				else if (editorType.equals("com.ibm.datatools.sqlbuilder.SQLBuilder")) {
					editorID = DEV_PROJ_SQL_BUILDER_ID;
				}
			}
			else if (actionID.equals(DEV_PROJ_OPEN_WITH_SQL_EDITOR_ACTION)) {
				
				if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
					editorID = DEV_PROJ_SQL_EDITOR_ID;
				}
			}
			else if (actionID.equals(DEV_PROJ_OPEN_WITH_SQL_BUILDER_ACTION)) {
				
				if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
					editorID = DEV_PROJ_SQL_EDITOR_ID;
				}
				else if (editorType.equals("com.ibm.datatools.sqlbuilder.SQLBuilder")) {
					editorID = DEV_PROJ_SQL_BUILDER_ID;
				}
			}
		}
		
		return editorID;
	}
	
	/**
	 * Return the expected editor type for the specified action ID.
	 * @param actionID
	 * @return
	 */
	public String getEditorType(String actionID) {
		// Only the two open-with actions have a type; the new-statement action and any other id
		// give null.
		String editorType = null;
		
		if (actionID != null) {
			
			if (actionID.equals(DEV_PROJ_OPEN_WITH_SQL_EDITOR_ACTION)) {
				editorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor";
			}
			else if (actionID.equals(DEV_PROJ_OPEN_WITH_SQL_BUILDER_ACTION)) {
				editorType = "com.ibm.datatools.sqlbuilder.SQLBuilder";
			}
		}
		
		return editorType;
	}
	
	/**
	 * Get a list of existing statement names in a dev project.
	 * @param devProject
	 * @return
	 */
	public List getExistingStatementNameList(IDatabaseDevelopmentProject devProject) {
		
		// Never null: a null project gives an empty list. Names lose their extension, for example
		// "q1.sql" becomes "q1". Only the final ".sql" is cut, so "a.sql.sql" becomes "a.sql". Names
		// without the suffix are kept whole.
		List stmtNameList = new ArrayList();
		
		if (devProject != null) {
			
			IProject proj = devProject.getProject();
			// Only files returned by ProjectHelper.getSQLStatements for the project are listed,
			// and each is cast to IFile.
			IResource[] resources = ProjectHelper.getSQLStatements(proj);
			
			for (int i = 0; i < resources.length; i++) {
				
				IFile resource = (IFile)resources[i];
				String name = resource.getName();
				
				// endsWith is case sensitive, so "Q1.SQL" keeps its suffix.
				if (name.endsWith(".sql")) {
					// remove the extension
					name = name.substring(0, name.length() - ".sql".length());
				}

				stmtNameList.add(name);
			}
			
			return stmtNameList;
		}

		return stmtNameList;
	}

	/**
	 * Return the file resource of the SQL statement node.
	 * @param object
	 * @return
	 */
	public IFile getFileResource(Object object) {
		IFile fileResource = null;
		
		// Matches the concrete Query node class, not the IQuery interface, and gives null when the
		// resource is not a file, such as a folder.
		if (object instanceof Query) {
			Query query = (Query)object;
			IResource resource = query.getResource();
			
			if (resource instanceof IFile) {
				fileResource = (IFile)resource;
			}
		}
		
		return fileResource;
	} 

	/**
	 * Navigate up the hierarchy to find the dev project node.
	 * @param containedObject
	 * @return
	 */
	public IDatabaseDevelopmentProject getProject(Object containedObject) {
		IDatabaseDevelopmentProject project = null;
		
		// Only three shapes are resolved: the project node itself, a query folder whose parent is
		// the project, and a query whose parent folder's parent is the project. A query nested two
		// folders deep, or any other node, gives null.
		if (containedObject instanceof IDatabaseDevelopmentProject) {
			project = (IDatabaseDevelopmentProject)containedObject;
		}
		else if (containedObject instanceof IQueryFolder) {
			IQueryFolder queryFolder = (IQueryFolder)containedObject;
			
			INode parentNode = queryFolder.getParent();
			
			if (parentNode instanceof IDatabaseDevelopmentProject) {
				project = (IDatabaseDevelopmentProject)parentNode;
			}
		}
		else if (containedObject instanceof IQuery) {
			IQuery query = (IQuery)containedObject;
			INode parentNode = query.getParent();
			
			if (parentNode instanceof IQueryFolder) {
				IQueryFolder queryFolder = (IQueryFolder)parentNode;
				parentNode = queryFolder.getParent();
				
				if (parentNode instanceof IDatabaseDevelopmentProject) {
					project = (IDatabaseDevelopmentProject)parentNode;
				}
			}
		}
		
		return project;
	}
	
	/**
	 * Return the project name.
	 * @param devProject
	 * @return
	 */
	public String getProjectName(IDatabaseDevelopmentProject devProject) {
		String projName = null;
		
		// instanceof also rejects null, so a null argument gives a null name.
		if (devProject instanceof DatabaseDevelopmentProject) {
			projName = ((DatabaseDevelopmentProject)devProject).getName();
		}
		
		return projName;
	}
	
	/**
	 * Verify the editor for a statement based on its content.
	 * @param fileResource
	 * @param editorType
	 * @return
	 */
	public String verifyEditorTypeForStatement(IFile fileResource, String editorType) {
		String newEditorType = null;
		
		// Null when either argument is null. A request for the SQL editor comes back unchanged
		// without reading the file.
		if ((fileResource != null) && (editorType != null)) {
			
			if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
				newEditorType = editorType;
			}
			else {
				// When the file's project has no dev project node, or that project has no
				// connection info, the result falls back to the SQL editor type with no prompt.
				IProject proj = fileResource.getProject();
				IDatabaseDevelopmentProject devProject = ProjectHelper.getProjectNode(proj);
				
				if (devProject != null) {
					String fileContent = WorkbenchUtility.readFileContentsToString(fileResource, true);
				
					ConnectionInfo connInfo = getConnectionInfo(devProject);
					
					if (connInfo != null) {
						
						DatabaseDefinition dbDef = connInfo.getDatabaseDefinition();
						
						// Template SQL keeps the requested editor before any syntax check runs.
						if (StatementHelper.isTemplateSQL(fileContent)) {
							// template sql statement
							newEditorType = editorType;
						}
						else {
							// quickFilterStatements is inherited; a false result leads to the
							// warning below instead of keeping the requested editor.
							boolean prsble = quickFilterStatements(fileContent, dbDef);
							
							if (prsble) {
								newEditorType = editorType;
							}
							else {
								// Display.getCurrent() is null off the UI thread, so this branch
								// must run on the UI thread; the box is parented to the display's
								// first shell.
								MessageBox box = new MessageBox(
										Display.getCurrent().getShells()[0], SWT.ICON_WARNING | SWT.YES | SWT.NO);
								
								box.setText(Messages._UI_DIALOG_WARNING_TITLE);
								String fileName = fileResource.getName();
								box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML, fileName));
								int choice = box.open();
								
								// Yes switches to the SQL editor; any other answer leaves the
								// result null.
								if (choice == SWT.YES) {
									newEditorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor";
								}
							}
						}
					}
					else {
					   	newEditorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor";
					}
				}
				else {
				   	newEditorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor";
				}
			}
		}
		
		return newEditorType;
	}
}
