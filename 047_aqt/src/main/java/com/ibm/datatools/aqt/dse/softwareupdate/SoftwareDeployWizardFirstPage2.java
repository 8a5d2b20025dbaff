/*
 * Builds a wizard page where the user collects deployable package files for an accelerator into
 * the deployablePackages list. Files come either from the local file system or from
 * AddZDeployablePackagesWizard. The list is the table viewer's input, so the add and remove
 * handlers change the list and then call refreshTable, which refreshes the viewer, widens the
 * columns and marks the page complete only when the list is non-empty. createControl must run
 * before refreshTable or any button listener, because it creates tViewer and removeFileButton.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.TPackageSourceTypeEnum;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.utilities.ConnectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for collecting the software package files to be deployed
 * to an accelerator.
 * 
 */
public class SoftwareDeployWizardFirstPage2 extends WizardPage {

	 /**
	  * Returns the field itself, not a copy, so callers see every later addition and removal made
	  * on this page.
	  */
	 public ArrayList<com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType> getDeployablePackages() {
		return deployablePackages;
	}

	final AbstractAccelerator accelerator;
	Database database;
	StoredProcUtilities storedProcUtilities;
	IConnectionProfile connectionProfile;
	ConnectionManager connectionManager;
	

	/**
	 * The viewer displays this list directly through ArrayContentProvider, and
	 * AddZDeployablePackagesWizard is given the same instance, so its entries show here after
	 * refreshTable.
	 */
	ArrayList<SDeployablePackageType> deployablePackages;
	HyperlinkedInfoLabelComposite availablePackagesComposite;
	TableViewer tViewer;

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            see WizardPage
	 * @param accelerator
	 *            jdbc connection and database information
	 */
	protected SoftwareDeployWizardFirstPage2(String pageName, AbstractAccelerator accelerator) {
		// Resolves the database and connection profile from the accelerator's parent chain and
		// looks up helper services for them. The page starts incomplete until a package is added.
		super(pageName);
		this.accelerator = accelerator;
		this.database = accelerator.getParent().getParent();
		this.storedProcUtilities = DatabaseLookupService.lookup(
				StoredProcUtilities.class).forDatabase(database);
		this.connectionProfile = accelerator.getParent().getProfile();
		this.connectionManager = DatabaseLookupService.lookup(
				ConnectionManager.class).forConnectionProfile(connectionProfile); 		
		setPageComplete(false);
		deployablePackages= new ArrayList<SDeployablePackageType>();
	}

	@Override
	public void createControl(Composite parent) {

		// initialize layout
		setTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_TITLE);
		setMessage(NLS.bind(DSEMessages.SoftwareDeployWizardFirstPage2_Instruction,accelerator.getName()));
		// Width and height hints of 750 by 500 pixels on the parent request that initial content
		// area from the dialog layout.
		GridData controlGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		controlGridData.heightHint = 500;
		controlGridData.widthHint = 750;
		parent.setLayoutData(controlGridData);

        // The form sits inside a scrolled composite so it stays reachable when the dialog is
        // smaller than the content's preferred size.
        ScrolledComposite scrolledComposite2 = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrolledComposite2.setLayoutData(new GridData(GridData.FILL_BOTH));
        parentComposite2 = new Composite(scrolledComposite2, SWT.NONE);
        GridData gd_parentComposite2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        parentComposite2.setLayoutData(gd_parentComposite2);
        parentComposite2.setLayout(new FormLayout());

   
        availablePackagesComposite = new HyperlinkedInfoLabelComposite  (
				parentComposite2, SWT.NONE,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL,"com.ibm.datatools.aqt.doc.t_idaa_inst_download_acc_sw");
		// The help label is anchored 20 px from the left edge and 13 px from the top.
		FormData fd_Label = new FormData();
		fd_Label.left = new FormAttachment(0, 20);
		fd_Label.top = new FormAttachment(0, 13);
		availablePackagesComposite.setLayoutData(fd_Label);

        // add button controls
        Composite buttonComposite = new Composite(parentComposite2, SWT.NONE);
        buttonComposite.setLayout(new GridLayout());
        
