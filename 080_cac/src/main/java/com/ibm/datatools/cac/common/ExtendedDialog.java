package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.dialogs.DialogTray;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public abstract class ExtendedDialog extends TrayDialog implements IHelpSupport {

  protected boolean busy;
  protected boolean  readOnly = false;
  protected boolean handlingDisconnect = false;
  protected FieldHandler fieldHandler;
  protected ToolItem help;

  /**
   * @param parent
   */
  public ExtendedDialog(Shell parent) {
    super(parent);
    busy = false;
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
      help = new ToolItem(bar, SWT.PUSH);
      help.setImage(ResourceLoader.INSTANCE.queryImage("help.gif"));
      help.addSelectionListener(new ExtendedHelpListener());
      final GridData helpData = new GridData(GridData.BEGINNING, GridData.CENTER, true, false);
      buttonComp.setLayoutData(helpData);

      Composite buttonBar = new Composite(composite, 0);
      buttonBar.setLayout(new GridLayout());
      final GridData barData= new GridData(GridData.END, GridData.CENTER, false, false);
      buttonBar.setLayoutData(barData);
      createButtonsForButtonBar(buttonBar);
      // Tab traversal covers only the dialog buttons, so the help tool item is skipped by the Tab
      // key.
      composite.setTabList(new Control[] { buttonBar });
      // Returns the inner button composite rather than the outer row, matching what Dialog expects
      // of createButtonBar.
      return buttonBar;
     }

  public String getHelpSearchExpression() {
    return null;
  }

  /**
   * Set the specified state to signify whether or not the dialog is busy or not.
   * @param busy   the boolean specifying busy or not
   */
  public void setBusy(boolean busy) {
    this.busy = busy;
    // Setting the wait cursor assumes the shell exists; only clearing the cursor checks for a null
    // or disposed shell.
    if (busy)
      getShell().setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_WAIT));
    else
    {  
      Shell shell = getShell();
      if ( shell != null && !shell.isDisposed( ))
    	  getShell().setCursor(null);
    }
  }

  /**
   * Return whether or not the dialog is busy.
   * @return    the boolean specifying busy or not
   */
  protected boolean isBusy() {
    return this.busy;
  }

  /**
   * Sets the read-only state for the dialog.
   * @param state  boolean representing the read-only state
   */
  public void setReadOnly(boolean state) {
    this.readOnly = state;
  }

  /**
   * Returns the read-only state for the dialog.
   * @return   boolean representing the read-only state
   */
  public boolean isReadOnly() {
    return this.readOnly;
  }

  /**
   * Clears the busy state and then performs the standard OK processing.
   */
  protected void okPressed() {
    // The busy cursor is cleared before super.okPressed, which closes the dialog and disposes the
    // shell.
    setBusy(false);
    super.okPressed();
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
   */
  protected Control createContents(Composite parent) {
    Control control = super.createContents(parent);
    initializeHelp();
    return control;
  }

  protected void helpPressed() {
    DialogTray tray = getTray();
    // A validation tray is closed first so that the help can use the tray space.
    if( tray != null && tray instanceof ValidationDialogTray)
      closeTray();
    String id = HelpContexts.getHelpContextId(getHelpId());
    IContext context = HelpSystem.getContext(id);
    IWorkbenchHelpSystem helpUI = CDAPlugin.getHelpSystem();
    // With no context for the id, the general help contents are shown instead.
    if (context!= null )
      helpUI.displayHelp(context);
    else
      helpUI.displayHelp();
  }

  /**
   * Initialize the help support for this dialog.
   */
  protected void initializeHelp() {
    String id = getHelpId();
    // Dialogs with no help id get no help context on their dialog area.
    if (id != null) {
      id = HelpContexts.getHelpContextId(id);
      CDAPlugin.getHelpSystem().setHelp(getDialogArea(), id);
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
    // Help is pushed right away only while a tray is open; otherwise the new context applies when
    // help is next requested.
    if (context != null && getTray() != null) {
      helpSystem.displayHelp(context);
    }
  }


  /**
   * Returns the fieldHandler for this dialog.
   *
   * @return FieldHandler
   */
  public FieldHandler getFieldHandler() {
    // Created lazily, so getFieldHandler never returns null; a later removeFieldHandler makes the
    // next call create a new one.
    if(fieldHandler == null) {
      // create field handler only when needed
      fieldHandler = new FieldHandler(this);
    }
    return fieldHandler;
  }

  /**
   * Removes the field handling associated with this dialog.
   */
  public void removeFieldHandler() {
    if(fieldHandler != null) {
      fieldHandler.dispose();
      fieldHandler = null;
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#close()
   */
  public boolean close() {
    boolean result = super.close();
    // The field handler is disposed only when the dialog really closed, but handlingDisconnect is
    // reset either way.
    if (result) {
      if(fieldHandler != null)
        removeFieldHandler();
    }
    handlingDisconnect = false;
    return result;
  }
}
