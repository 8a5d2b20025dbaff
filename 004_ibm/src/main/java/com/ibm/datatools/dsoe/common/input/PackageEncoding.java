package com.ibm.datatools.dsoe.common.input;

import java.util.Objects;

/**
 * The key of a package's encoding scheme as the SQL collections cache it: collection, package
 * name and version (the version may be null). Equal keys share one catalog lookup.
 */
public class PackageEncoding
{
   private final String collid;

   private final String name;

   private final String version;

   public PackageEncoding(String collid, String name, String version)
   {
      this.collid = collid;
      this.name = name;
      this.version = version;
   }

   public boolean equals(Object o)
   {
      if (!(o instanceof PackageEncoding))
         return false;
      PackageEncoding p = (PackageEncoding) o;
      return Objects.equals(collid, p.collid) && Objects.equals(name, p.name) && Objects.equals(version, p.version);
   }

   public int hashCode()
   {
      return Objects.hash(collid, name, version);
   }
}
