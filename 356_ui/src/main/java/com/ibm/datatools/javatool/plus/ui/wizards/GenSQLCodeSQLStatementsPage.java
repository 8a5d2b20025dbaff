/*
 * Builds a wizard page that gathers SQL statements, from a string given to the constructor or from
 * a file the user imports, into a table of BeanInfo entries that are later turned into Java
 * methods. On first showing, setVisible resolves the project and connection profile and loads the
 * initial statements. The Import button in widgetSelected, like setVisible, goes through
 * addStatementsToView, which reconnects, sets the current schema and path, parses the text with
 * ModelHelper and appends the results to beanArray. beanArray is the growing list and beanInfos is
 * its array copy, which the viewer shows and validatePage reads, so both are rebuilt together
 * after each change. Selecting a row parses its statement on demand and fills the read-only
 * details text. The page is complete only when at least one statement exists and every one reports
 * valid contents.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.dialogs.StatementProperties;
import com.ibm.datatools.javatool.plus.ui.util.SQLStmtHelper;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;
import com.ibm.db.parsers.util.StatementTypes;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page to select and manage sql statements to be converted into java methods 
 * for inclusion into a java class.
 *  
 */
@SuppressWarnings("restriction")
public class GenSQLCodeSQLStatementsPage extends WizardPage 
											implements SelectionListener  {
	
	
	// child controls
	protected Composite control;
	
	protected Text txtStmtdetails;
	/**
	 * Holds the fallback terminator, ";" by default, used only when no terminator can be
	 * determined for an imported file.
	 */
	protected Text stmtTerminatorTxt;
	
	protected Button btnDetails;
	protected Button btnRemove;
	protected Button btnImport;
	
	// common connection settings
	protected IConnectionProfile conProfile;
	/**
	 * Set on first showing to startingProject, or to the wizard's project when that is null, and
	 * used to load the initial statements.
	 */
	protected IProject conProject;
	/**
	 * Schema in catalog format, set by addStatementsToView and reused by displaySQLStmtDetails
	 * when it parses a statement later.
	 */
	protected String currentSchema;
	/**
	 * Connection re-established on every addStatementsToView; while it is null, statements cannot
	 * be added.
	 */
	protected ConnectionInfo conInfo;

	/**
	 * Running total of statements added across all imports; removing a statement does not lower
	 * it.
	 */
	protected int stmtCount;
	
	/**
	 * Initial statements, loaded once when the page is first shown; null means the page starts
	 * empty.
	 */
	protected String stmtString;
	protected IProject startingProject;
    protected IPackageFragmentRoot packFragRoot;
    protected GenSQLCodeWizardPage classpage;

    /**
     * Guards the one-time setup in setVisible so the initial statements are not loaded twice.
     */
    private boolean firstTime = true;
	
	protected SQLStmtViewer viewer;
	
	/**
	 * Array copy of beanArray given to the viewer; it stays null until the first successful add.
	 */
	protected BeanInfo[] beanInfos;
	
	/**
	 * Master list of statements, created lazily inside the add runnable.
	 */
	protected List<BeanInfo> beanArray;

	
	/**
	 * Constructor for GenSQLCodeSQLStatementsPage
	 */
	public GenSQLCodeSQLStatementsPage(String name, String stmtString, 
	        IConnectionProfile conProfile,  IProject startingProject,  GenSQLCodeWizardPage classpage) {
		// Only stores its arguments; a null conProfile is filled in from the wizard when the page
		// is first shown.
		super(name);
		this.stmtString = stmtString;
		this.conProfile = conProfile;
		this.startingProject = startingProject;
		this.classpage = classpage;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// initialize parent class
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		control = new Composite(parent, SWT.NONE);
		control.setLayout(gridLayout);

		// set F1 help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.javatool.plus.ui.GenSQLCodeSQLStatementsPage");

		setTitle(PlusResourceLoader.GenSQLCodeSQLStatementsPage_title);
		setDescription(PlusResourceLoader.GenSQLCodeSQLStatementsPage_desc);

		// create child controls
		createStatementsGroup(control);
		// The details label and text are added to the same one-column composite after the group,
		// so they appear below it.
		createStatementDetail();

		setControl(control);
		// validatePage returns false while beanInfos is null, so the page starts incomplete until
		// statements are loaded.
		setPageComplete(validatePage());
	}

	/**
	 * Creates the statement terminator and sql import file button controls and adds them to the parent components.
	 * @param control Composite
	 */
	private void createImportDefTerminatorComposite(Composite control) {
		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		gridData.verticalAlignment = SWT.BEGINNING;
		Composite composite = new Composite(control, SWT.NONE);
		composite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		// Three columns hold, in order, the Import button, the terminator label and the terminator
		// text field.
		gridLayout.numColumns = 3;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 5;
		composite.setLayout(gridLayout);

		GridData gdbtnImport = new GridData();
		gdbtnImport.horizontalAlignment = GridData.FILL;
		btnImport = new Button(composite, SWT.NONE);
		btnImport.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Import_Button);
		btnImport.setToolTipText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_ImportToolTip);
		btnImport.setLayoutData(gdbtnImport);
		btnImport.addSelectionListener(this);
		
		GridData gridDataStmtTerminatorlbl = new GridData(GridData.FILL_HORIZONTAL);
		gridDataStmtTerminatorlbl.horizontalSpan = 1;
		gridDataStmtTerminatorlbl.grabExcessHorizontalSpace = true;
		gridDataStmtTerminatorlbl.horizontalAlignment = GridData.FILL;
		Label stmtTerminatorlbl = new Label(composite, SWT.LEFT);
		stmtTerminatorlbl.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Terminator_Label);
		stmtTerminatorlbl.setLayoutData(gridDataStmtTerminatorlbl);
		
		stmtTerminatorTxt = new Text(composite, SWT.BORDER);
		stmtTerminatorTxt.setText(";");		
		GridData gdStmtTerminatorTxt = new GridData();
		gdStmtTerminatorTxt.widthHint = 25;
		gdStmtTerminatorTxt.horizontalSpan = 1;		
		gdStmtTerminatorTxt.horizontalAlignment = SWT.LEFT;
		stmtTerminatorTxt.setLayoutData(gdStmtTerminatorTxt);
	}
	
	/**
	 * Creates the statement details text control and adds it to the parent component.
	 * 
	 *
	 */
	private void createStatementDetail() {
		
		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		Label label = new Label(control, SWT.LEFT);
		label.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Statement_Details);
		label.setLayoutData(gridData);

		GridData gdtxtStmtdetails = new GridData();
		gdtxtStmtdetails.horizontalSpan = 2;
		gdtxtStmtdetails.grabExcessHorizontalSpace = true;
		// Fixed height; longer statements scroll through the vertical scroll bar.
		gdtxtStmtdetails.heightHint = 170;
		gdtxtStmtdetails.horizontalAlignment = GridData.FILL;
		gdtxtStmtdetails.verticalAlignment = SWT.BEGINNING;
		txtStmtdetails = new Text(control, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		txtStmtdetails.setLayoutData(gdtxtStmtdetails);
		txtStmtdetails.setEditable(false);
	}

	
	/**
	 * Creates the statement list child controls and adds to parent component
	 * @param parent
	 */
	private void createStatementsGroup(Composite parent) {
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		GridLayout gridLayout = new GridLayout();
		// The group's two-column grid places children in creation order, so reordering the calls
		// below moves the controls.
		gridLayout.numColumns = 2;		
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Statements_Group);
		group.setLayout(gridLayout);
		group.setLayoutData(gridData);
		
		viewer = new SQLStmtViewer(group, this);
		createSQLStatementViewer(viewer);
				
		createRemoveDetailButtonsComposite(group);
		createImportDefTerminatorComposite(group);
	}
	
	/**
	 * Creates the SQL statement viewer and adds a detail selection listener.
	 * @param viewer SQLStmtViewer
	 */
	private void createSQLStatementViewer(SQLStmtViewer viewer) {
				
		// Moving the table cursor casts the row's data to BeanInfo and refreshes the Details
		// button and the details text for it.
		viewer.getNavigator().addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			public void widgetSelected(SelectionEvent e) {
				Object o = e.getSource();
				if (o instanceof TableNavigator) {
	                TableNavigator navigator =  (TableNavigator)o;
	                TableItem row = navigator.getRow();
	                BeanInfo beanInfo = (BeanInfo) row.getData();
	                updateStmtDetails(beanInfo);				 
				}
			}		

		});
		
	}
	
	/**
	 * SELECT and CALL statements always enable Details; any other type enables it only when its
	 * parameter list is not empty, so an INSERT without parameters leaves it disabled. A null bean
	 * disables it.
	 */
	protected void updateStmtDetails(BeanInfo beanInfo){
        if (beanInfo != null) {
            if ((beanInfo.getStmtType().equals(StatementTypes.getInstance().SELECT)) 
                || (beanInfo.getStmtType().equals(StatementTypes.getInstance().CALL))) {
                btnDetails.setEnabled(true);
            } else {
                btnDetails.setEnabled(!beanInfo.getParmList().isEmpty());
            }
        }
        else {
            btnDetails.setEnabled(false);
        }       
        displaySQLStmtDetails(beanInfo);
	}
	
	protected void displaySQLStmtDetails(BeanInfo beanInfo){
		
		if (beanInfo != null) {
		    // Parses each statement at most once: the result is cached on the bean, and the
		    // parse-error flag stops a failed statement from being parsed again on every
		    // selection.
		    if ((beanInfo.getQueryStmt() == null) && !beanInfo.isParseError()) {
		        ConnectionSettings conSettings = new ConnectionSettings();
		        conSettings.setSchema(currentSchema);
		        
		        // Uses conInfo and currentSchema from the last addStatementsToView call.
		        QueryStatement queryStmt = SQLHelper.getQueryStatement(beanInfo.getSqlStmt(), conInfo, conSettings);
		        if (queryStmt != null) {
		            beanInfo.setQueryStmt(queryStmt);
		        } else {
		            beanInfo.setParseError(true);
		        }
		    }
		    if (beanInfo.getQueryStmt() != null) {
		    	// Shows the SQL regenerated from the parsed statement when parsing succeeded,
		    	// otherwise the raw statement text.
		    	txtStmtdetails.setText(beanInfo.getQueryStmt().getSQL());
		    } else {
		    	txtStmtdetails.setText(beanInfo.getSqlStmt());
		    }
		} else {
			txtStmtdetails.setText("");
		}
	}		
	
	
	/**
	 * Creates statement remove and detail control buttons, sets button attributes and adds to parent component.
	 * @param control
	 */
	
	private void createRemoveDetailButtonsComposite(Composite control){
		GridData gridData = new GridData();
		gridData.verticalAlignment = SWT.BEGINNING;
		gridData.horizontalAlignment = SWT.FILL;
		Composite composite = new Composite(control, SWT.NONE);
		composite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// Stacks Remove over Details; both start disabled, Remove is enabled by setButtonStatus
		// and Details by updateStmtDetails.
		gridLayout.makeColumnsEqualWidth = true;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		composite.setLayout(gridLayout);

		GridData gdbtnRemove = new GridData();
		gdbtnRemove.horizontalAlignment = SWT.FILL;
		btnRemove = new Button(composite, SWT.NONE);
		btnRemove.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Remove_Button);
		btnRemove.setToolTipText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_RemoveToolTip);
		btnRemove.setLayoutData(gdbtnRemove);
		btnRemove.addSelectionListener(this);
		btnRemove.setEnabled(false);
		
		GridData gdbtnDetails = new GridData();
		gdbtnDetails.horizontalAlignment = SWT.FILL;
		btnDetails = new Button(composite, SWT.NONE);
		btnDetails.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Details);
		btnDetails.setToolTipText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_DetailsToolTip);
		btnDetails.setLayoutData(gdbtnDetails);
		btnDetails.setEnabled(false);
		btnDetails.addSelectionListener(this);
		
	}
	
	/**
	 * Selection listener method for the Details, Import and Remove buttons.
	 * 
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {

		// Dispatches on the event source, since this page listens to all three buttons.
		if (event.getSource().equals(btnDetails)) {

			ISelection sel = viewer.getSelection();

			if (sel instanceof IStructuredSelection) {
				Object o = ((IStructuredSelection) sel).getFirstElement();
				if (o instanceof BeanInfo) {
					BeanInfo beanInfo = (BeanInfo) o;
					// The dialog gets the package fragment root set in setVisible and the package
					// text currently on the class page.
					StatementProperties beanProps = new StatementProperties(getShell(), beanInfo, packFragRoot, classpage.getPackageText());
					int rc = beanProps.open();
					if (rc == Dialog.OK) {
						viewer.refresh();
					    // After an edit is confirmed, the page is complete only if it validates
					    // and the bean name and interface method name are unique among the
					    // statements; other calls to setPageComplete use validatePage alone.
					    setPageComplete(validatePage()
					            && viewer.isUniqueBeanName(beanInfo, beanInfo.getBeanName())
					            && viewer.isUniqueMethodName(beanInfo, beanInfo.getInterfaceMethodName()));
					}
				}
			}
		} else if (event.getSource().equals(btnImport)){
			
			File startDir = new File("");
			File inputFile = getFile(startDir);
			
			if (inputFile != null) {

				try {

					// The project comes from the class page's package fragment root path; if that
					// path is not a workspace member, proj stays null.
					String pathText = ((GenSQLCodeWizard) getWizard()).getClassPage().getPackageFragmentRootText();
					IProject proj = null;
					IPath path = new Path( pathText );
					IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember( path );
					if ( res != null ) {
						proj = res.getProject();
					}

					FileInputStream fis = new FileInputStream(inputFile);
					// The file content is read as UTF-8.
					String stmts = SQLXUtility.getFileContent(fis, "UTF-8");
					IFile resFile = null;
					IPath respath = new Path( inputFile.getAbsolutePath() );
					// Maps the absolute path to workspace files; a file outside the workspace
					// leaves resFile null.
					IFile[] files = PlusUIPlugin.getWorkspace().getRoot().findFilesForLocation(respath);
					if (files.length > 0) { 
						resFile = files[0];
					}
					// The terminator is the one SQLStmtHelper finds; failing that, the text
					// field's value; failing that, ";". For example, with the field cleared and no
					// terminator found, ";" is used.
					String stmtTerminator = SQLStmtHelper.getTerminator(resFile, stmts);
					
					if ( stmtTerminator != null) {
						addStatementsToView(stmts, stmtTerminator, proj);
					} else {
						
						String defaultTerminator = stmtTerminatorTxt.getText();
						if (!defaultTerminator.equals("")) {									
							addStatementsToView(stmts, defaultTerminator, proj);	
						} else {
							addStatementsToView(stmts, ";", proj);
						}
					}	

				} catch (Exception e) {
					
					// Failures are only logged, and the user sees no message.
					PlusUIPlugin.writeLog(e);
				}
			}
		} else if (event.getSource().equals(btnRemove)){
			removeStmt();
		}
	}

    /**
     * @param statement 
     * @param terminator 
     * @return true if statement end with terminator 
     */
    public boolean endsWithTerminator(String statement, String terminator) {
        // Trims first, so "SELECT 1 FROM T;  " ends with ";" and returns true.
        return statement.trim().endsWith(terminator);
    }

	
	/**
	 * Adds beans found in a string containing sql statements to a table for display and further processing.
	 * @param stmts String containing sql statements
	 * @param stmtTerminator String containing the terminator for a sql statement
	 * @param project Project containing the sql statements
	 */
	protected void addStatementsToView(final String stmts, final String stmtTerminator, final IProject project) {
		
		// re-establish a connection
		conInfo = Utils.reestablishConnection(conProfile, true, true);

		// Without a connection nothing is added, and page completeness is not recomputed.
		if ( null != conInfo ) {
			
			String currentPath;
	
			// A project with the data nature supplies both schema and path; otherwise the schema
			// is the profile's user id in catalog format, and no path is set.
			if (ProjectHelper.projectHasDataNature(project)) {
				currentSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(project);
				currentPath = ProjectHelper.getCurrentPath(project);
			} else {
				currentSchema = ConnectionProfileUtility.getUID(((GenSQLCodeWizard)getWizard()).getProjectConnectionProfile());
				currentSchema =  SQLIdentifier.toCatalogFormat(currentSchema, conInfo);
				currentPath = null;
			}
			
			final String fCurrentSchema = currentSchema;
			final String fCurrentPath = currentPath;
			
			try {
				
				// With fork and cancelable both false, the runnable runs on the UI thread, cannot
				// be cancelled, and may update the page fields directly.
				getContainer().run(false, false, new IRunnableWithProgress() {

					public void run(IProgressMonitor monitor) throws InvocationTargetException {
						
						ConnectionSettings conSettings = new ConnectionSettings();
						conSettings.setSchema(fCurrentSchema);
						conSettings.setPath(fCurrentPath);
						
						
						// stmtCount + 1 is passed on, so each import continues from the statements
						// already added. For example, after imports of 3 and then 2 statements,
						// stmtCount is 5 and the next import passes 6.
						List<BeanInfo> newBeanArray = ModelHelper.processStatements(stmts, stmtTerminator, conInfo, conSettings, stmtCount+1);				
						
						if (beanArray == null) {beanArray = new ArrayList<BeanInfo>();	}
						
						if (newBeanArray != null){
							beanArray.addAll(newBeanArray);
							stmtCount = stmtCount + newBeanArray.size(); 

						}
						// Rebuilt from the whole list, so the viewer receives every statement
						// added so far, not just this import.
						beanInfos = beanArray.toArray(new BeanInfo[beanArray.size()]);
					}

				});

				viewer.setInput(beanInfos);
				ArrayList<BeanInfo> sels = new ArrayList<BeanInfo>();
				// Selects and shows the first statement of the whole list, not the first one from
				// this import.
				if ( beanInfos.length > 0 ) {
					sels.add(beanInfos[0]);
					viewer.setSelection(new StructuredSelection(sels));
					updateStmtDetails(beanInfos[0]);
					setButtonStatus();
				} 
			} catch (Exception e) {
				PlusUIPlugin.writeLog(e);
			}

			// Recomputed even if the runnable failed, so the completion state follows whatever
			// beanInfos now holds.
			setPageComplete(validatePage());
		}
	}
	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		; // Do nothing
	}
	
	 /**
	  * One-time setup runs on the first showing. Every showing refreshes the package fragment root
	  * and default package name from the class page, so values changed there are picked up.
	  */
	 public void setVisible(boolean visible) {
		    
	        if (visible) {	            
	            getControl().setFocus();
	            
	            if (firstTime) {
	                firstTime = false;
	                
	                conProject = startingProject != null ? startingProject : ((GenSQLCodeWizard)getWizard()).getProject();
	    
	                if (conProfile == null) {
	                    conProfile = ((GenSQLCodeWizard)getWizard()).getProjectConnectionProfile();	
	                }
	                
	                // The initial statements use the wizard's terminator rather than the
	                // terminator text field.
	                if (stmtString != null){
	    	       		String stmtTerminator = ((GenSQLCodeWizard)getWizard()).getStmtTerminator();
	    	       		addStatementsToView(stmtString, stmtTerminator, conProject);
	    	        }                		                
	            }
	            		                
	            IGenInterfacePage classPage = ((GenSQLCodeWizard) getWizard()).getClassPage();                
	            setPackageFragmentRoot(classPage.getPackageFragmentRoot());
	            viewer.setDefaultPackageName(classPage.getPackageText());
	        }
	        super.setVisible(visible);
	    }

	
	protected void removeStmt(){
		
		// Only the first element of the selection is removed, even when several rows are selected.
		ISelection sel = viewer.getSelection();
		
		if (sel instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) sel).getFirstElement();
			if (o instanceof BeanInfo) {
				// Removal goes through beanArray and then rebuilds the array. The details text
				// keeps showing the removed statement.
				beanArray.remove((BeanInfo) o);
				beanInfos = beanArray.toArray(new BeanInfo[beanArray.size()]);
				
				viewer.setInput(beanInfos);
				
				// Disables Remove once the last statement is gone.
				setButtonStatus();
				setPageComplete(validatePage());
			}
		}
	}
	
	/**
	 * Reads beanInfos, so it must only be called after that array has been set.
	 */
	private void setButtonStatus(){

		if (beanInfos.length == 0){			
			btnRemove.setEnabled(false);
		} else {
			btnRemove.setEnabled(true);
		}
		
	}
	
	/**
	 * Method validatePage.
	 * Checks that all necessary parms and selections are made before allowing user
	 * to hit finish button
	 * @return boolean
	 */
    protected boolean validatePage() 
    {
    	// A null or empty array is invalid; otherwise, any statement without valid contents makes
    	// the page invalid.
    	if (beanInfos != null && beanInfos.length > 0) {
    		for (int i = 0; i < beanInfos.length; i++) {
    	        if (!beanInfos[i].isValidContents())
    	            return false;
    	    }
    	} else {
    		return false;
    	}
    	
    	return true;
	}

	/**
	 * Method clearMessages.
	 * Clears message and error message lines.
	 */
	protected void clearMessages() 
	{
		// Each line is cleared only when it currently holds text.
		if (getErrorMessage() != null) 
		{
			setErrorMessage(null);
		}
		if (getMessage() != null) 
		{
			setMessage(null);
		}
	}
	
	/**
	 * Returns null when the dialog is cancelled or the chosen path is blank after trimming.
	 */
	private File getFile(File startingDirectory) {
		
		
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		// The starting directory's path is used as the dialog's initial file name.
		if (startingDirectory != null)
			dialog.setFileName(startingDirectory.getPath());
		
		String file = dialog.open();
		if (file != null) {
			file = file.trim();
			if (file.length() > 0) {
				return new File(file);
			}
		}
		
		return null;
	}

	public BeanInfo[] getBeanInfos() {
		// Returns the same array that the viewer shows.
		return beanInfos;
	}

	public void setBeanInfos(BeanInfo[] beanInfos) {
		// Replaces only the array; beanArray and the viewer are left as they were.
		this.beanInfos = beanInfos;
	}

    
    /**
     * 
     * @param packFragRoot - IPackageFragmentRoot 
     */
    public void setPackageFragmentRoot(IPackageFragmentRoot packFragRoot) {
        this.packFragRoot = packFragRoot;
    }

}
