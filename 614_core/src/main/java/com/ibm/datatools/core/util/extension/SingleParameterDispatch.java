/*
 * Matches a call by the class of its first argument against one configured type named as a string.
 * The type is loaded once through the first argument's class loader and cached. The cached class
 * also serves comparisons with other dispatch parameters.
 */
package com.ibm.datatools.core.util.extension;

public class SingleParameterDispatch implements IDispatchParameter {

    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

        /**
         * Protected so that subclasses can read the name and the resolved class directly. The
         * class stays null until loading succeeds.
         */
        protected String parameterClassName;
    protected Class parameterClass;

    public SingleParameterDispatch(String parameterClassName) {
        this.parameterClassName = parameterClassName;
        this.parameterClass = null;
    }

    public boolean isAssignableFrom(Object[] args) {
        boolean retVal = false;
        // Only args[0] is examined, and it must be non-null.
        Class arg = args[0].getClass();
        if (parameterClass == null) {
            try {
                parameterClass = arg.getClassLoader().loadClass(parameterClassName);
            } catch (ClassNotFoundException cnfe) {
            } catch (NoClassDefFoundError ncdfe) {
            }
        }
        if (parameterClass != null) {
            retVal = parameterClass.isAssignableFrom(arg);
        }
        return retVal;
    }

    public boolean isAssignableFrom(IDispatchParameter obj) {
        boolean retVal = false;
        if (obj instanceof SingleParameterDispatch) {
            SingleParameterDispatch comparee = (SingleParameterDispatch) obj;
            Class objParameterClass = comparee.parameterClass;
            if (parameterClass != null && objParameterClass != null) {
                // True when this type equals or is a supertype of the other's; for example, Object
                // accepts String. False if either side has not been resolved yet.
                retVal = parameterClass.isAssignableFrom(objParameterClass);
            }
        }
        return retVal;
    }

    public boolean equals(Object obj) {
        boolean retVal = false;
        if (obj instanceof SingleParameterDispatch) {
            SingleParameterDispatch comparee = (SingleParameterDispatch) obj;
            // Compares type names only.
            if (parameterClassName.equals(comparee.parameterClassName)) {
                retVal = true;
            }
        }
        return retVal;
    }

    public String toString() {
        return "types (" + parameterClassName + ")";
    }

}
