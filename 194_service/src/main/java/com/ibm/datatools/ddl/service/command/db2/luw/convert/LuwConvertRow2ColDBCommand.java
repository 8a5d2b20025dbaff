package com.ibm.datatools.ddl.service.command.db2.luw.convert;

import com.ibm.datatools.ddl.service.command.SQLChangeCommand;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * LuwConvertRow2ColDBCommand generates the db2convert command
 * that converts the tables of a database from row to column organization
 * 
 * 
 */
public class LuwConvertRow2ColDBCommand extends SQLChangeCommand {
	
    /**
     * The leading "!" is part of the emitted text, so the line is produced as the db2convert
     * command with the database name following the -db flag.
     */
    private final static String DB2CONVERT_COMMAND = "!db2convert -db "; //$NON-NLS-1$
   
    /**
     * @param sqlObject - an instance of Database
     */
    public LuwConvertRow2ColDBCommand(EObject sqlObject) {
        super(sqlObject);
    }
    

    @Override
    protected void getDDL_internal() {
        // Any change object that is not a Database produces no output at all.
        if (changeObject instanceof Database) {
            Database database = (Database) changeObject; 
            append(DB2CONVERT_COMMAND + database.getName()); 
        }
    }

}
