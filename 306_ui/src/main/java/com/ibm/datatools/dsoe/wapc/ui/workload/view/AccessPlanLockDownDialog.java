/*
 * The dialog is built in two steps. createDialogArea adds the plan radios, the read-only version
 * combo and, on LUW only, the prefix and schema inputs. createButtonsForButtonBar then adds
 * Generate and Cancel and runs the first validation. On LUW, validate keeps Generate enabled only
 * while the required text is filled in. okPressed copies the widget values into fields before the
 * dialog closes, so the getters are meaningful only after an OK. Before that they return false,
 * null, an empty prefix and an empty schema.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The choices of a plan lockdown of the compared statements: whose plans are locked down (the
 * source's or the target's) and the DB2 version the hints are for; on DB2 for LUW also the prefix
 * of the optimization profiles' names and their schema (none: unqualified). The choices are read
 * when the dialog closes with Generate.
 */
public class AccessPlanLockDownDialog extends TitleAreaDialog {

	/**
	 * Kept in the same order as the z/OS combo items, because okPressed maps the selection index
	 * straight into this array: items 0 to 3 become V8 to V11.
	 */
	private static final DBVersion[] ZOS_VERSIONS = { DBVersion.V8, DBVersion.V9, DBVersion.V10, DBVersion.V11 };

	/**
	 * Likewise matched to the two LUW combo items: index 0 becomes V9 and index 1 becomes V10.
	 */
	private static final DBVersion[] LUW_VERSIONS = { DBVersion.V9, DBVersion.V10 };

	private final DatabaseType dbType;

	private Button targetPlan;

	private Combo version;

	private Text prefixText;

	private Button qualified;

	private Text schemaText;

	private boolean targetPlansSelected;

	private DBVersion dbVersion;

	/**
	 * Stays empty on z/OS; only an LUW OK overwrites it, and likewise the schema.
	 */
	private String prefix = "";

	private String schema = "";

	public AccessPlanLockDownDialog(Shell parentShell, DatabaseType dbType) {
		super(parentShell);
		this.dbType = dbType;
	}

	private boolean isLUW() {
		return DatabaseType.DB2LUW.equals(dbType);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TITLE2);
		setMessage(isLUW() ? Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_MESSAGE_LUW : Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_MESSAGE);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite body = new Composite(area, SWT.NONE);
		body.setLayout(new GridLayout(2, false));
		body.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group plans = new Group(body, SWT.NONE);
		plans.setText(isLUW() ? Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_CHOOSE_PLAN_LUW : Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_CHOOSE_PLAN);
		plans.setLayout(new GridLayout());
		plans.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Button sourcePlan = new Button(plans, SWT.RADIO);
		sourcePlan.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_SOURCE_PLAN);
		// The source plans are the default, so targetPlansSelected becomes true only if the target
		// radio is chosen.
		sourcePlan.setSelection(true);
		targetPlan = new Button(plans, SWT.RADIO);
		targetPlan.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_PLAN);

		new Label(body, SWT.NONE).setText(isLUW() ? Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_LUW
				: Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION);
		version = new Combo(body, SWT.READ_ONLY | SWT.BORDER);
		version.setItems(isLUW() ? new String[] { Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_LUW_1,
				Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_LUW_2 } : new String[] {
				Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_0, Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_1,
				Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_2, Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_TARGET_DB_VERSION_3 });
		// The combo starts on its last item, so the default is V11 on z/OS and V10 on LUW. Because
		// the combo is read-only, the user can only move among items, and the index okPressed
		// reads stays within the array.
		version.select(version.getItemCount() - 1);
		version.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The prefix, qualifier and schema widgets exist only on LUW and stay null otherwise,
		// which is why validate and okPressed test isLUW before touching them.
		if (isLUW()) {
			ModifyListener validation = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validate();
				}
			};
			new Label(body, SWT.NONE).setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_PROFILE_NAME_PREFIX);
			prefixText = new Text(body, SWT.BORDER);
			prefixText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			prefixText.addModifyListener(validation);

			Group schemaGroup = new Group(body, SWT.NONE);
			schemaGroup.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_PROFILE_SCHEMA_PREFIX);
			schemaGroup.setLayout(new GridLayout(2, false));
			schemaGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			Button unqualified = new Button(schemaGroup, SWT.RADIO);
			unqualified.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_UNQUALIFIED);
			unqualified.setSelection(true);
			unqualified.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			qualified = new Button(schemaGroup, SWT.RADIO);
			qualified.setText(Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_SPECIFY_QUEALIFIER);
			schemaText = new Text(schemaGroup, SWT.BORDER);
			schemaText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// The schema field is disabled until the qualified choice is selected.
			schemaText.setEnabled(false);
			schemaText.addModifyListener(validation);
			qualified.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// SWT also sends this event when the radio loses its selection. Switching back
					// to unqualified therefore disables the field again and revalidates.
					schemaText.setEnabled(qualified.getSelection());
					validate();
				}
			});
		}
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, Messages.ACCESS_PLAN_LOCKDOWN_DIALOG_BUTTON_GENERATE, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// Run once the buttons exist. Modify events raised while the dialog area is being built
		// find no button yet, and validate returns early for them.
		validate();
	}

	/** an LUW lockdown needs the profiles' name prefix, and their schema when one is to be given */
	private void validate() {
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok == null || !isLUW()) {
			return;
		}
		// For example, a prefix of blanks trims to empty and disables Generate. Prefix "P" with a
		// blank schema under the qualified choice also disables it. Prefix "P" with the
		// unqualified choice enables it, whatever the schema field holds.
		ok.setEnabled(prefixText.getText().trim().length() > 0
				&& (!qualified.getSelection() || schemaText.getText().trim().length() > 0));
	}

	protected void okPressed() {
		targetPlansSelected = targetPlan.getSelection();
		// For example, on z/OS a selection index of 2 gives V10.
		dbVersion = (isLUW() ? LUW_VERSIONS : ZOS_VERSIONS)[version.getSelectionIndex()];
		if (isLUW()) {
			prefix = prefixText.getText().trim();
			// Any schema text left in the field is ignored when unqualified is chosen, so the
			// schema is empty.
			schema = qualified.getSelection() ? schemaText.getText().trim() : "";
		}
		super.okPressed();
	}

	public boolean isTargetPlansSelected() {
		return targetPlansSelected;
	}

	public DBVersion getDbVersion() {
		return dbVersion;
	}

	/** the optimization profiles' name prefix (LUW) */
	public String getPrefix() {
		return prefix;
	}

	/** the optimization profiles' schema (LUW); empty when they are unqualified */
	public String getSchema() {
		return schema;
	}
}
