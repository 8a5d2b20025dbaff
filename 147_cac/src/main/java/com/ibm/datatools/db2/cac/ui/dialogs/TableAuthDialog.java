/*
 * Asks for one table authorization: a grantee, a privilege and whether the privilege is grantable.
 * The caller supplies the grantee suggestions, the privilege choices and the title, and
 * createDialogArea builds two combos and a checkbox from them. okPressed copies their values into
 * fields only after the FieldHandler reports both required combos filled. The caller reads the
 * result through getGrantee, getPrivilege and isGrantable once the dialog has closed. These return
 * null, null and false when the dialog was cancelled before a valid OK.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class TableAuthDialog extends ExtendedDialog 
{
	private Combo granteeCombo = null;
	private Combo privilegeCombo = null;
	private Button grantableCheckbox = null;
	private String[] grantees = null;
	private String[] privileges = null;
	private String sGrantee = null;
	private String sPrivilege = null;
	private String sTitle = null;
	/**
	 * Copied from the checkbox in okPressed, so it stays false unless OK succeeded with the box
	 * ticked.
	 */
	private boolean bGrantable;
	
	public TableAuthDialog(Shell parentShell, String[] grantees, String[] privileges, String title) 
	{
		super(parentShell);
		setShellStyle(SWT.RESIZE | SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.grantees = grantees;
		this.privileges = privileges;
		this.sTitle = title;
	} // TableAuthDialog
	
	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText(sTitle);
		Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;
		gridLayout.marginRight += 16;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		Label granteeLabel = new Label(parentComposite, SWT.NONE);
		granteeLabel.setText(Messages.TableAuthDialog_0); 

		// The grantee combo is editable, so a name not in the list can be typed, up to 8
		// characters.
		granteeCombo = new Combo(parentComposite, SWT.DROP_DOWN);
		granteeCombo.setTextLimit(8);
		granteeCombo.setItems(grantees);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		granteeCombo.setLayoutData(gd);

		FieldHandler.createRequiredDecorator(this.getFieldHandler(), Messages.DATABASE_AUTH_DIALOG_NO_GRANTEE, granteeCombo);
		
		Label privilegeLabel = new Label(parentComposite, SWT.NONE);
		privilegeLabel.setText(Messages.TableAuthDialog_1); 

		// The privilege combo is read-only, so only one of the supplied privileges can be picked.
		// When exactly one is supplied it is preselected, so the required check passes without the
		// user choosing.
		privilegeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		privilegeCombo.setItems(privileges);
		if (privileges.length == 1)
		{
			privilegeCombo.setText(privileges[0]);
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		privilegeCombo.setLayoutData(gd);

		FieldHandler.createRequiredDecorator(this.getFieldHandler(), Messages.DATABASE_AUTH_DIALOG_NO_PRIVILEGE, privilegeCombo);
		
		// An invisible label fills the first grid column so the checkbox lines up under the combos
		// in the second.
		Label labelCheckbox = new Label(parentComposite, SWT.NONE);
		labelCheckbox.setVisible(false);
		grantableCheckbox = new Button(parentComposite, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		grantableCheckbox.setLayoutData(gd);
		grantableCheckbox.setText(Messages.TableAuthDialog_2); 
		grantableCheckbox.setSelection(false);
		grantableCheckbox.setFont (parentComposite.getFont());

		return parentComposite;		
	} // createDialogArea

	@Override
	protected void initializeBounds() 
	{
		super.initializeBounds();
		getButton(IDialogConstants.OK_ID).setText(Messages.TableAuthDialog_3); 
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.TableAuthDialog_4); 
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "grnt_auth_tblvw");
	} // initializeBounds

	@Override
	protected void okPressed() 
	{
		// Validate input here
		if (!getFieldHandler().validateInput())
		{ 
			// When validation fails, the dialog stays open and the result fields keep their
			// previous values.
			return;
		}
		
		sGrantee = granteeCombo.getText().trim();
		sPrivilege = privilegeCombo.getText().trim();
		bGrantable = grantableCheckbox.getSelection();
		close();
	} // okPressed

	public String getGrantee()
	{
		return sGrantee;
	} // getGrantee
	
	public String getPrivilege()
	{
		return sPrivilege;
	} // getPrivilege
	
	public boolean isGrantable()
	{
		return bGrantable;
	} // isGrantable

	public String getHelpId()
	{
		// Returns the same literal id that initializeBounds registers as infopop help.
		return "grnt_auth_tblvw";
	} // getHelpId
	
} // TableAuthDialog
