/*
 * Builds the recovery form of a load-command editor and keeps it in step with the command model.
 * The form holds a savecount spinner, a recoverable-load check box, a no-copy/copy radio pair, and
 * a copy target combo whose three entries reveal directory, TSM or vendor library controls that
 * sit in the same spot. Widget events come in through widgetSelected, focusGained and focusLost,
 * which write recovery type, directories, library name, session counts and save count into
 * loadCommand through LUWGenericCommandModelHelper. update reads the model back to gate the
 * savecount spinner and the copy button. The fields canUseCopyYes, isDatabaseRecoverable and the
 * two decoration-visibility booleans are shared by every handler and helper, and the constructor
 * must set loadCommand and the recoverable flag before fillBody runs.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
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

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Represents the Recovery page for a Load UI.  It gathers the recovery type
 * recovery option to be applied to the Load Command.
 * 
 */
public class LUWLoadRecoveryPage  extends AbstractGUIElement implements SelectionListener, FocusListener{

	/**
	 * The command model that every handler writes into; assigned once by the constructor and read
	 * by update, the handlers and the path validators.
	 */
	private LUWLoadCommand loadCommand = null;
	
	// Default width of the components in the left.
	private int defaultWidth = 600;
	/**
	 * Room left for the check box or radio glyph; it is subtracted from widths so wrapped text
	 * fits inside the group, e.g. 600 - 14 - 20 = 566 pixels for the recoverable-load check box.
	 */
	private int spacingForCheckBoxAndRadioButton = 20;
	
	// Horizontal offset (percentage) of the copy option controls.
	private int copyOffsetPercentage = 35;
	
	// Recovery page components.
	private Spinner numberOfSessionTSMSpinner = null;
	/**
	 * When checked, the copy radios are enabled; when cleared, widgetSelected writes
	 * NONRECOVERABLE as the recovery type and disables every copy option.
	 */
	private Button recoverableLoadButton = null;
	private Group forwardRecoveryGroup = null;
	private Button noCopyButton = null;
	private Button copyButton = null;
	/**
	 * Its selection index is compared against the literals 0, 1 and 2 throughout this class, which
	 * must match the order of copyTargetValues: directory, TSM, vendor library.
	 */
	private Combo copyTargetCombo = null;
	private int textBoxWidth = 250;
	/**
	 * Item order matters: index 0 maps to COPY_TO_DIRECTORY, 1 to COPY_USE_TSM and 2 to
	 * COPY_USE_LIBRARY in widgetSelected, so reordering this array changes which recovery type is
	 * written.
	 */
	String[] copyTargetValues = {
			IAManager.LOAD_USE_DIRECTORY,
			IAManager.LOAD_USE_TSM,
			IAManager.LOAD_USE_VENDOR_LIBRARY
	};
	private Label directoryNameLabel = null;
	private Text directoryNameTextBox = null;
	/**
	 * Error marker shown at the left of the directory text box; its hover text is replaced by
	 * processDirectoryPaths with the specific problem.
	 */
	private ControlDecoration directoryNameTextBoxControlDecoration = null;
	/**
	 * Remembers whether the directory error should be shown, so the show/hide and enable/disable
	 * helpers can hide the marker with its controls and bring it back later without losing the
	 * error state.
	 */
	private boolean directoryNameTextBoxControlDecorationIsVisible = false;
	private Button directoryNameBrowseButton = null;
	private Label numberOfSessionTSMLabel = null;
	private Label vendorLibraryLabel = null;
	private Text vendorLibraryTextBox = null;
	/**
	 * Same role as the directory flag, for the vendor library box; set by validation in the browse
	 * handler and in focusLost.
	 */
	private boolean vendorLibraryTextBoxControlDecorationIsVisible = false;
	private ControlDecoration vendorLibraryTextBoxControlDecoration = null;
	private Button vendorLibraryBrowseButton = null;
	private Label numberOfSessionVendorLibraryButtonLabel = null;
	private Spinner numberOfSessionVendorLibrarySpinner = null;
	private Spinner saveCountSpinner = null;
	private Label copyTargetLabel = null;
	
	/**
	 * Kept so the browse handlers can open their dialogs on this form's shell.
	 */
	private Form form = null;

	
	/**
	 * Refresh the page.
	 */
	@Override
	public void update(EObject aModel, boolean elementWasDeleted) {
		// The superclass update runs first; the rest re-derives enablement from the current model
		// values.
		super.update(aModel, elementWasDeleted);
		
		// SAVECOUNT is incompatible with ANYORDER and CURSOR.
		if (loadCommand.getImportLoadCommanFeatures().getModifiersGeneric().containsKey(LUWLoadGenericModifierConstant.ANY_ORDER.getLiteral())
				|| loadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR)) {
			// Disabled when the generic modifiers contain ANY_ORDER or the file format is CURSOR,
			// matching the incompatibility listed in the savecount label tooltip.
			saveCountSpinner.setEnabled(false);
		} else {
			saveCountSpinner.setEnabled(true);	
		}
		
		// Copies the model's save count into the spinner only when they differ, so the spinner
		// follows changes made to the model elsewhere.
		if(saveCountSpinner.getSelection() != loadCommand.getSaveCount())
			saveCountSpinner.setSelection(loadCommand.getSaveCount());
		
