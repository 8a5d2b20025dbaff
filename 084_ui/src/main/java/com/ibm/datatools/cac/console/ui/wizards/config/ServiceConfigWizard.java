/*
 * Drives a wizard that either defines a new SERVICE configuration on an OperServer or modifies an
 * existing ConfigRecord, depending on the constructor used. addPages lays out the pages in a fixed
 * order that the rest of the class reads by position: the main ConfigPage at index 0, the summary
 * at 1, and list pages from 2 on. numListPages counts how many list pages are in use. getNextPage
 * walks the in-use list pages and then the summary, and canFinish, performCancel and
 * getOperatorActions each scan indices 2 to numListPages+1. Finishing hands the real work to
 * ConfigPage inside a workspace operation.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ServiceConfigWizard extends WizardWithHelp implements INewWizard {

final static ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("AddService_wiz.gif"); //$NON-NLS-1$

final static ImageDescriptor MODTABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("modifyProp_wiz.gif"); //$NON-NLS-1$

  /**
   * Written from inside the workspace operation in performFinish and read after the container run
   * returns, which is how the anonymous class reports its result.
   */
  private boolean finished = false;

  private boolean modify = false;

  private ConfigPage configPage = null;

  private ConfigSummaryPage configSummaryPage = null;

  private ConfigRecord configRecord = null;

  private OperServer operServer = null;
  
  /**
   * Number of list pages in use, stored one after another from page index 2. Modify mode counts it
   * in addPages; define mode raises it through updateConfigPage.
   */
  private int numListPages = 0;

  /**
   * Snapshot of the page array taken at the end of addPages, so every positional lookup elsewhere
   * needs addPages to have run first.
   */
  private IWizardPage[] myPages;
  
  /**
   * Constructor for modifying a SERVICE Configuration
   * 
   */
  public ServiceConfigWizard(Object config) {
    super();
    modify = true;
    configRecord = (ConfigRecord) config;
    setupWizard();
  }

  /**
   * Constructor for defining a SERVICE Configuration
   * 
   */
  public ServiceConfigWizard(OperServer server, boolean i) {
    super();
    modify = false;
    operServer = server; 
    setupWizard();
  }

  private void setupWizard() {
    if (modify) {
      // Modifying a SERVICE configuration...
      setDefaultPageImageDescriptor(MODTABLEWIZARD_BANNER);
      setWindowTitle(Messages.ConfigPage_2);
    }
    else {
      setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
      // Defining a SERVICE configuration...
      setWindowTitle(Messages.ServiceConfigWizard_0);
    }
    setNeedsProgressMonitor(true);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#addPages()
   */
  public void addPages() {
    // initialize firstPage with the operServer. Otherwise it is initialized
	// with the config record.
	if (operServer != null)
	  configPage = new ConfigPage('S', operServer, getHelpId());
	else
      configPage = new ConfigPage('S', configRecord, getHelpId());
    addPage(configPage);
    configSummaryPage = new ConfigSummaryPage();
    addPage(configSummaryPage);
    // Only an existing service record being modified gets one list page per list field of its
    // schema.
    if ((configRecord instanceof OperServiceRecord) && modify) {
      OperServiceRecord serviceRec = (OperServiceRecord) configRecord;
      List listFields = ((OperSchemaRecord) serviceRec.getConfigSchema())
          .getListFields();
      Iterator i = listFields.iterator();
      while (i.hasNext()) {
        SchemaField listField = (SchemaField) i.next();
        OperListField operListField = serviceRec.getOperListField(listField
            .getField());
        // An opaque field with no values gets no page and so does not count toward numListPages.
        if (listField.isOpaque() && operListField.getListValues().isEmpty()) {
          continue;
        }
        ConfigListPage configListPage = new ConfigListPage(operListField,
            serviceRec, false);
        addPage(configListPage);
        numListPages++;
      }
      // Once list pages exist, the main page stops demanding a change, so an edit on a list page
      // alone can satisfy canFinish.
      if (numListPages > 0)
    	  configPage.setChangeRequired(false);
    }
    // Define mode reserves five blank list pages at indices 2 to 6, which updateConfigPage fills
    // in order, so at most five list fields can be shown.
    if (!modify) {
		// add list pages
		addPage(new ConfigListPage());
		addPage(new ConfigListPage());
		addPage(new ConfigListPage());
		addPage(new ConfigListPage());
		addPage(new ConfigListPage());
    }
    myPages = getPages();
  }

	// set the number of list pages in use.
	public void setNumListPages(int i) {
      numListPages = i;
	}

	// Fill the next unused list page with the given list field.
	public void updateConfigPage(OperListField assocFields, OperSchemaRecord schemaRec) {
      // The count is raised first and then offset by the two fixed pages: the first call sets
      // numListPages to 1 and fills myPages[2], and the fifth fills myPages[6].
      numListPages++;
      int listPageNum = numListPages + 1;
      ((ConfigListPage)myPages[listPageNum]).updateListPage(assocFields, schemaRec, false);
	}

  public IWizardPage getNextPage(IWizardPage currentPage) {
	// Before leaving the main page, each in-use list page receives the service name entered there.
	// With no list pages, the superclass moves straight on to the summary at index 1.
	if (currentPage == configPage && numListPages > 0) {
      for (int i=2; i < numListPages+2; i++)
        ((ConfigListPage)myPages[i]).setServiceName(configPage.getServiceName());
	  return myPages[2];
	}
	else if (currentPage == configSummaryPage)
      return null;
    else if (currentPage instanceof ConfigListPage) {
      // The last in-use list page sits at index numListPages+1 (for example 3 when two pages are
      // used) and jumps to the summary, skipping any unused placeholder pages after it.
      if (myPages[numListPages+1] == currentPage) {
        return configSummaryPage;
      }
    }
    return super.getNextPage(currentPage);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
   *      org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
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
	// enable Finish if either the top-level page is complete or at least one 
	//  of the list pages is modified.
    if (configPage.isPageComplete())
      return true;
    // Only in-use list pages are checked; unused placeholder pages beyond numListPages+1 are never
    // consulted.
    for (int i = 2; i < numListPages+2; i++) {
      if ( ((ConfigListPage)myPages[i]).isPageModified() )
        return true;
    }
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

    // Reset so the result reflects this attempt only.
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
      // Runs on the UI thread and cannot be cancelled. An exception inside execute is logged there
      // and leaves finished false, so the wizard stays open.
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
    // Reverts the main page and every modified in-use list page, then returns true so the cancel
    // always goes ahead.
    configPage.restoreDefaults(true);
    for (int i = 2; i < numListPages+2; i++) {
      ConfigListPage listPage = ((ConfigListPage)myPages[i]);
      if (listPage.isPageModified()) {
        listPage.restoreDefaults();
      }
    }
    return true;
  }

  /**
   * Commands are collected in a fixed order: the main page first, then the modified list pages,
   * and in define mode the start command last.
   */
  public Vector getOperatorActions() {
    Vector mtoCommands = configPage.getOperatorActions();
    for (int i = 2; i < numListPages+2; i++) {
      if (((ConfigListPage)myPages[i]).isPageModified()) 
        mtoCommands.addAll(((ConfigListPage)myPages[i]).getOperatorActions());
    }
    if (!modify) {
      // start the SERVICE
      mtoCommands.addAll(configPage.getStartAction());
    }
    return mtoCommands;
  }

  public void createPageControls(Composite pageContainer) {
    super.createPageControls(pageContainer);
    // Help is attached only after super has built the controls, because the shell's children exist
    // only then.
    ClassicConstants.setInfopopHelp(getShell().getChildren(), getHelpId());
  }

  /**
   * The choice depends on modify, which init may switch to true. The same id is also passed to
   * ConfigPage in addPages.
   */
  public String getHelpId() {
    String helpId = "add_service_cfg"; //$NON-NLS-1$
    if (modify)
      helpId = "mod_service_cfg"; //$NON-NLS-1$
    return helpId;
  }
}
