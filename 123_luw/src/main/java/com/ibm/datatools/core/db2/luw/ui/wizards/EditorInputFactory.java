/*
 * Builds the editor input for a generated DDL file, choosing how that file will run. The page's
 * engineering options are scanned, and an enabled XML schema option switches execution from JDBC
 * to the command line processor before SQLXUtility creates the input from the file and connection.
 */
package com.ibm.datatools.core.db2.luw.ui.wizards;

import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectObjectsWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.IEditorInputFactory;
import org.eclipse.ui.IEditorInput;

public class EditorInputFactory implements IEditorInputFactory
{
   public static final String JDBC_EXEC_TYPE = "JDBC";
   public static final String CLP_EXEC_TYPE = "Command Line Processor";
   
   @Override
   public IEditorInput getEditorInput(ConnectionInfo conInfo, IFile ifile, FESelectObjectsWizardPage page)
   {
      // JDBC stays in effect when the page is not this package's SelectObjectsWizardPage or no
      // option matches.
      String executionType = JDBC_EXEC_TYPE;
      if( page instanceof SelectObjectsWizardPage )
      {
         SelectObjectsWizardPage selObjPage = (SelectObjectsWizardPage)page;
         for( EngineeringOption option : selObjPage.getAllOptions().getOptions() )
         {
            // Use the command line processor when XML schema generation is selected
            if( option != null &&
                  option.getId().equals("GENERATE_XMLSCHEMA") &&
                  ((Boolean)option.getBoolean()).booleanValue() )
            {
               executionType = CLP_EXEC_TYPE;
               // The first enabled match settles the type, so the remaining options are not
               // examined.
               break;
            }
         }
      }
            
      return SQLXUtility.getFileStoreEditorInput(ifile, conInfo, executionType, true);
   }
}
