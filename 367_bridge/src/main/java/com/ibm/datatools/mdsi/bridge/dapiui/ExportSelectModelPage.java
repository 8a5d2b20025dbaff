/*
 * Builds a wizard page where the user picks one database model file from the workspace for export,
 * sets a verbose flag and chooses a log file path. A tree viewer rooted at the workspace uses the
 * nested content provider to list open projects that have the database design nature and hold at
 * least one matching file, with one node under each for every matching file. modelType decides
 * whether .dbm or .ndm files match. Selecting a model node marks the page complete, stores the
 * model's OS path in fileLocation and fills the log field with a default name in the same folder.
 * The widget-backed getters work only after createControl has run.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.explorer.providers.content.node.DatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;

public class ExportSelectModelPage extends WizardPage implements SelectionListener {
    
    protected List ecoreModels = new ArrayList();
    protected boolean isDirty = true;
    
    private TreeViewer selectModelViewer;
    
    protected org.eclipse.swt.widgets.Button createNewButton;
    protected org.eclipse.swt.widgets.Button overwriteButton;
    	
	protected org.eclipse.swt.widgets.Button verbose;
    
    protected Text logFileText;
    protected Button browseLocation;

    /**
     * Values for modelType: PHYSICAL_MODEL selects .dbm files, and any other value, including
     * GLOSSARY_MODEL, selects .ndm files in isExportableModel.
     */
    public static final int PHYSICAL_MODEL = 0;
    public static final int GLOSSARY_MODEL = 1;
    private int modelType;  // indicates which kind of model this is
    
    /**
     * OS-specific absolute path of the last selected model; it stays null until a model node is
     * selected.
     */
    private String fileLocation;
    private String logFileLocation;  // the location of the log file

    /**
     * modelType is fixed for the page's life and is read by the content provider through its page
     * reference.
     */
    public ExportSelectModelPage(String pageName, int modelType) {
        super(pageName);
		this.modelType = modelType;
    }
    
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }    
    
    public void createControl(Composite parent) {
        // Starts incomplete so the wizard cannot advance until the selection listener sees a model
        // node.
        setPageComplete(false);
        
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        GridData gridData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(gridData);
        
        final CLabel label = new CLabel(composite, SWT.LEFT);
        label.setText(DapiuiPlugin.getResourceString("_UI_ExportWizard_DapiMessage"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        label.setLayoutData(gridData);
        
        final Label separator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
        separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        selectModelViewer = new TreeViewer(composite, SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
        gridData = new GridData(GridData.FILL_BOTH);
        selectModelViewer.getTree().setLayoutData(gridData);
        
        selectModelViewer.setContentProvider(new ExportableModelContentProvider(this));
        selectModelViewer.setLabelProvider(new ExportableModelLabelProvider(this));
        // The workspace is the root input; the content provider's IWorkspace branch turns it into
        // project nodes.
        selectModelViewer.setInput(ResourcesPlugin.getWorkspace());
        selectModelViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event)
            {
                StructuredSelection selection = (StructuredSelection)selectModelViewer.getSelection();
                // Project nodes and empty selections make the page incomplete; only the nodes
                // created by getModelNode pass this check.
                if (!(selection.getFirstElement() instanceof DatabaseModel)) {
                    setPageComplete(false);
                }
                else {
                	setPageComplete(true);
                	// The default log folder is the model path cut after its last separator of
                	// either kind. For C:\work\proj\m.dbm the two lastIndexOf calls give 12 and
                	// -1, so the prefix is C:\work\proj\ . With no separator the max is -1, the
                	// prefix is empty and the log name stays bare.
                	String fullFileLocation = 
                		((DatabaseModel) selection.getFirstElement()).getModel().getLocation().toOSString();
                	
                	// set the file location
                	setFileLocation(((DatabaseModel) selection.getFirstElement()).getModel().getLocation().toOSString());
                	// set the default value for the location of the log file
                	String path = fullFileLocation.substring(0, Math.max(fullFileLocation.lastIndexOf("\\"),
                		fullFileLocation.lastIndexOf("/")) + 1);
            		// The base log name comes from the resource bundle and gets .log appended;
            		// this overwrites any path the user typed before picking another model.
            		String logFilenameNoExt = DapiuiPlugin.getResourceString(
            			"_UI_ExportSelectProjectPage_default_decode_log");
            		logFileText.setText(new StringBuffer(path)
            			.append(logFilenameNoExt).append(".log").toString());
                }
            }
        });
        
        // Verbose flag, read later through isVerbose; it starts unchecked.
        verbose = new org.eclipse.swt.widgets.Button(composite, SWT.CHECK);
        verbose.setText(DapiuiPlugin.getResourceString("_UI_ExportSelectProjectPage.verbose"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        verbose.setLayoutData(gridData);

        // Log file section
        Label logFileLabel = new Label(composite, SWT.NONE);
        logFileLabel.setText(DapiuiPlugin.getResourceString("_UI_ExportSelectProjectPage.logFile.label"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        logFileLabel.setLayoutData(gridData);
        
        final Composite logFileGroup = new Composite(composite, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.marginWidth = 0;
        logFileGroup.setLayout(gridLayout);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        logFileGroup.setLayoutData(gridData);
        // widthHint keeps a long default path from widening the page, while FILL_HORIZONTAL still
        // stretches the field to the available width.
        logFileText = new Text(logFileGroup, SWT.BORDER);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 32;
        logFileText.setLayoutData(gridData);
        logFileText.setFont(composite.getFont());
        // Each event of type 24 on the text re-runs validatePage; the typed text itself does not
        // affect whether the page is complete.
        logFileText.addListener (24, fieldModifyListener);
        
        browseLocation = new Button(logFileGroup, SWT.PUSH);
        browseLocation.setFont(composite.getFont());
        browseLocation.setText(DapiuiPlugin.getResourceString("_UI_ExportSelectProjectPage_browse"));
        gridData = new GridData();
        browseLocation.setLayoutData(gridData);
        // The page handles the click itself in widgetSelected, which tells widgets apart by event
        // source.
        browseLocation.addSelectionListener(this);
        // end of section

        setControl(composite);

    }
    
    /**
     * Initialised along with the page instance, so it already exists when createControl attaches
     * it.
     */
    private Listener fieldModifyListener = new Listener () {
        public void handleEvent(Event e) {
            // validatePage keeps the page incomplete until a model node is selected.
            setPageComplete(validatePage());
        }
    };

    /**
     * Only the tree selection decides completeness; an empty log path still passes.
     */
    protected boolean validatePage() {
        return ((StructuredSelection) selectModelViewer.getSelection()).getFirstElement() instanceof DatabaseModel;
    }
    
    /**
     * Returns the viewer's whole selection, not the chosen element; its first element is a
     * DatabaseModel once the page is complete.
     */
    public Object getSelectedModel() {
        return selectModelViewer.getSelection();
    }
    
    /**
     * Supplies a two-level tree: the workspace maps to project nodes, and project nodes map to
     * model nodes.
     */
    private static class ExportableModelContentProvider extends BaseWorkbenchContentProvider {
        
        final ExportSelectModelPage page;
        
        ExportableModelContentProvider(ExportSelectModelPage page) {
            this.page = page;
        }
        
        public Object[] getChildren(Object element) {
            List children = new ArrayList();
            
            // Only projects that pass projectHasExportableModels are wrapped, so the tree never
            // shows a project with nothing to pick.
            if (element instanceof IWorkspace) {
                IWorkspace workspace = (IWorkspace) element;
                IWorkspaceRoot workspaceRoot = workspace.getRoot();
                IProject[] projects = workspaceRoot.getProjects();
                for (int i = 0; i < projects.length; i++) {
                    if (projectHasExportableModels(projects[i])) {
                        DatabaseDesignProject databaseDesignProject = new DatabaseDesignProject(
                            projects[i]);
                        children.add(databaseDesignProject);
                    }
                }
            }
            else if (element instanceof IDatabaseDesignProject) {
                // Lists each exportable file of an open project as a model node; closed projects
                // get no children.
                IDatabaseDesignProject project = (IDatabaseDesignProject) element;
                IProject pp = project.getProject();
                if (pp.isOpen()) {
                    try {
                        List resources = 
                            DapiuiPlugin.getAllFilesFromProject(pp);            
                        IResource[] tempArray = (IResource[])resources.toArray(new IResource[0]);
                        for (int i = 0; i < tempArray.length; i++) {
                            if (isExportableModel(tempArray[i])) {
                                IModel modelNode = getModelNode(tempArray[i]);
                                // The node is bound to its file here; the label provider later
                                // reads the name through getModel.
                                modelNode.setResource(tempArray[i]);
                                children.add(modelNode);
                            }
                        }
                    }
                    catch (CoreException e) {}
                }
            }
            // A CoreException is swallowed, so nodes added before it are still returned; any other
            // element, including a model node, gets an empty array and shows as a leaf.
            return children.toArray();
        }
        
        /**
         * Requires an open project with the database design nature and at least one file matching
         * the page's model type. The loop returns on the first match, and a CoreException counts
         * as no models.
         */
        private boolean projectHasExportableModels(IProject project) {
            try {
                if (project.isOpen()) {
                    if (!project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) return false;
                    List resources = DapiuiPlugin.getAllFilesFromProject(project);            
                    IResource[] tempArray = (IResource[])resources.toArray(new IResource[0]);
                    for (int i = 0; i < tempArray.length; i++) {
                        if (tempArray[i] instanceof IFile && isExportableModel(tempArray[i])) {
                            return true;
                        }
                    }
                    return false;
                }
                else return false;
            }
            catch (CoreException e) {
                return false;
            }
        }

        /**
         * Ignores the resource and returns a fresh DatabaseModel each call, the type that the
         * selection listener and validatePage look for.
         */
        private IModel getModelNode(IResource res) {
        	return new DatabaseModel();
        }        

        /**
         * Matches on extension only and is case-sensitive; a resource with no extension gives
         * null, which fails both equals checks.
         */
        private boolean isExportableModel(IResource res) {
            String resourceExtension = res.getFileExtension();

            if (page.modelType == PHYSICAL_MODEL) {
            	// Check to see if extension is 'dbm'
            	  return "dbm".equals(resourceExtension);
            }
            else {
              // Check to see if extension is 'ndm'
              if ("ndm".equals(resourceExtension)) return true;
 
            }
            return false;
        }
    }
    
    /**
     * Labels projects by display name and model nodes by the model's name; other elements fall
     * back to LabelProvider's default text.
     */
    private static class ExportableModelLabelProvider extends LabelProvider {
        
        final ExportSelectModelPage page;
        
        ExportableModelLabelProvider(ExportSelectModelPage page) {
            this.page = page;
        }
        
        public Image getImage(Object element) {
            return super.getImage(element);
        }
        
        public String getText(Object element) {
            if (element instanceof IDatabaseDesignProject) {
                IDatabaseDesignProject project = (IDatabaseDesignProject) element;
                return project.getDisplayName();
            }
            else if (element instanceof IModel) {
                IModel modelNode = (IModel) element;
                return modelNode.getModel().getName();
            }
            return super.getText(element);
        }
    }

	public String getFileLocation() {
		return fileLocation;
	}
	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}
	
	/**
	 * Reads the live checkbox, so it must be called while the page's controls exist.
	 */
	public boolean isVerbose() {
		return verbose.getSelection();
	}

    /**
     * Returns the trimmed field text, so surrounding spaces never reach the path; an empty field
     * yields an empty string.
     */
    public String getLogFileLocation() {
        return logFileText.getText().trim();
    }
    public void setLogFileLocation(String logFileLocation) {
        this.logFileLocation = logFileLocation;
    }
    
	public void widgetDefaultSelected(SelectionEvent arg0) {
	}

    public void widgetSelected(SelectionEvent event) {
		// The source check keeps clicks from widgets other than the browse button from opening the
		// dialog.
		if (event.getSource() == browseLocation) {
			FileDialog dlg = new FileDialog(
				Display.getCurrent().getActiveShell(), SWT.SAVE);
            // SAVE style lets the user name a log file that does not exist yet.
            dlg.setFilterExtensions(new String[] {"*.log"});
            String oldDirectory = logFileText.getText();
            // Seeds the dialog's filter path with the current field text, but only when that text
            // is non-blank.
            if (oldDirectory != null && oldDirectory.trim().length() > 0) {
                dlg.setFilterPath(oldDirectory.trim());
            }            
			// open returns null on cancel, which leaves the field unchanged; a chosen path
			// replaces the field text after trimming.
			String dir = dlg.open();
			if (dir != null && dir.trim().length() > 0) {
					logFileText.setText(dir.trim());

			}
		}
	}
}
