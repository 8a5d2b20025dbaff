/*
 * Supplies shared helpers for explorer actions that create and open SQL statements and scripts
 * held in database design projects. Statements are stored as EMF annotations whose details carry a
 * name entry and a SQL entry: createEAnnotation builds that shape and getSQLFromSQLStatement reads
 * the SQL back. The editor input builders walk from a statement up through its folder to the
 * owning model object and database. They then wrap the SQL in a temporary file or in in-memory
 * storage for the SQL editor or the query builder. The choice of editor flows from the action ID
 * and the dialog's editor type through getEditorType, getEditorID and the
 * verifyEditorTypeForStatement checks, while the selection recorded by selectionChanged is kept in
 * one field that subclasses read through getSelectedObject.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.querytools.integration.ScriptInfoComposite;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorage;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorageEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.sqltools.core.DatabaseVendorDefinitionId;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessor;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.datatools.sqltools.sqlbuilder.Messages;
import org.eclipse.datatools.sqltools.sqlbuilder.actions.ActionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.input.SQLBuilderStorageEditorInput;
import org.eclipse.datatools.sqltools.sqlbuilder.util.WorkbenchUtility;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditorStorage;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Abstract view action delegate that declares no run method, so concrete subclasses must supply
 * it; init does nothing and selectionChanged only records the selection.
 */
public abstract class SQLStatementActionForDesignProject implements IViewActionDelegate {
	
	/**
	 * Action IDs compared by getEditorID and getEditorType(String) to tell creating a new item
	 * apart from opening an existing one with a given editor.
	 */
	public final static String DESIGN_PROJ_NEW_SQL_STATEMENT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.newSQLStatement"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openStatementWithSQLEditor"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openStatementWithSQLBuilder"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_DELETE_SQL_STATEMENT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.deleteSQLStatementAction"; //$NON-NLS-1$
	
	public final static String DESIGN_PROJ_NEW_SQL_SCRIPT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.newSQLScript"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openScriptWithSQLEditor"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openScriptWithSQLBuilder"; //$NON-NLS-1$
	
	/**
	 * Editor IDs returned by getEditorID; which one is chosen depends on both the action and the
	 * requested editor type.
	 */
	public final static String DESIGN_PROJ_SQL_EDITOR_ID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLEditorForDesignProject"; //$NON-NLS-1$
	public final static String DESIGN_PROJ_SQL_BUILDER_ID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLBuilderForDesignProject"; //$NON-NLS-1$
	
	/**
	 * First element of the last structured selection; it stays null until one arrives and keeps
	 * its old value when a non-structured selection is reported.
	 */
	private Object fSelectedObject;
	
	/**
	 * Builds a detail entry through the factory of the annotation's own package, sets its key, and
	 * appends it to the annotation's details, so the entry is already attached when the caller
	 * sets its value. Returns null and adds nothing when the annotation is null.
	 */
	protected EStringToStringMapEntryImpl createDetailEntry(EAnnotation annotation, String key) {
		EStringToStringMapEntryImpl mapEntry = null;
		if (annotation != null) {
			EPackage ePackage = annotation.eClass().getEPackage();
			EFactory eFactory = ePackage.getEFactoryInstance();
		
			EClass mapEntryClass = EcorePackage.eINSTANCE.getEStringToStringMapEntry();
			mapEntry = (EStringToStringMapEntryImpl) eFactory.create(mapEntryClass);
			mapEntry.setKey(key);
		
			EMap<String,String> detailMap = annotation.getDetails();
			detailMap.add(mapEntry);
		}
		return mapEntry;
	}
	
	/**
	 * Builds the storage form of a statement: an annotation with source SQL_Statement_URI and two
	 * details, SQL_Statement_NAME holding the name and SQL_Statement_KEY holding the SQL text.
	 * getSQLFromSQLStatement looks up that same SQL_Statement_KEY entry, so the keys here and
	 * there must stay in step.
	 */
	protected EAnnotation createEAnnotation(String statementName, String statementContent) {
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("SQL_Statement_URI"); //$NON-NLS-1$
		
		// The annotation was just created, so createDetailEntry does not return null here and the
		// value can be set directly.
		EStringToStringMapEntryImpl mapEntry = createDetailEntry(annotation, "SQL_Statement_NAME"); //$NON-NLS-1$
		mapEntry.setTypedValue(statementName);
		mapEntry = createDetailEntry(annotation, "SQL_Statement_KEY"); //$NON-NLS-1$
		mapEntry.setTypedValue(statementContent);
		
		return annotation;
	}
	
