/*
 * Groups the SQL model objects in a structured selection by their exact runtime class and hands
 * each group to whichever drop handlers accept that class at the target. If the query lists are
 * set and the target kind matches, they go first to the SQL or XML query drop handlers. For a
 * project target, every visible folder of that project is asked for a handler for each class. For
 * a generic folder target, only that folder is asked. Each handler is called with operation code 1
 * and a fresh selection built from the group.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class CopyHandler {

    /**
     * Query nodes handed to DropSQLHandler, but only when this list is non-null and the target is
     * a project or query folder.
     */
    List sqlQuery;

    /**
     * XML query nodes handed to DropXMLQueryHandler under the same non-null and target-kind
     * condition.
     */
    List xmlQuery;

    /**
     * Maps each SQLObject's exact runtime class to the selected objects of that class; it is
     * created at the first SQLObject seen and kept between calls to run on the same instance.
     */
    Map otherSQLObjects;

    public void run(Object source, Object target) {

        //check if source is a list of sqlobjects
        if (source != null && source instanceof IStructuredSelection) {

            Iterator iter = ((IStructuredSelection) source).iterator();

            while (iter.hasNext()) {
                Object obj = iter.next();
                if (obj instanceof SQLObject) {
                    if (otherSQLObjects == null) {
                        otherSQLObjects = new HashMap();
                    }
                    // Keys are exact classes, so a subclass instance starts its own group rather
                    // than joining its superclass's list.
                    if (otherSQLObjects.get(obj.getClass()) == null) {
                        List list = new ArrayList();
                        list.add(obj);
                        otherSQLObjects.put(obj.getClass(), list);
                    } else {
                        ((List) otherSQLObjects.get(obj.getClass())).add(obj);
                    }
                }
            }
        }

        if (sqlQuery != null && (target instanceof IDatabaseDevelopmentProject || target instanceof IQueryFolder)) {
            DropSQLHandler sqlHandler = new DropSQLHandler();
            sqlHandler.run(1, new StructuredSelection(sqlQuery),
                target);
        }

        if (xmlQuery != null && (target instanceof IDatabaseDevelopmentProject || target instanceof IXMLQueryFolder)) {
            DropXMLQueryHandler xmlQueryHandler = new DropXMLQueryHandler();
            xmlQueryHandler.run(1, new StructuredSelection(xmlQuery),
                target);
        }

        if (otherSQLObjects != null) {
            IGenericFolder genfo = null;

            Iterator it = otherSQLObjects.keySet().iterator();
            while (it.hasNext()) {
                Class sqlobjectClass = (Class) it.next();
                List selection = (List) otherSQLObjects.get(sqlobjectClass);

                DataDevDnDHandler dnd = null;

                if (target instanceof IDatabaseDevelopmentProject) {
                    // The plugin's visible-folder map is keyed by project and holds the folders
                    // shown under it.
                    Collection folders = (Collection) DevPlugin.getDefault().getVisibleFolders().get(target);
                    Iterator folderIt = folders.iterator();
                    while (folderIt.hasNext()) {
                        genfo = (IGenericFolder) folderIt.next();

                        // Each folder that has a handler for the class receives the whole group,
                        // so a class handled by two folders is dispatched twice.
                        dnd = (DataDevDnDHandler) genfo.getDNDHandlerForModelClass(sqlobjectClass);
                        if (dnd != null) {
                            dnd.run(1,
                                new StructuredSelection(selection), target);
                        }
                    }
                } else if (target instanceof IGenericFolder) {
                    // A generic folder target is asked directly, and only for itself.
                    genfo = (IGenericFolder) target;

                    dnd = (DataDevDnDHandler) genfo.getDNDHandlerForModelClass(sqlobjectClass);
                    if (dnd != null) {
                        dnd.run(1,
                            new StructuredSelection(selection), target);
                    }
                }
            }
        }
    }
}
