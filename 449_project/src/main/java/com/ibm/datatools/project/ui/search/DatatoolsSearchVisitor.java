/*
 * Carries one search over the workspace. process makes each given project accept this visitor over
 * resource proxies, recording a project's CoreException in the shared MultiStatus instead of
 * stopping. visit descends through containers. For each file that is in scope and not derived,
 * each locator whose matches accepts the file gets the file's EMF resource to add matches to the
 * result. The done counter, checked against the work total, drives the monitor at one unit per
 * counted file.
 */
package com.ibm.datatools.project.ui.search;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;

/**
 * Walks the files of the projects that the scope encloses and hands the model of each file to the
 * match locators contributed for its extension. One unit of work is done per file, as
 * AmountOfWorkCalculator counted them.
 */
public class DatatoolsSearchVisitor implements IResourceProxyVisitor {

	private final DatatoolsSearchMatchLocatorProxy[] locators;
	private final DatatoolsSearchScope scope;
	private final DatatoolsSearchResult result;
	private final MultiStatus status;
	private final int work;
	private final IProgressMonitor monitor;
	private int done;

	public DatatoolsSearchVisitor(DatatoolsSearchMatchLocatorProxy[] locators, DatatoolsSearchScope scope,
			DatatoolsSearchResult result, MultiStatus status, int work, IProgressMonitor monitor) {
		this.locators = locators;
		this.scope = scope;
		this.result = result;
		this.status = status;
		this.work = work;
		this.monitor = monitor;
	}

	public void process(Collection projects) {
		for (Iterator i = projects.iterator(); i.hasNext();) {
			IProject project = (IProject) i.next();
			try {
				project.accept(this, IResource.NONE);
			} catch (CoreException ex) {
				// A project that cannot be walked, a closed one for instance, is recorded, and the
				// next project is still searched.
				status.add(ex.getStatus());
			}
		}
	}

	public boolean visit(IResourceProxy proxy) {
		// Checked at every resource; the exception passes out of accept and process, ending the
		// whole search.
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		if (proxy.getType() != IResource.FILE) {
			// Containers answer true so that their members are visited in turn.
			return true;
		}
		if (!scope.encloses(proxy) || proxy.isDerived()) {
			// Files outside the scope, and derived files, do no work and are not counted.
			return false;
		}
		IResource file = proxy.requestResource();
		for (int i = 0; locators != null && i < locators.length; i++) {
			if (locators[i].matches(file)) {
				locate(locators[i], file);
			}
		}
		done++;
		monitor.worked(1);
		// The task name shows the next file's number, so it is not set after the last counted
		// file. For example, with work 10, after the third file it is bound with 4 and 10.
		if (done < work) {
			monitor.setTaskName(NLS.bind(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_STATUS,
					new Object[] { Integer.valueOf(done + 1), Integer.valueOf(work) }));
		}
		return false;
	}

	private void locate(DatatoolsSearchMatchLocatorProxy locator, IResource file) {
		try {
			Resource model = EMFUtilities.getOrLoadEMFResource(
					URI.createPlatformResourceURI(file.getFullPath().toString(), true));
			// A file whose model cannot be got is skipped without a status entry.
			if (model != null) {
				locator.getMatchLocator().locateMatches(result, file, model, scope);
			}
		} catch (RuntimeException e) {
			// a model that cannot be read is reported, and the search goes on with the next file
			status.add(new Status(IStatus.ERROR, ProjectUIPlugin.PLUGIN_ID, file.getFullPath().toString(), e));
		}
	}
}
