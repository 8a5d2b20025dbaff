/*
 * Collects the Adabas table's numeric options (dictionary file, most occurrences, VARCHAR and LONG
 * VARCHAR limits), seeded from the plugin's preference store, and its usage from a radio group.
 * Every edit of a field or a usage button sets optionsChanged, which the wizard reads with
 * isOptionsChanged and clears with setOptionsChanged. The getters give the current values even
 * before the controls exist, falling back to preferences, 0 or query only. performFinish builds
 * the table from the parameters page and this page's usage, adds it to the schema through a
 * command composed into the caller's command, and keeps it for getTable.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.MappingUsageType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The options page of the Adabas table wizard: the Predict dictionary file, the most occurrences
 * of a multiple value or periodic group field, the longest VARCHAR and LONG VARCHAR columns (their
 * defaults the Adabas preferences) and the usage of the table (query only, update, change
 * capture). A change makes the file's fields be read again. Finishing makes the table from the
 * parameters page's file, DBID, passwords and names.
 */
public class AdabasWizardOptionsPage extends WizardPageWithHelp {

	private Text predictDictText;
	private Text maxOccursText;
	private Text varcharText;
	private Text longVarcharText;
	private Button queryOnlyButton;
	private Button updateButton;
	private Button dataCaptureButton;
	/**
	 * Starts true so that the file's fields are read at least once before anything is edited.
	 */
	private boolean optionsChanged = true;
	private CACTable table = null;

	public AdabasWizardOptionsPage(String pageName) {
		super(pageName, AdabasWizard.HELP_ID);
		setTitle(Messages.AdabasWizardOptionsPage_0);
		setDescription(Messages.AdabasWizardOptionsPage_1);
	}

	public void createControl(Composite parent) {
		getFieldHandler().setForceFocus(false);
		IPreferenceStore prefs = CDAPlugin.getDefault().getPreferenceStore();
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(2, false));

		// Text limits of 4, 3, 3 and 5 characters bound each value, for example a LONG VARCHAR
		// length of at most 99999.
		predictDictText = createNumberField(container, Messages.AdabasWizardOptionsPage_2, prefs.getString("Adabas.Dictionary"), 4); //$NON-NLS-1$
		maxOccursText = createNumberField(container, Messages.AdabasWizardOptionsPage_4, prefs.getString("Adabas.MaxOccurs"), 3); //$NON-NLS-1$
		varcharText = createNumberField(container, Messages.AdabasWizardOptionsPage_5, prefs.getString("Adabas.VarChar"), 3); //$NON-NLS-1$
		longVarcharText = createNumberField(container, Messages.AdabasWizardOptionsPage_6, prefs.getString("Adabas.LvarChar"), 5); //$NON-NLS-1$

		Group group = new Group(container, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		group.setLayoutData(gd);
		group.setLayout(new GridLayout());
		group.setText(Messages.AdabasWizardOptionsPage_8);
		queryOnlyButton = createUsageButton(group, Messages.AdabasWizardOptionsPage_10);
		// Query only is selected at the start, so getMappingUsageType returns 0 until the user
		// picks another usage.
		queryOnlyButton.setSelection(true);
		updateButton = createUsageButton(group, Messages.AdabasWizardOptionsPage_12);
		dataCaptureButton = createUsageButton(group, Messages.AdabasWizardOptionsPage_13);

		// Validates once after all fields hold their preference values, so missing preferences
		// leave the page incomplete.
		setPageComplete(getFieldHandler().validateInput());
		setControl(container);
	}

