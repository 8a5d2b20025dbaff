package com.ibm.datatools.core.db2.luw.ui.wizards;

import com.ibm.datatools.core.db2.luw.ui.properties.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.help.ContextProviderDelegate;
import org.eclipse.datatools.help.HelpUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.FEUiPlugin;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEConfigurationData;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectFileWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.IGenerateDDL;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * UDB version of SelectFileWizardPage that also acts as help context provider.
 */
public class SelectFileWizardPage
	  extends FESelectFileWizardPage implements IContextProvider
{
	// Configuration data holding the selected engineering options
	private FEConfigurationData configurationData;
	// Default statement terminator
	private static final String DEFAULT_TERMINATOR = ";";
	// Default option to open DDL in the editor for editing
	private static final boolean DEFAULT_OPEN_DDL_FILE_FOR_EDITING = false;
	// Default option to run DDL against the server
	private static final boolean DEFAULT_RUN_DDL_ON_SERVER = false;
	
	/**
	 * Constructor for SelectFileWizardPage.
	 * 
	 * @param pageName - the name of this page
	 */
	public SelectFileWizardPage(String pageName)
	{
		this(pageName, null, null);
	}

	/**
	 * Constructor for SelectFileWizardPage.
	 * 
	 * @param pageName - the name of this page
	 * @param selection - selected objects
	 * @param configurationData - configuration data holding the engineering options
	 */
	public SelectFileWizardPage(String pageName, List selection, FEConfigurationData configurationData)
	{
		super(pageName, selection);
		
		this.selection = selection;
		this.configurationData = configurationData;

		// Set page header title
		setTitle(FE_SELECT_DATABASE_PAGE_HEADER_TITLE);
		
		// Set page header description
		setDescription(FE_SELECT_DATABASE_PAGE_HEADER_SUBTITLE);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		int numColumns = 3;

		layout.numColumns = numColumns;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "GENERATE_DDL_FILE_WIZARD_PAGE");

		projectPathLabel = new Label(composite, SWT.NULL);
		projectPathLabel.setText(ResourceLoader.getResourceLoader().queryString(
				  "FEWizard.SelectFilePage.folderLabel")); //$NON-NLS-1$

		projectPathLabel.setLayoutData(new GridData());

		projectPathText = new Text(composite, SWT.BORDER);
		projectPathText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectPathText.setText("");
		projectPathText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				setPageComplete(validatePage());
			}
		});

		browseButton = new Button(composite, SWT.NULL);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalSpan = 1;
		browseButton.setLayoutData(gd);
		browseButton.setText(BROWSE_BUTTON_TEXT_2);
		browseButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onClickBrowse();
			}
		});

		fileNameLabel = new Label(composite, SWT.NULL);
		fileNameLabel.setText(FILE_PATH_LABEL_TEXT);
		fileNameLabel.setLayoutData(new GridData());

		fileNameText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = numColumns - 1;
		fileNameText.setLayoutData(gd);
		fileNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				setPageComplete(validatePage());
			}
		});		

		Group group = new Group(composite, SWT.NULL);
		group.setText(ResourceLoader.getResourceLoader().queryString(
				  "FEWizard.SelectFilePage.ddlPreviewGroup")); //$NON-NLS-1$
		gd = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = numColumns ;
		group.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = numColumns;
		group.setLayout(layout);

		ddlPreviewText = new Text(group, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = numColumns ;
		gd.heightHint = 400;
		gd.widthHint = 400;
		ddlPreviewText.setLayoutData(gd);
		
		Label terminatorPathLabel = new Label(group, SWT.NULL);
		terminatorPathLabel.setText(ResourceLoader.getResourceLoader().queryString(
				  "FEWizard.SelectFilePage.terminatorLabel")); //$NON-NLS-1$
		terminatorPathLabel.setLayoutData(new GridData());

		terminatorText = new Text(group, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);  
		gd.horizontalSpan = numColumns - 2;

		terminatorText.setLayoutData(gd);
		terminatorText.setText(terminator);
		terminatorText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				onTerminatorTextModified();
				setTerminator(terminatorText.getText());

			}
		});				
		
		applyTerminatorButton = new Button(group, SWT.NULL);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		applyTerminatorButton.setLayoutData(gd);
		applyTerminatorButton.setText(ResourceLoader.getResourceLoader().queryString(
		  		"FEWizard.SelectFilePage.terminatorApplyButton"));
		applyTerminatorButton.setEnabled(false);
		applyTerminatorButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onClickApplyTerminator();
			}
		});
		
		
		executeCheckBox = new Button(composite, SWT.CHECK);
		executeCheckBox.setText(ResourceLoader.getResourceLoader().queryString(
				  "FEWizard.SelectFilePage.executeDDLCheckbox")); //$NON-NLS-1$
		executeCheckBox.addListener(SWT.Selection, new Listener() 
		{
			public void handleEvent(Event event)
			{
				setPageComplete(validatePage());
				setRunDDLOnServer(executeCheckBox.getSelection());
			}
		});
		
		gd = new GridData(GridData.VERTICAL_ALIGN_END);
		gd.horizontalSpan = 2;
		executeCheckBox.setLayoutData(gd);
		
		openDDLCheckbox = new Button(composite, SWT.CHECK);
		openDDLCheckbox.setText(ResourceLoader.getResourceLoader().queryString(
				  "FEWizard.SelectFilePage.openDDLCheckbox")); //$NON-NLS-1$
		openDDLCheckbox.addListener(SWT.Selection, new Listener() 
		{
			public void handleEvent(Event event)
			{
				setPageComplete(validatePage());
				setOpenDDLFileForEditing(openDDLCheckbox.getSelection());
			}
		});
		
		gd = new GridData(GridData.VERTICAL_ALIGN_END);
		gd.horizontalSpan = 2;
		openDDLCheckbox.setLayoutData(gd);

		// Add Control button to reset to default values
		m_restoreDefaults = new Button(composite, SWT.NULL);
		m_restoreDefaults.setText(RESTORE_DEFAULTS);
		m_restoreDefaults.setLayoutData(gd);
		
		m_restoreDefaults.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e) 
			{ }
			public void widgetSelected(SelectionEvent e)
			{
				setPageComplete(validatePage());
				
				// Default termination character
				terminatorText.setText(DEFAULT_TERMINATOR);
				setTerminator(DEFAULT_TERMINATOR); 
				
				// Default to no execution on server
				executeCheckBox.setSelection(false);
				setRunDDLOnServer(DEFAULT_RUN_DDL_ON_SERVER);
				
				// Default to just show DDL and not open it in edit mode
				openDDLCheckbox.setSelection(false);
				setOpenDDLFileForEditing(DEFAULT_OPEN_DDL_FILE_FOR_EDITING);
				setPageComplete(validatePage());
			}
		});
		
		gd = new GridData(GridData.VERTICAL_ALIGN_END);
		gd.horizontalSpan = 2;
		m_restoreDefaults.setLayoutData(gd);		
		setControl(composite);
		// Defaults are filled only after setControl, and each setText fires the modify listeners,
		// so validatePage runs against widgets that all exist.
		String path = getDefaultProjectName();
		projectPathText.setText(path);
		fileNameText.setText(getDefaultFileName(path));
		// Checkbox states come from the wizard's stored string settings; anything other than
		// "true" (ignoring case) reads as unchecked.
		boolean wasSelected = Boolean.parseBoolean(((FEWizard)getWizard()).getRunDDLOnServer());
		executeCheckBox.setSelection(wasSelected);
		wasSelected = Boolean.parseBoolean(((FEWizard)getWizard()).getOpenDDLFileForEditing());
		openDDLCheckbox.setSelection(wasSelected);
		setPageComplete(validatePage());
		getShell().setData(HelpUtil.CONTEXT_PROVIDER_KEY, this);
		// XML schema generation hides the execute checkbox and forces run-on-server off, matching
		// EditorInputFactory's switch to the command line processor. A null configurationData
		// throws here, so the single-argument constructor can't be used with this page.
		EngineeringOption[] options = configurationData.getOptions();
		for (int i = 0; i < options.length; i++)
		{
		   EngineeringOption option = options[i];
		   if (option == null) continue;
		   String optionId = option.getId();
		   if (optionId.equals("GENERATE_XMLSCHEMA"))
		   {
		      boolean optionValue = ((Boolean)option.getBoolean()).booleanValue();
		      if (optionValue == true)
		      {
		         disallowExecute();
		      }
		   }
		}
	}


	private void setRunDDLOnServer(boolean isTrue) {
		((FEWizard)getWizard()).setRunDDLOnServer(isTrue);
	}

	private void setOpenDDLFileForEditing(boolean isTrue) {
		((FEWizard)getWizard()).setOpenDDLFileForEditing(isTrue);
	}

	/**
	 * This method returns the subtitle for the select file wizard page.
	 * 
	 * @return subtitle for the select file wizard page.
	 */
	protected String getSubtitle()
	{
		return FE_SELECT_DATABASE_PAGE_HEADER_SUBTITLE;
	}
	
	/**
	 * This method populates the preview window with the generated DDL Script.
	 *
	 */
	private void populatePreviewDDL()
	{
		String ddlScriptText = ((IGenerateDDL)getWizard()).generateDDL().toString();
		ddlPreviewText.setText(ddlScriptText);
		deltaddl = ddlScriptText;
	}
	
	/**
	 * Ensures that path field is valid.
	 * 
	 * @return boolean indicating whether page is valid
	 */
	public boolean validatePage()
	{
		boolean isValid = true;
		String container = projectPathText.getText();
		String fileName = fileNameText.getText();
		
		// An empty folder is valid only when the DDL is executed or opened for editing;
		// getResourcePath then falls back to a temporary project.
		if (container.length() == 0)
		{
			if (executeCheckBox.getSelection() == false && openDDLCheckbox.getSelection() == false)
			{
				updateMessage(ResourceLoader.getResourceLoader().queryString(
						  "FEWizard.SelectFilePage.specifyFolderMessage")); //$NON-NLS-1$
				return false;
			}
			else
			{
				updateError(null);
				return true;
			}
		}

      // A leading '/' makes the path absolute in the workspace, so "proj/sub" becomes "/proj/sub"
      // with two segments.
      StringBuffer validProjectName = new StringBuffer();
      validProjectName.append('/').append(container.trim());
      
	   IPath path = new Path(validProjectName.toString());
	   if (path.segmentCount() == 0)
		{
			updateError(ResourceLoader.getResourceLoader()
					  .queryString("FEWizard.SelectFilePage.specifyValidFolderMessage")); //$NON-NLS-1$
			return false;
		}
	   else if (path.segmentCount() == 1)
	   {
	      if (ResourcesPlugin.getWorkspace().getRoot().exists(path) == false 
	    		  || ResourcesPlugin.getWorkspace().getRoot().getProject(container.trim()).exists() == false)
	      {
	    	  updateError(ResourceLoader.getResourceLoader()
					  .queryString("FEWizard.SelectFilePage.specifyValidFolderMessage")); //$NON-NLS-1$
	    	  return false;
	      }
	   }
	   else
	   {
	      if (ResourcesPlugin.getWorkspace().getRoot().exists(path) == false 
	    		  || ResourcesPlugin.getWorkspace().getRoot().getFolder(path).exists() == false)
	      {
	    	  updateError(ResourceLoader.getResourceLoader()
					  .queryString("FEWizard.SelectFilePage.specifyValidFolderMessage")); //$NON-NLS-1$
	    	  return false;
	      }
	   }
	   
	   if (fileName.length() == 0)
	   {
		   updateMessage(ResourceLoader.getResourceLoader()
				     .queryString("FEWizard.SelectFilePage.specifyFileMessage")); //$NON-NLS-1$
		   return false;
	   }
	   // A name with no dot is accepted as is; a name with a dot must end in "sql" in any case,
	   // e.g. "a.SQL" passes and "a.txt" fails.
	   int dotLoc = fileName.lastIndexOf('.');

	   if (dotLoc != -1)
       {
           String ext = fileName.substring(dotLoc + 1);

           if (ext.equalsIgnoreCase("sql") == false)
           {
               updateError(ResourceLoader.getResourceLoader()
      				     .queryString("FEWizard.SelectFilePage.invalidFileExtensionMessage")); //$NON-NLS-1$
               return false;
           }
       }
       
       // isValid is never set false; every failure returns early, so reaching here means the page
       // is valid and the error is cleared.
       if (isValid == true)
		{
			updateError(null);
		}
	
	return isValid;
	}
	
	private void updateError(String message)
	{
		setErrorMessage(message);
		setMessage(null);
	}
	
	private void updateMessage(String message)
	{
		setMessage(message);
		setErrorMessage(null);
	}
	
	/**
	 * Opens the select resource dialog and sets the value.
	 */
	private void onClickBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, false);
		dialog.showClosedProjects(false);
		int result = dialog.open();
		// 0 is the OK return code of the dialog.
		if (result == 0) {
			Object[] selectedItems = dialog.getResult();
			IStructuredSelection ss = (IStructuredSelection)selectedItems[0];
			
			if (ss != null)
			{
				// Only the first selected resource is used; it is assumed to be a container.
				for (Iterator it = ss.iterator(); it.hasNext();)
				{
					IResource resource = (IResource)it.next();
					selectedContainer = (IContainer)resource;
					projectPathText.setText(resource.getFullPath().toOSString());
					break;
				}
			}
		}
	}

    public String getResourcePath()
    {
    	String resourcePath = "";
    	
    	// projectPathText.getText() is dereferenced inside this branch as well, so a null text
    	// would still throw.
    	if (projectPathText.getText() == null || projectPathText.getText().length() == 0)
    	{
    		// The temporary project is set up once per page; later calls reuse the cached
    		// tempProjectPath.
    		if (projectPathText.getText().length() == 0 && isTempProjectCreated == false)
    		{
    		// If the temporary project is not open, delete it and re-create it.
    		IWorkspaceRoot workSpace = ResourcesPlugin.getWorkspace().getRoot();
    		IProject tmpProject = workSpace.getProject(TEMP_PROJECT_NAME);

    		try
    		{
    			// A closed temporary project is deleted along with its contents and then recreated
    			// and opened. A CoreException is only printed, and the path is returned anyway.
    			if (tmpProject.isOpen() == false)
    			{
    				// Delete the temp project and recreate
    				tmpProject.delete(true, null);
    				tmpProject.create(null);
    				tmpProject.open(null);					
    			}
    		}
    		catch (CoreException ce)
    		{
    			ce.printStackTrace();
    		}
    		
    		StringBuffer validProjectName = new StringBuffer();
    		validProjectName.append('/').append(TEMP_PROJECT_NAME);

    		resourcePath = validProjectName.toString();
    		// Here we need to append the file name to the path.
    		resourcePath = new StringBuffer(resourcePath).append('/').
    		append(getDefaultFileName(resourcePath)).toString();

    		tempProjectPath = resourcePath;

    		// Flag to indicate that the project has been created so that
    		// the next time around we don't query for it.
    		isTempProjectCreated = true;
    		}
    		else
    		{
    			resourcePath = tempProjectPath;
    		}		
    	}
    	else
    	{
    		// The folder text and file name are joined without validation, e.g. "/proj" and
    		// "script.sql" give "/proj/script.sql".
    		resourcePath = new StringBuffer(projectPathText.getText())
    			              .append('/').append(fileNameText.getText()).toString();
    	}
    	
    	return resourcePath;
    }

	/**
	 * Method getSelectedContainer.
	 * 
	 * @return IContainer
	 */
	public IContainer getSelectedContainer()
	{
		return selectedContainer;
	}
	
	/**
	 * Method isExecuteSelected.
	 * 
	 * @return true if execute is selected, false otherwise
	 */
	public boolean isExecuteSelected()
	{
		boolean isSelected = false;
		
		if (executeCheckBox != null)
		{
			isSelected = executeCheckBox.getSelection();
		}
		
		return isSelected;
	}
	
	/**
	 * This method disables the execute functionality.  Specifically, it sets the
	 * executeDisallowed flag, deselects and hides the execute checkbox, and updates
	 * the wizard's run-on-server setting.
	 */
	public void disallowExecute()
	{
		executeDisallowed = true;
		executeCheckBox.setSelection(false);
		setRunDDLOnServer(false);
		// The checkbox is hidden rather than disabled, unlike disallowEdit.
		executeCheckBox.setVisible(false);
	}
	
	/**
	 * Returns whether executing the DDL is disallowed.
	 */
	public boolean isExecuteDisallowed()
	{
		return executeDisallowed;
	}
	
	/**
	 * Method isOpenDDLSelected.
	 * 
	 * Returns true if the "edit ddl after generate" checkbox is selected, false otherwise.
	 * 
	 * @return true if the "edit ddl after generate" checkbox is selected, false otherwise
	 */
	public boolean isOpenDDLSelected()
	{
		boolean isSelected = false;
		
		if (openDDLCheckbox != null)
		{
			isSelected = openDDLCheckbox.getSelection();
		}
		
		return isSelected;
	}
	
	/**
	 * This method disables the "Open Generated DDL in an editor after generation" checkbox.
	 * Specifically, it sets the editDisallowed flag, deselects and disables the "open DDL"
	 * checkbox, and updates the wizard's open-for-editing setting.
	 */
	public void disallowEdit()
	{
		editDisallowed = true;
		openDDLCheckbox.setSelection(false);
		setOpenDDLFileForEditing(false);
		openDDLCheckbox.setEnabled(false);
	}
	
	/**
	 * Gets whether editing the generated DDL is disallowed.
	 * @return whether editing is disallowed.
	 */
	public boolean isEditDisallowed()
	{
		return editDisallowed;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Only populate the ddl if there isn't any ddl already generated
		if (visible && deltaddl == null)
		{
			populatePreviewDDL();
		}
	}
	
	/**
	 * Sets the terminator.
	 * @param terminator The terminator to set
	 */
	public void setTerminator(String terminator) {
		this.terminator = terminator;
		((FEWizard)getWizard()).setTerminator(terminator);
	}

	/**
	 * Returns the terminator.
	 * @return String
	 */
	public String getTerminator() {
		return terminator;
	}

	/**
	 * This method is called when the user hits the Apply button to change the 
	 * terminator used in the displayed DDL script
	 *
	 */
	private void onClickApplyTerminator()
	{
		if (terminatorText != null)
		{
			// Only the Apply path trims the terminator; the modify listener stores the text
			// untrimmed.
			terminator = terminatorText.getText().trim();
			
			populatePreviewDDL();
			applyTerminatorButton.setEnabled(false);
			// A successful regeneration here clears the flag that onTerminatorTextModified set.
			setNeedsGenerateDDL(false);
		}		
	}
	
	/**
	 * Called whenever the terminator is changed
	 */
	private void onTerminatorTextModified()
	{
		setNeedsGenerateDDL(true);
		applyTerminatorButton.setEnabled(true);
	}
	/**
	 * Returns the default project name. Return the project name of selected object.
	 */
	private String getDefaultProjectName()
	{
		String projectName = "";
		String projectSP = null;
		try
		{
			// The selected object's resource URI is expected to hold the project name in segment
			// 1. Any failure, such as an empty selection or a cast problem, yields null and falls
			// through to the first open project.
			projectSP = (selection != null && ((SQLObject)selection.get(0)).eResource() != null)
							?((String)((SQLObject)selection.get(0)).eResource().getURI().segmentsList().get(1)).toString()
							:null;
		}
		catch(Exception e){}//ignore
		if(projectSP == null || projectSP.equals("") || !ResourcesPlugin.getWorkspace().getRoot().exists(new Path(projectSP)))
		{
		//if no project containing the selected object is found, then just use the first project that is open in the Eclipse Workspace
		  IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		  for(int i = 0; i < projects.length; i++)
			{
				if(projects[i].isOpen())
				{
					projectName = projects[i].getFullPath().toString();
					// Strips the leading '/', so a fallback result is "proj" while the
					// selected-object branch returns "/proj". Both forms work with validatePage,
					// which trims the text and prefixes '/'.
					projectName = projectName.substring(1, projectName.length());
					break;
				}
			}
		}
		else
		{
		  //Need to prepend '/' for the project name
		  StringBuffer validProjectName = new StringBuffer();
		  validProjectName.append('/').append(projectSP);
		  projectName = validProjectName.toString();
		  
		}
		return projectName;
		
	}

	/**
	 * Returns the default file name. Return the next unused name based on the default
	 * script base name, like BASENAME.sql, BASENAME1.sql and so on.
	 */
	private String getDefaultFileName(String projectName)
	{
		String fileName = "";
		String initialName = DEFAULT_SCRIPT_FILE_BASE_NAME;
		IPath defaultFile = new Path(new StringBuffer(projectName).append('/').
                    append(initialName).append('.').append("sql").toString());
		if(ResourcesPlugin.getWorkspace().getRoot().exists(defaultFile))
		{
		  // Probes BASENAME1.sql, BASENAME2.sql and so on until one does not exist. There is no
		  // upper bound, and exceptions from a probe are ignored so the loop moves on to the next
		  // number.
		  for(int i = 1;; i++)
				try
				{
					if(!ResourcesPlugin.getWorkspace().getRoot().exists(new Path((new StringBuffer(projectName)).append('/').
						     append(initialName).append(i).append('.').append("sql").toString())))
					{
					  fileName = new StringBuffer(initialName).append(i).append('.').append("sql").toString();
					  break;
					}
				}
				catch(Exception exception) { }
		}
		else
		{
		  //use the initialName
		  fileName = new StringBuffer(initialName).append('.').append("sql").toString();
		}
		return fileName;
	}

	private ContextProviderDelegate contextProviderDelegate = new ContextProviderDelegate(
            FEUiPlugin.getDefault().getBundle().getSymbolicName());

	public IContext getContext(Object target) {
		return contextProviderDelegate.getContext(target);
	}

	public int getContextChangeMask() {
		return contextProviderDelegate.getContextChangeMask();
	}

	public String getSearchExpression(Object target) {
		return contextProviderDelegate.getSearchExpression(target);
	}
	
	/**
	 * Sets whether the DDL needs to be regenerated, e.g. after the terminator
	 * has been modified.
	 * 
	 * @param b
	 */
	public void setNeedsGenerateDDL(boolean b) {
		needsGenerateDDL = b;
	}
	
	public boolean isNeedsGenerateDDL()
	{
		return needsGenerateDDL;
	}

	public void clearDeltaDDL()
	{
		deltaddl = null;
	}

	
}
