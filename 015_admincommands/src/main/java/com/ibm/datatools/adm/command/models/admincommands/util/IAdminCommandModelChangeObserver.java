/*
 * The notifier reads the watched features once, at registration, and then passes only non-touch
 * changes on those features to handleModelChange.
 */
package com.ibm.datatools.adm.command.models.admincommands.util;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface IAdminCommandModelChangeObserver {

    void handleModelChange(Notification notification);
    /**
     * Returning null registers nothing.
     */
    List<EStructuralFeature> getFeaturesToBeObserved();
}
