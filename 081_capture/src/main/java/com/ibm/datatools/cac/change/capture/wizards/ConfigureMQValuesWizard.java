/*
 * Single-page wizard that applies MQ values to a catalog database through ConfigureMQValuesPage.
 * performFinish wraps the page's configureMQValues call in a WorkspaceModifyOperation run by the
 * wizard container. On success it refreshes the database in the server explorer, and it returns
 * the same flag, so the dialog stays open when configuration fails. Exceptions inside or outside
 * the operation are logged, leaving finished at its previous value.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.ClassicConstants;
import com.ibm.datatools.cac.change.capture.internal.ui.util.Messages;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.change.capture.ui.ClassicRepPlugin;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;

public class ConfigureMQValuesWizard extends Wizard {
	CACCatalogDatabase database=null;
	ConfigureMQValuesPage page1=null;
	/**
	 * Set inside the operation and read after it returns; it is never reset between attempts.
	 */
	boolean finished = false;
	
	/**
	 * Leaves database null and sets no title or image, so addPages would give the page a null
	 * database.
	 */
	public ConfigureMQValuesWizard(){
		super();
	}

	public ConfigureMQValuesWizard(CACCatalogDatabase cacCatalogDB){
		super();		
		database=cacCatalogDB;	
		setWindowTitle(Messages.ConfigureMQValuesWizard_0);
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("create_queue.gif"));
		// Gives the container a progress monitor, which the operation below receives.
		setNeedsProgressMonitor(true);
	}
	
	public void addPages(){
		page1 = new ConfigureMQValuesPage(database);
		addPage(page1);
	}
	
	public boolean performFinish() {
		WorkspaceModifyOperation op=new  WorkspaceModifyOperation() { 
			protected void execute(IProgressMonitor monitor){
				try{
					finished = page1.configureMQValues(monitor);
					// The refresh is skipped for a null database or a failed configuration.
					if(database!=null && finished){
						IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(database);
					}
				}catch(Exception e){
					ClassicRepPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);				
				}finally{
					monitor.done();
				}
			}
		};
			
		try{
			// fork=false runs the operation on the UI thread, so finished is set before the return
			// below; cancelable=false offers no cancel.
			getContainer().run(false,false,op);			
		}catch(Exception e){
			ClassicRepPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);				
		}
		return finished;
	}

	public void createPageControls(Composite pageContainer) { 
		super.createPageControls(pageContainer);
		// Runs after the page controls exist, so each direct child of the shell gets the
		// config_wmq help ID.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), ClassicConstants.INFOPOP_CONFIG_WMQ_VALUES);
	} 

}
