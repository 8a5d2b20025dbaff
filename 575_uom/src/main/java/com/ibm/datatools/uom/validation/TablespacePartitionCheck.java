/*
 * Checks a DB2 LUW tablespace container during an EMF validation run. validate lets any other
 * target pass; for a container it asks validatePartitions, where true means pass. On failure the
 * container is recorded as a result, and the failure status uses the container's name as its
 * message argument. validatePartitions walks up to the model root to learn whether the database is
 * partitioned. It then groups the tablespace's containers by partition set through
 * LUWTablespaceUtil.getContainerMap.
 */
package com.ibm.datatools.uom.validation;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class TablespacePartitionCheck extends AbstractModelConstraint {

  @Override
  public IStatus validate(IValidationContext ctx) {

    EObject eObj = ctx.getTarget();
    // The constraint can be invoked on other object types, and those pass rather than fail.
    if (!(eObj instanceof LUWDatabaseContainer)) {
      return ctx.createSuccessStatus();
    }

    LUWDatabaseContainer dbContainer = (LUWDatabaseContainer) eObj;

    if (validatePartitions(dbContainer)) {
      return ctx.createSuccessStatus();
    }

    // Reports the problem against the container itself as the offending object.
    ctx.addResult(dbContainer);

    return ctx.createFailureStatus(new Object[] {dbContainer.getName()});
  }

  /**
   * In a partitioned database, a container must be assigned to partitions; when the
   * tablespace has more than one container group, the group holding this container
   * must have a non-empty partition set.
   */
  private static boolean validatePartitions(LUWDatabaseContainer target) {
    // A container that is not attached to a tablespace cannot be grouped, so it passes.
    if (target.getTableSpace() == null) {
      return true;
    }
    // Only a root that is a DB2Database carries the partitioning flag, so any other root passes.
    EObject object = Services.containmentService.getRootElement(target);
    if (!(object instanceof DB2Database)) {
      return true;
    }
    if (!((DB2Database) object).isPartitioned()) {
      return true;
    }
    if (((DB2Database) object).isPartitioned()) {
      if (target.getPartitions() == null || target.getPartitions().size() == 0) {
        return false;
      }
    }

    // Each key is a set of partition numbers, and its value lists the containers that share that
    // set.
    Map<Set<Integer>, List<LUWDatabaseContainer>> contMap =
        LUWTablespaceUtil.getContainerMap(target.getTableSpace());
    // With zero or one group there is no per-group rule to enforce, so the check passes.
    if (contMap.entrySet().size() <= 1) {
      return true;

    }
    Iterator iterator = contMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Set<Integer>, List<LUWDatabaseContainer>> containerEntry =
          (Map.Entry<Set<Integer>, List<LUWDatabaseContainer>>) iterator.next();
      List<LUWDatabaseContainer> containerCols = containerEntry.getValue();
      // The first group holding the target decides the result. If no group holds it, the loop ends
      // and the check fails.
      if (containerCols.contains(target)) {
        Set<Integer> partitionNum = containerEntry.getKey();
        if (partitionNum == null || partitionNum.isEmpty()) {
          return false;
        } else {
          return true;
        }
      }
    }
    return false;
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
  }

}
