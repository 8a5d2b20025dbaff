/*
 * Extends the inherited fields page by adding a table column viewer to the page's controls.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.swt.widgets.Composite;

public class GenWizardTableCodeFieldsPage extends GenFieldsPage {

  public GenWizardTableCodeFieldsPage(String pageName) {

    super(pageName);
  }

  @Override
  public void createControl(Composite parent) {

    super.createControl(parent);

    // The viewer is built after the inherited controls and before initialization, so
    // initializeControls runs on a page that already has it.
    createTableColumnViewer();

    // Handle initialization of controls:
    initializeControls();
  }
}
