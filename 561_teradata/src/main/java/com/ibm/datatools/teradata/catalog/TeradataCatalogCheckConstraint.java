package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.impl.CheckConstraintImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A column or table level check constraint read from the Teradata catalog; its search condition comes from the constraint text through the DDL parser.
 */
public class TeradataCatalogCheckConstraint extends CheckConstraintImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(this);
	}

	/** The column of a column level check constraint; null for a table level one. */
	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	private Column column;
}
