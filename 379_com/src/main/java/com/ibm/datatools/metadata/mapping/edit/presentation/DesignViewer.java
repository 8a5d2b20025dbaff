/*
 * Builds a mapping editor surface of three side-by-side panes in a sash form: source items,
 * mapping lines and target items. Each pane is an MSLViewerPane whose createViewer callback builds
 * a MultiViewer. The middle MultiViewer holds three MappingLineViewer instances (mappings, mapping
 * groups, mapping group details), and one of them is active at a time. Toolbar drop-down actions
 * build menus that switch the active middle viewer or pick a filter for each side; they read the
 * current filter indices and the editor's view context number each time a menu opens. Panes report
 * focus back to the outer viewer, which clears the title highlight on the others and remembers the
 * last focused pane.
 */
package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.ViewFilterAction;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.mapping.presentation.viewer.MappableViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Viewer that owns the source, mapping and target panes and their toolbar actions. It has no input
 * or selection of its own and forwards to the contained MultiViewers. As an INotifyChangedListener
 * it refreshes the active mapping line viewer when a model notification arrives.
 */
public class DesignViewer extends Viewer implements INotifyChangedListener {

    /**
     * Source, target and mapping MultiViewers are assigned inside each pane's createViewer
     * callback, not directly by the constructor, so they stay null until the matching
     * createControl call has run.
     */
    public MultiViewer inputMultiViewer;
    public MultiViewer outputMultiViewer;
    public MultiViewer mappingMultiViewer;

    /**
     * The three line viewers placed in mappingMultiViewer, one per view index; all three are
     * refreshed together when plugin preferences change.
     */
    protected MappingLineViewer mappingsViewer;
    protected MappingLineViewer mappingGroupsViewer;
    protected MappingLineViewer mappingGroupDetailsViewer;

    /**
     * Drop-down on the mapping pane toolbar; its menu lists the three view actions below and the
     * three combined source-and-target filter actions.
     */
    protected ViewSelectionAction mappingViewSelector;
    protected ChangeMappingViewAction mappingsViewAction;
    protected ChangeMappingViewAction mappingGroupsViewAction;
    protected ChangeMappingViewAction mappingGroupDetailsViewAction;

    /**
     * Per-side filter drop-downs; setFilterIndex swaps their icon to match the chosen filter, and
     * ChangeMappingViewAction enables them only in the mappings view.
     */
    protected FilterSelectionAction sourceFilterSelector;
    protected FilterSelectionAction targetFilterSelector;
    /**
     * Filter actions with side code 3, which show up in the mapping pane's view menu and act on
     * both sides at once.
     */
    protected MappingAction sourceAndTargetShowAllAction;
    protected MappingAction sourceAndTargetShowMappedAction;
    protected MappingAction sourceAndTargetShowUnmappedAction;

    /**
     * Per-side filter actions, side code 1 for source and 2 for target, listed in the matching
     * pane's filter drop-down.
     */
    protected MappingAction sourceShowAllAction;
    protected MappingAction sourceHideUnmappedAction;
    protected MappingAction sourceHideMappedAction;
    protected MappingAction targetShowAllAction;
    protected MappingAction targetHideUnmappedAction;
    protected MappingAction targetHideMappedAction;

    protected Composite control;

    protected IEditorPart editor;

    protected ImageDescriptor mappingsViewImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/display_mappings"); //$NON-NLS-1$

    protected ImageDescriptor mappingGroupsViewImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/display_mapping_groups"); //$NON-NLS-1$

    protected ImageDescriptor mappingGroupDetailsViewImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/display_mapping_group_details"); //$NON-NLS-1$

    /**
     * Icons for the filter states. The "hide unmapped" actions use the mapped icon and the "hide
     * mapped" actions use the unmapped icon, because each icon shows what stays visible.
     */
    private ImageDescriptor showAllItemsImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/filter_all"); //$NON-NLS-1$
    private ImageDescriptor showMappedItemsImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/filter_mapped"); //$NON-NLS-1$
    private ImageDescriptor showUnmappedItemsImageDescriptor =
        MSLEditorPlugin.getDefault().getImageDescriptor("clcl16/filter_unmapped"); //$NON-NLS-1$

    /**
     * Panes in sash order from left to right; this order matches the 35/30/35 weights set at the
     * end of the constructor.
     */
    protected MSLViewerPane leftViewerPane;
    protected MSLViewerPane rightViewerPane;
    protected MSLViewerPane mappingViewerPane;
    protected MappingEditorState mappingEditorState;

    /**
     * Filter indices, each one more than the last: show all is 0, hide unmapped is 1 and hide
     * mapped is 2, which makes filterCount 3.
     */
    public static int showAllItemsFilterIndex = 0;
    public static int hideUnmappedItemsFilterIndex = showAllItemsFilterIndex + 1;
    public static int hideMappedItemsFilterIndex = hideUnmappedItemsFilterIndex + 1;
    public static int filterCount = hideMappedItemsFilterIndex + 1;

