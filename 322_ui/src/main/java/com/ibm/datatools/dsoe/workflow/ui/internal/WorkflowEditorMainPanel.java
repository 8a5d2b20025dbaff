/*
 * Builds the workflow editor panel: a palette of folder tabs and menu items on one side and a
 * stacked site of tuning function views on the other. The constructor sets up a shared context
 * holding the navigation model, a service and a session. createControl must run before most other
 * methods, because it creates the palette provider and the view site that they use. When a palette
 * menu item is activated, InternalFolderTabListener sends a MENUITEM_SELECTED event, loads or
 * switches the view in TuningFunctionViewSite, runs the item's action and may update the view. The
 * inner service class offers these operations to views, actions and event handlers, and its
 * lockEditor and unlockEditor save and restore the enabled state of tabs and menu items.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.Report;
import com.ibm.datatools.dsoe.ui.project.model.impl.ReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.impl.StatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.ITuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;
import com.ibm.datatools.dsoe.workflow.ui.internal.parts.SubMenuEditPart;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractContainer;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractItemInfo;
import com.ibm.datatools.dsoe.workflow.ui.model.EventHandlerRegisterInfo;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuCategory;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModelManager;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu4Project;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class is used by the workflow editor, it consists of two parts the palette on the left side
 * and the tuning function view site container on the right side.
 *
 */
public class WorkflowEditorMainPanel {

    /**
     * Class name passed to every trace call in this file, so that trace output can be tied to this
     * panel.
     */
    private static String CLASSNAME = WorkflowEditorMainPanel.class.getName();

    /**
     * Fallback minimum width of a view's scrolled area, used when the register info gives no
     * positive width. In high contrast mode it is doubled to 1300.
     */
    private static final int DEFAULT_MINIMUM_VIEW_WIDTH = 650; // SWT points

    /**
     * Fallback minimum height, used the same way as the width. It is doubled to 1000 in high
     * contrast mode.
     */
    private static final int DEFAULT_MINIMUM_VIEW_HEIGHT = 500; // SWT points

    /**
     * Shared state handed to views, actions and event handlers. It is created in the constructor,
     * and no shown code assigns it again.
     */
    private WorkflowEditorContext context = null;

    /**
     * Supplies the palette viewer. It stays null until createControl runs, so methods that use it
     * without a null check must be called only after that.
     */
    private PaletteViewerProvider provider = null;

    /**
     * Composite that holds the palette and the view site. setFocus checks it for null because it
     * exists only after createControl.
     */
    private WorkflowPaletteComposite spliter = null;

    /**
     * View site on the content side. It is assigned in createControl and read by the inner service
     * and listener classes through the outer instance.
     */
    public TuningFunctionViewSite site = null;

    /**
     * Editor that owns this panel, used only by the service for the dirty flag. While it is null,
     * setEditorDirty does nothing and isEditorDirty reports false.
     */
    private DSOEWorkflowEditor editor = null;

    /**
     * Prepares the context before any control exists: it gets the navigation model from the
     * manager's getNavigationModelCopy and adds a service and a session. The service and session
     * are inner classes and reach back into this panel. The listener attached in createControl
     * reads this context, so the context has to be complete first.
     */
    public WorkflowEditorMainPanel() {
        context = new WorkflowEditorContext();

        NavigationModel navigationModel = NavigationModelManager.getInstance()
                .getNavigationModelCopy();
        context.setNavigationModel(navigationModel);

        IWorklfowEditorService service = new WorklfowEditorService();
        context.setServiceInstance(service);

        ISession session = new Session();
        context.setSession(session);
    }

    /**
     * Provide set focus method.
     */
    public void setFocus() {
        // Does nothing before createControl has created the palette composite.
        if (spliter != null) {
            spliter.toFocus();
        }
    }

    /**
     * Get the workflow editor context.
     * 
     * @return
     */
    public WorkflowEditorContext getContext() {
        return this.context;
    }

    /**
     * Clear all displayed views except the one of empty function view.
     */
    public void clearAllTuningFunctionViews() {
        // Delegates to the site. It is a no-op before createControl.
        if (site != null) {
            site.clearAllTuningFunctionViews();
        }
    }

    /**
     * Set the current selected tab folder item.
     */
    public void selectFolderTab(final String id) {
        // A null id is ignored instead of being passed to the viewer.
        if (id == null) {
            return;
        }
        // asyncExec queues the selection to run later on the UI thread, so callers on any thread
        // can use it. The call returns before the tab is actually selected, and provider must be
        // set by the time the runnable runs.
        Display.getDefault().asyncExec(new Runnable() {

            public void run() {
                provider.getViewer().selectFolderTab(id);
            }

        });
    }

    /**
     * To check whether a folder tab is enabled.
     * 
     * @param id
     * @return
     */
    public boolean isFolderTabEnabled(String id) {

        // An empty id raises IllegalArgumentException instead of returning false, unlike the
        // silent null checks of the setters. Callers such as lockEditor must therefore pass real
        // tab ids.
        if (Utility.isEmptyString(id)) {
            throw new IllegalArgumentException("Invalid folder tab id");
        }

        return provider.getViewer().isFolderTabEnabled(id);
    }

    /**
     * Get the current selected menu item. For normal menu item just keep its original behavior, for
     * dummy menu, use the current active normal menu item as the current selected menu item.
     * 
     * @return
     */
    public MenuItem getCurrentSelectedMenuItem() {
        // Returns null instead of failing when called before createControl or before the viewer
        // exists. Many callers treat null as no current selection.
        if (provider == null || provider.getViewer() == null)
            return null;
        return provider.getViewer().getCurrentSelectedMenuItem();
    }
    
    /**
     * Get the current selected normal menu item.
     * 
     * @return
     */
    public MenuItem getCurrentSelectedNormaMenuItem() {
        // Each link in the chain is checked, so this is callable at any time. It answers null
        // until the palette control exists.
        if (provider == null || provider.getViewer() == null
                || provider.getViewer().getControl() == null)
            return null;
        return provider.getViewer().getControl().getSelectedNormalMenuItem();
    }

    /**
     * Get the selected folder tab item.
     * 
     * @return
     */
    public FolderTab getCurrentSelectedFolderTab() {
        // There is no null check here, so calling this before createControl throws a
        // NullPointerException.
        return provider.getViewer().getSelectedFolderTab();
    }

    /**
     * To enable the specified folder tab.
     * 
     * @param id
     * @param enabled
     */
    public void setFolderTabEnabledStatus(String id, boolean enabled) {
        // A null id is ignored. Unlike selectFolderTab, the change is applied at once, on the
        // caller's thread.
        if (id == null) {
            return;
        }
        provider.getViewer().setFolderTabEnabledStatus(id, enabled);
    }

    /**
     * Select the specified menu item.
     * 
     * @param id
     * @param dummy
     */
    public void selectMenuItem(final String id, final boolean dummy) {
        if (id == null) {
            return;
        }
        // Deferred like selectFolderTab. When createMenuItems calls this on the UI thread while
        // still adding items, the queued selection runs only after the current UI task has
        // returned and the menu is complete.
        Display.getDefault().asyncExec(new Runnable() {

            public void run() {
                provider.getViewer().getControl().selectMenuItem(id, dummy);
            }

        });

    }

    /**
     * Set the specified menu item's enabled status;
     * 
     * @param id
     * @param enabled
     */
    public void setMenuItemEnabledStatus(String id, boolean enabled) {
    }

    /**
     * Set the editor which holds this class.
     * 
     * @param editor
     */
    public void setEditor(DSOEWorkflowEditor editor) {
        this.editor = editor;
    }

    /**
     * Create the palette and the tuning function view site.
     */
    public void createControl(Composite parent, int style) {
        // The provider must exist before the composite that receives it. The site is then created
        // as a child of that composite and registered as its graphical control.
        provider = new PaletteViewerProvider();
        spliter = new WorkflowPaletteComposite(parent, provider, SWT.NULL, context
                .getNavigationModel());

        site = new TuningFunctionViewSite(spliter, SWT.FLAT);
        spliter.setGraphicalControl(site);

        // The listener is attached only after the viewer exists. From then on, tab selection, menu
        // item activation and closing in the palette are routed into this panel.
        InternalFolderTabListener listener = new InternalFolderTabListener();
        provider.getViewer().getControl().addFolderTabListener(listener);

        // Binds the editor's context help id to the parent composite, so the workbench help system
        // can find help for the whole panel.
        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(parent, "com.ibm.datatools.dsoe.workflow.ui.wrkflw");
    }

