/*
 * Builds an SWT form for the LUW advisor settings, loads those settings from a preference store
 * into its widgets, and writes the widget state back. The widgets are created by createContents or
 * createContents4Local, and load, loadDefault, apply and restoretextDefaults all dereference them,
 * so creation must come first. Most settings are a radio pair: a default choice that stores an
 * empty string, and a custom choice whose text field is enabled only while that radio is selected.
 * The sentinel "-100" in the store is shown as the unlimited display text, and apply turns that
 * text back into "-100". getUpdatedWDAProps runs apply into an in-memory store and strips the
 * "WDA." plus LUW-suffix prefix from each key; load(Properties) adds that prefix.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.DefaultPreferenceStore;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.PropertiesPreferenceStore;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * One instance owns one form; every widget field stays null until createContents or
 * createContents4Local has built the LUW part.
 */
public class WDAConfigSection
{
	private Composite topComposite;

	private ScrolledComposite sc;

	/**
	 * Tab selectors compared against currentTab; only LUW makes createContents4Local build
	 * anything.
	 */
	public static final int zOS = 0;

	public static final int LUW = 1;

	/**
	 * Set only by createContents4Local; createContents ignores it and always builds the LUW tab.
	 */
	private int currentTab = zOS;

	/**
	 * Shared by every validator and by the update*Status methods, which revalidate after each
	 * radio toggle; never null once a create method has run.
	 */
	private ValidationManager vm;

	/**
	 * Set true only by createContents4Local; createLUWPart reads it to choose the help context and
	 * whether to add a help icon.
	 */
	private boolean isView = false;

	private boolean isDemo = false;

	/**
	 * When true the form is read-only: createLUWPart and load disable every control and no focus
	 * listeners are registered.
	 */
	private boolean isDialog = false;
	
	/**
	 * Assigned only by createContents4Local; when null, addPrefChangeListener registers nothing.
	 */
	private PrefValueChangeManager perfValChangeManager;
	
	//advise time
	private Text adviceTimeText;
	
	//Index Group
	private Button sameTableCreator4LUW;

	private Button specifySchema4LUW;

	private Text schemaName4LUW;
	
	//Space Group
	private Button maxDiskSpaceDefault4LUW;

	private Button maxDiskSpaceCustom4LUW;

	private Text maxDiskSpaceCustomValue4LUW;

	// Simulation Group
	private Button simulationCatalogDefault4LUW;

	private Text simulationCatalogCustomName4LUW;

	private Button simulationSpecifySchema4LUW;

	// Tablespace Group
	private Button tablespaceDefault;

	private Button tablespaceSpecified;

	private Text tablespace4LUW;
	
	//MQT group.
	private Button mqtImmButton;

	private Button mqtDefButton;

	/**
	 * Wraps the LUW part in a one-tab TabFolder that fills its GridLayout cell. Because
	 * perfValChangeManager is only assigned in createContents4Local, a fresh instance built
	 * through this method registers no focus listeners, and isView stays false so the general help
	 * context is used.
	 */
	public Control createContents(Composite parent, ValidationManager vm)
	{
		this.vm = vm;
		// A null manager is replaced with a private one so the validators and update*Status calls
		// always have a target.
		if (this.vm == null)
		{
			this.vm = new ValidationManager();
		}
		//create Tab folder
		TabFolder configTabFolder = new TabFolder(parent, SWT.TOP);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		configTabFolder.setLayoutData(data);

		createLUWTab(configTabFolder);
		// Perform common UI creation
		Dialog.applyDialogFont(parent);

		return configTabFolder;
	}

	/**
	 * The input property only contains wda properties.
	 * This method adds the prefix "WDA." plus the LUW suffix to each key and then loads them.
	 */
	public void load(Properties wiaProperties)
	{
		Properties value = new Properties();
		for(Map.Entry<Object, Object> entry : wiaProperties.entrySet())
		{
			String key = getGlobalConfigurationKey(entry.getKey().toString());
			
			value.put(key, entry.getValue());
		}
		restoretextDefaults();//this is used to reset all text to default values.
		load(new PropertiesPreferenceStore(value));
	}

	/**
	 * Loads without resetting the text fields first. In a dialog the disable step has to come
	 * after loading, since each update*Status call inside the load re-enables the custom text
	 * field whose radio is selected.
	 */
	public void load(IPreferenceStore store)
	{
		loadLUWContent(store);
		
		//disable the controls when shown in a dialog
		if(isDialog)
		{
			disableComponents();
		}
	}

