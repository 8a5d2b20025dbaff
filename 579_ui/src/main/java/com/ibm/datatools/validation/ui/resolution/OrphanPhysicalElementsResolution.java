/*
 * Offers a quick fix that deletes the model elements a validation marker names when those elements
 * are not among the resource's root objects. hasResolutions and getOrphanList look up each
 * whitespace-separated id from the marker's "elementId" attribute in the marker's EMF resource.
 * They treat any found object missing from SQLObjectUtilities.getRoots as an orphan. The single
 * resolution from getResolutions deletes each orphan with a composite of a delete command and a
 * reference-destroy command. While it does so it switches off the key migration delete prompt
 * preference and restores it afterward, then marks the editor dirty. The orphan list is captured
 * when resolutions are built.
 */
package com.ibm.datatools.validation.ui.resolution;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.DestroyReferenceCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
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
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator2;

public class OrphanPhysicalElementsResolution implements IMarkerResolutionGenerator2 {

	/**
	 * Filled with the shared service manager on first use inside a resolution and kept for all
	 * later runs, since the field is static.
	 */
	private static IDataToolsUIServiceManager serviceProvider = null;

	public IMarkerResolution[] getResolutions(IMarker marker) {

		List orphans = getOrphanList(marker);

		// getOrphanList returns null, not an empty list, when it finds nothing, so both checks are
		// needed; either way the result is an empty array.
		if (orphans != null && orphans.size() > 0) {
			return new IMarkerResolution[]{RemoveOrphans(orphans)};
		}

		return new IMarkerResolution[0];
	}


	public boolean hasResolutions(IMarker marker) {
		Resource re = EMFUtilities.getEMFResource(marker.getResource());
		List rootObjects = SQLObjectUtilities.getRoots(re);
		if (re != null) {
			EMFUtilities.getOrLoadEMFResource(re.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()){
				String id = ids.nextToken();
				EObject obj = ((XMLResource)re).getEObject(id);
				// An id counts only when it resolves to an object that is not a root, so for ids
				// "r x" with r a root, the method returns true because of x.
				if (obj != null && !rootObjects.contains(obj))
					return true;
			}
		}
		return false;
	}
	
	private List getOrphanList(IMarker marker) {
		// The list is created only when the first orphan is found, which is why the method returns
		// null when it finds none.
		List orphans=null;
		Resource re = EMFUtilities.getEMFResource(marker.getResource());
		List rootObjects = SQLObjectUtilities.getRoots(re);
		if (re != null) {
			EMFUtilities.getOrLoadEMFResource(re.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()){
				String id = ids.nextToken();
				EObject obj = ((XMLResource)re).getEObject(id);
				if (obj != null && !rootObjects.contains(obj))
				{
					if (orphans==null)
						orphans = new ArrayList();
					orphans.add(obj);
				}
			}
		}
		return orphans;
	}

	private IMarkerResolution RemoveOrphans(final List orphans) {
		return new IMarkerResolution() {
			public String getLabel() {
				return Messages.remove_orphan_element;

			}

			public void run(final IMarker marker) {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
					public void run() {
						// The prompt preference is read before any delete so that it can be
						// restored afterward; it is switched off only if it was on.
						boolean savedKeyMigrationDeletePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
						if (savedKeyMigrationDeletePromptOption) {
							ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption(false);
						}						
						Resource resource = EMFUtilities.getEMFResource(marker.getResource());
						Iterator iter = orphans.iterator();

						while (iter.hasNext()){
							EObject orphan = (EObject)iter.next();

							// The composite combines the delete with a reference cleanup, and the
							// whole composite is executed below.
							DataToolsCompositeCommand command = new DataToolsCompositeCommand(Messages.remove_orphan_element);
							// The delete command removes the orphan, and the reference command
							// destroys references to it; both sit in one composite per orphan.
							DeleteCommand deleteCommand = new DeleteCommand(Messages.remove_orphan_element,orphan);
							command.compose(deleteCommand);
							// The false argument is the request's confirmation flag, so destroying
							// references asks for no confirmation.
							DestroyElementRequest destroy = new DestroyElementRequest(DataToolsPlugin.getDefault().getEditingDomain(), orphan, false);
							DestroyReferenceCommand drc = new DestroyReferenceCommand(destroy);
							command.compose(drc);	
						
							
							// Each orphan's composite is executed on its own, one command per
							// orphan.
							DataToolsPlugin.getDefault().getCommandManager().execute(command);

							
						}
						
						// The preference is restored only when it changed. For example, if it was
						// saved as true and switched to false above, it is set back to true; if it
						// was saved as false, it is left untouched.
						boolean currentKeyMigrationDeletePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
						if (savedKeyMigrationDeletePromptOption != currentKeyMigrationDeletePromptOption) {
							ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption(savedKeyMigrationDeletePromptOption);
						} 
						

						// The editor is marked dirty only when there were orphans and it is not
						// already dirty.
						if (orphans.size() > 0) {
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
