/*
 * Wraps one static RepositoryContentProvider for the navigator base class and creates a
 * RepositoryContentExtension for each profile it is asked about.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.CommonContentProviderBase;
import org.eclipse.datatools.connectivity.ui.IContentExtension;

public class RepositoryContentProviderExtension 
	extends 
		CommonContentProviderBase
{

	/**
	 * Every instance shares this one provider; it holds no fields, so sharing carries no
	 * per-viewer state.
	 */
	private static RepositoryContentProvider contentProvider 
		= new RepositoryContentProvider();
	
	public RepositoryContentProviderExtension(
	) {
		super(contentProvider);
	}

	protected 
		IContentExtension createContentExtension(
			IConnectionProfile 
				profile
		) 
	{
		return new RepositoryContentExtension(profile);
	}

}
