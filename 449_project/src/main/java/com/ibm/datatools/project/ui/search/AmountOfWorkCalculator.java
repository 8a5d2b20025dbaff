package com.ibm.datatools.project.ui.search;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Assert;

/**
 * This class is used to determine the amount of work to be performed as part of executing the search.
 * The process method visits each project using a IResourceProxyVisitor while
 * extracting the information needed by progress monitor.
 */
public class AmountOfWorkCalculator implements IResourceProxyVisitor {

	private DatatoolsSearchScope fScope;

	private int fResult;
	private MultiStatus fStatus;

	/**
	 * Not to be called by clients, this is an internal method.
	 */
	AmountOfWorkCalculator(MultiStatus status) {
		fStatus = status;
	}
	
	/**
	 * File visitor.
	 */
	protected boolean visitFile(IResourceProxy proxy) throws CoreException {
		if (shouldVisit(proxy))
			fResult++;
		return true;
	}

	private boolean shouldVisit(IResourceProxy proxy) {
		// Scope is checked before the derived flag; files outside fScope or marked derived are not
		// counted.
		if (!fScope.encloses(proxy)) {
			return false;
		}
		return !proxy.isDerived();
	}
	
	/**
	 * Counts the non-derived files enclosed by the scope. Projects that contribute
	 * no files are removed from the given collection.
	 */
	public int process(Collection projects, DatatoolsSearchScope scope) {
		// The counter and scope are reset on every call, so a single instance can be reused across
		// searches.
		fResult= 0;
		fScope= scope;

		for (Iterator i= projects.iterator(); i.hasNext();) {
			IProject project= (IProject) i.next();
			// The count before visiting is kept so that projects adding no files can be detected
			// and dropped.
			int save= fResult;
			try {
				// IResource.NONE also skips team-private members, but phantom resources are not
				// visited.
				project.accept(this, IResource.NONE);
			} catch (CoreException ex) {
				addToStatus(ex);
			}
			// Also true when accept threw before counting anything, so a project that fails is
			// removed as well as one that is empty.
			if (save == fResult) {
				// Changes the caller's collection, which must therefore support Iterator.remove.
				i.remove();
			}
		}
		return fResult;
	}

	protected boolean visitProject(IResourceProxy proxy) throws CoreException {
		return true;
	}

	protected boolean visitFolder(IResourceProxy proxy) throws CoreException {
		return true;
	}
	
	protected void addToStatus(CoreException ex) {
		fStatus.add(ex.getStatus());
	}

	/**
	 *
	 * @see org.eclipse.core.resources.IResourceProxyVisitor#visit(org.eclipse.core.resources.IResourceProxy)
	 */
	public boolean visit(IResourceProxy proxy) {
		try {
			switch (proxy.getType()) {
				case IResource.FILE :
					return visitFile(proxy);
				case IResource.FOLDER :
					return visitFolder(proxy);
				case IResource.PROJECT :
					return visitProject(proxy);
				default :
					Assert.isTrue(false, "unknown resource type"); //$NON-NLS-1$
					return false;
			}
		} catch (CoreException ex) {
			// Returning false skips only the children of the resource that failed; the walk
			// through its siblings carries on.
			addToStatus(ex); // always allow other resources to be visited
			return false;
		}
	}

}
