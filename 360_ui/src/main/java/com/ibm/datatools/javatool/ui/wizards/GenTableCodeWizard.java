/*
 * Runs a wizard that generates Java data-access code for one database table, either with a new
 * bean built from the table's columns or around an existing Java type with supplied field
 * information. addPages builds a single GenCodeData from the table, connection and preferences,
 * lets each page load its last-used dialog settings into it, and hands that same object to the
 * pages so their edits collect in one place. On Finish, completeBeanData derives flags from the
 * page choices and turns off methods that cannot be generated, the user is asked about each
 * existing file that would be overwritten, and GenCodeOperation writes the code inside a progress
 * dialog. Only after a successful run are the generated files opened and the page settings saved.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PerspectiveUtils;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.internal.corext.util.JavaModelUtil;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

public class GenTableCodeWizard extends Wizard implements IGenWizard
{
  /**
   * Serves both as the class page and, through getInterfacePage, as the interface page; getProject
   * reads the container chosen on it.
   */
  protected GenTableCodeWizardPage classPage;
  /**
   * Jumped over by getNextPage when the chosen project already has the data nature.
   */
  protected DataWizardPage1 d0supportPage;
  protected GenTestCodeWizardPage testPage;

  /**
   * Created only when genBean is true and null otherwise, which is why performFinish checks it
   * before saving its settings.
   */
  protected GenTableCodeFieldsPage fieldsPage;
  protected GenTableCodeSQLPage sqlPage;

  protected ConnectionInfo conInfo = null;
  protected Table table = null;

  /**
   * True builds a new bean named from the table, with its fields read from the table's columns;
   * false reuses typeElement and fieldInfo for an existing class.
   */
  protected boolean genBean;

  protected IType typeElement;

  protected FieldInfo[] fieldInfo;

  /**
   * The one generation model shared by all pages; initializeBeanData puts exactly one BeanInfo in
   * its result sets, and the code reads it as element 0.
   */
  protected GenCodeData beanData;
  
  protected String interfaceSuffix; //User can change this, so get it from preferences


  /**
   * Only stores its arguments; the model and pages are built later in addPages. conInfo must not
   * be null, and when genBean is false neither may typeElement, because initializeBeanData and
   * populateTestData dereference them.
   */
  public GenTableCodeWizard(Table table, ConnectionInfo conInfo, boolean genBean, IType typeElement, FieldInfo[] fieldInfo)
  {
    this.table = table;
    this.conInfo = conInfo;
    this.fieldInfo = fieldInfo;
    this.genBean = genBean;
    this.typeElement = typeElement;
    setWindowTitle(ResourceLoader.GenTableCodeWizTitle);
    setDefaultPageImageDescriptor(DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif")); //$NON-NLS-1$
  }
  
  //Needs to be after constructor since we need table. (genBean already set, if creating a bean)
  public void addPages()
  {
    Preferences preferences =
      DataCorePlugin.getDefault().getPluginPreferences();
    interfaceSuffix = preferences.getString("generateMethodInterfaceSuffix"); //$NON-NLS-1$
    //Set defaults, from last use by user (in dialog_settings)
    beanData = initializeBeanData(table);
    // The settings loaders run before any page exists, so each page starts from the values the
    // user last chose rather than from the table defaults computed just above.
    GenTableCodeWizardPage.initializeWithDialogSettings(beanData);
  	GenTestCodeWizardPage.initalizeFromDialogSettings(beanData); //Test page, applies even if not generating a DAO
    GenTableCodeFieldsPage.initalizeFromDialogSettings((BeanInfo)beanData.getResultSets().get(0)); //Fields page (if no bean, records settings for when change to bean)
    GenTableCodeSQLPage.initalizeFromDialogSettings(beanData); //SQL Page

    // genBean switches the class page's container, package, name and superclass controls on or
    // off; the name control is requested whenever those controls are built.
    classPage = new GenTableCodeWizardPage(genBean, true, false);
    classPage.setBeanData(beanData);
    addPage(classPage);

    d0supportPage = new DataWizardPage1("AddDataWizardPage1", true); //$NON-NLS-1$
    addPage(d0supportPage);

    // The order of addPage calls is the default Next order used by getNextPage: class, data
    // support, test, fields when present, then SQL.
    testPage = new GenTestCodeWizardPage(genBean, genBean);
    testPage.setBeanData(beanData);
    addPage(testPage);
    
    if (genBean) //Only fields page for beans
    {
      fieldsPage = new GenTableCodeFieldsPage("fields"); //generate/selected combo, column to java property name mapping, key fields //$NON-NLS-1$
      fieldsPage.setBeanInfo((BeanInfo)beanData.getResultSets().get(0));
      addPage(fieldsPage);
    }

    sqlPage = new GenTableCodeSQLPage("sql"); //$NON-NLS-1$
    sqlPage.setBeanData(beanData);
    addPage(sqlPage);

  }

  @Override
  public IWizardPage getNextPage(IWizardPage wizPage)
  {
    // Returning null from the fields page when no method interface is generated makes it the last
    // page, so the SQL page is never reached and Next is disabled.
    if (wizPage instanceof GenTableCodeFieldsPage)
    {
      if (!getClassPage().isGenMethodInterface())
        return null;
    }
    else
    if (wizPage == classPage)
    {
      // A project that is accessible and already has the data nature needs no data support, so
      // Next goes straight to the test page; a null project keeps the default order.
      IProject project = getProject();
      if (project != null && project.isAccessible() && ProjectHelper.projectHasDataNature(project))
      {
        return testPage;
      }
    }
    return super.getNextPage(wizPage);
  }

  /**
   * Finishes in three stages: complete the model, settle overwrites of existing files, run the
   * generation. Returning false, on a cancel answer or on any exception, keeps the wizard open;
   * exceptions are logged, not shown.
   */
  public boolean performFinish()
  {
    boolean retValue = true;
    IPath srcPath = null;
    IFile beanFile = null;
    IFile interfaceFile = null;
    IFile interfaceTestFile = null;
    IFile sampleFile = null;
    
  	// Once the user answers yes to all, the later existing-file checks in this same call stop
  	// prompting and keep generating.
  	boolean yesToOverwriteAllSelected = false;
    try
    {
      // Must run first: it pulls in the data support page's values and clears flags that the
      // checks below read, such as the interface test when no interface is generated.
      completeBeanData(beanData);
      //Check bean's src container/package
      String srcContainer = beanData.getContainerName();
      BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
      String beanPkg = beanInfo.getPackageName();
      srcPath = Utils.getJavaSourcePath(srcContainer, beanPkg);
      if (beanInfo.isGenBean())
      {
        beanFile = Utils.getJavaFile(srcPath, beanInfo.getBeanName());
        if ((beanFile != null) && (beanFile.exists()))
        {
          if (yesToOverwriteAllSelected){
          	beanInfo.setGenBean(true);
          }else{
            //4 = yes to all, 2 = yes, 3 = no, anything else cancels
            int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(beanFile);
            if (overwrite == 4){
            	beanInfo.setGenBean(true);
            	yesToOverwriteAllSelected = true;
            }else if (overwrite == 2){
            	beanInfo.setGenBean(true);
            }else if (overwrite == 3){
            	// A no answer only skips regenerating this one file; the remaining files are still
            	// checked and generated.
            	beanInfo.setGenBean(false);
            }else
              return false;
          }
        }
      }
      
      //Check interface's package - for merge, nothing to check, can also just overwrite.
      if (beanData.isGenMethodInterface())
      {
        // Inserting into an existing interface needs no overwrite check, so only the merge flag is
        // set and interfaceFile stays null, which also keeps it from being opened afterwards.
        if (classPage.isInsertMethodsIntoExistingInterface())
      	  beanData.setInterfaceMerge(true);
        else
        {        	
          srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());
          interfaceFile = Utils.getJavaFile(srcPath, beanData.getInterfaceName());
          if (interfaceFile != null && interfaceFile.exists())
          {
            // A false answer from the merge prompt cancels the whole finish.
            if (!Utils.promptForInterfaceMerge(interfaceFile, beanData))
            	return false;
          }
        }
      }
      
      //Check testPage's srcContainer
      String testSrcContainer = beanData.getTestContainerName();
      // srcPath now points at the test folder and package, and the inline sample check below
      // reuses it, so the sample is looked up beside the interface test, not beside the bean.
      srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
      if (beanData.isGenInterfaceTest())
      {
        interfaceTestFile = Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
        if ((interfaceTestFile != null) && (interfaceTestFile.exists()))
        {
          if (yesToOverwriteAllSelected){
          	beanData.setGenInterfaceTest(true);
          }else{
            int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(interfaceTestFile);
            if (overwrite == 4){
            	beanData.setGenInterfaceTest(true);
            	yesToOverwriteAllSelected = true;
            }else if (overwrite == 2){
            	beanData.setGenInterfaceTest(true);
            }else if (overwrite == 3){
            	beanData.setGenInterfaceTest(false);
            }else
              return false;
          }
        }
      }

      //See if inline sample will overwrite
      if (beanData.isGenInlineSample())
      {
        sampleFile = Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
        if ((sampleFile != null) && (sampleFile.exists()))
        {
          if (yesToOverwriteAllSelected){
          	beanData.setGenInlineSample(true);
          }else{
            int overwrite = Utils.displayOverwriteMessageBoxWithYesToAll(sampleFile);
            if (overwrite == 4){
            	beanData.setGenInlineSample(true);
            	yesToOverwriteAllSelected = true;
            }else if (overwrite == 2){
            	beanData.setGenInlineSample(true);
           }else if (overwrite == 3){
            	beanData.setGenInlineSample(false);
            }else
              return false;
          }
        }
      }
      
      GenCodeOperation op = new GenCodeOperation(beanData);
      ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
      // Runs the operation on the UI thread without forking and lets the user cancel; failures
      // from the operation come back as exceptions and land in the catch below.
      dialog.run(false, true, op);
    }
    catch (Exception e)
    {
    	retValue = false;
    	DataUIPlugin.writeLog(Status.ERROR, Status.OK, "###Error..GenTableCodeWizard:performFinish",  e); //$NON-NLS-1$
    }

    if (retValue)
    {
      if (!PerspectiveUtils.isAlreadyInJavaPerspective())
        PerspectiveUtils.switchToJavaPerspective();
      PerspectiveUtils.OpenViewsOnPerspective();
      
      // The handles were looked up before generation, so opening them now picks up the files just
      // written.
      Utils.openFileIfExists(beanFile);
      Utils.openFileIfExists(interfaceFile);
      Utils.openFileIfExists(interfaceTestFile);
      Utils.openFileIfExists(sampleFile);

      // The bean file gets focus in preference to the interface file; the test and sample files
      // are only opened.
      if ((beanFile != null) && (beanFile.exists()))
      {
        Utils.selectAndReveal(beanFile);
        Utils.openResource(beanFile);
      }
      else
      if ((interfaceFile != null) && (interfaceFile.exists()))
      {
        Utils.selectAndReveal(interfaceFile);
        Utils.openResource(interfaceFile);
      }

      // Settings are saved only after a successful run, so a failed or cancelled finish keeps the
      // previous defaults.
      classPage.saveDialogSettings();
      testPage.saveDialogSettings();
      if (fieldsPage != null)
      	fieldsPage.saveDialogSettings();
      sqlPage.saveDialogSettings();
    }
    return retValue;
  }
  
  /**
   * Builds the starting model: generation type, connection profile, table, default interface name
   * and a single BeanInfo. For example, a bean name Employee with a preference suffix Data gives
   * the interface name EmployeeData. It reads genBean, typeElement, fieldInfo and conInfo, so it
   * can only run after the constructor.
   */
  protected GenCodeData initializeBeanData(Table table)
  {
  	GenCodeData beanData = new GenCodeData();
  	
    Preferences preferences =  DataCorePlugin.getDefault().getPluginPreferences();
    // Reads the suffix preference itself instead of using the field set in addPages, so the result
    // does not depend on which runs first.
    String interfaceSuffix = preferences.getString("generateMethodInterfaceSuffix"); //$NON-NLS-1$

    beanData.setGenType("genFromTable"); //$NON-NLS-1$
    beanData.setConnectionProfile(conInfo.getConnectionProfile());
    beanData.setTable(table); 
    String beanName = GenFromDBWizardPage.getBeanNameFromDBObjectName(table.getName()); 
    beanData.setInterfaceName(beanName + interfaceSuffix); //Default name 
    beanData.setTypeElement(typeElement); //Last selected elem
    
    BeanInfo beanInfo = new BeanInfo();
    beanInfo.setGenBean(genBean);
    beanInfo.setSuperClass("java.lang.Object"); //so that always have value //$NON-NLS-1$
    if (genBean)
    {
      beanInfo.setBeanName(beanName);
      beanInfo.setFieldInfo(ModelHelper.getTableColumns(table, conInfo));
    }
    else
    {
      // For an existing class, the bean name is the base name of the type's element name, and the
      // caller's field info is used unchanged.
      beanInfo.setBeanName(Utils.getBaseName(typeElement.getElementName()));
      beanInfo.setFieldInfo(fieldInfo);
    }
    ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
    results.add(beanInfo);
    beanData.setResultSets(results);

    populateTestData(beanData);
    
    return beanData;
  }

  /**
   * Fills default test values from names already in the model, so it must run after the interface
   * and bean names are set. Continuing the example, EmployeeData gives EmployeeDataTest and
   * Employee gives EmployeeInlineSample. For an existing class, the test folder defaults to the
   * workspace-relative path of the package fragment root holding it, and the test package to the
   * interface package.
   */
  public void populateTestData(GenCodeData beanData)
  {
    BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
    if (!genBean)
    {
      IPackageFragmentRoot root = JavaModelUtil.getPackageFragmentRoot(typeElement);
      beanData.setTestContainerName(root.getPath().makeRelative().toString());
    }
    if (!genBean)
      beanData.setTestPackageName(beanData.getInterfacePackageName());

    beanData.setInterfaceTestName(beanData.getInterfaceName() + "Test"); //Default names //$NON-NLS-1$
    beanData.setInlineSampleName(beanInfo.getBeanName() + "InlineSample"); //$NON-NLS-1$
  }

  /**
   * Turns page choices into final flags just before generation; the order of the steps matters
   * because later steps clear what earlier ones set.
   */
  protected void completeBeanData(GenCodeData beanData) //Some defaults will differ depending on the page values chosen by the user
  {
    d0supportPage.completeBean(beanData);

    // Generate-all turns on all eleven select, create, update, delete and merge flags, whatever
    // the SQL page had selected.
    if (beanData.isGenAllSQLStatements()){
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
    
    // An interface test is only generated together with a method interface.
    if (!beanData.isGenMethodInterface())
    	beanData.setGenInterfaceTest(false);
    
    BeanInfo beanInfo = (BeanInfo)beanData.getResultSets().get(0);
    beanData.setInterfaceMethodIdentifier(beanInfo.getBeanName());
    
	// Only a new bean's fields follow the public-fields choice; an existing class's field info is
	// left as supplied.
	if (genBean){
	    //Apply the bean's public fields setting to every field
	    FieldInfo[] fieldInfos = beanInfo.getFieldInfo();
	    for (int i=0;i<fieldInfos.length; i++){
	    	FieldInfo fieldInfo = fieldInfos[i];
	    	fieldInfo.setPublicField(beanInfo.isGenPublicFields());
	    }
		}
	  
	  // Comes after generate-all, so merge is cleared even when all statements were requested, and
	  // before validation, so no merge message is reported for a database without merge support.
	  if (!CoreUtils.isMergeSQLSupported(beanData.getConnectionProfile())){
	  	//disable merge
	  	beanData.setMergeByObject(false);
	  	beanData.setMergeByParameters(false);
	  }
	  
	 if (beanData.isGenMethodInterface()) //If generating methods, make sure the selected ones can be generated
	   validateMethodsToGen(beanData, beanInfo);
	 
  }
  
  //Make sure we will be able to generate the set of selected methods, so disable those selected which will be too large.
  public static void validateMethodsToGen(GenCodeData beanData, BeanInfo beanInfo){
		String msg = "";
		String parmsMethods = "";
		// Upper limit on the parameters of one generated method; any method whose parameter count
		// would exceed it is turned off.
		int MAXPARMS=254;
		// Each field of the bean counts as one parameter.
		int parmCount =beanInfo.getFieldInfo().length;
		int keyCount = 0;
		for (int i=0;i<parmCount;i++){
			if (beanInfo.getFieldInfo()[i].isKey()){
				keyCount++;
			}
    }
		// Update by object and both merge forms need key fields, so with none they are turned off
		// and reported.
		if (beanData.isUpdateByObject() && (keyCount == 0)){
			beanData.setUpdateByObject(false);
			msg = ResourceLoader.GenTableCodeWizard_UpdateByObject;
		}
		if ((beanData.isMergeByObject() || beanData.isMergeByParameters()) && (keyCount == 0)){
			beanData.setMergeByObject(false);
			beanData.setMergeByParameters(false);
			msg = msg+ResourceLoader.GenTableCodeWizard_MergeStatement;
		}
		// With no key fields, every field is counted as a key for the limits below.
		if (keyCount == 0)
			keyCount = parmCount;
		// Example: 130 fields with none marked key make keyCount 130, so select, delete and create
		// by parameters stay (130 is within the limit), but update by parameters needs 130 + 130 =
		// 260 > 254 and is turned off. With 2 key fields, update needs 132 and stays.
		if (keyCount > MAXPARMS){
			if (beanData.isSelectByParameters()){
				beanData.setSelectByParameters(false);
				parmsMethods = parmsMethods +ResourceLoader.GenTableCodeWizard_SelectByParameters;
			}	
			if (beanData.isDeleteByParameters()){
				beanData.setDeleteByParameters(false);
				parmsMethods= parmsMethods+ResourceLoader.GenTableCodeWizard_DeleteByParameters;
			}	
		}
		if (beanData.isCreateByParameters() && (parmCount > MAXPARMS)){
			beanData.setCreateByParameters(false);
			parmsMethods= parmsMethods+ResourceLoader.GenTableCodeWizard_CreateByParameters;
		}
		if (beanData.isUpdateByParameters() && ((keyCount+parmCount) > MAXPARMS)){
			parmsMethods= parmsMethods+ResourceLoader.GenTableCodeWizard_UpdateByParameters;
			beanData.setUpdateByParameters(false);
		}
		// The methods are already turned off; the messages only report it, and generation
		// continues without them.
		if (parmsMethods.length() > 0)
			msg = msg+ResourceLoader.GenTableCodeWizard_TooManyParameters+parmsMethods;
		if (msg.length() > 0){
      // The console view is brought up before writing, and the message is prefixed with the
      // interface's qualified name.
      MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
      ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
			PluginUtil.writeMessageLn(ResourceLoader.GenTableCodeWizard_MethodGeneration+": "+(beanData.getInterfacePackageName()+"."+beanData.getInterfaceName())+":\r\n"+msg);	
		}
  }

  @Override
  public ConnectionInfo getConnectionInfo()
  {
    return conInfo;
  }

  public Table getTable()
  {
    return table;
  }

  public GenTableCodeWizardPage getClassPage()
  {
    return classPage;
  }

  @Override
  public DataWizardPage1 getAddDataSupportPage()
  {
    return d0supportPage;
  }

  @Override
  public IGenInterfacePage getInterfacePage()
  {
    // The class page doubles as the interface page.
    return classPage;
  }

  public IType getTypeElement()
  {
    return typeElement;
  }

  @Override
  public GenTestCodeWizardPage getGenTestCodePage()
  {
    return testPage;
  }

  @Override
  public IConnectionProfile getConnectionProfile()
  {
    return conInfo.getConnectionProfile();
  }

  @Override
  public IProject getProject()
  {
    // Project of the container chosen on the class page; getNextPage allows this to be null.
    return classPage.getProject();
  }

}
