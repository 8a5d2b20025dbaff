/*
 * Collects delegate definitions, each pairing a dispatch parameter and a priority hint with a
 * delegate class name from an extension element. For given arguments, it returns a delegate
 * instance chosen from those definitions.
 */
package com.ibm.datatools.core.util.extension;

import org.eclipse.core.runtime.IConfigurationElement;

public interface IDispatchStrategy {
    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    public void addDelegateDefinition(String name, String id, IDispatchParameter signature, IConfigurationElement element, String delegateClassName, int priorityHint);
    public Object getDelegateInstance(Object[] args);
}
