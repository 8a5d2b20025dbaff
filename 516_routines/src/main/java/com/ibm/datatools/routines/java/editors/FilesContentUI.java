/*
 * Builds and runs the Files page of a multi-page routine editor for a Java stored procedure:
 * read-only fields for the source file name and jar name, plus the jars used on the compile
 * classpath. The constructor lays out a three-column grid and fills it from the routine through
 * copyFilesDataToPanel. Only then does it set bInitialDataSet and attach listeners, so loading
 * data never marks the page dirty. Edits, list changes, Add and Remove set bPanelDirty and call
 * editor.updateDirtyStatus; copyFilesPanelDataTo writes the jars back as a semicolon-separated
 * classpath and clears the flag. isMJSSupported chooses between a JavaPathComposite and a plain
 * list with Add, View and Remove buttons, and most methods branch on it.
 */
package com.ibm.datatools.routines.java.editors;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.ui.util.ListChangeListener;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.datatools.routines.java.editors.dialogs.DialogShowJarContent;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.event.ListDataEvent;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Content panes for java file 
 *
 */
public class FilesContentUI implements ModifyListener, SelectionListener, ListChangeListener {
	private AbstractMultiPageRoutineEditor editor;
	private Composite container;	
	/**
	 * Set by text edits, composite list changes, Add and Remove; cleared only by
	 * copyFilesPanelDataTo. isPanelDirty exposes it to the editor.
	 */
	private boolean bPanelDirty = false;
	/**
	 * Taken from the target procedure's first extended-options entry on the first save and reused
	 * by later copyFilesPanelDataTo and copyJarFilesTo calls; receives the compile classpath.
	 */
	protected DB2ExtendedOptions targetOptions = null;
	/**
	 * Stays false while the constructor loads initial data, so modifyText ignores those setText
	 * calls.
	 */
	protected boolean bInitialDataSet = false;
	protected RoutineEditWidgetFactory factory;
	
	public Text name;
	public Text jarFile;
	public Label JavaLbl;
	public Button addButton;
	public Button removeButton;
	public Button viewButton;
	protected Label tabDesc;
	protected Label nameLbl;
	protected Label jarFileLbl;
	protected Label JarLbl;

	protected DialogShowJarContent jarDialog;
	protected FileDialog fileDialog;
	
	/**
	 * Shared by all instances; decides whether Add and Remove are shown in list mode. The enable
	 * helpers below skip hidden buttons.
	 */
	protected static boolean SHOWBUTTON = true;
	protected boolean bViewOnly = false;
	
	/**
	 * Holds one jar path per item; created only when multiple-jar support is off, otherwise null.
	 */
	protected List jarList;
	protected List JavaList;

	protected Table jarsTable = null;
	TableViewer jarsTableViewer = null;

	protected ArrayList mjPaths = new ArrayList();
	// keeps track of original MJS data for dirty status
	protected DB2Jar jarCopy = null;
	/**
	 * Created only when isMJSSupported is true; it reports edits back through listChanged.
	 */
	private JavaPathComposite javaPathComposite;
	
