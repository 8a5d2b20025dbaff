/*
 * Builds the format-options form page of an import/load assistant and copies each widget change
 * into the modifier maps of a shared LUWImportLoadCommonFeatures object. fillBody creates a
 * heading and a details text, then three groups: options shared by ASC and DEL files, DEL-only
 * delimiter options, and ASC-only options, each anchored below earlier widgets with FormLayout
 * attachments. The page registers itself as the selection listener of its buttons, combos and
 * spinner, and as the focus listener of its two text boxes, so widgetSelected, focusGained and
 * focusLost are where data flows. Each handler either puts a modifier literal into
 * getModifiersASCDEL, getModifiersDEL or getModifiersASC, often with a null value, or removes it.
 * After any delimiter combo changes, the other two combo lists are rebuilt through
 * getDelimitersToExclude and excludeSameDelimiters, so that no two of them offer the same
 * character.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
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
 * Abstract, though no abstract method appears here; subclasses can override the protected
 * setupASCOptionsGroup and reach the protected groups and widgets. Implementing both
 * SelectionListener and FocusListener lets this one instance handle events from every widget on
 * the page.
 */
public abstract class LUWImportLoadFormatOptionsPage extends AbstractGUIElement implements SelectionListener, FocusListener {
	
	// Reference to the Import Load Common Feature object
	protected LUWImportLoadCommonFeatures importLoadCommonFeature = null;
	
	// Form Widgets
	protected TabbedPropertySheetWidgetFactory formToolkit = null;
	/**
	 * Body composite of the form created in fillBody. Every group is parented here and placed with
	 * FormData, so it is null until fillBody runs, and all three setup methods depend on it.
	 */
	protected Composite formBody = null;
	
	// Details Area
	protected FormText details = null;
		
	// Common ASC/DEL Options GROUP then Data Widgets
	protected Group commonASCDELOptionsGroup = null;
	/**
	 * Code page text. It stays disabled until codepageButton is checked, and its trimmed text is
	 * written to CODEPAGE both when the box is checked and when the text box loses focus.
	 */
	private Text codepageTextBox = null;
	/**
	 * Protected so subclasses can reach the implied-decimal check box; it toggles the
	 * IMPLIED_DECIMAL flag in the ASC/DEL map.
	 */
	protected Button impliedDecimalButton = null;
	/**
	 * Toggles the USE_GRAPHIC_CODEPAGE flag in the ASC/DEL map.
	 */
	private Button useGraphicCodePageButton = null;
	/**
	 * Read-only combo whose index 0 is the default entry; any other choice is stored verbatim as
	 * DATE_FORMAT.
	 */
	private Combo dateCombo = null;
	/**
	 * Same scheme as dateCombo, writing TIME_FORMAT.
	 */
	private Combo timeCombo = null;
	/**
	 * Same scheme as dateCombo, writing TIMESTAMP_FORMAT.
	 */
	private Combo timestampCombo = null;

	// DEL Options GROUP then Data Widgets
	protected Group DELOptionsGroup = null;
	/**
	 * Column delimiter choice. Its list is rebuilt whenever chardel or decpt changes, so that it
	 * never offers a character those combos use.
	 */
	private Combo coldelCombo = null;
	/**
	 * Character delimiter choice. Its list is rebuilt on coldel or decpt changes, and the
	 * no-double and priority check boxes also remove and restore its no-delimiter entry.
	 */
	private Combo chardelCombo = null;	
	/**
	 * Decimal point choice. Its list is rebuilt on coldel or chardel changes.
	 */
	private Combo decptCombo = null;	
	/**
	 * Toggles DEL_PRIORITY_CHAR. It is disabled while chardel shows the no-character-delimiter
	 * entry.
	 */
	private Button prioritizeCharButton = null;
	/**
	 * Toggles the DEC_PLUS_BLANK flag in the DEL map.
	 */
	private Button decPlusBlankButton = null;
	/**
	 * Toggles the KEEP_BLANKS flag in the DEL map.
	 */
	private Button preserveBlanksButton = null;
	/**
	 * Toggles NO_DOUBLE_DEL. Like prioritizeCharButton, it hides the no-character-delimiter entry
	 * while checked.
	 */
	private Button noDoubleButton = null;
	
	// ASC Options GROUP then Data Widgets
	protected Group ASCOptionsGroup = null;
	/**
	 * One-character box for the ASC null indicator. While empty and unfocused it shows a grey Y
	 * placeholder.
	 */
	private Text nullIndicatorTextBox = null;
	/**
	 * Toggles the NO_CHECK_LENGTHS flag in the ASC map.
	 */
	private Button ascNoCheckLengthButton = null;
	/**
	 * Radio button that, when selected, enables recordLengthSpinner and stores RECLEN.
	 */
	protected Button recordLengthButton = null;
	/**
	 * Record length value. Its text, not an int, is what goes into the RECLEN entry.
	 */
	protected Spinner recordLengthSpinner = null;
	/**
	 * Strip mode combo, enabled only while truncateCharactersButton is checked.
	 */
	private Combo truncateCharactersCombo = null;
	
	//color definitions for selection intent
	private Color grey = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
	/**
	 * Both colours come from Display.getCurrent() during field initialisation, so the page must be
	 * constructed on the SWT UI thread, where that call returns a display. System colours belong
	 * to the display and are not disposed here. grey marks the null-indicator placeholder, and
	 * this one restores normal text colour.
	 */
	private Color systemForegroundColor = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

	//default for coldel and chardel and decpt
	public static final String defaultForColDel = ",";
	/**
	 * These constants are the delimiters treated as in force while the matching combo shows its
	 * default entry. getDelimitersToExclude uses them to stop the other two combos from offering
	 * the same character.
	 */
	public static final String defaultForCharDel = "\"";
	/**
	 * The decimal point default. It is excluded from coldel and chardel while decpt is on its
	 * default.
	 */
	public static final String defaultForDecpt = ".";
	
    //choice of values placed into combos
	private static final String dateFormats[] 	= {
		IAManager.IMPORT_DEFAULT_COMBO_ENTRY, "DD/MM/YYYY", "YYYY.MM.DD", 
		"D-M-YYYY", "MM.DD.YYYY", "YYYYDDD", "MM-DD"};
	/**
	 * As in dateFormats, index 0 is the default entry. widgetSelected recognises it because it
	 * contains IAManager.IMPORT_DEFAULT_COMBO_ENTRY and removes the modifier; every other entry is
	 * passed through as the format string.
	 */
	private static final String[] timeFormats	= {IAManager.IMPORT_DEFAULT_COMBO_ENTRY, "HH:MM:SS", "H:MM:SS TT",
		"H.MM TT", "SSSSS"};
	/**
	 * Timestamp patterns, handled the same way as the date and time lists.
	 */
	private static final String[] timestampFormats	= {
		IAManager.IMPORT_DEFAULT_COMBO_ENTRY, "YYYY/MM/DD HH:MM:SS.UUUUUU", "YYYY/MM/DD HH", "YYYY-MM-DD HH:MM:SS TT", "MMM DD YYYY HH:MM:SS:UUUTT",
		"MMM DD YYYY HH:MM:SSTT"};
	/**
	 * Index 0 is the default label followed by the default character in brackets.
	 * excludeSameDelimiters handles index 0 apart from the rest, keeping it unless the exclusion
	 * list carries the default marker. The last entry is the tab choice, which widgetSelected
	 * stores as the text 0x09, the hexadecimal code of the tab character.
	 */
	private static final String[] coldelTypes	= {
		IAManager.IMPORT_COLDEL_DEFAULT_COMBO_ENTRY + " ( , )", "\"", "%", "&", "'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", 
		">", "?", "|", "_", IAManager.IMPORT_TAB_COMBO_ENTRY};
	/**
	 * Unlike the other two lists, this one has no period entry. It ends with the
	 * no-character-delimiter choice, which the DEL check boxes remove and restore.
	 */
	private static final String[] chardelTypes	= {IAManager.IMPORT_CHARDEL_DEFAULT_COMBO_ENTRY + " ( \" )", "\"", "%", "&", 
		"'","(",")", "*", ",", "/", ":", ";", "<", "=", ">", "?", "|", "_", IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY};
	/**
	 * Decimal point choices. There is no tab or none entry, so decpt is either a visible character
	 * or the default.
	 */
	private static final String[] decptTypes	= {IAManager.IMPORT_DECPT_DEFAULT_COMBO_ENTRY + " ( . )", "\"", "%", "&", "'", "(", ")", "*", ",", 
		".", "/", ":", ";", "<", "=", ">", "?", "|", "_"};

