package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;

/**
 * A diagram rule.
 * <IfElement: DataDiagram> <== Root
 * <.createTarget(context)> Get the responding D-LDM Package (named with Diagram name) through SessionManager,
 * create the D-LDM Package if the package doesn't exist
 *
 */
public class DiagramRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.diagram.rule";
    public final static String NAME="Diagram Rule";

    /**
     * Default constructor, creates a new instance of this class.
     */
    public DiagramRule() {
        super(ID, NAME);
        setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public DiagramRule(String id, String name) {
        super(id, name);
        setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object null if the package already exists, otherwise context.getTarget()
     */
    protected Object createTarget(ITransformContext context){

        // Returns null without work when a D-LDM package for this diagram already exists, so
        // repeated diagram visits create only one package.
        com.ibm.db.models.logical.Package dldmPkg=null;

        DataDiagram diag = (DataDiagram) context.getSource();
        String dname=diag.getName();
        
        dldmPkg=SessionManager.getInstance().getDldmPackage(diag.getName());
        if (dldmPkg != null){
            return null;
        }
        
        // The project is stored in the session before the package is created, since later package
        // and diagram creation work through the session.
        IProject project= (IProject) context.getTargetContainer();
        SessionManager.getInstance().setProject(project);
        dldmPkg=ModelUtility.createDldmPackage(diag);
        ModelUtility.createDocumentation(dldmPkg, diag);
        
        System.out.println(ID+" is executed on Diagram: "+ dname);
        
        return context.getTarget();
    }
    
}
