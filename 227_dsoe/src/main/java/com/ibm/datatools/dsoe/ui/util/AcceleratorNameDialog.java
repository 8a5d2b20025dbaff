package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The accelerator a table acceleration run of a workload uses, asked before the run (the invoke
 * tab's table acceleration advisor, InvokeWTAAAction, and its test of candidate table
 * acceleration): a virtual accelerator by name for the run's connection, or accelerator modeling
 * (each offered only where the server supports it; the test of candidate tables offers the virtual
 * accelerator only), the current query acceleration its explain uses, and whether to ask again
 * before the next run. Written from its callers, with the texts of the accelerator preference
 * page. OK keeps the choice where the callers read it after the dialog: the accelerator name of the
 * connection, the query acceleration and the prompt in the preference store; whether the virtual
 * accelerator is used in the run's options (WTAA_USE_VIRTUAL_ACCELERATOR). The callers also pass
 * two numbers (1 and 3) that neither their code nor their texts explain; the dialog does not read
 * them.
 */
public class AcceleratorNameDialog extends TitleAreaDialog
{
	private static final String ENABLE = "ENABLE";

	private static final String ELIGIBLE = "ELIGIBLE";

	private final String title;

	private final String message;

	private final String virtualName;

	private final String connName;

	private final boolean useVirtual;

	private final boolean virtualSupported;

	private final boolean modelingSupported;

	private final boolean candidateTest;

	private final Properties options;

	private Button virtualButton;

	private Button modelingButton;

	private Text nameText;

	private Combo accelerationCombo;

	private Button promptButton;

	public AcceleratorNameDialog(Shell parentShell, String title, String message, int first, int second,
			String virtualName, String connName, boolean useVirtual, boolean virtualSupported,
			boolean modelingSupported, boolean candidateTest, Properties options)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.virtualName = virtualName;
		this.connName = connName;
		this.useVirtual = useVirtual;
		this.virtualSupported = virtualSupported;
		this.modelingSupported = modelingSupported && !candidateTest;
		this.candidateTest = candidateTest;
		this.options = options;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent)
	{
		setTitle(title);
		setMessage(message);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		virtualButton = new Button(composite, SWT.RADIO);
		virtualButton.setText(PrefResource.getText("IDAA_PAGE_USE_VIRTUAL"));
		virtualButton.setLayoutData(span());
		virtualButton.setEnabled(virtualSupported);

		new Label(composite, SWT.NONE).setText(PrefResource.getText("IDAA_PAGE_ACCELERATOR_NAME"));
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setText(virtualName == null ? "" : virtualName);

		new Label(composite, SWT.NONE).setText(PrefResource.getText("IDAA_PAGE_TEXT_CURRENT_ACCELERATION"));
		accelerationCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		accelerationCombo.add(PrefResource.getText("IDAA_PAGE_COMBO_LABEL_ENABLE"));
		accelerationCombo.add(PrefResource.getText("IDAA_PAGE_COMBO_LABEL_ELIGIBLE"));
		accelerationCombo.select(ELIGIBLE.equals(store().getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS)) ? 1 : 0);

		modelingButton = new Button(composite, SWT.RADIO);
		modelingButton.setText(PrefResource.getText("IDAA_PAGE_USE_MODELING"));
		modelingButton.setLayoutData(span());
		modelingButton.setEnabled(modelingSupported);
		modelingButton.setVisible(!candidateTest);

		promptButton = new Button(composite, SWT.CHECK);
		promptButton.setText(PrefResource.getText("IDAA_PAGE_ACCELERATOR_NAME_PROMPT"));
		promptButton.setLayoutData(span());
		promptButton.setSelection(store().getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT));

		// the run's choice where the server supports it, else the one it supports
		boolean virtual = (useVirtual || !modelingSupported) && virtualSupported;
		virtualButton.setSelection(virtual);
		modelingButton.setSelection(!virtual && modelingSupported);

		SelectionAdapter choice = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		};
		virtualButton.addSelectionListener(choice);
		modelingButton.addSelectionListener(choice);
		nameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				update();
			}
		});
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		update();
	}

	private static GridData span()
	{
		GridData data = new GridData();
		data.horizontalSpan = 2;
		return data;
	}

	private static IPreferenceStore store()
	{
		return PrefUIPlugin.getDefault().getPreferenceStore();
	}

	/** the name and the acceleration apply to the virtual accelerator; it needs a name */
	private void update()
	{
		boolean virtual = virtualButton.getSelection();
		nameText.setEnabled(virtual);
		accelerationCombo.setEnabled(virtual);
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null)
			ok.setEnabled((virtual && nameText.getText().trim().length() > 0) || modelingButton.getSelection());
	}

	protected void okPressed()
	{
		IPreferenceStore store = store();
		boolean virtual = virtualButton.getSelection();
		if (virtual)
		{
			store.setValue(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL", nameText.getText().trim());
			store.setValue(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS,
					accelerationCombo.getSelectionIndex() == 0 ? ENABLE : ELIGIBLE);
		}
		store.setValue(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT, promptButton.getSelection());
		if (options != null)
			options.setProperty("WTAA_USE_VIRTUAL_ACCELERATOR", virtual ? "YES" : "NO");
		super.okPressed();
	}
}
