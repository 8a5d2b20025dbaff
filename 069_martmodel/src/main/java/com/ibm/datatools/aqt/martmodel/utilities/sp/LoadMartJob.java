/*
 * Loads a mart into an accelerator as a background job, then reports the outcome in the workbench.
 * runNow opens a connection from the profile, calls the load-mart stored procedure and keeps its
 * message output in mMsgOut. It then closes the connection, notifies the deploy listeners and
 * queues this object on the UI thread. There run() turns the stored output into status handling
 * and shows a success dialog when no error or warning is present. mMsgOut is written on the job
 * thread before run() reads it.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * LoadMartJob encapsulates the asynchronous loading operation of a Mart into an
 * accelerator.
 * 
 */
@SuppressWarnings("restriction")
public class LoadMartJob extends Job implements Runnable {

  private final String         martName;
  private String               acceleratorName;
  /**
   * Passed unchanged to the load procedure.
   */
  private String               lockMode;
  /**
   * Only chooses which success dialog text run() shows.
   */
  private boolean              preceededByDeploy;
  private final Database       database;
  private final IConnectionProfile profile;
  /**
   * Stays null if the procedure has not returned. When run() finds it null, it skips message
   * handling and shows the dialog directly.
   */
  protected MMessageOutput       mMsgOut;

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.jobs.Job#canceling()
   */
  @Override
  protected void canceling() {
    // A failed run cancels the monitor from the job's own thread, where there is no
    // workbench window to show the notice in.
    if (Display.getCurrent() == null) {
      super.canceling();
      return;
    }
    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getShell();
    MessageBox ms = new MessageBox(shell, SWT.ICON_INFORMATION);
    ms.setText(com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_0);
    ms.setMessage(com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_1);
    ms.open();
    super.canceling();
  }

  /**
   * Construct a LoadMartJob object.
   * 
   * @param martName
   * @param acceleratorNames
   * @param profile
   * @param database
   * @param lockMode
   * @param preceededByDeploy
   */
  public LoadMartJob(String martName, String acceleratorNames,
      IConnectionProfile profile,
      Database database, String lockMode, boolean preceededByDeploy) {
    // The profile's name is read for the job title before the null check, so the profile must be
    // non-null. The mart and accelerator names are checked only afterwards.
    super(NLS.bind(com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_2, new Object[] {
        martName,
        acceleratorNames,
        profile.getName()
    }));
    if ((martName == null) || (acceleratorNames == null)) {
      throw new IllegalArgumentException(NLS.bind(
          AqtErrorMessages.AQT00001E,
          com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_3));
    }
    this.martName = martName;
    this.acceleratorName = acceleratorNames;
    this.profile = profile;
    this.database = database;
    this.lockMode = lockMode;
    this.preceededByDeploy = preceededByDeploy;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.
   * IProgressMonitor)
   */
  @Override
  protected IStatus run(IProgressMonitor monitor) {
    return runNow(monitor);
  }

  /**
   * Loads the mart and notifies the deploy listeners.
   * 
   * @param monitor
   * @return the job status
   */
  protected IStatus runNow(IProgressMonitor monitor) {
    // Keeps the finished job listed in the progress view.
    setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
    monitor.beginTask(com.ibm.datatools.aqt.utilities.Messages.LoadMart_0, IProgressMonitor.UNKNOWN);
    Connection connection = null;
    boolean openedConnection = false;
    try {
      try {
        connection = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.
            getInstance(profile)).getConnectionManager().createSQLConnection(
                profile);
        openedConnection = true;
      } catch (CoreException ce) {
        // A connection failure returns the CoreException's own status and never reaches the
        // procedure.
        monitor.setCanceled(true);
        return ce.getStatus();
      }
      ErrorHandler.logInfo(NLS.bind(
          com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_4,
          new Object[] {
              martName,
              acceleratorName,
              profile.getName()
          }));
      monitor.worked(10);
      mMsgOut = ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(database)).getStoredProcUtilities().
          callAccelLoadMart(connection, profile.getName(), acceleratorName,
              martName, lockMode);
      monitor.worked(80);
      // Closing here and clearing the variable keeps the finally block from closing the connection
      // a second time. openedConnection alone cannot prevent that, because it stays true.
      connection.close();
      connection = null;
      monitor.worked(10);
    } catch (SQLException e) {
      e.getLocalizedMessage();
      monitor.setCanceled(true);
      // SQL errors are reported with the procedure name, while any other exception gets the
      // generic message.
      return new Status(IStatus.ERROR, "com.ibm.datatools.aqt", NLS.bind(
          AqtErrorMessages.AQT00012E,
          "SYSPROC.ACCEL_LOAD_MART"),e); //$NON-NLS-1$
    } catch (Exception e) {
      monitor.setCanceled(true);
      return new Status(IStatus.ERROR, "com.ibm.datatools.aqt",
          AqtErrorMessages.AQT00001E,e);
    } finally {
      if (openedConnection && (connection != null)) {
        try {
          connection.close();
        } catch (SQLException e1) {
          // failure to close the connection is ignored
        }
      }
    }
    // Listeners run only after a successful load, because every failure has already returned. A
    // non-OK listener status is passed to the status manager, yet the job still returns OK.
    IStatus status = DeployMartRegistry.getInstance().notifyAll(database, acceleratorName, martName, monitor);
	if(!status.isOK()) {
		StatusManager.getManager().handle(status);
	}
		
    monitor.done();

    // The UI thread runs run() later, since run() opens dialogs.
    PlatformUI.getWorkbench().getDisplay().asyncExec(this);

    return Status.OK_STATUS;
  }

  @Override
  public void run() {  
	    
	  if (mMsgOut != null) {
		  ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(database)).getStoredProcUtilities();
	      IStatus status = AbstractStoredProcUtilities.createStatus(mMsgOut, "com.ibm.datatools.aqt");
	      AbstractStoredProcUtilities.handleMsgOut(mMsgOut, "com.ibm.datatools.aqt");
	      // ERROR is 4 and WARNING is 2, so the mask is 6. An INFO severity of 1 or a CANCEL of 8
	      // gives 0, and the dialog still appears. Error or warning output stops here without a
	      // dialog.
	      if (status != null && (status.getSeverity() & (IStatus.ERROR | IStatus.WARNING)) > 0) {
	        return;
	      }
	    }
    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getShell();
    MessageBox ms = new MessageBox(shell, SWT.ICON_INFORMATION);
    // Without a preceding deploy, the dialog names both the mart and the profile. After a deploy,
    // it names only the mart.
    if(!preceededByDeploy){
       ms.setText(NLS.bind(com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_5, martName));
    ms.setMessage(NLS.bind(
        com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_6,
        new Object[] {
            martName,
            profile.getName()
        }));
    ms.open();
    } else {
    	ms.setText(NLS.bind(com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_DEPLOYING_AND_LOADING, 
        		martName));
            ms.setMessage(NLS.bind(
            		com.ibm.datatools.aqt.utilities.Messages.LoadMartJob_MART_DEPLOYED_AND_LOADED,
                martName));
            ms.open();
    }
  }
}
