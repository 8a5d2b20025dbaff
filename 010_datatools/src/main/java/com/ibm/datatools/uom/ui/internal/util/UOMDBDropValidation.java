/*
 * Assigns a child object shown under a parent in a tree one of three DropRule values.
 * getDropRule(TreeItem) reads the SQLObjects from the item and its parent item and passes both to
 * the private rule table, which branches first on the parent's type and then on the child's. A
 * static configuration helper, built lazily from the child's shared connection, decides the view
 * case. refreshDBCFG clears the helper so that the next view check builds a new one.
 */
package com.ibm.datatools.uom.ui.internal.util;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogProcedure;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTrigger;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogUserDefinedFunction;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogView;
import com.ibm.datatools.ddl.service.changeplan.LUWDBCFGHelper;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.swt.widgets.TreeItem;

public class UOMDBDropValidation {
	/**
	 * Shared by all callers; null means not yet built or cleared by refreshDBCFG.
	 */
	private static LUWDBCFGHelper dbcfgHelper = null;

	public static void refreshDBCFG(){
		dbcfgHelper = null;
	}
	
	private static void initilizeCFGHelper(SQLObject obj){
		// The helper is built from the connection of whichever object first needs it, and later
		// objects reuse it until refreshDBCFG is called.
		ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(obj);
		dbcfgHelper = new LUWDBCFGHelper(connInfo.getSharedConnection());
	}
	
	public enum DropRule {RESTRICT_DROP, SUGGEST_DROP, NOT_SUGGEST};
	
	public static DropRule getDropRule(TreeItem item){
		TreeItem parentItem = item.getParentItem();
		// Item data must be a SQLObject, otherwise the cast throws ClassCastException.
		SQLObject object = (SQLObject)item.getData();
		if( parentItem != null){
			SQLObject parent = (SQLObject)parentItem.getData();
			return getDropRule(parent, object);
		}
		
		// A top-level item has no parent to derive a rule from, so it is treated as restricted.
		return DropRule.RESTRICT_DROP; 
	}
	
	/**
	 * Branches are tried in order and the first match wins; any unmatched combination falls
	 * through to SUGGEST_DROP. Example: an LUWIndex under an LUWTableSpace gives RESTRICT_DROP,
	 * while a view under the same tablespace reaches the final return.
	 */
	private static DropRule getDropRule(SQLObject parent, SQLObject obj){
		if( parent instanceof LUWTableSpace){
			if ((obj instanceof LUWStorageTable) || (obj instanceof LUWIndex) || (obj instanceof DB2MaterializedQueryTable))
				return DropRule.RESTRICT_DROP;
		}
		else if( parent instanceof ZSeriesTableSpace ){
			if ((obj instanceof ZSeriesTable) || (obj instanceof ZSeriesIndex) || (obj instanceof DB2MaterializedQueryTable))
				return DropRule.RESTRICT_DROP;
		}
		else if(parent instanceof Table){
			if(obj instanceof Constraint || obj instanceof DB2Mask || obj instanceof DB2Permission || obj instanceof DB2MaterializedQueryTable || obj instanceof DB2Alias){
				return DropRule.RESTRICT_DROP;
			}else if(obj instanceof LUWCatalogTrigger){
				// A trigger on this same table, or one with no subject table, is restricted; a
				// trigger shown here but defined on another table gives NOT_SUGGEST.
				Table subjectTable = ((Trigger)obj).getSubjectTable();
				if( parent.equals(subjectTable) || subjectTable == null )
					return DropRule.RESTRICT_DROP;
				else
					return DropRule.NOT_SUGGEST;
			}else if(obj instanceof LUWCatalogView){
				if( dbcfgHelper == null )
					initilizeCFGHelper(obj);
				// The helper is built on first need; the result then depends on whether automatic
				// revalidation is deferred.
				if(dbcfgHelper.isAutoRevalidateDefered())
					return DropRule.NOT_SUGGEST;
				else
					return DropRule.RESTRICT_DROP;
			}else if(isLUWRoutineCanbeinValidate(obj) || (obj instanceof DB2Package)){
				return DropRule.NOT_SUGGEST;
			}else if(obj instanceof LUWTable) {
				// Only the parent's own history table is restricted; any other LUW table under it
				// gives NOT_SUGGEST.
				if(parent instanceof LUWTable && obj.equals(((LUWTable)parent).getHistoryTable()))
					return DropRule.RESTRICT_DROP;
				else 
					return DropRule.NOT_SUGGEST;
			}else if(obj instanceof ZSeriesTable) {
				if(parent instanceof ZSeriesTable && obj.equals(((ZSeriesTable)parent).getHistoryTable()))
					return DropRule.RESTRICT_DROP;
				else 
					return DropRule.NOT_SUGGEST;
			}

		} else if (parent instanceof DB2View) {
			if (obj instanceof Trigger)
				return DropRule.RESTRICT_DROP;
		}else{
			if (parent instanceof DB2Package){
				return DropRule.RESTRICT_DROP;
			}
			else if (isLUWRoutineCanbeinValidate(parent)){
				return DropRule.NOT_SUGGEST;
			} else if (parent instanceof Role){
				return DropRule.NOT_SUGGEST;
			}
		}			
			
		return DropRule.SUGGEST_DROP;
	}
	
	/**
	 * True only for LUW catalog user-defined functions, procedures and federated procedures; false
	 * for anything else, including null.
	 */
	private static boolean isLUWRoutineCanbeinValidate(SQLObject object) {
		if( object instanceof LUWCatalogUserDefinedFunction ){
			return true;
		}
		
		if( object instanceof LUWCatalogProcedure ){
			return true;
		}
		
		if( object instanceof LUWCatalogFederatedProcedure ){
			return true;
		}
		
		return false;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
