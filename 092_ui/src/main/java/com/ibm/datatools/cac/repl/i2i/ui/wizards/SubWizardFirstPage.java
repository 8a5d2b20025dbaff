/*
 * Builds the first page of a subscription wizard as a two-column form. It collects the name,
 * description, source system ID, source and target servers, apply PSB name and parallelism,
 * persistency, cache sizes, default apply type and an optional capture start time. Verify
 * listeners upper-case typed text and reject characters other than A-Z, 0-9 and underscore. Modify
 * listeners then call checkUniqueness, which looks up existing subscriptions on the selected
 * servers, and dialogChanged, which picks the page message and sets page completion. The model
 * comes from setDefaults, and saveSubValues writes the widget values back into it.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.SetLogPositionDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub_I2I;
import com.ibm.datatools.cac.server.repl.impl.TargetSub_I2I;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Fields are protected so that subclasses can preload widgets in setDefaults and read the entered
 * values back.
 */
public class SubWizardFirstPage extends WizardPage {
	protected Combo activateCombo;
	
	protected Combo xmURLCombo;
	protected Text serverLUText;
	protected Text luText;
	protected Text logmodeText;

	protected Text transIDText;

	/**
	 * Set once by the constructor. When true, the name, source ID and server listeners skip their
	 * lookups and uniqueness checks, and dialogChanged shows the modify message instead of the
	 * create message.
	 */
	protected boolean existingSubscription = false;

	/**
	 * Set by the description, PSB, parallel, persistency and cache listeners. createControl resets
	 * it after setDefaults, so preloaded values do not count as edits.
	 */
	protected boolean subscriptionModified = false;
	protected boolean modifyRMsOnly = false;
	
	protected boolean formatOK;
	
	/**
	 * The unique flags start true so an untouched form is not treated as a duplicate.
	 * checkUniqueness rewrites them, and dialogChanged does nothing while any of them is false.
	 */
	protected boolean uniqueTargetSrcSysID = true;
	protected boolean uniqueSourceSrcSysID = true;
	protected boolean uniqueSubName = true;
	protected boolean uniquePSBName = true;
	/**
	 * The valid flags record the result of the first-letter checks made in dialogChanged.
	 */
	protected boolean validSubName = true;
	protected boolean validSrcSysID = true;
	protected boolean validPSBName = true;
	
	protected Composite sShell = null;
	protected Text text1 = null;
	protected Text subNameTextArea = null;
	protected Text sourceSystemIDTextArea = null;
	protected Combo applyTypeCombo = null;
	protected Button useDefaultSystemIDCheckbox = null;
	protected Button setLogPositionCheckBox = null;
	protected Spinner captureCacheSpinner = null;
	protected Text applyPSBNameTextArea = null;
	protected Spinner applyCacheSpinner = null;
	private Label label = null;
	protected Text descriptionTextArea = null;
	
	protected Spinner parallelApplyPSBSpinner = null;
	protected Button persistencyCheckBox = null;

	protected Button setCaptureStartTimeButton = null;
	protected Label captureStartTime = null;
	protected Label captureStartTimeLabel = null;

	public int[] logPosition = new int[7];
	/**
	 * Mirrors the capture-point checkbox: it is true while the box is checked.
	 */
	public boolean useDefaultLogPosition = false;
	
	/**
	 * Replaced by the array that SetLogPositionDialog returns. The Set button formats its seven
	 * entries as year, month, day, hours, minutes, seconds and microseconds, and treats entry 0
	 * equal to 0 as no position.
	 */
	protected int[] logPositionArray = new int[7];
	
	protected Combo sourceServerCombo = null;
	protected Combo targetServerCombo = null;

	protected Label applyServiceURLLabel = null;
	protected Text applyServiceURLText = null;
	protected String applyServiceURLString = null;

	/**
	 * Map combo item text to server objects. The server combo listeners look up the selected item
	 * here, so both maps must be filled before a new subscription's server selection changes.
	 */
	Map<String, OperServer> sMap = null;
	Map<String, OperServer> tMap = null;
	
	/**
	 * Formatted pieces of the capture start time, rebuilt each time the Set dialog returns OK.
	 */
	private String year = null;
	private String month = null;
	private String day = null;
	private String hours = null;
	private String minutes = null;
	private String seconds = null;
	private String microseconds = null;
	
	/**
	 * Model returned by setDefaults and written by saveSubValues; it must be non-null before
	 * saveSubValues runs.
	 */
	protected TempSub_I2I sub = null;
	
	/**
	 * Lookup target for the source-side checks: source ID and subscription name.
	 */
	protected OperServer sourceServer = null;
	
