/*
 * Provides the base for explorer view actions on routines, which enable or disable themselves as
 * the selection changes, using style flags chosen at construction. selectionChanged first takes
 * the verdict of updateSelection. It then repeats the multi-select and database-vendor checks and,
 * when type checking is on, requires every element to be a supported routine. Each isContainedBy
 * check maps every selected element to its Database by climbing virtual folder nodes to a catalog
 * object or schema, then tests the definition of the connection registered for that database
 * through DB2Version. Subclasses override run and read the stored selection, and getSelection
 * prefers the window stored by init.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.DB2Version;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.SelectionListenerAction;

public abstract class Actions extends SelectionListenerAction implements IViewActionDelegate {
	
	/**
	 * Bit flags combined into the style argument; for example MULTISELECT | CHECKDB2 is 6, which
	 * turns on multiselect and checkDB2 but leaves checkType off because bit 1 is absent.
	 */
	public final static int CHECKTYPE = 1, MULTISELECT = 2, CHECKDB2 = 4, CHECK_DB2ORCLOUDSCAPE = 8, CHECK_UDB = 16, CHECK_ZOS = 32;
	private boolean checkDB2 = false;
	/**
	 * The initializer value only survives with the one-argument constructor; the style constructor
	 * sets it solely from the CHECKTYPE bit.
	 */
	private boolean checkType = true;
	private boolean multiselect = false;
	private boolean checkDB2OrCloudscape = false;
    private boolean checkUDB = false;
    private boolean checkZOS = false;


	/**
	 * Written by updateSelection only when the selection object itself is a Routine; otherwise it
	 * keeps its previous value.
	 */
	protected Object selectedObj    = null;
	
	/**
	 * Package-visible last structured selection seen by selectionChanged; subclass run methods
	 * iterate it, so it is null until a structured selection has arrived.
	 */
	IStructuredSelection selection  = null;
	protected IWorkbenchWindow window;
	
	public Actions(String label, int style) {
		super(label);
		// Each flag is true only when its own bit is set in style; bits beyond the six defined
		// values have no effect.
		checkDB2         = (style & CHECKDB2) == CHECKDB2;
		checkType        = (style & CHECKTYPE) == CHECKTYPE;
		multiselect      = (style & MULTISELECT) == MULTISELECT;
		checkDB2OrCloudscape = (style & CHECK_DB2ORCLOUDSCAPE) == CHECK_DB2ORCLOUDSCAPE;
        checkUDB         = (style & CHECK_UDB) == CHECK_UDB;
        checkZOS         = (style & CHECK_ZOS) == CHECK_ZOS;
	}
	
	/**
	 * Uses the defaults: single selection only, type checking on, and no database-vendor check;
	 * checkUDB keeps its false initializer.
	 */
	public Actions(String label)
	{
		super(label);
		checkDB2 = false;
		checkDB2OrCloudscape = false;
		checkType = true;
		multiselect = false;
        checkZOS = false;
	}
	
	/**
	 * Null images leave the current descriptors untouched, while text and tool tip are set
	 * unconditionally, even when null.
	 */
	protected void initializeAction(ImageDescriptor image, ImageDescriptor disabledImage, String text, String toopTip) {
		if (image != null) {
			setImageDescriptor(image);
		}
		if (disabledImage != null) {
			setDisabledImageDescriptor(disabledImage);  
		}
		setText(text); 
		setToolTipText(toopTip);	    		
	}
	
	/**
	 * Should be overwritten by subclasses
	 */
	public void run(IAction action) {
	    // do nothing		
	}
	
	/**
	 * Stores the workbench window so getSelection can read the active page's selection instead of
	 * the action's own.
	 */
	public void init(IViewPart view) {
	    window = view.getSite().getWorkbenchWindow();		
	}
	
	/**
	 * Determine the current selection of the explorer (or other selection provider)
	 * This will enable/disable this action based on how the selection is handled by the child.
	 * @param selection
	 * @return boolean - based on attempts to handle the selection
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		// Returns false at the first failing check; reaching the end always yields true.
		boolean result = true;
		if (result) {
		    if (!multiselect && selection.size() > 1) {
		        return false;
		    }
            // This z/OS test runs on its own, outside the vendor chain below, so with CHECK_ZOS
            // and CHECKDB2 both set, both tests must pass here.
            if (checkZOS) {
                if (!isContainedByDB2ZOS(selection)) {
                    return false;
                }
            }
            
		    // Only one of these three vendor checks applies, tried in the order DB2-or-Cloudscape,
		    // DB2, UDB, so a style with several of them set uses the first one.
		    if (checkDB2OrCloudscape) {
		    	if (!this.isContainedByDB2OrCloudscape(selection)) {
		    		return false;
		    	}
		    } else if (checkDB2) {
                if (!isContainedByDB2(selection)) {
                    return false;
                }
            } else if(checkUDB){
                if (!isContainedByDB2UDB(selection)) {
                    return false;
                }
            }
		    if(selection instanceof Routine){
		    	selectedObj = selection;
		    }
			
		}
		return result;
	}
	
	/**
	 * Applies updateSelection's result first, then re-runs the checks and disables the action on
	 * any failure; nothing here re-enables it. The action ends enabled only when updateSelection
	 * and every later check pass. A selection that is not structured leaves both the stored
	 * selection and the enabled state unchanged.
	 */
	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
		    selection = (IStructuredSelection)sel;
			setEnabled(updateSelection(selection));
			if (!multiselect && selection.size() > 1) {
			    setEnabled(false);
			    return;
			}
			
            // Here the z/OS test heads a single else-if chain, so with CHECK_ZOS set the DB2,
            // Cloudscape and UDB tests are not run in this method.
            if (checkZOS) {
                boolean result = isContainedByDB2ZOS(selection); 
                if (!result) {
                    setEnabled(false);
                    return;
                }
            }else
		    if (checkDB2OrCloudscape) {
		    	boolean result = isContainedByDB2OrCloudscape(selection);
		    	if (!result) {
		    		setEnabled(false);
		    		return;
		    	}
		    } else if(checkDB2){
                boolean result = isContainedByDB2(selection);
                if (!result) {
                    setEnabled(false);
                    return;
                }
            }  else if(checkUDB){
                boolean result = isContainedByDB2UDB(selection);
                if (!result) {
                    setEnabled(false);
                    return;
                }
            }

            // Type checking happens only in this method; every element must be a Routine accepted
            // by isSupportedType(Routine), and an empty selection passes.
            if (checkType) {
                boolean result = isSupportedType(selection);
                if (!result) {
                    setEnabled(false);
                    return;
                }
            }

		}
	}
	
	/**
	 * An empty selection passes, and so does any element whose database cannot be found; the loop
	 * stops at the first element whose connection is not DB2 for z/OS.
	 */
	protected boolean isContainedByDB2ZOS(IStructuredSelection sel) {
		boolean bResult = true;
        ConnectionInfo conInfo;
        DatabaseDefinition dbDefinition;
        // database is reset for each element, so every element is judged by its own database.
        Database database = null;
        Object parent = null;
        ICatalogObject catalogObject = null;
        Object obj;
        
		Iterator iter = sel.iterator();
		while (iter.hasNext()) {
			obj = iter.next();
			database = null;
			
			// Virtual folder nodes carry no database, so their parents are climbed until a catalog
			// object or schema appears; any other parent type ends the climb with no database.
			if (obj instanceof IVirtualNode) {
				parent = ((IVirtualNode)obj).getParent();
				catalogObject = null;
				while (parent != null && catalogObject == null) {
					if (parent instanceof IVirtualNode) {
						parent = ((IVirtualNode)parent).getParent();
						
					} else if (parent instanceof ICatalogObject) {
						catalogObject = (ICatalogObject) parent;
						
					} else if (parent instanceof Schema) {
	                        	// A schema gives the database directly, so the catalog-object
	                        	// lookup after the loop is skipped.
	                        	database = ((Schema)parent).getDatabase();
						break;
					} else {
						break;
					}
				}
				
				// If the database was not found earlier, get it from the catalog object
		        if ((database == null) && (catalogObject != null)) {
	                	database = (catalogObject).getCatalogDatabase();
		        }
				
			} else if (obj instanceof ICatalogObject) {
				database = ((ICatalogObject)obj).getCatalogDatabase();
				
			}
            else if (obj instanceof Schema) {
                database = ((Schema)obj).getDatabase();
	        }
	        
			if (database != null) { 
	            // The connection registered for the database supplies the definition that
	            // DB2Version tests.
	            conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	            dbDefinition = conInfo.getDatabaseDefinition();
	            bResult = isDB2ZOS(dbDefinition);
	            if (!bResult) {
	                break;
	            }
			}
		}
	
		return bResult;
	}
	
	/**
	 * Same walk as isContainedByDB2ZOS, but an element passes when its connection is either DB2 or
	 * Cloudscape.
	 */
	protected boolean isContainedByDB2OrCloudscape(IStructuredSelection sel) {
		boolean bResult = true;
        ConnectionInfo conInfo;
        DatabaseDefinition dbDefinition;
        Database database = null;
        Object parent = null;
        ICatalogObject catalogObject = null;
        Object obj;
        
		Iterator iter = sel.iterator();
		while (iter.hasNext()) {
			obj = iter.next();
			database = null;
			
			if (obj instanceof IVirtualNode) {
				parent = ((IVirtualNode)obj).getParent();
				catalogObject = null;
				while (parent != null && catalogObject == null) {
					if (parent instanceof IVirtualNode) {
						parent = ((IVirtualNode)parent).getParent();
						
					} else if (parent instanceof ICatalogObject) {
						catalogObject = (ICatalogObject) parent;
						
					} else if (parent instanceof Schema) {
	                        	database = ((Schema)parent).getDatabase();
						break;
					} else {
						break;
					}
				}
				
				// If the database was not found earlier, get it from the catalog object
		        if ((database == null) && (catalogObject != null)) {
	                	database = (catalogObject).getCatalogDatabase();
		        }
				
			} else if (obj instanceof ICatalogObject) {
				database = ((ICatalogObject)obj).getCatalogDatabase();
				
			}
            else if (obj instanceof Schema) {
                database = ((Schema)obj).getDatabase();
	        }
	        
			if (database != null) { 
	            conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	            dbDefinition = conInfo.getDatabaseDefinition();
	            bResult = isDB2(dbDefinition) || isCloudscape(dbDefinition);
	            if (!bResult) {
	                break;
	            }
			}
		}
	
		return bResult;
	}

    /**
     * Same walk as isContainedByDB2ZOS, passing only connections that DB2Version.isDB2 accepts.
     */
    protected boolean isContainedByDB2(IStructuredSelection sel) {
        boolean bResult = true;
        ConnectionInfo conInfo;
        DatabaseDefinition dbDefinition;
        Database database = null;
        Object parent = null;
        ICatalogObject catalogObject = null;
        Object obj;
        
        Iterator iter = sel.iterator();
        while (iter.hasNext()) {
            obj = iter.next();
            database = null;
            
            if (obj instanceof IVirtualNode) {
                parent = ((IVirtualNode)obj).getParent();
                catalogObject = null;
                while (parent != null && catalogObject == null) {
                    if (parent instanceof IVirtualNode) {
                        parent = ((IVirtualNode)parent).getParent();
                        
                    } else if (parent instanceof ICatalogObject) {
                        catalogObject = (ICatalogObject) parent;
                        
                    } else if (parent instanceof Schema) {
                                database = ((Schema)parent).getDatabase();
                        break;
                    } else {
                        break;
                    }
                }
                
                // If the database was not found earlier, get it from the catalog object
                if ((database == null) && (catalogObject != null)) {
                        database = (catalogObject).getCatalogDatabase();
                }
                
            } else if (obj instanceof ICatalogObject) {
                database = ((ICatalogObject)obj).getCatalogDatabase();
                
            }
            else if (obj instanceof Schema) {
                database = ((Schema)obj).getDatabase();
            }
            
            if (database != null) { 
                conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                dbDefinition = conInfo.getDatabaseDefinition();
                bResult = isDB2(dbDefinition);
                if (!bResult) {
                    break;
                }
            }
        }
    
        return bResult;
    }
    
    /**
     * Same walk as isContainedByDB2ZOS, passing only connections that DB2Version.isDB2UDB accepts.
     */
    protected boolean isContainedByDB2UDB(IStructuredSelection sel) {
        boolean bResult = true;
        ConnectionInfo conInfo;
        DatabaseDefinition dbDefinition;
        Database database = null;
        Object parent = null;
        ICatalogObject catalogObject = null;
        Object obj;
        
        // get the database of each selected object and check that it is DB2 UDB
        Iterator iter = sel.iterator();
        while (iter.hasNext()) {
            obj = iter.next();
            database = null;
            
            if (obj instanceof IVirtualNode) {
                parent = ((IVirtualNode)obj).getParent();
                catalogObject = null;
                while (parent != null && catalogObject == null) {
                    if (parent instanceof IVirtualNode) {
                        parent = ((IVirtualNode)parent).getParent();
                        
                    } else if (parent instanceof ICatalogObject) {
                        catalogObject = (ICatalogObject) parent;
                        
                    } else if (parent instanceof Schema) {
                                database = ((Schema)parent).getDatabase();
                        break;
                    } else {
                        break;
                    }
                }
                
                // If the database was not found earlier, get it from the catalog object
                if ((database == null) && (catalogObject != null)) {
                        database = (catalogObject).getCatalogDatabase();
                }
                
            } else if (obj instanceof ICatalogObject) {
                database = ((ICatalogObject)obj).getCatalogDatabase();
                
            }
            else if (obj instanceof Schema) {
                database = ((Schema)obj).getDatabase();
            }
            
            if (database != null) { 
                conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                dbDefinition = conInfo.getDatabaseDefinition();
                bResult = isDB2UDB(dbDefinition);
                if (!bResult) {
                    break;
                }
            }
        }
    
        return bResult;
    }

    /**
     * Returns false for a null database; otherwise tests the definition of the connection
     * registered for it, as the other Database overloads below also do.
     */
    public boolean isDB2(Database database){
		if (database == null) {
		    return false;
		}
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        return isDB2(dbDefinition);
    }

	public boolean isDB2UDB(Database database){
		if (database == null) {
		    return false;
		}
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        return isDB2UDB(dbDefinition);
    }
	
	public boolean isDB2UDB(DatabaseDefinition dbDefinition) {
		return com.ibm.datatools.common.util.DB2Version.isDB2UDB(dbDefinition);
	}

	public boolean isDB2(DatabaseDefinition dbDefinition) {
		return com.ibm.datatools.common.util.DB2Version.isDB2(dbDefinition);
	}
	
	public boolean isCloudscape(Database database) {
		if (database == null) {
		    return false;
		}
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        return isCloudscape(dbDefinition);
	}
	
	public boolean isCloudscape(DatabaseDefinition dbDefinition) {
		return com.ibm.datatools.common.util.DB2Version.isDBCloudscape(dbDefinition);
	}

	/**
	 * Same lookup as isDB2(Database), accepting either vendor through
	 * isDB2OrCloudscape(DatabaseDefinition).
	 */
	public boolean isDB2orCloudscape(Database database) {
		if (database == null) {
		    return false;
		}
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        return isDB2OrCloudscape(dbDefinition);
	}
	
	/**
	 * False only when the definition is neither DB2 nor Cloudscape.
	 */
	public boolean isDB2OrCloudscape(DatabaseDefinition dbDefinition) {
        if (!com.ibm.datatools.common.util.DB2Version.isDB2(dbDefinition) 
        		&& !com.ibm.datatools.common.util.DB2Version.isDBCloudscape(dbDefinition)) {
            return false;
        }
		return true;
	}
	
    public boolean isDB2ZOS(Database database) {
        if (database == null) {
            return false;
        }
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        return isDB2ZOS(dbDefinition);
    }
    
    /**
     * z/OS is detected through DB2Version's OS/390 test.
     */
    public boolean isDB2ZOS(DatabaseDefinition dbDefinition) {
        return com.ibm.datatools.common.util.DB2Version.isDB2OS390(dbDefinition);
    }


	/**
	 * Determine if the selection collection contains valid UDB routines
	 * @param sel - selection collection to test
	 * @return boolean result
	 */
	protected boolean isSupportedType(IStructuredSelection sel) {
	    // Starts true so an empty selection passes; the loop condition stops at the first
	    // unsupported element.
	    boolean isSupportedType = true;
	    
	    Iterator iter = sel.iterator();
	    while (isSupportedType && iter.hasNext()) {
	        Object obj = iter.next();
            if (obj instanceof Routine) {
	            isSupportedType = isSupportedType((Routine)obj);
	        } else {
	            // Anything that is not a Routine, such as a folder node, makes the whole selection
	            // unsupported.
	            isSupportedType = false;
	        }
	    }
	    return isSupportedType;
	}
	
	/**
	 * Determine if the selection model objects are of a valid UDB type
	 * @param routine - routine to be tested
	 * @return boolean result
	 */
	protected boolean isSupportedType(Routine routine) {
	    // Language is compared ignoring case, so "java" also matches. A Procedure passes for SQL
	    // or JAVA, a UserDefinedFunction only for SQL, and a null routine or null language yields
	    // false.
	    boolean bSupported = false;
	    if (routine != null && routine.getLanguage() != null) {
    		if (routine instanceof Procedure) {
    			if (routine.getLanguage().equalsIgnoreCase("SQL") || routine.getLanguage().equalsIgnoreCase("JAVA")) {
    		        bSupported = true;
    			}
    		}
    		if (routine instanceof UserDefinedFunction) {
    			if (routine.getLanguage().equalsIgnoreCase("SQL")) {
    		        bSupported = true;
    			}
    		}	    
	    }
		return bSupported;
	}
	
	/**
	 * With a window from init, returns the active page's selection, or null if it is not
	 * structured; without one, falls back to the selection tracked by SelectionListenerAction.
	 */
	public IStructuredSelection getSelection() {
	    IStructuredSelection selection = null;  
	    
	    if (window != null) {
            ISelection sel = this.window.getActivePage().getSelection();
            if (sel instanceof IStructuredSelection) {
                selection = (IStructuredSelection)sel;
            } 
	    } else {
	        selection = getStructuredSelection();
	    }
		
	    return selection;
	}
	
}
