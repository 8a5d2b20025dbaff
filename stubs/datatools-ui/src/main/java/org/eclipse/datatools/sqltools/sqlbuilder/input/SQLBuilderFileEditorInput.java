// Stands in for the data tools SQL builder's SQLBuilderFileEditorInput (sqltools.sqlbuilder): an SQL
// file opened in the SQL builder; its connection is the profile set, kept as a property of the file (the one the SQL
// editor keeps a script's profile under), so the file opened again, or run, is on the same connection; until one is
// set its connection info names no profile.
package org.eclipse.datatools.sqltools.sqlbuilder.input;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.ui.part.FileEditorInput;

public class SQLBuilderFileEditorInput extends FileEditorInput implements ISQLBuilderEditorInput {

	private ISQLEditorConnectionInfo connectionInfo = new SQLBuilderConnectionInfo((IConnectionProfile) null);
	private final OmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();

	private static final QualifiedName CONNECTION = new QualifiedName("com.ibm.datatools.sqlxeditor", "ConnectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$

	public SQLBuilderFileEditorInput(IFile file) {
		super(file);
		try {
			String name = file.getPersistentProperty(CONNECTION);
			IConnectionProfile profile = name == null ? null : ProfileManager.getInstance().getProfileByName(name);
			if (profile != null) {
				connectionInfo = new SQLBuilderConnectionInfo(profile);
			}
		} catch (CoreException e) {
			// a file that cannot be read has no connection
		}
	}

	public ISQLEditorConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(ISQLEditorConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		try {
			getFile().setPersistentProperty(CONNECTION, profile == null ? null : profile.getName());
		} catch (CoreException e) {
			// a file that cannot be written keeps no connection
		}
	}

	public OmitSchemaInfo getOmitSchemaInfo() {
		return omitSchemaInfo;
	}
}
