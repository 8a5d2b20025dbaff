/*
 * Dialog that either creates a new change plan for a database or renames an existing one; the
 * constructor that was used decides which. The name field is validated on each edit: a non-empty
 * name must be a valid workspace file name and unique for dbIdentifier, and only then is OK
 * enabled. Pressing OK creates the plan (opening it when no plan is active) or renames it. Any
 * error message set during that step keeps the dialog open; otherwise a create refreshes the
 * object list editor, and the dialog closes.
 */
package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateChangePlanDialog extends TitleAreaDialog {
	/**
	 * Name field; it is null until createDialogArea runs.
	 */
	private Text text;
	private Database database;
	/**
	 * Used for the uniqueness check and for creating and looking up plans; the two-argument
	 * constructor leaves it null.
	 */
	private String dbIdentifier;
	private IChangePlanModel changePlanModel; 
	
	/**
	 * Only the model constructors set this, and only for a non-null model. It drives the title,
	 * the prompt and the prefilled name, while isRenameOption decides what OK does.
	 */
	private boolean isEdit = false; // set to true if rename plan
	/**
	 * Last text seen by validateChangePlanName; it stays null until the user edits the field, even
	 * when the field was prefilled.
	 */
	private String currentChangePlanName;
	/**
	 * Only the four-argument constructor sets this. While it is false, OK always creates a plan,
	 * even in edit mode.
	 */
	private boolean isRenameOption = false;

	public CreateChangePlanDialog(Shell parentShell, Database database,
			String dbIdentifier) {
		super(parentShell);
		this.database = database;
		this.dbIdentifier = dbIdentifier;
	}
	
	/**
	 * With a null model the dialog acts as a create dialog with a null database, so OK creates
	 * nothing and just closes.
	 */
	public CreateChangePlanDialog(Shell parentShell, IChangePlanModel changePlanModel,
			String dbIdentifier) {
		super(parentShell);
		this.changePlanModel = changePlanModel;
		if (this.changePlanModel != null){
			isEdit = true;
			this.database = this.changePlanModel.getParent();
		}
		this.dbIdentifier = dbIdentifier;
	}
	
	public CreateChangePlanDialog(Shell parentShell, IChangePlanModel changePlanModel,
			String dbIdentifier, boolean isRenameOption) {
		// Chains to the model constructor so isEdit and database are set before the rename flag.
		this(parentShell, changePlanModel,dbIdentifier);
		this.isRenameOption = isRenameOption;
	}

	
	/**
	 * Leaves dbIdentifier null, so createNewChangePlan returns at once when OK is pressed.
	 */
	public CreateChangePlanDialog(Shell parentShell, Database database) {
		super(parentShell);
		this.database = database;
	}

	@Override
	public void create() {
		// The title is set after super.create() so the title area exists. In edit mode the current
		// plan name is appended after a space, e.g. rename text + " " + "Plan1".
		super.create();
		
		String title = isEdit ? IAManager.CreateChangePlanDialog_Rename_Change_Plan 
				              + " " + changePlanModel.getName()
				              : IAManager.CreateChangePlanDialog_Create_New_Change_Plan;
		
		setTitle(title);
		getShell().setText(title);
		setDefaultMessage();
		
		Label lable = getTitleImageLabel();
		lable.setVisible(false);	
	}
	
	private String initChangePlanName(){
		return (changePlanModel != null) ? changePlanModel.getName() : null;
	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// RESIZE is added to whatever style the base dialog requests.
		super.setShellStyle(newShellStyle | SWT.RESIZE);
	}

	protected Point getInitialSize() {
		// Starting size of 400 by 220 pixels; the shell can be resized later.
		return new Point(400, 220);
	}

	protected Control createDialogArea(Composite parent) {
		setHelpAvailable(false);
		
		Composite container = parent;
		
		Composite dlgArea = new Composite(container, SWT.NONE);
		GridLayout glayout = new GridLayout(1, true);
	    dlgArea.setLayout(glayout);
	    GridData gd = new GridData(GridData.FILL_BOTH);
	    gd.grabExcessHorizontalSpace = true;
	    gd.grabExcessVerticalSpace = true;
	    dlgArea.setLayoutData(gd);
		// This replaces the one-column layout set above with two columns, label then text field.
		dlgArea.setLayout(new GridLayout(2, false));				
		Label lblChangePlanName = new Label(dlgArea, SWT.NONE);
		lblChangePlanName
				.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
						1, 1));
		lblChangePlanName.setText(IAManager.CreateChangePlanDialog_Name);

		text = new Text(dlgArea, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		// initialize 
		if (isEdit){
		  // The name is set before the modify listener is added. The prefilled name is therefore
		  // not validated, and OK stays disabled until the user edits it.
		  text.setText(initChangePlanName());
		}
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent evt) {

				String changePlanName = ((Text) evt.widget).getText();
				validateChangePlanName(changePlanName);
			}
		});

		return container;
	}

	/**
	 * Resets the messages and then decides whether OK is enabled. Empty text disables OK without
	 * an error. An invalid file name shows the workspace's own message. A valid name must also be
	 * unique for dbIdentifier: "plan/1" fails validateName for FILE, while "plan1" passes only if
	 * that database has no other plan of that name.
	 */
	protected void validateChangePlanName(String changePlanName) {
		
		currentChangePlanName = changePlanName;
		setDefaultMessage();
		boolean nameValid = false;
		if (changePlanName.length() > 0) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IStatus result = workspace.validateName(changePlanName, IResource.FILE);
			if(!result.isOK()){
				setErrorMessage(result.getMessage());
				nameValid =  false;
			}else {						
				nameValid = ChangePlanService.isPlanNameUnique(dbIdentifier, changePlanName);
				if(!nameValid){
					setErrorMessage(IAManager.CreateChangePlanDialog_Duplicate_Change_Plan_Name);
				}
			}
		} else {
			nameValid = false;
		}
		setRunEnablement(nameValid);
		
	}

	private void setDefaultMessage() {
		// Clearing the error first lets the normal prompt show again; edit mode uses a different
		// prompt.
		setErrorMessage(null);
		setMessage(isEdit ? IAManager.CreateChangePlanDialog_Change_Name 
				          : IAManager.CreateChangePlanDialog_Specify_Change_Plan_Name);
	}

	
	public String getCurrentChangePlanName() {
		// Null if the field was never edited.
		return currentChangePlanName;
	}

	/**
	 * Create new change plan.
	 * @param changePlanName
	 */
	private void createNewChangePlan(String changePlanName) {
			// Returns without setting an error, so runPressed treats this as success and closes.
			if(database == null || dbIdentifier == null) { 
				return; 
			}

			ChangePlan newChangePlan = null;
			ChangePlan activeChangePlan = null;
			
			// A failed create is logged and its text shown, which keeps the dialog open; the
			// active-plan lookup still runs.
			try {
				// create the change plan.
				newChangePlan = ChangePlanService.createChangePlan(changePlanName, database, dbIdentifier);
			} catch (ChangePlanException e) {
				Activator.log(e);
				setErrorMessage(e.toString());
			}
			
			try {
				// get current active change plan.
				activeChangePlan = ChangePlanService.getActiveChangePlan(dbIdentifier, false);
			} catch (ChangePlanException e) {
				Activator.log(e);
			}
			
			// The new plan is opened only when the database has no active plan, so an already
			// active plan stays in place.
			if (activeChangePlan == null && newChangePlan != null) {
				try {
					ChangePlanService.openChangePlanAndCancelCurrent(newChangePlan);
				} catch (ChangePlanException e) {
					Activator.log(e);
				}
			}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		
		    createButton(
		            parent,
		            IDialogConstants.OK_ID,
		            IAManager.CreateChangePlanDialog_OK, true);
		    // OK starts disabled; only validateChangePlanName enables it.
		    setRunEnablement(false);
		    createButton(
		            parent,
		            IDialogConstants.CANCEL_ID,
		            IAManager.Utility_Cancel, false);
		
	}

	protected void buttonPressed(int buttonId) {
			    // OK and Cancel go to this dialog's handlers; any other id goes to the base class.
			    switch (buttonId)
			    {
			    case IDialogConstants.OK_ID:
			    	runPressed();
			        break;
			    case IDialogConstants.CANCEL_ID:
			        closePressed();
			        break;
			    default:
			        super.buttonPressed(buttonId);
			    }
	}

	
	private void closePressed() {
	    // The CANCEL return code is set before closing so that open() returns it.
	    setReturnCode(CANCEL);
	    close();

	}

	private void runPressed() {
		// An error of an earlier press is cleared, so only this press's failure keeps the dialog open.
		setErrorMessage(null);
		// The action is chosen by isRenameOption, not isEdit.
		if (!isRenameOption){
			createNewChangePlan(text.getText());
		} else {
			ChangePlan cp = changePlanModel.getChangePlan();
			// With a null plan nothing is renamed and no error is set, so the dialog closes.
			if (cp != null){
				try {
					// Failures are logged and shown, and the dialog stays open.
					ChangePlanService.renameChangePlan(cp, text.getText(), new NullProgressMonitor());
				} catch (CoreException e) {
					Activator.log(e);
					setErrorMessage(e.toString());
				} catch (Exception e) {
					Activator.log(e);
					setErrorMessage(e.toString());
				}
			}
		}
		// A message set by the create or the rename marks failure; returning leaves the dialog
		// open with that message shown.
		if (getErrorMessage() != null) {
			return;
		}
		ObjectListEditor ole = Utility.getActiveObjectListEditor();
        // Only a create refreshes the editor's connection; a rename skips it.
        if (ole != null && !isRenameOption) {
        	ole.refreshConnection() ;
        }
		close();
	}
	
	   protected void setRunEnablement(boolean enabled)
	    {
	   // Relies on the OK button already existing, which createButtonsForButtonBar ensures before
	   // any text edit.
	   Button btn = getButton(IDialogConstants.OK_ID);
	   btn.setEnabled(enabled);
	    }
	   
	    public static String copyright()
	    {
	        // Returns a fixed notice string unrelated to the dialog's behavior.
	        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	    }

}
