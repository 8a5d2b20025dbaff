/*
 * After a domain's name, base type or namespace is set, this code updates what refers to the
 * domain. Attributes and group attributes get their dataType reset to the domain's qualified name.
 * Columns get their ColumnDomain annotation replaced with one holding an updated URL. The first
 * loop collects the direct impact targets and the second turns each target into commands, all
 * composed into one composite that becomes the empty command when nothing was added.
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
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class DomainSetCommandProvider implements SetCommandProvider {

	public ICommand createPostSetCommand(String label, EObject owner,
			EStructuralFeature changedFeature, Object value) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Domain domain = (Domain) owner;
		List impactedElements = new ArrayList();
		DependencyImpactDescription[] impacts = DependencyImpactAnalyst
				.getInstance().getDirectImpacted(domain);
		for (int i = 0; i < impacts.length; i++) {
			EObject target = impacts[i].getTarget();
			// Columns are collected only when the change is to the name or namespace, not to the
			// base type.
			boolean isBasicTypeChanged =(changedFeature ==LogicalDataModelPackage.eINSTANCE.getAtomicDomain_BaseType());
			if (target != null
					&& (target instanceof Attribute || target instanceof GroupAttribute ||(target instanceof Column && !isBasicTypeChanged))) {
				impactedElements.add(target);
			}
		}
		for (Iterator iterator = impactedElements.iterator(); iterator.hasNext();) {
			Object element = iterator.next();
			if (element instanceof Attribute) {
				Attribute attribute = (Attribute)element;
				// The dataType feature is looked up by name on the attribute's own class.
				EStructuralFeature feature = attribute.eClass().getEStructuralFeature("dataType");
				String partialqn = "";
				// On a namespace change, the prefix is the new namespace plus a slash; otherwise
				// it is the domain's current parent namespace.
				if (changedFeature == LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace()) {
					partialqn = (String)value+"/";
				} else {
					partialqn = NamespaceHelper.getParentNamespace(domain);
				}
				String qn = "";
				// On a name change the new value is used, and otherwise the domain's current name.
				if (changedFeature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
					qn = (String)value;
				} else {
					qn = domain.getName();
				}
				// A null parent namespace leaves the bare name. Example: a namespace change to
				// "Pkg/Sub" for domain "D" sets dataType to "Pkg/Sub/D".
				if(partialqn!=null) {
					qn = partialqn + qn;
				}
				cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attribute, feature, qn));
			} else if (element instanceof GroupAttribute) {
				GroupAttribute groupAttribute = (GroupAttribute)element;
				EStructuralFeature feature = groupAttribute.eClass().getEStructuralFeature("dataType");
				String partialqn = "";
				if (changedFeature == LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace()) {
					partialqn = (String)value+"/";
				} else {
					partialqn = NamespaceHelper.getParentNamespace(domain);
				}
				String qn = "";
				if (changedFeature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
					qn = (String)value;
				} else {
					qn = domain.getName();
				}
				if(partialqn!=null) {
					qn = partialqn + qn;
				}
				cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, groupAttribute, feature, qn));
			} else if (element instanceof Column) {
				Column column = (Column)element;
				EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain");
				if(domainAnnotation != null) {
					// The existing annotation is deleted first, so the column keeps one
					// ColumnDomain annotation.
					cmd.compose(LogicalCommandFactory.INSTANCE.createDeleteCommand(label, domainAnnotation));
				}
				domainAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
				domainAnnotation.setSource("ColumnDomain");
				//Domain url format: 'platform:/resource/<project>/<folder>/<file>.xmi#/<package path>/<domain>'
				String newURL = updateURL(domain.getURL(),(String)value);
				domainAnnotation.getDetails().put("DomainName", newURL);
				EStructuralFeature feature = domain.eClass().getEStructuralFeature("eAnnotations");
				cmd.compose(LogicalCommandFactory.INSTANCE.createAddCommand(label, column, feature, domainAnnotation));
			}
		}
		return cmd.isEmpty() ? EmptyCommand.INSTANCE : cmd;
	}

	public boolean supports(EStructuralFeature feature) {
		// All three features are matched by identity against the Ecore and logical-model package
		// singletons.
		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()
				|| feature == LogicalDataModelPackage.eINSTANCE
						.getAtomicDomain_BaseType() || feature == LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace()) {
			return true;
		}
		return false;
	}
	
	private String updateURL(String oldURL, String newName) {
		// A URL with no slash makes lastIndexOf return -1, and substring then throws.
		String substring = oldURL.substring(0, oldURL.lastIndexOf('/'));
		return substring+'/'+newName;
	}
}
