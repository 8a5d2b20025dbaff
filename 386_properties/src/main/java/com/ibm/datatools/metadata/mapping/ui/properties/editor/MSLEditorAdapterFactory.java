/*
 * Adapts workbench parts to a properties-view page. The factory casts the adaptable object to
 * IWorkbenchPart, so any other object fails with a ClassCastException. It wraps the part in a new
 * WorkbenchPartAdapter and passes the request on to it. The wrapper answers only when the wrapped
 * part is an MSLEditor and the requested type is IPropertySheetPage. It then builds a
 * PropertySheetPage with itself as contributor, which supplies the contributor id. All other
 * requests give null.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.editor;

import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class MSLEditorAdapterFactory implements IAdapterFactory {
    /**
     * The single adapter type this factory offers.
     */
    private static final Class[] ADAPTER_LIST = new Class[] { IPropertySheetPage.class };

    public Object getAdapter(Object adaptableObject, Class adapterType) {
        WorkbenchPartAdapter w = new MSLEditorAdapterFactory.WorkbenchPartAdapter(
                (IWorkbenchPart) adaptableObject);
        return w.getAdapter(adapterType);
    }

    public Class[] getAdapterList() {
        return ADAPTER_LIST;
    }

    public static class WorkbenchPartAdapter implements IWorkbenchPart,
            ITabbedPropertySheetPageContributor {

        private IWorkbenchPart source;

        public WorkbenchPartAdapter(IWorkbenchPart source) {
            this.source = source;
        }

        public void addPropertyListener(IPropertyListener listener) {
            //Do nothing
        }

        public void createPartControl(Composite parent) {
            // Do nothing
        }

        public void dispose() {
            // Do nothing

        }

        public IWorkbenchPartSite getSite() {
            return source.getSite();
        }

        public String getTitle() {
            return null;
        }

        public Image getTitleImage() {
            return null;
        }

        public String getTitleToolTip() {
            return null;
        }

        public void removePropertyListener(IPropertyListener listener) {
            //Do nothing
        }

        public void setFocus() {
            // Do nothing

        }

        /**
         * Both checks are needed, so a non-MSL editor or any other adapter type gets null.
         */
        public Object getAdapter(Class type) {
            if (source instanceof MSLEditor && type == IPropertySheetPage.class) {
                return new PropertySheetPage(this);
            }
            return null;
        }

        /**
         * Lets the tabbed property page find its tabs and sections under this shared id.
         */
        public String getContributorId() {
            return PropertySheetPage.CONTRIBUTOR_ID;
        }

        public IWorkbenchPart getSource() {
            return source;
        }

    }
}
