/*
 * Table editor for a project's list of referenced .ddm and .ldm workspace files. The list lives in
 * one project property under DOMAIN_REFERENCES_KEY, with each full workspace path followed by ";".
 * update reads the property and rebuilds the table. Add opens a chooser, appends the new paths,
 * writes the property and rebuilds. Remove deletes the selected rows and writes the remaining rows
 * back. After each rebuild the table text is saved again, so the table and the property stay in
 * step. Overlay icons for missing files are created lazily, cached per model kind and disposed
 * with the composite.
 */
package com.ibm.datatools.logical.ui.properties.project;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <code>DomainReferences</code> provides editor like functionality handling the
 * external references to domain and logical data models.
 *  
 */
public class DomainReferences extends AbstractProjectGUIElement {
	/**
	 * One row per reference, with the full path as the row text. saveReferences persists exactly
	 * these rows.
	 */
	private Table m_table;
	/**
	 * Set by update. handleNew and saveReferences adapt it to IProject, so update must run before
	 * Add or Remove is used.
	 */
	private IProject m_project;
	/**
	 * Kept in a field so updateButton can enable it only while a row is selected.
	 */
	private Button removeButton;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Terminates each entry rather than sitting between entries. The parser keeps only the text
	 * before each separator, so anything after the last ";" is dropped.
	 */
	protected static final String SEPARATOR = ";";
	
	
	/**
	 * Holds at most one overlay image per model kind, keyed by the two keys below. The images are
	 * created by this class and disposed by the composite's dispose listener.
	 */
	private Map<String, Image> decoratedIconMap = new HashMap<String, Image>();
	private static final String DDM_DECORATED_ICON_KEY = "DDM_DECORATED_ICON";
	private static final String LDM_DECORATED_ICON_KEY = "LDM_DECORATED_ICON";
	/**
	 * Create the group for handling the Domain & Logical Data Models selection
	 * 
	 * @param p
	 *            parent <code>Composite</code>
	 * @param factory
	 *            <code>WidgetFactory</code> that is used to generate the GUI
	 *            widget
	 * @param attachedControl
	 *            The <code>Control</code> associated with this GUI element
	 */
	public DomainReferences(Composite p, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Two-column grid: the table sits in the left column and the button column on the right,
		// and the label spans both.
		Composite comp = new Composite(p, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comp.setLayout(layout);
		// Fixes the height at 250 pixels and stretches the composite from 0% to 100% of the
		// parent's width.
		FormData fd = new FormData();
		fd.height = 250;
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		comp.setLayoutData(fd);
		// Releases the cached overlay images when the UI goes away, then empties the map so no
		// disposed image can be reused.
		comp.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				for (Image image : decoratedIconMap.values()) {
					image.dispose();
				}
				decoratedIconMap.clear();
			}
		});
        
		Label label = new Label(comp, SWT.NONE);
		label.setText(resourceLoader.queryString("DOMAIN_REFERENCE_FILES_TEXT"));
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		m_table = new Table(comp, SWT.BORDER);		
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Every selection change re-evaluates whether Remove is enabled.
		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				updateButton();
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				// DO Nothing
			}
		});
		
		Composite sub = new Composite(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		sub.setLayout(layout);
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.verticalSpan = 3;
		sub.setLayoutData(gd);
		
		Button newButton = new Button(sub, SWT.PUSH);
		newButton.setText(resourceLoader.queryString("ADD_BUTTON_TEXT"));
		newButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		newButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleNew();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		removeButton = new Button(sub, SWT.PUSH);
		removeButton.setText(resourceLoader.queryString("REMOVE_BUTTON_TEXT"));
		removeButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		removeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleRemove(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

	}

	// ////////////////////////////////////////////////////////////////
	// Methods defined on GUIElement
	// ////////////////////////////////////////////////////////////////
	/**
	 * @see IGUIElement#update(IProject, boolean)
	 */
	public void update(IProject proj, boolean bReadOnly) {
		// Remembered so that later Add and Remove actions write to this project.
		m_project=proj;
		String references = null;
        try {
            // A missing property empties the table here. The rebuild below then returns early on
            // null, so nothing is saved.
            references = PreferenceUtil.getProjProperty(proj).getProperty(PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
            if (references == null)
                m_table.removeAll();
        } catch (Exception e) {
        }
		createTableItemFromString(references, m_table);
		updateButton();
	}
	

	/**
	 * Parses the stored string into rows. For example, "/P/a.ddm;/P/b.ldm;" finds ";" at index 8
	 * and adds "/P/a.ddm". The rest is "/P/b.ldm;", which adds "/P/b.ldm" and leaves "", so the
	 * loop ends. A null string or a null table changes nothing.
	 */
	private void createTableItemFromString(String refsAsString, Table table) {
		if (refsAsString == null)
			return;
		
		if (table == null) 
			return;
		// The old rows are cleared first so that rebuilding never duplicates entries.
		table.removeAll();
		int index;
		while ((index = refsAsString.indexOf(SEPARATOR)) >= 0) {
			// create entries but check if ref file really exists;
			// missing files are shown with an error decoration
			String reference = refsAsString.substring(0, index);
			
            // The reference is read as a full workspace path. getFile returns a handle whether or
            // not the file exists, so exists() decides the icon.
            IFile theFile= ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(reference));
            if (theFile!=null && theFile.exists()) {
    			TableItem item = new TableItem(table, SWT.NONE);
    			item.setText(reference);
    			// Paths ending in .ddm get the domain model icon. Every other path gets the
    			// logical model icon.
    			if (reference.endsWith(".ddm")) {
    				item.setImage(resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/domain_model.gif"));
    			} else {
    				item.setImage(resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif"));
    			}
            }
            else {
                final TableItem item = new TableItem(table, SWT.NONE);
                item.setText(reference);
                
                Image decoratedImage = null;

                if (reference.endsWith(".ddm")) {
                    //create decorated Image here
                    if (!decoratedIconMap.containsKey(DDM_DECORATED_ICON_KEY)){
                    			final Image baseImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/domain_model.gif");
                    			createDecoratedIcon(DDM_DECORATED_ICON_KEY, baseImage);
                    }
                    
                    decoratedImage = decoratedIconMap.get(DDM_DECORATED_ICON_KEY);
                    
                } else {
                    if (!decoratedIconMap.containsKey(LDM_DECORATED_ICON_KEY)){
	                    	final Image baseImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif");
	                    	createDecoratedIcon(LDM_DECORATED_ICON_KEY, baseImage);
                    }
                    decoratedImage = decoratedIconMap.get(LDM_DECORATED_ICON_KEY);
                    
                }
                
                // The cache has no entry if the overlay was not created, and the row is then shown
                // without an image.
                if (decoratedImage != null) {
                    item.setImage(decoratedImage);
                }
                
            }
            // Skips past the separator so that the next loop iteration starts at the following
            // entry.
            refsAsString = refsAsString.substring(index + 1);
		}
		// store the references currently shown in the table
		saveReferences();
	}

	
	

	
	
	/**
	 * Overlays the workbench shared image for the given key on the bottom-left of the base icon.
	 * It then creates a new Image and stores it under iconKey, and the map owns that image until
	 * the dispose listener runs.
	 */
	private void createDecoratedIcon(final String iconKey, final Image baseImage){
		ImageDescriptor overlayImage = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
                "IMG_DEC_FIELD_ERROR");
		DecorationOverlayIcon decoratedOverlayIcon = new DecorationOverlayIcon(baseImage,
                overlayImage, IDecoration.BOTTOM_LEFT);

       if (decoratedOverlayIcon != null) {
            decoratedIconMap.put(iconKey, decoratedOverlayIcon.createImage());
       }
	}
	
	
	private void updateButton() {
		// Remove is enabled exactly when at least one row is selected.
		int selections[] = m_table.getSelectionIndices();
		
		if (selections.length == 0) {
			removeButton.setEnabled(false);
		} else {
			removeButton.setEnabled(true);
		}
	}

	private void handleNew() {
        ResourceChooserDialog dialog=new ResourceChooserDialog(m_table.getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
        dialog.showClosedProjects(false);
        dialog.setFileFilter(new String[]{"ldm","ddm"});
        // When the project can't be adapted, proj is null and the property is neither read nor
        // written.
        final IProject proj=(IProject)m_project.getAdapter(IProject.class);
        String old=null;
        if (proj!=null) {
            try {
                old=PreferenceUtil.getProjProperty(proj).getProperty(PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
            } catch (Exception e) {
                    e.printStackTrace();
            }
        }
        // Already-referenced paths are hidden from the chooser. split(";") drops the trailing
        // empty entry, so "a;b;" gives {"a","b"}.
        if (old!=null)
            dialog.setExcludedFiles((String[])(old.split(";")));
        dialog.allowMultipleSelections(true);
        // Returning null accepts the selection. It is accepted only when at least one selected
        // item is an IFile; otherwise the prompt text is returned.
        dialog.setValidator(new IDataSelectionValidator(){
                /**
                 * @see IDataSelectionValidator#isValid(IStructuredSelection)
                 */
                public String isValid(IStructuredSelection selection) {
                    boolean isValid=false;
                    try {
                        final Iterator i=selection.iterator();
                        while (i.hasNext()) {
                            if (i.next() instanceof IFile)
                                isValid=true;
                        }
                    }catch (Exception e) {
                        isValid=false;
                    }
                    if (isValid)
                        return null;
                    else
                        return resourceLoader.queryString("SELECT_FILE_TEXT");
                }
        });
        if (dialog.open() == ResourceChooserDialog.OK) {
            Object[] result = dialog.getResult();
            
            IStructuredSelection selection = (IStructuredSelection)result[0];
            if(selection != null) {
                Iterator selectionIterator = selection.iterator();
                final String SEP=";";
                String path = "";
                while (selectionIterator.hasNext()) {
                    IResource selectedItem = (IResource) selectionIterator.next();
                    if (selectedItem instanceof IFile) {
                    		// The full workspace path is used, which is the same form that the
                    		// stored property and the parser use.
                    		String fullPath = selectedItem.getFullPath().toString();
                    		// check if reference already exists (only full path within workspace)
                    		boolean isReferenceExists = PreferenceUtil.isProjReferenceExists(m_project, PreferenceUtil.DOMAIN_REFERENCES_KEY.toString(), fullPath);
	                	if (isReferenceExists) {
	                		// only add reference if it doesn't exist yet
	                		continue;
	                	}

	                	// Collects the new entries, each followed by ";". For example, old
	                	// "/P/a.ddm;" plus path "/P/b.ldm;" gives "/P/a.ddm;/P/b.ldm;".
	                	path += fullPath;
                        path += SEP;
                    }
                }
                
                String value = "";
				if (proj != null) {
                    try {
                        if (old!=null)
                            value =old+path;
                        else
                            value=path;
                        PreferenceUtil.setProjProperty(proj, PreferenceUtil.DOMAIN_REFERENCES_KEY.toString(), value);
                    } catch (Exception e) {
                    }
                }
				
				// Rebuilds the rows from the combined value, and the rebuild saves them again.
				// When proj is null, value stays "", so the table ends up empty.
				createTableItemFromString(value, m_table);
				updateButton();
            }
        }
	}
	
	private void handleRemove(@SuppressWarnings("unused") SelectionEvent event) {
		// After the selected rows are removed, the remaining rows become the stored list.
		int selections[] = m_table.getSelectionIndices();
		m_table.remove(selections);
		m_table.update();
		saveReferences();
		updateButton();
	}
	
	
	/**
	 * Joins the row texts with each one followed by SEPARATOR, for example {"x","y"} gives "x;y;".
	 * A null array or no rows gives "".
	 */
	private String getReferencesAsString(TableItem[] items) {
		if (items == null) 
			return "";
		
		String refs = "";
		int itemCount = items.length;
		for (int i=0; i<itemCount; i++) {
			refs += items[i].getText();
			refs += SEPARATOR;
		}
		return refs;
	}

	/**
	 * Overwrites the project property with the table contents. Any exception from the adapter
	 * lookup or the property write is caught and ignored.
	 */
	private void saveReferences() {
		final String refs = getReferencesAsString(m_table.getItems());
        try{
			final IProject proj=(IProject)m_project.getAdapter(IProject.class);
            PreferenceUtil.setProjProperty(proj, PreferenceUtil.DOMAIN_REFERENCES_KEY.toString(), refs);
        }catch (Exception e) {
        }
	}
}