	/**
	 * Widgets are created in grid order: file name row, jar name row, a full-width label, then the
	 * jar area.
	 */
	public FilesContentUI(AbstractMultiPageRoutineEditor abstractMultiPageRoutineEditor, Composite parentComposite) {
		super();

		editor = abstractMultiPageRoutineEditor;
		factory = RoutinesPlugin.getWidgetFactory();
		
		DB2Routine routine = editor.getRoutine();
		container = factory.createComposite(parentComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 12;
		layout.makeColumnsEqualWidth = false;
		container.setLayout(layout);
		container.setLayoutData(GridUtil.createFill());

		createFileName(container);
		createJarFileName(container);
		createJarLabel(container);
		createJarAreaAndButtons(container);
		
		// Loading before bInitialDataSet is set and before addListeners keeps the initial setText
		// calls from flagging the page dirty.
		if(routine != null){
			copyFilesDataToPanel((DB2Procedure) routine, true);
		}
		factory.paintBordersFor(container);
		bInitialDataSet = true;

		// setViewOnly relies on the widgets above already existing.
		if (editor.getReadOnly()) {
			setViewOnly();
		}
		addListeners();
	}

	/**
	 * With bForce false a field is overwritten only while it is read-only (or, for the list,
	 * disabled), so a non-forced refresh leaves user-editable fields alone.
	 */
	public void copyFilesDataToPanel(DB2Procedure initSP, boolean bForce) {
		if (! editor.isJava()) {		// should not happen as page will not be added ...
			return;
		}
		if ((bForce) || (!bForce && name != null && !name.getEditable())) {
			if (initSP.getSource() != null) {
				DB2Source source = (DB2Source) initSP.getSource();
				if(source!=null){
					if(source instanceof DB2Source){
						if(((DB2Source)source).getFileName() != null){
							String fileName = ((DB2Source)source).getFileName();
							setNameText(fileName);
						}	
					}
				}
				
			}
		}
		
		if ((bForce) || (!bForce && jarFile != null && !jarFile.getEditable())) {
			DB2Jar jar = initSP.getJavaOptions().getJar();
			// A missing or empty jar name leaves the previous text in place.
			if(jar!=null && jar.getName() != null && jar.getName().length() > 0)
			setJarFileText(jar.getName());	
		}
		
		// In multiple-jar mode the composite gets a copy of the model jar, kept in jarCopy and
		// handed to ModelUtil.getCopy on save; otherwise the classpath string is parsed into the
		// list.
		if (isMJSSupported()) 
		{
			if(initSP.getJavaOptions().getJar()!=null)
			{	
				jarCopy = ModelUtil.createJarCopy(initSP.getJavaOptions().getJar());
				javaPathComposite.copyMultipleJarDataToPanel(jarCopy);			
			}		
		} else {
			copyJarsDataToPanel(initSP, bForce);
		}
	}
	
	protected void createDescLabel(Composite parent) {
		String desc = RoutinesMessages.SP_PROP_FILES_DESC;
		// Spans all three grid columns so the wrapped text uses the full page width.
		tabDesc = factory.createLabel(parent, desc, SWT.WRAP | SWT.LEFT);
		GridData 				gridData 			= new GridData();

		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		tabDesc.setLayoutData(gridData);
	}

	/**
	 * Label in the first column, text spanning the other two. The field is created read-only,
	 * which lets a non-forced copyFilesDataToPanel still refresh it.
	 */
	protected void createFileName(Composite parent) {
		this.nameLbl = factory.createLabel(parent, RoutinesMessages.MQ_OPTIONS_PAGE_FILENAME, SWT.LEFT);
		GridData gdNameLbl = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		this.nameLbl.setLayoutData(gdNameLbl);
		this.name = factory.createText(parent, "", SWT.NONE);
		this.name.setEditable(false);
		GridData gdName = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdName.horizontalSpan = 2;
		gdName.grabExcessHorizontalSpace = true;
		this.name.setLayoutData(gdName);
		
	}
	/**
	 * Same layout as createFileName, for the jar name; also created read-only.
	 */
	protected void createJarFileName(Composite parent) {
		this.jarFileLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_FILES_JAR, SWT.LEFT);
		GridData gdJarFileLbl = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		this.jarFileLbl.setLayoutData(gdJarFileLbl);
		this.jarFile = factory.createText(parent, "", SWT.NONE);
		this.jarFile.setEditable(false);
		GridData gdJarFile = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdJarFile.horizontalSpan = 2;
		gdJarFile.grabExcessHorizontalSpace = true;
		this.jarFile.setLayoutData(gdJarFile);
	}
	
	protected void createJarLabel(Composite parent) {		
		String desc = RoutinesMessages.SP_PROP_FILES_LABEL2;
		JarLbl = factory.createLabel(parent, desc, SWT.LEFT);
		GridData 				gridData 			= new GridData();

		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		JarLbl.setLayoutData(gridData);
	}
	
