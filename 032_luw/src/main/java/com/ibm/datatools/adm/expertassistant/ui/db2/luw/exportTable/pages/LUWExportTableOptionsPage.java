/*
 * Builds an SWT form page for the DEL-format options of a table export and keeps the export
 * command's DEL modifier map in step with the widgets. The constructor stores the command and then
 * builds the controls. Selection and focus events from the page's own widgets come back to this
 * object, which puts a modifier keyword into the map when an option is set and removes it when the
 * option goes back to its default. The three delimiter combos are kept apart: when one changes,
 * the other two are rebuilt from their full literal lists minus the characters picked elsewhere.
 * update only toggles visibility, showing the options solely for the DEL file format.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierCharDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierColDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierDecPtEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierTimestampFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own selection and focus listener, so each handler first works out which widget
 * fired by comparing the event source against the widget fields.
 */
public class LUWExportTableOptionsPage extends AbstractGUIElement  implements SelectionListener, FocusListener {

	/**
	 * IDs stored under the SWTBot widget key on each control, so UI tests can find a widget by ID
	 * instead of by label or position.
	 */
	public static final String CODEPAGE_TEXT_ID = "LUWExportTableOptionsPage.codePageText";
	public static final String DECPLUSBLANK_BUTTON_ID = "LUWExportTableOptionsPage.decPlusBlankButton";
	public static final String DATEISO_BUTTON_ID = "LUWExportTableOptionsPage.dateIsoButton";
	public static final String NODOUBLEDEL_BUTTON_ID = "LUWExportTableOptionsPage.noDoubleDelButton";
	public static final String STRIPLZEROS_BUTTON_ID = "LUWExportTableOptionsPage.striplZerosButton";
	public static final String TIMESTAMPFORMAT_COMBO_ID = "LUWExportTableOptionsPage.timestampFormatCombo";

	/**
	 * The same kind of test lookup IDs, for the three delimiter combos.
	 */
	public static final String COLDEL_COMBO_ID = "LUWExportTableOptionsPage.colDelCombo";
	public static final String CHARDEL_COMBO_ID = "LUWExportTableOptionsPage.charDelCombo";
	public static final String DECPT_COMBO_ID = "LUWExportTableOptionsPage.decPtCombo";

	// the export command to which this page belongs
	private LUWExportCommand exportCommand = null;

	// code page.
	private Text codePageText;

	// decPlus Blank button
	private Button decPlusBlankButton;

	// dateIso button
	private Button dateIsoButton;

	// noDoubleDel button
	private Button noDoubleDelButton;

	// striplZeros button
	private Button striplZerosButton;

	// the timestamp format combo
	private Combo timestampFormatCombo;

	// code page label
	private Label codePageLabel;

	// timestamp format label
	private Label timestampFormatLabel;

	// the group that encloses the delimiters elements
	private Group delimitersGroup;

	// the column delimiter combo
	private Combo colDelCombo;

	// the character delimiter combo
	private Combo charDelCombo;

	// the decimal point combo
	private Combo decPtCombo;

	// string values of the decimal points
	private String[] decPtStringValues;
	
	// string values of the character delimiters
	private String[] charDelStringValues;
		
	// string values of the column delimiters
	private String[] colDelStringValues;
	
	/**
	 * The characters each delimiter combo is taken to mean when its text is blank. They also seed
	 * the first exclusion lists, so at start no combo offers another combo's default character.
	 */
	public static final String defaultForColDel = ",";
	public static final String defaultForCharDel = "\"";
	public static final String defaultForDecpt = ".";