		// Derives canUseCopyYes: with LOAD_ERRORS_ONLY or SETUP_AND_LOAD_ERRORS isolation plus
		// READ_ACCESS it is false; in every other case it equals isDatabaseRecoverable. Example:
		// recoverable database, LOAD_ERRORS_ONLY, READ_ACCESS gives false; the same with another
		// access type gives true.
		if (loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.LOAD_ERRORS_ONLY) 
				|| loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.SETUP_AND_LOAD_ERRORS))
			if (loadCommand.getAccessType().equals(LUWLoadAccessTypeEnum.READ_ACCESS))
				canUseCopyYes  = false;
			else
				canUseCopyYes = isDatabaseRecoverable;
		else
			canUseCopyYes = isDatabaseRecoverable;

		// The copy radio is enabled only while the no-copy radio is enabled (that is, while the
		// recoverable check box has enabled the copy options) and canUseCopyYes holds.
		copyButton.setEnabled(noCopyButton.isEnabled() && canUseCopyYes);
	}	
	
	// Fixed values
	private int recoveryOptionsIndent = 5;
	/**
	 * Both indents are percentages of the container width, used as the numerator of the left
	 * FormAttachment, so copy-yes controls sit further right than the radios.
	 */
	private int copyYesOptionsIndent = 10;

	// Flag that indicates whether the containing database is Recoverable
	private boolean isDatabaseRecoverable = false;
	
	// Color variables 
	private Color grey = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
	/**
	 * Restores the normal text color once the grey hint text in the directory box is replaced by
	 * real input.
	 */
	private Color systemForegroundColor = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
	
	/**
	 * Passed to the directory and file path validators in LUWAdminCommandUtilities.
	 */
	private AbstractCommandModelHelper commandModelHelper = null;
	/**
	 * Starts false, so during fillBody enableDisableCopyOptions leaves the copy radio disabled;
	 * update computes the real value later.
	 */
	private boolean canUseCopyYes = false;
	
	/**
	 * Creates the page given the parent composite, toolkit, and the Load Command.
	 * @param parent the parent <code>Composite</code>.
	 * @param toolkit the toolkit used to create the widgets.
	 * @param loadCommand the LUWLoadCommand of interest.
	 */
	public LUWLoadRecoveryPage(Composite parent, TabbedPropertySheetWidgetFactory toolkit, LUWLoadCommand loadCommand){
		// Must be assigned before fillBody, because the layout code and the initial enable logic
		// read the command and its derived flags.
		this.loadCommand = loadCommand;
		LUWLoadCommandAttributes loadCommandAttributes = (LUWLoadCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(loadCommand);
		// Read once here; fillBody uses it to pre-check the recoverable-load box, and update uses
		// it when computing canUseCopyYes.
		this.isDatabaseRecoverable = loadCommandAttributes.isDatabaseIsRecoverable();
		commandModelHelper      = ExpertAssistantUtilities.getAdminCommandModelHelper(loadCommand);
		// Called last, after every field it depends on has been set.
		fillBody(parent, toolkit);
	}

	/**
	 * Fill the body of the Recovery page.
	 * 
	 * @param parent the parent <code>Composite</code>.
	 * @param toolkit the toolkit used to create the widgets.
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory toolkit){
		// Every widget below is placed in this form's body with FormLayout attachments that refer
		// to earlier widgets, so creation order fixes the vertical stacking.
		form = toolkit.createForm(parent);
		Composite body = form.getBody();
		body.setLayout(new FormLayout());
		form.setText(IAManager.LOAD_RECOVERY_FORM_TITLE);
		toolkit.decorateFormHeading(form);

		// Create set of widgets to make description of this dialog.
		FormText formText = ExpertAssistantUIUtilities.createFormText(toolkit, body, IAManager.LOAD_RECOVERY_FORM_DETAILS, SWT.WRAP);
		// The description text is pinned 10 pixels from the top-left and given the default width,
		// and the widgets below hang from its bottom edge.
		FormData formTextData = new FormData();
		formTextData.top = new FormAttachment(0, 10);
		formTextData.left = new FormAttachment(0, 10);
		formTextData.width = defaultWidth;
		formText.setLayoutData(formTextData);

		// Create Savecount label
		Label label = toolkit.createLabel(body, IAManager.LOAD_SELECT_CONSISTENCY, SWT.WRAP);
		FormData labelData = new FormData();
		labelData.top = new FormAttachment (formText, 18, SWT.BOTTOM);
		labelData.left = new FormAttachment (0, 10);
		// 600 - 125 = 475 pixels, leaving room for the spinner attached 12 pixels to the label's
		// right.
		labelData.width = defaultWidth-125;
		label.setLayoutData (labelData);
		// Lists ANYORDER and CURSOR as incompatible with SAVECOUNT, the same pair update checks
		// before enabling the spinner.
		label.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, new String[]{"SAVECOUNT", "ANYORDER, CURSOR"}));
		
		saveCountSpinner = new Spinner(body, SWT.BORDER | SWT.WRAP);
		// Range 0 to 32767 in steps of 1, starting at 0; on selection the spinner text is parsed
		// and stored as the command's save count.
		saveCountSpinner.setMaximum(32767);
		saveCountSpinner.setMinimum(0);
		saveCountSpinner.setSelection(0);
		saveCountSpinner.setIncrement(1);
		FormData saveCountData = new FormData();
		// Attaching the spinner's bottom to the label's center lines the two up vertically.
		saveCountData.bottom = new FormAttachment(label, 0, SWT.CENTER);
		saveCountData.left = new FormAttachment(label, 12, SWT.RIGHT);
		saveCountSpinner.setLayoutData(saveCountData);
		saveCountSpinner.addSelectionListener(this);
		// Key used by SWTBot UI tests to find this widget; the same pattern repeats for the other
		// controls.
		saveCountSpinner.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.saveCountSpinner"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(label, saveCountSpinner);		
		
		// Holds the recoverable check box, the copy radios and all copy target controls, with its
		// own FormLayout.
		forwardRecoveryGroup = new Group(body,SWT.WRAP);
		FormData forwardRecoveryGroupData = new FormData();
		forwardRecoveryGroupData.top = new FormAttachment (label, 12, SWT.BOTTOM);
		forwardRecoveryGroupData.left = new FormAttachment (0, 10);
		forwardRecoveryGroupData.width = defaultWidth;
		forwardRecoveryGroup.setLayoutData (forwardRecoveryGroupData);
		forwardRecoveryGroup.setLayout(new FormLayout());
		forwardRecoveryGroup.setText(IAManager.LOAD_FORWARD_RECOVERY_GROUP_TITLE);

		FormText forwardRecoveryGroupDetailsLabel = ExpertAssistantUIUtilities.createFormText(toolkit, forwardRecoveryGroup, IAManager.LOAD_FORWARD_RECOVERY_GROUP_DETAILS, SWT.WRAP);
		FormData forwardRecoveryGroupDetailsLabelData = new FormData();
		forwardRecoveryGroupDetailsLabelData.top = new FormAttachment (0,7);
		forwardRecoveryGroupDetailsLabelData.left = new FormAttachment (0, 7);
		// The inner width is 600 - 14 - 20 = 566 pixels, allowing the 7-pixel margin on both sides
		// plus the glyph space.
		forwardRecoveryGroupDetailsLabelData.width = defaultWidth - 14 - spacingForCheckBoxAndRadioButton;
		forwardRecoveryGroupDetailsLabel.setLayoutData (forwardRecoveryGroupDetailsLabelData);
		
		recoverableLoadButton = toolkit.createButton(forwardRecoveryGroup, IAManager.LOAD_PERFORM_RECOVERABLE_LOAD, SWT.CHECK | SWT.WRAP);
		FormData recoverableLoadButtonData = new FormData();
		recoverableLoadButtonData.top = new FormAttachment (forwardRecoveryGroupDetailsLabel,12,SWT.BOTTOM);
		recoverableLoadButtonData.left = new FormAttachment (0, 7);
		recoverableLoadButtonData.width = defaultWidth - 14 - spacingForCheckBoxAndRadioButton;
		recoverableLoadButton.setLayoutData (recoverableLoadButtonData);
		recoverableLoadButton.addSelectionListener(this);
		recoverableLoadButton.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.recoverableLoadButton"); //$NON-NLS-1$
		
		// The two radios get their own parent composite because SWT radio buttons that share a
		// parent behave as one exclusive group, which keeps them apart from the other buttons in
		// the group.
		Composite buttonGroup = toolkit.createComposite(forwardRecoveryGroup);
		FormData buttonGroupData = new FormData();
		buttonGroupData.top = new FormAttachment (recoverableLoadButton,0,SWT.BOTTOM);
		buttonGroupData.left = new FormAttachment (0, 0);
		buttonGroupData.right = new FormAttachment(100,0);
		buttonGroup.setLayoutData(buttonGroupData);
		buttonGroup.setLayout(new FormLayout());
		
		noCopyButton = toolkit.createButton(buttonGroup, IAManager.LOAD_PERFORM_RECOVERABLE_LOAD_WITH_COPY_NO, SWT.RADIO | SWT.WRAP);
		FormData noCopyButtonData = new FormData();
		noCopyButtonData.top = new FormAttachment (0,12);
		noCopyButtonData.left = new FormAttachment (recoveryOptionsIndent, 7);
		// Width is 600 * 95 / 100 - 14 - 20 = 536 pixels with integer arithmetic, matching the 5
		// percent indent.
		noCopyButtonData.width = (defaultWidth*(100-recoveryOptionsIndent)/100) - 14 - spacingForCheckBoxAndRadioButton;
		noCopyButton.setLayoutData (noCopyButtonData);
		noCopyButton.addSelectionListener(this);
		// No copy starts selected, so the first recoverable selection writes COPY_NO unless the
		// user picks copy.
		noCopyButton.setSelection(true);
		noCopyButton.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.noCopyButton"); //$NON-NLS-1$
		
		copyButton = toolkit.createButton(buttonGroup, IAManager.LOAD_PERFORM_RECOVERABLE_LOAD_WITH_COPY, SWT.RADIO | SWT.WRAP);
		FormData copyButtonData = new FormData();
		copyButtonData.top = new FormAttachment (noCopyButton,6,SWT.BOTTOM);
		copyButtonData.left = new FormAttachment (recoveryOptionsIndent, 7);
		copyButtonData.width = (defaultWidth*(100-recoveryOptionsIndent)/100) - 14 - spacingForCheckBoxAndRadioButton;
		copyButton.setLayoutData (copyButtonData);
		copyButton.addSelectionListener(this);
		copyButton.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.copyButton"); //$NON-NLS-1$
		// The tooltip names COPY YES as incompatible with a non-recoverable database and with READ
		// ACCESS combined with either error-isolation mode, the same cases update uses to clear
		// canUseCopyYes.
		copyButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, new String[]{"COPY YES", new StringBuilder().append(IAManager.IMPORT_NON_RECOVERABLE_DATABASE).append(", READ ACCESS & SETUP_AND_LOAD_ERRS, READ ACCESS & LOAD_ERRS_ONLY").toString()}));
		
		copyTargetLabel = toolkit.createLabel(forwardRecoveryGroup, IAManager.LOAD_COPY_TARGET_LABEL, SWT.WRAP);
		FormData copyTargetLabelData = new FormData();
		// Copy target controls start 18 pixels under the radio composite, indented by
		// copyYesOptionsIndent percent.
		copyTargetLabelData.top = new FormAttachment (buttonGroup,18,SWT.BOTTOM);
		copyTargetLabelData.left = new FormAttachment (copyYesOptionsIndent, 7);
		copyTargetLabel.setLayoutData (copyTargetLabelData);
	
		copyTargetCombo = new Combo(forwardRecoveryGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		FormData copyTargetComboData = new FormData();
		// The combo's bottom is aligned to its label's bottom, and its left edge is at 35 percent
		// of the group width, the column shared by the text boxes and spinners.
		copyTargetComboData.bottom = new FormAttachment (copyTargetLabel,0,SWT.BOTTOM);
		copyTargetComboData.left = new FormAttachment (copyOffsetPercentage, 0);
		copyTargetCombo.setLayoutData (copyTargetComboData);
		copyTargetCombo.setItems(copyTargetValues);
		copyTargetCombo.addSelectionListener(this);
		// Index 0 (directory) is the initial target, which is why only the directory controls are
		// left visible after fillBody.
		copyTargetCombo.select(0);
		copyTargetCombo.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.copyTargetCombo"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(copyTargetLabel, copyTargetCombo);
		
		directoryNameLabel = toolkit.createLabel(forwardRecoveryGroup,IAManager.LOAD_DIRECTORY_LABEL);
		FormData directoryNameLabelData = new FormData();
		directoryNameLabelData.top = new FormAttachment (copyTargetCombo,12,SWT.BOTTOM);
		directoryNameLabelData.left = new FormAttachment (copyYesOptionsIndent, 7);
		directoryNameLabel.setLayoutData (directoryNameLabelData);
		
		// The directory, TSM and vendor library label rows all attach 12 pixels below the combo,
		// so they overlap; the show/hide helpers keep exactly one set visible.
		directoryNameTextBox = toolkit.createText(forwardRecoveryGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData directoryNameTextBoxData = new FormData();
		directoryNameTextBoxData.bottom = new FormAttachment (directoryNameLabel,0,SWT.BOTTOM);
		directoryNameTextBoxData.left = new FormAttachment (copyOffsetPercentage, 0);
		directoryNameTextBoxData.width = textBoxWidth;
		directoryNameTextBox.setLayoutData (directoryNameTextBoxData);
		directoryNameTextBox.addFocusListener(this);
		// Grey hint text stands in for an empty value: focusGained clears it, and
		// processDirectoryPaths puts it back when the box is left empty.
		directoryNameTextBox.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
		directoryNameTextBox.setForeground(grey);
		directoryNameTextBox.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.directoryNameTextBox"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(directoryNameLabel, directoryNameTextBox);
		
		// The flag is set true because the box starts with only the hint, so a directory is still
		// required.
		directoryNameTextBoxControlDecoration = new ControlDecoration(directoryNameTextBox, SWT.LEFT);
        Image image = IconManager.getImage(IconManager.ERROR);
        directoryNameTextBoxControlDecoration.setImage(image);
        directoryNameTextBoxControlDecoration.setDescriptionText(IAManager.LOAD_DIRECTORY_NAME_IS_REQUIRED);
        directoryNameTextBoxControlDecorationIsVisible = true;
		
		directoryNameBrowseButton = toolkit.createButton(forwardRecoveryGroup, IAManager.LOAD_RECOVERY_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData directoryNameBrowseButtonData = new FormData();
		directoryNameBrowseButtonData.bottom = new FormAttachment (directoryNameLabel,0,SWT.BOTTOM);
		directoryNameBrowseButtonData.left = new FormAttachment(directoryNameTextBox,6,SWT.RIGHT);
		directoryNameBrowseButton.setLayoutData(directoryNameBrowseButtonData);
		directoryNameBrowseButton.setToolTipText(IAManager.LOAD_RECOVERY_BROWSE_DIRECTORY_BUTTON_TOOLTIP);
		directoryNameBrowseButton.addSelectionListener(this);	
		directoryNameBrowseButton.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.directoryNameBrowseButton"); //$NON-NLS-1$

		// Copy options start disabled, and disabling the directory options also hides the error
		// marker until they are enabled.
		enableDisableCopyOptions(false);
		enableDisableCopyYesOptions(false);
		enableDisableDirectoryOptions(false);
		
		// Shares its row with the directory label, one level below the combo.
		numberOfSessionTSMLabel = toolkit.createLabel(forwardRecoveryGroup, IAManager.LOAD_RECOVERY_NUMBER_OF_SESSIONS_TO_USE_LABEL, SWT.WRAP);
		FormData numberOfSessionsTSMLabelData = new FormData();
		numberOfSessionsTSMLabelData.top = new FormAttachment (copyTargetCombo,12,SWT.BOTTOM);
		numberOfSessionsTSMLabelData.left = new FormAttachment (copyYesOptionsIndent, 7);
		numberOfSessionTSMLabel.setLayoutData (numberOfSessionsTSMLabelData);
		
		numberOfSessionTSMSpinner = new Spinner(forwardRecoveryGroup, SWT.BORDER | SWT.WRAP);
		// Sessions range from 1 to 999, starting at 1; the spinner text is stored as the TSM open
		// session count on selection.
		numberOfSessionTSMSpinner.setMaximum(999);
		numberOfSessionTSMSpinner.setMinimum(1);
		numberOfSessionTSMSpinner.setSelection(1);
		numberOfSessionTSMSpinner.setIncrement(1);
		FormData numberOfSessionTSMSpinnerData = new FormData();
		numberOfSessionTSMSpinnerData.bottom = new FormAttachment(numberOfSessionTSMLabel,0,SWT.CENTER);
		numberOfSessionTSMSpinnerData.left = new FormAttachment(copyOffsetPercentage, 0);
		numberOfSessionTSMSpinner.setLayoutData(numberOfSessionTSMSpinnerData);
		numberOfSessionTSMSpinner.addSelectionListener(this);
		numberOfSessionTSMSpinner.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.numberOfSessionTSMSpinner"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(numberOfSessionTSMLabel, numberOfSessionTSMSpinner);

		// Hidden at start because the combo starts on the directory target.
		showHideTSMOptions(false);
		
		// Placed in the same row as the directory and TSM controls.
		vendorLibraryLabel = toolkit.createLabel(forwardRecoveryGroup,IAManager.LOAD_SPECIFY_LIBRARY_LOCATION_LABEL);
		FormData vendorLibraryLabelData = new FormData();
		vendorLibraryLabelData.top = new FormAttachment (copyTargetCombo,12,SWT.BOTTOM);
		vendorLibraryLabelData.left = new FormAttachment (copyYesOptionsIndent, 7);
		vendorLibraryLabel.setLayoutData (vendorLibraryLabelData);
		
		vendorLibraryTextBox = toolkit.createText(forwardRecoveryGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData vendorLibraryTextBoxData = new FormData();
		vendorLibraryTextBoxData.bottom = new FormAttachment (vendorLibraryLabel,0,SWT.BOTTOM);
		vendorLibraryTextBoxData.left = new FormAttachment (copyOffsetPercentage, 0);
		vendorLibraryTextBoxData.width = textBoxWidth;
		vendorLibraryTextBox.setLayoutData (vendorLibraryTextBoxData);
		vendorLibraryTextBox.addFocusListener(this);
		vendorLibraryTextBox.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.vendorLibraryTextBox"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(vendorLibraryLabel, vendorLibraryTextBox);

		// Reuses the same error image, with its own flag starting true because no library is named
		// yet.
		vendorLibraryTextBoxControlDecoration = new ControlDecoration(vendorLibraryTextBox, SWT.LEFT);
       	vendorLibraryTextBoxControlDecoration.setImage(image);
       	vendorLibraryTextBoxControlDecoration.setDescriptionText(IAManager.LOAD_LIBRARY_NAME_REQUIRED_ERROR_DECORATOR_TOOLTIP);
        vendorLibraryTextBoxControlDecorationIsVisible = true;
		
		vendorLibraryBrowseButton = toolkit.createButton(forwardRecoveryGroup, IAManager.LOAD_RECOVERY_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData vendorLibraryBrowseButtonData = new FormData();
		vendorLibraryBrowseButtonData.bottom = new FormAttachment (vendorLibraryLabel,0,SWT.BOTTOM);
		vendorLibraryBrowseButtonData.left = new FormAttachment(vendorLibraryTextBox,6,SWT.RIGHT);
		vendorLibraryBrowseButton.setLayoutData(vendorLibraryBrowseButtonData);
		vendorLibraryBrowseButton.setToolTipText(IAManager.LOAD_RECOVERY_BROWSE_FILE_BUTTON_TOOLTIP);
		vendorLibraryBrowseButton.addSelectionListener(this);
		vendorLibraryBrowseButton.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.vendorLibraryBrowseButton"); //$NON-NLS-1$
		
		numberOfSessionVendorLibraryButtonLabel = toolkit.createLabel(forwardRecoveryGroup, 
				IAManager.LOAD_RECOVERY_NUMBER_OF_SESSIONS_TO_USE_LABEL, SWT.WRAP);
		FormData numberOfSessionsVendorLibraryButtonLabelData = new FormData();
		// The session row sits below the browse button and its bottom is held 7 pixels above the
		// group's bottom, which sets the group's height.
		numberOfSessionsVendorLibraryButtonLabelData.top = new FormAttachment (vendorLibraryBrowseButton,12,SWT.BOTTOM);
		numberOfSessionsVendorLibraryButtonLabelData.left = new FormAttachment (copyYesOptionsIndent, 7);
		numberOfSessionsVendorLibraryButtonLabelData.bottom = new FormAttachment (100, -7);
		numberOfSessionVendorLibraryButtonLabel.setLayoutData (numberOfSessionsVendorLibraryButtonLabelData);
		
		numberOfSessionVendorLibrarySpinner = new Spinner(forwardRecoveryGroup, SWT.BORDER | SWT.WRAP);
		// Same 1 to 999 range as the TSM sessions spinner; it is stored as the library open
		// session count.
		numberOfSessionVendorLibrarySpinner.setMaximum(999);
		numberOfSessionVendorLibrarySpinner.setMinimum(1);
		numberOfSessionVendorLibrarySpinner.setSelection(1);
		numberOfSessionVendorLibrarySpinner.setIncrement(1);
		FormData numberOfSessionVendorLibrarySpinnerData = new FormData();
		numberOfSessionVendorLibrarySpinnerData.bottom = new FormAttachment(numberOfSessionVendorLibraryButtonLabel,0,SWT.CENTER);
		numberOfSessionVendorLibrarySpinnerData.left = new FormAttachment(copyOffsetPercentage, 0);
		numberOfSessionVendorLibrarySpinner.setLayoutData(numberOfSessionVendorLibrarySpinnerData);
		numberOfSessionVendorLibrarySpinner.addSelectionListener(this);
		numberOfSessionVendorLibrarySpinner.setData("org.eclipse.swtbot.widget.key",  //$NON-NLS-1$
				"LUWLoadRecoveryPage.numberOfSessionVendorLibrarySpinner"); //$NON-NLS-1$
		AccessibilityUtils.associateLabelAndText(numberOfSessionVendorLibraryButtonLabel, numberOfSessionVendorLibrarySpinner);

		// Hidden at start, because the combo starts on the directory target.
		showHideVendorLibraryOptions(false);
		
		// Lets the toolkit apply its look to the group and body after all children exist.
		toolkit.adapt(forwardRecoveryGroup);
		toolkit.adapt(body);
		
		// For a recoverable database the check box is pre-checked and the no-copy radio enabled;
		// the copy radio stays disabled here because canUseCopyYes is still false.
		if(isDatabaseRecoverable){
			recoverableLoadButton.setSelection(true);
			enableDisableCopyOptions(true);
		}
	}
	
	/**
	 * Default selection (such as Enter) needs no action on this page.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) { }

	/**
	 * Called whenever a selection event is triggered from a widget on this page.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// Only controls register this page as a listener, so the cast holds; the type tests below
		// route the event to the button, spinner or combo branch.
		Control selectionObject= (Control)e.widget;
		
		Button buttonSelected = null;
		Spinner spinnerSelected = null;
		Combo comboSelected = null;

		if(selectionObject instanceof Button)
			buttonSelected = (Button)selectionObject;
		else if(selectionObject instanceof Spinner)
			spinnerSelected = (Spinner)selectionObject;
		else if(selectionObject instanceof Combo)
			comboSelected = (Combo)selectionObject;
		
		if(buttonSelected != null){
			
			// Checking restores the copy state: if copy is already selected, the controls for the
			// current target are re-enabled and the matching recovery type is written; otherwise
			// COPY_NO is written.
			if(buttonSelected.equals(recoverableLoadButton)){
				if (recoverableLoadButton.getSelection()){
					enableDisableCopyOptions(true);			
					if(copyButton.getSelection()){
						enableDisableCopyYesOptions(true);	
						// These three index tests use separate ifs; the combo has one selection,
						// so at most one of them matches.
						if(copyTargetCombo.getSelectionIndex() == 0){ //Use directory
							enableDisableDirectoryOptions(true);
							LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
									LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY);
						}
						if(copyTargetCombo.getSelectionIndex() == 1){ //Use TSM
							enableDisableTSMOptions(true);
							LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
									LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_TSM);
						}	
						if(copyTargetCombo.getSelectionIndex() == 2){ //Use Library
							enableDisableVendorLibraryOptions(true);
							LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
									LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY);
						}			
					}else{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
									LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_NO);
					}
				}else{
					// Unchecking writes NONRECOVERABLE and disables the radios, the combo and the
					// current target's controls, but leaves the radio selection as it was, so
					// re-checking can restore it.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.NONRECOVERABLE);
					enableDisableCopyOptions(false);		
					enableDisableCopyYesOptions(false);
					if(copyTargetCombo.getSelectionIndex() == 0){ //Use directory
						enableDisableDirectoryOptions(false);
					}
					if(copyTargetCombo.getSelectionIndex() == 1){ //Use TSM
						enableDisableTSMOptions(false);
					}	
					if(copyTargetCombo.getSelectionIndex() == 2){ //Use Library
						enableDisableVendorLibraryOptions(false);
					}			
				}
			}
			// Selecting no copy disables the combo and the current target's controls and writes
			// COPY_NO; the getSelection test skips the event SWT sends to the radio that was
			// deselected.
			if(buttonSelected.equals(noCopyButton)){
				if (noCopyButton.getSelection()){
					enableDisableCopyYesOptions(false);
					if(copyTargetCombo.getSelectionIndex() == 0){ //Use directory
						enableDisableDirectoryOptions(false);
					}
					if(copyTargetCombo.getSelectionIndex() == 1){ //Use TSM
						enableDisableTSMOptions(false);
					}	
					if(copyTargetCombo.getSelectionIndex() == 2){ //Use Library
						enableDisableVendorLibraryOptions(false);
					}				
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_NO);
				}
			}
			// The else-if chain that continues from here means the browse buttons are tested only
			// when the event did not come from the copy radio.
			if(buttonSelected.equals(copyButton)){
				if (copyButton.getSelection()){
					// Selecting copy enables the combo and the current target's controls, then
					// writes the recovery type that matches the combo index.
					enableDisableCopyYesOptions(true);
					if(copyTargetCombo.getSelectionIndex() == 0){ //Use directory
						enableDisableDirectoryOptions(true);
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY);
					}
					if(copyTargetCombo.getSelectionIndex() == 1){ //Use TSM
						enableDisableTSMOptions(true);
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_TSM);
					}
					if(copyTargetCombo.getSelectionIndex() == 2){ //Use Library
						enableDisableVendorLibraryOptions(true);
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY);
					}
				}
			}else if(buttonSelected.equals(directoryNameBrowseButton)){
			
				// The directory picker is given null as its first argument; a null result means no
				// path was chosen, and the text is left unchanged.
				String newDirectoryPath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(null, form.getShell(), loadCommand);
				
				if(newDirectoryPath != null){
					if(!directoryNameTextBox.getText().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA))
						newDirectoryPath = new StringBuilder().append(directoryNameTextBox.getText()).append(", ").append(newDirectoryPath).toString(); //$NON-NLS-1$
					directoryNameTextBox.setText(newDirectoryPath);
					directoryNameTextBox.setForeground(systemForegroundColor);
					// Re-validates the whole list and rewrites the model directories; without this
					// call a browsed path would not reach the model.
					processDirectoryPaths();
				}
			}else if(buttonSelected.equals(vendorLibraryBrowseButton)){
				
				// The picker starts from the current text; the chosen file replaces the text
				// rather than being appended.
				String newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(vendorLibraryTextBox.getText(), form.getShell(), loadCommand);
				
				if(newFilePath != null){
					vendorLibraryTextBox.setText(newFilePath);
					// On success the library name is stored and the error flag cleared; on failure
					// the name is set to "" and the flag raised.
					if(validatePath(newFilePath, vendorLibraryTextBoxControlDecoration, true)){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_LibraryName(), newFilePath);
						vendorLibraryTextBoxControlDecorationIsVisible = false;
					}else{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_LibraryName(), "");
						vendorLibraryTextBoxControlDecorationIsVisible = true;
					}
				}
			}		
		}
		
		if(spinnerSelected != null){
		
			// The spinner text is parsed with Integer.valueOf and written as the command-level
			// save count rather than into the recovery details.
			if(spinnerSelected.equals(saveCountSpinner))
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand,
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SaveCount(), Integer.valueOf(saveCountSpinner.getText()));			
			
			// Stored in the recovery details as the TSM open session count.
			if(spinnerSelected.equals(numberOfSessionTSMSpinner))
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_OpenSessionsForTSM(), Integer.valueOf(numberOfSessionTSMSpinner.getText()));
			
			// Stored as the library open session count, kept apart from the TSM count even though
			// both spinners share the same range.
			if(spinnerSelected.equals(numberOfSessionVendorLibrarySpinner))
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_OpenSessionsForLibrary(), Integer.valueOf(numberOfSessionVendorLibrarySpinner.getText()));
		}
		
		if(comboSelected != null){
			if(comboSelected.equals(copyTargetCombo)){
				
				// Changing the target shows only that target's controls and writes its recovery
				// type; visibility changes here do not change enabled state, which the radio
				// handlers manage.
				if(copyTargetCombo.getSelectionIndex() == 0){ //Use directory
					showHideDirectoryOptions(true);
					showHideTSMOptions(false);
					showHideVendorLibraryOptions(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY);
				}
				// TSM has no path box, so only the sessions row is shown and no decoration is
				// involved.
				if(copyTargetCombo.getSelectionIndex() == 1){ //Use TSM
					showHideDirectoryOptions(false);
					showHideTSMOptions(true);
					showHideVendorLibraryOptions(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_TSM);
				}	
				// The vendor library rows become visible, and their error marker reappears only if
				// the library flag is still set.
				if(copyTargetCombo.getSelectionIndex() == 2){ //Use Library
					showHideDirectoryOptions(false);
					showHideTSMOptions(false);
					showHideVendorLibraryOptions(true);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType(), LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY);
				}				
			}
		}
	}
	
	/**
	 * Update the Load command with the valid directory paths.
	 */
	protected void processDirectoryPaths(){
		// Always called from the focuslost event or after a file/folder is added to the textbox
		
		// Remove any existing values.
		LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(loadCommand.getRecoveryDetails(), 
				LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_Directories(), loadCommand.getRecoveryDetails().getDirectories());
		
		// Process the directory path text box.
		String textString = directoryNameTextBox.getText().trim();
		// The model's directory list was emptied just above, so each call rebuilds it from the
		// current text; a BasicEList is used because it is passed to the multiplicity helper.
		List<String> validPaths = new BasicEList<String>();
		// The default message covers the empty-text case and is replaced when invalid paths are
		// found.
		String message = IAManager.LOAD_RECOVERY_DIRECTORY_IS_REQUIRED_ERROR_DECORATOR_TOOLTIP;
		// Cleared first, then raised by invalid paths or by empty text below.
		directoryNameTextBoxControlDecorationIsVisible = false;
		if(!textString.isEmpty()){
			// Splits the text on commas into separate paths for validation.
			List<String> inputPaths = LUWAdminCommandUtilities.getListFromCommaSeperatedString(textString);
			List<String> invalidPaths = new ArrayList<String>();
			// Each path is checked on its own; e.g. "/a, /bad" gives validPaths [/a] and
			// invalidPaths [/bad], so /a reaches the model while the marker reports /bad.
			for(String currentPath : inputPaths){
				if(LUWAdminCommandUtilities.validateDirectoryPath(currentPath, loadCommand, commandModelHelper))
					validPaths.add(currentPath);
				else
					invalidPaths.add(currentPath);
			}
			if(invalidPaths.size() > 0){
				// The message is the invalid-path tooltip followed by each bad path after a space,
				// e.g. the tooltip text then " /bad".
				StringBuffer errorMessage = new StringBuffer(IAManager.LOAD_RECOVERY_DIRECTORIES_HAVE_INVALID_PATH_ERROR_DECORATOR_TOOLTIP);
				for(String invalidPath : invalidPaths)
					errorMessage.append(" ").append(invalidPath);
				directoryNameTextBoxControlDecorationIsVisible = true;
		        message = errorMessage.toString();
			}
			// Only valid paths are added; if none pass, the model's directory list stays empty.
			if(validPaths.size() > 0){
				LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(loadCommand.getRecoveryDetails(), 
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_Directories(), validPaths);				
			}
		}else{//If the text is empty reset the text.
			// Empty input brings back the grey hint and raises the error, since a directory is
			// then missing.
			directoryNameTextBox.setForeground(grey);
			directoryNameTextBox.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
			directoryNameTextBoxControlDecorationIsVisible = true;
		}
		
		// The marker, its hover text and its description all use the same message, so the tooltip
		// shows the most recent reason.
		if (directoryNameTextBoxControlDecorationIsVisible){
			directoryNameTextBoxControlDecoration.show();
			directoryNameTextBoxControlDecoration.showHoverText(message);
			directoryNameTextBoxControlDecoration.setDescriptionText(message);
		}else{
			directoryNameTextBoxControlDecoration.hide();
		}
	}
	
	/**
	 * Return true if the path provided is not empty and, when it contains a
	 * path separator, refers to an existing file.
	 * 
	 * @param path the path to validate.
	 * @param pathDecorator the decoration that shows the validation error.
	 * @param mustBeFile whether the path should denote a file.
	 * 
	 * @return true if the path provided is valid.
	 */
	private boolean validatePath(String path, ControlDecoration pathDecorator, boolean mustBeFile){
		// Starts valid: a non-empty name without a slash or backslash skips the file-system check,
		// so "libx.so" passes while "/opt/libx.so" is checked for existence.
		boolean isValid = true;
		String message = IAManager.LOAD_LIBRARY_FILE_NAME_REQUIRED_ERROR_DECORATOR_TOOLTIP;
		// Blank or whitespace-only input fails with the file-name-required message.
		if(path.trim().isEmpty())
			isValid = false;
		else if((path.contains("\\") || path.contains("/"))){
			try{
				// Only paths containing a separator are checked against the file system, and a
				// failed check swaps in the does-not-exist message.
				if(!LUWAdminCommandUtilities.validateFilePath(path, loadCommand, commandModelHelper)){
					isValid = false;
					message = IAManager.LOAD_LIBRARY_FILE_DOES_NOT_EXIST_ERROR_DECORATOR_TOOLTIP;
				}
			}catch(Exception exc){
				// The error is logged and isValid stays true, so a failed lookup does not by
				// itself show the marker.
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + exc.getMessage(), exc);
			}
		}
		
		// The decoration is updated before returning, so callers only need to record the flag and
		// update the model.
		if(!isValid){
			pathDecorator.show();
			pathDecorator.setDescriptionText(message);
			pathDecorator.showHoverText(message);
			return false;
		}else{
			pathDecorator.hide();
			return true;
		}			
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Only the directory box carries hint text; when it gains focus while showing the hint,
		// the hint is cleared and normal color restored so typing starts empty.
		Control selectedObject = (Control)e.widget;
		Text selectedTextBox = null;
		if(selectedObject instanceof Text)
			selectedTextBox = (Text)selectedObject;

		if (selectedTextBox != null){
			if(selectedTextBox == directoryNameTextBox){
				if (selectedTextBox.getText().trim().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)){
					selectedTextBox.setForeground(systemForegroundColor);
					selectedTextBox.setText(""); //$NON-NLS-1$
				}
			}
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Only the directory and vendor library text boxes register this focus listener here.
		Control selectedObject= (Control)e.widget;
		
		Text textBox = null;
		
		if(selectedObject instanceof Text)
			textBox = (Text)selectedObject;

		if(textBox.equals(directoryNameTextBox)){ ///USE directory
			// Leaving the directory box re-validates the comma list and rebuilds the model
			// directories.
			processDirectoryPaths();
		}
		if(textBox.equals(vendorLibraryTextBox)){//use vendorLibrary
			// The trimmed text is what gets validated and stored, so surrounding spaces never
			// reach the model.
			String newFilePath = vendorLibraryTextBox.getText().trim();
			// Success stores the name and clears the flag; failure stores "" so the model holds no
			// rejected name.
			if(validatePath(newFilePath, vendorLibraryTextBoxControlDecoration, true)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_LibraryName(), newFilePath);
				vendorLibraryTextBoxControlDecorationIsVisible = false;			
			}else{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getRecoveryDetails(), 
						LUWLoadCommandPackage.eINSTANCE.getLUWLoadRecoveryDetails_LibraryName(), "");
				vendorLibraryTextBoxControlDecorationIsVisible = true;
			}
		}
	}
	
	/**
	 * Enable or disable the Copy Options.
	 * 
	 * @param shouldEnable if true, enable, else disable.
	 */
	private void enableDisableCopyOptions(boolean shouldEnable){
		// The copy radio also depends on canUseCopyYes, so enabling the copy options can still
		// leave it disabled.
		noCopyButton.setEnabled(shouldEnable);
		copyButton.setEnabled(shouldEnable && canUseCopyYes);
	}
	
	/**
	 * Enable or disable the Copy Yes Options.
	 * 
	 * @param shouldEnable if true, enable, else disable.
	 */
	private void enableDisableCopyYesOptions(boolean shouldEnable){
		// Only the combo is toggled; the target-specific controls have their own helpers.
		copyTargetCombo.setEnabled(shouldEnable);
	}
	
	/**
	 * Show or hide the Directory options.
	 * 
	 * @param shouldBeVisible if true, visible, if false, not visible.
	 */
	private void showHideDirectoryOptions(boolean shouldBeVisible){
		// The marker is shown only when both the controls are visible and the flag is set, so
		// hiding the controls never clears the stored error state.
		directoryNameLabel.setVisible(shouldBeVisible);
		directoryNameTextBox.setVisible(shouldBeVisible);
		directoryNameBrowseButton.setVisible(shouldBeVisible);
		if(shouldBeVisible && directoryNameTextBoxControlDecorationIsVisible)
			directoryNameTextBoxControlDecoration.show();
		else
			directoryNameTextBoxControlDecoration.hide();
	}
	
	/**
	 * Show or hide the TSM options.
	 * 
	 * @param shouldBeVisible if true, visible, if false, not visible.
	 */
	private void showHideTSMOptions(boolean shouldBeVisible){
		// TSM has no decoration, so only the label and spinner change.
		numberOfSessionTSMLabel.setVisible(shouldBeVisible);
		numberOfSessionTSMSpinner.setVisible(shouldBeVisible);
	}
	
	/**
	 * Show or hide the Vendor Library options.
	 * 
	 * @param shouldBeVisible if true, visible, if false, not visible.
	 */
	private void showHideVendorLibraryOptions(boolean shouldBeVisible){
		// Toggles every vendor library control, with the marker following the same
		// visibility-and-flag rule as the directory box.
		vendorLibraryLabel.setVisible(shouldBeVisible);
		vendorLibraryTextBox.setVisible(shouldBeVisible);
		vendorLibraryBrowseButton.setVisible(shouldBeVisible);
		if(shouldBeVisible && vendorLibraryTextBoxControlDecorationIsVisible)
			vendorLibraryTextBoxControlDecoration.show();
		else
			vendorLibraryTextBoxControlDecoration.hide();
		
		numberOfSessionVendorLibraryButtonLabel.setVisible(shouldBeVisible);
		numberOfSessionVendorLibrarySpinner.setVisible(shouldBeVisible);
	}
	
	/**
	 * Enable or disable the Directory options.
	 * 
	 * @param shouldEnable if true, enable, else disable.
	 */
	private void enableDisableDirectoryOptions(boolean shouldEnable){
		// Disabling hides the marker even when the flag is set; enabling brings it back only while
		// the error stands.
		directoryNameTextBox.setEnabled(shouldEnable);
		directoryNameBrowseButton.setEnabled(shouldEnable);
		if(shouldEnable && directoryNameTextBoxControlDecorationIsVisible)
			directoryNameTextBoxControlDecoration.show();
		else
			directoryNameTextBoxControlDecoration.hide();
	}
	
	/**
	 * Enable or disable the TSM options.
	 * 
	 * @param shouldEnable if true, enable, else disable.
	 */
	private void enableDisableTSMOptions(boolean shouldEnable){
		// Only the spinner is toggled; its label stays enabled.
		numberOfSessionTSMSpinner.setEnabled(shouldEnable);
	}
	
	/**
	 * Enable or disable the Vendor Library options.
	 * 
	 * @param shouldEnable if true, enable, else disable.
	 */
	private void enableDisableVendorLibraryOptions(boolean shouldEnable){
		// The library session spinner is toggled together with the text box and browse button.
		vendorLibraryTextBox.setEnabled(shouldEnable);
		vendorLibraryBrowseButton.setEnabled(shouldEnable);
		if(shouldEnable && vendorLibraryTextBoxControlDecorationIsVisible)
			vendorLibraryTextBoxControlDecoration.show();
		else
			vendorLibraryTextBoxControlDecoration.hide();
		
		numberOfSessionVendorLibrarySpinner.setEnabled(shouldEnable);
	}

	/**
	 * Returns a constant notice string; nothing in the page logic calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";
	}
}
