package com.ibm.datatools.metadata.generation.ui;

import com.ibm.datatools.metadata.generation.sql.QGCallback;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class overrides QGCallback, and lets the QueryGenerator use nicknames
 * in the query.
 *
 */
public class QGCallbackFederationImpl implements QGCallback {
	
    /**
     * When null, tables are named by schema and table only and no nickname lookup is done.
     */
    private List remoteTableObjects = null;
    boolean schemaAdded = false;
    
    boolean createFullyQualified = false;
    boolean usesQuotedIdentifiers = false;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.generation.sql.QGCallback#generateTableName(java.lang.String, java.lang.Object)
	 */
	public String generateTableName( String qualifiedName, Object schemaObject ) {
		// Only Table objects are renamed; null tells the query generator to keep its own name.
		if (schemaObject instanceof Table)
		{
			String str = getNicknameStr( (Table)schemaObject );
		    return str;
		}
		return null;
	}
    
	//this private method is used to return a Nickname name
	//RemoteTableObject, contained within remoteTableObjects, contains the table, the nickname object, 
	//and the nickname schema object.  This can be used to return the Nickname DB2.SCHEMA.TABLE name or simply
	//SCHEMA.TABLE depending on the create statement that's being generated.
    private String getNicknameStr( Table table )
    {
        //if the list is null, then just return the schema.table
        //if the list is not null, then we have a federation project, and 
        //therefore we should use the nickname instead of the table name
        if (remoteTableObjects == null){
        	// An empty or blank schema name gives the table name alone, and this branch ignores
        	// createFullyQualified.
        	if (table.getSchema().getName().trim().length() == 0){
        		return addQuotes( usesQuotedIdentifiers ) + table.getName() + addQuotes( usesQuotedIdentifiers );
        	}
        	return addQuotes( usesQuotedIdentifiers ) + table.getSchema().getName() + addQuotes( usesQuotedIdentifiers )  + "." +  //$NON-NLS-1$ 				
        			addQuotes( usesQuotedIdentifiers ) + table.getName() + addQuotes( usesQuotedIdentifiers );
        }
        
        RemoteTableObject rto;
        Iterator iterator = remoteTableObjects.iterator();

        while (iterator.hasNext()) 
        {
            rto = (RemoteTableObject)iterator.next();
            
            // The first entry whose remote table equals this table wins, so duplicate entries
            // after it are never used.
            if( rto.getRemoteTable().equals( table ) )
            {
            	// Fully qualified nickname form is database.schema.nickname, and blank parts are
            	// left out, for example "FED"."S1"."NK1" when quoting is on.
            	if (createFullyQualified){
            		StringBuffer result = new StringBuffer();
            		
            		// The nickname database is set only through setNicknameDbObj, and the
            		// three-argument constructor leaves it null, so a fully qualified lookup on
            		// such an entry throws.
            		if (rto.getNicknameDbObj().getName().trim().length() != 0){
                		result.append( addQuotes( usesQuotedIdentifiers ) + rto.getNicknameDbObj().getName() + addQuotes( usesQuotedIdentifiers ) 
                								+ "." );} //$NON-NLS-1$
            		if (rto.getNicknameSchemaObj().getName().trim().length() != 0){
            			result.append( addQuotes( usesQuotedIdentifiers ) + rto.getNicknameSchemaObj().getName() + addQuotes( usesQuotedIdentifiers ) 
            								+ "." );} //$NON-NLS-1$
                		
            		result.append( addQuotes( usesQuotedIdentifiers )  + rto.getNicknameObj().getName() + addQuotes( usesQuotedIdentifiers ));
                	return result.toString();
            	}
            	else{
            		StringBuffer result = new StringBuffer();
            		
            		if (rto.getNicknameSchemaObj().getName().trim().length() != 0){
            			result.append( addQuotes( usesQuotedIdentifiers ) + rto.getNicknameSchemaObj().getName() + addQuotes( usesQuotedIdentifiers ) 
            					+ "." );} //$NON-NLS-1$
                		
            		result.append( addQuotes( usesQuotedIdentifiers ) + rto.getNicknameObj().getName() + addQuotes( usesQuotedIdentifiers )) ;
                	return result.toString();
            	}
            	
            }
        }
        
        //no nickname for this table, so use the table's own name
        if (createFullyQualified){
        	StringBuffer result = new StringBuffer();
        	
        	if (table.getSchema().getDatabase().getName().trim().length() != 0){
        		result.append( addQuotes( usesQuotedIdentifiers ) + table.getSchema().getDatabase().getName() + addQuotes( usesQuotedIdentifiers ) 
        								+ "." );} //$NON-NLS-1$
        	if (table.getSchema().getName().trim().length() != 0){
        		result.append( addQuotes( usesQuotedIdentifiers ) + table.getSchema().getName() + addQuotes( usesQuotedIdentifiers ) 
        								+ "." );} //$NON-NLS-1$
        	
        	result.append( addQuotes( usesQuotedIdentifiers )  + table.getName() + addQuotes( usesQuotedIdentifiers ));
        	return result.toString();
        }
        else{
        	StringBuffer result = new StringBuffer();
        	
        	if (table.getSchema().getName().trim().length() != 0){
        		result.append( addQuotes( usesQuotedIdentifiers ) + table.getSchema().getName() + addQuotes( usesQuotedIdentifiers ) 
        				+ "." );} //$NON-NLS-1$
        	
        	result.append( addQuotes( usesQuotedIdentifiers ) + table.getName() + addQuotes( usesQuotedIdentifiers )) ;
        	return result.toString();
        }
    }






/* (non-Javadoc)
 * @see com.ibm.datatools.metadata.generation.sql.QGCallback#generateColumnName(java.lang.String, java.lang.Object)
 */
public String generateColumnName( String qualifiedName, Object column ) {
	return null;
}


//this doesn't do anything
public String generateHeader( String columnName ) {
	return null;
}

public void setRemoteTableObjects( List remoteTableObjects ) {
	this.remoteTableObjects = remoteTableObjects;
}


public void setCreateFullyQualified( boolean createFullyQualified ) {
	this.createFullyQualified = createFullyQualified;
	
}
public void setUsesQuotedIdentifiers( boolean usesQuotedIdentifiers) {
	this.usesQuotedIdentifiers = usesQuotedIdentifiers;
}

/**
 * The parameter hides the field of the same name; every caller passes the field, so the result
 * follows the current setting.
 */
private String addQuotes( boolean usesQuotedIdentifiers) {

	if ( usesQuotedIdentifiers ){
		return "\""; //$NON-NLS-1$
	}
	else{
		return ""; //$NON-NLS-1$
	}
}
}
