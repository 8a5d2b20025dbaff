package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

/**
 *  Implements the rule that adds aggregation rules to the fact entities of the dimensional model
 * 
 */
public class AggregationRuleRule extends AbstractRule {
    public static final String ID = "LdmToDldm.aggregationRule.rule";	//$NON-NLS-1$
    public static final String NAME = "AggregationRule Rule";	//$NON-NLS-1$
    
    public AggregationRuleRule() {
        super(ID, NAME);
    }
    
    public AggregationRuleRule(String id, String name) {
        super(id, name);
    }

    // create aggregation rules for each fact entity 
    protected Object createTarget(ITransformContext context) throws Exception {
    	
    	// iterate every DLDM entity and add aggregation rules to fact entities
    	Iterator<Entity> iter = SessionManager.getInstance().DldmEntityList.iterator();
		// Relies on earlier rules having filled the session's DLDM entity list; an empty list adds
		// nothing.
		while(iter.hasNext()) {
			Entity dldmEnt = iter.next();
			
			// Only fact entities get aggregation rules.
			if (ModelUtility.isFactEntity(dldmEnt)) {
				ModelUtility.addAggregationRules(dldmEnt);
			}
		}
		
		
		// loop through AggregationRuleList and point each rule at the corresponding DLDM dimension
		Iterator<AggregationRule> aggRuleIter = SessionManager.getInstance().AggregationRuleList.iterator();
		// Runs after the first loop so it also covers rules that loop just added to the session
		// list.
		while(aggRuleIter.hasNext()) {
			AggregationRule aggRule = aggRuleIter.next();
			
			Dimension dim = aggRule.getDimension();
			// Repoints the rule from its source dimension to the DLDM counterpart so the output
			// model refers only to its own elements.
			Dimension dldmDim = ModelUtility.getDldmDimension(dim);
			
			aggRule.setDimension(dldmDim);
		}
		
		
		System.out.println(ID + " is executed");
		// Works through the session lists, not the context, so there is no target to return.
		return null;
    }        
}
