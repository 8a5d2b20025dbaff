/*
 * Produces a COMMENT ON statement for one model object by delegating to the LUW DDL builder of the
 * object's database definition. getDDL_internal asks getComment for the text and appends it only
 * when it is non-null. getComment picks a builder overload from the object's runtime type and uses
 * the generic alterCommentOn for every other type. When no database definition or no core DDL
 * generator is found, there is no builder and the command emits nothing.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwCommentCommand extends LUWSQLChangeCommand {
	
	private final SQLObject commentObject;

	public LuwCommentCommand(SQLObject commentObject) {
		super(commentObject);
		
		this.commentObject = (SQLObject) getChangeObject();
	}

	@Override
	protected void getDDL_internal() {
	    String comment = getComment();
	    // A null result, whether from a missing builder or from the builder itself, leaves nothing
	    // appended for this command.
	    if (comment != null) {
	        append(comment);
	    }
	}
	
    private String getComment() {

        LUWDdlBuilder builder = getBuilder();
        if (builder == null) {
            return null;
        }

        // The first matching instanceof wins, so a type must be tested before any supertype that a
        // later branch would also match; the boolean arguments are fixed per overload and their
        // count differs between overloads.
        if (commentObject instanceof LUWServer) {
            return builder.commentOn((LUWServer) commentObject, true, true);
        } else if (commentObject instanceof LUWWrapper) {
            return builder.commentOn((LUWWrapper) commentObject, true, true);
        } else if (commentObject instanceof TableConstraint) {
            return builder.commentOn((TableConstraint) commentObject, true, true, true);
        } else if (commentObject instanceof Sequence) {
            return builder.commentOn((Sequence) commentObject, true, true, true);
        } else if (commentObject instanceof LUWNickname) {
            return builder.commentOn((LUWNickname) changeObject, true, true);
        } else if (commentObject instanceof LUWModule) {
            return builder.commentOn((LUWModule) changeObject, true, true);
        } else if (commentObject instanceof LUWStorageGroup) {
            return builder.commentOn((LUWStorageGroup) changeObject, true);
        } else if (commentObject instanceof DB2Mask) {
        	return builder.commentOn((DB2Mask) changeObject, true, true);
       }else if (commentObject instanceof DB2Permission) {
       	return builder.commentOn((DB2Permission) changeObject, true, true);
       } else {
            // Fallback for any object type not matched above.
            return builder.alterCommentOn(commentObject, true, true);
        }
    }
    
    private LUWDdlBuilder getBuilder() {
        // A missing database definition gives no builder, which getComment turns into a null
        // comment.
        DatabaseDefinition dbDef = ModelUtility.getDatabaseDefinition(changeObject);
        if (dbDef == null) {
            return null;
        }
        
        DDLGenerator ddlGenerator = dbDef.getDDLGenerator();
        
       	/* for transient db, ddlGenerator may be null */
    	return ddlGenerator instanceof CoreDdlGenerator 
    			? (LUWDdlBuilder) ((CoreDdlGenerator) ddlGenerator).getDdlBuilder() : null; 
    }

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
