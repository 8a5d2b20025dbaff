/*
 * Opens modal tree-selection dialogs over a Database model so the user can pick one schema, table,
 * materialized query table or view, and returns the picked object or null. Each prompt method
 * follows the same sequence: build an ElementTreeSelectionDialog with a picker's label and content
 * providers, set the database as input, install a validator that enables OK only for one object of
 * the wanted kind, and install a case-insensitive name comparator. It then opens the dialog and
 * casts the first result. The row-storage variants add a TableUtilities.isColumnStore test so
 * column-organized DB2 tables cannot be confirmed. Every method must run on the SWT UI thread
 * because the parent shell comes from Display.getCurrent().
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.uom.internal.util.TablePickerLabelProvider;

import com.ibm.datatools.uom.internal.util.SchemaPickerContentProvider;

import com.ibm.datatools.uom.internal.util.TablePickerContentProvider;

import com.ibm.datatools.uom.internal.util.SchemaPickerLabelProvider;

import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Holder for static prompt helpers only; the class has no fields, so an instance carries no state.
 */
public class CreateUtilities {

	public CreateUtilities() {
		super();
	}

	/**
	 * Returns a constant notice string and takes no part in the dialogs.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
		}
	
	// prompt for schema selection
	public static Schema promptSchema(Database db) {
	    // Display.getCurrent() is null off the UI thread, so calling this from a background job
	    // throws a NullPointerException before any dialog appears; the active shell becomes the
	    // dialog's parent.
	    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
	        new SchemaPickerLabelProvider(), new SchemaPickerContentProvider());
	    // The database is the tree root, and SchemaPickerContentProvider decides which children
	    // appear under it.
	    dlg.setInput(db);
	    
	    // The dialog runs this on each selection change and enables OK only when the status
	    // severity is OK, which here means exactly one Schema is selected; selecting nothing, two
	    // schemas or a non-schema node yields an ERROR status whose message is
	    // IAManager.SELECT_SCHEMA_ERROR.
	    dlg.setValidator(new ISelectionStatusValidator() {
	        public IStatus validate(Object[] selection) {
	          if (selection.length == 1 && selection[0] instanceof Schema)
	            return
	               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
	            else
	              return
	                 new Status(IStatus.ERROR, "org.eclipse.ui",
	                	IStatus.OK, IAManager.SELECT_SCHEMA_ERROR, null);
	        }
	      });

	    	// sort the list of schemas based upon name
	    	dlg.setComparator(new ViewerComparator() {
	    		// Every element is cast to SQLObject, so the content provider must supply only
	    		// SQLObject nodes with non-null names; for example "sales" and "SALES" compare as
	    		// 0, and "ADMIN" sorts before "billing" because case is ignored.
	    		public int compare(Viewer viewer, Object e1, Object e2) {
	    			return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
	    			        .getName());                               
	    		}
	    	});

	    dlg.setTitle(IAManager.SELECT_SCHEMA_TITLE);
	    // Single selection keeps the result to one element, which is why only results[0] is
	    // inspected below.
	    dlg.setAllowMultiple(false);
	    // open() blocks until the modal dialog closes, so the return code read next reflects the
	    // user's choice.
	    dlg.open();

	    // Return code 0 means OK was pressed; Cancel or closing the window falls through to null.
	    if (dlg.getReturnCode() == 0) { // success
	      Object[] results = dlg.getResult();
	      // The instanceof check repeats the validator's rule so the cast cannot fail; anything
	      // else yields null.
	      if (results[0] instanceof Schema)
	        return (Schema) results[0];
	    }
	    return null;
	}

	// prompt for table selection
	  public static BaseTable promptTable(Database db) {
	    // Unlike the schema picker, the content provider here is given the database as well as the
	    // dialog input.
	    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
	        new TablePickerLabelProvider(), new TablePickerContentProvider(db));
	    dlg.setInput(db);
	    // Hides the help button on this dialog, which the schema prompt leaves at the dialog's
	    // default.
	    dlg.setHelpAvailable(false);
	    
	    dlg.setValidator(new ISelectionStatusValidator() {
	        public IStatus validate(Object[] selection) {
	          // OK is enabled only for a single BaseTable; any other node, such as a schema,
	          // produces SELECT_TABLE_ERROR.
	          if (selection.length == 1 && selection[0] instanceof BaseTable)
	            return
	               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
	            else
	              return
	                 new Status(IStatus.ERROR, "org.eclipse.ui",
	                	IStatus.OK, IAManager.SELECT_TABLE_ERROR, null);
	        }
	      });

	    	// sort the list of base tables and schemas based upon name
	    	dlg.setComparator(new ViewerComparator() {
	    		public int compare(Viewer viewer, Object e1, Object e2) {
	    			return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
	    			        .getName());                               
		    		}
	    	});

	    dlg.setTitle(IAManager.SELECT_TABLE_TITLE);
	    dlg.setAllowMultiple(false);
	    dlg.open();

	    // Same OK test as the schema prompt; a result that is not a BaseTable returns null.
	    if (dlg.getReturnCode() == 0) { // success
	      Object[] results = dlg.getResult();
	      if (results[0] instanceof BaseTable)
	        return (BaseTable) results[0];
	    }
	    return null;
	  }
	  
	  /**
	   * Works like promptTable but accepts only DB2 tables that are not column-organized, and
	   * returns them as DB2Table.
	   */
	  public static DB2Table promptRowStorageTable(Database db) {
		    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
		        new TablePickerLabelProvider(), new TablePickerContentProvider(db));
		    dlg.setInput(db);
		    dlg.setHelpAvailable(false);
		    
