/*
 * Shows the join-sequence customization rules of the first statement in the hint model as tabbed
 * GEF graphs, one tab per query block, under a shared toolbar that resets a block to the adaptor's
 * default sequence, zooms and prints. loadModel disposes the old tabs and builds new ones in
 * ascending numeric query-block order, recording each rule and its tab in qblockPanelMaps.
 * refreshModel, switchToQueryBlock, marker tagging and warning highlighting all work through that
 * map. One zoom index is shared by every tab, and newly built tabs take the current level.
 * initPanel must create the toolbar items and the zoom and print actions before the status checks
 * run and before any tab builds a context menu that reuses those actions.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.actions.AddOperatorNodeAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.AddTableReferenceNodeAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.DeleteSelectedTreeStyleNodeAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.EditTreeStyleJoinSequenceNodePropertyAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.VPHDirectEditAction;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.DeleteCustomizedTreeStyleJoinSequenceConnectionCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.DeleteCustomizedTreeStyleJoinSequenceNodeCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceGraphEditPartFactory;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.PrintUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The public overrides below are the entry points the owning hint customization panel calls to
 * load, refresh, navigate, mark and export the join-sequence view.
 */
public class JoinSequenceTreeStyleDefinitionPanel extends AbstractVPHJoinSequenceDefinitionPanel {

    /**
     * Holds the context passed to the latest loadModel call and stays null until then; the rule
     * lookup, the default-sequence reset and each tab's diagram model all read it.
     */
    private HintCustomizationPanel.UIContext context = null;

    private CTabFolder joinsequencegraphFolder = null;

    /**
     * Maps each join-sequence rule to the tab that shows it; it is refilled by loadModel and
     * cleared on dispose. Being a Hashtable, its key iteration order is not the tab order, so the
     * loops over it must not depend on order.
     */
    private Map<IJoinSequenceRelatedCustomizationRule, CTabItem> qblockPanelMaps = null;
    private FormToolkit toolkit = null;

    private ToolItem zoomminusItem = null;
    private ToolItem zoomplusItem = null;
    private ToolItem printItem = null;

    /**
     * Zoom factors in ascending order; zoomLevelIndex selects one of them, and the zoom buttons
     * and actions step one entry at a time.
     */
    private double[] zoomLevels = { 0.50, 0.75, 1, 1.5, 2, 2.5, 3, 4 };
    /**
     * Index 2 selects 1, which is 100 percent.
     */
    private int zoomLevelIndex = 2;//default zoom level is 1

    private ZoominAction zoominAction;
    private ZoomoutAction zoomoutAction;

    private PrintAction printAction;

    private ToolBar toolBar = null;

