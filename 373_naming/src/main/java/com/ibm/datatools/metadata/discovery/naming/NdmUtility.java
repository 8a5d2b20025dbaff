package com.ibm.datatools.metadata.discovery.naming;

import com.ibm.db.models.naming.NamingStandard;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class NdmUtility {

   /**
    * reads the file provided as a naming standard emf model
    * @param fileName : a filename that is in a platform specific form (include the workspace relative path
    * @return the namingstandard file representing the file passed into this method
    */
   public static NamingStandard readNamingStandardFromFileAsXMI(String fileName){
      NamingStandard namingStandard = null;
      URI ndmFileURI = URI.createPlatformResourceURI(fileName);
      ResourceSet set = new ResourceSetImpl();
      // A new ResourceSet is created on every call, so nothing is cached between reads and each
      // call loads the file again. With demand load true, a missing or unreadable file makes EMF
      // throw rather than return null.
      Resource ndmResource = set.getResource(ndmFileURI, true);
            
      EList dbmList = ndmResource.getContents();
      Iterator dbmIter = dbmList.iterator();
      while(dbmIter.hasNext()){
         Object content = dbmIter.next();
         if(content instanceof NamingStandard){
            namingStandard = (NamingStandard)content;
         }
      }
      
      
      
      return namingStandard;
   }
   
}
