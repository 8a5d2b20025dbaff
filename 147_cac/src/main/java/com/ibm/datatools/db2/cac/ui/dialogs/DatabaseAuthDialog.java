/*
 * Builds a modal dialog that collects a grantee, an authorization type, a privilege and a
 * grantable flag, then exposes them through getters after OK. The constructor only stores the
 * option arrays, and createDialogArea turns them into combos with required-field decorators from
 * FieldHandler. Choosing the type switches which array feeds the privilege combo. okPressed runs
 * the shared field validation and, only if it passes, copies the trimmed widget texts into fields
 * before closing, so the getters return null until a successful OK.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * The dialog for granting a system or database authorization. This
 * class gets a grantee, an authorization type and a privilege from the user
 * and lets the user specify whether the grant is grantable.
 * This class also handles user validations.
 */
public class DatabaseAuthDialog extends ExtendedDialog
{
	private Combo granteeCombo = null;
	private Combo typeCombo = null;
	private Combo systemPrivilegeCombo = null;
	private Button grantableCheckbox = null;
	private String[] grantees = null;
	private String[] types = null;
	private String[] systemPrivileges = null;
	private String[] databasePrivileges = null;
	private String sGrantee = null;
	private String sType = null;
	private String sSystemPrivilege = null;
	private boolean bGrantable;
    /**
     * Decorator of the privilege combo, kept in a field so the type listener can rerun its
     * validation after changing the privilege list.
     */
    protected ControlDecorationHandler privilegeHandler;

	public DatabaseAuthDialog(
		Shell parentShell,
		String[] grantees,
		String[] types,
		String[] systemPrivileges,
		String[] databasePrivileges)
	{
		super(parentShell);

		setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		this.grantees = grantees;
		this.types = types;
		this.systemPrivileges = systemPrivileges;
		this.databasePrivileges = databasePrivileges;
	}

	protected Control createDialogArea(Composite parent)
	{
		getShell().setText(Messages.DatabaseAuthDialog_0);
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;
		// Adds 16 pixels to the right margin on top of marginWidth.
		gridLayout.marginRight += 16;
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		(new Label(parentComposite, SWT.NONE)).setText(Messages.DatabaseAuthDialog_1); 
		granteeCombo = new Combo(parentComposite, SWT.DROP_DOWN);
		// The grantee combo is not read-only, so a name outside the list can be typed, but only up
		// to 8 characters.
		granteeCombo.setTextLimit(8);
		granteeCombo.setItems(grantees);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		granteeCombo.setLayoutData(gd);
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.DATABASE_AUTH_DIALOG_NO_GRANTEE, granteeCombo);

		(new Label(parentComposite, SWT.NONE)).setText(Messages.DatabaseAuthDialog_2); 
		typeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		typeCombo.setItems(types);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		typeCombo.setLayoutData(gd);
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.DATABASE_AUTH_DIALOG_NO_TYPE, typeCombo);

		// the first type lists system privileges, any other lists database privileges
		typeCombo.addModifyListener(new ModifyListener()
		{
			// The listener uses systemPrivilegeCombo and privilegeHandler, which are assigned
			// further down this method; it relies on the type not changing before they exist.
			public void modifyText(ModifyEvent e)
			{
				if (typeCombo.getSelectionIndex() == 0)
				{
					systemPrivilegeCombo.setItems(systemPrivileges);
				}
				else
				{
					systemPrivilegeCombo.setItems(databasePrivileges);
					// For database privileges the first entry is preselected, so with a two-entry
					// array, choosing any type after the first shows entry 0; this needs a
					// non-empty databasePrivileges array.
					systemPrivilegeCombo.setText(systemPrivilegeCombo.getItem(0));
				}
				// Replacing the items can change what the privilege field shows, so its required
				// check runs again to update the decorator.
				privilegeHandler.doValidation();
			}
		});
		
		(new Label(parentComposite, SWT.NONE)).setText(Messages.DatabaseAuthDialog_3); 
		systemPrivilegeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		systemPrivilegeCombo.setLayoutData(gd);
		privilegeHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.DATABASE_AUTH_DIALOG_NO_PRIVILEGE, systemPrivilegeCombo);
		
		(new Label(parentComposite, SWT.NONE)).setVisible(false);
		grantableCheckbox = new Button(parentComposite, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		grantableCheckbox.setLayoutData(gd);
		grantableCheckbox.setText(Messages.DatabaseAuthDialog_4); 
		grantableCheckbox.setSelection(false);		
		grantableCheckbox.setFont(parentComposite.getFont());
		return parentComposite;
	}
	
	protected void initializeBounds()
	{
		super.initializeBounds();
		// Buttons 0 and 1 are OK and Cancel in the JFace button id numbering.
		getButton(0).setText(Messages.DatabaseAuthDialog_5);
		getButton(1).setText(Messages.DatabaseAuthDialog_6);	
		// Attaches the same help context id that getHelpId returns to every child of the shell.
		ClassicConstants.setInfopopHelp(getShell().getChildren(),"grnt_sysdb_auth");		
	}
	
	protected void okPressed()
	{
		// If any required field fails, the dialog stays open and none of the result fields are
		// set.
		if (!getFieldHandler().validateInput())
			return;
		sGrantee = granteeCombo.getText().trim();
		sType = typeCombo.getText().trim();
		sSystemPrivilege = systemPrivilegeCombo.getText().trim();
		bGrantable = grantableCheckbox.getSelection();
		close();
	}
	
	/**
	 * Null until OK has been pressed with valid input; the other getters behave the same way.
	 */
	public String getGrantee()
	{
		return sGrantee;
	}
	
	public String getType()
	{
		return sType;
	}
	
	public String getSystemPrivilege()
	{
		return sSystemPrivilege;
	}
	
	public boolean isGrantable()
	{
		return bGrantable;
	}
	
	public String getHelpId()
	{
		return "grnt_sysdb_auth";
	}
}
