/*
 * Builds the index advisor preference UI for two database platforms, either as a two-tab folder
 * (createContents) or as a single platform part (createContents4Local), and moves values between
 * its widgets and an IPreferenceStore. The z/OS side is handed off entirely to a
 * WorkloadIndexAdvisorDialog kept in part4ZOS. The LUW side is built here from a threshold field,
 * a maximum-key radio group, an index-creator radio group and optional WIA and IA sections. Every
 * LUW input is registered with one shared ValidationManager, and the radio listeners re-run
 * validation. load(Properties) and getUpdatedWIAProps translate between short configuration keys
 * and full store keys, with currentIATab choosing the platform form.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.DefaultPreferenceStore;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.PropertiesPreferenceStore;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidatorListenerUtil;

import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class WorkloadIndexAdvisorPart {

	/**
	 * Serves both as the tab index and as the platform selector; zOS is 0 because createContents
	 * adds the z/OS tab before the LUW tab.
	 */
	public static final int zOS = 0;  
	
	public static final int LUW = 1;  
	
	/**
	 * Selected platform, set by the tab listener or by createContents4Local; loadDefault and all
	 * key translation branch on it.
	 */
	private int currentIATab = zOS; 

	/**
	 * Replaced on every createZosPart call and null until then; load and apply skip it when null,
	 * but loadDefault does not check it.
	 */
	public WorkloadIndexAdvisorDialog part4ZOS;
	
	/**
	 * Only forwarded to the WorkloadIndexAdvisorDialog constructor in createZosPart.
	 */
	boolean projectApplied, isWhatIf;
	
	/**
	 * Never null once a createContents method has run, because both create a fresh manager when
	 * given null; every LUW validator is added here.
	 */
	private ValidationManager vm;

	/**
	 * diskText4WIA and adviceText exist only when the WIA section was built, and diskText4IA only
	 * when the IA section was; load and apply read their non-null state as "the LUW part exists".
	 */
	private Text diskText4WIA;
	private Text diskText4IA;
	private Text adviceText;
	private Text threshold_LUW;

	private Button unlimitedKeys4LUW;
	private Button specifyKeys4LUW;
	
	private Text keysNumber4LUW;
	private Label keys4LUW;
	
	private Button sameTableCreator4LUW;
	private Button specifySchema4LUW;
	private Text schemaName4LUW;
	
	// view mode adds a help icon to the LUW part
	private boolean isView = false;
	
	// demo mode, passed on to the z/OS part
	private boolean isDemo = false;

	// dialog mode used to disable controls in dialog mode
	private boolean isDialog = false;

	/**
	 * Set only by createContents4Local; while it is null, addPrefChangeListener returns without
	 * registering anything.
	 */
	PrefValueChangeManager perfValChangeManager;
	/**
	 * Stored by createContents4Local and still false after the tabbed path; isIA decides how
	 * getGlobalConfigurationKey maps SPACE_LIMIT.
	 */
	private boolean isWIA;
	private boolean isIA;
	
	public WorkloadIndexAdvisorPart() {
	}

	public WorkloadIndexAdvisorPart(boolean projectApplied, boolean isWhatIf) {
		this.projectApplied = projectApplied;
		this.isWhatIf = isWhatIf;
	}
	/**
	 * Both tabs share this.vm, so one validate call checks the z/OS and LUW fields together.
	 */
	public Control createContents(Composite parent, ValidationManager vm) {
		this.vm = vm;
		if (this.vm == null) {
			this.vm = new ValidationManager();
		}

		final TabFolder qiaTabFolder = new TabFolder(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		qiaTabFolder.setLayoutData(data);

		createZosTab(qiaTabFolder);
		createLUWTab(qiaTabFolder);
	
		// set default tab
		qiaTabFolder.setSelection(zOS);

	    // tab sync
	    qiaTabFolder.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent event) {
	    	  // Keeps currentIATab in step with the visible tab, so loadDefault resets only the
	    	  // platform the user is looking at.
	    	  currentIATab = qiaTabFolder.getSelectionIndex();
	      }
	    });
	    
	    // Runs after every widget exists so they all pick up the dialog font.
	    Dialog.applyDialogFont(parent);
		return qiaTabFolder;
	}
	
	/**
	 * For component reuse
	 * @param parent
	 * @param vm
	 * @return
	 */
	public Control createContents4Local(Composite parent, ValidationManager vm, boolean isDialog, PrefValueChangeManager changeManager, int currentTab, boolean isDemo, boolean isWIA, boolean isIA) {
		// Builds only one platform part, chosen by currentTab; any value other than LUW builds the
		// z/OS part. The fields are set before the part is built because createLUWPart reads
		// isView and isDialog, and createZosPart reads isView.
		this.vm = vm;
		if(this.vm == null)
			this.vm = new ValidationManager();
		
		this.isWIA = isWIA;
		this.isIA  = isIA;
		
		// View mode is forced here, so the LUW part gets the local help icon and the z/OS dialog
		// is told it is in view mode.
		setView(true);
		
		setDemo(isDemo);

		currentIATab = currentTab;  
		
		this.isDialog = isDialog;
		this.perfValChangeManager = changeManager;
		
		Control control = null;
		
		if (currentIATab == LUW)
			control = createLUWPart(parent, isWIA, isIA);
		else 
			control = createZosPart(parent, isDialog, changeManager, isWIA, isIA);
		
		Dialog.applyDialogFont(parent);
		return control;
	}
	
	/**
	 * The tab control must be a child of the folder; a FillLayout composite lets the
	 * ScrolledComposite fill the tab, and the content then scrolls when the tab is smaller than
	 * it.
	 */
	private Control createZosTab(TabFolder tabFolder) {		
		TabItem ztab = new TabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		ztab.setText(PrefResource.getText("GENERAL_DB2_ZOS")); 

		Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());		
		ztab.setControl(temp);
		
		ScrolledComposite sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL); 
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		
		Composite top = new Composite(sc, SWT.NONE);
		top.setLayout(new GridLayout());
		GridData gd = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gd);
		
		sc.setContent(top);

		
		// The tab path always runs in non-dialog mode with a fresh change manager and with both
		// WIA and IA content.
		Control control = createZosPart(top, false, new PrefValueChangeManager(), true, true);
		
		// ScrolledComposite does not size its content here (no min size, no vertical expansion),
		// so without this the content would stay at zero size.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		return control;
	}
	
	private Control createZosPart(Composite top , boolean isDialog, PrefValueChangeManager changeManager,
			boolean isWIA, boolean isIA) {
		part4ZOS = new WorkloadIndexAdvisorDialog(projectApplied, isWhatIf);
		// the z/OS dialog takes no demo, WIA or IA flags (it shows the same tabs for each)
		Control control = part4ZOS.createContents(top, vm, isDialog, changeManager, isView);

		return control;
	}

	/**
	 * Same scrolled layout as the z/OS tab; isView is still false in this path, so createLUWPart
	 * sets the preference-page help id and adds no icon.
	 */
	private void createLUWTab(TabFolder qiaTabFolder) {
		TabItem luwTab = new TabItem(qiaTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW")); 
		Composite temp = new Composite(qiaTabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());			
		luwTab.setControl(temp);
		
		ScrolledComposite sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL); 
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		
		Composite top = new Composite(sc, SWT.NONE);
		top.setLayout(new GridLayout()); 
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gd);		
		sc.setContent(top);

		
		// Builds both optional sections, so load and apply handle every LUW key.
		createLUWPart(top, true, true);
		
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		
		// Runs after the part is built so the newly created children also get the white
		// background.
		PrefUIUtil.setWhiteBackgroundForAll(temp);
	}
	
 	/**
 	 * The threshold row goes into a three-column composite, while the groups and sections go into
 	 * parent so they stack below it; only the threshold row composite is returned.
 	 */
 	private Composite createLUWPart(Composite parent, boolean isWIA, boolean isIA) {
		if (isView) {
			PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.wia_lp_db2_luw");
			PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.wia_lp_db2_luw"); 
		} else {
			PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.wia_gp_db2_luw");
		}
 		
		Composite temp = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		temp.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		threshold_LUW = new Text(temp, SWT.BORDER);
		threshold_LUW.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.widthHint = 80;
		threshold_LUW.setLayoutData(gd);
		// Keystrokes are filtered by the listener from ValidatorListenerUtil, while the validator
		// added to vm bounds the value to 0 through 100.
		threshold_LUW.addVerifyListener(ValidatorListenerUtil.createNumberValidator());
		vm.addValidator(threshold_LUW, new IntegerValidator(0, 100));

		label = new Label(temp, SWT.NONE);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		
		// Fills the third grid column so the row is complete and the next control starts a new
		// row.
		PrefUIUtil.createSpacer(temp);

		// create the maximum key section
		createMaximumKeyGroup(parent, vm);

		// create the index table creator
		createSchemaGroup(parent, vm);

		// When neither flag is set, no disk field exists, so load and apply never read or write
		// any LUW value.
		if(isWIA)
			createWIASpecificSection4LUW(parent);
		
		if(isIA)
			createIASpecificSection4LUW(parent);
		
		PrefUIUtil.setWhiteBackgroundForAll(parent);
		
		// Must come after every widget is built, since both branches dereference the threshold,
		// radio and text fields. Focus listeners record the texts as they are now, before any
		// load.
		if(isDialog == false)
			addPrefChangeListener();
		else // dialog disable components
			disableComponents();
		
		return temp;
	}

	/**
	 * The title font is a bold copy of the section font; a new Font holds an OS resource, so the
	 * dispose listener frees it with the section. Both texts start with the display default
	 * string, and addValidator runs last because it needs both fields.
	 */
	private void createWIASpecificSection4LUW(Composite parent) {
		// WIA Diskspace and advise time section.
		Section section = new Section(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);
		// Assumes the workbench display has at least one shell; otherwise the index access throws.
		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
		section.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.WIA_SPECIFIC_SECTION_TITLE_LABEL);
		section.setLayout(new GridLayout());
		GridData gd = PrefUIUtil.createGrabHorizon();
		section.setLayoutData(gd);
		section.setExpanded(true);

		section.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
			}
		});

		Composite temp = new Composite(section, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		temp.setLayout(layout);
		GridData gd2 = new GridData(GridData.FILL_BOTH);
		temp.setLayoutData(gd2);

		// Makes the composite the collapsible body of the section.
		section.setClient(temp);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);
		diskText4WIA = new Text(temp, SWT.BORDER);
		diskText4WIA.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);
		diskText4WIA.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.widthHint = 80;
		diskText4WIA.setLayoutData(gd);

		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_TIME_LIMIT_LABEL);
		adviceText = new Text(temp, SWT.BORDER);
		adviceText.setToolTipText(PrefConstants.WIA_PAGE_ADVICE_TIME_TOOLTIP);
		adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.widthHint = 80;
		adviceText.setLayoutData(gd);	

		// add validator
		addValidator();
	}
	
	/**
	 * Built like the WIA section, but its single disk field gets no initial text; its value comes
	 * only from load.
	 */
	private void createIASpecificSection4LUW(Composite parent) {
		// IA Diskspace section.
		Section section = new Section(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);
		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
		section.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.IA_SPECIFIC_SECTION_TITLE_LABEL);
		section.setLayout(new GridLayout());
		GridData gd = PrefUIUtil.createGrabHorizon();
		section.setLayoutData(gd);
		section.setExpanded(true);

		section.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
			}
		});

		Composite temp = new Composite(section, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		temp.setLayout(layout);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		temp.setLayoutData(gd2);

		section.setClient(temp);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);
		diskText4IA = new Text(temp, SWT.BORDER);
		diskText4IA.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);

		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.widthHint = 80;
		diskText4IA.setLayoutData(gd);

		// add a validator
		Validator validator = new Validator() {
			public ValidationEvent validate(String s) {
				ValidationEvent e = new ValidationEvent();

				try {
					int value = Integer.parseInt(s);
					if (value > 0) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				} catch (NumberFormatException ex) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(s)) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				}

				return e;
			}

			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}
		};

		vm.addValidator(diskText4IA, validator);

	}	

	/**
	 * The optional section fields are null-checked; the threshold, radio and text fields are
	 * dereferenced directly because createLUWPart always builds them.
	 */
	private void disableComponents(){
		if(diskText4WIA != null)
			diskText4WIA.setEnabled(false);
		if(diskText4IA != null)
			diskText4IA.setEnabled(false);
		if(adviceText != null)
			adviceText.setEnabled(false);
		
		this.threshold_LUW.setEnabled(false);
		
		this.unlimitedKeys4LUW.setEnabled(false);
		this.specifyKeys4LUW.setEnabled(false);
		this.keysNumber4LUW.setEnabled(false);
		this.sameTableCreator4LUW.setEnabled(false);
		this.specifySchema4LUW.setEnabled(false);
		this.schemaName4LUW.setEnabled(false);
	}
	
	// add focuslistener to component
	private void addPrefChangeListener() {
		if(perfValChangeManager == null)
			return;
		
		// adviceText is guarded by the same check because both are created together in the WIA
		// section.
		if(this.diskText4WIA != null) {
			perfValChangeManager.addFocusListener(this.diskText4WIA, this.diskText4WIA.getText());
			perfValChangeManager.addFocusListener(this.adviceText, this.adviceText.getText());
		}

		if(this.diskText4IA != null)
			perfValChangeManager.addFocusListener(this.diskText4IA, this.diskText4IA.getText());
		
		perfValChangeManager.addFocusListener(this.threshold_LUW, this.threshold_LUW.getText());
		
		// Each radio is registered with the value it stands for in the store, matching apply:
		// unlimited keys as "-1", same creator as an empty string, and the specify buttons as
		// their text field's current content.
		perfValChangeManager.addFocusListener(this.unlimitedKeys4LUW, "-1");
		perfValChangeManager.addFocusListener(this.specifyKeys4LUW, this.keysNumber4LUW.getText());
		perfValChangeManager.addFocusListener(this.keysNumber4LUW, this.keysNumber4LUW.getText());
		
		perfValChangeManager.addFocusListener(this.sameTableCreator4LUW, "");
		perfValChangeManager.addFocusListener(this.specifySchema4LUW, this.schemaName4LUW.getText());
		perfValChangeManager.addFocusListener(this.schemaName4LUW, this.schemaName4LUW.getText());
	}
	
	/**
	 * Both WIA fields get the same rule as the IA disk field: a positive integer or the display
	 * default string.
	 */
	private void addValidator() {
		// first text for WIA disk usage
		Validator validator = new Validator() {
			public ValidationEvent validate(String s) {
				ValidationEvent e = new ValidationEvent();

				try {
					int value = Integer.parseInt(s);
					if (value > 0) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				} catch (NumberFormatException ex) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(s)) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				}

				return e;
			}

			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}
		};

		vm.addValidator(diskText4WIA, validator);

		// second text for advice time limit
		Validator validator2 = new Validator() {
			public ValidationEvent validate(String s) {
				ValidationEvent e = new ValidationEvent();

				try {
					int value = Integer.parseInt(s);
					if (value > 0) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				} catch (NumberFormatException ex) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(s)) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				}

				return e;
			}

			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}
		};

		vm.addValidator(adviceText, validator2);
	}

	/**
	 * Defaults to "same as table creator" with DB2OE prefilled; the final status update disables
	 * the text until the specify radio is chosen.
	 */
	private void createSchemaGroup(final Composite parent, final ValidationManager validationManager) {
		Group group = createGroup(parent, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL,
				PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, 3);

		sameTableCreator4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_SAME"), PrefResource.getText("WIA_P_SCHEMA_SAME"), SWT.RADIO);
		GridData gd = (GridData) sameTableCreator4LUW.getLayoutData();
		gd.horizontalSpan = 3;
		sameTableCreator4LUW.setLayoutData(gd);
		sameTableCreator4LUW.setSelection(true);

		specifySchema4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"), SWT.RADIO);
		specifySchema4LUW.setToolTipText(PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"));

		schemaName4LUW = createText(group, null, 80);
		schemaName4LUW.setText("DB2OE");
		schemaName4LUW.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		// While the text is enabled, the not-empty check is what updateSchemaNameStatus4LUW
		// satisfies by refilling DB2OE.
		vm.addValidator(schemaName4LUW, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateSchemaNameStatus4LUW();
			}
		};
		// One listener serves both radios, so either change re-runs the enable-and-validate step.
		sameTableCreator4LUW.addSelectionListener(listener);
		specifySchema4LUW.addSelectionListener(listener);
		specifySchema4LUW.setSelection(false);

		updateSchemaNameStatus4LUW();
	}

	/**
	 * Clears both radios first so that exactly one ends up selected. For example, a null or empty
	 * value selects the same-creator radio and clears the text, while "MYSCHEMA" selects specify
	 * and shows it.
	 */
	private void updateSchemaName4LUW(final String value) {
		sameTableCreator4LUW.setSelection(false);
		specifySchema4LUW.setSelection(false);

		if (value == null || value.isEmpty()) {
			sameTableCreator4LUW.setSelection(true);
			schemaName4LUW.setText("");
		} else {
			specifySchema4LUW.setSelection(true);
			schemaName4LUW.setText(value);
		}

		updateSchemaNameStatus4LUW();
	}

	/**
	 * Enables the name field only for the specify radio and refills DB2OE if it is empty, so
	 * switching to specify never leaves an empty required field. It then re-runs every validator.
	 */
	private void updateSchemaNameStatus4LUW() {
		boolean b = specifySchema4LUW.getSelection();
		schemaName4LUW.setEnabled(b);
		if (b && schemaName4LUW.getText().equals("")) {
			schemaName4LUW.setText("DB2OE");
		}

		vm.validate();
	}

	/**
	 * Bordered text with a fixed width hint of 80; the tooltip is set only when one is given.
	 */
	private Text createText(Composite parent, String tooltip, int width) {
		Text text = new Text(parent, SWT.BORDER);

		if (tooltip != null) {
			text.setToolTipText(tooltip);
		}

		GridData gd = new GridData();
		gd.widthHint = 80;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * create the maximum key group
	 * 
	 * @param parent
	 * @param vm
	 */
	private void createMaximumKeyGroup(final Composite parent, final ValidationManager vm) {
		// Defaults to unlimited. The count field is bounded to 1 through 64 by the validator, and
		// it is enabled and disabled together with its trailing label.
		final Group group = createGroup(parent, PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION, PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP, 3);
		unlimitedKeys4LUW = PrefUIUtil.createButton(group, PrefConstants.QIA_PAGE_UNLIMIT_LABEL,
				PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		GridData gd = (GridData) unlimitedKeys4LUW.getLayoutData();
		gd.horizontalSpan = 3;
		unlimitedKeys4LUW.setLayoutData(gd);
		unlimitedKeys4LUW.setSelection(true);

		specifyKeys4LUW = PrefUIUtil.createButton(group, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys4LUW.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		keysNumber4LUW = createText(group, PrefConstants.WIA_PAGE_KEYS_TOOLTIP, 80);
		vm.addValidator(keysNumber4LUW, new IntegerValidator(1, 64));
		keysNumber4LUW.addVerifyListener(ValidatorListenerUtil.createIntegerValidator());

		keys4LUW = PrefUIUtil.createLabel(group, PrefConstants.WIA_PAGE_KEYS_LABEL, SWT.LEFT);

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateKeyNumberStatus4LUW();
			}
		};
		unlimitedKeys4LUW.addSelectionListener(listener);
		specifyKeys4LUW.addSelectionListener(listener);
		// The explicit deselect and the status call below start the group with the count field
		// disabled.
		specifyKeys4LUW.setSelection(false);

		updateKeyNumberStatus4LUW();
	}

	private Group createGroup(Composite parent, String text, String tooltip, int cols) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setToolTipText(tooltip);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout layout = new GridLayout();
		layout.numColumns = cols;
		group.setLayout(layout);
		group.setLayoutData(gd);
		return group;
	}

	/**
	 * Both "-1" and an empty string mean unlimited. The button data records whether the stored
	 * value was unlimited, and updateKeyNumberStatus4LUW reads it. For example, "8" selects
	 * specify, shows 8 and stores false. A null value would throw, so load4LUW passes a trimmed
	 * store string.
	 */
	private void updateKeyNumber4LUW(final String value) {
		unlimitedKeys4LUW.setSelection(false);
		specifyKeys4LUW.setSelection(false);

		if ("-1".equals(value) || value.isEmpty()) {
			unlimitedKeys4LUW.setSelection(true);
			unlimitedKeys4LUW.setData(Boolean.valueOf(true));
		} else {
			specifyKeys4LUW.setSelection(true);
			keysNumber4LUW.setText(value);
			unlimitedKeys4LUW.setData(Boolean.valueOf(false));
		}

		updateKeyNumberStatus4LUW();
	}

	/**
	 * When the loaded value was unlimited (data true), each radio change resets the text: "1" when
	 * specify is chosen, so it starts inside 1 through 64, and empty when unlimited is chosen.
	 * When the data is null (before any load) or false, the text is kept as typed.
	 */
	private void updateKeyNumberStatus4LUW() {
		final boolean b = specifyKeys4LUW.getSelection();
		keysNumber4LUW.setEnabled(b);

		keys4LUW.setEnabled(b);
		Boolean originalUnValue = (Boolean) unlimitedKeys4LUW.getData();
		if(originalUnValue != null && originalUnValue.booleanValue()){
			String value = b ? "1" : "";
			keysNumber4LUW.setText(value);
		}
		
		vm.validate();
	}

	/**
	 * Only the z/OS part loads when no LUW disk field exists. In dialog mode the LUW controls are
	 * disabled again because the status updates inside load4LUW re-enable the count and schema
	 * fields whenever specify is selected.
	 */
	public void load(IPreferenceStore store) {

		if(this.part4ZOS != null)
			this.part4ZOS.load(store);
		
		if (this.diskText4WIA != null || this.diskText4IA != null) {
			load4LUW(store);
			
			if(this.isDialog == true){
				disableComponents();
			}
			
		}
	}
	
	/**
	 * Sentinels map to the display default: WIA space "-1" or empty, time limit "0" or empty, and
	 * IA space "-1". Any other IA space value, including empty, is shown as stored.
	 */
	private void load4LUW(IPreferenceStore store){
		if(this.diskText4WIA != null){
			String value = store.getString(PrefConstants.WIA_IXSPACE_LUW);
			if (value != null && !value.isEmpty() && !"-1".equalsIgnoreCase(value)) {
				diskText4WIA.setText(value);
			} else
				diskText4WIA.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			
			value = store.getString(PrefConstants.WIA_TIME_LIMIT_LUW);
			if (value != null && !value.isEmpty()&& !"0".equalsIgnoreCase(value)) {
				adviceText.setText(value);
			} else
				adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		}		
		
		if(this.diskText4IA != null){
			String value = store.getString(PrefConstants.QIA_INDEX_SPACE_LUW);
			if ("-1".equalsIgnoreCase(value)) {
				diskText4IA.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				diskText4IA.setText(value);
			}
		}
		
		//load common properties
		
		updateKeyNumber4LUW(store.getString(PrefConstants.WIA_MAX_KEY_PER_IX_LUW).trim());
		// Runs after the key update, and both end in vm.validate, so the fields are checked
		// against the loaded values.
		updateSchemaName4LUW(store.getString(PrefConstants.WIA_INDEX_CREATOR_LUW));
		// The threshold is shown exactly as stored, with no sentinel mapping.
		threshold_LUW.setText(store.getString(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		
	}

	/**
	 * On the z/OS tab part4ZOS must already exist, since it is called without a null check.
	 */
	public void loadDefault(IPreferenceStore store) {
		if (currentIATab == zOS) {
			part4ZOS.loadDefault(store);
		} else if(currentIATab == LUW){
			// load from defaultStore and can not persist it
			DefaultPreferenceStore preferenceStore = new DefaultPreferenceStore(store);
			load4LUW(preferenceStore);
		}
	}
	
	/**
	 * Rewrites each short key into its full store key for the current platform, then loads it
	 * through a properties-backed store. For example, on the z/OS tab "X" becomes "WIA.X".
	 */
	public void load(Properties props) {
		
		Properties value = new Properties();
		
		for(Map.Entry<Object, Object> entry : props.entrySet()) {
			String key = getGlobalConfigurationKey(entry.getKey().toString(), currentIATab);
			value.put(key, entry.getValue());
		}
		
		IPreferenceStore store = new PropertiesPreferenceStore(value);
		load(store);
	}
	
	/**
	 * On LUW, SPACE_LIMIT maps to the QIA key with the LUW suffix when isIA is set; every other
	 * key gets "WIA." plus the LUW suffix as a prefix. On z/OS the only prefix is "WIA.", and any
	 * other tab value yields null.
	 */
	private String getGlobalConfigurationKey(String key, int currentIATab) {
		if(currentIATab == LUW){
			if(isIA && key.equalsIgnoreCase("SPACE_LIMIT")){
				return new StringBuilder("QIA.").append(key).append(PrefConstants.SUFFIX_LUW).toString();
			}else{
				return new StringBuilder("WIA.").append(PrefConstants.SUFFIX_LUW).append(key).toString();
			}
		}else if(currentIATab == zOS){
			return new StringBuilder("WIA.").append(key).toString();
		}else return null;
	}
	
	/**
	 * Inverse of load4LUW: the display default is written as "-1" for the space limits and "0" for
	 * the time limit. The common LUW keys are written only when a disk field exists; an unlimited
	 * selection stores "-1", and the same-creator radio stores an empty schema name.
	 */
	public void apply(IPreferenceStore store) {
		if(this.part4ZOS != null)
			this.part4ZOS.apply(store);
		if (this.diskText4WIA != null) {
			String value = diskText4WIA.getText().trim();
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				store.setValue(PrefConstants.WIA_IXSPACE_LUW, "-1");
			} else {
				store.setValue(PrefConstants.WIA_IXSPACE_LUW, value);
			}
			value = adviceText.getText().trim();
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				store.setValue(PrefConstants.WIA_TIME_LIMIT_LUW, "0");
			} else {
				store.setValue(PrefConstants.WIA_TIME_LIMIT_LUW, value);
			}
		}
		
		if (this.diskText4IA != null) {
			String value = diskText4IA.getText().trim();
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, "-1");
			} else {
				store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, value);
			}
		}
		if (this.diskText4WIA != null || this.diskText4IA != null) {
			String maxKeys = "-1";
			if (unlimitedKeys4LUW.getSelection() == false)
				maxKeys = keysNumber4LUW.getText();

			String schemaName = "";
			if (sameTableCreator4LUW.getSelection() == false) {
				schemaName = schemaName4LUW.getText();
			}

			store.setValue(PrefConstants.WIA_MAX_KEY_PER_IX_LUW, maxKeys);
			store.setValue(PrefConstants.WIA_INDEX_CREATOR_LUW, schemaName);
			store.setValue(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW, this.threshold_LUW.getText().trim());
		}
	}
	
	/**
	 * Applies into an empty properties-backed store, then strips each full key back to its short
	 * form, the reverse of getGlobalConfigurationKey. Keys containing "QIA." take the QIA path,
	 * and all others take the WIA path.
	 */
	public Properties getUpdatedWIAProps() {
		PropertiesPreferenceStore store = new PropertiesPreferenceStore(null);

		apply(store);

		Properties props = store.getProperties();
		Properties value = new Properties();

		String key = null;
		for(Map.Entry<Object, Object> entry : props.entrySet()) {
			if(entry.getKey().toString().indexOf("QIA.") >= 0)
				key = getQIAConfigurationKey(entry.getKey().toString(), currentIATab);
			else
				key = getWIAConfigurationKey(entry.getKey().toString(), currentIATab);
			// Every value is turned into a string before being put into the result.
			String strValue = StringUtils.valueOf(entry.getValue());
			value.put(key, strValue);
		}
		return value;
	}
	
	/**
	 * Drops everything up to and including the first occurrence of the platform prefix. For
	 * example, on z/OS "WIA.X" gives "X"; a name without the prefix is returned unchanged.
	 */
	private static String getWIAConfigurationKey(String name, int currentIATab) {
		String perfix = "WIA.";
		if(currentIATab == LUW)
			perfix = "WIA._LUW";
		
		int pos = name.indexOf(perfix);
		if (pos >= 0) {
			return name.substring(pos + perfix.length());
		}
		return name;
	}

	/**
	 * Drops everything up to and including "QIA.", then cuts the name at the first occurrence of
	 * the platform suffix; if the suffix is not found, nothing is cut.
	 */
	private static String getQIAConfigurationKey(String name, int currentIATab) {
		String prefix = "QIA.";
		String suffix = null;
		if(currentIATab == LUW)
			suffix = PrefConstants.SUFFIX_LUW;
		else
			suffix = PrefConstants.SUFFIX_ZOS;
		
		int pos_prefix = name.indexOf(prefix);
		if (pos_prefix >= 0) {
			name = name.substring(pos_prefix + "QIA.".length());
		}
		
		int pos_suffix = name.indexOf(suffix);
		if(pos_suffix >= 0) {
			name = name.substring(0, pos_suffix);
		}
		return name;
	}
	
	public boolean isView() {
		return isView;
	}

	/**
	 * Must be set before createLUWPart runs to affect which help id and icon are used;
	 * createContents4Local always sets it to true.
	 */
	public void setView(boolean isView) {
		this.isView = isView;
	}

	public boolean isDemo() {
		return isDemo;
	}

	/**
	 * Set from createContents4Local; the z/OS dialog is not passed this flag.
	 */
	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
	}
}
