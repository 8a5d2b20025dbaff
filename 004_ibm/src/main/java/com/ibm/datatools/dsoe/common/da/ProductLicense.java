package com.ibm.datatools.dsoe.common.da;

/**
 * The licence LicenseManager found for a connection: its type, the version after the type's
 * prefix, and its extra information (a trial's expiry date, or the licensed component).
 */
public class ProductLicense
{
   private ProductType type;

   private String version;

   private Object info;

   public ProductType getType()
   {
      return type;
   }

   public void setType(ProductType type)
   {
      this.type = type;
   }

   public String getVersion()
   {
      return version;
   }

   public void setVersion(String version)
   {
      this.version = version;
   }

   public Object getInfo()
   {
      return info;
   }

   public void setInfo(Object info)
   {
      this.info = info;
   }
}
