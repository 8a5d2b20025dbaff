package com.ibm.datatools.transform.ldm.xsd.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.transforms.LDMKindTransform;
import com.ibm.datatools.transform.ldm.xsd.rules.AtomicDomainRule;
import com.ibm.datatools.transform.ldm.xsd.rules.DiagramRule;
import com.ibm.datatools.transform.ldm.xsd.rules.EntityRule;
import com.ibm.datatools.transform.ldm.xsd.rules.ListDomainRule;
import com.ibm.datatools.transform.ldm.xsd.rules.PackageRule;
import com.ibm.datatools.transform.ldm.xsd.rules.RelationshipRule;
import com.ibm.datatools.transform.ldm.xsd.rules.UnionDomainRule;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

/**
 * This is a wrapper class for LDM to XSD transformation.
 * 
 */
public class LdmToXsdTransform extends LDMKindTransform {

	/**
	 * Transformation ID
	 * 
	 */
	public static final String ID = "com.ibm.datatools.transform.ldm.xsd"; //$NON-NLS-1$

	/**
	 * Creates a transformation using the descriptor
	 * 
	 * @param descriptor
	 * @see ITransformationDescriptor
	 */
	public LdmToXsdTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
		// The rules are registered only after the superclass constructor returns, so addByKind
		// runs against a fully built transform.
		initializeTransform();
	}

	/**
	 * Creates a transformation using the id
	 * 
	 * @param id - transformation id
	 */
	public LdmToXsdTransform(String id) {
		super(id);
		initializeTransform();
	}

	/**
	 * Initializes the transformation by adding rules.
	 * 
	 */
	private void initializeTransform() {
		// Each rule is bound to a metamodel class, so an element is handled by the rule whose kind
		// matches its EClass; DataDiagram kinds come from the datanotation package, not the
		// logical model.
		LogicalDataModelPackage ldm = LogicalDataModelPackage.eINSTANCE;
		DatanotationPackage dn = DatanotationPackage.eINSTANCE;
		
		// Package
		addByKind(ldm.getPackage(), new PackageRule());
		
		// Atomic domain
		addByKind(ldm.getAtomicDomain(), new AtomicDomainRule());
		
		// List domain
		addByKind(ldm.getListDomain(), new ListDomainRule());
		
		// Union domain
		addByKind(ldm.getUnionDomain(), new UnionDomainRule());
		
		// Entity
		addByKind(ldm.getEntity(), new EntityRule());
		
		// Relationship
		addByKind(ldm.getRelationship(), new RelationshipRule());

		// DataDiagram
		addByKind(dn.getDataDiagram(), new DiagramRule());
	}
}
