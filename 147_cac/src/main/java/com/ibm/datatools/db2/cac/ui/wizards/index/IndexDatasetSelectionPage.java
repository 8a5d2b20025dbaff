/*
 * Wizard page, with no next page, that decides whether an index is primary or alternate and, for
 * an alternate index, how its file is named and what the name is. Radio button listeners call
 * updateSelectionMethod, which records the chosen IndexFileNameType and adjusts the name field's
 * length limit. It then calls dialogChanged, which enables or resets the dependent widgets and
 * sets page completion from the field handler's validation. Native VSAM tables get a DS or DD
 * choice, while CICS VSAM tables have no such group and use DD. Callers read the result through
 * getSelectionNameType and getDataSetName.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.IndexFileNameType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class IndexDatasetSelectionPage extends WizardPageWithHelp {

    /**
     * Starts as NONE, which getDataSetName treats as having no alternate index file name.
     */
    private IndexFileNameType selectionNameType = IndexFileNameType.NONE_LITERAL;

    private Group alternateGroup = null;

    private Button primaryIndexButton = null;

    private Button alternateIndexButton = null;

    private Button dsButton = null;

    private Button ddButton = null;

    private Text nameText = null;

    private Label nameLabel = null;

    private CACTable cacTable = null;

    /**
     * Required-field decorator on the name text; it is enabled only while the alternate index
     * button is selected.
     */
    protected ControlDecorationHandler nameHandler;

    public IndexDatasetSelectionPage(CACTable table, String helpId) {
        super("IndexDatasetSelectionPage", helpId); //$NON-NLS-1$
        setTitle(Messages.IndexDatasetSelectionPage_0);
        setDescription(Messages.IndexDatasetSelectionPage_1);
        cacTable = table;
    }

    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();

        layout.numColumns = 1;
        layout.verticalSpacing = 15;
        container.setLayout(layout);

        createDatasetSelectionMethodControl(container);

        setControl(container);
    }

    private void createDatasetSelectionMethodControl(Composite container) {

        Composite indexTypeContainer = new Composite(container, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 9;
        indexTypeContainer.setLayout(layout);

        primaryIndexButton = new Button(indexTypeContainer, SWT.RADIO
                | SWT.LEFT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        primaryIndexButton.setLayoutData(gd);
        primaryIndexButton.setText(Messages.IndexDatasetSelectionPage_9);
        primaryIndexButton.setFont(container.getFont());
        primaryIndexButton.setSelection(true);
        // SWT sends selection events to a radio button both when it gains and when it loses
        // selection, so this also runs when the alternate button is picked; the NONE case in
        // updateSelectionMethod accounts for that.
        primaryIndexButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(
                    org.eclipse.swt.events.SelectionEvent e) {
                updateSelectionMethod(IndexFileNameType.NONE);
            }
        });

        alternateIndexButton = new Button(indexTypeContainer, SWT.RADIO
                | SWT.LEFT);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        alternateIndexButton.setLayoutData(gd);
        alternateIndexButton.setText(Messages.IndexDatasetSelectionPage_7);
        alternateIndexButton.setFont(container.getFont());
        alternateIndexButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(
                    org.eclipse.swt.events.SelectionEvent e) {
                // Native VSAM takes the type of the selected DS or DD button; CICS VSAM always
                // uses DD.
                if (cacTable instanceof CACNativeVSAMTable) {
                    // With neither DS nor DD selected, the type stays NONE until one of them is
                    // picked.
                    updateSelectionMethod(dsButton.getSelection() ? IndexFileNameType.DS
                            : (ddButton.getSelection() ? IndexFileNameType.DD : IndexFileNameType.NONE));
                } else if (cacTable instanceof CACCICSVSAMTable) {
                    updateSelectionMethod(IndexFileNameType.DD);
                }
            }
        });

        if (cacTable instanceof CACNativeVSAMTable) {
            createDSDDControls(container);
        } else if (cacTable instanceof CACCICSVSAMTable) {
            // Runs before nameText and nameLabel exist: updateSelectionMethod skips the text field
            // while it is null and dialogChanged skips the label, and because the alternate button
            // is not yet selected, dialogChanged resets the type to NONE.
            updateSelectionMethod(IndexFileNameType.DD);
        }

        Composite nameContainer = new Composite(container, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 2;
        layout.verticalSpacing = 15;
        nameContainer.setLayout(layout);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        nameContainer.setLayoutData(gd);

        nameLabel = new Label(nameContainer, SWT.NONE);

        if (cacTable instanceof CACNativeVSAMTable) {
            nameLabel.setText(Messages.TableVSAMPage_5);
        } else if (cacTable instanceof CACCICSVSAMTable) {
            nameLabel.setText(Messages.TableVSAMPage_9);
        }
        nameText = new Text(nameContainer, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        nameText.setLayoutData(gd);
        // Eight characters matches the DD limit that updateSelectionMethod restores; choosing DS
        // raises the limit to 44.
        nameText.setTextLimit(8);
        nameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
                Messages.IndexDatasetSelectionPage_6, nameText);
        // Every edit goes through the normalising dialogChanged(Text), which may rewrite the text
        // and so fire this listener again.
        nameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(nameText);
            }
        });

    }

    private void createDSDDControls(Composite container) {

        // Layout
        alternateGroup = new Group(container, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        gl.makeColumnsEqualWidth = true;
        alternateGroup.setLayout(gl);

        alternateGroup.setLayoutData(gd);
        alternateGroup.setText(Messages.IndexDatasetSelectionPage_2);
        alternateGroup.setFont(container.getFont());

        dsButton = new Button(alternateGroup, SWT.RADIO | SWT.LEFT);
        dsButton.setText(Messages.IndexDatasetSelectionPage_4);
        dsButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Ignores the event a radio button receives when it loses selection.
                if (!dsButton.getSelection()) {
                    return;
                }
                updateSelectionMethod(IndexFileNameType.DS);
            }
        });

        ddButton = new Button(alternateGroup, SWT.RADIO | SWT.LEFT);
        ddButton.setText(Messages.IndexDatasetSelectionPage_5);
        ddButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (!ddButton.getSelection()) {
                    return;
                }
                updateSelectionMethod(IndexFileNameType.DD);
            }
        });
    }

    /**
     * Both helpers show one kind of message, clear the other kind and mark the page complete only
     * when the message is null.
     */
    private void updateError(String message) {
        setErrorMessage(message);
        setMessage(null);
        setPageComplete(message == null);
    }

    private void updateMessage(String message) {
        setMessage(message);
        setErrorMessage(null);
        setPageComplete(message == null);
    }

    /**
     * Next is never offered from this page.
     */
    public boolean canFlipToNextPage() {
        return false;
    }

    public void setVisible(boolean visible) {
        // Refresh the widget state for the current selection when the page is shown
        if (visible) {
            updateSelectionMethod(this.selectionNameType.getValue());
        }
        super.setVisible(visible);
    }

    /**
     * Receives the int constant of IndexFileNameType. Switching to DD trims the name and cuts it
     * to eight characters, so ABCDEFGHIJ becomes ABCDEFGH, while DS only widens the limit. Any
     * other value changes nothing here before dialogChanged runs.
     */
    protected void updateSelectionMethod(int type) {
        switch (type) {
        case IndexFileNameType.DD:
            selectionNameType = IndexFileNameType.DD_LITERAL;
            if (nameText != null) {
                nameText.setTextLimit(8);
                if (nameText.getText().trim().length() > 8) {
                    nameText.setText(nameText.getText().trim().substring(0, 8));
                }

            }
            break;
        case IndexFileNameType.DS:
            selectionNameType = IndexFileNameType.DS_LITERAL;
            nameText.setTextLimit(44);
            break;
        case IndexFileNameType.NONE:
            // A NONE event from the primary button losing selection arrives while the alternate
            // button is already selected; keeping the type in that case preserves the DS or DD
            // choice.
            if (alternateIndexButton.getSelection() == false) {
                selectionNameType = IndexFileNameType.NONE_LITERAL;
            }
            break;
        }

        dialogChanged();
    }

    private void dialogChanged() {
        if (alternateIndexButton.getSelection()) {
            if (cacTable instanceof CACNativeVSAMTable) {
                alternateGroup.setEnabled(true);
                dsButton.setEnabled(true);
                ddButton.setEnabled(true);
            }
            // Overridden by the validation call at the end of this method.
            setPageComplete(false);
            nameLabel.setEnabled(true);
            nameText.setEnabled(true);
            nameHandler.setEnabled(true);
        } else {
            // Back to primary: the type becomes NONE, the native DS and DD group is disabled with
            // DS preselected, and the name is cleared.
            selectionNameType = IndexFileNameType.NONE_LITERAL;
            if (cacTable instanceof CACNativeVSAMTable) {
                alternateGroup.setEnabled(false);
                dsButton.setEnabled(false);
                ddButton.setEnabled(false);
                dsButton.setSelection(true);
                ddButton.setSelection(false);
            }
            if (nameLabel != null) {
                nameLabel.setEnabled(false);
                nameText.setEnabled(false);
                nameHandler.setEnabled(false);
                if (nameText.getText().length() > 0) {
                    // Clearing the text fires the modify listener, which re-enters this method
                    // once; the second pass finds the text empty and stops.
                    nameText.setText(""); //$NON-NLS-1$
                }
            }
        }
        // Whichever branch ran, completion is decided here by the field handler's validateInput.
        setPageComplete(getFieldHandler().validateInput());
    }

    /**
     * Removes every hyphen and space and uppercases the rest, so ab-c d becomes ABCD. The text is
     * rewritten only when that result differs from what was typed, and the caret is put back at
     * its old offset. The rewrite fires the modify listener again, but the second pass finds the
     * text already normalised.
     */
    protected void dialogChanged(Text text) {
        String s = text.getText();
        StringBuffer sb = new StringBuffer();

        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                if (!(s.charAt(i) == '-' || s.charAt(i) == ' ')) {
                    sb.append(s.charAt(i));
                }
            }
            if (!s.equals(sb.toString().toUpperCase())) {
                int position = text.getCaretPosition();
                text.setText(sb.toString().trim().toUpperCase());
                text.setSelection(position);
            }
        }
        dialogChanged();
    }

    public IndexFileNameType getSelectionNameType() {
        return selectionNameType;
    }

    /**
     * Empty when no alternate index is chosen; otherwise the name with surrounding spaces trimmed.
     */
    public String getDataSetName() {
        if (selectionNameType.getValue() == IndexFileNameType.NONE)
            return ""; //$NON-NLS-1$

        return nameText.getText().trim();
    }
}
