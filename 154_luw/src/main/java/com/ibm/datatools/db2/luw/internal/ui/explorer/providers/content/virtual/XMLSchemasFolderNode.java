/*
 * A folder node for XML schemas that also serves as a filter node. Its group ID is fixed, and its
 * filter name is derived from the name of the schema that is its parent.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class XMLSchemasFolderNode extends VirtualNode
     implements IXMLSchemasFolderNode, IFilterNode
{
   /**
     * constructor 
     */
    public XMLSchemasFolderNode ( Object parentObj, String id, String label)
    {
        super(parentObj, id, label);       
        
    }

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode#getGroupID()
	 */
	public String getGroupID()
	{
		return "core.db2.DB2XMLSchema";//$NON-NLS-1$
	}	

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode#getFilterName()
	 */
	public String getFilterName() {
		// The parent must be a Schema. Any other parent throws ClassCastException, and a null
		// parent throws NullPointerException. For schema SALES the result is
		// SALES::DatatoolsXMLSchemasFilterPredicate, so each schema gets its own filter.
		String schName = ((Schema)getParent()).getName();
		String filterID = schName + "::DatatoolsXMLSchemasFilterPredicate";//$NON-NLS-1$
		return filterID;
	}

}