		    dlg.setValidator(new ISelectionStatusValidator() {
		        public IStatus validate(Object[] selection) {
		          // Row storage here means a DB2Table for which TableUtilities.isColumnStore is
		          // false; a column-store DB2Table, or a table that is not a DB2Table, gives
		          // SELECT_ROW_STORAGE_TABLE_ERROR, so OK stays disabled.
		          if (selection.length == 1 && (selection[0] instanceof DB2Table && !TableUtilities.isColumnStore((DB2Table) selection[0])))
		    			  return
		    			  new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
		    			  else
		    				  return
		    				  new Status(IStatus.ERROR, "org.eclipse.ui",
		                    			  IStatus.OK, IAManager.SELECT_ROW_STORAGE_TABLE_ERROR, null);
		      }
		    });

		    	// sort the list of base tables and schemas based upon name
		    	dlg.setComparator(new ViewerComparator() {
		    		public int compare(Viewer viewer, Object e1, Object e2) {
		    			return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
		    			        .getName());                               
			    		}
		    	});

		    dlg.setTitle(IAManager.SELECT_TABLE_TITLE);
		    dlg.setAllowMultiple(false);
		    dlg.open();

		    if (dlg.getReturnCode() == 0) { // success
		      Object[] results = dlg.getResult();
		      // The validator has already limited confirmed selections to DB2Table, so an element
		      // passing this BaseTable test is a DB2Table and the cast that follows succeeds.
		      if (results[0] instanceof BaseTable)
		        return (DB2Table) results[0];
		    }
		    return null;
		  }
	

	  /**
	   * Accepts either a base table or a DB2 materialized query table through the TableOrMQT
	   * picker providers; the help button is left at the dialog's default.
	   */
	  public static Table promptTableOrMQT(Database db) {
		    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
		        new TableOrMQTPickerLabelProvider(), new TableOrMQTPickerContentProvider(db));
		    dlg.setInput(db);
		    
		    dlg.setValidator(new ISelectionStatusValidator() {
		        public IStatus validate(Object[] selection) {
		          // Either kind passes only when it is the sole selection; more than one element
		          // or any other node gives SELECT_TABLE_MQT_ERROR.
		          if (selection.length == 1 && 
		        		  (selection[0] instanceof BaseTable || selection[0] instanceof DB2MaterializedQueryTable))
		            return
		               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
		            else
		              return
		                 new Status(IStatus.ERROR, "org.eclipse.ui",
		                	IStatus.OK, IAManager.SELECT_TABLE_MQT_ERROR, null);
		        }
		      });

		    	// sort the list of base tables and MQT's based upon name
		    	dlg.setComparator(new ViewerComparator() {
		    		// Unlike the earlier comparators, this one tolerates mixed node kinds: two
		    		// SQLObjects or two FlatFolders compare by case-insensitive name, while a pair
		    		// of different kinds, or of any other type, returns 0 and is treated as equal.
		    		public int compare(Viewer viewer, Object e1, Object e2) {
		    			int compareValue = 0;
		    			if (e1 instanceof SQLObject && e2 instanceof SQLObject)
		    				compareValue =  ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
		    				        .getName());
		    			else if (e1 instanceof FlatFolder && e2 instanceof FlatFolder)
		    				compareValue =  ((FlatFolder) e1).getName().compareToIgnoreCase(((FlatFolder) e2)
		    				        .getName());                               
		    			return compareValue;
		    		}
		    	});

		    dlg.setTitle(IAManager.SELECT_TABLE_MQT_TITLE);
		    dlg.setAllowMultiple(false);
		    dlg.open();

		    if (dlg.getReturnCode() == 0) { // success
		      Object[] results = dlg.getResult();
		      // BaseTable is tested first, and an object matching neither test returns null.
		      if (results[0] instanceof BaseTable)
		        return (BaseTable) results[0];
		      else if (results[0] instanceof DB2MaterializedQueryTable)
			        return (Table) results[0];
		    }
		    return null;
		  }

	 
	  /**
	   * Same as promptTableOrMQT, except that plain tables must be row-organized DB2 tables.
	   */
	  public static Table promptRowStorageTableOrMQT(Database db) {
		    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
		        new TableOrMQTPickerLabelProvider(), new TableOrMQTPickerContentProvider(db));
		    dlg.setInput(db);
		    
		    dlg.setValidator(new ISelectionStatusValidator() {
		        public IStatus validate(Object[] selection) {
		          // A DB2Table passes only when isColumnStore is false, while any
		          // DB2MaterializedQueryTable passes without that test; a column-store table, for
		          // example, gives SELECT_ROW_STORAGE_TABLE_MQT_ERROR.
		          if (selection.length == 1 && 
		        		  ((selection[0] instanceof DB2Table && !TableUtilities.isColumnStore((DB2Table) selection[0])) || selection[0] instanceof DB2MaterializedQueryTable))
		            return
		               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
		            else
		              return
		                 new Status(IStatus.ERROR, "org.eclipse.ui",
		                	IStatus.OK, IAManager.SELECT_ROW_STORAGE_TABLE_MQT_ERROR, null);
		        }
		      });

		    	// sort the list of base tables and MQT's based upon name
		    	dlg.setComparator(new ViewerComparator() {
		    		public int compare(Viewer viewer, Object e1, Object e2) {
		    			int compareValue = 0;
		    			if (e1 instanceof SQLObject && e2 instanceof SQLObject)
		    				compareValue =  ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
		    				        .getName());
		    			else if (e1 instanceof FlatFolder && e2 instanceof FlatFolder)
		    				compareValue =  ((FlatFolder) e1).getName().compareToIgnoreCase(((FlatFolder) e2)
		    				        .getName());                               
		    			return compareValue;
		    		}
		    	});

		    // Reuses the table-or-MQT title; only the validator and its error message differ from
		    // promptTableOrMQT.
		    dlg.setTitle(IAManager.SELECT_TABLE_MQT_TITLE);
		    dlg.setAllowMultiple(false);
		    dlg.open();

		    if (dlg.getReturnCode() == 0) { // success
		      Object[] results = dlg.getResult();
		      if (results[0] instanceof BaseTable)
		        return (BaseTable) results[0];
		      else if (results[0] instanceof DB2MaterializedQueryTable)
			        return (Table) results[0];
		    }
		    return null;
		  }
	  
	  /**
	   * Picks a base table or a view through the TableOrView picker providers.
	   */
	  public static Table promptTableOrView(Database db) {
		    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
		        new TableOrViewPickerLabelProvider(), new TableOrViewPickerContentProvider(db));
		    dlg.setInput(db);
		    
		    dlg.setValidator(new ISelectionStatusValidator() {
		        public IStatus validate(Object[] selection) {
		          // Either kind passes when it is the only selection; anything else reports
		          // SELECT_TABLE_VIEW_ERROR.
		          if (selection.length == 1 && 
		        		  (selection[0] instanceof BaseTable || selection[0] instanceof ViewTable))
		            return
		               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
		            else
		              return
		                 new Status(IStatus.ERROR, "org.eclipse.ui",
		                	IStatus.OK, IAManager.SELECT_TABLE_VIEW_ERROR, null);
		        }
		      });

		    	// sort the list of base tables and view tables based upon name
		    	dlg.setComparator(new ViewerComparator() {
		    		public int compare(Viewer viewer, Object e1, Object e2) {
		    			int compareValue = 0;
		    			if (e1 instanceof SQLObject && e2 instanceof SQLObject)
		    				compareValue =  ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
		    				        .getName());
		    			else if (e1 instanceof FlatFolder && e2 instanceof FlatFolder)
		    				compareValue =  ((FlatFolder) e1).getName().compareToIgnoreCase(((FlatFolder) e2)
		    				        .getName());                               
		    			return compareValue;
		    		}
		    	});

		    dlg.setTitle(IAManager.SELECT_TABLE_VIEW_TITLE);
		    dlg.setAllowMultiple(false);
		    dlg.open();

		    if (dlg.getReturnCode() == 0) { // success
		      Object[] results = dlg.getResult();
		      // A ViewTable is returned through the Table type, so callers must check the runtime
		      // class to tell a view from a base table.
		      if (results[0] instanceof BaseTable)
		        return (BaseTable) results[0];
		      else if (results[0] instanceof ViewTable)
			        return (Table) results[0];
		    }
		    return null;
		  }

	  
	  /**
	   * Same as promptTableOrView, except that plain tables must be row-organized DB2 tables.
	   */
	  public static Table promptRowStorageTableOrView(Database db) {
		    ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
		        new TableOrViewPickerLabelProvider(), new TableOrViewPickerContentProvider(db));
		    dlg.setInput(db);
		    
		    dlg.setValidator(new ISelectionStatusValidator() {
		        public IStatus validate(Object[] selection) {
		          // Column-store DB2 tables are refused with SELECT_ROW_STORAGE_TABLE_VIEW_ERROR,
		          // while any ViewTable passes.
		          if (selection.length == 1 && 
		        		  ((selection[0] instanceof DB2Table && !TableUtilities.isColumnStore((DB2Table) selection[0])) || selection[0] instanceof ViewTable))
		            return
		               new Status(IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null);
		            else
		              return
		                 new Status(IStatus.ERROR, "org.eclipse.ui",
		                	IStatus.OK, IAManager.SELECT_ROW_STORAGE_TABLE_VIEW_ERROR, null);
		        }
		      });

		    	// sort the list of base tables and view tables based upon name
		    	dlg.setComparator(new ViewerComparator() {
		    		public int compare(Viewer viewer, Object e1, Object e2) {
		    			int compareValue = 0;
		    			if (e1 instanceof SQLObject && e2 instanceof SQLObject)
		    				compareValue =  ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2)
		    				        .getName());
		    			else if (e1 instanceof FlatFolder && e2 instanceof FlatFolder)
		    				compareValue =  ((FlatFolder) e1).getName().compareToIgnoreCase(((FlatFolder) e2)
		    				        .getName());                               
		    			return compareValue;
		    		}
		    	});

		    dlg.setTitle(IAManager.SELECT_TABLE_VIEW_TITLE);
		    dlg.setAllowMultiple(false);
		    dlg.open();

		    if (dlg.getReturnCode() == 0) { // success
		      Object[] results = dlg.getResult();
		      // A result failing both tests returns null even after OK.
		      if (results[0] instanceof BaseTable)
		        return (BaseTable) results[0];
		      else if (results[0] instanceof ViewTable)
			        return (Table) results[0];
		    }
		    return null;
		  }
}
