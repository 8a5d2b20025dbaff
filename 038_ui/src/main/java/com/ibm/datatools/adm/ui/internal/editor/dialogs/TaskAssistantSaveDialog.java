package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 *  Dialog displayed when a user attempts to run a completed task assistant 
 *  page.  They may open the page in a SQL editor, run the DDL, or cancel
 *  the dialog.
 */ 
public class TaskAssistantSaveDialog extends TitleAreaDialog
{
    private Button m_openSQLEditorButton;    
	private Button m_runDDLButton;
	
	/**
	 * Possible values of m_saveOption. -1 means neither radio button was selected.
	 */
	public static final int RUN_DDL = 0;
	public static final int OPEN_SQL_EDITOR = 1;
    
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 © Copyright Acme Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
    
    // Saves the result of what the user selected from the dialog.
    // Uses above int constants.  Stays -1 if nothing was selected.
    private int m_saveOption = -1;
    public static final String INFOPOP = "com.ibm.datatools.adm.ui.internal.save_dialog"; //$NON-NLS-1$
    
    /**
     * Constructor
     */
    public TaskAssistantSaveDialog()
    {
    	// The parent is the active workbench window's shell, so construction expects an active
    	// workbench window.
    	super(DMPlugin.getDefault().getWorkbench()
            .getActiveWorkbenchWindow().getShell());

    }
    /**
     * prepares the dialog content area
     */
    protected Control createDialogArea(Composite parent) 
    {        
        // Create the composite to hold the info controls
        Composite comp = new Composite(parent, SWT.NONE);
 
        //register a context-sensitive help id
        PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, INFOPOP);
        
        //- set the layout and layoutData; for this composite        
        GridLayout grid = new GridLayout();
        grid.numColumns = 1;
        comp.setLayout(grid);
        comp.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // group for SQL options
        Group optionsGroup = new Group(comp, SWT.NONE);
        optionsGroup.setText(IAManager.DB_EDITOR_SAVE_DIALOG_OPTIONS);
        optionsGroup.setLayout(new GridLayout());
        optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // run DDL radio button
        m_runDDLButton = new Button(optionsGroup, SWT.RADIO);
        m_runDDLButton.setText(IAManager.DB_EDITOR_SAVE_DIALOG_RUN_DDL);
        
        // open SQL editor radio button        
        m_openSQLEditorButton = new Button(optionsGroup, SWT.RADIO);
        m_openSQLEditorButton
            .setText(IAManager.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR);     
        return comp;
    }
    @Override
    public boolean close() {
        // The choice must be read before super.close(), which disposes the radio buttons. Their
        // selection cannot be queried afterwards.
        setOptionResult();
 	    
        return super.close();
 	}
    /**
     * Sets the field that indicates which option 
     * the user selected
     */
    private void setOptionResult()
    {
        // Both radios share one group, so at most one is selected. The editor option is checked
        // first. With neither selected, m_saveOption keeps its current value.
        if ( m_openSQLEditorButton.getSelection() )
        {
            m_saveOption = OPEN_SQL_EDITOR;
        }
        else
        if ( m_runDDLButton.getSelection() )
        {
            m_saveOption = RUN_DDL;
        }
    }
    /**
     * Returns the option that was selected by the user
     */
    public int getSaveOptionResult()
    {
        // Only meaningful after the dialog has closed, because the value is captured in close().
        return m_saveOption;    
    }
   
}
