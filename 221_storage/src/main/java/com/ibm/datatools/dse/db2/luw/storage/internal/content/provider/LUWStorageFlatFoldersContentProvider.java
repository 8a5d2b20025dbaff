package com.ibm.datatools.dse.db2.luw.storage.internal.content.provider;

import com.ibm.datatools.dse.db2.luw.storage.Copyright;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.BufferPools;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.PartitionGroups;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.TableSpaces;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the buffer pool, partition group and table space folders under a Database, and only in
 * flat mode.
 */
public class LUWStorageFlatFoldersContentProvider implements ITreeContentProvider
{

    /**
     * 
     * @return String
     */
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

    public static boolean isFlat()
    {
    	// Delegates to the object list's flat folders provider so both follow one flat setting.
    	return FlatFoldersContentProvider.isFlat();
    }
    
    public void dispose()
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     * java.lang.Object, java.lang.Object)
     */
    public void inputChanged( Viewer p_arg0, Object p_arg1, Object p_arg2 )
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object ob)
    {
        if (!isFlat())
        {
            // Outside flat mode nothing is contributed; the result is null rather than an empty
            // array.
            return null;
        }
        // any kind of 'factory' could be used here to manufacture the classes
        // that represent the catalog objects
        if (ob instanceof Database)
        {
            // New folder instances are built on every call, always in this order.
            return new Object[] {
                    new BufferPools(ob), new PartitionGroups(ob), new TableSpaces(ob) };
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements( Object inputElement )
    {
        // Top-level elements follow the same rules as children.
        return getChildren( inputElement );
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent( Object element )
    {
        if (element instanceof FlatFolder)
        {
            // a folder's parent is its database (it answered whether it has children, a Boolean, before)
            return ((FlatFolder) element).getParent();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren( Object element )
    {
        if (element instanceof FlatFolder)
        {
            // Only flat folders can report children; any other element reports none.
            return ((FlatFolder) element).hasChildren();
        }
        return false;
    }
}
