/*
 * Generates ALTER INDEX with a COMPRESS YES or COMPRESS NO clause from the index in the change's
 * after state. The constructor casts the after object to an LUW index, and getDDL_internal writes
 * the qualified name first and the compression clause second.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWIndexCompressType;

public class LuwAlterIndexCommand extends LUWSQLAlterCommand {
	private final LUWIndex index;
	
	private static final String ALTER_INDEX = "ALTER INDEX";
	private static final String COMPRESS = "COMPRESS";
	private static final String YES = "YES";
	private static final String NO = "NO";
	
	public LuwAlterIndexCommand(Change change){
		super(change);
		index =(LUWIndex)change.getAfterObject();
	}
	
	@Override
	protected void getDDL_internal() {
		appendWithSpace(ALTER_INDEX, getQualifiedName(index));
		appendCompressionClause();		
	}
	
	private void appendCompressionClause(){
		LUWIndexCompressType compressType = index.getCompress();
		// Only the YES literal produces YES; any other compress value, including null, falls
		// through to NO, so the clause is always written.
		appendWithSpace(COMPRESS, (LUWIndexCompressType.YES_LITERAL.equals(compressType)?YES:NO));
	}
	
    @Override
	public void accept(LuwChangeCommandVisitor visitor) {
			visitor.visit(this);
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
