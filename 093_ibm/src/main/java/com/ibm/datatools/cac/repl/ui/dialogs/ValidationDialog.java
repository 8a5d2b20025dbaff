/*
 * Dialog that wraps a ValidationDialogPage for one subscription. createDialogArea adds an intro
 * label and builds the page, choosing its help key from the source subscription's sub type.
 * okPressed closes the dialog only if the page's field handler accepts the input, and it first
 * generates a PSB when the page reports that one is needed. Help lookups go through the page, so
 * they only work once the dialog area exists.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog that handles the validation of sources and targets.
 * 
 */
public class ValidationDialog extends ExtendedDialog
{
  // help IDs
  private static final String DIALOG_HELP_ID_I2I = "validate_replication_mappings_dialog_i2i"; //$NON-NLS-1$
  private static final String DIALOG_HELP_ID_V2V = "validate_replication_mappings_dialog_v2v"; //$NON-NLS-1$
  
  private Subscription subscription = null;
  private ValidationDialogPage page = null;
  private Composite container = null;
  
  
  /**
   * Create a validation dialog.
   */
  public ValidationDialog( Shell parent, Subscription sub )
  {
    super( parent );
    subscription = sub;
  }

  public String getHelpId() 
  {
    // page is only set in createDialogArea, so calling this earlier throws a NullPointerException.
    return page.getHelpId();
  }
  
  @Override
  protected void configureShell( Shell shell )
  {
    super.configureShell( shell );
    shell.setText( Messages.VALIDATION_DIALOG_TITLE );
  }
  
  @Override
  public Control createDialogArea(Composite parent)
  {
    container = (Composite)super.createDialogArea( parent );
    
    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    container.setLayout(gridLayout);
    
    // create intro label
    Label introLabel = new Label(container, SWT.WRAP);
    GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 3, 1);
    // A wrapping label needs a width hint before it will wrap; 350 by 30 pixels bounds the text,
    // and the label spans three layout columns.
    introLabelGridData.widthHint = 350;
    introLabelGridData.heightHint = 30;
    introLabel.setLayoutData( introLabelGridData );
    introLabel.setText(Messages.VALIDATION_DIALOG_DESCRIPTION);
    
    // create the page; sub type 2 selects the I2I help
    page = new ValidationDialogPage( Messages.VALIDATION_DIALOG_TITLE, 
                                    subscription.getSourceSub().getSubType() == 2 ? DIALOG_HELP_ID_I2I: DIALOG_HELP_ID_V2V, 
                                    subscription);
    // The page's controls are created before the page is made visible and linked back to this
    // dialog.
    page.createControl( container );
    page.setVisible(true);
    page.setParent(this);
    return container;
  }
  
  /* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed()
	{
		// validate and generate PSB if needed
	  if ( page.getFieldHandler().validateInput(true) )
  	{
  	  // When validation fails, this branch is skipped: the dialog stays open and no PSB is
  	  // generated.
  	  if ( page.needToGeneratePSB()) 
  	  {
  	    page.generatePSB();
  	  }
  	  super.okPressed();
  	}
  }

}
