/*
 * Defines a fixed set of eight element types for SQL model diagrams. Each one pairs a UML EClass
 * with a localized name from ResourceLoader and an optional stereotype name; TABLE and VIEW share
 * the Class EClass and the stereotype "Table". Each constant takes the next value of the inherited
 * ordinal counter and adds itself to a static list as it is built. Container descriptor, matcher,
 * metamodel type, advice and specializations are all reported as absent, and edits go through a
 * lazily created SemanticServiceEditHelper.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.uml.core.internal.util.IUMLType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.core.internal.util.ElementType;
import org.eclipse.gmf.runtime.emf.type.core.IContainerDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * An enumeration of SQL model element types.
 */
public class SQLModelTypeInfo extends ElementType implements IUMLType
{
    private static final long serialVersionUID = 7643763879548130267L;
    
    /**
     * These strings and _values are initialized before the constants below, because static
     * initializers run in textual order; a constant declared earlier would see null names or a
     * null list. Each string serves as both the name and the display name of its type.
     */
    private static final String COLUMN_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.COLUMN");
    private static final String PK_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.PK");
    private static final String TABLE_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.TABLE");
    private static final String VIEW_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.VIEW");
    private static final String IDENTIFYING_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.IDENTIFYING_REL");
    private static final String NON_IDENTIFYING_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.NON_IDENTIFYING_REL");
    private static final String MANY_MANY_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.MANY_MANY_REL");
    private static final String DEPENDENCY_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.DEPENDENCY");
    
    /**
     * Each instance adds itself when made; getEnumeratedValues and getValues return a read-only
     * view of it.
     */
    private static List _values = new ArrayList();
    /**
     * Null for the four relationship types; "Table", "Column" or "Primary Key Column" for the
     * others.
     */
    private String stereotypeName;
    /**
     * Null until the first getEditHelper call on this instance.
     */
    private IEditHelper editHelper;

    /**
     * An element type corresponding to the Table.
     */
    public static final SQLModelTypeInfo TABLE = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getClass_(),
        TABLE_STR,
        TABLE_STR,
        "Table");

    /**
     * An element type corresponding to the View.
     */
    public static final SQLModelTypeInfo VIEW = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getClass_(),
        VIEW_STR,
        VIEW_STR,
        "Table");
        
    /**
     * An element type corresponding to an Identifying Relationship.
     */
    public static final SQLModelTypeInfo IDENTIFYING_RELATIONSHIP = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getAssociation(),
        IDENTIFYING_STR,
        IDENTIFYING_STR,
        null);

    /**
     * An element type corresponding to a Non-Identifying Relationship.
     */
    public static final SQLModelTypeInfo NON_IDENTIFYING_RELATIONSHIP = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getAssociation(),
        NON_IDENTIFYING_STR,
        NON_IDENTIFYING_STR,
        null);

    /**
     * An element type corresponding to a Many-to-Many Relationship.
     */
    public static final SQLModelTypeInfo MANY_MANY_RELATIONSHIP = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getAssociation(),
        MANY_MANY_STR,
        MANY_MANY_STR,
        null);

    /**
     * An element type corresponding to a Dependency.
     */
    public static final SQLModelTypeInfo DEPENDENCY = new SQLModelTypeInfo(
        UMLPackage.eINSTANCE.getDependency(),
        DEPENDENCY_STR,
        DEPENDENCY_STR,
        null);

    /**
     * An element type corresponding to a Column.
     */
    public static final SQLModelTypeInfo COLUMN = new SQLModelTypeInfo(
	    UMLPackage.eINSTANCE.getProperty(), 
	    COLUMN_STR,
        COLUMN_STR,
        "Column");

    /**
     * An element type corresponding to a Primary Key.
     */
    public static final SQLModelTypeInfo PK_COLUMN = new SQLModelTypeInfo(
	    UMLPackage.eINSTANCE.getProperty(), 
	    PK_STR,
        PK_STR,
        "Primary Key Column");

    /**
     * {@inheritDoc}
     */
    protected List getValues()
    {
        // Delegates to the static list, so every instance returns the same read-only view of all
        // constants.
        return getEnumeratedValues();
    }

    protected SQLModelTypeInfo(EClass kind, String name, String displayName, String stereotypeName)
    {
        // The display name goes first in the super call. Each constant takes the current ordinal
        // and then advances the counter, so ordinals follow declaration order: if the counter
        // starts at n, TABLE gets n, VIEW n+1 and PK_COLUMN n+7.
        super(displayName, name, kind, getNextOrdinal());
        setNextOrdinal(getNextOrdinal()+1);
        this.stereotypeName = stereotypeName;
        // Registration is the last step of construction, so _values lists the constants in
        // declaration order.
        _values.add(this);
    }

    /**
     * Gets the enumerated values.
     */
    public static List getEnumeratedValues()
    {
        // The view follows later additions to _values but throws UnsupportedOperationException on
        // any change made through it.
        return Collections.unmodifiableList(_values);
    }

    /**
     * Gets the stereotype name.
     */
    public String getStereotypeName()
    {
        return stereotypeName;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getEContainerDescriptor()
     */
    public IContainerDescriptor getEContainerDescriptor()
    {
        // Callers must handle null here and from the other IElementType queries below that answer
        // null.
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getEditHelperAdvice()
     */
    public IEditHelperAdvice getEditHelperAdvice()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getMatcher()
     */
    public IElementMatcher getMatcher()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getMetamodelType()
     */
    public IMetamodelType getMetamodelType()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getSpecializedTypeIds()
     */
    public String[] getSpecializedTypeIds()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#getSpecializedTypes()
     */
    public IElementType[] getSpecializedTypes()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.IElementType#isSpecializationOf(org.eclipse.gmf.runtime.emf.type.core.IElementType)
     */
    public boolean isSpecializationOf(IElementType type)
    {
        // No type counts as a specialization of any other, not even of itself.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public IEditHelper getEditHelper()
    {
	    // The helper is created on the first request and reused by later calls on the same
	    // instance.
	    if (editHelper == null)
        {
		    editHelper = new SemanticServiceEditHelper();
	    }
	    return editHelper;
    }
}
