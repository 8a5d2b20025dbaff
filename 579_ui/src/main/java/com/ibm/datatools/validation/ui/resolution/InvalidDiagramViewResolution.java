/*
 * Offers a quick fix for validation markers whose ids point at diagram views. hasResolutions and
 * getInvalidViewList both read the marker's "elementId" attribute, look each id up in the marker's
 * EMF resource, and keep the objects that are View instances. getResolutions wraps the views it
 * finds in one resolution. That resolution deletes them through the command manager and then marks
 * the editor dirty. The views are gathered when resolutions are requested, so running the
 * resolution acts on that captured list and does not look the ids up again.
 */
package com.ibm.datatools.validation.ui.resolution;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.validation.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator2;

public class InvalidDiagramViewResolution implements IMarkerResolutionGenerator2 {
	/**
	 * Set to the shared service manager the first time a resolution needs it, then reused by every
	 * instance because the field is static.
	 */
	private static IDataToolsUIServiceManager serviceProvider = null;

	public IMarkerResolution[] getResolutions(IMarker marker) {

		List invalidViewList = getInvalidViewList(marker);
		// A null list means the marker's file had no EMF resource, and an empty list means no id
		// named a View; both cases yield an empty array.
		if (invalidViewList != null && invalidViewList.size() > 0) {
			return new IMarkerResolution[]{RemoveInvalidViews(invalidViewList)};
		}
		return new IMarkerResolution[0];
	}


	public boolean hasResolutions(IMarker marker) {
		Resource re = EMFUtilities.getEMFResource(marker.getResource());

		if (re != null) {
			EMFUtilities.getOrLoadEMFResource(re.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()){
				String id = ids.nextToken();
				EObject obj = ((XMLResource)re).getEObject(id);
				// Stops at the first id that resolves to a View; ids that are missing or name
				// other kinds of object are skipped.
				if (obj instanceof View)
					return true;
			}
		}
		return false;
	}

	private List getInvalidViewList(IMarker marker) {
		Resource re = EMFUtilities.getEMFResource(marker.getResource());

		// Stays null when there is no EMF resource; otherwise it becomes a list, which can be
		// empty.
		List orphans=null;
		if (re != null) {
			orphans = new ArrayList();
			EMFUtilities.getOrLoadEMFResource(re.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()){
				String id = ids.nextToken();
				EObject obj = ((XMLResource)re).getEObject(id);
				if (obj instanceof View)
					orphans.add(obj);
			}
		}
		return orphans;
	}


	private IMarkerResolution RemoveInvalidViews(final List invalidViewList) {
		return new IMarkerResolution() {
			public String getLabel() {
				return Messages.remove_invalid_view;
			}

			public void run(final IMarker marker) {
				// All deletions and the dirty-flag update run inside a single runCommand call.
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
					public void run() {

						Resource resource = EMFUtilities.getEMFResource(marker.getResource());
						Iterator iter = invalidViewList.iterator();

						while (iter.hasNext()){
							View phView = (View)iter.next();
							// An edge has its source and target cleared first, so the delete
							// command receives an edge no longer attached to any end view.
							if (phView instanceof Edge)
							{	
								((Edge)phView).setSource(null);
								((Edge)phView).setTarget(null);
							}
							// Each view gets its own delete command, and each command is executed
							// separately.
							ICommand cmd = DeletionService.INSTANCE.createDeleteCommand(Messages.remove_invalid_view, phView);
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}

						// The dirty flag is set only when the list had views and the editor is not
						// already dirty, so an existing dirty state is left as it is.
						if (invalidViewList.size() > 0) 
						{
							// if the resource is not already dirty, mark it dirty
							if (serviceProvider == null)
								serviceProvider = IDataToolsUIServiceManager.INSTANCE;
							if (!serviceProvider.getEditorService().isEditorDirty(resource)) {
								serviceProvider.getEditorService().setAsDirty(resource);
							}
						}
					}
				});
			}
		};
	}
}
