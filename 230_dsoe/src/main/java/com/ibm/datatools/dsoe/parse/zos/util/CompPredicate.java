/*
 * Orders predicates. Basic predicates come before combined ones, and then a comma-separated list
 * of signed sort-factor codes taken from the first predicate is applied in turn until one of them
 * decides. The absolute value picks the factor: 1 stage, 2 filter factor, 3 join flag, 4
 * referenced table names, 5 predicate type, 6 qualified rows of referenced tables. A negative sign
 * reverses the direction. Private helpers build set differences of referenced tables and write the
 * smallest and largest name or qualified-row value of each difference into StringBuffers supplied
 * by the caller.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class CompPredicate implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object element1, Object element2) {

		// Both arguments must be FMPredicateImpl. The checks below test which of PredicateBasic or
		// PredicateCombined each one also implements.
		FMPredicateImpl p1 = (FMPredicateImpl) element1;
		FMPredicateImpl p2 = (FMPredicateImpl) element2;
		
		if ((p1 instanceof PredicateBasic) && (p2 instanceof PredicateCombined))
			return -1;
		else if ((p1 instanceof PredicateCombined) && (p2 instanceof PredicateBasic))
			return 1;
		
		// Only element1's sort factors are read. An empty string returns -1 whatever element2 is.
		String sortKey=((FMPredicateImpl)element1).getSortFactors();
		if (sortKey.equals(""))
			return -1;
		List keys = new ArrayList();
		// For example, "2,-4" yields the keys 2 and then -4.
		StringTokenizer sToken = new StringTokenizer(sortKey,",",false);
		for (; sToken.hasMoreTokens();) {
			String token = sToken.nextToken();
			keys.add(token);
		}
		
		boolean isMatchP1 = p1.isMatched();
		boolean isMatchP2 = p2.isMatched();
		HashSet hSet = new HashSet();
		// Each absolute value is used once, so in "1,-1" the second entry is skipped. Results are
		// a sign times the key: filter factors 0.1 against 0.5 under key 2 return -1*2 = -2,
		// placing p1 first, while key -2 returns 2. Factors 1, 2, 3 and 5 first check match state:
		// an unmatched p2 puts p1 first, and otherwise an unmatched p1 goes last.
		for(Iterator iter = keys.iterator(); iter.hasNext();) {
			int key = Integer.parseInt((String)iter.next());
			if (hSet.contains(new Integer(Math.abs(key))))
				continue;
			else
				hSet.add(new Integer(Math.abs(key)));
			
			//ascending order
			if (Math.abs(key) == 1) {
				// 1: stage
				if (!isMatchP2)
					return -1;
				else if (!isMatchP1)
					return 1;
				else if(p2.getStageAnnotation()==null) {
					// Among matched pairs, p1 goes first when p2 has no stage annotation, and last
					// when only p1 lacks one.
					return -1;
				}else if(p1.getStageAnnotation()==null) {
					return 1;
				}else {
					// Stage annotations compare by their string forms, and a tie moves on to the
					// next key.
					int result = p1.getStageAnnotation().toString().compareTo(p2.getStageAnnotation().toString());
					if (result != 0)
						return result*key;
					else
						continue;
				}
			} 
			else if (Math.abs(key) == 2) {
				// 2: filter factor
				if (!isMatchP2)
					return -1;
				else if (!isMatchP1)
					return 1;
				else if (p1.getFfAnnotation() < p2.getFfAnnotation())
					return -1*key;
				else if (p1.getFfAnnotation() > p2.getFfAnnotation())
					return 1*key;
				else
					continue;
			}
			else if (Math.abs(key) == 3) {
				// 3: pair of matching columns of two tables, isJoinPredicate
				if (!isMatchP2)
					return -1;
				else if (!isMatchP1)
					return 1;
				else{
					// Join annotations are compared by their string forms, and a tie moves on to
					// the next key.
					String b1 = p1.isJoinAnnotation()+"";
					String b2 = p2.isJoinAnnotation()+"";
					int result = b1.compareTo(b2);
					if (result != 0)
						return result*key;
					else
						continue;
				}
				
			}
			else if (Math.abs(key) == 4) {
				// 4: referenced table names
				Set tableNamesP1 = p1.getTabRefSet();
				Set tableNamesP2 = p2.getTabRefSet();
				// A predicate that references no table sorts first. p1 is tested first, so two
				// empty sets give -1.
				if (tableNamesP1.size() == 0 || tableNamesP2.size() == 0) {
					if (tableNamesP1.size() == 0)
						return -1;
					else if (tableNamesP2.size() == 0)
						return 1;
					else
						continue;
				} else if (tableNamesP1.containsAll(tableNamesP2) && (!tableNamesP2.containsAll(tableNamesP1))) {
					// When p1's tables strictly include p2's, p1 sorts after; the reverse
					// inclusion puts p1 first.
					return 1;
				} else if ((!tableNamesP1.containsAll(tableNamesP2)) && tableNamesP2.containsAll(tableNamesP1)) {
					return -1;
				} else {
					// Only the tables unique to each side are compared. For {A,B} against {B,C}
					// the differences are {A} and {C}. Equal sets give two empty differences and
					// empty names, so this key ties.
					Set set1 = setMinus(tableNamesP1, tableNamesP2);
					Set set2 = setMinus(tableNamesP2, tableNamesP1);
					StringBuffer sName1 = new StringBuffer();
					StringBuffer lName1 = new StringBuffer();
					StringBuffer sName2 = new StringBuffer();
					StringBuffer lName2 = new StringBuffer();
					getSmallandLarge(set1, sName1, lName1);
					getSmallandLarge(set2, sName2, lName2);
					
					// A positive key compares the lexicographically largest unique name on each
					// side, and a negative key compares the smallest. The sign then turns the
					// result into descending order.
					if (key > 0) {
						int result = lName1.toString().compareTo(lName2.toString());
						if (result != 0)
							return result*key;
						else
							continue;
					}
					else{
						int result = sName1.toString().compareTo(sName2.toString());
						if (result != 0)
							return result*key;
						else
							continue;
					}
				}
			}
			else if (Math.abs(key) == 5) {
				// 5: predicate type
				if (!isMatchP2)
					return -1;
				else if (!isMatchP1)
					return 1;
				else if(p2.getTypeAnnotation() == null) {
					// Same null rules as stage: a missing type on p2 puts p1 first, and a missing
					// type on only p1 puts it last. Types then compare by string form.
					return -1;
				} else if(p1.getTypeAnnotation() == null) {
					return 1;
				} else {
					String b1 = p1.getTypeAnnotation()+"";
					String b2 = p2.getTypeAnnotation()+"";
					int result = b1.compareTo(b2);
					if (result != 0)
						return result*key;
					else
						continue;
				}
			}
			else if (Math.abs(key) == 6) {
				// 6: qualified rows of referenced tables
				Set tableNamesP1 = p1.getTabRefSet();
				// Predicates on at most one table go before predicates on several. Strict
				// inclusion then decides, as it does for key 4.
				Set tableNamesP2 = p2.getTabRefSet();
				
				//single table references first, multiple table references later
				if (tableNamesP1.size() <= 1 && tableNamesP2.size() > 1)
					return -1;
				else if (tableNamesP2.size() <= 1 && tableNamesP1.size() > 1)
					return 1;
				
				if (tableNamesP1.containsAll(tableNamesP2) && (!tableNamesP2.containsAll(tableNamesP1))) {
					return 1;
				} else if ((!tableNamesP1.containsAll(tableNamesP2)) && tableNamesP2.containsAll(tableNamesP1)) {
					return -1;
				} else {
					// Each difference is reduced to its lowest and highest qualified-row values,
					// which come back as text and are parsed here. An empty difference gives 0.
					Set set1 = setMinus(tableNamesP1, tableNamesP2);
					Set set2 = setMinus(tableNamesP2, tableNamesP1);
					StringBuffer sName1s = new StringBuffer();
					StringBuffer lName1s = new StringBuffer();
					StringBuffer sName2s = new StringBuffer();
					StringBuffer lName2s = new StringBuffer();
					getLowandHigh(set1, sName1s, lName1s);
					getLowandHigh(set2, sName2s, lName2s);
					double sName1d = Double.parseDouble(sName1s.toString());
					double lName1d = Double.parseDouble(lName1s.toString());
					double sName2d = Double.parseDouble(sName2s.toString());
					double lName2d = Double.parseDouble(lName2s.toString());

					// A positive key orders by the highest value: 100.0 against 250.0 gives -1
					// times the key, so p1 goes first. A negative key compares the lowest values
					// and multiplies by the negative key.
					if (key > 0) {
						int result = 0;
						if (lName1d < lName2d)
							result = -1;
						else if (lName1d > lName2d)
							result = 1;

						if (result != 0)
							return result*key;
						else
							continue;
					}
					else{
						int result = 0;
						if (sName1d < sName2d)
							result = -1;
						else if (sName1d > sName2d)
							result = 1;
						// A tie under a negative key falls out of this branch, and the loop goes
						// on to the next key.
						if (result != 0)
							return result*key;
					}
				}
			}
		} //end of for ----every sort factor
		
		// Every key tied, or none of the keys named a known factor.
		return 0;
	}
	
	/**
	 * Writes the smallest and largest table label in the set into sName and bName, using the
	 * correlation name when one exists and the internal name otherwise. replace changes the
	 * caller's buffers in place, and that is how the result gets back. An empty set leaves both
	 * buffers unchanged.
	 */
	private void getSmallandLarge(Set set, StringBuffer sName, StringBuffer bName) {
		
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			TabRef t = (TabRef) iter.next();
			String temp = t.getInternalName();
			if (t.getTabCorr() != null)
				temp = t.getTabCorr().getName();
			sName= sName.replace(0, sName.length(),temp);
			bName= bName.replace(0, bName.length(),temp);
			break;
		}
		
		// Both buffers are seeded from one element above, so this scan always has a starting value
		// to compare against.
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			TabRef t = (TabRef) iter.next();
			String temp = t.getInternalName();
			if (t.getTabCorr() != null)
				temp = t.getTabCorr().getName();
			// compareTo is lexicographic, so "T10" ranks below "T2".
			if (sName.toString().compareTo(temp) > 0) 
				sName= sName.replace(0, sName.length(),temp);
			
			if (bName.toString().compareTo(temp) < 0) 
				bName= bName.replace(0, bName.length(),temp);
		}
	}
	
	/**
	 * Writes the lowest and highest qualified-row values of the tables in the set into sName and
	 * bName as decimal text. The seed is the first element's value if it has the
	 * TABLE_QUALIFIED_ROWS annotation, else "0". The scan that follows only looks at annotated
	 * tables, so annotated values 100.0 and 25.0 give "25.0" and "100.0".
	 */
	private void getLowandHigh(Set set, StringBuffer sName, StringBuffer bName) {
		
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			TabRef t = (TabRef) iter.next();
			double qr = ((TabRefImpl) t).getQualifiedrowAnnotation();
			if (((TabRefImpl) t).getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null) {
				sName= sName.replace(0, sName.length(),qr + "");
				bName= bName.replace(0, bName.length(),qr + "");
			}
			else {
				sName= sName.replace(0, sName.length(),"0");
				bName= bName.replace(0, bName.length(),"0");
			}
			break;
		}
		
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			TabRef t = (TabRef) iter.next();
			double qr = ((TabRefImpl) t).getQualifiedrowAnnotation();
			if (((TabRefImpl) t).getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null) {
				if (Double.parseDouble(sName.toString()) > qr) 
					sName= sName.replace(0, sName.length(),qr + "");
				
				if (Double.parseDouble(bName.toString()) < qr) 
					bName= bName.replace(0, bName.length(),qr + "");
			}
			
		}
		
		// An empty set skips both loops, so both buffers fall back to "0" and the caller's
		// parseDouble gets a number.
		if (sName.toString().equals(""))
			sName= sName.replace(0, sName.length(),"0");
		
		if (bName.toString().equals(""))
			bName= bName.replace(0, bName.length(),"0");
		
	}

	/**
	 * Returns a new HashSet holding the elements of set1 that are not in set2, and leaves both
	 * inputs unchanged. For example, {A,B} minus {B,C} is {A}.
	 */
	private Set setMinus(Set set1, Set set2) {
		Set result = new HashSet();

		for (Iterator iter1 = set1.iterator(); iter1.hasNext();) {
			Object value = iter1.next();
			if (!set2.contains(value))
				result.add(value);
		}
		return result;
	}
}
