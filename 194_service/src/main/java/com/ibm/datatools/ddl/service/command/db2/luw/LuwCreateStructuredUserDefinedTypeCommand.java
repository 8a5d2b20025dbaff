package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.luw.LUWAttributeDefinition;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

/**
 * 
 * This class is responsible for creating a structured data type.
 *
 *
 */
public class LuwCreateStructuredUserDefinedTypeCommand extends LUWSQLCreateCommand {

	private final StructuredUserDefinedType udt;
	private final StructuredUserDefinedType superType;

	private static final String CREATE_TYPE = "CREATE TYPE"; //$NON-NLS-1$
	private static final String UNDER = "UNDER"; //$NON-NLS-1$
	private static final String AS = "AS"; //$NON-NLS-1$
	private static final String REF = "REF"; //$NON-NLS-1$
	private static final String NOT_LOGGED = "NOT LOGGED"; //$NON-NLS-1$
	private static final String COMPACT = "COMPACT"; //$NON-NLS-1$
	private static final String NOT_INSTANTIABLE = "NOT INSTANTIABLE"; //$NON-NLS-1$
	private static final String MODE_DB2SQL = "MODE DB2SQL"; //$NON-NLS-1$

	/**
	 * The Creation Command for Creating Structured User Defined Types In LUW
	 * @param udt
	 * 			the UDT to be defined
	 */
	public LuwCreateStructuredUserDefinedTypeCommand(StructuredUserDefinedType udt){
		super(udt);
		// The udt field is read back from getChangeObject() rather than from the argument, so it
		// holds whatever the base class stores for this change.
		this.udt = (StructuredUserDefinedType) getChangeObject();
		this.superType = udt.getSuper();
	}

	@Override
	protected void getDDL_internal() {
		// Clause order is fixed: UNDER, the attribute list, NOT INSTANTIABLE, then MODE DB2SQL.
		appendWithSpace(CREATE_TYPE, getQualifiedName((UserDefinedType) this.udt));

		appendSupertypeClause();
		appendAttributeList();
		appendInstantiableClause();
		appendModeClause();
	}
	/**
	 * 
	 * Appends supertype clause for creating a creation statement.
	 */
	private void appendSupertypeClause() {
		// A null super type means a root type, and no UNDER clause is written.
		if (superType != null)
			appendWithSpace(UNDER, getQualifiedName((UserDefinedType) superType));
	}

	/**
	 * 
	 * Appends on attribute definition for the creation statement.
	 */
	private void appendAttributeList() {
		// A type with no attributes gets no AS ( ) clause at all.
		if(udt.getAttributes().size() <= 0)
			return;
		appendWithSpace(AS, "("); //$NON-NLS-1$
		List<AttributeDefinition> attrs = udt.getAttributes();
		boolean needComma = false;
		for (AttributeDefinition attribute : attrs) {
			if (needComma){
				append(",");	//$NON-NLS-1$
			}
			// The comma flag keeps separators between attributes only, so one attribute gives "AS
			// ( a INTEGER )" with no comma.
			needComma=true;
			
			appendWithSpace(makeDelimitedID(attribute.getName()));
			
			DataType dt = attribute.getDataType();
			// If a LOB attribute, append NOT LOGGED or possibly COMPACT
			boolean isLOB = false;
			if (dt instanceof PredefinedDataType){
				PrimitiveType pType = ((PredefinedDataType) dt).getPrimitiveType();
				// primitive type values of the LOB types
				switch(pType.getValue()){
				// Values 2, 5 and 8 are the LOB primitive types; only these may take NOT LOGGED or
				// COMPACT.
				case 2:
				case 5:
				case 8:
					isLOB = true;
				}
			}
			
			if (attribute.getReferencedType() != null){
				// A reference attribute wraps its target type's DDL in REF( ... ).
				appendWithSpace(REF, "(", LuwServices.getDataTypeCommandForType(dt).getSingleDDL(), ")"); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
			else{
				appendWithSpace(LuwServices.getDataTypeCommandForType(dt).getSingleDDL());
			}
			// LOB options are written only for LUW attribute definitions; other attribute models
			// get none.
			if (isLOB && attribute instanceof LUWAttributeDefinition){
				LUWAttributeDefinition luwAttribute = (LUWAttributeDefinition) attribute;
				// NOT LOGGED is written only when logging is off, so the default needs no keyword.
				if (!luwAttribute.isLOBLogged())
					appendWithSpace(NOT_LOGGED);
				if (luwAttribute.isLOBCompacted())
					appendWithSpace(COMPACT);
			}
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}
	
	/**
	 * 
	 * appends NOT Instantiable for - if needed - the creation DDL statement.
	 */
	private void appendInstantiableClause() {
		if (!udt.isInstantiable()){
			appendWithSpace(NOT_INSTANTIABLE);
		}
	}
	
	/**
	 * 
	 * the hard-coded value of DB2SQL will always be appended to the creation statement.
	 */
	private void appendModeClause(){
		// MODE DB2SQL is always the last clause.
		appendWithSpace(MODE_DB2SQL);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Copyright.
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
