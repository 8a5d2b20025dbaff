/*
 * Provides a title-area dialog frame whose body and settings logic come from subclasses through
 * five abstract hooks, while it owns the button bar and the preference provider. createDialogArea
 * hands the JFace container to createOptionArea. The Restore button runs restore then init, the
 * Save button runs apply then save without closing, and OK runs apply and save before the dialog
 * closes. Subclasses reach the provider through getProvider, and setProvider can replace it at any
 * time.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public abstract class OptionDialog extends TitleAreaDialog
{
	protected Button restoreButton;
	protected Button saveDefaultButton;
    private IPreferenceProvider provider;
	
	public OptionDialog(Shell parentShell, IPreferenceProvider provider)
	{
		super(parentShell);
		// dialog trim, resizable, application modal
		setShellStyle(0x10870 | getDefaultOrientation());
		this.provider = provider;
	}
	
    protected Control createDialogArea(Composite parent){
    	Composite container = (Composite) super.createDialogArea(parent);
    	
        createOptionArea(container);
		
		return container;
    }

    protected void createButtonsForButtonBar(Composite parent) {
    	((GridLayout) parent.getLayout()).numColumns++;
        restoreButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_RESTORE, OSCUIMessages.PARAMETER_DLG_RESTORE_TOOLTIP);
        restoreButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// restore must run first so that init refreshes the controls from the values it
            	// just loaded.
            	restore();
            	init();
            }
        });
        ((GridLayout) parent.getLayout()).numColumns++;
        saveDefaultButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_SAVE, OSCUIMessages.PARAMETER_DLG_SAVE_TOOLTIP);
        saveDefaultButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// apply copies the control state into the values before save writes them; unlike
            	// OK, this leaves the dialog open.
            	apply();
            	save();
            }
        });
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false).setToolTipText(OSCUIMessages.PARAMETER_DLG_OK_TOOLTIP);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false).setToolTipText(OSCUIMessages.PARAMETER_DLG_CANCEL_TOOLTIP);
    }
    
    public IPreferenceProvider getProvider() {
		return provider;
	}

	public void setProvider(IPreferenceProvider provider) {
		this.provider = provider;
	}
	
	public abstract void createOptionArea(Composite parent);
	
	public abstract void init();
	
	public abstract void restore();
	
	public abstract void apply();
	
	public abstract void save();
	
	protected void okPressed() {
		apply();
		save();
		super.okPressed();
	}
}
