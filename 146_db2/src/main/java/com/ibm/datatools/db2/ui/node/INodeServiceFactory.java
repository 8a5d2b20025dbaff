/*
 * Factory contract for virtual explorer nodes for aliases, jars, packages, row permissions and
 * column masks, each placed under a given parent object with display labels.
 */
package com.ibm.datatools.db2.ui.node;

public interface INodeServiceFactory {
   /**
    * showInTableOption is passed to the alias node as given.
    */
   public IAliasNode makeAliasNode(Object parent, String showInTableOption, String label);
   public IJarNode makeJarNode(Object parent,String label, String modelLabel);
   public IPackageNode makePackageNode(Object parent, String label, String modelLabel);   
   
   
   /**
    *   Creates a RowPermissionNode
    */
   public IRowPermissionNode maskRowPermissionNode(Object parent,String label, String modelLabel);
   
   /**
    *   Creates a ColumnMaskNode
    */
   public IColumnMaskNode maskColumnMaskNode(Object parent,String label, String modelLabel);
   

}
