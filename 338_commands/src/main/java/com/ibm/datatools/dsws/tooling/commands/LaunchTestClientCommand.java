/*
 * Opens the deployed service's test client URL in a workbench browser, but only when the metadata
 * asks for a test client and has a server. The step is logged and reported first, and the same
 * INFO status is returned on every path, including when opening the browser fails.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

public class LaunchTestClientCommand extends DSWSCommand {

  private boolean delayStart = false;

  public LaunchTestClientCommand(boolean delayStart) {
    super();
    setName(DSWSToolingMessages.TASK_LABEL_DSWS_LAUNCH_TEST_CLIENT);
    setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_LAUNCH_TEST_CLIENT);
    this.delayStart = delayStart;
  }

  @Override
  public IStatus execute(IProgressMonitor monitor) {
    String msg = DSWSToolingMessages.PROGRESS_INFO_DSWS_LAUNCH_TEST_CLIENT;
    IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null); //$NON-NLS-1$
    DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null); 
    monitor.subTask(msg);
    //  get the metadata
    ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
    // If either the test client flag or the server is missing, no browser is opened and the INFO
    // status is returned.
    if(! ( metadata.isIncludeTestClient() && metadata.hasServer() ) ) 
      return status;
    
    String url = DSWSTooling.buildURL(metadata, null);
    try { 
      // The context root is used as the browser id. A malformed URL or a browser failure is caught
      // below, printed, and does not change the returned status.
      PlatformUI.getWorkbench().getBrowserSupport().createBrowser(metadata.getContextRoot()).openURL(new URL(url)); 
      } 
    catch (Exception exc) { 
      exc.printStackTrace();
      } 
    return status;
  }

}
