/*
 * Provides the shared base for a multi-page form editor over a routine file: it holds the input
 * file, its EMF resource, the connection profile and database platform flags, and keeps its own
 * dirty flag instead of asking the pages. A text editor for the routine's DDL is built
 * reflectively from the workbench editor extension registry, and many calls (status fields, text
 * editor and goto-marker adapters, setRoutine) are forwarded to it when it exists. When the EMF
 * resource reports it has loaded, the pages are refreshed on the UI thread and the editor is
 * marked dirty. On dispose the workspace listener and resource adapters are detached and the DDL
 * editor reference is dropped.
 */
package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.ui.editors.forms.RoutineEditorPage;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.editors.outliner.AbstractRoutineEditorContentOutlinePage;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.internal.registry.EditorDescriptor;
import org.eclipse.ui.texteditor.IStatusField;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.osgi.framework.Bundle;

/**
 * Subclasses supply the editor ID, the tab icons and the parser-failure state through the abstract
 * methods at the end, and fill the protected fields that the getters here only read back.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractMultiPageRoutineEditor extends FormEditor implements ITextEditorExtension,
        IEditingDomainProvider, IActionListener
{

    /**
     * The name of current editing file
     */
    protected IFile iFile;

    protected String pathName;
    /**
     * The EMF resource behind the editor; resourceIsLoaded dereferences it, so it must be set
     * before that is called, and getResources returns it even when null.
     */
    protected Resource res;

    protected boolean iEditorChanging = false;

    public boolean isSynUp = false;
    /**
     * The editing domain used by this editor
     */
    private RoutineEditorEditingDomain iEditingDomain;
    protected boolean isReadOnly = false;
    protected boolean bRoutineInProject = true;
    /**
     * Routine-kind flags; nothing in this class changes them from false, and only bJavaRoutine has
     * a getter here, which also decides goto-marker handling in getAdapter.
     */
    protected boolean bJavaRoutine = false;
    protected boolean bSQLJRoutine = false;
    protected boolean bSQLRoutine = false;
    protected boolean bPLSQLRoutine = false;
    /**
     * Database platform and version flags; this class never sets them and only returns them
     * through the matching is... getters.
     */
    protected boolean isUNO = false;
    protected boolean isUNOV8 = false;
    protected boolean isUNOV8AndAbove = false;
    protected boolean isUNOV82AndAbove = false;
    protected boolean isUNOV9AndAbove = false;
    protected boolean isZOS = false;
    protected boolean isZOSV9AndAbove = false;
    protected boolean isZOSV8AndAbove = false;
    protected boolean isZOSV7AndAbove = false;
    protected boolean isCloudscape = false;
    protected boolean isDB400 = false;
    protected boolean isDB400V53AndAbove = false;
    protected boolean nativePSM = false;
    /*
     * true if file was opened from project else from file system.
     */
    protected boolean bFileInput = true;
    protected RoutinePersistenceHelper.RoutineType routineType;
    protected Routine routine;
    /**
     * When null, getConnectionInfo returns null instead of asking ConnectionProfileUtility.
     */
    protected IConnectionProfile profile;
    protected DatabaseDefinition databaseDefinition = null;
    protected DB2Version version = null;
    /**
     * Holds only resources that were loaded when added, each at most once; see
     * addModifiedDocument.
     */
    protected EList modifiedDocuments = new BasicEList();
    /**
     * Target of forwarded calls; every method that uses it checks for null first, and dispose
     * clears it. constructDDLEditor returns a new editor but does not store it here.
     */
    protected AbstractRoutineEditor ddlEditor = null;
    /**
     * dispose unregisters it from the workspace and sets it to null.
     */
    protected SQLSPChangeListener resourceChangeListener = null;
    /**
     * The last non-negative index passed to setActivePage, or -1 if there has been none.
     */
    protected int activePageType = -1;
    protected int sourcePageIndex = -1;
    protected int deployPageIndex = -1;
    /**
     * Set true by resourceIsLoaded before its queued refresh runs.
     */
    protected boolean reloadFlag = false;

    protected AbstractRoutineEditorContentOutlinePage fRoutineOutlinePage = null;
    /**
     * isOutlinePageValid treats this as usable only while its control exists and is not disposed.
     */
    protected IContentOutlinePage fOutlinePage = null;
    protected boolean bFileNameChanged = false;
    protected boolean bGetSource = false;
    protected boolean bDB2Installed = true;
    protected boolean bNeedToConfigureBuildPaths = true;

    // this is each object's hashcode that was used to prefix the name of the java method.
    // This value is local to the instance of the editor.
    protected int thisHashCode;
    // A client connection object used to communicate with the server to
    // perform end-to-end tasks.
    protected IRoutineServices services = null;
    // Options used to open a client connection.
    protected ServiceOptions openOptions = null;

    // Output Item used for debugging.
    protected OperationCommand outItem = null;
    protected boolean isEditorInitiatedSave = false;
    Throwable thr = null;

    /**
     * SWT icon style bits to pass as the kind of a message box.
     */
    public static int MSGBOX_ERROR_MESSAGE = org.eclipse.swt.SWT.ICON_ERROR;
    public static int MSGBOX_INFORMATION_MESSAGE = org.eclipse.swt.SWT.ICON_INFORMATION;
    public static int MSGBOX_WARNING_MESSAGE = org.eclipse.swt.SWT.ICON_WARNING;
    public static int MSGBOX_QUESTION_MESSAGE = org.eclipse.swt.SWT.ICON_QUESTION;
    public static int MSGBOX_PLAIN_MESSAGE = org.eclipse.swt.SWT.NONE;
    /**
     * Page constants for the deploy and DDL pages.
     */
    public static final int DEPLOY_PAGE = 0;
    public static final int DDL_PAGE = 1;

	/**
	 * Attached to the EMF resource to watch load-state changes; dispose removes every instance of
	 * this type from res.
	 */
	protected class RoutineEditorResourceAdapter extends AdapterImpl
	{
		public RoutineEditorResourceAdapter()
		{
		}

		public void notifyChanged(Notification msg)
		{
			// Only the resource's is-loaded feature is handled; other features fall to the default
			// branch.
			switch (msg.getFeatureID(null))
			{
			case Resource.RESOURCE__IS_LOADED:
			{
				System.out.println("notifyChanged:" + msg);
				// true means it is loaded so we can get the information from
				// the resource.
				boolean isBeingLoaded = msg.getNewBooleanValue();
				// Only the change to loaded is forwarded; an unload notification does nothing.
				if (isBeingLoaded)
					notifyResourceChanged(msg, isBeingLoaded);
				break;
			}
			default:
				break;
			}
		}

	};

	/**
	 * Empty constructor
	 */
	public AbstractMultiPageRoutineEditor() {};

	/*
	 * Listens for resource changes in the workspace.
	 */
	public class SQLSPChangeListener implements IResourceChangeListener, IResourceDeltaVisitor
	{

		public void resourceChanged(IResourceChangeEvent event)
		{
			IResourceDelta delta = event.getDelta();

			if (delta != null)
			{
				try
				{

					// Marker deltas of any type, subtypes included; an event carrying any marker
					// change is not visited at all, even if it also changes content.
					IMarkerDelta[] markerDeltas = event.findMarkerDeltas(null, true);
					if (markerDeltas.length == 0)
					{
						// With visit returning true, the traversal walks the whole delta tree but
						// takes no action per node.
						delta.accept(this);
					}
				} catch (CoreException e)
				{
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}

			}

		}

		/**
		 * Returns true for each delta with a resource, so the visitor descends into all children.
		 */
		public boolean visit(IResourceDelta delta) throws CoreException
		{
			if (delta != null && delta.getResource() != null)
				return true;
			else
				return false;
		}

		/**
		 * Tells whether the current call came from the workspace auto-build job by printing a
		 * throwaway exception's stack trace into a string and looking for the frame text
		 * AutoBuildJob.doBuild; it builds the full trace on every call.
		 */
		protected boolean isAutoBuild()
		{
			CharArrayWriter writer = new CharArrayWriter();
			new Exception("dump").printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();

			if (trace.indexOf("AutoBuildJob.doBuild") > -1)
				return true;

			return false;
		}

		/**
		 * Carries remembered parameter values from the old routine model to a new one, pairing
		 * parameters by position; it runs only when the models differ, the new one has parameters
		 * and both have the same count. For old (A INTEGER, B VARCHAR) and new (A INTEGER, C
		 * VARCHAR), A's value is copied and B's is not, because names differ.
		 */
		protected void fixupParmValues(Routine rt, Routine newRt)
		{
			if (newRt != rt
					&& newRt.getParameters().isEmpty() == false && rt.getParameters().size() == newRt.getParameters().size())
			{
				Iterator oldParms = rt.getParameters().iterator();
				Iterator newParms = newRt.getParameters().iterator();
				while (newParms.hasNext())
				{
					Parameter oldElement = (Parameter) Parameter.class.cast(oldParms.next());
					Parameter newElement = (Parameter) Parameter.class.cast(newParms.next());
					ParameterValue pv = ModelTracker.getParmValue(oldElement);
					// A pair is copied only when the old parameter has a tracked value and both
					// name and data type name match exactly.
					if (pv != null && oldElement.getName().equals(newElement.getName())
							&& oldElement.getDataType().getName().equals(newElement.getDataType().getName()))
						ModelTracker.addParmValue(newElement, pv);
				}
			}
		}

	}

	/**
	 * Reaches FormEditor.init directly, so a subclass that overrides init can still run the base
	 * setup.
	 */
	public void init_parent(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);

	}

	public void setName(String routineName)
	{
		this.setPartName(routineName);

	}

	public void dispose()
	{
		super.dispose();
		// Reset so that build paths are configured again if this editor instance is reused.
		bNeedToConfigureBuildPaths = true;
		ddlEditor = null;
		iEditingDomain = null;

		if (resourceChangeListener != null)
		{
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
			resourceChangeListener = null;
		}

		if (res != null)
		{
			EList adapters = res.eAdapters();
			// Removing shifts later adapters left, so i is stepped back to recheck the same index;
			// without that the adapter after a removed one would be skipped.
			for (int i = 0; i < adapters.size(); i++)
				if (adapters.get(i) instanceof RoutineEditorResourceAdapter)
				{
					adapters.remove(i);
					i--;
				}
		}
	}

	/**
	 * Replaces FormEditor's page-based dirty check; it changes only through setIsDirty and
	 * updateDirtyStatus.
	 */
	private boolean isDirty = false;
	
	public boolean isDirty()
	{
		return isDirty;
	}

	/**
	 * Changes the flag without notifying listeners; updateDirtyStatus is the path that also fires
	 * PROP_DIRTY.
	 */
	public void setIsDirty(boolean dirty)
	{
		this.isDirty = dirty;
	}

	/**
	 * Add an EMF resource to the dirty list. Only loaded documents will be
	 * considered dirty!
	 * 
	 * @param resource
	 */
	protected void addModifiedDocument(Resource resource)
	{
		// Null, already listed or unloaded resources are ignored, so calling it twice with one
		// resource adds it once.
		if (resource != null && !modifiedDocuments.contains(resource) && resource.isLoaded())
		{
			modifiedDocuments.add(resource);
		}
	}

	protected void clearModifiedDocument()
	{
		modifiedDocuments.clear();
	}

	/**
	 * The flag is set before listeners are notified, so a listener reading isDirty() during the
	 * event sees the new value.
	 */
	public void updateDirtyStatus()
	{
		// Can only set the flag to true; clearing it needs setIsDirty(false) and a separate
		// property change.
		setIsDirty(true);
		firePropertyChange(IEditorPart.PROP_DIRTY);

	}
	
	public IFile getInputFile()
	{
		return this.iFile;
	}

	public EditingDomain getEditingDomain()
	{
		return this.iEditingDomain;
	}

	public void cacheNonResourceValidateState(List roNonResourceFiles)
	{
		// nothing to be done
	}

	public List getNonResourceFiles()
	{
		return Collections.EMPTY_LIST;
	}

	public List getNonResourceInconsistentFiles()
	{
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns a new single-entry list holding res, even when res is null.
	 */
	public List getResources()
	{
		ArrayList rList = new ArrayList();
		rList.add(this.res);
		return rList;

	}

	private void notifyResourceChanged(Notification msg, boolean isLoaded)
	{

	}

	/**
	 * Clears the resource's modified state at once, queues a page and DDL source refresh plus a
	 * dirty mark on the UI thread, and sets reloadFlag before that queued work runs.
	 */
	public void resourceIsLoaded()
	{
		this.res.setModified(false);

		// asyncExec runs the refresh later on the UI thread, so this method may be called from a
		// non-UI thread.
		Display display = Display.getDefault();
		if (display != null)
			display.asyncExec(new Runnable()
			{

				public void run()
				{
					refreshPages(true);
					if (ddlEditor != null)
						ddlEditor.refreshSource();

					// After a reload the editor reports dirty even though the resource itself was
					// just marked unmodified.
					updateDirtyStatus();

				}
			});

		reloadFlag = true;
	}

	/**
	 * Every entry in pages must be a RoutineEditorPage, or the cast fails; each page is refreshed
	 * in page order.
	 */
	public void refreshPages(boolean bForce)
	{
		Iterator pageIter = this.pages.iterator();

		while (pageIter.hasNext())
		{
			RoutineEditorPage page = (RoutineEditorPage) pageIter.next();
			page.refresh();
		}
	}

	/**
	 * Returns iFile when the event's delta tree contains it, otherwise null, including when the
	 * event has no delta.
	 */
	protected IFile checkInputModified(IResourceChangeEvent event)
	{
		IFile temp = null;

		if (event.getDelta() == null)
			return null;

		temp = checkDelta(event.getDelta());

		return temp;

	}

	/**
	 * Depth-first search for iFile: for a delta on project P with child folder F holding iFile, P
	 * and F do not match, and the recursion reaches the file delta and returns it.
	 */
	protected IFile checkDelta(IResourceDelta delta)
	{
		IResource r = delta.getResource();

		if (r != null && r.equals(iFile))
			return (IFile) r;

		IResourceDelta[] children = delta.getAffectedChildren();
		return checkDeltas(children);
	}

	protected IFile checkDeltas(IResourceDelta[] delta)
	{
		for (int i = 0; i < delta.length; i++)
		{
			IFile file = checkDelta(delta[i]);
			// The first child subtree containing the file ends the search.
			if (file != null && file.equals(iFile))
				return file;
		}

		return null;
	}

	public void doSaveAs()
	{
		// nothing to be done
	}

	/**
	 * Negative indices are ignored by setActivePage.
	 */
	public void doPageChange(int pageIndex)
	{
		this.setActivePage(pageIndex);
	}

	public void gotoMarker(IMarker marker)
	{
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}

	/**
	 * Follows this class's own dirty flag.
	 */
	public boolean isSaveOnCloseNeeded()
	{
		return isDirty();
	}

	public void setReadOnly(boolean bReadOnly)
	{
		this.isReadOnly = bReadOnly;
	}

	public boolean isGetSource()
	{
		return bGetSource;
	}

	public boolean getReadOnly()
	{
		return this.isReadOnly;
	}

	public void setRoutineInProject(boolean bInProject)
	{
		this.bRoutineInProject = bInProject;
	}

	public boolean isRoutineInProject()
	{
		return this.bRoutineInProject;
	}

	public boolean isJava()
	{
		return this.bJavaRoutine;
	}

	public boolean isUNO()
	{
		return this.isUNO;
	}

	public boolean isUNOV8()
	{
		return this.isUNOV8;
	}

	public boolean isUNOV8AndAbove()
	{
		return this.isUNOV8AndAbove;
	}

	public boolean isUNOV82AndAbove()
	{
		return this.isUNOV82AndAbove;
	}
	
	public boolean isUNOV9AndAbove()
	{
		return this.isUNOV9AndAbove;
	}

	public boolean isZOS()
	{
		return this.isZOS;
	}

	public boolean isZOSV9AndAbove()
	{
		return this.isZOSV9AndAbove;
	}

	public boolean isZOSV8AndAbove()
	{
		return this.isZOSV8AndAbove;
	}

	public boolean isZOSV7AndAbove()
	{
		return this.isZOSV7AndAbove;
	}
	
	public boolean isCloudscape()
	{
		return this.isCloudscape;
	}

	public boolean isDB400()
	{
		return this.isDB400;
	}
	
	public boolean isDB400V53AndAbove()
	{
		return this.isDB400V53AndAbove;
	}

	/**
	 * gets the language
	 */
	public String getLanguage()
	{
		// Read from the file's persisted routine properties, not from the routine model.
		return RoutinePersistenceHelper.getLanguage(this.iFile);
	}
	
	/**
	 * The base returns no routine model.
	 */
	public Routine getRoutine()
	{
		return null;
	}

	public IProject getProject()
	{
		return ProjectHelper.getProject(this.iFile);
	}

	public IConnectionProfile getConnectionProfile()
	{
		return this.profile;
	}

	public DatabaseDefinition getDatabaseDefinition()
	{
		return this.databaseDefinition;
	}

	public ConnectionInfo getConnectionInfo()
	{
		
		if (profile != null)
			return ConnectionProfileUtility.getConnectionInfo(profile, false);
		else
			return null;
	}

	public DB2Version getVersion()
	{
		return this.version;
	}

	public void setReloadFlag(boolean aNew)
	{
		this.reloadFlag = aNew;
	}

	public boolean getReloadFlag()
	{
		return this.reloadFlag;
	}
	
	public IContentOutlinePage getOutlinePage()
	{
		return fOutlinePage;
	}

	/**
	 * The base supplies no outline; getAdapter returns this result for outline requests.
	 */
	protected IContentOutlinePage getContentOutline(Class required)
	{
		return null;
	}

	protected void updateContentOutline(int pageIndex, Class required)
	{

	}

	/*
	 * (non-Javadoc) Method declared on IAdaptable
	 */
	public Object getAdapter(Class required)
	{
		// Outline requests return getContentOutline's result, even null, without consulting super.
		if (IContentOutlinePage.class.equals(required))
		{
			return getContentOutline(required);

		}

		// A TextEditorWrapper around the DDL editor is returned; with no DDL editor the request
		// falls through to super.
		if (ITextEditor.class.equals(required))
		{
			ITextEditor editor = getDDLEditor();
			if (editor != null && editor instanceof ITextEditor)
				return new TextEditorWrapper(editor, this);
		}
			
		// Goto-marker requests go to the DDL editor only for non-Java routines; Java routines, or
		// no DDL editor, fall back to super.
		if (IGotoMarker.class.equals(required))
		{
			if (!isJava())
			{
				ITextEditor editor = getDDLEditor();
				if (editor != null)
					return editor.getAdapter(required);
			}
		}

		return super.getAdapter(required);

	}

	public boolean isOutlinePageValid()
	{
		if (this.fOutlinePage == null
				|| this.fOutlinePage.getControl() == null
				|| this.fOutlinePage.getControl().isDisposed())
		{
			return false;
		} else
		{
			return true;
		}
	}

	public void outlinePageClosed()
	{

	}

	/**
	 * Takes the title from the routine name stored for the input file.
	 */
	public void editorRefresh()
	{
		this.setPartName(RoutinePersistenceHelper.getRoutineName(this.iFile));
	}

	public void setActivePage(int pageIndex)
	{
		// A negative index leaves both the active page and activePageType unchanged, so
		// setActivePage(-1) does nothing.
		if (pageIndex >= 0)
		{
			super.setActivePage(pageIndex);
			activePageType = pageIndex;
		}
	}

	public int getActivePageType()
	{
		return activePageType;
	}

	public AbstractRoutineEditor getDDLEditor()
	{
		return this.ddlEditor;
	}

	/**
	 * Picks an editor ID by language, scans the workbench "editors" extension point for a
	 * case-insensitive ID match, loads the declared class from its bundle and calls its
	 * one-boolean constructor with bAddResourceListener. Any reflective failure becomes a
	 * PartInitException; no match, or an instance that is not an AbstractRoutineEditor, ends in
	 * "No RoutineEditor". The language must be non-null.
	 */
	protected AbstractRoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException
	{
		AbstractRoutineEditor editor = null;
		String editorID = getEditorID();

		String language = RoutinePersistenceHelper.getLanguage(this.iFile);
		
		// PL/SQL files, in any letter case, get the PL/SQL editor ID; every other language gets
		// the standard routine editor ID.
		if (language.equalsIgnoreCase("PL/SQL"))
			editorID = "com.ibm.datatools.routines.plsql.editor.RoutineEditor";
		else
			editorID = "com.ibm.datatools.routines.ui.editors.RoutineEditor";

		Class editorClass = null;
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg != null)
		{
			IConfigurationElement domainConfigs[] = reg.getConfigurationElementsFor(PlatformUI.PLUGIN_ID, "editors"); //$NON-NLS-1$
			for (int e = 0; e < domainConfigs.length; e++)
			{
				IConfigurationElement config = domainConfigs[e];
				String idname = config.getAttribute("id"); //$NON-NLS-1$
				if (idname.equalsIgnoreCase(editorID))
				{
					String className = config.getAttribute("class"); //$NON-NLS-1$
					if (className != null && className.length() > 0)
					{
						try
						{
							// The class is loaded through the bundle that declares the extension,
							// so it resolves against that bundle's class path.
							Bundle bundle = InternalPlatform.getDefault().getBundle(
									config.getDeclaringExtension().getNamespaceIdentifier());
							editorClass = bundle.loadClass(className);

							// The editor class needs a constructor taking a single primitive
							// boolean, as DebugRoutineEditor has.
							Constructor constructor = editorClass
									.getDeclaredConstructor(new Class[] { boolean.class });
							Object instance = constructor.newInstance(new Object[] { bAddResourceListener ? Boolean.TRUE
									: Boolean.FALSE });
							if (instance instanceof AbstractRoutineEditor)
							{
								editor = (AbstractRoutineEditor) instance;
								SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
								// Statements in the DDL editor are split on a single backslash
								// character.
								stmtSupport.setStatementTerminator("\\"); 	
							}
							// The loop stops at the first matching ID with a class name, even if
							// the instance was not an AbstractRoutineEditor.
							break;
						} catch (Exception cnfe)
						{
							// Missing class, missing constructor or a failing constructor all
							// surface here with the cause's message.
							throw new PartInitException(cnfe.getMessage());
						}
					}
				}
			}
		}
		if (editor != null)
			return editor;

		throw new PartInitException("No RoutineEditor");
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public void setFocus()
	{
		super.setFocus();

		// Only Java routines opened from a workspace file that still need build-path setup re-read
		// iFile from the editor input, and only while the project is open; iFile must already be
		// non-null.
		if (isJava() && getEditorInput() instanceof IFileEditorInput)
		{
			if (bNeedToConfigureBuildPaths)
			{
				if (getInputFile().getProject().isOpen())
				{
					iFile = ((IFileEditorInput) getEditorInput()).getFile();
				}
			}
		}
	}

	public void setConfigureClassPath(boolean bConfigure)
	{
		// Records whether build paths still need configuring.
		this.bNeedToConfigureBuildPaths = bConfigure;
	}

	public boolean isEditorInputReadOnly()
	{
		return false;
	}

	public void addRulerContextMenuListener(IMenuListener listener)
	{
	}

	public void removeRulerContextMenuListener(IMenuListener listener)
	{
	}

	public void setStatusField(IStatusField field, String category)
	{
		// Dropped when no DDL editor exists.
		if (ddlEditor != null)
			ddlEditor.setStatusField(field, category);
	}

	public boolean isEditorInputModifiable()
	{
		return true;
	}

	public int getCurrentPageIndex()
	{
		return getActivePage();
	}

	public int getSourcePageIndex()
	{
		return sourcePageIndex;
	}

	public void actionCompleted(Object object, ActionEvent eventInfo)
	{
	}

	public void actionStatusChanged(ActionEvent ae)
	{

	}

	public void setEditorInitiatedSave(boolean anEditorInitiatedSave)
	{
		this.isEditorInitiatedSave = anEditorInitiatedSave;
	}

	/**
	 * Creates a fresh default text editor from the registry descriptor; input is used only in the
	 * error message, and the editor is left uninitialized for addPage.
	 */
	public IEditorPart getTextEditor(IEditorInput input) throws PartInitException
	{
		IEditorPart editor = null;

		IEditorRegistry reg = PlatformUI.getWorkbench().getEditorRegistry();

		EditorDescriptor desc = (EditorDescriptor) reg.findEditor("org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
		if (desc == null)
		{
			// The message is filled with the input's name and an empty second argument.
			String error = NLS.bind(RoutinesMessages.EDITOR_OPEN_ERROR_, new String[] { input.getName(), "" }); //$NON-NLS-1$
			throw new PartInitException(error);
		}
		try
		{
			editor = (IEditorPart) desc.createEditor();
		} catch (CoreException e)
		{
			throw new PartInitException(e.getMessage());
		}

		return editor;
	}

	/**
	 * The part title becomes the input's name before the page is added.
	 */
	public void createTextPage(IEditorInput input) throws PartInitException
	{
		IEditorPart editor = getTextEditor(input);
		this.setPartName(input.getName());
		addPage(editor, input);

	}

	public void setRoutine(Routine routine)
	{
		// Only the DDL editor receives the routine; the routine field here is not changed.
		if (getDDLEditor() != null)
			getDDLEditor().setRoutine(routine);
	}

	public String getJavaFileName()
	{
		return RoutinePersistenceHelper.getJavaFileName(this.iFile);
	}

	public IFile getJavaFile()
	{
		// Maps the absolute file-system path to a workspace file; a path outside the workspace
		// yields null.
		return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(this.getJavaAbsoluteFileName()));
	}

	public IFile getIfile()
	{
		return iFile;
	}

	public String getJavaPackageName()
	{
		// Read from the file's persisted routine properties.
		String name = RoutinePersistenceHelper.getPersistencePropertyValue(iFile,
				DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_PKGNAME);
		return name;
	}

	public String getJavaAbsoluteFileName()
	{
		return RoutinePersistenceHelper.getJavaAbsoluteFileName(this.iFile);
	}
	
	public AbstractRoutineEditorContentOutlinePage getRoutineOutlinePage()
	{
		return fRoutineOutlinePage;
	}

	public int getThisHashCode()
	{
		return this.thisHashCode;
	}

	public void setPathName(String pathName)
	{
		this.pathName = pathName;
	}

	/**
	 * Called by constructDDLEditor, whose language check then replaces the result.
	 */
	protected abstract String getEditorID();

	public void update()
	{

	}

	public RoutinePersistenceHelper.RoutineType getRoutineType()
	{
		return this.routineType;
	}

	public abstract void updateTabIcons();
	
	protected abstract void setParserFailed(int failed);

	public abstract int getParserFailed();

}
