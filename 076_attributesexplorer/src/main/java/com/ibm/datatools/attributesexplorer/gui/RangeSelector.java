package com.ibm.datatools.attributesexplorer.gui;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;

/**
 * This class provides support for manipulations of an area divided into a number of segments.
 * It processes mouse clicks and keystrokes according to a user-defined algorithm, which is
 * specified by a ListSelectionModel, changing the selection of segments and redrawing the area
 * when needed.
 */
public class RangeSelector {

    /**
     * Marks no segment for redraw, focus or shift start.
     */
    private static final int INVALID = -1;

    /**
     * Reference to the model which provides definition of current segments selection.
     * This model defines the storage for the selection, while the logic for changing it
     * depends on specific parameters of the component (single-select, multi-select).
     */
    private ListSelectionModel fSelectionModel;

    /**
     * Selections in segments of the selector.
     */
    private ListSelectionModel localSelectionModel;

    /**
     * Selection in the null segment of the selector.
     */
    private ListSelectionModel nullSelectionModel;

    /**
     * When true, the segment before the last one is a separator that is never drawn nor
     * hit-tested, and the last segment is the null segment.
     */
    private boolean includeNulls = false;

    /**
     * Segment division.
     */
    private int fxCoords[];

    /**
     * Number of segment to be redrawn.
     */
    private int redrawSelectorSegment = INVALID;

    /**
     * Number of segment in focus mode.
     */
    private int focusSegment = INVALID;

    /**
     * Start number of segment in shift-selecton mode.
     */
    private int shiftStartSegment = INVALID;

    /**
     * Invisible margin from top edge to border of the selector.
     */
    private int yMargin = 0;

    private Canvas canvas;

    private int height;
    private boolean showFocus;
    
    /**
     * Simple constructor that initializes local selection model.
     * @param pane The canvas that represents the selector in GUI
     */
    public RangeSelector(Canvas pane) {
        this.canvas = pane;
        localSelectionModel = new DefaultListSelectionModel();
        // A null model is replaced by a fresh default model, so fSelectionModel is never null
        // until dispose.
        setSelectionModel(null);
    }

    /**
     * Constructor that initializes both local and separate selection models
     * for regular selections and nulls singke segment.
     * @param nullSelectionModel
     */
    public RangeSelector(Canvas pane, ListSelectionModel nullSelectionModel) {
        this(pane);
        this.nullSelectionModel = nullSelectionModel;
        includeNulls = true;
    }


    public void setXCoords(int[] fxCoords) {
        this.fxCoords = fxCoords;
    }

    public boolean isRedrawSelectorSegment() {
        return ((redrawSelectorSegment > INVALID) ? true : false);
    }

