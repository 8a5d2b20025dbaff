/*
 * Implements a workbench editor for a naming-standard model, showing a breadcrumb row of
 * hyperlinks above a glossaries table and a words table that both display the object at the end of
 * the breadcrumb. init registers workbench and editing-domain listeners. createPartControl builds
 * the widgets, loads the file and then wires the clipboard, selection provider, actions and
 * context menus. dispose unregisters those listeners and disposes the widgets and clipboard the
 * editor owns. The breadcrumb state lives in one list whose last entry is a plain-text leaf and
 * whose earlier entries are clickable hyperlinks; appending an object pushes a node, and clicking
 * a link truncates the list back to it. Model changes arrive through a resource set listener that,
 * on the UI thread, renames breadcrumb nodes, drops nodes of deleted glossaries and refreshes both
 * table viewers.
 */
package com.ibm.datatools.naming.ui.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.naming.ui.actions.AddWordContextMenuAction;
import com.ibm.datatools.naming.ui.actions.CopyWordAction;
import com.ibm.datatools.naming.ui.actions.DeleteWordAction;
import com.ibm.datatools.naming.ui.actions.FindReplaceAction;
import com.ibm.datatools.naming.ui.actions.PasteWordContextMenuAction;
import com.ibm.datatools.naming.ui.actions.SelectAllWordsAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.AddGlossaryContextMenuAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.CopyGlossaryAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.DeleteGlossaryAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.OpenGlossaryAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.PasteGlossaryContextMenuAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.SelectAllGlossariesAction;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalRedoAction;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalUndoAction;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalAction;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.TextActionHandler;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.texteditor.ITextEditorExtension2;

/**
 * Workspace resource events and the ITextEditorExtension2 queries are implemented trivially below;
 * model edits are observed through the EMF editing-domain listener instead.
 */
public class GlossaryEditor extends DataModelEditor implements IResourceChangeListener, ITextEditorExtension2
{
	/**
	 * Describes one breadcrumb node: the separator Text in front of it, the leaf Text shown while
	 * it is the last node, and the model object that both tables show when the node is current.
	 * Only nodes created without a separator symbol have a null separator, which is how
	 * onFileLoaded creates the root node for a NamingStandard.
	 */
	private class HyperlinkData
	{
		/**
		 * Disposed together with the node when the node is removed from the trail, but kept when
		 * the node turns from a link back into a leaf.
		 */
		private Text _textPrecedingSymbol;		// preceding text hyperlink symbol >
		/**
		 * Meaningful only while the node is the trail's last entry; when the node becomes a
		 * Hyperlink this widget is disposed and the Hyperlink shows the name instead.
		 */
		private Text _textLeafNode;				// leaf node name
		/**
		 * Compared by identity when a link is clicked, and with equals when a glossary is renamed
		 * or deleted.
		 */
		private SQLObject _sqlObject;

		public HyperlinkData(Text textPrecedingSymbol, Text textLeafNode, SQLObject sqlObject)
		{
			_textPrecedingSymbol = textPrecedingSymbol;		
			_textLeafNode = textLeafNode;
			_sqlObject = sqlObject;
		}

		public void setPrecedingText(Text textPrecedingSymbol)
		{
			_textPrecedingSymbol = textPrecedingSymbol;
		}

		public void setObject(SQLObject sqlObject)
		{
			_sqlObject = sqlObject;
		}
	}

	/**
	 * View ID that openDataProjectExplorerView looks up on the active page and opens when it is
	 * absent.
	 */
	public static String PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	public static String RESOURCE_CHANGE_EVENT_ID_GLOSSARY_MODIFED = "#GlossaryModified"; //$NON-NLS-1$
	public static String RESOURCE_CHANGE_EVENT_ID_GLOSSARY_DELETED = "#GlossaryDeleted"; //$NON-NLS-1$

	/**
	 * White so that separator and leaf Text widgets blend into the white breadcrumb group.
	 */
	static Color COLOR_TEXT_NODE_BACKGROUND = ColorConstants.white;
	static Color COLOR_HYPERLINK_GROUP_BACKGROUND = ColorConstants.white;
	static Color COLOR_SPLITTER_SASH = ColorConstants.lightGray;
	
	/**
	 * When true, loading a file opens the standard's first glossary and adds it as a second
	 * breadcrumb node; when false the tables show the naming standard itself.
	 */
	static boolean _openFirstNamingGlossaryByDefault = true;
	/**
	 * Chooses between the sash-split layout of createNamingEditorControls and a single grid column
	 * of group boxes.
	 */
	static boolean _useSplitter					     = true;
	/**
	 * Read only in the splitter layout: true wraps each table in a titled Group, false uses a
	 * plain composite with a read-only blue header.
	 */
	static boolean _useGroupBox                      = false;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Text of every separator node; createNamingGlossaryHyperlink uses this value, not its
	 * argument, for the separator text.
	 */
	private static String _sPrecedingSymbol = ">"; //$NON-NLS-1$
	/**
	 * Set by createPartControl; setFocus does nothing while it is still null.
	 */
	protected Composite _parent = null;
	/**
	 * Created in createPartControl before the actions so the copy actions receive it; disposed in
	 * dispose.
	 */
	protected Clipboard _clipboard = null;
	protected NamingTableSelectionProvider _namingTableSelectionProvider = null;
	/**
	 * Row-layout group that holds the breadcrumb; onFileLoaded and addHyperlinkDataObject do
	 * nothing while it is null.
	 */
	protected Group _hwndGroupHyperlinks = null;	// hyperlink group box
	/**
	 * Breadcrumb trail in display order. Every entry but the last is a Hyperlink carrying its
	 * HyperlinkData as widget data; the last is a bare HyperlinkData whose leaf Text shows the
	 * current object. The methods below walk it from the end so that removing by index never
	 * shifts entries still to be visited.
	 */
	private ArrayList _arrHyperlinks = new ArrayList();
	/**
	 * Factory for the breadcrumb Hyperlink widgets, tied to the group's display and disposed in
	 * dispose.
	 */
	private FormToolkit _formToolkit = null;	// hyperlinks toolkit
	/**
	 * Kept so dispose can unregister the part and page listeners, and remove the page listener
	 * from the same window it was added to.
	 */
	private IPartListener _partReactivationListener;
	private IPageListener _pageActivationListener;
	private IWorkbenchWindow _pageListenerWindow;
	/**
	 * Set only by onFileLoaded, to the first glossary of a loaded standard; later breadcrumb
	 * navigation does not change it.
	 */
	private Glossary m_glossary = null;
	private PanelGlossariesTable _panelGlossariesTable = null;
	private PanelWordsTable _panelWordsTable = null;
	/**
	 * Replaced each time setGlossaryGlobalActions or setWordGlobalActions runs, so the global edit
	 * actions follow whichever table was set most recently.
	 */
	private TextActionHandler _clipboardTextActionHandler = null;
	private OpenGlossaryAction _openGlossaryAction;
	private AddGlossaryContextMenuAction _addGlossaryContextMenuAction;
	private CopyGlossaryAction _copyGlossaryAction;
	private PasteGlossaryContextMenuAction _pasteGlossaryContextMenuAction;
	private DeleteGlossaryAction _deleteGlossaryAction;
	private SelectAllGlossariesAction _selectAllGlossariesAction;
	private FindReplaceAction _findReplaceGlossariesAction;
	/**
	 * Built lazily by getGlossariesAdapter and reused for later requests.
	 */
	private FindReplaceGlossariesTarget _findReplaceGlossariesTarget;
	private AddWordContextMenuAction _addWordContextMenuAction;
	private CopyWordAction _copyWordAction;
	private PasteWordContextMenuAction _pasteWordContextMenuAction;
	private DeleteWordAction _deleteWordAction;
	private SelectAllWordsAction _selectAllWordsAction;
	private FindReplaceAction _findReplaceWordsAction;
	/**
	 * Built lazily by getWordsAdapter and reused for later requests.
	 */
	private FindReplaceWordsTarget _findReplaceWordsTarget;
	/**
	 * Guards onFileLoaded so the file's contents are turned into breadcrumb nodes and table input
	 * only once.
	 */
	private boolean _bFileLoaded = false;

