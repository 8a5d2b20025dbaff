/*
 * Draws, in a narrow SWT canvas beside an annotated tree viewer, connector lines and arrow images
 * that link one source tree row to the rows of its targets, taken from the first ProblemAnnotation
 * in the model. setModel stores the model and calls redraw, which picks that annotation and asks
 * the canvas to repaint. Each paint goes through doubleBufferPaint into doPaint, which asks the
 * parent ruler's viewer for every row's bounds. createControl must run before redraw can pick an
 * annotation, and getWidth splits targets the same way doPaint does so the reported width fits
 * what is drawn.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.IAnnotation;
import com.ibm.datatools.dsoe.tap.ui.annotation.IAnnotationModel;
import com.ibm.datatools.dsoe.tap.ui.annotation.IViewpointChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * ProblemRulerColumn Class
 * 
 */
public class ProblemRulerColumn implements IVerticalRulerColumn {

    /**
     * Length of the horizontal elbow leg that leaves the source row, and the distance from the
     * vertical main line to the end of each target stub.
     */
    private static final int SPACE = 9;
    /**
     * Extra leftward shift that keeps second-level lines clear of the first-level ones when both
     * are drawn.
     */
    private static final int GAP = 5;
    /**
     * Inset from the right edge of the client area where the stub ends and the vertical bars sit.
     */
    private static final int LEFT_MARGIN = 2;

    // model
    private IAnnotationModel model = null;

    // widget
    private Image fBuffer = null;
    /**
     * Created by createControl and null until then; painting, redraw and setFont all depend on it.
     */
    private Canvas fCanvas = null;
    /**
     * Supplies the annotated viewer whose getItemBounds gives the rectangles of tree rows.
     */
    private CompositeRuler parent = null;
    /**
     * The single annotation being drawn, chosen by redraw; while it is null doPaint draws only the
     * background and getWidth returns 0.
     */
    private ProblemAnnotation annotation = null;

    /**
     * Constructor
     */
    public ProblemRulerColumn() {
    }

