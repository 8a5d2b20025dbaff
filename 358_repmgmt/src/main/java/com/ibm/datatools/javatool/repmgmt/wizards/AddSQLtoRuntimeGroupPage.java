/*
 * Builds the first page of the add-SQL wizard. It holds a read-only script path filled from a file
 * dialog and a statement terminator that defaults to a semicolon. Only when the selected runtime
 * group version already has a working copy does it also offer a radio choice between keeping and
 * replacing that copy. The page starts incomplete and is re-validated each time the browse button
 * is used or the terminator text changes, so Finish stays unavailable until both fields hold text.
 * AddSQLtoRuntimeGroupWizard reads the getters when finishing and passes the values to
 * AddSQLtoRuntimeGroupOperation.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
  * Wizard page for entering the SQL script file 
  * to generate the pureQueryXML from
  */
public class AddSQLtoRuntimeGroupPage extends WizardPage {
	

	protected Text sqlFileText;
	protected Text stmtTerminatorText;
	protected CurrentSchemaComposite csc;
	protected CurrentPathComposite cpc;
	/**
	 * Both radio buttons stay null when no working copy exists, which useExistingWorkingCopy
	 * checks for.
	 */
	protected Button useExisting;
	protected Button reExtract;
	protected boolean useExistingExtract;
	protected RuntimeGroupVersionNode runtimeGroupVersionNode;


	/**
	 * Constructor.
	 * @param pageName
	 */
	public AddSQLtoRuntimeGroupPage(String pageName) {
		super(pageName);
	}
	
	
	/**
	 * Creates the controls for the SQL script page of the wizard
	 */
	public void createControl(Composite parent){		
		// The page reads its node from the owning wizard, so it only works when added to an
		// AddSQLtoRuntimeGroupWizard.
		runtimeGroupVersionNode = ((AddSQLtoRuntimeGroupWizard)getWizard()).getRuntimeGroupVersionNode();
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		composite.setLayoutData(gd);
	
		createSQLFileControls(composite);
		
		// The keep-or-replace choice only matters when a working copy is already there, so the
		// controls are created only then.
		if (runtimeGroupVersionNode.getRuntimeGroupWorkingCopy()!=null) {
			createExistingWorkingCopyControls(composite);
		}

		this.setTitle(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLScriptTitle);
		this.setDescription(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLScriptDesc);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.repmgmt.addSQLtoRuntimeGroupPage"); //$NON-NLS-1$
		this.setControl(composite);		
		// No script is chosen yet, so the page cannot be finished until validation passes.
		setPageComplete(false);
		
	}
	
	/**
	 * Add the widgets to select the SQL script file.
	 * @param parent
	 */
	protected void createSQLFileControls(Composite parent) {
		
		// Composite for the SQL file and statement terminator controls
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// There are four columns: label, path field spanning two, and browse button. The
		// terminator row below uses a label spanning two plus a one-column field, leaving the last
		// cell empty.
		layout.numColumns = 4;
		composite.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		Label lbl = new Label(composite, SWT.NONE);
		lbl.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLScriptLabel);			
		sqlFileText = new Text(composite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		sqlFileText.setLayoutData(gd);
	    // Not editable, so the path only changes through the browse dialog, and its listener is
	    // the only place that re-validates it.
	    sqlFileText.setEditable(false);

	    final Button pdqBrowse = new Button(composite, SWT.PUSH);
		pdqBrowse.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_Browse);
		pdqBrowse.addSelectionListener(new SelectionAdapter(){
		    public void widgetSelected(SelectionEvent e){
		       FileDialog fileDialog = new FileDialog(pdqBrowse.getParent().getShell(), SWT.OPEN);
		       fileDialog.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLScriptDialogTitle);
		       fileDialog.setFilterPath(""); //$NON-NLS-1$
		       fileDialog.setFilterExtensions(new String[] { "*.sql", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		       String filename = fileDialog.open();
		       // A cancelled dialog returns null and leaves any earlier path in place; validity is
		       // recomputed either way.
		       if (filename != null) {
		          sqlFileText.setText(filename);
		       }
		       setPageComplete(isPageValid());
		    }});

		// Add the statement terminator controls
	 	gd = new GridData();
		gd.horizontalSpan = 2;
 	    Label stmtTerminatorlbl = new Label(composite, SWT.LEFT);
	 	stmtTerminatorlbl.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLStmtTerminator);
     	stmtTerminatorlbl.setLayoutData(gd);		
	 	stmtTerminatorText = new Text(composite, SWT.BORDER);
	 	// Set before the modify listener is attached, so this default does not trigger validation.
	 	stmtTerminatorText.setText(";"); //$NON-NLS-1$
	 	gd = new GridData();
	 	gd.widthHint = 20;
	 	gd.horizontalSpan = 1;
	 	gd.horizontalAlignment=SWT.LEFT;

	 	stmtTerminatorText.setLayoutData(gd);	
	 	
	 	stmtTerminatorText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageValid());
            }
		});		
	}
	
	/**
	 * Add the widgets to control generate behavior when extracting for a Runtime Group version
	 * that already has a Runtime Group Working Copy
	 * @param parent
	 */
	public void createExistingWorkingCopyControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		
        Label text = new Label(composite,SWT.WRAP);
        text.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_WorkingCopyExistsDesc);
	    gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 550;
		text.setLayoutData(gd);
		
		useExisting = new Button(composite,SWT.RADIO);
		useExisting.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_OpenExisting);
		useExisting.getAccessible().addAccessibleListener(
        		new AccessibleAdapter() {
        			public void getName(AccessibleEvent e) {
        				// Screen readers hear the explanatory label together with the option,
        				// since the radio text alone lacks context.
        				e.result = ResourceLoader.AddSQLtoRuntimeGroupPage_WorkingCopyExistsDesc + 
        				           ResourceLoader.AddSQLtoRuntimeGroupPage_OpenExisting;
        			}
        		});

		reExtract = new Button(composite,SWT.RADIO);
		reExtract.setText(ResourceLoader.AddSQLtoRuntimeGroupPage_ReplaceWorkingCopy);
		
		// Keeping the existing working copy is the default choice.
		useExisting.setSelection(true);
		
	}
	
    /**
     * Clears earlier messages, then checks the path before the terminator so only the first
     * problem is reported. Whitespace-only text counts as filled.
     */
    protected boolean isPageValid(){
        setMessage(null);
        setErrorMessage(null);
        if (sqlFileText.getText().length() <= 0){
           setErrorMessage(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLScriptEmpty);
           return false;
        }
        
		if (stmtTerminatorText.getText().length() <= 0){
			setErrorMessage(ResourceLoader.AddSQLtoRuntimeGroupPage_SQLStmtTerminatorEmplty);
			return false;
		}
        
        return true;
     }
	
	public String getSqlFilePath() {
		return this.sqlFileText.getText();
	}
	
	public String getStmtTerminator(){
		return this.stmtTerminatorText.getText();
	}
	
	/**
	 * False when the radios were never created or when the replace option is selected.
	 */
	public boolean useExistingWorkingCopy() {
		if (useExisting != null && useExisting.getSelection()){
			return true;
		}
		return false;			
	}

}
