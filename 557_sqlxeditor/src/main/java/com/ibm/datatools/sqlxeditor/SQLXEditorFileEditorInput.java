/*
 * Carries, along with a workspace file, the settings a SQL script is edited and run under. These
 * are the connection info and profile, the database, the default schema and whether to leave it
 * out, the schema path lists, the opening context, the statement-terminator dialog flag and the
 * execution type. Each setting is a plain field that the caller sets and reads back, except that
 * setting connection info also picks up its profile. The file itself serves as the input's
 * storage. Saving state is handed to SQLXEditorInputFactory, whose ID the input reports so the
 * same factory can restore it.
 */
package com.ibm.datatools.sqlxeditor;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The SQL editor's input for a workspace file: the file with the connection, database and default schema (and
 * schema path) the script runs against, and the context of the plug-in that opened it. Saved and restored by
 * {@link SQLXEditorInputFactory}.
 */
public class SQLXEditorFileEditorInput extends FileEditorInput implements ISQLXEditorInput, ISQLXEditorInput2 {

	/**
	 * Null until set; the profile field can hold a profile from setConnectionProfile or from an
	 * earlier connection info.
	 */
	private ConnectionInfo fConnectionInfo;
	private IConnectionProfile fConnectionProfile;
	private Database fDatabase;
	private String fDefaultSchemaName;
	private boolean fOmitDefaultSchemaName;
	/**
	 * Both lists are kept as given, not copied, so the caller's later changes to them show
	 * through.
	 */
	private List<String> fDefaultPathSchemaList;
	private List<String> fFullDefaultPathSchemaList;
	private String fEditorContext;
	/**
	 * False unless set, like the omit-schema flag.
	 */
	private boolean fLaunchStatementTerminatorDialog;
	private String fExecutionType;

	public SQLXEditorFileEditorInput(IFile file) {
		super(file);
	}

	public ConnectionInfo getConnectionInfo() {
		return fConnectionInfo;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		fConnectionInfo = connectionInfo;
		// The profile is replaced only when the new info has one; a null info, or one without a
		// profile, keeps the profile already held.
		if (connectionInfo != null && connectionInfo.getConnectionProfile() != null) {
			fConnectionProfile = connectionInfo.getConnectionProfile();
		}
	}

	public IConnectionProfile getConnectionProfile() {
		return fConnectionProfile;
	}

	/**
	 * Sets the profile on its own; a later setConnectionInfo whose info has a profile overwrites
	 * it.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		fConnectionProfile = connectionProfile;
	}

	public Database getDatabase() {
		return fDatabase;
	}

	public void setDatabase(Database database) {
		fDatabase = database;
	}

	public String getDefaultSchemaName() {
		return fDefaultSchemaName;
	}

	public void setDefaultSchemaName(String schemaName) {
		fDefaultSchemaName = schemaName;
	}

	public boolean getOmitDefaultSchemaName() {
		return fOmitDefaultSchemaName;
	}

	public void setOmitDefaultSchemaName(boolean omitDefaultSchemaName) {
		fOmitDefaultSchemaName = omitDefaultSchemaName;
	}

	/**
	 * The storage is the file itself, the IFile this FileEditorInput wraps.
	 */
	public IStorage getStorage() {
		return getFile();
	}

	public List<String> getDefaultPathSchemaList() {
		return fDefaultPathSchemaList;
	}

	public void setDefaultPathSchemaList(List<String> defaultPathSchemaList) {
		fDefaultPathSchemaList = defaultPathSchemaList;
	}

	public List<String> getFullDefaultPathSchemaList() {
		return fFullDefaultPathSchemaList;
	}

	public void setFullDefaultPathSchemaList(List<String> fullDefaultPathSchemaList) {
		fFullDefaultPathSchemaList = fullDefaultPathSchemaList;
	}

	/** The context (plug-in) that opened the script; it picks the save handler (see DoSaveExtensions). */
	public String getEditorContext() {
		return fEditorContext;
	}

	public void setEditorContext(String editorContext) {
		fEditorContext = editorContext;
	}

	public boolean getLaunchStatementTerminatorDialog() {
		return fLaunchStatementTerminatorDialog;
	}

	public void setLaunchStatementTerminatorDialog(boolean launch) {
		fLaunchStatementTerminatorDialog = launch;
	}

	/** How the script is to be run (see SQLXFilePersistentPropertySupportUtility's execution type). */
	public String getExecutionType() {
		return fExecutionType;
	}

	public void setExecutionType(String executionType) {
		fExecutionType = executionType;
	}

	@Override
	public String getFactoryId() {
		// Ties a saved memento to SQLXEditorInputFactory, which the platform then uses to rebuild
		// the input.
		return SQLXEditorInputFactory.ID_FACTORY;
	}

	@Override
	public void saveState(IMemento memento) {
		// Writing the state is left to the factory, so which fields are saved, and how, is decided
		// there.
		SQLXEditorInputFactory.saveState(memento, this);
	}
}
