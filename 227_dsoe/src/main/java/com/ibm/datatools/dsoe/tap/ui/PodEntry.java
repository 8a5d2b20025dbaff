/*
 * Custom canvas that forms a pod's frame. A pluggable strategy computes the trim, client area and
 * title-bar geometry and paints the frame, and a row of toggle renderers is drawn over it.
 * Subclasses must call init with their toggle descriptions; it builds the renderers, installs the
 * default rectangle strategy, sets a bold font and registers the listeners. Methods that use the
 * strategy or the toggles need init to have run first. Mouse moves track hover over the title bar
 * and toggles, presses and Shift shortcuts go to the container service, and collapsing hides the
 * children.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Canvas hosting a pod: draws its title bar through a strategy and offers
 * minimize / maximize / restore toggles.
 */
public class PodEntry extends Canvas {

    /**
     * Describes one title-bar toggle. The state is handed to its renderer, and the listener runs
     * when the toggle is pressed with the left button.
     */
    public static final class ToggleActionInfo {
        public static final int MIN_STATE = 1;
        public static final int MAX_STATE = 2;
        public static final int RESTORE_STATE = 3;

        public int state = ToggleActionInfo.MIN_STATE;
        public String tooltip = "";
        public IToggleSelectionListener listener = null;
    }

    private Image image;
    private Color backgroundColor;
    private Font initialFont;
    private ToggleActionInfo[] toggleActionInfos = null;
    private AbstractRenderer[] toggleRenderers;
    private AbstractPodEntryStrategy strategy = null;
    private boolean expanded = true;
    /**
     * One flag per toggle, kept the same length as toggleActionInfos and toggleRenderers. Mouse
     * moves set at most one of them to true.
     */
    private boolean[] overToggles = null;
    /**
     * Refreshed from the strategy's hit test on each mouse move and cleared on mouse exit; it
     * decides whether a press selects the pod.
     */
    private boolean overTitleBar = false;
    private boolean selected = false;
    private IPodContainerService service = null;
    private String type = "";
    private String title = "";

    /**
     * Constructor for PodEntry.
     * 
     * @param parent
     * @param style
     */
    public PodEntry(Composite parent, int style, String type, String title, IPodContainerService service) {
        super(parent, PodEntry.checkStyle(style));
        this.type = type;
        // A null title becomes a single space, so measuring and drawing always get a string.
        this.title = title == null ? " " : title;
        this.service = service;
    }

