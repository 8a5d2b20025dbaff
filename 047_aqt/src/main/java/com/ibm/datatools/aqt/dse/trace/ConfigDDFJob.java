/*
 * Reads an accelerator's advanced analytics settings through a stored procedure, lets the user
 * edit them in a wizard, and writes any changes back through a second stored procedure. The
 * background run(IProgressMonitor) drives the whole workflow. For each UI step it sets mStep and
 * hands this object to the display, whose Runnable run() dispatches on mStep. The wizard is opened
 * synchronously, so mConfigDDLConfirmed is set before the job reads it; the result message is
 * shown asynchronously. Data passes between the threads only through fields: cAAConfigs, mModel,
 * mConfigDDLConfirmed, mErrorList and mMsgRes.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.MultiErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsPort;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsSettings;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ConfigDDFJob extends UncancelableJob implements Runnable {

	/** Workflow steps. */
	private enum Step { 
		SHOW_CONFIG_DDF_DLG,
		SHOW_CONFIG_SPARK_DLG, 
		SHOW_RESULT_MSG 
	}
	/**
	 * Chooses what the display-thread run() does; the background job assigns it just before each
	 * syncExec or asyncExec call.
	 */
	private Step mStep = Step.SHOW_CONFIG_DDF_DLG;
	
	/** Job parameters. */
	private final AcceleratorCategory mAccelCategory;
	private final Accelerator mAccelerator;
	private final IConnectionProfile mProfile;
	private final ConnectionManager mConnectionManager;
	private final StoredProcUtilities	mSpUtil;
	private Connection mConnection;
	/**
	 * Failures from the write-back call; showResultMsg reports success when this is empty and
	 * otherwise shows every collected status.
	 */
	private List<IStatus> mErrorList = new LinkedList<IStatus>();
	/** Stored procedure interface version of the accelerator. */
	private StoredProcVersion storedProcVer;
	/** Stored procedures resulting message. */
	private StoredProcUtilities.MessageResult[] mMsgRes = new StoredProcUtilities.MessageResult[1];
	/** Model **/
	private final ConfigDDFModel mModel;
	   
	/**
	 * Configuration as read from the accelerator; it is also copied into mModel, which is what the
	 * wizard edits.
	 */
	private CAdvancedAnalyticsConfigurations cAAConfigs;

	/**
	 * True only when the wizard was closed with OK; it is written on the display thread inside
	 * syncExec and read by the job afterwards.
	 */
	private boolean mConfigDDLConfirmed;
	
	/**
	 * The category comes from the accelerator's parent, so the profile and the looked-up services
	 * match that accelerator.
	 */
	public ConfigDDFJob(String name, Accelerator accelerator) {
		this(name, accelerator, accelerator.getParent());
	}
	
	public ConfigDDFJob(String name, AcceleratorCategory accelCategory) {
		this(name, null, accelCategory);
	}

	/**
	 * Both public constructors funnel here. The stored procedure version is read from accelerator
	 * when one is given; the category constructor passes null and leaves the version unset.
	 */
	private ConfigDDFJob(String name, Accelerator accelerator, AcceleratorCategory accelCategory) {
		super(name);
		setUser(true);
			
		this.mModel = new ConfigDDFModel();
		
		this.mAccelerator = accelerator;
		this.mAccelCategory = accelCategory;
		storedProcVer = accelerator != null ? accelerator.getStoredProcInterfaceVersion() : null;
		// The connection profile always comes from the category; the lookup service then supplies
		// the connection manager and stored procedure helper for that profile.
		this.mProfile = mAccelCategory.getProfile();
		DatabaseLookupService.MultiLookupService mls = DatabaseLookupService.multiLookup(mProfile);
		mConnectionManager = (ConnectionManager) mls.lookup(ConnectionManager.class);
		mSpUtil = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);			
	}
	
	@Override
	public void run() {
		switch (mStep) {
		case SHOW_CONFIG_DDF_DLG:
			StoredProcVersion spVer = null;
			if (mAccelerator != null) {
				spVer = mAccelerator.getStoredProcInterfaceVersion();
			}
		  	// Whether an accelerator exists is passed as the wizard's localModel flag.
		  	mConfigDDLConfirmed = showConfigDDFDialog(cAAConfigs, mAccelerator!=null, mAccelCategory.noStoredProcs(), spVer); 
			break;		
		case SHOW_RESULT_MSG:
			showResultMsg(mErrorList);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * A null or empty list gives an OK status with a success text; otherwise every status is
	 * wrapped in one MultiStatus with a null message. LOG | SHOW both logs the result and displays
	 * it.
	 */
	private static void showResultMsg(List<IStatus> errorList) {
		String pluginId = "com.ibm.datatools.aqt.dse";
		String msgText = null;
		IStatus status;
		if (errorList == null || errorList.size() == 0) {
			status = new DwaStatus(IStatus.OK, pluginId, "Successfully saved your preferences");
		}
		else {
			MultiStatus multiStatus = new MultiStatus(pluginId, IStatus.OK, errorList.toArray(new IStatus[errorList.size()]),
					msgText, null);
			status = new MultiErrorStatus(multiStatus);
		}
		StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
	}
	
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Connection con = null;
		try  {
			// Seven units are reserved, but only the worked(1) calls below advance the monitor
			// before done().
			SubMonitor progress = SubMonitor.convert(monitor, getName(), 7);
			String connectionName = mProfile.getName();
			String acceleratorName = mAccelerator.getName();
			progress.worked(1);
			try {				
				con = mConnectionManager.createSQLConnection(mProfile);
				// Fills mMsgRes[0] with the procedure's message, which is then checked before the
				// wizard opens.
				cAAConfigs = mSpUtil.callgetAdvancedAnalyticsConfig(storedProcVer, con, connectionName, acceleratorName, null, mMsgRes);
				mModel.setAaconfigs(cAAConfigs);
				mMsgRes[0].setParam("CallerName", getName());
				// A false result stops the job with a cancel status; the finally block still
				// closes the connection.
				if (!StoredProcUtilities.handleMsgOut2(mMsgRes[0], "com.ibm.datatools.aqt.dse")) {
					return Status.CANCEL_STATUS;
				}
			} catch (CoreException e) {
				// A CoreException's own status is returned; any other exception is wrapped as an
				// ERROR status with its localized message.
				return e.getStatus();
			} catch (Exception e) {
				return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e);
			}
			mStep = Step.SHOW_CONFIG_DDF_DLG;
			// syncExec blocks until the wizard closes, so mConfigDDLConfirmed holds the user's
			// choice on the next line.
			PlatformUI.getWorkbench().getDisplay().syncExec(this);
			progress.worked(1);
	
			if(!mConfigDDLConfirmed){
				progress.done();
				return Status.CANCEL_STATUS;
			}
			
			// Write the changed model values back to the accelerator
			if(mModel !=null && mModel.isDidModelChange()){
				
				CAdvancedAnalyticsConfigurations cAaconfig = IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsConfigurations();
				CAdvancedAnalyticsSettings cAdvAnalyticsSettings = IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsSettings();
				cAdvAnalyticsSettings.setEnabled(mModel.isEnableSubsystemForDDF());
				CAdvancedAnalyticsPort port =IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsPort();

				// A null port leaves the value unset on the new port object; the enabled and
				// external flags are copied either way.
				if(mModel.getDDFPort() !=null){
					port.setValue(new BigInteger(mModel.getDDFPort().toString()));
				}
				
				port.setEnabled(mModel.getDDFPortEnabled());
				port.setExternal(mModel.getDDFPortOpen());
				cAdvAnalyticsSettings.setPort(port);
				
				CAdvancedAnalyticsPort sportPort =IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsPort();				
				if(mModel.getSecureDDFPort() !=null){
					sportPort.setValue(new BigInteger(mModel.getSecureDDFPort().toString()));
				}				
				sportPort.setEnabled(mModel.getSecDDFPortEnabled());
				sportPort.setExternal(mModel.getSecDDFPortOpen());				
				cAdvAnalyticsSettings.setSecurePort(sportPort);
				
				cAaconfig.setDataAccessConfiguration(cAdvAnalyticsSettings);

				// The analytics engine section is sent only when Spark is enabled. In that case
				// both the Livy port and the Spark UI port must be set, because they are converted
				// without a null check.
				if(mModel.isSparkEnabled()){
					CAdvancedAnalyticsSettings cAdvSparkAnalyticsSettings = IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsSettings();
					cAdvSparkAnalyticsSettings.setEnabled(mModel.isSparkEnabled());
					
					CAdvancedAnalyticsPort lport =IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsPort();
					lport.setValue(new BigInteger(mModel.getLivyPort().toString()));
					lport.setEnabled(mModel.isLivyEnabled());
					lport.setExternal(mModel.isLivyPortExternal());
					cAdvSparkAnalyticsSettings.setPort(lport);
					
					CAdvancedAnalyticsPort sparkPort =IsaoModelFactory.eINSTANCE.createCAdvancedAnalyticsPort();				
					sparkPort.setValue(new BigInteger(mModel.getSparkUIPort().toString()));
					sparkPort.setEnabled(mModel.isSparkUIEnabled());
					sparkPort.setExternal(mModel.isSparkUIPortExternal());				
					// The Spark UI port is placed in the secure-port slot, which matches how
					// ConfigDDFModel.setAaconfigs reads it back.
					cAdvSparkAnalyticsSettings.setSecurePort(sparkPort);
					
					cAaconfig.setAnalyticsEngineConfiguration(cAdvSparkAnalyticsSettings);
				}
				
      	    	CSetAAConfig config = IsaoModelFactory.eINSTANCE.createCSetAAConfig();
      	    	config.setAdvancedAnalyticsConfiguration(cAaconfig);					
				try {
					// Exceptions from this call are added to mErrorList instead of being returned,
					// so the job still ends with OK status and the result message shows the
					// errors.
					mSpUtil.callsetAdvancedAnalyticsConfig(storedProcVer, con, connectionName, acceleratorName, config, null, mMsgRes);
					mMsgRes[0].setParam("CallerName", getName());
					if (!StoredProcUtilities.handleMsgOut2(mMsgRes[0], "com.ibm.datatools.aqt.dse")) {
						return Status.CANCEL_STATUS;
					}
				} catch (SQLException e2) {
					mErrorList.add(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(
	                        "Error when configuring DDF port: {0}", e2.getLocalizedMessage()), e2));
				} catch (IOException e2) {
					mErrorList.add(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(
	                        "Error when configuring DDF port: {0}", e2.getLocalizedMessage()), e2));
				} catch (Exception e2) {
					mErrorList.add(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(
	                        "Error when configuring DDF port: {0}", e2.getLocalizedMessage()), e2));
				}
 			}
			
			mStep = Step.SHOW_RESULT_MSG;
			// asyncExec lets the job finish without waiting for the message dialog to close.
			PlatformUI.getWorkbench().getDisplay().asyncExec(this);
			monitor.done();
		} finally {
			// Closes con, the connection opened above for the stored procedure calls.
			ConnectionManager.close(null, null, con);
			monitor.done();
		}
		return Status.OK_STATUS;
	}

	/**
	 * Opens the wizard on the active window's shell and returns true only when the dialog ends
	 * with Window.OK. The wizard receives mModel and works on that same object, which is how the
	 * user's edits reach run(IProgressMonitor).
	 */
	private boolean showConfigDDFDialog(
			CAdvancedAnalyticsConfigurations cAAConfigs, boolean localModel,
			boolean noStoredProcs, StoredProcVersion spVer) {
	      final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	    
	      ConfigDDFWizard wizard =  new ConfigDDFWizard(mModel,localModel, mAccelerator, noStoredProcs, 
	    		  mSpUtil,spVer, mConnection, mProfile.getName());	      
	      WizardDialog wizardDialog = new WizardDialog(window.getShell(), wizard);	          
	      if (wizardDialog.open() == Window.OK) {
	         return true;
	      } else {
	    	  	return false;
	      }
	}

}
