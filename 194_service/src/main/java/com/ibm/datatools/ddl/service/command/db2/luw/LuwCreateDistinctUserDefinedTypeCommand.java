/*
 * Emits CREATE DISTINCT TYPE <name> AS <source type> for a distinct user-defined type. The source
 * type text comes from the data type command that LuwServices supplies for the predefined
 * representation. WITH COMPARISONS is added unless TableUtil judges the source type to be a LOB or
 * a LONG character type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.TableUtil;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwCreateDistinctUserDefinedTypeCommand extends LUWSQLCreateCommand
{
	private final DistinctUserDefinedType udt;

	private static final String CREATE_DISTINCT_TYPE = "CREATE DISTINCT TYPE";
	private static final String AS = "AS";
	private static final String WITH_COMPARISONS = "WITH COMPARISONS";

	public LuwCreateDistinctUserDefinedTypeCommand(DistinctUserDefinedType udt)
	{
		super(udt);
		this.udt = (DistinctUserDefinedType) getChangeObject();
	}

	@Override
	protected void getDDL_internal()
	{
		// The predefined representation must be non-null, since it is dereferenced both for the
		// type text and for the LOB and LONG checks.
		PredefinedDataType baseType = udt.getPredefinedRepresentation();
		
        appendWithSpace(CREATE_DISTINCT_TYPE, getQualifiedName((UserDefinedType) udt),
                        AS, LuwServices.getDataTypeCommandForType(baseType).getSingleDDL());
        // Both tests must be false for the clause to appear; a source type matching either one
        // gets no WITH COMPARISONS.
        if (!TableUtil.isLOBType(baseType.getPrimitiveType()) &&
            !TableUtil.isLONGCharacter(baseType)) {
            appendWithSpace(WITH_COMPARISONS);
        }
       
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor)
	{
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
