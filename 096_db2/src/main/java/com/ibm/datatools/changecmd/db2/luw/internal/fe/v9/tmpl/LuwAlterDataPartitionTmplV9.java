/*
 * Turns a compared pair of range data partitions into one ALTER TABLE statement. generate expects
 * an Object array holding a PKeyMap and a CompareItemWrapper, and takes the owning table from
 * whichever side of the compare item is present. A partition present only on the right side yields
 * an ADD PARTITION clause with its bounds and table spaces. A partition present only on the left
 * side yields a DETACH PARTITION into a newly named table. The text is assembled in a StringBuffer
 * from the TEXT_ constants and returned without a statement terminator.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Generates the ALTER TABLE statement that adds or detaches a range data partition.
 */
public class LuwAlterDataPartitionTmplV9 implements CommandTmpl{

	/**
	 * Carries the line separator from create to the NL initializer of the instance being built; it
	 * is null outside create.
	 */
	protected static String nl;
	
	/**
	 * Create an instance of the generator
	 */
	public static synchronized LuwAlterDataPartitionTmplV9 create(String lineSeparator) {
		// The static field is set before construction so the NL field initializer can read it,
		// then cleared so instances made with new fall back to the system separator; synchronized
		// keeps concurrent calls from swapping separators.
		nl = lineSeparator;
		LuwAlterDataPartitionTmplV9 result = new LuwAlterDataPartitionTmplV9();
		nl = null;
		return result; 
	}
	
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-2$
	protected final String TEXT_1 = "ALTER TABLE ";
	protected final String TEXT_2 = ".";
	protected final String TEXT_3 = " ";
	protected final String TEXT_4 = " ADD PARTITION ";
	protected final String TEXT_5 = " STARTING FROM ";
	protected final String TEXT_6 = " ";
	protected final String TEXT_7 = " ";
	protected final String TEXT_8 = " EXCLUSIVE ";
	protected final String TEXT_9 = " ENDING AT ";
	protected final String TEXT_10 = "  EXCLUSIVE ";
	protected final String TEXT_11 = " IN ";
	protected final String TEXT_12 = " LONG IN ";
	protected final String TEXT_13 = " ";
	protected final String TEXT_14 = " DETACH PARTITION ";
	protected final String TEXT_15 = " INTO ";
	protected final String TEXT_16 = " ";

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved.";
	}

	@Override
	public String generate(Object argument)
	{
		final StringBuffer stringBuffer = new StringBuffer();
    
	/**
	 * get a particular partition 
	 */
	
		Object[] args = (Object[])argument;
		// args[0] must be the key map and args[1] the compare item; a shorter array or other types
		// fail here with an exception.
		PKeyMap map = (PKeyMap)args[0];
		CompareItemWrapper ciw = (CompareItemWrapper)args[1];
		LUWDataPartition part = (LUWDataPartition)ciw.getRight();
		LUWDataPartition leftPart = (LUWDataPartition)ciw.getLeft();

		Table myTable = null;
		
		// The right partition is preferred for finding the table; if both sides are null nothing
		// is appended and an empty string is returned.
		if( part != null)
		{
			myTable = (Table)part.getTable();			
		}
		else if( leftPart != null)
		{
			myTable = (Table)leftPart.getTable();
			
		}
		if( myTable != null)
		{
			stringBuffer.append(TEXT_1);
			// Schema and table names both pass through delimitedIdentifier, giving ALTER TABLE
			// schema.table followed by a space.
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
			stringBuffer.append(TEXT_2);
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
			stringBuffer.append(TEXT_3);

			// a partition only on the right side is added with its bounds and table spaces,
			// one only on the left side is detached into a new table
			if( leftPart == null && part != null)
			{
				stringBuffer.append(TEXT_4);
				stringBuffer.append(part.getName());
				stringBuffer.append(TEXT_5);

				// ADD the STARTING clause
				EList partElems = part.getPartitionElements();
				
				// Each expression starts as a lone opening parenthesis, which signals that no
				// value has been added yet, so the first value is written without a leading comma.
				String startingExpression = "(";
				String endingExpression = "(";
				
				for (Iterator it = partElems.iterator(); it.hasNext();) {
					LUWPartitionElement partElem = (LUWPartitionElement) it.next();
					// For two elements with starting values 1 and 10 the loop yields "(1, 10" and
					// the closing step makes it "(1, 10)"; an empty element list ends as "()".
					startingExpression = startingExpression + (startingExpression.endsWith("(") ? partElem.getStarting() : ", " + partElem.getStarting());
					endingExpression = endingExpression + (endingExpression.endsWith("(") ? partElem.getEnding() : ", " + partElem.getEnding());
				}
				//enclose expression in ending bracket
				startingExpression = startingExpression + ")";
				endingExpression = endingExpression + ")";
				

				stringBuffer.append(TEXT_6);
				stringBuffer.append(startingExpression );
				stringBuffer.append(TEXT_7);

				// EXCLUSIVE follows the starting tuple only when isLowInclusive is false; the
				// ending tuple gets the same treatment below through isHighInclusive.
				if( !part.isLowInclusive() )
				stringBuffer.append(TEXT_8);
				stringBuffer.append(TEXT_9);
				stringBuffer.append(endingExpression);

				
				if( !part.isHighInclusive() )
				stringBuffer.append(TEXT_10);

				// Both table space clauses are optional: IN names the regular data table space and
				// LONG IN the LOB table space, each written only when set.
				if( part.getRegularDataTableSpace() != null)
				{
					stringBuffer.append(TEXT_11);
					stringBuffer.append(part.getRegularDataTableSpace().getName());
					
				}
				
				if( part.getLOBDataTableSpace() != null)
				{
					stringBuffer.append(TEXT_12);
					stringBuffer.append(part.getLOBDataTableSpace().getName());
					stringBuffer.append(TEXT_13);
					
				}
				
			}
	 else	if( leftPart != null && part == null)
	{
		// The left partition supplies the name because the right side is null in this branch.
		stringBuffer.append(TEXT_14);
		stringBuffer.append(leftPart.getName());
		stringBuffer.append(TEXT_15);

		// The target table name is made unique with the current time in milliseconds, for example
		// S.T_P1_1700000000000, so repeated detaches yield different names. The schema and the
		// new table name are delimited.
		String tableName = ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()) + "." + ModelPrimitives.delimitedIdentifier(myTable.getName() + "_" + leftPart.getName() + "_" + System.currentTimeMillis());
		// TEXT_15 and TEXT_16 together leave two spaces after INTO before the qualified new table
		// name.
		stringBuffer.append(TEXT_16);
		stringBuffer.append(tableName);
	}		
			}
			return stringBuffer.toString();
		
	}
}
