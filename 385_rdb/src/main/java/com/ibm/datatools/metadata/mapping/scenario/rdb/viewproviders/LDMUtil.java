/*
 * Lists the children shown under a logical-model node: a package yields its entities followed by
 * its child items, an entity yields its attributes, and anything else yields null.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.impl.PackageImpl;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class LDMUtil 
{


	public static EList getChildren(SQLObject object)
    {    
        EList list = null;
        
        if ( object instanceof PackageImpl ) {
            EList contents = ((PackageImpl)object).getContents();
            EList children = ((PackageImpl)object).getChildren();
            // A fresh list, so combining the two sources never changes either of the package's own
            // lists.
            list = new BasicEList();
            for (Iterator iter = contents.iterator(); iter.hasNext();) {
                Object data = iter.next();
                // Non-entity contents are skipped.
                if ( data instanceof Entity )
                    list.add(data);
            }
            // Child items are appended after the entities, so the entities always come first.
            for (Iterator iter = children.iterator(); iter.hasNext();) {
                list.add(iter.next());
            }
            return list;
        }
        else if ( object instanceof Entity )
            list = ((Entity)object).getAttributes();
        
        // Returns the entity's own attribute list, not a new one, or null for any object that is
        // neither a package nor an entity.
        return list;
    }
}
