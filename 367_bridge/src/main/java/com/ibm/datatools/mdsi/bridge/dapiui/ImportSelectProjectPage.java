/*
 * Wizard page that gathers the settings for an import: an open database design project chosen from
 * a tree, a log file path, a verbose flag, and either the name of a new model file to create or an
 * existing .ndm file to update. Selecting a project in the tree records its location, refreshes
 * the model name through the owning ImportGlossaryModelWizard and fills a default log path beside
 * the project. Every edit or radio toggle reruns validatePage to set page completeness. The wizard
 * must be attached before createControl runs, because building the controls already calls it.
 * After the page completes, the wizard reads the results through the getters.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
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

public class ImportSelectProjectPage extends WizardPage implements SelectionListener {
/**
 * Built from a resource string plus the ".ndm" extension; used as the starting model name and as
 * the fallback when the name field is empty on project selection.
 */
public static final String defaultModelName = DapiUIResources._UI_ImportSelectProjectPage_defaultModelName + ".ndm";//$NON-NLS-1$

private TreeViewer selectProjectViewer;
/**
 * Operating-system location of the selected design project, null until one is selected;
 * getTargetFileName_ndm prefixes new model names with it.
 */
private String projectPath;
protected Label modelLabel;
protected Label targetLabel;
protected Text modelText;
protected String modelFileName;
/**
 * Null whenever the tree selection is not a design project; validatePage treats null as
 * incomplete.
 */
protected IProject selectedProject = null;
protected Button verbose;
protected Text logFileText;
protected Text targetFileText;
protected Button browseLocation;
protected Button browseTarget;
protected String fileLocation;
protected String logFileLocation;
private Button btnCreate;
private Button btnExisting;

	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}	
	
