package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

/**
 * Create a Dimensional diagram for each fact entity in the D-LDM packages.
 *
 */
public class DimensionalDiagramRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.dimensionalDiagram.rule";
    public final static String NAME="Dimensional Diagram Rule";

    /**
     * Default constructor, creates a new instance of this class.
     */
    public DimensionalDiagramRule() {
        super(ID, NAME);
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public DimensionalDiagramRule(String id, String name) {
        super(id, name);
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object always null
     */
    protected Object createTarget(ITransformContext context) throws Exception{
        
        com.ibm.db.models.logical.Package dldmPkg=null;
        // Runs over every D-LDM package and creates one dimensional diagram per fact entity. It
        // should run after entity removal so that rolled-down entities are not given diagrams.
        for (int i=0;i<SessionManager.getInstance().getDldmPackageNum();i++) {
            dldmPkg=SessionManager.getInstance().getDldmPackage(i);
            for (Iterator contentIterator=dldmPkg.getContents().iterator(); contentIterator.hasNext(); ){
                Object object=contentIterator.next();
                if (object instanceof Entity){
                    Entity ent = (Entity)object;
                    if (ModelUtility.isFactEntity(ent)){
                        ModelUtility.createDimensionalDiagram(ent);
                    }
                }
            }
        }
        
        System.out.println(ID+" is executed");

        return null;
    }
    
}
