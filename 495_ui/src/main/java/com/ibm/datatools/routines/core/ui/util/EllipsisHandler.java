/*
 * Reacts to the ellipsis button of a row in the run-settings parameter table. It selects the row,
 * reads the current value from column 2, and opens either an XML editor or an EllipsisDialog
 * depending on the parameter. When the dialog returns an accepted value, the text is
 * length-checked against the parameter's SQL type, trimmed, and written both to the table cell and
 * to the owning RunSettingsVarsPanel; a value that is too long shows an error box instead. Row
 * numbers index both the table and the input parameter list, so the two must stay in the same
 * order.
 */
package com.ibm.datatools.routines.core.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel;
import com.ibm.datatools.xml.core.ui.dialogs.XMLEditDialog;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.PredefinedDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Handles the click on the "ellipsis" within the parameter table view in run settings.
 */
public class EllipsisHandler extends SelectionAdapter {

    protected Composite runSettingsVarsPanel;
    protected String myAction;
    protected Routine myRoutine;
    protected Parameter myParameter;
    protected List<Parameter> inputParamList;

    /**
     * Constructor.
     *
     */
    public EllipsisHandler(Composite aParent, String anAction, Routine aRoutine) {
        super();
        runSettingsVarsPanel = aParent;
        myAction = anAction;
        myRoutine = aRoutine;
        // aParent must be a RunSettingsVarsPanel. The list reference is taken once here and is
        // indexed by row on each click.
        inputParamList = ((RunSettingsVarsPanel) runSettingsVarsPanel).getRunInputParameterList();
    }

    public void widgetSelected(SelectionEvent anEvent) {
        String initText = null;
        TableItem item = null;
        TableCursor aCursor = null;
        Object source = anEvent.getSource();
        // Each ellipsis Button carries its row index as an Integer in its data. A row of -1 means
        // no row, and the click is ignored.
        int row = ((Integer) ((Button) source).getData()).intValue();
        if (runSettingsVarsPanel != null && row != -1) {
            Table pTable = ((RunSettingsVarsPanel) runSettingsVarsPanel).getTable();
            pTable.setSelection(row);
            aCursor = ((RunSettingsVarsPanel) runSettingsVarsPanel).getTableCursor();
            // column 2 holds the parameter value
            aCursor.setSelection(row, 2);
            item = pTable.getItem(row);
            // The current cell text becomes the dialog's initial value.
            initText = item.getText(2);
            myParameter = inputParamList.get(row);
            Shell shell = runSettingsVarsPanel.getParent().getShell();
            if (isParameterXMLable()) {
                launchXMLDialog(shell, myAction, item, aCursor, row, initText);
            } else { // launch EllipsisDialog
                // The dialog is created through an overridable factory method.
                EllipsisDialog dialog = getEllipsisDialog(shell);

                // setInitText must come before open, since the dialog copies the text into its
                // edit panel when the dialog area is built.
                if (initText != null) {
                    dialog.setInitText(initText);
                }

                dialog.open();

                if (!dialog.isCancelPressed() && dialog.getMyText() != null && item != null) {
                    // A function-call value skips the length check. The check runs on the
                    // untrimmed text, so leading and trailing spaces count toward the limit, while
                    // the stored value is trimmed.
                    if ((dialog.isParamUDF()) || (checkValidLength(dialog.getMyText(), myParameter))) {
                        String dialogText = dialog.getMyText().trim();
                        item.setText(2, dialogText);
                        ((RunSettingsVarsPanel) runSettingsVarsPanel).setColValue(row, dialogText, dialog.isParamUDF());
                        aCursor.redraw();
                    } else {
                        MessageBox errorMessage = new MessageBox(shell, SWT.ICON_ERROR);
                        errorMessage.setMessage(RoutinesCoreUIMessages.RUNDIALOG_INPUT_TOOLONG);
                        errorMessage.setText(myParameter.getName());
                        errorMessage.open();
                    }
                }
            }
        }
    }

    protected ConnectionProfile getConnectionProfile(Routine r) {
        // Uses the connection info resolved for the routine and casts its profile to the
        // ConnectionProfile class.
        return (ConnectionProfile) DatabaseResolver.determineConnectionInfo(r).getConnectionProfile();
    }

    protected EllipsisDialog getEllipsisDialog(Shell shell) {
        return new EllipsisDialog(shell, myAction, myRoutine, myParameter);
    }

