/*
 * Generates Java code (a data bean, a method interface, an interface test and an inline sample)
 * from one SQL statement through a multi-page wizard. addPages builds a GenCodeData holding
 * exactly one BeanInfo, seeds it from saved dialog settings and adds pages; the fields page is
 * added only for SELECT statements, and the parameters page only when the statement has
 * parameters. performFinish first copies page values into that data with completeBeanData, then
 * asks about overwriting existing target files, runs GenCodeOperation, and on success stores
 * connection settings, opens the generated files and saves dialog settings. addPages must run
 * before performFinish, getProject or getConnectionProfile, because those read the pages and data
 * it creates.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.JDBCHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PerspectiveUtils;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class GenSQLBeanWizard extends Wizard implements 
	IGenWizard {
	protected GenSQLBeanWizardPage classPage;
	protected DataWizardPage1 d0supportPage;
	protected GenTestCodeWizardPage testPage;
	/**
	 * Stays null for non-SELECT statements, which is why performFinish checks it before saving its
	 * settings.
	 */
	protected GenSQLBeanFieldsPage fieldsPage;
	protected GenSQLParmsPage parmsPage;
	protected ConnectionInfo conInfo = null;
	/**
	 * Null when the four-argument constructor is used; the schema then comes from the project or
	 * the connection profile, and no per-interface connection settings are stored after
	 * generation.
	 */
	protected ConnectionSettings conSettings = null;
	protected IProject startingProject = null;
	protected String sqlStmt = null;
	protected String stmtType = null;
	protected GenCodeData beanData;

  public GenSQLBeanWizard(String sqlStmt, String stmtType, ConnectionInfo conInfo, ConnectionSettings conSettings , IProject startingProject) {
		initializer(sqlStmt, stmtType, conInfo, conSettings, startingProject);
	}
	
	public GenSQLBeanWizard(String sqlStmt, String stmtType, ConnectionInfo conInfo, IProject startingProject) {
		initializer(sqlStmt, stmtType, conInfo, null, startingProject);
	}
	
	/**
	 * Shared by both constructors so that the fields, window title and page image are set the same
	 * way.
	 */
	protected void initializer(String sqlStmt, String stmtType, ConnectionInfo conInfo, ConnectionSettings conSettings , IProject startingProject) {
	  this.sqlStmt = sqlStmt;
	  this.startingProject = startingProject;
	  this.conInfo = conInfo;
	  this.conSettings = conSettings;
	  this.stmtType = stmtType;
		setWindowTitle(ResourceLoader.GenSQLBeanWizTitle); 
		setDefaultPageImageDescriptor(DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif")); //$NON-NLS-1$
	}

	public boolean performFinish() {
		boolean retValue = true;
		IPath srcPath = null;
		IFile beanFile = null;				
		IFile interfaceFile = null;
		IFile interfaceTestFile = null;
		IFile sampleFile = null;
		int overwrite;
		// Shared by the bean, test and sample checks: once Yes to All is chosen, any later
		// existing file is overwritten without a prompt. The interface check does not use it,
		// since it has its own merge prompt.
		boolean yesToOverwriteAllSelected = false;
		boolean interfaceFileExists = false;

		try {
			// Must run first so that the package, class and file names read below reflect what the
			// user entered on the pages.
			completeBeanData(beanData);
			String srcContainer = beanData.getContainerName();

			//Code generation, check data bean
			List<BeanInfo> beanInfos = beanData.getResultSets();
			if (! beanInfos.isEmpty()) { 
				// initializeBeanData always stores exactly one BeanInfo, so only the first entry
				// matters.
				BeanInfo beanInfo = (BeanInfo) beanInfos.get(0);
				// For non-SELECT statements completeBeanData has already cleared this flag, so no
				// bean file is checked.
				if (beanInfo.isGenBean()) {
					String beanPkg = beanInfo.getPackageName();
					srcPath = Utils.getJavaSourcePath(srcContainer, beanPkg);
					beanFile = Utils.getJavaFile(srcPath, beanInfo.getBeanName());
					if (beanFile != null && beanFile.exists()) {
						if (yesToOverwriteAllSelected) {
							beanInfo.setGenBean(true);
						}
						else {
							// Yes keeps the bean for generation. No turns off only the bean while
							// the other files continue. Any other result, such as Cancel, returns
							// false before anything is generated, which leaves the wizard open.
							overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(beanFile);
               
							if (overwrite == IDialogConstants.YES_TO_ALL_ID ) {  
								beanInfo.setGenBean(true);
								yesToOverwriteAllSelected = true;
							}	
							else if (overwrite == IDialogConstants.YES_ID) {
								beanInfo.setGenBean(true);
							}
							else if (overwrite == IDialogConstants.NO_ID) {
								beanInfo.setGenBean(false);
							}
							else//cancel
								return false;
						}
					}
				}
			}
			
			//Code generation, check interface
			if (beanData.isGenMethodInterface()) {
			  // When merging into an existing interface, no overwrite check is made and
			  // interfaceFileExists stays false.
			  if (classPage.isInsertMethodsIntoExistingInterface()) {
			    beanData.setInterfaceMerge(true); //set flag for interface into GenCodeData
			  } else {
  				String interfacePkg = beanData.getInterfacePackageName();
  				srcPath = Utils.getJavaSourcePath(srcContainer, interfacePkg);
  				interfaceFile = Utils.getJavaFile(srcPath, beanData.getInterfaceName());
  				if (interfaceFile != null && interfaceFile.exists()) {
            // Recorded so that connection settings are not stored afterward for an interface that
            // already existed.
            interfaceFileExists = true; //file exists already
  					if (!Utils.promptForInterfaceMerge(interfaceFile, beanData)) { //prompt user for actions
              return false; //cancel if user declined
  					}
  				}
			  }
			}

			
			//Code generation, check Test Interface - service test interface
			String testSrcContainer = beanData.getTestContainerName();
			// The test and sample files both resolve in the test container and package, so this
			// path is reused for both checks.
			srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
				
			if (beanData.isGenInterfaceTest()) {
				interfaceTestFile = Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
				if (interfaceTestFile != null && interfaceTestFile.exists()) {
					if (yesToOverwriteAllSelected) {
						beanData.setGenInterfaceTest(true);
					}
					else {
						overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(interfaceTestFile);
						if (overwrite == IDialogConstants.YES_TO_ALL_ID ) {  
						    beanData.setGenInterfaceTest(true);
							yesToOverwriteAllSelected = true;
						}			
						else if (overwrite == IDialogConstants.YES_ID) {
							beanData.setGenInterfaceTest(true);
						}
						else if (overwrite == IDialogConstants.NO_ID) {
							beanData.setGenInterfaceTest(false);
						}else//cancel
							return false;
					}
				}
			}

					
			//Code generation, check InlineSample	- service test client
			if (beanData.isGenInlineSample()) {
				sampleFile = Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
				if (sampleFile != null && sampleFile.exists()) {
					if (yesToOverwriteAllSelected) {
						beanData.setGenInlineSample(true);
					}
					else {
						overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(sampleFile);
						if (overwrite == IDialogConstants.YES_TO_ALL_ID ) {  
						    beanData.setGenInlineSample(true);
							yesToOverwriteAllSelected = true;
						}			
						else if (overwrite == IDialogConstants.YES_ID) {
							beanData.setGenInlineSample(true);
						}
						else if (overwrite == IDialogConstants.NO_ID) {
							beanData.setGenInlineSample(false);
						}
						else//cancel
							return false;
					}
				}
			}
			
			GenCodeOperation op = new GenCodeOperation(beanData);
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(this.getShell());
			// Runs in the UI thread, not forked, and lets the user cancel.
			dialog.run(false /* fork */, true /* cancelable */, op);					
		} catch(Exception e) {
			// Any failure is logged and skips all the post-generation steps, including saving
			// dialog settings.
			retValue = false;
			DataUIPlugin.writeLog(IStatus.ERROR,IStatus.OK, "###Error..GenSQLBeanWizard:performFinish", e); //$NON-NLS-1$
		}

		if (retValue) {
			//if a new interface was generated, store the selected connection settings for it
			//when they differ from the project defaults
			if ((beanData.isGenMethodInterface()) && !interfaceFileExists && conSettings != null) {
				// Builds the file name from the package and interface name, for example "com.x"
				// and "Foo" give "com.x.Foo.java"; with an empty package the name is just
				// "Foo.java".
				String cuName = beanData.getInterfacePackageName(); 
        if (cuName.length()>0) cuName += "."; //$NON-NLS-1$
		    cuName += beanData.getInterfaceName() + ".java"; //get fully qualified class name //$NON-NLS-1$
			  IProject project = getProject();
			  // Settings are stored only when the selected schema or path differs from the project
			  // defaults.
			  if (!ProjectHelper.getCurrentSchemaInCatalogFormat(project).equals(conSettings.getSchema())
			   || !ProjectHelper.getCurrentPath(project).equals(conSettings.getPath())) {
			    //use connection settings for selected CU
    			ProjectPropertiesHelper.setConnectionSettingsForCU(
    			      project, cuName, conSettings); //set the default schema for the generated interface
			  }
			}

			if (! PerspectiveUtils.isAlreadyInJavaPerspective())
				PerspectiveUtils.switchToJavaPerspective();
			PerspectiveUtils.OpenViewsOnPerspective();
			Utils.openFileIfExists(beanFile);
			Utils.openFileIfExists(interfaceFile);
			Utils.openFileIfExists(interfaceTestFile);
			Utils.openFileIfExists(sampleFile);
			// The bean file gets focus when it exists; otherwise the interface file does.
			if (beanFile != null && beanFile.exists()) {
				Utils.selectAndReveal(beanFile);	
				Utils.openResource(beanFile);
			}
			else {
				if (interfaceFile != null && interfaceFile.exists()) {	
					Utils.selectAndReveal(interfaceFile);	
					Utils.openResource(interfaceFile);
				}
			}
			classPage.saveDialogSettings();
			testPage.saveDialogSettings();				
			if (fieldsPage!=null)
				fieldsPage.saveDialogSettings();		
		}

		return retValue;
	}

	public void addPages() {
		beanData = initializeBeanData();
		// The static initializers fill beanData from saved dialog settings before any page is
		// built, so the pages start with those values.
		GenSQLBeanWizardPage.initializeWithDialogSettings(beanData);
		GenTestCodeWizardPage.initalizeFromDialogSettings(beanData);		
		GenSQLBeanFieldsPage.initalizeFromDialogSettings((BeanInfo)beanData.getResultSets().get(0));
		
		classPage = new GenSQLBeanWizardPage();
		classPage.setBeanData(beanData);
		addPage(classPage);

		//Add Data Support page
		d0supportPage = new DataWizardPage1("AddDataWizardPage1",true); //$NON-NLS-1$
		addPage(d0supportPage);
			
		//Add new page for selecting which methods to generate for test harness
		String stmtType = getStmtType();
		// The SELECT check controls both the test page mode and whether the fields page exists.
		boolean selectStmt = stmtType.equals(StatementTypes.getInstance().SELECT);
		testPage = new GenTestCodeWizardPage(true, selectStmt);
		testPage.setBeanData(beanData);
		addPage(testPage);

//		add optional fields page if select statement
		BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
		if (selectStmt) {
			// For SELECT statements the column data becomes the bean's field list, which the
			// fields page then shows.
			FieldInfo[] fieldInfo = JDBCHelper.getSQLColumnData(beanInfo, conInfo, beanData);
			beanInfo.setFieldInfo(fieldInfo);
			fieldsPage = new GenSQLBeanFieldsPage("fields"); //$NON-NLS-1$
			fieldsPage.setBeanInfo(beanInfo);
			addPage(fieldsPage);
		}
		else {
			JDBCHelper.getSQLColumnData(beanInfo, conInfo, beanData);
		}

		//add the parameters page
		List<FieldInfo> parmsList = beanInfo.getParmList();
		if (!parmsList.isEmpty()) {
			parmsPage = new GenSQLParmsPage("params", beanData); //$NON-NLS-1$
			addPage(parmsPage);			
		}
	}		

	//determine the page following the given one
	public IWizardPage getNextPage(IWizardPage page) {
		// The data support page is skipped only when the project exists, is accessible and already
		// has the data nature; in every other case the default page order applies.
		if (page == classPage) {
			//skip the data support page if the project already has the data nature
			IProject project = getProject();
			if ((project == null) || !(project.isAccessible()) || (!ProjectHelper.projectHasDataNature(project))) {			
				return super.getNextPage(page);
			}
			else
				return testPage;
		}
		
		return super.getNextPage(page);
	}
	
	/**
	 * The schema is chosen in this order: the selected connection settings (schema and path), then
	 * the project defaults (schema and path), then the profile UID as the schema with no path set.
	 */
	public GenCodeData initializeBeanData() {
		GenCodeData beanData = new GenCodeData();

    IProject project = this.getStartingProject();
		if (conSettings != null) {
		  beanData.setCurrentSchema(conSettings.getSchema()); //get selected schema
	    beanData.setCurrentPath(conSettings.getPath()); //get selected path
		}
		else if (project != null) { //set project default schema
      beanData.setCurrentSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
      beanData.setCurrentPath(ProjectHelper.getCurrentPath(project)); //get project default path
		}
		else {
		  //set current default schema
			beanData.setCurrentSchema(ConnectionProfileUtility.getUID(conInfo.getConnectionProfile()));
		}
		beanData.setConnectionProfile(conInfo.getConnectionProfile()); 
		beanData.setGenType("genFromSQL"); //$NON-NLS-1$
		beanData.setInterfaceName(""); //$NON-NLS-1$
		
		BeanInfo beanInfo = new BeanInfo();
		beanInfo.setSuperClass("java.lang.Object"); //$NON-NLS-1$
		// Comments and newlines are removed before storing, and the parameters below are derived
		// from this cleaned text.
		beanInfo.setSqlStmt(ModelHelper.removeCommentsAndNewLinesFromSQL(sqlStmt, conInfo));
		beanInfo.setInterfaceMethodName(""); //$NON-NLS-1$
		beanInfo.setHandlerName(""); //$NON-NLS-1$
		//set the statement type in the bean info
		beanInfo.setStmtType(getStmtType());

		//set the parameters in the bean info
		beanInfo.setParmList(ModelHelper.getParameters(beanInfo, conInfo, beanData));

		ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
		results.add(beanInfo);
		beanData.setResultSets(results);
		
		// Runs while the interface name is still empty, so the test name starts as "Test" at this
		// point.
		populateTestData(beanData);
		

		return beanData;
	}

	/**
	 * Copies the page values into the bean data just before generation; performFinish relies on
	 * the bean flag set here.
	 */
	protected void completeBeanData(GenCodeData beanData) {
		BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
		beanInfo.setInterfaceMethodName(classPage.getInterfaceMethodName());
		beanInfo.setHandlerName(classPage.getHandlerName());

		//--- populate the data support fields of the bean object
		d0supportPage.completeBean(beanData);
		classPage.completeAnnSrcDir(beanData);

		String stmtType = getStmtType();
		if (stmtType.equals(StatementTypes.getInstance().SELECT)) {
			classPage.populateBeanNameInfo(beanInfo);

			FieldInfo[] fieldInfos = beanInfo.getFieldInfo();
			// Each field gets the bean-level public-field choice, so the fields page's per-field
			// state is replaced here.
			for (int i = 0; i < fieldInfos.length; i++) {
				FieldInfo fieldInfo = (FieldInfo)fieldInfos[i];
				fieldInfo.setPublicField(beanInfo.isGenPublicFields());
			}
			return;
		}

		//if this is not a select statement, then do NOT generate the data bean
		beanInfo.setGenBean(false);
	}				

	
	protected void populateTestData(GenCodeData beanData) {

		// The test class name is the interface name plus "Test", and the sample name is the bean
		// name plus "InlineSample".
		BeanInfo beanInfo = (BeanInfo) beanData.getResultSets().get(0);

		//populate fields for service test cases
		beanData.setInterfaceTestName(beanData.getInterfaceName() + "Test"); //$NON-NLS-1$
		beanData.setInlineSampleName(beanInfo.getBeanName() +"InlineSample"); //$NON-NLS-1$	
	}

	public ConnectionInfo getConnectionInfo() {
		return conInfo;
	}
	
	public IProject getStartingProject() {
		return startingProject;
	}

	public String getSqlStmt() {
		return sqlStmt;
	}
	
	public String getStmtType() {
		return stmtType;
	}

	/**
	 * @return the classPage
	 */
	public GenSQLBeanWizardPage getClassPage() {
		return classPage;
	}
	/**
	 * @return the data support page
	 */
	public DataWizardPage1 getAddDataSupportPage() {
		return d0supportPage;
	}

	public IGenInterfacePage getInterfacePage() {
		return (IGenInterfacePage)classPage;
	}

	public GenTestCodeWizardPage getGenTestCodePage() {
		return testPage;
	}

	public org.eclipse.core.resources.IProject getProject() {
		// Reads the bean data held by classPage, so it fails if called before addPages has created
		// that page.
		return classPage.getBeanData().getProject();
	}
	public org.eclipse.datatools.connectivity.IConnectionProfile getConnectionProfile() {
		return classPage.getBeanData().getConnectionProfile();
	}
}
