/*
 * Renders the cells of a mart overview table for DeployedMart rows: name with icon, status,
 * enabled flag, last load time, last update time and memory size, in columns 0 to 5. Any other
 * element, or any other column, gets no image and empty text. The status column is drawn in a font
 * whose style comes from the mart status; these fonts are built lazily, cached per style and
 * released in dispose.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DefaultDateFormatter;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.math.BigInteger;
import java.sql.Timestamp;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class MartsOverviewTableLabelProvider implements ITableLabelProvider, ITableFontProvider{

    /**
     * The size works out to 1 + max(0, 2) = 3 slots, indexed by the SWT font style value: 0
     * normal, 1 bold, 2 italic.
     */
    private final Font[] mFonts = new Font[ 1 + Math.max( 0, Math.max( 2, 1 ) )];
    
    public MartsOverviewTableLabelProvider() {
    }

    public Image getColumnImage( Object element, int columnIndex ) {
        if (element instanceof DeployedMart){
            switch ( columnIndex ) {
                case 0:
                    return ImageProvider.getImage("DataMart-16");
                default:
                    return null;
            }
        }
        return null;
    }

    public String getColumnText( Object element, int columnIndex ) {
        if (element instanceof DeployedMart){
            DeployedMart cur = (DeployedMart) element;
            switch ( columnIndex ) {
                case 0:
                    return cur.getName();
                case 1:
                    return cur.getMartStatus().getLabel();
                case 2:
                    if (cur.isEnabled())
                        return DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_ENABLE_ENABLED;
                    else
                        return DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_ENABLE_DISABLED;
                case 3:
                    Timestamp lastLoadTime = cur.getLastLoadTime();
                    // A missing timestamp shows an error message instead of a date; column 4 does
                    // the same for the update time.
                    if (lastLoadTime != null)
                        return DefaultDateFormatter.formatDefault(lastLoadTime);
                    else
                        return DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_LASTLOAD_ERROR;
                case 4:
                    Timestamp lastUpdateTime = cur.getLastUpdateTime();
                    if (lastUpdateTime != null)
                        return DefaultDateFormatter.formatDefault(lastUpdateTime);
                    else
                        return DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_LASTUPDATE_ERROR;
                case 5: 
                    String martSize = null;
                    // The value is in megabytes and is scaled to bytes before formatting: 3 MB
                    // becomes 3 * 1024 * 1024 = 3145728 bytes. A null value is passed on as NaN.
                    BigInteger martSizeInBytes = cur.getMartMemoryConsumptionInMB();
                    if (martSizeInBytes != null) {
                        martSize = TableSizeInfo.convertToReadableSize(1024 * 1024 * martSizeInBytes.doubleValue());
                    }
                    else {
                        martSize = TableSizeInfo.convertToReadableSize(Double.NaN);
                    }
                    return martSize;
                default:
                    ;
            }
        }
        return "";
    }

    public void addListener( ILabelProviderListener listener ) {
        
    }

    public void dispose() {
        // Releases every cached font and clears its slot, so a later getFont call would build a
        // fresh one.
        for ( int i = 0; i < mFonts.length; i++ ) {
            if ( mFonts[i] != null ) {
                mFonts[i].dispose();
                mFonts[i] = null;
            }
        }
    }

    public boolean isLabelProperty( Object element, String property ) {
        
        // Returning false means a viewer update that names properties does not relabel; an update
        // with null properties still does.
        return false;
    }

    public void removeListener( ILabelProviderListener listener ) {
        
    }

    public Font getFont( Object element, int columnIndex ) {
        Font res = null;
        if (element instanceof DeployedMart){
            DeployedMart cur = (DeployedMart) element;
            switch ( columnIndex ) {
                case 1:
                    int fontStyle = cur.getMartStatus().getFontStyle();
                    // The style value doubles as the cache index; the first request for a style
                    // copies the system font data, sets that style on each entry and keeps the new
                    // font for later rows.
                    res = mFonts[fontStyle];
                    if ( res == null ) {
                        Display display = PlatformUI.getWorkbench().getDisplay();
                        FontData[] fd = display.getSystemFont().getFontData();
                        for (FontData data : fd) {
                            data.setStyle(fontStyle);
                        }
                        res = new Font(display,fd);
                        mFonts[fontStyle] = res;
                    }
                    break;
                default:
                    ;
            }
        }
        return res;
    }
}
