package com.ibm.datatools.core.refresh;

/**
 * Told of the changes of catalog objects.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogObjectEventListener}.
 */
public interface ICatalogObjectEventListener extends org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogObjectEventListener {
}
