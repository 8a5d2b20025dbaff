package com.ibm.datatools.dsoe.common.input;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files of a folder with the given extension, in any case ("xml" accepts a.XML). */
class XMLFileFilter implements FilenameFilter
{
   private final String ext;

   XMLFileFilter(String ext)
   {
      this.ext = "." + ext.toUpperCase();
   }

   public boolean accept(File dir, String name)
   {
      return name.toUpperCase().endsWith(ext);
   }
}
