/*
 * An update source whose value is a list of update items.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.UpdateItems;

public interface UpdateList extends UpdateSource{
	/**
	 * @return the updateItems
	 */
	UpdateItems getUpdateItems();

}
