/*
 * Lets the user set the read password of an Adabas table from a property sheet. A read-only text
 * field shows only whether a password is stored, and a button next to it opens a change-password
 * dialog. Confirming the dialog writes the password and a matching encrypted flag to the table
 * through two set commands. update binds the selected CACAdabasTable, refreshes the mask and
 * follows the read-only flag with the button's image and enabled state, so it must run before the
 * button is clicked.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.dialogs.ChangePasswordDialog;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * AdabasFileReadPassword
 */
public class AdabasFileReadPassword extends AbstractClassicGUIElement
{
    /**
     * Shared loader used to fetch the two button images while the element is constructed.
     */
    private ResourceLoader cacResourceLoader = ResourceLoader.INSTANCE;
	
	private Text passwordText = null;

	private CACAdabasTable adabasTable = null;

	private CLabel fileNameLabel = null;
	
	Button passwordButton;

	/**
	 * Enabled and disabled images that update switches between.
	 */
	Image editEnableImage = cacResourceLoader.queryImage("editing_16.gif");
    Image editDisableImage = cacResourceLoader.queryImage("editing_dis_16.gif");

	public AdabasFileReadPassword(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachControl)
	{
			
		passwordText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$ 
		FormData data = new FormData();
		// The field runs from 110 pixels to 40 percent of the width so the button fits to its
		// right.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(40, 0);
		data.top = new FormAttachment(attachControl, 4, SWT.BOTTOM);
		passwordText.setLayoutData(data);
		passwordText.setEditable(false);
		
		
		passwordButton = factory.createButton(composite, null, SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(passwordText, 5);
		// The button spans from 5 pixels right of the field to 40 pixels past the 40 percent mark
		// and is centred on the field.
		data.right = new FormAttachment(40, 40);
		data.top = new FormAttachment(passwordText, 0, SWT.CENTER);		
        passwordButton.setLayoutData(data);
        passwordButton.setToolTipText(Messages.AdabasFileReadPassword_0);
        
        passwordButton.addSelectionListener(new SelectionListener()
        { 
            // Default selection does nothing; only a normal click opens the dialog.
            public void widgetDefaultSelected(SelectionEvent e)
            {
                // nothing to do				
            }
            
            public void widgetSelected(SelectionEvent e)
            {
            	editPassword();	
            }
        });

		fileNameLabel = factory.createCLabel(composite, Messages.AdabasFileReadPassword_1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(passwordText, -5);
		data.top = new FormAttachment(passwordText, 0, SWT.CENTER);
		fileNameLabel.setLayoutData(data);
	}

	/**
	 * Opens the dialog on the active shell and proceeds only when it returns code 0; other codes
	 * leave the table as it was. The encrypted flag is set true exactly when the entered password
	 * is non-empty, so confirming an empty entry stores an empty password with the flag false. Two
	 * separate commands run, password first, then the flag. adabasTable must already be bound by
	 * update.
	 */
	private void editPassword()
	{
        String title = Messages.AdabasReadPasswordAction_0;
        ChangePasswordDialog passwordDlg = new ChangePasswordDialog(Display.getCurrent().getActiveShell(), title);
        
        passwordDlg.open();
        
        if (passwordDlg.getReturnCode() == 0)
        {           
            String password = passwordDlg.getPassword();
            boolean encrypted = false;
            if (password.length() > 0) encrypted = true;
            
            // add command to EMF editing domain
            EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasTable_ReadPassword();
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasReadPasswordAction_1, adabasTable, feature, password);   	             
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
            feature = CACModelPackage.eINSTANCE.getCACAdabasTable_ReadEncrypted(); 	
            cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasFileReadPassword_2, adabasTable, feature, new Boolean(encrypted));   	             
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
   
	}

	@Override
	public void update(SQLObject obj, boolean isReadOnly)
	{
		if (obj instanceof CACAdabasTable)
		{
			adabasTable = (CACAdabasTable) obj;
            
            // A null or blank password leaves the field empty; otherwise a fixed eight-asterisk
            // mask is shown, hiding both the value and its length.
            if (null == adabasTable.getReadPassword() || adabasTable.getReadPassword().trim().length()==0)
            {
                passwordText.setText(""); //$NON-NLS-1$
            }
            else
            {
                passwordText.setText("********"); //$NON-NLS-1$
            }
		}
		// Only the button reflects the read-only state, together with its matching image.
		if (isReadOnly)
		{
			passwordButton.setImage(editDisableImage);
			passwordButton.setEnabled(false);
		}
		else
		{
			passwordButton.setImage(editEnableImage);
			passwordButton.setEnabled(true);
		}
	}

	/**
	 * Serves as the layout anchor for the element placed below.
	 */
	public Control getAttachedControl()
	{
		return passwordText;
	}
}
