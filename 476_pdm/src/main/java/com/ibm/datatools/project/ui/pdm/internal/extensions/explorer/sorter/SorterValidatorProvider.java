/*
 * Supplies ordering rules for explorer elements: isNotValid flags pairs of SQL objects whose
 * containers are both tables, shouldCompare picks folder pairs that get a fixed order, and
 * compareTo gives that order. The containment service is looked up once, in the constructor, and
 * isNotValid uses it to find each object's container.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.sorter;

import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.IScriptFolder;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ISorterValidatorProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class SorterValidatorProvider implements ISorterValidatorProvider {

    private ContainmentService containment;

    public SorterValidatorProvider() {
        containment = RDBCorePlugin.getDefault().getContainmentService();
    }
    
    /**
     * Elements that are both contained in tables are not sorted.
     */
    public boolean isNotValid(Object element1, Object element2) {
        // Any pair where either element is not an SQLObject is never flagged.
        if (element1 instanceof SQLObject && element2 instanceof SQLObject) {
            // Only the container's type is checked, so columns of two different tables are flagged
            // just like columns of one table.
            if (containment.getContainer((SQLObject)element1) instanceof Table && 
                    containment.getContainer((SQLObject)element2) instanceof Table) {
                return true;
            }            
            else {
                return false;
            }
        } 
        else {
            return false;
        }
        
    }

    /**
     * Compare when a misc folder is involved, or a script folder meets a non-model folder.
     */
    public boolean shouldCompare(Object element1, Object element2) {
        if (element1 instanceof IMiscFolder || element2 instanceof IMiscFolder)
            return true;
        
        // A script folder beside anything but a model folder, even another script folder, is
        // compared.
        if (!(element1 instanceof IModelFolder) && (element2 instanceof IScriptFolder))
            return true;
     
        if (!(element2 instanceof IModelFolder) && (element1 instanceof IScriptFolder))
            return true;
        
        return false;
        
    }

    public int compareTo(Object element1, Object element2) {
        // Script folders come first: a script folder as element1 gives -1, and one only as
        // element2 gives 1.
        if (element1 instanceof IScriptFolder || element2 instanceof IScriptFolder) {
            if (element1 instanceof IScriptFolder)
                return -1;
            if (element2 instanceof IScriptFolder)
                return 1;
        }
        // Otherwise a misc folder as element1 sorts after (1), and every other case gives -1, even
        // when element2 is the misc folder.
        if (element1 instanceof IMiscFolder)
            return 1;
        else
            return -1;
    }

}