    /**
     * Last filter chosen for each side, written by setFilterIndex and read when the drop-down
     * menus are built to decide which entry is checked.
     */
    protected int currentSourceFilterIndex = showAllItemsFilterIndex;
    protected int currentTargetFilterIndex = showAllItemsFilterIndex;

    /**
     * View indices, also one apart: mappings is 0, mapping groups is 1 and mapping group details
     * is 2, which makes mappingViewCount 3. They are compared against the editor's view context
     * number.
     */
    public static int mappingsView = 0;
    public static int mappingGroupsView = mappingsView + 1;
    public static int mappingGroupDetailsView = mappingGroupsView + 1;
    public static int mappingViewCount = mappingGroupDetailsView + 1;

    public static String sourceViewTitle =
        MappingUIResources.MAPPING_EDITOR_VIEW_TITLES_SOURCE;
    public static String targetViewTitle =
        MappingUIResources.MAPPING_EDITOR_VIEW_TITLES_TARGET;
    public static String mappingViewMenuTitle =
        MappingUIResources.MAPPING_EDITOR_MENU_NAMES_VIEWS;

    public static String mappingsViewTitle =
        MappingUIResources.MAPPING_EDITOR_VIEW_TITLES_SHOWMAPPINGS;
    public static String mappingGroupsViewTitle =
        MappingUIResources.MAPPING_EDITOR_VIEW_TITLES_SHOWMAPPINGGROUPS;
    public static String mappingGroupDetailsViewTitle =
        MappingUIResources.MAPPING_EDITOR_VIEW_TITLES_SHOWMAPPINGGROUPDETAILS;

    public static String mappingFilterMenuTitle =
        MappingUIResources.MAPPING_EDITOR_MENU_NAMES_FILTERS;
    public static String showAllTitle =
        MappingUIResources.MAPPING_EDITOR_ACTIONS_HIDENOITEMS;
    public static String hideUnmappedTitle =
        MappingUIResources.MAPPING_EDITOR_ACTIONS_HIDEUNMAPPEDITEMS;
    public static String hideMappedTitle =
        MappingUIResources.MAPPING_EDITOR_ACTIONS_HIDEMAPPEDITEMS;

    /**
     * Refreshes the three line viewers on any plugin preference change; it is removed again when
     * the mapping pane's control is disposed.
     */
    protected Preferences.IPropertyChangeListener fPropertyChangeListener;

    /**
     * Last pane that gained focus. Clearing focus with null leaves it unchanged, so setFocus can
     * return to it later.
     */
    protected MSLViewerPane viewerPaneWithFocus;

