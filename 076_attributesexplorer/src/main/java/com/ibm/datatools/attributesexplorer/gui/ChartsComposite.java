/*
 * Shows one bar chart per selected attribute, split into pages of a fixed number of charts, with a
 * vertical scroll bar choosing the page when there is more than one. One set of canvases is built
 * per input and reused on every page: the canvas at position i on page p shows the attribute at
 * selectedRows[p * chartsPerPage + i], and a canvas past the last row hides itself when painted.
 * BarChart objects are created lazily in the paint listener, cached in chartVector and found again
 * by attribute index. Mouse, focus and key events on a canvas are forwarded to its chart, and TAB
 * and Shift+TAB move focus across canvases and pages.
 */
package com.ibm.datatools.attributesexplorer.gui;

import com.ibm.datatools.attributesexplorer.utils.DataModel;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

public class ChartsComposite extends Composite {
    
    private Composite chartsComposite;
    private DataModel dataModel;
    private int[] selectedRows;
    private Composite parent;
    /**
     * Reusable chart canvases, min(row count, chartsPerPage) of them, in grid order; a canvas's
     * index here is the position used to map it to an attribute.
     */
    private Vector canvasVector;
    /**
     * BarChart instances created so far, at most one per attribute index; replaced by an empty
     * Vector on each setInput.
     */
    private Vector chartVector;
    /**
     * Page count and zero-based current page; when there is more than one page, the scroll bar
     * selection holds the same page number.
     */
    private int pages;
    private int activePage;
    private boolean relativeFrequency;
    private Canvas basicCanvas;
    /**
     * This composite, passed to each BarChart created from the inner paint listener.
     */
    private ChartsComposite comRef;
    private MouseMonitor mouseMonitor = new MouseMonitor();
    private KeyboardMonitor keyboardMonitor = new KeyboardMonitor();
    private PaintListener paintListener = new CanvasPaintListener();
    /**
     * Number of charts created by the paint listener since the last setInput; the event monitors
     * compare it with the end of the active page before forwarding anything.
     */
    private int createdCharts = 0;
    private int chartsPerPage;
    
    public ChartsComposite(Composite parent,DataModel dataModel, int[] rows, int perPage, boolean relativeFrequency) {
        super(parent,SWT.NONE);
        setLayout(new FillLayout());
        this.parent = parent;
        this.dataModel = dataModel;
        if (perPage != 0) {
            this.chartsPerPage = perPage;
        }
        
        this.relativeFrequency = relativeFrequency;
        comRef = this;
        
        setInput(rows);
    }
    
    /**
     * Returns the current active page.
     * @return
     */
    public int getActivePage(){
        return activePage;
    }
    
    /**
     * Needs at least one selected row, since canvasVector is otherwise empty and get(0) fails.
     */
    public Rectangle getCanvasSize(){
        return ((Canvas)canvasVector.get(0)).getBounds();
    }
    
    /**
     * Forces a repaint of the Charts Composite area 
     */
    public void repaintCompositeArea(){
        for ( int i = 0; i<canvasVector.size(); i++ ){
            ((Canvas)canvasVector.get(i)).redraw();
        }
    }

    /**
     * Sets the input data for the Charts Composite.
     * @param rows
     */
    public void setInput( int[] rows ){
        // Each call builds a new chart area in initialise, resets every constraint in the model
        // and drops the list of created charts and their count, so the old charts are not disposed here.
        selectedRows = rows;
        // Example: 5 rows with 4 charts per page give ceil(1.25) = 2 pages; the cast to double
        // keeps integer division from truncating to 1.
        pages = (int) Math.ceil( (double)selectedRows.length / chartsPerPage );
        activePage = 0;
        dataModel.resetAllConstraints();
        chartVector = new Vector();
        createdCharts = 0;
        initialise();
    }
    
    public boolean isRelativeFrequency() {
        return relativeFrequency;
    }
    
    /**
     * Redraws every canvas so the charts paint again with the new setting.
     */
    public void setRelativeFrequency(boolean relativeFrequency) {
        this.relativeFrequency = relativeFrequency;
        repaintCompositeArea();
    }
    
    /**
     * Disposes all resources.
     */
    public void dispose(){
        // Each created chart is disposed before the composite itself.
        Iterator i = chartVector.iterator();
        while(i.hasNext()){
            ((BarChart)i.next()).dispose();
        }
        super.dispose();
    }
    
 
    
