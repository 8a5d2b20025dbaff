/*
 * Defines element types for the zSeries storage diagram, each pairing a UML metaclass with a
 * display name from the plug-in's resources and an optional stereotype name. Two shared instances,
 * a tablespace component and a table realization dependency, are built during class loading and
 * register themselves in a static list exposed read-only. Hierarchy queries answer null or false,
 * and editing goes through a lazily created helper.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SemanticServiceEditHelper;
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
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

public class ZSeriesItemTypeInfo extends ElementType implements IUMLType{
    
    private static final long serialVersionUID = 1L;
    
    protected List getValues() {
        return getEnumeratedValues();
    }
    
    @Override
    public String getEClassName() {
        // An explicit id overrides the inherited class name; both shared instances pass a null id,
        // so they report the superclass value.
        return id == null ? super.getEClassName() : id;
    }
    
    /**
     * Each instance adds itself when made; getEnumeratedValues returns a read-only view of it.
     */
    private static List _values = new ArrayList();
    
    /**
     * Holds only the stereotype's name, or null when the type was built without a stereotype, as
     * the realization type is.
     */
    private String stereotypeName;
    
    private IEditHelper editHelper;

	private String id = null;
    
    protected ZSeriesItemTypeInfo(EClass kind, String name, Stereotype s, String id) {
        // Takes the current shared ordinal and then advances it, so if the counter reads 4, this
        // type gets 4 and the next one built gets 5.
        super(name, name, kind, getNextOrdinal());
        setNextOrdinal(getNextOrdinal() + 1);
        stereotypeName = s != null ? s.getName() : null;
        this.id = id;
        // Registration happens on every construction, so each new instance enlarges the list
        // returned by getEnumeratedValues.
        _values.add(this);
    }
    
    public String[] getSpecializedTypeIds() {
        return null;
    }
    
    public static List getEnumeratedValues() {
        return Collections.unmodifiableList(_values);
    }
    
    public IElementMatcher getMatcher() {
        return null;
    }
    
    public IContainerDescriptor getEContainerDescriptor() {
        return null;
    }
    
    public IElementType[] getSpecializedTypes() {
        return null;
    }
    
    public IMetamodelType getMetamodelType() {
        return null;
    }
    
    public boolean isSpecializationOf(IElementType arg0) {
        return false;
    }
    
    public IEditHelperAdvice getEditHelperAdvice() {
        return null;
    }
    
    /**
     * Static initializers run in textual order, so _values must stay declared above these fields
     * or the constructor's add would hit a null list.
     */
    static ZSeriesItemTypeInfo ZSERIES_TABLESPACE_TYPE_INFO = new ZSeriesItemTypeInfo(
            UMLPackage.eINSTANCE.getComponent(), 
            ZSeriesStorageDiagramUIPlugin.getResourceString("viz.ZSeriesItemTypeInfo.ZSERIES_TABLESPACE_TYPE_INFO"),
            ZSeriesStorageProfile.TABLESPACE, null);
    
	static ZSeriesItemTypeInfo ZSERIES_TABLE_REALIZATION_TYPE_INFO = new ZSeriesItemTypeInfo(
			UMLPackage.eINSTANCE.getDependency(),
			ZSeriesStorageDiagramUIPlugin.getResourceString("viz.ZSeriesItemTypeInfo.ZSERIES_TABLE_REALIZATION_TYPE_INFO"),
            null, null);
    
    public String getStereotypeName() {
        return stereotypeName;
    }
    
    public IEditHelper getEditHelper() {
        // Built on the first request and then reused for the life of this type.
        if (editHelper == null) {
            editHelper = new SemanticServiceEditHelper();
        }
        return editHelper;
    }
}
