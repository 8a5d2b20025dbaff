/*
 * Represents the DB2 packages folder under a schema. It supplies the group ID, a filter name built
 * from the parent schema's name, and a create icon, label and model type for DB2 packages, while
 * keeping the create action hidden.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.node.IPackageNode;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The Class PackageNode.
 */
public class PackageNode extends VirtualNode implements IPackageNode, IFilterNode
{
    
    /**
     * Instantiates a new package node.
     * 
     * @param schema the schema
     * @param name the name
     * @param parent the parent
     */
    public PackageNode(String schema, String name, Object parent )
    {
        // The local superclass takes the parent first, so the arguments are reordered from this
        // constructor's order.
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
        return "core.db2.DB2Package"; //$NON-NLS-1$
    }

    @Override
    public ImageDescriptor[] getCreateImageDescriptor() {
        // Each create array holds one entry at index 0, and whether that action is shown is
        // decided separately by shouldDisplayCreate.
        return new ImageDescriptor[] {ImageDescription.getPackageDescriptor() };
    }

    @Override
    public String[] getCreateLabel() {      
        return new String[] {ResourceLoader.SCHEMA_MANAGEMENT_CREATE_PACKAGE};
    }

    @Override
    public EClass[] getCreateType() {
        return new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Package()};
    }

    @Override
    public boolean shouldDisplayCreate() {
        // Returning false keeps the package create action hidden in this folder, unlike the alias
        // folder, which returns true.
        return false;
    }

    public String getFilterName() 
    {
        Schema schema = ((Schema)getParent());
        // The parent must be a Schema; for schema PAYROLL the name is
        // PAYROLL::DatatoolsPackageFilterPredicate, differing from the alias folder's filter name
        // only in the suffix.
        String name = schema.getName() + "::" + "DatatoolsPackageFilterPredicate";//$NON-NLS-1$ //$NON-NLS-2$
        return name;
    }
}
