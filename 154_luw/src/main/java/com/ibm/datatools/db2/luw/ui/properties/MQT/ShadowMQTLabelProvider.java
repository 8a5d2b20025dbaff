/*
 * Supplies the cell text and images for the MQT column table: the column name and its full data
 * type as text, and a checked or cleared checkbox icon in the primary-key column. The column
 * positions come from the owning ShadowMQTPage's index constants, so the two must agree on the
 * column order.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ShadowMQTLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	private ShadowMQTPage m_mqt = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Both icons are loaded once, when the class is initialized, and are shared by every instance.
	 */
	public static final Image CHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
	
	public ShadowMQTLabelProvider(ShadowMQTPage mqt) {
		m_mqt = mqt;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int colIndex) {
		String label = ""; //$NON-NLS-1$
		// Any exception while reading the column is printed and swallowed, which leaves an empty
		// label so one bad row cannot break the whole table.
		try {
		
			Column col = (Column)element;

			if(m_mqt.NAME_COLUMN == colIndex)
				label = col.getName();
			else if(m_mqt.TYPE_COLUMN == colIndex) {
				String type = PropertyUtil.getCompleteDataType(col);
				if (type!=null) label = type;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getName may give null, so a null label is turned into an empty string.
		return label == null ? "" : label; //$NON-NLS-1$
	}
	public Image getColumnImage(Object elem, int colIndex) {
		Column col = (Column)elem;
		// Only the primary-key column shows an image; every other index falls through to null,
		// meaning no icon.
		if (colIndex == m_mqt.PK_COLUMN) {
			if (DB2PropertyUtil.isColumnPartofPK(col)) {
				return CHECKED_ICON;
			}else {
				return UNCHECKED_ICON;
			}
		}
		
		return null;
	}
	
}
