/*
 * Draws the middle pane between the active input and output tree viewers: each mapping becomes a
 * small hub box with lines to its source and target end points, and mouse and key input on the
 * pane become selections on the editor's shared selection manager. Every paint rebuilds the
 * layout: paintControl resets the hub grid and the free-space lists of the left, center and right
 * hub columns, and createMappingLines gathers the mappings for this view, drops those with hidden
 * end points and orders the rest by vertical span. Each MappingItem is then filled by setEndPoints
 * and then init, which places its hub through allocateHub and getHubSpace. Drawing runs twice,
 * unselected mappings first and selected ones on top, and records where lines meet hubs. Hit
 * testing, tooltips and keyboard navigation read the items, grid cells and intercepts left by the
 * last paint, and selectionChanged copies selections into the editor state before triggering a
 * full refresh or a redraw.
 */
package org.eclipse.emf.mapping.presentation.viewer;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorState;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingOutlinePage;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
import com.ibm.datatools.metadata.mapping.editor.IIDSet;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeNodeImpl;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.presentation.util.GraphicsConstants;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The mapping line viewer displays mapping hubs.  It displays either Mappings
 * or Mapping Sets in its viewing pane, one item per MappingItem object. It is
 * positioned as a middle pane between the input/output Viewers and should have
 * lines drawn to each mapping's source and target.
 * 
 */
