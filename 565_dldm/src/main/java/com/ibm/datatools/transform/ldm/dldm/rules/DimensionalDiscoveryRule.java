package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

/**
 * Dimensional discovery rule; currently it only reports its execution.
 *
 */
public class DimensionalDiscoveryRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.dimensionalDiscovery.rule";
    public final static String NAME="DimensionalDiscovery Rule";

    /**
     * Default constructor, creates a new instance of this class.
     */
    public DimensionalDiscoveryRule() {
        super(ID, NAME);
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public DimensionalDiscoveryRule(String id, String name) {
        super(id, name);
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object always null
     */
    protected Object createTarget(ITransformContext context) throws Exception{
        
        // Has no transformation effect; it only logs that the rule ran.
        System.out.println(ID+" is executed");

        return null;
    }
    
}
