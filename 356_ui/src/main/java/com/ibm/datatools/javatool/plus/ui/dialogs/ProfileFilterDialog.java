/*
 * Builds a resizable JFace title-area dialog that collects profile filters: a dotted name pattern
 * for database objects, SQL statement type checkboxes, a column-privacy flag and text filters
 * handled by a FilterTextComposite. A static map carries the user's choices from one dialog
 * instance to the next. createDialogArea prefills the controls from that map, okPressed writes the
 * control state back, and Restore Defaults swaps in an empty map. Widget listeners keep the
 * instance fields current, and callers read the results through the getters. The dialog creates
 * the title image itself and disposes it once, on a closing button or in close().
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.StringUtilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Dialog that user used to supply filters for database objects.
 */
public class ProfileFilterDialog extends TitleAreaDialog {

    /**
     * Shared by every instance in the JVM and created lazily in createDialogArea. Keys are the
     * SETTINGS_KEY constants plus the label text of every checkbox. For a checkbox, the key being
     * present means it was checked.
     */
    private static HashMap<String, Object>   hmDialogSettings;

    public static final String               PROFILE_FILTER_DIALOG_CONTEXT_ID  = "com.ibm.datatools.javatool.plus.ui.dialogs_ProfileFilterDialog_contextId"; //$NON-NLS-1$
    private static final String              SETTINGS_KEY_DBOBJ_FILTER_VAL     = "DBOBJ_FILTER_VAL";                                                          //$NON-NLS-1$
    private static final String              SETTINGS_KEY_ISCOLUMN_PRIVATE     = "SETTINGS_KEY_ISCOLUMN_PRIVATE";                                             //$NON-NLS-1$
    private static final String              SETTINGS_KEY_TEXT_FILTER          = "TEXT_FILTER";                                                               //$NON-NLS-1$
    /**
     * Joined from literal pieces into one string. When no text filter has been saved, the
     * localized example text is appended after it and shown.
     */
    private static final String              INITIAL_TEXT_FILTER               = "(.*" + "WHERE" + ".*)|" + "(.*" + "ABS" + ".*)#";                           //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /**
     * Dialog.buttonPressed handles only OK and Cancel, so pressing this button leaves the dialog
     * open. buttonPressed uses this id to skip disposing the title image.
     */
    private static final int                 RESTORE_DEFAULT_ID                = 9999;
    private final static String              RESTORE_DEFAULT_LABEL             = PlusResourceLoader.FilterDialog_RestoreDefaultBtn_Text;

    /**
     * Mirrors namePatternField through the listener added in initControls. It stays null until the
     * field's text is first set or edited.
     */
    protected String                         filterText;
    protected Label                          typesLabel;
    protected Label                          filterLabel;
    protected Text                           namePatternField;
    private boolean                          isPrivateFilterSet;
    /**
     * Labels of the checked statement-type boxes. It is seeded from the saved settings in
     * createFilterComposite and then updated by each checkbox's selection listener.
     */
    protected List<String>                   stmtTypeSelections;
    protected ConnectionInfo                 conInfo;
    /**
     * Holds the six statement-type checkboxes followed by the privacy checkbox. restoreDefaults
     * and okPressed loop over all seven.
     */
    private List<Button>                     lstchkButtonsBtn;
    private ModifyTextFilterListner          modifyTextListener;
    protected Image                          titleImage;
    /**
     * Each entry is a checkbox label, a settings key and a value in stmtTypeSelections all at
     * once. There are six entries, matching the six-column grid that holds the checkboxes.
     */
    private final String[]                   validFilterType                    = { "SELECT", //$NON-NLS-1$
            "INSERT", //$NON-NLS-1$
            "UPDATE", //$NON-NLS-1$
            "DELETE", //$NON-NLS-1$
            "MERGE", //$NON-NLS-1$
            "CALL" }; //$NON-NLS-1$

    private FilterTextComposite              filterTextComposite;

