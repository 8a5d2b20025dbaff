/*
 * Describes which arguments a delegate accepts. It tests actual call arguments, tests whether this
 * description is at least as general as another, and compares descriptions for equality.
 */
package com.ibm.datatools.core.util.extension;

public interface IDispatchParameter {
    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    public boolean isAssignableFrom(Object[] args);
    public boolean isAssignableFrom(IDispatchParameter obj);
    public boolean equals(Object obj);
    public String toString();
}
