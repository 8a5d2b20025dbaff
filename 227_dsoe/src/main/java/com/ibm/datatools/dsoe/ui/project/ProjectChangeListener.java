package com.ibm.datatools.dsoe.ui.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;

/**
 * Keeps the tuning project models in step with the workspace: a project that is deleted, closed,
 * opened or removed leaves the project cache, and its model is built again when it is next read
 * (the project explorers refresh themselves on the same change).
 */
public class ProjectChangeListener implements IResourceChangeListener
{
	public void resourceChanged(IResourceChangeEvent event)
	{
		if (event.getType() == IResourceChangeEvent.PRE_DELETE
				|| event.getType() == IResourceChangeEvent.PRE_CLOSE)
		{
			forget(event.getResource());
		}
		else if (event.getDelta() != null)
		{
			for (IResourceDelta child : event.getDelta().getAffectedChildren())
			{
				if (child.getKind() == IResourceDelta.REMOVED
						|| (child.getFlags() & IResourceDelta.OPEN) != 0)
				{
					forget(child.getResource());
				}
			}
		}
	}

	private void forget(IResource resource)
	{
		if (resource instanceof IProject)
			ProjectCache.getProjectCacheInstance().removeProject(resource.getName());
	}
}
