/*
 * Runs a wizard that either defines a USER configuration, starting from an OperServer or an
 * OperServiceRecord, or modifies an existing ConfigRecord. It has only two pages, the main
 * ConfigPage and a summary. Finish, cancel and the operator-command query are all delegated to the
 * ConfigPage. With no list pages, whether the main page is complete is the only thing that decides
 * if Finish is enabled.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class UserConfigWizard extends WizardWithHelp implements INewWizard {

final static ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("User_wiz.gif"); //$NON-NLS-1$

final static ImageDescriptor MODTABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("modifyProp_wiz.gif"); //$NON-NLS-1$

  private ISelection selection;

  private IWorkbench workbench;

  private boolean modify = false;

  /**
   * Set inside the workspace operation in performFinish and read after the container run returns.
   */
  private boolean finished = false;

  private ConfigPage configPage = null;

  private ConfigRecord configRecord = null;
  
  private OperServer operServer = null;
  
  private OperServiceRecord operServiceRecord = null;

  private ConfigSummaryPage configSummaryPage;

  /**
   * Constructor for modifying a USER Configuration
   * 
   */
  public UserConfigWizard(Object config) {
    super();
    modify = true;
    configRecord = (ConfigRecord) config;
    setupWizard();
  }

  /**
   * Constructor for defining a USER Configuration
   * 
   */
  public UserConfigWizard(OperServer server, boolean i) {
    super();
    modify = false;
    operServer = server; 
    setupWizard();
  }

  /**
   * Constructor for defining a USER Configuration
   * 
   */
  public UserConfigWizard(OperServiceRecord record, boolean serviceRecord) {
    super();
    modify = false;
    operServiceRecord = record; 
    setupWizard();
  }

  /**
   * Reads modify, so it must run after the constructor has set the mode.
   */
  private void setupWizard() {
    if (modify) {
      // Modifying a USER configuration ...
      setWindowTitle(Messages.ConfigPage_5);
      setDefaultPageImageDescriptor(MODTABLEWIZARD_BANNER);
    }
    else {
      setWindowTitle(Messages.UserConfigWizard_0);
      setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
    }
    setNeedsProgressMonitor(true);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#addPages()
   */
  public void addPages() {
    // initialize firstPage with the operServer or service record. Otherwise it is
	// initialized with the config record.
    if (operServer != null)
      configPage = new ConfigPage('U', operServer, getHelpId());
    else if (operServiceRecord != null)
      configPage = new ConfigPage('U', operServiceRecord, getHelpId());
    else
      configPage = new ConfigPage('U', configRecord, getHelpId());
    addPage(configPage);
    configSummaryPage = new ConfigSummaryPage();
    addPage(configSummaryPage);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
   *      org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
    this.selection = selection;
    this.workbench = workbench;
    // setupWizard runs before modify is read from the selection, so the title and banner follow
    // the mode set by the constructor.
    setupWizard();
    Object element = selection.getFirstElement();
    if (element instanceof ConfigRecord) {
      modify = true;
      configRecord = (ConfigRecord) element;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.IWizard#canFinish()
   */
  public boolean canFinish() {
    // With no list pages here, Finish depends only on the main page.
    if (configPage.isPageComplete())
      return true;

    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.IWizard#performFinish()
   */
  public boolean performFinish() {
    // For errors that can be checked before performing finish operation.
    if (!configPage.validatePageCompletion())
      return false;

    // Reset so the outcome reflects this attempt only.
    finished = false;
    WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
      protected void execute(IProgressMonitor monitor) {
        try {
          finished = configPage.performFinish(monitor);
        } catch (Exception e) {
          LogUtils.getInstance().writeTrace(e.getMessage(), e);
          return;
        } finally {
          monitor.done();
        }
      }
    };

    try {
      // Runs on the UI thread without a cancel option. A failure inside execute is logged and
      // leaves finished false, which keeps the wizard open.
      getContainer().run(false, false, operation);
    } catch (Exception e) {
      LogUtils.getInstance().writeTrace(e.getMessage(), e);
    }
    if (finished)
      configPage.refresh();
    return finished;
  }

  /*
   * @see org.eclipse.jface.wizard.IWizard#performCancel()
   */
  public boolean performCancel() {
    // Restores the main page, then returns true so the dialog always closes.
    configPage.restoreDefaults(true);
    return true;
  }

  /**
   * Unlike the service wizard, no start command is appended when defining.
   */
  public Vector getOperatorActions() {
    return configPage.getOperatorActions();
  }

  public void createPageControls(Composite pageContainer) {
    super.createPageControls(pageContainer);
    // Help can be wired only after super has created the controls under the shell.
    ClassicConstants.setInfopopHelp(getShell().getChildren(), getHelpId());
  }

  public String getHelpId() {
    // Chosen from modify, which init may switch to true after construction.
    String helpId = "add_user_cfg"; //$NON-NLS-1$
    if (modify)
      helpId = "mod_user_cfg"; //$NON-NLS-1$
    return helpId;
  }
}
