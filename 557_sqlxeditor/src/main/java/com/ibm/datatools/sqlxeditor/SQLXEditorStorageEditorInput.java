/*
 * Editor input for a script held in an IStorage rather than in a workspace file, together with the
 * connection info, connection profile, database, default schema and omit-schema flag the editor
 * runs it with. The displayed name comes from setName when one was given, otherwise from the
 * storage. The input is its own persistable element: the factory id and saveState both defer to
 * SQLXEditorInputFactory, which must restore what saveState writes.
 */
package com.ibm.datatools.sqlxeditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * The SQL editor's input for a script held in memory (an {@link SQLXEditorStorage}), with the connection and
 * default schema it runs against. Saved and restored by {@link SQLXEditorInputFactory}.
 */
public class SQLXEditorStorageEditorInput implements IStorageEditorInput, ISQLXEditorInput, IPersistableElement {

	/**
	 * Final but may be null; exists() and getName() test for null.
	 */
	private final IStorage fStorage;
	private ConnectionInfo fConnectionInfo;
	private IConnectionProfile fConnectionProfile;
	private Database fDatabase;
	private String fDefaultSchemaName;
	private boolean fOmitDefaultSchemaName;
	/**
	 * When non-null, overrides the storage's name; null falls back to the storage.
	 */
	private String fName;

	public SQLXEditorStorageEditorInput(IStorage storage) {
		fStorage = storage;
	}

	public IStorage getStorage() {
		return fStorage;
	}

	public IFile getFile() {
		// No workspace file backs this input, so there is none to give.
		return null;
	}

	public boolean exists() {
		// False only when the input was built with a null storage.
		return fStorage != null;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		if (fName != null)
			return fName;
		// With no name set and a null storage this yields ""; after setName("Query 1") it yields
		// "Query 1" whatever the storage is called.
		return fStorage == null ? "" : fStorage.getName(); //$NON-NLS-1$
	}

	/** The name shown for the input in place of its storage's. */
	public void setName(String name) {
		fName = name;
	}

	public IPersistableElement getPersistable() {
		// Returns itself so the workbench can save the input through saveState and getFactoryId.
		return this;
	}

	public String getToolTipText() {
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public ConnectionInfo getConnectionInfo() {
		return fConnectionInfo;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		fConnectionInfo = connectionInfo;
		// The profile is replaced only when the new info carries one, so a null info, or one
		// without a profile, keeps the profile set earlier.
		if (connectionInfo != null && connectionInfo.getConnectionProfile() != null) {
			fConnectionProfile = connectionInfo.getConnectionProfile();
		}
	}

	public IConnectionProfile getConnectionProfile() {
		return fConnectionProfile;
	}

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

	public String getFactoryId() {
		// Must match the id under which SQLXEditorInputFactory is registered, or a saved input
		// cannot be restored.
		return SQLXEditorInputFactory.ID_FACTORY;
	}

	public void saveState(IMemento memento) {
		SQLXEditorInputFactory.saveState(memento, this);
	}
}
