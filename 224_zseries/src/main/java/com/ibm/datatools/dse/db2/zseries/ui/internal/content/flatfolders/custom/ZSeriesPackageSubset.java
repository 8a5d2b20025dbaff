/*
 * Subset folder of packages that picks its package loader from the type of its first associated
 * object. A user-defined function, a procedure or a table each selects its own loader; a schema,
 * an empty or null list, or any other type uses the schema loader. Loading runs the
 * associated-object loader first and then the chosen one, and only ZSeriesPackage objects are
 * accepted as children.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.PackageNode;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogUserDefinedFunction;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

public class ZSeriesPackageSubset extends PseudoFlatFolder
{
    public ZSeriesPackageSubset(String label)
    {
        super(label, new PackageNode("","",null)); //$NON-NLS-1$ $NON-NLS-2$ 
    }

    protected void loadContents(ILoadManagerListener listener)
    {
    	// The schema loader is the default. It is kept when associatedObjects is null or empty, or
    	// when its first item matches none of the checks below.
    	ChildrenLoader childLoader = DB2LoadUtility.loadSchemaPackages;
    	if(associatedObjects!=null && associatedObjects.size()!=0 ){
    		// Only the first element decides. For example, a list that starts with a procedure
    		// uses loadProcedurePackages even if tables follow it.
    		if(associatedObjects.get(0) instanceof ZSeriesCatalogUserDefinedFunction)
    		{
    			childLoader = DB2LoadUtility.loadUDFPackages;
    		}
    		else if(associatedObjects.get(0) instanceof DB2Schema){
    			childLoader = DB2LoadUtility.loadSchemaPackages;
    		}
    		else if(associatedObjects.get(0) instanceof ZSeriesCatalogProcedure)
    		{
    			childLoader = DB2LoadUtility.loadProcedurePackages;
    		}
    		else if(associatedObjects.get(0) instanceof DB2Table)
    		{
    			childLoader = DB2LoadUtility.loadTablePackages;
    		}    		
    	}
    	
        // The associated SQL objects are loaded before the chosen package loader runs.
        LoadManager.load(this, listener, new ChildrenLoader[]
        { SubsetFolderLoadUtility.loadAssociatedSQLObjects, childLoader });
    }

    public boolean canContainObjectType(Object sqlObj)
    {
        // Null fails instanceof and returns false.
        if (sqlObj instanceof ZSeriesPackage)
        {
            return true;
        }
        return false;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

}
