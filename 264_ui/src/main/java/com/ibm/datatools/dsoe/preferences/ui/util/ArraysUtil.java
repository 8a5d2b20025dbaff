/*
 * Static helpers: copy an array into a List, test a String array for membership, find an index by
 * compareTo, and intersect several collections.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ArraysUtil {

	public static List toList(Object[] objs) {
		List list = new ArrayList();
		for (int i = 0; i < objs.length; i++) {
			list.add(objs[i]);
		}
		return list;
	}

	public static boolean contains(String[] arrs, String str)
	{
		// A null array or a null string gives false.
		if(arrs==null||str==null)
		{
			return false;
		}
		for(int i=0;i<arrs.length;i++)
		{
			if(str.equals(arrs[i]))
			{
				return true;
			}
		}
		return false;
	}

	public static int find(Object[] objs, Object obj)
	{
		int index=-1;
		for(int i=0;i<objs.length;i++)
		{
			// Elements must be Comparable; the first index whose compareTo gives 0 is returned,
			// otherwise -1.
			if(((Comparable)objs[i]).compareTo(obj)==0){
				return i;
			}
		}
		return index;
	}

	public static Collection intersect(Collection[] col) {
		ArrayList result= new ArrayList();
		if(col.length<1){
			return result;
		}
		if(col.length==1){
			result.addAll(col[0]);
			return result;
		}
		// Keeps the items of the first collection that every other collection contains, in the
		// first collection's order; {a,b,c}, {b,c} and {c} give [c].
		Iterator iter=col[0].iterator();
		while(iter.hasNext())
		{
			Object obj=iter.next();
			boolean b=true;
			for(int i=1;i<col.length;i++)
			{
				if(!col[i].contains(obj)){
					b=false;
					break;
				}  
			}
			if(b){
				result.add(obj);
			}

		}
		return result;
	}

}
