package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.wizards.ArchiveTablesWizard;
import com.ibm.datatools.aqt.acceleditor.wizards.ArchiveTablesWizardPage;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The "Archive tables..." action.
 * 
 * 
 */
public class ArchiveTablesAction extends AccelEditorAction {

  /**
   * Initialize the text with the label, create an image descriptor,
   * and save the parent accelerator.
   * @param accel
   *          The parent accelerator.
   */
  public ArchiveTablesAction(final AbstractAccelerator accel) {
    super(Messages.ArchiveTablesAction_MenuText);
    setImageDescriptor(ImageProvider.getImageDescriptor("oss_move_to_accelerator_16_v3")); //$NON-NLS-1$

    this.mAccel = accel;
  }

  /**
   * If replication is in progress deny the action and show a message.
   * Otherwise, after confirmation, iterate over the tables selected in the
   * table explorer, mark those that currently do not conform with the
   * "Archiving tables" action, and show the "Archive Tables" wizard.
   * 
   * @see org.eclipse.ui.actions.BaseSelectionListenerAction#run()
   */
  @Override
  public void run() {
    // Checked before the confirmation question, so the user is not asked about a selection that
    // would be refused anyway.
    if (isReplicationInProgress(this.mAccel, this.getStructuredSelection(),
            Messages.ArchiveTablesAction_One_or_more)) {
      return;
    }

    if (MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
            Messages.ArchiveTablesAction_HPSSWarningTitle,
            Messages.ArchiveTablesAction_HPSSWarningText)) {
      // Unsupported tables are still passed on, tagged NOT_RIGHT_STATUS, so the wizard can list
      // them as not archivable.
      final Set<ArchiveTablesWizardPage.TableToBeArchived> tablesToArchive = new HashSet<>();
      final IStructuredSelection selection = this.getStructuredSelection();
      for (final Object o : selection) {
        if (o instanceof AcceleratedTable) {
          final AcceleratedTable table = (AcceleratedTable) o;
          if (SupportedTableAction.ARCHIVE_TABLE.isSupported(table)) {
            tablesToArchive.add(new ArchiveTablesWizardPage.TableToBeArchived(table));
          } else {
            tablesToArchive.add(new ArchiveTablesWizardPage.TableToBeArchived(table,
                    ArchiveTablesWizardPage.TableCanBeArchived.NOT_RIGHT_STATUS));
          }
        } else if (o instanceof AcceleratedSchema) {
          final AcceleratedSchema schema = (AcceleratedSchema) o;
          for (final AcceleratedTable table : schema.getUnfilteredChildren()) {
            if (SupportedTableAction.ARCHIVE_TABLE.isSupported(table)) {
              tablesToArchive.add(new ArchiveTablesWizardPage.TableToBeArchived(table));
            } else {
              tablesToArchive.add(new ArchiveTablesWizardPage.TableToBeArchived(table,
                      ArchiveTablesWizardPage.TableCanBeArchived.NOT_RIGHT_STATUS));
            }
          }
        }
      }
      openArchiveTablesWizard(this.mAccel, tablesToArchive);
    }
  }

  /**
   * If replication is in progress deny the action and show a message.
   * 
   * @param accel the accelerator instance
   * @param newSelection the current selection (when invoked from a 
   * popup-menu the toolbar) 
   * @param msg - message to be used if replication is in progress
   * @return true if replication is in progress for a selected table and the
   *         action is denied
   */
  static boolean isReplicationInProgress(final AbstractAccelerator accel,
          final IStructuredSelection newSelection, final String msg) {
    // check pre-conditions
    final CReplicationInfo replInfo = accel.getReplicationInfo();
    // Per-table status is examined only while accelerator replication is started, starting or
    // stopping; otherwise the action is never denied.
    if ((replInfo != null)
            && replInfo.getState().isIn(new CReplicationState[] {CReplicationState.STARTED,
                CReplicationState.STARTING, CReplicationState.STOPPING})) {
      // check all tables are stopped
      boolean replicationInProgress = false;
      for (final Object elem : newSelection) {
        // get tables of the selection ...
        if (elem instanceof AcceleratedTable) {
          final AcceleratedTable table4action = (AcceleratedTable) elem;
          if (TTableLoadStatus.REPLICATION_IN_PROGRESS == table4action.getLoadStatus()) {
            replicationInProgress = true;
            // This break leaves only the loop over the selection.
            break;
          }
        } else if (elem instanceof AcceleratedSchema) {
          final AcceleratedSchema schema = (AcceleratedSchema) elem;
          for (final AcceleratedTable table : schema.getUnfilteredChildren()) {
            if (TTableLoadStatus.REPLICATION_IN_PROGRESS == table.getLoadStatus()) {
              replicationInProgress = true;
              // This break leaves only the schema's table loop; the outer loop goes on, but the
              // flag is already set.
              break;
            }
          }
        }
      }
      if (replicationInProgress) {
        MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                Messages.ArchiveTablesAction_HPSSWarningTitle, msg);
        return true;
      }
    }
    return false;
  }

  // ---------------- static helper methods ---------------------

  /**
   * Open the archive action wizard dialog.
   * @param accelerator                       Accelerator.
   * @param tables                            The tables to archive.
   */
  public static void openArchiveTablesWizard(final AbstractAccelerator accelerator,
          final Set<ArchiveTablesWizardPage.TableToBeArchived> tables) {
    final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    final ArchiveTablesWizard atw = new ArchiveTablesWizard(accelerator, tables);
    // Relabel the finish button as OK.
    final WizardDialog aDialog = new WizardDialog(window.getShell(), atw) {
      @Override
      protected void createButtonsForButtonBar(final Composite parent) {
        super.createButtonsForButtonBar(parent);
        final Button ok = this.getButton(IDialogConstants.FINISH_ID);
        // Only the label changes; the button still acts as Finish.
        ok.setText(IDialogConstants.OK_LABEL);
        this.setButtonLayoutData(ok);
      }
    };
    aDialog.create();
    // Scales the 1024 x 768 size relative to a 15 pixel font; for example, a 30 pixel font gives
    // 2048 x 1536.
    final float fontFactor = LayoutUtilities.getFontHeight(window.getShell()) / 15f;
    aDialog.getShell().setSize((int) (1024 * fontFactor), (int) (768 * fontFactor));
    aDialog.open();
  }

  // ---------------- Member variables -------------------------------

  final AbstractAccelerator mAccel;
}
