/*
 * Turns a drop of SQLObjects onto a design project, model folder or SQLObject into an ITransfer.
 * getTransfer first checks that all sources share one class, then resolves the drop target,
 * creating a new data model for projects and folders. It asks the subclass which containers are
 * missing, builds or reuses them under the target, and returns a SQLObjectToSQLObject when the
 * subclass accepts the final target. Any exception is shown in an error dialog on the UI thread
 * and yields null. The hasCreatedDataModel flag, set while resolving the target, is passed on to
 * the transfer.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.sql.SQLObjectToSQLObject;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.icu.text.MessageFormat;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public abstract class TransferFactory
{

	protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final IDataToolsUIServiceManager displayManager = IDataToolsUIServiceManager.INSTANCE;
	protected static final String MESSAGE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_MESSAGE;
	private static final String SUBTYPE_MESSAGE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_SUBTYPE_MESSAGE;
	private static final String HIERARCHY_LABEL = ResourceLoader.DATATOOLS_PROJECT_UI_DND_SETUP;
	private static final String TITLE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_TITLE;
	private static final String ERROR = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_GENERAL;
	private static final String ERROR_INACCESSIBLE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_NA_MESSAGE;
	private static final String BLANK = ""; //$NON-NLS-1$
	/**
	 * Per-factory state, set in shouldCreateDataModel. Nothing in this class sets it back to
	 * false.
	 */
	private boolean hasCreatedDataModel = false;

	protected abstract SQLObject createDataModel(SQLObject[] sources, Object target);

	protected abstract boolean isTargetCompliant(SQLObject source, SQLObject target);

	protected abstract SQLObject getNewChild(SQLObject child);

	protected abstract List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception;

	protected static void displayErrorMessage(final String message)
	{		
		// syncExec runs the dialog on the UI thread and blocks the caller until the dialog's run
		// method returns.
		Display.getDefault().syncExec(new Runnable() {					
			public void run() {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, message);
			}
		});
	}

	@SuppressWarnings("unused")
	protected SQLObject[] getSources(SQLObject[] sources, SQLObject target)
	{
		return sources;
	}

	/**
	 * SQLObjects are named with getName, and any other object through the label service; both
	 * paths use display types from the label service.
	 */
	private static String buildSourceTypeError(Object first, Object second)
	{		
		if (first instanceof SQLObject && second instanceof SQLObject) {
			SQLObject fObject = (SQLObject) first;
			SQLObject sObject = (SQLObject) second;			
			return MessageFormat.format(SUBTYPE_MESSAGE, new Object[] {fObject.getName(), 
					displayManager.getLabelService().getElementDisplayType(first), 
					sObject.getName(), 
					displayManager.getLabelService().getElementDisplayType(second)});
		}
		return MessageFormat.format(SUBTYPE_MESSAGE, new Object[] {displayManager.getLabelService().getElementName(first), 
				displayManager.getLabelService().getElementDisplayType(first),
				displayManager.getLabelService().getElementName(second), 
				displayManager.getLabelService().getElementDisplayType(second)});
	}

	/**
	 * Compares exact runtime classes against the first source, so a subclass counts as different.
	 * At least one source is required because sources[0] is read unconditionally, and only the
	 * first mismatch is reported.
	 */
	public static boolean areSourcesSame(Object[] sources, boolean displayError)
	{
		Class sourceClass = sources[0].getClass();
		for(int i=1, n=sources.length; i<n; ++i) {
			if (!sources[i].getClass().equals(sourceClass)) {
				if (displayError) {
					displayErrorMessage(buildSourceTypeError(sources[0], sources[i]));
				}
				return false;
			}
		}
		return true;
	}

	private ITransfer transferSQLObjectData(SQLObject[] sources, SQLObject target, 
			EStructuralFeature childFeature, EStructuralFeature parentFeature, boolean hasCreatedNewDataModel)
	{
		return new SQLObjectToSQLObject(sources, target, childFeature, parentFeature, hasCreatedNewDataModel);
	}

	/**
	 * Searches the container's child collection, reached through the opposite of the
	 * child-to-container reference, for an existing child with the same name. Returns null when
	 * that value is not an EList or when no name matches.
	 */
	private SQLObject containCurrent(SQLObject container, SQLObject child)
	{
		EStructuralFeature feature = getEReferenceContainerChild(child).getEOpposite();
		Object childCollection = container.eGet(feature);
		if (childCollection instanceof EList) {
			for(Iterator iterator = ((EList)childCollection).iterator();iterator.hasNext();) {
				EObject current = (EObject) iterator.next();
				if (current instanceof SQLObject && ((SQLObject)current).getName().equals(child.getName())) {
					return (SQLObject) current; 				
				}
			}		
		}
		return null;		
	}

	/**
	 * Runs an AddCommand on the UI thread through the command manager to add the object built by
	 * getNewChild. The first affected object is returned as the new container.
	 */
	private SQLObject createChild(SQLObject container, SQLObject child)
	{
		final IDataToolsCommand command = new AddCommand(
				HIERARCHY_LABEL,
				container,
				getEReferenceContainerChild(child).getEOpposite(),
				getNewChild(child));
		Display.getDefault().syncExec(new Runnable() {
			public void run() {		
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
		});
		return (SQLObject)command.getAffectedObjects().iterator().next();
	}
	
	/**
	 * The list is nearest-first, so iterating from the last index down builds the outermost level
	 * first. With size 2, i takes 1 then 0, and each level reuses a same-named child if one
	 * exists; otherwise it creates one.
	 */
	protected SQLObject createHierarchy(SQLObject topContainer, List list)
	{
		SQLObject currentContainer = topContainer;
		for(int i=list.size(), n=0;--i>=n;) {
			SQLObject child = (SQLObject) list.get(i);
			SQLObject temp;
			if ((temp = containCurrent(currentContainer, child)) == null) {				
				currentContainer = createChild(currentContainer, child);				
			}
			else {
				currentContainer = temp;
			}
		}
		return currentContainer;
	}

	/**
	 * An inaccessible project is rejected with its name in the message. Projects and model folders
	 * get a new data model from the subclass, an SQLObject target is used as is, and any other
	 * target yields null, which makes transferSQLObjectData return null.
	 */
	protected SQLObject shouldCreateDataModel(SQLObject[] sources, Object target) throws Exception
	{
		if (target instanceof IDatabaseDesignProject && 
				!((IDatabaseDesignProject)target).getProject().isAccessible()) {
			String name = ((IDatabaseDesignProject)target).getProject().getName();
			throw new Exception(MessageFormat.format(ERROR_INACCESSIBLE, new String[] {name}));	
		}
		if (target instanceof IDatabaseDesignProject || target instanceof IModelFolder) {
			hasCreatedDataModel = true;
			return createDataModel(sources, target);
		}
		else if (target instanceof SQLObject) {
			return (SQLObject) target;
		}
		return null;
	}

	/**
	 * Returns the reference from the child to its container, and callers take its opposite to
	 * reach the container's child list. It first checks the child's cross-references for one
	 * pointing at the container, then the opposite of EMF's containment feature, then the opposite
	 * of the service's containment feature, and gives null if none apply.
	 */
	private EReference getEReferenceContainerChild(SQLObject child)
	{
		for(EContentsEList.FeatureIterator featureIterator = (EContentsEList.FeatureIterator)child.eCrossReferences().iterator();featureIterator.hasNext();) {
			EObject eObject = (EObject)featureIterator.next();
			if (eObject.equals(containment.getContainer(child))) {
				return (EReference) featureIterator.feature();
			}
		}
		if (child.eContainmentFeature() != null) {
			return (child.eContainmentFeature()).getEOpposite();
		}
		else if (containment.getContainmentFeature(child) != null) {
			return ((EReference) containment.getContainmentFeature(child)).getEOpposite();
		}
		return null;
	}

	protected ITransfer transferSQLObjectData(SQLObject[] sources, SQLObject target)
	{
		// Only the first source is checked for compliance and used for the reference, since
		// getTransfer has already required every source to share its class.
		if (target != null && isTargetCompliant(sources[0], target)) {
			EReference reference = getEReferenceContainerChild(sources[0]);
			return transferSQLObjectData(sources, target, reference, 
					reference != null ? reference.getEOpposite(): null, hasCreatedDataModel);
		}
		return null;
	}

	public ITransfer getTransfer(SQLObject[] sources, Object target)
	{		
		if (!areSourcesSame(sources, true)) {
			return null;
		}

		try {
			SQLObject newTarget = shouldCreateDataModel(sources, target);
			List list = shouldCreateHierarchy(sources[0], newTarget);
			// A null or empty list means the target already fits, so no hierarchy is built.
			newTarget = (list == null || list.isEmpty()) ? newTarget : createHierarchy(newTarget, list);
			return transferSQLObjectData(getSources(sources, newTarget), 
					newTarget);
		}
		catch (Exception e) {
			// Uses the exception's own message when it is non-empty; otherwise the general error
			// text is shown.
			displayErrorMessage(e.getMessage() != null && !e.getMessage().equals(BLANK) ? e.getMessage() : ERROR);
			return null;
		}
	}	
}
