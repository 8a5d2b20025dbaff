/*
 * For each selected DSWS folder, flushes the folder's cache and then deploys web services whose
 * metadata is dirty when auto deploy is on. A service folder checks its own auto deploy flag and
 * its own dirty state. A services folder checks its own flag once and then deploys each of its
 * children that is dirty.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IAction;

/**
 * Refreshes the selected DSWS folders:
 * <ul>
 *  	<li> flushes the cache of each selected folder.</li>
 *   	<li> redeploys dirty web services when auto deploy is enabled.</li>
 * </ul>
 */
public class RefreshAction extends AbstractDSWSAction {

	public void run(IAction action) {
		
		 // Each element returned is cast to AbstractDSWSFolder, so the multiple selection is
		 // filtered to that class.
		 Iterator i = getMultipleSelection(AbstractDSWSFolder.class).iterator();
		 while (i.hasNext()) {
			 AbstractDSWSFolder folder = (AbstractDSWSFolder)i.next();
			 run (folder);
		 }		
	}
	
	
	private void run(AbstractDSWSFolder folder) {
		
		// The cache is flushed for every folder type, whether or not a deploy follows.
		folder.flushCache();
		
		if (folder instanceof WebServiceFolder ) {
			WebServiceFolder webServiceFolder = (WebServiceFolder) folder;
			if( webServiceFolder.isAutoDeploy() && webServiceFolder.getMetadata().isDirty()) {
				DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(webServiceFolder );
				task.execute();
			}
		}
		else if (folder instanceof  WebServicesFolder ) {
			// Only the parent's auto deploy flag is consulted; a child's own flag is not checked
			// before deploying it.
			if (folder.isAutoDeploy()) { 
				List<WebServiceFolder> children = ((WebServicesFolder) folder).getChildren();				
			    
				Iterator i = children.iterator();
				while (i.hasNext()) {
					WebServiceFolder webServiceFolder = (WebServiceFolder) i.next();
					// Children whose metadata is not dirty are left alone; each dirty child gets
					// its own deploy task.
					if( webServiceFolder.getMetadata().isDirty()) {
						DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(webServiceFolder);
						task.execute();
					}
				}
			}
			
		}
	}
}
