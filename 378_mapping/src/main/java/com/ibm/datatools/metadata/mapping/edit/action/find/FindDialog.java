/*
 * Runs a modeless find dialog that searches an IFindTarget and persists its options and find
 * history in the plugin's dialog settings. createContents builds the widgets, and create then
 * fills the find combo from the history and the target's selection. A search is run by
 * performSearch in a background Job that calls the target's findAndSelect, and posts the result
 * back to the UI thread. Option flags are copied from the widgets into fields by storeSettings,
 * and the isXxxSearch getters read those fields. The same ActivationListener watches the dialog
 * shell and the parent shell: it reloads settings on activation and stores them on deactivation.
 * The find field's modify listener is detached around every programmatic text change so that
 * filling the combo never starts an incremental search.
 */
package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IEditorStatusLine;

/**
 * A modeless dialog box that lets the user search for text through an <code>IFindTarget</code>.
 */
public class FindDialog extends Dialog{
    
    private static final int HISTORY_SIZE = 5;
    
    /**
     * Name of the settings section; readConfiguration and writeConfiguration spell out the same
     * name as a literal.
     */
    private static final String DIALOG_SECTION_NAME = "MAPPING.FIND"; //$NON-NLS-1$
    
    /**
     * Set from the stored "x" and "y" values by readConfiguration, or null when they cannot be
     * parsed; create moves the shell here when it is non-null.
     */
    private Point fLocation; // remember persistent user's dialog location
    /**
     * Current option state, not only initial values: the isXxxSearch getters return these fields,
     * and storeSettings refreshes them from the widgets.
     */
    private boolean fWrapInit, fCaseInit, fForwardInit, fHiddenInit,
            fIncrementalInit;
    /**
     * Most recent entry first: updateHistory inserts at index 0, and writeConfiguration keeps only
     * the first 8 entries. readConfiguration clears and refills this same list object instead of
     * replacing it.
     */
    protected List fFindHistory;
    // The find target
    protected IFindTarget fTarget;
    
    /**
     * Stays null until setParentShell is called, even though the superclass was given a parent;
     * the activation listener is only attached to this field's shell.
     */
    private Shell fParentShell;
    
    // The shell that was activated last, or null if none of the watched shells is active
    protected Shell fActiveShell;
    
    /**
     * Listener on the activation of the dialog shell and of the parent shell.
     */
    private final ActivationListener fActivationListener = new ActivationListener(
        this);
    
    /**
     * Listener on text modification of the find field.
     */
    protected final ModifyListener fFindModifyListener = new FindModifyListener();
    
    /**
     * The find dialog widgets.
     */
    private Text fStatusLabel;
    private Button fForwardRadioButton, fCaseCheckBox, fWrapCheckBox, fIncrementalCheckBox;
    private Button fHiddenCheckBox;
    protected Button fFindNextButton;
    protected Combo fFindField;
    /**
     * Last stored dialog bounds; create applies them after the location, so they override
     * fLocation.
     */
    private Rectangle fDialogPositionInit;
    /**
     * Tells shellActivated to focus and select the find field. updateTarget sets it to true, and
     * shellDeactivated sets it to whether the field had focus when the dialog lost activation.
     */
    protected boolean fGiveFocusToFindField = true;
    
    /**
     * Stacks the message panel and the progress panel; topControl picks which one is visible.
     */
    private StackLayout fStatusPanelLayout;
    private Composite fMessagePanel, fProgressPanel;
    private ProgressBar fProgressBar;
    private Composite fStatusPanel;
    
    /**
     * Listener for the activation events of the dialog shell and the parent shell. On activation
     * the configuration and the find history are re-read and the find field is refreshed; on
     * deactivation the settings are stored.
     */
    static class ActivationListener extends ShellAdapter {
        /**
         * One listener instance is registered on both the dialog shell and the parent shell, so it
         * reaches the dialog through this reference.
         */
        final FindDialog dialog;
        
        ActivationListener(FindDialog dialog) {
            this.dialog = dialog;
        }
        