	private Text createNumberField(Composite container, String label, String value, int limit) {
		new Label(container, SWT.NONE).setText(label);
		final Text text = new Text(container, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setTextLimit(limit);
		text.setText(value == null ? "" : value); //$NON-NLS-1$
		FieldHandler.createRequiredDecorator(getFieldHandler(), label, text);
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Each edit is checked for digits before completion is recomputed, and it also
				// marks the options as changed.
				ClassicConstants.validateDigitNumbers(text);
				optionsChanged = true;
				setPageComplete(getFieldHandler().validateInput());
			}
		});
		return text;
	}

	private Button createUsageButton(Group group, String label) {
		Button button = new Button(group, SWT.RADIO | SWT.LEFT);
		button.setText(label);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// the fields' mapping depends on the usage (groups are mapped for queries only)
				optionsChanged = true;
			}
		});
		return button;
	}

	/**
	 * A null field (controls not yet built) or a blank one gives 0; " 12 " trims to 12. Any other
	 * text must be digits for Integer.parseInt to succeed.
	 */
	private static int number(Text text) {
		String s = text == null ? "" : text.getText().trim(); //$NON-NLS-1$
		return s.length() == 0 ? 0 : Integer.parseInt(s);
	}

	/**
	 * Before createControl has run, the dictionary preference is returned instead of the field's
	 * trimmed text.
	 */
	public String getPredictDict() {
		return predictDictText == null ? CDAPlugin.getDefault().getPreferenceStore().getString("Adabas.Dictionary") //$NON-NLS-1$
				: predictDictText.getText().trim();
	}

	public int getMaxOccurs() {
		return number(maxOccursText);
	}

	public int getVarcharMaxLength() {
		return number(varcharText);
	}

	public int getLongVarcharMaxLength() {
		return number(longVarcharText);
	}

	/** 0 query only, 1 update, 3 change capture. */
	public int getMappingUsageType() {
		// Change capture is tested first, and a button that has not been created counts as
		// unselected, so the result before createControl is 0.
		if (dataCaptureButton != null && dataCaptureButton.getSelection()) {
			return 3;
		}
		return updateButton != null && updateButton.getSelection() ? 1 : 0;
	}

	/** Whether an option changed since the file's fields were last read. */
	public boolean isOptionsChanged() {
		return optionsChanged;
	}

	public void setOptionsChanged(boolean optionsChanged) {
		this.optionsChanged = optionsChanged;
	}

	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/**
	 * The Adabas table added to the schema: its name and comment, the file's number, DBID and view
	 * name, the (encrypted) passwords, and the usage.
	 */
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory,
			CACSchema schema) {
		// The page must belong to an AdabasWizard, because the file, DBID, passwords and names
		// come from that wizard's parameters page.
		AdabasWizardParmsPage parms = ((AdabasWizard) getWizard()).getAdabasWizardParmsPage();
		CACAdabasTable adabasTable = (CACAdabasTable) factory.create(CACModelPackage.eINSTANCE.getCACAdabasTable());
		adabasTable.setName(parms.getTableName());
		adabasTable.setDbmsType(DBMSType.ADABAS_LITERAL);
		adabasTable.setDescription(parms.getComment());
		adabasTable.setAdabasFile(parms.getFileNumber());
		adabasTable.setAdabasDBID(parms.getFileDBID());
		adabasTable.setViewName(parms.getViewNameText().getText().trim());
		adabasTable.setReadPassword(parms.getFileReadPassword());
		// The encrypted flag is true only for a non-empty password: "" gives false, "abc" gives
		// true.
		adabasTable.setReadEncrypted(parms.getFileReadPassword().length() > 0);
		adabasTable.setModifyPassword(parms.getFileModifyPassword());
		adabasTable.setModifyEncrypted(parms.getFileModifyPassword().length() > 0);
		// Usage 3 maps to change capture with data capture of changes, and 1 maps to update with
		// no capture. Every other value, 0 included, maps to read only with no capture.
		switch (getMappingUsageType()) {
		case 3:
			adabasTable.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
			adabasTable.setDataCapture(DataCaptureType.CHANGES_LITERAL);
			break;
		case 1:
			adabasTable.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
			adabasTable.setDataCapture(DataCaptureType.NONE_LITERAL);
			break;
		default:
			adabasTable.setMappingUsage(MappingUsageType.READ_ONLY_LITERAL);
			adabasTable.setDataCapture(DataCaptureType.NONE_LITERAL);
		}
		// The table is added to the schema's tables only when the caller executes the composed
		// command.
		cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), adabasTable)); //$NON-NLS-1$
		// getTable returns null until performFinish has run.
		table = adabasTable;
		return cmd;
	}

	public CACTable getTable() {
		return table;
	}
}
