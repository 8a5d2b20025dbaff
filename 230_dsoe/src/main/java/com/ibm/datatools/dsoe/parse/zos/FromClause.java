/*
 * Exposes a FROM clause's items and table references as annotated SQL objects.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

public interface FromClause extends SQLObject, Annotation{

	FromItems getFromItems();
	TabRefs getTabRefs();

}
