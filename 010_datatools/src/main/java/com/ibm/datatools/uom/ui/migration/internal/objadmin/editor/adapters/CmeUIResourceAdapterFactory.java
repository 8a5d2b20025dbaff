/*
 * Adapter factory that turns workspace files ending in .dbm into CmeUIDatabaseAdapter nodes; any
 * other adapter type, object or resource gets null.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdapterFactory;

public class CmeUIResourceAdapterFactory implements IAdapterFactory
{
    public static final CmeUIResourceAdapterFactory INSTANCE = new CmeUIResourceAdapterFactory();
	private static final Class ADAPTER_TYPES[] = new Class[] {
		CmeUIAdapter.class
	};

	
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		if(adapterType == CmeUIAdapter.class)
		{
			if(adaptableObject instanceof IResource)
			{
				IResource rsrc = (IResource)adaptableObject;
				CmeUIAdapter element = null;
				// Only resources of type 1 (files) are handled; folders and projects fall through
				// with element still null.
				switch(rsrc.getType())
				{
				case 1: // IResource.FILE
					IFile file = (IFile)rsrc;
					// A file with no extension gives null here, so ext becomes ".null" and does
					// not match. The match ignores case, so "Model.DBM" qualifies. Each call
					// builds a new adapter.
					String ext = "." + file.getFileExtension();
					if(".dbm".equalsIgnoreCase(ext))
						element = new CmeUIDatabaseAdapter(file);
					break;
				}
				return element;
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
