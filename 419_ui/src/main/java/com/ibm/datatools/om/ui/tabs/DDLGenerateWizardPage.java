/*
 * A wizard page where the user picks a workspace folder and a .sql file name for generated DDL,
 * previews the statements, sets their terminator, and chooses whether to run them on the server or
 * open them in an editor. createControl builds the widgets and pushes their first values into
 * omOptions through addGUIOptionsInfo. The widget listeners then keep omOptions in step with each
 * edit. When setVisible sees the state-change flag, generatePreviewDDL runs the controller
 * pipeline in the wizard container: data type mapping, dependent-object extraction,
 * transformation, then DDL generation. It caches the statements and renders them into the writer
 * and preview. The controller, options and options-info setters must be called before
 * createControl, because addGUIOptionsInfo dereferences omOptions.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.lib.OMWizardContext;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import javax.naming.LimitExceededException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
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
 * Generate SQL Wizard Page - Change folder & file, 
 * preview SQL text, choose whether to run it on the server 
 * or open it in an editor
 * 
 */
public class DDLGenerateWizardPage extends AbstractWizardPage {

    public  static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.DDLGenerateWizardPage";
	
	// Composite widgets
	private String HELP_CONTEXT_ID = "com.ibm.datatools.om.ui.preview_ddl";

	private Label projectPathLabel;
	private Text projectPathText;

	private Button browseButton;
	
	private Label fileNameLabel;
	private Text  fileNameText;

	private Text ddlPreviewText;
	private Button openDDLCheckbox;
	private Button exeDDLCheckbox;

	// The writer to the generated SQL
	protected StringWriter writer = new StringWriter();
	/**
	 * Null until createControl loads it from the editor preference; Apply replaces it with the
	 * trimmed terminator text.
	 */
	private String terminator = null;
	
	private Text terminatorText;
	private Button applyTerminatorButton;
	
	// used when defining the page
	protected IStructuredSelection selectedTarget;
	protected PasteWizard parent;
	/**
	 * Set from outside the page; setVisible regenerates the preview only while it is true, then
	 * clears it.
	 */
	private boolean isStateChange;
	
	private String projectName;
    private OMController omControllerFactory;
    private OMOptions		omOptions;
    private OMOptionsInfo   omOptionsInfo;
    /**
     * One String[] per generated statement, filled by generatePreviewDDL; it stays null until the
     * first generation completes.
     */
    protected List<String[]> ddlStmts;
	/**
	 * Replaced only when the transformation step returns a non-null array, so a null result keeps
	 * the objects from an earlier run.
	 */
	protected SQLObject[] targetSQLObjects;
	
	/**
	 * Intializes the default values for this page
	 * 
	 * @param pageId
	 *            The ID of the page.
	 */
	public DDLGenerateWizardPage(String pageId) {

		super(pageId);
	}

	/**
	 * Creates content for the wizard page.
	 */
	public void createControl(Composite parent) {
		
		// Define the container
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		// The context sensitive help ID for this page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_CONTEXT_ID);

		// -------------------------------
		
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);

		// The inner composite spans all three columns of the outer container so the folder row,
		// file row and preview group share one three-column grid.
		GridData gridData1 = new GridData(GridData.FILL_BOTH);
		gridData1.horizontalSpan = 3;
		composite.setLayoutData(gridData1);

		// Folder Name
		projectPathLabel = new Label(composite, SWT.NULL);
		projectPathLabel.setText(IAManager.Folder_name); 
		
		projectPathLabel.setToolTipText(IAManager.Folder_name_Tooltip);
		projectPathLabel.setLayoutData(new GridData());
		
		projectPathText = new Text(composite, SWT.BORDER);
		projectPathText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectPathText.setText("");	
		
