/*
 * Builds one ALTER TABLE statement from a compared pair of tables, the left one before and the
 * right one after the change. generate reads an Object array of a PKeyMap and a
 * CompareItemWrapper. It first writes any RESTRICT ON DROP change. When the after table exists it
 * then adds one ADD COLUMN per created column found through the key map, a DATA CAPTURE clause
 * when that property is unmatched, and compression clauses when those flags differ. Column
 * definitions come from LuwColumnDefinitionTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwColumnDefinitionTmpl;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.CMESqlPlugin;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Generates the ALTER TABLE statement for changes between two versions of a table.
 */
public class LuwAlterTableTmplV9 implements CommandTmpl{

	protected static String nl;

	/**
	 * Create an instance of the generator
	 */
	public static synchronized LuwAlterTableTmplV9 create(String lineSeparator) {
		// As in the other generators, the static separator is visible only to the NL initializer
		// of this one construction.
		nl = lineSeparator;
		LuwAlterTableTmplV9 result = new LuwAlterTableTmplV9();
		nl = null;
		return result; 
	}
	
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-2$
	protected final String TEXT_1 = "ALTER TABLE ";
	protected final String TEXT_2 = ".";
	protected final String TEXT_3 = " DROP RESTRICT ON DROP ";
	protected final String TEXT_4 = ".";
	protected final String TEXT_5 = " ADD RESTRICT ON DROP ";
	protected final String TEXT_6 = " ADD COLUMN ";
	protected final String TEXT_7 = " DATA CAPTURE ";
	protected final String TEXT_8 = "CHANGES ";
	protected final String TEXT_9 = "CHANGES INCLUDE LONGVAR COLUMNS ";
	protected final String TEXT_10 = "NONE ";
	protected final String TEXT_11 = " COMPRESS ";
	protected final String TEXT_12 = "ACTIVATE VALUE COMPRESSION";

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved.";
	}

	@Override
	public String generate(Object argument)
	{
		final StringBuffer stringBuffer = new StringBuffer();
    
	  Object[] args = (Object[])argument;
	  PKeyMap matchmap = (PKeyMap)args[0];
	  CompareItemWrapper match = (CompareItemWrapper)args[1];
	  LUWTable beforeTable = (LUWTable)match.getLeft();
	    LUWTable afterTable = (LUWTable)match.getRight();
		

		stringBuffer.append(TEXT_1);
		
		// DROP RESTRICT ON DROP is written when the before table has the flag and the pair is a
		// drop, the after table is missing, or the after table lacks the flag; the before table's
		// name is used because the after side may be null.
		if (beforeTable.isRestrictOnDrop() && (match.isDrop() || afterTable == null || !afterTable.isRestrictOnDrop())) {
			
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(beforeTable.getSchema().getName()));
			stringBuffer.append(TEXT_2);
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(beforeTable.getName()));
			stringBuffer.append(TEXT_3);
		} else {
			// Otherwise the table is named from the after table, so this branch needs a non-null
			// after table.
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(afterTable.getSchema().getName()));
			stringBuffer.append(TEXT_4);
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(afterTable.getName()));
			
			// ADD RESTRICT ON DROP appears only when the flag is newly set: after true, before
			// false, and the pair not marked as a drop.
			if (afterTable.isRestrictOnDrop() && !beforeTable.isRestrictOnDrop() && !match.isDrop())
			{
				stringBuffer.append(TEXT_5);

			}
		}			

		// Column, data capture and compression clauses are written only when an after table
		// exists.
		if( afterTable != null )
		{
		
		  for (Iterator iter = match.getChildren().iterator(); iter.hasNext();) {
	        Object child = iter.next();

	        if (!(child instanceof Column)) {
	        	continue;
	        }

	        Column col = (Column) child;
	        // Each column is identified by the plugin's key provider, and its own compare item is
	        // looked up in matchmap; columns without an entry are skipped.
	        Object cKey = CMESqlPlugin.getDefault().getPKeyProvider().identify(col);
	        CompareItemWrapper childMatch = (CompareItemWrapper) matchmap.get(cKey);
	        
	        if (childMatch == null) {
	        	continue;
	        }

	        // Only created columns produce output: ADD COLUMN followed by the definition generated
	        // from the column model object.
	        if (childMatch.isCreate()) {
	        		stringBuffer.append(TEXT_6);
	        		stringBuffer.append(new LuwColumnDefinitionTmpl().generate(col));
	        }
	        else if (childMatch.isDrop()) {
	        	// dropped columns are not handled here
	        }
		  }
		  
		  // check Column ends here
		  if( !match.isPropertyMatched(DB2ModelPackage.eINSTANCE.getDB2Table_DataCapture()))
	        {
	        	// Reached when isPropertyMatched reports a data capture difference; CHANGES is
	        	// written when the after table's value is the CHANGES literal.
	        	stringBuffer.append(TEXT_7);
	        	if( DataCaptureType.CHANGES_LITERAL.equals(afterTable.getDataCapture()) )
	        	stringBuffer.append(TEXT_8);
	        	else if(DataCaptureType.CHANGES_LITERAL.equals(afterTable.getName()))
	        	stringBuffer.append(TEXT_9);
	        	else
	                stringBuffer.append(TEXT_10);
	        	
	        }
		  // check property
		  
		  if (beforeTable.isRowCompression() != afterTable.isRowCompression()) {
				// A flipped row compression flag produces COMPRESS YES or COMPRESS NO, taken from
				// the after table.
				stringBuffer.append(TEXT_11);
				stringBuffer.append(afterTable.isRowCompression() ? "YES" : "NO");
			}
		  if( beforeTable.isValueCompression() != afterTable.isValueCompression())
			{
			  // The prefix turns TEXT_12 into " ACTIVATE VALUE COMPRESSION" or " DEACTIVATE VALUE
			  // COMPRESSION", following the after table's flag.
			  stringBuffer.append(afterTable.isValueCompression() ? " " : " DE");
		          stringBuffer.append(TEXT_12);
			} 
			
		}
			return stringBuffer.toString();
		
	}

}
