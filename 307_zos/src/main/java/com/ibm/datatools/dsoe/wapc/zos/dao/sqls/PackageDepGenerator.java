/*
 * Builds a WHERE-clause fragment that keeps package rows (alias PK) only when their location,
 * collection, name and owner appear in SYSIBM.SYSPACKDEP for the Filter's dependency conditions.
 * Each run of three conditions that starts at a BNAME condition becomes one parenthesized group of
 * ANDed comparisons. Groups are joined by OR, or by AND when the filter holds a MEETPACKDEPALL or
 * MEETPLANDEPALL condition. Right-hand values become quoted SQL string literals, while left-hand
 * sides and operators are copied as they stand. An empty string comes back when no group has a
 * value.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;

import java.util.List;
import java.util.StringTokenizer;

public class PackageDepGenerator {

	public static String generateQueryPredicateDep(Filter filter){
		//concat dependent query predicate
		String queryPredDep = " ((PK.LOCATION, PK.COLLID, PK.NAME, PK.OWNER) IN ( SELECT DLOCATION, DCOLLID, DNAME, DOWNER FROM SYSIBM.SYSPACKDEP WHERE DLOCATION = '' AND (";
		List condList = filter.getConditions();
		int condLength = condList.size();
		// Set by a full first pass, so the joiner used for later groups does not depend on where
		// the flag condition sits in the list.
		boolean meetAllDep = false;
		int validValue = 0;
		Condition cond1 = null;
		Condition cond2 = null;
		Condition cond3 = null;
		String colName = "";
		String operatorItem = "";
		String valueString = "";
		
		for(int i = 0; i < condLength; i++)
		{
			cond1 = (Condition) condList.get(i);
			colName = cond1.getLhs();
			if(colName.equalsIgnoreCase("MEETPACKDEPALL") || colName.equalsIgnoreCase("MEETPLANDEPALL"))
			{
				meetAllDep = true;
				break;
			}
		}
		
		for(int i = 0; i < condLength; i++)
		{
			cond1 = (Condition) condList.get(i);
			colName = cond1.getLhs();
			// A BNAME condition must be followed by at least two more conditions, because the next
			// two are read unchecked as the rest of its group; a shorter list throws from get.
			if(colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BNAME") || colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BNAME"))
			{
				cond2 = (Condition) condList.get(i + 1);
				cond3 = (Condition) condList.get(i + 2);
				
				//check whether at least one value in the three dependent names has been defined, if all empty, just continue
				int numNotNull = 0;
				valueString = cond1.getRhs();
				if(valueString != null && !valueString.isEmpty())
					numNotNull ++;
				valueString = cond2.getRhs();
				if(valueString != null && !valueString.isEmpty())
					numNotNull ++;
				valueString = cond3.getRhs();
				if(valueString != null && !valueString.isEmpty())
					numNotNull ++;
				
				// When all three values are null or empty, the group writes nothing and validValue
				// is not raised, so the next group that has a value still opens with a bare
				// parenthesis.
				if(numNotNull <= 0)
				{
					i = i + 2;
					continue;
				}
				
				// validValue counts the groups written so far, so only the first group opens with
				// " (" and every later one with the AND or OR joiner.
				validValue ++;
				operatorItem = cond1.getOp();
				valueString = cond1.getRhs();
				
				//isBegin stays true until the opening parenthesis of this group has been written
				boolean isBegin = true;
				if(valueString != null && !valueString.isEmpty())
				{
					isBegin = false;
					if(validValue == 1)
						queryPredDep += " (";						
					else
					{
						if(meetAllDep)
							queryPredDep += " AND (";						
						else
							queryPredDep += " OR (";						
					}
	
					//concat first valid value
					queryPredDep += colName + " " + operatorItem + " ";
					
					// IN splits the value on commas, trims each piece and quotes it;
					// StringTokenizer skips empty pieces, so "A,,B" gives ('A', 'B').
					if(operatorItem.equalsIgnoreCase("IN")){
						queryPredDep += "(";		
						StringTokenizer st = new StringTokenizer(valueString, ",");
						while(st.hasMoreTokens()){
							String token = st.nextToken();
							if(token != null)
								token = token.trim();
							queryPredDep += "'" + token.replace("'", "''") + "'";
							//if still have more value, concat ","
							if(st.hasMoreTokens()){
								queryPredDep += ", ";
							}
						}
						queryPredDep += ")";
					}
					else
						queryPredDep += "'" + valueString.replace("'", "''") + "'";
					// Each written comparison is followed by " AND "; the one left after the last
					// comparison is cut off below.
					queryPredDep += " AND ";
				}				
					
				colName = cond2.getLhs();
				operatorItem = cond2.getOp();
				valueString = cond2.getRhs();
				
				if(valueString != null && !valueString.isEmpty())
				{
					// isBegin is still true when the first value was empty, so the group's opening
					// is written before this comparison instead.
					if(isBegin)
					{
						isBegin = false;
						if(validValue == 1)
							queryPredDep += " (";						
						else
						{
							if(meetAllDep)
								queryPredDep += " AND (";						
							else
								queryPredDep += " OR (";						
						}					
					}
						
					queryPredDep += colName + " " + operatorItem + " ";
					
					if(operatorItem.equalsIgnoreCase("IN")){
						queryPredDep += "(";		
						StringTokenizer st = new StringTokenizer(valueString, ",");
						while(st.hasMoreTokens()){
							String token = st.nextToken();
							if(token != null)
								token = token.trim();
							queryPredDep += "'" + token.replace("'", "''") + "'";
							//if still have more value, concat ","
							if(st.hasMoreTokens()){
								queryPredDep += ", ";
							}
						}
						queryPredDep += ")";
					}
					else
						queryPredDep += "'" + valueString.replace("'", "''") + "'";
					queryPredDep += " AND ";
				}
					
				colName = cond3.getLhs();
				operatorItem = cond3.getOp();
				valueString = cond3.getRhs();
				
				if(valueString != null && !valueString.isEmpty())
				{
					if(isBegin)
					{
						isBegin = false;
						if(validValue == 1)
							queryPredDep += " (";						
						else
						{
							if(meetAllDep)
								queryPredDep += " AND (";						
							else
								queryPredDep += " OR (";						
						}
					}
						
					queryPredDep += colName + " " + operatorItem + " ";
					
					if(operatorItem.equalsIgnoreCase("IN")){
						queryPredDep += "(";		
						StringTokenizer st = new StringTokenizer(valueString, ",");
						while(st.hasMoreTokens()){
							String token = st.nextToken();
							if(token != null)
								token = token.trim();
							queryPredDep += "'" + token.replace("'", "''") + "'";
							//if still have more value, concat ","
							if(st.hasMoreTokens()){
								queryPredDep += ", ";
							}
						}
						queryPredDep += ")";
					}
					else
						queryPredDep += "'" + valueString.replace("'", "''") + "'";
				}
	
				// Example: SYSIBM.SYSPACKDEP.BNAME = T1, an empty second value and a third
				// condition X IN "A, B" give " (SYSIBM.SYSPACKDEP.BNAME = 'T1' AND X IN ('A',
				// 'B'))". When the third value is empty, the " AND " left by an earlier comparison
				// is cut here.
				if(queryPredDep.endsWith(" AND "))
					queryPredDep = queryPredDep.substring(0, queryPredDep.length() - 5);
				queryPredDep += ")";
				// Skips the two conditions used as this group's second and third, so they are not
				// tested again as group starts.
				i = i + 2;			
			}
		}
		
		// The three closing parentheses end the subselect's WHERE list, the IN subselect and the
		// outer predicate, all opened in the starting text.
		if(validValue > 0)
			queryPredDep += " ))) ";
		else
			queryPredDep = "";
		
		return queryPredDep;
	}
}
