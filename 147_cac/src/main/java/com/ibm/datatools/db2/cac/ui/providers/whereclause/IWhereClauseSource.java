package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Vector;

/**
 * The page a table mapping wizard shows before its where clause page: it holds the columns mapped
 * from the copybook (and those with level 88 values), the new table's name and its schema.
 */
public interface IWhereClauseSource {

	boolean isCopybookSelectionChanged();

	Vector getColumns();

	Vector getSelectedColsWith88Elements();

	String getTableName();

	CACSchema getSchema();
}
