package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.ui.widgets.RadioTableViewer;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Label and font provider for the version table. Rows are either the active source version or the
 * inactive target versions.
 */
public class SoftwareVersionLabelProvider
        implements ITableLabelProvider, ITableFontProvider {
    /** Array of <code>Font</code>s which are used to render one type of a row. */
    private final Font[] mFonts = new Font[1+Math.max(0, Math.max(2, 1))];

    /**
     * Constructor
     * 
     * @param parentViewer
     *            The parent viewer
     */
    public SoftwareVersionLabelProvider(final RadioTableViewer parentViewer) {
        // Nothing to do
    }

    /**
     * This constructor does the same as the one taking a viewer, which ignores its argument.
     */
    public SoftwareVersionLabelProvider() {
    }

    /**
     * Returns no image for any object and column.
     * 
     * @see ITableLabelProvider#getColumnImage( java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(final Object element,
            final int columnIndex) {
        return null;
    }

    /**
     * Returns the label text for the given object and column.
     * 
     * @param element
     *            The object for which the label is specified.
     * @param columnIndex
     *            The column number for which the label is specified.
     * @return The label text.
     */
    @Override
    public String getColumnText(Object element,
            int columnIndex) {
        // An element of any other type, or an unlisted column, gives an empty string.
        String result = ""; //$NON-NLS-1$
        // Handle SSourceVersion elements
        if (element instanceof SSourceVersion) {
            SSourceVersion tSSourceVersion;
            tSSourceVersion = (SSourceVersion)element;
            switch (columnIndex) {
                case 0: // checkmark
                    result = ""; //$NON-NLS-1$
                    break;
                // Column 1 shows the version string for both row types.
                case 1:
                    result = tSSourceVersion.getVersion();
                    break;
                case 2: // Active
                    result = DSEMessages.SOFTWARE_UPDATE_ACTIVE;
                    break;
                case 3:
                    // This assumes a description is present. A null description would throw here.
                    result = tSSourceVersion.getDescription().getShort();
                    break;
                // Column 4 is the impact column. A source version row always shows "no", and
                // column 5 is always blank for it.
                case 4:
                    result = DSEMessages.SOFTWARE_UPDATE_NO;
                    break;
                case 5:
                    result = ""; //$NON-NLS-1$
                    break;
                default:
                    break;
            }
        }
        // Handle STargetVersion elements
        if (element instanceof STargetVersion) {
            STargetVersion tSTargetVersion;
            tSTargetVersion = (STargetVersion)element;
            switch (columnIndex) {
                case 0: // checkmark
                    result = ""; //$NON-NLS-1$
                    break;
                case 1:
                    result = tSTargetVersion.getVersion();
                    break;
                case 2: // inactive
                    result = DSEMessages.SOFTWARE_UPDATE_INACTIVE;
                    break;
                case 3:
                    result = tSTargetVersion.getDescription().getShort();
                    break;
                case 4:
                    // A null impact would throw here. Target rows leave column 5 as the initial
                    // empty string.
                    result = tSTargetVersion.getImpact().getText();
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * @see IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void addListener(ILabelProviderListener listener) {
        // Nothing to do
    }

    /**
     * @see IBaseLabelProvider#dispose()
     */
    @Override
    public void dispose() {
        // These fonts were created by this provider, so it must dispose them. The slots are nulled
        // so a later getFont call recreates the font instead of using a disposed one.
        for (int i = 0; i < mFonts.length; i++) {
            if (mFonts[i] != null) {
                mFonts[i].dispose();
                mFonts[i] = null;
            }
        }
    }

    /**
     * @see IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    @Override
    public boolean isLabelProperty(Object element,
            String property) {
        // Nothing to do
        return false;
    }

    /**
     * @see IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void removeListener(ILabelProviderListener listener) {
        // Nothing to do
    }

    /**
     * Returns the font for the given element and column index.
     * 
     * @see ITableFontProvider#getFont(java.lang.Object, int)
     */
    @Override
    public Font getFont(Object element,
            int columnIndex) {
        Font font = null;
        // Return a bold font for the active source version
        if (element instanceof SSourceVersion) {
            // The bold font is created lazily once and shared by every source version row in every
            // column. Target rows get null, which means the viewer's default font.
            font = mFonts[1];
            if (font == null) {
                Display display = PlatformUI.getWorkbench().getDisplay();

                // Get the current font data, change the style and create a
                // new font to return
                FontData[] fd = display.getSystemFont().getFontData();
                // The FontData objects are changed in place to add bold style. The system font
                // itself is not altered.
                for (FontData fd1 : fd) {
                    fd1.setStyle(SWT.BOLD);
                }
                font = new Font(display, fd);
                mFonts[1] = font;
            }
        }
        return font;
    }
}
