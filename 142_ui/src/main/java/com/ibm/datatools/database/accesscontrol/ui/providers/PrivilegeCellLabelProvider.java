package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * <left>
 * <li>The base class that the column specific labelproviders for privilege
 * tables derive from.</li>
 * </left></p>
 */
public abstract class PrivilegeCellLabelProvider extends ColumnLabelProvider
{

    // loads image resources
    static public final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    // permission table icons
    // checked box - denotes selected, modifiable column
    public static final Image CHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");

    // checkmark - denotes selected, but not modifiable column
    public static final Image CHECKMARK_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif");

    // empty box - denotes unselected, modifiable column
    public static final Image UNCHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

    // transparent icon - denotes unselected, non-modifiable column
    // (used simply for spacing column entries nicely - no graphical content)
    public static final Image TRANSPARENT_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");

    // contains utility functions for handling auth stuff
    protected AccessControlUtilities utils = null;

    // constants used by all subclasses
    static public String COLON_SPACE = ": ";
    /**
     * Shared fallback text; getText implementations return it instead of null so cells never
     * receive a null string.
     */
    static public String BLANK = "";

    /* abstract methods - to be implemented by subclasses */
    protected abstract String getTextFromCell(ViewerCell cell);

    /**
     * May return null; update() then picks the spacing icon for column 0 or clears the image for
     * any other column.
     */
    protected abstract Image getImageFromCell(ViewerCell cell);

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#update(org.eclipse.jface.viewers .ViewerCell)
     */
    public void update(ViewerCell cell)
    {
        // get text from subclass
        cell.setText(getTextFromCell(cell));

        // get image from subclass
        Image image = getImageFromCell(cell);
        // A subclass returning null does not always clear the image: column 0 gets
        // TRANSPARENT_ICON so its text lines up with rows that do have an icon.
        if (image != null)
        {
            // use image if we have one...
            cell.setImage(image);
        }
        else if (cell.getColumnIndex() == 0)
        {
            // ...or set transparent image if this is the first column
            //         (this is to keep the text nice and spaced out
            //         in first column, where non-modifiable list
            //         entries have no image)
            cell.setImage(TRANSPARENT_ICON);
        }
        else
        {
            // ...or just set image to null.
            cell.setImage(null);
        }
    }

    /**
     * @param utils
     *            the utils to set
     */
    public void setUtilities(AccessControlUtilities utils)
    {
        // Subclasses that read utils, such as the grantee-type provider, fail with a
        // NullPointerException if this is never called, since the field starts as null.
        this.utils = utils;
    }
}
