/*
 * Shows a read-only, side-by-side comparison of two data set attribute replies, with the source on
 * the left and the target on the right. The constructor stores both replies. createDialogArea
 * builds a two-column grid: the first row holds the two data set name headings, and the second row
 * holds one group of attribute fields for each side. The only button closes the dialog. Both
 * replies are read without null checks while the dialog area is built, so they must be non-null
 * before the dialog is opened.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1941;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class is responsible for displaying the compare dialog for source and target dsn when attribute mismatch is found
 */
public class CompareSourceTargetDSNDialog extends ExtendedDialog {

  /**
   * Source reply. It is set once by the constructor and read without a null check when the dialog
   * area is built.
   */
  private ReplyMsg1941 sourceAttributes=null;
  /**
   * Target reply. The same rule applies as for the source, except that its name may be null or
   * empty.
   */
  private ReplyMsg1941 targetAttributes=null;

  /**
   * Constructor.
   * 
   * @param parentShell
   *          - the parent shell
   * @param sourceAttr
   *          - the attributes of the source dsn
   * @param targetAttr
   *          - the attributes of the target dsn
   */
  public CompareSourceTargetDSNDialog(Shell parentShell, ReplyMsg1941 sourceAttr, ReplyMsg1941 targetAttr) {
    super(parentShell);
    sourceAttributes = sourceAttr;
    targetAttributes = targetAttr;
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    // The base dialog area is reused as the container, so the two columns sit inside the standard
    // dialog margins.
    Composite container = (Composite) super.createDialogArea(parent);
    
    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    // Children fill grid cells in creation order (source label, target label, source group, target
    // group), so two columns put every source widget on the left and every target widget on the
    // right.
    gridLayout.numColumns = 2;
    container.setLayout(gridLayout);
    
    String titleText;
    
    Label sourceDSNLabel = new Label(container, SWT.NONE);
    // The source name is put into the message pattern as is, with no fallback for a null or empty
    // name.
    titleText = MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DSN, 
                                     sourceAttributes.getDsnName()
                                    );
    sourceDSNLabel.setText(titleText);
    // The heading fills its cell and grabs extra width so both headings share the row evenly. The
    // 10-pixel indent adds space above the headings.
    GridData sourceDSNLabelGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
    sourceDSNLabelGridData.verticalIndent = 10;
    sourceDSNLabel.setLayoutData(sourceDSNLabelGridData);
    
    String targetDSNName = targetAttributes.getDsnName();
    // A null or empty target name is replaced by the unknown text, so the heading never shows a
    // blank name.
    if (targetDSNName == null || targetDSNName.length() == 0) {
      targetDSNName = Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN_UNKNOWN;
    }

