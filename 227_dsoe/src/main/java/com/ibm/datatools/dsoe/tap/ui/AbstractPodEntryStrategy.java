/*
 * Base for the strategies that lay out and paint a pod entry: initialize binds the entry and calls
 * update at once, so a subclass can compute its geometry from the entry's current font, title and
 * image. The entry then hands painting, trim, client area and title-area hit tests to it.
 */
package com.ibm.datatools.dsoe.tap.ui;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public abstract class AbstractPodEntryStrategy {
    private PodEntry entry;

    public void initialize(PodEntry entry) {
        this.entry = entry;
        update();
    }

    public abstract void update();

    public PodEntry getEntry() {
        return entry;
    }

    public abstract void dispose();

    public abstract void paint(GC gc);

    public abstract Rectangle computeTrim(int x, int y, int width, int height);

    public abstract Rectangle getClientArea();

    public abstract boolean isTitleAreaLocation(int x, int y);

    /**
     * Hit-tests the entry's toggle renderers in array order and returns the index of the first one
     * whose bounds contain the point. It returns -1 when no renderer is hit or when there are
     * none. The point is in the entry's own coordinates, as passed from its mouse events.
     */
    public int getToggleLocationIndex(int x, int y) {
        if (getEntry().getToggleRenderers() == null || getEntry().getToggleRenderers().length <= 0) {
            return -1;
        }
        AbstractRenderer[] renders = getEntry().getToggleRenderers();
        for (int i = 0; i < renders.length; i++) {
            Rectangle r = new Rectangle(renders[i].getBounds().x, renders[i].getBounds().y,
                    renders[i].getBounds().width, renders[i].getBounds().height);
            if (r.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public Rectangle getToolItemArea() {
        return null;
    }
}
