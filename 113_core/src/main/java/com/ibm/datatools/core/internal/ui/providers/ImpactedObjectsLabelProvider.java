/*
 * Labels impacted objects. An SQLObject shows its display type in angle brackets, followed by its
 * fully qualified name; any other element falls back to toString. Icons come from the shared label
 * service.
 */
package com.ibm.datatools.core.internal.ui.providers;

import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ImpactedObjectsLabelProvider extends LabelProvider {

	public ImpactedObjectsLabelProvider() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		if (element instanceof SQLObject) {
			// For an element whose display type is Table, the text starts with "<Table>" and is
			// followed directly by the qualified name, with no space.
			return "<" + getTypeName((SQLObject) element) + ">" + 
				SchemaUtilities.GetFullyQualifiedName((SQLObject)element);
		} else {
			// A null element is not handled here and would fail on toString.
			return element.toString();
		}
	}

	private String getTypeName(SQLObject obj) {
        return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(obj);
	}

}
