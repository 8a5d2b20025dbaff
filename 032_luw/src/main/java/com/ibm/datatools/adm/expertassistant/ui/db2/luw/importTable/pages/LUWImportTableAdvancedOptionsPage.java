/*
 * Builds an SWT form page of advanced import options and keeps an LUWImportCommand model in step
 * with it. The constructor stores the command and lays out a details text above three stacked
 * groups: commit options, access type and other options. Each button and spinner registers this
 * object as its selection listener. widgetSelected writes the user's choice either through
 * LUWGenericCommandModelHelper feature setters or by putting and removing keys in the generic
 * modifiers map. update runs the other way: it reads the import mode and modifiers and disables
 * write access or the compound option when they conflict.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Advanced options page of the import table expert assistant
 *
 */
public class LUWImportTableAdvancedOptionsPage extends AbstractGUIElement implements SelectionListener {
	
	
	//Import table model
	private LUWImportCommand importCommand =  null;
	
	//Assists with fill in body widgets
	private TabbedPropertySheetWidgetFactory formToolkit = null;
	/**
	 * Body of the form that holds the details text and the three groups; fillBody sets it and
	 * gives it a FormLayout, so every child needs FormData.
	 */
	private Composite formBody = null;
	
	/**
	 * Top widget on the body; the commit options group is attached below it, so it must exist
	 * before setupCommitOptionsGroup runs.
	 */
	private FormText details = null;
	/**
	 * Width in pixels given to the details text and to each of the three groups, so they line up
	 * in one 600-pixel column.
	 */
	private int defaultWidth = 600;
	/**
	 * Percentage of a group's width where a row's label ends and its spinner begins; with a
	 * 600-pixel group the label stops at 300 and the spinner starts at 306.
	 */
	private int numeratorPercentage = 50;
	/**
	 * Fixed width in pixels for every spinner.
	 */
	private int widgetWidth = 80;
	
	//Commit options group widgets
	private Button commitCountAutomaticButton = null;
	/**
	 * Radio button whose selection enables the commit count spinner and writes a NUMBER commit
	 * type plus the spinner's count.
	 */
	private Button commitCountNumericButton = null;
	/**
	 * Radio button selected when the page is built; choosing it writes the NONE commit count type.
	 */
	private Button defaultCommitOptionButton = null;
	/**
	 * Kept as a field because the access type group is attached below it.
	 */
	private Group commitOptionsGroup = null;
	
	/**
	 * Commit count spinner, range 0 to 32767, starting at 1; it stays disabled until the numeric
	 * radio button is selected.
	 */
	private Spinner commitCountNumericSpinner =  null;
	
	//Other options group widgets
	private Button skipCountButton = null;
	/**
	 * Spinner for the skip count; only editable while its check box is on, so its events reach the
	 * model only in that state.
	 */
	private Spinner skipCountSpinner =  null;
	
	/**
	 * Check box that adds or removes the COMPOUND generic modifier; update can clear and disable
	 * it when the import mode or other modifiers conflict.
	 */
	private Button compoundSizeButton = null;
	private Spinner compoundSizeSpinner =  null;
	
	/**
	 * Row count check box; its value goes to the shared import and load features object, not to
	 * the import command itself.
	 */
	private Button rowCountButton = null;
	private Spinner rowCountSpinner =  null;
	
	/**
	 * Warning count check box; like the row count, it writes to the shared import and load
	 * features object.
	 */
	private Button warningCountButton = null;
	private Spinner warningCountSpinner =  null;
	
	/**
	 * Check box whose state is stored only as whether the NO_ROW_WARNINGS key is present in the
	 * modifiers map.
	 */
	private Button noRowWarningButton = null;
	
	/**
	 * Check box mapped to the boolean no-timeout feature of the import command.
	 */
	private Button noTimeOutButton = null;
	
	/**
	 * Pixel offset added to the 7-pixel margin so each label starts at 27 pixels, to the right of
	 * its text-less button.
	 */
	private int spacingForCheckBoxAndRadioButton = 20;
	
