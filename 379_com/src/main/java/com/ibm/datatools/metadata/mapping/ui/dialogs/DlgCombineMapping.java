/*
 * Picks a second mapping (.msl) file to combine with a given one and shows the sources and target
 * the combined mapping would have, in a resizable title-area dialog. initDialog loads the given
 * file into a MappingFileInfo and scans its project for other .msl files. It keeps only those that
 * share resources with it, using MappingFileList.getValidFiles, and lists them in the second-file
 * combo. Each combo selection runs update, which chooses a parallel or sequential combination
 * through isParallel and isSerial, orders the two files as fileA and fileB, and refreshes the
 * result controls. validate gates the OK button on the result file name, and okPressed copies the
 * final choices out of the widgets for the getters.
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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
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

/**
 * The public setters only take effect if called before the dialog area is built, because the
 * createGroup methods copy their values into the controls. initDialog must run afterwards, since
 * it writes straight into those controls and, through validate, reaches the OK button.
 */
public class DlgCombineMapping extends TitleAreaDialog
{
	/**
	 * Pairs a workspace resource with a root string from a mapping's resource specification. Two
	 * entries are equal when their identity strings match, so the same file under different roots
	 * counts as different.
	 */
	private class ResourceInfoObject
	{
		IResource file;
		String root;
		String identity;
		ResourceInfoObject(IResource file, String root)
		{
			this.file = file;
			this.root = root;
			// The identity is the file's location with the root appended; for example, location
			// /ws/p/a.xsd and root /Order give /ws/p/a.xsd/Order. Both equals methods and hashCode
			// depend only on this string.
			this.identity = file.getLocation() + root;
		}
		/**
		 * Overload used by the direct comparisons in this class; the Object version below
		 * delegates here.
		 */
		boolean equals(ResourceInfoObject resource)
		{
			if(identity.equals(resource.identity))
			{
				return true;
			}
			return false;
		}
		// lets hash sets drop entries with the same identity
		public boolean equals(Object other)
		{
			return other instanceof ResourceInfoObject && equals((ResourceInfoObject)other);
		}
		/**
		 * Hashes the same string that equals compares, so equal entries land in the same bucket.
		 */
		public int hashCode()
		{
			return identity.hashCode();
		}
	}
	
	/**
	 * Container class for mapping file, contains info about source & target resources
	 */
	private class MappingFileInfo
	{
		IResource mappingFile;
		/**
		 * Inputs of the mapping that resolve to workspace members, deduplicated by identity; their
		 * order is whatever the hash set yields.
		 */
		ResourceInfoObject[] sources;
		/**
		 * Outputs, built the same way as sources; code elsewhere reads index 0 as the displayed
		 * target.
		 */
		ResourceInfoObject[] targets;
		
		/**
		 * Loads without a shared resource set; null is passed straight to the model helper.
		 */
		MappingFileInfo(IResource mappingFile) throws Exception
		{
			this(mappingFile,null);
		}
		
		/**
		 * Passing the same ResourceSet for several files loads them all into that set. Loading
		 * happens in the constructor, so a failing load means no object is created and the
		 * exception reaches the caller.
		 */
		MappingFileInfo(IResource mappingFile, ResourceSet sharedRS) throws Exception
		{
			this.mappingFile = mappingFile;
			init(sharedRS);
		}
		
