package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.emf.ecore.EObject;

/**
 * This command is to alter bufferpool size in LUW. 
 * This command contains following DDL types:
 * <pre> 1. Alter bufferpool with explicit size
 *  2. Alter bufferpool with automatic size
 *  3. Alter bufferpool with explicit size and AUTOMATIC at the same time.
 *     For example, "ALTER BUFFERPOOL sysdefault IMMEDIATE SIZE 1000 AUTOMATIC"</pre>
 */
public class LuwAlterBufferpoolSizeCommand extends LuwAlterBufferpoolCommand {
    public LuwAlterBufferpoolSizeCommand(EObject afterObj, Flags flags) {
		super(afterObj, flags);
	}
    
	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER BUFFERPOOL", ModelPrimitives.delimitedIdentifier(bufferpool.getName()));
		appendBufferpoolSize();
	}
	
    /**
     * Append the create type, then "SIZE n" when a size is set (1000 when the size is -1),
     * followed by "AUTOMATIC" or "SIZE AUTOMATIC" when the bufferpool is automatic.
     */
    private void appendBufferpoolSize() {
    	// create type
    	appendWithSpace(new String[] {bufferpool.getCreateType().getName()});
    	// append SIZE
    	boolean isAppendAutomatic = false;
    	// A size is written when it is positive, or when it is -1, in which case 1000 is written
    	// instead; zero or other negative sizes omit the SIZE clause.
    	if (bufferpool.getSize() > 0 || bufferpool.getSize() == -1) {
    		appendWithSpace("SIZE", (bufferpool.getSize() > 0) ? String.valueOf(bufferpool.getSize()) : "1000");
    		// Records that a SIZE value was written, so AUTOMATIC can follow it instead of forming
    		// its own SIZE AUTOMATIC clause.
    		isAppendAutomatic = true;
        }
    	// append AUTOMATIC
    	if (bufferpool.isAutomatic()) {
    		// Without a SIZE value, AUTOMATIC must be written as "SIZE AUTOMATIC"; after "SIZE n"
    		// only the keyword is added.
    		if(isAppendAutomatic) {
    			// SIZE n AUTOMATIC
    			appendWithSpace(new String[] {"AUTOMATIC"});	
    		} else {
    			// SIZE AUTOMATIC
    			appendWithSpace("SIZE", "AUTOMATIC");	
    		}
    	}
    }
}