	//Access type group widgets
	private Button writeAccessButton = null;
	/**
	 * Radio button that update selects in place of write access when the import mode rules write
	 * access out.
	 */
	private Button readAccessButton = null;
	private Button defaultAccessOptionButton = null;
	/**
	 * Kept as a field because the other options group is attached below it and update's targets
	 * live in it.
	 */
	private Group accessTypeGroup = null;

	/* (non-Javadoc)
	 * Updates the enablement of the widgets according to the import mode and the generic modifiers
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.emf.ecore.EObject, boolean)
	 */
	@Override
	public void update(EObject eObject, boolean readOnly) {
		// The superclass update runs first, before this page reads the import mode and modifiers
		// from the command.
		super.update(eObject, readOnly);
		
		// Only the import mode is compared here; each flag is true for exactly one
		// LUWImportModeEnum value.
		boolean isReplaceAll = importCommand.getImportMode() == LUWImportModeEnum.REPLACE;
		boolean isReplaceCreate = importCommand.getImportMode() == LUWImportModeEnum.REPLACE_CREATE;
		boolean isCreateAll = importCommand.getImportMode() == LUWImportModeEnum.CREATE;
		boolean isInsertUpdate = importCommand.getImportMode() == LUWImportModeEnum.INSERT_UPDATE;
		
		// Write access is disabled for the REPLACE, CREATE and REPLACE_CREATE modes, matching the
		// tooltip on the write access label; for example, mode CREATE with write selected leaves
		// write disabled and read selected.
		if(isReplaceCreate || isCreateAll || isReplaceAll){
		    writeAccessButton.setEnabled(false);
		    // The selection moves to read access only when write was the selected radio button, so
		    // a default or read choice is left as it is. Programmatic setSelection sends no
		    // selection event, so widgetSelected does not run for this change.
		    if(writeAccessButton.getSelection()){
		        readAccessButton.setSelection(true);
		        writeAccessButton.setSelection(false);
		    }
		}
		else{
		    // For any other import mode, write access can be chosen again; its previous selection
		    // is not restored.
		    writeAccessButton.setEnabled(true);
		}
		
		// This is the command's live modifiers map, so the remove below changes the model
		// directly, not a copy held by the page.
		EMap<String, String> modifiers = importCommand.getImportLoadCommanFeatures().getModifiersGeneric();
		//Must use modifiers map to check if any of the modifiers that make compound incompatible exist (including USES DEFAULTS)
		if(isInsertUpdate || modifiers.containsKey(LUWImportLoadGenericModifierConstant.IDENTITY_MISSING.getLiteral()) || modifiers.containsKey(LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE.getLiteral()) ||
                modifiers.containsKey(LUWImportLoadGenericModifierConstant.GENERATED_MISSING.getLiteral()) || modifiers.containsKey(LUWImportLoadGenericModifierConstant.GENERATED_IGNORE.getLiteral()) ||
                modifiers.containsKey(LUWImportLoadGenericModifierConstant.USE_DEFAULTS.getLiteral())){
            // With INSERT_UPDATE or any of the five listed modifiers present, the compound check
            // box is cleared, the COMPOUND key is dropped from the model and both widgets are
            // disabled; for example, compound checked at 5 under INSERT_UPDATE ends unchecked,
            // with no COMPOUND key.
            compoundSizeButton.setSelection(false);
            // The key is removed even if it was never present; the check box state alone does not
            // clear it from the model.
            modifiers.remove(LUWImportGenericModifierConstant.COMPOUND.getLiteral());
            compoundSizeButton.setEnabled(false);
            compoundSizeSpinner.setEnabled(false);
        }else{
        	// Once the conflict is gone the check box is usable again, but it stays unchecked if
        	// the branch above cleared it.
        	compoundSizeButton.setEnabled(true);
            // The spinner follows the check box, so after a forced clear it stays disabled until
            // the user checks compound again.
            compoundSizeSpinner.setEnabled(compoundSizeButton.getSelection());
        }   
	}
	
