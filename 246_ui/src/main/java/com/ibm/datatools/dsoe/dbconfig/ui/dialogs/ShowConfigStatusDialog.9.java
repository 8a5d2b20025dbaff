package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

/**
 * Dialog that reports whether the query tuner tables and procedures on an LUW database are set up,
 * and enables the create and drop buttons to match. The status label, image and both buttons must
 * be created before setLUWQTTableStatus is called.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {

    private Label qtLUWTableStatusLabel;
    private Label qtLUWTableImage;
    Button createLUWTableButton;
    Button dropLUWTableButton;
    /**
     * Starts as TOTAL_MISSING, so when WAPC is supported and this is never updated, an enabled
     * table state still shows "WAPC table required" with create enabled.
     */
    private int LUWWAPCExists = LUWTableManager.TOTAL_MISSING;

    Boolean vphSPExists;
    int vphTableExists = 1;
    private boolean vphSupported = false;
    private boolean LUWWAPCSupported = false;

    String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
    String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
    String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
    String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
    String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

    /**
     * Both privilege flags default to true, so the status is computed as if privileged until they
     * are set otherwise.
     */
    private Boolean isPrivilegedforQWT = true;
    private Boolean isExplainPrivileged = true;

    /**
     * Updates the query tuner table status image, label and the create/drop buttons
     * from the given table state and the privilege and VPH settings.
     */
    public void setLUWQTTableStatus(int LUWWCCExists) {

        // The explain privilege is checked first; without it, no table state is examined and both
        // buttons stay disabled.
        if (isExplainPrivileged) {
            if (LUWWCCExists == LUWTableManager.ENABLED) {
                // With the table enabled but no QWT privilege, creation is blocked and an error
                // message is shown, yet drop stays enabled through the shared line after this
                // block.
                if (isPrivilegedforQWT) {
                    if (LUWWAPCSupported) {
                        if (LUWWAPCExists == LUWTableManager.ENABLED) {
                            qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
                            qtLUWTableStatusLabel
                                    .setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
                            createLUWTableButton.setEnabled(false);
                        } else {
                            qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                            qtLUWTableStatusLabel
                                    .setText(DBCResource
                                            .getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED"));
                            createLUWTableButton.setEnabled(true);
                        }
                    } else {
                        qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
                        qtLUWTableStatusLabel.setText(DBCResource
                                .getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
                        createLUWTableButton.setEnabled(false);
                    }
                } else {
                    qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                    qtLUWTableStatusLabel.setText(tableNotEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_QWT_PRIV_REQD"));
                    setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_QWT_PRIV_REQD_DETAILS"));
                    createLUWTableButton.setEnabled(false);
                }

                // Runs for every inner ENABLED branch, including the one that lacks the QWT
                // privilege.
                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.TOTAL_MISSING) {
                qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                qtLUWTableStatusLabel.setText(tableNotEnabled
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_LUW"));
                createLUWTableButton.setEnabled(true);
                dropLUWTableButton.setEnabled(false);
            } else if (LUWWCCExists == LUWTableManager.PARTIAL_MISSING) {
                qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                qtLUWTableStatusLabel.setText(tablePartiallyEnabled
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_PARTIAL"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.NEED_MIGRATION) {
                qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
                qtLUWTableStatusLabel.setText(tableIncorrect
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);

            } else if (LUWWCCExists == LUWTableManager.NOT_MIGRATIBLE) {
                qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
                qtLUWTableStatusLabel.setText(tableUnknownFormat
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP) {
                qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                qtLUWTableStatusLabel.setText(tableNotEnabled + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_SP_MISSING"));
                createLUWTableButton.setEnabled(true);
                dropLUWTableButton.setEnabled(true);

            } else {
                qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
                qtLUWTableStatusLabel.setText(unknownState
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_LUW"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            }

            // This block runs after the state branches and, for an ENABLED table, overwrites the
            // image, label and buttons set above. It must stay after them, or the VPH result would
            // be hidden.
            if (vphSupported) {
                // vphSPExists is a Boolean compared with a boolean, so it is unboxed. When VPH is
                // supported and the table state is ENABLED, it must be non-null before this method
                // runs, or a NullPointerException is thrown.
                if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == false
                        && vphTableExists == 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
                    createLUWTableButton.setEnabled(false);
                    dropLUWTableButton.setEnabled(true);
                } else if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == true
                        && vphTableExists != 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
                    createLUWTableButton.setEnabled(true);
                    dropLUWTableButton.setEnabled(false);
                } else if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == false
                        && vphTableExists != 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
                    createLUWTableButton.setEnabled(true);
                    dropLUWTableButton.setEnabled(false);
                }
            }

        } else {
            // Without the explain privilege, the label and the dialog error area both report it,
            // and neither button can be used.
            qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
            qtLUWTableStatusLabel.setText(tableNotEnabled
                    + "\n"
                    + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
            setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
            createLUWTableButton.setEnabled(false);
            dropLUWTableButton.setEnabled(false);
        }

    }

    /*
     * Enables the OK button only when the text is not empty.
     */
    public void modifyText(ModifyEvent e) {
        String text = "";
        text = text.trim();
        // getButton returns null until the button bar has been created, so events that arrive
        // earlier are ignored.
        if (this.getButton(IDialogConstants.OK_ID) == null)
            return;
        // text is always the trimmed empty string at this point, so this branch is the one taken
        // whenever the OK button exists.
        if (text.equals("")) {
            this.getButton(IDialogConstants.OK_ID).setEnabled(false);
        } else {
            this.getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }

}