    /**
     * Rebuild the project based menu items of the invoke (TAB04) or review (TAB05) folder tab.
     * 
     * @param selected
     */
    public void createMenuItems(FolderTab selected) {
        // Holds the TAB04.QUERYWORKLOAD or TAB05.QUERYWORKLOAD category once found. It stays null
        // for any other tab id, in which case the method does nothing.
        MenuCategory category = null;
        // Picks the node to select in the rebuilt menu: first the session attribute, then the
        // context statement, then the context workload. The comparisons below use ==, so only that
        // exact object instance is selected, not an equal one.
        Object currentNode = context.getSession().getAttribute("CURRENT_WORKIING_NODE");
        if (currentNode == null) {
            currentNode = context.getStatement();
        }
        if (currentNode == null) {
            currentNode = context.getWorkload();
        }

        // Invoke tab: every project group becomes a submenu holding one item per statement or
        // workload child. Children of any other type, and groups of any other class, add nothing
        // under their submenu.
        if (selected.getId().equalsIgnoreCase("TAB04")) {
            List<AbstractItemInfo> items = selected.getItems();
            for (AbstractItemInfo item : items) {
                if (item.getId().equalsIgnoreCase("TAB04.QUERYWORKLOAD")) {
                    category = (MenuCategory) item;
                    break;
                }
            }

            // Without that category there is nothing to rebuild, so the tab is left unchanged.
            if (category == null) {
                return;
            }

            // Items are rebuilt from scratch on every call, so repeated tab selections do not
            // stack duplicate entries.
            category.removeAllItems();
            IProjectModel prjModel = context.getProjectModel();
            // The group's name serves as the submenu's id, name and label alike. Project submenus
            // are never closable and are shown expanded.
            for (IGroup g : prjModel.getGroups()) {
                Submenu4Project subMenu = new Submenu4Project(g.getName(), g.getName(),
                        g.getName(), null, g);
                subMenu.setClosable(false);
                subMenu.setExpanded(true);
                category.add(subMenu);

                if (g instanceof StatementGroup) {
                    StatementGroup stGroup = (StatementGroup) g;
                    for (Object o : stGroup.getChildren()) {
                        if (o instanceof IStatement) {
                            IStatement stmt = (IStatement) o;
                            // The id is the parent group name followed by the statement name and a
                            // suffix. For example, group G1 with statement S1 gives G1S1_invoke.
                            String menuId = stmt.getParent().getName() + stmt.getName();
                            MenuItem4Project menu = new MenuItem4Project(menuId + "_invoke",
                                    stmt.getName(), "", null, stmt);
                            menu
                                    .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectQueryInInvokeAction");
                            menu.setViewId("InvokeSingleQueryRunAllAdvisors");
                            subMenu.add(menu);
                            // The selection goes through the asynchronous selectMenuItem, so it
                            // acts on a menu that the loop has already finished filling.
                            if (currentNode != null && currentNode == o) {
                                selectMenuItem(menu.getId(), false);
                            }
                        }
                    }
                } else if (g instanceof WorkloadGroup) {
                    WorkloadGroup wlGroup = (WorkloadGroup) g;
                    for (Object o : wlGroup.getChildren()) {
                        if (o instanceof IWorkload) {
                            IWorkload wld = (IWorkload) o;
                            // Same id scheme as for statements. Workload W in group G2 gives
                            // G2W_invoke, which opens the InvokeWorkload view.
                            String menuId = wld.getParent().getName() + wld.getName();
                            MenuItem4Project menu = new MenuItem4Project(menuId + "_invoke",
                                    wld.getName(), "", null, wld);
                            menu
                                    .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectWorkloadInInvokeAction");
                            menu.setViewId("InvokeWorkload");
                            subMenu.add(menu);
                            if (currentNode != null && currentNode == o) {
                                selectMenuItem(menu.getId(), false);
                            }
                        }
                    }
                }
            }
            // Returning here keeps the TAB05 block from running once the invoke tab has been
            // handled.
            return;
        }

        // Review tab: built only from the context's current statement and workload, not from the
        // whole project. Both may be set, so entries for each can appear together.
        if (selected.getId().equalsIgnoreCase("TAB05")) {
            List<AbstractItemInfo> items = selected.getItems();
            for (AbstractItemInfo item : items) {
                if (item.getId().equalsIgnoreCase("TAB05.QUERYWORKLOAD")) {
                    category = (MenuCategory) item;
                    break;
                }
            }

            if (category == null) {
                return;
            }

            // Clears the category before adding, so a statement or workload that is no longer
            // current drops out of the review menu.
            category.removeAllItems();
            IStatement stmt = context.getStatement();
            IWorkload workload = context.getWorkload();

            if (stmt != null) {
                // The statement gets one submenu. Each IVersion child then becomes either a nested
                // submenu of its reports or a single item when it has none, and children of other
                // types are skipped.
                Object[] children = stmt.getChildren();
                Submenu4Project subMenu = new Submenu4Project(stmt.getName(), stmt.getName(),
                        stmt.getName(), null, stmt);
                subMenu.setClosable(false);
                subMenu.setExpanded(true);
                category.add(subMenu);

                for (Object o : children) {
                    if (o instanceof IVersion) {
                        IVersion version = (IVersion) o;
                        // The version's first child is cast to ReportFolder. Every version must
                        // therefore hold its report folder at index 0, or a ClassCastException
                        // ends the rebuild.
                        Object[] reports = ((ReportFolder) version.getChildren()[0]).getChildren();
                        // The id joins the group, statement and version names: G, Q and V1 give
                        // GQV1. The version submenu adds _review, giving GQV1_review, and report R
                        // inside it becomes GQV1R_review.
                        String menuId = version.getParent().getParent().getName()
                                + version.getParent().getName() + version.getName();

                        if (reports != null && reports.length > 0) {
                            // a version with reports gets a submenu holding one item per report
                            Submenu4Project subMenu4Version = new Submenu4Project(menuId
                                    + "_review", version.getName(), "", null, version);
                            subMenu4Version.setClosable(false);
                            subMenu4Version.setExpanded(true);
                            subMenu.add(subMenu4Version);
                            for (Object obj : reports) {
                                Report report = (Report) obj;
                                MenuItem4Project menu = new MenuItem4Project(menuId
                                        + report.getName() + "_review", report.getName(), "",
                                        null, report);
                                menu
                                        .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectReportInReviewAction");
                                menu.setViewId("ReviewSingleQueryRecommendations");
                                subMenu4Version.add(menu);
                            }

                            // The submenu is highlighted and clicked only when the current node is
                            // this version's statement and the context's version is this very
                            // version. Both come from the palette viewer's edit part registry, and
                            // nothing happens if no SubMenuEditPart is registered for the new
                            // submenu.
                            if (currentNode != null && currentNode == version.getParent()
                                    && context.getVersion() != null
                                    && context.getVersion() == version) {
                                PaletteContainerViewer viewer = provider.getViewer().getControl().control
                                        .getPanelAtIndex(4).getViewer();
                                Object obj = viewer.getEditPartRegistry().get(subMenu4Version);
                                if (obj != null && obj instanceof SubMenuEditPart) {
                                    ((SubMenuEditPart) obj).higlightMenu(viewer);
                                    ((SubMenuEditPart) obj).clickMenuAction();
                                }
                            }
                        } else {
                            // A version without reports is a single leaf item that runs
                            // SelectVersionInReviewAction for the version itself. It is queued for
                            // selection under the same conditions as the submenu above.
                            MenuItem4Project menu = new MenuItem4Project(menuId + "_review",
                                    version.getName(), "", null, version);
                            menu
                                    .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectVersionInReviewAction");
                            menu.setViewId("ReviewSingleQueryRecommendations");
                            subMenu.add(menu);
                            if (currentNode != null && currentNode == version.getParent()
                                    && context.getVersion() != null
                                    && context.getVersion() == version) {
                                selectMenuItem(menu.getId(), false);
                            }
                        }
                    }
                }
            }

            // The workload is split by reports the same way as versions, but its entries go
            // straight into the category and all open the ReviewWorkload view.
            if (workload != null) {
                // The same precondition applies here: the workload's first child must be a
                // ReportFolder.
                Object[] reports = ((ReportFolder) workload.getChildren()[0]).getChildren();
                String menuId = workload.getParent().getName() + workload.getName();

                if (reports != null && reports.length > 0) {
                    Submenu4Project subMenu4Version = new Submenu4Project(menuId + "_review",
                            workload.getName(), "", null, workload);
                    subMenu4Version.setClosable(false);
                    subMenu4Version.setExpanded(true);
                    category.add(subMenu4Version);
                    for (Object obj : reports) {
                        Report report = (Report) obj;
                        MenuItem4Project menu = new MenuItem4Project(menuId + report.getName()
                                + "_review", report.getName(), "", null, report);
                        menu.setClosable(false);
                        menu
                                .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectReportInReviewAction");
                        menu.setViewId("ReviewWorkload");
                        subMenu4Version.add(menu);
                    }

                    // The workload's report submenu is highlighted and clicked only when the
                    // workload itself is the current node.
                    if (currentNode != null && currentNode == workload) {
                        PaletteContainerViewer viewer = provider.getViewer().getControl().control
                                .getPanelAtIndex(4).getViewer();
                        Object obj = viewer.getEditPartRegistry().get(subMenu4Version);
                        if (obj != null && obj instanceof SubMenuEditPart) {
                            ((SubMenuEditPart) obj).higlightMenu(viewer);
                            ((SubMenuEditPart) obj).clickMenuAction();
                        }
                    }
                } else {
                    // Leaf item for a workload without reports. It is queued for selection when
                    // the workload is the current node.
                    MenuItem4Project menu = new MenuItem4Project(menuId + "_review",
                            workload.getName(), "", null, workload);
                    menu.setClosable(false);
                    category.add(menu);
                    menu
                            .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectWorkloadInReviewAction");
                    menu.setViewId("ReviewWorkload");
                    if (currentNode != null && currentNode == workload) {
                        selectMenuItem(menu.getId(), false);
                    }
                }
            }
        }
    }

    /**
     * This class is a tuning function view site.
     * 
     */
    private class TuningFunctionViewSite extends Composite {

