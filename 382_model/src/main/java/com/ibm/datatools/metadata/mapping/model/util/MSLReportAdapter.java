/*
 * Records reported errors as problem markers on the workspace resource of a mapping root.
 * reportError uses the root given to setModel or, failing that, finds one by walking up from the
 * reported component, then creates a marker carrying the message and the id of the enclosing
 * structure. init deletes earlier markers of that type, so MSLMappingModelHelper.validate calls
 * setModel, then init, before validating.
 */
package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Report handler that records reported errors as problem markers on the mapping resource.
 */
public class MSLReportAdapter extends AdapterImpl implements IMSLReportHandler {
	/**
	 * Once set, this root is reused for every later report, so its resource receives all markers.
	 */
	MSLMappingRootSpecification mslRoot = null;
	
	public MSLReportAdapter() {
		super();		
	}
	public boolean isAdapterForType(Object type) {
		if (type == IMSLReportHandler.class) return true;
		return false;
	}

	public void notifyChanged(Notification msg) {
		super.notifyChanged(msg);
	}


	public void reportError(String message, MSLComponent component) {
		try {
			if (mslRoot == null) {
				if (component == null)
					return;
				EObject parent = component;
				// If no root is found, the walk ends at the topmost container, mslRoot stays null
				// and the error is dropped.
				while (parent.eContainer() != null && !(parent instanceof MSLMappingRootSpecification)) {
					parent = parent.eContainer();
				}
				if (parent instanceof MSLMappingRootSpecification) {
					mslRoot = ((MSLMappingRootSpecification) parent);
				}
			}
			if (mslRoot == null)
				return;

			IMarker m = (mslRoot.getIResource()).createMarker("com.ibm.datatools.metadata.mapping.model.marker"); //$NON-NLS-1$

			// A non-structure component directly inside a structure reports as that structure, so
			// the marker still gets a mapping id.
			if (component != null && !(component instanceof MSLStructure) && (component.eContainer() instanceof MSLStructure)) {
				component = (MSLComponent) component.eContainer();
			}

			if (component instanceof MSLStructure) {
				MSLStructure struct = (MSLStructure) component;
				if (struct.getId() != null && !struct.getId().equals("")) //$NON-NLS-1$
				{
					m.setAttribute("mapping-id", struct.getId()); //$NON-NLS-1$
				}
			}

			m.setAttribute(IMarker.MESSAGE, message);
			m.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
			m.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);

		} catch (CoreException ce) {
			MappingModelPlugin.getPlugin().log(ce);
		}
	}
	
	public MSLMappingRootSpecification getModel() {
		return mslRoot;
	}
	
	public void setModel(MSLMappingRootSpecification mslRoot) {
		this.mslRoot = mslRoot;
	}

	public void init() {
		if (mslRoot != null) {
			try {
				// Also removes subtype markers and markers on all child resources.
				mslRoot.getIResource().deleteMarkers("com.ibm.datatools.metadata.mapping.model.marker", true, IResource.DEPTH_INFINITE); //$NON-NLS-1$
				} catch (CoreException e) {
				MappingModelPlugin.INSTANCE.trace("Core exception in MSLMappingModelHelper.validate when calling deleteMarkers: " + e.getMessage()); //$NON-NLS-1$						
			}
		}
	}
	
}
