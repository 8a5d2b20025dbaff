/*
 * Supplies the columns of an authorization ID's privilege table, where each row is a Privilege.
 * The text columns show the object's display type from the label service, the grantor's name, a
 * qualified object name and the privilege's action. The qualified name has the form
 * "collection.package" for a ZSeriesDatabasePackage and "schema.object" for types that have a
 * schema. A DB2 package with a non-blank version also gets ":version". The "WITH GRANT OPTION"
 * column shows a check box when the cell modifier allows editing, and a checkmark or a blank when
 * it does not. Column 0 always shows the transparent image.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class AuthPrivilegeLabelProvider extends LabelProvider implements ITableLabelProvider {

  TableViewer columnTable = null;
  /**
   * Set in the constructor to the display's widget-background system color.
   */
  Color disabledColor = null;
  TableViewer pTable = null;
  AuthPrivilegeTable privTable = null;
  AuthPrivilegeCellModifier cellModifier = null;
  public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
  public static final Image CHECKED_ICON       = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
  public static final Image CHECKMARK_ICON       = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif"); //$NON-NLS-1$
  public static final Image UNCHECKED_ICON     = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
  public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");//$NON-NLS-1$
  
  
  public AuthPrivilegeLabelProvider(TableViewer table, AuthPrivilegeTable privTable, AuthPrivilegeCellModifier cellModifier) {
    super();
    pTable = table;
    this.privTable = privTable;
    this.cellModifier = cellModifier;
    // The viewer's control must already exist, because its display is read here.
    disabledColor = pTable.getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
  }

  /**
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int)
   */
  public String getColumnText(Object element, int columnIndex) {
    String label = ""; //$NON-NLS-1$
    // The column index is turned into a property name, so the text follows the property and not
    // the column position.
    String property = (String) pTable.getColumnProperties()[columnIndex];
    try {
      Privilege privilege = (Privilege) element;
      if (property.equals(ResourceLoader.AUTH_TYPE_TEXT))
      {
        // The label service is chosen for the privileged object, and its display type names what
        // kind of object that is.
        ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(privilege.getObject());     
        label = labelService.getDisplayType();
      }
      else if (property.equals(ResourceLoader.PRIV_GRANTOR_TEXT))
      {
        AuthorizationIdentifier temp = privilege.getGrantor();
        // If there is no grantor, the cell stays blank.
        if (temp != null)
          label = temp.getName();
      }
      else if (property.equals(ResourceLoader.PRIV_OBJECT_TEXT))
      {
        if( privilege.getObject() instanceof ZSeriesDatabasePackage ) {
        	// For example, collection "COLL1" and package "PKG1" give "COLL1.PKG1".
        	label = ((ZSeriesDatabasePackage)privilege.getObject()).getCollection().getName() +"." +privilege.getObject().getName();
        }else {
        Schema schema = null;
        // ViewTable is tested before Table, so a view takes this branch.
        if(privilege.getObject() instanceof ViewTable){
  			schema = ((ViewTable)privilege.getObject()).getSchema();
  		}else if(privilege.getObject() instanceof Table){
  			schema = ((Table)privilege.getObject()).getSchema();
  		}else if(privilege.getObject() instanceof Index){
  			schema = ((Index)privilege.getObject()).getSchema();
  		}else if(privilege.getObject() instanceof Routine){
  			schema = ((Routine)privilege.getObject()).getSchema();
  		}else if(privilege.getObject() instanceof Sequence){
  			schema = ((Sequence)privilege.getObject()).getSchema();
  		}
        // Object types not listed above keep a null schema and show only their own name.
        label = formatName(schema, privilege.getObject());
        }
        
        if (privilege.getObject() instanceof DB2Package){
        	// The version is trimmed and appended only if something remains. For example,
        	// "SCH.PKG" with version " V1 " becomes "SCH.PKG:V1".
        	if(((DB2Package)privilege.getObject()).getVersion().trim().length()>0)
        		label += ":"+((DB2Package)privilege.getObject()).getVersion().trim();
        }

      }
      else if (property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT))
        label = privilege.getAction();
      
    } catch (Exception e) { label = ""; }
    return label;
  }
  /**
   * Returns the object name, qualified with the schema name if there is one.
   */
  private String formatName(Schema schema, SQLObject obj){
	  // Only the schema name is trimmed. For example, schema "ADMIN  " and table "EMP" give
	  // "ADMIN.EMP".
	  if(schema == null)
		  return obj.getName();
	  else
		  return schema.getName().trim()+"."+obj.getName();
  }
 

  
  /**
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {
		String property = (String) pTable.getColumnProperties()[columnIndex];
		Privilege privilege = (Privilege) element;
		// the first column shows no check box
		if (columnIndex == 0) {
			// Column 0 returns before the grant-option check.
			return TRANSPARENT_ICON;
		}
		
		// As in the add-roles table, there are four outcomes: a checked box, a cleared box, a
		// checkmark or a blank, depending on whether the cell is editable and the privilege is
		// grantable.
		if (property.equals("WITH GRANT OPTION")) { //$NON-NLS-1$
			if (cellModifier.canModify(element,"WITH GRANT OPTION")) //$NON-NLS-1$
				return ((privilege.isGrantable()) ? CHECKED_ICON : UNCHECKED_ICON);
			return ((privilege.isGrantable()) ? CHECKMARK_ICON : TRANSPARENT_ICON);
		}
		// Any other column shows no image.
		return null;
  }
}