    /**
     * Builds the whole layout in one pass, and the order of steps matters. The panes are created
     * left, middle, right so the sash places them in that order. The mapping line viewers need
     * mappingMultiViewer, which exists only after the middle pane's createControl has called
     * createViewer. The editor argument is cast to MappingEditor for the filter actions and
     * context menus, so it must be one.
     */
    public DesignViewer(IEditorPart editor, MappingEditorState mappingEditorState,Composite parent) {
        super();
        this.editor = editor;
        this.mappingEditorState = mappingEditorState;
        control = new Composite(parent, SWT.NONE);
        GridLayout grid = new GridLayout();
        grid.marginHeight = 0;
        grid.marginWidth = 0;
        // A zero-margin grid with one FILL_BOTH child lets the sash form take the whole composite.
        control.setLayout(grid);
        SashForm sashForm = new SashForm(control, SWT.HORIZONTAL);
        sashForm.setLayoutData(new GridData(GridData.FILL_BOTH));
        // When the sash form loses activation, passing null clears the highlight on every pane but
        // keeps viewerPaneWithFocus as it was.
        sashForm.addListener(SWT.Deactivate, new Listener() {
            public void handleEvent(Event e) {
                handleFocusChange(null);
            }
        });
        // Side codes: 1 = source, 2 = target, 3 = source and target
        sourceAndTargetShowAllAction =
            new ViewFilterAction(
                3,
                showAllTitle,
                showAllItemsFilterIndex,
                showAllItemsImageDescriptor,
                (MappingEditor) editor);
        sourceAndTargetShowMappedAction =
            new ViewFilterAction(
                3,
                hideUnmappedTitle,
                hideUnmappedItemsFilterIndex,
                showMappedItemsImageDescriptor,
                (MappingEditor) editor);
        sourceAndTargetShowUnmappedAction =
            new ViewFilterAction(
                3,
                hideMappedTitle,
                hideMappedItemsFilterIndex,
                showUnmappedItemsImageDescriptor,
                (MappingEditor) editor);

        sourceShowAllAction =
            new ViewFilterAction(1, showAllTitle, showAllItemsFilterIndex, showAllItemsImageDescriptor, (MappingEditor) editor);
        sourceHideUnmappedAction =
            new ViewFilterAction(
                1,
                hideUnmappedTitle,
                hideUnmappedItemsFilterIndex,
                showMappedItemsImageDescriptor,
                (MappingEditor) editor);
        sourceHideMappedAction =
            new ViewFilterAction(
                1,
                hideMappedTitle,
                hideMappedItemsFilterIndex,
                showUnmappedItemsImageDescriptor,
                (MappingEditor) editor);

        targetShowAllAction =
            new ViewFilterAction(2, showAllTitle, showAllItemsFilterIndex, showAllItemsImageDescriptor, (MappingEditor) editor);
        targetHideUnmappedAction =
            new ViewFilterAction(
                2,
                hideUnmappedTitle,
                hideUnmappedItemsFilterIndex,
                showMappedItemsImageDescriptor,
                (MappingEditor) editor);
        targetHideMappedAction =
            new ViewFilterAction(
                2,
                hideMappedTitle,
                hideMappedItemsFilterIndex,
                showUnmappedItemsImageDescriptor,
                (MappingEditor) editor);

        // The anonymous subclass builds the source MultiViewer with code 1, the same code the
        // source filter actions use, and registers the resize listener that keeps the title
        // highlight sized to the label.
        MSLViewerPane vp =
            new MSLViewerPane(editor.getSite().getPage(), editor) {
                public Viewer createViewer(Composite parentComposite) {
                    inputMultiViewer =
                        new MultiViewer(
                            (Composite) parentComposite,
                            editor,
                            1);
                    addListeners();
                    return inputMultiViewer;
                }
            };
        // Clears the ViewForm's top center and top right slots, so only the title label and the
        // toolbar added below stay in the header.
        vp.createControl(sashForm);
        ((ViewForm) vp.getControl()).setTopCenter(null);
        ((ViewForm) vp.getControl()).setTopRight(null);
        vp.setTitle(sourceViewTitle,null);        
        sourceFilterSelector =
            new FilterSelectionAction(
                1,
                showAllItemsImageDescriptor,
                vp.getToolBarManager());
        // update(true) is needed so the newly added drop-down item is actually created on the
        // toolbar control; PullDownMenuAction.run later looks for it there.
        vp.getToolBarManager().add(sourceFilterSelector);
        vp.getToolBarManager().update(true);
        leftViewerPane = vp;
        vp =
            new MSLViewerPane(editor.getSite().getPage(), editor) {
                public Viewer createViewer(Composite parentComposite) {
                    // The mapping pane's MultiViewer is built with code -1, unlike 1 and 2 for the
                    // source and target sides.
                    mappingMultiViewer = new MultiViewer(parentComposite, editor, -1);
                    addListeners();
                    return mappingMultiViewer;
                }
            };
        vp.createControl(sashForm);
        ((ViewForm) vp.getControl()).setTopCenter(null);
        ((ViewForm) vp.getControl()).setTopRight(null);

        // Each line viewer gets the list background colour and the editor's context menu, and is
        // then registered in the mapping MultiViewer. Registration order is 0, 1, 2, matching the
        // view indices passed to each constructor.
        mappingsViewer = new MappingLineViewer(mappingMultiViewer.getContainer(), getMappingEditorState(),mappingsView);
        mappingsViewer.getControl().setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        ((MappingEditor)mappingEditorState).createContextMenuFor(mappingsViewer);
        mappingMultiViewer.addMappableViewer(mappingsViewer);
        mappingGroupsViewer = new MappingLineViewer(mappingMultiViewer.getContainer(), getMappingEditorState(),mappingGroupsView);
        mappingGroupsViewer.getControl().setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        ((MappingEditor)mappingEditorState).createContextMenuFor(mappingGroupsViewer);
        mappingMultiViewer.addMappableViewer(mappingGroupsViewer);
        mappingGroupDetailsViewer = new MappingLineViewer(mappingMultiViewer.getContainer(), getMappingEditorState(),mappingGroupDetailsView);
        mappingGroupDetailsViewer.getControl().setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        ((MappingEditor)mappingEditorState).createContextMenuFor(mappingGroupDetailsViewer);
        mappingMultiViewer.addMappableViewer(mappingGroupDetailsViewer);

        fPropertyChangeListener = new Preferences.IPropertyChangeListener() {
            public void propertyChange(Preferences.PropertyChangeEvent event) {
                // need to refresh the view in case the display value is changed.
                mappingsViewer.refreshViewer();
                mappingGroupsViewer.refreshViewer();
                mappingGroupDetailsViewer.refreshViewer(); 
            }
        };
        // Registration on the plugin preferences outlives this viewer unless removed, so the
        // dispose listener on the mapping pane's control undoes it.
        MSLEditorPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(fPropertyChangeListener);
        vp.getControl().addDisposeListener(new DisposeListener(){
            public void widgetDisposed(DisposeEvent e) {
                MSLEditorPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(
                fPropertyChangeListener);
            }
        });
        
        mappingsViewAction = 
            new ChangeMappingViewAction(mappingsViewTitle, mappingsView, mappingsViewImageDescriptor, mappingMultiViewer);
        mappingGroupsViewAction = 
            new ChangeMappingViewAction(mappingGroupsViewTitle, mappingGroupsView, mappingGroupsViewImageDescriptor, mappingMultiViewer);
        mappingGroupDetailsViewAction = 
            new ChangeMappingViewAction(mappingGroupDetailsViewTitle, mappingGroupDetailsView, mappingGroupDetailsViewImageDescriptor, mappingMultiViewer);
        // Disable Mapping Group Details View
        mappingGroupDetailsViewAction.setEnabled(false);  
        // The mappings view is made active before the title is read, so the pane title shows that
        // viewer's name.
        mappingMultiViewer.setActiveMappableViewer(mappingsView);

        mappingViewSelector = new ViewSelectionAction(mappingMultiViewer, vp.getToolBarManager());
        vp.getToolBarManager().add(mappingViewSelector);
        vp.getToolBarManager().update(true);
        vp.setTitle(mappingMultiViewer.getActiveMappableViewer().getViewerName(), null);

        mappingViewerPane = vp;

        vp =
            new MSLViewerPane(editor.getSite().getPage(), editor) {
                public Viewer createViewer(Composite parentComposite) {
                    outputMultiViewer =
                        new MultiViewer(
                            (Composite) parentComposite,
                            editor,
                            2);
                    addListeners();
                    return outputMultiViewer;
                }
            };
        vp.createControl(sashForm);
        ((ViewForm) vp.getControl()).setTopCenter(null);
        ((ViewForm) vp.getControl()).setTopRight(null);
        vp.setTitle(targetViewTitle,null);
        targetFilterSelector =
            new FilterSelectionAction(
                2,
                showAllItemsImageDescriptor,
                vp.getToolBarManager());
        vp.getToolBarManager().add(targetFilterSelector);
        vp.getToolBarManager().update(true);
        rightViewerPane = vp;

        // Sash weights are relative: with a total of 100, the source and target panes each get 35%
        // and the mapping pane 30%.
        int[] weights = { 35, 30, 35 };
        sashForm.setWeights(weights);
    }

