/*
 * Listens for data model events and refreshes column privacy information in the profile view when
 * a model is opened or closed. Each refresh looks up the view and skips the work if it is not
 * found. Otherwise it re-applies privacy data to the view's cache and then redraws its viewers.
 * The other callbacks do nothing.
 */
package com.ibm.datatools.javatool.plus.ui.privacyDBM;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A DBM model listener service
 *
 */
public class ModelListener implements IModelListenerService {

	public ModelListener() {
	}

	public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {
	}

	public void modelClosedEvent(IModel model, SQLObject[] root) {
		ProfileView pdqOutline = PlusUIPlugin.findPureQueryOutline();
		if (pdqOutline != null) {
			// Privacy data must reach the cache before refreshViewers runs, or the viewers redraw
			// without it.
			RepositoryUtil.addColumnPrivacyInfo(pdqOutline, pdqOutline
					.getCache());
			pdqOutline.refreshViewers();
		}
	}

	public void modelOpenedEvent(IModel model) {
		ProfileView pdqOutline = PlusUIPlugin.findPureQueryOutline();
		if (pdqOutline != null) {
			RepositoryUtil.addColumnPrivacyInfo(pdqOutline, pdqOutline
					.getCache());
			pdqOutline.refreshViewers();
		}
	}

	public void modelPreSavedEvent(IModel model) {
	}

	public void newModelEvent(IModel model) {
	}

	public void newRootEvent(SQLObject root) {
	}

	public boolean openEditor(Object object) {
		// Always returns false; this listener opens no editor for any object.
		return false;
	}

}
