/*
 * Shows a resizable dialog where the user picks the active accelerator trace profile and the
 * stored-procedure trace profile, and can import more profiles of each kind from files. Callers
 * set the model first through setAccelVersion, setSpModel and setCurrentTraceCfg, optionally
 * setAccelError, because createDialogArea reads those fields while building the widgets. Selection
 * events from the combo and the buttons all go through handleEvent, which updates the description,
 * restores defaults or runs one of the two import routines. The import routines stage added and
 * removed profiles in the fields. okPressed turns the staged state and the selections into the
 * results that the getters return after the dialog closes.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.util.MyIsaoModelUtils;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AQTUtilities;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigureTraceDlg2 extends TitleAreaDialog implements Listener {

  /**
   * Accelerator trace configuration given to setCurrentTraceCfg; when it is null, no profile combo
   * is built and the accelerator parts of okPressed are skipped.
   */
  private CTraceConfig mAccelCurrentTraceCfg;

  /**
   * Built by okPressed; stays null when nothing was staged and the active accelerator profile is
   * unchanged.
   */
  private CTraceConfigUpdate mAccelUpdateTraceCfg;

  /**
   * Profiles read from XML files and staged for adding; importAccelProfiles caps this list at 100
   * entries over all imports.
   */
  private List<CTraceProfile> mAccelProfilesToImport;

  /**
   * Staged removals; it only holds names that existed on the accelerator and are not the default
   * profile.
   */
  private List<CTraceProfileName> mAccelProfilesToRemove;

  /**
   * Accelerator profile names that still exist and are not yet staged for removal; a remove
   * request is accepted only for a name in this set.
   */
  private SortedSet<String> mAccelExistingProfileNames;

  /**
   * Names offered in the accelerator combo: existing names minus removed ones plus imported ones,
   * kept sorted; imports are checked against it for duplicates.
   */
  private SortedSet<String> mAccelProfileNames;

  /**
   * Error text shown in the accelerator group in place of the profile widgets when there is no
   * trace configuration.
   */
  private String mAccelError;

  private AbstractAccelerator.DeploymentMode mAccelDeploymentMode;

  /**
   * Chooses the dialog message and whether the accelerator group is created at all.
   */
  private StoredProcVersion mAccelVersion;

  /**
   * Sorted stored-procedure profile names, including names added by importSpProfiles.
   */
  private SortedSet<String> mSpProfileNames;

  /**
   * Before OK this holds the currently active stored-procedure profile; after okPressed it holds
   * the newly chosen name, or null if the choice did not change.
   */
  private String mSpCurrentProfileName;

  /**
   * Name that the Restore Defaults button selects in the stored-procedure combo.
   */
  private String mSpDefaultProfileName;

  /**
   * Stored-procedure profiles parsed from properties files, keyed by profile name, for the caller
   * to install.
   */
  private Map<String, MSpTraceConfig> mSpProfilesToImport;

  /**
   * Kept as a field so that createSpGroup can align its first column with this label's width.
   */
  private Label mAccelProfileDescriptionLabel;

  private Combo mAccelProfileCombo;

  private Button mAccelProfileImportButton;

  private Text mAccelProfileDescriptionText;

  private Combo mSpProfileCombo;

  private Button mSpProfileImportButton;

  private Button mRestoreDefaultsButton;

  public ConfigureTraceDlg2(Shell parentShell) {
    super(parentShell);
  }
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(DSEMessages.CONFIGURE_TRACE);
  }
  @Override
  public void handleEvent(Event event) {
    // Only selection events are handled, and the source is told apart by comparing widget
    // identity.
    switch (event.type) {
    case SWT.Selection:
      if (event.widget == mAccelProfileCombo) {
        updateAccelProfileDescription();
      } else if (event.widget == mRestoreDefaultsButton) {
        restoreDefaults();
        // The accelerator combo is null when no accelerator group with a configuration was built,
        // and updateAccelProfileDescription would then fail on it.
        if (mAccelProfileCombo != null) {
          updateAccelProfileDescription();
        }
      } else if (event.widget == mAccelProfileImportButton) {
        importAccelProfiles();
      } else if (event.widget == mSpProfileImportButton) {
        importSpProfiles();
      }
      break;
    }
  }
  @Override
  protected Control createDialogArea(Composite parent) {
    // mAccelVersion must be set before the dialog opens, because this is the first use of it.
    if (mAccelVersion.isNetezza()) {
      parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.ConfigureTraceDlg2_Message));
    } else {
      parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.ConfigureTraceDlg2_Message_v6));
    }
    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      parent.forceFocus();
    }

    setTitle(DSEMessages.CONFIGURE_TRACE);
    
    if (mAccelVersion.isNetezza()) {
      setMessage(DSEMessages.ConfigureTraceDlg2_Message);
    } else {
      setMessage(DSEMessages.ConfigureTraceDlg2_Message_v6);
    }

    // A missing title image is ignored so that the dialog still opens without it.
    try {
      setTitleImage(ImageProvider.getImage("wizard/ConfigTrace")); //$NON-NLS-1$
    } catch (RuntimeException e) {
    }

    Composite dialogComposite = (Composite)super.createDialogArea(parent);
    dialogComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
    dialogComposite.setLayout(new GridLayout());

    ScrolledComposite mainScrollComposite = new ScrolledComposite(dialogComposite, SWT.V_SCROLL | SWT.H_SCROLL);
    mainScrollComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    Composite composite = new Composite(mainScrollComposite, SWT.NONE);
    composite.setLayout(new GridLayout());
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    Group accelGroup = null;
    Group spGroup = null;

    // The accelerator group exists only for Netezza-based accelerators or stored-procedure level
    // 6.1 or later; otherwise only the stored-procedure group is shown.
    if (mAccelVersion.isNetezza() || mAccelVersion.isSPVer61orLater()) {
      accelGroup = createAccelGroup(composite);
      accelGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    }

    spGroup = createSpGroup(composite);
    spGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // Gives the description text the preferred width of the stored-procedure group, so that a long
    // description wraps instead of widening the dialog.
    if (mAccelProfileDescriptionText != null) {
      GridData accelProfileDescriptionData = (GridData)mAccelProfileDescriptionText.getLayoutData();
      int width = spGroup.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
      accelProfileDescriptionData.widthHint = width;
    }

    mRestoreDefaultsButton = new Button(dialogComposite, SWT.PUSH);
    mRestoreDefaultsButton.setText(DSEMessages.ConfigureTraceDlg2_Restore);
    mRestoreDefaultsButton.addListener(SWT.Selection, this);
    GridData mRestoreDefaultsData = new GridData(SWT.END, SWT.CENTER, true, true);
    mRestoreDefaultsButton.setLayoutData(mRestoreDefaultsData);

    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_configure_trace"); //$NON-NLS-1$

    // The content gets its preferred size as the minimum, so scroll bars appear only when the
    // dialog is made smaller than that.
    mainScrollComposite.setContent(composite);
    mainScrollComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    mainScrollComposite.setExpandHorizontal(true);
    mainScrollComposite.setExpandVertical(true);
    return dialogComposite;
  }
  private Group createAccelGroup(Composite composite) {
    Group accelGroup = new Group(composite, SWT.NONE);
    accelGroup.setText(DSEMessages.ConfigureTraceDlg2_Accelerator);
    // Three columns: label, combo and import button in the first row, then the description label
    // with the text spanning the other two columns.
    if (mAccelCurrentTraceCfg != null) {
      accelGroup.setLayout(new GridLayout(3, false));
      Label label = new Label(accelGroup, SWT.NONE);
      label.setText(DSEMessages.ConfigureTraceDlg2_Profile);
      label.setToolTipText(DSEMessages.ConfigureTraceDlg2_Profile_Tooltip);
      GridData labelData = new GridData();
      label.setLayoutData(labelData);

      mAccelProfileCombo = new Combo(accelGroup, SWT.SINGLE|SWT.READ_ONLY);
      mAccelProfileCombo.addListener(SWT.Selection, this);
      mAccelProfileCombo.setToolTipText(DSEMessages.ConfigureTraceDlg2_AccelProfileToolTip);
      mAccelProfileCombo.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.ConfigureTraceDlg2_AccelProfileToolTip));
      mAccelProfileCombo.setItems(mAccelProfileNames.toArray(new String[mAccelProfileNames.size()]));
      String activeName = mAccelCurrentTraceCfg.getActiveTraceProfile().getName();
      // If the active profile name is not in the list, nothing is selected and
      // updateAccelProfileDescription clears the text.
      int index = mAccelProfileCombo.indexOf(activeName);
      if (index >= 0) {
        mAccelProfileCombo.select(index);
      }
      GridData profileComboData = new GridData();
      mAccelProfileCombo.setLayoutData(profileComboData);

      mAccelProfileImportButton = new Button(accelGroup, SWT.PUSH);
      mAccelProfileImportButton.setText(DSEMessages.ConfigureTraceDlg2_Import);
      mAccelProfileImportButton.setToolTipText(DSEMessages.ConfigureTraceDlg2_Import_Tooltip);
      mAccelProfileImportButton.addListener(SWT.Selection, this);
      GridData importButtonData = new GridData();
      mAccelProfileImportButton.setLayoutData(importButtonData);
      // Accessibility:
      mAccelProfileImportButton.getAccessible().addAccessibleListener(
          new GenericAccessibleAdapter(new String[]{DSEMessages.ConfigureTraceDlg2_Import, DSEMessages.ConfigureTraceDlg2_Import_Tooltip}));

      mAccelProfileDescriptionLabel = new Label(accelGroup, SWT.NONE);
      mAccelProfileDescriptionLabel.setText(DSEMessages.ConfigureTraceDlg2_Description);
      GridData accelProfileDescriptionLabelData = new GridData();
      mAccelProfileDescriptionLabel.setLayoutData(accelProfileDescriptionLabelData);

      mAccelProfileDescriptionText = WidgetFactory.createLabelText(accelGroup, SWT.BORDER|SWT.V_SCROLL|SWT.WRAP|SWT.MULTI, null);
      mAccelProfileDescriptionText.setBackground(mAccelProfileCombo.getBackground());
      GridData accelProfileDescriptionData = new GridData(GridData.FILL_BOTH);
      accelProfileDescriptionData.horizontalSpan = 2;
      accelProfileDescriptionData.verticalSpan = 10;
      mAccelProfileDescriptionText.setLayoutData(accelProfileDescriptionData);

      updateAccelProfileDescription();
    } else if (mAccelError != null) {
      accelGroup.setLayout(new GridLayout());
      Text mAccelErrorText = WidgetFactory.createLabelText(accelGroup, SWT.NO_FOCUS|SWT.WRAP, mAccelError);
      // The error text is wrapped at a width of 512 pixels, and its height is what the wrapping
      // needs.
      Point size = mAccelErrorText.computeSize(512, SWT.DEFAULT);
      GridData accelErrorTextData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 10);
      accelErrorTextData.heightHint = size.y;
      accelErrorTextData.widthHint = size.x;
      mAccelErrorText.setLayoutData(accelErrorTextData);
    }
    return accelGroup;
  }
  private Group createSpGroup(Composite composite) {
    Group spGroup = new Group(composite, SWT.NONE);
    spGroup.setText(DSEMessages.ConfigureTraceDlg2_StoredProc);
    spGroup.setLayout(new GridLayout(3, false));
    Label label = new Label(spGroup, SWT.NONE);
    label.setText(DSEMessages.ConfigureTraceDlg2_Profile2);
    label.setToolTipText(DSEMessages.ConfigureTraceDlg2_Profile2_Tooltip);

    GridData labelData = new GridData();
    // Makes the first column of both groups the same width: the wider of the two labels sets the
    // width hint of the other. For example, a 90-pixel description label and a 60-pixel profile
    // label give the profile label a 90-pixel hint. This works only because createAccelGroup has
    // already created the description label.
    if (mAccelProfileDescriptionLabel != null) {
      if (mAccelProfileDescriptionLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x) {
        labelData.widthHint = mAccelProfileDescriptionLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
      } else {
        GridData accelProfileDescriptionLabelData = (GridData)mAccelProfileDescriptionLabel.getLayoutData();
        accelProfileDescriptionLabelData.widthHint = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
      }
    }
    label.setLayoutData(labelData);

    mSpProfileCombo = new Combo(spGroup, SWT.SINGLE|SWT.READ_ONLY);
    mSpProfileCombo.setItems(mSpProfileNames.toArray(new String[mSpProfileNames.size()]));
    // If the current stored-procedure profile is not among the names, the combo starts with no
    // selection.
    int index =   mSpProfileCombo.indexOf(mSpCurrentProfileName);
    if (index >= 0) {
      mSpProfileCombo.select(index);
    }
    GridData mSpProfileComboData = new GridData();
    mSpProfileCombo.setLayoutData(mSpProfileComboData);
    mSpProfileCombo.setToolTipText(DSEMessages.ConfigureTraceDlg2_SpProfileToolTip);
    mSpProfileCombo.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.ConfigureTraceDlg2_SpProfileToolTip));

    mSpProfileImportButton = new Button(spGroup, SWT.PUSH);
    mSpProfileImportButton.setText(DSEMessages.ConfigureTraceDlg2_Import2);
    mSpProfileImportButton.setToolTipText(DSEMessages.ConfigureTraceDlg2_Import_Tooltip);
    mSpProfileImportButton.addListener(SWT.Selection, this);
    GridData importData = new GridData();
    mSpProfileImportButton.setLayoutData(importData);
    // Accessibility:
    mSpProfileImportButton.getAccessible().addAccessibleListener(
        new GenericAccessibleAdapter(new String[]{DSEMessages.ConfigureTraceDlg2_Import2, DSEMessages.ConfigureTraceDlg2_Import_Tooltip}));

    return spGroup;
  }
  /**
   * Resets all staged imports and removals, so calling it again discards earlier staged changes.
   */
  public void setCurrentTraceCfg(CTraceConfig accelCurrentTraceCfg) {
    mAccelCurrentTraceCfg = accelCurrentTraceCfg;
    mAccelExistingProfileNames = new TreeSet<String>();
    mAccelProfileNames = new TreeSet<String>();
    mAccelProfilesToImport = new ArrayList<CTraceProfile>();
    mAccelProfilesToRemove = new ArrayList<CTraceProfileName>();
    // A null configuration leaves both name sets empty.
    if (mAccelCurrentTraceCfg != null) {
      List<CTraceProfile> traceProfiles = mAccelCurrentTraceCfg.getTraceProfile();
      if (traceProfiles != null) {
        for (CTraceProfile tp: traceProfiles) {
          String name = tp.getName();
          mAccelExistingProfileNames.add(name);
          mAccelProfileNames.add(name);
        }
      }
    }
  }
  /**
   * The array must not be null; duplicate names collapse into one entry because of the sorted set.
   * Any stored-procedure profiles imported earlier are dropped.
   */
  public void setSpModel(String[] spTraceProfileNames, String currentProfileName, String defaultProfileName) {
    mSpProfileNames = new TreeSet<String>();
    for (String name: spTraceProfileNames) {
      mSpProfileNames.add(name);
    }
    mSpCurrentProfileName = currentProfileName;
    mSpDefaultProfileName = defaultProfileName;
    mSpProfilesToImport = new HashMap<String, MSpTraceConfig>();
  }
  public void setAccelError(String accelError) {
    mAccelError = accelError;
  }
  public void setAccelDeploymentMode(AbstractAccelerator.DeploymentMode accelDeploymentMode) {
    mAccelDeploymentMode = accelDeploymentMode;
  }
  public void setAccelVersion(StoredProcVersion accelVersion) {
    mAccelVersion = accelVersion;
  }
  /**
   * Looks for the selected name among the accelerator's existing profiles first and then among the
   * staged imports. If it is found in neither list, the text keeps what it showed before.
   */
  private void updateAccelProfileDescription() {
    int idx = mAccelProfileCombo.getSelectionIndex();
    if (idx >= 0) {
      String name = mAccelProfileCombo.getItem(idx);
      boolean notFound = true;
      for (CTraceProfile tp: mAccelCurrentTraceCfg.getTraceProfile()) {
        if (name.equals(tp.getName())) {
          mAccelProfileDescriptionText.setText(tp.getDescription());
          notFound = false;
          break;
        }
      }
      if (notFound) {
        for (CTraceProfile tp: mAccelProfilesToImport) {
          if (name.equals(tp.getName())) {
            mAccelProfileDescriptionText.setText(tp.getDescription());
            break;
          }
        }
      }
    } else {
      mAccelProfileDescriptionText.setText("");
    }
  }
  /**
   * Only changes the selections; staged imports and removals stay in place.
   */
  private void restoreDefaults() {
    int idx = mSpProfileCombo.indexOf(mSpDefaultProfileName);
    if (idx >= 0) {
      mSpProfileCombo.select(idx);
    }

    if (mAccelProfileCombo != null) {
      // The accelerator default is selected only if the configuration names one and that name is
      // still in the combo.
      CTraceProfileName ctpn = mAccelCurrentTraceCfg.getDefaultTraceProfile();
      if (ctpn != null) {
        idx = mAccelProfileCombo.indexOf(ctpn.getName());
        if (idx >= 0) {
          mAccelProfileCombo.select(idx);
        }
      }
    }
  }
  @Override
  protected void okPressed() {
    // Relies on the stored-procedure combo having a selection when OK is pressed.
    int idx = mSpProfileCombo.getSelectionIndex();
    String profileName = mSpProfileCombo.getItem(idx);
    // An unchanged choice is reported as null, so the caller can tell that nothing needs to be
    // activated.
    if (profileName.equals(mSpCurrentProfileName)) {
      mSpCurrentProfileName = null;
    } else {
      mSpCurrentProfileName = profileName;
    }

    if (mAccelCurrentTraceCfg != null) {
      idx = mAccelProfileCombo.getSelectionIndex();
      profileName = mAccelProfileCombo.getItem(idx);
      // An update is built if anything is staged or the selected profile differs from the active
      // one. With no imports or removals and the active profile still selected, the result is
      // null. Otherwise the update always names a profile to activate, even when that profile is
      // unchanged.
      if (mAccelProfilesToImport.size() > 0 || mAccelProfilesToRemove.size() > 0 || !mAccelCurrentTraceCfg.getActiveTraceProfile().getName().equals(profileName)) {
        IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
        mAccelUpdateTraceCfg = factory.createCTraceConfigUpdate();
        CTraceProfileName activeTraceProfile = factory.createCTraceProfileName();
        activeTraceProfile.setName(profileName);
        mAccelUpdateTraceCfg.setActivateTraceProfile(activeTraceProfile);
        mAccelUpdateTraceCfg.getAddTraceProfile().addAll(mAccelProfilesToImport);
        mAccelUpdateTraceCfg.getRemoveTraceProfile().addAll(mAccelProfilesToRemove);
      } else {
        mAccelUpdateTraceCfg = null;
      }
    }

    super.okPressed();
  }
  /**
   * Null until okPressed has built an update.
   */
  public CTraceConfigUpdate getUpdateTraceConfig() {
    return mAccelUpdateTraceCfg;
  }
  public String getSpCurrentProfileName() {
    return mSpCurrentProfileName;
  }
  /**
   * Returns the live map, not a copy.
   */
  public Map<String, MSpTraceConfig> getSpProfilesToImport() {
    return mSpProfilesToImport;
  }
  /**
   * Reads an XML control command carrying a trace configuration update. Removals are processed
   * before additions, so a file can remove a profile and add a new one in a single step.
   */
  private void importAccelProfiles() {
    File file = showFileDialog(new String[]{"*.xml"}); //$NON-NLS-1$
    if (file == null) {
      return;
    }
    
    String errMsg = null;
    // The encoding is checked before the file is read; a file not compatible with UTF-8, or one
    // with invalid UTF-8 byte sequences, is rejected with that message.
    boolean isValidEncoding = AQTUtilities.isCompatibleToUtf8(file);
    if (!isValidEncoding) {
      errMsg = DSEMessages.ConfigureTraceDlg2_FileReadError4;
    } else {
      // Incompatible to UTF-8 is checked above. Here need to check invalid byte sequence for UTF-8.
      errMsg = AQTUtilities.checkInvalidUTF8ByteSequence(file);
    }
   
    if (errMsg != null) {
      showErrorMessage(errMsg);
      return;
    }
    
    String xml = AQTUtilities.readUTF8File(file);
    StringReader reader = new StringReader(xml);
    DocumentRoot root = null;
    try {
      root = StoredProcUtilities.convertXmlToModel2(StoredProcUtilities.convertReaderToString(reader));
    } catch (IOException ex) {
      showErrorMessage(DSEMessages.ConfigureTraceDlg2_FileReadError + ex.toString());
      return;
    }
    if (root == null) {
      showErrorMessage(DSEMessages.ConfigureTraceDlg2_FileReadError2);
      return;
    }
    CControlCommand cmd;
    CTraceConfigUpdate tcu;
    // The assignments inside the condition fetch the command and its trace configuration; a
    // missing one at either level makes the file invalid.
    if (((cmd = root.getControlCommand()) == null) || ((tcu = cmd.getSetTraceConfig()) == null)) {
      showErrorMessage(DSEMessages.ConfigureTraceDlg2_InvalidFile);
      return;
    }
    List<CTraceProfile> tps = tcu.getAddTraceProfile();
    List<CTraceProfileName> tpns = tcu.getRemoveTraceProfile();
    if (tps == null && tpns == null) {
      showErrorMessage(DSEMessages.ConfigureTraceDlg2_InvalidFile);
      return;
    }
    // The default profile's name comes from the current configuration, so this path needs a
    // configuration that has a default profile.
    String defaultProfileName = mAccelCurrentTraceCfg.getDefaultTraceProfile().getName();
    boolean activeProfileToBeRemoved = false;
    if (tpns != null) {
      Iterator<CTraceProfileName> iter = tpns.iterator();
      while (iter.hasNext()) {
        CTraceProfileName tpn = iter.next();
        String tpnName = tpn.getName();
        // The default profile is never removed; the request is dropped and reported.
        if (tpnName.equals(defaultProfileName)) {
          iter.remove();
          showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_Skipped_0, tpn.getName()));
        } else if (mAccelExistingProfileNames.contains(tpnName)) {
          int idx = mAccelProfileCombo.getSelectionIndex();
          // The selection is cleared once the active profile has been removed from the combo.
          String activeProfileName = idx >= 0 ? mAccelProfileCombo.getItem(idx) : null;
          if (tpnName.equals(activeProfileName)) {
            activeProfileToBeRemoved = true;
          }
          mAccelProfilesToRemove.add(tpn);
          mAccelExistingProfileNames.remove(tpnName);
          mAccelProfileNames.remove(tpnName);
          mAccelProfileCombo.remove(tpnName);
        } else {
          iter.remove();
          showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_Skipped_1, tpn.getName()));
        }
      }
    }
    List<String> importedProfileNames = null;
    if (tps != null) {
      importedProfileNames = new ArrayList<String>(tps.size());
      Iterator<CTraceProfile> iter = tps.iterator();
      while (iter.hasNext()) {
        CTraceProfile tp = iter.next();
        // Duplicates are checked against the combo names, which cover existing profiles and all
        // profiles imported so far.
        if (mAccelProfileNames.contains(tp.getName())) {
          iter.remove();
          showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_DuplicateProfile, tp.getName()));
        } else {
          String name = tp.getName();
          // At most 100 profiles can be staged. For example, with 98 already staged and 5 new
          // names in a file, two are added; the third name and every name after it go into one
          // message and are not imported.
          if (mAccelProfilesToImport.size() < 100) {
            mAccelProfilesToImport.add(tp);
            mAccelProfileNames.add(name);
            importedProfileNames.add(name);
          } else {
            StringBuilder sb = new StringBuilder(DSEMessages.ConfigureTraceDlg2_Skipped_2);
            sb.append(name);
            while (iter.hasNext()) {
              tp = iter.next();
              name = tp.getName();
              sb.append(',').append(' ').append(name);
            }
            showErrorMessage(sb.toString());
            break;
          }
        }
      }
    }

    // The combo is rebuilt from the sorted set, and the alphabetically first imported name is
    // selected.
    if (importedProfileNames != null && importedProfileNames.size() > 0) {
      Collections.sort(importedProfileNames);
      // Select first profile in the list of imported profiles.
      String firstName = importedProfileNames.get(0);
      mAccelProfileCombo.removeAll();
      mAccelProfileCombo.setItems(mAccelProfileNames.toArray(new String[mAccelProfileNames.size()]));
      mAccelProfileCombo.select(mAccelProfileCombo.indexOf(firstName));
      updateAccelProfileDescription();
    } else if (activeProfileToBeRemoved) {
      mAccelProfileCombo.select(mAccelProfileCombo.indexOf(defaultProfileName));
      updateAccelProfileDescription();
    }
  }
  /**
   * Reads a properties file in which each key is a stored-procedure profile name and each value is
   * the XML of its trace configuration.
   */
  private void importSpProfiles() {
    File file = showFileDialog(new String[]{"*.properties"}); //$NON-NLS-1$
    if (file == null) {
      return;
    }

    String errMsg = null;

    // The same UTF-8 checks as for accelerator files run before the file is read.
    boolean isValidEncoding = AQTUtilities.isCompatibleToUtf8(file);
    if (!isValidEncoding) {
      errMsg = DSEMessages.ConfigureTraceDlg2_FileReadError4;
    } else {
      // Incompatible to UTF-8 is checked above. Here need to check invalid byte sequence for UTF-8.
      errMsg = AQTUtilities.checkInvalidUTF8ByteSequence(file);
    }
   
    if (errMsg != null) {
      showErrorMessage(errMsg);
      return;
    }
    
    String xml = AQTUtilities.readUTF8File(file);

    Properties p = new Properties();
    try {
      p.load(new StringReader(xml));
    } catch (IOException ex) {
      showErrorMessage(DSEMessages.ConfigureTraceDlg2_FileReadError3 + ex.toString());
      return;
    }
    List<String> importedProfileNames = new ArrayList<String>(p.size());
    Map<String, MSpTraceConfig> importedProfiles = new HashMap<String, MSpTraceConfig>();
    // Names that already exist, from the server or from an earlier import, are skipped with a
    // message.
    for (String name: p.stringPropertyNames()) {
      if (mSpProfileNames.contains(name)) {
        showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_DuplicateProfile2, name));
      } else {
        String config = p.getProperty(name);
        try {
          // A value whose XML cannot be parsed skips only that profile; the others are still
          // imported.
          MSpTraceConfig mStc = (MSpTraceConfig) MyIsaoModelUtils.convertXmlToModel2(config);
          importedProfiles.put(name, mStc);
          mSpProfileNames.add(name);
          importedProfileNames.add(name);
        } catch (IOException e) {
          showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_SkippedProfile, name, config));
        }
      }
    }
    p.clear();
    p = null;
    // The combo is rebuilt and the selection moved only when at least one profile was imported.
    if (importedProfiles.size() > 0) {
      mSpProfilesToImport.putAll(importedProfiles);
      importedProfiles.clear();
      importedProfiles = null;
      Collections.sort(importedProfileNames);
      // Select first profile in the list of imported profiles.
      String firstName = importedProfileNames.get(0);
      // The previous selection is kept as a fallback in case the first imported name cannot be
      // selected.
      String oldSelection = null;
      int sel = mSpProfileCombo.getSelectionIndex();
      if (sel >= 0) {
        oldSelection = mSpProfileCombo.getItem(sel);
      }
      mSpProfileCombo.removeAll();
      mSpProfileCombo.setItems(mSpProfileNames.toArray(new String[mSpProfileNames.size()]));
      sel = mSpProfileCombo.indexOf(firstName);
      if (sel >= 0) {
        mSpProfileCombo.select(sel);
      } else {
        sel = mSpProfileCombo.indexOf(oldSelection);
        if (sel >= 0) {
          mSpProfileCombo.select(sel);
        } else if (mSpProfileCombo.getItemCount() > 0) {
          mSpProfileCombo.select(0);
        }
      }
    }
  }
  private void showErrorMessage(String message) {
    MessageDialog.openError(getShell(), DSEMessages.ConfigureTraceDlg2_ErrorTitle, message);
  }
  /**
   * Returns null when the user cancels, which is silent, or when the path is not a regular file,
   * which shows an error.
   */
  private File showFileDialog(String[] extensions) {
    FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
    fd.setFilterExtensions(extensions);
    String selectedFile = fd.open();
    if (selectedFile == null) {
      return null;
    }
    File file = new File(selectedFile);
    if (!file.isFile()) {
      showErrorMessage(NLS.bind(DSEMessages.ConfigureTraceDlg2_InvalidFileName, file.toString()));
      return null;
    }
    return file;
  }
  @Override
  protected void setShellStyle(int newShellStyle) {
    // Adds maximize and resize to whatever style the caller requested.
    super.setShellStyle(newShellStyle | SWT.MAX | SWT.RESIZE);
  }
}
