/*
 * Action that opens a schema subset for the current selection. When the selection is empty, the
 * inherited setSelection substitutes the active editor's database root, and it does nothing if
 * there is no such editor or root.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.SchemaSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

public class ShowSchemaSubsetAction extends AbstractShowSubsetAction
{
  public ShowSchemaSubsetAction() {
    super(IAManager.ShowSchemaSubsetAction_SchemasLabel);
    setImageDescriptor(ImageDescription.getSchemaDescriptor());
  }
  
  /**
   * If the new folder is a PseudoFlatFolder, setSelection then passes it the selection.
   */
  protected FlatFolder createFolder(String selectionLabel)
  {
    return new SchemaSubset(selectionLabel);
  }
 
    public static String copyright()
    {
        return 
        "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
	        "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
        "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
        "Schedule Contract with IBM Corp."; //$NON-NLS-1$
    } 

 }
