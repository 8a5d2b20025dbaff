/*
 * Model object for a query that exposes the QUERY features of ModelPackage. Text, explain text,
 * block counts, statistics and delta size are values with getters and setters, while predicates,
 * tables, joins and blocks are collections that have no setters and are changed in place.
 */
package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public abstract interface Query extends EObject
{
  /**
   * A query's number is a String, unlike Predicate.getNumber(), which returns an int.
   */
  public abstract String getNumber();

  public abstract boolean isAggregateQuery();

  public abstract void setAggregateQuery(boolean aggregateQuery);

  public abstract void setNumber(String number);

  public abstract EList<Predicate> getPredicates();

  public abstract int getNumBlocks();

  public abstract int getNumOffloadedBlocks();

  public abstract String getExplainText();

  public abstract int getNumBlocksBelowThreshold();

  public abstract void setNumBlocksBelowThreshold(int numBlocksBelowThreshold);

  public abstract void setExplainText(String explainText);

  public abstract void setNumOffloadedBlocks(int numOffloadedBlocks);

  public abstract void setNumBlocks(int numBlocks);

  public abstract String getText();

  public abstract void setText(String text);

  /**
   * Blocks are keyed by String through ESTRING_TO_BLOCK_MAP_ENTRY entries, and with no setter,
   * blocks are added to or removed from the returned map itself.
   */
  public abstract EMap<String, Block> getBlocks();

  public abstract EList<Table> getTables();

  public abstract EList<Join> getJoins();

  public abstract double getDeltaSize();

  public abstract void setDeltaSize(double deltaSize);

  public abstract int getSTAT_EXEC();

  public abstract void setSTAT_EXEC(int statExec);

  public abstract int getSTAT_EROW();

  public abstract void setSTAT_EROW(int statErow);

  public abstract int getSTAT_PROW();

  public abstract void setSTAT_PROW(int statProw);

  public abstract double getSTAT_ELAP();

  public abstract void setSTAT_ELAP(double statElap);

  public abstract double getSTAT_CPU();

  public abstract void setSTAT_CPU(double statCpu);
}
