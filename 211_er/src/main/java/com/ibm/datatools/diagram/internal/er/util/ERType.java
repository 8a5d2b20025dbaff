/*
 * Defines GMF metamodel element types for ER diagrams. Each public constant pairs an EMF EClass
 * with a semantic id string and a localized palette label. Every type shares one
 * DataToolsEditHelper. DiagramType adds a type per diagram notation, and the static getEClassName
 * maps a view's semantic element to one of these ids. The id strings equal the values in
 * ERTypeConstants.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.providers.editing.DataToolsEditHelper;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.internal.l10n.EMFTypeCoreMessages;
import org.eclipse.gmf.runtime.notation.View;

public class ERType
extends MetamodelType
implements IMetamodelType
{
	/**
	 * Palette labels loaded from ResourceLoader; they become the display names of the constants
	 * below.
	 */
	private static final String STR_IDENTIFYING = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_IDENTIFYING;
	private static final String STR_NONIDENTIFYING_OPTIONAL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_OPTIONAL;
	private static final String STR_NONIDENTIFYING_MANDATORY = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_MANDATORY;
	
    private static final String STR_NONIDENTIFYING_ONE_TO_ONE = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_ONE_TO_ONE;
	private static final String STR_TABLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TABLE;
	private static final String STR_VIEW = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_VIEW;
	private static final String STR_DERIVED_TABLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_DERIVED_TABLE;
	private static final String STR_VIEW_RELATIONSHIP = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_VIEW_RELATIONSHIP;
	private static final String STR_INDEX = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_INDEX;
	private static final String STR_TRIGGER = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TRIGGER;
	private static final String STR_COLUMN = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_COLUMN;
	private static final String STR_KEY = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_KEY;
	private static final String STR_DIAGRAM = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_DIAGRAM;
	
    // ************************************
    // * Fields and Methods
    // ************************************

    private static final String ID = "com.ibm.datatools.diagram.er.internal";
	
	/**
	 * Declared before every static ERType so that it is already set when their constructors pass
	 * it to super.
	 */
	private static final IEditHelper helper = new DataToolsEditHelper();

    /**
     * Set only by the three-argument constructor. INSTANCE and descriptor-built types leave it
     * null.
     */
    private String name;
    
    /**
     * Also null for INSTANCE and descriptor-built types, even though the superclass received a
     * display name.
     */
    private String displayName;
    
    /**
     * Built by the no-argument constructor with the plugin id and the EObject EClass.
     */
    public static final ERType INSTANCE = new ERType();
    
    // ************************************
    // * Constructors
    // ************************************
	protected ERType()
	{
		// Arguments are id, icon URL (none), display name, EClass and edit helper.
		super(
			ERType.ID,
			null,
			EMFTypeCoreMessages.defaultEditHelper_name,
			EcorePackage.Literals.EOBJECT,
			helper);
	}
	
	/**
	 * Used by ERTypeFactory. The descriptor supplies the superclass state, and name and
	 * displayName stay null.
	 */
	protected ERType(IMetamodelTypeDescriptor descriptor)
	{
		super(descriptor);
	}
	
	protected ERType(EClass kind, String name, String displayName)
	{
		// The semantic name doubles as the GMF type id, e.g. "sql.column" for COLUMN.
		super(name, null, displayName, kind, helper);
		this.name = name;
		this.displayName = displayName;
	}
    
    public String getEClassName() {
    	return name;
    }
	
	public String getDisplayName() {
		return displayName;
	}
    
    // ************************************
    // * Top-level nodes
    // ************************************
    public static final ERType ALL = new ERType(null, null, null);
    
    // ************************************
    // * Column nodes
    // ************************************
    public static final ERType COLUMN = new ERType(
		SQLTablesPackage.eINSTANCE.getColumn(),
		"sql.column", 
		STR_COLUMN); 
    
    // ************************************
    // * Key nodes
    // ************************************
    public static final ERType KEY = new ERType(
		SQLTablesPackage.eINSTANCE.getColumn(),
		"sql.key", 
		STR_KEY);

	// ********************************************************
	// * Index nodes
	// ********************************************************
	public static final ERType INDEX = new ERType(
		SQLConstraintsPackage.eINSTANCE.getIndex(),
		"sql.index", 
		STR_INDEX);
	
	// ********************************************************
	// * Trigger nodes
	// ********************************************************
	public static final ERType TRIGGER = new ERType(
		SQLTablesPackage.eINSTANCE.getTrigger(),
		"sql.trigger", 
		STR_TRIGGER);

    // ************************************
    // * Table nodes
    // ************************************
    public static final ERType BASE_TABLE = new ERType(
		SQLTablesPackage.eINSTANCE.getBaseTable(),
        "sql.baseTable",
        STR_TABLE);
    
    /**
     * Its id is what getEClassName returns for a ViewTable element.
     */
    public static final ERType VIEW_TABLE = new ERType(
		SQLTablesPackage.eINSTANCE.getViewTable(),
        "sql.view", 
        STR_VIEW);
    
    /**
     * Its id is what getEClassName returns for a DerivedTable element.
     */
    public static final ERType DERIVED_TABLE = new ERType(
		SQLTablesPackage.eINSTANCE.getDerivedTable(),
        "sql.derivedTable",
        STR_DERIVED_TABLE);
    
    // ********************************************************
    // * Constraint nodes
    // ********************************************************

    public static final ERType IDENTIFYING = new ERType(
		SQLConstraintsPackage.eINSTANCE.getForeignKey(),
        "sql.identifying",
        STR_IDENTIFYING);

	/**
	 * IDENTIFYING and the three non-identifying kinds all use the ForeignKey EClass, so only the
	 * id and label tell them apart. COLUMN and KEY likewise share the Column EClass.
	 */
	public static final ERType NON_IDENTIFYING_OPTIONAL = new ERType(
		SQLConstraintsPackage.eINSTANCE.getForeignKey(),
        "sql.nonIdentifyingOptional",
        STR_NONIDENTIFYING_OPTIONAL);

	public static final ERType NON_IDENTIFYING_MANDATORY = new ERType(
		SQLConstraintsPackage.eINSTANCE.getForeignKey(),
        "sql.nonIdentifyingMandatory",
        STR_NONIDENTIFYING_MANDATORY);
	
	/**
	 * Adds a one-to-one variant alongside the optional and mandatory non-identifying kinds.
	 */
	public static final ERType NON_IDENTIFYING_ONE_TO_ONE = new ERType(
		SQLConstraintsPackage.eINSTANCE.getForeignKey(),
	    "sql.nonIdentifyingOneToOne", 
	    STR_NONIDENTIFYING_ONE_TO_ONE);
    
 // ********************************************************
 	// * Dependency nodes
 	// ********************************************************

     public static final ERType VIEW_RELATIONSHIP = new ERType(
		SQLSchemaPackage.eINSTANCE.getDependency(),
        "sql.viewRelationship",
        STR_VIEW_RELATIONSHIP );

    // ********************************************************
    // * Data Diagram nodes
    // ********************************************************
    public static final ERType DIAGRAM = new ERType(
    	DatanotationPackage.eINSTANCE.getDataDiagram(),
        "ie.diagram", 
        STR_DIAGRAM);
    
    /**
     * An ER type per diagram notation; its id and name are the notation's name.
     */
    public static class DiagramType extends ERType {

    	private DataDiagramNotation notation;
    	
		public DiagramType(DataDiagramNotation notation, String displayName) {
			// The notation is dereferenced before it is stored, so a null notation throws here.
			super(DatanotationPackage.eINSTANCE.getDataDiagram(),  notation.getName(), displayName);
			this.notation = notation;
		}
		
		public final DataDiagramNotation getNotation() {
			return notation;
		}
    }
	
	/**
	 * Returns the shared helper whichever constructor built the type, including descriptor-built
	 * ones.
	 */
	public IEditHelper getEditHelper() {
		return helper;
	}
    
    
    /**
     * In the DTP model ViewTable and DerivedTable extend Table, so they are tested before Table.
     * Otherwise a view would be reported as "sql.baseTable". For example, a view element yields
     * "sql.view".
     */
    public static String getEClassName(View view)
    {
       // A null element fails every instanceof test and falls through to ViewUtil.
       EObject eObject = view.getElement();
       
       if (eObject instanceof ViewTable)
    	   return ERType.VIEW_TABLE.getEClassName();
       
       else if (eObject instanceof DerivedTable)
    	   return ERType.DERIVED_TABLE.getEClassName();
       
       else if (eObject instanceof Table)
    	   return ERType.BASE_TABLE.getEClassName();
       
       else if (eObject instanceof Dependency )
    	   return ERType.VIEW_RELATIONSHIP.getEClassName();
 
       // Elements other than tables and dependencies, such as columns or foreign keys, get
       // ViewUtil's semantic EClass name.
       return ViewUtil.getSemanticEClassName(view);
     }
}
