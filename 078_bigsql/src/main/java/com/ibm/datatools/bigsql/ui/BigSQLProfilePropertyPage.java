/*
 * Property page for BigSQL connection profiles, bound to the BigSQL driver category by the id
 * passed to the superclass.
 */
package com.ibm.datatools.bigsql.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

/**
 * BigSQLProfilePropertyPage describes BigSQL profile properties.
 * 
 */
public class BigSQLProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage{
    
    public BigSQLProfilePropertyPage(){
        super("com.ibm.datatools.bigsql.driverCategory");
    }
}
