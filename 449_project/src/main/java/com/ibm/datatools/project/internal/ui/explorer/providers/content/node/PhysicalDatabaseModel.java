package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

/**
 * PhysicalDatabaseModel node of the Project Explorer
 *
 */
public class PhysicalDatabaseModel extends Model
{

}
