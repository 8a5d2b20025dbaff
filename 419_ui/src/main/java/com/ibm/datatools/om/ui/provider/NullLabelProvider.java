/*
 * A plain JFace label provider that adds nothing to the default behaviour.
 */
package com.ibm.datatools.om.ui.provider;

import org.eclipse.jface.viewers.LabelProvider;

public class NullLabelProvider extends LabelProvider {

}
