/*
 * Builds a scrollable wizard page with one group of controls for the DDF ports and one for the
 * Apache Spark ports, fills it from the wizard's ConfigDDFModel and writes edits back into that
 * model on finish. createControl first builds every widget into the fields, then createContents
 * copies model values into them; updateGuiFromModel depends on that order because it dereferences
 * those fields. On finish, each widget is compared with its model value, differences are copied
 * over and the model's change flag is raised. Selected values are then saved in a per-class
 * dialog-settings section. Checkbox listeners in the DDF group switch the port text fields and
 * their external-access checkboxes on and off, while most Spark widgets are created disabled.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.ui.jface.HidableWizardPage;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.math.BigInteger;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page to configure the DDF and Apache Spark ports of an accelerator.
 *
 */
public class ConfigDDFPageWizardPage1 extends HidableWizardPage implements Listener {

	/**
	 * Supplies the name shown in the title and in both group checkboxes, and its stored-procedure
	 * interface version decides whether updateModelFromGui does anything; it must be non-null
	 * because the constructor reads its name.
	 */
	private final Accelerator mAccelerator;
	
	private Button enableDDFCheckbox;
	
	// Elements for normal DDF port
	private Button portFieldLabel;
	/**
	 * Holds the DDF port as text; on finish it is parsed with new BigInteger, so text that is not
	 * an integer, including empty text, makes performFinish fail.
	 */
	private Text portField;
	/**
	 * Its enabled state follows the selection of portFieldLabel, which acts as the port row's
	 * label and enable switch.
	 */
	private Button openPortCheckbox;
	
	// Elements for secure DDF port
	private Button securePortFieldLabel;
	private Text securePortField;	
	private Button openSecurePortCheckbox;
	
	/**
	 * Initial selection of openPortCheckbox when it is built; createContents replaces that
	 * selection with the model value whenever a model exists.
	 */
	private boolean isOpenFirewallChecked;
	private boolean isOpenSecureFirewallChecked;

	/**
	 * The two-column row with the port checkbox and text; the inner blocks declare locals with the
	 * same name, which shadow this field inside those blocks only.
	 */
	private Composite ddfComposite;
	private Composite ddfCompositeSecure;
	private Composite sparkComposite;
	private Composite sparkCompositeSecure;
	
	// Spark & Livy
	private Button enableSparkCheckbox;
	
	// Elements for Livy 
	private Button sparkPortFieldLabel;
	private Text sparkPortField;
	private Button sparkOpenPortCheckbox;
	
	// Elements for Spark UI
	private Button sparkSecurePortFieldLabel;
	private Text sparkSecurePortField;	
	private Button sparkOpenSecurePortCheckbox;
	
	/**
	 * Initial selection of sparkOpenPortCheckbox at build time, later replaced from the model like
	 * the DDF flags.
	 */
	private boolean sparkIsOpenFirewallChecked;
	private boolean sparkIsOpenSecureFirewallChecked;

	/**
	 * Constructor of the class.
	 * 
	 * @param isOpenFirewallChecked boolean (not used)
	 * @param mAccelerator object
	 * @param isOpenSecureFirewallChecked boolean (not used)
	 */
	public ConfigDDFPageWizardPage1(boolean isOpenFirewallChecked,
			Accelerator mAccelerator, boolean isOpenSecureFirewallChecked) {
		// The title binds the accelerator name into {0}, for example "Configure ports on
		// accelerator A1" for an accelerator named A1.
		super("First Page of Configure DDF Wizard", NLS.bind(
				"Configure ports on accelerator {0}",
				mAccelerator.getName()), ImageProvider
				.getImageDescriptor("wizard/SaveTrace"));
		this.mAccelerator = mAccelerator;
	}

