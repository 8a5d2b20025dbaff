package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

/**
 * A naming standard model (glossaries and their words) shown in the Data Project Explorer; its
 * root is the naming standard.
 */
public class NamingModel extends Model
{

}