    public String getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        this.redraw();
    }

    public IPodContainerService getService() {
        return this.service;
    }

    /**
     * @return the overTitleBar
     */
    public boolean isOverTitleBar() {
        return this.overTitleBar;
    }

    /**
     * Null becomes an empty array so the toggle loops elsewhere need no null checks. The info,
     * hover and renderer arrays are rebuilt together to keep their lengths equal.
     */
    protected void init(ToggleActionInfo[] toggleActionInfos) {
        if (toggleActionInfos == null) {
            this.toggleActionInfos = new ToggleActionInfo[0];
        } else {
            this.toggleActionInfos = toggleActionInfos;
        }

        this.overToggles = new boolean[this.toggleActionInfos.length];
        for (int i = 0; i < this.toggleActionInfos.length; i++) {
            this.overToggles[i] = false;
        }

        this.toggleRenderers = new AbstractRenderer[this.toggleActionInfos.length];
        for (int i = 0; i < this.toggleActionInfos.length; i++) {
            this.toggleRenderers[i] = new MinMaxRestoreToggleRenderer(
                    this.toggleActionInfos[i].state);
        }

        // setStrategy already initializes the strategy, but the font is not yet bold at that
        // point.
        this.setStrategy(new RectanglePodEntryStrategy());

        this.initialFont = new Font(this.getDisplay(), this.getFont().getFontData()[0].getName(),
                this.getFont().getFontData()[0].getHeight(), SWT.BOLD);
        // Goes through super.setFont, so the override's update and redraw do not run here. The
        // next line re-initializes the strategy so it measures with the bold font.
        super.setFont(initialFont);
        this.strategy.initialize(this);

        initListeners();
    }

    /**
     * Rebuilds the same three arrays as init, without touching the strategy or listeners. Hover
     * flags are reset so no highlight carries over from the old set; the parent is then re-laid
     * out because the toggle row may change.
     */
    public void setToggleActionInfos(ToggleActionInfo[] toggleActionInfos) {
        if (toggleActionInfos == null) {
            this.toggleActionInfos = new ToggleActionInfo[0];
        } else {
            this.toggleActionInfos = toggleActionInfos;
        }
        this.overToggles = new boolean[this.toggleActionInfos.length];
        for (int i = 0; i < this.toggleActionInfos.length; i++) {
            this.overToggles[i] = false;
        }
        this.toggleRenderers = new AbstractRenderer[this.toggleActionInfos.length];
        for (int i = 0; i < this.toggleActionInfos.length; i++) {
            this.toggleRenderers[i] = new MinMaxRestoreToggleRenderer(
                    this.toggleActionInfos[i].state);
        }

        this.getParent().layout();
        this.redraw();
    }

    /**
     * Keeps only the supported style bits and adds double buffering.
     * 
     * @param style
     * @return
     */
    private static int checkStyle(int style) {
        // Clears every style bit outside the mask, then always adds DOUBLE_BUFFERED. Because &
        // binds tighter than |, double buffering is set whatever the mask holds.
        int mask = 100728832;
        return style & mask | SWT.DOUBLE_BUFFERED;
    }

    private void initListeners() {
        this.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                onDispose();
            }
        });

        this.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                onPaint(e);
            }
        });

        // Focus changes trigger a repaint because onPaint passes the focus state to each toggle
        // renderer.
        this.addListener(SWT.FocusIn, new Listener() {
            public void handleEvent(Event e) {
                redraw();
            }
        });

        this.addListener(SWT.FocusOut, new Listener() {
            public void handleEvent(Event e) {
                redraw();
            }
        });

        this.addListener(SWT.KeyDown, new Listener() {
            public void handleEvent(Event e) {
                onKeyDown(e);
            }
        });

        this.addListener(SWT.MouseExit, new Listener() {
            public void handleEvent(Event e) {
                onMouseExit(e);
            }
        });

        this.addListener(SWT.MouseMove, new Listener() {
            public void handleEvent(Event e) {
                onMouseMove(e);
            }
        });

        addListener(SWT.MouseDown, new Listener() {
            public void handleEvent(Event e) {
                onMouseDown(e);
            }
        });

    }

    /**
     * Uses the hover state from the latest mouse move instead of hit-testing the press point. A
     * press on the title bar selects the pod with any button, while a toggle fires only for button
     * 1.
     */
    private void onMouseDown(Event e) {

        if (overTitleBar) {
            this.getService().setSelectedPod(this.type);
        }

        for (int i = 0; i < toggleRenderers.length; i++) {
            boolean overToggle = this.overToggles[i];
            if (overToggle && e.button == 1 && this.toggleActionInfos[i].listener != null) {
                this.toggleActionInfos[i].listener.widgetSelected(this);
            }
        }
    }

    /**
     * Shift+C collapses only an expanded entry, while Shift+E and Shift+M act on both kinds;
     * either letter case matches. After each service call, focus is put back on the entry.
     */
    private void onKeyDown(Event e) {
        if ((e.keyCode == 'c' || e.keyCode == 'C') && (e.stateMask & SWT.SHIFT) != 0) {
            if (this instanceof ExpandedPodEntry) {
                ExpandedPodEntry entry = (ExpandedPodEntry) this;
                if (this.service != null) {
                    this.service.collapsePod(entry.getType());
                    entry.setFocus();
                }
            }
        } else if ((e.keyCode == 'e' || e.keyCode == 'E') && (e.stateMask & SWT.SHIFT) != 0) {
            if (this instanceof ExpandedPodEntry) {
                ExpandedPodEntry entry = (ExpandedPodEntry) this;
                if (this.service != null) {
                    this.service.expandPod(entry.getType());
                    entry.setFocus();
                }
            } else if (this instanceof CollapsedPodEntry) {
                CollapsedPodEntry entry = (CollapsedPodEntry) this;
                if (this.service != null) {
                    this.service.expandPod(entry.getType());
                    entry.setFocus();
                }
            }
        } else if ((e.keyCode == 'm' || e.keyCode == 'M') && (e.stateMask & SWT.SHIFT) != 0) {
            if (this instanceof ExpandedPodEntry) {
                ExpandedPodEntry entry = (ExpandedPodEntry) this;
                if (this.service != null) {
                    this.service.setCurrentMiximizedPod(entry.getType());
                    entry.setFocus();
                }
            } else if (this instanceof CollapsedPodEntry) {
                CollapsedPodEntry entry = (CollapsedPodEntry) this;
                if (this.service != null) {
                    this.service.setCurrentMiximizedPod(entry.getType());
                    entry.setFocus();
                }
            }
        }
    }

    /**
     * Clears all hover state and the hand cursor, so no toggle stays highlighted after the pointer
     * leaves.
     */
    private void onMouseExit(Event e) {
        overTitleBar = false;
        this.setCursor(null);
        for (int i = 0; i < this.overToggles.length; i++) {
            this.overToggles[i] = false;
        }
        this.redraw();
    }

    /**
     * @return the toggleRenderers
     */
    public AbstractRenderer[] getToggleRenderers() {
        return this.toggleRenderers;
    }

    /**
     * return -1 if not over toggles, else return the index of the toggle over
     * now.
     * 
     * @return
     */
    private int getOverToggleIndex() {
        for (int i = 0; i < overToggles.length; i++) {
            if (overToggles[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: moving from toggle 0 to empty space gives newIndex -1 and index 0, so every flag is
     * reset, the cursor returns to the default and a redraw follows. Moving within one toggle
     * changes nothing and redraws only if the title hover state flipped.
     */
    private void onMouseMove(Event e) {
        boolean oldOverTitleBar = overTitleBar;
        overTitleBar = this.strategy.isTitleAreaLocation(e.x, e.y);

        int newIndex = this.strategy.getToggleLocationIndex(e.x, e.y);
        int index = getOverToggleIndex();

        boolean redraw = false;
        // The XOR is true only when the pointer has entered or left the title area.
        redraw = oldOverTitleBar ^ overTitleBar;

        if (newIndex != index) {
            //first reset
            for (int i = 0; i < overToggles.length; i++) {
                this.overToggles[i] = false;
            }
            //if newIndex is over a toggle now, set the cursor value to 'hand'.
            if (newIndex >= 0) {
                this.overToggles[newIndex] = true;
                this.setCursor(this.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
            } else {
                this.setCursor(null);
            }
            redraw = true;
        }
        if (redraw) {
            this.redraw();
        }
    }

    private void onDispose() {
        strategy.dispose();
        if (this.initialFont != null) {
            initialFont.dispose();
        }
    }

    /**
     * Saves and restores the GC colors around the strategy's painting, so the toggle renderers
     * start from the original colors. The renderers are drawn afterwards, on top of the frame.
     */
    private void onPaint(PaintEvent e) {
        Color back = e.gc.getBackground();
        Color fore = e.gc.getForeground();
        strategy.paint(e.gc);
        e.gc.setBackground(back);
        e.gc.setForeground(fore);

        if (this.toggleRenderers != null) {
            for (int i = 0; i < this.toggleRenderers.length; i++) {
                AbstractRenderer toggleRenderer = this.toggleRenderers[i];
                toggleRenderer.setFocus(this.isFocusControl());
                // Hover comes from the flag with the same index, which is why overToggles must
                // match toggleRenderers in length.
                toggleRenderer.setHover(overToggles[i]);
                toggleRenderer.paint(e.gc, this);
            }
        }
    }

    /**
     * Expanded entries use the normal Composite size. Collapsed ones take their width from that
     * size but their height from the trim of a zero-size client area. With hHint of SWT.DEFAULT
     * (-1), the max gives the trim height, while a larger hint wins.
     */
    @Override
    public Point computeSize(int wHint, int hHint, boolean changed) {
        checkWidget();
        if (getExpanded()) {
            return super.computeSize(wHint, hHint, changed);
        }
        Rectangle trim = strategy.computeTrim(0, 0, 0, 0);
        trim.width = super.computeSize(wHint, hHint, changed).x;
        return new Point(trim.width, Math.max(trim.height, hHint));
    }

    @Override
    public Rectangle computeTrim(int x, int y, int width, int height) {
        checkWidget();
        return strategy.computeTrim(x, y, width, height);
    }

    @Override
    public Rectangle getClientArea() {
        checkWidget();
        // When collapsed, the area has zero width and height, so any layout gives the hidden
        // children no room.
        if (getExpanded()) {
            return strategy.getClientArea();
        }
        //Hide control before super calls getClientArea
        return new Rectangle(-10, 0, 0, 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        checkWidget();
        this.title = title == null ? " " : title;
        strategy.update();
        redraw();
    }

    /**
     * Children are shown or hidden to match the new state before the flag is stored. The parent is
     * then re-laid out so the new computeSize and getClientArea answers take effect.
     */
    protected void setExpanded(boolean expanded) {
        checkWidget();
        Control[] kids = getChildren();
        // Hide control before super calls getClientArea
        for (int i = 0; i < kids.length; i++) {
            kids[i].setVisible(expanded);
        }
        this.expanded = expanded;
        // layout does not move controls unless they get resized
        getParent().layout();
        redraw();
    }

    protected boolean getExpanded() {
        checkWidget();
        return expanded;
    }

    /**
     * Returns null when no color was set, unlike getBackground, which falls back to the inherited
     * color.
     */
    Color internalGetBackground() {
        return backgroundColor;
    }

    @Override
    public Color getBackground() {
        checkWidget();
        // if the background colour has been set for this entry then return it
        if (backgroundColor == null) {
            return super.getBackground();
        }
        return backgroundColor;
    }

    @Override
    public void setBackground(Color color) {
        checkWidget();
        backgroundColor = color;
        redraw();
    }

    @Override
    public void setFont(Font font) {
        checkWidget();
        super.setFont(font);
        strategy.update();
        redraw();
    }

    /**
     * A null strategy makes SWT.error throw IllegalArgumentException. Otherwise the foreground is
     * reset to its default, the strategy is bound through initialize, which also runs its update,
     * and the entry is registered for dialog font changes.
     */
    public void setStrategy(AbstractPodEntryStrategy strategy) {
        checkWidget();
        if (strategy == null) {
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        }
        this.strategy = strategy;
        this.setForeground(null);
        strategy.initialize(this);
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this);
    }

    public Image getImage() {
        checkWidget();
        return image;
    }

    /**
     * A disposed image is rejected with SWT's invalid-argument error; null is accepted and clears
     * the image. The strategy then updates its layout for the new image.
     */
    public void setImage(Image image) {
        checkWidget();
        if (image != null && image.isDisposed()) {
            SWT.error(SWT.ERROR_INVALID_ARGUMENT);
        }
        this.image = image;
        strategy.update();
    }
}
