package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectNotFoundException;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This provides the abstract action to be extended by all explorer actions.
 * 
 * 
 */
public abstract class AbstractAction extends Action implements ISelectionChangedListener {
    /**
     * The Common Viewers selection event
     */
    protected SelectionChangedEvent event;
    
    protected CommonViewer viewer;
    
    protected static final DataToolsPlugin plugin = DataToolsPlugin.getDefault();
    
    /* The containment service allow you to know the containment 
     * relation between two objects */
    protected static final ContainmentService containmentService = plugin.getContainmentService();
    
    protected static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    protected static final CommandFactory commandFactory = CommandFactory.INSTANCE;
    
    /**
     * Default Constructor
     */
    public AbstractAction() {
        // initialize is called from the constructor, so subclass implementations run before the
        // subclass's own field initializers.
        super();
        // to be run at run time and not translation time.
        initialize(); 
    }
    
    /**
     * This method serves to release resources held prior to application shutdown
     */
    public void dispose(){
        // After dispose, the selection getters and post actions fail until a new viewer and event
        // are supplied.
        this.viewer = null;
        this.event = null;
    }
    
    /**
     * A method to initialize all static fields.
     */
    abstract protected void initialize();
    
    /**
     * Initializes the passed action
     * 
     * @param imdscriptor The image for the action
     * @param disabledimdscriptor Theimage descriptor for the disabled action
     * @param name The name of the action
     * @param tool The tool tip text
     */
    protected void initializeAction(ImageDescriptor imdscriptor, ImageDescriptor disabledimdscriptor, String name, String tool){
        if (imdscriptor != null)
            setImageDescriptor(imdscriptor);

        if (disabledimdscriptor != null)
            setDisabledImageDescriptor(disabledimdscriptor);
        
        setText(name);
        setToolTipText(tool);
    }
    
    
    /**
     * Set the CommonViewer
     * @param viewer The viewer
     */
    public void setCommonViewer(CommonViewer viewer) {
    	this.viewer = viewer;
    }
    
    /**
     * Get the CommonViewer
     *
     * @return Common Viewer
     */
    public CommonViewer getCommonViewer() {
    	return viewer;
    }

