/*
 * Gathers version information for one workspace file, using the team repository provider when the
 * project has one that supervises the file and the file's local revision otherwise. The
 * constructor runs getTeamInfo once, filling three fields that the getters only read. revisions is
 * filled only in the team case, so callers should check isTeamSupport before using it.
 */
package com.ibm.datatools.appmgmt.teamsupport;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.core.TeamException;
import org.eclipse.team.core.history.IFileHistory;
import org.eclipse.team.core.history.IFileHistoryProvider;
import org.eclipse.team.core.history.IFileRevision;
import org.eclipse.team.core.history.provider.FileRevision;
import org.eclipse.team.core.subscribers.Subscriber;
import org.eclipse.team.core.synchronize.SyncInfo;

/**
 * Utility location for team and filesystem information about Files
 */
public class ResourceInfo {
	/**
	 * Comes from the sync info when the file is supervised, otherwise from the local file
	 * revision.
	 */
	private String localContentIdentifier;

	private IFileRevision[] revisions;

	/**
	 * Becomes true only after both the sync info and the history were read without error.
	 */
	private boolean teamSupport = false;

	/**
	 * A TeamException is printed, and the identifier then comes from the local file revision;
	 * revisions stay null and teamSupport false.
	 */
	public ResourceInfo(IProject project, IFile resource) {
		try {
			getTeamInfo(project, resource);
		} catch (TeamException e) {
			e.printStackTrace();
			IFileRevision revision = FileRevision.getFileRevisionFor(resource);
			localContentIdentifier = revision.getContentIdentifier();
		}
	}

	private void getTeamInfo(IProject project, IFile resourceFile)
			throws TeamException {

		RepositoryProvider provider = RepositoryProvider.getProvider(project);

		if (provider != null) {
			Subscriber subscriber = provider.getSubscriber();

			// An unsupervised file falls through to the local-revision branch below.
			if (subscriber.isSupervised(resourceFile)) {
				SyncInfo syncInfo = subscriber.getSyncInfo(resourceFile);

				// Capture local content identifier
				localContentIdentifier = syncInfo.getLocalContentIdentifier();

				// Capture file history info
				IFileHistoryProvider fileHistoryProvider = provider
						.getFileHistoryProvider();
				// A flags value of 0 sets neither the single-revision nor the
				// single-line-of-descent flag, so the full history is requested.
				IFileHistory history = fileHistoryProvider.getFileHistoryFor(
						resourceFile, 0, new NullProgressMonitor());
				revisions = history.getFileRevisions();

				teamSupport = true;
			}
		}		
		
		if(!teamSupport) {
			IFileRevision historyDetail	 = FileRevision.getFileRevisionFor(resourceFile);			
			localContentIdentifier = historyDetail.getContentIdentifier();
		}
	}

	public String getLocalContentIdentifier() {
		return localContentIdentifier;
	}

	public IFileRevision[] getRevisions() {
		return revisions;
	}

	public boolean isTeamSupport() {
		return teamSupport;
	}

}
