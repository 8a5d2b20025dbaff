/*
 * Reacts to a rename or a target namespace change on a logical package by composing a namespace
 * migration command. When the changed package is itself the root package and the feature is the
 * target namespace, the migration starts from the root package. Any other change under a root
 * package migrates from the changed package as the parent. Without a root package nothing is
 * composed.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.internal.ui.util.NamespaceSupportHelper;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class NamespacePkgSetCommandProvider implements SetCommandProvider {

	public boolean supports(EStructuralFeature feature) {
		// Accepts the inherited name feature and the package's own target namespace feature, both
		// compared by identity.
		return ((feature == EcorePackage.eINSTANCE.getENamedElement_Name()) ||
				(feature == LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace()));
	}
	
	public ICommand createPostSetCommand(
		String label,
		EObject context,
		EStructuralFeature feature,
		Object data ) {
		if( context == null ) {
			return EmptyCommand.INSTANCE;
		}
		final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		com.ibm.db.models.logical.Package parent = (com.ibm.db.models.logical.Package)context;
		final com.ibm.db.models.logical.Package rootPackage = NamespaceSupportHelper.getRootPackage(parent);
		if( rootPackage != null ) {
			// Both tests are identity checks, so a rename of the root package still takes the else
			// branch.
			if( (rootPackage == context) && ( feature == LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace())) {
				cmd.compose(LogicalCommandFactory.INSTANCE.createMigrateNamespaceFromRootPackage(parent, (String)data));
			}
			else {
				cmd.compose(LogicalCommandFactory.INSTANCE.createMigrateNamespaceFromParent(parent, (String)data));
			}
		}
		return cmd.isEmpty() ? EmptyCommand.INSTANCE : cmd;
	}
	
	/**
	 * Collects domains depth first: domains of nested packages, found among the children, come
	 * before this package's own domains, found among its contents.
	 */
	private Domain[] getSelectedDomains(com.ibm.db.models.logical.Package selectedPackage) {
		Vector<Domain> selectedDomains = new Vector<Domain>();
		
		// pkgs
		final List  packageChildren = selectedPackage.getChildren();
		final Iterator packageChildIterator = packageChildren.iterator();
		
		while( packageChildIterator.hasNext()) {
			Object childObject = packageChildIterator.next();
			if (childObject instanceof com.ibm.db.models.logical.Package) {
				selectedDomains.addAll(Arrays.asList(getSelectedDomains((com.ibm.db.models.logical.Package)childObject)));
			}
		}

		// domains
		final List  packageElements = selectedPackage.getContents();
		final Iterator packageElementsIterator = packageElements.iterator();
		
		while( packageElementsIterator.hasNext()) {
			Object contentObject = packageElementsIterator.next();
			if (contentObject instanceof Domain) {
				selectedDomains.add((Domain)contentObject);
			}
		}

		// The array is sized exactly to the count, so a package with no domains gives a
		// zero-length array rather than null.
		Domain[] domainArray = new Domain[selectedDomains.size()];
		selectedDomains.toArray(domainArray);

		return domainArray;
	}
}
