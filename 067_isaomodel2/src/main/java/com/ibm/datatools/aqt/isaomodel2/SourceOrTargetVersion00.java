/*
 * Deprecated read-only view offering a description, a version string and a simple version.
 */
package com.ibm.datatools.aqt.isaomodel2;

@Deprecated
public interface SourceOrTargetVersion00
{
  SDescription getDescription();

  String getVersion();

  String getSimpleVersion();
}
