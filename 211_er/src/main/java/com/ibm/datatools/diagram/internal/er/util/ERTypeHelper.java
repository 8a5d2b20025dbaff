package com.ibm.datatools.diagram.internal.er.util;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Resolves type ids by class name, walking supertypes, instead of using instanceof.
 */
public class ERTypeHelper {
	
	private static final String SQL_MODEL_DEPENDENCY = "org.eclipse.datatools.modelbase.sql.schema.Dependency";
	private static final String SQL_MODEL_TABLE = "org.eclipse.datatools.modelbase.sql.tables.Table";
	private static final String SQL_MODEL_VIEW = "org.eclipse.datatools.modelbase.sql.tables.ViewTable";
	private static final String SQL_MODEL_DERIVED_TABLE = "org.eclipse.datatools.modelbase.sql.tables.DerivedTable";
	private static final String DIAGRAM = "com.ibm.datatools.datanotation.DataDiagram";
	
	
    /**
     * Subtypes come first, because a view or derived table would also match the generic Table
     * check.
     */
    public static String getEClassName(View view)
    {
       EObject eObject = view.getElement();
       
       if ( instanceOf(eObject, SQL_MODEL_VIEW) )
    	   return ERTypeConstants.ER_VIEW_TABLE_ID;
       
       else if ( instanceOf(eObject, SQL_MODEL_DERIVED_TABLE) )
    	   return ERTypeConstants.ER_DERIVED_TABLE_ID;
       
       else if ( instanceOf(eObject, SQL_MODEL_TABLE) )
    	   return ERTypeConstants.ER_BASE_TABLE_ID;
       
       else if ( instanceOf(eObject, SQL_MODEL_DEPENDENCY) )
    	   return ERTypeConstants.VIEW_RELATIONSHIP;
       
       else if ( instanceOf(eObject, DIAGRAM))
    	   return ERTypeConstants.DIAGRAM;
      
 
       // Also reached when the element is null, since instanceOf then finds no types.
       return ViewUtil.getSemanticEClassName(view);
     }

    /**
     * Is the passed in {@link EObject} of the passed in type?
     * 
     * This method will consider the EObject's class and its super types.
     * 
     * @param eObject The {@link EObject}
     * @param type The type name string
     * @return true if passed in {@link EObject} is of the passed in type
     */
    private static boolean instanceOf(EObject eObject, String type) {
    	boolean result = false;
    	ArrayList<EClass> superTypes = getAllSuperTypes(eObject);
    	for (EClass superEClass : superTypes) {
    		// Matches on the fully qualified instance type name, so a renamed or moved model class
    		// silently stops matching.
    		if (type.equals(superEClass.getInstanceTypeName())) {
    			result = true;
    			break;
    		}
    	}
    	superTypes.clear();
    	return result;
    }
    
    /**
     * Get the passed in {@link EObject}'s class and all of its super types.
     * 
     * This method does not consider the passed in EObject's sub types.
     * 
     * @param eObject The {@link EObject}
     * @return An {@link ArrayList} of {@link EClass} entries
     */
    private static ArrayList<EClass> getAllSuperTypes(EObject eObject) {
    	ArrayList<EClass> allSuperTypes = new ArrayList<EClass>();
    	// A null object or class gives an empty list, so instanceOf returns false.
    	if (eObject != null && eObject.eClass() != null) {
    		allSuperTypes.add(eObject.eClass());
    		allSuperTypes.addAll(eObject.eClass().getEAllSuperTypes());
    	}
    	return allSuperTypes;
    }
}