	/**
	 * Constructor for LUWImportTableAdvancedOptionsPage
	 * 
	 * @param parent
	 * @param factory
	 * @param importCommand
	 */
	public LUWImportTableAdvancedOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWImportCommand importCommand){
		// The command is stored before the widgets are built; update and every selection event
		// later read this same reference.
		this.importCommand = importCommand;
		fillBody(parent, factory);
	}
	
	/**
	 * Build body of advanced options page
	 * 
	 * @param parent
	 * @param factory
	 */
	private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory){
		//Assists with fill in body widgets
		this.formToolkit = factory;
		// The form is created in the supplied parent through the toolkit, and its body becomes the
		// container for all page widgets.
		Form form = formToolkit.createForm(parent);
		formBody = form.getBody();
		// FormLayout lets each child be placed by attachments to the body edges or to sibling
		// widgets.
		formBody.setLayout(new FormLayout());
		form.setText(IAManager.IMPORT_ADVANCED_TAB_FORM_HEADER);
		// Styling of the form header is left to the toolkit.
		formToolkit.decorateFormHeading(form);

		//Set up details
		details = ExpertAssistantUIUtilities.createFormText(formToolkit, formBody, IAManager.IMPORT_ADVANCED_TAB_DETAILS_LABEL, SWT.WRAP);
		// The details text is anchored 10 pixels from the top and left of the body and sized to
		// the shared column width.
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 10);
		formData.width = this.defaultWidth;
		details.setLayoutData(formData);
		
		// The order matters: each group attaches below the one built before it, ending in the
		// chain details, commit options, access type, other options.
		setupCommitOptionsGroup();
		setupAccessTypeGroup();
		setupOtherOptionsGroup();
		
		// Adapting the body after all children exist applies the toolkit's look to the page.
		formToolkit.adapt(this.formBody);
	}
	
	/**
	 * Sets up commit options group
	 */
	private void setupCommitOptionsGroup(){
		//Canvases whole area
		this.commitOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
		// The group has its own FormLayout, so its children are placed relative to the group, not
		// to the body.
		this.commitOptionsGroup.setLayout(new FormLayout());
		this.commitOptionsGroup.setText(IAManager.IMPORT_COMMIT_OPTIONS_GROUP_HEADER);
		FormData commitGroupFormData = new FormData();
		// Placed 6 pixels under the details text and at the same 10-pixel left margin.
		commitGroupFormData.top = new FormAttachment(details, 6, SWT.BOTTOM);
		commitGroupFormData.left = new FormAttachment(0, 10);
		commitGroupFormData.width = defaultWidth;
		this.commitOptionsGroup.setLayoutData(commitGroupFormData);
		
		//Use the server's default commit option
		defaultCommitOptionButton = formToolkit.createButton(commitOptionsGroup, "", SWT.RADIO);
		defaultCommitOptionButton.addSelectionListener(this);
		// Selected at build time with no model write; the model is first changed when the user
		// picks a commit option.
		defaultCommitOptionButton.setSelection(true);
		FormData formData = new FormData();
		formData.top = new FormAttachment (0, 7);
		formData.left = new FormAttachment (0, 7);
		defaultCommitOptionButton.setLayoutData (formData);
		// SWTBot looks up widgets by this data key, so the id strings must stay stable for UI
		// tests that find these controls.
		defaultCommitOptionButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.defaultCommitOptionButton");

		//Default commit option label
		Label defaultCommitOptionLabel = formToolkit.createLabel(commitOptionsGroup, IAManager.IMPORT_DEFAULT_COMMIT_OPTION_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (defaultCommitOptionButton, 0, SWT.TOP);
		// The label starts at 7 + 20 = 27 pixels so it sits to the right of the radio button and
		// stretches to 7 pixels from the group's right edge.
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		defaultCommitOptionLabel.setLayoutData(formData);
		// Links the label to its radio button through the shared utilities.
		ExpertAssistantUIUtilities.delegateFocusToLabel(defaultCommitOptionButton, defaultCommitOptionLabel);

		//Set up automatically radio button
		commitCountAutomaticButton = formToolkit.createButton(commitOptionsGroup, "", SWT.RADIO);
		commitCountAutomaticButton.addSelectionListener(this);
		formData = new FormData();
		// Each following row is placed 6 pixels below the previous row's label, not its button, so
		// a wrapped label pushes the next row down.
		formData.top = new FormAttachment(defaultCommitOptionLabel, 6, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		commitCountAutomaticButton.setLayoutData (formData);
		commitCountAutomaticButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.commitCountAutomaticButton");
		
		//Automatically commit label
		Label commitCountAutomaticButtonLabel = formToolkit.createLabel(commitOptionsGroup, IAManager.IMPORT_COMMIT_AUTOMATICALLY_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (commitCountAutomaticButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		commitCountAutomaticButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(commitCountAutomaticButton, commitCountAutomaticButtonLabel);
		
		//Set up commit number radio button
		commitCountNumericButton = formToolkit.createButton(commitOptionsGroup, "", SWT.RADIO);
		commitCountNumericButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(commitCountAutomaticButtonLabel, 6, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		commitCountNumericButton.setLayoutData (formData);
		commitCountNumericButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.commitCountNumericButton");
		
		//Commit number label
		Label commitCountNumericButtonLabel = formToolkit.createLabel(commitOptionsGroup, IAManager.IMPORT_COMMIT_NUMBER_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (commitCountNumericButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		// The label ends at 50 percent of the group width to leave the right half for the spinner;
		// subtracting 0 leaves it at 50.
		formData.right = new FormAttachment(this.numeratorPercentage - 0, 0);
		// Attaching this last label to the group's bottom gives the group its height, 7 pixels
		// below the label.
		formData.bottom = new FormAttachment(100, -7);
		commitCountNumericButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(commitCountNumericButton, commitCountNumericButtonLabel);
		
		//Commit number spinner
		commitCountNumericSpinner = new Spinner(commitOptionsGroup, SWT.BORDER | SWT.WRAP);
		// Range 0 to 32767 with step 1; the WRAP style makes stepping past 32767 go back to 0.
		commitCountNumericSpinner.setMaximum(32767);
		commitCountNumericSpinner.setMinimum(0);
		commitCountNumericSpinner.setSelection(1);
		commitCountNumericSpinner.setIncrement(1); 
		// Disabled until the numeric radio button is selected; widgetSelected toggles it with that
		// button.
		commitCountNumericSpinner.setEnabled(false);
		formData = new FormData();
		// The spinner's bottom is aligned with its radio button's bottom, and it starts 6 pixels
		// right of the halfway mark.
		formData.bottom = new FormAttachment(commitCountNumericButton, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(this.numeratorPercentage - 0, 6);
		formData.width = this.widgetWidth;
		commitCountNumericSpinner.setLayoutData(formData);
		commitCountNumericSpinner.addSelectionListener(this);
		commitCountNumericSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.commitCountNumericSpinner");

		//Rendering the group pretty
		formToolkit.adapt(this.commitOptionsGroup);
	}
	
	/**
	 * Sets up access type group
	 */
	private void setupAccessTypeGroup(){
		// Same structure as the commit group: an etched group with its own FormLayout, placed in
		// the shared column.
		this.accessTypeGroup = new Group(this.formBody, SWT.SHADOW_ETCHED_OUT);
		this.accessTypeGroup.setLayout(new FormLayout());
		this.accessTypeGroup.setText(IAManager.IMPORT_ACCESS_GROUP_HEADER);
		FormData formData = new FormData();
		// Stacked 6 pixels below the commit options group, which must already exist.
		formData.top = new FormAttachment(this.commitOptionsGroup, 6, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 10);
		formData.width = this.defaultWidth;
		this.accessTypeGroup.setLayoutData(formData);
		
		//Use the server's default access option
		defaultAccessOptionButton = formToolkit.createButton(accessTypeGroup, "", SWT.RADIO);
		defaultAccessOptionButton.addSelectionListener(this);
		// Default access is selected at build time; like the commit default, no model value is
		// written until the user picks a radio button.
		defaultAccessOptionButton.setSelection(true);
		formData = new FormData();
		formData.top = new FormAttachment (0, 7);
		formData.left = new FormAttachment (0, 7);
		defaultAccessOptionButton.setLayoutData (formData);
		defaultAccessOptionButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.defaultAccessOptionButton");
		
		//Default access option label
		Label defaultAccessOptionLabel = formToolkit.createLabel(accessTypeGroup, IAManager.IMPORT_ACCESS_DEFAULT_TO_SERVER_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (defaultAccessOptionButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		defaultAccessOptionLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(defaultAccessOptionButton, defaultAccessOptionLabel);

		//Set up read access radio button
		readAccessButton = formToolkit.createButton(accessTypeGroup, "", SWT.RADIO);
		readAccessButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(defaultAccessOptionLabel, 6, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		readAccessButton.setLayoutData (formData);
		readAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.readAccessButton");
		
		//Read access label
		Label reacquiresAccess = formToolkit.createLabel(accessTypeGroup, IAManager.IMPORT_READ_ACCESS_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (readAccessButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		reacquiresAccess.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(readAccessButton, reacquiresAccess);
		
		//Set up write access radio button
		writeAccessButton = formToolkit.createButton(accessTypeGroup, "", SWT.RADIO);
		writeAccessButton.addSelectionListener(this);
		formData = new FormData();
		// The write access row is placed below the read access label so the three radio buttons
		// stack in order.
		formData.top = new FormAttachment(reacquiresAccess, 6, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		writeAccessButton.setLayoutData (formData);
		writeAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.writeAccessButton");

		//Write access label
		Label incrementalAccess = formToolkit.createLabel(accessTypeGroup, IAManager.IMPORT_WRITE_ACCESS_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (writeAccessButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		// As the last row, this label's bottom attachment sets the access group's height.
		formData.bottom = new FormAttachment(100, -7);
		incrementalAccess.setLayoutData(formData);
		// NLS.bind fills the message placeholders with the option name and the three conflicting
		// modes; this is the same rule update enforces.
		incrementalAccess.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "WRITE ACCESS", "REPLACE, CREATE, REPLACE_CREATE"));
		ExpertAssistantUIUtilities.delegateFocusToLabel(writeAccessButton, incrementalAccess);
		
		//Rendering the group pretty
		formToolkit.adapt(this.accessTypeGroup);
	}
	
	/**
	 * Sets up other options group
	 */
	private void setupOtherOptionsGroup(){
		//Canvases whole area
		Group otherOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
		otherOptionsGroup.setLayout(new FormLayout());
		otherOptionsGroup.setText(IAManager.IMPORT_OTHER_OPTIONS_GROUP_HEADER);
		FormData otherOptionsGroupFormData = new FormData();
		// The last group in the column, placed 6 pixels below the access type group.
		otherOptionsGroupFormData.top = new FormAttachment(this.accessTypeGroup, 6, SWT.BOTTOM);
		otherOptionsGroupFormData.left = new FormAttachment(0, 10);
		otherOptionsGroupFormData.width = defaultWidth;
		otherOptionsGroup.setLayoutData(otherOptionsGroupFormData);
		
		//Skip count check box
		skipCountButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		skipCountButton.addSelectionListener(this);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 7);
		formData.left = new FormAttachment(0, 7);
		skipCountButton.setLayoutData (formData);
		skipCountButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.skipCountButton");
		
		//Skip count label
		Label skipCountButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_SKIP_COUNT_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (skipCountButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		// The label stops at 50 percent of the group so the skip spinner can start at 50 percent
		// plus 6 pixels.
		formData.right = new FormAttachment(this.numeratorPercentage, 0);
		skipCountButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(skipCountButton, skipCountButtonLabel);
		
		//Skip count spinner
		skipCountSpinner = new Spinner(otherOptionsGroup, SWT.BORDER | SWT.WRAP);
		skipCountSpinner.setMaximum(32767);
		skipCountSpinner.setMinimum(0);
		// Skip count starts at 0, while the commit, row and warning spinners start at 1; all four
		// share the 0 to 32767 range.
		skipCountSpinner.setSelection(0);
		skipCountSpinner.setIncrement(1); 
		// Each count spinner starts disabled and is enabled only while its check box is checked.
		skipCountSpinner.setEnabled(false);
		formData = new FormData();
		formData.bottom = new FormAttachment(skipCountButton, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(this.numeratorPercentage, 6);
		formData.width = this.widgetWidth;
		skipCountSpinner.setLayoutData(formData);
		skipCountSpinner.addSelectionListener(this);
		skipCountSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.skipCountSpinner");			
		
		//Row count check box
		rowCountButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		rowCountButton.addSelectionListener(this);
		formData = new FormData();
		// Check box rows in this group are spaced 12 pixels apart, wider than the 6-pixel gap
		// between radio rows.
		formData.top = new FormAttachment(skipCountButtonLabel, 12, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		rowCountButton.setLayoutData (formData);
		rowCountButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.rowCountButton");	
		
		//Row count label
		Label rowCountButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_ROW_COUNT_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (rowCountButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(this.numeratorPercentage, 0);
		rowCountButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(rowCountButton, rowCountButtonLabel);
		
		//Row count spinner
		rowCountSpinner = new Spinner(otherOptionsGroup, SWT.BORDER | SWT.WRAP);
		rowCountSpinner.setMaximum(32767);
		rowCountSpinner.setMinimum(0);
		// Starting value 1 is what gets written to the model if the row count box is checked
		// without touching the spinner.
		rowCountSpinner.setSelection(1);
		rowCountSpinner.setIncrement(1); 
		rowCountSpinner.setEnabled(false);
		formData = new FormData();
		formData.bottom = new FormAttachment(rowCountButton, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(this.numeratorPercentage, 6);
		formData.width = this.widgetWidth;
		rowCountSpinner.setLayoutData(formData);
		rowCountSpinner.addSelectionListener(this);
		rowCountSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.rowCountSpinner");
		
		//Warning count check box
		warningCountButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		warningCountButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(rowCountButtonLabel, 12, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		warningCountButton.setLayoutData (formData);
		warningCountButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.warningCountButton");			
		
		//Warning count label
		Label warningCountButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_WARNING_COUNT_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (warningCountButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(this.numeratorPercentage, 0);
		warningCountButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(warningCountButton, warningCountButtonLabel);
		
		//Warning count spinner
		warningCountSpinner = new Spinner(otherOptionsGroup, SWT.BORDER | SWT.WRAP);
		// Same range, start value and wrap behaviour as the row count spinner.
		warningCountSpinner.setMaximum(32767);
		warningCountSpinner.setMinimum(0);
		warningCountSpinner.setSelection(1);
		warningCountSpinner.setIncrement(1); 
		warningCountSpinner.setEnabled(false);
		formData = new FormData();
		formData.bottom = new FormAttachment(warningCountButton, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(this.numeratorPercentage, 6);
		formData.width = this.widgetWidth;
		warningCountSpinner.setLayoutData(formData);
		warningCountSpinner.addSelectionListener(this);
		warningCountSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.warningCountSpinner");
		
		//Compound with points size check box
		compoundSizeButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		compoundSizeButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(warningCountButtonLabel, 12, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		compoundSizeButton.setLayoutData (formData);
		compoundSizeButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.compoundSizeButton");	
		
		//Compound with points size label
		Label compoundSizeButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_COMPOUND_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (compoundSizeButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(this.numeratorPercentage, 0);
		compoundSizeButtonLabel.setLayoutData(formData);
		// The tooltip lists the mode and modifiers that update checks before it clears and
		// disables compound.
		compoundSizeButtonLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "COMPOUND", 
				"INSERT_UPDATE, IDENTITY_IGNORE, IDENTITY_MISSING, GENERATED_IGNORE, GENERATED_MISSING, USEDEFAULT"));
		ExpertAssistantUIUtilities.delegateFocusToLabel(compoundSizeButton, compoundSizeButtonLabel);
		
		//Compound with points size spinner
		compoundSizeSpinner = new Spinner(otherOptionsGroup, SWT.BORDER | SWT.WRAP);
		// Compound size is limited to 1 through 100, unlike the count spinners, so its text is
		// never below 1.
		compoundSizeSpinner.setMaximum(100);
		compoundSizeSpinner.setMinimum(1);
		compoundSizeSpinner.setSelection(1);
		compoundSizeSpinner.setIncrement(1); 
		compoundSizeSpinner.setEnabled(false);
		formData = new FormData();
		formData.bottom = new FormAttachment(compoundSizeButton, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(this.numeratorPercentage, 6);
		formData.width = this.widgetWidth;
		compoundSizeSpinner.setLayoutData(formData);
		compoundSizeSpinner.addSelectionListener(this);
		compoundSizeSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.compoundSizeSpinner");
		
		//Compound with points size spinner unit label
		Label compoundSizeUnitLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_COMPOUND_UNIT_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.bottom = new FormAttachment (compoundSizeSpinner, 0, SWT.BOTTOM);
		formData.left = new FormAttachment(compoundSizeSpinner, 6, SWT.RIGHT);
		formData.right = new FormAttachment(100, -7);
		compoundSizeUnitLabel.setLayoutData(formData);

		
		
		//No row warnings check box
		noRowWarningButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		noRowWarningButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(compoundSizeButtonLabel, 12, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		noRowWarningButton.setLayoutData (formData);
		noRowWarningButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.noRowWarningButton");
		
		
		//No row warnings label
		Label noRowWarningButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_NO_ROW_WARNINGS_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (noRowWarningButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		noRowWarningButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(noRowWarningButton, noRowWarningButtonLabel);
		
		//No time out check button
		noTimeOutButton = formToolkit.createButton(otherOptionsGroup, "", SWT.CHECK);
		noTimeOutButton.addSelectionListener(this);
		formData = new FormData();
		formData.top = new FormAttachment(noRowWarningButtonLabel, 12, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 7);
		noTimeOutButton.setLayoutData (formData);
		noTimeOutButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableAdvancedOptionsPage.noTimeOutButton");
		
		//No time out label
		Label noTimeOutButtonLabel = formToolkit.createLabel(otherOptionsGroup, IAManager.IMPORT_NO_TIME_OUT_LABEL, SWT.WRAP);
		formData = new FormData();
		formData.top = new FormAttachment (noTimeOutButton, 0, SWT.TOP);
		formData.left = new FormAttachment (0, 7 + this.spacingForCheckBoxAndRadioButton);
		formData.right = new FormAttachment(100, -7);
		// The bottom attachment on the final label determines the height of the other options
		// group.
		formData.bottom = new FormAttachment(100, -7);
		noTimeOutButtonLabel.setLayoutData(formData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(noTimeOutButton, noTimeOutButtonLabel);
		
		//Rendering the group pretty
		formToolkit.adapt(otherOptionsGroup);		
	}
	
	/* (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		//Intentional left blank
	}

	/**
	 * When user does a selection, updates the corresponding model feature
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Every widget that registers this listener is a Button or a Spinner, so the cast to
		// Control holds; the two checks below choose the branch.
		Control w = (Control) e.widget; 
		Button button = null;
		Spinner spinner = null;
		
		if (w instanceof Button){
			button = (Button)w;
		}
		else if(w instanceof Spinner){
			spinner = (Spinner)w;
		}
		
		if(button != null){ //Button
			// In SWT, choosing a radio button also sends a selection event to the button that lost
			// selection, so the getSelection checks make only the newly selected button write the
			// model.
			if(button.equals(defaultCommitOptionButton) && defaultCommitOptionButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCountType(), LUWImportCommitCountTypeEnum.NONE);
			}
			else if(button.equals(commitCountAutomaticButton) && commitCountAutomaticButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCountType(), LUWImportCommitCountTypeEnum.AUTOMATIC);
			}
			else if(button.equals(commitCountNumericButton)){
				if(commitCountNumericButton.getSelection()){
					commitCountNumericSpinner.setEnabled(true);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCountType(), LUWImportCommitCountTypeEnum.NUMBER);
					// The count is parsed from the spinner's text, so it matches what is shown;
					// with the default spinner it writes 1.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCount(), Integer.valueOf(commitCountNumericSpinner.getText()));
				}else{
					commitCountNumericSpinner.setEnabled(false);
					// When the numeric radio loses selection, the count is set to -1, the same
					// value the other count options write when switched off; the commit type is
					// then set by whichever radio was chosen.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCount(), -1);
				}
			}
			else if(button.equals(skipCountButton)){
				if(skipCountButton.getSelection()){
					skipCountSpinner.setEnabled(true);
					// Checking the box writes the spinner's current value at once, so checking
					// skip count with the default spinner writes 0.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_SkipCount(), Integer.valueOf(skipCountSpinner.getText()));
				}
				else{
					skipCountSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_SkipCount(), -1);
				}
			}
			else if(button.equals(compoundSizeButton)){
				// Compound is held as a generic modifier entry, not a typed feature; checking puts
				// the COMPOUND key with the spinner text as its value, and unchecking removes the
				// key.
				if(compoundSizeButton.getSelection()){
					compoundSizeSpinner.setEnabled(true);
					importCommand.getImportLoadCommanFeatures().getModifiersGeneric().put(LUWImportGenericModifierConstant.COMPOUND.getLiteral(), compoundSizeSpinner.getText());
				}
				else{
					compoundSizeSpinner.setEnabled(false);
					importCommand.getImportLoadCommanFeatures().getModifiersGeneric().remove(LUWImportGenericModifierConstant.COMPOUND.getLiteral());
				}
			}	
			else if(button.equals(rowCountButton)){
				// Row and warning counts are set on the shared import and load features object,
				// using features from the generic command package.
				if(rowCountButton.getSelection()){
					rowCountSpinner.setEnabled(true);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), Integer.valueOf(rowCountSpinner.getText()));
				}
				else{
					rowCountSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), -1);
				}
			}
			else if(button.equals(warningCountButton)){
				if(warningCountButton.getSelection()){
					warningCountSpinner.setEnabled(true);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), Integer.valueOf(warningCountSpinner.getText()));
				}
				else{
					warningCountSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), -1);
				}
			}
			else if(button.equals(writeAccessButton) && writeAccessButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_AccessType(), LUWImportAccessTypeEnum.WRITE_ACCESS);
			}
			else if(button.equals(readAccessButton) && readAccessButton.getSelection()){
				// The read access radio button maps to the NO_ACCESS enum value.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_AccessType(), LUWImportAccessTypeEnum.NO_ACCESS);
			}
			else if(button.equals(defaultAccessOptionButton) && defaultAccessOptionButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_AccessType(), LUWImportAccessTypeEnum.DEFAULT);
			}
			else if(button.equals(noRowWarningButton)){
				if(noRowWarningButton.getSelection()){
					// This modifier is a flag with no value, so the key is stored with null and
					// only its presence matters.
					importCommand.getImportLoadCommanFeatures().getModifiersGeneric().put(LUWImportLoadGenericModifierConstant.NO_ROW_WARNINGS.getLiteral(), null);
				}
				else{
					importCommand.getImportLoadCommanFeatures().getModifiersGeneric().remove(LUWImportLoadGenericModifierConstant.NO_ROW_WARNINGS.getLiteral());
				}
			}
			else if(button.equals(noTimeOutButton)){
				if(noTimeOutButton.getSelection()){
					// The check box state maps directly to the boolean no-timeout feature.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_NoTimeout(), true);
				}
				else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_NoTimeout(), false);
				}
			}
		}
		// Spinner events arrive only while the spinner is enabled, so these writes happen only
		// when the matching option is on.
		if(spinner != null){ //Spinners
			if(spinner.equals(commitCountNumericSpinner)){
				// Each value change replaces the stored count with the new spinner text parsed as
				// an integer.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCount(), Integer.valueOf(commitCountNumericSpinner.getText()));
			}
			if(spinner.equals(skipCountSpinner)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_SkipCount(), Integer.valueOf(skipCountSpinner.getText()));
			}
			if(spinner.equals(compoundSizeSpinner)){
				// Each compound value change overwrites the COMPOUND entry's value with the new
				// text, for example changing 1 to 2 replaces the stored value with 2.
				importCommand.getImportLoadCommanFeatures().getModifiersGeneric().put(LUWImportGenericModifierConstant.COMPOUND.getLiteral(), compoundSizeSpinner.getText());
			}
			if(spinner.equals(rowCountSpinner)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), Integer.valueOf(rowCountSpinner.getText()));
			}
			if(spinner.equals(warningCountSpinner)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), Integer.valueOf(warningCountSpinner.getText()));
			}
		}
	}
	/**
	 * Returns the copyright string
	 * 
	 * @return The copyright string
	 */
	public static String copyright()
	{
		// Static, so it returns the same fixed string without building the page or touching any
		// widget.
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	
}
