/*
 * A modal JFace dialog that collects the settings for a new database: name, storage group, buffer
 * pool, index buffer pool and an encoding chosen from CCSIDS. createDialogArea builds a two-column
 * grid of labels and fields. A modify listener on the name field calls updateButton, so the Create
 * button is enabled only while the trimmed name is non-empty. When Create is pressed, okPressed
 * copies the trimmed widget text into plain string fields before the dialog closes. Callers then
 * read the results through getDbName and the other string getters after open returns OK.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CreateDatabaseDialog extends Dialog
{

    private Text dbNameText;
    private Text storageText;
    private Text bpText;
    private Text indexBPText;
    private Combo ccsidText;

    public static final String[] CCSIDS = new String[] { "ASCII", "EBCDIC", "Unicode" };

    /**
     * Result values, set only in okPressed; they stay null if the dialog is cancelled.
     */
    String dbName, storageGroup, bp, indexBP, ccsid;
    /**
     * Composite the dialog was opened from; configureShell positions the shell relative to it.
     */
    private Composite parent;
    /**
     * Starting text for the name field; it is passed to Text.setText, which in SWT rejects null.
     */
    private String initName;
    /**
     * May be null; only its version is read, to decide whether the encoding combo stays editable.
     */
    private Subsystem subsystem;

    public CreateDatabaseDialog(Composite parent, String initName, Subsystem subsystem)
    {
        super(parent.getShell());
        this.parent = parent;
        this.initName = initName;
        this.subsystem = subsystem;

    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // Register context-sensitive help for the dialog
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.dbconfig.ui.create_database_dialog");

        Composite top = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 20;
        layout.marginWidth = 30;
        layout.marginHeight = 30;
        layout.numColumns = 2;
        top.setLayout(layout);
        top.setLayoutData(DBCUIUtil.createGrabBoth());

        Label label = new Label(top, SWT.LEFT);
        label.setText(DBCConstants.CREATEDB_DLG_DBNAME);
        dbNameText = new Text(top, SWT.BORDER);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        dbNameText.setLayoutData(data);
        // The listener is added before the initial setText, so setting initName also runs
        // updateButton. At that moment the button bar does not exist yet, which is why
        // updateButton tolerates a null button.
        dbNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent event)
            {
                updateButton();
            }
        });
        dbNameText.setText(initName);
        dbNameText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Databasename_tooltip);

        label = new Label(top, SWT.LEFT);
        label.setText(DBCConstants.CREATEDB_DLG_STORAGEGROUP);
        storageText = new Text(top, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        storageText.setLayoutData(data);
        storageText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Storagegroup_tooltip);

        label = new Label(top, SWT.LEFT);
        label.setText(DBCConstants.CREATEDB_DLG_BUFFERPOOL);
        bpText = new Text(top, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        bpText.setLayoutData(data);
        bpText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Bufferpool_tooltip);

        label = new Label(top, SWT.LEFT);
        label.setText(DBCConstants.CREATEDB_DLG_INDEXBP);
        indexBPText = new Text(top, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        indexBPText.setLayoutData(data);
        indexBPText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Indexbufferpool_tooltip);

        label = new Label(top, SWT.LEFT);
        label.setText(DBCConstants.CREATEDB_DLG_CCSID);
        ccsidText = new Combo(top, SWT.READ_ONLY | SWT.DROP_DOWN);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        ccsidText.setLayoutData(data);
        ccsidText.setItems(CCSIDS);
        // Both branches select index 2, "Unicode". On a subsystem reporting version 9 or higher
        // the combo is also disabled, so the user cannot change it; with a null subsystem it stays
        // editable.
        if (subsystem != null && subsystem.getVersion() >= 9)
        {
            ccsidText.select(2);
            ccsidText.setEnabled(false);
        }
        else
            ccsidText.select(2);
        ccsidText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_CCSIDencoding_tooltip);
        applyDialogFont(top);
        // This second help registration is on the inner composite and uses the same context id
        // as the one set on the parent.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.create_database_dialog");
        return top;
    }

    /**
    * Add Create and Cancel buttons.
    * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
    */
    protected void createButtonsForButtonBar(Composite parent)
    {
        // OK is passed as the id so getButton(OK) in updateButton finds this button; true makes it
        // the default button.
        Button button = createButton(parent, OK, DBCConstants.CREATEDB_DLG_CREATE, true);
        button.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Create_tooltip);
        button.setFocus();

        button = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        button.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Cancel_tooltip);
        // JFace builds the dialog area before the button bar, so this call is what first applies
        // the name rule to initName. For example, an initName of "  " trims to empty and leaves
        // Create disabled.
        updateButton();
    }

    /**
    * Enables the create button only when a database name has been entered.
    */
    protected void updateButton()
    {
        // Returns null until createButtonsForButtonBar has run.
        Button okButton = getButton(OK);
        Text dbNameField = dbNameText;
        if (okButton == null || dbNameField == null)
            return;
        if ("".equals(dbNameField.getText().trim()))
            okButton.setEnabled(false);
        else
            okButton.setEnabled(true);
    }

    protected void okPressed()
    {
        // Text is copied here, before super.okPressed closes the dialog and disposes the widgets;
        // afterwards only these string fields hold the input. The encoding value is the visible
        // text of the selected combo item.
        dbName = dbNameText.getText().trim();
        storageGroup = storageText.getText().trim();
        bp = bpText.getText().trim();
        indexBP = indexBPText.getText().trim();
        ccsid = ccsidText.getText().trim();
        super.okPressed();
    }

    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(DBCConstants.CREATEDB_DLG_TITLE);
        // positionShell receives the composite given to the constructor, not the shell's parent.
        DBCUIUtil.positionShell(shell, parent);
    }

    /**
     * Widget getters return live controls, which are usable only while the dialog is open.
     */
    public Text getDbNameText()
    {
        return dbNameText;
    }

    public Text getStorageText()
    {
        return storageText;
    }

    public Text getBpText()
    {
        return bpText;
    }

    public Text getIndexBPText()
    {
        return indexBPText;
    }

    public Combo getCcsidText()
    {
        return ccsidText;
    }

    public static String[] getCCSIDS()
    {
        return CCSIDS;
    }

    /**
     * Result getters return null unless the user pressed Create.
     */
    public String getDbName()
    {
        return dbName;
    }

    public String getStorageGroup()
    {
        return storageGroup;
    }

    public String getBp()
    {
        return bp;
    }

    public String getIndexBP()
    {
        return indexBP;
    }

    public String getCcsid()
    {
        return ccsid;
    }

}
