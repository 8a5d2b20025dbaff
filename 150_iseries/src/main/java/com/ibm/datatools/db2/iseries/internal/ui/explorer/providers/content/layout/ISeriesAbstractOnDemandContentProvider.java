/*
 * Builds child nodes for the iSeries explorer. For a DB2 schema whose database vendor is the
 * iSeries vendor, it returns two folder nodes made by the shared virtual node factory. For those
 * folders it returns the schema's materialized query tables or its global variables, and for
 * anything else an empty array.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.impl.ISeriesServerExplorerContentProviderNav;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesGlobalVariableNode;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesMQTFolderNode;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesVirtualNodeServiceFactory;
import com.ibm.datatools.db2.iseries.ui.services.IISeriesServiceManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

/**
 * Builds child nodes on demand for iSeries explorer objects: the materialized query tables and
 * global variables folders of an iSeries schema, and the objects of the schema in each folder.
 */
public class ISeriesAbstractOnDemandContentProvider implements IISeriesLayoutProvider {

	/**
	 * Compared exactly with the database's vendor, so a schema of any other vendor gets no iSeries
	 * folders.
	 */
	private static final String ISERIES = "DB2 UDB iSeries"; //$NON-NLS-1$

	private static final String MQT = ResourceLoader.DATATOOLS_DB2_ISERIES_EXPLORER_MQT;

	private static final String GLOBAL_VARIABLES = ResourceLoader.DATATOOLS_DB2_ISERIES_EXPLORER_GLOBAL_VARIABLES;

	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Looked up once, when the class is initialised, from the service manager and shared by all
	 * instances.
	 */
	protected static final IISeriesVirtualNodeServiceFactory virtualNodeFactory =
			IISeriesServiceManager.INSTANCE.getVirtualNodeServiceFactory();

	protected ISeriesServerExplorerContentProviderNav contentProvider;

	/**
	 * Protected, so instances are made through subclasses that pass the content provider on.
	 */
	protected ISeriesAbstractOnDemandContentProvider(ISeriesServerExplorerContentProviderNav provider) {
		contentProvider = provider;
	}

	public Object[] getChildren(Object parent) {
		// A DB2 schema without a database, or of another vendor, falls through to the empty array.
		if (parent instanceof DB2Schema) {
			Database database = ModelHelper.getDatabase((DB2Schema)parent);
			if (database != null && ISERIES.equals(database.getVendor())) {
				// Each folder uses the same resource text as key and label, and the schema as
				// parent.
				return new Object[] {
						virtualNodeFactory.makeMQTFolderNode(MQT, MQT, parent),
						virtualNodeFactory.makeGlobalVariableFolder(GLOBAL_VARIABLES, GLOBAL_VARIABLES, parent) };
			}
		}
		else if (parent instanceof IISeriesMQTFolderNode) {
			List tables = new ArrayList();
			// The folder's parent is cast to DB2Schema, which holds for folders made above with a
			// schema as parent.
			for (Iterator it = ((DB2Schema)((IISeriesMQTFolderNode)parent).getParent()).getTables().iterator(); it.hasNext();) {
				Table table = (Table)it.next();
				// Only materialized query tables are kept, so ordinary tables and views of the
				// schema are left out of this folder.
				if (table instanceof DB2MaterializedQueryTable) {
					tables.add(table);
				}
			}
			return tables.toArray();
		}
		else if (parent instanceof IISeriesGlobalVariableNode) {
			// Global variables come straight from the schema, in the schema's order.
			return ((DB2Schema)((IISeriesGlobalVariableNode)parent).getParent()).getGlobalVariables().toArray();
		}
		return EMPTY_ELEMENT_ARRAY;
	}
}
