package com.ibm.datatols.sqltools2.view;

import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;

/**
 * Declares no source names and no state, so it contributes no variables to expression evaluation.
 */
public class SwitchValueProvider extends AbstractSourceProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISourceProvider#dispose()
	 */
	public void dispose() {
		// nothing to do

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISourceProvider#getCurrentState()
	 */
	public Map getCurrentState() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISourceProvider#getProvidedSourceNames()
	 */
	public String[] getProvidedSourceNames() {
		return null;
	}

}
