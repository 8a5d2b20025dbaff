/*
 * Asks whether "revoke all" should cover only the current privilege type of the parent table's
 * object or every type in its database. Two radio buttons set typeRevokeOnly. When OK is pressed,
 * the dialog calls the matching revoke method on the parent AuthPrivilegeTable and then closes.
 * The object and its database are resolved in the constructor because both radio labels need their
 * names.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AuthPrivilegeRevokeAllDialog extends Dialog {
	AuthPrivilegeTable parent = null;
	SQLObject m_object = null;
	String classLabel;
	Database dbase = null;
	private Button justThisTypeRevokeButton = null;
	private Button allTypesRevokeButton = null;
	/**
	 * Starts as true to match the first radio button, which is preselected.
	 */
	private boolean typeRevokeOnly = true;
  
	/**
	 * AuthPrivilegeRevokeAllDialog.
	 * @param shell Shell
	 */
	public AuthPrivilegeRevokeAllDialog(AuthPrivilegeTable parent, Shell shell, String classLabel) {
		super(shell);
		this.parent = parent;
		// The parent table's object is cast to SQLObject, and the database used for the second
		// label is derived from it.
		m_object = (SQLObject)parent.getObject();
		dbase = PropertyUtil.getDatabase(m_object);
		this.classLabel = classLabel;
	}

	
	protected Control createDialogArea(Composite parent) {
		// The shell title is set while the dialog area is being built.
		getShell().setText(ResourceLoader.REVOKE_ALL_PRIVILEGES_TITLE);
		//	Create our parent composite
		Composite parentComposite = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout(1, true);
		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		justThisTypeRevokeButton = new Button(parentComposite, SWT.RADIO | SWT.LEFT);
		// The first label gets the class label and the object name as its two arguments.
		justThisTypeRevokeButton.setText(NLS.bind(ResourceLoader.REVOKE_ALL_DIALOG_FOR_TYPE_TEXT,new Object[]{classLabel, m_object.getName()}));
	
		justThisTypeRevokeButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				typeRevokeOnly = true;
			}
		});
		justThisTypeRevokeButton.setEnabled(true);
		// Preselecting this button means the flag and the display already agree if OK is pressed
		// without any click.
		justThisTypeRevokeButton.setSelection(true);
		
		allTypesRevokeButton = new Button(parentComposite, SWT.RADIO | SWT.LEFT);
		// The second label names the database and the object.
		allTypesRevokeButton.setText(NLS.bind(ResourceLoader.REVOKE_ALL_DIALOG_FOR_ALL_TYPES_TEXT,new Object[]{dbase.getName(), m_object.getName()}));
	
		allTypesRevokeButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				typeRevokeOnly = false;
			}
		});
		allTypesRevokeButton.setEnabled(true);
		return parentComposite;
	}

	@Override
	protected void okPressed() {
		// The flag changes only through the radio listeners, so it reflects the last button the
		// user selected.
		if(typeRevokeOnly == true){
			parent.revokeAllPrivilegesOnCurrentType();
		}else{
			parent.revokeAllPrivileges();
		}
		// The revoke call completes before the dialog closes.
		close();
	}
}
