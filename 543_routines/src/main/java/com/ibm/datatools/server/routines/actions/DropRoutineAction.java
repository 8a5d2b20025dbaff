/*
 * Provides a popup action that drops one or more routines selected in the server explorer tree.
 * selectionChanged enables the action only when the first selected object's containment group id
 * begins with "core.". run collects the Routine objects in the selection, asks the user to
 * confirm, and drops each routine through DropRoutine. When more than one routine is dropped, a
 * group OperationCommand stored in a field collects the per-routine results and is given a
 * combined status. After all drops, each distinct schema above the dropped routines is refreshed
 * once.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.dialogs.DBDropConfirmationDialog;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerNavigationService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerRefreshService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

/**
 * Drop Routine action that allows users to drop Routines from the Servers.
 * Also allows for multiple selections of Routines in the Servers and drops them all.
 */
public class DropRoutineAction extends AbstractAction {


    
    /**
     * Parent Results view command shared by every drop in one run. setupGroupCommand sets it
     * before any drop and resets it to null for a single routine, in which case dropSQLObject
     * receives null.
     */
    protected OperationCommand groupOperationCommand;
    
    @Override
    protected void initialize(){
        ImageDescriptor des = ServerRoutinesPlugin.getDefault().getImageDescriptor( "delete" );
        String text = ServerRoutinesMessages.DROP_MENU_ACTION;
        String toolTip = ServerRoutinesMessages.DROP_MENU_ACTION_TOOLTIP;
        // The same image is used for the enabled and disabled states.
        initializeAction( des, des, text, toolTip );
    }
    
    @Override
    public void selectionChanged( SelectionChangedEvent event ) {
        super.selectionChanged( event );
        // Only the first element is tested, so in a mixed selection the first element decides. A
        // non-structured selection, or a first element that is not an EObject, leaves the enabled
        // state as the superclass set it.
        if(event.getSelection() instanceof IStructuredSelection
                && ((IStructuredSelection)event.getSelection()).getFirstElement() instanceof EObject){
            EObject selObject = ((EObject)((IStructuredSelection)event.getSelection()).getFirstElement());
            ContainmentService cs = RDBCorePlugin.getDefault().getContainmentService();
            String groupID = cs.getGroupId(selObject);
            //This action will only be enabled for routines selection with groupid starts with "core.".
            setEnabled(groupID != null && groupID.startsWith("core.")); //$NON-NLS-1$
        }
    }
    