        /**
         * Toolkit that creates the form and body composite, so they get forms styling.
         */
        private FormToolkit toolkit = null;

        private Form form = null;

        /**
         * Stack layout that shows one control at a time. topControl is changed only by
         * switchToView, removeViewFromSite, loadView and loadMenuItemWithoutViewRegistered, and
         * only after the container is laid out again.
         */
        private StackLayout layout = null;

        /**
         * Created views keyed by register info id. Together with controls, it is the cache that
         * lets loadView reuse a view instead of building it again.
         */
        private Map<String, AbstractTuningFunctionView> views = null;

        /**
         * Scrolled wrapper of each view under the same id. loadView fills both maps together and
         * removeViewFromSite empties both together.
         */
        private Map<String, Control> controls = null;

        private Composite container = null;

        /**
         * Placeholder view, built lazily the first time it is needed and then reused. emptyControl
         * holds its root control.
         */
        private EmptyTuningFunctionView emptyView = null;

        private Control emptyControl = null;

        /**
         * View currently on top, or null when the placeholder is shown. It is read by the resize
         * listener, refreshViewName and setViewName.
         */
        private AbstractTuningFunctionView currentDisplayedView = null;

        /**
         * Toolbar help button, enabled only while the shown view has a non-empty help id.
         */
        private HelpAction helpAction = null;

        /**
         * Builds a form whose heading toolbar holds the help action, and a body composite with a
         * stack layout. The scrolled wrapper of every loaded view is stacked there.
         */
        public TuningFunctionViewSite(Composite parent, int style) {
            super(parent, style);
            this
                    .setLayout(new FillLayout());

            // Hashtable rejects null keys and values, so view ids stored here must be non-null.
            views = new Hashtable<String, AbstractTuningFunctionView>();
            controls = new Hashtable<String, Control>();
            toolkit = new FormToolkit(this.getDisplay());

            form = toolkit.createForm(this);
            form.getBody().setLayout(new FillLayout());
            container = toolkit.createComposite(form.getBody());
            layout = new StackLayout();
            container.setLayout(layout);
            toolkit.decorateFormHeading(form);
            this.helpAction = new HelpAction();
            form.getToolBarManager().add(helpAction);
            form.updateToolBar();

            // to resize the minimum size of scrollable composite when the parent is resized
            // after introducing the ScrolledComposite to each tuning function view
            container.addControlListener(new ControlListener() {

                public void controlMoved(ControlEvent e) {
                }

                // Recomputes the minimum size of the visible scrolled wrapper on every resize,
                // using the register info found by the displayed view's id. When the placeholder
                // is on top or the id is unknown, nothing changes.
                public void controlResized(ControlEvent e) {
                    if (layout == null || layout.topControl == null)
                        return;

                    if (layout.topControl instanceof ScrolledComposite
                            && getCurrentDisplayedView() != null) {
                        TuningFunctionViewRegisterInfo model = getContext().getNavigationModel()
                                .getTuningFunctionViewByID(getCurrentDisplayedView().getId());
                        if (model != null) {
                            ScrolledComposite sc = (ScrolledComposite) layout.topControl;
                            sc.setMinSize(getMinimunTuningFunctionViewSize(model));
                            sc.layout(true);
                        }
                    }
                }

            });
        }

        /**
         * to set the enable status for form
         * @param enabled
         */
        public void setEnabledForm(boolean enabled) {
            // Disables the whole form, including the help toolbar and every view inside it.
            // lockEditor and unlockEditor use this.
            if (form != null) {
                form.setEnabled(enabled);
            }
        }

        /**
         * Get the current displayed control.
         * 
         * @return
         */
        public Control getCurrentControl() {
            // Null until a view or the placeholder has been shown for the first time.
            return layout.topControl;
        }

        /**
         * Get the current displayed view.
         * 
         * @return
         */
        public AbstractTuningFunctionView getCurrentDisplayedView() {
            return this.currentDisplayedView;
        }

        /**
         * Set the title of the form.
         * 
         * @param title
         */
        public void setTitle(String title) {
            // Passes the title through Utility.getDisplayedString before it reaches the form
            // heading.
            form.setText(Utility.getDisplayedString(title));
        }

        /**
         * Set the img in the form header.
         * 
         * @param img
         */
        public void setImage(Image img) {
            form.setImage(img);
        }

