/*
 * Gets version-control information for one workspace file. If the project has a team provider
 * whose subscriber supervises the file, it records the local content identifier from sync info and
 * the file's full revision history, and sets teamSupport. In every other case, including a
 * TeamException, the identifier comes from the local file revision and revisions stays null.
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

public class ResourceInfo {
	private IFileRevision[] revisions;
	private boolean teamSupport = false;
	private String localContentIdentifier;
	
	/**
	 * TeamException is printed and swallowed, and the identifier then comes from the local file
	 * revision.
	 */
	public ResourceInfo(IProject project, IFile resource) {
		try {
			// Fills all three fields as a side effect.
			getTeamInfo(project, resource);
		} catch (TeamException e) {
			e.printStackTrace();
			IFileRevision revision = FileRevision.getFileRevisionFor(resource);
			localContentIdentifier = revision.getContentIdentifier();
		}
	}
	
	private void getTeamInfo(IProject project, IFile resource) throws TeamException{
		RepositoryProvider provider = RepositoryProvider.getProvider(project);
		if (provider!=null){
			Subscriber subscriber = provider.getSubscriber();
			// An unsupervised file, for example one that is ignored, falls through to the
			// local-revision branch below.
			if (subscriber.isSupervised(resource)){
				SyncInfo syncInfo = subscriber.getSyncInfo(resource);
				localContentIdentifier = syncInfo.getLocalContentIdentifier();
				IFileHistoryProvider fileHistoryProvider = provider.getFileHistoryProvider();
				// Passes flag 0 and a no-op progress monitor, so the history is fetched without
				// progress reporting.
				IFileHistory history = fileHistoryProvider.getFileHistoryFor(resource, 0, new NullProgressMonitor());
				revisions = history.getFileRevisions();
				teamSupport = true;
			}
		}
		// Covers a project with no provider as well as a file the subscriber does not supervise.
		if (!teamSupport){
			 IFileRevision revision = FileRevision.getFileRevisionFor(resource);
			 localContentIdentifier = revision.getContentIdentifier();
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
