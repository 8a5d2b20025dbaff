/*
 * Builds and drives the DB2 LUW workload statistics advisor preference controls: a common RUNSTATS
 * option area, then a tab of statistics-to-check checkboxes with an obsolete-days field, and a tab
 * of statistical view limits. Each control that holds a setting is put into one of four lists
 * (plain texts, rule checkboxes, combos, LUW checkboxes) or a named field, and its widget data
 * holds its property key. The load methods copy values into the controls from a Properties object
 * or an IPreferenceStore, and apply and the getUpdated methods copy them back out. createContents
 * must run first because every other method uses the widgets it creates. In the radio-pair
 * settings the string "-1" stands for the "unlimited" or "default" choice.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class WorkloadStatisticsAdvisorDialog4LUW
{
  /**
   * Snapshot built by getUpdatedWSAProps; it is replaced with a fresh Properties on every call.
   */
  private Properties updatedProps;

  /**
   * Snapshot built by getUpdatedWSVAProps; it is replaced with a fresh Properties on every call.
   */
  private Properties updatedProps4WSVA;

  /**
   * Holds the validators registered for the text fields; createContents uses the manager it is
   * given, or a new one when given null, so later calls never see null here.
   */
  private ValidationManager vm;

  /**
   * Style used for every Text this class creates. createContents sets it to SWT.BORDER for a page
   * and SWT.NONE for a dialog before any Text is built, so it must be assigned before the create
   * methods run.
   */
  private int textBoxStyle = SWT.BORDER; // default style

  /**
   * Only read and written through isPreferencePage and setPreferencePage; nothing else in this
   * class looks at it.
   */
  private boolean isPreferencePage; // false for dialog; true
  // for preference		

  private boolean isDialog; // true for dialog

  /**
   * Chooses between the view layout, with help icons and description labels, and the preference
   * page layout.
   */
  private boolean isView; // if it is a view then true

  ///////////////////////
  // controls for wsva //
  ///////////////////////
  private Button promptRI;

  /**
   * useDefault and useCreator form one radio pair. When useCreator is chosen, creatorTxt is saved
   * under STATS_VIEW_CREATOR; when useDefault is chosen, "-1" is saved instead.
   */
  private Button useCreator;

  private Button useDefault;

  private Text creatorTxt;

  /**
   * Radio pair for RUN_STATS_TIME_LIMIT: the unlimited choice saves "-1", and the specify choice
   * saves the text of exTimetxt.
   */
  private Button unlimitedExTime;

  private Button specifyExTime;

  private Text exTimetxt;

  /**
   * Radio pair for STATS_VIEWS_LIMIT, with SVtxt holding the count when the specify choice is
   * selected.
   */
  private Button unlimitedSVs;

  private Button specifySVs;

  private Text SVtxt;

  /**
   * Radio pair for STATS_VIEWS_PER_TABLE_LIMIT, with SVbasetxt holding the count.
   */
  private Button unlimitedSVbase;

  private Button specifySVbase;

  private Text SVbasetxt;

  /**
   * Radio pair for COLUMNS_PER_STATS_VIEW_LIMIT; its group is hidden, but its value is still
   * loaded and saved.
   */
  private Button unlimitedCols;

  private Button specifyCols;

  private Text Colstxt;

  private ToolBar toolbar;

  private ToolItem helpToolbar;

  /**
   * First tab, the statistics-to-check checkboxes; loadWSVA disposes it in dialog mode.
   */
  private CTabItem tab1Tab;

  /**
   * Second tab, the statistical view limits; loadWSA disposes it in dialog mode when needSVOptions
   * is false.
   */
  public CTabItem tab2Tab;

  /**
   * Read by loadWSA, so a caller that wants to keep the second tab in a dialog must set this
   * before calling loadWSA.
   */
  public boolean needSVOptions;

  /**
   * Text fields whose widget data is their property key. They are filled and saved by key, and the
   * obsolete-days text is also in this list.
   */
  private List<Text> runstatsFields = new ArrayList<Text>();

  /**
   * Read-only combos keyed by widget data; their items are fixed and their selected text is the
   * stored value.
   */
  private List<Combo> runstatsCombos = new ArrayList<Combo>();

  /**
   * Rule checkboxes keyed by widget data. A checkbox may carry a paired Text under the data key
   * "TEXT", and that text's value is saved under the checkbox's key.
   */
  private List<Button> runstatsRules = new ArrayList<Button>();

  /**
   * Checkboxes of the first tab, saved as "true" or "false" under their widget-data key.
   */
  private List<Button> checkboxesLUW = new ArrayList<Button>();

  //////////////////////////////////
  // obsolete day for wsa dialog //
  //////////////////////////////////
  private Button enableObsolete_LUW;
  /**
   * Label and text for the obsolete-days value; both are enabled only while enableObsolete_LUW is
   * checked, except in dialog mode.
   */
  private Label obsoleteDayLabel_LUW;
  private Text obsoleteDayText_LUW;
  

  /**
   * Holds both tabs; createContents returns it, and setSubTabInt changes its selection.
   */
  CTabFolder maintabFolder;

  /**
   * Class name passed to the entry and exit trace calls.
   */
  private static final String CLASS_NAME = WorkloadStatisticsAdvisorDialog4LUW.class.getName();

  ///////////////////////////////////////
  //// Create controls for dialog ///////
  ///////////////////////////////////////

  private Color tabColor = new Color(null, 207, 227, 250);

  /**
   * Change tracker that receives the focus listeners; it is only used when not in dialog mode.
   */
  PrefValueChangeManager PrefList = null;

  /**
   * Creates every control in a fixed order: the common area, then the first tab, then the second
   * tab. A page then gets change listeners, while a dialog gets its inputs disabled. The tab
   * folder is returned, and callers fill it afterwards through a load method.
   */
  public Control createContents(Composite parent, ValidationManager vm, boolean isDialog,
      PrefValueChangeManager prefList, boolean isView)
  {
    if (PrefUIUtil.isTraceEnabled())
    {
       PrefUIUtil.entryTraceOnly(WorkloadStatisticsAdvisorDialog4LUW.CLASS_NAME,
                                 "createContents",
                                 "Begin to create workload Statistics advisor preference page.  And load preference value");
    }
    ///////////////////////////////////////
    this.isDialog = isDialog;
    // Assigned before createCommonarea because the rule field editors it creates register focus
    // listeners on PrefList in non-dialog mode.
    PrefList = prefList;
    this.isView = isView;
    // Falling back to a new manager lets the create methods call addValidator without null checks.
    if (vm != null)
      this.vm = vm;
    else
      this.vm = new ValidationManager();
    ///////////////////////////////////////
    if (!isDialog)
      textBoxStyle = SWT.BORDER;
    else
      textBoxStyle = SWT.NONE;
    /////////////////////////////////////
    if (!isView)

      PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_luw");

    // create the common area for both subtabs
    this.createCommonarea(parent);

    // begin to create the tabs
    maintabFolder = new CTabFolder(parent, SWT.TOP | SWT.BORDER | SWT.FLAT);
    // The folder fills the remaining space below the common area in the parent's grid.
    maintabFolder.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));
    PrefUIUtil.setWhiteBackground(maintabFolder);

    // add a tab
    this.tab1Tab = new CTabItem(maintabFolder, SWT.MULTI | SWT.PUSH | SWT.H_SCROLL | SWT.V_SCROLL);
    // Tab labels come from the resource bundle.
    this.tab1Tab.setText(PrefResource.getText("WSA_TAB1_HEADING"));

    // Each tab gets its own composite as its control; createWSAoptions and createWSVAoptions then
    // switch that composite to FillLayout so the scroller fills it.
    Composite tab1parent = new Composite(maintabFolder, SWT.NONE);
    tab1parent.setLayout(new GridLayout());
    tab1parent.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));
    this.tab1Tab.setControl(tab1parent);
    this.createWSAoptions(tab1parent);
    // add a tab
    this.tab2Tab = new CTabItem(maintabFolder, SWT.MULTI | SWT.PUSH | SWT.H_SCROLL | SWT.V_SCROLL);
    this.tab2Tab.setText(PrefResource.getText("WSA_TAB2_HEADING"));
    Composite tab2parent = new Composite(maintabFolder, SWT.NONE);

    tab2parent.setLayout(new GridLayout());
    tab2parent.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));
    this.tab2Tab.setControl(tab2parent);
    this.createWSVAoptions(tab2parent);

    // end of the tab creation.
    this.maintabFolder.setSelection(0);
    // Gives the folder keyboard focus once it is built.
    this.maintabFolder.setFocus();
    // Non-simple mode draws the tabs with curved borders.
    this.maintabFolder.setSimple(false);
    // Highlights the selected tab with tabColor.
    this.maintabFolder.setSelectionBackground(this.tabColor);
    // tabColor is built directly with new Color, so it holds a native resource that is released
    // together with the folder.
    this.maintabFolder.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e)
      {
        tabColor.dispose();
      }
    });

    
    ////////////////////////
    if (!isDialog)
    {
      // Registers each control with PrefList together with the text it has at this moment, which
      // is before any load call fills it.
      this.addPrefChangeListener();
    }
    else
    {
      // A dialog is display-only, so its buttons and combos are disabled and its texts made
      // non-editable.
      this.disableComponents();
    }
    if (PrefUIUtil.isTraceEnabled())
    {
      PrefUIUtil.exitTraceOnly(WorkloadStatisticsAdvisorDialog4LUW.CLASS_NAME,
          "createContents",
          "Succeeded to create workload Statistics advisor preference page,  and load preference value");
    }
    // Applies the dialog font to every control created above.
    Dialog.applyDialogFont(parent);
    // The folder is the top-level control this page contributes.
    return this.maintabFolder;
  }

  /**
   * Builds the RUNSTATS options shared by both tabs: a conflict note, a two-column group of rules,
   * fields and combos, and an indented block of sampling values.
   */
  private void createCommonarea(Composite parent)
  {
    // In a view, the note sits in its own composite with a help icon and help context; on a page,
    // it is a plain label on the parent.
    if (isView)
    {
      Composite col2 = new Composite(parent, SWT.TOP);
      GridLayout l = new GridLayout(1, false);
      col2.setLayout(l);
      col2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      PrefUIUtil.addHelpIcon(col2, "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw");
      PrefUIUtil.setHelp(col2, "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw");
      PrefUIUtil.setWhiteBackground(col2);
      Label label = new Label(col2, SWT.LEFT);
      label.setText(PrefConstants.WSA_CONFLICT_DESC);
      PrefUIUtil.setWhiteBackground(label);
    }
    else
    {
      Label label = new Label(parent, SWT.LEFT);
      label.setText(PrefConstants.WSA_CONFLICT_DESC);
      PrefUIUtil.setWhiteBackground(label);
    }
    // Two columns per row: a label or checkbox on the left, and its input on the right.
    Group miscgroup2 = PrefUIUtil.createGroup(parent, PrefResource.getText("SA_RUNSTATS_TAB"), 2);

    // Seven-argument form: a rule checkbox keyed "WSA_UTIL_IMPACT_PRIORITY_LUW" with a paired text
    // that accepts integers from 1 to 100. When unchecked, the saved value is "-1".
    this.createRunstatsFieldEditor(miscgroup2, "WSA_UTIL_IMPACT_PRIORITY_LUW",
        PrefConstants.SA_UTIL_IMPACT_PRIORITY, null, "50", true, new IntegerValidator(1, 100));
    // Five-argument form: a plain label and text, keyed by the first string, which goes into
    // runstatsFields. The label shows the constant.
    this.createRunstatsFieldEditor(miscgroup2, "WSA_FREQUENCY_VALUE_COUNT_LUW",
        PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, "10", new IntegerValidator());
    // Quantile count, limited to integers from 1 to 100.
    this.createRunstatsFieldEditor(miscgroup2, "WSA_QUANTILE_COUNT_LUW",
        PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, "20", new IntegerValidator(1, 100));
    // The constant is the label text and the string is the key. The three choices are no option,
    // allow read access and allow write access.
    this.createDropdownCombo(
        miscgroup2,
        PrefConstants.SA_ACCESS_OPTIONS_LUW,
        "WSA_TABLE_ACCESS_OPTION_LUW",
        new String[]
        { PrefConstants.SA_NONE, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS,
            PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS });
    // The sampling method choices are none, system and Bernoulli.
    this.createDropdownCombo(
        miscgroup2,
        PrefConstants.SA_TABLE_SAMPLE_LUW,
        "WSA_TABLE_SAMPLE_METHOD_LUW",
        new String[]
        { PrefConstants.SA_NONE, PrefConstants.SA_TABLE_SAMPLE_SYSTEM,
            PrefConstants.SA_TABLE_SAMPLE_BERNOULLI });

    // indented sampling options below the runstats group
    Composite line3 = PrefUIUtil.createIdentedComposite(parent, miscgroup2, 2, 2, 10);
    // Sampling threshold field, with no range limit beyond being an integer.
    this.createRunstatsFieldEditor(line3, "WSA_SAMPLING_THRESHOLD_LUW",
        PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW, "1000000", new IntegerValidator());
    // Sampling percentage field, validated as an integer with no range given.
    this.createRunstatsFieldEditor(line3, "WSA_SAMPLING_PERCENTAGE_RATE_LUW",
        PrefConstants.SA_SAMPLING_RATE_LUW, "40", new IntegerValidator());

    // repeatable sampling value
    this.createRunstatsFieldEditor(line3, "WSA_REPEATABLE_LUW",
        PrefConstants.SA_SAMPLING_REPEATABLE, null, "50", false, new IntegerValidator());

    // Backgrounds are set after all children exist, so that the children are included as well.
    PrefUIUtil.setWhiteBackgroundForAll(line3);

    // Same background pass for the RUNSTATS group.
    PrefUIUtil.setWhiteBackgroundForAll(miscgroup2);
  }

  /**
   * Builds the first tab: a description followed by six statistics checkboxes inside a scroller.
   * The last checkbox controls an indented obsolete-days field.
   */
  private void createWSAoptions(Composite parent)
  {
    {
      // Replaces the GridLayout set in createContents so that the single ScrolledComposite child
      // fills the tab.
      parent.setLayout(new FillLayout());
      parent.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));
      ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
      // Scrollbars appear only when the content is larger than the tab.
      sc.setAlwaysShowScrollBars(false);
      // Horizontal expansion stretches the content to the scroller width. No vertical expansion is
      // set, so the content keeps its computed height and scrolls vertically.
      sc.setExpandHorizontal(true);

      // Holds every control of this tab; its size is set explicitly at the end of the method.
      Composite basetemp = new Composite(sc, SWT.NONE);
      basetemp.setLayout(new GridLayout());
      basetemp.setLayoutData(PrefUIUtil.createGrabBoth());
      sc.setContent(basetemp);
      // Same object as basetemp, used for the final background pass.
      Control control = basetemp;

      PrefUIUtil.setWhiteBackground(basetemp);

      // add help icon on top for view
      if (isView)
      {
        // Views get a help icon and help context for this tab; pages get only the description
        // label.
        PrefUIUtil.addHelpIcon(basetemp,
            "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw_stats_to_check");
        PrefUIUtil
            .setHelp(parent, "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw_stats_to_check");
        PrefUIUtil.setWhiteBackground(basetemp);
        Label label = new Label(basetemp, SWT.LEFT);
        label.setText(PrefResource.getText("WSA_LUW_PREF_SUBTAB_LOCAL_DESC"));
        PrefUIUtil.setWhiteBackground(label);
        PrefUIUtil.createSpacer(basetemp);
      }
      else
      {
        Label label = new Label(basetemp, SWT.LEFT);
        label.setText(PrefResource.getText("WSA_LUW_PREF_SUBTAB_LOCAL_DESC"));
        PrefUIUtil.setWhiteBackground(label);
      }

      // Each checkbox's id becomes its property key in checkboxesLUW, and its text comes from the
      // resource bundle.
      this.createCheckButtonLUW(basetemp, "WSA_ENABLE_VOLATILE_LUW",
          PrefResource.getText("WSA_LUW_PREF_VOLATILE_STATS"));
      this.createCheckButtonLUW(basetemp, "WSA_ENABLE_XML_LUW",
          PrefResource.getText("WSA_LUW_PREF_XML_STATS"));
      this.createCheckButtonLUW(basetemp, "WSA_CHECK_COLUMN_GROUPS_LUW",
          PrefResource.getText("WSA_LUW_PREF_COLGROUP_STATS"));
      this.createCheckButtonLUW(basetemp, "WSA_CHECK_STATS_VIEW_LUW",
          PrefResource.getText("WSA_LUW_PREF_STATSVIEWS_STATS"));
      this.createCheckButtonLUW(basetemp, "WSA_CHECK_DETAILED_INDEX_STATS_LUW",
          PrefResource.getText("WSA_LUW_PREF_INDEX_STATS"));
      // Kept in a field so that its selection can drive the enabled state of the obsolete-days
      // controls.
      enableObsolete_LUW = this.createCheckButtonLUW(basetemp, "WSA_CHECK_OBSOLETE_STATS_LUW",
          PrefResource.getText("WSA_LUW_PREF_OBSOLETE_STATS"));
      // Indented row that holds the obsolete-days label and text below the obsolete checkbox.
      Composite line3 = PrefUIUtil.createIdentedComposite(parent, basetemp, 2, 2, 8);
	  {
	       // Enabled and disabled together with the text by update and updateValue.
	       obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
	       obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));

		  // Keyed "WSA_OBSOLETE_DAYS_LUW" and placed in runstatsFields, so it is loaded and saved
		  // like the other plain fields. The DoubleValidator accepts decimal values.
		  obsoleteDayText_LUW = new Text(line3, textBoxStyle);
		  obsoleteDayText_LUW.setData("WSA_OBSOLETE_DAYS_LUW");
		  obsoleteDayText_LUW.setToolTipText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT_TOOLTIP"));
		  this.runstatsFields.add(obsoleteDayText_LUW);
		  GridData data = new GridData(GridData.BEGINNING);
		  // A fixed width of 100 pixels keeps the short numeric field from stretching across the
		  // row.
		  data.widthHint = 100;
		  obsoleteDayText_LUW.setLayoutData(data);
		  // The obsolete-days text is validated as a decimal number.
		  vm.addValidator(obsoleteDayText_LUW, new DoubleValidator());
	    }
      
	  // User clicks fire this listener. Programmatic setSelection does not fire it, which is why
	  // the load methods call updateValue.
	  enableObsolete_LUW.addSelectionListener(new SelectionAdapter()
   	    {
   	   	@Override
   	   	public void widgetSelected(SelectionEvent e)
   	   	{
   		update();
   	   	}
   	    });
      // Background pass over the tab content and its parent after all children exist.
      PrefUIUtil.setWhiteBackgroundForAll((Composite) control);
      PrefUIUtil.setWhiteBackgroundForAll(parent);
      // A ScrolledComposite shows its content at the content's own size, so the preferred size is
      // set here; otherwise the tab would appear empty.
      basetemp.setSize(basetemp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
      // Lays out the tab content once its size has been set.
      basetemp.layout();
   }
}
     
    

     
    
 /**
  * Copies the obsolete checkbox state onto the label and text. Dialogs are skipped, and the text
  * is already read-only there because disableComponents reaches it through runstatsFields.
  */
 private void update()
    {   
	if(!isDialog)
	{
	    obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection());
	    obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection());
	}
    } 
 
 /**
  * Same as update but driven by a supplied value. load(IPreferenceStore) and loadDefault call it
  * because setting the checkbox selection in code does not notify the listener.
  */
 private void updateValue(boolean value)
 {   
if(!isDialog)
{
	 obsoleteDayLabel_LUW.setEnabled(value);
	 obsoleteDayText_LUW.setEnabled(value);
}
 }

  /**
   * Builds the second tab: an optional referential-integrity checkbox, a creator radio pair, and
   * four limit groups, each with an unlimited choice and a specify choice plus a numeric text. The
   * last group is hidden.
   */
  private void createWSVAoptions(final Composite parent)
  {
    parent.setLayout(new FillLayout());
    parent.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));
    ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    sc.setAlwaysShowScrollBars(false);
    sc.setExpandHorizontal(true);

    Composite basetemp = new Composite(sc, SWT.NONE);
    basetemp.setLayout(new GridLayout());
    basetemp.setLayoutData(PrefUIUtil.createGrabBoth());
    sc.setContent(basetemp);

    PrefUIUtil.setWhiteBackground(basetemp);
    Layout layout;
    GridData data;
    // One-column row that holds the help context and, in a view, the description label.
    Composite line2 = new Composite(basetemp, SWT.NONE);
    layout = new GridLayout();
    ((GridLayout) layout).numColumns = 1;
    line2.setLayout(layout);
    line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // Views show a help icon and description; pages only attach a help context to this row.
    if (isView)
    {
      PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw_sv_constraints");
      PrefUIUtil
          .setHelp(line2, "com.ibm.datatools.dsoe.ui.wsa_lp_db2_luw_sv_constraints");
      Label label = new Label(line2, SWT.LEFT);
      label.setText(PrefResource.getText("WSVA_SUBPANEL_DESC"));
    }
    else
    {
      // Pages get a help context only, with no icon or label.
      final String reserve = "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_luw_sv_constraints";
      PrefUIUtil.setHelp(line2, reserve);
    }

    // Saved as a boolean under STATS_REF_INT.
    this.promptRI = PrefUIUtil.createButton(basetemp,
        PrefResource.getText("WSVA_RECOMMEND_SRI"), "", SWT.CHECK);

    // creator group
    Group group = PrefUIUtil.createGroup2(basetemp, PrefResource.getText("WSVA_GROUPLABEL0"),
        "", 3);
    // Spanning 3 columns of the 3-column group puts useDefault on its own row, so useCreator and
    // creatorTxt share the next row.
    this.useDefault = PrefUIUtil.createButton(group,
        PrefResource.getText("WSVA_DEFAULT_CONNECTION_USERID"), "", SWT.RADIO);
    data = new GridData(GridData.FILL);
    data.horizontalSpan = 3;
    useDefault.setLayoutData(data);
    // Starts unselected; updateControl picks the real choice during load.
    useDefault.setSelection(false);
    // The creator option is a radio button paired with the text on its right.
    this.useCreator = PrefUIUtil.createButton(group, PrefResource.getText("WSVA_USE"),
        SWT.RADIO);
    // Saved as the creator name only while useCreator is selected.
    this.creatorTxt = new Text(group, textBoxStyle);
    data = new GridData(GridData.FILL);
    // An 80-pixel width keeps the name field compact.
    data.widthHint = 80;
    creatorTxt.setLayoutData(data);
    // An empty creator name fails validation.
    vm.addValidator(creatorTxt, new StringNotEmptyValidator());

    // Shared by every radio pair in this tab, so any radio change re-syncs the enabled state of
    // all five texts and re-runs validation through updateFields.
    SelectionListener listener0 = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        updateFields();
      }
    };

    // Both creator radios refresh the fields when their selection changes.
    useCreator.addSelectionListener(listener0);
    useDefault.addSelectionListener(listener0);

    PrefUIUtil.setWhiteBackgroundForAll(group);
    ////////////////////////////////////////////////////

    // execution time limit group
    PrefUIUtil.createSpacer(basetemp);

    // Group for the RUNSTATS execution time limit.
    Group genGroup1 = new Group(basetemp, SWT.NONE);
    genGroup1.setText(PrefResource.getText("WSVA_GROUPLABEL1"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.verticalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    genGroup1.setLayoutData(data);
    layout = new GridLayout();
    genGroup1.setLayout(layout);
    // temp
    Composite temp1 = new Composite(genGroup1, SWT.NONE);
    // Two-column inner composite holding the radio pair and its text.
    temp1.setLayoutData(PrefUIUtil.createGrabHorizon());
    layout = new GridLayout();
    ((GridLayout) layout).numColumns = 2;
    temp1.setLayout(layout);
    // button
    this.unlimitedExTime = PrefUIUtil.createButton(temp1,
        PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);
    // Makes the unlimited button take a full row, so the specify button and its text sit together
    // below it.
    data = new GridData(GridData.FILL);
    data.horizontalSpan = 3;
    unlimitedExTime.setLayoutData(data);
    this.specifyExTime = PrefUIUtil.createButton(temp1,
        PrefResource.getText("WSVA_LIMIT_MS"), SWT.RADIO);
    // Saved under RUN_STATS_TIME_LIMIT when specifyExTime is selected.
    this.exTimetxt = new Text(temp1, textBoxStyle);

    // Accepts decimal values, unlike the integer count limits below.
    vm.addValidator(exTimetxt, new DoubleValidator());
    data = new GridData();
    // An 80-pixel width keeps the time field compact.
    data.widthHint = 80;
    exTimetxt.setLayoutData(data);

    SelectionListener listener1 = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
      }
    };

    // Uses the shared listener0 to refresh enabled states.
    this.unlimitedExTime.addSelectionListener(listener0);
    this.specifyExTime.addSelectionListener(listener0);

    PrefUIUtil.setWhiteBackgroundForAll(temp1);
    PrefUIUtil.setWhiteBackgroundForAll(genGroup1);

    ////////////////////////////////////////////////////

    // statistics views limit group
    PrefUIUtil.createSpacer(basetemp);

    // Group for the total number of statistical views.
    Group genGroup2 = new Group(basetemp, SWT.NONE);
    genGroup2.setText(PrefResource.getText("WSVA_GROUPLABEL2"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.verticalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    genGroup2.setLayoutData(data);
    layout = new GridLayout();
    genGroup2.setLayout(layout);
    // temp
    Composite temp2 = new Composite(genGroup2, SWT.NONE);
    temp2.setLayoutData(PrefUIUtil.createGrabHorizon());
    layout = new GridLayout();
    ((GridLayout) layout).numColumns = 2;
    temp2.setLayout(layout);
    // button
    this.unlimitedSVs = PrefUIUtil.createButton(temp2,
        PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);
    data = new GridData(GridData.FILL);
    // Full-row span for the unlimited choice in this two-column composite.
    data.horizontalSpan = 2;
    unlimitedSVs.setLayoutData(data);
    this.specifySVs = PrefUIUtil.createButton(temp2,
        PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE"), SWT.RADIO);
    this.SVtxt = new Text(temp2, textBoxStyle);

    // Only counts from 1 to Integer.MAX_VALUE are accepted; "unlimited" is chosen by radio and
    // saved as "-1", never typed.
    vm.addValidator(SVtxt, new IntegerValidator(Integer.valueOf(1), Integer
        .valueOf(Integer.MAX_VALUE)));
    data = new GridData();
    data.widthHint = 80;
    SVtxt.setLayoutData(data);

    SelectionListener listener2 = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
      }
    };

    // Shared listener0 refreshes the enabled states.
    this.unlimitedSVs.addSelectionListener(listener0);
    this.specifySVs.addSelectionListener(listener0);
    PrefUIUtil.setWhiteBackgroundForAll(temp2);
    PrefUIUtil.setWhiteBackgroundForAll(genGroup2);

    ////////////////////////////////////////////////////

    // statistics views per table limit group
    PrefUIUtil.createSpacer(basetemp);
    // Group for the statistical views per table limit.
    Group genGroup3 = new Group(basetemp, SWT.NONE);
    genGroup3.setText(PrefResource.getText("WSVA_GROUPLABEL3"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.verticalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    genGroup3.setLayoutData(data);
    layout = new GridLayout();
    genGroup3.setLayout(layout);
    // temp
    Composite temp3 = new Composite(genGroup3, SWT.NONE);
    temp3.setLayoutData(PrefUIUtil.createGrabHorizon());
    layout = new GridLayout();
    ((GridLayout) layout).numColumns = 2;
    temp3.setLayout(layout);
    this.unlimitedSVbase = PrefUIUtil.createButton(temp3,
        PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);
    // Reuses the layout data that PrefUIUtil.createButton attached. The cast requires that helper
    // to have set a GridData on the button.
    data = (GridData) unlimitedSVbase.getLayoutData();
    data.horizontalSpan = 2;

    this.specifySVbase = PrefUIUtil.createButton(temp3,
        PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE"), SWT.RADIO);
    this.SVbasetxt = new Text(temp3, textBoxStyle);

    // Same 1 to Integer.MAX_VALUE range as the total views limit.
    vm.addValidator(SVbasetxt, new IntegerValidator(Integer.valueOf(1), Integer
        .valueOf(Integer.MAX_VALUE)));
    data = new GridData();
    data.widthHint = 80;
    SVbasetxt.setLayoutData(data);

    SelectionListener listener3 = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
      }
    };

    // Shared listener0 refreshes the enabled states.
    this.unlimitedSVbase.addSelectionListener(listener0);
    this.specifySVbase.addSelectionListener(listener0);
    PrefUIUtil.setWhiteBackgroundForAll(temp3);
    PrefUIUtil.setWhiteBackgroundForAll(genGroup3);

    /////////////////////////////////////////////////
    // columns per statistics view group (hidden)
    PrefUIUtil.createSpacer(basetemp);

    // Group for the columns per statistical view limit; it is hidden at the end of this method.
    Group genGroup4 = new Group(basetemp, SWT.NONE);
    genGroup4.setText(PrefResource.getText("WSVA_GROUPLABEL4"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.verticalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    genGroup4.setLayoutData(data);
    layout = new GridLayout();
    genGroup4.setLayout(layout);
    // temp

    Composite temp4 = new Composite(genGroup4, SWT.NONE);
    temp4.setLayoutData(PrefUIUtil.createGrabHorizon());
    layout = new GridLayout();
    ((GridLayout) layout).numColumns = 2;
    temp4.setLayout(layout);

    // button
    this.unlimitedCols = PrefUIUtil.createButton(temp4,
        PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);
    // Relies on createButton having set a GridData, as above.
    data = (GridData) unlimitedCols.getLayoutData();
    data.horizontalSpan = 2;

    this.specifyCols = PrefUIUtil.createButton(temp4,
        PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE"), SWT.RADIO);
    this.Colstxt = new Text(temp4, textBoxStyle);
    // Same integer range as the other count limits.
    vm.addValidator(Colstxt, new IntegerValidator(Integer.valueOf(1), Integer
        .valueOf(Integer.MAX_VALUE)));
    data = new GridData();
    data.widthHint = 80;
    Colstxt.setLayoutData(data);

    SelectionListener listener4 = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
      }
    };

    // Shared listener0 refreshes the enabled states.
    this.unlimitedCols.addSelectionListener(listener0);
    this.specifyCols.addSelectionListener(listener0);
    PrefUIUtil.setWhiteBackgroundForAll(temp4);
    PrefUIUtil.setWhiteBackgroundForAll(genGroup4);
    ///////////////////////////////////////

    PrefUIUtil.createSpacer(basetemp);
    // Hidden only: its controls still take part in load, apply, getUpdatedWSVAProps and
    // updateFields.
    genGroup4.setVisible(false);
    PrefUIUtil.setWhiteBackgroundForAll(basetemp);
    PrefUIUtil.setWhiteBackgroundForAll(parent);
    // Preferred size for the scrolled content, for the same reason as in the first tab.
    basetemp.setSize(basetemp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    basetemp.layout();
    // Views get a second help icon at the bottom of the tab content.
    if (isView)
    {
      PrefUIUtil.addHelpIcon(basetemp,
          "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_luw_sv_constraints");
    }
  }

  /**
   * Creates a full-width checkbox whose widget data is the property key and adds it to
   * checkboxesLUW. The button is returned so the caller can attach listeners.
   */
  private Button createCheckButtonLUW(Composite general, String id, String text)
  {
    //local statistics view
    Button button = new Button(general, SWT.CHECK);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    button.setLayoutData(data);

    button.setText(text);
    button.setData(id);
    this.checkboxesLUW.add(button);
    return button;
  }

  /**
   * Adds a label and a read-only combo. labelstr is the visible text and id is the property key.
   * The load methods call setText, which SWT ignores on a read-only combo unless the string
   * matches one of these items.
   */
  private Combo createDropdownCombo(Composite parent, String labelstr, String id,
      String[] values)
  {
    Label label = new Label(parent, SWT.LEFT);
    label.setText(labelstr);

    // The label stays at its natural width, on the left and vertically centred.
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalAlignment = SWT.BEGINNING;
    data.verticalAlignment = GridData.CENTER;
    data.horizontalSpan = 1;
    data.grabExcessHorizontalSpace = false;
    label.setLayoutData(data);
    Combo combo = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
    combo.setData(id);
    // Items are added in array order, which is also the order shown in the list.
    for (int i = 0; i < values.length; i++)
    {
      combo.add(values[i]);
    }
    // Registered so that the load and save loops reach it by key.
    this.runstatsCombos.add(combo);
    return combo;
  }

  /**
   * Adds a label and a text keyed by id to runstatsFields and registers the validator; any value
   * comes later from a load method.
   */
  private void createRunstatsFieldEditor(Composite parent, String id, String labelText,
      String tooltip, Validator validator)
  {
    Label label = new Label(parent, SWT.NONE);
    label.setText(labelText);
    label.setFont(parent.getFont());
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 1;
    label.setLayoutData(data);

    Text text = new Text(parent, textBoxStyle);
    // The key that load and apply use to find this text's setting.
    text.setData(id);
    this.runstatsFields.add(text);
    text.setFont(parent.getFont());
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    text.setLayoutData(gd);
    // vm is always non-null after createContents, which is the only path into this method.
    if (vm != null)
    {
      vm.addValidator(text, validator);
    }
  }

  /**
   * Adds a rule checkbox keyed by id. When datavalue is non-empty, a paired text is also created
   * and linked under "TEXT"; otherwise a spacer fills the second column. The paired text has no
   * key of its own and is not in runstatsFields, so its value is read and written only through the
   * checkbox.
   */
  private void createRunstatsFieldEditor(Composite parent, String id, String labelText,
      String tooltip, String datavalue, Boolean nullable, Validator validator)
  {
    final Button bt = PrefUIUtil.createButton(parent, labelText, SWT.CHECK);
    bt.setData(id);
    this.runstatsRules.add(bt);
    // Starts checked; the load methods then set the real state.
    bt.setSelection(true);
    // datavalue only decides whether a text is created; its value is never put into the text.
    if (datavalue != null && !datavalue.equals(""))
    {
      Text text = new Text(parent, textBoxStyle);
      text.setFont(parent.getFont());
      GridData gd = new GridData(GridData.FILL_HORIZONTAL);
      text.setLayoutData(gd);
      // The paired text is validated even while it is disabled.
      vm.addValidator(text, validator);
      // Registers the still-empty text with the change tracker, since PrefList is used only
      // outside dialogs.
      if (isDialog == false)
      {
        PrefList.addFocusListener(text, text.getText().trim());
      }
      // The link that the loaders, apply and the listener below use to reach the text.
      bt.setData("TEXT", text);
    }
    else
    {
      // Keeps the two-column grid aligned when the rule has no text.
      PrefUIUtil.createSpacer(parent);
    }
    // Unchecking a rule disables its text, and validation runs again because the set of active
    // fields has changed.
    bt.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        Text text = (Text) bt.getData("TEXT");
        if (text != null)
          text.setEnabled(bt.getSelection());
        // Re-runs every registered validator after a rule checkbox changes.
        vm.validate();
      }
    });

    return;
  }

  /**
   * Fills the first-tab controls and the common area from properties. A missing plain field falls
   * back to the plugin store default. A rule is checked when its value parses as a number of at
   * least 0; for example "50" checks it, while "-1" or "NO" unchecks it. Either way the paired
   * text shows the raw value.
   */
  public void load(Properties wsaProperties)
  {
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      // This key is stored with the opposite meaning, so its checkbox is inverted.
      if ("DISABLE_PERIOD_TOLERANCE".equals(id))
        button.setSelection(!stringToBoolean(wsaProperties.getProperty(id)));
      else
        button.setSelection(stringToBoolean(wsaProperties.getProperty(id)));
    }

    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      String value = wsaProperties.getProperty(id);
      // A missing property falls back to the plugin preference store default for the same key.
      if (value != null)
        text.setText(value);
      else
        text.setText(PrefUIPlugin.getDefault().getPreferenceStore().getDefaultString(id));
    }

    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      String value = wsaProperties.getProperty(id);
      // a negative or non-numeric value means the rule is disabled
      try
      {
        // Only the sign of the parsed number matters here; the text keeps the original string.
        double d = Double.parseDouble(value);
        if (d < 0)
        {
          value = wsaProperties.getProperty(id);
          button.setSelection(false);
        }
        else
        {
          button.setSelection(true);
        }
      }
      catch (NumberFormatException e)
      {
        // A non-numeric value, such as a yes/no flag, leaves the rule unchecked.
        value = wsaProperties.getProperty(id);
        button.setSelection(false);
      }

      // Rules without a paired text only change their checkbox.
      Text text = (Text) button.getData("TEXT");
      if (text != null)
      {
        // A disabled text still shows the stored value, such as "-1".
        text.setText(value);
        text.setEnabled(button.getSelection());
      }
    }

    // Combos take the stored string directly, which only selects an item if it matches exactly.
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      combo.setText(wsaProperties.getProperty(id));
    }

  }

  /**
   * Same filling as load(Properties). In addition, a dialog drops the second tab unless
   * needSVOptions was set to true beforehand.
   */
  public void loadWSA(Properties wsaProperties)
  {
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      if ("DISABLE_PERIOD_TOLERANCE".equals(id))
        button.setSelection(!stringToBoolean(wsaProperties.getProperty(id)));
      else
        button.setSelection(stringToBoolean(wsaProperties.getProperty(id)));
    }

    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      String value = wsaProperties.getProperty(id);
      if (value != null)
        text.setText(value);
      else
        text.setText(PrefUIPlugin.getDefault().getPreferenceStore().getDefaultString(id));
    }

    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      String value = wsaProperties.getProperty(id);
      // a negative or non-numeric value means the rule is disabled
      try
      {
        double d = Double.parseDouble(value);
        if (d < 0)
        {
          value = wsaProperties.getProperty(id);
          button.setSelection(false);
        }
        else
        {
          button.setSelection(true);
        }
      }
      catch (NumberFormatException e)
      {
        value = wsaProperties.getProperty(id);
        button.setSelection(false);
      }

      Text text = (Text) button.getData("TEXT");
      if (text != null)
      {
        text.setText(value);
        text.setEnabled(button.getSelection());
      }
    }

    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      combo.setText(wsaProperties.getProperty(id));
    }
    // The tab is disposed rather than hidden, so later calls must not use tab2Tab in this mode.
    if (isDialog && !this.needSVOptions)
      this.tab2Tab.dispose();
  }

  /**
   * Fills the second-tab controls from properties. Each of the five limit keys must be present
   * because trim is called on every result. In a dialog, the first tab is removed afterwards.
   */
  public void loadWSVA(Properties wsvaProperties)
  {
    // STATS_REF_INT is read with stringToBoolean, so "yes", "enabled" or "true" checks the box.
    this.promptRI.setSelection(stringToBoolean(wsvaProperties
        .getProperty("STATS_REF_INT")));
    // updateControl selects the first radio for "-1"; any other value selects the second radio and
    // copies the value into the text.
    this.updateControl(
        wsvaProperties.getProperty("STATS_VIEW_CREATOR").trim(),
        this.useDefault, this.useCreator, this.creatorTxt);
    this.updateControl(
        wsvaProperties.getProperty("RUN_STATS_TIME_LIMIT")
            .trim(), this.unlimitedExTime, this.specifyExTime, this.exTimetxt);

    this.updateControl(
        wsvaProperties.getProperty("STATS_VIEWS_LIMIT").trim(),
        this.unlimitedSVs, this.specifySVs, this.SVtxt);
    this.updateControl(wsvaProperties.getProperty(
        "STATS_VIEWS_PER_TABLE_LIMIT").trim(), this.unlimitedSVbase,
        this.specifySVbase, this.SVbasetxt);
    this.updateControl(wsvaProperties.getProperty(
        "COLUMNS_PER_STATS_VIEW_LIMIT").trim(), this.unlimitedCols,
        this.specifyCols, this.Colstxt);
    // After this call, a dialog shows only the statistical view tab.
    if (isDialog)
      this.tab1Tab.dispose();
  }

  /**
   * 0 selects the first tab and any other value the second. A null argument fails on unboxing.
   */
  public void setSubTabInt(Integer subTabInt)
  {
    this.maintabFolder.setSelection((subTabInt == 0) ? 0 : 1);
  }

  /**
   * Fills every control from the store's current values, then calls updateFields so the enabled
   * states match the radios. The obsolete-days field is synced explicitly because setting the
   * selection in code fires no listener.
   */
  public void load(IPreferenceStore store)
  {
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      button.setSelection(store.getBoolean(id));
      
      //obsolete day control
      if(id.equalsIgnoreCase("WSA_CHECK_OBSOLETE_STATS_LUW"))updateValue(store.getBoolean(id));
    }

    //page Run Statistics advisor option  text
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      // Guards the text against a null store value; null is shown as an empty string.
      text.setText((store.getString(id) == null)?"":(String) store.getString(id)); //required return a not null data.
    }
    
    //page Run Statistics advisor option for save button.
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      // The store value decides whether the rule is checked.
      String value = (String) store.getString(id);

      try
      {
    	  // empty, "-1" or NO means the rule is disabled
    	  if("".equals(value)||value.equals("-1")|| value.equals(PrefConstants.SA_NO))
        {
          // A disabled rule's text shows the default, so re-checking it offers a sensible starting
          // value.
          value = store.getDefaultString(id);
          button.setSelection(false);
        }
        else
        {
          button.setSelection(true);
        }
      }
      catch (NumberFormatException e)
      {
        value = store.getDefaultString(id);
        button.setSelection(false);
      }

      // Rules created without a paired text get only their checkbox state.
      Text text = (Text) button.getData("TEXT");
      if (text != null && !(text.equals("")))
      {
        text.setText(value);
        text.setEnabled(button.getSelection());
      }
    }

    // Combos take the store string directly.
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      combo.setText(store.getString(id));
    }
    
    // Same WSVA mapping as loadWSVA, but read from the store.
    this.promptRI.setSelection(stringToBoolean(store
        .getString("STATS_REF_INT")));
    // "-1" for the creator selects the default connection user.
    this.updateControl(store.getString("STATS_VIEW_CREATOR").trim(),
        this.useDefault, this.useCreator, this.creatorTxt);
    this.updateControl(store.getString("RUN_STATS_TIME_LIMIT")
        .trim(), this.unlimitedExTime, this.specifyExTime, this.exTimetxt);

    this.updateControl(store.getString("STATS_VIEWS_LIMIT").trim(), this.unlimitedSVs,
        this.specifySVs, this.SVtxt);
    this.updateControl(store.getString("STATS_VIEWS_PER_TABLE_LIMIT").trim(),
        this.unlimitedSVbase, this.specifySVbase, this.SVbasetxt);
    this.updateControl(store.getString("COLUMNS_PER_STATS_VIEW_LIMIT").trim(),
        this.unlimitedCols, this.specifyCols, this.Colstxt);
    // Syncs the five WSVA texts with the radios that have just been selected.
    this.updateFields();
    
  }
  
  
  ///////////////////////////////
  //////////loadDefault//////////
  //////////////////////////////
  
  public void loadDefault(IPreferenceStore store)
  {
    // Mirrors load(IPreferenceStore) but reads only the store's default values, so every control
    // returns to its factory setting, including the obsolete-days enabled state and the radio
    // pairs.
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      button.setSelection(store.getDefaultBoolean(id));
      // Keeps the obsolete-days field in step with its default checkbox state.
      if(id.equalsIgnoreCase("WSA_CHECK_OBSOLETE_STATS_LUW"))updateValue(store.getDefaultBoolean(id));
    }

    //page Run Statistics advisor option  text
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      // The same null guard as in load, applied to the default value.
      text.setText((store.getDefaultString(id) == null)?"":(String) store.getDefaultString(id)); //required return a not null data.
    }
    
    //page Run Statistics advisor option for save button.
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      // The default value decides whether the rule is checked.
      String value = (String) store.getDefaultString(id);

      try
      {
	    	  // empty, "-1" or NO means the rule is disabled
	    	  if("".equals(value)||value.equals("-1")|| value.equals(PrefConstants.SA_NO))
        {
          // When the default itself means disabled, the text shows that same default value.
          value = (String) store.getDefaultString(id);
          button.setSelection(false);
        }
        else
        {
          button.setSelection(true);
        }
      }
      catch (NumberFormatException e)
      {
        value = (String) store.getDefaultString(id);
        button.setSelection(false);
      }

      // Only rules that have a paired text update one here.
      Text text = (Text) button.getData("TEXT");
      if (text != null && !(text.equals("")))
      {
        text.setText(value);
        text.setEnabled(button.getSelection());
      }
    }

    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      // Combos take the default string directly.
      combo.setText(store.getDefaultString(id));
    }
    
    // The WSVA controls are reset from their defaults as well.
    this.promptRI.setSelection(stringToBoolean(store
        .getDefaultString("STATS_REF_INT")));
    this.updateControl(store.getDefaultString("STATS_VIEW_CREATOR").trim(),
        this.useDefault, this.useCreator, this.creatorTxt);
    this.updateControl(store.getDefaultString("RUN_STATS_TIME_LIMIT")
        .trim(), this.unlimitedExTime, this.specifyExTime, this.exTimetxt);

    this.updateControl(store.getDefaultString("STATS_VIEWS_LIMIT").trim(), this.unlimitedSVs,
        this.specifySVs, this.SVtxt);
    this.updateControl(store.getDefaultString("STATS_VIEWS_PER_TABLE_LIMIT").trim(),
        this.unlimitedSVbase, this.specifySVbase, this.SVbasetxt);
    this.updateControl(store.getDefaultString("COLUMNS_PER_STATS_VIEW_LIMIT").trim(),
        this.unlimitedCols, this.specifyCols, this.Colstxt);
    // Syncs the enabled states after the radios have been reset.
    this.updateFields();
    
  }

  //////////////////
  //common area	//
  //////////////////
  public void apply(IPreferenceStore store)
  {
    //Run Statistics advisor option
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      // apply writes every control back to the store: checkboxes as "true" or "false", plain texts
      // trimmed, rules as their text, SA_YES or a disabled marker, combos trimmed, and the WSVA
      // settings with "-1" for the unlimited or default choice.
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      // A checked box is saved as "true" and an unchecked one as "false".
      if (button.getSelection() == true)
        store.setValue(id, "true");
      else
        store.setValue(id, "false");
    }
    // page Run Statistics advisor option  text
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      // Plain text fields are trimmed before saving.
      store.setValue(id, text.getText().trim());
    }

    // page Run Statistics advisor option for save button.
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      // A checked rule saves its text, or SA_YES when it has none.
      if (button.getSelection() == true)
      {
        // The paired text is reached through the "TEXT" link set in createRunstatsFieldEditor.
        Text text = (Text) button.getData("TEXT");
        if (text != null)
          store.setValue(id, text.getText().trim());
        else
          store.setValue(id, PrefConstants.SA_YES);
      }
      else
      {
		// impact priority and repeatable are stored as -1 when disabled
	if (id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW)||id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW)) 
	{
	  // These two keys use "-1" as their disabled marker, which load(IPreferenceStore) reads back
	  // as an unchecked rule.
	  store.setValue(id, "-1");
	} 
	else if (id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS)) 
	{
	  // This key is saved as SA_NO when unchecked; load(IPreferenceStore) also treats SA_NO as
	  // unchecked.
	  store.setValue(id, PrefConstants.SA_NO);
	} 
	else 
	{
	  // Any other unchecked rule is saved as an empty string, which load(IPreferenceStore) also
	  // reads as unchecked.
	  store.setValue(id, "");
	}
      }
    }
    // page Run Statistics advisor option for combobox.
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      // Combo text is trimmed before saving.
      store.setValue(id, combo.getText().trim());
    }
    //////////////////////////////////////
    // save wsva(statistics view) properties.
    /////////////////////////////////////
    store.setValue("STATS_REF_INT", this.promptRI.getSelection());
    // The creator name is saved untrimmed, unlike the first-tab fields.
    if (this.useCreator.getSelection())
    {
      store.setValue("STATS_VIEW_CREATOR", this.creatorTxt.getText());
    }
    else
    {
      // "-1" marks the default connection user, matching the check in updateControl.
      store.setValue("STATS_VIEW_CREATOR", "-1");
    }
    // The unlimited choice saves "-1"; otherwise the typed value is saved as is.
    if (this.unlimitedExTime.getSelection())
    {
      store.setValue("RUN_STATS_TIME_LIMIT", "-1");
    }
    else
    {
      // The time limit text is saved without trimming.
      store.setValue("RUN_STATS_TIME_LIMIT", this.exTimetxt.getText());
    }
    // The same unlimited or specify encoding is used for the total views limit.
    if (this.unlimitedSVs.getSelection())
    {
      store.setValue("STATS_VIEWS_LIMIT", "-1");
    }
    else
    {
      store.setValue("STATS_VIEWS_LIMIT", this.SVtxt.getText());
    }
    // The same encoding is used for the views per table limit.
    if (this.unlimitedSVbase.getSelection())
    {
      store.setValue("STATS_VIEWS_PER_TABLE_LIMIT", "-1");
    }
    else
    {
      store.setValue("STATS_VIEWS_PER_TABLE_LIMIT", this.SVbasetxt.getText());
    }
    // The same encoding is used for the hidden columns per view limit.
    if (this.unlimitedCols.getSelection())
    {
      store.setValue("COLUMNS_PER_STATS_VIEW_LIMIT", "-1");
    }
    else
    {
      store.setValue("COLUMNS_PER_STATS_VIEW_LIMIT", this.Colstxt.getText());
    }
  }

  public void apply(Properties wsaProperties)
  {
  }

  /**
   * Returns true for "yes" or "enabled" in any case, and only for lowercase "true". For example,
   * "TRUE" gives false, and null gives false because equalsIgnoreCase returns false for null.
   */
  private static boolean stringToBoolean(String value)
  {
    if ("yes".equalsIgnoreCase(value) || "enabled".equalsIgnoreCase(value)
        || "true".equals(value))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Converts to the "true"/"false" strings used in the WSVA properties. A null Boolean fails on
   * unboxing.
   */
  private static String booleantoString(Boolean boo)
  {
    if (boo)
      return "true";
    else
      return "false";
  }

  /**
   * Plain accessor for isPreferencePage.
   */
  public boolean isPreferencePage()
  {
    return isPreferencePage;
  }

  public void setPreferencePage(boolean isPreferencePage)
  {
    this.isPreferencePage = isPreferencePage;
  }

  /**
   * Builds a new Properties from the second-tab controls using the same encoding as
   * apply(IPreferenceStore). It replaces the cached snapshot on each call and returns it.
   */
  public Properties getUpdatedWSVAProps()
  {
    this.updatedProps4WSVA = new Properties();

    // Stored as the string "true" or "false" so that stringToBoolean in loadWSVA reads it back
    // correctly.
    this.updatedProps4WSVA.put("STATS_REF_INT",
        booleantoString(this.promptRI.getSelection()));

    // A chosen creator name is kept; otherwise "-1" is stored for the default user.
    if (this.useCreator.getSelection())
    {
      this.updatedProps4WSVA.setProperty("STATS_VIEW_CREATOR",
          this.creatorTxt.getText());
    }
    else
    {
      this.updatedProps4WSVA.setProperty("STATS_VIEW_CREATOR", "-1");
    }

    // The unlimited time choice stores "-1", and any other choice stores the typed text.
    if (this.unlimitedExTime.getSelection())
    {
      this.updatedProps4WSVA.setProperty(
          "RUN_STATS_TIME_LIMIT", "-1");
    }
    else
    {
      this.updatedProps4WSVA.setProperty(
          "RUN_STATS_TIME_LIMIT", this.exTimetxt.getText());
    }

    // The same encoding is used for the total views limit.
    if (this.unlimitedSVs.getSelection())
    {
      this.updatedProps4WSVA.setProperty("STATS_VIEWS_LIMIT", "-1");
    }
    else
    {
      this.updatedProps4WSVA.setProperty("STATS_VIEWS_LIMIT",
          this.SVtxt.getText());
    }

    // The same encoding is used for the views per table limit.
    if (this.unlimitedSVbase.getSelection())
    {
      this.updatedProps4WSVA.setProperty(
          "STATS_VIEWS_PER_TABLE_LIMIT", "-1");
    }
    else
    {
      this.updatedProps4WSVA.setProperty(
          "STATS_VIEWS_PER_TABLE_LIMIT", this.SVbasetxt.getText());
    }

    // The same encoding is used for the hidden columns limit.
    if (this.unlimitedCols.getSelection())
    {
      this.updatedProps4WSVA.setProperty("COLUMNS_PER_STATS_VIEW_LIMIT", "-1");
    }
    else
    {
      this.updatedProps4WSVA.setProperty("COLUMNS_PER_STATS_VIEW_LIMIT",
          this.Colstxt.getText());
    }

    // The field and the returned object are the same instance.
    return this.updatedProps4WSVA;
  }

  /**
   * Builds a new Properties from the first-tab and common-area controls. Combos are written before
   * rules, so if a key appeared in both lists the rule would win.
   */
  public Properties getUpdatedWSAProps()
  {
    this.updatedProps = new Properties();

    //Run Statistics advisor option
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      String id = (String) button.getData();
      if (button.getSelection() == true)
        this.updatedProps.setProperty(id, "true");
      else
        this.updatedProps.setProperty(id, "false");
    }

    // page Run Statistics advisor option  text
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      String id = (String) text.getData();
      // Plain text fields are trimmed, as in apply.
      this.updatedProps.setProperty(id, text.getText().trim());
    }

    // page Run Statistics advisor option for combobox.
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      String id = (String) combo.getData();
      this.updatedProps.setProperty(id, combo.getText().trim());
    }

    // page Run Statistics advisor option for save button.
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      // A checked rule stores its text, or SA_YES when it has none.
      if (button.getSelection() == true)
      {
        Text text = (Text) button.getData("TEXT");
        if (text != null)
          this.updatedProps.setProperty(id, text.getText().trim());
        else
          this.updatedProps.setProperty(id, PrefConstants.SA_YES);
      }
      else
      {
		// impact priority and repeatable are stored as -1 when disabled
	if (id.equals("WSA_UTIL_IMPACT_PRIORITY_LUW")||id.equals("WSA_REPEATABLE_LUW")) 
	{
	  // These literals match the ids given in createCommonarea, so impact priority and the
	  // repeatable value are stored as "-1" when unchecked, which load(Properties) reads back as
	  // an unchecked rule.
	  this.updatedProps.setProperty(id, "-1");
	} 
	else 
	{
	  // Other unchecked rules get an empty string, which fails parseDouble in load(Properties) and
	  // so stays unchecked.
	  this.updatedProps.setProperty(id, "");
	}
      }
    }

    // The field and the returned object are the same instance.
    return this.updatedProps;
  }

  /**
   * Makes the dialog display-only. Buttons and combos are disabled, while texts are only made
   * non-editable so their values stay readable. The five WSVA texts are not changed here; their
   * enabled state follows updateFields.
   */
  public void disableComponents()
  {
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      button.setEnabled(false);
    }
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      // Non-editable rather than disabled, so the stored values stay readable.
      text.setEditable(false);
    }
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      String id = (String) button.getData();
      Text text = (Text) button.getData("TEXT");
      button.setEnabled(false);

      if (text != null)
      {
        // Paired rule texts are made read-only in the same way.
        text.setEditable(false);
      }
    }
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo combo = this.runstatsCombos.get(i);
      combo.setEnabled(false);
    }
    // Disabling both buttons of each pair stops the saved choice from changing.
    this.promptRI.setEnabled(false);
    this.useCreator.setEnabled(false);
    this.useDefault.setEnabled(false);

    this.specifyExTime.setEnabled(false);
    this.unlimitedExTime.setEnabled(false);

    this.unlimitedSVs.setEnabled(false);
    this.specifySVs.setEnabled(false);

    this.unlimitedSVbase.setEnabled(false);
    this.specifySVbase.setEnabled(false);

    this.unlimitedCols.setEnabled(false);
    this.specifyCols.setEnabled(false);
  }

  /**
   * Registers the WSVA controls and every listed control with PrefList, passing the control's
   * current text; for buttons this is the label text. Of each radio pair, only the first button is
   * registered here.
   */
  public void addPrefChangeListener()
  {

    // The five WSVA texts are registered with whatever text they hold at this point.
    this.PrefList.addFocusListener(this.creatorTxt, this.creatorTxt.getText());
    this.PrefList.addFocusListener(this.exTimetxt, this.exTimetxt.getText());
    this.PrefList.addFocusListener(this.SVtxt, this.SVtxt.getText());
    this.PrefList.addFocusListener(this.SVbasetxt, this.SVbasetxt.getText());
    this.PrefList.addFocusListener(this.Colstxt, this.Colstxt.getText());
    // Only the unlimited or default button of each pair is registered.
    this.PrefList.addFocusListener(this.useDefault, this.useDefault.getText());
    this.PrefList.addFocusListener(this.unlimitedExTime, this.unlimitedExTime.getText());
    this.PrefList.addFocusListener(this.unlimitedSVs, this.unlimitedSVs.getText());
    this.PrefList.addFocusListener(this.unlimitedSVbase, this.unlimitedSVbase.getText());
    this.PrefList.addFocusListener(this.unlimitedCols, this.unlimitedCols.getText());
    this.PrefList.addFocusListener(this.promptRI, this.promptRI.getText());

    // The first-tab checkboxes are registered with their label text.
    for (int i = 0; i < this.checkboxesLUW.size(); i++)
    {
      Button button = this.checkboxesLUW.get(i);
      this.PrefList.addFocusListener(button, button.getText());
    }
    for (int i = 0; i < this.runstatsRules.size(); i++)
    {
      Button button = this.runstatsRules.get(i);
      this.PrefList.addFocusListener(button, button.getText());
    }
    // Plain fields are registered with their trimmed text.
    for (int i = 0; i < this.runstatsFields.size(); i++)
    {
      Text text = this.runstatsFields.get(i);
      this.PrefList.addFocusListener(text, text.getText().trim());
    }
    for (int i = 0; i < this.runstatsCombos.size(); i++)
    {
      Combo text = this.runstatsCombos.get(i);
      this.PrefList.addFocusListener(text, text.getText().trim());
    }

  }

  /**
   * Sets one radio pair from a stored value and re-runs validation. For example, "-1" selects
   * first and leaves the text as it was, while "500" selects second and puts "500" into the text.
   */
  private void updateControl(String value, Button first, Button second, Text txt)
  {
    // Both buttons are cleared first because setting a radio selection in code does not deselect
    // its sibling.
    first.setSelection(false);
    second.setSelection(false);
    if ("-1".equals(value))
    {
      first.setSelection(true);
    }
    else
    {
      second.setSelection(true);
      txt.setText(value);
    }
    this.vm.validate();
  }

  /**
   * Enables each WSVA text only while its specify (or use creator) radio is selected, then
   * re-validates. listener0 and the store loaders call this after the radios change.
   */
  public void updateFields()
  {
    this.creatorTxt.setEnabled(this.useCreator.getSelection());
    this.exTimetxt.setEnabled(this.specifyExTime.getSelection());
    this.SVtxt.setEnabled(this.specifySVs.getSelection());
    this.SVbasetxt.setEnabled(this.specifySVbase.getSelection());
    this.Colstxt.setEnabled(this.specifyCols.getSelection());
    // Validation runs after the enabled states change, so the result reflects the current choices.
    this.vm.validate();
  }

}
