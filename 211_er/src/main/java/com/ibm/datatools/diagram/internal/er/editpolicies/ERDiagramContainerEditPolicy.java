/*
 * Turns arrange and paste requests on an ER diagram container into commands. Arranging selected
 * connectors wraps each selected edge in an EdgeLayoutNode and hands the list, with a layout hint,
 * to the GMF layout service; deferred arrange types go to an ERDeferredLayoutCommand, and every
 * other type goes to the superclass. For paste, the clipboard XML is parsed into a temporary XMI
 * resource and its nodes are checked for element proxies that point to another platform resource.
 * When one is found, user preferences, possibly set through a yes/no prompt, decide whether the
 * paste goes ahead or is refused by returning null.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.commands.ERDeferredLayoutCommand;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.util.ObjectAdapter;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.layout.IInternalLayoutRunnable;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class ERDiagramContainerEditPolicy extends ContainerEditPolicy {

    /**
     * Adapts a notation Edge to the ILayoutNode interface so that connectors can be passed to the
     * layout service. It reports a width and height of zero, and it exposes the edge's source view
     * as its node, which requires that source to be a Node.
     */
    public class EdgeLayoutNode implements ILayoutNode {
        private Edge edge;

        /**
         * Create a new data item wrapper.
         * 
         * @param edge
         * the wrapped node
         */
        public EdgeLayoutNode(Edge edge) {
            this.edge = edge;
        }

        /*(non-Javadoc)
         * @see org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode#getHeight()
         */
        @Override
        public int getHeight() {
            return 0;
        }

        /*(non-Javadoc)
         * @see org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode#getNode()
         */
        @Override
        public Node getNode() {
            return (Node) edge.getSource();
        }

        /*(non-Javadoc)
         * @see org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode#getWidth()
         */
        @Override
        public int getWidth() {
            return 0;
        }

        /**
         * @return Returns the edge.
         */
        public Edge getEdge() {
            return edge;
        }

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy#getArrangeCommand(org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest)
     */
    public Command getArrangeCommand(ArrangeRequest request){
    	// Both connector arrange types share this branch. Each part to arrange is assumed to have
    	// an Edge as its notation view, and views that are null are skipped.
    	if("arrangeSelectedConnectors".equals(request.getType()) || "toolbararrangeSelectedConnectors".equals(request.getType())){

    	    String layoutDesc = (request.getLayoutType() != null) ? request.getLayoutType() : "DEFAULT"; //$NON-NLS-1$
    	    boolean offsetFromBoundingBox = true;
    	    List editparts = new ArrayList();
    	    editparts = request.getPartsToArrange();
            List edges = new ArrayList(editparts.size());
            for (ListIterator li = editparts.listIterator(); li.hasNext(); ) {
                IGraphicalEditPart ep = (IGraphicalEditPart) li.next();
                Edge edge = (Edge)ep.getNotationView();
                if (edge != null) {
                	edges.add(new EdgeLayoutNode(edge));
                }
            }
            // The hint list holds the layout description first and the host edit part second, and
            // it is wrapped in an ObjectAdapter so that the layout provider can adapt it.
            List hints = new ArrayList(2);
            hints.add(layoutDesc);
            hints.add(getHost());
            IAdaptable layoutHint = new ObjectAdapter(hints);
            final Runnable layoutRun = LayoutService.getInstance().layoutLayoutNodes(edges, offsetFromBoundingBox, layoutHint);
            // An internal layout runnable can already supply an undoable command. Any other
            // runnable is run inside a transactional command on the DataToolsPlugin editing
            // domain, so its model changes happen within a transaction.
            if (layoutRun instanceof IInternalLayoutRunnable){
                return ((IInternalLayoutRunnable)layoutRun).getCommand();
            }
            return new ICommandProxy(new AbstractTransactionalCommand(
                DataToolsPlugin.getDefault().getEditingDomain(),
                "", //$NON-NLS-1$
                null) {

                protected CommandResult doExecuteWithResult(
                    IProgressMonitor monitor, IAdaptable info) {
                    layoutRun.run();
                    return CommandResult.newOKCommandResult();
                }
            });
  
    	}
    	// Deferred arrange requests, whether for the selection or for the whole diagram, are not
    	// laid out here. They are wrapped in a command built by getERDeferredLayoutCommand.
    	if("arrange_deferred_selection".equals(request.getType()) || "arrange_deferred_all".equals(request.getType())){
    		
    		return new ICommandProxy(getERDeferredLayoutCommand(request));
    		
    	}
    	
    	return super.getArrangeCommand(request);
    
     }

	/**
	 * Builds the deferred command from the host's editing domain, the request's view adapters, the
	 * host edit part and the layout type. It also records the request type, so the command can
	 * tell a selection arrange from an arrange of the whole diagram.
	 */
	protected ERDeferredLayoutCommand getERDeferredLayoutCommand(
			ArrangeRequest request) {
    	ERDeferredLayoutCommand deferredLayoutCommand = new ERDeferredLayoutCommand(((IGraphicalEditPart)getHost()).getEditingDomain(), request.getViewAdaptersToArrange(), (IGraphicalEditPart)getHost(), request.getLayoutType());
    	deferredLayoutCommand.setArrangeRequestType((String)request.getType());
		return deferredLayoutCommand;
	}

    /**
     * If this is a paste request to a cross-model boundary, offer notification preferences or create cross-model
     * reference based on user settings
     * 
     * @param request
     * The paste view request
     * @return The command
     */
    protected Command getPasteCommand(PasteViewRequest request) {
        final IPreferenceStore prefStore = UiPlugin.getDefault().getPreferenceStore();
        // Pastes that create no cross-model reference skip every preference check and go straight
        // to the superclass.
        if (isPasteCrossModelReference(request)) {
            // check store for notify when link is created preference
            if (prefStore.getBoolean("notify_when_creating_links")) {
                // The prompt appears only while the notify preference is true. If the user checks
                // its toggle, the preference becomes false, so later cross-model pastes use the
                // stored link value without asking.
                final MessageDialogWithToggle dialog = promptToCreateCrossModelReference();
                if (dialog.getToggleState()) {
                    // set notification in pref store
                    prefStore.setValue("notify_when_creating_links", false);
                }
                final int returnCode = dialog.getReturnCode();
                // if return code is NO; set link value
                if (3 == returnCode) {
                    prefStore.setValue("create_link_value", false);
                } else {
                    // if return code is YES, set link value
                    prefStore.setValue("create_link_value", true);
                }
            }
            // check user has said YES to dependency
            if (!prefStore.getBoolean("create_link_value")) {
                return null;
            }
        }
        return super.getPasteCommand(request);
    }

    /**
     * Create dialog with warning; message and checkbox asking for permission to create cross-model reference
     * @return The dialog
     */
    private MessageDialogWithToggle promptToCreateCrossModelReference() {
        // Opens a modal yes/no question on the current display's active shell, so it must be
        // called on the UI thread. The toggle is unchecked at first.
        final MessageDialogWithToggle dialog =
                MessageDialogWithToggle.openYesNoQuestion(Display.getCurrent().getActiveShell(),
                        ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_TITLE,
                        ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_MESSAGE,
                        ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_DO_NOT_ASK_ME_AGAIN, false, UiPlugin
                                .getDefault().getPreferenceStore(), "PROMPT_WHEN_CREATING_LINKS");
        return dialog;
    }

    /**
     * Check to see if this request results in a cross-model reference being created
     * @param pasteReq The paste view request
     * @return True if this is a cross-model boundary paste
     */
    protected boolean isPasteCrossModelReference(PasteViewRequest pasteReq) {
        // Only the first entry of the paste data is examined, and its bytes are decoded with the
        // platform default charset.
        final ICustomData[] pasteData = pasteReq.getData();
        // only the first data entry is examined
        final String xml = new String(pasteData[0].getData());
        final EditPart diagramEditPart = this.getHost();
        final View view = (View) diagramEditPart.getModel();
        final XMLResource targetResource = (XMLResource) view.eResource();
        final URI targetUri = targetResource.getURI();
        try {
            // The clipboard XML is loaded again, using the encoding of the target resource. Each
            // contained object is then walked; only Node objects with a semantic element are
            // checked, and the first element whose proxy URI fails the segment match makes the
            // result true.
            final XMLResource loadEObjects = loadEObjects(xml, targetResource.getEncoding(), targetResource);
            final TreeIterator allContents = loadEObjects.getAllContents();
            while (allContents.hasNext()) {
                final EObject object = (EObject) allContents.next();
                if (object instanceof Node) {
                    final Node node = (Node) object;
                    final EObject element = node.getElement();
                    if(element!=null){
                    	final URI proxyUri = ((InternalEObject) element).eProxyURI();
                    	// a proxy pointing to another platform resource means a cross-model reference
                    	if (!isMatchingUriSegments(proxyUri, targetUri)) {
                    		return true;
                    	}
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param proxyUri
     * @param targetUri
     * @return true if all segments of URIs match; false otherwise
     */
    private boolean isMatchingUriSegments(URI proxyUri, URI targetUri) {
        // A null proxy URI means the element is not a proxy. A URI that is not a platform resource
        // is not compared at all. Both cases count as a match, so neither one triggers the
        // cross-model prompt.
        if (proxyUri == null) {
            return true;
        }
        if (!proxyUri.isPlatformResource()) {
            return true;
        }
        String[] proxyUriSegments = proxyUri.segments();
        String[] targetUriSegments = targetUri.segments();
        if (proxyUriSegments.length != targetUriSegments.length) {
            return false;
        }
        String proxyUriSegment;
        String targetUriSegment;
        // Segments are compared from last to first, so the file names are checked before the
        // folders. For example, two URIs with three segments each that end in a.dbm and b.dbm
        // differ at the final segment, and the method returns false.
        for (int i = proxyUriSegments.length - 1; i >= 0 ; i--) {
            proxyUriSegment = proxyUriSegments[i];
            targetUriSegment = targetUriSegments[i];
            if (!proxyUriSegment.equals(targetUriSegment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Create eobjects from string data
     * @param data the data
     * @param encoding the file encoding
     * @param parentResource the container of eobjects for this paste in
     * @return XMLResource
     * @throws Exception
     */
    private XMLResource loadEObjects(String data, String encoding, XMLResource parentResource) throws Exception {
        // Builds a fresh XMI resource that carries the parent's URI and loads it from the string
        // with no load options. The parent resource itself is not modified.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data.getBytes(encoding));
        XMIResource resource = new XMIResourceImpl(parentResource.getURI());
        resource.load(inputStream, null);
        return (XMLResource) resource;
    }

}
