/*
 * A JDT new-class wizard page that lays out the inherited container, package and type-name rows in
 * a four-column grid, then adds a bottom section chosen by the statement type passed to the
 * constructor. Type 1 gets a result-set radio pair whose first choice carries an indented
 * helper-class checkbox, explanation label and limit-rows checkbox; other types get a single
 * limit-rows checkbox, hidden for type 3. handleResultSetButton enables or disables the indented
 * group as the radio selection changes. getLimitRows and getGenHelperClass turn widget state into
 * the wizard's answers, so they must only be called after createControl has built the widgets.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;

import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class SQLToBeanJavaClassPage extends NewClassWizardPage 
{	
	protected Button returnsResultSetButton = null;
	protected Button noResultSetButton = null;

	protected Button genHelperClassButton = null;
	protected Button limitResultSetButton = null;
	protected Label reasonLabel = null;
	/**
	 * Fixed at construction and read twice in createControl: once to pick the bottom section and
	 * once to pick the help context.
	 */
	protected int typeOfStatement;
	
	public SQLToBeanJavaClassPage(int aTypeOfStatement)
	{
		super();
		setTitle(DBbeanstoolsMessages.SQLToBean_JavaClass_Title_UI_);
		setDescription(DBbeanstoolsMessages.SQLToBean_JavaClass_Desc_UI_);
		typeOfStatement = aTypeOfStatement;
	}
	
	// @see IDialogPage#createControl(Composite)
	public void createControl(Composite parent)
	{
		Composite composite= new Composite(parent, SWT.NULL);

		// Passed to every inherited row builder and used as the separator's span so each row fills
		// the whole grid.
		int nColumns= 4;
		
		GridLayout layout= new GridLayout();
		layout.marginWidth=4;
		layout.marginHeight=4;
		layout.numColumns= nColumns;
		composite.setLayout(layout);
		
		createContainerControls(composite, nColumns);	
		createPackageControls(composite, nColumns);
		
		createSeparator(composite, nColumns);

		createTypeNameControls(composite, nColumns);
		
		Label separator1 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		final GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		// Spanning all columns makes the separator a full-width row rather than one grid cell.
		gd.horizontalSpan = nColumns;
		separator1.setLayoutData(gd);

		// Create the bottom portion of the page; type 1 is a stored procedure
		if(typeOfStatement == 1)
			createSPResultSetControls(composite);
		else
			createSelectResultSetControls(composite);
	
		setControl(composite);
		setFocus();
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		if(typeOfStatement == 1)
			helpSystem.setHelp(composite, "com.ibm.datatools.dbbeanstools.sptobean");
		else
			helpSystem.setHelp(composite, "com.ibm.datatools.dbbeanstools.sqltobean");
		
		// Validates the initial type name so the page's status and completion reflect it before
		// the user types anything.
		updateStatus(typeNameChanged());
		initContainerPage(null);	
	}

	protected void createSPResultSetControls(Composite parent)
	{
		Composite composite= new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData();
		// Takes three of the grid's four columns.
		data.horizontalSpan = 3;
		composite.setLayoutData(data);		

		Label descriptionLabel = new Label(composite, SWT.NULL);
		descriptionLabel.setText(DBbeanstoolsMessages.SQLToBean_JavaClass_ResultSetLabel_UI_);

		returnsResultSetButton = new Button(composite, SWT.RADIO);
		returnsResultSetButton.setText(DBbeanstoolsMessages.SQLToBean_SP_ResultSet_Button_UI_);
		// Add sets of widgets here
		createCheckBoxes(composite);
		
		noResultSetButton = new Button(composite, SWT.RADIO);
		noResultSetButton.setText(DBbeanstoolsMessages.SQLToBean_SP_NoResultSet_Button_UI_);

		// Add listeners
		SelectionAdapter returnsResultSetListener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleResultSetButton();
			}
		};
		// Only this radio has a listener; SWT sends a selection event to the radio that loses
		// selection as well, so choosing the other radio still runs handleResultSetButton.
		returnsResultSetButton.addSelectionListener(returnsResultSetListener);
		// Setting the selection in code fires no event; the nested widgets keep their default
		// enabled state, which matches this selected radio.
		returnsResultSetButton.setSelection(true);
	}

	protected void createSelectResultSetControls(Composite parent)
	{
		Composite composite= new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.horizontalSpan = 3;
		composite.setLayoutData(data);		

		limitResultSetButton = new Button(composite, SWT.CHECK);
		limitResultSetButton.setText(DBbeanstoolsMessages.SQLToBean_SP_LimitResults_Check_UI_);

		// Statement type 3 does not offer the limit option
		if(typeOfStatement == 3)
			limitResultSetButton.setVisible(false);
	}

	/**
	 * Creates two checkboxes and a label
	 * 
	 * @param parent
	 */
	protected void createCheckBoxes(Composite parent)
	{
		Composite composite= new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData();
		// Indents the group under its radio so it reads as belonging to that choice.
		data.horizontalIndent = 20;
		composite.setLayoutData(data);		
		
		genHelperClassButton = new Button(composite, SWT.CHECK);
		genHelperClassButton.setText(DBbeanstoolsMessages.SQLToBean_ColMethods_Check_UI_);
		
		reasonLabel = new Label(composite, SWT.NULL);
		reasonLabel.setText(DBbeanstoolsMessages.SQLToBean_ColMethod_Describe_UI_);
		data = new GridData();
		data.horizontalIndent = 20;
		reasonLabel.setLayoutData(data);
				
		// Placed in this nested group so it is disabled together with the helper option when no
		// result set is chosen; in this path it is the only limitResultSetButton.
		limitResultSetButton = new Button(composite, SWT.CHECK);
		limitResultSetButton.setText(DBbeanstoolsMessages.SQLToBean_SP_LimitResults_Check_UI_);
	}

	protected void handleResultSetButton()
	{
		if(returnsResultSetButton.getSelection())
		{
			genHelperClassButton.setEnabled(true);
			limitResultSetButton.setEnabled(true);
			reasonLabel.setEnabled(true);

		} else
		{
			genHelperClassButton.setEnabled(false);
			limitResultSetButton.setEnabled(false);
			reasonLabel.setEnabled(false);
		}
	}

	protected boolean getLimitRows()
	{
		// Requires the enabled state as well as the check, so a box that was ticked before the "no
		// result set" radio was chosen does not count; never null once createControl has run, as
		// both bottom sections create it.
		if (limitResultSetButton.getEnabled() && limitResultSetButton.getSelection()) 
		{
			return true;
		} else
		{
			return false;
		}
	}

	protected boolean getGenHelperClass()
	{
		// The helper checkbox exists only on stored-procedure pages (type 1).
		if(genHelperClassButton != null) 
		{
			if(genHelperClassButton.getEnabled() && genHelperClassButton.getSelection())
			{
				return true;
			} else
			{
				return false;	
			}
		}else 
		{
			// Without a helper checkbox the answer is true, so other statement types always
			// request the helper class.
			return true;
		}
	}

}
