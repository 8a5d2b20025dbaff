package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.engine.util.BookmarkHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Bookmark Utilities
 * 
 */
public class BookmarkUtility extends BookmarkHelper {
    /*
     * We need UI resources for the Ask Label Dialog
     */
    public final static String ADD_BOOKMARK_DIALOG_TITLE = MappingUIResources.MAPPING_EDITOR_BOOKMARKDIALOG_TITLE;
    public final static String ADD_BOOKMARK_DIALOG_MESSAGE = MappingUIResources.MAPPING_EDITOR_BOOKMARKDIALOG_DESCRIPTION;
    
    /*
     * Get the IResource for the Mapping Spec
     */
    public static IResource getMappingLineResource( MSLMappingSpecification mappingSpec )
    {
        // Null spec, a runtime failure finding the root, and a missing root all give null, so
        // callers need only test for null.
        if ( mappingSpec == null )
            return null;        
        MSLMappingRootSpecification root = null;
        try {
            root = mappingSpec.getMappingRootSpecification();
        } catch (RuntimeException e) {
            return null;
        }
        if ( root == null )
            return null;
        return root.getIResource();
    }

    /*
     * This will collect all MSLStructure's in the MappingSpec
     */
    private static Vector getAllMappingStructs( Vector collectedStructs )
    {
        // Depth-first walk: each child is appended and then its own subtree before the next
        // sibling, so the vector ends in pre-order with the starting element first. Expects a
        // non-empty vector whose last element is an MSLStructure.
        MSLStructure lastCollected = (MSLStructure)collectedStructs.lastElement();
        for( int i = 0; i < lastCollected.getChildren().size(); i++ ) {
            collectedStructs.add(lastCollected.getChildren().get(i));
            collectedStructs = getAllMappingStructs(collectedStructs);
        }
        return collectedStructs;
    }

