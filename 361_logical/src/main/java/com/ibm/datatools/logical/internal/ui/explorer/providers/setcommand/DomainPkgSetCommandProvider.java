/*
 * When a package of domains is renamed, this code rewrites the ColumnDomain annotation on each
 * dependent column so the stored domain URL carries the new package name. createPostSetCommand
 * takes the package's slash path from getPackagePath. It walks the package's direct impacts, and
 * for each impact whose first source is a Domain and whose target is a Column, it composes a
 * delete of the old annotation and an add of a fresh one. All of these commands go into one
 * transactional composite.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Domain;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class DomainPkgSetCommandProvider implements SetCommandProvider {

	public ICommand createPostSetCommand(String label, EObject owner,
			EStructuralFeature changedFeature, Object newvalue) {
		// A null owner yields the shared no-op and no composite is built.
		if (owner == null)
			return EmptyCommand.INSTANCE;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
    	com.ibm.db.models.logical.Package domainPackage = (com.ibm.db.models.logical.Package) owner;
    	String packagePath = null;
    	packagePath = getPackagePath(domainPackage);
		List impactedElements = new ArrayList();
		DependencyImpactDescription[] impacts = DependencyImpactAnalyst.getInstance()
				.getDirectImpacted(domainPackage);
		for (int i = 0; i < impacts.length; i++) {
			EObject target = impacts[i].getTarget();
			// Only the first source of each impact is examined.
			if (impacts[i].getSource() != null && impacts[i].getSource().length > 0
					&& impacts[i].getSource()[0] instanceof Domain) {
				Domain domainImpact = (Domain) impacts[i].getSource()[0];
				if (target != null && target instanceof Column) {
					if (target instanceof Column) {
						Column column = (Column)target;
						EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain");
						if(domainAnnotation != null) {
							// The old annotation is deleted before the new one is added, so the
							// column ends with a single ColumnDomain annotation.
							cmd.compose(LogicalCommandFactory.INSTANCE.createDeleteCommand(label, domainAnnotation));
						}
						domainAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
						domainAnnotation.setSource("ColumnDomain");
						//Domain url format: 'platform:/resource/<project>/<folder>/<file>.xmi#/<package path>/<domain>'
						String newURL = updateURL(domainImpact.getURL(),packagePath,(String)newvalue);
						domainAnnotation.getDetails().put("DomainName", newURL);
						// The eAnnotations feature is looked up by name on the package's class and
						// then used as the feature to add into on the column.
						EStructuralFeature eStrutFeature = domainPackage.eClass().getEStructuralFeature("eAnnotations");
						cmd.compose(LogicalCommandFactory.INSTANCE.createAddCommand(label, column, eStrutFeature, domainAnnotation));
					}
				}
			}
		}
		return cmd.isEmpty()?EmptyCommand.INSTANCE:cmd;
	}

	public boolean supports(EStructuralFeature feature) {
		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
			return true;
		}
		return false;
	}
	
	private String updateURL(String oldURL, String packagePath, String newName) {
		// Example: packagePath "/Root/Domains", newName "Types" and oldURL
		// "...m.ldm#/Root/Domains/D1" give prefix "...m.ldm#", and the result is
		// "...m.ldm#/Root/Types/D1". If packagePath does not occur in oldURL, indexOf returns -1
		// and substring throws.
		String newPackageURL = (packagePath.substring(0, packagePath.lastIndexOf('/')))+'/'+newName;
		String prefix = oldURL.substring(0, oldURL.indexOf(packagePath));
		String absoluteNewPackageURL = prefix+newPackageURL;
		String absolutePackagePath = prefix+packagePath;
		String newURL = oldURL.replace(absolutePackagePath, absoluteNewPackageURL);
		return newURL;
	}
	
	/**
	 * Builds the path by recursing up to the root package: a root "Root" with a child "Domains"
	 * gives "/Root/Domains".
	 */
	private String getPackagePath(com.ibm.db.models.logical.Package pkg) {
		com.ibm.db.models.logical.Package superPackage = pkg.getParent();
		if(superPackage == null) {
			return "/" + pkg.getName();
		} else {
			return getPackagePath(superPackage)+"/" + pkg.getName();
		}
	}
}
