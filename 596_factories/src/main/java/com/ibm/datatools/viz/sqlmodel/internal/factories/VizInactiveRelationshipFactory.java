/*
 * Builds UML associations for the visualizer from foreign keys. It extends the parent factory to
 * also accept a modeling-relationship annotation on a foreign key that has no member columns. Keys
 * with a unique constraint or unique index go to the parent's adapt, and annotations go to
 * createRelationship. createRelationship returns the association cached under the annotation's
 * structured reference, refreshed. Otherwise it builds one in the source class's package, then
 * activates a ForeignKeyAdapter on it and caches it. resolve maps "InactiveRelation" references
 * back to the annotation and adapts it.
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

public class VizInactiveRelationshipFactory extends VizRelationshipFactory
{
 
  /**
   * Gets the UML class for a table from VizClassFactory, in the model that getModel returns for
   * that table.
   */
  private org.eclipse.uml2.uml.Class getUMLClass(final Table table) {
    return (org.eclipse.uml2.uml.Class) VizClassFactory.INSTANCE.createClass(
        table, getModel(table));
  }

  /**
   * The end is owned by the source class and typed to the target class, so it points from the
   * key's table to the referenced one.
   */
  private Property setSource(org.eclipse.uml2.uml.Class sourceClass,
      org.eclipse.uml2.uml.Class targetClass, Association association,
      ForeignKey fk) {
    Property end = null;
    end = (Property) VizAttributeFactory.INSTANCE
        .createOwningAssociationEnd(fk, sourceClass);

    end.setAssociation(association);
    end.setType(targetClass);
    end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
    return end;
  }

  /**
   * Registers a non-owning end on the target class and types it back to the source class, the
   * reverse of the end made by setSource.
   */
  private Property setTarget(org.eclipse.uml2.uml.Class sourceClass,
      org.eclipse.uml2.uml.Class targetClass, Association association,
      ForeignKey fk) {
    Property end = (Property) VizAttributeFactory.INSTANCE
        .registerNonOwningAssociationEnd(fk, association, targetClass);
    end.setType(sourceClass);
    end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
    return end;
  }

  private EObject createRelationship(EAnnotation eAnnotation) {
    // adapt only reaches here after canAdapt has cast the annotation's container to ForeignKey.
    ForeignKey foreignKey = (ForeignKey) eAnnotation.eContainer();
    Table target;
    Table source;
    // A referenced Oracle derived table switches both ends to the derived tables; otherwise the
    // referenced and base tables are used.
    if (foreignKey.getReferencedOracleDerivedTable() != null) {
      target = foreignKey.getReferencedOracleDerivedTable();
      source = foreignKey.getOracleDerivedTable();
    } else {
      target = foreignKey.getReferencedTable();
      source = foreignKey.getBaseTable();
    }

    org.eclipse.uml2.uml.Class sourceClass = getUMLClass(source);
    org.eclipse.uml2.uml.Class targetClass = getUMLClass(target);
    
  // Uses the inherited domain field, not a domain passed to adapt; this reference is both the
  // cache key and the activation key.
  StructuredReference vr = InactiveRelationshipVizRefHandler.INSTANCE.getStructuredReference(domain, eAnnotation);

    final StructuredReferenceKey key = new StructuredReferenceKey(vr,
        UMLPackage.eINSTANCE.getAssociation());
    EObject associationElement = MMIResourceCache.getCachedElement(domain, key);
    if (associationElement != null) {
      // Bring the cached element up to date with the SQL object
      refreshSQLObject(associationElement, foreignKey);
      return associationElement;
    }
    
    org.eclipse.uml2.uml.Package packageOwner = (org.eclipse.uml2.uml.Package) sourceClass
        .eContainer();

    Association association = null;
    association = (Association) MMICoreUtil.create(UMLPackage.eINSTANCE
          .getAssociation());
    packageOwner.getPackagedElements().add(association);

    Property end1 = setSource(sourceClass, targetClass, association, foreignKey);
    Property end2 = setTarget(sourceClass, targetClass, association, foreignKey);
    // Passing end2 first makes the non-owning end the composite one when the key is identifying;
    // unlike the parent, no multiplicity or name is set.
    setAssociationKind(foreignKey, end2, end1);

  
    // adapter is used for synchronization
    ForeignKeyAdapter fk_adp = new ForeignKeyAdapter(foreignKey, association);
    // activate adapter on the association
    ((ITarget) association).activate(fk_adp, vr);
    
    
    MMIResourceCache.cache(domain, association);
    return association;
  }

  
      @Override
      public boolean deleteUMLElement(Object parent, Object child)
      {
    
    // Deletes nothing and reports false.
    return false;
  }
      
      @Override
      public EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind)
      {
      // Foreign keys go to the parent's adapt; any other accepted source is the annotation.
      if(canAdapt(domain, source,targetKind)) {
        if (source instanceof ForeignKey)
          return super.adapt(domain, source, targetKind);
        return createRelationship((EAnnotation)source);
       }
      return null; 
      }
      
      @Override
      public EObject resolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass)
      {
      Object rdbObj = null;
      // Any provider id other than "InactiveRelation" leaves rdbObj null, so null is returned
      // without adapting.
      if (vr.getProviderId().compareTo("InactiveRelation")==0) 
        rdbObj = InactiveRelationshipVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
        
      return (rdbObj == null) ? null : adapt(domain, rdbObj, eClass);
      }
       
      @Override
      public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind)
      {
          // Return true if source is a ForeignKey object having a UniqueIndex object 
          // or a UniqueConstraint object, or a modeling relationship annotation
          // of a foreign key without member columns.
         if ((source instanceof ForeignKey) && 
              ((ForeignKey)source).getUniqueConstraint() != null)
             return true;
          else if ((source instanceof ForeignKey) && 
                    ((ForeignKey)source).getUniqueIndex() != null) {
            return true;
          } else if (source instanceof EAnnotation &&
                  ((EAnnotation) source).getSource().equals(
                      RDBCorePlugin.FK_MODELING_RELATIONSHIP)) {
              ForeignKey foreignKey = (ForeignKey) ((EAnnotation) source)
                  .eContainer();
                  if(foreignKey.getMembers().size()==0)
                      return true;
  } 
          return false;
      }
      
      @Override
      public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass)
      {
        return true;
      }
      
      @Override
      public void addProviderChangeListener(IProviderChangeListener listener)
      {
      }
      
      @Override
      public boolean provides(IOperation operation)
      {
        // Claims no operation, unlike the parent, which claims all.
        return false;
      }
      
      @Override
      public void removeProviderChangeListener(IProviderChangeListener listener)
      {
      }


}
