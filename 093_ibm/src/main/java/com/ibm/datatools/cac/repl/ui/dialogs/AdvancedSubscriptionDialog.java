/*
 * Collects advanced settings for a TempSub in a modal SWT dialog and returns them through getters.
 * createDialogArea builds the source, cache and apply groups, choosing the apply controls by the
 * subscription's sub type. It then calls initializeDialog, which copies the TempSub values into
 * those controls. On OK, buttonPressed validates through the inherited field handler and copies
 * widget values into the data fields, which callers read after the dialog closes. If OK never
 * succeeds, those fields keep their initial values: null, zero, or an empty apply exit.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class AdvancedSubscriptionDialog extends ExtendedDialog {
	// Controls
	private Label introLabel;
	
	private Group sourceSettingsGroup;
	private Label sourceIdLabel;
	private Text sourceIdText;
	private Button persistentButton;
	
	private Group cacheGroup;
	private Label captureSizeLabel;
	private Spinner captureSizeSpinner;
	private Label applySizeLabel;
	private Spinner applySizeSpinner;
	
	private Group applyAttributesGroup;
	
	// I->I a maximum number of PSBs
	private Label maxParallelApplyPSBLabel;
	/**
	 * Created only for sub type 2, so it stays null otherwise; buttonPressed checks for null
	 * before reading it.
	 */
	private Spinner maxParallelApplyPSBSpinner;
	
	// V->V whether to enable parallel apply
	private Button parallelApplyEnabledButton;
	
	// V->V an apply exit name
	private Label applyExitLabel;
	/**
	 * Created only for sub type 3 with the apply exit feature on; initializeDialog and
	 * buttonPressed repeat that same condition before touching it.
	 */
	private Text applyExitText;
	
	// Data
	private TempSub sub;
	private boolean isPropertiesDialog;
	private boolean isApplyExitFeature = false;

	/**
	 * Result fields, written only by a successful OK in buttonPressed and read back through the
	 * getters.
	 */
	private String sourceId;
	private PersistType persistType;
	private int captureCacheSize;
	private int applyCacheSize;

	/**
	 * Holds the spinner value for sub type 2, or 2 or 1 from the parallel-apply checkbox for sub
	 * type 3; stays 0 for any other sub type.
	 */
	private int maxParallelApplyPSBs;
	/**
	 * Starts empty, so getApplyExit returns "" rather than null when no apply exit field is shown.
	 */
	private String applyExit = "";	

	protected AdvancedSubscriptionDialog(Shell shell, TempSub tempSub, boolean propertiesDialog, boolean applyExitFeature) {
	    super(shell);
	    sub = tempSub;
	    isPropertiesDialog = propertiesDialog;
	    isApplyExitFeature = applyExitFeature;
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite)super.createDialogArea(parent);
		
		// Set layout
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);
		
		// Create label
		introLabel = new Label(container, SWT.WRAP);
		// Spans three columns with a 350-pixel width hint, giving the wrapping label a width to
		// wrap against instead of widening to its full text length.
		GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 3, 1);
		introLabelGridData.widthHint = 350; 
		introLabel.setLayoutData(introLabelGridData);
		introLabel.setText(Messages.ADVANCED_SUBSCRIPTION_INTRODUCTION);

		// Create source group
		// Set layout
		sourceSettingsGroup = new Group(container, SWT.NULL);
		GridLayout srcGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		srcGroupGridLayout.numColumns = 2;
		sourceSettingsGroup.setLayout(srcGroupGridLayout);
		sourceSettingsGroup.setText(Messages.ADVANCED_SUBSCRIPTION_SOURCE_SETTINGS);
		
		GridData srcGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		srcGroupGridData.verticalIndent = 10;	
		sourceSettingsGroup.setLayoutData(srcGroupGridData);

		// Create label
		sourceIdLabel = new Label(sourceSettingsGroup, SWT.NULL);
		sourceIdLabel.setText(Messages.ADVANCED_SUBSCRIPTION_SOURCE_ID);	
		
		// Create text
		sourceIdText = new Text(sourceSettingsGroup, SWT.BORDER);
		// Eight characters at most; the verify listener uppercases each edit before it reaches the
		// field, so the field never holds lowercase letters.
		sourceIdText.setTextLimit(8);
		sourceIdText.addVerifyListener(new SourceIdInputVerifyListener());
		GridData sourceIdTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
		sourceIdTextGridData.widthHint = 150;
		sourceIdText.setLayoutData(sourceIdTextGridData);
		// Gives screen readers the label text as the field's accessible name.
		sourceIdText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent accessibleevent) {
				accessibleevent.result = Messages.ADVANCED_SUBSCRIPTION_SOURCE_ID;
			}
		});
		
		// Registers the field as required on the dialog's shared field handler and attaches the
		// source id rule to it.
		ControlDecorationHandler sourceIdHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.SUBSCRIPTION_VALIDATION_SPECIFY_SOURCE_ID, sourceIdText);
		sourceIdHandler.addValidationRule(new SubscriptionSourceIdValidationRule());
		
		// Create checkbox button
		persistentButton = new Button(sourceSettingsGroup, SWT.CHECK);
		persistentButton.setText(Messages.ADVANCED_SUBSCRIPTION_PERSISTENT);
		GridData persistGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 2, 1);
		persistGridData.verticalIndent = 10;			
		persistentButton.setLayoutData(persistGridData);
		// Only this checkbox is disabled in read-only mode; that mode also has no OK button, so
		// edits to the other controls are never stored.
		persistentButton.setEnabled(!isReadOnly());
		
		// Create cache group
		// Set layout
		cacheGroup = new Group(container, SWT.NULL);
		GridLayout cacheGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		cacheGroupGridLayout.numColumns = 2;
		cacheGroup.setLayout(cacheGroupGridLayout);
		cacheGroup.setText(Messages.ADVANCED_SUBSCRIPTION_CACHE);
		
		GridData cacheGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		cacheGroupGridData.verticalIndent = 10;
		cacheGroup.setLayoutData(cacheGroupGridData);
		
		// Create label
		captureSizeLabel = new Label(cacheGroup, SWT.NULL);
		captureSizeLabel.setText(Messages.ADVANCED_SUBSCRIPTION_CAPTURE_SIZE);
		
		// Create captureSizeSpinner
		captureSizeSpinner = new Spinner(cacheGroup, SWT.BORDER);
		// Range 64 to 2048; the apply cache spinner below uses the same bounds.
		captureSizeSpinner.setMinimum(64);
		captureSizeSpinner.setMaximum(2048);
		
		// Create label
		applySizeLabel = new Label(cacheGroup, SWT.NULL);
		applySizeLabel.setText(Messages.ADVANCED_SUBSCRIPTION_APPLY_SIZE);
		
		// Create applySizeSpinner
		applySizeSpinner = new Spinner(cacheGroup, SWT.BORDER);
		applySizeSpinner.setMinimum(64);
		applySizeSpinner.setMaximum(2048);
		
		// Create apply attributes group
		// Set layout
		applyAttributesGroup = new Group(container, SWT.NULL);
		GridLayout applyAttributesGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		applyAttributesGroupGridLayout.numColumns = 2;
		applyAttributesGroup.setLayout(applyAttributesGroupGridLayout);
		applyAttributesGroup.setText(Messages.ADVANCED_SUBSCRIPTION_APPLY_ATTRIBUTES);
		
		GridData applyAttributesGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		applyAttributesGroupGridData.verticalIndent = 10;
		applyAttributesGroup.setLayoutData(applyAttributesGroupGridData);
		
		// I->I replication
		if (sub.getSubType() == 2) {
			// Create label
			maxParallelApplyPSBLabel = new Label(applyAttributesGroup, SWT.NULL);
			maxParallelApplyPSBLabel.setText(Messages.ADVANCED_SUBSCRIPTION_MAXIMUM_PARALLEL_APPLY_PSBS);	
			
			// Create maxParallelApplyPSBSpinner
			maxParallelApplyPSBSpinner = new Spinner(applyAttributesGroup, SWT.BORDER);
			// Range 0 to 999; buttonPressed passes the chosen value through unchanged to
			// getMaxParallelApplyPSBs.
			maxParallelApplyPSBSpinner.setMinimum(0);
			maxParallelApplyPSBSpinner.setMaximum(999);
		}
		
		// show parallel apply properties only for V-V repl
		if (sub.getSubType() == 3) {
            // The apply exit field appears only when the caller enabled the feature; otherwise
            // applyExitText stays null.
            if (isApplyExitFeature) {
                // Create label
                applyExitLabel = new Label(applyAttributesGroup, SWT.NULL);
                applyExitLabel.setText(Messages.ADVANCED_SUBSCRIPTION_APPLY_EXIT);
                
                // Create Text Box
                applyExitText = new Text(applyAttributesGroup, SWT.BORDER);
                applyExitText.setTextLimit(8);
                // Reuses the uppercasing listener, which suits ApplyExitValidationRule since that
                // rule accepts only uppercase letters; the limit of 8 equals its MAX_LEN.
                applyExitText.addVerifyListener(new SourceIdInputVerifyListener());
                GridData applyExitTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1,1);
                applyExitTextGridData.widthHint = 70;
                applyExitText.setLayoutData(applyExitTextGridData);
                // Unlike the source id, the apply exit is not made required, and its rule accepts
                // an empty name.
                FieldHandler.createDecorator(getFieldHandler(), Messages.ADVANCED_SUBSCRIPTION_APPLY_EXIT, applyExitText, new ApplyExitValidationRule());
            }
		    
			// Create checkbox button
			parallelApplyEnabledButton = new Button(applyAttributesGroup, SWT.CHECK);
			parallelApplyEnabledButton.setText(Messages.ADVANCED_SUBSCRIPTION_PARALLEL_APPLY_ENABLED);
			GridData parallelApplyGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 2, 1);
			parallelApplyGridData.verticalIndent = 10;
			parallelApplyEnabledButton.setLayoutData(parallelApplyGridData);
		}
		
		// Initialize dialog
		initializeDialog();
		
		container.pack();
		
		return container;
	}	

	/**
	 * Must run after every control is built, since it writes into them; it repeats the sub type
	 * checks from createDialogArea so it only touches controls that exist.
	 */
	private void initializeDialog() {
		// Set value of text
		sourceIdText.setText(sub.getSSrcSysID());
		
		// Set on/off status
		if (sub.getSPersistency() == PersistType.OFF_LITERAL) {
			persistentButton.setSelection(false);
		} else {
			// Any PersistType other than OFF_LITERAL shows as checked.
			persistentButton.setSelection(true);
		}
		
		// Spinner selection is adjusted into the 64 to 2048 range, so a stored size outside it
		// shows, and is later returned, as the nearest bound.
		captureSizeSpinner.setSelection(sub.getSCaptureCache());
		applySizeSpinner.setSelection(sub.getTApplyCache());
		
		// set value for 'maximum #PSBs  for parallel apply' spinner
		if (sub.getSubType() == 2) {
			maxParallelApplyPSBSpinner.setSelection(sub.getTParallelApply());
		} else if (sub.getSubType() == 3) {
			// set value for 'Parallel apply enabled' checkbox
			parallelApplyEnabledButton.setSelection(sub.getTParallelApply() > 1);
			
			if (isApplyExitFeature) {
			    applyExitText.setText(sub.getTApplyExitName());
			}
		}
		
		// In the properties dialog the source id is shown but not editable; it is still read back
		// on OK.
		if (isPropertiesDialog)
			sourceIdText.setEnabled(false);
	}	

	protected void createButtonsForButtonBar(Composite parent) {
		// Read-only mode shows a single default Close button carrying the CANCEL id, so the OK
		// branch in buttonPressed cannot run.
		if (isReadOnly()) {
			createButton(parent, CANCEL, Messages.CLOSE_BUTTON_TEXT, true);
		} else {
			createButton(parent, OK, Messages.OK_BUTTON_TEXT, true);
			createButton(parent, CANCEL, Messages.CANCEL_BUTTON_TEXT, false);
		}
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.ADVANCED_SUBSCRIPTION_SHELL_TITLE);
	}	
	
	protected void buttonPressed(int buttonId) {
		if (buttonId == OK) {
			// A failed validation returns before super.buttonPressed, leaving the dialog open and
			// the result fields unchanged.
			FieldHandler fhandler = getFieldHandler();
			// Validate input
			if (!fhandler.validateInput(true))
				return;

			// Get source id
			this.sourceId = sourceIdText.getText();
			
			// Only ON_LITERAL or OFF_LITERAL come back; any non-OFF value loaded in
			// initializeDialog is returned as ON_LITERAL.
			if (persistentButton.getSelection()) {
				persistType = PersistType.ON_LITERAL;
			} else {
				persistType = PersistType.OFF_LITERAL;
			}			
			captureCacheSize = captureSizeSpinner.getSelection();
			applyCacheSize = applySizeSpinner.getSelection();
			
			// set 'maximum #PSBs for parallel apply' value
			if (maxParallelApplyPSBSpinner != null)
				maxParallelApplyPSBs = maxParallelApplyPSBSpinner.getSelection();
			
			// Same condition that created applyExitText, so it is non-null here.
			if (isApplyExitFeature && sub.getSubType() == 3)
			    applyExit = applyExitText.getText();
			
			// set 'Parallel apply mode' value; checked means 2, unchecked means 1
			if (parallelApplyEnabledButton != null) {
				// Round trip: a stored parallel-apply value of 4 shows checked and comes back as
				// 2; a stored 0 shows unchecked and comes back as 1.
				if (parallelApplyEnabledButton.getSelection())
					maxParallelApplyPSBs = 2;
				else
					maxParallelApplyPSBs = 1;
			}
		}
		// Reached for every button, including CANCEL, which leaves the result fields as they were.
		super.buttonPressed(buttonId);
	}

	/**
	 * Help ids exist only for the two sub types with type-specific controls; any other sub type
	 * returns null.
	 */
	public String getHelpId() {
		if (sub.getSubType() == 3)
			return "create_subscription_advanced_v2v";
		else if (sub.getSubType() == 2)
			return "create_subscription_advanced_i2i";
		else
			return null;
	}
	
	public String getSourceId() {
		return sourceId;
	}
	
	/**
	 * Returns the PersistType chosen on OK, or null if OK never succeeded.
	 */
	public PersistType isPersistent() {
		return persistType;
	}
	
	public int getApplyCacheSize() {
		return this.applyCacheSize;
	}
	
	public int getCaptureCacheSize() {
		return this.captureCacheSize;
	}
	
	public String getApplyExit() {
	    return this.applyExit;
	}
	
	public int getMaxParallelApplyPSBs() {
		return maxParallelApplyPSBs;
	}
	
	/**
	 * Uppercases only the text being inserted or pasted, in place; text already in the field is
	 * untouched.
	 */
	class SourceIdInputVerifyListener implements VerifyListener {
		public void verifyText(VerifyEvent e) {
			e.text = e.text.toUpperCase();
		}
	}
}