    /**
     * Forces all three toolbars to rebuild their items so that changed enabled states or images
     * become visible.
     */
    public void updateMultiViewers() {
        leftViewerPane.getToolBarManager().update(true);
        rightViewerPane.getToolBarManager().update(true);
        mappingViewerPane.getToolBarManager().update(true);
    }

    public IEditorPart getEditorPart() {
        return editor;
    }

    public MappingEditorState getMappingEditorState() {
        return mappingEditorState;
    }

    /**
     * Checks the action first so its menu entry shows as selected, then runs it. run returns at
     * once if the editor's view context number already equals this view, so calling it twice is
     * harmless.
     */
    public void showMappingsView() {
        mappingsViewAction.setChecked(true);
        mappingsViewAction.run();
    }
    
    public void showMappingGroupsView() {
        mappingGroupsViewAction.setChecked(true);
        mappingGroupsViewAction.run();
    }

    public void showMappingGroupDetails() {
        mappingGroupDetailsViewAction.setChecked(true);
        mappingGroupDetailsViewAction.run();
    }

    /**
     * Only the details view action can be turned on or off here; the mappings and groups view
     * actions stay enabled.
     */
    public void enableMappingSetViewAction(boolean enable) {
        mappingGroupDetailsViewAction.setEnabled(enable);       
    }
    
    public Action getMappingViewSelector() {
        return mappingViewSelector;
    }

    /**
     * Position 1 gives the source selector, and any other value gives the target selector.
     */
    public Action getFilterSelector(int position) {
        return position == 1 ? sourceFilterSelector : targetFilterSelector;
    }

    /**
     * Position 1 updates the source side and any other value updates the target side. Index 0
     * shows the all icon, 1 shows the mapped icon, and any other value shows the unmapped icon.
     * Example: setFilterIndex(2, 1) stores 1 as the target index and shows the mapped icon. The
     * toolbar control is redrawn because changing the image descriptor alone may not repaint it.
     */
    public void setFilterIndex(int position, int i) {
        if (position == 1) {
            currentSourceFilterIndex = i;
            if (i == showAllItemsFilterIndex)
                sourceFilterSelector.setImageDescriptor(showAllItemsImageDescriptor);
            else if (i == hideUnmappedItemsFilterIndex)
                sourceFilterSelector.setImageDescriptor(showMappedItemsImageDescriptor);
            else
                sourceFilterSelector.setImageDescriptor(showUnmappedItemsImageDescriptor);
            leftViewerPane.getToolBarManager().getControl().redraw();
        } else {
            currentTargetFilterIndex = i;
            if (i == showAllItemsFilterIndex)
                targetFilterSelector.setImageDescriptor(showAllItemsImageDescriptor);
            else if (i == hideUnmappedItemsFilterIndex)
                targetFilterSelector.setImageDescriptor(showMappedItemsImageDescriptor);
            else
                targetFilterSelector.setImageDescriptor(showUnmappedItemsImageDescriptor);
            rightViewerPane.getToolBarManager().getControl().redraw();
        }
    }



