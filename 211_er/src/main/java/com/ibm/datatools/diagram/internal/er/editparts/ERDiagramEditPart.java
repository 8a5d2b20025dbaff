/*
 * Acts as the ER diagram's top edit part: it installs the container and layout policies and picks
 * the layout policy from a preference. Its figure is a transparent freeform layer whose
 * hit-testing falls back to the root's connection layer. When an editor shows the diagram,
 * activation runs through the workbench progress service; otherwise it is direct. Virtual page
 * breaks consist of a VirtualPageBreaks object, a layout listener and a preference listener, which
 * enableDisplayPageBreaks creates and disableDisplayPageBreaks tears down. Non-deferred arrange
 * requests are wrapped in a proxy that runs the arrange in a silent transaction and then refreshes
 * connections.
 */
package com.ibm.datatools.diagram.internal.er.editparts;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.ConnectionLayerStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.parts.IERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.draw2d.layout.ERXYLayout;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDiagramContainerEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.feedback.ERXYLayoutEditPolicy;
import com.ibm.datatools.diagram.internal.er.util.VirtualPageBreaks;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutAnimator;
import org.eclipse.draw2d.LayoutListener;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gmf.runtime.common.ui.services.editor.EditorService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemsAwareFreeFormLayer;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class ERDiagramEditPart extends DiagramEditPart implements IERDiagramEditPart {

    /**
     * Progress and Subtask information for activation
     */
    private static final String PROGRESS_TASK_OPENING_DIAGRAM_0 = ResourceLoader.DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_PROGRESS;
    private static final String PROGRESS_SUBTASK_ENABLE_PAGEBREAKS = ResourceLoader.DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_ENABLE_PAGEBREAKS;
    /**
     * Formatted with one argument, the name of the child's SQL element, to label the per-child
     * progress subtask.
     */
    private static final String PROGRESS_SUBTASK_ACTIVATE_VIEW_0 = ResourceLoader.DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_SUBTASK;

    /**
     * Limits used by isArrangeAnimationEnabled; animation stays allowed at exactly 200 and is
     * turned off from 201 nodes or 201 connections.
     */
    public static final int ARRANGE_ANIMATION_MAX_NODES = 200;
    public static final int ARRANGE_ANIMATION_MAX_CONNECTIONS = 200;

    // virtual page breaks
    private VirtualPageBreaks vpb = null;

    /**
     * Raised only around ArrangeCommandProxy.execute via setIsPerformingLayout, which also mirrors
     * it to the UI service manager.
     */
    protected boolean isPerformingLayout = false;
    /**
     * Set at the start of deactivate and not cleared anywhere in this class.
     */
    private boolean isDeactivatingDiagram = false;

    /**
     * Created lazily by enableDisplayPageBreaks and set back to null by disableDisplayPageBreaks.
     */
    private PageBreaksLayoutListener pbListener;
    /**
     * Assigned only inside the activateWithProgress runnable, so it stays null when the part was
     * activated without an editor.
     */
    private ChildEditPartActivationTracker childEditPartActivationTracker;

    public ERDiagramEditPart(View diagramView) {
        super(diagramView);
    }

    @Override
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy("ContainerEditPolicy", new ERDiagramContainerEditPolicy());

        // When the "diagramMotionLayout" preference is true, the ER feedback layout policy is
        // used; otherwise the plain GMF XY layout policy takes the same role.
        if(DMPlugin.getDefault().getPreferenceStore().getBoolean("diagramMotionLayout")) {
            installEditPolicy("LayoutEditPolicy", new ERXYLayoutEditPolicy());
        } else {
            installEditPolicy("LayoutEditPolicy", new XYLayoutEditPolicy());
        }
    }

    public void notifyChanged(Notification notification) {

        Object feature = notification.getFeature();
        // Only the ConnectionsOnTop feature is intercepted, and it never reaches super; it is
        // ignored unless the parent is an ERDiagramRootEditPart.
        if (DatanotationPackage.eINSTANCE.getConnectionLayerStyle_ConnectionsOnTop() == feature) {
            EditPart rootEditPart = this.getParent();
            if (rootEditPart instanceof ERDiagramRootEditPart) {
                ((ERDiagramRootEditPart)rootEditPart).displayConnectionOnTop(notification.getNewBooleanValue());
            }
        } else {
            super.notifyChanged(notification);
        }
    }

    protected IFigure createFigure() {

        IFigure f = new BorderItemsAwareFreeFormLayer() {

            public boolean containsPoint(int x, int y) {

                // Hit-testing counts any point inside the layer's bounds, whether or not a child
                // covers it.
                return getBounds().contains(x, y);
            }

            public IFigure findFigureAt(int x, int y, TreeSearch search) {

                // Checks if this IFigure is not enabled or the point is outside this figures' visible area.
                if (!isEnabled())
                    return null;

                if (!containsPoint(x, y))
                    return null;

                if (search.prune(this))
                    return null;

                // Searches among the descendants.
                IFigure child = findDescendantAtExcluding(x, y, search);
                // Descendants are searched first, so node figures win over this layer and over
                // connections.
                if (child != null)
                    return child;

                // If the normal search finds nothing, the point is retried in the root's
                // connection layer, because connections live there and not among this layer's
                // children.
                IFigure figure = super.findFigureAt(x, y, search);
                if (figure == null)
                    figure = findFigureInConnectionLayer(x, y, search, figure);
                // The layer itself is returned only as a last resort and only if the search
                // accepts it.
                if (figure == null && search.accept(this))
                    return this;
                return figure;
            }

            /**
             * Searches the connection layer of the root edit part for a figure at the given point.
             */
            private IFigure findFigureInConnectionLayer(int x, int y, TreeSearch search, IFigure figure) {

                // The cast assumes the parent is a ScalableFreeformRootEditPart. The passed-in
                // figure is returned unchanged when the root has no connection layer.
                ScalableFreeformRootEditPart rootEditPart = (ScalableFreeformRootEditPart) ERDiagramEditPart.this.getParent();
                IFigure connectionLayer = rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER);
                if (connectionLayer != null) {
                    figure = connectionLayer.findFigureAt(x, y, search);
                }
                return figure;
            }
        };

        // Non-opaque, so layers painted beneath this one stay visible.
        f.setOpaque(false);
        f.setLayoutManager(new ERXYLayout());

        // Set animation layout listener
        f.addLayoutListener(LayoutAnimator.getDefault());

        return f;
    }

    public boolean isDeactivatingDiagram() {

        return isDeactivatingDiagram;
    }

    /**
     * Return a Command to perform the Request
     *
     * @param request the Request
     * @return the Command
     */
    public Command getCommand(Request request) {

        if (request instanceof ArrangeRequest){
            // The three deferred arrange types go to super unchanged; every other ArrangeRequest
            // is wrapped by getArrangeCommand.
            if(!"arrange_deferred_all".equals(request.getType()) && !"arrange_deferred_selection".equals(request.getType()) && !"arrange_deferred".equals(request.getType())) {
                return getArrangeCommand(request);
            }
        }
        return super.getCommand(request);
    }

    /**
     * Use to do progress reporting during child EditPart activation process.
    */
    public class ChildEditPartActivationTracker {

        private IProgressMonitor monitor;

        public ChildEditPartActivationTracker(IProgressMonitor monitor) {

            this.monitor = monitor;
        }

        public void childEditPartBeginActivate(EditPart childEditPart) {

            try {
                // The cast assumes each child's model is a View. Any exception here is printed and
                // swallowed, so a bad label never aborts activation.
                View view = (View) childEditPart.getModel();
                EObject element = view.getElement();
                if (element instanceof SQLObject) {
                    String viewName = ((SQLObject) element).getName();
                    String taskLabel = MessageFormat.format(PROGRESS_SUBTASK_ACTIVATE_VIEW_0, new Object[]{viewName});
                    // The subtask only relabels the monitor; progress is counted in
                    // childEditPartActivated.
                    monitor.subTask(taskLabel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void childEditPartActivated(EditPart childEditPart) {

            // Each call adds one unit toward the per-child share of the total that
            // activateWithProgress reserves.
            monitor.worked(1);
        }
    }

    public ChildEditPartActivationTracker getChildEditPartActivationTracker() {

        return childEditPartActivationTracker;
    }

    public void activate() {

        // Without an editor, activation happens directly, with no progress dialog and no page
        // breaks.
        if (isDiagramOpenInEditor()) {
            activateWithProgress();
        } else {
            super.activate();
        }
    }

    protected void activateWithProgress() {

        final Diagram diagram = getDiagramView();
        System.out.println(new StringBuilder("activateWithProgress() diagram:").append(diagram.getName()).toString());

        IProgressService progressService = PlatformUI.getWorkbench().getProgressService();
        // A null rule means runInUI runs the runnable without a scheduling rule.
        ISchedulingRule schedulingRule = null;

        IRunnableWithProgress runnable = new IRunnableWithProgress() {

            public void run(IProgressMonitor monitor) {

                String taskLabel = MessageFormat.format(PROGRESS_TASK_OPENING_DIAGRAM_0, new Object[]{getDiagramView().getName()});
                /**
                 * 1 for super.activate()
                 * 1 for enabling page breaks
                 */
                monitor.beginTask(taskLabel, ERDiagramEditPart.this.getChildren().size() + 2);
                // The monitor total is child count plus two. For example, 10 children give 12
                // units: this one, ten from the tracker, and one after page breaks are enabled.
                monitor.worked(1);

                // Update Activation Progress
                childEditPartActivationTracker = new ChildEditPartActivationTracker(monitor);
                // Qualified super call goes straight to DiagramEditPart.activate; calling
                // activate() here would re-enter this override and start another progress run.
                ERDiagramEditPart.super.activate();

                // The editor is checked again because the earlier check happened before the
                // runnable was scheduled.
                if (diagram != null && isDiagramOpenInEditor()) {
                    monitor.subTask(PROGRESS_SUBTASK_ENABLE_PAGEBREAKS);
                    enableDisplayPageBreaks();
                    monitor.worked(1);
                }
                monitor.done();
            }
        };

        try {
            progressService.runInUI(progressService, runnable, schedulingRule);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if runInUI throws, so the part is activated and page breaks are set up
            // either way. enableDisplayPageBreaks builds a VirtualPageBreaks only while vpb is
            // null.
            super.activate();
            enableDisplayPageBreaks();
        }
    }

    /**
     * This method uses the DiagramEditPart to determine if a Diagram is currently opened in an editor.
     * @return if diagram is opened in editor
     */
    public boolean isDiagramOpenInEditor() {

        // Returns true exactly when getDiagramEditor finds a match.
        if (this.getDiagramEditor() != null)
            return true;
        return false;
    }

    /**
     * This method will return the DiagramEditorPart associated with the diagram of this EditPart.
     *
     * @return the DiagramEditor related to this diagram
     */
    public DiagramEditor getDiagramEditor() {

        // Linear scan of every registered editor part, matching by identity of this edit part; it
        // returns null when no editor holds it.
        List diagramEditors = EditorService.getInstance().getRegisteredEditorParts();
        for (Iterator it = diagramEditors.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj instanceof DiagramEditor) {
                DiagramEditor diagramEditor = (DiagramEditor) obj;
                if (diagramEditor.getDiagramEditPart() == this) {
                    return diagramEditor;
                }
            }
        }
        return null;
    }

    /**
     * Source key of the diagram annotation whose presence marks page breaks as displayed.
     */
    private static String VIRTUAL_PAGE_BREAKS = "DISPLAY VIRTUAL PAGE BREAKS";
    /**
     * Defaults are copied into the details of a newly created annotation. WeakHashMap does not
     * keep insertion order, so the order of the details is unspecified.
     */
    private static WeakHashMap<String, String> VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES = new WeakHashMap<String, String>(12);
    private IPropertyChangeListener preferenceStoreListener;
    static {
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("DISPLAY VPB",String.valueOf(true));
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("SCALING OPTION",String.valueOf(true));
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("SCALING VALUE","100");
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("FIT TO PAGE OPTION",String.valueOf(false));
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("PAGES WIDE OPTION","1");
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("PAGES TALL OPTION","1");
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("DISPLAY WARNINGS",String.valueOf(false));
        VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.put("LINE COLOR","16711680"); // this is a Color integer "Color.RED" (instead of hex string 0xff0000)
    }

    public void addDisplayVirtualPageBreaksAnnotation() {

        Diagram diagramView = getDiagramView();
        // Only acts when no annotation with this source exists, so repeated calls add nothing.
        if(diagramView.getEAnnotation(VIRTUAL_PAGE_BREAKS)==null){
            // create new EAnnotation
            EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
            EAnnotation dvpbAnnotation = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(eaEClass);
            dvpbAnnotation.setSource(VIRTUAL_PAGE_BREAKS);

            Iterator<Map.Entry<String, String>> iter = VIRTUAL_PAGE_BREAKS_OPTIONS_DEFAULT_VALUES.entrySet().iterator();
            while (iter.hasNext()) {
                //create new entry
                Map.Entry<String, String> entry = iter.next();
                // Each default pair becomes one string-to-string detail entry on the new
                // annotation.
                EStringToStringMapEntryImpl detailEntry = (EStringToStringMapEntryImpl) dvpbAnnotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
                detailEntry.setKey(entry.getKey());
                detailEntry.setValue(entry.getValue());
                dvpbAnnotation.getDetails().add(detailEntry);
            }

            EStructuralFeature feature = diagramView.eClass().getEStructuralFeature("eAnnotations");
            // The annotation is added by running an AddCommand through the plugin's command
            // manager on the view's "eAnnotations" feature, not by editing the list directly.
            DataToolsPlugin.getDefault().getCommandManager().execute(
                    new AddCommand(
                            ResourceLoader.DATATOOLS_DIAGRAM_ER_ADD_VIRTUAL_PAGE_BREAKS,
                            diagramView,
                            feature,
                            dvpbAnnotation));
            // Page-break objects are set up after the annotation exists, and vpb is refreshed once
            // it is present.
            enableDisplayPageBreaks();

            if(vpb !=null){
                vpb.refresh();
            }
        }
        return;
    }

    public void removeDisplayVirtualPageBreaksAnnotation() {
        Diagram diagramView = getDiagramView();
        if(diagramView != null) {
            EAnnotation dvpbEAnnotation = diagramView.getEAnnotation(VIRTUAL_PAGE_BREAKS);
            // Nothing is removed or disabled when the annotation is absent.
            if(dvpbEAnnotation != null) {
                EStructuralFeature feature = diagramView.eClass().getEStructuralFeature("eAnnotations");
                DataToolsPlugin.getDefault().getCommandManager().execute(
                        new RemoveCommand(
                                ResourceLoader.DATATOOLS_DIAGRAM_ER_REMOVE_VIRTUAL_PAGE_BREAKS,
                                diagramView,
                                feature,
                                Collections.singletonList(dvpbEAnnotation)));

                disableDisplayPageBreaks();
            }
        }
    }

    public void deactivate() {

        // use isDeactivatingDiagram flag to control the close operation progress
        this.isDeactivatingDiagram = true;
        super.deactivate();
        // Teardown runs only when at least one page-break object exists.
        if(vpb != null || pbListener != null || preferenceStoreListener != null)
            disableDisplayPageBreaks();
    }

    private void enableDisplayPageBreaks() {

        // The listener object is reused, but it is added to the figure on every call.
        if (pbListener == null) {
            pbListener = new PageBreaksLayoutListener();
        }
        getFigure().addLayoutListener(pbListener);
        // The VirtualPageBreaks and the preference listener are created only on the first enable
        // after a disable, so one call per lifecycle registers them.
        if (vpb == null) {
            vpb = new VirtualPageBreaks(this);
            vpb.loadFigureMap();

            // The cast assumes the viewer is a DiagramGraphicalViewer. Any change in the workspace
            // viewer preferences flags warnings for recalculation and redraws the page breaks.
            IPreferenceStore preferenceStore = ((DiagramGraphicalViewer) getViewer()).getWorkspaceViewerPreferenceStore();
            if(preferenceStore != null){
                preferenceStoreListener = new IPropertyChangeListener(){
                    public void propertyChange(PropertyChangeEvent event) {
                        vpb.setRecalculateWarnings(true);
                        vpb.refresh();
                    }
                };
                preferenceStore.addPropertyChangeListener(preferenceStoreListener);
            }
        }
    }

    private void disableDisplayPageBreaks() {

        if (pbListener != null) {
            // The listener is detached from the figure before being dropped, so later layouts no
            // longer refresh page breaks.
            getFigure().removeLayoutListener(pbListener);
            pbListener = null;
        }

        if (vpb != null) {
            vpb.unloadFigureMap();
            vpb = null;
        }

        if (preferenceStoreListener != null){
            // Fetches the same store used at registration; this needs the viewer to still be
            // reachable when disabling.
            IPreferenceStore preferenceStore = ((DiagramGraphicalViewer) getViewer()).getWorkspaceViewerPreferenceStore();
            preferenceStore.removePropertyChangeListener(preferenceStoreListener);
            preferenceStoreListener = null;
        }
    }

    /**
     * Retrieve an Arrange command proxy that wraps the standard Arrange command.
     *
     * @param request the request
     * @return the Arrange Command proxy.
     */
    protected Command getArrangeCommand(Request request) {

        // Retrieve the command
        Command arrangeCommand = super.getCommand(request);
        // A null from super is passed through, so GEF sees that no arrange command is available.
        if(arrangeCommand == null) {
            return null;
        }

        return getArrangeCommandProxy(arrangeCommand);
    }

    /** Retrieve Arrange command proxy, clients can override if they
     * need to extend beyond ArrangeCommandProxy command.
     * @param arrangeCommand - the Arrange command to proxy
     * @return the Arrange Command proxy.
     */
    public Command getArrangeCommandProxy(Command arrangeCommand) {

        // Hook for subclasses to return a different wrapper.
        return new ArrangeCommandProxy(arrangeCommand);
    }

    /**
     * The arrange command proxy allows ERDiagramEditPart to simplify various
     * behaviors of the command itself through interception
     */
    protected class ArrangeCommandProxy extends Command {

        private final Command arrangeCommand;

        public ArrangeCommandProxy(Command arrangeCommand) {

            super(arrangeCommand.getLabel());
            this.arrangeCommand = arrangeCommand;
        }

        /**
         * Executes the decorated command silently and refreshes connections.
         */
        public void execute() {

            // The flag is raised for the whole run and lowered afterwards, so listeners can tell
            // that a layout is in progress.
            setIsPerformingLayout(true);
            runSilent(arrangeCommand);
            // "silent" is EMF Transaction's no-notifications option, so edit parts are not told
            // about the arrange changes; connections are refreshed here instead.
            refreshConnections();
            setIsPerformingLayout(false);
        }

        protected void refreshConnections() {

            List<ConnectionEditPart> connections = ERDiagramEditPart.this.getConnections();
            for(ConnectionEditPart connectionEP : connections){
                connectionEP.refresh();
            }
        }

        protected void runSilent(Command arrangeCommand) {

            InternalTransactionalEditingDomain editingDomain = (InternalTransactionalEditingDomain) DataToolsPlugin
                    .getDefault().getEditingDomain();

            InternalTransaction parentTransaction = editingDomain.getActiveTransaction();
            Map<Object, Object> transactionOptions;
            if (parentTransaction != null) {
                //use an existing options map
                transactionOptions = new HashMap<Object, Object>(parentTransaction.getOptions());
            } else {
                transactionOptions = new HashMap<Object, Object>(2);
            }

            transactionOptions.put("silent", Boolean.TRUE);
            try {
                // false requests a read-write transaction.
                InternalTransaction arrangeTransaction = editingDomain.startTransaction(false, transactionOptions);
                try {
                    arrangeCommand.execute();
                    arrangeTransaction.commit();
                } catch (RuntimeException ex) {
                    // A runtime failure rolls back and is rethrown. A RollbackException from
                    // commit, or an interrupt while starting, is only printed, and in the
                    // interrupt case the command does not run.
                    arrangeTransaction.rollback();
                    throw ex;
                } catch (RollbackException e) {
                    e.printStackTrace();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /*
         * Following methods just delegate since the work is done in
         * the execute method
         */
        public boolean canExecute() {

            // Only execute adds behavior; undo and redo call the wrapped command directly, without
            // the silent transaction or the layout flag.
            return arrangeCommand.canExecute();
        }

        public boolean canUndo() {

            return arrangeCommand.canUndo();
        }

        public void redo() {

            arrangeCommand.redo();
        }

        public void undo() {

            arrangeCommand.undo();
        }
    }

    public boolean isPerformingLayout() {

        return isPerformingLayout;
    }

    protected void setIsPerformingLayout(boolean isPerformingLayout) {

        this.isPerformingLayout = isPerformingLayout;
        // Each change is also pushed to the UI service manager, so it knows whether a diagram
        // operation is running.
        setDiagramOperationPerforming(isPerformingLayout);
    }

    public void setDiagramOperationPerforming(boolean isPerforming) {

        IDataToolsUIServiceManager manager = IDataToolsUIServiceManager.INSTANCE;
        // Nothing is reported when the service manager does not implement
        // IDiagramOperationListener.
        if(manager instanceof IDiagramOperationListener) {
            ((IDiagramOperationListener)manager).setDiagramOperationPerforming(isPerforming);
        }
    }

    public boolean isArrangeAnimationEnabled() {

        // Size limits are checked before the preference. For example, 150 nodes and 250
        // connections return false even if animated layout is enabled.
        int nodes = getChildren().size();
        int connections = getConnections().size();
        if(nodes > ARRANGE_ANIMATION_MAX_NODES || connections > ARRANGE_ANIMATION_MAX_CONNECTIONS) {
            return false;
        }

        // The cast assumes the diagram preferences hint holds an IPreferenceStore.
        IPreferenceStore preferenceStore = (IPreferenceStore) getDiagramPreferencesHint().getPreferenceStore();
        boolean animatedLayout = preferenceStore.getBoolean("Global.enableAnimatedLayout");
        return animatedLayout;
    }

    // listener for page breaks
    private class PageBreaksLayoutListener extends LayoutListener.Stub {

        public PageBreaksLayoutListener() {

            super();
        }

        public void postLayout(IFigure container) {

            super.postLayout(container);
            // Runs after every layout of the diagram figure. Page-break locations are always
            // updated, but the recalculation and refresh are skipped while the diagram is still
            // activating.
            updatePageBreaksLocation();

            if(vpb != null && !isActivatingDiagram()){
                vpb.setRecalculateWarnings(true);
                vpb.refresh();
            }
        }
    }

    public VirtualPageBreaks getVirtualPageBreak() {

        return vpb;
    }

    /**
     * Left empty, so no listeners are registered on the semantic element.
     */
    protected void addSemanticListeners() {

        // no semantic listeners are added
    }

    protected void removeSemanticListeners() {

        // no semantic listeners are removed
    }

    /**
     * Syncs the root's layer order with the diagram's stored ConnectionLayerStyle; with no style
     * present, connections are placed beneath the nodes.
     */
    public void initialize() {

        final Diagram diagram = getDiagramView();
        EditPart rootEditPart = this.getParent();
        if (rootEditPart instanceof ERDiagramRootEditPart) {
            
            ConnectionLayerStyle style = (ConnectionLayerStyle)diagram.getStyle(DatanotationPackage.eINSTANCE.getConnectionLayerStyle());
            boolean connLayerOnTop = false;
            if (style != null) {
                connLayerOnTop = style.isConnectionsOnTop();
            }
            ((ERDiagramRootEditPart)rootEditPart).displayConnectionOnTop(connLayerOnTop);
        }
    }

}
