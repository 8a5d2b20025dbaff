/*
 * Shows a title-area dialog for configuring a what-if index test and hosts a WhatIfConfigPanel,
 * which draws the actual controls. The constructor creates the panel with this dialog as its
 * callback. createDialogArea then builds the nested composites, lets the panel fill the innermost
 * one, and picks the description and help context from the entry point and database type. The
 * panel reports its state back through setStatus, setBtnOkStatus and setStatusMsg, which drive the
 * OK button and the title-area message, while the getters read choices from the panel.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * this is that dialog that defined for WIA
 * 
 * 
 *
 */
public class WhatIfDialog extends TitleAreaDialog implements IStatusValidator, IStatusChanger,
    ICallBack
{

  //the widget which really be drawn on dialog
  private WhatIfConfigPanel panel;

  private DatabaseType dbType;

  private Composite top;

  /**
   * True when the dialog is opened from the APG entry point and false from a workload; it selects
   * the description message and the help context.
   */
  private boolean showAPGButton;

  /**
   * Constructor
   * 
   * @param parentShell parent shell
   * @param existIndexes existing indexes for validation
   * @param dbType database type
   * @param dbVer database version
   * @param showAPGButton True: Entry from apg; false: Entry from workload
   */
  public WhatIfDialog(Shell parentShell, Set existIndexes, DatabaseType dbType,
      String dbVer, boolean showAPGButton)
  {
    super(parentShell);
    // Replaces the default shell style, giving a resizable, bordered window with a title bar.
    this.setShellStyle(SWT.TITLE | SWT.RESIZE | SWT.BORDER);
    this.showAPGButton = showAPGButton;

    // The panel is created before any widgets exist and receives this dialog so it can report
    // validation and status changes back; its controls are built later in createDialogArea.
    panel = new WhatIfConfigPanel(this, parentShell, existIndexes, dbType, dbVer,
        showAPGButton);
    this.dbType = dbType;

  }

  protected Control createDialogArea(Composite parent)
  {
    Composite container = (Composite) super.createDialogArea(parent);
    Dialog.applyDialogFont(container);

    getShell().setText(OSCUIMessages.IA_TESTCANDIDATE_SHELL_TITLE);

    if (showAPGButton)
      setMessage(OSCUIMessages.IA_TESTCANDIDATE_DESC);
    else
      setMessage(OSCUIMessages.IA_TESTCANDIDATE_WORKLOAD_DESC);

    setTitle(OSCUIMessages.IA_TESTCANDIDATE_TITLE);

    Composite composite = new Composite(container, SWT.NONE);
    GridData data = new GridData(GridData.FILL_BOTH);
    data.grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace = true;
    composite.setLayoutData(GUIUtil.createGrabBoth());
    GridLayout l1 = new GridLayout();
    composite.setLayout(l1);

    // The panel draws into this composite, which is also what createDialogArea returns as the
    // dialog area.
    top = new Composite(composite, SWT.NONE);
    top.setLayout(new GridLayout(1, false));
    GridData gridData = new GridData(GridData.FILL_BOTH);
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    top.setLayoutData(gridData);

    panel.createDialogArea(top);

    if (!showAPGButton)
    {
      // Any database type other than DB2ZOS falls through to the LUW help context.
      if (dbType == DatabaseType.DB2ZOS)
        PlatformUI.getWorkbench().getHelpSystem()
            .setHelp(getShell(), "com.ibm.datatools.dsoe.ui.inv_db2zos_whatif_start");
      else
        PlatformUI.getWorkbench().getHelpSystem()
            .setHelp(getShell(), "com.ibm.datatools.dsoe.ui.inv_db2luw_whatif_start");
    }
    else
    {
      if (dbType == DatabaseType.DB2ZOS)
        PlatformUI.getWorkbench().getHelpSystem()
            .setHelp(getShell(), "com.ibm.datatools.dsoe.ui.inv_sng_testindexes_runwhatif");
      else
        PlatformUI.getWorkbench().getHelpSystem()
            .setHelp(getShell(), "com.ibm.datatools.dsoe.ui.inv_sng_testindexes_db2luw_test");

    }

    // Re-lays out the parent so the controls just added by the panel get their sizes.
    parent.layout();

    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, container);
    return top;
  }

  /**
   * if use show APG indexes
   * 
   * @return
   */
  public boolean isShowAPG()
  {
    return panel.isShowAPG();
  }

  /**
   * if check unique conflicted
   * 
   * @return
   */
  public boolean ischeckUnique()
  {
    return panel.isCheckUnique();
  }

  protected void createButtonsForButtonBar(Composite parent)
  {
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
  }

  /**
   * validate the input of the config panel
   * 
   * @return
   */

  public boolean validate()
  {
    return panel.validate();
  }

  public void resetStatusMsg()
  {

  }

  /**
   * If this is called while createDialogArea runs, the OK button does not exist yet because the
   * button bar is created afterwards. The null check lets such early calls update only the panel
   * state without failing.
   */
  public void setBtnOkStatus(boolean status)
  {
    panel.setBtnOkStatus(status);
    if (getButton(IDialogConstants.OK_ID) != null)
      getButton(IDialogConstants.OK_ID).setEnabled(status);

  }

  public void setStatusMsg(boolean status, String warningMsg)
  {
    if (status)
    {
      // A passing status restores the description set in createDialogArea for the entry point.
      this.setMessage(showAPGButton ? OSCUIMessages.IA_TESTCANDIDATE_DESC
          : OSCUIMessages.IA_TESTCANDIDATE_WORKLOAD_DESC);
    }
    else
    {
      // A failing status shows the given text as a warning in the title area.
      this.setMessage(warningMsg, IMessageProvider.WARNING);
    }

  }

  public String getMessage()
  {

    return null;
  }

  public boolean isUseDefault()
  {
    return panel.isUseDefault();
  }

  /**
   * Only toggles the OK button; the title-area message is left unchanged.
   */
  public void setStatus(boolean status)
  {
    this.setBtnOkStatus(status);

  }

}
