/*
 * Propagates a change made to a group attribute onto each Attribute that the dependency analyst
 * reports as directly impacted by it. supports accepts a set of feature IDs,
 * getAttributeEStructuralFeature maps each accepted ID to the matching feature on the attribute
 * side, and createPostSetCommand composes one set command per attribute whose value differs, plus
 * a reference URI update when the name changes.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * When modify the GroupAttribute, it will check the related Attributes and apply the change to them.
 * <ul>
 * <li>ENamedElement.name</li>
 *     <li>SQLObject.description</li>
 *     <li>SQLObject.label</li>
 *     <li>Attribute.dataType</li>
 *     <li>Attribute.defaultValue</li>
 *     <li>Attribute.abbreviation</li>
 *     <li>Attribute.derived</li>
 *     <li>Attribute.derivationExpression</li>
 *     <li>AttributeReference.referenceURI</li>
 * </ul>
 */
public class GroupAttributeSetCommandProvider implements SetCommandProvider {

	/**
	 * Checks only the numeric feature ID, not the class that owns the feature; the accepted IDs
	 * are exactly those that getAttributeEStructuralFeature maps to a non-null feature.
	 */
	public boolean supports( EStructuralFeature feature ) {
		switch (feature.getFeatureID()) {
		case 0:
		case 1:
		case 3:
		case 4:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			return true;
		}
		return false;
	}

	/**
	 * Only composes commands and executes nothing; context must be a GroupAttribute or the cast
	 * below fails.
	 */
	public ICommand createPostSetCommand( String label, EObject context, EStructuralFeature feature, Object data ) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		GroupAttribute groupAttribute = ((GroupAttribute)context);
        // Only direct dependents are visited, and targets that are null or not an Attribute are
        // skipped.
        DependencyImpactDescription[] impacts =
            DependencyImpactAnalyst.getInstance().getDirectImpacted(groupAttribute);
        for(int i=0; i<impacts.length; i++) {
            EObject target = impacts[i].getTarget();
            if( target!=null && (target instanceof Attribute) ) {
                Attribute attribute = ((Attribute)target);
                EStructuralFeature attrFeature = getAttributeEStructuralFeature(feature);
                // For ID 0 the data is taken as a namespace: with data "pkgA" and group attribute
                // name "Cust" the new reference is "pkgA/Cust". A set on the attribute's
                // AttributeReference is composed only if this differs from the group attribute's
                // current qualified name.
                if(attrFeature==LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI()) {
                	String oldGroupAttrReference = NamespaceHelper.getQualifiedName(groupAttribute);
                	String newGroupAttrReference = data+"/"+groupAttribute.getName();
                	if(!oldGroupAttrReference.equals(newGroupAttrReference)) {
		                cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(
		                		label, attribute.getAttributeReference(), attrFeature, newGroupAttrReference));
                	}
                } else {
                	// A null current value always yields a set, even when data is also null.
                	if(attribute.eGet(attrFeature)==null || !(attribute.eGet(attrFeature).equals(data))) {
		                cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(
		                		label, attribute, attrFeature, data));
                	}
                }
                
                // update the Attribute.attributeReference.referenceURI when the name changes
                if (feature.getFeatureID()==1) {
                	// This runs in addition to the branch above, so a rename composes both a name
                	// set and a reference URI set. For namespace "pkgA" and data "Cust2" the URI
                	// becomes "pkgA/Cust2"; nothing is added when the name is unchanged or the
                	// attribute has no AttributeReference.
                	String oldName = groupAttribute.getName();
                	if (!oldName.equals(data)) {
                		AttributeReference attributeReference =	attribute.getAttributeReference();
                		String newAttrReferenceURI = groupAttribute.getNamespace() +
                			"/" + data; //$NON-NLS-1$
                		if (attributeReference != null) {
	                		cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(
		                		label, attributeReference, LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI(),
		                		newAttrReferenceURI));
                		}
                	}
                }
            }
        }

		// Returns the shared EmptyCommand instead of an empty composite when no impacted attribute
		// needed a change.
		return cmd.isEmpty() ? EmptyCommand.INSTANCE : cmd;
	}

	/**
	 * Returns null for any ID that supports does not accept.
	 */
	private EStructuralFeature getAttributeEStructuralFeature(EStructuralFeature groupFeature) {
		switch (groupFeature.getFeatureID()) {
		case 0:
			return LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI();
		case 1:
			return EcorePackage.eINSTANCE.getENamedElement_Name();
		case 3:
			return SQLSchemaPackage.eINSTANCE.getSQLObject_Description();
		case 4:
			return SQLSchemaPackage.eINSTANCE.getSQLObject_Label();
		case 9:
			return LogicalDataModelPackage.eINSTANCE.getAttribute_DataType();
		case 10:
			return LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue();
		case 11:
			return LogicalDataModelPackage.eINSTANCE.getAttribute_Abbreviation();
		case 12:
			return LogicalDataModelPackage.eINSTANCE.getAttribute_Derived();
		case 13:
			return LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression();
		default:
			return null;
		}
		
	}
}
