// Stands in for the data tools table data editor's IExternalRunQuery (sqltools.data.ui, not served): a runner of
// Sample Contents contributed at org.eclipse.datatools.connectivity.sqm.core.ui.externalRunQuery, which
// SampleContentAction hands the table's query to instead of running it itself.
package org.eclipse.datatools.sqltools.internal.tabledataeditor;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface IExternalRunQuery {

	void init(String selectString, Connection connection, String profileName, Database database, String displayString);

	boolean runQuery();
}