	/**
	 * Wraps an existing workspace file for the SQL editor with the given connection; returns null
	 * when there is no file.
	 */
	public SQLXEditorFileEditorInput createFileEditorInput(IFile fileResource, ConnectionInfo connInfo) {
		SQLXEditorFileEditorInput editorInput = null;
		if (fileResource != null) {
			editorInput = new SQLXEditorFileEditorInput(fileResource);
			editorInput.setConnectionInfo(connInfo);
		}
		return editorInput;
	}
	
	/**
	 * Writes the given content into a temporary workspace file named after the statement and wraps
	 * it with the statement's container, annotation and database. Returns null when the file
	 * cannot be created, when the statement is not under a statement folder whose parent is a SQL
	 * model object, or when the statement has no annotation content.
	 */
	public SQLXEditorFileEditorInput createFileEditorInput(ISQLStatement statement, String content) {
		SQLXEditorFileEditorInput editorInput = null;
		SQLObject statementContainer = null;
		ISQLStatementFolder statementFolder = null;
		String statementName = null;
		// get the statement container
		Object parentObj = statement.getParent();
		// The container is the statement's grandparent: statement, then statement folder, then the
		// SQL model object that owns the folder.
		if (parentObj instanceof ISQLStatementFolder) {
			statementFolder = (ISQLStatementFolder) parentObj;
			Object parentParentObj = statementFolder.getParent();
			if (parentParentObj instanceof SQLObject)
				statementContainer = (SQLObject) parentParentObj;
		}
		// get the statement name
		statementName = statement.getName();
		// An unnamed statement still needs a name for the temporary file and the editor input.
		if (statementName == null)
			statementName = "TEMP_NAME"; //$NON-NLS-1$
		// get the statement content
		EAnnotation annotation = (EAnnotation) statement.getContent();
		// create the file resource
		IFile fileResource = SQLXUtility.createTempFileResourceInWorkspace(content, statementName);
		if (fileResource != null &&
				statementContainer != null &&
				annotation != null) {
			editorInput = new SQLXEditorFileEditorInputForDesignProject(fileResource, statementContainer, annotation, statement);
			// getDatabase yields null when the folder belongs to a model object other than a
			// database, and that null is passed on as is.
			Database db = getDatabase(statement);
			editorInput.setDatabase(db);
		}
		return editorInput;
	}
	
	/**
	 * Builds in-memory storage input for the query builder from the statement's stored SQL, with
	 * connection info derived from the owning database's name, vendor and version. Returns null
	 * under the same container and annotation conditions as the file input; here a content object
	 * that is not an annotation is checked before use and leads to null.
	 */
	public SQLBuilderStorageEditorInput createSQLBuilderStorageEditorInput(ISQLStatement statement) {
		SQLBuilderStorageEditorInput editorInput = null;
		SQLObject statementContainer = null;
		ISQLStatementFolder statementFolder = null;
		String statementName = null;
		// get the statement container
		Object parentObj = statement.getParent();
		if (parentObj instanceof ISQLStatementFolder) {
			statementFolder = (ISQLStatementFolder) parentObj;
			Object parentParentObj = statementFolder.getParent();
			if (parentParentObj instanceof SQLObject)
				statementContainer = (SQLObject) parentParentObj;
		}
		// get the statement name
		statementName = statement.getName();
		if (statementName == null)
			statementName = "TEMP_NAME"; //$NON-NLS-1$
		// get the statement annotation
		EAnnotation contentAnnotation = null;
		Object contentObj = statement.getContent();
		if (contentObj instanceof EAnnotation)
			contentAnnotation = (EAnnotation) contentObj;
		// get the SQL from the statement
		String sql = getSQLFromSQLStatement(statement);
		// get the database for the statement
		DatabaseVendorDefinitionId dbDefID = null;
		String dbName = null;
		Database db = getDatabase(statement);
		// With no database the definition ID and database name stay null, and the connection info
		// carries only those nulls and the null database.
		if (db != null) {
			dbName = db.getName();
			String dbVendor = db.getVendor();
			String dbVersion = db.getVersion();
			dbDefID = new DatabaseVendorDefinitionId(dbVendor, dbVersion);
		}
		// create a ConnectionInfo object based on the database
		ISQLEditorConnectionInfo connInfo = new SQLEditorConnectionInfo(dbDefID, null, dbName);
		connInfo.setDatabase(db);
		SQLEditorStorage storage = new SQLEditorStorage(statementName, sql);
		if (storage != null &&
				statementContainer != null &&
				contentAnnotation != null) {
			editorInput = new SQLBuilderStorageEditorInputForDesignProject(storage, statementContainer, contentAnnotation, statement);
			editorInput.setConnectionInfo(connInfo);
			editorInput.setName(statementName);
			editorInput.setOmitSchemaInfo(null);
		}
		return editorInput;
	}
	
