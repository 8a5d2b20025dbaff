/*
 * Collapsed form of a pod: a title bar only, with restore and maximize toggles that ask the
 * container service to expand the pod or make it the maximized one. It also reports a preferred
 * size measured from the bold title text and the number of toggles.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.tap.ui.model.PodWrapper;
import com.ibm.datatools.dsoe.tap.ui.widgets.Constants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class CollapsedPodEntry extends PodEntry {

    /**
     * Used as the top and bottom padding in getPreferedSize, so 10 pixels of height are always
     * added.
     */
    private static int hMargin = 5;

    private static int betweenSpacing = 4;

    public CollapsedPodEntry(Composite parent, int style, PodWrapper model, String title,
            IPodContainerService service) {
        super(parent, style, model.getType(), title, service);
        ToggleActionInfo[] toggleActionInfos = new ToggleActionInfo[2];

        ToggleActionInfo info = new ToggleActionInfo();
        info.state = ToggleActionInfo.RESTORE_STATE;
        info.tooltip = "Restore";
        info.listener = new IToggleSelectionListener() {
            public void widgetSelected(PodEntry entry) {
                if (entry != null && getService() != null) {
                    getService().expandPod(entry.getType());
                }
            }
        };
        toggleActionInfos[0] = info;

        info = new ToggleActionInfo();
        info.state = ToggleActionInfo.MAX_STATE;
        info.tooltip = "Maximize";
        info.listener = new IToggleSelectionListener() {
            public void widgetSelected(PodEntry entry) {
                if (entry != null && getService() != null) {
                    getService().setCurrentMiximizedPod(entry.getType());
                }
            }
        };
        toggleActionInfos[1] = info;

        // Toggles and strategy must exist before setExpanded(false), which hides children and
        // makes computeSize fall back to the trim height.
        init(toggleActionInfos);
        setExpanded(false);
        setBackground(Constants.POD_BGCOLOR);
    }

    /**
     * Measures with a temporary bold copy of the current font, so the size matches the bold title
     * that init installs.
     */
    public Point getPreferedSize() {
        int w = 0, h = hMargin * 2, imageHeight = 0;

        Image image = this.getImage();
        w += 2 * hMargin;
        if (image != null) {
            w += image.getBounds().width + CollapsedPodEntry.betweenSpacing;
            imageHeight = image.getBounds().height;
        }

        // The GC and the temporary font are native resources, so both are disposed before
        // returning.
        GC gc = new GC(this);
        Font initialFont = new Font(this.getDisplay(), this.getFont().getFontData()[0].getName(),
                this.getFont().getFontData()[0].getHeight(), SWT.BOLD);
        gc.setFont(initialFont);
        // Width is the title text width + 25 + 2*4 + 18 per toggle; for a 100-pixel title and the
        // two toggles this gives 100 + 25 + 8 + 36 = 169.
        w = gc.textExtent(this.getTitle()).x
                + 25
                + 2
                * CollapsedPodEntry.betweenSpacing + 18 * this.getToggleRenderers().length;
        // Height is 10 plus the larger of the image height and the text height; for 15-pixel text
        // and no image this gives 25.
        h += Math.max(imageHeight, gc.textExtent(this.getTitle()).y);

        initialFont.dispose();
        gc.dispose();
        return new Point(w, h);
    }
}