	protected Control createDialogArea(Composite parent) {		
		parent.getAccessible().addAccessibleListener(
						new GenericAccessibleAdapter("Select the DDF Port Configuration and availability"));
		if (AccessibilityUtility.IS_SCREEN_READER_USED)
			parent.forceFocus();

    	ScrolledComposite root = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    	    	
    	Composite panel = new Composite(root,0);
    	panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		GridLayout layout = new GridLayout();
		// GridLayout defaults are 5 pixel margins and 5 pixel vertical spacing, so these steps
		// give 12 pixel margins and 10 pixel spacing between the two groups.
		layout.marginHeight += 7;
		layout.marginWidth += 7;
		layout.verticalSpacing *= 2;
		panel.setLayout(layout);
		
		// DDF group
		createDDFGroupContents(panel).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		// Spark/Livy group
		createSparkGroupContents(panel).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));		
   	
    	root.setContent(panel);
    	// The minimum size is the panel's preferred size, so scrollbars appear only once the
    	// visible area is smaller than the whole form.
    	root.setMinSize(panel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,panel.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    	
    	// With both expand flags set, the panel stretches to fill the viewport whenever the
    	// viewport is larger than the minimum size.
    	root.setExpandHorizontal(true);
    	root.setExpandVertical(true); 
		
		return root;
	}
	
	/**
	 * Nests an inner single-column group under the enable checkbox and adds four rows to it in
	 * order: the port row, its external-access checkbox, the secure port row and its
	 * external-access checkbox, so each checkbox appears directly beneath its port.
	 */
	private Group createDDFGroupContents(final Composite parent) {
				
		Group group = new Group(parent,0);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		layout.verticalSpacing = 2;
		group.setLayout(layout);

		// Enable DDF
		enableDDFCheckbox = new Button(group, SWT.CHECK);
		enableDDFCheckbox.setText(NLS.bind(
				"Enable DDF port for subsystem on accelerator {0}",
				mAccelerator.getName()));
		
		// Passes the new selection straight to enableDisableForm; unchecking disables the six DDF
		// controls but keeps their selections and texts.
		enableDDFCheckbox.addSelectionListener(new SelectionListener(){			
			public void widgetSelected(SelectionEvent e) {
				if (enableDDFCheckbox.getSelection()) {
					enableDisableForm(true);
				} else {
					enableDisableForm(false);
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {}});
		
		Group groupEnable = new Group(group,0);
		layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 20;
		layout.verticalSpacing = 2;
		groupEnable.setLayout(layout);

		{
			// Port config
			ddfComposite = new Composite(groupEnable, 0);
			layout = new GridLayout(2, false);
			layout.horizontalSpacing = 20;
			ddfComposite.setLayout(layout);

			// A check button used as the row label; its selection is stored in the model as the
			// port-enabled flag, not as external access.
			portFieldLabel = new Button(ddfComposite, SWT.CHECK);
			portFieldLabel.setText("Port");
			portField = new Text(ddfComposite, SWT.SINGLE);
			portFieldLabel
			.addSelectionListener(new SelectionListener() {
			  public void widgetSelected(SelectionEvent e) {
			    // Enables the port text and its external-access checkbox only while this checkbox
			    // is selected, the same rule updateGuiFromModel applies when loading.
			    if(portFieldLabel.getSelection() == true) {
			      portField.setEnabled(true);
			      openPortCheckbox.setEnabled(true);
			    } else {
			      portField.setEnabled(false);
			      openPortCheckbox.setEnabled(false);
			    }
			  }

			  public void widgetDefaultSelected(SelectionEvent e) {}});

			{
				// A separate one-column row so the external-access checkbox sits on its own line
				// below the port row.
				Composite ddfComposite = new Composite(groupEnable, 0);
				layout = new GridLayout(1, false);
				layout.horizontalSpacing = 30;
				ddfComposite.setLayout(layout);

				openPortCheckbox = new Button(ddfComposite,
						SWT.CHECK);
				openPortCheckbox
				.setText("Make port available externally?");
				openPortCheckbox.setSelection(isOpenFirewallChecked);

			}

			// Secure port config
			ddfCompositeSecure = new Composite(groupEnable, 0);
			layout = new GridLayout(2, false);
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			ddfCompositeSecure.setLayout(layout);
			
			securePortFieldLabel = new Button(ddfCompositeSecure, SWT.CHECK);
			securePortFieldLabel.setText("Secure port");
			securePortField = new Text(ddfCompositeSecure, SWT.SINGLE);
			securePortFieldLabel
			.addSelectionListener(new SelectionListener() {
			  public void widgetSelected(SelectionEvent e) {
			    // Same enable rule as for the normal port, applied to the secure port text and its
			    // external-access checkbox.
			    if(securePortFieldLabel.getSelection() == true) {
			    	securePortField.setEnabled(true);
			    	openSecurePortCheckbox.setEnabled(true);
			    } else {
			    	securePortField.setEnabled(false);
			    	openSecurePortCheckbox.setEnabled(false);
			    }
			  }

			  public void widgetDefaultSelected(SelectionEvent e) {}});

			{
				Composite ddfCompositeSecure = new Composite(groupEnable, 0);
				layout = new GridLayout(1, false);
				layout.horizontalSpacing = 30;
				ddfCompositeSecure.setLayout(layout);

				openSecurePortCheckbox = new Button(ddfCompositeSecure,
						SWT.CHECK);
				openSecurePortCheckbox
				.setText("Make port available externally?");
				openSecurePortCheckbox.setSelection(isOpenSecureFirewallChecked);

			}
			

		}
		
		return group;

	}
	
	/**
	 * Same layout as the DDF group, but the enable checkbox, both port checkboxes and both port
	 * texts are created disabled and have no listeners, so only the external-access checkboxes can
	 * be edited, depending on updateGuiFromModel.
	 */
	private Group createSparkGroupContents(final Composite parent) {
		
		Group group = new Group(parent,0);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		layout.verticalSpacing = 2;
		group.setLayout(layout);

		// Enable Spark ports
		enableSparkCheckbox = new Button(group, SWT.CHECK);
		enableSparkCheckbox.setText(NLS.bind(
				"Enable Apache Spark ports on accelerator {0}",
				mAccelerator.getName()));
		// Disabled at creation; updateGuiFromModel only sets its selection and never enables it.
		enableSparkCheckbox.setEnabled(false);
		
		Group groupEnable = new Group(group,0);
		layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 20;
		layout.verticalSpacing = 2;
		groupEnable.setLayout(layout);

		{
			// Port config
			sparkComposite = new Composite(groupEnable, 0);
			layout = new GridLayout(2, false);
			layout.horizontalSpacing = 20;
			sparkComposite.setLayout(layout);

			sparkPortFieldLabel = new Button(sparkComposite, SWT.CHECK);
			sparkPortFieldLabel.setText("Apache Livy REST Port");
			sparkPortFieldLabel.setEnabled(false);
			
			sparkPortField = new Text(sparkComposite, SWT.SINGLE);
			sparkPortField.setEnabled(false);

			{
				Composite ddfComposite = new Composite(groupEnable, 0);
				layout = new GridLayout(1, false);
				layout.horizontalSpacing = 30;
				ddfComposite.setLayout(layout);

				sparkOpenPortCheckbox = new Button(ddfComposite,
						SWT.CHECK);
				sparkOpenPortCheckbox
				.setText("Make port available externally?");
				sparkOpenPortCheckbox.setSelection(sparkIsOpenFirewallChecked);

			}

			// Secure port config
			sparkCompositeSecure = new Composite(groupEnable, 0);
			layout = new GridLayout(2, false);
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			sparkCompositeSecure.setLayout(layout);
			
			sparkSecurePortFieldLabel = new Button(sparkCompositeSecure, SWT.CHECK);
			sparkSecurePortFieldLabel.setText("Spark Manager HTTPS port");
			sparkSecurePortFieldLabel.setEnabled(false);
			
			sparkSecurePortField = new Text(sparkCompositeSecure, SWT.SINGLE);
			sparkSecurePortField.setEnabled(false);

			{
				Composite ddfCompositeSecure = new Composite(groupEnable, 0);
				layout = new GridLayout(1, false);
				layout.horizontalSpacing = 30;
				ddfCompositeSecure.setLayout(layout);

				sparkOpenSecurePortCheckbox = new Button(ddfCompositeSecure,
						SWT.CHECK);
				sparkOpenSecurePortCheckbox
				.setText("Make port available externally?");
				sparkOpenSecurePortCheckbox.setSelection(sparkIsOpenSecureFirewallChecked);

			}
			

		}
		
		return group;

	}

	
	/**
	 * Changes only enabled states, never selections or texts, and touches none of the Spark
	 * widgets.
	 */
	protected void enableDisableForm(final boolean newVal) {
		portFieldLabel.setEnabled(newVal);
		securePortFieldLabel.setEnabled(newVal);
		
		portField.setEnabled(newVal);
		openPortCheckbox.setEnabled(newVal);
		
		securePortField.setEnabled(newVal);
		openSecurePortCheckbox.setEnabled(newVal);
		
	}


	/**
	 * With no model, the widgets keep the defaults set while building them.
	 */
	protected void createContents() {

		final ConfigDDFModel model = getWizard().getModel();

		if (model != null) {
			updateGuiFromModel(model);
		}
	}

	/**
	 * Runs only for accelerators whose stored-procedure interface is version 7.1 or later;
	 * otherwise the model is left alone. Each widget is compared with its model value, and on a
	 * difference the value is copied and the change flag set; the flag is never cleared here.
	 */
	@SuppressWarnings("boxing")
	private void updateModelFromGui(ConfigDDFModel workingCopy) {
		if (this.mAccelerator != null && this.mAccelerator.getStoredProcInterfaceVersion().isSPVer71orLater()) {
			
			// Enable DDF
			if (enableDDFCheckbox != null) {
				if (enableDDFCheckbox.getSelection() != workingCopy.isEnableSubsystemForDDF()) {
					workingCopy.setEnableSubsystemForDDF(enableDDFCheckbox.getSelection());
					workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				}
			}
			
			// Normal DDF port
			if (portField.getText() != null && !portField.getText().equalsIgnoreCase(workingCopy.getDDFPort().toString())) {
				// The flag is set before parsing, so a NumberFormatException leaves the flag and
				// any fields already copied in the model while performFinish reports the error.
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setDDFPort( new BigInteger(portField.getText()));
			}
			// Secure DDF port
			if (securePortField.getText() != null && !securePortField.getText().equalsIgnoreCase(workingCopy.getSecureDDFPort().toString())) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setSecureddfPort(new BigInteger(securePortField.getText()));
			}
			// Open normal DDF port in firewall
			if (openPortCheckbox.getSelection() != workingCopy.getDDFPortOpen()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setIsddfportExternal(openPortCheckbox.getSelection());
			}
			
			// Open secure DDF port in firewall
			if (openSecurePortCheckbox.getSelection() != workingCopy.getSecDDFPortOpen()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setSecddfportExternal(openSecurePortCheckbox.getSelection());
			}
			// Detect if DDF port enabled changed
			if (portFieldLabel.getSelection() != workingCopy.getDDFPortEnabled()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setIsddfportEnabled(portFieldLabel.getSelection());
			}
			if (securePortFieldLabel.getSelection() != workingCopy.getSecDDFPortEnabled()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setSecddfportEnabled(securePortFieldLabel.getSelection());
			}
			
			// Livy and Spark UI ports made available outside the firewall
			if (sparkOpenPortCheckbox.getSelection() != workingCopy.isLivyPortExternal()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setLivyPortExternal(sparkOpenPortCheckbox.getSelection());
			}	
			if (sparkOpenSecurePortCheckbox.getSelection() != workingCopy.isSparkUIPortExternal()) {
				workingCopy.setDidModelChange(Boolean.TRUE.booleanValue());
				workingCopy.setSparkUIPortExternal(sparkOpenSecurePortCheckbox.getSelection());
			}
		}
	}

	/**
	 * Stores the GUI values in the model and in the dialog settings.
	 * 
	 * @return false, with an error message on the page, if a port is no number
	 */
	public boolean performFinish() {
		final ConfigDDFModel model = getWizard().getModel();
		try {
			updateModelFromGui(model);
		} catch (NumberFormatException e) {
			setErrorMessage("Enter a number as port");
			return false;
		}
		// Dialog settings are written only after the model update succeeded; the two boolean keys
		// record the external-access checkboxes, not the port-enable checkboxes.
		getDialogSettings().put("enableSubsysForDDF",
				enableDDFCheckbox.getSelection());
		getDialogSettings().put("ddfPortField", portField.getText());
		getDialogSettings()
				.put("secddfPortField", securePortField.getText());
		getDialogSettings().put("isddfPortEnabled",
				openPortCheckbox.getSelection());
		getDialogSettings().put("isSecddfPortEnabled",
				openSecurePortCheckbox.getSelection());
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	@SuppressWarnings("static-method")
	public void handleEvent(final Event event) {
		if (((Object)event.widget) instanceof Button) {
			Button widget = (Button)((Object)event.widget);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(final Composite parent) {
		// Widgets must exist before createContents runs, since loading the model dereferences the
		// widget fields.
		final Control dialogArea = createDialogArea(parent);
		setControl(dialogArea);
		createContents();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#getWizard()
	 */
	@Override
	public ConfigDDFWizard getWizard() {
		// Assumes the page was added to a ConfigDDFWizard; any other wizard makes this cast throw
		// ClassCastException.
		return (ConfigDDFWizard) super.getWizard();
	}

	/**
	 * @return the model
	 */
	public ConfigDDFModel getModel() {
		return getWizard().getModel();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#getDialogSettings()
	 */
	@Override
	public IDialogSettings getDialogSettings() {

		// Uses a section named after this class inside the wizard's settings and creates it on
		// first use, so callers never receive null.
		IDialogSettings settings = super.getDialogSettings().getSection(
				ConfigDDFPageWizardPage1.class.getName());
		if (settings == null) {
			settings = super.getDialogSettings().addNewSection(
					ConfigDDFPageWizardPage1.class.getName());
		}
		return settings;
	}

	/**
	 * Updates the GUI using the data contained in the specified model.
	 * 
	 * @param copy
	 *            <code>copy</code>.
	 */
	@SuppressWarnings("boxing")
	private void updateGuiFromModel(final ConfigDDFModel copy) {
		if (copy != null) {

			// Selections and texts are set first, then the enabled states are derived from the
			// port-enable flags.
			enableDDFCheckbox.setSelection(copy.isEnableSubsystemForDDF());
			portFieldLabel.setSelection(copy.getDDFPortEnabled());
			// A null model port leaves the text as it was, which is empty on first load.
			if (copy.getDDFPort() != null) {
				portField.setText(copy.getDDFPort().toString());
			}
			openPortCheckbox.setSelection(copy.getDDFPortOpen());
			securePortFieldLabel.setSelection(copy.getSecDDFPortEnabled());
			if (copy.getSecureDDFPort() != null) {
				securePortField.setText(copy.getSecureDDFPort().toString());
			}
			openSecurePortCheckbox.setSelection(copy.getSecDDFPortOpen());

			if (copy.getDDFPortEnabled() == true) {
				portField.setEnabled(true);
				openPortCheckbox.setEnabled(true);
			} else {
				portField.setEnabled(false);
				openPortCheckbox.setEnabled(false);
			}

			if (copy.getSecDDFPortEnabled() == true) {
				securePortField.setEnabled(true);
				openSecurePortCheckbox.setEnabled(true);
			} else {
				securePortField.setEnabled(false);
				openSecurePortCheckbox.setEnabled(false);
			}
			
			// Re-lays out the port row so it resizes to fit the newly set text.
			ddfComposite.layout();
			
			// Spark and Livy
			enableSparkCheckbox.setSelection(copy.isSparkEnabled());
			if (copy.getLivyPort() != null) {
				sparkPortField.setText(copy.getLivyPort().toString());
			}
			
			sparkPortFieldLabel.setSelection(copy.isLivyEnabled());
			sparkOpenPortCheckbox.setSelection(copy.isLivyPortExternal());
			
			// The Livy external-access checkbox is editable only when Spark is enabled in the
			// model, while the Spark UI one follows the model's UI-enabled flag.
			if (copy.isSparkEnabled() == true) {
				sparkOpenPortCheckbox.setEnabled(true);
			} else {
				sparkOpenPortCheckbox.setEnabled(false);
			}

			if (copy.getSparkUIPort() != null) {
				sparkSecurePortField.setText(copy.getSparkUIPort().toString());
			}
			sparkSecurePortFieldLabel.setSelection(copy.isSparkUIEnabled());
			sparkOpenSecurePortCheckbox.setSelection(copy.isSparkUIPortExternal());

			if (copy.isSparkUIEnabled() == true) {
				sparkOpenSecurePortCheckbox.setEnabled(true);
			} else {
				sparkOpenSecurePortCheckbox.setEnabled(false);
			}

			sparkComposite.layout();
		}
	}
}
