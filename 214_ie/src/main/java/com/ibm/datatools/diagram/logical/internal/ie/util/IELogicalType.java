/*
 * Defines the logical IE diagram's metamodel element types as shared singletons, each built on a
 * logical-model EClass with a resource-loaded label and one common edit helper. Several constants
 * reuse the same EClass and are told apart only by their name, which is also passed to the
 * superclass as the type id. IELogicalTypeFactory builds further instances from descriptors, but
 * those keep no name or display name of their own.
 */
package com.ibm.datatools.diagram.logical.internal.ie.util;

import com.ibm.datatools.diagram.logical.internal.ie.providers.providers.DataToolsEditHelper;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.internal.l10n.EMFTypeCoreMessages;

public class IELogicalType extends MetamodelType implements IMetamodelType {
	

	/**
	 * Each label is read once at class load, and a missing bundle key yields the loader's
	 * NO_RESOURCE_FOUND text rather than an error.
	 */
	private static final String STR_ENTITY = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.ENTITY");
	private static final String STR_GENERALIZATION = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.GENERALIZATION");
	private static final String STR_RELATIONSHIP = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.RELATIONSHIP");

	private static final String STR_KEY = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.UI.KEY");
	private static final String STR_ATTRIBUTE = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.UI.ATTRIBUTE");
		
	private static final String STR_IDENTIFYING = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.IDENTIFYING");
	private static final String STR_NON_IDEN_OPTIONAL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.NONIDENTIFYING_OPTIONAL");
	private static final String STR_NON_IDEN_MANDATORY = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.NONIDENTIFYING_MANDATORY");
	private static final String STR_NON_IDEN_ONE2ONE = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.NONIDENTIFYING_ONE_TO_ONE");
	private static final String STR_NONSPECIFIC = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.NONSPECIFIC");
	
	private static final String ID = "com.ibm.datatools.diagram.logical.internal.ie";
	private String name;
	private String displayName;

	/**
	 * Must stay declared before INSTANCE: static fields initialize in textual order, so moving it
	 * below would hand a null helper to the INSTANCE constructor.
	 */
	private static final IEditHelper helper = new DataToolsEditHelper();
	public static final IELogicalType INSTANCE = new IELogicalType();
	
	/**
	 * Generic fallback type over EObject with the GMF default edit helper label, and name and
	 * displayName stay null, so getEClassName and getDisplayName return null for it.
	 */
	protected IELogicalType() {
		super(ID, null, EMFTypeCoreMessages.defaultEditHelper_name,
			EcorePackage.Literals.EOBJECT, helper);
	}
		
	/**
	 * Used by IELogicalTypeFactory, and this path leaves name and displayName unset.
	 */
	protected IELogicalType(IMetamodelTypeDescriptor descriptor) {
		super(descriptor);
	}

	/**
	 * name doubles as the type id given to the superclass, with no icon URL.
	 */
	protected IELogicalType(EClass eclazz, String name, String displayName) {
		super(name, null, displayName, eclazz, helper);
		this.name = name;
		this.displayName = displayName;
	}
	

	public String getEClassName() {
		return this.name;
	}

	/**
	 * Returns the local field, not the superclass value, so types built without the three-argument
	 * constructor report null.
	 */
	public String getDisplayName(){
		return this.displayName;
	}
	
	/**
	 * Every argument is null, so this type has no EClass, id or label.
	 */
	public static final IELogicalType ALL = new IELogicalType(null, null, null);

	/**
	 * The five foreign key variants share the ForeignKey EClass, and only their names, such as
	 * logical.ForeignKey.Identifying versus logical.ForeignKey.NonSpecific, distinguish them.
	 */
	public static final IELogicalType IDENTIFYING = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getForeignKey(), "logical.ForeignKey.Identifying", STR_IDENTIFYING);
	
	public static final IELogicalType NON_IDEN_OPTIONAL = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getForeignKey(), "logical.ForeignKey.NonIdentifyingOptional", STR_NON_IDEN_OPTIONAL);

	public static final IELogicalType NON_IDEN_MANDATORY = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getForeignKey(), "logical.ForeignKey.NonIdentifyingMandatory", STR_NON_IDEN_MANDATORY);
	
	public static final IELogicalType NON_IDEN_ONE2ONE = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getForeignKey(), "logical.ForeignKey.NonIdentifyingOneOne", STR_NON_IDEN_ONE2ONE);

	public static final IELogicalType NON_SPECIFIC = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getForeignKey(), "logical.ForeignKey.NonSpecific", STR_NONSPECIFIC);

	public static final IELogicalType ENTITY = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getEntity(), "logical.Entity", STR_ENTITY);

	public static final IELogicalType GENERALIZATION = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getGeneralization(), "logical.Generalization" , STR_GENERALIZATION);

	public static final IELogicalType RELATIONSHIP = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getRelationship(), "logical.Relationship", STR_RELATIONSHIP);
	
	/**
	 * KEY and ATTRIBUTE both use the Attribute EClass and differ only by name.
	 */
	public static final IELogicalType KEY = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getAttribute(), "logical.ie.key", STR_KEY); 

	public static final IELogicalType ATTRIBUTE = new IELogicalType(
			LogicalDataModelPackage.eINSTANCE.getAttribute(), "logical.ie.nonkey", STR_ATTRIBUTE);
	
	/**
	 * Always returns the shared static helper, whatever helper the superclass was given.
	 */
	@Override
	public IEditHelper getEditHelper() {
		return helper;
	}


}
