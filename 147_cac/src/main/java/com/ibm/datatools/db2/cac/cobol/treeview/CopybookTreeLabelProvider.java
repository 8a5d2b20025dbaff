/*
 * Supplies the icon and text for each copybook node in a checkbox tree. It picks one of three
 * images from the element's mapping flags, its level and whether the viewer shows it as checked.
 * Text comes from the element's long description. Objects that are not copybook elements get the
 * unmapped icon and no text.
 */
package com.ibm.datatools.db2.cac.cobol.treeview;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class CopybookTreeLabelProvider implements ILabelProvider {

	protected static final ResourceLoader rl = ResourceLoader.INSTANCE;
  	private CheckboxTreeViewer cbTreeViewer = null;
    /**
     * The three images are loaded once per provider instance when it is built, and getImage
     * returns these same objects every time.
     */
    Image mapped = rl.queryImage("mapped.gif"); //$NON-NLS-1$
    Image unMappable = rl.queryImage("unmappable.gif"); //$NON-NLS-1$
    Image unMapped = rl.queryImage("unmapped.gif"); //$NON-NLS-1$

	public CopybookTreeLabelProvider(CheckboxTreeViewer cbTreeViewer) {
		super();
		// getImage asks this viewer for each element's check state, so it must not be null once
		// labels are requested.
		this.cbTreeViewer = cbTreeViewer;
	}

	/**
	 * @see ILabelProvider
	 */
	public Image getImage(Object element) {

		if (element instanceof CopybookElement) {
			CopybookElement cbElement = (CopybookElement) element;
			// The check state is read before the branches but only matters for the mapped case.
			boolean checked = cbTreeViewer.getChecked(cbElement);
			// Unmappable elements and level 01 records always get the unmappable icon, whatever
			// their check state, so a checked 01 group still shows as unmappable.
			if (cbElement.isUnMappable() || ("01".equals(cbElement.getLevel()))) { //$NON-NLS-1$
                return unMappable;
            } else if (checked
					&& ((cbElement.isMapGroup() || (cbElement.getCopybookObjects().isEmpty()))))
				return mapped;

		}
        return unMapped;
	}

	/**
	 * @see ILabelProvider
	 */
	public String getText(Object element) {
		if (element instanceof CopybookElement)
			return ((CopybookElement)element).getLongDescription();
		return null;
	}

	public void addListener(ILabelProviderListener listener) {
		// Ignore.
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		// Ignore.
	}
}
