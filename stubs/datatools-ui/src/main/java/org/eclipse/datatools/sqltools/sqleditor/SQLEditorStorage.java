// Stands in for the data tools SQL editor's SQLEditorStorage (sqltools.sqleditor): SQL text kept in
// memory under a name, the storage of an editor input with no file.
package org.eclipse.datatools.sqltools.sqleditor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;

public class SQLEditorStorage implements IStorage {

	private final String name;
	private String contents;

	public SQLEditorStorage(String name, String contents) {
		this.name = name;
		this.contents = contents == null ? "" : contents; //$NON-NLS-1$
	}

	public InputStream getContents() {
		return new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8));
	}

	public void setContents(String contents) {
		this.contents = contents == null ? "" : contents; //$NON-NLS-1$
	}

	public IPath getFullPath() {
		return null;
	}

	public String getName() {
		return name;
	}

	public boolean isReadOnly() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
