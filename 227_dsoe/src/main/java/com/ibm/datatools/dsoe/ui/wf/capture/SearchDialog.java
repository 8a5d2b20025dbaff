/*
 * Find dialog that steps through a caller-supplied list of SQL statements and selects each match
 * in a caller-supplied table. Typing in the search field or toggling the regular-expression box
 * revalidates the input. Find Next is enabled only for non-blank text and, in regular-expression
 * mode, only for a pattern that compiles. searchIndex holds the list position where the next
 * search starts; it moves past each hit and goes back to 0 when the text or the list changes, or
 * when a search runs off the end.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class SearchDialog extends Dialog {

    /**
     * Search text; every edit resets searchIndex to 0.
     */
    private Text txWord;
    private Button chCaseSensitive;

    private CLabel lbStatus;
    private Button chRegular;
    private Button btnFindNext;
    private List<SQL> sqlList;
    /**
     * Index of the first statement checked by the next Find Next; one past the last hit, or 0.
     */
    private int searchIndex = 0;
    /**
     * Row i is selected for a hit at sqlList index i, so the table rows are expected to follow the
     * order of sqlList.
     */
    private Table table;

    public SearchDialog(Shell parentShell) {
        super(parentShell);

    }

    protected Control createDialogArea(Composite parent) {
        getShell().setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_TITLE);

        Composite compTop = new Composite(parent, SWT.NONE);
        compTop.setLayout(new GridLayout(1, false));
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        compTop.setLayoutData(gridData);

        // This second setLayout replaces the single-column layout set above with a two-column one
        // that has wider margins.
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.marginHeight = 15;
        gridLayout.marginWidth = 10;
        compTop.setLayout(gridLayout);

        Label label = new Label(compTop, SWT.NONE);
        gridData = new GridData();

        // The description spans both columns so that the field and the checkboxes below line up in
        // pairs.
        gridData.horizontalSpan = 2;
        label.setLayoutData(gridData);

        label.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_DESC);

        txWord = new Text(compTop, SWT.BORDER);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        txWord.setLayoutData(gridData);
        txWord.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                searchIndex = 0;
                validateRegex();
            }
        });

        // Case sensitivity is read only when the pattern is built at search time; toggling it
        // neither revalidates the input nor resets searchIndex.
        chCaseSensitive = new Button(compTop, SWT.CHECK);
        chCaseSensitive.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE);

        lbStatus = new CLabel(compTop, SWT.NONE);
        lbStatus.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_STATUS_LABEL);
        lbStatus.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        chRegular = new Button(compTop, SWT.CHECK);
        chRegular.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_REGULAR);
        chRegular.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                validateRegex();
            }
        });
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
        return compTop;
    }

    /**
     * Uses btnFindNext, which JFace creates after the dialog area. Both callers are listeners, so
     * they run only after the user edits the field or toggles a box, when the button exists.
     */
    private void validateRegex() {
        String text = this.txWord.getText().trim();
        if (text == null || text.trim().equals("")) {
            btnFindNext.setEnabled(false);

        } else {
            btnFindNext.setEnabled(true);
        }
        // In regular-expression mode, even non-blank text is refused if the pattern fails to
        // compile, and the syntax error's description is shown in red.
        if (chRegular.getSelection()) {
            try {
                GUIUtil.validateRegex(txWord.getText());
            } catch (PatternSyntaxException e) {
                btnFindNext.setEnabled(false);
                statusMessage(true, e.getDescription());
                return;
            }
            // A valid pattern clears the status; plain-text mode restores the default status text.
            statusMessage(false, "");
        } else {
            statusMessage(false, OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_STATUS_LABEL);
        }
    }


    /**
     * A null foreground returns the label to its default colour after an error.
     */
    private void statusMessage(boolean error, String message) {
        lbStatus.setText(message);
        if (error) {
            lbStatus.setForeground(ImageEntry.COLOR_RED);
        } else {
            lbStatus.setForeground(null);
        }
    }

    protected void createButtonsForButtonBar(Composite parent) {
        // Dialog's default buttonPressed acts only on the OK and Cancel ids, so this default
        // button leaves the dialog open and the listener below does the search.
        btnFindNext =
                createButton(parent, IDialogConstants.PROCEED_ID,
                        OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_BUTTON_FIND_NEXT, true);
        btnFindNext.setEnabled(false);
        btnFindNext.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (sqlList == null || sqlList.isEmpty()) {
                    showNotFindWarning();
                    return;
                }
                if ("".equals(txWord.getText().trim())) {
                    return;
                }

                // Example: with five statements matching at indexes 1 and 3, clicks select row 1
                // (searchIndex 2), then row 3 (searchIndex 4), then show the not-found message and
                // reset to 0, so the next click finds row 1 again.
                for (int i = searchIndex; i < sqlList.size(); i++) {
                    SQL sql = sqlList.get(i);
                    // The pattern is built from the trimmed text and both checkbox states; find
                    // looks for a match anywhere in the statement text.
                    Pattern pattern =
                            PatternConstructor.createPattern(txWord.getText().trim(),
                                    chCaseSensitive.getSelection(),
                                    chRegular.getSelection());
                    Matcher matcher = pattern.matcher(sql.getText());
                    boolean result = matcher.find();
                    if (result) {
                        searchIndex = i + 1;
                        // The hit index is copied into a final array so the anonymous Runnable can
                        // read it.
                        final int indexes[] = new int[1];
                        indexes[0] = i;
                        // syncExec runs the selection on the UI thread and waits for it;
                        // setTopIndex scrolls the hit into view.
                        Display.getDefault().syncExec(new Runnable() {

                            public void run() {
                                if (table != null) {
                                    table.select(indexes[0]);
                                    table.setTopIndex(indexes[0]);
                                    table.redraw();
                                }
                            }
                        });
                        return;
                    }
                }
                showNotFindWarning();
                searchIndex = 0;


            }

            private void showNotFindWarning() {
                MessageDialog.openInformation(GUIUtil.getShell(),
                        OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_TITLE,
                        OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_WARNING);
                btnFindNext.setFocus();
            }
        });

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * A new list restarts the search from its first statement.
     */
    public void setSqlList(List<SQL> sqlList) {
        this.sqlList = sqlList;
        searchIndex = 0;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public int getSearchIndex() {
        return searchIndex;
    }

    /**
     * No range check is made; a value at or past the list size goes straight to the not-found
     * message and then resets to 0.
     */
    public void setSearchIndex(int searchIndex) {
        this.searchIndex = searchIndex;

    }
}
