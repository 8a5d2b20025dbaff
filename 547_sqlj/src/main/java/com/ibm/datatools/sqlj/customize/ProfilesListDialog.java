package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.sqlj.ResourceHandler;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Displays list of profiles for a given SQLJ file.
 *
 */
public class ProfilesListDialog extends SelectionDialog {

	/**
	 * List of profiles
	 */
	protected List profileList;
	
	/**
	 * Array list of profiles
	 */
	protected ArrayList profiles;
	
	/**
	 * <p>Constructor for the ProfileListDialog</p>
	 * @param parentShell the parent shell of this dialog
	 * @param profiles the list of SQLJ profiles to be shown in this dialog
	 */
    public ProfilesListDialog(Shell parentShell, ArrayList profiles) {
    	super(parentShell);
    	this.profiles = profiles;
    	this.setTitle(ResourceHandler.SQLJCustomize_SQLJ_Profiles);

    }
  
	protected Control createDialogArea(Composite container) {
		// The list is added to the composite built by the superclass, below the message area.
		Composite parent = (Composite) super.createDialogArea(container);
		
        setMessage(ResourceHandler.SQLJPackages_ProfilesInstruction);
        
        createMessageArea(parent);
                        
		profileList = new List(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData();
		data.widthHint = 400;
		data.heightHint = 300;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		profileList.setLayoutData(data);
				
		for(int i=0; i < profiles.size(); i++) {
			// Every entry must be a String; any other type fails the cast.
			profileList.add((String) profiles.get(i));
		}

		return parent;
	}

	protected void okPressed() {
		
		// The result is the selected profile strings, possibly none. It is read here, before
		// super.okPressed closes the dialog and disposes the list.
		setSelectionResult(profileList.getSelection());
		super.okPressed();
	}
}
