/*
 * Holds one delegate registration: its dispatch parameter, its priority hint, and the name of the
 * class to load. It also keeps the configuration element whose contributor identifies the bundle
 * that supplies that class. The class is resolved lazily on the first getDelegateClass call and
 * then cached.
 */
package com.ibm.datatools.core.util.extension;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Value object to hold delegate definition data.
 *
 */
public class DelegateDefinition {

    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private String name;
    private String id;
    private IDispatchParameter signature;
    private IConfigurationElement element;
    private String delegateClassName;
    /**
     * Null until getDelegateClass succeeds. It stays null after a failed load, so the next call
     * tries again.
     */
    private Class delegateClass;
    private int priorityHint;
    
    public DelegateDefinition(String name, String id, IDispatchParameter signature, IConfigurationElement element, String extensionClassName, int priorityHint) {
        this.name = name;
        this.id = id;
        this.signature = signature;
        this.element = element;
        this.delegateClassName = extensionClassName;
        this.delegateClass = null;
        this.priorityHint = priorityHint;
    }

        public Class getDelegateClass() {
        if (delegateClass == null) {
            // The configuration element's contributor name is used as a bundle symbolic name. The
            // delegate class is loaded through that bundle rather than through this class's own
            // loader.
            String namespace = element.getContributor().getName();
            Bundle bundle = Platform.getBundle(namespace);
            try {
                this.delegateClass = bundle.loadClass(delegateClassName);
            } catch (ClassNotFoundException cnfe) {
            }
        }
        return delegateClass;
    }

    public String getDelegateClassName() {
        return delegateClassName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public IDispatchParameter getDispatchParameter() {
        return signature;
    }

    public int getPriorityHint() {
        return priorityHint;
    }

}
