/*
 * Table reference with a creator and a view definition, and its own internal name.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FMTable extends TabRef {

	public String getCreator();

	public ViewDef getViewDef();

	@Override
	public String getInternalName();

}
