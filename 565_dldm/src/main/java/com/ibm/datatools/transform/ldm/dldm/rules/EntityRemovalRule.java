package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

/**
 * An entityRemoval rule that removes the D-LDM entities queued for removal from their packages.
 *
 */
public class EntityRemovalRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.entityRemoval.rule";
    public final static String NAME="Entity Removal Rule";

    /**
     * Default constructor, creates a new instance of this class.
     */
    public EntityRemovalRule() {
        super(ID, NAME);
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public EntityRemovalRule(String id, String name) {
        super(id, name);
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object always null
     */
    protected Object createTarget(ITransformContext context) throws Exception{
        
        // Each queued entity has its relationships removed before it leaves its package and the
        // session list.
        for (Iterator entIter=SessionManager.getInstance().EntityToRemoveList.iterator();entIter.hasNext();){
            Entity ent=(Entity)entIter.next();
            ModelUtility.removeRelationships(ent);
            com.ibm.db.models.logical.Package pkg=ent.getPackage();
            pkg.getContents().remove(ent);
            SessionManager.getInstance().DldmEntityList.remove(ent);
            System.out.println(ID+" is executed on D-LDM Entity: "+ent.getName());
        }
        // Cleared so that a later roll-down pass begins with an empty queue.
        SessionManager.getInstance().EntityToRemoveList.clear();
        
        return null;
    }
    
}
