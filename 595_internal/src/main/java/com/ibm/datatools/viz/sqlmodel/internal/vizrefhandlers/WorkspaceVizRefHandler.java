/*
 * Handler for the ID "workspace" that builds references like the base class, keeping the URI under
 * the public key "uri". It resolves every reference to the same workspace object.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

import org.eclipse.core.resources.ResourcesPlugin;

public class WorkspaceVizRefHandler extends AbstractVizRefHandler {

	public static final String VIZREF_HANDLER_ID_WORKSPACE = "workspace";

	public static final WorkspaceVizRefHandler INSTANCE = (WorkspaceVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_WORKSPACE);
	public static final String WORKSPACE_URI = "uri";
	@Override
	protected String getURI() {
		return WORKSPACE_URI;
	}

	@Override
	protected String getVizRefHandlerID() {
		return VIZREF_HANDLER_ID_WORKSPACE;
	}

	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}

	@Override
	   public Object resolveToDomainElement(Object referencedContext,StructuredReference vr) {
	      // Ignores the stored URI and the context, so any reference resolves to the workspace
	      // from ResourcesPlugin.
	      return ResourcesPlugin.getWorkspace();
	   }
}
