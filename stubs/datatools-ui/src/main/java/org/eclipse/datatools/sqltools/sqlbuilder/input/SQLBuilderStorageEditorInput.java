// Stands in for the data tools SQL builder's SQLBuilderStorageEditorInput (sqltools.sqlbuilder): SQL
// kept in a storage (no file) opened in the SQL builder, with its connection info, name and schema
// options.
package org.eclipse.datatools.sqltools.sqlbuilder.input;

import org.eclipse.core.resources.IStorage;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

public class SQLBuilderStorageEditorInput implements IStorageEditorInput, ISQLBuilderEditorInput {

	private final IStorage storage;
	private ISQLEditorConnectionInfo connectionInfo;
	private String name;
	private OmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();

	public SQLBuilderStorageEditorInput(IStorage storage) {
		this.storage = storage;
	}

	public IStorage getStorage() {
		return storage;
	}

	public ISQLEditorConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(ISQLEditorConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public OmitSchemaInfo getOmitSchemaInfo() {
		return omitSchemaInfo;
	}

	/** The schema options; null gives the default ones (the current schema kept). */
	public void setOmitSchemaInfo(OmitSchemaInfo omitSchemaInfo) {
		this.omitSchemaInfo = omitSchemaInfo == null ? new OmitSchemaInfo() : omitSchemaInfo;
	}

	public String getName() {
		return name != null ? name : storage.getName();
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