	protected void createJarAreaAndButtons(Composite parent) {
		// In multiple-jar mode the composite spans the whole row, grabs spare space both ways, is
		// given the routine's project and registers this panel for change events.
		if(isMJSSupported()){
			IProject project = ProjectHelper.getProject(editor.getRoutine());
			javaPathComposite = new JavaPathComposite(parent, SWT.NONE, SWT.FLAT, project);
			GridData gdJavaPathComposite = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL);
			gdJavaPathComposite.horizontalSpan = 3;
			javaPathComposite.setLayoutData(gdJavaPathComposite);
			factory.paintBordersFor(javaPathComposite);
			javaPathComposite.setBackground(factory.getBackgroundColor());		
			javaPathComposite.addListChangeListener(this);
		}else{
			createJarArea1AndButtons(parent);
		}
	}
	
	/**
	 * Builds a list spanning two columns beside a one-column stack of Add, View and Remove, with
	 * the stack spanning three rows and aligned to the top.
	 */
	protected void createJarArea1AndButtons(Composite parent) {
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		
		jarList = new List(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		jarList.setLayoutData(gridData);
		
		GridLayout glCButtons = new GridLayout();
		GridData gdCButtons = new GridData();
		gdCButtons.verticalSpan = 3;
		gdCButtons.grabExcessHorizontalSpace = true;
		gdCButtons.verticalAlignment = GridData.BEGINNING;
		Composite cmpButtons1 = factory.createComposite(parent, SWT.NONE);
		cmpButtons1.setLayout(glCButtons);
		cmpButtons1.setLayoutData(gdCButtons);
		
		GridData gdBtnAdd = new GridData();
		gdBtnAdd.horizontalAlignment = GridData.FILL;
		addButton = factory.createButton(cmpButtons1, RoutinesMessages.SP_PROP_FILES_ADD, SWT.PUSH);
		addButton.setLayoutData(gdBtnAdd);
		addButton.setVisible(SHOWBUTTON);
		
		GridData gdBtnView = new GridData();
		gdBtnView.horizontalAlignment = GridData.FILL;
		viewButton = factory.createButton(cmpButtons1, RoutinesMessages.SP_PROP_FILES_VIEW, SWT.PUSH);
		viewButton.setLayoutData(gdBtnView);
		
		GridData gdBtnRemove = new GridData();
		gdBtnRemove.horizontalAlignment = GridData.FILL;
		removeButton = factory.createButton(cmpButtons1, RoutinesMessages.SP_PROP_FILES_REMOVE, SWT.PUSH);
		removeButton.setLayoutData(gdBtnRemove);
		removeButton.setVisible(SHOWBUTTON);

		factory.paintBordersFor(cmpButtons1);
	}


	/**
	 * Only valid in list mode; in multiple-jar mode the buttons are never created and stay null.
	 */
	public void disableButtons() {		
		this.addButton.setEnabled(false);	
		this.viewButton.setEnabled(false);
		this.removeButton.setEnabled(false);
	}

	public void setPreviousValues(){
	}
	
	public boolean isPanelDirty() {
		return this.bPanelDirty;
	}

	/**
	 * Writes the panel into targetSP, then clears the dirty flag whether or not anything was
	 * written, for example when the routine is not Java.
	 */
	public void copyFilesPanelDataTo(DB2Procedure targetSP) {
		if (editor.isJava()) {
			if (!isMJSSupported()) 
				copyJarFilesTo(targetSP);
			else{// multiple jars support
				// Runs only when the target already has a jar object.
				if(targetSP.getJavaOptions().getJar()!=null){										
					//get over-written data , for dirty logic				
					ModelUtil.getCopy(jarCopy, targetSP.getJavaOptions().getJar()); 
					if (targetOptions == null) {
						if (targetSP.getExtendedOptions().iterator().hasNext()) {
							targetOptions = (DB2ExtendedOptions) targetSP.getExtendedOptions().iterator().next();
						}
					}
					if (targetOptions != null) {
						// The classpath is rebuilt from the routine held by the editor, not from
						// targetSP.
						String classpathJar = getJarClasspath();
						targetOptions.setClasspathCompileJars(classpathJar);				
					}
				}			
			}
		}
		
		bPanelDirty = false;	
	}

	/**
	 * List-mode save path. If no extended options were cached and the procedure has none, nothing
	 * is written.
	 */
	public void copyJarFilesTo(DB2Procedure targetSP) {
		if (targetOptions == null) {
			if (targetSP.getExtendedOptions().iterator().hasNext()) {
				  targetOptions = (DB2ExtendedOptions) targetSP.getExtendedOptions().iterator().next();
			}
		}
		if (targetOptions != null) {
			String classpathJar = getJarClasspath();
			targetOptions.setClasspathCompileJars(classpathJar);				
		}
	}
	
	/**
	 * Fills jarList from the first extended-options entry's compile classpath.
	 */
	public void copyJarsDataToPanel(DB2Procedure initSP, boolean bForce) {
		String jars = null;
		
		if (initSP.getExtendedOptions() != null && initSP.getExtendedOptions().iterator().hasNext())
			jars = ((DB2ExtendedOptions) initSP.getExtendedOptions().iterator().next()).getClasspathCompileJars();
		
		if ((bForce) || (!bForce && this.jarList != null && !this.jarList.getEnabled() ) ) {
			this.jarList.removeAll();
			if (jars != null && jars.length() > 0) {
				// Splits on semicolon, tab, LF and CR and drops empty tokens, so "a.jar;;b.jar\n"
				// gives two items, a.jar and b.jar.
				StringTokenizer tokenizer = new StringTokenizer(jars, ";\t\n\r", false);
				while (tokenizer.hasMoreTokens()) {
					String token= tokenizer.nextToken();
					addToJarListModel(token);
				}	
			}
		}
		
		// Runs even when the list was not reloaded, so an empty list always ends with View and
		// Remove disabled if visible.
		if (isJarListEmpty()) {
			setRemoveButtonEnabled(false);
			setViewButtonEnabled(false);
		}
	}
	
	/**
	 * Shared by both text fields; ignored until the constructor has finished its initial load.
	 */
	public void modifyText(ModifyEvent e) {
		if (bInitialDataSet) {
			this.bPanelDirty = true;
			editor.updateDirtyStatus();
		}
	}

	// Refresh data in panel
	public void refreshSection(boolean bForce) {
		// Listeners are detached around the reload so setText from the model does not mark the
		// panel dirty.
		removeListeners();		
		copyFilesDataToPanel((DB2Procedure) editor.getRoutine(), bForce);
		addListeners();
	}	   
			
	/**
	 * Each widget is null-checked because, depending on the mode, the buttons or the table may not
	 * exist.
	 */
	public void addListeners() {
	  if (name != null)
	      name.addModifyListener(this);

      if (jarFile != null)
          jarFile.addModifyListener(this);
      if (this.jarsTable != null)
          this.jarsTable.addSelectionListener(this);
        
      if (this.addButton != null)
          this.addButton.addSelectionListener(this);
      if (this.removeButton != null)
          this.removeButton.addSelectionListener(this);      
      if (this.viewButton != null)
          this.viewButton.addSelectionListener(this);
	  
	}
	
	/**
	 * Disposed widgets are skipped as well, since an SWT widget throws when used after disposal.
	 */
	public void removeListeners() {
	  if (this.name != null && !this.name.isDisposed())
	      this.name.removeModifyListener(this);

      if (this.jarsTable != null && !this.jarsTable.isDisposed())
            this.jarsTable.removeSelectionListener(this);
	  
      if (this.jarFile != null && !this.jarFile.isDisposed())
          this.jarFile.removeModifyListener(this);      
      if (this.addButton != null && !this.addButton.isDisposed())
          this.addButton.removeSelectionListener(this);
      if (this.removeButton != null && !this.removeButton.isDisposed())
          this.removeButton.removeSelectionListener(this);      
      if (this.viewButton != null && !this.viewButton.isDisposed())
          this.viewButton.removeSelectionListener(this);
	  
	}
		
 	
	public void widgetDefaultSelected(SelectionEvent evt) {
	}

	/**
	 * jarsTable selection updates Remove; the three buttons route to their handlers; other sources
	 * are ignored.
	 */
	public void widgetSelected(SelectionEvent evt) {
			   
		Object source = evt.getSource();	  
				 
		if (source.equals(this.jarsTable)) {
			setButtonState();
		} 
		else if (source.equals(this.addButton)) {
			 onAddButtonSelected();
		}
		else {
			if (source == this.viewButton) 
				 onViewButtonSelected();
			else {
				if (source == this.removeButton)     		
					onRemoveButtonSelected();
			}
		}               
	}
	/*
	 * For reacting to the change events of the JavaPathComposite
	 */
	public void listChanged(ListDataEvent listDataEvent) {	
		// A change from the composite marks the page dirty at once; events from other sources are
		// ignored.
		if (listDataEvent.getSource().equals(javaPathComposite)) {
			bPanelDirty = true;
			editor.updateDirtyStatus(); 
		}
		
	}
	
	//Update the list of jar files on the List control
	public void addToJarListModel(String jarPath){	
		// Appends without checking for duplicates, so the same path can appear twice.
		this.jarList.add(jarPath);
	}
	
/**
 * To Provide a fully qualified semicolon delimited list of jar files to include in the classpath of the java routine compile command	
 * @return 	A fully qualified semicolon delimited list of jar files to include in the classpath of 
 * 			the java routine's compile command. return en empty string if no jar files are associated.
 */
	public String getJarClasspath(){
		StringBuffer classpathJar = new StringBuffer();

		DB2Routine					routine				= editor.getRoutine();
		
		//without MJS support use the jar files from the list
		if (! isMJSSupported() ) {
			// List mode joins items with ';' and no trailing separator: items C:\a.jar and
			// C:\b.jar give "C:\a.jar;C:\b.jar", and an empty list gives "".
			String[] jars = jarList.getItems();
			for (int idx=0;idx<jars.length;idx++) {				
				classpathJar.append(jars[idx]);
				if (idx < jars.length -1)
					classpathJar.append(';');
			}
		}
		else {
			//get the jar list from the routine
			DB2JavaOptions jo = ((DB2Procedure) routine).getJavaOptions();
			if(jo != null){
				DB2Jar jar = jo.getJar();
				if(jar != null){
					String javaPath = jar.getPath();					
					if (javaPath != null) 
					{
						//get the jar IDs associated with the routine
						String[] pathElements = RoutineUtilities.parseJavaPath(jar.getPath());

						// Each odd-index element is treated as a jar identifier. For four elements
						// the loop visits 1 and 3: after index 1 the test 1 < 2 adds ';', after
						// index 3 the test 3 < 2 does not.
						for (int i = 1; i < pathElements.length; i+=2) 
						{	
							//get the jar object from the project
							IProject proj = ProjectHelper.getProject(routine);
							// The identifier is split using the database definition's rules; its
							// first two parts go to findJar, whose result holds the DB2Jar at
							// index 1.
							String [] parts = SQLIdentifier.getIdentifierParts(pathElements[i], editor.getDatabaseDefinition());
							Object[] j = RoutineProjectHelper.findJar(proj, parts[0], parts[1]);
							// Jars not found in the project are skipped and contribute no file
							// name.
							if (j != null) {
								DB2Jar foundJar = (DB2Jar) j[1];
								classpathJar.append(foundJar.getFileName());
								//append ';' between jar file
								if(i < pathElements.length - 2){
									classpathJar.append(';');
								}
							}
						}
					}
				}
			}
		}
				
		return classpathJar.toString();
	}
	
	public boolean isJarListEmpty() {
		// Reads jarList, so only meaningful in list mode.
		if (jarList.getItemCount() == 0)
			return true;
		else
			return false;		
	}
	
	public void setNameText(String text) {
		// Null text or a missing field leaves the current value.
		if( (this.name != null) && (text != null)){
			this.name.setText(text);
		}
	}
		public void setJarFileText(String text) {
			this.jarFile.setText(text);
		}
	public void setRemoveButtonEnabled(boolean bool) {
		// Hidden buttons keep their current enabled state.
		if(this.removeButton.isVisible()){
			this.removeButton.setEnabled(bool);
		}
	}
	
	public void setViewButtonEnabled(boolean bool) {
		if(this.viewButton.isVisible()){
			this.viewButton.setEnabled(bool);
		}
	}
	/**
	 * Fields are made read-only in both modes; the list and buttons exist only in list mode, hence
	 * the guard. The composite is not changed here.
	 */
	public void setViewOnly() {
		this.bViewOnly = true;

		this.name.setEditable(false);
		this.jarFile.setEditable(false);
		if (!isMJSSupported()) {
			this.removeButton.setEnabled(false);
			this.viewButton.setEnabled(false);
			this.jarList.setEnabled(false);
			this.addButton.setEnabled(false);
		}
	}
	
	public boolean isViewOnly() {
		return this.bViewOnly;
	}
	
	public void setButtonState() {
	  // Remove is enabled only while at least one table row is selected.
	  if (jarsTable.getSelectionCount() < 1) {
	      this.removeButton.setEnabled(false);
	  }
	  else {
	      this.removeButton.setEnabled(true);
	  }
	}
	
	public void onAddButtonSelected() {
		// Only acts in list mode. A cancelled dialog returns no names and leaves the dirty flag
		// unchanged.
		if (!isMJSSupported()) {
			this.fileDialog = new FileDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN | SWT.MULTI);
			this.fileDialog.setText(RoutinesMessages.SP_PROP_FILES_CHOOSER_TITLEJAR);
			String[] extension = new String[1];
			extension[0] = "*.jar";
			this.fileDialog.setFilterExtensions(extension);
			this.fileDialog.open();
			String[] fnames = fileDialog.getFileNames();
			String fPath = fileDialog.getFilterPath();
			// getFileNames gives names relative to getFilterPath, so each gets the folder plus a
			// separator: folder C:\lib and name x.jar give C:\lib\x.jar.
			if(! fPath.endsWith(File.separator))
				fPath = fPath + File.separator;
			if (fnames.length <1)
				;
			else {
				for(int i=0; i< fnames.length; i++){
					jarList.add(fPath+fnames[i]);	
				}
				this.bPanelDirty = true;
				editor.updateDirtyStatus();
			}
			// Runs after every dialog, so View and Remove are enabled whenever the list holds
			// items, even after a cancel.
			if( jarList.getItemCount() != 0) {
				if(this.removeButton.isVisible()){
					this.removeButton.setEnabled(true);
				}
				if(this.viewButton.isVisible()){
					this.viewButton.setEnabled(true);
				}
			}
		}
	}
		
	public void onViewButtonSelected() {
		JarFile selectedJar = null;
		File selectedjarFile = null;
		// Opens the first selected item as a jar. An IOException leaves selectedJar null, so no
		// dialog is shown.
		if (!isMJSSupported() && jarList.getSelectionCount() > 0) {
			selectedjarFile = new File(jarList.getItem(jarList.getSelectionIndex()));
			try {
				selectedJar = new JarFile(selectedjarFile);
			}
			catch (IOException e) {		
			}
		}
			
		// the file may exist but not be a readable jar
		if (selectedjarFile != null &&  selectedjarFile.exists() && selectedJar != null){
			ZipEntry z;
		    // Entry names are collected before close; after that the dialog only needs the path
		    // from getName and the name list.
		    Vector javaFiles = new Vector(2, 0);
		
		    Enumeration enu = selectedJar.entries();
		    while( enu.hasMoreElements() ) {
		      z = (ZipEntry)enu.nextElement();
		      javaFiles.addElement(z.getName());
		    }
		    try {
		      selectedJar.close();
		    }
		    catch (IOException e) {
		    }
			jarDialog = new DialogShowJarContent(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), selectedJar.getName(), javaFiles);
			jarDialog.open();
		}
	}
	
public void onRemoveButtonSelected() {		
	// Removes every selected item and marks the page dirty; once the list is empty, View and
	// Remove are disabled if visible.
	if (!isMJSSupported()) {
		int[] seljar = this.jarList.getSelectionIndices();
		this.jarList.remove(seljar);
		this.bPanelDirty = true;
		editor.updateDirtyStatus();
		if (this.jarList.getItemCount() == 0) {
			if(this.removeButton.isVisible()){
				this.removeButton.setEnabled(false);
			}
			if(this.viewButton.isVisible()){
				this.viewButton.setEnabled(false);
			}
		}
	}
}

	protected boolean isMJSSupported() {// MJS is only enabled for DB2 for z/OS from version 9
		// Evaluated from editor.getVersion on every call. The constructor builds widgets for only
		// one of the two modes, so later branches assume the same answer each time.
		DB2Version version = editor.getVersion();
		if (version.isDB390() && (version.isAtLeast(9, -1, 5))) {
			return true;
		}
		return false;
	}
}
