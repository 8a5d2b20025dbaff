/*
 * Cell modifier for the privileges table of a database object, where each row is a Privilege model
 * object. Only the WITH GRANT OPTION cell can be edited. canModify checks the table, the privilege
 * and the utilities given through setUtilities. modify turns a changed value into a set-grantable
 * command run by the plugin's command manager, then refreshes the row in the table.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Database Explorer Db Object Privileges table cell modifier
 *
 */
public class DbObjectPrivilegesCellModifier implements ICellModifier {

		protected final static ResourceLoader resourceLoader = 
			ResourceLoader.getResourceLoader();

		protected DbObjectPrivilegesTable pTable = null;
        /**
         * Null until setUtilities runs. canModify dereferences it for any non-null element while
         * the table is modifiable.
         */
        private AccessControlUtilities utils;

		public DbObjectPrivilegesCellModifier(DbObjectPrivilegesTable pTable){
			this.pTable = pTable;
		}
		
        void setUtilities(AccessControlUtilities utils){
			this.utils = utils;
		}

		/**
		 * This method answers the values associated to the table viewer columns.
		 */		
		public Object getValue(Object element, String property){

			Object value = null;
			Privilege priv = (Privilege) element;
            // Any other column yields null, since no other cell is edited.
            if(property.equals("WITH GRANT OPTION")){		
                value = priv.isGrantable() ? Boolean.TRUE : Boolean.FALSE;
            }

			return value;
		}

		public void modify(Object element, String property, Object value){
			try {
				String[] properties = { property };

				// JFace hands modify the table item, so the Privilege comes from the item's data.
				TableItem item = (TableItem) element;
                Privilege priv = (Privilege) item.getData();

                if (property.equals("WITH GRANT OPTION")) {
                    boolean uiGrantable = ((Boolean) value).booleanValue();
                    // When the value is unchanged, no command is run, but the row is still
                    // refreshed.
                    if (priv.isGrantable() != uiGrantable) {
                        // set grantable
                        Boolean boolVal = new Boolean(uiGrantable);
                        // The model change goes through a command executed by the command manager
                        // rather than through a direct setter on the privilege.
                        IDataToolsCommand cmd = 
                        	PrivilegeUtilities.createSetGrantableCommand(boolVal, priv);                      
                        DataToolsPlugin.getDefault().getCommandManager()
                                .execute(cmd);
                    }
                }
				pTable.update(priv, properties);
			}
			catch(Exception e){
				// Any failure, such as a cast error, is printed and swallowed. If it happens
				// before the update call, the row is not refreshed.
				e.printStackTrace();
			}
		}

		public boolean canModify(Object element, String property){
			// A null element or a read-only table stops here, before the cast.
			if(!pTable.canModify() || element == null) {
				return false;
			}
			Privilege priv = (Privilege) element;
            // A privilege that utils reports as not editable blocks every column.
            if (!utils.isEditable(priv)) {
                return false;
            }
			// Only grantable can be modified
			if(property.equals("WITH GRANT OPTION")){
                 if (utils.isGrantableEditable(priv)) {
                     return true;
                 } else {
                     return false;
                 }
            } else {
                return false;
            }
		}
}
