/*
 * Offers the scope for updating view expressions after a table rename, schema or model, plus a
 * case-sensitive choice, and ties the page's Finish and Next state to its place in the wizard.
 * createControl builds a group of two radio buttons with schema preselected, followed by a checked
 * case-sensitive box. The three query methods read those widgets at call time. isPageComplete and
 * canFlipToNextPage both consult getNextPage and give opposite answers.
 */
package com.ibm.datatools.project.internal.ui.wizard;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This is the view expression update options page of the rename table wizard.
 * 
 */
public class UpdateViewExpressionWizardPage extends WizardPage {

    /**
     * Only schema and model scopes are offered here, with schema preselected, unlike the
     * name-update page, which also offers table.
     */
    private Button schemaScopeButton;

    private Button modelScopeButton;

    private Button caseSensitiveButton;

    /**
     * Constructor.
     * 
     * @param pageName
     */
    protected UpdateViewExpressionWizardPage(String pageName) {
        super(pageName);
        this.setTitle(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_TITLE);
        this.setDescription(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_DESC);
    }

    /**
     * Creates the page controls.
     * 
     * @param parent
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        composite.setLayoutData(gridData);
        setControl(composite);

        Group group = new Group(composite, SWT.NONE);
        layout = new GridLayout();
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        group.setLayout(layout);
        group.setLayoutData(gridData);
        group.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_GROUP_TITLE);

        schemaScopeButton = new Button(group, SWT.RADIO);
        schemaScopeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_SCHEMA_LABEL);
        schemaScopeButton.setSelection(true);

        modelScopeButton = new Button(group, SWT.RADIO);
        modelScopeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_MODEL_LABEL);

        // Placed in the outer composite below the scope group, so it is not one of the radio
        // choices.
        caseSensitiveButton = new Button(composite, SWT.CHECK);
        caseSensitiveButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_CASE_SENSITIVE_LABEL);
        caseSensitiveButton.setSelection(true);
    }

    /**
     * Each query returns false before createControl builds its button, so at that point neither
     * scope reports as selected.
     */
    public boolean isSchemaScopeSelected() {
        if (schemaScopeButton != null)
            return schemaScopeButton.getSelection();

        return false;
    }

    public boolean isModelScopeSelected() {
        if (modelScopeButton != null)
            return modelScopeButton.getSelection();

        return false;
    }

    public boolean isCaseSensitiveSelected() {
        if (caseSensitiveButton != null)
            return caseSensitiveButton.getSelection();

        return false;
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
     */
    public boolean isPageComplete() {
        // JFace's getNextPage asks the wizard for the page after this one, so Finish is offered
        // only when this is the last page, whatever the radio choices.
        if (getNextPage() != null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        // The mirror of isPageComplete: Next is enabled exactly when a following page exists, so
        // this page never enables both Next and Finish at once.
        if (getNextPage() != null) {
            return true;
        } else {
            return false;
        }

    }
}
