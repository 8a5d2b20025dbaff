/*
 * Collects the new name for a SQLJ compilation-unit rename and pushes the user's choices straight
 * into the SQLJRenameCompilationUnitProcessor. Each edit of the name field runs textModified: an
 * empty or unchanged name leaves the page incomplete with no message, otherwise the name is set on
 * the processor and its checkNewElementName result decides the page state. The update-references
 * checkbox mirrors its selection into the processor found through the refactoring's adapter. The
 * page must sit in a SQLJCURenameWizard, since validation casts the wizard to that type.
 */
package com.ibm.datatools.sqlj.refactoring.rename.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.refactoring.rename.SQLJRenameCompilationUnitProcessor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Input page for renaming a SQLJ compilation unit.
 * 
 */
public class SQLJCURenameInputPage extends UserInputWizardPage {

	/**
	 * The initial value of the text field.
	 */
	protected String fInitialValue;

	/**
	 * The text field to enter the new name.
	 */
	protected Text fTextField;

	/**
	 * Checkbox whose selection is copied into the processor's update-references flag.
	 */
	protected Button fUpdateReferences;

	/**
	 * Creates a new instance of <code>SQLJCURenameInputPage</code>.
	 * 
	 * @param name the name and description of this wizard page.
	 */
	public SQLJCURenameInputPage(String name, String initialValue) {
		super(name);
		// A null initial value is rejected at once; the value is later put in the text field and
		// compared in textModified.
		Assert.isNotNull(initialValue);
		setDescription(name);
		setTitle(ResourceHandler.SQLJRename_RenameInputWizardPage_title);  
		this.fInitialValue = initialValue;
	}

	/**
	 * Add the control handles to the refactoring dialog
	 * 
	 *@param parent
	 *            the parent control passed into the dialog
	 */
	public void createControl(Composite parent) {

		Composite superComposite = new Composite(parent, SWT.NONE);
		setControl(superComposite);
		initializeDialogUnits(superComposite);

		superComposite.setLayout(new GridLayout());

		Composite composite= new Composite(superComposite, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout= new GridLayout();
		layout.numColumns= 2;
		layout.verticalSpacing= 8;
		composite.setLayout(layout);

		createNewNameField(composite);
		addUpdateReferencesCheckbox(composite);

		Dialog.applyDialogFont(superComposite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(superComposite, "com.ibm.datatools.sqlj.refactoring_rename_wizard_input");
	}

	protected void createNewNameField(Composite parent) {
		Label label= new Label(parent, SWT.NONE);
		label.setText(ResourceHandler.SQLJRename_RenameInputWizardPage_name);

		fTextField= new Text(parent, SWT.BORDER);
		// Registered before setText, so the initial value also passes through textModified, which
		// leaves the page incomplete because the name is unchanged.
		fTextField.addModifyListener(
		    new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					textModified(fTextField.getText());
				}
			});
	
		fTextField.setText(fInitialValue);
		fTextField.selectAll();
	
		GridData gd= new GridData(GridData.FILL_HORIZONTAL);
		// Width hint of 25 average characters of the dialog font.
		gd.widthHint= convertWidthInCharsToPixels(25);
		fTextField.setLayoutData(gd);
	}
	
	protected void addUpdateReferencesCheckbox(Composite result) {
		 Refactoring refactoring= getRefactoring();
        // The processor class is loaded by name on first use and cached in processorClass for
        // later calls.
        final SQLJRenameCompilationUnitProcessor ref= (SQLJRenameCompilationUnitProcessor) refactoring.getAdapter(processorClass != null ? processorClass : (processorClass = getClass("com.ibm.datatools.sqlj.refactoring.rename.SQLJRenameCompilationUnitProcessor")));
				
		String title= ResourceHandler.SQLJRename_RenameInputWizardPage_update_references;
				
		fUpdateReferences= new Button(result, SWT.CHECK);
		fUpdateReferences.setText(title);
		// Starts checked, and the push to the processor below makes its flag match what is shown
		// before any click.
		fUpdateReferences.setSelection(true);
		GridData gd= new GridData(GridData.FILL_HORIZONTAL);
		// Spans both columns of the two-column grid, below the label and text field.
		gd.horizontalSpan= 2;
		fUpdateReferences.setLayoutData(gd);

		ref.setUpdateReferences(fUpdateReferences.getSelection());
		
		fUpdateReferences.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ref.setUpdateReferences(fUpdateReferences.getSelection());
			}
		});
        
        
		
	}

	protected void textModified(String text) {
		if ("".equals(text)) { //$NON-NLS-1$
			setPageComplete(false);
			setErrorMessage(null);
			setMessage(null);
			return;
		}
		// Renaming to the same name is not offered; the page just stays incomplete.
		if (text.equals(fInitialValue)) {
			setPageComplete(false);
			setErrorMessage(null);
			setMessage(null);
			return;
		}
		
		RefactoringStatus status= validateTextField(text);
		// A null result counts as an OK status, so the page can complete.
		if (status == null)
			status= new RefactoringStatus();
		setPageComplete(status);
	}

	protected RefactoringStatus validateTextField(String newName){
		SQLJRenameCompilationUnitProcessor ref= ((SQLJCURenameWizard)getWizard()).getRenameCompilationUnitProcessor();
		// The name is set on the processor before checking, so the processor keeps the latest
		// typed name even when it fails the check.
		ref.setNewElementName(newName);	
		
		try {
            return ref.checkNewElementName(newName);
			
		}
		catch (CoreException e) {
			SQLJPlugin.getDefault().writeLog(e.getStatus());
			// The CoreException is logged and turned into a fatal status; a null message becomes
			// an empty argument.
			String msg= (e.getMessage() == null ? "" : e.getMessage()); //$NON-NLS-1$ 
			return RefactoringStatus.createFatalErrorStatus(NLS.bind(ResourceHandler.SQLJRename_RenameRefactoringWizard_internal_error, new Object[]{msg}));

		}
	}

	public void setVisible(boolean visible) {
		if (visible) {
			// Revalidates each time the page is shown, so the completion state matches the current
			// field text.
			textModified(fTextField.getText());
		}
		super.setVisible(visible);
		if (visible && fTextField != null) {
			fTextField.setFocus();
		}
	}

// Processor class, loaded by name on first use and cached
	static Class processorClass;
	static private Class getClass(String className) {
		Class result= null;
		try {
			result= Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an unchecked NoClassDefFoundError carrying the lookup
			// message.
			throw new NoClassDefFoundError(e.getMessage());
		} 
		return result;
	}		
	

}
