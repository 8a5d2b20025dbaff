/*
 * Chooses one delegate for a call by testing each registered definition's dispatch parameter
 * against the call arguments and keeping the best match. Definitions are added through
 * addDelegateDefinition and kept in insertion order. getDelegateInstance then walks them and
 * compares each match only against the current candidate. Finally it loads the winner's class and
 * calls that class's static getInstance method.
 */
package com.ibm.datatools.core.util.extension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Picks the most specific delegate definition whose dispatch parameter accepts
 * the given arguments. When neither of two matching definitions is more specific
 * than the other, the one with the higher priority hint wins.
 *
 */
public class DefaultDispatchStrategy implements IDispatchStrategy {

    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Registered definitions in the order they were added. When two unrelated matches have equal
     * priority, the earlier one is kept, so insertion order decides the result.
     */
    private Collection delegateDefinitions;

    public DefaultDispatchStrategy() {
        delegateDefinitions = new ArrayList();
    }
    public Object getDelegateInstance(Object[] args) {
        writeArgumentTypesMessages(args);
        Iterator iterator = delegateDefinitions.iterator();
        DelegateDefinition delegateCandidateDefinition = null;
        while (iterator.hasNext()) {
            DelegateDefinition delegateDefinition = (DelegateDefinition) iterator.next();
            writeDelegateDefinitionMessages(delegateDefinition);
            // Any definition compared below has passed this test, so its parameter class is
            // already resolved. The parameter-to-parameter isAssignableFrom needs resolved classes
            // to return true.
            if (delegateDefinition.getDispatchParameter().isAssignableFrom(args)) {
                if (delegateCandidateDefinition == null) {
                    delegateCandidateDefinition = delegateDefinition;
                } else {
                    //  candidate definition is in the hierarchy of the tested definition,
                    //  and they are not the same.
                    if (delegateCandidateDefinition.getDispatchParameter().isAssignableFrom(delegateDefinition.getDispatchParameter()) && !delegateCandidateDefinition.getDispatchParameter().equals(delegateDefinition.getDispatchParameter())) {
                        // The candidate's parameter is a proper supertype of the tested one, so
                        // the tested definition is more specific and replaces it. For example, a
                        // candidate for Object loses to a new match for String.
                        delegateCandidateDefinition = delegateDefinition;
                    } else if (!delegateDefinition.getDispatchParameter().isAssignableFrom(delegateCandidateDefinition.getDispatchParameter()) || delegateCandidateDefinition.getDispatchParameter().equals(delegateDefinition.getDispatchParameter())) {
                        // Reached when the two parameters are unrelated or equal: the higher
                        // priority hint wins, and a tie keeps the existing candidate. When the
                        // tested parameter is more general, neither branch runs and the candidate
                        // stays.
                        if (delegateCandidateDefinition.getPriorityHint() < delegateDefinition.getPriorityHint()) {
                            delegateCandidateDefinition = delegateDefinition;
                        }
                    }
                }
            }
        }
        if (delegateCandidateDefinition == null) {
            return null;
        }
        Class delegateClass = delegateCandidateDefinition.getDelegateClass();
        if (delegateClass == null) {
            return null;
        }
        try {
            // getDeclaredMethod finds only a no-argument getInstance declared on the delegate
            // class itself, not an inherited one. Invoking it with a null target requires it to be
            // static. Each caught reflective failure yields null, the same result as no match.
            Method getInstance = delegateClass.getDeclaredMethod("getInstance"); //$NON-NLS-1$
            return getInstance.invoke(null);
        } catch (SecurityException se) {
            return null;
        } catch (IllegalArgumentException iae) {
            return null;
        } catch (NoSuchMethodException nsme) {
            return null;
        } catch (IllegalAccessException iae) {
            return null;
        } catch (InvocationTargetException ite) {
            return null;
        }

    }

    private void writeArgumentTypesMessages(Object[] args) {
    }
    private void writeDelegateDefinitionMessages(DelegateDefinition delegateDefinition) {
    }
    public void addDelegateDefinition(String name, String id, IDispatchParameter signature, IConfigurationElement element, String delegateClassName, int priorityHint) {
        delegateDefinitions.add(new DelegateDefinition(name, id, signature, element, delegateClassName, priorityHint));
    }

}