		// Browse button
		browseButton = new Button(composite, SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalSpan = 1;
		browseButton.setLayoutData(data);
		browseButton.setText(IAManager.Browse); 
		
		browseButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onClickBrowse();
			}
		});
		
		// File Name
		fileNameLabel = new Label(composite, SWT.NULL);
		fileNameLabel.setText(IAManager.File_name); 
		
		fileNameLabel.setLayoutData(new GridData());
		fileNameText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		fileNameText.setLayoutData(data);
		
		// Folder name default text set
		projectName = ".sqlxeditor_project";
		// The default folder also seeds the default file name below, so both fields describe the
		// same project from the start.
		projectPathText.setText(projectName);
		// On a valid folder this records the resource path with the old file name, then sets a new
		// default file name. That fires the file-name listener, which rewrites the resource path
		// with the new name, so the last write wins.
		projectPathText.addModifyListener(new ModifyListener() {
		    public void modifyText(ModifyEvent e) {
		        boolean validateStatus = validatePage();
		        setPageComplete(validateStatus);
		        if (validateStatus == true ){
		            omOptions.setDDLGenResourcePath(OMUtil.generateResourcePath(projectPathText.getText(), fileNameText.getText()));
		            omOptions.setDDLGenProjectName(projectPathText.getText());
		            // On change of project, generate a default output file name
		            fileNameText.setText(OMUtil.generateDefaultFileName(projectPathText.getText()));
		        }
		    }
		});
		// The text is set before the listener is attached, so this initial value fires no
		// validation and no omOptions update.
		fileNameText.setText(OMUtil.generateDefaultFileName(projectName));
		fileNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                boolean validateStatus = validatePage();
                setPageComplete(validateStatus);
                if (validateStatus == true){
                    omOptions.setDDLGenResourcePath(OMUtil.generateResourcePath(projectPathText.getText(), fileNameText.getText()));
                    omOptions.setDDLGenFileName(fileNameText.getText());
                }
            }
        });
		
		// ---------------------------------

		Group previewGroup = new Group(composite, SWT.NULL);
		previewGroup.setText(IAManager.DDL_Preview); 
		data = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		previewGroup.setLayoutData(data);
		
		layout = new GridLayout();
		layout.numColumns = 3;
		previewGroup.setLayout(layout);
		
		// Preview text widget
		ddlPreviewText = new Text(previewGroup, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI );
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		ddlPreviewText.setLayoutData(data);

		// Terminator widget
		Label terminatorLabel = new Label(previewGroup, SWT.NULL);
		terminatorLabel.setText(IAManager.Stmt_terminator); 
		terminatorLabel.setToolTipText(IAManager.Stmt_terminator_Tooltip);
		terminatorLabel.setLayoutData(new GridData());
		terminatorText = new Text(previewGroup, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL );
		data.horizontalSpan = 1;
		terminatorText.setLayoutData(data);

		// The default terminator comes from the SQLX editor's "statement_terminator" preference.
		// It is stored both in the text field and in the field used when rendering DDL.
		String defaultTerminator = SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString("statement_terminator");
		terminatorText.setText(defaultTerminator);
		setTerminator(defaultTerminator);
		
		terminatorText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				onTerminatorTextModified();
			}
		});
		applyTerminatorButton = new Button(previewGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 1;
		applyTerminatorButton.setLayoutData(data);
		applyTerminatorButton.setText(IAManager.Apply); 
		// Starts disabled because the preference text above was set before the modify listener
		// existed; any later edit enables it until Apply is pressed.
		applyTerminatorButton.setEnabled(false);
		applyTerminatorButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onClickApplyTerminator();
			}
		});
		
		// Check boxes for running the DDL and opening it in an editor
		Composite  exeAndOpenDDLComp = new Composite(container, SWT.NONE);
		GridLayout gridLayout1 = new GridLayout();
		
		exeAndOpenDDLComp.setLayout(gridLayout1);
		exeAndOpenDDLComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		// Execute DDL on the server
		exeDDLCheckbox = new Button(exeAndOpenDDLComp, SWT.CHECK);
		exeDDLCheckbox.setText(IAManager.Run_DDL_Serv); 
		exeDDLCheckbox.setToolTipText(IAManager.Run_DDL_Serv_Tooltip);
		data = new GridData();
		exeDDLCheckbox.setLayoutData(data);
		// Checked by default, so isPageComplete reports the page complete as soon as it is shown.
		exeDDLCheckbox.setSelection(true);
		
		exeDDLCheckbox.addSelectionListener(new SelectionListener() {
		    public void widgetSelected(SelectionEvent e) {
		            // isPageComplete ignores the flag passed here, so the call serves to make the
		            // container refresh its buttons, which then calls isPageComplete.
		            setPageComplete(validatePage());
		            omOptions.setDDLGenExeDDLonServer(exeDDLCheckbox.getSelection());
		    }
		    public void widgetDefaultSelected(SelectionEvent e) {
		        widgetSelected(e);  
		    }
		});

		// Open the generated SQL into a new SQL editor
		openDDLCheckbox = new Button(exeAndOpenDDLComp, SWT.CHECK);
		openDDLCheckbox.setText(IAManager.Open_DDL_edt); 
		openDDLCheckbox.setToolTipText(IAManager.Open_DDL_edt_Tooltip);
		data = new GridData();
		openDDLCheckbox.setLayoutData(data);
		
		openDDLCheckbox.addSelectionListener(new SelectionListener() {
		    public void widgetSelected(SelectionEvent e) {
		         // Passing true has the same effect as the call on the other checkbox: the
		         // container re-evaluates isPageComplete, which reads both checkboxes.
		         setPageComplete(true);
		         omOptions.setDDLGenOpenDDLinIQE(openDDLCheckbox.getSelection());
		    }
		    public void widgetDefaultSelected(SelectionEvent e) {
		        widgetSelected(e);  
		    }
		});
	
		createUpdateCountComposite(container);
		// Runs after every widget exists, so omOptions starts with the default writer, terminator,
		// folder, file, resource path and checkbox states.
		addGUIOptionsInfo();
		setControl(container);
	}

	/**
	 * Checks to see whether the target project, folder and/or file name
	 * are valid
	 *
     * @return boolean
	 */
	public boolean validatePage() {
		// Checks run in a fixed order and stop at the first failure. An empty folder or file name
		// gives an informational prompt; an unknown folder or a wrong extension gives an error.
		boolean isValid = true;

		String container = projectPathText.getText();

		String fileName = fileNameText.getText();

		if (container.length() == 0) { 
			updateMessage(IAManager.SpecifyFolderMessage);
			return false;
		}

		// The leading slash makes the path absolute in the workspace. A whitespace-only entry such
		// as "  " passes the empty check above but trims to "/", which has no segments and fails
		// here.
		IPath containerPath = new Path("/" + container.trim()); //$NON-NLS-1$
		if (containerPath.segmentCount() == 0) {
		    updateError(IAManager.SpecifyValidFolderMessage);			
			return false;
		} 
		
		// A single segment names a project, e.g. the .sqlxeditor_project
		if (containerPath.segmentCount() == 1 ) {
		    // A one-segment path, e.g. ".sqlxeditor_project", must name an existing project;
		    // deeper paths such as "proj/sub" must name an existing folder.
		    if (!ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) || !ResourcesPlugin.getWorkspace().getRoot().getProject(container.trim()).exists() ) {
		        updateError(IAManager.SpecifyValidFolderMessage);
		        return false;
		    } 
		} else if (!ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) || !ResourcesPlugin.getWorkspace().getRoot().getFolder(containerPath).exists()){
		    updateError(IAManager.SpecifyValidFolderMessage);			
		    return false;
		}

		if (fileName.length() == 0) {
			updateMessage(IAManager.SpecifyFileMessage);			
			return false;
		} 
		
		// Only the text after the last dot is checked: "a.b.sql" and "report.SQL" pass,
		// "report.txt" and "report." fail, and a name with no dot such as "report" is accepted.
		int dotLoc = fileName.lastIndexOf('.');
		if (dotLoc != -1) {
			String ext = fileName.substring(dotLoc + 1);
			if (!ext.equalsIgnoreCase("sql")) { //$NON-NLS-1$
				updateError(IAManager.InvalidFileExtensionMessage);				
				return false;
			}
		}

		if (isValid) {
		    // Reaching this point means every check passed, so any earlier error or prompt is
		    // cleared.
		    updateError(null);
		}
		return isValid;
	}

	
    /**
     * Shows the text as an error and clears the informational message, so only one of the two is
     * visible at a time.
     */
    private void updateError(String message) {
        setErrorMessage(message);
        setMessage(null);
    }
    
    /**
     * Shows the text as an informational prompt and clears any error, so missing input is not
     * shown as an error.
     */
    private void updateMessage(String message) {
        setMessage(message);
        setErrorMessage(null);
    }

	/**
	 * Left empty, so this page adds no update-count button.
	 */
	@Override
    protected void addUpdateCountBtn(Composite parent)
	{
	    
	}

	/**
	 * Spans two columns of the outer grid and grabs horizontal space beside the checkbox column.
	 */
	@Override
    protected Composite buildComposite(Composite parent)
	{
        Composite updateCountComp = new Composite(parent, SWT.NONE);
        GridLayout gridLayout3 = new GridLayout();
        
        updateCountComp.setLayout(gridLayout3);
      
        GridData updateGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        updateGridData.horizontalSpan = 2;
        updateCountComp.setLayoutData(updateGridData);

	    return updateCountComp;
	}
	
	/**
	 * Left empty, so the listeners passed in are never attached on this page.
	 */
	@Override
    protected void registerListeners(SelectionAdapter optionsChangedListnr, ICellEditorListener rowLimitsListnr)
	{
	    
	}
	/**
	 * Copies the current state of every widget into omOptions. It runs once at the end of
	 * createControl and again after each preview generation, because setPreviewDDLText may have
	 * replaced the writer.
	 */
	private void addGUIOptionsInfo(){
	    omOptions.setDDLGenWriter(writer);
	    omOptions.setDDLGenTerminator(terminator); 
	    omOptions.setDDLGenProjectName(projectPathText.getText());
	    omOptions.setDDLGenFileName(fileNameText.getText());
	    omOptions.setDDLGenResourcePath(OMUtil.generateResourcePath(projectPathText.getText(), fileNameText.getText()));
	    omOptions.setDDLGenExeDDLonServer(exeDDLCheckbox.getSelection());
	    omOptions.setDDLGenOpenDDLinIQE(openDDLCheckbox.getSelection());		
	}
	
	private void onTerminatorTextModified() {
		applyTerminatorButton.setEnabled(true);
	}
	
	/**
	 * Re-renders the cached ddlStmts with the new terminator instead of running the generation
	 * pipeline again, then disables Apply until the next edit.
	 */
	private void onClickApplyTerminator() {
		if (terminatorText != null) {
			terminator = terminatorText.getText().trim();
			omOptions.setDDLGenTerminator(terminator);
			setPreviewDDLText(ddlStmts);
			getDdlPreviewText().setText(getWriter().toString());
			applyTerminatorButton.setEnabled(false);
		}
	}
	
	/**
	 * The workspace chooser hides closed projects. Only the first resource of the first result
	 * selection is used.
	 */
	private void onClickBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, false);
		// Exclude the closed projects
		dialog.showClosedProjects(false);
		int openResult = dialog.open();

		if (openResult == Window.OK) {
			Object[] result = dialog.getResult();
			IStructuredSelection selection = ((IStructuredSelection) result[0]);
			if (selection != null) {
				Iterator selectionIterator = selection.iterator();
				if (selectionIterator.hasNext()) {
					IResource selectedItem = (IResource) selectionIterator.next();
					// toOSString gives the platform form of the full path, e.g. "/proj/sub", so
					// the substring drops the leading separator to leave "proj/sub". Setting the
					// text fires the folder listener's validation.
					String path = selectedItem.getFullPath().toOSString();
					projectPathText.setText(path);
					setProjectName(path.substring(1,path.length()));
				}
			}
		}
	}

	/**
	 * Set the visibility and status of the widgets on the page.
	 * 
	 * @param visible
	 *            True to set the page visible; false otherwise.
	 */
	@Override
	public void setVisible(boolean visible) {
		// The flag is cleared whether the page is being shown or hidden, so hiding the page also
		// consumes a pending regeneration.
		super.setVisible(visible);
		
		if (isStateChange()) {
			// We only want to populate the contents of the page when we 
			// are coming from the previous screen.  
			if (visible) {
				setMessage(IAManager.PREVIEW_DDL_PAGE_HEADER_SUBTITLE);     
				setErrorMessage(null);
				generatePreviewDDL();
			}
		    setStateChange(false);
		}
	}
	
	/**
	 * run(true, true, ...) forks the work off the UI thread and allows cancelling. run blocks
	 * until the runnable returns, so the rendering after it sees the ddlStmts that the runnable
	 * set.
	 */
	private void generatePreviewDDL(){
	    try{
	        getWizard().getContainer().run(true, true, new IRunnableWithProgress()
	        {
	            @SuppressWarnings ("restriction" )
	            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	            {
	                try{
	                    // The monitor gets 5 × 10 = 50 units, and the runnable reports five steps
	                    // of 10: start, mapping, dependents, transformation and generation.
	                    int scale =10;
	                    int total=5;
	                    monitor.beginTask(
	                            NLS.bind(IAManager.Generate_DDL_msg + "...", OMConnectionUtil.getUsrSelObjects().length),
	                            total * scale);
	                    monitor.worked(1 * scale);
	                    if (OMConnectionUtil.getUsrSelObjects() != null)
	                    {   //To properly store information related to Original source and target source data types
	                        // The mapping is updated first so that later steps see the source and
	                        // target data type information in omOptionsInfo.
	                        omControllerFactory.getDataTypeMappingInstance().updateDataTypeMapping(omOptionsInfo);
	                        monitor.worked(1 * scale);
	                        OMUtil.handleCanceledMonitor(monitor); 
	                        
	                        //To extract the dependent objects if any
	                        monitor.setTaskName(IAManager.Generate_Dependent_Objects +"...");
	                        SQLObjectTree sqlObjectTree = omControllerFactory.getExtractDependentObjInstance().
	                        extractDependentObjects(omOptionsInfo,OMConnectionUtil.getUsrSelObjects(),monitor);
	                        // The dependency tree is stored in omOptionsInfo, and its objects are
	                        // the input to the transformation step.
	                        omOptionsInfo.setSrcSQLObjectTree(sqlObjectTree);
	                        monitor.worked(1 * scale);
	                        OMUtil.handleCanceledMonitor(monitor);

	                        //To transform sql objects if necessary
	                        monitor.setTaskName(OMMessages.TRANSFORM_OBJECTS + "...");
	                        SQLObject[] results = omControllerFactory.getTransformationInstance().transformSQLObjects(omOptionsInfo,sqlObjectTree.getSQLObjects(),monitor);	                        
	                        if (results != null){
	                            targetSQLObjects = results;
	                        }
	                        monitor.worked(1 * scale);
	                        OMUtil.handleCanceledMonitor(monitor);
	                        
	                        // To generate ddl statements
	                        monitor.setTaskName(IAManager.Generate_DDL_stmts+"..." );
	                        // Generation uses targetSQLObjects, which may still hold an earlier
	                        // run's objects if this transformation returned null.
	                        ddlStmts = omControllerFactory.getGenerateDDLInstance().generateDDLStmts(omOptionsInfo,targetSQLObjects,monitor);
	                        monitor.worked(1 * scale);
	                    }
	                }catch (OperationCanceledException e){
	                    //Show user a message that The operation was cancelled
	                    getDdlPreviewText().setText(OMMessages.OPERATION_CANCELED);
	                    return;
	                }catch (LimitExceededException e){
	                    // A LimitExceededException sends the wizard back to the previous page
	                    // instead of showing a preview.
	                    OMWizardContext.pressPreviousButton(getWizard().getContainer());
	                    return;
	                }
	                catch (Exception e){
	                    // Any other failure is logged through the plug-in activator and the whole
	                    // wizard is cancelled.
	                    MessageLogger.writeToLog(4, 0,e.getMessage(),e, Activator.getDefault());
	                    OMWizardContext.pressCancelButton(getWizard().getContainer());
	                    return;
	                }finally {
	                    monitor.done();
	                }
	            }
	        });
	        // Back on the UI thread, the cached statements are rendered into the writer, shown in
	        // the preview, and the new writer is pushed to omOptions by addGUIOptionsInfo.
	        setPreviewDDLText(ddlStmts);
	        getDdlPreviewText().setText(writer.toString());
	        addGUIOptionsInfo();
	    }catch (OperationCanceledException e1){
	        //Show user a message that The operation was cancelled
	        getDdlPreviewText().setText(OMMessages.OPERATION_CANCELED);
	    }catch (Exception e1)
	    {
	        // InvocationTargetException and InterruptedException from run end up here and are only
	        // logged, so the preview keeps its previous text.
	        MessageLogger.writeToLog(4, 0,e1.getMessage(),e1, Activator.getDefault());
	    }
	}
	
	/**
	 * Set the text of the generated DDL from the given statements.
	 * 
	 * @param ddlStmts
	 */
	public void setPreviewDDLText(List<String[]> ddlStmts) {
		// An empty list leaves the previous writer and its text in place. Otherwise a new writer
		// is built with the current terminator and handed to omOptions, so older references to the
		// writer keep the old text.
		if (ddlStmts.size() >= 1)
		{
		    writer = OMUtil.generateDDLText(ddlStmts, getTerminator());
		    omOptions.setDDLGenWriter(writer);
		}
	}
	
	/**
	 * The page is incomplete while it is the current page and neither
	 * "Run DDL on server" nor "Open in editor" is selected.
	 *   
     * @return boolean
	 */
	@Override
	public boolean isPageComplete() {
		// The flag set by setPageComplete is never read. On any other page this reports complete,
		// and on this page at least one of the two checkboxes must be selected.
		if (isCurrentPage() && !getSelectionexeDDLSrv() && !getSelectionOpenDDLIQE())
			return false;
		
		return true;
	}
	
	/**
	 * Makes the protected isCurrentPage check available outside the page hierarchy.
	 */
	public boolean isCurrPage(){
	       if (isCurrentPage())
	            return true;
	        
	        return false;	       
	}
	
	
	/**
	 * @return Returns the ddlPreviewText.
	 */
	public Text getDdlPreviewText() {
		return ddlPreviewText;
	}

	/**
	 * @return Returns the writer.
	 */
	public StringWriter getWriter() {
		return writer;
	}

	public void setTerminator(String terminator) {
		this.terminator = terminator;
	}
	
	public String getTerminator(){
		return terminator;
	}
				
	/**
	 * @return Returns the selectionOpenDDLIQE.
	 */
	public boolean getSelectionOpenDDLIQE() {
		// Reads the checkbox directly, so it is usable only after createControl.
		return openDDLCheckbox.getSelection();
	}
	
	/**
	 * @return Returns the selectionexeDDLSrv.
	 */
	public boolean getSelectionexeDDLSrv() {
		return exeDDLCheckbox.getSelection();
	}   
	
	/**
	 * Returns the stateChange flag
	 * 
	 * @return Returns the stateChange.
	 */
	public boolean isStateChange() {
		return isStateChange;
	}

	/**
	 * Sets the stateChange to the new value.
	 * 
	 * @param stateChange
	 *            The stateChange to set.
	 */
	public void setStateChange(boolean stateChange) {
		this.isStateChange = stateChange;
	}
	
	@Override
	protected String getHelpContextID(){
	    return HELP_CONTEXT_ID;
	}
	
	public void setProjectName(String projectName) {
	    this.projectName = projectName;
	}

	    /**
	     * These three setters supply the page's collaborators. omOptions must be set before
	     * createControl, and the controller and options info before the preview is generated.
	     */
	    public void setOmControllerFactory(OMController omControllerFactory) {
        this.omControllerFactory = omControllerFactory;
    }

	    public void setOmOpt(OMOptions omOptions) {
        this.omOptions = omOptions;
    }

	    public void setOmOptInfo(OMOptionsInfo omOptionsInfo) {
        this.omOptionsInfo = omOptionsInfo;
    }

       @Override
    public OMOptionsInfo getOmOptInfo()
       {
        return omOptionsInfo;
       }

       @Override
    public OMOptions getOmOptions()
       {
        return omOptions;
       }
   
}
