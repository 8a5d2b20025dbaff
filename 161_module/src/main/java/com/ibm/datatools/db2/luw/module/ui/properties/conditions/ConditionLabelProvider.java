/*
 * Supplies table text and images for module conditions: column 0 shows the name, column 1 shows
 * the SQLSTATE, and column 2 shows a checked or unchecked icon from isPublished. Other columns get
 * empty text and no image.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConditionLabelProvider extends LabelProvider implements ITableLabelProvider {
    /**
     * Both icons are static, so all providers share them; dispose releases only conditionImage.
     */
    public  static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
    public  static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();

    private Image conditionImage;

    @Override
    public void dispose() {
        if (conditionImage != null) {
            conditionImage.dispose();
            conditionImage = null;
        }
        super.dispose();
    }
	
    @Override
    public String getColumnText(Object element, int columnIndex) {
		// Every element is cast to LUWModuleCondition, so the viewer must feed only conditions to
		// this provider.
		LUWModuleCondition luwCondition = (LUWModuleCondition)element;
		String rv = ""; //$NON-NLS-1$
		if (columnIndex == 0){
			rv = luwCondition.getName();
		}
		else if (columnIndex == 1){
			// getSqlstate may return null, and that null is returned unchanged for column 1.
			rv = luwCondition.getSqlstate();
		}
		return rv;
	}


	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
        if (columnIndex == 0){
        	// The column 0 image is created once per provider and disposed with it.
        	if (conditionImage == null) {
        		conditionImage = ImageDescription.getConditionDescriptor().createImage();
        	}
        	image = conditionImage;
        }
        else if (columnIndex ==2){
        	
			LUWModuleCondition luwCondition = (LUWModuleCondition)element;
			// Published conditions get CHECKED_ICON and all others get UNCHECKED_ICON; columns 1
			// and above 2 fall through to a null image.
			if(luwCondition.isPublished())
			{
				return CHECKED_ICON;
			}
			else 
				return UNCHECKED_ICON;
        }
		return image;
	}
}
