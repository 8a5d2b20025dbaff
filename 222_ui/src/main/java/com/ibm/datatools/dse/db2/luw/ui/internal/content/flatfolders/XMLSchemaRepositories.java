/*
 * Narrows the inherited XMLSchemas folder to DB2XMLSchema objects. The constructor passes only the
 * parent up. loadContents loads database schemas and then the XML schemas of those schemas.
 * getCreateIcons supplies one image descriptor for the create action. canContainObjectType decides
 * membership by type alone.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.jface.resource.ImageDescriptor;

public class XMLSchemaRepositories extends XMLSchemas {

    public XMLSchemaRepositories(Object parent) {
        super(parent);
    }
    
    protected void loadContents(ILoadManagerListener mgrListener) {        
           // The array lists database schemas before schema XML schemas.
           LoadManager.load(this, mgrListener, new ChildrenLoader[] {LoadUtility.loadDbSchemas, DB2LoadUtility.loadSchemaXMLSchemas});
    }
    
    public ImageDescriptor[] getCreateIcons() {
        // Returns a one-element array whose single descriptor comes from an icon path inside this
        // plugin, resolved through IconManager.
        return new ImageDescriptor[] {
                IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/xmlschema.gif")}; //$NON-NLS-1$
    }
	
	public boolean canContainObjectType(Object obj) {
		// Null and other types give false.
		return obj instanceof DB2XMLSchema;
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
