/*
 * Builds a form page whose checkbox tree lists files to copy from the primary database, each with
 * per-standby load entries beneath it, and keeps the HADR command model in step with what the user
 * edits. The tree gets its rows from the command through a content provider and its check marks
 * from the load objects' selected flags. Its second column is edited by a dialog cell editor,
 * which writes chosen files or directories back into the model after the command model helper
 * validates them. Buttons add and remove copy objects and toggle overwriting, and a context menu
 * offers bulk select, deselect and directory-propagation actions. Model changes are followed by a
 * viewer refresh so labels, checks and validity flags redraw.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellNavigationStrategy;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.TreeViewerEditor;
import org.eclipse.jface.viewers.TreeViewerFocusCellManager;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * UI for choosing objects to copy to remote database for HADR.
 */
public class LUWSetupMultipleHADRCopyObjectsPage extends AbstractGUIElement implements ICheckStateListener, SelectionListener, ISelectionChangedListener {

	/**
	 * DialogCellEditor to provide a file or directory dialog.
	 */
	public class FileCellEditor extends DialogCellEditor {
        
		/**
		 * Created anew by createContents each time the editor control is built; doSetFocus and
		 * both dialogs read the typed path from it.
		 */
		protected Text textBox;

		// The text box that already carries the focus and traverse listeners.
		private Text listenedTextBox;
        
        /**
         * Parents the editor on the viewer's tree, so copyObjectView must already be assigned when
         * this runs; FileEditingSupport creates it after the viewer exists.
         */
        public FileCellEditor() {
            super(copyObjectView.getTree(), SWT.NONE);
        }
       
        /**
         * Puts an editable single-line text box in the cell in place of the default label, so a
         * path can be typed as well as chosen through openDialogBox.
         */
        protected Control createContents(Composite cell) {
            textBox = new Text(cell, cell.getStyle() | SWT.SINGLE | SWT.BORDER);

            return textBox;
        }
        
        protected void updateContents(Object value) {
            super.updateContents(value);
        }
        
        /**
         * Runs whenever the editor takes focus: it shows the current path of the edited row, and
         * on the first focus of a given text box it hooks the listeners that commit typed text.
         */
        protected void doSetFocus(){
        	if (textBox == null) return;

            // Commits on focus loss: the text goes to the updateModel overload matching the row
            // type, then that row is redrawn. A new listener object is made on every call but
            // registered only when the guard below lets it through.
            FocusListener focusListener = new FocusListener() {

				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent event) {
					if (event.widget instanceof Text) {
						Text text = (Text)event.widget;
						Object element = getValue();
						if (element instanceof LUWSetupMultipleHADRCopyObject) {
							updateModel((LUWSetupMultipleHADRCopyObject)element, text.getText());
						} else if (element instanceof LUWSetupMultipleHADRLoadObject) {
							updateModel((LUWSetupMultipleHADRLoadObject)element, text.getText());
						}
						copyObjectView.refresh(element);
					}
				}
        	};
        	
        	// getValue yields the row object itself, because FileEditingSupport.getValue passes
        	// the element through unchanged.
        	Object element = getValue();
        	String value = "";  //$NON-NLS-1$
        	if (element instanceof LUWSetupMultipleHADRCopyObject) {
        		value = ((LUWSetupMultipleHADRCopyObject)element).getPrimaryFileName();
        	} else if (element instanceof LUWSetupMultipleHADRLoadObject) {
        		value = ((LUWSetupMultipleHADRLoadObject)element).getStandbyDirectoryLocation();        		
        	}
        	// A null path in the model is shown as empty text.
        	if (value == null) {
        		value = "";  //$NON-NLS-1$
        	}
            textBox.setText(value);
            // Listeners are added only once per Text instance; without this guard each focus would
            // stack another focus listener and commit the same text repeatedly. A new Text from
            // createContents fails the check and gets its own listeners.
            if (listenedTextBox == textBox) {
            	return;
            }
            listenedTextBox = textBox;
            textBox.addFocusListener(focusListener);
            
            // Enter moves focus to the next control instead of doing its default action, which
            // fires focusLost above and so commits the typed path.
            textBox.addTraverseListener(new TraverseListener() {

            public void keyTraversed(TraverseEvent event) {
                    if (event.keyCode == SWT.CR) {
                  	 textBox.traverse(SWT.TRAVERSE_TAB_NEXT);
                  	 event.doit=false;
                  }
            }
           });
        }
        
