package com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias;

import com.ibm.datatools.externalservices.ClientUtil;

import org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

/**
 * To find the Driver values the DB2 Alias driver
 * 
 */

public class DB2AliasDriverValuesProvider implements IDriverValuesProvider {
  private TemplateDescriptor templateDescriptor = null;

  private static final String DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver";

  private static final String DRIVER_CLASS_PROP = "org.eclipse.datatools.connectivity.db.driverClass";

  /**
   * @see org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider#createDefaultValue(java.lang.String)
   */
  public String createDefaultValue(String key) {
    String newKeyValue = null;
    // Only the jar list and driver class keys get defaults; every other key yields null, and a
    // null key throws NullPointerException.
    if (key.equals("jarList"))
      newKeyValue = locateDB2AliasDriverJars();
    else if (key.equals(DRIVER_CLASS_PROP))
      newKeyValue = getDB2ClassDriver();

    return newKeyValue;
  }

  /**
   * @see org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider#getDriverTemplate()
   */
  public TemplateDescriptor getDriverTemplate() {
    return templateDescriptor;
  }

  /**
   * @see org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider#setDriverTemplate(org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor)
   */
  public void setDriverTemplate(TemplateDescriptor templateDescriptor) {
    this.templateDescriptor = templateDescriptor;
  }

  /**
   * Detect the jar files needed to connect to an DB2 Alias.
   * 
   * @return String with the jar files
   */
  private String locateDB2AliasDriverJars() {

    // The same jar path is compared in DB2AliasManager when reusing a driver instance, so both
    // must stay in agreement.
    return ClientUtil.getDB2zSeriesUniversalDriverClientJarsPath();
  }

  /**
   * Returns the DB2 driver class name.
   * 
   * @return String to be inserted for DB2 Driver.
   */
  private String getDB2ClassDriver() {
    return DRIVER_CLASS;
  }
}