        /**
         * Keeps the user's text and a copy of the history before readConfiguration refills the
         * history list. The copy is needed because the same list object is cleared in place, so
         * comparing against the field itself would always be equal.
         */
        public void shellActivated(ShellEvent e) {
            String findText = dialog.fFindField.getText();
            List originalFindHistory = new ArrayList();
            originalFindHistory.addAll(dialog.fFindHistory);
            
            dialog.readConfiguration();
            // Detached so that repopulating the combo and setting its text below cannot trigger an
            // incremental search.
            dialog.fFindField.removeModifyListener(dialog.fFindModifyListener);
            dialog.updateCombo(dialog.fFindField, dialog.fFindHistory);
            // set the find text to the value that was there before the
            // dialog was deactivated or the value last in the history
            // if the findHistory changed.
            if (dialog.fFindHistory.equals(originalFindHistory)
                    || dialog.fFindHistory.isEmpty())
                dialog.fFindField.setText(findText);
            else
                dialog.fFindField.setText((String) dialog.fFindHistory.get(0));
            
            // Setting the text does not keep a full selection, so the whole text is selected
            // again, letting typing replace it.
            if (findFieldHadFocus()) // need to set the selection again
                dialog.fFindField.setSelection(new Point(0, dialog.fFindField
                    .getText().length()));
            dialog.fFindField.addModifyListener(dialog.fFindModifyListener);
            
            // e.widget is whichever watched shell fired, the dialog's or the parent's;
            // updateButtonState enables Find Next only when it is one of those two.
            dialog.fActiveShell = (Shell) e.widget;
            dialog.updateButtonState();
            
            // Focus is moved only when the dialog itself was activated, not when the user clicked
            // back into the parent shell.
            if (findFieldHadFocus()
                    && dialog.getShell() == dialog.fActiveShell
                    && !dialog.fFindField.isDisposed())
                dialog.fFindField.setFocus();
        }
        
        /**
         * True if focus was requested (after updateTarget, or because the field was focused at
         * deactivation) or if the field holds focus right now.
         */
        private boolean findFieldHadFocus() {
            return dialog.fGiveFocusToFindField
                    || (dialog.okToUse(dialog.fFindField) 
                            && dialog.fFindField.isFocusControl());
        }
        
        /**
         * Records the field's focus before the shell loses it, persists the options, and clears
         * the active shell so that updateButtonState re-evaluates the enablement of Find Next.
         */
        public void shellDeactivated(ShellEvent e) {
            dialog.fGiveFocusToFindField = dialog.fFindField
                    .isFocusControl();
            dialog.storeSettings();
            dialog.fActiveShell = null;
            dialog.updateButtonState();
        }
    }
    
    /**
     * Reacts to every user edit of the find field. With incremental search off, it only refreshes
     * the Find Next button.
     */
    private class FindModifyListener implements ModifyListener {
        public void modifyText(ModifyEvent e) {
            
            if (isIncrementalSearch()) {
                // performSearch ignores empty strings, so an emptied field is passed straight to
                // the target here. This call runs synchronously on the UI thread, with wrap and
                // wholeWord set to false.
                if (fFindField.getText().equals("") && fTarget != null) { //$NON-NLS-1$
                    // empty string
                    findAndSelect(isIncrementalSearch(), "", //$NON-NLS-1$
                        isForwardSearch(), isCaseSensitiveSearch(),
                        false,
                        false);
                } else
                    performSearch();
            }
            updateButtonState();
        }
    }
    
    /**
     * Creates a new dialog with the given shell as parent.
     * 
     * @param parentShell
     *            the parent shell
     */
    public FindDialog(Shell parentShell) {
        super(parentShell);
        // Only the dialog shell gets the activation listener in create; the parent is watched only
        // after setParentShell.
        fParentShell = null;
        
        fTarget = null;
        fDialogPositionInit = null;
        
        fFindHistory = new ArrayList(4);
        fWrapInit = false;
        fCaseInit = false;
        fIncrementalInit = false;
        fForwardInit = true;
        // These defaults hold only where readConfiguration finds no stored value. Direction is
        // never stored, so each new dialog starts with forward search.
        fHiddenInit = false;
        // ...done setting up defaults.
        
        // restore config from preference store
        readConfiguration();
        
        // Modeless, with open not blocking, so the editor stays usable while the dialog is shown.
        setShellStyle(SWT.MODELESS | SWT.TITLE | SWT.CLOSE
            | SWT.BORDER);
        setBlockOnOpen(false);
    }
    
    public Shell getParentShell() {
        return super.getParentShell();
    }
    
    /**
     * Returns whether the given control exists and is not disposed.
     */
    protected boolean okToUse(Control control) {
        // Widgets are checked before use because this method is also reached from asynchronous
        // runnables and listeners that may fire after the dialog is disposed.
        return (control == null || control.isDisposed()) ? false : true;
    }
    
    /**
     * Creates the dialog, restores its location and bounds, and fills the find field from the
     * history and the target's selection.
     */
    public void create() {
        // super.create calls createContents, so fFindField and the other widgets exist from here
        // on.
        super.create();
        
        Shell shell = getShell();
        shell.addShellListener(fActivationListener);
        
        // set position of dialog according to value read from config file
        if (fLocation != null)
            shell.setLocation(fLocation);
        
        // The history items are loaded without the modify listener, so no search is fired while
        // the combo is filled.
        fFindField.removeModifyListener(fFindModifyListener);
        updateCombo(fFindField, fFindHistory);
        fFindField.addModifyListener(fFindModifyListener);
        
        // Overwrites the field with the first line of the target's selection when one exists; see
        // initFindStringFromSelection for the fallback order.
        initFindStringFromSelection();
        
        if (fDialogPositionInit != null) {
            shell.setBounds(fDialogPositionInit);
        }
        
        shell.setText(MappingUIResources.MAPPING_EDITOR_FIND_TITLE);
    }
    