        /**
         * Copy objects browse files on the primary connection; load objects browse directories on
         * their standby database's connection, and nothing opens when that standby has no profile.
         * The chosen path is written straight into the model, so the unchanged row object is
         * returned and FileEditingSupport.setValue has nothing to do. Any exception is logged
         * rather than shown.
         */
        protected Object openDialogBox(Control cellEditorWindow) {
    		Object element = getValue();
    		if (element instanceof LUWSetupMultipleHADRCopyObject) {
    			try {
    				LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject)element; 				
    				IConnectionProfile primaryConnectionProfile = (IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile();
    				IConnectionDescriptor primaryConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(primaryConnectionProfile);
    				FileDialog fileDialog = new FileDialog(cellEditorWindow.getShell(), primaryConnectionDescriptor);
	                // Starts the dialog at the path currently typed in the cell; if that fails,
	                // the dialog opens at its own starting point.
	                try {
					    fileDialog.setPreSelection(textBox.getText());   
	                } catch (Exception e) {
	                	// preselection is optional
	                }
	                // A null result changes nothing, because updateModel returns at once on null.
	                String fileName = fileDialog.open();
	
	                updateModel(copyObject, fileName);
	                // Refreshing the row also redraws its child load objects, whose directories
	                // updateModel may have just filled in.
	                copyObjectView.refresh(copyObject);
					
				} catch (Exception exception) {
					Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
				}

    		} else if (element instanceof LUWSetupMultipleHADRLoadObject) {   
				LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject)element; 				
    			LUWSetupMultipleHADRDatabase standbyDatabase = loadObject.getStandbyDatabase();
        		try {
			        IConnectionProfile standbyConnectionProfile = setupHADRCommandModelHelper.getConnectionProfile(standbyDatabase);
			        if (standbyConnectionProfile != null) {
        				IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
        				DirectoryDialog directoryDialog = new DirectoryDialog(cellEditorWindow.getShell(), standbyConnectionDescriptor);
        				try {
        				    directoryDialog.setPreSelection(textBox.getText());   
        				} catch (Exception e) {
        				    // preselection is optional
        				}
        				String directory = directoryDialog.open();
        				
        				updateModel(loadObject, directory);
        				copyObjectView.refresh(loadObject);
			        }
        		} catch (Exception exception) {
					Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
				}
    		}
		    element = getValue();
	        return getValue();
        }
       
        /**
         * Returns the directory part of a path, trailing separator included, using the separator
         * of the primary connection's system. Example with '/': "/db/exp/t1.ixf" has its last
         * separator at 7, so index 8 gives "/db/exp/". A path without a separator gives index 0
         * and so an empty string. Null or empty input is returned as is.
         */
        private String computeStandbyDirectoryLocation(String path) {
        	if (path != null && !path.isEmpty()) {
				String separator = LUWExpertAssistantUtilities.getFileSeparator((IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile());
				int index = path.toString().lastIndexOf(separator) + 1;
				return path.toString().substring(0, index);
        	} else {
        		return path;
        	}
        }

		/**
		 * Stores the file name, validates it against the primary database and stores the result.
		 * It then gives each load object that has no standby directory yet the file's directory,
		 * validated against that load object's own standby database. Load objects that already
		 * hold a location keep it. A null path changes nothing.
		 */
		protected void updateModel(LUWSetupMultipleHADRCopyObject copyObject, String filePath) {
            if (filePath == null) {
            	return;
            }
            
	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	        		copyObject,
	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_PrimaryFileName(),
	        		filePath);   
	        
	        LUWSetupMultipleHADRDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();
	        
	        // The directory of the primary file is used as standby location for load objects that have none yet
	        String standbyDirectoryLocation = computeStandbyDirectoryLocation(filePath);
	        
	    	boolean fileValid = setupHADRCommandModelHelper.validateFile(
	    			primaryDatabase,
	    			filePath);
	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	        		copyObject,
	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_ValidPrimaryFile(),
	        		fileValid);
	        
	        // Skipped when the path had no separator, because the derived directory is then empty.
	        if (standbyDirectoryLocation != null && !standbyDirectoryLocation.isEmpty()) {
	        	for (LUWSetupMultipleHADRLoadObject loadObject: copyObject.getStandbyObjects()) {	        		
	        		String targetLocation = loadObject.getStandbyDirectoryLocation();
	        		if (targetLocation != null && !targetLocation.isEmpty()) {
	        			continue;
	        		}

	    			LUWSetupMultipleHADRDatabase standbyDatabase = loadObject.getStandbyDatabase();
	    			boolean dirValid = setupHADRCommandModelHelper.validateDirectory(
	    					standbyDatabase,
	    					standbyDirectoryLocation);   

	    	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	    	        		loadObject,
	    	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDirectoryLocation(),
	    	        		standbyDirectoryLocation);   
	    	        
	    	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	    	        		loadObject,
	    	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_ValidStandbyDirectoryLocation(),
	    	        		dirValid);	    	        
	    	        
	        		
	        	}
	        }	    	        	        
		}

		/**
		 * Makes the directory end in the separator, validates it against the load object's standby
		 * database, stores both values and redraws the row. Example with '/': "/data/load" becomes
		 * "/data/load/", while "/data/load/" is kept. An empty string stays empty because the
		 * length check fails, and it is still stored and validated.
		 */
		protected void updateModel(LUWSetupMultipleHADRLoadObject loadObject, String directory) {
			if (directory == null) {
				return;
			}
			
			// append trailing separator if missing
			String targetDirectory = directory;
            String seperator = LUWExpertAssistantUtilities.getFileSeparator((IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile());
			int length = targetDirectory.length();
            if (length >= 1 && !targetDirectory.substring(length-1).equals(seperator)) {
                targetDirectory +=seperator;
            }

            LUWSetupMultipleHADRDatabase standbyDatabase = loadObject.getStandbyDatabase();
			boolean dirValid = setupHADRCommandModelHelper.validateDirectory(
					standbyDatabase,
					targetDirectory);   

	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	        		loadObject,
	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDirectoryLocation(),
	        		targetDirectory);   
	        
	        AbstractCommandModelHelper.setModelSingleFeatureValue(
	        		loadObject,
	        		LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_ValidStandbyDirectoryLocation(),
	        		dirValid);	    	      

	        copyObjectView.refresh(loadObject);
		}
	}

	/*
	 * Editing support for column where user can browse for a file or directory.
	 */
    public class FileEditingSupport extends
		EditingSupport {
    	
    	/**
    	 * One cell editor instance serves every row; the row being edited is known through
    	 * getValue.
    	 */
    	private CellEditor cellEditor;
		
		public FileEditingSupport() {
	        // Both this super call and the FileCellEditor constructor read copyObjectView, so the
	        // viewer must exist first.
	        super(copyObjectView);
			cellEditor = new FileCellEditor();
		}

		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}

		/**
		 * Copy object rows are always editable. A load object row is editable only when its
		 * standby database resolves to a connection profile, which the directory dialog needs.
		 */
		protected boolean canEdit(Object element) {
			// load objects can only be edited if their standby database has a connection profile
			if (element instanceof LUWSetupMultipleHADRLoadObject) {
				LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject)element;
				LUWSetupMultipleHADRStandbyDatabase standbyDatabase = loadObject.getStandbyDatabase();
				IConnectionProfile connectionProfile = setupHADRCommandModelHelper.getConnectionProfile(standbyDatabase);
				if (connectionProfile == null) {
					return false;
				}			
			} 
			return true;
		}

		/**
		 * Hands the row object itself to the cell editor, which uses its type to choose between
		 * file and directory handling.
		 */
		protected Object getValue(Object element) {
			return element;
		}

		protected void setValue(Object element, Object value) {
			// No real value to set since the value is set using a dialog (not immediately)
		}
        	
    };    
    
    /*
     * Select/Deselect all (copy or load) objects for the system containing the object underneath the context menu
     */
    private class SelectAllObjectsOnSameDatabase extends Action {
        
        /**
         * Row under the context menu; its type decides both the label and which objects are
         * toggled.
         */
        Object selectedObject;
        boolean selectAll;
        
        public SelectAllObjectsOnSameDatabase(Object selectedObject, boolean selectAll) {
            super();
            this.selectedObject = selectedObject;
            this.selectAll = selectAll;
        }
        
        /**
         * Picks one of four labels from the select flag and from whether the row is a copy object;
         * any other row type gets the load-object label.
         */
        public String getText() {
            if (selectAll) {
            	if (selectedObject instanceof LUWSetupMultipleHADRCopyObject) {
            		return IAManager.SETUP_MULTIPLE_HADR_SELECT_ALL_OBJECTS_ACTION;
            	} else {
            		return IAManager.SETUP_MULTIPLE_HADR_SELECT_ALL_LOAD_OBJECTS_ACTION;
            	}
            } else {
            	if (selectedObject instanceof LUWSetupMultipleHADRCopyObject) {
            		return IAManager.SETUP_MULTIPLE_HADR_DESELECT_ALL_OBJECTS_ACTION;
            	} else {
            		return IAManager.SETUP_MULTIPLE_HADR_DESELECT_ALL_LOAD_OBJECTS_ACTION;
            	}
            }
        }
        
        /**
         * A copy object row toggles every load object of every copy object on the primary
         * database. A load object row toggles only the load objects of its own standby database.
         * The full refresh is needed because rows outside the clicked branch can change.
         */
        public void run() {
        	if (selectedObject instanceof LUWSetupMultipleHADRCopyObject) {
        		selectAllCopyObjects(selectAll);
        	} else if (selectedObject instanceof LUWSetupMultipleHADRLoadObject) {
        		LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject)selectedObject;
        		selectAllLoadObjects(loadObject.getStandbyDatabase(), selectAll);
        	}
        	copyObjectView.refresh();
        }
    }
    
    /*
     * Convenience action to set the directory location on the database for all 
     * remaining load objects on the same database, as the load object 
     * underneath the context menu 
     */
    private class SetPathOnOtherLoadObjectsAction extends Action {

        /**
         * Source whose directory location is copied to the other load objects.
         */
        LUWSetupMultipleHADRLoadObject loadObject;
        
        public SetPathOnOtherLoadObjectsAction(LUWSetupMultipleHADRLoadObject loadObject, boolean onlyOnInvalidObject) {
            super();
            this.loadObject = loadObject;
        }
        
        public String getText() {
        	return IAManager.SETUP_MULTIPLE_HADR_SET_DIRECTORY_ON_OTHER_LOAD_OBJECT_ACTION;    			   
        }
        
        /**
         * Passes false, so every other load object on the same standby database is overwritten,
         * whether its location is valid or not.
         */
        public void run() {
        	setDirectoryOnOtherLoadObject(loadObject, false);
        	copyObjectView.refresh();
        }
    }
    
	/**
	 * The command edited by this page; the attributes supply the primary connection profile, and
	 * the helper does validation, profile lookup and adding or removing copy objects.
	 */
	protected final LUWSetupMultipleHADRCommand setupHADRCommand;
	protected final LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes;
	protected final LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;
    protected Form form;
	protected final TabbedPropertySheetWidgetFactory widgetFactory;
	protected Button overwriteCopyObjectButton;
	protected Button addButton;
	protected Button removeButton;
	/**
	 * Tree of copy objects with their load objects as children; it is both the display and the
	 * parent of the cell editor.
	 */
	protected CheckboxTreeViewer copyObjectView;
	
	/**
	 * Column headers, in the order of the INDEX_ constants and of the width array.
	 */
	private final String[] copyObjectColumns = {
			IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_NAME,
			IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_SOURCE_FILE_TARGET_DIRECTORY,
			IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_SOURCE_TARGET};
	/**
	 * Used as relative weights by the tree column layout rather than pixel widths, so the columns
	 * share the space in the ratio 200:350:100.
	 */
	private final int[] copyObjectColumnsWidth = {200, 350, 100};
	
	/**
	 * Column indices passed to the label providers; INDEX_DIRECTORY also marks the one editable
	 * column.
	 */
	final static public int INDEX_NAME = 0;
	final static public int INDEX_DIRECTORY = 1;
	final static public int INDEX_COPY_ROLE = 2;

	/**
	 * Resolves the attributes and model helper for the command before building the controls,
	 * because the cell editor, actions and listeners rely on them.
	 */
	public LUWSetupMultipleHADRCopyObjectsPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWSetupMultipleHADRCommand command) {
		this.widgetFactory = widgetFactory;
		this.setupHADRCommand = command;
		this.setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(command);
		// The cast through Object lets the general helper type be narrowed to the HADR helper.
		this.setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper)(Object)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		
		fillBody(parent);
	}
	
    /**
     * Creates the titled form and its description text, then the controls below them in a
     * single-column grid.
     */
    private void fillBody(Composite parent) {
		form = widgetFactory.createForm(parent);
		form.setText(IAManager.SETUP_HADR_COPY_OBJ_TITLE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 7;
		gridLayout.marginWidth = 7;
		Composite body = form.getBody();
		body.setLayout(gridLayout);
		
		widgetFactory.decorateFormHeading(form);
		widgetFactory.paintBordersFor(form.getBody());
        widgetFactory.decorateFormHeading(form);
		
		FormText formText = widgetFactory.createFormText(body, false);
		formText.setText(IAManager.SETUP_HADR_COPY_OBJ_DESCRIPTION, true, true);
		GridData formTextData = new GridData();
		formTextData.grabExcessHorizontalSpace = true;
		formTextData.horizontalAlignment = GridData.FILL;
		// Sets a preferred width of 600 pixels while still filling the available width.
		formTextData.widthHint = 600;
		formText.setLayoutData(formTextData);
		
        createControls(body);
	}
	
	/**
     * Set the directory location of the given load object on all other load objects of the same standby database
     * @param loadObject 
     * @param onlyOnInvalidObject Only set the directory location on load objects whose directory location is not valid
	 */
	protected void setDirectoryOnOtherLoadObject(LUWSetupMultipleHADRLoadObject loadObject, boolean onlyOnInvalidObject) {
		// Walks every load object of the source's standby database; the identity check skips the
		// source itself. With onlyOnInvalidObject true, only load objects whose location is
		// currently invalid are overwritten. The source's validity flag is copied along instead of
		// revalidating each target.
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = loadObject.getStandbyDatabase();
		for (LUWSetupMultipleHADRLoadObject otherLoadObject : standbyDatabase.getLoadObjects()) {
			if (otherLoadObject != loadObject && (!onlyOnInvalidObject || !otherLoadObject.isValidStandbyDirectoryLocation())) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						otherLoadObject,
						LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDirectoryLocation(),
						loadObject.getStandbyDirectoryLocation());
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						otherLoadObject,
						LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_ValidStandbyDirectoryLocation(),
						loadObject.isValidStandbyDirectoryLocation());
			}
		}
	}
	
	/**
	 * Select or deselect all copy and load objects
	 * @param selected
	 */
	protected void selectAllCopyObjects(boolean selected) {
		// Sets the selected flag of every load object under every copy object of the primary
		// database; copy objects have no flag of their own, because their check state is derived
		// from their children.
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();	
		for (LUWSetupMultipleHADRCopyObject copyObject : primaryDatabase.getCopyObjects()) {
			for (LUWSetupMultipleHADRLoadObject loadObject : copyObject.getStandbyObjects()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						loadObject,
						LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_Selected(),
						selected);
			}
		}
	}

	/**
	 * Sets the selected flag on each load object that the given standby database lists.
	 */
	protected void selectAllLoadObjects(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, boolean selected) {
		for (LUWSetupMultipleHADRLoadObject loadObject : standbyDatabase.getLoadObjects()) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					loadObject,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_Selected(),
					selected);
		}
	}


	/**
	 * Set the copy path of this copy object on all other copy objects (excluding this one)
	 * @param copyObject
	 */
	protected void setFilePathOnOtherCopyObject(LUWSetupMultipleHADRCopyObject copyObject, boolean onlyOnInvalidPath) {
		// Takes the directory part of the source file name, separator included, and puts it in
		// front of the bare file name of each other copy object, so file names edited by hand
		// survive. On Windows both '\' and '/' count as separators and the later one wins.
		// Example: source C:\data\a.ixf gives C:\data\, and another object's /old/b.ixf becomes
		// C:\data\b.ixf. A source without a separator gives an empty directory, leaving only the
		// file parts. Expects non-null primary file names.
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();		
		boolean isWindowsSystem = setupHADRCommandModelHelper.isWindowsSystem();
		char fileSeparator = isWindowsSystem ? '\\' : '/';
		
		int fileSeparatorPosition = copyObject.getPrimaryFileName().lastIndexOf(fileSeparator);
		if (isWindowsSystem) {
			int unixSeparatorPosition = copyObject.getPrimaryFileName().lastIndexOf('/');
			if (fileSeparatorPosition < unixSeparatorPosition) {
				fileSeparatorPosition = unixSeparatorPosition;
			}
		}
		
		String filePath;
		if (fileSeparatorPosition >=0) {
			filePath = copyObject.getPrimaryFileName().substring(0, fileSeparatorPosition+1);
		} else {
			filePath = ""; //$NON-NLS-1$
		}
		
		for (LUWSetupMultipleHADRCopyObject otherCopyObject : primaryDatabase.getCopyObjects()) {
			// With onlyOnInvalidPath true, objects that already hold a valid file keep their path.
			// The validity flag is taken from the source, not recomputed for the new path.
			if (otherCopyObject != copyObject && (!onlyOnInvalidPath || !otherCopyObject.isValidPrimaryFile())) {
				String fileName = otherCopyObject.getPrimaryFileName();
				
				// Keep the file name and only replace the directory location, for example if user has already adjusted file name by hand
                fileSeparatorPosition = fileName.lastIndexOf(fileSeparator);
        		if (isWindowsSystem) {
        			int unixSeparatorPosition = fileName.lastIndexOf("/"); //$NON-NLS-1$
        			if (fileSeparatorPosition < unixSeparatorPosition) {
        				fileSeparatorPosition = unixSeparatorPosition;
        			}
        		}
        		
        		if (fileSeparatorPosition >=0) {
        			fileName = fileName.substring(fileSeparatorPosition + 1);
        		}
                
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						otherCopyObject,
						LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_PrimaryFileName(),
						filePath + fileName);
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						otherCopyObject,
						LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_ValidPrimaryFile(),
						copyObject.isValidPrimaryFile());							
			}
		}
	}
	
	/**
	 * Lays out the overwrite checkbox, an add and remove toolbar and the tree, then sets up the
	 * tree's columns, check states, keyboard editing, content and context menu. This page listens
	 * to the buttons and to the tree's check and selection events.
	 */
	protected void createControls(Composite parent) {
		overwriteCopyObjectButton = widgetFactory.createButton(
				parent, 
				IAManager.SETUP_HADR_COPY_OBJ_OVER_WRITE_OPTION, 
				SWT.CHECK);
		overwriteCopyObjectButton.addSelectionListener(this);
		
		// Create toolbar for buttons
		Composite toolbarComposite = widgetFactory.createComposite(parent);
		RowLayout toolbarLayout = new RowLayout(SWT.HORIZONTAL);
		toolbarComposite.setLayout(toolbarLayout);
		
		addButton = widgetFactory.createButton(toolbarComposite, "", SWT.NONE); //$NON-NLS-1$
		addButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_ADD_BUTTON_TOOLTIP);
		addButton.setImage(
				IconManager.getImage(
						"platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/new.gif"));  //$NON-NLS-1$
		addButton.addSelectionListener(this);
		
		removeButton = widgetFactory.createButton(toolbarComposite, "", SWT.NONE); //$NON-NLS-1$
		removeButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_REMOVE_BUTTON_TOOLTIP);
		removeButton.setImage(
				IconManager.getImage(
						"platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/delete_enabled.gif"));  //$NON-NLS-1$
		removeButton.addSelectionListener(this);		
		
		Composite copyObjectComposite = widgetFactory.createComposite(parent);
		GridData copyObjectCompositeData = new GridData();
		copyObjectCompositeData.grabExcessHorizontalSpace = true;
		copyObjectCompositeData.horizontalAlignment = GridData.FILL;
		copyObjectCompositeData.widthHint = 600;
		copyObjectCompositeData.heightHint = 360;
		copyObjectComposite.setLayoutData(copyObjectCompositeData);
		
		TreeColumnLayout copyObjectTreeLayout = new TreeColumnLayout();
		copyObjectComposite.setLayout(copyObjectTreeLayout);
		
		copyObjectView = new CheckboxTreeViewer(copyObjectComposite, 8456192);

		// Add the columns
        LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();		
		for (int index = 0; index < copyObjectColumns.length; index++) {
			TreeViewerColumn column = new TreeViewerColumn(copyObjectView, SWT.NONE);
			// Each column gets its own label provider instance, told which column index it
			// renders.
			column.setLabelProvider(new LUWSetupMultipleHADRCopyObjectsLabelProvider(primaryDatabase, index));
			column.getColumn().setText(copyObjectColumns[index]);
			copyObjectTreeLayout.setColumnData(column.getColumn(), new ColumnWeightData(copyObjectColumnsWidth[index]));
			
            // Only the directory column gets editing support, so only that column opens the file
            // cell editor.
            if (index == INDEX_DIRECTORY) {
                // column 2 - select file or directory
                column.setEditingSupport(new FileEditingSupport());
            }
		}

		// Lets the label providers supply tooltips per cell.
		ColumnViewerToolTipSupport.enableFor(copyObjectView, ToolTip.NO_RECREATE);
		
		copyObjectView.setCheckStateProvider(new ICheckStateProvider() {
			
			// A copy object shows as checked when at least one of its load objects is selected.
			// Example: with two of three selected it is checked; with none it is unchecked.
			public boolean isChecked(Object element) {
				if (element instanceof LUWSetupMultipleHADRCopyObject) {
					boolean checked = false;
					LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject) element;
					for (LUWSetupMultipleHADRLoadObject loadObject : copyObject.getStandbyObjects()) {
						checked |= loadObject.isSelected();
					}
					return checked;
				} else if (element instanceof LUWSetupMultipleHADRLoadObject) {
					return ((LUWSetupMultipleHADRLoadObject)element).isSelected();
				} else {
					return false;
				}
			}
			
			// A copy object is grayed unless all of its load objects are selected, so two of three
			// selected gives a checked, grayed box. With no load objects the loop leaves
			// allChecked true, and the box is neither grayed nor checked.
			public boolean isGrayed(Object element) {
				if (element instanceof LUWSetupMultipleHADRCopyObject) {
					boolean allChecked = true;
					LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject) element;
					for (LUWSetupMultipleHADRLoadObject loadObject : copyObject.getStandbyObjects()) {
						allChecked &= loadObject.isSelected();
					}
					return !allChecked;
				} else {
					// if it's not a copy object, return false
					return false;
				}
			}
		});

		// Extends the default cell navigation so that the column of the newly focused cell is
		// scrolled into view.
		CellNavigationStrategy startNavigation = new CellNavigationStrategy() {

            @Override
            public ViewerCell findSelectedCell(ColumnViewer viewer,
                    ViewerCell currentSelectedCell, Event event) {
                // scroll the selected cell's column into view
                ViewerCell cell = super.findSelectedCell(viewer, currentSelectedCell, event);
                if (cell != null) {
                    copyObjectView.getTree().showColumn(copyObjectView.getTree().getColumn(cell.getColumnIndex()));
                }
                return cell;
            }
        };

        //The TreeViewerFocusCellmanager handles focus
        TreeViewerFocusCellManager focusCellManager = new TreeViewerFocusCellManager(copyObjectView, new FocusCellOwnerDrawHighlighter(copyObjectView), startNavigation);
	
	    // only the listed event types activate the cell editor
        ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(copyObjectView) {
                // Only the listed activation event types open the cell editor, and any other event
                // leaves it closed. One of the listed types counts only when its key code is
                // Enter.
                protected boolean isEditorActivationEvent(
                        ColumnViewerEditorActivationEvent event) {
                    if (event.eventType == 5 
                            || event.eventType == 2
                            || (event.eventType == 1 && event.keyCode == SWT.CR)
                            || event.eventType == 4) {
                        return true;
                    } else {
                        return false;
                    }
                }

        };

        int feature = 58;

        // Installs keyboard-driven cell editing on the viewer, using the focus manager and
        // activation rule above.
        TreeViewerEditor.create(copyObjectView, focusCellManager, actSupport, feature);
			
		copyObjectView.setContentProvider(new LUWSetupMultipleHADRCopyObjectsContentProvider());
		copyObjectView.getTree().setLinesVisible(true);
		copyObjectView.getTree().setHeaderVisible(true);
		
        // The input is the whole command; the content provider derives the copy and load object
        // rows from it. Expanding everything shows each load object beneath its copy object from
        // the start.
        copyObjectView.setInput(setupHADRCommand);
        copyObjectView.expandAll();

        copyObjectView.addCheckStateListener(this);
        copyObjectView.addSelectionChangedListener(this);
        
		// Create context menu
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(copyObjectView.getControl());		
		// Rebuilt each time the menu opens, from the first selected row. Copy objects get select
		// all and deselect all. Load objects also get directory propagation, offered only when
		// their own location is valid. Any other or an empty selection gives an empty menu.
		menuManager.addMenuListener(new IMenuListener() {
	        public void menuAboutToShow(IMenuManager manager) {
	            IStructuredSelection selection = (IStructuredSelection)copyObjectView.getSelection();
	            if (selection != null && !selection.isEmpty()) {
	            	if (selection.getFirstElement() instanceof LUWSetupMultipleHADRCopyObject) {
	            		LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject)selection.getFirstElement();
	            		manager.add(new SelectAllObjectsOnSameDatabase(copyObject, true));
	            		manager.add(new SelectAllObjectsOnSameDatabase(copyObject, false));
	            		

		            } else if (selection.getFirstElement() instanceof LUWSetupMultipleHADRLoadObject) {
		            	LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject)selection.getFirstElement();
	            		manager.add(new SelectAllObjectsOnSameDatabase(loadObject, true));
	            		manager.add(new SelectAllObjectsOnSameDatabase(loadObject, false));
	            		if (loadObject.isValidStandbyDirectoryLocation()) {
	            			manager.add(new SetPathOnOtherLoadObjectsAction(loadObject, false));	            		
		            	}
		            } 
	            }
	        }
        });
        // Clears the previous actions before each showing, so menuAboutToShow does not pile up
        // duplicates.
        menuManager.setRemoveAllWhenShown(true);
		copyObjectView.getControl().setMenu(menu);
	}
    
	/**
	 * Checking a copy object gives every one of its load objects the new state. Checking a load
	 * object sets only that object, then refreshes its parent copy object so the check state
	 * provider recomputes the parent's checked and grayed look.
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		Object element = event.getElement();
		if (element instanceof LUWSetupMultipleHADRCopyObject) {
			LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject)element;
			for (LUWSetupMultipleHADRLoadObject loadObject : copyObject.getStandbyObjects()) {
				loadObject.setSelected(event.getChecked());
			}
			this.copyObjectView.refresh(element);
		} else if (element instanceof LUWSetupMultipleHADRLoadObject) {
			// refresh the parent
			LUWSetupMultipleHADRLoadObject loadObject= (LUWSetupMultipleHADRLoadObject)element;
			LUWSetupMultipleHADRCopyObject copyObject = loadObject.getPrimaryObject();
			loadObject.setSelected(event.getChecked());
			this.copyObjectView.refresh(copyObject);
		}
	}
	
    /**
     * Returns the first selected row, or null when nothing is selected.
     */
    private Object getSelectedObject() {
    	IStructuredSelection selection = (IStructuredSelection) copyObjectView.getSelection();
    	return selection.getFirstElement();
    }	
	
	/**
	 * Acts by source widget: the checkbox writes the overwrite flag to the command, add asks the
	 * helper for a new copy object and expands it with its children, and remove deletes the
	 * selected row only if it is a copy object.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (overwriteCopyObjectButton == event.widget) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					setupHADRCommand,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_OverwriteCopyObject(),
					overwriteCopyObjectButton.getSelection());
		} else if (addButton == event.widget) {
			LUWSetupMultipleHADRCopyObject copyObject = setupHADRCommandModelHelper.addCopyObject();
			copyObjectView.refresh();
            //Expand the root of the added tree object
            copyObjectView.expandToLevel(copyObject, CheckboxTreeViewer.ALL_LEVELS);
		} else if (removeButton == event.widget) {
			Object selection = getSelectedObject();
			if (selection instanceof LUWSetupMultipleHADRCopyObject) {
				setupHADRCommandModelHelper.removeCopyObject((LUWSetupMultipleHADRCopyObject) selection);
				copyObjectView.refresh();
			}
		}
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}
	
    /**
     * Enables remove only while the first selected row is a copy object, which is the only case
     * widgetSelected removes.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        Object selectedObject = selection.getFirstElement();
        
        if (selectedObject instanceof LUWSetupMultipleHADRCopyObject) {
    		removeButton.setEnabled(true);
        } else {
        	removeButton.setEnabled(false);
        }
    }

    /**
     * Refreshes the whole tree after the base update, so rows reflect model changes made outside
     * this page.
     */
    public void update(EObject obj, boolean readOnly) {
        super.update(obj, readOnly);
        this.copyObjectView.refresh();
    }

	/**
	 * Returns a fixed notice string; being static, it needs no page instance.
	 */
	public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
