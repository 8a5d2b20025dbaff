/*
 * Plug-in lifecycle class that registers five filter entries with FilterHelper when the class
 * loads, each pairing a localized dialog label, a predicate key string and a folder class. Each
 * instance builds one object-list content provider as a field. start publishes the instance
 * through the static field that getDefault reads. stop clears both that field and the provider
 * before the superclass shuts down. getDefault returns null before start and after stop, and
 * getLuwObjectListContentProvider returns null after stop.
 */
package com.ibm.datatools.dse.db2.luw.ui;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Aliases;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Nicknames;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.XMLSchemaRepositories;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.luw.ui.internal.listview.LUWObjectListContentProvider;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterHelper;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
* The activator class controls the plug-in life cycle
*/
public class Activator extends AbstractUIPlugin
{
    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.datatools.dse.db2.luw.ui";

    // The shared instance
    private static Activator plugin;
    
    static {
    	// The static block runs once, when the class is first initialized, so these entries exist
    	// before any instance is built or started; the UDT entry below uses a folder class from a
    	// different package from the other four.
    	FilterHelper.addFilterInfo(
    			IAManager.FilterDialog_filterDialogAlias, 
		    	"DatatoolsAliasFilterPredicate", 
		    	Aliases.class
		    ); 

     	FilterHelper.addFilterInfo(
     			IAManager.FilterDialog_filterDialogUDT, 
     			"DatatoolsUDTFilterPredicate", 
     			UserDefinedTypes.class 
 		    );
     	
     	FilterHelper.addFilterInfo(
     			IAManager.FilterDialog_filterDialogNickname, 
     			"DatatoolsNicknameFilterPredicate", 
     			Nicknames.class 
 		    );
     	
     	FilterHelper.addFilterInfo(
     			IAManager.FilterDialog_filterDialogMQT, 
     			"DatatoolsMQTFilterPredicate", 
     			MaterializedQueryTables.class 
 		    ); 

     	FilterHelper.addFilterInfo(
     			IAManager.FilterDialog_filterDialogXMLSchema, 
       			"DatatoolsXMLSchemasFilterPredicate", 
     			XMLSchemaRepositories.class 
 		    );
    }

    /**
     * Get the copyright
     * @return String Get copyright
     */
 	public static String copyright()
 	{
 		return "Licensed Materials - Property of Sample Vendor " + //$NON-NLS-1$
 			   "5724-X85" + //$NON-NLS-1$
 			   (char)169 +
 			   " Copyright Sample Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
 			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
 			   "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
 	}
    
	/**
	 * Constructor
	 */
	public Activator() 
    {
	}

	/**
	 * Built by the field initializer when the instance is constructed, so it is already available
	 * before start runs.
	 */
	private LUWObjectListContentProvider luwObjListContentProvider = 
	    new LUWObjectListContentProvider();
	        
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception 
    {
		// The superclass start must finish before the instance is published, so getDefault keeps
		// returning null until then.
		super.start(context);
		plugin = this;
	}

    /**
     * Returns the same provider for the life of the instance, until stop clears it.
     */
    public LUWObjectListContentProvider getLuwObjectListContentProvider() {
        return luwObjListContentProvider;
    }
    /*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception 
    {
		// Both references are dropped before super.stop, so neither getter exposes this instance
		// while the superclass is shutting down.
		luwObjListContentProvider = null;
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() 
    {
		return plugin;
	}

}