    /**
     * The ISelectionChangeListener event.  Stores the selection change event
     * for later use by the selection getters.
     * 
     * @param event The selection change event
     */
    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
    }
    
    /**
     * Gets any selection of this type from the current selection
     * 
     * @param type The type of return list
     * @exception NullSelectionException Thrown if there is no selection
     * @return List of selected objects
     */
    protected List getMultipleSelection(Class type) throws NullSelectionException {
        List result = new LinkedList();
        // A non-structured selection gives an empty list. A null event causes a
        // NullPointerException, since event is set only by selectionChanged.
        if (!(event.getSelection() instanceof IStructuredSelection))
            return result;
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();

        Iterator iter = selection.iterator();
        while (iter.hasNext()) {
            Object elem = iter.next();
            // An adaptable element is added through getAdapter even if the adapter is null, so the
            // list may contain nulls. Elements that are neither adaptable nor of the given type
            // are skipped.
            if (elem instanceof IAdaptable)
                result.add(((IAdaptable) elem).getAdapter(type));
            else if (type.isAssignableFrom(elem.getClass()))
                result.add(elem);
        }
        return result;
    }
    
    /**
     * Adds an annotation to an emodel element.
     * @param eObject current element.
     * @param uri uri
     */
    protected void addExplorerEAnnotation(EModelElement eObject, String uri) {
        EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
        annotation.setSource(uri);
        eObject.getEAnnotations().add(annotation);
    }
    
    
    /**
     * Get the single selection for this type
     * 
     * @param type The class type of object required
     * @exception NullSelectionException Thrown if there is no selected;
     * @return Object The first specified type in the selection
     */
    protected Object getUniqueSelection(Class type) throws NullSelectionException {
        // The declared NullSelectionException is thrown both for a non-structured selection and
        // when no element matches.
        if (!(event.getSelection() instanceof IStructuredSelection))
            throw new NullSelectionException();
        
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        
        Iterator iter = selection.iterator();
        
        Object elem = null;
        
        while (iter.hasNext()) {
            elem = iter.next();
            
            // A direct type match takes priority. After that, the first adaptable element returns
            // its adapter, which may be null, and the loop does not go on to later elements.
            if (type.isAssignableFrom(elem.getClass()))
                return elem;
            
            if (elem instanceof IAdaptable) {
                return ((IAdaptable) elem).getAdapter(type);
            }
            else if (type.isAssignableFrom(elem.getClass()))
                return elem;
        }
        throw new NullSelectionException();
    }

    /**
     * Executes the command.
     * 
     * @param command The command to be executed.
     * @exception ExecutionException Thrown if the command was not executed.
     */
    protected void execute(ICommand command) throws ExecutionException {
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * Determines if the number has already been found.
     * @param list List to search for the number in
     * @param number The number in question
     * @return false if not in list, true otherwise.
     */
    private boolean alreadyListed(List list, int number){
        Integer current;
        for (int i=0; i<list.size(); i++){
            // The list must hold only Integer values, or this cast throws a ClassCastException.
            current = (Integer)list.get(i);
            if (current.intValue() == number)
                return true;
        }
        return false;
    }
    
    /**
     * This method ensures that the appropriate lists are maintained and the missing number list
     * never contains a number that actually exits in the model.
     * @param list2ChangeMisNum
     * @param listofNum
     * @param number
     */
    private void  manageMissingNumber(List list2ChangeMisNum, List listofNum, int number){
        Integer current;
        //first check to see if this # is in the missing list already, if so I'm good
        for (int i=0; i<list2ChangeMisNum.size(); i++){
            current = (Integer)list2ChangeMisNum.get(i);
            // If the candidate is already in the missing list, it is kept, unless a number
            // in the number list proves it exists.
            if (current.intValue() == number){
                // remove the item only if it exists
                if (alreadyListed(listofNum, number))
                    list2ChangeMisNum.remove(i);
                return;
            }
        }
        //next check to see if the number is in the # list, if so don't add to missing list
        if (alreadyListed(listofNum, number) == false)
            list2ChangeMisNum.add(new Integer(number));
    }
    
    /**
     * Determines what the next #$ that can be used if a "hole" if found.
     * @param list
     * @return # that can be used 
     */
    private int getSmallestMissingNumber(List list){
        // With no missing candidates the result is 1; otherwise it is the minimum of the list.
        int smallest = 1;
        if (list.size()!=0)
            smallest = ((Integer)list.get(0)).intValue();
        
        Integer current;
        
        for (int i=0; i<list.size(); i++){
            current = (Integer)list.get(i);
            if (current.intValue() < smallest)
                smallest = current.intValue();
        }
        
        return smallest;
    }
    
    /**
     * Get the unique name with the specified prefix
     * @param list The list of existing emodel elements
     * @param match The string to match
     * @return String The name
     */
    protected String getUniqueName(EList list, String match) {
        ENamedElement object = null;
        String name = null;
        int versionNumber = 0;
        // For example, existing names T1, T2, T4 give candidates {3, 5}, so the result is T3. With
        // no matching names the result is T1.
        LinkedList missingNumbers = 
            new LinkedList();// <-this is a list representing the smallest highest 
                             //   number 2-N (where N is the largest value in the following list) used 
                             //   if needed when a "hole" is found in the integer list
        LinkedList listofVersionNumbers = new LinkedList();
            
        String number = null;
        
        Iterator iter=list.iterator();
        while(iter.hasNext()){
            object=(ENamedElement)iter.next();
            name=object.getName();
            // check to make sure that the name starts with the match string
            if (name.startsWith(match)){
                // now get the end of the string after the match string
                number = name.substring(match.length());
                try {
                    // A bare prefix or a non-numeric suffix is ignored. Negative suffixes are
                    // parsed and added as version numbers.
                    versionNumber = Integer.parseInt(number);
                    //save in order that the number appeared
                    //note this is why we don't stop when we find versionNumber > 1
                    listofVersionNumbers.add(new Integer(versionNumber));
                } catch (NumberFormatException e) {
                    // do nothing, the number is most likely "1"
                }
                catch (Exception e){
                    Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
                }
            }
        }// end while
        
        //here is the missing # logic
        //   initialize outside of loop to catch the first number
        manageMissingNumber(missingNumbers, listofVersionNumbers, 1);
        //   now go through the rest of the list
        int num;
        Iterator iterator = listofVersionNumbers.iterator();
        while (iterator.hasNext()){
            num = ((Integer)iterator.next()).intValue();
            // add any number that should exist and also remove any number as appropriate
            manageMissingNumber(missingNumbers, listofVersionNumbers, num+1);
        }
        
        versionNumber = this.getSmallestMissingNumber(missingNumbers);
        
        // String.valueOf turns a null match into the text "null" here, although startsWith above
        // would already have failed on null.
        return new StringBuilder(String.valueOf(match)).append(versionNumber).toString();
    }
    
    /**
     * Subclasses should override this method and call it after the logic to determine what the
     * selectedObj is is done.
     * 
     * @param node the newly created eObject
     */
    public void executePostAction(EObject node) {
        // get the explorer service for the common viewer
        IEMFExplorerAdapter adapter;
        try {
            // A null viewer is passed directly to the services; only EObjectNotFoundException is
            // caught and logged.
            adapter = 
                IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
                        viewer);
            adapter.selectNode(new StructuredSelection(node));

            // show the properties view
            WorkbenchPartActivator.showPropertySheet();

            // do the inline edit
            IDataToolsUIServiceManager.INSTANCE.getModelExplorerEditingService(
                    viewer).startInlineEditing(node);

        } catch (EObjectNotFoundException e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
    
    /**
     * Differs from above method in that it does just selection
     * 
     * @param node the newly created eObject
     */
    public void selectPostAction(EObject node) {
        IEMFExplorerAdapter adapter = 
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
                    viewer);
        adapter.selectNode(new StructuredSelection(node));
    }
    
    /**
     * Gives you the global database by navigating up the tree
     * starting from the emodel element and finishing at the
     * database
     * @param eObject
     * @return database
     */
    protected Database getDatabase(EObject eObject) {
        // This walks up the container chain recursively and returns null when it reaches the top
        // without finding a Database.
        if (eObject==null)
            return null;
        else if (eObject instanceof Database)
            return (Database)eObject;
        else
            return getDatabase(containmentService.getContainer(eObject));
    }
    
}