        setupButtons(buttonComposite);
        // The buttons sit 20 px from the right edge and 12 px below the label. The table fills the
        // space to their left, down to 12 px above the bottom.
        FormData fdButtons = new FormData();
        fdButtons.right = new FormAttachment(100, -20);
        fdButtons.top = new FormAttachment(availablePackagesComposite, 12);
        buttonComposite.setLayoutData(fdButtons);            
        tViewer = new TableViewer(parentComposite2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        Table table = tViewer.getTable();
        FormData fdTable = new FormData();
        fdTable.left = new FormAttachment(0, 20);
        fdTable.right = new FormAttachment(buttonComposite, -20);
        fdTable.top = new FormAttachment(availablePackagesComposite, 12);
        fdTable.bottom = new FormAttachment(100, -12);
        // setupTable adds columns and sets the input on tViewer, so the viewer must already exist
        // at this point.
        setupTable(table);
        table.setLayoutData(fdTable);

        
        scrolledComposite2.setContent(parentComposite2);
        // The minimum size is the composite's preferred size, so scroll bars appear only when the
        // visible area is smaller than that.
        scrolledComposite2.setMinSize(parentComposite2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, parentComposite2.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        scrolledComposite2.setExpandHorizontal(true);
        scrolledComposite2.setExpandVertical(true);
        
		
		
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.aqt.doc.t_idaa_deploy_software");
       
        // The scrolled composite, not parent, becomes the page's control.
        setControl(scrolledComposite2);

    }	
    /**
     * Created in setupButtons and toggled by the table's selection listener, so it is enabled only
     * while at least one row is selected.
     */
    Button removeFileButton;
    private Composite parentComposite2;
    
    /**
     * Creates a single column showing the stored file name, which for locally added files is the
     * absolute path. Elements of other types show no text.
     */
    private void createColumns (){
    	TableViewerColumn viewerColFileName = new TableViewerColumn(tViewer, SWT.NONE);
    	TableColumn columnFileName = viewerColFileName.getColumn();
    	columnFileName.setText(DSEMessages.SoftwareDeployWizardFirstPage2_FileName);
    	columnFileName.setResizable(true);
    	columnFileName.setWidth(200);    	
    	viewerColFileName.setLabelProvider(new ColumnLabelProvider(){

			@Override
			public String getText(Object element) {
				if (element instanceof SDeployablePackageType) {
					return ((SDeployablePackageType)element).getFileName();
				}
				return null;
			}
		});

    }

    
    /**
     * Re-reads the list into the viewer, packs each column to fit its content and adds 10 px of
     * padding, then recomputes completeness. Each add and remove handler calls this after changing
     * the list.
     */
    void refreshTable() {
		tViewer.refresh();
		for (TableColumn column : tViewer.getTable()
				.getColumns()) {
			column.pack();
			column.setWidth(column.getWidth() + 10);
		}
		validatePage();
		
	}
    
	private void validatePage()  {
		// An empty list keeps the page incomplete, and any entry makes it complete.
		boolean complete = deployablePackages.size()>0;
		setPageComplete(complete);		
	}

	private void setupTable(Table table) {
		createColumns();
	       tViewer.setContentProvider(new ArrayContentProvider());
	        // listen for selection changes and set button states accordingly
	        tViewer.addSelectionChangedListener(new ISelectionChangedListener(){
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					// Any non-empty selection enables Remove. An empty selection disables it,
					// because getFirstElement is null then.
					IStructuredSelection selection = (IStructuredSelection) tViewer.getSelection();
					removeFileButton.setEnabled(selection.getFirstElement()!= null);
				}
	        });

        // set up the table display
  	  
	        table.setHeaderVisible(true);
	        table.setLinesVisible(true);
	        // The list instance itself is the input, so in-place changes to it appear only after
	        // tViewer.refresh.
	        tViewer.setInput(deployablePackages);
	}

