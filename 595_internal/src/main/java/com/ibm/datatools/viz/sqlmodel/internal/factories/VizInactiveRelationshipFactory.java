/*
 * Builds UML associations for foreign keys that carry a modeling-relationship annotation and have
 * no member columns, reusing the parent factory's aggregation rule. A request comes in through
 * adapt or resolve with the annotation, passes canAdapt, and reaches createRelationship. That
 * method maps both tables to UML classes and returns any association already cached under the
 * annotation's structured reference. Otherwise it builds one in the source class's package, adds
 * two ends, binds it to a ForeignKeyAdapter and caches it. Unlike the parent, it sets no
 * multiplicity or name, and it deletes nothing.
 */
package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.viz.sqlmodel.internal.adapters.ForeignKeyAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.InactiveRelationshipVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class VizInactiveRelationshipFactory extends VizRelationshipFactory {
	
	/**
	 * Maps a table to its UML class through VizClassFactory, in the model that getModel picks from
	 * the table's resource.
	 */
	private org.eclipse.uml2.uml.Class getUMLClass(Table table){
		return (org.eclipse.uml2.uml.Class) VizClassFactory.INSTANCE.createClass(table, getModel(table));
	}
	
	private Property setSource(org.eclipse.uml2.uml.Class sourceClass, org.eclipse.uml2.uml.Class targetClass, 
			Association association, ForeignKey fk) {

		Property end = null;
		// The attribute factory creates this end for the source class, and the end is then typed
		// by the target class.
		end = (Property) VizAttributeFactory.INSTANCE.createOwningAssociationEnd(fk, sourceClass);

		end.setAssociation(association);
		end.setType(targetClass);
		end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		
		return end;
	}

	private Property setTarget(org.eclipse.uml2.uml.Class sourceClass,
			org.eclipse.uml2.uml.Class targetClass, Association association, ForeignKey fk) {
		// This end is registered through the association rather than a class, and it is typed by
		// the source class, the mirror of setSource.
		Property end = (Property) VizAttributeFactory.INSTANCE.registerNonOwningAssociationEnd(fk, association, targetClass);
		end.setType(sourceClass);
		end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		
		return end;
	}
	
	private EObject createRelationship(EAnnotation eAnnotation) {
		
		// The annotation's container must be a ForeignKey; canAdapt already casts it that way
		// before adapt reaches this point.
		ForeignKey foreignKey = (ForeignKey) eAnnotation.eContainer();
		BaseTable target = foreignKey.getReferencedTable();
			
		// Both classes are obtained before the cache check, so they are created even when the
		// association already exists.
		org.eclipse.uml2.uml.Class sourceClass = getUMLClass(foreignKey.getBaseTable());
		org.eclipse.uml2.uml.Class targetClass = getUMLClass(target);
		
		StructuredReference vr = InactiveRelationshipVizRefHandler.INSTANCE.getStructuredReference(domain, eAnnotation);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getAssociation());
		
		EObject associationElement = MMIResourceCache.getCachedElement(domain, key);
		
		// A cached association is reused; refreshSQLObject points its adapter at the current
		// ForeignKey instead of building a duplicate.
		if (associationElement != null) {
			
			refreshSQLObject(associationElement, foreignKey);
			return associationElement;
		}
		
		Association association = null;
		org.eclipse.uml2.uml.Package packageOwner =  (org.eclipse.uml2.uml.Package) sourceClass.eContainer();
		
		association = (Association) MMICoreUtil.create(UMLPackage.eINSTANCE.getAssociation());
		packageOwner.getPackagedElements().add(association);

		Property end1 = null;
		Property end2 = null;
		
		end1 = setSource(sourceClass, targetClass, association, foreignKey);
	    end2 = setTarget(sourceClass, targetClass, association, foreignKey);
	    // The ends are swapped. For an identifying key, end2, which is typed by the source class,
	    // becomes composite and end1 becomes NONE; otherwise neither end's aggregation is set.
	    setAssociationKind(foreignKey, end2, end1);
		
		ForeignKeyAdapter fk_adp = new ForeignKeyAdapter(foreignKey, association);
		
		((ITarget)association).activate(fk_adp, vr);
		
		MMIResourceCache.cache(domain, association);
		
		return association;
	}
	
	@Override
	public boolean deleteUMLElement(Object parent, Object child) {
		// Always reports that nothing was deleted; this factory removes no UML elements.
		return false;
	}
	
	@Override
	public EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		if (source instanceof EAnnotation && canAdapt(domain, source, targetKind))
			 return createRelationship((EAnnotation)source);
		return null;
	}
	
	@Override
	public EObject resolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		Object rdbObj = null;
		// Only references whose provider id is exactly InactiveRelation are resolved; others give
		// null. The resolved object still goes through adapt, which accepts only annotations.
		if (vr.getProviderId().compareTo("InactiveRelation") == 0) {
			rdbObj = InactiveRelationshipVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
		}
		return (rdbObj == null ? null : adapt(domain, rdbObj, eClass));
	}

	public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) { 
		// && binds tighter than ||. So this accepts a ForeignKey with a unique constraint or
		// unique index, or an annotation whose source equals FK_MODELING_RELATIONSHIP on a key
		// with zero members.
		return (source instanceof ForeignKey 
					&& ((ForeignKey)source).getUniqueConstraint() != null 
					|| source instanceof ForeignKey && ((ForeignKey)source).getUniqueIndex() != null)
				|| source instanceof EAnnotation 
					&& ((EAnnotation) source).getSource().equals(RDBCorePlugin.FK_MODELING_RELATIONSHIP)
					&&( (ForeignKey) ((EAnnotation) source).eContainer()).getMembers().size()==0 ;
	}
		
	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		return true;
	}
	
	@Override
	public void addProviderChangeListener(IProviderChangeListener listener) {}
	
	@Override
	public boolean provides(IOperation operation) {
		return false;
	}
	@Override
	public void removeProviderChangeListener(IProviderChangeListener listener) {}
	
}
