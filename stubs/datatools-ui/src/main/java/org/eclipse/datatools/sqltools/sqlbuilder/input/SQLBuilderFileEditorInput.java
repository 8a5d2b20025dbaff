// Stands in for the data tools SQL builder's SQLBuilderFileEditorInput (sqltools.sqlbuilder): an SQL
// file opened in the SQL builder; until a connection is set its connection info names no profile.
package org.eclipse.datatools.sqltools.sqlbuilder.input;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.ui.part.FileEditorInput;

public class SQLBuilderFileEditorInput extends FileEditorInput implements ISQLBuilderEditorInput {

	private ISQLEditorConnectionInfo connectionInfo = new SQLBuilderConnectionInfo((IConnectionProfile) null);
	private final OmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();

	public SQLBuilderFileEditorInput(IFile file) {
		super(file);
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
}
