package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.sqlbuilder.Messages;
import com.ibm.datatools.sqlbuilder.actions.ActionHelper;
import com.ibm.datatools.sqlbuilder.actions.NewSQLStatementComposite;
import com.ibm.datatools.sqlbuilder.actions.NewSQLStatementDialog;
import com.ibm.datatools.sqlbuilder.actions.SQLStatementAction;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorStorage;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorStorageEditorInput;

public abstract class SQLStatementActionForDesignProject extends SQLStatementAction {
	
	/** Design Project Action IDs */
	public static final String DESIGN_PROJ_NEW_SQL_STATEMENT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.newSQLStatement"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openStatementWithSQLEditor"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openStatementWithSQLBuilder"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_DELETE_SQL_STATEMENT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.deleteSQLStatementAction"; //$NON-NLS-1$

	public static final String DESIGN_PROJ_NEW_SQL_SCRIPT_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.newSQLScript"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openScriptWithSQLEditor"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION = "com.ibm.datatools.project.ui.pdm.extensions.sqlstatement.actions.openScriptWithSQLBuilder"; //$NON-NLS-1$
	
	/** Design Project SQL Editor unique IDs */
	public static final String DESIGN_PROJ_SQL_EDITOR_ID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLEditorForDesignProject"; //$NON-NLS-1$
	public static final String DESIGN_PROJ_SQL_BUILDER_ID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLBuilderForDesignProject"; //$NON-NLS-1$
	

	/**
	 * Create a detail map entry for the annotation with specified key
	 * 
	 * @param annotation EAnnotation to get details map entry
	 * @param key Key value of detail map entry
	 * @return EStringToStringMapEntryImpl corresponding to key
	 */
	protected EStringToStringMapEntryImpl createDetailEntry(EAnnotation annotation, String key){
		EStringToStringMapEntryImpl mapEntry = null;
		if(annotation != null){				
			// The map entry comes from the annotation's own package factory, so it matches the
			// details map's entry type. The cast to EStringToStringMapEntryImpl relies on that
			// factory returning the Ecore implementation.
			EPackage ePackage = annotation.eClass().getEPackage();
			EFactory eFactory = ePackage.getEFactoryInstance();
			EClass mapEntryClass = EcorePackage.eINSTANCE.getEStringToStringMapEntry();
			mapEntry =(EStringToStringMapEntryImpl) eFactory.create(mapEntryClass);
			mapEntry.setKey(key);
			EMap detailMap = annotation.getDetails();
			// Adding the entry to the details map before any value is set means the caller fills
			// in the value on an entry that is already attached.
			detailMap.add(mapEntry);
		}
		return mapEntry;
	}
	
	/**
	 * Create an EAnnotation based on given statement name and content
	 * 
	 * @param statementName Name of statement
	 * @param statementContent Content of the statement
	 * @return EAnnotation for the statement
	 */
	protected EAnnotation createEAnnotation(String statementName, String statementContent){
		// The source and both detail keys are the contract read back by getSQLFromSQLStatement.
		// The name entry is added first and the SQL entry second.
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("SQL_Statement_URI"); //$NON-NLS-1$
		// createDetailEntry returns null only for a null annotation, and this annotation was just
		// created, so setTypedValue cannot hit null here.
		EStringToStringMapEntryImpl mapEntry = createDetailEntry(annotation, "SQL_Statement_NAME"); //$NON-NLS-1$
		mapEntry.setTypedValue(statementName);
		
		mapEntry = createDetailEntry(annotation, "SQL_Statement_KEY"); //$NON-NLS-1$
		mapEntry.setTypedValue(statementContent);
		
		return annotation;
	}
	
	/**
	 * Create Design Project SQL Statement File Editor Input
	 */
	public SQLEditorFileEditorInput createFileEditorInput(IFile fileResource, ConnectionInfo connInfo) {
		SQLEditorFileEditorInput editorInput = null;
		if (fileResource != null) {
			// std editor input
			editorInput = new SQLEditorFileEditorInput(fileResource);
			editorInput.setConnectionInfo(connInfo);
		}
		return editorInput;
	}	
	
