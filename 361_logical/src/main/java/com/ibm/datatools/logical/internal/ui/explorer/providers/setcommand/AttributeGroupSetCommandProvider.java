package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is an SetCommandProvider of AttributeGroup. In case of users change it's
 * name, this provider is responsible to check whether or not this AttributeGroup has been
 * referenced by AttributeReference. And after the name changes, the reference URI of all 
 * referenced AttributeReference will be updated.
 */
public class AttributeGroupSetCommandProvider implements SetCommandProvider {

	/**
	 * Create a command from the attribute group and the command label, 
	 * the values which would impact on the all correlative attribute reference elements
	 * 
	 * @param label the command label
	 * @param owner the attribute group
	 * @param changedFeature the changed feature
	 * @param value the new value
	 */
	public ICommand createPostSetCommand(String label, EObject owner,
			EStructuralFeature changedFeature, Object value) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		AttributeGroup attributeGroup = (AttributeGroup)owner;
		// References are matched by the qualified name of the group attribute, so this list holds
		// the qualified names of the group's current attributes.
		List groupAttributeURIs = new ArrayList();
		
		for (Iterator groupAttributeIterator = attributeGroup.getAttributes().iterator(); groupAttributeIterator.hasNext();)
		{
			groupAttributeURIs.add(NamespaceHelper.getQualifiedName((GroupAttribute)groupAttributeIterator.next()));
		}
		
		// Only direct dependents are inspected, and of those only entities, through their
		// attributes' references.
		DependencyImpactDescription[] impacts = DependencyImpactAnalyst.getInstance().getDirectImpacted(attributeGroup);
		for(int i=0; i< impacts.length; i++) {
			EObject target = impacts[i].getTarget();
			//only entities need to be processed, through their attributes
			if(target!=null && target instanceof Entity) {
				Entity entity = (Entity)target;
				for(Iterator attributeIterator = entity.getAttributes().iterator();attributeIterator.hasNext();) {
					Attribute currentAttribute  = (Attribute)attributeIterator.next();
					AttributeReference attributeReference = currentAttribute.getAttributeReference();
					if(attributeReference != null) {
						GroupAttribute targetGroupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attributeReference);
						if(targetGroupAttrb != null && 
										groupAttributeURIs.contains(NamespaceHelper.getQualifiedName(targetGroupAttrb))) {
								// Feature 0 maps to ReferenceURI and feature 1 to GroupName. Any
								// other feature maps to null, so only features accepted by
								// supports may reach here.
								EStructuralFeature attrRefFeature = getAttributeReferenceEStructuralFeature(changedFeature);
								// This branch is taken when the reference's value for the mapped
								// feature already equals the new value, or when the mapped feature
								// is ReferenceURI. A GroupName that already equals value therefore
								// leads to no command at all.
								if((attributeReference.eGet(attrRefFeature) != null && attributeReference.eGet(attrRefFeature).equals(value)) || attrRefFeature != LogicalDataModelPackage.eINSTANCE.getAttributeReference_GroupName()) {
									// A set command is composed only for ReferenceURI, and only
									// when its current value differs from value/group/attribute.
									// For example, value "ns", group "G" and attribute "a" give
									// "ns/G/a".
									if(!((attributeReference.eGet(attrRefFeature) != null && attributeReference.eGet(attrRefFeature).equals(value+"/"+targetGroupAttrb.getAttributeGroup().getName()+"/"+targetGroupAttrb.getName())) || attrRefFeature != LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI())) {
										String newGroupAttributeURI = value+"/"+targetGroupAttrb.getAttributeGroup().getName()+"/"+targetGroupAttrb.getName();
										cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attributeReference, attrRefFeature, newGroupAttributeURI));
									}
										
								} else {
									// GroupName differs from value, so the group name is set and
									// the reference URI is rebuilt along with it. Value must be a
									// String for the cast on the next line.
									cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attributeReference, attrRefFeature, value));
									String newGroupAttributeURI = NamespaceHelper.getModifiedQualifiedName(attributeGroup, (String)value)+"/"+targetGroupAttrb.getName();
									cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attributeReference, LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI(), newGroupAttributeURI));
								}
								
						}
					
						}
				}
			}
		}

		// The shared EmptyCommand is returned when no reference needed a change.
		return cmd.isEmpty()?EmptyCommand.INSTANCE:cmd;
	}
	
	/**
	 * the attribute group only supports the features with IDs 0 and 1
	 */
	public boolean supports(EStructuralFeature feature) {
		// The IDs accepted here must stay the same as those mapped in
		// getAttributeReferenceEStructuralFeature.
		switch (feature.getFeatureID()) {
			case 0:
				return true;
			case 1:
				return true;
		}
		return false;
	}
	
	/**
	 * Get the corresponding structural feature on attribute reference with AttributeGroup
	 * @param agFeature the corresponding structural feature on attribute group, which is the
	 *        child object of the attribute group.
	 * @return the corresponding structural feature on attribute reference
	 */
	private EStructuralFeature getAttributeReferenceEStructuralFeature(EStructuralFeature agFeature) {
		// Returns null for any ID other than 0 or 1.
		switch (agFeature.getFeatureID()) {
			case 0:
				return LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI();
			case 1:
				return LogicalDataModelPackage.eINSTANCE.getAttributeReference_GroupName();
		}
		return null;
		
	}
}
