package com.ibm.datatools.aqt.dse;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

/**
 * Enumeration of task states, each with a label and a font style.
 */
public enum TaskStatus {

    /** RUNNING status String and font style pair. */
    RUNNING(DSEMessages.SHARED_TASK_STATUS_RUNNING, SWT.ITALIC), 

    /** COMPLETED status String and font style pair. */
    COMPLETED(DSEMessages.SHARED_TASK_STATUS_COMPLETED, SWT.NORMAL), 
    
    /** NOTRUN status String and font style pair. */
    NOTRUN(DSEMessages.SHARED_TASK_STATUS_NOTRUN, SWT.NORMAL), 

    /** UNKNOWN status String and font style pair. */
    UNKNOWN(DSEMessages.SHARED_TASK_STATUS_UNKNOWN, SWT.NORMAL),

    /** Not started status String and font style pair. */
    NULL(DSEMessages.NOT_YET_STARTED, SWT.NORMAL);

    /**
     * Text shown for this status.
     */
    private final String label;

    /**
     * SWT font style bits given to FontData.setStyle in getFont.
     */
    private final int style;

    private static Font italicFont;

    private static Font normalFont;

    /**
     * Createa new TaskStatus enumeration with the passed label and style.
     * @param label the label for this object
     * @param style the style to use
     */
    TaskStatus(final String label, final int style) {
        this.label = label;
        this.style = style;
    }

    /**
     * Gets the label.
     * @return the label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Gets the font for this object.
     * @param display the Display
     * @return the font for this item
     */
    public Font getFont(final Device display) {
        // Builds font data from the system font with this constant's style applied. Cloning the
        // array copies only the references, so the FontData objects set below are the ones the
        // system font returned.
        FontData[] systemDatas = display.getSystemFont().getFontData();
        systemDatas = systemDatas.clone();
        for (FontData fontData : systemDatas) {
            fontData.setStyle(this.style);
        }
        // NORMAL and ITALIC fonts are created once and cached in static fields that every constant
        // shares, so the first Device passed in owns them. Any other style gets a new Font on
        // every call, which the caller has to dispose.
        switch (this.style) {
        case SWT.NORMAL:
            if (normalFont == null) {
                // Built at most once, for whichever NORMAL constant asks first. Later calls return
                // this Font even when a different display is passed.
                normalFont = new Font(display, systemDatas);
            }
            return normalFont;
        case SWT.ITALIC:
            if (italicFont == null) {
                italicFont = new Font(display, systemDatas);
            }
            return italicFont;
        default:
            return new Font(display, systemDatas);
        }
    }
}
