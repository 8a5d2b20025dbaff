/*
 * Defines the main logical-model-to-UML transform, which maps each source element kind to the rule
 * that converts it. Both constructors, by descriptor or by id, end in the same registration of
 * five kind rules. Instances built either way therefore carry the same rule set.
 */
package com.ibm.datatools.transform.ldm.uml2.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.transforms.LDMKindTransform;
import com.ibm.datatools.transform.ldm.uml2.rules.AtomicDomainRule;
import com.ibm.datatools.transform.ldm.uml2.rules.DiagramRule;
import com.ibm.datatools.transform.ldm.uml2.rules.EntityRule;
import com.ibm.datatools.transform.ldm.uml2.rules.PackageRule;
import com.ibm.datatools.transform.ldm.uml2.rules.RelationshipRule;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

/**
 * This class is the container transform for all Transformations required for
 * transforming Logical data model to UML 2.0.
 */
public class LdmToUmlTransform extends LDMKindTransform {
	/**
	 * The Id of this transform.
	 */
	public static final String ID = "com.ibm.datatools.transform.ldm.uml2"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public LdmToUmlTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
		initializeTransform();
	}

	/**
	 * Constructor
	 */
	public LdmToUmlTransform(String id) {
		super(id);
		initializeTransform();
	}

	/**
	 * Keys are EClasses from the logical data model and data notation packages. An element whose
	 * kind matches none of these five gets no rule from this registration.
	 */
	private void initializeTransform() {
		LogicalDataModelPackage ldm = LogicalDataModelPackage.eINSTANCE;
		DatanotationPackage dn = DatanotationPackage.eINSTANCE;

		addByKind(ldm.getPackage(), new PackageRule());
		addByKind(ldm.getAtomicDomain(), new AtomicDomainRule());
		addByKind(ldm.getEntity(), new EntityRule());
		addByKind(ldm.getRelationship(), new RelationshipRule());
		addByKind(dn.getDataDiagram(), new DiagramRule());
		// Content rules are added here
	}
}
