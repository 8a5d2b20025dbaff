package com.ibm.datatools.core.strategy;

/**
 * A strategy of a catalog client: how it finds the objects of a kind.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.IClientStrategy}.
 */
public interface IClientStrategy extends org.eclipse.datatools.enablement.ibm.util.IClientStrategy {
}
