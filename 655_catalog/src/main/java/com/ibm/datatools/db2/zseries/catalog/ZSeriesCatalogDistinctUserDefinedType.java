package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesDistinctUserDefinedTypeImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A z/OS distinct type read from SYSIBM.SYSDATATYPES; its source type is a predefined type of the
 * database definition.
 */
public class ZSeriesCatalogDistinctUserDefinedType extends ZSeriesDistinctUserDefinedTypeImpl implements ICatalogObject {

	private String sourceType;

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/** The name of the source type (SOURCETYPE). */
	public String getSourceType() {
		return sourceType;
	}

	void setSource(String typeName, int length, int scale) {
		sourceType = typeName;
		try {
			DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
			PredefinedDataType type = definition == null ? null : ZSeriesCatalogTable.getDataType(definition, typeName, length, scale);
			if (type != null)
				setPredefinedRepresentation(type);
		} catch (RuntimeException e) {
			// no definitions outside the workbench: the type keeps only its source type's name
		}
	}
}
