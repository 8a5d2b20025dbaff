/*
 * Wizard that collects statistics-view DDL over two pages and runs it on finish. The create/modify
 * page is built from the analysis info, the existing stats views and the selected name. The
 * save-profile page receives that page's selected tables. performFinish copies the create, alter,
 * runstats and drop statement lists from the save page into list through list4. If all four lists
 * are empty it shows an information dialog; otherwise it schedules a job that runs them on the
 * context's connection, followed by a catalog-cache refresh job. It returns true on both paths, so
 * the wizard closes either way.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.RunWSVAScriptAction;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class ReviewWSVAScriptsWizardMainPage extends Wizard {
	

	public IViewChecker page;	
	public ReviewWSVAcreatemodifyWizardPage createModifyPage;	
	public ReviewWSVAsaveProfileWizardPage saveProfilePage;
	private IConnectionProvider connectionProvider;
	View view;
	
	 WorkloadSubsystem subsystem;
	/**
	 * list through list4 hold the create, alter, runstats and drop statements in that order; they
	 * stay null until performFinish fills them.
	 */
	ArrayList<String> nameList;
	ArrayList<String> list;
	ArrayList<String> list2;
	ArrayList<String> list3;
	ArrayList<String> list4;
	 ArrayList<String> tempList= new ArrayList <String>();
	 /**
	  * Set to true only when the save page's combo text equals WSVA_SCRIPTWIZARD_3. Nothing shown
	  * sets it back to false for this wizard instance.
	  */
	 boolean runandSave = false;


	

	private IContext context;
	private WorkloadStatsviewAnalysisInfoImpl wsvaLUWInfo;

	private List<ReviewWSVARecoDetailsView.StatsViewInfo> existTableList;

	private static String className = ReviewWSVAScriptsWizardMainPage.class.getName();
	
	public ReviewWSVAScriptsWizardMainPage(IContext input,WorkloadStatsviewAnalysisInfoImpl wsvaLUWInfo,
			List<ReviewWSVARecoDetailsView.StatsViewInfo> existTableList,String selectedSVName) {
		
		
		this.setWindowTitle(OSCUIMessages.WSVA_SCRIPTWIZARD_0);
		this.context = input;
		this.wsvaLUWInfo= wsvaLUWInfo;
		this.existTableList= existTableList;

		      
		createModifyPage = new ReviewWSVAcreatemodifyWizardPage(OSCUIMessages.WSVA_SCRIPTWIZARD_1,wsvaLUWInfo,this.existTableList,selectedSVName);
		// Uses the tables selected on createModifyPage, so that page must be constructed before
		// this one.
		saveProfilePage = new ReviewWSVAsaveProfileWizardPage(OSCUIMessages.WSVA_SCRIPTWIZARD_2, createModifyPage.getSelectedTables());
	    

	}


	public void addPages() 
	{			
		this.addPage(createModifyPage);
		this.addPage(saveProfilePage);
	}
	
	

	public boolean performFinish() {
		IProjectModel projModel = this.getContext().getProjectModel();
		this.setConnectionProvider(new ProjectConnectionProvider(projModel));
		
		setList(saveProfilePage.getCreateStmtList());
		setList2(saveProfilePage.getAlterStmtList());
		setList3(saveProfilePage.getRunStatsStmtList());
		setList4(saveProfilePage.getDropStmtList());
		
		
		// Each list is dereferenced here, so the save page's getters must return non-null lists.
		if(list.size()<=0&&list2.size()<=0&&list3.size()<=0&&list4.size()<=0)
		{
			OSCMessageDialog.showInformationDialog(OSCUIMessages.WSVA_SCRIPTWIZARD_0, OSCUIMessages.ReviewWSVAScriptsWizardMainPage_errormsg_0);
		}else {
			
			runCreateAlterService();//create drop alter apply
			
		}
	
		return true;
	}
	
	public boolean performCancel()
	{
		return true;
	}
	public boolean canFinish() 
	{
		   // While the first page is showing, Finish stays disabled, so the user must reach the
		   // save page whose lists performFinish reads.
		   if (this.getContainer().getCurrentPage() == createModifyPage) 
			{			
			    return false;
			}
			
	    return super.canFinish();
	}
	
	
	public void runCreateAlterService(){
		
		// Without a context there is no connection, so the method returns and nothing runs.
		if (this.getContext() == null)
			return;
		
    if(OSCUIMessages.WSVA_SCRIPTWIZARD_3.equals(saveProfilePage.comboList.getText()))	{
    	runandSave=true;
    }

		Connection connection = this.getContext().getConnection();	
		// The four lists are passed in create, alter, runstats, drop order, together with the
		// run-and-save flag.
		OSCUserThread thread= new RunWSVAScriptAction(connection, this.getList(),this.getList2(),this.getList3(),this.getList4(),runandSave);
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL,thread);
		// The DDL job cannot be cancelled, and it is shown to the user as a user job.
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		// The refresh job is scheduled right after the DDL job, and the factory receives that job
		// together with the same connection and the database type.
		RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(connection, job, this.getContext().getDatabaseType());
    		
	}
	



	public IContext getContext() {
		return this.context;
	}
	

	public WorkloadStatsviewAnalysisInfoImpl getwsvaLUWInfo() {
		return this.wsvaLUWInfo;
	}


	public IConnectionProvider getConnectionProvider() {
		return connectionProvider;
	}


	public void setConnectionProvider(IConnectionProvider connectionProvider) {
		this.connectionProvider = connectionProvider;
	}


	/**
	 * These raw-typed getters and setters are the only way list through list4 are filled and read.
	 */
	public ArrayList getList() {
		return list;
	}


	public void setList(ArrayList createStmtList) {
		this.list = createStmtList;
	}
	

	public ArrayList getList2() {
		return list2;
	}


	public void setList2(ArrayList alterStmtList) {
		this.list2 = alterStmtList;
	}
	

	public ArrayList getList3() {
		return list3;
	}


	public void setList3(ArrayList runStatsStmtList) {
		
		this.list3 = runStatsStmtList;
	}
	

	public ArrayList getList4() {
		return list4;
	}


	public void setList4(ArrayList dropStmtList) {
		this.list4 = dropStmtList;
	}
	

}
