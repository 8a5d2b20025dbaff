/*
 * Opens a JDBC connection by loading the driver class through a URLClassLoader built from the
 * connection's loading path, instantiating it and connecting with a URL passed through
 * DbUtil.convertToType4. Each loaded class is cached in static state keyed by driver class name
 * and loading path, so later connects with the same pair reuse the class instead of building a new
 * loader.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;

public class SUBuilderConConnect implements Connectable {
	class  Pair{
		String part_1;
		String part_2;
		Pair(String part_1,String part_2){
			this.part_1=part_1;
			this.part_2=part_2;
		}
		/**
		 * Overloads rather than overrides equals, so the HashMap compares Pair keys by identity
		 * and needs the exact instance kept in list.
		 */
		boolean equals(String part_1,String part_2){
			if(this.part_1.equals(part_1)&&this.part_2.equals(part_2))
				return true;
			return false;
		}
	}
	/**
	 * Every cached Pair lives in list, and map takes that same Pair instance to its loaded driver
	 * class.
	 */
	static ArrayList list=new ArrayList();
	static HashMap map=new HashMap();
	static  Class connectClass;
protected synchronized Class getJDBCDriverClass(String strDriverClass, String strLoadingPathName) throws Exception
{
	Pair pair=null;
	for(int i=0;i<list.size();i++){
		Pair p=	(Pair)list.get(i);
		if( p.equals(strDriverClass,strLoadingPathName)){
		  pair=p;
		  break;
		}
	}
	if(pair!=null){
		return (Class)map.get(pair);
	}
    String sep = File.pathSeparator;
    // Entries are split on the platform path separator, so "a.jar:b.jar" on Unix gives two URLs.
    StringTokenizer token = new StringTokenizer(strLoadingPathName,sep, false);
    ArrayList urlList = new ArrayList();
    while(token.hasMoreElements())
    {
      String pathname = (String)token.nextElement();
      urlList.add(new File(pathname).toURL());
    }
   
    URL[] urls = new URL[urlList.size()];
    for(int i = 0 ; i < urlList.size() ; i++){
      urls[i]=(URL)urlList.get(i);
    }
  Class  cls= connectClass;
   if(cls==null){
   try {
      cls=Class.forName("com.ibm.datatools.routines.dbservices.util.SUBuilderConConnect");
   } catch (ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
   }
   connectClass=cls;
   }
    // The parent is this class's own loader, so classes it can see are also visible to the driver.
    ClassLoader   classloader = new URLClassLoader(urls, cls.getClassLoader());
    
    // Passing true runs the driver's static initializer now.
    Class iclass= Class.forName(strDriverClass, true, classloader);
    pair=new Pair(strDriverClass,strLoadingPathName);
    list.add(pair);
    map.put(pair,iclass);
    return iclass;
}
public Connection connect(ConnectionInfo connInfo) throws ClassNotFoundException, 
                                                          InstantiationException, 
                                                          IllegalAccessException, 
                                                          SQLException,
                                                          Exception
{
	ConnectionInfo _ConnInfo=connInfo;
  if ( _ConnInfo == null )
    return null;

  try 
  {
    String strDriverClass = _ConnInfo.getDriverClassName();
    String strLoadingPathName = _ConnInfo instanceof ConnectionInfoImpl ? ((ConnectionInfoImpl) _ConnInfo).getLoadingPath() : null;
  
     // The class must have an accessible no-argument constructor and implement Driver, or this
     // line throws.
     Driver driver = (Driver)getJDBCDriverClass(strDriverClass, strLoadingPathName).newInstance();

    String url = DbUtil.convertToType4(_ConnInfo.getURL());

    // Calling the driver directly means it need not be registered with DriverManager.
    return driver.connect(url, _ConnInfo.getProperties());
  }
  catch (Exception e)
  {
    // Failures are logged before being rethrown unchanged.
    DbservicesPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e);
    throw e;
  }
  
}
}
