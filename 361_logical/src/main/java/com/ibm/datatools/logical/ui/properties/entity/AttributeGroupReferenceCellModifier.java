package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for the attribute group reference table. Neither column can be edited, so values
 * are only read, never written back.
 */
public class AttributeGroupReferenceCellModifier implements ICellModifier {

	/**
	 * Constructor for the AttributeGroupReferenceCellModifier class
	 */
	public AttributeGroupReferenceCellModifier(AttributeGroupReferenceTable aAttributeTable) {
		super();
		this.attributeTable = aAttributeTable;
	}

	/**
	 * Handle to the parent table.
	 */
	private AttributeGroupReferenceTable attributeTable = null;

	/** Handle to the resource loader class that loads LDM externalized CMP attributes 
	 *  from the resource bundle */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * @see ICellModifier#getValue(Object, String)
	 */
	public Object getValue(Object element, String property) {
		
		// Used to keep track of the value that will be stored in the table cell.
		Object value = null;
		
		// The element is the current Attribute Group object for the current row.
		AttributeGroupReference attrbGroupRef = (AttributeGroupReference)element;
		
		// The property is the name of the column header for the current cell 
		// being processed.
		if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"))) { //$NON-NLS-1$
			// Columns are identified by their localized header text. The table's column names must
			// come from the same resource keys.
			value = attrbGroupRef.getGroupName();
		} else if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT"))) { //$NON-NLS-1$ 
			value = attrbGroupRef.getGroupURI();
		}
		
		// If the returning value is null, just return an empty string.
		if (value == null) {
			// Unknown columns and null names or URIs show as an empty string, never null.
			return ""; //$NON-NLS-1$
		}
		
		return value; 
	}

	/**
	 * @see ICellModifier#modify(Object, String, Object)
	 */
	public void modify(Object element, String property, Object value) {
		
		// Modify executes after the editor closes.  No value is written back to the model.
		
		// The element is the row of the table that was edited
		try {
			
			// Nothing is written to the model here. A null element is ignored, and exceptions are
			// printed.
			if (element == null) {
				return;
			}

			// First lets get the attribute group reference model, which in this case
			// is a groupName and groupURI pair (AttributeGroupReference object)
			TableItem item = (TableItem)element;
			AttributeGroupReference attrbGroupRef= (AttributeGroupReference)element;
							
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * @see ICellModifier#canModify(Object, String)
	 */
	public boolean canModify(Object element, String property){		
		// Starts false and no branch sets it true, so every cell stays read-only. A disabled table
		// returns before the column checks.
		boolean canModify = false;
		
		// If the containing table is disabled then we shouldn't enable element editing.
		if (!attributeTable.canModify()) {
			return false;
		}

		try {			
			// Neither the group name nor the group path can be edited.
			if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"))) { //$NON-NLS-1$
				canModify = false;
			} else if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT"))) { //$NON-NLS-1$ 
				canModify = false;
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return canModify;
	} 

}
