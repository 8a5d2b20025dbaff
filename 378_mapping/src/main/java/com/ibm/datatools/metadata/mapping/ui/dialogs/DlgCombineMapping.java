/*
 * Presents a dialog that combines a base mapping (.msl) file with a second mapping file from the
 * same project into a new mapping file. initDialog loads the base file's sources and targets,
 * visits the project for other .msl files, keeps the ones getValidFiles accepts, and fills the
 * combo, whose data list holds the matching MappingFileInfo objects index for index. Each combo
 * selection runs update, which shows the second file, decides through isSerial and isParallel
 * whether the combine is parallel or sequential, orders the pair into fileA and fileB, and
 * previews the result. validate enables OK only when a peer exists and the new file name is
 * usable. initDialog must run after the dialog's controls, including the OK button, exist.
 */
package com.ibm.datatools.metadata.mapping.ui.dialogs;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorFilePage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DlgCombineMapping extends TitleAreaDialog
{

	/**
	 * Every group lays out rows of a label followed by its control, so two columns are used.
	 */
	private static int GROUP_NUM_COLUMNS=2;
	/**
	 * Shared width hint for the source lists and the second-file combo.
	 */
	private static int DATA_INPUT_PART_WIDTH_HINT=200;
	

	
	private Group _groupFirstMapFile=null;
	private Group _groupSecondMapFile=null;
	private Group _groupResultingMapFile=null;
	
	private Text _textFirstMapFileName=null;
	private List _listFirstSource=null;
	private Text _textFirstTarget=null;
	private Combo _comboSecondMapFilename=null;
	private List _listSecondSource=null;
	private Text _textSecondTarget=null;
	protected Text _textResultingMapFileName=null;
	private List _listResultingSource=null;
	private Text _textResultingTarget=null;
	

	/**
	 * Preset values filled by the public setters; the createGroup methods copy them into the
	 * widgets, so the setters only take effect if called before the dialog area is built.
	 */
	String _sFirstMapFileName="";
	ArrayList _arrFirstMapFileSources=null;
	String _sFirstMapFileTarget="";
	
	ArrayList _arrSecondMapFileNames=null;
	/**
	 * Index that createGroupSecondMapFile selects after adding the preset names from
	 * _arrSecondMapFileNames.
	 */
	int _nSelectSecondMapFileNameIndex=0;
	/**
	 * Written only by okPressed, so it stays empty unless OK is pressed with a combo item
	 * selected.
	 */
	String _sSelectedSecondMapFileName="";
	ArrayList _arrSecondMapFileSources=null;
	String _sSecondMapFileTarget="";
	
	/**
	 * Kept in step with the result name text by both of its listeners, and read by validate and
	 * getResultingMapFile.
	 */
	String _sResultingMapFileName="";
	ArrayList _arrResultingMapFileSources=null;
	String _sResultingMapFileTarget="";

	private MappingFileList fMappingFileList; 
	private MappingFileInfo fSecondInfo; //current selected second file
	private MappingFileInfo fBaseFile; //the base file passed to initDialog
	/**
	 * Ordered pair chosen by update: in the sequential case fileA is the mapping whose output
	 * feeds the other, and fileB supplies the resulting target.
	 */
	private MappingFileInfo fileA;
	private MappingFileInfo fileB;
	/**
	 * Taken from the base resource in initDialog; getResultingMapFile resolves names against it,
	 * so it is null before that call.
	 */
	private IProject fProject;


	public DlgCombineMapping(Shell parentShell)
	{
		super(parentShell);
		

		// Adds SWT.RESIZE to the inherited style so the user can resize the dialog.
		int shellStyle = getShellStyle();
		shellStyle = shellStyle | SWT.RESIZE;
		setShellStyle(shellStyle);

	}
	/*
	 * setup the dialog with help ids and resources
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Attaches the context help id to the shell so the platform's help key opens this dialog's
		// topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.datatools.metadata.mapping.ui.mdmgr_comb_maps"); //$NON-NLS-1$	
		shell.setText(MappingUIResources.COMBINE_MAPS_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite=new Composite(parent,SWT.NONE);
		GridLayout layout=new GridLayout(1, true);
		composite.setLayout(layout);
		GridData d=new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(d);

		// The title starts as the parallel variant; update switches the title and banner image
		// once a second file is chosen.
		setTitle(MappingUIResources.COMBINE_MAPS_TITLE_PARALLEL);
		setMessage(MappingUIResources.COMBINE_MAPS_DESCRIPTION);
		
		
		// The groups stack top to bottom in a one-column grid: base file, second file, then
		// resulting file.
		createGroupFirstMapFile(composite);
		
		createGroupSecondMapFile(composite);
		
		createGroupResultingMapFile(composite);
		
		return composite;
	}

	private Label createLableControl(Composite parent,String sLabel)
	{
		Label label=new Label(parent,SWT.NONE);
		GridData gridData=new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		label.setText(sLabel);
		label.setLayoutData(gridData);
		return label;
	}	
	
	private Text createTextControl(Composite parent,int hAlign,boolean bEnable)
	{
		GridData gridData=new GridData(hAlign);
		Text text=new Text(parent, SWT.BORDER);
		text.setLayoutData(gridData);
		text.setEditable(bEnable);
		return text;
	}

	private List createListControl(Composite parent,int hAlign)
	{
		// The list shows a vertical scroll bar when its names exceed the 50-pixel height hint set
		// below.
		List listbox=new List(parent,SWT.V_SCROLL | SWT.BORDER);
		GridData gridData=new GridData(hAlign);
		gridData.widthHint=DATA_INPUT_PART_WIDTH_HINT;
		gridData.heightHint=50;
		
		listbox.setLayoutData(gridData);
		// Giving the list the widget background color makes it look like the other display-only
		// fields.
		listbox.setBackground(listbox.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		
		return listbox;
	}

	private Combo createComboBox(Composite parent,int style)
	{
		Combo combo=new Combo(parent, style);

		GridData d=new GridData(GridData.FILL_HORIZONTAL);
		d.widthHint=DATA_INPUT_PART_WIDTH_HINT;
		combo.setLayoutData(d);
		
		return combo;
	}

	
	private void createGroupFirstMapFile(Composite parent)
	{
		_groupFirstMapFile=new Group(parent, SWT.NONE);	
		_groupFirstMapFile.setText(MappingUIResources.COMBINE_MAPS_FIRST_MAP_GROUP);
		GridData d=new GridData(GridData.FILL_BOTH);
		_groupFirstMapFile.setLayoutData(d);
		_groupFirstMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS,false));
				
		//Filename
		createLableControl(_groupFirstMapFile,MappingUIResources.COMBINE_MAPS_FIRST_MAP_FILENAME);
		_textFirstMapFileName=createTextControl(_groupFirstMapFile,GridData.FILL_HORIZONTAL,false);
		
		//Source
		createLableControl(_groupFirstMapFile,MappingUIResources.COMBINE_MAPS_FIRST_MAP_SOURCE);
		_listFirstSource=createListControl(_groupFirstMapFile,GridData.FILL_BOTH);
			
		//Target
		createLableControl(_groupFirstMapFile,MappingUIResources.COMBINE_MAPS_FIRST_MAP_TARGET);
		_textFirstTarget=createTextControl(_groupFirstMapFile,GridData.FILL_HORIZONTAL,false);
		
		// Copies any values preset through the first-file setters into the freshly built widgets.
		_textFirstMapFileName.setText(_sFirstMapFileName);
		if(_arrFirstMapFileSources!=null)
		{
			int size=_arrFirstMapFileSources.size();
			for(int i=0;i<size;i++)
			{
				_listFirstSource.add((String)_arrFirstMapFileSources.get(i));
			}
		}
		_textFirstTarget.setText(_sFirstMapFileTarget);
	}
	

	private void createGroupSecondMapFile(Composite parent)
	{
		_groupSecondMapFile=new Group(parent, SWT.NONE);	
		_groupSecondMapFile.setText(MappingUIResources.COMBINE_MAPS_SECOND_MAP_GROUP);
		GridData d=new GridData(GridData.FILL_BOTH);
		_groupSecondMapFile.setLayoutData(d);
		_groupSecondMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS,false));
		
		//Filename
		createLableControl(_groupSecondMapFile,MappingUIResources.COMBINE_MAPS_SECOND_MAP_FILENAME);
		// Read-only drop-down, so only listed files can be chosen; each selection reruns update to
		// refresh the second file and result preview.
		_comboSecondMapFilename=createComboBox(_groupSecondMapFile,SWT.DROP_DOWN | SWT.READ_ONLY);
		_comboSecondMapFilename.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		});

		//Source
		createLableControl(_groupSecondMapFile,MappingUIResources.COMBINE_MAPS_SECOND_MAP_SOURCE);
		_listSecondSource=createListControl(_groupSecondMapFile,GridData.FILL_BOTH);
		
		//Target
		createLableControl(_groupSecondMapFile,MappingUIResources.COMBINE_MAPS_SECOND_MAP_TARGET);
		_textSecondTarget=createTextControl(_groupSecondMapFile,GridData.FILL_HORIZONTAL,false);
		
		if(_arrSecondMapFileNames!=null)
		{
			int size=_arrSecondMapFileNames.size();
			for(int i=0;i<size;i++)
			{
				_comboSecondMapFilename.add((String)_arrSecondMapFileNames.get(i));
			}
			// Only done when names were preset; initDialog instead replaces the items and selects
			// index 0.
			_comboSecondMapFilename.select(_nSelectSecondMapFileNameIndex);
		}

		if(_arrSecondMapFileSources!=null)
		{
			int size=_arrSecondMapFileSources.size();
			for(int i=0;i<size;i++)
			{
				_listSecondSource.add((String)_arrSecondMapFileSources.get(i));
			}
		}
		_textSecondTarget.setText(_sSecondMapFileTarget);
	}

	private void createGroupResultingMapFile(Composite parent)
	{
		_groupResultingMapFile=new Group(parent, SWT.NONE);	
		_groupResultingMapFile.setText(MappingUIResources.COMBINE_MAPS_RESULTING_MAP_GROUP);
		GridData d=new GridData(GridData.FILL_BOTH);
		_groupResultingMapFile.setLayoutData(d);
		_groupResultingMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS,false));
		
		//Filename
		createLableControl(_groupResultingMapFile,MappingUIResources.COMBINE_MAPS_RESULTING_MAP_FILENAME);
		// The result name is the only editable text field; the other text fields are display-only.
		_textResultingMapFileName=createTextControl(_groupResultingMapFile,GridData.FILL_HORIZONTAL,true);

		//Source
		createLableControl(_groupResultingMapFile,MappingUIResources.COMBINE_MAPS_RESULTING_MAP_SOURCE);
		_listResultingSource=createListControl(_groupResultingMapFile,GridData.FILL_BOTH);
		
		//Target
		createLableControl(_groupResultingMapFile,MappingUIResources.COMBINE_MAPS_RESULTING_MAP_TARGET);
		_textResultingTarget=createTextControl(_groupResultingMapFile,GridData.FILL_HORIZONTAL,false);
		
		_textResultingMapFileName.setText(_sResultingMapFileName);
		// Key release and text modification both copy the text and revalidate; modifyText also
		// fires on programmatic setText, such as initDialog's default name.
		_textResultingMapFileName.addKeyListener(new KeyListener()
		{
			public void keyReleased(KeyEvent e)
			{
				_sResultingMapFileName=_textResultingMapFileName.getText();
				validate();
			}
			
			public void keyPressed(KeyEvent e)
			{
			}
		});
		_textResultingMapFileName.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				_sResultingMapFileName=_textResultingMapFileName.getText();
				validate();
			}
		});
		if(_arrResultingMapFileSources!=null)
		{
			int size=_arrResultingMapFileSources.size();
			for(int i=0;i<size;i++)
			{
				_listResultingSource.add((String)_arrResultingMapFileSources.get(i));
			}
		}
		_textResultingTarget.setText(_sResultingMapFileTarget);
	}

	//Get-Set methods for first map file
	public void setTextFirstMapFileName(String sFirstMapFileName)
	{
		this._sFirstMapFileName=sFirstMapFileName;
	}
	public void addFirstMapFileSource(String sFirstMapFileSource)
	{
		// Each preset list is created lazily on its first add, so a null list means no values were
		// preset.
		if(_arrFirstMapFileSources==null)
		{
			_arrFirstMapFileSources=new ArrayList();
		}
		_arrFirstMapFileSources.add(sFirstMapFileSource);
	}
	public void setTextFirstMapFileTarget(String sFirstMapFileTarget)
	{
		this._sFirstMapFileTarget=sFirstMapFileTarget;
	}

	//Get-Set methods for second map file
	public void addSecondMapFileName(String sSecondMapFileName)
	{
		if(_arrSecondMapFileNames==null)
		{
			_arrSecondMapFileNames=new ArrayList();
		}
		_arrSecondMapFileNames.add(sSecondMapFileName);
	}
	public void selectSecondMapFileNameIndex(int nSelectSecondMapFileNameIndex)
	{
		this._nSelectSecondMapFileNameIndex=nSelectSecondMapFileNameIndex;
	}
	public String getSelectedSecondMapFileName()
	{
		return this._sSelectedSecondMapFileName;
	}	
	public void addSecondMapFileSource(String sSecondMapFileSource)
	{
		if(_arrSecondMapFileSources==null)
			_arrSecondMapFileSources=new ArrayList();
		_arrSecondMapFileSources.add(sSecondMapFileSource);
	}
	public void setTextSecondMapFileTarget(String sSecondMapFileTarget)
	{
		this._sSecondMapFileTarget=sSecondMapFileTarget;
	}
	

	//Get-Set methods for resulting map file
	public IFile getResultingMapFile()
	{
        // The name is a path relative to the project root, so "combined.msl" resolves to a file at
        // the project's top level; the returned handle need not exist yet.
        return fProject.getFile(_sResultingMapFileName);
	}
	public void setTextResultingMapFileName(String sResultingMapFileName)
	{
		this._sResultingMapFileName=sResultingMapFileName;
	}
	public void addResultingMapFileSource(String sResultingMapFileSource)
	{
		if(_arrResultingMapFileSources==null)
		{
			_arrResultingMapFileSources=new ArrayList();
		}
		_arrResultingMapFileSources.add(sResultingMapFileSource);
	}
	public void setTextResultingMapFileTarget(String sResultingMapFileTarget)
	{
		this._sResultingMapFileTarget=sResultingMapFileTarget;
	}
	
	
	//Store the user's choices before closing:
	protected void okPressed() 
    {
		//Check what is selected
    	if(_comboSecondMapFilename!=null)
    	{
    		// getSelectionIndex returns -1 when nothing is selected, leaving the previous stored
    		// name unchanged.
    		int nIndex=_comboSecondMapFilename.getSelectionIndex();
    		if(nIndex > -1)
    		{
    			_sSelectedSecondMapFileName=_comboSecondMapFilename.getItem(nIndex);
    		}
    	}
		if(_textResultingMapFileName != null)
		{
			// Read before super.okPressed closes the dialog and disposes its widgets, so callers
			// can still query the name afterwards.
			this._sResultingMapFileName = _textResultingMapFileName.getText();
		}
 		super.okPressed();
 	}
	
 	protected void cancelPressed()
 	{
 		super.cancelPressed();
 	}

	/**
	 * Loads the base mapping, gathers candidate peers from the base file's project and fills all
	 * three groups; returns false, after logging, when the base file cannot be loaded or the
	 * project cannot be visited.
	 */
	public boolean initDialog(final IResource baseResource){
		// One ResourceSet is passed to the loading of the base file and every candidate file.
		ResourceSet set = new ResourceSetImpl();
		try{
			fBaseFile = new MappingFileInfo(baseResource, set);
		}catch(Exception ex){
			MSLEditorPlugin.getDefault().log(ex.getMessage(), IStatus.ERROR, ex, true);
			return false;
		}
		_textFirstMapFileName.setText(baseResource.getName());
		
		// Only the first target is shown, though a mapping may list several.
		if(fBaseFile.targets.length > 0)
			_textFirstTarget.setText(fBaseFile.targets[0].file.getName());
		
		if(fBaseFile.sources.length > 0){
			String[] names = new String[fBaseFile.sources.length];
			for(int i = 0;i<fBaseFile.sources.length; i++){
				names[i] = fBaseFile.sources[i].file.getName();
			}
			_listFirstSource.setItems(names);
		}
		
		fProject  = baseResource.getProject();
		final java.util.List mslFiles = new ArrayList();
		try {
			fProject.accept(new IResourceVisitor(){

				public boolean visit(IResource resource)
				{
					// Skips the base file itself and resources without an extension; returning
					// true keeps the traversal descending into folders.
					if (resource != null && (resource.getFileExtension() != null) && (!resource.equals(baseResource)) )
					{
						// The extension check ignores case, so "MSL" also matches.
						if(resource.getType() == IResource.FILE && resource.getFileExtension().equalsIgnoreCase("msl")){ //$NON-NLS-1$
							mslFiles.add(resource);

						}
					}
					return true;
				}
			});
		} catch (CoreException e1) {
			MSLEditorPlugin.getDefault().log(e1.getLocalizedMessage(),IStatus.ERROR,e1,true);
			return false;
		}
		
		fMappingFileList = new MappingFileList();
		
		for(Iterator it = mslFiles.iterator();it.hasNext();){
			try 
			{
				IResource file = (IResource)it.next();
				// A file that fails to load is traced and skipped, so one broken mapping does not
				// stop the rest from being listed.
				fMappingFileList.addFile(file, set);
			} catch (Exception e){
				MSLEditorPlugin.getDefault().trace("Couldn't load msl: " + e.getLocalizedMessage()); //$NON-NLS-1$
			}
		}
		
		// Peers are offered only when the base has at least one source and one target; otherwise
		// the combo has no data and validate reports that no peer exists.
		if((fBaseFile.targets.length > 0) && (fBaseFile.sources.length > 0)){
			java.util.List files = fMappingFileList.getValidFiles(fBaseFile);
			
			java.util.List filenames = new ArrayList(files.size());
			for(Iterator it = files.iterator();it.hasNext();){
				filenames.add(((MappingFileInfo)it.next()).mappingFile.getName());
			}
			_comboSecondMapFilename.setItems((String[])filenames.toArray(new String[filenames.size()]));
			// The data list lines up with the combo items, which update relies on when it maps the
			// selection index to a MappingFileInfo.
			_comboSecondMapFilename.setData(files);
		}
		// Proposes a default new file name for the project; the modify listener has already copied
		// it, and this line stores it again.
		_textResultingMapFileName.setText(MSLNewEditorFilePage.getNewFileName(baseResource.getProject()));
		_sResultingMapFileName = _textResultingMapFileName.getText();

		// Selecting the first peer lets the following update compute a result preview right away.
		if (_comboSecondMapFilename.getItemCount() > 0)
		{
			_comboSecondMapFilename.select(0);
		}
		
		update();
		return true;
	}
	
	protected void update(){
		String resultingTarget = ""; //$NON-NLS-1$
		String[] resultingSources = new String[0];
		boolean bParallel = true;
		// With no selection the result stays empty and bParallel stays true, so the parallel title
		// and image are shown.
		if(_comboSecondMapFilename.getSelectionIndex() != -1){
			// Uses the combo's data list, which initDialog builds in the same order as the items.
			fSecondInfo = (MappingFileInfo)((java.util.List)_comboSecondMapFilename.getData()).get(_comboSecondMapFilename.getSelectionIndex());

		
			if((fSecondInfo != null) && (fSecondInfo.targets.length > 0))
				_textSecondTarget.setText(fSecondInfo.targets[0].file.getName());
			else
				_textSecondTarget.setText(""); //$NON-NLS-1$
			if((fSecondInfo != null) && (fSecondInfo.sources.length > 0)){
				String[] names = new String[fSecondInfo.sources.length];
				for(int i = 0;i<fSecondInfo.sources.length; i++){
					names[i] = fSecondInfo.sources[i].file.getName();
				}
				_listSecondSource.setItems(names);
				// The second file's source infos are also stored on the list widget alongside
				// their names.
				_listSecondSource.setData(fSecondInfo.sources);
			}
			else{
				_listSecondSource.setItems(new String[0]);
				_listSecondSource.setData(null);
			}
		
			bParallel = isParallel();
			// The result preview is computed only when the base has both sources and targets.
			if((fBaseFile.sources.length > 0) && (fBaseFile.targets.length > 0)){

				if(bParallel){
					//default
					
					resultingTarget = fBaseFile.targets[0].file.getName();
					// The HashSet merges by resource plus root identity: base sources {A, B} and
					// second sources {B, C} give the three entries A, B and C, in HashSet order.
					Set sources = new HashSet();
					
					for(int i = 0;i<fBaseFile.sources.length; i++)
						sources.add(fBaseFile.sources[i]);
					
					for(int i = 0;i<fSecondInfo.sources.length; i++)
						sources.add(fSecondInfo.sources[i]);
				
					
					
					resultingSources = new String[sources.size()];
					
					int i = 0;
					for(Iterator it = sources.iterator();it.hasNext();){
						ResourceInfoObject oo = (ResourceInfoObject)it.next();
						IResource r = oo.file;
						resultingSources[i++] = r.getName();
					}
					
					// In a parallel combine the base file stays first and the selected file
					// second.
					fileA = fBaseFile;
					fileB = fSecondInfo;
				}
				else{
					//flip it
					boolean bFileAEqualsBase = true;
					
					// Tests whether every base target appears among the second file's sources,
					// meaning the base feeds the second mapping.
					for(int cFileTargets = 0; cFileTargets < fBaseFile.targets.length; cFileTargets++)
					{
						boolean bFound = false;
						for(int cFileSources = 0; cFileSources < fSecondInfo.sources.length; cFileSources++)
						{
							if(fBaseFile.targets[cFileTargets].equals(fSecondInfo.sources[cFileSources]))
							{
								bFound = true;
								break;
							}
						}
						if(!bFound)
						{
							bFileAEqualsBase = false;
							break;
						}
					}
					
					// Example: base S→T and second T→U gives fileA = base, so the preview is
					// source S with target U; base S→T and second R→S fails the test, flips, and
					// previews source R with target T.
					if (bFileAEqualsBase)
					{
						fileA = fBaseFile;
						fileB = fSecondInfo;
					}	
					else
					{
						//flip
						fileA = fSecondInfo;
						fileB = fBaseFile;
					}
					
					// The resulting target is the first target of fileB, and the resulting sources
					// are all of fileA's sources.
					if(fileB.targets.length > 0)
						resultingTarget = fileB.targets[0].file.getName();
					
					resultingSources = new String[fileA.sources.length];
					
					for(int i = 0;i<resultingSources.length; i++)
					{
						resultingSources[i] = fileA.sources[i].file.getName();
					}
					
				}
			}
		}
		// Runs before the preview is filled, so the OK state reflects the peer list and file name,
		// not the preview.
		validate();
		_textResultingTarget.setText(resultingTarget);
		_listResultingSource.setItems(resultingSources);
		// The banner image and title reflect the combine kind decided above.
		setTitleImage(MSLEditorPlugin.getDefault().getImage(bParallel ? "wizban/parallel_combine_wiz" : "wizban/sequential_combine_wiz"));  //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		setTitle(bParallel ? MappingUIResources.COMBINE_MAPS_TITLE_PARALLEL : MappingUIResources.COMBINE_MAPS_TITLE_SEQUENTIAL);
	}
	
	protected void validate()
	{
		// Checks run in a fixed order and only the first failure is shown: no peer (which also
		// disables the name field), null name, empty name, existing file, then wrong extension.
		if(_comboSecondMapFilename.getData() == null || ((java.util.List)_comboSecondMapFilename.getData()).size() == 0)
		{
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			_textResultingMapFileName.setEnabled(false);
			setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_NOPEER);
		}else
		if(_sResultingMapFileName == null){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			_textResultingMapFileName.setEnabled(true);
			setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_INVALIDFILENAME);
		}else
		if(_sResultingMapFileName.length() == 0){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			_textResultingMapFileName.setEnabled(true);
			setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_NOFILENAME);
		}else if(getResultingMapFile().exists()){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			_textResultingMapFileName.setEnabled(true);
			setErrorMessage(NLS.bind(MappingUIResources.COMBINE_MAPS_ERROR_FILEEXISTS,new String[]{_sResultingMapFileName}));
		}
		else if(getResultingMapFile().getFileExtension() != null && getResultingMapFile().getFileExtension().equalsIgnoreCase("msl")){ //$NON-NLS-1$
			setErrorMessage(null);
			getButton(IDialogConstants.OK_ID).setEnabled(true);
			_textResultingMapFileName.setEnabled(true);
		}
		else{
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			_textResultingMapFileName.setEnabled(true);
			setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_WRONGEXTENSION);
		}
	}
	
	/**
	 * Holds the MappingFileInfo of every candidate mapping file that loaded, in the order the
	 * project visitor found them.
	 */
	private class MappingFileList  {
		private java.util.List mappingFiles;
		
		MappingFileList(){
			mappingFiles = new ArrayList();
		}
		
		void addFile(IResource res, ResourceSet set) throws Exception 	{
			MappingFileInfo info = new MappingFileInfo(res, set);
			mappingFiles.add(info);
		}
	
		/**
		 * Returns the candidates that can pair with base: a file qualifies when it shares a target
		 * resource with base, one of its sources equals a base target, or one of its targets
		 * equals a base source, and it has at least one source and one target.
		 */
		java.util.List getValidFiles(MappingFileInfo base){
			// Removal works on a copy, so the loop can iterate the original list without
			// disturbing it.
			ArrayList result = new ArrayList(mappingFiles);

			for(Iterator it = mappingFiles.iterator();it.hasNext();){
				MappingFileInfo file = (MappingFileInfo)it.next();
				
				boolean bFound = false;
				//is it possible to add file
				for(int f = 0;(bFound == false) && (f < file.targets.length); f++){
					for(int i = 0;i<base.targets.length; i++){
						// This check compares only resources and ignores the root, while the two
						// loops below compare resource and root through ResourceInfoObject
						// identity.
						if(file.targets[f].file.equals(base.targets[i].file)){
							bFound = true;
							break;
						}
					}
				}
				
				for(int f = 0;(bFound == false) && (f < file.sources.length); f++){
					for(int i = 0;i<base.targets.length; i++){
						if(file.sources[f].equals(base.targets[i])){
							bFound = true;
							break;
						}
					}
				}
				
				for(int f = 0;(bFound == false) && (f < file.targets.length); f++){
					for(int i = 0;i<base.sources.length; i++){
						if(file.targets[f].equals(base.sources[i])){
							bFound = true;
							break;
						}
					}
				}
				
				// A file with no sources or no targets is dropped even if one of the checks above
				// matched.
				if(file.targets.length == 0 || file.sources.length  == 0)
					bFound = false;
				
				if(!bFound)
					result.remove(file);

			}
			return result;
		}
		
		
		
	}
	
	/**
	 * Loaded view of one mapping file: its resource plus the resolved inputs as sources and
	 * outputs as targets.
	 */
	private class MappingFileInfo {
		IResource mappingFile;
		ResourceInfoObject[] sources;
		ResourceInfoObject[] targets;	
		
		/**
		 * Passes a null ResourceSet through to the model helper's load.
		 */
		MappingFileInfo(IResource res)throws Exception{
			this(res,null);
		}
		
		MappingFileInfo(IResource res, ResourceSet set)throws Exception{
			mappingFile = res;
			init(set);
		}
		
		/**
		 * Loads the mapping model from the file's local location and resolves each input and
		 * output against the workspace; throws when the model cannot be loaded.
		 */
		void init(ResourceSet set)throws Exception{
			URI uri = URI.createFileURI(mappingFile.getLocation().toFile().toString());
			// Treats the first root object of the loaded resource as the mapping specification.
			MSLMappingRootSpecification spec = (MSLMappingRootSpecification)MSLMappingModelHelper.INSTANCE.load(uri, set, null, false).getContents().get(0);

			java.util.List ins = spec.getInputs();
			Set tmp = new HashSet(ins.size());
			for(Iterator it = ins.iterator();it.hasNext();){
				MSLResourceSpecification item = (MSLResourceSpecification)it.next();
				String location = item.getLocation();
				String relPath = item.getRoot();
				// A location that does not resolve to a workspace member is dropped, so sources
				// and targets may hold fewer entries than the specification lists.
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(location);

				if(resource != null){
					tmp.add(new ResourceInfoObject(resource,relPath));
				}
			}
			
			// The HashSet removes duplicate resource-and-root pairs, and the array order follows
			// the set's iteration order.
			sources = (ResourceInfoObject[])tmp.toArray(new ResourceInfoObject[tmp.size()]);

			ins = spec.getOutputs();
			tmp = new HashSet(ins.size());
			for(Iterator it = ins.iterator();it.hasNext();){
				MSLResourceSpecification item = (MSLResourceSpecification)it.next();
				String location = item.getLocation();
				String relPath = item.getRoot();

   	            IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(location);

				if(resource != null){
					tmp.add(new ResourceInfoObject(resource,relPath));
				}
			}
			
			targets = (ResourceInfoObject[])tmp.toArray(new ResourceInfoObject[tmp.size()]);
		}
	
		public String toString() {
		    return new StringBuffer(mappingFile.toString()).append(": sources=").append(sources.toString()).append(", target=").append(targets.toString()).toString(); //$NON-NLS-1$ $NON-NLS-2$
		}
		
	}
	
	

	/**
	 * checks whether the second mapping file is a parallel combine/extend with the first
	 */
	public boolean isParallel(){
		// A serial relationship takes precedence: if isSerial is true the combine is never
		// parallel.
		if(isSerial())
			return false;
		// Parallel needs every base target file among the second file's target files: base targets
		// {T} with second targets {T, U} is parallel; with {U} it is not. With either side
		// unknown, parallel is assumed.
		if((fBaseFile != null) && (fSecondInfo != null)){
			for(int f = 0;f < fBaseFile.targets.length; f++){
				boolean bFound = false;
				for(int i = 0;i<fSecondInfo.targets.length; i++){
					if(fBaseFile.targets[f].file.equals(fSecondInfo.targets[i].file)){
						bFound = true;
					}
				}			
				if(!bFound){
					return false;
				}
			}
			return true;
		}
		else //we don't know anything mark as a parallel combine
			return true;
	}

	/*
	 *
	 * checks whether the second mapping file should extends the first
	 */
	public boolean isSerial(){
		// Serial when any base source equals a second target, or any base target equals a second
		// source, comparing resource and root together.
		if((fBaseFile != null) && (fSecondInfo != null)){
			//check sources against targets

			boolean bFound = false;
			
			for(int f = 0;f < fBaseFile.sources.length; f++){
				for(int i = 0;i<fSecondInfo.targets.length; i++){
					if(fBaseFile.sources[f].equals(fSecondInfo.targets[i])){
						bFound = true;
						break;
					}
				}			
				if(bFound){
					return true;
				}
			}

			for(int f = 0;f < fBaseFile.targets.length; f++){
				for(int i = 0;i<fSecondInfo.sources.length; i++){
					if(fBaseFile.targets[f].equals(fSecondInfo.sources[i])){
						bFound = true;
						break;
					}
				}			
				
				if(bFound){
					return true;
				}
			}
		}

		return false;
			
	}

	/**
	 * returns the first mapping file of the combine
	 */
	public IResource getFileA()
	{
		// Valid only after update has chosen a pair; fileA and fileB are not set otherwise.
		return fileA.mappingFile;
	}

	/**
	 * returns the second mapping file of the combine
	 */
	public IResource getFileB()
	{
		return fileB.mappingFile;
	}

	/**
	 * Keeps the size computed by the superclass unchanged.
	 */
	protected Point getInitialSize() {
		Point p = super.getInitialSize();
		return p;
	}



	/**
	 * Class which corresponds to a resource's location and relative root, used when comparing two lists of roots and sources.
	 * @param file: resource
	 * @param root: relative path string
	 */
	private class ResourceInfoObject
	{
		/**
		 * A resource together with the root string recorded for it in a mapping specification.
		 */
		IResource file;
		String root;
		String identity;
		
		ResourceInfoObject(IResource file, String root)
		{
			this.file = file;
			this.root = root;
			// Identity is the location text followed directly by the root, so "/p/a.xsd" with root
			// "x" gives "/p/a.xsdx"; two objects match only when both parts build the same text.
			identity = new StringBuffer().append(file.getLocation()).append(root).toString();
		}

		/**
		 * Chosen at compile time when the argument's static type is ResourceInfoObject, as in the
		 * comparisons in this dialog; it gives the same result as the Object overload.
		 */
		boolean equals(ResourceInfoObject object)
		{
			if (identity.equals(object.identity))
				return true;
			else
				return false;
		}

		public boolean equals(Object object)
		{
			return (object instanceof ResourceInfoObject) && identity.equals(((ResourceInfoObject)object).identity);
		}

		/**
		 * Hashes the same identity string that equals compares, so HashSet merging treats equal
		 * pairs as one entry.
		 */
		public int hashCode()
		{
			return identity.hashCode();
		}
	}


}
