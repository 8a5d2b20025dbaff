package com.ibm.datatools.dsoe.ia.zos.da;

/*
 * Represents an IADB element, such as a table or a column
 * 
 */
abstract class IADBElement
{
  /**
   * Subclasses clear their fields and hand themselves back to the factory.
   */
  abstract void dispose();
}
