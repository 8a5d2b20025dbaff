package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An entity rule for transforming Logical Data Model elements to D-LDM elements. 
 * <IfElement: Entity> 
 *
 */
public class EntityRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.entity.rule";
    public final static String NAME="Entity Rule";

    /**
     * Default constructor, creates a new instance of this class.
     */
    public EntityRule() {
        super(ID, NAME);
        setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public EntityRule(String id, String name) {
        super(id, name);
        setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object null if no D-LDM package is found, otherwise context.getTarget()
     */
    protected Object createTarget(ITransformContext context){
        com.ibm.db.models.logical.Package dldmPkg=null;

        Entity ent = (Entity) context.getSource();
        
        // For a diagram source, every entity goes into the first D-LDM package. Otherwise the
        // target package is looked up by the source entity's package name.
        if (SessionManager.getInstance().isDiagramSource()){
            dldmPkg=SessionManager.getInstance().getDldmPackage(0);
            
        }else{
            String pkgName=ent.getPackage().getName();
            
            dldmPkg=SessionManager.getInstance().getDldmPackage(pkgName);
        }
        
        if (dldmPkg==null){
            return null;
        }

        // An entity whose name is already in the target package is not copied again, so
        // transforming the same entity twice is idempotent.
        Entity dldmEnt=ModelUtility.findDldmEntityInPackage(ent.getName(), dldmPkg);
        if (dldmEnt == null) {
            // A deep copy: attributes and keys are duplicated, and the source LDM entity is left
            // unchanged.
            dldmEnt=(Entity)EcoreUtil.copy(ent);
            ModelUtility.createURL(dldmEnt, ent);
            ModelUtility.createDLDMTraceability(dldmEnt, ent);
            dldmPkg.getContents().add(dldmEnt);
            // The LDM-to-D-LDM mapping is recorded here and read later when relationship ends are
            // rewired.
            SessionManager.getInstance().setEntityMap(ent, dldmEnt);
            SessionManager.getInstance().DldmEntityList.add(dldmEnt);
            
            ModelUtility.setAttrGroupReference(dldmEnt, ent);
            
            for (Iterator genIterator=ent.getGeneralizations().iterator();genIterator.hasNext();){
                Generalization gen=(Generalization)genIterator.next();
                // Generalizations are recorded against the D-LDM entity and its LDM supertype, and
                // resolved later when the supertype may have its own copy.
                Entity superEnt=(Entity)gen.getSupertype();
                SessionManager.getInstance().setGeneralizationInfo(dldmEnt, superEnt, gen);
            }
            
            ModelUtility.setDldmAttrDefDepURL(dldmEnt, ent);
        }

        System.out.println(ID+" is executed on Entity: "+ ent.getName());
        
        return context.getTarget();
    }

}
