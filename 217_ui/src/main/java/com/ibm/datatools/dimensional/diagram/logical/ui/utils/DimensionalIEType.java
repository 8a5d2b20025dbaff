/*
 * Defines the element types for the dimensional entities (fact, hierarchy, dimension, outrigger
 * and bridge), each pairing an EClass from DimensionalPackage with an id string and a palette
 * display name. Every instance answers getEditHelper with one shared DimensionalIEEditHelper.
 * DimensionalIETypeFactory builds further instances from descriptors through the protected
 * descriptor constructor.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.utils;

import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.dimensional.diagram.logical.ui.helper.DimensionalIEEditHelper;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.db.models.dimensional.DimensionalPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;

public class DimensionalIEType extends IELogicalType {
    /**
     * One edit helper shared by every instance, held statically. It is declared first so that it
     * is already assigned when the static fields below construct instances.
     */
    private static final IEditHelper editHelper = new DimensionalIEEditHelper();

    public static final DimensionalIEType INSTANCE = new DimensionalIEType();

    /**
     * Static initializers run in textual order, so these names are assigned before the type
     * constants further down read them.
     */
    private static String FACTS_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_IE_PALETTE_FACTS_ENTITY;
    private static String DIMENSION_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_IE_PALETTE_DIMENSION_ENTITY;
    private static String BRIDGE_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_IE_PALETTE_BRIDGE_ENTITY;
    private static String OUTRIGGER_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_IE_PALETTE_OUTRIGGER_ENTITY;
    private static String HIERARCHY_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;

    protected DimensionalIEType() {
    }

    protected DimensionalIEType(IMetamodelTypeDescriptor descriptor) {
        super(descriptor);
    }

    protected DimensionalIEType(EClass eclass, String id, String name) {
        super(eclass,id,name);
    }

    /**
     * Overrides the inherited helper so that creating or editing any of these types goes through
     * the dimensional edit helper.
     */
    @Override
    public IEditHelper getEditHelper() {
         return editHelper;
    }

    /**
     * Fact entities, with id "Entity.Facts" and the facts palette label.
     */
    public static final IElementType FACTS_TYPE = new DimensionalIEType(
            DimensionalPackage.eINSTANCE.getFact(),
            "Entity.Facts", FACTS_NAME); //$NON-NLS-1$

    /**
     * Unlike its neighbours, the label comes from the hierarchy resource constant, not from a
     * palette entity constant.
     */
    public static final IElementType HIERARCHY = new DimensionalIEType(
            DimensionalPackage.eINSTANCE.getHierarchy(),
            "Entity.Hierarchy", HIERARCHY_NAME); //$NON-NLS-1$

    public static final IElementType DIMENSION_TYPE = new DimensionalIEType(
            DimensionalPackage.eINSTANCE.getDimension(),
            "Entity.Dimension", DIMENSION_NAME); //$NON-NLS-1$

    public static final IElementType OUTRIGGER_TYPE = new DimensionalIEType(
            DimensionalPackage.eINSTANCE.getOutrigger(),
            "Entity.Outrigger", OUTRIGGER_NAME); //$NON-NLS-1$

    public static final IElementType BRIDGE_TYPE = new DimensionalIEType(
            DimensionalPackage.eINSTANCE.getBridge(),
            "Entity.Bridge", BRIDGE_NAME); //$NON-NLS-1$

 }
