/*
 * Supplies a viewer with an index's candidate included columns: the table's columns that have a
 * data type and are not already key columns. Static helpers test whether a column is among an
 * index's included members and look up the database definition for a database.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Content provider for the columns.
 * 
 */
public class IncludedMembersContentProvider implements IStructuredContentProvider 
{
   public void dispose() {}
   public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
   
   /**
    * Returns the columns.
    * 
    * @see IStructuredContentProvider#getElements(Object)
    */
   public Object[] getElements(Object inputElement)
   {  
      // The input must be an Index with a table; a non-Index input fails the cast.
      Index index = (Index) inputElement;
      Table table = index.getTable();
      Iterator colItor = table.getColumns().iterator();
      List colList = new ArrayList();
      while(colItor.hasNext()){
    	  Column col = (Column)colItor.next();
    	  // Columns with no data type are left out of the candidate list.
    	  if(col.getDataType() != null){
              // This checks the index's key columns through IndexContentProvider, not the included
              // members.
              if(!IndexContentProvider.IsColumnInIndex(index,col))
            	  colList.add(col);
    	  }
      }
      return colList.toArray();
   }
   
   public static boolean IsColumnInIncludedMembers(Index key, Column col)
   {
       Iterator theMemberKeysIterator = key.getIncludedMembers().iterator();
       boolean returnValue = false;

       while(theMemberKeysIterator.hasNext()){
    	   IndexMember theIndexMember = (IndexMember)theMemberKeysIterator.next();
    	   Column theColumn = theIndexMember.getColumn();
           // A member with no column never matches, since equals on the given column returns false
           // for null.
           if(col.equals(theColumn)){
               returnValue = true;
               break;
           }
       }

       return returnValue;
   }
   
   public static DatabaseDefinition getDBDefinition(Database db)
   {
       // The definition is chosen by the database's vendor and version strings together.
       return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
                            getDefinition(db.getVendor(), db.getVersion());
   }
}
