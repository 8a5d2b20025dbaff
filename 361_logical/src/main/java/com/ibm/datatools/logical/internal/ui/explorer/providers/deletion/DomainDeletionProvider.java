/*
 * Builds one composite command that deletes a domain after detaching the model elements that
 * depend on it directly. The dependency analyst supplies the direct impacts, and only attributes
 * and columns among them are kept. Each attribute gets a command setting its dataType to CHAR(5),
 * and each column gets a command deleting its ColumnDomain annotation. Deletion of the domain
 * itself is composed last.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class DomainDeletionProvider implements DeletionProvider {

  /**
   * The cast below requires obj to be a Domain; any other EObject throws ClassCastException.
   */
  public ICommand createDeleteCommand(String label, EObject obj) {

    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
    Domain domain = (Domain) obj;
    // Collect the attributes and columns that directly depend on the domain
    List impactedElements = new ArrayList();
    // Only direct dependents are visited, so elements that reach the domain through another
    // element are not changed.
    DependencyImpactDescription[] impacts = DependencyImpactAnalyst.getInstance().getDirectImpacted(domain);
    for (int i = 0; i < impacts.length; i++) {
      EObject target = impacts[i].getTarget();
      // Impact targets of any other type are dropped and left unchanged.
      if (target != null && (target instanceof Attribute || target instanceof Column))
        impactedElements.add(target);
    }
    for (Iterator iterator = impactedElements.iterator(); iterator.hasNext();) {
      Object element = iterator.next();
      if (element instanceof Attribute) {
        // Set the type to something reasonable
        Attribute attribute = (Attribute) element;
        // Reset the attribute's data type to CHAR(5)
        EStructuralFeature feature = attribute.eClass().getEStructuralFeature("dataType"); //$NON-NLS-1$
        cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attribute, feature, "CHAR(5)")); //$NON-NLS-1$
      } else if (element instanceof Column) {
        // Remove the column's domain annotation
        Column column = (Column) element;
        EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain"); //$NON-NLS-1$
        // A column without the annotation adds no command.
        if (domainAnnotation != null) {
          cmd.compose(LogicalCommandFactory.INSTANCE.createDeleteCommand(label, domainAnnotation));
        }
      }
    }
    // This is composed after every dependent change, so the domain's removal follows the detaching
    // steps.
    cmd.compose(new DeleteCommand(label, obj));

    // Nothing has run yet; the caller executes or discards the returned command.
    return cmd;
  }
}
