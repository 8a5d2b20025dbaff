// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer of the graphical modelling
// runtime (not served): a scrolling GEF graphical viewer (served GEF 3.2) of a diagram.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;

public class DiagramGraphicalViewer extends ScrollingGraphicalViewer implements IDiagramGraphicalViewer {

	private IPreferenceStore workspaceViewerPreferenceStore;

	/** The viewer's own settings (grid, rulers ...), kept in memory. */
	public IPreferenceStore getWorkspaceViewerPreferenceStore() {
		if (workspaceViewerPreferenceStore == null) {
			workspaceViewerPreferenceStore = new PreferenceStore();
		}
		return workspaceViewerPreferenceStore;
	}

	public List findEditPartsForElement(String elementIdStr, Class editPartClass) {
		List result = new ArrayList();
		for (Iterator i = getEditPartRegistry().values().iterator(); i.hasNext();) {
			Object part = i.next();
			if (part instanceof IGraphicalEditPart && editPartClass.isInstance(part)) {
				EObject element = ((IGraphicalEditPart) part).resolveSemanticElement();
				if (element != null && EMFCoreUtil.getProxyID(element).equals(elementIdStr) && !result.contains(part)) {
					result.add(part);
				}
			}
		}
		return result;
	}
}
