package com.ibm.datatools.core.re;

/**
 * Reverse engineers the objects of a database into a model.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.DBReverseProvider}.
 */
public interface DBReverseProvider extends org.eclipse.datatools.enablement.ibm.util.DBReverseProvider {
}