	/**
	 * Does the same walk as the query builder input, but wraps the SQL in storage for the SQL
	 * editor and attaches only the database, with no connection info object.
	 */
	public SQLXEditorStorageEditorInput createSQLEditorStorageEditorInput(ISQLStatement statement) {
		SQLXEditorStorageEditorInput editorInput = null;
		SQLObject statementContainer = null;
		ISQLStatementFolder statementFolder = null;
		String statementName = null;
		// get the statement container
		Object parentObj = statement.getParent();
		if (parentObj instanceof ISQLStatementFolder) {
			statementFolder = (ISQLStatementFolder) parentObj;
			Object parentParentObj = statementFolder.getParent();
			if (parentParentObj instanceof SQLObject)
				statementContainer = (SQLObject) parentParentObj;
		}
		// get the statement name
		statementName = statement.getName();
		if (statementName == null)
			statementName = "TEMP_NAME"; //$NON-NLS-1$
		// get the statement annotation
		EAnnotation contentAnnotation = null;
		Object contentObj = statement.getContent();
		if (contentObj instanceof EAnnotation)
			contentAnnotation = (EAnnotation) contentObj;
		// get the SQL from the statement
		String sql = getSQLFromSQLStatement(statement);
		// get the database for the statement
		Database db = getDatabase(statement);
		SQLXEditorStorage storage = new SQLXEditorStorage(statementName, sql);
		if (storage != null &&
				statementContainer != null &&
				contentAnnotation != null) {
			editorInput = new SQLEditorStorageEditorInputForDesignProject(storage, statementContainer, contentAnnotation, statement);
			editorInput.setDatabase(db);
			editorInput.setName(statementName);
		}
		return editorInput;
	}
	
	/**
	 * Resolves the database that owns a statement folder, or that owns the statement folder of a
	 * statement. Returns null for any other selection and when the folder's parent is not a
	 * Database, for example a folder under a schema.
	 */
	public Database getDatabase(Object selectedObject) {
		Database db = null;
		if (selectedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder stmtFolder = (ISQLStatementFolder) selectedObject;
			Object parentObj = stmtFolder.getParent();
			if (parentObj instanceof Database) {
				db = (Database) parentObj;
			}
		}
		else if (selectedObject instanceof ISQLStatement) {
			ISQLStatement statement = (ISQLStatement) selectedObject;
			Object parentObj = statement.getParent();
			if (parentObj instanceof ISQLStatementFolder) {
				ISQLStatementFolder stmtFolder = (ISQLStatementFolder) parentObj;
				Object parentParentObj = stmtFolder.getParent();
				if (parentParentObj instanceof Database) {
					db = (Database) parentParentObj;
				}
			}
		}
		return db;
	}
	
	/**
	 * Picks the first schema of the owning database, or null when it has none; the selection must
	 * resolve to a database through getDatabase.
	 */
	protected Schema getDefaultSchema(Object selectedObject) {
		Database database = getDatabase(selectedObject);
		List<?> schemas = database.getSchemas();
		return (schemas.isEmpty()) ? null : (Schema) schemas.get(0);
	}
	
	/**
	 * Parents the error dialog on the active shell of the default display.
	 */
	protected void displayErrorMessage(String title, String message) {
		MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
	}
	
