/*
 * Opens the address passed as a command parameter in the workbench's external browser, and logs
 * failures through the plug-in activator instead of rethrowing them.
 */
package com.ibm.datatools.optim.solutions.internal.handlers;

import com.ibm.datatools.optim.solutions.UpsellPluginActivator;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@Deprecated
public class UpgradeToOptimSolutionsHandler extends AbstractHandler
{

    /**
     * Id of the command parameter whose value is the address to open.
     */
    private static final String PARM_MSG = "com.ibm.datatools.upsell.upgradeToOptimSolutionsCommandParameter"; //$NON-NLS-1$

	public Object execute(ExecutionEvent event) throws ExecutionException
    {

    	String url = event.getParameter(PARM_MSG);
    	try {
    		// A malformed address and a browser failure each end in a logged error, not an
    		// ExecutionException.
    		PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(url));
    	} catch (PartInitException ex) {
    		UpsellPluginActivator.getDefault().writeLog( IStatus.ERROR, 0 , ex.getMessage() , ex  );
		} catch (MalformedURLException ex) {
			UpsellPluginActivator.getDefault().writeLog( IStatus.ERROR, 0 , ex.getMessage() , ex  );
		}
    	
        // The command yields no result.
        return  null ;
    }
}