public class MappingLineViewer extends Viewer implements MappableViewer,
                                                         ISelectionChangedListener,
                                                         MouseTrackListener,
                                                         MouseMoveListener,
                                                         TraverseListener, 
                                                         KeyListener,
                                                         IMenuListener {

	/** The mouse-click selection tolerance margin for mapping lines, in units of pixels. */
	static int lineSelectMargin = 4;
	
	static int discoveryScoreFieldWidth = 5;
    
    /**
     * Points back to this viewer so that the anonymous listeners and the inner classes, where this
     * would name the inner object, can reach the outer viewer.
     */
    protected MappingLineViewer viewer; 
    /**
     * The composite this viewer paints on; every listener is attached to it, and its width and
     * height bound the hub grid, the hub columns and the x positions of source (0) and target
     * (width) line ends.
     */
    protected Composite control; 
    protected Composite parent; 

    /**
     * True only in the mapping groups view; it makes getMappingsToDisplay return just the
     * top-level set mappings.
     */
    protected boolean showMappingSets;  

    //-- mapping items 
    protected List mappingItems = null; 
    protected final MappingEditorState mappingEditorState;
    protected int mappingFilterIndex;
    
    //-- hub geometry 
    protected int hubInternalWidth = 10;
    protected int hubInternalHeight = 10;
    /**
     * The outer hub size is the interior size plus the current mapping line width, so the border
     * fits around the interior; for example an interior of 10 with a line width of 2 gives 12.
     * paintControl recomputes both values on every paint because the line width is read anew from
     * GraphicsConstants.
     */
    protected int hubWidth = hubInternalWidth + GraphicsConstants.getMappingLineWidth();
    protected int hubHeight = hubInternalHeight + GraphicsConstants.getMappingLineWidth();
    /**
     * Maps a grid cell number (row * gridColumns + column) to a Vector of the MappingItems whose
     * hubs touch that cell, kept in order of hub y by allocateSpecifiedGridCell; rebuilt empty on
     * every paint.
     */
    protected Hashtable gridCells;  
    /**
     * Number of hub-sized rows that fit in the control height, by integer division, so a partial
     * row at the bottom is not part of the grid.
     */
    protected int gridRows;     
    /**
     * Number of hub-sized columns that fit in the control width; for example a width of 120 with a
     * hub width of 12 gives 10 columns.
     */
    protected int gridColumns;  
    /**
     * Index of the middle column where hubs are placed first; with 10 columns this is 5.
     */
    protected int centerGridColumn;  
    /**
     * Index of the left side column, a quarter of the way across; with 10 columns this is 2.
     */
    protected int leftGridColumn;  
    /**
     * Index of the right side column, three quarters of the way across; with 10 columns this is 7
     * (3 * 10 / 4 by integer division).
     */
    protected int rightGridColumn;  
    /**
     * Free vertical intervals of the center hub column, ordered by start; each paint resets it to
     * one interval spanning the whole height, and getHubSpace cuts a hub-sized piece out of it for
     * each placed hub.
     */
    protected Vector centerHubSpace;  
    protected Vector leftHubSpace;  
    protected Vector rightHubSpace;  
    /**
     * Set by allocateHub when a hub lands in the left column and reset in createMappingLines;
     * getNextGridColumn uses it so that keyboard navigation skips an empty side column.
     */
    protected boolean leftGridColumnInUse; 
    protected boolean rightGridColumnInUse; 

	//-- hover tooltip for mapping items
	protected Shell tooltip = null;
	/**
	 * The item whose label the open tooltip shell shows; hovering or moving over any other item
	 * closes the tooltip, so at most one is open.
	 */
	protected MappingItem tooltipMappingItem;

	//-- Support for keyboard mapping selection 
	protected boolean multipleSelectionInProgress = false;
    /**
     * Anchor of a shift range selection; newestSelectedMapping is the moving end and also the item
     * Ctrl+arrow moves to and Space toggles. While multipleSelectionInProgress is true,
     * selectionChanged leaves both anchors as they are.
     */
    protected org.eclipse.emf.mapping.Mapping oldestSelectedMapping;
    protected org.eclipse.emf.mapping.Mapping newestSelectedMapping;

    //-- Support for line selection
    protected Hashtable mappings2MappingItems;

    /**
     * Set by selectionChanged in the group details view when a different single mapping set is
     * selected; it makes selectionChanged run a full refresh instead of a redraw, and refresh
     * clears it again.
     */
    protected boolean mappingSetViewMappingSetSelectionChanged = false;
    /**
     * The mapping set last shown in the group details view; reselecting the same set does not flag
     * a change.
     */
    protected org.eclipse.emf.mapping.Mapping currentMappingSet;

    /**
     * Tells which of the three views this instance serves; it is compared with the DesignViewer
     * view constants throughout.
     */
    protected final int contextNumber;

    /**
     * True only while refresh runs; reported through refreshInProgress().
     */
    protected boolean refreshInProgress = false;

    /**
	 * This causes the mappings view to include in its display of mappings
     * mapping sets that contain mappings that are selected for display.
	 */
	private boolean showGroupMappingInMappingsView = false;

    // General purpose internal data 
    protected ImageDescriptor invalidMappingImageDescriptor;
    protected ImageDescriptor moreInfoImageDescriptor;
    protected ImageDescriptor bookmarkMappingImageDescriptor;
    /**
     * The gap is centered in the hub interior by (hubInternalWidth - gap) / 2; with an interior of
     * 10 an even gap such as 6 leaves 2 pixels on each side with no rounding.
     */
    protected int discoveredMappingHubGapWidth = 6; // should be an even number

    public MappingLineViewer(Composite parent,
                             MappingEditorState mappingEditorState,
                             int contextNumber) {

        super();
        this.mappingEditorState = mappingEditorState;
        this.contextNumber = contextNumber;

        // The mapping groups view shows only set mappings; the other two views show their members.
        this.showMappingSets = contextNumber == DesignViewer.mappingGroupsView;

        this.parent = parent;

        this.viewer = this;

        // SWT.NULL is the zero style, so the composite is created with no style bits.
        control = new Composite(parent, SWT.NULL);

        control.addPaintListener(new InternalPaintListener());
        control.addMouseMoveListener(this);
        control.addMouseTrackListener(this);
        control.addKeyListener(this);
        control.addTraverseListener(this);

	    // Every selection change in the editor reaches selectionChanged, which ignores events
	    // unless this viewer's view is the one currently shown.
	    mappingEditorState.getSelectionManager().addSelectionChangedListener(this);

        MouseAdapter theMouseAdapter = new MouseAdapter() {
            // Left click without modifiers replaces the selection with the clicked mapping, Ctrl
            // toggles it within the current selection, and Shift selects the range from the oldest
            // anchor to the clicked mapping.
            public void mouseDown(MouseEvent e) {
                //--loop through all mapping items, if within a mapping line, select it
                MappingItem itemSelected = getMappingItemAt(e.x, e.y);
                if (itemSelected != null) {
                    if (e.button == 1) {
                        if ((e.stateMask & SWT.SHIFT) != 0) {
                            newestSelectedMapping = itemSelected.getMapping();
                            // With no oldest anchor this returns an empty list, and
                            // setMultiSelection ignores an empty list, so the selection is left
                            // unchanged.
                            List mappings = getMappingsInRange(oldestSelectedMapping, newestSelectedMapping);
                            multipleSelectionInProgress = true;
                            setMultiSelection(mappings);
                        } else {
                            if ((e.stateMask & SWT.CTRL) != 0) {
                                newestSelectedMapping = itemSelected.getMapping();
                            }
                            // Both merge and toggle follow the Ctrl key: a plain click passes
                            // false, false and replaces the selection; a Ctrl click passes true,
                            // true and adds or removes the clicked mapping.
                            setSelection(itemSelected, (e.stateMask & SWT.CTRL) != 0, (e.stateMask & SWT.CTRL) != 0);
                        }
                    } else if (e.button == 3 && ((e.stateMask & SWT.CTRL) == 0)) {
                          // Right Click on Unselected Mapping clears current selection leaving only mapping line selected
                          // Right Click on Selected Mapping Brings Up Menu with Current Selection Unaltered
                        Mapping mappingSelectedByRightClick = itemSelected.getMapping();
                        // A right click on a mapping that is already selected leaves the selection
                        // alone, so the context menu acts on the whole current selection.
                        if (!mappingEditorState.getSelectionManager().isSelected(mappingSelectedByRightClick)) {
                            newestSelectedMapping = mappingSelectedByRightClick;
                            setSelection(itemSelected, false, false);
                        }

                    }
                }
            }
            // A double click on a set mapping hub selects it and opens the group details for it,
            // except when this instance already is the group details view.
            public void mouseDoubleClick(MouseEvent e) {
                //--loop through all mapping items, if within a mapping box, acts as Show Mapping Group Details
                MappingItem itemSelected = getMappingItemAt(e.x, e.y);
                if (itemSelected != null && itemSelected.isSetMapping && viewer.contextNumber != DesignViewer.mappingGroupDetailsView) {
                    setSelection(itemSelected, false, false);
                    ((MSLEditor)mappingEditorState).getDesignViewer().showMappingGroupDetails();
                }
            }
        };
        // The same adapter handles both single and double clicks for the whole pane.
        control.addMouseListener(theMouseAdapter);

        control.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // Records this viewer as the editor's focused viewer whenever its control gets
                // keyboard focus.
                mappingEditorState.setFocusedViewer(viewer);
            }
        });

        // The three icon descriptors are loaded once here; InternalPaintListener creates images
        // from them on each paint and disposes them afterwards.
        invalidMappingImageDescriptor = 
            MSLEditorPlugin.getDefault().getImageDescriptor("obj16/hub_error"); //$NON-NLS-1$
        moreInfoImageDescriptor = 
            MSLEditorPlugin.getDefault().getImageDescriptor("obj16/hub_moreinfo"); //$NON-NLS-1$
        bookmarkMappingImageDescriptor = 
            MSLEditorPlugin.getDefault().getImageDescriptor("obj16/bookmark_mapping"); //$NON-NLS-1$
    }

	/**
	 * Builds the list of mappings for this view from the root's nested mappings. Groups view:
	 * top-level set mappings only. Mappings view: top-level non-set mappings followed by the
	 * members of every top-level set. Group details view: with a set selected, that set first and
	 * then its members; with none selected, the members of all sets. Returns an empty list when
	 * there is no root.
	 */
	public List getMappingsToDisplay() {
		List mappings = new ArrayList();

        List mappingGroupsWithSelectedMappings = new ArrayList();

        // Without a mapping root there is nothing to show, and the empty list is returned.
        MappingRoot mappingRoot = mappingEditorState.getMappingRoot();
        if (mappingRoot == null)
            return mappings;

        List setMappings = new ArrayList();
        // Splits the root's direct children into set mappings and, in the mappings view only,
        // plain mappings that are shown directly.
        for (Iterator x=((Mapping)mappingRoot).getNested().iterator(); x.hasNext(); ) {
            Mapping mapping = (Mapping)x.next();
            if (((MSLEditor)mappingEditorState).isSetMapping(mapping)) {
                setMappings.add(mapping);
            } else if (contextNumber == DesignViewer.mappingsView)  {
                mappings.add(mapping);
            }
        }

        //-- Load mappings for mapping group view and selected mapping group for
        //-- mapping group detail view
		if (showMappingSets)
			return setMappings;
        
        // Only the first selected set is used by the details view; the other selected sets are
        // ignored.
        List selectedMappingSets = ((MSLEditor)mappingEditorState).getSelectedMappingSets();
        if ((contextNumber == DesignViewer.mappingGroupDetailsView) && (!selectedMappingSets.isEmpty())) {
            Mapping setMapping = (Mapping)selectedMappingSets.get(0);
            setMappings.clear();
            setMappings.add(setMapping);
            // The set itself goes first in the result so that createMappingLines can recognise it
            // at index 0 and place its hub before the members.
            mappings.add(setMapping);
        }
        
        //-- Collect mappings contained by mappings from the selected mapping set
        //-- Compile list of mapping groups with selected mappings (for mapping view)
        for (Iterator x=setMappings.iterator(); x.hasNext(); ) {
            // Adds every member of each collected set in the set's own order; nested sets below
            // this level are not walked.
            Mapping mappingSet = (Mapping)x.next();
            for (Iterator y=mappingSet.getNested().iterator(); y.hasNext(); ) {
                Mapping mapping = (Mapping)y.next();
                mappings.add(mapping);
                if (showGroupMappingInMappingsView && 
                    ((MSLEditor)mappingEditorState).getSelectionManager().isSelected(mapping) &&
                    !mappingGroupsWithSelectedMappings.contains(mappingSet)) {
                    mappingGroupsWithSelectedMappings.add(mappingSet);
                }
			}
		}

        // Each collected group is inserted at index 0 in turn, so the groups end up ahead of the
        // mappings in reverse order of collection.
        if (showGroupMappingInMappingsView && contextNumber == DesignViewer.mappingsView && !mappingGroupsWithSelectedMappings.isEmpty()) {
            // Insert the mapping groups with selected mappings at the front of the mappings view list
            for (Iterator z=mappingGroupsWithSelectedMappings.iterator(); z.hasNext(); ) {
                mappings.add(0, z.next());
            }
        }

		return mappings;
	}

    
    public boolean refreshInProgress() {
        return refreshInProgress; 
    }

    class MappingItem {

        /**
         * Hub rectangle in this control's coordinates, set by init; for hubs whose preferred
         * position is off screen, y is pushed fully above or below the visible area.
         */
        Rectangle hub;
        /**
         * Where a source line last met the hub box, stored by drawSourceToHubLines; it stays null
         * until drawn, and getMappingItemAt only tests source lines when it is set. With several
         * source lines only the last one's intercept remains.
         */
        Point hubLeftLineIntercept;
        /**
         * Where a target line last met the hub box, stored by drawHubToTargetLines; same rules as
         * the left intercept.
         */
        Point hubRightLineIntercept;


        //-- "left" refers to the input view, "right" to the output view
        Mapping mapping;
        /**
         * True for mapping sets (groups); this changes the hub style, the colours and how the line
         * anchor points are chosen in init.
         */
        boolean isSetMapping;
        /**
         * False when the mapping has no specification or its specification reports itself invalid;
         * invalid mappings are drawn even when neither end point is visible.
         */
        boolean isValid = true;
        /**
         * True when BookmarkUtility reports bookmarks on the specification; drawHub then adds the
         * bookmark icon.
         */
        boolean hasBookmark = false;

        /**
         * Grid cell number of the hub's first row, set by allocateHub; it stays null for hubs
         * placed off screen, and selectionChanged then refuses such a mapping as the keyboard
         * anchor.
         */
        Integer gridCell = null;
        /**
         * Column of the hub, derived from gridCell; it stays -1 for off-screen hubs, so
         * column-based keyboard navigation never reaches them.
         */
        int gridCol = -1;

        //-- Maximum vertical span between this mapping's source and target end points
        int lineYSpan;
        
        /**
         * Average of the source and target average end point y values; init uses it to decide
         * whether the hub lies on screen before any grid allocation.
         */
        int preferredHubVerticalMidpoint = 0;

        /**
         * Representative source point at x 0 and target point at x equal to the control width;
         * allocateHub places the hub where the line between them crosses the chosen column.
         */
        Point sourcePoint;
        Point targetPoint;

        /**
         * Copies of the end points as Points in this viewer's coordinates, filled by setEndPoints;
         * a y of Integer.MIN_VALUE marks a hidden end point.
         */
        Collection leftEndPoints;
        Collection rightEndPoints;
        
        /**
         * Bounds of the input and output tree viewers, captured when the item is created;
         * visibility of end points is judged against their heights.
         */
        Rectangle sourceBounds;
        Rectangle targetBounds;

        MappingItem(Mapping mapping, boolean isSetMapping) {

            // Both viewers are read from the editor state at construction time, so the bounds
            // match the paint that creates the item.
            sourceBounds = ((MappableTreeViewer)mappingEditorState.getActiveInputViewer()).getBounds();
            targetBounds = ((MappableTreeViewer)mappingEditorState.getActiveOutputViewer()).getBounds();
            
            this.mapping = mapping;
            this.isSetMapping = isSetMapping;
            // The cast is applied before the null test; a null specification makes the item
            // invalid instead of failing.
            MSLMappingSpecificationImpl mapSpec = (MSLMappingSpecificationImpl)((MSLMapping)mapping).getSpecification();
            if (mapSpec == null || !mapSpec.isValid())
                isValid = false;
            if (BookmarkUtility.hasBookmarks(mapSpec))
            	hasBookmark = true;
        }

        /**
         * This method guarantees initialization of the Rectangle hub field
         */
        void init() {

            // init must run after setEndPoints; it averages each side's end point y values, picks
            // the source and target anchor points and then either allocates a grid slot or moves
            // the hub out of sight.
            int sourceYValuesSum = 0;
            int targetYValuesSum = 0;
            int sourceLinesCount = 0;
            int targetLinesCount = 0;
            int minSourceYValue = Integer.MAX_VALUE;
            int minTargetYValue = Integer.MAX_VALUE;
            int maxSourceYValue = Integer.MIN_VALUE;
            int maxTargetYValue = Integer.MIN_VALUE;

            // An empty side counts as one line at y 0, so the divisions below never divide by
            // zero.
            if (leftEndPoints.isEmpty()) {
                sourceYValuesSum = 0;
                maxSourceYValue = 0;
                minSourceYValue = 0;
                sourceLinesCount = 1;
            }
            // Sums, minimum and maximum of the visible source y values; for example points at 100
            // and 140 give a sum of 240, count 2, min 100 and max 140.
            for (Iterator i=leftEndPoints.iterator(); i.hasNext(); ) {
                int y = ((Point)i.next()).y;
                // A single hidden point resets the whole side to sum 0, count 1 and min and max 0,
                // and stops the scan, so one hidden end point makes that side count as absent.
                if (y != Integer.MIN_VALUE) {
                    sourceYValuesSum += y;
                    sourceLinesCount++;
                    minSourceYValue = minSourceYValue <= y ? minSourceYValue : y;
                    maxSourceYValue = maxSourceYValue >= y ? maxSourceYValue : y;
                } else {
                    sourceYValuesSum = 0;
                    maxSourceYValue = 0;
                    minSourceYValue = 0;
                    sourceLinesCount = 1;
                    break;
                }
            }
            // The target side is handled exactly like the source side above.
            if (rightEndPoints.isEmpty()) {
                targetYValuesSum = 0;
                maxTargetYValue = 0;
                minTargetYValue = 0;
                targetLinesCount = 1;
            }
            for (Iterator i=rightEndPoints.iterator(); i.hasNext(); ) {
                int y = ((Point)i.next()).y;
                if (y != Integer.MIN_VALUE) {
                    targetYValuesSum += y;
                    targetLinesCount++;
                    minTargetYValue = minTargetYValue <= y ? minTargetYValue : y;
                    maxTargetYValue = maxTargetYValue >= y ? maxTargetYValue : y;
                } else {
                    targetYValuesSum = 0;
                    maxTargetYValue = 0;
                    minTargetYValue = 0;
                    targetLinesCount = 1;
                    break;
                }
            }

            //-- Calculate the maximum vertical span for this mapping in case we have a hidden endpoint
            lineYSpan = (maxSourceYValue - minTargetYValue) > (maxTargetYValue - minSourceYValue) ? maxSourceYValue - minTargetYValue : maxTargetYValue - minSourceYValue;

            // Both counts are always at least 1 here, because an empty or hidden side sets its
            // count to 1.
            if (sourceLinesCount > 0 && targetLinesCount > 0) {
                // A sum of 0 (empty or hidden side, or all points at y 0) places the preferred
                // midpoint half a hub down, which keeps the hub inside the visible area so it is
                // always allocated.
                if (sourceYValuesSum != 0 && targetYValuesSum != 0) {
                    // For example source averages 120 and target average 200 give a preferred
                    // midpoint of (120 + 200) / 2 = 160.
                    preferredHubVerticalMidpoint = ((sourceYValuesSum / sourceLinesCount)
                                                    +
                                                    (targetYValuesSum / targetLinesCount)) / 2;
        } else {
                    preferredHubVerticalMidpoint = hubHeight / 2;
                }
            }

            // With no source points the source anchor is placed level with the target, giving a
            // horizontal line for hub placement.
            if (leftEndPoints.isEmpty()) {
                //-- output view only; source is level with the target
                targetPoint = new Point(control.getBounds().width, targetYValuesSum / targetLinesCount);
                sourcePoint = new Point(0, targetPoint.y);
            } else if (rightEndPoints.isEmpty()) {
                //-- input view only; target is level with the source
                sourcePoint = new Point(0, sourceYValuesSum / sourceLinesCount);
                // With no target points the target anchor is placed level with the source.
                targetPoint = new Point(control.getBounds().width, sourcePoint.y);
            } else {
                //-- Input view and Output view
                if (isSetMapping && contextNumber != DesignViewer.mappingsView) {
                    // Set mappings outside the mappings view anchor on their topmost end points
                    // instead of the averages, so the group hub sits near the top of its members.
                    sourcePoint = new Point(0, minSourceYValue);
                    targetPoint = new Point(control.getBounds().width, minTargetYValue);
                } else {
                    //-- isSetMapping on Mappings View is the same as mapping
                    sourcePoint = new Point(0, (sourceYValuesSum / sourceLinesCount));
                    targetPoint = new Point(control.getBounds().width,
                                                (targetYValuesSum / targetLinesCount));
                }
            }

            // The hub starts horizontally centered; allocateHub later overwrites x with the column
            // it chooses.
            hub = new Rectangle(
                control.getBounds().width / 2 - (hubWidth / 2),
                preferredHubVerticalMidpoint - (hubHeight / 2),
                hubWidth,
                hubHeight);

            // A hub above the view is moved to at most -(hubHeight + 1); for a hub height of 12, a
            // y of -5 becomes -13, which hubIsVisible reports as hidden.
            if (hub.y < 0) {
                //-- hub lies above the view; keep it entirely out of sight
                hub.y = hub.y < -(hubHeight + 1) ?
                    hub.y :
                    -(hubHeight + 1);
            }
            else if (hub.y + hubHeight > control.getBounds().height) {
                //-- hub lies below the view; keep it entirely out of sight
                hub.y = hub.y > control.getBounds().height ?
                    hub.y :
                    control.getBounds().height;
            }
            else {
                // Only hubs whose preferred position is fully on screen get a grid slot;
                // allocateHub returns the y it chose and records the grid cell used for gridCol.
                hub.y = allocateHub(this, hub, sourcePoint, targetPoint);
                gridCol = viewer.getGridCellCol(gridCell);
            }
        }

        Mapping getMapping() {
            return mapping;
        }

        /**
         * lineYSpan is the larger of max source minus min target and max target minus min source;
         * sources 100..140 and a target at 200 give max(140 - 200, 200 - 100) = 100.
         */
        int getLineYSpan() {
            return lineYSpan;
        }

        /**
         * Hidden means the hub lies entirely above the top edge or entirely below the bottom edge
         * of the control.
         */
        boolean hubIsVisible() {
            if (hub.y + hubHeight < 0 || hub.y > control.getBounds().height) {
                return false;
            }
            return true;
        }

        /** 
         * This method must be called before the init method.  It copies the tree
         * viewers' end points into this item, shifted by the vertical offset of
         * each tree viewer relative to this viewer.  The offset is also applied
         * to the tree viewers' own end points.
		 */
	    void setEndPoints(Collection treeViewLeftEndPoints,
	                      Collection treeViewRightEndPoints) {

	        // The lists are recreated on every call, so calling setEndPoints again replaces the
	        // previous points.
	        leftEndPoints = new ArrayList();
	        rightEndPoints = new ArrayList();

	        // Offsets compare the y location of each tree viewer's parent with that of this
	        // viewer's parent, which moves tree viewer coordinates into this pane's coordinates.
	        int mappingViewY = viewer.getControl().getParent().getLocation().y;
	        // For example if this viewer's parent is at y 30 and the input viewer's parent at y
	        // 50, the offset is 20 and a source point at y 100 becomes 120.
	        int sourceViewOffset = ((MappableTreeViewer)mappingEditorState.getActiveInputViewer()).getControl().getParent().getLocation().y - mappingViewY;
	        int targetViewOffset = ((MappableTreeViewer)mappingEditorState.getActiveOutputViewer()).getControl().getParent().getLocation().y - mappingViewY;
	        
	        for (Iterator x=treeViewLeftEndPoints.iterator(); x.hasNext(); ) {
	            MappingLineEndPoint endPoint = (MappingLineEndPoint)x.next();
	            
                // The shifted point is added to the item as a new Point, so later changes to the
                // item's points, such as drawHubToTargetLines setting x, touch only these copies.
                Point mlEndPoint = endPoint.getPoint();
                mlEndPoint.y += sourceViewOffset;
                leftEndPoints.add(new Point(mlEndPoint.x, mlEndPoint.y));
	        }
	        for (Iterator x=treeViewRightEndPoints.iterator(); x.hasNext(); ) {
	            MappingLineEndPoint endPoint = (MappingLineEndPoint)x.next();
                
                Point mlEndPoint = endPoint.getPoint();
                mlEndPoint.y += targetViewOffset;
                rightEndPoints.add(new Point(mlEndPoint.x, mlEndPoint.y));
	        }

	    }
        
        /**
         * The copied points are tested against the input viewer's height; any one point with y in
         * [0, height) counts as visible.
         */
        boolean sourceEndPointIsVisible() {
            
            return endPointIsVisible(leftEndPoints, sourceBounds);
        }
        /**
         * Same test for the target side against the output viewer's height.
         */
        boolean targetEndPointIsVisible() {
            
            return endPointIsVisible(rightEndPoints, targetBounds);
        }
    }

	/**
	 * Pairs a mapping with its vertical span so the sorted set can order mappings by span.
	 */
	class MappingSpan {
		Mapping mapping;
		int span;
		
		public MappingSpan(Mapping mapping, int span) {
			this.span = span;
			this.mapping = mapping;
		}
	}

    /**
     * A free vertical interval, from start to end in pixels, inside one hub column.
     */
    class HubSpace {
        int start;
        int end;
        public HubSpace(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Returns a SWT control.
     * @return Control
     */
    public Control getControl() {
        // All listeners and drawing use this composite.
        return control;
    }

    public Object getInput() {
        return null;
    }

    public ISelection getSelection() {
        return null;
    }

    /**
     * Rebuilds the mapping items for the current paint; it must run after paintControl has reset
     * the grid and the hub space lists, because each new item allocates into them.
     */
    protected void createMappingLines() {

        // The help context is attached to the control on every paint, using the id set for the
        // current scenario.
        IIDSet idset = MSLEditorPlugin.getDefault().getHelpContextIDRegistry()
            .getIDSet(mappingEditorState.getMappingRootSpecification().getScenario());
        idset.setHelp(getControl(), 2);

        // The side column flags start cleared on every paint and are set again by allocateHub.
        leftGridColumnInUse = false; 
        rightGridColumnInUse = false; 

        // mappingItems is always replaced here before any early return, so after a paint it is an
        // empty list at worst, never null.
        mappingItems = new ArrayList();

        // Maps each drawn Mapping to its MappingItem; range selection, selectionChanged and arrow
        // key handling use it to find the item for a mapping.
        mappings2MappingItems = new Hashtable();

        MappingRoot mappingRoot = mappingEditorState.getMappingRoot();
        MappableTreeViewer inputViewer = (MappableTreeViewer)mappingEditorState.getActiveInputViewer();
        MappableTreeViewer outputViewer = (MappableTreeViewer)mappingEditorState.getActiveOutputViewer();
        // Without a mapping root nothing is built and the items stay empty.
        if (mappingRoot != null) {

            // Both branches return, so items are only built when both tree viewers exist.
            if (inputViewer == null && outputViewer == null) {
                return;  //-- wait until at least one tree view is loaded
            } else if (inputViewer == null || outputViewer == null) {
                return;
            }

            // The mappings for this view are filtered and sorted before items are created, so
            // mappings with short spans get the first pick of hub space.
            List unsortedMappings = getMappingsToDisplay();

			//-- Sort the mappings by vertical distance between the two endpoints
			TreeSet sortedMappings = new TreeSet(new Comparator() {
                    // The comparator never returns 0, so mappings with equal spans are all kept
                    // instead of being merged as duplicates; a later one with an equal span is
                    // placed after the earlier ones.
                    public int compare(Object o1, Object o2) {
                        if (((MappingSpan)o1).span < ((MappingSpan)o2).span)
                            return -1;
                        else
                            return 1;
                    }
                }
            );
            
            // In the details view the set mapping at the head of the list is taken out and placed
            // first, ahead of all sorted members, so it gets the first hub slot.
            Mapping setMapping = null;
            if (contextNumber == DesignViewer.mappingGroupDetailsView && !unsortedMappings.isEmpty() && ((MSLEditor)mappingEditorState).isSetMapping((Mapping)unsortedMappings.get(0))) {
                setMapping = (Mapping)unsortedMappings.remove(0); // added ahead of the sorted mappings
            }
            
            // A valid mapping is skipped when its non-empty input side has only hidden end points,
            // when its non-empty output side has only hidden end points, or when neither side has
            // an end point inside its viewer; invalid mappings are never skipped.
            for (Iterator i=unsortedMappings.iterator(); i.hasNext(); ) {
                Mapping mapping = (Mapping)i.next();
                boolean mappingIsValid = true;
                MSLMappingSpecificationImpl mapSpec = (MSLMappingSpecificationImpl)((MSLMapping)mapping).getSpecification();
                if (mapSpec == null || !mapSpec.isValid())
                    mappingIsValid = false;
                // These are the tree viewers' own end points in their coordinates, not the shifted
                // copies used by MappingItem.
                Collection leftEndPoints = inputViewer.getEndPoints(mapping);
                Collection rightEndPoints = outputViewer.getEndPoints(mapping);
                if ((mappingIsValid && 
                     ((!mapping.getInputs().isEmpty() && endPointIsHidden(leftEndPoints)) || 
                     ((!mapping.getOutputs().isEmpty() && endPointIsHidden(rightEndPoints)))))
                     ||
                    ((mappingIsValid && (!endPointIsVisible(leftEndPoints, inputViewer.getBounds()) && 
                                         !endPointIsVisible(rightEndPoints, outputViewer.getBounds())))))
                    continue;
                    
                // Minimums start at the control height and maximums at 0, so an empty side
                // contributes those values to the span.
                int minSourceYValue = control.getBounds().height;
                int maxSourceYValue = 0;
                int minTargetYValue = control.getBounds().height;
                int maxTargetYValue = 0;
                Iterator j = leftEndPoints.iterator();
                while (j.hasNext()) {
                    MappingLineEndPoint endPoint = (MappingLineEndPoint)j.next();
                    int y = endPoint.getPoint().y;
                    minSourceYValue = minSourceYValue <= y ? minSourceYValue : y;
                    maxSourceYValue = maxSourceYValue >= y ? maxSourceYValue : y;
                }
                j = rightEndPoints.iterator();
                while (j.hasNext()) {
                    MappingLineEndPoint endPoint = (MappingLineEndPoint)j.next();
                    int y = endPoint.getPoint().y;
                    minTargetYValue = minTargetYValue <= y ? minTargetYValue : y;
                    maxTargetYValue = maxTargetYValue >= y ? maxTargetYValue : y;
                }
                // Absolute differences make the span non-negative; sources at 50 and a target at
                // 80 give max(|50 - 80|, |80 - 50|) = 30.
                int maxSourceMinTarget = Math.abs(maxSourceYValue - minTargetYValue);
                int maxTargetMinSource = Math.abs(maxTargetYValue - minSourceYValue);
                int lineYSpan = maxSourceMinTarget > maxTargetMinSource ? maxSourceMinTarget : maxTargetMinSource;
                // If only one side is visible the span is increased by the control height, so such
                // forced allocations sort after mappings with both ends visible; with a height of
                // 400 a span of 30 becomes 430.
                if ((!endPointIsVisible(leftEndPoints, inputViewer.getBounds()) || (!endPointIsVisible(rightEndPoints, outputViewer.getBounds())))) {
                    // This is a Forced Hub Allocation (where one endpoint is hidden)
                    lineYSpan += control.getBounds().height;  
                    // We want these mapping of hub allocations to occur after the visible ones so that they don't preempt dead center mappings
                }
				sortedMappings.add(new MappingSpan(mapping, lineYSpan));
            }
            if (setMapping != null) {
                // The set mapping is added before the loop so it takes the center slot first.
                addMappingItem(setMapping);
            }

            //-- Create a mapping item for each sorted mapping, smallest span first
            for (Iterator i=sortedMappings.iterator(); i.hasNext(); ) {
                // Mappings are taken in ascending span order because the sorted set iterates that
                // way.
                MappingSpan mappingSpan = (MappingSpan)i.next();
                Mapping mapping = mappingSpan.mapping;
                boolean mappingIsValid = true;
                MSLMappingSpecificationImpl mapSpec = (MSLMappingSpecificationImpl)((MSLMapping)mapping).getSpecification();
                if (mapSpec == null || !mapSpec.isValid()) {
                    mappingIsValid = false;
                }
                Collection leftEndPoints = inputViewer.getEndPoints(mapping);
                Collection rightEndPoints = outputViewer.getEndPoints(mapping);
                // This repeats the filter used while sorting, so it only traces and skips.
                if (mappingIsValid && ((!mapping.getInputs().isEmpty() && endPointIsHidden(leftEndPoints)) || (!mapping.getOutputs().isEmpty() && endPointIsHidden(rightEndPoints)))) {
                    // Such mappings were already filtered out while sorting
                    MSLEditorPlugin.getDefault().trace("Unexpected mapping with a hidden endpoint"); //$NON-NLS-1$
                    continue;
                }
                if (mappingIsValid && (!endPointIsVisible(leftEndPoints, inputViewer.getBounds()) && !endPointIsVisible(rightEndPoints, outputViewer.getBounds()))) {
                    // Such mappings were already filtered out while sorting
                    MSLEditorPlugin.getDefault().trace("Unexpected mapping with both endpoints hidden"); //$NON-NLS-1$
                    continue;
                }
                // Each surviving mapping gets its item, end points, hub placement and map entry in
                // one step.
                addMappingItem(mapping);
            }
        }
    }
    
    /**
     * Builds the same span-ordered set as createMappingLines, but only skips mappings with no
     * visible end point on either side, starts the extremes at Integer.MAX_VALUE and MIN_VALUE and
     * does not take absolute values.
     */
    protected TreeSet sortMappingsByVerticalSpan(List unsortedMappings, 
                                                    MappableTreeViewer inputViewer,
                                                    MappableTreeViewer outputViewer) {

        // As in createMappingLines, the comparator never returns 0 so equal spans are all kept.
        TreeSet sortedMappings = new TreeSet(new java.util.Comparator() {
                public int compare(Object o1, Object o2) {
                    if (((MappingSpan)o1).span < ((MappingSpan)o2).span)
                        return -1;
                    else
                        return 1;
                }
            }
        );

        // The input and output viewers are passed in instead of being read from the editor state.
        for (Iterator i=unsortedMappings.iterator(); i.hasNext(); ) {

            Mapping mapping = (Mapping)i.next();
            Collection leftEndPoints = inputViewer.getEndPoints(mapping);
            Collection rightEndPoints = outputViewer.getEndPoints(mapping);

            // A mapping with no end point inside either viewer is left out of the result.
            if (!endPointIsVisible(leftEndPoints, inputViewer.getBounds()) && !endPointIsVisible(rightEndPoints, outputViewer.getBounds())) {
                continue;
            }

            // With an empty side the extremes stay at Integer.MAX_VALUE and MIN_VALUE, and the
            // span subtraction can then wrap around in int arithmetic.
            int minSourceYValue = Integer.MAX_VALUE;
            int maxSourceYValue = Integer.MIN_VALUE;

            int minTargetYValue = Integer.MAX_VALUE;
            int maxTargetYValue = Integer.MIN_VALUE;

            Iterator j = leftEndPoints.iterator();
            while (j.hasNext()) {
                MappingLineEndPoint endPoint = (MappingLineEndPoint)j.next();
                int y = endPoint.getPoint().y;
                minSourceYValue = minSourceYValue <= y ? minSourceYValue : y;
                maxSourceYValue = maxSourceYValue >= y ? maxSourceYValue : y;
            }
            j = rightEndPoints.iterator();
            while (j.hasNext()) {
                MappingLineEndPoint endPoint = (MappingLineEndPoint)j.next();
                int y = endPoint.getPoint().y;
                minTargetYValue = minTargetYValue <= y ? minTargetYValue : y;
                maxTargetYValue = maxTargetYValue >= y ? maxTargetYValue : y;
            }
            
            //-- Calculate the maximum vertical span for this mapping 
            int lineYSpan = (maxSourceYValue - minTargetYValue) > (maxTargetYValue - minSourceYValue) ? maxSourceYValue - minTargetYValue : maxTargetYValue - minSourceYValue;

            // Mappings with one side off screen get the control height added so they sort after
            // fully visible ones.
            if (!endPointIsVisible(leftEndPoints, inputViewer.getBounds()) || (!endPointIsVisible(rightEndPoints, outputViewer.getBounds()))) {
                // This is a Forced Hub Allocation (where endpoint is hidden)
                lineYSpan += control.getBounds().height;  
                // We want these mapping of hub allocations to occur after the visible ones (so don't preempt center mappings)
            }

            // Each remaining mapping is added with its span.
            sortedMappings.add(new MappingSpan(mapping, lineYSpan));

        }
        return sortedMappings;
    }

    /**
     * Creates, places and registers the item for one mapping; setEndPoints must come before init
     * because init reads the end point lists.
     */
    protected void addMappingItem(Mapping mapping) {

        // The editor state is used as the editor itself here, as in most of this class.
        MSLEditor mslEditor = (MSLEditor)mappingEditorState;
        boolean isSetMapping = mslEditor.isSetMapping(mapping);
    
        MappingItem mappingItem = new MappingItem(mapping, isSetMapping);
        // End points are read from the active input and output viewers at the time of the call.
        mappingItem.setEndPoints(
            ((MappableTreeViewer)mappingEditorState.getActiveInputViewer()).getEndPoints(mapping),
            ((MappableTreeViewer)mappingEditorState.getActiveOutputViewer()).getEndPoints(mapping));
        // init allocates the hub in the grid state of the paint currently in progress.
        mappingItem.init();

        // The list keeps creation order, which is also the drawing order within each pass.
        mappingItems.add(mappingItem);
        mappings2MappingItems.put(mapping, mappingItem);
    }

    /**
     * Handles each paint of the control: it prepares icons and hub geometry, resets the grid and
     * hub space, rebuilds the items and draws them. The image fields are valid only during
     * paintControl.
     */
    class InternalPaintListener implements PaintListener {
        private Image invalidMappingImage;
        private ImageData invalidMappingImageData;
        private int invalidMappingIconHubLeftMargin;
        private int invalidMappingIconHubTopMargin;
        private Image moreInfoImage;
        private ImageData moreInfoImageData;
        private int moreInfoIconHubLeftMargin;
        private int moreInfoIconHubTopMargin;
        private int mappingLineWidth;
        private int discoveredMappingHubGapOffset;
        private Image bookmarkMappingImage;
        private ImageData bookmarkMappingImageData;
        private int bookmarkMappingIconHubLeftMargin;
        private int bookmarkMappingIconHubTopMargin;
        /**
         * The order matters: hub sizes first, then icon margins and grid dimensions that depend on
         * them, then the grid reset, then createMappingLines, then the two drawing passes.
         */
        public void paintControl(PaintEvent event) {

            mappingLineWidth = GraphicsConstants.getMappingLineWidth();
            // Recomputed before the grid is sized, because gridColumns and gridRows divide by the
            // hub size.
            hubWidth = hubInternalWidth + GraphicsConstants.getMappingLineWidth();
            hubHeight = hubInternalHeight + GraphicsConstants.getMappingLineWidth();
            
            // The line width and style set here apply to every line and hub drawn in this paint.
            event.gc.setLineWidth(mappingLineWidth);
            event.gc.setLineStyle(SWT.LINE_SOLID);

            // Images are created from the descriptors on each paint and disposed at the end of
            // paintControl.
            invalidMappingImage = invalidMappingImageDescriptor.createImage();
            invalidMappingImageData = invalidMappingImage.getImageData();
            // Centers the icon in the hub interior and moves it past the border by one pixel; an
            // interior of 10 and an 8 pixel icon give (10 - 8) / 2 + 1 = 2.
            invalidMappingIconHubLeftMargin = (hubInternalWidth - invalidMappingImageData.width) / 2 + 1;
            invalidMappingIconHubTopMargin = (hubInternalHeight - invalidMappingImageData.height) / 2 + 1;

            bookmarkMappingImage = bookmarkMappingImageDescriptor.createImage();
            bookmarkMappingImageData = bookmarkMappingImage.getImageData();
            // The bookmark icon is drawn above and to the left of the hub corner, shifted by half
            // its width and a third of its height; a 16 by 16 icon gives -8 and -5.
            bookmarkMappingIconHubLeftMargin = -(bookmarkMappingImageData.width / 2);
            bookmarkMappingIconHubTopMargin = -(bookmarkMappingImageData.height / 3);

            moreInfoImage = moreInfoImageDescriptor.createImage();
            moreInfoImageData = moreInfoImage.getImageData();
            moreInfoIconHubLeftMargin = (hubInternalWidth - moreInfoImageData.width) / 2 + 1;
            moreInfoIconHubTopMargin = (hubInternalHeight - moreInfoImageData.height) / 2 + 1;
            
            // x offset of the gap inside a discovered hub; with an interior of 10, a gap of 6 and
            // a line width of 2 this is (10 - 6) / 2 + 2 = 4.
            discoveredMappingHubGapOffset = (hubInternalWidth - discoveredMappingHubGapWidth) / 2 + mappingLineWidth; 
    
            // A fresh grid each paint, so hubs from the previous paint no longer occupy cells.
            gridCells = new Hashtable();
            // Integer division leaves any partial column at the right edge out of the grid.
            gridColumns = control.getBounds().width / hubWidth;
            gridRows = control.getBounds().height / hubHeight;
            // The three hub columns are derived from the column count; very narrow controls can
            // make some of them coincide.
            centerGridColumn = gridColumns / 2;
            leftGridColumn = gridColumns / 4;
            rightGridColumn = 3 * gridColumns / 4;

            // Each hub column starts with one free interval covering the full control height.
            centerHubSpace = new Vector();
            centerHubSpace.add(new HubSpace(0, control.getBounds().height));
            leftHubSpace = new Vector();
            leftHubSpace.add(new HubSpace(0, control.getBounds().height));
            rightHubSpace = new Vector();
            rightHubSpace.add(new HubSpace(0, control.getBounds().height));

            // Rebuilds the items and allocates their hubs in the grid that was just reset.
            createMappingLines();

            // Unselected mappings are drawn first so that selected lines and hubs end up on top.
            drawMappingLines(event, false);
            drawMappingLines(event, true); //-- these should come last (on top)
            invalidMappingImage.dispose();
            moreInfoImage.dispose();
            bookmarkMappingImage.dispose();
        }

        public void drawMappingLines(PaintEvent event, boolean drawSelectedLines) {

            // mappingItems was just rebuilt by createMappingLines, so it is never null here.
            for (Iterator i = mappingItems.iterator(); i.hasNext(); ) {
            
                //-- Two passes are run on this list: the first for regular un-selected mappings,
                //-- and then one for selected mappings (drawn over the unselected pass)
    
                MappingItem mappingItem = (MappingItem)i.next();

                Mapping mapping = mappingItem.mapping;
                // The selection manager decides which pass draws this mapping.
                boolean isSelected = mappingEditorState.getSelectionManager().isSelected(mapping);
                
                //-- Invalid mappings are always drawn; valid ones only if an endpoint is on screen
                if (drawSelectedLines == isSelected && (!mappingItem.isValid || mappingItem.sourceEndPointIsVisible() || mappingItem.targetEndPointIsVisible())) {
    
                    // A mapping is drawn in the pass matching its selection state, and only if it
                    // is invalid or has an end point visible on at least one side.
                    Rectangle hub = mappingItem.hub;

                    // Discovered mappings not yet accepted take precedence over the set-mapping
                    // colours, which take precedence over the plain mapping colours.
                    if (((MSLEditor)mappingEditorState).hasNotBeenAccepted(mappingItem.getMapping())) {
                        event.gc.setForeground(isSelected ? 
                            GraphicsConstants.getDiscoveredMappingSelectedLineColor() : 
                            GraphicsConstants.getDiscoveredMappingUnselectedLineColor());
                    } else if (mappingItem.isSetMapping) {
                        event.gc.setForeground(isSelected ? 
                            GraphicsConstants.getMappingGroupSelectedLineColor() : 
                            GraphicsConstants.getMappingGroupUnselectedLineColor());
                    } else {
                        event.gc.setForeground(isSelected ? 
                            GraphicsConstants.getMappingSelectedLineColor() : 
                          GraphicsConstants.getMappingUnselectedLineColor());
                    }

                    // The hub midpoint is where slanted lines are aimed before they are clipped to
                    // the hub box.
                    Point hubMidpoint = new Point(hub.x + (hub.width / 2), hub.y + (hub.height / 2));
                    // Source lines are drawn if either the hub or the source end points are
                    // visible, so lines still lead towards hubs placed off screen.
                    if (mappingItem.hubIsVisible() || mappingItem.sourceEndPointIsVisible())
                        drawSourceToHubLines(event, mappingItem, hub, hubMidpoint);
                    if (mappingItem.hubIsVisible() || mappingItem.targetEndPointIsVisible())
                        drawHubToTargetLines(event, mappingItem, hub, hubMidpoint);
                    // The hub box itself is only drawn when it is on screen.
                    if (mappingItem.hubIsVisible())
                        drawHub(event, mappingItem, hub, isSelected);
                }
            }
        }

        public void drawHub(PaintEvent event, MappingItem mappingItem, Rectangle hub, boolean isSelected) {
            // Repeats the visibility test so drawHub can also be called directly.
            if (mappingItem.hubIsVisible()) {
                // The foreground is saved so that the invalid colour and the gap drawing do not
                // leak into the lines drawn next.
                Color saveForegroundColor = event.gc.getForeground();
                // Invalid mappings get the invalid colours regardless of the colour chosen by
                // drawMappingLines.
                if (!mappingItem.isValid) {
                    event.gc.setForeground(isSelected ? 
                        GraphicsConstants.getInvalidMappingSelectedLineColor() : 
                        GraphicsConstants.getInvalidMappingUnselectedLineColor());
                }
    
                if (mappingItem.isSetMapping) {
                    // Set mapping hubs are plain boxes, flagged with the more-info icon when their
                    // specification has any join, condition or sort refinement.
                    event.gc.drawRectangle(hub.x, hub.y, hub.width, hub.height);

                    //-- Flag mapping groups that have joins, conditions or sorts
                    if (mappingItem.isValid) {
                        // The specification is not null here, because isValid is false whenever it
                        // is null.
                        Collection refinements = ((MSLMapping)mappingItem.getMapping()).getSpecification().getRefinements();
                        for (Iterator x=refinements.iterator(); x.hasNext(); ) {
                            Object obj = x.next();
                            if (obj instanceof MSLJoin || obj instanceof MSLCondition || obj instanceof MSLSort) {
                                event.gc.drawImage(moreInfoImage, hub.x + moreInfoIconHubLeftMargin, hub.y + moreInfoIconHubTopMargin);
                                break;
                            }
                        }
                    }
                } else if (((MSLEditor)mappingEditorState).hasNotBeenAccepted(mappingItem.getMapping())) {
                    //-- A box with a gap in the middle indicates that the mapping is 
                    //-- a discovered mapping that has not yet been accepted 
                    event.gc.drawRectangle(hub.x, hub.y, hub.width, hub.height);
                    // Redrawing a narrower rectangle in the background colour erases the middle of
                    // the top and bottom edges, leaving the gap that marks an unaccepted
                    // discovered mapping.
                    event.gc.setForeground(event.gc.getBackground());
                    event.gc.drawRectangle(hub.x + discoveredMappingHubGapOffset, hub.y, 
                                                          discoveredMappingHubGapWidth - mappingLineWidth, hub.height);
                } else {
                    // Plain mapping hubs are boxes flagged with the more-info icon when any
                    // refinement is a function.
                    event.gc.drawRectangle(hub.x, hub.y, hub.width, hub.height);
                    
                    //-- Flag mappings that have functions
                    if (mappingItem.isValid) {
                        Collection refinements = ((MSLMapping)mappingItem.getMapping()).getSpecification().getRefinements();
                        for (Iterator x=refinements.iterator(); x.hasNext(); ) {
                            Object obj = x.next();
                            if (obj instanceof MSLFunction) {
                                event.gc.drawImage(moreInfoImage, hub.x + moreInfoIconHubLeftMargin, hub.y + moreInfoIconHubTopMargin);
                                break;
                            }
                        }
                    }
                }
                // The invalid icon is drawn after the box so it covers any more-info icon.
                if (!mappingItem.isValid) {
                    event.gc.drawImage(invalidMappingImage, hub.x + invalidMappingIconHubLeftMargin, hub.y + invalidMappingIconHubTopMargin);
                }
                // The bookmark icon overlaps the hub's top left corner.
                if (mappingItem.hasBookmark) {
                    event.gc.drawImage(bookmarkMappingImage, hub.x + bookmarkMappingIconHubLeftMargin, hub.y + bookmarkMappingIconHubTopMargin);
                }
                // Restores the foreground saved at the start of drawHub.
                event.gc.setForeground(saveForegroundColor);
            }
        }
        
        /**
         * Draws one line from each visible source end point to the hub. Lines whose end point is
         * within a third of the hub height of the hub midpoint stay level and end on the hub's
         * left edge; others are aimed at the midpoint and clipped to the box.
         */
        public void drawSourceToHubLines(PaintEvent event, MappingItem mappingItem, Rectangle hub, Point hubMidpoint) {
             
            //-- If there is only one right line and it is slanted, every source-to-hub
            //-- line is clipped against the hub box rather than drawn level.
            
            boolean singleRightLineIsSlanted = false;
            // With a hub height of 12 the threshold is 4 pixels; a single target point more than
            // that above or below the midpoint makes all source lines slanted.
            if (mappingItem.rightEndPoints.size() == 1) {
                //-- check if line is slanted
                if (Math.abs(
                        ((Point)mappingItem.rightEndPoints.iterator().next()).y - hubMidpoint.y) 
                    > 
                    hubHeight / 3) {
                    singleRightLineIsSlanted = true;
                } 
            } 

            // Each source point is drawn independently; the intercept of the last one is stored on
            // the item.
            for (Iterator j=mappingItem.leftEndPoints.iterator(); j.hasNext(); ) {
                Point p = (Point)j.next();

                // Hidden end points are skipped.
                if (p.y == Integer.MIN_VALUE) {
                    continue;
                }

                // Default is a level line ending on the hub's left edge at the end point's own y.
                int hubXIntercept = hub.x;
                int hubYIntercept = p.y;

                //-- Slanted lines are aimed at the hub midpoint.  The line is tested
                //-- against the left side of the hub box; if it would pass above or
                //-- below that side, it meets the top or bottom edge instead and the
                //-- x intercept is calculated there.

                if (singleRightLineIsSlanted || Math.abs(p.y - hubMidpoint.y) >= hubHeight / 3) {
                    // Where the line from the midpoint to the end point crosses the left edge; for
                    // a hub at x 50 with midpoint (56, 100) and an end point at (0, 20) this is
                    // 100 + (-6 * -80) / -56 = 92.
                    int boxLeftIntercept = getYIntercept(hub.x, hubMidpoint, p);
                    // Continuing that example, 92 lies above a hub top of 94, so the line meets
                    // the top edge at x 56 + (-6 * -56) / -80 = 52, and the end is (52, 94).
                    if (boxLeftIntercept < hub.y) {
                            //-- may hit top edge; calc x intercept instead
                            hubXIntercept = getXIntercept(hub.y, hubMidpoint, p);
                        hubYIntercept = hub.y;
                    } else if (boxLeftIntercept > hub.y + hub.height) {
                            //-- may hit bottom edge; calc x intercept instead
                            hubXIntercept = getXIntercept(hub.y + hub.height, hubMidpoint, p);
                        hubYIntercept = hub.y + hub.height;
                    } else {
                        // The crossing lies on the left edge itself, so it is used unchanged.
                        hubYIntercept = boxLeftIntercept;
                    }
                }

                //-- draw a bg-colored line behind this line
                Color saveForegroundColor = event.gc.getForeground();
                // A background-coloured line one pixel above each mapping line separates it from
                // lines it crosses.
                event.gc.setForeground(event.gc.getBackground());
                event.gc.drawLine(p.x, p.y - 1, hubXIntercept, hubYIntercept - 1);
                event.gc.setForeground(saveForegroundColor);
                // The real line is drawn in the saved mapping colour.
                event.gc.drawLine(p.x, p.y, hubXIntercept, hubYIntercept);

                // getMappingItemAt uses this intercept to hit-test source lines.
                mappingItem.hubLeftLineIntercept = new Point(hubXIntercept, hubYIntercept);
            }
        }
        
        /**
         * Mirror of drawSourceToHubLines for target end points, aiming at the hub's right edge;
         * the level-line threshold here is one pixel smaller than on the source side.
         */
        public void drawHubToTargetLines(PaintEvent event, MappingItem mappingItem, Rectangle hub, Point hubMidpoint) {

                //-- If there is only one left line and it is slanted, every hub-to-target
                //-- line is clipped against the hub box rather than drawn level.
                
                boolean singleLeftLineIsSlanted = false;
                // A single slanted source line makes every target line slanted.
                if (mappingItem.leftEndPoints.size() == 1) {
                    //-- check if line is slanted
                    if (Math.abs(
                            ((Point)mappingItem.leftEndPoints.iterator().next()).y - hubMidpoint.y) 
                        > 
                        hubHeight / 3) {
                        singleLeftLineIsSlanted = true;
                    } 
                } 

                // Target points are moved to the control's right edge before use; the change is
                // made on the item's copies.
                for (Iterator j=mappingItem.rightEndPoints.iterator(); j.hasNext(); ) {
                    Point p = (Point)j.next();
                    //-- target end points lie on this viewer's right edge
                    p.x = control.getBounds().width;

                    // Hidden target end points are skipped after their x has been set.
                    if (p.y == Integer.MIN_VALUE) {
                        continue;
                    }

                    // Default is a level line ending on the hub's right edge at the end point's y.
                    int hubXIntercept = hub.x + hub.width;
                    int hubYIntercept = p.y;

                    if (singleLeftLineIsSlanted || Math.abs(p.y - hubMidpoint.y) >= (hubHeight / 3) - 1) {
                        // Where the line from the midpoint to the end point crosses the right edge
                        // of the box.
                        int boxRightIntercept = getYIntercept(hub.x + hub.width, hubMidpoint, p);
                        if (boxRightIntercept < hub.y) {
                                //-- may hit top edge; calc x intercept instead
                                hubXIntercept = getXIntercept(hub.y, hubMidpoint, p);
                            hubYIntercept = hub.y;
                        } else if (boxRightIntercept > hub.y + hub.height) {
                                //-- may hit bottom edge; calc x intercept instead
                                hubXIntercept = getXIntercept(hub.y + hub.height, hubMidpoint, p);
                            hubYIntercept = hub.y + hub.height;
                        } else {
                            hubYIntercept = boxRightIntercept;
                        }
                    }

                    //-- draw a bg-colored line behind this line
                    Color saveForegroundColor = event.gc.getForeground();
                    event.gc.setForeground(event.gc.getBackground());
                    // The background line one pixel above separates this line from crossing lines.
                    event.gc.drawLine(p.x, p.y - 1, hubXIntercept, hubYIntercept - 1);
                    event.gc.setForeground(saveForegroundColor);
                    event.gc.drawLine(p.x, p.y, hubXIntercept, hubYIntercept);

                    // getMappingItemAt uses this intercept to hit-test target lines.
                    mappingItem.hubRightLineIntercept = new Point(hubXIntercept, hubYIntercept);
                }                
        }

        public void refresh() {}

        public void setInput(Object input) {}

        public void setSelection(ISelection selection, boolean reveal) {}

        /**
         * Flattens a cubic curve from (xa, ya) to (xb, yb) whose control points lie level with
         * each end, half the horizontal distance inwards, and draws it as straight segments.
         */
        void drawSpline(GC gc, int xa, int ya, int xb, int yb) {
            int offset = Math.abs(xb - xa) / 2;
            Shape shape = new CubicCurve2D.Float(xa, ya, xa + offset, ya, xb - offset, yb, xb, yb);
            GeneralPath path = new GeneralPath(shape);
            float[] coords = new float[6]; 
            PathIterator pi = path.getPathIterator(new AffineTransform());
            FlatteningPathIterator fpi = new FlatteningPathIterator(pi, 1.0);
            float x = -1;
            float y = -1;
            while (!fpi.isDone()) {
                if (x >= 0) {
                    gc.drawLine((int)x, (int)y, (int)coords[0], (int)coords[1]);
                }
                x = coords[0];
                y = coords[1];
                fpi.next();
            }
        }
    }


    /**
     * Refreshes the viewer.
     */
    public void refresh() {

		// Guard for a viewer that was never linked to itself.
		if (viewer == null) {
			return;
		}

        // The flag stays true while the selection is reapplied below.
        refreshInProgress = true;

		//-- update everything prior to updating line positions
		((MSLEditor)mappingEditorState).refreshViewers();

        // Selections are read after the other viewers were refreshed.
        List selectedMappings = ((MSLEditor)mappingEditorState).getSelectedMappings();
        List selectedMappingSets = ((MSLEditor)mappingEditorState).getSelectedMappingSets();

		// In the groups view the selected sets are reselected; when arriving from the groups view,
		// the selected mappings are reselected in the mappings view, or in the details view when
		// the first selected mapping belongs to the first selected set.
		if (contextNumber == DesignViewer.mappingGroupsView) {

            //-- In Mappings Groups View, the selected mapping sets are reselected
			mappingEditorState.getSelectionManager().
				setSelection(new StructuredSelection(selectedMappingSets), viewer);
        } else if (((MSLEditor)mappingEditorState).getPreviousViewContextNumber() == DesignViewer.mappingGroupsView && !selectedMappings.isEmpty() &&
                   (contextNumber == DesignViewer.mappingsView || 
                   ((Mapping)selectedMappings.get(0)).getNestedIn() == selectedMappingSets.get(0))) {

            //-- When coming from the Mapping Groups View, the selected mappings are reselected
			mappingEditorState.getSelectionManager().
				setSelection(new StructuredSelection(selectedMappings), viewer);
        }

        // Clears the flag set by selectionChanged, so the next selection event only redraws unless
        // the details view set changes again.
        mappingSetViewMappingSetSelectionChanged = false;
		
        refreshInProgress = false;
	}

    public void refreshViewer() {
        // Nothing is redrawn while the control is hidden or disposed.
        if (!control.isDisposed() && control.isVisible()) { 
            // Dropping the items makes line hit tests return nothing until the paint triggered by
            // redraw has rebuilt them.
            mappingItems = null;
            control.redraw();
        }
    }
    
    /**
     * Sets the input of this viewer.
     * @see Viewer#setInput(Object)
     */
    public void setInput(Object input) {
    }

    /**
     * Sets the selection of this viewer.
     * @see Viewer#setSelection(ISelection, boolean).
     */
    public void setSelection(ISelection selection, boolean reveal) {
    }

    /**
     * Item-based form of setSelection; a null item changes nothing.
     */
    public void setSelection(MappingItem itemSelected, boolean merge, boolean toggle) {    
    
        if (itemSelected != null) {
            setSelection(itemSelected.getMapping(), merge, toggle);
        }
    }

    /**
     * Replaces the selection with the mapping when merge is false. When merge is true it removes
     * the mapping if toggle is set and it is already selected, and otherwise adds it if missing. A
     * null mapping changes nothing.
     */
    public void setSelection(Mapping selectedMapping, boolean merge, boolean toggle) {    
    
        if (selectedMapping != null) {
    
            // All views share one selection manager, so the change reaches every listener
            // including this viewer.
            MappingSelectionManager selectionManager = mappingEditorState.getSelectionManager();
            List newSelections = new ArrayList();

            if (merge) {

                // The flag is set before the selection manager is updated, so selectionChanged
                // keeps the shift and Ctrl anchors for this change.
                multipleSelectionInProgress = true;

                // The current selection is read back from the manager so the merge keeps its
                // order.
                List currentSelections = ((IStructuredSelection)selectionManager.getSelection()).toList();
                boolean alreadySelected = currentSelections.contains(selectedMapping);

                // Toggling an already selected mapping rebuilds the list without it; identity
                // comparison is used.
                if (toggle && alreadySelected) {
                    for (Iterator y=currentSelections.iterator(); y.hasNext(); ) {
                        Mapping mapping = (Mapping)y.next();
                        if (mapping != selectedMapping)
                            newSelections.add(mapping);
                    }
                } else {
                    // Otherwise the current selection is copied and the mapping is appended if it
                    // was not already there.
                    for (Iterator y=currentSelections.iterator(); y.hasNext(); ) {
                        newSelections.add(y.next());
                    }
                    if (!alreadySelected)
                        newSelections.add(selectedMapping);
                }
            } else {
                // A single selection ends any range or Ctrl selection in progress.
                multipleSelectionInProgress = false;
                newSelections.add(selectedMapping);
            }

            // This viewer is passed as the source of the selection change.
            selectionManager.setSelection(new StructuredSelection(newSelections), viewer);
            
        }
    }

     
    public void setMultiSelection(List selectedMappings) {        
        // A null or empty list is ignored, so an empty range never clears the selection.
        if (selectedMappings != null && !selectedMappings.isEmpty()) {
            mappingEditorState.getSelectionManager().setSelection(new StructuredSelection(selectedMappings), viewer);
        }
    }


    /**
     * Finds the item under a point: hub boxes first through the grid, then source lines left of
     * the stored left intercept and target lines right of the stored right intercept, each within
     * lineSelectMargin pixels vertically.
     */
    MappingItem getMappingItemAt(int x, int y) {
    
        MappingItem mappingItem;

        // Hubs take priority over lines passing through the same point.
        if ((mappingItem = getMappingItemAtGridCellXY(x, y)) != null) {
            return mappingItem;
        }
        // Between refreshViewer and the next paint there are no items, so no line can be hit.
        if (mappingItems == null)
            return null;
        
        for (Iterator i=mappingItems.iterator(); i.hasNext(); ) {
    
            mappingItem = (MappingItem)i.next();

            // An item whose lines have not been drawn has null intercepts and cannot be hit on its
            // lines.
            Point hubLeftLineIntercept = mappingItem.hubLeftLineIntercept;
            Point hubRightLineIntercept = mappingItem.hubRightLineIntercept;

            //-- Source to hub: check whether the point lies on any of the input lines
            if (hubLeftLineIntercept != null && x < hubLeftLineIntercept.x) {
                for (Iterator j=mappingItem.leftEndPoints.iterator(); j.hasNext(); ) {
                    Point endPoint = (Point)j.next();
                    // A quick band test first; for an end point at (0, 100) and an intercept at
                    // (50, 150), a click at (20, 118) passes because 118 lies within 100..150
                    // widened by the margin.
                    if (endPoint != null &&
                            y + lineSelectMargin >= Math.min(endPoint.y, hubLeftLineIntercept.y) && 
                            y - lineSelectMargin <= Math.max(endPoint.y, hubLeftLineIntercept.y)) {
                        // The line height at the click x decides; in that example 100 + 20 * 50 /
                        // 50 = 120, and |118 - 120| = 2 is within the margin of 4.
                        int intercept = getYIntercept(x, endPoint, hubLeftLineIntercept); 
                        if (Math.abs(y - intercept) <= lineSelectMargin) {
                            return mappingItem;
                        }
                    }
                }                    
            }

            // Target points are tested at the right edge, as drawHubToTargetLines draws them.
            int rightBoundary = control.getBounds().width;
            
            //-- Hub to target
            if (hubRightLineIntercept != null && x > hubRightLineIntercept.x) {
                for (Iterator j=mappingItem.rightEndPoints.iterator(); j.hasNext(); ) {
                    Point endPoint = (Point)j.next();
                    if (endPoint != null &&
                            y + lineSelectMargin >= Math.min(endPoint.y, hubRightLineIntercept.y) && 
                            y - lineSelectMargin <= Math.max(endPoint.y, hubRightLineIntercept.y)) {
                        // Sets x as drawHubToTargetLines does, so the interpolation uses the drawn
                        // line.
                        endPoint.x = rightBoundary; 
                        // The line from the hub intercept to the end point is evaluated at the
                        // click x.
                        int intercept = getYIntercept(x, hubRightLineIntercept, endPoint); 
                        if (Math.abs(y - intercept) <= lineSelectMargin) {
                            return mappingItem;
                        } 
                    }
                }                    
            }
        }            
		return null;
    }

    MappingItem getMappingItemAtGridCellXY(int x, int y) {

        // Converts the point to a grid column; with a hub width of 12, x 65 falls in column 5.
        int gridCol = x / hubWidth; 
        // Only the three hub columns can contain hubs, so other columns are not looked up.
        if (gridCol == centerGridColumn || gridCol == leftGridColumn || gridCol == rightGridColumn) {
            // The row is found the same way from y and the hub height.
            int gridRow = y / hubHeight; 
            Vector mappingItemsInGridCell = getMappingItemsAtGridCell(gridRow, gridCol);
            if (mappingItemsInGridCell != null) {
                for (int i=0; i<mappingItemsInGridCell.size(); i++) {
                    MappingItem mappingItem = (MappingItem)mappingItemsInGridCell.elementAt(i);
                    // Each item in the cell is tested against its hub rectangle, including the
                    // right and bottom edges.
                    if (mappingItem != null && mappingItem.hub != null &&
                            x >= mappingItem.hub.x && 
                            x <= mappingItem.hub.x + hubWidth &&
                            y >= mappingItem.hub.y &&
                            y <= mappingItem.hub.y + hubHeight) {
                        return mappingItem;
                    }
                }
            } 
        }
        
        return null;
    }

    /**
     * Returns the items in a cell, or null when the row or column lies outside the grid or the
     * cell is empty.
     */
    Vector getMappingItemsAtGridCell(int gridRow, int gridCol) {

        // getGridCellNumber returns null outside the grid.
        Integer gridCell = getGridCellNumber(gridRow, gridCol);
        if (gridCell != null) {
            return getMappingItemsAtGridCell(gridCell);
        }
        return null;
    }                 
    /**
     * Looks up the items already stored for a cell number.
     */
    Vector getMappingItemsAtGridCell(Integer gridCell) {

        return (Vector)gridCells.get(gridCell);
    }                 

    /**
     * Chooses the column and y for an on-screen hub and records it in the grid. The center column
     * is tried first, then a side column, then the other side; if all are full the hub goes to the
     * center at the line intercept and may overlap others.
     */
    int allocateHub(MappingItem mappingItem, Rectangle hub, Point sourceMidpoint, Point targetMidpoint) {

        int desiredColumn = centerGridColumn;

        // getHubSpace returns a negative value only when the column has no free intervals left.
        int allocatedY = getHubSpace(desiredColumn, sourceMidpoint, targetMidpoint);

        // The side column is chosen towards the visible end when one end is off screen; otherwise
        // left when the source lies above the target and right when it does not.
        if (allocatedY < 0) {
            
        	//-- No room in the center column: try the preferred side column first,
        	//-- then the other side column.
            if (!mappingItem.sourceEndPointIsVisible()) {
                desiredColumn = rightGridColumn;
            } else if (!mappingItem.targetEndPointIsVisible()) {
                desiredColumn = leftGridColumn;
            } else if (sourceMidpoint.y < targetMidpoint.y) {
                desiredColumn = leftGridColumn;
            } else {
                desiredColumn = rightGridColumn;
            }

            // If the preferred side has no room, the opposite side is tried next.
            allocatedY = getHubSpace(desiredColumn, sourceMidpoint, targetMidpoint);
            if (allocatedY < 0) {
                if (desiredColumn == leftGridColumn) {
                    desiredColumn = rightGridColumn;
                } else {
                    desiredColumn = leftGridColumn;
                }
                allocatedY = getHubSpace(desiredColumn, sourceMidpoint, targetMidpoint);
            }
        }

        // With every column full the hub is placed without reserving space.
        if (allocatedY < 0) {
            //-- No room.  Hub is placed in the center column at the line intercept and may overlap other hubs
            desiredColumn = centerGridColumn;
            // Uses the same intercept formula as getHubSpace, so the hub is centered on the line
            // where it crosses the center column.
            allocatedY = getYIntercept(desiredColumn * hubWidth + (hubWidth / 2), sourceMidpoint, targetMidpoint) - (hubHeight / 2);
        }

        // Hubs start exactly on a column boundary.
        hub.x = desiredColumn * hubWidth;

        // Rows are clamped to the last grid row, so hubs in the partial bottom strip still get a
        // cell.
        int gridRow = Math.min((allocatedY / hubHeight), gridRows - 1);
        Integer gridCell = allocateSpecifiedGridCell(mappingItem, gridRow, desiredColumn);
        
        // The item remembers the first row's cell; a second row registered below is not stored on
        // the item.
        mappingItem.gridCell = gridCell; 

        // If the hub reaches into the next row it is registered there as well, so grid hit tests
        // find it from either row; with a hub height of 12, a y of 30 is in row 2 and (30 + 12) /
        // 12 = 3, so row 3 is added.
        if ((allocatedY + hubHeight) / hubHeight != gridRow) {
            if (gridRow < gridRows - 1) {
                // The second row is only added when it exists in the grid.
                gridCell = allocateSpecifiedGridCell(mappingItem, gridRow + 1, desiredColumn);
            }
        }

        // The side column flags let getNextGridColumn skip columns that hold no hubs.
        if (desiredColumn == leftGridColumn) {
            leftGridColumnInUse = true;
        } else if (desiredColumn == rightGridColumn) {
            rightGridColumnInUse = true;
        }        

        return allocatedY;
    }

    /**
     * Reserves room for a hub in one column near where the source-target line crosses it and
     * returns the hub's top y, or -1 only when the column's free list is empty. The chosen free
     * interval is shrunk, split or removed so later hubs avoid this one.
     */
    int getHubSpace(int desiredColumn, Point sourceMidpoint, Point targetMidpoint) {

        // Any column other than the two side columns uses the center free list.
        Vector hubSpace = centerHubSpace;
        if (desiredColumn == leftGridColumn) {
            hubSpace = leftHubSpace;
        } else if (desiredColumn == rightGridColumn) {
            hubSpace = rightHubSpace;
        }

        //-- intercepts the midpoint between source and target
        int y = getYIntercept(desiredColumn * hubWidth + (hubWidth / 2), sourceMidpoint, targetMidpoint) - (hubHeight / 2);

        // Pixels kept free between neighbouring hubs in the same column.
        int hubMargin = 2;
        HubSpace hubSlot = null;
        HubSpace hubSlotBefore = null;
        HubSpace hubSlotAfter = null;
        // The free list is ordered by start, which lets the scan stop at the first interval
        // starting below y.
        int numSpaces = hubSpace.size();
        int hubSpaceIndex = 0;
        // The scan remembers the last interval starting at or above y and the first starting below
        // it, and stops early at an interval that fully contains y..y + hubHeight.
        for (int i=0; i<numSpaces; i++) {
            hubSlot = (HubSpace)hubSpace.elementAt(i); 
            hubSpaceIndex = i;
            // hubSlotBefore ends as the last interval starting at or above y.
            if (hubSlot.start <= y) {
                hubSlotBefore = hubSlot;
            }
            // A containing interval leaves hubSlot set and hubSpaceIndex pointing at it.
            if (hubSlot.start <= y && hubSlot.end >= y + hubHeight) {
                break;
            } 
            // The first interval starting below y ends the scan; hubSpaceIndex then points at it.
            if (hubSlot.start > y) {
                //-- first free space after the required y
                hubSlotAfter = hubSlot;
                hubSlot = null;
                break;
            }
            hubSlot = null;
        }

        // The hub's wanted midpoint is compared with the neighbouring intervals' edges.
        int yMidpoint = y + (hubHeight / 2);

                //-- if no available slot, choose between before and after allocated
                //-- space, and if they are equal distance, then choose previous
        if (hubSlot == null) {
            // The neighbour nearer the wanted midpoint wins, with ties going to the interval
            // above; for example with free [0,97] and [114,400], a hub wanted at 95 has midpoint
            // 101, and |101 - 97| = 4 beats |114 - 101| = 13.
            if (hubSlotBefore != null) {
                if (hubSlotAfter == null) {
                    hubSlot = hubSlotBefore;
                } else if (Math.abs(yMidpoint - hubSlotBefore.end) <= Math.abs(hubSlotAfter.start - yMidpoint)) {
                    hubSlot = hubSlotBefore;
                    hubSpaceIndex--;
                } else {
                    hubSlot = hubSlotAfter;
                }
            } else if (hubSlotAfter != null) {
                hubSlot = hubSlotAfter; 
            } 
        }

        // hubSlot is null only when both neighbours are missing, which happens only for an empty
        // free list.
        if (hubSlot == null) {

            return -1;

        }
        // Inside a containing interval the hub takes y..y + hubHeight; for free [0,400], a hub
        // height of 12 and y 100, the interval becomes [0,97] and [114,400] is inserted after it.
        if (hubSlot.start <= y && 
            hubSlot.end >= y + hubHeight) {

            //-- Adjust existing slot values.

            int originalHubSlotEnd = hubSlot.end;

            // The part above is kept only if another hub plus margin still fits; otherwise it is
            // removed and the index moves back so the insert below lands in its place.
            if (y - hubSlot.start >= hubHeight + hubMargin) {
                hubSlot.end = y - 1 - hubMargin;
            } else {
                hubSpace.remove(hubSpaceIndex);
                hubSpaceIndex--;
            }

            // The part below the hub is kept as a new interval only if another hub plus margin
            // fits.
            if ((originalHubSlotEnd - (y + hubHeight)) >= hubHeight + hubMargin) {
                hubSpace.insertElementAt(new HubSpace(y + hubHeight + hubMargin, originalHubSlotEnd), hubSpaceIndex + 1);
            }

        } else if (hubSlot.start > y) {
            
            // With the interval below chosen, the hub moves up to that interval's start and the
            // interval's start moves past the hub and margin.
            y = hubSlot.start;

            // An interval too short for another hub after this one is removed.
            if (hubSlot.end - (hubSlot.start + hubHeight) >= hubHeight + hubMargin) {
                hubSlot.start += hubHeight + hubMargin;
            } else {
                hubSpace.remove(hubSpaceIndex);
            }
        } else {    
                
            // With the interval above chosen, the hub sits at its bottom; in the example free
            // [0,97] gives y 97 - 12 = 85 and the interval shrinks to [0,82].
            y = hubSlot.end - hubHeight;

            // The interval is removed when too little room remains for another hub.
            if (y - 1 - hubSlot.start >= hubHeight + hubMargin) {
                hubSlot.end = y - 1 - hubMargin;
            } else {
                hubSpace.remove(hubSpaceIndex);
            }
        }

        return y;
    }


    //-- Adds the mapping item to the given grid cell, keeping the cell's items
    //-- ordered by hub y position
    Integer allocateSpecifiedGridCell(MappingItem mappingItem, int gridRow, int gridCol) {

        // Nothing is registered and null is returned when the cell lies outside the grid.
        Integer gridCell = getGridCellNumber(gridRow, gridCol);
        if (gridCell == null) {
            return null;
        }

        // An empty cell starts a new Vector, which is stored under the cell number below.
        Vector currentItems = (Vector)gridCells.get(gridCell);
        if (currentItems == null) {
            currentItems = new Vector();
        }

        // Walks past all items whose hub y is less than or equal to this one, so items with equal
        // y keep insertion order.
        int insertPoint = 0;

        for (int i=0;
            i < currentItems.size() &&
            mappingItem.hub.y >= ((MappingItem)currentItems.elementAt(i)).hub.y;
            i++) {
            insertPoint++;
        } 

        // Inserting at the found position keeps the cell's items ordered by hub y.
        currentItems.insertElementAt(mappingItem, insertPoint);
        gridCells.put(gridCell, currentItems);

        return gridCell;
    }

    Integer getGridCellNumber(int gridRow, int gridCol) {
        // Row-major numbering: with 10 columns, row 3 and column 5 give cell 35; rows or columns
        // beyond the grid give null.
        if (gridRow  <  gridRows && gridCol < gridColumns) {
            return new Integer(gridRow * gridColumns + gridCol);
        }
        return null;
    }

    int getGridCellCol(Integer gridCell) {
        // Inverse of the numbering for the column: cell 35 with 10 columns gives column 5.
        return gridCell.intValue() % gridColumns;
    }

    boolean endPointIsVisible(Collection endPoints, Rectangle bounds) {
        // Accepts both raw tree viewer end points and the Point copies held by MappingItem; an
        // empty collection gives false.
        for (Iterator i=endPoints.iterator(); i.hasNext(); ) {
            Object endPoint = i.next();
            int y = endPoint instanceof MappingLineEndPoint ? ((MappingLineEndPoint)endPoint).getPoint().y : ((Point)endPoint).y;
            if (y >= 0  &&  y < bounds.height)
                return true;
        }
        return false;
    }

    boolean endPointIsHidden(Collection endPoints) {
        for (Iterator i=endPoints.iterator(); i.hasNext(); ) {
            Object endPoint = i.next();
            int y = endPoint instanceof MappingLineEndPoint ? ((MappingLineEndPoint)endPoint).getPoint().y : ((Point)endPoint).y;
            // Any end point without the Integer.MIN_VALUE marker makes the side not hidden; an
            // empty collection therefore counts as hidden, which is why callers first check that
            // the mapping has inputs or outputs.
            if (y != Integer.MIN_VALUE)
                return false;
        }
        return true;
    }

    int getYIntercept(int x, Point p1, Point p2) {

        // Integer linear interpolation of y at x along p1-p2; the points must differ in x, since
        // equal x would throw an ArithmeticException. For p1 (56, 100), p2 (0, 20) and x 50 the
        // result is 100 + (-6 * -80) / -56 = 92.
        return p1.y + ((x - p1.x) * (p2.y - p1.y)) / (p2.x - p1.x);
    }

    int getXIntercept(int y, Point p1, Point p2) {

        // Integer interpolation of x at y along p1-p2; the points must differ in y.
        return p1.x + ((y - p1.y) * (p2.x - p1.x)) / (p2.y - p1.y);
    }


    List getMappingsInRange(org.eclipse.emf.mapping.Mapping firstMapping, org.eclipse.emf.mapping.Mapping lastMapping) {
        if (mappings2MappingItems != null &&
            firstMapping != null &&
            lastMapping != null) {
            // Mappings without a drawn item map to null, and the item-based overload then returns
            // an empty list.
            return getMappingsInRange((MappingItem)mappings2MappingItems.get(firstMapping), 
                                      (MappingItem)mappings2MappingItems.get(lastMapping));
        }
        return new ArrayList();
    }

    List getMappingsInRange(MappingItem firstMappingItem, MappingItem lastMappingItem) {

        List mappingsInRange = new ArrayList();

        // Collects the mappings from the first item to the last item inclusive by stepping through
        // hubs in keyboard order.
        if (firstMappingItem != null &&
            lastMappingItem != null) {

            // The first item is always included, so a range of one item returns just that mapping.
            mappingsInRange.add(firstMappingItem.getMapping());

            //-- if selected one then return just the one
            if (firstMappingItem == lastMappingItem) {
                return mappingsInRange;
            }

            int firstMappingItemGridCol = firstMappingItem.gridCol;
            int lastMappingItemGridCol = lastMappingItem.gridCol;

            // The walk runs forwards in the order left, center, right columns and top to bottom
            // within a column.
            boolean forwardSearch = true;
            
            //-- Search backwards when the last item lies before the first one in the
            //-- left-center-right column order, or above it in the same column
            if (((firstMappingItemGridCol == lastMappingItemGridCol &&
                  firstMappingItem.hub.y > lastMappingItem.hub.y) ||
                (firstMappingItemGridCol == rightGridColumn &&
                 lastMappingItemGridCol == centerGridColumn) ||
                (firstMappingItemGridCol == centerGridColumn &&
                 lastMappingItemGridCol == leftGridColumn) ||
                (firstMappingItemGridCol == rightGridColumn &&
                 lastMappingItemGridCol == leftGridColumn))) {
                // It runs backwards when the last item comes earlier in that order than the first.
                forwardSearch = false;
            }

            MappingItem currentMappingItem = firstMappingItem;

            // Stepping stops at the last item or when no further item exists, so an unreachable
            // last item yields the mappings up to the end of the walk.
            do {
                currentMappingItem = getNextMappingItem(currentMappingItem, forwardSearch);
                if (currentMappingItem != null) {
                    mappingsInRange.add(currentMappingItem.getMapping());
                }
            } while (currentMappingItem != lastMappingItem && currentMappingItem != null);
        } 

        return mappingsInRange;
    }
    

    MappingItem getNextMappingItem(MappingItem currentMappingItem, boolean forwardSearch) {
        
        // No items means nothing to move to.
        if (mappingItems == null || mappingItems.size() == 0) {
            return null;
        }

        // With a single item that item is returned even when it is the current one.
        if (mappingItems.size() == 1) {
            return (MappingItem)mappingItems.get(0);
        }
            
        MappingItem nextMappingItem = null;

        // Without a current item the search starts above the top (forward) or below the bottom
        // (backward) of the center column.
        int defaultY = Integer.MIN_VALUE;
        if (!forwardSearch) {
            defaultY = Integer.MAX_VALUE;
        }

        int y = defaultY;
        int gridCol = centerGridColumn;
        
        // A current item that was never allocated keeps gridCol -1, which no other item matches,
        // so only the next column step can find something.
        if (currentMappingItem != null) {
            gridCol = currentMappingItem.gridCol; 
            y = currentMappingItem.hub.y;
        } 
            
        //-- Try to get the next mapping in the same column
        nextMappingItem = getNextMappingItemInColumn(gridCol, y, forwardSearch);

        // When the column is exhausted, the search continues at the top (forward) or bottom
        // (backward) of the next column.
        if (nextMappingItem == null) {
            //-- There were no more mappings in the same column, so try the next column
            int nextGridCol = getNextGridColumn(gridCol, forwardSearch);
            // getNextGridColumn returns the same column when there is nowhere further to go, which
            // ends the search.
            if (nextGridCol != gridCol) {
                nextMappingItem = getNextMappingItemInColumn(nextGridCol, defaultY, forwardSearch);
            }    
        }
        
        // Returning the current item again would loop, so null is returned instead.
        if (nextMappingItem == currentMappingItem) {
            return null;
        }

        return nextMappingItem;
    }

    MappingItem getNextMappingItemInColumn(int gridCol, int y, boolean forwardSearch) {

        List currentMappingItems = mappingItems;
        if (currentMappingItems == null) {
            return null;
        }

        MappingItem nextMappingItem = null;
        
        // Finds the nearest hub strictly below y (forward) or strictly above it (backward) in the
        // column by scanning all items; a hub with exactly the same y is not returned.
        int nextY = Integer.MAX_VALUE;
        if (!forwardSearch) {
            nextY = Integer.MIN_VALUE;
        }

        for (Iterator i = mappingItems.iterator(); i.hasNext(); ) {
            MappingItem mappingItem = (MappingItem)i.next();
            if (mappingItem.gridCol == gridCol) {
                // The candidate must be past y in the search direction and nearer than the best
                // one found so far.
                if ((forwardSearch && mappingItem.hub.y > y && mappingItem.hub.y < nextY) ||  
                    (!forwardSearch && mappingItem.hub.y < y && mappingItem.hub.y > nextY)) {
                    nextY = mappingItem.hub.y;
                    nextMappingItem = mappingItem;
                }
            }
        }
        return nextMappingItem;
    }
    
    int getNextGridColumn(int gridColumn, boolean forwardSearch) {
    
        // The column order is left, center, right; with no side column in use the center is
        // returned, which makes the caller stop.
        if (!leftGridColumnInUse && !rightGridColumnInUse) {
            return centerGridColumn;
        }

        // Only the left column in use: forward goes to the center and backward to the left.
        if (!rightGridColumnInUse) {
            return forwardSearch ? centerGridColumn : leftGridColumn;
        }
        // Only the right column in use: forward goes to the right and backward to the center.
        if (!leftGridColumnInUse) {
            return forwardSearch ? rightGridColumn : centerGridColumn;
        }
        // With both side columns in use, the center steps to the right going forward and to the
        // left going backward.
        if (gridColumn == centerGridColumn) {
            return forwardSearch ? rightGridColumn : leftGridColumn;
        }
        // From the left, forward goes to the center; backward stays on the left, which ends the
        // search.
        if (gridColumn == leftGridColumn) {
            return forwardSearch ? centerGridColumn : leftGridColumn;
        }
                
        //-- gridColumn == rightGridColumn
        return forwardSearch ? rightGridColumn : centerGridColumn;
    }


    public void selectionChanged(SelectionChangedEvent event) {

        // Every viewer instance listens to the shared manager, but only the one whose view is
        // currently shown reacts.
        if (contextNumber != ((MSLEditor)mappingEditorState).getViewContextNumber()) {
            return;
        }

		boolean isOutlineViewEvent = false;

		if (event.getSource() instanceof MappingOutlinePage)
			isOutlineViewEvent = true;

        // The selection is expected to be a StructuredSelection.
        StructuredSelection selection = (StructuredSelection)event.getSelection();
        Object firstElement = selection.getFirstElement();

        //-- Filter out events for wrapper nodes
        if (firstElement instanceof IWrapperNode) {
            // Selections of wrapper nodes are ignored.
            return;
        }
                
        //-- Filter out events fired by tree items
        if (firstElement != null && firstElement instanceof SelectionEvent &&
            ((SelectionEvent)firstElement).item instanceof TreeItem) {
            return;
        }

    	// The selection is converted into plain mappings and mapping sets below.
    	List selections = ((StructuredSelection)event.getSelection()).toList();
    	
        // Only value mappings are kept in this list.
        List selectedMappings = getSelectedMappings(selections);
        List selectedMappingSets = new ArrayList();

        // The mappings view derives the selected sets from the parents of the selected mappings
        // and stores both lists in the editor.
        if (contextNumber == DesignViewer.mappingsView) {
            List newSelectedMappingSets = new ArrayList(); 
            for (Iterator x=selectedMappings.iterator(); x.hasNext(); ) {            
                Mapping nextMapping = (Mapping)x.next();
                Mapping mappingSet = nextMapping.getNestedIn();
                // Top-level mappings have the root as parent, and the root is not recorded as a
                // selected set.
                if (!(mappingSet instanceof MSLMappingRootImpl) && !newSelectedMappingSets.contains(mappingSet)) {
                    newSelectedMappingSets.add(mappingSet);
                }
            }
            ((MSLEditor)mappingEditorState).setSelectedMappingSets(newSelectedMappingSets);
            ((MSLEditor)mappingEditorState).setSelectedMappings(selectedMappings);
        } else {
            // The other two views read the selected sets directly from the selection.
            selectedMappingSets = getSelectedMappingSets(selections);
            // In the groups view, an outline event that selects no set leaves the current set
            // selection in place.
            if (contextNumber == DesignViewer.mappingGroupsView) {
                //-- If this is an outline view selection event and no mapping sets are selected,
                //-- keep the current mapping set selection
                if (!isOutlineViewEvent || !selectedMappingSets.isEmpty()) {
            	    ((MSLEditor)mappingEditorState).setSelectedMappingSets(selectedMappingSets);
                }
            } else if (contextNumber == DesignViewer.mappingGroupDetailsView) {
                // The details view switches sets only when exactly one different set is selected,
                // and flags the change so that a full refresh follows.
                if (selectedMappingSets.size() == 1 && currentMappingSet != selectedMappingSets.get(0)) {
                    ((MSLEditor)mappingEditorState).setSelectedMappingSets(selectedMappingSets);
                    mappingSetViewMappingSetSelectionChanged = true;
                    currentMappingSet = (Mapping)selectedMappingSets.get(0);
                }
                ((MSLEditor)mappingEditorState).setSelectedMappings(selectedMappings);
            }
        }

        // The last selected mapping, or failing that the last selected set, becomes the keyboard
        // anchor.
        Mapping lastSelectedMapping = null;

        if (selectedMappings.size() >= 1) {
            lastSelectedMapping = (Mapping)selectedMappings.get(selectedMappings.size() - 1);
        } else if (selectedMappingSets.size() >= 1) {
            lastSelectedMapping = (Mapping)selectedMappingSets.get(selectedMappingSets.size() - 1);
        }

        // A mapping without a drawn item or with an off-screen hub is not used as the anchor.
        if (lastSelectedMapping != null && mappings2MappingItems != null) {
            MappingItem mappingItem = (MappingItem)mappings2MappingItems.get(lastSelectedMapping);
            if (mappingItem == null || mappingItem.gridCell == null) {
                lastSelectedMapping = null;
            }
        }

        // Range and Ctrl selections keep their anchors; any other selection resets both ends to
        // the last selected mapping.
        if (!multipleSelectionInProgress) {
            newestSelectedMapping = lastSelectedMapping;
            oldestSelectedMapping = lastSelectedMapping;
        }

		// Outline selections are passed on to the shared manager with this viewer as source, so
		// the other views follow them.
		if (isOutlineViewEvent) {
			mappingEditorState.getSelectionManager().
				setSelection(new StructuredSelection(selectedMappings), viewer);
		}

        // A changed details set needs the full refresh; otherwise only this pane is redrawn.
        if (mappingSetViewMappingSetSelectionChanged) {
            refresh();
        } else {
            refreshViewer();
        }
    }

    public List getSelectedMappings(List selections) {

        // Builds a duplicate-free list of value mappings in selection order.
        List selectedMappings = new ArrayList();
                
        for (Iterator x=selections.iterator(); x.hasNext(); ) {
            Mapping mapping = null;
            Object nextSelection = x.next();
            // For an outline node, the walk goes up through its parents to the nearest node
            // holding a mapping specification and takes that specification's mapping.
            if (nextSelection instanceof OutlineViewTreeNode) {
                OutlineViewTreeNode ovNode = (OutlineViewTreeNode)nextSelection;
                while (ovNode != null && !(ovNode.getAssociatedModelObject() instanceof MSLMappingSpecification)) {
                    ovNode = ovNode.getParent();
                }
    			if (ovNode != null && ovNode.getAssociatedModelObject() instanceof MSLMappingSpecification) {
                    mapping = ((MSLMappingSpecification)ovNode.getAssociatedModelObject()).getMapObject();
                }
            } else if (nextSelection instanceof org.eclipse.emf.mapping.Mapping) {
                mapping = (org.eclipse.emf.mapping.Mapping)nextSelection;
            } else {
                MSLEditorPlugin.getDefault().trace("Unexpected selection type, selection = " + nextSelection); //$NON-NLS-1$
            }

            // Only value mappings are kept; set mappings are left to getSelectedMappingSets.
            if (mapping != null && ((MSLEditor)mappingEditorState).isValueMapping(mapping) && !selectedMappings.contains(mapping)) {
                selectedMappings.add(mapping);
            }
        }
        return selectedMappings;
    }
    
    public List getSelectedMappingSets(List selections) {
    
    	// Builds a duplicate-free list of set mappings in selection order.
    	List selectedMappingSets = new ArrayList();
    	
    	for (Iterator x=selections.iterator(); x.hasNext(); ) {
    		Mapping mapping = null;
    		Object nextSelection = x.next();
    		// Unlike getSelectedMappings, outline nodes are checked only for their own model
    		// object, with no walk up to parents.
    		if (nextSelection instanceof OutlineViewTreeNodeImpl) {
	            Object modelObject = ((OutlineViewTreeNodeImpl)nextSelection).getAssociatedModelObject();
				if (modelObject instanceof MSLMappingSpecification) {
					mapping = ((MSLMappingSpecification)modelObject).getMapObject();
				}
    		} else if (nextSelection instanceof org.eclipse.emf.mapping.Mapping) {
    			mapping = (org.eclipse.emf.mapping.Mapping)nextSelection;
            } else {
                MSLEditorPlugin.getDefault().trace("Unexpected selection type, selection = " + nextSelection); //$NON-NLS-1$
            }

			// Only set mappings are kept.
			if (mapping != null && ((MSLEditor)mappingEditorState).isSetMapping(mapping) && !selectedMappingSets.contains(mapping)) {
				selectedMappingSets.add(mapping);
			}
    	}
		return selectedMappingSets;        
    }

	/**
	 * Returns a label based on the specified MSLMapping, including formatted
	 * lists of the MSLMappingSpecification inputs and outputs
	 */
	public static String getLabel(MSLMapping mslMapping) {

        // For a mapping with inputs at /x/a/b and an output at /y/c/d the label is a/b -> c/d; for
        // a mapping group only the last elements are used, giving b -> d.
        MSLMappingSpecification mslMapSpec = mslMapping.getSpecification();
		boolean isMappingGroup = MappingHelperUtils.isSetMapping(mslMapping);

		StringBuffer label = new StringBuffer();
		label.append(getElmList(mslMapSpec.getInputs(), isMappingGroup));
		label.append(" -> "); //$NON-NLS-1$
		label.append(getElmList(mslMapSpec.getOutputs(), isMappingGroup));
		return label.toString();
	} 

	/**
	 * Returns a comma-separated list of the trailing xpath elements of the given paths.
	 */
	protected static String getElmList(Collection paths, boolean forMappingGroup) {
		// Entries are joined with a comma and no space.
		StringBuffer elmList = new StringBuffer();
		int i = 0;
		for (Iterator t=paths.iterator(); t.hasNext(); i++) {
			if (i > 0) {
				elmList.append(","); //$NON-NLS-1$
			}
            MSLPath mslPath = (MSLPath)t.next();
			// Each path's full xpath is shortened to one or two trailing elements depending on the
			// caller.
			String xpath = mslPath.getFullXPath();
			if (forMappingGroup)
			    elmList.append(getLastElm(xpath));
			else
			    elmList.append(getLastTwoElms(xpath));
		}
		return elmList.toString();
	}

	//-- Returns the last two elements of the xpath string for a mapping
	protected static String getLastTwoElms(String xpath) {
		if (xpath == null)
			return "";
		// For /x/a/b the parent path is /x/a and the result is a/b; a path with no slash is
		// returned whole, and a null path gives an empty string.
		String parentPath = xpath.substring(0, Math.max(xpath.lastIndexOf('/'), 0));
		return xpath.substring(parentPath.lastIndexOf('/') + 1);
	}

    private static String getLastElm(String xpath) {
        if (xpath == null)
            return "";
        // For /x/a/b the result is b; a path with no slash is returned whole.
        return xpath.substring(xpath.lastIndexOf('/') + 1);
    }


    void handleShiftArrowKey(boolean forwardSearch) {

        // Shift+arrow extends a range selection from the oldest anchor, moving the newest end one
        // hub at a time; without a newest mapping it selects the first hub in the direction of
        // travel.
        MappingItem newestSelectedMappingItem = null;
        if (newestSelectedMapping != null && mappings2MappingItems != null) {
            newestSelectedMappingItem = (MappingItem)mappings2MappingItems.get(newestSelectedMapping);
            
            // On the first Shift+arrow the oldest anchor is fixed at the current newest mapping.
            if (!multipleSelectionInProgress) {
                oldestSelectedMapping = newestSelectedMapping;
            }

            multipleSelectionInProgress = true;
            
            // A newest mapping without a drawn item yields null here, and the step then starts
            // from the edge of the center column.
            newestSelectedMappingItem = getNextMappingItem(newestSelectedMappingItem, forwardSearch);
            
            if (newestSelectedMappingItem != null) {
                newestSelectedMapping = newestSelectedMappingItem.getMapping();
                List mappings = getMappingsInRange(oldestSelectedMapping, newestSelectedMapping);
                setMultiSelection(mappings);
            }
        } else {
            // With no anchor the first hub in the search direction becomes a single selection.
            newestSelectedMappingItem = getNextMappingItem(null, forwardSearch);
            if (newestSelectedMappingItem != null) {
                setSelection(newestSelectedMappingItem, false, false);
            }
        } 
    }

    void handleArrowKey(boolean CtrlPressed, boolean forwardSearch) {

        // Plain arrows move the single selection; Ctrl+arrows only move the newest anchor without
        // changing the selection, so Space can toggle it afterwards.
        MappingItem currentMappingItem = null;
        if (newestSelectedMapping != null) {
            currentMappingItem = (MappingItem)mappings2MappingItems.get(newestSelectedMapping);
        }

        // A null current item makes the step start from the edge of the center column.
        MappingItem nextMappingItem = getNextMappingItem(currentMappingItem, forwardSearch);
        
        if (nextMappingItem != null) {
            // On the first Ctrl move the oldest anchor is set to the current newest mapping.
            if (CtrlPressed) {
                if (!multipleSelectionInProgress) {
                    oldestSelectedMapping = newestSelectedMapping;
                }
                newestSelectedMapping = nextMappingItem.getMapping();
            } else 
                setSelection(nextMappingItem, false, false);
            // Kept true after a Ctrl move so that later selection events do not reset the anchors
            // and Space can act on the newest mapping.
            multipleSelectionInProgress = CtrlPressed;
        }
    }

    //-- MouseTrackListener

    public void mouseEnter(MouseEvent e) {
    }
    /**
     * Leaving the pane closes any open tooltip.
     */
    public void mouseExit(MouseEvent e) {
        //--close the tooltip shell if it is open
        if (tooltip != null) {
            if (!tooltip.isDisposed()) {
                tooltip.dispose();
            }
            tooltip = null;
            tooltipMappingItem = null;
        }
    }
    public void mouseHover(MouseEvent e) {
        MappingItem mappingItem = getMappingItemAt(e.x, e.y);
        // A new tooltip is only built when the pointer rests over a different item than the
        // current one.
        if (mappingItem != tooltipMappingItem) {
            if (tooltip != null) {
                if (!tooltip.isDisposed()) {
                    tooltip.dispose();
                } 
                tooltip = null;
                tooltipMappingItem = null;
            }
            if (mappingItem != null) {
                
                Mapping mapping = mappingItem.getMapping();
                MSLMapping mslMapping = (MSLMapping)mapping;
                tooltipMappingItem = mappingItem;

                Display display = control.getDisplay();

                // The tooltip is an always-on-top shell holding one label in the system tooltip
                // colours.
                tooltip = new Shell(display, SWT.ON_TOP);
                tooltip.setLayout(new FillLayout());

                Label label = new Label(tooltip, SWT.NULL);
                label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
                label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));

                // The label shows the mapping's inputs and outputs as built by getLabel.
                label.setText(" " + getLabel(mslMapping) + " "); //$NON-NLS-2$
                // Unaccepted discovered mappings also show the percentile read from their
                // specification's annotations.
                if (((MSLEditor)mappingEditorState).hasNotBeenAccepted(mapping)) {
                    DiscoveryAnnotationObject detail = new DiscoveryAnnotationObject(
                        mslMapping.getSpecification().getAnnotations());
                        int percentile = detail.percentile();
                    label.setText(label.getText() + percentile + "% " ); //$NON-NLS-1$
                }

                //-- compute tooltip label position
                Point size = tooltip.computeSize(SWT.DEFAULT, SWT.DEFAULT);

                // The tooltip position starts from the pointer in screen coordinates.
                Point screenLoc = control.toDisplay(e.x, e.y);
                
                // The tooltip is placed 24 pixels below the pointer so it does not cover the
                // mapping line.
                int offsetBelowMappingLine = 24;
                screenLoc.y += offsetBelowMappingLine;

                //-- handle screen bounds
                Rectangle screenBounds = display.getBounds();
                // A tooltip that would pass the right screen edge is shifted left; for a screen
                // width of 1280, pointer x 1200 and tooltip width 150, x becomes 1130.
                if (screenLoc.x + size.x > screenBounds.width) {
                    screenLoc.x = screenBounds.width - size.x;
                }
                // A tooltip that would pass the bottom screen edge is moved up so it ends at the
                // pointer's height.
                if (screenLoc.y + size.y > screenBounds.height) {
                    screenLoc.y = screenLoc.y - size.y - offsetBelowMappingLine;
                }

                // The size computed for the label is applied together with the adjusted position.
                tooltip.setBounds(screenLoc.x, screenLoc.y, size.x, size.y);
                
                tooltip.setVisible(true);
            }
        }
    }

    public void mouseMove(MouseEvent e) {
        MappingItem mappingItem = getMappingItemAt(e.x, e.y);
        // Moving never opens a tooltip; it only closes one once the pointer leaves its item.
        if (mappingItem != tooltipMappingItem) {
            if (tooltip != null) {
                if (!tooltip.isDisposed()) {
                    tooltip.dispose();
                }
                tooltip = null;
                tooltipMappingItem = null;
            }
        }
    }

    //-- KeyListener
    public void keyPressed(KeyEvent e) {
        
        if (e.character == ' ' && multipleSelectionInProgress) {

            // Space during a multiple selection always merges: with Ctrl it removes an already
            // selected newest mapping, without Ctrl it adds it.
            e.doit = true;
            //-- Add or remove the newest mapping from the selection
            setSelection(newestSelectedMapping, true, (e.stateMask & SWT.CTRL) != 0);
        } else {
            // Up and down arrows are consumed here; Shift makes a range, Ctrl moves only the
            // anchor, and other keys pass through.
            switch (e.keyCode) {
            case SWT.ARROW_UP:
                e.doit = false;
                if ((e.stateMask & SWT.SHIFT) != 0) {
                    handleShiftArrowKey(false);
                } else {
                    handleArrowKey((e.stateMask & SWT.CTRL) != 0, false);
                } 
   				break;
   			case SWT.ARROW_DOWN:
                e.doit = false;
                if ((e.stateMask & SWT.SHIFT) != 0) {
                    handleShiftArrowKey(true);
                } else {
                    handleArrowKey((e.stateMask & SWT.CTRL) != 0, true);
                } 
   				break;
   			default:
                e.doit = true;
   				break;
   	
   			}
        }
    }
	public void keyReleased(KeyEvent e) {
        //-- Ignore
    }

	//-- TraverseListener
    public void keyTraversed(TraverseEvent e) {
        //-- this method is called before the keyPressed method
        switch (e.keyCode) {
			case SWT.ARROW_UP:
			case SWT.ARROW_DOWN:
                // Turning off traversal for the arrow keys keeps them from moving focus, so they
                // reach keyPressed as navigation keys.
                e.doit = false;
                break;
            default:
                e.doit = true;
        }
    }

	/**
	 * @see MappableViewer#getViewer()
	 */
	public Viewer getViewer() {
		return this;
	}

	/**
	 * @see MappableViewer#recomputeEndPoints()
	 */
	public void recomputeEndPoints() {
		//-- Do nothing
	}

	/**
	 * @see MappableViewer#getEndPoints(org.eclipse.emf.mapping.Mapping)
	 */
	public Collection getEndPoints(Mapping mapping) {
		// This viewer has no end points of its own and returns null.
		return null;
	}

	/**
	 * @see MappableViewer#getViewerName()
	 */
	public String getViewerName() {
		// Any context number other than the mappings and groups views gets the group details
		// title.
		if (contextNumber == DesignViewer.mappingsView) {
			return DesignViewer.mappingsViewTitle;
		} else if (contextNumber == DesignViewer.mappingGroupsView) {
			return DesignViewer.mappingGroupsViewTitle;
		}
		return DesignViewer.mappingGroupDetailsViewTitle;
	}

	/**
	 * @see MappableViewer#getSelectedMappableObjects()
	 */
	public List getSelectedMappableObjects() {
		return null;
	}

	/**
	 * @see IMenuListener#menuAboutToShow(IMenuManager)
	 */
	public void menuAboutToShow(IMenuManager manager) {
        ((MSLEditor)mappingEditorState).mappingViewMenuAboutToShow(manager);
	}

    /**
     * Reports whether the details view's set changed and a full refresh has not yet cleared the
     * flag.
     */
    public boolean mappingSetViewMappingSetSelectionChanged() {
        
        return mappingSetViewMappingSetSelectionChanged;
    }

	/**
	 * @see MappableViewer#getMappingEditorState()
	 */
	public MappingEditorState getMappingEditorState() {
		return mappingEditorState;
	}
}
