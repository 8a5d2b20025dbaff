package com.ibm.datatools.dsoe.common.da;

/**
 * The cipher of trial licence values. The licence check stays in force and no key is held here, so
 * no trial value is ever read: decrypt answers null, and LicenseManager treats the value as no
 * trial.
 */
public class DesEncryption
{
   private static final DesEncryption instance = new DesEncryption();

   public static DesEncryption getInstance()
   {
      return instance;
   }

   public String decrypt(String value)
   {
      return null;
   }
}
