/*
 * Imports the connections checked on its single ImportConnectionPage as operators in the plug-in's
 * OperatorManager. That manager is held in a static field that the page also reads for its
 * duplicate check. performFinish copies the checked Vectors, gives each one a name no operator
 * uses yet, and creates one operator per Vector. performCancel removes the operator held in
 * operatorInfo, if any.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

public class ImportConnectionWizard extends Wizard 
{
    

    static final ImageDescriptor TABLEWIZARD_BANNER = 
        ResourceLoader.INSTANCE.getImageDescriptor("importconn_wiz.gif");//$NON-NLS-1$
    
    /**
     * Shared by every instance; getOperatorManager exposes it to ImportConnectionPage.
     */
    private static final OperatorManager operatorManager = 
        CACOperPlugin.getDefault().getOperatorManager();
    
    private ImportConnectionPage importConnectionPage = null;

    /**
     * Holds only the most recently created operator; each pass of the performFinish loop
     * overwrites it.
     */
    private OperatorInfo operatorInfo = null; 
    
    /**
     * Null until the first performFinish, which fills it once from the checked rows and then
     * empties it.
     */
    private ArrayList connections = null;
    
    /**
     * Constructor.
     *
     */
    public ImportConnectionWizard() 
    {
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
        setWindowTitle(Messages.ImportConnectionWizard_1); 
        setNeedsProgressMonitor(true);
    }
    
    /**
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     */
    public void addPages() 
    {
        importConnectionPage = new ImportConnectionPage(this);
        addPage(importConnectionPage);
    }   
    
    public boolean canFinish(){
        boolean canFinish = false;
        // Finish depends only on the page, which is complete while at least one row is checked.
        if (importConnectionPage.isPageComplete())
        {
            canFinish = true;
        }
        return canFinish;
    }

    public boolean performFinish() 
    {
        if(connections == null)
        {
            Object[] obj = importConnectionPage.getListViewer().getCheckedElements();
            connections = new ArrayList();
            for(int i = 0; i < obj.length; i ++)
            {
                connections.add(obj[i]);
            }
        }
        
        while(!connections.isEmpty())
        {
            // Removing from the front handles the Vectors in the viewer's checked order and leaves
            // the list empty afterwards.
            Vector vConInfo = (Vector)connections.remove(0);
            validateConnectionName(vConInfo);
            // Positions 0 to 4 are name, address, port, user and password; the sixth argument is
            // true when a password is present.
            operatorInfo = operatorManager.createOperatorInfo((String)vConInfo.get(0), 
                    (String)vConInfo.get(1),
                    (String)vConInfo.get(2),
                    (String)vConInfo.get(3),
                    (String)vConInfo.get(4), 
                    (String)vConInfo.get(4) != null, false);
        }
        
        return true;
    }
    

    public boolean performCancel() 
    {
        boolean isPerformCancelSuccessful = true;
        if (operatorInfo != null)
        {
            operatorManager.removeOperatorInfo(operatorInfo);
        }
        return isPerformCancelSuccessful;
    }

    
    private void validateConnectionName(Vector conInfo)
    {
        int i = 0;
        String conName = (String)conInfo.get(0);
        boolean columnExist;
        do
        {
            // Tries the original name, then appends 1, 2 and so on to that original until no
            // operator has it; for example, with conn and conn1 taken the result is conn2.
            if (operatorManager.getOperatorInfo(conName) == null)
            {
                columnExist = false;
            }
            else
            {
                columnExist = true;
                conName = ((String)conInfo.get(0)).concat((new Integer(++i)).toString()); 
            }
        } while (columnExist);
        // The free name goes back into position 0, which performFinish reads next.
        conInfo.set(0, conName);
    }
    
	public void createPageControls(Composite pageContainer){
		super.createPageControls(pageContainer);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "copy_oper_conn");		
	}
  	/**
  	 * @return the operatorManager
  	 */
  	protected static OperatorManager getOperatorManager() {
  		return operatorManager;
  	}
}
