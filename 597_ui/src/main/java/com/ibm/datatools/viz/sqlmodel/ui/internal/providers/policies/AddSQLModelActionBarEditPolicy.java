/*
 * Fills the popup action bar that GMF shows over a host edit part with element-creation
 * descriptors. Over a diagram whose semantic element is a UML Class backed by a workspace file, it
 * offers table creation at the mouse hover location. Over another graphical part that maps through
 * its target synchronizer to a Table backed by a file, it offers column and primary-key column
 * creation. Icons are looked up in the RDB core UI bundle's icons directory. The nested tool sets
 * its command as current on button press and reports neither press nor release as handled.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLModelTypeInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.tools.AddUMLActionBarTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.uml2.uml.UMLPackage;
import org.osgi.framework.Bundle;

/**
 * this class fills the popup bar shown over the diagram or over a table
 */
public class AddSQLModelActionBarEditPolicy extends PopupBarEditPolicy {

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Evaluated when the class loads, so RDBCoreUIPlugin must already be available at that point.
	 */
	private static final Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
	/**
	 * Prefix joined with icon names such as table.gif to form bundle-relative image paths.
	 */
	private static final String ICONS_DIRECTORY = "/icons/";
	
    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy#fillPopupBarDescriptors()
     */

    protected void fillPopupBarDescriptors() {
        // DiagramEditPart is tested first because a diagram part is also an IGraphicalEditPart;
        // swapping the branches would send diagrams into the table branch.
        if(getHost() instanceof DiagramEditPart){
        	EObject element = ((DiagramEditPart)getHost()).resolveSemanticElement();
            // Without a semantic element there is nothing to offer, so the bar stays empty.
            if(element == null)
                return;
            EClass elemEClass = element.eClass();
            UMLPackage uml2Pkg = UMLPackage.eINSTANCE;
            // Identity comparison: only an element whose eClass is exactly the UML Class matches,
            // not a subclass.
            if(elemEClass == uml2Pkg.getClass_()){
            	// A diagram whose resource has no workspace IFile gets no descriptors.
            	if(EMFUtilities.getIFile(element.eResource()) == null)
                	return;
                setIsDisplayAtMouseHoverLocation(true);
                //diagram view editor
                addPopupBarDescriptor(SQLModelTypeInfo.TABLE, org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICONS_DIRECTORY + "table.gif"));                
            }
        }else if(getHost() instanceof IGraphicalEditPart) {		
    		EObject theElement = ((IGraphicalEditPart)getHost()).resolveSemanticElement();
    		if(theElement== null)
    			return;
    		if (theElement instanceof ITarget) {
    			ITarget targetRef = (ITarget) theElement;
    			Object underlyingObject = targetRef.getTargetSynchronizer();
    			// Requires the target's synchronizer to be an ISQLObjectAdapter; the cast is not
    			// checked first.
    			SQLObject exelement = ((ISQLObjectAdapter) underlyingObject).getSQLObject();
        	
        		if (exelement instanceof Table ){
        			// A table whose resource has no workspace IFile gets no column descriptors.
        			if(EMFUtilities.getIFile(((Table)exelement).eResource()) == null)
                    	return;
	        		addPopupBarDescriptor(SQLModelTypeInfo.COLUMN, org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICONS_DIRECTORY + "columns.gif"));
	        		addPopupBarDescriptor(SQLModelTypeInfo.PK_COLUMN, org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICONS_DIRECTORY + "pkColumn.gif"));		        		
        			return;
        		}
    		}
    	}
    }

    

	/**
	 * Action bar tool for a host edit part and element type that takes its creation command as the
	 * current command when pressed.
	 */
	class DataToolsBarAction extends AddUMLActionBarTool {

		/**
		 * creates the action bar tool for the given host and element type
		 */
		public DataToolsBarAction(EditPart epHost, IElementType theDesc) {
			super(epHost,theDesc);
		}

		/**
		 * sets the tool's command as the current command
		 */
		protected boolean handleButtonDown(int button) {
			// Stores the command as current on press; returning false reports the press as not
			// handled by this tool.
			setCurrentCommand(getCommand());
			return false;
		}

		/**
		 * ignores the button release
		 */
		protected boolean handleButtonUp(int button) {
			// Release does nothing and reports not handled.
			return false;
		}
	}
    
}
