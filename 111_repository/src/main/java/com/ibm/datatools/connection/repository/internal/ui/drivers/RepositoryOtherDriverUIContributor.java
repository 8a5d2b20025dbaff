package com.ibm.datatools.connection.repository.internal.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;

/**
 * A UI contributor for Other drivers.
 */
public class RepositoryOtherDriverUIContributor
	extends 
		OtherDriverUIContributor 
{
}
