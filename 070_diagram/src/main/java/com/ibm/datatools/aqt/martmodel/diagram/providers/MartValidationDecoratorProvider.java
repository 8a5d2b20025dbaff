package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.resources.FileChangeManager;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * @generated NOT
 * 
 * Supports the StatusDecorator.
 * <p>
 * Displays the highest severity validation problem icon in the diagram top right
 * and displays all problems as tooltip messages.  
 * <p>
 * Observes MARKER_TYPE markers.
 */
public class MartValidationDecoratorProvider extends AbstractProvider
		implements IDecoratorProvider {

	/**
	 * Key under which the decorator is installed.
	 */
	private static final String KEY = "validationStatus";
	
	/**
	 * Watch for markers of this type.
	 */
	private static final String MARKER_TYPE = "com.ibm.datatools.aqt.martmodel.diagram.diagnostic";
	
	/**
	 * Observe markers of the given type across the entire workspace.
	 * <p>
	 * There is only one observer in effect at any one time.
	 */
	private static MarkerObserver fileObserver ;
	
	/**
	 * A registry of {@link StatusDecorator} instances, indexed by the ID of the 
	 * view they decorate.
	 * <p>
	 * This registry is used to identify the decorators to refresh when the
	 * markers of the underlying element change.
	 */
	private static Map allDecorators = new HashMap();
	
	/**
	 * Decorators will be created only for elements within a {@link MartDiagramEditor}.
	 */
	public void createDecorators(IDecoratorTarget target) {
		EditPart editPart = (EditPart) target.getAdapter(EditPart.class);

		// decorator targets must be either graphical edit parts or connection edit parts
		if (!(editPart instanceof GraphicalEditPart)
				&& !(editPart instanceof AbstractConnectionEditPart)) {
			return;
		}
		/**
		 * Edges are always accepted; any other view must have its underlying
		 * element set in GMF terms (see isSetElement()).
		 */
		Object model = editPart.getModel();
		if ((model instanceof View)) {
			View view = (View) model;

			// edges need no element check
			if (!(view instanceof Edge)) {
				// only interested in views whose element is set
				if (!view.isSetElement()) {
					return;
				}
			}
		}
		
		EditPartViewer viewer = editPart.getViewer();

		EditDomain editDomain = viewer.getEditDomain();

		/**
		 * The edit domain may be null or of another type.  Generic and Mart diagram
		 * editors share the DiagramEditDomain type, so the editor part decides.
		 */
		if (!(editDomain instanceof DiagramEditDomain)) return;
		
		IEditorPart editorPart = ((DiagramEditDomain) editDomain).getEditorPart();
		if (editorPart instanceof MartDiagramEditor) {
			target.installDecorator(KEY, new StatusDecorator(target));
		}
	}

	/**
	 * Provides decorators for targets whose view belongs to a Mart diagram.
	 */
	public boolean provides(IOperation operation) {
		if (!(operation instanceof CreateDecoratorsOperation)) {
			return false;
		}
		CreateDecoratorsOperation op = (CreateDecoratorsOperation) operation;
		View view = (View) op.getDecoratorTarget().getAdapter(View.class);

		if (view == null) return false;
		
		String id = MartVisualIDRegistry.getModelID(view);
		if ("Mart".equals(id)) {
			return true;
		}
		return false;
	}

	/**
	 * Refresh all decorators that have been annotated with this view ID.
	 * 
	 * @param view the view whose element has changed
	 */
	public static void refreshDecorators(View view) {
		refreshDecorators(ViewUtil.getIdStr(view), view.getDiagram());
	}
	
	/**
	 * Decorator refresh operation must be performed within the transactional context of
	 * the containing diagram.
	 * <p>
	 * Invokes {@link IDecorator#refresh()}
	 * 
	 * @param viewID the identifier for the annotated view, null if none
	 * @param diagram the containing MartDiagram
	 */
	private static void refreshDecorators(String viewID, Diagram diagram){
		final List list = (viewID == null) ? null : (List) allDecorators.get(viewID);
		if ((list != null && !list.isEmpty()) && diagram != null) {
			/**
			 * Decorator can be refreshed, because there are tracked StatusDecorators
			 * and the element has a containing diagram.
			 */
			
		} else {
			return;
		}
		
		final Diagram diagram2 = diagram;
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

			public void run() {
				TransactionalEditingDomain transactionEditDomain;
				try {
					transactionEditDomain = TransactionUtil.getEditingDomain(diagram2);
					if (transactionEditDomain == null) return;
					
					final Runnable delegate = new Runnable() {
						public void run() {
							/**
							 * Iterate over the cached StatusDecorator instances for
							 * the altered view and refresh each decorator in turn.
							 */
							for (ListIterator i = list.listIterator() ; i.hasNext() ; ) {
								IDecorator d = (IDecorator) i.next();
								d.refresh();
							}
						}

					};
					transactionEditDomain.runExclusive(delegate);

				} catch (Exception e) {
					MartDiagramEditorPlugin.getInstance().logError("Decorator refresh failure", e);
				}
			}
			
		});
	}

	/**
	 * Tracks problem markers for the element annotated with the associated view.
	 * <p>
	 * The displayed decorator image depends on the highest severity of the associated problems.
	 * <p>
	 * The tooltip display aggregates all (textual) problem descriptions into a single entity.
	 * <p>
	 * Each StatusDecorator instance tracks all the problems for a single view, not just those of a 
	 * particular severity, so the image can show the next highest severity once the highest
	 * severity problem is addressed.
	 */
	public static class StatusDecorator extends AbstractDecorator{

		/**
		 * The view identifier.  Set at decorator installation time.
		 */
		String viewId;

		/**
		 * @param target the decorator target
		 */
		public StatusDecorator(IDecoratorTarget target) {
			super(target);

			/**
			 * Store the ViewID for future reference; it is read within the exclusive
			 * context of the view's editing domain.
			 */
			try {
				final IDecoratorTarget dt = getDecoratorTarget();
				final View view = (View) dt.getAdapter(View.class);
				
				TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(view);

				ted.runExclusive(new Runnable() {

					public void run() {
						viewId = (view == null) ? null : ViewUtil.getIdStr(view);
					}});
			} catch (Exception e) {
				MartDiagramEditorPlugin.getInstance().logError("ViewID access failure", e);
			}

		}

		/**
		 * {@inheritDoc} 
		 * <p>
		 * Asks the environment for the MARKER_TYPE markers on the view's resource whose
		 * elementId equals the view ID, shows the image for the highest severity among them
		 * and a tooltip that aggregates all their messages.
		 */
		public void refresh() {
			
			/**
			 * Remove any earlier decoration.  A new one is added
			 * if/when we find markers, below.
			 */
			
			removeDecoration();
			final IDecoratorTarget dt = getDecoratorTarget();
			final View view = (View) dt.getAdapter(View.class);

			// the view may not be attached to a resource yet
			if (view == null || view.eResource() == null) return;
			
			final EditPart editPart = (EditPart) dt.getAdapter(EditPart.class);

			// nothing to decorate if there is no edit part in a viewer
			if (editPart == null || editPart.getViewer() == null) return;

			/**
			 * This decorator's viewID should match a marker's elementId.
			 */
			final String viewID = ViewUtil.getIdStr(view);
			
			if (viewID == null) return;
						
			int maxSeverity = 0;

			IResource r = WorkspaceSynchronizer.getFile(view.eResource());
			
			if (r == null || !r.exists()) {
				return;
 			}
			IMarker[] markers = null;
			
			try {
				markers = r.findMarkers(MARKER_TYPE, true, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				
				MartDiagramEditorPlugin.getInstance().logError("Validation markers refresh failure", e);
			}
			if(markers == null || markers.length == 0) return;
			
			String message = null;
			Label toolTip = null;
			IMarker marker = null;
			for (int i = 0; i < markers.length; i++) {
				marker = markers[i];
							
				String markerID = "";
				markerID = (String) marker.getAttribute("elementId", "");
				if (markerID.equals(viewID)) {
					/**
					 * Compare the marker's source ID with this view's ID.
					 * If they match, change the image to reflect the marker severity, 
					 * and add the marker message to the tooltip.	
					 */
				} else {
					// Check another marker
					continue;
				}
				
				// markers without a severity count as informational
				int severity = marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
				
				Image image = getImage(severity);
				if (message == null) {
					message = (String) marker.getAttribute(IMarker.MESSAGE, "");
					toolTip = new Label(message, image);
				} else {
					if (toolTip.getChildren().isEmpty()) {
						/**
						 * Create a new tooltip to contain the extant textual value
						 */
						Label existing = toolTip;
						toolTip = new Label();
						FlowLayout layout = new FlowLayout(false);
						layout.setMinorSpacing(0);
						toolTip.setLayoutManager(layout);
						toolTip.add(existing);
					}
					toolTip.add(new Label((String) marker.getAttribute(IMarker.MESSAGE, ""), image));
				}
				maxSeverity = ((severity > maxSeverity) ? severity : maxSeverity);
			}
			
			if (message == null) return;
			
			if (editPart instanceof org.eclipse.gef.GraphicalEditPart) {
				if (view instanceof Edge) {
					// place the decoration a quarter of the way from the connection source
					int percentageFromSource = 25;
					setDecoration(getDecoratorTarget().addConnectionDecoration(getImage(maxSeverity),
							percentageFromSource, true));
				} else {
					int offset = -1;
					if (editPart instanceof org.eclipse.gef.GraphicalEditPart) {
						org.eclipse.gef.GraphicalEditPart gp = (org.eclipse.gef.GraphicalEditPart) editPart;

						offset = MapModeUtil.getMapMode(gp.getFigure()).DPtoLP(offset);
					}
					
					IDecoratorTarget.Direction direction = IDecoratorTarget.Direction.NORTH_EAST;
 
					setDecoration(getDecoratorTarget().addShapeDecoration(getImage(maxSeverity), 
							direction, offset, true));
				}
				getDecoration().setToolTip(toolTip);
			}
		}
		
		private Image getImage(int severity) {
			String imageSpecifier = null;
			switch (severity) {
			case IMarker.SEVERITY_ERROR:
				imageSpecifier = ISharedImages.IMG_OBJS_ERROR_TSK;
				break;
			case IMarker.SEVERITY_WARNING:
				imageSpecifier = ISharedImages.IMG_OBJS_WARN_TSK;
				break;
			default:
				imageSpecifier = ISharedImages.IMG_OBJS_INFO_TSK;
				break;
			}
			return PlatformUI.getWorkbench().getSharedImages().getImage(imageSpecifier);
			
		}
		
		/**
		 * {@inheritDoc}
		 * <p>
		 * Add any activated view to the set of Decorators, keyed by view ID, and install
		 * the marker observer if there is none yet.
		 */
		public void activate() {
			if (viewId == null) return;

			/**
			 * Add this decorator to the activated list.  There may already be an entry in
			 * allDecorators for this viewID, i.e., the list might already exist.  
			 */
			final IDecoratorTarget dt = getDecoratorTarget();
			List list = (List) allDecorators.get(viewId);
			if (list == null) {
				/**
				 * No list yet for this element.  Create it with 2 slots.
				 */
				list = new ArrayList(2);
				list.add(this);
				allDecorators.put(viewId, list);
			} else {
				/** 
				 * Another decorator instance for the same viewID.
				 */
				if (!list.contains(this)) {
					list.add(this);
				}
			}
			/**
			 * Add a marker-specific file observer; only one instance is kept
			 * across all Mart files.
			 */
			final View view = (View) dt.getAdapter(View.class);
			
			if (view == null) return;

			final Diagram diagram = view.getDiagram();
			
			if (diagram == null) return;
			
			if (fileObserver == null) {
				FileChangeManager fcm = FileChangeManager.getInstance();
				fileObserver = new MarkerObserver(diagram);
				fcm.addFileObserver(fileObserver);
			}
		}

		public void deactivate() {
			if (viewId == null) return;

			List list = (List) allDecorators.get(viewId);
			boolean resolvedNow = list != null;
			
			if (resolvedNow) {
				/**
				 * Remove this from the allDecorators list.
				 */
				list.remove(this);
				if (list.isEmpty()) {
					/**
					 * This decorator instance was the last for its viewID.
					 */
					allDecorators.remove(viewId);
				}
				
			}

			if (fileObserver != null) {
				/**
				 * When this is the last decoration instance of this type, stop
				 * observing marker changes.
				 */
				if (allDecorators.isEmpty()) {
					FileChangeManager fcm = FileChangeManager.getInstance();
					fcm.removeFileObserver(fileObserver);
					fileObserver = null;
				}
			}
			
			super.deactivate();
			return;
			
		}
	}
	
	/**
	 * Refreshes the decorators of the element identified by an added, changed or
	 * deleted marker.
	 */
	static class MarkerObserver implements IFileObserver {

		/**
		 * The containing diagram
		 */
		private Diagram diagram;
		
		/**
		 * Constructor helper.
		 * 
		 * @param d the containing diagram
		 */
		private MarkerObserver(Diagram d) {
			super();
			diagram = d;
		}
		
    	/**
    	 * No-op
    	 */
		public void handleFileRenamed(IFile file, IFile newFile) {
			return;
		}
		/**
		 * No-op
		 */
		public void handleFileMoved(IFile file, IFile newFile) {
			return;
		}
		/**
		 * No-op
		 */
		public void handleFileDeleted(IFile deletedFile) {
			return;
		}
		/**
		 * No-op
		 */
		public void handleFileChanged(IFile changedFile) {
			return;
		}

		/**
		 * A new marker has been added.
		 * <p>
		 * Invoke {@link #handleMarkerChanged(IMarker)} to trigger the refresh logic in
		 * response to the marker first being added to the underlying file.  
		 */
		public void handleMarkerAdded(IMarker marker) {
			// only markers with an "elementId" attribute are of interest
			if (marker.getAttribute("elementId", null) != null) {
				// filter out for those not of the indicated type is done in handleMarkerChanged
				handleMarkerChanged(marker);
			}
		}

		/**
		 * When a marker is deleted, we need the elementID that identifies the
		 * corresponding Mart object.  
		 * <p>
		 * The second argument, a Map, contains the marker attributes as of the
		 * time of deletion; we rely on it to access the ID of the marked object.
		 */
		public void handleMarkerDeleted(IMarker marker, Map attributes) {			
			// refresh decorators for the affected element.
			refreshDecorators((String) attributes.get("elementId"), diagram);
		}

		/**
		 * Refreshes the decorators of the marked element whenever a marker of
		 * MARKER_TYPE changes.
		 * <p>
		 * {@inheritDoc}
		 */
		public void handleMarkerChanged(IMarker marker) {
			if (!MARKER_TYPE.equals(getType(marker))) {
				/**
				 * Mart diagrams do not decorate elements in response to markers of any type other
				 * than MARKER_TYPE.
				 */
				return;
			}
			refreshDecorators(marker.getAttribute("elementId", ""), diagram);
		}

		/**
		 * Helper method for retrieving the exposed type property of the given marker.
		 * 
		 * @param marker
		 * @return the type value, or "" if a CoreException occurs
		 */
		private String getType(IMarker marker) {
			String result = "";
			try {
				result = marker.getType();
			} catch (CoreException e) {
				MartDiagramEditorPlugin.getInstance().logError("Validation marker refresh failure", e);
			}
			return result;
		}
	

	}

}