		void init(ResourceSet sharedRS) throws Exception
		{
			// Builds a file URI from the resource's absolute file-system location.
			URI mslURI = URI.createFileURI(mappingFile.getLocation().toFile().toString());
			Resource resource = MSLMappingModelHelper.INSTANCE.load(mslURI, sharedRS, null, false);
			// Takes the first content object of the loaded resource as the mapping root; empty
			// contents or a different type throw out of the constructor.
			MSLMappingRootSpecification root = (MSLMappingRootSpecification)resource.getContents().get(0);
			java.util.List inputs = root.getInputs();

			Set inputResources = new HashSet(inputs.size());
			for(Iterator iter = inputs.iterator(); iter.hasNext();)
			{
				MSLResourceSpecification resourceSpec = (MSLResourceSpecification)iter.next();
				String location = resourceSpec.getLocation();
				String fileroot = resourceSpec.getRoot();
				// Specification locations are resolved against the workspace root. A location with
				// no matching member is skipped silently, so a mapping can end up with fewer
				// sources or targets than it declares, or none.
				IResource iresource = ResourcesPlugin.getWorkspace().getRoot().findMember(location);
				if(iresource != null)
				{
					ResourceInfoObject resInfoObj = new ResourceInfoObject(iresource,fileroot);
					// Specifications with the same location and root collapse into one entry here.
					inputResources.add(resInfoObj);
				}
			}
			// Array order follows the hash set, not the order in the mapping model.
			sources = (ResourceInfoObject[])inputResources.toArray(new ResourceInfoObject[inputResources.size()]);
			
			java.util.List outputs = root.getOutputs();
			Set outputResources = new HashSet(outputs.size());
			for(Iterator iter = outputs.iterator(); iter.hasNext();)
			{
				MSLResourceSpecification resourceSpec = (MSLResourceSpecification)iter.next();
				String location = resourceSpec.getLocation();
				String fileroot = resourceSpec.getRoot();
				IResource iresource = ResourcesPlugin.getWorkspace().getRoot().findMember(location);
				if(iresource != null)
				{
					ResourceInfoObject resInfoObj = new ResourceInfoObject(iresource,fileroot);
					outputResources.add(resInfoObj);
				}
			}
			targets = (ResourceInfoObject[])outputResources.toArray(new ResourceInfoObject[outputResources.size()]);
		}
		
		public String toString()
		{
			return mappingFile.toString() + ": sources=" + sources.toString() + ", target=" + targets.toString();
		}
	}
	
	/**
	 * List container class, contains a list of MappingFileInfo objects
	 */
	private class MappingFileList
	{
		private java.util.List mappingFiles = new ArrayList();
		
		MappingFileList()
		{
		}
		
		/**
		 * Loads the file immediately; a load failure throws before anything is added, so the list
		 * only ever holds files that loaded.
		 */
		void addFile(IResource resource, ResourceSet sharedRS) throws Exception
		{
			MappingFileInfo info = new MappingFileInfo(resource, sharedRS);
			mappingFiles.add(info);
		}
		
		/**
		 * Returns a new list of every candidate that shares at least one resource with startInfo,
		 * leaving the stored list unchanged. Three tests are tried in turn until one matches. The
		 * first is a target file in common, compared by file only and ignoring root. The second is
		 * a candidate source equal to a start target, and the third a candidate target equal to a
		 * start source, both compared by full identity. For example, a candidate with source
		 * b.xsd/Root is kept when the start file targets b.xsd/Root.
		 */
		java.util.List getValidFiles(MappingFileInfo startInfo)
		{
			ArrayList result = new ArrayList(mappingFiles);
			for(Iterator iter = mappingFiles.iterator(); iter.hasNext();)
			{
				MappingFileInfo info = (MappingFileInfo)iter.next();
				boolean foundMatch = false;
				for(int i = 0; !foundMatch && i < info.targets.length; i++)
				{
					for(int j = 0; j < startInfo.targets.length; j++)
					{
						if(info.targets[i].file.equals(startInfo.targets[j].file))
						{
							foundMatch = true;
							break;
						}
					}
				}
				for(int i = 0; !foundMatch && i < info.sources.length; i++)
				{
					for(int j = 0; j < startInfo.targets.length; j++)
					{
						if(info.sources[i].equals(startInfo.targets[j]))
						{
							foundMatch = true;
							break;
						}
					}
				}
				for(int i = 0; !foundMatch && i < info.targets.length; i++)
				{
					for(int j = 0; j < startInfo.sources.length; j++)
					{
						if(info.targets[i].equals(startInfo.sources[j]))
						{
							foundMatch = true;
							break;
						}
					}
				}
				// Candidates with no resolved sources or no resolved targets are dropped even when
				// a test matched.
				if(info.targets.length == 0 || info.sources.length == 0)
				{
					foundMatch = false;
				}
				if(!foundMatch)
				{
					// Removal matches this same info object, since MappingFileInfo keeps Object
					// equality.
					result.remove(info);
				}
			}
			return result;
		}
	}
		
	
	/**
	 * Each group row is a label followed by its control.
	 */
	private static int GROUP_NUM_COLUMNS = 2; 
	/**
	 * Width hint in pixels for the lists and the combo.
	 */
	private  static int DATA_INPUT_PART_WIDTH_HINT = 200;
	
