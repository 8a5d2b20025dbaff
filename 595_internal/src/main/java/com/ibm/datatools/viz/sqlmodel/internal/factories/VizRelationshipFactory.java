/*
 * Turns each foreign key that references a unique constraint or unique index into a UML
 * association between the classes of its two tables. adapt checks canAdapt, maps both tables to
 * classes through VizClassFactory and calls createRelationShip. That method reuses an association
 * cached under the key's structured reference, or builds one in the source class's package with
 * two ends, aggregation, multiplicity and a name. It then activates the association with a
 * ForeignKeyAdapter and caches it. resolve turns relation references back into foreign keys and
 * runs the same path, and deleteUMLElement removes a cached association.
 */
package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.ForeignKeyAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ForeignKeyVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IForeignKeyHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * Class for creating UML2 Associations from a Data Tools ForeignKey. Relationships are obtained
 * from a ForeignKey.
 */
public class VizRelationshipFactory extends VizFactory {

	public static final VizRelationshipFactory	INSTANCE						= new VizRelationshipFactory();

	/**
	 * Looked up once at class initialization and shared with subclasses, which reach it through
	 * setAssociationKind.
	 */
	protected static final IForeignKeyHelperService foreignKeyHelper = IDataToolsUIServiceManager.INSTANCE.getForeignKeyHelperService();
	
	//name given to associations of foreign keys that are not enforced
	private static final String  IMPLICIT_RELATIONSHIP = ResourceLoader.DATATOOLS_CORE_UI_RELATIONSHIP_IMPLICIT;

	/**
	 * The target is turned into a URI and looked up through the foreign key reference handler; an
	 * association is deleted only if one is cached under that reference.
	 */
	public boolean deleteUMLElement(final Object source, final Object target){
		StructuredReference vr = ForeignKeyVizRefHandler.INSTANCE.getStructuredReference(domain, target);
		return deleteUMLElement(vr, UMLPackage.eINSTANCE.getAssociation());
	}
	

	private Property setSource(org.eclipse.uml2.uml.Class sourceClass, org.eclipse.uml2.uml.Class targetClass, 
			Association association, ForeignKey fk, EObject pk) {

		Property end = null;
		// The attribute factory builds this end from the key and the referenced constraint on the
		// source class; it is then joined to the association and typed by the other class.
		end = (Property) VizAttributeFactory.INSTANCE.createAssociationEnd(fk, pk, sourceClass);

		end.setAssociation(association);
		end.setType(targetClass);
		end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		
		return end;
	}

	private Property setTarget(org.eclipse.uml2.uml.Class targetClass, 
			Association association, EObject pk, ForeignKey fk) {
		// This end is registered through the association rather than a class, and it is typed by
		// whatever class the caller passes.
		Property end = (Property) VizAttributeFactory.INSTANCE.registerAssociationEnd(pk, fk, association);
		end.setType(targetClass);
		end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		
		return end;
	}
	
	private org.eclipse.uml2.uml.Class getUMLClass(Table table){
		// getModel chooses the project's model or a temporary workspace model, depending on
		// whether the table lives in a resource.
		return (org.eclipse.uml2.uml.Class) VizClassFactory.INSTANCE.createClass(table, getModel(table));
	}
	
	public EObject createRelationShip(EObject uniqueConstraint, ForeignKey foreignKey, 
			org.eclipse.uml2.uml.Class sourceClass, org.eclipse.uml2.uml.Class destinationClass, boolean reverse, boolean opposite) {
		
		StructuredReference vr = ForeignKeyVizRefHandler.INSTANCE.getStructuredReference(domain, foreignKey);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getAssociation());
		
		// The lookup is keyed on the foreign key's reference plus the Association class; a hit
		// only refreshes the adapter's SQL object and skips every step below.
		EObject classElement = MMIResourceCache.getCachedElement(domain, key);
		
		if (classElement != null) {
			refreshSQLObject(classElement, foreignKey);
			return classElement;
		}
		
		Association association = null;
		// The association goes into the package that contains the source class, so sourceClass
		// must already sit in a UML package.
		org.eclipse.uml2.uml.Package packageOwner =  (org.eclipse.uml2.uml.Package) sourceClass.eContainer();
		
		association = (Association) MMICoreUtil.create(UMLPackage.eINSTANCE.getAssociation());
		packageOwner.getPackagedElements().add(association);

		Property end1 = null;
		Property end2 = null;
		
		end1 = setSource(sourceClass, destinationClass, association, foreignKey, uniqueConstraint);
	    // sourceClass is passed as setTarget's type, so end2 is typed by the foreign key's table
	    // and end1 by the referenced table.
	    end2 = setTarget(sourceClass, association, uniqueConstraint, foreignKey);
	    
	    // With the ends swapped, an identifying key makes end2 composite and end1 NONE;
	    // non-identifying keys leave aggregation unset.
	    setAssociationKind(foreignKey, end2, end1);
        // Ends are swapped here too: end2 gets lower value 0 and upper value -1, the unlimited value, and
        // end1 gets 0..1 if any key column is nullable, else 1..1. For example, a key on a
        // nullable CUSTOMER_ID column gives that end 0..1.
        setAssociationMultiplicity(foreignKey, association, end2, end1);
        
        // Only non-enforced keys get the implicit-relationship name; enforced ones stay unnamed.
        setAssociationName(foreignKey, association);
	    
		ForeignKeyAdapter fk_adp = new ForeignKeyAdapter(foreignKey, association);
		