	/**
	 * Maps an action ID and an editor type to a design-project editor ID, or null. For new-item
	 * actions the type comes from the dialog: the SQL editor ID reported by SQLScriptUtils gives
	 * DESIGN_PROJ_SQL_EDITOR_ID and the sqlbuilder extension ID gives DESIGN_PROJ_SQL_BUILDER_ID.
	 * For open actions the type must match the editor the action names; for example, the
	 * open-with-SQL-editor action paired with the query builder type gives null.
	 */
	protected String getEditorID(String actionID, String editorType) {
		String editorID = null;
		if (actionID != null && editorType != null) {
			// see if the user is creating a new statement/script
			if (actionID.equals(DESIGN_PROJ_NEW_SQL_STATEMENT_ACTION) ||
					actionID.equals(DESIGN_PROJ_NEW_SQL_SCRIPT_ACTION)) {
				// determine the type of editor to use for the new statement/script
				if (editorType.equals(SQLScriptUtils.getInstance().getSQLEditorID()))
					editorID = DESIGN_PROJ_SQL_EDITOR_ID;
				else if (editorType.equals("com.ibm.datatools.sqlxeditor.extensions.sqlbuilder")) //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_BUILDER_ID;
			}
			// see if the user wants the SQL Editor to open an existing statement/script
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION) ||
					actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION)) {
				// Accepts exactly the type that getEditorType(String) returns for these actions,
				// so that pair maps to DESIGN_PROJ_SQL_EDITOR_ID.
				if (editorType.equals("org.eclipse.datatools.sqltools.sqleditor")) //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_EDITOR_ID;
			}
			// see if the user wants the Query Builder to open an existing statement/script
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION) ||
					actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION)) {
				// Likewise, the type getEditorType(String) gives for the builder actions maps to
				// DESIGN_PROJ_SQL_BUILDER_ID.
				if (editorType.equals("org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderEditor")) //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_BUILDER_ID;
			}
		}
		return editorID;
	}
	
	/**
	 * Reads the editor choice the user made in the new statement dialog; any other dialog gives
	 * null.
	 */
	public String getEditorType(Dialog dialog) {
		String editorType = null;
		if (dialog instanceof NewDesignProjectSQLStatementDialog) {
			NewDesignProjectSQLStatementDialog stmtDialog = (NewDesignProjectSQLStatementDialog) dialog;
			ScriptInfoComposite dialogArea = (ScriptInfoComposite) stmtDialog.getDialogAreaScriptInfoComposite();
			editorType = dialogArea.getEditorID();
		}
		return editorType;
	}
	
	/**
	 * Gives the editor type an open action stands for; new-item actions and unknown IDs give null,
	 * since their type comes from the dialog instead.
	 */
	public String getEditorType(String actionID) {
		String editorType = null;
		if (actionID != null) {
			if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION) ||
					actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION))
				editorType = "org.eclipse.datatools.sqltools.sqleditor"; //$NON-NLS-1$
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION) ||
					actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION))
				editorType = "org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderEditor"; //$NON-NLS-1$
		}
		return editorType;
	}
	
	/**
	 * Collects the names of the children of a selected statement folder or script folder; other
	 * selections give an empty list. Children of a statement folder are cast to SQLStatement, so
	 * every child there must be of that class.
	 */
	public List<String> getExistingStatementNameList(Object selectedObject) {
		List<String> stmtNameList = new ArrayList<String>();
		if (selectedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder folder = (ISQLStatementFolder) selectedObject;
			Object[] statements = folder.getChildrenArray();
			for (int i=0; i<statements.length; i++) {
				SQLStatement stmt = (SQLStatement) statements[i];
				stmtNameList.add(stmt.getName());
			}
		}
		if (selectedObject instanceof IScriptFolder) {
			IScriptFolder folder = (IScriptFolder) selectedObject;
			Object[] scriptArray = folder.getChildrenArray();
			for (int i=0; i<scriptArray.length; i++) {
				IScript script = (IScript) scriptArray[i];
				stmtNameList.add(script.getName());
			}
		}
		return stmtNameList;
	}
	
	/**
	 * Reads the file line by line with the platform default charset and rebuilds it with the
	 * system line separator after every line, including the last; for example, lines a and b come
	 * back as a, separator, b, separator. Returns null when reading fails before the text is
	 * built, and the reader is closed whenever it was opened.
	 */
	protected String getFileContent(IFile iFile) {
		String contentStr = null;
		BufferedReader in = null;
		try {
			InputStream iStream = iFile.getContents();
			in = new BufferedReader(new InputStreamReader(iStream));
			// Seeds the loop with a non-null value so that the first readLine runs.
			String tmpStr= ""; //$NON-NLS-1$
			StringBuffer queryBuffer = new StringBuffer(500);
			while (tmpStr != null) {
				tmpStr = in.readLine();
				if (tmpStr != null) {
					queryBuffer.append(tmpStr);
					queryBuffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
			}
			contentStr = queryBuffer.toString();
		}
		catch (Exception e) {}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception e) {}
			}
		}
		return contentStr;
	}
	
	/**
	 * Returns the workspace file behind a script, or null for other objects and for non-file
	 * resources.
	 */
	public IFile getFileResource(Object object) {
		IFile fileResource = null;
		if (object instanceof IScript) {
			IScript script = (IScript) object;
			IResource resource = script.getResource();
			if (resource instanceof IFile)
				fileResource = (IFile) resource;
		}
		return fileResource;
	}
	
	/**
	 * Must run on the UI thread, since Display.getCurrent returns null elsewhere. create builds
	 * the dialog's controls before it is shown, and a blocking open returns only after the dialog
	 * closes, so callers can then read its fields through getStatementName, getStatementType and
	 * getEditorType.
	 */
	public Dialog getInputDialog(IInputValidator validator) {
		Shell shell = Display.getCurrent().getActiveShell();
		NewDesignProjectSQLStatementDialog dialog = new NewDesignProjectSQLStatementDialog(shell, validator);
		dialog.create();
		dialog.setBlockOnOpen(true);
		return dialog;
	}
	
	/**
	 * Finds the design project by walking up at most two levels from a project, script folder or
	 * script. Statement folders, statements and any other object give null.
	 */
	public IDatabaseDesignProject getProject(Object containedObject) {
		IDatabaseDesignProject project = null;
		if (containedObject instanceof IDatabaseDesignProject) {
			project = (IDatabaseDesignProject) containedObject;
		}
		else if (containedObject instanceof IScriptFolder) {
			IScriptFolder scriptFolder = (IScriptFolder) containedObject;
			Object parentObj = scriptFolder.getParent();
			if (parentObj instanceof IDatabaseDesignProject)
				project = (IDatabaseDesignProject) parentObj;
		}
		else if (containedObject instanceof IScript) {
			IScript script = (IScript) containedObject;
			Object parentObj = script.getParent();
			if (parentObj instanceof IScriptFolder) {
				IScriptFolder scriptFolder = (IScriptFolder) parentObj;
				Object parentParentObj = scriptFolder.getParent();
				if (parentParentObj instanceof IDatabaseDesignProject)
					project = (IDatabaseDesignProject) parentParentObj;
			}
		}
		else if (containedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder stmtFolder = (ISQLStatementFolder) containedObject;
			Object parentObj = stmtFolder.getParent();
			@SuppressWarnings("unused")
			boolean isSchemaParent = parentObj instanceof Schema;
		}
		else if (containedObject instanceof ISQLStatement) {
			ISQLStatement statement = (ISQLStatement) containedObject;
			Object parentObj = statement.getParent();
			if (parentObj instanceof ISQLStatementFolder) {
				ISQLStatementFolder stmtFolder = (ISQLStatementFolder) parentObj;
				Object parentParentObj = stmtFolder.getParent();
				@SuppressWarnings("unused")
				boolean isSchemaParentParent = parentParentObj instanceof Schema;
			}
		}
		return project;
	}
	
	/**
	 * Requires a non-null design project; returns the name of its workspace project.
	 */
	public String getProjectName(IDatabaseDesignProject devProject) {
		String projName = null;
		IProject proj = devProject.getProject();
		projName = proj.getName();
		return projName;
	}
	
	/**
	 * Parses the SQL against the schema's database and turns the effective result columns of a
	 * SELECT into new Column objects carrying each column's name and data type. Returns null for
	 * null or empty SQL, and an empty list when parsing reports errors, when the statement is not
	 * a SELECT, or when any step throws. For example, SELECT A, B FROM T that parses cleanly gives
	 * two columns named A and B, provided both result columns are value expression columns.
	 */
	protected List<Column> getResultColumnsFromSQL(Schema schema, String sqlStr) {
		// verify that the sql is not null
		if (sqlStr != null && sqlStr.length() != 0) {
			List<Column> colList = new LinkedList<Column>();	 // return an empty list
			try {
			Database database = ModelHelper.getDatabase(schema);
				
			// Columns are created with the element factory of the database's registered
			// definition.
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			DataModelElementFactory factory = def.getDataModelElementFactory();
			
			SQLQueryParseResult parseResult = parseSQL(schema.getName(), database, sqlStr);
		
		    QueryStatement qs = parseResult.getQueryStatement();
		    
		    // Any entry in the error list means no columns are built, even when a statement object
		    // was produced.
		    if (parseResult.getErrorList().size() == 0 && qs != null && qs instanceof QuerySelectStatement) {
		    	Iterator<?> colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement)qs).iterator();
		    	while (colItor.hasNext()) {
		    		Object colObj = colItor.next();
		    		// Result columns of other kinds are skipped, so the list can be shorter than
		    		// the select list.
		    		if (colObj instanceof ValueExpressionColumn) {
		    			String colName = ((ValueExpressionColumn)colObj).getName();
		    			DataType type = ((ValueExpressionColumn)colObj).getDataType();
		    			Column col = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		    			col.setName(colName);
		    			col.setDataType(type);
		    			colList.add(col);
		    		}
		    	}
		        
		    	return colList;
		  	}
			}
			catch (Exception ex) { ex.printStackTrace();}
			return colList;
		}
		return null;
	}
	
	/**
	 * Returns the value stored under SQL_Statement_KEY in the statement's annotation, as written
	 * by createEAnnotation. Null or empty SQL is replaced by the template for statement type 0.
	 * The statement content must be an annotation that holds that key.
	 */
	protected String getSQLFromSQLStatement(ISQLStatement stmt) {
		String sql = null;
		EAnnotation eAnnotation = (EAnnotation) stmt.getContent();
		EMap<String,String> detailMap = eAnnotation.getDetails();
		
		int stmtIndex = detailMap.indexOfKey("SQL_Statement_KEY"); //$NON-NLS-1$
		EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) detailMap.get(stmtIndex);
		sql = mapEntry.getTypedValue();
		if (sql == null || sql.length() == 0)
			sql = ActionHelper.getTemplateSQLForStatementType(0);
		return sql;
	}
	
	/**
	 * Returns the name typed in the new statement dialog, or null for any other dialog.
	 */
	public String getStatementName(Dialog dialog) {
		String stmtName = null;
		if (dialog instanceof NewDesignProjectSQLStatementDialog) {
			NewDesignProjectSQLStatementDialog stmtDialog = (NewDesignProjectSQLStatementDialog) dialog;
			ScriptInfoComposite dialogArea = (ScriptInfoComposite) stmtDialog.getDialogAreaScriptInfoComposite();
			stmtName = dialogArea.getScriptName();
		}
		return stmtName;
	}
	
	/**
	 * Defaults to 0 when the dialog is not the new statement dialog; 0 is also the type that
	 * getSQLFromSQLStatement passes for its template.
	 */
	public int getStatementType(Dialog dialog) {
		int stmtType = 0;
		if (dialog instanceof NewDesignProjectSQLStatementDialog) {
			NewDesignProjectSQLStatementDialog stmtDialog = (NewDesignProjectSQLStatementDialog) dialog;
			ScriptInfoComposite dialogArea = (ScriptInfoComposite) stmtDialog.getDialogAreaScriptInfoComposite();
			stmtType = dialogArea.getStatementType();
		}
		return stmtType;
	}
	
    /**
     * Parse SQL
     */
    protected SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) throws SQLParserException, SQLParserInternalException {
		// Table references are resolved against the given database and schema name, followed by
		// data types, in the order of this list. Parse errors come back in the result's error list
		// or are thrown as the declared parser exceptions.
		TableReferenceResolver resolver = new TableReferenceResolver(db, schemaName);
		DataTypeResolver dataTypeResolver = new DataTypeResolver();

		List<PostParseProcessor> postParseProcessors = new ArrayList<PostParseProcessor>();
		postParseProcessors.add(0, resolver);
		postParseProcessors.add(1, dataTypeResolver);

		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		sourceFormat.setOmitSchema(schemaName);

		SQLQueryParserManager parserManager = new SQLQueryParserManager(sourceFormat, postParseProcessors);

		return parserManager.parseQuery(sql);
	}
    
	/**
	 * Uses the "dbm" explorer service. A statement is added under its parent node and revealed by
	 * expanding that parent and selecting it; any other object only has its node updated.
	 */
	public void refreshExplorer(Object object) {
		IEMFExplorerAdapters explorerAdapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm"); //$NON-NLS-1$
		// if a statement was added, add it to its parent in the explorer and 
		// then expand the parent and select the object
		if (object instanceof ISQLStatement) {
			explorerAdapter.addChild(((ISQLStatement)object).getParent(), object);
			explorerAdapter.expandParentAndSelect(object);
		}
		else {
			explorerAdapter.updateNode(object);
		}
	}
	
	/**
	 * Decides which editor should open a statement file. The SQL editor type is kept as is;
	 * another type is kept when the file holds template SQL or a single statement. Otherwise a
	 * yes/no warning asks whether to switch: yes returns the SQL editor type, and no returns null.
	 * A null file or null type also gives null.
	 */
	public String verifyEditorTypeForStatement(IFile fileResource, String editorType) {
		String newEditorType = null;
		if (fileResource != null && editorType != null) {
			// if the current editor type is SQL Editor, then just return
			if (editorType.equals("org.eclipse.datatools.sqltools.sqleditor")) //$NON-NLS-1$
				newEditorType = editorType;
			else {
				// read the current content of the stored workspace file
				String fileContent = WorkbenchUtility.readFileContentsToString(fileResource, true);
				// determine if the content is really a template or not
				if (StatementHelper.isTemplateSQL(fileContent))
					newEditorType = editorType;
				else {
					// determine if this is a single statement or not - if it is not, then display a dialog
					// that asks the user if they want to use another editor
					if (SQLScriptUtils.getInstance().quickFilterStatements(fileContent, null))
						newEditorType = editorType;
					else {
						// this is a script and not a single statement, so show a warning
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0 ], SWT.ICON_WARNING | SWT.YES | SWT.NO);
						box.setText(Messages._UI_DIALOG_WARNING_TITLE);
						String fileName = fileResource.getName();
						box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML, fileName));
						int choice = box.open();
						if (choice == SWT.YES)
							newEditorType = "org.eclipse.datatools.sqltools.sqleditor"; //$NON-NLS-1$
					}
				}
			}
		}
		return newEditorType;
	}
	
	/**
	 * Makes the same decision as the file overload, but on content already in memory, with the
	 * statement name shown in the warning; any null argument gives null.
	 */
	public String verifyEditorTypeForStatement(String fileContent, String editorType, String statementName) {
		String newEditorType = null;
		if (fileContent != null && editorType != null && statementName != null) {
			// if the current editor type is SQL Editor, then just return
			if (editorType.equals("org.eclipse.datatools.sqltools.sqleditor")) //$NON-NLS-1$
				newEditorType = editorType;
			else {
				// determine if the content is really a template or not
				if (StatementHelper.isTemplateSQL(fileContent))
					newEditorType = editorType;
				else {
					// determine if this is a single statement or not - if it is not, then display a dialog
					// that asks the user if they want to use another editor
					if (SQLScriptUtils.getInstance().quickFilterStatements(fileContent, null))
						newEditorType = editorType;
					else {
						// this is a script and not a single statement, so show a warning
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0 ], SWT.ICON_WARNING | SWT.YES | SWT.NO);
						box.setText(Messages._UI_DIALOG_WARNING_TITLE);
						box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML, statementName));
						int choice = box.open();
						if (choice == SWT.YES)
							newEditorType = "org.eclipse.datatools.sqltools.sqleditor"; //$NON-NLS-1$
					}
				}
			}
		}
		return newEditorType;
	}

	/**
	 * Nothing to set up; the delegate works only from the selection.
	 */
	public void init(IViewPart view) {
	}

	/**
	 * Keeps only the first element of a structured selection; the action itself is not enabled or
	 * disabled here.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		IStructuredSelection structuredSelection = null;
		if(selection instanceof IStructuredSelection) {
			structuredSelection = (IStructuredSelection) selection;
			fSelectedObject = structuredSelection.getFirstElement();
		}
		
	}

	/**
	 * Returns null before any structured selection has arrived.
	 */
	public Object getSelectedObject() {
		return fSelectedObject;
	}

}