    /**
     * Attaches one selection listener to each scroll bar the composite has. SWT returns null for a
     * bar the composite was not created with, so each bar is checked first.
     */
    protected void addListeners(Composite composite) {
        SelectionListener selectionListener = new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                handleSelection();
            }

            public void widgetSelected(SelectionEvent e) {
                handleSelection();
            }

            protected void handleSelection() {
            }
        };
        ScrollBar hBar = composite.getHorizontalBar();
        if (hBar != null) {
            hBar.addSelectionListener(selectionListener);
        }
        ScrollBar vBar = composite.getVerticalBar();
        if (vBar != null) {
            vBar.addSelectionListener(selectionListener);
        }                     
    }
    
    public void setInput(Object input) {
        // Nothing. We're a composite of viewers, one of which is an EMF Viewer.
    }

    /**
     * Viewer requires these methods; this composite keeps no input or selection of its own, so
     * both getters return null, and refresh and setSelection do nothing.
     */
    public Object getInput() {
        return null;
    }

    public ISelection getSelection() {
        return null;
    }

    public void refresh() {
    }

    public void setSelection(ISelection selection, boolean reveal) {
    }

    public Control getControl() {
        return control;
    }

    /**
     * The active source and target viewers come from their MultiViewers, so these throw if called
     * before the constructor has finished.
     */
    public MappableViewer getActiveInputViewer() {
        return inputMultiViewer.getActiveMappableViewer();
    }
    
    public MappableViewer getActiveOutputViewer() {
        return outputMultiViewer.getActiveMappableViewer();
    }

    /**
     * Only MappingLineViewer instances are added to mappingMultiViewer here, which is what this
     * cast relies on.
     */
    public MappingLineViewer getMappingLineViewer() {
        return (MappingLineViewer)mappingMultiViewer.getActiveMappableViewer();
    }
    
    /**
     * After showing or hiding, all three sides are refreshed: the source and target MultiViewers
     * and only the active mapping line viewer.
     */
    public void setVisible(boolean isVisible) {
        control.setVisible(isVisible);
        inputMultiViewer.refresh();
        outputMultiViewer.refresh();
        getMappingLineViewer().refresh();
    }

    /**
     * Falls back to the left (source) pane when no pane has gained focus yet.
     */
    public void setFocus() {
        if (viewerPaneWithFocus != null)
            ((MultiViewer)viewerPaneWithFocus.getViewer()).setFocus();
        else
            ((MultiViewer)leftViewerPane.getViewer()).setFocus();
    }

/**
 * Toolbar action that opens its menu when the button itself is clicked, not only the arrow.
 * Subclasses set toolBarManager and supply getMenuCreator; menuManager holds the menu built most
 * recently.
 */
class PullDownMenuAction extends Action {
    ToolBarManager toolBarManager;
    MenuManager menuManager;

    public PullDownMenuAction(String text, ImageDescriptor image) {
        super(text, image);
    }

    /**
     * Looks up the tool item created for this action. The menu opens just below that item: the
     * point (x, y + height) in toolbar coordinates is converted to display coordinates. Example:
     * bounds (40, 2, 24, 22) become toolbar point (40, 24). The loop stops at the first match. If
     * there is no creator or no menu, nothing is shown.
     */
    public void run() {
        ToolItem[] toolItems = toolBarManager.getControl().getItems();
        for (int i = 0; i < toolItems.length; i++) {
            ToolItem toolItem = toolItems[i];
            Object object = toolItem.getData();
            if (object instanceof ActionContributionItem) {
                if (((ActionContributionItem) object).getAction() == this) {
                    IMenuCreator menuCreator = getMenuCreator();
                    if (menuCreator != null) {
                        Menu menu = menuCreator.getMenu(toolItem.getParent());
                        if (menu != null) {
                            Rectangle bounds = toolItem.getBounds();
                            Point p =
                                toolItem.getParent().toDisplay(
                                    new Point(bounds.x, bounds.y + bounds.height));
                            menu.setLocation(p.x, p.y);
                            menu.setVisible(true);
                        }
                    }
                    break;
                }
            }
        }
    }
}

/**
 * Drop-down on the mapping pane that switches the active mapping line viewer and sets the filter
 * for both sides at once.
 */
class ViewSelectionAction extends PullDownMenuAction {
    MultiViewer multiViewer;