    /**
     * Follows the same flow as the ellipsis path, but the value is always length-checked and is
     * stored with the function-call flag set to false.
     */
    protected void launchXMLDialog(Shell shell, String action, TableItem item, TableCursor aCursor, int row, String initText) {
        XMLEditDialog xmlDialog = new XMLEditDialog(shell, action, myParameter.getName());
        if (initText != null) {
            xmlDialog.setInitText(initText);
        }
        xmlDialog.open();
        if (!xmlDialog.isCancelPressed() && xmlDialog.getText() != null && item != null) {
            if (checkValidLength(xmlDialog.getText(), myParameter)) {
                String dialogText = xmlDialog.getText().trim();
                item.setText(2, dialogText);
                ((RunSettingsVarsPanel) runSettingsVarsPanel).setColValue(row, dialogText, false);
                aCursor.redraw();
            } else {
                MessageBox errorMessage = new MessageBox(shell, SWT.ICON_ERROR);
                errorMessage.setMessage(RoutinesCoreUIMessages.RUNDIALOG_INPUT_TOOLONG);
                errorMessage.setText(myParameter.getName());
                errorMessage.open();
            }
        }
    }

    /**
     * Check whether the input string conforms to the length of the parameter type.
     *
     * @param inputText
     *            String
     * @param aParam
     *            Parameter
     * @return boolean
     */
    public boolean checkValidLength(String inputText, Parameter aParam) {

        // Null text or a null parameter returns false.
        if (inputText != null) {
            if (aParam != null) {
                DataType dataType = aParam.getDataType();

                IConnectionProfile profile = null;
                // Get Connection profile associated with the current project
                IProject project = ProjectHelper.getProject(myRoutine);
                // Profile lookup prefers the project's connection profile and falls back to the
                // routine's own.
                if (project != null) {
                    profile = ProjectHelper.getConnectionProfile(project);
                }
                // Get Connection profile associated with the current routine model
                if (profile == null) {
                    profile = getConnectionProfile(myRoutine);
                }
                // Check length
                DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
                boolean isAnyLengthOK = false;
                // For an Oracle database definition every length is accepted and the type switch
                // is skipped.
                if (DB2Version.isOracle(dbDef)) {
                    isAnyLengthOK = true;
                }
                // If the type has no length in this database, any text passes.
                if (ParameterUtil.isLengthSupported(dbDef, dataType) && !isAnyLengthOK){
                    SQLDataType thisParmType = null;
                    // A distinct user-defined type is checked by its predefined representation.
                    if (dataType instanceof PredefinedDataTypeImpl) {
                        thisParmType = (PredefinedDataTypeImpl) dataType;
                    } else {
                        thisParmType = ((DistinctUserDefinedType) dataType).getPredefinedRepresentation();
                    }

                    int metaDefinedType = ((PredefinedDataTypeImpl) thisParmType).getPrimitiveType().getValue();
                    // 254 applies to any primitive value not listed in the switch.
                    int maxLen = 254; // default

                    switch (metaDefinedType) {
                    case 0:
                    case 1:
                        // Example: a character type of length 10 gives maxLen 10, so "hello world"
                        // (11 characters) returns false.
                        maxLen = ((CharacterStringDataType) thisParmType).getLength();
                        break;

                    case 2:
                        // LONG VARCHAR gets a fixed limit of 32700. Any other type with this
                        // primitive value uses its declared length.
                        if ("LONG VARCHAR".equals(((PredefinedDataTypeImpl) thisParmType).getName())) {
                            maxLen = 32700;
                            break;
                        } // else fall through case
                    case 3:
                    case 4:
                        maxLen = ((CharacterStringDataType) thisParmType).getLength();
                        break;

                    case 5:
                        // LONG VARGRAPHIC is limited to 16350; otherwise the declared length
                        // applies.
                        if ("LONG VARGRAPHIC".equals(((PredefinedDataTypeImpl) thisParmType).getName())) {
                            maxLen = 16350;
                            break;
                        }
                        maxLen = ((CharacterStringDataType) thisParmType).getLength();
                        break;

                    case 6:
                    case 7:
                        maxLen = ((BinaryStringDataType) thisParmType).getLength();
                        break;
                    case 8:
                        // The limit is 128 unless the type is binary. A binary length of 10
                        // becomes 20 (10 << 1), so a 20-character hex string passes and 21
                        // characters fail.
                        maxLen = 128;
                        if (thisParmType instanceof BinaryStringDataType) {
                            // for bit data types the length limit is in bytes so multiply by 2 for byte reps
                            maxLen = ((BinaryStringDataType) thisParmType).getLength();
                            maxLen = maxLen << 1;
                        }

                        break;

                    case 23:
                        // This type has no limit.
                        maxLen = Integer.MAX_VALUE;
                        break;

                    default:
                        break;
                    }

                    // Only strictly longer input fails; input of exactly maxLen characters passes.
                    if (maxLen < inputText.length()) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    protected boolean isParameterXMLable() {
        // Decides whether widgetSelected opens the XML editor or EllipsisDialog.
        return ParameterUtil.isXMLAble(myRoutine, myParameter);
    }
}
