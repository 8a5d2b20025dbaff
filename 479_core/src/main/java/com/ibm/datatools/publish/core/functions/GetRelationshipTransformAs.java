/*
 * XPath function that gives the localized name of how a relationship or generalization is turned
 * into tables: separate table, roll up or roll down. The single node is checked by
 * AbstractFunction. A relationship reports its own physical option, and a generalization reports
 * that of its generalization set. Option values outside 0 to 2, non-specific relationships and
 * nodes of other kinds give an empty string.
 */
package com.ibm.datatools.publish.core.functions;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipPhysicalOption;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jet.xpath.NodeSet;

public class GetRelationshipTransformAs  extends AbstractFunction {

	/**
	 * The three option texts are looked up once, when the class initializes, so they keep the
	 * strings the loader returned at that time.
	 */
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	private static String SEPARATE_TABLE_OPTION_TEXT = resourceLoader.queryString("SEPARATE_TABLE_OPTION_TEXT"); //$NON-NLS-1$
	private static String ROLL_UP_OPTION_TEXT = resourceLoader.queryString("ROLL_UP_OPTION_TEXT"); //$NON-NLS-1$
	private static String ROLL_DOWN_OPTION_TEXT = resourceLoader.queryString("ROLL_DOWN_OPTION_TEXT"); //$NON-NLS-1$
	

	public Object evaluate(List args) {
		NodeSet set = validateFirstArgument(args);
		Object answer = runQuery(set);
		return answer;
	}
	
	private String runQuery(NodeSet set) {
		String answer = "";		
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof Relationship) {	
				Relationship rel = (Relationship)o;
				RelationshipType relType = rel.getRelationshipType(); 
				// A non-specific relationship returns the empty answer at once, without consulting
				// its physical option.
				if (relType.equals(RelationshipType.NON_SPECIFIC_LITERAL)){
					return answer;
				}
				// For other relationship types the loop goes on, so with more nodes the last
				// relationship would decide; the validated set holds only one.
				answer = getDisplayString(rel.getPhysicalOption());
			} else if (o instanceof Generalization){
				Generalization gen = (Generalization)o;
				Entity superType = gen.getSupertype();
				// A generalization reports the physical option of its generalization set (the model
				// keeps it there, not on the supertype) and returns at once; without a supertype or a
				// set the answer stays empty.
				if (superType != null && gen.getGeneralizationSet() != null){ //check that a super type exists - else return ""
					answer = getDisplayString(gen.getGeneralizationSet().getPhysicalOption());
					return answer;
				}
				return answer;				
			}
			
		}
		return answer;
	}
	
    // 0: separate table, 1: roll up, 2: roll down
    private static String getDisplayString(RelationshipPhysicalOption option) {
        // A value of 1, for example, maps to ROLL_UP_OPTION_TEXT, and any value not listed yields
        // an empty string.
        switch (option.getValue())
        {
            case 0:
                return SEPARATE_TABLE_OPTION_TEXT;
            case 1:
                return ROLL_UP_OPTION_TEXT;
            case 2:
                return ROLL_DOWN_OPTION_TEXT;
            default:
                return ""; //$NON-NLS-1$
        }
    }
    
    
    /**
     * Generalization options map onto the same three texts, using the same integer values as
     * relationship options.
     */
    private static String getDisplayString(GeneralizationPhysicalOption option) {
        switch (option.getValue())
        {
            case 0:
                return SEPARATE_TABLE_OPTION_TEXT;
            case 1:
                return ROLL_UP_OPTION_TEXT;
            case 2:
                return ROLL_DOWN_OPTION_TEXT;
            default:
                return ""; //$NON-NLS-1$
        }
    }
    
    

}
