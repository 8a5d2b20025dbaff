package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;

/**
 * One statistics conflict. Only the related objects that fit the conflict type are filled in: a
 * table, an index, up to two column groups, or up to two key target groups. getColgroup1 and
 * getColgroup2, and the two key target group getters, name the two sides of a pair being compared.
 * getThreshold is the limit the comparison was tested against. Details are text lines for display.
 */
public interface WSAConflict
{

  /**
   * Returns the conflict type.
   * 
   * @return the <code>ConflictType</code>
   */
  ConflictType getType();

  /**
   * Returns the reason of the conflict.
   * 
   * @return the <code>ConflictReason</code> object.
   */
  ConflictReason getReason();

  /**
   * Checks if the conflict is period tolerant.
   * 
   * @return true if the conflict is period tolerant.
   */
  boolean isPeriodTolerant();

  /**
   * Gets related table.
   * 
   * @return WSATable object.
   */
  WSATable getTable();

  /**
   * Gets related index.
   * 
   * @return WSAIndex object.
   */
  WSAIndex getIndex();

  /**
   * Gets related Colgroup1.
   * 
   * @return WSAColgroup object.
   */
  WSAColgroup getColgroup1();

  /**
   * Gets related Colgroup2.
   * 
   * @return WSAColgroup object.
   */
  WSAColgroup getColgroup2();

  /**
   * Gets related KeyTargetGroup1.
   * 
   * @return WSAKeyTargetGroup object
   */
  WSAKeyTargetGroup getKeyTargetGroup1();

  /**
   * Gets related KeyTargetGroup2.
   * 
   * @return WSAKeyTargetGroup object
   */
  WSAKeyTargetGroup getKeyTargetGroup2();

  /**
   * Returns the conflict threshold.
   * 
   * @return the conflict threshold.
   */
  double getThreshold();

  /**
   * Returns the conflict details.
   * 
   * @return the conflict details.
   */
  String[] getDetails();
}