    /**
     * Builds the canvas, wires painting, buffer cleanup and viewer repaint, and returns the canvas
     * for the ruler to lay out.
     */
    @Override
    public Control createControl(CompositeRuler parentRuler, Composite parentControl) {
        parent = parentRuler;
        fCanvas = this.createCanvas(parentControl);
        // Every paint is routed through the off-screen buffer, so the whole column is composed
        // first and copied to the screen with a single drawImage.
        fCanvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent event) {
                doubleBufferPaint(event.gc);
            }
        });
        // The buffer image is a native resource held by this column, so it is released when the
        // canvas goes away.
        fCanvas.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                if (fBuffer != null && !fBuffer.isDisposed()) {
                    fBuffer.dispose();
                }
            }
        });
        fCanvas.setBackground(Display.getDefault().getSystemColor(29));

        // Viewpoint changes only trigger a repaint; the annotation is not fetched again, but
        // doPaint asks again for each row's bounds, so the lines follow the rows.
        if (parent != null && parent.getAnnotatedViewer() != null) {
            parent.getAnnotatedViewer().addViewpointChangeListener(
                    new IViewpointChangeListener() {

                        @Override
                        public void viewpointChanged() {
                            // The listener is never removed from the viewer, so it checks that the
                            // canvas still exists before redrawing it.
                            if (fCanvas != null && !fCanvas.isDisposed()) {
                                fCanvas.redraw();

                            }
                        }
                    });
        }

        return fCanvas;
    }

    /**
     * Paints into an image the size of the canvas, then copies that image onto the paint event's
     * GC.
     */
    private void doubleBufferPaint(GC dest) {

        Point size = fCanvas.getSize();

        // A canvas with zero or negative width or height has nothing to show, and SWT rejects an
        // Image of that size.
        if (size.x <= 0 || size.y <= 0)
            return;

        // The buffer is kept between paints and replaced only when the canvas size changes; for
        // example, a 13x400 buffer is dropped after a resize to 27x400.
        if (fBuffer != null) {
            Rectangle r = fBuffer.getBounds();
            if (r.width != size.x || r.height != size.y) {
                fBuffer.dispose();
                fBuffer = null;
            }
        }
        if (fBuffer == null)
            fBuffer = new Image(fCanvas.getDisplay(), size.x, size.y);

        // A GC opened on an image must be disposed, so the finally block runs even if doPaint
        // throws.
        GC gc = new GC(fBuffer);
        try {
            gc.setBackground(fCanvas.getBackground());
            gc.fillRectangle(0, 0, size.x, size.y);
            doPaint(gc);
        } finally {
            gc.dispose();
        }
        dest.drawImage(fBuffer, 0, 0);
    }

    /**
     * All y values are bds.y plus a row's y, and all x values are measured leftward from the right
     * edge bds.x + bds.width. The output-stream lines form the first level, and the input-stream
     * lines form a second level further left.
     */
    protected void doPaint(GC gc) {
        gc.setLineWidth(1);
        gc.setLineStyle(1);
        gc.setBackground(Display.getDefault().getSystemColor(29));
        Rectangle bds = fCanvas.getClientArea();
        gc.fillRectangle(bds);

        // Without an annotation or a viewer only the background fill is left on the canvas.
        if (this.annotation == null) {
            return;
        }

        if (parent == null || parent.getAnnotatedViewer() == null) {
            return;
        }

        // Row bounds come from the viewer; a source with no bounds leaves nothing to draw.
        TreeItem source = this.annotation.getSource();
        Rectangle bds_source = parent.getAnnotatedViewer().getItemBounds(source);
        if (bds_source == null)
            return;

        // Records whether any output-stream line was drawn; the input-stream pass reads it to move
        // its lines left by SPACE + GAP.
        boolean level1Exist = false;
        // draw output stream
        if (!Utility.isEmptyString(annotation.getOutputStreamColor())) {
            // An empty color name leaves the GC's current foreground in place.
            gc.setForeground(UIConstants.genColor(annotation.getOutputStreamColor()));
        }
        if (annotation.getTargets() != null) {
            TreeItem[] targetIndexes = annotation.getTargets();
            List<Rectangle> targetBounds1 = new ArrayList<Rectangle>(); // above
            List<Rectangle> targetBounds2 = new ArrayList<Rectangle>(); // below
            // Targets are split by their top y against the source's top y; targets with no bounds,
            // and rows whose y equals the source's, are skipped.
            for (TreeItem index : targetIndexes) {
                Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
                if (bds_i == null)
                    continue;
                if (bds_i.y < bds_source.y) { // above
                    targetBounds1.add(bds_i);
                } else if (bds_i.y > bds_source.y) { // below
                    targetBounds2.add(bds_i);
                }
            }

            // order the peer list
            Collections.sort(targetBounds1, new Comparator<Rectangle>() {

                // Sorts by ascending y, so index 0 of the above list is the row farthest up and
                // the last entry of the below list is the row farthest down.
                @Override
                public int compare(Rectangle r1, Rectangle r2) {
                    int thisVal = r1.y;
                    int anotherVal = r2.y;
                    return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
                }
            });

            Collections.sort(targetBounds2, new Comparator<Rectangle>() {

                @Override
                public int compare(Rectangle r1, Rectangle r2) {
                    int thisVal = r1.y;
                    int anotherVal = r2.y;
                    return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
                }
            });

            boolean exist1 = targetBounds1.size() > 0;
            boolean exist2 = targetBounds2.size() > 0;
            // True when at least one target lies above or below the source.
            level1Exist = exist1 || exist2;

            // paint above arrow
            if (targetBounds1.size() > 0) {
                // get start point and end point for the source
                Point origin = new Point(0, 0);
                // When targets lie both above and below, the two lines leave the source at one
                // third and two thirds of its height. For a height of 18 that is y+6 above and
                // y+12 below, while a single direction uses y+9.
                if (exist2) {
                    origin.x = bds.x + bds.width - LEFT_MARGIN;
                    origin.y = bds.y + bds_source.y + bds_source.height / 3;
                } else {
                    origin.x = bds.x + bds.width - LEFT_MARGIN;
                    origin.y = bds.y + bds_source.y + bds_source.height / 2;
                }

                Point elbow = new Point(0, 0);
                elbow.x = origin.x - SPACE;
                elbow.y = origin.y;

                Point tip = new Point(0, 0);
                // The main line runs up to the middle of the topmost target, so it passes every
                // other target above.
                Rectangle bds_last = targetBounds1.get(0);
                tip.x = elbow.x;
                tip.y = bds.y + bds_last.y + bds_last.height / 2;

                // draw start
                gc.drawLine(origin.x, origin.y, elbow.x, elbow.y);

                // draw the main line
                gc.drawLine(elbow.x, elbow.y, tip.x, tip.y);

                // Each target gets a stub from the main line at right - SPACE - LEFT_MARGIN out to
                // right - LEFT_MARGIN, level with the row's middle.
                for (Rectangle bds_i : targetBounds1) {
                    Point p_i = new Point(0, 0);
                    p_i.x = bds.x + bds.width - SPACE - LEFT_MARGIN;
                    p_i.y = bds.y + bds_i.y + bds_i.height / 2;

                    Point p_j = new Point(0, 0);
                    p_j.x = bds.x + bds.width - LEFT_MARGIN;
                    p_j.y = bds.y + bds_i.y + bds_i.height / 2;

                    gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);

                    // draw arrow
                    Image img = UIConstants.IMG_RIGHT_ARROW;
                    // The arrow's right side lands on the client area's right edge. For a width of
                    // 13 and an 8x8 image, p_j.x = 11 and x = 11 - 8 + 2 = 5, so the image spans 5
                    // to 13, centred on the row.
                    int x = p_j.x - ((img == null) ? 0 : img.getBounds().width) + LEFT_MARGIN;
                    int y = p_j.y - ((img == null) ? 0 : img.getBounds().height) / 2;
                    gc.drawImage(img, x, y);
                }
            }

            // paint below arrow
            if (targetBounds2.size() > 0) {
                // get start point and end point for the source
                Point origin = new Point(0, 0);
                if (exist1) {
                    origin.x = bds.x + bds.width - LEFT_MARGIN;
                    origin.y = bds.y + bds_source.y + 2 * (bds_source.height / 3);
                } else {
                    origin.x = bds.x + bds.width - LEFT_MARGIN;
                    origin.y = bds.y + bds_source.y + bds_source.height / 2;
                }

                Point elbow = new Point(0, 0);
                elbow.x = origin.x - SPACE;
                elbow.y = origin.y;

                Point tip = new Point(0, 0);
                // The main line below runs down to the middle of the bottommost target.
                Rectangle bds_last = targetBounds2.get(targetBounds2.size() - 1);
                tip.x = elbow.x;
                tip.y = bds.y + bds_last.y + bds_last.height / 2;

                // draw start
                gc.drawLine(origin.x, origin.y, elbow.x, elbow.y);

                // draw the main line
                gc.drawLine(elbow.x, elbow.y, tip.x, tip.y);

                for (Rectangle bds_i : targetBounds2) {
                    Point p_i = new Point(0, 0);
                    p_i.x = bds.x + bds.width - SPACE - LEFT_MARGIN;
                    p_i.y = bds.y + bds_i.y + bds_i.height / 2;

                    Point p_j = new Point(0, 0);
                    p_j.x = bds.x + bds.width - LEFT_MARGIN;
                    p_j.y = bds.y + bds_i.y + bds_i.height / 2;

                    gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);

                    // draw arrow
                    Image img = UIConstants.IMG_RIGHT_ARROW;
                    int x = p_j.x - ((img == null) ? 0 : img.getBounds().width) + LEFT_MARGIN;
                    int y = p_j.y - ((img == null) ? 0 : img.getBounds().height) / 2;
                    gc.drawImage(img, x, y);
                }
            }

            // draw the bar for the target
            gc.setLineWidth(2);
            // Two-pixel bars along the full height of each target row, at the stub ends, mark the
            // targets; the width is reset to 1 afterwards.
            for (Rectangle bds_i : targetBounds1) {
                int x1 = bds.x + bds.width - LEFT_MARGIN;
                int y1 = bds.y + bds_i.y;
                int x2 = bds.x + bds.width - LEFT_MARGIN;
                int y2 = bds.y + bds_i.y + bds_i.height;
                gc.drawLine(x1, y1, x2, y2);
            }

            for (Rectangle bds_i : targetBounds2) {
                int x1 = bds.x + bds.width - LEFT_MARGIN;
                int y1 = bds.y + bds_i.y;
                int x2 = bds.x + bds.width - LEFT_MARGIN;
                int y2 = bds.y + bds_i.y + bds_i.height;
                gc.drawLine(x1, y1, x2, y2);
            }
            gc.setLineWidth(1);

        }

        // draw input stream
        if (!Utility.isEmptyString(annotation.getInputStreamColor())) {
            gc.setForeground(UIConstants.genColor(annotation.getInputStreamColor()));
        }

        int space = 11; // LEFT_MARGIN + SPACE
        // With first-level lines present, second-level stubs start 25 pixels from the right edge
        // instead of 11.
        if (level1Exist) {
            // shift
            space = space + SPACE + GAP;
        }

        TreeItem[] targetIndexes = {};

        List<Rectangle> targetBounds1 = new ArrayList<Rectangle>(); // above
        List<Rectangle> targetBounds2 = new ArrayList<Rectangle>(); // below
        for (TreeItem index : targetIndexes) {
            Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
            if (bds_i == null)
                continue;
            if (bds_i.y < bds_source.y) { // above
                targetBounds1.add(bds_i);
            } else if (bds_i.y > bds_source.y) { // below
                targetBounds2.add(bds_i);
            }
        }

        // order the peer list
        Collections.sort(targetBounds1, new Comparator<Rectangle>() {

            @Override
            public int compare(Rectangle r1, Rectangle r2) {
                int thisVal = r1.y;
                int anotherVal = r2.y;
                return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
            }
        });

        Collections.sort(targetBounds2, new Comparator<Rectangle>() {

            @Override
            public int compare(Rectangle r1, Rectangle r2) {
                int thisVal = r1.y;
                int anotherVal = r2.y;
                return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
            }
        });

        boolean exist1 = targetBounds1.size() > 0;
        boolean exist2 = targetBounds2.size() > 0;

        // paint above arrow
        if (targetBounds1.size() > 0) {
            Point origin = new Point(0, 0);
            // The origin moves left by SPACE + GAP so the second level sits left of the first. For
            // a width of 27 the origin is at x = 27 - 9 - 5 - 2 = 11.
            if (level1Exist) {
                // shift
                origin.x = bds.x + bds.width - SPACE - GAP - LEFT_MARGIN;
                origin.y = bds.y + bds_source.y + bds_source.height / 2;
            } else {
                origin.x = bds.x + bds.width - LEFT_MARGIN;
                origin.y = bds.y + bds_source.y + bds_source.height / 2;
            }

            Point elbow = new Point(0, 0);
            elbow.x = origin.x - SPACE;
            elbow.y = origin.y;

            Point tip = new Point(0, 0);
            Rectangle bds_last = targetBounds1.get(0);
            tip.x = elbow.x;
            tip.y = bds.y + bds_last.y + bds_last.height / 2;

            // draw start
            gc.drawLine(origin.x, origin.y, elbow.x, elbow.y);

            // draw the main line
            gc.drawLine(elbow.x, elbow.y, tip.x, tip.y);

            // draw arrow
            Image img = UIConstants.IMG_RIGHT_ARROW;
            // Here the arrow is placed at the origin beside the source row, not at each target.
            int x = origin.x - ((img == null) ? 0 : img.getBounds().width) + LEFT_MARGIN;
            int y = origin.y - ((img == null) ? 0 : img.getBounds().height) / 2;
            gc.drawImage(img, x, y);

            // Stubs span from the shifted left start all the way to the right edge, so they cross
            // the first-level area.
            for (Rectangle bds_i : targetBounds1) {
                Point p_i = new Point(0, 0);
                p_i.x = bds.x + bds.width - space;
                p_i.y = bds.y + bds_i.y + bds_i.height / 2;

                Point p_j = new Point(0, 0);
                p_j.x = bds.x + bds.width - LEFT_MARGIN;
                p_j.y = bds.y + bds_i.y + bds_i.height / 2;

                gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);
            }
        }

        // paint below arrow
        if (targetBounds2.size() > 0) {
            Point origin = new Point(0, 0);
            if (level1Exist) {
                // shift
                origin.x = bds.x + bds.width - SPACE - GAP - LEFT_MARGIN;
                origin.y = bds.y + bds_source.y + bds_source.height / 2;
            } else {
                origin.x = bds.x + bds.width - LEFT_MARGIN;
                origin.y = bds.y + bds_source.y + bds_source.height / 2;
            }

            Point elbow = new Point(0, 0);
            elbow.x = origin.x - SPACE;
            elbow.y = origin.y;

            Point tip = new Point(0, 0);
            Rectangle bds_last = targetBounds2.get(targetBounds2.size() - 1);
            tip.x = elbow.x;
            tip.y = bds.y + bds_last.y + bds_last.height / 2;

            // draw start
            gc.drawLine(origin.x, origin.y, elbow.x, elbow.y);

            // draw the main line
            gc.drawLine(elbow.x, elbow.y, tip.x, tip.y);

            // draw arrow
            Image img = UIConstants.IMG_RIGHT_ARROW;
            int x = origin.x - ((img == null) ? 0 : img.getBounds().width) + LEFT_MARGIN;
            int y = origin.y - ((img == null) ? 0 : img.getBounds().height) / 2;
            gc.drawImage(img, x, y);

            for (Rectangle bds_i : targetBounds2) {
                Point p_i = new Point(0, 0);
                p_i.x = bds.x + bds.width - space;
                p_i.y = bds.y + bds_i.y + bds_i.height / 2;

                Point p_j = new Point(0, 0);
                p_j.x = bds.x + bds.width - LEFT_MARGIN;
                p_j.y = bds.y + bds_i.y + bds_i.height / 2;

                gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);
            }
        }

        // The source bar is drawn only when second-level targets exist.
        if (exist1 || exist2) {
            // draw the bar for the source
            Rectangle s_bds = bds_source;
            {
                gc.setLineWidth(2);
                int x1 = 0;
                x1 = (bds.x + bds.width);
                if (level1Exist) {
                    // With a first level present, the bar sits at right - SPACE - GAP. For a width
                    // of 27 that is x = 27 - 9 - 2 - 5 + 2 = 13.
                    x1 = x1 - SPACE - LEFT_MARGIN - GAP + LEFT_MARGIN;
                } else {
                    x1 = x1 - LEFT_MARGIN;
                }

                int y1 = bds.y + s_bds.y;
                int x2 = x1;
                int y2 = bds.y + s_bds.y + s_bds.height;
                gc.drawLine(x1, y1, x2, y2);
                gc.setLineWidth(1);
            }
        }
    }

    /**
     * Creates the canvas with the style value shown, which the existing comment describes.
     */
    private Canvas createCanvas(Composite parent) {
        // style bits: no background, no focus
        Canvas canvas = new Canvas(parent, 786432);
        return canvas;
    }

    @Override
    public Control getControl() {
        return this.fCanvas;
    }

    /**
     * Repeats doPaint's above/below split of the targets so the width matches what will be drawn:
     * 0 with nothing to draw, 13 for one level and 27 for two.
     */
    @Override
    public int getWidth() {
        if (this.annotation == null)
            return 0;

        TreeItem sourceIndex = this.annotation.getSource();
        // Uses the parent ruler's viewer with no null check; doPaint, by contrast, returns early
        // when the parent or viewer is missing.
        Rectangle bds_source = parent.getAnnotatedViewer().getItemBounds(sourceIndex);
        if (bds_source == null)
            return 0;

        boolean level1Exist = false;
        boolean level2Exist = false;

        // first judge output stream
        if (annotation.getTargets() != null) {
            TreeItem[] targetIndexes = annotation.getTargets();
            List<Rectangle> targetBounds1 = new ArrayList<Rectangle>(); // above
            List<Rectangle> targetBounds2 = new ArrayList<Rectangle>(); // below
            for (TreeItem index : targetIndexes) {
                Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
                if (bds_i == null)
                    continue;
                if (bds_i.y < bds_source.y) { // above
                    targetBounds1.add(bds_i);
                } else if (bds_i.y > bds_source.y) { // below
                    targetBounds2.add(bds_i);
                }
            }

            boolean exist1 = targetBounds1.size() > 0;
            boolean exist2 = targetBounds2.size() > 0;

            // Output-stream targets on either side of the source make up the first level.
            level1Exist = exist1 || exist2;
        }

        TreeItem[] targetIndexes1 = new TreeItem[] {};
        List<Rectangle> targetBounds1 = new ArrayList<Rectangle>(); // above
        List<Rectangle> targetBounds2 = new ArrayList<Rectangle>(); // below
        for (TreeItem index : targetIndexes1) {
            Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
            if (bds_i == null)
                continue;
            if (bds_i.y < bds_source.y) { // above
                targetBounds1.add(bds_i);
            } else if (bds_i.y > bds_source.y) { // below
                targetBounds2.add(bds_i);
            }
        }

        boolean exist1 = targetBounds1.size() > 0;
        boolean exist2 = targetBounds2.size() > 0;

        // When output targets exist, input-stream targets count as a second level; otherwise they
        // take the first level themselves.
        if (level1Exist) {
            level2Exist = exist1 || exist2;
        } else {
            level1Exist = exist1 || exist2;
            level2Exist = false;
        }

        if (level2Exist) {
            return 27;
        }

        if (level1Exist) {
            return 13;
        }

        return 0;
    }

    /**
     * Clears the annotation first, so a model holding no ProblemAnnotation leads to an empty
     * column; only the first annotation of that type is used and the rest are ignored.
     */
    @Override
    public void redraw() {
        this.annotation = null;
        // Before createControl has run, the annotation stays null, and a later redraw is needed to
        // pick one.
        if (fCanvas == null || fCanvas.isDisposed()) {
            return;
        }

        // All three of parent, viewer and model must be present before an annotation is chosen.
        if (parent != null && parent.getAnnotatedViewer() != null && model != null) {
            List<IAnnotation> annotations = model.getAnnotationsByType(ProblemAnnotation.TYPE);
            if (annotations != null && annotations.size() > 0) {
                this.annotation = (ProblemAnnotation) annotations.get(0);
            }
        }
        fCanvas.redraw();
    }

    /**
     * A null font, or a call made before the canvas exists, is ignored.
     */
    @Override
    public void setFont(Font font) {
        if (font != null && fCanvas != null)
            fCanvas.setFont(font);
    }

    /**
     * Storing the model triggers a redraw at once, so the new annotations show without a separate
     * call.
     */
    @Override
    public void setModel(IAnnotationModel model) {
        this.model = model;
        redraw();
    }
}
