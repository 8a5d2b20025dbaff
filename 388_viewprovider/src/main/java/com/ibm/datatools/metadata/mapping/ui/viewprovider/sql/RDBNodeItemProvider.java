/*
 * Resolves each element to its SQL object to fetch the icon from the Data Tools label service.
 * Text for wrapper nodes comes from the inherited implementation, and text for bare SQL objects
 * comes from the delegate RDBLabelProvider handed to the superclass.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeItemProvider;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Supplies images and labels for SQL objects and the nodes wrapping them.
 */
public class RDBNodeItemProvider extends AbstractNodeItemProvider {
	
	static Object[] EMPTY_ARRAY = new Object[0];

	public RDBNodeItemProvider() {
		super(new RDBLabelProvider());
	}
	
	public Image getImage(Object element) {
	   SQLObject sqlObj = null;
	   if (element instanceof SQLObject) {
       		sqlObj = (SQLObject) element;
	   }
       else {
	   		// Anything that is not an SQLObject is assumed to be an RDBNode; other types fail the
	   		// cast.
	   		RDBNode node = (RDBNode) element;
	   		sqlObj = (SQLObject) node.getData();
	   }
       Image image = IDataToolsUIServiceManager.INSTANCE.getLabelService(sqlObj).getIcon();
       return image;
   }
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//nothing to do
	}
	
	public String getText(Object element) {
		String text = super.getText(element);
		SQLObject sqlObj = null;
		RDBNode node = null;
		if (element instanceof RDBNode) {
			node = (RDBNode) element;
			sqlObj = (SQLObject) node.getData();
		}
		else {
			sqlObj = (SQLObject) element;
			text = getDelegate().getText(sqlObj);
		}		
		return text;
	}
}