    public void setYMargin(int margin) {
        yMargin = margin;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Sets the external list selection model for segments selection.
     * @param selectionModel
     */
    public void setSelectionModel(ListSelectionModel selectionModel) {
        fSelectionModel = (selectionModel == null) ? new DefaultListSelectionModel() : selectionModel;
    }

    /**
     * Returns the number of segment in the selector.
     * @return
     */
    public int getNumberOfSegments() {
        return fxCoords.length - 1;
    }

    /**
     * Draws single segment with the selected or deselected color and displays its boundaries.
     * @param segment
     */
    private void drawSegment(GC gc, int segment) {
        if (localSelectionModel.isSelectedIndex(segment)) {
            if (showFocus) {
                gc.setBackground(AttributesExplorerPlugin.getColor("selector-background-selected")); //$NON-NLS-1$
            }
            else {
                gc.setBackground(AttributesExplorerPlugin.getColor("selector-background-selected-nofocus")); //$NON-NLS-1$
            }
        } else {
            gc.setBackground(AttributesExplorerPlugin.getColor("bar-background")); //$NON-NLS-1$
        }
        // Fills inside the one-pixel border drawn by paintComponent, e.g. boundaries 10 and 30
        // give a fill at x 11 with width 19.
        gc.fillRectangle(fxCoords[segment] + 1, yMargin + 1, fxCoords[segment + 1] - fxCoords[segment] - 1, height - 1);

        if (segment == focusSegment && showFocus) {
            // show focus
            gc.setForeground(AttributesExplorerPlugin.getColor("foreground")); //$NON-NLS-1$
            gc.drawFocus(fxCoords[segment] + 1, yMargin + 1, fxCoords[segment + 1] - fxCoords[segment] - 1, height - 1);
        }
    }

    /**
     * Prints selected segments as selected and others as regular texts.
     *
     * @param gc Graphics settings
     */
    public void printAll(GC gc) {
        // While redrawSegment is running, paint only the one segment it asked for instead of the
        // whole selector.
        if (isRedrawSelectorSegment()) {
            drawSegment(gc, redrawSelectorSegment);
        } else {
            paintComponent(gc);
        }
    }

    /**
     * Paints the whole selector, including its segments.
     * @param gc
     */
    private void paintComponent(GC gc) {
        for (int i = 0; i < fxCoords.length - 1; i++){
            // Skips the separator segment, getNumberOfSegments() - 2, when nulls are included.
            if (!includeNulls || i != getNumberOfSegments() - 2) {
                drawSegment(gc, i);
                gc.setForeground(AttributesExplorerPlugin.getColor("selector-foreground")); //$NON-NLS-1$
                gc.drawRectangle(fxCoords[i], yMargin, fxCoords[i+1] - fxCoords[i], height);
            }
        }
    }


    public void dispose() {
        fSelectionModel = null;
        localSelectionModel = null;
        nullSelectionModel = null;
    }


    /**
     * Resets all changes in the selector - clears all selections and focuses.
     */
    public void resetSelectionAndFocus() {
        focusSegment = INVALID;
        shiftStartSegment  = INVALID;
        removeSelectionInterval(0, getNumberOfSegments() - 1);
        redrawSelectorSegment = INVALID;
    }

    /**
     * Redraws the specified segment by filling it with the selected or deselected color.
     * @param segment
     */
    public void redrawSegment(int segment) {
        // The segment number is set only for the synchronous update() so printAll draws just that
        // segment, then cleared so later paints draw everything.
        redrawSelectorSegment = segment;
        canvas.redraw(fxCoords[segment] + 1, yMargin + 1, fxCoords[segment + 1] - fxCoords[segment] - 1, height - 1, false);
        canvas.update();
        redrawSelectorSegment = INVALID;
    }

    /**
     * changes the focused segment.
     * @param oldFocusSegment Previously focused segment number
     * @param newFocusSegment Newly focused segment number
     */
    public void changeFocus(int oldFocusSegment, int newFocusSegment) {
        focusSegment = newFocusSegment;
        if (oldFocusSegment > INVALID) {
            redrawSegment(oldFocusSegment);
        }
        if (newFocusSegment > INVALID) {
            redrawSegment(newFocusSegment);
        }
    }

    /**
     * Changes selection of the given segment.
     * @param segment Segment number
     */
    private void invertSelection(int segment) {
        if (!localSelectionModel.isSelectedIndex(segment)) {
            addSelectionInterval(segment, segment);
        } else {
            removeSelectionInterval(segment, segment);
        }
    }

    /**
     * Returns the number of segment positioned at the given X-coordinate.
     * @param position X-coordinate
     * @return segment number
     */
    private int segmentFromPosition(int position) {
        int segment = INVALID;

        int index = 0;
        while (segment == INVALID && index < fxCoords.length-1) {
            // Positions are matched to half-open ranges (left, right], so a click exactly on a
            // left boundary belongs to the previous segment; the separator index fxCoords.length-3
            // is never returned.
            if (position > fxCoords[index] && position <= fxCoords[index + 1] && (!includeNulls || index != fxCoords.length-3)) {
                segment = index;
            }
            index ++;
        }

        return segment;
    }

    /**
     * Removes selection of segments in the given range from the
     * segment selection model and then from local selection model.
     * <P>As Nulls segment is handled separately, it is checked before the segments.
     *
     * @param i0 Lower segment number
     * @param i1 Upper segment number
     */
    private void removeSelectionInterval(int i0, int i1) {
        if (includeNulls) {
            // When the range reaches the null segment (fxCoords.length-2), the null model is also
            // cleared and the regular model below the separator.
            if (i1==fxCoords.length-2) {
                nullSelectionModel.removeSelectionInterval(0, 0);
                if (i0 < i1-1) {
                    fSelectionModel.removeSelectionInterval(i0, i1-2);
                }
            }
        }
        fSelectionModel.removeSelectionInterval(i0, i1);
        localSelectionModel.removeSelectionInterval(i0, i1);
    }

    /**
     * Adds selection of segments in the given range to the
     * segment selection model and then to local selection model.
     * <P>As Nulls segment is handled separately, it is checked before the segments.
     * @param i0 Lower segment number
     * @param i1 Upper segment number
     */
    private void addSelectionInterval(int i0, int i1)
    {
        // Shift selection can run right to left, so the bounds are swapped before use.
        if (i0 > i1) {
            int k = i0;
            i0 = i1;
            i1 = k;
        }
        if (includeNulls) {
            // Same null-segment rule as removal: covering the last segment also selects the null
            // model.
            if (i1==getNumberOfSegments() - 1) {
                nullSelectionModel.addSelectionInterval(0, 0);
                if (i0 < i1-1) {
                    fSelectionModel.addSelectionInterval(i0, i1-2);
                }
            }
        }
        if (!includeNulls || i1 != getNumberOfSegments() - 1) {
            fSelectionModel.addSelectionInterval(i0, i1);
        }
        localSelectionModel.addSelectionInterval(i0, i1);
    }

    public void mouseDown(MouseEvent e) {
        int segment = segmentFromPosition(e.x);
        if (segment != INVALID) {
            processSelection(e.stateMask, segment, true);
        }
    }

    public void keyPressed(KeyEvent e) {
        switch (e.keyCode) {
        //SPACE: change selection of the segment in Focus
        case 0x20:
            if (focusSegment >= 0) {
                invertSelection(focusSegment);
            }
            break;

        //SHIFT: start diapason mode for changing selection
        case SWT.SHIFT:
            if (focusSegment >= 0) {
                shiftStartSegment = focusSegment;
            }
            break;

        //CTRL + letter 'A': select all segments
        case 'a':
            // Requires the stateMask to be exactly Ctrl; any other modifier held with it is
            // ignored.
            if (focusSegment >= 0 && e.stateMask==SWT.CTRL) {
                addSelectionInterval(0, getNumberOfSegments() - 1);
            }
            break;

        //ARROWS: LEFT or RIGHT
        case SWT.ARROW_LEFT:
            if (focusSegment < 0) {
                // If there is no focus segment, focus the last segment,
                // set selection to the same segment
                changeFocus(focusSegment, getNumberOfSegments() - 1);
                addSelectionInterval(focusSegment, focusSegment);
            }
            else if (focusSegment != 0) {
                // Focus the previous segment
                if (includeNulls && focusSegment == getNumberOfSegments()-1) {
                    processSelection(e.stateMask, focusSegment - 2, false);
                } else {
                    processSelection(e.stateMask, focusSegment - 1, false);
                }
            }
            break;
        case SWT.ARROW_RIGHT:
            if (focusSegment < 0) {
                // If there is no focus segment, focus the first segment,
                // set selection to the same segment
                changeFocus(focusSegment, 0);
                addSelectionInterval(focusSegment, focusSegment);
            }
            else if (focusSegment != getNumberOfSegments() - 1) {
                // Focus the next segment
                if (includeNulls && focusSegment == getNumberOfSegments()-3) {
                    processSelection(e.stateMask, focusSegment + 2, false);
                } else {
                    processSelection(e.stateMask, focusSegment + 1, false);
                }
            }
            break;
        }
    }

    /**
     * Modifies selection of segments when using shift, control or just selection mode.
     * This method is called by two kinds of event listeners: MouseListener
     * and KeyListener. mouseMode distingueshes type of call.
     * @param stateMask
     * @param newFocusSegment
     * @param mouseMode
     */
    public void processSelection( int stateMask,
            int newFocusSegment, boolean mouseMode)
    {
        // Matches exact masks only, so Ctrl+Shift falls to the default single-selection branch.
        switch (stateMask) {
        //SHIFT: diapason selection of segments
        case SWT.SHIFT:
            // Shift replaces the whole selection with the range from the anchor to the new focus;
            // the anchor is the old focus when none was set.
            removeSelectionInterval(0, getNumberOfSegments() - 1);
            if (shiftStartSegment == INVALID) {
                shiftStartSegment = (focusSegment == INVALID) ? newFocusSegment : focusSegment;
            }
            changeFocus(focusSegment, newFocusSegment);
            addSelectionInterval(shiftStartSegment, focusSegment);
            break;

        //CTRL: inverting selection of segments
        case SWT.CTRL:
            changeFocus(focusSegment, newFocusSegment);
            // With Ctrl the keyboard only moves focus; only a click toggles the segment.
            if (mouseMode) {
                invertSelection(focusSegment);
            }
            break;

        default:
            removeSelectionInterval(0, getNumberOfSegments() - 1);
            changeFocus(focusSegment, newFocusSegment);
            addSelectionInterval(focusSegment, focusSegment);
        }
    }


    public void focusGained(FocusEvent e) {
        showFocus = true;
        if (focusSegment > INVALID) {
            redrawSegment(focusSegment);
        }
    }


    public void focusLost(FocusEvent e) {
        showFocus = false;
        if (focusSegment > INVALID) {
            redrawSegment(focusSegment);
        }
    }

    public ListSelectionModel getSelections() {
        return localSelectionModel;
    }
}
