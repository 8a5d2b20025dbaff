/*
 * Labels property sheet titles by unwrapping the selection to the model element it shows and
 * delegating text and images to the plugin's adapter factory label provider, with navigator groups
 * labelled by their group name.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.diagram.navigator.MartNavigatorGroup;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

public class MartSheetLabelProvider extends DecoratingLabelProvider {

    public MartSheetLabelProvider() {
        // No label decorator is supplied, so labels come from the adapter factory provider alone.
        super(MartDiagramEditorPlugin
                .getInstance().getAdapterFactoryLabelProvider(), null);
    }
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object o) {
        final Object o1 = unwrap(o);
        if (o1 instanceof MartNavigatorGroup) {
            return ((MartNavigatorGroup)o1).getGroupName();
        }
        return super.getText(o1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
	    return super.getImage(unwrap(element));
	}
	
	/**
	 * A structured selection is reduced to its first element and unwrapped again; an empty
	 * selection yields null. Edit parts and adaptables that offer a View are resolved to the
	 * View's element.
	 */
	private Object unwrap(Object o) {
	    if (o instanceof IStructuredSelection) {
            return unwrap(((IStructuredSelection)o).getFirstElement());
        }
	    if (o instanceof EditPart) {
	        return unwrapEditPart((EditPart)o);
	    }
	    if (o instanceof IAdaptable) {
	        final View view = (View)((IAdaptable)o).getAdapter(View.class);
	        if (null != view) {
	            return unwrapView(view);
	        }
	    }
	    return o;
	}
	
	private Object unwrapEditPart(EditPart editPart) {
        if (editPart.getModel() instanceof View) {
            return unwrapView((View)editPart.getModel());
        }
        return editPart.getModel();
	}
	
	private Object unwrapView(View view) {
	    // A View without a semantic element is labelled as the View itself.
	    if (view.getElement() == null) {
	        return view;
	    }
        return view.getElement();
    }
}
