package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * Defines the fixed metadata columns appended to the table that the Message Queue Receive UDF
 * returns.
 */
public class MQMetadata {

	/**
	 *	Correlation Id Message Queue Metadata Column
	 */
	public static final String METACOL1="CORRELID";
	
	/**
	 *  Topic Message Queue Metadata Column
	 */
	public static final String METACOL2="TOPIC";
	
	/**
	 *  Queue Name Metadata Column
	 */
	public static final String METACOL3="QNAME";
	
	/**
	 *  MsgId Metadata column
	 */
	public static final String METACOL4="MSGID";
	
	/**
	 *  MsgFormat Metadata column
	 */
	public static final String METACOL5="MSGFORMAT";
	
	/**
	 * Holds the valid parameter types; it is refreshed for each dbDef by getMQUDFMetadataColumns,
	 * which must run before any type lookup.
	 */
	private static Vector typesVector;
	
	/**
	 * @param dbDef
	 * @return list of columns that will be added to the table returned by 
	 * the Message Queue Receive UDF
	 */
	public static Vector getMQUDFMetadataColumns(DatabaseDefinition dbDef)
	{
		// Column order is CORRELID, TOPIC, QNAME, MSGID, MSGFORMAT, with lengths 24, 40, 48, 24
		// and 8.
		Vector cols=new Vector(5);
		typesVector=ParameterUtil.getValidParameters(dbDef);
		//CorrelId column
		ParameterType type=getParameterTypeForString("CHAR");
		cols.add(createParm(dbDef,type,METACOL1,24));
		
		//Topic column
		type=getParameterTypeForString("VARCHAR");
		cols.add(createParm(dbDef,type,METACOL2,40));
		
		//QName column
		type=getParameterTypeForString("VARCHAR");
		cols.add(createParm(dbDef,type,METACOL3,48));
		
		//MsgId column
		type=getParameterTypeForString("CHAR");
		cols.add(createParm(dbDef,type,METACOL4,24));
		
		//MsgFormat column
		type=getParameterTypeForString("VARCHAR");
		cols.add(createParm(dbDef,type,METACOL5,8));
		
		return cols;
	}
	
	/**
	 * Case-insensitive linear search. It throws ArrayIndexOutOfBoundsException if the type name is
	 * absent from typesVector.
	 */
	private static ParameterType getParameterTypeForString(String type) {
		int i;
		
		for (i=0;!(((ParameterType)typesVector.elementAt(i)).getSqlTypeName().equalsIgnoreCase(type)); i++);
		
		return (ParameterType)typesVector.elementAt(i);
	}

	private static RoutineParameter createParm(DatabaseDefinition dbDef,
						  ParameterType type,
						  String name,
						  int len)
	{
					// Works on a copy so that setting the length does not change the shared
					// ParameterType's type.
					DataType mtype = ModelUtil.getCopy(type.getType());
			        ParameterUtil.setLength(mtype, len);			  
			        RoutineParameter rp = new RoutineParameter(mtype,
			                                                   name,
			                                                   dbDef,
			                                                   "SQL", //$NON-NLS-1$
			                                                   7);			        
			        rp.setDatatype(type);
			        rp.setLength(len);
			        rp.setMetadata(true);
			        return rp;
		
	}
}
