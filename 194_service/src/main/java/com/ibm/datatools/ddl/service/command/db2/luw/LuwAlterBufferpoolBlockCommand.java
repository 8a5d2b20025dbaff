/*
 * Writes an ALTER BUFFERPOOL statement for the delimited bufferpool name, adding NUMBLOCKPAGES and
 * then BLOCKSIZE only when the inherited checks report that each one changed.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.emf.ecore.EObject;

public class LuwAlterBufferpoolBlockCommand extends LuwAlterBufferpoolCommand {

	public LuwAlterBufferpoolBlockCommand( 
			EObject afterObj, Flags flags) {
		super( afterObj, flags);

	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace ( "ALTER BUFFERPOOL",ModelPrimitives.delimitedIdentifier(bufferpool.getName()));
		   // If only the block page count changed, say to 32, the result is ALTER BUFFERPOOL, the
		   // name and NUMBLOCKPAGES 32. If neither changed, only ALTER BUFFERPOOL and the name are
		   // written.
		   if(hasNumBlockPagesChanged()){
		    	appendNumBlockPages();
		    }
		    if(hasBlockSizeChanged()){
		    	appendBlockSize();
		    }
	}
	
	private void appendBlockSize() {
		appendWithSpace( "BLOCKSIZE", Integer.toString(bufferpool.getBlockSize()));	
	}

	private void appendNumBlockPages() {
		appendWithSpace( "NUMBLOCKPAGES", Integer.toString(bufferpool.getNumBlockPages()));	
		
	}



}
