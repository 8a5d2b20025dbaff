/*
 * Given a Key as viewer input, returns every attribute of the key's entity, not only those in the
 * key, so the viewer lists all candidate attributes in entity order.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class KeyAttributeContentProvider implements IStructuredContentProvider
{

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object arg1, Object arg2)
    {
    }

    public Object[] getElements(Object inputElement)
    {
        Key key = (Key) inputElement;
        
        // The input must be a Key that belongs to an Entity; with no entity, the next line throws.
        Entity entity = (Entity)key.getEntity();

        Iterator attrbItor =  entity.getAttributes().iterator();
        
        List attrbList = new ArrayList();
        while ( attrbItor.hasNext())
        {
            Attribute attrb = (Attribute)attrbItor.next();
            attrbList.add(attrb);
        }
        
        return attrbList.toArray();
    }

}