    /**
     * Re-validates after every text filter edit. It clears the error message, then either enables
     * OK or shows the composite's error and disables OK. The OK button must already exist when
     * this runs.
     */
    class ModifyTextFilterListner implements ModifyListener {
        public void modifyText(ModifyEvent e) {
            ProfileFilterDialog.this.setErrorMessage(null);
            if (!filterTextComposite.hasError()) {
                ProfileFilterDialog.this.getButton(IDialogConstants.OK_ID).setEnabled(true);
            } else {
                ProfileFilterDialog.this.setErrorMessage(filterTextComposite.getErrorMessage());
                ProfileFilterDialog.this.getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
        }
    }

    /**
     * Only stores the connection info and an empty selection list; no widgets exist until the
     * dialog is opened.
     */
    public ProfileFilterDialog(Shell parentShell, ConnectionInfo conInfo) {
        super(parentShell);
        this.conInfo = conInfo;
        this.stmtTypeSelections = new ArrayList<String>();

    }

    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(PlusResourceLoader.Profiler_FilterDialogTitle);
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // The map has to exist before createFilterComposite and the text filter setup below read
        // from it.
        if (hmDialogSettings == null) {
            hmDialogSettings = new HashMap<String, Object>();
        }

        modifyTextListener = new ModifyTextFilterListner();

        Composite composite = new Composite(parent, SWT.RESIZE);

        GridLayout layout = new GridLayout();
        layout.marginHeight = convertVerticalDLUsToPixels(7);
        layout.marginWidth = convertHorizontalDLUsToPixels(7);
        layout.verticalSpacing = convertVerticalDLUsToPixels(4);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        applyDialogFont(composite);

        createFilterComposite(composite);

        filterTextComposite = new FilterTextComposite(composite, SWT.NONE);
        // A saved text filter wins; otherwise the default pattern plus example text is shown.
        Object value = hmDialogSettings.get(SETTINGS_KEY_TEXT_FILTER);
        if (value != null) {
            filterTextComposite.setFilterText(value.toString());
        } else {
            filterTextComposite.setFilterText(INITIAL_TEXT_FILTER + PlusResourceLoader.ProfileFilterDialog_textFilterExampleText);
        }
        // The listener is attached only after the initial setFilterText. Otherwise that call would
        // run modifyText and look up the OK button, which Dialog creates after the dialog area.
        filterTextComposite.addModifyListener(modifyTextListener);

        // Set the F1 help on the dialog.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, PROFILE_FILTER_DIALOG_CONTEXT_ID);

        try {
            ImageDescriptor imageDesc = ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/filter_wiz.gif")); //$NON-NLS-1$
            titleImage = imageDesc.createImage();
            setTitleImage(titleImage);
        } catch (MalformedURLException e) {
            return null;
        }

        setTitle(PlusResourceLoader.Profiler_FilterDialogTitle);
        setMessage(" ");

        return composite;
    }

