/*
 * Wizard page that hosts a ConstraintsPreferencePage for choosing which validation rules to run.
 * The preference page is created and bound to the wizard in the constructor. createControl lets it
 * build its controls under the wizard's parent, and canFlipToNextPage reports its naming-standard
 * state to the wizard.
 */
package com.ibm.datatools.validation.ui;

import com.ibm.datatools.validation.ui.internal.preferences.ConstraintsPreferencePage;

import java.util.ResourceBundle;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class ValidationOptionsPage extends WizardPage {
  public static final ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.ibm.datatools.validation.ui.l10n.UiPluginResources");
  public static final String PAGE_NAME = "ValidationOptionsPage";
  private ConstraintsPreferencePage constraintsPreferencePage;

  public ValidationOptionsPage(ValidationWizard wizard) {
    super(PAGE_NAME);
    setTitle(resourceBundle
        .getString("com_ibm_datatools_validation_ui_analyzeModel_rulesTitle"));
    setDescription(resourceBundle
        .getString("com_ibm_datatools_validation_ui_analyzeModel_rulesDescription"));
    constraintsPreferencePage = new ConstraintsPreferencePage();
    // Initialized with a null workbench and given the wizard before createControl, so its controls
    // can be built inside the wizard.
    constraintsPreferencePage.init(null);
    constraintsPreferencePage.setWizard(wizard);
  }

  public void createControl(Composite parent) {
    constraintsPreferencePage.createControl(parent);
    // The preference page's control is taken to be the parent's first child; it gets the help
    // context and becomes this page's control.
    Control[] children = parent.getChildren();
    if (children.length > 0) {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(children[0],
          "com.ibm.datatools.validation.ui.infopop.analyze_wiz_options");
    }
    setControl(children[0]);
  }

  /**
   * Also has a side effect: it stores the naming-standard flag in the wizard each time the wizard
   * asks. Next is enabled only when the naming standard is enabled.
   */
  public boolean canFlipToNextPage() {
    boolean nsEnabled = this.constraintsPreferencePage
        .isNamingStandardEnabled();
    ((ValidationWizard) getWizard()).setIsNamingStandardEnabled(nsEnabled);
    return nsEnabled;
  }

  public ConstraintsPreferencePage getConstraintsPreferencePage() {
    return constraintsPreferencePage;
  }
}
