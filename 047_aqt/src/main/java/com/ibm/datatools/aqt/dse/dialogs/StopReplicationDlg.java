/*
 * Shows a title-area dialog in which the user picks how replication stops, controlled or
 * immediate, with an indented explanation text under each radio button. Callers may call
 * setImmediateOnly before open, which disables and deselects the controlled choice. When OK is
 * pressed, okPressed turns the selected button into a CStopMode, which getStopMode returns
 * afterwards; after cancel it stays null. configureShell adds a help context only when the
 * workbench is running.
 */
package com.ibm.datatools.aqt.dse.dialogs;

import com.ibm.datatools.aqt.isaomodel2.CStopMode;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class StopReplicationDlg extends TitleAreaDialog{

    /**
     * Null until OK is pressed with a button selected; cancel leaves it null.
     */
    private CStopMode mStopMode;
    private Button mControlledButton;
    private Button mImmediateButton;
    /**
     * Read only while createDialogArea builds the widgets, so changing it after open does not
     * change the shown dialog.
     */
    private boolean mImmediateOnly = false;

	public StopReplicationDlg(Shell parentShell) {
		
		super(parentShell);
	    
	}

	@Override
	protected Control createDialogArea(Composite parent) {
        setTitle(Messages.Stop_Replication);
        setMessage(Messages.Choose_a_way_to_stop_the_replication);
        setTitleImage(ImageProvider.getImage("wizard/stop_replication_wizard")); //$NON-NLS-1$

        Composite composite = (Composite) super.createDialogArea(parent);
        

        // The container is created before the separator label, so in the dialog area's layout the
        // radio buttons sit above the separator line.
        Composite container = new Composite(composite, 0);
        container.setBackgroundMode(SWT.INHERIT_FORCE);
        
      
       new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL)
       .setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        
        GridLayout layout = new GridLayout(1, false);
        layout.marginBottom = 20;
        layout.verticalSpacing = 0;
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        container.setLayout(layout);
        
        GridData data = new GridData(GridData.FILL_BOTH);
        
        container.setLayoutData(data);
        
        

        mControlledButton = new Button(container, SWT.RADIO);
        // With immediate-only set, the controlled option starts unselected and is disabled
        // together with its explanation, leaving immediate as the only choice.
        mControlledButton.setSelection(!mImmediateOnly);
        // Measured before setText, so the width covers only the radio indicator; that width plus 1
        // indents both explanation texts toward where the button labels start.
        int indent = mControlledButton.computeSize(-1, -1).x+1;
        mControlledButton.setText(Messages.Controlled);
        mControlledButton.setEnabled(!mImmediateOnly);
        Text controlledExplain = WidgetFactory.createLabelText(container, SWT.MULTI | SWT.WRAP, Messages.Controlled_explaination);
        GridData controlledExplainLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        controlledExplainLayoutData.horizontalIndent  = indent;
        controlledExplain.setLayoutData(controlledExplainLayoutData);
        controlledExplain.setEnabled(!mImmediateOnly);
        
        
        mImmediateButton = new Button(container, SWT.RADIO);
        GridData immediateButtonLayoutData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Ten pixels of space separate the immediate option from the controlled explanation above
        // it.
        immediateButtonLayoutData.verticalIndent = 10;
        mImmediateButton.setLayoutData(immediateButtonLayoutData);
        mImmediateButton.setText(Messages.Immediate);
        mImmediateButton.setSelection(mImmediateOnly);
        
        Text immediateExplain = WidgetFactory.createLabelText(container, SWT.MULTI | SWT.WRAP, Messages.Immediate_explaination);
        GridData immediateExplainLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        immediateExplainLayoutData.horizontalIndent  = indent;
        immediateExplain.setLayoutData(immediateExplainLayoutData);
        
	       
	    return composite;
	}
	
	@Override
    protected Point getInitialSize() {
    	// Fixes the width at 500 and lets the shell compute the height needed to wrap the
    	// explanation texts at that width.
    	return getShell().computeSize(500, SWT.DEFAULT);
    }
	@Override
    protected boolean isResizable() {
    	return true;
    }
    
    @Override
    protected void configureShell(Shell newShell) {
    	super.configureShell(newShell);
    	newShell.setText(Messages.Stop_Replication);
    	// Help registration is skipped when no workbench is running, as when main opens the dialog
    	// on its own.
    	if (PlatformUI.isWorkbenchRunning()) {
    	IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchHelpSystem h = workbench.getHelpSystem();
        h.setHelp(newShell,"com.ibm.datatools.aqt.doc.t_idaa_incr_updt_start_stop"); //$NON-NLS-1$
    	}
    }
    
    
    
    
    @Override
    protected void okPressed() {
    	// Controlled is checked first; if neither radio is selected, mStopMode keeps its previous
    	// value, which is null on a first press.
    	if (mControlledButton.getSelection())
    	{
    		
    		mStopMode = CStopMode.CONTROLLED;
    	}
    	else if (mImmediateButton.getSelection())
    	{
    		mStopMode = CStopMode.IMMEDIATE;
    	}
    	super.okPressed();
    }
    
    public CStopMode getStopMode(){return mStopMode;}

	/**
	 * Must be called before open, since only createDialogArea reads the flag.
	 */
	public void setImmediateOnly(boolean pImmediateOnly) {
		this.mImmediateOnly = pImmediateOnly;
	}
	
	
	 public static void main(String args[])
	  {
		  
		  // A null parent shell opens the dialog as a top-level window.
		  StopReplicationDlg stopReplicationDlg = new StopReplicationDlg(null);
		  stopReplicationDlg.open();
	  }

	
}