    private Composite createButtonSection(Composite parent) {
        Composite buttonSection = new Composite(parent, SWT.NONE);
        // Starts with zero columns because JFace's Dialog.createButton adds one column to the
        // parent's GridLayout for each button it creates, which puts the two buttons side by side.
        GridLayout layout = new GridLayout(0, false);
        buttonSection.setLayout(layout);
        
        // Find next button, id 102
        fFindNextButton = makeButton(buttonSection,
            MappingUIResources.MAPPING_EDITOR_FIND_FINDNEXTBUTTON,
            102,
            true,
            new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    // The history is updated first so that the string being searched becomes entry
                    // 0 and is persisted by the next storeSettings.
                    updateFindHistory();
                    performSearch();
                }
                
                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });
        // Id 102 has no case in buttonPressed; Find Next works only through the listener passed to
        // makeButton, and it is the default button so Enter triggers it.
        fFindNextButton.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // Add close button, id 101
        Button closeButton = createButton(buttonSection,
            101,
            MappingUIResources.MAPPING_EDITOR_FIND_CLOSEBUTTON, false);
        closeButton.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        return buttonSection;
    }
    
    private Composite createConfigPanel(Composite parent) {
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout panelLayout = new GridLayout();
        panelLayout.numColumns = 1;
        panelLayout.makeColumnsEqualWidth = true;
        panel.setLayout(panelLayout);
        
        // The direction group is placed above the options group in a single column.
        setGridData(createDirectionGroup(panel), GridData.FILL, true,
            GridData.FILL, false, 1);
        
        setGridData(createOptionsGroup(panel), GridData.FILL, true,
            GridData.FILL, false, 1);
        
        return panel;
    }
    
    /*
     * @see org.eclipse.jface.window.Window#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite parent) {
        
        // Replaces Dialog's usual dialog area and button bar, stacking four rows: find input,
        // options, buttons and status area.
        Composite panel = new Composite(parent,  SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = true;
        panel.setLayout(layout);
        setGridData(createInputPanel(panel), GridData.FILL, true,
            GridData.CENTER, false, 0);
        setGridData(createConfigPanel(panel), GridData.FILL, true,
            GridData.CENTER, true, 0);
        setGridData(createButtonSection(panel), GridData.FILL, true,
            GridData.CENTER, true, 0);
        setGridData(createStatus(panel), GridData.FILL, true,
            GridData.CENTER, false, 0);
        
        // Find Next starts disabled until there is a target, an active watched shell and a
        // non-empty find string.
        updateButtonState();
        
        applyDialogFont(panel);
        
        return panel;
    }
    
    private Composite createDirectionGroup(Composite parent) {
        
        Composite panel = new Composite(parent, SWT.NULL);
        GridLayout panelLayout = new GridLayout();
        panelLayout.marginWidth = 0;
        panelLayout.marginHeight = 0;
        panel.setLayout(panelLayout);
        
        Group directionGroup = new Group(panel, SWT.SHADOW_ETCHED_IN);
        directionGroup.setText(MappingUIResources.MAPPING_EDITOR_FIND_DIRECTIONGROUP);
        GridLayout layout = new GridLayout();
        directionGroup.setLayout(layout);
        directionGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        fForwardRadioButton = new Button(directionGroup, SWT.RADIO | SWT.LEFT);
        fForwardRadioButton.setText(MappingUIResources.MAPPING_EDITOR_FIND_DIRECTIONGROUP_FORWARD);
        setGridData(fForwardRadioButton, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        
        // The backward button is kept only locally; direction is always read from
        // fForwardRadioButton, and backward simply means forward is not selected.
        Button fBackwardRadioButton = new Button(directionGroup, SWT.RADIO | SWT.LEFT);
        fBackwardRadioButton.setText(MappingUIResources.MAPPING_EDITOR_FIND_DIRECTIONGROUP_BACKWARD);
        setGridData(fBackwardRadioButton, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        
        fBackwardRadioButton.setSelection(!fForwardInit);
        fForwardRadioButton.setSelection(fForwardInit);
        
        SelectionListener listener = new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                // Each change is written at once, so isForwardSearch returns the new direction for
                // the next search.
                storeSettings();
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        };
        fForwardRadioButton.addSelectionListener(listener);
        fBackwardRadioButton.addSelectionListener(listener);
        
        return panel;
    }
    
    private Composite createInputPanel(Composite parent) {
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        panel.setLayout(layout);
        
        final Label findLabel = new Label(panel, SWT.LEFT);
        findLabel.setText(MappingUIResources.MAPPING_EDITOR_FIND_FINDTEXT);
        setGridData(findLabel, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        
        fFindField = new Combo(panel, SWT.SINGLE | SWT.BORDER);
        setGridData(fFindField, GridData.FILL, true, GridData.CENTER, false, 0);
        // Attached here so that edits typed in the combo reach incremental search; the other
        // methods remove and re-add it around their own text changes.
        fFindField.addModifyListener(fFindModifyListener); // see performSearch
        
        return panel;
    }
    
    private Composite createOptionsGroup(Composite parent) {
        
        Composite panel = new Composite(parent, SWT.NULL);
        GridLayout panelLayout = new GridLayout();
        panelLayout.marginWidth = 0;
        panelLayout.marginHeight = 0;
        panel.setLayout(panelLayout);
        
        Group optionsGroup = new Group(panel, SWT.SHADOW_NONE);
        optionsGroup.setText(MappingUIResources.MAPPING_EDITOR_FIND_OPTIONSGROUP);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        optionsGroup.setLayout(layout);
        optionsGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // This listener is shared by the case, wrap and hidden check boxes; calling storeSettings
        // refreshes the option fields that the getters return.
        SelectionListener listener = new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                storeSettings();
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        };
        
        fCaseCheckBox = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
        fCaseCheckBox.setText(MappingUIResources.MAPPING_EDITOR_FIND_OPTIONSGROUP_CASELABEL);
        setGridData(fCaseCheckBox, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        fCaseCheckBox.setSelection(fCaseInit); // update... this selection
        fCaseCheckBox.addSelectionListener(listener);
        
        fWrapCheckBox = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
        fWrapCheckBox.setText(MappingUIResources.MAPPING_EDITOR_FIND_OPTIONSGROUP_WRAPLABEL);
        setGridData(fWrapCheckBox, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        fWrapCheckBox.setSelection(fWrapInit); // update... this selection
        fWrapCheckBox.addSelectionListener(listener);
        
        fIncrementalCheckBox = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
        fIncrementalCheckBox.setText(MappingUIResources.MAPPING_EDITOR_FIND_OPTIONSGROUP_INCREMENTALLABEL);
        setGridData(fIncrementalCheckBox, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        fIncrementalCheckBox.setSelection(fIncrementalInit); // update... this selection
        fIncrementalCheckBox.addSelectionListener(new SelectionListener(){
			
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
			public void widgetSelected(SelectionEvent e) {
                storeSettings();
				
			}
        });

        // updateTarget enables this box only when the target supports hidden search. Its value is
        // passed in the wholeWord argument of findNext and findAndSelect.
        fHiddenCheckBox = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
        fHiddenCheckBox.setText(MappingUIResources.MAPPING_EDITOR_FIND_OPTIONSGROUP_HIDDENLABEL);
        setGridData(fHiddenCheckBox, GridData.BEGINNING, false, GridData.CENTER, false, 0);
        fHiddenCheckBox.setSelection(fHiddenInit); // update... this selection
        fHiddenCheckBox.addSelectionListener(listener);
        
        return panel;
    }
    
    private Composite createStatus(Composite parent) {
        fStatusPanel = new Composite(parent, SWT.NONE);
        fStatusPanelLayout = new StackLayout();
        fStatusPanel.setLayout(fStatusPanelLayout);
        
        fMessagePanel = new Composite(fStatusPanel, SWT.NONE);
        GridLayout panelLayout = new GridLayout();
        panelLayout.numColumns = 2;
        panelLayout.marginWidth = 0;
        panelLayout.marginHeight = 0;
        fMessagePanel.setLayout(panelLayout);
        
        // A read-only Text with the panel's background is used instead of a Label, so the message
        // can be selected and copied.
        fStatusLabel = new Text(fMessagePanel, SWT.LEFT);
        fStatusLabel.setBackground(fMessagePanel.getBackground());
        fStatusLabel.setEditable(false);
        setGridData(fStatusLabel, GridData.FILL, true,
            GridData.CENTER, false, 0);
        
        fProgressPanel = new Composite(fStatusPanel, SWT.NONE);
        panelLayout = new GridLayout();
        panelLayout.marginWidth = 0;
        panelLayout.marginHeight = 0;
        fProgressPanel.setLayout(panelLayout);
        
        // Indeterminate because the target gives no measure of how far a search has progressed.
        fProgressBar = new ProgressBar(fProgressPanel, SWT.HORIZONTAL | SWT.INDETERMINATE);
        setGridData(fProgressBar, GridData.FILL, true, GridData.CENTER,
            false, 0);
        
        // The message panel shows first; showProgressBar and statusMessage switch topControl back
        // and forth.
        fStatusPanelLayout.topControl = fMessagePanel;
        return fStatusPanel;
    }

    protected void buttonPressed(int buttonId) {
        switch (buttonId) {
        // Only the Close button (id 101) is handled; close also cancels any running search and
        // saves settings.
        case 101: {
            close();
            break;
        }
        
        }
    }
    
    private boolean findIndex(String findString, boolean forwardSearch,
            boolean caseSensitive, boolean wrapSearch, boolean wholeWord) {
        
        // Called from the search Job's thread in performSearch, so the beep below has to go
        // through the display.
        boolean found = findAndSelect(isIncrementalSearch(), findString,
            forwardSearch, caseSensitive, wrapSearch, wholeWord);
        if (!found) {
            Display display = Display.getDefault();
            // syncExec makes the job wait until the beep has run on the UI thread. Misses are
            // silent during incremental search, because a partly typed string often has no match.
            display.syncExec(new Runnable() {
                public void run() {
                    // beep only when not searching incrementally
                    if (okToUse(getShell())
                            && !isIncrementalSearch())
                        getShell().getDisplay().beep();
                }
            });
        }
        return found;
    }
    
    protected boolean findAndSelect(boolean incremental, String findString,
            boolean forwardSearch, boolean caseSensitive, boolean wrapSearch,
            boolean wholeWord) {
        // Requires fTarget to be non-null; findNext and the modify listener check this before
        // calling.
        return fTarget.findAndSelect(incremental, findString, forwardSearch,
            caseSensitive, wrapSearch,
            wholeWord);
    }
    
    /**
     * Searches using the details supplied.
     * 
     * @param findString
     *            the string to find
     * @param forwardSearch
     *            <code>true</code> for a forwards search, <code>false</code> for backwards
     * @param caseSensitive
     *            <code>true</code> for a case-sensitive search, <code>false</code> if not
     * @param wrapSearch
     *            <code>true</code> if the search is to "wrap", i.e. return to the start when the
     *            end is reached and visa-versa.
     * @return <code>true</code> if the string is found, <code>false</code> if not
     */
    protected boolean findNext(String findString, boolean forwardSearch,
            boolean caseSensitive, boolean wrapSearch, boolean wholeWord) {
        
        // check if target exists
        if (fTarget == null)
            return false;
        
        // Returns false at once when there is no target, so the job can still finish and restore
        // the button.
        return findIndex(findString, forwardSearch, caseSensitive, wrapSearch,
            wholeWord);
    }
    
    /**
     * Returns the current boundaries of the dialog or <code>null</code> if it has no boundaries.
     * 
     * @return the dialog's location (top left x/y pixel position & width/height)
     */
    private Rectangle getDialogBoundaries() {
        // While the shell is alive, its live bounds are used; after disposal the last stored
        // bounds are returned, so storeSettings never loses them.
        if (okToUse(getShell()))
            return getShell().getBounds();
        return fDialogPositionInit;
    }
    
    /**
     * Returns the find history.
     * 
     * @return List
     */
    private List getFindHistory() {
        return fFindHistory;
    }
    
    /**
     * Returns the string to search for.
     * 
     * @return String
     */
    private String getFindString() {
        // Returns an empty string rather than null once the field is disposed, so callers can test
        // length directly.
        if (okToUse(fFindField))
            return fFindField.getText();
        else
            return ""; //$NON-NLS-1$
    }
    
    /**
     * Returns the first line of the current selection on the target.
     * 
     * @return String <code>null</code> if no selection could be obtained
     */
    private String getSelectionString() {
        // Requires fTarget to be non-null; initFindStringFromSelection checks this before calling.
        String selection = fTarget.getSelectionText();
        if (selection != null && selection.length() > 0) {
            // offset[0] is the index of the first line delimiter, or -1 if there is none. For
            // "abc\ndef" it is 3, so "abc" is returned. For "abc" it is -1, so the whole string is
            // returned. A selection starting with a delimiter gives 0 and falls through to null.
            int[] offset = TextUtilities.indexOf(
                TextUtilities.DELIMITERS, selection, 0);
            if (offset[0] > 0)
                return selection.substring(0, offset[0]);
            else if (offset[0] == -1)
                return selection;
        }
        return null;
    }
    
    /*
     * Overrides method in Dialog
     */
    public boolean close() {
        // A search still running in the job is cancelled first, so that it does not keep working
        // on a target after its session has ended.
        if (fTarget != null && fTarget.isLocked()) {
            fTarget.cancel(); // stop a running search
        }
        handleDialogClose();
        
        // handleDialogClose runs while the shell and widgets still exist, because storeSettings
        // reads them; super.close disposes the shell afterwards.
        return super.close();
    }
    
    /**
     * Called when the dialog is about to be closed. Writes back current history and dialog settings
     */
    private void handleDialogClose() {
        if (okToUse(fFindField))
            fFindField.removeModifyListener(fFindModifyListener);
        
        if (fParentShell != null) {
            fParentShell.removeShellListener(fActivationListener);
            fParentShell = null;
        }
        
        // The listener is removed before storeSettings, so the deactivation that closing may cause
        // does not store settings a second time on a shell being torn down.
        getShell().removeShellListener(fActivationListener);
        
        // Close can also come from the window's close box or from code, not only the Close button,
        // and settings are saved in every case.
        storeSettings(); // call as close may be invoked not via the "CLOSE"
        // button... still want to have settings saved.
        
        if (fTarget != null)
            fTarget.endSession();
        
        // With fTarget null, later calls to performSearch, findNext and updateButtonState do
        // nothing or disable Find Next; endSession was already sent above.
        fActiveShell = null;
        fTarget = null;
    }
    
    private void writeSelection() {
        if (fTarget == null)
            return;
        // A null selection is stored as an empty string under the "selection" key of the same
        // settings section.
        String selection = fTarget.getSelectionText();
        if (selection == null)
            selection = ""; //$NON-NLS-1$
        
        IDialogSettings settings = getSettings(DIALOG_SECTION_NAME);
        settings.put("selection", selection); //$NON-NLS-1$
    }
    
    /**
     * Takes the current state of the dialog widgets and writes the configuration to the dialog
     * settings.
     */
    protected void storeSettings() {
        // Requires the widgets to exist, because each check box is dereferenced. Every option
        // listener calls this method, so the fields stay in step with the widgets.
        fDialogPositionInit = getDialogBoundaries();
        fWrapInit = fWrapCheckBox.getSelection();
        fCaseInit = fCaseCheckBox.getSelection();
        fIncrementalInit = fIncrementalCheckBox.getSelection();
        fForwardInit = fForwardRadioButton.getSelection();
        fHiddenInit = fHiddenCheckBox.getSelection();
        
        writeConfiguration();
    }
    
    /**
     * Selects the string to find when the dialog pops up or the target changes.
     */
    private void initFindStringFromSelection() {
        // The order of preference is the first line of the target's selection, then the text
        // already in the field, then the newest history entry, and finally an empty string.
        if (fTarget != null && okToUse(fFindField)) {
            String selection = getSelectionString();
            fFindField.removeModifyListener(fFindModifyListener);
            
            if (selection != null) {
                fFindField.setText(selection);
            } else if ("".equals(fFindField.getText())) { //$NON-NLS-1$
                if (fFindHistory.size() > 0) {
                    fFindField.setText(((String) fFindHistory.get(0)));
                } else {
                    fFindField.setText(""); //$NON-NLS-1$
                }
            }
            
            // The whole text is selected so that the user's first keystroke replaces it; the
            // listener is re-attached only after this, so none of these changes starts a search.
            fFindField.setSelection(new Point(0, fFindField.getText().length()));
            fFindField.addModifyListener(fFindModifyListener);
        }
    }
    
    /**
     * Returns the value last copied by storeSettings, which each option widget triggers on change.
     */
    protected boolean isCaseSensitiveSearch() {
        return fCaseInit;
    }
    
    protected boolean isForwardSearch() {
        return fForwardInit;
    }
    
    protected boolean isHiddenSearch() {
        return fHiddenInit;
    }
    
    protected boolean isWrapSearch() {
        return fWrapInit;
    }
    
    protected boolean isIncrementalSearch() {
        return fIncrementalInit;
    }
    
    /**
     * Creates a new pushbutton with the given label and id under the given parent. The button is
     * automatically added to the dialog's button bar.
     * 
     * @param parent
     *            the parent composite
     * @param label
     *            the button label
     * @param id
     *            the button id
     * @param isApply
     *            whether or not the button is the default button
     * @return the new button
     */
    private Button makeButton(Composite parent, String label, int id,
            boolean isApply, SelectionListener listener) {
        // createButton also sizes the button and, when isApply is true, makes it the shell's
        // default button.
        Button button = createButton(parent, id, label, isApply);
        button.addSelectionListener(listener);
        return button;
    }
    
    /**
     * Returns the status line of the active editor, or <code>null</code> if there is none.
     */
    private IEditorStatusLine getStatusLineManager() {
        // Each step may yield null when no workbench window, page or editor is active; in that
        // case only the dialog shows the message.
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window == null)
            return null;
        
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
            return null;
        
        IEditorPart editor = page.getActiveEditor();
        if (editor == null)
            return null;
        
        // The editor may not adapt to IEditorStatusLine, in which case this returns null as well.
        return (IEditorStatusLine) editor.getAdapter(IEditorStatusLine.class);
    }
    
    /**
     * Shows a message in the dialog's status area and in the editor's status line.
     */
    private void statusMessage(boolean error, String message) {
        fStatusLabel.setText(message);
        
        if (error)
            fStatusLabel.setForeground(JFaceColors.getErrorText(fStatusLabel.getDisplay()));
        else
            fStatusLabel.setForeground(null);
        
        // Bringing the message panel back to the top also hides the progress bar that
        // performSearch showed.
        fStatusPanelLayout.topControl = fMessagePanel;
        fStatusPanel.layout();
        
        IEditorStatusLine statusLine = getStatusLineManager();
        if (statusLine != null)
            statusLine.setMessage(error, message, null);
        
        // Only errors beep; informational and empty messages are silent.
        if (error)
            getShell().getDisplay().beep();
    }
    
    private void showProgressBar() {
        // The message panel is hidden while a search runs; statusMessage restores it.
        fStatusPanelLayout.topControl = fProgressPanel;
        fStatusPanel.layout();
    }
    
    private void statusError(String message) {
        statusMessage(true, message);
    }
    
    protected void statusMessage(String message) {
        statusMessage(false, message);
    }
    
    /**
     * Starts a search for the current find string in a background job, or cancels the search
     * that is running.
     */
    protected void performSearch() {
        // Runs one search at a time. While a search is running, pressing Find Next (relabelled
        // Cancel) or typing in incremental mode only cancels it.
        if (fTarget == null)
            return;
        
        if (fTarget.isLocked()) {
            fTarget.cancel();
            return;
        }
        
        // Captured as final before the job starts, so the job searches the text as it was at
        // scheduling time even if the user keeps typing.
        final String findString = getFindString();
        if (findString != null && findString.length() > 0) {
            try {
                statusMessage(""); //$NON-NLS-1$
                // The label change signals that a second press cancels, which matches the isLocked
                // branch above.
                fFindNextButton.setText(IDialogConstants.CANCEL_LABEL);
                showProgressBar();
                Job job = new Job("") { //$NON-NLS-1$
                    protected IStatus run(IProgressMonitor monitor) {
                        String error = null;
                        try {
                            findNext(findString, isForwardSearch(),
                                isCaseSensitiveSearch(), isWrapSearch(), isHiddenSearch());
                        } catch (PatternSyntaxException e) {
                            // A malformed pattern from the target becomes the status error rather
                            // than escaping from the job.
                            error = e.getLocalizedMessage();
                        } finally {
                            final String message = error;
                            // The result is posted back asynchronously, so the job never waits on
                            // the UI thread here. The finally block ensures that the button label
                            // is restored even if findNext throws something else.
                            Display.getDefault().asyncExec(new Runnable() {
                                public void run() {
                                    // By the time this runs, the dialog may have been closed.
                                    if (okToUse(getShell()) && okToUse(fFindNextButton)) {
                                        fFindNextButton.setText(MappingUIResources.MAPPING_EDITOR_FIND_FINDNEXTBUTTON);
                                        if (message != null)
                                            statusError(message);
                                        else
                                            statusMessage(""); //$NON-NLS-1$
                                        updateButtonState();
                                        // Text typed while this search ran is searched now.
                                        if (isIncrementalSearch()
                                                && !findString.equals(getFindString()))
                                            performSearch();
                                    }
                                }
                            });
                        }
                        return Status.OK_STATUS;
                    }
                };
                // A system job is hidden from the workbench progress views; the dialog's own
                // progress bar stands in for them.
                job.setSystem(true);
                job.schedule();
            } catch (PatternSyntaxException e) {
                statusError(e.getLocalizedMessage());
            } catch (IllegalStateException e) {
                // ignored
            }
        }
        
        // Runs even when the find string is empty and no job was scheduled.
        writeSelection();
        updateButtonState();
    }
    
    private void setGridData(Control component, int horizontalAlignment,
            boolean grabExcessHorizontalSpace, int verticalAlignment,
            boolean grabExcessVerticalSpace, int horizontalSpan) {
        GridData gd = new GridData();
        // A span of 0 keeps GridData's default of one column.
        if (horizontalSpan > 0)
            gd.horizontalSpan = horizontalSpan;
        gd.horizontalAlignment = horizontalAlignment;
        gd.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
        gd.verticalAlignment = verticalAlignment;
        gd.grabExcessVerticalSpace = grabExcessVerticalSpace;
        component.setLayoutData(gd);
    }
    
    /**
     * Updates the find button enablement
     */
  protected void updateButtonState() {
        if (okToUse(getShell()) && okToUse(fFindNextButton)) {
            // Enabled only with a target, a watched shell active and non-empty text. For example,
            // typing "x" while the parent shell is active and a target is set enables it, and
            // clearing the field disables it again.
            boolean enable = (fTarget != null && (fActiveShell == fParentShell || fActiveShell == this.getShell()));
            String findString= getFindString();
            enable= enable && (findString != null && findString.length() > 0);
            fFindNextButton.setEnabled(enable);
        }
    }
    
    protected void updateCombo(Combo combo, List history) {
        // The combo's items are replaced wholesale; callers that need the typed text kept set it
        // again afterwards.
        combo.removeAll();
        for (int i = 0; i < history.size(); i++) {
            combo.add(history.get(i).toString());
        }
    }
    
    protected void updateFindHistory() {
        if (okToUse(fFindField)) {
            // The listener is detached because updateHistory rewrites the combo's items and text.
            fFindField.removeModifyListener(fFindModifyListener);
            updateHistory(fFindField, fFindHistory);
            fFindField.addModifyListener(fFindModifyListener);
        }
    }
    
    private void updateHistory(Combo combo, List history) {
        String text = combo.getText();
        
        // Example: with history [b, a] and text "a", index is 1, so "a" is removed and reinserted
        // to give [a, b]. Text "b" is already newest and nothing changes. A new "c" gives [c, b,
        // a]. This method applies no size limit; writeConfiguration trims the list.
        int index = history.indexOf(text);
        if (index == 0) // no update
            return;
        
        if (index != -1) // remove duplicate
            history.remove(index);
        history.add(0, text); // insert most recent
        
        updateCombo(combo, history); // update GUI
        // The text is set back after the items are rebuilt, so the entry field still shows what
        // was searched.
        combo.setText(text); // restore entry field
    }
    
    /**
     * Updates the internal target of this find dialog.
     * 
     * @param target
     *            the new target
     */
    public void updateTarget(IFindTarget target) {
        // Sessions are paired: the old target's session ends before the new one begins. Passing
        // the same target skips this but still refreshes the check boxes and the find string
        // below.
        if (target != fTarget) {
            if (fTarget != null)
                fTarget.endSession();
            
            fTarget = target;
            if (fTarget != null) {
                fTarget.beginSession();
            }
        }
        
        // set/reset incremental checkbox
        if (okToUse(fIncrementalCheckBox))
            fIncrementalCheckBox.setEnabled(true);
        
        // Hidden search is offered only when the target reports support for it; it is disabled
        // with no target.
        if (okToUse(fHiddenCheckBox))
            fHiddenCheckBox.setEnabled(
                    fTarget != null && fTarget.supportsHiddenSearch());
        
        initFindStringFromSelection();
        
        // The next activation will focus and fully select the find field for the new target.
        fGiveFocusToFindField = true;
    }
    
    /**
     * Sets the parent shell and moves the shell activation listener from the old parent shell to
     * the new one. The active shell is set to the new parent shell.
     *
     * @param parentShell
     */
    public void setParentShell(Shell parentShell) {
        // Moves the one activation listener from the old parent shell to the new one, so the
        // dialog never watches two parents at once.
        if (parentShell != fParentShell) {
            if (fParentShell != null)
                fParentShell.removeShellListener(fActivationListener);
            fParentShell = parentShell;
            fParentShell.addShellListener(fActivationListener);
        }
        // Set even when the shell is unchanged, so Find Next can be enabled without waiting for an
        // activation event.
        fActiveShell = parentShell;
    }
    
    protected void readConfiguration() {
        IDialogSettings s = getSettings("MAPPING.FIND");
        try {
            // On the first run no coordinates are stored; getInt then parses null, which throws
            // NumberFormatException, and the dialog keeps its default placement.
            int x = s.getInt("x"); //$NON-NLS-1$
            int y = s.getInt("y"); //$NON-NLS-1$
            fLocation = new Point(x, y);
        } catch (NumberFormatException e) {
            fLocation = null;
        }
        fWrapInit = s.getBoolean("wrap"); //$NON-NLS-1$
        fCaseInit = s.getBoolean("casesensitive"); //$NON-NLS-1$
        fIncrementalInit = s.getBoolean("incremental"); //$NON-NLS-1$
        fHiddenInit = s.getBoolean("hidden"); //$NON-NLS-1$
        // The history is replaced only when an array is stored; it is refilled in place, because
        // shellActivated compares a copy against this same list object.
        String[] items = s.getArray("findhistory"); //$NON-NLS-1$
        if (items != null) {
            List findHistory = getFindHistory();
            findHistory.clear();
            for (int i = 0; i < items.length; i++)
                findHistory.add(items[i]);
        }
    }
    
    private void writeConfiguration() {
        IDialogSettings s = getSettings("MAPPING.FIND");
        
        // Reads the live shell, so this must run while the dialog is open; storeSettings and
        // handleDialogClose both call it before disposal.
        Point location = getShell().getLocation();
        s.put("x", location.x); //$NON-NLS-1$
        s.put("y", location.y); //$NON-NLS-1$
        s.put("wrap", fWrapInit); //$NON-NLS-1$
        s.put("casesensitive", fCaseInit); //$NON-NLS-1$
        s.put("incremental", fIncrementalInit); //$NON-NLS-1$
        s.put("hidden", fHiddenInit); //$NON-NLS-1$
        
        List findHistory = getFindHistory();
        // Trims the in-memory list as well as the stored copy. Because the newest entries come
        // first, a 10-entry history loses its two oldest entries (removed from index 8 twice) and
        // keeps the 8 newest.
        while (findHistory.size() > 8) {
            findHistory.remove(8);
        }
        String[] names = new String[findHistory.size()];
        findHistory.toArray(names);
        s.put("findhistory", names); //$NON-NLS-1$
    }
    
    private IDialogSettings getSettings(String sectionName) {
        IDialogSettings root = MSLEditorPlugin.getDefault()
                                                            .getDialogSettings();
        IDialogSettings settings = root.getSection(sectionName);
        // The section is created on first use, so callers always get a non-null section to read
        // from and write to.
        if (settings == null) {
            settings = root.addNewSection(sectionName);
        }
        return settings;
    }

	
}
