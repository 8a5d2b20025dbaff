/*
 * Builds a form of partition settings for a load command and keeps it in step with the command's
 * partition options in both directions. The constructor stores the command and calls fillBody,
 * which creates every widget and registers this object as its selection, modify or focus listener.
 * User edits arrive in widgetSelected, modifyText and focusLost, and each one writes a single
 * partition-option feature through LUWGenericCommandModelHelper. update works the other way: it
 * refreshes the partition list, narrows the mode and isolation choices to those that fit the
 * command's other settings, and re-checks the two required-field error decorators. Those decorator
 * checks read the partition mode from the model, so a handler must write the mode before it calls
 * them.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own listener for all of its widgets. Each callback finds the source by comparing
 * the event widget with the control fields, so any new control needs a matching branch in the
 * right callback.
 */
public class LUWLoadPartitionOptionsPage extends AbstractGUIElement implements SelectionListener, FocusListener, ModifyListener
{
	/**
	 * Created in fillBody. Its shell is the parent for every browse dialog opened in
	 * widgetSelected.
	 */
	private Form form = null;
	/**
	 * The command this page edits. Every handler writes into the object returned by its
	 * getPartitionOptions, and update reads that object back.
	 */
	private LUWLoadCommand loadCommand = null;
	
	// Controls	
	private Button checkTruncationButton = null;
	/**
	 * Checkbox whose selection is copied directly into the check-newline flag, with no spinner or
	 * text attached.
	 */
	private Button newlineButton = null;
	/**
	 * Holds the part-file location. Depending on the file format this is a file or a directory,
	 * and each keystroke is written to the model through modifyText.
	 */
	private Text partFileLocationTextBox = null;
	/**
	 * Error marker beside the part-file text. showHidePartFileErrorDecorator shows it when that
	 * field is required but empty.
	 */
	private ControlDecoration partFileLocationTextBoxControlDecoration = null;
	/**
	 * Opens a file chooser for CURSOR format and a directory chooser for any other format.
	 */
	private Button partFileLocationBrowseButton = null;
	/**
	 * Checkbox whose selection becomes the omit-header flag of the partition options.
	 */
	private Button omitHeaderButton = null;
	/**
	 * Input distribution map path, written trimmed to the model on each edit and on browse.
	 */
	private Text mapFileInputTextBox = null;
	/**
	 * Error marker for the map output text. It is shown only in ANALYZE mode while that text is
	 * empty.
	 */
	private ControlDecoration mapFileOutputTextBoxControlDecoration = null;
	/**
	 * Output distribution map path. In ANALYZE mode an empty value raises the decorator.
	 */
	private Text mapFileOutputTextBox = null;
	private Button mapFileInputBrowseButton = null; 
	private Button mapFileOutputBrowseButton = null;
	/**
	 * Distribution file path. Unlike the other texts it listens for focus loss, not for edits, so
	 * the model changes only after the path has been validated.
	 */
	private Text distFileTextBox = null;
	private Button distFileBrowseButton = null;
	/**
	 * Shown by validateFilePath when the directory part of the distribution file path fails
	 * validation.
	 */
	private ControlDecoration distFileTextBoxControlDecoration = null;
	// Model
	private AbstractCommandModelHelper commandModelHelper = null;
	/**
	 * Lists either isolateErrors or the shorter isolateErrorsWithReadAccessAndCopyYes, depending
	 * on the access and recovery settings checked in update.
	 */
	private Combo isolateErrorsOptionsCombo = null;
	/**
	 * Partition mode choices. update rebuilds its items, so an item's index does not identify a
	 * mode; handlers match on the displayed text.
	 */
	private Combo modeOptionsCombo = null;
	/**
	 * Enabled only while traceRecordButton is checked; when unchecked, the model holds -1.
	 */
	private Spinner traceRecordsSpinner = null;
	private Spinner statusIntervalSpinner = null;
	/**
	 * Item 0 is the default entry and the remaining items are partition numbers as text, built by
	 * getOutputPartitionList.
	 */
	private Combo runStatsPartitionCombo = null;
	private Spinner maximumPartitionAgentsSpinner = null;
	/**
	 * Gates maximumPartitionAgentsSpinner. Unchecking it stores -1 as the agent count, checking it
	 * stores the spinner's current value.
	 */
	private Button maximumPartitionAgentsButton = null;
	private Button statusIntervalButton = null;
	private Button traceRecordButton = null;
	
	//spinner limits
	private final int   maximumPartitionAgentsSpinnerMaxValue = 999;
	/**
	 * Spinner ranges and starting values: agents 0 to 999 starting at 25, status interval 1 to
	 * 4000 starting at 100, trace records 0 to 65535 starting at 0.
	 */
	private final int   maximumPartitionAgentsSpinnerDefaultValue = 25;
	private final int   maximumPartitionAgentsSpinnerMinValue = 0;
	private final int   statusIntervalSpinnerMaxValue = 4000;
	private final int  statusIntervalSpinnerDefaultValue = 100;
	private final int   statusIntervalSpinnerMinValue = 1;
	private int  traceRecordsSpinnerMaxValue = 65535;
	private int  traceRecordsSpinnerDefaultValue = 0;
	private int  traceRecordsSpinnerMinValue = 0;
	
	/**
	 * Kept as a field so that update can switch its wording between file and directory to match
	 * the command's file format.
	 */
	private Label partFileLocationLabel = null;
	
