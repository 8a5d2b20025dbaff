package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.PerspectiveUtils;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.AddDataSupportWizard;
import com.ibm.datatools.javatool.ui.wizards.DataExistingConnectionsWizardPage;
import com.ibm.datatools.javatool.ui.wizards.DataWizardPage1;
import com.ibm.datatools.javatool.ui.wizards.GenTestCodeWizardPage;
import com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage;
import com.ibm.datatools.javatool.ui.wizards.IGenWizard;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The wizard for generating code(beans and interface) for SQL statements
 * 
 * 
 */
public class GenSQLCodeWizard extends AddDataSupportWizard implements
INewWizard, IGenWizard {

	// The main page for the wizard
	protected GenSQLCodeWizardPage classPage;

	// The wizard page for applying data support
	protected DataWizardPage1 addDataSupportPage;

	// The wizard page for entering sql
	protected GenSQLCodeSQLStatementsPage stmtsPage;

	// The wizard page for options for generating tests and sample code
	protected GenSQLCodeTestWizardPage testPage;

	// The selection
	protected IStructuredSelection mySelection;

	// the initial statment text
	protected String stmtString;
	protected String stmtTerminator;

	// The project that is the context
	protected IProject startingProject;
	
	//The data to generate beans and interface
	protected GenCodeData beanData;

	/**
	 * Constructor for GenSQLCodeWizard.
	 */
	public GenSQLCodeWizard() {
		super();
		setWindowTitle(PlusResourceLoader.Gen_SQLCode_SQLStatments_Wizard_Title);
		setDefaultPageImageDescriptor(DataUIPlugin
				.getImageDescriptor("icons/generate_datacode.gif")); //$NON-NLS-1$
	}

	/**
	 * Constructor for GenSQLCodeWizard.
	 */
	public GenSQLCodeWizard(String stmtString, String stmtTerminator,
			IConnectionProfile conProfile, IProject startingProject) {
		super();
		this.stmtString = stmtString;
		this.stmtTerminator = stmtTerminator;
		this.myConProfile = conProfile;
		this.startingProject = startingProject;
		setWindowTitle(PlusResourceLoader.Gen_SQLCode_SQLStatments_Wizard_Title);
		setDefaultPageImageDescriptor(DataUIPlugin
				.getImageDescriptor("icons/generate_datacode.gif")); //$NON-NLS-1$
	}

	/**
	 * Stores the selection the wizard was started with.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.mySelection = selection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = null;
		if (page == classPage) {
			// if we have a project without data nature then add data support
			// to handle selecting a connection profile or setting up with an
			// existing connection

			IConnectionProfile currentConProfile = getConnectionProfile();
			IProject project = this.getProject();
			if (currentConProfile == null) {
				// fall back to the connection profile of the project
				currentConProfile = ProjectHelper.getConnectionProfile(project, false);
			}
			if (project != null && project.isAccessible() && ProjectHelper
							.projectHasDataNature(project)) {
				// make sure we no longer do the add support
				addDataSupportPage.setPageIncluded(false);
				if (currentConProfile == null) {
					// we do not have a connection profile but we have a
					// project with data support
					myExistingConnectionsPage.setPageIncluded(true);
					nextPage = myExistingConnectionsPage;
				} else {
					// we have a connection profile so move to the statement
					// page
					myExistingConnectionsPage.setPageIncluded(false);
					nextPage = stmtsPage;
				}
			} else {
				// the selected project is lacking data Support
				// lets add the add data support wizard page
				addDataSupportPage.setPageIncluded(true);
				nextPage = addDataSupportPage;
			}
		} else if (page == addDataSupportPage) {

			if (myConProfile == null) {
				myExistingConnectionsPage.setPageIncluded(true);
				nextPage = myExistingConnectionsPage;
			} else {
				myExistingConnectionsPage.setPageIncluded(false);
				nextPage = stmtsPage;

			}
		} else {
			return super.getNextPage(page);
		}
		return nextPage;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {		
		IFile interfaceFile = null;
		IFile interfaceTestFile = null;
		IFile sampleFile = null;
		boolean retValue = true;
		
		// Fills beanData from the pages once a connection can be reestablished; otherwise the
		// finish fails and the wizard stays open. The null check is only hit when addPages was
		// never called.
		if (beanData == null || this.getConnectionInfo() == null){
			return false;
		}
		completeBeanData(beanData);
		
		//Goes through each of the bean and find out if any of them already
        //exist.  If they do, prompts for overwrite.
        //if the user does choose to "overwrite all", then no prompting
        //takes place. 
        boolean yesToOverwriteAllSelected = false;
        
        // Any exception from the prompts or the generation run is logged and turns the result into
        // false, so the perspective switch, file opening and settings save below are skipped.
        try {
        	String srcContainer = beanData.getContainerName();
        	Iterator<BeanInfo> beanInfos = beanData.getResultSets().iterator();
        	while (beanInfos.hasNext()){
        		BeanInfo beanInfo = beanInfos.next();
        		// Beans the user turned off are never checked for conflicts. A NO answer below
        		// sets the flag to false, so that bean is skipped by the operation as well.
        		if (beanInfo.isGenBean() == false){
        			continue;
        		}
        		
        		String beanPkg = beanInfo.getPackageName();
        		IPath srcPath = Utils.getJavaSourcePath(srcContainer, beanPkg);
        		IFile file = Utils.getJavaFile(srcPath, beanInfo.getBeanName());
                if (file != null && file.exists()) { // Java file already exists
                    if (yesToOverwriteAllSelected){
                    	beanInfo.setGenBean(true);
                    	
                    } else {
                        // Any answer other than yes, yes to all or no (for example closing the
                        // dialog) cancels the whole finish and keeps the wizard open.
                        int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(file);
                        if ( overwrite == IDialogConstants.YES_TO_ALL_ID ) {
                        	beanInfo.setGenBean(true);
                            // From here on every later existing file, whether a bean, the
                            // interface test or the inline sample, is overwritten without a
                            // prompt.
                            yesToOverwriteAllSelected = true; 
                        } else if ( overwrite == IDialogConstants.YES_ID ) {
                        	//Yes overwrite
                        	beanInfo.setGenBean(true);
                        } else if ( overwrite == IDialogConstants.NO_ID) {
                        	beanInfo.setGenBean(false);
                        } else {
                        	return false;
                        }
                    }
                } 
        	}
        	
        	// Check away if the interface (if being generated) has any conflicts
            // and fire up the user dialog if necessary:
            // 1) Interface does not exist, the entry is false and requires
            // processing.
            // 2) Interface exists, entry is true, and requires user interaction
            // as to whether or not to merge or overwrite.
            // 3) If merging occurs, then the interface flag is only processed
            // again in the operation.
        	if (beanData.isGenMethodInterface()){
        		// The interface file is looked up even in the merge case so that it can be opened
        		// and revealed after a successful run.
        		IPath srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());
        		interfaceFile = Utils.getJavaFile(srcPath, beanData.getInterfaceName());
        		
        		// interface page sets merge directly
                if ( classPage.isInsertMethodsIntoExistingInterface()){
                	// When the insert option is checked, merge is forced and the existing
                	// interface is not prompted for. As a result the test and sample checks below
                	// are skipped, because they only run when merge is off.
                	beanData.setInterfaceMerge(true);
                                 
                } else { // check if the interface exists for user prompting
                	srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());

                	interfaceFile = Utils.getJavaFile(srcPath, beanData.getInterfaceName());
                
                
	                if ( interfaceFile != null && interfaceFile.exists()){
	                          // A false result cancels the finish. Whatever the prompt decides
	                          // about merging is written into beanData and controls the test and
	                          // sample checks below.
	                          if (!Utils.promptForInterfaceMerge(interfaceFile, beanData))
	                              return false;      
	                   
	                }
     
                } // END no interface merge
        	}
        	
        	// Check JUnit for conflict if being generated:
            //   1) interface must not be processed for merge
            //   2) JUnit exists, and user flag is to generate
            //   3) Then prompt user
        	String testSrcContainer = beanData.getTestContainerName();
        	// The test class and the inline sample both resolve against the test container and
        	// test package, not the main source container.
        	IPath srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
        	                 
            if ( beanData.isGenInterfaceTest() ){
            	interfaceTestFile = Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
                // When merging into an existing interface, an existing test file is left to the
                // generation operation without prompting.
                if (beanData.isInterfaceMerge() == false) {
                	
                	
	                if ( interfaceTestFile != null && interfaceTestFile.exists()){
	                	  
	                   	
		                  if (yesToOverwriteAllSelected){
		                	  beanData.setGenInterfaceTest(true);
		                  } else {
			                  int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(interfaceTestFile);
			                  if ( overwrite == IDialogConstants.YES_TO_ALL_ID ) {
			                	  beanData.setGenInterfaceTest(true);
			                      yesToOverwriteAllSelected = true; 
			                  } else if ( overwrite == IDialogConstants.YES_ID ) {
			                  //Yes overwrite
			                	  beanData.setGenInterfaceTest(true);
			                  } else if ( overwrite == IDialogConstants.NO_ID) {
			                	  beanData.setGenInterfaceTest(false);
			                  } else {
			                	  return false;
			                  }             
		                  }           
		                } 
                } 
            }
            
        	// Check sample code for conflict if being generated:
            //   1) interface must not be processed for merge
            //   2) sample code exists, and user flag is to generate
            //   3) Then prompt user
            if ( beanData.isGenInlineSample() ){
            	// The sample file is looked up from the same test source path computed for the
            	// interface test.
            	sampleFile = Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
                if (beanData.isInterfaceMerge() == false) {
                	
                	                
	                if ( sampleFile != null && sampleFile.exists()){
	                  
		                  if (yesToOverwriteAllSelected){
		                	  beanData.setGenInlineSample(true);
		                	
		                  	
			            } else {
			                  int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(sampleFile);
			                  if ( overwrite == IDialogConstants.YES_TO_ALL_ID ) {
			                	  beanData.setGenInlineSample(true);
			                      yesToOverwriteAllSelected = true; 
			                  } else if ( overwrite == IDialogConstants.YES_ID ) {
			                  //Yes overwrite
			                	  beanData.setGenInlineSample(true);
			                  } else if ( overwrite == IDialogConstants.NO_ID) {
			                	  beanData.setGenInlineSample(false);
			                  } else {
			                	  return false;
			                  }             
		                  }           
		                } 
               
                }
            }

        	
        	
            // pass all conflicts
        	GenCodeOperation op = new GenCodeOperation(beanData);

   
			// Runs in the UI thread (fork false) and can be cancelled. If it is cancelled, the
			// exception is caught below and the finish fails.
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(
					getShell());
			dialog.run(false, true, op);
        }
        catch (Exception e) {
        	retValue = false;
        	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenSQLCodeWizard:performFinish", e); //$NON-NLS-1$
        }
        if ( retValue){
            //switch to the Java Perspective if necessary
            if (!PerspectiveUtils.isAlreadyInJavaPerspective()){
                PerspectiveUtils.switchToJavaPerspective();
            }       
          
            PerspectiveUtils.OpenViewsOnPerspective();
            
            //open the files that we created
            Utils.openFileIfExists(interfaceFile);
            // Opens only the files that exist after generation. The null references for artifacts
            // that were not generated are passed in unchanged.
            Utils.openFileIfExists(interfaceTestFile);
            Utils.openFileIfExists(sampleFile);

        	
            //select, reveal and open the interface
            if (interfaceFile != null && interfaceFile.exists()){              
            	Utils.selectAndReveal(interfaceFile);
            	Utils.openResource(interfaceFile);

            }
            // Dialog settings are saved only after a successful finish, so options from a
            // cancelled or failed run are not remembered.
            classPage.saveDialogSettings();
            testPage.saveDialogSettings();
        }

    	return retValue;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// beanData is created before the pages and shared by reference with the class and test
		// pages, so edits on those pages update the same object that performFinish generates from.
		beanData = intializeBeanData();
		// Test and sample defaults are seeded from the saved dialog settings before any page reads
		// them.
		GenTestCodeWizardPage.initalizeFromDialogSettings(beanData);
		
		classPage = new GenSQLCodeWizardPage(myConProfile);
		classPage.setBeanData(beanData);	
		addPage(classPage);
		addDataSupportPage = new DataWizardPage1("AddDataWizardPage1", true); //$NON-NLS-1$
		addPage(addDataSupportPage);
		myExistingConnectionsPage = new DataExistingConnectionsWizardPage(
				"AddDataExistingConnectionsWizardPage"); //$NON-NLS-1$
		addPage(myExistingConnectionsPage);
		// The statements page gets the initial SQL and the class page so it can build bean infos
		// against the same profile and project.
		stmtsPage = new GenSQLCodeSQLStatementsPage("stmts", stmtString,
				myConProfile, startingProject, classPage);
		addPage(stmtsPage);
		testPage = new GenSQLCodeTestWizardPage(true, true);
		testPage.setBeanData(beanData);
		addPage(testPage);

	}

	/**
	 * Resolution order: a project with data nature uses its own profile; otherwise an existing
	 * connection picked on the connections page; otherwise the profile the wizard already holds.
	 */
	protected IConnectionProfile getProjectConnectionProfile() {
		IConnectionProfile projConProfile = null;
		IProject p = classPage.getProject();
		if (ProjectHelper.projectHasDataNature(p)) {
			projConProfile = ProjectHelper.getConnectionProfile(p);
		} else if (myExistingConnectionsPage.isPageIncluded()
				&& this.myExistingConnectionsPage
						.isExistingConnectionSelected()) {
			projConProfile = this.myExistingConnectionsPage
					.getSelectedConnectionProfile();
		} else
			projConProfile = this.getConnectionProfile();
		return projConProfile;
	}
	

	/**
	 * Intialize and returns GenCodeData which holds information to generate
	 * beans and interface. This is typically called so we can set values and
	 * then use this data object to complete the bean data.
	 * 
	 * @return genCodeData
	 */
	public GenCodeData intializeBeanData() {
		GenCodeData beanData = new GenCodeData();
		// The method interface is always generated by this wizard, which matches the class page's
		// isGenMethodInterface.
		beanData.setGenMethodInterface(true);
		
		return beanData;
	}
	

	/**
	 * Completes the GenCodeData to include information the user has set
	 * @param beanData
	 */
	public void completeBeanData(GenCodeData beanData) {

		
		ConnectionInfo conInfo = this.getConnectionInfo();
		if (conInfo == null) {
			return;
		}
		
		beanData.setGenType("genFromSQL");
		
		beanData.setContainerName(classPage.getPackageFragmentRootText());

				
		
		beanData.setInterfacePackageName(classPage.getInterfacePkgName());
		beanData.setInterfaceName(classPage.getJavaInterfaceName());
		
		//set beanInfo data
		BeanInfo[] beanInfos = stmtsPage.getBeanInfos();
		int i;
		for (i = 0; i < beanInfos.length; i++) {
			BeanInfo beanInfo = beanInfos[i];
			if (beanInfo.getFieldInfo() != null) {						
				for (int j = 0; j < beanInfo.getFieldInfo().length; j++) {
					FieldInfo fieldInfo = beanInfo.getFieldInfo()[j];
					
					//in beaninfo there is only one checkbox to specify all the columns
					fieldInfo.setPublicField(beanInfo.isGenPublicFields());
					
				}
			}
			// A bean with no package of its own goes into the interface's package.
			if (beanInfo.getPackageName() == null) {
				beanInfo.setPackageName(beanData.getInterfacePackageName());
			}
		}
		
		// The bean infos are read again from the statements page, so the list holds the same
		// objects as the array adjusted above only if getBeanInfos returns them.
		beanData.setResultSets(Arrays.asList(stmtsPage.getBeanInfos()));
		
		addDataSupportPage.completeBean(beanData);
		
		beanData.setConnectionProfile(this.getProjectConnectionProfile());
		
	}

	public GenSQLCodeWizardPage getClassPage() {
		return classPage;
	}



	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getAddDataSupportPage()
	 */
	public DataWizardPage1 getAddDataSupportPage() {
		return addDataSupportPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getInterfacePage()
	 */
	public IGenInterfacePage getInterfacePage() {
		return classPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getProject()
	 */
	public IProject getProject() {
		return classPage.getProject();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenWizard#getConnectionInfo()
	 */
	public ConnectionInfo getConnectionInfo() {
		// The profile is resolved lazily and cached in myConProfile. After the first call, later
		// changes on the connections page no longer affect it.
		if (myConProfile == null) {
			myConProfile = this.getProjectConnectionProfile();
		}
		return Utils.reestablishConnection(myConProfile, true, true);
	}

	/**
	 * @return Returns the stmtTerminator.
	 */
	public String getStmtTerminator() {
		return stmtTerminator;
	}

	/**
	 * @return Returns the testPage.
	 */
	public GenTestCodeWizardPage getGenTestCodePage() {
		return testPage;
	}

}
