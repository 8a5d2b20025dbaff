/*
 * Builds an import wizard page that collects four things: an open database design project chosen
 * from a tree of workspace projects, a log file path, a verbose flag, and whether to create a new
 * model file or update an existing .ndm file. Selecting a project in the tree records the project
 * and its location, proposes a model name through the wizard's getNewFileName and fills in a
 * default log path inside the project folder. Edits to the text fields and toggles of the radio
 * buttons call validatePage, whose result drives setPageComplete. The public getters read widget
 * state, so createControl must have run before the wizard calls them.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;

/**
 * This page allows the user to specify the Project that will contain the imported
 * model/file.
 */

public class ImportSelectProjectPage extends WizardPage 
            implements  SelectionListener {
	
	/**
	 * Resource-supplied base name with the .ndm extension added; it seeds the proposed model name
	 * whenever the model name field is empty.
	 */
	public static final String defaultModelName = DapiUIResources._UI_ImportSelectProjectPage_defaultModelName + ".ndm";
	private TreeViewer selectProjectViewer;
	/**
	 * Operating-system location of the last selected design project, set by the tree listener.
	 * Selecting a non-project element does not clear it, unlike selectedProject.
	 */
	private String projectPath;
	
	public String getProjectPath() {
		return projectPath;
	}
	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	protected Label modelLabel;
	protected Label targetLabel;
    protected Text modelText;
    protected String modelFileName;
    /**
     * Stays null until a database design project is selected in the tree; validatePage treats null
     * as an incomplete page.
     */
    protected IProject selectedProject = null;
    
    protected Button verbose;
    protected Text logFileText;
    protected Text targetFileText;
    
    protected Button browseLocation;
    protected Button browseTarget;
    
    // File and log file locations
    protected String fileLocation;
    protected String logFileLocation;
    
    private Button btnCreate;
    private Button btnExisting;

	public ImportSelectProjectPage (String pageId) {
		super(pageId);
	}

	public void setVisible(boolean visible)  {
		super.setVisible(visible);
	}

    /**
     * Returns a group that spans three columns of its parent's grid and lays out its own children
     * in three columns.
     */
    protected Group createGroup(Composite parent, String text) {
        Group modelGroup = new Group(parent, SWT.NONE);
        modelGroup.setText(text);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 3;
        modelGroup.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        modelGroup.setLayout(layout);
        return modelGroup;
	}
	
	public void createControl(Composite parent) {
        // The page starts incomplete so the wizard cannot advance before a project has been
        // selected and validated.
        setPageComplete(false);
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout(1, false);
        composite.setLayout(gridLayout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        Label seperator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
        seperator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        selectProjectViewer = new TreeViewer(composite, 
        		SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        selectProjectViewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		
		ProjectContentProvider thisProvider = new ProjectContentProvider();
        selectProjectViewer.setContentProvider(thisProvider);
        selectProjectViewer.setLabelProvider(new ProjectLabelProvider());
		// With the workspace as input, the content provider supplies the open design projects as
		// the tree's root elements.
		selectProjectViewer.setInput(ResourcesPlugin.getWorkspace());
		
        
        // Create the verbose option
        verbose = new Button(composite, SWT.CHECK);
	    verbose.setText(DapiUIResources._UI_ExportSelectProjectPage_verbose);
	    verbose.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        Composite logGroup = new Composite(composite, SWT.NULL);
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        layout.marginWidth = 0;
        logGroup.setLayout(layout);
        logGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        final Label logLable = new Label(logGroup, SWT.LEFT);
        logLable.setText(DapiUIResources._UI_ExportSelectProjectPage_logFile_label);
        logLable.setLayoutData(new GridData());

        logFileText = new Text(logGroup, SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 32;
        logFileText.setLayoutData(gd);
        logFileText.setFont(composite.getFont());
        // fieldModifyListener is a field initializer, so it is already assigned when createControl
        // runs even though it is declared further down.
        logFileText.addListener(SWT.Modify, fieldModifyListener);
        
        browseLocation = new Button(logGroup, SWT.PUSH);
        browseLocation.setFont(composite.getFont());
        browseLocation.setText(DapiUIResources._UI_ExportSelectProjectPage_browse);
        gd = new GridData();
        browseLocation.setLayoutData(gd);
        browseLocation.addSelectionListener(this);
            
		// Group for model import options
        Group modelGroup = new Group(composite, SWT.NONE);
        modelGroup.setText("");
        layout = new GridLayout();
        layout.numColumns = 3;
        layout.marginWidth = 0;
        modelGroup.setLayout(layout);
        modelGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        btnCreate = new Button(modelGroup, SWT.RADIO);
        btnCreate.setText(DapiUIResources._UI_ImportSelectProjectPage_model_create);
		gd = new GridData();
		gd.horizontalSpan = 3;
		btnCreate.setLayoutData(gd);
		btnCreate.setSelection(true);
	        
		modelLabel = new Label(modelGroup, SWT.LEFT);
		gd = new GridData();
		gd.horizontalIndent = 20;
		modelLabel.setLayoutData(gd);
		modelLabel.setText(DapiUIResources._UI_ImportSelectProjectPage_modelName_label);
		
		modelText = new Text(modelGroup, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 32;
		modelText.setLayoutData(gd);
		// The cast requires this page to belong to an ImportGlossaryModelWizard; the proposed name
		// is built from the default model name.
		modelText.setText(((ImportGlossaryModelWizard)getWizard()).getNewFileName(defaultModelName, 1));
	    modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
				}
		});
        
        btnExisting = new Button(modelGroup, SWT.RADIO);
        btnExisting.setText(DapiUIResources._UI_ImportSelectProjectPage_model_update);
		gd = new GridData();
		gd.horizontalSpan = 3;
		btnExisting.setLayoutData(gd);
	    
		targetLabel = new Label(modelGroup, SWT.LEFT);
		targetLabel.setText(DapiUIResources._UI_ImportSelectProjectPage_target_label);
		gd = new GridData();
		gd.horizontalIndent = 20;
		targetLabel.setLayoutData(gd);

		targetFileText = new Text(modelGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 32;
		targetFileText.setLayoutData(gd);
		targetFileText.setFont(composite.getFont());
		targetFileText.addListener(SWT.Modify, fieldModifyListener);
		
	        
        browseTarget = new Button(modelGroup, SWT.PUSH);
        browseTarget.setFont(composite.getFont());
        browseTarget.setText(DapiUIResources._UI_ImportSelectProjectPage_browse_target);
        gd = new GridData();
        browseTarget.setLayoutData(gd);
            
        // Create mode is selected at start, so the update-target label, field and browse button
        // begin disabled.
        targetLabel.setEnabled(false);
        targetFileText.setEnabled(false);
        browseTarget.setEnabled(false);
	              
        browseTarget.addSelectionListener(this);
        
		
	    btnCreate.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// Both radio listeners derive every enabled state from the button's current
				// selection, so the outcome does not depend on which of the two buttons reports
				// first.
				modelLabel.setEnabled(btnCreate.getSelection());
				modelText.setEnabled(btnCreate.getSelection());
				targetLabel.setEnabled(!btnCreate.getSelection());
				targetFileText.setEnabled(!btnCreate.getSelection());
				// The target field is made read-only, so its value can only come from the browse
				// dialog.
				targetFileText.setEditable(false);
				browseTarget.setEnabled(!btnCreate.getSelection());
				setPageComplete(validatePage());
			}	            	
	    });	
	    
	    btnExisting.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				modelLabel.setEnabled(!btnExisting.getSelection());
				modelText.setEnabled(!btnExisting.getSelection());
				targetLabel.setEnabled(btnExisting.getSelection());
				targetFileText.setEnabled(btnExisting.getSelection());
				targetFileText.setEditable(false);
				browseTarget.setEnabled(btnExisting.getSelection());
				setPageComplete(validatePage());
			}	            	
	    });	
	    
	    selectProjectViewer.addSelectionChangedListener(new ISelectionChangedListener() {
		    public void selectionChanged(SelectionChangedEvent event) {
		    	StructuredSelection selection = (StructuredSelection) selectProjectViewer.getSelection();
				// Only DatabaseDesignProject elements count as a project. setPageComplete(true) is
				// provisional: the two setText calls below fire the modify listeners, and
				// validatePage then decides the final state.
				if (selection.getFirstElement() instanceof DatabaseDesignProject) {
					setPageComplete(true);
					String project_path = ((DatabaseDesignProject)(selection.getFirstElement())).getProject().getLocation().toOSString();
					setProjectPath(((DatabaseDesignProject)(selection.getFirstElement())).getProject().getLocation().toOSString());
					// selectedProject is assigned before the setText calls, so the validatePage
					// runs they trigger already see the new project.
					selectedProject = ((DatabaseDesignProject)(selection.getFirstElement())).getProject();
					// The current model name is reused as the seed for the new proposal, and an
					// empty field falls back to the default name.
					String defaultName = getModelFileName();
					if (defaultName == null || defaultName.length() == 0) {
						defaultName = defaultModelName;
					}
					modelText.setText(((ImportGlossaryModelWizard)getWizard()).getNewFileName(defaultName, 1));					
					String default_log_file_name = DapiUIResources._UI_ImportSelectProjectPage_default_encode_log;
					// Example: a project at /ws/P gives /ws/P/<log name>.log with the platform
					// separator. This overwrites any log path the user typed earlier.
					logFileText.setText(project_path + System.getProperty("file.separator") + default_log_file_name + ".log");						
				} else {
					selectedProject = null;
					setPageComplete(false);
				}
		    }
	    });
		// The list was filled when the viewer asked for its root elements during setInput.
		// Selecting the first project programmatically runs the selection listener above, so the
		// page comes up already filled in.
		if (!thisProvider.getChildrenList().isEmpty()) {
			selectProjectViewer.setSelection(new StructuredSelection(thisProvider.getChildrenList().get(0)));
		}
		
		setControl(composite);
	}
	
	/**
	 * Shared by the log file field and the target file field, so typing in either one re-validates
	 * the page.
	 */
	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {
			setPageComplete(validatePage());
			
		}
	};
	/**
	 * No selected design project, a blank log path, or update mode with no target chosen, makes
	 * the page invalid without changing the error message. In create mode the model name must be non-blank and must not
	 * already exist, as checked by the wizard.
	 */
	protected boolean validatePage() {
        boolean valid = true;

        // validate the fields
        if(selectedProject == null
           ||
           logFileText.getText().trim().length() == 0
           ||
           btnExisting.getSelection() &&	
           targetFileText.getText().trim().length() == 0) {
            valid = false;
	    } else if (btnCreate.getSelection()) {
	
	    	if (modelText.getText().trim().length() == 0) {
	            setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Empty);
	            valid = false;
	    		} else if (((ImportGlossaryModelWizard)getWizard()).isFileExists(getModelFileName())) {
	            setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Exists);
	            valid = false;
	    	}
	        else 
	            setErrorMessage(null);
        
	    	} else {
	    		// Update mode with a selected project, a log path and a chosen target is valid, so
	    		// any earlier message is cleared.
	    		setErrorMessage(null);
	    	}
        
        return valid;
    }
	
    public String getModelFileName() {
        // Trimmed, so names with leading or trailing blanks are compared and used without them.
        return modelText.getText().trim();
    }
    
    /**
     * The two modes return different path forms. In create mode it is an operating-system path,
     * for example C:\ws\P plus the separator plus model.ndm. In update mode it is the
     * workspace-relative path from the browse dialog, for example /P/model.ndm.
     */
    public String getTargetFileName_ndm() {
    	if (isCreateNewModel()) {
    		return (getProjectPath() + System.getProperty("file.separator") + getModelFileName());
    	} else {
    		return (targetFileText.getText().trim());
    	}
    }
    
    /**
     * Writes the chosen path into the given field only when it is non-null and non-empty, and
     * returns it either way.
     */
    private String handleBrowse(Text setText) {
    		String file = getFile();
    		if (file != null && file.length() > 0) {
    			setText.setText(file);
    		}
    		return file;
    }

    private String getFile() {
    	  // The path is assembled from the dialog's filter path and file name joined by a
    	  // backslash, rather than taken from the return value of open.
    	  String result = "";
    	  FileDialog dialog= 
    	      new FileDialog(getShell(), SWT.SINGLE);
    	  dialog.open();
    	  String path = dialog.getFilterPath();
    	  String file = dialog.getFileName();
    	  result = path+"\\"+file;
    	  return result;
    	}

    	/**
    	 * Writes the selected container's workspace path into the given field as an
    	 * operating-system string, but only when the dialog was confirmed with exactly one result.
    	 */
    	private void getProject(Text containerText) {
    	  ContainerSelectionDialog dialog = 
    	    new ContainerSelectionDialog (
    	          getShell(), 
    	          ResourcesPlugin.getWorkspace().getRoot(), 
    	          false,
    	          DapiUIResources._UI_ImportSelectProjectPage_selectionDialog_message);
    	  
    	  if (dialog.open() == ContainerSelectionDialog.OK) {
    	    Object[] result = dialog.getResult();
    	    if (result.length == 1) {
    	    	containerText.setText(((Path) result[0]).toOSString());
    	    }
    	  }
    	}

	/**
	 * The message is always stored on the page, but the container refreshes its display only while
	 * this page is showing.
	 */
	public void setErrorMessage(String newMessage) {
		super.setErrorMessage(newMessage);
		if(this.isCurrentPage())
			getContainer().updateMessage();
	}

	/**
	 * Supplies the tree's contents and records every project it returns, so createControl can
	 * select the first one.
	 */
	private class ProjectContentProvider extends BaseWorkbenchContentProvider
	{
		
		/**
		 * Each getChildren call appends to this list and nothing clears it, so repeated calls add
		 * the same projects again; createControl only reads index 0.
		 */
		List childrenList_final = new ArrayList ();
		public ProjectContentProvider()
		{			
		}
		
		public Object[] getChildren(Object element) 
		{
			List childrenList = new ArrayList ();
			IProject[] projects = null;
			
			// Only the workspace element has children here; any other element yields an empty
			// array, which makes the tree flat.
			if (element instanceof IWorkspace) 
			{
				try
				{
					projects= ((IWorkspace)element).getRoot().getProjects();
					//filter out the closed and non-DDM projects
			        for(int i=0; i<projects.length; i++) 
			        {
			    		// isOpen is checked first, so hasNature is only asked of open projects;
			    		// only projects with the database design nature are shown.
			    		if(projects[i].isOpen() && projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature"))   //$NON-NLS-1$
			    		{
			    			childrenList.add(new DatabaseDesignProject(projects[i]));
			    		}      
			        }
				}
				catch (Exception e)
				{
					// Any failure is printed and swallowed, and the projects collected before it
					// are still returned.
					System.out.println ("IOException: " + e.getMessage());
				}
			}
			
			childrenList_final.addAll(childrenList);
			return childrenList.toArray();
		}
		
		public List getChildrenList()
		{
			return childrenList_final;
		}

	}
	
	/**
	 * Design projects show their display name and folders their resource name; anything else falls
	 * back to the default LabelProvider text.
	 */
	private class ProjectLabelProvider extends LabelProvider
	{
		public ProjectLabelProvider()
		{
			super();
		}
		public Image getImage(Object element)
		{
			return super.getImage(element);
		}
		public String getText(Object element)
		{
			if (element instanceof IDatabaseDesignProject)
			{
				return ((IDatabaseDesignProject)element).getDisplayName();
			}
			else if (element instanceof Folder)
	        {
				return ((Folder)element).getName();
	        }
			return super.getText(element);
		}

	}

	public IProject getSelectedProject() {
		return selectedProject;
	}


	/**
	 * @return Returns the log file location.
	 */
	public String getLogFileLocation() {
		// Reads the text field directly rather than the logFileLocation field, so a value passed
		// to setLogFileLocation is not what this returns.
		return logFileText.getText().trim();
	}

	public void setLogFileLocation(String logfileLocation) {
		this.logFileLocation = logfileLocation;
	}
	
	public boolean isVerbose() {
		// Reflects the check box at the moment of the call, with no stored copy.
		return verbose.getSelection();
	}

    protected boolean isModelPageCurrentPage()
    { 
    	return isCurrentPage();
    }

	public boolean isCreateNewModel() {
		// True while the create radio is selected; the update radio is its complement because both
		// sit in the same group.
		return btnCreate.getSelection();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// The page registers itself on both browse buttons, so the event source decides which
		// dialog opens.
		Object obj = e.getSource();
      
		if (obj == browseLocation) {           
	           
            // The log dialog filters to *.log files and starts in the path currently typed, when
            // one is present.
            FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(),SWT.OPEN);
            String[] extAr = new String[1];
            extAr[0] = "*.log";
            fileDialog.setFilterExtensions(extAr);
            String logFile = logFileText.getText();
            if (logFile != null
                && logFile.trim().length() > 0)                
                fileDialog.setFilterPath(logFile.trim());
            String fname = fileDialog.open();
            // A cancelled dialog returns null, so the current log path stays unchanged.
            if (fname != null && fname.trim().length() > 0) {
                logFileText.setText(fname.trim());
            }
        }
		
		else if (obj == browseTarget) {
	        
	        // Lets the user pick only .ndm files inside open projects that have the database
	        // design nature.
	        ResourceChooserDialog dialog = new ResourceChooserDialog(
	                getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
	        dialog.showClosedProjects(false);
	        dialog.setFileFilter(new String[] { "ndm"});
	        dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });
	        dialog.setValidator(
				new IDataSelectionValidator() {
					// The selection is valid when at least one selected element is a workspace
					// file. A null return means valid; otherwise the returned string is shown as
					// the dialog's message.
					public String isValid(IStructuredSelection selection) {
						boolean isValid = false;
						
						try
						{
			                for(Iterator selectionElements = selection.iterator();selectionElements.hasNext();) {
			                    Object next = selectionElements.next();
			                    if(next instanceof IFile)
									isValid = true;
			                }

						}
						catch(Exception e)
						{
							isValid = false;
						}
		                
						if (isValid) 
							return null;
			            return ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
					}	        	
				});
	        
	        if (dialog.open() == Window.OK) {
	            Object[] result = dialog.getResult();
	            // The dialog's first result is used as a structured selection, and its first
	            // element's full workspace path, such as /P/model.ndm, becomes the update target.
	            IStructuredSelection selection = (IStructuredSelection) result[0];
	            targetFileText.setText(((IResource) selection.getFirstElement()).getFullPath().toString());
	        }
		}
	}

}
