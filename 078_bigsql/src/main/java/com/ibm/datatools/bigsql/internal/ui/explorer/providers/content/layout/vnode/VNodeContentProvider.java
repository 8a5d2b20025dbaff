/*
 * Supplies the children of Big SQL explorer nodes in two steps. For a schema whose database vendor
 * is Big SQL, getChildren returns one virtual folder node made through the shared virtual node
 * factory, with the schema as its parent. When that folder is expanded, getChildren casts its
 * parent back to a Schema and returns the schema's tables that are LUWBaseHadoopTable instances.
 * Any other parent gets an empty array.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.IOnDemandContentProvider;
import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.ui.explorer.virtual.ILUWHadoopTableFolderNode;
import com.ibm.datatools.bigsql.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.bigsql.ui.services.IServiceManager;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The children of the Big SQL explorer nodes: a Hadoop tables folder under each Big SQL schema,
 * and the schema's Hadoop and HBase tables in that folder.
 */
public class VNodeContentProvider implements IOnDemandContentProvider {

	private static final String HADOOP_TABLES = ResourceLoader.DATATOOLS_BIGSQL_EXPLORER_HADOOPTABLE;

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Resolved once from the service manager when the class loads and shared by all instances.
	 */
	protected static final IVirtualNodeServiceFactory virtualNodeFactory =
			IServiceManager.INSTANCE.getVirtualNodeServiceFactory();

	protected ServerExplorerContentProviderNav contentProvider;

	public VNodeContentProvider(ServerExplorerContentProviderNav contentProvider) {
		this.contentProvider = contentProvider;
	}

	public Object[] getChildren(Object parent) {
		if (parent instanceof Schema && DB2UIUtility.BIGSQL.equals(ModelHelper.getDatabase((Schema)parent).getVendor())) {
			// The same resource string serves as the folder's name and its display name.
			return new Object[] { virtualNodeFactory.makeLUWHadoopTableFolderNode(HADOOP_TABLES, HADOOP_TABLES, parent) };
		}
		if (parent instanceof ILUWHadoopTableFolderNode) {
			// The cast holds for folders made by the branch above, whose parent is the schema
			// itself.
			Schema schema = (Schema)((ILUWHadoopTableFolderNode)parent).getParent();
			List tables = new ArrayList();
			for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
				Object table = it.next();
				// Keeps only Hadoop-kind tables; the schema's other tables stay out of the folder.
				if (table instanceof LUWBaseHadoopTable) {
					tables.add(table);
				}
			}
			return tables.toArray();
		}
		// One shared empty array, so unrelated parents cost no allocation.
		return EMPTY_ELEMENT_ARRAY;
	}
}
