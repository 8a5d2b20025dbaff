/*
 * IN-list entry whose content is a CASE expression, returned by getCase.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItemCase extends InItem {

	public Case getCase();

}
