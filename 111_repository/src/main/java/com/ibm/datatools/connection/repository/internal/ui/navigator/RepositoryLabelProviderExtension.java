/*
 * Hands a new RepositoryLabelProvider to the navigator's label provider base class.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import org.eclipse.datatools.connectivity.ui.CommonLabelProviderBase;

public class RepositoryLabelProviderExtension 
	extends 
		CommonLabelProviderBase 
{

	public RepositoryLabelProviderExtension(
	) {
		super(new RepositoryLabelProvider());
	}

}
