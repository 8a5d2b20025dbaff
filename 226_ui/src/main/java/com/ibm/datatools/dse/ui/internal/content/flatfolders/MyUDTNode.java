package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDTNode;

/**
 * Visible only within this package; it serves as the create node for the user defined types
 * folder.
 */
class MyUDTNode extends UDTNode
{
    public MyUDTNode(FlatFolder parent)
        {
        // Empty name and id. The node sits under the folder's non-folder ancestor, so the database
        // definition is found from there.
        super("", "", parent.getNonFolderParent());
        }

    /* Seek the DatabaseDefinition for this node. */
    private DatabaseDefinition getDatabaseDefinition()
        {
        return ObjectListUtility.getDatabaseDefinition(this);
        }

    /* {@inheritDoc} */
    protected boolean isArrayTypeSupported()
        {
        // Each of these checks returns false when no database definition can be found.
        DatabaseDefinition dbdef = getDatabaseDefinition();
        if( dbdef != null && isCreateRowTypeSupported(dbdef) && dbdef.supportsArrayDataType())
            return true;
        return false;
        }

    /* {@inheritDoc} */
    protected boolean isDistinctTypeSupported()
        {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        if( dbdef != null && isCreateDistinctTypeSupported(dbdef) )
            return true;
        return false;
        }

    /* {@inheritDoc} */
    protected boolean isRowTypeSupported()
        {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        if( dbdef != null && isCreateRowTypeSupported(dbdef) && dbdef.supportsRowDataType())
            return true;
        return false;
        }

    /* {@inheritDoc} */
    protected boolean isStructuredUserDefinedTypeSupported()
        {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        // Unlike the other checks, this one needs only the definition's own support flag.
        if( dbdef != null && dbdef.supportsStructuredUserDefinedType())
            return true;
        return false;
        }

}
