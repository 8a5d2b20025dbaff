/*
 * Implements the SQLJ runtime Loader by passing class and resource lookups to the class loader
 * that loaded this class, so SQLJ profiles are found on that same classpath.
 */
package com.ibm.datatools.dsoe.common.da;

import java.io.InputStream;

import sqlj.runtime.profile.Loader;

public class OSCPackageLoader  implements Loader
{

    public OSCPackageLoader()
    {
    }

    public Class loadClass(String name)
        throws ClassNotFoundException
    {
        return OSCPackageLoader.class.getClassLoader().loadClass(name);
    }

    public InputStream getResourceAsStream(String name)
    {
        return OSCPackageLoader.class.getClassLoader().getResourceAsStream(name);
    }
}
