/*
 * Builds a filter bar on this composite: a check box that turns filtering on and off, a text field
 * for the filter term, and a toolbar with a clear button and, optionally, select-all and
 * deselect-all buttons. Editing the text, clearing it or toggling the check box updates the
 * enabled state and tooltips of the other widgets, then calls the abstract filterEvent, which
 * subclasses implement to apply the filter. The field starts with a prompt text, and while it
 * holds that prompt or is empty the check box is cleared and disabled. Subclasses read the state
 * through isFilterEnabled and getFilterText.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.GenericToolbarAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public abstract class TextFilterComposite extends Composite {
  
  /**
   * Clears the field and disables this clear button. Changing the text also fires the Modify
   * listener (FilterItem), which handles the now empty field before this handler calls filterEvent
   * itself.
   */
  private class DeleteFilterItem implements Listener {
    public void handleEvent(Event event) {
      filterTextField.setText("");
      deleteFilterContents.setEnabled(false);
      filterEvent();
    }
  }
  /**
   * Runs on every Modify and Selection event of the text field. Empty or prompt text means no
   * filter, so the box is unchecked and disabled. Any other text switches filtering on by itself:
   * typing "T" into an empty field checks and enables the box and enables the clear button.
   */
  private class FilterItem implements Listener {
    
    public void handleEvent(Event event) {
      if(filterTextField.getText().equals("")||filterTextField.getText().equals(DEFAULT_FILTER_TEXT)) {
        deleteFilterContents.setEnabled(false);
        checkFilterOn.setSelection(false);
        checkFilterOn.setEnabled(false);
        checkFilterOn.setToolTipText(AqtWizardMessages.TextFilterComposite_EnableFilter);
      } else {
        deleteFilterContents.setEnabled(true);
        checkFilterOn.setSelection(true);
        checkFilterOn.setEnabled(true);
        checkFilterOn.setToolTipText(AqtWizardMessages.TextFilterComposite_DisableFilter);
        // Restores the same tab order that createFilterWidgets sets.
        setTabList(new Control[]{checkFilterOn,filterTextField, toolbar});
      }
      filterEvent();
    }
  }
  private class TextFilterMouseListener implements MouseListener {
    public void mouseDoubleClick(MouseEvent event) {
      
    }

    /**
     * Clicking into the prompt text selects all of it, so the first keystroke replaces the prompt
     * instead of being appended to it.
     */
    public void mouseDown(MouseEvent event) {
      if(filterTextField.getText().equals(DEFAULT_FILTER_TEXT)) {
        int l = filterTextField.getText().length();
        filterTextField.setSelection(0, l);
      }
    }

    public void mouseUp(MouseEvent event) {
    }
  }
  private class TextFilterFocusListener implements FocusListener {
    /**
     * Does the same when focus arrives without a click, for example by tabbing into the field.
     */
    public void focusGained(FocusEvent event) {
      if(filterTextField.getText().equals(DEFAULT_FILTER_TEXT)) {
        int l = filterTextField.getText().length();
        filterTextField.setSelection(0, l);
      }
    }
    public void focusLost(FocusEvent event) {
      
    }
  }
  /**
   * Handles a manual toggle of the box. The text is left unchanged, so unchecking keeps the term
   * ready to be switched on again. Only the tooltip changes before filterEvent runs.
   */
  private class CheckFilterItem implements Listener {
    
    public void handleEvent(Event event) {
      if(checkFilterOn.getSelection()) {
        checkFilterOn.setToolTipText(AqtWizardMessages.TextFilterComposite_DisableFilter);
      } else {
        checkFilterOn.setToolTipText(AqtWizardMessages.TextFilterComposite_EnableFilter);
      }
      filterEvent();
    }
  }
  
  /**
   * Changed only under a lock on the set itself. Notifying the listeners is left to subclasses.
   */
  protected Set<FilterListener> filterListeners = new HashSet<FilterListener>();
  
  // Filter Widgets
  protected Button checkFilterOn;
  protected ToolBar toolbar;
  protected Text filterTextField;
  protected ToolItem deleteFilterContents;
  protected ToolItem selectAllButtonFilter;
  protected ToolItem deselectAllButtonFilter;
  
  /**
   * Prompt shown in an empty field. Every check here treats it like empty text, so a term equal to
   * the prompt never turns filtering on.
   */
  protected static final String DEFAULT_FILTER_TEXT = AqtWizardMessages.TextFilterComposite_DefaultFilterText;

  /**
   * Widgets are built inside this super constructor call, before any subclass field initializers
   * run, so subclasses must attach their own listeners after it returns.
   */
  public TextFilterComposite(Composite parent, int style, boolean showSelectAllButtons) {
    super(parent, style);

    createFilterWidgets(showSelectAllButtons);
  }

  /**
   * The check box is pinned left and the toolbar right, and the text field stretches between them
   * with a preferred width of 100. The toolbar is created before the field because the field's
   * right attachment refers to it.
   */
  protected void createFilterWidgets(boolean showSelectAllButtons) {
    Composite compFilter = this;
    compFilter.setLayout(new FormLayout());

    checkFilterOn = new Button(compFilter, SWT.CHECK);
    FormData formData = new FormData();
    formData.top = new FormAttachment(0, 3);
    formData.left = new FormAttachment(0, 1);
    checkFilterOn.setLayoutData(formData);
    checkFilterOn.setText(AqtWizardMessages.TextFilterComposite_FilterText);
    checkFilterOn.setToolTipText(AqtWizardMessages.TextFilterComposite_EnableFilter);
    checkFilterOn.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(AqtWizardMessages.TextFilterComposite_EnableFilter));
    // Starts disabled because the field starts with the prompt text.
    checkFilterOn.setEnabled(false);

    toolbar = new ToolBar(compFilter, SWT.FLAT);
    toolbar.setBackground(compFilter.getBackground());
    formData = new FormData();
    formData.top = new FormAttachment(0, 1);
    formData.right = new FormAttachment(100, -1);
    toolbar.setLayoutData(formData);

    filterTextField = new Text(compFilter, SWT.BORDER);
    filterTextField.setText(DEFAULT_FILTER_TEXT);
    filterTextField.setToolTipText(AqtWizardMessages.TextFilterComposite_EnterFilterTerm);
    filterTextField.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DEFAULT_FILTER_TEXT));
    formData = new FormData();
    formData.top = new FormAttachment(0, 2);
    formData.left = new FormAttachment(checkFilterOn, 1);
    formData.right = new FormAttachment(toolbar, -1);
    formData.width = 100;
    filterTextField.setLayoutData(formData);

    deleteFilterContents = new ToolItem(toolbar, 0);
    deleteFilterContents.setImage(ImageProvider.getImage("Clear"));
    deleteFilterContents.setEnabled(false);
    deleteFilterContents.setToolTipText(AqtWizardMessages.TextFilterComposite_DeleteFilterContents);

    // When these items are not requested, their fields stay null.
    if (showSelectAllButtons) {
      new ToolItem(toolbar, SWT.SEPARATOR);

      selectAllButtonFilter = new ToolItem(toolbar, 0);
      selectAllButtonFilter.setImage(ImageProvider.getImage("SelectAll-16"));
      selectAllButtonFilter.setToolTipText(AqtWizardMessages.TextFilterComposite_SelectAll);

      deselectAllButtonFilter = new ToolItem(toolbar, 0);
      deselectAllButtonFilter.setImage(ImageProvider.getImage("UnselectAll-16"));
      deselectAllButtonFilter.setToolTipText(AqtWizardMessages.TextFilterComposite_DeselectAll);
    }
    toolbar.getAccessible().addAccessibleListener(new GenericToolbarAccessibleAdapter(toolbar));

    compFilter.setTabList(new Control[] {checkFilterOn, filterTextField, toolbar});
    deleteFilterContents.addListener(SWT.Selection, new DeleteFilterItem());
    Listener filterItem = new FilterItem();
    // One FilterItem instance serves both Selection and Modify events.
    filterTextField.addListener(SWT.Selection, filterItem);
    filterTextField.addListener(SWT.Modify, filterItem);
    filterTextField.addMouseListener(new TextFilterMouseListener());
    filterTextField.addFocusListener(new TextFilterFocusListener());
    checkFilterOn.addListener(SWT.Selection, new CheckFilterItem());
    
  }
  
  /**
   * Reflects only the check box, so after a manual uncheck this is false even though the field
   * still holds a term.
   */
  public boolean isFilterEnabled() {
    return this.checkFilterOn.getSelection();
  }
  
  public String getFilterText() {
    return this.filterTextField.getText();
  }

  /**
   * Returns null unless the composite was built with showSelectAllButtons set to true.
   */
  public ToolItem getSelectAllButtonFilter() {
    return selectAllButtonFilter;
  }

  public ToolItem getDeselectAllButtonFilter() {
    return deselectAllButtonFilter;
  }
  
  /**
   * Called from the UI listeners above after each filter state change.
   */
  public abstract void filterEvent();
  
  public void addFilterListener(FilterListener filterListener) {
    synchronized (filterListeners) {
      filterListeners.add(filterListener);
    }
  }
  
  public void removeFilterListener(FilterListener filterListener) {
    synchronized (filterListeners) {
      filterListeners.remove(filterListener);
    }
  }

}
