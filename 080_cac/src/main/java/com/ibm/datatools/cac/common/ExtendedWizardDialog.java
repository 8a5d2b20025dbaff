package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public abstract class ExtendedWizardDialog extends WizardDialog implements IHelpSupport {

  private String helpId;

  /**
   * @param parentShell
   * @param newWizard
   * @param helpId
   */
  public ExtendedWizardDialog(Shell parentShell, IWizard newWizard, String helpId) {
    super(parentShell, newWizard);

    this.helpId = helpId;
  }

  /*
   * For this wizard provide the actions required to initialize the help support and to update the
   * help context whenever the page changes.
   */
  protected Control createContents(Composite parent) {
    Control control = super.createContents(parent);
    initializeHelp();
    // The listener is added after the contents exist so each page change re-targets help at the
    // newly shown page's control.
    addPageChangedListener(new ExtendedPageChangeListener());
    return control;
  }

  /*
   * Overridden to allow the help button to be added to the left of the ok, etc. buttons.
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
   */
  protected Control createButtonBar(Composite parent) {
      // create a two-column composite holding the help button and the dialog buttons
      Composite composite = new Composite(parent, SWT.NONE);
      final GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.marginWidth = 0;
      layout.horizontalSpacing = 0;
      composite.setLayout(layout);
      final GridData compositeData= new GridData(GridData.FILL, GridData.CENTER, true, false);
      composite.setLayoutData(compositeData);
      final Composite buttonComp = new Composite(composite, 0);
      buttonComp.setLayout(new GridLayout());
      ToolBar bar = new ToolBar(buttonComp, SWT.FLAT);
      ToolItem help = new ToolItem(bar, SWT.PUSH);
      help.setImage(ResourceLoader.INSTANCE.queryImage("help.gif"));
      help.addSelectionListener(new ExtendedHelpListener());
      final GridData helpData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false);
      buttonComp.setLayoutData(helpData);

      Composite buttonBar = new Composite(composite, 0);
      buttonBar.setLayout(new GridLayout());
      final GridData barData= new GridData(GridData.END, GridData.CENTER, false, false);
      buttonBar.setLayoutData(barData);
      createButtonsForButtonBar(buttonBar);
      // Tab traversal covers only the dialog buttons, skipping the help tool item.
      composite.setTabList(new Control[] { buttonBar });
      return buttonBar;
  }

  protected void helpPressed() {
    String id = HelpContexts.getHelpContextId(getHelpId());
    IContext context = HelpSystem.getContext(id);
    IWorkbenchHelpSystem helpUI = CDAPlugin.getHelpSystem();
    if (context!= null )
      helpUI.displayHelp(context);
    else
      helpUI.displayHelp();
  }

  /**
   * Initialize the help support for this dialog.
   */
  protected void initializeHelp() {
    String id = HelpContexts.getHelpContextId(getHelpId());
    /*
     * For the Dialog, the help ID needs to be set on the dialog area.
     */
   
    CDAPlugin.getHelpSystem().setHelp(getDialogArea(), id);
    
  }
  public String getHelpId() {
      String id = helpId;
      IWizard wizard = getWizard();
      // A WizardWithHelp supplies its own help id, which replaces the one passed to the
      // constructor.
      if (wizard instanceof WizardWithHelp) {
        id = ((WizardWithHelp) wizard).getHelpId();
      }
      
      return id;
  }
  /**
   * Return the search string to use within the help documentation when this dialog is active.
   *
   * @return the search expression or null if none exists
   */
  public String getHelpSearchExpression() {
    return null;
  }

  /**
   * Set the context ID for the help to provide after the initialization and upon next activation.
   *
   * If the tray is active, then show the help again.
   *
   * @param contextID   ID to show help for the control
   * @param control     the control that is showing this context
   */
  public void setDynamicHelp(String contextID, Control control) {
    IWorkbenchHelpSystem helpSystem = CDAPlugin.getHelpSystem();
    helpSystem.setHelp(control, contextID);

    // If the context ID is valid and the tray is visible, then show it in the tray now
    IContext context = HelpSystem.getContext(contextID);
    if (context != null && getTray() != null) {
      helpSystem.displayHelp(context);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#getInitialLocation(org.eclipse.swt.graphics.Point)
   */
  protected Point getInitialLocation(Point initialSize) {
    Point point = LayoutUtilities.getCenteredLocation(getParentShell(), initialSize);
    return point;
  }

  class ExtendedHelpListener implements SelectionListener {

    public void widgetSelected(SelectionEvent e) {
      helpPressed();
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    }

  }

  class ExtendedPageChangeListener implements IPageChangedListener {

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IPageChangedListener#pageChanged(org.eclipse.jface.dialogs.PageChangedEvent)
     */
    public void pageChanged(PageChangedEvent event) {
      IDialogPage page = (IDialogPage) event.getSelectedPage();
      Control control = page.getControl();
      // The id comes from the dialog or wizard, not from the page, so every page shows the same
      // help context.
      String id = HelpContexts.getHelpContextId(getHelpId());
      setDynamicHelp(id, control);
    }

  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardDialog#nextPressed()
   */
  protected void nextPressed() {
    IWizardPage currentPage = getCurrentPage();
    // For these two page types, failed validation keeps the wizard on the current page; other page
    // types always advance.
    if(currentPage instanceof WizardPageWithHelp) {
      FieldHandler fieldHandler = ((WizardPageWithHelp)currentPage).getFieldHandler();
      if(fieldHandler != null) {
        // validateInput receives true; a false result stops the move to the next page.
        if(!fieldHandler.validateInput(true)) {
          // by returning early, will not go to next page
          return;
        }
      }
      else {
        // set error message to null, since no fieldHandler exists
        ((WizardPageWithHelp)currentPage).setErrorMessage(null);
      }
    }
    else if(currentPage instanceof ExtendedDialogPage) {
      FieldHandler fieldHandler = ((ExtendedDialogPage)currentPage).getFieldHandler();
      if(fieldHandler != null) {
        if(!fieldHandler.validateInput(true)) {
          // by returning early, will not go to next page
          return;
        }
      }
      else {
        // set error message to null, since no fieldHandler exists
        ((ExtendedDialogPage)currentPage).setErrorMessage(null);
      }
    }
    super.nextPressed();
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardDialog#backPressed()
   */
  protected void backPressed() {
    IWizardPage currentPage = getCurrentPage();
    // Only WizardPageWithHelp pages have messages cleared when going back; other page types go
    // back unchanged.
    if(currentPage instanceof WizardPageWithHelp) {
      FieldHandler fieldHandler = ((WizardPageWithHelp)currentPage).getFieldHandler();
      if(fieldHandler != null) {
        // always clear validation messages when going back
        fieldHandler.clearAllValidationMessages();
      }
      // set error message to null
      ((WizardPageWithHelp)currentPage).setErrorMessage(null);
    }
    super.backPressed();
  }
}
