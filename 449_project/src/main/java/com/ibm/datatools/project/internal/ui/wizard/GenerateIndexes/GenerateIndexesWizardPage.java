/*
 * Wizard page with three check boxes, one per constraint kind, all checked at first, plus Select
 * All and Deselect All buttons. Each check box change re-runs validatePage, which keeps the page
 * complete only while at least one box is checked. The push buttons set every box and the
 * completion state directly. generateIndexesOptions turns the box states into the map
 * GenerateIndexes expects, keyed by its option constants, and works only after createControl has
 * built the buttons.
 */
package com.ibm.datatools.project.internal.ui.wizard.GenerateIndexes;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class GenerateIndexesWizardPage extends WizardPage
{
  private static final String PAGE_NAME = "com.ibm.datatools.project.internal.ui.wizard.GenerateIndexes.GenerateIndexWizardPage";

  private Button primaryKeys = null;
  private Button uniqueConstraints = null;
  private Button foreignKeys = null;
  private Button selectAll = null;
  private Button deselectAll = null;

  public GenerateIndexesWizardPage()
  {
    super(PAGE_NAME);
    setTitle(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_TITLE);
    setDescription(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_DESCRIPTION);
  }

  public void createControl(Composite parent)
  {
    // Attaches the help context id to the parent so context help resolves for this page.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.project.ui.generateIndexes");

    Composite composite1 = new Composite(parent, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    gridLayout.verticalSpacing = 10;
    gridLayout.marginLeft = 30;
    composite1.setLayout(gridLayout);

    // Shared by the three check boxes. Default selection, such as pressing Enter, does nothing.
    final SelectionListener selectionListener = new SelectionListener() {
      public void widgetSelected(SelectionEvent e)
      {
        setPageComplete(validatePage());
      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
      }
    };

    primaryKeys = new Button(composite1, SWT.CHECK);
    primaryKeys.setText(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_PRIMARY_KEYS);
    primaryKeys.setSelection(true);
    primaryKeys.addSelectionListener(selectionListener);

    uniqueConstraints = new Button(composite1, SWT.CHECK);
    uniqueConstraints.setText(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_UNIQUE_CONSTRAINTS);
    uniqueConstraints.setSelection(true);
    uniqueConstraints.addSelectionListener(selectionListener);

    foreignKeys = new Button(composite1, SWT.CHECK);
    foreignKeys.setText(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_FOREIGN_KEYS);
    foreignKeys.setSelection(true);
    foreignKeys.addSelectionListener(selectionListener);

    Composite composite2 = new Composite(composite1, SWT.NONE);
    RowLayout rowLayout = new RowLayout();
    rowLayout.pack = false;
    rowLayout.spacing = 10;
    composite2.setLayout(rowLayout);

    selectAll = new Button(composite2, SWT.PUSH);
    selectAll.setText(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_SELECT_ALL);
    selectAll.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent e)
      {
        primaryKeys.setSelection(true);
        uniqueConstraints.setSelection(true);
        foreignKeys.setSelection(true);
        // validatePage is not needed here, since with every box checked it would return true.
        setPageComplete(true);
      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
      }
    });

    deselectAll = new Button(composite2, SWT.PUSH);
    deselectAll.setText(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_PAGE_DESELECT_ALL);
    deselectAll.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent e)
      {
        primaryKeys.setSelection(false);
        uniqueConstraints.setSelection(false);
        foreignKeys.setSelection(false);
        // With every box cleared, validatePage would return false, so the state is set directly.
        setPageComplete(false);
      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
      }
    });

    setControl(composite1);
    // Starts complete, because every box begins checked.
    setPageComplete(validatePage());
  }

  private boolean validatePage() {
    // The page is incomplete only when all three boxes are cleared. One checked box is enough.
    if (!primaryKeys.getSelection() && !uniqueConstraints.getSelection() && !foreignKeys.getSelection()) {
      return false;
    }
    else {
      return true;
    }
  }
  public Map<String, Boolean> generateIndexesOptions()
  {
    // Builds a new map on each call and always fills all three keys, which GenerateIndexes needs
    // because it unboxes each lookup.
    Map<String, Boolean> generateIndexesOptions = new HashMap<String, Boolean>();
    generateIndexesOptions.put(GenerateIndexes.PRIMARY_KEYS, primaryKeys.getSelection());
    generateIndexesOptions.put(GenerateIndexes.UNIQUE_CONSTRAINTS, uniqueConstraints.getSelection());
    generateIndexesOptions.put(GenerateIndexes.FOREIGN_KEYS, foreignKeys.getSelection());
    return generateIndexesOptions;
  }
}
