/*
 * Base for wizard pages that host the option tabs. It holds the tab references and combines their
 * changed flags with the page's own. On the first showing of the page, it checks how many objects
 * are selected before counting objects and rows. Subclasses get listener wiring to the source
 * migration and data movement tabs.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.LimitExceededException;
import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.lib.OMWizardContext;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;

public abstract class AbstractTabsWizardPage extends AbstractWizardPage {
	
	protected OMOptions omGUIOptInfo;
		
	/**
	 * Starts true, so a new page reports itself as changed until setStateChanged(false) is called.
	 */
	private boolean isStateChange=true;
	
	protected AbstractTabsWizardPage(String pageName) {
		super(pageName);
	}
	
	public void setDmt(DataMovementTab dmt){
		this.dmt=dmt;
	}
	
	public void setEht(ErrorHandlingTab eht){
		this.eht=eht;
	}
	
	public void setTmt(TypeMappingTab tmt){
		this.tmt=tmt;
	}
	
	public void setSmt(SourceMigrationTab smt){
		this.smt=smt;
	}
	
	/**
	 * True when the source migration tab, this page or the type mapping tab has changed. setSmt
	 * and setTmt must have been called first.
	 */
	public boolean getStateChanged(){
		if(smt.isStateChange() ||isWizpgStateChange() ||tmt.isStateChange() )
			return true;
		else
			return false;
	}
	
	public void setStateChanged(boolean isStateChange){
		smt.setStateChange(isStateChange);
		tmt.setStateChange(isStateChange);
		setWizpgStateChange(isStateChange);
	}

	public boolean isWizpgStateChange() {
		return isStateChange;
	}

	public void setWizpgStateChange(boolean isStateChange) {
		this.isStateChange = isStateChange;
	}
	
	public boolean isCurrPage(){
		if(this.isCurrentPage())
			return true;
		else
			return false;
	}
	
	
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Runs only on the first showing. With 101 selected objects the hard limit path is taken,
		// and with 100 the count runs. If a LimitExceededException is thrown, the flag is not
		// cleared and the wizard is cancelled.
		if((visible==true) && isPgHasNeverDisplyd()){
			int objectCount=0;
			OMOptionsInfo optInfo=((AbstractTabsWizardPage)this).getOmOptInfo();
			
			objectCount=optInfo.getUsrSelObjects().length;
			
			try{
				
				if (100 < optInfo.getUsrSelObjects().length) {
					OMUtil.showObjectHardLimitExceed(objectCount, "");
					
				}
				
				else{
					this.countObjectsAndRows();
				}
				
				setPgHasNeverDisplyd(false);
			}
			catch(LimitExceededException e){
				OMWizardContext.pressCancelButton(this.getWizard().getContainer());
			}
			catch(Exception e){
				 MessageLogger.writeToLog(IStatus.ERROR,0,e.getMessage(),e,Activator.getDefault());
			}
			
		}
	}
	
	@Override
	protected void registerListeners(SelectionAdapter optionsChangedListnr, ICellEditorListener rowFilterListnr) {
		// Each tab is checked for null, so a page without that tab simply skips its listeners.
		if(smt != null){
			smt.getCopyDependentObjButton().addSelectionListener(optionsChangedListnr);
			smt.getCopyDataBaseObjectsAndDataButton().addSelectionListener(optionsChangedListnr);
		}
		if(dmt != null){
			dmt.getSelectAllRowsButton().addSelectionListener(optionsChangedListnr);
			TableViewer tableViewer = dmt.getTableFilter();
			OMWizardContext.registerRowFilterListners(rowFilterListnr, tableViewer);
		}
	}
	
}