	// First input mapping file
	private Group _groupFirstMapFile = null;	
	private Group _groupSecondMapFile = null;
	private Group _groupResultingMapFile = null;
	private Text _textFirstMapFileName = null;
	private List _listFirstSource = null;
	private Text _textFirstTarget = null;
	private Combo _comboSecondMapFilename = null;	
	private List _listSecondSource = null;	
	private Text _textSecondTarget = null;	
	protected Text _textResultingMapFileName = null;
	private List _listResultingSource = null;
	private Text _textResultingTarget = null;
	
	/**
	 * Holds values given through the public setters before the dialog area exists; the createGroup
	 * methods copy them into the controls.
	 */
	String _sFirstMapFileName = "";
	ArrayList _arrFirstMapFileSources = null;
	String _sFirstMapFileTarget = "";
	
	ArrayList _arrSecondMapFileNames = null;
	/**
	 * Applied to the combo only when names were added through addSecondMapFileName.
	 */
	int _nSelectSecondMapFileNameIndex = 0;
	/**
	 * Filled by okPressed from the combo selection; stays empty if nothing was selected.
	 */
	String _sSelectedSecondMapFileName = "";
	ArrayList _arrSecondMapFileSources = null;
	String _sSecondMapFileTarget = "";
	
	/**
	 * Kept in step with the result text by its modify listener and read by validate and
	 * getResultingMapFile.
	 */
	String _sResultingMapFileName = "";
	ArrayList _arrResultingMapFileSources = null;
	String _sResultingMapFileTarget = "";
	
	/**
	 * Candidates loaded by initDialog.
	 */
	private MappingFileList fMappingFileList;
	/**
	 * The MappingFileInfo behind the current combo selection, set by update and read by isParallel
	 * and isSerial.
	 */
	private MappingFileInfo fSecondInfo;
	
	// first mapping file, may be file A or file B, depending on sequential or parallel
	private MappingFileInfo fBaseFile;
	/**
	 * Set by update only when the base file has both sources and targets; in sequential mode fileA
	 * is the file whose outputs feed fileB.
	 */
	private MappingFileInfo fileA;
	private MappingFileInfo fileB;
	
	/**
	 * Project of the file passed to initDialog; the result file name is resolved relative to it.
	 */
	private IProject fProject;

	public DlgCombineMapping(Shell parentShell)
	{
		super(parentShell);
		// Adds resizing to the default dialog style.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
        // Attaches the context help id before setting the window title.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.datatools.metadata.mapping.ui.mdmgr_comb_maps");
		newShell.setText(MappingUIResources.COMBINE_MAPS_DIALOG_TITLE);
	}
	
	/**
	 * Starts with the parallel title; update later switches the title and banner image to match
	 * the chosen combination.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite dlgComposite = new Composite(parent, SWT.NONE);
		dlgComposite.setLayout(new GridLayout(1, true));
		dlgComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		setTitle(MappingUIResources.COMBINE_MAPS_TITLE_PARALLEL);
		setMessage(MappingUIResources.COMBINE_MAPS_DESCRIPTION);
		
		createGroupFirstMapFile(dlgComposite);
		createGroupSecondMapFile(dlgComposite);
		createGroupResultingMapFile(dlgComposite);
		
		return dlgComposite;
	}
	
	/**
	 * Top-aligned so the label lines up with the first row of a taller list beside it.
	 */
	private Label createLableControl(Composite parent, String sText)
	{
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		label.setText(sText);
		label.setLayoutData(gridData);
		return label;
	}
	
	/**
	 * nStyle is a GridData style, not a widget style; every text gets SWT.BORDER.
	 */
	private Text createTextControl(Composite parent, int nStyle, boolean bEditable)
	{
		GridData gridData = new GridData(nStyle);
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(gridData);
		text.setEditable(bEditable);
		return text;
	}
	
	/**
	 * Sized by the width hint and a fixed height of 50, and painted with the widget background
	 * colour instead of the default list background.
	 */
	private List createListControl(Composite parent, int nStyle)
	{
		List list = new List(parent, SWT.BORDER | SWT.V_SCROLL);
		GridData gridData = new GridData(nStyle);
		gridData.widthHint = DATA_INPUT_PART_WIDTH_HINT;
		gridData.heightHint = 50;
		list.setLayoutData(gridData);
		list.setBackground(list.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		return list;
	}
	
	private Combo createComboBox(Composite parent, int nComboBoxStyle)
	{
		Combo comboBox = new Combo(parent, nComboBoxStyle);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = DATA_INPUT_PART_WIDTH_HINT;
		comboBox.setLayoutData(gridData);
		return comboBox;
	}
	
	private void createGroupFirstMapFile(Composite dlgComposite)
	{
		_groupFirstMapFile = new Group(dlgComposite, SWT.NONE);
		_groupFirstMapFile.setText(MappingUIResources.COMBINE_MAPS_FIRST_MAP_GROUP);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		_groupFirstMapFile.setLayoutData(gridData);
		_groupFirstMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS, false));
		
