package com.ibm.datatools.aqt.acceleditor.actions;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * Abstract superclass for all actions in the Accelerator Editor.
 */

public abstract class AccelEditorAction extends BaseSelectionListenerAction {

  /**
   * Constructor to create an action with the specified label.
   *
   * @param text the string used as the text for the action, or
   *             <code>null</code> if there is no text
   */
  public AccelEditorAction(final String text) {
    super(text);
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.actions.BaseSelectionListenerAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
   */
  @Override
  protected boolean updateSelection(final IStructuredSelection selection) {
    // The action stays enabled or disabled across selection changes; any selection keeps the
    // current enabled state rather than computing a new one.
    return isEnabled();
  }
}