	/**
	 * Create Design Project SQL Statement Storage Editor Input
	 */
	public SQLEditorStorageEditorInput createStorageEditorInput(ISQLStatement statement) {
		SQLEditorStorageEditorInput editorInput = null;
		SQLObject statementContainer = null;
		ISQLStatementFolder statementFolder = null;
		String statementName = null;
		Object parentObj = statement.getParent();
		if(parentObj instanceof ISQLStatementFolder){
			statementFolder = (ISQLStatementFolder)parentObj;
			Object parentParentObj = statementFolder.getParent();
			if(parentParentObj instanceof SQLObject){
				statementContainer = (SQLObject)parentParentObj;
			}
		}
		statementName = statement.getName();
		// A placeholder name keeps SQLEditorStorage and the editor title non-null for unnamed
		// statements.
		if(statementName == null){
			statementName = "TEMP_NAME"; //$NON-NLS-1$
		}
		
		// Content is cast unchecked. A statement whose content is not an EAnnotation fails with
		// ClassCastException, before the null check below can apply.
		EAnnotation annotation = (EAnnotation) statement.getContent();
		String sql = getSQLFromSQLStatement(statement);
		SQLEditorStorage storage = new SQLEditorStorage(statementName, sql);
		
		// An editor input is built only when the statement sits in a statement folder whose parent
		// is an SQLObject and the statement has annotation content. Otherwise null is returned,
		// and callers must handle that.
		if(storage != null && statementContainer != null && annotation != null){
			editorInput = new SQLEditorStorageEditorInputForDesignProject(storage, statementContainer,
					annotation, statement);
			editorInput.setName(statementName);
			Database db = getDatabase(statement);
			editorInput.setDatabase(db);
		}
		
		return editorInput;
	}

	/**
	 * Gets the associated database from the specified object.
	 */
	public Database getDatabase(Object selectedObject) {
		Database db = null;
		if (selectedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder stmtFolder = (ISQLStatementFolder)selectedObject;
			Object parentObj = stmtFolder.getParent();
			if(parentObj instanceof Database){
				db = (Database) parentObj;
			}
		}
		else if (selectedObject instanceof ISQLStatement) {
			ISQLStatement statement = (ISQLStatement)selectedObject;
			Object parentObj = statement.getParent();
			if(parentObj instanceof ISQLStatementFolder){
				ISQLStatementFolder stmtFolder = (ISQLStatementFolder)parentObj;
				Object parentParentObj = stmtFolder.getParent();
				if(parentParentObj instanceof Database){
					db = (Database)parentParentObj;
				}
			}
		}
		return db;
	}
	
	/**
	 * Gets the Default schema
	 * 
	 * @return Schema
	 */
	protected Schema getDefaultSchema(Object selectedObject) {
		Database database = getDatabase(selectedObject);			
		// getDatabase returns null when the object is not a statement folder or statement under a
		// Database. In that case this line throws NullPointerException, so callers must pass such
		// an object. An empty schema list gives null. Otherwise the first schema is the default.
		List schemas = database.getSchemas();
		return (schemas.isEmpty() ? null : (Schema) schemas.get(0));
	}
	
	/**
	 * displayErrorMessage
	 * 
	 * @param title
	 * @param message
	 */
	protected void displayErrorMessage(String title, String message) {
		MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
	}
	
