package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * The connection wizard for operators.
 */

public class EditConnectionWizard extends Wizard 
{		
    static final ImageDescriptor TABLEWIZARD_BANNER =
    ResourceLoader.INSTANCE.getImageDescriptor("newopconn_wiz.gif");
    
    // The operator manager
    private static final OperatorManager operatorManager =
    CACOperPlugin.getDefault().getOperatorManager();
    
    // The operator information page
    private EditConnectionPage operatorInfoPage;

    // The operator information
    private OperatorInfo operatorInfo;

    /**
     * Constructor for EditConnectionWizard.
     */
    public EditConnectionWizard() 
    {
        super();
    }
    
	/**
	 * Constructor for EditConnectionWizard.
	 */
	public EditConnectionWizard(IOperatorNode node) {
		// The page writes the edited values into the OperatorInfo taken from this node.
		super();
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setWindowTitle(Messages.EditConnectionWizard_1);
		setNeedsProgressMonitor(true);
        operatorInfo = node.getOperatorInfo();
	}

    /**
     * Adds the pages of the wizard
     */
    public void addPages() 
    {
        operatorInfoPage = new EditConnectionPage(this, operatorInfo);
		addPage(operatorInfoPage);
	}

    /**
     * Can finish if the operator connection information is complete
     */
    public boolean canFinish () 
    {
        // Finish follows the completeness of the single page, which dialogChanged maintains.
        boolean canFinish = false;
        
        if (operatorInfoPage.isPageComplete())
            canFinish = true;
             
        return canFinish;
    }

    /**
     * Finish the wizard
     */
    public boolean performFinish() 
    {
        return getConnection ();
    }

    /**
     * Get operator information and establish connection
     */
    public boolean getConnection () 
    {
       // Disconnects first, so the connection is reopened with the edited host, port and
       // credentials rather than the old ones.
       operatorInfo.disconnect(false);
       operatorInfoPage.setOperatorInformation();
       try
       {
          operatorManager.connect2Maa (operatorInfo, false);
          // Servers reporting a major version below 9, or exactly 9.1, are refused. The user sees
          // an error and the new connection is dropped.
          if ((operatorInfo.isConnected()) &&
              (operatorInfo.getMajorVersion() < 9 ||
               (operatorInfo.getMajorVersion() == 9 &&
                operatorInfo.getMinorVersion() ==1)))
          {
              displayError (Messages.EditConnectionWizard_0);
              operatorInfo.disconnect(false);
          }
       }
       
       catch (Exception e)
       {
           // Connection failures are printed and reported to the user. The connection information
           // is still saved below.
           e.printStackTrace();
           displayError (e.getLocalizedMessage());
       }
       
       //Save the connection information
       try
       {
          operatorInfo.saveConnectionInfo();
       }
       catch (FileNotFoundException e)
       {
          e.printStackTrace();    
          displayError (e.getLocalizedMessage());
          return false;
       }
       catch (IOException e)
       {
           e.printStackTrace();
           displayError (e.getLocalizedMessage());
           return false;
       }
       // Returns true once saved, so the wizard closes even when connecting failed.
       return true;
    }

    /**
     * Creates the page controls and attaches the infopop help.
     *
     * @param pageContainer  the page container
     */
    public void createPageControls(Composite pageContainer) 
    {
        super.createPageControls(pageContainer);
        // Runs after super.createPageControls so that the shell's child controls exist when the
        // help context is attached.
        ClassicConstants.setInfopopHelp(getShell().getChildren(), 
                                        "edit_oper_conn"); 
    }
    
    protected void displayError (String message)
    {
        // Display.getCurrent() is non-null only on the UI thread, where performFinish runs.
        MessageDialog.openError
            (Display.getCurrent().getActiveShell(), 
            Messages.Connection_Failed,
            NLS.bind(Messages.Exception,new Object[]{message}));            
    }
}
