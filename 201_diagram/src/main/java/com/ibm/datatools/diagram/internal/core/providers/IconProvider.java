package com.ibm.datatools.diagram.internal.core.providers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.GetIconOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.IIconOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides icons for SQL model objects and data diagrams.
 */
public class IconProvider extends AbstractProvider implements IIconProvider {

    /**
     * Types are compared by instance type name strings, so a match needs only the EClass metadata
     * and never the Java class itself.
     */
    private static final String SQL_MODEL_OBJECT = "org.eclipse.datatools.modelbase.sql.schema.SQLObject"; //$NON-NLS-1$
    private static final String DATA_DIAGRAM = "com.ibm.datatools.datanotation.DataDiagram"; //$NON-NLS-1$

    // Caching superType match or not to avoid checking it repeatedly.
    // These maps will be destroyed with the class instance.
    WeakHashMap<String, String> superTypeMap = new WeakHashMap<String, String>();
    /**
     * Keyed by super type name. Each set holds instance type names already found not to extend
     * that super type. superTypeMap keeps one super type per instance type name, so a later match
     * against the other constant replaces the earlier entry.
     */
    WeakHashMap<String, Set<String>> notSubTypeMap = new WeakHashMap<String, Set<String>>();

    /**
     * Returns the object only when it is an SQLObject or a subtype of it. Null stays null, and any
     * other object gives null.
     */
    public EObject getSQLObject(EObject eObject) {
        boolean isSQLObject = instanceOf(eObject, SQL_MODEL_OBJECT);
        return (eObject == null || isSQLObject) ? eObject : null;
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider#getIcon(org.eclipse.core.runtime.IAdaptable,
     *      int)
     */
    public Image getIcon(IAdaptable hint, int flags) {
        // When the element is not an SQL object, the adapted object itself is passed on, so data
        // diagrams also get their icon from the label service.
        EObject eObject = (EObject) hint.getAdapter(EObject.class);
        EObject databaseObject = getSQLObject(eObject);

        return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(databaseObject != null ? databaseObject : eObject);
    }

    /**
     * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
     */
    public boolean provides(IOperation operation) {
        if (operation instanceof GetIconOperation) {
            IAdaptable hint = ((IIconOperation) operation).getHint();
            EObject element = (EObject) hint.getAdapter(EObject.class);

            // it provides the icon for SQL model objects and data diagrams.
            if (getSQLObject(element) != null || element != null && instanceOf(element, DATA_DIAGRAM)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the input <code>EObject</code> satisfies the type identified by
     * <code>superType</code>
     * searching among all the super types of the input <code>EObject</code>.
     * 
     * @param eObject
     *            the given EObject to check
     * @param superType
     *            the instance type name the input EObject is checked against
     * @return <code>true</code> if the given <code>EObject</code> is either
     *         of type <code>superType</code> or
     *         a sub-type of it, <code>false</code> otherwise.
     */
    private boolean instanceOf(EObject eObject, String superType) {
        // Objects with no EClass or no instance type name never match, and they are never cached.
        if (eObject != null && eObject.eClass() != null && eObject.eClass().getInstanceTypeName() != null) {
            String instanceTypeName = eObject.eClass().getInstanceTypeName();
            // Positive results come from superTypeMap and negative ones from notSubTypeMap. Only a
            // name in neither cache triggers the super type walk.
            if (superType.equals(superTypeMap.get(instanceTypeName))) // found
                return true;
            else if (isNotSubTypeOf(superType, instanceTypeName)) // not found
                return false;

            // not found, check in more details
            return checkSuperTypesAndAddToMap(eObject, superType);
        }
        return false;
    }

    /**
     * Check if <code>instanceTypeName</code> is already known not to have
     * <code>superType</code> among its super types
     */
    private boolean isNotSubTypeOf(String superType, String instanceTypeName) {
        // true means it is cached as not being a sub type
        return notSubTypeMap.get(superType) == null ? false : notSubTypeMap.get(superType).contains(instanceTypeName);
    }

    /**
     * Walks the EClass and all its super types once, then records the outcome in one of the two
     * caches. Later calls for the same instance type name skip the walk.
     */
    private boolean checkSuperTypesAndAddToMap(EObject eObject, String superType) {
        boolean foundSuperType = false;
        String instanceTypeName = eObject.eClass().getInstanceTypeName();
        ArrayList<EClass> eClasses = getAllSuperTypes(eObject);
        for (EClass eClass : eClasses) {
            // Iterating over all super types
            String typeName = eClass.getInstanceTypeName();
            if (typeName.equals(superType)) {
                foundSuperType = true;
                // Add to map
                this.superTypeMap.put(instanceTypeName, superType);
                break;
            }
        }
        // Not found super-type among super types
        if (!foundSuperType) {
            // The set for a super type is created on its first miss.
            if (this.notSubTypeMap.get(superType) == null)
                this.notSubTypeMap.put(superType, new HashSet<String>());
            this.notSubTypeMap.get(superType).add(instanceTypeName);
        }
        eClasses.clear();

        return foundSuperType;

    }

    private ArrayList<EClass> getAllSuperTypes(EObject eObject) {
        ArrayList<EClass> eClasses = new ArrayList<EClass>();
        // The object's own class comes first, so an exact type match stops the loop before any
        // super type is checked.
        eClasses.add(eObject.eClass()); // add the actual EClass itself
        eClasses.addAll(eObject.eClass().getEAllSuperTypes()); // add all super types
        return eClasses;
    }

    /**
     * Clear the fields of the class.
     * 
     * @exception Throwable
     *                the <code>Exception</code> raised by this method
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        superTypeMap.clear();
        notSubTypeMap.clear();
        super.finalize();
    }
}