	/**
	 * The order is part of the mapping: widgetSelected maps index 0 to STRIPTBLANKS and index 1 to
	 * STRIPTNULLS.
	 */
	private static final String[] truncateCharacterTypes = {IAManager.IMPORT_STRIP_BLANK_COMBO_OPTION, IAManager.IMPORT_STRIP_NULL_COMBO_OPTION};

	//default width of the form sections
	private int defaultWidth = 550;
	
	/**
	 * Check box that enables truncateCharactersCombo and sets one of the two strip modifiers.
	 */
	private Button truncateCharactersButton = null;
	/**
	 * Check box that enables codepageTextBox and controls whether CODEPAGE is stored.
	 */
	private Button codepageButton = null;

	
	
	/**
	 * Horizontal offset in pixels from a check box to its separate label. Every check-box label
	 * attaches at 7 + 20 = 27 from the group's left, so it sits beside the box. It is protected so
	 * subclasses that add rows can match it.
	 */
	protected int spacingForCheckBoxAndRadioButton = 20;
	/**
	 * Paired with recordLengthButton. Both have ASCOptionsGroup as parent, so SWT makes them
	 * mutually exclusive. This button has no listener: choosing it deselects recordLengthButton,
	 * SWT sends that button a selection event, and the handler then takes the path that removes
	 * RECLEN.
	 */
	private Button defaultEndOfRowButton = null;
	/**
	 * Enables nullIndicatorTextBox and controls whether NULLINDCHAR is stored.
	 */
	private Button nullIndicatorButton = null;

	

	

	
		
	
	/**
	 * Only stores the shared options object; no widget exists until fillBody runs. Every event
	 * handler dereferences this object, so it must not be null.
	 */
	public LUWImportLoadFormatOptionsPage(LUWImportLoadCommonFeatures commonOptions) {

		super();
		
		importLoadCommonFeature = commonOptions;
	}

