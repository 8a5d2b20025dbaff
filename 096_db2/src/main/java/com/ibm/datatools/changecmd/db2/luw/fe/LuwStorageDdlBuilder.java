package com.ibm.datatools.changecmd.db2.luw.fe;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreatePartitionGroupTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateTablespaceTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwCreateBufferpoolTmplV9;
import com.ibm.datatools.core.ddl.builder.ElementDdlBuilder;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * The CREATE statements of a DB2 LUW database's table spaces, buffer pools and partition groups for Generate DDL,
 * from the templates of their create commands (registered for their classes at com.ibm.datatools.core.ddl.ElementDdlBuilder).
 */
public class LuwStorageDdlBuilder extends ElementDdlBuilder {

	@Override
	public String buildCreateStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
		if (object instanceof LUWTableSpace)
			return LuwCreateTablespaceTmpl.create("\n").generate(object).trim(); //$NON-NLS-1$
		if (object instanceof LUWBufferPool)
			return LuwCreateBufferpoolTmplV9.create("\n").generate(object).trim(); //$NON-NLS-1$
		return LuwCreatePartitionGroupTmpl.create("\n").generate(object).trim(); //$NON-NLS-1$
	}
}
