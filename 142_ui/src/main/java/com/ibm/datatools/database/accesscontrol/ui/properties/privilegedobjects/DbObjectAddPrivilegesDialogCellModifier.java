/*
 * Cell modifier for the add-privileges dialog's table, whose rows are
 * DbObjectDialogPrivilegeWrapper objects. It supplies cell values by column property, writes edits
 * of the grant and grant-option columns back into the wrapper, then asks the dialog to refresh
 * that row. Whether a cell can be edited depends on the row and, for the grant option, on the
 * grantee chosen in the dialog and on the AccessControlUtilities given through setUtilities.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Database Explorer Db Object Add Privileges dialog cell modifier
 *
 */
public class DbObjectAddPrivilegesDialogCellModifier implements ICellModifier {
		
		protected DbObjectAddPrivilegesDialog dialog = null;
        /**
         * Stays null until setUtilities is called. canModify dereferences it for the grant-option
         * column, so it must be set before canModify is asked about that column.
         */
        protected AccessControlUtilities utils;
					
		public DbObjectAddPrivilegesDialogCellModifier(DbObjectAddPrivilegesDialog dialog){
			this.dialog = dialog;
		}
		
		/**
		 * This method answers the values associated to the table viewer columns.
		 */		
		public Object getValue(Object element, String property){

			Object value = null;
			DbObjectDialogPrivilegeWrapper priv = (DbObjectDialogPrivilegeWrapper) element;

			// The checks are independent ifs. Column properties differ, so at most one of them
			// sets value, and any other column yields null.
			if(property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)){
					value = priv.getAction();
			}
			
			if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)){
				value = new Boolean(priv.isGranted());
			}

			if(property.equals("WITH GRANT OPTION")){		
				value = priv.isGrantable() ? Boolean.TRUE : Boolean.FALSE;
			}
			
			return value;
		}

		public void modify(Object element, String property, Object value){
				
			// JFace passes the table item here rather than the row, so the wrapper is taken from
			// the item's data.
			TableItem item = (TableItem)element;
			DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper)item.getData();

			if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)){
				row.setGranted(((Boolean)value).booleanValue());
			}
			
			if(property.equals("WITH GRANT OPTION")){		
	            boolean uiGrantable = ((Boolean)value).booleanValue();
	            // The wrapper is written only when the value actually changed; the dialog row is
	            // refreshed either way.
	            if (row.isGrantable() != uiGrantable) {
                    // set grantable
                    row.setGrantable(uiGrantable);
	            }
			}
			dialog.update(row, new String[] {property});

		}

		public boolean canModify(Object element, String property){
		    DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper) element;
            
            // A read-only row blocks every column.
            if (!row.isEditable())
                return false;
            
			if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)){
					return true;
			}
			if(property.equals("WITH GRANT OPTION") && row.supportsGrantable()){
	            // Grant-option rule: for PUBLIC, ask whether grantable is supported for PUBLIC;
	            // with no concrete grantee chosen, decide by the grantee's EClass; otherwise ask
	            // about that specific grantee.
	            if (dialog.isPublicGranteeTypeSelected())
	                return utils.isGrantableSupportedForPublic();
	            else if (dialog.getCurrentGrantee() == null)
	                return utils.authIdSupportsGrantable(dialog.getCurrentGranteeEClass());
	            else {
	                if (utils.authIdSupportsGrantable(dialog.getCurrentGrantee()))
	                    return true;
	                else
	                    return false;
	            }
			}
			
			return false;
		}
        
		void setUtilities(AccessControlUtilities utils){
			this.utils = utils;
		}
}