    /**
     * Switches the reused canvases to page newActivePage. Listeners are removed from every canvas
     * first and added back only to those with an attribute on the new page, so no listener is
     * registered twice and canvases past the last row get no events.
     */
    private void setActivePage( int newActivePage ){
        activePage = newActivePage;
        Control [] canvasChildren = basicCanvas.getChildren();
        // Visible count is the smaller of chartsPerPage and the rows left from this page on; with
        // 5 rows and 4 per page, page 1 leaves 5 - 4 = 1 visible chart.
        int numberOfVisibleCharts = (chartsPerPage > (selectedRows.length - (activePage * chartsPerPage)) )?
                (selectedRows.length - (activePage * chartsPerPage)):chartsPerPage; 
        // Loops over chartsPerPage children, which equals the canvas count whenever there are more
        // rows than chartsPerPage, the only case that has a scroll bar or a page change.
        for ( int i=0; i<chartsPerPage; i++ ){
            canvasChildren[i].removeMouseListener(mouseMonitor);
            canvasChildren[i].removeMouseMoveListener(mouseMonitor);
            canvasChildren[i].removeMouseTrackListener(mouseMonitor);
            canvasChildren[i].removeKeyListener(keyboardMonitor);
            canvasChildren[i].removeFocusListener(keyboardMonitor);
            if ( i < numberOfVisibleCharts ) {
                canvasChildren[i].addMouseListener(mouseMonitor);
                canvasChildren[i].addMouseMoveListener(mouseMonitor);
                canvasChildren[i].addMouseTrackListener(mouseMonitor);
                canvasChildren[i].addFocusListener(keyboardMonitor);
                canvasChildren[i].addKeyListener(keyboardMonitor);
                canvasChildren[i].setVisible(true);
            }
            // The redraw runs the paint listener, which paints this page's chart or hides a canvas
            // whose position has no attribute, so the canvases skipped above get hidden here.
            canvasChildren[i].redraw();
        }
    }
    
    
    /**
     * Builds the chart area under this composite; with more than one page the content composite
     * gets a vertical scroll bar whose selection is the page number.
     */
    private void initialise(){
        Listener scrollListener = new Listener () {
            public void handleEvent (Event e) {
                setActivePage(chartsComposite.getVerticalBar().getSelection());
            }
        };
        if ( pages == 1 ){
            chartsComposite = new Composite(this, SWT.NONE);
        }
        else{
            chartsComposite = new Composite(this, SWT.V_SCROLL);
            ScrollBar scrollBar = chartsComposite.getVerticalBar();
            scrollBar.addListener (SWT.Selection, scrollListener);
            // Selection activePage, minimum 0, maximum pages, thumb 1 and both increments 1, so
            // selections run from 0 to pages - 1, one per page.
            scrollBar.setValues ( activePage, 0, pages, 1, 1, 1);
        }
        GridLayout gridLayout = new GridLayout();
        chartsComposite.setLayout(gridLayout);
        
        basicCanvas = new Canvas(chartsComposite, SWT.NONE);
        // Two equal-width columns, except a single column when only one chart can ever show.
        int chartColumns = 2;
        if ((selectedRows.length == 1) || (chartsPerPage == 1))
            chartColumns = 1;
        GridLayout canvasGridLayout = new GridLayout(chartColumns, true);
        basicCanvas.setLayout(canvasGridLayout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        basicCanvas.setLayoutData(gd);
        setCanvasVector();
    }
    
    /**
     * Creates the reusable canvases as children of basicCanvas and attaches the shared paint, key,
     * focus and mouse listeners to each.
     */
    private void setCanvasVector(){
        int j = (selectedRows.length<chartsPerPage)?selectedRows.length:chartsPerPage;
        canvasVector = new Vector(j);
        for ( int i=0;i<j;i++ ){
            Canvas tempCanvas = new Canvas(basicCanvas, SWT.NONE);
            canvasVector.add(tempCanvas);
            tempCanvas.addPaintListener(paintListener);
            GridData gd = new GridData(GridData.FILL_BOTH);
            tempCanvas.setLayoutData(gd);
            tempCanvas.addKeyListener(keyboardMonitor);
            tempCanvas.addFocusListener(keyboardMonitor);
            tempCanvas.addMouseListener(mouseMonitor);
            tempCanvas.addMouseMoveListener(mouseMonitor);
            tempCanvas.addMouseTrackListener(mouseMonitor);
        }
    }
    
    /**
     * Maps a canvas to the attribute it shows on the active page using its index in canvasVector,
     * or returns -1 when that position lies past the last selected row. Example: with 4 per page,
     * page 1 and canvas index 2 give selectedRows[6] if at least 7 rows exist.
     */
    private int getAttributeForCanvas(Object canvas){
        int attribute = -1;
        if (selectedRows.length>(activePage*chartsPerPage+canvasVector.indexOf(canvas)))
            attribute = selectedRows[activePage*chartsPerPage+canvasVector.indexOf(canvas)];
        return attribute;
    }

    /**
     * Linear search of the created charts by attribute index; returns null when no chart for that
     * attribute has been painted yet.
     */
    private BarChart getChartForAttribute( int attribute ){
        for ( int i=0; i<chartVector.size(); i++ ){
            BarChart chart = (BarChart)chartVector.get(i);
            if ( chart.getAttributeIndex() == attribute ){
                return chart;
            }
        }
        return null;
    }
    
    /**
     * Paints the chart for the source canvas, creating and caching its BarChart on first paint and
     * counting it in createdCharts; a canvas with no attribute on the active page is hidden
     * instead.
     */
    private class CanvasPaintListener implements PaintListener{
        public void paintControl(PaintEvent e) {
            int attribute = getAttributeForCanvas(e.getSource());
            if ( attribute != -1 ){
                BarChart barChart = getChartForAttribute(attribute);
                if ( barChart == null ){
                    barChart = new BarChart((Canvas)e.getSource(), dataModel, attribute,comRef, activePage);
                    chartVector.add(barChart);
                    barChart.printAll(e);
                    createdCharts++;
                }
                else{
                    barChart.printAll(e);
                }
            }
            else{
                ((Canvas)e.getSource()).setVisible(false);
            }
        }
    }
    
    private class MouseMonitor implements MouseMoveListener, MouseTrackListener, MouseListener {
        public void mouseDoubleClick(MouseEvent e) {
        }
        public void mouseDown(MouseEvent e) {
            // An event reaches a chart only once createdCharts has reached the end of the active
            // page or the total row count, so the lookup below runs only after that many charts
            // have been painted; before that the event is dropped.
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ) {
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).mouseDown(e);
            }
        }
        public void mouseUp(MouseEvent e) {
        }
        public void mouseMove(MouseEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ) {
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).mouseMove(e);
            }
        }
        public void mouseEnter(MouseEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ) {
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).mouseEnter(e);
            }
        }
        public void mouseHover(MouseEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ) {
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).mouseHover(e);
            }
        }
        public void mouseExit(MouseEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ) {
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).mouseExit(e);
            }
        }
    }

    /**
     * Forwards focus and key events to the canvas's chart under the same created-count check as
     * the mouse monitor, then handles TAB itself.
     */
    private class KeyboardMonitor extends KeyAdapter implements FocusListener {
        public void focusGained(FocusEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ){
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).focusGained(e);
            }
        }
        public void focusLost(FocusEvent e) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ){
                int attribute = getAttributeForCanvas(e.getSource());
                getChartForAttribute(attribute).focusLost(e);
            }
        }
        public void keyPressed(KeyEvent event) {
            if ( (createdCharts >= (activePage + 1) * chartsPerPage) || (createdCharts >= selectedRows.length) ){
                int attribute = getAttributeForCanvas(event.getSource());
                getChartForAttribute(attribute).keyPressed(event);
            }
            // Key code 9 is TAB; without Shift focus moves forward, with Shift backward, and the
            // case falls through to the empty default.
            switch (event.keyCode) {
            //TAB
            case 9:
                if ((event.stateMask & SWT.SHIFT) == 0) {
                    for (int i = 0; i < canvasVector.size(); i++)
                        if (((Canvas)canvasVector.get(i)).isFocusControl()) {
                            // Same visible count as in setActivePage, giving the last canvas that
                            // holds a chart on this page.
                            int maxCanvas = chartsPerPage > (selectedRows.length - activePage * chartsPerPage) ?
                                    selectedRows.length - (activePage * chartsPerPage) : chartsPerPage;
                            // Last chart
                            if (i == maxCanvas -1) {
                                // On the last visible chart of a page that is not the last, the
                                // scroll bar and the page advance together so they stay in step,
                                // and focus goes to the first canvas.
                                if (activePage < pages - 1) {
                                    int ii = activePage + 1;
                                    chartsComposite.getVerticalBar().setSelection(ii);
                                    setActivePage(ii);
                                    ((Canvas)canvasVector.get(0)).setFocus();
                                } else {
                                    // Past the last chart of the last page, focus leaves to the
                                    // parent's parent.
                                    parent.getParent().setFocus();
                                }
                            } else {
                                ((Canvas)canvasVector.get(i+1)).setFocus();
                            }
                            break;
                        }
                }
                else{
                    for (int i = 0; i < canvasVector.size(); i++)
                        if (((Canvas)canvasVector.get(i)).isFocusControl()) {
                            //First chart
                            if (i == 0) {
                                // On the first canvas, Shift+TAB goes back one page with the
                                // scroll bar kept in step and focuses that page's first canvas; on
                                // page 0 focus goes to parent instead.
                                if (activePage > 0) {
                                    int ii = activePage - 1;
                                    chartsComposite.getVerticalBar().setSelection(ii);
                                    setActivePage(ii);
                                    ((Canvas)canvasVector.get(0)).setFocus();
                                } else {
                                    parent.setFocus();
                                }
                            } else {
                                ((Canvas)canvasVector.get(i-1)).setFocus();
                            }
                            break;
                        }
                }
            default:
            }
        }
    }
}
