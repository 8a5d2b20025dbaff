/*
 * Defines the element types for the dimensional ER diagram: one shared instance plus five types
 * that each pair a dimensional-model class (fact, hierarchy, dimension, outrigger, bridge) with an
 * ID string and a palette label. Every instance, however it is built, returns the same single
 * DimensionalEREditHelper from getEditHelper, so edits to any of these elements go through one
 * helper.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.utils;

import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.dimensional.diagram.physical.ui.helpers.DimensionalEREditHelper;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.db.models.dimensional.DimensionalPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;

public class DimensionalERType extends ERType {
	/**
	 * Created once in the static initializer and shared by every instance; no constructor replaces
	 * it.
	 */
	private static final IEditHelper editHelper = new DimensionalEREditHelper(); 
	
	public static final DimensionalERType INSTANCE = new DimensionalERType();
	
	protected DimensionalERType () {
		
	}
	
	protected DimensionalERType (IMetamodelTypeDescriptor aDescriptor) {
		super(aDescriptor);
	}
	
	protected DimensionalERType(EClass kind, String editorID, String editHelper) {
		super(kind, editorID, editHelper);
	}
	
	/**
	 * Returns the shared static helper for every instance, whatever string was passed as the third
	 * constructor argument.
	 */
	public IEditHelper getEditHelper() {
		return editHelper;
	}
	
	/**
	 * These labels must stay above the type constants: static fields initialize in source order,
	 * so moving them below would hand null labels to the constructors.
	 */
	private static String FACTS_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_FACTS_TABLE;
	private static String DIMENSION_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_DIMENSION_TABLE;
	private static String BRIDGE_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_BRIDGE_TABLE;
	private static String OUTRIGGER_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_OUTRIGGER_TABLE;
	private static String HIERARCHY_NAME = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;
	
	public static final IElementType FACTS_TYPE = new DimensionalERType(DimensionalPackage.eINSTANCE.getFact(), 
			"Table.Facts", FACTS_NAME);
	
	public static final IElementType HIERARCHY = new DimensionalERType(DimensionalPackage.eINSTANCE.getHierarchy(),
			"Table.Hierarchy", HIERARCHY_NAME);

	public static final IElementType DIMENSION_TYPE = new DimensionalERType(DimensionalPackage.eINSTANCE.getDimension(), 
			"Table.Dimension", DIMENSION_NAME);
	
	public static final IElementType OUTRIGGER_TYPE = new DimensionalERType(DimensionalPackage.eINSTANCE.getOutrigger(), 
			"Table.Outrigger", OUTRIGGER_NAME);

	public static final IElementType BRIDGE_TYPE = new DimensionalERType(DimensionalPackage.eINSTANCE.getBridge(), 
			"Table.Bridge", BRIDGE_NAME);
}
