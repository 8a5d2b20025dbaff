/*
 * Model object for one predicate, holding a number, a type string and, for each side, both a
 * String and a Table reference; its getters and setters correspond to the PREDICATE feature IDs 0
 * to 5 in ModelPackage.
 */
package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.ecore.EObject;

public abstract interface Predicate extends EObject
{
  public abstract int getNumber();

  public abstract void setNumber(int number);

  public abstract String getType();

  public abstract void setType(String type);

  public abstract String getLeftSide();

  public abstract void setLeftSide(String leftSide);

  public abstract Table getLeftTable();

  public abstract void setLeftTable(Table leftTable);

  public abstract String getRightSide();

  public abstract void setRightSide(String rightSide);

  public abstract Table getRightTable();

  public abstract void setRightTable(Table rightTable);
}
