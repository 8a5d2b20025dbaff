/*
 * Adapter factory that adapts a CmeUIDatabaseAdapter node to the model it loads, offered as
 * EObject, SQLObject or Database; any other adaptable object gets null.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class CmeUISQLObjectAdapterFactory implements IAdapterFactory
{
    public static final CmeUISQLObjectAdapterFactory INSTANCE = new CmeUISQLObjectAdapterFactory();
	private static final Class ADAPTER_TYPES[] = new Class[] {
		EObject.class, SQLObject.class, Database.class
	};

	
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		if(adaptableObject instanceof CmeUIAdapter)
		{
			CmeUIAdapter parent = (CmeUIAdapter)adaptableObject;
			if(parent instanceof CmeUIDatabaseAdapter)
			{
				CmeUIDatabaseAdapter daAdapter = (CmeUIDatabaseAdapter)parent;
				// On first use, getElement may load the file and open the physical model editor.
				EObject obj = daAdapter.getElement();
				// The model is returned only when it is non-null and an instance of the requested
				// type; otherwise the result is null.
				return obj != null && adapterType.isInstance(obj) ? ((Object) (obj)) : null;
			}
		}
		return null;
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
