package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Class that provides helper methods to check if selected table supports
 * the requested action
 * 
 */
public class ActionChecker {

  /**
   * Collects the selected tables, and the tables of selected schemas, for
   * which the action is enabled.
   * 
   * @param action
   * @param selection
   * @return the tables that allow the action
   */
  public static Set<AcceleratedTable> determineTablesThatAllowAction(
          final SupportedTableAction action, final IStructuredSelection selection) {
    final Set<AcceleratedTable> succeededTables = new HashSet<>();

    // A table reached both directly and through its selected schema is added once, since the
    // result is a set.
    for (final Object entry : selection.toArray()) {
      if (entry instanceof AcceleratedSchema) {
        // Unfiltered children are used, so tables hidden by a view filter still count.
        for (final AcceleratedTable t : ((AcceleratedSchema) entry).getUnfilteredChildren()) {
          if (t.isActionEnabled(action)) {
            succeededTables.add(t);
          }
        }
      }

      if (entry instanceof AcceleratedTable) {
        final AcceleratedTable t = (AcceleratedTable) entry;
        if (t.isActionEnabled(action)) {
          succeededTables.add(t);
        }
      }
    }
    return succeededTables;
  }

  /**
   * Collects the actions supported by at least one table of the selection.
   * 
   * @param selection
   * @return the supported actions
   */
  public static Set<SupportedTableAction> determineSupportedActionsForSelection(
          final IStructuredSelection selection) {
    final Set<SupportedTableAction> availableActions = new HashSet<>();
    // Starts with every action as unresolved; each table moves the actions it supports from here
    // into the result.
    final Set<SupportedTableAction> remainingActions = new HashSet<>(Arrays
            .asList(SupportedTableAction.values()));

    for (final Object entry : selection.toArray()) {
      if (entry instanceof AcceleratedSchema) {
        for (final AcceleratedTable t : ((AcceleratedSchema) entry).getUnfilteredChildren()) {
          // Returns early once every action has been found supported, so no further tables need
          // checking.
          if (ActionChecker.addAll(availableActions, remainingActions, t)) {
            return availableActions;
          }
        }
      }

      if (entry instanceof AcceleratedTable) {
        final AcceleratedTable t = (AcceleratedTable) entry;
        if (ActionChecker.addAll(availableActions, remainingActions, t)) {
          return availableActions;
        }
      }
    }
    // For an empty selection or one with no tables, this is an empty set.
    return availableActions;
  }

  /**
   * Checks if the passed element supports the action.
   * 
   * @param element
   *          to check for an action
   * @param action
   *          action to check for support
   * @return true if schema (any of the entries of the schema)/table supports
   *         the action. False if schema and none of the elements of the
   *         schema supports the action. False if table and the action is not
   *         supported for the given table.
   */
  public static boolean supportsAction(final Object element, final SupportedTableAction action) {
    // Unlike determineTablesThatAllowAction, this tests isSupported, not isActionEnabled.
    if (element instanceof AcceleratedTable) {
      final AcceleratedTable t = (AcceleratedTable) element;
      return action.isSupported(t);
    } else if (element instanceof AcceleratedSchema) {
      final AcceleratedSchema s = (AcceleratedSchema) element;
      for (final AcceleratedTable t : s.getUnfilteredChildren()) {
        if (action.isSupported(t)) {
          return true;
        }
      }
      return false;
    }
    // Any other element type, including null, supports nothing.
    return false;
  }

  /**
   * Helper method to check if the action is supported and to combine lists
   * of supported and not supported actions.
   * 
   * @param succeeded
   * @param failed
   * @param t
   * @return true if no unsupported actions remain
   */
  public static boolean addAll(final Set<SupportedTableAction> succeeded,
          final Set<SupportedTableAction> failed, final AcceleratedTable t) {
    // Removal must go through the iterator; removing from the set directly while looping would
    // throw ConcurrentModificationException.
    final Iterator<SupportedTableAction> iter = failed.iterator();
    while (iter.hasNext()) {
      final SupportedTableAction next = iter.next();
      if (next.isSupported(t)) {
        succeeded.add(next);
        iter.remove();
      }
    }
    // The result is also true when failed was already empty on entry.
    return failed.isEmpty();
  }
}
