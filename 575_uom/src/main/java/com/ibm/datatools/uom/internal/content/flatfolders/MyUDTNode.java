package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDTNode;

/**
 * This class derives from {@link UDTNode} and decides which kinds of user
 * defined types can be created from the database definition of this node.
 */
class MyUDTNode extends UDTNode
{

    /**
     * Class constructor.
     * 
     * @param parent
     *            The parent folder
     */
    public MyUDTNode(FlatFolder parent)
    {
        // The creation node borrows the nearest non-folder ancestor as its parent, so database
        // lookups resolve against a real object and not a flat folder. Empty name and label are
        // passed because this node only decides which types can be created.
        super( "", "", parent.getNonFolderParent() ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Look up the database definition of this node.
     */
    private DatabaseDefinition getDatabaseDefinition()
    {
        // May return null. Every caller below checks for null and reports "not supported" in that
        // case.
        return ObjectListUtility.getDatabaseDefinition( this );
    }

    /**
     * Return whether array types can be created.
     */
    protected boolean isArrayTypeSupported()
    {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        // All three conditions must hold. A null definition short-circuits to false before any
        // other call is made.
        if (dbdef != null && isCreateRowTypeSupported( dbdef ) && dbdef.supportsArrayDataType())
            return true;
        return false;
    }

    /**
     * Return whether distinct types can be created.
     */
    protected boolean isDistinctTypeSupported()
    {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        // Distinct types need only the create check, with no separate data type flag.
        if (dbdef != null && isCreateDistinctTypeSupported( dbdef ))
            return true;
        return false;
    }

    /**
     * Return whether row types can be created.
     */
    protected boolean isRowTypeSupported()
    {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        // Row types need both the create permission and the definition's row data type flag.
        if (dbdef != null && isCreateRowTypeSupported( dbdef ) && dbdef.supportsRowDataType())
            return true;
        return false;
    }

    /**
     * Return whether structured user defined types are supported.
     */
    protected boolean isStructuredUserDefinedTypeSupported()
    {
        DatabaseDefinition dbdef = getDatabaseDefinition();
        // Unlike the other checks, this one consults only the definition flag.
        if (dbdef != null && dbdef.supportsStructuredUserDefinedType())
            return true;
        return false;
    }
}
