package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.CDAPlugin;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * This abstract class defines additional standard actions for extended dialog pages.
 */
public abstract class ExtendedDialogPage extends DialogPage {

  // help ID for this dialog page
  private String helpId = null;

  // handler for managing the dialog's fields, such as validation
  private FieldHandler fieldHandler;

  // object that can be used to reference the parent of the page
  private Object parent;

  /**
   * Create the UI for this dialog page.
   *
   * @param parent
   *            The parent Composite.
   */
  public abstract void createControl(Composite parent);

  /**
   * Constructor
   *
   * @param pageName
   *          The title of this dialog page.
   * @param helpId
   *          The help context ID for this dialog page.
   */
  protected ExtendedDialogPage(String pageName, String helpId) {
    // The page is created with no image.
    super(pageName, null);
    this.helpId = helpId;
  }

  /**
   * Returns the fieldHandler for this dialog page.
   *
   * @return FieldHandler
   */
  public FieldHandler getFieldHandler() {
    if(fieldHandler == null) {
      // create field handler only when needed
      fieldHandler = new FieldHandler(this);
    }
    return fieldHandler;
  }

  /**
   * Removes the field handling associated with this dialog page.
   */
  public void removeFieldHandler() {
    if(fieldHandler != null) {
      fieldHandler.dispose();
      fieldHandler = null;
    }
  }

  /**
   * Returns the help ID of this dialog page.
   *
   * @return String
   */
  public String getHelpId() {
    return helpId;
  }

  /**
   * Set the help ID for this dialog page.
   *
   * @param helpId String
   */
  public void setHelpId(String helpId) {
    this.helpId = helpId;
  }

  /**
   * Displays help for this dialog page.
   */
  public void performHelp() {
    // The help id may be null or changed by setHelpId before this is called; the lookup always
    // uses the current value.
    String id = HelpContexts.getHelpContextId(this.getHelpId());
    IContext context = HelpSystem.getContext(id);
    IWorkbenchHelpSystem helpUI = CDAPlugin.getHelpSystem();
    // Falls back to the general help contents when no context matches the id.
    if (context != null)
      helpUI.displayHelp(context);
    else
      helpUI.displayHelp();
  }

  public void setParent(Object parent) {
    this.parent = parent;
  }

  public Object getParent() {
    return parent;
  }
}