    public ViewSelectionAction(MultiViewer multiViewer, ToolBarManager toolBarManager) {
        super("", null); //$NON-NLS-1$
        // The icon starts as the mappings view icon to match the initially active viewer;
        // ChangeMappingViewAction swaps it later.
        setImageDescriptor(mappingsViewImageDescriptor);
        this.multiViewer = multiViewer;
        this.toolBarManager = toolBarManager;
        setToolTipText(mappingViewMenuTitle);
    }

    public int getStyle() {
        return AS_DROP_DOWN_MENU;
    }

    public IMenuCreator getMenuCreator() {
        IMenuCreator menuCreator = new IMenuCreator() {
            public void dispose() {
            }

            // Rebuilds the menu on every open after disposing the previous manager, so checked and
            // enabled states reflect the state at that moment. Exactly one view entry is checked,
            // the one equal to the editor's view context number.
            public Menu getMenu(Control parent) {
                if (menuManager != null)
                    menuManager.dispose();
                MenuManager manager = menuManager = new MenuManager();
                int currentViewContextNumber = ((MSLEditor)mappingEditorState).getViewContextNumber();
                manager.add(mappingsViewAction);
                mappingsViewAction.setChecked(currentViewContextNumber == mappingsView);
                manager.add(mappingGroupsViewAction);
                mappingGroupsViewAction.setChecked(currentViewContextNumber == mappingGroupsView);
                manager.add(mappingGroupDetailsViewAction);
                mappingGroupDetailsViewAction.setChecked(currentViewContextNumber == mappingGroupDetailsView);

                manager.add(new Separator());
                // A combined filter entry is checked only when both sides share the same filter.
                // Example: source 1 and target 1 checks the show-mapped entry, while source 0 and
                // target 2 give -1, so none is checked.
                int filterIndex = currentSourceFilterIndex == currentTargetFilterIndex
                    ? currentSourceFilterIndex
                    : -1;
                // The combined filters are enabled only in the mappings and groups views, meaning
                // context number 0 or 1, and are disabled in the details view.
                sourceAndTargetShowAllAction.setEnabled(
                    currentViewContextNumber == mappingsView || currentViewContextNumber == mappingGroupsView);
                sourceAndTargetShowAllAction.setChecked(filterIndex == showAllItemsFilterIndex);
                manager.add(sourceAndTargetShowAllAction);
                sourceAndTargetShowMappedAction.setEnabled(
                    currentViewContextNumber == mappingsView || currentViewContextNumber == mappingGroupsView);
                sourceAndTargetShowMappedAction.setChecked(filterIndex == hideUnmappedItemsFilterIndex);
                manager.add(sourceAndTargetShowMappedAction);
                sourceAndTargetShowUnmappedAction.setEnabled(
                    currentViewContextNumber == mappingsView || currentViewContextNumber == mappingGroupsView);
                sourceAndTargetShowUnmappedAction.setChecked(filterIndex == hideMappedItemsFilterIndex);
                manager.add(sourceAndTargetShowUnmappedAction);
                return manager.createContextMenu(parent);
            }

            // Cascading submenus are not offered, so the Menu overload returns null.
            public Menu getMenu(Menu parent) {
                return null;
            }
        };
        return menuCreator;
    }
}

 /**
  * Repaints the source, active mapping and target controls, skipping any that are null or already
  * disposed.
  */
 public void internalUpdateSelection() {

    if (inputMultiViewer != null && !this.inputMultiViewer.getControl().isDisposed()) {
        this.inputMultiViewer.getControl().redraw();
    }
    if (getMappingLineViewer() != null && !this.getMappingLineViewer().getControl().isDisposed()) {
        this.getMappingLineViewer().getControl().redraw();
    }
    if (this.outputMultiViewer != null && !this.outputMultiViewer.getControl().isDisposed()) {
        this.outputMultiViewer.getControl().redraw();
    }
}



/**
 * Switches the active viewer of its MultiViewer to viewIndex.
 */
class ChangeMappingViewAction extends Action {
    int viewIndex;
    MultiViewer multiViewer;
    ChangeMappingViewAction(String name, int index, ImageDescriptor imageDescriptor, MultiViewer multiViewer) {
        super(name);
        viewIndex = index;
        this.multiViewer = multiViewer;
        setImageDescriptor(imageDescriptor);
    }

