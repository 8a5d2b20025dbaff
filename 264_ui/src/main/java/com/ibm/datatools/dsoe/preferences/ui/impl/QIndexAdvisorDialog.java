/*
 * Builds and drives a Query Index Advisor option panel for one database family, chosen at
 * construction: ZOS (DB2ZOS, TUTORIAL_ZOS) or LUW (DB2LUW, TUTORIAL_LUW). createContents must run
 * first. It builds that family's widgets inside a scrolled form, registers range validators with a
 * ValidationManager, and then either hooks each control to the change manager or, in dialog mode,
 * disables them. load copies a Properties into the widgets, turning stored marker values such as
 * "-1", "0" or an empty creator into radio selections or display text; apply writes the widgets to
 * an IPreferenceStore, and getUpdatedIAPrefs writes them to a new Properties, reversing those
 * conversions. The dbType field picks the branch in all four, and any other type builds, loads and
 * writes nothing.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Holds widget fields for both families, but only the family matching dbType is ever created, so
 * the other family's fields stay null for the life of the object.
 */
public class QIndexAdvisorDialog
{

	/**
	 * Passed as the class argument to every trace entry, exit and exception call in this class.
	 */
	private static final String className = StatisticsAdvisorDialog.class.getName();

	/**
	 * Registry of field validators: every numeric or non-empty text field is added here as it is
	 * built, and each radio-state change calls validate() on it.
	 */
	private ValidationManager vm;

	/**
	 * Selects the ZOS or LUW branch in createContents, load, apply and getUpdatedIAPrefs.
	 */
	private DatabaseType dbType;

	/**
	 * Radio for unlimited keys per index, which load and apply map to and from the stored value
	 * "-1".
	 */
	private Button unlimitedKeys;

	private Button specifyKeys;

	/**
	 * Enabled only while specifyKeys is selected; validated as an integer bounded by 1 and
	 * Integer.MAX_VALUE.
	 */
	private Text keysNumber;

	private Label keys;

	private Text creator;

	private Text freepage;

	private Text pctfree;
	
	private Text clusterratio;

	private Button enableLargePage;

	private Text diskText;

	private Text adviceText;

	private Text schemaText;

	private Text threshold_LUW;

	/**
	 * True only when the last loaded ZOS max-keys value, trimmed, was "-1"; while true, toggling
	 * the key radios rewrites the keysNumber text.
	 */
	private boolean updateNumber;

	private Text threshold_ZOS;

	/**
	 * Change manager given to createContents; used only when the panel is not a dialog.
	 */
	private PrefValueChangeManager prefList = null;

	private boolean isDialog = false;

	/**
	 * Read as each text field is created, so createContents sets it before building any content:
	 * bordered on a preference page, borderless in a dialog.
	 */
	private int textBoxStyle = SWT.BORDER;

	/**
	 * Plugin preference store, read here only for the default string that fills keysNumber in
	 * updateKeyNumberStatus.
	 */
	private IPreferenceStore Prefstore = PrefUIPlugin.getDefault().getPreferenceStore();

	/**
	 * LUW index-creator radios: same-as-table maps to an empty stored creator, and specify enables
	 * schemaName4LUW.
	 */
	private Button sameTableCreator4LUW;

	private Button specifySchema4LUW;

	private Text schemaName4LUW;

	/**
	 * ZOS counterparts of the creator radios and name field, handled the same way by
	 * updateSchemaName and apply.
	 */
	private Button sameTableCreator;

	private Button specifySchema;

	private Text schemaName;

	/**
	 * constructor
	 * 
	 * @param type
	 */
	public QIndexAdvisorDialog(DatabaseType type)
	{
		// Fixed for the object's lifetime; every later call branches on it.
		this.dbType = type;
	}

