package com.ibm.datatools.cac.console.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.ImportExportConnectionHandler;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog displays the console explorer connection import dialog
 */
public class ImportConnectionDialog extends ExtendedDialog 
{
  /**
   * Current container
   */
  private Composite container = null;

  private static final String HELP_ID = "import_connections";
  
  /**
   * Text control for displaying the name of the file where connections
   * will be imported from
   */
  private Text fileNameText;
  
  /**
   * Input field validation handler for the file name
   */
  private ControlDecorationHandler fileNameHandler;
  
  /**
   * Returns the current dialog help context id
   * @return current dialog help context id
   */
  public String getHelpId()
  {
    return HELP_ID;
  }
  
  /**
   * Configure the shell
   * @param shell the new shell
   */
  protected void configureShell(Shell shell) 
  {
    super.configureShell(shell);
    shell.setText(Messages.IMPORT_CONNECTIONS_DIALOG_TITLE);
  }  

  
  /**
   * @param parent the parent shell
   */
  public ImportConnectionDialog(Shell parent) 
  {
    super(parent);
  }

  /**
   * @see Dialog#createDialogArea(Composite)
   */
  @Override
  public Control createDialogArea(Composite parent) 
  {
    container = (Composite) super.createDialogArea(parent);

    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    container.setLayout(gridLayout);
    
    Label introLabel = new Label(container, SWT.WRAP);
    // The label spans all three grid columns so that the description wraps across the full width,
    // and the 350 pixel width hint keeps it from stretching the dialog.
    GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 3, 1);
    introLabelGridData.widthHint = 350;
    introLabel.setLayoutData(introLabelGridData);
    introLabel.setText(Messages.IMPORT_CONNECTIONS_DIALOG_DESCRIPTION);
  
    // Locate file to load exported connections into this console instance
    Composite fileGroup = new Composite(parent, SWT.NONE);
    // The three columns hold the label, the text field and the Browse button on a single row.
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.marginTop = 10;
    fileGroup.setLayout(layout);
    fileGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
  
    Label fileLabel = new Label(fileGroup, SWT.NONE);
    fileLabel.setText(Messages.IMPORT_CONNECTIONS_DIALOG_FILE);
    fileLabel.setLayoutData(new GridData());
    
    fileNameText = new Text(fileGroup, SWT.SINGLE | SWT.BORDER);
    FieldHandler.adjustForRequiredIcon(fileNameText);
    GridData gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
    fileNameText.setLayoutData(gd);
    
    // The required decorator registers the field with the dialog's field handler, so okPressed
    // refuses to close while the file name is empty.
    fileNameHandler = FieldHandler.createRequiredDecorator(
      getFieldHandler(), Messages.FILENAME_VALIDATION_RULE_REQUIRED, fileNameText);
    fileNameText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
    	// Revalidating on every keystroke keeps the required-field decoration in step with the
    	// text.
    	fileNameHandler.doValidation();
      }
    });

    GridData gridData = new GridData();
    Button browseButton = new Button(fileGroup, SWT.PUSH);
    browseButton.setText(Messages.EXPORT_CONNECTIONS_DIALOG_BROWSE);
    browseButton.setLayoutData(gridData);
    // The width hint is set after the button text so the preferred width can account for that
    // text. It is applied through the same GridData object that is already attached to the button.
    gridData.widthHint = LayoutUtilities.getPreferredButtonWidth(browseButton);
    FieldHandler.adjustForRequiredIcon(browseButton);

    browseButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        handlebrowseButtonPressed();
      }
    });
    
    return container;
  }

  protected String getDestinationValue() 
  {
    // Surrounding whitespace is dropped, so a name made only of blanks counts as empty.
    return fileNameText.getText().trim();
  }

  protected void handlebrowseButtonPressed() 
  {
    FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
    dialog.setText(Messages.IMPORT_CONNECTIONS_DIALOG_DESCRIPTION);
    // The current field value is passed as the starting directory for the file chooser.
    String filterPath = getDestinationValue();
    dialog.setFilterPath(filterPath);
    	    
    // open returns null when the user cancels, and then the field is left unchanged.
    String selectedFileName = dialog.open();
    if (selectedFileName != null) {
      fileNameText.setText(selectedFileName);
    }
  }
  
  /**
   * Validates the file name, imports the connections from that file and
   * closes the dialog.
   * 
   * If validation fails, the dialog remains open.
   */
  @Override
  protected void okPressed() 
  {
    FieldHandler fhandler = getFieldHandler();
    // When validation fails the dialog stays open and nothing is imported.
    if (fhandler.validateInput(true) == false)
      return;
    
    // Import connections
    ImportExportConnectionHandler.restoreConnections(fileNameText.getText().trim());
    
    // The dialog closes only after restoreConnections returns. If the import throws, the dialog
    // stays open.
    super.okPressed();
  }
  
}