	/**
	 * Reads the store's default values through a DefaultPreferenceStore wrapper. Unlike load it
	 * does not disable controls in a dialog.
	 */
	public void loadDefault(IPreferenceStore store)
	{
		IPreferenceStore preferenceStore = new DefaultPreferenceStore(store);
		load4LUW(preferenceStore);
	}

	/**
	 * Same mapping as loadLUWContent but resets the text fields first; the groups are independent,
	 * so the order of the update calls does not change the result.
	 */
	private void load4LUW(IPreferenceStore store)
	{
		//reset text defaults( schemaName,tablespace,catalog tablespace, etc)
		restoretextDefaults();
		// A missing, empty or "-100" value shows the unlimited display text; any other value, such
		// as "30", is shown as is.
		String value = store.getString(PrefConstants.WDA_TIME_LIMIT_LUW);
		if ((value != null) && !value.isEmpty()
				&& !"-100".equalsIgnoreCase(value))
		{
			adviceTimeText.setText(value);
		}
		else
		{
			adviceTimeText.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);
		}

		updateMaxDiskSpace4LUW(store.getString(PrefConstants.WDA_SPACE_LIMIT));
		//catalog schema
		updateCatalogSchemaName4LUW(store
				.getString(PrefConstants.WDA_CATALOG_TABLESPACE));
		//tablespace
		updateTablespace4LUW(store.getString(PrefConstants.WDA_TABLESPACE));
		//schemaName
		updateSchemaName4LUW(store.getString(PrefConstants.WDA_SCHEMA_LUW));
		//mqt refresh
		updateMQTRefreshType4LUW(store.getString(PrefConstants.WDA_MQT_REFERSH));
	}
	
	/**
	 * Only the text fields are reset; radio selections and enabled states are left for the update*
	 * methods to set.
	 */
	public void restoretextDefaults()
	{
		schemaName4LUW.setText("DB2OE");
		simulationCatalogCustomName4LUW.setText("USERSPACE1");
		tablespace4LUW.setText("DEFAULT");
		maxDiskSpaceCustomValue4LUW.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);
	}

	/**
	 * Each update* method clears both radios of its group and then selects one, so calling this
	 * twice with different stores leaves no stale selection, though text fields keep earlier
	 * values when a key is empty.
	 */
	private void loadLUWContent(IPreferenceStore store)
	{
		String value = store.getString(PrefConstants.WDA_TIME_LIMIT_LUW);
		if ((value != null) && !value.isEmpty()
				&& !"-100".equalsIgnoreCase(value))
		{
			adviceTimeText.setText(value);
		}
		else
		{
			adviceTimeText.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);
		}

		updateMaxDiskSpace4LUW(store.getString(PrefConstants.WDA_SPACE_LIMIT));
		updateSchemaName4LUW(store.getString(PrefConstants.WDA_SCHEMA_LUW));
		//catalog schema
		updateCatalogSchemaName4LUW(store
				.getString(PrefConstants.WDA_CATALOG_TABLESPACE));
		//tablespace
		updateTablespace4LUW(store.getString(PrefConstants.WDA_TABLESPACE));
		//mqt refresh
		updateMQTRefreshType4LUW(store.getString(PrefConstants.WDA_MQT_REFERSH));
	}

	/**
	 * The tab's control is the FillLayout wrapper returned by createLUWPart, not the scrolled
	 * content.
	 */
	private void createLUWTab(TabFolder wdaTabFolder)
	{
		final TabItem luwTab = new TabItem(wdaTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));
		final Composite composite = createLUWPart(wdaTabFolder);
		luwTab.setControl(composite);

	}

	/**
	 * Builds the wrapper, a vertically scrolling ScrolledComposite and its content, then the
	 * advice-time row and five groups. Validators, background, listeners and the minimum size are
	 * applied only after every widget exists, because each of those steps reads the widget fields.
	 */
	private Composite createLUWPart(Composite parent)
	{
		topComposite = new Composite(parent, SWT.NONE);
		topComposite.setLayout(new FillLayout());
		topComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		sc = new ScrolledComposite(topComposite, SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		Composite top = new Composite(sc, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(PrefUIUtil.createGrabBoth());
		sc.setContent(top);
		
		// Only forms built through createContents4Local get the help icon and the local help
		// context.
		if (isView())
		{
			PrefUIUtil.addHelpIcon(top, "com.ibm.datatools.dsoe.ui.wda_db2luw_local");
			PrefUIUtil.setHelp(top, "com.ibm.datatools.dsoe.ui.wda_db2luw_local");
		}
		else
		{
			PrefUIUtil.setHelp(top, "com.ibm.datatools.dsoe.preferences.ui.wda_gp");
		}

 		Label sectionLabel = new Label(top, SWT.LEFT);
		sectionLabel.setText(PrefConstants.WDA_LUW_GLOBAL_PAGE_LABEL);

		Composite temp = new Composite(top, SWT.NULL);
		temp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		GridLayout layout = new GridLayout();
		// Three columns: label, advice-time text, and a spacer that takes the last cell.
		layout.numColumns = 3;
		temp.setLayout(layout);

		Label limitAdvisor = new Label(temp, SWT.LEFT);
		limitAdvisor.setText(PrefConstants.WDA_PAGE_ADVICE_TIME_LABEL);

		adviceTimeText = new Text(temp, SWT.BORDER);
		adviceTimeText.setToolTipText(PrefResource.getText("WDA_PAGE_ADVICE_TIME_TOOLTIP"));
		// Starts as unlimited so a form that is never loaded saves "-100" from apply.
		adviceTimeText.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);

		GridData data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		// Fixed 80-pixel width rather than filling the row.
		data.widthHint = 80;
		adviceTimeText.setLayoutData(data);

		PrefUIUtil.createSpacer(temp);

		createDiskSpaceGroup(top, vm);
		
		createSimulationGroup(top, vm);
		
		createTablespaceGroup(top, vm);

		createSchemaGroup(top, vm);
		
		createMQTRefreshGroup(top, vm);

		// Runs after the groups so maxDiskSpaceCustomValue4LUW and adviceTimeText already exist.
		addValidator();

		PrefUIUtil.setWhiteBackgroundForAll(top);

		// Listeners are added only after the default texts are set, since each registration passes
		// the text present at that moment.
		if (!isDialog)
		{
			addPrefChangeListener();
		}
		else{
			disableComponents();
		}

		// The minimum size must be computed after all children exist; when the viewport is shorter
		// than this, the vertical scroll bar appears.
		sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		return topComposite;
	}
	
	/**
	 * Disables all fifteen input widgets, including the radios, so the selection shown cannot be
	 * changed.
	 */
	private void disableComponents(){
		
		adviceTimeText.setEnabled(false);
		maxDiskSpaceDefault4LUW.setEnabled(false);
		maxDiskSpaceCustom4LUW.setEnabled(false);
		maxDiskSpaceCustomValue4LUW.setEnabled(false);
		sameTableCreator4LUW.setEnabled(false);
		specifySchema4LUW.setEnabled(false);
		schemaName4LUW.setEnabled(false);
		simulationCatalogDefault4LUW.setEnabled(false);
		simulationSpecifySchema4LUW.setEnabled(false);
		simulationCatalogCustomName4LUW.setEnabled(false);
		tablespaceDefault.setEnabled(false);
		tablespaceSpecified.setEnabled(false);
		tablespace4LUW.setEnabled(false);
		mqtDefButton.setEnabled(false);
		mqtImmButton.setEnabled(false);
	}

	/**
	 * Each widget is registered with a starting value: "" for the radios that choose a default,
	 * and the paired text field's current text for the custom radios and the text fields
	 * themselves.
	 */
	private void addPrefChangeListener()
	{
		if(perfValChangeManager == null) return;
		//advice time.
		perfValChangeManager.addFocusListener(adviceTimeText, adviceTimeText.getText());
		
		//max disk space.
		perfValChangeManager.addFocusListener(maxDiskSpaceDefault4LUW, "");
		perfValChangeManager.addFocusListener(maxDiskSpaceCustomValue4LUW, maxDiskSpaceCustomValue4LUW.getText());
		perfValChangeManager.addFocusListener(maxDiskSpaceCustom4LUW, maxDiskSpaceCustomValue4LUW.getText());
		
		//Schema name for table created by WDA
		perfValChangeManager.addFocusListener(sameTableCreator4LUW, "");
		perfValChangeManager.addFocusListener(specifySchema4LUW, schemaName4LUW.getText());
		perfValChangeManager.addFocusListener(schemaName4LUW, schemaName4LUW.getText());
		perfValChangeManager.addFocusListener(specifySchema4LUW, schemaName4LUW.getText());
		
		//simulation group
		perfValChangeManager.addFocusListener(simulationCatalogDefault4LUW, "");
		perfValChangeManager.addFocusListener(simulationCatalogCustomName4LUW, simulationCatalogCustomName4LUW.getText());
		perfValChangeManager.addFocusListener(simulationSpecifySchema4LUW, simulationCatalogCustomName4LUW.getText());
		
		//tablespace
		perfValChangeManager.addFocusListener(tablespaceDefault, "");
		perfValChangeManager.addFocusListener(tablespaceSpecified, tablespace4LUW.getText());
		perfValChangeManager.addFocusListener(tablespace4LUW, tablespace4LUW.getText());
		perfValChangeManager.addFocusListener(tablespaceSpecified, tablespace4LUW.getText());
		
		//mqt refresh time..
		perfValChangeManager.addFocusListener(mqtImmButton, "");
		perfValChangeManager.addFocusListener(mqtDefButton, "");
		
	}

	/**
	 * Two extra validators. The disk-space value accepts a positive integer, -1, or the unlimited
	 * display text in any case, so "500" and "-1" pass while "0", "-5" and "abc" fail. The advice
	 * time accepts an empty string, any integer of 0 or more, or the unlimited display text.
	 */
	private void addValidator()
	{
		vm.addValidator(maxDiskSpaceCustomValue4LUW, new Validator()
		{
			public ValidationEvent validate(String text)
			{
				ValidationEvent e = new ValidationEvent();
				try
				{
					int value = Integer.parseInt(text);
					// Zero and negatives other than -1 are rejected; Integer.parseInt also throws
					// for values beyond the int range, which then pass only if they equal the
					// unlimited text.
					if (value > 0 || value == -1)
					{
						e.valid = true;
					}
					else
					{
						e.valid = false;
					}
				}
				catch (NumberFormatException e1)
				{
					if (PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY
							.equalsIgnoreCase(text))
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
				return PrefResource.getText("STRING_VALIDATOR");
			}
		});
		
		vm.addValidator(adviceTimeText, new Validator()
		{
			public ValidationEvent validate(String text)
			{
				ValidationEvent e = new ValidationEvent();
				try
				{
					// An empty advice time is valid here because apply stores it as "-100", the
					// same as unlimited.
					if (text.equals(""))
						e.valid = true;
					else
					{
						int value = Integer.parseInt(text);
						if (value >= 0)
							e.valid = true;
						else
							e.valid = false;
					}
				}
				catch (NumberFormatException e1)
				{
					if (PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY
							.equalsIgnoreCase(text))
						e.valid = true;
					else
						e.valid = false;
				}

				return e;
			}

			public String getRange()
			{
				return PrefResource.getText("STRING_VALIDATOR");
			}
		});

	}

	/**
	 * The default radio spans all three columns on its own row, and the custom radio and its text
	 * share the next row. Initially default is selected, so the status update disables the text
	 * field.
	 */
	private void createDiskSpaceGroup(Composite parent,
			ValidationManager validationManager)
	{
		Group group = createGroup(parent,
				PrefConstants.WDA_MAX_INDEX_DISK_SPACE_GROUP_LABEL,
				PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_GROUP_TOOLTIP"), 3);

		maxDiskSpaceDefault4LUW = PrefUIUtil.createButton(group,	PrefConstants.WDA_MAX_INDEX_DISK_SPACE_DEFAULT_LABEL, PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_DEFAULT_TOOLTIP"), SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		maxDiskSpaceDefault4LUW.setLayoutData(data);
		maxDiskSpaceDefault4LUW.setSelection(true);

		maxDiskSpaceCustom4LUW = PrefUIUtil.createButton(group,	PrefConstants.WDA_MAX_INDEX_DISK_SPACE_CUSTOM_LABEL, PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_CUSTOM_TOOLTIP"), SWT.RADIO);
		maxDiskSpaceCustom4LUW.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		maxDiskSpaceCustomValue4LUW = createText(group, null, 80);
		maxDiskSpaceCustomValue4LUW.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);
		maxDiskSpaceCustomValue4LUW.setToolTipText(PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_GROUP_TOOLTIP"));
		// Rejects an empty custom value in addition to the numeric rule added by addValidator.
		vm.addValidator(maxDiskSpaceCustomValue4LUW, new StringNotEmptyValidator());

		// One listener serves both radios; SWT fires selection events for both the radio that
		// gains and the one that loses selection, and the status update is the same either way.
		SelectionListener listener = new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateMaxDiskSapceStatus4LUW();
			}
		};

		maxDiskSpaceDefault4LUW.addSelectionListener(listener);
		maxDiskSpaceCustom4LUW.addSelectionListener(listener);
		maxDiskSpaceCustom4LUW.setSelection(false);
		
		updateMaxDiskSapceStatus4LUW();
	}
	
	/**
	 * Same radio-pair layout as the disk-space group, with USERSPACE1 as the starting custom text.
	 */
	private void createSimulationGroup(Composite parent,
			ValidationManager validationManager)
	{
		Group group = createGroup(parent,
				PrefConstants.WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL,
				PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_GROUP_TOOLTIP"), 3);

		simulationCatalogDefault4LUW = PrefUIUtil.createButton(group,	PrefConstants.WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1,	PrefConstants.WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1, SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		simulationCatalogDefault4LUW.setLayoutData(data);
		simulationCatalogDefault4LUW.setSelection(true);

		simulationSpecifySchema4LUW = PrefUIUtil.createButton(group,	PrefConstants.WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2, SWT.RADIO);
		simulationSpecifySchema4LUW.setToolTipText(PrefConstants.WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2);
		simulationSpecifySchema4LUW.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		simulationCatalogCustomName4LUW = createText(group, null, 80);
		simulationCatalogCustomName4LUW.setText("USERSPACE1");
		simulationCatalogCustomName4LUW.setToolTipText(PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_GROUP_TOOLTIP"));
		vm.addValidator(simulationCatalogCustomName4LUW, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateSimulationSchemaNameStatus4LUW();
			}
		};

		simulationCatalogDefault4LUW.addSelectionListener(listener);
		simulationSpecifySchema4LUW.addSelectionListener(listener);
		simulationSpecifySchema4LUW.setSelection(false);
		
		updateSimulationSchemaNameStatus4LUW();
	}
	
	/**
	 * Same radio-pair layout; the custom text starts as DEFAULT, which apply stores as an empty
	 * string, the same as choosing the default radio.
	 */
	private void createTablespaceGroup(Composite parent,
			ValidationManager validationManager)
	{
		Group group = createGroup(parent,
				PrefConstants.WDA_TABLESPACE_MQT_GROUPLABEL,
				PrefResource.getText("WDA_TABLESPACE_MQT_GROUP_TOOLTIP"), 3);
		
		tablespaceDefault = PrefUIUtil.createButton(group,	PrefResource.getText("WDA_TS_DEFAULT"),	PrefResource.getText("WDA_TS_DEFAULT"), SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		tablespaceDefault.setLayoutData(data);
		tablespaceDefault.setSelection(true);

		tablespaceSpecified = PrefUIUtil.createButton(group,	PrefResource.getText("WDA_TS_SPECIFIED"), SWT.RADIO);
		tablespaceSpecified.setToolTipText(PrefResource.getText("WDA_TS_SPECIFIED"));
		tablespaceSpecified.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		tablespace4LUW = createText(group, null, 80);
		tablespace4LUW.setText("DEFAULT");
		tablespace4LUW.setToolTipText(PrefResource.getText("WDA_TABLESPACE_TOOLTIP"));
		vm.addValidator(tablespace4LUW, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateTSStatus4LUW();
			}
		};

		tablespaceDefault.addSelectionListener(listener);
		tablespaceSpecified.addSelectionListener(listener);
		tablespaceSpecified.setSelection(false);
		
		updateTSStatus4LUW();
	}
	
	/**
	 * Same radio-pair layout; the default radio stores an empty schema, and the custom text starts
	 * as DB2OE.
	 */
	private void createSchemaGroup(Composite parent,
			ValidationManager validationManager)
	{
		Group group = createGroup(
				parent,
				PrefConstants.WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUPLABEL,
				PrefResource.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUP_TOOLTIP"), 3);

		sameTableCreator4LUW = PrefUIUtil.createButton(group,
				PrefConstants.WDA_TABLE_CREATOR,
				PrefConstants.WDA_TABLE_CREATOR, SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		sameTableCreator4LUW.setLayoutData(data);
		sameTableCreator4LUW.setSelection(true);

		specifySchema4LUW = PrefUIUtil.createButton(group,
				PrefConstants.WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL,
				SWT.RADIO);
		specifySchema4LUW.setToolTipText(PrefResource
				.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL"));
		specifySchema4LUW.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		schemaName4LUW = createText(group, null, 80);
		schemaName4LUW.setText("DB2OE");
		vm.addValidator(schemaName4LUW, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateSchemaNameStatus4LUW();
			}
		};

		sameTableCreator4LUW.addSelectionListener(listener);
		specifySchema4LUW.addSelectionListener(listener);
		specifySchema4LUW.setSelection(false);

		updateSchemaNameStatus4LUW();
	}
	
	/**
	 * Two radios, each spanning a full row; SWT keeps radio buttons in the same Group mutually
	 * exclusive, so exactly one refresh type is selected after any click.
	 */
	private void createMQTRefreshGroup(Composite parent,
			ValidationManager validationManager)
	{
		Group group = createGroup(
				parent,
				PrefConstants.WDA_MQT_REFERSH_LABEL,
				PrefResource.getText("WDA_MQT_REFERSH_LABEL"), 3);

		mqtImmButton = PrefUIUtil.createButton(group,
				PrefResource.getText("WDA_MQT_REFRESH_IMM"),
				PrefResource.getText("WDA_MQT_REFRESH_IMM"),
				SWT.RADIO);
		
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		mqtImmButton.setLayoutData(data);
		// Immediate is the starting choice, matching the fallback used by
		// updateMQTRefreshType4LUW.
		mqtImmButton.setSelection(true);

		mqtDefButton = PrefUIUtil.createButton(group,
				PrefResource.getText("WDA_MQT_REFRESH_DEF"),
				SWT.RADIO);
		mqtDefButton.setToolTipText(PrefResource
				.getText("WDA_MQT_REFRESH_DEF"));
		data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		mqtDefButton.setLayoutData(data);
		
		mqtDefButton.setSelection(false);

		SelectionListener listener = new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateMQTRefresh4LUW();
			}
		};

		mqtImmButton.addSelectionListener(listener);
		mqtDefButton.addSelectionListener(listener);

	}

	/**
	 * The width is a pixel width hint; a null tooltip leaves the widget's tooltip unset.
	 */
	private Text createText(Composite parent, String tooltip, int width)
	{
		Text text = new Text(parent, SWT.BORDER);
		if (tooltip != null)
			text.setToolTipText(tooltip);

		GridData data = new GridData();
		data.widthHint = width;
		text.setLayoutData(data);

		return text;
	}

	/**
	 * The group fills and grabs horizontal space but keeps its natural height, and lays its
	 * children out in cols columns.
	 */
	private Group createGroup(Composite parent, String text, String tooltip,
			int cols)
	{
		Group group = new Group(parent, SWT.NULL);
		group.setText(text);
		group.setToolTipText(tooltip);

		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		GridLayout layout = new GridLayout();
		layout.numColumns = cols;
		group.setLayout(layout);
		group.setLayoutData(data);

		return group;
	}

	/**
	 * The custom text is editable only while the custom radio is selected; the whole form is then
	 * revalidated.
	 */
	private void updateSchemaNameStatus4LUW()
	{
		boolean b = specifySchema4LUW.getSelection();
		schemaName4LUW.setEnabled(b);
		vm.validate();
	}

	private void updateMaxDiskSapceStatus4LUW()
	{

		boolean b = maxDiskSpaceCustom4LUW.getSelection();
		maxDiskSpaceCustomValue4LUW.setEnabled(b);
		vm.validate();
	}
	
	private void updateSimulationSchemaNameStatus4LUW()
	{
		boolean b = simulationSpecifySchema4LUW.getSelection();
		simulationCatalogCustomName4LUW.setEnabled(b);
		vm.validate();
	}
	
	private void updateTSStatus4LUW(){
		boolean b = tablespaceSpecified.getSelection();
		tablespace4LUW.setEnabled(b);
		vm.validate();
	}

	/**
	 * A non-empty value selects the custom radio: "-100" shows the unlimited text and "500" shows
	 * "500". A missing or empty value selects the default radio and leaves the text field
	 * unchanged.
	 */
	private void updateMaxDiskSpace4LUW(String value)
	{
		maxDiskSpaceDefault4LUW.setSelection(false);
		maxDiskSpaceCustom4LUW.setSelection(false);
		if ((value != null) && !value.isEmpty()) 
		{
			maxDiskSpaceCustom4LUW.setSelection(true);
			if("-100".equalsIgnoreCase(value)){
				maxDiskSpaceCustomValue4LUW.setText(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY);	
			}else{
				maxDiskSpaceCustomValue4LUW.setText(value);	
			}
		}
		else
		{
			maxDiskSpaceDefault4LUW.setSelection(true);
		}

		updateMaxDiskSapceStatus4LUW();
	}
	
	private void updateMQTRefresh4LUW()
	{
	}

	/**
	 * A non-empty value selects the custom radio and fills the schema text; otherwise the default
	 * radio is selected and the text keeps its current value.
	 */
	private void updateSchemaName4LUW(String value)
	{
		sameTableCreator4LUW.setSelection(false);
		specifySchema4LUW.setSelection(false);

		if ((value != null) && !value.isEmpty())
		{
			specifySchema4LUW.setSelection(true);
			schemaName4LUW.setText(value);
		}
		else
		{
			sameTableCreator4LUW.setSelection(true);
		}

		updateSchemaNameStatus4LUW();
	}
	
	/**
	 * Same rule as updateSchemaName4LUW, applied to the simulation catalog tablespace.
	 */
	private void updateCatalogSchemaName4LUW(String value)
	{
		simulationCatalogDefault4LUW.setSelection(false);
		simulationSpecifySchema4LUW.setSelection(false);

		if ((value != null) && !value.isEmpty())
		{
			simulationSpecifySchema4LUW.setSelection(true);
			simulationCatalogCustomName4LUW.setText(value);
		}
		else
		{
			simulationCatalogDefault4LUW.setSelection(true);
		}

		updateSimulationSchemaNameStatus4LUW();
	}
	
	/**
	 * Same rule for the tablespace; a stored empty value, which apply writes for DEFAULT, reloads
	 * as the default radio.
	 */
	private void updateTablespace4LUW(String value)
	{
		tablespaceDefault.setSelection(false);
		tablespaceSpecified.setSelection(false);

		if ((value != null) && !value.isEmpty())
		{
			tablespaceSpecified.setSelection(true);
			tablespace4LUW.setText(value);
		}
		else
		{
			tablespaceDefault.setSelection(true);
		}

		updateTSStatus4LUW();
	}
	
	/**
	 * Only an exact "D" selects deferred; "I", any other value such as "d", null and empty all
	 * select immediate.
	 */
	private void updateMQTRefreshType4LUW(String value)
	{
		mqtImmButton.setSelection(false);
		mqtDefButton.setSelection(false);

		if ((value != null) && !value.isEmpty())
		{
			if(value.equals("I"))
			{
				mqtImmButton.setSelection(true);
				mqtDefButton.setSelection(false);
			}
			else if(value.equals("D"))
			{
				mqtImmButton.setSelection(false);
				mqtDefButton.setSelection(true);
			}
			else
			{
				mqtImmButton.setSelection(true);
				mqtDefButton.setSelection(false);
			}			
		}
		else
		{
			mqtImmButton.setSelection(true);
			mqtDefButton.setSelection(false);
		}

		updateMQTRefresh4LUW();
	}

	/**
	 * Writes every setting from the widgets, mirroring the load mapping so that a save and a
	 * reload give the same form. No validation happens here, so callers are expected to check the
	 * ValidationManager first.
	 */
	public void apply(IPreferenceStore store)
	{
		String value = adviceTimeText.getText().trim();
		// Empty or unlimited, in any case, becomes "-100"; other text is stored trimmed.
		if (value.equals("")
				|| PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY
						.equalsIgnoreCase(value))
			store.setValue(PrefConstants.WDA_TIME_LIMIT_LUW, "-100");
		else
			store.setValue(PrefConstants.WDA_TIME_LIMIT_LUW, value);

		String maxDiskSpaceValue = "";
		// The default radio stores an empty value, which loads back as the default radio;
		// otherwise the trimmed text is used, with the unlimited text turned into "-100".
		if (!maxDiskSpaceDefault4LUW.getSelection())
		{
			maxDiskSpaceValue = maxDiskSpaceCustomValue4LUW.getText().trim();
			if(PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY
					.equalsIgnoreCase(maxDiskSpaceValue))
			{
				maxDiskSpaceValue = "-100";//replace unlimited with -100
			}
		}
		store.setValue(PrefConstants.WDA_SPACE_LIMIT, maxDiskSpaceValue);
		
		String catalogschemaName = "";
		if (!simulationCatalogDefault4LUW.getSelection())
		{
			// This text is stored untrimmed, unlike the disk-space and tablespace values.
			catalogschemaName = simulationCatalogCustomName4LUW.getText();
		}
		store.setValue(PrefConstants.WDA_CATALOG_TABLESPACE, catalogschemaName);

		String schemaName = "";
		// Choosing the same schema as the table creator is stored as an empty schema name.
		if (!sameTableCreator4LUW.getSelection())
		{
			schemaName = schemaName4LUW.getText();
		}
		store.setValue(PrefConstants.WDA_SCHEMA_LUW, schemaName);
		
		String ts = "";
		if (!tablespaceDefault.getSelection())
		{
			// A specified tablespace of DEFAULT in any case, such as " default " after trimming,
			// is stored as empty, the same as the default radio.
			ts = tablespace4LUW.getText().trim();
			if(ts != null && ts.equalsIgnoreCase("DEFAULT")){
				ts = "";
			}
		}
		store.setValue(PrefConstants.WDA_TABLESPACE, ts);
		
		//save property for mqt refresh.
		if (mqtImmButton.getSelection())
		{
			store.setValue(PrefConstants.WDA_MQT_REFERSH, "I");		
		}
		else if(mqtDefButton.getSelection()){
			store.setValue(PrefConstants.WDA_MQT_REFERSH, "D");
		}
	}

	/**
	 * Captures the form's current values without touching a real store: apply writes into an empty
	 * PropertiesPreferenceStore, then each key has the "WDA." + SUFFIX_LUW prefix removed and each
	 * value passes through StringUtils.valueOf.
	 */
	public Properties getUpdatedWDAProps()
	{
		PropertiesPreferenceStore store = new PropertiesPreferenceStore(null);
		this.apply(store);
		Properties props = store.getProperties();
		Properties value = new Properties();
		for (Map.Entry<Object, Object> entry : props.entrySet())
		{
			String key = getWDAConfigurationKey4LUW(entry.getKey().toString());
			String strValue = StringUtils.valueOf(entry.getValue());

			value.put(key, strValue);
		}
		return value;
	}
	
	/**
	 * Removes everything up to and including the first "WDA." + SUFFIX_LUW; for a name of that
	 * prefix plus K it returns K, and a name without the prefix is returned unchanged.
	 */
	public static String getWDAConfigurationKey4LUW(String name)
	{
		String preFix = new StringBuilder("WDA.").append(PrefConstants.SUFFIX_LUW)
				.toString();
		int pos = name.indexOf(preFix);
		if (pos >= 0)
			return name.substring(pos + preFix.length());

		return name;
	}
	
	private static String getWDAConfigurationKey(String name)
	{
		String perfix = "WDA.";
		int pos = name.indexOf(perfix);
		if (pos >= 0)
			return name.substring(pos + perfix.length());

		return name;
	}
	
	/**
	 * Inverse of getWDAConfigurationKey4LUW: K becomes "WDA." + SUFFIX_LUW + K.
	 */
	private String getGlobalConfigurationKey(String key)
	{
		return new StringBuilder("WDA.").append(PrefConstants.SUFFIX_LUW).append(key)
				.toString();
	}
	
	/**
	 * Stores the flags and change manager before building, because createLUWPart reads isView,
	 * isDialog and perfValChangeManager. If currentTab is not LUW nothing is built and null is
	 * returned; the widget fields then stay null and any later load or apply throws a
	 * NullPointerException.
	 */
	public Control createContents4Local(Composite parent, ValidationManager vm,boolean isDialog, PrefValueChangeManager changeManager, int currentTab, boolean isDemo)
	{
		this.vm = vm;
		if (this.vm == null)
		{
			this.vm = new ValidationManager();
		}
		
		this.setView(true);
		this.setDemo(isDemo);
		this.currentTab = currentTab;
		this.isDialog = isDialog;
		this.perfValChangeManager = changeManager;

		Control control = null;
		if(this.currentTab == LUW)
			control = createLUWPart(parent);

		Dialog.applyDialogFont(parent);

		return control;
	}

	public boolean isView()
	{
		return isView;
	}

	public void setView(boolean isView)
	{
		this.isView = isView;
	}

	public boolean isDemo()
	{
		return isDemo;
	}

	public void setDemo(boolean isDemo)
	{
		this.isDemo = isDemo;
	}
}
