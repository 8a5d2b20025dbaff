package com.ibm.datatools.sqlj.core.search;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.search.IJavaSearchConstants;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchDocument;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.core.search.SearchPattern;
import org.eclipse.jdt.core.search.SearchRequestor;

/**
 * 
 * Access to JDT search support for SQLJ source.
 * 
 */
public class SQLJSearchSupport {

    /**
     * One JDT search, run as a workspace operation. The limit is fixed at all occurrences; only
     * the element, scope and requestor vary.
     */
    private class SearchRunnable implements IWorkspaceRunnable, IJavaSearchConstants
    	{

    	protected IJavaSearchScope fScope = null;
    	protected int fLimitTo = ALL_OCCURRENCES;
    	protected SearchRequestor fRequestor = null;
    	protected IJavaElement fElement = null;

		public SearchRunnable(IJavaElement element, IJavaSearchScope scope, SearchRequestor requestor	) {
    		fElement = element;
    		fScope = scope;
    		fRequestor = requestor;
    		}

		/**
		 * @see org.eclipse.core.resources.IWorkspaceRunnable#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run(IProgressMonitor monitor) throws CoreException {
            if (monitor != null && monitor.isCanceled())
	            return;

    		// When no pattern can be built for the element, nothing is searched and the requestor
    		// gets no results.
    		SearchPattern javaSearchPattern = SearchPattern.createPattern(fElement, fLimitTo);

            if (javaSearchPattern != null) {

                // Only the SQLJ participant is passed, so only its selected indexes and filtered
                // documents are searched.
                SQLJSearchParticipant [] participants = { SQLJSearchSupport.this.getSearchParticipant() };

                SearchEngine engine = new SearchEngine();

                try {
                    if(monitor != null)
                    	monitor.beginTask("" , 0); //$NON-NLS-1$
                	engine.search(javaSearchPattern,participants, fScope, fRequestor, monitor); 
                } 
                catch(CoreException e){
                	// Core failures are logged and rethrown, so they reach the caller of
                	// searchRunnable through the workspace run.
                	SQLJCorePlugin.getDefault().writeLog(e.getStatus());
                	throw e;
                }
                catch (Exception e) {
                    // Any other failure is logged and swallowed, so the search simply ends with
                    // whatever matches were already reported.
                    Status errorStatus = new Status(Status.ERROR, "com.ibm.datatools.sqlj.core", Status.ERROR,"###Error..com.ibm.datatools.sqlj.core.search.SQLJSearchSupport#SearchRunnable.run", e); //$NON-NLS-1$ //$NON-NLS-2$
                    SQLJCorePlugin.getDefault().writeLog(errorStatus);
                }
                finally {
                    if(monitor != null)
                    	monitor.done();
                    }


        		}

            }        
	
	}


/**
 * Created lazily in getInstance, under the class lock.
 */
private static SQLJSearchSupport singleton = null;
private SQLJSearchParticipant fParticipant = null;
private final IProgressMonitor fMonitor = new NullProgressMonitor();

/**
 * 
 * Obtain the shared instance, creating it on first use.
 * 
 * @return SQLJSearchSupport instance
 */
public synchronized static SQLJSearchSupport getInstance() {
	if (singleton == null) {
			singleton = new SQLJSearchSupport();
	}
	return singleton;
}

/**
 * Make constructor private.
 *  
 */
private SQLJSearchSupport()  {
}

/**
 * 
 * Search for all occurrences of the given Java element within the scope,
 * reporting matches to the requestor.
 * 
 * @param element
 *            Java element to search for.
 * @throws CoreException
 *             something failed.
 */
public void searchRunnable(IJavaElement element, IJavaSearchScope scope, SearchRequestor requestor) throws CoreException {
    SearchRunnable searchRunnable = new SearchRunnable(element, scope, requestor);
    // The shared NullProgressMonitor is used, so the caller cannot cancel. Resource change
    // notifications are batched until the runnable finishes.
    ResourcesPlugin.getWorkspace().run(searchRunnable, fMonitor);
}




/**
 * Obtain search document.
 * 
 * @param searchDocPath
 *            complete path to document of interest
 * @return search document
 */
public SearchDocument getSearchDocument(String searchDocPath) {
	// Each call builds a new document, all sharing the single participant.
	return new SQLJSearchDocument(searchDocPath, getSearchParticipant());
}

/**
 * Obtain the search participant.
 * 
 * @return participant
 */
protected SQLJSearchParticipant getSearchParticipant() {
    // Lazily created without locking; callers on different threads could create more than one
    // participant.
    if (fParticipant == null) {
            fParticipant = new SQLJSearchParticipant();
    }
    return fParticipant;
}

/**
 * Obtain the progress monitor.
 * 
 * @return monitor instance
 */
public final IProgressMonitor getProgressMonitor() {
	return fMonitor;
}

}
