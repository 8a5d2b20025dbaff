/*
 * Adapter factory declared for IWorkbenchAdapter and CmeUIAdapter. It wraps an adaptable in a
 * CmeUIDatabaseAdapter only when that object is both an SQLObject and an IFile; in every other
 * case it returns null.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class SQLObjectAdapterFactory implements IAdapterFactory
{
    public static final SQLObjectAdapterFactory INSTANCE = new SQLObjectAdapterFactory();
	private static final Class ADAPTER_TYPES[] = new Class[] {
		IWorkbenchAdapter.class, CmeUIAdapter.class
	};

	
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		if(adaptableObject instanceof SQLObject)
		{
			if(adapterType == null)
				return null;
			Object element = null;
			// The object must also be an IFile, because the new node reads its label, parent and
			// model from that file.
			if(adaptableObject instanceof IFile)
				element = new CmeUIDatabaseAdapter((IFile)adaptableObject);
			// The node is returned only when it is an instance of the requested adapter type;
			// otherwise the result is null.
			return element != null && adapterType.isInstance(element) ? ((Object) (element)) : null;
		} else
		{
			return null;
		}
	}

	public Class[] getAdapterList()
	{
		return ADAPTER_TYPES;
	}


    public static String copyright()
    {
        return "Licensed Materials - Property of Example Company 5724-X85 \ufffd Copyright Example Company 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    }

}
