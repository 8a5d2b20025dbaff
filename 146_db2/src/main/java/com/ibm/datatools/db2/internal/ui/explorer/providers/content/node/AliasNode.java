/*
 * Represents the folder of DB2 aliases under a schema in the explorer tree. It supplies the group
 * ID, a filter name built from the parent schema's name, and one create action with its icon,
 * label and model type. To find its connection, it first climbs through virtual-node parents to
 * the nearest SQL model object. It then climbs through the containment service to the enclosing
 * Database and asks the connection registry for that database's connection.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.node.IAliasNode;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The Class AliasNode.
 */
public class AliasNode extends VirtualNode implements IAliasNode, IFilterNode, IVirtualCreationNode
{
	
	/**
	 * Instantiates a new alias node.
	 * 
	 * @param schema
	 *            the schema
	 * @param name
	 *            the name
	 * @param parent
	 *            the parent
	 */
	public AliasNode(String schema, String name, Object parent )
	{
		// The local superclass takes the parent first, so the arguments are reordered from this
		// constructor's (schema, name, parent) order.
		super(parent, schema, name);
	}

	 /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode
	 * #getGroupID()
	 */
	@Override
	public String getGroupID()
	{
		return "core.db2.DB2Alias"; //$NON-NLS-1$
	}

    public String getFilterName() 
    {
        Schema schema = ((Schema)getParent());
        // The parent must be a Schema or the cast above fails; for a schema named SALES the result
        // is SALES::DatatoolsAliasFilterPredicate.
        String name = schema.getName() + "::" + "DatatoolsAliasFilterPredicate";//$NON-NLS-1$ //$NON-NLS-2$
        return name;
    }

	/**
	 * Each of the three create arrays holds one entry, so index 0 of the icon, the label and the
	 * EClass describe the same create action.
	 */
	@Override
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] {ImageDescription.getAliasDescriptor() };
	}

	@Override
	public String[] getCreateLabel() {		
		return new String[] {ResourceLoader.SCHEMA_MANAGEMENT_CREATE_ALIAS};
	}

	@Override
	public EClass[] getCreateType() {
		return new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Alias()};
	}

	@Override
	public boolean shouldDisplayCreate() {
		return true;
	}

	@Override
	public ConnectionInfo getParentConnection() {
		// The database comes from the two-stage walk in getDatabase; this method only looks it up
		// in the connection registry.
		return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(getDatabase());
    }


	/**
	 * Returns null when the walk runs out of containers before reaching a Database, and also when
	 * no SQL object ancestor exists.
	 */
	protected Database getDatabase() {
		ContainmentService containmentService =  RDBCorePlugin.getDefault().getContainmentService();
		SQLObject obj = getParentSQLObject();	
		while( obj != null && !(obj instanceof Database)) 
		{
			Object container = containmentService.getContainer(obj);
			// Each container is cast to SQLObject, so every object between the start and the
			// Database must be one.
			obj = (SQLObject) container;
			if (obj instanceof Database) break;
		}
		return obj instanceof Database ? (Database) obj : null;	
	}
	

	/**
	 * Starts at this node and follows getParent, casting each non-SQL object to IVirtualNode, so
	 * the chain must be virtual nodes up to the first SQLObject; an alias folder directly under
	 * its Schema reaches it in one step.
	 */
	protected SQLObject getParentSQLObject() 
	{
		Object obj = this;
		while( obj != null && !(obj instanceof SQLObject) )
		{
			IVirtualNode vn = (IVirtualNode)obj;
			Object object = vn.getParent();
			obj = object;
			if (object instanceof SQLObject)
				break;
		}
		// A null parent ends the loop and yields null.
		return obj instanceof SQLObject ? (SQLObject)obj : null;
	}    
}
