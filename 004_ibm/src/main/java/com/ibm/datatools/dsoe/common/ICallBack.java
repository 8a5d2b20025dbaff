package com.ibm.datatools.dsoe.common;

/**
 * Implementations decide which, if any, of the varargs they read.
 */
public interface ICallBack
{
    /**
     * Invoke the callback method.
     * 
     * @param args
     *            arguments passed into the callback method. Normally args may not be used.
     */
   public void invoke(Object... args);

}
