/*
 * Indexes changes by each SQL object they touch, so a caller can look up the change that affects
 * an object. addChange files one change under both its before object and its after object. As a
 * result, size and getObjects count objects, while getChanges collapses them back to distinct
 * changes. The source and target databases are only held for callers, and no method here reads
 * them.
 */
package com.ibm.datatools.ddl.service.change;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * A map of affected objects and their associated changes.
 */
public class ChangeMap
{
    /**
     * Insertion-ordered: putting an object again replaces its change but keeps the object's first
     * position.
     */
    private Map<SQLObject, Change> map = new LinkedHashMap<SQLObject, Change>();
    
    private Database sourceDatabase;
    private Database targetDatabase;

    public ChangeMap(Database source, Database target)
    {
        sourceDatabase = source;
        targetDatabase = target;        
    }

    
    public Database getSourceDatabase()
    {
        return sourceDatabase;
    }
    
    public Database getTargetDatabase()
    {
        return targetDatabase;
    }
    
    public void clear()
    {
        map.clear();
    }

    public Collection<SQLObject> getObjects()
    {
        // This is a live key view, so later adds and clear show through it.
        return map.keySet();
    }
    
    public Collection<Change> getChanges()
    {
        // For a change with before A and after B, size is 2 but this returns one change; the set
        // keeps first-seen order.
        return new LinkedHashSet<Change>(map.values());
    }

    public boolean hasObject(SQLObject object)
    {
        return map.containsKey(object);
    }

    public boolean hasChange(Change change)
    {
        return map.containsValue(change);
    }
    
    public Change getChangeForObject(SQLObject object)
    {
        return map.get(object);
    }

    public boolean isEmpty()
    {
        return map.isEmpty();
    }

    public void addChange(Change change)
    {
        if (change == null) return;

        SQLObject sqlobj = change.getBeforeObject();
        if (sqlobj != null)
        {
            map.put(sqlobj, change);
        }
        sqlobj = change.getAfterObject();
        if (sqlobj != null)
        {
            map.put(sqlobj, change);
        }
    }
    
    public int size()
    {
        return map.size();
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
    }
}
