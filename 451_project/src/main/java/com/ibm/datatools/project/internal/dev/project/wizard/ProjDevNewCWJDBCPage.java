package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Screen that prompts user for the CW JDBC ConfigProfile
 * 
 * 
 */

public class ProjDevNewCWJDBCPage extends WizardPage {

	public ProjDevNewCWJDBCPage(String name) {
		super(name);
	}

	public ProjDevNewCWJDBCPage(String name, List existingConnectionNamesList) {
		super(name);
	}

	public ProjDevNewCWJDBCPage(String name, int contentOptions, List existingConnectionNamesList) {
		super(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		setControl(new Composite(parent, SWT.NONE));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		
		IWizardPage page = null;
		
		// While complete, it tries to create a connection and, once it is created, returns the
		// schema filter page; otherwise null.
		if (isPageComplete()) {
			
			if (getWizard() instanceof DDPCreationWizard) {
				
				DDPCreationWizard projDevWiz = (DDPCreationWizard) getWizard();
				
				ProjDevSchemaFilterWizardPage page1 = (ProjDevSchemaFilterWizardPage) projDevWiz.getPage("ProjDevSchemaFilterWizardPage");

				boolean isOk = projDevWiz.createConnection();

				if (isOk)
				{
					page = page1;
					projDevWiz.getConInfo();
					
				}
				
			}
			
		}
		
		return page;
	}

	//In order to set the schema filter page's default predicate when a new connection is created
    protected String generateDefaultPredicate(ConnectionInfo conInfo)
    {
        String predicate = null;
        DB2Version ver = DB2Version.getSharedInstance(conInfo);
        // The checks run in this order, and the first match wins. Otherwise the filter matches the
        // profile user ID in upper case, for example "LIKE 'ADMIN%'".
        if( ver.isUNO() )
            predicate = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
        else
        if( ver.isDB390() )
            predicate = "NOT LIKE 'SYSIBM%'"; //$NON-NLS-1$
        else
        if( ver.isDB400() )
            predicate = "NOT LIKE 'QSYS%'"; //$NON-NLS-1$
        else
        if( ver.isDerby() )
            predicate = "NOT LIKE 'SYS%'";  //$NON-NLS-1$
        else
        if( ver.isIBMCloudscape() )
            predicate = "NOT LIKE 'SYS%'";  //$NON-NLS-1$
        else
        {
            String userName = null;
            if( conInfo != null )
            {
                IConnectionProfile profile = conInfo.getConnectionProfile();
                userName = ConnectionProfileUtility.getUID(profile);
            }
            else
                userName = ""; //$NON-NLS-1$
            // Throws NullPointerException if getUID returns null.
            predicate = new StringBuilder("LIKE '").append(userName.toUpperCase()).append("%'").toString();   //$NON-NLS-1$  //$NON-NLS-2$
        }
        return predicate;
    }

    
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/**
	 * Removes the current connection and marks the schema filter page to be skipped
	 */
	public void setVisible(boolean visible) {

		// Each time the page is shown, the current connection is dropped and the filter page is
		// flagged to be skipped. The filter page turns the flag off when it is shown.
		if (visible) {

			((DDPCreationWizard) getWizard()).removeConnection();
			
			IWizardPage filterPage = getWizard().getPage("ProjDevSchemaFilterWizardPage");

			if (filterPage != null) {
				// Throws NullPointerException if the filter page's control has not been created
				// yet.
				filterPage.getControl().setData("skip", Boolean.TRUE);
			}
		}
		super.setVisible(visible);
	}
}
