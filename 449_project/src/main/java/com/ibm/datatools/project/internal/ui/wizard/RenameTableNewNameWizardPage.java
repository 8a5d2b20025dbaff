/*
 * Collects the new name for a table being renamed, plus two choices about what else to update, and
 * turns them into the wizard's button state. createControl builds a name field seeded with the old
 * name and two checkboxes. Their listeners set the isNameValid, isUpdateViewRef and isUpdateNames
 * flags, then call setPageComplete. canFlipToNextPage and isPageComplete read the same flags in
 * opposite ways: Next needs a valid name and at least one box checked, while Finish needs a valid
 * name and both boxes clear. Callers read the results through the getters, after createControl has
 * run.
 */
package com.ibm.datatools.project.internal.ui.wizard;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This is the rename table wizard page.
 * 
 */
public class RenameTableNewNameWizardPage extends WizardPage {

    private Text newNameTextField;
    private Button updateViewButton;
    private Button updateReferenceButton;
    /**
     * Starts true to match the view checkbox, which is checked at the end of createControl without
     * firing its listener.
     */
    private boolean isUpdateViewRef = true;
    /**
     * Used to seed the text field, to fill the page description, and to reject an unchanged name
     * during validation.
     */
    private String oldName = null;

    /**
     * Constructor.
     * 
     * @param pageName
     * @param oldName
     */
    protected RenameTableNewNameWizardPage(String pageName, String oldName) {
        super(pageName);
        this.oldName = oldName;
    }

    /**
     * Creates the page controls.
     * 
     * @param parent
     */
    public void createControl(Composite parent) {
        // Create composite
        final Composite composite = new Composite(parent, SWT.NONE);

        // Create grid layout
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        composite.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_BOTH);

        // Assign grid layout to composite
        composite.setLayoutData(gd);

        this.setControl(composite);
        this.setTitle(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_NEW_NAME_TITLE);
        // MessageFormat puts the old name into the first placeholder of the resource string, if
        // the string has one.
        this.setDescription(MessageFormat.format(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_NEW_NAME_DESC, oldName));

        final Label label = new Label(composite, SWT.NONE);
        label.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_NEW_TABLE_LABEL);

        newNameTextField = new Text(composite, SWT.BORDER);
        newNameTextField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The field is seeded and selected before the listener is attached, so no validation runs
        // here; isNameValid stays false until the user edits, which keeps the page from completing
        // with the unchanged name.
        newNameTextField.setText(oldName);
        newNameTextField.selectAll();
        newNameTextField.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Valid only when the trimmed text is non-empty, differs from the old name and names
                // no other table of the schema; the comparison with the old name uses the untrimmed
                // text, so a name that differs only by surrounding spaces counts as valid.
                if (newNameTextField.getText() != null && !"".equals(newNameTextField.getText().trim()) && !(oldName.equals(newNameTextField.getText())) && !isTableNameTaken(newNameTextField.getText().trim())) {
                    isNameValid = true;
                    RenameTableNewNameWizardPage.this.setErrorMessage(null);
                } else if (newNameTextField.getText() != null && !("".equals(newNameTextField.getText().trim()))) {
                    isNameValid = false;
                    RenameTableNewNameWizardPage.this.setErrorMessage(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_NEW_NAME_ERROR);
                } else {
                    isNameValid = false;
                    RenameTableNewNameWizardPage.this.setErrorMessage(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_NEW_NAME_EMPTY_ERROR);

                }
                // Because isPageComplete is overridden below, Finish is enabled only for a valid
                // name with both options cleared; setPageComplete also makes the JFace container
                // re-read canFlipToNextPage for the Next button.
                RenameTableNewNameWizardPage.this.setPageComplete(isPageComplete());

            }

        });

        Group group = new Group(composite, SWT.NONE);
        group.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_GROUP_LABEL);
        GridLayout layout2 = new GridLayout();
        group.setLayout(layout2);
        GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
        gdata.horizontalSpan = 2;
        gdata.verticalIndent = 10;
        group.setLayoutData(gdata);
        updateViewButton = new Button(group, SWT.CHECK);
        updateViewButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_UPDATE_VIEW_REFERENCES_LABEL);

        updateViewButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Keeps the flag in step with the box, so toggling it can move the page between
                // Next-enabled and Finish-enabled without the name changing.
                if (updateViewButton.getSelection()) {
                    isUpdateViewRef = true;
                } else {
                    isUpdateViewRef = false;
                }
                RenameTableNewNameWizardPage.this.setPageComplete(isPageComplete());
            }

        });

        // A programmatic setSelection sends no selection event in SWT, so isUpdateViewRef keeps
        // its initial true rather than being set by the listener.
        updateViewButton.setSelection(true);

        updateReferenceButton = new Button(group, SWT.CHECK);
        updateReferenceButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_UPDATE_NAMES_LABEL);

        updateReferenceButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                if (updateReferenceButton.getSelection()) {
                    isUpdateNames = true;
                } else{
                    isUpdateNames = false;
                }
                RenameTableNewNameWizardPage.this.setPageComplete(isPageComplete());
            }

        });

        // Starts incomplete whatever the flags say, because no name has been validated yet.
        this.setPageComplete(false);
    }

    /**
     * Compares the trimmed candidate with each table name in the schema of the wizard's table,
     * case-sensitively, so orders does not clash with ORDERS; if the table has no schema the
     * result is false.
     */
    private boolean isTableNameTaken(String name) {
        Schema schema = ((RenameTableWizard) getWizard()).table.getSchema();
        if (schema != null) {
            Iterator tables = schema.getTables().iterator();
            while (tables.hasNext()) {
                if (name.equals(((Table) tables.next()).getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        // Next requires a valid name and at least one of the two update options.
        if((isUpdateViewRef||isUpdateNames)&&isNameValid){
            return true;
        }else{
            return false;
        }
    }

    private boolean isUpdateNames = false;

    private boolean isNameValid = false;

    /**
     * The opposite choice of options from canFlipToNextPage: for example, a valid name with the
     * view box checked enables Next but not Finish, and clearing both boxes enables Finish
     * instead.
     */
    public boolean isPageComplete() {
        if (isNameValid && !isUpdateViewRef && !isUpdateNames)
            return true;
        else
            return false;
    }

    public boolean isUpdateViewReference() {
        return isUpdateViewRef;
    }

    public boolean isUpdateNames() {
        return isUpdateNames;
    }

    /**
     * Trimmed the same way as the validation check, so "  SALES " yields SALES; the field is null
     * until createControl has run.
     */
    public String getNewTableName() {
        return newNameTextField.getText().trim();
    }

}
