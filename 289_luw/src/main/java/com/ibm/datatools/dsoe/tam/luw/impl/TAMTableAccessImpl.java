/*
 * Extends the common table access model with a chain of extra correlation names that also identify
 * the access, and renders the whole access as an indented text report. The report runs through the
 * table name, statement ID, correlation names, access method, indexes with their key match counts,
 * column references, joins, predicates and predicate column references. Each section is printed
 * only when its collection holds data, or is replaced by a one-line note. The statement lookup in
 * this package uses the correlation name matching.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateCommon;
import com.ibm.datatools.dsoe.tam.common.impl.TAMTableAccessCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TAMTableAccessImpl extends TAMTableAccessCommon
{

	/**
	 * Null until the first name is added; duplicates are kept, and the getter hands out this list
	 * itself rather than a copy.
	 */
	private List<String> correlationNameChain = null; 
	boolean isCorrelationNameMatched(String inputCorrName)
	{
		boolean matched = false;
		// The own name is compared first, so correlateName must be non-null; for example, with own
		// name T1 and chain [T2], T2 matches and T3 does not.
		if ( this.correlateName.equals(inputCorrName))
			matched = true;
		else
		{
			if (this.correlationNameChain != null && this.correlationNameChain.size() > 0)
				matched = this.correlationNameChain.contains(inputCorrName);
		}
		
		return matched;
	}
	
	public List<String> getCorrelationNameChain()
	{
		return correlationNameChain;
	}
	
	void addCorrelationNameIntoChain(String corrName)
	{
		if (this.correlationNameChain == null)
			this.correlationNameChain = new ArrayList<String>();
		this.correlationNameChain.add(corrName);
	}
	
	public void dispose()
	{
		// Here the guard comes before super.dispose, so the superclass dispose runs only once; the
		// flag is inherited.
		if (this.alreadyDisposed)
			return;
		super.dispose();
		this.alreadyDisposed = true;		
		if (this.correlationNameChain != null){
			this.correlationNameChain.clear();
			this.correlationNameChain = null;
		}		
	}
	
	public String print(String indent)
	{
		String sub1Indent = "    " + indent;
		String newLine = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();

		sb.append(indent + "Table Name: " + tamTable.getSchema() + "." + tamTable.getName() + newLine);
		sb.append(indent + "Statement ID : " + tamStatement.getStmtID());
		sb.append(newLine);
		sb.append(indent + "Correlation Names :" + correlateName);
		if (correlationNameChain != null && !correlationNameChain.isEmpty())
		{
			// Each chain entry is prefixed by a comma, so own name T1 with chain [T2, T3] prints
			// as T1[, T2, T3].
			sb.append("[");
			for(int i =0; i<correlationNameChain.size(); i++ )
			{
				String corrName = correlationNameChain.get(i);
				sb.append( ", " + corrName );
			}
			sb.append("]");
		}
		
		sb.append(newLine);

		if (tableAccessMethod != null)
			sb.append(tableAccessMethod.print(indent));

		if (accessedIndexes != null && accessedIndexes.size() > 0)
		{
			sb.append(indent + "INDEXES used to access the table: " + accessedIndexes.size() + newLine);
			for (int i = 0; i < accessedIndexes.size(); i++)
			{
				TAMIndex idxUsed = (TAMIndex) accessedIndexes.get(i);

				if (i > 0)
				{
					sb.append(", ");
				}

				// A null entry prints a warning on its own line in place of a name.
				if (idxUsed == null)
				{
					sb.append("Attention!!! Why there is no index information for index scan?");
					sb.append(newLine);
				} else
				{
					// Only the first name gets the deeper indent; later names follow on the same
					// line after a comma.
					if (i == 0)
						sb.append(sub1Indent);
					sb.append(idxUsed.getSchema() + "." + idxUsed.getName());
				}
			}
			sb.append(newLine);
			sb.append(indent + "Index Search Key counts" + newLine);
			// This loop walks indexKeyMatchingCounts by its own size, so that list must be
			// non-null whenever indexes were printed.
			for (int i = 0; i < indexKeyMatchingCounts.size(); i++)
			{
				int idxKeyCount = ((Integer) indexKeyMatchingCounts.get(i)).intValue();
				if (i > 0)
				{
					sb.append(", ");
				}
				if (i == 0)
					sb.append(sub1Indent);
				sb.append(idxKeyCount);
			}
			sb.append(newLine);
		}

		if (columnAccessHash != null)
		{
			sb.append(newLine);
			sb.append(indent
					+ "======= COLUMN REFERECNES INFO ================================"
					+ newLine);

			sb.append(indent
					+ "Column Access Information for this table access: "
					+ columnAccessHash.size() +
					" (Only simple local/join predicate references and SORT column references)");
			sb.append(newLine);

			int refCounter = 0;
			// Entries come out in the map's own iteration order, numbered from 1, with the map key
			// printed as the ID.
			for (Map.Entry<Integer, TAMColumnAccess> entry : columnAccessHash
					.entrySet())
			{
				Integer key = entry.getKey();
				TAMColumnAccess value = entry.getValue();

				sb.append(indent + "Column Reference " + (++refCounter)
						+ newLine);

				sb.append(indent + "ID: " + key);
				sb.append(newLine);

				sb.append(value.print(sub1Indent));

				sb.append(newLine);
			}
		}

		// A null join list prints the no-join note, while an empty one prints the header with a
		// count of 0; every entry must be a TAMJoinImpl.
		if (joins != null)
		{
			sb.append(indent
					+ "======= JOIN RELATIONSHIP INFO ================================"
					+ newLine);
			sb.append(newLine);
			sb.append(indent
					+ "Join relationships for this table access: "
					+ joins.size());
			sb.append(newLine);
			for (int i = 0; i < joins.size(); i++)
			{
				sb.append(indent + "Join Relationship " + (i + 1) + ":"
						+ newLine);

				TAMJoinImpl join = (TAMJoinImpl) joins.get(i);
				sb.append(join.print(sub1Indent));

				sb.append(newLine);
			}
		}else {
			sb.append(indent + "No Join relationships for this table access"
					+ newLine);
		}

		// Null and empty predicate lists both fall through to the no-predicate note.
		if (referencedPredicates != null && referencedPredicates.size() > 0)
		{
			sb.append(newLine);
			sb.append(indent
					+ "======= PREDEIDATES REFERECES THIS TABLE ACCESS ================================"
					+ newLine);

			sb.append(indent + "Predicates referenced this table access: "
					+ referencedPredicates.size());
			sb.append(newLine);
			for (int i = 0; i < referencedPredicates.size(); i++)
			{
				TAMPredicateCommon prd = (TAMPredicateCommon) referencedPredicates.get(i);

				sb.append(indent + "Predicate " + (i+1));
				sb.append(newLine);
				sb.append(prd.print(sub1Indent));
			}
		} else
		{
			sb.append(indent
					+ "No Predicate is applied to access this table");
			sb.append(newLine);
		}
		
		sb.append(newLine);

		if (predTAMColumnAccesses != null && predTAMColumnAccesses.size() > 0) 
		{
			sb.append(indent + predTAMColumnAccesses.size() + " column referenced in Predicates applied to access this table");
			sb.append(newLine);
			for (int i = 0; i < predTAMColumnAccesses.size(); i++)
			{
				TAMColumnAccess colRef = (TAMColumnAccess) predTAMColumnAccesses
						.get(i);
				sb.append(indent + "Column Reference " + (i + 1));
				sb.append(newLine);
				sb.append(colRef.print(sub1Indent));
			}
		} else
		{
			sb.append(indent + "No column referenced in predicates applied to this table");
			sb.append(newLine);
		}

		return sb.toString();
	}
}
