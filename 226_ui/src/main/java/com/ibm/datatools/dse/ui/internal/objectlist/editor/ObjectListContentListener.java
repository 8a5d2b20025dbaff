/*
 * Callback interface for objects that follow an ObjectListContentSource, which tells them when its
 * context is replaced and when its contents are set or reset.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

public interface ObjectListContentListener {
	String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public void contextChanged(ObjectListContext context);
	public void contentChanged(ObjectListContentSource source);
}
