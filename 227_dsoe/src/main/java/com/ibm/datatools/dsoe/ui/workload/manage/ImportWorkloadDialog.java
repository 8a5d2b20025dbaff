/*
 * Asks for a workload file to import and a name for the new workload. OK is enabled only when the
 * trimmed name is non-empty and not among the cached workloads' names, and the path names an
 * existing regular file. The constructor collects the cached names, the dialog area proposes the
 * first free default name, and every edit of either field reruns updateButton. On OK, the trimmed
 * path and name are copied into the public path and workloadName fields, which callers read after
 * open returns.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportWorkloadDialog extends Dialog {
    private Text pathText;
    private Text workloadNameText;
    public String workloadName;
    public String path;
    private Composite parent;
    private Button browse;


    /**
     * Names of the cached workloads, used for the default name and the duplicate check;
     * List.contains makes the match exact and case-sensitive.
     */
    List workloads = new ArrayList();

    public ImportWorkloadDialog(Composite parent, List<Workload> cachedWorkloads) {
        super(parent.getShell());

        this.parent = parent;
        List<Workload> wc = cachedWorkloads;
        // A null list leaves no names, so any non-blank name passes the duplicate check.
        if (wc != null) {
            for (int i = 0; i < wc.size(); i++)
                workloads.add(wc.get(i).getName());
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite top = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 20;
        layout.marginWidth = 30;
        layout.marginHeight = 30;
        layout.numColumns = 3;
        top.setLayout(layout);
        top.setLayoutData(GUIUtil.createGrabBoth());

        Label label = new Label(top, SWT.LEFT);
        label.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_LABLE);

        pathText = new Text(top, SWT.BORDER);

        GridData data = new GridData();
        data.widthHint = 200;
        pathText.setLayoutData(data);

        browse = GUIUtil.createButton(top, OSCUIMessages.SQLTAB_SOURCE_FILE_BROWSE);
        browse.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                browse();
            }
        });

        label = new Label(top, SWT.LEFT);
        label.setText(OSCUIMessages.IMPORT_WORKLOAD_DIALOG_WORKLOAD_NAME);

        workloadNameText = new Text(top, SWT.BORDER);
        data = new GridData();
        data.widthHint = 200;
        workloadNameText.setLayoutData(data);
        // Picks the lowest free suffix: with Workload_0 and Workload_1 taken, the default is
        // Workload_2.
        int index = 0;
        while (workloads.contains("Workload_" + index))
            index++;
        workloadNameText.setText("Workload_" + index);


        // Listeners are attached after the default name is set, so that setText does not trigger
        // updateButton.
        pathText.addModifyListener(new ModifyListener()
        {

            public void modifyText(ModifyEvent event) {
                updateButton();

            }

        });
        workloadNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent event) {
                updateButton();
            }
        });

        // The OK button does not exist yet, so this call returns early; createButtonsForButtonBar
        // repeats it once the button exists.
        updateButton();

        applyDialogFont(top);
        return top;
    }

    protected void browse() {
        FileDialog directoryDialog = new FileDialog(GUIUtil.getShell(), SWT.OPEN);
        // The extension filter applies only in the file dialog; a path typed into the field passes
        // if it names any existing file.
        directoryDialog.setFilterExtensions(new String[] { "*.zip", "*.xml" });
        String directory = directoryDialog.open();

        if (directory != null) {
            pathText.setText(directory);
        }
        // Focus goes back to the path field whether or not a file was chosen.
        pathText.setFocus();
    }

    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        updateButton();
    }

    private void updateButton() {

        Button button = getButton(IDialogConstants.OK_ID);

        // Guards against calls made before the button or the text fields exist.
        if (button == null || workloadNameText == null || pathText == null)
            return;

        String name = workloadNameText.getText().trim();

        boolean b1 = !"".equals(name);

        boolean b2 = !workloads.contains(name);

        // A relative path resolves against the working directory; an empty path or a directory
        // fails isFile.
        File file = new File(pathText.getText().trim());

        boolean b3 = file.isFile();

        button.setEnabled(b1 && b2 && b3);
    }

    protected void okPressed() {
        // The public fields are set only here, so they stay null if the dialog is cancelled.
        path = pathText.getText().trim();
        workloadName = workloadNameText.getText().trim();
        super.okPressed();
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.IMPORT_WORKLOAD_DIALOG_TITLE);

        GUIUtil.positionShell(shell, parent);

    }

}
