/*
 * Flat folder that lists PL/SQL packages from every schema. It does not implement CreateSupport
 * and builds no create node, so it supplies no create labels. It does supply an icon for the
 * create action, and it accepts only PLSQLPackage objects.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import org.eclipse.jface.resource.ImageDescriptor;

public class LUWPLSQLPackages extends FlatFolder {
     
    public LUWPLSQLPackages(Object parent){
    	// The two-argument super constructor is used, with no create node and no calls that set
    	// context flags.
    	super(parent,IAManager.FlatFolder_plsqlPackages);
    }
    
    protected void loadContents(ILoadManagerListener progress) {
        // Loads the schemas first, then the PL/SQL packages found in each schema.
        LoadManager.load(this,progress,new ChildrenLoader[]{LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaPLSQLPackages});
    }
  
   /**
     * Get the icons for the create actions
     * @return ImageDescriptor[]
     */
    public ImageDescriptor[] getCreateIcons() {
        // Returns one icon, looked up again on every call. The array has one entry, matching the
        // one create action.
        return new ImageDescriptor[] {
                IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/package.gif") };
    }
     
    public boolean canContainObjectType(Object obj) {
        // Only PLSQLPackage instances are accepted. Null yields false.
        if (obj instanceof PLSQLPackage){            
            return true;               
        }else {
            return false;
        }
    }  
    public static String copyright() { 
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