		((ITarget)association).activate(fk_adp, vr);
		
		// Caching after activation lets later calls for the same key be served by the lookup at
		// the top.
		MMIResourceCache.cache(domain, association);
		
		return association;
	}
	
	 protected void setAssociationKind(ForeignKey foreignKey, Property end1, Property end2) {

		 // The helper decides whether the key is identifying; subclasses call this with their own
		 // end order.
		 setAssociationKind(foreignKeyHelper.isIdentifyingConstraint(foreignKey), foreignKey, end1, end2);
	 } //end method setAssociationKind

	 private void setAssociationKind(boolean identifying, ForeignKey foreignKey, Property end1, Property end2) {
		 
		 if (identifying) {
            // Only identifying keys change aggregation; for other keys the ends keep whatever
            // aggregation they already had.
            setAssociationKind(end1, end2);
     	}
	 }
	  
	 private void setAssociationName(ForeignKey fk, Association association){
		 if (!fk.isEnforced()){
			 association.setName(IMPLICIT_RELATIONSHIP);
		 }
	 }
	 
     /**
      * This method makes end1 a composite (COMPOSITE) end and end2 a plain (NONE) end.
      * 
      * @param end1 association end to become composite
      * @param end2 association end without aggregation
      */
     private void setAssociationKind(Property end1,Property end2) {
             if (end1 != null)
                     end1.setAggregation(AggregationKind.COMPOSITE_LITERAL);
             if (end2 != null)
                     end2.setAggregation(AggregationKind.NONE_LITERAL);
     } //end method setAssociationKind()
	
     /**
      * Parameter end1 receives the many side and end2 the one side; createRelationShip passes its
      * ends in reverse order.
      */
     private void setAssociationMultiplicity(ReferenceConstraint foreignKey, Association association, 
    		 Property end1, Property end2) {

             //end1
             ((LiteralInteger) end1.createLowerValue(null, null,
                             UMLPackage.eINSTANCE.getLiteralInteger())).
                     setValue(0);

             ((LiteralUnlimitedNatural) end1.createUpperValue(null, null,
                             UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).
                     setValue(-1);

             //end2
             if (areColumnsNullable(foreignKey)) {
                     ((LiteralInteger) end2.createLowerValue(null, null,
                                     UMLPackage.eINSTANCE.getLiteralInteger())).
                             setValue(0);

                 ((LiteralUnlimitedNatural) end2.createUpperValue(null, null,
                         UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).
                     setValue(1);
             } else {
                     ((LiteralInteger) end2.createLowerValue(null, null,
                                     UMLPackage.eINSTANCE.getLiteralInteger())).
                             setValue(1);
                     ((LiteralUnlimitedNatural) end2.createUpperValue(null, null,
                                     UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).
                             setValue(1);
             }

     } //end method setAssociationMultiplicity()
     
     private boolean areColumnsNullable(ReferenceConstraint foreignKey) {

             // Members are cast to Column, and the first nullable one returns true. A key with no
             // members returns false, which gives the 1..1 case. For example, members ORDER_ID not
             // null and CUST_ID nullable return true at CUST_ID.
             Iterator iterator = foreignKey.getMembers().iterator();
             while (iterator.hasNext()) {

                     Column column = (Column) iterator.next();

                     if (column.isNullable()) {
                             return true;
                     } //end if

             } //end while

             return false;
     } //end method areColumnsNullable()
	
	@Override
	public EObject adapt(TransactionalEditingDomain domain, Object foreignKey, EClass targetKind) {
		if (canAdapt(domain, foreignKey, targetKind)) {
			ForeignKey fk = (ForeignKey)foreignKey;
			
			// The referenced unique constraint, or the unique index when there is none
			Object uniqueElement = fk.getUniqueConstraint() != null ? fk.getUniqueConstraint() : fk.getUniqueIndex();
			// The table referenced by the foreign key
			Table target = IDataToolsUIServiceManager.INSTANCE.getForeignKeyHelperService().getTarget(fk);
			
			// canAdapt guarantees uniqueElement is non-null here. Both UML classes are created
			// before the cache check in createRelationShip, and the trailing true and false fill
			// the reverse and opposite parameters.
			return createRelationShip((EObject) uniqueElement, fk, getUMLClass(fk.getBaseTable()), getUMLClass(target), true, false);	
		} 
		return null;
	}
	
	@Override
	public EObject resolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		Object rdbObj = null;
		// Only the exact provider id relation is resolved; anything else returns null, as does a
		// reference that resolves to nothing.
		if (vr.getProviderId().compareTo("relation") == 0) {
			rdbObj = ForeignKeyVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
		}
		return (rdbObj == null ? null : adapt(domain, rdbObj, eClass));
	}

	@Override
	public boolean provides(IOperation operation) {
		// Returns true for every operation.
		return true;
	}
	
	@Override
	public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) { 
		// A key qualifies when it references either a unique constraint or a unique index. For
		// example, a key whose target has only a unique index still passes, and adapt then uses
		// that index.
		if (source instanceof ForeignKey && (((ForeignKey)source).getUniqueConstraint() != null 
				|| ((ForeignKey)source).getUniqueIndex() != null))
			return true;
		return false;
	}
	
	@Override
	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		return true;
	}
	
	@Override
	public void addProviderChangeListener(IProviderChangeListener listener) {}
	
	@Override
	public void removeProviderChangeListener(IProviderChangeListener listener) {}
}