		createLableControl(_groupFirstMapFile, MappingUIResources.COMBINE_MAPS_FIRST_MAP_FILENAME);		
		_textFirstMapFileName = createTextControl(_groupFirstMapFile, GridData.FILL_HORIZONTAL, false);
		
		createLableControl(_groupFirstMapFile, MappingUIResources.COMBINE_MAPS_FIRST_MAP_SOURCE);		
		_listFirstSource = createListControl(_groupFirstMapFile, GridData.FILL_BOTH);
		
		createLableControl(_groupFirstMapFile, MappingUIResources.COMBINE_MAPS_FIRST_MAP_TARGET);		
		_textFirstTarget = createTextControl(_groupFirstMapFile, GridData.FILL_HORIZONTAL, false);
		
		// Copies in any values given through the setters before the dialog area was created.
		_textFirstMapFileName.setText(_sFirstMapFileName);
		if(_arrFirstMapFileSources != null)
		{
			int nItems = _arrFirstMapFileSources.size();
			for (int iX = 0; iX < nItems; iX++)
			{
				_listFirstSource.add((String)_arrFirstMapFileSources.get(iX));
			}
		}
		_textFirstTarget.setText(_sFirstMapFileTarget);
	}
	
	private void createGroupSecondMapFile(Composite dlgComposite)
	{
		_groupSecondMapFile = new Group(dlgComposite, SWT.NONE);
		_groupSecondMapFile.setText(MappingUIResources.COMBINE_MAPS_SECOND_MAP_GROUP);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		_groupSecondMapFile.setLayoutData(gridData);
		_groupSecondMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS, false));
		
		createLableControl(_groupSecondMapFile, MappingUIResources.COMBINE_MAPS_SECOND_MAP_FILENAME);		
		// Read-only, so the user can only choose among the listed files; each selection recomputes
		// the result through update.
		_comboSecondMapFilename = createComboBox(_groupSecondMapFile, SWT.DROP_DOWN | SWT.READ_ONLY);
		_comboSecondMapFilename.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		});
		
		createLableControl(_groupSecondMapFile, MappingUIResources.COMBINE_MAPS_SECOND_MAP_SOURCE);		
		_listSecondSource = createListControl(_groupSecondMapFile, GridData.FILL_BOTH);
		
		createLableControl(_groupSecondMapFile, MappingUIResources.COMBINE_MAPS_SECOND_MAP_TARGET);		
		_textSecondTarget = createTextControl(_groupSecondMapFile, GridData.FILL_HORIZONTAL, false);		
		
		if(_arrSecondMapFileNames != null)
		{
			int nItems = _arrSecondMapFileNames.size();
			for(int iX = 0; iX < nItems; iX++)
			{
				_comboSecondMapFilename.add((String)_arrSecondMapFileNames.get(iX));
			}
			_comboSecondMapFilename.select(_nSelectSecondMapFileNameIndex);
		}
		if(_arrSecondMapFileSources != null)
		{
			int nItems = _arrSecondMapFileSources.size();
			for(int iX = 0; iX < nItems; iX++)
			{
				_listSecondSource.add((String)_arrSecondMapFileSources.get(iX));
			}
		}
		_textSecondTarget.setText(_sSecondMapFileTarget);
	}
	
	private void createGroupResultingMapFile(Composite dlgComposite)
	{
		_groupResultingMapFile = new Group(dlgComposite, SWT.NONE);
		_groupResultingMapFile.setText(MappingUIResources.COMBINE_MAPS_RESULTING_MAP_GROUP);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		_groupResultingMapFile.setLayoutData(gridData);
		_groupResultingMapFile.setLayout(new GridLayout(GROUP_NUM_COLUMNS, false));
		
		createLableControl(_groupResultingMapFile, MappingUIResources.COMBINE_MAPS_RESULTING_MAP_FILENAME);		
		// The only editable text control in the dialog; the result file name is typed here.
		_textResultingMapFileName = createTextControl(_groupResultingMapFile, GridData.FILL_HORIZONTAL, true);
		
		
		createLableControl(_groupResultingMapFile, MappingUIResources.COMBINE_MAPS_RESULTING_MAP_SOURCE);		
		_listResultingSource = createListControl(_groupResultingMapFile, GridData.FILL_BOTH);
		
		createLableControl(_groupResultingMapFile, MappingUIResources.COMBINE_MAPS_RESULTING_MAP_TARGET);		
		_textResultingTarget = createTextControl(_groupResultingMapFile, GridData.FILL_HORIZONTAL, false);
		
		_textResultingMapFileName.setText(_sResultingMapFileName);
		// Each change of the text copies it into the field and revalidates. okPressed reads the
		// text control again before closing.
		_textResultingMapFileName.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				_sResultingMapFileName = _textResultingMapFileName.getText();
				validate();
			}
		});
		
		if(_arrResultingMapFileSources != null)
		{
			int nItems = _arrResultingMapFileSources.size();
			for(int iX = 0; iX < nItems; iX++)
			{
				_listResultingSource.add((String)_arrResultingMapFileSources.get(iX));
			}
		}
		_textResultingTarget.setText(_sResultingMapFileTarget);
		
	}
	
	/**
	 * Stores the value only. It reaches the control when createGroupFirstMapFile runs, so a call
	 * after the dialog area exists has no visible effect.
	 */
	public void setTextFirstMapFileName(String sFirstMapFileName)
	{
		_sFirstMapFileName = sFirstMapFileName;
	}
	
	/**
	 * Creates the list on first use; sources accumulate in call order.
	 */
	public void addFirstMapFileSource(String sFirstMapFileSource)
	{
		if(_arrFirstMapFileSources == null)
		{
			_arrFirstMapFileSources = new ArrayList();
		}
		_arrFirstMapFileSources.add(sFirstMapFileSource);
	}
	
	public void setTextFirstMapFileTarget(String sFirstMapFileTarget)
	{
		_sFirstMapFileTarget = sFirstMapFileTarget;
	}
	
	public void addSecondMapFileName(String sSecondMapFileName)
	{
		if(_arrSecondMapFileNames == null)
		{
			_arrSecondMapFileNames = new ArrayList();
		}
		_arrSecondMapFileNames.add(sSecondMapFileName);
	}
	
	public void selectSecondMapFileNameIndex(int index)
	{
		_nSelectSecondMapFileNameIndex = index;
	}
	
	/**
	 * Empty until okPressed has run with a combo selection.
	 */
	public String getSelectedSecondMapFileName()
	{
		return _sSelectedSecondMapFileName;
	}
	
	public void addSecondMapFileSource(String sSecondMapFileSource)
	{
		if(_arrSecondMapFileSources == null)
		{
			_arrSecondMapFileSources = new ArrayList();
		}
		_arrSecondMapFileSources.add(sSecondMapFileSource);
	}
	
	public void setTextSecondMapFileTarget(String sSecondMapFileTarget)
	{
		_sSecondMapFileTarget = sSecondMapFileTarget;
	}
	
	/**
	 * Resolves the current name as a project-relative path in fProject, so initDialog must have
	 * run first; the file need not exist.
	 */
	public IFile getResultingMapFile()
	{
		return fProject.getFile(_sResultingMapFileName);
	}
	
	public void setTextResultingMapFileName(String sResultingMapFileName)
	{
		_sResultingMapFileName = sResultingMapFileName;
	}
	
	public void addResultingMapFileSource(String sResultingMapFileSource)
	{
		if(_arrResultingMapFileSources == null)
		{
			_arrResultingMapFileSources = new ArrayList();
		}
		_arrResultingMapFileSources.add(sResultingMapFileSource);
	}
	
	public void setTextResultingMapFileTarget(String sResultingMapFileTarget)
	{
		_sResultingMapFileTarget = sResultingMapFileTarget;
	}
	
	/**
	 * Copies the combo selection and the result name out of the widgets before super.okPressed
	 * closes the dialog, so the getters still work after it returns.
	 */
	protected void okPressed()
	{
		if(_comboSecondMapFilename != null)
		{
			int nSelIndex = _comboSecondMapFilename.getSelectionIndex();
			if(nSelIndex > -1)
			{
				_sSelectedSecondMapFileName = _comboSecondMapFilename.getItem(nSelIndex);
			}
		}
		if(_textResultingMapFileName != null)
		{
			_sResultingMapFileName = _textResultingMapFileName.getText();
		}
		super.okPressed();
	}
	
	protected void cancelPressed()
	{
		super.cancelPressed();
	}
	
	/**
	 * Loads iResource as the base mapping and fills the dialog from it. Returns false, after
	 * logging, when the base file cannot be loaded or the project cannot be walked. Must run after
	 * the controls and OK button exist, since it writes to the widgets and triggers validate.
	 */
	public boolean initDialog(final IResource iResource)
	{
		// One resource set is shared by the base file and every candidate.
		ResourceSet sharedRS = new ResourceSetImpl();
		try
		{
			fBaseFile = new MappingFileInfo(iResource, sharedRS);
		}
		catch(Exception ioe)
		{
			MSLEditorPlugin.getDefault().log(ioe.getMessage(), IStatus.ERROR, ioe, true);
			return false;
		}
		_textFirstMapFileName.setText(iResource.getName());
		if(fBaseFile.targets.length > 0)
		{
	      // Only the first target, in hash-set order, is displayed.
	      _textFirstTarget.setText(fBaseFile.targets[0].file.getName());
		}
		{
			if(fBaseFile.sources.length > 0)
			{
				String[] items = new String[fBaseFile.sources.length];
				for(int i = 0; i < fBaseFile.sources.length; i++)
				{
					items[i] = fBaseFile.sources[i].file.getName(); 
				}
				_listFirstSource.setItems(items);
			}
		}
		
		fProject = iResource.getProject();
		
		final java.util.List mslFiles = new ArrayList();
		try
		{
			// The visitor returns true for every resource, so the whole project tree is walked. It
			// collects files with an msl extension in any letter case, except the base file
			// itself.
			fProject.accept(new IResourceVisitor()
			{
				public boolean visit(IResource resource)
				{
					if(resource != null && resource.getFileExtension() != null)
					{
						if(!resource.equals(iResource))
						{
							if(resource.getType() == IResource.FILE && resource.getFileExtension().equalsIgnoreCase("msl"))
							{
								mslFiles.add(resource);
							}
						}
					}
					return true;
				}
			});
		}
		catch (CoreException e)
		{
			MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), IStatus.ERROR, e, true);
			return false;
		}
		
		fMappingFileList = new MappingFileList();
		for(Iterator iter = mslFiles.iterator(); iter.hasNext();)
		{
			try
			{
				fMappingFileList.addFile((IResource)iter.next(), sharedRS);
			}
			catch(Exception e)
			{
				// A candidate that fails to load is traced and skipped, so one bad file does not
				// stop the dialog.
				MSLEditorPlugin.getDefault().trace("Couldn't load msl: " + e.getLocalizedMessage());
			}
		}
		
		// If the base file lacks either sources or targets, the combo stays empty with no data,
		// and validate then reports that no peer exists.
		if(fBaseFile.targets.length > 0 && fBaseFile.sources.length > 0)
		{
			java.util.List mappingFileInfos = fMappingFileList.getValidFiles(fBaseFile);
			
			java.util.List mappingFileItems = new ArrayList(mappingFileInfos.size());
			for(Iterator iter = mappingFileInfos.iterator(); iter.hasNext();)
			{
				MappingFileInfo info = (MappingFileInfo)iter.next();
				mappingFileItems.add(info.mappingFile.getName());
			}
			_comboSecondMapFilename.setItems((String[])mappingFileItems.toArray(new String[mappingFileItems.size()]));
			// The combo's data list is parallel to its items, so a selection index also indexes
			// the MappingFileInfo list; update relies on this.
			_comboSecondMapFilename.setData(mappingFileInfos);
		}
		
		// setText fires the modify listener, which already stores the name and validates; the next
		// line stores it again directly.
		_textResultingMapFileName.setText(MSLNewEditorFilePage.getNewFileName(iResource.getProject()));
		_sResultingMapFileName = _textResultingMapFileName.getText();
		
		// Selects the first candidate so update starts with a second file whenever one is
		// available.
		if(_comboSecondMapFilename.getItemCount() > 0)
		{
		  _comboSecondMapFilename.select(0);
		}
		update();
		
		return true;
	}
	
	/**
	 * Recomputes the second file's fields and the combined result from the current combo
	 * selection, then revalidates and sets the title and banner image. With no selection the
	 * result stays empty and the parallel title is shown.
	 */
	protected void update()
	{
		String resultingTarget = "";
		String[] resultingSourceItems = new String[0];
		boolean parallel = true;
		
		if(_comboSecondMapFilename.getSelectionIndex() != -1)
		{
			java.util.List infos = (java.util.List)_comboSecondMapFilename.getData();
			// Looks up by selection index in the list stored by initDialog, which keeps items and
			// infos in the same order.
			fSecondInfo = (MappingFileInfo)infos.get(_comboSecondMapFilename.getSelectionIndex());
			if(fSecondInfo != null && fSecondInfo.targets.length > 0)
			{
				_textSecondTarget.setText(fSecondInfo.targets[0].file.getName());
			}
			else
			{
				_textSecondTarget.setText("");
			}
			if(fSecondInfo != null && fSecondInfo.sources.length > 0)
			{
				String[] items = new String[fSecondInfo.sources.length];
				for(int i = 0; i < fSecondInfo.sources.length; i++)
				{
					items[i] = fSecondInfo.sources[i].file.getName(); 
				}
				_listSecondSource.setItems(items);
				_listSecondSource.setData(fSecondInfo.sources);
			}
			else
			{
				_listSecondSource.setItems(new String[0]);
				_listSecondSource.setData(null);
			}
			
			// isParallel reads fSecondInfo, so fSecondInfo must be set just above.
			parallel = isParallel();
			if(fBaseFile.sources.length > 0 && fBaseFile.targets.length > 0)
			{
				if(parallel)
				{
					//strip out duplicate source files
					resultingTarget = fBaseFile.targets[0].file.getName();
					// Parallel result: the two source sets are merged, with entries equal by
					// identity counted once. For example, base sources a.xsd/R and b.xsd/R plus
					// second sources b.xsd/R and c.xsd/R give three entries. The same file under
					// two roots stays twice, and names come out in hash-set order.
					Set resultingSource = new HashSet();
					for(int i = 0; i < fBaseFile.sources.length; i++)
					{
						resultingSource.add(fBaseFile.sources[i]);
					}
					for(int i = 0; i < fSecondInfo.sources.length; i++)
					{
						resultingSource.add(fSecondInfo.sources[i]);
					}
					resultingSourceItems = new String[resultingSource.size()];
					int i = 0;
					for(Iterator iter = resultingSource.iterator(); iter.hasNext();)
					{
						IResource resource = ((ResourceInfoObject)iter.next()).file;
						resultingSourceItems[i++] = resource.getName();
					}
					
					fileA = fBaseFile;
					fileB = fSecondInfo;
				}
				else
				{
					// serial: file A is the file whose outputs feed into the inputs of file B
					boolean baseIsSource = true;
					// The base is fileA only if every base target equals some second source. For
					// example, base targets {m.xsd/R} with second sources {m.xsd/R, s.xsd/R} keep
					// the base as fileA. Any base target missing from the second file's sources
					// makes the second file fileA.
					for(int i = 0; i < fBaseFile.targets.length; i++)
					{
						boolean targetFound = false;
						for(int j = 0; j < fSecondInfo.sources.length; j++)
						{
							if(fBaseFile.targets[i].equals(fSecondInfo.sources[j]))
							{
								targetFound = true;
								break;
							}
						}
						if(!targetFound)
						{
							baseIsSource = false;
							break;
						}
					}
					if(baseIsSource)
					{
						fileA = fBaseFile;
						fileB = fSecondInfo;
					}
					else
					{
						fileA = fSecondInfo;
						fileB = fBaseFile;
					}
					
					// The result target comes from fileB's first target, and the result sources
					// from fileA's sources.
					if(fileB.targets.length > 0)
					  resultingTarget = fileB.targets[0].file.getName();
					
					resultingSourceItems = new String[fileA.sources.length];
					for(int i = 0; i < resultingSourceItems.length; i++)
					{
						resultingSourceItems[i] = fileA.sources[i].file.getName();
					}
				}
			}
		}
		// Validation runs before the result controls are refreshed; both depend only on state set
		// above.
		validate();
		_textResultingTarget.setText(resultingTarget);
		_listResultingSource.setItems(resultingSourceItems);
		
		setTitleImage(MSLEditorPlugin.getDefault().getImage(parallel ? "wizban/parallel_combine_wiz" : "wizban/sequential_combine_wiz"));
		setTitle(parallel ? MappingUIResources.COMBINE_MAPS_TITLE_PARALLEL : MappingUIResources.COMBINE_MAPS_TITLE_SEQUENTIAL);
		
	}
	
	/**
	 * Enables OK only when candidate files exist and the result name passes these checks in order:
	 * not null, not empty, no existing file of that name in the project, and an msl extension in
	 * any case. Each failure disables OK and shows its own message; with no candidates the name
	 * field is disabled too. Uses getButton, so the button bar must already exist.
	 */
	protected void validate()
	{
		if(_comboSecondMapFilename.getData() != null && ((java.util.List)_comboSecondMapFilename.getData()).size() != 0)
		{
			if(_sResultingMapFileName == null)
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				_textResultingMapFileName.setEnabled(true);
				this.setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_INVALIDFILENAME);
			}
			else if(_sResultingMapFileName.length() == 0)
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				_textResultingMapFileName.setEnabled(true);
				this.setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_NOFILENAME);
			}
			else if(getResultingMapFile().exists())
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				_textResultingMapFileName.setEnabled(true);
				// Inserts the typed name into the message's placeholder.
				this.setErrorMessage(NLS.bind(MappingUIResources.COMBINE_MAPS_ERROR_FILEEXISTS, new String[]{_sResultingMapFileName}));
			}
			else if(getResultingMapFile().getFileExtension() == null || !getResultingMapFile().getFileExtension().equalsIgnoreCase("msl"))
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				_textResultingMapFileName.setEnabled(true);
				this.setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_WRONGEXTENSION);
			}
			else
			{
				this.setErrorMessage(null);
				getButton(IDialogConstants.OK_ID).setEnabled(true);
				_textResultingMapFileName.setEnabled(true);
			}
		}
		else
		{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				_textResultingMapFileName.setEnabled(false);
				this.setErrorMessage(MappingUIResources.COMBINE_MAPS_ERROR_NOPEER);
		}
	}
	
	/**
	 * Returns false when isSerial finds any link between the files. Otherwise returns true when
	 * every base target file, compared by file and not root, also appears among the second file's
	 * targets. A base file with no targets, or a missing base or second file, counts as parallel.
	 */
	public boolean isParallel()
	{
		//Let's assume parallel if both are empty.
		
		if(isSerial())
		{
			return false;
		}
		else if(fBaseFile != null && fSecondInfo != null)
		{
			for(int i = 0; i < fBaseFile.targets.length; i++)
			{
				boolean contained = false;
				for(int j = 0; j < fSecondInfo.targets.length; j++)
				{
					if(fBaseFile.targets[i].file.equals(fSecondInfo.targets[j].file))
					{
						contained = true;
						break;
					}
				}
				if( !contained)
					return false;
			}
			return true;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * True when any base source equals a second target by identity, or any base target equals a
	 * second source; false when either file is missing. The direction is not decided here; update
	 * does that.
	 */
	public boolean isSerial()
	{
		if(fBaseFile != null && fSecondInfo != null)
		{
			boolean foundMatch = false;
			//look if base is source
			for (int i = 0; i < fBaseFile.sources.length; i++)
			{
				for (int j = 0; j < fSecondInfo.targets.length; j++)
				{
					if (fBaseFile.sources[i].equals(fSecondInfo.targets[j]))
					{
						foundMatch = true;
						break;
					}
				}
				if (foundMatch)
					return true;
			}

			//	look if base is target
			for (int i = 0; i < fBaseFile.targets.length; i++)
			{
				for (int j = 0; j < fSecondInfo.sources.length; j++)
				{
					if (fBaseFile.targets[i].equals(fSecondInfo.sources[j]))
					{
						foundMatch = true;
						break;
					}
				}
				if (foundMatch)
					return true;
			}
			return false;
		}
		else
		{
			return false;
		}
	}
	
	
	/**
	 * Valid only after update has passed through its combining branch; in parallel mode this is
	 * the base file, in sequential mode the file feeding the other.
	 */
	public IResource getFileA()
	{
		return fileA.mappingFile;
	}
	
	public IResource getFileB()
	{
		return fileB.mappingFile;
	}
	protected Point getInitialSize() {
		Point point = super.getInitialSize();
		return point;
	}
	
}
