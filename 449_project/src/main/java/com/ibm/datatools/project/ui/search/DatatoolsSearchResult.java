/*
 * The result of one DatatoolsQuery, labelled with the query's label and the current match count.
 * It gives no editor or file match adapters, so no match is tied to an editor or a file through
 * them.
 */
package com.ibm.datatools.project.ui.search;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search.ui.text.IEditorMatchAdapter;
import org.eclipse.search.ui.text.IFileMatchAdapter;

import com.ibm.datatools.project.ui.ProjectUIPlugin;

/**
 * The matches of a search of data models.
 */
public class DatatoolsSearchResult extends AbstractTextSearchResult {

	private final DatatoolsQuery query;

	public DatatoolsSearchResult(DatatoolsQuery query) {
		this.query = query;
	}

	public String getLabel() {
		// For example, 'CUSTOMER' - Workspace - 3 after three matches; the count is read on each
		// call.
		return query.getLabel() + " - " + getMatchCount(); //$NON-NLS-1$
	}

	public String getTooltip() {
		return getLabel();
	}

	public ImageDescriptor getImageDescriptor() {
		ProjectUIPlugin plugin = ProjectUIPlugin.getDefault();
		// No icon while the plug-in is stopped, since getDefault then returns null.
		return plugin != null ? plugin.getImageDescriptor("elcl16/datatools_search.gif") : null; //$NON-NLS-1$
	}

	public ISearchQuery getQuery() {
		return query;
	}

	public IEditorMatchAdapter getEditorMatchAdapter() {
		return null;
	}

	public IFileMatchAdapter getFileMatchAdapter() {
		return null;
	}
}
