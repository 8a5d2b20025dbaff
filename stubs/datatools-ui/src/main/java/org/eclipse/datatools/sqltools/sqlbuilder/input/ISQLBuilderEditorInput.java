// Stands in for the data tools SQL builder's ISQLBuilderEditorInput (sqltools.sqlbuilder): an input of
// the SQL builder, with the connection its statement is built against and its schema options.
package org.eclipse.datatools.sqltools.sqlbuilder.input;

import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.ui.IEditorInput;

public interface ISQLBuilderEditorInput extends IEditorInput {

	ISQLEditorConnectionInfo getConnectionInfo();

	void setConnectionInfo(ISQLEditorConnectionInfo connectionInfo);

	OmitSchemaInfo getOmitSchemaInfo();
}