    /**
     * Stores the toolkit before calling initPanel, because initPanel reads the toolkit's colors
     * for the tab folder background.
     */
    public JoinSequenceTreeStyleDefinitionPanel(Composite parent, int style, FormToolkit toolkit, HintCustomizationPanel parentPanel) {
        super(parent, style, parentPanel);
        this.toolkit = toolkit;

        qblockPanelMaps = new Hashtable<IJoinSequenceRelatedCustomizationRule, CTabItem>();

        //default zoom level is 1
        zoomLevelIndex = 2;

        // Builds the toolbar, the tab folder and the shared actions; no tabs exist until loadModel
        // is called.
        initPanel();

        // Registers this panel with the font change listener helper under the JFace dialog font
        // key.
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this);
    }

    /**
     * Returns the join-sequence rules of the first statement, sorted by numeric query-block
     * number, or an empty list when there is no model or no statement. It needs a non-null
     * context, which loadModel checks before calling it.
     */
    private List<IJoinSequenceRelatedCustomizationRule> getQBJoinSequenceDefinitions() {
        List<IJoinSequenceRelatedCustomizationRule> qbs = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
        if (context.getHintCustomizationModel() == null || context.getHintCustomizationModel().getStatementList().size() == 0)
            return qbs;

        // Only the first statement in the model is shown; any later statements are ignored.
        IStatementHintCustomization statement = (IStatementHintCustomization) context.getHintCustomizationModel().getStatementList().get(0);

        List<IPlanLevelCustomizationRule> rules = statement.getPlanLevelRules();
        int count = rules.size();
        for (int i = 0; i < count; i++) {
            // Plan-level rules of other kinds are skipped, so only join-sequence-related rules get
            // tabs.
            if (rules.get(i) instanceof IJoinSequenceRelatedCustomizationRule) {
                IJoinSequenceRelatedCustomizationRule rule = (IJoinSequenceRelatedCustomizationRule) rules.get(i);
                qbs.add(rule);
            }
        }

        //sort to make sure all qbs in query order.
        
        int num = qbs.size();
        // A list of zero or one rule is already in order.
        if (num <= 1)
            return qbs;

        // Selection sort on the parsed query-block number, so "10" comes after "9" rather than
        // before it as plain string order would place it. Example with numbers 3,1,2: at i=0 the 1
        // swaps in, giving 1,3,2; at i=1 the 2 swaps in, giving 1,2,3. A non-numeric number makes
        // parseInt throw, and loadModel's catch-all then prints the trace.
        int min = -1;
        for(int i = 0; i < num; i++){
            IJoinSequenceRelatedCustomizationRule rule_i = qbs.get(i);
            min = Integer.parseInt(rule_i.getQbno());
            for(int j = i+1; j < num; j++){
                IJoinSequenceRelatedCustomizationRule rule_j = qbs.get(j);
                int n = Integer.parseInt(rule_j.getQbno());
                if(n < min){
                    //swap i<->j
                    qbs.set(i, rule_j);
                    qbs.set(j, rule_i);

                    //assign new min, the rule now at position i
                    min = n;
                    // Keeps rule_i pointing at the rule now in position i, so a later swap in the
                    // same pass moves the current minimum out to j. Without it, a stale rule would
                    // be written back and one rule would be duplicated while another was lost.
                    rule_i = rule_j;
                }
            }
        }
        return qbs;
    }

    /**
     * Steps the shared index down and applies the new factor to every tab, then refreshes the
     * enabled state. checkZoomStatus disables zoom-out at index 0, which is what keeps the index
     * from going below the first entry.
     */
    private void zoomout() {
        zoomLevelIndex--;
        // Every tab is updated, not just the selected one, so switching tabs keeps the same scale.
        // The cast holds because loadModel gives each tab a query-block panel as its control.
        CTabItem[] tabItems = joinsequencegraphFolder.getItems();
        for (int i = 0; tabItems != null && i < tabItems.length; i++) {
            CTabItem item = tabItems[i];
            QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) item.getControl();
            panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
        }
        checkZoomStatus();
    }

    /**
     * Steps the shared index up and applies the new factor to every tab. Zoom-in is disabled at
     * the last index, which is what keeps the index within the array.
     */
    private void zoomin() {
        zoomLevelIndex++;
        CTabItem[] tabItems = joinsequencegraphFolder.getItems();
        for (int i = 0; tabItems != null && i < tabItems.length; i++) {
            CTabItem item = tabItems[i];
            QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) item.getControl();
            panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
        }
        checkZoomStatus();
    }

    /**
     * Keeps the toolbar items and the context-menu actions in step. Example: at index 7 (factor 4)
     * zoom-in is disabled, at index 0 (factor 0.5) zoom-out is disabled, and at index 2 both are
     * enabled.
     */
    private void checkZoomStatus() {
        //check zoomin
        if (zoomLevelIndex == zoomLevels.length - 1) {
            zoomplusItem.setEnabled(false);
            zoominAction.setEnabled(false);
        } else {
            zoomplusItem.setEnabled(true);
            zoominAction.setEnabled(true);
        }

        //check zoomout
        if (zoomLevelIndex == 0) {
            zoomminusItem.setEnabled(false);
            zoomoutAction.setEnabled(false);
        } else {
            zoomminusItem.setEnabled(true);
            zoomoutAction.setEnabled(true);
        }
    }

    /**
     * Rebuilds all tabs from the given context. The context is stored first because each tab's
     * setModel builds its diagram model from the outer context field.
     */
    @Override
    public void loadModel(HintCustomizationPanel.UIContext context) {

        this.context = context;

        // The map is emptied before the old tabs are disposed, so no lookup can reach a disposed
        // tab.
        qblockPanelMaps.clear();
        {
            //remove all panels first
            CTabItem[] tabItems = joinsequencegraphFolder.getItems();
            // The control of each tab is a child of the folder rather than of the item, so it is
            // disposed explicitly; disposing only the item would leave the old graph panel alive.
            for (int i = 0; tabItems != null && i < tabItems.length; i++) {
                CTabItem item = tabItems[i];
                Control control = item.getControl();
                if (control != null && !control.isDisposed())
                    control.dispose();
                item.dispose();
            }
        }

        // With no context or any of its adaptors missing, the folder is left empty, so print is
        // disabled and the tab folder shows nothing.
        if (this.context != null && this.context.getVphInfo() != null && this.context.getAdaptor() != null && this.context.getUiAdaptor() != null) {
            // Any Throwable, such as a non-numeric query-block number during sorting, is caught
            // and printed. Tabs built before the failure stay in place, and the status checks
            // still run afterwards.
            try {

                List<IJoinSequenceRelatedCustomizationRule> qbs = getQBJoinSequenceDefinitions();

                int count = qbs.size();
                for (int i = 0; i < count; i++) {
                    IJoinSequenceRelatedCustomizationRule qModel = qbs.get(i);

                    // Each rule gets its own graph panel, created as a child of the folder so that
                    // it can serve as the tab's control.
                    QueryBlockJoinSequenceLineStyleDefinitionPanel panel = new QueryBlockJoinSequenceLineStyleDefinitionPanel(joinsequencegraphFolder, SWT.FLAT);
                    
                    CTabItem tabItem = new CTabItem(joinsequencegraphFolder, SWT.NONE);

                    // The tab title comes from a message template, with the query-block number as
                    // its single token.
                    String[] tokens = new String[1];
                    tokens[0] = "" + qModel.getQbno();
                    String tabTitle = Utility.getMessage(Messages.QUERY_BLOCK_TAB_NAME, tokens);

                    tabItem.setText(tabTitle);
                    tabItem.setToolTipText(tabTitle);

                    tabItem.setControl(panel);
                    // The rule is also stored as the tab's data, which changeQBlock reads when the
                    // user switches tabs.
                    tabItem.setData(qModel);

                    qblockPanelMaps.put(qModel, tabItem);

                    // Builds and shows the diagram for this rule; it relies on the context field
                    // set at the top of loadModel.
                    panel.setModel(qModel);

                    // New tabs pick up the current shared zoom, so reloading after zooming keeps
                    // the chosen scale.
                    panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);

                }

                // After sorting, the first tab is the lowest query-block number.
                if (qbs.size() > 0) {
                    joinsequencegraphFolder.setSelection(0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Print becomes enabled only when printing is available and at least one tab was
            // built.
            checkStatus();
            checkPrintStatus();
            return;
        }
        checkStatus();
        checkPrintStatus();
    }

    private void checkStatus() {

    }

    /**
     * Lays out a one-column grid: a toolbar row, then the tab folder, which takes the remaining
     * space. The actions are created at the end, before checkZoomStatus and checkPrintStatus run,
     * because both checks dereference the tool items and the actions.
     */
    private void initPanel() {
        GridLayout layout = new GridLayout();
        layout.marginWidth = 2;
        layout.numColumns = 1;
        this.setLayout(layout);

        /**
         * Add some tool items here
         */
        toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
        // Adds the accessible listener from Utility; a second listener, added after all items
        // exist, names each item by its tooltip.
        toolBar.getAccessible().addAccessibleListener(Utility.getAccessibleListener(toolBar));
        
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        toolBar.setLayoutData(gd);

        // Separators split the toolbar into groups: default sequence, zoom and print.
        new ToolItem(toolBar, SWT.SEPARATOR);

        {
            ToolItem createDefaultJoinSequenceItem = new ToolItem(toolBar, SWT.PUSH);
            createDefaultJoinSequenceItem.setImage(UIPluginImages.IMG_CREATE_DEFAULT_JOIN_SEQUENCE);
            createDefaultJoinSequenceItem.setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Show_Default_Join_Sequence_ToolItem_Text);

            String createDefaultJoinSequenceTooltip = Messages.JoinSequenceTreeStyleDefinitionPanel_Show_Default_Join_Sequence_ToolItem_Tooltip;
            createDefaultJoinSequenceItem.setToolTipText(createDefaultJoinSequenceTooltip);

            // Both the default and the normal selection events run the same reset, which asks for
            // confirmation first.
            createDefaultJoinSequenceItem.addSelectionListener(new SelectionListener() {

                public void widgetDefaultSelected(SelectionEvent e) {
                    createDefaultJoinSequence();
                }

                public void widgetSelected(SelectionEvent e) {
                    createDefaultJoinSequence();
                }
            });
        }

        new ToolItem(toolBar, SWT.SEPARATOR);

        // The zoom buttons carry only an image; their tooltips also serve as accessible names
        // through the listener from getAccessibleListener.
        zoomminusItem = new ToolItem(toolBar, SWT.PUSH);
        zoomminusItem.setImage(UIPluginImages.getImage("icons/zoomminus.gif"));
        zoomminusItem.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                zoomout();
            }

            public void widgetSelected(SelectionEvent e) {
                zoomout();
            }
        });
        zoomminusItem.setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);

        zoomplusItem = new ToolItem(toolBar, SWT.PUSH);
        zoomplusItem.setImage(UIPluginImages.getImage("icons/zoomplus.gif"));
        zoomplusItem.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                zoomin();
            }

            public void widgetSelected(SelectionEvent e) {
                zoomin();
            }
        });

        zoomplusItem.setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);

        new ToolItem(toolBar, SWT.SEPARATOR);

        //print
        printItem = new ToolItem(toolBar, SWT.PUSH);
        // The print item is enabled or disabled by checkPrintStatus, together with the print
        // context-menu action.
        printItem.setImage(UIPluginImages.getImage("icons/print.gif"));
        printItem.setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Print_Toolitem_Tooltip);

        printItem.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
                print();
            }

            public void widgetSelected(SelectionEvent e) {
                print();
            }

        });
        // Added once all tool items exist, so each item's tooltip can be reported as its
        // accessible name.
        toolBar.getAccessible().addAccessibleListener(getAccessibleListener());

        //initialize the tab folder
        joinsequencegraphFolder = new CTabFolder(this, SWT.FLAT);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        joinsequencegraphFolder.setLayoutData(gd);
        joinsequencegraphFolder.setBorderVisible(false);
        joinsequencegraphFolder.setSimple(true);
        // Non-single mode shows every tab header rather than only the selected one.
        joinsequencegraphFolder.setSingle(false);

        joinsequencegraphFolder.setTabPosition(SWT.TOP);
        FormColors colors = toolkit.getColors();
        // The folder background uses the form toolkit's toolbar background color.
        joinsequencegraphFolder.setBackground(colors.getColor(IFormColors.TB_BG));

        // On dispose, only the rule-to-tab map is cleared; the tabs and their panels are children
        // of this composite and go with it.
        this.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                disposePanel();
            }
        });

        // Only a normal tab selection is forwarded; the default-selection event is ignored.
        joinsequencegraphFolder.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                changeQBlock();
            }

        });

        // These three actions are shared by the toolbar state checks and by the context menu of
        // every tab.
        zoominAction = new ZoominAction();
        zoomoutAction = new ZoomoutAction();
        printAction = new PrintAction();

        checkZoomStatus();
        checkPrintStatus();
    }
    
    /**
     * Returns a listener that names each toolbar item after its tooltip. Requests for the toolbar
     * itself (CHILDID_SELF) are left unchanged, and items without a tooltip keep their default
     * name.
     */
    private AccessibleListener getAccessibleListener() {
        return new AccessibleAdapter() {
            public void getName(AccessibleEvent e) {
                if (e.childID != ACC.CHILDID_SELF) {
                    ToolItem t = toolBar.getItem(e.childID);
                    if (t != null) {
                        String toolTip = t.getToolTipText();
                        if (toolTip != null)
                            e.result = toolTip;
                    }
                }
            }
        };
    }

    /**
     * Print is enabled only when Utility reports printing as available and the folder has at least
     * one tab. Example: printable with no tabs gives disabled; printable with two tabs gives
     * enabled; not printable gives disabled whatever the tab count.
     */
    private void checkPrintStatus() {
        if (Utility.isPrintable()) {
            printItem.setEnabled(true);
            printAction.setEnabled(true);

            if (this.joinsequencegraphFolder.getItemCount() == 0) {
                printItem.setEnabled(false);
                printAction.setEnabled(false);
            }
        } else {
            printItem.setEnabled(false);
            printAction.setEnabled(false);
        }
    }

    /**
     * Reads the rule stored as the selected tab's data by loadModel and passes its query-block
     * number to the parent panel's context.
     */
    private void changeQBlock() {
        CTabItem selectedItem = joinsequencegraphFolder.getSelection();
        IJoinSequenceRelatedCustomizationRule m = (IJoinSequenceRelatedCustomizationRule) selectedItem.getData();
        this.getParentPanel().getContext().switchToQBlock(m.getQbno());
    }


    /**
     * Replaces every root of the selected block's join sequence with the adaptor's default
     * sequence once the user confirms (a result of 0). With no tab selected it does nothing.
     */
    private void createDefaultJoinSequence() {

        if (Utility.ConfirmAlert(Messages.JoinSequenceTreeStyleDefinitionPanel_Clear_Current_Join_Sequence_Confirm_Dialog_Title, Messages.JoinSequenceTreeStyleDefinitionPanel_Clear_Current_Join_Sequence_Confirm_Dialog_Message,
                Utility.getDefaultShell()) == 0) {
            CTabItem selectedItem = joinsequencegraphFolder.getSelection();
            if (selectedItem == null)
                return;
            QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) selectedItem.getControl();

            IJoinSequenceRelatedCustomizationRule model = panel.getModel();

            // The adaptor supplies the default sequence for this block. Clearing and refilling the
            // roots list changes the rule in place, so the same rule object stays referenced by
            // the tab data and the map.
            List<INode> qbseq = context.getAdaptor().getDefaultJoinSequence(context.getVphInfo(), model.getQbno());
            model.getRoots().clear();
            model.getRoots().addAll(qbseq);

            //refresh panel

            panel.setModel(model);

            // Listeners are notified only after the rule has been changed and the panel rebuilt
            // from it.
            context.fireHintCustomizationModelChange();
        }

    }

    /**
     * The map is the only state this panel clears itself; widget disposal is left to SWT.
     */
    private void disposePanel() {
        qblockPanelMaps.clear();
    }

    /**
     * One GEF scrolling graph for a single query block, with its own edit domain and command
     * stack, a context menu, F2 direct edit and Delete-key removal of selected parts.
     */
    private class QueryBlockJoinSequenceLineStyleDefinitionPanel extends Composite {

        /**
         * Created with no editor part; deleteEditPart runs its commands on this domain's command
         * stack.
         */
        private DefaultEditDomain editDomain;
        private GraphicalViewer graphicalViewer;

        private FigureCanvas viewerControl = null;

        private IJoinSequenceRelatedCustomizationRule model = null;
        private CustomizatedJoinSequenceTreeStyleGraphDiagramModel viewModel = null;

        /**
         * Taken from the root edit part in configureGraphicalViewer; the outer panel's zoom
         * methods drive it.
         */
        private ZoomManager zoomManager = null;

        private EditTreeStyleJoinSequenceNodePropertyAction editAction = null;
        private DeleteSelectedTreeStyleNodeAction deleteAction = null;
        private AddTableReferenceNodeAction addTableReferenceAction = null;
        private AddOperatorNodeAction addOperatorAction = null;
        
        /**
         * Created lazily by getCommonKeyHandler and used as the parent of the viewer's key
         * handler.
         */
        private KeyHandler sharedKeyHandler;
        private ActionRegistry actionRegistry;

        /**
         * The edit domain must be set before the viewer, because setGraphicalViewer registers the
         * viewer with it. The viewer's control must exist before configuring, and contents stay
         * empty until setModel is called.
         */
        public QueryBlockJoinSequenceLineStyleDefinitionPanel(Composite parent, int style) {
            super(parent, style);

            FillLayout fl = new FillLayout();
            this.setLayout(fl);
            
            this.setEditDomain(new DefaultEditDomain(null));
            this.setGraphicalViewer(new ScrollingGraphicalViewer());
            
            // ScrollingGraphicalViewer creates a FigureCanvas as its control, which is what makes
            // this cast hold.
            viewerControl = (FigureCanvas) getGraphicalViewer().createControl(
                    this);
            
            configureGraphicalViewer();
            initializeGraphicalViewer();
            
            viewerControl.addKeyListener(new KeyListener() {
                
                public void keyPressed(KeyEvent e) {}

            
                public void keyReleased(KeyEvent e) {
                    // The Delete key deletes the whole current selection as one command.
                    if(e.character == SWT.DEL){
                        deleteEditPart();
                    }
                }
                
            });
        }
        
        /**
         * Builds the key handler once and binds F2 to the action registered under the GEF
         * direct-edit id. The lookup happens only on first use, so createActions must register the
         * action first, as configureGraphicalViewer does.
         */
        protected KeyHandler getCommonKeyHandler() {
            if (sharedKeyHandler == null) {
                sharedKeyHandler = new KeyHandler();
                IAction action = getActionRegistry().getAction(
                        "org.eclipse.gef.direct_edit");
                sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0), action);
            }
            return sharedKeyHandler;
        }
        
        /**
         * Created lazily so that createActions and getCommonKeyHandler share one registry.
         */
        protected ActionRegistry getActionRegistry() {
            if (actionRegistry == null)
                actionRegistry = new ActionRegistry();
            return actionRegistry;
        }
        
        /**
         * Registers the direct-edit action, which getCommonKeyHandler then binds to F2.
         */
        private void createActions() {
            ActionRegistry registry = getActionRegistry();
            IAction action = new VPHDirectEditAction(graphicalViewer);
            registry.registerAction(action);
         }

        /**
         * Used by the outer panel to apply the shared zoom level to this tab.
         */
        public ZoomManager getZoomManager() {
            return zoomManager;
        }

        /**
         * Paints the printable layers into a new image the size of their bounds. The caller owns
         * the image and must dispose it; the GC and Graphics are disposed in finally, even when
         * painting fails.
         */
        public Image exportCurrentToImage() {
            Device device = viewerControl.getDisplay();
            Image image = null;

            GC gc = null;
            Graphics g = null;

            try {
                ScalableFreeformRootEditPart rootEditPart = (ScalableFreeformRootEditPart) graphicalViewer.getRootEditPart();
                IFigure figure = rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS);
                Rectangle r = figure.getBounds();

                image = new Image(device, r.width, r.height);
                gc = new GC(image);
                g = new SWTGraphics(gc);
                // Shifts the drawing by the negative origin so the figure's top-left lands at
                // pixel 0,0. Example: bounds at x=-20, y=10 give translate(20, -10).
                g.translate(r.x * -1, r.y * -1);
                figure.paint(g);

            } finally {
                if (g != null)
                    g.dispose();
                if (gc != null)
                    gc.dispose();
            }

            return image;
        }

        /**
         * Collects one delete command per selected connection or node into a compound command, so
         * the deletion runs as a single step on the edit domain's command stack.
         */
        @SuppressWarnings("unchecked")
        private void deleteEditPart() {
            List lst = graphicalViewer.getSelectedEditParts();
            int count = lst.size();

            CompoundCommand commands = new CompoundCommand(); 
            for (int i = 0; i < count; i++) {
                EditPart part = (EditPart) lst.get(i);
                
                // Connections are tested separately from nodes, not as part of the node else-if
                // chain, so each selected part is checked against both.
                if (part.getModel() instanceof CustomizaedJoinSequenceTreeStyleConnection) {
                    CustomizaedJoinSequenceTreeStyleConnection con = (CustomizaedJoinSequenceTreeStyleConnection) part.getModel();
                    DeleteCustomizedTreeStyleJoinSequenceConnectionCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceConnectionCommand(con);
                    commands.add(cmd);
                }
                
                if (part.getModel() instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode) {
                    CustomizatedJoinSequenceTreeStyleTableRederenceNode n = (CustomizatedJoinSequenceTreeStyleTableRederenceNode) part.getModel();
                    DeleteCustomizedTreeStyleJoinSequenceNodeCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceNodeCommand(n);
                    commands.add(cmd);
                } else if (part.getModel() instanceof CustomizatedJoinSequenceTreeStyleOperatorNode) {
                    CustomizatedJoinSequenceTreeStyleOperatorNode n = (CustomizatedJoinSequenceTreeStyleOperatorNode) part.getModel();
                    DeleteCustomizedTreeStyleJoinSequenceNodeCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceNodeCommand(n);
                    commands.add(cmd);
                }
            }
            
            // An empty compound command is not executed, so a selection with no deletable parts
            // leaves the command stack unchanged.
            if(commands.getCommands().size() > 0){
                graphicalViewer.getEditDomain().getCommandStack().execute(commands);
            }
        }

        /**
         * Until setModel is called, the viewer has no contents and shows only the white
         * background.
         */
        private void initializeGraphicalViewer() {
            graphicalViewer.setContents(null);
            viewerControl.setBackground(ColorConstants.white);
        }

        /**
         * Uses a scalable root so the zoom manager can scale the graph, and a factory that maps
         * the diagram model objects to edit parts. createContextMenu must run before any selection
         * event, because the listener below uses the actions it creates.
         */
        private void configureGraphicalViewer() {
            ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
            zoomManager = root.getZoomManager();

            graphicalViewer.setRootEditPart(root);
            graphicalViewer.setEditPartFactory(new CustomizatedTreeStyleJoinSequenceGraphEditPartFactory());

            //apply context menu
            graphicalViewer.setContextMenu(createContextMenu());

            // Only the first selected element decides the state. Edit and delete are enabled when
            // it is an operator or table reference node edit part and disabled otherwise,
            // including for an empty selection; the add actions end up enabled in every branch.
            graphicalViewer.addSelectionChangedListener(new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                    if(event.getSelection() instanceof StructuredSelection){
                        StructuredSelection selection = (StructuredSelection)event.getSelection();
                        if(selection.size() == 0){
                            editAction.setEnabled(false);
                            deleteAction.setEnabled(false);
                            addTableReferenceAction.setEnabled(true);
                            addOperatorAction.setEnabled(true);
                        }else{
                            Object sel = selection.getFirstElement();
                            if(sel instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart){
                                editAction.setEnabled(true);
                                deleteAction.setEnabled(true);
                                
                                CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart part = (CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart)sel;
                                CustomizatedJoinSequenceTreeStyleOperatorNode model = part.getCastedModel();
                                if(model.getRealModel().getLeft() == null || model.getRealModel().getRight() == null){
                                    addTableReferenceAction.setEnabled(true);
                                    addOperatorAction.setEnabled(true);
                                }else{
                                    addTableReferenceAction.setEnabled(true);
                                    addOperatorAction.setEnabled(true);
                                }
                            }else if(sel instanceof CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart){
                                editAction.setEnabled(true);
                                deleteAction.setEnabled(true);
                                addTableReferenceAction.setEnabled(true);
                                addOperatorAction.setEnabled(true);
                            }else{
                                editAction.setEnabled(false);
                                deleteAction.setEnabled(false);
                                addTableReferenceAction.setEnabled(true);
                                addOperatorAction.setEnabled(true);
                            }
                        }
                    }
                    
                }
                
            });
            
            // Registration comes before the key handler is built, so the F2 binding can find the
            // direct-edit action.
            createActions();
            // The viewer's handler covers arrow-key navigation and passes unhandled keys to the
            // shared handler, which holds the F2 binding.
            graphicalViewer.setKeyHandler(new GraphicalViewerKeyHandler(graphicalViewer).setParent(getCommonKeyHandler()));
        }

        /**
         * Builds the node actions for this viewer, then appends the outer panel's zoom and print
         * actions. Those are shared by every tab's menu, so enabling or disabling them in the
         * outer panel affects all menus at once.
         */
        private MenuManager createContextMenu() {
            MenuManager manager = new MenuManager();

            editAction = new EditTreeStyleJoinSequenceNodePropertyAction(graphicalViewer);
            manager.add(editAction);
           
            deleteAction = new DeleteSelectedTreeStyleNodeAction(graphicalViewer);
            manager.add(deleteAction);
            
            manager.add(new Separator());
            
            addTableReferenceAction = new AddTableReferenceNodeAction(graphicalViewer);
            manager.add(addTableReferenceAction);
            
            addOperatorAction = new AddOperatorNodeAction(graphicalViewer);
            manager.add(addOperatorAction);
            
            manager.add(new Separator());

            manager.add(zoominAction);

            manager.add(zoomoutAction);
            
            manager.add(printAction);

            return manager;
        }

        protected DefaultEditDomain getEditDomain() {
            return editDomain;
        }

        protected GraphicalViewer getGraphicalViewer() {
            return graphicalViewer;
        }

        /**
         * Must be called before setGraphicalViewer, which reads the edit domain.
         */
        protected void setEditDomain(DefaultEditDomain anEditDomain) {
            this.editDomain = anEditDomain;
        }

        /**
         * Replaces the viewer contents with a new diagram model built from the outer context and
         * the rule, so the edit parts are recreated through the factory. The new diagram model is
         * kept as viewModel for refreshModel and marker tagging.
         */
        private void setModel(IJoinSequenceRelatedCustomizationRule model) {
            this.model = model;
            CustomizatedJoinSequenceTreeStyleGraphDiagramModel qbmodel = new CustomizatedJoinSequenceTreeStyleGraphDiagramModel(context, this.model);
            graphicalViewer.setContents(qbmodel);
            viewerControl.redraw();
            viewModel = qbmodel;
        }

        /**
         * Registering the viewer with the edit domain is what lets deleteEditPart reach the
         * domain's command stack through the viewer.
         */
        protected void setGraphicalViewer(GraphicalViewer viewer) {
            getEditDomain().addViewer(viewer);
            graphicalViewer = viewer;
        }

        public IJoinSequenceRelatedCustomizationRule getModel() {
            return model;
        }
        
        public CustomizatedJoinSequenceTreeStyleGraphDiagramModel getViewModel(){
            return viewModel;
        }

        /**
         * Writes the diagram state back into the real model, then relayouts each table reference
         * node and refreshes each operator node's name. It requires a view model, which setModel
         * creates; loadModel calls setModel for every tab it adds to the map.
         */
        public void refreshModel() {
            {
                viewModel.populateRealModel();

                List<AbstractCustomizaedJoinSequenceTreeStyleGraphNode> nodes = viewModel.getNodes();
                // A diagram model with no node list skips the per-node refresh.
                if (nodes == null)
                    return;

                for(AbstractCustomizaedJoinSequenceTreeStyleGraphNode n : nodes){
                    if( n instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode){
                        CustomizatedJoinSequenceTreeStyleTableRederenceNode n_ = (CustomizatedJoinSequenceTreeStyleTableRederenceNode)n;
                        n_.relayout();
                    }else if ( n instanceof CustomizatedJoinSequenceTreeStyleOperatorNode){
                        CustomizatedJoinSequenceTreeStyleOperatorNode n_ = (CustomizatedJoinSequenceTreeStyleOperatorNode)n;
                        n_.refreshName();
                    }
                }
            }
        }

    }

    @Override
    public void refresh() {

    }

    /**
     * Refreshes every tab's panel, not only the selected one; the loop follows the map's key
     * order, which is not the tab order.
     */
    @Override
    public void refreshModel() {
        Iterator<IJoinSequenceRelatedCustomizationRule> keys = qblockPanelMaps.keySet().iterator();
        while (keys.hasNext()) {
            IJoinSequenceRelatedCustomizationRule m = keys.next();
            CTabItem item = qblockPanelMaps.get(m);
            QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) item.getControl();

            panel.refreshModel();
        }
    }

    /**
     * Selects the tab whose rule has exactly this query-block number. A null, blank or unknown
     * number falls back to the first tab, and an empty folder is left as it is.
     */
    @Override
    public void switchToQueryBlock(String qblockno) {
        if (qblockno == null || qblockno.trim().length() == 0) {
            if (joinsequencegraphFolder.getItemCount() > 0)
                joinsequencegraphFolder.setSelection(0);
            return;
        }

        //find qb panel with provided qbno
        CTabItem selectedItem = null;
        Iterator<IJoinSequenceRelatedCustomizationRule> keys = qblockPanelMaps.keySet().iterator();
        while (keys.hasNext()) {
            IJoinSequenceRelatedCustomizationRule m = (IJoinSequenceRelatedCustomizationRule) keys.next();
            // The match uses string equality, unlike the numeric sort in loadModel. For example,
            // "02" does not select the tab for block "2", so the first tab is selected instead.
            if (qblockno.equals(m.getQbno())) {
                selectedItem = qblockPanelMaps.get(m);
                break;
            }
        }

        if (selectedItem != null) {
            joinsequencegraphFolder.setSelection(selectedItem);
        } else {
            if (joinsequencegraphFolder.getItemCount() > 0)
                joinsequencegraphFolder.setSelection(0);
        }
    }

    
    /**
     * Returns the first marker whose identifier isSame as the given one, or null when either
     * argument is null or nothing matches.
     */
    private TableReferenceMarkerInfo getTableReferenceMarkerInfo(List<TableReferenceMarkerInfo> markers, ITableReferenceIdentifier identifier){
        if(markers == null || identifier == null)
            return null;
        
        int count = markers.size();
        for(int i = 0; i < count; i++){
            TableReferenceMarkerInfo info = markers.get(i);
            if(identifier.isSame(info.getIdentifier())){
                return info;
            }
        }
        
        return null;
    }
    
    /**
     * For every tab with a view model, gives each table reference node its matching marker, or
     * null when there is none. This clears markers left from an earlier call.
     */
    @Override
    public void tagMakerOnTableReferenceNodes(List<TableReferenceMarkerInfo> markers){
        Iterator<IJoinSequenceRelatedCustomizationRule> keys = qblockPanelMaps.keySet().iterator();
        while (keys.hasNext()) {
            IJoinSequenceRelatedCustomizationRule m = keys.next();
            CTabItem item = qblockPanelMaps.get(m);
            QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) item.getControl();
            
            CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = panel.getViewModel();
            if(model != null){
                List<AbstractCustomizaedJoinSequenceTreeStyleGraphNode> nodes = model.getNodes();
                
                int count = nodes.size();
                for(int i = 0; i < count; i++){
                    AbstractCustomizaedJoinSequenceTreeStyleGraphNode node = nodes.get(i);
                    if(node instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode){
                        CustomizatedJoinSequenceTreeStyleTableRederenceNode node_ = (CustomizatedJoinSequenceTreeStyleTableRederenceNode)node;
                        // Matching uses the identifier of the table reference the node carries
                        // from the existing access plan.
                        TableReferenceMarkerInfo info = getTableReferenceMarkerInfo(markers, node_.getTableReferenceNodeInExistingAccessPlan().getTableReferenceIdentifier());
                        if(info == null){
                            node_.setMarkerInfo(null);
                        }else{
                            node_.setMarkerInfo(info);
                        } 
                    }
                }
            }
        }
    }
    
    /**
     * Sets the alert image on each tab whose query-block number is in the list and clears it on
     * all other tabs, so a new call fully replaces the previous highlighting. The list must not be
     * null.
     */
    @Override
    public void highlightQBlockWithWarningMarker(List<String> qblocks) {
        Iterator<IJoinSequenceRelatedCustomizationRule> keys = qblockPanelMaps.keySet().iterator();
        while (keys.hasNext()) {
            IJoinSequenceRelatedCustomizationRule m = (IJoinSequenceRelatedCustomizationRule) keys.next();
            CTabItem item = qblockPanelMaps.get(m);

            String qblockno = m.getQbno();

            if (qblocks.contains(qblockno)) {
                item.setImage(UIPluginImages.IMG_ALERT_MARKER);
            } else {
                item.setImage(null);
            }
        }
    }

    
    /**
     * Exports only the selected tab and returns null when no tab is selected; the caller must
     * dispose the returned image.
     */
    @Override
    public Image exportCurrentToImage(){
        CTabItem selectedItem = joinsequencegraphFolder.getSelection();
        if (selectedItem == null) 
            return null;
        
        QueryBlockJoinSequenceLineStyleDefinitionPanel panel = (QueryBlockJoinSequenceLineStyleDefinitionPanel) selectedItem.getControl();
        return panel.exportCurrentToImage();
    }
    
    /**
     * Exports the selected tab, opens the system print dialog and hands the image to PrintUtility
     * under the diagram print job name. With no tab selected, nothing is shown.
     */
    private void print() {
        Image image = exportCurrentToImage();
        if (image != null) {
            try {
                Shell shell = Utility.getDefaultShell();
                PrintDialog dialog = new PrintDialog(shell, SWT.NONE);
                PrinterData printerData = dialog.open();

                // A cancelled print dialog returns here and skips the cleanup below, so the
                // image is disposed before returning.
                if (printerData == null) {
                    image.dispose();
                    return;
                }
                
                String printJobname = Messages.DIAGRAM_PRINT_JOB_NAME;
                PrintUtility.print(printJobname, printerData, image);
            } catch (Throwable e) {
                // Any failure while printing is reported in an error dialog that shows the
                // exception text.
                MessageDialog.openError(Utility.getDefaultShell(),
                        Messages.JoinSequenceTreeStyleDefinitionPanel_Print_Toolitem_Tooltip, e.toString());
            }
        }

        // Disposes the image after printing or after a failure; the isDisposed check skips an
        // image that has already been disposed.
        if (image != null && !image.isDisposed())
            image.dispose();
    }

    
    /**
     * Context-menu counterpart of the zoom-plus tool item; checkZoomStatus enables and disables
     * both together.
     */
    private class ZoominAction extends Action {
        public ZoominAction() {
            this.setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
            this.setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
            this.setImageDescriptor(UIPluginImages.ZOOMIN);
        }

        public void run() {
            zoomin();
        }
    }

    /**
     * Context-menu counterpart of the zoom-minus tool item; it is disabled at the smallest zoom
     * level.
     */
    private class ZoomoutAction extends Action {
        public ZoomoutAction() {
            this.setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
            this.setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
            this.setImageDescriptor(UIPluginImages.ZOOMOUT);
        }

        public void run() {
            zoomout();
        }
    }

    /**
     * Context-menu counterpart of the print tool item; checkPrintStatus enables and disables both
     * together.
     */
    private class PrintAction extends Action {
        public PrintAction() {
            this.setText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
            this.setToolTipText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
            this.setImageDescriptor(UIPluginImages.PRINT);
        }

        public void run() {
            print();
        }
    }

}
