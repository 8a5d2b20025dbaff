/*
 * Drives the wizard that generates data-access code for one stored procedure. addPages seeds a
 * single GenCodeData with the procedure, connection profile, default interface, test and sample
 * names and saved dialog settings, then adds the class, data-support, test, optional parameter and
 * result-set pages that all work on that object. performFinish rebuilds the parameter and
 * result-set beans from the pages, asks about merging or overwriting each target file with one
 * shared Yes to All choice, and runs GenCodeOperation in a progress dialog. On success it switches
 * to the Java perspective, opens the files it looked up and saves page settings.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.PerspectiveUtils;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class GenSPCodeWizard extends Wizard implements IGenWizard {
	protected GenSPCodeWizardPage classPage;
	protected DataWizardPage1 d0supportPage;
	protected GenTestCodeWizardPage testPage;
	protected GenSPParamPage spParamPage;
	protected GenSPResultsetPage spResultsetPage;
	
	protected IConnectionProfile conProfile = null;
	protected Procedure procedure = null;
	/**
	 * The one GenCodeData shared by the pages and performFinish; it is created in addPages and
	 * kept across repeated Finish attempts.
	 */
	protected GenCodeData beanData;
			
	public GenSPCodeWizard( Procedure procedure, IConnectionProfile conProfile ) {
		this.procedure = procedure;
		this.conProfile = conProfile;
		this.setWindowTitle(ResourceLoader.GenSPCodeWizTitle);
		setDefaultPageImageDescriptor( DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif") );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// Becomes false only on a caught exception; cancel and decline paths return false
		// directly, which also skips the perspective switch and file opening.
		boolean retValue = true;
		GenCodeData beanData = null;

		//cares about overwriting classes 
		IPath srcPath = null;
		IFile interfaceFile = null;	
		IFile parmFile = null;		
		IFile interfaceTestFile = null;
		IFile sampleFile = null;
		ArrayList<IFile> resultFiles = new ArrayList<IFile>();
		String srcContainer;

		BeanInfo beanInfo = null;
		boolean yesToOverwriteAllSelected = false;
		try{
			// populateBeanData returns the beanData field itself, so this local refers to the same
			// object the pages hold.
			beanData = this.populateBeanData();
			
			srcContainer = beanData.getContainerName();
	  			  
			if( beanData.isGenMethodInterface() ) {
				// Choosing to insert into an existing interface sets the merge flag and skips the
				// lookup, which leaves interfaceFile null so it is neither opened nor revealed
				// afterwards.
				if( classPage.isInsertMethodsIntoExistingInterface() ) {
					beanData.setInterfaceMerge(true);
				}else{				
		 			srcPath = com.ibm.datatools.javatool.ui.util.Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());
					interfaceFile = com.ibm.datatools.javatool.ui.util.Utils.getJavaFile(srcPath, beanData.getInterfaceName());
					if( interfaceFile != null && interfaceFile.exists() ){
						if( !Utils.promptForInterfaceMerge(interfaceFile, beanData ) ) {	
							return false;
						}
				   }
				}
			}
	 		
	 		String testSrcContainer = beanData.getTestContainerName();
			// The test container path is reused for the inline sample, so both files are looked up
			// in the test package.
			srcPath = com.ibm.datatools.javatool.ui.util.Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName() );
			if( beanData.isGenInterfaceTest() ){
				interfaceTestFile = com.ibm.datatools.javatool.ui.util.Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
				if( interfaceTestFile != null && interfaceTestFile.exists()){
					if( yesToOverwriteAllSelected){
						beanData.setGenInterfaceTest(true);
					}else{
						int overwrite = com.ibm.datatools.javatool.ui.util.Utils.displayOverwriteMessageBoxWithYesToAll(interfaceTestFile);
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
			
			if( beanData.isGenInlineSample() ){
				sampleFile  = com.ibm.datatools.javatool.ui.util.Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
				if( sampleFile != null && sampleFile.exists()){
					if( yesToOverwriteAllSelected){
						beanData.setGenInlineSample(true);
					}else{
						int overwrite = com.ibm.datatools.javatool.ui.util.Utils.displayOverwriteMessageBoxWithYesToAll(sampleFile);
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
			
			//check the paramater class
			if( beanData.getProcParmBean() != null ){
				srcPath = com.ibm.datatools.javatool.ui.util.Utils.getJavaSourcePath(srcContainer, beanData.getProcParmBean().getPackageName());
				parmFile = com.ibm.datatools.javatool.ui.util.Utils.getJavaFile(srcPath, beanData.getProcParmBean().getBeanName());
				//only check for files that exist
				if( parmFile != null && parmFile.exists()){
					// beanInfo is assigned only when the parameter file already exists, so its
					// genBean flag is changed only in that case.
					beanInfo = beanData.getProcParmBean();
					if( yesToOverwriteAllSelected){
						beanInfo.setGenBean(true);
					}else{
						int overwrite = com.ibm.datatools.javatool.ui.util.Utils.displayOverwriteMessageBoxWithYesToAll(parmFile);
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
			
			//check the result set classes
			IFile rsFile = null;
			List<BeanInfo> results = beanData.getResultSets();
			for( int i=0; i<results.size(); i++ ){
				BeanInfo rsInfo = results.get(i);
				srcPath = com.ibm.datatools.javatool.ui.util.Utils.getJavaSourcePath(srcContainer, rsInfo.getPackageName());
				rsFile = com.ibm.datatools.javatool.ui.util.Utils.getJavaFile(srcPath, rsInfo.getBeanName());
				// Every non-null result-set file is kept for opening after generation, whether or
				// not it existed before.
				if( rsFile != null ){
					resultFiles.add(rsFile);
					if( rsFile.exists() ){
						if( yesToOverwriteAllSelected){
							rsInfo.setGenBean(true);
						}else{
							int overwrite = com.ibm.datatools.javatool.ui.util.Utils.displayOverwriteMessageBoxWithYesToAll(rsFile);
							if( overwrite == IDialogConstants.YES_TO_ALL_ID){
								rsInfo.setGenBean(true);
								yesToOverwriteAllSelected = true;
							}else if (overwrite == IDialogConstants.YES_ID){
								rsInfo.setGenBean(true);
							}else if (overwrite == IDialogConstants.NO_ID){
								rsInfo.setGenBean(false);
							}else{
								// Cancelling any prompt ends the finish at once, and files
								// answered earlier keep the flags already set on them.
								return false;
							}
						}
					}
				}
			}
			
  			// generate classes  			
  			GenCodeOperation op = new GenCodeOperation(beanData);
  			ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
  			// Runs in the UI thread and can be cancelled; an exception from it is caught below and
  			// logged.
  			dialog.run(false, true, op);
  			
		}catch(Exception e){
			retValue = false;
			DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenSPCodeWizard:performFinish", e);
		}
				
		// switch to the Java perspective and open the generated files
		if( retValue ) {
			if (!PerspectiveUtils.isAlreadyInJavaPerspective()) {
				PerspectiveUtils.switchToJavaPerspective();
			}
			PerspectiveUtils.OpenViewsOnPerspective();
			//Now open up all of the new files that were created
			com.ibm.datatools.javatool.ui.util.Utils.openFileIfExists(parmFile);
			com.ibm.datatools.javatool.ui.util.Utils.openFileIfExists(interfaceFile);
			com.ibm.datatools.javatool.ui.util.Utils.openFileIfExists(interfaceTestFile);
			com.ibm.datatools.javatool.ui.util.Utils.openFileIfExists(sampleFile);
			for( int i=0; i<resultFiles.size(); i++ )
				com.ibm.datatools.javatool.ui.util.Utils.openFileIfExists(resultFiles.get(i));
			// The interface file is additionally selected in the workspace and opened as the main
			// result.
			if( interfaceFile != null ){
				com.ibm.datatools.javatool.ui.util.Utils.selectAndReveal(interfaceFile);
				com.ibm.datatools.javatool.ui.util.Utils.openResource(interfaceFile);
			}
			
			classPage.saveDialogSettings();
			testPage.saveDialogSettings();
		}
		return retValue;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {		
		// The bean data is created and filled from saved dialog settings before any page is built,
		// so each page starts from those values.
		beanData = this.initialiezeBeanData();
		GenSPCodeWizardPage.initializeWithDialogSettings(beanData);
		GenTestCodeWizardPage.initalizeFromDialogSettings(beanData);
		classPage = new GenSPCodeWizardPage();
		classPage.setBeanData(beanData);
		addPage(classPage);
		d0supportPage = new DataWizardPage1("AddDataWizardPage1",true);
		addPage(d0supportPage);
		testPage = new GenTestCodeWizardPage(true, false);
		testPage.setBeanData(beanData);
		addPage(testPage);
		// The parameter page exists only when the procedure has parameters; populateBeanData tests
		// the same condition before touching spParamPage, which is otherwise null.
		if( procedure.getParameters().size() > 0 ) {
			spParamPage = new GenSPParamPage();
			addPage(spParamPage);
		}
		spResultsetPage = new GenSPResultsetPage();
		addPage(spResultsetPage);
	}
	
	/*
	 * @see IWizard#getNextPage(IWizardPage)
	 */ 
	public IWizardPage getNextPage(IWizardPage page) {
		// From the class page the wizard jumps straight to the test page, skipping the
		// data-support page, when the project is accessible and already has the data nature.
		if( page == classPage){		
			IProject project = getProject();
			if( (project != null) && 
				(project.isAccessible()) && 
				ProjectHelper.projectHasDataNature(project)){
				return testPage;
			}else{
				return super.getNextPage(page);
			}
		}else{
			return super.getNextPage(page);		
		}
	}
	
	/**
	 * Derives the default names from the procedure name: for example, if
	 * getBeanNameFromDBObjectName yields GetOrders and the suffix preference is Data, the
	 * interface is GetOrdersData. One empty BeanInfo is stored as a placeholder result set until
	 * populateBeanData replaces the list.
	 */
	protected GenCodeData initialiezeBeanData() {
		GenCodeData beanData = new GenCodeData();
		beanData.setGenType("genFromProcedure");
		beanData.setConnectionProfile(conProfile);
		beanData.setProcedure(procedure);
		
		Preferences store = DataCorePlugin.getDefault().getPluginPreferences();
		String interfaceSuffix = store.getString("generateMethodInterfaceSuffix");
		String beanName = GenFromDBWizardPage.getBeanNameFromDBObjectName(procedure.getName());
		beanData.setInterfaceName(beanName + interfaceSuffix );
						
		BeanInfo beanInfo = new BeanInfo();		
		ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
		results.add(beanInfo );
		beanData.setResultSets(results);
		
		populateTestData(beanData);
		return beanData;
	}
	
	protected void populateTestData(GenCodeData beanData) {		
		// The test name depends on the interface name, so the interface name must be set first;
		// with the example above it is GetOrdersDataTest, while the sample is built from the
		// procedure name as GetOrdersInlineSample.
		beanData.setInterfaceTestName(beanData.getInterfaceName() + "Test");
		beanData.setInlineSampleName(GenFromDBWizardPage.getBeanNameFromDBObjectName(procedure.getName()) + "InlineSample");
	}
	
	/**
	 * Rebuilds the result-set list on every call and the parameter bean whenever the procedure has
	 * parameters, so a second Finish attempt after a cancel reads the pages again. Flags set
	 * directly on beanData, such as a No answer for the test file, carry over.
	 */
	protected GenCodeData populateBeanData() {
		beanData.setGenType("genFromProcedure");
		d0supportPage.completeBean(beanData);
		classPage.completeAnnSrcDir(beanData);
		beanData.setInterfaceMethodIdentifier(GenFromDBWizardPage.getBeanNameFromDBObjectName(procedure.getName()) );
		
		BeanInfo beanInfo = new BeanInfo();
		if( procedure.getParameters().size() > 0 ){
			// The parameter bean goes to the package typed on the parameter page only if the user
			// changed it there; otherwise it shares the interface package.
			if( spParamPage.isPackageChanged() ){
				beanInfo.setPackageName(spParamPage.getPackageText());
			}else{
				beanInfo.setPackageName(classPage.getInterfacePkgName());
			}
			beanInfo.setBeanName(spParamPage.getTypeName());
			beanInfo.setSuperClass(spParamPage.getSuperClass());
			beanInfo.setGenPublicFields(spParamPage.isGenPublicFields());
			beanInfo.setFieldInfo(spParamPage.getFieldInfo());
			
			// if there are parameters, add the initialized parameter bean
			beanData.setProcParmBean(beanInfo);
		}
		
		// go through and populate the result set elements
		ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
		ArrayList<FieldInfo[]> resultSets = spResultsetPage.getFieldInfoArray();
		String resultBaseName = spResultsetPage.getTypeName();
		for( int i=0; i<resultSets.size(); i++ ) {
			FieldInfo[] fields = resultSets.get(i);
			beanInfo = new BeanInfo();
			// The first result-set bean takes the base name and later ones get a numeric suffix:
			// with base ProcResult and three result sets the beans are ProcResult, ProcResult_1
			// and ProcResult_2.
			if( i == 0 ) {
				beanInfo.setBeanName(resultBaseName);
			}else{
				beanInfo.setBeanName(resultBaseName + "_"+ i);
			}
			// The same package rule as for the parameter bean applies to every result-set bean.
			if( spResultsetPage.isPackageChanged() ){
				beanInfo.setPackageName(spResultsetPage.getPackageText() );
			}else{
				beanInfo.setPackageName(classPage.getInterfacePkgName() );
			}
			beanInfo.setFieldInfo(fields);
			// Every result-set bean is marked as coming from a SELECT statement.
			beanInfo.setStmtType(StatementTypes.getInstance().SELECT);
			beanInfo.setGenPublicFields(spResultsetPage.isGenPublicFields());
			results.add(beanInfo );
		}
		beanData.setResultSets(results);
		
		return beanData;
	}
	
	public Procedure getProcedure() {
		return procedure;
	}
	
	public IConnectionProfile getConnectionProfile(){
		return conProfile;
	}
	
	public ConnectionInfo getConnectionInfo(){
		// Calls reestablishConnection on the profile each time it is asked, and holds no
		// ConnectionInfo field of its own.
		return Utils.reestablishConnection(conProfile, false, true);
	}
	
	/**
	 * @return Returns the classPage.
	 */
	public GenSPCodeWizardPage getClassPage() {
		return classPage;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.javatool.ui.wizards.IDataWizard#getAddDataSupportPage()
	 */
	public DataWizardPage1 getAddDataSupportPage() {
		return d0supportPage;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getInterfacePage()
	 */
	public IGenInterfacePage getInterfacePage() {
		return classPage;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getGenTestCodePage()
	 */
	public GenTestCodeWizardPage getGenTestCodePage() {
		return testPage;
	}
	public GenSPParamPage getSpParamPage() {
		return spParamPage;
	}
	public IProject getProject() {
		return classPage.getProject();
	}
}
