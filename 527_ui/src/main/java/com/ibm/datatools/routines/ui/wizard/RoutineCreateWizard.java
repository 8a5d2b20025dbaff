/*
 * Holds the settings for a routine wizard: an integer language code, an object type, a DB2 schema
 * and whether DB2 is installed. It also provides helpers to open itself in a dialog, bind dialog
 * settings and show message boxes. performFinish always returns false and init does nothing, so
 * subclasses supply the behaviour. getLanguage(int) maps the language code to a name, and
 * getLanguageName uses it for the current code.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public abstract class RoutineCreateWizard extends Wizard implements INewWizard {
  /**
   * Code 0 has no case in getLanguage(int), so it falls to the default "SQL".
   */
  protected int languageCode = 0; // SQL (default)
  protected String languageName = "SQL";
  protected int myObjType = 1;
  protected boolean isDb2Installed;
  protected DB2Schema mySchema;
  protected String languageStringFromWizard;

  public RoutineCreateWizard() {
    // The DB2 install check runs once, at construction, and the result is stored.
    setDb2Installed(RoutinesCorePlugin.isDB2Installed(false));
    setForcePreviousAndNextButtons(true);
  }

  /**
   * The constructors chain, and each one adds a single setting on top of the previous one.
   */
  public RoutineCreateWizard(int aLanguage) {
    this();
    this.setLanguage(aLanguage);
  }

  public RoutineCreateWizard(int anObjType, int aLanguage) {
    this(aLanguage);
    this.setObjType(anObjType);
  }

  public RoutineCreateWizard(int anObjType, int aLanguage, DB2Schema aSchema) {
    this(anObjType, aLanguage);
    this.setSchema(aSchema);
  }

  public void init(IWorkbench workbench, IStructuredSelection selection) {}

  public void showView() {
    WizardDialog dialog = new WizardDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
      .getShell(), this);
    // The dialog will not size its pages below 520 by 320 pixels.
    dialog.setMinimumPageSize(520, 320);
    dialog.open();
  }

  public void loadSettings(String aSection) {
    // Settings come from the org.eclipse.ui plug-in's dialog settings.
    AbstractUIPlugin plugin = (AbstractUIPlugin) Platform.getPlugin("org.eclipse.ui");
    IDialogSettings workbenchSettings = plugin.getDialogSettings();

    IDialogSettings section = workbenchSettings.getSection(aSection);
    // The section is created on first use, so later calls with the same name reuse it.
    if (section == null) {
      section = workbenchSettings.addNewSection(aSection);
    }
    setDialogSettings(section);
  }

  public boolean performFinish() {
    return false;
  }

  public void showErrorMsg(String message, String title, int type) {
    // Only SWT icon styles pass this check; any other type value shows nothing.
    if (type == SWT.ICON_ERROR || type == SWT.ICON_INFORMATION || type == SWT.ICON_WARNING || type == SWT.ICON_QUESTION || type == SWT.ICON_ERROR) {
      Shell s = this.getShell();
      if (s == null) {
        // When the wizard has no shell yet, the active workbench window's shell is used instead.
        s = RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
      }
      MessageBox mb = new MessageBox(s, type);
      mb.setText(title);
      mb.setMessage(message);
      mb.open();
    }
  }

  public String getLanguage(int aLanguage) {
    String lang = "SQL";
    // Any code without a case gives "SQL"; for example, 15 gives "CLR" and 0 gives "SQL".
    switch (aLanguage) {
    case 2:
      lang = "C";
      break;
    case 3:
      lang = "C++";
      break;
    case 15:
      lang = "CLR";
      break;
    case 1:
      lang = "Java";
      break;
    case 6:
      lang = "PLI";
      break;
    case 7:
      lang = "COBOL";
      break;
    default:
      lang = "SQL";
      break;
    }
    return lang;
  }

  public String getLanguageName() {
    // The name is derived from the code each time, not read from the languageName field.
    return this.getLanguage(this.getLanguage());
  }

  public int getLanguageCode() {
    return this.getLanguage();
  }

  public int getLanguage() {
    return this.languageCode;
  }

  public int getObjType() {
    return this.myObjType;
  }

  public void setLanguage(int i) {
    this.languageCode = i;
  }

  public void setObjType(int i) {
    this.myObjType = i;
  }

  public boolean isDb2Installed() {
    return isDb2Installed;
  }

  public void setDb2Installed(boolean b) {
    isDb2Installed = b;
  }

  public DB2Schema getSchema() {
    return this.mySchema;
  }

  public void setSchema(DB2Schema schema) {
    this.mySchema = schema;
  }
}
