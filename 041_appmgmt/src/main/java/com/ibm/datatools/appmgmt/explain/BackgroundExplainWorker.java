package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

/**
 * The background explain of statements: the listeners (the SQL outline views open) that are told
 * of each explain completed, with its statements' explain data.
 */
public class BackgroundExplainWorker {
	private final List<BackgroundExplainWorkerListener> listeners = new CopyOnWriteArrayList<BackgroundExplainWorkerListener>();

	public void addListener(BackgroundExplainWorkerListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener(BackgroundExplainWorkerListener listener) {
		listeners.remove(listener);
	}

	/** Tells every listener of an explain completed. */
	protected void completed(List<ExplainSQLInfo> list) {
		for (BackgroundExplainWorkerListener listener : listeners)
			listener.completed(list);
	}

	/**
	 * Explains the statements not yet explained, each on the connection of its first project, and keeps
	 * their explain data in the repository and in the statement; what fails is added to the messages.
	 */
	@SuppressWarnings("restriction")
	public void getExplainDataForSQL(SQLInfo[] sqlInfos, Vector<String> messages) throws Exception {
		for (SQLInfo sqlInfo : sqlInfos) {
			List<String> projectNames = sqlInfo.getProjectNames();
			if (projectNames == null || projectNames.isEmpty())
				continue;
			String projectName = projectNames.get(0);
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			ConnectionInfo conInfo = CoreUtils.getConnectionInfo(ProjectHelper.getConnectionProfile(project), true);
			if (conInfo == null) {
				messages.add(NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, projectName));
				continue;
			}
			new SQLSelector(projectName, null, conInfo).runExplain("IBMPDQ", sqlInfo, messages); //$NON-NLS-1$
		}
	}
}