	/**
	 * create Contents for both ZOS and LUW Query Index Advisor preference panel.
	 * 
	 * @param parent
	 * @param vm
	 * @param vcPrefList
	 * @param isDialog
	 */
	public void createContents(Composite parent, ValidationManager vm, PrefValueChangeManager vcPrefList, boolean isDialog)
	{

		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.entryTraceOnly(className, "createContents", "enter");

		// A null manager is replaced with a private one, so validators can always be registered
		// even when the caller does not collect results.
		if (vm != null)
		{
			this.vm = vm;
		}
		else
		{
			this.vm = new ValidationManager();
		}

		this.prefList = vcPrefList;
		this.isDialog = isDialog;
		// Dialog mode shows read-only values, so text boxes are drawn without borders.
		if (!this.isDialog)
		{
			textBoxStyle = SWT.BORDER;
		}
		else
		{
			textBoxStyle = SWT.NONE;
		}
		PrefUIUtil.setWhiteBackground(parent);

		final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
		toolkit.setBackground(parent.getBackground());
		ScrolledForm form = toolkit.createScrolledForm(parent);
		// A FormToolkit must be disposed by whoever created it; tying it to the form's dispose
		// event releases it when the panel closes.
		form.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				toolkit.dispose();
			}
		});

		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		PrefUIUtil.setWhiteBackground(body);

		Composite baseComposite = toolkit.createComposite(body, SWT.NONE);
		GridLayout baseData = new GridLayout();
		baseData.numColumns = 1;
		baseComposite.setLayout(baseData);
		PrefUIUtil.setWhiteBackground(baseComposite);

		Composite top = toolkit.createComposite(baseComposite, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(PrefUIUtil.createGrabBoth());
		PrefUIUtil.setWhiteBackground(top);

		// Parse the db type and populate the contents
		try
		{

			// Content must be built before listeners are added or controls disabled, because both
			// steps read the widget fields created here.
			if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS))
			{

				// create contents for ZOS Query Index Advisor
				this.createContent_ZOS_IA_Options(top, this.vm);

				// add preference change listeners, or disable the controls in a dialog
				if (!isDialog)
				{
					addPrefChangeListener_ZOS();
				}
				else
				{
					disableComponents_ZOS();
				}

			}
			else if (this.dbType.equals(DatabaseType.DB2LUW) || this.dbType.equals(DatabaseType.TUTORIAL_LUW))
			{

				// create contents for LUW Query Index Advisor
				this.createContent_LUW_IA_Options(top, this.vm);

				// add preference change listeners, or disable the controls in a dialog
				if (!isDialog)
				{
					addPrefChangeListener_LUW();
				}
				else
				{
					disableComponents_LUW();
				}

			}

			// Final background pass over the whole parent, covering widgets created after the
			// earlier per-composite passes.
			PrefUIUtil.setWhiteBackgroundForAll(parent);

		}
		catch (Exception e)
		{
			// Errors are printed and traced but not rethrown, so a failure leaves a partly built
			// panel rather than breaking the caller.
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exceptionTraceOnly(e, className, "createContents", "Failed in create IA Option Preference panel.");
		}

		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exitTraceOnly(className, "createContents", "exit");
	}

	/**
	 * create the ZOS QI Product Options
	 */
	private void createContent_ZOS_IA_Options(Composite parent, ValidationManager vm)
	{

		// createContents passes this.vm, so this normally reassigns the same object; the null
		// fallback only matters for other callers.
		if (vm != null)
		{
			this.vm = vm;
		}
		else
		{
			this.vm = new ValidationManager();
		}

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout topData = new GridLayout();
		top.setLayout(topData);
		top.setLayoutData(new GridData());
		
		// Three-column row: threshold label, threshold text, percent label; the schema group added
		// below fills the next cell of this same grid.
		Composite temp = new Composite(top, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		Label thresholdLabel = new Label(temp, SWT.LEFT);
		thresholdLabel.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));//$NON-NLS-1$

		threshold_ZOS = new Text(temp, textBoxStyle);
		threshold_ZOS.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));//$NON-NLS-1$
		GridData data = new GridData();
		data.widthHint = 80;
		threshold_ZOS.setLayoutData(data);
		
		Label percentLabel = new Label(temp, SWT.LEFT);
		percentLabel.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);

		// Threshold must be an integer bounded by 0 and 100.
		this.vm.addValidator(threshold_ZOS, new IntegerValidator(0, 100));
		
		// Registers the schema name validator with this.vm, which is the same manager passed in
		// here.
		createSchemaGroup4Z(temp, this.vm);
		
		PrefUIUtil.createSpacer(top);
		
		// create the maximum key per index group
		Group indexGroup1 = new Group(top, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup1.setLayoutData(data);
		layout = new GridLayout();
		indexGroup1.setLayout(layout);
		
		PrefUIUtil.setWhiteBackgroundForAll(temp);
		temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		// The unlimited radio spans all three columns, so the specify radio, the number text and
		// the keys label share the row below it.
		unlimitedKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_UNLIMIT_LABEL, PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		data = (GridData) unlimitedKeys.getLayoutData();
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);

		specifyKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);

		keysNumber = new Text(temp, textBoxStyle);
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);
		this.vm.addValidator(keysNumber, new IntegerValidator(1, Integer.MAX_VALUE));
		
		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);

		// Listener shared by both radios; it reads specifyKeys rather than the event source, so it
		// gives the same result whichever radio fired.
		SelectionListener listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateKeyNumberStatus();
			}
		};
		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);
		
		PrefUIUtil.createSpacer(top);
		// create free page and percent free group
		Group indexGroup2 = new Group(top, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup2.setLayoutData(data);
		layout = new GridLayout();
		indexGroup2.setLayout(layout);
		PrefUIUtil.setWhiteBackgroundForAll(temp);
		temp = new Composite(indexGroup2, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);
		
		freepage = new Text(temp, textBoxStyle);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);
		// Free pages must be an integer bounded by 0 and 255.
		this.vm.addValidator(freepage, new IntegerValidator(0, 255));
		
		PrefUIUtil.createSpacer(temp);
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		
		pctfree = new Text(temp, textBoxStyle);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		// Percent free is bounded by 0 and 99, and cluster ratio below by 1 and 100.
		this.vm.addValidator(pctfree, new IntegerValidator(0, 99));
		
		PrefUIUtil.createSpacer(temp);
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		
		clusterratio = new Text(temp, textBoxStyle);
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);
		this.vm.addValidator(clusterratio, new IntegerValidator(1, 100));
		
		Label percent = new Label(temp, SWT.NONE);
		percent.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		
		PrefUIUtil.createSpacer(top);
		// Check box whose state is saved as "Y" or "N" through boolToString.
		enableLargePage = PrefUIUtil.createButton(top, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION, SWT.CHECK);
		enableLargePage.setToolTipText(PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP);
		
		PrefUIUtil.setWhiteBackgroundForAll(top);

		PrefUIUtil.setWhiteBackgroundForAll(temp);

	}

	/**
	 * enable/disable the keys number text control based on unlimitedKeys/specifyKeys being selected or not
	 */
	private void updateKeyNumberStatus()
	{
		// Example: after loading "-1", unlimited is selected, so enabled is false, setVal is ""
		// and the text is cleared; if the user then picks specify, the text is filled with the
		// store default. After loading "5", updateNumber is false and the typed text is kept
		// either way.
		boolean enabled = specifyKeys.getSelection();
		keysNumber.setEnabled(enabled);

		String setVal = enabled ? Prefstore.getDefaultString("WIA.PERFORMANCE_GAIN_THRESHOLD") : "";
		if (this.updateNumber)
		{
			keysNumber.setText(setVal);
		}
		keys.setEnabled(enabled);
		// Re-runs every registered validator after the enabled state changes.
		vm.validate();
	}

	/**
	 * Sets key number value to Keys group
	 * 
	 * @param value
	 *            the key number
	 */
	private void updateKeyNumber(String value)
	{
		// Clears both radios first, so exactly one ends up selected whatever the previous state
		// was.
		unlimitedKeys.setSelection(false);
		specifyKeys.setSelection(false);
		// Exact match, so only the literal "-1" selects unlimited; any other value, including one
		// with surrounding spaces, selects specify and is copied into the text.
		if ("-1".equals(value)) //$NON-NLS-1$
		{
			unlimitedKeys.setSelection(true);
		}
		else
		{
			specifyKeys.setSelection(true);
			keysNumber.setText(value);
		}
		updateKeyNumberStatus();
	}
	
	/**
	 * create Contents for LUW Query Index Advisor Options
	 * 
	 * @param parent
	 * @param vm
	 */
	private void createContent_LUW_IA_Options(Composite parent, ValidationManager vm)
	{

		if (vm != null)
		{
			this.vm = vm;
		}
		else
		{
			this.vm = new ValidationManager();
		}

		Composite luwComposite = new Composite(parent, SWT.NONE);
		GridLayout luwData = new GridLayout();
		luwComposite.setLayout(luwData);
		// LUW layout: a three-column row for threshold, disk space and advice time, followed by
		// the creator group beneath it in top2.
		luwComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite top2 = new Composite(luwComposite, SWT.NONE);
		GridLayout top2Data = new GridLayout();
		top2.setLayout(top2Data);
		top2.setLayoutData(new GridData());
		Composite temp = new Composite(top2, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		// These passes run before most children exist; createContents repeats the pass over the
		// whole parent when this returns.
		PrefUIUtil.setWhiteBackgroundForAll(top2);
		PrefUIUtil.setWhiteBackgroundForAll(luwComposite);
		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));//$NON-NLS-1$
		
		threshold_LUW = new Text(temp, textBoxStyle);
		threshold_LUW.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));//$NON-NLS-1$
		GridData data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		threshold_LUW.setLayoutData(data);
		this.vm.addValidator(threshold_LUW, new IntegerValidator(0, 100));
		
		Label percentLabel = new Label(temp, SWT.NONE);
		percentLabel.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);

		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);

		diskText = new Text(temp, textBoxStyle);
		diskText.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		diskText.setLayoutData(data);

		// accepts a positive integer or the default display value
		this.vm.addValidator(diskText, new StringNotEmptyValidator());

		this.vm.addValidator(diskText, new Validator()
		{

			// Examples: "500" is valid; "0" and "-3" are invalid; "abc", " 5" (parseInt does not
			// trim) and values above Integer.MAX_VALUE throw NumberFormatException and are valid
			// only if they equal the default display text, ignoring case.
			public ValidationEvent validate(String text)
			{

				ValidationEvent e = new ValidationEvent();
				try
				{
					int value = Integer.parseInt(text);
					if (value > 0)
					{
						e.valid = true;
					}
					else
					{
						e.valid = false;
					}
				}
				catch (NumberFormatException nfe)
				{
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text))
					{
						e.valid = true;
					}
					else
					{
						e.valid = false;
					}
				}
				return e;
			}

			public String getRange()
			{
				// Message text the manager can show when this validator fails.
				return PrefResource.getText("STRING_VALIDATOR");// $NON-NLS-1$
			}
		});

		PrefUIUtil.createSpacer(temp);
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_TIME_LIMIT_LABEL);

		adviceText = new Text(temp, textBoxStyle);
		adviceText.setToolTipText(PrefConstants.QIA_PAGE_ADVICE_TIME_TOOLTIP);

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		adviceText.setLayoutData(data);

		// accepts a positive integer or the default display value
		this.vm.addValidator(adviceText, new Validator()
		{

			public ValidationEvent validate(String text)
			{

				ValidationEvent e = new ValidationEvent();
				try
				{
					int value = Integer.parseInt(text);
					if (value > 0)
					{
						e.valid = true;
					}
					else
					{
						e.valid = false;
					}
				}
				catch (NumberFormatException nfe)
				{
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text))
					{
						e.valid = true;
					}
					else
					{
						e.valid = false;
					}
				}
				return e;
			}

			public String getRange()
			{
				return PrefResource.getText("STRING_VALIDATOR");// $NON-NLS-1$
			}
		});
		PrefUIUtil.createSpacer(temp);
		// The creator group goes into top2 below the three-column grid, not into temp.
		this.createSchemaGroup(top2, this.vm);
		PrefUIUtil.setWhiteBackgroundForAll(temp);
	}
	
	 private void createSchemaGroup(Composite parent, ValidationManager validationManager) {
	        // Title and tooltip both use the creator label; three columns so the custom radio,
	        // name text and spare cell fit in one row.
	        Group group = createGroup(parent, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, 3);

	        sameTableCreator4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_SAME"),
	            PrefResource.getText("WIA_P_SCHEMA_SAME"), SWT.RADIO); //$NON-NLS-1$ //$NON-NLS-2$
	        GridData data = (GridData) sameTableCreator4LUW.getLayoutData();
	        // Same-as-table spans the full row and starts selected, so a fresh panel maps to an
	        // empty stored creator.
	        data.horizontalSpan = 3;
	        sameTableCreator4LUW.setLayoutData(data);
	        sameTableCreator4LUW.setSelection(true);

	        specifySchema4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"),
	            SWT.RADIO); //$NON-NLS-1$
	        specifySchema4LUW.setToolTipText(PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"));

	        schemaName4LUW = createText(group, null, 80);
	        // Initial name shown in the text; it stays there while the same-as-table radio is
	        // selected and is written out only when specify is chosen.
	        schemaName4LUW.setText("DB2OE"); //$NON-NLS-1$
	        schemaName4LUW.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
	        // Registered with this.vm, which is the object passed in as validationManager.
	        vm.addValidator(schemaName4LUW, new StringNotEmptyValidator());

	        SelectionListener listener = new SelectionAdapter() {
	            @Override
				public void widgetSelected(SelectionEvent e) {
	                updateSchemaNameStatus4LUW();
	            }
	        };
	        sameTableCreator4LUW.addSelectionListener(listener);
	        specifySchema4LUW.addSelectionListener(listener);
	        // Forces the initial state (same selected, specify not) and disables the name text
	        // before any load runs.
	        specifySchema4LUW.setSelection(false);
	        updateSchemaNameStatus4LUW();
	    }
	 
	 /**
	  * Always bordered with an 80-pixel width hint; the tooltip is set only when one is given.
	  */
	 private Text createText(Composite parent, String tooltip, int width) {
	        Text text = new Text(parent, SWT.BORDER);
	        if (tooltip != null) {
	            text.setToolTipText(tooltip);
	        }
	        GridData data = new GridData();
	        data.widthHint = 80;
	        text.setLayoutData(data);
	        return text;
	    }
	 
	 /**
	  * Null or empty selects same-as-table and keeps the current text; any other value selects
	  * specify and shows it, matching the empty-versus-name convention used by apply.
	  */
	 private void updateSchemaName4LUW(String value) {
	        sameTableCreator4LUW.setSelection(false);
	        specifySchema4LUW.setSelection(false);
	        if (value == null || value.isEmpty()) {
	            sameTableCreator4LUW.setSelection(true);
	        } else {
	            specifySchema4LUW.setSelection(true);
	            schemaName4LUW.setText(value);
	        }
	        updateSchemaNameStatus4LUW();
	    }
	 
	 private void updateSchemaNameStatus4LUW() {
	        // The name text is editable only under the specify radio; validation is re-run
	        // afterwards.
	        boolean enabled = specifySchema4LUW.getSelection();
	        schemaName4LUW.setEnabled(enabled);
	        vm.validate();
	 }
	 
	 /**
	  * Group that fills horizontally with cols equal columns, used by both creator groups.
	  */
	 private Group createGroup(Composite parent, String text, String tooltip, int cols) {
	        Group group = new Group(parent, SWT.NONE);
	        group.setText(text);
	        group.setToolTipText(tooltip);

	        GridData data = new GridData(GridData.FILL_HORIZONTAL);
	        GridLayout layout = new GridLayout();
	        layout.numColumns = cols;

	        group.setLayout(layout);
	        group.setLayoutData(data);

	        return group;
	    }
	 
	
	/**
	 * ZOS mirror of createSchemaGroup, working on the ZOS creator fields with the same defaults
	 * and initial state.
	 */
	private void createSchemaGroup4Z(Composite parent, ValidationManager validationManager) {
        Group group = createGroup(parent, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, 3);

        sameTableCreator = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_SAME"),
            PrefResource.getText("WIA_P_SCHEMA_SAME"), SWT.RADIO); //$NON-NLS-1$ //$NON-NLS-2$
        GridData data = (GridData) sameTableCreator.getLayoutData();
        data.horizontalSpan = 3;
        sameTableCreator.setLayoutData(data);
        sameTableCreator.setSelection(true);

        specifySchema = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"),
            SWT.RADIO); //$NON-NLS-1$
        specifySchema.setToolTipText(PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"));

        schemaName = createText(group, null, 80);
        schemaName.setText("DB2OE"); //$NON-NLS-1$
        schemaName.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
        vm.addValidator(schemaName, new StringNotEmptyValidator());

        SelectionListener listener = new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                updateSchemaNameStatus();
            }
        };
        sameTableCreator.addSelectionListener(listener);
        specifySchema.addSelectionListener(listener);
        specifySchema.setSelection(false);
        updateSchemaNameStatus();
    }
 
 /**
  * Same mapping as updateSchemaName4LUW, applied to the ZOS creator controls.
  */
 private void updateSchemaName(String value) {
     sameTableCreator.setSelection(false);
     specifySchema.setSelection(false);
     if (value == null || value.isEmpty()) {
         sameTableCreator.setSelection(true);
     } else {
         specifySchema.setSelection(true);
         schemaName.setText(value);
     }
     updateSchemaNameStatus();
 }
 
 private void updateSchemaNameStatus() {
     boolean enabled = specifySchema.getSelection();
     schemaName.setEnabled(enabled);
     vm.validate();
}
	
	/**
	 * Requires createContents to have run, since it writes into the widget fields; exceptions are
	 * printed and traced, leaving earlier fields loaded and later ones untouched.
	 */
	public void load(Properties iaProperties)
	{

		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.entryTraceOnly(className, "load", "enter");
		try
		{

			// find the db type, then parse the content

			if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS))
			{

				loadContent_ZOS_IA_Options(iaProperties);

			}
			else if (this.dbType.equals(DatabaseType.DB2LUW) || this.dbType.equals(DatabaseType.TUTORIAL_LUW))
			{

				loadContent_LUW_IA_Options(iaProperties);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exceptionTraceOnly(e, className, "load", "Failed in load SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exitTraceOnly(className, "load", "exit");
	}

	private void loadContent_ZOS_IA_Options(Properties iaProperties)
	{

		// Must be set before updateKeyNumber, which calls updateKeyNumberStatus and reads this
		// flag; a missing key makes trim() throw NullPointerException, caught in load before any
		// field is set.
		updateNumber = "-1".equals(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS).trim()); //$NON-NLS-1$
		updateKeyNumber(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
		updateSchemaName(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS));
		// Stored strings go straight into the text fields; the validators registered at build time
		// judge them.
		freepage.setText(iaProperties.getProperty(PrefConstants.QIA_FREEPAGE_ZOS));
		pctfree.setText(iaProperties.getProperty(PrefConstants.QIA_PCTFREE_ZOS));
		clusterratio.setText(iaProperties.getProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS));
		// Stored flag is converted through PrefUIUtil.stringToBoolean; apply writes it back as "Y"
		// or "N".
		enableLargePage.setSelection(PrefUIUtil.stringToBoolean(iaProperties.getProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS)));
		
		threshold_ZOS.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
	}

	private void loadContent_LUW_IA_Options(Properties iaProperties)
	{

		String value = iaProperties.getProperty(PrefConstants.QIA_INDEX_SPACE_LUW);

		// Stored "-1" is shown as the resource display text; apply turns that text back into "-1".
		if ("-1".equalsIgnoreCase(value))//$NON-NLS-1$ 
		{
			diskText.setText(PrefResource.getText("QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY"));//$NON-NLS-1$
		}
		else
		{
			diskText.setText(value);
		}

		value = iaProperties.getProperty(PrefConstants.QIA_TIME_LIMIT_LUW);

		// Stored "0" means the default and is shown as the display constant; apply turns it back
		// into "0".
		if ("0".equalsIgnoreCase(value))//$NON-NLS-1$ 
		{
			adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		}
		else
		{
			adviceText.setText(value);
		}

		threshold_LUW.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		// Empty or missing creator selects same-as-table; any other name selects specify.
		updateSchemaName4LUW(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
	}

	/**
	 * Applies the UI values into the preference store.
	 * 
	 * @param store
	 */
	public void apply(IPreferenceStore store)
	{

		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.entryTraceOnly(className, "apply", "enter"); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{

			// find the db type, then parse the content
			if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS))
			{

				// Unlimited stores "-1"; otherwise the trimmed key count is stored.
				if (unlimitedKeys.getSelection())
				{
					store.setValue(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, "-1"); //$NON-NLS-1$
				}
				else
				{
					store.setValue(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, keysNumber.getText().trim());
				}
				store.setValue(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, boolToString(enableLargePage.getSelection()));

				// Same-as-table stores an empty creator; otherwise the name text is stored as
				// typed, without trimming.
				String schemaNameValue = "";//$NON-NLS-1$
				if(!sameTableCreator.getSelection())
				{
					schemaNameValue = schemaName.getText();
				}
				store.setValue(PrefConstants.QIA_INDEX_CREATOR_ZOS, schemaNameValue);

				store.setValue(PrefConstants.QIA_FREEPAGE_ZOS, freepage.getText().trim());
				// pctfree
				store.setValue(PrefConstants.QIA_PCTFREE_ZOS, pctfree.getText().trim());
				store.setValue(PrefConstants.QIA_CLUSTERRATIO_ZOS, clusterratio.getText().trim());
				store.setValue(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, threshold_ZOS.getText().trim());

			}
			else if (this.dbType.equals(DatabaseType.DB2LUW) || this.dbType.equals(DatabaseType.TUTORIAL_LUW))
			{
				String value = diskText.getText().trim();

				// Display text, matched ignoring case, is stored as "-1"; any other text is stored
				// as entered.
				if (PrefResource.getText("QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY").equalsIgnoreCase(value)) //$NON-NLS-1$ 
				{
					store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, "-1"); //$NON-NLS-1$
				}
				else
				{
					store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, value);
				}

				value = adviceText.getText().trim();
				// Example: the default display constant is stored as "0", while "30" is stored as
				// "30".
				if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value))
				{
					store.setValue(PrefConstants.QIA_TIME_LIMIT_LUW, "0"); //$NON-NLS-1$
				}
				else
				{
					store.setValue(PrefConstants.QIA_TIME_LIMIT_LUW, value);
				}
				String schemaNameValue = "";//$NON-NLS-1$
				if(!sameTableCreator4LUW.getSelection())
				{
					schemaNameValue = schemaName4LUW.getText();
				}
				store.setValue(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaNameValue);
				store.setValue(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, threshold_LUW.getText().trim());
			}

		}
		catch (Exception e)
		{
			// Errors are printed and traced, not rethrown; keys written before the failure stay in
			// the store.
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exceptionTraceOnly(e, className, "apply", "Failed in apply SA Option Preference panel.");//$NON-NLS-1$ 
		}
		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exitTraceOnly(className, "apply", "exit");//$NON-NLS-1$ 
	}

	/**
	 * Maps the check box state to the "Y"/"N" form written to the store and properties.
	 */
	private String boolToString(boolean b)
	{
		if (b)
		{
			return "Y";
		}
		return "N";
	}

	/**
	 * get the updated Preferences defined in UI controls.
	 * 
	 * @return
	 */
	public Properties getUpdatedIAPrefs()
	{

		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.entryTraceOnly(className, "getUpdatedSAPrefs", "enter");
		Properties updatedProps = new Properties();
		try
		{

			// find the db type, then parse the content
			if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS))
			{

				if (unlimitedKeys.getSelection())
				{
					updatedProps.setProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, "-1"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.setProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, keysNumber.getText().trim());
				}
				updatedProps.setProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, boolToString(enableLargePage.getSelection()));	
				
				String schemaNameValue = "";//$NON-NLS-1$
				if(!sameTableCreator.getSelection())
				{
					schemaNameValue = schemaName.getText();
				}
				// Unlike apply, the custom creator name is trimmed here.
				updatedProps.setProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS, schemaNameValue.trim());

				updatedProps.setProperty(PrefConstants.QIA_FREEPAGE_ZOS, freepage.getText().trim());
				// pctfree
				updatedProps.setProperty(PrefConstants.QIA_PCTFREE_ZOS, pctfree.getText().trim());
				updatedProps.setProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS, clusterratio.getText().trim());
				// Parsing normalises the number, e.g. " 007 " becomes "7"; non-numeric text
				// throws, is caught below, and leaves only this key unset because it is written
				// last.
				updatedProps.setProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, Integer.toString(Integer.parseInt(threshold_ZOS.getText().trim())));

			}
			else if (this.dbType.equals(DatabaseType.DB2LUW) || this.dbType.equals(DatabaseType.TUTORIAL_LUW))
			{

				String value = diskText.getText().trim();

				if (PrefResource.getText("QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY").equalsIgnoreCase(value)) //$NON-NLS-1$ 
				{
					updatedProps.setProperty(PrefConstants.QIA_INDEX_SPACE_LUW, "-1"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.setProperty(PrefConstants.QIA_INDEX_SPACE_LUW, value);
				}

				value = adviceText.getText().trim();

				if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value))
				{
					updatedProps.setProperty(PrefConstants.QIA_TIME_LIMIT_LUW, "0"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.setProperty(PrefConstants.QIA_TIME_LIMIT_LUW, value);
				}
				updatedProps.setProperty(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaName4LUW.getText().trim());
				updatedProps.setProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, threshold_LUW.getText().trim());

				String schemaNameValue = "";//$NON-NLS-1$
				if(!sameTableCreator4LUW.getSelection())
				{
					schemaNameValue = schemaName4LUW.getText();
				}
				// Final creator value, overwriting the entry set above: empty under same-as-table,
				// otherwise the trimmed custom name.
				updatedProps.setProperty(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaNameValue.trim());
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exceptionTraceOnly(e, className, "getUpdatedSAPrefs", "Failed in getUpdatedSAPrefs SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled()) PrefUIUtil.exitTraceOnly(className, "getUpdatedSAPrefs", "exit");
		return updatedProps;
	}

	/**
	 * Dialog mode only; covers the same eleven ZOS controls that addPrefChangeListener_ZOS hooks
	 * up.
	 */
	private void disableComponents_ZOS()
	{
		PrefUIUtil.disableComponent(this.threshold_ZOS);
		PrefUIUtil.disableComponent(this.schemaName);
		PrefUIUtil.disableComponent(this.sameTableCreator);
		PrefUIUtil.disableComponent(this.specifySchema);
		PrefUIUtil.disableComponent(this.unlimitedKeys);
		PrefUIUtil.disableComponent(this.specifyKeys);
		PrefUIUtil.disableComponent(this.keysNumber);
		PrefUIUtil.disableComponent(this.freepage);
		PrefUIUtil.disableComponent(this.pctfree);
		PrefUIUtil.disableComponent(this.clusterratio);
		PrefUIUtil.disableComponent(this.enableLargePage);
	}

	/**
	 * Dialog mode only; covers the six LUW controls hooked up by addPrefChangeListener_LUW.
	 */
	private void disableComponents_LUW()
	{
		PrefUIUtil.disableComponent(this.threshold_LUW);
		PrefUIUtil.disableComponent(this.diskText);
		PrefUIUtil.disableComponent(this.adviceText);
		PrefUIUtil.disableComponent(this.schemaName4LUW);
		PrefUIUtil.disableComponent(this.sameTableCreator4LUW);
		PrefUIUtil.disableComponent(this.specifySchema4LUW);
	}

	/**
	 * Preference-page mode only; links each ZOS control to prefList so edits are reported to the
	 * change manager.
	 */
	private void addPrefChangeListener_ZOS()
	{
		PrefUIUtil.addPrefChangeListener(this.prefList, this.threshold_ZOS);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.schemaName);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.sameTableCreator);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.specifySchema);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.unlimitedKeys);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.specifyKeys);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.keysNumber);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.freepage);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.pctfree);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.clusterratio);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.enableLargePage);
	}

	private void addPrefChangeListener_LUW()
	{
		PrefUIUtil.addPrefChangeListener(this.prefList, this.threshold_LUW);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.diskText);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.adviceText);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.schemaName4LUW);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.sameTableCreator4LUW);
		PrefUIUtil.addPrefChangeListener(this.prefList, this.specifySchema4LUW);
	}

}
