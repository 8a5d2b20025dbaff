package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.adabas.ClassicAdabasField;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasFile;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Provides labels for the Adabas wizard tree
 */
public class AdabasTreeLabelProvider implements ILabelProvider
{
  /**
   * Images are loaded once per provider instance; dispose does not release them.
   */
  Image mapped = ResourceLoader.INSTANCE.queryImage("mapped.gif");//$NON-NLS-1$
  Image unMapped = ResourceLoader.INSTANCE.queryImage("unmapped.gif");//$NON-NLS-1$
  Image unMappable = ResourceLoader.INSTANCE.queryImage("unmappable.gif");//$NON-NLS-1$

  private CheckboxTreeViewer cbTreeViewer;

  /**
   * Constructs a new AdabasTreeLabelProvider
   * @param cbTreeViewer The check box tree viewer
   */
  public AdabasTreeLabelProvider(CheckboxTreeViewer cbTreeViewer)
  {
    this.cbTreeViewer = cbTreeViewer;
  }

/**
 * Not used
 */
public void addListener(ILabelProviderListener listener) {
}

/**
 * Not used
 */
public void dispose() {
}

/**
 * Not used
 */
public boolean isLabelProperty(Object element, String property) {
	return false;
}

/**
 * Not used
 */
public void removeListener(ILabelProviderListener listener) {
}

/**
 * Provides the icon image based on the corresponding elements mapped status.
 * @param element An element in the Adabas tree
 * @return An image for the label
 */
public Image getImage(Object element) {
	
	if (element instanceof ClassicAdabasField)
	{
		ClassicAdabasField adaField = (ClassicAdabasField) element;
    boolean checked = cbTreeViewer.getChecked(adaField);

    // Unmappable fields show their own icon whatever their checked state.
    if(!adaField.isMapable()){
    	return unMappable;
    }
    else if (!checked) {
      return unMapped;
		} else {
			// A checked group counts as mapped only when it is mapped as a group or has no
			// subfields; otherwise it still shows unmapped.
			if (adaField.isMapGroup() || (adaField.getAdabasFields().isEmpty())) {
				return mapped;
			} else {
				return unMapped;
			}
		}
	}
	
	// Files and other non-field elements always get the unmapped icon.
	return unMapped;
} 

/**
 * Provides the column text
 * @param element An element in the Adabas tree
 * @return The name of the field or file for the text
 */
public String getText(Object element) {
	
	if (element instanceof ClassicAdabasField) {
		return ((ClassicAdabasField)element).getLongName();
	}
	
	else if (element instanceof ClassicAdabasFile) {
		return ((ClassicAdabasFile)element).getName();
	}
	
	// Unknown element types get null text.
	return null;
}

}
