/*
 * Shows a modal, resizable dialog for editing one routine parameter's value. createDialogArea
 * builds a description label and an EllipsisEditPanel, and registers the dialog as the panel's
 * diagnosis listener with context 0. While the dialog is open, diagnosisChanged enables or
 * disables OK from each validation event, but a value passed as a function call is always
 * accepted. On OK or Cancel, buttonPressed copies the result into myText, cancelDialog and
 * paramAsUDF, which callers read through the getters after open returns. setInitText must be
 * called before open, because the initial text reaches the panel only when the dialog area is
 * created.
 */
package com.ibm.datatools.routines.core.ui.util;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class EllipsisDialog extends Dialog implements DiagnosisListener {
    protected Routine routine;
    protected Parameter myParam;
    protected String myText;
    protected String initEditText;
    protected EllipsisEditPanel editPanel;
    protected boolean cancelDialog;
    protected boolean paramAsUDF;
    private String action;
    private Composite myComposite;

    /**
     * aObj must be a Routine and parm a Parameter, or the casts throw. Because open blocks, open()
     * returns only after the dialog closes, so callers can read the results straight after it.
     */
    public EllipsisDialog(Shell shell, String action, Object aObj, Object parm) {
        super(shell);
        this.routine = (Routine) aObj;
        this.myParam = (Parameter) parm;
        this.action = action;
        this.setBlockOnOpen(true);
    }

    /**
     * Creates the dialog area with a description label and the panel used to edit the Parameter value.
     *
     * @param parent parent Composite
     * @return Control the dialog area.
     */
    protected Control createDialogArea(Composite parent) {
        // myParam must be non-null here, since its name is bound into the shell title.
        String parmName = NLS.bind(RoutinesCoreUIMessages.RUNDIALOG_EDIT_DIALOG_TITLE, new String[]{myParam.getName()});
        getShell().setText(parmName);
        myComposite = (Composite) super.createDialogArea(parent);

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.verticalSpacing = 10;
        gridLayout.makeColumnsEqualWidth = false;
        myComposite.setLayout(gridLayout);

        GridData gdDesc = new GridData();
        gdDesc.horizontalAlignment = GridData.FILL;
        gdDesc.verticalAlignment = GridData.BEGINNING;
        gdDesc.horizontalSpan = 1;

        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;

        Label tabDesc = new Label(myComposite, SWT.WRAP);
        // setDialogText sets the height hint on gridData, and gridData is later given to the edit
        // panel, so this call must come before the panel's setLayoutData.
        setDialogText(gridData, tabDesc, routine);

        // A label with SWT.WRAP needs a width hint before it can wrap, so 300 dialog units are
        // converted to pixels for the current font.
        gdDesc.widthHint = convertHorizontalDLUsToPixels(300);

        tabDesc.setLayoutData(gdDesc);

        editPanel = new EllipsisEditPanel(myComposite, SWT.NULL, action, routine, myParam, initEditText);
        // Context 0 is the value diagnosisChanged checks before it changes the OK button.
        editPanel.addDiagnosisListener(this, Integer.valueOf(0));
        editPanel.setLayoutData(gridData);
        return myComposite;
    }

    /**
     * Procedures get a 150-pixel edit area and functions 200. For any other routine the label
     * stays empty and no height hint is set.
     */
    public void setDialogText(GridData gridData, Label tabDesc, Routine aRoutine) {
        if (routine instanceof Procedure) {
            gridData.heightHint = 150;
            tabDesc.setText(RoutinesCoreUIMessages.RUNDIALOG_SP_CONTENT_DESC);
        } else if (routine instanceof Function) {
            gridData.heightHint = 200;
            tabDesc.setText(RoutinesCoreUIMessages.RUNDIALOG_UDF_CONTENT_DESC);
        }
    }

    public int open() {
        // RESIZE is added before super.open creates the shell, because a shell style only takes
        // effect when the shell is created.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        return super.open();
    }

    public String getMyText() {
        return myText;
    }

    /**
     * Must be called before open. The same value is what myText reverts to on Cancel.
     */
    public void setInitText(String aString) {
        this.initEditText = aString;
    }

    public boolean isCancelPressed() {
        return cancelDialog;
    }

    public boolean isParamUDF() {
        return paramAsUDF;
    }

    /**
     * 0 and 1 are the JFace OK and Cancel ids. Any other id is ignored and does not close the
     * dialog. Results are copied before super.buttonPressed closes the dialog and its panel.
     */
    protected void buttonPressed(int x) {
        if (x == 0) {  // OK Button
            cancelDialog = false;
            myText = editPanel.getMyText();
            paramAsUDF = editPanel.isUseUDF();
            super.buttonPressed(x);
        }
        else if (x == 1) { // Cancel button
            cancelDialog = true;
            myText = initEditText;
            paramAsUDF = false;
            super.buttonPressed(x);
        }
    }

    public void diagnosisChanged(DiagnosisEvent event) {
        boolean valid = false;

        // Content assist is switched off and the text widget is marked valid, so OK is enabled
        // whatever the event reports.
        if (editPanel.isUseUDF()) { // no validation done if passing the parm string as a function call
            editPanel.getSmartText().toggleContentAssistance(false);
            editPanel.getSmartText().setValueValid(true);
            valid = true;
        }
        else {
            valid = event.isValueValid();
        }
        Object context = event.getContext(this);

        // check if context object Integer with value 0
        if ((context instanceof Integer) && (((Integer) context).intValue() == 0)) {
            // getButton returns null until the button bar exists, so events that arrive earlier
            // leave OK untouched.
            Button ok = getButton(IDialogConstants.OK_ID);
            if (ok != null) {
                ok.setEnabled(valid);
            }
        }
    }

}