	/**
	 * The filter used on resource set change notifications.
	 */
	private NotificationFilter _filterNotification = 
		NotificationFilter.createFeatureFilter(
				EcorePackage.eINSTANCE.getEResource(),
				Resource.RESOURCE__CONTENTS)
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD))
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD_MANY))
			.or(NotificationFilter.createEventTypeFilter(Notification.REMOVE))
			.or(NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY))
			.or(NotificationFilter.createEventTypeFilter(Notification.SET))
			.or(NotificationFilter.createEventTypeFilter(Notification.UNSET))
			.or(NotificationFilter.createEventTypeFilter(Notification.MOVE));
	
	/**
	 * Listens on the shared editing domain. Its filter passes a change to any resource's contents
	 * and any ADD, ADD_MANY, REMOVE, REMOVE_MANY, SET, UNSET or MOVE notification; UNSET and MOVE
	 * then fall to the switch's default and cause no refresh on their own. It is registered in
	 * init and removed in dispose.
	 */
	private ResourceSetListener _listenerResourceSet = 
		new ResourceSetListenerImpl(_filterNotification)
            {
				public void resourceSetChanged(final ResourceSetChangeEvent event)
                {
					// SWT widgets may only be touched on the UI thread, so the whole batch is
					// handled there later; the event is final so the runnable can read it.
					Display.getDefault().asyncExec(new Runnable() {
				    	public void run() {
				    		   Transaction transaction = event.getTransaction();
				    		   // Events that carry no transaction are ignored completely.
				    		   if (transaction == null)
				    			   return;

				    		   try
						       {
				                   List notifications = event.getNotifications();
				                   boolean doRefresh = false;

				                   // Each notification can only set doRefresh to true; the viewers
				                   // are refreshed once after the loop, however many notifications
				                   // asked for it.
				                   for (int idx = 0; idx < notifications.size(); idx++)
						           {
				                	   Object objNotification = notifications.get(idx);
				    	
				                	   if (!(objNotification instanceof ENotificationImpl))
				                		   continue;

				                	   ENotificationImpl notification = (ENotificationImpl)objNotification;
				                       Object objNotifier = notification.getNotifier();
			   		
				                       // A string map entry counts only when its key is abstract;
				                       // an entry with any other key skips the notification.
				                       if (objNotifier instanceof EStringToStringMapEntryImpl )
				                       {
				                    	   Object obj =((EStringToStringMapEntryImpl)objNotifier).getKey();
				                    	   
				                    	   if (!(obj instanceof String))
				                    		   continue;

				                    	   String sKey = (String)obj;
				                    	   
				                    	   if (sKey.compareTo("abstract") != 0) //$NON-NLS-1$
				                    		   continue;
				                       }
				                       else
				                       if (!(objNotifier instanceof Glossary) &&
				                    	   !(objNotifier instanceof NamingStandard) &&
				                    	   !(objNotifier instanceof Word) &&
				                    	   !(objNotifier instanceof EStringToStringMapEntryImpl ))
				                    		   continue;
		
				                    
				                       // Old and new values are read for every event type, but
				                       // only SET and REMOVE use them.
				                       Object objOldValue = notification.getOldValue();
				                       Object objNewValue = notification.getNewValue();
                        
				                       // Example: renaming glossary G1 to G2 gives a SET on the
				                       // Glossary with old value G1 and new value G2, so its
				                       // breadcrumb text changes and the tables refresh. A SET on
				                       // a Word, NamingStandard or abstract map entry just
				                       // refreshes.
				                       switch (notification.getEventType())
				                       {
	                					case Notification.SET:// modify objOldValue and objNewValue
				                    	{
				                    		if (objNotifier instanceof Glossary)//modify glossary name
				                    		{
				                    			if (   objOldValue instanceof String
	                						    && objNewValue instanceof String)
				                    			{
				                    				String sOldName = (String)objOldValue;
				                    				String sNewName = (String)objNewValue;

				                    				// Any rename, including one that differs only in
				                    				// letter case, updates the breadcrumb and
				                    				// triggers a refresh.
				                    				if (!sOldName.equals(sNewName))
				                    				{// modify objNotifier hyperlink text
				                    					GlossaryEditor.this.modifyGlossaryHyperlinkText((SQLObject)objNotifier, sNewName);
				                    					doRefresh = true;
				                    				}
				                    			}
				                    		}
				                    		else// Word or other object with new abstract
					                    	{
				                    			doRefresh = true;
				                    		}
				                    	}
										break;

				                    	case Notification.ADD:
				                    	case Notification.ADD_MANY:
				                    	{
				                    		// An added child under any accepted notifier can
				                    		// change what either table lists, so the notification
				                    		// always refreshes.
				                    		doRefresh = true;
				                    	}
				                    	break;

						                case Notification.REMOVE:
						                case Notification.REMOVE_MANY:
						                {
						                	// Removals from a Word or map entry just refresh; the
						                	// break leaves the switch, not the loop.
						                	if (!(objNotifier instanceof Glossary) &&
						                		!(objNotifier instanceof NamingStandard))
						                	{
						                		doRefresh = true;
						                		break;
						                	}

						                	// Removing a glossary from a Glossary or
						                	// NamingStandard gives the glossary as old value and
						                	// null as new value, so its breadcrumb node and
						                	// everything after it are dropped before the refresh.
						                	// Other removals from them, such as REMOVE_MANY whose
						                	// old value is a list, only refresh.
						                	if (objOldValue instanceof Glossary && objNewValue == null)
						                	{// a glossary was deleted
						                		GlossaryEditor.this.disposeDeletedGlossaryAndAllChildrenHyperlinks((Glossary)objOldValue);
						                		doRefresh = true;
						                	}
						                	else
						                		doRefresh = true;
						                }
						                break;

				                    default:
				                        break;
				                }// end switch
						       }// end for loop
						       
						       if (doRefresh)
						       {
						    	   getGlossariesTableViewer().refresh();
						    	   getWordsTableViewer().refresh();
						       }
                       }
				       catch (Exception e)
				       {
				       }
				    }//run()
				});//Display.getDefault().asyncExec
				}
            };
	

	/**
	 * Starts unloaded so that the first complete onFileLoaded call populates the editor; the title
	 * image comes from the plugin's resource loader.
	 */
	public GlossaryEditor()
	{
		_bFileLoaded = false;
		setTitleImage(resourceLoader.queryImage("com/ibm/datatools/naming/ui/util/icons/glossaryModel.gif")); //$NON-NLS-1$
	}

	/**
	 * Supplies a find/replace target for the glossaries table, built on the first request from the
	 * panel as it is at that moment and reused afterwards; any other adapter type gives null.
	 */
	public Object getGlossariesAdapter(Class required)
    {
        if (IFindReplaceTarget.class.equals(required))
        {
        	if (_findReplaceGlossariesTarget == null)
        		_findReplaceGlossariesTarget = new FindReplaceGlossariesTarget(_panelGlossariesTable);
        	
            return _findReplaceGlossariesTarget;
        }
    	
        return null;
    }

	/**
	 * Same as getGlossariesAdapter, for the words table and its panel.
	 */
	public Object getWordsAdapter(Class required)
    {
        if (IFindReplaceTarget.class.equals(required))
        {
        	if (_findReplaceWordsTarget == null)
        		_findReplaceWordsTarget = new FindReplaceWordsTarget(_panelWordsTable);
        	
            return _findReplaceWordsTarget;
        }
    	
        return null;
    }

	/**
	 * @return the glossary.
	 */
	public Glossary getGlossary()
	{
		// Null until onFileLoaded opens a first glossary.
		return m_glossary;
	}

	/**
	 * @return the Table Glossaries Panel.
	 */
	public PanelGlossariesTable getTableGlossariesPanel()
	{
		return _panelGlossariesTable;
	}

	/**
	 * @return the Table Words Panel.
	 */
	public PanelWordsTable getTableWordsPanel()
	{
		return _panelWordsTable;
	}

	/**
	 * @return the Glossaries Table Viewer.
	 */
	public TableViewer getGlossariesTableViewer()
	{
		// Usable only after createPartControl has built the panels; the resource set listener
		// calls it on every refresh.
		return _panelGlossariesTable.getTableViewer();
	}

	/**
	 * @return the Words Table Viewer.
	 */
	public TableViewer getWordsTableViewer()
	{
		return _panelWordsTable.getTableViewer();
	}

	//	 return sql object name, NamingStandard is not actual a SQL object
	private String getSqlObjectName(SQLObject sqlObject)
	{
		// A NamingStandard whose name is null or empty shows its EClass name instead, so the root
		// breadcrumb gets a visible label; other objects show getName() unchanged.
		if (sqlObject instanceof NamingStandard)
		{
			String sSqlObjectName = null;
			if (sqlObject.getName() != null &&
  				sqlObject.getName().length() > 0)
				sSqlObjectName = sqlObject.getName();
			else
				sSqlObjectName = sqlObject.eClass().getName();
			return sSqlObjectName;
		}
		
		return sqlObject.getName();
	}
	
	/**
	 * Undoes init and createPartControl. It unregisters the editing-domain, part and page
	 * listeners and the selection provider's listeners, then disposes the breadcrumb widgets, the
	 * toolkit and the clipboard. Any failure is caught so that super.dispose in the finally block
	 * still runs.
	 */
	public void dispose()
    {
		try {
		// remove the resource set listener
		DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(_listenerResourceSet);
		// The null checks cover an editor disposed before init or createPartControl had assigned
		// these fields.
		if (_partReactivationListener != null)
			getSite().getPage().removePartListener(_partReactivationListener);
		if (_pageActivationListener != null && _pageListenerWindow != null)
			_pageListenerWindow.removePageListener(_pageActivationListener);
		if (_namingTableSelectionProvider != null)
			_namingTableSelectionProvider.removeListners();
		// Breadcrumb widgets are disposed before the toolkit that created them.
		disposeAllHyperlinks();
		if (_formToolkit != null)
			_formToolkit.dispose();
		if (_clipboard != null)
			_clipboard.dispose();
		} catch (Exception e) {
		
		} finally {
		super.dispose();
		}
    }

	/**
	 * Empties the whole trail from the end. The leaf entry loses both of its Text widgets, and
	 * each Hyperlink loses its separator and itself; then the group is re-laid out. Exceptions are
	 * caught and ignored.
	 */
	private void disposeAllHyperlinks()
	{
		try
		{
			if (_arrHyperlinks != null)
			{//	dispose hyperlinks and clear array
				for (int iX = _arrHyperlinks.size() - 1; iX >= 0 ; iX--)
				{
					Object obj = _arrHyperlinks.get(iX);
					if (obj instanceof GlossaryEditor.HyperlinkData)
					{
						HyperlinkData hyperlinkData = (HyperlinkData)obj;
	
						if (hyperlinkData._textPrecedingSymbol != null)
							hyperlinkData._textPrecedingSymbol.dispose();
						
						if (hyperlinkData._textLeafNode != null)
							hyperlinkData._textLeafNode.dispose();
					}
					else
					{
						Hyperlink hyperlink = (Hyperlink)obj;
						if (hyperlink != null && !hyperlink.isDisposed())
						{
							HyperlinkData hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();
							if (hyperlinkData._textPrecedingSymbol != null)
								hyperlinkData._textPrecedingSymbol.dispose();
							
							hyperlink.dispose();
						}
					}
					
					_arrHyperlinks.remove(iX);
				}

				refreshHyperlinkLayout();
			}
		}
		catch (Exception e)
		{
		}
}
   
	/**
	 * This disposes all of the hyperlinks after the selected one and turns the selected one into a text node.
	 *
	 * @param sqlObject
	 */
	public void disposeAllHyperlinksToTheEndFromSelectedLink(SQLObject sqlObject)
	 {
		// Walks back from the leaf, disposing each node after the clicked one along with its
		// separator. At the Hyperlink whose object is the same instance, it disposes only the
		// link, gives its data a new leaf Text and puts the data back as the last entry, keeping
		// its separator. Example: the trail link S, link G1, leaf G2 with G1 clicked ends as link
		// S, leaf G1. If no link matches, the whole trail is removed.
		for (int iX = _arrHyperlinks.size() - 1; iX >= 0 ; iX--)
		{
			Object obj = _arrHyperlinks.get(iX);
			if (obj instanceof GlossaryEditor.HyperlinkData)
			{
				HyperlinkData hyperlinkData = (HyperlinkData)obj;

				if (hyperlinkData._textPrecedingSymbol != null)
					hyperlinkData._textPrecedingSymbol.dispose();
				
				if (hyperlinkData._textLeafNode != null)
					hyperlinkData._textLeafNode.dispose();
			}
			else
			{
				Hyperlink hyperlink = (Hyperlink)obj;
				HyperlinkData hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();

				// Identity comparison, unlike the equals used by rename and delete.
				if (hyperlinkData._sqlObject == sqlObject)
				{//replace current hyperlink with a text node
					if (!hyperlink.isDisposed())
						hyperlink.dispose();
					
					hyperlinkData._textLeafNode = new Text(_hwndGroupHyperlinks, 9);
					hyperlinkData._textLeafNode.setText(getSqlObjectName(sqlObject));
					hyperlinkData._textLeafNode.setBackground(COLOR_TEXT_NODE_BACKGROUND);
					// iX is now the last index, so the remove-then-add keeps the node in place
					// while swapping its Hyperlink entry for the bare data.
					_arrHyperlinks.remove(iX);
					_arrHyperlinks.add(hyperlinkData);
					_hwndGroupHyperlinks.pack();
					_hwndGroupHyperlinks.getParent().layout();
					return;
				}
				
				if (hyperlinkData._textPrecedingSymbol != null)
					hyperlinkData._textPrecedingSymbol.dispose();
				
				hyperlink.dispose();
			}
			
			_arrHyperlinks.remove(iX);
		}
	}

	/**
	 * This disposes all of the hyperlinks of a deleted glossary
	 * 
	 * @param sqlObjectToDelete
	 */
	public void disposeDeletedGlossaryAndAllChildrenHyperlinks(Glossary sqlObjectToDelete)
	{// find the SQLObject
		// Finds the first node whose object equals the deleted glossary; a glossary that is not on
		// the trail leaves everything unchanged.
		int idxGlossaryDeleted = -1;
		for (int iX = 0; iX < _arrHyperlinks.size() ; iX++)
		{
			Object obj = _arrHyperlinks.get(iX);
			HyperlinkData hyperlinkData = null;
			
			if (obj instanceof GlossaryEditor.HyperlinkData)
				hyperlinkData = (HyperlinkData)obj;
			else
			{
				Hyperlink hyperlink = (Hyperlink)obj;
				hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();
			}

			if (hyperlinkData != null && hyperlinkData._sqlObject.equals(sqlObjectToDelete))
			{
				idxGlossaryDeleted = iX;
				break;
			}
		}
		
		if (idxGlossaryDeleted == -1)
			return;

		// Removes that node and every node after it, working from the end, together with their
		// separators and leaf widgets.
		for (int iX = _arrHyperlinks.size() - 1; iX >= idxGlossaryDeleted ; iX--)
		{
			Object obj = _arrHyperlinks.get(iX);
			if (obj instanceof GlossaryEditor.HyperlinkData)
			{
				HyperlinkData hyperlinkData = (HyperlinkData)obj;

				if (hyperlinkData._textPrecedingSymbol != null)
					hyperlinkData._textPrecedingSymbol.dispose();
				
				if (hyperlinkData._textLeafNode != null)
					hyperlinkData._textLeafNode.dispose();
			}
			else
			{
				Hyperlink hyperlink = (Hyperlink)obj;
				HyperlinkData hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();

				if (hyperlinkData._textPrecedingSymbol != null)
					hyperlinkData._textPrecedingSymbol.dispose();
				
				hyperlink.dispose();
			}
			
			_arrHyperlinks.remove(iX);
		}// for _arrHyperlinks.size()...
		
		// create new text of the upper left hyperlink
		Hyperlink hyperlink = (Hyperlink)_arrHyperlinks.get(idxGlossaryDeleted - 1);
		// The node just before the deleted one becomes the new leaf, and both tables show its
		// object. Example: with the trail link S, link G1, leaf G2 and G1 deleted, G1 and G2 are
		// removed, S turns into the leaf and the tables show the naming standard.
		HyperlinkData hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();

		if (!hyperlink.isDisposed())
			hyperlink.dispose();

		hyperlinkData._textLeafNode = new Text(_hwndGroupHyperlinks, 9);
		hyperlinkData._textLeafNode.setText(getSqlObjectName(hyperlinkData._sqlObject));
		hyperlinkData._textLeafNode.setBackground(COLOR_TEXT_NODE_BACKGROUND);
		// Same remove-then-add swap as on a link click; the index here is the last one, so the
		// position is kept.
		_arrHyperlinks.remove(idxGlossaryDeleted - 1);
		_arrHyperlinks.add(hyperlinkData);
		_panelGlossariesTable.setInput(hyperlinkData._sqlObject);
		_panelWordsTable.setInput(hyperlinkData._sqlObject);
		
		refreshHyperlinkLayout();
	}

	/**
	 * This refresh the hyperlink layout.
	 */
	public void refreshHyperlinkLayout()
	{
		// pack sizes the group to its current nodes, and the parent layout reflows the tables
		// around it; a disposed group is left alone.
		if (!_hwndGroupHyperlinks.isDisposed())
		{
			_hwndGroupHyperlinks.pack();
			_hwndGroupHyperlinks.getParent().layout();
		}
	}

	/**
	 * This refresh the hyperlink  text.
	 * 
	 * @param sqlObject
	 * @param sNewName
	 */
	public void modifyGlossaryHyperlinkText(Object sqlObject, String sNewName)
	{
		// Searches from the end and updates only the first node whose object equals the given one:
		// a leaf has its Text changed and a Hyperlink has its own text changed. A leaf whose Text
		// is null is passed over and the search goes on.
		for (int iX = _arrHyperlinks.size() - 1; iX >= 0 ; iX--)
		{
			Object obj = _arrHyperlinks.get(iX);
			
			if (obj instanceof GlossaryEditor.HyperlinkData)
			{
				HyperlinkData hyperlinkData = (HyperlinkData)obj;

				if (hyperlinkData._sqlObject.equals(sqlObject))
				{
					if (hyperlinkData._textLeafNode != null)
					{//change hyperlink text
						hyperlinkData._textLeafNode.setText(sNewName);
						refreshHyperlinkLayout();
						return;
					}
				}
			}
			else
			{
				Hyperlink hyperlink = (Hyperlink)obj;
				HyperlinkData hyperlinkData = (GlossaryEditor.HyperlinkData)hyperlink.getData();

				if (hyperlinkData._sqlObject.equals(sqlObject))
				{
					hyperlink.setText(sNewName);
					refreshHyperlinkLayout();
					return;
				}
			}
		}
	
	}

	// Sets the site and input for this editor.
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// super.init must run first so that getSite() and the editor input are available.
		// Activating this editor then moves keyboard focus into the glossaries table.
		super.init(site, input);

		// Add a part listener that listens to part activation events.
		_partReactivationListener = new IPartListener()
		{
			/**
			 * Notifies the listener that the given part has been activated.
			 * 
			 * @param part The part that was activated.  
			 * Must not be <code>null</code>.
			 */
			public void partActivated(IWorkbenchPart part)
			{
				// If the activated part is us, activate the focus in the table.
				if (part == GlossaryEditor.this)
				{
					_panelGlossariesTable.forceFocus();
				}
			}
			public void partBroughtToTop(IWorkbenchPart part) {}
			public void partClosed(IWorkbenchPart part) {}
			public void partDeactivated(IWorkbenchPart part) {}
			public void partOpened(IWorkbenchPart part) {}
		};
		site.getPage().addPartListener(_partReactivationListener);
		
		// Every page activation in the active window reopens the project explorer if it is
		// missing; the window is stored so dispose can remove the listener from it.
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    _pageActivationListener = new IPageListener(){
	    	
			public void pageActivated(IWorkbenchPage page)
			{
				GlossaryEditor.this.openDataProjectExplorerView();
			}

			//Notifies this listener that the given page has been closed.
			public void pageClosed(IWorkbenchPage page)
			{
			}

			//Notifies this listener that the given page has been opened.
			public void pageOpened(IWorkbenchPage page)
			{
			}
	    };
	    wbWindow.addPageListener(_pageActivationListener);
	    _pageListenerWindow = wbWindow;

		// Also done at once, so the explorer is present when the editor first opens.
		GlossaryEditor.this.openDataProjectExplorerView();
		// add resource set listener
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(_listenerResourceSet);
	}

	private void openDataProjectExplorerView()
	{
		
		try
		{
			IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			if (workbenchPage != null)
			{
				// Something is opened only when no view with that ID exists on the active page, so
				// repeated page activations cost just a lookup.
				IViewPart viewProjectExplorer = workbenchPage.findView(GlossaryEditor.PROJECT_EXPLORER_ID);

				if (viewProjectExplorer == null)
				{// open Data Project Explorer view
					// VIEW_CREATE creates the view without bringing it forward, and the following
					// VIEW_ACTIVATE shows and activates it. A PartInitException from either call
					// is caught and nothing else happens.
					workbenchPage.showView(
							GlossaryEditor.PROJECT_EXPLORER_ID, 
							null, // The secondary ID is optional.
							IWorkbenchPage.VIEW_CREATE);
					workbenchPage.showView(
							GlossaryEditor.PROJECT_EXPLORER_ID, 
							null, // The secondary ID is optional.
							IWorkbenchPage.VIEW_ACTIVATE);
				}
			}
		}
		catch (PartInitException e)
		{

		}
	}

	/**
	 * Workspace resource events are not acted on here.
	 */
	public void resourceChanged(IResourceChangeEvent event)
	{
	}

	/**
	 * Both ITextEditorExtension2 queries answer true, so the input is always reported as editable.
	 */
	public boolean isEditorInputModifiable()
	{
		return true;
	}
	
	public boolean validateEditorInputState()
	{
		return true;
	}
	
	/**
	 * setRemoveAllWhenShown empties the menu before every showing, so fillGlossariesContextMenu
	 * rebuilds it each time from the current action objects. The menu is set on the table and,
	 * when present, its cursor so that right-clicking either opens it. Registering it with the
	 * site lets other plug-ins contribute to the additions group.
	 */
	protected void createTableGlossariesContextMenu()
	{
		NamingEditorTableMenuManager menuMgr = new NamingEditorTableMenuManager(getEditorSite().getId(), getSite().getId());
		
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener(){
			public void menuAboutToShow(IMenuManager manager)
			{
				fillGlossariesContextMenu(manager);
			}
		});
		
		Menu contextMenu = menuMgr.createContextMenu(_panelGlossariesTable.getTable());
		_panelGlossariesTable.getTable().setMenu(contextMenu);
			
		if (_panelGlossariesTable.getTableCursor() != null)
			_panelGlossariesTable.getTableCursor().setMenu(contextMenu);
		
		getSite().registerContextMenu(menuMgr,getSite().getSelectionProvider());
	}

	/**
	 * Same arrangement as the glossaries menu, for the words table and its actions.
	 */
	private void createTableWordsContextMenu()
	{
		NamingEditorTableMenuManager menuMgr = new NamingEditorTableMenuManager(getEditorSite().getId(), getSite().getId());
		
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener(){
			public void menuAboutToShow(IMenuManager manager)
			{
				fillWordsContextMenu(manager);
			}
		});

		Menu contextMenu = menuMgr.createContextMenu(_panelWordsTable.getTable());
		_panelWordsTable.getTable().setMenu(contextMenu);
			
		if (_panelWordsTable.getTableCursor() != null)
			_panelWordsTable.getTableCursor().setMenu(contextMenu);
		
		getSite().registerContextMenu(menuMgr,getSite().getSelectionProvider());
	}
	
	/**
	 * Runs on every showing; the action fields must already exist, so
	 * createTableGlossariesMenuActions has to run before the menu is first shown.
	 */
	protected void fillGlossariesContextMenu(IMenuManager menuMgr)
	{
	    menuMgr.add(new GroupMarker("additions")); //$NON-NLS-1$
		menuMgr.add(new Separator());
	    menuMgr.add(_openGlossaryAction);
	    menuMgr.add(_addGlossaryContextMenuAction);
		menuMgr.add(new Separator());
		menuMgr.add(_copyGlossaryAction);
		menuMgr.add(_pasteGlossaryContextMenuAction);
	    menuMgr.add(_deleteGlossaryAction);
	    menuMgr.add(_selectAllGlossariesAction);
		menuMgr.add(new Separator());
	    menuMgr.add(_findReplaceGlossariesAction);
	}

	/**
	 * Words counterpart of the glossary menu, without an open action.
	 */
	protected void fillWordsContextMenu(IMenuManager menuMgr)
	{
	    menuMgr.add(new GroupMarker("additions")); //$NON-NLS-1$
		menuMgr.add(new Separator());
		menuMgr.add(_addWordContextMenuAction);
		menuMgr.add(new Separator());
		menuMgr.add(_copyWordAction);
		menuMgr.add(_pasteWordContextMenuAction);
	    menuMgr.add(_deleteWordAction);
	    menuMgr.add(_selectAllWordsAction);
		menuMgr.add(new Separator());
	    menuMgr.add(_findReplaceWordsAction);
	}
	
	/**
	 * Each action is told which editor it acts on. Both find/replace actions share the same
	 * resource prefix and differ only in their target table constant. The clipboard is handed over
	 * last, so it must exist beforehand, which createPartControl ensures.
	 */
	protected void createTableGlossariesMenuActions()
	{
		_openGlossaryAction = new OpenGlossaryAction();
		_openGlossaryAction.setActiveEditor(this);
		
		_addGlossaryContextMenuAction = new AddGlossaryContextMenuAction();
		_addGlossaryContextMenuAction.setActiveEditor(this);
		
		_copyGlossaryAction = new CopyGlossaryAction();
		_copyGlossaryAction.setActiveEditor(this);
		
		_pasteGlossaryContextMenuAction = new PasteGlossaryContextMenuAction();
		_pasteGlossaryContextMenuAction.setActiveEditor(this);
		
		_deleteGlossaryAction = new DeleteGlossaryAction();
		_deleteGlossaryAction.setActiveEditor(this);
		
		_selectAllGlossariesAction = new SelectAllGlossariesAction();
		_selectAllGlossariesAction.setActiveEditor(this);

		_findReplaceGlossariesAction = new FindReplaceAction(ResourceLoader.getResourceLoader().getBundle(), "COM_IBM_DATATOOLS_NAMING_FIND_REPLACE_", //$NON-NLS-1$
				this, FindReplaceAction.FIND_REPLACE_IN_TABLE_GLOSSARIES);
		
		setGlossaryActionClipboard();// set glossary copy action clip board
	}

	/**
	 * Same pattern as the glossary actions, bound to the words table.
	 */
	protected void createTableWordsMenuActions()
	{
		_addWordContextMenuAction = new AddWordContextMenuAction();
		_addWordContextMenuAction.setActiveEditor(this);
		
		_copyWordAction = new CopyWordAction();
		_copyWordAction.setActiveEditor(this);
		
		_pasteWordContextMenuAction = new PasteWordContextMenuAction();
		_pasteWordContextMenuAction.setActiveEditor(this);
		
		_deleteWordAction = new DeleteWordAction();
		_deleteWordAction.setActiveEditor(this);
		
		_selectAllWordsAction = new SelectAllWordsAction();
		_selectAllWordsAction.setActiveEditor(this);

		_findReplaceWordsAction = new FindReplaceAction(ResourceLoader.getResourceLoader().getBundle(), "COM_IBM_DATATOOLS_NAMING_FIND_REPLACE_", //$NON-NLS-1$
				this, FindReplaceAction.FIND_REPLACE_IN_TABLE_WORDS);
				
		setWordActionClipboard();// set word copy action clip board
	}
	
	/**
	 * Has no effect until the copy action exists, and passes the clipboard field as it is at that
	 * moment.
	 */
	private void setGlossaryActionClipboard()
	{
		if (_copyGlossaryAction != null)
			_copyGlossaryAction.setClipboard(_clipboard);
	}
	
	private void setWordActionClipboard()
	{
		if (_copyWordAction != null)
			_copyWordAction.setClipboard(_clipboard);
	}
	
	/**
	 * Points the workbench's global Copy, Paste, Delete, Select All and Find at the glossary
	 * actions by replacing the text action handler. setWordGlobalActions redirects them to the
	 * words table in the same way, so whichever runs last decides.
	 */
	protected void setGlossaryGlobalActions()
	{
		IActionBars actionBars = getEditorSite().getActionBars();
		_clipboardTextActionHandler = new TextActionHandler(actionBars);
		_clipboardTextActionHandler.setCopyAction(_copyGlossaryAction);
		_clipboardTextActionHandler.setPasteAction(_pasteGlossaryContextMenuAction);
		_clipboardTextActionHandler.setDeleteAction(_deleteGlossaryAction);
		_clipboardTextActionHandler.setSelectAllAction(_selectAllGlossariesAction);
		// set global find
		actionBars.setGlobalActionHandler(ActionFactory.FIND.getId(), _findReplaceGlossariesAction);
		actionBars.updateActionBars();
		setGlossaryActionClipboard();
	}

	/**
	 * Mirror of setGlossaryGlobalActions for the words table's actions.
	 */
	protected void setWordGlobalActions()
	{
		IActionBars actionBars = getEditorSite().getActionBars();
		_clipboardTextActionHandler = new TextActionHandler(actionBars);
		_clipboardTextActionHandler.setCopyAction(_copyWordAction);
		_clipboardTextActionHandler.setPasteAction(_pasteWordContextMenuAction);
		_clipboardTextActionHandler.setDeleteAction(_deleteWordAction);
		_clipboardTextActionHandler.setSelectAllAction(_selectAllWordsAction);
		// set global find
		actionBars.setGlobalActionHandler(ActionFactory.FIND.getId(), _findReplaceWordsAction);
		actionBars.updateActionBars();
		setWordActionClipboard();
	}
	
	/**
	 * This opens a glossary using a file open.
	 */
	public void openGlossary()
	{
		// Does nothing before createTableGlossariesMenuActions has run. After the open action
		// runs, both tables are reset to their default selection; any exception is printed rather
		// than thrown.
		try
		{
			if (_openGlossaryAction == null)
				return;

			_openGlossaryAction.run();
			_panelGlossariesTable.setDefaultSelection();      // set default table selection
			_panelWordsTable.setDefaultSelection()  ;    // set default table selection
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor#onFileLoaded(org.eclipse.core.resources.IFile)
	 */
	public void onFileLoaded(IFile file)
    {
		// Returns at once after one successful load. The load runs only when the file maps to an
		// EMF resource and the breadcrumb group and toolkit exist; otherwise the flag stays false
		// so that a later call, such as the one made after building the controls, can still do it.
		if (_bFileLoaded)
			return;

		// super.onFileLoaded runs on every call that passes the guard, even when the contents are
		// then not loaded here.
		super.onFileLoaded(file);

		Resource emfResource = EMFUtilities.getEMFResource(file);
		Iterator contentItor;
		if (emfResource != null &&
			_formToolkit != null &&
			_hwndGroupHyperlinks != null)
		{
			 contentItor = emfResource.getContents().iterator();
			 while (contentItor.hasNext())
			 {
				 Object obj = contentItor.next();
				 
				 // Each top-level NamingStandard gets a root breadcrumb node with no separator. By
				 // default a standard with glossaries then gets its first glossary as a second
				 // node, and both tables show that glossary; otherwise the tables show the
				 // standard. Example: standard S with glossaries G1 and G2 yields link S followed
				 // by leaf G1, with G1 in both tables.
				 if (obj instanceof NamingStandard)
				 {
					 NamingStandard objNamingStd = (NamingStandard)obj;
					 createNamingGlossaryHyperlink(null, objNamingStd);
					 
					 if (_panelGlossariesTable != null)
					 {
						 if (!_openFirstNamingGlossaryByDefault)
						 {// don't create a default glossary hyperlink, only set input to the naming standard
							 _panelGlossariesTable.setInput(objNamingStd);
							 _panelWordsTable.setInput(objNamingStd);

							 continue;
						 }
						 
						 // get first glossary
						 EList listGlossary = objNamingStd.getGlossaries();
						 
						 if (listGlossary == null || listGlossary.size() == 0)
						 {
							 _panelGlossariesTable.setInput(objNamingStd);
							 _panelWordsTable.setInput(objNamingStd);
	
							 continue;
						 }
						 
						 // Only the first glossary is opened, and it also becomes the value
						 // returned by getGlossary.
						 SQLObject sqlObjGlossary = (SQLObject)listGlossary.get(0);
						 if (sqlObjGlossary != null)
						 {
							 m_glossary = (Glossary)sqlObjGlossary;
							 _panelGlossariesTable.setInput(sqlObjGlossary);
							 _panelWordsTable.setInput(sqlObjGlossary);
							 createNamingGlossaryHyperlink(_sPrecedingSymbol, sqlObjGlossary);
						 }
					 }
				 }
			 }//while
			 
			// Set even when the resource held no NamingStandard, so the load is not retried.
			_bFileLoaded = true;
		}
	}

	public void onTableGlossariesItemSelectionChanged()
	{
		_panelGlossariesTable.onTableItemSelectionChanged();
	}

	public void onTableWordsItemSelectionChanged()
	{
		_panelWordsTable.onTableItemSelectionChanged();
	}

	  /**
	   * Builds the layout chosen by _useSplitter and loads the file into it. It then creates the
	   * clipboard, selection provider, actions and context menus in that order, since the actions
	   * need the clipboard and the menus need the actions. Default selections come last, after the
	   * tables have their input.
	   */
	  public void createPartControl(final Composite parent) 
	    {
			super.createPartControl(parent);
			_parent = parent;
		    
	      if (_useSplitter)
	    	  createNamingEditorControls(parent);
	      else
	      {
			    Composite clientAreaComposite = new Composite(parent, SWT.NONE);
			    clientAreaComposite.setLayout(new GridLayout(1, true));
		
			    // hyperlinks
			    createGroupHyperlinks(clientAreaComposite);
	
			    // glossaries table
				createGroupTableGlossaries(clientAreaComposite);
	
				// words table
				createGroupTableWords(clientAreaComposite);	      
			}
			    
				// The cast requires a file-based editor input.
				onFileLoaded(((IFileEditorInput)getEditorInput()).getFile());
			    
				_clipboard = new Clipboard(parent.getDisplay());
	
				IWorkbenchSite workbenchSite = getSite();
				// This provider replaces the site's selection provider, and the context menus
				// below are registered against it.
				_namingTableSelectionProvider = new NamingTableSelectionProvider(this);
				workbenchSite.setSelectionProvider(_namingTableSelectionProvider);
	
				createTableGlossariesMenuActions();// create glossary menu action handlers
				createTableWordsMenuActions();    // create words menu action handlers
	
				createTableGlossariesContextMenu();
				createTableWordsContextMenu();		
	
				_panelGlossariesTable.setDefaultSelection();      // set default table selection
				_panelWordsTable.setDefaultSelection()  ;    // set default table selection
	
				// Only one table shows its cursor at a time: giving focus to either table hides
				// the other table's cursor.
				_panelGlossariesTable.getTable().addFocusListener(new FocusListener()
				{
					public void focusGained(FocusEvent e)
					{
						// hide the words table cursor
						_panelWordsTable.getTableCursor().setVisible(false);
					}
					public void focusLost(FocusEvent e)
					{
					}
				});
				
				_panelWordsTable.getTable().addFocusListener(new FocusListener()
				{
					public void focusGained(FocusEvent e)
					{
						// hide the glossaries table cursor
						_panelGlossariesTable.getTableCursor().setVisible(false);
					}
					public void focusLost(FocusEvent e)
					{
					}
				});
		}
	    
	    /**
	     * Lays the editor out in a FormLayout, with a horizontal sash, the breadcrumb and
	     * glossaries table attached above it, and the words table attached from the sash down to
	     * the bottom. Dragging the sash moves the border between the two halves.
	     */
	    private void createNamingEditorControls(Composite parent)
	    {
	    	// window client area composite
		    Composite clientAreaComposite = new Composite(parent, SWT.NONE);
		    clientAreaComposite.setLayout(new FormLayout());

		    // splitter sash
			final Sash sash = new Sash(clientAreaComposite, SWT.HORIZONTAL);
			sash.setBackground(COLOR_SPLITTER_SASH);
			FormData formData = new FormData();
			// 45 is a percentage of the composite's height, so the first split puts the sash a
			// little above the middle.
			formData.top = new FormAttachment(45, 0);
			formData.left = new FormAttachment(0, 0);
			formData.right = new FormAttachment(100, 0);

			// take care of control for the motion of the sash
			sash.setLayoutData(formData);
			sash.addSelectionListener(new SelectionAdapter()
				{
					// event.y is the sash's new top in pixels; replacing the percentage attachment
					// with a fixed offset keeps the dragged position through later resizes.
					public void widgetSelected(final SelectionEvent event)
					{
						((FormData) sash.getLayoutData()).top = new FormAttachment(0, event.y);
						sash.getParent().layout();
					}});

			// upper sash composite
			Composite compositeUpperSash = new Composite(clientAreaComposite, SWT.NONE);
			compositeUpperSash.setLayout(new GridLayout(1, true));
			formData = new FormData();
			formData.top = new FormAttachment(0, 0);
			// Attaching the upper area's bottom to the sash makes it follow the sash when it is
			// dragged.
			formData.bottom = new FormAttachment(sash, 0);
			formData.left = new FormAttachment(0, 0);
			formData.right = new FormAttachment(100, 0);
			compositeUpperSash.setLayoutData(formData);

		    // hyperlinks group box
		    createGroupHyperlinks(compositeUpperSash);

		    if (_useGroupBox)
		    {// glossaries table
		    	 Group hwndGroupTableGlossaries = new Group(compositeUpperSash, SWT.NONE);
			    hwndGroupTableGlossaries.setText(NamingUIResources.NAMING_EDITOR_GROUP_GLOSSARIES);
			    hwndGroupTableGlossaries.setLayout(new GridLayout(1, true));
			    hwndGroupTableGlossaries.setLayoutData(new GridData(GridData.FILL_BOTH));
			    _panelGlossariesTable = new PanelGlossariesTable(this, hwndGroupTableGlossaries, "Label");
			    
			   Group hwndGroupTableWords = new Group(clientAreaComposite, SWT.NONE);
			   hwndGroupTableWords.setText(NamingUIResources.NAMING_EDITOR_GROUP_WORDS);
			   hwndGroupTableWords.setLayout(new GridLayout(1, true));
			   hwndGroupTableWords.setLayoutData(new GridData(GridData.FILL_BOTH));

			   // below splitter sash
			   formData = new FormData();
			   formData.top = new FormAttachment(sash, 0);
			   formData.bottom = new FormAttachment(100, 0);
			   formData.left = new FormAttachment(0, 0);
			   formData.right = new FormAttachment(100, 0);
				
			   hwndGroupTableWords.setLayoutData(formData);
			   _panelWordsTable = new PanelWordsTable (this, hwndGroupTableWords, "Label");
		    }
		    else
		    {
		    	 Composite compositeTableGlossaries = new Composite(compositeUpperSash, SWT.NONE);
				 Text tableGlossariesHeader = new Text(compositeTableGlossaries, SWT.READ_ONLY);
			    tableGlossariesHeader.setText(NamingUIResources.NAMING_EDITOR_GROUP_GLOSSARIES);
			    tableGlossariesHeader.setForeground(ColorConstants.blue);
			    tableGlossariesHeader.setBackground(ColorConstants.button);
			    compositeTableGlossaries.setLayout(new GridLayout(1, true));
			    compositeTableGlossaries.setLayoutData(new GridData(GridData.FILL_BOTH));
			    _panelGlossariesTable = new PanelGlossariesTable(this, compositeTableGlossaries, "Label");
			    
			   Composite compositeTableContainedWords = new Composite(clientAreaComposite, SWT.NONE);
			   Text tableWordsHeader = new Text(compositeTableContainedWords, SWT.READ_ONLY);
			   tableWordsHeader.setText(NamingUIResources.NAMING_EDITOR_GROUP_WORDS);
			   tableWordsHeader.setBackground(ColorConstants.button);
			   tableWordsHeader.setForeground(ColorConstants.blue);
			   compositeTableContainedWords.setLayout(new GridLayout(1, true));
			   compositeTableContainedWords.setLayoutData(new GridData(GridData.FILL_BOTH));

			   // below splitter sash
			   formData = new FormData();
			   formData.top = new FormAttachment(sash, 0);
			   formData.bottom = new FormAttachment(100, 0);
			   formData.left = new FormAttachment(0, 0);
			   formData.right = new FormAttachment(100, 0);
				
			   compositeTableContainedWords.setLayoutData(formData);
			   _panelWordsTable = new PanelWordsTable (this, compositeTableContainedWords, "Label");
		    }		    	    
	    }
	    
		/**
		 * This creates hyperlinks group box.
		 * 
		 * @param hwndParent The parent control/composite of the group box
		 */
		private void createGroupHyperlinks(Composite hwndParent)
		{
		    // create the Hyperlink group box
		    _hwndGroupHyperlinks = new Group(hwndParent, SWT.NONE);
		    // RowLayout places the nodes left to right and wraps them when the row is full.
		    _hwndGroupHyperlinks.setBackground(COLOR_HYPERLINK_GROUP_BACKGROUND);
		    _hwndGroupHyperlinks.setLayout(new RowLayout());
		    GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		    _hwndGroupHyperlinks.setLayoutData(layoutData); 
		    // The toolkit creates the breadcrumb Hyperlink widgets in
		    // createNamingGlossaryHyperlink; its presence is one of onFileLoaded's preconditions.
		    _formToolkit = new FormToolkit(_hwndGroupHyperlinks.getDisplay());
		}
		
		/**
		 * This creates glossaries table group box.
		 * 
		 * @param hwndParent The parent control/composite of the group box
		 */
		private void createGroupTableGlossaries(Composite hwndParent)
		{
		    // create Glossaries table group box
		    Group hwndGroupTableGlossaries = new Group(hwndParent, SWT.NONE);
		    // Grid variant used when _useSplitter is false; the glossaries box fills only
		    // horizontally, while the words box below fills both ways.
		    hwndGroupTableGlossaries.setLayout(new GridLayout(1, true));
		    hwndGroupTableGlossaries.setText(NamingUIResources.NAMING_EDITOR_GROUP_GLOSSARIES);
		    hwndGroupTableGlossaries.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		    _panelGlossariesTable = new PanelGlossariesTable(this, hwndGroupTableGlossaries, "Label");
		}

		/**
		 * This creates words table group box.
		 * 
		 * @param hwndParent The parent control/composite of the group box
		 */
	    private void createGroupTableWords(Composite hwndParent)
		{
		    // create Words table Group box
		    Group hwndGroupTableWords = new Group(hwndParent, SWT.NONE);
		    hwndGroupTableWords.setLayout(new GridLayout(1, true));
		    hwndGroupTableWords.setText(NamingUIResources.NAMING_EDITOR_GROUP_WORDS);
		    hwndGroupTableWords.setLayoutData(new GridData(GridData.FILL_BOTH));

		    _panelWordsTable = new PanelWordsTable (this, hwndGroupTableWords, "Label");
		}
	    
		/**
		 * This adds a hyperlink data object to the hyperlink SWT.
		 * 
		 * @param sqlObjGlossary
		 */
	    public void addHyperlinkDataObject(SQLObject sqlObjGlossary)
		{
			// Appends the given object as a new leaf node with a separator and shows it in both
			// tables; the call is ignored until createGroupHyperlinks has run. Only the glossaries
			// table is reset to its default selection here.
			if (_hwndGroupHyperlinks == null ||
				_formToolkit == null)
				return;
			
		    createNamingGlossaryHyperlink(_sPrecedingSymbol, sqlObjGlossary);
	    	if (_panelGlossariesTable != null)
	    	{
				 _panelGlossariesTable.setInput(sqlObjGlossary);
				 _panelWordsTable.setInput(sqlObjGlossary);
				_panelGlossariesTable.setDefaultSelection();      // set default table selection
		    }
		}

		/**
		 * Pushes a node onto the trail. If the current last entry is a bare HyperlinkData, its
		 * leaf Text is disposed and replaced, in the same position, by a Hyperlink with the same
		 * name that carries that data. Then a new HyperlinkData with an optional separator and a
		 * leaf Text for sqlObject is appended. Example: leaf S plus G1 becomes link S, then
		 * separator and leaf G1.
		 */
		private void createNamingGlossaryHyperlink(String sPrecedingSymbol, SQLObject sqlObject)
		{
		    if (_arrHyperlinks.size() > 0)
		    {// turn the last text node into a hyperlink and add the handler to the hyperlink
			    Object obj = _arrHyperlinks.get(_arrHyperlinks.size() - 1);
			    if (obj instanceof GlossaryEditor.HyperlinkData)
			    {
			    	HyperlinkData hyperlinkData = (HyperlinkData)obj;
			    	
				    if (hyperlinkData._textLeafNode != null)
				    	hyperlinkData._textLeafNode.dispose();	
				    
				    // set Text to hyperlink and add hyperlink handler
				    String sTextHyperlink = getSqlObjectName(hyperlinkData._sqlObject);
				    Hyperlink hyperlink = _formToolkit.createHyperlink(_hwndGroupHyperlinks, sTextHyperlink, SWT.WRAP);
				    // linkActivated and the dispose methods read this data back to find the node's
				    // object and separator.
				    hyperlink.setData(hyperlinkData);// push HyperlinkData onto data parameter for later access from handler
				    //  hyperlink handler
				    hyperlink.addHyperlinkListener(new HyperlinkAdapter() 
				    {
				      // Clicking a link first resets both tables' default selection, then
				      // truncates the trail back to that node and shows its object in both tables.
				      // The root node has no separator, so clicking it also disables the words
				      // table's add button.
				      public void linkActivated(HyperlinkEvent e) 
				      {
				    	  Hyperlink hyperlink = ((Hyperlink)e.getSource());
				    	  					    	  
						  GlossaryEditor.this._panelGlossariesTable.setDefaultSelection();     
						  GlossaryEditor.this._panelWordsTable.setDefaultSelection()  ;     
				    	  
				    	  if (hyperlink.getData() instanceof HyperlinkData)
				    	  {// dispose all the hyper links to the end of the line
					    	  HyperlinkData hyperlinkDataNode = (HyperlinkData)hyperlink.getData();
					    	  
					    	  if (hyperlinkDataNode._textPrecedingSymbol == null)
					    	  {
					    		  GlossaryEditor.this._panelWordsTable.enableToolbarButtonAdd(false);
					    	  }
					    	  // The panel inputs are set after the trail is truncated, so they
					    	  // match the node now shown as the leaf.
					    	  GlossaryEditor.this.disposeAllHyperlinksToTheEndFromSelectedLink(hyperlinkDataNode._sqlObject);
							  GlossaryEditor.this._panelGlossariesTable.setInput(hyperlinkDataNode._sqlObject);
							  GlossaryEditor.this._panelWordsTable.setInput(hyperlinkDataNode._sqlObject);
				    	  }
				      }
				    });
				    _arrHyperlinks.remove(_arrHyperlinks.size() - 1);
				    _arrHyperlinks.add(hyperlink);
			    }
		    }
		    
		    Text textPrecedingSymbol = null;
		    // A null argument means no separator, which marks the root node.
		    if (sPrecedingSymbol != null)
		    {
			    textPrecedingSymbol = new Text(_hwndGroupHyperlinks, 9);
			    textPrecedingSymbol.setText(_sPrecedingSymbol);
			    textPrecedingSymbol.setBackground(COLOR_TEXT_NODE_BACKGROUND);
		    }
		    
		    Text textLeafNode = new Text(_hwndGroupHyperlinks, 9);
		    textLeafNode.setText(getSqlObjectName(sqlObject));
		    textLeafNode.setBackground(COLOR_TEXT_NODE_BACKGROUND);
		    
		    // add to array
		    HyperlinkData hyperlinkData = new HyperlinkData(textPrecedingSymbol, textLeafNode, sqlObject);
		    _arrHyperlinks.add(hyperlinkData);
		    
			refreshHyperlinkLayout();          
		}

	/**
	 * Each call returns a new GMF global undo action bound to this editor; getRedoAction does the
	 * same for redo.
	 */
	public GlobalAction getUndoAction(){
		return new GlobalUndoAction(this);
	}

	public GlobalAction getRedoAction(){
		return new GlobalRedoAction(this);
	}
	
	/**
	 * Sets the focus for this editor.
	 */
	public void setFocus()
	{
		// Before createPartControl there is no parent, and the call does nothing; afterwards focus
		// goes to the parent composite.
		if (_parent == null)
			return;

		_parent.setFocus();
	
	}

}
