/*
 * Lets a workspace marker open a server explorer diagram. provides accepts only markers of type
 * XTOOLS_BOOKMARK, and only when no editor is passed in. doGotoMarker reads the marker's elementId
 * attribute and looks up the diagram registered under that id through the service manager. It then
 * brings that diagram's editor forward in the active workbench page and reveals the element with
 * the same id. Failures while reading the marker are logged to the server explorer log instead of
 * being thrown.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers.navigation;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.util.DiagramSelectionUtil;
import com.ibm.datatools.server.diagram.services.IServiceManager;

import java.util.Arrays;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.ServerUIDebugOptions;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.logging.Logger;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DiagramNavigationProvider implements IMarkerNavigationSelectionProvider
{
	public static final String XTOOLS_BOOKMARK = "com.ibm.datatools.server.diagram.diagramBookmark";

	public DiagramNavigationProvider()
	{
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider#provides(org.eclipse.ui.IEditorPart, org.eclipse.core.resources.IMarker)
	 */
	public boolean provides(IEditorPart editor, IMarker marker) {
		boolean isDiagramMarker = false;
		
		try  {
			// The editor null check comes first, so the marker type is read only when no editor is
			// given. A marker whose type cannot be read, including a null marker, is logged below
			// and leaves the result false.
			isDiagramMarker = null == editor 
				&& marker.getType().equals(XTOOLS_BOOKMARK);
		} catch (Exception e) {
			Logger.log(this, e, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
		}
		
		return isDiagramMarker;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider#doGotoMarker(org.eclipse.core.resources.IMarker)
	 */
	public void doGotoMarker(IMarker marker) {
		try  {
			// An undefined attribute gives null, which selectInDiagram ignores.
			String id = (String) marker.getAttribute("elementId");
			
			selectInDiagram(id);
		} catch (CoreException e) {
			Logger.log(this, e, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
		}
	}
	
	private void selectInDiagram(String id) {
		if( id != null ) {
			
			IDiagram diagram  = IServiceManager.INSTANCE.getServerExplorerManager().getDiagram(id);
			
			if( diagram != null ) {
				IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				
				IWorkbenchPage page = win.getActivePage();
				// The editor is activated before the reveal, so the selection is made in the
				// diagram the user now sees. The same id serves as both the diagram lookup key and
				// the element to select.
				page.activate(diagram.getEditor());
				
				DiagramSelectionUtil.reveal((IDiagramWorkbenchPart)diagram.getEditor(),Arrays.asList(new String[]{id}));
			}
		}
	}
}
