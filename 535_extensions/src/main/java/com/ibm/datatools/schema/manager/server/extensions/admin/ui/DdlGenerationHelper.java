/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

public class DdlGenerationHelper {

}