	/**
	 * Constructor for LUWExportTableOptionsPage.
	 * @param parent The parent composite.
	 * @param factory The enclosing widget factory. 
	 * @param exportCommand The export command edited by this page.
	 */
	public LUWExportTableOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWExportCommand exportCommand) {
		// The command must be set before any event arrives, because every handler writes into its
		// modifier map. fillBody itself only builds widgets and never touches the map.
		super();
		this.exportCommand = exportCommand;
		fillBody(parent, factory);
	}	

	/**
	 * Lays out the controls with a FormLayout in which each control is attached to the one above
	 * it. Inserting or removing a control therefore means re-pointing the next control's top
	 * attachment. Nothing is written to the command here; the map changes only on later user
	 * events.
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		final Form form = factory.createForm(parent);
		final Composite body = form.getBody();
		final FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 10;
		formLayout.marginWidth = 10;
		body.setLayout(formLayout);

		// The introductory text is pinned to the top-left corner and given a fixed width of 600,
		// which sets its wrap width; the rest of the chain hangs off it.
		final Control exportTableDetailsIntroductionLabel = ExpertAssistantUIUtilities.createFormText(factory, body, IAManager.EXPORT_TABLE_OPTIONS_DETAILS, SWT.WRAP);
		final FormData exportTableDetailsIntroductionLabelData = new FormData();
		exportTableDetailsIntroductionLabelData.width = 600;
		exportTableDetailsIntroductionLabelData.top = new FormAttachment(0, 0);
		exportTableDetailsIntroductionLabelData.left = new FormAttachment(0,0);
		exportTableDetailsIntroductionLabel.setLayoutData(exportTableDetailsIntroductionLabelData);

		// The code page label sits 14 pixels below the intro text and is left-aligned with it. The
		// text field is placed 14 pixels to the label's right and top-aligned with it.
		codePageLabel = factory.createLabel(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_CODEPAGE, SWT.WRAP);
		final FormData codePageLabelData = new FormData();
		codePageLabelData.top = new FormAttachment(exportTableDetailsIntroductionLabel,14, SWT.BOTTOM);
		codePageLabelData.left = new FormAttachment(exportTableDetailsIntroductionLabel,0,SWT.LEFT);
		codePageLabel.setLayoutData(codePageLabelData);

		codePageText = factory.createText(body, "", SWT.BORDER);
		// Only a focus listener is attached, so the code page reaches the command when the field
		// loses focus, not on each keystroke.
		codePageText.addFocusListener(this);
		codePageText.setData("org.eclipse.swtbot.widget.key", CODEPAGE_TEXT_ID);
		AccessibilityUtils.associateLabelAndText(codePageLabel, codePageText);
		final FormData codePageTextData = new FormData();
		codePageTextData.top = new FormAttachment(codePageLabel, 0, SWT.TOP);
		codePageTextData.left = new FormAttachment(codePageLabel, 14, SWT.RIGHT);
		codePageText.setLayoutData(codePageTextData);
		codePageText.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_CODEPAGE_CLAUSE));

		// The four check boxes stack 7 pixels apart, each left-aligned with the one above. Each
		// one reports to widgetSelected, which maps the button to its modifier keyword.
		decPlusBlankButton = factory.createButton(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_DECPLUSBLANK, SWT.CHECK);
		decPlusBlankButton.addSelectionListener(this);
		decPlusBlankButton.setData("org.eclipse.swtbot.widget.key", DECPLUSBLANK_BUTTON_ID);
		final FormData decPlusBlankButtonData = new FormData();
		decPlusBlankButtonData.top = new FormAttachment(codePageText, 7, SWT.BOTTOM);
		decPlusBlankButtonData.left = new FormAttachment(codePageLabel,0,SWT.LEFT);
		decPlusBlankButton.setLayoutData(decPlusBlankButtonData);
		decPlusBlankButton.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_DECPLUSBLANK_CLAUSE));

		dateIsoButton = factory.createButton(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_DATEISO, SWT.CHECK);
		dateIsoButton.addSelectionListener(this);
		dateIsoButton.setData("org.eclipse.swtbot.widget.key", DATEISO_BUTTON_ID);
		final FormData dateIsoButtonData = new FormData();
		dateIsoButtonData.top = new FormAttachment(decPlusBlankButton, 7, SWT.BOTTOM);
		dateIsoButtonData.left = new FormAttachment(decPlusBlankButton,0,SWT.LEFT);
		dateIsoButton.setLayoutData(dateIsoButtonData);
		dateIsoButton.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_DATEISO_CLAUSE));

		noDoubleDelButton = factory.createButton(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_NODOUBLEDEL, SWT.CHECK);
		noDoubleDelButton.addSelectionListener(this);
		noDoubleDelButton.setData("org.eclipse.swtbot.widget.key", NODOUBLEDEL_BUTTON_ID);
		final FormData noDoubleDelButtonData = new FormData();
		noDoubleDelButtonData.top = new FormAttachment(dateIsoButton, 7, SWT.BOTTOM);
		noDoubleDelButtonData.left = new FormAttachment(dateIsoButton,0,SWT.LEFT);
		noDoubleDelButton.setLayoutData(noDoubleDelButtonData);
		noDoubleDelButton.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_NODOUBLEDEL_CLAUSE));

		striplZerosButton = factory.createButton(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_STRIPLZEROS, SWT.CHECK);
		striplZerosButton.addSelectionListener(this);
		striplZerosButton.setData("org.eclipse.swtbot.widget.key", STRIPLZEROS_BUTTON_ID);
		final FormData striplZerosButtonData = new FormData();
		striplZerosButtonData.top = new FormAttachment(noDoubleDelButton, 7, SWT.BOTTOM);
		striplZerosButtonData.left = new FormAttachment(noDoubleDelButton,0,SWT.LEFT);
		striplZerosButton.setLayoutData(striplZerosButtonData);
		striplZerosButton.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_STRIPLZEROS_CLAUSE));

		timestampFormatLabel = factory.createLabel(body, IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_TIMESTAMPFORMAT, SWT.WRAP);
		final FormData timestampFormatLabelData = new FormData();
		timestampFormatLabelData.top = new FormAttachment(striplZerosButton,7, SWT.BOTTOM);
		timestampFormatLabelData.left = new FormAttachment(striplZerosButton,0,SWT.LEFT);
		timestampFormatLabel.setLayoutData(timestampFormatLabelData);

		// The combo is read-only, so its text can only be one of the enum literals loaded below,
		// and the handler maps that text back to the enum.
		timestampFormatCombo = new Combo(body, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		timestampFormatCombo.addSelectionListener(this);
		timestampFormatCombo.setData("org.eclipse.swtbot.widget.key", TIMESTAMPFORMAT_COMBO_ID);
		AccessibilityUtils.associateLabelAndText(timestampFormatLabel, timestampFormatCombo);
		final FormData timestampFormatComboData = new FormData();
		timestampFormatComboData.top = new FormAttachment(timestampFormatLabel, 0, SWT.TOP);
		timestampFormatComboData.left = new FormAttachment(timestampFormatLabel, 0, SWT.RIGHT);
		timestampFormatCombo.setLayoutData(timestampFormatComboData);

		// Items follow the enum's declaration order. select(0) shows the first literal, and
		// nothing reaches the command yet because a programmatic select fires no selection event.
		final LUWExportDelModifierTimestampFormatEnum[] timestampFormatValues = LUWExportDelModifierTimestampFormatEnum.values();
		final String[] timestampFormatStringValues = new String[timestampFormatValues.length];
		for (int i=0; i<timestampFormatValues.length; i++) {
			timestampFormatStringValues[i] = timestampFormatValues[i].getLiteral();
		}
		timestampFormatCombo.setItems(timestampFormatStringValues);
		timestampFormatCombo.select(0);
		timestampFormatCombo.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_OPTIONS_TIMESTAMPFORMAT_CLAUSE));

		// The group uses a two-column grid, one label and one combo per row. The details text
		// above the rows spans both columns.
		delimitersGroup = factory.createGroup(body, IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_GROUP);
		final GridLayout delimitersGroupLayout = new GridLayout();
		delimitersGroupLayout.marginHeight = 10;
		delimitersGroupLayout.marginWidth = 10;
		delimitersGroupLayout.numColumns = 2;
		delimitersGroup.setLayout(delimitersGroupLayout);
		final FormData delimitersGroupData = new FormData();
		delimitersGroupData.top = new FormAttachment(timestampFormatLabel, 14, SWT.BOTTOM);
		delimitersGroupData.left = new FormAttachment(timestampFormatLabel,0,SWT.LEFT);
		delimitersGroup.setLayoutData(delimitersGroupData);

		final Control delimiterDetailsLabel = ExpertAssistantUIUtilities.createFormText(factory, delimitersGroup, IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_DETAILS, SWT.WRAP);
		final GridData delimiterDetailsLabelData = new GridData();
		delimiterDetailsLabelData.horizontalSpan = 2;
		delimiterDetailsLabelData.widthHint = 500;
		delimiterDetailsLabel.setLayoutData(delimiterDetailsLabelData);

		final Label colDelLabel = factory.createLabel(delimitersGroup, IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_COLDEL_LABEL, SWT.WRAP);
		colDelCombo = new Combo (delimitersGroup, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		AccessibilityUtils.associateLabelAndText(colDelLabel, colDelCombo);
		final GridData colDelData = new GridData();
		colDelData.grabExcessHorizontalSpace = true;
		colDelData.minimumWidth = 150;
		colDelCombo.setLayoutData(colDelData);
		// The full literal list is kept in a field because every later rebuild starts from it, not
		// from the combo's current, already filtered items.
		final LUWExportDelModifierColDelEnum[] colDelValues = LUWExportDelModifierColDelEnum.values();
		colDelStringValues = new String[colDelValues.length];
		for (int i=0; i<colDelValues.length; i++) {
			colDelStringValues[i] = colDelValues[i].getLiteral();
		}
		// At start the column delimiter combo hides the default character delimiter and the
		// default decimal point. The list holds no empty marker, so the first literal is always
		// kept here.
		ArrayList<String> avoidDels = new ArrayList<String>();
		avoidDels.add(defaultForCharDel);
		avoidDels.add(defaultForDecpt);
		excludeSameDelimiters(colDelStringValues, colDelCombo, avoidDels);
		// select(0) comes after the rebuild because excludeSameDelimiters only restores the
		// previous text, which is blank on a new combo and leaves nothing selected.
		colDelCombo.select(0);
		colDelCombo.setData("org.eclipse.swtbot.widget.key", COLDEL_COMBO_ID);
		colDelCombo.addSelectionListener(this);
		colDelCombo.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_COLDEL_CLAUSE));

		final Label charDelLabel = factory.createLabel(delimitersGroup, IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_CHARDEL_LABEL, SWT.WRAP);
		charDelCombo = new Combo (delimitersGroup, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		AccessibilityUtils.associateLabelAndText(charDelLabel, charDelCombo);
		final GridData charDelData = new GridData();
		charDelData.grabExcessHorizontalSpace = true;
		charDelData.minimumWidth = 150;
		charDelCombo.setLayoutData(charDelData);
		final LUWExportDelModifierCharDelEnum[] charDelValues = LUWExportDelModifierCharDelEnum.values();
		charDelStringValues = new String[charDelValues.length];
		for (int i=0; i<charDelValues.length; i++) {
			charDelStringValues[i] = charDelValues[i].getLiteral();
		}
		// The character delimiter combo starts without the default column delimiter and the
		// default decimal point.
		avoidDels = new ArrayList<String>();
		avoidDels.add(defaultForColDel);
		avoidDels.add(defaultForDecpt);
		excludeSameDelimiters(charDelStringValues, charDelCombo, avoidDels);
		charDelCombo.select(0);
		charDelCombo.setData("org.eclipse.swtbot.widget.key", CHARDEL_COMBO_ID);
		charDelCombo.addSelectionListener(this);
		charDelCombo.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_CHARDEL_CLAUSE));


		final Label decPtLabel = factory.createLabel(delimitersGroup, IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_DECPT_LABEL, SWT.WRAP);
		decPtCombo = new Combo (delimitersGroup, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		AccessibilityUtils.associateLabelAndText(decPtLabel, decPtCombo);
		final GridData decPtData = new GridData();
		decPtData.grabExcessHorizontalSpace = true;
		decPtData.minimumWidth = 150;
		decPtCombo.setLayoutData(decPtData);
		final LUWExportDelModifierDecPtEnum[] decPtValues = LUWExportDelModifierDecPtEnum.values();
		decPtStringValues = new String[decPtValues.length];
		for (int i=0; i<decPtValues.length; i++) {
			decPtStringValues[i] = decPtValues[i].getLiteral();
		}
		// The decimal point combo starts without the default column delimiter and the default
		// character delimiter.
		avoidDels = new ArrayList<String>();
		avoidDels.add(defaultForColDel);
		avoidDels.add(defaultForCharDel);
		excludeSameDelimiters(decPtStringValues, decPtCombo, avoidDels);
		decPtCombo.select(0);
		decPtCombo.setData("org.eclipse.swtbot.widget.key", DECPT_COMBO_ID);
		decPtCombo.addSelectionListener(this);
		decPtCombo.setToolTipText(buildArgTooltip(IAManager.EXPORT_TABLE_OPTIONS_DELIMITERS_DECPT_CLAUSE));

	}


	/**
	 * Builds the arg tooltip.
	 */
	private String buildArgTooltip(final String clause) {
		// Joins the shared tooltip prefix and the clause text with one space.
		final StringBuffer toolTip = new StringBuffer(IAManager.EXPORT_TABLE_OPTIONS_TOOLTIP);
		toolTip.append(" ").append(clause);
		return toolTip.toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent evet) {
	}

	/**
	 * Handle the selection of the various buttons and combos.
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(final SelectionEvent event) {

		// Only Button and Combo sources are handled. Any other widget leaves both variables null,
		// and the event is ignored.
		Button button = null;
		Combo combo = null;
		if(event.widget instanceof Button) {
			button = (Button) event.widget;
		} else if (event.widget instanceof Combo) {
			combo = (Combo) event.widget;
		}

		if (button != null) {
			final EMap<String, String> modifiersDEL = exportCommand.getModifiersDEL();
			// Slot 0 gets the keyword for the clicked box. Slot 1 is never assigned, so a checked
			// box stores its keyword mapped to null.
			final String[] modifierValues = new String[2];
			if (button == decPlusBlankButton) {
				modifierValues[0] = LUWExportDELModifierConstant.DECPLUSBLANK.getLiteral();
			} else if (button == dateIsoButton) {
				modifierValues[0] = LUWExportDELModifierConstant.DATESISO.getLiteral();
			} else if (button == noDoubleDelButton) {
				modifierValues[0] = LUWExportDELModifierConstant.NODOUBLEDEL.getLiteral();
			} else if (button == striplZerosButton) {
				modifierValues[0] = LUWExportDELModifierConstant.STRIPLZEROS.getLiteral();
			}

			// A button that is none of the four leaves slot 0 null and changes nothing. Unchecking
			// removes the key that checking put in.
			if (modifierValues[0] != null) {
				if (button.getSelection()) {
					modifiersDEL.put(modifierValues[0], modifierValues[1]);
				} else {
					modifiersDEL.removeKey(modifierValues[0]);
				}
			}
		} else if (combo != null) {
			final EMap<String, String> modifiersDel = exportCommand.getModifiersDEL();
			// Each combo branch follows one rule. Choosing the DEFAULT literal removes that
			// modifier, and any other literal is stored as the modifier's value.
			if (combo == timestampFormatCombo) {
				final LUWExportDelModifierTimestampFormatEnum timestampFormat = 
					LUWExportDelModifierTimestampFormatEnum.get(timestampFormatCombo.getText().trim());
				if (timestampFormat == LUWExportDelModifierTimestampFormatEnum.DEFAULT) {
					modifiersDel.removeKey(LUWExportDELModifierConstant.TIMESTAMPFORMAT.getLiteral());
				} else {
					modifiersDel.put(LUWExportDELModifierConstant.TIMESTAMPFORMAT.getLiteral(), timestampFormat.getLiteral());
				}
				
			} else if (combo == colDelCombo) {
				final LUWExportDelModifierColDelEnum colDelEnum = 
					LUWExportDelModifierColDelEnum.get(colDelCombo.getText().trim());
				if (colDelEnum == LUWExportDelModifierColDelEnum.DEFAULT) {
					modifiersDel.removeKey(LUWExportDELModifierConstant.COLDEL.getLiteral());
				} else {
					modifiersDel.put(LUWExportDELModifierConstant.COLDEL.getLiteral(), colDelEnum.getLiteral());
				}
				// After a column delimiter change, the other two combos are rebuilt. For the
				// character delimiter combo, the exclusions are the current decimal point and
				// column delimiter picks. For example, if decPtCombo is blank and colDelCombo
				// shows X, the list is [".", X], plus an empty marker if X equals the default
				// character delimiter, which drops the first entry.
				ArrayList<String> excludeCharDelimiters = getDelimitersToExclude(defaultForCharDel, decPtCombo, defaultForDecpt, colDelCombo, defaultForColDel);
				excludeSameDelimiters(charDelStringValues, charDelCombo, excludeCharDelimiters);
				// This call reads charDelCombo after its rebuild. If that rebuild left the combo
				// blank, the default character delimiter is excluded in its place.
				ArrayList<String> excludeDecptDelimiters = getDelimitersToExclude(defaultForDecpt, charDelCombo, defaultForCharDel, colDelCombo, defaultForColDel);
				excludeSameDelimiters(decPtStringValues, decPtCombo, excludeDecptDelimiters);
			} else if (combo == charDelCombo) {
				final LUWExportDelModifierCharDelEnum charDelEnum = 
					LUWExportDelModifierCharDelEnum.get(charDelCombo.getText().trim());
				if (charDelEnum == LUWExportDelModifierCharDelEnum.DEFAULT) {
					modifiersDel.removeKey(LUWExportDELModifierConstant.CHARDEL.getLiteral());
				} else {
					modifiersDel.put(LUWExportDELModifierConstant.CHARDEL.getLiteral(), charDelEnum.getLiteral());
				}
				// A character delimiter change first rebuilds the decimal point combo, so it
				// avoids the current column and character delimiters.
				ArrayList<String> excludeDecptDelimiters = getDelimitersToExclude(defaultForDecpt, colDelCombo, defaultForColDel, charDelCombo, defaultForCharDel);
				excludeSameDelimiters(decPtStringValues, decPtCombo, excludeDecptDelimiters);
				// Then the column combo is rebuilt, reading the decimal point combo's text as it
				// stands after the rebuild above.
				ArrayList<String> excludeColDelimiters = getDelimitersToExclude(defaultForColDel, decPtCombo, defaultForDecpt, charDelCombo, defaultForCharDel);
				excludeSameDelimiters(colDelStringValues, colDelCombo, excludeColDelimiters);
			} else if (combo == decPtCombo) {
				final LUWExportDelModifierDecPtEnum decPtEnum = 
					LUWExportDelModifierDecPtEnum.get(decPtCombo.getText().trim());
				if (decPtEnum == LUWExportDelModifierDecPtEnum.DEFAULT) {
					modifiersDel.removeKey(LUWExportDELModifierConstant.DECPT.getLiteral());
				} else {
					modifiersDel.put(LUWExportDELModifierConstant.DECPT.getLiteral(), decPtEnum.getLiteral());
				}
				// A decimal point change rebuilds the character combo first and then the column
				// combo. The combo that changed is never rebuilt itself.
				ArrayList<String> excludeCharDelimiters = getDelimitersToExclude(defaultForCharDel, colDelCombo, defaultForColDel, decPtCombo, defaultForDecpt);
				excludeSameDelimiters(charDelStringValues, charDelCombo, excludeCharDelimiters);
				ArrayList<String> excludeColDelimiters = getDelimitersToExclude(defaultForColDel, charDelCombo, defaultForCharDel, decPtCombo, defaultForDecpt);
				excludeSameDelimiters(colDelStringValues, colDelCombo, excludeColDelimiters);
			}
		}
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent focusEvent) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(final FocusEvent event) {

		// The source is checked even though only the code page field registers for focus events.
		Text text = null;
		if(event.widget instanceof Text) {
			text = (Text) event.widget;
		}

		if ((text != null) && (text == codePageText)) {
			final EMap<String, String> modifiersDel = exportCommand.getModifiersDEL();
			// The text is trimmed. A blank field removes the code page modifier, and any other
			// text is stored as trimmed, with no further checking.
			if (codePageText.getText().trim().isEmpty()) {
				modifiersDel.removeKey(LUWExportDELModifierConstant.CODEPAGE.getLiteral());
			} else {
				modifiersDel.put(LUWExportDELModifierConstant.CODEPAGE.getLiteral(), codePageText.getText().trim());
			}
		}
	}

	/**
	 * Refreshes the visibility of the options for the current export type.
	 */
	@Override
	public void update(EObject obj, boolean readOnly) {
		// Both arguments are ignored. The method only re-applies visibility from the command's
		// current file format, so visibility changes only when update is called again.
		hideOrShowUIByExportType();
	}

	/**
	 * Hide or show the UI as appropriate for the export type.
	 */
	private void hideOrShowUIByExportType() {
		// Any format other than DEL hides every option control. The delimiter labels and details
		// text hide along with their group, while the introductory text stays shown. Hiding leaves
		// the modifier map as it is.
		final boolean shouldBeVisible = (exportCommand.getFileFormat() == LUWExportFileFormatEnum.DEL);
		codePageText.setVisible(shouldBeVisible);
		decPlusBlankButton.setVisible(shouldBeVisible);
		dateIsoButton.setVisible(shouldBeVisible);
		noDoubleDelButton.setVisible(shouldBeVisible);
		striplZerosButton.setVisible(shouldBeVisible);
		timestampFormatCombo.setVisible(shouldBeVisible);
		codePageLabel.setVisible(shouldBeVisible);
		timestampFormatLabel.setVisible(shouldBeVisible);
		delimitersGroup.setVisible(shouldBeVisible);
	}
	
    /**
     * Helper method to exclude certain items from a combo, while retaining what was selected, if different from the deleted.
     * @param originalDelimiterList Initial list of delimiters
     * @param setCombo Combo whose items are rebuilt
     * @param excludeDelimiters Delimiters selected by other combos
     */
    public static void excludeSameDelimiters(final String[] originalDelimiterList, Combo setCombo,
            List<String> excludeDelimiters) {
        // The current text is saved first, because removeAll clears the selection.
        String currentType = setCombo.getText();
        setCombo.removeAll();
        // An empty string in the exclusion list is a marker, not a delimiter. It means another
        // combo picked this combo's default character, so the first literal is left out. Entries
        // from index 1 on are tested by value.
        if (!excludeDelimiters.contains("")) {
        	setCombo.add(originalDelimiterList[0]);
        }
        // Kept items stay in their original order. Duplicates in the exclusion list do no harm,
        // because only contains is used.
        for (int index = 1; index < originalDelimiterList.length; index++) {
            if (!excludeDelimiters.contains(originalDelimiterList[index])) {
                setCombo.add(originalDelimiterList[index]);
            }
        }
        // On a read-only combo SWT ignores setText for a string that is not in the list. If the
        // previous pick was just excluded, the combo is left blank with nothing selected, and
        // getDelimitersToExclude then treats it as holding its default.
        setCombo.setText(currentType);
    }
    
    /**
     * Helper method used to build list of delimiters that will not be available in given combo
     * 
     * @param defaultForSetCombo declares what type of delimiter to be used
     * @param excludeComboValue1 first delimiter to get selected item in the combo to be excluded
     * @param defaultForExcludeCombo1 first delimiter default
     * @param excludeComboValue2 second delimiter to get selected item in the combo to be excluded
     * @param defaultForExcludeCombo2 second delimiter default
     * @return string list of delimiters
     */
    public static ArrayList<String> getDelimitersToExclude(final String defaultForSetCombo, final Combo excludeComboValue1, 
    		final String defaultForExcludeCombo1, final Combo excludeComboValue2, final String defaultForExcludeCombo2) {
    	// Builds two to four entries. There is one entry for each of the other combos, either its
    	// shown text or, if blank, its default character. An empty marker is added for each of
    	// those combos whose text equals this combo's default. Example for the decimal point
    	// combo: if colDelCombo is blank and charDelCombo shows ".", the result is [",", ".", ""].
    	// That hides the first literal and any "," or "." items.
    	ArrayList<String> excludeDelimiters = new ArrayList<String>();
    	if (excludeComboValue1.getText().isEmpty()) {
			excludeDelimiters.add(defaultForExcludeCombo1);
		} else {
			excludeDelimiters.add(excludeComboValue1.getText());
			if (excludeComboValue1.getText().equals(defaultForSetCombo)) {
				excludeDelimiters.add("");
			}
		}
    	// The second combo follows the same rules. Both combos can add the marker, so "" may
    	// appear twice, which excludeSameDelimiters handles the same as once.
    	if (excludeComboValue2.getText().isEmpty()) {
			excludeDelimiters.add(defaultForExcludeCombo2);
		} else {
			excludeDelimiters.add(excludeComboValue2.getText());
			if (excludeComboValue2.getText().equals(defaultForSetCombo)) {
				excludeDelimiters.add("");
			}
		}
    	return excludeDelimiters; 
    }

}
