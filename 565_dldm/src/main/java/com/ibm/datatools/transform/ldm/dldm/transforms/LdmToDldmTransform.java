package com.ibm.datatools.transform.ldm.dldm.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.dldm.rules.AtomicDomainRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DiagramRule;
import com.ibm.datatools.transform.ldm.dldm.rules.EntityRule;
import com.ibm.datatools.transform.ldm.dldm.rules.ListDomainRule;
import com.ibm.datatools.transform.ldm.dldm.rules.PackageRule;
import com.ibm.datatools.transform.ldm.dldm.rules.RelationshipRule;
import com.ibm.datatools.transform.ldm.dldm.rules.UnionDomainRule;
import com.ibm.datatools.transform.ldm.transforms.LDMKindTransform;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

/**
 * The intermediate LDM to DLDM transform, which manages the transformation of LDM elements.
 */
public class LdmToDldmTransform extends LDMKindTransform {

	/**
	 * ID of this transform.
	 */
	public static final String ID = "com.ibm.datatools.transform.ldm.dldm";

	/**
	 * Create a new instance with the specified transform descriptor.
	 * 
	 * @param desc The transform descriptor.
	 */
	public LdmToDldmTransform(ITransformationDescriptor desc) {
		// Both constructors register the same kind-to-rule table, so either way of creating the
		// transform behaves the same.
		super(desc);
		initializeTransform();
	}

	/**
	 * Create a new instance with the specified string ID.
	 * 
	 * @param transformID The transform ID.
	 */
	public LdmToDldmTransform(String transformID) {
		super(transformID);
		initializeTransform();
	}

	/**
	 * Initialize this transform with all of the appropriate rules.
	 */
	private void initializeTransform() {
		// Obtain the packages
		LogicalDataModelPackage ldm = LogicalDataModelPackage.eINSTANCE;
		DatanotationPackage dn = DatanotationPackage.eINSTANCE;

		// Rules are applied based on the source object's kind
		addByKind(ldm.getPackage(), new PackageRule());
		addByKind(ldm.getAtomicDomain(), new AtomicDomainRule());
		addByKind(ldm.getListDomain(), new ListDomainRule());
		addByKind(ldm.getUnionDomain(), new UnionDomainRule());
		addByKind(ldm.getEntity(), new EntityRule());
		addByKind(ldm.getRelationship(), new RelationshipRule());
		// Diagrams are handled here as well, which matches the root transform accepting a
		// DataDiagram as input.
		addByKind(dn.getDataDiagram(), new DiagramRule());
	}

}
