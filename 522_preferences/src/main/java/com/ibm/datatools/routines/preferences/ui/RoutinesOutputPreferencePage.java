/*
 * Builds a preference page for query output limits: a checkbox that limits rows retrieved, a
 * row-count field that is enabled only while that box is checked, and a maximum LOB length field.
 * init binds the page to the plugin's preference store, and createContents reads its current
 * values into the widgets. performDefaults reloads the store's defaults into the widgets only.
 * performOk and performApply both write through storePreferences, where text that is not a valid
 * integer is replaced by the store default for that key.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.common.ui.controls.MultiLineLabel;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.nls.Messages;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class RoutinesOutputPreferencePage extends PreferencePage implements
        IWorkbenchPreferencePage {

    protected Button bLimitRows;

    protected Text tMaxRows;

    protected Button bLimitLobLength;

    protected Text tMaxLobLength;

    protected Button bLimitColumnWidth;

    protected Text tMaxColumnWidth;

    /**
     * Lays out a two-column grid of description, blank row, checkbox, row-count label and field,
     * blank line, and LOB label and field. Only after every widget exists are the stored values
     * loaded and the row field's enabled state synced, since both steps touch more than one
     * widget.
     */
    protected Control createContents(Composite parent) {
        Composite cmp = new Composite(parent, SWT.NONE);

        // The indentation for the "right column"
        int INDENT = 25;

        // For creating a grid with two columns
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        cmp.setLayout(gl);

        // Layout data for "description" label
        GridData gd01 = new GridData();
        gd01.horizontalSpan = 2;
        gd01.horizontalAlignment = GridData.FILL;

        // Description which spans two columns
        MultiLineLabel lblDescr = new MultiLineLabel(cmp, SWT.WRAP);
        lblDescr.setText(Messages.PREF_OUT_DESCRIPTION);
        lblDescr.setLayoutData(gd01);

        // Row layout for placeholders
        GridData gd02 = new GridData();
        gd02.horizontalSpan = 2;

        // Empty row which spans two columns
        Label placeholder = new Label(cmp, SWT.NONE);
        placeholder.setText("");
        placeholder.setLayoutData(gd02);

        // Layout data for check boxes
        GridData gd11 = new GridData();
        gd11.horizontalSpan = 2;

        // Limit number of rows retrieved check box
        bLimitRows = new Button(cmp, SWT.CHECK);
        bLimitRows.setText(Messages.PREF_OUT_LIMIT_ROWS_RETRIEVED);
        bLimitRows.setLayoutData(gd11);
        // Ties the checkbox to a help context id so context help can find its topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(bLimitRows,"com.ibm.etools.subuilder.core.ui.preferences_output_limitrows");

        // For the "right column"
        GridData gd12 = new GridData();
        // Shifts the row-count label 25 pixels right so it reads as subordinate to the checkbox
        // above it.
        gd12.horizontalIndent = INDENT;

        // Label describing the text entry field
        Label lMaxRows = new Label(cmp, SWT.NONE);
        lMaxRows.setText(Messages.PREF_OUT_MAX_NUMBER_ROWS_RETRIEVED);
        lMaxRows.setLayoutData(gd12);

        // Number of rows to display text entry field
        GridData gd13 = new GridData();
        gd13.horizontalAlignment = GridData.FILL;
        gd13.grabExcessHorizontalSpace = true;
        // widthHint gives the field a base width of 50, and grabExcessHorizontalSpace lets it
        // widen with the page.
        gd13.widthHint = 50;

        tMaxRows = new Text(cmp, SWT.BORDER);
        tMaxRows.setLayoutData(gd13);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(tMaxRows,"com.ibm.etools.subuilder.core.ui.preferences_output_maxrows");
        
        // Blank lines

        GridData gd14 = new GridData();
        gd14.horizontalSpan = 2;

        // Label for the blank line
        Label lblFill1 = new Label(cmp, SWT.NONE);
        lblFill1.setText(" ");
        lblFill1.setLayoutData(gd14);

        GridData gd22 = new GridData();

        // Label describing the text entry field
        Label lMaxLobLength = new Label(cmp, SWT.NONE);
        lMaxLobLength.setText(Messages.PREF_OUT_MAX_LOB_LENGTH);
        lMaxLobLength.setLayoutData(gd22);

        // Maximum LOB length text entry field
        GridData gd23 = new GridData();
        gd23.horizontalAlignment = GridData.FILL;
        gd23.widthHint = 50;
        gd23.grabExcessHorizontalSpace = true;
        tMaxLobLength = new Text(cmp, SWT.BORDER);
        tMaxLobLength.setLayoutData(gd23);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(tMaxLobLength,"com.ibm.etools.subuilder.core.ui.preferences_output_maxbytes_lob");

        // Settings for the limit rows retrieved button

        bLimitRows.setSelection(getPreferenceStore().getBoolean(
                "OUTPUT_LIMIT_ROWS_RETRIEVED"));
        // Enables the row-count field only while the checkbox is checked; the field's text is
        // still saved in storePreferences whether it is enabled or not.
        bLimitRows.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                tMaxRows.setEnabled(bLimitRows.getSelection());
            };
        });

        // Setting for text entry for the maximum number of rows to display

        tMaxRows
                .setText(Integer
                        .toString(getPreferenceStore()
                                .getInt(
                                        "OUTPUT_MAX_NUMBER_ROWS_RETRIEVED")));

        // Setting for text entry for the maximum lob length

        tMaxLobLength.setText(Integer.toString(getPreferenceStore().getInt(
                "OUTPUT_MAX_LOB_LENGTH")));

        // SWT does not send a selection event when setSelection is called from code, so the
        // listener above never runs on load and the initial enabled state must be set here.
        tMaxRows.setEnabled(bLimitRows.getSelection());

        lblDescr.resize();

        return cmp;
    }

    /**
     * Adds a label with an error message that fills and takes the spare vertical space of a grid
     * layout parent.
     */
    protected void createNoDB2InstalledLabel(Composite parent) {
        Label noDB2Label = new Label(parent, SWT.LEFT
                | SWT.TOP);
        noDB2Label.setText(Messages.ERROR_ADC_INSTALLED);

        GridData gridData = new GridData();
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        noDB2Label.setLayoutData(gridData);

    }

    /**
     * The workbench calls init before createContents, so every later getPreferenceStore call sees
     * this plugin's store.
     */
    public void init(IWorkbench workbench) {
        setPreferenceStore(PreferencesPlugin.getDefault()
                .getPreferenceStore());

    }

    /**
     * Changes only the widgets, and the store keeps its values until OK or Apply. The enabled
     * state is synced by hand again because setSelection fires no event.
     */
    protected void performDefaults() {
        bLimitRows.setSelection(getPreferenceStore().getDefaultBoolean(
                "OUTPUT_LIMIT_ROWS_RETRIEVED"));
        tMaxRows.setText(Integer.toString(getPreferenceStore().getDefaultInt(
                "OUTPUT_MAX_NUMBER_ROWS_RETRIEVED")));
        tMaxLobLength.setText(Integer.toString(getPreferenceStore()
                .getDefaultInt("OUTPUT_MAX_LOB_LENGTH")));

        tMaxRows.setEnabled(bLimitRows.getSelection());

    }

    /**
     * OK and Apply both persist through storePreferences, while Cancel leaves the store as it was.
     */
    public boolean performOk() {
        storePreferences();
        return super.performOk();
    }

    protected void performApply() {
        storePreferences();

        super.performApply();
    }

    private void storePreferences() {
        getPreferenceStore().setValue("OUTPUT_LIMIT_ROWS_RETRIEVED",
                bLimitRows.getSelection());

        // The default is taken first and kept if parsing fails. For example, "abc" or "" throws
        // and the default is stored, while "-5" parses and is stored as -5.
        int pint = getPreferenceStore().getDefaultInt(
                "OUTPUT_MAX_NUMBER_ROWS_RETRIEVED");

        try {
            pint = Integer.parseInt(tMaxRows.getText());
        } catch (Exception e) {
        }

        getPreferenceStore().setValue("OUTPUT_MAX_NUMBER_ROWS_RETRIEVED",
                pint);

        // Same fallback for the LOB length, with its own default read again so the row value
        // cannot leak into it.
        pint = getPreferenceStore().getDefaultInt(
                "OUTPUT_MAX_LOB_LENGTH");

        try {
            pint = Integer.parseInt(tMaxLobLength.getText());
        } catch (Exception e) {
        }

        getPreferenceStore().setValue("OUTPUT_MAX_LOB_LENGTH",
                pint);

    }
}
