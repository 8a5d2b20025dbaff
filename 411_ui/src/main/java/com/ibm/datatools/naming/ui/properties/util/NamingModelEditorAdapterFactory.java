package com.ibm.datatools.naming.ui.properties.util;

import com.ibm.datatools.core.ui.properties.PropertySheetPage;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Gives the glossary editor its tabbed property sheet page (the data tools property contributor's
 * tabs, with the editor's undo and redo); other parts get none.
 */
public class NamingModelEditorAdapterFactory implements IAdapterFactory {
	private static final Class[] ADAPTER_LIST = new Class[] { IPropertySheetPage.class };

	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (!(adaptableObject instanceof IWorkbenchPart))
			return null;
		return new WorkbenchPartAdapter((IWorkbenchPart) adaptableObject).getAdapter(adapterType);
	}

	public Class[] getAdapterList() {
		return ADAPTER_LIST;
	}

	/**
	 * Stands in for the editor so the tabbed page takes its contributor id from here; only the site
	 * is forwarded.
	 */
	public static class WorkbenchPartAdapter implements IWorkbenchPart, ITabbedPropertySheetPageContributor {

		private IWorkbenchPart source;

		public WorkbenchPartAdapter(IWorkbenchPart source) {
			this.source = source;
		}

		public void addPropertyListener(IPropertyListener listener) {
		}

		public void createPartControl(Composite parent) {
		}

		public void dispose() {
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
		}

		public void setFocus() {
		}

		public Object getAdapter(Class type) {
			if (source instanceof GlossaryEditor && type == IPropertySheetPage.class) {
				return new NamingPropertySheetPage(this);
			}
			return null;
		}

		public String getContributorId() {
			return PropertySheetPage.CONTRIBUTOR_ID;
		}

		public IWorkbenchPart getSource() {
			return source;
		}
	}
}