        /**
         * Clear all tuning function views.
         */
        synchronized public void clearAllTuningFunctionViews() {
            // Calls destroy on every cached view and catches any Throwable, so one failing view
            // does not stop the rest. The maps keep their entries, and no control is disposed or
            // taken off the stack.
            String methodName = "synchronized public void clearAllTuningFunctionViews()";
            if (views != null) {
                Iterator<String> keys = views.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    AbstractTuningFunctionView view = views.get(key);

                    if (view != null) {
                        try {
                            view.destroy();
                        } catch (Throwable e) {
                            if (Utility.isTraceEnabled()) {
                                Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + "");
                            }
                        }

                        if (Utility.isTraceEnabled()) {
                            Utility.infoTrace(CLASSNAME, methodName,
                                    "The view's destroy method was invoked: " + key);
                        }
                    }
                }
            }
        }

        /**
         * Switch to the specified view.
         * 
         * @param model
         */
        synchronized private void switchToView(TuningFunctionViewRegisterInfo model) {

            // Switches only to views that loadView has already cached. An id without a stored
            // control leaves the site unchanged.
            if (model == null)
                return;

            // input model from navigation model got.
            Control control = (Control) controls.get(model.getId());
            AbstractTuningFunctionView view = (AbstractTuningFunctionView) views.get(model.getId());

            if (control == null) {
                return;
            }

            // Setting topControl has no visible effect until the container is laid out again
            // below.
            layout.topControl = control;

            // to set the minimum size of the scrollable composite after the control is set to
            // the composite's content
            if (control instanceof ScrolledComposite) {
                ScrolledComposite sc = (ScrolledComposite) control;
                sc.setMinSize(getMinimunTuningFunctionViewSize(model));
                form.layout(true, true);
            }

            container.layout(true);

            currentDisplayedView = view;

            // set up the form title, tool bar help effect, etc.
            String title = "";
            // The heading prefers the view's own name, which setViewName may have changed, over
            // the registered name.
            if (view != null) {
                title = view.getName();
            } else {
                title = model.getName();
            }
            this.setTitle(title);

            this.setImage(Utility.getIcon(model.getImage()));

            // the help id of an already created view is set for the view control by model
            if (Utility.isEmptyString(model.getContextHelpId())) {
                PlatformUI.getWorkbench().getHelpSystem().setHelp(control, null);
                this.helpAction.setEnabled(false);
                this.helpAction.setContextId(null);
            } else {
                PlatformUI.getWorkbench().getHelpSystem()
                        .setHelp(control, model.getContextHelpId());
                this.helpAction.setEnabled(true);
                this.helpAction.setContextId(model.getContextHelpId());
            }
        }

        /**
         * Get the tuning function view, if the view not exists, null will be returned.
         * 
         * @param id
         * @return
         */
        public AbstractTuningFunctionView getTuningFunctionViewByID(String id) {
            // Hashtable.get throws on a null key, so a null id is answered with null up front.
            if (id == null)
                return null;
            return views.get(id);
        }

        /**
         * Update the specified tuning function view by using the specified context.
         * 
         * @param context
         * @param model
         */
        synchronized public void updateView(IContext context, TuningFunctionViewRegisterInfo model) {
            // Does nothing for a view that was never loaded: the view must already be in the cache
            // before update can reach it.
            if (model == null)
                return;
            Control control = (Control) controls.get(model.getId());
            AbstractTuningFunctionView view = (AbstractTuningFunctionView) views.get(model.getId());

            if (view == null) {
                return;
            }

            // The help id is read from the view after update, so any change made during update is
            // reflected. Unlike switchToView, this path ignores the model's help id.
            view.update(context);

            // the help id is taken from the view itself after it was updated
            if (Utility.isEmptyString(view.getContextHelpId())) {
                PlatformUI.getWorkbench().getHelpSystem().setHelp(control, null);
                this.helpAction.setEnabled(false);
                this.helpAction.setContextId(null);
            } else {
                PlatformUI.getWorkbench().getHelpSystem()
                        .setHelp(control, view.getContextHelpId());
                this.helpAction.setEnabled(true);
                this.helpAction.setContextId(view.getContextHelpId());
            }
        }

        /**
         * refresh the title of currently displayed view
         */
        synchronized public void refreshViewName() {
            if (currentDisplayedView != null) {
                String title = currentDisplayedView.getName();
                this.setTitle(title);
            }
        }

        /**
         * Remove the specified view from view site.
         * 
         * @param model
         */
        synchronized public void removeViewFromSite(TuningFunctionViewRegisterInfo model) {
            // Both missing-model and unknown-view cases only trace an error and return, so closing
            // an item whose view was never opened is harmless.
            String methodName = "synchronized public void removeViewFromSite(...)";
            if (model == null) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName,
                            "The input tuning function view model is null, nothing to remove from view");
                }
                return;
            }

            AbstractTuningFunctionView view = (AbstractTuningFunctionView) views.get(model.getId());

            if (view == null) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName, "Failed to find the tuning function view: "
                            + model.getId());
                }
                return;
            }

            // If the removed view belongs to the selected menu item, the placeholder goes on top
            // first, so the stack does not keep showing a control that is about to be disposed.
            // Otherwise the top control is left as it is.
            MenuItem selectedItem = getCurrentSelectedMenuItem();
            if (selectedItem != null && selectedItem.getViewId().equals(model.getId())) {
                layout.topControl = emptyControl;
                container.layout(true);
                this.setTitle("");
                this.setImage(null);

                this.currentDisplayedView = null;
            }

            // destroy is called while the view's widgets still exist. Disposing the scrolled
            // wrapper then also disposes the view's controls inside it, before both cache entries
            // are dropped.
            view.destroy();
            Control control = controls.get(model.getId());
            control.dispose();
            controls.remove(model.getId());
            views.remove(model.getId());
        }

        /**
         * Load the title of the menu drawer into the view site.
         * 
         * @param model
         */
        synchronized public void loadMenuItemWithoutViewRegistered(MenuItem model) {
            // Used when a menu item has no registered view: the placeholder is shown with the
            // item's name and image in the form heading. A null item gives an empty title and no
            // image, and a null name becomes the text null through the concatenation.
            String title = "";
            Image image = null;
            if (model != null) {
                title = model.getName() + "";
                if (model.getImage() != null)
                    image = model.getImage();
            }

            // Builds the placeholder on first use only, so every caller shares one empty control.
            if (emptyView == null) {
                emptyView = new EmptyTuningFunctionView();
                emptyControl = emptyView.createControl(container, SWT.FLAT);
            }

            layout.topControl = emptyControl;
            container.layout(true);

            this.setTitle(title);

            this.setImage(image);
            this.currentDisplayedView = null;
        }

        /**
         * Get the minimum size(swt point) of the tuning function view's root control. Notice: the
         * swt point is relative to the device coordinates, that will affect the actual number of
         * pixels on the screen The horizontal and vertical SWT point sizes are not necessarily the
         * same size as the horizontal and vertical pixel sizes.
         * 
         * @return
         */
        private Point getMinimunTuningFunctionViewSize(TuningFunctionViewRegisterInfo model) {
            // Without a model, the plain defaults of 650 by 500 are used.
            if (model == null) {
                return new Point(DEFAULT_MINIMUM_VIEW_WIDTH, DEFAULT_MINIMUM_VIEW_HEIGHT);
            } else {
                // In high contrast the defaults double to 1300 by 1000, and each side is replaced
                // only by a positive high-contrast value from the model. For example, width 0 and
                // height 800 give 1300 by 800.
                if (Display.getDefault().getHighContrast()) {
                    Point size = new Point(2 * DEFAULT_MINIMUM_VIEW_WIDTH,
                            2 * DEFAULT_MINIMUM_VIEW_HEIGHT);
                    if (model.getMinimumHighContrastWidth() > 0) {
                        size.x = model.getMinimumHighContrastWidth();
                    }

                    if (model.getMinimumHighContrastHeight() > 0) {
                        size.y = model.getMinimumHighContrastHeight();
                    }

                    return size;
                } else {
                    // Normal contrast works the same way with the ordinary minimums: width 900 and
                    // height 0 give 900 by 500.
                    Point size = new Point(DEFAULT_MINIMUM_VIEW_WIDTH, DEFAULT_MINIMUM_VIEW_HEIGHT);
                    if (model.getMinimumWidth() > 0) {
                        size.x = model.getMinimumWidth();
                    }
                    if (model.getMinimumHeight() > 0) {
                        size.y = model.getMinimumHeight();
                    }
                    return size;
                }
            }
        }

        /**
         * Load the specified tuning function view into view site.
         * 
         * @param model
         */
        synchronized public void loadView(TuningFunctionViewRegisterInfo model) {
            String methodName = "synchronized public void loadView(TuningFunctionViewRegisterInfo model)";
            // A null model shows the placeholder with an error title and icon instead of throwing,
            // and it clears the current view.
            if (model == null) {
                if (emptyView == null) {
                    emptyView = new EmptyTuningFunctionView();
                    emptyControl = emptyView.createControl(container, SWT.FLAT);
                }

                layout.topControl = emptyControl;
                container.layout(true);

                this
                        .setTitle(Messages.INTERNAL_ERROR_FAILED_TO_FIND_REGISTERED_VIEW);
                this.setImage(Utility.getImage("errorwarning_tab.png"));
                this.currentDisplayedView = null;

                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName,
                            "No registered view was found, because the input register info model is null.");
                }
                return;
            }

            // A cached view is simply brought to the front by switchToView at the end. Only a
            // cache miss builds a new view.
            AbstractTuningFunctionView view = (AbstractTuningFunctionView) views.get(model.getId());
            if (view == null) {

                try {
                    // Class.forName and newInstance need the class to be loadable from here and to
                    // have an accessible no-argument constructor. Any failure lands in the catch
                    // block below.
                    if (!Utility.isEmptyString(model.getClassName())) {
                        view = (AbstractTuningFunctionView) Class
                                .forName(model.getClassName()).newInstance();
                        // set the view id
                        view.setId(model.getId());
                        view.setName(model.getName());
                        view.setContextHelpId(model.getContextHelpId());
                        // The id, name, help id and runtime context are set before createControl,
                        // so the view has them while building its widgets.
                        view.setRuntimeContext(context);
                    } else {
                        // A register entry without a class name cannot be instantiated, so the
                        // error placeholder is shown and nothing is cached.
                        if (emptyView == null) {
                            emptyView = new EmptyTuningFunctionView();
                            emptyControl = emptyView.createControl(container, SWT.FLAT);
                        }

                        layout.topControl = emptyControl;
                        container.layout(true);

                        this
                                .setTitle(Messages.INTERNAL_ERROR_FAILED_TO_FIND_REGISTERED_VIEW);
                        this.setImage(Utility.getImage("errorwarning_tab.png"));
                        this.currentDisplayedView = null;

                        if (Utility.isTraceEnabled()) {
                            Utility.errorTrace(
                                    CLASSNAME,
                                    methodName,
                                    "No registered view was found, because no AbstractTuningFunctionView instance found for view: "
                                            + model.getId());
                        }
                        return;
                    }

                    // wrap the view in a scrollable composite
                    ScrolledComposite sc = new ScrolledComposite(container, SWT.V_SCROLL
                            | SWT.H_SCROLL);
                    sc.setAlwaysShowScrollBars(false);
                    sc.setExpandHorizontal(true);
                    sc.setExpandVertical(true);
                    // An inner composite with zero margins and list colours hosts the view, so the
                    // view's root control can fill it through the GridData below.
                    Composite internalComposite = new Composite(sc, SWT.NONE);
                    GridLayout gridLayout = new GridLayout();
                    gridLayout.marginLeft = 0;
                    gridLayout.marginRight = 0;
                    gridLayout.marginTop = 0;
                    gridLayout.marginBottom = 0;
                    gridLayout.marginWidth = 0;
                    gridLayout.marginHeight = 0;
                    internalComposite.setLayout(gridLayout);
                    internalComposite.setBackground(this.getDisplay().getSystemColor(
                            SWT.COLOR_LIST_BACKGROUND));
                    internalComposite.setForeground(this.getDisplay().getSystemColor(
                            SWT.COLOR_LIST_FOREGROUND));
                    sc.setContent(internalComposite);

                    // the order statement is important
                    Control control = view.createControl(internalComposite, SWT.FLAT);
                    GridData gd = new GridData();
                    gd.grabExcessHorizontalSpace = true;
                    gd.grabExcessVerticalSpace = true;
                    gd.horizontalAlignment = GridData.FILL;
                    gd.verticalAlignment = GridData.FILL;
                    control.setLayoutData(gd);
                    // Both maps are filled before the recursive loadView call. That call therefore
                    // finds the view cached and goes to switchToView instead of building the view
                    // a second time.
                    views.put(model.getId(), view);
                    controls.put(model.getId(), sc);

                    // The view's help id, which may have been changed while it created its
                    // control, is copied back to the model so switchToView applies it.
                    model.setContextHelpId(view.getContextHelpId());

                    // Re-enters loadView on this same site through the outer field. initialize
                    // runs only after the view is on top.
                    WorkflowEditorMainPanel.this.site.loadView(model);
                    view.initialize(context);
                    return;

                } catch (Throwable e) {
                    // Any failure in loading, creating or initializing lands here and shows the
                    // error placeholder. If the failure came after the maps were filled, the view
                    // stays cached.
                    e.printStackTrace();
                    if (Utility.isTraceEnabled()) {
                        Utility.errorTrace(CLASSNAME, methodName,
                                "No registered view was found, because exception: " + e.getMessage()
                                        + " for view: "
                                        + (model == null ? "null" : model.getId()));
                    }

                    if (Utility.isTraceEnabled()) {
                        Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
                    }

                    layout.topControl = emptyControl;
                    container.layout(true);

                    this
                            .setTitle(Messages.INTERNAL_ERROR_FAILED_TO_FIND_REGISTERED_VIEW);
                    this.setImage(Utility.getImage("errorwarning_tab.png"));
                    this.currentDisplayedView = null;

                    return;
                }
            }

            switchToView(model);
        }

    }

    /**
     * The HelpAction class, which is used to launch the help suggested by the workflow provider.
     * 
     */
    private class HelpAction extends Action {

        /**
         * Help context id opened by run. switchToView and updateView set it together with the
         * action's enabled state.
         */
        private String contextId = "";

        public HelpAction() {
            this.setText(Messages.HELP_ACTION_TITLE);
            this.setImageDescriptor(Utility.getImageDescriptor("help.gif"));
        }

        /**
         * Opens the help for the current context id. With an empty id, clicking the button does
         * nothing.
         */
        public void run() {
            super.run();

            if (!Utility.isEmptyString(contextId)) {
                // open the help
                PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
            }
        }

        public String getContextId() {
            return this.contextId;
        }

        public void setContextId(String contextId) {
            this.contextId = contextId;
        }
    };

    /**
     * The FolderTabListener class.
     * 
     */
    private class InternalFolderTabListener implements FolderTabListener {

        /**
         * If the palette already has a selected item it is kept. Otherwise the tab's default item
         * is used, except in one TAB02 case.
         */
        public void folderTabSelected(FolderTab selected) {
            if (selected == null)
                return;

            MenuItem sel = getCurrentSelectedMenuItem();
            if (sel == null) {
                if (selected.getId().equalsIgnoreCase("TAB02")) {
                    // The capture count is consumed once: it is removed as soon as it is read, so
                    // only the next TAB02 selection sees it. With no count, 0 or 1, the default
                    // item is selected; with 2 or more, for example 3, no item is selected
                    // automatically.
                    Object numOfSql = context.getSession().getAttribute("CAPTURE_FROM_DS_SOURCES");
                    context.getSession().removeAttribute("CAPTURE_FROM_DS_SOURCES");

                    int numOfStmts = 0;
                    if (numOfSql != null && numOfSql instanceof Integer) {
                        numOfStmts = ((Integer) numOfSql).intValue();
                    }
                    if (numOfStmts <= 1) {
                        sel = selected.getMenuItemByID(selected.getDefaultActiveMenuItemId());
                    }
                } else {
                    sel = selected.getMenuItemByID(selected.getDefaultActiveMenuItemId());
                }
            }

            // The invoke and review tabs rebuild their project items instead, and any selection
            // then comes from createMenuItems. sel is not used for these tabs.
            if (selected.getId().equalsIgnoreCase("TAB04")
                    || selected.getId().equalsIgnoreCase("TAB05")) {
                createMenuItems(selected);
            } else {
                if (sel != null) {
                    selectMenuItem(sel.getId(), false);
                }
            }
        }

        /**
         * Get the root folder tab container of the specified menu item.
         * 
         * @param item
         * @return
         */
        private FolderTab getRootFolderTab(MenuItem item) {
            // Climbs the parent chain until it reaches a FolderTab. It returns null if the chain
            // ends first or the item is null.
            if (item == null)
                return null;
            AbstractContainer parent = item.getParent();
            while (!(parent instanceof FolderTab) && parent != null) {
                parent = parent.getParent();
            }

            if (parent == null) {
                return null;
            } else {
                return (FolderTab) parent;
            }
        }

        /**
         * Get the next menu item which should be selected after closing the specified one.
         * 
         * @param item
         * @return
         */
        private MenuItem getNextSelectedMenuItem(MenuItem item) {
            // The item to select after a close is always the root tab's default item, looked up in
            // the navigation model. It is null when the tab has no default id or the item sits
            // under no tab.
            if (item == null)
                return null;

            FolderTab root = getRootFolderTab(item);
            if (root != null) {
                String defaultId = root.getDefaultActiveMenuItemId();
                if (Utility.isEmptyString(defaultId)) {
                    return null;
                } else {
                    return getContext().getNavigationModel().getMenuItemById(defaultId);
                }
            } else {
                return null;
            }

        }

        /**
         * Handle menu item selected event.
         */
        public void activeMenuItemChanged(PaletteContainerViewer palette, MenuItem item) {
            String methodName = "public void activeMenuItemChanged(...)";
            // Ignores calls without a palette or item. viewid and actionClassName are captured
            // from the activated item before either branch runs.
            if (palette == null || item == null) {
                return;
            }

            MenuItem normalMenuItem = null;

            String viewid = item.getViewId();
            String actionClassName = item.getActionClassName();

            // Project items carry a project node but no view of their own. The view comes from the
            // palette's selected normal item, or from the tab's default item when none is
            // selected. The action run below is still the project item's own action.
            if (item instanceof MenuItem4Project) {
                normalMenuItem = palette.getSelectedNormalMenuItem();
                if (normalMenuItem == null) {
                    normalMenuItem = getRootFolderTab(item).getMenuItemByID(
                            getRootFolderTab(item).getDefaultActiveMenuItemId());
                }
                // the view is taken from the normal menu item
                viewid = normalMenuItem.getViewId();
                normalMenuItem.getActionClassName();

                try {
                    // We send the event no matter whether the new view will be loaded.
                    Event event = new Event("MENUITEM_SELECTED");
                    event.getData().put("MENU_ITEM_ID", item.getId());
                    WorkflowEditorMainPanel.this.getContext().getService().sendEvent(event);

                    TuningFunctionViewRegisterInfo viewModel = null;
                    // Register info attached to the menu item wins over a lookup by view id in the
                    // navigation model.
                    if (normalMenuItem.getTuningFunctionViewRegisterInfo() != null) {
                        viewModel = normalMenuItem.getTuningFunctionViewRegisterInfo();
                        if (Utility.isTraceEnabled()) {
                            Utility.infoTrace(CLASSNAME, methodName,
                                    "Use the tuning function view register info from menu item to load view.");
                        }
                    } else {
                        viewModel = context.getNavigationModel().getTuningFunctionViewByID(viewid);
                        if (Utility.isTraceEnabled()) {
                            Utility.infoTrace(CLASSNAME, methodName,
                                    "Use the tuning function view id from menu item to load view.");
                        }
                    }
                    // Without register info, the placeholder shows the item's name. Otherwise the
                    // view is built or brought to the front.
                    if (viewModel == null) {
                        site.loadMenuItemWithoutViewRegistered(normalMenuItem);
                    } else {
                        site.loadView(viewModel);
                    }

                    // The action is obtained from the runtime by class name and runs after the
                    // view is in place. When no instance is returned, the step is skipped.
                    IAction action = WorkflowEditorRuntime.getInstance().getActionInstance(
                            actionClassName);
                    if (action != null) {
                        action.execute(context);
                    }
                    // For a newly created menu item the corresponding view is updated directly,
                    // for example: workload, so that we can get the newest content inside the view,
                    // while for a normally invoked SubMenuItem<->Statement, SubMenuItem<->version or
                    // MenuItem<->workload, the view is not updated directly.

                    // The view is updated if and only if the menu item is not in two cases:
                    if (((normalMenuItem.getParent().getId().equals("TAB04.CATEGORY01") || normalMenuItem
                            .getParent().getId().equals("TAB05.CATEGORY01")) && ((MenuItem4Project) item)
                            .getNode() instanceof IWorkload)
                            || ((normalMenuItem.getParent().getId().equals("TAB04.CATEGORY02") || normalMenuItem
                                    .getParent().getId().equals("TAB05.CATEGORY02")) && (((MenuItem4Project) item)
                                    .getNode() instanceof IStatement || ((MenuItem4Project) item)
                                    .getNode() instanceof IVersion))) {
                    } else {
                        site.updateView(context, viewModel);
                    }
                } catch (Throwable e) {
                    // Failures are printed, traced and swallowed, so an error in one activation
                    // does not reach the palette's event handling.
                    e.printStackTrace();
                    if (Utility.isTraceEnabled()) {
                        Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
                    }
                }
            } else {
                // Ordinary items follow the same steps with their own view and action. They always
                // end with updateView, which returns early when there is no register info or no
                // cached view.
                try {
                    // We send the event no matter whether the new view will be loaded.
                    Event event = new Event("MENUITEM_SELECTED");
                    event.getData().put("MENU_ITEM_ID", item.getId());
                    WorkflowEditorMainPanel.this.getContext().getService().sendEvent(event);

                    TuningFunctionViewRegisterInfo viewModel = null;
                    if (item.getTuningFunctionViewRegisterInfo() != null) {
                        viewModel = item.getTuningFunctionViewRegisterInfo();
                        if (Utility.isTraceEnabled()) {
                            Utility.infoTrace(CLASSNAME, methodName,
                                    "Use the tuning function view register info from menu item to load view.");
                        }
                    } else {
                        viewModel = context.getNavigationModel().getTuningFunctionViewByID(viewid);
                        if (Utility.isTraceEnabled()) {
                            Utility.infoTrace(CLASSNAME, methodName,
                                    "Use the tuning function view id from menu item to load view.");
                        }
                    }
                    if (viewModel == null) {
                        site.loadMenuItemWithoutViewRegistered(item);
                    } else {
                        site.loadView(viewModel);
                    }
                    IAction action = WorkflowEditorRuntime.getInstance().getActionInstance(
                            actionClassName);
                    if (action != null) {
                        action.execute(context);
                    }

                    site.updateView(context, viewModel);
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (Utility.isTraceEnabled()) {
                        Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
                    }
                }
            }
        }

        /**
         * Handle menu item closed event.
         */
        public void closeMenuItem(PaletteContainerViewer palette, MenuItem item) {
            // Ignores calls without a palette or item. Any failure along the way is traced and
            // swallowed.
            String methodName = "public void closeMenuItem(...)";
            if (palette == null || item == null) {
                return;
            }

            try {
                TuningFunctionViewRegisterInfo viewInfo = null;
                // Same lookup order as on activation: the item's register info first, then the
                // view id in the navigation model.
                if (item.getTuningFunctionViewRegisterInfo() != null) {
                    viewInfo = item.getTuningFunctionViewRegisterInfo();
                } else {
                    viewInfo = getContext().getNavigationModel().getTuningFunctionViewByID(
                            item.getViewId());
                }

                // The selection moves only when the closed item is the one currently selected. The
                // target is the default item of its root tab, found before anything is removed.
                MenuItem sel = getCurrentSelectedMenuItem();

                MenuItem nextSelectedItem = null;
                if (sel != null && sel.getId().equals(item.getId())) {
                    nextSelectedItem = getNextSelectedMenuItem(item);
                }

                // Removes the view before the item leaves the model, so the placeholder goes on
                // top while the item can still be matched against the current selection.
                if (viewInfo != null) {
                    site.removeViewFromSite(viewInfo);
                }

                AbstractContainer parent = item.getParent();

                // Closing the last item of a submenu removes the submenu from its parent. For
                // example, a submenu holding only A disappears when A closes, while one holding A
                // and B keeps B. An empty submenu is left untouched.
                if (parent instanceof Submenu) {
                    Submenu submenuParent = (Submenu) parent;
                    if (submenuParent.getItems().size() > 1) {
                        submenuParent.remove(item);
                    } else if (submenuParent.getItems().size() == 1) {
                        AbstractContainer container = submenuParent.getParent();
                        container.remove(submenuParent);
                    } else {
                        // Do nothing.
                    }
                } else {
                    parent.remove(item);
                }

                // Reselection is queued only after the model has changed, so it runs against the
                // updated menu.
                if (nextSelectedItem != null) {
                    selectMenuItem(nextSelectedItem.getId(), false);
                }

                // Send event for CLOSE_MENUITEM
                Event event = new Event("CLOSE_MENUITEM");
                event.getData().put("MENU_ITEM_ID", item.getId());
                WorkflowEditorMainPanel.this.getContext().getService().sendEvent(event);

            } catch (Throwable e) {
                e.printStackTrace();
                if (Utility.isTraceEnabled()) {
                    Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
                }
            }
        }

        /**
         * Handle submenu closed event.
         */
        public void closeSubmenu(PaletteContainerViewer palette, Submenu item) {
            String methodName = "public void closeSubmenu(...)";
            if (palette == null || item == null) {
                return;
            }

            try {
                // Collects every menu item under the submenu at any depth. The list named stack is
                // consumed from its front, so containers are visited breadth first and nested
                // submenus are not added to the delete list themselves.
                List<MenuItem> itemsToDelete = new ArrayList<MenuItem>();

                List<AbstractContainer> stack = new ArrayList<AbstractContainer>();
                stack.add(item);
                while (!stack.isEmpty()) {
                    AbstractContainer container = stack.get(0);
                    stack.remove(0);

                    List<AbstractItemInfo> items = container.getItems();
                    for (AbstractItemInfo info : items) {
                        if (info instanceof MenuItem) {
                            itemsToDelete.add((MenuItem) info);
                        } else if (info instanceof AbstractContainer) {
                            stack.add((AbstractContainer) info);
                        }
                    }
                }

                MenuItem sel = getCurrentSelectedMenuItem();
                MenuItem nextSelectedItem = null;
                // For each collected item, its view is removed and a CLOSE_MENUITEM event is sent.
                // If one of them is the current selection, its root tab's default item is chosen
                // for reselection afterwards.
                for (MenuItem itemToDelete : itemsToDelete) {
                    TuningFunctionViewRegisterInfo viewInfo = null;
                    if (itemToDelete.getTuningFunctionViewRegisterInfo() != null) {
                        viewInfo = itemToDelete.getTuningFunctionViewRegisterInfo();
                    } else {
                        viewInfo = getContext().getNavigationModel().getTuningFunctionViewByID(
                                itemToDelete.getViewId());
                    }

                    if (sel != null && sel.getId().equals(itemToDelete.getId())) {
                        nextSelectedItem = getNextSelectedMenuItem(itemToDelete);
                    }

                    if (viewInfo != null) {
                        site.removeViewFromSite(viewInfo);
                    }

                    // Send event for CLOSE_MENUITEM
                    Event event = new Event("CLOSE_MENUITEM");
                    event.getData().put("MENU_ITEM_ID", itemToDelete.getId());
                    WorkflowEditorMainPanel.this.getContext().getService().sendEvent(event);
                }

                // The same parent rule as closeMenuItem applies: the last child of a submenu takes
                // its parent submenu with it.
                AbstractContainer parent = item.getParent();

                if (parent instanceof Submenu) {
                    Submenu submenuParent = (Submenu) parent;
                    if (submenuParent.getItems().size() > 1) {
                        submenuParent.remove(item);
                    } else if (submenuParent.getItems().size() == 1) {
                        AbstractContainer container = submenuParent.getParent();
                        container.remove(submenuParent);
                    } else {
                        // Do nothing.
                    }
                } else {
                    parent.remove(item);
                }
                if (nextSelectedItem != null) {
                    selectMenuItem(nextSelectedItem.getId(), false);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                if (Utility.isTraceEnabled()) {
                    Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
                }
            }
        }
    }

    /**
     * Placeholder shown whenever no real view can be displayed. It renders a form containing a
     * single empty label that fills the area.
     */
    private class EmptyTuningFunctionView extends AbstractTuningFunctionView {

        @Override
        public Control createControl(Composite parent, int style) {
            Composite container = new Composite(parent, SWT.FLAT);
            container.setBackground(ColorConstants.listBackground);

            FillLayout fillLayout = new FillLayout();
            // Margins of 10 and 5 keep the empty form slightly inset from the site's edges.
            fillLayout.marginWidth = 10;
            fillLayout.marginHeight = 5;
            container.setLayout(fillLayout);
            FormToolkit toolkit = new FormToolkit(container.getDisplay());
            Form form = toolkit.createForm(container);
            form.getBody().setLayout(new FillLayout());
            Composite c = toolkit.createComposite(form.getBody());
            GridLayout layout = new GridLayout();
            layout.numColumns = 1;
            layout.verticalSpacing = 1;
            c.setLayout(layout);

            Label label = toolkit.createLabel(c, "");
            label.setAlignment(SWT.CENTER | SWT.CENTER);

            GridData gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.grabExcessVerticalSpace = true;
            gd.verticalAlignment = GridData.FILL;
            label.setLayoutData(gd);
            return container;
        }

        /**
         * The lifecycle methods do nothing, so the one shared placeholder can be shown again and
         * again without setup or teardown.
         */
        @Override
        public void destroy() {
        }

        @Override
        public void initialize(IContext context) {
        }

        @Override
        public void update(IContext context) {
        }

    }

    /**
     * Name-value store shared through the context. ConcurrentHashMap allows access from several
     * threads but rejects null keys and values, hence the null checks in every method.
     */
    private class Session implements ISession {

        private ConcurrentHashMap<String, Object> attributes = null;

        public Session() {
            this.attributes = new ConcurrentHashMap<String, Object>();
        }

        public Object getAttribute(String name) {
            // A null name reads as absent instead of throwing from the map.
            if (name == null)
                return null;

            return this.attributes.get(name);
        }

        public Object removeAttribute(String name) {
            if (name == null)
                return null;
            return this.attributes.remove(name);
        }

        public void setAttribute(String name, Object value) {
            if (name == null)
                return;

            // Setting null removes the attribute, so getAttribute afterwards returns null exactly
            // as for a name never set.
            if (value == null) {
                this.attributes.remove(name);
            } else {
                this.attributes.put(name, value);
            }
        }

        public void clearAll() {
            this.attributes.clear();
        }

    }

    /**
     * Service handed to views, actions and handlers through the context. Every call is forwarded
     * to this panel, its site or the navigation model, and the class also holds the lock state.
     */
    private class WorklfowEditorService implements IWorklfowEditorService {

        /**
         * Enabled state of each folder tab as saved by lockEditor. It also serves as the monitor
         * that guards both maps.
         */
        private Map<String, Boolean> tabStatusMap = null;

        /**
         * Enabled state of each menu item of the tab that was selected when lockEditor ran.
         */
        private Map<String, Boolean> menuItemStatusMap = null;

        /**
         * True between lockEditor and unlockEditor. It makes repeated lock or unlock calls no-ops
         * and decides whether setters update the saved maps.
         */
        private boolean locked = false;

        public WorklfowEditorService() {
            this.tabStatusMap = new Hashtable<String, Boolean>();
            this.menuItemStatusMap = new Hashtable<String, Boolean>();
            this.locked = false;
        }

        public void setEditorDirty(boolean dirty) {
            if (editor != null) {
                editor.setDirty(dirty);
            }
        }

        public boolean isEditorDirty() {
            if (editor != null) {
                return editor.isDirty();
            }

            return false;
        }

        /**
         * Rebuilds the project items of the tab at the given index. Only TAB04 and TAB05 change,
         * because createMenuItems ignores other tab ids.
         */
        public void updateMenuItem(int index) {
            FolderTab tab = provider.getViewer().getFolderTab(index);
            createMenuItems(tab);
        }

        @SuppressWarnings("unchecked")
        public void updateMenuItem(IVersion version, int index) {
            if (version == null)
                return;
            INode node = null;

            // A version without reports leaves the menu as it is. As in createMenuItems, the first
            // child must be the ReportFolder.
            Object[] reports = (((ReportFolder) (version.getChildren())[0]).getChildren());
            if (reports == null || reports.length < 1) {
                return;
            }

            // Searches the review category of the tab at the given index for the entry whose node
            // is this version, looking inside each query submenu.
            FolderTab tab = provider.getViewer().getFolderTab(index);
            List<AbstractItemInfo> items = tab.getItems();
            MenuCategory category = null;
            for (AbstractItemInfo item : items) {
                if (item.getId().equalsIgnoreCase("TAB05.QUERYWORKLOAD")) {
                    category = (MenuCategory) item;
                    break;
                }
            }

            if (category != null) {
                List<AbstractItemInfo> abstractItems = category.getItems();
                AbstractItemInfo menuItem = null;

                for (AbstractItemInfo abstractItem : abstractItems) {

                    if (abstractItem instanceof Submenu4Project) { // ignores MenuItem4Project
                        Submenu4Project queryMenu = (Submenu4Project) abstractItem;

                        List<AbstractItemInfo> queryChildren = queryMenu.getItems();
                        for (AbstractItemInfo versionItem : queryChildren) {
                            if (versionItem instanceof MenuItem4Project) {
                               
                                node = ((MenuItem4Project) versionItem).getNode();
                            } else if (versionItem instanceof Submenu4Project) {
                                
                                node = ((Submenu4Project) versionItem).getNode();
                            }

                            // The match uses equals on the node, unlike the identity checks in
                            // createMenuItems. The inner loop stops at the first match.
                            if (node != null && node.equals(version)) {
                                menuItem = versionItem;
                                break;
                            }
                        }
                    }
                }// end for

                // The found entry, whether a leaf item or an earlier submenu, is removed, and a
                // fresh submenu with one item per report goes into the same container. Ids follow
                // the createMenuItems pattern, for example GQV1R_review.
                if (node != null && menuItem != null) {
                    // replace the existing version menu item
                    AbstractContainer container = menuItem.getParent();
                    container.remove(menuItem);
                    // now that it is a version menu item, not report menu item
                    String menuId = new StringBuilder(version.getParent().getParent().getName()
                            + "").append(version.getParent().getName() + "").append(
                            version.getName() + "").toString();

                    // we only append version menu item, not directly target menu item
                    Submenu4Project subMenu4Version = new Submenu4Project(menuId + "_review",
                            version.getName(), "", null, version);
                    subMenu4Version.setClosable(false);
                    subMenu4Version.setExpanded(true);
                    container.add(subMenu4Version);
                    for (Object obj : reports) {
                        Report report = (Report) obj;
                        MenuItem4Project menu = new MenuItem4Project(menuId + report.getName()
                                + "_review", report.getName(), "", null, report);
                        menu
                                .setActionClassName("com.ibm.datatools.dsoe.ui.wf.action.SelectReportInReviewAction");
                        menu
                                .setViewId("ReviewSingleQueryRecommendations");
                        subMenu4Version.add(menu);
                    }

                    // directly update the review menu
                    PaletteContainerViewer viewer = provider.getViewer().getControl().control
                            .getPanelAtIndex(4).getViewer();
                    // This only highlights the new submenu; unlike createMenuItems, it does not
                    // click it.
                    Object editpart = viewer.getEditPartRegistry().get(subMenu4Version);
                    if (editpart != null && editpart instanceof SubMenuEditPart) {
                        ((SubMenuEditPart) editpart).higlightMenu(viewer);
                    }
                }
            } // end if (category != null)
        }

        public void sendEvent(Event event) {
            String methodName = "public void sendEvent(Event event)";
            // A null event or an empty type is traced and dropped without reaching any handler.
            if (event == null) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName, "The input event is null.");
                }
                return;
            }

            if (Utility.isEmptyString(event.getType())) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName, "The input event type is empty string.");
                }
                return;
            }

            if (Utility.isTraceEnabled()) {
                Utility.infoTrace(CLASSNAME, methodName,
                        "Began to handle event: " + event.getType());
            }

            // Handlers come from the navigation model by event type. If none are registered, the
            // event is dropped quietly.
            List<EventHandlerRegisterInfo> handlerInfos = context.getNavigationModel()
                    .getEventHandlersByEventType(event.getType());

            if (handlerInfos == null || handlerInfos.size() <= 0)
                return;

            for (EventHandlerRegisterInfo info : handlerInfos) {
                // An entry with an empty class name is skipped, and the loop moves on to the next
                // handler.
                if (Utility.isEmptyString(info.getClassName())) {
                    if (Utility.isTraceEnabled()) {
                        Utility
                                .errorTrace(CLASSNAME, methodName,
                                        "Failed to find event handler beacuse its classnmae is an empty string.");
                    }
                    continue;
                }

                // The runtime supplies the handler instance by class name. A null instance is
                // skipped like an unnamed entry.
                IEventHandler handler = WorkflowEditorRuntime.getInstance().getHandlerInstance(
                        info.getClassName());

                if (handler == null) {
                    if (Utility.isTraceEnabled()) {
                        Utility.errorTrace(CLASSNAME, methodName,
                                "Failed to initialize event handler instance.");
                    }
                    continue;
                }

                // Each handler's failure is caught and traced, so later handlers still get the
                // event. Handlers run in list order on the caller's thread.
                try {
                    handler.handleEvent(context, event);
                } catch (Throwable e) {
                    if (Utility.isTraceEnabled()) {
                        Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + "");
                    }
                }

                if (Utility.isTraceEnabled()) {
                    Utility.infoTrace(CLASSNAME, methodName, "This event was handled by "
                            + info.getClassName());
                }
            }
        }

        public void updateView(IContext context, TuningFunctionViewRegisterInfo model) {
            WorkflowEditorMainPanel.this.site.updateView(context, model);
        }

        /**
         * A null item or empty parent id raises IllegalArgumentException. An unknown parent id, or
         * one that names a non-container, is silently ignored.
         */
        public void addNewMenuItem(MenuItem item, String parentid) {
            if (item == null || Utility.isEmptyString(parentid)) {
                throw new IllegalArgumentException();
            }
            WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();

            AbstractItemInfo target = context.getNavigationModel().findItemById(parentid);

            if (target != null && target instanceof AbstractContainer) {
                AbstractContainer container = (AbstractContainer) target;
                container.add(item);
            }
        }

        public void addNewSubmenu(Submenu item, String parentid) {
            if (item == null || Utility.isEmptyString(parentid)) {
                throw new IllegalArgumentException();
            }
            WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();

            AbstractItemInfo target = context.getNavigationModel().findItemById(parentid);

            if (target != null && target instanceof AbstractContainer) {
                AbstractContainer container = (AbstractContainer) target;
                container.add(item);
            }
        }

        public ITuningFunctionView getTuningFunctionViewByID(String id) {
            return WorkflowEditorMainPanel.this.site.getTuningFunctionViewByID(id);
        }

        public boolean isFolderTabEnabled(String id) {
            return WorkflowEditorMainPanel.this.isFolderTabEnabled(id);
        }

        /**
         * Unlike most lookups here, an unknown id throws a RuntimeException instead of answering
         * false.
         */
        public boolean isMenuItemEnabled(String id) {
            MenuItem item = WorkflowEditorMainPanel.this.getContext().getNavigationModel()
                    .getMenuItemById(id);
            if (item != null) {
                return item.isEnabled();
            } else {
                throw new RuntimeException("No menu item found.");
            }
        }

        /**
         * Removes only targets that are a MenuItem; an id naming a submenu is ignored here and
         * belongs to removeSubmenu. No view is destroyed and no event is sent.
         */
        public void removeMenuItem(String id) {
            if (Utility.isEmptyString(id)) {
                return;
            }
            WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();

            AbstractItemInfo target = context.getNavigationModel().findItemById(id);

            if (target != null && target instanceof MenuItem) {
                AbstractContainer parent = target.getParent();
                if (parent != null) {
                    parent.remove(target);
                }
            }
        }

        /**
         * The counterpart for submenus: only Submenu targets with a parent are removed, and the
         * views of their items are left in the site.
         */
        public void removeSubmenu(String id) {
            if (Utility.isEmptyString(id)) {
                return;
            }
            WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();

            AbstractItemInfo target = context.getNavigationModel().findItemById(id);

            if (target != null && target instanceof Submenu) {
                AbstractContainer parent = target.getParent();
                if (parent != null) {
                    parent.remove(target);
                }
            }
        }

        public void selectFolderTab(String id) {
            WorkflowEditorMainPanel.this.selectFolderTab(id);
        }

        public void selectMenuItem(String id) {
            WorkflowEditorMainPanel.this.selectMenuItem(id, false);
        }

        public void selectMenuItem(String id, boolean dummy) {
            WorkflowEditorMainPanel.this.selectMenuItem(id, dummy);
        }

        /**
         * Always applies the new state at once. While locked, it also updates the saved value for
         * ids recorded at lock time, so unlockEditor restores the newer state. An id saved as
         * false and then set true while locked comes back enabled.
         */
        public synchronized void setFolderTabEnabled(String id, boolean enabled) {
            if (Utility.isEmptyString(id)) {
                return;
            }

            synchronized (tabStatusMap) {
                WorkflowEditorMainPanel.this.setFolderTabEnabledStatus(id, enabled);
                if (!locked) {
                    return;
                }
                if (tabStatusMap.containsKey(id)) {
                    tabStatusMap.put(id, enabled);
                }

            }
        }

        /**
         * Same pattern for menu items, guarded by the same monitor. Only items whose ids were
         * recorded at lock time get their saved state updated.
         */
        public synchronized void setMenuItemEnabled(String id, boolean enabled) {
            if (Utility.isEmptyString(id)) {
                return;
            }

            synchronized (tabStatusMap) {
                MenuItem item = WorkflowEditorMainPanel.this.getContext().getNavigationModel()
                        .getMenuItemById(id);
                if (item != null) {
                    item.setEnabled(enabled);
                }
                if (!locked) {
                    return;
                }
                if (menuItemStatusMap.containsKey(id)) {
                    menuItemStatusMap.put(id, enabled);
                }

            }
        }

        /**
         * Returns at once if already locked, so a second lock does not overwrite the states saved
         * by the first.
         */
        public void lockEditor() {
            if (locked) {
                return;
            }
            synchronized (tabStatusMap) {
                tabStatusMap.clear();
                this.menuItemStatusMap.clear();

                // disable current normal menu items.
                WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();
                FolderTab selectedTab = getSelectedFolderTab();
                if (selectedTab != null) {
                    List<MenuItem> items = new ArrayList<MenuItem>();
                    // Saves and disables every menu item of the selected tab only. Items in other
                    // tabs keep their state.
                    selectedTab.collectAllMenuItems(items);
                    for (MenuItem item : items) {
                        this.menuItemStatusMap.put(item.getId(), item.isEnabled());
                        item.setEnabled(false);
                    }
                }

                // disable folder tabs.
                List<FolderTab> tabs = context.getNavigationModel().getAllFolderTabs();
                for (FolderTab tab : tabs) {
                    // locked is still false here, so setFolderTabEnabled only disables the tab and
                    // does not touch the map being filled. The call re-enters the tabStatusMap
                    // monitor already held by this thread, which Java allows.
                    this.tabStatusMap.put(tab.getId(), this.isFolderTabEnabled(tab.getId()));
                    this.setFolderTabEnabled(tab.getId(), false);
                }
                 WorkflowEditorMainPanel.this.site.setEnabledForm(false);
                // The flag is set last, after every tab and item has been saved and disabled.
                this.locked = true;
            }
        }

        public void unlockEditor() {
            if (!locked) {
                return;
            }

            // If the site is disposed, the method returns without clearing locked or restoring
            // anything.
            if (WorkflowEditorMainPanel.this.site.isDisposed()) {
                return;
            }

            // locked is cleared before restoring, so the setFolderTabEnabled calls below apply the
            // saved states without rewriting the map. For example, tabs A enabled and B disabled
            // at lock time are saved as A true and B false, and restored to exactly that.
            this.locked = false;
            synchronized (tabStatusMap) {
                WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();
                List<FolderTab> tabs = context.getNavigationModel().getAllFolderTabs();
                for (FolderTab tab : tabs) {
                    Boolean enabled = tabStatusMap.get(tab.getId());
                    if (enabled != null) {
                        this.setFolderTabEnabled(tab.getId(), enabled);
                    }
                }

                // Menu items are restored for the tab selected now. If another tab was selected at
                // lock time, its items have no saved entry here and keep their current value.
                FolderTab selectedTab = getSelectedFolderTab();
                if (selectedTab != null) {
                    List<MenuItem> items = new ArrayList<MenuItem>();
                    selectedTab.collectAllMenuItems(items);
                    for (MenuItem item : items) {
                        Boolean enabled = this.menuItemStatusMap.get(item.getId());
                        if (enabled != null) {
                            item.setEnabled(enabled);
                        }
                    }
                }
                 WorkflowEditorMainPanel.this.site.setEnabledForm(true);
                // Clearing the maps leaves no saved state behind for the next lock to trip over.
                this.tabStatusMap.clear();
                this.menuItemStatusMap.clear();
            }
        }

        public FolderTab getSelectedFolderTab() {
            return WorkflowEditorMainPanel.this.getCurrentSelectedFolderTab();
        }

        public void refreshCurrentSelectedView() {
            IContext context = WorkflowEditorMainPanel.this.getContext();
            // Looks up the view by the selected item's view id only, not by any register info
            // attached to the item. An item without a registered view does nothing.
            MenuItem item = getSelectedMenuItem();
            if (item != null) {
                TuningFunctionViewRegisterInfo info = context.getNavigationModel()
                        .getTuningFunctionViewByID(item.getViewId());
                if (info == null) {
                    return;
                }
                WorkflowEditorMainPanel.this.site.updateView(context, info);
            }
        }

        public MenuItem getSelectedMenuItem() {
            return WorkflowEditorMainPanel.this.getCurrentSelectedMenuItem();
        }

        public AbstractTuningFunctionView getCurrentDisplayedView() {
            return WorkflowEditorMainPanel.this.getCurrentDisplayedView();
        }
        
        public MenuItem getCurrentSelectedNormaMenuItem() {
            return WorkflowEditorMainPanel.this.getCurrentSelectedNormaMenuItem();
            
        }

        public void showTuningFunctionView(String viewid) {
            String methodName = "public void showTuningFunctionView(String viewid)";
            // A null id raises IllegalArgumentException, and an unknown id a RuntimeException
            // after tracing. A known id goes through loadView, which builds the view on first use.
            if (viewid == null) {
                throw new IllegalArgumentException();
            }

            TuningFunctionViewRegisterInfo info = context.getNavigationModel()
                    .getTuningFunctionViewByID(viewid);

            if (info == null) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName,
                            "Failed to find the target function view: " + viewid);
                }

                throw new RuntimeException("Failed to find the target function view.");
            }

            WorkflowEditorMainPanel.this.site.loadView(info);
        }

        public void setViewName(String viewId, String name) {
            String methodName = "public void setViewName(String viewId, String name)";
            // Only cached views can be renamed. An empty id returns silently, and an unknown id is
            // traced as an error.
            if (Utility.isEmptyString(viewId)) {
                return;
            }

            AbstractTuningFunctionView view = WorkflowEditorMainPanel.this.site
                    .getTuningFunctionViewByID(viewId);

            if (view == null) {
                if (Utility.isTraceEnabled()) {
                    Utility.errorTrace(CLASSNAME, methodName, "Failed to find the active view.");
                }

                return;
            }

            // Concatenating with an empty string turns a null name into the text null. The heading
            // is refreshed only if this view is the one shown.
            view.setName(name + "");

            AbstractTuningFunctionView current = WorkflowEditorMainPanel.this.site
                    .getCurrentDisplayedView();
            if (current != null && current.getId().equals(viewId)) {
                WorkflowEditorMainPanel.this.site.refreshViewName();
            }
        }

        public void setCategoryMenuExpanded(String categoryMenuID, boolean expanded) {
            if (Utility.isEmptyString(categoryMenuID)) {
                return;
            }

            WorkflowEditorContext context = WorkflowEditorMainPanel.this.getContext();

            // Only MenuCategory targets are affected. The flag is stored inverted as collapsed, so
            // expanded true sets collapsed false.
            AbstractItemInfo target = context.getNavigationModel().findItemById(categoryMenuID);
            if (target != null && target instanceof MenuCategory) {
                MenuCategory m = (MenuCategory) target;
                m.setCollapsed(!expanded);
            }
        }

        @Override
        public void setTabDefaultSelectedMenuItem(String folderTabId,
                String defaultSelectedMenuItemId) {
            // Changes the default only when the tab exists and contains the given item. Any other
            // input is silently ignored, so getNextSelectedMenuItem never receives an id foreign
            // to the tab.
            if (Utility.isEmptyString(folderTabId)
                    || Utility.isEmptyString(defaultSelectedMenuItemId)) {
                return;
            }

            // find out the target folder tab.
            FolderTab folder = null;
            NavigationModel model = WorkflowEditorMainPanel.this.getContext().getNavigationModel();
            List<FolderTab> folders = model.getAllFolderTabs();
            for (FolderTab tab : folders) {
                if (tab.getId().equals(folderTabId)) {
                    folder = tab;
                    break;
                }
            }

            if (folder == null) {
                return;
            }

            MenuItem item = folder.getMenuItemByID(defaultSelectedMenuItemId);
            if (item == null) {
                return;
            }

            folder.setDefaultActiveMenuItemId(defaultSelectedMenuItemId);

        }

        @Override
        public void closeMenuItem(MenuItem item) {
            // Only closable items are passed to the palette control. Items created by
            // createMenuItems are marked non-closable, and the call is skipped before
            // createControl.
            if (item != null && item.isClosable()) {
                if (provider != null && provider.getViewer() != null
                        && provider.getViewer().getControl() != null)
                    provider.getViewer().getControl().closeMenuItem(item);
            }
        }

        @Override
        public void closeSubmenu(Submenu item) {
            // The same guard applies to submenus. Project submenus built by createMenuItems are
            // never closable, so this ignores them.
            if (item != null && item.isClosable()) {
                if (provider != null && provider.getViewer() != null
                        && provider.getViewer().getControl() != null)
                    provider.getViewer().getControl().closeSubmenu(item);
            }
        }
    }

    /**
     * Get the view currently displayed in the view site.
     * 
     * @return
     */
    public AbstractTuningFunctionView getCurrentDisplayedView() {
        // Null before createControl, and otherwise whatever view the site has on top.
        if (site == null) {
            return null;
        }
        return site.getCurrentDisplayedView();
    }
}