	/**
	 * Returns the editor id to create or open based on the specified actionID and editorType.
	 * 
	 * @param actionID
	 * @param editorType
	 * @return String
	 */
	protected String getEditorID(String actionID, String editorType) {
		String editorID = null;
		if (actionID != null && editorType != null) {
			// New-statement and new-script actions accept either editor type. Open actions accept
			// only their matching type, and any other combination yields null.
			if (actionID.equals(DESIGN_PROJ_NEW_SQL_STATEMENT_ACTION) || actionID.equals(DESIGN_PROJ_NEW_SQL_SCRIPT_ACTION)) {
				if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) { //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_EDITOR_ID;
				}
				else if (editorType.equals("com.ibm.datatools.sqlbuilder.SQLBuilder")) { //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_BUILDER_ID;
				}
			}
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION) || actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION)) {
				if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) { //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_EDITOR_ID;
				}
			}
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION) || actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION)) {
				if (editorType.equals("com.ibm.datatools.sqlbuilder.SQLBuilder")) { //$NON-NLS-1$
					editorID = DESIGN_PROJ_SQL_BUILDER_ID;
				}
			}
		}
		return editorID;
	}
		
	/**
	 * Returns the editor type to create or open based on the specified actionID.
	 * 
	 * @param actionID
	 * @return String
	 */
	public String getEditorType(String actionID) {
		String editorType = null;
		if (actionID != null) {
			if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_EDITOR_ACTION) || actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_EDITOR_ACTION)) {
				editorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor"; //$NON-NLS-1$
			}
			else if (actionID.equals(DESIGN_PROJ_OPEN_STATEMENT_WITH_SQL_BUILDER_ACTION) || actionID.equals(DESIGN_PROJ_OPEN_SCRIPT_WITH_SQL_BUILDER_ACTION)) {
				editorType = "com.ibm.datatools.sqlbuilder.SQLBuilder"; //$NON-NLS-1$
			}
		}
		return editorType;
	}

	/**
	 * Gets the list of existing statement names in the container.
	 * 
	 * @param selectedObject
	 * @return List
	 */
	public List getExistingStatementNameList(Object selectedObject) {
		List stmtNameList = new ArrayList();
		if (selectedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder folder = (ISQLStatementFolder)selectedObject;
			// Every child is cast to SQLStatement, so a statement folder holding another node type
			// throws ClassCastException. Names are collected as-is, including null and duplicates.
			Object[] statements = folder.getChildrenArray();
			for (int i = 0; i < statements.length; i++) {
				SQLStatement stmt = (SQLStatement)statements[i];
				stmtNameList.add(stmt.getName());
			}
		}
		if (selectedObject instanceof IScriptFolder) {
			IScriptFolder folder = (IScriptFolder)selectedObject;
			Object[] scriptArray = folder.getChildrenArray();
			for (int i = 0; i < scriptArray.length; i++) {
				IScript script = (IScript)scriptArray[i];
				stmtNameList.add(script.getName());
			}
			// An object that is both a statement folder and a script folder contributes both sets
			// of names to one list.
			return stmtNameList;
		}
		return stmtNameList;
	}
	
	/**
	 * Get the file contents for the input file
	 */
	protected String getFileContent(IFile iFile) {
		String contentStr = null;
		BufferedReader in = null;
		try {
			InputStream iStream = iFile.getContents();
			in = new BufferedReader(new InputStreamReader(iStream));
			String tmpStr = "";  //$NON-NLS-1$
			StringBuffer queryBuffer = new StringBuffer(500);
			// readLine drops the original line endings. Each line is re-terminated with the
			// platform separator, so the result always ends with a separator when the file is
			// non-empty. For example, "a\nb" becomes "a" + sep + "b" + sep.
			while (tmpStr != null) {
				tmpStr = in.readLine();
				if (tmpStr != null) {
					queryBuffer.append(tmpStr);
					queryBuffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
			}
			contentStr = queryBuffer.toString();
		}
		catch (Exception e) {
			// Error in reading contents of file, return null
			return contentStr;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (IOException e) {
					// ignore close failure
				}
			}
		}
		return contentStr;
	}
	
	/**
	 * Gets the file resource associated with the specified object. If object does not have
	 * a file resource associated with it then null is returned.
	 * 
	 * @param object
	 * @return IFile
	 */
	public IFile getFileResource(Object object) {
		IFile fileResource = null;
		if (object instanceof IScript) {
			IScript script = (IScript)object;
			IResource resource = script.getResource();
			if (resource instanceof IFile) {
				fileResource = (IFile)resource;
			}
		}
		return fileResource;
	}
	
	/**
	 * Gets the input dialog that is appropriate for this selected object.
	 * 
	 * @param validator
	 * @return Dialog
	 */
	public Dialog getInputDialog(IInputValidator validator) {
		Dialog dialog = super.getInputDialog(validator);
		if (dialog instanceof NewSQLStatementDialog) {
			NewSQLStatementDialog stmtDialog = (NewSQLStatementDialog)dialog;
			NewSQLStatementComposite stmtComposite = stmtDialog.getDialogAreaComposite();
			// Design-project dialogs turn off extended statement types for the editor on the
			// inherited dialog. Other dialog types are returned unchanged.
			stmtComposite.setSupportsExtendedStatementTypesForEditor(false);
		}
		return dialog;
	}
	
	/**
	 * Gets the IDatabaseDesignProject for the containedObject
	 * 
	 * @param containedObject
	 * @return IDatabaseDesignProject
	 */
	public IDatabaseDesignProject getProject(Object containedObject) {
		IDatabaseDesignProject project = null;
		
		if (containedObject instanceof IDatabaseDesignProject) {
			project = (IDatabaseDesignProject)containedObject;
		}
		else if (containedObject instanceof IScriptFolder) {
			IScriptFolder scriptFolder = (IScriptFolder)containedObject;
			Object parentObj = scriptFolder.getParent();
			if (parentObj instanceof IDatabaseDesignProject) {
				project = (IDatabaseDesignProject)parentObj;
			}
		}
		else if (containedObject instanceof IScript) {
			IScript script = (IScript)containedObject;
			Object parentObj = script.getParent();
			if (parentObj instanceof IScriptFolder) {
				IScriptFolder scriptFolder = (IScriptFolder)parentObj;
				Object parentParentObj = scriptFolder.getParent();
				if (parentParentObj instanceof IDatabaseDesignProject) {
					project = (IDatabaseDesignProject)parentParentObj;
				}
			}
		}
		else if (containedObject instanceof ISQLStatementFolder) {
			ISQLStatementFolder stmtFolder = (ISQLStatementFolder)containedObject;
			Object parentObj = stmtFolder.getParent();
			// A statement folder under a Schema never resolves a project, so null is returned for
			// statement folders and statements.
			if (parentObj instanceof Schema) {
			}
		}
		else if (containedObject instanceof ISQLStatement) {
			ISQLStatement statement = (ISQLStatement)containedObject;
			Object parentObj = statement.getParent();
			if (parentObj instanceof ISQLStatementFolder) {
				ISQLStatementFolder stmtFolder = (ISQLStatementFolder)parentObj;
				Object parentParentObj = stmtFolder.getParent();
				if (parentParentObj instanceof Schema) {
				}
			}
		}	
		return project;
	}
	
	/**
	 * Gets the name of the project associated with the IDatabaseDesignProject object.
	 * 
	 * @param devProject
	 * @return String
	 */
	public String getProjectName(IDatabaseDesignProject devProject) {
		String projName = null;
		// devProject must be non-null and have an underlying IProject, or this throws
		// NullPointerException.
		IProject proj = devProject.getProject();
		projName = proj.getName();
		return projName;
	}
	
	/**
	 * Gets the list of columns in the result of a query in the order in SQL.
	 */
	protected List getResultColumnsFromSQL(Schema schema, String sqlStr) {
		if (sqlStr == null || sqlStr.length() == 0) {
			return null;
		}

		List colList = new LinkedList();
		try {
			Database database = schema.getDatabase();
			// A null database or a missing definition throws NullPointerException here, because
			// only SQLParserException is caught.
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			DataModelElementFactory factory = def.getDataModelElementFactory();
			SQLQueryParseResult parseResult = parseSQL(schema.getName(), database, sqlStr);

			QueryStatement qs = parseResult.getQueryStatement();
			//the SQL is parsed with no error. Otherwise return an empty list.
			if(parseResult.getErrorList().size() == 0 && qs != null && qs instanceof QuerySelectStatement){
				Iterator colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement) qs).iterator();
				while (colItor.hasNext()) {
					Object colObj = colItor.next();
					// Only ValueExpressionColumn results become columns. Each is copied into a
					// fresh model Column with its name and data type, keeping SQL order.
					if (colObj instanceof ValueExpressionColumn) {
						// use the name of ValueExpressionColumn and not derive it from other objects
						String colName = ((ValueExpressionColumn) colObj).getName();
						DataType type = ((ValueExpressionColumn) colObj).getDataType();				
						Column col = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
						col.setName(colName);
						col.setDataType(type);
						colList.add(col);
					}
				}
				return colList;
			}
		} catch (SQLParserException ex) {
			ex.printStackTrace();
		}
		
		return colList;
	}
		
	/**
	 * Get the SQL from the ISQLStatement object
	 * 
	 * @param stmt
	 * @return String
	 */
	protected String getSQLFromSQLStatement(ISQLStatement stmt) {
		// Assumes the content is an EAnnotation whose details hold a "SQL_Statement_KEY" entry, as
		// built by createEAnnotation. If the key is missing, indexOfKey gives -1 and get(-1)
		// throws, so the key strings here and in createEAnnotation must stay identical.
		String sql = null;
		EAnnotation eAnnotation = (EAnnotation)stmt.getContent();
		EMap detailMap = eAnnotation.getDetails();	
		int stmtIndex = detailMap.indexOfKey("SQL_Statement_KEY"); //$NON-NLS-1$
		EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)detailMap.get(stmtIndex);
		sql = mapEntry.getTypedValue();
		// An empty or null stored statement is swapped for the template SQL of statement type 0,
		// so callers never receive null or an empty string here.
		if (sql == null || sql.length() == 0) {
			sql = ActionHelper.getTemplateSQLForStatementType(0);
		}	
		return sql;
	}
	
	/**
	 * Get the SQL parse result
	 * 
	 * @param schemaName---- schema name for the tables to resolve.
	 * @param db---- database to resolve tables from.
	 * @param sql---- SQL to be parsed.
	 * @return SQLQueryParseResult
	 */
	protected SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) {
		
		TableReferenceResolver resolver = new TableReferenceResolver(db, schemaName);
		DataTypeResolver resolver1 = new DataTypeResolver();
		List postParseProcessors = new ArrayList();
		// The table resolver runs before the data-type resolver. Types of column references depend
		// on tables resolved first, so the order must stay.
		postParseProcessors.add(0, resolver);
		postParseProcessors.add(1, resolver1);
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		// References in the given schema are formatted without the schema qualifier.
		sourceFormat.setOmitSchema(schemaName);
		SQLQueryParserManager parserManager= new SQLQueryParserManager(sourceFormat, postParseProcessors);
		return parserManager.parseQuery(sql);
	}
	
	/**
	 * Refresh the Explorer view
	 */
	public void refreshExplorer(Object object) {
		// The explorer service for "dbm" is assumed to exist. A null result makes either branch
		// throw.
		IEMFExplorerAdapters explorerAdapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm");
		if (object instanceof ISQLStatement) {
			// A new statement is added under its parent and selected. Any other object is only
			// refreshed in place.
			explorerAdapter.addChild(((ISQLStatement)object).getParent(), object);
			explorerAdapter.expandParentAndSelect(object);
		}
		else {
			explorerAdapter.updateNode(object);
		}
	}
	
	/**
	 * Returns an editorType compatible with the fileResource.
	 * 
	 * @param fileResource
	 * @param editorType
	 * @return String
	 */
	public String verifyEditorTypeForStatement(IFile fileResource, String editorType) {
		String newEditorType = null;
		if (fileResource != null && editorType != null) {
			// SQL Editor handles any content, so no check is needed. Only non-editor types are
			// checked against the file.
			if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) { //$NON-NLS-1$
				newEditorType = editorType;
			}
			else {
				String fileContent = WorkbenchUtility.readFileContentsToString(fileResource, true);
				// Template-only SQL is accepted by SQL Builder even though it has no real
				// statements.
				if (StatementHelper.isTemplateSQL(fileContent) == true) {
					// SQLBuilder can open a file without statements, return editorType as is.
					newEditorType = editorType;
				}
				else {
					// False means the content mixes statement types, which SQL Builder cannot
					// open. The user is asked whether to fall back to SQL Editor, and answering No
					// returns null, meaning nothing should open.
					boolean result = quickFilterStatements(fileContent, null);
					if (result == false) {
						// file has multiple DML types. SQL Builder is not applicable for multiple statement types.
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_WARNING | SWT.YES | SWT.NO);
						box.setText(Messages._UI_DIALOG_WARNING_TITLE);
						String fileName = fileResource.getName();
						box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML, fileName));
						int choice = box.open();
						if (choice == SWT.YES) {
							// user wants to open without SQL Builder, so change editorType to the SQL Editor
							newEditorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor"; //$NON-NLS-1$
						}
					}
					else {
						newEditorType = editorType;
					}
				} // not template
			} // not editor type
		} // null checks
		
		return newEditorType;
	}
	
	/**
	 * Returns an editorType compatible with the statement content.
	 * 
	 * @param fileContent
	 * @param editorType
	 * @param statementName
	 * @return String
	 */
	public String verifyEditorTypeForStatement(String fileContent, String editorType, String statementName) {
		String newEditorType = null;
		// Any null argument returns null, so the caller cannot tell a null input apart from a
		// declined prompt.
		if (fileContent != null && editorType != null && statementName != null) {
			if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) { //$NON-NLS-1$
				newEditorType = editorType;
			}
			else {
				if (StatementHelper.isTemplateSQL(fileContent) == true) {
					// SQLBuilder can open a file without statements, return editorType as is.
					newEditorType = editorType;
				}
				else {
					boolean result = quickFilterStatements(fileContent, null);
					if (result == false) {
						// file has multiple DML types. SQL Builder is not applicable for multiple statement types.
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_WARNING | SWT.YES | SWT.NO);
						box.setText(Messages._UI_DIALOG_WARNING_TITLE);
						// Same check as the file overload, but the content is supplied directly
						// and the statement name appears in the warning instead of a file name.
						box.setMessage(NLS.bind(Messages.datatools_sqlbuilder_sqlbuilder_multipleDML, statementName));
						int choice = box.open();
						if (choice == SWT.YES) {
							// user wants to open without SQL Builder, so change editorType to the SQL Editor
							newEditorType = "org.eclipse.wst.rdb.sqleditor.SQLEditor"; //$NON-NLS-1$
						}
					}
					else {
						newEditorType = editorType;
					}
				} // not template
			} // not editor type
		} // null checks
		
		return newEditorType;
	}

}
