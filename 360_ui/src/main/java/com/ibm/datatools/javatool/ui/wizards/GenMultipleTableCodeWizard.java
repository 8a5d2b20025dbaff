/*
 * Drives a three-page wizard that generates data-access code for several database tables in one
 * run. addPages builds the pages and hands one shared beanDataList to the customize page together
 * with the table list. performFinish completes each GenCodeData in that list and asks about
 * existing bean, interface, test and sample files, with one Yes to All choice shared across all
 * tables. It then runs a single GenCodeOperation over the whole list in a progress dialog and
 * saves the default page's settings. getNextPage hides the data-support page when the selected
 * project already has the data nature.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class GenMultipleTableCodeWizard extends Wizard implements IDataWizard {
	
	protected GenMultipleTableDefaultWizardPage defaultWizardPage;
	protected GenMultipleTableCustomizeWizardPage customizeWizardPage;
	protected DataWizardPage1 d0supportPage;
				
	protected ConnectionInfo conInfo = null;
	protected Table[] tableArray = null;
	/**
	 * Created fresh in addPages and passed by reference to the customize page, so it is null until
	 * addPages runs and performFinish reads whatever entries that page has put in it.
	 */
	protected ArrayList<GenCodeData> beanDataList;

	/**
	 * Never null after construction, because a null constructor argument is replaced with an empty
	 * list.
	 */
	protected List<Table> tableArrayList = new ArrayList<Table>();
	
	/**
	 * conInfo may be null; getConnectionProfile then returns null instead of failing.
	 */
	public GenMultipleTableCodeWizard(List<Table> tArrayList, ConnectionInfo conInfo ) {
		this.setWindowTitle(ResourceLoader.GenMultipleTableCodeWizard_title);
		this.conInfo = conInfo;
		if( tArrayList != null ){
			tableArrayList = tArrayList;
		}else{
			tableArrayList = new ArrayList<Table>();
		}
		setDefaultPageImageDescriptor( DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif") );
	}

	public void addPages() {
		beanDataList = new ArrayList<GenCodeData>();
		defaultWizardPage = new GenMultipleTableDefaultWizardPage( ResourceLoader.GenMultipleTableDefaultWizardPage_title,ResourceLoader.GenMultipleTableDefaultWizardPage_desc );
		customizeWizardPage = new GenMultipleTableCustomizeWizardPage( tableArrayList,beanDataList,ResourceLoader.GenMultipleTableCustomizeWizardPage_title,ResourceLoader.GenMultipleTableCustomizeWizardPage_desc);
		d0supportPage = new DataWizardPage1("AddDataWizardPage1",true);
		addPage(defaultWizardPage);
		addPage(customizeWizardPage);
		addPage(d0supportPage);
	}

	public GenMultipleTableCustomizeWizardPage getCustomizeWizardPage() {
		return customizeWizardPage;
	}
	
	public DataWizardPage1 getAddDataSupportPage(){
		return d0supportPage;
	}
	
	/**
	 * Returns false, which keeps the wizard open, when any overwrite prompt is cancelled, an
	 * interface merge is declined, or an exception is caught during the checks or the generation
	 * run.
	 */
	public boolean performFinish() {
		 
		//cares about overwriting classes 
		IPath srcPath = null;
		IFile beanFile = null;
		IFile interfaceFile = null;		
		IFile interfaceTestFile = null;
		IFile sampleFile = null;
		String srcContainer;

		// Shared by every table in the loop: once Yes to All is chosen for any file, later
		// existing files of all remaining tables are marked for overwrite without prompting.
		boolean yesToOverwriteAllSelected = false;
  		for( Iterator<GenCodeData> i=beanDataList.iterator(); i.hasNext(); ){
  			GenCodeData beanData = i.next();
  			// Runs before the file checks so that flags such as genInterfaceTest and the interface
  			// names are final when they are tested below.
  			this.completeBeanData(beanData);
  			try{		  
				srcContainer = beanData.getContainerName();
				// Only the first result-set bean is checked for an existing Java file.
				BeanInfo beanInfo = beanData.getResultSets().get(0);
				String beanPkg = beanInfo.getPackageName();
				srcPath = Utils.getJavaSourcePath(srcContainer, beanPkg);
				if( beanInfo.isGenBean() ){
					beanFile = Utils.getJavaFile(srcPath, beanInfo.getBeanName());
					// A No answer clears genBean, so the existing file is kept while the other
					// files for this table are still generated; any answer other than Yes, Yes to
					// All or No aborts the whole finish.
					if( beanFile != null && beanFile.exists() ){
						if( yesToOverwriteAllSelected){
							beanInfo.setGenBean(true);
						}else{
							int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(beanFile);
							if( overwrite == IDialogConstants.YES_TO_ALL_ID){
								beanInfo.setGenBean(true);
								yesToOverwriteAllSelected = true;
							}else if (overwrite == IDialogConstants.YES_ID){
								beanInfo.setGenBean(true);
							}else if (overwrite == IDialogConstants.NO_ID){
								beanInfo.setGenBean(false);
							}else{
								return false;
							}
						}
					}
				}
		 		// An interface already marked for merging is not prompted about; otherwise an
		 		// existing interface file goes to promptForInterfaceMerge, and a false result
		 		// aborts.
		 		if( beanData.isGenMethodInterface() && !beanData.isInterfaceMerge() ) {				
		 			srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());
					interfaceFile = Utils.getJavaFile(srcPath, beanData.getInterfaceName());
					if( interfaceFile != null && interfaceFile.exists() ){
						if( !Utils.promptForInterfaceMerge(interfaceFile, beanData ) ) {	
							return false;
						}
				   }
				}
		 		
		 		
		 		String testSrcContainer = beanData.getTestContainerName();
				// srcPath now points into the test container and package, and it is reused for the
				// inline sample, so the sample file is looked up there too.
				srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
				if( beanData.isGenInterfaceTest() ) {
					interfaceTestFile = Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
					if( interfaceTestFile != null && interfaceTestFile.exists() ){
						if( yesToOverwriteAllSelected){
							beanData.setGenInterfaceTest(true);
						}else{
							int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(interfaceTestFile);
							if( overwrite == IDialogConstants.YES_TO_ALL_ID){
								beanData.setGenInterfaceTest(true);
								yesToOverwriteAllSelected = true;
							}else if (overwrite == IDialogConstants.YES_ID){
								beanData.setGenInterfaceTest(true);
							}else if (overwrite == IDialogConstants.NO_ID){
								beanData.setGenInterfaceTest(false);
							}else{
								return false;
							}
						}
				   }
				}
				
				if( beanData.isGenInlineSample()){
					sampleFile  = Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
					if( sampleFile != null && sampleFile.exists() ){
						if( yesToOverwriteAllSelected){
							beanData.setGenInlineSample(true);
						}else{
							int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(sampleFile);
							if( overwrite == IDialogConstants.YES_TO_ALL_ID){
								beanData.setGenInlineSample(true);
								yesToOverwriteAllSelected = true;
							}else if (overwrite == IDialogConstants.YES_ID){
								beanData.setGenInlineSample(true);
							}else if (overwrite == IDialogConstants.NO_ID){
								beanData.setGenInlineSample(false);
							}else{
								return false;
							}
						}
				   }
				}
			}catch(Exception e){
				DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenMultipleTableCodeWizard:performFinish", e);
				return false;
			}	
		}
  		
  		try{
  			// generate classes
  			GenCodeOperation op = new GenCodeOperation(beanDataList);
  			ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
  			// fork is false, so the operation runs in the UI thread, and true makes it cancelable;
  			// any exception it throws is logged and the wizard stays open.
  			dialog.run(false, true, op);
		}catch(Exception e){
			DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenMultipleTableCodeWizard:performFinish", e);
			return false;
		}
		
		
		// Dialog settings are saved only after generation succeeded.
		defaultWizardPage.classPage.saveDialogSettings();
		defaultWizardPage.testPage.saveDialogSettings();
		defaultWizardPage.fieldsPage.saveDialogSettings();
		defaultWizardPage.sqlPage.saveDialogSettings();
										
		return true;
	}

	/**
	 * The order matters: the data-support page fills the bean first, then Generate all switches on
	 * every select, create, update, delete and merge flag, and only afterwards are the merge flags
	 * cleared when the connection does not support MERGE.
	 */
	protected void completeBeanData(GenCodeData beanData) {
		d0supportPage.completeBean(beanData);
		
		if( beanData.isGenAllSQLStatements() ) {
			beanData.setSelectAll(true);
			beanData.setSelectByParameters(true);
			beanData.setSelectByObject(true);
			
			beanData.setCreateByParameters(true);
			beanData.setCreateByObject(true);
		
			beanData.setUpdateByParameters(true);
			beanData.setUpdateByObject(true);
		
			beanData.setDeleteByParameters(true);
			beanData.setDeleteByObject(true);
			
			beanData.setMergeByParameters(true);
			beanData.setMergeByObject(true);
		}
		// An interface test makes sense only with a method interface, so the test flag is forced
		// off when no interface is generated.
		if( !beanData.isGenMethodInterface() ){
			beanData.setGenInterfaceTest(false);
		}
		
		// Assumes the bean data holds at least one result-set bean.
		BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
		beanData.setInterfaceMethodIdentifier(beanInfo.getBeanName());
		
		FieldInfo[] fieldInfos = (FieldInfo[])beanInfo.getFieldInfo();
		FieldInfo fieldInfo;
		// Copies the bean-level public-fields choice onto every field.
		for( int i=0; i<fieldInfos.length; i++){
			fieldInfo = fieldInfos[i];
			fieldInfo.setPublicField(beanInfo.isGenPublicFields());
		}
		
		// make sure we don't generate merge queries when then aren't supported
		if( !CoreUtils.isMergeSQLSupported(beanData.getConnectionProfile()) ){
			beanData.setMergeByObject(false);
			beanData.setMergeByParameters(false);
		}	
		
		// make sure there are methods to generate
		if( beanData.isGenMethodInterface() ){
			// Called last, after all method flags are final.
			GenTableCodeWizard.validateMethodsToGen(beanData, beanInfo);
		}
	}
	
	public ConnectionInfo getConnectionInfo() {
		return conInfo;
	}

	public List<Table> getTableArrayList() {
		return tableArrayList;
	}

	public ArrayList<GenCodeData> getBeanDataList() {
		return beanDataList;
	}
	
	public GenCodeData getDefaultBeanData(){
		return defaultWizardPage.getDefaultBeanData();
	}
	
	/**
	 * Returning null from the customize page makes it the last page, so the data-support page is
	 * skipped when the project is accessible and already has the data nature.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		if( page == customizeWizardPage){
			IProject project = defaultWizardPage.classPage.getProject();
			if( (project != null) && project.isAccessible() && 
				(ProjectHelper.projectHasDataNature(project))){
				return null;
			}else{
				return super.getNextPage(page);
			}
		}else {
			return super.getNextPage(page);		
		}
	}

	public IConnectionProfile getConnectionProfile() {
		if( conInfo != null ){
			return conInfo.getConnectionProfile();
		}
		return null;
	}
	
	public IProject getProject(){
		return defaultWizardPage.classPage.getProject();
	}
}