    /**
     * Returns early when viewIndex already equals the editor's view context number. For the
     * mapping MultiViewer it also stores the new context number and enables the side filter
     * drop-downs only for the mappings view. It then updates the selector icon, repaints the
     * toolbar and retitles the pane with the new viewer's name. Example: index 1 disables both
     * filter drop-downs and shows the groups icon.
     */
    public void run() {
        if (viewIndex == ((MSLEditor)mappingEditorState).getViewContextNumber())
            return;
        if (multiViewer != mappingMultiViewer)
            multiViewer.setActiveMappableViewer(viewIndex);
        else {
            ((MSLEditor)mappingEditorState).setViewContextNumber(viewIndex);
            // Set the View Context property based on current selected View
            if (viewIndex == mappingsView) {
                sourceFilterSelector.setEnabled(true);
                targetFilterSelector.setEnabled(true);
                multiViewer.setActiveMappableViewer(mappingsView);
                mappingViewSelector.setImageDescriptor(mappingsViewImageDescriptor);                
            } else if (viewIndex == mappingGroupsView) {
                sourceFilterSelector.setEnabled(false);
                targetFilterSelector.setEnabled(false);
                multiViewer.setActiveMappableViewer(mappingGroupsView);
                mappingViewSelector.setImageDescriptor(mappingGroupsViewImageDescriptor);                
            } else {
                sourceFilterSelector.setEnabled(false);
                targetFilterSelector.setEnabled(false);
                multiViewer.setActiveMappableViewer(mappingGroupDetailsView);
                mappingViewSelector.setImageDescriptor(mappingGroupDetailsViewImageDescriptor);               
            }
            mappingViewerPane.getToolBarManager().getControl().redraw();
            mappingViewerPane.setTitle(multiViewer.getActiveMappableViewer().getViewerName(), null);
        }
    }
}

/**
 * Per-side filter drop-down. Position 1 means source and any other value means target, matching
 * setFilterIndex and getFilterSelector.
 */
class FilterSelectionAction extends PullDownMenuAction {
    MultiViewer multiViewer;
    int position;
    

    public FilterSelectionAction(
        int position,
        ImageDescriptor imageDescriptor,
        ToolBarManager toolBarManager) {
        super(mappingFilterMenuTitle, null);
        setImageDescriptor(imageDescriptor);
        setToolTipText(mappingFilterMenuTitle);
        this.position = position;
        this.toolBarManager = toolBarManager;
    }

    public int getStyle() {
        return AS_DROP_DOWN_MENU;
    }

    public IMenuCreator getMenuCreator() {
        IMenuCreator menuCreator = new IMenuCreator() {
            public void dispose() {
            }

            // Like the view menu, it disposes the previous manager and rebuilds. The three entries
            // for the chosen side are checked against that side's current filter index, so exactly
            // one is checked while the index is 0, 1 or 2.
            public Menu getMenu(Control parent) {
                if (menuManager != null)
                    menuManager.dispose();
                MenuManager manager = menuManager = new MenuManager();
                int i;
                if (position == 1) {
                    i = currentSourceFilterIndex;
                    sourceShowAllAction.setChecked(i == showAllItemsFilterIndex);
                    manager.add(sourceShowAllAction);
                    sourceHideUnmappedAction.setChecked(i == hideUnmappedItemsFilterIndex);
                    manager.add(sourceHideUnmappedAction);
                    sourceHideMappedAction.setChecked(i == hideMappedItemsFilterIndex);
                    manager.add(sourceHideMappedAction);
                } else {
                    i = currentTargetFilterIndex;
                    targetShowAllAction.setChecked(i == showAllItemsFilterIndex);
                    manager.add(targetShowAllAction);
                    targetHideUnmappedAction.setChecked(i == hideUnmappedItemsFilterIndex);
                    manager.add(targetHideUnmappedAction);
                    targetHideMappedAction.setChecked(i == hideMappedItemsFilterIndex);
                    manager.add(targetHideMappedAction);
                }

                return manager.createContextMenu(parent);
            }

            public Menu getMenu(Menu parent) {
                return null;
            }
        };
        return menuCreator;
    }
}

class BogusAction extends Action {
    BogusAction(String name) {
        super(name);
    }

    public void run() {
    }
}


/**
 * Viewer pane whose title is highlighted while it has focus; gaining focus tells the outer viewer
 * so the other panes lose their highlight.
 */
abstract class MSLViewerPane extends ViewerPane {
    /**
     * Percentages used in highlightTitle: 133 stretches the shaded gradient past the text width,
     * and 100 is the upper limit for a cutoff point.
     */
    final static int shadedHighlightPercent = 133;
    final static int solidHighlightPercent = 100;
    protected boolean hasFocus = false;
    private boolean inActivateRecursion = false;

    public MSLViewerPane(IWorkbenchPage page, IWorkbenchPart part) {
        super(page, part);
    }

    /**
     * The resize listener reapplies the highlight because the cutoff points depend on the label
     * width.
     */
    public void addListeners() {

        control.addListener(SWT.Resize, new Listener() {
            public void handleEvent(Event e) {
                highlightTitle(hasFocus);
            }
        });
    }

    /**
     * requestActivation can cause another Activate event while it runs; the flag makes that nested
     * event return at once. Other event types go to the superclass.
     */
    public void handleEvent(Event event) {
        if (event.type == SWT.Activate) {
            if (inActivateRecursion)
                return;
            inActivateRecursion = true;
            requestActivation();
            inActivateRecursion = false;
        } else {
            super.handleEvent(event);
        }
    }

    public boolean hasFocus() {
        return hasFocus;
    }

