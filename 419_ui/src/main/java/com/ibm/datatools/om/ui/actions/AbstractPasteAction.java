/*
 * Base paste action for the object management paste wizard. It decides whether pasting onto a
 * target may be enabled, and records the source and target connections and the selected source
 * objects in the static OMConnectionUtil store. It also routes navigation between the tabs options
 * page and the DDL generation page. canEnablePasteMenuItem or setSrcObjSelectionAndConnInfo must
 * capture the source selection before setUsrSelectedObjects and selectionInfo can use it.
 */
package com.ibm.datatools.om.ui.actions;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.tabs.AbstractTabsWizardPage;
import com.ibm.datatools.om.ui.tabs.AbstractWizardPage;
import com.ibm.datatools.om.ui.tabs.DDLGenerateWizardPage;
import com.ibm.datatools.om.ui.tabs.DSETabsWizardPage;
import com.ibm.datatools.om.ui.tabs.OptimTabsWizardPage;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.dbtools.om.common.ui.dialog.PasteDeploymentWizardPage;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteIntoEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractPasteAction implements IPasteIntoEditor {
		
	/**
	 * Shared zero-length array stored as the user selection whenever the copied items are not all
	 * SQL objects.
	 */
	static final SQLObject[] EMPTY_OBJECTS = new SQLObject[0];
	
	protected IStructuredSelection usrStructuredSelection = null;
	protected AbstractTabsWizardPage currentWizPg = null;
	protected DDLGenerateWizardPage ddlGenWizPg = null;
	protected OMController omControllerFactory;
	protected OMOptionsInfo omOptionsInfo;
	protected Display display;
	protected boolean isStateChanged;
	protected List<String[]> ddlStmts;
	protected SQLObject[] targetSQLObjects;
	protected boolean deployStatus=true;
	
	protected AbstractPasteAction() {
	}
	
	public void init(){
		
	}
	
	/**
	 * Validation for Pasting the deployment wizard
	 */
	public boolean canEnablePasteMenuItem(SQLObject targetSQLObject) {
		ConnectionInfo targetConn, sourceConn;
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		Object srcSQLObjects = transfer.getSelection();
		// When the local transfer holds no structured selection, the selection captured by an
		// earlier call is kept and checked again.
		if (srcSQLObjects instanceof IStructuredSelection) {
			usrStructuredSelection = (IStructuredSelection) srcSQLObjects;

			// Set user selection to OMConnectionUtil.
			OMConnectionUtil.setUsrStructuredSelection(usrStructuredSelection);
		}
		
		if (usrStructuredSelection != null) {

			// Enabling needs both ends to resolve to a connection; either lookup returning null
			// disables the item before any vendor or validity check runs.
			if ((sourceConn = OMConnectionUtil.getConnectionInfoFromSelection(usrStructuredSelection)) == null) {
				return false;
			} else {
				OMConnectionUtil.setSourceConnectionInfo(sourceConn);
			}

			if ((targetConn = OMConnectionUtil.getConnectionInfoFromSQLObject(targetSQLObject)) == null) {
				return false;
			} else {
				OMConnectionUtil.setTargetConnectionInfo(targetConn);
			}

			OMConnectionUtil.setVendorAndVersionInfo(sourceConn, targetConn);
			
			if(OMConnectionUtil.isValid(usrStructuredSelection, targetSQLObject)){
				omControllerFactory = OMController.getInstance();
				// Even a valid pair is disabled whenever the deployment instance's group deploy
				// job check returns true.
				if(omControllerFactory.getDeploymentInstance().checkGroupDeployJobStatus()){
					return false;
				}else{
					return true;				
				}
			}
		}
		return false;
	}
	
	public boolean isPasteValid(ArrayList<WizardPage> wizardPageArrayLst) {

		return true;
	}
	
	public WizardPage getNextPage(ArrayList<WizardPage> wPG, IWizardPage wizardPage, IStructuredSelection currentSelection) {
	
		WizardPage nextPage = null;
		AbstractTabsWizardPage currPage = null;
		DDLGenerateWizardPage ddlGenWizPg = null;
	
	 	// Scans every page; a later tabs page or DDL page overwrites an earlier match, and the
	 	// continue keeps a tabs page from being tested as a DDL page.
	 	for (WizardPage wizPg : wPG) { 			
 			if (wizPg instanceof DSETabsWizardPage) {
 				currPage = (DSETabsWizardPage)wizPg;  
 				continue;
 			}else if (wizPg instanceof OptimTabsWizardPage){
 				currPage = (OptimTabsWizardPage)wizPg; 
 				continue;
 			} 			
 			if (wizPg instanceof DDLGenerateWizardPage) {
				ddlGenWizPg = (DDLGenerateWizardPage)wizPg;					
			}		
 		}
	 	
		// When the DDL page is current, the tabs page's changed flag is reset to false.
		if(ddlGenWizPg.isCurrPage()){			    			    		
			((AbstractTabsWizardPage)currPage).setStateChanged(false);	
		}
			
		
		// When the tabs page is current, its changed flag is copied to the DDL page before the
		// next page is chosen.
		if(currPage.isCurrPage()){
						
			ddlGenWizPg.setStateChange(currPage.getStateChanged());
		}
					
						
		// The deployment page leads to the tabs page, either tabs page leads to the DDL page, and
		// any other page gets null, meaning there is no next page.
		if (wizardPage instanceof PasteDeploymentWizardPage && currPage!=null) { 					
			nextPage =  (WizardPage)currPage;
		}else if (wizardPage instanceof DSETabsWizardPage) {
    		nextPage = (WizardPage)ddlGenWizPg;
		}else if (wizardPage instanceof OptimTabsWizardPage) {
    		nextPage = (WizardPage)ddlGenWizPg;
    	}		
    	return nextPage;
	}   
	
	public boolean canFinish(ArrayList<WizardPage> wizardPageArrayLst) {
		boolean canFin = false;
		
		// Only the first tabs page's options are used for the limit check; the DDL page found is
		// stored in the ddlGenWizPg field, unlike getNextPage, where it is a local.
		OMOptionsInfo omOptionsInfo = null;
			for(WizardPage wizPg : wizardPageArrayLst) {  
			    		
	    		if (wizPg instanceof DDLGenerateWizardPage) {
					ddlGenWizPg = (DDLGenerateWizardPage)wizPg;	
					
				} else if (omOptionsInfo == null && wizPg instanceof AbstractTabsWizardPage) {
					omOptionsInfo = ((AbstractWizardPage)wizPg).getOmOptInfo();
				}		
	    	}
	  	
			//can finish when the DDL page is complete and the object limit is not exceeded
			if (ddlGenWizPg.isPageComplete()) {
			
	    		// Finishing needs the DDL page to be complete and the object count to be within
	    		// the limit that OMUtil checks against these options.
	    		if(!OMUtil.isExceedObjectLimit(omOptionsInfo))
					canFin =  true;								
			}
    	
    	return canFin;
	} 
	
	
	public WizardPage getPreviousPage(ArrayList<WizardPage> wPG, WizardPage page) { 

		return page;
	} 

	public WizardPage getStartingPage(ArrayList<WizardPage> wPG, IWizardPage wizardPage , IStructuredSelection currentSelection){
		return null;
	}
	
	public void performCancel(ISelection selection, ArrayList<WizardPage> wizardPageArray) {
		
	}
	
	public void selectionInfo(PasteWizard parent, ISelection selection){
		
		// The selection and connections are captured first and the selected objects are derived
		// from them; vendor and version info is then taken from the stored source and target
		// connections.
		setSrcObjSelectionAndConnInfo(selection);
		setUsrSelectedObjects(usrStructuredSelection);
		
		OMConnectionUtil.setVendorAndVersionInfo(
				OMConnectionUtil.getSourceConnectionInfo(),
				OMConnectionUtil.getTargetConnectionInfo());
		
		MessageLogger.initialize();
	}
	
	/**
	 * Helper method that sets the source object selections and connection info
	 * for user selection from Copy into OMConnectionUtility.
	 * 
	 * @param selection
	 */
	public void setSrcObjSelectionAndConnInfo(ISelection selection) {
		// The clipboard is read only when no selection has been captured yet, for example by
		// canEnablePasteMenuItem; otherwise the stored selection and connections stand.
		if (usrStructuredSelection == null) {

			Clipboard cb = new Clipboard(Display.getCurrent());

			LocalSelectionTransfer transfer = LocalSelectionTransfer
					.getTransfer();
			Object sqlObjects = cb.getContents(transfer);
			if (sqlObjects instanceof IStructuredSelection) {
				usrStructuredSelection = (IStructuredSelection) sqlObjects;
				
				OMConnectionUtil.setUsrStructuredSelection(usrStructuredSelection);
				OMConnectionUtil.setSourceConnectionInfo(OMConnectionUtil
						.getConnectionInfoFromSelection(usrStructuredSelection));
				// The target connection comes from the paste-time selection, and the source
				// connection from the copied objects.
				OMConnectionUtil.setTargetConnectionInfo(OMConnectionUtil
						.getConnectionInfoFromSelection(selection));
				
			}
			// The clipboard holds a native resource and is disposed whether or not it held a
			// structured selection.
			cb.dispose();
		}	
		
	}
	
	public void setUsrSelectedObjects(IStructuredSelection srcStructSelection){
		
		if(srcStructSelection != null){
			// All or nothing: if any item is not an SQLObject, for example three tables plus one
			// other item, the stored selection becomes the empty array.
			for(Iterator<?> iter = srcStructSelection.iterator(); iter.hasNext(); ){
				Object object = iter.next();
				if(!(object instanceof SQLObject)){
					OMConnectionUtil.setUsrSelObjects(EMPTY_OBJECTS);
					return;
				}
			}
			// Every item passed the check, so the list converts to an array sized to the
			// selection; a null selection leaves the stored objects unchanged.
			SQLObject[] sqlObjects = (SQLObject[]) srcStructSelection.toList().toArray(new SQLObject[srcStructSelection.size()]);
			OMConnectionUtil.setUsrSelObjects(sqlObjects);
		}
	}
	
}
