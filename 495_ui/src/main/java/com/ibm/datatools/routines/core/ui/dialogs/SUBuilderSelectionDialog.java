package com.ibm.datatools.routines.core.ui.dialogs;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements a Dialog which is used to prompt
 * the user to choose an entry from a list.
 */
public class SUBuilderSelectionDialog extends MessageDialog
{
	
	int				selectedIndex	= -1;
	Vector listData = new Vector();
	List list = null;
	
	/**
	 * The list shows each element's toString() in vector order, so an index from
	 * getSelectedIndex() refers to the same position in the data vector.
	 */
	public SUBuilderSelectionDialog
	(			
		Shell		pSrcWindow, 	//Parent window
		String		pTitle,			//Title of dialog
		Image		pImage,			//image to be displayed
		String		pMessage,		//Message to user
		int			pDialogType,	//Type of 'prompt' dialog (warning, info, error) 
		String[]	pButtonLabels,	//valid labels of 'Buttons' on the dialog
		int			pDefaultButton	//index of 'default button 
		,Vector data //Listbox data
	)
	{
		super(pSrcWindow, pTitle, pImage, pMessage, pDialogType, pButtonLabels, pDefaultButton);
		this.listData = data;
	}
	
	public int open()
	{
        // Adds resizing to the inherited shell style before the shell is created, so the list can
        // grow with the window.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        return super.open(); 
	}

	protected Control createCustomArea(Composite parent){
		Composite borderComposite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gl.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gl.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		borderComposite.setLayout(gl);
		borderComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL|GridData.GRAB_VERTICAL));
		GridData gd = new GridData(SWT.FILL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL);
		gd.widthHint = 1;
		gd.heightHint = 80;
		// the list is created directly in the dialog's border composite
		list = new List(borderComposite,  SWT.SINGLE | 
		        SWT.H_SCROLL |
		        SWT.V_SCROLL);
		for (int i=0; i<listData.size();i++)
	        list.add(listData.elementAt(i).toString());
		list.setLayoutData(gd);
		// Preselects the first entry so pressing OK without a click still yields index 0. On an
		// empty vector nothing is selected.
		list.setSelection(0);
		return borderComposite; 
	}
    
    protected void buttonPressed(int buttonId) {
        // The return code is set to the button id first; only OK and Cancel then close the dialog,
        // and any other button leaves it open.
        setReturnCode(buttonId);
        if (buttonId == Dialog.OK) {
            okPressed();
        } else if (Dialog.CANCEL == buttonId) {
            cancelPressed();
            
        }
    }
    
    /*
     * @see Dialog#cancelPressed
     */
    protected void cancelPressed() {
        setReturnCode(Dialog.CANCEL);
        // Cancel always reports -1 so callers can tell it apart from a real choice.
        selectedIndex = -1;
        close();
    }
    
    /*
     * @see Dialog#okPressed
     */
    protected void okPressed() {
        setReturnCode(Dialog.OK);
        // Reads the list's current selection; this is -1 when nothing is selected.
        selectedIndex = list.getSelectionIndex();
        close();
    }

	/**
	 * @return the index chosen by the user, or -1 if the dialog was cancelled
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * @param i the list index to select
	 */
	public void setSelectedIndex(int i) {
		// Before the custom area is built there is no list, so the call is ignored and
		// selectedIndex keeps its previous value.
		if (list != null)
		{
			list.setSelection(i);
			selectedIndex = i;
		}
	}

}