	private void setupButtons(final Composite buttonComposite) {

        Button addFileButton = new Button(buttonComposite, SWT.PUSH);
        addFileButton.setText (DSEMessages.SoftwareDeployWizardFirstPage2_ClientTransfer);
        
        Button zAddFileButton = new Button(buttonComposite, SWT.PUSH);
         zAddFileButton.setText( DSEMessages.SoftwareDeployWizardFirstPage2_ZTransfer);
        
        removeFileButton = new Button(buttonComposite, SWT.PUSH);
        removeFileButton.setText(DSEMessages.SoftwareDeployWizardFirstPage2_Remove);
        removeFileButton.setEnabled(false);
        
        // register click-listeners on the buttons
        addFileButton.addSelectionListener(new SelectionAdapter() {
			
	    /**
	     * Open a dialog so that the user can select one or more files and
	     * add the selected files to the list of files entered so far.
	     *  
	     * @param event
	     *            button click event
	     */
	        public void widgetSelected(SelectionEvent event) {
	        	// SWT.MULTI allows several files to be picked at once, and browsing starts in the
	        	// user's home directory.
	        	FileDialog filedialog = new FileDialog(buttonComposite.getShell(),
						SWT.MULTI);
				filedialog.setText(NLS.bind(DSEMessages.SoftwareDeployWizardFirstPage2_Instruction2,accelerator.getName()));
				filedialog.setFilterPath(System.getProperty("user.home"));
				if (filedialog.open() != null) {
					
					// getFileNames returns bare names relative to getFilterPath, so each name is
					// joined with that directory below.
					String[] fileNames = filedialog.getFileNames();
					String path = filedialog		
							.getFilterPath();
					// add to current file list (existing files will not be overwritten)

				
				Set<String> uploadedFiles = new HashSet<String>(deployablePackages.size());
				
				for (com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType packetlet : deployablePackages)
					uploadedFiles.add(packetlet.getFileName());
				
				for (String fileName : fileNames){
					File file = new File(path, fileName);
					com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType deployablePackage = IsaoModelFactory.eINSTANCE.createSDeployablePackageType();
					// Locally chosen files are marked with source GTT, and the absolute path is
					// stored as the file name used in the duplicate check.
					deployablePackage.setSource(TPackageSourceTypeEnum.GTT);
					String ap = file.getAbsolutePath();
					deployablePackage.setFileName(ap);
					if (!uploadedFiles.contains(ap)){
						deployablePackages.add(deployablePackage);
					}
				}
	        
				// update list
				refreshTable();

	        }
	     };
	     });
        
        zAddFileButton.addSelectionListener(new SelectionAdapter() {
        	  public void widgetSelected(SelectionEvent e) {
      		    IWorkbenchWindow window = PlatformUI.getWorkbench()
  					.getActiveWorkbenchWindow();
  				// The modal dialog blocks until it closes. refreshTable then shows whatever the
  				// shared list holds at that point, whether the user finished or cancelled.
  				final AddZDeployablePackagesWizard wizard = new AddZDeployablePackagesWizard(accelerator, deployablePackages);
  				WizardDialog wizDialog = new WizardDialog(window.getShell(),
  						wizard) {
  					// The Finish button is relabeled after the button bar is built, and its layout
  					// data is reset so the width fits the new text.
  					@Override
  	  	    		protected void createButtonsForButtonBar(Composite parent) {
  	  	    			super.createButtonsForButtonBar(parent);
  	  	    			Button selectButton = getButton(IDialogConstants.FINISH_ID);
  	  	    			selectButton.setText(DSEMessages.SoftwareDeployWizardFirstPage2_AddSelected);
  	  	    			setButtonLayoutData(selectButton);
  	  	    		}
  				};
  				wizDialog.create();
  			    wizDialog.open();
	      		refreshTable();
        	  }
        });        

        removeFileButton.addSelectionListener(new SelectionAdapter() {
	    /**
	     * Remove the selected entries from the list of entered file names
	     *
	     * @param event
	     *            button click event
	     */
			public void widgetSelected(SelectionEvent event) {
				 IStructuredSelection selection = (IStructuredSelection) tViewer.getSelection();
				 // removeAll drops every selected package, matching entries by the model objects'
				 // equals.
				 deployablePackages.removeAll(selection.toList());
				 refreshTable();
    	 	}
	     }
	   );    
	}    


}
