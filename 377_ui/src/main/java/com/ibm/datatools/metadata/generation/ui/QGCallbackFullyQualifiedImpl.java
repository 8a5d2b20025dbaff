package com.ibm.datatools.metadata.generation.ui;

import com.ibm.datatools.metadata.generation.sql.QGCallback;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class overrides QGCallback and lets the Query Generation qualify table
 * names with their database and schema.
 *
 */

public class QGCallbackFullyQualifiedImpl implements QGCallback {
	
    /**
     * Instantiate a QGCallbackFullyQualifiedImpl object.
     */
    public QGCallbackFullyQualifiedImpl() {
        super();
    }

    /**
     * Returns the table name as database.schema.table, leaving out empty parts.
     */
    public String generateTableName( String qualifiedName, Object schemaObject ) {
        // Blank database or schema names are left out, so a table in a database with an empty name
        // becomes "S1"."T1" rather than ."S1"."T1".
        if (schemaObject instanceof Table)
        {
        	//Fully Qualify Table Name   <database>.<schema>.<tablename>
            Table table = (Table)schemaObject;
            StringBuffer result = new StringBuffer();
            
            if (table.getSchema().getDatabase().getName().trim().length() != 0){
            	result.append( addQuotes( usesQuotedIdentifiers ) + table.getSchema().getDatabase().getName() + addQuotes( usesQuotedIdentifiers )
            								+ "." );} //$NON-NLS-1$
            if (table.getSchema().getName().trim().length() != 0){
            	result.append( addQuotes( usesQuotedIdentifiers ) + table.getSchema().getName() + addQuotes( usesQuotedIdentifiers )
            								+ "." );} //$NON-NLS-1$
            	result.append( addQuotes( usesQuotedIdentifiers ) + table.getName() + addQuotes( usesQuotedIdentifiers )  );
            return result.toString();
        }
        
        // Anything that is not a Table keeps the name the query generator would use.
        return null;
    }

    /**
     * Column names are not changed; always returns null.
     */
    public String generateColumnName( String qualifiedName, Object column ) {
    	
    	return null;
    }

    /**
     * Headers are not changed; always returns null.
     */
    public String generateHeader( String columnName ) {
        return null;
    }


private String addQuotes( boolean usesQuotedIdentifiers) {

	if ( usesQuotedIdentifiers ){
		return "\""; //$NON-NLS-1$
	}
	else{
		return "";  //$NON-NLS-1$
	}
}
/**
 * False by default, so names are not quoted unless setUsesQuotedIdentifiers(true) is called.
 */
boolean usesQuotedIdentifiers = false;
public void setUsesQuotedIdentifiers( boolean usesQuotedIdentifiers) {
	this.usesQuotedIdentifiers = usesQuotedIdentifiers;	
}
}