public ImportSelectProjectPage(String pageId){
			super(pageId);
		}


	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}
	
	/**
	 * Returns a group with a three-column grid layout that spans three columns of its parent and
	 * fills horizontally.
	 */
	protected Group createGroup(Composite parent, String text){
		Group group = new Group(parent,SWT.NONE);
		     
		group.setText(text);
	    GridData data = new GridData (GridData.FILL_HORIZONTAL);
	    data.horizontalSpan = 3;
	    group.setLayoutData(data);
	     
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 3;
	    group.setLayout(layout);
	    return group;
}

	/**
	 * Controls are built top to bottom in a single column: separator, project tree, verbose check
	 * box, log row, then the create/update group. The listeners attach at the end, and the first
	 * project is then preselected.
	 */
	public void createControl(Composite parent) {
	
		
		// Nothing is complete until a design project is selected and the fields pass validatePage.
		setPageComplete(false);
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label seperator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		seperator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		selectProjectViewer = new TreeViewer(composite, SWT.V_SCROLL | SWT.BORDER
				| SWT.H_SCROLL | SWT.SINGLE);
		selectProjectViewer.getTree().setLayoutData(
				new GridData(GridData.FILL_BOTH));
		ProjectContentProvider thisProvider = new ProjectContentProvider();
		
		selectProjectViewer.setContentProvider(thisProvider);
		selectProjectViewer.setLabelProvider(new ProjectLabelProvider());
		// With the workspace as input, the provider lists only open design-nature projects as a
		// flat list. Setting the input makes the viewer query the provider, which fills the list
		// that the default selection at the end reads.
		selectProjectViewer.setInput(ResourcesPlugin.getWorkspace());

		
		verbose = new Button(composite, SWT.CHECK);
		verbose.setText(DapiUIResources._UI_ExportSelectProjectPage_verbose );
		verbose.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//create log file group
        Composite logGroup = new Composite(composite, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
		layout.marginWidth = 0;
		logGroup.setLayout(layout);
        logGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Label logLable = new Label(logGroup , SWT.LEFT);
        logLable.setText(DapiUIResources._UI_ExportSelectProjectPage_logFile_label);
        logLable.setLayoutData(new GridData());
		this.logFileText = new Text(logGroup, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 32;
		logFileText.setLayoutData(gd);
		logFileText.setFont(composite.getFont());
		logFileText.addListener(SWT.Modify, fieldModifyListener);
		this.browseLocation = new Button(logGroup, SWT.PUSH);
		browseLocation.setFont(composite.getFont());
		browseLocation.setText(DapiUIResources._UI_ExportSelectProjectPage_browse);
		gd = new GridData();
		browseLocation.setLayoutData(gd);
		// The page itself is the listener; widgetSelected tells the two browse buttons apart by
		// event source.
		browseLocation.addSelectionListener(this);
		
		//create model group
		Group modelGroup = new Group(composite, SWT.NONE);
	
		modelGroup.setText(""); //$NON-NLS-1$

		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		modelGroup.setLayout(layout);
		modelGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	

		btnCreate = new Button(modelGroup, SWT.RADIO);
		btnCreate.setText(DapiUIResources._UI_ImportSelectProjectPage_model_create);
		gd = new GridData();
		gd.horizontalSpan =3;
		btnCreate.setLayoutData(gd);
		// Create is the default choice, so the target-file controls are disabled further down to
		// match.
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
		// default model file name
		modelText.setText(((ImportGlossaryModelWizard) getWizard()).getNewFileName(defaultModelName, 1));
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent  e) {
				setPageComplete(validatePage());
			}
		});
		
		btnExisting = new Button(modelGroup, SWT.RADIO);
		btnExisting.setText(DapiUIResources._UI_ImportSelectProjectPage_model_update);
		gd = new GridData();
		gd.horizontalSpan =3;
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
		this.browseTarget  = new Button(modelGroup, SWT.PUSH);
		browseTarget.setFont(composite.getFont());
		browseTarget.setText(DapiUIResources._UI_ImportSelectProjectPage_browse_target);
		gd = new GridData();
		browseTarget.setLayoutData(gd);

		// Initial state for the update row while Create is selected.
		targetLabel.setEnabled(false);
		targetFileText.setEnabled(false);
		browseTarget.setEnabled(false);
		browseTarget.addSelectionListener(this);
		// Each radio listener enables its own row and disables the other, then revalidates. The
		// target text is made non-editable, so its value comes only from the browse dialog.
		btnCreate.addSelectionListener(new SelectionListener() {		
			public void widgetDefaultSelected(SelectionEvent e) {		
			}			
			public void widgetSelected(SelectionEvent e) {
				modelLabel.setEnabled(btnCreate.getSelection());
				modelText.setEnabled(btnCreate.getSelection());
				targetLabel.setEnabled(!btnCreate.getSelection());			
			    targetFileText.setEnabled(!btnCreate.getSelection());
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
		
		// For a design project this marks the page complete, stores the path and project, and
		// rewrites the model name and log path. Those setText calls fire the modify listeners when
		// the text changes, so validatePage then decides the final completeness.
		selectProjectViewer.addSelectionChangedListener( new ISelectionChangedListener(){

			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) selectProjectViewer.getSelection();
				if (selection.getFirstElement() instanceof DatabaseDesignProject){
					setPageComplete(true);
					String project_path = ((DatabaseDesignProject)selection.getFirstElement()).getProject().getLocation().toOSString();
					setProjectPath(((DatabaseDesignProject)selection.getFirstElement()).getProject().getLocation().toOSString());
					selectedProject = ((DatabaseDesignProject)selection.getFirstElement()).getProject();
                    // Keeps what the user typed: if the field holds "sales.ndm", that name goes to
                    // getNewFileName; an empty field falls back to defaultModelName.
                    String defaultName = getModelFileName();
					if (defaultName==null||defaultName.length()==0){
						defaultName = defaultModelName;
					}
					modelText.setText(((ImportGlossaryModelWizard) getWizard()).getNewFileName(defaultName, 1));
					String default_log_file_name = DapiUIResources._UI_ImportSelectProjectPage_default_encode_log;					
					// For a project at C:\ws\P, the log becomes C:\ws\P, the platform separator,
					// the resource name and ".log".
					logFileText.setText(project_path + System.getProperty("file.separator") + default_log_file_name + ".log");//$NON-NLS-1$ //$NON-NLS-2$
				}else{
					// Covers empty selections and any element that is not a design project.
					selectedProject = null;
					setPageComplete(false);
				}

				
			}
			
		});
		//select the first design project by default
		if (((ProjectContentProvider)thisProvider).getChildrenList().isEmpty() == false){
			selectProjectViewer.setSelection(new StructuredSelection(((ProjectContentProvider)thisProvider).getChildrenList().get(0)));
		}
		setControl(composite);
	}

	/**
	 * Shared by the log and target text fields so that any edit to either one recomputes
	 * completeness.
	 */
	private Listener fieldModifyListener = new Listener() {

		public void handleEvent(Event e) {
			setPageComplete(validatePage());
		}
		
	};
	
	protected boolean validatePage() {
		boolean valid = true;

			// No selected design project, an empty log path, or an empty target while updating an
			// existing model, makes the page incomplete without setting an error message, so a
			// message left from an earlier check stays visible.
			if (selectedProject == null || (logFileText.getText().trim().length() == 0)|| (btnExisting.getSelection() && targetFileText.getText().trim().length() == 0))
			{
				valid=false;
			}else if(btnCreate.getSelection()){			
				if (modelText.getText().trim().length() == 0 ){
					setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Empty);
					valid = false;		
				}else if(((ImportGlossaryModelWizard)getWizard()).isFileExists(getModelFileName()))
				{
					setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Exists);
					valid = false;
				}else{
					// Clears any earlier empty-name or exists message once the name passes.
					setErrorMessage(null);
				}
			}else{
				setErrorMessage(null);
			}
		return valid;
		
	}

	public String getModelFileName() {
		return modelText.getText().trim();
	}
	
	/**
	 * Create mode gives an OS path, for example "C:\ws\P" + separator + "glossary.ndm". Update
	 * mode gives the target text, which the browse dialog fills with the file's workspace full
	 * path.
	 */
	public String getTargetFileName_ndm() {
		if (isCreateNewModel()){
			return getProjectPath() + System.getProperty("file.separator") + getModelFileName();
		}else{
			return targetFileText.getText().trim();
		}
	}

	/**
	 * Writes the chosen file into the given text only when the result is non-null and non-empty,
	 * and returns it in either case.
	 */
	private String handleBrowse(Text setText) {

		String file = getFile();
		if (file != null && file.length() > 0) {
			setText.setText(file);
			
		}

		return file;
	}

	/**
	 * Opens a native single-selection file dialog and joins the dialog's filter path and file name
	 * with a backslash.
	 */
	private String getFile() {
		String result = ""; //$NON-NLS-1$

		FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);

		dialog.open();
		String path = dialog.getFilterPath();
		String file = dialog.getFileName();
		result = path + "\\" + file;
		return result;
	}

	/**
	 * Lets the user pick one workspace container; only a single result is written, as its OS path
	 * string.
	 */
	private void getProject(Text containerText) {
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(
				getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				DapiUIResources._UI_ImportSelectProjectPage_selectionDialog_message);
		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			if (result.length == 1) {
				containerText.setText(((Path) result[0]).toOSString());
			}
		}
	}

	/**
	 * Besides storing the message, it asks the container to redraw its message area when this page
	 * is showing, so validation messages appear at once.
	 */
	public void setErrorMessage(String newMessage) {
		super.setErrorMessage(newMessage);
		if (this.isCurrentPage()) {
			this.getContainer().updateMessage();
		}

	}
	
	/**
	 * Only the workspace element has children: open projects with the design nature, each wrapped
	 * in a DatabaseDesignProject. Any other element gets an empty array.
	 */
	private class ProjectContentProvider extends BaseWorkbenchContentProvider {
		/**
		 * Collects the results of every getChildren call and is never cleared, so repeated queries
		 * add entries again. createControl uses only its first entry.
		 */
		List childrenList_final = new ArrayList();
		

		public Object[] getChildren(Object element) {
			List childrenList = new ArrayList();
			IProject[] projects = null;

			if (element instanceof IWorkspace) {

				try {
					projects = ((IWorkspace) element).getRoot().getProjects();
					for (int i = 0; i < projects.length; i++) {
						if (projects[i].isOpen()
								&& projects[i]
										.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
							childrenList.add(new DatabaseDesignProject(
									projects[i]));
						}
					}

				} catch (Exception e) {
					// An exception ends the scan; projects found before it stay in the returned
					// list.
					System.out.println("IOException: " + e.getMessage());
				}

			}
			childrenList_final.addAll(childrenList);

			return childrenList.toArray();
		}

		public List getChildrenList() {
			return this.childrenList_final;
			
		}
	}

	private class ProjectLabelProvider extends LabelProvider {
		public ProjectLabelProvider() {
			super();
		}

		public Image getImage(Object element) {

			return super.getImage(element);

		}

		/**
		 * Design projects show their display name and folders their resource name; anything else
		 * uses the default label text.
		 */
		public String getText(Object element) {
			if (element instanceof IDatabaseDesignProject) {
				return ((IDatabaseDesignProject) element).getDisplayName();
			} else if (element instanceof org.eclipse.core.internal.resources.Folder) {
				return ((org.eclipse.core.internal.resources.Folder) element)
						.getName();
			} else
				return super.getText(element);
		}

	}

	public IProject getSelectedProject() {

		return selectedProject;
	}

	/**
	 * Read live from the text field, trimmed, not from a stored field.
	 */
	public String getLogFileLocation() {
		return logFileText.getText().trim();
	}
	
	public void setLogFileLocation(String logfileLocation) {
		logFileLocation = logfileLocation;
	}
	
	/**
	 * Checked state of the verbose check box.
	 */
	public boolean isVerbose() {
		return verbose.getSelection();
	}
	
    protected boolean isModelPageCurrentPage(){
	return this.isCurrentPage();	
}
    
    /**
     * True when the Create radio is selected; getTargetFileName_ndm uses it to choose which path
     * to return.
     */
    public boolean isCreateNewModel(){
    	return btnCreate.getSelection();
    }


	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	/**
	 * Log browse: a native open dialog filtered to *.log, starting from the current log text.
	 * Target browse: a workspace chooser limited to .ndm files in open design-nature projects.
	 */
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();

    	if(obj == this.browseLocation){
    		FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
    		String [] extAr = new String[1];
			extAr[0] = "*.log";
			fileDialog.setFilterExtensions(extAr);
			String logFile = logFileText.getText();
			if(logFile != null && logFile.trim().length() > 0)
				fileDialog.setFilterPath(logFile.trim());
	        // open returns null when cancelled, so the text changes only for a non-empty choice.
	        String fname = fileDialog.open();
			if(fname != null && fname.trim().length() > 0)
				logFileText.setText(fname.trim());	        
    	}else if(obj == this.browseTarget){
    		
			ResourceChooserDialog dialog = new ResourceChooserDialog(
					getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
			dialog.showClosedProjects(false);
			dialog.setFileFilter(new String[] {"ndm"});
			dialog.setProjectNatureFilter(new String[] {"com.ibm.datatools.core.ui.DatabaseDesignNature"}); //$NON-NLS-1$
			dialog.setValidator(new IDataSelectionValidator() {
				
				// Returning null accepts the selection; it is accepted as soon as any element is a
				// file, and otherwise the resource message is shown.
				public String isValid(IStructuredSelection selection) {
					boolean isValid = false;
										
					try {
						Iterator selectionElements = selection.iterator();
						while (selectionElements.hasNext()) {
							Object selectionElement = selectionElements.next();
							if (selectionElement instanceof IFile) {
								isValid = true; 
							}
						}
					} catch (Exception e) {
						isValid = false;
					}
					
					if (isValid == true) {
						return null;
					}
					else
					{
						return ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
					}
				}
			});	
			
			// Zero is the JFace OK code. The first result is taken as a structured selection, and
			// its first resource's workspace full path goes into the target field, whose modify
			// listener then revalidates.
			if (dialog.open() == 0) {
				
				Object[] result = (Object[]) dialog.getResult();
				
				IStructuredSelection selection = (IStructuredSelection) result[0];
				
				targetFileText.setText(((IResource) selection.getFirstElement()).getFullPath().toString());
			}
    	}
		
	}
}