	/**
	 * @param composite
	 * @param widgetFactory
	 * 
	 * createControls for Format Options
	 */
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory) {
	
		
    	// The factory is kept for the setup methods, which create most widgets through it.
    	formToolkit = widgetFactory;
    	
    	// Setup the Form - Heading and Details
    	Form form = formToolkit.createForm(composite);
    	// The body gets FormLayout because the details text and each group position themselves
    	// with FormAttachment data.
    	formBody = form.getBody();
		formBody.setLayout(new FormLayout());   
		form.setText(IAManager.IMPORT_FORMAT_OPTIONS_PAGE_FORM_HEADER);
		formToolkit.decorateFormHeading(form);		
		// The details text is attached 10 pixels from the top and left and fixed to defaultWidth.
		// The common group attaches below it, so it must exist before
		// setupCommonASCDELOptionsGroup runs.
		details = ExpertAssistantUIUtilities.createFormText(formToolkit, formBody, IAManager.IMPORT_FORMAT_OPTIONS_PAGE_FORM_DETAILS, SWT.WRAP);
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0,10);
		detailsData.left = new FormAttachment(0,10);
		detailsData.width = defaultWidth;
		details.setLayoutData(detailsData);
		
		// Add the 3 sub compsites
		setupCommonASCDELOptionsGroup();	
		// Order matters here: the DEL and ASC groups both attach beneath commonASCDELOptionsGroup,
		// which must already exist.
		setupDELOptionsGroup();
		// Built last. Because it is protected and overridable, a subclass can supply its own ASC
		// group here.
		setupASCOptionsGroup();
		
		// adapt applies the toolkit's look to the body after all its children exist.
		formToolkit.adapt(formBody);
 	}

	/**
	 * COMMON ASC DEL Options - Group Render
	 */
	private void setupCommonASCDELOptionsGroup(){
    	
    	//Setup Common ASC/DEL Options - Group then Widgets
    	commonASCDELOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
    	commonASCDELOptionsGroup.setLayout(new FormLayout());
    	commonASCDELOptionsGroup.setText(IAManager.IMPORT_COMMON_ASC_DEL_GROUP_HEADER);
    	FormData commonASCDELOptionsGroupData = new FormData();
    	// Placed 6 pixels below the details text and aligned with it at 10 pixels from the left.
    	commonASCDELOptionsGroupData.top = new FormAttachment(details, 6, SWT.BOTTOM); 	
    	commonASCDELOptionsGroupData.left = new FormAttachment(0,10);
		commonASCDELOptionsGroupData.width = defaultWidth;
		commonASCDELOptionsGroup.setLayoutData(commonASCDELOptionsGroupData);
		
		//Add a Composite for layout
		Composite formatComposite = formToolkit.createComposite(commonASCDELOptionsGroup);
		// A two-column grid: each label is followed by its combo, so the three pairs form three
		// rows in creation order.
		GridLayout formatCompositeLayout = new GridLayout(2, false);
		formatCompositeLayout.marginHeight = 7;
		formatCompositeLayout.marginWidth = 7;
		formatComposite.setLayout(formatCompositeLayout);
			    	
    	// dateFormat
		    // label
		    Label dateLabel = formToolkit.createLabel(formatComposite, IAManager.IMPORT_DATE_FORMAT_LABEL);
		    // combo
			dateCombo = new Combo(formatComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
			// Items are set first and then index 0, the default entry, is selected. A programmatic
			// select sends no selection event, so the map starts without DATE_FORMAT.
			dateCombo.setItems(dateFormats);
			dateCombo.select(0);
			dateCombo.addSelectionListener(this);
			dateCombo.setToolTipText(IAManager.IMPORT_DATE_COMBO_TOOLTIP);
			// SWTBot tests use this data key to find the widget; every widget below repeats the
			// pattern with its own key.
			dateCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.dateCombo");
			AccessibilityUtils.associateLabelAndText(dateLabel, dateCombo);

		// timeFormat
		    // label
		    Label timeLabel = formToolkit.createLabel(formatComposite, IAManager.IMPORT_TIME_FORMAT_LABEL);
		    // combo
			timeCombo = new Combo(formatComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
			timeCombo.setItems(timeFormats);
			// Preselects the default time entry without firing an event, leaving TIME_FORMAT
			// unset.
			timeCombo.select(0);
			timeCombo.addSelectionListener(this);
			timeCombo.setToolTipText(IAManager.IMPORT_TIME_COMBOBOX_TOOLTIP);
			timeCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.timeCombo");
			AccessibilityUtils.associateLabelAndText(timeLabel, timeCombo);

		// timestampFormat
		    // label
		    Label timestampLabel = formToolkit.createLabel(formatComposite, IAManager.IMPORT_TIMESTAMP_FORMAT_LABEL);
		    // combo
			timestampCombo = new Combo(formatComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
			timestampCombo.setItems(timestampFormats);
			// Preselects the default timestamp entry, leaving TIMESTAMP_FORMAT unset.
			timestampCombo.select(0);
			timestampCombo.addSelectionListener(this);
			timestampCombo.setToolTipText(IAManager.IMPORT_TIMESTAMP_COMBOBOX_TOOLTIP);
			timestampCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.timestampCombo");
			AccessibilityUtils.associateLabelAndText(timestampLabel, timestampCombo);
			
			
	//IMPLIED DECIMAL Button and Label
		    impliedDecimalButton = formToolkit.createButton(commonASCDELOptionsGroup, "",  SWT.CHECK);
			FormData impliedDecimalButtonData = new FormData();
			// The first check-box row sits 6 pixels below the grid composite holding the three
			// combos.
			impliedDecimalButtonData.top = new FormAttachment(formatComposite, 6, SWT.BOTTOM); 
			impliedDecimalButtonData.left = new FormAttachment(0, 7);
			impliedDecimalButton.setLayoutData(impliedDecimalButtonData);
			impliedDecimalButton.addSelectionListener(this);
			impliedDecimalButton.setToolTipText(IAManager.IMPORT_IMPLIED_DECIMAL_TOOLTIP);
			impliedDecimalButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.impliedDecimalButton");
		    
			Label impliedDecimalButtonLabel = formToolkit.createLabel(commonASCDELOptionsGroup, IAManager.IMPORT_IMPLIED_DECIMAL_LABEL, SWT.WRAP);
			FormData impliedDecimalButtonLabelData = new FormData();
			impliedDecimalButtonLabelData.top = new FormAttachment(impliedDecimalButton, 0, SWT.TOP);
			// The left edge is 7 plus the check-box spacing. The right edge is pinned 7 pixels
			// inside the group, so the SWT.WRAP label wraps instead of widening the group.
			impliedDecimalButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			impliedDecimalButtonLabelData.right = new FormAttachment(100, -7);
			impliedDecimalButtonLabel.setLayoutData(impliedDecimalButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(impliedDecimalButton, impliedDecimalButtonLabel);
	
	
	// codepage
			codepageButton = formToolkit.createButton(commonASCDELOptionsGroup, "",  SWT.CHECK);
			FormData codepageButtonData = new FormData();
			// Rows are chained: each check box hangs 12 pixels below the previous row's label, so
			// removing a row means re-anchoring the next one.
			codepageButtonData.top = new FormAttachment(impliedDecimalButtonLabel, 12, SWT.BOTTOM); 
			codepageButtonData.left = new FormAttachment(0, 7);
			codepageButton.setLayoutData(codepageButtonData);
			codepageButton.addSelectionListener(this);
			codepageButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.codepageButton");
			
			Label codepageLabel = formToolkit.createLabel(commonASCDELOptionsGroup, IAManager.IMPORT_CODE_PAGE_LABEL);
			FormData codepageLabelData = new FormData();
			codepageLabelData.top = new FormAttachment(codepageButton, 0, SWT.TOP);
			// Aligned with the implied-decimal label's left edge so the labels in this group line
			// up.
			codepageLabelData.left = new FormAttachment(impliedDecimalButtonLabel, 0, SWT.LEFT);
			codepageLabel.setLayoutData(codepageLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(codepageButton, codepageLabel);

			
			codepageTextBox = formToolkit.createText(commonASCDELOptionsGroup, "", SWT.BORDER);
			FormData codepageTextBoxData = new FormData();
			codepageTextBoxData.top = new FormAttachment(codepageLabel, 0, SWT.TOP);
			// Sits 12 pixels to the right of the code page label on the same row.
			codepageTextBoxData.left = new FormAttachment(codepageLabel, 12, SWT.RIGHT);
			codepageTextBox.setLayoutData(codepageTextBoxData);
			codepageTextBox.addFocusListener(this);
			codepageTextBox.setToolTipText(IAManager.IMPORT_CODE_PAGE_TEXTBOX_TOOLTIP);
			codepageTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.codepageTextBox");
			// Starts disabled. Only the codepageButton branch of widgetSelected enables it, and
			// unchecking disables it again and drops CODEPAGE.
			codepageTextBox.setEnabled(false);


	// graphic code page
			useGraphicCodePageButton = formToolkit.createButton(commonASCDELOptionsGroup, "",  SWT.CHECK);
			FormData useGraphicCodePageButtonData = new FormData();
			useGraphicCodePageButtonData.top = new FormAttachment(codepageLabel, 12, SWT.BOTTOM); 
			useGraphicCodePageButtonData.left = new FormAttachment(0, 7);
			useGraphicCodePageButton.setLayoutData(useGraphicCodePageButtonData);
			useGraphicCodePageButton.addSelectionListener(this);
			useGraphicCodePageButton.setToolTipText(IAManager.IMPORT_USE_GRAPHIC_CODEPAGE_TOOLTIP);
			useGraphicCodePageButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.useGraphicCodePageButton");
		    
			Label useGraphicCodePageButtonLabel = formToolkit.createLabel(commonASCDELOptionsGroup, IAManager.IMPORT_USE_GRAPHIC_CODEPAGE_LABEL, SWT.WRAP);
			FormData useGraphicCodePageButtonLabelData = new FormData();
			useGraphicCodePageButtonLabelData.top = new FormAttachment(useGraphicCodePageButton, 0, SWT.TOP);
			useGraphicCodePageButtonLabelData.left = new FormAttachment(impliedDecimalButtonLabel, 0, SWT.LEFT);
			useGraphicCodePageButtonLabelData.right = new FormAttachment(100, -7);
			// Only the last row is pinned to the group's bottom, which sizes the group to its
			// content plus a 7-pixel margin.
			useGraphicCodePageButtonLabelData.bottom = new FormAttachment(100, -7);
			useGraphicCodePageButtonLabel.setLayoutData(useGraphicCodePageButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(useGraphicCodePageButton, useGraphicCodePageButtonLabel);
				
		    	
		// Adapts the group after all its children have been created.
		formToolkit.adapt(commonASCDELOptionsGroup);
	}
	
	/**
	 * DEL Options - Group Render
	 */
	private void setupDELOptionsGroup(){
		
    	//Setup a DEL options - Group then widgets
    	DELOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
    	DELOptionsGroup.setLayout(new FormLayout());
    	DELOptionsGroup.setText(IAManager.IMPORT_DELIMITED_OPTIONS_GROUP_HEADER);
    	FormData DELOptionsGroupData = new FormData();
    	// Attached under the common group, the same anchor the ASC group uses in
    	// setupASCOptionsGroup.
    	DELOptionsGroupData.top = new FormAttachment(commonASCDELOptionsGroup, 6, SWT.BOTTOM); 	
    	DELOptionsGroupData.left = new FormAttachment(0,10);
    	DELOptionsGroupData.width = defaultWidth;
    	DELOptionsGroup.setLayoutData(DELOptionsGroupData);
    	
    	
	// LABEL
	    FormText avoidSameDelimitersLabel = ExpertAssistantUIUtilities.createFormText(formToolkit, DELOptionsGroup, IAManager.IMPORT_AVOID_SAME_DELIMITERS_LABEL, SWT.WRAP);
		FormData avoidSameDelimitersLabelData = new FormData();
		avoidSameDelimitersLabelData.top = new FormAttachment(0,7);
		avoidSameDelimitersLabelData.left = new FormAttachment(0,7);
		// The group width minus 7-pixel margins on both sides, 550 - 14 = 536, so the wrapped
		// explanation fits inside the group.
		avoidSameDelimitersLabelData.width = defaultWidth-14;
		avoidSameDelimitersLabel.setLayoutData(avoidSameDelimitersLabelData);
	    
	
	   //Add a Composite for layout
		Composite delimiterComposite = formToolkit.createComposite(DELOptionsGroup);
		GridLayout delimiterCompositeLayout = new GridLayout(2, false);
		delimiterCompositeLayout.marginHeight = 7;
		delimiterCompositeLayout.marginWidth = 7;
		delimiterComposite.setLayout(delimiterCompositeLayout);
		FormData delimiterCompositeFormData = new FormData();
		// The delimiter grid hangs 6 pixels below the explanatory text.
		delimiterCompositeFormData.top = new FormAttachment(avoidSameDelimitersLabel, 6, SWT.BOTTOM);
		delimiterComposite.setLayoutData(delimiterCompositeFormData);
		
		 
	
	// coldel
		    // label
		    Label coldelLabel = formToolkit.createLabel(delimiterComposite, IAManager.IMPORT_COLUMN_DELIMITER_LABEL);
		    // combo
			coldelCombo = new Combo(delimiterComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);			
			// At build time the column delimiter list omits the defaults of the other two combos:
			// the double quote for chardel and the period for decpt, since both start on their
			// defaults. The list carries no default marker, so coldel's own default entry stays at
			// index 0.
			ArrayList<String> avoidDels1 =  new ArrayList<String>();
			avoidDels1.add("\"");
			avoidDels1.add(".");
			// The combo is still empty here, so excludeSameDelimiters saves and restores an empty
			// text; select(0) afterwards picks the default entry.
			excludeSameDelimiters(coldelTypes, coldelCombo, avoidDels1);
			coldelCombo.select(0);
			coldelCombo.addSelectionListener(this);
			coldelCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.coldelCombo");
			AccessibilityUtils.associateLabelAndText(coldelLabel, coldelCombo);

	
	
	// decpt
		    // label
		    Label decptLabel = formToolkit.createLabel(delimiterComposite, IAManager.IMPORT_DECIMAL_POINT_DELIMITER_LABEL);
		    // combo
			decptCombo = new Combo(delimiterComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);	
			// The decimal point list starts without the comma and the double quote, the defaults
			// of coldel and chardel.
			ArrayList<String> avoidDels3 =  new ArrayList<String>();
			avoidDels3.add(",");
			avoidDels3.add("\"");
			excludeSameDelimiters(decptTypes, decptCombo, avoidDels3);
			decptCombo.select(0);
			decptCombo.addSelectionListener(this);
			decptCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.decptCombo");
			AccessibilityUtils.associateLabelAndText(decptLabel, decptCombo);

	
	  // char delimiter
		    // label
		    Label chardelLabel = formToolkit.createLabel(delimiterComposite, IAManager.IMPORT_CHARACTER_DELIMITER_LABEL);
		    // combo
			chardelCombo = new Combo(delimiterComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);			
			// The character delimiter list starts without the comma and the period, the defaults
			// of coldel and decpt. The period is not in chardelTypes, so only the comma is
			// actually removed.
			ArrayList<String> avoidDels2 =  new ArrayList<String>();
			avoidDels2.add(",");
			avoidDels2.add(".");
			excludeSameDelimiters(chardelTypes, chardelCombo, avoidDels2);
			chardelCombo.select(0);
			chardelCombo.addSelectionListener(this);
			chardelCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.chardelCombo");
			AccessibilityUtils.associateLabelAndText(chardelLabel, chardelCombo);

	
	//NO DOUBLE BUTTON and Label
		    noDoubleButton = formToolkit.createButton(DELOptionsGroup, "",  SWT.CHECK);
			FormData noDoubleButtonData = new FormData();
			// The first DEL check box sits 6 pixels below the delimiter grid.
			noDoubleButtonData.top = new FormAttachment(delimiterComposite, 6, SWT.BOTTOM); 
			noDoubleButtonData.left = new FormAttachment(0, 7);
			noDoubleButton.setLayoutData(noDoubleButtonData);
			noDoubleButton.addSelectionListener(this);
			noDoubleButton.setToolTipText(IAManager.IMPORT_NO_DOUBLE_CHARACTER_DELIMITER_TOOLTIP);
			noDoubleButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.noDoubleButton");
	
	
			Label noDoubleButtonLabel = formToolkit.createLabel(DELOptionsGroup, IAManager.IMPORT_NO_DOUBLE_CHARACTER_DELIMITER_LABEL, SWT.WRAP);
			FormData noDoubleButtonLabelData = new FormData();
			noDoubleButtonLabelData.top = new FormAttachment(noDoubleButton, 0, SWT.TOP);
			noDoubleButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			noDoubleButtonLabelData.right = new FormAttachment(100, -7);
			noDoubleButtonLabel.setLayoutData(noDoubleButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(noDoubleButton, noDoubleButtonLabel);
	
	
	//PRIORITIZE CHARACTER DELIMITER BUTTON and Label
		    prioritizeCharButton = formToolkit.createButton(DELOptionsGroup, "",  SWT.CHECK);
			FormData prioritizeCharButtonData = new FormData();
			// Chained 12 pixels below the no-double label, as in the common group.
			prioritizeCharButtonData.top = new FormAttachment(noDoubleButtonLabel, 12, SWT.BOTTOM); 
			prioritizeCharButtonData.left = new FormAttachment(0, 7);
			prioritizeCharButton .setLayoutData(prioritizeCharButtonData);
			prioritizeCharButton.addSelectionListener(this);
			prioritizeCharButton.setToolTipText(IAManager.IMPORT_PRIORITIZE_CHARACTER_DELIMITER_TOOLTIP);
			prioritizeCharButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.prioritizeCharButton");
	
	
			Label prioritizeCharButtonLabel = formToolkit.createLabel(DELOptionsGroup, IAManager.IMPORT_PRIORITIZE_CHARACTER_DELIMITER_LABEL, SWT.WRAP);
			FormData prioritizeCharButtonLabelData = new FormData();
			prioritizeCharButtonLabelData.top = new FormAttachment(prioritizeCharButton, 0, SWT.TOP);
			prioritizeCharButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			prioritizeCharButtonLabelData.right = new FormAttachment(100, -7);
			prioritizeCharButtonLabel.setLayoutData(prioritizeCharButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(prioritizeCharButton, prioritizeCharButtonLabel);
	
	
	//PRESERVE BLANKS BUTTON and Label
		    preserveBlanksButton = formToolkit.createButton(DELOptionsGroup, "",  SWT.CHECK);
			FormData preserveBlanksButtonData = new FormData();
			preserveBlanksButtonData.top = new FormAttachment(prioritizeCharButtonLabel, 12, SWT.BOTTOM); 
			preserveBlanksButtonData.left = new FormAttachment(0, 7);
			preserveBlanksButton.setLayoutData(preserveBlanksButtonData);
			preserveBlanksButton.addSelectionListener(this);
			preserveBlanksButton.setToolTipText(IAManager.IMPORT_PRESERVE_BLANKS_TOOLTIP);
			preserveBlanksButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.preserveBlanksButton");
	
	
			Label preserveBlanksButtonLabel = formToolkit.createLabel(DELOptionsGroup, IAManager.IMPORT_PRESERVE_BLANKS_LABEL, SWT.WRAP);
			FormData preserveBlanksButtonLabelData = new FormData();
			preserveBlanksButtonLabelData.top = new FormAttachment(preserveBlanksButton, 0, SWT.TOP);
			preserveBlanksButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			preserveBlanksButtonLabelData.right = new FormAttachment(100, -7);
			preserveBlanksButtonLabel.setLayoutData(preserveBlanksButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(preserveBlanksButton, preserveBlanksButtonLabel);

	
	//PREFIX DECIMAL WITH BLANKS BUTTON and Label
		    decPlusBlankButton = formToolkit.createButton(DELOptionsGroup, "",  SWT.CHECK);
			FormData decPlusBlankButtonData = new FormData();
			decPlusBlankButtonData.top = new FormAttachment(preserveBlanksButtonLabel, 12, SWT.BOTTOM); 
			decPlusBlankButtonData.left = new FormAttachment(0, 7);
			decPlusBlankButton.setLayoutData(decPlusBlankButtonData);
			decPlusBlankButton.addSelectionListener(this);
			decPlusBlankButton.setToolTipText(IAManager.IMPORT_PREFIX_DECIMAL_WITH_BLANKS_TOOLTIP);
			decPlusBlankButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.decPlusBlankButton");
		    
			Label decPlusBlankButtonLabel = formToolkit.createLabel(DELOptionsGroup, IAManager.IMPORT_PREFIX_DECIMAL_WITH_BLANKS_LABEL, SWT.WRAP);
			FormData decPlusBlankButtonLabelData = new FormData();
			decPlusBlankButtonLabelData.top = new FormAttachment(decPlusBlankButton, 0, SWT.TOP);
			decPlusBlankButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			decPlusBlankButtonLabelData.right = new FormAttachment(100, -7);
			// The last DEL row is pinned to the group bottom, which sets the group's height.
			decPlusBlankButtonLabelData.bottom = new FormAttachment(100, -7);
			decPlusBlankButtonLabel.setLayoutData(decPlusBlankButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(decPlusBlankButton, decPlusBlankButtonLabel);
		
		formToolkit.adapt(DELOptionsGroup);
	}
	
	/**
	 * ASC Options - Group Render
	 */
	protected void setupASCOptionsGroup(){
			
    	//Setup a ASC options - Group then widgets
    	ASCOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
    	ASCOptionsGroup.setLayout(new FormLayout());
    	ASCOptionsGroup.setText(IAManager.IMPORT_ASC_GROUP_HEADER);
    	FormData ASCOptionsGroupData = new FormData();
    	// Anchored directly below the common group, as DELOptionsGroup is, so both groups have the
    	// same top position.
    	ASCOptionsGroupData.top = new FormAttachment(commonASCDELOptionsGroup, 6, SWT.BOTTOM); 	
    	ASCOptionsGroupData.left = new FormAttachment(0,10);
		ASCOptionsGroupData.width = defaultWidth;
		ASCOptionsGroup.setLayoutData(ASCOptionsGroupData);
		
	
	
	//nullIndicatorButtonComposite
		nullIndicatorButton = formToolkit.createButton(ASCOptionsGroup, "",  SWT.CHECK);
		FormData nullIndicatorButtonData = new FormData();
		// The first ASC row starts 7 pixels from the group's top.
		nullIndicatorButtonData.top = new FormAttachment(0, 7); 
		nullIndicatorButtonData.left = new FormAttachment(0, 7);
		nullIndicatorButton.setLayoutData(nullIndicatorButtonData);
		nullIndicatorButton.addSelectionListener(this);
		nullIndicatorButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.nullIndicatorButton");
		
		// LABEL
		Label nullIndicatorLabel	= formToolkit.createLabel(ASCOptionsGroup,IAManager.IMPORT_NULL_INDICATOR_CHARACTER_TEXTBOX_LABEL);
		FormData nullIndicatorLabelData = new FormData();
		nullIndicatorLabelData.top = new FormAttachment(nullIndicatorButton, 0, SWT.TOP);
		nullIndicatorLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
		nullIndicatorLabel.setLayoutData(nullIndicatorLabelData);
		ExpertAssistantUIUtilities.delegateFocusToLabel(nullIndicatorButton, nullIndicatorLabel);

				
		// TEXT
		nullIndicatorTextBox = formToolkit.createText(ASCOptionsGroup, "", SWT.BORDER);
		FormData nullIndicatorTextBoxData = new FormData();
		nullIndicatorTextBoxData.top = new FormAttachment(nullIndicatorLabel, 0, SWT.TOP);
		nullIndicatorTextBoxData.left = new FormAttachment(nullIndicatorLabel, 12, SWT.RIGHT);
		// Width 20 and a one-character limit, because the null indicator is a single character.
		nullIndicatorTextBoxData.width = 20;
		nullIndicatorTextBox.setTextLimit(1);
		nullIndicatorTextBox.setLayoutData(nullIndicatorTextBoxData);
		nullIndicatorTextBox.addFocusListener(this);
		// Starts disabled and showing a grey Y placeholder. focusGained clears the placeholder,
		// and focusLost restores it when the box is left empty.
		nullIndicatorTextBox.setEnabled(false);
		nullIndicatorTextBox.setForeground(grey);
		nullIndicatorTextBox.setText("Y");
		nullIndicatorTextBox.setToolTipText(IAManager.IMPORT_NULL_INDICATOR_CHARACTER_TEXTBOX_TOOLTIP);
		nullIndicatorTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.nullIndicatorTextBox");
		
			
		//truncate
			truncateCharactersButton = formToolkit.createButton(ASCOptionsGroup, "",  SWT.CHECK);
			FormData truncateCharactersButtonData = new FormData();
			// The truncate row hangs 12 pixels below the null-indicator label.
			truncateCharactersButtonData.top = new FormAttachment(nullIndicatorLabel, 12, SWT.BOTTOM); 
			truncateCharactersButtonData.left = new FormAttachment(0, 7);
			truncateCharactersButton.setLayoutData(truncateCharactersButtonData);
			truncateCharactersButton.addSelectionListener(this);
			truncateCharactersButton.setToolTipText(IAManager.IMPORT_TRUNCATE_CHARACTERS_TOOLTIP);
			truncateCharactersButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.truncateCharactersButton");

			Label truncateCharactersComboLabel	= formToolkit.createLabel(ASCOptionsGroup,IAManager.IMPORT_STRIP_CHARACTER_COMBO_LABEL, SWT.WRAP);	
			FormData truncateCharactersComboLabelData = new FormData();
			truncateCharactersComboLabelData.top = new FormAttachment(truncateCharactersButton, 0, SWT.TOP);
			truncateCharactersComboLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			truncateCharactersComboLabel.setLayoutData(truncateCharactersComboLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(truncateCharactersButton, truncateCharactersComboLabel);

			//create the relevant combo to accompany the truncate
			truncateCharactersCombo = new Combo(ASCOptionsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
			truncateCharactersCombo.setItems(truncateCharacterTypes);
			// Index 0 is preselected, so checking the truncate box first stores STRIPTBLANKS; the
			// user can switch once the combo is enabled.
			truncateCharactersCombo.select(0);
			FormData truncateCharactersComboData = new FormData();
			truncateCharactersComboData.top = new FormAttachment(truncateCharactersComboLabel, 0, SWT.TOP);
			truncateCharactersComboData.left = new FormAttachment(truncateCharactersComboLabel, 12, SWT.RIGHT);
			truncateCharactersCombo.setLayoutData(truncateCharactersComboData);
			truncateCharactersCombo.addSelectionListener(this);
			// Disabled until truncateCharactersButton is checked, so no strip mode can be chosen
			// while the box is clear.
			truncateCharactersCombo.setEnabled(false);
			truncateCharactersCombo.setToolTipText(IAManager.IMPORT_TRUNCATE_CHARACTERS_TOOLTIP);
			truncateCharactersCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.truncateCharactersCombo");

			
			
	//no check length
			ascNoCheckLengthButton = formToolkit.createButton(ASCOptionsGroup, "",  SWT.CHECK);
			FormData ascNoCheckLengthButtonData = new FormData();
			ascNoCheckLengthButtonData.top = new FormAttachment(truncateCharactersComboLabel, 12, SWT.BOTTOM); 
			ascNoCheckLengthButtonData.left = new FormAttachment(0, 7);
			ascNoCheckLengthButton.setLayoutData(ascNoCheckLengthButtonData);
			ascNoCheckLengthButton.addSelectionListener(this);
			ascNoCheckLengthButton.setToolTipText(IAManager.IMPORT_ASC_NO_CHECK_LENGTH_TOOLTIP);
			ascNoCheckLengthButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.ascNoCheckLengthButton");
		    
			Label ascNoCheckLengthButtonLabel = formToolkit.createLabel(ASCOptionsGroup, IAManager.IMPORT_ASC_NO_CHECK_LENGTH_LABEL, SWT.WRAP);
			FormData ascNoCheckLengthButtonLabelData = new FormData();
			ascNoCheckLengthButtonLabelData.top = new FormAttachment(ascNoCheckLengthButton, 0, SWT.TOP);
			ascNoCheckLengthButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			ascNoCheckLengthButtonLabelData.right = new FormAttachment(100, -7);
			ascNoCheckLengthButtonLabel.setLayoutData(ascNoCheckLengthButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(ascNoCheckLengthButton, ascNoCheckLengthButtonLabel);

			
	//end of row
			defaultEndOfRowButton = formToolkit.createButton(ASCOptionsGroup, "",  SWT.RADIO);
			FormData defaultEndOfRowButtonData = new FormData();
			defaultEndOfRowButtonData.top = new FormAttachment(ascNoCheckLengthButtonLabel, 12, SWT.BOTTOM); 
			defaultEndOfRowButtonData.left = new FormAttachment(0, 7);
			defaultEndOfRowButton.setLayoutData(defaultEndOfRowButtonData);
			defaultEndOfRowButton.setSelection(true);
			defaultEndOfRowButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.defaultEndOfRowButton");
		    
			Label defaultEndOfRowLabel = formToolkit.createLabel(ASCOptionsGroup, IAManager.IMPORT_DEFAULT_END_OF_ROW_LABEL, SWT.WRAP);
			FormData defaultEndOfRowLabelData = new FormData();
			defaultEndOfRowLabelData.top = new FormAttachment(defaultEndOfRowButton, 0, SWT.TOP);
			defaultEndOfRowLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			defaultEndOfRowLabelData.right = new FormAttachment(100, -7);
			defaultEndOfRowLabel.setLayoutData(defaultEndOfRowLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(defaultEndOfRowButton, defaultEndOfRowLabel);
		
		
	//record
			recordLengthButton = formToolkit.createButton(ASCOptionsGroup, "",  SWT.RADIO);
			FormData recordLengthButtonData = new FormData();
			// The record-length radio hangs below the end-of-row label and shares its radio group.
			recordLengthButtonData.top = new FormAttachment(defaultEndOfRowLabel, 12, SWT.BOTTOM); 
			recordLengthButtonData.left = new FormAttachment(0, 7);
			recordLengthButton.setLayoutData(recordLengthButtonData);
			recordLengthButton.addSelectionListener(this);
			recordLengthButton.setToolTipText(IAManager.IMPORT_RECORD_LENGTH_TOOLTIP);
			recordLengthButton.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.recordLengthButton");
		    
			Label recordLengthButtonLabel = formToolkit.createLabel(ASCOptionsGroup, IAManager.IMPORT_RECORD_LENGTH_LABEL, SWT.WRAP);
			FormData recordLengthButtonLabelData = new FormData();
			recordLengthButtonLabelData.top = new FormAttachment(recordLengthButton, 0, SWT.TOP);
			recordLengthButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
			recordLengthButtonLabel.setLayoutData(recordLengthButtonLabelData);
			ExpertAssistantUIUtilities.delegateFocusToLabel(recordLengthButton, recordLengthButtonLabel);
		
			recordLengthSpinner = new Spinner(ASCOptionsGroup, SWT.BORDER | SWT.WRAP);
			// The maximum is raised before setSelection(255) because a Spinner clamps its
			// selection to its range, and the default maximum is 100. The range becomes 1 to 32767
			// with steps of 1, and SWT.WRAP makes the arrows wrap past either end.
			recordLengthSpinner.setMaximum(32767);
			recordLengthSpinner.setMinimum(1);
			recordLengthSpinner.setSelection(255);
			recordLengthSpinner.setIncrement(1);
			// Disabled until recordLengthButton is selected.
			recordLengthSpinner.setEnabled(false);
			FormData recordLengthSpinnerData = new FormData();
			recordLengthSpinnerData.top = new FormAttachment(recordLengthButtonLabel, 0, SWT.TOP);
			recordLengthSpinnerData.left = new FormAttachment(recordLengthButtonLabel, 12, SWT.BOTTOM);
			// Pinned to the group bottom, which closes the ASC group's height.
			recordLengthSpinnerData.bottom = new FormAttachment(100, -7);
			recordLengthSpinner.setLayoutData(recordLengthSpinnerData);
			recordLengthSpinner.addSelectionListener(this);
			recordLengthSpinner.setToolTipText(IAManager.IMPORT_RECORD_LENGTH_TOOLTIP);
			recordLengthSpinner.setData("org.eclipse.swtbot.widget.key", "LUWImportLoadTableFormatOptionsPage.recordLengthSpinner");

			
			// The unit text follows the spinner on the same row.
			Label recordLengthUnitLabel = formToolkit.createLabel(ASCOptionsGroup, IAManager.IMPORT_RECORD_LENGTH_UNIT_LABEL, SWT.WRAP);
			FormData recordLengthUnitLabelData = new FormData();
			recordLengthUnitLabelData.top = new FormAttachment(recordLengthSpinner, 0, SWT.TOP);
			recordLengthUnitLabelData.left = new FormAttachment(recordLengthSpinner, 6, SWT.BOTTOM);
			recordLengthUnitLabel.setLayoutData(recordLengthUnitLabelData);

			// Adapts the ASC group after its children exist.
			formToolkit.adapt(ASCOptionsGroup);	
	}	

	/**
	 * @param defaultForSetCombo
	 * @param excludeComboValue1
	 * @param defaultForExcludeCombo1
	 * @param excludeComboValue2
	 * @param defaultForExcludeCombo2
	 * @return the delimiters to exclude
	 * 
	 * Call this before a seperate call to excludeSameDelimiters for each combo to which you want the last updated entry used again. 
	 * This is update due to exlude same delimiters removing entries from the combo lists which were not originally there, so they need to be put back.
	 * 
	 * excludeComboValue1 - Combo whose selected entry is to be excluded.
	 * defaultForExcludeCombo1 - string for default of excludeComboValue1.
	 * excludeComboValue2 - Combo whose selected entry is to be excluded.
	 * defaultForExcludeCombo2 - string for default of excludeComboValue2.
	 */
	private ArrayList<String> getDelimitersToExclude(String defaultForSetCombo, Combo excludeComboValue1, String defaultForExcludeCombo1,
			Combo excludeComboValue2, String defaultForExcludeCombo2) {
		
		// Builds the exclusion list for one combo being rebuilt, the set combo, from the two other
		// combos. For each other combo showing a real character, that character is excluded. If
		// that character equals the set combo's own default, the marker
		// IAManager.IMPORT_DEFAULT_COMBO_ENTRY is added so the set combo's default entry
		// disappears too. For example, rebuilding chardel after coldel picks a double quote, with
		// decpt on default, gives [period, double quote, marker].
		ArrayList<String> excludeDelimiters = new ArrayList<String>();
		
		//store the first 
		if (!excludeComboValue1.getText().isEmpty() && !excludeComboValue1.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
			excludeDelimiters.add(excludeComboValue1.getText());
			
			//if you have a default in this combo which is set to the default, and will be resused, add the empty default delimiter
			if (excludeComboValue1.getText().equals(defaultForSetCombo)) {
				excludeDelimiters.add(IAManager.IMPORT_DEFAULT_COMBO_ENTRY);
			}
		} else {
			// An empty or default combo still reserves its default character; for example, coldel
			// on its default excludes the comma.
			excludeDelimiters.add(defaultForExcludeCombo1);
		}
		
		//store the second, and if you have a default in this combo which is set to the default, and will be resused, add the empty default delimiter
		if (!excludeComboValue2.getText().isEmpty() && !excludeComboValue2.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
			excludeDelimiters.add(excludeComboValue2.getText());
			
			//if you have a default in this combo which is set to the default, and will be resused, add the empty default delimiter
			if (excludeComboValue2.getText().equals(defaultForSetCombo)) {
				excludeDelimiters.add(IAManager.IMPORT_DEFAULT_COMBO_ENTRY);
			}
		} else {
			// The same fallback for the second combo: its default character is reserved.
			excludeDelimiters.add(defaultForExcludeCombo2);
		}
		
		// The list can hold duplicates, such as the marker twice when both combos show the set
		// combo's default. excludeSameDelimiters only tests membership, so duplicates change
		// nothing.
		return excludeDelimiters;
	}

	/**
	 * @param originalDelimiterList
	 * @param setCombo
	 * @param excludeDelimiters
	 * 
	 * Pass combo with list and set exclusion delimiter to exclude list
	 */
	private void excludeSameDelimiters (String[] originalDelimiterList, Combo setCombo, List<String> excludeDelimiters) {
		
		// The current text is read before removeAll because clearing the list empties it. It is
		// written back at the end, so the previous choice is reselected when that entry is still
		// offered.
		String currentType = setCombo.getText();
		
		//clear the combo
		setCombo.removeAll();
		
		//readd
		if (!excludeDelimiters.contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
			// Index 0 is a label rather than a single character, so it is matched by the default
			// marker instead of by value.
			setCombo.add(originalDelimiterList[0]);
		}
		
		
		//readd with omits
		for (int index = 1; index < originalDelimiterList.length; index++){
		
			// The other entries are compared to the exclusion list by exact string equality; the
			// loop starts at 1 because index 0 was handled above.
			if(!excludeDelimiters.contains(originalDelimiterList[index])){
				setCombo.add(originalDelimiterList[index]);
			}
		} 
		
		//reset selection
		setCombo.setText(currentType);
	}

	/**
	 * @param e
	 * 
	 * no action on default selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Handles every selection listener on the page. The widget is first sorted into button, combo
     * or spinner, and each branch then compares it with the fields and updates the matching
     * modifier map. Checked or non-default means put the literal, with a null value or the
     * widget's text; unchecked or default means removeKey. Some branches also enable or disable
     * companion widgets, and the delimiter branches rebuild each other's lists.
     */
    public void widgetSelected(SelectionEvent e) {
    	
    	// The cast to Control holds because only controls register this listener.
    	Control control = (Control) e.widget;
    	
    	Button button = null;
    	Combo combo = null;
    	Spinner spinner = null;
    	
    	if (control instanceof Button) {
    		button = (Button) control;
    	} else if (control instanceof Combo) {
    		combo = (Combo) control;
    	} else if (control instanceof Spinner) {
    		spinner = (Spinner) control;
    	}

    	
    	// ie Buttons
    	if (button != null) {
    		
	    	//Common DEL ASC
	        if (button.equals(impliedDecimalButton)) {
	    		// Flag-style modifiers are stored as keys with a null value; what matters is
	    		// whether the key is present, and unchecking removes it.
	    		if (impliedDecimalButton.getSelection())
	    			importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.IMPLIED_DECIMAL.getLiteral(), null);
	    		else 
	    			importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.IMPLIED_DECIMAL.getLiteral());
	    	}

	        if (button.equals(useGraphicCodePageButton)) {
	    		if (useGraphicCodePageButton.getSelection())
	    			importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.USE_GRAPHIC_CODEPAGE.getLiteral(), null);
	    		else 
	    			importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.USE_GRAPHIC_CODEPAGE.getLiteral());
	    	}

	        //DEL
	    	if (button.equals(prioritizeCharButton)) {
	    		// Checking priority removes the no-character-delimiter entry from the chardel
	    		// list, so the two cannot be chosen together through this page.
	    		if (prioritizeCharButton.getSelection()) {
	    			
	    			//remove no delimiter value if it is acessible in the combo
	    			if (chardelCombo.indexOf(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY) != -1) {
	    				chardelCombo.remove(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY);
	    			}
	    			
	    			//add object entry
	    			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.DEL_PRIORITY_CHAR.getLiteral(), null);
	    			
	    		} else {
	    			
	    			//and add back to combo if not needed in object
	    			if (!importLoadCommonFeature.getModifiersDEL().containsKey(LUWImportLoadDELModifierConstant.NO_DOUBLE_DEL.getLiteral())){
	    			
	    				// The entry returns only when NO_DOUBLE_DEL is also absent, because
	    				// noDoubleButton hides the same entry. For example, with both boxes
	    				// checked, unchecking priority keeps the entry hidden until no-double is
	    				// unchecked too. indexOf stops it from being added twice.
	    				if (chardelCombo.indexOf(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY) == -1) {
	    					chardelCombo.add(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY);
	    				}
	    			}
	    			
	    			//remove from object
	    			importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.DEL_PRIORITY_CHAR.getLiteral());
	    		}

	    	}
	    	if (button.equals(decPlusBlankButton)) {
	    		if (decPlusBlankButton.getSelection())
	    			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.DEC_PLUS_BLANK.getLiteral(), null);
	    		else 
	    			importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.DEC_PLUS_BLANK.getLiteral());
	    	}
	    	if (button.equals(preserveBlanksButton)) {
	    		if (preserveBlanksButton.getSelection())
	    			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.KEEP_BLANKS.getLiteral(), null);
	    		else 
	    			importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.KEEP_BLANKS.getLiteral());
	    	}
	    	if (button.equals(noDoubleButton)) {
	    		if (noDoubleButton.getSelection()) {
	    			
	    			//remove no delimiter value if it is acessible in the combo
	    			if (chardelCombo.indexOf(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY) != -1) {
	    				// Same removal as in the priority branch: no-double and a missing
	    				// character delimiter are kept apart.
	    				chardelCombo.remove(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY);
	    			}
	    			
	    			//add object entry
	    			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.NO_DOUBLE_DEL.getLiteral(), null);

	    		} else {

	    			//and add back to combo if not needed in object
	    			if (!importLoadCommonFeature.getModifiersDEL().containsKey(LUWImportLoadDELModifierConstant.DEL_PRIORITY_CHAR.getLiteral())){
	    			
	    				// Mirror of the priority branch: the entry is restored only if
	    				// DEL_PRIORITY_CHAR is absent from the map.
	    				if (chardelCombo.indexOf(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY) == -1) {
	    					chardelCombo.add(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY);
	    				}
	    			}

	    			//remove from object
	    			importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.NO_DOUBLE_DEL.getLiteral());
	    		}
	    	}

	    	
	    	//ASC
	        if (button.equals(ascNoCheckLengthButton)) {
	    		if (ascNoCheckLengthButton.getSelection())
	    			importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.NO_CHECK_LENGTHS.getLiteral(), null);
	    		else 
	    			importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.NO_CHECK_LENGTHS.getLiteral());
	    	}
	        if (button.equals(recordLengthButton)) {
	    		// Selecting the radio enables the spinner and stores its current text, 255 at
	    		// first, as RECLEN. Deselection, including the event sent when
	    		// defaultEndOfRowButton is chosen, disables the spinner and removes RECLEN.
	    		if (recordLengthButton.getSelection()) {
	    			recordLengthSpinner.setEnabled(true);
	    			importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.RECLEN.getLiteral(), recordLengthSpinner.getText());
	    		} else {
	    			recordLengthSpinner.setEnabled(false);
	    			importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.RECLEN.getLiteral());
	    		}
	    	}
	        if (button.equals(truncateCharactersButton)) {
	    		if (truncateCharactersButton.getSelection()) {
	    			truncateCharactersCombo.setEnabled(true);
	    			// Stores whichever strip mode the combo shows: index 0 gives STRIPTBLANKS and
	    			// index 1 gives STRIPTNULLS. With no selection, index -1, nothing is put.
	    			switch (truncateCharactersCombo.getSelectionIndex()) {
	    			case 0: importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.STRIPTBLANKS.getLiteral(), null);
	    			break;
	    			case 1: importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.STRIPTNULLS.getLiteral(), null);
	    			break;
	    			}
	    		} else {
	    			truncateCharactersCombo.setEnabled(false);
	    			// Unchecking removes both keys, whichever of them was set.
	    			importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.STRIPTNULLS.getLiteral());
	    			importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.STRIPTBLANKS.getLiteral());
	    		}
	    	}
	        
	    	if (button.equals(codepageButton)) {
	    		if (codepageButton.getSelection()){
	    			codepageTextBox.setEnabled(true);
	    			// Checking stores the trimmed text at once, so a value typed earlier is picked
	    			// up. An empty box stores nothing and clears any earlier CODEPAGE.
	    			String textString = codepageTextBox.getText().trim();
	    			if (!textString.isEmpty()) {
	    				importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.CODEPAGE.getLiteral(), textString);
	    			}
	    			else {
	    				importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.CODEPAGE.getLiteral());
	    			}
	    		}
	    		else {
	    			codepageTextBox.setEnabled(false);
	    			importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.CODEPAGE.getLiteral());
	    		}
	    	}
			if (button.equals(nullIndicatorButton)) {
	    		if (nullIndicatorButton.getSelection()) {
	    			nullIndicatorTextBox.setEnabled(true);
	    			// When the box is first checked it still shows the grey placeholder, so this
	    			// stores Y as NULLINDCHAR. focusGained later clears the text, but the map
	    			// keeps Y until focusLost updates it from the box.
	    			String textString = nullIndicatorTextBox.getText().trim();
	    			if (!textString.isEmpty()) {
	    				importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.NULLINDCHAR.getLiteral(), textString);
	    			} else {
	    				importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.NULLINDCHAR.getLiteral());
	    			}
	    		} else {
	    			nullIndicatorTextBox.setEnabled(false);
	    			importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.NULLINDCHAR.getLiteral());
	    		}
	    	}
    	}
 	
    	// ie Combos
    	if (combo != null) {

           	//Common DEL ASC
            if (combo.equals(dateCombo)){
            	// Text containing the default marker counts as the default choice and drops the
            	// modifier. Anything else is stored verbatim, for example YYYY.MM.DD as
            	// DATE_FORMAT.
            	if (!dateCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.DATE_FORMAT.getLiteral(), dateCombo.getText());
            	} else {
            		importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.DATE_FORMAT.getLiteral());
            	}
            }
            if (combo.equals(timeCombo)){
            	if (!timeCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.TIME_FORMAT.getLiteral(), timeCombo.getText());
            	} else {
            		importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.TIME_FORMAT.getLiteral());
            	}
            }
            if (combo.equals(timestampCombo)){
            	if (!timestampCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.TIMESTAMP_FORMAT.getLiteral(), timestampCombo.getText());
            	} else {
            		importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.TIMESTAMP_FORMAT.getLiteral());
            	}
            }

            //DEL
            if (combo.equals(coldelCombo)){
            	if (!coldelCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		// The tab entry is stored as the text 0x09 instead of its label.
            		if (coldelCombo.getText().contains(IAManager.IMPORT_TAB_COMBO_ENTRY)) {
            			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.COLDEL.getLiteral(), "0x09");
            		} else {
            			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.COLDEL.getLiteral(), coldelCombo.getText());
            		}
            	} else {
            		importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.COLDEL.getLiteral());
            	}
            	
            	//need to ensure the same was not selected as chardel or decPt
            	ArrayList<String> excludeCharDelimiters = getDelimitersToExclude(defaultForCharDel, decptCombo, defaultForDecpt, coldelCombo, defaultForColDel);
            	excludeSameDelimiters(chardelTypes, chardelCombo, excludeCharDelimiters);
                
            	// The chardel rebuild runs first, so this call reads chardel's restored text.
            	ArrayList<String> excludeDecptDelimiters = getDelimitersToExclude(defaultForDecpt, chardelCombo, defaultForCharDel, coldelCombo, defaultForColDel);
            	excludeSameDelimiters(decptTypes, decptCombo, excludeDecptDelimiters);
            	
            }
            if (combo.equals(chardelCombo)){
            	if (!chardelCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		// Choosing no character delimiter disables the no-double and priority boxes
            		// and stores NO_CHAR_DEL as a flag. Any other character enables them and
            		// stores the character as CHARDEL.
            		if (chardelCombo.getText().contains(IAManager.IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY)) {
            			noDoubleButton.setEnabled(false);
            			prioritizeCharButton.setEnabled(false);
            			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.NO_CHAR_DEL.getLiteral(), null);
            		} else {
            			noDoubleButton.setEnabled(true);
            			prioritizeCharButton.setEnabled(true);
            			importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.CHARDEL.getLiteral(), chardelCombo.getText());
            		}
            	} else {
            		// The default choice re-enables both boxes and removes both CHARDEL and
            		// NO_CHAR_DEL.
            		noDoubleButton.setEnabled(true);
        			prioritizeCharButton.setEnabled(true);
            		importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.CHARDEL.getLiteral());
            		importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.NO_CHAR_DEL.getLiteral());
            	}
            	
            	//need to ensure the same was not selected as decpt or coldel
            	ArrayList<String> excludeDecptDelimiters = getDelimitersToExclude(defaultForDecpt, coldelCombo, defaultForColDel, chardelCombo, defaultForCharDel);
            	excludeSameDelimiters(decptTypes, decptCombo, excludeDecptDelimiters);        
            	
            	ArrayList<String> excludeColDelimiters = getDelimitersToExclude(defaultForColDel, decptCombo, defaultForDecpt, chardelCombo, defaultForCharDel);
            	excludeSameDelimiters(coldelTypes, coldelCombo, excludeColDelimiters);
            }
            if (combo.equals(decptCombo)){
            	if (!decptCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
            		// Any non-default decimal point is stored verbatim as DECPT.
            		importLoadCommonFeature.getModifiersDEL().put(LUWImportLoadDELModifierConstant.DECPT.getLiteral(), decptCombo.getText());
            	} else {
            		importLoadCommonFeature.getModifiersDEL().removeKey(LUWImportLoadDELModifierConstant.DECPT.getLiteral());
            	}
            	//need to ensure the same was not selected as chardel or coldel
            		ArrayList<String> excludeCharDelimiters = getDelimitersToExclude(defaultForCharDel, coldelCombo, defaultForColDel, decptCombo, defaultForDecpt);
            		excludeSameDelimiters(chardelTypes, chardelCombo, excludeCharDelimiters);
                    
            		ArrayList<String> excludeColDelimiters = getDelimitersToExclude(defaultForColDel, chardelCombo, defaultForCharDel, decptCombo, defaultForDecpt);
                	excludeSameDelimiters(coldelTypes, coldelCombo, excludeColDelimiters);
            }

            //ASC
            if (combo.equals(truncateCharactersCombo)){
            	// Switching strip mode swaps one key for the other, so this path leaves at most
            	// one of STRIPTBLANKS and STRIPTNULLS set.
            	switch (truncateCharactersCombo.getSelectionIndex()) {
    			case 0: importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.STRIPTNULLS.getLiteral());
    			importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.STRIPTBLANKS.getLiteral(), null);
    			break;
    			case 1: importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.STRIPTBLANKS.getLiteral());
    			importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.STRIPTNULLS.getLiteral(), null);
    			break;
    			}
            }

    	}
    	
    	//ie Spinner
    	if (spinner != null) {
    		

    		//ASC
    		if (spinner.equals(recordLengthSpinner)){
    			// Each spinner change stores the spinner's text as RECLEN; the spinner is enabled
    			// only while recordLengthButton is selected.
    			importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.RECLEN.getLiteral(), recordLengthSpinner.getText());
            }    		
    	}
    }

	/**
	 * When the null-indicator box gains focus, clears the grey Y placeholder and restores the
	 * normal foreground, so the user types into an empty box. Any text equal to Y, typed or not,
	 * is cleared this way; codepageTextBox gets no handling here.
	 */
	public void focusGained(FocusEvent focusEvent) {
		
		Control control = (Control) focusEvent.widget;
    	
    	Text text = null;
    	
    	if (control instanceof Text) {
    		text = (Text) focusEvent.widget;
    	} 
    	
    	//null then
    	if (text != null && text.equals(nullIndicatorTextBox)) {
    		if (nullIndicatorTextBox.getText().equals("Y")) {
    			nullIndicatorTextBox.setForeground(systemForegroundColor);
    			nullIndicatorTextBox.setText("");
    		}
    	}
	}


	//text boxes
	public void focusLost(FocusEvent focusEvent) {

		// Typed values reach the map when a text box loses focus: the text is trimmed, and an
		// empty result removes the modifier instead of storing a blank.
		Control control = (Control) focusEvent.widget;
    	
    	Text text = null;
    	
    	if (control instanceof Text) {
    		text = (Text) focusEvent.widget;
    	} 
    	
    	if (text != null) {
	    	//trim
			String textString = text.getText().trim();
			
	    	// codepage
	    	if (text.equals(codepageTextBox)) {
	    		if (!textString.isEmpty()) {
	    			importLoadCommonFeature.getModifiersASCDEL().put(LUWImportLoadASCDELModifierConstant.CODEPAGE.getLiteral(), textString);
	    		} else {
	    			importLoadCommonFeature.getModifiersASCDEL().removeKey(LUWImportLoadASCDELModifierConstant.CODEPAGE.getLiteral());
	    		}
	    	}	
	    	
			//null then
	    	if (text.equals(nullIndicatorTextBox)) {
				// A non-empty value is stored as NULLINDCHAR. An empty box removes the key and
				// puts the grey Y placeholder back, ready for focusGained to clear again.
				if (!textString.isEmpty()) {
    				importLoadCommonFeature.getModifiersASC().put(LUWImportLoadASCModifierConstant.NULLINDCHAR.getLiteral(), textString);
    			} else {
    				importLoadCommonFeature.getModifiersASC().removeKey(LUWImportLoadASCModifierConstant.NULLINDCHAR.getLiteral());
    				nullIndicatorTextBox.setForeground(grey);
    				nullIndicatorTextBox.setText("Y");
    			}
			}
    	}
	}
	
    /**
     * Returns a fixed licence notice; nothing in this class calls it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 0000-X00 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
