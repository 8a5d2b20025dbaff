/*
 * GROUP BY clause node; its grouping entries come back as a GroupItems list.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.GroupItems;

public interface GroupBy extends SQLObject, Annotation {

	public GroupItems getGroupItems();

}