    /*
     * Remove bookmarks that link to MSLStructure's that no longer exist
     */
    public static void removeDanglingBookmarks( MSLMappingRootSpecification mappingRoot )
    {
        if ( mappingRoot == null )
            return;
        IResource resource = mappingRoot.getIResource();
        if ( resource == null )
            return;
        Vector mappingStructs = new Vector();
        // The root is included so bookmarks on the root's own id are kept.
        mappingStructs.add(mappingRoot);
        mappingStructs = getAllMappingStructs(mappingStructs);
        try
        {
            IMarker[] bookmarks = resource.findMarkers
            (
              "com.ibm.datatools.metadata.mapping.model.mappingBookmark", 
              true, 
              IResource.DEPTH_INFINITE
            );
            for( int i = 0; i < bookmarks.length; i++ )
            {
                // A marker with no mapping-id reads as an empty string and is kept only if some
                // structure has an empty id.
                String structId = bookmarks[i].getAttribute("mapping-id","");
                boolean dangling = true;
                // Linear scan for each bookmark, so the cost grows with bookmarks times
                // structures.
                for( int j = 0; j < mappingStructs.size(); j++ )
                {
                    MSLStructure mappingStruct = (MSLStructure)mappingStructs.get(j);
                    if
                        ( 
                                mappingStruct != null && 
                                structId.equals(mappingStruct.getId()) 
                        )
                    {
                        dangling = false;
                        break;
                    }
                }
                // Deletion happens inside the loop; a CoreException part way stops the pass and
                // leaves later bookmarks as they were.
                if ( dangling )
                    bookmarks[i].delete();
            }
        }
        catch (CoreException e)
        {
        	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(),e);
        }        	
     }

    public static boolean hasBookmarks( MSLMappingSpecification mappingSpec ) {
        if ( mappingSpec == null )
            return false;        
        IResource resource = getMappingLineResource( mappingSpec );
        if ( resource == null )
            return false;
        try {
            IMarker[] bookmarks = resource.findMarkers
            (
              "com.ibm.datatools.metadata.mapping.model.mappingBookmark", 
              true, 
              IResource.DEPTH_INFINITE
            );
            for (int i = 0; i < bookmarks.length; i++) {
                String mappingID = bookmarks[i].getAttribute("mapping-id","");
                // getMappingID returns null for a missing or empty id, which never equals a
                // marker's string, so such specs report no bookmarks.
                if ( mappingID.equals(getMappingID(mappingSpec)) )
                    return true;
            }
        } catch (CoreException e) {
        	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(),e);
        }
        return false;
    }

    /**
     * The bookmark of the mapping specification (the mapping bookmark marker on its resource that holds its
     * mapping id), or null when it has none.
     */
    public static IMarker getBookmark( MSLMappingSpecification mappingSpec ) {
        if ( mappingSpec == null )
            return null;
        IResource resource = getMappingLineResource( mappingSpec );
        if ( resource == null )
            return null;
        try {
            IMarker[] bookmarks = resource.findMarkers
            (
              "com.ibm.datatools.metadata.mapping.model.mappingBookmark", 
              true, 
              IResource.DEPTH_INFINITE
            );
            for (int i = 0; i < bookmarks.length; i++) {
                String mappingID = bookmarks[i].getAttribute("mapping-id","");
                if ( mappingID.equals(getMappingID(mappingSpec)) )
                    return bookmarks[i];
            }
        } catch (CoreException e) {
        	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(),e);
        }
        return null;
    }

    /**
     * This will retrieve a label from the user
     * 
     * @param proposal
     * @param shell
     * @return String - label to be given to something
     */
    public static String askForLabel(String proposal, Shell shell) {
        IInputValidator inputValidator = new IInputValidator() {
            // A non-null message disables OK; a single space is used so the dialog shows no
            // visible error text.
            public String isValid(String newText) {
                return (newText == null || newText.length() == 0) ? " " : null;
            }
        };
        InputDialog dialog = new InputDialog(
                shell,
                ADD_BOOKMARK_DIALOG_TITLE,
                ADD_BOOKMARK_DIALOG_MESSAGE,
                proposal,
                inputValidator);
        
        if ( dialog.open() == InputDialog.CANCEL )
            return null;
        
        //get the value
        String name = dialog.getValue();
        if ( name == null ) 
            return null;
        
        //cleanup the value
        name = name.trim();
        // Input of only spaces passes the validator but trims to empty, so it is treated like
        // cancel.
        if ( name.length() == 0 )
            return null;
        return name;
    }

    /**
     * Map old mapping IDs to new mapping IDs contained in the idTable
     * 
     * @param idTable A hashtable containing mappings between old ids and new ids
     * @param resource The resource that contains the markers we want to update
     */
    public static void mapBookmarkIDs(Hashtable idTable, IResource resource) {
        try {
            IMarker[] bookmarks = resource.findMarkers
            (
              "com.ibm.datatools.metadata.mapping.model.mappingBookmark", 
              true, 
              IResource.DEPTH_INFINITE
            );
            for( int i = 0; i < bookmarks.length; i++ )
            {
                IMarker bookmark = bookmarks[i];
                // Reading without a default gives null when the attribute is absent, and such
                // markers are deleted.
                String mappingID = (String)bookmark.getAttribute("mapping-id");
                if ( mappingID == null )
                    bookmark.delete();
                else {
                    //find the new id and update, or if the new id doesn't exist, then delete it
                    String newID = (String)idTable.get(mappingID);
                    // Ids not found in idTable are deleted, so the table must list every id to
                    // keep, including ones that did not change.
                    if ( newID == null )
                        bookmark.delete();
                    else
                        bookmark.setAttribute("mapping-id",newID);
                }
            }
        } catch (CoreException e) {
        	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(),e);
        }
    }

    /**
     * Returns the Mapping Spec's ID
     * 
     * @param mappingSpec
     * @return String Id of the Mapping Spec
     */
    public static String getMappingID( MSLMappingSpecification mappingSpec ) {
        if ( mappingSpec == null )
            return null;
        // An empty id is treated the same as no id.
        if ( mappingSpec.getId() == null || mappingSpec.getId().equals("") )
            return null;
        return mappingSpec.getId();
    }

    /**
     * Returns the proposed label for the bookmark
     * 
     * @param mappingSpec
     * @return String - proposed label for the bookmark
     */
    public static String getBookmarkLabelProposal( MSLMappingSpecification mappingSpec ) {
        return createBookmarkLocationString(mappingSpec,false);
    }
    
}
