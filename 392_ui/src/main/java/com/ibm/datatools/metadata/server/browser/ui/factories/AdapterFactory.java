/*
 * Adapts server-browser edit parts to their underlying SQLObject for the Eclipse adapter
 * mechanism. getAdapterList advertises only SQLObject. getAdapter resolves the model object
 * according to the kind of edit part and returns it only when the requested key is that class.
 * Remote database nodes resolve to their LUW server instead. The SQLObject Class is loaded lazily
 * and cached in a static field shared by both methods.
 */
package com.ibm.datatools.metadata.server.browser.ui.factories;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.HierarchyLinkEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.RelationshipLinkEditPart;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class AdapterFactory implements IAdapterFactory
{

    public AdapterFactory()
    {
        super();
    }

    public Object getAdapter(Object element, Class key)
    {
        Object sqlObject = null;
        
        if (element instanceof DiagramNodeEditPart)
        {
            DiagramNodeEditPart n = (DiagramNodeEditPart)element;
            // The cast throws ClassCastException if the node's EObject is not an SQLObject.
            sqlObject = (SQLObject)n.getDiagramNode().getEObject();
            // A database node therefore reports its LUW server rather than the database itself.
            if (sqlObject instanceof ECatRemoteDatabase)
            {
                ECatRemoteDatabase db = (ECatRemoteDatabase)sqlObject;
                sqlObject = db.getLUWServer();
            }
        }
        else if (element instanceof DiagramEditPart)
        {
            DiagramEditPart d = (DiagramEditPart)element;
            // The diagram as a whole adapts to the object of the manager's root node.
            sqlObject = (SQLObject)d.getDiagram().getManager().getRootNode().getEObject();
        }
        else if (element instanceof RelationshipLinkEditPart)
        {
            RelationshipLinkEditPart rl = (RelationshipLinkEditPart)element;
            sqlObject = (SQLObject)((RelationshipLink)rl.getModel()).getEObject();
        }
        else if (element instanceof HierarchyLinkEditPart)
        {
            HierarchyLinkEditPart hl = (HierarchyLinkEditPart)element;
            sqlObject = (SQLObject)((HierarchyLink)hl.getModel()).getEObject();
        }
        
        // Element types not matched above leave sqlObject null, so the result is null for every
        // key.
        if (sqlObject != null)
        {
            Class sqlObjClass = 
                (sqlObjectClass == null) ?
                    (sqlObjectClass = 
                        loadClass("org.eclipse.datatools.modelbase.sql.schema.SQLObject")) : //$NON-NLS-1$
                    sqlObjectClass;
                    
            // Any key other than SQLObject yields null, even when an object was resolved.
            if (sqlObjClass.equals(key)) return sqlObject;
        }
        
        return null;
    }

    public Class[] getAdapterList()
    {
        // Returns a one-element array; the first call here or in getAdapter loads and caches the
        // class.
        return new Class[] {
          (sqlObjectClass == null) ?
              (sqlObjectClass = loadClass
                  ("org.eclipse.datatools.modelbase.sql.schema.SQLObject")) : //$NON-NLS-1$
                  sqlObjectClass};
    }

    public String getContributorId()
    {
        // Returns a fixed identifier; no other method in this class reads it.
        return "com.ibm.datatools.properties";
    }

    static Class sqlObjectClass = null;
    
    static Class loadClass(String  className){
        Class result = null;
        try {
          result = Class.forName(className);
        } catch (ClassNotFoundException ex) {
          // The missing class surfaces as an unchecked Error out of getAdapter or getAdapterList.
          throw new NoClassDefFoundError(ex.getMessage());
        }
        return result;
      } 
}