	//loadPartitionMode
	private static String[] loadPartitionMode = { 
		IAManager.LOAD_DEFAULT_COMBO_ENTRY, 
		IAManager.LOAD_MODE_PARTITION_AND_LOAD, 
		IAManager.LOAD_MODE_PARTITION_ONLY, 
		IAManager.LOAD_MODE_LOAD_ONLY,
		IAManager.LOAD_MODE_LOAD_ONLY_AND_VERIFY_PARTITION, 
		IAManager.LOAD_MODE_ANALYZE
	};
	/**
	 * Full isolation choice list. Its texts are matched one by one in widgetSelected to pick the
	 * enum value.
	 */
	private static String[] isolateErrors = { 
		IAManager.LOAD_DEFAULT_COMBO_ENTRY, 
		IAManager.LOAD_ISOLATE_LOAD_ERRORS_ONLY, 
		IAManager.LOAD_ISOLATE_SETUP_ERRORS_ONLY,
		IAManager.LOAD_ISOLATE_SETUP_AND_LOAD_ERRORS, 
		IAManager.LOAD_NO_ISOLATION 
	};
	/**
	 * Reduced list used with read access and a copy-type recovery. Its indices 0, 1 and 2 match
	 * the select calls in update: default, setup errors only, no isolation.
	 */
	private static String[] isolateErrorsWithReadAccessAndCopyYes = { 
		IAManager.LOAD_DEFAULT_COMBO_ENTRY, 
		IAManager.LOAD_ISOLATE_SETUP_ERRORS_ONLY,
		IAManager.LOAD_NO_ISOLATION
	};
	
	
	/**
	 * The command must be non-null, because fillBody reads its partitions to fill the statistics
	 * combo.
	 */
	public LUWLoadPartitionOptionsPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, LUWLoadCommand command)
	{
		this.loadCommand = command;
		// Fetched before fillBody so the helper exists before any listener can fire.
		commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);  
		// Builds the whole widget tree. Widgets start at defaults and are brought in line with the
		// model by later update calls.
		fillBody(composite, widgetFactory);
	}
	
	/**
	 * Re-syncs the controls that depend on other pages' settings: partition list, allowed modes,
	 * isolation choices and error markers. Nothing here writes the model, because SWT does not
	 * fire selection events for programmatic setItems, select or setText calls on a Combo.
	 */
	@Override
	public void update(EObject object, boolean readOnly) 
	{
		// The superclass update runs first so that any state it sets is in place before the checks
		// below read the model.
		super.update(object, readOnly);
		// Both decorator checks are re-run here because the file format or partition mode may have
		// changed elsewhere since the last edit.
		showHidePartFileErrorDecorator();
		showHideMapFileOutputErrorDecorator();
		// Replacing the items clears the current selection, so the lines below always choose one
		// again.
		runStatsPartitionCombo.setItems(getOutputPartitionList());
		
		// -1 in the model means no partition was chosen and maps to the default entry at index 0.
		// For example, a stored value of 3 is shown by setting the text "3", which a read-only
		// combo accepts only if partition 3 is in the list.
		if(loadCommand.getPartitionOptions().getRunStatPartition() == -1)
		{
			runStatsPartitionCombo.select(0);
		}
		else
		{
			runStatsPartitionCombo.setText(Integer.toString(loadCommand.getPartitionOptions().getRunStatPartition()));
		}
		
		//Offering only the partition modes valid for the current load settings
		ArrayList<String> loadPartitionModeList = new ArrayList<String>();
		// Starts from the full mode list and removes entries that do not apply, so the removals
		// below are independent and may overlap.
		for(String singleLoadPartitionMode : loadPartitionMode)
		{
			loadPartitionModeList.add(singleLoadPartitionMode);
		}
		
		// The current choice is captured before setItems, which would otherwise lose it.
		String selectedPartitionMode = modeOptionsCombo.getText();
		
		// A row count other than -1 strips everything except the analyze entry. For example, with
		// a row count set and a non-CURSOR format in INSERT mode, the combo offers only analyze.
		if (loadCommand.getImportLoadCommanFeatures().getRowCount()!= -1)
		{
			loadPartitionModeList.remove(IAManager.LOAD_DEFAULT_COMBO_ENTRY);
			loadPartitionModeList.remove(IAManager.LOAD_MODE_PARTITION_AND_LOAD);
			loadPartitionModeList.remove(IAManager.LOAD_MODE_PARTITION_ONLY);
			loadPartitionModeList.remove(IAManager.LOAD_MODE_LOAD_ONLY);
			loadPartitionModeList.remove(IAManager.LOAD_MODE_LOAD_ONLY_AND_VERIFY_PARTITION);
		}
		
		// CURSOR input cannot use load-only-and-verify, and its part-file location names a file
		// rather than a directory, so the label text changes with it.
		if (loadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR))
		{
			loadPartitionModeList.remove(IAManager.LOAD_MODE_LOAD_ONLY_AND_VERIFY_PARTITION);
			partFileLocationLabel.setText(IAManager.LOAD_SPECIFY_LOCATION_FOR_DISTRIBUTED_FILE);
		}
		else
		{
			partFileLocationLabel.setText(IAManager.LOAD_SPECIFY_LOCATION_FOR_DISTRIBUTED_DIRECTORY);
		}
		
		// Restart and terminate modes drop the analyze and partition-only entries.
		if  (loadCommand.getLoadMode().equals(LUWLoadModeEnum.RESTART) || loadCommand.getLoadMode().equals(LUWLoadModeEnum.TERMINATE))
		{
			loadPartitionModeList.remove(IAManager.LOAD_MODE_ANALYZE);
			loadPartitionModeList.remove(IAManager.LOAD_MODE_PARTITION_ONLY);
		}
		
		// toArray fills the exactly sized array rather than allocating a new one.
		String[] validLoadPartitionModeArray = new String[loadPartitionModeList.size()];
		modeOptionsCombo.setItems(loadPartitionModeList.toArray(validLoadPartitionModeArray));
		// Keeps the user's earlier mode if it is still offered; otherwise the first remaining
		// entry is selected.
		if( loadPartitionModeList.contains(selectedPartitionMode))
		{
			modeOptionsCombo.setText(selectedPartitionMode);
		}
		else
		{
			modeOptionsCombo.select(0);
		}
		//Resetting the settings in the isolation combobox based on the read access and copytoTargetDir/copyUseTSM/copyusedlibrary options
		if(loadCommand.getAccessType().equals(LUWLoadAccessTypeEnum.READ_ACCESS) && (loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY) 
			|| loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY) 
			|| loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_USE_TSM)))
		{
			// With read access and any of the three copy-type recoveries, only the reduced list is
			// offered, and the selection is taken from the model's enum, not from the old combo
			// text.
			isolateErrorsOptionsCombo.setItems(isolateErrorsWithReadAccessAndCopyYes);
			if(loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.SETUP_ERRORS_ONLY))
			{
				// Index 1 of the reduced list is the setup-errors-only entry.
				isolateErrorsOptionsCombo.select(1);
			}
			else if(loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.NO_ISOLATION))
			{
				// Index 2 of the reduced list is the no-isolation entry.
				isolateErrorsOptionsCombo.select(2);
			}
			else
			{
				// Any other model value, including ones missing from the reduced list, is shown as
				// the default entry at index 0.
				isolateErrorsOptionsCombo.select(0);
			}
		}
		else
		{
			// Otherwise the full list is restored and the previous text re-applied. A read-only
			// SWT Combo ignores setText when the text matches no item.
			String currentIsolateError = isolateErrorsOptionsCombo.getText();
			isolateErrorsOptionsCombo.setItems(isolateErrors);
			isolateErrorsOptionsCombo.setText(currentIsolateError);
		}
	}
	
	/**
	 * Lays out thirteen sections vertically in a FormLayout. Each section's label is attached
	 * below the previous section's label, and each input is aligned to the top or bottom of its
	 * own label. Moving or removing a section means re-pointing the next section's top attachment.
	 */
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory)
	{
		// Layout constants. The numerators are percentages of the form body's width, used as the
		// split between label and input; for example, combos start at 55% and their labels end 6
		// pixels before it.
		int spinnerWidth = 70;
		int numeratorPercentageForSpinner = 70;
		int comboWidth = 150;
		int numeratorPercentageForCombo = 55;
		int numeratorPercentageForTextBox = 50;
		int textBoxWidth = 300;
		int defaultWidth = 500;
		// Checkbox labels are indented 10 + 20 = 30 pixels so they sit to the right of their check
		// box.
		int spacingForCheckBoxAndRadioButton = 20;
		
		TabbedPropertySheetWidgetFactory formToolkit = widgetFactory;
		// The form is kept in a field because the browse handlers need its shell.
		form = formToolkit.createForm(composite);		
		
		//Form Body
		Composite formBody = form.getBody();
		// FormLayout is required because every child below sets FormData attachments.
		formBody.setLayout(new FormLayout());
		form.setText(IAManager.LOAD_PARTITION_OPTIONS_FORM_HEADER);
		formToolkit.decorateFormHeading(form);
		
		//Details 
		FormText details = ExpertAssistantUIUtilities.createFormText(formToolkit, formBody, IAManager.LOAD_PARTITION_OPTIONS_DETAILS_LABEL, SWT.WRAP);
		// The details text is pinned 10 pixels from the top-left corner and wraps at 500 pixels.
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0,10);
		detailsData.left = new FormAttachment(0,10);
        detailsData.width = defaultWidth;
        details.setLayoutData(detailsData);
		
		//1st Section: Isolate Errors
		Label isolateErrorsOptionsLabel = formToolkit.createLabel(formBody,IAManager.LOAD_INDICATE_HOW_LOAD_OPERATION_REACTS_TO_ERRORS ,SWT.WRAP);
		FormData isolateErrorsOptionsLabelData = new FormData();
		// Each section's top is attached to the bottom of the control above it, here 24 pixels
		// below the details text.
		isolateErrorsOptionsLabelData.top = new FormAttachment(details,24,SWT.BOTTOM);
		isolateErrorsOptionsLabelData.left = new FormAttachment(0, 10);
		// The label's right edge stops 6 pixels before the 55% line, where the combo begins.
		isolateErrorsOptionsLabelData.right = new FormAttachment(numeratorPercentageForCombo,-6);
		isolateErrorsOptionsLabel.setLayoutData(isolateErrorsOptionsLabelData);
		
		// READ_ONLY limits the value to listed items, which the text matching in widgetSelected
		// relies on.
		isolateErrorsOptionsCombo = new Combo(formBody,SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN|SWT.MULTI);
		FormData isolateErrorsOptionsComboData = new FormData();
		isolateErrorsOptionsComboData.top = new FormAttachment(isolateErrorsOptionsLabel, 0, SWT.TOP);
		// The combo aligns with the top of its label and begins at the 55% split.
		isolateErrorsOptionsComboData.left = new FormAttachment(numeratorPercentageForCombo, 0);
		isolateErrorsOptionsComboData.width = comboWidth;
		isolateErrorsOptionsCombo.setLayoutData(isolateErrorsOptionsComboData);
		isolateErrorsOptionsCombo.setItems(isolateErrors);
		isolateErrorsOptionsCombo.addSelectionListener(this);
		// Index 0 is the default entry, matching the model's DEFAULT value when the page opens.
		isolateErrorsOptionsCombo.select(0);
		// A widget key, the data name SWTBot uses to look up widgets in UI tests.
		isolateErrorsOptionsCombo.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.isolateErrorsOptionsCombo");
		AccessibilityUtils.associateLabelAndText(isolateErrorsOptionsLabel, isolateErrorsOptionsCombo);
		
		//2nd Section: Run Stats on
		Label runStatsPartitionLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_ON_WHICH_PARTITION_TO_COLLECT_STATISTICS ,SWT.WRAP);
		FormData runstatsPartitionLabelData = new FormData();
		runstatsPartitionLabelData.top = new FormAttachment(isolateErrorsOptionsLabel,12,SWT.BOTTOM);
		runstatsPartitionLabelData.left = new FormAttachment(0, 10);
		runstatsPartitionLabelData.right = new FormAttachment(numeratorPercentageForCombo,-6);
		runStatsPartitionLabel.setLayoutData(runstatsPartitionLabelData);
		
		runStatsPartitionCombo = new Combo(formBody,SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN|SWT.MULTI);
		FormData runStatsPartitionComboData = new FormData();
		runStatsPartitionComboData.top = new FormAttachment(runStatsPartitionLabel, 0, SWT.TOP);
		runStatsPartitionComboData.left = new FormAttachment(numeratorPercentageForCombo, 0);
		runStatsPartitionComboData.width = comboWidth;
		runStatsPartitionCombo.setLayoutData(runStatsPartitionComboData);
		// Filled from the command's partitions now and refilled in update, because the partitions
		// can change after construction.
		runStatsPartitionCombo.setItems(getOutputPartitionList());
		runStatsPartitionCombo.addSelectionListener(this);
		runStatsPartitionCombo.select(0);
		runStatsPartitionCombo.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.runStatsPartitionCombo");
		AccessibilityUtils.associateLabelAndText(runStatsPartitionLabel, runStatsPartitionCombo);
		
		//3rd Section: Mode
		Label modeOptionsLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_MODE_FOR_LOAD_OPERATION ,SWT.WRAP);
		FormData modeOptionsLabelData = new FormData();
		modeOptionsLabelData.top = new FormAttachment(runStatsPartitionLabel,12,SWT.BOTTOM);
		modeOptionsLabelData.left = new FormAttachment(0, 10);
		modeOptionsLabelData.right = new FormAttachment(numeratorPercentageForCombo,-6);
		modeOptionsLabel.setLayoutData(modeOptionsLabelData);
		
		modeOptionsCombo = new Combo(formBody,SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN|SWT.MULTI);
		FormData modeOptionsComboData = new FormData();
		modeOptionsComboData.top = new FormAttachment(modeOptionsLabel, 0, SWT.TOP);
		modeOptionsComboData.left = new FormAttachment(numeratorPercentageForCombo, 0);
		modeOptionsComboData.width = comboWidth;
		modeOptionsCombo.setLayoutData(modeOptionsComboData);
		// The full mode list is used at first; update narrows it once the command's settings are
		// known.
		modeOptionsCombo.setItems(loadPartitionMode);
		modeOptionsCombo.addSelectionListener(this);
		modeOptionsCombo.select(0);
		modeOptionsCombo.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.modeOptionsCombo");
		AccessibilityUtils.associateLabelAndText(modeOptionsLabel, modeOptionsCombo);
		
		//4th Section: Location for distributed directory / file		
		partFileLocationLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_LOCATION_FOR_DISTRIBUTED_DIRECTORY ,SWT.WRAP);
		FormData partFileLocationLabelData = new FormData();
		// 18 pixels of space separate the combo sections from the path sections.
		partFileLocationLabelData.top = new FormAttachment(modeOptionsLabel,18,SWT.BOTTOM);
		partFileLocationLabelData.left = new FormAttachment(0, 10);
		partFileLocationLabelData.right = new FormAttachment(numeratorPercentageForTextBox,-6);
		partFileLocationLabel.setLayoutData(partFileLocationLabelData);
		
		// Path fields start at the 50% split with a fixed width of 300 pixels.
		partFileLocationTextBox = formToolkit.createText(formBody, "", SWT.BORDER);
		FormData partFileLocationTextBoxData = new FormData();
		partFileLocationTextBoxData.top = new FormAttachment(partFileLocationLabel, 0, SWT.TOP);
		partFileLocationTextBoxData.left = new FormAttachment(numeratorPercentageForTextBox, 0);
		partFileLocationTextBoxData.width = textBoxWidth;
		partFileLocationTextBox.setLayoutData(partFileLocationTextBoxData);
		partFileLocationTextBox.addModifyListener(this);
		partFileLocationTextBox.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.distributedDirectoryTextBox");
		AccessibilityUtils.associateLabelAndText(partFileLocationLabel, partFileLocationTextBox);
		
		// The decoration sits to the left of the text and starts hidden until a check finds the
		// field required and empty.
		partFileLocationTextBoxControlDecoration = new ControlDecoration(partFileLocationTextBox, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		partFileLocationTextBoxControlDecoration.setImage(image);
		partFileLocationTextBoxControlDecoration.setDescriptionText(IAManager.LOAD_FILE_NAME_IS_REQUIRED_ERROR_DECORATOR_TOOLTIP);
		// The same error image is reused for the other two decorations below.
		partFileLocationTextBoxControlDecoration.hide();
		
		partFileLocationBrowseButton = formToolkit.createButton(formBody, IAManager.LOAD_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData partFileLocationBrowseButtonData = new FormData();
		// Browse buttons are bottom-aligned with their text and placed 5 pixels to its right.
		partFileLocationBrowseButtonData.bottom = new FormAttachment(partFileLocationTextBox, 0, SWT.BOTTOM);
		partFileLocationBrowseButtonData.left = new FormAttachment(partFileLocationTextBox, 5, SWT.RIGHT);
	    partFileLocationBrowseButton.setLayoutData(partFileLocationBrowseButtonData);
	    partFileLocationBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_DIRECTORY_TOOLTIP);
	    partFileLocationBrowseButton.addSelectionListener(this);
	    partFileLocationBrowseButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.distributedDirectoryBrowseButton");
		
		//5th Section: Input MapFile
	    Label mapFileInputLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_INPUT_FILE_FOR_DISTRIBUTION_MAP,SWT.WRAP);
		FormData mapFileInputLabelData = new FormData();
		mapFileInputLabelData.top = new FormAttachment(partFileLocationLabel, 12, SWT.BOTTOM);
		mapFileInputLabelData.left = new FormAttachment(0,10);
		mapFileInputLabelData.right = new FormAttachment(numeratorPercentageForTextBox,-6);
		mapFileInputLabel.setLayoutData(mapFileInputLabelData);
		
		mapFileInputTextBox = formToolkit.createText(formBody,"",SWT.BORDER);
		FormData mapFileInputTextBoxData = new FormData();
		mapFileInputTextBoxData.top = new FormAttachment(mapFileInputLabel,0,SWT.TOP);
		mapFileInputTextBoxData.left = new FormAttachment(numeratorPercentageForTextBox,0);
		mapFileInputTextBoxData.width = textBoxWidth;
		mapFileInputTextBox.setLayoutData(mapFileInputTextBoxData);
		mapFileInputTextBox.addModifyListener(this);
		mapFileInputTextBox.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.mapFileInputTextBox");
		AccessibilityUtils.associateLabelAndText(mapFileInputLabel, mapFileInputTextBox);
		
		mapFileInputBrowseButton = formToolkit.createButton(formBody,IAManager.LOAD_BROWSE_BUTTON_LABEL,SWT.PUSH);
		FormData mapFileInputBrowseButtonData = new FormData();
		mapFileInputBrowseButtonData.bottom = new FormAttachment(mapFileInputTextBox,0,SWT.BOTTOM);
		mapFileInputBrowseButtonData.left = new FormAttachment(mapFileInputTextBox,5,SWT.RIGHT);
		mapFileInputBrowseButton.setLayoutData(mapFileInputBrowseButtonData);
		mapFileInputBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_FILE_TOOLTIP);
		mapFileInputBrowseButton.addSelectionListener(this);
		mapFileInputBrowseButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.mapFileInputBrowseButton");
		
		//6th Section: Output MapFile
		Label mapFileOutputLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_OUTPUT_FILE_FOR_DISTRIBUTION_MAP,SWT.WRAP);
		FormData mapFileOutputLabelData = new FormData();
		mapFileOutputLabelData.top = new FormAttachment(mapFileInputLabel, 12, SWT.BOTTOM);
		mapFileOutputLabelData.left = new FormAttachment(0,10);
		mapFileOutputLabelData.right = new FormAttachment(numeratorPercentageForTextBox,-6);
		mapFileOutputLabel.setLayoutData(mapFileOutputLabelData);
		
		mapFileOutputTextBox = formToolkit.createText(formBody,"",SWT.BORDER);
		FormData mapFileOutputTextBoxData = new FormData();
		mapFileOutputTextBoxData.top = new FormAttachment(mapFileOutputLabel,0,SWT.TOP);
		mapFileOutputTextBoxData.left = new FormAttachment(numeratorPercentageForTextBox,0);
		mapFileOutputTextBoxData.width = textBoxWidth;
		mapFileOutputTextBox.setLayoutData(mapFileOutputTextBoxData);
		mapFileOutputTextBox.addModifyListener(this);
		mapFileOutputTextBox.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.mapFileOutputTextBox");
		AccessibilityUtils.associateLabelAndText(mapFileOutputLabel, mapFileOutputTextBox);
		
		// Shares the error image and the file-name-required tooltip with the part-file decoration.
		mapFileOutputTextBoxControlDecoration = new ControlDecoration(mapFileOutputTextBox, SWT.LEFT);
        mapFileOutputTextBoxControlDecoration.setImage(image);
        mapFileOutputTextBoxControlDecoration.setDescriptionText(IAManager.LOAD_FILE_NAME_IS_REQUIRED_ERROR_DECORATOR_TOOLTIP);
        mapFileOutputTextBoxControlDecoration.hide();
		
		mapFileOutputBrowseButton = formToolkit.createButton(formBody,IAManager.LOAD_BROWSE_BUTTON_LABEL,SWT.PUSH);
		FormData mapFileOutputBrowseButtonData = new FormData();
		mapFileOutputBrowseButtonData.bottom = new FormAttachment(mapFileOutputTextBox,0,SWT.BOTTOM);
		mapFileOutputBrowseButtonData.left = new FormAttachment(mapFileOutputTextBox,5,SWT.RIGHT);
		mapFileOutputBrowseButton.setLayoutData(mapFileOutputBrowseButtonData);
		mapFileOutputBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_FILE_TOOLTIP);
		mapFileOutputBrowseButton.addSelectionListener(this);
		mapFileOutputBrowseButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.mapFileOutputBrowseButton");
		
		//7th Section: Distribution file
		Label distFileLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY__DISTRIBUTION_FILE,SWT.WRAP);
		FormData distFileLabelData = new FormData();
		distFileLabelData.top = new FormAttachment(mapFileOutputLabel, 12, SWT.BOTTOM);
		distFileLabelData.left = new FormAttachment(0,10);
		distFileLabelData.right = new FormAttachment(numeratorPercentageForTextBox,-6);
		distFileLabel.setLayoutData(distFileLabelData);
	
		distFileTextBox = formToolkit.createText(formBody, "", SWT.BORDER);
		FormData distFileTextBoxData = new FormData();
		distFileTextBoxData.top = new FormAttachment(distFileLabel,0,SWT.TOP);
		distFileTextBoxData.left = new FormAttachment(numeratorPercentageForTextBox,0);
		distFileTextBoxData.width = textBoxWidth ;
		distFileTextBox.setLayoutData(distFileTextBoxData);
		// A focus listener, not a modify listener, so validation against the file system runs once
		// when the user leaves the field rather than on every keystroke.
		distFileTextBox.addFocusListener(this);
		distFileTextBox.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.distFileTextBox");
		AccessibilityUtils.associateLabelAndText(distFileLabel, distFileTextBox);
		
		// Unlike the other two decorations, this one carries the directory-does-not-exist tooltip.
		distFileTextBoxControlDecoration = new ControlDecoration(distFileTextBox, SWT.LEFT);
        distFileTextBoxControlDecoration.setImage(image);
        distFileTextBoxControlDecoration.setDescriptionText(IAManager.LOAD_DIRECTORY_DOES_NOT_EXIST_ERROR_DECORATOR_TOOLTIP);
        distFileTextBoxControlDecoration.hide();
        
		distFileBrowseButton = formToolkit.createButton(formBody,IAManager.LOAD_BROWSE_BUTTON_LABEL,SWT.PUSH);
		FormData distFileBrowseButtonData = new FormData();
		distFileBrowseButtonData.bottom = new FormAttachment(distFileTextBox,0,SWT.BOTTOM);
		distFileBrowseButtonData.left = new FormAttachment(distFileTextBox,5,SWT.RIGHT);
		distFileBrowseButton.setLayoutData(distFileBrowseButtonData);
		distFileBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_FILE_TOOLTIP);
		distFileBrowseButton.addSelectionListener(this);
		distFileBrowseButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.distFileBrowseButton");
		
	 	//8th Section: Trace records
		traceRecordButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		// The three checkbox and spinner pairs below start with the spinner disabled, and the
		// model gets no value until the box is checked or the spinner changes.
		traceRecordButton.addSelectionListener(this);
		FormData traceRecordButtonData = new FormData();
		traceRecordButtonData.top = new FormAttachment(distFileLabel,24,SWT.BOTTOM);
		traceRecordButtonData.left = new FormAttachment(0,10);
		traceRecordButton.setLayoutData(traceRecordButtonData);
		traceRecordButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.traceRecordButton");
		
		Label traceRecordsLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_NUMBER_OF_RECORDS_TO_TRACE, SWT.WRAP);
		FormData traceRecordsLabelData = new FormData();
		traceRecordsLabelData.top = new FormAttachment(traceRecordButton,0,SWT.TOP);
		// The label is indented past the check box and ends 6 pixels before the 70% line, where
		// the spinner begins.
		traceRecordsLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		traceRecordsLabelData.right = new FormAttachment(numeratorPercentageForSpinner,-6);
		traceRecordsLabel.setLayoutData(traceRecordsLabelData);
		
		// SWT.WRAP makes the spinner roll over from its maximum to its minimum and back.
		traceRecordsSpinner = new Spinner(formBody, SWT.BORDER| SWT.WRAP);
		traceRecordsSpinner.setMaximum(traceRecordsSpinnerMaxValue);
		traceRecordsSpinner.setMinimum(traceRecordsSpinnerMinValue);
		traceRecordsSpinner.setSelection(traceRecordsSpinnerDefaultValue);
		traceRecordsSpinner.setIncrement(1);
		// Disabled until traceRecordButton is checked in widgetSelected.
		traceRecordsSpinner.setEnabled(false);
		FormData traceRecordsSpinnerData = new FormData();
		// The spinner aligns with the bottom of its label, while the check box aligns with the
		// top.
		traceRecordsSpinnerData.bottom = new FormAttachment(traceRecordsLabel,0,SWT.BOTTOM);
		traceRecordsSpinnerData.left = new FormAttachment(numeratorPercentageForSpinner,0);
		traceRecordsSpinnerData.width = spinnerWidth;
		traceRecordsSpinner.setLayoutData(traceRecordsSpinnerData);
		traceRecordsSpinner.addSelectionListener(this);
		traceRecordsSpinner.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.traceRecordsSpinner");
				
		//9th Section: StatusInterval
		statusIntervalButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		statusIntervalButton.addSelectionListener(this);
		FormData statusIntervalButtonData = new FormData();
		statusIntervalButtonData.top = new FormAttachment(traceRecordsLabel,12,SWT.BOTTOM);
		statusIntervalButtonData.left = new FormAttachment(0,10);
		statusIntervalButton.setLayoutData(statusIntervalButtonData);
		statusIntervalButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.statusIntervalButton");
		
		Label statusIntervalLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_STATUS_INTERVAL, SWT.WRAP);
		FormData statusIntervalLabelData = new FormData();
		statusIntervalLabelData.top = new FormAttachment(statusIntervalButton,0,SWT.TOP);
		statusIntervalLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		statusIntervalLabelData.right = new FormAttachment(numeratorPercentageForSpinner,-6);
		statusIntervalLabel.setLayoutData(statusIntervalLabelData);
		
		statusIntervalSpinner = new Spinner(formBody, SWT.BORDER| SWT.WRAP);
		statusIntervalSpinner.setMaximum(statusIntervalSpinnerMaxValue);
		statusIntervalSpinner.setMinimum(statusIntervalSpinnerMinValue);
		statusIntervalSpinner.setSelection(statusIntervalSpinnerDefaultValue);
		statusIntervalSpinner.setIncrement(1);
		statusIntervalSpinner.setEnabled(false);
		FormData statusIntervalSpinnerData = new FormData();
		statusIntervalSpinnerData.bottom = new FormAttachment(statusIntervalLabel,0,SWT.BOTTOM);
		statusIntervalSpinnerData.left = new FormAttachment(numeratorPercentageForSpinner,0);
		statusIntervalSpinnerData.width = spinnerWidth;
		statusIntervalSpinner.setLayoutData(statusIntervalSpinnerData);
		statusIntervalSpinner.addSelectionListener(this);
		statusIntervalSpinner.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.statusIntervalSpinner");
		
		//10th Section: MaximumPartitionAgents
		maximumPartitionAgentsButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		maximumPartitionAgentsButton.addSelectionListener(this);
		FormData maximumPartitionAgentsButtonData = new FormData();
		maximumPartitionAgentsButtonData.top = new FormAttachment(statusIntervalLabel,12,SWT.BOTTOM);
		maximumPartitionAgentsButtonData.left = new FormAttachment(0,10);
		maximumPartitionAgentsButton.setLayoutData(maximumPartitionAgentsButtonData);
		maximumPartitionAgentsButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.maximumPartitionAgentsButton");
		
		Label maximumPartitionAgentsLabel = formToolkit.createLabel(formBody,IAManager.LOAD_SPECIFY_MAXIMUM_NUMBER_OF_PARTITION_AGENTS, SWT.WRAP);
		FormData maximumPartitionAgentsLabelData = new FormData();
		maximumPartitionAgentsLabelData.top = new FormAttachment(maximumPartitionAgentsButton,0,SWT.TOP);
		maximumPartitionAgentsLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		maximumPartitionAgentsLabelData.right = new FormAttachment(numeratorPercentageForSpinner,-6);
		maximumPartitionAgentsLabel.setLayoutData(maximumPartitionAgentsLabelData);
		
		// Same pattern as the trace and status spinners, with a range of 0 to 999 starting at 25.
		maximumPartitionAgentsSpinner = new Spinner(formBody, SWT.BORDER| SWT.WRAP);
		maximumPartitionAgentsSpinner.setMaximum(maximumPartitionAgentsSpinnerMaxValue);
		maximumPartitionAgentsSpinner.setMinimum(maximumPartitionAgentsSpinnerMinValue);
		maximumPartitionAgentsSpinner.setSelection(maximumPartitionAgentsSpinnerDefaultValue);
		maximumPartitionAgentsSpinner.setIncrement(1);
		// Enabled only through maximumPartitionAgentsButton.
		maximumPartitionAgentsSpinner.setEnabled(false);
		
		FormData maximumPartitionAgentsSpinnerData = new FormData();
		maximumPartitionAgentsSpinnerData.bottom = new FormAttachment(maximumPartitionAgentsLabel,0,SWT.BOTTOM);
		maximumPartitionAgentsSpinnerData.left = new FormAttachment(numeratorPercentageForSpinner,0);
		maximumPartitionAgentsSpinnerData.width = spinnerWidth;
		maximumPartitionAgentsSpinner.setLayoutData(maximumPartitionAgentsSpinnerData);
		maximumPartitionAgentsSpinner.addSelectionListener(this);
		maximumPartitionAgentsSpinner.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.maximumPartitionAgentsSpinner");
		
		//11th Section: Checktruncation
		checkTruncationButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		checkTruncationButton.addSelectionListener(this);
		FormData checkTruncationButtonData = new FormData();
		checkTruncationButtonData.top = new FormAttachment(maximumPartitionAgentsLabel,12,SWT.BOTTOM);
		checkTruncationButtonData.left = new FormAttachment(0,10);
		checkTruncationButton.setLayoutData(checkTruncationButtonData);
		checkTruncationButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.checkTruncationButton");
		
		Label checkTruncationLabel = formToolkit.createLabel(formBody,IAManager.LOAD_CHECK_FOR_TRUNCATION, SWT.WRAP);
		FormData checkTruncationLabelData = new FormData();
		checkTruncationLabelData.top = new FormAttachment(checkTruncationButton,0,SWT.TOP);
		checkTruncationLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		checkTruncationLabel.setLayoutData(checkTruncationLabelData);
		
		//12th Section: Check newline
		newlineButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		newlineButton.addSelectionListener(this);
		FormData newlineButtonData = new FormData();
		newlineButtonData.top = new FormAttachment(checkTruncationLabel,12,SWT.BOTTOM);
		newlineButtonData.left = new FormAttachment(0,10);
		newlineButton.setLayoutData(newlineButtonData);
		newlineButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.newlineButton");
	
		Label newlineLabel = formToolkit.createLabel(formBody, IAManager.LOAD_CHECK_FOR_NEWLINE, SWT.WRAP);
		FormData newlineLabelData = new FormData();
		newlineLabelData.top = new FormAttachment(newlineButton,0,SWT.TOP);
		newlineLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		newlineLabel.setLayoutData(newlineLabelData);
		
		//13th Section: omit Header
		omitHeaderButton = formToolkit.createButton(formBody, "", SWT.CHECK);
		omitHeaderButton.addSelectionListener(this);
		FormData omitHeaderButtonData = new FormData();
		omitHeaderButtonData.top = new FormAttachment(newlineLabel,12,SWT.BOTTOM);
		omitHeaderButtonData.left = new FormAttachment(0,10);
		omitHeaderButton.setLayoutData(omitHeaderButtonData);
		omitHeaderButton.setData("org.eclipse.swtbot.widget.key","LUWLoadPartitionOptionsPage.omitHeaderButton");
		
		Label omitHeaderLabel = formToolkit.createLabel(formBody, IAManager.LOAD_OMIT_DISTRIBUTION_MAP_HEADER , SWT.WRAP);
		FormData omitHeaderLabelData = new FormData();
		omitHeaderLabelData.top = new FormAttachment(omitHeaderButton,0,SWT.TOP);
		omitHeaderLabelData.left = new FormAttachment(0,10+spacingForCheckBoxAndRadioButton);
		omitHeaderLabel.setLayoutData(omitHeaderLabelData);
		
	    // adapt applies the toolkit's styling to widgets created directly with new, such as the
	    // combos and spinners.
	    formToolkit.adapt(formBody);		
	}

	/**
	 * Default selection, such as Enter in a combo, needs no handling; the ordinary selection path
	 * already writes the model.
	 */
	public void widgetDefaultSelected(SelectionEvent evt) {}

	/**
	 * Sorts the event source into a button, combo or spinner, then matches it against the page's
	 * fields and writes the corresponding partition-option feature. Combo changes may also update
	 * the error decorators.
	 */
	public void widgetSelected(SelectionEvent evt) 
	{
		// Every registered source is a Control, so the cast holds for events from this page's
		// widgets.
		Control control = (Control) evt.widget;
		Button button = null;
		Spinner spinner = null;
		Combo combo = null;

		if (control instanceof Button)
		{
			button = (Button)control;
		}
		else if (control instanceof Combo)
		{
			combo = (Combo)control;
		}
		else if (control instanceof Spinner)
		{
			spinner = (Spinner)control;
		}
		// Buttons and spinners are exclusive branches, but combos are tested separately because a
		// widget is only one of the three types.
		if (button != null)
		{
			// For each gated spinner, checking the box writes the spinner's current value at once,
			// so an untouched default such as 25 agents still reaches the model.
			if (button.equals(maximumPartitionAgentsButton))
			{
				if(maximumPartitionAgentsButton.getSelection())
				{
					// Integer.valueOf on the spinner text is safe to parse because the spinner
					// holds only digits within its range.
					maximumPartitionAgentsSpinner.setEnabled(true);
					
					//Here so that i get the correct value, if value is not changed but activated later 
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MaximumPartitioningAgent(),
						Integer.valueOf(maximumPartitionAgentsSpinner.getText()));
				}
				else
				{
				// -1 in the model stands for the option not being set.
				maximumPartitionAgentsSpinner.setEnabled(false);
				// Without this reset, an unchecked box would leave the last spinner value active
				// in the model.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MaximumPartitioningAgent(),
						-1);
				}
			}
			else if (button.equals(statusIntervalButton))
			{
				// Same pattern for the status interval: checking writes the current value, for
				// example the default of 100, and unchecking writes -1.
				if(statusIntervalButton.getSelection())
				{
					statusIntervalSpinner.setEnabled(true);
					
					//Here so that i get the correct value, if value is not changed but activated later
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_StatusInterval(),
						Integer.valueOf(statusIntervalSpinner.getText()));
				}
				else
				{
					// Disables the spinner and stores -1 so the status interval is treated as not
					// set.
					statusIntervalSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							loadCommand.getPartitionOptions(),
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_StatusInterval(),
							-1);
				}
			}
			else if(button.equals(traceRecordButton))
			{
				if(traceRecordButton.getSelection())
				{
					traceRecordsSpinner.setEnabled(true);
					
					//Here so that i get the correct value, if value is not changed but activated later
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_Trace(),
						Integer.valueOf(traceRecordsSpinner.getText()));
				}
				else
				{
					traceRecordsSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							loadCommand.getPartitionOptions(),
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_Trace(),
							-1);
				}
			}
			else if (button.equals(checkTruncationButton))
			{
				// Plain checkbox: its boolean selection is written as is.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_CheckTruncation(),
					checkTruncationButton.getSelection());
			}
			else if (button.equals(newlineButton))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_CheckNewline(),
					newlineButton.getSelection());
			}
			else if (button.equals(omitHeaderButton))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_OmitHeader(),
					omitHeaderButton.getSelection());
			}
			else if (button.equals(distFileBrowseButton))
			{
    			// The current text is passed as the dialog's starting point. A null result,
    			// meaning the dialog was cancelled, leaves both the text and the model unchanged.
    			String newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(distFileTextBox.getText(), form.getShell(),loadCommand);
    			if(newFilePath != null)
    			{
    				// setText fires no listener here because this field has only a focus listener,
    				// so the model is written explicitly on the next line.
    				distFileTextBox.setText(newFilePath);
    				
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_DistFile(),
						newFilePath);
    			}
			}
			else if (button.equals(partFileLocationBrowseButton))
			{
				// The chooser depends on the file format: CURSOR needs a single file and other
				// formats need a directory, matching the label text that update sets.
				String newFilePath = null;
				if(loadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR))
				{
					newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(partFileLocationTextBox.getText(), form.getShell(), loadCommand);
				}
				else
				{
					// The directory chooser is given null rather than the current text as its
					// starting path.
					newFilePath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(null, form.getShell(), loadCommand);
				}
    			if(newFilePath != null)
    			{
    				// setText fires modifyText, which already writes the trimmed value and
    				// re-checks the decorator; the lines below then write the untrimmed path and
    				// hide the marker.
    				partFileLocationTextBox.setText(newFilePath);
    				
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartFileLocation(),
						newFilePath);					
					
  	    			// A path chosen through browse is not empty, so the required-field marker is
  	    			// removed.
  	    			partFileLocationTextBoxControlDecoration.hide();
    			}
			}
			else if (button.equals(mapFileOutputBrowseButton))
			{
				String newFilePath = null;
				// setText below fires modifyText, which also writes the model and re-runs the
				// ANALYZE check.
				newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(mapFileOutputTextBox.getText(), form.getShell(), loadCommand);
	    		if(newFilePath != null)
	    		{
	    			mapFileOutputTextBox.setText(newFilePath);
	    			
					// The stored value is the trimmed text, the same value modifyText writes.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MapFileOutput(),
						mapFileOutputTextBox.getText().trim());	
					
	    			mapFileOutputTextBoxControlDecoration.hide();
	    		}
			}
			else if (button.equals(mapFileInputBrowseButton))
			{
				String newFilePath = null;
				newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(mapFileInputTextBox.getText(), form.getShell(), loadCommand);
	    		if(newFilePath != null)
	    		{
	    			mapFileInputTextBox.setText(newFilePath);
	    			
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MapFileInput(),
						mapFileInputTextBox.getText().trim());
	    		}
			}
		}
		else if (spinner != null)
		{
			// Spinner changes are written only when the spinner is enabled, since a disabled
			// spinner sends no selection events; the last value written wins.
			if (spinner.equals(maximumPartitionAgentsSpinner))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MaximumPartitioningAgent(),
						Integer.valueOf(maximumPartitionAgentsSpinner.getText()));
			}
			else if (spinner.equals(statusIntervalSpinner))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_StatusInterval(),
						Integer.valueOf(statusIntervalSpinner.getText()));
			}
			else if (spinner.equals(traceRecordsSpinner))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_Trace(),
						Integer.valueOf(traceRecordsSpinner.getText()));
			}
		}
		// Combos are handled in an independent block. Each branch compares the displayed text with
		// a localized entry, so the enum chosen depends on exact string equality.
		if(combo != null)
		{
			if (combo.equals(isolateErrorsOptionsCombo))
			{
				// Maps each isolation text to its enum. Text that matches no entry leaves the
				// model unchanged.
				if (isolateErrorsOptionsCombo.getText().equals(IAManager.LOAD_DEFAULT_COMBO_ENTRY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors(),
					LUWLoadIsolatePartitionErrorsEnum.DEFAULT);
				}
				else if (isolateErrorsOptionsCombo.getText().equals(IAManager.LOAD_ISOLATE_LOAD_ERRORS_ONLY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors(),
					LUWLoadIsolatePartitionErrorsEnum.LOAD_ERRORS_ONLY);
				}
				else if (isolateErrorsOptionsCombo.getText().equals(IAManager.LOAD_ISOLATE_SETUP_ERRORS_ONLY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors(),
					LUWLoadIsolatePartitionErrorsEnum.SETUP_ERRORS_ONLY);
				}
				else if (isolateErrorsOptionsCombo.getText().equals(IAManager.LOAD_ISOLATE_SETUP_AND_LOAD_ERRORS))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors(),
					LUWLoadIsolatePartitionErrorsEnum.SETUP_AND_LOAD_ERRORS);
				}
				else if (isolateErrorsOptionsCombo.getText().equals(IAManager.LOAD_NO_ISOLATION))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors(),
					LUWLoadIsolatePartitionErrorsEnum.NO_ISOLATION);
				}
			}
			// Each mode branch writes the mode first and then refreshes the markers, because the
			// show/hide helpers read the mode back from the model.
			if (combo.equals(modeOptionsCombo))
			{
				if (modeOptionsCombo.getText().equals(IAManager.LOAD_DEFAULT_COMBO_ENTRY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
					LUWLoadPartitionModeEnum.DEFAULT);
	    			// Default and partition-and-load require neither the map output nor the
	    			// part-file location, so both markers are hidden.
	    			mapFileOutputTextBoxControlDecoration.hide();
	    			partFileLocationTextBoxControlDecoration.hide();
				}
				else if (modeOptionsCombo.getText().equals(IAManager.LOAD_MODE_PARTITION_AND_LOAD))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
					LUWLoadPartitionModeEnum.PARTITION_AND_LOAD);
	    			mapFileOutputTextBoxControlDecoration.hide();
					partFileLocationTextBoxControlDecoration.hide();
				}
				else if (modeOptionsCombo.getText().equals(IAManager.LOAD_MODE_PARTITION_ONLY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
					LUWLoadPartitionModeEnum.PARTITION_ONLY);
	    			mapFileOutputTextBoxControlDecoration.hide();
					// Partition-only, load-only and load-only-verify may require a part-file
					// location for CURSOR input, so that check is re-run.
					showHidePartFileErrorDecorator();
				}
				else if (modeOptionsCombo.getText().equals(IAManager.LOAD_MODE_LOAD_ONLY))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
					LUWLoadPartitionModeEnum.LOAD_ONLY);
	    			mapFileOutputTextBoxControlDecoration.hide();
					showHidePartFileErrorDecorator();
				}
				else if (modeOptionsCombo.getText().equals(IAManager.LOAD_MODE_LOAD_ONLY_AND_VERIFY_PARTITION))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
						LUWLoadPartitionModeEnum.LOAD_ONLY_VERIFY_PART);
	    			mapFileOutputTextBoxControlDecoration.hide();
					showHidePartFileErrorDecorator();
				}
				else if (modeOptionsCombo.getText().equals(IAManager.LOAD_MODE_ANALYZE))
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartitionMode(),
						LUWLoadPartitionModeEnum.ANALYZE);
	    			// Only ANALYZE requires the map output file; the part-file marker does not
	    			// apply.
	    			showHideMapFileOutputErrorDecorator();
					partFileLocationTextBoxControlDecoration.hide();
				}
			}
			if(combo.equals(runStatsPartitionCombo))
			{
				// Index 0 is the default entry and is not a number. Any other index holds a
				// partition number; for example, choosing "2" writes 2.
				if(runStatsPartitionCombo.getSelectionIndex() != 0 )
				{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_RunStatPartition(),
						Integer.valueOf(runStatsPartitionCombo.getText()));
				}
				else
				{
					// -1 marks the default, which update turns back into index 0.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_RunStatPartition(),
						-1);
				}
			}
		}
	}
	
	/**
	 * Validates only the directory part of a path and shows or hides the given decorator. It
	 * returns false only when a separator is present and directory validation fails. For example,
	 * "C:\data\dist.txt" checks "C:\data" and "/tmp/out/dist" checks "/tmp/out".
	 */
	private boolean validateFilePath(String path, ControlDecoration decorator)
	{
		// A bare file name with no separator is not checked at all and counts as valid.
		if (path.contains("\\") || path.contains("/"))
		{
			String filePath;
		    try 
		    {
			    // Backslash takes precedence: a path containing both kinds of separator is cut at
			    // its last backslash.
			    if (path.contains("\\")) 
			    {
				        filePath = path.substring(0, path.lastIndexOf("\\"));
			    }
			    else 
			    {
			        filePath = path.substring(0, path.lastIndexOf("/"));
			    }
			    // The directory is checked against the command and helper. The result decides both
			    // the decorator and the return value.
			    if(!LUWAdminCommandUtilities.validateDirectoryPath(filePath, loadCommand, commandModelHelper))
			    {
						// Shows the marker and opens its hover text at once, so the user sees the
						// reason without pointing at the field.
						decorator.show();
						decorator.showHoverText(decorator.getDescriptionText());
						return false;
			    }
			    else
			    {
			    	decorator.hide();
			    	return true;
			    }
		    }
		    catch(Exception exception){
				// Any exception from path handling or validation is logged, and the method then
				// falls through to hide the decorator and return true.
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + exception.getMessage(), exception);
		    }
		}
		// Reached for paths without a separator and after a logged exception.
		decorator.hide();
		return true;
	}

	/**
	 * Nothing needs to happen on focus gain; validation happens on focus loss.
	 */
	public void focusGained(FocusEvent e) {}

	/**
	 * Handles focus loss for the distribution file field only: it validates the trimmed path and
	 * writes it to the model, or writes an empty string when validation fails, while the text box
	 * keeps what the user typed.
	 */
	public void focusLost(FocusEvent e) 
	{
		Control control = (Control) e.widget;
		Text textBox = null;
		
		if (control instanceof Text)
		{
			textBox = (Text) control;
		}
		if (textBox != null)
		{
			// Only distFileTextBox registers a focus listener, but the field check keeps other
			// text widgets from being handled here.
			if(textBox.equals(distFileTextBox))
			{
				// Leading and trailing spaces are removed before both validation and storage.
				String newFilePath = distFileTextBox.getText().trim();
				if(validateFilePath(newFilePath, distFileTextBoxControlDecoration))
				{
					
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						loadCommand.getPartitionOptions(),
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_DistFile(),
						newFilePath);
				}
				else
				{
					// A rejected path is cleared in the model, so the command never holds a path
					// whose directory failed validation.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							loadCommand.getPartitionOptions(),
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_DistFile(),
							"");
				}
			}
		}
	}
	
	/**
	 * Shows the part-file marker only when all three hold: CURSOR format, an empty or blank
	 * location, and a mode of partition-only, load-only or load-only-verify. Any other combination
	 * hides it.
	 */
	private void showHidePartFileErrorDecorator()
	{
		// The mode comes from the model, not the combo, so callers must write the mode before
		// calling this.
		LUWLoadPartitionModeEnum partitionMode = loadCommand.getPartitionOptions().getPartitionMode();
		if(loadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR) &&
			partFileLocationTextBox.getText().trim().isEmpty() && (partitionMode.equals(LUWLoadPartitionModeEnum.PARTITION_ONLY) 
            || partitionMode.equals(LUWLoadPartitionModeEnum.LOAD_ONLY) || partitionMode.equals(LUWLoadPartitionModeEnum.LOAD_ONLY_VERIFY_PART)))
		{
			// showHoverText pops up the tooltip right away, on top of showing the icon.
			partFileLocationTextBoxControlDecoration.show();
			partFileLocationTextBoxControlDecoration.showHoverText(partFileLocationTextBoxControlDecoration.getDescriptionText());
		}
		else
		{
			partFileLocationTextBoxControlDecoration.hide();
		}
	}
	
	/**
	 * Raises the map output marker only when the model's mode is ANALYZE and the output text is
	 * blank.
	 */
	private void showHideMapFileOutputErrorDecorator()
	{
		if(loadCommand.getPartitionOptions().getPartitionMode().equals(LUWLoadPartitionModeEnum.ANALYZE) &&
			mapFileOutputTextBox.getText().trim().isEmpty())
		{
			mapFileOutputTextBoxControlDecoration.show();
			mapFileOutputTextBoxControlDecoration.showHoverText(mapFileOutputTextBoxControlDecoration.getDescriptionText());
		}
		else
		{
			mapFileOutputTextBoxControlDecoration.hide();
		}
	}
	
	/**
	 * Builds the statistics combo items: the default entry followed by each partition number as
	 * text, in the order of the command's partition list. For example, partitions 0, 1 and 3 give
	 * {default, "0", "1", "3"}.
	 */
	private  String[] getOutputPartitionList()
	{
		EList<LUWDatabasePartition> databasePartiionsList = loadCommand.getPartitions(); 
		// One extra slot holds the default entry, so an empty partition list still yields a
		// one-item array.
		String[] partitionNumberList = new String[databasePartiionsList.size()+1];
		partitionNumberList[0]=IAManager.LOAD_DEFAULT_COMBO_ENTRY;
		int i = 1;
		for(LUWDatabasePartition databasePartiion : databasePartiionsList)
		{
			// i starts at 1 so partition numbers follow the default entry; duplicate numbers would
			// appear twice.
			partitionNumberList[i++]= Integer.toString(databasePartiion.getNumber());
		}
		return partitionNumberList;
	}

	/**
	 * Writes each text field's trimmed value to its feature on every keystroke and, for the two
	 * required fields, re-evaluates the error marker straight away.
	 */
	public void modifyText(ModifyEvent evt) 
	{
		Control control = (Control) evt.widget;
		Text textBox = null;

		if (control instanceof Text)
		{
			textBox = (Text) control;
		}
		if (textBox != null)
		{
			// Programmatic setText in the browse handlers also arrives here, so typed and browsed
			// values follow the same path.
			if (textBox.equals(mapFileOutputTextBox))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MapFileOutput(),
					mapFileOutputTextBox.getText().trim());
				
				// Typing into an empty output field in ANALYZE mode hides the marker as soon as
				// the text is not blank.
				showHideMapFileOutputErrorDecorator();	
			}
			else if (textBox.equals(partFileLocationTextBox))
			{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_PartFileLocation(),
					partFileLocationTextBox.getText().trim());
				
				// The marker check reads this text box directly, so it reflects the edit just
				// made.
				showHidePartFileErrorDecorator();
				
			}
			else if (textBox.equals(mapFileInputTextBox))
			{
				// The input map has no required-field rule, so no decorator is touched.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
					loadCommand.getPartitionOptions(),
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_MapFileInput(),
					mapFileInputTextBox.getText().trim());
			}
		}
	}

	/**
	 * Returns a fixed notice string made of constant text.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " +
		"\u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

}