	/**
	 * Lookup target for the target-side checks (source ID and PSB name) and the source of the
	 * apply URL.
	 */
	protected OperServer targetServer = null;

	/**
	 * The page starts incomplete, so canFlipToNextPage keeps Next disabled until dialogChanged
	 * approves every field.
	 */
	public SubWizardFirstPage(ISelection selection, boolean existingSub){
		super("SubWizardFirstPage");
		setPageComplete(false);
		existingSubscription = existingSub;
	}

	@Override
	public void createControl(Composite parent){
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		container.setLayout(layout);
		// Resizes the whole wizard shell, not just this page, to 600 by 700 pixels.
		container.getShell().setSize(600, 700);

		//source name - group (first block)
		label = createLabel(container, Messages.FIRST_PAGE_NAME_LABEL);

		subNameTextArea = new Text(container, SWT.BORDER | SWT.FILL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		subNameTextArea.setLayoutData(gd);
		// The subscription name is limited to 63 characters.
		subNameTextArea.setTextLimit(63);
		// Verify runs before text is inserted. Assigning e.text makes lowercase typing appear as
		// uppercase. Deletions carry empty text, so they always pass.
		subNameTextArea.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				e.text = e.text.toUpperCase();				
				String text = e.text;
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);

				for(int i=0; i<chars.length; i++){
					if ((chars[i] < 'A' || chars[i] > 'Z') && (chars[i]<'0' || chars[i]>'9') && chars[i] != '_' ){
						// Cancelling drops the whole insertion, not just the bad characters:
						// pasting "ab-1" becomes "AB-1" and is rejected because of the hyphen.
						e.doit = false;
					}
				}
			}
		});
		
		// With the default source ID on, the name is copied into the source ID field and cut to 8
		// characters, so "PAYROLLSUB01" becomes "PAYROLLS". That setText fires the source ID
		// listener, which checks the name, ID and PSB and calls dialogChanged, so this branch does
		// not call them itself.
		subNameTextArea.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {				
				if(!existingSubscription && !useDefaultSystemIDCheckbox.getSelection()){ 
					checkUniqueness(true, false, false); 
				}
				
				if (useDefaultSystemIDCheckbox.getSelection() == true) {
					sourceSystemIDTextArea.setText(subNameTextArea.getText());
					if (sourceSystemIDTextArea.getText().length() > 8) {
						sourceSystemIDTextArea.setText(sourceSystemIDTextArea.getText().substring(0, 8));
					} 
				} else {
					dialogChanged();
				}
			}
			});

		//new line - description label and textbox
		label = createLabel(container, Messages.FIRST_PAGE_DESCRIPTION_LABEL);

		// The description accepts up to 255 characters, wraps, and is about 30 pixels high.
		descriptionTextArea = new Text(container , SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 30;
		descriptionTextArea.setLayoutData(gd);
		descriptionTextArea.setTextLimit(255);
		// A multi-line Text normally keeps Tab as input. Setting doit to true makes Tab and
		// Shift+Tab move focus instead.
		descriptionTextArea.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				switch (e.detail) {
				case SWT.TRAVERSE_TAB_PREVIOUS:
					e.doit = true;
					break;
				case SWT.TRAVERSE_TAB_NEXT:
					e.doit = true;
					break;
				}
			}
		});
		// The description only marks the subscription as edited; it plays no part in validation.
		descriptionTextArea.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				subscriptionModified = true;
			}
			});

		//source ID group (second block)
		Group sourceIDGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		sourceIDGroup.setLayout(gl);
		sourceIDGroup.setLayoutData(gd);
		sourceIDGroup.setFont(container.getFont());
		sourceIDGroup.setText(Messages.FIRST_PAGE_SOURCE_ID_GROUP);

		useDefaultSystemIDCheckbox = new Button(sourceIDGroup, SWT.CHECK);
		useDefaultSystemIDCheckbox.setText(Messages.FIRST_PAGE_USE_DEFAULT_SOURCE_ID_CHECKBOX_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 1;
		useDefaultSystemIDCheckbox.setLayoutData(gd);
		
		// Checking the box copies the name, cut to 8 characters, into the source ID and locks the
		// field. Unchecking only unlocks it and keeps the copied text.
		useDefaultSystemIDCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (useDefaultSystemIDCheckbox.getSelection() == true) {
					if (useDefaultSystemIDCheckbox.getSelection() == true) {
						sourceSystemIDTextArea.setText(subNameTextArea.getText());
						if (sourceSystemIDTextArea.getText().length() > 8) {
							sourceSystemIDTextArea.setText(sourceSystemIDTextArea.getText().substring(0, 8));
						}
					}
					sourceSystemIDTextArea.setEnabled(false);
				} else {
					sourceSystemIDTextArea.setEnabled(true);
				}
			}
		});
		
		// The leading spaces indent the label away from the checkbox in the same row.
		label = createLabel(sourceIDGroup, "                " + Messages.FIRST_PAGE_SOURCE_ID_LABEL); //$NON-NLS-1$
		
		sourceSystemIDTextArea = new Text(sourceIDGroup, SWT.BORDER | SWT.FILL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		sourceSystemIDTextArea.setLayoutData(gd);
		// Eight characters, matching the cut applied when the name is copied in.
		sourceSystemIDTextArea.setTextLimit(8);
		// For a new subscription, the PSB name is always rechecked, because isUniquePSBName
		// compares against the current source ID. The name is also rechecked when it drives the
		// ID. dialogChanged runs even for existing subscriptions.
		sourceSystemIDTextArea.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				if (!existingSubscription) {
					if (useDefaultSystemIDCheckbox.getSelection() == true) {
						checkUniqueness(true, true, true);
					} else {
						checkUniqueness(false, true, true);
					}
				}
				
				dialogChanged();
			}
		});
		
		sourceSystemIDTextArea.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				e.text = e.text.toUpperCase();				
				String text = e.text;
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);

				for(int i=0; i<chars.length; i++){
					if ((chars[i] < 'A' || chars[i] > 'Z') && (chars[i]<'0' || chars[i]>'9') && chars[i] != '_' ){
						e.doit = false;
					}
				}
			}
		});

		//servers group (third block)
		Group serversGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 4;
		serversGroup.setLayout(gl);
		serversGroup.setLayoutData(gd);
		serversGroup.setText(Messages.FIRST_PAGE_SERVERS_GROUP);
		serversGroup.setFont(container.getFont());

		label = createLabel(serversGroup, Messages.FIRST_PAGE_SOURCE_LABEL);

		// Read-only, so only items already added to the combo can be chosen.
		sourceServerCombo = new Combo(serversGroup, SWT.CENTER | SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 120;
		sourceServerCombo.setLayoutData(gd);
			
		// For a new subscription, the selected item text is resolved through sMap. Then the name
		// is rechecked against that server's subscriptions and the page is re-evaluated.
		sourceServerCombo.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				if (!existingSubscription) {
					sourceServer = sMap.get(sourceServerCombo.getItem(sourceServerCombo.getSelectionIndex()));
					
					if (!existingSubscription) { checkUniqueness(true, false, false); }
					dialogChanged();		 	
				}
			}
		});

		// The filler spans the last two columns so the target row starts on a new line.
		label = new Label(serversGroup, SWT.NULL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		//target server combo
		label = createLabel(serversGroup, Messages.FIRST_PAGE_TARGET_LABEL);

		targetServerCombo = new Combo(serversGroup, SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 120;
		targetServerCombo.setLayoutData(gd);
		// Tab from the target combo jumps straight to the PSB field, skipping the read-only URL
		// text. The PSB field's Shift+Tab handler jumps back.
		targetServerCombo.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				switch (e.detail) {
				case SWT.TRAVERSE_TAB_NEXT:
					e.doit = false;
					applyPSBNameTextArea.setFocus();
					break;
				}
			}
		});

		// For a new subscription, the target is resolved through tMap and its apply URL is shown;
		// a null URL leaves the previous text. Then the source ID and PSB are rechecked against
		// the new target server.
		targetServerCombo.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				if (!existingSubscription) {
				targetServer = tMap.get(targetServerCombo.getItem(targetServerCombo.getSelectionIndex()));
				if (targetServer.getApplyURL() != null) {
					applyServiceURLText.setText(targetServer.getApplyURL());
				}
				if (!existingSubscription) { checkUniqueness(false, true, true); }
				dialogChanged();
				}
			}
		});

		applyServiceURLLabel = new Label(serversGroup, SWT.NONE);
		gd = new GridData();
		applyServiceURLLabel.setLayoutData(gd);
		applyServiceURLLabel.setText("     " + Messages.FIRST_PAGE_APPLY_SERVICE_URL_LABEL + "  ");
				
		// Display only. saveSubValues reads the URL from targetServer, not from this field.
		applyServiceURLText = new Text(serversGroup, SWT.NONE);
		gd = new GridData();
		applyServiceURLText.setLayoutData(gd);
		applyServiceURLText.setEditable(false);
		

		//apply atributes group (fourth block)
		Group applyAttributesGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 2;
		applyAttributesGroup.setLayout(gl);
		applyAttributesGroup.setLayoutData(gd);
		applyAttributesGroup.setText("");
		applyAttributesGroup.setFont(container.getFont());
		applyAttributesGroup.setText(Messages.FIRST_PAGE_APPLY_ATTRIBUTES_GROUP);

		//apply psb name
		label = createLabel(applyAttributesGroup, Messages.FIRST_PAGE_TARGET_PSB_LABEL);

		applyPSBNameTextArea = new Text(applyAttributesGroup, SWT.BORDER | SWT.FILL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		applyPSBNameTextArea.setLayoutData(gd);
		// The PSB name is limited to 8 characters.
		applyPSBNameTextArea.setTextLimit(8);
		applyPSBNameTextArea.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				switch (e.detail) {
				case SWT.TRAVERSE_TAB_PREVIOUS:
					e.doit = false;
					targetServerCombo.setFocus();
					break;
				}
			}
		});

		// Same character filter as the name field. It also marks the subscription as edited on
		// every Verify event, including one whose insertion is rejected.
		applyPSBNameTextArea.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				e.text = e.text.toUpperCase();				
				String text = e.text;
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);

				for(int i=0; i<chars.length; i++){
					if ((chars[i] < 'A' || chars[i] > 'Z') && (chars[i]<'0' || chars[i]>'9') && chars[i] != '_' ){
						e.doit = false;
					}
				}

				subscriptionModified = true;
			}
		});
		
		// Unlike the name and source ID listeners, this one has no existingSubscription guard, so
		// the PSB is checked for existing subscriptions too.
		applyPSBNameTextArea.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {				
				checkUniqueness(false, false, true);
								
				dialogChanged();
			}
			});

		//parallel apply psb spinner
		label = createLabel(applyAttributesGroup, Messages.FIRST_PAGE_PARALLEL_APPLY_SPINNER_LABEL);

		// Style 2048 is the value of SWT.BORDER. The range is 0 to 999 with three digits, and the
		// default is 1.
		parallelApplyPSBSpinner = new Spinner(applyAttributesGroup, 2048);
		parallelApplyPSBSpinner.setTextLimit(3);
		parallelApplyPSBSpinner.setMaximum(999);
		parallelApplyPSBSpinner.setMinimum(0);
		parallelApplyPSBSpinner.setSelection(1);
		parallelApplyPSBSpinner.setLayoutData(new GridData());

		parallelApplyPSBSpinner.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				subscriptionModified = true;					
			}
			});
		
		// On focus loss, a value of 0, or text that is not a number, resets an enabled spinner to
		// 1. For example, typing 0 and tabbing away shows 1. A disabled spinner keeps 0.
		parallelApplyPSBSpinner.addFocusListener(new FocusListener(){
			
			@Override
			public void focusGained(FocusEvent e) {
				//do nothing here
			}

			@Override
			public void focusLost(FocusEvent e) {
				int curVal;
				try {
					curVal = Integer.parseInt(parallelApplyPSBSpinner.getText());
				} catch (NumberFormatException ex) {
					curVal = 0;
				}
				if(curVal == 0 && parallelApplyPSBSpinner.isEnabled()){
					parallelApplyPSBSpinner.setSelection(1);
				}
			}
		});

		//persistency ckeckbox
		persistencyCheckBox = new Button(applyAttributesGroup, SWT.CHECK);
		persistencyCheckBox.setText(Messages.FIRST_PAGE_PERSISTENCY_CHECKBOX_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 2;
		persistencyCheckBox.setLayoutData(gd);

		persistencyCheckBox.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e){
				subscriptionModified = true;					
			}
		});

		//cache group (fifth block)
		Group cacheGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 3;
		cacheGroup.setLayout(gl);
		cacheGroup.setLayoutData(gd);
		cacheGroup.setText(Messages.FIRST_PAGE_CACHE_GROUP);
		cacheGroup.setFont(container.getFont());

		label = createLabel(cacheGroup, Messages.FIRST_PAGE_CAPTURE_SIZE_LABEL);

		// Capture cache in MB: 64 to 2048, four digits, default 2048.
		captureCacheSpinner = new Spinner(cacheGroup, 2048);
		captureCacheSpinner.setTextLimit(4);
		captureCacheSpinner.setMaximum(2048);
		captureCacheSpinner.setMinimum(64);
		captureCacheSpinner.setSelection(2048);
		captureCacheSpinner.setLayoutData(new GridData());

		// The spinner allows up to 2048 MB, and a change reported through this listener is also
		// clamped back to 2048 MB.
		captureCacheSpinner.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e){
				if (captureCacheSpinner.getSelection() > 2048) captureCacheSpinner.setSelection(2048);
				subscriptionModified = true;					
			}
		});

		label = createLabel(cacheGroup, Messages.MB_STRING);
		
		label = createLabel(cacheGroup,Messages.FIRST_PAGE_APPLY_SIZE_LABEL);

		// Apply cache uses the same range and default as the capture cache.
		applyCacheSpinner = new Spinner(cacheGroup, 2048);
		applyCacheSpinner.setTextLimit(4);
		applyCacheSpinner.setMaximum(2048);
		applyCacheSpinner.setMinimum(64);
		applyCacheSpinner.setSelection(2048);
		applyCacheSpinner.setLayoutData(new GridData());

		// Same clamp as the capture cache listener; it also marks the subscription as edited.
		applyCacheSpinner.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e){
				if (applyCacheSpinner.getSelection() > 2048) applyCacheSpinner.setSelection(2048);
				subscriptionModified = true;					
			}
		});
		
		label = createLabel(cacheGroup, Messages.MB_STRING);
		
		//replication mapping defaults group (sixth block)
		Group ROGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 5;
		ROGroup.setLayout(gl);
		ROGroup.setLayoutData(gd);
		ROGroup.setText(Messages.FIRST_PAGE_REPLICATION_MAPPING_DEFAULTS_GROUP);
		ROGroup.setFont(container.getFont());

		label = createLabel(ROGroup, Messages.FIRST_PAGE_DEFAULT_APPLY_TYPE_LABEL);

		applyTypeCombo = new Combo(ROGroup, SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalSpan = 4;
		applyTypeCombo.setLayoutData(gd);
		applyTypeCombo.add(Messages.STANDARD);
		applyTypeCombo.add(Messages.ADAPTIVE);
		// Items are added as Standard (index 0) and Adaptive (index 1), so index 1 makes Adaptive
		// the default.
		applyTypeCombo.select(1);
		
		setLogPositionCheckBox = new Button(ROGroup, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		setLogPositionCheckBox.setLayoutData(gd);
		setLogPositionCheckBox.setText(Messages.FIRST_PAGE_SET_CAPTURE_POINT_CHECKBOX_LABEL);
				
		// Enables the start time label, value and Set button only while the box is checked, and
		// keeps useDefaultLogPosition equal to the checked state.
		setLogPositionCheckBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (setLogPositionCheckBox.getSelection()) {
					useDefaultLogPosition = true;
					captureStartTimeLabel.setEnabled(true);
					captureStartTime.setEnabled(true);
					setCaptureStartTimeButton.setEnabled(true);
				} else {
					useDefaultLogPosition = false;
					setCaptureStartTimeButton.setEnabled(false);
					captureStartTimeLabel.setEnabled(false);
					captureStartTime.setEnabled(false);
				}
			}
		});
		
		captureStartTimeLabel = createLabel(ROGroup, Messages.FIRST_PAGE_CAPTURE_START_TIME_LABEL);
		
		captureStartTime = new Label(ROGroup, SWT.BORDER);
		// The blank padding gives the label its initial width. Its GridData has no width hint, so
		// the column is sized from this text.
		captureStartTime.setText("                                                  ");
		captureStartTime.setLayoutData(new GridData());
		
		setCaptureStartTimeButton = new Button(ROGroup, SWT.NONE);
		setCaptureStartTimeButton.setText(Messages.FIRST_PAGE_SET_BUTTON_LABEL);
		setCaptureStartTimeButton.setLayoutData(new GridData());

		// The dialog is seeded with the displayed text. On OK, a year of 0 blanks the display.
		// Otherwise the year is padded to four digits, the next five fields to two, and
		// microseconds to six, joined as year-month-day-hours.minutes.seconds.microseconds; for
		// example, microseconds 12 shows as 000012.
		setCaptureStartTimeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				SetLogPositionDialog dialog = new SetLogPositionDialog(getShell(), captureStartTime.getText());

				if (dialog.open() == Window.OK) {
					logPositionArray = dialog.getLogPosition();
					if (logPositionArray[0] == 0) {
						captureStartTime.setText("                           ");
					} else {					
						year = String.format("%04d", logPositionArray[0]);
						month = String.format("%02d", logPositionArray[1]);
						day = String.format("%02d", logPositionArray[2]);
						hours = String.format("%02d", logPositionArray[3]);
						minutes = String.format("%02d", logPositionArray[4]);
						seconds = String.format("%02d", logPositionArray[5]);
						microseconds = String.format("%06d", logPositionArray[6]);
						captureStartTime.setText(year + "-" + month + "-"+ day + "-" + hours + "." + minutes + "." + seconds + "." + microseconds);
					}
				}
			}
		});

		// setDefaults runs after every widget exists, so an override can fill them. Its return
		// value replaces sub.
		sub = setDefaults();		
		
		// Cleared after defaults are applied, so only later user edits count.
		subscriptionModified = false;
		setControl(container);
	}
	
	//returns the bottom data model object to assist with setting initial values
	protected TempSub_I2I setDefaults(){
		return sub;
	}
	
	protected void skipToNextPage(){
		
	}
	
	protected void getServerLists(){
		
	}

	//creates label with given text in the given container
	private Label createLabel(Composite container, String text){
		Label label = new Label(container, SWT.NULL);
		label.setText(text);
		GridData gd = new GridData();
		label.setLayoutData(gd);

		return label;
	}

	protected void restoreWidgetValues() {
	}

	public void saveWidgetValues() {
	}

	//checks the requested fields against the subscriptions already defined on the selected servers
	private void checkUniqueness(boolean checkSubName, boolean checkSrcSysID, boolean checkPSB) {
		if (checkSrcSysID) {
			if (sourceSystemIDTextArea.getText().length() != 0) {
				// The target check runs first, so isUniqueSourceSrcSysID sees the fresh target
				// result while isUniqueTargetSrcSysID sees the previous source result.
				uniqueTargetSrcSysID = isUniqueTargetSrcSysID();
				uniqueSourceSrcSysID = isUniqueSourceSrcSysID();
				if (!uniqueTargetSrcSysID || !uniqueSourceSrcSysID) {
					setPageComplete(false);
				}
			} else {
				uniqueSourceSrcSysID = true;
				uniqueTargetSrcSysID = true;
			}
		}

		if (checkPSB) {
			if (applyPSBNameTextArea.getText().length() != 0) {
				uniquePSBName = isUniquePSBName();
				if (!uniquePSBName) {
					setPageComplete(false);
				}
			} else {
				uniquePSBName = true;
			}
		}

		if (checkSubName) {
			if (subNameTextArea.getText().length() != 0) {
				// Runs last, so a duplicate-name error message replaces an error set by the
				// earlier checks.
				uniqueSubName = isUniqueSubName();
				if (!uniqueSubName) {
					setPageComplete(false);
				}
			} else {
				uniqueSubName = true;
			}
		}
	}

	/**
	 * Validates the required fields and updates the page message and completion state.
	 */

	private void dialogChanged() {
		boolean hasName = false;		
		boolean hasSrcSysID = false;
		boolean hasPSB = false;
		boolean hasSourceServer = false;
		boolean hasTargetServer = false;

		// Filled-ness of the source ID is taken before the uniqueness gate; the other four fields
		// are tested only inside it.
		if (sourceSystemIDTextArea.getText().length() != 0) {
			hasSrcSysID = true;
		}
				
		// If any unique flag is false, nothing changes here: the error message and incomplete
		// state set during checkUniqueness remain.
		if (uniqueSubName && uniquePSBName && uniqueSourceSrcSysID && uniqueTargetSrcSysID) {
			if (subNameTextArea.getText().length() != 0) {
				hasName = true;
			}
			if (applyPSBNameTextArea.getText().length() != 0) {
				hasPSB = true;
			}
			if (sourceServerCombo.getSelectionIndex() != -1) {
				hasSourceServer = true;
			}
			if (targetServerCombo.getSelectionIndex() != -1) {
				hasTargetServer = true;
			}
		
			// All fields are filled. First letters are tested in order: name, then source ID, then
			// PSB. The first failure stops the chain, and only a full pass completes the page.
			if (hasName && hasPSB && hasSrcSysID && hasSourceServer && hasTargetServer) { //All required fields are filled
				if (existingSubscription) {
					setMessage(Messages.MODIFY_SUB_FIRST_PAGE_DESCRIPTION);
				} else {			
					setMessage(Messages.CREATE_SUB_FIRST_PAGE_DESCRIPTION);
				}

				// Example: name "1ABC" fails this test, so validSubName becomes false, the
				// SubWizardFirstPage_40 message is shown, and the page stays incomplete.
				if (nameOrSrcSysIDStartsWithLetter(subNameTextArea.getText(), true)) {
					validSubName = true;
						
					if (nameOrSrcSysIDStartsWithLetter(sourceSystemIDTextArea.getText(), true)) {
						validSrcSysID = true;
					
						// Passing false suppresses the shared message, so a PSB failure shows
						// SubWizardFirstPage_20 instead.
						if (nameOrSrcSysIDStartsWithLetter(applyPSBNameTextArea.getText(), false)) {
							validPSBName = true;
						
							setPageComplete(true);
						} else {
							validPSBName = false;
							setMessage(Messages.SubWizardFirstPage_20);						
							setPageComplete(false);
						}
					} else {
						validSrcSysID = false;
						setPageComplete(false);
					}
				} else {
					validSubName = false;
					setPageComplete(false);
				}
			
			} else { //At least one required field is blank
				// One message is picked from whether the name, source ID and PSB are each blank,
				// and whether both servers are selected. Fifteen keys, _21 to _35, cover every mix
				// except all-filled, which the branch above handles.
				if (!hasName) { //Subscription name is blank
					if (!hasSrcSysID) { //Subscription name is blank and source ID is blank
						if (!hasPSB) { //Subscription name is blank and source ID is blank and PSB is blank
							if (hasSourceServer && hasTargetServer) { //Subscription name is blank and source ID is blank and PSB is blank and servers are selected
								setMessage(Messages.SubWizardFirstPage_22);
							} else { //Subscription name is blank and source ID is blank and PSB is blank and servers are not selected
								setMessage(Messages.SubWizardFirstPage_21);
							}
						} else { //Subscription name is blank and source ID is blank and PSB is entered
							if (hasSourceServer && hasTargetServer) { //Subscription name is blank and source ID is blank and PSB is entered and servers are selected
								setMessage(Messages.SubWizardFirstPage_24);
							} else { //Subscription name is blank and source ID is blank and PSB is entered and servers are not selected
								setMessage(Messages.SubWizardFirstPage_23);
							}
						}
					} else { //Subscription name is blank and source ID is entered
						if (!hasPSB) { //Subscription name is blank and source ID is entered and PSB is blank
							if (hasSourceServer && hasTargetServer) { //Subscription name is blank and source ID is entered and PSB is blank and servers are selected
								setMessage(Messages.SubWizardFirstPage_26);
							} else { //Subscription name is blank and source ID is entered and PSB is blank and servers are not selected
								setMessage(Messages.SubWizardFirstPage_25);
							}
						} else { //Subscription name is blank and source ID is entered and PSB is entered
							if (hasSourceServer && hasTargetServer) { //Subscription name is blank and source ID is entered and PSB is entered and servers are selected
								setMessage(Messages.SubWizardFirstPage_28);
							} else { //Subscription name is blank and source ID is entered and PSB is entered and servers are not selected
								setMessage(Messages.SubWizardFirstPage_27);
							}
						}
					}
				} else { //Subscription name is entered
					if (!hasSrcSysID) { //Subscription name is entered and source ID is blank
						if (!hasPSB) { //Subscription name is entered and source ID is blank and PSB is blank
							if (hasSourceServer && hasTargetServer) { //Subscription name is entered and source ID is blank and PSB is blank and servers are selected
								setMessage(Messages.SubWizardFirstPage_30);
							} else { //Subscription name is entered and source ID is blank and PSB is blank and servers are not selected
								setMessage(Messages.SubWizardFirstPage_29);
							}
						} else { //Subscription name is entered and source ID is blank and PSB is entered
							if (hasSourceServer && hasTargetServer) { //Subscription name is entered and source ID is blank and PSB is entered and servers are selected
								setMessage(Messages.SubWizardFirstPage_32);
							} else { //Subscription name is entered and source ID is blank and PSB is entered and servers are not selected
								setMessage(Messages.SubWizardFirstPage_31);
							}
						}
					} else { //Subscription name is entered and source ID is entered
						if (!hasPSB) { //Subscription name is entered and source ID is entered and PSB is blank
							if (hasSourceServer && hasTargetServer) { //Subscription name is entered and source ID is entered and PSB is blank and servers are selected
								setMessage(Messages.SubWizardFirstPage_34);
							} else { //Subscription name is entered and source ID is entered and PSB is blank and servers are not selected
								setMessage(Messages.SubWizardFirstPage_33);
							}
						} else if (!(hasSourceServer && hasTargetServer)) { //Subscription is entered and source ID is entered and PSB is entered and servers are not selected
							setMessage(Messages.SubWizardFirstPage_35);
						}
					}
				}
				// Every blank-field case leaves the page incomplete.
				setPageComplete(false);
			}
		}		
	}
	
	/**
	 * Copies the widget values into sub. The persistency checkbox maps to the ON or OFF literal,
	 * and the target URL comes from targetServer. Apply type and capture start time are not copied
	 * here.
	 */
	protected void saveSubValues(){
		sub.setName(subNameTextArea.getText());
		sub.setSSrcSysID(sourceSystemIDTextArea.getText());
		sub.setTPsbName(applyPSBNameTextArea.getText());
		sub.setTParallelApply(parallelApplyPSBSpinner.getSelection());
		if(persistencyCheckBox.getSelection()){
			sub.setSPersistency(PersistType.ON_LITERAL);
		} else {
			sub.setSPersistency(PersistType.OFF_LITERAL);
		}
		sub.setSCaptureCache(captureCacheSpinner.getSelection());
		sub.setTApplyCache(applyCacheSpinner.getSelection());
		sub.setSDescription(descriptionTextArea.getText());
		sub.setSTargetURL(targetServer.getApplyURL());
	}

	/**
	 * Next is enabled exactly when the page is complete.
	 */
	public boolean canFlipToNextPage(){
		return isPageComplete();
	}

	@Override
	public void setVisible(boolean visible){
		super.setVisible(visible);
	}
	
	/**
	 * Looks the ID up among the source server's subscriptions; null means it is free. The create
	 * description is restored only if the name and target-ID flags are also true, so an error
	 * raised by another check stays visible.
	 */
	public boolean isUniqueSourceSrcSysID() {
		if (sourceSystemIDTextArea.getText().length() == 0) {
			return false;
		}
		else if (sourceServer.getSourceSub(sourceSystemIDTextArea.getText()) == null) {
			if (uniqueSubName && uniqueTargetSrcSysID) { setMessage(Messages.CREATE_SUB_FIRST_PAGE_DESCRIPTION); }
			return true;
		} else {
			setMessage(Messages.SubWizardFirstPage_36, WizardPage.ERROR);
			return false;
		}
	}
	
	/**
	 * Same lookup against the target server's target subscriptions. Success restores the
	 * description only if the name and source-ID flags are true.
	 */
	public boolean isUniqueTargetSrcSysID() {
		if (sourceSystemIDTextArea.getText().length() == 0) {
			return false;
		}
		
		else if (targetServer.getTargetSub(sourceSystemIDTextArea.getText()) == null) {
			if (uniqueSubName && uniqueSourceSrcSysID) { setMessage(Messages.CREATE_SUB_FIRST_PAGE_DESCRIPTION); }
			return true;
		} else {
			setMessage(Messages.SubWizardFirstPage_37, WizardPage.ERROR);
			return false;
		}
	}
	
	/**
	 * Scans the source server's subscriptions with a case-sensitive equals and stops at the first
	 * match. The description is restored only when the other three unique flags are true.
	 */
	public boolean isUniqueSubName() {
		String curName= subNameTextArea.getText();
		
		if (curName.length() == 0) {
			return false;
		}
		
		List<SourceSub_I2I> sourceSubList = new ArrayList<SourceSub_I2I>();
		sourceSubList = sourceServer.getSourceSubs();
		Iterator<SourceSub_I2I> subItr = sourceSubList.iterator();
		SourceSub_I2I curSub = null;
		boolean nameFound = false;
		
		while (subItr.hasNext() && !nameFound) {
			curSub = subItr.next();
			if (curSub.getName().equals(curName)) {
				nameFound = true;
			}
		}
		
		if (nameFound) {
			setMessage(Messages.SubWizardFirstPage_38, WizardPage.ERROR);
			return false;
		} else {
			if (uniqueSourceSrcSysID && uniqueTargetSrcSysID && uniquePSBName) { setMessage(Messages.CREATE_SUB_FIRST_PAGE_DESCRIPTION); }
			return true;
		}
	}
	
	/**
	 * A PSB match is ignored when that target subscription has the same source ID as the field. If
	 * a target subscription uses PSBA with ID SYS1, entering PSBA with SYS1 passes and PSBA with
	 * SYS2 fails. Success leaves the message unchanged.
	 */
	public boolean isUniquePSBName() {
		String curPSBName = applyPSBNameTextArea.getText();
		
		if (curPSBName.length() == 0) {
			return false;
		}
		
		List<TargetSub_I2I> targetSubList = new ArrayList<TargetSub_I2I>();
		targetSubList = targetServer.getTargetSubs();
		Iterator<TargetSub_I2I> subItr = targetSubList.iterator();
		TargetSub_I2I curSub = null;
		boolean psbNameFound = false;
		
		while (subItr.hasNext() && !psbNameFound) {
			curSub = subItr.next();
			if (curSub.getPsbName().equals(curPSBName) && !curSub.getSrcSysID().equals(sourceSystemIDTextArea.getText())) {
				psbNameFound = true;
			}
		}
		
		if (psbNameFound) {
			setMessage(Messages.SubWizardFirstPage_39, WizardPage.ERROR);
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Only the first character is tested against 65 to 90, the codes of 'A' to 'Z'; digits and
	 * underscore fail. An empty string passes, and setMessage decides whether the shared error
	 * message is posted.
	 */
	public boolean nameOrSrcSysIDStartsWithLetter(String curText, boolean setMessage) {
		if (curText.length() > 0) {
			int charCode = curText.charAt(0);
			
			if (charCode < 65 || charCode > 90) {
				if (setMessage) { setMessage(Messages.SubWizardFirstPage_40); }
				return false;
			}
		}
		
		return true;
	}
}
