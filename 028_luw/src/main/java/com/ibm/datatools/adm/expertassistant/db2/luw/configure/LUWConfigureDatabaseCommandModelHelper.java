/*
 * Database configure model helper that inherits all behaviour from
 * LUW98ConfigureCommandModelHelper unchanged.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

public class LUWConfigureDatabaseCommandModelHelper extends LUW98ConfigureCommandModelHelper {
}