    /**
     * Updates the highlight before recording the new state. On gaining focus it calls the outer
     * handleFocusChange, which clears the other panes and stores this pane as the focused one.
     */
    public void showFocus(boolean inFocus) {
        // Set the focus decoration in the label.
        highlightTitle(inFocus);
        hasFocus = inFocus;
        if (inFocus)
            handleFocusChange(this);
    }

    /**
     * A new title changes the text width, so the highlight is recomputed with the current focus
     * state.
     */
    public void setTitle(String title, Image image) {
        super.setTitle(title, image);
        highlightTitle(hasFocus);
    }

    /**
     * With focus, the title background is filled as a percentage of the label width based on text
     * width: shaded = text × 133 / label. Up to 100, it is a gradient from title to widget
     * background over that share. Example: text 60, label 120 gives 66. Above 100, it is a solid
     * title colour over text × 100 / label, capped at 100. Example: text 100, label 120 gives 110,
     * then a solid 83. Integer division truncates. A label of width 0 is left unchanged until the
     * next resize.
     */
    public void highlightTitle(boolean inFocus) {
        if (inFocus) {
            int labelSize = titleLabel.getSize().x;
            if (labelSize > 0) {
                int textSize = titleLabel.computeSize(-1, -1).x;
                titleLabel.setForeground(getControl().getDisplay().getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
                titleLabel.setBackground(getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                
                int shadedHighlightCutoffPoint = ((textSize * shadedHighlightPercent) / labelSize);
                if (shadedHighlightCutoffPoint <= solidHighlightPercent) {
                    titleLabel.setBackground(
                        new Color[] {
                            getControl().getDisplay().getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
                            getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND),
                        },
                        new int[] { shadedHighlightCutoffPoint },
                        false);
                } else {
                    int solidHighlightCutoffPoint = ((textSize * solidHighlightPercent) / labelSize);
                    if (solidHighlightCutoffPoint > 100) {
                        solidHighlightCutoffPoint = 100;
                    }
                    titleLabel.setBackground(
                        new Color[] {
                            getControl().getDisplay().getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
                            getControl().getDisplay().getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
                        },
                        new int[] { solidHighlightCutoffPoint },
                        false);
                }
            }
        } else {
            // Without focus, the label goes back to plain widget colours.
            titleLabel.setForeground(getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
            titleLabel.setBackground(getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        }
    }
}

/**
 * Accessors for the source and target MultiViewers; both are null until the constructor has
 * created the panes.
 */
public MultiViewer getInputMultiViewer() {
    return inputMultiViewer;
}

public MultiViewer getOutputMultiViewer() {
    return outputMultiViewer;
}

/**
 * Model notifications may arrive after the editor's widgets are gone, so the refresh is skipped
 * when the active line viewer's control is disposed.
 */
public void notifyChanged(Notification notification) {
    if (!getMappingLineViewer().getControl().isDisposed())
        getMappingLineViewer().refresh();
}

/**
 * Clears the highlight on every pane except defaultFocus. The mapping and right panes are
 * null-checked, so this can run while the constructor is still building them. A null defaultFocus
 * clears all three panes and leaves viewerPaneWithFocus unchanged.
 */
public void handleFocusChange(MSLViewerPane defaultFocus) {
   if (defaultFocus != leftViewerPane && leftViewerPane.hasFocus()) {
        leftViewerPane.showFocus(false);
    } 
   if (mappingViewerPane != null && defaultFocus != mappingViewerPane && mappingViewerPane.hasFocus()) {
        mappingViewerPane.showFocus(false);  
    }
    if (rightViewerPane != null && defaultFocus != rightViewerPane && rightViewerPane.hasFocus()) {
        rightViewerPane.showFocus(false);   
    }
    
    if (defaultFocus != null)
        this.viewerPaneWithFocus = defaultFocus;
}


/**
 * Controls of the outer panes, null-safe only after the constructor has finished.
 */
public Control getLeftViewerPaneControl() {
    return leftViewerPane.getControl();
}

public Control getRightViewerPaneControl() {
    return rightViewerPane.getControl();
}

/**
 * Reports whether the source and target filter drop-downs are enabled; ChangeMappingViewAction
 * turns them off outside the mappings view.
 */
public boolean sourceViewerPaneMenuEnabled() {
    return sourceFilterSelector.isEnabled();
}

public boolean targetViewerPaneMenuEnabled() {
    return targetFilterSelector.isEnabled();
}

/**
 * Sets the enabled state of each toolbar drop-down directly. A later view change through
 * ChangeMappingViewAction resets the side filter selectors again.
 */
public void enableSourceViewerPaneMenu(boolean flag) {
    sourceFilterSelector.setEnabled(flag);
}

public void enableMappingsViewerPaneMenu(boolean flag) {
    mappingViewSelector.setEnabled(flag);    
}

public void enableTargetViewerPaneMenu(boolean flag) {
    targetFilterSelector.setEnabled(flag);
}
}
