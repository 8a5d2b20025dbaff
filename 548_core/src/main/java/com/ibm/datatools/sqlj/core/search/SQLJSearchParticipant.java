/*
 * Lets JDT Java search reach documents tied to SQLJ files. getDocument turns a workspace path into
 * a SQLJ search document when the file has an associated SQLJ file, and into a NullSearchDocument
 * otherwise. selectIndexes chooses the index files of open projects with the SQLJ nature.
 * locateMatches keeps only SQLJ documents whose Java file still exists and hands them to the
 * default Java participant, which does the actual matching.
 */
package com.ibm.datatools.sqlj.core.search;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchDocument;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.core.search.SearchParticipant;
import org.eclipse.jdt.core.search.SearchPattern;
import org.eclipse.jdt.core.search.SearchRequestor;
import org.eclipse.jdt.internal.core.JavaModelManager;
import org.eclipse.jdt.internal.core.search.indexing.IndexManager;

public class SQLJSearchParticipant extends SearchParticipant {



	/**
	 * @see org.eclipse.jdt.core.search.SearchParticipant#getDocument(java.lang.String)
	 */
	public SearchDocument getDocument(String documentPath) {

		SearchDocument sDoc = null;
		IFile searchFile = ResourcesPlugin.getWorkspace().getRoot().getFile(
				new Path(documentPath));
		
		// Only files with an associated SQLJ file get a SQLJ document; for any other path sDoc
		// stays null.
		if (SearchUtilities.getInstance().getSQLJFileAssociatedWithJavaFile(searchFile)!= null)
			sDoc = SQLJSearchSupport.getInstance().getSearchDocument(
					documentPath);

		// Both paths return a document object, so callers never receive null from this method.
		if (sDoc == null)
			return new NullSearchDocument(documentPath);

		return sDoc;
	}

	/**
	 * @see org.eclipse.jdt.core.search.SearchParticipant#getDescription()
	 */
	public String getDescription() {
		return "SQLJ"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.jdt.core.search.SearchParticipant#selectIndexes(org.eclipse.jdt.core.search.SearchPattern,
	 *      org.eclipse.jdt.core.search.IJavaSearchScope)
	 */
	public IPath[] selectIndexes(SearchPattern pattern, IJavaSearchScope scope) {
		// Keyed by project full path, so each project contributes at most one index location.
		HashMap fPaths = new HashMap();

		IndexManager indexManager = JavaModelManager.getJavaModelManager()
				.getIndexManager();
		try {
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
					.getProjects();
			for (int i = 0; i < projects.length; i++) {
				if (projects[i].isOpen()
						&& projects[i]
								.hasNature("com.ibm.datatools.sqlj.core.sqljnature")) { //$NON-NLS-1$
					// The JDT index manager computes the index location from the project path, and
					// the index file's absolute file-system path is stored as the value.
					fPaths
							.put(projects[i].getFullPath(), new Path(
									indexManager.computeIndexLocation(projects[i]
											.getFullPath()).getIndexFile().getAbsolutePath()));

				}
			}
		} catch (CoreException e) {
			// The catch sits outside the loop, so a failure ends the scan; indexes collected
			// before it are still returned.
			SQLJCorePlugin.getDefault().writeLog(e.getStatus());
		}
		return (IPath[]) fPaths.values().toArray((new IPath[fPaths.size()]));

	}

	/**
	 * This method should never be called.
	 * 
	 * @see org.eclipse.jdt.core.search.SearchParticipant#indexDocument(org.eclipse.jdt.core.search.SearchDocument,
	 *      org.eclipse.core.runtime.IPath)
	 */
	public void indexDocument(SearchDocument document, IPath indexPath) {
		System.out.println("Index SQLJ doc - should not be called"); //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.jdt.core.search.SearchParticipant#locateMatches(org.eclipse.jdt.core.search.SearchDocument[],
	 *      org.eclipse.jdt.core.search.SearchPattern,
	 *      org.eclipse.jdt.core.search.IJavaSearchScope,
	 *      org.eclipse.jdt.core.search.SearchRequestor,
	 *      org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void locateMatches(SearchDocument[] indexMatches,
			SearchPattern pattern, IJavaSearchScope scope,
			SearchRequestor requestor, IProgressMonitor monitor)
			throws CoreException {
		// A cancelled search returns before any filtering, so nothing is reported to the
		// requestor.
		if (monitor != null && monitor.isCanceled())
			return;

		// Ensure that only matches for valid Java files are returned
		List filtered = new ArrayList();
		SearchDocument match = null;
		for (int i = 0; i < indexMatches.length; i++) {
			match = indexMatches[i];
			// Documents that are not SQLJSearchDocument instances are dropped, and so are SQLJ
			// documents whose Java file no longer exists.
			if (match != null && match instanceof SQLJSearchDocument) {
				if (((SQLJSearchDocument) match).getJavaFile()
						.exists())
					filtered.add(match);
			}
		}

		indexMatches = (SearchDocument[]) filtered
				.toArray(new SearchDocument[filtered.size()]);

		// Matching itself is delegated, so the SQLJ documents are matched by JDT's standard Java
		// rules against the same pattern, scope and requestor.
		SearchEngine.getDefaultSearchParticipant().locateMatches(
				indexMatches, pattern, scope, requestor, monitor);

	}

	/**
	 * No per-search setup is needed here.
	 */
	public void beginSearching() {
	}

	/**
	 * No per-search cleanup is needed here.
	 */
	public void doneSearching() {
	}

}
