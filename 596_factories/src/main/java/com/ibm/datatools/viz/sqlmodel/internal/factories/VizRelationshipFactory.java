/*
 * Builds UML associations for the visualizer from foreign keys that reference a unique constraint
 * or unique index, and is the parent of the inactive-relationship factory. adapt picks the source
 * table and finds the target through the foreign key helper. createRelationShip then returns the
 * association cached under the key's structured reference, refreshed, or builds a new one. A new
 * association gets an owning source end and a registered end pointing back. It also gets composite
 * aggregation for identifying keys, multiplicities from column nullability, a name for unenforced
 * keys and an activated ForeignKeyAdapter, and is then cached.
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

public class VizRelationshipFactory extends VizFactory {

  public static final VizRelationshipFactory INSTANCE = new VizRelationshipFactory();

  /**
   * Fetched once when the class loads; setAssociationKind uses it to ask whether a key is
   * identifying.
   */
  protected static final IForeignKeyHelperService foreignKeyHelper = IDataToolsUIServiceManager.INSTANCE
      .getForeignKeyHelperService();

  /**
   * Name given to associations of foreign keys that are not enforced.
   */
  private static final String IMPLICIT_RELATIONSHIP = ResourceLoader
      .DATATOOLS_CORE_UI_RELATIONSHIP_IMPLICIT;

  @Override
  public boolean deleteUMLElement(Object parent, Object child) {
    // Builds the child's foreign key reference and deletes the association registered under it.
    StructuredReference vr = ForeignKeyVizRefHandler.INSTANCE.getStructuredReference(domain, child);
    return deleteUMLElement(vr, UMLPackage.eINSTANCE.getAssociation());
  }
  /**
   * Creates the end from the key and its unique constraint or index on the source class, then
   * attaches it and types it to the target class.
   */
  private Property setSource(org.eclipse.uml2.uml.Class sourceClass,
      org.eclipse.uml2.uml.Class targetClass, Association association,
      ForeignKey fk, EObject pk) {
    Property end = null;
    end = (Property) VizAttributeFactory.INSTANCE
        .createAssociationEnd(fk, pk, sourceClass);

    end.setAssociation(association);
    end.setType(targetClass);
    end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
    return end;
  }

  /**
   * createRelationShip passes the source class here, so this registered end points back at the
   * foreign key's own table.
   */
  private Property setTarget(org.eclipse.uml2.uml.Class targetClass,
      Association association, EObject pk, ForeignKey fk) {
    Property end = (Property) VizAttributeFactory.INSTANCE.registerAssociationEnd(pk, fk,
        association);
    end.setType(targetClass);
    end.setVisibility(VisibilityKind.PRIVATE_LITERAL);
    return end;
  }

  private org.eclipse.uml2.uml.Class getUMLClass(final Table table) {
    return (org.eclipse.uml2.uml.Class) VizClassFactory.INSTANCE.createClass(
        table, getModel(table));
  }

  /**
   * The first argument is the key's unique constraint or unique index, which the second end is
   * registered against. A cached association is refreshed and returned as is. Ends, aggregation,
   * multiplicity and name are set only when the association is first built.
   */
  public EObject createRelationShip(EObject uniqueConstraint,
      ForeignKey foreignKey, org.eclipse.uml2.uml.Class sourceClass,
      org.eclipse.uml2.uml.Class destinationClass, boolean reverse,
      boolean opposite) {
    StructuredReference vr = ForeignKeyVizRefHandler.INSTANCE.getStructuredReference(domain, foreignKey);

    final StructuredReferenceKey key = new StructuredReferenceKey(vr,
        UMLPackage.eINSTANCE.getAssociation());
    EObject classElement = MMIResourceCache.getCachedElement(domain, key);
    if (classElement != null) {
      // Bring the cached element up to date with the SQL object
      refreshSQLObject(classElement, foreignKey);
      return classElement;
    }
    org.eclipse.uml2.uml.Package packageOwner = null;

    packageOwner = (org.eclipse.uml2.uml.Package) sourceClass.eContainer();
    Association association = null;

    association = (Association) MMICoreUtil.create(UMLPackage.eINSTANCE
          .getAssociation());
    packageOwner.getPackagedElements().add(association);
    Property end1 = null;
    Property end2 = null;

    end1 = setSource(sourceClass, destinationClass, association, foreignKey,
        uniqueConstraint);
    end2 = setTarget(sourceClass, association, uniqueConstraint, foreignKey);
    // Passing end2 first makes the registered end the composite one when the key is identifying.
    setAssociationKind(foreignKey, end2, end1);
    // Arguments are swapped here as well: end2 receives the 0..unlimited bounds and end1, the
    // source end, gets 0..1 or 1..1.
    setAssociationMultiplicity(foreignKey, association, end2, end1);
    setAssociationName(foreignKey, association);
    ForeignKeyAdapter fk_adp = new ForeignKeyAdapter(foreignKey, association);
    ((ITarget) association).activate(fk_adp, vr);
    MMIResourceCache.cache(domain, association);
    return association;

  }

  protected void setAssociationKind(ForeignKey foreignKey, Property end1,
      Property end2) {
    setAssociationKind(
        foreignKeyHelper.isIdentifyingConstraint(foreignKey),
        foreignKey, end1, end2);
  }

  private void setAssociationKind(boolean identifying, ForeignKey foreignKey,
      Property end1, Property end2) {
    // Non-identifying keys leave both ends with whatever aggregation they already have.
    if (identifying)
      setAssociationKind(end1, end2);
  }

  private void setAssociationName(ForeignKey fk, Association association) {
    // Enforced keys get no name from this method.
    if (!fk.isEnforced())
      association.setName(IMPLICIT_RELATIONSHIP);
  }

  /**
   * A null end is skipped; the first end becomes composite and the second gets no aggregation.
   */
  private void setAssociationKind(Property end1, Property end2) {
    if (end1 != null)
      end1.setAggregation(AggregationKind.COMPOSITE_LITERAL);
    if (end2 != null)
      end2.setAggregation(AggregationKind.NONE_LITERAL);
  }

  /**
   * The target end gets 0 and -1, the unlimited value, as bounds. The source end is 0..1 if any
   * member column is nullable, else 1..1. Example: members A NOT NULL and B NULL give 0..1; all
   * NOT NULL give 1..1.
   */
  private void setAssociationMultiplicity(ReferenceConstraint foreignKey,
      Association association, Property end1, Property end2) {
    ((LiteralInteger) end1.createLowerValue(null, null,
        UMLPackage.eINSTANCE.getLiteralInteger())).setValue(0);
    ((LiteralUnlimitedNatural) end1.createUpperValue(null, null,
        UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).setValue(-1);
    // A key with no member columns counts as not nullable, so the source end becomes 1..1.
    if (areColumnsNullable(foreignKey)) {

      ((LiteralInteger) end2.createLowerValue(null, null,
          UMLPackage.eINSTANCE.getLiteralInteger())).setValue(0);
      ((LiteralUnlimitedNatural) end2.createUpperValue(null, null,
          UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).setValue(1);

    } else {

      ((LiteralInteger) end2.createLowerValue(null, null,
          UMLPackage.eINSTANCE.getLiteralInteger())).setValue(1);
      ((LiteralUnlimitedNatural) end2.createUpperValue(null, null,
          UMLPackage.eINSTANCE.getLiteralUnlimitedNatural())).setValue(1);
    }
  }

  private boolean areColumnsNullable(ReferenceConstraint foreignKey) {
    // Stops at the first nullable member; an empty member list returns false.
    for (Iterator iterator = foreignKey.getMembers().iterator(); iterator
        .hasNext();) {
      Column column = (Column) iterator.next();
      if (column.isNullable()) {
        return true;
      }
    }
    return false;
  }

  public EObject adapt(TransactionalEditingDomain domain, Object foreignKey,
      EClass targetKind) {
    if (canAdapt(domain, foreignKey, targetKind)){
      ForeignKey fk = (ForeignKey)foreignKey;
      // canAdapt ensures at least one of these is set; the unique constraint is used when both
      // are.
      Object o = ((fk.getUniqueConstraint() != null) ? 
          fk.getUniqueConstraint() : 
          fk.getUniqueIndex());
      Table target = IDataToolsUIServiceManager.INSTANCE
                          .getForeignKeyHelperService().getTarget(fk);
      // An Oracle derived table, when present, replaces the base table as the source; the target
      // comes from the helper service in both cases.
      if (fk.getOracleDerivedTable() != null)
        return createRelationShip((EObject)o, fk, 
            getUMLClass(fk.getOracleDerivedTable()), getUMLClass(target), true, false);
      else 
        return createRelationShip((EObject)o, fk, 
            getUMLClass(fk.getBaseTable()), getUMLClass(target), true, false);
  } 
    return null;
  }
  
  public EObject resolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass)
  {
    Object rdbObj = null;
    // Any provider id other than "relation" yields null without calling adapt.
    if (vr.getProviderId().compareTo("relation")==0) 
      rdbObj = ForeignKeyVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
    return (rdbObj == null) ? null : adapt(domain, rdbObj, eClass);
  }
  
  

  public boolean provides(IOperation operation) {
    // Claims every operation, unlike the inactive subclass, which claims none.
    return true;
  }
  
  public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
     // A key with neither a unique constraint nor a unique index is refused, so adapt returns null
     // for it.
     if (((source instanceof ForeignKey) && 
            ((ForeignKey)source).getUniqueConstraint() != null) ||
            ((source instanceof ForeignKey) && 
                ((ForeignKey)source).getUniqueIndex() != null))
         return true;
    
    return false;
  }
  
  
  public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass)
  {
      // Accepts every reference; resolve does the filtering by provider id.
      return true;
  }
  
  public void addProviderChangeListener(IProviderChangeListener listener) {
  }

  public void removeProviderChangeListener(IProviderChangeListener listener) {
  }
  
}
