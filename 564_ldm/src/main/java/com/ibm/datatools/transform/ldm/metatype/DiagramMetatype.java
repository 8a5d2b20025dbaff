/*
 * Converts data diagrams between the virtual wrappers shown in navigator views and the underlying
 * model objects used by the transform framework. Selections are unwrapped to the DataDiagram they
 * hold. The reverse lookup finds the wrapper by scanning the diagram-folder adapters attached to
 * the diagram's grandparent container. Diagrams are referenced by their EMF URI string and
 * resolved back through the shared DataTools resource set.
 */
package com.ibm.datatools.transform.ldm.metatype;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.xtools.transform.core.AbstractMetatype;
import com.ibm.xtools.transform.core.internal.TransformCoreDebugOptions;
import com.ibm.xtools.transform.core.internal.TransformCorePlugin;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.util.Trace;

/**
 * The diagram metatype handles Data Diagram model objects.
 */
public class DiagramMetatype extends AbstractMetatype {

	@Override
	public Object adaptSelection(Object selObj) {
		if( selObj instanceof Diagram) {
			Diagram virDiagram = (Diagram)selObj;
			/*
			 * Diagrams are wrapped by the virtual object, so unwrap this
			 * and pass the resource model object.
			 */
			DataDiagram dataDiagram = (DataDiagram)virDiagram.getDiagram();
			return dataDiagram;
		}
		
		// Any other selection, including null, yields null, so objects that are not diagram
		// wrappers are not treated as diagrams.
		return null;
	}

	@Override
	public Object getViewerObject(Object dataObj) {
		/*
		 * Return the virtual diagram for displaying in viewers
		 * wrapping the business object.
		 */
		Object virtualObj = null;
		if (dataObj instanceof DataDiagram) {
			DataDiagram dataDiag = (DataDiagram) dataObj;
			Diagram diag = getDiagram(dataDiag);
			virtualObj = diag;
		}
		return virtualObj;
	}

	@Override
	public String getDisplayName(Object obj) {
		if( obj instanceof DataDiagram ) {
			DataDiagram diag = (DataDiagram)obj;
			return diag.getName();
		}
		return null;
	}
	
	@Override
	public String getReference(Object dataObj) {
		String reference = null;
		if( dataObj instanceof DataDiagram ) {
			try {
				// An IllegalArgumentException from building the URI is only traced, and the method
				// then returns null instead of failing.
				URI uri = EcoreUtil.getURI((EObject) dataObj);
				if( uri != null ) {
					reference = uri.toString();
				}
			} catch (java.lang.IllegalArgumentException illArgEx) {
				Trace.catching(TransformCorePlugin.getPlugin(),
						TransformCoreDebugOptions.EXCEPTIONS_CATCHING, getClass(),
						illArgEx.getMessage(), illArgEx);
			}
		}
		return reference;		
	}

	/**
	 * Resolve the reference (uniform resource identifier) to an EObject.
	 */
	public Object resolveReference(String referenceString) {
		URI uri = URI.createURI(referenceString);
		// Passing true makes the resource set load the containing resource on demand if it is not
		// already loaded.
		EObject dataOjbect = DataToolsPlugin.getDefault().getResourceSet()
				.getEObject(uri, true);
		return dataOjbect;
	}

	/**
	 * Locates the virtual navigator object for the specified data diagram.
	 */
	private Diagram getDiagram(DataDiagram dataDiagram) {
		// The wrapper is found through the container two levels up, so a diagram without that
		// containment chain has no viewer object.
		if( dataDiagram == null || dataDiagram.eContainer() == null || dataDiagram.eContainer().eContainer() == null ) {
			return null;
		}
		EObject logicalPackage = dataDiagram.eContainer().eContainer();
		for (Adapter adapter : logicalPackage.eAdapters()) {
			if (adapter instanceof PackageDiagramFolder) {
				PackageDiagramFolder diagramFolder = (PackageDiagramFolder) adapter;
				for (Object object : diagramFolder.getChildrenArray()) {
					// The comparison is by identity, so the wrapper must hold this exact diagram
					// instance, and the first match found is returned.
					if (object instanceof Diagram && ((Diagram) object).getDiagram() == dataDiagram) {
						return (Diagram) object;
					}
				}
			}
		}
		// Reached when no diagram-folder adapter is attached or none of its children wraps this
		// diagram.
		return null;
	}
}
