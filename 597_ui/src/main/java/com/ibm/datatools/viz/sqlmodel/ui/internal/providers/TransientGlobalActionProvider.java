package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import org.eclipse.gmf.runtime.common.ui.services.action.global.AbstractGlobalActionHandlerProvider;

/**
 * the global action provider
 */
public class TransientGlobalActionProvider extends
		AbstractGlobalActionHandlerProvider {

	
}
