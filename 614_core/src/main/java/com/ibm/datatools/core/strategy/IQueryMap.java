package com.ibm.datatools.core.strategy;

/**
 * The catalog queries of a server, by model feature or by kind of query.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.IQueryMap}.
 */
public interface IQueryMap extends org.eclipse.datatools.enablement.ibm.util.IQueryMap {
}