    @Override
    public void run() {

        // Elements that are not Routine instances are skipped without notice. If no routines
        // remain, nothing happens at all.
        if ( !event.getSelection().isEmpty() ) {
            ArrayList<Object> refreshSchemaList = new ArrayList<Object>();
            Iterator iter = ((IStructuredSelection) event.getSelection()).iterator();
            ArrayList<Routine> routinesToDrop = new ArrayList<Routine>(); 
            Object selectedObj = null;
            while ( iter.hasNext() ) {
                selectedObj = iter.next();
                if ( selectedObj instanceof Routine)
                    routinesToDrop.add((Routine)selectedObj);
            }
            if(!routinesToDrop.isEmpty()){
                // The connection profile is resolved from the first routine only. That one profile
                // names the group command for all the routines.
                IConnectionProfile profile = DatabaseResolver.determineConnectionProfile(new StructuredSelection(routinesToDrop.get(0)));
                // If the dialog returns anything other than OK, nothing is dropped or refreshed.
                if(openConfirmDialog(routinesToDrop)){
                    // This must run before the drop loop, because the loop passes the field on.
                    // For a single routine it also clears a group command left over from an
                    // earlier run.
                    setupGroupCommand(profile,routinesToDrop.size() > 1);
                    if(routinesToDrop.size() > 1){//creating a group Operation Command
                        ResultsViewAPI rvapi = ResultsViewAPI.getInstance();
                        // The group is registered in the Results view with sub-results allowed
                        // before any drop runs.
                        rvapi.createNewInstance(groupOperationCommand, null);
                        rvapi.getResultInstance(groupOperationCommand).setMayHaveSubResults(true); 
                    }
                    Iterator<Routine> iterator = routinesToDrop.iterator();
                    Routine routine = null;
                    while(iterator.hasNext()){
                        routine = iterator.next();
                        // If the navigation service is unavailable, the routine's schema is not
                        // recorded. The routine is still dropped, but its schema is not refreshed
                        // afterwards.
                        IServerExplorerNavigationService navigationService = IServicesManager.INSTANCE.getServerExplorerNavigationService();
                        if (navigationService != null) {
                            // The routine's parent is one level up and the schema is the level
                            // above that. A schema is recorded once even if several routines share
                            // it, e.g. three routines in one schema give one entry and one
                            // refresh.
                            Object yourParent = navigationService.getParent( routine );
                            Object theSchema = navigationService.getParent( yourParent );
                            if(theSchema != null && !refreshSchemaList.contains( theSchema )){
                                refreshSchemaList.add( theSchema );
                            }
                        }
                        // dropped after its schema is found: the drop takes the routine out of it
                        DropRoutine dropSPAction = new DropRoutine();
                        dropSPAction.dropSQLObject( routine,groupOperationCommand );
                    }
                    if(routinesToDrop.size() > 1){
                        boolean dropHappened = true;
                        // Checks sub-commands 0 to n-1 in order and stops at the first whose
                        // calculated status is not 3. The group is set to 3 only if every
                        // sub-command reports 3; otherwise it is set to 6.
                        for(int i = 0; i < routinesToDrop.size() && dropHappened;i++){
                            OperationCommand currentItemCommand = ResultsViewAPI.getInstance().getSubOperationCommand( groupOperationCommand, i );
                            dropHappened =  dropHappened && ResultsViewAPI.getInstance().getResultInstance( currentItemCommand ).calculateStatus() == 3;    
                        }
                        if(dropHappened)
                            ResultsViewAPI.getInstance().updateStatus(groupOperationCommand,3);
                        else
                            ResultsViewAPI.getInstance().updateStatus(groupOperationCommand,6);
                    }
                    // Refreshing after all drops, rather than per routine, keeps each schema to a
                    // single refresh.
                    Iterator i = refreshSchemaList.iterator();
                    while(i.hasNext()){
                        Object schema = i.next();
                        IServerExplorerRefreshService refreshService = IServicesManager.INSTANCE.getServerExplorerRefreshService();
                        if ( refreshService != null ){
                            refreshService.refresh( schema );
                        }                
                    }
                }
            }

        }
    }

    /**
     * Group Command if more than 1 routine is dropped
     * @param profile
     */
    public void setupGroupCommand(IConnectionProfile profile, boolean isAGroup) {
        // The group command carries the profile name (also bound into the DROP_DB_ROUTINES title)
        // and the database name read from the profile.
        if(isAGroup){
            String dbId = ConnectionProfileUtility.getDatabaseName(profile);
            this.groupOperationCommand = new OperationCommand(5, 
                NLS.bind(ServerRoutinesMessages.DROP_DB_ROUTINES,new Object[]{profile.getName()}), 
                null, profile.getName(),dbId);
        }else{
            this.groupOperationCommand = null;
        }
    }

    private boolean openConfirmDialog(ArrayList<Routine> rlist)
    {
        // Builds the array the dialog takes by casting each routine to SQLObject, keeping the
        // selection order.
        SQLObject[] selectedSQLObjects = new SQLObject[rlist.size()];
        for (int i=0; i<selectedSQLObjects.length; i++){
            selectedSQLObjects[i] = (SQLObject)rlist.get( i );
        }
        String moreMsg = "";
        // Only a single routine gets its fully qualified name appended to the heading. With
        // several routines, the suffix stays empty.
        if(selectedSQLObjects.length == 1){
            moreMsg = SchemaUtilities.GetFullyQualifiedName( selectedSQLObjects[0] );
        }
        DBDropConfirmationDialog dialog = new DBDropConfirmationDialog(selectedSQLObjects);
        // create() must come before getShell(), because JFace builds the shell in create().
        dialog.create();
        dialog.getShell().setText( ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_TITLE );
        dialog.setTitle( ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_HEADING + moreMsg);
        dialog.setMessage(ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_TEXT);
        dialog.open();

        // Any return code other than OK, including closing the dialog, counts as a cancel.
        if (dialog.getReturnCode() == IDialogConstants.OK_ID)
            return true;
        else
            return false;
    }
}
