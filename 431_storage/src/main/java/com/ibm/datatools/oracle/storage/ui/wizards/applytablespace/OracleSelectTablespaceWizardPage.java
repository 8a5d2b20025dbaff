/*
 * Fills the tablespace-choosing page of the Oracle apply-tablespace wizard with the database of
 * the selected tablespace and all of that database's tablespaces as its children. A selection is
 * accepted only when its first item holds an OracleTablespace. The two images are made with the
 * page and released in dispose.
 */
package com.ibm.datatools.oracle.storage.ui.wizards.applytablespace;

import com.ibm.datatools.oracle.storage.ui.icons.ImageDescription;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablespaceWizardPage;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleSelectTablespaceWizardPage extends SelectTablespaceWizardPage {
  private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
  private Image TABLESPACE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getTableSpaceDescriptor().getImageData());
  
  public OracleSelectTablespaceWizardPage(String pageName,IStructuredSelection selection) {
    super(pageName, selection);
  }

  protected void populateTree(Tree tree) {
    if(selection != null){
      // Only the database of the selected tablespace is used, so every tablespace in it is listed,
      // including the selected one.
      OracleTablespace selectedTablespace = (OracleTablespace)selection.getFirstElement();
      Database db = selectedTablespace.getDatabase();
      TreeItem dbItem = new TreeItem(tree, SWT.NONE);
      dbItem.setText(db.getName());
      dbItem.setImage(DATABASE_IMAGE);
      dbItem.setData(db);
      
      Iterator spaces = selectedTablespace.getDatabase().getTablespaces().iterator();
      while (spaces.hasNext()) {
        // Every entry of getTablespaces is cast to OracleTablespace, so the list must hold only
        // that type.
        OracleTablespace tablespace = (OracleTablespace) spaces.next();
        TreeItem tablespaceItem = new TreeItem(dbItem, SWT.NONE);
        tablespaceItem.setText(tablespace.getName());
        tablespaceItem.setImage(TABLESPACE_IMAGE);
        tablespaceItem.setData(tablespace);
      }
      dbItem.setExpanded(true);
    }
  }
  
  protected boolean isSelectionValid(TreeItem [] selection) {
    boolean isValid = false;
    // Only the first selected item is checked, so a selection whose first item is the database row
    // is invalid.
    if (selection.length > 0 && selection[0].getData() instanceof OracleTablespace) {
      isValid = true;
    }
    return isValid;
  }
  
  public void dispose() {
    if(DATABASE_IMAGE != null){
      DATABASE_IMAGE.dispose();
    }
    if(TABLESPACE_IMAGE != null){
      TABLESPACE_IMAGE.dispose();
    }
  }
}
