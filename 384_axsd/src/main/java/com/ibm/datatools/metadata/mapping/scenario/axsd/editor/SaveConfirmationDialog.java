/*
 * Shows a warning dialog with OK and Cancel buttons and lists a set of files in a table below the
 * message text. The constructor stores the list. When MessageDialog builds its contents, it calls
 * createCustomArea, which passes that list to a TableViewer. The viewer's content provider turns
 * the list into an array, and its label provider draws each entry with the workbench icon and
 * name.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor;

import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class SaveConfirmationDialog extends MessageDialog
{

  /**
   * Holds the files to list. It is set once by the constructor and becomes the table input, so it
   * must be a java.util.List because the content provider casts the input to List.
   */
  private List fFiles = null;
  
  protected SaveConfirmationDialog(Shell parentShell, List files )
  {
    // The final argument 0 makes OK, the first button, the default button, so pressing Enter
    // confirms.
    super(parentShell, MappingScenarioAXSDResources.AXSD_savedialog_title, null, MappingScenarioAXSDResources.AXSD_savedialog_message, MessageDialog.WARNING, new String[] {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL}, 0);
    fFiles = files;
  }
  
  protected Control createCustomArea(Composite parent)
  {
    Composite composite = new Composite(parent,SWT.NONE);
    composite.setLayoutData(new GridData(GridData.FILL_BOTH));
    composite.setLayout(new GridLayout(1, false));
    Label label = new Label(composite, SWT.WRAP);
    GridData gd = new GridData();
    gd.widthHint = 400;
    label.setLayoutData(gd);
    
    TableViewer tableViewer = new TableViewer(composite);
    tableViewer.setContentProvider(new MessageContentProvider());
    tableViewer.setLabelProvider(new MessageLabelProvider());
    tableViewer.setInput(fFiles);
    // The table fills the remaining space but asks for 400 by 100 pixels, which sets its starting
    // size when the dialog is laid out.
    gd = new GridData(GridData.FILL_BOTH);
    gd.widthHint = 400;
    gd.heightHint = 100;
    tableViewer.getControl().setLayoutData(gd);
    
    return composite;
  }
  
  public class MessageLabelProvider extends LabelProvider implements ITableLabelProvider   {

      public Image getColumnImage(Object element, int columnIndex)
      {
        // No table columns are created, so index 0 is the only column drawn; its icon comes from
        // the shared decorating workbench label provider.
        if (columnIndex == 0)
          return WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider().getImage(element);
        
        return null;
      }

      public String getColumnText(Object element, int columnIndex)
      {
        if (columnIndex == 0)
          return WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider().getText(element);
        
        return "";
      }
    }
  
  public class MessageContentProvider implements IStructuredContentProvider
  {

    public Object[] getElements(Object inputElement) {
      // Each list element becomes one row, in list order.
      return ((List)inputElement).toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
    
  }
}
