package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The packages (and stored procedures) known to be bound on one subsystem, kept between sessions
 * in the workspace (Input/PackageStatus/<alias>.properties) with the DB2 version they were found
 * on; the cache holds only while the subsystem is at that version.
 */
class SubsystemPackageStatus
{
   /** The DB2 version the cache was written for; "" when unknown. */
   String version = "";

   private final String alias;

   private final Properties packages = new Properties();

   SubsystemPackageStatus(String alias)
   {
      this.alias = alias;
   }

   private File file()
   {
      return new File(DSOEConstants.INPUT_PATH + File.separator + "PackageStatus" + File.separator
            + String.valueOf(alias).replaceAll("[^A-Za-z0-9_.-]", "_") + ".properties");
   }

   private static String key(String collid, String name, String version)
   {
      return collid + "." + name + "." + version;
   }

   /** Reads the subsystem's file, if there is one. */
   void load()
   {
      File f = file();
      if (!f.isFile())
         return;
      try (InputStream in = new FileInputStream(f))
      {
         packages.load(in);
         version = packages.getProperty("VERSION", "");
         packages.remove("VERSION");
      }
      catch (IOException e)
      {
         if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(e, SubsystemPackageStatus.class.getName(), "load()", "Failed to read " + f);
      }
   }

   boolean check(String collid, String name, String version)
   {
      return packages.containsKey(key(collid, name, version));
   }

   void add(String collid, String name, String version)
   {
      packages.setProperty(key(collid, name, version), "Y");
   }

   void remove(String collid, String name, String version)
   {
      packages.remove(key(collid, name, version));
   }

   /** Forgets every package: the subsystem is at another version. */
   void invalidate()
   {
      packages.clear();
      version = "";
   }

   /** Writes the packages known with the DB2 version they were found on. */
   void flush(String dbVersion)
   {
      version = dbVersion == null ? "" : dbVersion;
      File f = file();
      f.getParentFile().mkdirs();
      Properties out = new Properties();
      out.putAll(packages);
      out.setProperty("VERSION", version);
      try (OutputStream os = new FileOutputStream(f))
      {
         out.store(os, "Packages bound on " + alias);
      }
      catch (IOException e)
      {
         if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(e, SubsystemPackageStatus.class.getName(), "flush()", "Failed to write " + f);
      }
   }
}
