/*
 * Supplies the text for each cell of the instance table: column colIndex shows the value of the
 * row's colIndex-th attribute instance, and no cell has an image.
 */
package com.ibm.datatools.logical.ui.properties.entityInstance;

import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.EntityInstance;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class InstanceLabelProvider extends LabelProvider implements ITableLabelProvider {
	// Table
	private InstanceTable instanceTable = null;

	public InstanceLabelProvider( InstanceTable instanceTable) {
		super();
		this.instanceTable = instanceTable;
	}

	public String getColumnText(Object element, int colIndex) {
		String label = "";
		try {
			EntityInstance entry = (EntityInstance)element;

			// An instance with no attribute instances shows empty cells.
			if(entry.getAttributeInstances().size() > 0)
			{
				label = ((AttributeInstance)entry.getAttributeInstances().get(colIndex)).getValue();
			}
		} catch (Exception e) {
			// An index past the end of the attribute instances is printed, and the cell stays
			// empty.
			e.printStackTrace();
		}
		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