    Label targetDSNLabel = new Label(container, SWT.NONE);
    titleText = MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN, 
                                     targetDSNName
                                    );
    targetDSNLabel.setText(titleText);
    GridData targetDSNLabelGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
    targetDSNLabelGridData.verticalIndent = 10;
    targetDSNLabel.setLayoutData(targetDSNLabelGridData);
    
    Group sourceGroup = new Group(container, SWT.NONE);
    GridLayout srcGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
    // Two columns inside the group put each caption label and its value field on one row.
    srcGroupGridLayout.numColumns = 2;
    sourceGroup.setLayout(srcGroupGridLayout);
    sourceGroup.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_ATTRIBUTES);
    GridData srcGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
    sourceGroup.setLayoutData(srcGroupGridData);

    Label sourceTypeLabel = new Label(sourceGroup, SWT.NONE);
    sourceTypeLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN_TYPE);
    // Starts at the unknown text, so any type code other than 1, 2 or 3 still shows something; a
    // code of 0 or 4, for example, displays that text.
    String sourceType = Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN_UNKNOWN;
    // Type codes map 1 to KSDS, 2 to RRDS and 3 to ESDS.
    if (sourceAttributes.getDsnType() == 1) {
      sourceType = "KSDS";
    } else if (sourceAttributes.getDsnType() == 2) {
      sourceType = "RRDS";
    } else if (sourceAttributes.getDsnType() == 3) {
      sourceType = "ESDS";
    }
    Text sourceTypeText = new Text(sourceGroup, SWT.BORDER);
    // Non-editable text fields let the value be selected but not changed.
    sourceTypeText.setEditable(false);
    sourceTypeText.setText(sourceType);
    GridData sourceTypeTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    // A fixed 50-pixel width hint gives every value field the same width, so source and target
    // rows line up.
    sourceTypeTextGridData.widthHint = 50;
    sourceTypeText.setLayoutData(sourceTypeTextGridData);    

    Label sourceMaxRecordLengthLabel = new Label(sourceGroup, SWT.NONE);
    sourceMaxRecordLengthLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_MAX_RECORD_LENGTH);
    Text sourceMaxRecordLengthText = new Text(sourceGroup, SWT.BORDER);
    sourceMaxRecordLengthText.setEditable(false);
    // Numeric attributes are shown as plain decimal strings.
    sourceMaxRecordLengthText.setText(String.valueOf(sourceAttributes.getMaxRecordLength()));
    GridData sourceMaxRecordLengthTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    sourceMaxRecordLengthTextGridData.widthHint = 50;
    sourceMaxRecordLengthText.setLayoutData(sourceMaxRecordLengthTextGridData);    
    
    Label sourceKeyLengthLabel = new Label(sourceGroup, SWT.NONE);
    sourceKeyLengthLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_LENGTH);
    Text sourceKeyLengthText = new Text(sourceGroup, SWT.BORDER);
    sourceKeyLengthText.setEditable(false);
    sourceKeyLengthText.setText(String.valueOf(sourceAttributes.getKeyLength()));
    GridData sourceKeyLengthTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    sourceKeyLengthTextGridData.widthHint = 50;
    sourceKeyLengthText.setLayoutData(sourceKeyLengthTextGridData);    
    
    Label sourceKeyOffsetLabel = new Label(sourceGroup, SWT.NONE);
    sourceKeyOffsetLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_OFFSET);
    Text sourceKeyOffsetText = new Text(sourceGroup, SWT.BORDER);
    sourceKeyOffsetText.setEditable(false);
    sourceKeyOffsetText.setText(String.valueOf(sourceAttributes.getKeyOffset()));
    GridData sourceKeyOffsetTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    sourceKeyOffsetTextGridData.widthHint = 50;
    sourceKeyOffsetText.setLayoutData(sourceKeyOffsetTextGridData);    
    
    // This group is built exactly like the source group, in the same order, so each target row
    // sits level with the matching source row. A change to one group must be mirrored in the
    // other.
    Group targetGroup = new Group(container, SWT.NONE);
    GridLayout targetGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
    targetGroupGridLayout.numColumns = 2;
    targetGroup.setLayout(targetGroupGridLayout);
    targetGroup.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_ATTRIBUTES);
    GridData targetGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
    targetGroup.setLayoutData(targetGroupGridData);

    Label targetTypeLabel = new Label(targetGroup, SWT.NONE);
    targetTypeLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN_TYPE);
    // Uses the same fallback text and the same type-code mapping as the source side.
    String targetType = Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN_UNKNOWN;
    if (targetAttributes.getDsnType() == 1) {
      targetType = "KSDS";
    } else if (targetAttributes.getDsnType() == 2) {
      targetType = "RRDS";
    } else if (targetAttributes.getDsnType() == 3) {
      targetType = "ESDS";
    }
    Text targetTypeText = new Text(targetGroup, SWT.BORDER);
    targetTypeText.setEditable(false);
    targetTypeText.setText(targetType);
    GridData targetTypeTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    targetTypeTextGridData.widthHint = 50;
    targetTypeText.setLayoutData(targetTypeTextGridData);    

    Label targetMaxRecordLengthLabel = new Label(targetGroup, SWT.NONE);
    targetMaxRecordLengthLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_MAX_RECORD_LENGTH);
    Text targetMaxRecordLengthText = new Text(targetGroup, SWT.BORDER);
    targetMaxRecordLengthText.setEditable(false);
    targetMaxRecordLengthText.setText(String.valueOf(targetAttributes.getMaxRecordLength()));
    GridData targetMaxRecordLengthTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    targetMaxRecordLengthTextGridData.widthHint = 50;
    targetMaxRecordLengthText.setLayoutData(targetMaxRecordLengthTextGridData);    
    
    Label targetKeyLengthLabel = new Label(targetGroup, SWT.NONE);
    targetKeyLengthLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_LENGTH);
    Text targetKeyLengthText = new Text(targetGroup, SWT.BORDER);
    targetKeyLengthText.setEditable(false);
    targetKeyLengthText.setText(String.valueOf(targetAttributes.getKeyLength()));
    GridData targetKeyLengthTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    targetKeyLengthTextGridData.widthHint = 50;
    targetKeyLengthText.setLayoutData(targetKeyLengthTextGridData);    
    
    Label targetKeyOffsetLabel = new Label(targetGroup, SWT.NONE);
    targetKeyOffsetLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_OFFSET);
    Text targetKeyOffsetText = new Text(targetGroup, SWT.BORDER);
    targetKeyOffsetText.setEditable(false);
    targetKeyOffsetText.setText(String.valueOf(targetAttributes.getKeyOffset()));
    GridData targetKeyOffsetTextGridData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false, 1, 1);
    targetKeyOffsetTextGridData.widthHint = 50;
    targetKeyOffsetText.setLayoutData(targetKeyOffsetTextGridData);    
    
    return container;
  }

  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DSN);
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // Can just have the "Close" button as there is nothing on this dialog that can be changed.
    createButton(parent, IDialogConstants.CLOSE_ID, Messages.CLOSE_BUTTON_TEXT,
                 true);
  }

  /**
   * JFace's default buttonPressed handles only the OK and Cancel ids, so the close id is caught
   * here and closes the dialog explicitly.
   */
  @Override
  protected void buttonPressed(int buttonId) {
    super.buttonPressed(buttonId);

    if (buttonId == IDialogConstants.CLOSE_ID) {
      close();
    }
  }
  
  /**
   * Returns the fixed help context id of this dialog.
   */
  public String getHelpId() {
    return "compare_source_target_dsns";
  }

}
