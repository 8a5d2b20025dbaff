/*
 * Defines the navigator folder that lists temporary tables. LoadManager fills it by loading the
 * database schemas first and then each schema's temporary tables, and only TemporaryTable objects
 * are accepted as children. The one-argument constructor supplies a localized folder label and a
 * blank LUWTemporaryTableFolderNode as the creation node. getCreateIcons gives the icon for the
 * create entry.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.LUWTemporaryTableFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWTemporaryTables extends FlatFolder {

	public LUWTemporaryTables(Object parent, String label,
			IVirtualCreationNode createnode) {
		super(parent, label, createnode);

	}

	/**
	 * 
	 * The default folder node is needed in order to put the custom icon onto
	 * the "create" child of the folder node.  
	 * 
	 * @param parent
	 */
	
	public LUWTemporaryTables(Object parent){
		 this(parent, IAManager.FlatFolder_temporary_tables,
    	            new LUWTemporaryTableFolderNode("", "", null)); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	
	/**
	 * Builds a new one-element array on each call, holding the temporary-table icon that
	 * IconManager resolves from a platform plugin URI.
	 */
	public ImageDescriptor[] getCreateIcons() {
		ImageDescriptor[] imageDescriptors = new ImageDescriptor[] { IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.db2.luw.ui/icons/temporaryTable.gif") }; //$NON-NLS-1$
		return imageDescriptors;
	}
	  /**
	   * The loaders are passed in order: database schemas first, then the temporary tables of each
	   * schema.
	   */
	  protected void loadContents(ILoadManagerListener progress)
	  {
	    LoadManager.load(this, progress, new ChildrenLoader[] { LoadUtility.loadDbSchemas, 
	      LUWLoadUtility.loadSchemaTempTables });
	  }

	  /**
	   * Returns true only for TemporaryTable instances; null fails instanceof and so yields false.
	   */
	  public boolean canContainObjectType(Object obj) {
		    if ((obj instanceof TemporaryTable)) {
		      return true;
		    }
		    return false;
		  }
	  
	

	  public static String copyright()
	  {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
	


}
