/*
 * Gathers data-server configuration checks for a connection profile and publishes them to the
 * shared model provider singleton. collectConfiguration reuses the profile's live connection when
 * it is connected, and otherwise opens its own connection. It then runs two jobs in parallel: one
 * asks the extension-contributed providers, and the other builds the factory group. Both jobs
 * append to one synchronized list. After both jobs are joined, the list is sorted, and the
 * connection is closed only if this code opened it. setModelProvider clears the singleton before
 * adding, so each call replaces the earlier results.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.DevPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DataServerConfigurationFeeder {
	
	/**
	 * Extension point id that readExtensions looks up in the registry; each element's "class"
	 * attribute must build an IDataServerConfigurationProvider to be used.
	 */
	private final static String IDataServerConfigurationProviderID = "com.ibm.datatools.project.dev.routines.serverConfiguration";
	
	public static void setModelProvider(IConnectionProfile profile) {
		// get configuration
		List<IDataServerConfiguration> allConfigurations = collectConfiguration(profile);
		// set all in singleton
		DataServerConfigurationModelProvider.INSTANCE.reset();
		// reset() runs before this call, so configurations from an earlier profile do not pile up
		// in the singleton.
		DataServerConfigurationModelProvider.INSTANCE.setAllDataServerConfigurations(allConfigurations);
	}
	

	public static List<IDataServerConfiguration> collectConfiguration(IConnectionProfile profile) {
		// Synchronized because job1 and job2 may call addAll on this list at the same time.
		final List<IDataServerConfiguration> allConfigurations = Collections.synchronizedList(new ArrayList<IDataServerConfiguration>());
		Connection myCon = null;
		// True only when the connection was opened here, so a connection borrowed from an
		// already-connected profile is left open at the end.
		boolean ownCon = false;
		//reuse existing connection or NOT
		if(profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
			myCon = ConnectionProfileUtility.getConnection(profile);
		// Still null when the profile was not connected or gave back no connection.
		if(myCon == null) {
			try {
				myCon = DataServerConfigurationRetriever.createConnectionProfileApp(profile);
				ownCon = myCon != null;
			} catch (SQLException e) {
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			} catch (ConnectionProfileException e) {
				// A connect failure reported through the profile is handled by re-establishing the
				// profile's own connection; ownCon stays false, so that connection is not closed
				// here.
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
				//reestablish connection
				ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
				myCon = ConnectionProfileUtility.getConnection(profile);
			}
		}
		// With no connection, no jobs run and the returned list is empty.
		if(myCon != null){
			// Final copies so the anonymous jobs below can capture them.
			final IConnectionProfile myProfile = profile;
			final Connection con = myCon;
			//prepare both extensions and recommended in parallel jobs
			Job job1 = new Job("My Job") {
                protected IStatus run(IProgressMonitor monitor) {
                    allConfigurations.addAll(readExtensions(myProfile, con));                             
                    return Status.OK_STATUS;
                }
            };
            job1.setPriority(Job.SHORT);
            job1.schedule();
			Job job2 = new Job("My Job") {
                protected IStatus run(IProgressMonitor monitor) {
                	allConfigurations.addAll(DataServerConfigurationFactory.createConfigurationGroup(con));                            
                    return Status.OK_STATUS;
                }
            };
            job2.setPriority(Job.SHORT);
            job2.schedule();
            // Both joins must finish before the sort, so that the list holds the results of both
            // jobs.
            try {
				job1.join();
				job2.join();
			} catch (InterruptedException e) {
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
			// Order comes from IDataServerConfiguration's compareTo, because the interface extends
			// Comparable.
			Collections.sort(allConfigurations);
			// Only a connection created by createConnectionProfileApp is closed.
			if (ownCon) {
				try {
					myCon.close();
				} catch (SQLException e) {
					DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
				}
			}
		}
		return allConfigurations;
	}
	
	
	/**
	 * Builds each contributed provider and calls it inside SafeRunner; null results are skipped,
	 * and a throwing provider is ignored so that the other providers still run. Results keep
	 * registry order.
	 */
	protected static List<IDataServerConfiguration> readExtensions(final IConnectionProfile profile, final Connection connection) {
		final IConnectionProfile con = profile;
		final Connection myCon = connection;
		final List<IDataServerConfiguration> extra = new ArrayList<IDataServerConfiguration>();
		IConfigurationElement[] config =
			Platform.getExtensionRegistry().getConfigurationElementsFor(IDataServerConfigurationProviderID);
		for (IConfigurationElement e: config) {
		    try {
		        final Object provider = e.createExecutableExtension("class");
		        // Elements whose class is not a provider are skipped without logging.
		        if (provider instanceof IDataServerConfigurationProvider) { 
		            ISafeRunnable runnable = new ISafeRunnable() {
		                public void handleException(Throwable exception) {
		                	//better ignore an error than failing with check
		                }
		                public void run() throws Exception {
		                    IDataServerConfiguration e = ((IDataServerConfigurationProvider)provider).getDataServerConfiguration(con, myCon);
		                    if (e != null) {
		                        extra.add(e);
		                    }
		                }
		            };
		            SafeRunner.run(runnable);
		        }
		    } catch (CoreException err) {
				// A provider that cannot be instantiated is logged, and the loop goes on to the
				// next element.
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, err.getMessage(), err);
		    }
		}
		return extra;
	}

}
