/*
 * Sorts catalog indexes so referenced ones come before unreferenced ones, then by concatenated
 * index name within each group.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;

import java.util.Comparator;

public class CatalogIndexComparator implements Comparator<CatalogIndex> {

	@Override
	public int compare(CatalogIndex index1, CatalogIndex index2) {
		// When the referenced flags differ, names are ignored: a referenced index against an
		// unreferenced one always gives -1.
		if(index1.isReferenced() == index2.isReferenced()){
			String indexName1 = index1.getIndexName().concatNames();
			String indexName2 = index2.getIndexName().concatNames();
			return indexName1.compareTo(indexName2);
		} else
			return index1.isReferenced() && !index2.isReferenced() ?  -1 : 1;
	}

}
