/*
 * An Eclipse property page that shows and edits one project's generator, client optimization, XML
 * bind-on-save, bind script location, XML override file and project-level SQL compilation
 * settings. createContents builds each widget group and loads its value from ProjectHelper or
 * ProjectPropertiesHelper. createProjectOverrides and createCompilationSettings then add a
 * checkbox that turns the compilation group on or off. performOk writes the values back and
 * refreshes the project. It marks existing Impl classes derived or not when that option changes,
 * saves or removes the project-scope compilation preferences, and offers a rebuild if those
 * settings differ.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.widgets.PDQXMLBindOnSaveComposite;
import com.ibm.datatools.javatool.ui.widgets.ProfilerWidgetComposite;
import com.ibm.datatools.javatool.ui.widgets.SaveBindCommandComposite;
import com.ibm.pdq.tools.DataVersion;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.util.CoreUtility;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;
import org.osgi.service.prefs.BackingStoreException;

public class DataProjectGeneratorPage extends PropertyPage {
	/**
	 * Starts as an empty string so the description label can still be built when the version
	 * lookup in the constructor fails.
	 */
	protected String runtimeVersion = "";

	protected Button implTreatedAsUserCode;
	protected ProfilerWidgetComposite profiler;
	protected PDQXMLBindOnSaveComposite pdqxmlWidget;
	protected IProject project;
	
	protected Button enableProjProps;
	protected Group compilationGroup;
	protected Label sqlSeverityLabel;
	protected Combo sqlSeverityCombo;
	protected Button validateSQLSemantics;
	protected Button validateSQLErrorsAgainstDatabase;
	protected XmlJPAWidgetComposite xmlJPAComposite;
	protected SaveBindCommandComposite saveBindCmdWidget;
	protected IProgressMonitor progressMonitor = null;
	
	/**
	 * Fetches the product name and version once per page; any exception is logged and
	 * runtimeVersion keeps its empty default.
	 */
	public DataProjectGeneratorPage(){
		try{
			runtimeVersion = DataVersion.getProductNameAndVersion();

		} catch(Exception exp){
			DataUIPlugin.writeLog(exp);
		}
	}

	/**
	 * Builds the page top to bottom as a single-column grid of groups. The project field is
	 * assigned partway through, and the later widgets and createCompilationSettings read that
	 * field, so the assignment must stay ahead of them.
	 */
	protected Control createContents(Composite parent) {
		Composite generatorComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		generatorComposite.setLayout(layout);
		Label lblDescription = new Label(generatorComposite, SWT.CENTER);
		// NLS.bind fills argument 0 of the resource message with runtimeVersion.
		lblDescription.setText(NLS.bind(ResourceLoader.DataProjectGeneratorPage_Properties, new String[]{runtimeVersion}));
		GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;	
		generatorComposite.setLayoutData(gd);
		
		Group generatorGroup = new Group(generatorComposite, SWT.NONE);
		generatorGroup.setText(ResourceLoader.DataProjectGeneratorPage_Generator);
		GridData gdGenGroup = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gdGenGroup.horizontalSpan = 1;
		gdGenGroup.horizontalAlignment = GridData.FILL;
		generatorGroup.setLayoutData(gdGenGroup);

		GridLayout glGenGroup = new GridLayout();
		generatorGroup.setLayout(glGenGroup);
		
		// Set help for the property page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.javatool.ui.dataRuntimePropsPreferencePage");
 			
		implTreatedAsUserCode= new Button(generatorGroup, SWT.CHECK);
		implTreatedAsUserCode.setText(ResourceLoader.DataProjectGeneratorPage_implTreatedAsUserCode);
		GridData gd1 = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gd1.horizontalSpan = 1;
		gd1.horizontalAlignment = GridData.FILL;
		gd1.verticalSpan = 10;
		implTreatedAsUserCode.setLayoutData(gd1);

		// Caches the adapted project in the field; createCompilationSettings, performOk and
		// checkIfBuildNeeded read this field as well as calling getProject again.
		project = getProject();
		boolean u = ProjectHelper.getImplTreatedAsUserCode(project);
		implTreatedAsUserCode.setSelection(u);
		
		// client optimization group
		Group profilerGroup = new Group(generatorComposite, SWT.NONE);
		profilerGroup.setText(ResourceLoader.DataProjectGeneratorPage_ClientOptimization);
		GridData gdProfilerGroup = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gdProfilerGroup.horizontalSpan = 1;
		gdProfilerGroup.horizontalAlignment = GridData.FILL;
		profilerGroup.setLayoutData(gdProfilerGroup);
		GridLayout glProfilerGroup = new GridLayout();			
		profilerGroup.setLayout(glProfilerGroup);
		profiler = new ProfilerWidgetComposite(profilerGroup, SWT.NONE, project);		
		// Loads the stored capture flag into the widget, then passes its negation, so the argument
		// is false once capturing is already enabled for the project.
		profiler.setIsProfiler(ProjectHelper.isEnableSQLCapturing(project));
		profiler.enableIsProfilerChkBox(!profiler.isProfiler());
		
		String DSDLevel = ProjectHelper.getDSProjectLevel(project);
		Color fg;
		// A null or empty DS project level turns the description label red; any non-empty level
		// leaves it black.
		if(DSDLevel != null && !DSDLevel.equals("")) {
			fg = DataUIPlugin.getShell().getDisplay().getSystemColor(SWT.COLOR_BLACK);
		} else {
			fg = DataUIPlugin.getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
		}
		lblDescription.setForeground(fg);
	
	
		Group pdqxmlGroup = new Group(generatorComposite, SWT.NONE);
		pdqxmlGroup.setText(ResourceLoader.DataProjectGeneratorPage_PDQXMLBindOnSave);
		GridData gdPdqxmlGroup= new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gdPdqxmlGroup.horizontalSpan= 1;
		gdPdqxmlGroup.horizontalAlignment = GridData.FILL;
		pdqxmlGroup.setLayoutData(gdPdqxmlGroup);
		GridLayout glPdqxmlGroup= new GridLayout();
		pdqxmlGroup.setLayout(glPdqxmlGroup);
		
		Group bindCmdsGroup = new Group(generatorComposite, SWT.NONE);
		bindCmdsGroup.setText(ResourceLoader.DataProjectGeneratorPage_ScriptsPathLocation);
		GridData gdBindCmdsGroup= new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gdBindCmdsGroup.horizontalSpan= 1;
		gdBindCmdsGroup.horizontalAlignment = GridData.FILL;
		bindCmdsGroup.setLayoutData(gdBindCmdsGroup);
		GridLayout glBindCmdsGroup= new GridLayout();
		bindCmdsGroup.setLayout(glBindCmdsGroup);
		
		saveBindCmdWidget = new SaveBindCommandComposite(bindCmdsGroup, SWT.NONE, project);
		// The stored script path is copied into the widget only when the project has it enabled;
		// otherwise the widget keeps whatever state its constructor set.
		if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(project)){
			saveBindCmdWidget.setSavePath(ProjectPropertiesHelper.getSaveCmdScriptPath(project));
			saveBindCmdWidget.setIsBindCommandEnabled(true);
		}
		
		pdqxmlWidget = new PDQXMLBindOnSaveComposite(pdqxmlGroup, SWT.NONE, project);
		pdqxmlWidget.setBindOnSave(ProjectHelper.getPdqXmlBindOnSave(project));

		// xmlJPA group
		Group xmlGroup = new Group(generatorComposite, SWT.NONE);
		xmlGroup.setText(ResourceLoader.DataProjectGeneratorPage_XMLFileOverride);
		GridData gdXMLGroup= new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL);
		gdXMLGroup.horizontalSpan= 1;
		gdXMLGroup.horizontalAlignment = GridData.FILL;
		xmlGroup.setLayoutData(gdXMLGroup);
		
		GridLayout glXMLGroup= new GridLayout();
		xmlGroup.setLayout(glXMLGroup);
		xmlJPAComposite = new XmlJPAWidgetComposite(xmlGroup, SWT.NONE, project);

		// Must run after project is set above, because the compilation settings read their initial
		// values from that field.
		createProjectOverrides(generatorComposite);

		return generatorComposite;
	}
	 /**
	  * Lays out separator, override checkbox, separator and compilation group in that order. The
	  * checkbox listener mirrors its state onto every compilation control. The initial checked
	  * state comes from whether the project already has project-level compilation settings.
	  */
	 protected void createProjectOverrides(Composite parent){
    	  Composite overrideComposite= new Composite(parent, SWT.NONE);
    	  GridLayout layout= new GridLayout();
    	  overrideComposite.setLayout(layout);
  		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
  				| GridData.GRAB_HORIZONTAL);
  		gd.horizontalSpan = 1;
  		gd.horizontalAlignment = GridData.FILL;
  		overrideComposite.setLayoutData(gd);
  		
		Label horizontalLine = new Label (overrideComposite, SWT.SEPARATOR|SWT.HORIZONTAL);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		horizontalLine.setLayoutData(gd);
		
 		enableProjProps = new Button(overrideComposite, SWT.CHECK);
		enableProjProps.setText(ResourceLoader.DataProjectGeneratorPage_EnableProjectSpecificSettings);
		gd = new GridData();
		enableProjProps.setLayoutData(gd);
	    enableProjProps.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The same enable value goes to the group and to each child, since disabling a
				// Group alone does not visibly grey out its children on every platform.
				boolean setting = enableProjProps.getSelection();
				compilationGroup.setEnabled(setting);
				sqlSeverityLabel.setEnabled(setting);
				sqlSeverityCombo.setEnabled(setting);
				validateSQLSemantics.setEnabled(setting);
				// The database validation checkbox exists only when the connection profile
				// supports metadata, so it may be null here.
				if (validateSQLErrorsAgainstDatabase!=null) {
					validateSQLErrorsAgainstDatabase.setEnabled(setting);
				}
			}});

		horizontalLine = new Label (overrideComposite, SWT.SEPARATOR|SWT.HORIZONTAL);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		horizontalLine.setLayoutData(gd);

		// Has to come before the setEnabled calls below, because it creates the fields they use.
		createCompilationSettings(overrideComposite);
		
		boolean projPropsEnabled = ProjectPropertiesHelper.hasProjectLevelCompilationSettings(getProject());
		enableProjProps.setSelection(projPropsEnabled);
		compilationGroup.setEnabled(projPropsEnabled);
		sqlSeverityLabel.setEnabled(projPropsEnabled);
		sqlSeverityCombo.setEnabled(projPropsEnabled);
		validateSQLSemantics.setEnabled(projPropsEnabled);
		if (validateSQLErrorsAgainstDatabase!=null) {
			validateSQLErrorsAgainstDatabase.setEnabled(projPropsEnabled);
		}
     }	 
	 /**
	  * Uses a two-column grid: the severity label and combo share one row, and each checkbox spans
	  * both columns.
	  */
	 protected void createCompilationSettings(Composite parent) {
		    GridLayout layout = new GridLayout();
		    layout.numColumns = 2;

		    compilationGroup = new Group(parent, SWT.NONE);
		    compilationGroup.setLayout(layout);
		    compilationGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
		            | GridData.GRAB_HORIZONTAL));
		    compilationGroup.setText( ResourceLoader.DataPreferencePage_CompilationSettingsGroup);
		    GridData gd= new GridData();
		    gd.grabExcessHorizontalSpace = true;
		    gd.horizontalAlignment = GridData.FILL;
		    gd.horizontalSpan = 2;
		    // This second setLayoutData replaces the one set just above, so the span-2 fill data
		    // is what takes effect.
		    compilationGroup.setLayoutData(gd);		    
		    
		    // Severity
		    sqlSeverityLabel = new Label(compilationGroup, SWT.NONE);
		    sqlSeverityLabel.setText(ResourceLoader.DataPreferencePage_SeverityLabel);	
			GridData gdcombo = new GridData(GridData.FILL_BOTH);
		    sqlSeverityCombo = new Combo(compilationGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		    // The item order defines the stored value. The saved severity is used directly as the
		    // selection index, so 0 selects ERROR, 1 WARNING and 2 IGNORE. saveProjLevelProps
		    // writes the selected index back, so the order must stay in step with the stored
		    // numbers.
		    sqlSeverityCombo.setItems(new String [] {ResourceLoader.DataPreferencePage_ERROR, ResourceLoader.DataPreferencePage_WARNING, ResourceLoader.DataPreferencePage_IGNORE});
		    sqlSeverityCombo.select(ProjectPropertiesHelper.getSQLErrorSeverity(project));
		    sqlSeverityCombo.setLayoutData(gdcombo);

	  		//Validate SQL Semantics
		    validateSQLSemantics = new Button(compilationGroup, SWT.CHECK);
		    validateSQLSemantics.setText(ResourceLoader.DataPreferencePage_ValidateSQLSemantics);
			gd = new GridData();
			gd.horizontalSpan = 2;		    
			validateSQLSemantics.setLayoutData(gd);
	        validateSQLSemantics.setSelection(ProjectPropertiesHelper.isValidateSQLSemantics(project));	       	    

	  		//Validate SQL Errors Against Database
			if (CoreUtils.isConnectionSupportsMetaData(ProjectHelper.getConnectionProfile(getProject()))) {
			    validateSQLErrorsAgainstDatabase = new Button(compilationGroup, SWT.CHECK);
			    validateSQLErrorsAgainstDatabase.setText(ResourceLoader.DataPreferencePage_validateSQLErrors);
				gd = new GridData();
				gd.horizontalSpan = 2;		    
				validateSQLErrorsAgainstDatabase.setLayoutData(gd);
				validateSQLErrorsAgainstDatabase.setSelection(ProjectPropertiesHelper.isValidateSQLErrorsAgainstDatabase(project));				
			}		    
		  }
	 
	  /**
	   * Lazily creates a NullProgressMonitor so refreshLocal always receives a non-null monitor
	   * even though no progress is shown.
	   */
	  private IProgressMonitor getProgressMonitor() {
			if (progressMonitor == null) {
				progressMonitor = new NullProgressMonitor();
			}
			return progressMonitor;
		}
			
	/**
	 * Writes the plain settings first, then refreshes the project. It then applies the Impl
	 * ownership change and the compilation overrides, and finally offers a rebuild. The method
	 * returns true in every case, so the page closes whatever the rebuild dialog answer was.
	 */
	public boolean performOk(){
		Utils.createDefaultPQPropsFiles(project, profiler.isProfiler(), profiler.getjccConfigDir(), true);
		
		ProjectHelper.setEnableSQLCapturing(getProject(), profiler.isProfiler());
		ProjectHelper.setPdqXmlBindOnSave(getProject(), pdqxmlWidget.bindOnSave());
		ProjectPropertiesHelper.setSaveCmdScriptPath(getProject(), saveBindCmdWidget.getSavePath());
		
		try{			
			// Refreshes the whole project tree so the workspace picks up the properties files
			// written above; a failure is only logged and saving continues.
			project.refreshLocal(IResource.DEPTH_INFINITE, getProgressMonitor());
		} catch (CoreException e){
			DataUIPlugin.writeLog(e);
		}

		// This local shadows the field; both come from getProject, so they name the same project.
		IProject project = getProject();
		// The stored value is read before it is overwritten, so updateExistingImpls runs only when
		// the checkbox actually changed.
		boolean oldImplTreatedAsUserCode= ProjectHelper.getImplTreatedAsUserCode(project);
		boolean newImplTreatedAsUserCode= implTreatedAsUserCode.getSelection();
			
		if (oldImplTreatedAsUserCode != newImplTreatedAsUserCode) {
			ProjectHelper.setImplTreatedAsUserCode(project, newImplTreatedAsUserCode);
			updateExistingImpls(newImplTreatedAsUserCode);			
		}
		
		ProjectHelper.setXMLJPAPath(getProject(), xmlJPAComposite.getXmlJPADir());
			
		// The old compilation values are captured before the project-level node is saved or
		// removed, so checkIfBuildNeeded can compare them with the values in effect afterwards.
		int oldSqlErrorSeverity = ProjectPropertiesHelper.getSQLErrorSeverity(getProject());
		boolean oldValidateSQLSemantics = ProjectPropertiesHelper.isValidateSQLSemantics(project);
		boolean oldValidateSQLErrorsAgainstDatabase = ProjectPropertiesHelper.isValidateSQLErrorsAgainstDatabase(project);
		try {
			if(enableProjProps.getSelection()){						
				 saveProjLevelProps(project);
			}else{
				 removeProjLevelProps(project);								
			}
		} catch (CoreException e) {
			// A failed save or removal is printed, and processing still goes on to the rebuild
			// check.
			e.printStackTrace();
		}		 
		checkIfBuildNeeded( oldSqlErrorSeverity, oldValidateSQLSemantics, 
				oldValidateSQLErrorsAgainstDatabase);
		return true;		
	}
			
	/**
	 * Resets every widget to its default. The compilation controls are reset only if the override
	 * checkbox was checked. In that case the checkbox is cleared, the controls are disabled, and
	 * they are loaded with the core plugin's preference values so they show what applies without
	 * an override.
	 */
	protected void performDefaults() {
		implTreatedAsUserCode.setSelection(true);
		profiler.setDefault();
		pdqxmlWidget.setDefault();
		xmlJPAComposite.setDefault();
		saveBindCmdWidget.setDefault();
		if(enableProjProps.getSelection()){
			enableProjProps.setSelection(false);	
			compilationGroup.setEnabled(false);
			sqlSeverityLabel.setEnabled(false);
			sqlSeverityCombo.setEnabled(false);
			validateSQLSemantics.setEnabled(false);
			if (validateSQLErrorsAgainstDatabase!=null) {
				validateSQLErrorsAgainstDatabase.setEnabled(false);
			} 
			// Reads the same keys that saveProjLevelProps writes, including the singular
			// "validateSQLErrorAgainstDatabase" spelling, so the two lists must be kept identical.
			Preferences prefStore = DataCorePlugin.getDefault().getPluginPreferences();
			sqlSeverityCombo.select(prefStore.getInt("sqlErrorSeverity"));
			validateSQLSemantics.setSelection(prefStore.getBoolean("validateSQLSemantics"));
			if (validateSQLErrorsAgainstDatabase!=null) {
				validateSQLErrorsAgainstDatabase.setSelection(prefStore.getBoolean("validateSQLErrorAgainstDatabase"));
			}		    
		}		
		super.performDefaults();
	}

	/**
	 * Adapts the page's element to an IProject; each call adapts again rather than using the
	 * cached field.
	 */
	protected IProject getProject() {
		IProject project = (IProject) getElement().getAdapter(IProject.class);
		return project;
	}
	
	/**
	 * For each pureQuery interface in the project, looks up a type named the interface's fully
	 * qualified name plus "Impl". If it exists, its resource's derived flag is set to the opposite
	 * of the option. For example, with the option turned off, com.x.Foo leads to com.x.FooImpl
	 * being marked derived.
	 */
	protected void updateExistingImpls(final boolean implTreatedAsUserCode) {		
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					IJavaProject javaProj = ProjectHelper.getJavaProject(getProject());
					ArrayList<IType> interfaceTypes = getPureQueryInterfaceTypes(javaProj, monitor);
					Iterator<IType> iterator = interfaceTypes.iterator();
					while (iterator.hasNext()) {
						IType type = iterator.next();
						String interfaceName = type.getFullyQualifiedName();
						String implFullyQlyName = interfaceName + "Impl"; //$NON-NLS-1$					
						try {
							IType implType = javaProj.findType(implFullyQlyName);
							if (implType != null) {
								// Errors are caught per type, so one Impl that cannot be found or
								// updated does not stop the remaining ones.
								implType.getResource().setDerived(!implTreatedAsUserCode);
							}
						} catch (Exception e) {
							DataUIPlugin.writeLog(e);
						}
					}
				} finally {
					// Calls done in finally so the dialog's monitor is closed even when the scan
					// is cancelled or throws.
					monitor.done();
				}
			}
	};

	try {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
		// fork is false, so the operation runs in the UI thread, and cancelable is true. Any
		// exception, cancellation included, is swallowed here, and performOk carries on.
		dialog.run(false, true, operation);
	} catch (Exception e) {
			//ignore
		}
	}
	
	/**
	 * Walks every package fragment, every compilation unit in it, and each unit's top-level types,
	 * collecting the interfaces that ASTHelper accepts. Cancellation is checked after each type
	 * and thrown as an unchecked OperationCanceledException. A JavaModelException ends the whole
	 * scan and returns the types found so far.
	 */
	protected ArrayList<IType> getPureQueryInterfaceTypes( IJavaProject javaProj, IProgressMonitor monitor ) throws OperationCanceledException{
		ArrayList<IType> interfaceTypes = new ArrayList<IType>();
		try {
			
			ICompilationUnit[] cUnits = null;
			IPackageFragment[] fragments = javaProj.getPackageFragments();
			for (int i=0;i<fragments.length;i++) {
				cUnits = fragments[i].getCompilationUnits();	
				for (int j=0;j<cUnits.length;j++) {					
					IType[] types = cUnits[j].getTypes();
					for (int k=0;k<types.length;k++) {							
						if (types[k].isInterface() && ASTHelper.isDataZeroInterface(types[k])){
							interfaceTypes.add(types[k]);
						}
						if( monitor.isCanceled() ){
							throw new OperationCanceledException();
						}
					}					
				}	
			}
		}catch(JavaModelException e){
			DataUIPlugin.writeLog(e);
		}
		return interfaceTypes;
	}
	
	   /**
	    * Compares each old compilation value with the current one. If none differ, it returns true
	    * without asking. Otherwise it shows a Yes/No/Cancel question: result 0 (Yes) schedules a
	    * build, 1 (No) returns true without a build, and any other result, such as Cancel at index
	    * 2, returns false.
	    */
	   public boolean checkIfBuildNeeded( int oldSQLSeverity, 
			    boolean oldValidateSQLSemantics, 
			    boolean oldValidateSQLErrorsAgainstDatabase ) {

			   boolean doBuild = false;

		   if( oldSQLSeverity != ProjectPropertiesHelper.getSQLErrorSeverity( project ) ||
				   oldValidateSQLSemantics != ProjectPropertiesHelper.isValidateSQLSemantics( getProject() ) ||
				   oldValidateSQLErrorsAgainstDatabase != ProjectPropertiesHelper.isValidateSQLErrorsAgainstDatabase( getProject() ))
		   {

			   // ask for build             
			   MessageDialog dialog = new MessageDialog(
					   getShell(),
					   ResourceLoader.DataPreferencePage_CompilationSettingsChanged,
					   null,
					   ResourceLoader.DataProjectGeneratorPage_RebuildProject,
					   MessageDialog.QUESTION,
					   new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL},
					   2); // cancel is the default
			   
			   int res = dialog.open();
			   if (res == 0) {
				   doBuild = true;
			   } else if (res != 1) { // not no
				   return false; // cancel pressed
			   }
		   }

		   // do builds
		   if (doBuild) {
			   // Schedules JDT's build job for the project in the background instead of building
			   // inside the dialog.
			   CoreUtility.getBuildJob(project).schedule();
		   }

		   return true;
	   }
	   
	   /**
	    * Stores the three compilation values as strings in the project-scope node for the core
	    * plugin. Severity is stored as the combo index, so IGNORE is saved as "2". The database
	    * key is written only when that checkbox exists. flush persists the node, and a
	    * BackingStoreException is logged and rethrown as a CoreException.
	    */
	   public void saveProjLevelProps(IProject project) throws CoreException {	  
	        IScopeContext context = new ProjectScope(project);
	        IEclipsePreferences node = context.getNode( "com.ibm.datatools.javatool.core");
	        node.put("sqlErrorSeverity", String.valueOf(sqlSeverityCombo.getSelectionIndex()));
	        node.put("validateSQLSemantics", String.valueOf(validateSQLSemantics.getSelection()));
	        if (validateSQLErrorsAgainstDatabase!=null) {
				node.put("validateSQLErrorAgainstDatabase", String.valueOf(validateSQLErrorsAgainstDatabase.getSelection()));
	        }	        
	        try {
	            node.flush();
	        } catch (BackingStoreException  e) {
	        	DataCorePlugin.writeLog(IStatus.ERROR, 0, "###ERROR... com.ibm.datatools.javatool.ui.dialogs.DatProjectGeneratorPage.saveProjLevelProps - Couldn't save project properties for project "+ project, e);
	        	throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.core", 0, "Couldn't save project properties for project", e));
	        }	    
	   }
	   
		/**
		 * Static, since it reads no widgets. It deletes the three project-scope keys so the
		 * project falls back to the plugin-wide values, then flushes. A flush failure is logged
		 * and rethrown as a CoreException, which performOk only prints.
		 */
		public static void removeProjLevelProps(IProject project) throws CoreException {
		   IScopeContext projectContext = new ProjectScope( project );
		
		   IEclipsePreferences cuNode = projectContext.getNode( "com.ibm.datatools.javatool.core" );
		   cuNode.remove( "sqlErrorSeverity" );
		   cuNode.remove( "validateSQLSemantics" );
		   cuNode.remove( "validateSQLErrorAgainstDatabase" );
		
		   try {
		      cuNode.flush();
		   } catch (BackingStoreException  e){
			   DataCorePlugin.writeLog(IStatus.ERROR, 0, "###ERROR... com.ibm.datatools.javatool.ui.dialogs.DatProjectGeneratorPage.removeProjLevelProps - Couldn't remove properties for project "+ project, e);
			   throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.core", 0, "Couldn't remove project properties", e));
		   }
		}		

}
