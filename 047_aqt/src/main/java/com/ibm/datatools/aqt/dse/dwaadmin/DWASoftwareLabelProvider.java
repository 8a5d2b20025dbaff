/*
 * Provides the text and font for a five-column table of software versions. A CSourceVersion row is
 * shown as active, with reboot "no" and a blank impact column. A CTargetVersion row is shown as
 * inactive, with reboot yes or no and the text taken from its impact. Source rows are drawn in a
 * bold system font that is created on first use, cached in mFonts and released in dispose.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class DWASoftwareLabelProvider implements ITableLabelProvider, ITableFontProvider {
    /**
     * Holds fonts owned by this provider, three slots long. getFont fills slot 1, and dispose
     * releases every slot that is not null.
     */
    private final Font[] mFonts = new Font[1 + Math.max(0, Math.max(2, 1))];
	
	@Override
	public String getColumnText(Object element, int columnIndex) {

		// Starts empty, so other element types and column indexes above 4 produce an empty string.
		String text = "";

		if (element instanceof CSourceVersion) {
			CSourceVersion sv = (CSourceVersion) element;

			switch (columnIndex) {
			case 0:
				text = sv.getVersion();
				break;
			case 1:
				text = DSEMessages.SOFTWARE_UPDATE_ACTIVE;
				break;
			case 2:
				text = sv.getDescription().getShort();
				break;
			case 3:
				text = DSEMessages.SOFTWARE_UPDATE_NO;
				break;
			case 4:
				text = "";
				break;
			}
		}
		if (element instanceof CTargetVersion) {
			CTargetVersion tv = (CTargetVersion) element;

			switch (columnIndex) {
			case 0:
				text = tv.getVersion();
				break;
			case 1:
				text = DSEMessages.SOFTWARE_UPDATE_INACTIVE;
				break;
			case 2:
				text = tv.getDescription().getShort();
				break;
			case 3:
				// Shows "yes" only when the target version's impact says a reboot is needed.
				text = tv.getImpact().isReboot() ? DSEMessages.SOFTWARE_UPDATE_YES : DSEMessages.SOFTWARE_UPDATE_NO;
				break;
			case 4:
				text = tv.getImpact().getText();
				break;
			}
		}
		return text;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		Font f = null;

		// Only source-version rows get a font; for all other rows this returns null, leaving the
		// viewer's default font.
		if (element instanceof CSourceVersion) {
			f = mFonts[1];
			
			if (f == null) {
                // bold variant of the system font, created once and cached
                final Display d = PlatformUI.getWorkbench().getDisplay();
                FontData fontData[] = d.getSystemFont().getFontData();
                for (FontData fd : fontData) {
                    fd.setStyle(SWT.BOLD);
                }
                // The Font created here is owned by this provider and must be released, which
                // dispose does.
                f = new Font(d, fontData);

                mFonts[1] = f;
			}
		}

		return f;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	    // Nulls each slot after disposing it, so a later getFont call creates a fresh font instead
	    // of returning a disposed one.
	    for (int i = 0; i < mFonts.length; i++) {
	        if (mFonts[i]!= null) {
	            mFonts[i].dispose();
	            mFonts[i] = null;
	        }
	    }
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

}