    /**
     * Builds the name-pattern group, the statement-type group and the privacy checkbox, and
     * restores each one from hmDialogSettings.
     */
    private void createFilterComposite(Composite composite) {
        lstchkButtonsBtn = new ArrayList<Button>();

        Group dbObjectGroup = new Group(composite, SWT.NONE);
        dbObjectGroup.setText(PlusResourceLoader.Profiler_FilterDialogLabel);
        GridData gdGenGroup = new GridData(GridData.FILL_HORIZONTAL);
        gdGenGroup.horizontalSpan = 1;
        gdGenGroup.horizontalAlignment = GridData.FILL;
        dbObjectGroup.setLayoutData(gdGenGroup);

        GridLayout glGenGroup = new GridLayout();
        dbObjectGroup.setLayout(glGenGroup);

        filterLabel = new Label(dbObjectGroup, SWT.NONE);
        filterLabel.setText(PlusResourceLoader.Profiler_FilterDialogTxtBoxLabel);
        GridData gd = new GridData();
        filterLabel.setLayoutData(gd);

        namePatternField = new Text(dbObjectGroup, SWT.BORDER);
        namePatternField.setToolTipText(PlusResourceLoader.ProfileFilterDialog_DBObjects_FilterToolTip);
        gd = new GridData(GridData.FILL_BOTH);
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        namePatternField.setLayoutData(gd);

        Group sqlTypeGroup = new Group(composite, SWT.NONE);
        sqlTypeGroup.setText(PlusResourceLoader.ProfilerFilterDialog_Filter_SQL_Type_Lbl);
        GridData gdSqlTypeGroup = new GridData(GridData.FILL_HORIZONTAL);
        gdSqlTypeGroup.horizontalSpan = 1;
        gdSqlTypeGroup.horizontalAlignment = GridData.FILL;
        sqlTypeGroup.setLayoutData(gdSqlTypeGroup);
        GridLayout glSqlTypeGroup = new GridLayout();
        sqlTypeGroup.setLayout(glSqlTypeGroup);

        Composite compSQLTypes = new Composite(sqlTypeGroup, SWT.NONE);
        GridData gdSQLTypes = new GridData(GridData.FILL, GridData.FILL, false, false);
        compSQLTypes.setLayoutData(gdSQLTypes);
        // Six columns put all six statement types on a single row.
        compSQLTypes.setLayout(new GridLayout(6, false));

        for (String sqlType : this.validFilterType) {

            final Button btn = new Button(compSQLTypes, SWT.CHECK);
            btn.setText(sqlType);

            // Only the key's presence matters. okPressed stores the label itself as the value.
            Object value = hmDialogSettings.get(sqlType);
            if (value != null) {
                btn.setSelection(true);
                stmtTypeSelections.add(sqlType);
            }

            lstchkButtonsBtn.add(btn);

            btn.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                }

                // The label is added on check and removed on uncheck. Removing a label that is
                // absent does nothing, which keeps restoreDefaults safe when a box was already
                // unchecked.
                public void widgetSelected(SelectionEvent e) {

                    Object source = e.getSource();

                    if (source instanceof Button) {
                        Button tmpButton = (Button) source;
                        if (tmpButton.getSelection()) {
                            stmtTypeSelections.add(tmpButton.getText());
                        } else {
                            stmtTypeSelections.remove(tmpButton.getText());
                        }
                    }
                }
            });
        }

        Button chkSQLPrivacy = new Button(composite, SWT.CHECK);
        chkSQLPrivacy.setText(PlusResourceLoader.Profiler_FilterDialogSQLColumnsPrivate);
        gd = new GridData();
        gd.horizontalIndent = 10;
        chkSQLPrivacy.setLayoutData(gd);

        // okPressed saves the flag as the string "true" or "false", and it is parsed back here.
        Object value = hmDialogSettings.get(SETTINGS_KEY_ISCOLUMN_PRIVATE);
        if (value != null) {
            isPrivateFilterSet = Boolean.parseBoolean(value.toString());
            chkSQLPrivacy.setSelection(isPrivateFilterSet);
        }

        chkSQLPrivacy.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                isPrivateFilterSet = chkSQLPrivacy.getSelection();
            }
        });
        // Putting the privacy box in this list means restoreDefaults clears it, and firing its
        // listener resets isPrivateFilterSet to false. okPressed also stores this box's label as a
        // key.
        lstchkButtonsBtn.add(chkSQLPrivacy);

        // The modify listener is attached before the saved pattern is set below. That setText
        // therefore fires it, and filterText picks up the restored value without any user edit.
        initControls();

        value = hmDialogSettings.get(SETTINGS_KEY_DBOBJ_FILTER_VAL);
        if (value != null) {
            namePatternField.setText(value.toString());
        }
    }

    protected void createButtonsForButtonBar(Composite parent) {

        // Created before OK and Cancel, so it comes first in the button bar.
        Button defaultButton = createButton(parent, RESTORE_DEFAULT_ID, RESTORE_DEFAULT_LABEL, false);
        defaultButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                restoreDefaults();
            }
        });
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

    }

    /**
     * Replaces the shared map at once, so earlier saved choices are gone even if the user then
     * cancels. Clearing namePatternField fires its listener, which sets filterText to "".
     */
    private void restoreDefaults() {
        hmDialogSettings = new HashMap<String, Object>();
        namePatternField.setText(""); //$NON-NLS-1$
        this.filterTextComposite.restoreDefaults();
        filterTextComposite.setFilterText(INITIAL_TEXT_FILTER + PlusResourceLoader.ProfileFilterDialog_textFilterExampleText);
        for (Button btn : lstchkButtonsBtn) {
            btn.setSelection(false);
            // Unchecking through setSelection fires no selection event. Widget.notifyListeners
            // sets the event's widget to this button, so each listener still sees the button as
            // its source. For example, it removes "SELECT" from stmtTypeSelections, or sets
            // isPrivateFilterSet to false.
            btn.notifyListeners(SWT.Selection, new Event());
        }
    }

    private void initControls() {

        namePatternField.setFocus();
        namePatternField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                filterText = namePatternField.getText();
            }
        });
    }

    /**
     * Returns null when the pattern is null or empty. Otherwise the pattern is split at '.' by
     * StringUtilities.parseWhileRespectingQuotes.
     */
    public ArrayList<String> getSelectedFilterText() {

        ArrayList<String> lstFilters = null;
        if ((filterText != null) && !(filterText.equals(""))) {
            lstFilters = StringUtilities.parseWhileRespectingQuotes('.', filterText);
        }
        return lstFilters;
    }

    /**
     * This and the next three getters forward to filterTextComposite.
     */
    public boolean isTextFilterActive() {
        return this.filterTextComposite.isTextFilterActive();
    }

    public List<String> getTextFilters() {
        return this.filterTextComposite.getTextFilters();
    }

    public boolean isExclusionTextFilter() {
        return this.filterTextComposite.isExclusionTextFilter();
    }

    public boolean isCaseSensitive() {
        return this.filterTextComposite.isCaseSensitive();

    }

    /**
     * Returns the list of SQL statement types that the user selected. If the
     * list is empty (user made no selection) this method will return null
     */

    public List<String> getSqlStmtTypeFilterList() {

        // Returns the internal list itself, not a copy, so later checkbox changes show through it.
        if (!this.stmtTypeSelections.isEmpty()) {
            return this.stmtTypeSelections;
        }

        return null;
    }

    public boolean getFilterByPrivacyColumn() {
        return this.isPrivateFilterSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {

        // All settings are written before super.okPressed closes the dialog, so the next instance
        // can restore them.
        hmDialogSettings.put(SETTINGS_KEY_DBOBJ_FILTER_VAL, namePatternField.getText());
        hmDialogSettings.put(SETTINGS_KEY_ISCOLUMN_PRIVATE, String.valueOf(isPrivateFilterSet));

        // Uses the label as the key: present when checked, removed when unchecked. The privacy
        // checkbox is included too.
        for (Button btnStmtType : lstchkButtonsBtn) {
            String key = btnStmtType.getText();
            if (btnStmtType.getSelection()) {
                hmDialogSettings.put(key, key);
            } else {
                hmDialogSettings.remove(key);
            }
        }

        String value = this.filterTextComposite.getText();
        // A null text is skipped, leaving any earlier saved text filter in place.
        if (value != null) {
            hmDialogSettings.put(SETTINGS_KEY_TEXT_FILTER, value);
        }
        this.filterTextComposite.saveDialogSettingsVolitile();

        super.okPressed();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {

        // The title image is created by this dialog, so it is released here once a button that
        // closes the dialog has been handled.
        super.buttonPressed(buttonId);
        // Setting the field to null afterwards stops close() from disposing the same image a
        // second time.
        if (buttonId != RESTORE_DEFAULT_ID && titleImage != null) {
            titleImage.dispose();
            titleImage = null;
        }
    }

    /**
     * Covers closes that do not go through a button, such as the window's close box. After a
     * button press, titleImage is already null here.
     */
    public boolean close() {
        boolean closed = super.close();
        if (closed && titleImage != null) {
            titleImage.dispose();
            titleImage = null;
        }
        return closed;
    }

    /**
     * Lets the user resize the dialog's shell.
     */
    protected boolean isResizable() {
        return true;
    }
}
