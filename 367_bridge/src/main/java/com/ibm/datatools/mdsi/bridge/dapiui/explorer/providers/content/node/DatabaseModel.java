package com.ibm.datatools.mdsi.bridge.dapiui.explorer.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;

/**
 * DatabaseModel class determines the content of the database Model node in the Data Explorer tree
 */
public class DatabaseModel extends Model {
}
